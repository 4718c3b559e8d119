/*
 * Applies one kind of incoming event to a monitoring context instance and can later terminate that
 * instance. onIE_Aux_Report_State first stores the event as the current event. It then runs four
 * mapping methods in a fixed order, and each one computes a value from the event and writes it
 * through a setter. The fourth mapping reads the Time value that the first one wrote, so the order
 * of the maps matters. A failure in one map is reported and the remaining maps still run; after
 * that, situations are triggered and listed instances are terminated.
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
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 *  Model : Global Process Monitor:20100428000000
 *  Monitoring context base for Process_Execution_Step_State_History.
 */
public abstract class BaseBeanProcess_Execution_Step_State_History extends BaseMonitoringContext implements
		BaseProcess_Execution_Step_State_History {
	/**
	 * Shared by all instances and incremented on every construction, so each bean gets its own
	 * beanCount: the first bean gets 1 and leaves counter at 2.
	 */
	public static int counter = 1;
	private int beanCount = counter++;
	/**
	 * The beanCount suffix separates log records per bean instance, so bean 3 logs under a name
	 * ending in ":3", even though all beans share the static logger below.
	 */
	private String LOGGER_NAME  = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step_State_History"+":"+beanCount;
	/**
	 * Created with a message resource bundle, so its records can be resolved against the runtime
	 * message catalogue.
	 */
	private static Logger logger = 
		java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step_State_History",
                 "com.ibm.wbimonitor.server.common.runtimeMessages");

	
	/**
	 * The config is kept in the final CONFIG field and handed out by getConfig, which the map
	 * error handler uses.
	 */
	public BaseBeanProcess_Execution_Step_State_History (Config config_) {
		CONFIG = config_;	
	}

	public void onIE_Aux_Report_State (EventWrapper event, MCInstanceProcessingResult ret) 
		throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER ))
			logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Aux_Report_State", "Entry: MCIID=" + this.getInstanceID());
		
		// Both lists start empty for each event; the four map methods here accept situationList
		// but do not add to it.
		List<SituationReference> situationList = new ArrayList<SituationReference>();		
		List<SituationReference> terminateList = new ArrayList<SituationReference>();		
		// This must happen before the maps run, because each of them reads the event back through
		// getCurrentEvent.
		this.setCurrentEvent(event);
		// Each map has its own try block that catches any Throwable, including Errors, so a
		// failing map is passed to handleMapExecutionThrowable together with its target metric and
		// source expression, and the next map still runs.
		try {fireMapMap_0(situationList); } catch(Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
				"Time", "Time", "fireMapMap_0","Aux_Report_State/timestamp ",  null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,this.getCurrentEvent(),
				logger, LOGGER_NAME);	}
		try {fireMapMap_1(situationList); } catch(Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
				"State", "State", "fireMapMap_1","Aux_Report_State/processExecutionStepState",  null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,this.getCurrentEvent(),
				logger, LOGGER_NAME);	}
		try {fireMapMap_2(situationList); } catch(Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
				"Principal", "Principal", "fireMapMap_2","Aux_Report_State/principal",  null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,this.getCurrentEvent(),
				logger, LOGGER_NAME);	}
		// Map 3 works from the Time value that map 0 wrote; if map 0 failed, it sees whatever Time
		// held before this event.
		try {fireMapMap_3(situationList); } catch(Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
				"Time (xs format)", "Time_xs_format", "fireMapMap_3","fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time ) ) )",  null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,this.getCurrentEvent(),
				logger, LOGGER_NAME);	}
		// This runs only after all four maps. terminateList is given to terminateInstances after
		// triggerSitutations has had it.
		triggerSitutations(situationList,terminateList);
		terminateInstances(terminateList);		
		if(logger.isLoggable(WsLevel.FINER ))
			logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Aux_Report_State", "Exit: MCIID=" + this.getInstanceID());

	}//onIE_Aux_Report_State

	
/**
 * Reads the event's timestamp text by XPath and converts it to XsDateTime for the Time metric. An
 * OMRuntimeException is rethrown unchanged and any other Exception is wrapped, so callers only
 * ever see OMRuntimeException.
 */
public  void fireMapMap_0(List<SituationReference> situationList)
		throws OMRuntimeException 
	 {
		if(logger.isLoggable(WsLevel.FINER ))
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_0(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		try {
			XsDateTime exprOutput= XPathFunctionsAndOperators
				.xsDateTime_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:timestamp/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class));
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_0(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);		
			this.setM_Time(exprOutput);
        } catch (Exception e) {
	    	 // Rethrowing as-is keeps an OMRuntimeException from being wrapped a second time.
	    	 if (e instanceof OMRuntimeException) 
    			throw (OMRuntimeException)e;
    	 throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER ))
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_0(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
   	 } //fire mapping map_0
	

/**
 * Works like map 0, but reads the processExecutionStepState text as an XsString and stores it as
 * the State metric.
 */
public  void fireMapMap_1(List<SituationReference> situationList)
		throws OMRuntimeException 
	 {
		if(logger.isLoggable(WsLevel.FINER ))
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		try {
			XsString exprOutput= XPathFunctionsAndOperators
				.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepState/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class));
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_1(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);		
			this.setM_State(exprOutput);
        } catch (Exception e) {
	    	 if (e instanceof OMRuntimeException) 
    			throw (OMRuntimeException)e;
    	 throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER ))
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
   	 } //fire mapping map_1
	

