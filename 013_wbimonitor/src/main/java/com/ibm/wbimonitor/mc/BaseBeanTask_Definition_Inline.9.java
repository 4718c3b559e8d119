package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Implements the stopwatch actions and trigger evaluation for this context. All state is read and
 * written through the snapshot, accumulated-duration and last-evaluation accessors.
 */
public abstract class BaseBeanTask_Definition_Inline extends com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext implements com.ibm.wbimonitor.mc.BaseTask_Definition_Inline {

	/**
	 * This is the source-class name given to every logp call. It ends with ":" and beanCount so
	 * entries can be told apart per instance.
	 */
	private String LOGGER_NAME = "com." + "ibm" + "." + "wbimonitor" + "." + "mm" + "." + "Global_Process_Monitor" + "." + "20100428000000" + "."+ "mc" + "." + "BaseBeanTask_Definition_Inline"+":" + beanCount; //$NON-NLS-1$

	/**
	 * This is one logger, shared by all instances, with the runtime message bundle attached.
	 */
	private static java.util.logging.Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");

      //===============================================================
    //  Stopwatch: Time_Since_Last_Active (SW Task_Definition_Inline)
    //                   
    //  This stopwatch measures duration.
    //  
    //  For a stopwatch of this type, the state includes:
    //    - lastStartedSW_Time_Since_Last_Active: A date-time indicating the 
    //                                            time when the stopwatch was last started if 
    //                                            it is turned ON.  A value of zero means it 
    //                                            is currently turned OFF.
    //    - accumulatedSW_Time_Since_Last_Active: A duration indicating
    //                                            total accumulated active time up until the 
    //                                            last stop or reset.
    //
    //  The action functions supported on a stopwatch of this type are:
    //    - createSW_Time_Since_Last_Active: Initializes the accumulated time and sets the stopwatch
    //                                       to the stopped state.
    //    - startSW_Time_Since_Last_Active: Sets the lastStartedSW_Time_Since_Last_Active to the time 
    //                                      specified by the current event, unless it is already running.
    //    - stopSW_Time_Since_Last_Active: Accumulates the time from lastStartedSW_Time_Since_Last_Active
    //                                     to the time specified by the current event into 
    //                                     accumulatedSW_Time_Since_Last_Active.  Sets lastStartedSW_Time_Since_Last_Active 
    //                                     to zero.  
    //    - resetSW_Time_Since_Last_Active: Resets the accumulated time to zero.
    //                                      If running, sets the lastStartedSW_Time_Since_Last_Active to the current time.
    //    - terminateSW_Time_Since_Last_Active: terminates the stopwatch by stopping it
    //---------------------------------------------------------------
		
	public void createSW_Time_Since_Last_Active(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration time) throws OMRuntimeException {
		   
    	// Every log call is guarded by isLoggable so the message strings are only built when that
    	// level is enabled.
    	if (logger.isLoggable(WsLevel.FINER)) 
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Time_Since_Last_Active", "Entry: MCIID="+getInstanceID()); //$NON-NLS-1$

		// Initialize accumulation duration.
		createAccumulatedSW_Time_Since_Last_Active(time);
		
		// Initialize snapshot of date-time of last start time for use in
		// measuring elapsed duration. Zero time means non-accumulating
		// stopwatch is stopped at the moment.
		createLastStartedSW_Time_Since_Last_Active(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime.ZERO);
				

		if (logger.isLoggable(WsLevel.FINER)) 
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Time_Since_Last_Active", "Exit: MCIID="+getInstanceID()); //$NON-NLS-1$

	}
	
	/**
	 * Starts the stopwatch at the current event's time, unless it is already running.
	 */
	public void startSW_Time_Since_Last_Active() throws OMRuntimeException {
		   
    	if (logger.isLoggable(WsLevel.FINER)) 
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_Last_Active", "Entry: MCIID="+getInstanceID()); //$NON-NLS-1$

    	com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime currentTime = null;
	  	
    	try {
        	// The stopwatch time comes from the current event's creation time, not the clock. A
        	// creation time without a timezone is taken as UTC. Any exception here falls back to
        	// local server time, so a start, stop or reset always gets a time.
        	currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(currentEvent.getCreationTime());
	  		if (!currentTime.isTimezoned().toBoolean()) {
	  			// No timezone given. Assume Zulu time (UTC).
	  			currentTime = currentTime.getInTimezone(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration.ZERO);
	            if (logger.isLoggable(WsLevel.FINER)) 
	            	logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_Last_Active", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Task_Definition_Inline/Time_Since_Last_Active.");
	  		}
		} catch (Exception e) {
			// No usable creation time on the event: fall back to local server time.
			currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime();
            if (logger.isLoggable(WsLevel.FINER)) 
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_Last_Active", "WARNING: Reverted to local (server) time to start stopwatch [SW] Task_Definition_Inline/Time_Since_Last_Active.");
	  	}

