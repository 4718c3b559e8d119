/*
 * Routes three kinds of inbound events to monitoring-context instances, using correlation queries
 * and a factory method that subclasses supply. Each handle method runs its query first, and the
 * number of matches chooses the branch. With no match, the method reports an error, marks the
 * event for retry, or (for ReceiveProductDataProcessENTRY) creates a new instance. With one match,
 * it delivers the event through the instance's matching on method and then complete. With several
 * matches, it reports MultipleCorrelationMatchesException. Failures and outcomes go to
 * MCExceptionHandler together with the caller's IEDefinitionProcessingResult, which collects
 * per-instance results and the correlation action.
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
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryProductDataExchangeModuleModule extends EventEntryLogic {

	/**
	 * Per-instance source-class name: the class path with entryCount appended at construction. It
	 * is passed as the source class to every logp call and to every MCExceptionHandler call in
	 * this class.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule:"+entryCount;

	/**
	 * One static logger is shared by all instances. It is bound to the runtimeMessages resource
	 * bundle, so messages logged through it can be looked up as keys in that bundle.
	 */
	private static Logger logger = Logger
	.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	private Config config = null;		


	/**
	 * Handles a SendProductDataProcessEXIT event. This event only ever reaches existing instances:
	 * when nothing matches, it is reported or retried, and no instance is created.
	 */
	protected void handleIE_SendProductDataProcessEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException
	{
			if (logger.isLoggable(WsLevel.FINER)) {		
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_SendProductDataProcessEXIT", "Entry");
		    }
			Collection<? extends BaseProductDataExchangeModuleModule> instances = null;
			// Any Throwable from the subclass query is caught here, including runtime exceptions
			// and errors, so it can be reported through the correlation handler instead of
			// escaping unrecorded.
			try {
				instances = queryIE_SendProductDataProcessEXIT(event);
			}
			catch(Throwable t) {
				// Describes the failed query to the exception handler by method name and by the
				// text of its correlation expression. The expression compares WBISESSION_ID with
				// the value at that path in the event header.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_SendProductDataProcessEXIT", null, "WBISESSION_ID = SendProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
	    				   t,
	    				   executionInformation,
	    				   ret,
	    				   getCurrentEvent(),
	    				   logger, LOGGER_NAME);
	             if(logger.isLoggable(WsLevel.FINER)){
	            	logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_SendProductDataProcessEXIT",
						"Exit: error.  we can't continue since we don't know what branch to take.");
				}
				// Returns early because, without a match count, none of the three branches below
				// can be chosen. Whatever the handler recorded on ret is left as the outcome.
				return;
			}
			// A null result is treated the same as an empty collection, so a subclass query may
			// return either to mean no match.
			if (instances == null || instances.size() == 0) {
		    	   // Under the SERIAL_ST processing strategy, a missing match is reported at once
		    	   // as NoCorrelationMatchException. Under any other strategy, the event goes
		    	   // through the retry check below.
		    	   if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
		    		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_SendProductDataProcessEXIT", null, "WBISESSION_ID = SendProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
					  MCExceptionHandler.handleCorrelationExecutionThrowable(config,
							  new NoCorrelationMatchException(),
							  executionInformation,
							  ret, getCurrentEvent(),
							  logger, LOGGER_NAME);
		       }
		       else {
		              // After the event's retries are exhausted, the missing match is reported as
		              // NoCorrelationMatchRetriesExceededException. Before that point, ret is only
		              // marked RETRY and nothing else is recorded for this event.
		              if (event.isExceededMaxRetries()) {
		            	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_SendProductDataProcessEXIT", null, "WBISESSION_ID = SendProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);            	   
		            	MCExceptionHandler.handleCorrelationExecutionThrowable(config,
		            		new NoCorrelationMatchRetriesExceededException(),
		            		executionInformation,
		                    ret, getCurrentEvent(),
		                    logger, LOGGER_NAME);
		            	if (logger.isLoggable(WsLevel.FINER)) {
		            		logger.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_SendProductDataProcessEXIT", "Exit - no correlation match retry exceeded");
		            	}
		              }  else {
			                  ret.setCorrelationAction(
			                  MCDefinitionCorrelationAction.RETRY);
			              if (logger.isLoggable(WsLevel.FINER)) {
			                  logger.logp(WsLevel.FINER, LOGGER_NAME,
							  "handleIE_SendProductDataProcessEXIT", "Exit - no correlation match retry");
			              }
		              }
		       }
		} else if (instances.size() == 1) {
			// Exactly one match: the event goes to that instance, taken as the single element of
			// the collection.
			BaseProductDataExchangeModuleModule monitoringContext = instances.iterator().next();			
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());		

			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// The per-instance result is added to ret before delivery, so a failure in either call
			// below is recorded against this same result object by
			// handleInboundEventExecutionThrowable.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_SendProductDataProcessEXIT(event, mcInstanceProcessingResult);	
				// complete runs only after the on method returns normally. If the on method
				// throws, complete is skipped and the Throwable goes to the handler below.
				monitoringContext.complete(event);				
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_SendProductDataProcessEXIT", "Exit - one found - delivered");
			    }
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "SendProductDataProcessEXIT", "SendProductDataProcessEXIT", "onIE_SendProductDataProcessEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}	
		}else {
			// Several matches: each instance's persistent ID is collected as a decimal string for
			// the exception. For example, IDs 17 and 42 produce ["17", "42"]. The list is presized
			// to the match count.
			List<String> contextIds = new ArrayList<String>(instances
					.size());
			for (BaseProductDataExchangeModuleModule cm : instances) {
				contextIds.add(Long.toString(cm.getPersistentInstanceID()));
			}						
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_SendProductDataProcessEXIT", null, "WBISESSION_ID = SendProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);		
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					new MultipleCorrelationMatchesException(contextIds),
					executionInformation,ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_SendProductDataProcessEXIT", "Exit - multiple found - raise exception");
			}
		}
	}

	/**
	 * Supplied by a subclass. It returns the instances that correlate with the event. The size of
	 * the returned collection chooses the branch in handleIE_SendProductDataProcessEXIT, and null
	 * counts as empty. Any Exception thrown is reported as a correlation failure.
	 */
	protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_SendProductDataProcessEXIT(EventWrapper event)
		throws Exception;


	/**
	 * Handles a ReceiveProductDataProcessENTRY event. The one-match and many-match branches work
	 * as in the other handlers, but when nothing matches, this handler may create and initialise a
	 * new instance instead of reporting or retrying.
	 */
	protected void handleIE_ReceiveProductDataProcessENTRY(EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException
	{
			if (logger.isLoggable(WsLevel.FINER)) {		
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveProductDataProcessENTRY", "Entry");
		    }
			Collection<? extends BaseProductDataExchangeModuleModule> instances = null;
			try {
				// The query runs before any creation attempt, so a new instance is made only when
				// the query succeeds and finds nothing.
				instances = queryIE_ReceiveProductDataProcessENTRY(event);
			}
			catch(Throwable t) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReceiveProductDataProcessENTRY", null, "WBISESSION_ID = ReceiveProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
	    				   t,
	    				   executionInformation,
	    				   ret,
	    				   getCurrentEvent(),
	    				   logger, LOGGER_NAME);
	             if(logger.isLoggable(WsLevel.FINER)){
	            	logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_ReceiveProductDataProcessENTRY",
						"Exit: error.  we can't continue since we don't know what branch to take.");
				}
				return;
			}
			if (instances == null || instances.size() == 0) {
		        // When the capability config reports isNoMoreCreate, no instance is created.
		        // Control falls straight through to the none-found log, and nothing is recorded on
		        // ret for this event.
		        if  (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
	            BaseProductDataExchangeModuleModule monitoringContext = null;
	            try {
	              // If creation throws, the failure is reported through the correlation handler
	              // and monitoringContext stays null. With no rollback flagged, the method then
	              // only logs "none found".
	              monitoringContext = createIE_ReceiveProductDataProcessENTRY(event);
	            }
	            catch(Throwable t) {
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReceiveProductDataProcessENTRY", null, "WBISESSION_ID = ReceiveProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config,
		    				   t,
		    				   executionInformation,
		    				   ret,
		    				   getCurrentEvent(),
		    				   logger, LOGGER_NAME);
				}
	            // The force-rollback flag on ret is checked after every creation attempt, whether
	            // it failed or succeeded. When the flag is set, the method returns before anything
	            // is delivered to a new instance.
	            if (ret.isForceRollback() == true) {		    
				    if (logger.isLoggable(WsLevel.FINER)) {	
				    	logger.logp(WsLevel.FINER, LOGGER_NAME,
									"handleIE_ReceiveProductDataProcessENTRY",
									"Exit: flagged as force rollback");
				    }
					return;
	            } else if (monitoringContext != null) {  

	              // The new instance is given the event as its current event before delivery. The
	              // branches that deliver to existing instances make no such call in this class.
	              monitoringContext.setCurrentEvent(event);

	              MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());			

                  // The result is registered on ret before delivery, so a Throwable from the on
                  // method or from complete is recorded against this instance's result.
                  MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                  ret.addMCInstanceResult(mcInstanceProcessingResult);
                  try {
            	    monitoringContext.onIE_ReceiveProductDataProcessENTRY(event, mcInstanceProcessingResult);							
					monitoringContext.complete(event);
					// The persistent instance ID is stored in the execution information only after
					// delivery and complete both succeed. If either one throws, this step is
					// skipped.
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					if (logger.isLoggable(WsLevel.FINER)) {
		            	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveProductDataProcessENTRY", "Exit - none found - create-delivered");
		            }
		          } catch (Throwable t) {
					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "ReceiveProductDataProcessENTRY", "ReceiveProductDataProcessENTRY", "onIE_ReceiveProductDataProcessENTRY");						
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		          }

	            }
	          }
              // Logged on every no-match path that reaches this point. After a successful
              // creation, it therefore follows the "create-delivered" log.
              if (logger.isLoggable(WsLevel.FINER)) {
            			logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_ReceiveProductDataProcessENTRY", "Exit - none found");
              }
		} else if (instances.size() == 1) {
			// Exactly one existing instance matches, so the event is delivered to it and then
			// completed, as in the other handlers.
			BaseProductDataExchangeModuleModule monitoringContext = instances.iterator().next();			
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());		

			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_ReceiveProductDataProcessENTRY(event, mcInstanceProcessingResult);	
				monitoringContext.complete(event);				
				if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveProductDataProcessENTRY", "Exit - one found - delivered");
				}
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "ReceiveProductDataProcessENTRY", "ReceiveProductDataProcessENTRY", "onIE_ReceiveProductDataProcessENTRY");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}	
		}else {
			// Several matches: the persistent IDs become decimal strings inside
			// MultipleCorrelationMatchesException, and no instance receives the event.
			List<String> contextIds = new ArrayList<String>(instances
					.size());
			for (BaseProductDataExchangeModuleModule cm : instances) {
				contextIds.add(Long.toString(cm.getPersistentInstanceID()));
			}						
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReceiveProductDataProcessENTRY", null, "WBISESSION_ID = ReceiveProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);		
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					new MultipleCorrelationMatchesException(contextIds),
					executionInformation,ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveProductDataProcessENTRY", "Exit - multiple found - raise exception");
			}
		}
	}

	/**
	 * Supplied by a subclass. It finds the instances that correlate with a
	 * ReceiveProductDataProcessENTRY event. Null counts as no match, and any Exception thrown is
	 * reported as a correlation failure.
	 */
	protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReceiveProductDataProcessENTRY(EventWrapper event)
		throws Exception;

	/**
	 * Supplied by a subclass. Its return value is used only when it is non-null, the query found
	 * no match, creation is allowed, and ret is not flagged for rollback. An Exception thrown here
	 * is reported as a correlation failure.
	 */
	protected abstract BaseProductDataExchangeModuleModule createIE_ReceiveProductDataProcessENTRY(EventWrapper event)
		throws Exception;


	/**
	 * Sets the event on the given context and then calls fireMapMap_40 on it with a new, empty
	 * SituationReference list. This method keeps no reference to that list after the call returns.
	 * Nothing in this class calls this method.
	 */
	protected void triggerKeysIE_ReceiveProductDataProcessENTRY(BaseProductDataExchangeModuleModule context, EventWrapper event)
		throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {	
			logger.logp(WsLevel.FINER, LOGGER_NAME,
			"triggerKeysIE_ReceiveProductDataProcessENTRY(EventWrapper event)", "Entry");
		}

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// The current event is set first, so fireMapMap_40 runs with this event as the context's
		// current event.
		context.setCurrentEvent(event);


		context.fireMapMap_40(situationList);

		if (logger.isLoggable(WsLevel.FINER)) {	
			logger.logp(WsLevel.FINER, LOGGER_NAME,
			"triggerKeysIE_ReceiveProductDataProcessENTRY(EventWrapper event)", "Exit");
		}
	}

	/**
	 * Handles a ReceiveProductDataProcessEXIT event in the same way as SendProductDataProcessEXIT.
	 * On no match, it reports the missing match under SERIAL_ST or after retries are exhausted,
	 * and otherwise marks ret RETRY. It never creates an instance.
	 */
	protected void handleIE_ReceiveProductDataProcessEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException
	{
			if (logger.isLoggable(WsLevel.FINER)) {		
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveProductDataProcessEXIT", "Entry");
		    }
			Collection<? extends BaseProductDataExchangeModuleModule> instances = null;
			try {
				instances = queryIE_ReceiveProductDataProcessEXIT(event);
			}
			catch(Throwable t) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReceiveProductDataProcessEXIT", null, "WBISESSION_ID = ReceiveProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
	    				   t,
	    				   executionInformation,
	    				   ret,
	    				   getCurrentEvent(),
	    				   logger, LOGGER_NAME);
	             if(logger.isLoggable(WsLevel.FINER)){
	            	logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_ReceiveProductDataProcessEXIT",
						"Exit: error.  we can't continue since we don't know what branch to take.");
				}
				return;
			}
			if (instances == null || instances.size() == 0) {
		    	   // Same strategy split as in the SendProductDataProcessEXIT handler: under
		    	   // SERIAL_ST, a missing match is reported at once, and under any other strategy
		    	   // the retry count decides the outcome.
		    	   if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
		    		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReceiveProductDataProcessEXIT", null, "WBISESSION_ID = ReceiveProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
					  MCExceptionHandler.handleCorrelationExecutionThrowable(config,
							  new NoCorrelationMatchException(),
							  executionInformation,
							  ret, getCurrentEvent(),
							  logger, LOGGER_NAME);
		       }
		       else {
		              if (event.isExceededMaxRetries()) {
		            	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReceiveProductDataProcessEXIT", null, "WBISESSION_ID = ReceiveProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);            	   
		            	MCExceptionHandler.handleCorrelationExecutionThrowable(config,
		            		new NoCorrelationMatchRetriesExceededException(),
		            		executionInformation,
		                    ret, getCurrentEvent(),
		                    logger, LOGGER_NAME);
		            	if (logger.isLoggable(WsLevel.FINER)) {
		            		logger.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_ReceiveProductDataProcessEXIT", "Exit - no correlation match retry exceeded");
		            	}
		              }  else {
			                  // The RETRY action is the only thing recorded on ret in this case,
			                  // and no exception handler is called.
			                  ret.setCorrelationAction(
			                  MCDefinitionCorrelationAction.RETRY);
			              if (logger.isLoggable(WsLevel.FINER)) {
			                  logger.logp(WsLevel.FINER, LOGGER_NAME,
							  "handleIE_ReceiveProductDataProcessEXIT", "Exit - no correlation match retry");
			              }
		              }
		       }
		} else if (instances.size() == 1) {
			// One match: the event is delivered through onIE_ReceiveProductDataProcessEXIT and
			// then complete, and any Throwable from either call is recorded on the per-instance
			// result.
			BaseProductDataExchangeModuleModule monitoringContext = instances.iterator().next();			
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());		

			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_ReceiveProductDataProcessEXIT(event, mcInstanceProcessingResult);	
				monitoringContext.complete(event);				
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveProductDataProcessEXIT", "Exit - one found - delivered");
			    }
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "ReceiveProductDataProcessEXIT", "ReceiveProductDataProcessEXIT", "onIE_ReceiveProductDataProcessEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}	
		}else {
			// Several matches: the persistent IDs are gathered for
			// MultipleCorrelationMatchesException in the order the collection iterates them.
			List<String> contextIds = new ArrayList<String>(instances
					.size());
			for (BaseProductDataExchangeModuleModule cm : instances) {
				contextIds.add(Long.toString(cm.getPersistentInstanceID()));
			}						
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReceiveProductDataProcessEXIT", null, "WBISESSION_ID = ReceiveProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);		
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					new MultipleCorrelationMatchesException(contextIds),
					executionInformation,ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveProductDataProcessEXIT", "Exit - multiple found - raise exception");
			}
		}
	}

	/**
	 * Supplied by a subclass. It finds the instances that correlate with a
	 * ReceiveProductDataProcessEXIT event. Null counts as no match, and any Exception thrown is
	 * reported as a correlation failure.
	 */
	protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReceiveProductDataProcessEXIT(EventWrapper event)
		throws Exception;

}
