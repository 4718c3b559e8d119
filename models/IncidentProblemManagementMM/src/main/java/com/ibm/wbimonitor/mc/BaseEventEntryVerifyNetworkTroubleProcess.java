/*
 * Routes each inbound monitoring event to handlers for one monitoring context definition, and lets
 * them find the context instances it belongs to and deliver it. filterAndHandle stores the Config
 * in a field and asks the event parser which of this definition's inbound event constants the
 * event matches. It then calls one handleIE_ method per match and collects an
 * IEDefinitionProcessingResult for each into the returned MCDefinitionProcessingResult. Each
 * handler runs an abstract subclass query, then creates a context (only for the process ENTRY
 * event), delivers to a single match, reports several matches, or fails or retries on none.
 * Handlers read the Config that the latest filter call stored, so a filter call must come first.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.base.OperationalRange;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.pmi.factory.StatsInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Subclasses supply every queryIE_ correlation query, the create step for the process ENTRY event
 * and the two transfer-event correlations; the dispatch, branching on match count, timing and
 * error reporting live here in protected methods.
 */
public abstract class BaseEventEntryVerifyNetworkTroubleProcess extends AbstractHierarchyEntry {
  
  /**
   * this is an id (unique to the implementing class) that we use when tracing
   */
  public static int counter = 1;
  /**
   * The initializer runs once per construction: the first object built takes 1 and moves counter
   * to 2, the next takes 2, and so on, since counter is shared by all instances.
   */
  private int entryCount = counter++;
  
