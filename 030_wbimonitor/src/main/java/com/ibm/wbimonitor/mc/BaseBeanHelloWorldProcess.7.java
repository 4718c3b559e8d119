package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Stopwatch operations for the KPI and Measure stopwatches of the HelloWorldProcess context. Each
 * stopwatch is kept as an accumulated duration plus the start time of the running segment.
 */
public abstract class BaseBeanHelloWorldProcess extends BaseMonitoringContext 
											implements BaseHelloWorldProcess
{
	// Message log
	private String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseBeanHelloWorldProcess"+":"+beanCount;
	/**
	 * One logger is shared by all instances and reads its messages from the runtimeMessages
	 * bundle; each logp call passes LOGGER_NAME as the source class.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseBeanHelloWorldProcess",
			"com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

// *** Stopwatch Method(s):: [SW] HelloWorldProcess/HelloWorldProcess_Elapsed_Duration_for_KPI *** //
	public void startSW_HelloWorldProcess_Elapsed_Duration_for_KPI() throws OMRuntimeException
	{
		// The isLoggable guards keep the message strings from being built when FINER or FINEST
		// logging is off.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_HelloWorldProcess_Elapsed_Duration_for_KPI", "Entry: MCIID=" + getInstanceID());
		
		// The event's creation time is used only when it carries a timezone. A missing event, a
		// failure reading it or an untimezoned value all fall back to the server's current time,
		// so one segment may be measured from an event time to a server time.
		XsDateTime currentTime=null;
		
		// Try to get the timestamp from the event
		try
		{
			// Try to get engine time
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			// Make sure it is timezoned
			if ( !currentTime.isTimezoned().toBoolean() )
				throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
		}
		catch (Exception e)
		{
			// Default to local time
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_HelloWorldProcess_Elapsed_Duration_for_KPI", "WARNING: Reverted to local (server) time to start stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Elapsed_Duration_for_KPI.");
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_HelloWorldProcess_Elapsed_Duration_for_KPI", "currentTime: "+currentTime);
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_HelloWorldProcess_Elapsed_Duration_for_KPI", 
					"Non-accumulating stopwatch before modification: snapshot="
						+getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI()
						+" accumulated="
						+getAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI()
				);
		// "Start" command has no effect if stopwatch has already been started
		if ( getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI().equal(XsDateTime.ZERO).toBoolean() )
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_HelloWorldProcess_Elapsed_Duration_for_KPI", "Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+currentTime);
			// Only a stopped stopwatch takes a new start time, so repeated starts keep the first
			// one.
			setLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(currentTime);
		}
		else
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_HelloWorldProcess_Elapsed_Duration_for_KPI", "Non-accumulating stopwatch is currently running. The start request is being discarded.");
		
		
		// Log my quantity values for reference
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_HelloWorldProcess_Elapsed_Duration_for_KPI", 
					"Non-accumulating stopwatch after modification: snapshot="
						+getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI()
						+" accumulated="
						+getAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI()
				);


		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_HelloWorldProcess_Elapsed_Duration_for_KPI", "Exit: MCIID=" + getInstanceID());
	}
	
	
	/**
	 * Closes the running segment into the total. Intermediate and final stops behave the same.
	 */
	public void stopSW_HelloWorldProcess_Elapsed_Duration_for_KPI() throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_HelloWorldProcess_Elapsed_Duration_for_KPI", "Entry: MCIID=" + getInstanceID());
		
		XsDateTime currentTime=null;
		
		// Try to get the timestamp from the event
		try
		{
			// Try to get engine time
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			// Make sure it is timezoned
			if ( !currentTime.isTimezoned().toBoolean() )
				throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
		}
		catch (Exception e)
		{
			// Default to local time
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_HelloWorldProcess_Elapsed_Duration_for_KPI", "WARNING: Reverted to local (server) time to stop stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Elapsed_Duration_for_KPI.");
		}
		
		// "Stop" command has no effect unless the stopwatch has already been started. Intermediate stops and final stops have identical results.
		if ( getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI().equal(XsDateTime.ZERO).toBoolean() )
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_HelloWorldProcess_Elapsed_Duration_for_KPI", "Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
			// Returning here leaves the total untouched, so a stop without a start, or a second
			// stop, changes nothing.
			return;
		}
		else
			// Stop it now
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_HelloWorldProcess_Elapsed_Duration_for_KPI", "Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+currentTime);
		
		// Adds the segment that is ending to the total, for example PT2M accumulated, a start at
		// 10:00:00Z and a stop at 10:05:00Z give PT7M. This must run before the next line clears
		// the start time, or the segment would be lost.
		setAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(getAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI().add(currentTime.subtract(getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI())));
		// A start time of XsDateTime.ZERO marks the stopwatch as stopped; every start, stop, reset
		// and read tests against this value.
		setLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(XsDateTime.ZERO);

		// Debug message:  After...
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "stopSW_HelloWorldProcess_Elapsed_Duration_for_KPI", 
					"Non-accumulating stopwatch after modification: "
						+" accumulated="
						+getAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI()
				);


		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_HelloWorldProcess_Elapsed_Duration_for_KPI", "Exit: MCIID=" + getInstanceID());
	}
	
	
	/**
	 * Clears the total and keeps the running state as it was.
	 */
	public void resetSW_HelloWorldProcess_Elapsed_Duration_for_KPI() throws OMRuntimeException
	{
		// The total is cleared before the running test, so both a stopped and a running stopwatch
		// end with a zero total.
		setAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(new XsDuration(new XsInteger(0)));
		
		// A running stopwatch stays running after a reset, but its segment restarts from now, so
		// time before the reset is dropped; a stopped one only loses its total.
		if ( getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI().greaterThan(XsDateTime.ZERO).toBoolean() )
		{
			// Get the current time
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_HelloWorldProcess_Elapsed_Duration_for_KPI", "Non-accumulating stopwatch is being reset.");
			
			XsDateTime currentTime=null;
			// Try to get the timestamp from the event
			try
			{
				// Try to get engine time
				currentTime = new XsDateTime(currentEvent.getCreationTime());
				// Make sure it is timezoned
				if ( !currentTime.isTimezoned().toBoolean() )
					throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
			}
			catch (Exception e)
			{
				// Default to local time
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_HelloWorldProcess_Elapsed_Duration_for_KPI", "WARNING: Reverted to local (server) time to reset stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Elapsed_Duration_for_KPI.");
			}
			setLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(currentTime);			
		}
		else
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_HelloWorldProcess_Elapsed_Duration_for_KPI", "Non-accumulating stopwatch is already reset.");
		}
	}
		
	
	/**
	 * Terminating is a stop: the running segment is added to the total and the stopwatch ends
	 * stopped; if it was not running nothing changes.
	 */
	public void terminateSW_HelloWorldProcess_Elapsed_Duration_for_KPI() throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_HelloWorldProcess_Elapsed_Duration_for_KPI", "Non-accumulating stopwatch is being terminated.");
		
		// The current measurement is frozen in the 'stopwatch' instance
		stopSW_HelloWorldProcess_Elapsed_Duration_for_KPI();
	}

