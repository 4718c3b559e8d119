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
 * The query and correlation logic and the routing to MCInstances for the Entry
 * Model Context Incident Problem Management Process.
 */
public abstract class BaseEventEntryIncidentProblemManagementProcess extends AbstractHierarchyEntry
{
   // Component trace
   private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseEventEntryIncidentProblemManagementProcess.class);
   /**
    * Messages are looked up in the runtime message bundle named here.
    */
   private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
   
   // XCT Instrumentation logger
   private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseEventEntryIncidentProblemManagementProcess.class);

   /**
    * Passed to MCExceptionHandler on every error path of both handlers.
    */
   private Config config = null;
   
  /*
   * Inbound Event Handling methods for the Event Entry
   *
   */
  protected void handleIE_Close_TroubleENTRY(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats)
    throws OMRuntimeException
  {
      // Runs the correlation query, then delivers the event only if exactly one instance matches;
      // zero or several matches and query failures are passed to MCExceptionHandler and the method
      // returns.
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleENTRY", "Entry");
      }

      //////////////////////////////////////////////////
      // Instrument xctLogger-started XCT Begin/End
      //////////////////////////////////////////////////
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
          // The annotation is built only when XCT tracing is on, so the extra objects cost nothing
          // otherwise.
          Annotation a = 
              new Annotation("WBM").add(
                      new Annotation("component").add("ModelLogic"),
                      new Annotation("method").add("handle"));
          addModelAnnotations(a);
          // Names the inbound event so this span can be told apart from the other handlers' spans.
          a.add(new Annotation("inboundEventId").add("Close_TroubleENTRY"));
          Svc.Xct.begin(a);
      }

      // The finally block ends the XCT span on every path out of the handler, including the early
      // returns after correlation errors.
      try {
        ////////////////////////////
      // Code for on-demand IE's
      //////////////////////////////
       // First get the (zero or more) instances to operate against (errors are already processed here)


       Collection<? extends BaseIncidentProblemManagementProcess> instances = null;
       try
       {
          // Only a successful query is timed and counted; if it throws, the catch skips both
          // statistics.
          long startTime = System.nanoTime();
          
          instances  = queryIE_Close_TroubleENTRY(event);
          
          long endTime = System.nanoTime();
          // correlation execution time and count statistics
          PmiHelper.getDurationStat(stats, 9).add(endTime - startTime);
          PmiHelper.getCountStat(stats, 8).increment();
       }
       catch (Throwable t) {
          // The last text argument is the correlation expression reported with the error; the same
          // text is passed on every correlation error path of this handler.
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
             ret.getIeDefinitionExecutionInformation(), "queryIE_Close_TroubleENTRY", null, "IncidentProblemManagementProcess_Instance_ID = Close_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);
          if (logger.isLoggable(WsLevel.FINER))
          {
             logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
          }
          // Nothing is delivered after a failed query, because it is unknown which instance, if
          // any, should receive the event.
          return;
       }

       // For this event a null or empty query result is always an error; it is never retried,
       // regardless of processing strategy or retry count.
       if ((instances == null) || (instances.size() == 0))
       {
           //////////////////////////////////////////////////
           // Instrument XCT annotation
           //////////////////////////////////////////////////
           if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) 
           {
               Svc.Xct.current().annotate("Exception");
               Svc.Xct.current().report();
           }
      
           // The query method (overridden by the query expressions)  did NOT return any InstanceContexts, so - raise the exception 
             CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                     ret.getIeDefinitionExecutionInformation(), "queryIE_Close_TroubleENTRY", null, "IncidentProblemManagementProcess_Instance_ID = Close_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
             // The no-match exception goes through the same correlation error handler as a thrown
             // query failure, and the handler then returns without delivering.
             MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, event, logger, LOGGER_NAME);
          return;
       }

       // TODO: make this a method in super class???
       // If there are multiple - generate an Exception.
       if (instances.size() != 1 )
       {    // Got too many instance contexts.  For now - just throw an exception


          ////////////////////////////////////////////
          // Instrument XCT annotation
          ////////////////////////////////////////////
          if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
          {
              Svc.Xct.current().annotate("Exception"); 
              Svc.Xct.current().report();
          }

          // Every matching instance's persistent ID is collected as a decimal string so the
          // exception lists all conflicting instances, e.g. "17" and "42".
          List<String> contextIds = new ArrayList<String>(instances.size());
          for (BaseIncidentProblemManagementProcess instance : instances)
          {
              contextIds.add(Long.toString(instance.getPersistentInstanceID()));
          }

         
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Close_TroubleENTRY", null, "IncidentProblemManagementProcess_Instance_ID = Close_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, event, logger, LOGGER_NAME);            
            if (logger.isLoggable(WsLevel.FINER))
            {
               logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleENTRY", "Exit - multiple found - raise exception");
            }
            return;
       }
       else
       {  // There was only 1 instance context returned, deliver the event to it, and process any results.

          //////////////////////////////////////////////
          // Instrument XCT annotation
          //////////////////////////////////////////////
          if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
          {
              Svc.Xct.current().annotate("Deliver"); 
              Svc.Xct.current().report();
          }

          
          // TODO: make this a method in super class???
          BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
          // The instance result is added to ret before delivery, so a failure in
          // onIE_Close_TroubleENTRY is still recorded against this instance by the catch below.
          MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret
                     .getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
          MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          ret.addMCInstanceResult(mcInstanceProcessingResult);

          try
          {
             // complete runs only if the event handler returns normally; a throw from either call
             // goes to the catch below.
             monitoringContext.onIE_Close_TroubleENTRY(event, mcInstanceProcessingResult);
             
             // TODO: see if we can make these just 1 call??
             monitoringContext.complete(event);          
              
             if (logger.isLoggable(WsLevel.FINER))
             {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleENTRY", "Exit - one found - delivered");
             }
          }
          catch(Throwable t)
          {         
             // These name the inbound event and its handler method in the error report for a
             // failed delivery.
             IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                "Close TroubleENTRY", "Close_TroubleENTRY", "onIE_Close_TroubleENTRY");
             MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event,
                   logger, LOGGER_NAME);
          }
       }
      } finally {
          if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
          {
              // The end annotation uses the same WBM root as the begin annotation built above.
              Svc.Xct.end(new Annotation("WBM"));
          }
      }
  }

  //TODO: need to add method/mechanism for filtering?
  protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Close_TroubleENTRY(AnnotatedEvent event) throws Exception;

  
  /**
   * Handles the Close_TroubleEXIT event with the same steps as the entry handler; only the
   * handling of an empty query result differs.
   */
  protected void handleIE_Close_TroubleEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats)
    throws OMRuntimeException
  {
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleEXIT", "Entry");
      }

      //////////////////////////////////////////////////
      // Instrument xctLogger-started XCT Begin/End
      //////////////////////////////////////////////////
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
          Annotation a = 
              new Annotation("WBM").add(
                      new Annotation("component").add("ModelLogic"),
                      new Annotation("method").add("handle"));
          addModelAnnotations(a);
          a.add(new Annotation("inboundEventId").add("Close_TroubleEXIT"));
          Svc.Xct.begin(a);
      }

      try {
        ////////////////////////////
      // Code for on-demand IE's
      //////////////////////////////
       // First get the (zero or more) instances to operate against (errors are already processed here)


       Collection<? extends BaseIncidentProblemManagementProcess> instances = null;
       try
       {
          // As in the entry handler, a failed query records neither the duration nor the count
          // statistic.
          long startTime = System.nanoTime();
          
          instances  = queryIE_Close_TroubleEXIT(event);

          long endTime = System.nanoTime();
          // correlation execution time and count statistics
          PmiHelper.getDurationStat(stats, 9).add(endTime - startTime);
          PmiHelper.getCountStat(stats, 8).increment();
       }
       catch (Throwable t) {
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
             ret.getIeDefinitionExecutionInformation(), "queryIE_Close_TroubleEXIT", null, "IncidentProblemManagementProcess_Instance_ID = Close_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);
          if (logger.isLoggable(WsLevel.FINER))
          {
             logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
          }
          return;
       }

       // Unlike the entry handler, no match here is not always an error: a SERIAL_ST processing
       // strategy fails at once with NoCorrelationMatchException, any other strategy retries the
       // event until its retry limit is passed.
       if ((instances == null) || (instances.size() == 0))
       {
          // None were found or returned - a SERIAL_ST strategy treats this as a failure
          if ((getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)) {
             //////////////////////////////////////////////////
             // Instrument XCT annotation
             //////////////////////////////////////////////////
             if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) 
             {
                 Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation");
                 Svc.Xct.current().report();
             }
        
             // The query method (overridden by the query expressions)  did NOT return any InstanceContexts, so - throw the exception 
               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                       ret.getIeDefinitionExecutionInformation(), "queryIE_Close_TroubleEXIT", null, "IncidentProblemManagementProcess_Instance_ID = Close_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
               // Under SERIAL_ST a missing match is reported as an error and never retried.
               MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, event, logger, LOGGER_NAME);               
             return;
          }
          else {        
             // Wasn't a SERIAL_ST - see if the number of attempts for this has been exceeded
   
            if(event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) 
            {
               //////////////////////////////////////////////////
               // Instrument XCT annotation
               //////////////////////////////////////////////////
               if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
               {
                   Svc.Xct.current().annotate("Retries exceeded");
                   Svc.Xct.current().report();
               }
   
               // max number of attempts exceeded for this IE - raise the No Correlation match Retries exceeded Exception
               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                     ret.getIeDefinitionExecutionInformation(), "queryIE_Close_TroubleEXIT", null, "IncidentProblemManagementProcess_Instance_ID = Close_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
               // The limit test is strictly greater than: with a maximum of 3, counts 0 through 3
               // still retry and a count of 4 raises this exception.
               MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, event, logger, LOGGER_NAME);
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleEXIT", "Exit - no correlation match retry exceeded");
               }
               return;

            }
            else // all other cases retry.
            {
               //////////////////////////////////////////////////
               // Instrument XCT annotation
               //////////////////////////////////////////////////
               if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) 
               {
                   Svc.Xct.current().annotate("Retry");
                   Svc.Xct.current().report();
               }
   
               // Marks the no-match retry on the event's metadata and sets RETRY on ret, then
               // returns without adding any instance result or reporting an error.
               event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
               ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
               // correlation retry count statistic
               PmiHelper.getCountStat(stats, 14).increment();
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleEXIT", "Exit - no correlation match retry");
               }
               return;
            }
         }
       }

       // TODO: make this a method in super class???
       // If there are multiple - generate an Exception.
       if (instances.size() != 1 )
       {    // Got too many instance contexts.  For now - just throw an exception

          ////////////////////////////////////////////
          // Instrument XCT annotation
          ////////////////////////////////////////////
          if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
          {
              Svc.Xct.current().annotate("Exception"); 
              Svc.Xct.current().report();
          }

          // A size other than 1 here always means two or more, since the empty case has already
          // returned.
          List<String> contextIds = new ArrayList<String>(instances.size());
          for (BaseIncidentProblemManagementProcess instance : instances)
          {
              contextIds.add(Long.toString(instance.getPersistentInstanceID()));
          }

         
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Close_TroubleEXIT", null, "IncidentProblemManagementProcess_Instance_ID = Close_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, event, logger, LOGGER_NAME);            
            if (logger.isLoggable(WsLevel.FINER))
            {
               logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleEXIT", "Exit - multiple found - raise exception");
            }
            return;
       }
       else
       {  // There was only 1 instance context returned, deliver the event to it, and process any results.

          //////////////////////////////////////////////
          // Instrument XCT annotation
          //////////////////////////////////////////////
          if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
          {
              Svc.Xct.current().annotate("Deliver"); 
              Svc.Xct.current().report();
          }

          
          // TODO: make this a method in super class???
          BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
          // Added to ret before delivery so that a throw from onIE_Close_TroubleEXIT or complete
          // is reported against this instance result.
          MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret
                     .getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
          MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          ret.addMCInstanceResult(mcInstanceProcessingResult);

          try
          {
             monitoringContext.onIE_Close_TroubleEXIT(event, mcInstanceProcessingResult);
             
             // TODO: see if we can make these just 1 call??
             monitoringContext.complete(event);          
              
             if (logger.isLoggable(WsLevel.FINER))
             {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleEXIT", "Exit - one found - delivered");
             }
          }
          catch(Throwable t)
          {         
             // Names the exit event and its handler method for the error report when delivery
             // fails.
             IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                "Close TroubleEXIT", "Close_TroubleEXIT", "onIE_Close_TroubleEXIT");
             MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event,
                   logger, LOGGER_NAME);
          }
       }
      } finally {
          if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
          {
              Svc.Xct.end(new Annotation("WBM"));
          }
      }
  }

  //TODO: need to add method/mechanism for filtering?
  protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Close_TroubleEXIT(AnnotatedEvent event) throws Exception;
}
