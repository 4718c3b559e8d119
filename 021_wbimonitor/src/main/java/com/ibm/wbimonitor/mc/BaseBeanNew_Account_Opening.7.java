package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Each stopwatch is held as two values: an accumulated duration and a last-started time. A
 * last-started time equal to XsDateTime.ZERO means the stopwatch is stopped; any later time means
 * it is running since that moment.
 */
public abstract class BaseBeanNew_Account_Opening extends BaseMonitoringContext implements BaseNew_Account_Opening {

  /**
   * Name to use for the logger that is unique to the bean instance.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseBeanNew_Account_Opening:"+beanCount;
  
  /**
   * Special logger to use within this class.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseBeanNew_Account_Opening", "com.ibm.wbimonitor.server.common.runtimeMessages");

  
  /**
   * Zeros the stopwatch's time. In case the stopwatch was running, its start
   * point is set to the current time without stopping it.
 * @throws OMRuntimeException 
   */
  public void resetSW_Turnaround_Time_Clock() throws OMRuntimeException {
      // Clear the accumulated time.
      setAccumulatedSW_Turnaround_Time_Clock(XsDuration.ZERO);
      // Next set the start point to now if the stopwatch is running.
      if (getLastStartedSW_Turnaround_Time_Clock().greaterThan(XsDateTime.ZERO).toBoolean()) {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Turnaround_Time_Clock", "Non-accumulating stopwatch is being reset.");
    	  
      	// Read out the creation time of the current event
        XsDateTime currentTime = null;
       
        try {
        	// An untimezoned creation time is pinned to UTC so that subtracting it from a stored
        	// timezoned start point compares like with like.
        	currentTime = new XsDateTime(currentEvent.getCreationTime());
        	if(!currentTime.isTimezoned().toBoolean())
        	{
        		// If the creation time is not timezoned, assume UTC
        		currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Turnaround_Time_Clock", "WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] New_Account_Opening/Turnaround_Time_Clock.");
        	}
        } catch (Exception e) {
        	// Any failure while reading or converting the creation time, including a missing
        	// current event, falls back to a newly constructed XsDateTime. The log message names
        	// this server time.
        	currentTime =new XsDateTime();
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Turnaround_Time_Clock", "WARNING: Reverted to local (server) time to reset stopwatch [SW] New_Account_Opening/Turnaround_Time_Clock.");
        }  
      	
     	 // The reset has already cleared the accumulated time. Moving the start point to now makes
     	 // a running stopwatch count again from zero without stopping.
     	 setLastStartedSW_Turnaround_Time_Clock(currentTime);
      } else {
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Turnaround_Time_Clock", "Non-accumulating stopwatch is already reset.");
      }
  }  

  /**
   * Stops the stopwatch if it was running.
   */
  public void terminateSW_Turnaround_Time_Clock() throws OMRuntimeException {
      // Termination is delegated entirely to the stop method of this stopwatch.
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_Turnaround_Time_Clock", "Non-accumulating stopwatch is being terminated.");
      // Stop stopwatch if currently running
    	stopSW_Turnaround_Time_Clock();
  }
  
  /**
   * Read out the value of the stopwatch. In case the stopwatch was running when
   * the method was invoked, it continues to run.
 * @throws OMRuntimeException 
   */
  public XsDuration getSW_Process_Time_Clock() throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Process_Time_Clock",  "Entry: MCIID="+getInstanceID());
      // Read out current duration
  	XsDuration     duration = getAccumulatedSW_Process_Time_Clock();
    // If the stopwatch is currently running, add the elapsed time since it was started
    XsDateTime snapshot = this.getLastStartedSW_Process_Time_Clock();
  
    // A stopped stopwatch returns only its accumulated time, and the current event's creation time
    // is never read.
    if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) {
    	
    	// Read out the creation time of the current event
	      XsDateTime currentTime = null;
	     
	      try {
	    	 currentTime = new XsDateTime(currentEvent.getCreationTime());
	    	 if(!currentTime.isTimezoned().toBoolean())
	     	{
	     		// If the creation time is not timezoned, assume UTC
	    		 currentTime = currentTime.getInTimezone(XsDuration.ZERO);
	    		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Process_Time_Clock", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] New_Account_Opening/Process_Time_Clock.");
	     	 }
	      } catch (Exception e) {
	    	  currentTime =new XsDateTime();
	         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Process_Time_Clock", "WARNING: Reverted to local (server) time to read-out stopwatch [SW] New_Account_Opening/Process_Time_Clock.");
	      }  

	      // The result is computed only and not stored, so reading leaves a running stopwatch
	      // running. For example, accumulated PT10M, started 10:00:00Z and an event created at
	      // 10:05:00Z give PT15M.
	      duration = duration.add( currentTime.subtract(snapshot) );
    }
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Process_Time_Clock", "Exit: duration="+duration);
    return duration;
}
  
  /**
   * Sets the stopwatch's accumulated time and its start point to the current time.
 * @throws OMRuntimeException 
   */
  public void setSW_Process_Time_Clock(XsDuration time) throws OMRuntimeException {
	      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Process_Time_Clock", "Entry: MCIID="+getInstanceID());
		  XsDateTime currentTime = null;
		  // Read out the creation time of the current event
		  try {
			  currentTime = new XsDateTime(currentEvent.getCreationTime());
			  	 if(!currentTime.isTimezoned().toBoolean())
			     	{
			     		// If the creation time is not timezoned, assume UTC
			  		 	currentTime = currentTime.getInTimezone(XsDuration.ZERO);
			  		 	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Process_Time_Clock", "WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] New_Account_Opening/Process_Time_Clock.");
			     	}
			  } catch (Exception e) {
			    	  currentTime =new XsDateTime();
			    	  if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Process_Time_Clock", "WARNING: Reverted to local (server) time to set stopwatch [SW] New_Account_Opening/Process_Time_Clock.");
			  }
		  
		  // Sets time as the new duration of the stopwatch
		  setAccumulatedSW_Process_Time_Clock(time);
		  // This overwrites any earlier start point with the current event's time. After a set,
		  // the stopwatch is always running, even if it was stopped before.
		  setLastStartedSW_Process_Time_Clock(currentTime);
	      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Process_Time_Clock", "Exit: MCIID="+getInstanceID());
  }

  /**
   * Creates the stopwatch with the given initial time, in stopped state.
 * @throws OMRuntimeException 
   */
  public void createSW_Process_Time_Clock(XsDuration time) throws OMRuntimeException {
	      // The stopwatch is created stopped. Only a later start or set gives it a start point.
	      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Process_Time_Clock", "Entry: MCIID="+getInstanceID());
	      // Sets time as the new duration of the stopwatch
	      createAccumulatedSW_Process_Time_Clock(time);
	      // The stopwatch is newly created, it is not running
     	 createLastStartedSW_Process_Time_Clock(XsDateTime.ZERO);
	      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Process_Time_Clock", "Exit: MCIID="+getInstanceID());
 }
  
  /**
   * Starts the stopwatch at the creation time of the current event. A start
   * request on a running stopwatch is discarded.
 * @throws OMRuntimeException 
   */
  public void startSW_Process_Time_Clock() throws OMRuntimeException {
	      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Process_Time_Clock", "Entry: MCIID="+getInstanceID());
	
    	XsDateTime currentTime = null;
        
        try {
        	currentTime = new XsDateTime(currentEvent.getCreationTime());
        	if(!currentTime.isTimezoned().toBoolean())
        	{
        		// If the creation time is not timezoned, assume UTC
        		currentTime = currentTime.getInTimezone(XsDuration.ZERO);
        		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Process_Time_Clock", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] New_Account_Opening/Process_Time_Clock.");
        	}
        } catch (Exception e) {
           	 currentTime =new XsDateTime();
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Process_Time_Clock", "WARNING: Reverted to local (server) time to start stopwatch [SW] New_Account_Opening/Process_Time_Clock.");
        }
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Process_Time_Clock", "currentTime: "+currentTime);

        
        // If the stopwatch is not running, set its starting time now.
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Process_Time_Clock", "Non-accumulating stopwatch before modification: snapshot="+this.getLastStartedSW_Process_Time_Clock()+" accumulated="+getAccumulatedSW_Process_Time_Clock());
        // Starting only when stopped keeps the first start point. A second start would otherwise
        // drop the time already elapsed.
        if (getLastStartedSW_Process_Time_Clock().equal(XsDateTime.ZERO).toBoolean()) {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Process_Time_Clock", "Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+currentTime);
        	 // Time is taken from the event's creation time, not the time of processing. Late or
        	 // reordered events therefore shift the start point to when the event was created.
        	 setLastStartedSW_Process_Time_Clock(currentTime);
        } else {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Process_Time_Clock", "Non-accumulating stopwatch is currently running. The start request is being discarded.");
        }
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Process_Time_Clock", "Non-accumulating stopwatch after modification: snapshot="+this.getLastStartedSW_Process_Time_Clock()+" accumulated="+getAccumulatedSW_Process_Time_Clock());

	      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Process_Time_Clock", "Exit: MCIID="+getInstanceID());
  }
    

  
  /**
   * Stops the stopwatch at the creation time of the current event and adds the
   * elapsed time to the accumulated time. A stop request on a stopped stopwatch
   * is discarded.
 * @throws OMRuntimeException 
   */
  public void stopSW_Process_Time_Clock() throws OMRuntimeException {
	      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Process_Time_Clock", "Entry: MCIID="+getInstanceID());

	      // Read out the creation time of the current event
			XsDateTime currentTime = null;

	        try {
	        	// The timestamp is read before the running check, so even a discarded stop request
	        	// still logs the timezone or fallback warnings.
	        	currentTime = new XsDateTime(currentEvent.getCreationTime());
	        	if(!currentTime.isTimezoned().toBoolean())
	        	{
	        		// If the creation time is not timezoned, assume UTC
	        		currentTime = currentTime.getInTimezone(XsDuration.ZERO);
	        		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Process_Time_Clock", "WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] New_Account_Opening/Process_Time_Clock.");
	        	}
	        } catch (Exception e) {
	        	currentTime =new XsDateTime();
	            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Process_Time_Clock", "WARNING: Reverted to local (server) time to stop stopwatch [SW] New_Account_Opening/Process_Time_Clock.");
	        }  

	        // If the stopwatch is not running, simply bail out
	        if (getLastStartedSW_Process_Time_Clock().equal(XsDateTime.ZERO).toBoolean()) {
		      // Stopping a stopwatch that is already stopped changes neither value, so calling
		      // stop twice is harmless.
		      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Process_Time_Clock", "Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
	        	return;
	        }
            // The elapsed time must be added before the start point is set to ZERO, because the
            // addition reads that start point. Accumulated PT5M, started 09:00:00Z and stopped at
            // 09:30:00Z leaves PT35M.
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Process_Time_Clock", "Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+currentTime);

	        // The stopwatch is currently running. Record the elapsed time and mark it stopped.
    	setAccumulatedSW_Process_Time_Clock(getAccumulatedSW_Process_Time_Clock().add(currentTime.subtract(getLastStartedSW_Process_Time_Clock())));
    	setLastStartedSW_Process_Time_Clock(XsDateTime.ZERO);
	   	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "stopSW_Process_Time_Clock", "Non-accumulating stopwatch after modification:  accumulated="+this.getAccumulatedSW_Process_Time_Clock());

	      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Process_Time_Clock", "Exit: MCIID="+getInstanceID());
  }


  /**
   * Zeros the stopwatch's time. In case the stopwatch was running, its start
   * point is set to the current time without stopping it.
 * @throws OMRuntimeException 
   */
  public void resetSW_Process_Time_Clock() throws OMRuntimeException {
      // Clear the accumulated time.
	  setAccumulatedSW_Process_Time_Clock(XsDuration.ZERO);
      // Next set the start point to now if the stopwatch is running.
      if (getLastStartedSW_Process_Time_Clock().greaterThan(XsDateTime.ZERO).toBoolean()) {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Process_Time_Clock", "Non-accumulating stopwatch is being reset.");
    	  
      	// Read out the creation time of the current event
        XsDateTime currentTime = null;
       
        try {
        	currentTime = new XsDateTime(currentEvent.getCreationTime());
        	if(!currentTime.isTimezoned().toBoolean())
        	{
        		// If the creation time is not timezoned, assume UTC
        		currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Process_Time_Clock", "WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] New_Account_Opening/Process_Time_Clock.");
        	}
        } catch (Exception e) {
        	currentTime =new XsDateTime();
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Process_Time_Clock", "WARNING: Reverted to local (server) time to reset stopwatch [SW] New_Account_Opening/Process_Time_Clock.");
        }  
      	
     	 // The reset has already cleared the accumulated time. Moving the start point to now makes
     	 // a running stopwatch count again from zero without stopping.
     	 setLastStartedSW_Process_Time_Clock(currentTime);
      } else {
        // A stopped stopwatch only loses its accumulated time and stays stopped.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Process_Time_Clock", "Non-accumulating stopwatch is already reset.");
      }
  }

  /**
   * Stops the stopwatch if it was running.
   */
  public void terminateSW_Process_Time_Clock() throws OMRuntimeException {
      // Termination is simply a stop, so terminating a stopped stopwatch does nothing.
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_Process_Time_Clock", "Non-accumulating stopwatch is being terminated.");
      // Stop stopwatch if currently running
    	stopSW_Process_Time_Clock();
  }
  
  /**
   * Trigger Proessing_Completed_Trigger.
   * @param situationList 
   * situationList is the list where we add the references of the situation which are triggered
   * terminateList is the list where we add current reference if we want the current node or object to be terminated
   */
  public XsBoolean triggerT_Proessing_Completed_Trigger(List<SituationReference> situationList, List<SituationReference>  terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException{
  	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Proessing_Completed_Trigger(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());

  	XsBoolean returnValue = XsBoolean.FALSE;
  	
  	// The stop flag set by earlier processing makes the trigger report FALSE without evaluating
  	// anything.
  	if(ret.isStopFurtherExecution()){
  		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Proessing_Completed_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
  		return XsBoolean.FALSE;
  	}
	  
    // Only a passing gating condition fires the map and queues this situation for termination.
    // Otherwise the result is FALSE and neither list is touched.
    if(evaluteGatingConditionT_Proessing_Completed_Trigger().toBoolean()){
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Proessing_Completed_Trigger(List situationList, List terminateList)", 
					  "MCIID="+getInstanceID()+"Firing trigger : [TG] New_Account_Opening/Proessing_Completed_Trigger"
	 			 ); 
    	
    	// The stop flag is checked again after the gating condition, just before the map fires.
    	if(ret.isStopFurtherExecution()){
    		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Proessing_Completed_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
    		return XsBoolean.FALSE;
    	}
    	
    	//Firing the Map
      	try {		      		
      		// Triggered situations are added to situationList by the map, while this method adds
      		// only the termination entry.
      		fireMapMap_91(situationList);
		}  catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
																						"Is Processed",
			                                                                            "Is_Processed",
			                                                                            "fireMapMap_91",
			                                                                            "1",
			                                                                            null
			                                                                          );
			// A failing map is reported through the handler rather than thrown from here. When the
			// handler returns, the situation is still queued for termination and TRUE is returned.
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

    	
    	// The current Situation must be terminated
    	terminateList.add(new SituationReference(this, ret));
    	returnValue= XsBoolean.TRUE;    	
    }else{
    	returnValue= XsBoolean.FALSE;
	    }
  	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Proessing_Completed_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
  	return returnValue;
  }
  /**
   * Gating condition of trigger Proessing_Completed_Trigger.
   */
  private XsBoolean evaluteGatingConditionT_Proessing_Completed_Trigger() throws OMRuntimeException {

try{
    	// This gating condition is constant, so the trigger fires whenever execution has not been
    	// told to stop.
    	return XsBoolean.TRUE;
}catch(Exception e){
	// An OMRuntimeException is rethrown unchanged, and any other exception is wrapped, so callers
	// only ever see OMRuntimeException.
	if (e instanceof OMRuntimeException) {
		throw (OMRuntimeException)e;
	}
	else {
	  // Wrap any other exception in an OMRuntimeException
	  throw new OMRuntimeException(e);
  }
}
  }
  
}
