/*
 * Routes inbound entry and exit events of an annuity new-business process to the
 * monitoring-context instances they correlate with, and records the outcome in the
 * IEDefinitionProcessingResult passed in. Subclasses supply the correlation queries and the
 * instance factory through the abstract methods. The handlers call the query first and then branch
 * on how many instances it returns: one gets the event, more than one is reported as an error, and
 * none leads to creation on entry or to error or retry handling on exit. Every failure goes to
 * MCExceptionHandler with the shared config, logger and LOGGER_NAME rather than propagating to the
 * caller.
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
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Handlers and helpers for the Product Selection and Order entry events,
 * covering the entry and exit steps, instance lookup, creation and correlation.
 */
public abstract class BaseEventEntryVariable_Annuity_New_Business extends EventEntryLogic
{
  /**
   * Source-class name passed to every logp call. It ends with the inherited entryCount value, so
   * the text differs from the static logger's name.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business:" + entryCount;
    /**
     * One logger shared by all instances, bound to the runtimeMessages resource bundle that backs
     * the exception handler's messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Passed as the first argument of every MCExceptionHandler call in this class, while the
     * create check below reads getConfig() instead.
     */
    private Config config=null;

/**
 * THIS METHOD HANDLES THE ENTERING OF THE  Variable_Annuity_New_Business MONITORING CONTEXT EXECUTION FLOW
 */
protected void handleIE_Product_Selection_And_Order_EntryENTRY(EventWrapper event,IEDefinitionProcessingResult ret)
throws OMRuntimeException
{
   // The FINER check keeps the logp call and its arguments from running when tracing is off; each
   // trace point below uses the same guard.
   if (logger.isLoggable(WsLevel.FINER)){
        logger.logp(WsLevel.FINER, LOGGER_NAME,
            "handleIE_Product_Selection_And_Order_EntryENTRY",
                    "Entry");
   }
   // query
   Collection<? extends BaseVariable_Annuity_New_Business> instances=null;
   try
   {
       // The subclass decides which instances correlate with this event. Any Throwable, including
       // errors, is caught so the outcome can be recorded in ret instead of escaping.
       instances=this.queryIE_Product_Selection_And_Order_EntryENTRY(event);
   }
   catch (Throwable t)
   {
       // Names the failing query and its correlation expression so the handler can report which
       // correlation step broke.
       CorrelationExecutionInformation executionInformation=
          new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                      "queryIE_Product_Selection_And_Order_EntryENTRY", null,
                      "Variable_Annuity_New_Business_Instance_ID = " +
                      "Product_Selection_and_Order_EntryENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
                      null, null);
       // The handler records the outcome in ret. The method then returns, because without a result
       // set it cannot choose between delivering, reporting multiple matches, or creating.
       MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                                                              t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

       if (logger.isLoggable(WsLevel.FINER)){
           logger.logp(WsLevel.FINER, LOGGER_NAME,
               "handleIE_Product_Selection_And_Order_EntryENTRY",
                           "Exit: error.  we can't continue since we don't know what branch to take.");
      }
      return;
   }

