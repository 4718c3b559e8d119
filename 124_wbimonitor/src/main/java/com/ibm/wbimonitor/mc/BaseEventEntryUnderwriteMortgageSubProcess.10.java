/*
 * Routes three kinds of inbound events to underwrite mortgage sub-process instances. Each
 * protected handle method calls its abstract query counterpart, which a subclass implements, and
 * branches on what comes back. A query failure or more than one match is reported through
 * MCExceptionHandler. Exactly one match receives the event and is then completed. No match is
 * either reported as an error or marked for retry, depending on the handler, the processing
 * strategy and the event's retry state. The handlers return nothing: every outcome is written into
 * the ret object the caller passes in, either directly or through the instance result added to it.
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

// Event entry handlers for the underwrite mortgage sub-process: each one queries matching
// instances, then delivers the event to a single match or records the correlation outcome.
public abstract class BaseEventEntryUnderwriteMortgageSubProcess extends EventEntryLogic {
	/**
	 * Built once per object when the field initializer runs, so it takes the value entryCount has
	 * at construction; it is passed as the source-class argument of every logp call and to
	 * MCExceptionHandler, which lets trace output tell apart objects with different entryCount
	 * values.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess:" + entryCount;
	/**
	 * Static, so all objects of every subclass share one logger; the second argument names the
	 * resource bundle that java.util.logging uses to localize messages logged through it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess",
		"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Passed as the first argument to every MCExceptionHandler call in this class, while the
	 * SERIAL_ST checks read configuration through getConfig() instead.
	 */
	private Config config = null;
	/**
	 * Has four outcomes, each recorded in ret: the query throws, more than one instance matches,
	 * exactly one matches and gets the event, or none matches. In the none case the result is an
	 * error under SERIAL_ST, an error once the event has exceeded its retries, and otherwise a
	 * RETRY action.
	 */
	protected void handleIE_Approve_MortgageSTOPPED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageSTOPPED","Entry");
		}
	
		Collection<? extends BaseUnderwriteMortgageSubProcess> instances = null;
		try {
			// The subclass query decides which instances correlate; everything after this depends
			// only on how many it returns.
			instances = queryIE_Approve_MortgageSTOPPED(event);
		} catch (Throwable t) {
			// Catching Throwable rather than Exception means Errors from the query are also turned
			// into a recorded correlation failure instead of escaping the handler; the query name
			// and correlation expression let the failure be traced to this predicate.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Approve_MortgageSTOPPED",
					null,
					"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageSTOPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null,
					null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation,
				ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			// we can't continue since we don't know what branch
			// to take
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageSTOPPED","Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// Returning here leaves ret without an instance result and without a RETRY action, so
			// the failure recorded just above is the only outcome.
			return;
		}

		// A null collection is treated exactly like an empty one and falls through to the no-match
		// branch.
		if ( instances != null && instances.size() != 0 )
		{
			// Any count above one is ambiguous, so the event is delivered to none of the matches
			// rather than picking one.
			if ( instances.size() != 1 )
			{
				// we need to retrieve the persistent ID
				List<String> contextIds = new ArrayList<String>(instances.size());
				for ( BaseUnderwriteMortgageSubProcess instance : instances )
				{
					// The IDs are collected in the collection's iteration order; for example three
					// matches with persistent IDs 7, 12 and 40 give the list "7", "12", "40"
					// carried by the exception.
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				
				MultipleCorrelationMatchesException e = new MultipleCorrelationMatchesException(contextIds);

				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Approve_MortgageSTOPPED",
						null,
						"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageSTOPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);

				// The exception is never thrown; it is handed to the handler as if the query had
				// failed, so multiple matches share the reporting path of a query error.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, e, executionInformation,
					ret, getCurrentEvent(), logger, LOGGER_NAME);
				
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageSTOPPED","Exit - multiple found - raise exception");
				}
				return;
			}
			
			// Safe only because the checks above guarantee the collection holds exactly one
			// element here.
			BaseUnderwriteMortgageSubProcess monitoringContext = instances.iterator().next();

			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
				ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			
			// The result is registered on ret before delivery, so it stays recorded even when
			// delivery throws and the catch below writes the failure into this same object.
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try
			{
				// Delivery runs first and complete only runs if it returns normally; if onIE
				// throws, complete is skipped for this event.
				monitoringContext.onIE_Approve_MortgageSTOPPED(event,mcInstanceProcessingResult);
				
				monitoringContext.complete(event);
				
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageSTOPPED","Exit - one found - delivered");
				}

			} catch (Throwable t) {
				// Unlike the correlation failures above, a delivery failure is attached to the
				// single instance's result rather than to ret directly.
				IEExecutionInformation executionInformation = new IEExecutionInformation(
					mcInstanceExecutionInformation, "Approve MortgageSTOPPED", "Approve_MortgageSTOPPED",
					"onIE_Approve_MortgageSTOPPED");				

				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
					mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		else
		{
			// Under SERIAL_ST a missing match is reported at once and never retried; every other
			// strategy goes to the retry check below.
			if ( getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST )
			{
				// in serial ST a failure to get a result is an error condition
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Approve_MortgageSTOPPED",
						null,
						"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageSTOPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(),
					executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			else
			{
				// The event's own retry state decides whether this no-match is final; once retries
				// are exhausted it is reported with a distinct exception so it can be told apart
				// from a plain no-match.
				if ( event.isExceededMaxRetries() )
				{
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_Approve_MortgageSTOPPED",
							null,
							"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageSTOPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null,
							null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), 
							executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageSTOPPED","Exit - no correlation match retry exceeded");
					}
				}
				else
				{
					// Only this path leaves no error: it just marks ret so the event can be
					// correlated again later.
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageSTOPPED","Exit - no correlation match retry");
					}
					
				}
			}
		}
	}

	/**
	 * Implemented by a subclass to find the instances this event correlates with; it may return
	 * null or an empty collection for no match and may throw, since the caller catches any
	 * Throwable.
	 */
	protected abstract Collection<? extends BaseUnderwriteMortgageSubProcess> 
		queryIE_Approve_MortgageSTOPPED(EventWrapper event) throws Exception;
	/**
	 * Follows the same four outcomes and the same SERIAL_ST and retry rules as the STOPPED
	 * handler, using the TERMINATED query, delivery method and correlation expression.
	 */
	protected void handleIE_Approve_MortgageTERMINATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageTERMINATED","Entry");
		}
	
		Collection<? extends BaseUnderwriteMortgageSubProcess> instances = null;
		try {
			instances = queryIE_Approve_MortgageTERMINATED(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Approve_MortgageTERMINATED",
					null,
					"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null,
					null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation,
				ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			// we can't continue since we don't know what branch
			// to take
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageTERMINATED","Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}

		// As in the STOPPED handler, null and empty both mean no match.
		if ( instances != null && instances.size() != 0 )
		{
			if ( instances.size() != 1 )
			{
				// we need to retrieve the persistent ID
				List<String> contextIds = new ArrayList<String>(instances.size());
				for ( BaseUnderwriteMortgageSubProcess instance : instances )
				{
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				
				MultipleCorrelationMatchesException e = new MultipleCorrelationMatchesException(contextIds);

				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Approve_MortgageTERMINATED",
						null,
						"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, e, executionInformation,
					ret, getCurrentEvent(), logger, LOGGER_NAME);
				
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageTERMINATED","Exit - multiple found - raise exception");
				}
				return;
			}
			
			// Reached only with exactly one match, so this element is the sole candidate.
			BaseUnderwriteMortgageSubProcess monitoringContext = instances.iterator().next();

			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
				ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			
			// Registered before delivery so a failure inside onIE_Approve_MortgageTERMINATED or
			// complete is still recorded on this result.
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try
			{
				monitoringContext.onIE_Approve_MortgageTERMINATED(event,mcInstanceProcessingResult);
				
				monitoringContext.complete(event);
				
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageTERMINATED","Exit - one found - delivered");
				}

			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(
					mcInstanceExecutionInformation, "Approve MortgageTERMINATED", "Approve_MortgageTERMINATED",
					"onIE_Approve_MortgageTERMINATED");				

				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
					mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		else
		{
			// The same strategy rule applies as for STOPPED: SERIAL_ST makes a missing match an
			// immediate error.
			if ( getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST )
			{
				// in serial ST a failure to get a result is an error condition
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Approve_MortgageTERMINATED",
						null,
						"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(),
					executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			else
			{
				if ( event.isExceededMaxRetries() )
				{
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_Approve_MortgageTERMINATED",
							null,
							"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null,
							null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), 
							executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageTERMINATED","Exit - no correlation match retry exceeded");
					}
				}
				else
				{
					// Without retries exhausted the event is flagged for another correlation
					// attempt instead of being reported.
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageTERMINATED","Exit - no correlation match retry");
					}
					
				}
			}
		}
	}

	/**
	 * Subclass query for the TERMINATED event; a thrown exception is recorded as a correlation
	 * failure by the handler above.
	 */
	protected abstract Collection<? extends BaseUnderwriteMortgageSubProcess> 
		queryIE_Approve_MortgageTERMINATED(EventWrapper event) throws Exception;
	/**
	 * Shares the query, multiple-match and delivery steps of the other two handlers but has no
	 * retry path: a missing match is always reported as an error, whatever the processing strategy
	 * or retry state.
	 */
	protected void handleIE_Update_Status_To_ApprovedENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Update_Status_To_ApprovedENTRY","Entry");
		}
	
		Collection<? extends BaseUnderwriteMortgageSubProcess> instances = null;
		try {
			instances = queryIE_Update_Status_To_ApprovedENTRY(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Update_Status_To_ApprovedENTRY",
					null,
					"UnderwriteMortgageSubProcess_Instance_ID = Update_Status_To_ApprovedENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null,
					null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation,
				ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			// we can't continue since we don't know what branch
			// to take
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Update_Status_To_ApprovedENTRY","Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}

		// Null and an empty collection are again handled alike, going to the error-only branch at
		// the end.
		if ( instances != null && instances.size() != 0 )
		{
			if ( instances.size() != 1 )
			{
				// we need to retrieve the persistent ID
				List<String> contextIds = new ArrayList<String>(instances.size());
				for ( BaseUnderwriteMortgageSubProcess instance : instances )
				{
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				
				MultipleCorrelationMatchesException e = new MultipleCorrelationMatchesException(contextIds);

				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Update_Status_To_ApprovedENTRY",
						null,
						"UnderwriteMortgageSubProcess_Instance_ID = Update_Status_To_ApprovedENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, e, executionInformation,
					ret, getCurrentEvent(), logger, LOGGER_NAME);
				
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Update_Status_To_ApprovedENTRY","Exit - multiple found - raise exception");
				}
				return;
			}
			
			// The size checks above leave exactly one instance here.
			BaseUnderwriteMortgageSubProcess monitoringContext = instances.iterator().next();

			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
				ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			
			// Added before the try so the delivery outcome, success or failure, is always attached
			// to ret.
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try
			{
				monitoringContext.onIE_Update_Status_To_ApprovedENTRY(event,mcInstanceProcessingResult);
				
				// Completion follows delivery and is skipped when
				// onIE_Update_Status_To_ApprovedENTRY throws.
				monitoringContext.complete(event);
				
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Update_Status_To_ApprovedENTRY","Exit - one found - delivered");
				}

			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(
					mcInstanceExecutionInformation, "Update Status To ApprovedENTRY", "Update_Status_To_ApprovedENTRY",
					"onIE_Update_Status_To_ApprovedENTRY");				

				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
					mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		else
		{
			// Unlike the STOPPED and TERMINATED handlers, this branch never checks the strategy or
			// isExceededMaxRetries and never sets RETRY, so an unmatched event is reported on its
			// first attempt.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Update_Status_To_ApprovedENTRY",
					null,
					"UnderwriteMortgageSubProcess_Instance_ID = Update_Status_To_ApprovedENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null,
					null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(),
				executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
	}

	/**
	 * Subclass query for the status-to-approved event; returning no match here always leads to a
	 * NoCorrelationMatchException being recorded.
	 */
	protected abstract Collection<? extends BaseUnderwriteMortgageSubProcess> 
		queryIE_Update_Status_To_ApprovedENTRY(EventWrapper event) throws Exception;

}
