/*
 * Routes three kinds of inbound event (ENTRY, EXIT and WI_CREATED of the mortgage refinancing
 * request) to the monitoring context instance each one belongs to. Each handle method asks an
 * abstract query method, implemented by a subclass, for the matching instances. It then branches
 * on how many came back. Any query failure, missing match, multiple match or delivery failure is
 * passed to MCExceptionHandler together with a description of the correlation or event. Exactly
 * one match receives the event and is then marked complete. All methods share the static logger,
 * the per-object LOGGER_NAME and the config field.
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
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Subclasses must supply the three query methods; the handle methods carry the correlation outcome
 * logic and record every result on the IEDefinitionProcessingResult they are given.
 */
public abstract class BaseEventEntryMortgageRefinancingMainProcess extends EventEntryLogic {
	
	/**
	 * An instance field rather than a static one because it appends the inherited entryCount, so
	 * log records from different objects carry different source names; it is used as the source
	 * class in every logp call and passed to each exception handler.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess:" + entryCount;
	
	/**
	 * One logger is shared by all objects of this class; the runtimeMessages bundle lets the
	 * exception handler log localized messages through it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	// Configuration object
	private Config config = null;

	/**
	 * Entry point to process the arrival of an inbound event IE_Create_Mortgage_Refinancing_RequestENTRY
	 * @param event - EventWrapper containing the event to process
	 * @param ret - the result of the processing for this inbound event definition
	 * @exception OMRuntimeException if the processing fails.
	 */
	protected void handleIE_Create_Mortgage_Refinancing_RequestENTRY(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Used only as the method name in the FINER trace records below.
		final String LOGGER_METHOD = "handleIE_Create_Mortgage_Refinancing_RequestENTRY";
		
		// The isLoggable check skips building the trace record when FINER is off; every trace in
		// this class follows the same pattern.
		if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, LOGGER_NAME, LOGGER_METHOD,
    			"Entry");
    	}

		// Stays null only if the query throws, and that path returns before instances is read.
		Collection<? extends BaseMortgageRefinancingMainProcess> instances = null;
		
		// Throwable is caught, not just Exception, so even errors raised during correlation are
		// reported through the handler instead of escaping the method.
		try {
			// correlate this event to the instance(s) to which it belongs
			instances = queryIE_Create_Mortgage_Refinancing_RequestENTRY(event);
		} catch(Throwable t) {
    		// Describes the failed correlation for reporting: the query method name and the
    		// correlation expression that compares the instance ID with the event header's
    		// ECSParentID.
    		CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Create_Mortgage_Refinancing_RequestENTRY",
						null,
						"MortgageRefinancingMainProcess_Instance_ID = Create_Mortgage_Refinancing_RequestENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
    		// The handler decides the outcome for ret; this method only logs and returns, because
    		// without a matched instance no delivery branch can be chosen.
    		MCExceptionHandler.handleCorrelationExecutionThrowable(
    				config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
    		// we can't continue since we don't know what branch to take.
    		if (logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, LOGGER_METHOD,
	    			"Exit: error.  we can't continue since we don't know what branch to take.");
	    	}
			// Returning here keeps a failed query from falling into the null check below, which
			// would otherwise report a second, misleading no-match error.
			return;
		}
		// A null result and an empty collection are treated the same. Unlike the EXIT and
		// WI_CREATED handlers, ENTRY has no retry path: it reports NoCorrelationMatchException
		// whatever the processing strategy or retry count.
		if (instances == null || instances.size() == 0) {
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Create_Mortgage_Refinancing_RequestENTRY",
					null,
					"MortgageRefinancingMainProcess_Instance_ID = Create_Mortgage_Refinancing_RequestENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(
				config,
				new NoCorrelationMatchException(),
				executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		} else if (instances.size() != 1) {

			// Collects the persistent ID of every match for the error report; for example, matches
			// with IDs 17 and 42 give the list ["17", "42"].
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseMortgageRefinancingMainProcess instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Create_Mortgage_Refinancing_RequestENTRY",
					null,
					"MortgageRefinancingMainProcess_Instance_ID = Create_Mortgage_Refinancing_RequestENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(
				config, new MultipleCorrelationMatchesException(contextIds),
				executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			// Reaching this branch means two or more instances matched; none of them receives the
			// event.
			if (logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, LOGGER_METHOD,
	    			"Exit - multiple found - raise exception");
	    	}
			return;
		} else {
			// Exactly one instance matched, so the first element from the iterator is that
			// instance.
			BaseMortgageRefinancingMainProcess monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation =
				new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult =
				new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// The per-instance result is attached to ret before delivery, so it is recorded even
			// when delivery throws and the handler below writes into it.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			// complete runs only if onIE_Create_Mortgage_Refinancing_RequestENTRY returns
			// normally; if delivery throws, the event is not marked complete.
			try {
				// deliver the event to the single instance found
				monitoringContext.onIE_Create_Mortgage_Refinancing_RequestENTRY(event, mcInstanceProcessingResult);
				// mark the event delivered
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, LOGGER_METHOD,
						"Exit - one found - delivered");
				}
			} catch(Throwable t) {
				// Names the event definition and the instance method that failed, so the report
				// shows where delivery broke.
				IEExecutionInformation executionInformation =
					new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"Create Mortgage Refinancing RequestENTRY",
						"Create_Mortgage_Refinancing_RequestENTRY",
						"onIE_Create_Mortgage_Refinancing_RequestENTRY");
				// The failure is reported against the single instance's result, not against ret,
				// and is not rethrown from here.
				MCExceptionHandler.handleInboundEventExecutionThrowable(
					config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),
					logger, LOGGER_NAME);
			}
		}
	}
	
	/**
	 * Returns the instances whose correlation matches the event. Null or empty means no match,
	 * more than one element is reported as an error, and any exception is caught by the caller.
	 */
	protected abstract Collection<? extends BaseMortgageRefinancingMainProcess> queryIE_Create_Mortgage_Refinancing_RequestENTRY(EventWrapper event) throws Exception;
	/**
	 * Entry point to process the arrival of an inbound event IE_Create_Mortgage_Refinancing_RequestEXIT
	 * @param event - EventWrapper containing the event to process
	 * @param ret - the result of the processing for this inbound event definition
	 * @exception OMRuntimeException if the processing fails.
	 */
	protected void handleIE_Create_Mortgage_Refinancing_RequestEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Used only as the method name in the FINER trace records below.
		final String LOGGER_METHOD = "handleIE_Create_Mortgage_Refinancing_RequestEXIT";
		
		if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, LOGGER_NAME, LOGGER_METHOD,
    			"Entry");
    	}

		// Stays null only when the query throws, and that path returns at once.
		Collection<? extends BaseMortgageRefinancingMainProcess> instances = null;
		
		// As in the ENTRY handler, Throwable is caught so that any correlation failure goes to the
		// handler.
		try {
			// correlate this event to the instance(s) to which it belongs
			instances = queryIE_Create_Mortgage_Refinancing_RequestEXIT(event);
		} catch(Throwable t) {
    		// Same correlation description as the branches below, built here for the query failure
    		// itself.
    		CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Create_Mortgage_Refinancing_RequestEXIT",
						null,
						"MortgageRefinancingMainProcess_Instance_ID = Create_Mortgage_Refinancing_RequestEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
    		// After reporting, nothing can be delivered, so the method exits.
    		MCExceptionHandler.handleCorrelationExecutionThrowable(
    				config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
    		// we can't continue since we don't know what branch to take.
    		if (logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, LOGGER_METHOD,
	    			"Exit: error.  we can't continue since we don't know what branch to take.");
	    	}
			return;
		}
		// Null and empty results both mean no match; the action depends on the processing strategy
		// and on how often this event has been retried.
		if (instances == null || instances.size() == 0) {
			// Under SERIAL_ST a missing match is reported at once; any other strategy may retry
			// correlation instead.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() 
					== ModelVersionProcessingStrategy.SERIAL_ST) {
				// perform regular error handling
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Create_Mortgage_Refinancing_RequestEXIT",
						null,
						"MortgageRefinancingMainProcess_Instance_ID = Create_Mortgage_Refinancing_RequestEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(
					config,
					new NoCorrelationMatchException(),
					executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} else {
				// if the maximum retry count is reached, report it as an error
				if (event.isExceededMaxRetries()) {
					// Retries are exhausted, so the missing match is reported as
					// NoCorrelationMatchRetriesExceededException rather than retried again.
					CorrelationExecutionInformation executionInformation =
						new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_Create_Mortgage_Refinancing_RequestEXIT",
							null,
							"MortgageRefinancingMainProcess_Instance_ID = Create_Mortgage_Refinancing_RequestEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null, null);

					MCExceptionHandler.handleCorrelationExecutionThrowable(
						config,
						new NoCorrelationMatchRetriesExceededException(),
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					if (logger.isLoggable(WsLevel.FINER)) {
			    		logger.logp(WsLevel.FINER, LOGGER_NAME, LOGGER_METHOD,
			    			"Exit - no correlation match retry exceeded");
			    	}
				} else {
					// request a correlation retry
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					// On this path only the RETRY action is recorded on ret; no exception handler
					// is called and no instance result is added.
					if (logger.isLoggable(WsLevel.FINER)) {
			    		logger.logp(WsLevel.FINER, LOGGER_NAME, LOGGER_METHOD,
			    			"Exit - no correlation match retry");
			    	}
				}
			}
		} else if (instances.size() != 1) {

			// Gathers the persistent IDs of all matches for the
			// MultipleCorrelationMatchesException; none of the instances receives the event.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseMortgageRefinancingMainProcess instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			// Describes the ambiguous correlation with the same query name and expression as the
			// other branches.
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Create_Mortgage_Refinancing_RequestEXIT",
					null,
					"MortgageRefinancingMainProcess_Instance_ID = Create_Mortgage_Refinancing_RequestEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(
				config, new MultipleCorrelationMatchesException(contextIds),
				executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			// The multiple-match path exits after reporting and does not deliver to any of the
			// matches.
			if (logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, LOGGER_METHOD,
	    			"Exit - multiple found - raise exception");
	    	}
			return;
		} else {
			// The single match is the only element in the collection.
			BaseMortgageRefinancingMainProcess monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation =
				new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult =
				new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// Added to ret before delivery so that a delivery failure is still recorded against
			// this instance.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			// complete is skipped if onIE_Create_Mortgage_Refinancing_RequestEXIT throws, leaving
			// the event unmarked.
			try {
				// deliver the event to the single instance found
				monitoringContext.onIE_Create_Mortgage_Refinancing_RequestEXIT(event, mcInstanceProcessingResult);
				// mark the event delivered
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, LOGGER_METHOD,
						"Exit - one found - delivered");
				}
			} catch(Throwable t) {
				IEExecutionInformation executionInformation =
					new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"Create Mortgage Refinancing RequestEXIT",
						"Create_Mortgage_Refinancing_RequestEXIT",
						"onIE_Create_Mortgage_Refinancing_RequestEXIT");
				// Delivery errors are recorded on the instance result and handled here, not
				// propagated to the caller.
				MCExceptionHandler.handleInboundEventExecutionThrowable(
					config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),
					logger, LOGGER_NAME);
			}
		}
	}
	
	/**
	 * Same contract as the ENTRY query; here a null or empty result can lead to a correlation
	 * retry.
	 */
	protected abstract Collection<? extends BaseMortgageRefinancingMainProcess> queryIE_Create_Mortgage_Refinancing_RequestEXIT(EventWrapper event) throws Exception;
	/**
	 * Entry point to process the arrival of an inbound event IE_Create_Mortgage_Refinancing_RequestWI_CREATED
	 * @param event - EventWrapper containing the event to process
	 * @param ret - the result of the processing for this inbound event definition
	 * @exception OMRuntimeException if the processing fails.
	 */
	protected void handleIE_Create_Mortgage_Refinancing_RequestWI_CREATED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Used only as the method name in the FINER trace records below.
		final String LOGGER_METHOD = "handleIE_Create_Mortgage_Refinancing_RequestWI_CREATED";
		
		if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, LOGGER_NAME, LOGGER_METHOD,
    			"Entry");
    	}

		// Stays null only on the query failure path, which returns at once.
		Collection<? extends BaseMortgageRefinancingMainProcess> instances = null;
		
		try {
			// correlate this event to the instance(s) to which it belongs
			instances = queryIE_Create_Mortgage_Refinancing_RequestWI_CREATED(event);
		} catch(Throwable t) {
    		// Reports the failed query with the WI_CREATED correlation expression; no instance can
    		// be chosen afterwards.
    		CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Create_Mortgage_Refinancing_RequestWI_CREATED",
						null,
						"MortgageRefinancingMainProcess_Instance_ID = Create_Mortgage_Refinancing_RequestWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
    		// The handler sets the outcome on ret; this method only traces and returns.
    		MCExceptionHandler.handleCorrelationExecutionThrowable(
    				config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
    		// we can't continue since we don't know what branch to take.
    		if (logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, LOGGER_METHOD,
	    			"Exit: error.  we can't continue since we don't know what branch to take.");
	    	}
			return;
		}
		// Handled as in the EXIT handler: under SERIAL_ST report at once, otherwise retry until
		// the event's retry limit is exceeded.
		if (instances == null || instances.size() == 0) {
			// The strategy is read through getConfig(), not through the config field that is
			// passed to the handlers.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() 
					== ModelVersionProcessingStrategy.SERIAL_ST) {
				// perform regular error handling
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Create_Mortgage_Refinancing_RequestWI_CREATED",
						null,
						"MortgageRefinancingMainProcess_Instance_ID = Create_Mortgage_Refinancing_RequestWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(
					config,
					new NoCorrelationMatchException(),
					executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} else {
				// if the maximum retry count is reached, report it as an error
				if (event.isExceededMaxRetries()) {
					// Reached only when the strategy is not SERIAL_ST and the event has already
					// used up its retries.
					CorrelationExecutionInformation executionInformation =
						new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_Create_Mortgage_Refinancing_RequestWI_CREATED",
							null,
							"MortgageRefinancingMainProcess_Instance_ID = Create_Mortgage_Refinancing_RequestWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null, null);

					MCExceptionHandler.handleCorrelationExecutionThrowable(
						config,
						new NoCorrelationMatchRetriesExceededException(),
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					if (logger.isLoggable(WsLevel.FINER)) {
			    		logger.logp(WsLevel.FINER, LOGGER_NAME, LOGGER_METHOD,
			    			"Exit - no correlation match retry exceeded");
			    	}
				} else {
					// request a correlation retry
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					// Only RETRY is set on ret; no exception handler is called, so this path
					// produces no error report.
					if (logger.isLoggable(WsLevel.FINER)) {
			    		logger.logp(WsLevel.FINER, LOGGER_NAME, LOGGER_METHOD,
			    			"Exit - no correlation match retry");
			    	}
				}
			}
		} else if (instances.size() != 1) {

			// With matches of IDs 5, 9 and 12, the list holds "5", "9" and "12" in the
			// collection's iteration order.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseMortgageRefinancingMainProcess instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Create_Mortgage_Refinancing_RequestWI_CREATED",
					null,
					"MortgageRefinancingMainProcess_Instance_ID = Create_Mortgage_Refinancing_RequestWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(
				config, new MultipleCorrelationMatchesException(contextIds),
				executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, LOGGER_METHOD,
	    			"Exit - multiple found - raise exception");
	    	}
			return;
		} else {
			// The single match takes the event; the branches above have already excluded zero and
			// multiple matches.
			BaseMortgageRefinancingMainProcess monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation =
				new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult =
				new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// Attached before delivery so that the handler below can record a failure on a result
			// that ret already holds.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			// Delivery must succeed before complete marks the event delivered; a throw skips
			// complete.
			try {
				// deliver the event to the single instance found
				monitoringContext.onIE_Create_Mortgage_Refinancing_RequestWI_CREATED(event, mcInstanceProcessingResult);
				// mark the event delivered
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, LOGGER_METHOD,
						"Exit - one found - delivered");
				}
			} catch(Throwable t) {
				IEExecutionInformation executionInformation =
					new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"Create Mortgage Refinancing RequestWI_CREATED",
						"Create_Mortgage_Refinancing_RequestWI_CREATED",
						"onIE_Create_Mortgage_Refinancing_RequestWI_CREATED");
				// The failure is recorded on this instance's result and is not rethrown.
				MCExceptionHandler.handleInboundEventExecutionThrowable(
					config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),
					logger, LOGGER_NAME);
			}
		}
	}
	
	/**
	 * Same contract as the other queries; a null or empty result goes to the retry-or-report logic
	 * above.
	 */
	protected abstract Collection<? extends BaseMortgageRefinancingMainProcess> queryIE_Create_Mortgage_Refinancing_RequestWI_CREATED(EventWrapper event) throws Exception;

}
