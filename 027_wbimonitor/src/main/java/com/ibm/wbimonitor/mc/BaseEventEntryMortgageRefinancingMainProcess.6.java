/*
 * Routes three kinds of inbound event to monitoring contexts of the MortgageRefinancingMainProcess
 * type, using correlation queries that subclasses supply. Each handler follows the same path. It
 * runs its abstract query, then branches on the number of contexts returned. Exactly one context
 * receives the event and is then completed. Several contexts, or a query that throws, are reported
 * through MCExceptionHandler along with the correlation rule. No context at all leads either to a
 * no-match report or to a retry request, depending on the processing strategy and the event's
 * retry state. Each outcome is recorded on the IEDefinitionProcessingResult passed in, and all
 * three handlers share the logger, LOGGER_NAME and config.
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
 * Abstract because the three queryIE_ methods have no body here. A subclass decides which
 * persisted contexts match an event, and this class only decides what to do with the matches.
 */
public abstract class BaseEventEntryMortgageRefinancingMainProcess extends EventEntryLogic {

	

	//***************************************
	//
	// Logger
	//
	//***************************************
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess:" + entryCount;
   /**
    * The logger is static and bound to the runtime message bundle, so every instance shares it.
    * LOGGER_NAME, by contrast, is an instance field and is the source-class argument of every logp
    * call, so log records can carry a per-instance name.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
													
	/**
	 * Passed as the first argument to each MCExceptionHandler call below, whereas the strategy
	 * checks read getConfig() instead.
	 */
	private Config config = null;

	/**
	 * This method handles routing events the inbound event MortgageRefinancingMainProcessEXIT to the event 
	 * handlers for monitoring context instances whose instance id is correlated with the MortgageRefinancingMainProcess_Instance_ID
	 * data field of the incoming event, which links to the ECSCurrentID element of the event's WBI header data segment.
	 */
	protected void handleIE_MortgageRefinancingMainProcessEXIT(
			EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		// The FINER guard skips the logp call entirely when tracing is off, which matters because
		// these handlers run once per inbound event.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_MortgageRefinancingMainProcessEXIT", "Entry");
		}
		
		// Starts as null so that the catch path can return before the variable is ever read.
		Collection<? extends BaseMortgageRefinancingMainProcess> instances = null;
		try {
			// The query is subclass code, so the catch takes any Throwable, Errors included, and
			// turns it into a correlation failure instead of letting it escape this handler.
			instances = queryIE_MortgageRefinancingMainProcessEXIT(event);
		}catch(Throwable t) {
			// The rule text names the event path whose ECSCurrentID is compared with
			// MortgageRefinancingMainProcess_Instance_ID, so the error report shows which
			// correlation failed.
			CorrelationExecutionInformation executionInformation = 
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_MortgageRefinancingMainProcessEXIT",
						null,
						"MortgageRefinancingMainProcess_Instance_ID = MortgageRefinancingMainProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
						null,
						null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_MortgageRefinancingMainProcessEXIT",
								"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// Returning is required here, because without a query result none of the one, many or
			// none branches below can be chosen.
			return;
		}
		