   // check results
   if ((instances!=null)&&(instances.size()!=0))
   {
       // check for multiple
       if (instances.size()==1)
       {
           // get the instance
           BaseVariable_Annuity_New_Business monitoringContext=(BaseVariable_Annuity_New_Business)instances.iterator().next();
           // The per-instance result is added to ret before delivery, so a failure inside the
           // instance's handler is recorded against this instance and not lost.
           MCInstanceExecutionInformation mcInstanceExecutionInformation=
               new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                  monitoringContext.getStaticMCInstanceMetadata());
           MCInstanceProcessingResult mcInstanceProcessingResult=
               new MCInstanceProcessingResult(mcInstanceExecutionInformation);
           ret.addMCInstanceResult(mcInstanceProcessingResult);

           try
           {
               // The instance processes the event and complete is called only afterwards. If the
               // handler throws, complete is skipped and the throwable goes to the catch below.
               monitoringContext.onIE_Product_Selection_And_Order_EntryENTRY(event, mcInstanceProcessingResult);
               monitoringContext.complete(event);

               if (logger.isLoggable(WsLevel.FINER)){
                   logger.logp(WsLevel.FINER, LOGGER_NAME,
                           "handleIE_Product_Selection_And_Order_EntryENTRY",
                           "Exit - one found - delivered");
               }
           }
           catch (Throwable t)
           {
               // The exception information carries the event's display and internal names plus the
               // handler method, and it wraps this instance's execution information.
               IEExecutionInformation executionInformation=
                   new IEExecutionInformation(mcInstanceExecutionInformation,
                                              "Product Selection and Order EntryENTRY",
                                              "Product_Selection_and_Order_EntryENTRY",
                                              "onIE_Product_Selection_And_Order_EntryENTRY");
               // Delivery failures go to the inbound-event handler with this instance's result,
               // unlike query failures, which go to the correlation handler with ret.
               MCExceptionHandler.handleInboundEventExecutionThrowable(config,
                                                                       t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
           }
           // Returns on both success and failure so the create branch is never reached when an
           // instance was found.
           return;
       }
       else
       {
           //create an array list to hold the instance id's from the multiple
           //instances returned by the query
           List<String> contextIds=new ArrayList<String>(instances.size());
           //now iterate through the instances and add them to the list
           Iterator<? extends BaseVariable_Annuity_New_Business> _iter=instances.iterator();
           // Collects each matched instance's persistent ID as a string. For example, matches with
           // IDs 12 and 40 give ["12", "40"] for the exception.
           while (_iter.hasNext())
           {
               BaseVariable_Annuity_New_Business mc=_iter.next();
               //long type
               contextIds.add(Long.toString(mc.getPersistentInstanceID()));
           }
           CorrelationExecutionInformation executionInformation=
               new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                   "queryIE_Product_Selection_And_Order_EntryENTRY",
                                                   null,
                                                   "Variable_Annuity_New_Business_Instance_ID = " +
                                                   "Product_Selection_and_Order_EntryENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                   null, null);
           // More than one match is not resolved by choosing one. No instance receives the event,
           // and the ambiguity is reported as a correlation error listing every candidate ID.
           MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                                                                  new MultipleCorrelationMatchesException(contextIds), 
                                                                  executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					 
           if (logger.isLoggable(WsLevel.FINER)){
               logger.logp(WsLevel.FINER, LOGGER_NAME,
                           "handleIE_Product_Selection_And_Order_EntryENTRY",
                           "Exit - multiple found - raise exception");
           }
           return;
       }
   }
   else
   {
       // A null or empty query result ends up here. Creation happens only while the capability
       // config still allows it; otherwise the method just logs "none found".
       if (!getConfig().getCapabilityConfig().isNoMoreCreate())
       {
           // try to create
           BaseVariable_Annuity_New_Business monitoringContext =null;
           try
           {
               // The subclass factory may return null, in which case nothing is delivered. If it
               // throws, monitoringContext stays null.
               monitoringContext = createIE_Product_Selection_And_Order_EntryENTRY(event);
           }
           catch (Throwable t)
           {
               CorrelationExecutionInformation executionInformation=
                   new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                       "queryIE_Product_Selection_And_Order_EntryENTRY",
                                                       null,
                                                       "Variable_Annuity_New_Business_Instance_ID = " +
                                                       "Product_Selection_and_Order_EntryENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                       null, null);
               MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                                                                      t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
               // instance creation failed, just continue normally
           }

           // if a rollback is indicated, we're done
           if (ret.isForceRollback())
           {
               // Checked after the create attempt, so a rollback request recorded in ret stops
               // delivery even if an instance was created.
               if (logger.isLoggable(WsLevel.FINER)){
                   logger.logp(WsLevel.FINER, LOGGER_NAME,
                           "handleIE_Product_Selection_And_Order_EntryENTRY",
                           "Exit: flagged as force rollback");
               }
               return;
           }

           // continue if one was created
           if (monitoringContext!=null)
           {
               // if found, do the flow
               monitoringContext.setCurrentEvent(event);
               // The current event is set on the new instance before its per-instance result is
               // recorded and it receives the event; the found-instance path does not do this.
               MCInstanceExecutionInformation mcInstanceExecutionInformation=
                   new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                      monitoringContext.getStaticMCInstanceMetadata());
               MCInstanceProcessingResult mcInstanceProcessingResult=
                   new MCInstanceProcessingResult(mcInstanceExecutionInformation);
               ret.addMCInstanceResult(mcInstanceProcessingResult);

               try
               {
                 monitoringContext.onIE_Product_Selection_And_Order_EntryENTRY(event, mcInstanceProcessingResult);
                 monitoringContext.complete(event);
                 // The persistent ID is copied into the execution information only on the create
                 // path, and only after the handler and complete both succeed.
                 mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

                 if (logger.isLoggable(WsLevel.FINER)){
                     logger.logp(WsLevel.FINER, LOGGER_NAME,
                             "handleIE_Product_Selection_And_Order_EntryENTRY",
                             "Exit - none found - create-delivered");
                 }
               }
               catch (Throwable t)
               {
                   IEExecutionInformation executionInformation=
                       new IEExecutionInformation(mcInstanceExecutionInformation,
                                                  "Product Selection and Order EntryENTRY",
                                                  "Product_Selection_and_Order_EntryENTRY",
                                                  "onIE_Product_Selection_And_Order_EntryENTRY");
                   MCExceptionHandler.handleInboundEventExecutionThrowable(config,
                                                                           t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
               }
           }
       }

       // Logged on every create-path outcome except the rollback return: when creation is
       // disabled, when it yields null, and after a created instance was processed or failed.
       if (logger.isLoggable(WsLevel.FINER)){
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                   "handleIE_Product_Selection_And_Order_EntryENTRY",
                           "Exit - none found");
       }
   }
}

