/*
 * Routes two kinds of inbound events to monitoring-context instances, using correlation queries
 * and a create method that subclasses supply. Each handler queries for matching contexts and
 * branches on the count. With exactly one match it delivers the event and completes the context.
 * With several matches it reports an error. With none it either creates a context or reports no
 * match or a retry, depending on configuration. Failures are not thrown but recorded through
 * MCExceptionHandler into the IEDefinitionProcessingResult passed in. The trigger-key methods put
 * the event on an already known context and run one map step. All methods share the static logger
 * and the per-instance LOGGER_NAME.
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
 * Subclasses implement the abstract query and create methods. This class keeps the branching that
 * turns their results into delivery, creation, retry or error reporting.
 */
public abstract  class BaseEventEntryEngineeringChangeRequestBP extends EventEntryLogic  {


	/**
	 * Built once per instance from the inherited entryCount, so trace records from different
	 * instances carry different source-class names while sharing one static logger.
	 */
	private  String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP:").append(entryCount).toString();
	/**
	 * Messages resolve against the named runtimeMessages bundle. Every trace below is guarded by a
	 * FINER level check, so trace strings are not built when tracing is off.
	 */
	private  static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Passed as the first argument to every MCExceptionHandler call, while the strategy and
     * capability checks below read getConfig() instead.
     */
    private  Config config = null; 


   protected abstract Collection<? extends BaseEngineeringChangeRequestBP> queryIE_Analyse_Vda_EcrENTRY(EventWrapper event) throws Exception;
   protected abstract BaseEngineeringChangeRequestBP createIE_Analyse_Vda_EcrENTRY(EventWrapper event) throws Exception;

