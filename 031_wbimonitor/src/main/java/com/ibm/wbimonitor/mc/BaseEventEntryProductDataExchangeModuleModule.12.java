/*
 * Delivers three kinds of inbound events to a single matching monitoring context instance, using
 * correlation queries that subclasses supply. Each handler runs its query first and picks a branch
 * from the result. A query failure or more than one match is reported as a correlation error.
 * Exactly one match gets a per-instance result registered on ret, then receives the event and is
 * completed. No match is reported as an error under the SERIAL_ST strategy, reported as retries
 * exceeded, or marked RETRY on ret. All three handlers share the static logger, the LOGGER_NAME
 * string and the config field, and differ only in query, event name and instance method.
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

/**
 * Subclasses provide only the three correlation queries; the branching, error reporting and retry
 * marking live here. Each handler returns nothing and leaves its outcome in the
 * IEDefinitionProcessingResult it is given.
 */
public abstract class BaseEventEntryProductDataExchangeModuleModule extends EventEntryLogic { 
	
	/**
	 * Built once, when the instance is constructed, from the value entryCount holds at that
	 * moment, so later changes to entryCount do not change the source-class name used in trace
	 * output.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule:"+entryCount;
	
	/**
	 * One logger is shared by every instance and uses the runtime message bundle; every trace call
	 * below first checks isLoggable(FINER), so no trace work is done when that level is off.
	 */
	private static Logger logger = Logger.getLogger(
	   "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule", "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Handles a ReceiveSTOPPED event through four outcomes: query failure, several matches, one
	 * match, or none. It never throws for a failed query or a failed delivery; those go to
	 * MCExceptionHandler, and the outcome is visible only through ret or the per-instance result
	 * added to it.
	 */
	protected void handleIE_ReceiveSTOPPED(final EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveSTOPPED", "Entry");
		
		// The query may legitimately return null; the size check below treats null exactly like an
		// empty collection.
		Collection<? extends BaseProductDataExchangeModuleModule> instances = null;
		try {
		  instances = queryIE_ReceiveSTOPPED(event);
		} catch (Throwable t) {
		  // The third argument is the correlation expression as text; it is recorded for reporting
		  // and is not evaluated here. The nulls are passed through unchanged.
		  CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_ReceiveSTOPPED",
                null,
                "WBISESSION_ID = ReceiveSTOPPED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                null,
                null);
		  MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		  if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveSTOPPED", "Exit: error.  we can't continue since we don't know what branch to take.");
		  // Returning here is required: without a result set none of the match branches below can
		  // be chosen.
		  return;	
		}
		
		
		// Null and empty both fall through to the no-match branches further down.
		if(instances != null && instances.size() != 0){ // if found something
		
			// Two or more matches are an error, and none of the matching instances receives the
			// event.
			if(instances.size() != 1){ // if too many found - call exception handler
		    // Every matching instance contributes its persistent ID as a decimal string; for IDs
		    // 17 and 42 the exception carries ["17", "42"].
		    List<String> contextIds = new ArrayList<String>(instances.size());
		    for (BaseProductDataExchangeModuleModule instance : instances) {
		      contextIds.add(Long.toString(instance.getPersistentInstanceID()));
		    }
		    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
		                ret.getIeDefinitionExecutionInformation(),
		                "queryIE_ReceiveSTOPPED",
		                null,
		                "WBISESSION_ID = ReceiveSTOPPED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
		                null,
		                null);	
		    // The exception is created here rather than thrown, so the handler records it on ret
		    // the same way as a caught query failure.
		    MCExceptionHandler.handleCorrelationExecutionThrowable(
		          config, 
		          new MultipleCorrelationMatchesException(contextIds),
		          executionInformation,
		          ret, 
		          getCurrentEvent(),
		          logger,
		          LOGGER_NAME);
		    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveSTOPPED", "Exit - multiple found - raise exception");
		  } else {
			  		
			  // Only one element exists in this branch, so the first element from the iterator is
			  // the match.
			  BaseProductDataExchangeModuleModule monitoringContext = instances.iterator().next();
			  
		    // if we get here, then we found only one match for IE execution.
			  // proceed to delegate this event execution to the monitoring context (if there had been no errors)
			  MCInstanceExecutionInformation mcInstanceExecutionInformation = 
			    new MCInstanceExecutionInformation(
			        ret.getIeDefinitionExecutionInformation(), 
			        monitoringContext.getStaticMCInstanceMetadata());			  
				MCInstanceProcessingResult mcInstanceProcessingResult = 
					new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				// The result is added to ret before delivery, so a failure in the instance call
				// below is still recorded against this instance.
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				try {
					// complete runs only if onIE_ReceiveSTOPPED returns normally; if the event
					// method throws, the instance is not completed.
					monitoringContext.onIE_ReceiveSTOPPED(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveSTOPPED", "Exit - one found - delivered");
				} catch (Throwable t) {
				  IEExecutionInformation executionInformation = new IEExecutionInformation(
                  mcInstanceExecutionInformation, 
                  "ReceiveSTOPPED",
                  "ReceiveSTOPPED",
                  "onIE_ReceiveSTOPPED"
                  );
           MCExceptionHandler.handleInboundEventExecutionThrowable(
                 config,
                 t,
                 executionInformation,
                 mcInstanceProcessingResult,
                 getCurrentEvent(),
                 logger,
                 LOGGER_NAME);
				}
		  }
		}else if(getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
		  // Under SERIAL_ST a missing match is reported at once as NoCorrelationMatchException,
		  // with no retry. The strategy is read through getConfig(), while the handler receives
		  // the config field.
		  CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
              ret.getIeDefinitionExecutionInformation(),
              "queryIE_ReceiveSTOPPED",
              null,
              "WBISESSION_ID = ReceiveSTOPPED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
              null,
              null);
		  MCExceptionHandler.handleCorrelationExecutionThrowable(
		      config, 
		      new NoCorrelationMatchException(),
		      executionInformation,
		      ret,
		      getCurrentEvent(),
		      logger,
		      LOGGER_NAME);
		}else {
			// Under any other strategy an unmatched event is retried until the event itself
			// reports that its retry limit is reached.
			if(event.isExceededMaxRetries()){
				// handle correlation max exceeded
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
		              ret.getIeDefinitionExecutionInformation(),
		              "queryIE_ReceiveSTOPPED",
		              null,
		              "WBISESSION_ID = ReceiveSTOPPED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
		              null,
		              null);
            // Once retries are exhausted the event is reported as a correlation error rather than
            // being marked for yet another retry.
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                  config, 
                  new NoCorrelationMatchRetriesExceededException(),
                  executionInformation,
                  ret,
                  getCurrentEvent(),
                  logger,
                  LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveSTOPPED", "Exit - no correlation match retry exceeded");
			} else {
				// no match yet - schedule retry
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
        // This branch sets only the correlation action; no error is reported, and what RETRY leads
        // to is left to the caller of this handler.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveSTOPPED", "Exit - no correlation match retry");
			}
		}
		
	}
	
	/**
	 * Subclasses return the instances whose WBISESSION_ID matches the event. Returning null, an
	 * empty collection or several instances is allowed and drives the branches above; any
	 * exception thrown is caught by the handler.
	 */
	protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReceiveSTOPPED(final EventWrapper event) throws Exception;
	

	/**
	 * Follows the same four outcomes as the ReceiveSTOPPED handler, using the ReceiveTERMINATED
	 * query, correlation text and instance method.
	 */
	protected void handleIE_ReceiveTERMINATED(final EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveTERMINATED", "Entry");
		
		// Null from the query is treated like an empty result by the check below.
		Collection<? extends BaseProductDataExchangeModuleModule> instances = null;
		try {
		  instances = queryIE_ReceiveTERMINATED(event);
		} catch (Throwable t) {
		  // A failed query is recorded as a correlation failure naming queryIE_ReceiveTERMINATED,
		  // and the handler stops.
		  CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_ReceiveTERMINATED",
                null,
                "WBISESSION_ID = ReceiveTERMINATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                null,
                null);
		  MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		  if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveTERMINATED", "Exit: error.  we can't continue since we don't know what branch to take.");
		  // Stops here because no match set exists to choose a branch from.
		  return;	
		}
		
		
		if(instances != null && instances.size() != 0){ // if found something
		
			// More than one match: no instance gets the event, and every matching ID is listed in
			// the reported exception.
			if(instances.size() != 1){ // if too many found - call exception handler
		    List<String> contextIds = new ArrayList<String>(instances.size());
		    for (BaseProductDataExchangeModuleModule instance : instances) {
		      contextIds.add(Long.toString(instance.getPersistentInstanceID()));
		    }
		    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
		                ret.getIeDefinitionExecutionInformation(),
		                "queryIE_ReceiveTERMINATED",
		                null,
		                "WBISESSION_ID = ReceiveTERMINATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
		                null,
		                null);	
		    MCExceptionHandler.handleCorrelationExecutionThrowable(
		          config, 
		          new MultipleCorrelationMatchesException(contextIds),
		          executionInformation,
		          ret, 
		          getCurrentEvent(),
		          logger,
		          LOGGER_NAME);
		    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveTERMINATED", "Exit - multiple found - raise exception");
		  } else {
			  		
			  // Exactly one element remains, so the iterator's first element is the single match.
			  BaseProductDataExchangeModuleModule monitoringContext = instances.iterator().next();
			  
		    // if we get here, then we found only one match for IE execution.
			  // proceed to delegate this event execution to the monitoring context (if there had been no errors)
			  MCInstanceExecutionInformation mcInstanceExecutionInformation = 
			    new MCInstanceExecutionInformation(
			        ret.getIeDefinitionExecutionInformation(), 
			        monitoringContext.getStaticMCInstanceMetadata());			  
				MCInstanceProcessingResult mcInstanceProcessingResult = 
					new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				// Registered on ret before delivery so a delivery failure is tied to this
				// instance's result.
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				try {
					monitoringContext.onIE_ReceiveTERMINATED(event, mcInstanceProcessingResult);
					// Skipped if onIE_ReceiveTERMINATED throws; the catch below then reports the
					// failure for this instance.
					monitoringContext.complete(event);
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveTERMINATED", "Exit - one found - delivered");
				} catch (Throwable t) {
				  // Names the ReceiveTERMINATED event and its instance method so the report shows
				  // which step failed.
				  IEExecutionInformation executionInformation = new IEExecutionInformation(
                  mcInstanceExecutionInformation, 
                  "ReceiveTERMINATED",
                  "ReceiveTERMINATED",
                  "onIE_ReceiveTERMINATED"
                  );
           MCExceptionHandler.handleInboundEventExecutionThrowable(
                 config,
                 t,
                 executionInformation,
                 mcInstanceProcessingResult,
                 getCurrentEvent(),
                 logger,
                 LOGGER_NAME);
				}
		  }
		}else if(getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
		  // No match with the SERIAL_ST strategy is an immediate correlation error; no retry is
		  // requested.
		  CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
              ret.getIeDefinitionExecutionInformation(),
              "queryIE_ReceiveTERMINATED",
              null,
              "WBISESSION_ID = ReceiveTERMINATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
              null,
              null);
		  MCExceptionHandler.handleCorrelationExecutionThrowable(
		      config, 
		      new NoCorrelationMatchException(),
		      executionInformation,
		      ret,
		      getCurrentEvent(),
		      logger,
		      LOGGER_NAME);
		}else {
			// For other strategies, retries continue until the event reports its limit exceeded,
			// after which the miss is reported as an error.
			if(event.isExceededMaxRetries()){
				// handle correlation max exceeded
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
		              ret.getIeDefinitionExecutionInformation(),
		              "queryIE_ReceiveTERMINATED",
		              null,
		              "WBISESSION_ID = ReceiveTERMINATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
		              null,
		              null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                  config, 
                  new NoCorrelationMatchRetriesExceededException(),
                  executionInformation,
                  ret,
                  getCurrentEvent(),
                  logger,
                  LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveTERMINATED", "Exit - no correlation match retry exceeded");
			} else {
				// no match yet - schedule retry
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
        // Only RETRY is set on ret here; nothing is reported through the exception handler.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveTERMINATED", "Exit - no correlation match retry");
			}
		}
		
	}
	
	/**
	 * Returns the instances correlated to a ReceiveTERMINATED event; null, empty or several
	 * results are handled by the caller, and any exception is caught there.
	 */
	protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReceiveTERMINATED(final EventWrapper event) throws Exception;
	

	/**
	 * Follows the same four outcomes as the other two handlers, for ReceiveWI_CREATED. A match
	 * here is delivered to an existing instance; with no match the event is retried or reported,
	 * as in the other handlers.
	 */
	protected void handleIE_ReceiveWI_CREATED(final EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveWI_CREATED", "Entry");
		
		Collection<? extends BaseProductDataExchangeModuleModule> instances = null;
		try {
		  // Any Throwable from this query ends the handler after being recorded on ret.
		  instances = queryIE_ReceiveWI_CREATED(event);
		} catch (Throwable t) {
		  CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_ReceiveWI_CREATED",
                null,
                "WBISESSION_ID = ReceiveWI_CREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                null,
                null);
		  MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		  if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveWI_CREATED", "Exit: error.  we can't continue since we don't know what branch to take.");
		  return;	
		}
		
		
		if(instances != null && instances.size() != 0){ // if found something
		
			// Several matches are reported with all their persistent IDs, and the event goes to
			// none of them.
			if(instances.size() != 1){ // if too many found - call exception handler
		    List<String> contextIds = new ArrayList<String>(instances.size());
		    for (BaseProductDataExchangeModuleModule instance : instances) {
		      contextIds.add(Long.toString(instance.getPersistentInstanceID()));
		    }
		    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
		                ret.getIeDefinitionExecutionInformation(),
		                "queryIE_ReceiveWI_CREATED",
		                null,
		                "WBISESSION_ID = ReceiveWI_CREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
		                null,
		                null);	
		    MCExceptionHandler.handleCorrelationExecutionThrowable(
		          config, 
		          new MultipleCorrelationMatchesException(contextIds),
		          executionInformation,
		          ret, 
		          getCurrentEvent(),
		          logger,
		          LOGGER_NAME);
		    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveWI_CREATED", "Exit - multiple found - raise exception");
		  } else {
			  		
			  // The only element in this branch is the one instance that receives the event.
			  BaseProductDataExchangeModuleModule monitoringContext = instances.iterator().next();
			  
		    // if we get here, then we found only one match for IE execution.
			  // proceed to delegate this event execution to the monitoring context (if there had been no errors)
			  MCInstanceExecutionInformation mcInstanceExecutionInformation = 
			    new MCInstanceExecutionInformation(
			        ret.getIeDefinitionExecutionInformation(), 
			        monitoringContext.getStaticMCInstanceMetadata());			  
				MCInstanceProcessingResult mcInstanceProcessingResult = 
					new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				// Added before delivery so the catch below can record a failure on a result
				// already attached to ret.
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				try {
					monitoringContext.onIE_ReceiveWI_CREATED(event, mcInstanceProcessingResult);
					// Runs only after onIE_ReceiveWI_CREATED returns normally.
					monitoringContext.complete(event);
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveWI_CREATED", "Exit - one found - delivered");
				} catch (Throwable t) {
				  IEExecutionInformation executionInformation = new IEExecutionInformation(
                  mcInstanceExecutionInformation, 
                  "ReceiveWI_CREATED",
                  "ReceiveWI_CREATED",
                  "onIE_ReceiveWI_CREATED"
                  );
           // Delivery failures go through the inbound-event handler with this instance's result,
           // unlike the correlation failures above, which go through ret.
           MCExceptionHandler.handleInboundEventExecutionThrowable(
                 config,
                 t,
                 executionInformation,
                 mcInstanceProcessingResult,
                 getCurrentEvent(),
                 logger,
                 LOGGER_NAME);
				}
		  }
		}else if(getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
		  // With SERIAL_ST, a ReceiveWI_CREATED event that matches nothing is reported at once
		  // instead of being retried.
		  CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
              ret.getIeDefinitionExecutionInformation(),
              "queryIE_ReceiveWI_CREATED",
              null,
              "WBISESSION_ID = ReceiveWI_CREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
              null,
              null);
		  MCExceptionHandler.handleCorrelationExecutionThrowable(
		      config, 
		      new NoCorrelationMatchException(),
		      executionInformation,
		      ret,
		      getCurrentEvent(),
		      logger,
		      LOGGER_NAME);
		}else {
			// Other strategies retry the unmatched event until its retry limit is reached, then
			// report it.
			if(event.isExceededMaxRetries()){
				// handle correlation max exceeded
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
		              ret.getIeDefinitionExecutionInformation(),
		              "queryIE_ReceiveWI_CREATED",
		              null,
		              "WBISESSION_ID = ReceiveWI_CREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
		              null,
		              null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                  config, 
                  new NoCorrelationMatchRetriesExceededException(),
                  executionInformation,
                  ret,
                  getCurrentEvent(),
                  logger,
                  LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveWI_CREATED", "Exit - no correlation match retry exceeded");
			} else {
				// no match yet - schedule retry
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
        // Marks ret for retry and reports no error.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveWI_CREATED", "Exit - no correlation match retry");
			}
		}
		
	}
	
	/**
	 * Returns the instances correlated to a ReceiveWI_CREATED event by WBISESSION_ID; null, empty
	 * or several results are handled by the caller, and any exception is caught there.
	 */
	protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReceiveWI_CREATED(final EventWrapper event) throws Exception;
	

	/**
	 * Each MCExceptionHandler call in this class receives this field; getConfig() is read only to
	 * choose the no-match branch.
	 */
	private Config config = null;
		


}
