/*
 * Runs the trigger logic for a process step monitoring context, and each public trigger method is
 * called with a shared result object named ret. Each trigger checks ret's stop flag, evaluates its
 * private gating condition, and then runs its actions in a fixed order. The actions are maps on
 * the parent process execution or on this step, a counter increment on the parent, and outbound
 * Common Base Events. Every action catches its own Throwable and hands it to MCExceptionHandler,
 * and the stop flag is read again before the next action. Aux_Started keeps its last evaluation
 * between calls, while the other two gating conditions are recomputed from current values each
 * time.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * Abstract, so only concrete subclasses are instantiated; the parent context returned by
 * getParentMC is a BaseProcess_Execution, which owns the aggregate values and counter that these
 * triggers update.
 */
public abstract class BaseBeanProcess_Execution_Step extends BaseMonitoringContext implements BaseProcess_Execution_Step {

	// Per-instance logger source name, suffixed with the bean counter
	private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step:").append(beanCount).toString();
	/**
	 * The logger is static and shared by every instance, with a resource bundle for runtime
	 * messages. Each logp call passes the per-instance LOGGER_NAME as the source class, so entries
	 * from different beans can be told apart.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step", "com.ibm.wbimonitor.server.common.runtimeMessages");

	// ===================================================================================
	// TRIGGERS
	// ===================================================================================

	// ===================================================================================
	// ===================================================================================
	// trigger:
	// ===================================================================================
	// TG: [Aux_Update_Aggregate_Waiting_Duration]
	// ===================================================================================
	// ===================================================================================
	/**
	 * [TG] Process_Definition/Process_Execution/Process_Execution_Step/Aux_Update_Aggregate_Waiting_Duration
	 */	
	public XsBoolean triggerT_Aux_Update_Aggregate_Waiting_Duration(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// The isLoggable guard keeps the message concatenation, including getInstanceID, from
		// running when FINER is disabled.
		if( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Waiting_Duration(List situationList, List terminateList)", "Entry: MCIID=" + this.getInstanceID() );
		}
	
		// Stays FALSE unless the gating condition holds and every action finishes without a stop
		// request.
		XsBoolean returnValue = XsBoolean.FALSE;
		
		// Another trigger or an exception handler may already have asked processing to stop. In
		// that case nothing runs and FALSE is returned without evaluating the condition.
		if (ret.isStopFurtherExecution()) {
			if( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Waiting_Duration(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		
		// Evaluate the gating condition
		
		if ( this.evaluteGatingConditionT_Aux_Update_Aggregate_Waiting_Duration().toBoolean() ){
				
			// The FINEST trace marks that the condition held and the actions are about to run.
			if( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Waiting_Duration(List situationList, List terminateList)", "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Process_Definition/Process_Execution/Process_Execution_Step/Aux_Update_Aggregate_Waiting_Duration"  );					
			}
				
			// The stop flag is checked before each action so that once a handler sets it, later
			// maps and events are skipped. The trigger then returns FALSE and registers no
			// triggered elements.
			if (ret.isStopFurtherExecution()) {
				if( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Waiting_Duration(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			// Maps 269 and 270 run on the parent process execution and receive this step as their
			// source. Their errors are recorded in the parent's child result rather than in ret.
			BaseProcess_Execution currentDomainContextC = 
					this.getParentMC();
					
			// A child result is looked up by the parent's static metadata and created if absent,
			// so each action below targets the parent's entry under ret.
			MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult (
				currentDomainContextC.getStaticMCInstanceMetadata() );
			
			try{
				
				// The error record below labels this map with the expression Waiting_Duration +
				// step Waiting_Duration - step Aux_Saved_Waiting_Duration. For example, a parent
				// value of 100, a step value of 30 and a saved value of 10 give 120.
				currentDomainContextC.fireMapMap_269(situationList, this);
				
			} catch (Throwable t) {
				// Any Throwable, including Errors, is caught here and not rethrown. The handler
				// gets the map name, target and recorded expression, and whether to continue is
				// then read from ret's stop flag.
				MapExecutionInformation executionInformation = new MapExecutionInformation(
					mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Waiting Duration", 
					"Waiting_Duration", 
					"fireMapMap_269", 
					"Waiting_Duration + Process_Execution_Step/Waiting_Duration - Process_Execution_Step/Aux_Saved_Waiting_Duration",
					null 
				);
										
				MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, executionInformation, 
												mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME );
			}
			
			// A failing map 269 may have set the stop flag through its handler, so it is checked
			// before map 270 runs.
			if (ret.isStopFurtherExecution()) {
				if( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Waiting_Duration(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			BaseProcess_Execution currentDomainContextC1 = 
					this.getParentMC();
					
			MCInstanceProcessingResult mcInstanceProcessingResult1 = ret.getOrCreateChildMCInstanceProcessingResult (
				currentDomainContextC1.getStaticMCInstanceMetadata() );
			
			try{
				
				// Runs after map 269 because its recorded expression is
				// xs:string(Waiting_Duration), the string form of the value map 269 has just
				// updated.
				currentDomainContextC1.fireMapMap_270(situationList, this);
				
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
					mcInstanceProcessingResult1.getMcInstanceExecutionInformation(),
					"Waiting Duration (xs format)", 
					"Waiting_Duration_xs_format", 
					"fireMapMap_270", 
					"xs:string( Waiting_Duration )",
					null 
				);
										
				MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, executionInformation, 
												mcInstanceProcessingResult1, this.getCurrentEvent(), logger, LOGGER_NAME );
			}
			
			// Wraps the event block so that any Exception escaping it, such as one from
			// sendPendingEvents, reaches the caller as an OMRuntimeException.
			try {
				// Do business events
				{
					// Collects the events built in this block so they are sent together. If
					// building fails, the list stays empty and sendPendingEvents receives an empty
					// list unless a stop was requested.
					ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
					
					if (ret.isStopFurtherExecution()) {
						if( logger.isLoggable(WsLevel.FINER) ) {
							logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Waiting_Duration(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
						}
						return XsBoolean.FALSE;
					}
			
					BaseProcess_Execution currentDomainContextC2 = 
							this.getParentMC();
						
					MCInstanceProcessingResult mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult (
							currentDomainContextC2.getStaticMCInstanceMetadata() );
						
					try{ 
				
						// Map 271 is called on the parent with this step as argument and returns
						// an XML fragment holding the outbound event content.
						XmlDocumentFragment cbeDOMXMLDocument = 
							currentDomainContextC2.fireMapMap_271 (
									this
							);
						
						// The whole event content is logged only at FINER, because rendering it
						// costs another getContentAsString call.
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, LOGGER_NAME, 
									"triggerT_Aux_Update_Aggregate_Waiting_Duration", 
									"about to construct CBE with outbound event content\n" + cbeDOMXMLDocument.getContentAsString());
						}

						// The fragment text is parsed as canonical Common Base Event XML and only
						// the first element of the resulting array is used. Any failure here,
						// including an empty array, is caught below as a Throwable.
						CommonBaseEvent cbeEvent = EventFormatter.eventsFromCanonicalXMLDoc(
								cbeDOMXMLDocument.getContentAsString())[0];
						
						events.add(cbeEvent);
					
					} catch (Throwable t) {
						// The outbound event failure is recorded with the event's display name,
						// identifier and the map that built it, against the parent's child result.
						OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(
								mcInstanceProcessingResult2.getMcInstanceExecutionInformation(), 
								"Aux Report Waiting Duration", 
								"Aux_Report_Waiting_Duration", 
								"fireMapMap_271");
					
						MCExceptionHandler.handleOutboundEventExecutionThrowable(this.getConfig(), t, executionInformation, 
								mcInstanceProcessingResult2, this.getCurrentEvent(), logger, LOGGER_NAME);    
					}			
	
					// If the handler asked to stop, the events built so far are discarded without
					// being sent.
					if (ret.isStopFurtherExecution()) {
						if( logger.isLoggable(WsLevel.FINER) ) {
							logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Waiting_Duration(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
						}
						return XsBoolean.FALSE;
					}
				
					// Sending happens only after every event of this trigger has been built and
					// the stop flag has been checked.
					sendPendingEvents(events);
			
				} 
			
			} catch (Exception e) {
				// An OMRuntimeException is rethrown unchanged and any other Exception is wrapped,
				// so callers only see OMRuntimeException.
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException) e;
				}
	
				throw new OMRuntimeException(e);
			}
			
			// Once all actions have run, the parent context is added to situationList through
			// addTriggeredElement with the integer 5 and the parent's child result.
			MCInstanceProcessingResult mcInstanceProcessingResultTG = 
			ret.getOrCreateChildMCInstanceProcessingResult( this.getParentMC().getStaticMCInstanceMetadata() );
			
			addTriggeredElement( situationList, this.getParentMC(), 5, mcInstanceProcessingResultTG );
					
			// This step's own element is recorded against the top-level result ret, not against
			// the parent's child result.
			mcInstanceProcessingResultTG = ret; 
		
			// This step is registered after its parent with the integer 1, so the two entries are
			// appended in that order.
			addTriggeredElement( situationList, this, 1, mcInstanceProcessingResultTG );
								
			// This line is reached only when no stop check returned early; action failures that
			// did not set the stop flag still yield TRUE.
			returnValue=XsBoolean.TRUE;
			
		} else {
			// The gating condition was false, so no map, event or triggered element is produced.
			returnValue = XsBoolean.FALSE;
		}
		
		// Exit trace with the value actually returned; the early-return paths log their own exit
		// messages instead.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Waiting_Duration(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
		}
		return returnValue;
	
	}
	
	
	

	// ===================================================================================
	// ===================================================================================
	// Gating condition (i.e. temporal operator) evaluation
	// ===================================================================================
	// TG: [Aux_Update_Aggregate_Waiting_Duration]	
	// ===================================================================================
	// ===================================================================================
	private XsBoolean evaluteGatingConditionT_Aux_Update_Aggregate_Waiting_Duration() throws OMRuntimeException {
					
		// No previous result is stored, so this fires on every call while the two durations
		// differ. For example, Waiting_Duration 30 and saved value 10 give generalCompEq false,
		// fnNot true, and the trigger fires; 10 and 10 give false.
		try{
		
			XsBoolean currentEvaluation= 
				// Apply the effective boolean value of the negated general equality	
				XPathFunctionsAndOperators.fnBoolean( 
					XPathFunctionsAndOperators.fnNot( 
						XPathFunctionsAndOperators.generalCompEq( getM_Waiting_Duration(), getM_Aux_Saved_Waiting_Duration() ) ) );
		
			return currentEvaluation;
				
		} catch (Exception e) {
			// Keeps the trigger's throws clause accurate: checked and unchecked exceptions alike
			// leave as OMRuntimeException.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
	
			throw new OMRuntimeException(e);
		}
	}		
		
		
	
	// ===================================================================================
	// ===================================================================================
	// trigger:
	// ===================================================================================
	// TG: [Aux_Started]
	// ===================================================================================
	// ===================================================================================
	/**
	 * [TG] Process_Definition/Process_Execution/Process_Execution_Step/Aux_Started
	 */	
	public XsBoolean triggerT_Aux_Started(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)", "Entry: MCIID=" + this.getInstanceID() );
		}
	
		XsBoolean returnValue = XsBoolean.FALSE;
		
		// Same early exit as the other triggers: a stop already requested means nothing in this
		// trigger runs.
		if (ret.isStopFurtherExecution()) {
			if( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		
		// Evaluate the gating condition
		
		if ( this.evaluteGatingConditionT_Aux_Started().toBoolean() ){
				
			if( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)", "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Process_Definition/Process_Execution/Process_Execution_Step/Aux_Started"  );					
			}
				
			if (ret.isStopFurtherExecution()) {
				if( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			// Only the Steps counter runs on the parent; the three maps after it run on this step
			// itself.
			BaseProcess_Execution currentDomainContextC = 
					this.getParentMC();
					
			MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult (
				currentDomainContextC.getStaticMCInstanceMetadata() );
			
			try{
				
				// A failed increment is recorded as a counter error labelled INCREMENT in the
				// parent's child result, and does not abort the trigger unless the handler sets
				// the stop flag.
				currentDomainContextC.incrementC_Steps();
				
			} catch (Throwable t) {
				CounterExecutionInformation executionInformation = new CounterExecutionInformation(
					mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Steps", 
					"Steps", 
					"incrementC_Steps", 
					"INCREMENT"
				);
										
				MCExceptionHandler.handleCounterExecutionThrowable( this.getConfig(), t, executionInformation, 
												mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME );
			}
			
			if (ret.isStopFurtherExecution()) {
				if( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			// Maps 243 to 245 run on this step, so their failures are recorded directly in ret
			// rather than in a child result.
			try{
				
				// The recorded expression takes the parent's Process_Definition_Identifier unless
				// it equals a single space, and otherwise keeps this step's value. For example, a
				// parent value P1 is copied, while a parent value of one space leaves the step
				// unchanged.
				this.fireMapMap_243(situationList);
				
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Process Definition Identifier", 
					"Process_Definition_Identifier", 
					"fireMapMap_243", 
					"if (../Process_Definition_Identifier != ' ' ) then ../Process_Definition_Identifier else Process_Definition_Identifier",
					null 
				);
										
				MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, executionInformation, 
												ret, this.getCurrentEvent(), logger, LOGGER_NAME );
			}
			
			if (ret.isStopFurtherExecution()) {
				if( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			try{
				
				// Same pattern as map 243, applied to Process_Definition_Name; it still runs if
				// map 243 failed without a stop request.
				this.fireMapMap_244(situationList);
				
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Process Definition Name", 
					"Process_Definition_Name", 
					"fireMapMap_244", 
					"if ( ../Process_Definition_Name != ' ') then ../Process_Definition_Name else Process_Definition_Name",
					null 
				);
										
				MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, executionInformation, 
												ret, this.getCurrentEvent(), logger, LOGGER_NAME );
			}
			
			if (ret.isStopFurtherExecution()) {
				if( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			try{
				
				// Same pattern for Process_Definition_Version, and the last action of this
				// trigger.
				this.fireMapMap_245(situationList);
				
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Process Definition Version", 
					"Process_Definition_Version", 
					"fireMapMap_245", 
					"if ( ../Process_Definition_Version != ' ' ) then ../Process_Definition_Version else Process_Definition_Version",
					null 
				);
										
				MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, executionInformation, 
												ret, this.getCurrentEvent(), logger, LOGGER_NAME );
			}
			
			// Unlike the waiting-duration trigger, this one registers no triggered elements before
			// reporting TRUE.
			returnValue=XsBoolean.TRUE;
			
		} else {
			returnValue = XsBoolean.FALSE;
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
		}
		return returnValue;
	
	}
	
	
	

	// ===================================================================================
	// ===================================================================================
	// Gating condition (i.e. temporal operator) evaluation
	// ===================================================================================
	// TG: [Aux_Started]	
	// ===================================================================================
	// ===================================================================================
	private XsBoolean evaluteGatingConditionT_Aux_Started() throws OMRuntimeException {
					
		// Edge-triggered: the stored previous evaluation is compared with the current one, and the
		// trigger fires only on a change to true.
		try{
		
			XsBoolean previousEvaluation=
					getLastEvaluationT_Aux_Started(); 
				
			if( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Started()", "previousEvaluation is "+previousEvaluation );					
			}	
							
			// The condition is the literal TRUE, so whether the trigger fires depends only on the
			// stored previous value.
			XsBoolean currentEvaluation= 
				// Literal boolean condition
				XsBoolean.TRUE;

			if( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Started()", "currentEvaluation is "+currentEvaluation );					
			}	
							
			// Fire only when the evaluation changes to true
			if (currentEvaluation != null) {
		
				// On the first call the previous value is FALSE and the current is TRUE, so they
				// differ, TRUE is stored and returned. On every later call both are TRUE and FALSE
				// is returned, so the trigger fires once per instance while the stored value stays
				// TRUE.
				if ( previousEvaluation.toBoolean() != currentEvaluation.toBoolean() ){
			
					if( logger.isLoggable(WsLevel.FINEST) ) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Started()", "setting previousEvaluation to "+currentEvaluation );					
					}	
							
					// Stored before the trigger's actions run, so the trigger does not fire again
					// even if those actions later stop early.
					setLastEvaluationT_Aux_Started(currentEvaluation);
			
					if ( currentEvaluation.toBoolean() ){
			
						return XsBoolean.TRUE;
						
					}
				}
			}
		
			// Reached when the value is unchanged, or has changed to false; in either case the
			// trigger does not fire.
			return XsBoolean.FALSE;
				
		} catch (Exception e) {
			// Same wrapping as the other gating conditions, so a failure while reading the stored
			// evaluation also surfaces as OMRuntimeException.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
	
			throw new OMRuntimeException(e);
		}
	}		
		
		
	
	// ===================================================================================
	// ===================================================================================
	// trigger:
	// ===================================================================================
	// TG: [Aux_Escalation_Changed]
	// ===================================================================================
	// ===================================================================================
	/**
	 * [TG] Process_Definition/Process_Execution/Process_Execution_Step/Aux_Escalation_Changed
	 */	
	public XsBoolean triggerT_Aux_Escalation_Changed(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Escalation_Changed(List situationList, List terminateList)", "Entry: MCIID=" + this.getInstanceID() );
		}
	
		XsBoolean returnValue = XsBoolean.FALSE;
		
		if (ret.isStopFurtherExecution()) {
			if( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Escalation_Changed(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		
		// Evaluate the gating condition
		
		if ( this.evaluteGatingConditionT_Aux_Escalation_Changed().toBoolean() ){
				
			if( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Escalation_Changed(List situationList, List terminateList)", "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Process_Definition/Process_Execution/Process_Execution_Step/Aux_Escalation_Changed"  );					
			}
				
			// This trigger has a single action: it builds and sends one outbound event from this
			// step's own map 259.
			try {
				// Do business events
				{
					ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
					
					if (ret.isStopFurtherExecution()) {
						if( logger.isLoggable(WsLevel.FINER) ) {
							logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Escalation_Changed(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
						}
						return XsBoolean.FALSE;
					}
			
					BaseProcess_Execution_Step currentDomainContextC = 
							this;
						
					// Errors are recorded directly in ret because the event is built on this step
					// rather than on the parent.
					MCInstanceProcessingResult mcInstanceProcessingResult = ret;
						
					try{ 
				
						// Map 259 takes no arguments and builds the event content from this step's
						// state.
						XmlDocumentFragment cbeDOMXMLDocument = 
							this.fireMapMap_259 (
								
							);
						
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, LOGGER_NAME, 
									"triggerT_Aux_Escalation_Changed", 
									"about to construct CBE with outbound event content\n" + cbeDOMXMLDocument.getContentAsString());
						}

						// As in the waiting-duration trigger, only the first parsed event is kept,
						// and a failure here is caught below as a Throwable.
						CommonBaseEvent cbeEvent = EventFormatter.eventsFromCanonicalXMLDoc(
								cbeDOMXMLDocument.getContentAsString())[0];
						
						events.add(cbeEvent);
					
					} catch (Throwable t) {
						OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(
								mcInstanceProcessingResult.getMcInstanceExecutionInformation(), 
								"Aux Report Escalation", 
								"Aux_Report_Escalation", 
								"fireMapMap_259");
					
						MCExceptionHandler.handleOutboundEventExecutionThrowable(this.getConfig(), t, executionInformation, 
								mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);    
					}			
	
					// A stop request raised while building the event prevents it from being sent.
					if (ret.isStopFurtherExecution()) {
						if( logger.isLoggable(WsLevel.FINER) ) {
							logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Escalation_Changed(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
						}
						return XsBoolean.FALSE;
					}
				
					sendPendingEvents(events);
			
				} 
			
			} catch (Exception e) {
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException) e;
				}
	
				throw new OMRuntimeException(e);
			}
			
			// Like Aux_Started, this trigger reports TRUE without registering any triggered
			// element.
			returnValue=XsBoolean.TRUE;
			
		} else {
			returnValue = XsBoolean.FALSE;
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Escalation_Changed(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
		}
		return returnValue;
	
	}
	
	
	

	// ===================================================================================
	// ===================================================================================
	// Gating condition (i.e. temporal operator) evaluation
	// ===================================================================================
	// TG: [Aux_Escalation_Changed]	
	// ===================================================================================
	// ===================================================================================
	private XsBoolean evaluteGatingConditionT_Aux_Escalation_Changed() throws OMRuntimeException {
					
		try{
		
			// Recomputed from the current inbound event on every call with no stored state, so the
			// trigger fires for each event whose extracted event code equals
			// Constants.constant102. The XPath reads the text of the event code element, using the
			// model identifier string passed alongside it.
			XsBoolean currentEvaluation= 
				// Apply the effective boolean value functions	
				XPathFunctionsAndOperators.fnBoolean( 
					// Apply the generalEq operator: test if the two values of an expression sequence are equal.	
					XPathFunctionsAndOperators.generalCompEq( 
				
						XPathFunctionsAndOperators.xsString_PreservingNull((String)this.currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))
				
					, Constants.constant102) );
		
			return currentEvaluation;
				
		} catch (Exception e) {
			// Failures while reading the event, such as a failed scalar lookup, leave as
			// OMRuntimeException just like in the other gating conditions.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
	
			throw new OMRuntimeException(e);
		}
	}		
		
		
}
