/*
 * Handles monitoring events for one process-execution-step context: each event handler stores the
 * incoming event, then runs one or more map methods in a fixed order to update metric values, then
 * fires any situations that were collected and terminates the instances that came back from that.
 * Each map call has its own try/catch, so one failing map is described in a
 * MapExecutionInformation and passed to MCExceptionHandler while the later maps still run. The
 * timer handler compares the event time with a stored next-evaluation time and fires its situation
 * once, then moves that time far ahead. fireMapMap_168 reads the event header's ECSCurrentID into
 * the Identifier metric.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract, so the map methods that the handlers call by name but that are not declared here must
 * come from the superclass, the interface or a subclass.
 */
public abstract class BaseBeanProcess_Execution_Step extends BaseMonitoringContext implements BaseProcess_Execution_Step {

	/**
	 * An instance field, so each object builds this name once at construction, with the current
	 * beanCount value appended after the colon; every trace call below uses it as the source-class
	 * label.
	 */
	private String LOGGER_NAME =  "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step:"+beanCount;
	/**
	 * Static and shared by every instance; the second argument names the resource bundle used to
	 * resolve logged message keys.
	 */
	private static Logger logger =  Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step",  "com.ibm.wbimonitor.server.common.runtimeMessages" );
	
	
	
	public void onIE_Called_Execution_Exists(EventWrapper event, MCInstanceProcessingResult ret)  throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Called_Execution_Exists","Entry: MCIID="+getInstanceID());
		
	  
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		// Must happen before any map runs, because map methods read their input through
		// getCurrentEvent(), as fireMapMap_168 shows.
		setCurrentEvent(event);
		
	// update attributes that require event data plus input data from other scopes (like aux)
		
	try {
		
		fireMapMap_202(situationList);
		
	} catch (Throwable t) {
		// Only built when the map fails; it records the metric's display name, its id, the map
		// method's name and the expression text, so the handler can report which map failed.
		MapExecutionInformation executionInformation =  new MapExecutionInformation(
				ret.getMcInstanceExecutionInformation(),
				"Called Execution Identifier",
				"Called_Execution_Identifier",
				"fireMapMap_202",
				"if ( Called_Execution_Exists/baseData/wbi:eventHeaderData/wbi:ECSCurrentID != ../Identifier ) then Called_Execution_Exists/baseData/wbi:eventHeaderData/wbi:ECSCurrentID else Called_Execution_Identifier",
		null);		
		// The throwable is handed off instead of rethrown, so situation triggering below still
		// happens for this event, unless the handler itself throws.
		MCExceptionHandler.handleMapExecutionThrowable(
				this.getConfig(),
				t,
				executionInformation,
				ret,
				this.getCurrentEvent(),
				logger, LOGGER_NAME );
		
	
		}
		
	
	