    	if (logger.isLoggable(WsLevel.FINEST)) 
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Time_Since_Last_Active", "currentTime: " + currentTime); //$NON-NLS-1$ //$NON-NLS-2$
    	if (logger.isLoggable(WsLevel.FINEST)) 
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Time_Since_Last_Active", "Non-accumulating stopwatch before modification: snapshot="+getLastStartedSW_Time_Since_Last_Active()+" accumulated="+getAccumulatedSW_Time_Since_Last_Active()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

    	// ZERO in the snapshot is the only marker for "stopped". A start while running is ignored,
    	// so the original start time stays and no elapsed time is lost.
    	if (getLastStartedSW_Time_Since_Last_Active().equal(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime.ZERO).toBoolean()) {
	        if (logger.isLoggable(WsLevel.FINER)) 
	        	logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_Last_Active", "Non-accumulating stopwatch is not currently running. It will be started now. Current time: " + currentTime); //$NON-NLS-1$ //$NON-NLS-2$
	    	setLastStartedSW_Time_Since_Last_Active(currentTime);
    	} else {
	        if (logger.isLoggable(WsLevel.FINER)) 
	        	logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_Last_Active", "Non-accumulating stopwatch is currently running. The start request is being discarded."); //$NON-NLS-1$
    		// Don't reset the snapshot so that we don't lose the time since the last start.
    	}

