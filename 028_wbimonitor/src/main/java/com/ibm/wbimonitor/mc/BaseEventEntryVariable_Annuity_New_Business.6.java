/*
 * Routes inbound events to monitoring context instances by calling abstract correlation queries
 * that subclasses implement, then acting on how many instances came back. With exactly one match,
 * the handler records a per-instance result in the shared IEDefinitionProcessingResult, delivers
 * the event, and then calls complete. A failed query or more than one match is reported to
 * MCExceptionHandler. With no match, the EXIT handlers either report an error or ask for a retry,
 * depending on the processing strategy and the event's retry state. The ENTRY handler instead
 * creates a new instance through a subclass factory, unless the capability configuration forbids
 * creation.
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

import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Event entry logic for the variable annuity new business monitor model:
 * handlers and correlation queries for its inbound events.
 */
public abstract class BaseEventEntryVariable_Annuity_New_Business extends EventEntryLogic {

	/**
	 * Shared by all instances; every log call is guarded by isLoggable(FINER), so message building
	 * is skipped when tracing is off.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Per-object source-class name passed to logp; it appends the inherited entryCount after a
	 * colon, so an entryCount of 3 gives a name ending in ":3".
	 */
	private java.lang.String LOGGER_NAME = "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business:" + entryCount;
	/**
	 * Handed to each MCExceptionHandler call; the branching decisions below read their settings
	 * through getConfig() instead.
	 */
	private Config config = null;

