/*
 * Runs two monitoring triggers for a task-execution instance: one updates parent task-definition
 * aggregates when the execution ends, the other reacts to a newly detected subtask. Each public
 * trigger first checks the shared stop flag on the MCInstanceProcessingResult. It then evaluates a
 * gating condition that fires only when a stored boolean changes from false to true, and finally
 * performs a fixed sequence of counter, map and outbound-event actions. The stop flag is
 * re-checked between actions, so a failure handler that sets it can cut the sequence short.
 * Failures of single actions are passed to MCExceptionHandler together with metadata naming the
 * action, instead of propagating.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * Abstract base for task-execution monitoring contexts; all instances share one static logger, but
 * each traces under its own LOGGER_NAME.
 */
public abstract class BaseBeanTask_Execution
	extends com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext
	implements com.ibm.wbimonitor.mc.BaseTask_Execution {

	// unique identifier (prefix) for messages and traces coming out of this bean.
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:" + beanCount; 
	
	/**
	 * Static and shared by every instance; the second argument is the resource bundle used to
	 * localize logged messages, while per-instance trace output is told apart by the LOGGER_NAME
	 * field, which appends beanCount.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages" );

	//---------------------------------
	//-----  T R I G G E R S ---
	//---------------------------------
	//--- Aux_Ended  ---
  public XsBoolean
	triggerT_Aux_Ended( List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret )
		throws OMRuntimeException {
		// Guarding with isLoggable avoids building the trace string, including the getInstanceID
		// call, when FINER tracing is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Ended(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
		}
		// return value
		XsBoolean returnValue =XsBoolean.FALSE;
		// Returning here happens before the gating condition is evaluated, so the stored last
		// evaluation is not touched and a pending false-to-true transition can still fire on a
		// later call.
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Ended(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
			}
			return returnValue;
		}
		// The gate yields TRUE only on the call where getM_Has_Ended first becomes true; repeated
		// events for an already ended execution fall through to the else branch.
		if(evaluteGatingConditionT_Aux_Ended().toBoolean()){
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Ended(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] Task_Definition/Task_Execution/Aux_Ended");  
			}
			// From here on, every early return yields FALSE even though the gate has already
			// stored the new evaluation, so this transition will not fire the trigger again.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Ended(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
				}
				return returnValue;
			}
			//--- counter [Finished] : Finished on Task_Definition ---
			BaseTask_Definition pm = getParentMC();
			// Actions on the parent are tracked in a child result keyed by the parent's metadata,
			// so their failures are reported against the parent instance rather than this one.
			MCInstanceProcessingResult counterMsgContext = ret.getOrCreateChildMCInstanceProcessingResult(pm.getStaticMCInstanceMetadata());
			try{
				// The counter must be incremented before the average maps run because they divide
				// by Finished: with Sum_Total_Duration 300 and Finished going from 2 to 3, the
				// average becomes 100 rather than 150.
				pm.incrementC_Finished();
			}catch(Throwable t){
				// Catching Throwable means even Errors from the increment are handed to the
				// handler, which is given the counter name, method and INCREMENT operation;
				// control then continues to the stop-flag check.
				CounterExecutionInformation cei = new CounterExecutionInformation(counterMsgContext.getMcInstanceExecutionInformation(), "Finished", "Finished", "incrementC_Finished", "INCREMENT");
				MCExceptionHandler.handleCounterExecutionThrowable( this.getConfig(), t, cei, counterMsgContext, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Ended(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
				}
				return returnValue;
			}
			
			//--- map [Avg Total Duration] : fireMapMap_1999 on Task_Definition ---
			BaseTask_Definition parentMC67 = getParentMC();
			MCInstanceProcessingResult mapMsgContext67 = ret.getOrCreateChildMCInstanceProcessingResult( parentMC67.getStaticMCInstanceMetadata());
			try{
				// Each parent map receives this instance as context, so the parent's map logic can
				// read values from the execution that triggered it.
				parentMC67.fireMapMap_1999(situationList, this);
			}catch(Throwable t){
				// The expression string is only descriptive metadata for the error report; with
				// Finished at 0 the map falls back to Aux_Empty_Duration instead of dividing by
				// zero.
				MapExecutionInformation mei = new MapExecutionInformation(mapMsgContext67.getMcInstanceExecutionInformation(), "Avg Total Duration", "Avg_Total_Duration", "fireMapMap_1999", "if ( Finished > 0 ) then Sum_Total_Duration div Finished else Aux_Empty_Duration", null );
				MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, mei, mapMsgContext67, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Ended(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
				}
				return returnValue;
			}
			//--- map [Avg Waiting Duration] : fireMapMap_2000 on Task_Definition ---
			BaseTask_Definition parentMC68 = getParentMC();
			MCInstanceProcessingResult mapMsgContext68 = ret.getOrCreateChildMCInstanceProcessingResult( parentMC68.getStaticMCInstanceMetadata());
			try{
				parentMC68.fireMapMap_2000(situationList, this);
			}catch(Throwable t){
				MapExecutionInformation mei = new MapExecutionInformation(mapMsgContext68.getMcInstanceExecutionInformation(), "Avg Waiting Duration", "Avg_Waiting_Duration", "fireMapMap_2000", "if ( Finished > 0 ) then Sum_Waiting_Duration div Finished else Aux_Empty_Duration", null );
				MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, mei, mapMsgContext68, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Ended(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
				}
				return returnValue;
			}
			//--- map [Avg Working Duration] : fireMapMap_2001 on Task_Definition ---
			BaseTask_Definition parentMC69 = getParentMC();
			MCInstanceProcessingResult mapMsgContext69 = ret.getOrCreateChildMCInstanceProcessingResult( parentMC69.getStaticMCInstanceMetadata());
			try{
				parentMC69.fireMapMap_2001(situationList, this);
			}catch(Throwable t){
				MapExecutionInformation mei = new MapExecutionInformation(mapMsgContext69.getMcInstanceExecutionInformation(), "Avg Working Duration", "Avg_Working_Duration", "fireMapMap_2001", "if ( Finished > 0 ) then Sum_Working_Duration div Finished else Aux_Empty_Duration", null );
				MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, mei, mapMsgContext69, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Ended(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
				}
				return returnValue;
			}
			//--- map [In Progress] : fireMapMap_2055 on Task_Definition ---
			BaseTask_Definition parentMC73 = getParentMC();
			MCInstanceProcessingResult mapMsgContext73 = ret.getOrCreateChildMCInstanceProcessingResult( parentMC73.getStaticMCInstanceMetadata());
			try{
				// In Progress is Started minus Finished, so with 5 started and 3 finished
				// executions it becomes 2 after the increment above.
				parentMC73.fireMapMap_2055(situationList, this);
			}catch(Throwable t){
				MapExecutionInformation mei = new MapExecutionInformation(mapMsgContext73.getMcInstanceExecutionInformation(), "In Progress", "In_Progress", "fireMapMap_2055", "Started - Finished", null );
				MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, mei, mapMsgContext73, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Ended(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
				}
				return returnValue;
			}
			//--- map [Avg Total Duration (xs format)] : fireMapMap_2013 on Task_Definition ---
			BaseTask_Definition parentMC74 = getParentMC();
			MCInstanceProcessingResult mapMsgContext74 = ret.getOrCreateChildMCInstanceProcessingResult( parentMC74.getStaticMCInstanceMetadata());
			try{
				// The three xs-format maps convert averages computed by the earlier maps in this
				// same trigger, so they must keep running after those maps.
				parentMC74.fireMapMap_2013(situationList, this);
			}catch(Throwable t){
				MapExecutionInformation mei = new MapExecutionInformation(mapMsgContext74.getMcInstanceExecutionInformation(), "Avg Total Duration (xs format)", "Avg_Total_Duration_xs_format", "fireMapMap_2013", "xs:string( Avg_Total_Duration )", null );
				MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, mei, mapMsgContext74, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Ended(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
				}
				return returnValue;
			}
			//--- map [Avg Waiting Duration (xs format)] : fireMapMap_2016 on Task_Definition ---
			BaseTask_Definition parentMC75 = getParentMC();
			MCInstanceProcessingResult mapMsgContext75 = ret.getOrCreateChildMCInstanceProcessingResult( parentMC75.getStaticMCInstanceMetadata());
			try{
				parentMC75.fireMapMap_2016(situationList, this);
			}catch(Throwable t){
				MapExecutionInformation mei = new MapExecutionInformation(mapMsgContext75.getMcInstanceExecutionInformation(), "Avg Waiting Duration (xs format)", "Avg_Waiting_Duration_xs_format", "fireMapMap_2016", "xs:string( Avg_Waiting_Duration )", null );
				MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, mei, mapMsgContext75, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Ended(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
				}
				return returnValue;
			}
			//--- map [Avg Working Duration (xs format)] : fireMapMap_2019 on Task_Definition ---
			BaseTask_Definition parentMC76 = getParentMC();
			MCInstanceProcessingResult mapMsgContext76 = ret.getOrCreateChildMCInstanceProcessingResult( parentMC76.getStaticMCInstanceMetadata());
			try{
				parentMC76.fireMapMap_2019(situationList, this);
			}catch(Throwable t){
				MapExecutionInformation mei = new MapExecutionInformation(mapMsgContext76.getMcInstanceExecutionInformation(), "Avg Working Duration (xs format)", "Avg_Working_Duration_xs_format", "fireMapMap_2019", "xs:string( Avg_Working_Duration )", null );
				MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, mei, mapMsgContext76, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// TRUE is reached only when the gate fired and no stop check returned early; failed
			// actions whose handler did not set the stop flag still lead here.
			returnValue = XsBoolean.TRUE;
			
			
		}else{
			// The else branch covers both an unchanged and a null gate evaluation.
			returnValue = XsBoolean.FALSE;
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Ended(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal="+ returnValue );
		}
		return returnValue;
		
	} // end: trigger T_Aux_Ended
	
	/**
	 * Detects a rising edge: it compares the stored last evaluation with the current effective
	 * boolean of getM_Has_Ended, stores the current value whenever it differs, and returns TRUE
	 * only when the new value is true. For example, stored false and current true stores true and
	 * returns TRUE; the next call with true returns FALSE; a drop to false stores false and
	 * returns FALSE.
	 */
	private com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean 
	evaluteGatingConditionT_Aux_Ended()
	throws OMRuntimeException {
		try{
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean  previousEvaluation;
			previousEvaluation = getLastEvaluationT_Aux_Ended();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Ended()", "previousEvaluation is "+ previousEvaluation );
			}
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean  currentEvaluation;
			// fnBoolean applies the XPath effective-boolean-value rule to the measure, turning it
			// into an XsBoolean for comparison.
			XsBoolean xsBoolExp81=XPathFunctionsAndOperators.fnBoolean( getM_Has_Ended() );
			currentEvaluation = xsBoolExp81;
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Ended()", "currentEvaluation is "+ currentEvaluation );
			}
			// A null current evaluation is treated as no change and is not stored.
			if ((currentEvaluation != null) && (previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) ) { 
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Ended()", "setting previousEvaluation to "+ currentEvaluation );
				}
				setLastEvaluationT_Aux_Ended(currentEvaluation );
				if ( currentEvaluation.toBoolean()) {
					return com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean.TRUE;
				} else {
					return XsBoolean.FALSE;
				}
			} else {
				return XsBoolean.FALSE;
			}
		}                         catch(Exception e){
			// OMRuntimeException is rethrown unchanged so it is not wrapped twice; any other
			// exception becomes the cause of a new OMRuntimeException, the only exception type
			// this method declares.
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}
		
	}
	

	
	
	//--- Aux_New_Subtask_Detected  ---
  public XsBoolean
	triggerT_Aux_New_Subtask_Detected( List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret )
		throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_New_Subtask_Detected(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
		}
		// return value
		XsBoolean returnValue =XsBoolean.FALSE;
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_New_Subtask_Detected(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
			}
			return returnValue;
		}
		// Uses its own stored evaluation, independent of the Aux_Ended gate, so each trigger
		// tracks its own transitions.
		if(evaluteGatingConditionT_Aux_New_Subtask_Detected().toBoolean()){
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_New_Subtask_Detected(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] Task_Definition/Task_Execution/Aux_New_Subtask_Detected");  
			}
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_New_Subtask_Detected(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
				}
				return returnValue;
			}
			//--- counter [Subtasks] : Subtasks on Task_Execution ---
			BaseTask_Execution pm = this;
			MCInstanceProcessingResult counterMsgContext = ret.getOrCreateChildMCInstanceProcessingResult(pm.getStaticMCInstanceMetadata());
			try{
				pm.incrementC_Subtasks();
			}catch(Throwable t){
				CounterExecutionInformation cei = new CounterExecutionInformation(counterMsgContext.getMcInstanceExecutionInformation(), "Subtasks", "Subtasks", "incrementC_Subtasks", "INCREMENT");
				MCExceptionHandler.handleCounterExecutionThrowable( this.getConfig(), t, cei, counterMsgContext, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_New_Subtask_Detected(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
				}
				return returnValue;
			}
			
			//--- map [Aux Known Subtask Identifiers] : fireMapMap_1942 on Task_Execution ---
			final MCInstanceProcessingResult mapMsgCtx104 = ret;
			try{
			
					fireMapMap_1942(situationList);
			}catch(Throwable t){
				// According to the recorded expression, the map prepends the current subtask's
				// ECSCurrentID to the known identifiers, separated by a space, and keeps at most
				// the first 2048 characters.
				MapExecutionInformation mei = new MapExecutionInformation(mapMsgCtx104.getMcInstanceExecutionInformation(), "Aux Known Subtask Identifiers", "Aux_Known_Subtask_Identifiers", "fireMapMap_1942", "fn:substring( fn:concat( Subtask_Execution_Exists/baseData/wbi:eventHeaderData/wbi:ECSCurrentID, ' ', Aux_Known_Subtask_Identifiers ), 1, 2048 )", null );
				MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, mei, mapMsgCtx104, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
				
			
			// The outer try turns any non-OMRuntimeException escaping the outbound-event section,
			// including one from sendPendingEvents, into an OMRuntimeException; an early return
			// inside it still leaves the method returning FALSE.
			try{
				// Events are gathered first and sent only after a final stop-flag check, so a stop
				// set by the outbound-event handler prevents anything from being sent.
				java.util.ArrayList<CommonBaseEvent> eventsToSend = new java.util.ArrayList<CommonBaseEvent>();
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_New_Subtask_Detected(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
				}
				return returnValue;
			}
			final MCInstanceProcessingResult msgCtx105 = ret;
			try{
				final BaseTask_Execution mapContext = this;
				// fireMapMap_1983 builds the outbound event content as an XML fragment, which is
				// then turned into a Common Base Event.
				XmlDocumentFragment outboundEvent = fireMapMap_1983();

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_New_Subtask_Detected", "about to construct CBE with outbound event content" + "\n"+outboundEvent.getContentAsString());
			}
			// The canonical XML is parsed into an array of events and only the first element is
			// queued; a parse failure or an empty array throws here and is reported as an
			// outbound-event failure, leaving the list empty.
			eventsToSend.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);

			}catch(Throwable t){
				// The failure report names the outbound event Aux Report To Subtasks and the map
				// method that produced its content.
				OutboundEventExecutionInformation outboundEventEI = new OutboundEventExecutionInformation(msgCtx105.getMcInstanceExecutionInformation(), "Aux Report To Subtasks", "Aux_Report_To_Subtasks", "fireMapMap_1983");
				MCExceptionHandler.handleOutboundEventExecutionThrowable(this.getConfig(), t, outboundEventEI, msgCtx105, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_New_Subtask_Detected(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
				}
				return returnValue;
			}
			// When event construction failed but the stop flag stayed clear, this is called with
			// an empty list.
			sendPendingEvents(eventsToSend);
			
	}catch(Exception e){
		if (e instanceof OMRuntimeException)
			throw (OMRuntimeException) e;
		else
			throw new OMRuntimeException(e);
	}
			
			// Runs only when the whole event section completed without an early return,
			// registering this trigger's firing with situationList and ret before the method
			// reports TRUE.
			addTriggeredElement(situationList, this,  13, ret);
			returnValue = XsBoolean.TRUE;
			
			
		}else{
			returnValue = XsBoolean.FALSE;
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_New_Subtask_Detected(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal="+ returnValue );
		}
		return returnValue;
		
	} // end: trigger T_Aux_New_Subtask_Detected
	
	}
