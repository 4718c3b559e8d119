/*
 * Routes three kinds of inbound events to instances of the CollateMortgageDetailsSubProcess
 * monitoring context. Each handle method asks an abstract query method, implemented by a subclass,
 * for the contexts that correlate with the event, then picks a branch by how many came back. One
 * match gets the event delivered through the context's matching on method and then complete. No
 * match leads to a reported no-match error or a retry request, and for the ENTRY event it can lead
 * to creating a new context instead. Two or more matches are reported together with their
 * persistent IDs. Each outcome is written into the IEDefinitionProcessingResult passed in, which
 * carries the correlation action, the per-instance results and the force-rollback flag back to the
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Subclasses supply the correlation queries and the ENTRY creation step, and this base class keeps
 * the branching and error reporting for each event kind.
 */
public abstract class BaseEventEntryCollateMortgageDetailsSubProcess extends EventEntryLogic{
	
	
	/**
	 * Used as the source-class argument of every logp call in this class, with the entryCount
	 * value appended so that each entry object's trace lines carry their own suffix.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryCollateMortgageDetailsSubProcess:" + entryCount;						  
	/**
	 * One logger shared by all instances, tied to the runtime message bundle; every trace call
	 * below is guarded by isLoggable(FINER), so no trace text is built when that level is off.
	 */
	private static Logger logger=Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryCollateMortgageDetailsSubProcess","com.ibm.wbimonitor.server.common.runtimeMessages");	
	/**
	 * Passed to every MCExceptionHandler call in this class; the branch decisions, by contrast,
	 * read their settings through getConfig().
	 */
	private Config config = null;

