package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
import com.ibm.wbimonitor.server.modellogic.MCEventEmitter;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public abstract class BaseBeanIncidentProblemManagementProcess implements BaseIncidentProblemManagementProcess {
  
  //================================================= 
  // This block is used to hold global data 
  //================================================= 
  
  private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanIncidentProblemManagementProcess.class);
  
  /**
   * This holds the same value as LOGGER_NAME. logp calls in this class use LOGGER_NAME, while
   * getLoggerName returns this field.
   */
  private static final String loggerName = Utils.determineMMVersionBasedLoggerName(BaseBeanIncidentProblemManagementProcess.class);
  // Get our logger to be used for requested logging
  private static final Logger logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	protected String getLoggerName() {
		return loggerName;
	}
	
	protected Logger getLogger() {
		return logger;
	}

  // Static logger to use for XCT instrumentation.
  private final static Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanIncidentProblemManagementProcess.class);
	
  private final Config CONFIG;
  
  // Mechanism to hold our current CBE event and the parsed version of that event
  private AnnotatedEvent annotatedEvent = null;

  /**
   * The current event is read by terminate, by trigger error handling, and by the instances that
   * triggerSitutations and terminateInstances pass it on to.
   */
  public void setCurrentEvent(AnnotatedEvent annotatedEvent) {
    this.annotatedEvent = annotatedEvent;
  }
  
  public AnnotatedEvent getCurrentEvent() {
    return this.annotatedEvent;
  }
  
  
  //================================================= 
  // This block is used by MC to complete an instance
  //================================================= 

  public void complete(AnnotatedEvent event) throws OMRuntimeException
  {
    String METHOD="complete()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    
    // Update the monitoring context.
    updateMonitoringContext(event);

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }
  
  //=======================================================================
  // This block of code relating to MC termination
  //=======================================================================

	
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException
  {
		if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID());
    }
		
		// Update XCT for this method.
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      // The annotation is built only when XCT tracing is enabled and the XCT logger is at FINE.
      // The same check guards the matching end call in the finally block.
      Annotation a = new Annotation("WBM").add(
          new Annotation("component").add("ModelLogic"),
          new Annotation("method").add("terminateMC"));
      
      addModelAnnotations(a);
      
      Svc.Xct.begin(a);
    }

    try {
      // Attempt to stop our timers.
      terminateTimers(ret);
      
      // We need the current time.
      XsDateTime currentTime = null;
      try
      {
        // The termination time comes from the creation time of the current event. Any failure here
        // falls back to a no-argument XsDateTime, including a null current event or an unparsable
        // time.
        currentTime = new XsDateTime(this.getCurrentEvent().getEventParser().getCreationTime());
      }
      catch(Exception e)
      {
        currentTime = new XsDateTime();
      }
      
      // Set our termination time.
      this.setTerminationTime(currentTime);
      
      // Mark us as ready for deletion.
      this.setIsReadyForDeletion(XsBoolean.TRUE);
      
      // Mark us as terminated.
      ret.setTerminated(true);
      
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
      }
    } finally {
      // This runs in a finally block so the XCT span opened above is closed even when termination
      // throws.
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }
	
	/**
   * Terminates all required timers for this MC instance. 
   *
   */
  public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    // Attempt to terminate our Time Spent on Diagnosis stopwatch instance.
    try {
      this.terminateSW_Time_Spent_On_Diagnosis();
    } catch (Throwable t) {
      // A failure in the stopwatch is not rethrown here. It is described as a TERMINATE action and
      // passed to MCExceptionHandler together with the result and the current event.
      StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
          ret.getMcInstanceExecutionInformation(),
          "Time Spent on Diagnosis",
          "Time_Spent_On_Diagnosis",
          "terminateSW_Time_Spent_On_Diagnosis",
          "TERMINATE");
      
      MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,
          ret, this.getCurrentEvent(), logger, LOGGER_NAME);
    }
  }
  
  //=======================================================================
  // This block of code relating to MC timer triggers
  //=======================================================================
	/**
   * This method will trigger the appropriate situation method
   * based on the situation ID passed in.
   * 
   */
  public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException{

    // Situation IDs 0 to 5 each select one trigger. Any other ID falls to default and does
    // nothing.
    switch(situationID)
    {

      case 0:
        // Once the result is flagged to stop further execution, the trigger is skipped and the
        // method returns without running it.
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_INCIDENTPROBLEMMANAGEMENTPROCESS_TERMINATION_TRIGGER", "Cancel: MCIID=" + getInstanceID()+ "  We're supposed to stop execution.");
          }
          return;
        }
        try
        {   
          // Attempt to trigger our IncidentProblemManagementProcess Termination Trigger trigger.
          this.triggerT_IncidentProblemManagementProcess_Termination_Trigger(situationList, terminateList, ret);
        }
        catch (Throwable t)
        {
          // A Throwable from the trigger is handed to MCExceptionHandler rather than propagating
          // straight out of the switch.
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
              ret.getMcInstanceExecutionInformation(),
              "IncidentProblemManagementProcess Termination Trigger",
              "IncidentProblemManagementProcess_Termination_Trigger",
              "triggerT_IncidentProblemManagementProcess_Termination_Trigger",
              null);
              
          MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation,
              ret, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
        
      case 1:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_DIAGNOSE_TROUBLE_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID()+ "  We're supposed to stop execution.");
          }
          return;
        }
        try
        {   
          // Attempt to trigger our Diagnose Trouble Exit Trigger trigger.
          this.triggerT_Diagnose_Trouble_Exit_Trigger(situationList, terminateList, ret);
        }
        catch (Throwable t)
        {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
              ret.getMcInstanceExecutionInformation(),
              "Diagnose Trouble Exit Trigger",
              "Diagnose_Trouble_Exit_Trigger",
              "triggerT_Diagnose_Trouble_Exit_Trigger",
              null);
              
          MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation,
              ret, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
      case 2:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_DETECT_TROUBLE_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID()+ "  We're supposed to stop execution.");
          }
          return;
        }
        try
        {   
          // Attempt to trigger our Detect Trouble Exit Trigger trigger.
          this.triggerT_Detect_Trouble_Exit_Trigger(situationList, terminateList, ret);
        }
        catch (Throwable t)
        {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
              ret.getMcInstanceExecutionInformation(),
              "Detect Trouble Exit Trigger",
              "Detect_Trouble_Exit_Trigger",
              "triggerT_Detect_Trouble_Exit_Trigger",
              null);
              
          MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation,
              ret, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
      case 3:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_CLOSE_TROUBLE_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID()+ "  We're supposed to stop execution.");
          }
          return;
        }
        try
        {   
          // Attempt to trigger our Close Trouble Exit Trigger trigger.
          this.triggerT_Close_Trouble_Exit_Trigger(situationList, terminateList, ret);
        }
        catch (Throwable t)
        {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
              ret.getMcInstanceExecutionInformation(),
              "Close Trouble Exit Trigger",
              "Close_Trouble_Exit_Trigger",
              "triggerT_Close_Trouble_Exit_Trigger",
              null);
              
          MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation,
              ret, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
      case 4:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_INCIDENT_PROBLEM_MANAGEMENT_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID()+ "  We're supposed to stop execution.");
          }
          return;
        }
        try
        {   
          // Attempt to trigger our Incident Problem Management Exit Trigger trigger.
          this.triggerT_Incident_Problem_Management_Exit_Trigger(situationList, terminateList, ret);
        }
        catch (Throwable t)
        {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
              ret.getMcInstanceExecutionInformation(),
              "Incident Problem Management Exit Trigger",
              "Incident_Problem_Management_Exit_Trigger",
              "triggerT_Incident_Problem_Management_Exit_Trigger",
              null);
              
          MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation,
              ret, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
      case 5:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_FIX_TROUBLE_ENTRY_TRIGGER", "Cancel: MCIID=" + getInstanceID()+ "  We're supposed to stop execution.");
          }
          return;
        }
        try
        {   
          // Attempt to trigger our Fix Trouble Entry Trigger trigger.
          this.triggerT_Fix_Trouble_Entry_Trigger(situationList, terminateList, ret);
        }
        catch (Throwable t)
        {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
              ret.getMcInstanceExecutionInformation(),
              "Fix Trouble Entry Trigger",
              "Fix_Trouble_Entry_Trigger",
              "triggerT_Fix_Trouble_Entry_Trigger",
              null);
              
          MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation,
              ret, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
      // Case 5 has no break of its own. It reaches default, which only breaks.
      default:
        break;
      
    }
  }
  
  //=======================================================================
  // Returns the configuration of this MC instance.
  //=======================================================================
  public Config getConfig() {
    return CONFIG;
  }
  
  
  //================================================= 
  // This block is used to timestamp the content pack
  //================================================= 
  
  private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("IncidentProblemManagementProcess", "IncidentProblemManagementProcess", true, "INCIDENTPROBLEMMANAGEMNTMM", "DCL_NCDNTPRBLMM_20091109201710");
  
  /**
   * The same metadata object is returned on every call. Its instance ID and hiid are overwritten
   * each time from the current state.
   */
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
  {
    staticMCInstanceMetadata.setMciID(this.getPersistentInstanceID());
    staticMCInstanceMetadata.setHiid(this.getHiid());
    
    return staticMCInstanceMetadata;
  }
  
  //================================================= 
  // This block is used by MC for logging
  //================================================= 

  /**
   * @return the persistent ID of this MC instance as a string.
   */
  private String getInstanceID()
  {
    // The persistent instance ID is used in decimal form for the MCIID shown in log messages.
    return Long.toString(getPersistentInstanceID());
  }
  
  /**
   * @return a string that is used to prefix all of the messages logged for this MC instance.
   */
  public String getLoggerPrefix()
  {
    // This string contains the content pack name and
    // 14 character version string of the fully
    // deployed model tree.
    return "com.ibm.wbimonitor.mm.IncidentProblemManagementMM.20091109201710";
  }
  
  //================================================= 
  // This block is used for model entities
  //================================================= 
  protected Annotation addModelAnnotations(Annotation a) {
    // Add our common process monitoring annotations to the provided
    // Annotation.
    a.add(
        new Annotation("mmId").add("IncidentProblemManagementMM"),
        new Annotation("mmVersion").add("20091109201710"),
        new Annotation("mcId").add("IncidentProblemManagementProcess"));
    
    return a;
  }
  
  //================================================= 
  // This block is responsible for managing situations to trigger and MCs to
  // complete or terminate
  //================================================= 
  /**
   * This method provides a mechanism to keep track of
   * reference to Situations that need to be trigger
   *  
   */
  protected final void addTriggeredElement(List<SituationReference> elementList, IMonitoringContextInstance instance, MCInstanceProcessingResult ret) 
  {
    // No duplicate check is made here. Adding the same instance twice causes it to be triggered
    // twice.
    SituationReference elementReference = new SituationReference(instance, ret);

    elementList.add(elementReference);
  }
    
  /**
   * This method provides a mechanism to keep track of
   * reference to Stopwatche, timers, or situations that need to be trigger
   *  
   */
  protected final void addTriggeredElement(List<SituationReference> elementList, IMonitoringContextInstance instance, int elementId, MCInstanceProcessingResult ret) 
  {
    // This overload skips an entry when one with the same elementId and an equal instance is
    // already listed, so each element fires at most once per list. The overload without an
    // elementId never checks for duplicates.
    boolean found = false;
    
    // Check to make sure we are not duplicating the external trigger.

    for(int x=0; x < elementList.size(); x++)
      {
  // We are looking for a correct instance and its external trigger, stopwatch, timer, or situation.

  if((elementList.get(x).getElementId()==elementId) &&
    (elementList.get(x).getInstance().equals(instance)))
        {
          found = true;
          break;
        }
      }    
    
    if(!found)
    {
            SituationReference elementReference = new SituationReference(instance, ret, elementId);

            elementList.add(elementReference);
    }

  }
  
  /**
   * This method provide a mechanism to trigger situations
   * from the saved situaiton lists.
   *  
   */
  protected final void triggerSitutations(List<SituationReference> situationList, List<SituationReference> terminateList) throws OMRuntimeException
  {
    String METHOD="triggerSitutations(List situationList, List terminateList)";
    if (getLogger().isLoggable(WsLevel.FINER)) {
      getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry:\n\tsituationList=" + situationList + "\n\tterminateList=" + terminateList);
    }
    // The bound is re-read on every pass because triggered instances receive this same list and
    // may append to it. Those appended entries are then handled in this same loop before the list
    // is cleared.
    for(int i = 0; i < situationList.size(); i++)
      {
        SituationReference sitReference = situationList.get(i);
        // The target instance takes over this instance's current event so that its trigger logic
        // and error handling read the same event.
        sitReference.getInstance().setCurrentEvent(this.getCurrentEvent());
        sitReference.getInstance().triggerSituation(situationList, terminateList, sitReference.getElementId() , sitReference.getMcInstanceProcessingResult());
      }
    // The list is cleared only after every entry has run. If a trigger throws out of the loop, the
    // list keeps all of its entries, including the ones already processed.
    situationList.clear();
    if (getLogger().isLoggable(WsLevel.FINER)) {
      getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit");
    }
  }
  
  /**
   * This method provides a mechanism to terminate instances 
   * that were placed in the list to be terminated. 
   *  
   */
  protected final void terminateInstances(List<SituationReference> terminateList) throws OMRuntimeException
  {
    String METHOD="terminateInstances(List terminateList)";
    if (getLogger().isLoggable(WsLevel.FINER)) {
      getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry:\n\tterminateList=" + terminateList);
    }
    // Terminating an instance does not receive this list, so the list's size does not change while
    // the loop runs.
    for(int i = 0; i < terminateList.size(); i++)
      {
        SituationReference instanceReference = terminateList.get(i);
        instanceReference.getInstance().setCurrentEvent(this.getCurrentEvent());
        instanceReference.getInstance().terminate(instanceReference.getMcInstanceProcessingResult());
      }
    // The list is cleared only after all instances have been terminated. If a terminate call
    // throws, the list is left intact.
    terminateList.clear();
    if (getLogger().isLoggable(WsLevel.FINER)) {
      getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit");
    }
  }
  
  /**
   * This method sends any events that may have been queed up for
   * over event sending actions. Examples MC termination over 
   * action events. 
   *  
   */
  protected final void sendPendingEvents(ArrayList<CommonBaseEvent> pendingEvents) throws OMRuntimeException
  {
    String METHOD="sendPendingEvents (ArrayList pendingEvents)";
    if (getLogger().isLoggable(WsLevel.FINER)) {
      getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry:\n\tpendingEvents=" + pendingEvents);
    }
    // Events are sent in list order. If a send throws, the list is not cleared, so every event,
    // including those already sent, is still in it.
    for (CommonBaseEvent cbe : pendingEvents) {
      MCEventEmitter.sendEvent(cbe, getLogger(), getLoggerName());
    }
    // Clearing the list afterwards lets the caller reuse it without sending events twice.
    pendingEvents.clear();
    if (getLogger().isLoggable(WsLevel.FINER)) {
      getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit");
    }
  }
  
}
