package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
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

public abstract class BaseEventEntryEngineeringChangeRequestBP extends
		EventEntryLogic {
	
	/**
	 * This is an instance field, so it is initialised after the superclass constructor. The suffix
	 * is the inherited entryCount value at that moment.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP:" + entryCount;

	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	private com.ibm.wbimonitor.server.common.Config config = null;
	/**
	 * This is called when an event of EngineeringChangeRequestBPENTRY has been received.
	 *
	 * Parameters: event EventWrapper.  The wrapper for the inbound event.
	 * ret IEDefinitionProcessingResult:
	 * A wrapper for information about the handling of an inbound event
	 * definition.  It collects the results for each monitoring context instance
	 * and is checked here to determine if a rollback was requested.
	 */
	protected void handleIE_EngineeringChangeRequestBPENTRY(EventWrapper event,
				IEDefinitionProcessingResult ret) throws OMRuntimeException {

		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPENTRY", "Entry");
		
		/*
		 * Correlate the event to a monitor instance.
		 * 
		 * The subclass supplies the queryIE method that locates the target
		 * instances, and the createIE method that creates one when none is found.
		 */
		
		//get the identified set of monitor instances
		Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
		
		try {
			instances = queryIE_EngineeringChangeRequestBPENTRY(event);
		} catch (java.lang.Throwable t) {
			// The method name and correlation expression are passed so the reported error
			// identifies which correlation step failed.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_EngineeringChangeRequestBPENTRY", null, "EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret , getCurrentEvent(), logger, LOGGER_NAME);

			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
			// A failed query means the branch (create, multiple, single) cannot be chosen, so the
			// method returns without delivering. The failure has already been handed to the
			// exception handler.
			return;
		}
		
		// A null collection from the query is treated the same as an empty one.
		if (instances == null || instances.size() == 0) {
			//
			// create a new instance only if creation is still allowed
			//
			if(!getConfig().getCapabilityConfig().isNoMoreCreate()){

				BaseEngineeringChangeRequestBP monitoringContext = null;
				try {
					monitoringContext = createIE_EngineeringChangeRequestBPENTRY(event);
				} catch (java.lang.Throwable t) {
					// If creation throws, monitoringContext stays null, so nothing is delivered.
					// The rollback check below decides whether to exit early or fall through to
					// the "none found" exit.
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_EngineeringChangeRequestBPENTRY", null, "EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret , getCurrentEvent(), logger, LOGGER_NAME);
				}
				
				//
				// bail out now if a rollback was requested
				//
				if(ret.isForceRollback()){
					if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPENTRY", "Exit: flagged as force rollback");
					return;
				}

				// A null from create, whether returned or left by a caught failure, skips
				// delivery. Control then reaches the "none found" exit.
				if (monitoringContext != null) {
					monitoringContext.setCurrentEvent(event);
					//make a new MCInstanceExecutionInformation, which tracks the context
					//of our work on this MC instance.
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
					//make a new wrapper for the result of processing the event
					//on this MC instance.
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					// The result is registered before onIE and complete run. A failure in either
					// is then recorded against a result that ret already holds.
					ret.addMCInstanceResult(mcInstanceProcessingResult);
	
					try {
						// complete runs only if onIE returns normally. Any Throwable, Errors
						// included, is reported through the handler and not rethrown, so this
						// method returns normally.
						monitoringContext.onIE_EngineeringChangeRequestBPENTRY(event, mcInstanceProcessingResult);
						monitoringContext.complete(event);
	
						// The persistent ID is recorded only after both onIE and complete return
						// normally. On failure, the execution information carries no instance ID.
						mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
	
						if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPENTRY", "Exit - none found - create-delivered");
					} catch (java.lang.Throwable t) {
						IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "EngineeringChangeRequestBPENTRY", "EngineeringChangeRequestBPENTRY", "onIE_EngineeringChangeRequestBPENTRY");
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult , getCurrentEvent(), logger, LOGGER_NAME);
					}
				}
			}
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPENTRY", "Exit - none found");
		} else if (instances.size() != 1) {
			// Sized to the match count, so the list holds one ID per matched instance.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseEngineeringChangeRequestBP instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_EngineeringChangeRequestBPENTRY", null, "EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			// Multiple matches are reported through the same correlation handler as a query
			// failure, with a synthesized exception in place of a thrown one.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret , getCurrentEvent(), logger, LOGGER_NAME);
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPENTRY", "Exit - multiple found - raise exception");
		} else {
			// Exactly one match: the event goes to the existing instance and no new one is
			// created.
			BaseEngineeringChangeRequestBP monitoringContext = instances.iterator().next();
			//make a new MCInstanceExecutionInformation, which tracks the context
			//of our work on this MC instance.
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			//make a new wrapper for the result of processing the event
			//on this MC instance.
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				// Failures here are recorded on this instance's result and not rethrown. The
				// caller sees them only through ret.
				monitoringContext.onIE_EngineeringChangeRequestBPENTRY(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);

				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPENTRY", "Exit - one found - delivered");
			} catch (java.lang.Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "EngineeringChangeRequestBPENTRY", "EngineeringChangeRequestBPENTRY", "onIE_EngineeringChangeRequestBPENTRY");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult , getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
	}
	
	/**
	 * Locates the EngineeringChangeRequestBP instances that should receive this event.
	 * The logic is supplied in the subclass.
	 */
	protected abstract Collection<? extends BaseEngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPENTRY(
				EventWrapper event) throws Exception;	
	
	/**
	 * Creates a new EngineeringChangeRequestBP instance that should receive this event.
	 * The logic is supplied in the subclass.
	 */
	protected abstract BaseEngineeringChangeRequestBP createIE_EngineeringChangeRequestBPENTRY(
				EventWrapper event) throws Exception;

	/*********************************************
	 * Definitions from the Model - these are the triggerKeys
	 *********************************************/
	
	
	protected void triggerKeysIE_EngineeringChangeRequestBPENTRY(BaseEngineeringChangeRequestBP monitoringContext, EventWrapper event
					)  throws OMRuntimeException
	{
		// Fires the map definitions triggered by the ENTRY event on one given instance.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_EngineeringChangeRequestBPENTRY(EventWrapper event)", "Entry");
		// A fresh list is built per call and is not returned. Both map calls below receive this
		// same list, in this order.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// The current event is set before the maps fire, so they run against this event.
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_147(situationList);
		monitoringContext.fireMapMap_148(situationList);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_EngineeringChangeRequestBPENTRY(EventWrapper event)", "Exit");
	}

	/**
	 * This is called when an event of EngineeringChangeRequestBPRESTARTED has been received.
	 *
	 * Parameters: event EventWrapper.  The wrapper for the inbound event.
	 * ret IEDefinitionProcessingResult:
	 * A wrapper for information about the handling of an inbound event
	 * definition.  It collects the results for each monitoring context instance
	 * and is checked here to determine if a rollback was requested.
	 */
	protected void handleIE_EngineeringChangeRequestBPRESTARTED(EventWrapper event,
				IEDefinitionProcessingResult ret) throws OMRuntimeException {

		// Same correlation flow as the ENTRY handler: no match may create an instance, more than
		// one match is reported as an error, and exactly one match receives the event.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPRESTARTED", "Entry");
		
		/*
		 * Correlate the event to a monitor instance.
		 * 
		 * The subclass supplies the queryIE method that locates the target
		 * instances, and the createIE method that creates one when none is found.
		 */
		
		//get the identified set of monitor instances
		Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
		
		try {
			instances = queryIE_EngineeringChangeRequestBPRESTARTED(event);
		} catch (java.lang.Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_EngineeringChangeRequestBPRESTARTED", null, "EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPRESTARTED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret , getCurrentEvent(), logger, LOGGER_NAME);

			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPRESTARTED", "Exit: error.  we can't continue since we don't know what branch to take.");
			// Without a query result no branch can be chosen, so nothing is delivered.
			return;
		}
		
		// A null collection is treated like an empty one.
		if (instances == null || instances.size() == 0) {
			//
			// create a new instance only if creation is still allowed
			//
			if(!getConfig().getCapabilityConfig().isNoMoreCreate()){

				BaseEngineeringChangeRequestBP monitoringContext = null;
				try {
					monitoringContext = createIE_EngineeringChangeRequestBPRESTARTED(event);
				} catch (java.lang.Throwable t) {
					// If creation throws, monitoringContext stays null, so nothing is delivered.
					// The rollback check below decides the exit.
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_EngineeringChangeRequestBPRESTARTED", null, "EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPRESTARTED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret , getCurrentEvent(), logger, LOGGER_NAME);
				}
				
				//
				// bail out now if a rollback was requested
				//
				if(ret.isForceRollback()){
					if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPRESTARTED", "Exit: flagged as force rollback");
					return;
				}

				// A null instance, returned or left by a failed create, skips delivery.
				if (monitoringContext != null) {
					monitoringContext.setCurrentEvent(event);
					//make a new MCInstanceExecutionInformation, which tracks the context
					//of our work on this MC instance.
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
					//make a new wrapper for the result of processing the event
					//on this MC instance.
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					// The result is registered before processing, so failures in onIE or complete
					// are recorded against it.
					ret.addMCInstanceResult(mcInstanceProcessingResult);
	
					try {
						monitoringContext.onIE_EngineeringChangeRequestBPRESTARTED(event, mcInstanceProcessingResult);
						monitoringContext.complete(event);
	
						// The ID is recorded only when onIE and complete both return normally.
						mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
	
						if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPRESTARTED", "Exit - none found - create-delivered");
					} catch (java.lang.Throwable t) {
						IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "EngineeringChangeRequestBPRESTARTED", "EngineeringChangeRequestBPRESTARTED", "onIE_EngineeringChangeRequestBPRESTARTED");
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult , getCurrentEvent(), logger, LOGGER_NAME);
					}
				}
			}
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPRESTARTED", "Exit - none found");
		} else if (instances.size() != 1) {
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseEngineeringChangeRequestBP instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_EngineeringChangeRequestBPRESTARTED", null, "EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPRESTARTED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret , getCurrentEvent(), logger, LOGGER_NAME);
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPRESTARTED", "Exit - multiple found - raise exception");
		} else {
			BaseEngineeringChangeRequestBP monitoringContext = instances.iterator().next();
			//make a new MCInstanceExecutionInformation, which tracks the context
			//of our work on this MC instance.
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			//make a new wrapper for the result of processing the event
			//on this MC instance.
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				// complete runs only if onIE returns normally. Any Throwable is recorded on this
				// result and not rethrown.
				monitoringContext.onIE_EngineeringChangeRequestBPRESTARTED(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);

				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPRESTARTED", "Exit - one found - delivered");
			} catch (java.lang.Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "EngineeringChangeRequestBPRESTARTED", "EngineeringChangeRequestBPRESTARTED", "onIE_EngineeringChangeRequestBPRESTARTED");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult , getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
	}
	
	/**
	 * Locates the EngineeringChangeRequestBP instances that should receive this event.
	 * The logic is supplied in the subclass.
	 */
	protected abstract Collection<? extends BaseEngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPRESTARTED(
				EventWrapper event) throws Exception;	
	
	/**
	 * Creates a new EngineeringChangeRequestBP instance that should receive this event.
	 * The logic is supplied in the subclass.
	 */
	protected abstract BaseEngineeringChangeRequestBP createIE_EngineeringChangeRequestBPRESTARTED(
				EventWrapper event) throws Exception;

	/*********************************************
	 * Definitions from the Model - these are the triggerKeys
	 *********************************************/
	
	
	protected void triggerKeysIE_EngineeringChangeRequestBPRESTARTED(BaseEngineeringChangeRequestBP monitoringContext, EventWrapper event
					)  throws OMRuntimeException
	{
		// Fires the single map definition triggered by the RESTARTED event on one instance.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_EngineeringChangeRequestBPRESTARTED(EventWrapper event)", "Entry");
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// The current event is set before the map fires, so it runs against this event.
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_151(situationList);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_EngineeringChangeRequestBPRESTARTED(EventWrapper event)", "Exit");
	}
	
}
