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
 * Base class routing inbound events to the BaseEngineeringChangeRequestBP monitoring contexts they correlate with.
 */
public abstract class BaseEventEntryEngineeringChangeRequestBP extends EventEntryLogic
{
	
    /** The name of this class for logging purposes */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP:"
		+ this.entryCount;
	
	/** The logger, using the runtime messages resource bundle */	
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/** The Config object passed to the exception handler. */
	private Config config = null;

	/**
	 * Interceptor flow logic to pick up Invoke Inquire Vda EcrENTRY on entry and route to correct instance.
	 * Delivers the event to the BaseEngineeringChangeRequestBP instance it relates to, creating one if none is found.
	 * <p/>
	 * <b>Reaction Processor ID:</b> handleIE_Invoke_Inquire_Vda_EcrENTRY
	 * <br/><b>Trigger Definition ID:</b> Invoke_Inquire_Vda_EcrENTRY
	 *
	 * @param event The Invoke Inquire Vda EcrENTRY event.
	 * @param ret Monitoring control execution result.
	 */
    protected void handleIE_Invoke_Inquire_Vda_EcrENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
    	// The level check avoids the logp call when FINER tracing is off.
    	if (logger.isLoggable(WsLevel.FINER))
        {
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Inquire_Vda_EcrENTRY", "Entry");
        }
    	
    	// This starts as null because it is assigned inside the try and read after it.
    	Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
    	try{
			// Query for currently existing BaseEngineeringChangeRequestBP instances
			instances = this.queryIE_Invoke_Inquire_Vda_EcrENTRY(event);
    	}catch  (Throwable throwable){
    		// Generate the execution information and hand the problem to the exception handler
    		CorrelationExecutionInformation correExecuInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Invoke_Inquire_Vda_EcrENTRY", null, "EngineeringChangeRequestBP_Instance_ID = Invoke_Inquire_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);                	
        	// A failed query leaves the routing branch unknown, so the event is handed to the
        	// correlation handler and never delivered or created.
        	MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, throwable, correExecuInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
        	