/**
 * Works through the chain inside out: Time is adjusted to a timezone, marshalled to an atomic
 * value and cast to xs:string, and then marshalled to a Java String.
 * FormattingUtils.formatDateTimeValue formats that string, and the result is unmarshalled to an
 * XsString for Time_Xs_Format. This follows the expression text reported for map 3 in
 * onIE_Aux_Report_State.
 */
public  void fireMapMap_3(List<SituationReference> situationList)
		throws OMRuntimeException 
	 {
		if(logger.isLoggable(WsLevel.FINER ))
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_3(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		try {
			XsString exprOutput= (XsString)JAXBMarshall.instance.unmarshall( FormattingUtils.formatDateTimeValue( (String)JAXBMarshall.instance.marshall( XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone( getM_Time() ),XsAnyAtomicType.class )  ), String.class ) ) ,XsString.class);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_3(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);		
			this.setM_Time_Xs_Format(exprOutput);
        } catch (Exception e) {
	    	 if (e instanceof OMRuntimeException) 
    			throw (OMRuntimeException)e;
    	 throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER ))
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_3(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
   	 } //fire mapping map_3
	

/**
 * Works like map 1, but reads the principal text from the event and stores it as the Principal
 * metric.
 */
public  void fireMapMap_2(List<SituationReference> situationList)
		throws OMRuntimeException 
	 {
		if(logger.isLoggable(WsLevel.FINER ))
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		try {
			XsString exprOutput= XPathFunctionsAndOperators
				.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:principal/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class));
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);		
			this.setM_Principal(exprOutput);
        } catch (Exception e) {
	    	 if (e instanceof OMRuntimeException) 
    			throw (OMRuntimeException)e;
    	 throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER ))
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
   	 } //fire mapping map_2
	
	/**
	 * Hands the event to updateMonitoringContext; the int it returns is only logged and is not
	 * returned.
	 */
	public void complete (EventWrapper event)  throws OMRuntimeException {
		final String METHOD = "complete()";
		if (logger.isLoggable(WsLevel.FINEST ))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		int result = updateMonitoringContext(event);
		if (logger.isLoggable(WsLevel.FINEST ))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit: result=" + result);
	}

	 /**
	  * Timers are stopped first, and only then is the termination time recorded, the instance
	  * marked ready for deletion, and the result flagged as terminated.
	  */
	 public void terminate (MCInstanceProcessingResult ret) throws OMRuntimeException{
		if(logger.isLoggable(WsLevel.FINER ))
			logger.logp(WsLevel.FINER,LOGGER_NAME,"terminate", "Entry: MCIID=" + this.getInstanceID());
		terminateTimers(ret);

		// termination time is the event creation time, or now if that is unavailable
		XsDateTime currentTime = null;
		try {
				// This reads the currentEvent field directly. Any Exception here, such as a null
				// currentEvent, selects the fallback.
				currentTime = new XsDateTime(currentEvent.getCreationTime());
		} catch ( Exception e) {
				currentTime = new XsDateTime();
		}

		this.setTerminationTime(currentTime);
		
	    // The deletion flag is set only after the termination time has been stored on the
	    // instance.
	    setIsReadyForDeletionWrapperToTrue();
 		
	    ret.setTerminated(true);
		if(logger.isLoggable(WsLevel.FINER ))
			logger.logp(WsLevel.FINER,LOGGER_NAME,"terminate", "Exit: MCIID=" + this.getInstanceID());
	}
	
	 /**
	  * The body is empty, so the call in terminate does nothing unless a subclass overrides it.
	  */
	 public void terminateTimers (MCInstanceProcessingResult ret) throws OMRuntimeException {
	 }

	 /**
	  * The body is empty; it adds nothing to either list and leaves ret untouched.
	  */
	 public void triggerSituation (List<SituationReference> situationList,
		List<SituationReference> terminateList, int situationID,
		MCInstanceProcessingResult ret) throws OMRuntimeException {
	 }

	 public Config getConfig () { return CONFIG; }

     /**
      * One metadata object per bean, holding the fixed display name, context name, flag and model
      * identifiers.
      */
     private final StaticMCInstanceMetadata staticMCInstanceMetadata = 
			new StaticMCInstanceMetadata("State History","Process_Execution_Step_State_History",false, 
					"GLOBAL_PROCESS_MONITOR","DCL_PRCSSXCTNS3_20100428000000"); 
     public StaticMCInstanceMetadata getStaticMCInstanceMetadata() { 
    	 // The persistent ID is stamped onto the same object on every call, so each caller
    	 // receives that one instance with the current ID.
    	 staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
	 return staticMCInstanceMetadata; 
     }
	 
	 /**
	  * The persistent ID as a decimal string, so 42 becomes "42".
	  */
	 public String getInstanceID () {
	 	return Long.toString(getPersistentInstanceID());
	 }

	 /**
	  * Log records use this and getInstanceID interchangeably, because the two return the same
	  * string.
	  */
	 public String getFrameworkInstanceID () {
	 	return getInstanceID();
	 }

	 /**
	  * Assigned only in the constructor and returned by getConfig.
	  */
	 private final Config CONFIG;
	 /**
	  * Matches the leading part of the name that LOGGER_NAME and the static logger are built from.
	  */
	 public String getLoggerPrefix () {
	 	return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	 }
}//class
