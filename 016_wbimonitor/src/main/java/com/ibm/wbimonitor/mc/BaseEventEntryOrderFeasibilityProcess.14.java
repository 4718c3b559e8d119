/*
 * Routes three kinds of inbound event to monitoring-context instances of the order feasibility
 * process, and records every outcome in the IEDefinitionProcessingResult passed in. Each handler
 * calls a subclass-supplied correlation query and branches on the result. A failed query or two or
 * more matches is reported through MCExceptionHandler. Exactly one match gets its own
 * MCInstanceProcessingResult, added to ret, and then the event is delivered and the instance
 * completed. With no match, the CREATED handler asks the subclass to create an instance, while the
 * other two handlers either report the miss or ask for a retry, depending on the processing
 * strategy and the event's retry count.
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
import java.util.List;
import java.util.logging.Logger;

/*
 * Handlers for the inbound events of the order feasibility process: each one
 * correlates the event to process instances, then delivers it to one, creates
 * one, or records that no match was found.
 */
public abstract class BaseEventEntryOrderFeasibilityProcess extends EventEntryLogic {

    /**
     * Used as the source-class argument of every logp call and passed to MCExceptionHandler. It is
     * built per instance and ends with ":" plus entryCount, which this class inherits, so trace
     * lines from different instances can be told apart.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc." + 
    "BaseEventEntryOrderFeasibilityProcess" + ":" + entryCount;
/**
 * Static, so one logger serves all instances; the second argument names the resource bundle used
 * for localized runtime messages.
 */
private static Logger logger = 
    Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc." + 
    "BaseEventEntryOrderFeasibilityProcess" + "", "com.ibm.wbimonitor.server.common.runtimeMessages");
/**
 * Passed as the config argument to every MCExceptionHandler call below, while branch decisions
 * read configuration through getConfig().
 */
private Config config = null;


/**
 * Handles the WI_CREATED event by lookup only, never by creation. Results and errors go into ret
 * or a per-instance result rather than being thrown, so callers inspect ret (for example its
 * correlation action) after the call.
 */
