package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Model logic for the incident problem management monitoring context. Each onIE_ method handles
 * one inbound event for this instance, always in the same order: set the current event, run its
 * stopwatch and map steps, then issue the collected situations and terminate whatever that yields.
 */
public abstract class BaseBeanIncidentProblemManagementProcess implements BaseIncidentProblemManagementProcess {
  /**
   * Passed as the source-class argument of every logp call in this class. It comes from the
   * model-version based helper in Utils rather than from the plain class name.
   */
  private static String LOGGER_NAME = com.ibm.wbimonitor.server.common.Utils.determineMMVersionBasedLoggerName(BaseBeanIncidentProblemManagementProcess.class);

  /**
   * Messages are resolved against the runtimeMessages bundle. The logger is named from loggerName,
   * not LOGGER_NAME, so the logger name and the source class shown in each record come from two
   * different fields.
   */
  private static final Logger logger = Logger.getLogger(BaseBeanIncidentProblemManagementProcess.loggerName,
      "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Logger that decides whether XCT tracing of the inbound event processing is done.
   */
  private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanIncidentProblemManagementProcess.class);   
   

  /**
   * Handles the Enrich_TroubleEXIT event. Only fireMapMap_4 runs here: there is no stopwatch step
   * and no extra triggered element, so situationList holds only what that map adds.
   */
  public void onIE_Enrich_TroubleEXIT(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException {
    // log the entry
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Enrich_TroubleEXIT",
          "Entry: MCIID=" + this.getInstanceID());
    
    
        /**
         * When XCT tracing is enabled, the event processing is wrapped in a begin/end pair.
         */
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            // The annotation marks this as ModelLogic inbound-event processing. It is built only
            // when XCT tracing is active, so untraced events never pay for it.
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                                                     new Annotation("method").add("inboundEvent"));  
            addModelAnnotations(a);                               
            a.add(new Annotation("inboundEventId").add("Enrich_TroubleEXIT"));
            // The instance id is associated with the trace so XCT records can be tied back to this
            // monitoring context instance.
            a.associate("mcInstanceId", this.getInstanceID());
            // Begin is called before the try. If building the annotation or begin itself throws,
            // the finally block is never entered and no end is issued for this event.
            Svc.Xct.begin(a);
        }

    
        // Everything after a successful begin sits inside this try so the matching end runs on
        // every exit path. That includes a throwable rethrown from MCExceptionHandler and failures
        // in triggerSitutations or terminateInstances.
        try {
            // the list of situations to trigger in this event
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            // the list of situations to terminate
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // setting the current event
            this.setCurrentEvent(event);
              {
                // Throwable is caught, Errors included, so a map failure is not thrown straight
                // out of the event handler. It goes to MCExceptionHandler together with a
                // description of where it happened, and the handler decides whether processing
                // goes on.
                try {
                  this.fireMapMap_4(situationList);
                } catch (Throwable t) {
                  // Records the display name, id and map method of the failing map, plus the event
                  // path it belongs to. This is only built on failure, so the normal path pays
                  // nothing for it.
                  MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                             "Enrich Trouble Process",
                                                                                             "Enrich_Trouble_Process",
                                                                                             "fireMapMap_4",
                                                                                             "Enrich_TroubleEXIT/BPELData/wbi:eventNature ",
                                                                                             null);
                  // The handler reads getCurrentEvent(), so setCurrentEvent must stay ahead of
                  // every map and stopwatch step. Map failures are reported against ret itself.
                  MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                                                                 t,
                                                                 executionInformation,
                                                                 ret,
                                                                 getCurrentEvent(),
                                                                 logger,
                                                                 LOGGER_NAME);
                }
              }
              	
              // issue the situations
              this.triggerSitutations(situationList, terminateList);
              // terminate the collected instances
              this.terminateInstances(terminateList);
        }
        finally {
            // This test must stay identical to the one guarding begin. End is issued only when the
            // same condition holds at exit, which keeps every begin paired with one end.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                Svc.Xct.end(new Annotation("WBM"));
        }
    // log the exit
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Enrich_TroubleEXIT",
        "Exit: MCIID=" + this.getInstanceID());
  }


  /**
   * Handles Diagnose_TroubleENTRY. The diagnosis stopwatch is started before fireMapMap_5 runs. A
   * stopwatch failure goes to its own handler call, and if that handler returns, the map still
   * runs.
   */
  public void onIE_Diagnose_TroubleENTRY(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException {
    // log the entry
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Diagnose_TroubleENTRY",
          "Entry: MCIID=" + this.getInstanceID());
    
    
        /**
         * When XCT tracing is enabled, the event processing is wrapped in a begin/end pair.
         */
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                                                     new Annotation("method").add("inboundEvent"));  
            addModelAnnotations(a);                               
            a.add(new Annotation("inboundEventId").add("Diagnose_TroubleENTRY"));
            a.associate("mcInstanceId", this.getInstanceID());
            Svc.Xct.begin(a);
        }

    
        try {
            // the list of situations to trigger in this event
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            // the list of situations to terminate
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // setting the current event
            this.setCurrentEvent(event);
              {
                // The stopwatch and the static metadata are both reached through owner. Here that
                // is this instance, typed as the model interface.
                BaseIncidentProblemManagementProcess owner = this;
                // we need to establish the right mc instance element
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
                // The child result is fetched or created before the try so a stopwatch failure can
                // be reported against the result for this context's static metadata. Repeated
                // events reuse the same child rather than adding another.
                try {
                  owner.startSW_Time_Spent_On_Diagnosis();
                } catch (Throwable t) {
                  // The START tag marks which stopwatch operation failed. The STOP path below uses
                  // the same display name and id with a different tag.
                  StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
                                                                                                         "Time Spent on Diagnosis",
                                                                                                         "Time_Spent_On_Diagnosis",
                                                                                                         "startSW_Time_Spent_On_Diagnosis",
                                                                                                         "START");
                  // Stopwatch failures are reported against the child result. Map failures in the
                  // same event go to ret.
                  MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(),
                                                                       t,
                                                                       executionInformation,
                                                                       mcInstanceProcessingResult,
                                                                       getCurrentEvent(),
                                                                       logger,
                                                                       LOGGER_NAME);
                }
              }
              
              
              {
                try {
                  this.fireMapMap_5(situationList);
                } catch (Throwable t) {
                  MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                             "Diagnose Trouble Process",
                                                                                             "Diagnose_Trouble_Process",
                                                                                             "fireMapMap_5",
                                                                                             "Diagnose_TroubleENTRY/BPELData/wbi:eventNature ",
                                                                                             null);
                  MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                                                                 t,
                                                                 executionInformation,
                                                                 ret,
                                                                 getCurrentEvent(),
                                                                 logger,
                                                                 LOGGER_NAME);
                }
              }
              	
              // issue the situations
              this.triggerSitutations(situationList, terminateList);
              // terminate the collected instances
              this.terminateInstances(terminateList);
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                Svc.Xct.end(new Annotation("WBM"));
        }
    // log the exit
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Diagnose_TroubleENTRY",
        "Exit: MCIID=" + this.getInstanceID());
  }


  /**
   * Handles Diagnose_TroubleEXIT. The diagnosis stopwatch is stopped first, then fireMapMap_6
   * runs. After that, addTriggeredElement adds an entry to situationList before the list is
   * issued. All three steps sit inside the try, so the XCT end still follows if any of them
   * throws.
   */
  public void onIE_Diagnose_TroubleEXIT(AnnotatedEvent event, MCInstanceProcessingResult ret)
      throws OMRuntimeException {
    // log the entry
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Diagnose_TroubleEXIT",
          "Entry: MCIID=" + this.getInstanceID());
    
    
        /**
         * When XCT tracing is enabled, the event processing is wrapped in a begin/end pair.
         */
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                                                     new Annotation("method").add("inboundEvent"));  
            addModelAnnotations(a);                               
            a.add(new Annotation("inboundEventId").add("Diagnose_TroubleEXIT"));
            a.associate("mcInstanceId", this.getInstanceID());
            Svc.Xct.begin(a);
        }

    
        try {
            // the list of situations to trigger in this event
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            // the list of situations to terminate
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // setting the current event
            this.setCurrentEvent(event);
              {
                BaseIncidentProblemManagementProcess owner = this;
                // we need to establish the right mc instance element
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
                try {
                  // Pairs with startSW_Time_Spent_On_Diagnosis in onIE_Diagnose_TroubleENTRY on
                  // the same instance. This stop runs before fireMapMap_6.
                  owner.stopSW_Time_Spent_On_Diagnosis();
                } catch (Throwable t) {
                  StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                                         "Time Spent on Diagnosis",
                                                                                                         "Time_Spent_On_Diagnosis",
                                                                                                         "stopSW_Time_Spent_On_Diagnosis",
                                                                                                         "STOP");
                  // As on the START path, the handler receives the child result for this context's
                  // metadata, not ret.
                  MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(),
                                                                       t,
                                                                       executionInformation,
                                                                       mcInstanceProcessingResult,
                                                                       getCurrentEvent(),
                                                                       logger,
                                                                       LOGGER_NAME);
                }
              }
              
              
              {
                // Anything this map puts into situationList is issued together with the element
                // addTriggeredElement adds after this block. That call must stay ahead of
                // triggerSitutations or its entry would not be issued in this event.
                try {
                  this.fireMapMap_6(situationList);
                } catch (Throwable t) {
                  MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                             "Diagnose Trouble Process",
                                                                                             "Diagnose_Trouble_Process",
                                                                                             "fireMapMap_6",
                                                                                             "Diagnose_TroubleEXIT/BPELData/wbi:eventNature ",
                                                                                             null);
                  MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                                                                 t,
                                                                 executionInformation,
                                                                 ret,
                                                                 getCurrentEvent(),
                                                                 logger,
                                                                 LOGGER_NAME);
                }
              }
              // add that this situation was triggered
              this.addTriggeredElement(situationList, this, 1, ret);
            // issue the situations
            this.triggerSitutations(situationList, terminateList);
            // terminate the collected instances
            this.terminateInstances(terminateList);
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                Svc.Xct.end(new Annotation("WBM"));
        }
    // log the exit
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Diagnose_TroubleEXIT",
        "Exit: MCIID=" + this.getInstanceID());
  }


  /**
   * Handles Fix_TroubleENTRY. After fireMapMap_7, addTriggeredElement adds an entry to
   * situationList, so the situations issued here are that entry plus whatever the map added.
   * terminateList starts empty and is filled only by triggerSitutations, so terminateInstances
   * acts only on what triggering collected.
   */
  public void onIE_Fix_TroubleENTRY(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException {
    // log the entry
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Fix_TroubleENTRY",
          "Entry: MCIID=" + this.getInstanceID());
    
    
        /**
         * When XCT tracing is enabled, the event processing is wrapped in a begin/end pair.
         */
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                                                     new Annotation("method").add("inboundEvent"));  
            addModelAnnotations(a);                               
            a.add(new Annotation("inboundEventId").add("Fix_TroubleENTRY"));
            a.associate("mcInstanceId", this.getInstanceID());
            Svc.Xct.begin(a);
        }

    
        try {
            // the list of situations to trigger in this event
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            // the list of situations to terminate
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // setting the current event
            this.setCurrentEvent(event);
              {
                // If the map throws and the handler returns, the triggered element is still added
                // and issued. The situations issued then are that element plus whatever the map
                // had already added.
                try {
                  this.fireMapMap_7(situationList);
                } catch (Throwable t) {
                  MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                             "Fix Trouble Process",
                                                                                             "Fix_Trouble_Process",
                                                                                             "fireMapMap_7",
                                                                                             "Fix_TroubleENTRY/BPELData/wbi:eventNature ",
                                                                                             null);
                  MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                                                                 t,
                                                                 executionInformation,
                                                                 ret,
                                                                 getCurrentEvent(),
                                                                 logger,
                                                                 LOGGER_NAME);
                }
              }
              // add that this situation was triggered
              this.addTriggeredElement(situationList, this, 5, ret);
            // issue the situations
            this.triggerSitutations(situationList, terminateList);
            // terminate the collected instances
            this.terminateInstances(terminateList);
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                Svc.Xct.end(new Annotation("WBM"));
        }
    // log the exit
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Fix_TroubleENTRY",
        "Exit: MCIID=" + this.getInstanceID());
  }


  /**
   * Handles Fix_TroubleEXIT with fireMapMap_8 only. There is no stopwatch step and no added
   * element, so an empty situationList leads to no situations issued.
   */
  public void onIE_Fix_TroubleEXIT(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException {
    // log the entry
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Fix_TroubleEXIT",
          "Entry: MCIID=" + this.getInstanceID());
    
    
        /**
         * When XCT tracing is enabled, the event processing is wrapped in a begin/end pair.
         */
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                                                     new Annotation("method").add("inboundEvent"));  
            addModelAnnotations(a);                               
            a.add(new Annotation("inboundEventId").add("Fix_TroubleEXIT"));
            a.associate("mcInstanceId", this.getInstanceID());
            Svc.Xct.begin(a);
        }

    
        try {
            // the list of situations to trigger in this event
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            // the list of situations to terminate
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // setting the current event
            this.setCurrentEvent(event);
              {
                try {
                  this.fireMapMap_8(situationList);
                } catch (Throwable t) {
                  MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                             "Fix Trouble Process",
                                                                                             "Fix_Trouble_Process",
                                                                                             "fireMapMap_8",
                                                                                             "Fix_TroubleEXIT/BPELData/wbi:eventNature ",
                                                                                             null);
                  MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                                                                 t,
                                                                 executionInformation,
                                                                 ret,
                                                                 getCurrentEvent(),
                                                                 logger,
                                                                 LOGGER_NAME);
                }
              }
              	
              // issue the situations
              this.triggerSitutations(situationList, terminateList);
              // terminate the collected instances
              this.terminateInstances(terminateList);
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                Svc.Xct.end(new Annotation("WBM"));
        }
    // log the exit
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Fix_TroubleEXIT",
        "Exit: MCIID=" + this.getInstanceID());
  }


  /**
   * Handles VerifyTroubleENTRY with fireMapMap_9 only. The trace event id and the recorded event
   * path use the VerifyTrouble spelling, with no underscore, unlike the other steps.
   */
  public void onIE_VerifyTroubleENTRY(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException {
    // log the entry
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_VerifyTroubleENTRY",
          "Entry: MCIID=" + this.getInstanceID());
    
    
        /**
         * When XCT tracing is enabled, the event processing is wrapped in a begin/end pair.
         */
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                                                     new Annotation("method").add("inboundEvent"));  
            addModelAnnotations(a);                               
            a.add(new Annotation("inboundEventId").add("VerifyTroubleENTRY"));
            a.associate("mcInstanceId", this.getInstanceID());
            Svc.Xct.begin(a);
        }

    
        try {
            // the list of situations to trigger in this event
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            // the list of situations to terminate
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // setting the current event
            this.setCurrentEvent(event);
              {
                try {
                  this.fireMapMap_9(situationList);
                } catch (Throwable t) {
                  MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                             "Verify Trouble Process",
                                                                                             "Verify_Trouble_Process",
                                                                                             "fireMapMap_9",
                                                                                             "VerifyTroubleENTRY/BPELData/wbi:eventNature ",
                                                                                             null);
                  MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                                                                 t,
                                                                 executionInformation,
                                                                 ret,
                                                                 getCurrentEvent(),
                                                                 logger,
                                                                 LOGGER_NAME);
                }
              }
              	
              // issue the situations
              this.triggerSitutations(situationList, terminateList);
              // terminate the collected instances
              this.terminateInstances(terminateList);
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                Svc.Xct.end(new Annotation("WBM"));
        }
    // log the exit
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_VerifyTroubleENTRY",
        "Exit: MCIID=" + this.getInstanceID());
  }


  /**
   * Handles VerifyTroubleEXIT with fireMapMap_10 only. Situations are issued only if that map
   * added them.
   */
  public void onIE_VerifyTroubleEXIT(AnnotatedEvent event, MCInstanceProcessingResult ret)
      throws OMRuntimeException {
    // log the entry
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_VerifyTroubleEXIT",
          "Entry: MCIID=" + this.getInstanceID());
    
    
        /**
         * When XCT tracing is enabled, the event processing is wrapped in a begin/end pair.
         */
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                                                     new Annotation("method").add("inboundEvent"));  
            addModelAnnotations(a);                               
            a.add(new Annotation("inboundEventId").add("VerifyTroubleEXIT"));
            a.associate("mcInstanceId", this.getInstanceID());
            Svc.Xct.begin(a);
        }

    
        try {
            // the list of situations to trigger in this event
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            // the list of situations to terminate
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // setting the current event
            this.setCurrentEvent(event);
              {
                try {
                  this.fireMapMap_10(situationList);
                } catch (Throwable t) {
                  MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                             "Verify Trouble Process",
                                                                                             "Verify_Trouble_Process",
                                                                                             "fireMapMap_10",
                                                                                             "VerifyTroubleEXIT/BPELData/wbi:eventNature ",
                                                                                             null);
                  MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                                                                 t,
                                                                 executionInformation,
                                                                 ret,
                                                                 getCurrentEvent(),
                                                                 logger,
                                                                 LOGGER_NAME);
                }
              }
              	
              // issue the situations
              this.triggerSitutations(situationList, terminateList);
              // terminate the collected instances
              this.terminateInstances(terminateList);
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                Svc.Xct.end(new Annotation("WBM"));
        }
    // log the exit
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_VerifyTroubleEXIT",
        "Exit: MCIID=" + this.getInstanceID());
  }


  /**
   * Handles Close_TroubleENTRY with fireMapMap_11 only. The exit trace line sits after the finally
   * block, so it is written only when the event completes without throwing, as in every handler
   * here.
   */
  public void onIE_Close_TroubleENTRY(AnnotatedEvent event, MCInstanceProcessingResult ret)
      throws OMRuntimeException {
    // log the entry
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_TroubleENTRY",
          "Entry: MCIID=" + this.getInstanceID());
    
    
        /**
         * When XCT tracing is enabled, the event processing is wrapped in a begin/end pair.
         */
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                                                     new Annotation("method").add("inboundEvent"));  
            addModelAnnotations(a);                               
            a.add(new Annotation("inboundEventId").add("Close_TroubleENTRY"));
            a.associate("mcInstanceId", this.getInstanceID());
            Svc.Xct.begin(a);
        }

    
        try {
            // the list of situations to trigger in this event
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            // the list of situations to terminate
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // setting the current event
            this.setCurrentEvent(event);
              {
                try {
                  this.fireMapMap_11(situationList);
                } catch (Throwable t) {
                  MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                             "Close Trouble Process",
                                                                                             "Close_Trouble_Process",
                                                                                             "fireMapMap_11",
                                                                                             "Close_TroubleENTRY/BPELData/wbi:eventNature ",
                                                                                             null);
                  MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                                                                 t,
                                                                 executionInformation,
                                                                 ret,
                                                                 getCurrentEvent(),
                                                                 logger,
                                                                 LOGGER_NAME);
                }
              }
              	
              // issue the situations
              this.triggerSitutations(situationList, terminateList);
              // terminate the collected instances
              this.terminateInstances(terminateList);
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                Svc.Xct.end(new Annotation("WBM"));
        }
    // log the exit
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_TroubleENTRY",
        "Exit: MCIID=" + this.getInstanceID());
  }
}