    	if (logger.isLoggable(WsLevel.FINEST)) 
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Time_Since_Last_Active", "Non-accumulating stopwatch after modification: snapshot="+getLastStartedSW_Time_Since_Last_Active()+" accumulated="+getAccumulatedSW_Time_Since_Last_Active()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		
		if (logger.isLoggable(WsLevel.FINER)) 
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_Last_Active", "Exit: MCIID="+getInstanceID()); //$NON-NLS-1$

	}	
	
	/**
	 * Adds the time since the last start to the total and marks the stopwatch stopped. It does
	 * nothing if the stopwatch is already stopped.
	 */
	public void stopSW_Time_Since_Last_Active() throws OMRuntimeException {
		   
    	if (logger.isLoggable(WsLevel.FINER)) 
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_Last_Active", "Entry: MCIID="+getInstanceID()); //$NON-NLS-1$

    	com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime currentTime = null;
		  	
    	try {
	        // Same time rule as in start: event creation time, UTC if it has no timezone, server
	        // time on any exception.
	        currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(currentEvent.getCreationTime());
		  	if (!currentTime.isTimezoned().toBoolean()) {
		  		// No timezone given. Assume Zulu time (UTC).
		  		currentTime = currentTime.getInTimezone(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration.ZERO);
		        if (logger.isLoggable(WsLevel.FINER)) 
		        	logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_Last_Active", "WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] Task_Definition_Inline/Time_Since_Last_Active.");
		  	}
		} catch (Exception e) {
			// No usable creation time on the event: fall back to local server time.
			currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime();
	        if (logger.isLoggable(WsLevel.FINER)) 
	        	logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_Last_Active", "WARNING: Reverted to local (server) time to stop stopwatch [SW] Task_Definition_Inline/Time_Since_Last_Active.");
		}
   
    	// A stop on a stopped stopwatch returns here and leaves the accumulated duration
    	// unchanged. Repeated stops therefore never count the same interval twice.
    	if (getLastStartedSW_Time_Since_Last_Active().equal(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime.ZERO).toBoolean()) {
	        if (logger.isLoggable(WsLevel.FINER)) 
	        	logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_Last_Active", "Non-accumulating stopwatch is not currently running. The stop request is being discarded."); //$NON-NLS-1$
			return;
    	}
    	
        if (logger.isLoggable(WsLevel.FINER)) 
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_Last_Active", "Non-accumulating stopwatch is currently running. It will be stoped now. Current time: " + currentTime); //$NON-NLS-1$ //$NON-NLS-2$
        // Adds the elapsed time since the last start to the total, then clears the snapshot. The
        // sum must be taken before the snapshot is set back to ZERO, or the elapsed time is lost.
        // For example, a start at 10:00:00Z and a stop event at 10:05:30Z add PT5M30S to whatever
        // was already accumulated.
        setAccumulatedSW_Time_Since_Last_Active(getAccumulatedSW_Time_Since_Last_Active().add(currentTime.subtract(getLastStartedSW_Time_Since_Last_Active())));
       	setLastStartedSW_Time_Since_Last_Active(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime.ZERO);
       	
    	if (logger.isLoggable(WsLevel.FINEST)) 
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "stopSW_Time_Since_Last_Active", "Non-accumulating stopwatch after modification:  accumulated="+getAccumulatedSW_Time_Since_Last_Active());

		if (logger.isLoggable(WsLevel.FINER)) 
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_Last_Active", "Exit: MCIID="+getInstanceID()); //$NON-NLS-1$

	}	
	
	/**
	 * Clears the accumulated duration. Unlike the other actions, it logs no entry or exit.
	 */
	public void resetSW_Time_Since_Last_Active() throws OMRuntimeException {
		
		setAccumulatedSW_Time_Since_Last_Active(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration.ZERO);
	
    	// Reset always zeroes the total first. Only a running stopwatch (snapshot after ZERO) is
    	// restarted, from the current event time, so after reset it keeps running but measures
    	// only from this point.
    	if (getLastStartedSW_Time_Since_Last_Active().greaterThan(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime.ZERO).toBoolean()) {
        	if (logger.isLoggable(WsLevel.FINER)) 
        		logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Since_Last_Active", "Non-accumulating stopwatch is being reset.");
        	
        	com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime currentTime = null;
		  	try {
		        // Same time rule as in start. It is only evaluated when the stopwatch is running,
		        // because only then is a new snapshot needed.
		        currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(currentEvent.getCreationTime());
			  	if (!currentTime.isTimezoned().toBoolean()) {
			  		// No timezone given. Assume Zulu time (UTC).
			  		currentTime = currentTime.getInTimezone(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration.ZERO);
			        if (logger.isLoggable(WsLevel.FINER)) 
			        	logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Since_Last_Active", "WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] Task_Definition_Inline/Time_Since_Last_Active.");
			  	}
			} catch (Exception e) {
				// No usable creation time on the event: fall back to local server time.
				currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime();
		        if (logger.isLoggable(WsLevel.FINER)) 
		        	logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Since_Last_Active", "WARNING: Reverted to local (server) time to reset stopwatch [SW] Task_Definition_Inline/Time_Since_Last_Active.");
			}
    	    setLastStartedSW_Time_Since_Last_Active(currentTime);
    	} else {
    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Since_Last_Active", "Non-accumulating stopwatch is already reset.");
    	}

	}
	
	public void terminateSW_Time_Since_Last_Active() throws OMRuntimeException {
	    if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_Time_Since_Last_Active", "Non-accumulating stopwatch is being terminated.");
	    // Terminating only stops the stopwatch. The accumulated duration is kept, and a terminate
	    // on a stopped stopwatch changes nothing.
	    stopSW_Time_Since_Last_Active();
	}
	
    //------------------------------------------------------------------------------+
	// Trigger methods
	// ===========================================================================
	
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Never(java.util.List<SituationReference> situationList, java.util.List<SituationReference> terminateList, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws OMRuntimeException {

    	if (logger.isLoggable(WsLevel.FINER)) 
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID()); //$NON-NLS-1$

		// This stays FALSE unless the gating condition reports a new change to true.
		XsBoolean returnValue = XsBoolean.FALSE;
		// When processing must stop, this returns before the gating condition is evaluated. The
		// stored last evaluation is then left as it was.
		if( ret.isStopFurtherExecution() ){
	    	if (logger.isLoggable(WsLevel.FINER)) 
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution."); //$NON-NLS-1$
	    	return XsBoolean.FALSE;
		}
		
		if(this.evaluteGatingConditionT_Aux_Never().toBoolean()){

    		if (logger.isLoggable(WsLevel.FINEST)) 
    			logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "MCIID=" + this.getInstanceID()+ "Firing trigger : [TG] Task_Definition_Inline/Aux_Never"); //$NON-NLS-1$ 

    		returnValue = XsBoolean.TRUE;

		} else {
			returnValue = XsBoolean.FALSE;
		}


    	if (logger.isLoggable(WsLevel.FINER)) 
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+ " retVal="+returnValue); //$NON-NLS-1$
    	return returnValue;
	}				

	/**
	 * Returns TRUE only on the evaluation where the condition turns from false to true. Otherwise
	 * it returns FALSE.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Never() throws OMRuntimeException { 
		try {

			XsBoolean previousEvaluation = getLastEvaluationT_Aux_Never();
			
			if (logger.isLoggable(WsLevel.FINEST)) 
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Never()", "previousEvaluation is " + previousEvaluation); //$NON-NLS-1$ //$NON-NLS-2$

			// The condition is recomputed on every call from a fixed constant. A change only shows
			// up against the stored previous value.
			XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(Constants.constant118);

			if (logger.isLoggable(WsLevel.FINEST)) 
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Never()", "currentEvaluation is " + currentEvaluation); //$NON-NLS-1$ //$NON-NLS-2$

			// Fire only when the condition changes from false to true.
			if ( (currentEvaluation != null) && (previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) ) {
				

					if (logger.isLoggable(WsLevel.FINEST)) 
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Never()", "setting previousEvaluation to " + currentEvaluation); //$NON-NLS-1$ //$NON-NLS-2$

					// Any change is stored, in either direction. A true-to-false change is
					// recorded without firing, so the next false-to-true change is detected again.
					// When the current evaluation is null, the stored value stays untouched.
					setLastEvaluationT_Aux_Never(currentEvaluation);
					if( currentEvaluation.toBoolean()) {
						return XsBoolean.TRUE;
				}					
			}
		return XsBoolean.FALSE;

		} catch (Exception e){
			// Callers only ever see OMRuntimeException. An existing one is rethrown as is, and any
			// other exception is wrapped.
			if (e instanceof OMRuntimeException)
				throw ((OMRuntimeException) e);
			else throw new OMRuntimeException(e);
		}
	}


}