    /**
     * Result of handling is reported only through ret and the handler calls, never through a
     * return value. Correlation failures go onto ret, while failures inside the instance go onto
     * the per-instance result.
     */
    protected void handleIE_Perform_Financial_PlanningEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Perform_Financial_PlanningEXIT", "Entry");
	}
	Collection<? extends BaseVariable_Annuity_New_Business> instances = null;
	// The query can throw anything, including errors. All of it is caught so that it can be
	// reported as a correlation failure rather than escape the handler.
	try {
	    instances = queryIE_Perform_Financial_PlanningEXIT(event);
	} catch (Throwable t) {
	    // The query method name and correlation expression text become part of the failure context
	    // that MCExceptionHandler records against ret.
	    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Perform_Financial_PlanningEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Perform_Financial_PlanningEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
	    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Perform_Financial_PlanningEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
	    }
	    return;
	}

	// A null collection is treated the same as an empty one, so both fall through to the no-match
	// branches below.
	if (instances != null && instances.size() != 0) {
	    // Two or more matches cannot be resolved to one target, so nothing is delivered. For
	    // example, instances with persistent IDs 101 and 205 give contextIds ["101","205"] in the
	    // exception.
	    if (instances.size() != 1) {
		List<String> contextIds = new java.util.ArrayList<String>(instances.size());
		for (BaseVariable_Annuity_New_Business instance : instances) {
		    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
		}
		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Perform_Financial_PlanningEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Perform_Financial_PlanningEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Perform_Financial_PlanningEXIT", "Exit - multiple found - raise exception");
		}
		return;
	    }

	    // Size is exactly 1 here, so the first element is the only one.
	    BaseVariable_Annuity_New_Business monitoringContext = instances.iterator().next();
	    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
	    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
	    // The result is added to ret before delivery, so an exception thrown by the on-method is
	    // still recorded against a result that ret already holds.
	    ret.addMCInstanceResult(mcInstanceProcessingResult);

	    try {
		// complete runs only when delivery returns normally; a throw skips it and goes to the
		// inbound-event handler instead.
		monitoringContext.onIE_Perform_Financial_PlanningEXIT(event, mcInstanceProcessingResult);
		monitoringContext.complete(event);
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Perform_Financial_PlanningEXIT", "Exit - one found - delivered");
		}
	    } catch (Throwable t) {
		// Failures at this stage are reported with the per-instance result rather than ret, which
		// separates processing errors from correlation errors.
		IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Perform Financial PlanningEXIT", "Perform_Financial_PlanningEXIT", "onIE_Perform_Financial_PlanningEXIT");
		MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    }
	} else if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
	    // Under the SERIAL_ST strategy, a missing match is reported immediately as an error,
	    // without checking the retry state.
	    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Perform_Financial_PlanningEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Perform_Financial_PlanningEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
	    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	} else if (event.isExceededMaxRetries()) {
	    // Under other strategies, once the event has used up its retries, the missing match is
	    // reported as a retries-exceeded failure.
	    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Perform_Financial_PlanningEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Perform_Financial_PlanningEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
	    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Perform_Financial_PlanningEXIT", "Exit - no correlation match retry exceeded");
	    }
	} else {
	    // Otherwise no error is raised; ret is only marked RETRY, so the event can be correlated
	    // again later.
	    ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Perform_Financial_PlanningEXIT", "Exit - no correlation match retry");
	    }
	}
    }
    /**
     * Subclasses return the candidate instances for this event; any of null, empty, one or several
     * are handled by the caller.
     */
    protected abstract Collection<? extends BaseVariable_Annuity_New_Business> queryIE_Perform_Financial_PlanningEXIT(EventWrapper event) throws Exception;
    /**
     * Like the EXIT handlers for one or several matches, but on no match it creates an instance,
     * not error or retry. If creation is disabled, no match only logs.
     */
    protected void handleIE_Present_ProductsENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Present_ProductsENTRY", "Entry");
	}
	Collection<? extends BaseVariable_Annuity_New_Business> instances = null;
	try {
	    instances = queryIE_Present_ProductsENTRY(event);
	} catch (Throwable t) {
	    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Present_ProductsENTRY", null, "Variable_Annuity_New_Business_Instance_ID = Present_ProductsENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
	    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Present_ProductsENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
	    }
	    return;
	}

	if (instances != null && instances.size() != 0) {
	    if (instances.size() != 1) {
		List<String> contextIds = new java.util.ArrayList<String>(instances.size());
		for (BaseVariable_Annuity_New_Business instance : instances) {
		    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
		}
		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Present_ProductsENTRY", null, "Variable_Annuity_New_Business_Instance_ID = Present_ProductsENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Present_ProductsENTRY", "Exit - multiple found - raise exception");
		}
		return;
	    }

	    // Same single-match delivery path as the EXIT handlers: register the result, deliver, then
	    // complete.
	    BaseVariable_Annuity_New_Business monitoringContext = instances.iterator().next();
	    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
	    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
	    ret.addMCInstanceResult(mcInstanceProcessingResult);

	    try {
		monitoringContext.onIE_Present_ProductsENTRY(event, mcInstanceProcessingResult);
		monitoringContext.complete(event);
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Present_ProductsENTRY", "Exit - one found - delivered");
		}
	    } catch (Throwable t) {
		IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Present ProductsENTRY", "Present_ProductsENTRY", "onIE_Present_ProductsENTRY");
		MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    }
	    // The return keeps a delivered event from also reaching the creation code below.
	    return;
	}

	// When the capability configuration sets no-more-create, creation is skipped entirely and the
	// method only logs the final exit line.
	if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
	    BaseVariable_Annuity_New_Business monitoringContext = null;
	    try {
		// A throw leaves monitoringContext null; it is reported under the query name, and
		// execution continues to the rollback check.
		monitoringContext = createIE_Present_ProductsENTRY(event);
	    } catch (Throwable t) {
		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Present_ProductsENTRY", null, "Variable_Annuity_New_Business_Instance_ID = Present_ProductsENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
		MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	    }

	    // This check follows the create attempt so that any rollback flag set while reporting a
	    // creation failure stops processing before an instance is used.
	    if (ret.isForceRollback()) {
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Present_ProductsENTRY", "Exit: flagged as force rollback");
		}
		return; // Exit fast - don't process the event once a rollback is forced
	    }

	    // A null result from the factory, whether from a throw or a plain null return, skips
	    // delivery and ends at the final log line.
	    if (monitoringContext != null) {
		// Unlike the matched path, the new instance's current event is set explicitly before
		// delivery.
		monitoringContext.setCurrentEvent(event);
		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		ret.addMCInstanceResult(mcInstanceProcessingResult);

		try {
		    monitoringContext.onIE_Present_ProductsENTRY(event, mcInstanceProcessingResult);
		    monitoringContext.complete(event);
		    // The persistent ID is copied into the execution information only after complete
		    // succeeds; if delivery or completion throws, it is not set.
		    mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
		    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Present_ProductsENTRY", "Exit - none found - create-delivered");
		    }
		} catch (Throwable t) {
		    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Present ProductsENTRY", "Present_ProductsENTRY", "onIE_Present_ProductsENTRY");
		    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
	    }
	}
    // Reached after a skipped or failed creation, and also after a successful one. In every case
    // the "none found" message is logged last.
    if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Present_ProductsENTRY", "Exit - none found");
    }
}
/**
 * Supplies the candidates that decide between delivery, error and creation in
 * handleIE_Present_ProductsENTRY.
 */
