/*
 * Two trigger methods each check whether the shared MCInstanceProcessingResult asks to stop,
 * evaluate a gating condition, then run three map methods in a fixed order. They return XsBoolean
 * TRUE when the maps were reached, and FALSE when they stopped early or the gate was false. The
 * clear trigger runs fireMapMap_2527, 2529 and 2531, and the save trigger runs 2526, 2528 and
 * 2530. Each map call is wrapped so that any Throwable goes to MCExceptionHandler with a
 * MapExecutionInformation describing it. The stop flag on ret is checked before every map, so a
 * stop requested while handling an earlier failure skips the remaining maps.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

// Trigger methods that clear and save the working, waiting and total durations,
// plus their gating checks and logging.
public abstract class BaseBeanTask_Execution_Inline extends BaseMonitoringContext 
	implements BaseTask_Execution_Inline {
					

	/**
	 * Log source name for each instance. It appends the inherited beanCount to the class name and
	 * is passed as the sourceClass to every logp call and to the exception handler.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc" + ".BaseBeanTask_Execution_Inline:" + beanCount;

	/**
	 * One logger shared by all instances. The second argument names the resource bundle the logger
	 * uses for its localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * situationList is handed to each map, and terminateList is accepted but not read here. ret is
	 * both input and output: its stop flag is read before each step, and it is passed to the
	 * exception handler when a map fails.
	 */
	public XsBoolean triggerT_Aux_Clear_Saved_Durations(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// The isLoggable guard keeps the entry message from being built when FINER is off.
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)", "Entry: " + "MCIID=" + this.getInstanceID());}
		XsBoolean returnValue = XsBoolean.FALSE;

		// Returning FALSE here, before the gate is evaluated, means a trigger called after an
		// earlier step asked to stop does nothing at all.
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)", "Exit: " + "MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");}
			return XsBoolean.FALSE;
		}

			if (this.evaluteGatingConditionT_Aux_Clear_Saved_Durations().toBoolean()) {
				if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)", "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Task_Definition_Inline/Task_Execution_Inline/Aux_Clear_Saved_Durations");}
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)", "Exit: " + "MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");}
					return XsBoolean.FALSE;
				}
				// Catching Throwable keeps a failing map from escaping the trigger. Whether the
				// next map still runs depends only on the stop flag on ret, which is checked just
				// below.
				try { this.fireMapMap_2527( situationList); }
				catch (Throwable t) {
					// The labels handed to the handler name the metric, its id, the map method and
					// the source string, so a failure report shows which of the three maps failed.
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Saved Working Duration", "Aux_Saved_Working_Duration", "fireMapMap_2527", "Aux_Empty_Duration", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					}
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)", "Exit: " + "MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");}
					return XsBoolean.FALSE;
				}
				try { this.fireMapMap_2529( situationList); }
				catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Saved Waiting Duration", "Aux_Saved_Waiting_Duration", "fireMapMap_2529", "Aux_Empty_Duration", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					}
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)", "Exit: " + "MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");}
					return XsBoolean.FALSE;
				}
				// No stop check follows this last map. A stop requested while handling its failure
				// still leaves the trigger returning TRUE, so callers must read the flag from ret.
				try { this.fireMapMap_2531( situationList); }
				catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Saved Total Duration", "Aux_Saved_Total_Duration", "fireMapMap_2531", "Aux_Empty_Duration", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					}
			// TRUE means the gate passed and all three maps were reached, not that each of them
			// succeeded.
			returnValue = XsBoolean.TRUE;
			} else {
				returnValue = XsBoolean.FALSE;
			}
			// The exit log records the returned value, which tells a gated-out call (FALSE) apart
			// from a completed one (TRUE).
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)", "Exit: " + "MCIID=" + this.getInstanceID() + " retVal=" + returnValue);}
			return returnValue;
		}

	/**
	 * This gate always yields TRUE, so the else branch in the trigger is not taken. The catch
	 * turns any other Exception into an OMRuntimeException, so that is the only checked exception
	 * type a caller sees.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Clear_Saved_Durations() throws OMRuntimeException {
		try {
		return XsBoolean.TRUE;
		} catch (Exception e) {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException)e;
            throw new OMRuntimeException(e);
        }
	}
	/**
	 * Same sequence as the clear trigger, but the labels below give these maps the sources
	 * Working_Duration, Waiting_Duration and Total_Duration instead of Aux_Empty_Duration.
	 */
	public XsBoolean triggerT_Aux_Save_Durations(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Durations(List situationList, List terminateList)", "Entry: " + "MCIID=" + this.getInstanceID());}
		XsBoolean returnValue = XsBoolean.FALSE;

		// Same early exit as in the clear trigger: an already requested stop skips both the gate
		// and all maps.
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Durations(List situationList, List terminateList)", "Exit: " + "MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");}
			return XsBoolean.FALSE;
		}

			if (this.evaluteGatingConditionT_Aux_Save_Durations().toBoolean()) {
				if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Save_Durations(List situationList, List terminateList)", "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Task_Definition_Inline/Task_Execution_Inline/Aux_Save_Durations");}
				// Rechecks the flag after the gate is evaluated, matching the check made before
				// each following map.
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Durations(List situationList, List terminateList)", "Exit: " + "MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");}
					return XsBoolean.FALSE;
				}
				try { this.fireMapMap_2526( situationList); }
				catch (Throwable t) {
					// The source label Working_Duration tells this map apart from fireMapMap_2527,
					// which reports the same target Aux_Saved_Working_Duration.
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Saved Working Duration", "Aux_Saved_Working_Duration", "fireMapMap_2526", "Working_Duration", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					}
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Durations(List situationList, List terminateList)", "Exit: " + "MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");}
					return XsBoolean.FALSE;
				}
				try { this.fireMapMap_2528( situationList); }
				catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Saved Waiting Duration", "Aux_Saved_Waiting_Duration", "fireMapMap_2528", "Waiting_Duration", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					}
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Durations(List situationList, List terminateList)", "Exit: " + "MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");}
					return XsBoolean.FALSE;
				}
				// As in the clear trigger, this final map is not followed by a stop check, so its
				// outcome does not change the TRUE result.
				try { this.fireMapMap_2530( situationList); }
				catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Saved Total Duration", "Aux_Saved_Total_Duration", "fireMapMap_2530", "Total_Duration", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					}
			returnValue = XsBoolean.TRUE;
			} else {
				returnValue = XsBoolean.FALSE;
			}
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Durations(List situationList, List terminateList)", "Exit: " + "MCIID=" + this.getInstanceID() + " retVal=" + returnValue);}
			return returnValue;
		}

	/**
	 * Same constant TRUE gate and exception wrapping as the gate for the clear trigger.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Save_Durations() throws OMRuntimeException {
		try {
		return XsBoolean.TRUE;
		} catch (Exception e) {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException)e;
            throw new OMRuntimeException(e);
        }
	}
}
