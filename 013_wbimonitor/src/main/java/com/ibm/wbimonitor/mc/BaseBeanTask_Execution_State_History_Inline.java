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
 * Monitoring context logic for "Global_Process_Monitor.Task_Execution_State_History_Inline"
 * for Monitor Model revision 20100428000000
 */
public abstract class BaseBeanTask_Execution_State_History_Inline 
	extends BaseMonitoringContext
    implements BaseTask_Execution_State_History_Inline { 
	
	/**
	 * Shared across all instances; each new bean takes the current value and advances it, so the
	 * first bean gets 1 and leaves the counter at 2.
	 */
	public static int counter = 1;
	/**
	 * Used only to suffix LOGGER_NAME, so trace lines from different beans of this context can be
	 * told apart.
	 */
	private int beanCount = counter++;

    /**
     * Passed as the source-class argument of logp. The Logger itself is static and shared by every
     * bean.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_State_History_Inline:"+beanCount;

    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_State_History_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");

    //************************************************************************
    // Constructor(s)
    //************************************************************************

    // Constructor
    public BaseBeanTask_Execution_State_History_Inline(Config config) {
		// CONFIG is final, so this is its only assignment. getConfig hands it to the map failure
		// handler.
		CONFIG = config;
    }


    //************************************************************************
    // Event handler methods
    //************************************************************************

    /**
     * Handles an Aux_Report_State event: runs the maps of this context, then
     * triggers the collected situations and terminates the collected instances.
     */
	public void onIE_Aux_Report_State(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
	    final String METHOD = "onIE_Aux_Report_State";
	
	    // The level check keeps the message string from being built when FINER tracing is off.
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
	    }
	
	    List<SituationReference> situationList = new ArrayList<SituationReference>();
	    List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Must precede the maps, because each map reads its input through getCurrentEvent().
		setCurrentEvent(event);		

	    // Each map runs in its own try so that one failing map does not stop the ones after it.
	    // The failure goes to the handler together with the metric, the map and the expression
	    // involved.
	    try {
		    fireMapMap_2408(situationList);
	    } catch (Throwable t) {
	    	MapExecutionInformation executionInformation = new MapExecutionInformation(
	    			ret.getMcInstanceExecutionInformation(),
	    			"Time",
	    			"Time",
	    			"fireMapMap_2408",
	    			"Aux_Report_State/timestamp",
	    			null
	    	);
	    	// The handler receives ret, so it can record the failure in this event's processing
	    	// result.
	    	MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	    }
	
	    try {
		    fireMapMap_2409(situationList);
	    } catch (Throwable t) {
	    	MapExecutionInformation executionInformation = new MapExecutionInformation(
	    			ret.getMcInstanceExecutionInformation(),
	    			"State",
	    			"State",
	    			"fireMapMap_2409",
	    			"Aux_Report_State/taskExecutionState",
	    			null
	    	);
	    	MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	    }
			    
	    // Must run after fireMapMap_2408 because it reads Time. If that map failed, this one works
	    // from whatever Time already held.
	    try {
		    fireMapMap_2410(situationList);
	    } catch (Throwable t) {
	    	MapExecutionInformation executionInformation = new MapExecutionInformation(
	    			ret.getMcInstanceExecutionInformation(),
	    			"Time (xs format)",
	    			"Time_xs_format",
	    			"fireMapMap_2410",
	    			"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time ) ) )",
	    			null
	    	);
	    	MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	    }
	
	
	    // Perform any actions required after transition has completed
	    /*
	     * If there are any situations that need to be triggered, do it now.
	     */
	    triggerSitutations(situationList, terminateList);
	
	
	    /*
	     * Do any necessary post-completion actions:
	     *   - Terminate instances of dependent contexts and situations
	     */
	    terminateInstances(terminateList);
		
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID());
	    }
	}


    //************************************************************************
    // Map method(s) with associated execute expression
    //************************************************************************

    /**
     * Sets Time from the timestamp of the current event.
     */
    public void fireMapMap_2408(List<SituationReference> situationList) throws OMRuntimeException {
        final String METHOD = "fireMapMap_2408(List situationList)";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getFrameworkInstanceID());
        }

        // Any exception that is not already an OMRuntimeException is wrapped, so the method throws
        // only what its signature declares.
        try {
            // Note that the expression is evaluated from the current event  
            Object value = getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:timestamp/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class);
            XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull(
                    (String)value
            );
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            setM_Time(exprOutput);

        } catch (Exception e) {
            // An OMRuntimeException is rethrown as is, so it is never wrapped twice.
            if(e instanceof OMRuntimeException)
            	throw (OMRuntimeException)e;
            else
            	throw new OMRuntimeException(e);
    	}

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2408(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Sets State from the task execution state of the current event.
     */
    public void fireMapMap_2409(List<SituationReference> situationList) throws OMRuntimeException {
        final String METHOD = "fireMapMap_2409(List situationList)";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getFrameworkInstanceID());
        }

        try {
            // Note that the expression is evaluated from the current event  
            Object value = getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionState_Inline/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class);
            XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
                    (String)value
            );
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            setM_State(exprOutput);

        } catch (Exception e) {
            if(e instanceof OMRuntimeException)
            	throw (OMRuntimeException)e;
            else
            	throw new OMRuntimeException(e);
    	}

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2409(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Sets Time (xs format) from Time, adjusted to the timezone and formatted.
     */
    public void fireMapMap_2410(List<SituationReference> situationList) throws OMRuntimeException {
        final String METHOD = "fireMapMap_2410(List situationList)";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getFrameworkInstanceID());
        }

        try {
            // Order matters here: Time is adjusted to the timezone, converted to an atomic value
            // and serialized to a String. The string is then formatted and finally unmarshalled
            // into an XsString.
            Object value = JAXBMarshall.instance.marshall( 
                    XPathFunctionsAndOperators.xsStringAtomic(
                    (XsAnyAtomicType)InternalMarshall.instance.marshall( 
                            XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(
                                    getM_Time()
                            )
                    ,
                            XsAnyAtomicType.class
                    )
                    )
            ,
                    String.class
            );
            // The formatter works on the serialized string, not on the XsDateTime, which is why
            // Time is marshalled to a String first.
            value = FormattingUtils.formatDateTimeValue(
                    (String)value
            );
            value = 
                    JAXBMarshall.instance.unmarshall( 
                            (String)value
            ,
                            XsString.class
            );
            // This cast holds because the unmarshall above was asked for XsString.class.
            XsString exprOutput = (XsString)value;
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            setM_Time_Xs_Format(exprOutput);

        } catch (Exception e) {
            if(e instanceof OMRuntimeException)
            	throw (OMRuntimeException)e;
            else
            	throw new OMRuntimeException(e);
    	}

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2410(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }


    //************************************************************************
    // Actions to run after event processing is complete
    //************************************************************************

	/**
	 * Run actions required to complete the processing of an event.
	 */
	public void complete(EventWrapper event) throws OMRuntimeException {
	    final String METHOD = "complete()";
	
	    if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
	
	    // The result is used only in the trace message below.
	    int result = updateMonitoringContext(event);
	
	    if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
	    }
	}


    //************************************************************************
    // Internal methods
    //************************************************************************

	/**
	 * Terminates this monitoring context.  Terminating a monitoring context cancels its timers,
	 * sets the termination time and flags this monitoring context for deletion.
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
	    final String METHOD = "terminate";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
	    }
	
	    // Cancel any timers
	    terminateTimers(ret);

	    // Set the termination time to the creation time of the current event, or the current DateTime
	    XsDateTime currentTime = null;
	    // If the creation time of the current event cannot be read, for example because no event
	    // is set, the current date and time is used instead.
	    try {
	        currentTime = new XsDateTime(this.currentEvent.getCreationTime());
	    } catch ( Exception e ) {
	        currentTime = new XsDateTime();
	    }
	    // The termination time is set after the timers are cancelled and before the instance is
	    // marked for deletion.
	    this.setTerminationTime(currentTime);
	
	    // Mark this instance as being available for deletion
	    this.setIsReadyForDeletionWrapperToTrue();
	
	    // Mark this instance as structurally terminated
	    ret.setTerminated(true);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID());
	    }
	}

	/**
	 * Terminate the timers for this context.
	 */
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
	    // Nothing to do - there are no timers for this context.

	}
	
	/**
	 * Triggers the situation with the specified ID.
	 */
	public void triggerSituation(List<SituationReference> situationList,
			List<SituationReference> terminateList,
			int situationID,
			MCInstanceProcessingResult ret
	) throws OMRuntimeException {
		// Nothing to do - there are no situations for this context.
	}


    //************************************************************************
    // Static & constant members
    //************************************************************************

    /**
     * Configuration for this context.
     */
    private final Config CONFIG;


    //************************************************************************
    // Support methods
    //************************************************************************

    /**
     * Get the configuration
     */
    public Config getConfig() {
        return this.CONFIG;
    }

	/**
	 * Static metadata related to this monitoring context instance's framework (excludes model information)
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata =
		new StaticMCInstanceMetadata(
				"State History",
				"Task_Execution_State_History_Inline",
				false,
				"GLOBAL_PROCESS_MONITOR",
				"DCL_TSKXCTNSTT2_20100428000000");

	/**
	 * Return an encapsulation of static metadata related to this monitoring context (excludes model information)
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
	   	// The same metadata object is returned on every call, and its MCI ID is refreshed each
	   	// time. Callers therefore always see the current persistent ID.
	   	this.staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return this.staticMCInstanceMetadata;
	}

    /**
     * Persistent instance ID for this monitoring context
     */
	public String getInstanceID() {
        // This is the decimal text of the persistent ID, so an ID of 42 becomes "42".
        return Long.toString(getPersistentInstanceID());
    }

	/**
     * Instance ID for this monitoring context used by the framework
     */
	public String getFrameworkInstanceID() {
        // The framework ID is always the same as the persistent instance ID.
        return getInstanceID();
    }

    /**
     * Prefix for loggers created for this monitoring context
     */
	public String getLoggerPrefix() {
        // This matches the start of the logger names above, without the class suffix.
        return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
    }
}
