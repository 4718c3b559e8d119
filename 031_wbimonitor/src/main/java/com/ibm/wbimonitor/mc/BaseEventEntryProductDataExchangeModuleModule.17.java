/*
 * Routes two inbound event kinds to monitoring-context instances that subclasses find by
 * correlation and, for the ENTRY event only, create. For ENTRY, the handler queries for matches.
 * With none, it creates an instance unless creation is disabled, then delivers to it. With one, it
 * delivers. With more than one, it reports a multiple-match error. For EXIT, it never creates: one
 * match is delivered, and no match is either reported as an error or flagged for retry. Each
 * delivery adds a per-instance result to the shared IEDefinitionProcessingResult, calls the
 * instance's handler and then complete, and passes any Throwable to MCExceptionHandler instead of
 * letting it escape.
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

/**
 * This base class provides baseline implementations of getting and creating of the
 * entry into a monitoring model.  In addition, it provides a baseline of the various entry 
 * points in to the monitoring model.
 */
public abstract class BaseEventEntryProductDataExchangeModuleModule extends EventEntryLogic {
	/**
	 * Appends the inherited entryCount to the class name, and every logp call uses this as the
	 * source-class name, so trace records show which count this instance carries.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule:" + entryCount;

	/**
	 * Static, so one logger is shared by all instances; the second argument names the resource
	 * bundle used to resolve message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule","com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * This is the value handed to every MCExceptionHandler call, while the branch decisions below
     * read getConfig() instead.
     */
    private Config config = null;

	/**
	 * Handle the inbound event SendModifiedProductDataProcessENTRY
	 * @param event
	 * 
	 * code paths:
	 * - query 1 instance
	 * -- instance handler
	 * - query 0 instances
	 * -- create (unless creation is disabled)
	 * -- instance handler
	 * 
	 * - query > 1 instance
	 * -- error
	 * @throws OMRuntimeException 
	 */
	protected void handleIE_SendModifiedProductDataProcessENTRY(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException { 
		// The isLoggable guard skips building the log call when FINER tracing is off; every trace
		// line in this class follows the same pattern.
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_SendModifiedProductDataProcessENTRY", "Entry"); }
		
		// The query result picks one of three branches: null or empty, exactly one, or several.
		Collection<? extends BaseProductDataExchangeModuleModule> instances = null;
		
		try {
			// Any Throwable is caught, not just Exception, because without a result no branch can
			// be chosen; the error is reported against ret and the method returns with nothing
			// delivered.
			instances = queryIE_SendModifiedProductDataProcessENTRY(event);
		} catch (Throwable t){
			// Carries the query method name and the correlation expression text into the
			// diagnostic so the failed correlation can be identified.
			CorrelationExecutionInformation executionInformation= new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_SendModifiedProductDataProcessENTRY",null,"WBISESSION_ID = SendModifiedProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(),logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_SendModifiedProductDataProcessENTRY", "Exit: error.  we can't continue since we don't know what branch to take."); }
			return;
		}

		// Null and an empty collection are treated the same, as no existing instance.
		if (instances == null || instances.size() == 0) {

	        // No instance exists yet only create if configured to create.
            if (!getConfig().getCapabilityConfig().isNoMoreCreate()){
                BaseProductDataExchangeModuleModule monitoringContext = null;
                
                try {			
                    // If creation throws, the failure is reported and monitoringContext stays
                    // null, so the delivery block below is skipped.
                    monitoringContext = createIE_SendModifiedProductDataProcessENTRY(event);
                    }catch (Throwable t){
                    CorrelationExecutionInformation executionInformation= new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_SendModifiedProductDataProcessENTRY",null,"WBISESSION_ID = SendModifiedProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(),logger, LOGGER_NAME);
                    }
                
                // Checked after the create attempt so that, once rollback has been flagged on ret,
                // the event is not delivered to the new context.
                if (ret.isForceRollback()){
                    if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_SendModifiedProductDataProcessENTRY", "Exit: flagged as force rollback"); }
                    return;
                }
                
                // A null result from create, whether returned or left by a failure, skips delivery
                // and falls through to the "none found" exit.
                if (monitoringContext != null)
                {			
                    // The newly created context gets the event before its handler runs; the
                    // single-match path below does not make this call.
                    monitoringContext.setCurrentEvent(event);			
                    
                    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());	
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    // The result is registered with ret before dispatch, so a failure in the
                    // handler or in complete is recorded on a result that ret already holds.
                    ret.addMCInstanceResult(mcInstanceProcessingResult);
                    
                    try {
                        monitoringContext.onIE_SendModifiedProductDataProcessENTRY(event,mcInstanceProcessingResult);
                        // complete runs only if the handler returned normally.
                        monitoringContext.complete(event);					
                        // The instance ID is recorded only when both the handler and complete
                        // succeed; a throw from either leaves it unset.
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                        if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_SendModifiedProductDataProcessENTRY", "Exit - none found - create-delivered"); }
                    }catch (Throwable t){
                        // Failures during delivery go to the inbound-event handler with the
                        // per-instance result, not with ret as correlation failures do.
                        IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"SendModifiedProductDataProcessENTRY","SendModifiedProductDataProcessENTRY","onIE_SendModifiedProductDataProcessENTRY");				
                        MCExceptionHandler.handleInboundEventExecutionThrowable(config,t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger, LOGGER_NAME);
                    }				
                }
            }
            