        	// We cant continue since we dont know what branch to take.
        	if (logger.isLoggable(WsLevel.FINER))
            {
        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Inquire_Vda_EcrENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
			return;
		}
    	// A null result from the query is treated like an empty one, so the query may return
    	// either when nothing correlates. This entry event is the only one in this class that may
    	// create a new context.
    	if (instances == null || instances.size() == 0)
    	{
			// Only create a new instance while creation is still allowed
			if(!this.getConfig().getCapabilityConfig().isNoMoreCreate())
   			{
	   			// No instance found, so create the BaseEngineeringChangeRequestBP instance
	   			BaseEngineeringChangeRequestBP engineeringChangeRequestBP = null;
				try {
					engineeringChangeRequestBP = this.createIE_Invoke_Inquire_Vda_EcrENTRY(event);                    	
				} catch (Throwable throwable) {
					// Generate the execution information and hand the problem to the exception handler
					CorrelationExecutionInformation correExecuInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Invoke_Inquire_Vda_EcrENTRY", null, "EngineeringChangeRequestBP_Instance_ID = Invoke_Inquire_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);                    	
					MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, throwable, correExecuInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
				}
				
				// This is checked whether or not create threw, because the exception handler may
				// have flagged the whole event for rollback. Stopping here means nothing is
				// delivered to a half-created context.
				if(ret.isForceRollback())
				{
					// A rollback is forced, so stop processing
					if (logger.isLoggable(WsLevel.FINER))
			        {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Inquire_Vda_EcrENTRY", "Exit: flagged as force rollback");
			        }
					return;
				}
				// This is null when create threw without forcing a rollback, or when create
				// returned null. Either way the event is not delivered and control falls through
				// to the "none found" exit.
				if(engineeringChangeRequestBP != null)
				{
					// Set the current event on this context
					engineeringChangeRequestBP.setCurrentEvent(event);
					// The instance result is added to ret before delivery so that a throwable from
					// delivery or complete is recorded against this instance's result rather than
					// lost.
					MCInstanceExecutionInformation mcInstanceExecuteInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), engineeringChangeRequestBP.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecuteInformation);
					ret.addMCInstanceResult(mcInstanceProcessingResult);
	    			// We just created an instance so we need to deliver this event
					try
					{
						// Delivery, completion and recording of the new persistent instance id
						// happen in that order inside one try. If delivery or complete throws, the
						// id is never set on the execution information.
						engineeringChangeRequestBP.onIE_Invoke_Inquire_Vda_EcrENTRY(event, mcInstanceProcessingResult);
						
						// Complete the monitoring context
						engineeringChangeRequestBP.complete(event);
						
						// Record the id of the MCI that got created in the result
						mcInstanceExecuteInformation.setMciID(engineeringChangeRequestBP.getPersistentInstanceID());
						
						if (logger.isLoggable(WsLevel.FINER))
				        {
					        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Inquire_Vda_EcrENTRY", "Exit - none found - create-delivered");
				        }
					}
					catch (Throwable throwable)
					{
						// Generate the execution information and hand the problem to the exception handler
						IEExecutionInformation exceInfo = new IEExecutionInformation(mcInstanceExecuteInformation, "Invoke Inquire Vda EcrENTRY", "Invoke_Inquire_Vda_EcrENTRY", "onIE_Invoke_Inquire_Vda_EcrENTRY");
			        	MCExceptionHandler.handleInboundEventExecutionThrowable(this.config, throwable, exceInfo, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
					}
				}
   			}
    	   	// This is reached after a successful create-and-deliver, when creation is disabled by
    	   	// isNoMoreCreate, and when create failed without a rollback. In the first case both a
    	   	// "create-delivered" and a "none found" exit are logged.
    	   	if (logger.isLoggable(WsLevel.FINER))
    	    {
    	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Inquire_Vda_EcrENTRY", "Exit - none found");
    	    }
        	return;
    	}
    	else if (instances.size() == 1)
    	{
    		// we found an exact match for an MCI.
    		BaseEngineeringChangeRequestBP monitoringContext = instances.iterator().next();
			// size() is exactly 1 here, so next() on a fresh iterator cannot throw.
			MCInstanceExecutionInformation mcInstanceExecuteInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecuteInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try
			{
				// complete runs only if delivery returned normally. A throwable from onIE skips
				// completion and goes to the inbound-event handler instead of the correlation
				// handler.
				monitoringContext.onIE_Invoke_Inquire_Vda_EcrENTRY(event, mcInstanceProcessingResult);
				
				// Complete the monitoring context
				monitoringContext.complete(event);

				if (logger.isLoggable(WsLevel.FINER))
		        {
			        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Inquire_Vda_EcrENTRY", "Exit - one found - delivered");
		        }
			}catch (Throwable throwable)
			{
				// Generate the execution information and hand the problem to the exception handler
				IEExecutionInformation exceInfo = new IEExecutionInformation(mcInstanceExecuteInformation, "Invoke Inquire Vda EcrENTRY", "Invoke_Inquire_Vda_EcrENTRY", "onIE_Invoke_Inquire_Vda_EcrENTRY");
	        	MCExceptionHandler.handleInboundEventExecutionThrowable(this.config, throwable, exceInfo, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
    	}
    	else
    	{
			// Multiple matches: report them to the exception handler
			List<String> ids = new ArrayList<String>(instances.size());
			// The persistent ids of every match are reported as decimal strings. For example,
			// matches with ids 101 and 205 give ["101", "205"] in the
			// MultipleCorrelationMatchesException. No instance receives the event.
			for (BaseEngineeringChangeRequestBP instance : instances)
			{
				ids.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation correExecuInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Invoke_Inquire_Vda_EcrENTRY", null, "EngineeringChangeRequestBP_Instance_ID = Invoke_Inquire_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);                	
        	MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new MultipleCorrelationMatchesException(ids), correExecuInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
        	
        	if (logger.isLoggable(WsLevel.FINER))
	        {
        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Inquire_Vda_EcrENTRY", "Exit - multiple found - raise exception");
	        }
        	return;
    	}
	}

	/**
	 * Used by Interceptor flow logic to locate any instances with a Invoke Inquire Vda EcrENTRY key
	 * <p/>
	 * <b>Reaction Processor ID:</b> handleIE_Invoke_Inquire_Vda_EcrENTRY
	 * <br/><b>Trigger Definition ID:</b> Invoke_Inquire_Vda_EcrENTRY
	 *
	 * @param triggerEvent The Invoke Inquire Vda EcrENTRY event.
	 * @return the BaseEngineeringChangeRequestBP instances it relates to
	 */
    protected abstract Collection<? extends BaseEngineeringChangeRequestBP>  queryIE_Invoke_Inquire_Vda_EcrENTRY(EventWrapper triggerEvent) throws Exception;
    
	/**
	 * Interceptor flow logic to create a new BaseEngineeringChangeRequestBP when no existing matching one can be found
	 * <p/>
	 * <b>Reaction Processor ID:</b> handleIE_Invoke_Inquire_Vda_EcrENTRY
	 * <br/><b>Trigger Definition ID:</b> Invoke_Inquire_Vda_EcrENTRY
	 *
	 * @param triggerEvent The Invoke Inquire Vda EcrENTRY event.
	 * @return the newly created BaseEngineeringChangeRequestBP
	 */
    protected abstract BaseEngineeringChangeRequestBP createIE_Invoke_Inquire_Vda_EcrENTRY(EventWrapper triggerEvent) throws Exception;	
    
	/**
     * Sets the event on the given BaseEngineeringChangeRequestBP and fires its key map.
     * <p/>
     * <b>Reaction Processor ID:</b> handleIE_Invoke_Inquire_Vda_EcrENTRY
     * <br/><b>Trigger Definition ID:</b> Invoke_Inquire_Vda_EcrENTRY
     * 
     * @param monitoringContext The BaseEngineeringChangeRequestBP instance currently being processed
     * @param event The Invoke Inquire Vda EcrENTRY event.
     */
    protected void triggerKeysIE_Invoke_Inquire_Vda_EcrENTRY(BaseEngineeringChangeRequestBP monitoringContext, EventWrapper event) throws OMRuntimeException
    {
    	if (logger.isLoggable(WsLevel.FINER))
        {
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Invoke_Inquire_Vda_EcrENTRY(EventWrapper event)", "Entry");
        }
    	// This list is local and is not passed on after the key map fires, so any situation
    	// references collected here are dropped.
    	List<SituationReference> situationList = new java.util.ArrayList<SituationReference>();
    	// The event is set on the context before the key map fires, so the map runs against this
    	// event.
    	monitoringContext.setCurrentEvent(event);
    	monitoringContext.fireMapMap_160(situationList);
    	if (logger.isLoggable(WsLevel.FINER))
        {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Invoke_Inquire_Vda_EcrENTRY(EventWrapper event)", "Exit");
        }
    }// END triggerKeysIE_Invoke_Inquire_Vda_EcrENTRY()

	/**
	 * Interceptor flow logic to pick up Invoke Inquire Vda EcrEXIT on exit and route to correct instance.
	 * <p/>
	 * <b>Reaction Processor ID:</b> handleIE_Invoke_Inquire_Vda_EcrEXIT
	 * <br/><b>Trigger Definition ID:</b> Invoke_Inquire_Vda_EcrEXIT
	 *
	 * @param event The Invoke Inquire Vda EcrEXIT event.
	 * @param ret Monitoring control execution result.
	 */
    protected void handleIE_Invoke_Inquire_Vda_EcrEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
    	if (logger.isLoggable(WsLevel.FINER))
        {
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Inquire_Vda_EcrEXIT", "Entry");
        }

    	Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
    	try{
			// Query for currently existing BaseEngineeringChangeRequestBP instances
			instances = this.queryIE_Invoke_Inquire_Vda_EcrEXIT(event);
    	}catch  (Throwable throwable){
    		// Generate the execution information and hand the problem to the exception handler
    		CorrelationExecutionInformation correExecuInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Invoke_Inquire_Vda_EcrEXIT", null, "EngineeringChangeRequestBP_Instance_ID = Invoke_Inquire_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);                	
        	MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, throwable, correExecuInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
        	
        	// We cant continue since we dont know what branch to take.
        	if (logger.isLoggable(WsLevel.FINER))
            {
        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Inquire_Vda_EcrEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
			return;
		}
				
		// No instance found: report no match, or retry the event.
		if (instances == null || instances.size() == 0){   			
			// Unlike the entry event, the exit event never creates a context. Under SERIAL_ST a
			// missing match is reported at once as NoCorrelationMatchException, with no retry and
			// no exit trace.
			if(getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
			{
				// Under the serial single-threaded strategy the missing match is reported as an exception
				CorrelationExecutionInformation correExecuInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Invoke_Inquire_Vda_EcrEXIT", null, "EngineeringChangeRequestBP_Instance_ID = Invoke_Inquire_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);                	
	        	MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new NoCorrelationMatchException(), correExecuInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
	        	return;
			}
			else if (event.isExceededMaxRetries())
			{
				// Retries are used up: report it to the exception handler
				CorrelationExecutionInformation correExecuInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Invoke_Inquire_Vda_EcrEXIT", null, "EngineeringChangeRequestBP_Instance_ID = Invoke_Inquire_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);                	
	        	// The retry limit is checked before a retry is requested, so an event that keeps
	        	// failing to correlate ends up with the exception handler instead of retrying
	        	// forever.
	        	MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new NoCorrelationMatchRetriesExceededException(), correExecuInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
	        	
	        	if (logger.isLoggable(WsLevel.FINER))
		        {
	        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Inquire_Vda_EcrEXIT", "Exit - no correlation match retry exceeded");
		        }
				return;
			}
			else
			{
				// Set the action to retry this event
	   			ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
	   			// No instance is touched on this path. The RETRY action on ret asks the caller to
	   			// redeliver the event later, by which time a matching context may exist.
	   			if (logger.isLoggable(WsLevel.FINER))
		        {
	    			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Inquire_Vda_EcrEXIT", "Exit - no correlation match retry");
		        }
				return;
			}
    	} else if (instances.size() == 1) {
    		// we found an exact match for an MCI.
    		BaseEngineeringChangeRequestBP monitoringContext = instances.iterator().next();
    		// As with the entry event, the result is registered on ret before delivery so that
    		// failures are attached to this instance.
    		MCInstanceExecutionInformation mcInstanceExecuteInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecuteInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try
			{
				// complete is skipped if delivery throws.
				monitoringContext.onIE_Invoke_Inquire_Vda_EcrEXIT(event, mcInstanceProcessingResult);
				
				// Complete the monitoring context
				monitoringContext.complete(event);
				
				if (logger.isLoggable(WsLevel.FINER))
		        {
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Inquire_Vda_EcrEXIT", "Exit - one found - delivered");
		        }
			}
			catch (Throwable throwable)
			{
				// Generate the execution information and hand the problem to the exception handler
				IEExecutionInformation exceInfo = new IEExecutionInformation(mcInstanceExecuteInformation, "Invoke Inquire Vda EcrEXIT", "Invoke_Inquire_Vda_EcrEXIT", "onIE_Invoke_Inquire_Vda_EcrEXIT");
	        	MCExceptionHandler.handleInboundEventExecutionThrowable(this.config, throwable, exceInfo, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
    	} else {
    			
			// Multiple matches: report them to the exception handler
			List<String> ids = new ArrayList<String>(instances.size());
			for (BaseEngineeringChangeRequestBP instance : instances)
			{
				ids.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation correExecuInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Invoke_Inquire_Vda_EcrEXIT", null, "EngineeringChangeRequestBP_Instance_ID = Invoke_Inquire_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);                	
        	// Multiple matches deliver to no instance. This branch ends without an explicit return
        	// because it is the last statement of the method.
        	MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new MultipleCorrelationMatchesException(ids), correExecuInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
        	
        	if (logger.isLoggable(WsLevel.FINER))
	        {
        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Inquire_Vda_EcrEXIT", "Exit - multiple found - raise exception");
	        }
    	}
	}

	/**
	 * Used by Interceptor flow logic to locate any instances with a Invoke Inquire Vda EcrEXIT key
	 * <p/>
	 * <b>Reaction Processor ID:</b> handleIE_Invoke_Inquire_Vda_EcrEXIT
	 * <br/><b>Trigger Definition ID:</b> Invoke_Inquire_Vda_EcrEXIT
	 *
	 * @param triggerEvent The Invoke Inquire Vda EcrEXIT event.
	 * @return the BaseEngineeringChangeRequestBP instances it relates to
	 */
    protected abstract Collection<? extends BaseEngineeringChangeRequestBP>  queryIE_Invoke_Inquire_Vda_EcrEXIT(EventWrapper triggerEvent) throws Exception;
    
}// END BaseEventEntryEngineeringChangeRequestBP