protected void handleIE_Display_Order_SubmissionWI_CREATED(EventWrapper event,
		IEDefinitionProcessingResult ret) throws OMRuntimeException
   {              
      // The isLoggable guard skips the logp call and its arguments entirely when FINER tracing is
      // off; the same pattern is used at every trace point.
      if (logger.isLoggable(WsLevel.FINER)) 
      {
          logger.logp(WsLevel.FINER, LOGGER_NAME, 
              "handleIE_Display_Order_SubmissionWI_CREATED",
              "Entry");
      }
      
      Collection<? extends BaseOrderFeasibilityProcess> instances = null;
      
      try 
      {
    	  // The subclass decides how instances are matched; a null return is treated the same as
    	  // an empty collection below.
    	  instances = queryIE_Display_Order_SubmissionWI_CREATED(event);
      }
      catch (Throwable t)
      {
    	  // Catching Throwable means even Errors from the query are recorded as correlation
    	  // failures on ret. The expression string describes the correlation rule for the report
    	  // and plays no part in matching.
    	  CorrelationExecutionInformation executionInformation = 
    	      new CorrelationExecutionInformation(
    	          ret.getIeDefinitionExecutionInformation(),
                  "queryIE_Display_Order_SubmissionWI_CREATED", 
                  null,
                  "OrderFeasibilityProcess_Instance_ID = Display_Order_SubmissionWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                  null,
                  null);


              	   
    	  // The handler gets the current event and this class's logger so the failure can be
    	  // reported in context.
    	  MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, 
                  this.getCurrentEvent(), logger, LOGGER_NAME);
    	   
    	  if (logger.isLoggable(WsLevel.FINER)) 
    	  {
    		  logger.logp(WsLevel.FINER, LOGGER_NAME, 
    				  "handleIE_Display_Order_SubmissionWI_CREATED",
    				  "Exit: error.  we can't continue since we don't know what branch to take.");
    	  }
    	   
    	  // Without a query result none of the zero, one or many branches can be chosen, so the
    	  // handler stops here.
    	  return;
      }
      
      // Covers both a null return and an empty collection, which is why the later size() calls
      // cannot fail with a NullPointerException.
      if ( (instances == null) || (instances.size() == 0))
      {
          // we didn't find any instances
      	  ModelVersionProcessingStrategy processingStrategy = 
      	      this.getConfig().getConsumptionConfig().getProcessingStrategy();
      	  
          // Under SERIAL_ST a miss is reported right away as NoCorrelationMatchException, with no
          // retry. Any other strategy goes to the retry logic in the else branch.
          if (processingStrategy == ModelVersionProcessingStrategy.SERIAL_ST)
          {
        	  CorrelationExecutionInformation executionInformation = 
        	      new CorrelationExecutionInformation(
        	          ret.getIeDefinitionExecutionInformation(),
                      "queryIE_Display_Order_SubmissionWI_CREATED", 
                      null,
                      "OrderFeasibilityProcess_Instance_ID = Display_Order_SubmissionWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                      null,
                      null);

                  	   
        	  MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, 
                      this.getCurrentEvent(), logger, LOGGER_NAME);
          }
          else 
          {
        	  // While the event is still under its retry limit, the else branch sets RETRY; once
        	  // the flag is set, the miss is reported as a retries-exceeded error instead.
        	  if (event.isExceededMaxRetries())
        	  {
		    	  CorrelationExecutionInformation executionInformation =
		    		  new CorrelationExecutionInformation(
		    		      ret.getIeDefinitionExecutionInformation(),
		                  "queryIE_Display_Order_SubmissionWI_CREATED", 
		                  null,
		                  "OrderFeasibilityProcess_Instance_ID = Display_Order_SubmissionWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
		                  null,
		                  null);

                      	   
		    	  // Reported on ret like other correlation errors, but with a distinct exception
		    	  // type so a retried miss can be told apart from a first miss under SERIAL_ST.
		    	  MCExceptionHandler.handleCorrelationExecutionThrowable(config,
		    			  new NoCorrelationMatchRetriesExceededException(), 
		    			  executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		     
		    	  if (logger.isLoggable(WsLevel.FINER)) 
		    	  {
		    		  logger.logp(WsLevel.FINER, LOGGER_NAME, 
		    				  "handleIE_Display_Order_SubmissionWI_CREATED",
		                      "Exit - no correlation match retry exceeded");
		    	  }
	    	  }
	    	  else
	    	  {
		          // no instance yet - ask for the event to be retried
		          ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
    			  if (logger.isLoggable(WsLevel.FINER)) 
    			  {
    				  logger.logp(WsLevel.FINER, LOGGER_NAME, 
    						  "handleIE_Display_Order_SubmissionWI_CREATED",
    						  "Exit - no correlation match retry");
    			  }
	    	  }
          }        
      }
      else if (instances.size() != 1)
      {
    	  // Reached only with two or more matches, because null and empty are handled above. For
    	  // three matches with persistent IDs 5, 9 and 12, the list becomes "5", "9", "12", and it
    	  // is carried by the exception so the report can name every conflicting instance.
    	  List <String> contextIds = new ArrayList<String>(instances.size());
    	  // we have too many - raise an exception
    	  for (BaseOrderFeasibilityProcess instance : instances)
    	  {
    		  contextIds.add(Long.toString(instance.getPersistentInstanceID()));
    	  }
    	  
          CorrelationExecutionInformation executionInformation = 
              new CorrelationExecutionInformation(
                  ret.getIeDefinitionExecutionInformation(),
                  "queryIE_Display_Order_SubmissionWI_CREATED", 
                  null,
                  "OrderFeasibilityProcess_Instance_ID = Display_Order_SubmissionWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                  null,
                  null);

          	   
    	  // Nothing is delivered to any of the matched instances; the ambiguity is only recorded
    	  // on ret.
    	  MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                  new MultipleCorrelationMatchesException(contextIds), 
                  executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
          
          if (logger.isLoggable(WsLevel.FINER)) 
          {
              logger.logp(WsLevel.FINER, LOGGER_NAME, 
                  "handleIE_Display_Order_SubmissionWI_CREATED",
                  "Exit - multiple found - raise exception");
          }
      }
      else
      {
    	  // The collection holds exactly one element here, so the first element from the iterator
    	  // is the match.
    	  BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();
    	  
          // Ties the instance's static metadata to this event definition's execution information,
          // so any result or error below can be traced to both.
          MCInstanceExecutionInformation mcInstanceExecutionInformation = 
              new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
                  monitoringContext.getStaticMCInstanceMetadata());
          MCInstanceProcessingResult mcInstanceProcessingResult =
              new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          // The result is added to ret before delivery, so a failure caught below is still
          // recorded in a result that ret already holds.
          ret.addMCInstanceResult(mcInstanceProcessingResult);
            
          try
          {
          
        	  // complete runs only if the event handler returns normally; if the handler throws,
        	  // the instance is not completed and the catch records the error.
        	  monitoringContext.onIE_Display_Order_SubmissionWI_CREATED(event, mcInstanceProcessingResult);
              monitoringContext.complete(event);

              if (logger.isLoggable(WsLevel.FINER)) 
              {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, 
                      "handleIE_Display_Order_SubmissionWI_CREATED",
                      "Exit - one found - delivered");
              }
          }
          catch (Throwable t)
          {
              // The display name, the identifier and the handler method name describe the event
              // for the error report.
              IEExecutionInformation executionInformation =
                  new IEExecutionInformation(
                      mcInstanceExecutionInformation, 
                      "Display Order SubmissionWI_CREATED",
                      "Display_Order_SubmissionWI_CREATED",
                      "onIE_Display_Order_SubmissionWI_CREATED");
              
              // Unlike correlation errors, delivery errors are recorded on the per-instance result
              // rather than directly on ret.
              MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
                  mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
          }

      }
      

		
   }

