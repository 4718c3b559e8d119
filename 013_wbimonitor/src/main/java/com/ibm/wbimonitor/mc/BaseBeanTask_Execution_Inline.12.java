/*
 * Evaluates the auxiliary triggers of a task-execution monitoring context. Each public trigger
 * method first checks the stop flag on the shared MCInstanceProcessingResult. It then evaluates a
 * private gating condition, built from XPath-style helper calls over this context's metric getters
 * or over fields of the current event. When the gate holds, two of the triggers run a map, turn
 * its XML output into a CommonBaseEvent and pass it to sendPendingEvents, checking the stop flag
 * again before each step. Gating errors reach the caller as OMRuntimeException, while failures
 * inside a map are handed to MCExceptionHandler.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * Abstract context that the per-instance triggers run in; instance ID, current event,
 * configuration and event sending are reached through inherited or declared members rather than
 * defined here.
 */
public abstract class BaseBeanTask_Execution_Inline extends BaseMonitoringContext implements	
		BaseTask_Execution_Inline {
	
	/**
	 * Per-instance source-class name passed to every logp call; because the inherited beanCount
	 * value is appended, records from different instances carry different suffixes.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline:" + beanCount;
	/**
	 * Static logger bound to the runtime messages resource bundle, shared by every instance of
	 * this class.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");

	
	/*
	 * Gating Condition
	 * Context: [Task_Definition_Inline/Task_Execution_Inline]
	 * Trigger: [Aux_Update_Aggregate_Durations]
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Update_Aggregate_Durations() throws OMRuntimeException {
		// Holds only when the task has ended, all three durations (total, waiting, working) exist,
		// and at least one of them no longer compares equal to its saved copy; the trailing fnNot
		// negates the conjunction of the three equalities. For example: ended, all present, total
		// and waiting equal their saved values, working differs, so the conjunction is false, its
		// negation is true, and the gate holds. Java && short-circuits, so later getters are not
		// called once an earlier term is false.
		try {
			// Evaluate the expression
			return XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
					// And
					XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
														
					// And
					XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
																				
					// And
					XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
					//is last event
					XPathFunctionsAndOperators.fnBoolean(this.getM_Has_Ended()).toBoolean()
					&&
					//total duration exists
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(this
					.getM_Total_Duration())).toBoolean())).toBoolean()
					&&
					//waiting duration exists
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators
					.fnExists(this.getM_Waiting_Duration())).toBoolean())).toBoolean()
					&&
					//working duration exists
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators
					.fnExists(this.getM_Working_Duration())).toBoolean())).toBoolean()
					&&
					//durations changed
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(
					new XsBoolean(
					// And
					XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
					// And
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(this
					.getM_Total_Duration(), this.getM_Aux_Saved_Total_Duration())).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators
					.generalCompEq(this.getM_Waiting_Duration(), this
					.getM_Aux_Saved_Waiting_Duration())).toBoolean())).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators
					.generalCompEq(this.getM_Working_Duration(), this
					.getM_Aux_Saved_Working_Duration())).toBoolean()))).toBoolean()));
		} catch (Exception e) {
			// Funnels every failure into the single checked type callers handle: an existing
			// OMRuntimeException passes through unchanged, anything else is wrapped.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
	}

	
	/*
	 * Gating Condition
	 * Context: [Task_Definition_Inline/Task_Execution_Inline]
	 * Trigger: [Aux_Work_Item_Update_Changed]
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Work_Item_Update_Changed() throws OMRuntimeException {
		// Requires the last event code's string length to equal a fixed constant and a constant
		// string to contain that code concatenated with another constant. Both operands are
		// marshalled to XsAnyAtomicType so fnConcat accepts them. The length test runs first, and
		// && skips the containment test when it fails.
		try {
			// Evaluate the expression
			return XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
					// And
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators
					.fnStringLength(this.getM_Aux_Last_Event_Code()), Constants.constant90))
					.toBoolean()
					&&
					// String.contains
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnContains(Constants.constant209, 
					XPathFunctionsAndOperators.fnConcat(
					//Left side
					(XsAnyAtomicType) InternalMarshall.instance.marshall(this.getM_Aux_Last_Event_Code(),XsAnyAtomicType.class),
					//Right side
					(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant5,XsAnyAtomicType.class)
					)
					)
					).toBoolean()));
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
	}


	/*
	 * Auxiliary Trigger
	 * Context: [Task_Definition_Inline/Task_Execution_Inline]
	 * Trigger: [Aux_Work_Item_Update_Changed]
	 */
	public XsBoolean triggerT_Aux_Work_Item_Update_Changed(List<SituationReference> situationList,
		List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Returns TRUE only if the gate held and the stop flag was still clear when sending was
		// reached; a stop seen at any of the three checks returns FALSE even after the gate
		// passed. The situation and terminate lists are not read here. The isLoggable guards keep
		// the message strings from being built unless FINER is enabled.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Work_Item_Update_Changed(List situationList, List terminateList)",
					"Entry: MCIID=" + getInstanceID());
		}
		XsBoolean returnValue = XsBoolean.FALSE;

		// The stop flag may already be set by earlier processing of this instance, in which case
		// not even the gate is evaluated.
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"triggerT_Aux_Work_Item_Update_Changed(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}

		// evaluate the gating conditions
		if (this.evaluteGatingConditionT_Aux_Work_Item_Update_Changed().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"triggerT_Aux_Work_Item_Update_Changed(List situationList, List terminateList)",
					"MCIID=" + getInstanceID()
							+ "Firing trigger : [TG] Task_Definition_Inline/Task_Execution_Inline/Aux_Work_Item_Update_Changed");
			}

		// Any Exception raised in this block, including from sendPendingEvents, is rethrown as
		// OMRuntimeException by the catch below.
		try {
			
			// list of pending events
			ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
			
			// Checked again after the gate was evaluated and before any map runs.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"triggerT_Aux_Work_Item_Update_Changed(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			{
				// execute "Aux Report Work Item Update"
	            MCInstanceProcessingResult mcInstanceProcessingResult = ret; // to use in catch block
	            // A failure here is contained: it is reported and the method continues, so events
	            // may stay empty and sendPendingEvents is then called with an empty list.
	            try {
	              BaseTask_Execution_Inline mapContext = this;
	              // Builds the outbound event content as an XML fragment from this context's
	              // current values.
	              XmlDocumentFragment outboundEvent = this.fireMapMap_2543();
	              
	              if (logger.isLoggable(WsLevel.FINER)) {
	            	  logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Work_Item_Update_Changed", "about to construct CBE with outbound event content\n" + 
	            			  outboundEvent.getContentAsString());
	              }
	              // The fragment is parsed as canonical CBE XML and only the first resulting event
	              // is kept; if parsing yields no events, the array access throws and the catch
	              // below handles it like any other map failure.
	              events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
	            } 
	            catch (Throwable t) {
	              // Catching Throwable means even Errors from the map go to the handler, together
	              // with the map's display name, identifier and generated method name so the
	              // report can name the failing map.
	              OutboundEventExecutionInformation executionInformation =
	                new OutboundEventExecutionInformation(mcInstanceProcessingResult
	                  .getMcInstanceExecutionInformation(), "Aux Report Work Item Update", 
	                  "Aux_Report_Work_Item_Update",
	                  "fireMapMap_2543");
	
	              // The handler receives the shared processing result, so the stop flag is read
	              // again right after this block.
	              MCExceptionHandler.handleOutboundEventExecutionThrowable(this.getConfig(), t, executionInformation,
	                					mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);          
	            }
			}
            
			// Last check before anything leaves the instance; if the flag is set now, the
			// collected event is dropped and FALSE is returned.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"triggerT_Aux_Work_Item_Update_Changed(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			// send the outbound events
			sendPendingEvents(events);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
	}

		// Reached only after the events were handed to sendPendingEvents, whether the list held
		// the map's event or stayed empty.
		returnValue = XsBoolean.TRUE;
	} else {
		returnValue = XsBoolean.FALSE;
	}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Work_Item_Update_Changed(List situationList, List terminateList)",
					"Exit: MCIID=" + getInstanceID() +" retVal=" + returnValue);
		}
		return returnValue;
	}


	/*
	 * Gating Condition
	 * Context: [Task_Definition_Inline/Task_Execution_Inline]
	 * Trigger: [Aux_Inline_Task_Escalation]
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Inline_Task_Escalation() throws OMRuntimeException {
		// Extracts the event code text of the current event by XPath under the named model
		// namespace context, converts it to a string while preserving null, and compares it with a
		// fixed constant.
		try {
			// Evaluate the expression
			return XPathFunctionsAndOperators
				.fnBoolean(XPathFunctionsAndOperators
						.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull(
									(String) currentEvent.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
									"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
									Constants.constant102));
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
	}


	/*
	 * Auxiliary Trigger
	 * Context: [Task_Definition_Inline/Task_Execution_Inline]
	 * Trigger: [Aux_Inline_Task_Escalation]
	 */
	public XsBoolean triggerT_Aux_Inline_Task_Escalation(List<SituationReference> situationList,
		List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Unlike the other two triggers, this one runs no map and sends no events; after the
		// stop-flag check its result only reports whether the gate held.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Inline_Task_Escalation(List situationList, List terminateList)",
					"Entry: MCIID=" + getInstanceID());
		}
		XsBoolean returnValue = XsBoolean.FALSE;

		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"triggerT_Aux_Inline_Task_Escalation(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}

		// evaluate the gating conditions
		if (this.evaluteGatingConditionT_Aux_Inline_Task_Escalation().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"triggerT_Aux_Inline_Task_Escalation(List situationList, List terminateList)",
					"MCIID=" + getInstanceID()
							+ "Firing trigger : [TG] Task_Definition_Inline/Task_Execution_Inline/Aux_Inline_Task_Escalation");
			}

		// No second stop check is needed because nothing runs between the gate and this
		// assignment.
		returnValue = XsBoolean.TRUE;
	} else {
		returnValue = XsBoolean.FALSE;
	}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Inline_Task_Escalation(List situationList, List terminateList)",
					"Exit: MCIID=" + getInstanceID() +" retVal=" + returnValue);
		}
		return returnValue;
	}


	/*
	 * Gating Condition
	 * Context: [Task_Definition_Inline/Task_Execution_Inline]
	 * Trigger: [Aux_Potential_Owners_Changed]
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Potential_Owners_Changed() throws OMRuntimeException {
		// Combines the same last-event-code length and containment tests used for work-item
		// updates with a test on the reason text read from the current event. That test is written
		// as the negation of a not-equal comparison against a fixed constant. All three terms must
		// hold, and && evaluation stops at the first false term.
		try {
			// Evaluate the expression
			return XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
					// And
					XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
					// And
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators
					.fnStringLength(this.getM_Aux_Last_Event_Code()), Constants.constant90))
					.toBoolean()
					&&
					// String.contains
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnContains(Constants.constant209, 
					XPathFunctionsAndOperators.fnConcat(
					//Left side
					(XsAnyAtomicType) InternalMarshall.instance.marshall(this.getM_Aux_Last_Event_Code(),XsAnyAtomicType.class)
					, 
					//Right side
					(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant5,XsAnyAtomicType.class)
					)
					)
					).toBoolean())).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators
					.fnNot(XPathFunctionsAndOperators.generalCompNotEq(
					XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))
					,
					Constants.constant95))).toBoolean()));
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
	}


	/*
	 * Auxiliary Trigger
	 * Context: [Task_Definition_Inline/Task_Execution_Inline]
	 * Trigger: [Aux_Potential_Owners_Changed]
	 */
	public XsBoolean triggerT_Aux_Potential_Owners_Changed(List<SituationReference> situationList,
		List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Same sequence as the work-item trigger: stop check, gate, stop check, map, stop check,
		// send. Only the map, its names in the failure report and the log text differ.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Potential_Owners_Changed(List situationList, List terminateList)",
					"Entry: MCIID=" + getInstanceID());
		}
		XsBoolean returnValue = XsBoolean.FALSE;

		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"triggerT_Aux_Potential_Owners_Changed(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}

		// evaluate the gating conditions
		if (this.evaluteGatingConditionT_Aux_Potential_Owners_Changed().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"triggerT_Aux_Potential_Owners_Changed(List situationList, List terminateList)",
					"MCIID=" + getInstanceID()
							+ "Firing trigger : [TG] Task_Definition_Inline/Task_Execution_Inline/Aux_Potential_Owners_Changed");
			}

		try {
			
			// list of pending events
			ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
			
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"triggerT_Aux_Potential_Owners_Changed(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			{
				// execute "Aux Report Potential Owners"
	            MCInstanceProcessingResult mcInstanceProcessingResult = ret; // to use in catch block
	            try {
	              BaseTask_Execution_Inline mapContext = this;
	              // Produces the potential-owners outbound event as an XML fragment from this
	              // context.
	              XmlDocumentFragment outboundEvent = this.fireMapMap_2544();
	              
	              if (logger.isLoggable(WsLevel.FINER)) {
	            	  logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Potential_Owners_Changed", "about to construct CBE with outbound event content\n" + 
	            			  outboundEvent.getContentAsString());
	              }
	              // Keeps only the first event parsed from the canonical XML; parse failures and
	              // an empty result are caught below.
	              events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
	            } 
	            catch (Throwable t) {
	              // The names passed here identify this map in the handler's report, separately
	              // from the work-item map.
	              OutboundEventExecutionInformation executionInformation =
	                new OutboundEventExecutionInformation(mcInstanceProcessingResult
	                  .getMcInstanceExecutionInformation(), "Aux Report Potential Owners", 
	                  "Aux_Report_Potential_Owners",
	                  "fireMapMap_2544");
	
	              MCExceptionHandler.handleOutboundEventExecutionThrowable(this.getConfig(), t, executionInformation,
	                					mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);          
	            }
			}
            
			// A stop set while handling a map failure prevents sending and makes the trigger
			// return FALSE.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"triggerT_Aux_Potential_Owners_Changed(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			// send the outbound events
			sendPendingEvents(events);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
	}

		// TRUE means the gate held and sending was reached, not that an event was actually
		// produced.
		returnValue = XsBoolean.TRUE;
	} else {
		returnValue = XsBoolean.FALSE;
	}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Potential_Owners_Changed(List situationList, List terminateList)",
					"Exit: MCIID=" + getInstanceID() +" retVal=" + returnValue);
		}
		return returnValue;
	}

}