	/**
	 * Sets the event on the given context before fireMapMap_167 runs, so that step sees this
	 * event. The situation list starts empty and is not read again in this method, and an
	 * OMRuntimeException from the map step propagates uncaught.
	 */
	protected void triggerKeysIE_Analyse_Vda_EcrENTRY(BaseEngineeringChangeRequestBP monitoringContext, EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerKeysIE_Analyse_Vda_EcrENTRY(EventWrapper event)", "Entry");
		}
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_167(situationList);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerKeysIE_Analyse_Vda_EcrENTRY(EventWrapper event)", "Exit");
		}
	}

	/**
	 * Delivers an exit event to the single matching context. Unlike the entry handler below, it
	 * never creates a context, so zero matches end as a no-match error or a retry request.
	 * Outcomes are recorded in ret rather than returned.
	 */
	protected void handleIE_Analyse_Vda_EcrEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Analyse_Vda_EcrEXIT", "Entry");
		}

		Collection<? extends BaseEngineeringChangeRequestBP> instances= null;

		// Throwable is caught, not just Exception, so any query failure, errors included, is
		// recorded in ret. The method then returns, because without a result set it cannot choose
		// a branch.
		try
		{
			instances = queryIE_Analyse_Vda_EcrEXIT(event);
		}
		catch (Throwable t)
		{
			// Carries the query method name and the correlation expression into the failure
			// record. The nulls fill argument slots this call does not use.
			CorrelationExecutionInformation executionInformation = 
				new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					"queryIE_Analyse_Vda_EcrEXIT", 
					null, 
			"EngineeringChangeRequestBP_Instance_ID = Analyse_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
			null,
			null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, 
				executionInformation, ret,
				getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Analyse_Vda_EcrEXIT",
					"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}

		// A null result is handled like an empty one and falls through to the no-match branches
		// further down.
		if (instances != null && instances.size() != 0)
		{
			// For example, three matches with persistent IDs 11, 12 and 13 yield contextIds ["11",
			// "12", "13"] inside a MultipleCorrelationMatchesException. No context receives the
			// event.
			if (instances.size() != 1)
			{
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseEngineeringChangeRequestBP instance : instances) 
				{
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}

				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					"queryIE_Analyse_Vda_EcrEXIT",
					null, 
				"EngineeringChangeRequestBP_Instance_ID = Analyse_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
				null,
				null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					new MultipleCorrelationMatchesException(contextIds), 
					executionInformation, ret,
					getCurrentEvent(), logger, LOGGER_NAME);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Analyse_Vda_EcrEXIT",
					"Exit - multiple found - raise exception");
				}

				return;
			}

			// With exactly one match, the per-instance result is added to ret before delivery, so
			// it stays recorded even if the event handler throws.
			BaseEngineeringChangeRequestBP monitoringContext= instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new 
				MCInstanceExecutionInformation(
				ret.getIeDefinitionExecutionInformation(), 
				monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = 
				new MCInstanceProcessingResult(mcInstanceExecutionInformation);

			ret.addMCInstanceResult(mcInstanceProcessingResult);		

			try
			{
				// complete runs only if the event handler returns normally. A throw from either
				// call skips the rest and is recorded against this instance's result, not the
				// definition result.
				monitoringContext.onIE_Analyse_Vda_EcrEXIT(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Analyse_Vda_EcrEXIT",
					"Exit - one found - delivered");
				}
			}
			catch (Throwable t)
			{
				IEExecutionInformation executionInformation = 
					new IEExecutionInformation(
					mcInstanceExecutionInformation, 
					"Analyse Vda EcrEXIT", 
					"Analyse_Vda_EcrEXIT", 
					"onIE_Analyse_Vda_EcrEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, 
					executionInformation, mcInstanceProcessingResult,
					getCurrentEvent(), logger, LOGGER_NAME);
			}
			return;
		}

		// Zero matches: under the SERIAL_ST strategy a miss is reported at once as
		// NoCorrelationMatchException, without looking at the retry state.
		if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
		{
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					"queryIE_Analyse_Vda_EcrEXIT", 
					null, 
				"EngineeringChangeRequestBP_Instance_ID = Analyse_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
				null,
				null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					new NoCorrelationMatchException(), 
					executionInformation, ret,
					getCurrentEvent(), logger, LOGGER_NAME);
		}
		else if (event.isExceededMaxRetries())
		{
				// For other strategies, a miss is reported as
				// NoCorrelationMatchRetriesExceededException only once the event says its retries
				// are exhausted.
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					"queryIE_Analyse_Vda_EcrEXIT", 
					null, 
				"EngineeringChangeRequestBP_Instance_ID = Analyse_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
				null,
				null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					new NoCorrelationMatchRetriesExceededException(), 
					executionInformation, ret,
					getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Analyse_Vda_EcrEXIT",
					"Exit - no correlation match retry exceeded");
				}
		}
		else
		{
			// Otherwise the only change to ret is the RETRY correlation action, and nothing is
			// reported as an error.
			ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY); 
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Analyse_Vda_EcrEXIT",
				"Exit - no correlation match retry");
			}
		}
	}
	protected abstract Collection<? extends BaseEngineeringChangeRequestBP> queryIE_Analyse_Vda_EcrEXIT(
			EventWrapper event) throws Exception;


	/**
	 * Handles an entry event. The query failure, multiple-match and single-match branches mirror
	 * the exit handler above. When no context matches, it creates a new one unless the capability
	 * config reports isNoMoreCreate.
	 */
	protected void handleIE_Invoke_Comment_Vda_EcrENTRY(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Invoke_Comment_Vda_EcrENTRY", "Entry");
		}

		Collection<? extends BaseEngineeringChangeRequestBP> instances= null;

		try
		{
			// If this query fails, the method returns straight after reporting, so creation is
			// never attempted on a failed query.
			instances = queryIE_Invoke_Comment_Vda_EcrENTRY(event);
		}
		catch (Throwable t)
		{
			CorrelationExecutionInformation executionInformation = 
				new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					"queryIE_Invoke_Comment_Vda_EcrENTRY", 
					null, 
			"EngineeringChangeRequestBP_Instance_ID = Invoke_Comment_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
			null,
			null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, 
				executionInformation, ret,
				getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Invoke_Comment_Vda_EcrENTRY",
					"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}

		// Same null-or-empty test as in the exit handler. Only a non-empty result reaches the
		// delivery branches, so a null result can lead to creation.
		if (instances != null && instances.size() != 0)
		{
			// Several matches are reported with their persistent IDs and the method returns, so no
			// context receives the event and none is created.
			if (instances.size() != 1)
			{
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseEngineeringChangeRequestBP instance : instances) 
				{
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}

				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					"queryIE_Invoke_Comment_Vda_EcrENTRY",
					null, 
				"EngineeringChangeRequestBP_Instance_ID = Invoke_Comment_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
				null,
				null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					new MultipleCorrelationMatchesException(contextIds), 
					executionInformation, ret,
					getCurrentEvent(), logger, LOGGER_NAME);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Invoke_Comment_Vda_EcrENTRY",
					"Exit - multiple found - raise exception");
				}

				return;
			}

			BaseEngineeringChangeRequestBP monitoringContext= instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new 
				MCInstanceExecutionInformation(
				ret.getIeDefinitionExecutionInformation(), 
				monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = 
				new MCInstanceProcessingResult(mcInstanceExecutionInformation);

			ret.addMCInstanceResult(mcInstanceProcessingResult);		

			try
			{
				monitoringContext.onIE_Invoke_Comment_Vda_EcrENTRY(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Invoke_Comment_Vda_EcrENTRY",
					"Exit - one found - delivered");
				}
			}
			catch (Throwable t)
			{
				IEExecutionInformation executionInformation = 
					new IEExecutionInformation(
					mcInstanceExecutionInformation, 
					"Invoke Comment Vda EcrENTRY", 
					"Invoke_Comment_Vda_EcrENTRY", 
					"onIE_Invoke_Comment_Vda_EcrENTRY");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, 
					executionInformation, mcInstanceProcessingResult,
					getCurrentEvent(), logger, LOGGER_NAME);
			}
			return;
		}
		// Creation happens only when nothing matched and new contexts are still allowed. When they
		// are not, the method just traces "none found" and leaves ret unchanged.
		if (!getConfig().getCapabilityConfig().isNoMoreCreate())
		{
			BaseEngineeringChangeRequestBP monitoringContext= null;
			try
			{
				// If creation throws, the failure is reported as a correlation failure under the
				// query method's name, and monitoringContext stays null.
				monitoringContext = createIE_Invoke_Comment_Vda_EcrENTRY(event);
			}
			catch (Throwable t)
			{
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					"queryIE_Invoke_Comment_Vda_EcrENTRY", 
					null, 
					"EngineeringChangeRequestBP_Instance_ID = Invoke_Comment_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null,
					null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, 
					executionInformation, ret,
					getCurrentEvent(), logger, LOGGER_NAME);
			}

			// Checked after the create attempt whether or not it threw. If ret is flagged for
			// forced rollback, the method stops before any context is touched or any instance
			// result is added.
			if (ret.isForceRollback() )
			{
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Invoke_Comment_Vda_EcrENTRY",
						"Exit: flagged as force rollback");
				}
				return;
			}

			// A null context with no rollback flag skips delivery and falls through to the final
			// "none found" trace.
			if (monitoringContext != null)
			{
				// Unlike the single-match path, the new context is explicitly given the current
				// event before its event handler runs.
				monitoringContext.setCurrentEvent(event);
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new 
					MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = 
					new MCInstanceProcessingResult(mcInstanceExecutionInformation);

				ret.addMCInstanceResult(mcInstanceProcessingResult);

				try
				{
					monitoringContext.onIE_Invoke_Comment_Vda_EcrENTRY(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);
					// The persistent ID is copied into the execution information only after
					// complete succeeds, so a failure in either call leaves the ID unset on this
					// record.
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Invoke_Comment_Vda_EcrENTRY",
						"Exit - none found - create-delivered");
					}
				}
				catch (Throwable t)
				{
					IEExecutionInformation executionInformation = 
						new IEExecutionInformation(
						mcInstanceExecutionInformation, 
						"Invoke Comment Vda EcrENTRY", 
						"Invoke_Comment_Vda_EcrENTRY", 
						"onIE_Invoke_Comment_Vda_EcrENTRY");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, 
						executionInformation, mcInstanceProcessingResult,
						getCurrentEvent(), logger, LOGGER_NAME);
				}
			}
		}	
		// Also reached after a successful or failed create, since the creation branch does not
		// return. This trace therefore follows every path that reaches creation, not only true
		// no-match cases.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Invoke_Comment_Vda_EcrENTRY", "Exit - none found");
		}
	}
	protected abstract Collection<? extends BaseEngineeringChangeRequestBP> queryIE_Invoke_Comment_Vda_EcrENTRY(
			EventWrapper event) throws Exception;


	/**
	 * Works like the first trigger-key method but runs fireMapMap_170: it sets the event first,
	 * passes a fresh empty situation list and does not read the list back.
	 */
	protected void triggerKeysIE_Invoke_Comment_Vda_EcrENTRY(BaseEngineeringChangeRequestBP monitoringContext, EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerKeysIE_Invoke_Comment_Vda_EcrENTRY(EventWrapper event)", "Entry");
		}
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_170(situationList);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerKeysIE_Invoke_Comment_Vda_EcrENTRY(EventWrapper event)", "Exit");
		}
	}


	protected abstract BaseEngineeringChangeRequestBP createIE_Invoke_Comment_Vda_EcrENTRY(
			EventWrapper event) throws Exception;


}
