package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/*
 * Stopwatch operations (start, stop, reset, terminate, create, set and read) for the
 * elapsed and working duration stopwatches, with logging around each one.
 */
public abstract class BaseBeanHelloWorldProcess extends BaseMonitoringContext 
implements BaseHelloWorldProcess
{
	
	/**
	 * This name includes beanCount and is passed to logp as the source class, so each log line
	 * shows which instance wrote it. The logger itself is static and shared by all instances.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.om." +
		"HelloWorldMM" + ".20080121000000." +
		"mc.BaseBeanHelloWorldProcess:" + beanCount;
	/**
	 * One logger for every instance, bound to the runtime message bundle.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.om." +
			"HelloWorldMM" + ".20080121000000." +
			"mc.BaseBeanHelloWorldProcess",
			"com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");


    /**
     * Stops the elapsed stopwatch at the current event's creation time, or at server time when
     * that time is not usable. The span since the last start is added to the accumulated duration.
     */
    public void stopSW_HelloWorldProcess_Elapsed_Duration_for_Measure() throws OMRuntimeException
    {

        // The isLoggable guards keep the message strings, including the getInstanceID calls, from
        // being built when the level is off.
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "Entry: MCIID=" + this.getInstanceID());
        }

        // get the stop time
        XsDateTime stopTime = null;
        try {
            // get the time from the event        
            stopTime = new XsDateTime(this.currentEvent.getCreationTime());
            
            // A timestamp without a timezone is thrown into the catch below, so it takes the same
            // server-time fallback as a failed read. Because the catch takes any Exception, a
            // missing event or creation time also ends up on server time.
            if (!stopTime.isTimezoned().toBoolean())
            {
                throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
            }
        } catch (Exception ex)
        {
            // if the getting the event creationTime fails for any reason, use current JVM time instead
            stopTime = new XsDateTime();
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "WARNING: Reverted to local (server) time to stop stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Elapsed_Duration_for_Measure.");
            }
        }

        
		
        // A stop with no running stopwatch returns before the accumulated value is touched, so a
        // second stop in a row adds nothing.
        if (getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure().equal(XsDateTime.ZERO).toBoolean())
		{
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
            }
            return;
		} else
		{
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_HelloWorldProcess_Elapsed_Duration_for_Measure", 
                        "Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+stopTime);

            }

            // Update the accumulated duration
            setAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(
				getAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure().add(
						stopTime.subtract(
								getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure())));
			// Clear the start marker only after the sum above, because that sum reads the old
			// start time. ZERO is the value that start, stop and the readers treat as not running.
			// For example, with PT10M accumulated, a start at 12:00 and a stop at 12:05, the total
			// becomes PT15M and the stopwatch is stopped.
			setLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(XsDateTime.ZERO);

            // FINEST is checked separately because this message calls the accumulated getter again
            // only for the trace.
            if(logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "stopSW_HelloWorldProcess_Elapsed_Duration_for_Measure", 
                        "Non-accumulating stopwatch after modification: "+
                        " accumulated="+getAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure());
            }
        }


        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "Exit: MCIID=" + this.getInstanceID());
        }
    }


	
	/**
	 * The accumulated duration is zeroed before the running check below, so every reset ends with
	 * a zero total.
	 */
	public void resetSW_HelloWorldProcess_Elapsed_Duration_for_Measure() throws OMRuntimeException
	{
		setAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(
				new XsDuration(new XsInteger(0)));
		// Reset zeroes the total but keeps a running stopwatch running by moving its start marker
		// to now, so later readings count only from the reset. A stopwatch that is stopped stays
		// stopped with zero accumulated.
		if(getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure().greaterThan(XsDateTime.ZERO).toBoolean())
		{
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "resetSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "Non-accumulating stopwatch is being reset.");
            }
            
			// determine the current time
            XsDateTime now = null;
            try {
                // get the time from the event        
                now = new XsDateTime(this.currentEvent.getCreationTime());
                
                if (!now.isTimezoned().toBoolean())
                {
                    throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
                }
            } catch (Exception ex)
            {
                // if the getting the event creationTime fails for any reason, use current JVM time instead
                now = new XsDateTime();
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "WARNING: Reverted to local (server) time to reset stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Elapsed_Duration_for_Measure.");
                }
            }
            
			
			setLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(now);
		}else
        {
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_HelloWorldProcess_Elapsed_Duration_for_Measure", 
                        "Non-accumulating stopwatch is already reset.");
            }
        }
	}
	

	
	public void terminateSW_HelloWorldProcess_Elapsed_Duration_for_Measure() throws OMRuntimeException
	{
	    if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "terminateSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "Non-accumulating stopwatch is being terminated.");
        }
		// Terminating is the same as stopping: the running span is kept in the total, and
		// terminating a stopped stopwatch changes nothing.
		stopSW_HelloWorldProcess_Elapsed_Duration_for_Measure();
	}
	

	
	/**
	 * Returns the accumulated duration plus, while running, the span from the last start to the
	 * event time, without changing any state.
	 */
	public XsDuration getSW_HelloWorldProcess_Working_Duration_for_KPI() throws OMRuntimeException
	{

        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_HelloWorldProcess_Working_Duration_for_KPI", "Entry: MCIID=" + this.getInstanceID());
        }

        // read the stored accumulated value and add the running time if the stopwatch is started
        XsDateTime stopTime = null;
        XsDuration accumulatedDuration = getAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI();
        XsDateTime lastStarted = getLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI();
        // Here running means a start marker later than ZERO, while start and stop test for
        // equality with ZERO. The running span goes only into the local copy, never into stored
        // state, so repeated reads never add the same time twice.
        if (lastStarted.greaterThan(XsDateTime.ZERO).toBoolean())
		{
            try {
                // get the time from the event        
                stopTime = new XsDateTime(this.currentEvent.getCreationTime());
                
                if (!stopTime.isTimezoned().toBoolean())
                {
                    throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
                }
            } catch (Exception ex)
            {
                // if the getting the event creationTime fails for any reason, use current JVM time instead
                stopTime = new XsDateTime();
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_HelloWorldProcess_Working_Duration_for_KPI", "WARNING: Reverted to local (server) time to read-out stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Working_Duration_for_KPI.");
                }
            }

            // Add the accumulated duration and the current duration 
            accumulatedDuration = accumulatedDuration.add(stopTime.subtract(lastStarted));

        }


        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_HelloWorldProcess_Working_Duration_for_KPI", "Exit: duration="+accumulatedDuration);
        }

        return accumulatedDuration;

	}
	

	
	
	/**
	 * Replaces the stored duration with the given one and restarts timing from the current event
	 * time or server time.
	 */
	public void setSW_HelloWorldProcess_Working_Duration_for_KPI(XsDuration time) throws OMRuntimeException
	{
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_HelloWorldProcess_Working_Duration_for_KPI", "Entry: MCIID=" + this.getInstanceID());
        }

        // get the event time (if none available, use current server time)
        XsDateTime stopTime = null;
        try {
            // get the time from the event        
            stopTime = new XsDateTime(this.currentEvent.getCreationTime());
            
            if (!stopTime.isTimezoned().toBoolean())
            {
                throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
            }
        } catch (Exception ex)
        {
            // if the getting the event creationTime fails for any reason, use current JVM time instead
            stopTime = new XsDateTime();
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_HelloWorldProcess_Working_Duration_for_KPI", "WARNING: Reverted to local (server) time to set stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Working_Duration_for_KPI.");
            }
        }
        
        // Both the accumulated value and the start marker are replaced, so after this call the
        // stopwatch runs from the given duration. For example, setting PT1H at 09:00 and stopping
        // at 09:30 gives PT1H30M.
        setAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI(time);
        setLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI(stopTime);

        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_HelloWorldProcess_Working_Duration_for_KPI", "Exit: MCIID=" + this.getInstanceID());
        }
	}
	

    /**
     * Initialises both stored values of the working KPI stopwatch through the create accessors
     * rather than the setters.
     */
    public void createSW_HelloWorldProcess_Working_Duration_for_KPI(XsDuration time) throws OMRuntimeException
    {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_HelloWorldProcess_Working_Duration_for_KPI", "Entry: MCIID=" + this.getInstanceID());
        }

        createAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI(time);
        // A new stopwatch holds the given duration and is stopped, because ZERO marks not running.
        // The first start supplies the real start time.
        createLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI(XsDateTime.ZERO);


        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_HelloWorldProcess_Working_Duration_for_KPI", "Exit: MCIID=" + this.getInstanceID());
        }
    }



    /**
     * Starting records only the start time and leaves the accumulated value as it is, so time from
     * earlier start and stop cycles carries over.
     */
    public void startSW_HelloWorldProcess_Working_Duration_for_KPI() throws OMRuntimeException
    {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_HelloWorldProcess_Working_Duration_for_KPI", "Entry: MCIID=" + this.getInstanceID());
        }

        // get the start time
        XsDateTime startTime = null;
        try {
            // get the time from the event        
            startTime = new XsDateTime(this.currentEvent.getCreationTime());
            
            if (!startTime.isTimezoned().toBoolean())
            {
                throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
            }
        } catch (Exception ex)
        {
            // if the getting the event creationTime fails for any reason, use current JVM time instead
            startTime = new XsDateTime();
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_HelloWorldProcess_Working_Duration_for_KPI", "WARNING: Reverted to local (server) time to start stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Working_Duration_for_KPI.");
            }
        }
        
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_HelloWorldProcess_Working_Duration_for_KPI", "currentTime: "+startTime);
        }
        
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_HelloWorldProcess_Working_Duration_for_KPI", 
                    "Non-accumulating stopwatch before modification: "+
                    "snapshot="+getLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI()+
                    " accumulated="+getAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI());
        }
        
        
        // only start it, if it's not already started
        if (getLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI().equal(XsDateTime.ZERO).toBoolean())
        {
            // The start time is only written when the marker is ZERO. A start while already
            // running is discarded, so the first start time stands and no time is lost or counted
            // twice.
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_HelloWorldProcess_Working_Duration_for_KPI", 
                        "Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+startTime);
            }
            
            setLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI(startTime);
        }else
        {
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_HelloWorldProcess_Working_Duration_for_KPI", 
                        "Non-accumulating stopwatch is currently running. The start request is being discarded.");
            }
        }

        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_HelloWorldProcess_Working_Duration_for_KPI", 
                    "Non-accumulating stopwatch after modification: "+
                    "snapshot="+getLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI()+
                    " accumulated="+getAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI());
        }

        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_HelloWorldProcess_Working_Duration_for_KPI", "Exit: MCIID=" + this.getInstanceID());
        }
    }




    public void stopSW_HelloWorldProcess_Working_Duration_for_KPI() throws OMRuntimeException
    {

        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_HelloWorldProcess_Working_Duration_for_KPI", "Entry: MCIID=" + this.getInstanceID());
        }

        // get the stop time
        XsDateTime stopTime = null;
        try {
            // get the time from the event        
            stopTime = new XsDateTime(this.currentEvent.getCreationTime());
            
            if (!stopTime.isTimezoned().toBoolean())
            {
                throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
            }
        } catch (Exception ex)
        {
            // if the getting the event creationTime fails for any reason, use current JVM time instead
            stopTime = new XsDateTime();
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_HelloWorldProcess_Working_Duration_for_KPI", "WARNING: Reverted to local (server) time to stop stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Working_Duration_for_KPI.");
            }
        }

        
        
        
        // Once the first stop has reset the marker to ZERO, a duplicate stop is discarded here and
        // adds no time.
        if (getLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI().equal(XsDateTime.ZERO).toBoolean())
        {
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_HelloWorldProcess_Working_Duration_for_KPI", "Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
            }
            return;
        } else
        {
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_HelloWorldProcess_Working_Duration_for_KPI", 
                        "Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+stopTime);
            }
            // Update the accumulated duration
            setAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI(
                    getAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI().add(
                            stopTime.subtract(
                                    getLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI())));
            // The start marker is cleared only after the running span has been added, since the
            // sum reads it. Setting it to ZERO is what makes a later start accept the request
            // again.
            setLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI(XsDateTime.ZERO);
            
            if(logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "stopSW_HelloWorldProcess_Working_Duration_for_KPI", 
                        "Non-accumulating stopwatch after modification: "+
                        " accumulated="+getAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI());
            }

        }
        

        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_HelloWorldProcess_Working_Duration_for_KPI", "Exit: MCIID=" + this.getInstanceID());
        }
    }





	
	
	public void resetSW_HelloWorldProcess_Working_Duration_for_KPI() throws OMRuntimeException
	{
		setAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI(
				new XsDuration(new XsInteger(0)));

		// Same rule as the elapsed reset. A running stopwatch restarts at now with nothing
		// accumulated, and a stopped one is left stopped at zero.
		if(getLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI().greaterThan(XsDateTime.ZERO).toBoolean())
		{
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "resetSW_HelloWorldProcess_Working_Duration_for_KPI", "Non-accumulating stopwatch is being reset.");
            }
            
			// determine the current time
            XsDateTime now = null;
            try {
                // get the time from the event        
                now = new XsDateTime(this.currentEvent.getCreationTime());
                
                if (!now.isTimezoned().toBoolean())
                {
                    throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
                }
            } catch (Exception ex)
            {
                // if the getting the event creationTime fails for any reason, use current JVM time instead
                now = new XsDateTime();
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_HelloWorldProcess_Working_Duration_for_KPI", "WARNING: Reverted to local (server) time to reset stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Working_Duration_for_KPI.");
                }
            }
            
			
			setLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI(now);
		}else
        {
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_HelloWorldProcess_Working_Duration_for_KPI", 
                        "Non-accumulating stopwatch is already reset.");
            }
        }
	}
	
	

	
	public void terminateSW_HelloWorldProcess_Working_Duration_for_KPI() throws OMRuntimeException
	{
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "terminateSW_HelloWorldProcess_Working_Duration_for_KPI", "Non-accumulating stopwatch is being terminated.");
        }
		// Delegates to stop, so the time run up to now stays in the accumulated value.
		stopSW_HelloWorldProcess_Working_Duration_for_KPI();
	}
	

	
	public XsDuration getSW_HelloWorldProcess_Working_Duration_for_Measure() throws OMRuntimeException
	{

	    if(logger.isLoggable(WsLevel.FINER)){
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_HelloWorldProcess_Working_Duration_for_Measure", "Entry: MCIID=" + this.getInstanceID());
	    }

	    // read the stored accumulated value and add the running time if the stopwatch is started
	    XsDateTime stopTime = null;
	    XsDuration accumulatedDuration = getAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure();
	    XsDateTime lastStarted = getLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure();
	    // The running span is added to a local copy only, and the stored accumulated value and
	    // start marker are not written. This means reading as often as needed leaves the stopwatch
	    // unchanged.
	    if (lastStarted.greaterThan(XsDateTime.ZERO).toBoolean())
	    {
	        try {
	            // get the time from the event        
	            stopTime = new XsDateTime(this.currentEvent.getCreationTime());

	            if (!stopTime.isTimezoned().toBoolean())
	            {
	                throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
	            }
	        } catch (Exception ex)
	        {
	            // if the getting the event creationTime fails for any reason, use current JVM time instead
	            stopTime = new XsDateTime();
	            if(logger.isLoggable(WsLevel.FINER)){
	                logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_HelloWorldProcess_Working_Duration_for_Measure", "WARNING: Reverted to local (server) time to read-out stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Working_Duration_for_Measure.");
	            }
	        }

	        // Add the accumulated duration and the current duration 
	        accumulatedDuration = accumulatedDuration.add(stopTime.subtract(lastStarted));

	    }


	    if(logger.isLoggable(WsLevel.FINER)){
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_HelloWorldProcess_Working_Duration_for_Measure", "Exit: duration="+accumulatedDuration);
	    }

	    return accumulatedDuration;
	}
	

	
	
	
}
