/*
 * Holds the base monitoring-context logic for a process execution step. Each public trigger method
 * first reads the stop flag on the shared MCInstanceProcessingResult, then evaluates a private
 * gating condition, and when that holds it fires a fixed sequence of maps; one trigger also builds
 * and sends an outbound event. Map failures are caught as Throwable and passed to
 * MCExceptionHandler, together with the target's names, map method and expression, and execution
 * then goes on. The stop flag is read again before every step, so a trigger returns FALSE once the
 * flag is set, even if earlier maps in that trigger already ran.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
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

/*
 * This is the abstract version of the monitoring context for the monitor model "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000".
 */

public abstract class BaseBeanProcess_Execution_Step extends BaseMonitoringContext implements BaseProcess_Execution_Step {

	/**
	 * Per-instance logger source name, computed once at construction by appending the value of
	 * beanCount to the qualified class name; every logp call below passes it as the source class.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step:" + beanCount;


	/**
	 * Shared by all instances, with messages resolved against the runtimeMessages resource bundle;
	 * LOGGER_NAME, not this logger's name, tells instances apart in the records.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step",
			"com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * TRUE when Working_Duration and Aux_Saved_Working_Duration compare unequal. For example, if
	 * both are PT5M, generalCompEq gives true, fnNot turns it into false, and fnBoolean wraps that
	 * as an XsBoolean.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Update_Aggregate_Working_Duration()
			throws OMRuntimeException {
		try {
			return
					XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnNot(
								XPathFunctionsAndOperators.generalCompEq(
								getM_Working_Duration(),
								getM_Aux_Saved_Working_Duration()
								)
								)
								);
		} catch(Exception e) {
			// OMRuntimeException is rethrown as is, so it is not wrapped twice; any other
			// exception is wrapped, so callers only ever receive OMRuntimeException.
			if(e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
	}

	/**
	 * Fires map 233, whose recorded target is Aux_Saved_Working_Duration with the expression
	 * Working_Duration. Returns TRUE when the map was attempted, even if it threw and its failure
	 * was handled; terminateList is accepted but not read.
	 */
	public XsBoolean triggerT_Aux_Save_Working_Duration(
			List<SituationReference> situationList,
			List<SituationReference> terminateList,
			MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		// The guard keeps the message string from being concatenated when FINER is disabled; every
		// log call in this class uses the same guard.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Working_Duration(List situationList, List terminateList)",
			 "Entry: MCIID=" + getInstanceID());
		}
		XsBoolean returnValue = XsBoolean.FALSE;
		// A stop flag already set on the result skips the trigger entirely and reports FALSE,
		// meaning not fired.
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Working_Duration(List situationList, List terminateList)",
				 "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		// This gating condition is constant TRUE, so only the stop flag decides whether map 233
		// runs.
		if (evaluteGatingConditionT_Aux_Save_Working_Duration().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Save_Working_Duration(List situationList, List terminateList)",
				"MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Process_Execution/Process_Execution_Step/Aux_Save_Working_Duration");
			}
			// Read again right before the map, the same check that precedes every map in the other
			// triggers.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Working_Duration(List situationList, List terminateList)",
					 "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try {
			fireMapMap_233(situationList);
			} catch(Throwable t) {
				MapExecutionInformation executionInformation =
					new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Aux Saved Working Duration",
						"Aux_Saved_Working_Duration",
						"fireMapMap_233",
						"Working_Duration",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(
						getConfig(),
						t,
						executionInformation,
						ret,
						getCurrentEvent(),
						logger,
						LOGGER_NAME);
			}
			// TRUE records that the trigger fired, whether or not the map succeeded.
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Working_Duration(List situationList, List terminateList)",
			 "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		return returnValue;
	}

	/**
	 * Always returns TRUE; the try/catch has the same shape as the other gating methods.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Save_Working_Duration()
			throws OMRuntimeException {
		try {
			return XsBoolean.TRUE;
		} catch(Exception e) {
			if(e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
	}

	/**
	 * When the gating condition holds, fires five maps in a fixed order: Aux_Empty_DateTime,
	 * Time_Ended, Total_Duration, then the xs-format strings of Time_Ended and Total_Duration.
	 */
	public XsBoolean triggerT_Aux_Never(
			List<SituationReference> situationList,
			List<SituationReference> terminateList,
			MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)",
			 "Entry: MCIID=" + getInstanceID());
		}
		XsBoolean returnValue = XsBoolean.FALSE;
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)",
				 "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		// The condition depends only on a model constant, not on instance data, so for a given
		// model this trigger behaves the same for every instance.
		if (evaluteGatingConditionT_Aux_Never().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)",
				"MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Process_Execution/Process_Execution_Step/Aux_Never");
			}
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)",
					 "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try {
			// Runs first because the expression recorded for map 198 reads Aux_Empty_DateTime
			// whenever Has_Ended is false.
			fireMapMap_247(situationList);
			} catch(Throwable t) {
				MapExecutionInformation executionInformation =
					new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Aux Empty DateTime",
						"Aux_Empty_DateTime",
						"fireMapMap_247",
						"Aux_Empty_DateTime",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(
						getConfig(),
						t,
						executionInformation,
						ret,
						getCurrentEvent(),
						logger,
						LOGGER_NAME);
			}
			// Once the stop flag is set, the remaining maps are skipped and FALSE is returned,
			// although map 247 has already run and its effect stays.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)",
					 "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try {
			// Per its recorded expression, Time_Ended becomes Aux_Empty_DateTime if the step has
			// not ended, otherwise the existing Time_Ended if present, else State_Timestamp.
			fireMapMap_198(situationList);
			} catch(Throwable t) {
				MapExecutionInformation executionInformation =
					new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Time Ended",
						"Time_Ended",
						"fireMapMap_198",
						"if ( fn:not( Has_Ended ) ) then Aux_Empty_DateTime else ( if ( fn:exists( Time_Ended ) ) then Time_Ended else State_Timestamp )",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(
						getConfig(),
						t,
						executionInformation,
						ret,
						getCurrentEvent(),
						logger,
						LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)",
					 "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try {
			// Per its recorded expression, with Time_Started 10:00 and Time_Ended 10:30 the result
			// is PT30M. Without Time_Ended it uses Aux_Last_Event_Timestamp minus Time_Started,
			// and without Time_Started it keeps the old Total_Duration. It must follow map 198 to
			// see the new Time_Ended.
			fireMapMap_199(situationList);
			} catch(Throwable t) {
				MapExecutionInformation executionInformation =
					new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Total Duration",
						"Total_Duration",
						"fireMapMap_199",
						"if ( fn:exists( Time_Started ) ) then ( if ( fn:exists( Time_Ended ) ) then Time_Ended - Time_Started else Aux_Last_Event_Timestamp - Time_Started ) else Total_Duration",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(
						getConfig(),
						t,
						executionInformation,
						ret,
						getCurrentEvent(),
						logger,
						LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)",
					 "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try {
			// Formats the Time_Ended just written by map 198, after adjusting it to the default
			// timezone.
			fireMapMap_200(situationList);
			} catch(Throwable t) {
				MapExecutionInformation executionInformation =
					new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Time Ended (xs format)",
						"Time_Ended_xs_format",
						"fireMapMap_200",
						"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Ended ) ) ) ",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(
						getConfig(),
						t,
						executionInformation,
						ret,
						getCurrentEvent(),
						logger,
						LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)",
					 "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try {
			// Last in the sequence because it stringifies the Total_Duration computed by map 199.
			fireMapMap_201(situationList);
			} catch(Throwable t) {
				MapExecutionInformation executionInformation =
					new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Total Duration (xs format)",
						"Total_Duration_xs_format",
						"fireMapMap_201",
						"xs:string( Total_Duration )",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(
						getConfig(),
						t,
						executionInformation,
						ret,
						getCurrentEvent(),
						logger,
						LOGGER_NAME);
			}
			// TRUE even if some of the five maps failed and were handled.
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)",
			 "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		return returnValue;
	}

	/**
	 * Converts the model constant constant118 under XPath boolean rules; any exception comes out
	 * as OMRuntimeException.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Never()
			throws OMRuntimeException {
		try {
			return
					XPathFunctionsAndOperators.fnBoolean(
							Constants.constant118
								);
		} catch(Exception e) {
			if(e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
	}

	/**
	 * Fires two maps on the parent context, passing this step as argument, then builds one
	 * outbound event from map 260 and sends it. Returns TRUE when it gets through to the end
	 * without the stop flag being set.
	 */
	public XsBoolean triggerT_Aux_Add_Called_Execution_Identifier(
			List<SituationReference> situationList,
			List<SituationReference> terminateList,
			MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Add_Called_Execution_Identifier(List situationList, List terminateList)",
			 "Entry: MCIID=" + getInstanceID());
		}
		XsBoolean returnValue = XsBoolean.FALSE;
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Add_Called_Execution_Identifier(List situationList, List terminateList)",
				 "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		if (evaluteGatingConditionT_Aux_Add_Called_Execution_Identifier().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Add_Called_Execution_Identifier(List situationList, List terminateList)",
				"MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Process_Execution/Process_Execution_Step/Aux_Add_Called_Execution_Identifier");
			}
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Add_Called_Execution_Identifier(List situationList, List terminateList)",
					 "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			// The parent holds the target metrics, so failures go to the child processing result
			// that ret keeps for the parent's static metadata, created on first use; the stop
			// checks still read ret itself.
			BaseProcess_Execution parent = getParentMC();
			MCInstanceProcessingResult childMCInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(
							parent.getStaticMCInstanceMetadata());
			try {
			// Per its recorded expression, the called identifier, wrapped in 12-character opening
			// and 13-character closing tags, is prepended only if the total stays under 4000
			// characters. For example, a 10-character identifier adds 35 characters: an existing
			// 3960 becomes 3995 and is kept, while an existing 3970 would reach 4005, so the old
			// value is left unchanged.
			parent.fireMapMap_287(situationList,this);
			} catch(Throwable t) {
				MapExecutionInformation executionInformation =
					new MapExecutionInformation(
						childMCInstanceProcessingResult.getMcInstanceExecutionInformation(),
						"Aux Called Execution Identifiers",
						"Aux_Called_Execution_Identifiers",
						"fireMapMap_287",
						"if ( fn:string-length( fn:concat( '<evt:called>', Process_Execution_Step/Called_Execution_Identifier, '</evt:called>', Aux_Called_Execution_Identifiers ) ) < 4000 ) then fn:concat( '<evt:called>', Process_Execution_Step/Called_Execution_Identifier, '</evt:called>', Aux_Called_Execution_Identifiers ) else Aux_Called_Execution_Identifiers",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(
						getConfig(),
						t,
						executionInformation,
						childMCInstanceProcessingResult,
						getCurrentEvent(),
						logger,
						LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Add_Called_Execution_Identifier(List situationList, List terminateList)",
					 "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			// Fetches the parent and its child result again for the second map, whose recorded
			// expression sends events built from the called identifier, Initiator_Identifier,
			// Invocation_Depth and the monitor model id.
			BaseProcess_Execution parent1 = getParentMC();
			MCInstanceProcessingResult childMCInstanceProcessingResult1 =
					ret.getOrCreateChildMCInstanceProcessingResult(
							parent1.getStaticMCInstanceMetadata());
			try {
			parent1.fireMapMap_288(situationList,this);
			} catch(Throwable t1) {
				MapExecutionInformation executionInformation =
					new MapExecutionInformation(
						childMCInstanceProcessingResult1.getMcInstanceExecutionInformation(),
						"Aux Called Executions",
						"Aux_Called_Executions",
						"fireMapMap_288",
						"wbm:send-events( fn:concat( '<evt:called xmlns:evt=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor\">', Process_Execution_Step/Called_Execution_Identifier, '</evt:called>' ), '/evt:called', 'fn:concat( \"<evt:called\", $var1, \">\", $currentItem/text(), \"</evt:called><evt:main\", $var1, \">\", $var2, \"</evt:main><evt:depth\", $var1, \">\", $var3, \"</evt:depth><evt:monitorModelId\", $var1, \">\", $var4, \"</evt:monitorModelId>\" )', \" xmlns:evt='http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor'\", Initiator_Identifier, xs:string( Invocation_Depth ), fct:monitor-model-id() )",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(
						getConfig(),
						t1,
						executionInformation,
						childMCInstanceProcessingResult1,
						getCurrentEvent(),
						logger,
						LOGGER_NAME);
			}
			try {
				// Collects the outbound event built below; if building it fails, the list stays
				// empty and sendPendingEvents is still called with it.
				ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Add_Called_Execution_Identifier(List situationList, List terminateList)",
						 "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}
				// Outbound-event failures are reported against this instance's own result, not a
				// child result.
				MCInstanceProcessingResult outboundEventProcessingResult = ret;
				try {
					BaseProcess_Execution_Step mapContext = this;
					// Map 260 returns the event content as an XML fragment rather than setting a
					// metric.
					XmlDocumentFragment outboundEvent = fireMapMap_260();
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Add_Called_Execution_Identifier",
								"about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
					}
					// The fragment is parsed as a canonical CBE document and only the first event
					// is kept; an empty array throws inside this try and is handled as an
					// outbound-event failure.
					events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
				} catch(Throwable t2) {
					OutboundEventExecutionInformation executionInformation =
						new OutboundEventExecutionInformation(
							outboundEventProcessingResult.getMcInstanceExecutionInformation(),
							"Aux Broadcast Information",
							"Aux_Broadcast_Information",
							"fireMapMap_260");
					MCExceptionHandler.handleOutboundEventExecutionThrowable(
							getConfig(),
							t2,
							executionInformation,
							outboundEventProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
				// Checked after the event is built, so a stop flag set during construction
				// prevents sending.
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Add_Called_Execution_Identifier(List situationList, List terminateList)",
						 "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}
				// Sends whatever events were collected, either the single built event or none.
				sendPendingEvents(events);
			} catch(Exception e) {
				// Throwables from map 260 and CBE parsing were already handled inside; this covers
				// exceptions from sending, rethrown as OMRuntimeException.
				if(e instanceof OMRuntimeException) throw (OMRuntimeException)e;
				else throw new OMRuntimeException(e);
			}
			// Reached only when no stop check returned early, so TRUE means both parent maps and
			// the event step were attempted.
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Add_Called_Execution_Identifier(List situationList, List terminateList)",
			 "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		return returnValue;
	}

}
