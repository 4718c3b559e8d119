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
 * Correlation and dispatch for the Suitability Review and Approval ENTRY and EXIT inbound events.
 * Subclasses supply the correlation queries and the factory for new instances. An ENTRY event with
 * no match creates an instance. An EXIT event with no match is reported or retried.
 */
public abstract class BaseEventEntryVariable_Annuity_New_Business extends EventEntryLogic {

	// Logging
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business:"+entryCount;
	/**
	 * The logger is static and shared by all instances. The per-instance LOGGER_NAME, suffixed
	 * with entryCount, is what distinguishes entries in the logp calls.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business", "com.ibm.wbimonitor.server.common.runtimeMessages");
	private Config config=null;

	/**
	 * Processing logic for the Inbound Event Definition
	 * Suitability Review and ApprovalENTRY.  Called by the Inbound Event handler.
	 * 
	 * @param event - the inbound event.
	 * @param ret - collects the result of processing the event.
	 */

	protected void handleIE_Suitability_Review_And_ApprovalENTRY (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Suitability_Review_And_ApprovalENTRY","Entry");
		}


		// This stays null if the query throws, and the catch block returns before it is read.
		Collection<? extends BaseVariable_Annuity_New_Business> instances = null;
		try {
			// query for existing instances

			instances = queryIE_Suitability_Review_And_ApprovalENTRY(event);

		} catch (Throwable t) {
			// We must exit since we can't continue here since we don't know what branch we're supposed to take.
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Suitability_Review_And_ApprovalENTRY", null, "Variable_Annuity_New_Business_Instance_ID = Suitability_Review_and_ApprovalENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Suitability_Review_And_ApprovalENTRY","Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// A failed query leaves it unknown whether to create, deliver or retry, so processing
			// stops after the failure is recorded in ret.
			return;
		}