            if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_SendModifiedProductDataProcessENTRY", "Exit - none found"); }
			return;
		} 
		
		// Reached only with two or more matches, since zero returned above. For example, matches
		// with IDs 7, 9 and 12 give contextIds ["7","9","12"] in iteration order, and none of
		// those instances receives the event.
		if (instances.size() != 1) {
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseProductDataExchangeModuleModule instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation= new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_SendModifiedProductDataProcessENTRY",null,"WBISESSION_ID = SendModifiedProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation, ret,getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_SendModifiedProductDataProcessENTRY", "Exit - multiple found - raise exception"); }
			return;
		}

		
		
		// Exactly one match remains, so the first element is the only one.
		BaseProductDataExchangeModuleModule monitoringContext = instances.iterator().next();		
				
		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());	
		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		ret.addMCInstanceResult(mcInstanceProcessingResult);
		
		// Dispatch to the correct entry point in the MC on the returned instance.
		try {
			// Dispatch, completion and error handling mirror the create path, except that no
			// instance ID is written to the execution information here.
			monitoringContext.onIE_SendModifiedProductDataProcessENTRY(event,mcInstanceProcessingResult);
			monitoringContext.complete(event);
			if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_SendModifiedProductDataProcessENTRY", "Exit - one found - delivered"); }
		}catch (Throwable t){
			IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"SendModifiedProductDataProcessENTRY","SendModifiedProductDataProcessENTRY","onIE_SendModifiedProductDataProcessENTRY");
			MCExceptionHandler.handleInboundEventExecutionThrowable(config,t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger, LOGGER_NAME);	
		}
	}
	
	/**
	 * Query if the entry instance for SendModifiedProductDataProcessENTRY already exists
	 * @throws Exception 
	 */
	protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_SendModifiedProductDataProcessENTRY(EventWrapper event) throws Exception;
	
	/**
	 * Called to create the entry instance for SendModifiedProductDataProcessENTRY
	 * @throws Exception 
	 */
	protected abstract BaseProductDataExchangeModuleModule createIE_SendModifiedProductDataProcessENTRY(EventWrapper event) throws Exception;

	/**
	 * Sets the event on the given monitoring context and fires its key map.
	 */
	protected void triggerKeysIE_SendModifiedProductDataProcessENTRY(BaseProductDataExchangeModuleModule monitoringContext,EventWrapper event) throws OMRuntimeException {
		// Unlike the other trace calls, the method name logged here includes the parameter list.
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerKeysIE_SendModifiedProductDataProcessENTRY(EventWrapper event)", "Entry"); }

		// A fresh, empty list for each call; fireMapMap_45 receives it, and this method does not
		// read it afterwards.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
								

		// The event is set first so that the map fired on the next line sees this event as
		// current.
		monitoringContext.setCurrentEvent(event);
		// Unlike the handlers, this call has no try block, so whatever fireMapMap_45 throws
		// propagates to the caller.
		monitoringContext.fireMapMap_45(situationList);
		
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerKeysIE_SendModifiedProductDataProcessENTRY(EventWrapper event)", "Exit"); }
	}

	
	
	/**
	 * Handle the inbound event SendModifiedProductDataProcessEXIT
	 * @param event
	 * 
	 * Three possible code paths.  
	 * - One instance is found.  The instance is called to process the received event.
	 * - If no instance is found, an error is reported or the event is flagged for retry.
	 * - Multiple instances are found,  an error is reported.
	 * @throws OMRuntimeException 
	 */
	protected void handleIE_SendModifiedProductDataProcessEXIT(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_SendModifiedProductDataProcessEXIT", "Entry"); }
		
		Collection<? extends BaseProductDataExchangeModuleModule> instances = null;

		try {
			// As with ENTRY, a query failure leaves the branch unknown, so it is reported and the
			// method returns.
			instances = queryIE_SendModifiedProductDataProcessEXIT(event);
		} catch (Throwable t){
			CorrelationExecutionInformation executionInformation= new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_SendModifiedProductDataProcessEXIT",null,"WBISESSION_ID = SendModifiedProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(),logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_SendModifiedProductDataProcessEXIT", "Exit: error.  we can't continue since we don't know what branch to take."); }
			return;
		}
		
		// The non-empty case comes first here; the EXIT event has no create path, so an instance
		// has to exist already.
		if (instances != null && instances.size() != 0) {
			// Two or more matches are reported as a MultipleCorrelationMatchesException listing
			// every instance ID, and nothing is delivered.
			if (instances.size() != 1) {
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseProductDataExchangeModuleModule instance : instances) {
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation executionInformation= new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_SendModifiedProductDataProcessEXIT",null,"WBISESSION_ID = SendModifiedProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation, ret,getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_SendModifiedProductDataProcessEXIT", "Exit - multiple found - raise exception"); }
				return;
			}
			
			// The sole match receives the event.
			BaseProductDataExchangeModuleModule monitoringContext = instances.iterator().next();
			
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());	
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			
			// Dispatch to the correct entry point in the MC on the returned instance.
			try {
				// complete follows only a normal return from the handler; either failure is
				// recorded on mcInstanceProcessingResult.
				monitoringContext.onIE_SendModifiedProductDataProcessEXIT(event,mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_SendModifiedProductDataProcessEXIT", "Exit - one found - delivered"); }
			}catch (Throwable t){
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"SendModifiedProductDataProcessEXIT","SendModifiedProductDataProcessEXIT","onIE_SendModifiedProductDataProcessEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config,t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger, LOGGER_NAME);
			}
		}
		else {   // NO MATCH FOUND
			
			// With the serial single-threaded processing strategy, treat as an error and do not retry.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {		
				
				// Under the SERIAL_ST strategy a missing match is reported at once as
				// NoCorrelationMatchException, with no retry and no exit trace line.
				CorrelationExecutionInformation executionInformation= new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_SendModifiedProductDataProcessEXIT",null,"WBISESSION_ID = SendModifiedProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),executionInformation, ret,getCurrentEvent(), logger, LOGGER_NAME);
			} else { 
			
				// Under any other strategy the event is retried until its retry limit is exceeded,
				// and only then is the failure to correlate reported.
				if (event.isExceededMaxRetries()){  
					// The maximum number of retries has been reached, so report that the event
					// could not be correlated.
					CorrelationExecutionInformation executionInformation= new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_SendModifiedProductDataProcessEXIT",null,"WBISESSION_ID = SendModifiedProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
					// Uses the retries-exceeded exception, so the report differs from the
					// SERIAL_ST case above.
					MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchRetriesExceededException(),executionInformation, ret,getCurrentEvent(), logger, LOGGER_NAME);	
					if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_SendModifiedProductDataProcessEXIT", "Exit - no correlation match retry exceeded"); }
				} else { 
					// Only sets the correlation action on ret; no exception is raised and no
					// instance result is added.
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_SendModifiedProductDataProcessEXIT", "Exit - no correlation match retry"); }
				}
			
			}
		}
	}
	
	
	/**
	 * Query if the entry instance for SendModifiedProductDataProcessEXIT already exists
	 * @throws Exception 
	 */
	protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_SendModifiedProductDataProcessEXIT(EventWrapper event) throws Exception; 

}
