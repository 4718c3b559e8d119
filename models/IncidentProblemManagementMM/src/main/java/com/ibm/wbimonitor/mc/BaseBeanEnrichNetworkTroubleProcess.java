/*
 * Runs the model logic for one monitoring-context instance as inbound events arrive. Each event
 * handler first stores the event as the current event. Some handlers then run a metric map that
 * copies a header value from the event into the instance ID metric. Each handler then drains a
 * list of queued situation IDs and a list of instances to terminate. Queued IDs are dispatched
 * through triggerSituation. The single ID handled here fires a trigger that always passes its gate
 * and recomputes the valid-diagnosis count metric. Map and trigger failures are passed to
 * MCExceptionHandler with a description of what failed, instead of being thrown to the caller.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
import com.ibm.wbimonitor.server.modellogic.MCEventEmitter;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * The class is abstract, so a concrete subclass supplies the metric setters, the persistent
 * instance ID, the hiid and updateMonitoringContext that the methods here call.
 */
public abstract class BaseBeanEnrichNetworkTroubleProcess
       implements BaseEnrichNetworkTroubleProcess {
    /**
     * Shared by all instances and incremented once per construction, so its value reflects how
     * many instances have been built in this class's loader.
     */
    public static int counter=1;
    /**
     * Takes the current shared counter and then advances it, so the first instance gets 1, the
     * second gets 2, and counter stays one ahead of the last number handed out.
     */
    private int beanCount = counter++;
    /**
     * Passed as the source-class argument of every logp call in the event, map and trigger
     * methods. It comes from the same call as loggerName, so both hold the same text.
     */
    private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanEnrichNetworkTroubleProcess.class);
    private static final String loggerName = Utils.determineMMVersionBasedLoggerName(BaseBeanEnrichNetworkTroubleProcess.class);
    /**
     * Bound to the runtime message bundle. Every trace call is guarded by isLoggable, so the
     * concatenated messages are only built when that level is enabled.
     */
    private static final Logger logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Together with Svc.Xct.isEnabled(), this logger gates every cross-component trace begin/end
     * pair in the class.
     */
    private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanEnrichNetworkTroubleProcess.class);
    private final Config CONFIG; // Set via constructor and available for this instance's lifetime.
    /**
     * The stored config is later handed to MCExceptionHandler through getConfig whenever a map or
     * trigger failure is handled.
     */
    public BaseBeanEnrichNetworkTroubleProcess(final Config config){
        CONFIG = config;
    }
    
    /**
     * Handles the process-entry event by copying the header's current ID into the instance ID
     * metric through fireMapMap_87, then draining the situation and terminate lists.
     */
    public void onIE_EnrichNetworkTroubleProcessENTRY(final AnnotatedEvent event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_EnrichNetworkTroubleProcessENTRY", "Entry: MCIID=" + getInstanceID());
    // Begin and end use the same two checks, and end runs in the finally block. A trace scope
    // opened here is therefore closed even when the map, trigger dispatch or termination throws.
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("inboundEvent"));
      addModelAnnotations(a);
      a.add(new Annotation("inboundEventId").add("EnrichNetworkTroubleProcessENTRY"));
      a.associate("mcInstanceId", getInstanceID());
      Svc.Xct.begin(a);
    }
    try {
    // Both lists are created fresh for each event. The first collects queued situation IDs and the
    // second collects instances to close, and the two drain calls below empty them.
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
      


      // Must come before the map, because fireMapMap_87 reads the header value through
      // getCurrentEvent().
      setCurrentEvent(event);
      // execute maps
      try {
        // Any Throwable from the map is passed to the handler along with the metric name and
        // source path. Trigger dispatch and termination below therefore still run, unless the
        // handler itself throws.
        fireMapMap_87(situationList);
      } catch (final Throwable t) {
        final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"EnrichNetworkTroubleProcess Instance ID","EnrichNetworkTroubleProcess_Instance_ID","fireMapMap_87","EnrichNetworkTroubleProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",null);
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,getCurrentEvent(),logger,LOGGER_NAME);
      }

      // Situations are fired before terminations because each triggered instance receives
      // terminateList and may add to it. terminateInstances then closes whatever was collected.
      triggerSitutations(situationList, terminateList);
      terminateInstances(terminateList);
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_EnrichNetworkTroubleProcessENTRY", "Exit: MCIID=" + getInstanceID());
  }
  
  /**
   * No map and no queued trigger belong to this event, so both lists stay empty and the drain
   * calls only log and clear. The event is still stored as current for later use by terminate.
   */
  public void onIE_EnrichNetworkTroubleProcessEXIT(final AnnotatedEvent event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_EnrichNetworkTroubleProcessEXIT", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("inboundEvent"));
      addModelAnnotations(a);
      a.add(new Annotation("inboundEventId").add("EnrichNetworkTroubleProcessEXIT"));
      a.associate("mcInstanceId", getInstanceID());
      Svc.Xct.begin(a);
    }
    try {
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
      


      setCurrentEvent(event);
      // execute triggers
      triggerSitutations(situationList, terminateList);
      terminateInstances(terminateList);
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_EnrichNetworkTroubleProcessEXIT", "Exit: MCIID=" + getInstanceID());
  }
  
  
  /**
   * Same shape as the exit handler above: it stores the event and drains two empty lists, so only
   * the current event changes.
   */
  public void onIE_Execute_TestENTRY(final AnnotatedEvent event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Execute_TestENTRY", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("inboundEvent"));
      addModelAnnotations(a);
      a.add(new Annotation("inboundEventId").add("Execute_TestENTRY"));
      a.associate("mcInstanceId", getInstanceID());
      Svc.Xct.begin(a);
    }
    try {
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
      


      setCurrentEvent(event);
      // execute triggers
      triggerSitutations(situationList, terminateList);
      terminateInstances(terminateList);
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Execute_TestENTRY", "Exit: MCIID=" + getInstanceID());
  }
  
  /**
   * The one handler that queues work. It adds situation ID 0 for this instance, and
   * triggerSitutations then routes it to triggerSituation, triggerT_Execute_Test_Exit_Trigger and
   * fireMapMap_91. The valid-diagnosis metric is therefore recomputed from this event's resource
   * order.
   */
  public void onIE_Execute_TestEXIT(final AnnotatedEvent event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Execute_TestEXIT", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("inboundEvent"));
      addModelAnnotations(a);
      a.add(new Annotation("inboundEventId").add("Execute_TestEXIT"));
      a.associate("mcInstanceId", getInstanceID());
      Svc.Xct.begin(a);
    }
    try {
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
      


      setCurrentEvent(event);
      // queue the Execute_Test_Exit_Trigger for this instance
      addTriggeredElement( situationList, this, 0, ret);
      // execute triggers
      triggerSitutations(situationList, terminateList);
      terminateInstances(terminateList);
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Execute_TestEXIT", "Exit: MCIID=" + getInstanceID());
  }
  
  
  /**
   * Copies the header's parent ID into the same instance ID metric that fireMapMap_87 writes,
   * replacing any value stored earlier on this instance. Failures are handled the same way as in
   * the process-entry handler.
   */
  public void onIE_Variation__Enrich_Network_Trouble_ReplyENTRY(final AnnotatedEvent event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Variation__Enrich_Network_Trouble_ReplyENTRY", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("inboundEvent"));
      addModelAnnotations(a);
      a.add(new Annotation("inboundEventId").add("Variation_-_Enrich_Network_Trouble_ReplyENTRY"));
      a.associate("mcInstanceId", getInstanceID());
      Svc.Xct.begin(a);
    }
    try {
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
      


      setCurrentEvent(event);
      // execute maps
      try {
        fireMapMap_88(situationList);
      } catch (final Throwable t) {
        final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"EnrichNetworkTroubleProcess Instance ID","EnrichNetworkTroubleProcess_Instance_ID","fireMapMap_88","Variation_-_Enrich_Network_Trouble_ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null);
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,getCurrentEvent(),logger,LOGGER_NAME);
      }

      triggerSitutations(situationList, terminateList);
      terminateInstances(terminateList);
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Variation__Enrich_Network_Trouble_ReplyENTRY", "Exit: MCIID=" + getInstanceID());
  }
  
  /**
   * No map or trigger is bound here, so the call only updates the current event and clears two
   * empty lists.
   */
  public void onIE_Variation__Enrich_Network_Trouble_ReplyEXIT(final AnnotatedEvent event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Variation__Enrich_Network_Trouble_ReplyEXIT", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("inboundEvent"));
      addModelAnnotations(a);
      a.add(new Annotation("inboundEventId").add("Variation_-_Enrich_Network_Trouble_ReplyEXIT"));
      a.associate("mcInstanceId", getInstanceID());
      Svc.Xct.begin(a);
    }
    try {
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
      


      setCurrentEvent(event);
      // execute triggers
      triggerSitutations(situationList, terminateList);
      terminateInstances(terminateList);
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Variation__Enrich_Network_Trouble_ReplyEXIT", "Exit: MCIID=" + getInstanceID());
  }
  


  /**
   * Reads the ECSCurrentID text from the current event through its parser, converts it with
   * xsString_PreservingNull, and writes it to the instance ID metric. It needs setCurrentEvent to
   * have been called first, or getCurrentEvent() returns null.
   */
  public void fireMapMap_87(
  final List<SituationReference> situationList)
  throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_87(List situationList)", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
      addModelAnnotations(a);
      a.add(new Annotation("metricId").add("EnrichNetworkTroubleProcess_Instance_ID"));
      Svc.Xct.begin(a);
    }
    try {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
        (String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class));
      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_87(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
        Svc.Xct.current().annotate("newValue", exprOutput + "");
      setM_EnrichNetworkTroubleProcess_Instance_ID(exprOutput);
    } catch (Exception e) {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
        Svc.Xct.current().annotate("failure", e + "");
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
        Svc.Xct.end(new Annotation("WBM"));
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_87(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
  }
  
  
  /**
   * Identical to fireMapMap_87 except that the value comes from the ECSParentID header field. Both
   * maps write the same metric, so the later call wins.
   */
  public void fireMapMap_88(
  final List<SituationReference> situationList)
  throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_88(List situationList)", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
      addModelAnnotations(a);
      a.add(new Annotation("metricId").add("EnrichNetworkTroubleProcess_Instance_ID"));
      Svc.Xct.begin(a);
    }
    try {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
        (String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class));
      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_88(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
        Svc.Xct.current().annotate("newValue", exprOutput + "");
      setM_EnrichNetworkTroubleProcess_Instance_ID(exprOutput);
    } catch (Exception e) {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
        Svc.Xct.current().annotate("failure", e + "");
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
        Svc.Xct.end(new Annotation("WBM"));
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_88(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
  }
  


  /**
   * Computes the valid-diagnosis count from the first resource order item's status. fnCompare
   * returns 0 when the status equals Constants.constant15, opNumericEqual tests that result
   * against zero, and fnBoolean/toBoolean produce a Java boolean. Example: a matching status gives
   * compare 0, then true, then Constants.constant1; any other result gives Constants.constant2.
   */
  public void fireMapMap_91(
  final List<SituationReference> situationList)
  throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_91(List situationList)", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
      addModelAnnotations(a);
      a.add(new Annotation("metricId").add("Number_of_Valid_Diagnosis_by_Rules_engine"));
      Svc.Xct.begin(a);
    }
    try {
      XsInteger exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(
        XPathFunctionsAndOperators.xsString_PreservingNull(
        (String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='resourceOrder']/wbi:value/ResourceOrderItem[1]/Resource/Status/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class))
        ,Constants.constant15),
        XsInteger.ZERO)).toBoolean() ?
        Constants.constant1 : Constants.constant2 ;
      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_91(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
        Svc.Xct.current().annotate("newValue", exprOutput + "");
      // Replaces the stored value rather than adding to it, so each firing leaves the result for
      // the latest event only.
      setM_Number_Of_Valid_Diagnosis_By_Rules_Engine(exprOutput);
    } catch (Exception e) {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
        Svc.Xct.current().annotate("failure", e + "");
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
        Svc.Xct.end(new Annotation("WBM"));
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_91(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
  }
  
  
  /**
   * Situation ID tested by triggerSituation's switch. onIE_Execute_TestEXIT queues the literal 0,
   * which must stay equal to this value for the trigger to run.
   */
  static final int T_EXECUTE_TEST_EXIT_TRIGGER = 0;
  /**
   * Returns TRUE once the gate passes and the map has been attempted, and FALSE when execution was
   * told to stop or the gate fails. It is called only through triggerSituation.
   */
  public XsBoolean triggerT_Execute_Test_Exit_Trigger(final List<SituationReference> situationList, final List<SituationReference> terminateList,final MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Execute_Test_Exit_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("trigger"));
      addModelAnnotations(a);
      a.add(new Annotation("triggerId").add("Execute_Test_Exit_Trigger"));
      Svc.Xct.begin(a);
    }
    try {
    XsBoolean returnValue = XsBoolean.FALSE;
    boolean evaluatedGatingCondition = false;
      


      // If ret already asks to stop, the trigger skips both the gate and the map and reports
      // FALSE.
      if (ret.isStopFurtherExecution()) {
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Execute_Test_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        return XsBoolean.FALSE;
      }
      evaluatedGatingCondition = evaluteGatingConditionT_Execute_Test_Exit_Trigger().toBoolean();
      

        
      // evaluate gating condition
      if (evaluatedGatingCondition) {
        if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Execute_Test_Exit_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID()+ "Firing trigger : [TG] EnrichNetworkTroubleProcess/Execute_Test_Exit_Trigger");
        // Checked again after the gate, because gate evaluation runs between the two checks.
        if (ret.isStopFurtherExecution()) {
          if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Execute_Test_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
          return XsBoolean.FALSE;
        }
        
        // A map failure is handled here rather than thrown, so the trigger still completes and its
        // trace scope still closes.
        try {
          fireMapMap_91(situationList);
        } catch (final Throwable t) {
          final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Number of Valid Diagnosis by Rules engine","Number_of_Valid_Diagnosis_by_Rules_engine","fireMapMap_91","if (Execute_TestEXIT/resourceOrder/ResourceOrderItem[1]/Resource/Status  eq 'VALID_INCIDENT') then 1 else 0",null);
          MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,getCurrentEvent(),logger,LOGGER_NAME);
        }

        
        // Set even when fireMapMap_91 failed and its failure was handled. TRUE therefore means the
        // gate passed, not that the metric was updated.
        returnValue = XsBoolean.TRUE;
      } else {
        returnValue = XsBoolean.FALSE;
      }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Execute_Test_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
      return returnValue;
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }
  /**
   * The gate is constant TRUE, so the trigger fires on every dispatch unless execution was
   * stopped. The try block only guards the trace annotation, and its catch keeps the method's
   * single OMRuntimeException contract.
   */
  private XsBoolean evaluteGatingConditionT_Execute_Test_Exit_Trigger() throws OMRuntimeException {
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("gatingCondition"));
      addModelAnnotations(a);
      a.add(new Annotation("triggerId").add("Execute_Test_Exit_Trigger"));
      Svc.Xct.begin(a);
    }
    try {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("fireTrigger", XsBoolean.TRUE + "");
      }
      return XsBoolean.TRUE;
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        // if it's a OMRuntimeException then let's just re-throw it.
        throw (OMRuntimeException)e;
      }else {
        // otherwise lets throw it up.
        throw new OMRuntimeException(e);
      }
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }
  
  
  
  
  /**
   * Passes the event to updateMonitoringContext. Unlike the event handlers, it traces at FINEST
   * and does not set the current event itself.
   */
  public void complete(final AnnotatedEvent event) throws OMRuntimeException {
    final String METHOD = "complete()";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    updateMonitoringContext(event);
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }
  
  /**
   * Closes this instance: it stops timers, stamps a termination time, marks the instance ready for
   * deletion, and flags ret as terminated.
   */
  public void terminate(final MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("terminateMC"));
      addModelAnnotations(a);
      Svc.Xct.begin(a);
    }
    try {
      // Timers are stopped before any state changes, so a failing override leaves the instance
      // unmarked and ret not terminated.
      terminateTimers(ret);
      XsDateTime currentTime = null;
      // Uses the current event's creation time. Any Exception, including one from a null current
      // event, falls back to a default-constructed XsDateTime, so termination still proceeds.
      try {
        currentTime = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
      } catch (Exception e) {
        currentTime = new XsDateTime();
      }
      // The deletion flag and ret's terminated flag are set only after the time is stored, and the
      // exit trace is skipped if either step throws.
      setTerminationTime(currentTime);
      setIsReadyForDeletion(XsBoolean.TRUE);
      ret.setTerminated(true);
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }
  
  // OVERRIDE METHOD WHEN IMPLEMENTING
  public void terminateTimers(final MCInstanceProcessingResult ret) throws OMRuntimeException {
  }
  
  /**
   * Dispatches a queued situation ID to its trigger method. IDs other than
   * T_EXECUTE_TEST_EXIT_TRIGGER match no case and are ignored without logging.
   */
  public void triggerSituation(final List<SituationReference> situationList, final List<SituationReference> terminateList, final int situationID,final MCInstanceProcessingResult ret) throws OMRuntimeException {
    switch (situationID) {
      case T_EXECUTE_TEST_EXIT_TRIGGER:
        // Checked here as well as inside the trigger, so a stopped result never opens the
        // trigger's trace scope.
        if (ret.isStopFurtherExecution()) {
          if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_EXECUTE_TEST_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
          return;
        }
        try {
          triggerT_Execute_Test_Exit_Trigger(situationList, terminateList, ret);
        } catch (final Throwable t) {
          final TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),"Execute Test Exit Trigger","Execute_Test_Exit_Trigger","triggerT_Execute_Test_Exit_Trigger",null);
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret,getCurrentEvent(),logger,LOGGER_NAME);
        }
        break;
    }
  }
  public Config getConfig() { return CONFIG; }
  /**
   * A single metadata object is created per instance with fixed model and context identifiers.
   * Only its ID fields change afterwards.
   */
  private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("EnrichNetworkTroubleProcess", "EnrichNetworkTroubleProcess", true, "INCIDENTPROBLEMMANAGEMNTMM","DCL_NRCHNTWRKTR_20091109201710");
  
  /**
   * Refreshes the shared metadata object with the current persistent ID and hiid on every call and
   * returns that same object. Callers holding an earlier reference therefore see the updated
   * values.
   */
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata() { 
    staticMCInstanceMetadata.setMciID(getPersistentInstanceID()); 
    staticMCInstanceMetadata.setHiid(getHiid());
    
    return staticMCInstanceMetadata; 
  }

  /**
   * 
   * @return String version of this instance's ID.  Used when generating runtime messages (e.g. logs, trace).
   */
  private String getInstanceID() {
    return Long.toString(getPersistentInstanceID());
  }
  /**
   * Fixed prefix built from the model ID and version. It is separate from the loggers above, which
   * are named through Utils.
   */
  public String getLoggerPrefix() {
    return "com.ibm.wbimonitor.mm.IncidentProblemManagementMM.20091109201710";
  }
  /**
   * Adds model ID, model version and context ID child annotations to the given annotation. It
   * returns the same annotation, so callers can chain it.
   */
  protected Annotation addModelAnnotations(Annotation a) {
    a.add(new Annotation("mmId").add("IncidentProblemManagementMM"),
          new Annotation("mmVersion").add("20091109201710"),
          new Annotation("mcId").add("EnrichNetworkTroubleProcess"));
    return a;
  }
  
  
  /**
   * Appends unconditionally, unlike the overload below. Repeated calls with the same instance
   * therefore queue duplicate references.
   */
  protected final void addTriggeredElement(final List<SituationReference> elementList, IMonitoringContextInstance instance, final MCInstanceProcessingResult ret) {
      SituationReference elementReference = new SituationReference(instance, ret);
      elementList.add(elementReference);
  }
  /**
   * Adds the passed in elementId and instance ref to the elementList, as long as
   * that pair is not referenced in the elementList already.
   */
  protected final void addTriggeredElement(final List<SituationReference> elementList, IMonitoringContextInstance instance, final int elementId, final MCInstanceProcessingResult ret) {
      boolean found = false;
      for(int x=0; x<elementList.size(); x++) {
          if((elementList.get(x).getElementId() == elementId) && (elementList.get(x).getInstance().equals(instance))) {
              found = true;
              break;
          }
      } 
      if(!found) {
          SituationReference elementReference = new SituationReference(instance, ret, elementId);
          elementList.add(elementReference);
      }
  }
  /**
   * Dispatches every queued situation to the instance that owns it, then empties the list so a
   * later event starts clean.
   */
  protected final void triggerSitutations(final List<SituationReference> situationList, final List<SituationReference> terminateList) throws OMRuntimeException {
      final String METHOD = "triggerSitutations(List situationList, List terminateList)";
      if(getLogger().isLoggable(WsLevel.FINER)) {
          getLogger().logp(WsLevel.FINER,
                  getLoggerName(),
                  METHOD,
                  "Entry:\n\tsituationList="+situationList+
                  "\n\tterminateList="+terminateList);
      }
      // size() is read on every pass, so situations appended during dispatch are also fired in the
      // same drain. The duplicate check in addTriggeredElement keeps the same pair from being
      // queued twice.
      for(int i=0; i < situationList.size(); i++) {
          SituationReference sitReference = (SituationReference)situationList.get(i);
          // The target instance may be a different one, so it receives this instance's current
          // event before its maps read from it.
          sitReference.getInstance().setCurrentEvent(getCurrentEvent());
          sitReference.getInstance().triggerSituation(situationList, 
                                                      terminateList, 
                                                      sitReference.getElementId(), 
                                                      sitReference.getMcInstanceProcessingResult());
      }
      // Cleared only after the loop finishes. If a dispatch throws, the list keeps its entries,
      // including those already fired.
      situationList.clear();
      if(getLogger().isLoggable(WsLevel.FINER)) {
          getLogger().logp(WsLevel.FINER,
                  getLoggerName(),
                  METHOD,
                  "Exit");
      }
  }
  /**
   * Terminates every collected instance with the processing result recorded when it was queued,
   * then empties the list.
   */
  protected final void terminateInstances(final List<SituationReference> terminateList) throws OMRuntimeException {
      final String METHOD = "terminateInstances(List terminateList)";
      if(getLogger().isLoggable(WsLevel.FINER)) {
          getLogger().logp(WsLevel.FINER,
                  getLoggerName(),
                  METHOD,
                  "Entry:\n\tterminateList="+terminateList);
      }
      for(int i=0; i < terminateList.size(); i++) {
          SituationReference instanceReference = (SituationReference)terminateList.get(i);
          // Passes on the current event, because terminate takes its termination time from the
          // event's creation time.
          instanceReference.getInstance().setCurrentEvent(getCurrentEvent());
          instanceReference.getInstance().terminate(instanceReference.getMcInstanceProcessingResult());
      }
      terminateList.clear();
      if(getLogger().isLoggable(WsLevel.FINER)) {
          getLogger().logp(WsLevel.FINER,
                  getLoggerName(),
                  METHOD,
                  "Exit");
      }
  }
  /**
   * Sends each pending event in order through MCEventEmitter using this class's logger.
   */
  protected final void sendPendingEvents(final ArrayList<CommonBaseEvent> pendingEvents) throws OMRuntimeException {
      final String METHOD = "sendPendingEvents (ArrayList pendingEvents)";
      if(getLogger().isLoggable(WsLevel.FINER)) {
          getLogger().logp(WsLevel.FINER,
                  getLoggerName(),
                  METHOD,
                  "Entry:\n\tpendingEvents="+pendingEvents);
      }
      for(final CommonBaseEvent cbe : pendingEvents) {
          MCEventEmitter.sendEvent(cbe, getLogger(), getLoggerName());
      }
      // Cleared only after every send succeeds. If one throws, the events before it are already
      // sent, but the list still holds all of them.
      pendingEvents.clear();
      if(getLogger().isLoggable(WsLevel.FINER)) {
          getLogger().logp(WsLevel.FINER,
                  getLoggerName(),
                  METHOD,
                  "Exit");
      }
  }
  /**
   * The drain and send helpers trace through these two accessors rather than the fields, so a
   * subclass can redirect their output by overriding.
   */
  protected String getLoggerName() {
      return loggerName;
  }
  protected Logger getLogger() {
      return logger;
  }
      /**
       * Shared by the maps, terminate and the drain helpers. Each event handler replaces it on
       * entry, and triggerSitutations and terminateInstances copy it onto other instances.
       */
      private AnnotatedEvent annotatedEvent = null;
    /**
     * Stores the reference as given. A null leaves the maps and the creation-time lookup without
     * an event to read.
     */
    public void setCurrentEvent(final AnnotatedEvent annotatedEvent) { this.annotatedEvent = annotatedEvent; }
    public AnnotatedEvent getCurrentEvent() { return annotatedEvent; }
}
