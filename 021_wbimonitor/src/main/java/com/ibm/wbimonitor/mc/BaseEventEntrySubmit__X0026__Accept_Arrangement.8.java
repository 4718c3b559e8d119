/*
 * Routes two kinds of inbound event, ENTRY and EXIT, to the monitoring-context instances they
 * correlate with. Each handler asks a subclass-supplied query method for candidate instances and
 * branches on how many come back: an ENTRY with no match may create a new instance, an EXIT with
 * no match is either reported or retried, more than one match is reported, and a single match gets
 * the event delivered. Every failure goes to MCExceptionHandler, which records it in the
 * IEDefinitionProcessingResult passed in. That result also gains one MCInstanceProcessingResult
 * for each instance the event is delivered to.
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

public abstract class BaseEventEntrySubmit__X0026__Accept_Arrangement extends EventEntryLogic {

	/**
	 * Per-instance log source name: the fixed class string, a colon, then entryCount, evaluated
	 * once when this field initializer runs.
	 */
	private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntrySubmit__X0026__Accept_Arrangement:").append(entryCount).toString();
	
	/**
	 * Shared by all instances; messages are resolved through the named runtime message bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntrySubmit__X0026__Accept_Arrangement",
	        "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts as null and is the config handed to every MCExceptionHandler call here, while the
	 * branching decisions read settings through getConfig().
	 */
	private Config config = null;
	
	/**
	 * Handles an ENTRY event in this order: correlate, then create, report or deliver. It returns
	 * normally on every path; problems are recorded in ret rather than thrown from here.
	 */
	protected void handleIE_Ensure_KYC_NormsENTRY(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Ensure_KYC_NormsENTRY", "Entry");
		
		Collection<? extends BaseSubmit__X0026__Accept_Arrangement> instances = null;
		
		// A failed query stops the method at once, because without a match count none of the three
		// branches can be chosen.
		try {
			instances = queryIE_Ensure_KYC_NormsENTRY(event);
		}
		catch (Throwable t) {
		    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
	    																							   "queryIE_Ensure_KYC_NormsENTRY", null, "Submit__x0026__Accept_Arrangement_Instance_ID = Ensure_KYC_NormsENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
		    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Ensure_KYC_NormsENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
			
			return;
		}
		
		// A null result is treated exactly like an empty one.
		if (instances == null || instances.size() == 0) {
			// When the capability config sets noMoreCreate, the method still returns quietly, so
			// the event is dropped without an error.
			boolean noMoreCreate = getConfig().getCapabilityConfig().isNoMoreCreate();
			
			if (!noMoreCreate) {
				BaseSubmit__X0026__Accept_Arrangement monitoringContext = null;
				
				try {
					// If creation throws, the failure is recorded and monitoringContext stays
					// null, so the null check below skips delivery.
					monitoringContext = createIE_Ensure_KYC_NormsENTRY(event);
				}
				catch (Throwable t) {
				    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
			    																							   "queryIE_Ensure_KYC_NormsENTRY", null, "Submit__x0026__Accept_Arrangement_Instance_ID = Ensure_KYC_NormsENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
				    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
				
				// The exception handler may have flagged a forced rollback; in that case nothing
				// more is done. A failed create that did not flag rollback falls through to the
				// "none found" exit.
				if (ret.isForceRollback()) {
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Ensure_KYC_NormsENTRY", "Exit: flagged as force rollback");
					
					return;
				}
				
				if (monitoringContext != null) {
					// The new instance needs the current event set before
					// onIE_Ensure_KYC_NormsENTRY runs.
					monitoringContext.setCurrentEvent(event);
    				
	                // The per-instance result is added to ret before delivery, so a failure during
	                // delivery is still recorded against this instance.
	                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
	                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
	                ret.addMCInstanceResult(mcInstanceProcessingResult);
					
					try {
						// Delivery comes first and complete follows. If either throws, the
						// instance ID is never set on the execution information.
						monitoringContext.onIE_Ensure_KYC_NormsENTRY(event, mcInstanceProcessingResult);
		                monitoringContext.complete(event);
		                // The persistent ID is read only after complete has run successfully.
		                mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					
						if (logger.isLoggable(WsLevel.FINER))
							logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Ensure_KYC_NormsENTRY", "Exit - none found - create-delivered");
					}
					catch (Throwable t) {
						// Inbound-event failures are recorded on the per-instance result, not on
						// ret, unlike the correlation failures above.
						IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Ensure KYC NormsENTRY", "Ensure_KYC_NormsENTRY", "onIE_Ensure_KYC_NormsENTRY");
					    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
					}
				}
			}
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Ensure_KYC_NormsENTRY", "Exit - none found");
			
			return;
		}
		
		
		// Reached only with two or more matches. For example, three matching instances produce a
		// list of three decimal ID strings for the MultipleCorrelationMatchesException, and
		// nothing is delivered to any of them.
		if (instances.size() != 1) {
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseSubmit__X0026__Accept_Arrangement instance : instances)
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));

            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
																									   "queryIE_Ensure_KYC_NormsENTRY", null, "Submit__x0026__Accept_Arrangement_Instance_ID = Ensure_KYC_NormsENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
		    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Ensure_KYC_NormsENTRY", "Exit - multiple found - raise exception");
			
			return;
		}
		
		// Exactly one instance remains, so the iterator's first element is the match.
		BaseSubmit__X0026__Accept_Arrangement monitoringContext = (BaseSubmit__X0026__Accept_Arrangement)instances.iterator().next();
		
        // Same recording order as the create path: the per-instance result is registered with ret
        // before delivery.
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);

		try {
		    // An existing instance gets no setCurrentEvent call here, unlike a newly created one.
		    monitoringContext.onIE_Ensure_KYC_NormsENTRY(event, mcInstanceProcessingResult);
			monitoringContext.complete(event);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Ensure_KYC_NormsENTRY", "Exit - one found - delivered");
		}
		catch (Throwable t) {
			IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Ensure KYC NormsENTRY", "Ensure_KYC_NormsENTRY", "onIE_Ensure_KYC_NormsENTRY");
		    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
	}

	/**
	 * Implemented by a subclass: returns the instances that correlate with an ENTRY event. Null or
	 * empty means no match; any thrown exception is recorded as a correlation failure.
	 */
	protected abstract Collection<? extends BaseSubmit__X0026__Accept_Arrangement> queryIE_Ensure_KYC_NormsENTRY(EventWrapper event) throws Exception;

	/**
	 * Implemented by a subclass: builds a new instance for an ENTRY event that matched nothing. A
	 * null return means nothing is delivered.
	 */
	protected abstract BaseSubmit__X0026__Accept_Arrangement createIE_Ensure_KYC_NormsENTRY(EventWrapper event) throws Exception;


	/**
	 * Sets the event on the given instance and then calls fireMapMap_3 with a new empty situation
	 * list, so the instance must already exist. Errors from either call propagate to the caller.
	 */
	protected void triggerKeysIE_Ensure_KYC_NormsENTRY(BaseSubmit__X0026__Accept_Arrangement monitoringContext,EventWrapper event) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Ensure_KYC_NormsENTRY(EventWrapper event)", "Entry");

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		
		monitoringContext.setCurrentEvent(event);
		// The list is created fresh on each call and is not read again in this method.
		monitoringContext.fireMapMap_3(situationList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Ensure_KYC_NormsENTRY(EventWrapper event)", "Exit");
	}

	/**
	 * Handles an EXIT event with the same correlate-then-deliver pattern as the ENTRY handler,
	 * except that it never creates an instance. A missing match becomes an error or a retry
	 * request instead.
	 */
	protected void handleIE_Ensure_KYC_NormsEXIT(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Ensure_KYC_NormsEXIT", "Entry");
		
		Collection<? extends BaseSubmit__X0026__Accept_Arrangement> instances = null;
		
		try {
			// As with ENTRY, a failed query ends processing, since no branch can be chosen.
			instances = queryIE_Ensure_KYC_NormsEXIT(event);
		}
		catch (Throwable t) {
		    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
	    																							   "queryIE_Ensure_KYC_NormsEXIT", null, "Submit__x0026__Accept_Arrangement_Instance_ID = Ensure_KYC_NormsEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
		    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Ensure_KYC_NormsEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
			
			return;
		}
		
		if (instances == null || instances.size() == 0) {
            ModelVersionProcessingStrategy strategy = getConfig().getConsumptionConfig().getProcessingStrategy();
            // The processing strategy decides what a missing match means; only SERIAL_ST reports
            // it at once.
            if (strategy == ModelVersionProcessingStrategy.SERIAL_ST) {
                // serial strategy - raise exception instead of retrying
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
	    "queryIE_Ensure_KYC_NormsEXIT", null, "Submit__x0026__Accept_Arrangement_Instance_ID = Ensure_KYC_NormsEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                // No log line is written for this exit, unlike the retry-exceeded and retry paths
                // below.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            else {
                // raise exception if retry count has been exceeded - otherwise trigger retry
                if (event.isExceededMaxRetries()) {
                    // Reached once the event reports that it has used up its allowed retries, so
                    // the no-match is finally reported instead of being retried again.
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
   																											   "queryIE_Ensure_KYC_NormsEXIT", null, "Submit__x0026__Accept_Arrangement_Instance_ID = Ensure_KYC_NormsEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                    
        			if (logger.isLoggable(WsLevel.FINER))
        				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Ensure_KYC_NormsEXIT", "Exit - no correlation match retry exceeded");
                }
                else {
                    // No error is recorded here; the RETRY action is left in ret for the caller,
                    // and the event is processed again later.
                    ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
			
        			if (logger.isLoggable(WsLevel.FINER))
        				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Ensure_KYC_NormsEXIT", "Exit - no correlation match retry");
                }
            }
			
			// All three no-match outcomes return here without touching any instance.
			return;
		}
		
		// Two or more matches are reported together with all their persistent IDs, and none of
		// them receives the event.
		if (instances.size() != 1) {
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseSubmit__X0026__Accept_Arrangement instance : instances)
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));

            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
																									   "queryIE_Ensure_KYC_NormsEXIT", null, "Submit__x0026__Accept_Arrangement_Instance_ID = Ensure_KYC_NormsEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
		    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Ensure_KYC_NormsEXIT", "Exit - multiple found - raise exception");
			
			return;
		}
		
		// The single match is taken directly; like the ENTRY path for existing instances, no
		// setCurrentEvent call is made before delivery.
		BaseSubmit__X0026__Accept_Arrangement monitoringContext = (BaseSubmit__X0026__Accept_Arrangement)instances.iterator().next();
		
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);

		// onIE_Ensure_KYC_NormsEXIT runs before complete; a throw from either is recorded on the
		// per-instance result and is not rethrown.
		try {
		    monitoringContext.onIE_Ensure_KYC_NormsEXIT(event, mcInstanceProcessingResult);
			monitoringContext.complete(event);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Ensure_KYC_NormsEXIT", "Exit - one found - delivered");
		}
		catch (Throwable t) {
			IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Ensure KYC NormsEXIT", "Ensure_KYC_NormsEXIT", "onIE_Ensure_KYC_NormsEXIT");
		    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
	}

	/**
	 * Implemented by a subclass: returns the instances that correlate with an EXIT event, with
	 * null or empty meaning no match.
	 */
	protected abstract Collection<? extends BaseSubmit__X0026__Accept_Arrangement> queryIE_Ensure_KYC_NormsEXIT(EventWrapper event) throws Exception;

}
