/*
 * Delivers two kinds of inbound events to monitoring-context instances chosen by correlation, and
 * creates an instance for the ENTRY event when none matches. Each handler first calls a
 * subclass-supplied query. It then takes one of three paths: with one match, the event is
 * delivered and the instance completed; with several, a MultipleCorrelationMatchesException is
 * reported; with none, a new instance is created (ENTRY) or a no-match, retry-exceeded or retry
 * outcome is chosen (EXIT). Every failure is handed to MCExceptionHandler together with a
 * description of the correlation step or handler that was running.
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
 * Abstract base for event-entry logic; subclasses supply the query and create methods that find or
 * build BaseSubmit__X0026__Accept_Arrangement instances for an event.
 */
public abstract class BaseEventEntrySubmit__X0026__Accept_Arrangement extends EventEntryLogic
{
	// Logger
	//=======================================================================
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntrySubmit__X0026__Accept_Arrangement" + ":" + entryCount;
	/**
	 * Shared by all objects of this class; the second argument names the resource bundle that log
	 * message keys are resolved against.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntrySubmit__X0026__Accept_Arrangement", "com.ibm.wbimonitor.server.common.runtimeMessages");

	// Attributes
	//=======================================================================
	private Config config = null;
	
	/**
	 * Inbound event handlers for information event: 
	 * 	Evaluate Customer RiskENTRY (IE_Evaluate_Customer_RiskENTRY)
	 */
		
	/**
	 * Handles the inbound event.
	 * 
	 * @param event inbound event.
	 * @param ret result associated with information event definition.
	 * returns void
	 * @throws OMRuntimeException
	 */
	protected void handleIE_Evaluate_Customer_RiskENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
	{
		// The isLoggable guard skips the logp call entirely when FINER is off, and every log call
		// in this class uses the same guard.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Evaluate_Customer_RiskENTRY", "Entry");  
		Collection<? extends BaseSubmit__X0026__Accept_Arrangement> instances = null;
		
		// Catching Throwable sends any query failure, Errors included, through the correlation
		// handler instead of letting it leave this method directly.
		try
		{
			instances = queryIE_Evaluate_Customer_RiskENTRY(event);
		}
		catch (Throwable t) 
		{
			// Records which query method and correlation expression were running when the failure
			// happened; the other arguments are passed as null.
			CorrelationExecutionInformation executionInformation = 
				new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
					    "queryIE_Evaluate_Customer_RiskENTRY",
					    null,
					    "Submit__x0026__Accept_Arrangement_Instance_ID = Evaluate_Customer_RiskENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					    null,
					    null
						);
			 MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			 if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Evaluate_Customer_RiskENTRY", "Exit: error.  we can't continue since we don't know what branch to take."); 
			 // Returning here is required, because without a query result the code cannot choose
			 // between delivering to an instance and creating one.
			 return;
		}
		