// *** Stopwatch Method(s):: [SW] HelloWorldProcess/HelloWorldProcess_Elapsed_Duration_for_Measure *** //
// *** NOTE: getMethod() returns timespan value                                                         *** //
	public XsDuration getSW_HelloWorldProcess_Elapsed_Duration_for_Measure() throws OMRuntimeException
	{
		// Returns the total time including any running segment without stopping the stopwatch.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "Entry: MCIID=" + getInstanceID());
			
		// Start with the total accumulated time
		XsDuration duration = getAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure();
		
		// Add the current segment (if it is running)
		XsDateTime snapshot = getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure();
		// Reading never changes the stored state; a running segment is added only to the returned
		// value, measured up to the current time.
		if ( snapshot.greaterThan(XsDateTime.ZERO).toBoolean() )
		{
			XsDateTime currentTime=null;
			
			// Try to get the timestamp from the event
			try
			{
				// Try to get engine time
				currentTime = new XsDateTime(currentEvent.getCreationTime());
				// Make sure it is timezoned
				if ( !currentTime.isTimezoned().toBoolean() )
					throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
			}
			catch (Exception e)
			{
				// Default to local time
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "WARNING: Reverted to local (server) time to read-out stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Elapsed_Duration_for_Measure.");
			}
			// For example PT1M accumulated, a start at 09:00:00Z and a current time of 09:00:30Z
			// return PT1M30S.
			duration = duration.add(currentTime.subtract(snapshot));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "Exit: duration=" + duration);
		return duration;
	}
	