/**
 * Contract for the subclass: return the instances correlated with the entry event. Null and empty
 * both mean none, and a thrown exception is handled as a correlation failure.
 */
protected abstract Collection<? extends BaseVariable_Annuity_New_Business> queryIE_Product_Selection_And_Order_EntryENTRY(EventWrapper event)
    throws Exception;

/**
 * Contract for the subclass: build a new instance for the entry event, or return null to skip
 * delivery. A thrown exception is handled as a correlation failure.
 */
protected abstract BaseVariable_Annuity_New_Business createIE_Product_Selection_And_Order_EntryENTRY(EventWrapper event)
    throws Exception;




/**
 * This triggers a key based on the entry of the Product Selection and Order EntryENTRY event
 *
 */
protected void triggerKeysIE_Product_Selection_And_Order_EntryENTRY(BaseVariable_Annuity_New_Business monitoringContext,EventWrapper event)
throws OMRuntimeException
{
  // Sets the event on the given context and then calls its fireMapMap_11. The situation list stays
  // local, so anything added to it is dropped when the method returns.
  if (logger.isLoggable(WsLevel.FINER)){
        logger.logp(WsLevel.FINER, LOGGER_NAME,
            "triggerKeysIE_Product_Selection_And_Order_EntryENTRY(EventWrapper event)",
                    "Entry");
  }
  // A fresh list is made on each call and is not returned or read afterwards.
  List<SituationReference> situationList=new ArrayList<SituationReference>();
  // The current event is set before the fire call, in the same order the entry handler's create
  // path uses before delivery.
  monitoringContext.setCurrentEvent(event);
  monitoringContext.fireMapMap_11(situationList);
  if (logger.isLoggable(WsLevel.FINER)){
    logger.logp(WsLevel.FINER, LOGGER_NAME,
        "triggerKeysIE_Product_Selection_And_Order_EntryENTRY(EventWrapper event)",
                 "Exit");
  }
}

/**
 * THIS METHOD HANDLES THE EXITING OF THE  Variable_Annuity_New_Business MONITORING CONTEXT EXECUTION FLOW
 */