		// check whether any situations are triggered
		
addTriggeredElement(situationList, this, 10, ret );
// Add to situationList10
		
		
		triggerSitutations(situationList,terminateList);	
		// terminateList is given to triggerSitutations before this call consumes it, so swapping
		// the two calls would terminate whatever the list held before triggering.
		terminateInstances(terminateList);
	
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Called_Execution_Exists","Exit: MCIID="+getInstanceID());
	}
	

	public void onIE_Aux_Receive_Called_Execution_Waiting_Duration(EventWrapper event, MCInstanceProcessingResult ret)  throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Receive_Called_Execution_Waiting_Duration","Entry: MCIID="+getInstanceID());
		
	  
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		
	// update attributes that require event data plus input data from other scopes (like aux)
		
	try {
		
		// Runs first because, by the recorded expression of map 186, Waiting_Duration falls back
		// on Aux_Called_Execution_Waiting_Duration, which this map sets from the event's
		// waitingDuration.
		fireMapMap_203(situationList);
		
	} catch (Throwable t) {
		MapExecutionInformation executionInformation =  new MapExecutionInformation(
				ret.getMcInstanceExecutionInformation(),
				"Aux Called Execution Waiting Duration",
				"Aux_Called_Execution_Waiting_Duration",
				"fireMapMap_203",
				"xs:dayTimeDuration( Aux_Receive_Called_Execution_Waiting_Duration/waitingDuration )",
		null);		
		MCExceptionHandler.handleMapExecutionThrowable(
				this.getConfig(),
				t,
				executionInformation,
				ret,
				this.getCurrentEvent(),
				logger, LOGGER_NAME );
		
	
		}
		
	try {
		
		// By its recorded expression, an empty auxiliary duration makes this map compute the time
		// spent in state READY from State_History up to Aux_Last_Event_Timestamp.
		fireMapMap_186(situationList);
		
	} catch (Throwable t) {
		MapExecutionInformation executionInformation =  new MapExecutionInformation(
				ret.getMcInstanceExecutionInformation(),
				"Waiting Duration",
				"Waiting_Duration",
				"fireMapMap_186",
				"if ( fn:empty( Aux_Called_Execution_Waiting_Duration ) ) then xs:dayTimeDuration( fct:aggregate-duration-in-state( 'READY', State_History, Aux_Last_Event_Timestamp ) ) else Aux_Called_Execution_Waiting_Duration",
		null);		
		MCExceptionHandler.handleMapExecutionThrowable(
				this.getConfig(),
				t,
				executionInformation,
				ret,
				this.getCurrentEvent(),
				logger, LOGGER_NAME );
		
	
		}
		
	try {
		
		// Runs last because it turns the Waiting_Duration that the previous map just set into its
		// string form.
		fireMapMap_193(situationList);
		
	} catch (Throwable t) {
		MapExecutionInformation executionInformation =  new MapExecutionInformation(
				ret.getMcInstanceExecutionInformation(),
				"Waiting Duration (xs format)",
				"Waiting_Duration_xs_format",
				"fireMapMap_193",
				"xs:string( Waiting_Duration )",
		null);		
		MCExceptionHandler.handleMapExecutionThrowable(
				this.getConfig(),
				t,
				executionInformation,
				ret,
				this.getCurrentEvent(),
				logger, LOGGER_NAME );
		
	
		}
		
	
	
		// check whether any situations are triggered
		
addTriggeredElement(situationList, this, 2, ret );
// Add to situationList2
		
		
		triggerSitutations(situationList,terminateList);	
		// The three maps above share one situationList, so any situations they add are fired
		// together with the one added for this handler.
		terminateInstances(terminateList);
	
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Receive_Called_Execution_Waiting_Duration","Exit: MCIID="+getInstanceID());
	}
	

	public void onIE_Aux_Receive_Called_Execution_Working_Duration(EventWrapper event, MCInstanceProcessingResult ret)  throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Receive_Called_Execution_Working_Duration","Entry: MCIID="+getInstanceID());
		
	  
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		
	// update attributes that require event data plus input data from other scopes (like aux)
		
	try {
		
		// Sets Aux_Called_Execution_Working_Duration from the event's workingDuration before map
		// 187 reads it.
		fireMapMap_206(situationList);
		
	} catch (Throwable t) {
		MapExecutionInformation executionInformation =  new MapExecutionInformation(
				ret.getMcInstanceExecutionInformation(),
				"Aux Called Execution Working Duration",
				"Aux_Called_Execution_Working_Duration",
				"fireMapMap_206",
				"xs:dayTimeDuration( Aux_Receive_Called_Execution_Working_Duration/workingDuration )",
		null);		
		MCExceptionHandler.handleMapExecutionThrowable(
				this.getConfig(),
				t,
				executionInformation,
				ret,
				this.getCurrentEvent(),
				logger, LOGGER_NAME );
		
	
		}
		
	try {
		
		// Same fallback as the waiting case, but the duration is summed over state CLAIMED instead
		// of READY.
		fireMapMap_187(situationList);
		
	} catch (Throwable t) {
		MapExecutionInformation executionInformation =  new MapExecutionInformation(
				ret.getMcInstanceExecutionInformation(),
				"Working Duration",
				"Working_Duration",
				"fireMapMap_187",
				"if ( fn:empty( Aux_Called_Execution_Working_Duration ) ) then xs:dayTimeDuration( fct:aggregate-duration-in-state( 'CLAIMED', State_History, Aux_Last_Event_Timestamp ) ) else Aux_Called_Execution_Working_Duration",
		null);		
		MCExceptionHandler.handleMapExecutionThrowable(
				this.getConfig(),
				t,
				executionInformation,
				ret,
				this.getCurrentEvent(),
				logger, LOGGER_NAME );
		
	
		}
		
	try {
		
		// Must follow map 187 so the string holds the updated Working_Duration, not the previous
		// value.
		fireMapMap_192(situationList);
		
	} catch (Throwable t) {
		MapExecutionInformation executionInformation =  new MapExecutionInformation(
				ret.getMcInstanceExecutionInformation(),
				"Working Duration (xs format)",
				"Working_Duration_xs_format",
				"fireMapMap_192",
				"xs:string( Working_Duration )",
		null);		
		MCExceptionHandler.handleMapExecutionThrowable(
				this.getConfig(),
				t,
				executionInformation,
				ret,
				this.getCurrentEvent(),
				logger, LOGGER_NAME );
		
	
		}
		
	
	
		// check whether any situations are triggered
		