		// A null result is treated like an empty one, so both lead to the creation branch further
		// down.
		if (instances != null && instances.size() != 0)
		{ 
			if (instances.size() != 1)
			{ 
				// Collects each match's persistent ID as a decimal string in iteration order; for
				// example, instances 17 and 42 give the list "17", "42" for the exception.
				List<String> contextIds = new ArrayList<String>(instances.size());

				for (BaseSubmit__X0026__Accept_Arrangement instance : instances)
				{
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
					    "queryIE_Evaluate_Customer_RiskENTRY",
					    null,
					    "Submit__x0026__Accept_Arrangement_Instance_ID = Evaluate_Customer_RiskENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					    null,
					    null
						);
				// The exception is built and passed to the handler, not thrown, so the method
				// exits normally and no instance receives the event.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
						 new MultipleCorrelationMatchesException(contextIds), 
					     executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Evaluate_Customer_RiskENTRY", "Exit - multiple found - raise exception"); 
				return;
			}

			// Exactly one match remains at this point, so the first element from the iterator is
			// that match.
			BaseSubmit__X0026__Accept_Arrangement monitoringContext = instances.iterator().next();
			
			MCInstanceExecutionInformation mcInstanceExecutionInformation =
				new MCInstanceExecutionInformation(
				     ret.getIeDefinitionExecutionInformation(),
					 monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			
			// The result is registered on ret before delivery, so an exception thrown during
			// delivery is still recorded against this instance.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			
		    try
		    {
				// The event handler runs first and complete follows; if
				// onIE_Evaluate_Customer_RiskENTRY throws, complete is skipped and the throwable
				// goes to the handler below.
				monitoringContext.onIE_Evaluate_Customer_RiskENTRY(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);    
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Evaluate_Customer_RiskENTRY", "Exit - one found - delivered");
			}
		    catch (Throwable t) 
		    {
		    	// Wraps the instance information with the event's display name, its identifier and
		    	// the name of the handler method that failed.
		    	IEExecutionInformation executionInformation = 
		    		new IEExecutionInformation(mcInstanceExecutionInformation,
	     			"Evaluate Customer RiskENTRY", "Evaluate_Customer_RiskENTRY", "onIE_Evaluate_Customer_RiskENTRY");
		    	MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		    }
			return;
		}
		
		// Creation happens only while the capability config allows it; otherwise no result is
		// added and the method falls through to the final exit log.
		if (!getConfig().getCapabilityConfig().isNoMoreCreate())
		{
			BaseSubmit__X0026__Accept_Arrangement monitoringContext = null;

			try 
			{
				// If creation throws, monitoringContext stays null and the delivery block below is
				// skipped.
				monitoringContext = createIE_Evaluate_Customer_RiskENTRY(event);
			}
			catch (Throwable t) 
			{
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
						    "queryIE_Evaluate_Customer_RiskENTRY",
						    null,
						    "Submit__x0026__Accept_Arrangement_Instance_ID = Evaluate_Customer_RiskENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
						    null,
						    null
							);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// The rollback flag on ret is checked after the creation attempt, so a rollback
			// request stops the method before any delivery to a new instance.
			if(ret.isForceRollback()){
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Evaluate_Customer_RiskENTRY", "Exit: flagged as force rollback");          		
				return;
			}

			// A null from createIE_Evaluate_Customer_RiskENTRY, or a creation failure, skips
			// delivery without adding an instance result.
			if (monitoringContext != null)
			{
				// A newly created instance has its current event set here before delivery; the
				// single-match path above does not make this call.
				monitoringContext.setCurrentEvent(event);  // set the currentEvent
		
				MCInstanceExecutionInformation mcInstanceExecutionInformation =
					new MCInstanceExecutionInformation(
					     ret.getIeDefinitionExecutionInformation(),
						 monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				
			    try
			    {
					monitoringContext.onIE_Evaluate_Customer_RiskENTRY(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);    
					// The persistent ID is read only after complete succeeds, so the execution
					// information carries no instance ID when delivery fails.
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Evaluate_Customer_RiskENTRY", "Exit - none found - create-delivered");
				}
			    catch (Throwable t) 
			    {
			    	IEExecutionInformation executionInformation = 
			    		new IEExecutionInformation(mcInstanceExecutionInformation,
		     			"Evaluate Customer RiskENTRY", "Evaluate_Customer_RiskENTRY", "onIE_Evaluate_Customer_RiskENTRY");
			    	MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			    }
			}
		}
		
		// Reached when creation is disabled, when rollback was not flagged, and also after a
		// successful create-and-deliver.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Evaluate_Customer_RiskENTRY", "Exit - none found");          		
	}
	
	/**
	 * Query for event entry Event with following Correlation Key.
	 * Submit__x0026__Accept_Arrangement_Instance_ID = Evaluate_Customer_RiskENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID
	 * 
	 * @param event inbound event.
	 * returns Collection<? extends BaseSubmit__X0026__Accept_Arrangement>
	 */
	protected abstract Collection<? extends BaseSubmit__X0026__Accept_Arrangement> queryIE_Evaluate_Customer_RiskENTRY(EventWrapper event) throws Exception;
		
	/**
	 * Create for event entry Event with following Correlation Key.
	 * Submit__x0026__Accept_Arrangement_Instance_ID = Evaluate_Customer_RiskENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID
	 * 
	 * @param event inbound event.
	 * returns BaseSubmit__X0026__Accept_Arrangement
	 */
	protected abstract BaseSubmit__X0026__Accept_Arrangement createIE_Evaluate_Customer_RiskENTRY(EventWrapper event) throws Exception;	

	/**
	 * Trigger Key event based on event entry: Evaluate Customer RiskENTRY 
	 * 
	 * @param monitoringContext
	 * @param event
	 * @return void
	 * @throws OMRuntimeException 
	 */
	protected void triggerKeysIE_Evaluate_Customer_RiskENTRY (BaseSubmit__X0026__Accept_Arrangement monitoringContext, EventWrapper event) throws OMRuntimeException 
	{
		// Sets the instance's current event and fires fireMapMap_2 for it; the caller supplies an
		// instance that is already resolved.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Evaluate_Customer_RiskENTRY(EventWrapper event)", "Entry");  

		// Each call starts with a new, empty list of situation references, and this method does
		// not read the list after fireMapMap_2 returns.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// The event is set first, so that fireMapMap_2 runs with this event as the instance's
		// current event.
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_2(situationList);
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Evaluate_Customer_RiskENTRY(EventWrapper event)", "Exit");  
	}

	/**
	 * Inbound event handlers for information event: 
	 * 	Evaluate Customer RiskEXIT (IE_Evaluate_Customer_RiskEXIT)
	 */
		
	/**
	 * Handles the inbound event.
	 * 
	 * @param event inbound event.
	 * @param ret result associated with information event definition.
	 * returns void
	 * @throws OMRuntimeException
	 */
	protected void handleIE_Evaluate_Customer_RiskEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
	{
		// Handles the EXIT event the same way as ENTRY when zero, one or several instances match;
		// it differs only when no instance matches, where nothing is created.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Evaluate_Customer_RiskEXIT", "Entry");  
		Collection<? extends BaseSubmit__X0026__Accept_Arrangement> instances = null;
		
		try
		{
			instances = queryIE_Evaluate_Customer_RiskEXIT(event);
		}
		catch (Throwable t) 
		{
			// Query failures are reported with the EXIT query name and correlation expression; the
			// method then returns, because no branch can be chosen.
			CorrelationExecutionInformation executionInformation = 
				new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
					    "queryIE_Evaluate_Customer_RiskEXIT",
					    null,
					    "Submit__x0026__Accept_Arrangement_Instance_ID = Evaluate_Customer_RiskEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					    null,
					    null
						);
			 MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			 if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Evaluate_Customer_RiskEXIT", "Exit: error.  we can't continue since we don't know what branch to take."); 
			 return;
		}
		
		// As in the ENTRY handler, null and empty results both reach the no-match logic at the
		// end.
		if (instances != null && instances.size() != 0)
		{ 
			if (instances.size() != 1)
			{ 
				// Gathers the persistent IDs of all matches as strings for the
				// MultipleCorrelationMatchesException.
				List<String> contextIds = new ArrayList<String>(instances.size());

				for (BaseSubmit__X0026__Accept_Arrangement instance : instances)
				{
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
					    "queryIE_Evaluate_Customer_RiskEXIT",
					    null,
					    "Submit__x0026__Accept_Arrangement_Instance_ID = Evaluate_Customer_RiskEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					    null,
					    null
						);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
						 new MultipleCorrelationMatchesException(contextIds), 
					     executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Evaluate_Customer_RiskEXIT", "Exit - multiple found - raise exception"); 
				return;
			}

			// Exactly one match is left here, so it receives the event.
			BaseSubmit__X0026__Accept_Arrangement monitoringContext = instances.iterator().next();
			
			MCInstanceExecutionInformation mcInstanceExecutionInformation =
				new MCInstanceExecutionInformation(
				     ret.getIeDefinitionExecutionInformation(),
					 monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			
			// Registered before delivery so a delivery failure is recorded under ret for this
			// instance.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			
		    try
		    {
				// Delivery and completion run in this order; a throwable from either is passed to
				// the inbound event handler.
				monitoringContext.onIE_Evaluate_Customer_RiskEXIT(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);    
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Evaluate_Customer_RiskEXIT", "Exit - one found - delivered");
			}
		    catch (Throwable t) 
		    {
		    	IEExecutionInformation executionInformation = 
		    		new IEExecutionInformation(mcInstanceExecutionInformation,
	     			"Evaluate Customer RiskEXIT", "Evaluate_Customer_RiskEXIT", "onIE_Evaluate_Customer_RiskEXIT");
		    	MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		    }
			// Skips the no-match logic below once the single instance has been handled.
			return;
		}
		
		// With no match under the SERIAL_ST processing strategy, a NoCorrelationMatchException is
		// reported at once, no retry is requested and no exit log is written.
		if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
		{
			CorrelationExecutionInformation executionInformation = 
				new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
					    "queryIE_Evaluate_Customer_RiskEXIT",
					    null,
					    "Submit__x0026__Accept_Arrangement_Instance_ID = Evaluate_Customer_RiskEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					    null,
					    null
						);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		else if (event.isExceededMaxRetries())
		{
			// Under any other strategy, an event that has already used up its retries gets
			// NoCorrelationMatchRetriesExceededException instead of another retry.
			CorrelationExecutionInformation executionInformation = 
				new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
					    "queryIE_Evaluate_Customer_RiskEXIT",
					    null,
					    "Submit__x0026__Accept_Arrangement_Instance_ID = Evaluate_Customer_RiskEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					    null,
					    null
						);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Evaluate_Customer_RiskEXIT", "Exit - no correlation match retry exceeded"); 
		}
		else
		{
			// Otherwise the correlation action on ret is set to RETRY, so the event can be
			// processed again later, when a matching instance may already exist.
			ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY); 
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Evaluate_Customer_RiskEXIT", "Exit - no correlation match retry"); 
		}
	}
	
	/**
	 * Query for event entry Event with following Correlation Key.
	 * Submit__x0026__Accept_Arrangement_Instance_ID = Evaluate_Customer_RiskEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID
	 * 
	 * @param event inbound event.
	 * returns Collection<? extends BaseSubmit__X0026__Accept_Arrangement>
	 */
	protected abstract Collection<? extends BaseSubmit__X0026__Accept_Arrangement> queryIE_Evaluate_Customer_RiskEXIT(EventWrapper event) throws Exception;
		
}