  /**
   * The logger name for this class
   */
  private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseEventEntryVerifyNetworkTroubleProcess.class);

  /**
   * The logger for this class
   */
  private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
  
  /**
   * Model version based xct logger
   */
  private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseEventEntryVerifyNetworkTroubleProcess.class);
  
  /**
   * our cached config
   */
  private Config config = null;

  /* (non-Javadoc)
   * @see com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry#listWPSProcessInstances(com.ibm.wbimonitor.server.common.AnnotatedEvent)
   */
  @Override
  public List<Long> listWPSProcessInstances(AnnotatedEvent annotatedEvent) throws OMRuntimeException {
    // Only events that pass the process-template check below are correlated to instances; every
    // other event yields an empty id list without touching the subclass.
    if(isTransferEventForThisMCDefinition(annotatedEvent)) {
      // The subclass contract covers both correlation and the unarchive or activation of the
      // matched instances; exceptions from it propagate to the caller as declared.
      return correlateTransferEventToInstances(annotatedEvent);
    }
    else {
      // Arrays.asList over a zero-length array gives an empty fixed-size list, so a caller that
      // tries to add ids to it gets UnsupportedOperationException.
      return Arrays.asList(new Long[0]);
    }
  }
  
  /**
   * Correlate the event to MC Instances and do the unarchive/activation process
   * @param annotatedEvent
   * @return A list of MC Instance ids
   * @throws OMRuntimeException
   */
  protected abstract List<Long> correlateTransferEventToInstances(AnnotatedEvent annotatedEvent) throws OMRuntimeException;
  /* (non-Javadoc)
   * @see com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry#listTransferredWPSProcessInstances(com.ibm.wbimonitor.server.common.AnnotatedEvent)
   */
  @Override
  public List<Long> listTransferredWPSProcessInstances(AnnotatedEvent annotatedEvent) throws OMRuntimeException {
    // Same gate as listWPSProcessInstances: the transfer check decides whether the subclass is
    // consulted at all.
    if(isTransferEventForThisMCDefinition(annotatedEvent)) {
      // Delegates to the subclass variant that correlates to instances already transferred, rather
      // than to ordinary instances.
      return correlateTransferEventToTransferredInstances(annotatedEvent);
    }
    else {
      // Same empty fixed-size list as the non-transferred variant returns for events that fail the
      // check.
      return Arrays.asList(new Long[0]);
    }
  }
  
  /**
   * Correlate the event to transferred MC Instances and do the unarchive/activation process
   * @param annotatedEvent
   * @return A list of MC Instance ids
   * @throws OMRuntimeException
   */
  protected abstract List<Long> correlateTransferEventToTransferredInstances(AnnotatedEvent annotatedEvent)
    throws OMRuntimeException;
  
  
  /**
   * @param annotatedEvent
   * @return true if the event represents the existance of this MC Definition at an ECS
   * @throws OMRuntimeException
   */
  private boolean isTransferEventForThisMCDefinition(AnnotatedEvent annotatedEvent) throws OMRuntimeException { 
    // Reads processTemplateName and processTemplateValidFrom from the event's eventPointData with
    // XPath, turns each into xs:string and compares it by general equality with a fixed literal.
    // Both must hold: the && short-circuits, so when the name differs from
    // VerifyNetworkTroubleProcess the valid-from value is not even read. A matching name with any
    // other valid-from string returns false. The nested fnBoolean and XsBoolean calls only convert
    // the combined comparison back to a Java boolean. Parsing errors are not caught here and reach
    // the list callers.
    if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) annotatedEvent.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), new XsString("VerifyNetworkTroubleProcess"))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) annotatedEvent.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), new XsString("Thu 2009-10-22 17:09:22.000"))).toBoolean())).toBoolean()) {
      return true;
    }
    else {
      return false;
    }
  }
  /* (non-Javadoc)
   * @see com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry#getConfig()
   */
  public Config getConfig() {
    // Returns whatever Config the most recent filterAndHandle or filterAndHandleTimeBasedTriggers
    // call stored on this object; it is null until one of them has run.
    return this.config;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry#getMCDefinitionID()
   */
  @Override
  public String getMCDefinitionID() {
    // The same id is used as both the id and the display name in every
    // MCDefinitionExecutionInformation the filter methods build, and as the mcId trace annotation.
    return "VerifyNetworkTroubleProcess";
  }
  /* (non-Javadoc)
   * @see com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry#getLoggerPrefix()
   */
  public String getLoggerPrefix() {
    // Combines the model id with the same model version string that addModelAnnotations attaches
    // as mmVersion.
    return "com.ibm.wbimonitor.mm.IncidentProblemManagementMM.20091109201710";
  }

  /**
   * Gives a context its starting metric values: the instance id metric starts as null, while the
   * scalar metric and the aggregate metric start from two shared constants in Constants.
   */
  protected void setMetricDefaults(BaseVerifyNetworkTroubleProcess monitoringContext) throws OMRuntimeException {
    //id metric
    monitoringContext.createM_VerifyNetworkTroubleProcess_Instance_ID(null);
    //scalar metric
    monitoringContext.createM_Trouble_Tickets_Verified_By_Technician(Constants.constant14);
    //aggregate metrics
    monitoringContext.createM_Number_Of_Verified_Trouble_Tickets(Constants.constant12);
  }
  
  /* (non-Javadoc)
   * @see com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry#addModelAnnotations(com.ibm.wbiserver.xct.annotation.Annotation)
   */
  protected Annotation addModelAnnotations(Annotation annotation) {
    // Mutates the passed annotation in place and also returns it, which is why the handlers can
    // ignore the return value. The three children tag a trace with the model id, the model version
    // and this definition's id.
    annotation.add( 
                    new Annotation[] {
                    //mm annotations
                    new Annotation("mmId").add(new String[]{"IncidentProblemManagementMM"}),
                    new Annotation("mmVersion").add(new String[]{"20091109201710"}),
                    //mc annotations
                    new Annotation("mcId").add(new String[]{"VerifyNetworkTroubleProcess"}) 
                    }
                    );
    return annotation;
  }
  
  /* (non-Javadoc)
   * @see com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry#filterAndHandle(com.ibm.wbimonitor.server.common.AnnotatedEvent, com.ibm.wbimonitor.server.common.Config, com.ibm.wsspi.pmi.factory.StatsInstance)
   */
  @Override
  public MCDefinitionProcessingResult filterAndHandle(AnnotatedEvent event, Config config, StatsInstance stats) throws EventParsingException {
    // Stored first, so getConfig() inside every handler called below sees this call's Config; it
    // is instance state, overwritten by each later filter call on the same object.
    this.config = config;
    final String METHOD = "filterAndHandle";
    
    String eventSpecifiedKey = null;
    
    // A parse failure here is swallowed and leaves the key null; the result is still built and
    // processing carries on without the event-specified id.
    try{eventSpecifiedKey = event.getEventParser().getSpecifiedEventId();}catch(EventParsingException e){}

    // The definition id, the persistence id from the moderator metadata and the optional event key
    // together identify this event and definition pair in the result.
    MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
        new MCDefinitionExecutionInformation("VerifyNetworkTroubleProcess","VerifyNetworkTroubleProcess",event.getModeratorEventMetadata().getEventPersistenceId(),eventSpecifiedKey));

    // The guard keeps the string concatenation, which calls the event's toString, from running
    // unless FINER tracing is on.
    if (logger.isLoggable(WsLevel.FINER)) {            
        logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: event="+event);
    }
    // A trace scope is opened only when the xct logger is at FINE and XCT is enabled; the finally
    // block tests the same condition before ending the scope.
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        final Annotation taskAnnotation = 
          new Annotation("WBM")
            .add(
                new Annotation[] {
                    new Annotation("component").add(new String[]{"ModelLogic"}),
                    new Annotation("method").add(new String[]{ "filter" })
                }
             );
        addModelAnnotations(taskAnnotation);
        Svc.Xct.begin(new Annotation[] {taskAnnotation});
    }
    try{
    
      // Set before any handler runs and not changed again in this method; handler outcomes are
      // recorded in the per-definition results added below.
      ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
  
      // The parser returns the constant of each inbound event definition of
      // VERIFYNETWORKTROUBLEPROCESS that this event satisfies; the raw double cast is what lets
      // the list be read as List<Integer>. No match leaves the result with no IE results. Several
      // matches are handled one by one in list order, each with its own result object. A constant
      // listed twice would be dispatched twice.
      for(Integer integer : (List<Integer>) (List) event.getEventParser().getMatchingInboundEventDefinitions("VERIFYNETWORKTROUBLEPROCESS")) {
        int inboundEventConstant = integer.intValue();
        
        // Constant 29 goes to the process ENTRY handler, the only one that may create a context.
        // Constants other than 29 through 37 match none of the checks and are skipped silently.
        if(inboundEventConstant == 29 ) {
          // For this event the display name and the id are the same string; the pair labels this
          // IE result in any error report.
          IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"VerifyNetworkTroubleProcessENTRY","VerifyNetworkTroubleProcessENTRY");
          IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
          // The result is attached to the definition result before the handler runs, so it is kept
          // even when the handler throws.
          ret.addIEDefinitionResult(ieDefProcessingResult);
          try{
            this.handleIE_VerifyNetworkTroubleProcessENTRY(event, ieDefProcessingResult, stats);
          }
          catch(Throwable t) {
            // Any Throwable, including Errors, is handed to the shared exception handler together
            // with this IE result, so one failing inbound event does not stop the loop from
            // handling the remaining matches.
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
          }
          // continue skips the remaining constant checks, so each constant reaches exactly one
          // handler per iteration.
          continue;
        }

        // Constant 30 goes to the process EXIT handler, which correlates on the current ECS id
        // like 29 but never creates and may ask for a retry when nothing matches.
        if(inboundEventConstant == 30 ) {
          IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"VerifyNetworkTroubleProcessEXIT","VerifyNetworkTroubleProcessEXIT");
          IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
          ret.addIEDefinitionResult(ieDefProcessingResult);
          try{
            this.handleIE_VerifyNetworkTroubleProcessEXIT(event, ieDefProcessingResult, stats);
          }
          catch(Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
          }
          continue;
        }

        // Constant 31 goes to the first variation ENTRY handler, which correlates on the parent
        // ECS id and fails at once when nothing matches.
        if(inboundEventConstant == 31 ) {
          // Here the display name keeps spaces and a hyphen while the id uses underscores; both
          // are passed through exactly as the handler's own error reports spell them.
          IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Variation - Verify Network TroubleENTRY","Variation_-_Verify_Network_TroubleENTRY");
          IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
          ret.addIEDefinitionResult(ieDefProcessingResult);
          try{
            this.handleIE_Variation__Verify_Network_TroubleENTRY(event, ieDefProcessingResult, stats);
          }
          catch(Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
          }
          continue;
        }

        // Constant 32 goes to the variation EXIT handler, which correlates on the parent ECS id
        // and retries when nothing matches.
        if(inboundEventConstant == 32 ) {
          IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Variation - Verify Network TroubleEXIT","Variation_-_Verify_Network_TroubleEXIT");
          IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
          ret.addIEDefinitionResult(ieDefProcessingResult);
          try{
            this.handleIE_Variation__Verify_Network_TroubleEXIT(event, ieDefProcessingResult, stats);
          }
          catch(Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
          }
          continue;
        }

        // Constant 33 goes to the ASSIGNED handler, which correlates on the parent ECS id and
        // retries when nothing matches.
        if(inboundEventConstant == 33 ) {
          IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Verify by NOC TechnicianASSIGNED","Verify_by_NOC_TechnicianASSIGNED");
          IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
          ret.addIEDefinitionResult(ieDefProcessingResult);
          try{
            this.handleIE_Verify_By_NOC_TechnicianASSIGNED(event, ieDefProcessingResult, stats);
          }
          catch(Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
          }
          continue;
        }

        // Constant 34 goes to the CREATED handler, which correlates on the parent ECS id and fails
        // at once when nothing matches.
        if(inboundEventConstant == 34 ) {
          IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Verify by NOC TechnicianCREATED","Verify_by_NOC_TechnicianCREATED");
          IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
          ret.addIEDefinitionResult(ieDefProcessingResult);
          try{
            this.handleIE_Verify_By_NOC_TechnicianCREATED(event, ieDefProcessingResult, stats);
          }
          catch(Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
          }
          continue;
        }

        // Constant 35 goes to the technician EXIT handler, which correlates on the parent ECS id
        // and retries when nothing matches.
        if(inboundEventConstant == 35 ) {
          IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Verify by NOC TechnicianEXIT","Verify_by_NOC_TechnicianEXIT");
          IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
          ret.addIEDefinitionResult(ieDefProcessingResult);
          try{
            this.handleIE_Verify_By_NOC_TechnicianEXIT(event, ieDefProcessingResult, stats);
          }
          catch(Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
          }
          continue;
        }

        // Constant 36 goes to the reply ENTRY handler, which correlates on the parent ECS id and
        // fails at once when nothing matches.
        if(inboundEventConstant == 36 ) {
          IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Variation - Verify Network Trouble ReplyENTRY","Variation_-_Verify_Network_Trouble_ReplyENTRY");
          IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
          ret.addIEDefinitionResult(ieDefProcessingResult);
          try{
            this.handleIE_Variation__Verify_Network_Trouble_ReplyENTRY(event, ieDefProcessingResult, stats);
          }
          catch(Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
          }
          continue;
        }

        // Constant 37 goes to the reply EXIT handler, which correlates on the parent ECS id and
        // retries when nothing matches.
        if(inboundEventConstant == 37 ) {
          IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Variation - Verify Network Trouble ReplyEXIT","Variation_-_Verify_Network_Trouble_ReplyEXIT");
          IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
          ret.addIEDefinitionResult(ieDefProcessingResult);
          try{
            this.handleIE_Variation__Verify_Network_Trouble_ReplyEXIT(event, ieDefProcessingResult, stats);
          }
          catch(Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
          }
          continue;
        }

      
      }
      // Returned even when every handler failed; failures and retry requests are carried inside
      // the IE results rather than thrown.
      return ret;
    }
    finally{
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          // Closes the scope opened at the start; a new WBM annotation with no children names the
          // scope being ended.
          Svc.Xct.end(new Annotation[] {new Annotation("WBM")});
      }
    }
  }

  /* (non-Javadoc)
   * @see com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry#filterAndHandleTimeBasedTriggers(com.ibm.wbimonitor.server.common.AnnotatedEvent, java.util.List, com.ibm.wbimonitor.server.base.OperationalRange, com.ibm.wbimonitor.server.common.Config, com.ibm.wsspi.pmi.factory.StatsInstance)
   */
  @Override
  public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(AnnotatedEvent event, List<String> rootList, OperationalRange operationalRange, Config config, StatsInstance stats) {
    // Like filterAndHandle, stores the Config first, so later getConfig() calls see this call's
    // value.
    this.config = config;
    final String METHOD = "filterAndHandleTimeBasedTriggers";
    String eventSpecifiedKey = null;
    
    // Same swallowed key lookup as in filterAndHandle: a parse error leaves the key null.
    try{eventSpecifiedKey = event.getEventParser().getSpecifiedEventId();}catch(EventParsingException e){}

    // The result carries only the definition execution information; no IE results are added to it
    // before it is returned.
    MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("VerifyNetworkTroubleProcess","VerifyNetworkTroubleProcess",event.getModeratorEventMetadata().getEventPersistenceId(),eventSpecifiedKey));

    if (logger.isLoggable(WsLevel.FINER)) {            
        logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
    }

    if (logger.isLoggable(WsLevel.FINER)) {            
        logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit ");
    }
    return ret;
  }

  /**
   * Handles the process ENTRY event (constant 29) with create semantics. The subclass query
   * matches contexts whose instance id equals the event's ECSCurrentID, as the predicate text in
   * the error reports shows. Zero matches create a new context unless creation is switched off,
   * one match receives the event, and two or more are reported as
   * MultipleCorrelationMatchesException. Failures of the query, the create step and the context
   * callbacks are each passed to MCExceptionHandler with the narrowest result object available at
   * that point.
   */
  protected void handleIE_VerifyNetworkTroubleProcessENTRY(AnnotatedEvent event, IEDefinitionProcessingResult ieDefProcessingResult, StatsInstance stats) throws OMRuntimeException {
    final String METHOD = "handleIE_VerifyNetworkTroubleProcessENTRY";
    if (logger.isLoggable(WsLevel.FINER)) {            
        logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
    }
    // The scope is tagged with component ModelLogic, method handle and this inbound event id, so
    // traces from different handlers can be told apart; the finally at the end closes it.
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      final Annotation taskAnnotation = 
        new Annotation("WBM")
          .add(
              new Annotation[] {
                  new Annotation("component").add(new String[]{"ModelLogic"}),
                  new Annotation("method").add(new String[]{ "handle" })
              }
           );
      addModelAnnotations(taskAnnotation);
      taskAnnotation.add(new Annotation[] {new Annotation("inboundEventId").add(new String[]{ "VerifyNetworkTroubleProcessENTRY" })});
      Svc.Xct.begin(new Annotation[] {taskAnnotation});
    }
    try{
      // Stays null only if the query throws, and that path returns before the null check below.
      Collection<? extends BaseVerifyNetworkTroubleProcess> instanceSet = null;
      try{
        // The query duration goes to stat 9 and the query count to stat 8 only when the query
        // returns; a throwing query skips both updates.
        long start = System.nanoTime();
        instanceSet = queryIE_VerifyNetworkTroubleProcessENTRY(event);
        long end = System.nanoTime();
        // Elapsed time in System.nanoTime units; for example a start of 1,000 and an end of
        // 251,000 add 250,000 ns.
        PmiHelper.getDurationStat(stats, 9).add(end-start);
        PmiHelper.getCountStat(stats, 8).increment();
      }
      catch(Throwable t) {
        // Diagnostic info names the failing query and its predicate text; the correlated set and
        // the last two fields are passed as null.
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_VerifyNetworkTroubleProcessENTRY", null, "VerifyNetworkTroubleProcess_Instance_ID = VerifyNetworkTroubleProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER)) {            
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
        }
        // Returns without creating or delivering, because the number of matches, which decides the
        // branch, is unknown.
        return;
      }
      
      // Null and empty both count as no match. A context is then created only when the capability
      // config's no-more-create flag is off; with it on, the event does nothing for this
      // definition and only the none-found exit is logged.
      if(instanceSet == null || instanceSet.size() == 0) {
        //Processing for the create semantics, if the no more create wasn't set on this MC Definition
        if(!getConfig().getCapabilityConfig().isNoMoreCreate()) {
          if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            // The trace is marked create before the new instance exists, so a failing create still
            // shows which branch was taken.
            Svc.Xct.current().annotate("create", new String[0]);
            Svc.Xct.current().report();
          }
          BaseVerifyNetworkTroubleProcess newInstance = null;
          try{
            // Create timing goes to duration stat 11 and count stat 10, kept apart from the query
            // stats 9 and 8.
            long start = System.nanoTime();
            newInstance = createIE_VerifyNetworkTroubleProcessENTRY(event);
            long end = System.nanoTime();
            PmiHelper.getDurationStat(stats, 11).add(end-start);
            PmiHelper.getCountStat(stats, 10).increment();
          }
          catch(Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_VerifyNetworkTroubleProcessENTRY", null, "VerifyNetworkTroubleProcess_Instance_ID = VerifyNetworkTroubleProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
            // A failed create is reported as a correlation failure on the IE result and leaves
            // newInstance null; processing continues to the rollback check instead of returning.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
          }
          
          
          // If the IE result is flagged for forced rollback at this point, the handler stops
          // before touching any instance or adding an instance result.
          if(ieDefProcessingResult.isForceRollback()) {
            if (logger.isLoggable(WsLevel.FINER)) {            
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit: flagged as force rollback");
            }
            return;
          }
          
          // Null here means the create step threw without a forced rollback or the subclass
          // returned null; then no instance result is recorded and the method falls through to the
          // none-found exit.
          if (newInstance != null) {
              // The new context is given this event before its callback runs; the path below for
              // an existing match makes no such call.
              newInstance.setCurrentEvent(event);

              MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(),newInstance.getStaticMCInstanceMetadata());
              MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
              // The instance result is registered before the callback, so a failure in the
              // callback or in complete is recorded against it.
              ieDefProcessingResult.addMCInstanceResult(mcInstanceProcessingResult);

              try{
                // The callback runs first, then complete; if the callback throws, complete is
                // skipped.
                newInstance.onIE_VerifyNetworkTroubleProcessENTRY(event, mcInstanceProcessingResult);
                newInstance.complete(event);
                // The persistent id is written into the execution info only after complete has
                // returned without error.
                mcInstanceExecutionInformation.setMciID(newInstance.getPersistentInstanceID());
                
                if (logger.isLoggable(WsLevel.FINER)) {            
                    logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - none found - create-delivered");
                }
              }
              catch(Throwable t) {
                // Failures from the callback or complete are reported against this one instance's
                // result, not against the whole inbound event definition.
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"VerifyNetworkTroubleProcessENTRY","VerifyNetworkTroubleProcessENTRY","onIE_VerifyNetworkTroubleProcessENTRY");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
              }
          }
        }
        if (logger.isLoggable(WsLevel.FINER)) {            
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - none found");
        }
        // Both the create path and the no-create path end here, so the multiple-match and delivery
        // code below never sees an empty set.
        return;
      }

      
      // Reached only with at least one match; two or more cannot be resolved, so no context
      // receives the event.
      if(instanceSet.size() != 1) {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.current().annotate("Exception", new String[0]);
          Svc.Xct.current().report();
        }
        // Ids are gathered as decimal strings in the collection's iteration order; for example,
        // matches with persistent ids 42 and 57 give the list ["42", "57"].
        List<String> contextIds = new ArrayList<String>(instanceSet.size());
        for(BaseVerifyNetworkTroubleProcess mcInstance : instanceSet) {
          contextIds.add(Long.toString(mcInstance.getPersistentInstanceID()));
        }
        
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_VerifyNetworkTroubleProcessENTRY", null /* correlated set */ , "VerifyNetworkTroubleProcess_Instance_ID = VerifyNetworkTroubleProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
        // The exception is constructed and passed to the handler, not thrown; the handler decides
        // how the IE result reflects it.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER)) {            
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - multiple found - raise exception");
        }
        return;
      }
      
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("Deliver", new String[0]);
        Svc.Xct.current().report();
      }
      // Exactly one element is left at this point, so next() cannot fail.
      BaseVerifyNetworkTroubleProcess monitoringContext = instanceSet.iterator().next();

      // Built from the context's static metadata; unlike the create path, the MCI id is not set
      // afterwards here.
      MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
      MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
      ieDefProcessingResult.addMCInstanceResult(mcInstanceProcessingResult);

      try{
        // Same callback-then-complete order as on the create path; a throw from either goes to the
        // catch below.
        monitoringContext.onIE_VerifyNetworkTroubleProcessENTRY(event, mcInstanceProcessingResult);
        monitoringContext.complete(event);
        
        if (logger.isLoggable(WsLevel.FINER)) {            
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - one found - delivered");
        }
      }
      catch (Throwable t) {
        IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"VerifyNetworkTroubleProcessENTRY","VerifyNetworkTroubleProcessENTRY","onIE_VerifyNetworkTroubleProcessENTRY");
        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
      }
            
    }
      finally {
        // Runs for every outcome, including the early returns above, so the scope begun at the top
        // is always ended when the same condition holds.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.end(new Annotation[] {new Annotation("WBM")});
        }
      }
  }


  /**
   * Subclass query for the process ENTRY event; the handler treats a null or empty result as no
   * match, and any Exception it throws as a correlation failure.
   */
  protected abstract Collection<? extends BaseVerifyNetworkTroubleProcess> queryIE_VerifyNetworkTroubleProcessENTRY(AnnotatedEvent event) throws Exception;

  /**
   * Builds a new context for an unmatched ENTRY event; a thrown Exception or a null return means
   * nothing is delivered.
   */
  protected abstract BaseVerifyNetworkTroubleProcess createIE_VerifyNetworkTroubleProcessENTRY(AnnotatedEvent event) throws Exception;

  /**
   * Sets the event as the context's current one, then calls fireMapMap_98 with an empty list.
   * Nothing here catches exceptions, so failures reach the caller as OMRuntimeException or as
   * unchecked exceptions.
   */
  protected void triggerKeysIE_VerifyNetworkTroubleProcessENTRY(BaseVerifyNetworkTroubleProcess monitoringContext, AnnotatedEvent event) throws OMRuntimeException {
    final String METHOD = "triggerKeysIE_VerifyNetworkTroubleProcessENTRY(AnnotatedEvent event)";

    if (logger.isLoggable(WsLevel.FINER)) {            
        logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
    }

    // A new empty list on every call, so each call starts with no situation references from an
    // earlier call.
    List<SituationReference> oldSituationSet = new ArrayList<SituationReference>();
    // Must come before the fire call, so the map runs against this event rather than whatever
    // event the context held before.
    monitoringContext.setCurrentEvent(event);
    monitoringContext.fireMapMap_98(oldSituationSet);

    if (logger.isLoggable(WsLevel.FINER)) {            
        logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");
    }
  }

  /**
   * Handles the process EXIT event (constant 30). It correlates on the ECSCurrentID like the ENTRY
   * handler but never creates. One match receives the event and several are reported as an error.
   * With zero matches, the consumption strategy and the retry count decide between failing now and
   * asking for a retry.
   */
  protected void handleIE_VerifyNetworkTroubleProcessEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ieDefProcessingResult, StatsInstance stats) throws OMRuntimeException {
    final String METHOD = "handleIE_VerifyNetworkTroubleProcessEXIT";
    if (logger.isLoggable(WsLevel.FINER)) {            
        logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
    }
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      final Annotation taskAnnotation = 
        new Annotation("WBM")
          .add(
              new Annotation[] {
                  new Annotation("component").add(new String[]{"ModelLogic"}),
                  new Annotation("method").add(new String[]{ "handle" })
              }
           );
      addModelAnnotations(taskAnnotation);
      // Only the inbound event id tag tells this scope apart from the other handlers' scopes,
      // which share the component and method tags.
      taskAnnotation.add(new Annotation[] {new Annotation("inboundEventId").add(new String[]{ "VerifyNetworkTroubleProcessEXIT" })});
      Svc.Xct.begin(new Annotation[] {taskAnnotation});
    }
    try{
      Collection<? extends BaseVerifyNetworkTroubleProcess> instanceSet = null;
      try{
        long start = System.nanoTime();
        // All handlers record into the same stats 9 and 8 of the StatsInstance passed down from
        // filterAndHandle, so those figures cover every inbound event of this definition together.
        instanceSet = queryIE_VerifyNetworkTroubleProcessEXIT(event);
        long end = System.nanoTime();
        PmiHelper.getDurationStat(stats, 9).add(end-start);
        PmiHelper.getCountStat(stats, 8).increment();
      }
      catch(Throwable t) {
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_VerifyNetworkTroubleProcessEXIT", null, "VerifyNetworkTroubleProcess_Instance_ID = VerifyNetworkTroubleProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER)) {            
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
        }
        // Same early return as in the ENTRY handler: without the query result neither delivery nor
        // retry can be chosen.
        return;
      }
      
      // Null and empty fall to the else branch below, which is where the retry decision is made.
      if(instanceSet != null && instanceSet.size() != 0) {
        if(instanceSet.size() != 1) {
          if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate("Exception", new String[0]);
            Svc.Xct.current().report();
          }
          // Every matching id is listed so the multiple-match report names each conflicting
          // context.
          List<String> contextIds = new ArrayList<String>(instanceSet.size());
          for(BaseVerifyNetworkTroubleProcess mcInstance : instanceSet) {
            contextIds.add(Long.toString(mcInstance.getPersistentInstanceID()));
          }
          
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_VerifyNetworkTroubleProcessEXIT", null /* correlated set */ , "VerifyNetworkTroubleProcess_Instance_ID = VerifyNetworkTroubleProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {            
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - multiple found - raise exception");
            }
          // Returns before delivery; none of the matching contexts receives this event.
          return;
        }
        
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("Deliver", new String[0]);
          Svc.Xct.current().report();
        }
        // The single match; unlike the ENTRY path, no create step and no setCurrentEvent call come
        // first.
        BaseVerifyNetworkTroubleProcess monitoringContext = instanceSet.iterator().next();

        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ieDefProcessingResult.addMCInstanceResult(mcInstanceProcessingResult);

        try{
          // Callback then complete; complete runs only if the callback returned normally.
          monitoringContext.onIE_VerifyNetworkTroubleProcessEXIT(event, mcInstanceProcessingResult);
          monitoringContext.complete(event);
          
          if (logger.isLoggable(WsLevel.FINER)) {            
              logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - one found - delivered");
          }
        }
        catch (Throwable t) {
          IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"VerifyNetworkTroubleProcessEXIT","VerifyNetworkTroubleProcessEXIT","onIE_VerifyNetworkTroubleProcessEXIT");
          // Failures are tied to this context's result, so the IE result still shows a match was
          // found.
          MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
        }
       
      }
      else {
        
        // Under the SERIAL_ST processing strategy an unmatched event is never retried: it is
        // reported as NoCorrelationMatchException at once and the retry counter on the event is
        // left alone.
        if (this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
          if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation", new String[0]);
            Svc.Xct.current().report();
          }
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_VerifyNetworkTroubleProcessEXIT", null, "VerifyNetworkTroubleProcess_Instance_ID = VerifyNetworkTroubleProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
        }
        else {
          // Otherwise retries are bounded by a strict greater-than between the event's stored
          // no-match retry count and the configured maximum. With a maximum of 3, a count of 3
          // still retries; only a count of 4 is reported as exceeded.
          if(event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
            //exceeded max number of no correlation match retries.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
              Svc.Xct.current().annotate("Retries exceeded", new String[0]);
              Svc.Xct.current().report();
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_VerifyNetworkTroubleProcessEXIT", null, "VerifyNetworkTroubleProcess_Instance_ID = VerifyNetworkTroubleProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
            // Once past the limit the event gets a distinct exception type, so the handler can
            // tell an exhausted retry from a plain no-match.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
            
            if (logger.isLoggable(WsLevel.FINER)) {            
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - no correlation match retry exceeded");
            }
          }
          else {
            //we need to retry
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
              Svc.Xct.current().annotate("Retry", new String[0]);
              Svc.Xct.current().report();
            }
            // The retry is first recorded on the event metadata, which is what the comparison
            // above reads on a later attempt, and then the IE result is marked RETRY.
            event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
            ieDefProcessingResult.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
            
            // Stat 14 counts no-match retries; all four retrying handlers increment the same stat.
            PmiHelper.getCountStat(stats, 14).increment();
                
            if (logger.isLoggable(WsLevel.FINER)) {            
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - no correlation match retry");
            }
          }
        }
      }
      }
      finally {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.end(new Annotation[] {new Annotation("WBM")});
        }
      }
  }


  /**
   * Subclass query for the process EXIT event, matched on the ECSCurrentID per the predicate text;
   * null or empty means no match.
   */
  protected abstract Collection<? extends BaseVerifyNetworkTroubleProcess> queryIE_VerifyNetworkTroubleProcessEXIT(AnnotatedEvent event) throws Exception;

  /**
   * Handles the first variation ENTRY event (constant 31). It correlates on the event's
   * ECSParentID rather than its ECSCurrentID. One match receives the event and several are
   * reported. Zero matches become an immediate NoCorrelationMatchException, whatever the
   * processing strategy, with no create and no retry.
   */
  protected void handleIE_Variation__Verify_Network_TroubleENTRY(AnnotatedEvent event, IEDefinitionProcessingResult ieDefProcessingResult, StatsInstance stats) throws OMRuntimeException {
    final String METHOD = "handleIE_Variation__Verify_Network_TroubleENTRY";
    if (logger.isLoggable(WsLevel.FINER)) {            
        logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
    }
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      final Annotation taskAnnotation = 
        new Annotation("WBM")
          .add(
              new Annotation[] {
                  new Annotation("component").add(new String[]{"ModelLogic"}),
                  new Annotation("method").add(new String[]{ "handle" })
              }
           );
      addModelAnnotations(taskAnnotation);
      // This scope's inbound event id uses the underscore form of the name, matching the id passed
      // to the IE result in filterAndHandle.
      taskAnnotation.add(new Annotation[] {new Annotation("inboundEventId").add(new String[]{ "Variation_-_Verify_Network_TroubleENTRY" })});
      Svc.Xct.begin(new Annotation[] {taskAnnotation});
    }
    try{
      Collection<? extends BaseVerifyNetworkTroubleProcess> instanceSet = null;
      try{
        long start = System.nanoTime();
        // Query time and count go to the shared stats 9 and 8, as in the other handlers.
        instanceSet = queryIE_Variation__Verify_Network_TroubleENTRY(event);
        long end = System.nanoTime();
        PmiHelper.getDurationStat(stats, 9).add(end-start);
        PmiHelper.getCountStat(stats, 8).increment();
      }
      catch(Throwable t) {
        // The predicate text names ECSParentID, which identifies the key this event is correlated
        // on when the report is read.
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Variation__Verify_Network_TroubleENTRY", null, "VerifyNetworkTroubleProcess_Instance_ID = Variation_-_Verify_Network_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER)) {            
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
        }
        // With the query failed there is no match count to branch on, so the handler ends here.
        return;
      }
      
      // A non-null, non-empty set continues to the single-or-multiple check; everything else goes
      // to the immediate failure in the else branch.
      if(instanceSet != null && instanceSet.size() != 0) {
        if(instanceSet.size() != 1) {
          if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate("Exception", new String[0]);
            Svc.Xct.current().report();
          }
          // The conflicting contexts' ids are listed in iteration order for the report.
          List<String> contextIds = new ArrayList<String>(instanceSet.size());
          for(BaseVerifyNetworkTroubleProcess mcInstance : instanceSet) {
            contextIds.add(Long.toString(mcInstance.getPersistentInstanceID()));
          }
          
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Variation__Verify_Network_TroubleENTRY", null /* correlated set */ , "VerifyNetworkTroubleProcess_Instance_ID = Variation_-_Verify_Network_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
          if (logger.isLoggable(WsLevel.FINER)) {            
              logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - multiple found - raise exception");
          }
          // Several matches stop processing for this event; no context receives it.
          return;
        }
        
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.current().annotate("Deliver", new String[0]);
          Svc.Xct.current().report();
        }
        // Exactly one match remains, and it is the context that receives the event.
        BaseVerifyNetworkTroubleProcess monitoringContext = instanceSet.iterator().next();

        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        // Registered before the callback so that a failure inside it has an instance result to
        // land on.
        ieDefProcessingResult.addMCInstanceResult(mcInstanceProcessingResult);

        try{
          // Callback first, then complete, and complete is skipped if the callback throws.
          monitoringContext.onIE_Variation__Verify_Network_TroubleENTRY(event, mcInstanceProcessingResult);
          monitoringContext.complete(event);
          
          if (logger.isLoggable(WsLevel.FINER)) {            
              logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - one found - delivered");
          }
        }
        catch (Throwable t) {
          IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Variation - Verify Network TroubleENTRY","Variation_-_Verify_Network_TroubleENTRY","onIE_Variation__Verify_Network_TroubleENTRY");
          // The IE execution info carries both spellings of the event name plus the callback name,
          // so a report points at the exact callback that failed.
          MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
        }
       
      }
      else {
        // The no-match case differs from the retrying handlers: no strategy or retry count is
        // consulted, no RETRY action is set and stat 14 is not touched.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.current().annotate("Exception", new String[0]);
          Svc.Xct.current().report();
        }
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Variation__Verify_Network_TroubleENTRY", null, "VerifyNetworkTroubleProcess_Instance_ID = Variation_-_Verify_Network_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        // The exception is built and handed to the handler rather than thrown, so the method still
        // reaches its finally normally.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
      }
      }
      finally {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.end(new Annotation[] {new Annotation("WBM")});
        }
      }
  }


  /**
   * Subclass query for the first variation ENTRY event, matched on the ECSParentID; null or empty
   * means no match, and a thrown Exception is caught by the handler.
   */
  protected abstract Collection<? extends BaseVerifyNetworkTroubleProcess> queryIE_Variation__Verify_Network_TroubleENTRY(AnnotatedEvent event) throws Exception;

  /**
   * Handles the variation EXIT event (constant 32). It correlates on the ECSParentID and delivers
   * only to a single match. A missing match follows the same strategy-and-retry-count rules as the
   * process EXIT handler, not the immediate failure of the variation ENTRY handler.
   */
  protected void handleIE_Variation__Verify_Network_TroubleEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ieDefProcessingResult, StatsInstance stats) throws OMRuntimeException {
    final String METHOD = "handleIE_Variation__Verify_Network_TroubleEXIT";
    if (logger.isLoggable(WsLevel.FINER)) {            
        logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
    }
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      final Annotation taskAnnotation = 
        new Annotation("WBM")
          .add(
              new Annotation[] {
                  new Annotation("component").add(new String[]{"ModelLogic"}),
                  new Annotation("method").add(new String[]{ "handle" })
              }
           );
      addModelAnnotations(taskAnnotation);
      // The scope tag uses the underscore form of this event's name.
      taskAnnotation.add(new Annotation[] {new Annotation("inboundEventId").add(new String[]{ "Variation_-_Verify_Network_TroubleEXIT" })});
      Svc.Xct.begin(new Annotation[] {taskAnnotation});
    }
    try{
      Collection<? extends BaseVerifyNetworkTroubleProcess> instanceSet = null;
      try{
        long start = System.nanoTime();
        // Shares stats 9 and 8 with every other handler.
        instanceSet = queryIE_Variation__Verify_Network_TroubleEXIT(event);
        long end = System.nanoTime();
        PmiHelper.getDurationStat(stats, 9).add(end-start);
        PmiHelper.getCountStat(stats, 8).increment();
      }
      catch(Throwable t) {
        // The diagnostics record the query name and the ECSParentID predicate.
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Variation__Verify_Network_TroubleEXIT", null, "VerifyNetworkTroubleProcess_Instance_ID = Variation_-_Verify_Network_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER)) {            
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
        }
        return;
      }
      
      // Null or empty goes to the retry decision in the else branch.
      if(instanceSet != null && instanceSet.size() != 0) {
        if(instanceSet.size() != 1) {
          if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate("Exception", new String[0]);
            Svc.Xct.current().report();
          }
          List<String> contextIds = new ArrayList<String>(instanceSet.size());
          for(BaseVerifyNetworkTroubleProcess mcInstance : instanceSet) {
            contextIds.add(Long.toString(mcInstance.getPersistentInstanceID()));
          }
          
          // Reported with the ids of all matches; the event is not delivered to any of them.
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Variation__Verify_Network_TroubleEXIT", null /* correlated set */ , "VerifyNetworkTroubleProcess_Instance_ID = Variation_-_Verify_Network_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
          if (logger.isLoggable(WsLevel.FINER)) {            
              logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - multiple found - raise exception");
          }
          return;
        }
        
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.current().annotate("Deliver", new String[0]);
          Svc.Xct.current().report();
        }
        // Safe to take the first element, since the size was checked to be exactly one.
        BaseVerifyNetworkTroubleProcess monitoringContext = instanceSet.iterator().next();

        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ieDefProcessingResult.addMCInstanceResult(mcInstanceProcessingResult);

        try{
          // A throw from the callback or from complete reaches the catch below, not the method's
          // caller.
          monitoringContext.onIE_Variation__Verify_Network_TroubleEXIT(event, mcInstanceProcessingResult);
          monitoringContext.complete(event);
          
          if (logger.isLoggable(WsLevel.FINER)) {            
              logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - one found - delivered");
          }
        }
        catch (Throwable t) {
          IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Variation - Verify Network TroubleEXIT","Variation_-_Verify_Network_TroubleEXIT","onIE_Variation__Verify_Network_TroubleEXIT");
          MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
        }
       
      }
      else {
        
        // SERIAL_ST turns a missing match straight into NoCorrelationMatchException, with no retry
        // counting.
        if (this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
          if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation", new String[0]);
            Svc.Xct.current().report();
          }
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Variation__Verify_Network_TroubleEXIT", null, "VerifyNetworkTroubleProcess_Instance_ID = Variation_-_Verify_Network_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
        }
        else {
          // The same strict comparison as elsewhere: with a maximum of 0, the first attempt (count
          // 0) still retries and the next one (count 1) is reported as exceeded.
          if(event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
            //exceeded max number of no correlation match retries.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
              Svc.Xct.current().annotate("Retries exceeded", new String[0]);
              Svc.Xct.current().report();
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Variation__Verify_Network_TroubleEXIT", null, "VerifyNetworkTroubleProcess_Instance_ID = Variation_-_Verify_Network_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
            
            if (logger.isLoggable(WsLevel.FINER)) {            
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - no correlation match retry exceeded");
            }
          }
          else {
            //we need to retry
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
              Svc.Xct.current().annotate("Retry", new String[0]);
              Svc.Xct.current().report();
            }
            // Records the retry on the event metadata first, then marks the IE result RETRY so the
            // definition result reports a retry rather than a failure.
            event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
            ieDefProcessingResult.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
            
            // Stat 14 is updated only on this retry path, never when the limit is exceeded or
            // under SERIAL_ST.
            PmiHelper.getCountStat(stats, 14).increment();
                
            if (logger.isLoggable(WsLevel.FINER)) {            
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - no correlation match retry");
            }
          }
        }
      }
      }
      finally {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.end(new Annotation[] {new Annotation("WBM")});
        }
      }
  }


  /**
   * Subclass query for the variation EXIT event, matched on the ECSParentID; null or empty means
   * no match.
   */
  protected abstract Collection<? extends BaseVerifyNetworkTroubleProcess> queryIE_Variation__Verify_Network_TroubleEXIT(AnnotatedEvent event) throws Exception;

  /**
   * Handles the ASSIGNED event (constant 33). It correlates on the ECSParentID and delivers to a
   * single match. Several matches are reported, and zero matches follow the SERIAL_ST and
   * bounded-retry rules shared with the other EXIT-style handlers.
   */
  protected void handleIE_Verify_By_NOC_TechnicianASSIGNED(AnnotatedEvent event, IEDefinitionProcessingResult ieDefProcessingResult, StatsInstance stats) throws OMRuntimeException {
    final String METHOD = "handleIE_Verify_By_NOC_TechnicianASSIGNED";
    if (logger.isLoggable(WsLevel.FINER)) {            
        logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
    }
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      final Annotation taskAnnotation = 
        new Annotation("WBM")
          .add(
              new Annotation[] {
                  new Annotation("component").add(new String[]{"ModelLogic"}),
                  new Annotation("method").add(new String[]{ "handle" })
              }
           );
      addModelAnnotations(taskAnnotation);
      // The trace scope is tagged with this event's id in underscore form.
      taskAnnotation.add(new Annotation[] {new Annotation("inboundEventId").add(new String[]{ "Verify_by_NOC_TechnicianASSIGNED" })});
      Svc.Xct.begin(new Annotation[] {taskAnnotation});
    }
    try{
      Collection<? extends BaseVerifyNetworkTroubleProcess> instanceSet = null;
      try{
        long start = System.nanoTime();
        // Query timing is recorded only if this call returns.
        instanceSet = queryIE_Verify_By_NOC_TechnicianASSIGNED(event);
        long end = System.nanoTime();
        PmiHelper.getDurationStat(stats, 9).add(end-start);
        PmiHelper.getCountStat(stats, 8).increment();
      }
      catch(Throwable t) {
        // The correlation failure is reported with the query name and its ECSParentID predicate.
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Verify_By_NOC_TechnicianASSIGNED", null, "VerifyNetworkTroubleProcess_Instance_ID = Verify_by_NOC_TechnicianASSIGNED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER)) {            
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
        }
        return;
      }
      
      // An empty or null set takes the retry branch rather than failing at once.
      if(instanceSet != null && instanceSet.size() != 0) {
        if(instanceSet.size() != 1) {
          if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate("Exception", new String[0]);
            Svc.Xct.current().report();
          }
          List<String> contextIds = new ArrayList<String>(instanceSet.size());
          for(BaseVerifyNetworkTroubleProcess mcInstance : instanceSet) {
            contextIds.add(Long.toString(mcInstance.getPersistentInstanceID()));
          }
          
          // Reports all matching ids together; the correlated set argument is null.
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Verify_By_NOC_TechnicianASSIGNED", null /* correlated set */ , "VerifyNetworkTroubleProcess_Instance_ID = Verify_by_NOC_TechnicianASSIGNED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
          if (logger.isLoggable(WsLevel.FINER)) {            
              logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - multiple found - raise exception");
          }
          return;
        }
        
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.current().annotate("Deliver", new String[0]);
          Svc.Xct.current().report();
        }
        // The only match, which receives the event.
        BaseVerifyNetworkTroubleProcess monitoringContext = instanceSet.iterator().next();

        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ieDefProcessingResult.addMCInstanceResult(mcInstanceProcessingResult);

        try{
          // The callback runs, then complete; complete is skipped on a throw.
          monitoringContext.onIE_Verify_By_NOC_TechnicianASSIGNED(event, mcInstanceProcessingResult);
          monitoringContext.complete(event);
          
          if (logger.isLoggable(WsLevel.FINER)) {            
              logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - one found - delivered");
          }
        }
        catch (Throwable t) {
          IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Verify by NOC TechnicianASSIGNED","Verify_by_NOC_TechnicianASSIGNED","onIE_Verify_By_NOC_TechnicianASSIGNED");
          // Callback and complete failures are recorded on this context's result.
          MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
        }
       
      }
      else {
        
        // With SERIAL_ST the no-match case is a hard failure, reported at once.
        if (this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
          if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation", new String[0]);
            Svc.Xct.current().report();
          }
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Verify_By_NOC_TechnicianASSIGNED", null, "VerifyNetworkTroubleProcess_Instance_ID = Verify_by_NOC_TechnicianASSIGNED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
        }
        else {
          // Under any other strategy the stored retry count decides; a count equal to the maximum
          // still retries, one above it does not.
          if(event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
            //exceeded max number of no correlation match retries.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
              Svc.Xct.current().annotate("Retries exceeded", new String[0]);
              Svc.Xct.current().report();
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Verify_By_NOC_TechnicianASSIGNED", null, "VerifyNetworkTroubleProcess_Instance_ID = Verify_by_NOC_TechnicianASSIGNED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
            
            if (logger.isLoggable(WsLevel.FINER)) {            
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - no correlation match retry exceeded");
            }
          }
          else {
            //we need to retry
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
              Svc.Xct.current().annotate("Retry", new String[0]);
              Svc.Xct.current().report();
            }
            // Stores the retry on the event's metadata before marking RETRY, so a later attempt
            // sees the higher count.
            event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
            ieDefProcessingResult.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
            
            // Increments the shared no-match retry stat.
            PmiHelper.getCountStat(stats, 14).increment();
                
            if (logger.isLoggable(WsLevel.FINER)) {            
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - no correlation match retry");
            }
          }
        }
      }
      }
      finally {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.end(new Annotation[] {new Annotation("WBM")});
        }
      }
  }


  /**
   * Subclass query for the ASSIGNED event, matched on the ECSParentID; the handler treats null and
   * empty alike.
   */
  protected abstract Collection<? extends BaseVerifyNetworkTroubleProcess> queryIE_Verify_By_NOC_TechnicianASSIGNED(AnnotatedEvent event) throws Exception;

  /**
   * Handles the CREATED event (constant 34). It correlates on the ECSParentID and delivers to a
   * single match. Several matches are reported, and zero matches become an immediate
   * NoCorrelationMatchException with no retry and no create, like the variation ENTRY handlers.
   */
  protected void handleIE_Verify_By_NOC_TechnicianCREATED(AnnotatedEvent event, IEDefinitionProcessingResult ieDefProcessingResult, StatsInstance stats) throws OMRuntimeException {
    final String METHOD = "handleIE_Verify_By_NOC_TechnicianCREATED";
    if (logger.isLoggable(WsLevel.FINER)) {            
        logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
    }
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      final Annotation taskAnnotation = 
        new Annotation("WBM")
          .add(
              new Annotation[] {
                  new Annotation("component").add(new String[]{"ModelLogic"}),
                  new Annotation("method").add(new String[]{ "handle" })
              }
           );
      addModelAnnotations(taskAnnotation);
      // The trace scope is tagged with this event's underscore id.
      taskAnnotation.add(new Annotation[] {new Annotation("inboundEventId").add(new String[]{ "Verify_by_NOC_TechnicianCREATED" })});
      Svc.Xct.begin(new Annotation[] {taskAnnotation});
    }
    try{
      Collection<? extends BaseVerifyNetworkTroubleProcess> instanceSet = null;
      try{
        long start = System.nanoTime();
        // Timed into the shared stats 9 and 8 only on a normal return.
        instanceSet = queryIE_Verify_By_NOC_TechnicianCREATED(event);
        long end = System.nanoTime();
        PmiHelper.getDurationStat(stats, 9).add(end-start);
        PmiHelper.getCountStat(stats, 8).increment();
      }
      catch(Throwable t) {
        // The query failure is reported with the ECSParentID predicate text.
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Verify_By_NOC_TechnicianCREATED", null, "VerifyNetworkTroubleProcess_Instance_ID = Verify_by_NOC_TechnicianCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER)) {            
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
        }
        return;
      }
      
      // Only a non-empty set reaches delivery; null or empty fails in the else branch without any
      // retry.
      if(instanceSet != null && instanceSet.size() != 0) {
        if(instanceSet.size() != 1) {
          if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate("Exception", new String[0]);
            Svc.Xct.current().report();
          }
          List<String> contextIds = new ArrayList<String>(instanceSet.size());
          for(BaseVerifyNetworkTroubleProcess mcInstance : instanceSet) {
            contextIds.add(Long.toString(mcInstance.getPersistentInstanceID()));
          }
          
          // The report lists every matching id; no match is chosen among them.
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Verify_By_NOC_TechnicianCREATED", null /* correlated set */ , "VerifyNetworkTroubleProcess_Instance_ID = Verify_by_NOC_TechnicianCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
          if (logger.isLoggable(WsLevel.FINER)) {            
              logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - multiple found - raise exception");
          }
          return;
        }
        
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.current().annotate("Deliver", new String[0]);
          Svc.Xct.current().report();
        }
        // The single match, which receives the event.
        BaseVerifyNetworkTroubleProcess monitoringContext = instanceSet.iterator().next();

        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ieDefProcessingResult.addMCInstanceResult(mcInstanceProcessingResult);

        try{
          // The callback, then complete, in that order.
          monitoringContext.onIE_Verify_By_NOC_TechnicianCREATED(event, mcInstanceProcessingResult);
          monitoringContext.complete(event);
          
          if (logger.isLoggable(WsLevel.FINER)) {            
              logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - one found - delivered");
          }
        }
        catch (Throwable t) {
          IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Verify by NOC TechnicianCREATED","Verify_by_NOC_TechnicianCREATED","onIE_Verify_By_NOC_TechnicianCREATED");
          // The failure is tied to this context's instance result.
          MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
        }
       
      }
      else {
        // The trace is marked Exception for the no-match case, since this event gets no retry.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.current().annotate("Exception", new String[0]);
          Svc.Xct.current().report();
        }
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Verify_By_NOC_TechnicianCREATED", null, "VerifyNetworkTroubleProcess_Instance_ID = Verify_by_NOC_TechnicianCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        // Passed to the handler, not thrown; the strategy and the retry count play no part here.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
      }
      }
      finally {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.end(new Annotation[] {new Annotation("WBM")});
        }
      }
  }


  /**
   * Subclass query for the CREATED event, matched on the ECSParentID; null or empty means no
   * match.
   */
  protected abstract Collection<? extends BaseVerifyNetworkTroubleProcess> queryIE_Verify_By_NOC_TechnicianCREATED(AnnotatedEvent event) throws Exception;

  /**
   * Handles the technician EXIT event (constant 35). It correlates on the ECSParentID and delivers
   * to a single match. Several matches are reported, and zero matches go through the SERIAL_ST
   * check and the bounded retry count.
   */
  protected void handleIE_Verify_By_NOC_TechnicianEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ieDefProcessingResult, StatsInstance stats) throws OMRuntimeException {
    final String METHOD = "handleIE_Verify_By_NOC_TechnicianEXIT";
    if (logger.isLoggable(WsLevel.FINER)) {            
        logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
    }
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      final Annotation taskAnnotation = 
        new Annotation("WBM")
          .add(
              new Annotation[] {
                  new Annotation("component").add(new String[]{"ModelLogic"}),
                  new Annotation("method").add(new String[]{ "handle" })
              }
           );
      addModelAnnotations(taskAnnotation);
      // The trace scope is tagged with this event's underscore id.
      taskAnnotation.add(new Annotation[] {new Annotation("inboundEventId").add(new String[]{ "Verify_by_NOC_TechnicianEXIT" })});
      Svc.Xct.begin(new Annotation[] {taskAnnotation});
    }
    try{
      Collection<? extends BaseVerifyNetworkTroubleProcess> instanceSet = null;
      try{
        long start = System.nanoTime();
        // Recorded in the shared stats 9 and 8 only when the query returns.
        instanceSet = queryIE_Verify_By_NOC_TechnicianEXIT(event);
        long end = System.nanoTime();
        PmiHelper.getDurationStat(stats, 9).add(end-start);
        PmiHelper.getCountStat(stats, 8).increment();
      }
      catch(Throwable t) {
        // Failure diagnostics name this query and its ECSParentID predicate.
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Verify_By_NOC_TechnicianEXIT", null, "VerifyNetworkTroubleProcess_Instance_ID = Verify_by_NOC_TechnicianEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER)) {            
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
        }
        return;
      }
      
      // Null or empty goes to the retry logic in the else branch.
      if(instanceSet != null && instanceSet.size() != 0) {
        if(instanceSet.size() != 1) {
          if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate("Exception", new String[0]);
            Svc.Xct.current().report();
          }
          List<String> contextIds = new ArrayList<String>(instanceSet.size());
          for(BaseVerifyNetworkTroubleProcess mcInstance : instanceSet) {
            contextIds.add(Long.toString(mcInstance.getPersistentInstanceID()));
          }
          
          // Reported with every matching id, and none of them is delivered to.
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Verify_By_NOC_TechnicianEXIT", null /* correlated set */ , "VerifyNetworkTroubleProcess_Instance_ID = Verify_by_NOC_TechnicianEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
          if (logger.isLoggable(WsLevel.FINER)) {            
              logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - multiple found - raise exception");
          }
          return;
        }
        
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.current().annotate("Deliver", new String[0]);
          Svc.Xct.current().report();
        }
        // The single match.
        BaseVerifyNetworkTroubleProcess monitoringContext = instanceSet.iterator().next();

        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ieDefProcessingResult.addMCInstanceResult(mcInstanceProcessingResult);

        try{
          // Callback then complete; a throw skips complete.
          monitoringContext.onIE_Verify_By_NOC_TechnicianEXIT(event, mcInstanceProcessingResult);
          monitoringContext.complete(event);
          
          if (logger.isLoggable(WsLevel.FINER)) {            
              logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - one found - delivered");
          }
        }
        catch (Throwable t) {
          IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Verify by NOC TechnicianEXIT","Verify_by_NOC_TechnicianEXIT","onIE_Verify_By_NOC_TechnicianEXIT");
          // Errors are recorded against this instance's result.
          MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
        }
       
      }
      else {
        
        // SERIAL_ST reports the missing match at once, without counting a retry.
        if (this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
          if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation", new String[0]);
            Svc.Xct.current().report();
          }
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Verify_By_NOC_TechnicianEXIT", null, "VerifyNetworkTroubleProcess_Instance_ID = Verify_by_NOC_TechnicianEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
        }
        else {
          // A count above the configured maximum gives up; a count at or below it retries.
          if(event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
            //exceeded max number of no correlation match retries.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
              Svc.Xct.current().annotate("Retries exceeded", new String[0]);
              Svc.Xct.current().report();
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Verify_By_NOC_TechnicianEXIT", null, "VerifyNetworkTroubleProcess_Instance_ID = Verify_by_NOC_TechnicianEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
            
            if (logger.isLoggable(WsLevel.FINER)) {            
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - no correlation match retry exceeded");
            }
          }
          else {
            //we need to retry
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
              Svc.Xct.current().annotate("Retry", new String[0]);
              Svc.Xct.current().report();
            }
            // Increments nothing itself here; it records the retry through the event metadata,
            // then marks RETRY on the IE result.
            event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
            ieDefProcessingResult.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
            
            // Shared no-match retry stat, updated only on this path.
            PmiHelper.getCountStat(stats, 14).increment();
                
            if (logger.isLoggable(WsLevel.FINER)) {            
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - no correlation match retry");
            }
          }
        }
      }
      }
      finally {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.end(new Annotation[] {new Annotation("WBM")});
        }
      }
  }


  /**
   * Subclass query for the technician EXIT event, matched on the ECSParentID; null or empty means
   * no match.
   */
  protected abstract Collection<? extends BaseVerifyNetworkTroubleProcess> queryIE_Verify_By_NOC_TechnicianEXIT(AnnotatedEvent event) throws Exception;

  /**
   * Handles the reply ENTRY event (constant 36). It correlates on the ECSParentID and delivers to
   * a single match. Several matches are reported, and zero matches become an immediate
   * NoCorrelationMatchException, like the other variation ENTRY handler and the CREATED handler.
   */
  protected void handleIE_Variation__Verify_Network_Trouble_ReplyENTRY(AnnotatedEvent event, IEDefinitionProcessingResult ieDefProcessingResult, StatsInstance stats) throws OMRuntimeException {
    final String METHOD = "handleIE_Variation__Verify_Network_Trouble_ReplyENTRY";
    if (logger.isLoggable(WsLevel.FINER)) {            
        logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
    }
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      final Annotation taskAnnotation = 
        new Annotation("WBM")
          .add(
              new Annotation[] {
                  new Annotation("component").add(new String[]{"ModelLogic"}),
                  new Annotation("method").add(new String[]{ "handle" })
              }
           );
      addModelAnnotations(taskAnnotation);
      // The trace scope is tagged with this event's underscore id.
      taskAnnotation.add(new Annotation[] {new Annotation("inboundEventId").add(new String[]{ "Variation_-_Verify_Network_Trouble_ReplyENTRY" })});
      Svc.Xct.begin(new Annotation[] {taskAnnotation});
    }
    try{
      Collection<? extends BaseVerifyNetworkTroubleProcess> instanceSet = null;
      try{
        long start = System.nanoTime();
        // Timed into the shared stats only if the query returns.
        instanceSet = queryIE_Variation__Verify_Network_Trouble_ReplyENTRY(event);
        long end = System.nanoTime();
        PmiHelper.getDurationStat(stats, 9).add(end-start);
        PmiHelper.getCountStat(stats, 8).increment();
      }
      catch(Throwable t) {
        // Query failure is reported with the ECSParentID predicate.
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Variation__Verify_Network_Trouble_ReplyENTRY", null, "VerifyNetworkTroubleProcess_Instance_ID = Variation_-_Verify_Network_Trouble_ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER)) {            
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
        }
        return;
      }
      
      // Null or empty falls to the immediate failure below.
      if(instanceSet != null && instanceSet.size() != 0) {
        if(instanceSet.size() != 1) {
          if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate("Exception", new String[0]);
            Svc.Xct.current().report();
          }
          List<String> contextIds = new ArrayList<String>(instanceSet.size());
          for(BaseVerifyNetworkTroubleProcess mcInstance : instanceSet) {
            contextIds.add(Long.toString(mcInstance.getPersistentInstanceID()));
          }
          
          // All matching ids are reported; no context receives the event.
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Variation__Verify_Network_Trouble_ReplyENTRY", null /* correlated set */ , "VerifyNetworkTroubleProcess_Instance_ID = Variation_-_Verify_Network_Trouble_ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
          if (logger.isLoggable(WsLevel.FINER)) {            
              logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - multiple found - raise exception");
          }
          return;
        }
        
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.current().annotate("Deliver", new String[0]);
          Svc.Xct.current().report();
        }
        // The single match.
        BaseVerifyNetworkTroubleProcess monitoringContext = instanceSet.iterator().next();

        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ieDefProcessingResult.addMCInstanceResult(mcInstanceProcessingResult);

        try{
          // Callback, then complete.
          monitoringContext.onIE_Variation__Verify_Network_Trouble_ReplyENTRY(event, mcInstanceProcessingResult);
          monitoringContext.complete(event);
          
          if (logger.isLoggable(WsLevel.FINER)) {            
              logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - one found - delivered");
          }
        }
        catch (Throwable t) {
          IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Variation - Verify Network Trouble ReplyENTRY","Variation_-_Verify_Network_Trouble_ReplyENTRY","onIE_Variation__Verify_Network_Trouble_ReplyENTRY");
          // Failure recorded on this context's result.
          MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
        }
       
      }
      else {
        // Marked Exception: this event has no retry path.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.current().annotate("Exception", new String[0]);
          Svc.Xct.current().report();
        }
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Variation__Verify_Network_Trouble_ReplyENTRY", null, "VerifyNetworkTroubleProcess_Instance_ID = Variation_-_Verify_Network_Trouble_ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        // Built and passed to the handler; the method then reaches its finally.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
      }
      }
      finally {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.end(new Annotation[] {new Annotation("WBM")});
        }
      }
  }


  /**
   * Subclass query for the reply ENTRY event, matched on the ECSParentID; null or empty means no
   * match.
   */
  protected abstract Collection<? extends BaseVerifyNetworkTroubleProcess> queryIE_Variation__Verify_Network_Trouble_ReplyENTRY(AnnotatedEvent event) throws Exception;

  /**
   * Handles the reply EXIT event (constant 37). It correlates on the ECSParentID and delivers to a
   * single match. Several matches are reported, and zero matches fail under SERIAL_ST or are
   * retried until the event's retry count passes the configured maximum.
   */
  protected void handleIE_Variation__Verify_Network_Trouble_ReplyEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ieDefProcessingResult, StatsInstance stats) throws OMRuntimeException {
    final String METHOD = "handleIE_Variation__Verify_Network_Trouble_ReplyEXIT";
    if (logger.isLoggable(WsLevel.FINER)) {            
        logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
    }
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      final Annotation taskAnnotation = 
        new Annotation("WBM")
          .add(
              new Annotation[] {
                  new Annotation("component").add(new String[]{"ModelLogic"}),
                  new Annotation("method").add(new String[]{ "handle" })
              }
           );
      addModelAnnotations(taskAnnotation);
      // The trace scope is tagged with this event's underscore id.
      taskAnnotation.add(new Annotation[] {new Annotation("inboundEventId").add(new String[]{ "Variation_-_Verify_Network_Trouble_ReplyEXIT" })});
      Svc.Xct.begin(new Annotation[] {taskAnnotation});
    }
    try{
      Collection<? extends BaseVerifyNetworkTroubleProcess> instanceSet = null;
      try{
        long start = System.nanoTime();
        // Recorded in the shared stats 9 and 8 only if the query returns.
        instanceSet = queryIE_Variation__Verify_Network_Trouble_ReplyEXIT(event);
        long end = System.nanoTime();
        PmiHelper.getDurationStat(stats, 9).add(end-start);
        PmiHelper.getCountStat(stats, 8).increment();
      }
      catch(Throwable t) {
        // Query failure is reported with the ECSParentID predicate.
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Variation__Verify_Network_Trouble_ReplyEXIT", null, "VerifyNetworkTroubleProcess_Instance_ID = Variation_-_Verify_Network_Trouble_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER)) {            
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
        }
        return;
      }
      
      // Null or empty goes to the retry decision below.
      if(instanceSet != null && instanceSet.size() != 0) {
        if(instanceSet.size() != 1) {
          if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate("Exception", new String[0]);
            Svc.Xct.current().report();
          }
          List<String> contextIds = new ArrayList<String>(instanceSet.size());
          for(BaseVerifyNetworkTroubleProcess mcInstance : instanceSet) {
            contextIds.add(Long.toString(mcInstance.getPersistentInstanceID()));
          }
          
          // Every matching id is reported, and the event is delivered to none.
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Variation__Verify_Network_Trouble_ReplyEXIT", null /* correlated set */ , "VerifyNetworkTroubleProcess_Instance_ID = Variation_-_Verify_Network_Trouble_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
          if (logger.isLoggable(WsLevel.FINER)) {            
              logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - multiple found - raise exception");
          }
          return;
        }
        
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.current().annotate("Deliver", new String[0]);
          Svc.Xct.current().report();
        }
        // The single match.
        BaseVerifyNetworkTroubleProcess monitoringContext = instanceSet.iterator().next();

        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ieDefProcessingResult.addMCInstanceResult(mcInstanceProcessingResult);

        try{
          // Callback, then complete; complete is skipped if the callback throws.
          monitoringContext.onIE_Variation__Verify_Network_Trouble_ReplyEXIT(event, mcInstanceProcessingResult);
          monitoringContext.complete(event);
          
          if (logger.isLoggable(WsLevel.FINER)) {            
              logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - one found - delivered");
          }
        }
        catch (Throwable t) {
          IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Variation - Verify Network Trouble ReplyEXIT","Variation_-_Verify_Network_Trouble_ReplyEXIT","onIE_Variation__Verify_Network_Trouble_ReplyEXIT");
          // Failure recorded on this context's result.
          MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
        }
       
      }
      else {
        
        // SERIAL_ST fails the missing match at once.
        if (this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
          if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation", new String[0]);
            Svc.Xct.current().report();
          }
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Variation__Verify_Network_Trouble_ReplyEXIT", null, "VerifyNetworkTroubleProcess_Instance_ID = Variation_-_Verify_Network_Trouble_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
        }
        else {
          // Strict greater-than: with a maximum of 5, counts 0 through 5 retry and 6 is reported
          // as exceeded.
          if(event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
            //exceeded max number of no correlation match retries.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
              Svc.Xct.current().annotate("Retries exceeded", new String[0]);
              Svc.Xct.current().report();
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ieDefProcessingResult.getIeDefinitionExecutionInformation(), "queryIE_Variation__Verify_Network_Trouble_ReplyEXIT", null, "VerifyNetworkTroubleProcess_Instance_ID = Variation_-_Verify_Network_Trouble_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
            
            if (logger.isLoggable(WsLevel.FINER)) {            
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - no correlation match retry exceeded");
            }
          }
          else {
            //we need to retry
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
              Svc.Xct.current().annotate("Retry", new String[0]);
              Svc.Xct.current().report();
            }
            // Records the retry on the event metadata, then marks RETRY on the IE result.
            event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
            ieDefProcessingResult.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
            
            // Shared no-match retry stat.
            PmiHelper.getCountStat(stats, 14).increment();
                
            if (logger.isLoggable(WsLevel.FINER)) {            
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit - no correlation match retry");
            }
          }
        }
      }
      }
      finally {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          // Ends the trace scope for every outcome of this handler.
          Svc.Xct.end(new Annotation[] {new Annotation("WBM")});
        }
      }
  }


  /**
   * Subclass query for the reply EXIT event, matched on the ECSParentID; null or empty means no
   * match, and a thrown Exception is reported by the handler as a correlation failure.
   */
  protected abstract Collection<? extends BaseVerifyNetworkTroubleProcess> queryIE_Variation__Verify_Network_Trouble_ReplyEXIT(AnnotatedEvent event) throws Exception;


 
}
