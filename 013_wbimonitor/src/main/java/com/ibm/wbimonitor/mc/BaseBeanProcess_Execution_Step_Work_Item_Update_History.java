/*
 * Base monitoring context that copies fields from one kind of inbound event into metrics on this
 * instance. The event handler stores the event as the current event. It then runs four maps in a
 * fixed order: Time, Work Item Update, Principal, and finally Time (xs format). Each map is
 * guarded separately, so a failure in one is passed to MCExceptionHandler and the remaining maps
 * still run. The last map reads the Time metric written by the first, so the order matters. After
 * the maps, collected situations are triggered and any listed instances are terminated.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanProcess_Execution_Step_Work_Item_Update_History extends BaseMonitoringContext implements BaseProcess_Execution_Step_Work_Item_Update_History {
	
	/**
	 * Shared across all instances. Each construction reads it and then increments it, so the first
	 * bean gets 1, the second 2, and so on.
	 */
	public static int counter = 1;
	private int beanCount = counter++;
	/**
	 * Per-instance logger source name: the model prefix plus ":" plus beanCount (for example
	 * "...Update_History:3"). This lets trace lines from different beans be told apart, while all
	 * of them write through the single static logger below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step_Work_Item_Update_History:"+beanCount;
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step_Work_Item_Update_History", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	private final Config CONFIG;
	
	/**
	 * The config is kept only so that getConfig can return it. The event handler passes it to
	 * MCExceptionHandler when a map fails.
	 */
	public BaseBeanProcess_Execution_Step_Work_Item_Update_History(Config config) {
		this.CONFIG = config;
	}
	
	/**
	 * Handles one inbound event for this instance. The event must be stored first, because every
	 * map reads its values through getCurrentEvent. Map failures are reported into ret and do not
	 * propagate, so the handler still reaches situation triggering and termination even if every
	 * map fails.
	 */
	public void onIE_Aux_Report_Work_Item_Update(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "onIE_Aux_Report_Work_Item_Update";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID="+getInstanceID());
		}
		
		// Both lists are created fresh for each event. The maps receive situationList, and
		// triggerSitutations may fill terminateList, which terminateInstances then consumes.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		this.setCurrentEvent(event);
		
		
		try {
			fireMapMap_26(situationList);
		} catch (Throwable t) {
			// Describes the failed map for the handler: the target metric's display name and id,
			// the map method, and the source expression. These let the reported error identify
			// which metric was not updated.
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time", "Time", "fireMapMap_26","Aux_Report_Work_Item_Update/timestamp", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_27(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Work Item Update", "Work_Item_Update", "fireMapMap_27","Aux_Report_Work_Item_Update/processExecutionStepWorkItemUpdate", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_28(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Principal", "Principal", "fireMapMap_28","Aux_Report_Work_Item_Update/principal", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// Must run after fireMapMap_26, because its expression formats the Time value that map 26
		// has just set from this event.
		try {
			fireMapMap_29(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time (xs format)", "Time_xs_format", "fireMapMap_29","fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time ) ) )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		// Runs after all maps, so any situation logic sees the metrics as updated by this event.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID="+getInstanceID());
		}
	}
	
	/**
	 * Sets the Time metric from the event's timestamp text. The scalar lookup is cast to String
	 * and converted with the null-preserving dateTime constructor, so an absent timestamp gives a
	 * null metric value rather than an exception.
	 */
	public void fireMapMap_26(List<SituationReference> situationList) throws OMRuntimeException {
		final String METHOD = "fireMapMap_26(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID="+getFrameworkInstanceID());
		}
		
		try {
			XsDateTime exprOutput = (XsDateTime)
			com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull( (java.lang.String)(java.lang.Object)	this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:timestamp/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
);
			
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			
			setM_Time(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_26(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}
	}
	
	/**
	 * Sets the Work Item Update metric from the event's processExecutionStepWorkItemUpdate text,
	 * using the same null-preserving lookup pattern as map 26.
	 */
	public void fireMapMap_27(List<SituationReference> situationList) throws OMRuntimeException {
		final String METHOD = "fireMapMap_27(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID="+getFrameworkInstanceID());
		}
		
		try {
			XsString exprOutput = (XsString)
			com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String)(java.lang.Object)	this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepWorkItemUpdate/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
);
			
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			
			setM_Work_Item_Update(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_27(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}
	}
	
	/**
	 * Derives the Time (xs format) metric from the stored Time metric, not from the event. It does
	 * this by building a chain of conversions from the inside out.
	 */
	public void fireMapMap_29(List<SituationReference> situationList) throws OMRuntimeException {
		final String METHOD = "fireMapMap_29(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID="+getFrameworkInstanceID());
		}
		
		try {
			// Evaluation order: the Time metric is adjusted to a timezone and marshalled to an
			// atomic type. It is then turned into an xs:string, marshalled to a Java String,
			// passed to formatDateTimeValue, and unmarshalled back into an XsString for the
			// setter.
			XsString exprOutput = (XsString)
			(
				(com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall)
				com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance
			).unmarshall(
				com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils.formatDateTimeValue
				( (java.lang.String)(java.lang.Object)
					(
					(com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall)
					com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance
				).marshall(
					com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic
					(
						(XsAnyAtomicType)
						(
							(com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall)
							com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
						).marshall(
							com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone
							(this.getM_Time())
							, XsAnyAtomicType.class
						)
					)
				, String.class
				)
			)
			, XsString.class);
			
			
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			
			setM_Time_Xs_Format(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_29(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}
	}
	
	/**
	 * Sets the Principal metric from the event's principal text. It is declared after map 29 but
	 * is called before it; the call order is set only by the event handler.
	 */
	public void fireMapMap_28(List<SituationReference> situationList) throws OMRuntimeException {
		final String METHOD = "fireMapMap_28(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID="+getFrameworkInstanceID());
		}
		
		try {
			XsString exprOutput = (XsString)
			com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String)(java.lang.Object)	this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:principal/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
);
			
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			
			setM_Principal(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_28(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}
	}

	/**
	 * Records the updates made to this Monitoring Context for the given event.
	 * @param event
	 */
	public void complete(EventWrapper event) throws OMRuntimeException {
		final String METHOD = "complete()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "complete()", "Entry");
		}
		// The count returned by updateMonitoringContext is only logged here, and is not passed
		// back to the caller.
		int result = updateMonitoringContext(event);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "complete()", "Exit: result="+result);
		}
	}

	/**
	 * Terminates this Monitoring Context instance: cancels its timers, records
	 * the termination time and marks the instance ready for deletion.
	 *  
	 * @throws OMRuntimeException 
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "terminate";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID="+getInstanceID());
		}
		
		// Cancel all outstanding timers
		terminateTimers(ret);
		
		XsDateTime currentTime = null; 
		// The termination time is taken from the current event's creation time. If reading or
		// converting it throws, a no-argument XsDateTime is used instead, so termination still
		// completes.
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		} catch (Exception e) {
			currentTime = new XsDateTime();
		}
		setTerminationTime(currentTime);
		setIsReadyForDeletionWrapperToTrue();
		
			
		// Tells the caller through ret that this instance ended while processing the event.
		ret.setTerminated(true);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID="+getInstanceID());
		}
	}

	/**
	 * Cancels outstanding timers; called by terminate(). This context has no
	 * timers to cancel.
	 * 
	 * @throws OMRuntimeException
	 */
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
	}

	/**
	 * Triggers the situation with the given ID. This context defines no situations.
	 *
	 * @throws OMRuntimeException 
	 */
	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
	}
	
	public Config getConfig() {
		return CONFIG;
	}

 	/**
 	 * One metadata object per bean, holding fixed model and table identifiers. Only its instance
 	 * id changes.
 	 */
 	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Work Item Update History", "Process_Execution_Step_Work_Item_Update_History", false, "GLOBAL_PROCESS_MONITOR", "DCL_PRCSSXCTNS5_20100428000000");
	/**
	 * Writes the current persistent id into the shared metadata object on each call before
	 * returning it. The returned object therefore reflects the id as of the latest call, not a
	 * snapshot.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}
	/**
	 * The persistent id rendered as a decimal string, for example 42 becomes "42". It is used in
	 * every entry and exit trace line.
	 */
	public String getInstanceID() {
		return Long.toString(getPersistentInstanceID());
	}	
	
	/**
	 * Same value as getInstanceID. The map methods log with this one and the event handler logs
	 * with getInstanceID.
	 */
	public String getFrameworkInstanceID() {
		return getInstanceID();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext#getLoggerPrefix()
	 */
	public String getLoggerPrefix() {
		// Matches the prefix used in LOGGER_NAME and in the static logger's name, without the
		// class suffix.
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
}
