/*
 * Routes two inbound event kinds, Submit ClaimsENTRY and Submit ClaimsEXIT, to monitoring-context
 * instances by correlation. Each handler asks a subclass query for matching instances and branches
 * on the count. With no match, the entry handler creates and feeds a new instance unless creation
 * is disabled. With no match, the exit handler reports an error or asks for a retry. One match is
 * delivered and completed, several are reported as a multiple-match error, and failures caught
 * along the way go through MCExceptionHandler into the IEDefinitionProcessingResult the caller
 * passed in.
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

public abstract class BaseEventEntryRealTimeClaimAdjudicationModule extends EventEntryLogic {

	/**
	 * Per-instance log source name: the fixed prefix plus the value of entryCount at the time this
	 * instance's fields are initialized.
	 */
	private String LOGGER_NAME = 
		"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryRealTimeClaimAdjudicationModule:"+
		entryCount;
	/**
	 * One logger shared by all instances, bound to the runtime message resource bundle.
	 */
	private static Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryRealTimeClaimAdjudicationModule", 
		"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Config handed to every MCExceptionHandler call; the branch decisions in the handlers read
	 * getConfig() instead.
	 */
	private Config config = null;

	/**
	 * Implementation of onIE_Submit_ClaimsENTRY event correlation and routing logic.
	 **/
	protected void handleIE_Submit_ClaimsENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		// The level check skips building the log call when FINER tracing is off; every trace call
		// in this class follows the same pattern.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_ClaimsENTRY", "Entry");
		
		Collection<? extends BaseRealTimeClaimAdjudicationModule> instances = null;
		
		try {
			// The subclass query decides correlation; its result alone selects one of the three
			// branches below.
			instances = queryIE_Submit_ClaimsENTRY(event);
		}
		catch(Throwable t) {
			// The execution information carries the query method name and the correlation
			// expression, so the handler can report which correlation failed.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_ClaimsENTRY", null, "WBISESSION_ID = Submit_ClaimsENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_ClaimsENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
			// Returning here is required because, without a result set, there is no way to choose
			// between create, deliver or multiple-match.
			return;
		}
		
		// A null result is treated exactly like an empty one.
		if (instances == null || instances.size() == 0) {
			// No match: create a new instance unless creation is disabled, then deliver the event to it
			if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {  
				BaseRealTimeClaimAdjudicationModule monitoringContext = null;
				// A create failure is recorded but does not return at once; the handler may flag a
				// force rollback, which is checked next.
				try {
					monitoringContext = createIE_Submit_ClaimsENTRY(event);
				}
				catch(Throwable t) {
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_ClaimsENTRY", null, "WBISESSION_ID = Submit_ClaimsENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
				}
			
				// Stops before any delivery when ret is flagged for rollback, for example after
				// the create failure above.
				if (ret.isForceRollback()) {
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_ClaimsENTRY", "Exit: flagged as force rollback");
					return;
				}
				
				// This is null when create threw without forcing rollback or returned null; then
				// nothing is delivered and only the "none found" exit is traced.
				if (monitoringContext != null) {
					// The new instance gets the event as its current event before it handles it.
					monitoringContext.setCurrentEvent(event);
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					// The per-instance result is registered on ret before delivery, so a failure
					// inside delivery is still recorded against this instance.
					ret.addMCInstanceResult(mcInstanceProcessingResult);
					try {
						monitoringContext.onIE_Submit_ClaimsENTRY(event, mcInstanceProcessingResult);
						// complete runs only after the event handler returns without throwing.
						monitoringContext.complete(event);
						// The persistent ID is copied into the execution information only when
						// delivery and complete both succeed.
						mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
	
						if (logger.isLoggable(WsLevel.FINER))
							logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_ClaimsENTRY", "Exit - none found - create-delivered");
					}
					catch(Throwable t) {
						// A delivery failure is recorded on the instance result, not on ret
						// directly, naming the event's display name, its id and the handler
						// method.
						IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Submit ClaimsENTRY", "Submit_ClaimsENTRY", "onIE_Submit_ClaimsENTRY");
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger,LOGGER_NAME);
					}
				}
			}
			// This trace is reached both after a create-delivery and when creation is disabled.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_ClaimsENTRY", "Exit - none found");
		}
		else if (instances.size() == 1) {
			// Exactly one match: the event goes to that instance, and nothing is created.
			BaseRealTimeClaimAdjudicationModule monitoringContext = instances.iterator().next();
			
			// The same result bookkeeping as the create path is used, so both branches report
			// per-instance outcomes alike.
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_Submit_ClaimsENTRY(event, mcInstanceProcessingResult);
			    monitoringContext.complete(event);								
	
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_ClaimsENTRY", "Exit - one found - delivered");
			}
			catch(Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Submit ClaimsENTRY", "Submit_ClaimsENTRY", "onIE_Submit_ClaimsENTRY");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger,LOGGER_NAME);
			}
		}
		else {  
			// Collects each match's persistent ID as text; for instance, matches with IDs 12 and
			// 40 give the list "12", "40".
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseRealTimeClaimAdjudicationModule instance : instances)
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_ClaimsENTRY", null, "WBISESSION_ID = Submit_ClaimsENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
			// The exception is built but never thrown here; the handler decides the outcome, just
			// as for a thrown failure.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_ClaimsENTRY", "Exit - multiple found - raise exception");
		}
	}
	
	/**
	 * Abstract query method declaration for the Submit ClaimsENTRY event.
	 **/
	protected abstract Collection<? extends BaseRealTimeClaimAdjudicationModule> queryIE_Submit_ClaimsENTRY(EventWrapper event) throws Exception;

	/**
	 * Abstract create method declaration for the Submit ClaimsENTRY event.
	 **/
	protected abstract BaseRealTimeClaimAdjudicationModule createIE_Submit_ClaimsENTRY(EventWrapper event) throws Exception;

	/**
	 * Sets the event on the given instance and fires the maps triggered by the Submit ClaimsENTRY event.
	 **/
	protected void triggerKeysIE_Submit_ClaimsENTRY(BaseRealTimeClaimAdjudicationModule monitoringContext, EventWrapper event) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Submit_ClaimsENTRY(EventWrapper event)", "Entry");

		// A fresh empty situation list is passed on each call, so nothing carries over between
		// triggers.
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		// The event is set first so that it is the instance's current event while fireMapMap_51
		// runs; exceptions from either call are not caught here.
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_51(situationList);
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Submit_ClaimsENTRY(EventWrapper event)", "Exit");
	}
	
	/**
	 * Implementation of onIE_Submit_ClaimsEXIT event correlation and routing logic.
	 **/
	protected void handleIE_Submit_ClaimsEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_ClaimsEXIT", "Entry");
		
		Collection<? extends BaseRealTimeClaimAdjudicationModule> instances = null;
		
		try {
			// The exit handler has no create step, so the query result alone decides whether the
			// event can be placed.
			instances = queryIE_Submit_ClaimsEXIT(event);
		}
		catch(Throwable t) {
			// Same reasoning as the entry handler: without the query result no branch can be
			// chosen, so it records the failure and returns.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_ClaimsEXIT", null, "WBISESSION_ID = Submit_ClaimsEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_ClaimsEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}
		
		// No match for an exit event never leads to creating an instance.
		if (instances == null || instances.size() == 0) {
			// Under the SERIAL_ST strategy, a missing match is reported at once as a correlation
			// failure, with no retry.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_ClaimsEXIT", null, "WBISESSION_ID = Submit_ClaimsEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			else if (event.isExceededMaxRetries()) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_ClaimsEXIT", null, "WBISESSION_ID = Submit_ClaimsEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_ClaimsEXIT", "Exit - no correlation match retry exceeded");
			}
			else {
				// Otherwise no error is recorded; the correlation action asks the caller to retry
				// this event later.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_ClaimsEXIT", "Exit - no correlation match retry");
			}
		}
		else if (instances.size() == 1) {
			// The single-match delivery mirrors the entry handler, using the exit event's handler
			// method.
			BaseRealTimeClaimAdjudicationModule monitoringContext = instances.iterator().next();
			
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// The result is registered before delivery so that a failure in onIE_Submit_ClaimsEXIT
			// or complete is attributed to this instance.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_Submit_ClaimsEXIT(event, mcInstanceProcessingResult);
			    monitoringContext.complete(event);								
	
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_ClaimsEXIT", "Exit - one found - delivered");
			}
			catch(Throwable t) {
				// The execution information names the exit event and its handler method, so a
				// failure report identifies which delivery failed.
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Submit ClaimsEXIT", "Submit_ClaimsEXIT", "onIE_Submit_ClaimsEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger,LOGGER_NAME);
			}
		}
		else {  
			// As in the entry handler, the persistent IDs of every match are gathered into the
			// multiple-match exception for the handler to report.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseRealTimeClaimAdjudicationModule instance : instances)
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_ClaimsEXIT", null, "WBISESSION_ID = Submit_ClaimsEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_ClaimsEXIT", "Exit - multiple found - raise exception");
		}
	}
	
	/**
	 * Abstract query method declaration for the Submit ClaimsEXIT event.
	 **/
	protected abstract Collection<? extends BaseRealTimeClaimAdjudicationModule> queryIE_Submit_ClaimsEXIT(EventWrapper event) throws Exception;

}
