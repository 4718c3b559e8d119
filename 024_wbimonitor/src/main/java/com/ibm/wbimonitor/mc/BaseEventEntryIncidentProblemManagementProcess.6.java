package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.pmi.factory.StatsInstance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract base that routes the inbound events Detect_TroubleENTRY and Detect_TroubleEXIT to
 * monitoring-context instances. Subclasses supply only the correlation queries, and this class
 * applies the zero, one or many match rules.
 */
public abstract class BaseEventEntryIncidentProblemManagementProcess
    extends AbstractHierarchyEntry
{
  private static String LOGGER_NAME =
      Utils.determineMMVersionBasedLoggerName(BaseEventEntryIncidentProblemManagementProcess.class);
  private static Logger logger = Logger.getLogger(LOGGER_NAME,
      "com.ibm.wbimonitor.server.common.runtimeMessages");

  // Tracing
  private static final Logger xctLogger =
      Utils.determineMMVersionBasedXctLogger(BaseEventEntryIncidentProblemManagementProcess.class);

  // Other
  private Config config = null;

  /**
   * Delivers a Detect_TroubleENTRY event to the single instance its correlation query finds.
   * Unlike the EXIT handler, no match is never retried here. It is reported at once as a
   * NoCorrelationMatchException.
   */
  protected void handleIE_Detect_TroubleENTRY(
      AnnotatedEvent event, IEDefinitionProcessingResult ret,
      StatsInstance stats)
      throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleENTRY",
                  "Entry");

    // Trace - deal
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation a = new Annotation("WBM")
        .add(new Annotation("component")
             .add("ModelLogic"))
        .add(new Annotation("method")
             .add("handle"));
      addModelAnnotations(a);
      a.add(new Annotation("inboundEventId")
            .add("Detect_TroubleENTRY"));
      Svc.Xct.begin(a);
    }
    
    // Every early return below still passes through the finally block, so a trace section opened
    // above is always closed.
    try {
      Collection<? extends BaseIncidentProblemManagementProcess> instances;
      
      // Get instances (correlation)
      //
      try {
        // Start statistics
        long id = System.nanoTime();
        // The duration and count statistics are recorded only when the query returns normally. A
        // query that throws adds nothing to either stat.
        instances = queryIE_Detect_TroubleENTRY(event);
        long end = System.nanoTime();
        long duration = end - id;
        PmiHelper.getDurationStat(stats, 9).add(duration);
        PmiHelper.getCountStat(stats, 8).increment();
      } catch (Throwable t) {
        // The expression string is descriptive text for error reporting. It must match the one
        // used in the other failure branches of this handler.
        CorrelationExecutionInformation executionInformation =
            new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                "queryIE_Detect_TroubleENTRY",
                                                null,
                                                "IncidentProblemManagementProcess_Instance_ID = Detect_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                null,
                                                null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret,
                                                               event,
                                                               logger, LOGGER_NAME);
  
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleENTRY",
                      "Exit: error.  we can't continue since we don't know what branch to take.");
        // A failed query leaves no instance to deliver to, so the event goes no further than the
        // exception handler.
        return;
      }
  
      // No match found
      //
      if (null == instances || 0 == instances.size()) {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.current().annotate("Exception");
          Svc.Xct.current().report();
        }
  
        CorrelationExecutionInformation executionInformation =
            new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                "queryIE_Detect_TroubleENTRY",
                                                null,
                                                "IncidentProblemManagementProcess_Instance_ID = Detect_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                null,
                                                null);
  
        MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                                                               new NoCorrelationMatchException(),
                                                               executionInformation, ret, event,
                                                               logger, LOGGER_NAME);
        return;
      }
  
      // Multiple found - report as a correlation failure.
      //
      else if (instances.size() != 1) {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.current().annotate("Exception");
          Svc.Xct.current().report();
        }
        
        // The persistent IDs of every matching instance go into the exception, so the report shows
        // which contexts collided. For example, two matches with IDs 17 and 42 produce the list
        // "17", "42".
        List<String> contextIds = new ArrayList<String>(instances.size());
        for (BaseIncidentProblemManagementProcess instance : instances) {
          contextIds.add(Long.toString(instance.getPersistentInstanceID()));
        }
  
        CorrelationExecutionInformation executionInformation =
            new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                "queryIE_Detect_TroubleENTRY",
                                                null,
                                                "IncidentProblemManagementProcess_Instance_ID = Detect_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                null,
                                                null);
  
        MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                                                               new MultipleCorrelationMatchesException(
                                                                                                       contextIds),
                                                               executionInformation, ret, event,
                                                               logger, LOGGER_NAME);
  
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleENTRY",
                      "Exit - multiple found - raise exception");
        return;
      }
  
      // One found - continue handling
      //
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("Deliver");
        Svc.Xct.current().report();
      }
  
      // Only reached when the collection holds exactly one element, so next() cannot run past the
      // end.
      BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
  
      // Create instance result and add it to the returned info model.
      //
      MCInstanceExecutionInformation mcInstanceExecutionInformation =
          new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                             monitoringContext.getStaticMCInstanceMetadata());
      MCInstanceProcessingResult mcInstanceProcessingResult =
          new MCInstanceProcessingResult(mcInstanceExecutionInformation);
      // The instance result is added to ret before delivery, so a failure inside the delivery
      // below is recorded against a result that is already part of the returned model.
      ret.addMCInstanceResult(mcInstanceProcessingResult);
  
      // Deliver event
      //
      try {
        // complete(event) runs only if the inbound event handler returns normally. A Throwable
        // from either call goes to the inbound-event exception handler instead of propagating.
        monitoringContext.onIE_Detect_TroubleENTRY(event, mcInstanceProcessingResult);
        monitoringContext.complete(event);
  
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleENTRY",
                      "Exit - one found - delivered");
      } catch (Throwable t) {
        IEExecutionInformation executionInformation =
            new IEExecutionInformation(mcInstanceExecutionInformation, "Detect TroubleENTRY",
                                       "Detect_TroubleENTRY", "onIE_Detect_TroubleENTRY");
        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
                                                                mcInstanceProcessingResult, event,
                                                                logger, LOGGER_NAME);
      }
    } finally {
      // Trace - deal
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        // This guard repeats the one that opened the trace section, so end is paired with begin.
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }

  /**
   * Implementation of the query for the connectivity
   * <code>IE_Detect_TroubleENTRY</code>.
   *
   * @return The collection of instances associated with this event (or
   *         <code>null</code> if none).
   */
  protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Detect_TroubleENTRY(AnnotatedEvent event)
      throws Exception;

  /**
   * Delivers a Detect_TroubleEXIT event. It follows the ENTRY handler except on no match, where
   * the event may be marked for retry instead of failed.
   */
  protected void handleIE_Detect_TroubleEXIT(
      AnnotatedEvent event, IEDefinitionProcessingResult ret,
      StatsInstance stats)
      throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleEXIT",
                  "Entry");

    // Trace - deal
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation a = new Annotation("WBM")
        .add(new Annotation("component")
             .add("ModelLogic"))
        .add(new Annotation("method")
             .add("handle"));
      addModelAnnotations(a);
      a.add(new Annotation("inboundEventId")
            .add("Detect_TroubleEXIT"));
      Svc.Xct.begin(a);
    }
    
    try {
      Collection<? extends BaseIncidentProblemManagementProcess> instances;
      
      // Get instances (correlation)
      //
      try {
        // Start statistics
        long id = System.nanoTime();
        // As in the ENTRY handler, statistics are taken only for a query that returns normally.
        instances = queryIE_Detect_TroubleEXIT(event);
        long end = System.nanoTime();
        long duration = end - id;
        PmiHelper.getDurationStat(stats, 9).add(duration);
        PmiHelper.getCountStat(stats, 8).increment();
      } catch (Throwable t) {
        CorrelationExecutionInformation executionInformation =
            new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                "queryIE_Detect_TroubleEXIT",
                                                null,
                                                "IncidentProblemManagementProcess_Instance_ID = Detect_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                null,
                                                null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret,
                                                               event,
                                                               logger, LOGGER_NAME);
  
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleEXIT",
                      "Exit: error.  we can't continue since we don't know what branch to take.");
        return;
      }
  
      // No match found
      //
      if (null == instances || 0 == instances.size()) {
        // This reads the processing strategy through getConfig(), while the exception handlers
        // below are passed the config field.
        ModelVersionProcessingStrategy modelVersion = getConfig().getConsumptionConfig().getProcessingStrategy();
  
        // Under SERIAL_ST a missing match fails immediately, as in the ENTRY handler. Under any
        // other strategy the event is retried until the failure count on its metadata exceeds the
        // configured maximum. The test is strictly greater than, so a count equal to the maximum
        // still retries. With a maximum of 3, counts 0 through 3 retry and a count of 4 fails.
        if (modelVersion == ModelVersionProcessingStrategy.SERIAL_ST) {
          // This means we are running 6.0.2 server and we emulate retry as
          // failure.
  
          if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation");
            Svc.Xct.current().report();
          }
  
          CorrelationExecutionInformation executionInformation =
              new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                  "queryIE_Detect_TroubleEXIT",
                                                  null,
                                                  "IncidentProblemManagementProcess_Instance_ID = Detect_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                  null,
                                                  null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                                                                 new NoCorrelationMatchException(),
                                                                 executionInformation, ret, event,
                                                                 logger, LOGGER_NAME);
          return;
        } else {
          // If exceed no correlation match retry limits 
          if (event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config
              .getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
              Svc.Xct.current().annotate("Retries exceeded");
              Svc.Xct.current().report();
            }
            // Once retries are exhausted, the failure is reported with a
            // NoCorrelationMatchRetriesExceededException, which is distinct from the immediate
            // NoCorrelationMatchException.
            CorrelationExecutionInformation executionInformation =
                new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                    "queryIE_Detect_TroubleEXIT",
                                                    null,
                                                    "IncidentProblemManagementProcess_Instance_ID = Detect_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                    null,
                                                    null);
    
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                                                                   new NoCorrelationMatchRetriesExceededException(),
                                                                   executionInformation, ret, event,
                                                                   logger, LOGGER_NAME);
    
            if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleEXIT",
                          "Exit - no correlation match retry exceeded");
            return;
          }
  
          // If retry limits are not reached
          if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate("Retry");
            Svc.Xct.current().report();
          }
  
          // The retry is recorded on the event's own metadata, and that metadata is what the limit
          // test above reads when the event comes back.
          event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
  
          // RETRY is returned through ret rather than thrown. The handler returns normally and
          // leaves the decision to redeliver to the caller.
          ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
  
          // This count stat is separate from the query stats and counts only retries, not hard
          // correlation failures.
          PmiHelper.getCountStat(stats, 14).increment();
          if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleEXIT",
                        "Exit - no correlation match retry");
          return;
        }
      }
  
      // Multiple found - report as a correlation failure.
      //
      else if (instances.size() != 1) {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.current().annotate("Exception");
          Svc.Xct.current().report();
        }
        
        // Same as the ENTRY handler: every matching persistent ID is listed in the multiple-match
        // exception.
        List<String> contextIds = new ArrayList<String>(instances.size());
        for (BaseIncidentProblemManagementProcess instance : instances) {
          contextIds.add(Long.toString(instance.getPersistentInstanceID()));
        }
  
        CorrelationExecutionInformation executionInformation =
            new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                "queryIE_Detect_TroubleEXIT",
                                                null,
                                                "IncidentProblemManagementProcess_Instance_ID = Detect_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                null,
                                                null);
  
        MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                                                               new MultipleCorrelationMatchesException(
                                                                                                       contextIds),
                                                               executionInformation, ret, event,
                                                               logger, LOGGER_NAME);
  
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleEXIT",
                      "Exit - multiple found - raise exception");
        return;
      }
  
      // One found - continue handling
      //
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("Deliver");
        Svc.Xct.current().report();
      }
  
      // Exactly one instance exists at this point.
      BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
  
      // Create instance result and add it to the returned info model.
      //
      MCInstanceExecutionInformation mcInstanceExecutionInformation =
          new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                             monitoringContext.getStaticMCInstanceMetadata());
      MCInstanceProcessingResult mcInstanceProcessingResult =
          new MCInstanceProcessingResult(mcInstanceExecutionInformation);
      // This is registered before delivery for the same reason as in the ENTRY handler.
      ret.addMCInstanceResult(mcInstanceProcessingResult);
  
      // Deliver event
      //
      try {
        // As in the ENTRY handler, completion follows only a successful delivery, and any
        // Throwable is handed to the inbound-event exception handler.
        monitoringContext.onIE_Detect_TroubleEXIT(event, mcInstanceProcessingResult);
        monitoringContext.complete(event);
  
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleEXIT",
                      "Exit - one found - delivered");
      } catch (Throwable t) {
        IEExecutionInformation executionInformation =
            new IEExecutionInformation(mcInstanceExecutionInformation, "Detect TroubleEXIT",
                                       "Detect_TroubleEXIT", "onIE_Detect_TroubleEXIT");
        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
                                                                mcInstanceProcessingResult, event,
                                                                logger, LOGGER_NAME);
      }
    } finally {
      // Trace - deal
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        // This guard repeats the one that opened the trace section.
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }

  /**
   * Implementation of the query for the connectivity
   * <code>IE_Detect_TroubleEXIT</code>.
   *
   * @return The collection of instances associated with this event (or
   *         <code>null</code> if none).
   */
  protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Detect_TroubleEXIT(AnnotatedEvent event)
      throws Exception;

}