/**
 * Must return the instances that correlate with the event; an empty or null result makes the
 * handler take the no-match path.
 */
protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_Display_Order_SubmissionWI_CREATED(EventWrapper event) throws Exception;	

/**
 * Handles the CREATED event. Unlike the other two handlers, a miss here may create a new instance,
 * so the no-match branch never asks for a retry.
 */
protected void handleIE_Display_Order_SubmissionCREATED(EventWrapper event,
		IEDefinitionProcessingResult ret) throws OMRuntimeException
   {              
      if (logger.isLoggable(WsLevel.FINER)) 
      {
          logger.logp(WsLevel.FINER, LOGGER_NAME, 
              "handleIE_Display_Order_SubmissionCREATED",
              "Entry");
      }
      
      Collection<? extends BaseOrderFeasibilityProcess> instances = null;
      
      try 
      {
    	  // The same matching contract as the WI_CREATED query, applied to the CREATED event.
    	  instances = queryIE_Display_Order_SubmissionCREATED(event);
      }
      catch (Throwable t)
      {
    	  // A failed lookup is reported and ends the handler; creation is not attempted, because
    	  // it is unknown whether a matching instance exists.
    	  CorrelationExecutionInformation executionInformation = 
    	      new CorrelationExecutionInformation(
    	          ret.getIeDefinitionExecutionInformation(),
                  "queryIE_Display_Order_SubmissionCREATED", 
                  null,
                  "OrderFeasibilityProcess_Instance_ID = Display_Order_SubmissionCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                  null,
                  null);


              	   
    	  MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, 
                  this.getCurrentEvent(), logger, LOGGER_NAME);
    	   
    	  if (logger.isLoggable(WsLevel.FINER)) 
    	  {
    		  logger.logp(WsLevel.FINER, LOGGER_NAME, 
    				  "handleIE_Display_Order_SubmissionCREATED",
    				  "Exit: error.  we can't continue since we don't know what branch to take.");
    	  }
    	   
    	  return;
      }
      
      if ( (instances == null) || (instances.size() == 0))
      {
          // we didn't find any instances
    	  if (this.getConfig().getCapabilityConfig().isNoMoreCreate())
    	  {
    	      // don't continue if "no more creates"
    	      if (logger.isLoggable(WsLevel.FINER)) 
    	      {
    	          logger.logp(WsLevel.FINER, LOGGER_NAME, 
    	              "handleIE_Display_Order_SubmissionCREATED",
    	              "Exit - none found");
    	      }
    	      // When the capability configuration forbids new instances, the miss is only traced,
    	      // and nothing is recorded on ret.
    	      return;
    	  }
    	  
    	  // we didn't find any instances - we can try to create a new one
          BaseOrderFeasibilityProcess monitoringContext = null;
          
          try
          {
              // The subclass builds the new instance from the event; it may return null, which the
              // check below treats as nothing to deliver.
              monitoringContext = createIE_Display_Order_SubmissionCREATED(event);
          }
          catch (Throwable t)
          {
              // A creation failure is reported as a correlation error labelled with the query
              // method's name, not the create method's, and monitoringContext stays null.
              CorrelationExecutionInformation executionInformation = 
                  new CorrelationExecutionInformation(
                      ret.getIeDefinitionExecutionInformation(),
                      "queryIE_Display_Order_SubmissionCREATED", 
                      null,
                      "OrderFeasibilityProcess_Instance_ID = Display_Order_SubmissionCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                      null,
                      null);
              
              MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, 
                  ret, this.getCurrentEvent(), logger, LOGGER_NAME);
          }
          
          // Checked after creation so that a rollback flag on ret, including one set by the
          // failure handling just above, stops delivery to a new instance that would be rolled
          // back anyway.
          if (ret.isForceRollback())
          {
              if (logger.isLoggable(WsLevel.FINER))
              {
                  logger.logp(WsLevel.FINER, LOGGER_NAME,
                      "handleIE_Display_Order_SubmissionCREATED", 
                      "Exit: flagged as force rollback");
              }
              
              return;
          }
          
          // Null here means creation returned null or threw without forcing a rollback; either way
          // the handler falls through to the final trace line.
          if (monitoringContext != null)
          {
              // Only this creation path sets the current event on the instance before delivery;
              // the found-instance branches deliver without this call.
              monitoringContext.setCurrentEvent(event);
              
              MCInstanceExecutionInformation mcInstanceExecutionInformation = 
                  new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
                      monitoringContext.getStaticMCInstanceMetadata());
              MCInstanceProcessingResult mcInstanceProcessingResult = 
                  new MCInstanceProcessingResult(mcInstanceExecutionInformation);
              ret.addMCInstanceResult(mcInstanceProcessingResult);
              
              try
              {
                  // Delivery and completion follow the same order as for a found instance: the
                  // handler first, then complete only on success.
                  monitoringContext.onIE_Display_Order_SubmissionCREATED(event, mcInstanceProcessingResult);
                  monitoringContext.complete(event);
                  // The persistent ID is copied into the execution information only after delivery
                  // and completion succeed; if either throws, the ID is not set.
                  mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                  
                  if (logger.isLoggable(WsLevel.FINER)) 
                  {
                      logger.logp(WsLevel.FINER, LOGGER_NAME, 
                          "handleIE_Display_Order_SubmissionCREATED",
                          "Exit - none found - create-delivered");
                  }
              }
              catch (Throwable t)
              {
                  // The CREATED event's names go into the error report, matching the handler that
                  // was invoked on the new instance.
                  IEExecutionInformation executionInformation =
                      new IEExecutionInformation(
                          mcInstanceExecutionInformation, 
                          "Display Order SubmissionCREATED",
                          "Display_Order_SubmissionCREATED",
                          "onIE_Display_Order_SubmissionCREATED");
                  
                  MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
                      mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
              }
          }

          // Every path that reaches the end of the no-match branch logs this line, including a
          // successful create-and-deliver, which logs its own exit line first.
          if (logger.isLoggable(WsLevel.FINER)) 
          {
              logger.logp(WsLevel.FINER, LOGGER_NAME, 
                  "handleIE_Display_Order_SubmissionCREATED",
                  "Exit - none found");
          }
      }
      else if (instances.size() != 1)
      {
    	  // Even for CREATED, two or more matches are an error and no new instance is created. The
    	  // IDs of all matches are collected in iteration order for the exception.
    	  List <String> contextIds = new ArrayList<String>(instances.size());
    	  // we have too many - raise an exception
    	  for (BaseOrderFeasibilityProcess instance : instances)
    	  {
    		  contextIds.add(Long.toString(instance.getPersistentInstanceID()));
    	  }
    	  
          CorrelationExecutionInformation executionInformation = 
              new CorrelationExecutionInformation(
                  ret.getIeDefinitionExecutionInformation(),
                  "queryIE_Display_Order_SubmissionCREATED", 
                  null,
                  "OrderFeasibilityProcess_Instance_ID = Display_Order_SubmissionCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                  null,
                  null);

          	   
    	  // As in the other handlers, the multiple-match error is recorded on ret and no instance
    	  // receives the event.
    	  MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                  new MultipleCorrelationMatchesException(contextIds), 
                  executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
          
          if (logger.isLoggable(WsLevel.FINER)) 
          {
              logger.logp(WsLevel.FINER, LOGGER_NAME, 
                  "handleIE_Display_Order_SubmissionCREATED",
                  "Exit - multiple found - raise exception");
          }
      }
      else
      {
    	  // With exactly one existing instance, the event is delivered to it and no creation is
    	  // attempted.
    	  BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();
    	  
          MCInstanceExecutionInformation mcInstanceExecutionInformation = 
              new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
                  monitoringContext.getStaticMCInstanceMetadata());
          MCInstanceProcessingResult mcInstanceProcessingResult =
              new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          // The result is added to ret before delivery, so the catch below can record a failure in
          // a result that is already part of ret.
          ret.addMCInstanceResult(mcInstanceProcessingResult);
            
          try
          {
          
        	  // The same handler that runs on a newly created instance also runs on an existing
        	  // one, so the model logic must work for both cases.
        	  monitoringContext.onIE_Display_Order_SubmissionCREATED(event, mcInstanceProcessingResult);
              monitoringContext.complete(event);

              if (logger.isLoggable(WsLevel.FINER)) 
              {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, 
                      "handleIE_Display_Order_SubmissionCREATED",
                      "Exit - one found - delivered");
              }
          }
          catch (Throwable t)
          {
              IEExecutionInformation executionInformation =
                  new IEExecutionInformation(
                      mcInstanceExecutionInformation, 
                      "Display Order SubmissionCREATED",
                      "Display_Order_SubmissionCREATED",
                      "onIE_Display_Order_SubmissionCREATED");
              
              // The delivery failure is recorded on the instance's result; the handler then
              // returns normally.
              MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
                  mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
          }

      }
      

		
   }

