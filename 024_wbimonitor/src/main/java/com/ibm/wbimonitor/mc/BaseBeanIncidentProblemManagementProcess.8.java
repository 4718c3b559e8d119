package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each trigger method returns FALSE at once if ret already asks to stop, evaluates its gating
 * condition, and then fires its maps in a fixed order. Between maps it checks ret again, so a
 * handler that sets the stop flag keeps the later maps from running.
 */
public abstract class BaseBeanIncidentProblemManagementProcess implements BaseIncidentProblemManagementProcess {
	private static String LOGGER_NAME = Utils
			.determineMMVersionBasedLoggerName(BaseBeanIncidentProblemManagementProcess.class);

	/**
	 * The logger is built from loggerName, while the logp calls pass LOGGER_NAME as the source
	 * class name.
	 */
	private static final Logger logger = Logger.getLogger(BaseBeanIncidentProblemManagementProcess.loggerName,
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	private static final Logger xctLogger = Utils
			.determineMMVersionBasedXctLogger(BaseBeanIncidentProblemManagementProcess.class);

	/**
	 * Fires the maps of Diagnose_Trouble_Exit_Trigger when its gating condition holds.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Diagnose_Trouble_Exit_Trigger(
			List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret)
			throws OMRuntimeException {

		// The level guard means the message string is only built when FINER is enabled.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
					"Entry: MCIID=" + getInstanceID());
		}

		// This opens an Xct span tagged with the trigger id. The finally block closes it under the
		// same guard, so every return path below keeps begin and end paired while the guard's
		// result stays the same.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation annotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("trigger"));
			addModelAnnotations(annotation);
			annotation.add(new Annotation("triggerId").add("Diagnose_Trouble_Exit_Trigger"));
			Svc.Xct.begin(annotation);
		}

		try {

			// This stays FALSE when the gating condition is false, so callers can tell that no map
			// ran.
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean returnValue = XsBoolean.FALSE;

			// check to see if further processing should be stopped.
			if (ret.isStopFurtherExecution()) {

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				// FALSE here means no map of this trigger ran on this call.
				return XsBoolean.FALSE;
			}

			// The gating condition below always yields TRUE, so the maps run whenever ret does not
			// ask to stop.
			if (evaluteGatingConditionT_Diagnose_Trouble_Exit_Trigger().toBoolean()) {

				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
							"MCIID=" + getInstanceID()
									+ "Firing trigger : [TG] IncidentProblemManagementProcess/Diagnose_Trouble_Exit_Trigger");
				}
				// check to see if further processing should be stopped.
				if (ret.isStopFurtherExecution()) {

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
								"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}

				// A map that throws does not abort the trigger by itself. The handler decides from
				// the throwable whether ret should stop, and the check after each map applies that
				// decision. The strings passed to MapExecutionInformation only describe the
				// failing map for the handler.
				try {
					/* Fire Mapping function */
					fireMapMap_26(situationList);
				} catch (Throwable t) {
					// See if we need to stop execution. This
					// method call may set the value on 'ret'.
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(), "Number Of Trouble Ticket",
							"Number_Of_Trouble_Ticket", "fireMapMap_26",
							"if (fn:not(fn:empty(Diagnose_TroubleEXIT/trouble_ticket/Id))) then 1 else 0", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
				}
				// check to see if further processing should be stopped.
				if (ret.isStopFurtherExecution()) {

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
								"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					// Maps that already ran are not undone. FALSE only says that the trigger did
					// not finish all its maps.
					return XsBoolean.FALSE;
				}

				try {
					/* Fire Mapping function */
					fireMapMap_27(situationList);
				} catch (Throwable t) {
					// See if we need to stop execution. This
					// method call may set the value on 'ret'.
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(), "Trouble Ticket Creation Date",
							"Trouble_Ticket_Creation_Date", "fireMapMap_27",
							"Diagnose_TroubleEXIT/predefinedData/creationTime ", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
				}
				// check to see if further processing should be stopped.
				if (ret.isStopFurtherExecution()) {

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
								"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}

				try {
					/* Fire Mapping function */
					fireMapMap_29(situationList);
				} catch (Throwable t) {
					// See if we need to stop execution. This
					// method call may set the value on 'ret'.
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(), "Trouble Ticket", "Trouble_Ticket",
							"fireMapMap_29", "Diagnose_TroubleEXIT/trouble_ticket/Id ", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
				}
				// check to see if further processing should be stopped.
				if (ret.isStopFurtherExecution()) {

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
								"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}

				try {
					/* Fire Mapping function */
					fireMapMap_31(situationList);
				} catch (Throwable t) {
					// See if we need to stop execution. This
					// method call may set the value on 'ret'.
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(), "Trouble Ticket Status", "Trouble_Ticket_Status",
							"fireMapMap_31", "'Pending'", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
				}
				// check to see if further processing should be stopped.
				if (ret.isStopFurtherExecution()) {

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
								"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}

				try {
					/* Fire Mapping function */
					fireMapMap_33(situationList);
				} catch (Throwable t) {
					// See if we need to stop execution. This
					// method call may set the value on 'ret'.
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(), "Trouble Ticket CFS", "Trouble_Ticket_CFS",
							"fireMapMap_33",
							"if (Diagnose_TroubleEXIT/trouble_ticket/Specification/Id eq 'Customer_Problem') then 1 else 0",
							null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
				}
				// check to see if further processing should be stopped.
				if (ret.isStopFurtherExecution()) {

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
								"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}

				try {
					/* Fire Mapping function */
					fireMapMap_35(situationList);
				} catch (Throwable t) {
					// See if we need to stop execution. This
					// method call may set the value on 'ret'.
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(), "Diagnose Trouble Exit Time",
							"Diagnose_Trouble_Exit_Time", "fireMapMap_35",
							"Diagnose_TroubleEXIT/predefinedData/creationTime ", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
				}
				// The last map has no stop check after it. TRUE is set even when that map's
				// handler asked to stop, and the caller's next check of ret picks up that flag.
				returnValue = XsBoolean.TRUE;
			}

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
			}
			// Reached with FALSE only when the gating condition failed. Early stops return from
			// inside the block above.
			return returnValue;
		} finally {
			// Runs on every exit, including the early FALSE returns and thrown exceptions, so the
			// span opened at entry is always ended under the same guard.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}

	/**
	 * This yields a constant TRUE. The try/catch and the Xct span keep the same shape as a gating
	 * condition that evaluates an expression.
	 */
	private com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean evaluteGatingConditionT_Diagnose_Trouble_Exit_Trigger()
			throws com.ibm.wbimonitor.server.base.OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation annotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("gatingCondition"));
			addModelAnnotations(annotation);
			annotation.add(new Annotation("triggerId").add("Diagnose_Trouble_Exit_Trigger"));
			Svc.Xct.begin(annotation);
		}

