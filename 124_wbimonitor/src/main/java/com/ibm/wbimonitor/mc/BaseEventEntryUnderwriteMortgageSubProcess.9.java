/*
 * Routes three kinds of inbound event to the single monitoring-context instance each one
 * correlates to. Each handler calls its abstract query, then branches on the outcome: the query
 * failed, nothing matched, several matched, or exactly one matched. Every failure is passed to
 * MCExceptionHandler together with a CorrelationExecutionInformation that names the query and the
 * correlation predicate text. The single match gets a new MCInstanceProcessingResult, attached to
 * ret, before the event is delivered and complete(event) is called. Only the FRETRIED handler
 * looks at the processing strategy and the retry state when nothing matches. The logger,
 * LOGGER_NAME and config fields are shared by all three handlers.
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

public abstract class BaseEventEntryUnderwriteMortgageSubProcess extends EventEntryLogic {

	/**
	 * The inherited entryCount is appended after a colon when the instance is built, so every
	 * trace line from this object carries that value as a suffix of the source class name passed
	 * to logp.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess:"+entryCount;
	/**
	 * Static, so one logger serves every instance; the second argument names the resource bundle
	 * the logger uses for localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Passed unchanged as the first argument to every MCExceptionHandler call in this class.
	 */
	private Config config = null;


	/**
	 * Event entry logic for this inbound event.
	 */
	protected void handleIE_Approve_MortgageFRETRIED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD_NAME = "handleIE_Approve_MortgageFRETRIED";

		// The isLoggable guard skips the logp call entirely when FINER tracing is off.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");

		Collection<? extends BaseUnderwriteMortgageSubProcess> instances = null;
		// The query runs inside a catch of Throwable, so any failure, Errors included, is reported
		// as a correlation failure on ret instead of propagating out of the handler.
		try {
			instances = queryIE_Approve_MortgageFRETRIED(event);    
		}
		catch (Throwable t) {
			// The arguments are the parent definition execution info, the query method name, and
			// the correlation predicate as readable text. The remaining slots are null because no
			// instance data exists yet.
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), 
						"queryIE_Approve_MortgageFRETRIED",
						null, 
						"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageFRETRIED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);

			// ret is passed in so the handler records the failure on the definition-level result
			// that the caller gets back.
			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, t, 
					executionInformation,
					ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: error.  we can't continue since we don't know what branch to take.");

			//we can't continue since we don't know what branch to take
			return;
		}

		// A null result and an empty collection are handled the same way: no monitoring context
		// matched the event.
		if ( instances == null || instances.size() == 0) {
			// Under SERIAL_ST the missing match is reported at once as a
			// NoCorrelationMatchException. Under any other strategy the outcome depends on whether
			// the event has used up its retries.
			if ( getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// This is the case where we had no instances at all

				// Build the exception to be raised and hand it to the exception handler.
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(), 
							"queryIE_Approve_MortgageFRETRIED",
							null, 
							"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageFRETRIED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config,
						new NoCorrelationMatchException(),
						executionInformation,
						ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			else
				if ( event.isExceededMaxRetries() ) {
					// Here we had none, but we have exceeded too many retries
					CorrelationExecutionInformation executionInformation =
						new CorrelationExecutionInformation(
								ret.getIeDefinitionExecutionInformation(), 
								"queryIE_Approve_MortgageFRETRIED",
								null, 
								"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageFRETRIED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
								null, null);

					// The event has hit its retry limit and still has no match, so a
					// NoCorrelationMatchRetriesExceededException is reported instead of asking for
					// another retry.
					MCExceptionHandler.handleCorrelationExecutionThrowable(config,
							new NoCorrelationMatchRetriesExceededException(),
							executionInformation,
							ret, getCurrentEvent(), logger, LOGGER_NAME);

					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit - no correlation match retry exceeded");
				}
				else {
					// Here, we're not at max retries yet, so set the correlation action to "retry".
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

					// This branch reports no exception. It only sets RETRY on ret so the event can
					// be correlated again later.
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit - no correlation match retry");
				}

			// Every empty-result path ends here, so the code below only ever sees a collection
			// with at least one element.
			return;
		}
		else if (instances.size() != 1) { 
			// The persistent ID of every matching instance is collected so the exception names all
			// candidates. For example, matches with IDs 41 and 57 give the list ["41", "57"].
			List<String> contextIds = new ArrayList<String>(instances.size());
		for (BaseUnderwriteMortgageSubProcess instance: instances)
			contextIds.add(Long.toString(instance.getPersistentInstanceID()));

		CorrelationExecutionInformation executionInformation =
			new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					"queryIE_Approve_MortgageFRETRIED",
					null, 
					"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageFRETRIED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);

		MCExceptionHandler.handleCorrelationExecutionThrowable(
				config,
				new MultipleCorrelationMatchesException(contextIds),
				executionInformation,
				ret, getCurrentEvent(), logger, LOGGER_NAME);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit - multiple found - raise exception");

		return;
		}

		// From here on the collection holds exactly one element, so the first one from the
		// iterator is the only match.
		BaseUnderwriteMortgageSubProcess monitoringContext = (BaseUnderwriteMortgageSubProcess) instances.iterator().next();
		MCInstanceExecutionInformation mcInstanceExecutionInformation = 
			new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					monitoringContext.getStaticMCInstanceMetadata() );

		// The per-instance result is added to ret before delivery, so a failure during delivery is
		// still recorded on an object ret already holds.
		MCInstanceProcessingResult mcInstanceProcessingResult =
			new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		ret.addMCInstanceResult(mcInstanceProcessingResult);

		try {
			// complete(event) runs only if the event handler returns normally. A Throwable from
			// either call goes to the catch below.
			monitoringContext.onIE_Approve_MortgageFRETRIED(event, mcInstanceProcessingResult);    

			monitoringContext.complete(event);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit - one found - delivered");
		}
		catch (Throwable t) {
			// The arguments are the instance execution info, the event's display name, its
			// identifier, and the name of the method that failed.
			IEExecutionInformation executionInformation =
				new IEExecutionInformation(
						mcInstanceExecutionInformation, 
						"Approve MortgageFRETRIED",
						"Approve_MortgageFRETRIED",
						"onIE_Approve_MortgageFRETRIED");

			// The failure is recorded on mcInstanceProcessingResult, not on ret directly; ret
			// already holds that result.
			MCExceptionHandler.handleInboundEventExecutionThrowable(
					config, t, executionInformation,
						mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			return;
		}
	}

	/**
	 * Supplied by a subclass; returns the instances whose ID matches the event's ECSParentID
	 * header. Null is treated like an empty result, and any exception is caught by the handler.
	 */
	protected abstract Collection<? extends BaseUnderwriteMortgageSubProcess> queryIE_Approve_MortgageFRETRIED(EventWrapper event) throws Exception;

	/**
	 * Event entry logic for this inbound event.
	 */
	protected void handleIE_Approve_MortgageSKIPPED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD_NAME = "handleIE_Approve_MortgageSKIPPED";

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");

		Collection<? extends BaseUnderwriteMortgageSubProcess> instances = null;
		try {
			// Same correlation flow as the FRETRIED handler, but against this event's own query
			// and predicate text.
			instances = queryIE_Approve_MortgageSKIPPED(event);
		}
		catch (Throwable t) {
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), 
						"queryIE_Approve_MortgageSKIPPED",
						null, 
						"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageSKIPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, 
						null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, t, 
					executionInformation,
					ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: error.  we can't continue since we don't know what branch to take.");

			//we can't continue since we don't know what branch to take
			return;
		}

		// Unlike the FRETRIED handler, an empty result is always reported as
		// NoCorrelationMatchException here; the processing strategy and retry count are not
		// consulted, and RETRY is never set.
		if ( instances == null || instances.size() == 0) {
			// This is the case where we had no instances at all
			// Build the exception to be raised and hand it to the exception handler.
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), 
						"queryIE_Approve_MortgageSKIPPED",
						null, 
						"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageSKIPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, 
						null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config,
					new NoCorrelationMatchException(),
					executionInformation,
					ret, getCurrentEvent(), logger, LOGGER_NAME);
			return;
		}
		else if(instances.size() != 1) {
			// As in the other handlers, every matching persistent ID goes into the exception so
			// the duplicates can be identified.
			List<String> contextIds = new ArrayList<String>(instances.size());
		for (BaseUnderwriteMortgageSubProcess instance: instances)
			contextIds.add(Long.toString(instance.getPersistentInstanceID()));

		CorrelationExecutionInformation executionInformation =
			new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					"queryIE_Approve_MortgageSKIPPED",
					null, 
					"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageSKIPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, 
					null);

		MCExceptionHandler.handleCorrelationExecutionThrowable(
				config,
				new MultipleCorrelationMatchesException(contextIds),
				executionInformation,
				ret, getCurrentEvent(), logger, LOGGER_NAME);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit - multiple found - raise exception");

		return;
		}

		// Exactly one instance is left at this point, so the iterator's first element is the only
		// match.
		BaseUnderwriteMortgageSubProcess monitoringContext = (BaseUnderwriteMortgageSubProcess) instances.iterator().next();
		MCInstanceExecutionInformation mcInstanceExecutionInformation = 
			new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					monitoringContext.getStaticMCInstanceMetadata() );

		MCInstanceProcessingResult mcInstanceProcessingResult =
			new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		// The result is attached before delivery, so a failure in the event handler or in complete
		// is recorded on an object ret already contains.
		ret.addMCInstanceResult(mcInstanceProcessingResult);

		try {
			// The event is delivered first, and complete(event) is only called after the handler
			// returns normally.
			monitoringContext.onIE_Approve_MortgageSKIPPED(event, mcInstanceProcessingResult);

			monitoringContext.complete(event);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit - one found - delivered");
		}
		catch (Throwable t) {
			IEExecutionInformation executionInformation =
				new IEExecutionInformation(
						mcInstanceExecutionInformation, 
						"Approve MortgageSKIPPED",
						"Approve_MortgageSKIPPED",
						"onIE_Approve_MortgageSKIPPED");

			// The inbound-event failure is recorded on mcInstanceProcessingResult rather than on
			// ret.
			MCExceptionHandler.handleInboundEventExecutionThrowable(
					config, 
					t, executionInformation,
					mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			return;
		}
	}

	/**
	 * The SKIPPED correlation query a subclass supplies. The same null, empty, single and multiple
	 * handling applies to whatever it returns.
	 */
	protected abstract Collection<? extends BaseUnderwriteMortgageSubProcess> queryIE_Approve_MortgageSKIPPED(EventWrapper event) throws Exception;

	/**
	 * Event entry logic for this inbound event.
	 */
	protected void handleIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD_NAME = "handleIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE";

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");

		Collection<? extends BaseUnderwriteMortgageSubProcess> instances = null;
		try {
			// Same correlation flow again, keyed on this event's ECSParentID header.
			instances = queryIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE(event);
		}
		catch (Throwable t) {
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), 
						"queryIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE",
						null, 
						"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, 
						null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, t, 
					executionInformation,
					ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: error.  we can't continue since we don't know what branch to take.");

			//we can't continue since we don't know what branch to take
			return;
		}

		// As in the SKIPPED handler, an empty or null result is always reported as a missing
		// match, with no retry path.
		if ( instances == null || instances.size() == 0) {
			// This is the case where we had no instances at all
			// Build the exception to be raised and hand it to the exception handler.
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), 
						"queryIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE",
						null, 
						"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, 
						null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config,
					new NoCorrelationMatchException(),
					executionInformation,
					ret, getCurrentEvent(), logger, LOGGER_NAME);
			return;
		}
		else if(instances.size() != 1) { 
			// The IDs of every matching instance are listed, just as in the other two handlers.
			List<String> contextIds = new ArrayList<String>(instances.size());
		for (BaseUnderwriteMortgageSubProcess instance: instances)
			contextIds.add(Long.toString(instance.getPersistentInstanceID()));

		CorrelationExecutionInformation executionInformation =
			new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					"queryIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE",
					null, 
					"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, 
					null);

		MCExceptionHandler.handleCorrelationExecutionThrowable(
				config,
				new MultipleCorrelationMatchesException(contextIds),
				executionInformation,
				ret, getCurrentEvent(), logger, LOGGER_NAME);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit - multiple found - raise exception");

		return;
		}

		BaseUnderwriteMortgageSubProcess monitoringContext = (BaseUnderwriteMortgageSubProcess) instances.iterator().next();
		MCInstanceExecutionInformation mcInstanceExecutionInformation = 
			new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					monitoringContext.getStaticMCInstanceMetadata() );

		MCInstanceProcessingResult mcInstanceProcessingResult =
			new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		// The result is added to ret before delivery so failures below have a place to be
		// recorded.
		ret.addMCInstanceResult(mcInstanceProcessingResult);

		try {
			// complete(event) is skipped if this call throws; both calls share one catch.
			monitoringContext.onIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE(event, mcInstanceProcessingResult);

			monitoringContext.complete(event);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit - one found - delivered");
		}
		catch (Throwable t) {
			IEExecutionInformation executionInformation =
				new IEExecutionInformation(
						mcInstanceExecutionInformation, 
						"Approve MortgageSKIPPED_ON_EXIT_CONDITION_TRUE",
						"Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE",
						"onIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE");

			// Failures from either call are passed to the handler with the event's display name,
			// identifier and method name.
			MCExceptionHandler.handleInboundEventExecutionThrowable(
					config, 
					t, executionInformation,
					mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			return;
		}
	}

	/**
	 * The correlation query a subclass supplies for this event. Its exceptions are caught and
	 * reported by the handler above.
	 */
	protected abstract Collection<? extends BaseUnderwriteMortgageSubProcess> queryIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event) throws Exception;


}