addTriggeredElement(situationList, this, 7, ret );
// Add to situationList7
		
		
		triggerSitutations(situationList,terminateList);	
		terminateInstances(terminateList);
	
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Receive_Called_Execution_Working_Duration","Exit: MCIID="+getInstanceID());
	}
	
	
	/**
	 * Timer-driven handler: it gets no map updates, it only checks whether the stored
	 * next-evaluation time has been reached.
	 */
	public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		String METHOD = "onOM_OnTimeEventEntry";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onOM_OnTimeEventEntry","Entry");

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		setCurrentEvent(event);
		
		// use the event's creation time, falling back to the current time
		XsDateTime currentTime = null;
		try {
			// If the creation time cannot be turned into an XsDateTime, the exception is swallowed
			// and the fallback value is used, so the comparison below always has a time to work
			// with.
			currentTime = new XsDateTime(
					currentEvent.getCreationTime());
		} catch (Exception e) {
			currentTime = new XsDateTime();
		}
		
		// The stored time is converted to a zero offset before comparing, so both values are
		// compared on the same clock; equal times count as reached.
		if (currentTime.greaterOrEqual(this
				.getNextEvalTime_1T_Aux_Never().getInTimezone(
						XsDuration.ZERO)).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onOM_OnTimeEventEntry","Adding to situationList:9");
			// Added only when the time is reached, so on early timer events triggerSitutations
			// below gets an empty list.
			addTriggeredElement(situationList, this, 9, ret);
			// push the next evaluation far into the future
			this.setNextEvalTime_1T_Aux_Never(currentTime.add(new XsDuration("P100DT100H100M")));
		} else {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onOM_OnTimeEventEntry","NOT Adding to situationList9");
		}
		
		// Runs on both branches; with nothing added, only the previously created empty lists are
		// passed along.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onOM_OnTimeEventEntry","Exit");

	}
	
	
	/**
	 * Copies the event header's ECSCurrentID into the Identifier metric; it only reads from the
	 * current event, so setCurrentEvent must have been called first.
	 */
	public void fireMapMap_168(List<SituationReference> situationList) throws OMRuntimeException {
		
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_168(List situationList)","Entry: MCIID="+getFrameworkInstanceID());
		
		try
		{
			
				// The XPath is evaluated on the current event, with the model identifier string
				// given as the second argument, and the result is requested as a String and then
				// wrapped as an XsString.
				XsString exprOutput =  XPathFunctionsAndOperators.xsString_PreservingNull( (String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class) );
				
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_168(List situationList)","MCIID="+ this.getFrameworkInstanceID()+ " NewValue="+exprOutput);
				this.setM_Identifier(exprOutput);
		} 
		catch(Exception e) {
			if (e instanceof OMRuntimeException) {
				// Rethrown unchanged so callers see the original OMRuntimeException instead of a
				// wrapped copy.
				throw (OMRuntimeException) e;
			} else {
				// Any other checked or runtime Exception is wrapped so the method only throws
				// OMRuntimeException; Errors are not caught here and pass straight through.
				throw new OMRuntimeException(e);
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_168(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
	}
	
}