		// A null collection and an empty collection are both treated as "no match" and fall
		// through to the else branch.
		if (instances != null && instances.size() != 0) {
			// Only a single match is delivered. Correlation here is expected to be unique, so any
			// other count is handled as an error or a retry.
			if ( instances.size() == 1 ) {
				
				BaseMortgageRefinancingMainProcess monitoringContext = instances.iterator().next();
				MCInstanceExecutionInformation mcInstanceExecutionInformation = 
					new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = 
					new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				// The per-instance result is added to ret before delivery, so a failure inside the
				// context below is still recorded against this instance.
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				
				try {
					// Runs the context's handler first and then complete. If onIE_ throws,
					// complete is skipped and control goes to the catch.
					monitoringContext.onIE_MortgageRefinancingMainProcessEXIT( event,mcInstanceProcessingResult);
					monitoringContext.complete(event);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, 
								"handleIE_MortgageRefinancingMainProcessEXIT",
								"Exit - one found - delivered");
					}
				} catch(Throwable t) {
					// The failure is described by the inbound event name and the handler method
					// name, and it is reported on mcInstanceProcessingResult rather than on ret.
					IEExecutionInformation executionInformation = 
						new IEExecutionInformation(mcInstanceExecutionInformation,
								"MortgageRefinancingMainProcessEXIT",
								"MortgageRefinancingMainProcessEXIT",
								"onIE_MortgageRefinancingMainProcessEXIT");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
					
				}
				
			}
			else {
				// Two or more matches mean that no context gets the event. Their persistent IDs
				// are gathered as strings for the error; for example, contexts 17 and 42 give
				// ["17", "42"].
				List<String> contextIds = new ArrayList<String>(instances.size());
				for( BaseMortgageRefinancingMainProcess instance : instances)
					contextIds.add( Long.toString( instance.getPersistentInstanceID()));				
				
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
							"queryIE_MortgageRefinancingMainProcessEXIT",
							null,
							"MortgageRefinancingMainProcess_Instance_ID = MortgageRefinancingMainProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
							null,
							null);
				// The MultipleCorrelationMatchesException is built but not thrown. It goes through
				// the same handler as a failed query, so it is reported the same way.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, 
							"handleIE_MortgageRefinancingMainProcessEXIT",
							"Exit - multiple found - raise exception");
				}
			}
		}
		else {
			// No match was found. Under the SERIAL_ST strategy the event is not retried, and the
			// miss is reported at once as a NoCorrelationMatchException.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
							"queryIE_MortgageRefinancingMainProcessEXIT",
							null,
							"MortgageRefinancingMainProcess_Instance_ID = MortgageRefinancingMainProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
							null,
							null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				
			}
			else {
				// Under any other strategy, a missed event is retried until the event itself
				// reports that it has used up its retries, and at that point the miss is reported
				// as final.
				if (event.isExceededMaxRetries()) {
					CorrelationExecutionInformation executionInformation = 
						new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
								"queryIE_MortgageRefinancingMainProcessEXIT",
								null,
								"MortgageRefinancingMainProcess_Instance_ID = MortgageRefinancingMainProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
								null,
								null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, 
								"handleIE_MortgageRefinancingMainProcessEXIT",
								"Exit - no correlation match retry exceeded");
					}
				}
				else {
					// Only marks ret for retry and reports no error, so a later delivery of the
					// same event can still find a context that did not exist yet.
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, 
								"handleIE_MortgageRefinancingMainProcessEXIT",
								"Exit - no correlation match retry");
					}
				}
			}
		}

	}

	/**
	 * This method gets a list of monitoring contexts of the MortgageRefinancingMainProcess type 
	 * that *should* receive the incoming event MortgageRefinancingMainProcessEXIT.  
	 * If the event matches one of those monitoring contexts, the monitoring context will handle the event.
	 */
	protected abstract Collection<? extends BaseMortgageRefinancingMainProcess> queryIE_MortgageRefinancingMainProcessEXIT(
			EventWrapper event) throws Exception;

	/**
	 * This method handles routing events the inbound event InitiateMortgageRefinancingRequestCHANGED to the event 
	 * handlers for monitoring context instances whose instance id is correlated with the MortgageRefinancingMainProcess_Instance_ID
	 * data field of the incoming event, which links to the ECSCurrentID element of the event's WBI header data segment.
	 */
	protected void handleIE_InitiateMortgageRefinancingRequestCHANGED(
			EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		// Same flow as the EXIT handler above, applied to the
		// InitiateMortgageRefinancingRequestCHANGED event.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_InitiateMortgageRefinancingRequestCHANGED", "Entry");
		}
		
		// Stays null if the query throws, and the catch returns before this variable is used.
		Collection<? extends BaseMortgageRefinancingMainProcess> instances = null;
		try {
			// The subclass query for this event. Whatever it throws is caught below and reported
			// as a correlation error.
			instances = queryIE_InitiateMortgageRefinancingRequestCHANGED(event);
		}catch(Throwable t) {
			CorrelationExecutionInformation executionInformation = 
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_InitiateMortgageRefinancingRequestCHANGED",
						null,
						"MortgageRefinancingMainProcess_Instance_ID = InitiateMortgageRefinancingRequestCHANGED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
						null,
						null);
			// Reports the query failure against ret, using a correlation rule on this event's
			// ECSCurrentID.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_InitiateMortgageRefinancingRequestCHANGED",
								"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// Stops here because, without a result, there is no branch to take.
			return;
		}
		
		// A null result and an empty result both go to the no-match branch.
		if (instances != null && instances.size() != 0) {
			if ( instances.size() == 1 ) {
				
				BaseMortgageRefinancingMainProcess monitoringContext = instances.iterator().next();
				MCInstanceExecutionInformation mcInstanceExecutionInformation = 
					new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = 
					new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				// Registered on ret before delivery, so that a throwing handler still leaves a
				// per-instance entry.
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				
				try {
					// Delivers to the single matched context, and complete runs only if this call
					// returns normally.
					monitoringContext.onIE_InitiateMortgageRefinancingRequestCHANGED( event,mcInstanceProcessingResult);
					monitoringContext.complete(event);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, 
								"handleIE_InitiateMortgageRefinancingRequestCHANGED",
								"Exit - one found - delivered");
					}
				} catch(Throwable t) {
					// Identifies the failure by event name and handler method, and the report is
					// attached to the per-instance result.
					IEExecutionInformation executionInformation = 
						new IEExecutionInformation(mcInstanceExecutionInformation,
								"InitiateMortgageRefinancingRequestCHANGED",
								"InitiateMortgageRefinancingRequestCHANGED",
								"onIE_InitiateMortgageRefinancingRequestCHANGED");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
					
				}
				
			}
			else {
				// When several contexts match, their persistent IDs are listed for the error and
				// none of them receives the event.
				List<String> contextIds = new ArrayList<String>(instances.size());
				for( BaseMortgageRefinancingMainProcess instance : instances)
					contextIds.add( Long.toString( instance.getPersistentInstanceID()));				
				
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
							"queryIE_InitiateMortgageRefinancingRequestCHANGED",
							null,
							"MortgageRefinancingMainProcess_Instance_ID = InitiateMortgageRefinancingRequestCHANGED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
							null,
							null);
				// Hands the multiple-match exception to MCExceptionHandler without throwing it.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, 
							"handleIE_InitiateMortgageRefinancingRequestCHANGED",
							"Exit - multiple found - raise exception");
				}
			}
		}
		else {
			// With no match under SERIAL_ST, the miss is reported straight away and no retry is
			// requested.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
							"queryIE_InitiateMortgageRefinancingRequestCHANGED",
							null,
							"MortgageRefinancingMainProcess_Instance_ID = InitiateMortgageRefinancingRequestCHANGED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
							null,
							null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				
			}
			else {
				// Under other strategies, retries continue until the event reports that its
				// maximum has been exceeded.
				if (event.isExceededMaxRetries()) {
					CorrelationExecutionInformation executionInformation = 
						new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
								"queryIE_InitiateMortgageRefinancingRequestCHANGED",
								null,
								"MortgageRefinancingMainProcess_Instance_ID = InitiateMortgageRefinancingRequestCHANGED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
								null,
								null);
					// Once retries are exhausted, the miss is reported as a final correlation
					// failure.
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, 
								"handleIE_InitiateMortgageRefinancingRequestCHANGED",
								"Exit - no correlation match retry exceeded");
					}
				}
				else {
					// Requests a retry on ret and reports no error.
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, 
								"handleIE_InitiateMortgageRefinancingRequestCHANGED",
								"Exit - no correlation match retry");
					}
				}
			}
		}

	}

	/**
	 * This method gets a list of monitoring contexts of the MortgageRefinancingMainProcess type 
	 * that *should* receive the incoming event InitiateMortgageRefinancingRequestCHANGED.  
	 * If the event matches one of those monitoring contexts, the monitoring context will handle the event.
	 */
	protected abstract Collection<? extends BaseMortgageRefinancingMainProcess> queryIE_InitiateMortgageRefinancingRequestCHANGED(
			EventWrapper event) throws Exception;

	/**
	 * This method handles routing events the inbound event MortgageRefinancingRequestFormCHANGED to the event 
	 * handlers for monitoring context instances whose instance id is correlated with the MortgageRefinancingMainProcess_Instance_ID
	 * data field of the incoming event, which links to the ECSCurrentID element of the event's WBI header data segment.
	 */
	protected void handleIE_MortgageRefinancingRequestFormCHANGED(
			EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		// Same flow as the two handlers above, applied to the
		// MortgageRefinancingRequestFormCHANGED event.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_MortgageRefinancingRequestFormCHANGED", "Entry");
		}
		
		Collection<? extends BaseMortgageRefinancingMainProcess> instances = null;
		try {
			// Runs the subclass query, and any Throwable it raises is caught and reported.
			instances = queryIE_MortgageRefinancingRequestFormCHANGED(event);
		}catch(Throwable t) {
			CorrelationExecutionInformation executionInformation = 
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_MortgageRefinancingRequestFormCHANGED",
						null,
						"MortgageRefinancingMainProcess_Instance_ID = MortgageRefinancingRequestFormCHANGED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
						null,
						null);
			// Reports the failed query together with the correlation rule for this event's
			// ECSCurrentID.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_MortgageRefinancingRequestFormCHANGED",
								"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// Returns because the match count is unknown.
			return;
		}
		
		// Null and empty results are both handled as no match.
		if (instances != null && instances.size() != 0) {
			if ( instances.size() == 1 ) {
				
				BaseMortgageRefinancingMainProcess monitoringContext = instances.iterator().next();
				MCInstanceExecutionInformation mcInstanceExecutionInformation = 
					new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = 
					new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				// Added to ret before delivery, so that a failure is recorded per instance.
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				
				try {
					// The context's handler runs first, and complete runs only after it succeeds.
					monitoringContext.onIE_MortgageRefinancingRequestFormCHANGED( event,mcInstanceProcessingResult);
					monitoringContext.complete(event);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, 
								"handleIE_MortgageRefinancingRequestFormCHANGED",
								"Exit - one found - delivered");
					}
				} catch(Throwable t) {
					IEExecutionInformation executionInformation = 
						new IEExecutionInformation(mcInstanceExecutionInformation,
								"MortgageRefinancingRequestFormCHANGED",
								"MortgageRefinancingRequestFormCHANGED",
								"onIE_MortgageRefinancingRequestFormCHANGED");
					// A failure in either call is reported on mcInstanceProcessingResult.
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
					
				}
				
			}
			else {
				// With multiple matches, the IDs are gathered for the report and nothing is
				// delivered.
				List<String> contextIds = new ArrayList<String>(instances.size());
				for( BaseMortgageRefinancingMainProcess instance : instances)
					contextIds.add( Long.toString( instance.getPersistentInstanceID()));				
				
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
							"queryIE_MortgageRefinancingRequestFormCHANGED",
							null,
							"MortgageRefinancingMainProcess_Instance_ID = MortgageRefinancingRequestFormCHANGED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
							null,
							null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, 
							"handleIE_MortgageRefinancingRequestFormCHANGED",
							"Exit - multiple found - raise exception");
				}
			}
		}
		else {
			// Under SERIAL_ST, a miss is reported immediately instead of being retried.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
							"queryIE_MortgageRefinancingRequestFormCHANGED",
							null,
							"MortgageRefinancingMainProcess_Instance_ID = MortgageRefinancingRequestFormCHANGED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
							null,
							null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				
			}
			else {
				// Retries the event until it reports exceeded retries, and then reports the miss
				// as final.
				if (event.isExceededMaxRetries()) {
					CorrelationExecutionInformation executionInformation = 
						new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
								"queryIE_MortgageRefinancingRequestFormCHANGED",
								null,
								"MortgageRefinancingMainProcess_Instance_ID = MortgageRefinancingRequestFormCHANGED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
								null,
								null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, 
								"handleIE_MortgageRefinancingRequestFormCHANGED",
								"Exit - no correlation match retry exceeded");
					}
				}
				else {
					// Sets only the RETRY action on ret and records no error for this attempt.
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, 
								"handleIE_MortgageRefinancingRequestFormCHANGED",
								"Exit - no correlation match retry");
					}
				}
			}
		}

	}

	/**
	 * This method gets a list of monitoring contexts of the MortgageRefinancingMainProcess type 
	 * that *should* receive the incoming event MortgageRefinancingRequestFormCHANGED.  
	 * If the event matches one of those monitoring contexts, the monitoring context will handle the event.
	 */
	protected abstract Collection<? extends BaseMortgageRefinancingMainProcess> queryIE_MortgageRefinancingRequestFormCHANGED(
			EventWrapper event) throws Exception;

}
