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
 * Base class for event entry logic.
 */
public abstract class BaseEventEntryEngineeringChangeRequestBP extends EventEntryLogic  {
	
	
	/**
	 * Routes one EXIT event by how many monitoring contexts its correlation query returns. Zero
	 * leads to no-match handling or a retry, more than one is reported as a multiple-match error,
	 * and exactly one gets the event and is then completed. Query and delivery failures are
	 * recorded on ret or on the instance result, not rethrown.
	 */
	protected void handleIE_EngineeringChangeRequestBPEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPEXIT", "Entry");				
		}
		Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
		BaseEngineeringChangeRequestBP monitoringContext = null;
		try {
			// Any Throwable from the subclass query is caught here, including Errors, so a failing
			// query is recorded as a correlation failure on ret.
			instances = queryIE_EngineeringChangeRequestBPEXIT(event);
		}
		catch( Throwable t ){
			// Since there is only one correlation rule, the
			// creator will be the creator of the correlation rule
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
					ret.getIeDefinitionExecutionInformation(), //creator
					"queryIE_EngineeringChangeRequestBPEXIT", // CR name
					null, //CR definition type
					"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
					null, //no tag name
					null //no tag path
					); 

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					t, 
					executionInformation, 
					ret, 
					this.getCurrentEvent(), 
					logger,
					LOGGER_NAME);		
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPEXIT",
						"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// Without a result set there is no way to choose among no match, one match and many
			// matches, so nothing further is done for this event.
			return;
		}

		
		// A null result is treated exactly like an empty one, so subclasses may return either for
		// "no match".
		if( instances == null || instances.size() == 0 ) {

			// Under SERIAL_ST a missing match is reported at once and the retry count is never
			// consulted, so this path never sets RETRY. This branch also writes no FINER exit
			// trace.
			if (this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// Since there is only one correlation rule, the
				// creator will be the creator of the correlation rule
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
						ret.getIeDefinitionExecutionInformation(), //creator
						"queryIE_EngineeringChangeRequestBPEXIT", // CR name
						null, //CR definition type
						"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
						null, //no tag name
						null //no tag path
						); 

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
						new NoCorrelationMatchException(), 
						executionInformation, 
						ret, 
						this.getCurrentEvent(), 
						logger,
						LOGGER_NAME);		
			}

			else if (event.isExceededMaxRetries() ) {
				//we've run too long give up
				// Since there is only one correlation rule, the
				// creator will be the creator of the correlation rule
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
						ret.getIeDefinitionExecutionInformation(), //creator
						"queryIE_EngineeringChangeRequestBPEXIT", // CR name
						null, //CR definition type
						"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
						null, //no tag name
						null //no tag path
						); 

				// Reached only when the strategy is not SERIAL_ST and the event reports its
				// retries used up; the no-match failure is then recorded instead of another retry.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
						new NoCorrelationMatchRetriesExceededException(), 
						executionInformation, 
						ret, 
						this.getCurrentEvent(), 
						logger,
						LOGGER_NAME);	

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPEXIT",
							"Exit - no correlation match retry exceeded");
				}
			}
			else {
				//retry it
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPEXIT",
							"Exit - no correlation match retry");
				}
			}

		}
		else if( instances.size() != 1 ) {
			// Any size other than 0 or 1 lands here. Each matched context is listed by persistent
			// ID in iteration order; IDs 17 and 42 give ["17", "42"].
			List<String> contextIds = new ArrayList<String>(instances.size());


			for (BaseEngineeringChangeRequestBP instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID())); 
			}


			// Multiple contexts found
			// Since there is only one correlation rule, the
			// creator will be the creator of the correlation rule
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
					ret.getIeDefinitionExecutionInformation(), //creator
					"queryIE_EngineeringChangeRequestBPEXIT", // correlation rule name
					null, //correlation rule definition type
					"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
					null, //no tag name
					null //no tag path
					); 

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					new MultipleCorrelationMatchesException(contextIds), 
					executionInformation, 
					ret, 
					this.getCurrentEvent(), 
					logger,
					LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPEXIT",
						"Exit - multiple found - raise exception");
			}

		}
		else {
			// One instance found
			monitoringContext = instances.iterator().next();
			// Built from the matched instance's static metadata, so errors during delivery are
			// attributed to this instance rather than to the event definition as a whole.
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), //ie definition execution info
					monitoringContext.getStaticMCInstanceMetadata()); //mcdefinition 
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			// The instance result is added to ret before delivery. If onIE_ or complete throws,
			// the error written into it below is still part of ret.
			ret.addMCInstanceResult(mcInstanceProcessingResult); 
			try{
				monitoringContext.onIE_EngineeringChangeRequestBPEXIT(event, mcInstanceProcessingResult);
				// complete runs only after onIE_ returns normally. If onIE_ throws, complete is
				// skipped and the failure goes to the inbound event handler.
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPEXIT",
							"Exit - one found - delivered");
					}
				
			}
			catch( Throwable t ){
				// The inbound event name is also passed as the correlation ID, and the last
				// argument names the instance method that failed.
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"EngineeringChangeRequestBPEXIT",  //inbound name 
						"EngineeringChangeRequestBPEXIT", //corrId 
						"onIE_EngineeringChangeRequestBPEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, 
						t, 
						executionInformation, 
						mcInstanceProcessingResult, 
						this.getCurrentEvent(), 
						logger,
						LOGGER_NAME);
			}
			
		}
	}

	/**
	 * Supplies the candidate contexts for an EXIT event. It may return null or an empty collection
	 * for no match, or throw; a throw is recorded as a correlation failure and stops processing of
	 * the event.
	 */
	protected abstract Collection<? extends BaseEngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPEXIT(EventWrapper event) throws Exception;


	/**
	 * Same routing as the EXIT handler, applied to TERMINATED events with their own query, rule
	 * text and instance callback.
	 */
	protected void handleIE_EngineeringChangeRequestBPTERMINATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPTERMINATED", "Entry");				
		}
		Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
		BaseEngineeringChangeRequestBP monitoringContext = null;
		try {
			// Any Throwable from the query is caught, so processing ends on ret rather than
			// propagating.
			instances = queryIE_EngineeringChangeRequestBPTERMINATED(event);
		}
		catch( Throwable t ){
			// Since there is only one correlation rule, the
			// creator will be the creator of the correlation rule
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
					ret.getIeDefinitionExecutionInformation(), //creator
					"queryIE_EngineeringChangeRequestBPTERMINATED", // CR name
					null, //CR definition type
					"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
					null, //no tag name
					null //no tag path
					); 

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					t, 
					executionInformation, 
					ret, 
					this.getCurrentEvent(), 
					logger,
					LOGGER_NAME);		
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPTERMINATED",
						"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}

		
		// null and empty both count as no match.
		if( instances == null || instances.size() == 0 ) {

			// SERIAL_ST reports no match immediately and never retries.
			if (this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// Since there is only one correlation rule, the
				// creator will be the creator of the correlation rule
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
						ret.getIeDefinitionExecutionInformation(), //creator
						"queryIE_EngineeringChangeRequestBPTERMINATED", // CR name
						null, //CR definition type
						"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
						null, //no tag name
						null //no tag path
						); 

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
						new NoCorrelationMatchException(), 
						executionInformation, 
						ret, 
						this.getCurrentEvent(), 
						logger,
						LOGGER_NAME);		
			}

			else if (event.isExceededMaxRetries() ) {
				//we've run too long give up
				// Since there is only one correlation rule, the
				// creator will be the creator of the correlation rule
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
						ret.getIeDefinitionExecutionInformation(), //creator
						"queryIE_EngineeringChangeRequestBPTERMINATED", // CR name
						null, //CR definition type
						"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
						null, //no tag name
						null //no tag path
						); 

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
						new NoCorrelationMatchRetriesExceededException(), 
						executionInformation, 
						ret, 
						this.getCurrentEvent(), 
						logger,
						LOGGER_NAME);	

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPTERMINATED",
							"Exit - no correlation match retry exceeded");
				}
			}
			else {
				//retry it
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPTERMINATED",
							"Exit - no correlation match retry");
				}
			}

		}
		else if( instances.size() != 1 ) {
			List<String> contextIds = new ArrayList<String>(instances.size());


			for (BaseEngineeringChangeRequestBP instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID())); 
			}


			// Multiple contexts found
			// Since there is only one correlation rule, the
			// creator will be the creator of the correlation rule
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
					ret.getIeDefinitionExecutionInformation(), //creator
					"queryIE_EngineeringChangeRequestBPTERMINATED", // correlation rule name
					null, //correlation rule definition type
					"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
					null, //no tag name
					null //no tag path
					); 

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					new MultipleCorrelationMatchesException(contextIds), 
					executionInformation, 
					ret, 
					this.getCurrentEvent(), 
					logger,
					LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPTERMINATED",
						"Exit - multiple found - raise exception");
			}

		}
		else {
			// One instance found
			monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), //ie definition execution info
					monitoringContext.getStaticMCInstanceMetadata()); //mcdefinition 
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			// Added before the try so a delivery failure is still recorded in ret.
			ret.addMCInstanceResult(mcInstanceProcessingResult); 
			try{
				monitoringContext.onIE_EngineeringChangeRequestBPTERMINATED(event, mcInstanceProcessingResult);
				// Skipped when onIE_EngineeringChangeRequestBPTERMINATED throws.
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPTERMINATED",
							"Exit - one found - delivered");
					}
				
			}
			catch( Throwable t ){
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"EngineeringChangeRequestBPTERMINATED",  //inbound name 
						"EngineeringChangeRequestBPTERMINATED", //corrId 
						"onIE_EngineeringChangeRequestBPTERMINATED");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, 
						t, 
						executionInformation, 
						mcInstanceProcessingResult, 
						this.getCurrentEvent(), 
						logger,
						LOGGER_NAME);
			}
			
		}
	}

	/**
	 * Returning null or empty means no match; throwing ends processing of the event with a
	 * correlation failure.
	 */
	protected abstract Collection<? extends BaseEngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPTERMINATED(EventWrapper event) throws Exception;


	/**
	 * Same routing as the EXIT handler, applied to DELETED events with their own query, rule text
	 * and instance callback.
	 */
	protected void handleIE_EngineeringChangeRequestBPDELETED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPDELETED", "Entry");				
		}
		Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
		BaseEngineeringChangeRequestBP monitoringContext = null;
		try {
			// Any Throwable from the query is caught, so processing ends on ret rather than
			// propagating.
			instances = queryIE_EngineeringChangeRequestBPDELETED(event);
		}
		catch( Throwable t ){
			// Since there is only one correlation rule, the
			// creator will be the creator of the correlation rule
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
					ret.getIeDefinitionExecutionInformation(), //creator
					"queryIE_EngineeringChangeRequestBPDELETED", // CR name
					null, //CR definition type
					"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPDELETED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
					null, //no tag name
					null //no tag path
					); 

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					t, 
					executionInformation, 
					ret, 
					this.getCurrentEvent(), 
					logger,
					LOGGER_NAME);		
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPDELETED",
						"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}

		
		// null and empty both count as no match.
		if( instances == null || instances.size() == 0 ) {

			// SERIAL_ST reports no match immediately and never retries.
			if (this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// Since there is only one correlation rule, the
				// creator will be the creator of the correlation rule
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
						ret.getIeDefinitionExecutionInformation(), //creator
						"queryIE_EngineeringChangeRequestBPDELETED", // CR name
						null, //CR definition type
						"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPDELETED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
						null, //no tag name
						null //no tag path
						); 

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
						new NoCorrelationMatchException(), 
						executionInformation, 
						ret, 
						this.getCurrentEvent(), 
						logger,
						LOGGER_NAME);		
			}

			else if (event.isExceededMaxRetries() ) {
				//we've run too long give up
				// Since there is only one correlation rule, the
				// creator will be the creator of the correlation rule
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
						ret.getIeDefinitionExecutionInformation(), //creator
						"queryIE_EngineeringChangeRequestBPDELETED", // CR name
						null, //CR definition type
						"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPDELETED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
						null, //no tag name
						null //no tag path
						); 

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
						new NoCorrelationMatchRetriesExceededException(), 
						executionInformation, 
						ret, 
						this.getCurrentEvent(), 
						logger,
						LOGGER_NAME);	

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPDELETED",
							"Exit - no correlation match retry exceeded");
				}
			}
			else {
				//retry it
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPDELETED",
							"Exit - no correlation match retry");
				}
			}

		}
		else if( instances.size() != 1 ) {
			List<String> contextIds = new ArrayList<String>(instances.size());


			for (BaseEngineeringChangeRequestBP instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID())); 
			}


			// Multiple contexts found
			// Since there is only one correlation rule, the
			// creator will be the creator of the correlation rule
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
					ret.getIeDefinitionExecutionInformation(), //creator
					"queryIE_EngineeringChangeRequestBPDELETED", // correlation rule name
					null, //correlation rule definition type
					"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPDELETED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
					null, //no tag name
					null //no tag path
					); 

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					new MultipleCorrelationMatchesException(contextIds), 
					executionInformation, 
					ret, 
					this.getCurrentEvent(), 
					logger,
					LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPDELETED",
						"Exit - multiple found - raise exception");
			}

		}
		else {
			// One instance found
			monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), //ie definition execution info
					monitoringContext.getStaticMCInstanceMetadata()); //mcdefinition 
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			// Added before the try so a delivery failure is still recorded in ret.
			ret.addMCInstanceResult(mcInstanceProcessingResult); 
			try{
				monitoringContext.onIE_EngineeringChangeRequestBPDELETED(event, mcInstanceProcessingResult);
				// Skipped when onIE_EngineeringChangeRequestBPDELETED throws.
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPDELETED",
							"Exit - one found - delivered");
					}
				
			}
			catch( Throwable t ){
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"EngineeringChangeRequestBPDELETED",  //inbound name 
						"EngineeringChangeRequestBPDELETED", //corrId 
						"onIE_EngineeringChangeRequestBPDELETED");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, 
						t, 
						executionInformation, 
						mcInstanceProcessingResult, 
						this.getCurrentEvent(), 
						logger,
						LOGGER_NAME);
			}
			
		}
	}

	/**
	 * Returning null or empty means no match; throwing ends processing of the event with a
	 * correlation failure.
	 */
	protected abstract Collection<? extends BaseEngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPDELETED(EventWrapper event) throws Exception;


	
	
	/**
	 * An instance field initializer, so the suffix is whatever entryCount holds when this object's
	 * fields are initialized, after the superclass constructor. Each instance keeps that name for
	 * all its trace calls.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP:" + entryCount;
	
	private Config config = null;

	/**
	 * Static, so one logger with the runtime message bundle is shared by every instance. Its name
	 * has no entryCount suffix; the per-instance name goes only into the source-class argument of
	 * logp.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP", "com.ibm.wbimonitor.server.common.runtimeMessages");

}