/**
 * Must return the instances matching a CREATED event. An empty or null result leads to the create
 * path unless no-more-create is set.
 */
protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_Display_Order_SubmissionCREATED(EventWrapper event) throws Exception;	

/**
 * Called only when the query found nothing and creation is allowed. A thrown exception is reported
 * as a correlation error, and a null return means no instance is delivered to.
 */
protected abstract BaseOrderFeasibilityProcess createIE_Display_Order_SubmissionCREATED(EventWrapper event) throws Exception;

protected void triggerKeysIE_Display_Order_SubmissionCREATED(BaseOrderFeasibilityProcess monitoringContext, EventWrapper event) throws OMRuntimeException
{

}

/**
 * Handles the EXIT event with the same lookup-only flow as WI_CREATED: a miss is never turned into
 * a new instance, and retries are requested while the event is under its limit.
 */
protected void handleIE_Display_Order_SubmissionEXIT(EventWrapper event,
		IEDefinitionProcessingResult ret) throws OMRuntimeException
   {              
      if (logger.isLoggable(WsLevel.FINER)) 
      {
          logger.logp(WsLevel.FINER, LOGGER_NAME, 
              "handleIE_Display_Order_SubmissionEXIT",
              "Entry");
      }
      
      Collection<? extends BaseOrderFeasibilityProcess> instances = null;
      
      try 
      {
    	  // Any Throwable from this query skips all branching, because the number of matches is
    	  // unknown.
    	  instances = queryIE_Display_Order_SubmissionEXIT(event);
      }
      catch (Throwable t)
      {
    	  CorrelationExecutionInformation executionInformation = 
    	      new CorrelationExecutionInformation(
    	          ret.getIeDefinitionExecutionInformation(),
                  "queryIE_Display_Order_SubmissionEXIT", 
                  null,
                  "OrderFeasibilityProcess_Instance_ID = Display_Order_SubmissionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                  null,
                  null);


              	   
    	  MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, 
                  this.getCurrentEvent(), logger, LOGGER_NAME);
    	   
    	  if (logger.isLoggable(WsLevel.FINER)) 
    	  {
    		  logger.logp(WsLevel.FINER, LOGGER_NAME, 
    				  "handleIE_Display_Order_SubmissionEXIT",
    				  "Exit: error.  we can't continue since we don't know what branch to take.");
    	  }
    	   
    	  return;
      }
      
      // A null or empty result means the EXIT event reached no instance. What happens next depends
      // on the strategy and the event's retry state, as in the WI_CREATED handler.
      if ( (instances == null) || (instances.size() == 0))
      {
          // we didn't find any instances
      	  ModelVersionProcessingStrategy processingStrategy = 
      	      this.getConfig().getConsumptionConfig().getProcessingStrategy();
      	  
          // Under SERIAL_ST the miss is final at once; other strategies allow the event to be
          // retried before it is reported.
          if (processingStrategy == ModelVersionProcessingStrategy.SERIAL_ST)
          {
        	  CorrelationExecutionInformation executionInformation = 
        	      new CorrelationExecutionInformation(
        	          ret.getIeDefinitionExecutionInformation(),
                      "queryIE_Display_Order_SubmissionEXIT", 
                      null,
                      "OrderFeasibilityProcess_Instance_ID = Display_Order_SubmissionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                      null,
                      null);

                  	   
        	  MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, 
                      this.getCurrentEvent(), logger, LOGGER_NAME);
          }
          else 
          {
        	  // isExceededMaxRetries separates the last attempt, which is reported as an error,
        	  // from earlier attempts, which set RETRY on ret.
        	  if (event.isExceededMaxRetries())
        	  {
		    	  CorrelationExecutionInformation executionInformation =
		    		  new CorrelationExecutionInformation(
		    		      ret.getIeDefinitionExecutionInformation(),
		                  "queryIE_Display_Order_SubmissionEXIT", 
		                  null,
		                  "OrderFeasibilityProcess_Instance_ID = Display_Order_SubmissionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
		                  null,
		                  null);

                      	   
		    	  MCExceptionHandler.handleCorrelationExecutionThrowable(config,
		    			  new NoCorrelationMatchRetriesExceededException(), 
		    			  executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		     
		    	  if (logger.isLoggable(WsLevel.FINER)) 
		    	  {
		    		  logger.logp(WsLevel.FINER, LOGGER_NAME, 
		    				  "handleIE_Display_Order_SubmissionEXIT",
		                      "Exit - no correlation match retry exceeded");
		    	  }
	    	  }
	    	  else
	    	  {
		          // no instance yet - ask for the event to be retried
		          ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
    			  if (logger.isLoggable(WsLevel.FINER)) 
    			  {
    				  logger.logp(WsLevel.FINER, LOGGER_NAME, 
    						  "handleIE_Display_Order_SubmissionEXIT",
    						  "Exit - no correlation match retry");
    			  }
	    	  }
          }        
      }
      else if (instances.size() != 1)
      {
    	  // Two or more matches; the list is sized to the match count and filled with each
    	  // instance's persistent ID as a decimal string.
    	  List <String> contextIds = new ArrayList<String>(instances.size());
    	  // we have too many - raise an exception
    	  for (BaseOrderFeasibilityProcess instance : instances)
    	  {
    		  contextIds.add(Long.toString(instance.getPersistentInstanceID()));
    	  }
    	  
          CorrelationExecutionInformation executionInformation = 
              new CorrelationExecutionInformation(
                  ret.getIeDefinitionExecutionInformation(),
                  "queryIE_Display_Order_SubmissionEXIT", 
                  null,
                  "OrderFeasibilityProcess_Instance_ID = Display_Order_SubmissionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                  null,
                  null);

          	   
    	  // Only the error is recorded; none of the matched instances receives the EXIT event.
    	  MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                  new MultipleCorrelationMatchesException(contextIds), 
                  executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
          
          if (logger.isLoggable(WsLevel.FINER)) 
          {
              logger.logp(WsLevel.FINER, LOGGER_NAME, 
                  "handleIE_Display_Order_SubmissionEXIT",
                  "Exit - multiple found - raise exception");
          }
      }
      else
      {
    	  // The collection has exactly one element at this point, so the first element from the
    	  // iterator is the only match.
    	  BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();
    	  
          MCInstanceExecutionInformation mcInstanceExecutionInformation = 
              new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
                  monitoringContext.getStaticMCInstanceMetadata());
          MCInstanceProcessingResult mcInstanceProcessingResult =
              new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          // The per-instance result is registered on ret before delivery, so ret reflects the
          // attempt even if the handler throws.
          ret.addMCInstanceResult(mcInstanceProcessingResult);
            
          try
          {
          
        	  // complete is called only after the EXIT handler returns normally; an exception from
        	  // either call goes to the catch below.
        	  monitoringContext.onIE_Display_Order_SubmissionEXIT(event, mcInstanceProcessingResult);
              monitoringContext.complete(event);

              if (logger.isLoggable(WsLevel.FINER)) 
              {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, 
                      "handleIE_Display_Order_SubmissionEXIT",
                      "Exit - one found - delivered");
              }
          }
          catch (Throwable t)
          {
              // The error information names the EXIT event and its handler method, for the
              // inbound-event error report.
              IEExecutionInformation executionInformation =
                  new IEExecutionInformation(
                      mcInstanceExecutionInformation, 
                      "Display Order SubmissionEXIT",
                      "Display_Order_SubmissionEXIT",
                      "onIE_Display_Order_SubmissionEXIT");
              
              MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
                  mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
          }

      }
      

		
   }

/**
 * Must return the instances matching an EXIT event; the handler treats null as no match, the same
 * as an empty collection.
 */
protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_Display_Order_SubmissionEXIT(EventWrapper event) throws Exception;	

}