		// A null result from the query is treated the same as an empty one. A new instance is
		// created only while the capability config still allows creation. Otherwise the event is
		// dropped with only a trace entry.
		if (instances == null || instances.size() == 0) {
			if (getConfig().getCapabilityConfig().isNoMoreCreate() == false) {

				// None, create one
				BaseVariable_Annuity_New_Business monitoringContext = null;
				try {



					// use factory method to get correct monitoring context instance.
					monitoringContext = createIE_Suitability_Review_And_ApprovalENTRY(event);

				} catch (Throwable t) {
					CorrelationExecutionInformation executionInformation =
						new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Suitability_Review_And_ApprovalENTRY", null, "Variable_Annuity_New_Business_Instance_ID = Suitability_Review_and_ApprovalENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}

				// skip instance processing if flagged to rollback
				if(ret.isForceRollback()){
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Suitability_Review_And_ApprovalENTRY","Exit: flagged as force rollback");
					}
					return;
				}

				if (monitoringContext != null) {


					// A freshly created instance has no current event yet, unlike the matched
					// instance in the one-found path.
					monitoringContext.setCurrentEvent(event);
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					// The result is attached to ret before the event logic runs, so a failure
					// caught below is recorded against a result the caller already holds.
					ret.addMCInstanceResult(mcInstanceProcessingResult);
					try {
						monitoringContext.onIE_Suitability_Review_And_ApprovalENTRY(event, mcInstanceProcessingResult);
						// complete
						monitoringContext.complete(event);
						// The persistent ID is read only after complete() returns. If the event
						// logic or complete() throws, the result carries no instance ID.
						mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Suitability_Review_And_ApprovalENTRY","Exit - none found - create-delivered");
						}
					} catch (Throwable t) {
						// A failure in the event logic or in complete() is recorded on this
						// instance's result, not on the definition result. Processing of the event
						// then ends normally.
						IEExecutionInformation executionInformation =
							new IEExecutionInformation(mcInstanceExecutionInformation, "Suitability Review and ApprovalENTRY", "Suitability_Review_and_ApprovalENTRY", "onIE_Suitability_Review_And_ApprovalENTRY");
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
					}

				}

			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Suitability_Review_And_ApprovalENTRY","Exit - none found");
			}
			return;
		}

		// Two or more matches are an error. No instance receives the event, and every matched
		// persistent ID is passed in the MultipleCorrelationMatchesException for reporting. For
		// example, matches with IDs 7 and 9 give the list "7", "9".
		if (instances.size() != 1) {
			// multiple matches: raise exception

			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseVariable_Annuity_New_Business instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()) );
			}
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Suitability_Review_And_ApprovalENTRY", null, "Variable_Annuity_New_Business_Instance_ID = Suitability_Review_and_ApprovalENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Suitability_Review_And_ApprovalENTRY","Exit - multiple found - raise exception");
			}
			return;

		}
		// Exactly one instance matched, so it is the only element of the collection.
		BaseVariable_Annuity_New_Business  monitoringContext = instances.iterator().next();
		//No need to set the current event here.
		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		ret.addMCInstanceResult(mcInstanceProcessingResult);
		try {
			// call the event logic on the monitoring context
			monitoringContext.onIE_Suitability_Review_And_ApprovalENTRY(event, mcInstanceProcessingResult);
			// complete
			monitoringContext.complete(event);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Suitability_Review_And_ApprovalENTRY","Exit - one found - delivered");
			}
		} catch (Throwable t) {
			IEExecutionInformation executionInformation =
				new IEExecutionInformation(mcInstanceExecutionInformation, "Suitability Review and ApprovalENTRY", "Suitability_Review_and_ApprovalENTRY", "onIE_Suitability_Review_And_ApprovalENTRY");
			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}


	}

	/**
	 * Query method for the Inbound Event Definition
	 * Suitability Review and ApprovalENTRY.
	 * 
	 * @param event - the inbound event.
	 * @return A Collection of Variable_Annuity_New_Business instances that match the correlation criteria.
	 */




	protected abstract Collection<? extends BaseVariable_Annuity_New_Business> queryIE_Suitability_Review_And_ApprovalENTRY (EventWrapper event)
	throws Exception;


	/**
	 * Factory method that creates a new monitoring context instance of type
	 * Variable_Annuity_New_Business for the Inbound Event Definition
	 * Suitability Review and ApprovalENTRY.
	 * 
	 * @param event - the inbound event.*/
	protected abstract BaseVariable_Annuity_New_Business createIE_Suitability_Review_And_ApprovalENTRY (EventWrapper event) throws Exception;


	/**
	 * Fires the maps triggered by the Inbound Event Definition
	 * Suitability Review and ApprovalENTRY on the given monitoring context.
	 * 
	 * @param monitoringContext - the monitoring context to fire the maps on.
	 * @param event - the inbound event.
	 */

	protected void triggerKeysIE_Suitability_Review_And_ApprovalENTRY (BaseVariable_Annuity_New_Business monitoringContext, EventWrapper event) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerKeysIE_Suitability_Review_And_ApprovalENTRY(EventWrapper event)","Entry");
		}

		// A new list is built on every call, so situations gathered by the map fire are not kept
		// past this method.
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		//Needed for the map fires
		monitoringContext.setCurrentEvent(event);

		/*
		These are the map fires
		 */

		monitoringContext.fireMapMap_18(situationList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerKeysIE_Suitability_Review_And_ApprovalENTRY(EventWrapper event)","Exit");
		}

	}

	/**
	 * Processing logic for the Inbound Event Definition
	 * Suitability Review and ApprovalEXIT.  Called by the Inbound Event handler.
	 * 
	 * @param event - the inbound event.
	 * @param ret - collects the result of processing the event.
	 */

	protected void handleIE_Suitability_Review_And_ApprovalEXIT (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Suitability_Review_And_ApprovalEXIT","Entry");
		}


		Collection<? extends BaseVariable_Annuity_New_Business> instances = null;
		try {
			// query for existing instances

			instances = queryIE_Suitability_Review_And_ApprovalEXIT(event);

		} catch (Throwable t) {
			// We must exit since we can't continue here since we don't know what branch we're supposed to take.
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Suitability_Review_And_ApprovalEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Suitability_Review_and_ApprovalEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Suitability_Review_And_ApprovalEXIT","Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}


		// An EXIT event only reaches instances that already exist. As in the ENTRY path, exactly
		// one match is delivered, and more than one is reported as an error.
		if (instances != null && instances.size() != 0) {
			if (instances.size() != 1) {
				// multiple matches: raise exception

				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseVariable_Annuity_New_Business instance : instances) {
					contextIds.add(Long.toString(instance.getPersistentInstanceID()) );
				}
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Suitability_Review_And_ApprovalEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Suitability_Review_and_ApprovalEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Suitability_Review_And_ApprovalEXIT","Exit - multiple found - raise exception");
				}
				return;

			}
			BaseVariable_Annuity_New_Business  monitoringContext = instances.iterator().next();
			//No need to set the current event here.
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// call the event logic on the monitoring context
				monitoringContext.onIE_Suitability_Review_And_ApprovalEXIT(event, mcInstanceProcessingResult);
				// complete
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Suitability_Review_And_ApprovalEXIT","Exit - one found - delivered");
				}
			} catch (Throwable t) {
				IEExecutionInformation executionInformation =
					new IEExecutionInformation(mcInstanceExecutionInformation, "Suitability Review and ApprovalEXIT", "Suitability_Review_and_ApprovalEXIT", "onIE_Suitability_Review_And_ApprovalEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}

		}
		else {

			// No instance matched an EXIT event. EXIT never creates a monitoring context. Under
			// the SERIAL_ST processing strategy the miss is reported at once as a
			// NoCorrelationMatchException. Under any other strategy the event is sent back for
			// retry through the RETRY correlation action. Only once the event reports that its
			// retries are exceeded does the miss become a
			// NoCorrelationMatchRetriesExceededException.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {

				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Suitability_Review_And_ApprovalEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Suitability_Review_and_ApprovalEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			} else {

				// none, retry?

				if (event.isExceededMaxRetries()) {
					// exception
					CorrelationExecutionInformation executionInformation =
						new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Suitability_Review_And_ApprovalEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Suitability_Review_and_ApprovalEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Suitability_Review_And_ApprovalEXIT","Exit - no correlation match retry exceeded");
					}
				}
				else
				{
					// retry later
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Suitability_Review_And_ApprovalEXIT","Exit - no correlation match retry");
					}
				}

			}
		}

	}

	/**
	 * Query method for the Inbound Event Definition
	 * Suitability Review and ApprovalEXIT.
	 * 
	 * @param event - the inbound event.
	 * @return A Collection of Variable_Annuity_New_Business instances that match the correlation criteria.
	 */




	protected abstract Collection<? extends BaseVariable_Annuity_New_Business> queryIE_Suitability_Review_And_ApprovalEXIT (EventWrapper event)
	throws Exception;


}