		try {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				// The outcome is recorded on the current span before it is returned.
				Svc.Xct.current().annotate("fireTrigger", String.valueOf(XsBoolean.TRUE));
			}
			return XsBoolean.TRUE;
		} catch (Exception e) {
			// OMRuntimeException passes through unchanged, so callers see one exception type. Any
			// other Exception is wrapped in it.
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		} finally {
			// This ends the gatingCondition span, which is nested inside the trigger span opened
			// by the caller.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}

	/**
	 * Fires the maps of Detect_Trouble_Exit_Trigger when its gating condition holds.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Detect_Trouble_Exit_Trigger(
			List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret)
			throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"triggerT_Detect_Trouble_Exit_Trigger(List situationList, List terminateList)",
					"Entry: MCIID=" + getInstanceID());
		}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation annotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("trigger"));
			addModelAnnotations(annotation);
			annotation.add(new Annotation("triggerId").add("Detect_Trouble_Exit_Trigger"));
			Svc.Xct.begin(annotation);
		}

		try {

			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean returnValue = XsBoolean.FALSE;

			// check to see if further processing should be stopped.
			if (ret.isStopFurtherExecution()) {

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"triggerT_Detect_Trouble_Exit_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}

			// Same as the Diagnose trigger: the gating condition is constant TRUE, so only the
			// stop flag in ret keeps the two maps from running.
			if (evaluteGatingConditionT_Detect_Trouble_Exit_Trigger().toBoolean()) {

				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME,
							"triggerT_Detect_Trouble_Exit_Trigger(List situationList, List terminateList)",
							"MCIID=" + getInstanceID()
									+ "Firing trigger : [TG] IncidentProblemManagementProcess/Detect_Trouble_Exit_Trigger");
				}
				// check to see if further processing should be stopped.
				if (ret.isStopFurtherExecution()) {

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"triggerT_Detect_Trouble_Exit_Trigger(List situationList, List terminateList)",
								"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}

				// Map_28 runs before Map_30. A stop set by Map_28's handler means Map_30 never
				// runs on this call.
				try {
					/* Fire Mapping function */
					fireMapMap_28(situationList);
				} catch (Throwable t) {
					// See if we need to stop execution. This
					// method call may set the value on 'ret'.
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(), "Trouble Type", "Trouble_Type", "fireMapMap_28",
							"Detect_TroubleEXIT/trouble_ticket/Specification/Id ", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
				}
				// check to see if further processing should be stopped.
				if (ret.isStopFurtherExecution()) {

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"triggerT_Detect_Trouble_Exit_Trigger(List situationList, List terminateList)",
								"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}

				try {
					/* Fire Mapping function */
					fireMapMap_30(situationList);
				} catch (Throwable t) {
					// See if we need to stop execution. This
					// method call may set the value on 'ret'.
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(), "Trouble Ticket Status", "Trouble_Ticket_Status",
							"fireMapMap_30", "'Open'", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
				}
				// As above, this is set even if Map_30's handler asked to stop.
				returnValue = XsBoolean.TRUE;
			}

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"triggerT_Detect_Trouble_Exit_Trigger(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
			}
			return returnValue;
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}

	private com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean evaluteGatingConditionT_Detect_Trouble_Exit_Trigger()
			throws com.ibm.wbimonitor.server.base.OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation annotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("gatingCondition"));
			addModelAnnotations(annotation);
			annotation.add(new Annotation("triggerId").add("Detect_Trouble_Exit_Trigger"));
			Svc.Xct.begin(annotation);
		}

		try {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("fireTrigger", String.valueOf(XsBoolean.TRUE));
			}
			// Constant TRUE, with the same wrapping and span rules as the Diagnose gating
			// condition.
			return XsBoolean.TRUE;
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}

}
