package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.MCIProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.SituationReference;
import com.ibm.wbimonitor.om.runtime.ConfigHolder;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanHelloWorldProcess extends BaseMonitoringContext implements BaseHelloWorldProcess {

            /**
             * Per-instance logger name with beanCount appended, so trace lines from different
             * beans can be told apart. The static logger below has no such suffix.
             */
            private String LOGGER_NAME = "com.ibm.wbimonitor.om." + "HelloWorldMM" + "." + "20080121000000" + "."
                + "mc" + "." + "BaseBeanHelloWorldProcess" + ":" + beanCount;

	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.om" + "." + "HelloWorldMM"
		+ "." + "20080121000000" + "." + "mc" + "." + "BaseBeanHelloWorldProcess", "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

	/**
	 * Configuration is read once, when the instance is created. getConfig returns this captured
	 * value.
	 */
	private Config CONFIG = ConfigHolder.getConfig();
		

	

	

	

    public void setSW_HelloWorldProcess_Working_Duration_for_Measure(XsDuration time) throws OMRuntimeException
	{
            final String s = "setSW_HelloWorldProcess_Working_Duration_for_Measure";
	if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry: MCIID=" + getInstanceID());
		
	XsDateTime currentTime = null;
	// Prefers the event's own creation time. A timestamp without a timezone is rejected by
	// throwing, so it takes the same fallback to server time as a missing event or a failed
	// conversion.
	try {
		currentTime = new XsDateTime(currentEvent.getCreationTime());
		if(!currentTime.isTimezoned().toBoolean()){
			throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control."); 
		}
	}catch (Exception e) {
		currentTime = new XsDateTime();
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, s, "WARNING: Reverted to local (server) time to set stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Working_Duration_for_Measure.");
	}
	
		// Replaces the total with the given duration and restarts timing from now. The stopwatch
		// is left running whatever its previous state.
		setAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure(time);
		setLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure(currentTime);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit: MCIID=" + getInstanceID());
	}
	
    public void createSW_HelloWorldProcess_Working_Duration_for_Measure(XsDuration time) throws OMRuntimeException
	{
            final String s = "createSW_HelloWorldProcess_Working_Duration_for_Measure";
	if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry: MCIID=" + getInstanceID());
		
	
	// Starting time ZERO creates the stopwatch in the stopped state, holding the given duration.
	createAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure(time);createLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure(XsDateTime.ZERO);
	
	
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit: MCIID=" + getInstanceID());
	}
	
    public void startSW_HelloWorldProcess_Working_Duration_for_Measure() throws OMRuntimeException
	{
            final String s = "startSW_HelloWorldProcess_Working_Duration_for_Measure";
	if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry: MCIID=" + getInstanceID());
		
			
	XsDateTime currentTime = null;
	try {
		currentTime = new XsDateTime(currentEvent.getCreationTime());
		if(!currentTime.isTimezoned().toBoolean()){
			throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control."); 	
		}
	}catch (Exception e) {
		currentTime = new XsDateTime();
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, s, "WARNING: Reverted to local (server) time to start stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Working_Duration_for_Measure.");
	}
			
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,LOGGER_NAME,s, "currentTime: " + currentTime);
		
	
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,LOGGER_NAME,s,
			"Non-accumulating stopwatch before modification: " +
			"snapshot=" + getLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure() +
			" accumulated=" + getAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure());
		
	// A last-started value equal to XsDateTime.ZERO means the stopwatch is stopped. Any other
	// value is the start time of the running interval. A start request while running is ignored,
	// so the original start time is kept.
	if (getLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure().equal(XsDateTime.ZERO).toBoolean())
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,s,
				"Non-accumulating stopwatch is not currently running. It will be started now. " +
				"Current time: " + currentTime);
		setLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure(currentTime);
	}
	else
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,s,
				"Non-accumulating stopwatch is currently running. " +
				"The start request is being discarded.");
	}
		
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,LOGGER_NAME,s,
			"Non-accumulating stopwatch after modification: " +
			"snapshot=" + getLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure() +
			" accumulated=" + getAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure());
		
		
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit: MCIID=" + getInstanceID());
	}
	
    public void stopSW_HelloWorldProcess_Working_Duration_for_Measure() throws OMRuntimeException
	{
            final String s = "stopSW_HelloWorldProcess_Working_Duration_for_Measure";
	if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry: MCIID=" + getInstanceID());
		
	
	XsDateTime currentTime = null;
	try {
		currentTime = new XsDateTime(currentEvent.getCreationTime());
		if(!currentTime.isTimezoned().toBoolean()){
			throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control."); 
		}
	}catch (Exception e) {
		currentTime = new XsDateTime();
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, s, "WARNING: Reverted to local (server) time to stop stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Working_Duration_for_Measure.");
	}
		
		
	// Stopping a stopwatch that is not running changes nothing. It returns before the exit trace.
	if (getLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure().equal(XsDateTime.ZERO).toBoolean())
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,s,
				"Non-accumulating stopwatch is not currently running. " +
				"The stop request is being discarded.");
		return;
	}
	
	
	if (logger.isLoggable(WsLevel.FINER))
		logger.logp(WsLevel.FINER,LOGGER_NAME,s,
			"Non-accumulating stopwatch is currently running. " +
			"It will be stoped now. Current time: " + currentTime);
		
		// Folds the running interval into the total. For example, started at 10:00:00Z, stopped at
		// 10:05:30Z, with PT2M already accumulated, the total becomes PT7M30S. Clearing the start
		// time afterwards marks the stopwatch as stopped, so a second stop is discarded.
		setAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure(getAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure().add(currentTime.subtract(getLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure())));
		setLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure(XsDateTime.ZERO);
		
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,LOGGER_NAME,s,
			"Non-accumulating stopwatch after modification: " +
			" accumulated=" + getAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure());
		
	
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit: MCIID=" + getInstanceID());
	}
	

	
	
    public void resetSW_HelloWorldProcess_Working_Duration_for_Measure() throws OMRuntimeException 
	{
            final String s = "resetSW_HelloWorldProcess_Working_Duration_for_Measure";
	// The total is cleared in both branches. A running stopwatch then restarts from the current
	// time, and a stopped one stays stopped.
	setAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure(new XsDuration(new XsInteger(0)));
	
	if (getLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure().greaterThan(XsDateTime.ZERO).toBoolean())
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,s,
				"Non-accumulating stopwatch is being reset.");
			
			
	XsDateTime currentTime = null;
	try {
		currentTime = new XsDateTime(currentEvent.getCreationTime());
		if(!currentTime.isTimezoned().toBoolean()){
			throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control."); 
		}
	}catch (Exception e) {
		currentTime = new XsDateTime();
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, s, "WARNING: Reverted to local (server) time to reset stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Working_Duration_for_Measure.");
	}
		
			
		setLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure(currentTime);
	}
	else
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,s,
				"Non-accumulating stopwatch is already reset.");
	}
		
	}
	

	
						
	public void terminateSW_HelloWorldProcess_Working_Duration_for_Measure() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException
				{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_HelloWorldProcess_Working_Duration_for_Measure", "Non-accumulating stopwatch is being terminated.");

		
		// Terminating is a stop, so time up to termination is added to the total. An already
		// stopped stopwatch is left unchanged.
		stopSW_HelloWorldProcess_Working_Duration_for_Measure();
				}
			
		
	
			
	
		
	
	
	
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_HelloWorldProcess_Termination_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_HelloWorldProcess_Termination_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());

				
        XsBoolean returnValue = XsBoolean.FALSE;
		// Only when the gating condition reports a new true state does this context terminate and
		// return TRUE.
		if(evaluteGatingConditionT_HelloWorldProcess_Termination_Trigger().toBoolean()){
			if (logger.isLoggable(WsLevel.FINEST)){
				String s = "MCIID=" + getInstanceID() + "Firing trigger : [TG] HelloWorldProcess/HelloWorldProcess_Termination_Trigger";
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_HelloWorldProcess_Termination_Trigger(List situationList, List terminateList)", s);
			}
			terminate();
			returnValue = XsBoolean.TRUE;
		}else{
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_HelloWorldProcess_Termination_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);

		return returnValue;
    }
    
    
    private XsBoolean evaluteGatingConditionT_HelloWorldProcess_Termination_Trigger() throws OMRuntimeException {
		try{

			XsBoolean previousEvaluation = null;

			previousEvaluation = getLastEvaluationT_HelloWorldProcess_Termination_Trigger();

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_HelloWorldProcess_Termination_Trigger()", "previousEvaluation is "+ previousEvaluation);

			XsBoolean currentEvaluation;

			
	// The gating condition is constant, so only the stored previous evaluation decides whether the
	// trigger fires.
	currentEvaluation = com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean.TRUE;

	
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_HelloWorldProcess_Termination_Trigger()", "currentEvaluation is "+ currentEvaluation);

			// Fires only when the stored evaluation changes to true. While it stays true, later
			// calls return FALSE, so the trigger fires once per false-to-true transition.
			if(currentEvaluation != null 
					&& previousEvaluation.toBoolean() != currentEvaluation.toBoolean()){
				if(logger.isLoggable(WsLevel.FINEST) ){
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_HelloWorldProcess_Termination_Trigger()", "setting previousEvaluation to " + currentEvaluation);
				}
				
				setLastEvaluationT_HelloWorldProcess_Termination_Trigger(currentEvaluation);
				if(currentEvaluation.toBoolean()){
					return XsBoolean.TRUE;
				}
			}
			return XsBoolean.FALSE;
		}catch(Exception e){
			// Any failure during evaluation, including a runtime one, reaches the caller as an
			// OMRuntimeException.
			throw new OMRuntimeException(e);
		}
	}
    



    public void complete(EventWrapper event) throws OMRuntimeException {

        final String s = "complete()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, s, "Entry");
        }

        // The event is recorded as processed only when the update reports a positive count. A
        // count of zero or less leaves the processing result untouched.
        int result = updateMonitoringContext(event);
        if (result > 0) {
            event.getProcessingResult().processed(getPersistentInstanceID(), false, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, s, "Exit:" + result);
        }
    }

    public void terminate() throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID());
        }

        MCDefinitionProcessingResult currentRet = currentEvent.getProcessingResult();
        LinkedList<MCIProcessingResult> childrenList = null;

            // Timers are stopped before the termination time is recorded, so their totals cover
            // the interval up to termination.
            terminateTimers();
            
	// Unlike the stopwatch methods, a timestamp without a timezone is accepted here. Only a
	// failure falls back to server time.
	XsDateTime currentTime = null;
	try {
		currentTime = new XsDateTime(currentEvent.getCreationTime());
	}catch (Exception e) {
		currentTime = new XsDateTime();
	}

            setTerminationTime(currentTime);

            // Deletion readiness is set before the termination is reported to the processing
            // result.
            setIsReadyForDeletionWrapperToTrue();
        currentRet.terminate(getPersistentInstanceID(),getModelID(), childrenList, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
        }

    }

    public void terminateTimers() throws OMRuntimeException {

		
        terminateSW_HelloWorldProcess_Elapsed_Duration();
		
        terminateSW_HelloWorldProcess_Working_Duration();
		
        terminateSW_HelloWorldProcess_Elapsed_Duration_for_KPI();
		
        terminateSW_HelloWorldProcess_Elapsed_Duration_for_Measure();
		
        terminateSW_HelloWorldProcess_Working_Duration_for_KPI();
		
        terminateSW_HelloWorldProcess_Working_Duration_for_Measure();
    }

    public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID) throws OMRuntimeException {

        // Situation ID 0 is the termination trigger. Any other ID matches no case and does
        // nothing.
        switch(situationID) {
			

		
		case 0:	
			triggerT_HelloWorldProcess_Termination_Trigger(situationList, terminateList);
			break;
        
        }
    }



	public Config getConfig(){
		return CONFIG;
	}

	public String getModelID(){
		return "HelloWorldMM"; 
	}
	public String getModelName(){ 
		return "HelloWorldMM"; 
	}
	public String getModelVersion(){ 
		return "2008-01-21T00:00:00Z"; 
	}
	public String getContextID(){ 
		return "HelloWorldProcess"; 
	}
	public String getContextName(){ 
		return "HelloWorldProcess"; 
	}

	/**
	 * The persistent ID in decimal form. It is used in every trace line and as the framework
	 * instance ID.
	 */
	public String getInstanceID(){
		return Long.toString(getPersistentInstanceID()); 
	}
	public String getFrameworkInstanceID(){
		return getInstanceID(); 
	}
	public String getLoggerPrefix(){ 
		return "com.ibm.wbimonitor.om" + "." + "HelloWorldMM" + "." +"20080121000000"; 
	}

    
	
}
