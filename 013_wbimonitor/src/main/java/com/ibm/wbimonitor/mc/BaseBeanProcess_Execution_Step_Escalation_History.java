/*
 * Handles one incoming event for a monitoring context instance. onIE_Aux_Report_Escalation stores
 * the event, then runs four map methods in a fixed order; each reads a value from the event, or
 * from a value an earlier map stored, and writes it through a setter. fireMapMap_42 reads
 * getM_Time(), which fireMapMap_39 writes, so 39 must run first. A failure in one map is reported
 * through MCExceptionHandler and the remaining maps still run. Afterwards situations are triggered
 * and the instances collected for termination are terminated.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.ArrayList;
import java.util.logging.Logger;

public abstract class BaseBeanProcess_Execution_Step_Escalation_History extends BaseMonitoringContext implements BaseProcess_Execution_Step_Escalation_History {

	// Counts created beans; each bean takes the next value.
	public static int counter = 1;
	// Class creation counter - useful for debug
	private int beanCount = BaseBeanProcess_Execution_Step_Escalation_History.counter++;
	/**
	 * The bean number is appended so that log records from different bean instances can be told
	 * apart; the third bean created ends its name in ":3".
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step_Escalation_History" + ":" + beanCount;

	/**
	 * One logger is shared by all beans and uses the runtimeMessages resource bundle; each logp
	 * call passes the per-bean LOGGER_NAME as its source class.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step_Escalation_History", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	
	/**
	 * This is a reference to the configuration.
	 * It is set by the constructor.
	 */
	private final Config CONFIG;
	
	public BaseBeanProcess_Execution_Step_Escalation_History (Config pConfig) {
		// Kept for the lifetime of the bean and returned by getConfig(), which the map error
		// handling passes to MCExceptionHandler.
		CONFIG = pConfig;
	}

	/**
	 * Entry point for this event kind. The situation list and terminate list are created fresh for
	 * each event, so nothing carries over between events.
	 */
	public void onIE_Aux_Report_Escalation(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"onIE_Aux_Report_Escalation",  "Entry: MCIID="+getInstanceID());
		}
	

		// Situation list passed to each fireMap* method.
		java.util.List<SituationReference> situationList= new ArrayList<SituationReference>();

		// Create a situation list that will hold list of situations to terminate
		java.util.List<SituationReference> terminateList= new ArrayList<SituationReference>();

		// Must come before the maps: each map reads its input through getCurrentEvent(), and the
		// error handler is given that same event.
		this.setCurrentEvent(currentEvent);
		
			
		// Each map has its own try block, so an exception or Error in one map is recorded and the
		// next map still runs.
		try {
			fireMapMap_39(situationList);
		}
		catch (Throwable e) {
			// Describes the failing map for the error report: its display name, its id, the method
			// that failed and the source expression it evaluates.
			MapExecutionInformation mei = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time", "Time", "fireMapMap_39", "Aux_Report_Escalation/timestamp",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), e, mei, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		try {
			fireMapMap_40(situationList);
		}
		catch (Throwable e) {
			MapExecutionInformation mei = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Escalation", "Escalation", "fireMapMap_40", "Aux_Report_Escalation/processExecutionStepEscalation",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), e, mei, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		try {
			fireMapMap_41(situationList);
		}
		catch (Throwable e) {
			MapExecutionInformation mei = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Principal", "Principal", "fireMapMap_41", "Aux_Report_Escalation/principal ",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), e, mei, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		try {
			fireMapMap_42(situationList);
		}
		catch (Throwable e) {
			// If fireMapMap_39 failed, this map works on whatever time value was stored before,
			// and any failure from that is reported here like the others.
			MapExecutionInformation mei = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time (xs format)", "Time_xs_format", "fireMapMap_42", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time ) ) )",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), e, mei, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Now trigger any situations and then terminate any instances. 
		triggerSitutations(situationList, terminateList);
		// Runs after triggering because terminateList is filled, if at all, only while situations
		// are triggered. None of the four maps adds to situationList, so it reaches the trigger
		// step empty.
		terminateInstances(terminateList);
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"onIE_Aux_Report_Escalation",  "Exit: MCIID="+getInstanceID());
		}
		}
	
	//---------------------------------
	
	public void fireMapMap_39(java.util.List<SituationReference> situationList) throws OMRuntimeException {
		// Used as the source method in the entry and FINEST log records. The exit record uses a
		// different, longer text.
		final String METHOD = "fireMapMap_39(List situationList)";
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,METHOD,  "Entry: MCIID="+getFrameworkInstanceID());}
		try {
			// Expression Output Wrapper
			com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime exprOutput = null;

			// Reads the text of the event's timestamp element as a String and converts it to
			// XsDateTime. The second argument is the fixed model identifier used for every lookup
			// in this class.
			exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:timestamp/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

			if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);};
			// Stores the converted time, which fireMapMap_42 later reads through getM_Time().
			setM_Time(exprOutput);
		} catch (Exception e) { if (e instanceof OMRuntimeException) { throw (OMRuntimeException) e; } else { throw new OMRuntimeException(e); }}
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,  "fireMapMap_39(List situationList, boolean executeExpr)",  "Exit: MCIID="+getFrameworkInstanceID());
		}
	}

	
	//---------------------------------

	public void fireMapMap_40(java.util.List<SituationReference> situationList) throws OMRuntimeException {
		final String METHOD = "fireMapMap_40(List situationList)";
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,METHOD,  "Entry: MCIID="+getFrameworkInstanceID());}
		try {
			// Expression Output Wrapper
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = null;

			// Reads the escalation element's text from the event and converts it to XsString
			// before storing it as Escalation.
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepEscalation/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

			if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);};
			setM_Escalation(exprOutput);
		} catch (Exception e) { if (e instanceof OMRuntimeException) { throw (OMRuntimeException) e; } else { throw new OMRuntimeException(e); }}
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,  "fireMapMap_40(List situationList, boolean executeExpr)",  "Exit: MCIID="+getFrameworkInstanceID());
		}
	}

	
	//---------------------------------
	
	public void fireMapMap_42(java.util.List<SituationReference> situationList) throws OMRuntimeException {
		final String METHOD = "fireMapMap_42(List situationList)";
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,METHOD,  "Entry: MCIID="+getFrameworkInstanceID());}
		try {
			// Expression Output Wrapper
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = null;

			// Evaluates the expression shown in the map description. The stored time is adjusted
			// to the timezone, cast to an atomic type and turned into an xs string. That value is
			// marshalled to a Java String, formatted by FormattingUtils.formatDateTimeValue and
			// unmarshalled back into an XsString.
			exprOutput = (XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Time()),XsAnyAtomicType.class)),String.class)),XsString.class);

			if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);};
				// Stores the formatted text separately, so the Time value itself keeps its
				// XsDateTime form.
				setM_Time_Xs_Format(exprOutput);
		} catch (Exception e) { if (e instanceof OMRuntimeException) { throw (OMRuntimeException) e; } else { throw new OMRuntimeException(e); }}
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,  "fireMapMap_42(List situationList, boolean executeExpr)",  "Exit: MCIID="+getFrameworkInstanceID());
		}
	}

	
	//---------------------------------
	
	public void fireMapMap_41(java.util.List<SituationReference> situationList) throws OMRuntimeException {
		final String METHOD = "fireMapMap_41(List situationList)";
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,METHOD,  "Entry: MCIID="+getFrameworkInstanceID());}
		try {
			// Expression Output Wrapper
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = null;

			// Reads the principal element's text from the event and converts it to XsString before
			// storing it.
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:principal/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

			if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);};
			setM_Principal(exprOutput);
		} catch (Exception e) { if (e instanceof OMRuntimeException) { throw (OMRuntimeException) e; } else { throw new OMRuntimeException(e); }}
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,  "fireMapMap_41(List situationList, boolean executeExpr)",  "Exit: MCIID="+getFrameworkInstanceID());
		}
	}


	/**
	 * Delegates to updateMonitoringContext; its int result is only logged and is not returned to
	 * the caller.
	 */
	public void complete(EventWrapper event) throws OMRuntimeException {
		final String METHOD = "complete()";
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");};
		int result = updateMonitoringContext(event);
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result="+result);};

	}
	
	/**
	 * Terminates this monitoring context instance: cancels its timers, records the
	 * termination time and marks the instance as ready for deletion.
	 *
 	 * @param ret processing result that is flagged as terminated
	 * @throws OMRuntimeException
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {

		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"terminate",  "Entry: MCIID="+getInstanceID());
		}
		// Terminate all timers associated with this instance.
	  	terminateTimers(ret);

	  	// Record termination time on monitoring context
	  	XsDateTime currentTime  = null;
		try {
			// The termination time is the creation time of the current event. Because the catch
			// covers Exception, a missing current event or an unreadable time falls back to the
			// no-argument XsDateTime instead of failing termination.
			currentTime = new XsDateTime(this.currentEvent.getCreationTime());
		} catch( Exception e ) {
			currentTime = new XsDateTime();
		}
		// Recorded before the deletion flag is set and before the result is marked terminated.
		setTerminationTime(currentTime);
		
		// Set flag that indicates instance has terminated.
		this.setIsReadyForDeletionWrapperToTrue();
	  	
		// Set flag in Monitoring Context Instance Processing Result indicates
		// that MCI has been terminated.
		ret.setTerminated(true);

		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"terminate",  "Exit: MCIID="+getInstanceID());
		}
  	}
	
	/**
	 * Cancels outstanding timers for the MCI; this monitoring context has none.
	 * 
	 * @param ret
	 * @throws OMRuntimeException
	 */
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
  	}
	
	/**
	 * Triggers the situation with the supplied situationID; this monitoring context triggers none.
	 * 
	 * @param situationList
	 * @param terminateList
	 * @param situationID
	 * @param ret
	 * @throws OMRuntimeException
	 */
	public void triggerSituation(java.util.List<SituationReference> situationList,java.util.List<SituationReference> terminateList,int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {}
	
	//---------------------------

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext#getConfig()
	 */
	public Config getConfig(){
		return CONFIG;
	}

	/**
	 * Fixed metadata values, built once per bean and reused on every call to
	 * getStaticMCInstanceMetadata.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata(
		"Escalation History",
		"Process_Execution_Step_Escalation_History",
		false,
		"GLOBAL_PROCESS_MONITOR","DCL_PRCSSXCTNS6_20100428000000"
	);
	
	/**
	 * Returns the same object each time, but first writes this instance's current persistent ID
	 * into it, so callers never get a stale ID.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata(){
		// This will set the MCI id for the instance
		staticMCInstanceMetadata.setMciID(this.getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}
	
	public String getInstanceID(){
		// The persistent ID as a decimal string, so an ID of 42 becomes "42". Every entry and exit
		// log record uses this value.
		return Long.toString(this.getPersistentInstanceID());
	}
	
	public String getFrameworkInstanceID(){
		// Gives the same value as getInstanceID(), so the framework ID and the instance ID always
		// match.
		return getInstanceID();
	}
	
	public String getLoggerPrefix(){
		// The same prefix that starts LOGGER_NAME, without the class name and bean number.
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
}