	/**
	 * Handles the TERMINATED event. It never creates a context, so an event that matches nothing
	 * is either reported as an error or handed back for retry.
	 */
	protected void handleIE_Check_Credit_ScoreTERMINATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Check_Credit_ScoreTERMINATED", "Entry" );
		}
		Collection<? extends BaseCollateMortgageDetailsSubProcess> instances = null;
		// A query failure leaves the branch unknown, so it is recorded as a correlation error on
		// ret and the method returns without touching any context.
		try {
			instances = queryIE_Check_Credit_ScoreTERMINATED(event);
		} catch (Throwable t) {
			// The expression string describes the correlation predicate for diagnostics only; it
			// names the ECSParentID header field that is compared with the context instance ID.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Check_Credit_ScoreTERMINATED", null, "CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME); 
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Check_Credit_ScoreTERMINATED", "Exit: error.  we can't continue since we don't know what branch to take." );
			}
			return;
		}

		// No monitoring context was found
		if((instances == null) || (instances.size() == 0)) {		
			// In SERIAL_ST processing a missing match is reported at once as
			// NoCorrelationMatchException, with no retry.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST){
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Check_Credit_ScoreTERMINATED", null, "CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} else {
				// Under any other strategy the event is retried until it reports exceeded retries.
				// On early arrivals with no context, isExceededMaxRetries is false and RETRY is
				// set; on the attempt where it turns true,
				// NoCorrelationMatchRetriesExceededException is reported instead.
				if(event.isExceededMaxRetries()) {
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Check_Credit_ScoreTERMINATED", null, "CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					if ( logger.isLoggable(WsLevel.FINER) ) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Check_Credit_ScoreTERMINATED", "Exit - no correlation match retry exceeded" );
					}
				} else {
					// This is the only no-match outcome that calls no exception handler; the
					// caller reads the RETRY action from ret.
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					if ( logger.isLoggable(WsLevel.FINER) ) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Check_Credit_ScoreTERMINATED", "Exit - no correlation match retry" );
					}
				}
			}
			return;
		}

		// too many - raise an exception
		if(instances.size() != 1) {
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseCollateMortgageDetailsSubProcess instance: instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Check_Credit_ScoreTERMINATED", null, "CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Check_Credit_ScoreTERMINATED", "Exit - multiple found - raise exception" );
			}
			return;
		}

		// Call into the processing section to handle the event.
		BaseCollateMortgageDetailsSubProcess monitoringContext = instances.iterator().next();
		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		// The per-instance result is added to ret before delivery, so a failure in the on method
		// or in complete is still recorded against this instance.
		ret.addMCInstanceResult(mcInstanceProcessingResult);
		try {
			// Main function; any exception is handed to the exception handler.
			monitoringContext.onIE_Check_Credit_ScoreTERMINATED(event, mcInstanceProcessingResult);
			
			// Runs only when the on method returned normally; a throw from the on method skips
			// complete and goes to the catch.
			monitoringContext.complete(event);
			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Check_Credit_ScoreTERMINATED", "Exit - one found - delivered" );
			}
		} catch (Throwable t) {
			// Failures during delivery are reported as inbound-event execution errors on the
			// per-instance result, unlike the correlation errors above, which are reported on ret.
			IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Check Credit ScoreTERMINATED", "Check_Credit_ScoreTERMINATED", "onIE_Check_Credit_ScoreTERMINATED");
			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
	}
	
	/* 
	 * Returns the monitoring contexts that match the correlation of the event.
	 */
	protected abstract Collection<? extends BaseCollateMortgageDetailsSubProcess> queryIE_Check_Credit_ScoreTERMINATED(EventWrapper event) throws Exception;

	
	
	/**
	 * Handles the ENTRY event. It follows the same pattern as the TERMINATED handler, but when
	 * nothing matches it may create a new context rather than asking for a retry.
	 */
	protected void handleIE_Verify_Occupation_StatusENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Verify_Occupation_StatusENTRY", "Entry" );
		}
		Collection<? extends BaseCollateMortgageDetailsSubProcess> instances = null;
		try {
			instances = queryIE_Verify_Occupation_StatusENTRY(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Verify_Occupation_StatusENTRY", null, "CollateMortgageDetailsSubProcess_Instance_ID = Verify_Occupation_StatusENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME); 
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Verify_Occupation_StatusENTRY", "Exit: error.  we can't continue since we don't know what branch to take." );
			}
			return;
		}

		// No monitoring context was found
		if((instances == null) || (instances.size() == 0)) {		
			// check if we need to create a new one.  
			if(!getConfig().getCapabilityConfig().isNoMoreCreate()) {
				// Reached only when the capability config allows creation; otherwise the method
				// skips straight to the "none found" exit and records nothing on ret.
				BaseCollateMortgageDetailsSubProcess monitoringContext = null;
				try {
					// If creation throws, the error is reported as a correlation error under the
					// query's name and monitoringContext stays null.
					monitoringContext = createIE_Verify_Occupation_StatusENTRY(event);
				} catch (Throwable t) {
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Verify_Occupation_StatusENTRY", null, "CollateMortgageDetailsSubProcess_Instance_ID = Verify_Occupation_StatusENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME); 
				}

				// When the result is flagged for a forced rollback, exit without processing.
				if (ret.isForceRollback()) {
					// Checked before the null test, so a result flagged for rollback stops here
					// even when a context was created, and no instance result is added.
					if ( logger.isLoggable(WsLevel.FINER) ) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Verify_Occupation_StatusENTRY", "Exit: flagged as force rollback" );
					}
					return;
				}

				// Null when creation threw or returned null; in either case nothing is delivered
				// and the method falls through to the common exit.
				if(monitoringContext != null) {
					// set the current event on the newly created monitoring context
					monitoringContext.setCurrentEvent(event);
					
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					// As on the matched path, the instance result is registered before delivery so
					// that failures attach to it.
					ret.addMCInstanceResult(mcInstanceProcessingResult);
					try {
						// Main function; any exception is handed to the exception handler.
						monitoringContext.onIE_Verify_Occupation_StatusENTRY(event, mcInstanceProcessingResult);
						
						monitoringContext.complete(event);

						// now set the ID and we're done
						mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
						if ( logger.isLoggable(WsLevel.FINER) ) {
							logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Verify_Occupation_StatusENTRY", "Exit - none found - create-delivered" );
						}
					} catch (Throwable t) {
						IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Verify Occupation StatusENTRY", "Verify_Occupation_StatusENTRY", "onIE_Verify_Occupation_StatusENTRY");
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
					}						
				}
			} 
			// Shared exit for the case with no existing context, whether creation was disabled,
			// failed or succeeded.
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Verify_Occupation_StatusENTRY", "Exit - none found" );
			}
			return;
		}

		// too many - raise an exception
		if(instances.size() != 1) {
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseCollateMortgageDetailsSubProcess instance: instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Verify_Occupation_StatusENTRY", null, "CollateMortgageDetailsSubProcess_Instance_ID = Verify_Occupation_StatusENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Verify_Occupation_StatusENTRY", "Exit - multiple found - raise exception" );
			}
			return;
		}

		// Call into the processing section to handle the event.
		BaseCollateMortgageDetailsSubProcess monitoringContext = instances.iterator().next();
		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		ret.addMCInstanceResult(mcInstanceProcessingResult);
		try {
			// Main function; any exception is handed to the exception handler.
			monitoringContext.onIE_Verify_Occupation_StatusENTRY(event, mcInstanceProcessingResult);
			
			// Called only after the on method has returned normally.
			monitoringContext.complete(event);
			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Verify_Occupation_StatusENTRY", "Exit - one found - delivered" );
			}
		} catch (Throwable t) {
			// The strings identify the event definition and the handler method in the error
			// report.
			IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Verify Occupation StatusENTRY", "Verify_Occupation_StatusENTRY", "onIE_Verify_Occupation_StatusENTRY");
			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
	}
	
	/* 
	 * Returns the monitoring contexts that match the correlation of the event.
	 */
	protected abstract Collection<? extends BaseCollateMortgageDetailsSubProcess> queryIE_Verify_Occupation_StatusENTRY(EventWrapper event) throws Exception;
	
	/*
	 * Creates a monitoring context from this event when none matched.
	 */
	protected abstract BaseCollateMortgageDetailsSubProcess createIE_Verify_Occupation_StatusENTRY(EventWrapper event) throws Exception;
	
	/**
	 * Sets the event as the context's current event before calling fireMapMap_67, so that the
	 * mapping runs against this event; the call receives a newly created empty situation list.
	 */
	protected void triggerKeysIE_Verify_Occupation_StatusENTRY(BaseCollateMortgageDetailsSubProcess monitoringContext, EventWrapper event) throws OMRuntimeException{
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerKeysIE_Verify_Occupation_StatusENTRY(EventWrapper event)", "Entry" );
		}

		 List<SituationReference> situationList = new ArrayList<SituationReference>();   
		 monitoringContext.setCurrentEvent( event );

		monitoringContext.fireMapMap_67(situationList);
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerKeysIE_Verify_Occupation_StatusENTRY(EventWrapper event)", "Exit" );
		}
	}

	/**
	 * Handles the EXIT event with the same branches as the TERMINATED handler: deliver to one
	 * match, retry or report when there are none, and report when there are several.
	 */
	protected void handleIE_Verify_Occupation_StatusEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Verify_Occupation_StatusEXIT", "Entry" );
		}
		Collection<? extends BaseCollateMortgageDetailsSubProcess> instances = null;
		try {
			instances = queryIE_Verify_Occupation_StatusEXIT(event);
		} catch (Throwable t) {
			// As in the other handlers, a query failure stops processing because no branch can be
			// chosen.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Verify_Occupation_StatusEXIT", null, "CollateMortgageDetailsSubProcess_Instance_ID = Verify_Occupation_StatusEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME); 
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Verify_Occupation_StatusEXIT", "Exit: error.  we can't continue since we don't know what branch to take." );
			}
			return;
		}

		// No monitoring context was found
		if((instances == null) || (instances.size() == 0)) {		
			// Serial single-threaded processing reports the missing match at once instead of
			// requesting a retry.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST){
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Verify_Occupation_StatusEXIT", null, "CollateMortgageDetailsSubProcess_Instance_ID = Verify_Occupation_StatusEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} else {
				// Under other strategies the event is retried until it reports exceeded retries,
				// and only then is the missing match reported as an error.
				if(event.isExceededMaxRetries()) {
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Verify_Occupation_StatusEXIT", null, "CollateMortgageDetailsSubProcess_Instance_ID = Verify_Occupation_StatusEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					if ( logger.isLoggable(WsLevel.FINER) ) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Verify_Occupation_StatusEXIT", "Exit - no correlation match retry exceeded" );
					}
				} else {
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					if ( logger.isLoggable(WsLevel.FINER) ) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Verify_Occupation_StatusEXIT", "Exit - no correlation match retry" );
					}
				}
			}
			return;
		}

		// too many - raise an exception
		if(instances.size() != 1) {
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseCollateMortgageDetailsSubProcess instance: instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Verify_Occupation_StatusEXIT", null, "CollateMortgageDetailsSubProcess_Instance_ID = Verify_Occupation_StatusEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Verify_Occupation_StatusEXIT", "Exit - multiple found - raise exception" );
			}
			return;
		}

		// Call into the processing section to handle the event.
		BaseCollateMortgageDetailsSubProcess monitoringContext = instances.iterator().next();
		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		// The result is registered before delivery so that errors from the on method or complete
		// are attached to this instance.
		ret.addMCInstanceResult(mcInstanceProcessingResult);
		try {
			// Main function; any exception is handed to the exception handler.
			monitoringContext.onIE_Verify_Occupation_StatusEXIT(event, mcInstanceProcessingResult);
			
			// complete follows delivery and is skipped if the on method throws.
			monitoringContext.complete(event);
			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Verify_Occupation_StatusEXIT", "Exit - one found - delivered" );
			}
		} catch (Throwable t) {
			IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Verify Occupation StatusEXIT", "Verify_Occupation_StatusEXIT", "onIE_Verify_Occupation_StatusEXIT");
			// Delivery errors go to the inbound-event handler with the per-instance result, not to
			// the correlation error path.
			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
	}
	
	/* 
	 * Returns the monitoring contexts that match the correlation of the event.
	 */
	protected abstract Collection<? extends BaseCollateMortgageDetailsSubProcess> queryIE_Verify_Occupation_StatusEXIT(EventWrapper event) throws Exception;
	
}
