/*
 * Routes two kinds of inbound events to the monitoring contexts that correlate with them. Each
 * handle method runs a subclass query to find matching contexts, then branches on how many match.
 * One match gets the event through its on-callback followed by complete. Several matches are
 * reported as a MultipleCorrelationMatchesException. No match either creates a new context (the
 * SKIPPED_ON_EXIT_CONDITION_TRUE event) or leads to an error or a retry (the STOPPED event).
 * Query, create and callback failures go to MCExceptionHandler along with the
 * IEDefinitionProcessingResult, which collects per-context results and carries the rollback and
 * correlation-action flags.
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
 * Abstract base: subclasses supply the query and create hooks, while the handle methods fix what
 * happens for zero, one or many matches.
 */
public abstract class BaseEventEntryCollateMortgageDetailsSubProcess extends EventEntryLogic {
	
	/**
	 * Per-instance source name passed to every logp call. As a field initialiser it runs after the
	 * superclass constructor, so it captures whatever the inherited entryCount holds at that
	 * moment.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryCollateMortgageDetailsSubProcess:" + this.entryCount;
	/**
	 * Shared by all instances; the second argument names the resource bundle used to localise
	 * message keys logged through this logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryCollateMortgageDetailsSubProcess",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	private Config config = null;
	
	
	/**
	 * Returns the existing contexts that correlate with the event; the handle method treats a null
	 * result and an empty result the same way, as no match.
	 */
	protected abstract Collection<? extends BaseCollateMortgageDetailsSubProcess> queryIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event)
		throws Exception;
	/**
	 * Builds a new context when nothing matched. A null return is tolerated: the handle method
	 * then skips delivery without recording an error.
	 */
	protected abstract BaseCollateMortgageDetailsSubProcess createIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event)
		throws Exception;
	
	/**
	 * Gives the context the event before calling fireMapMap_66 with a fresh, empty situation list;
	 * setCurrentEvent must come first so the fired logic sees this event.
	 */
	protected void triggerKeysIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(BaseCollateMortgageDetailsSubProcess monitoringContext, EventWrapper event)
		throws OMRuntimeException {
		// Logging entry to method
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event)", "Entry");}
		
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_66(situationList);
		
		// Logging exit from method
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event)", "Exit");}
	}
	/**
	 * Correlates the event and branches on the match count: none creates and delivers to a new
	 * context unless creation is disabled, one delivers to that context, more than one is reported
	 * as an error. Outcomes are recorded through ret and MCExceptionHandler.
	 */
	protected void handleIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException {
		// Logging entry to method
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "Entry");}
		
		Collection<? extends BaseCollateMortgageDetailsSubProcess> instances = null;
		// A query failure leaves the match count unknown, so the throwable goes to the handler and
		// the method returns without touching any context.
		try {
			instances = queryIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(event);
		} catch (Throwable t) {
			// The correlation expression text is passed to the handler only as descriptive
			// information; it is not what the abstract query evaluates here.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					"queryIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE",
					null,
					"CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null,
					null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "Exit: error.  we can't continue since we don't know what branch to take.");}
			return;
		}
		if (instances == null || instances.size() == 0) {
			// With isNoMoreCreate set, an unmatched event is dropped quietly: no context is
			// created and nothing is added to ret.
			if (this.getConfig().getCapabilityConfig().isNoMoreCreate()) {
				// Logging exit from method
				if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "Exit - none found");}
				return;
			}
			BaseCollateMortgageDetailsSubProcess monitoringContext = null;
			// A create failure is handled but does not return by itself; execution falls through
			// to the force-rollback check, and a context that is still null skips delivery.
			try {
				monitoringContext = createIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(event);
			} catch (Throwable t) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE",
						null,
						"CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret,
						this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			// If the handler, or earlier processing of ret, flagged a forced rollback, stop before
			// delivering anything.
			if (ret.isForceRollback()) {
				if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "Exit: flagged as force rollback");}
				return;
			}
			if (monitoringContext != null) {
				// Make the event available to the new context's call-back methods.
				monitoringContext.setCurrentEvent(event);
				
				MCInstanceExecutionInformation mcInstanceExecutionInformation =
                    new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
    
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
    
               // The per-context result is added to ret before the callback runs, so it is present
               // even when the callback throws and its error is recorded on it.
               ret.addMCInstanceResult(mcInstanceProcessingResult);
               
				try {
					// The persistent ID is read only after complete succeeds, so mciID reflects
					// the completed context; if either call throws, setMciID is skipped and the
					// execution information keeps no ID.
					monitoringContext.onIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					// Logging exit from method
					if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "Exit - none found - create-delivered");}
				} catch (Throwable t) {
					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
							"Check Credit ScoreSKIPPED_ON_EXIT_CONDITION_TRUE",
							"Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE",
							"onIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE");
					// Callback or completion errors are recorded against the per-context result
					// rather than ret, tagged with the event's display name, its id and the
					// callback name.
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult,
							this.getCurrentEvent(), logger, LOGGER_NAME);
				}
			}
			// Logging exit from method
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "Exit - none found");}
			return;
		} else if (instances.size() == 1) {
			// Exactly one match: its single element is the target, and the event goes straight to
			// that context's callback.
			BaseCollateMortgageDetailsSubProcess monitoringContext = instances.iterator().next();
		  
		    MCInstanceExecutionInformation mcInstanceExecutionInformation =
			new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		
		    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		
		    ret.addMCInstanceResult(mcInstanceProcessingResult);
		    
			try {
                monitoringContext.onIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				// Logging exit from method
				if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "Exit - one found - delivered");}
				return;
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
						"Check Credit ScoreSKIPPED_ON_EXIT_CONDITION_TRUE",
						"Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE",
						"onIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE");
				// Both the success and failure paths return, so this branch never falls into the
				// multiple-match code.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult,
						this.getCurrentEvent(), logger, LOGGER_NAME);
				return;
			}
		} else {
			// Several matches: each persistent ID is collected as a string, for example contexts
			// 12 and 40 give ["12", "40"], so the exception names every candidate. No context
			// receives the event.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseCollateMortgageDetailsSubProcess instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					"queryIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE",
					null,
					"CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null,
					null);
			// The exception is built and handed to the handler rather than thrown, so the method
			// returns normally unless the handler itself throws.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),
					executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Logging exit from method
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "Exit - multiple found - raise exception");}
			return;
		}
	}
	/**
	 * Same contract as the other query, for the stopped event. This event has no create hook, so a
	 * missing match cannot be resolved by making a context.
	 */
	protected abstract Collection<? extends BaseCollateMortgageDetailsSubProcess> queryIE_Check_Credit_ScoreSTOPPED(EventWrapper event)
		throws Exception;
	
	/**
	 * Follows the same correlation flow as the other handle method except when nothing matches: it
	 * never creates a context, and instead reports an error or asks for a retry.
	 */
	protected void handleIE_Check_Credit_ScoreSTOPPED(EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException {
		// Logging entry to method
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreSTOPPED", "Entry");}
		
		Collection<? extends BaseCollateMortgageDetailsSubProcess> instances = null;
		try {
			instances = queryIE_Check_Credit_ScoreSTOPPED(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					"queryIE_Check_Credit_ScoreSTOPPED",
					null,
					"CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreSTOPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null,
					null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreSTOPPED", "Exit: error.  we can't continue since we don't know what branch to take.");}
			return;
		}
		if (instances == null || instances.size() == 0) {
			// Under the SERIAL_ST processing strategy a missing match is reported at once as
			// NoCorrelationMatchException, with no retry.
			if (this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_Check_Credit_ScoreSTOPPED",
						null,
						"CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreSTOPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(),
						executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
				return;
			} else if (event.isExceededMaxRetries()) {
				// Reached only outside SERIAL_ST once the event reports its retry limit exceeded;
				// the failure is then reported as NoCorrelationMatchRetriesExceededException
				// instead of being retried again.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_Check_Credit_ScoreSTOPPED",
						null,
						"CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreSTOPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(),
						executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreSTOPPED", "Exit - no correlation match retry exceeded");}
				return;
			} else {
				// Marks ret with the RETRY correlation action and records no error. For example,
				// under a non-serial strategy an event with no matching context yet takes this
				// branch on each attempt until isExceededMaxRetries turns true, then the branch
				// above.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreSTOPPED", "Exit - no correlation match retry");}
				return;
			}
		} else if (instances.size() == 1) {
			// One match: delivery works as in the other handle method, with the per-context result
			// added to ret before the callback and complete run.
			BaseCollateMortgageDetailsSubProcess monitoringContext = instances.iterator().next();
		  
		    MCInstanceExecutionInformation mcInstanceExecutionInformation =
			new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		
		    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		
		    ret.addMCInstanceResult(mcInstanceProcessingResult);
		    
			try {
                monitoringContext.onIE_Check_Credit_ScoreSTOPPED(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				// Logging exit from method
				if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreSTOPPED", "Exit - one found - delivered");}
				return;
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
						"Check Credit ScoreSTOPPED",
						"Check_Credit_ScoreSTOPPED",
						"onIE_Check_Credit_ScoreSTOPPED");
				// Errors from the callback or from complete are recorded on the per-context
				// result, tagged with the stopped event's names.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult,
						this.getCurrentEvent(), logger, LOGGER_NAME);
				return;
			}
		} else {
			// Multiple matches are reported the same way as in the other handle method, listing
			// every candidate's persistent ID.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseCollateMortgageDetailsSubProcess instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					"queryIE_Check_Credit_ScoreSTOPPED",
					null,
					"CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreSTOPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null,
					null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),
					executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Logging exit from method
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreSTOPPED", "Exit - multiple found - raise exception");}
			return;
		}
	}
}
