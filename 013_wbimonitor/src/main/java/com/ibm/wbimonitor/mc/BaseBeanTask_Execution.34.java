/*
 * Evaluates the model's triggers for one task execution monitoring context instance. Each public
 * trigger first checks the stop flag on the shared MCInstanceProcessingResult `ret`. It then
 * evaluates a private gating condition built from XPathFunctionsAndOperators over the instance's
 * metric getters. When that condition holds, the trigger runs the generated maps and turns the
 * resulting outbound event into a Common Base Event, which it hands to sendPendingEvents. Failures
 * in a map or outbound event go to MCExceptionHandler along with `ret`, and the stop flag is
 * rechecked after each step. A trigger returns TRUE only when its condition held and no stop check
 * ended it early.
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

/**
 * Generated base class performing the model logic processing of task
 * execution monitoring context instances.
 */
public abstract class BaseBeanTask_Execution extends BaseMonitoringContext
		implements BaseTask_Execution {
	/**
	 * Per-instance source-class name passed to every logp call. Appending beanCount lets entries
	 * from different bean instances be told apart while they share the one static logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:"
			+ beanCount;

	/**
	 * Single logger shared by all instances, bound to the runtime message resource bundle. Every
	 * call is guarded by isLoggable, so message strings are only built when FINER or FINEST
	 * tracing is on.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Gating condition that is true when the current event's ECSCurrentID text is not found in
	 * getM_Aux_Known_Subtask_Identifiers(). fnContains is a substring test, not a list lookup. For
	 * example, known identifiers "T10,T11" and an incoming ID "T1" count as contained, so the
	 * result is FALSE.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_New_Subtask_Detected()
			throws OMRuntimeException {
		// The event value is read with the scalar path and the model identifier string, then cast
		// to String. A value of another type fails the cast and is wrapped below.
		try {
			return XPathFunctionsAndOperators
					.fnBoolean(XPathFunctionsAndOperators
							.fnNot(XPathFunctionsAndOperators
									.fnContains(
											getM_Aux_Known_Subtask_Identifiers(),
											XPathFunctionsAndOperators
													.xsString_PreservingNull((java.lang.String) this.currentEvent
															.getScalarValueOf(
																	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
																	"Global_Process_Monitor 2010-04-28T00:00:00Z",
																	String.class)))));
		} catch (Exception e) {
			// Keeps the checked exception type the callers declare. An OMRuntimeException passes
			// through unchanged, and any other exception, such as a ClassCastException from the
			// event read, is wrapped.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Trigger invoked to perform processing named [TG]
	 * Task_Definition/Task_Execution/Aux_Nesting_Depth_Changed
	 */
	public XsBoolean triggerT_Aux_Nesting_Depth_Changed(
			List<SituationReference> situationList,
			List<SituationReference> terminateList,
			MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Entry trace with the instance ID, emitted only at FINER.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"triggerT_Aux_Nesting_Depth_Changed(List situationList, List terminateList)",
							"Entry: MCIID=" + getInstanceID());
		}
		// Default result. Only the fired path below replaces it with TRUE.
		XsBoolean returnValue = XsBoolean.FALSE;
		// If an earlier trigger or handler has already asked to stop processing for this instance,
		// nothing is evaluated or sent.
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								LOGGER_NAME,
								"triggerT_Aux_Nesting_Depth_Changed(List situationList, List terminateList)",
								"Exit: MCIID="
										+ getInstanceID()
										+ "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		// Fires only when Nesting_Depth differs from Aux_Saved_Nesting_Depth. For example, with
		// depth 3 and saved 2 the body runs, but with both at 2 the trigger returns FALSE.
		if (evaluteGatingConditionT_Aux_Nesting_Depth_Changed().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger
						.logp(
								WsLevel.FINEST,
								LOGGER_NAME,
								"triggerT_Aux_Nesting_Depth_Changed(List situationList, List terminateList)",
								"MCIID="
										+ getInstanceID()
										+ "Firing trigger : [TG] Task_Definition/Task_Execution/Aux_Nesting_Depth_Changed");
			}
			// Rechecked before the first map runs, the same as before each later step.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger
							.logp(
									WsLevel.FINER,
									LOGGER_NAME,
									"triggerT_Aux_Nesting_Depth_Changed(List situationList, List terminateList)",
									"Exit: MCIID="
											+ getInstanceID()
											+ "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			// A map failure is caught as Throwable and handed to MCExceptionHandler instead of
			// propagating. Processing therefore continues to the outbound event step unless `ret`
			// now says to stop.
			try {
				// The map gets the caller's situationList, so any situation references it produces
				// are collected for the caller.
				fireMapMap_1943(situationList);
			} catch (Throwable t) {
				// Describes the failed map to the handler: the display and internal names, the
				// generated method name, the related metric, and a null final argument.
				MapExecutionInformation mapInstanceInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Aux Saved Nesting Depth", "Aux_Saved_Nesting_Depth",
						"fireMapMap_1943", "Nesting_Depth", null);
				// The handler receives `ret`, the configuration and the current event. The stop
				// check after the outbound event step is what decides whether this trigger goes on
				// to send.
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						mapInstanceInformation, ret, getCurrentEvent(), logger,
						LOGGER_NAME);
			}
			// The outer catch converts any non-OMRuntimeException from building or sending events
			// into OMRuntimeException. Throwables inside the inner try have already been routed to
			// the handler.
			try {
				// Collects the outbound events built in this firing. They are sent together only
				// after the final stop check, so a stop request means nothing from this firing is
				// sent.
				ArrayList<CommonBaseEvent> pendingCBEs = new ArrayList<CommonBaseEvent>();
				// Covers the case where the map handler above asked to stop.
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger
								.logp(
										WsLevel.FINER,
										LOGGER_NAME,
										"triggerT_Aux_Nesting_Depth_Changed(List situationList, List terminateList)",
										"Exit: MCIID="
												+ getInstanceID()
												+ "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}
				// Alias of `ret`. The error information below is built from it, while the stop
				// checks read `ret` directly. Both names refer to the same object.
				MCInstanceProcessingResult mcInstanceProcessingResult = ret;
				try {
					BaseTask_Execution mapContext = this;
					XmlDocumentFragment outboundEvent = null;
					// Builds the outbound event XML. If it returns null, the getContentAsString
					// call below throws a NullPointerException, which the Throwable catch routes
					// to the handler.
					outboundEvent = fireMapMap_1984();
					if (logger.isLoggable(WsLevel.FINER)) {
						logger
								.logp(
										WsLevel.FINER,
										LOGGER_NAME,
										"triggerT_Aux_Nesting_Depth_Changed",
										"about to construct CBE with outbound event content\n"
												+ outboundEvent
														.getContentAsString());
					}
					// Parses the canonical XML into Common Base Events and keeps only the first
					// element. An empty result array raises ArrayIndexOutOfBoundsException, which
					// is also handled by the catch below.
					pendingCBEs
							.add(EventFormatter
									.eventsFromCanonicalXMLDoc(outboundEvent
											.getContentAsString())[0]);
				} catch (Throwable t) {
					// Identifies the failing outbound event by display name, internal name and the
					// generated method that built it.
					OutboundEventExecutionInformation outboundEventInstanceInformation = new OutboundEventExecutionInformation(
							mcInstanceProcessingResult
									.getMcInstanceExecutionInformation(),
							"Aux Report To Subtasks", "Aux_Report_To_Subtasks",
							"fireMapMap_1984");
					// The handler decides how the failure affects this instance through `ret`. The
					// check that follows reads the outcome.
					MCExceptionHandler.handleOutboundEventExecutionThrowable(
							getConfig(), t, outboundEventInstanceInformation,
							mcInstanceProcessingResult, getCurrentEvent(),
							logger, LOGGER_NAME);
				}
				// Last chance to abandon the firing before anything leaves the instance. Returning
				// here drops the pending event.
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger
								.logp(
										WsLevel.FINER,
										LOGGER_NAME,
										"triggerT_Aux_Nesting_Depth_Changed(List situationList, List terminateList)",
										"Exit: MCIID="
												+ getInstanceID()
												+ "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}
				// Sends every collected event. With the single outbound event above, this list
				// holds at most one entry.
				sendPendingEvents(pendingCBEs);
			} catch (Exception e) {
				// Same rethrow-or-wrap rule as the gating conditions, applied to failures outside
				// the inner handler, including failures from sendPendingEvents.
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException) e;
				} else {
					throw new OMRuntimeException(e);
				}
			}
			// TRUE is reached even if the map or outbound event failed, as long as the handler
			// left the stop flag unset.
			returnValue = XsBoolean.TRUE;
		} else {
			// Gating condition was false, so nothing ran.
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"triggerT_Aux_Nesting_Depth_Changed(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + " retVal="
									+ returnValue);
		}
		// Exit is traced with the result. The early FALSE returns above log their own exit lines
		// instead.
		return returnValue;
	}

	/**
	 * Compares the two depth metrics with the XPath general not-equal comparison.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Nesting_Depth_Changed()
			throws OMRuntimeException {
		try {
			// The boolean result of the comparison is passed through fnBoolean to give the
			// XsBoolean the trigger expects.
			return XPathFunctionsAndOperators
					.fnBoolean(XPathFunctionsAndOperators.generalCompNotEq(
							getM_Nesting_Depth(),
							getM_Aux_Saved_Nesting_Depth()));
		} catch (Exception e) {
			// Rethrows OMRuntimeException as is and wraps anything else.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Trigger invoked to perform processing named [TG]
	 * Task_Definition/Task_Execution/Aux_Related_Process_Information_Changed
	 */
	public XsBoolean triggerT_Aux_Related_Process_Information_Changed(
			List<SituationReference> situationList,
			List<SituationReference> terminateList,
			MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Same flow as the nesting depth trigger, but it has no map step. Only the outbound event
		// from fireMapMap_1985 is built and sent.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"triggerT_Aux_Related_Process_Information_Changed(List situationList, List terminateList)",
							"Entry: MCIID=" + getInstanceID());
		}
		// Stays FALSE unless the gated body finishes without a stop request.
		XsBoolean returnValue = XsBoolean.FALSE;
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								LOGGER_NAME,
								"triggerT_Aux_Related_Process_Information_Changed(List situationList, List terminateList)",
								"Exit: MCIID="
										+ getInstanceID()
										+ "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		// Requires all four related process and step identifiers to be present and non-trivial
		// (see the condition below).
		if (evaluteGatingConditionT_Aux_Related_Process_Information_Changed()
				.toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger
						.logp(
								WsLevel.FINEST,
								LOGGER_NAME,
								"triggerT_Aux_Related_Process_Information_Changed(List situationList, List terminateList)",
								"MCIID="
										+ getInstanceID()
										+ "Firing trigger : [TG] Task_Definition/Task_Execution/Aux_Related_Process_Information_Changed");
			}
			// Event building and sending happen under the outer rethrow-or-wrap catch.
			try {
				ArrayList<CommonBaseEvent> pendingCBEs = new ArrayList<CommonBaseEvent>();
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger
								.logp(
										WsLevel.FINER,
										LOGGER_NAME,
										"triggerT_Aux_Related_Process_Information_Changed(List situationList, List terminateList)",
										"Exit: MCIID="
												+ getInstanceID()
												+ "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}
				MCInstanceProcessingResult mcInstanceProcessingResult = ret;
				try {
					BaseTask_Execution mapContext = this;
					XmlDocumentFragment outboundEvent = null;
					// Builds the outbound event. A null result or unparsable content ends up in
					// the Throwable handler below.
					outboundEvent = fireMapMap_1985();
					if (logger.isLoggable(WsLevel.FINER)) {
						logger
								.logp(
										WsLevel.FINER,
										LOGGER_NAME,
										"triggerT_Aux_Related_Process_Information_Changed",
										"about to construct CBE with outbound event content\n"
												+ outboundEvent
														.getContentAsString());
					}
					// Only the first parsed Common Base Event is queued.
					pendingCBEs
							.add(EventFormatter
									.eventsFromCanonicalXMLDoc(outboundEvent
											.getContentAsString())[0]);
				} catch (Throwable t) {
					// The failure is reported under the outbound event names given here, with
					// fireMapMap_1985 as the method.
					OutboundEventExecutionInformation outboundEventInstanceInformation = new OutboundEventExecutionInformation(
							mcInstanceProcessingResult
									.getMcInstanceExecutionInformation(),
							"Aux Report To Subtasks", "Aux_Report_To_Subtasks",
							"fireMapMap_1985");
					// Routes the failure through the shared handler along with `ret`.
					MCExceptionHandler.handleOutboundEventExecutionThrowable(
							getConfig(), t, outboundEventInstanceInformation,
							mcInstanceProcessingResult, getCurrentEvent(),
							logger, LOGGER_NAME);
				}
				// If the handler or anything earlier set the stop flag, the queued event is
				// discarded.
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger
								.logp(
										WsLevel.FINER,
										LOGGER_NAME,
										"triggerT_Aux_Related_Process_Information_Changed(List situationList, List terminateList)",
										"Exit: MCIID="
												+ getInstanceID()
												+ "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}
				// The pending list is sent only after this last stop check passes.
				sendPendingEvents(pendingCBEs);
			} catch (Exception e) {
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException) e;
				} else {
					throw new OMRuntimeException(e);
				}
			}
			// Marks the trigger as fired for the caller.
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"triggerT_Aux_Related_Process_Information_Changed(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + " retVal="
									+ returnValue);
		}
		return returnValue;
	}

	/**
	 * Conjunction of eight tests, two per identifier: related process definition, process
	 * execution, step definition and step execution. Each identifier must exist, and its
	 * normalize-space length must be greater than Constants.constant2.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Related_Process_Information_Changed()
			throws OMRuntimeException {
		try {
			// Each fnBoolean(new XsBoolean(...)) level adds one test with Java &&, so evaluation
			// runs left to right and stops at the first false test. For example, "  ab  "
			// normalizes to "ab", length 2, and that length is what gets compared with
			// Constants.constant2.
			return XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
									XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
											XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
													XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
															XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
																	XPathFunctionsAndOperators
																			.fnBoolean(XPathFunctionsAndOperators
																					.fnExists(getM_Related_Process_Definition_Identifier()))
																			.toBoolean()
																			&& XPathFunctionsAndOperators
																					.fnBoolean(XPathFunctionsAndOperators
																							.generalCompGt(
																									XPathFunctionsAndOperators
																											.fnStringLength(XPathFunctionsAndOperators
																													.fnNormalizeSpace(getM_Related_Process_Definition_Identifier())),
																									Constants.constant2))
																					.toBoolean()))
															.toBoolean()
															&& XPathFunctionsAndOperators
																	.fnBoolean(XPathFunctionsAndOperators
																			.fnExists(getM_Related_Process_Execution_Identifier()))
																	.toBoolean()))
													.toBoolean()
													&& XPathFunctionsAndOperators
															.fnBoolean(XPathFunctionsAndOperators
																	.generalCompGt(
																			XPathFunctionsAndOperators
																					.fnStringLength(XPathFunctionsAndOperators
																							.fnNormalizeSpace(getM_Related_Process_Execution_Identifier())),
																			Constants.constant2))
															.toBoolean()))
											.toBoolean()
											&& XPathFunctionsAndOperators
													.fnBoolean(XPathFunctionsAndOperators
															.fnExists(getM_Related_Step_Definition_Identifier()))
													.toBoolean()))
									.toBoolean()
									&& XPathFunctionsAndOperators
											.fnBoolean(XPathFunctionsAndOperators
													.generalCompGt(
															XPathFunctionsAndOperators
																	.fnStringLength(XPathFunctionsAndOperators
																			.fnNormalizeSpace(getM_Related_Step_Definition_Identifier())),
															Constants.constant2))
											.toBoolean()))
							.toBoolean()
							&& XPathFunctionsAndOperators
									.fnBoolean(XPathFunctionsAndOperators
											.fnExists(getM_Related_Step_Execution_Identifier()))
									.toBoolean()))
					.toBoolean()
					&& XPathFunctionsAndOperators
							.fnBoolean(XPathFunctionsAndOperators
									.generalCompGt(
											XPathFunctionsAndOperators
													.fnStringLength(XPathFunctionsAndOperators
															.fnNormalizeSpace(getM_Related_Step_Execution_Identifier())),
											Constants.constant2))
							.toBoolean()));
		} catch (Exception e) {
			// Any non-OMRuntimeException from the getters or functions is wrapped.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Trigger invoked to perform processing named [TG]
	 * Task_Definition/Task_Execution/Aux_Re-Broadcast_Information
	 */
	public XsBoolean triggerT_Aux_ReBroadcast_Information(
			List<SituationReference> situationList,
			List<SituationReference> terminateList,
			MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Same flow as the related-process trigger, but it sends the event built by
		// fireMapMap_1986.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"triggerT_Aux_ReBroadcast_Information(List situationList, List terminateList)",
							"Entry: MCIID=" + getInstanceID());
		}
		XsBoolean returnValue = XsBoolean.FALSE;
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								LOGGER_NAME,
								"triggerT_Aux_ReBroadcast_Information(List situationList, List terminateList)",
								"Exit: MCIID="
										+ getInstanceID()
										+ "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		// This gating condition is the same eight-part test as the related-process trigger. Both
		// triggers fire on the same metric state.
		if (evaluteGatingConditionT_Aux_ReBroadcast_Information().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger
						.logp(
								WsLevel.FINEST,
								LOGGER_NAME,
								"triggerT_Aux_ReBroadcast_Information(List situationList, List terminateList)",
								"MCIID="
										+ getInstanceID()
										+ "Firing trigger : [TG] Task_Definition/Task_Execution/Aux_Re-Broadcast_Information");
			}
			try {
				ArrayList<CommonBaseEvent> pendingCBEs = new ArrayList<CommonBaseEvent>();
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger
								.logp(
										WsLevel.FINER,
										LOGGER_NAME,
										"triggerT_Aux_ReBroadcast_Information(List situationList, List terminateList)",
										"Exit: MCIID="
												+ getInstanceID()
												+ "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}
				MCInstanceProcessingResult mcInstanceProcessingResult = ret;
				try {
					BaseTask_Execution mapContext = this;
					XmlDocumentFragment outboundEvent = null;
					// Builds the broadcast outbound event XML.
					outboundEvent = fireMapMap_1986();
					if (logger.isLoggable(WsLevel.FINER)) {
						logger
								.logp(
										WsLevel.FINER,
										LOGGER_NAME,
										"triggerT_Aux_ReBroadcast_Information",
										"about to construct CBE with outbound event content\n"
												+ outboundEvent
														.getContentAsString());
					}
					// Only the first parsed Common Base Event is queued. An empty parse result
					// fails into the handler.
					pendingCBEs
							.add(EventFormatter
									.eventsFromCanonicalXMLDoc(outboundEvent
											.getContentAsString())[0]);
				} catch (Throwable t) {
					// Reported under the broadcast outbound event names with fireMapMap_1986.
					OutboundEventExecutionInformation outboundEventInstanceInformation = new OutboundEventExecutionInformation(
							mcInstanceProcessingResult
									.getMcInstanceExecutionInformation(),
							"Aux Broadcast Information",
							"Aux_Broadcast_Information", "fireMapMap_1986");
					MCExceptionHandler.handleOutboundEventExecutionThrowable(
							getConfig(), t, outboundEventInstanceInformation,
							mcInstanceProcessingResult, getCurrentEvent(),
							logger, LOGGER_NAME);
				}
				// A stop request from the handler drops the queued event.
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger
								.logp(
										WsLevel.FINER,
										LOGGER_NAME,
										"triggerT_Aux_ReBroadcast_Information(List situationList, List terminateList)",
										"Exit: MCIID="
												+ getInstanceID()
												+ "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}
				// Sends the queued broadcast event.
				sendPendingEvents(pendingCBEs);
			} catch (Exception e) {
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException) e;
				} else {
					throw new OMRuntimeException(e);
				}
			}
			// Fired result, returned once the exit trace below is written.
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"triggerT_Aux_ReBroadcast_Information(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + " retVal="
									+ returnValue);
		}
		return returnValue;
	}

	/**
	 * Repeats the related-process condition: each of the four related identifiers must exist, and
	 * its normalize-space length must exceed Constants.constant2.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_ReBroadcast_Information()
			throws OMRuntimeException {
		try {
			// Same nesting as the related-process condition. The innermost test is on the process
			// definition identifier and the outermost is the step execution length check. The
			// first false test skips the remaining checks.
			return XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
									XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
											XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
													XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
															XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
																	XPathFunctionsAndOperators
																			.fnBoolean(XPathFunctionsAndOperators
																					.fnExists(getM_Related_Process_Definition_Identifier()))
																			.toBoolean()
																			&& XPathFunctionsAndOperators
																					.fnBoolean(XPathFunctionsAndOperators
																							.generalCompGt(
																									XPathFunctionsAndOperators
																											.fnStringLength(XPathFunctionsAndOperators
																													.fnNormalizeSpace(getM_Related_Process_Definition_Identifier())),
																									Constants.constant2))
																					.toBoolean()))
															.toBoolean()
															&& XPathFunctionsAndOperators
																	.fnBoolean(XPathFunctionsAndOperators
																			.fnExists(getM_Related_Process_Execution_Identifier()))
																	.toBoolean()))
													.toBoolean()
													&& XPathFunctionsAndOperators
															.fnBoolean(XPathFunctionsAndOperators
																	.generalCompGt(
																			XPathFunctionsAndOperators
																					.fnStringLength(XPathFunctionsAndOperators
																							.fnNormalizeSpace(getM_Related_Process_Execution_Identifier())),
																			Constants.constant2))
															.toBoolean()))
											.toBoolean()
											&& XPathFunctionsAndOperators
													.fnBoolean(XPathFunctionsAndOperators
															.fnExists(getM_Related_Step_Definition_Identifier()))
													.toBoolean()))
									.toBoolean()
									&& XPathFunctionsAndOperators
											.fnBoolean(XPathFunctionsAndOperators
													.generalCompGt(
															XPathFunctionsAndOperators
																	.fnStringLength(XPathFunctionsAndOperators
																			.fnNormalizeSpace(getM_Related_Step_Definition_Identifier())),
															Constants.constant2))
											.toBoolean()))
							.toBoolean()
							&& XPathFunctionsAndOperators
									.fnBoolean(XPathFunctionsAndOperators
											.fnExists(getM_Related_Step_Execution_Identifier()))
									.toBoolean()))
					.toBoolean()
					&& XPathFunctionsAndOperators
							.fnBoolean(XPathFunctionsAndOperators
									.generalCompGt(
											XPathFunctionsAndOperators
													.fnStringLength(XPathFunctionsAndOperators
															.fnNormalizeSpace(getM_Related_Step_Execution_Identifier())),
											Constants.constant2))
							.toBoolean()));
		} catch (Exception e) {
			// Rethrows OMRuntimeException unchanged and wraps other exceptions.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
	}

}
