/*
 * Processes inbound alert events for one monitoring context instance. onIE_Alert_Event stores the
 * event and runs a map that copies the event's global instance id into Process_ID. It then queues
 * the alert trigger and asks the base class to run the queued situations and then the queued
 * terminations. The trigger is dispatched by numeric id through triggerSituation; its gate always
 * passes, and it runs two more maps that fill Datetime_of_Alert and Alert_Type from the event. The
 * shared MCInstanceProcessingResult carries a stop flag checked before each step, and map or
 * trigger failures go to MCExceptionHandler instead of propagating. terminate stamps a termination
 * time, flags the instance for deletion and marks the result as terminated.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanAlert_Analysis 
extends BaseMonitoringContext 
implements BaseAlert_Analysis {
		

	/**
	 * Shared by every instance: each construction takes the current value and then increments it,
	 * so beans are numbered 1, 2, 3 in creation order.
	 */
	public static int counter = 1;
	private int beanCount = counter++;
	/**
	 * Per-instance source name passed to logp, ending in beanCount so log lines from different
	 * beans can be told apart; the static logger below is shared and uses the runtime message
	 * bundle.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseBeanAlert_Analysis:" + beanCount;
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseBeanAlert_Analysis", "com.ibm.wbimonitor.server.common.runtimeMessages");
		
	private final Config CONFIG;

	/**
	 * Situation id used both when queuing the trigger in onIE_Alert_Event and when matching it in
	 * triggerSituation's switch; the two must stay equal.
	 */
	static final int T_ALERT_TRIGGER = 0;
	
	public BaseBeanAlert_Analysis(Config config) {				
		CONFIG = config;
	}
	
	/**
	 * Entry point for an alert event; map failures are reported through ret rather than thrown, so
	 * the trigger is still queued after a failed map.
	 */
	public void onIE_Alert_Event(EventWrapper event,
			MCInstanceProcessingResult ret) 
			throws OMRuntimeException {
				
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Alert_Event", "Entry: MCIID=" + getInstanceID());
		}		
				
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// Instances to terminate once the triggered situations have run.
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

				
		// Must come before any map runs, because every map reads its input through
		// getCurrentEvent().
		setCurrentEvent(event);

				
		try {
			fireMapMap_122(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation =
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Process ID",
						"Process_ID",
						"fireMapMap_122",
						"Alert_Event/My_Event/@globalInstanceId", 
						null);
			
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(), t, executionInformation, ret,
								getCurrentEvent(), logger, LOGGER_NAME);
					
		}
		
		// Only queues the trigger under id T_ALERT_TRIGGER; its maps run later, when the queued
		// situations are executed.
		addTriggeredElement(situationList, this, T_ALERT_TRIGGER, ret);
		
		// Once all of the maps have been executed, run the collected situations and terminate the collected instances.
		triggerSitutations(situationList, terminateList);
		// Runs after the situations so the trigger's maps update the instance before any queued
		// termination happens.
		terminateInstances(terminateList);		

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Alert_Event", "Exit: MCIID=" + getInstanceID());
		}
	}
	
	/**
	 * Reads one scalar string from the event at the given path, converts it to XsString and stores
	 * it as Process_ID; situationList is not read here.
	 */
	public void fireMapMap_122(
			List<SituationReference> situationList) 
			throws OMRuntimeException {
			
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_122(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}		
			
		try {
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)(getCurrentEvent().getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:CommonBaseEvent/@globalInstanceId", 
										"ProcessClaim 2009-10-31T00:04:34Z", 
										String.class))
					);

			if(logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_122(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}		

			setM_Process_ID(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_122(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
	
	
	/**
	 * Same pattern as the Process_ID map, but the creationTime text is converted to XsDateTime; an
	 * exception from the lookup or the conversion is wrapped in OMRuntimeException.
	 */
	public void fireMapMap_124(
			List<SituationReference> situationList) 
			throws OMRuntimeException {
			
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_124(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}		
			
		try {
			XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull(
							(String)(getCurrentEvent().getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:CommonBaseEvent/@creationTime", 
										"ProcessClaim 2009-10-31T00:04:34Z", 
										String.class))
					);

			if(logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_124(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}		

			setM_Datetime_Of_Alert(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_124(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
	
	
	/**
	 * Takes the text of the extended data element named BusinessSituationName from the first
	 * CommonBaseEvent and stores it as Alert_Type.
	 */
	public void fireMapMap_125(
			List<SituationReference> situationList) 
			throws OMRuntimeException {
			
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_125(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}		
			
		try {
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)(getCurrentEvent().getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='BusinessSituationName']/cbe:values/text()", 
										"ProcessClaim 2009-10-31T00:04:34Z", 
										String.class))
					);

			if(logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_125(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}		

			setM_Alert_Type(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_125(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
	
	
	/**
	 * Returns FALSE if the stop flag is set at any checkpoint or the gate fails, and TRUE once
	 * both maps have been attempted.
	 */
	public XsBoolean triggerT_Alert_Trigger(
			List<SituationReference> situationList, 
			List<SituationReference> terminateList, 
			MCInstanceProcessingResult ret) 
					throws OMRuntimeException {
	
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Alert_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
		}
				
		XsBoolean returnValue = XsBoolean.FALSE;		
		
		// The stop flag is checked again before each step because an exception handler at an
		// earlier step may set it; for example, a failure in map 124 can keep map 125 from
		// running.
		if(ret.isStopFurtherExecution()) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}			
					
		if (evaluteGatingConditionT_Alert_Trigger().toBoolean()) {
			
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Alert_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Alert_Analysis/Alert_Trigger");
			}				
					
			if(ret.isStopFurtherExecution()) {
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}			
			
			// Execute all of the maps on the trigger.
			try {
				fireMapMap_124(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation =
					new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
							"Datetime of Alert",
							"Datetime_of_Alert",
							"fireMapMap_124",
							"Alert_Event/My_Event/@creationTime", 
							null);
				
				MCExceptionHandler.handleMapExecutionThrowable(
								getConfig(), t, executionInformation, ret,
								getCurrentEvent(), logger, LOGGER_NAME);
								
			}
			
			if(ret.isStopFurtherExecution()) {
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}			
			
			try {
				fireMapMap_125(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation =
					new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
							"Alert Type",
							"Alert_Type",
							"fireMapMap_125",
							"Alert_Event/extendedData/BusinessSituationName", 
							null);
				
				MCExceptionHandler.handleMapExecutionThrowable(
								getConfig(), t, executionInformation, ret,
								getCurrentEvent(), logger, LOGGER_NAME);
								
			}
			
			
			// Set even when a map failed, as long as its handler did not request a stop, so TRUE
			// means the maps were attempted, not that they succeeded.
			returnValue = XsBoolean.TRUE;
			
			
		} else {
			returnValue = XsBoolean.FALSE;
		}
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		return returnValue;
	}
	
	/**
	 * The gate expression is the constant TRUE, so the trigger fires whenever it is reached and
	 * the stop flag is clear.
	 */
	private XsBoolean evaluteGatingConditionT_Alert_Trigger()
		throws OMRuntimeException {
		try {
							XsBoolean exprOutput = (XsBoolean)(XsBoolean.TRUE);

			{
					return exprOutput;
			}
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
	}
	
	

	/**
	 * Delegates to updateMonitoringContext; the returned int is only logged and is not otherwise
	 * used.
	 */
	public void complete(
			EventWrapper event) 
	throws OMRuntimeException {
		final String METHOD = "complete()";
		if (logger.isLoggable(WsLevel.FINEST))  {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		int result = updateMonitoringContext(event);

		if (logger.isLoggable(WsLevel.FINEST))  {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
		}
	}
	
	public void terminate(
			MCInstanceProcessingResult ret) 
	throws OMRuntimeException {


		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID());
		}

		// Timers are stopped before the termination time is set; terminateTimers does nothing
		// here.
		terminateTimers(ret);
		// Set the termination time of this MCI to be the time when the current event is processed.
		XsDateTime currentTime = null;
		try {
			// Uses the creation time of the event being processed; if reading or converting it
			// throws, for example because no event is set, the no-argument XsDateTime is used
			// instead.
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		} catch (Exception e) {
			currentTime = new XsDateTime();
		}

		setTerminationTime(currentTime);

		// Mark the instance as ready for deletion.
		setIsReadyForDeletionWrapperToTrue();
		// Tell the result object that this MCI is being terminated.
		ret.setTerminated(true);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
		}
	}
	
	/**
	 * Empty here, so terminate's call has no effect unless a subclass overrides it.
	 */
	public void terminateTimers(
			MCInstanceProcessingResult ret) 
	throws OMRuntimeException {
		
	}
	
	
	/**
	 * Runs the situation whose id was queued; ids other than T_ALERT_TRIGGER fall through to
	 * default and are ignored.
	 */
	public void triggerSituation(
			List<SituationReference> situationList, 
			List<SituationReference> terminateList, 
			int situationID,
			MCInstanceProcessingResult ret) 
	throws OMRuntimeException {
		switch (situationID) {
		
			case T_ALERT_TRIGGER:				

				// A stop requested by an earlier step cancels the trigger before any of its work
				// starts.
				if(ret.isStopFurtherExecution()) {
					if(logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_ALERT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}			
			
				try {		
					// The XsBoolean result is discarded; only side effects on the instance and on
					// ret matter.
					triggerT_Alert_Trigger(situationList, terminateList, ret);
				} catch (Throwable t) {
					// Any Throwable from the trigger is reported with the trigger's labels and
					// method name instead of escaping to the caller.
					TriggerExecutionInformation executionInformation =
						new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),
									"Alert Trigger",
									"Alert_Trigger",
									"triggerT_Alert_Trigger",
									null);

					MCExceptionHandler.handleTriggerExecutionThrowable(
									getConfig(), t, executionInformation, ret,
									getCurrentEvent(), logger, LOGGER_NAME);
									
				}

				
				break;
			
			default:
				break;
		}
	}
	




	public Config getConfig() { 
		return CONFIG;
	}
	
	/**
	 * A single metadata object per bean; each call to getStaticMCInstanceMetadata overwrites its
	 * mciID, so every caller shares the same object holding the latest id.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata(
		"Alert Analysis", "Alert_Analysis", true, "PROCESSCLAIM", "DCL_ALERT_NLYSS_20091031000434");

	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}

	
	/**
	 * Decimal text of the persistent id, so an id of 42 gives "42"; the framework id and the log
	 * messages use this same string.
	 */
	public String getInstanceID() {
		return Long.toString(getPersistentInstanceID());
	}
	
	public String getFrameworkInstanceID() {
		return getInstanceID();
	}
	
	/**
	 * Matches the model-specific start of LOGGER_NAME and of the static logger's name.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434";
	}
}
