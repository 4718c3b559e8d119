/*
 * Routes three kinds of inbound event to the single monitoring context each one correlates with.
 * Each handler calls its abstract query method, which a subclass implements, and then branches on
 * how many contexts it returns. A failed query or several matches are handed to MCExceptionHandler
 * as correlation errors. One match gets the event delivered and the context completed. No match is
 * an error, except in the two EXIT handlers outside the SERIAL_ST strategy, where it becomes a
 * retry request until the event has exceeded its retry limit. Every outcome is recorded in the
 * caller's IEDefinitionProcessingResult, and all handlers share one static logger.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * <p>Model : DynamicOrderFulfillmentMM -- 20100324113935</p>
 * <p>MC    : Event Entry Rules for Dynamic_Order_Fulfillment</p>
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic {

  /**
   * The {@link #logger} name.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:"+entryCount;

  /**
   * Static {@link Logger} that should be used for all messages issued from this class.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment","com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * The runtime configuration for the engine.
   */
  private Config config = null;

  /**
   * Correlates the inbound event with a single monitoring context and delivers it there;
   * no match leads to an error or a retry, several matches to an error.
   */
  protected void handleIE_Track__X0026__Manage_Resource_ProvisioningEXIT(
        EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    // The level check runs before logp, so the entry trace costs nothing when FINER tracing is
    // off; every trace call below follows the same pattern.
    if(logger.isLoggable(WsLevel.FINER)){
      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track__X0026__Manage_Resource_ProvisioningEXIT", "Entry");
    }
    // Starts as null so the try block can assign it; a null returned by the query is later treated
    // exactly like an empty result.
    Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
    try {
      // The catch takes any Throwable, Errors included, so a failing correlation query is always
      // reported through the exception handler rather than escaping this method directly.
      instances = queryIE_Track__X0026__Manage_Resource_ProvisioningEXIT(event);
    } catch(Throwable t){
      // The expression string records the correlation rule for the error report: the context's
      // Dynamic_Order_Fulfillment_Instance_ID must equal the event's ECSParentID header field. The
      // matching itself is done by the query, not by this text.
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
             ret.getIeDefinitionExecutionInformation(),
             "queryIE_Track__X0026__Manage_Resource_ProvisioningEXIT", 
             null, 
             "Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_Resource_ProvisioningEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
             null,
             null);
      // The original Throwable is passed on unchanged, together with the definition-level result
      // ret, so the handler can attach the failure there.
      MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      if(logger.isLoggable(WsLevel.FINER)){
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track__X0026__Manage_Resource_ProvisioningEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
      }
      // Returning is required because instances is still null; falling through would reach the
      // no-match branch and report a second, misleading error.
      return;
    }
    // Null and empty are handled the same way; with zero matches there is no context to deliver
    // to.
    if(instances == null || instances.size()==0){
      // Under SERIAL_ST a missing context is treated as final and is never retried; under any
      // other strategy the outcome depends on the event's retry state.
      if(this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST){
          
            
        // Built the same way as for a query failure, so a no-match report carries the same query
        // name and correlation expression.
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
               ret.getIeDefinitionExecutionInformation(),
               "queryIE_Track__X0026__Manage_Resource_ProvisioningEXIT", 
                null, 
                "Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_Resource_ProvisioningEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                null,
                null);
         // A fresh NoCorrelationMatchException stands in for a thrown error, so the no-match case
         // goes through the same reporting path as a failed query.
         MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );

      } else if(event.isExceededMaxRetries()) {
        // Reached only for non-serial strategies once the event reports isExceededMaxRetries; the
        // retry budget is kept on the EventWrapper, not in this class.
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
               ret.getIeDefinitionExecutionInformation(),
               "queryIE_Track__X0026__Manage_Resource_ProvisioningEXIT", 
               null, 
               "Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_Resource_ProvisioningEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
               null, 
               null);
        // Uses the distinct retries-exceeded exception, so the report tells an exhausted retry
        // apart from a first-time miss.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
            if(logger.isLoggable(WsLevel.FINER)){
              logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track__X0026__Manage_Resource_ProvisioningEXIT", "Exit - no correlation match retry exceeded");
            }
      } else {
        // No exception handler is called here; the result is marked with the RETRY correlation
        // action and the method returns normally. For example, a non-serial event that has not yet
        // exceeded its retries and finds zero contexts ends up here.
        ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
            if(logger.isLoggable(WsLevel.FINER)){
              logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track__X0026__Manage_Resource_ProvisioningEXIT", "Exit - no correlation match retry");
            }
      }
    } else if(instances.size()!=1){
      // Runs for two or more matches, because the zero case was taken above. The list is sized to
      // the match count and holds each context's persistent ID as text; for example, contexts 17
      // and 42 give ["17", "42"].
      List<String> contextIds = new ArrayList<String>(instances.size());
      for(Iterator<? extends BaseDynamic_Order_Fulfillment> iterator = instances.iterator(); iterator.hasNext(); ) {
        BaseDynamic_Order_Fulfillment instance = iterator.next();
        // The long ID is converted with Long.toString, so the exception receives plain decimal
        // strings in the collection's iteration order.
        contextIds.add(Long.toString(instance.getPersistentInstanceID()));
      }
            
      // The same correlation details as the no-match case; only the exception passed on below
      // differs.
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
             ret.getIeDefinitionExecutionInformation(),
             "queryIE_Track__X0026__Manage_Resource_ProvisioningEXIT", 
             null, 
             "Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_Resource_ProvisioningEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
             null,
             null);
       // The ID list goes into the exception, so the error report names every conflicting context.
       // Nothing is delivered to any of them.
       MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
          if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track__X0026__Manage_Resource_ProvisioningEXIT", "Exit - multiple found - raise exception");
          }
    } else {
      // The collection holds exactly one element here, so the first element from the iterator is
      // the match.
      BaseDynamic_Order_Fulfillment monitoringContext = (BaseDynamic_Order_Fulfillment)instances.iterator().next();
      
      // The instance-level execution information combines the definition-level information with
      // the context's static metadata, linking any later error to both.
      MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
      MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
      // The instance result is added to ret before delivery, so it stays recorded even if the
      // event logic below throws.
      ret.addMCInstanceResult(mcInstanceProcessingResult);
      try {
        // Delivery runs first; complete(event) follows only if it returns normally, so a failed
        // delivery never reaches complete.
        monitoringContext.onIE_Track__X0026__Manage_Resource_ProvisioningEXIT(event, mcInstanceProcessingResult);
//    save the updated monitoring context.
        monitoringContext.complete(event);
        if(logger.isLoggable(WsLevel.FINER)){
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track__X0026__Manage_Resource_ProvisioningEXIT", "Exit - one found - delivered");
        }
      } catch(Throwable t){
        // Holds the event's display name, its identifier and the delivery method's name, all three
        // needed to describe where the failure happened.
        IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
               "Track & Manage Resource ProvisioningEXIT", 
               "Track__x0026__Manage_Resource_ProvisioningEXIT", 
               "onIE_Track__X0026__Manage_Resource_ProvisioningEXIT");
        // Failures inside delivery or completion are reported on the instance-level result, not on
        // ret, unlike the correlation errors above.
        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
      }
       
    }
  }

  /**
   * Finds the monitoring contexts that the event correlates with.
   */
  protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Track__X0026__Manage_Resource_ProvisioningEXIT(EventWrapper event) throws Exception;

  /**
   * Correlates the inbound event with a single monitoring context and delivers it there;
   * no match or several matches lead to an error.
   */
  protected void handleIE_Close_Resource_OrderENTRY(
        EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    // Same structure as the first handler, except that a missing context is always an error here
    // and never leads to a retry.
    if(logger.isLoggable(WsLevel.FINER)){
      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Resource_OrderENTRY", "Entry");
    }
    // Null until the query returns; a null result is handled as no match further down.
    Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
    try {
      // Any Throwable from this query is caught and reported below.
      instances = queryIE_Close_Resource_OrderENTRY(event);
    } catch(Throwable t){
      // The rule matches on ECSParentID from this event's own header, so the event only reaches
      // the context whose instance ID equals that value.
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
             ret.getIeDefinitionExecutionInformation(),
             "queryIE_Close_Resource_OrderENTRY", 
             null, 
             "Dynamic_Order_Fulfillment_Instance_ID = Close_Resource_OrderENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
             null,
             null);
      // Reported against the definition result ret, since no context has been chosen yet.
      MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      if(logger.isLoggable(WsLevel.FINER)){
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Resource_OrderENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
      }
      // The early return keeps the null collection from being misread as zero matches.
      return;
    }
    // This handler skips the processing-strategy check and the retry-limit check: zero matches
    // always produce a NoCorrelationMatchException, whatever the strategy. No exit trace is
    // written on this path.
    if(instances == null || instances.size()==0){
            
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
         ret.getIeDefinitionExecutionInformation(),
         "queryIE_Close_Resource_OrderENTRY", 
          null, 
          "Dynamic_Order_Fulfillment_Instance_ID = Close_Resource_OrderENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
          null,
          null);
      // ret receives the no-match error directly, and the correlation action is not set to RETRY
      // here.
      MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
     }
    else if(instances.size()!=1){
      // Collects each matched context's persistent ID as a decimal string, so the report can name
      // every conflicting context; three matches give a three-element list.
      List<String> contextIds = new ArrayList<String>(instances.size());
      for(Iterator<? extends BaseDynamic_Order_Fulfillment> iterator = instances.iterator(); iterator.hasNext(); ) {
        BaseDynamic_Order_Fulfillment instance = iterator.next();
        contextIds.add(Long.toString(instance.getPersistentInstanceID()));
      }
            
      // Correlation details identical to the no-match report above.
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
             ret.getIeDefinitionExecutionInformation(),
             "queryIE_Close_Resource_OrderENTRY", 
             null, 
             "Dynamic_Order_Fulfillment_Instance_ID = Close_Resource_OrderENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
             null,
             null);
       // No context receives the event when the match is ambiguous.
       MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
          if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Resource_OrderENTRY", "Exit - multiple found - raise exception");
          }
    } else {
      // The single match, taken from the one-element collection.
      BaseDynamic_Order_Fulfillment monitoringContext = (BaseDynamic_Order_Fulfillment)instances.iterator().next();
      
      // Joins the definition-level information with this context's metadata for any instance-level
      // error report.
      MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
      MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
      // The result is registered before delivery, so errors raised during delivery are attached to
      // a result ret already holds.
      ret.addMCInstanceResult(mcInstanceProcessingResult);
      try {
        // complete(event) on the next line runs only when this delivery returns without throwing.
        monitoringContext.onIE_Close_Resource_OrderENTRY(event, mcInstanceProcessingResult);
//    save the updated monitoring context.
        monitoringContext.complete(event);
        if(logger.isLoggable(WsLevel.FINER)){
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Resource_OrderENTRY", "Exit - one found - delivered");
        }
      } catch(Throwable t){
        // Describes the failing delivery by display name, event identifier and method name for the
        // exception handler.
        IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
               "Close Resource OrderENTRY", 
               "Close_Resource_OrderENTRY", 
               "onIE_Close_Resource_OrderENTRY");
        // Reports the failure on mcInstanceProcessingResult, the same object already added to ret.
        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
      }
       
    }
  }

  /**
   * Finds the monitoring contexts that the event correlates with.
   */
  protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Close_Resource_OrderENTRY(EventWrapper event) throws Exception;

  /**
   * Correlates the inbound event with a single monitoring context and delivers it there;
   * no match leads to an error or a retry, several matches to an error.
   */
  protected void handleIE_Close_Resource_OrderEXIT(
        EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    // Same branching as the first handler, including the retry path for a missing context under
    // non-serial strategies.
    if(logger.isLoggable(WsLevel.FINER)){
      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Resource_OrderEXIT", "Entry");
    }
    // Stays null if the query throws; the catch returns before the null could be read.
    Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
    try {
      // Query failures of any kind, Errors included, are caught and reported below.
      instances = queryIE_Close_Resource_OrderEXIT(event);
    } catch(Throwable t){
      // The rule compares the context's instance ID with this event's ECSParentID header value.
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
             ret.getIeDefinitionExecutionInformation(),
             "queryIE_Close_Resource_OrderEXIT", 
             null, 
             "Dynamic_Order_Fulfillment_Instance_ID = Close_Resource_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
             null,
             null);
      // The caught Throwable is reported unchanged against ret.
      MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      if(logger.isLoggable(WsLevel.FINER)){
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Resource_OrderEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
      }
      // Returns because, with no query result, none of the match-count branches can be chosen.
      return;
    }
    // Null and empty results both count as zero matches.
    if(instances == null || instances.size()==0){
      // SERIAL_ST makes a miss final; other strategies retry until the event's retry limit is
      // reached.
      if(this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST){
          
            
        // The correlation details for the no-match report under SERIAL_ST.
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
           ret.getIeDefinitionExecutionInformation(),
           "queryIE_Close_Resource_OrderEXIT", 
           null, 
           "Dynamic_Order_Fulfillment_Instance_ID = Close_Resource_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
           null,
           null);
         // Reports the miss at once; the correlation action is not set to RETRY on this path.
         MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );

      } else if(event.isExceededMaxRetries()) {
            
        // Reached only when the strategy is not SERIAL_ST and the event says it has exceeded its
        // maximum retries.
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
               ret.getIeDefinitionExecutionInformation(),
               "queryIE_Close_Resource_OrderEXIT", 
               null, 
               "Dynamic_Order_Fulfillment_Instance_ID = Close_Resource_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
               null, 
               null);
        // This exception marks the miss as final after retrying, unlike the plain no-match error.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
            if(logger.isLoggable(WsLevel.FINER)){
              logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Resource_OrderEXIT", "Exit - no correlation match retry exceeded");
            }
      } else {
        // Marks the result for a retry and reports no error, so this attempt ends without touching
        // any context.
        ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
            if(logger.isLoggable(WsLevel.FINER)){
              logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Resource_OrderEXIT", "Exit - no correlation match retry");
            }
      }
    } else if(instances.size()!=1){
      // Two or more matches; each persistent ID is turned into a string for the exception.
      List<String> contextIds = new ArrayList<String>(instances.size());
      for(Iterator<? extends BaseDynamic_Order_Fulfillment> iterator = instances.iterator(); iterator.hasNext(); ) {
        BaseDynamic_Order_Fulfillment instance = iterator.next();
        contextIds.add(Long.toString(instance.getPersistentInstanceID()));
      }
            
      // Same correlation details as the other reports in this handler.
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
             ret.getIeDefinitionExecutionInformation(),
             "queryIE_Close_Resource_OrderEXIT", 
             null, 
             "Dynamic_Order_Fulfillment_Instance_ID = Close_Resource_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
             null,
             null);
       // Passes the collected IDs on; no context receives the event.
       MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
          if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Resource_OrderEXIT", "Exit - multiple found - raise exception");
          }
    } else {
      // The only element of a collection whose size was checked to be one.
      BaseDynamic_Order_Fulfillment monitoringContext = (BaseDynamic_Order_Fulfillment)instances.iterator().next();
      
      // Instance-level execution information built from ret's definition information and the
      // matched context's metadata.
      MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
      MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
      // Added before delivery, so the outcome is recorded in ret whether delivery succeeds or
      // fails.
      ret.addMCInstanceResult(mcInstanceProcessingResult);
      try {
        // complete(event) follows only a normal return from this delivery.
        monitoringContext.onIE_Close_Resource_OrderEXIT(event, mcInstanceProcessingResult);
//    save the updated monitoring context.
        monitoringContext.complete(event);
        if(logger.isLoggable(WsLevel.FINER)){
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Resource_OrderEXIT", "Exit - one found - delivered");
        }
      } catch(Throwable t){
        // Records display name, event identifier and method name to locate the failure.
        IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
               "Close Resource OrderEXIT", 
               "Close_Resource_OrderEXIT", 
               "onIE_Close_Resource_OrderEXIT");
        // The error goes onto the instance-level result; ret already holds that result, so nothing
        // more needs adding.
        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
      }
       
    }
  }

  /**
   * Finds the monitoring contexts that the event correlates with.
   */
  protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Close_Resource_OrderEXIT(EventWrapper event) throws Exception;

}
