/*
 * Handles one inbound event for a monitoring-context instance. onIE_Aux_Report_Work_Item_Update
 * stores the event as current, runs three maps in a fixed order, and then hands the collected
 * situation and terminate lists on. Map 2428 copies the event timestamp into M_Time, map 2429
 * copies the work item update text, and map 2430 derives a formatted string from the M_Time that
 * map 2428 has just set. terminate stamps a termination time, marks the instance ready for
 * deletion and flags the result as terminated. The instance IDs and static metadata all come from
 * the persistent instance ID.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

@SuppressWarnings("serial")
public abstract class BaseBeanTask_Execution_Work_Item_Update_History_Inline extends BaseMonitoringContext implements
		BaseTask_Execution_Work_Item_Update_History_Inline {

	/**
	 * Number of the next bean instance; each instance appends its own number
	 * to its logger name.
	 */
	public static int counter = 1;
	/**
	 * Value that counter held when this instance was built.
	 */
	private int beanCount;
	/**
	 * Per-instance source-class label for log records: the base name, a colon, then beanCount, for
	 * example ending in ":3" for the third instance built.
	 */
	private String LOGGER_NAME;

	
	/** Logger for use in log messages */
	private static Logger logger = Logger
			.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Work_Item_Update_History_Inline",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Set once in the constructor; returned by getConfig and passed to the exception handler
	 * whenever a map fails.
	 */
	private final Config CONFIG;

	public BaseBeanTask_Execution_Work_Item_Update_History_Inline(Config config) {
        // Post-increment, so the instance takes the current value and the counter moves on: the
        // first instance gets 1, the next gets 2.
        this.beanCount = BaseBeanTask_Execution_Work_Item_Update_History_Inline.counter++;
        this.LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Work_Item_Update_History_Inline:").append(this.beanCount).toString();
		CONFIG = config;
	}
	

	public void onIE_Aux_Report_Work_Item_Update(
			EventWrapper event, MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		// The entry message is built only when FINER is enabled.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Aux_Report_Work_Item_Update", "Entry: MCIID="
					+ getInstanceID());
		}
		

		// Fire all of the top level source maps.
		
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// Fresh lists for every event, so no situations carry over from an earlier event.
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Set the current event.
		setCurrentEvent(event);

		
		
				// Each map has its own try block; a Throwable is described by the target metric,
				// method and source expression, then handed to MCExceptionHandler with ret, and
				// the next map still runs.
				try {
					fireMapMap_2428(situationList);
				} catch(Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time", "Time", "fireMapMap_2428", "Aux_Report_Work_Item_Update/timestamp", null);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, this.LOGGER_NAME);
				}
				
				try {
					fireMapMap_2429(situationList);
				} catch(Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Work Item Update", "Work_Item_Update", "fireMapMap_2429", "Aux_Report_Work_Item_Update/taskExecutionWorkItemUpdate", null);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, this.LOGGER_NAME);
				}
				
				// Map 2430 reads M_Time, so it has to follow 2428; if 2428 failed, 2430 sees
				// whatever M_Time held before this event.
				try {
					fireMapMap_2430(situationList);
				} catch(Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time (xs format)", "Time_xs_format", "fireMapMap_2430", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time ) ) )", null);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, this.LOGGER_NAME);
				}
				
				
		// Situations are triggered only after all three maps have run or failed, and the terminate
		// list is processed last.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Aux_Report_Work_Item_Update", "Exit: MCIID=" + getInstanceID());
		}
	}

	/**
	 * Reads the text of the event's timestamp element as a String, converts it with
	 * xsDateTime_PreservingNull and stores it in M_Time.
	 */
	public void fireMapMap_2428(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_2428(List situationList)",
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime newValue;
		
				try {
					
					
					newValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:timestamp/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
					
					// Debugging.
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_2428(List situationList)",
								"MCIID=" + getFrameworkInstanceID()
								+ " NewValue=" + newValue);
					}
					
					
					setM_Time(newValue);
				} catch (Exception e) {
					// OMRuntimeException passes through unchanged; any other exception is wrapped,
					// so callers only ever see OMRuntimeException.
					if (e instanceof OMRuntimeException) {
						throw (OMRuntimeException)e;
					} else {
						throw new OMRuntimeException(e);
					}
				}
				
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_2428(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	public void fireMapMap_2429(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_2429(List situationList)",
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue;
		
				try {
					
					
					// Same path as map 2428, but it reads the taskExecutionWorkItemUpdate_Inline
					// element and converts it to XsString.
					newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWorkItemUpdate_Inline/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
					
					// Debugging.
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_2429(List situationList)",
								"MCIID=" + getFrameworkInstanceID()
								+ " NewValue=" + newValue);
					}
					
					
					// Stored in M_Work_Item_Update.
					setM_Work_Item_Update(newValue);
				} catch (Exception e) {
					if (e instanceof OMRuntimeException) {
						throw (OMRuntimeException)e;
					} else {
						throw new OMRuntimeException(e);
					}
				}
				
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_2429(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Derives M_Time_Xs_Format from M_Time by following the expression recorded for this map in
	 * onIE_Aux_Report_Work_Item_Update.
	 */
	public void fireMapMap_2430(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_2430(List situationList)",
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue;
		
				try {
					
					// fn:adjust-dateTime-to-timezone( Time ) as an atomic value
					XsAnyAtomicType adjustedTime = (XsAnyAtomicType) InternalMarshall.instance.marshall(
								XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Time()),
								XsAnyAtomicType.class);
						
						// The adjusted time is cast to xs:string and marshalled into a plain Java
						// String so that FormattingUtils can work on it.
						String marshalledXml_1;
							
								marshalledXml_1 = (String) JAXBMarshall.instance.marshall(
										XPathFunctionsAndOperators.xsStringAtomic(adjustedTime),
									String.class
								);
								
							
							String marshalledXml_2;
							
								marshalledXml_2 = FormattingUtils.formatDateTimeValue( 
										marshalledXml_1
								 
									);
								
							// The formatted text is unmarshalled back into an XsString, because
							// the setter takes that type.
							newValue = (com.ibm.wbimonitor.xml.server.gen.exp.XsString) JAXBMarshall.instance.unmarshall(marshalledXml_2,
										com.ibm.wbimonitor.xml.server.gen.exp.XsString.class);
							
					
					// Debugging.
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_2430(List situationList)",
								"MCIID=" + getFrameworkInstanceID()
								+ " NewValue=" + newValue);
					}
					
					
					setM_Time_Xs_Format(newValue);
				} catch (Exception e) {
					if (e instanceof OMRuntimeException) {
						throw (OMRuntimeException)e;
					} else {
						throw new OMRuntimeException(e);
					}
				}
				
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_2430(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Passes the event to updateMonitoringContext and logs the int it returns at FINEST.
	 */
	public void complete(EventWrapper event) throws OMRuntimeException {
		final String METHOD = "complete()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry");
		}
		
		int result = updateMonitoringContext(event);
		

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit: result=" + result);
		}
		
	}

	/**
	 * Steps run in order: stop timers, set the termination time, mark ready for deletion, then
	 * report termination through ret.
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID());
		}

		terminateTimers(ret);
		
		// Set the termination time.
		com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime currentTime = null;
		// Uses the current event's creation time; if that throws, it falls back to the no-argument
		// XsDateTime so a termination time is still set.
		try {
			currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(currentEvent.getCreationTime());
		} catch(Exception e) {
			currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime();
		}
		this.setTerminationTime(currentTime);

		// Marks the instance as ready for deletion.
		setIsReadyForDeletionWrapperToTrue();
		
		ret.setTerminated(true);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
		}
		
	}

	
	
	/**
	 * Has no body here, so terminate does nothing at this step unless a subclass overrides it.
	 */
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
		
	}

	/**
	 * Has no body here; the situation ID and both lists are left untouched.
	 */
	public void triggerSituation(List<SituationReference> situationList,
			List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		
		
	}

	public Config getConfig() {
		return CONFIG;
	}

	/**
	 * One metadata object per instance with fixed names; only its mciID changes after
	 * construction.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata =
		new StaticMCInstanceMetadata("Work Item Update History",
									 "Task_Execution_Work_Item_Update_History_Inline",
									 false,
									 "GLOBAL_PROCESS_MONITOR",
									 "DCL_TSKXCTNWRK2_20100428000000");
	
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		// The persistent ID is copied in on every call, and every caller receives the same object.
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}

	
	public String getInstanceID() {
		// Decimal form of the persistent ID, for example 42 becomes "42".
		return Long.toString(getPersistentInstanceID());
	}
	
	public String getFrameworkInstanceID() {
		// Framework ID and instance ID are the same string.
		return getInstanceID();
	}

	public String getLoggerPrefix() {
		// Matches the start of the logger name used above, without the class part.
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}

}// end class