protected void handleIE_Product_Selection_And_Order_EntryEXIT(EventWrapper event,IEDefinitionProcessingResult ret)
throws OMRuntimeException
{
   // Same shape as the entry handler for the query-failure, one-match and multiple-match cases.
   // The zero-match case never creates an instance and is resolved by strategy and retry state
   // instead.
   if (logger.isLoggable(WsLevel.FINER)){
        logger.logp(WsLevel.FINER, LOGGER_NAME,
            "handleIE_Product_Selection_And_Order_EntryEXIT",
                    "Entry");
   }
   // query
   Collection<? extends BaseVariable_Annuity_New_Business> instances=null;
   try
   {
       // Exit correlation comes from the subclass. Any Throwable is caught and routed to the
       // correlation handler below.
       instances=this.queryIE_Product_Selection_And_Order_EntryEXIT(event);
   }
   catch (Throwable t)
   {
       CorrelationExecutionInformation executionInformation=
          new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                      "queryIE_Product_Selection_And_Order_EntryEXIT", null,
                      "Variable_Annuity_New_Business_Instance_ID = " +
                      "Product_Selection_and_Order_EntryEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
                      null, null);
       // With no result set the method cannot tell which branch applies, so it records the failure
       // and returns.
       MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                                                              t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

       if (logger.isLoggable(WsLevel.FINER)){
           logger.logp(WsLevel.FINER, LOGGER_NAME,
               "handleIE_Product_Selection_And_Order_EntryEXIT",
                           "Exit: error.  we can't continue since we don't know what branch to take.");
      }
      return;
   }

   // check results
   if ((instances!=null)&&(instances.size()!=0))
   {
       // check for multiple
       if (instances.size()==1)
       {
           // get the instance
           BaseVariable_Annuity_New_Business monitoringContext=(BaseVariable_Annuity_New_Business)instances.iterator().next();
           // As on entry, the per-instance result is registered in ret before the instance sees
           // the event.
           MCInstanceExecutionInformation mcInstanceExecutionInformation=
               new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                  monitoringContext.getStaticMCInstanceMetadata());
           MCInstanceProcessingResult mcInstanceProcessingResult=
               new MCInstanceProcessingResult(mcInstanceExecutionInformation);
           ret.addMCInstanceResult(mcInstanceProcessingResult);

           try
           {
               // The instance processes the exit event and then complete is called. A throw from
               // either one skips the trace log and goes to the inbound-event handler.
               monitoringContext.onIE_Product_Selection_And_Order_EntryEXIT(event, mcInstanceProcessingResult);
               monitoringContext.complete(event);

               if (logger.isLoggable(WsLevel.FINER)){
                   logger.logp(WsLevel.FINER, LOGGER_NAME,
                           "handleIE_Product_Selection_And_Order_EntryEXIT",
                           "Exit - one found - delivered");
               }
           }
           catch (Throwable t)
           {
               IEExecutionInformation executionInformation=
                   new IEExecutionInformation(mcInstanceExecutionInformation,
                                              "Product Selection and Order EntryEXIT",
                                              "Product_Selection_and_Order_EntryEXIT",
                                              "onIE_Product_Selection_And_Order_EntryEXIT");
               MCExceptionHandler.handleInboundEventExecutionThrowable(config,
                                                                       t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
           }
           // Returning here keeps the no-match branches below from running after a successful or
           // failed delivery.
           return;
       }
       else
       {
           //create an array list to hold the instance id's from the multiple
           //instances returned by the query
           List<String> contextIds=new ArrayList<String>(instances.size());
           //now iterate through the instances and add them to the list
           Iterator<? extends BaseVariable_Annuity_New_Business> _iter=instances.iterator();
           // Builds the list of candidate persistent IDs in iteration order for the multiple-match
           // exception.
           while (_iter.hasNext())
           {
               BaseVariable_Annuity_New_Business mc=_iter.next();
               //long type
               contextIds.add(Long.toString(mc.getPersistentInstanceID()));
           }
           CorrelationExecutionInformation executionInformation=
               new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                   "queryIE_Product_Selection_And_Order_EntryEXIT",
                                                   null,
                                                   "Variable_Annuity_New_Business_Instance_ID = " +
                                                   "Product_Selection_and_Order_EntryEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                   null, null);
           // As on entry, several matches mean no instance receives the event and an error is
           // recorded.
           MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                                                                  new MultipleCorrelationMatchesException(contextIds), 
                                                                  executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					 
           if (logger.isLoggable(WsLevel.FINER)){
               logger.logp(WsLevel.FINER, LOGGER_NAME,
                           "handleIE_Product_Selection_And_Order_EntryEXIT",
                           "Exit - multiple found - raise exception");
           }
           return;
       }
   }
   else if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
   {
       // serial single-threaded processing does not retry unmatched events
       CorrelationExecutionInformation executionInformation=
           new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                               "queryIE_Product_Selection_And_Order_EntryEXIT",
                                               null,
                                               "Variable_Annuity_New_Business_Instance_ID = " +
                                               "Product_Selection_and_Order_EntryEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                               null, null);
       // Reached when nothing matched. Because the processing strategy is checked before the retry
       // count, a SERIAL_ST model reports the miss at once and never reaches the retry branches.
       MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                                                              new NoCorrelationMatchException(),
                                                              executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
   }
   else if (event.isExceededMaxRetries())
   {
       // Reached when nothing matched and the event has used up its retries, so the miss is
       // recorded as a final error rather than another retry.
       CorrelationExecutionInformation executionInformation=
           new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                               "queryIE_Product_Selection_And_Order_EntryEXIT",
                                               null,
                                               "Variable_Annuity_New_Business_Instance_ID = " +
                                               "Product_Selection_and_Order_EntryEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                               null, null);
       // The retries-exceeded exception lets the handler tell this case apart from the immediate
       // no-match reported under SERIAL_ST.
       MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                                                              new NoCorrelationMatchRetriesExceededException(),
                                                              executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

       if (logger.isLoggable(WsLevel.FINER)){
           logger.logp(WsLevel.FINER, LOGGER_NAME,
               "handleIE_Product_Selection_And_Order_EntryEXIT",
                       "Exit - no correlation match retry exceeded");
       }
   }
   else
   {
       // no match yet, ask for the event to be retried
       ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

       // Only the correlation action in ret changes here. Nothing goes to the exception handler,
       // so redelivery is left to the caller that reads the action.
       if (logger.isLoggable(WsLevel.FINER)){
           logger.logp(WsLevel.FINER, LOGGER_NAME,
               "handleIE_Product_Selection_And_Order_EntryEXIT",
                       "Exit - no correlation match retry");
       }
   }
}

/**
 * Contract for the subclass: return the instances correlated with the exit event, with null or
 * empty meaning none. There is no exit factory, so an unmatched exit event is never given a new
 * instance.
 */
protected abstract Collection<? extends BaseVariable_Annuity_New_Business> queryIE_Product_Selection_And_Order_EntryEXIT(EventWrapper event)
    throws Exception;




}