protected abstract Collection<? extends BaseVariable_Annuity_New_Business> queryIE_Present_ProductsENTRY(EventWrapper event) throws Exception;
/**
 * Called only when no instance matched and creation is allowed; a null return means nothing is
 * delivered.
 */
protected abstract BaseVariable_Annuity_New_Business createIE_Present_ProductsENTRY(EventWrapper event) throws Exception;

/**
 * Sets the event on the given instance and passes a fresh situation list to fireMapMap_7. The list
 * is local and is not returned.
 */
protected void triggerKeysIE_Present_ProductsENTRY(BaseVariable_Annuity_New_Business monitoringContext, EventWrapper event) throws OMRuntimeException {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Present_ProductsENTRY(EventWrapper event)", "Entry");
	}
	// Starts empty for each call; fireMapMap_7 receives it to add to.
	List<SituationReference> situationList = new java.util.ArrayList<SituationReference>();
	//Build the situation list
	monitoringContext.setCurrentEvent(event);
	monitoringContext.fireMapMap_7(situationList);
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Present_ProductsENTRY(EventWrapper event)", "Exit");
	}
    }

    /**
     * Same control flow as handleIE_Perform_Financial_PlanningEXIT, differing only in the query,
     * the on-method and the names used in logs and failure context. Changes to one are likely
     * needed in the other.
     */
    protected void handleIE_Present_ProductsEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Present_ProductsEXIT", "Entry");
	}
	Collection<? extends BaseVariable_Annuity_New_Business> instances = null;
	try {
	    instances = queryIE_Present_ProductsEXIT(event);
	} catch (Throwable t) {
	    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Present_ProductsEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Present_ProductsEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
	    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Present_ProductsEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
	    }
	    return;
	}

	// Null or empty drops through to the strategy, retry-exhausted and retry branches, in that
	// order of precedence.
	if (instances != null && instances.size() != 0) {
	    if (instances.size() != 1) {
		List<String> contextIds = new java.util.ArrayList<String>(instances.size());
		for (BaseVariable_Annuity_New_Business instance : instances) {
		    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
		}
		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Present_ProductsEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Present_ProductsEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Present_ProductsEXIT", "Exit - multiple found - raise exception");
		}
		return;
	    }

	    BaseVariable_Annuity_New_Business monitoringContext = instances.iterator().next();
	    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
	    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
	    ret.addMCInstanceResult(mcInstanceProcessingResult);

	    try {
		monitoringContext.onIE_Present_ProductsEXIT(event, mcInstanceProcessingResult);
		monitoringContext.complete(event);
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Present_ProductsEXIT", "Exit - one found - delivered");
		}
	    } catch (Throwable t) {
		IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Present ProductsEXIT", "Present_ProductsEXIT", "onIE_Present_ProductsEXIT");
		MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    }
	} else if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
	    // SERIAL_ST is checked before the retry count, so under that strategy an event is never
	    // marked for retry here.
	    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Present_ProductsEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Present_ProductsEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
	    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	} else if (event.isExceededMaxRetries()) {
	    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Present_ProductsEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Present_ProductsEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
	    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Present_ProductsEXIT", "Exit - no correlation match retry exceeded");
	    }
	} else {
	    // Marking RETRY leaves ret without any recorded failure for this event.
	    ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Present_ProductsEXIT", "Exit - no correlation match retry");
	    }
	}
    }
    /**
     * As with the other queries, anything thrown here is caught by the caller and reported as a
     * correlation failure.
     */
    protected abstract Collection<? extends BaseVariable_Annuity_New_Business> queryIE_Present_ProductsEXIT(EventWrapper event) throws Exception;
}