// *** Stopwatch Method(s):: [SW] HelloWorldProcess/HelloWorldProcess_Elapsed_Duration_for_Measure *** //
	public void setSW_HelloWorldProcess_Elapsed_Duration_for_Measure(XsDuration time) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "Entry: MCIID=" + getInstanceID());
			
		XsDateTime currentTime=null;
		
		// Try to get the timestamp from the event
		try
		{
			// Try to get engine time
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			// Make sure it is timezoned
			if ( !currentTime.isTimezoned().toBoolean() )
				throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
		}
		catch (Exception e)
		{
			// Default to local time
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "WARNING: Reverted to local (server) time to set stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Elapsed_Duration_for_Measure.");
		}
		
		// After a set the stopwatch is always running: the given duration becomes the total and
		// the current time starts a new segment, so later reads add time on top of it even if it
		// was stopped before.
		setAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(time);
		setLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(currentTime);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "Exit: MCIID=" + getInstanceID());
	}
	
	
	/**
	 * Initialises both stored values of a new stopwatch; create is used here instead of set for
	 * the first values.
	 */
	public void createSW_HelloWorldProcess_Elapsed_Duration_for_Measure(XsDuration time) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "Entry: MCIID=" + getInstanceID());
			
		createAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(time);
		// A created stopwatch holds the given duration as its total and is stopped, unlike one set
		// through the set method.
		createLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(XsDateTime.ZERO);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "Exit: MCIID=" + getInstanceID());
	}
	
	
	/**
	 * Starts the Measure stopwatch the same way as the KPI one; a running stopwatch keeps its
	 * first start time.
	 */
	public void startSW_HelloWorldProcess_Elapsed_Duration_for_Measure() throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "Entry: MCIID=" + getInstanceID());
			
		XsDateTime currentTime=null;
		
		// Try to get the timestamp from the event
		try
		{
			// Try to get engine time
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			// Make sure it is timezoned
			if ( !currentTime.isTimezoned().toBoolean() )
				throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
		}
		catch (Exception e)
		{
			// Default to local time
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "WARNING: Reverted to local (server) time to start stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Elapsed_Duration_for_Measure.");
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "currentTime: "+currentTime);
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_HelloWorldProcess_Elapsed_Duration_for_Measure", 
					"Non-accumulating stopwatch before modification: snapshot="
						+getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure()
						+" accumulated="
						+getAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure()
				);
		// "Start" command has no effect if stopwatch has already been started
		if ( getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure().equal(XsDateTime.ZERO).toBoolean() )
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+currentTime);
			setLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(currentTime);
		}
		else
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "Non-accumulating stopwatch is currently running. The start request is being discarded.");
		
		
		// Log my quantity values for reference
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_HelloWorldProcess_Elapsed_Duration_for_Measure", 
					"Non-accumulating stopwatch after modification: snapshot="
						+getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure()
						+" accumulated="
						+getAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure()
				);


		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_HelloWorldProcess_Elapsed_Duration_for_Measure", "Exit: MCIID=" + getInstanceID());
	}
	
}
