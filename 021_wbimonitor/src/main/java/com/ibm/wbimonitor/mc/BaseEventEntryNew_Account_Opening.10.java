/*
 * Routes inbound events of three exit or notification kinds to instances of the
 * New_Account_Opening monitoring context, and fires a map on a given context for a fourth kind.
 * The class is abstract: subclasses supply the query methods that find the contexts correlated
 * with an event, and the create method for the entry kind. Each handle method runs its query and
 * then branches on the match count. With no match it either reports a no-match error or asks for a
 * retry. With exactly one match it delivers the event and completes the context. With several
 * matches it reports them all as an error. Failures go to MCExceptionHandler and are recorded in
 * the passed IEDefinitionProcessingResult rather than thrown.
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

public abstract class BaseEventEntryNew_Account_Opening extends EventEntryLogic
{

    /**
     * Per-instance name passed as the source-class argument of every logp call, built from the
     * inherited entryCount when the instance is created, after the superclass constructor has run;
     * for example, an entryCount of 3 gives a name ending in ":3", so log lines from different
     * entries can be told apart.
     */
    private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntryNew_Account_Opening:").append(entryCount).toString();
    /**
     * Static, so one logger is shared by all instances; messages resolve against the
     * runtimeMessages resource bundle named here.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntryNew_Account_Opening", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Passed to every MCExceptionHandler call in this class, while the no-match branches read
     * their processing strategy through getConfig() instead.
     */
    private Config config = null;

	////////////////////////////////////////////////////
	//IE= Notify_CustomerENTRY
	////////////////////////////////////////////////////

    /**
     * @param event
     * @return the collection of monitoring contexts matching the correlation
     */
    protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_Notify_CustomerENTRY(EventWrapper event) throws Exception;

    /**
     * Creates a new instance of the Monitoring Context.
     *
     * @param event the event that is triggering the local condition.
     * @return the instance that has just been triggered.
     * @throws Exception 
     */
    protected abstract BaseNew_Account_Opening createIE_Notify_CustomerENTRY(EventWrapper event ) throws Exception;

    /**
     * Invokes all map-map correlated local conditions that are triggered by the
     * given inbound event.
     *
     * @param monitoringContext the monitoring context that we are working with.
     * @param event the event that is triggering the local condition.
     * @throws OMRuntimeException
     */
    protected void triggerKeysIE_Notify_CustomerENTRY(BaseNew_Account_Opening monitoringContext, EventWrapper event)
        throws OMRuntimeException {
        // The isLoggable guard skips the logp call entirely when FINER tracing is off; the same
        // pattern brackets every method here.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Notify_CustomerENTRY(EventWrapper event)", "Entry");

        // Collects any situations the map firing adds; the list is local to this call and is not
        // passed on after fireMapMap_58 returns.
        final List<SituationReference> situationList = new ArrayList<SituationReference>();
        // The event must be set on the context first, because fireMapMap_58 receives only the
        // situation list and not the event.
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_58(situationList);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Notify_CustomerENTRY(EventWrapper event)", "Exit");
    }

	////////////////////////////////////////////////////
	//IE= Notify_CustomerEXIT
	////////////////////////////////////////////////////

	protected void handleIE_Notify_CustomerEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Handles one Notify_CustomerEXIT event; the outcome is written into ret, and the method
		// returns normally on correlation and delivery failures.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_CustomerEXIT", "Entry");

		// Declared final but assigned inside the try; the catch always returns, so the compiler
		// sees it assigned exactly once on every path that reaches the branching below.
		final Collection<? extends BaseNew_Account_Opening> instances;
        try {
            instances = queryIE_Notify_CustomerEXIT(event);
        } catch (Throwable t) {
            // Records the query method name and the correlation expression text, so the handler
            // can say which lookup failed.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Notify_CustomerEXIT", null, "New_Account_Opening_Instance_ID = Notify_CustomerEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_CustomerEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            // Without a result set there is no way to choose between the none, one and many
            // branches, so processing of this event stops here.
            return;
        }

		// A null result from the query is treated exactly like an empty collection.
		if (instances == null || instances.size() == 0)
		{
			// Under SERIAL_ST a missing match is reported at once as a
			// NoCorrelationMatchException; under any other strategy the event is retried until its
			// retry limit is exceeded.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
			    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Notify_CustomerEXIT", null, "New_Account_Opening_Instance_ID = Notify_CustomerEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
			    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} else if (event.isExceededMaxRetries()) {
                // Retries are used up, so the miss becomes a
                // NoCorrelationMatchRetriesExceededException instead of another retry.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Notify_CustomerEXIT", null, "New_Account_Opening_Instance_ID = Notify_CustomerEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_CustomerEXIT", "Exit - no correlation match retry exceeded");
            } else {
                // Only sets the correlation action; no context is touched and nothing is delivered
                // on this pass.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_CustomerEXIT", "Exit - no correlation match retry");
            }
		}
		else if (instances.size() == 1)
		{
			// The size check above guarantees exactly one element, so next() cannot fail here.
			BaseNew_Account_Opening monitoringContext = instances.iterator().next();
            // The per-instance result is built from the context's static metadata and added to ret
            // before delivery, so a failure recorded into it below still appears in ret.
            final MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            final MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);

			try
			{
				// Delivery comes first and complete second; if onIE_Notify_CustomerEXIT throws,
				// complete is skipped and the catch records the failure against this instance's
				// result.
				monitoringContext.onIE_Notify_CustomerEXIT(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
	    		if (logger.isLoggable(WsLevel.FINER))
	    			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_CustomerEXIT", "Exit - one found - delivered");
			}
			catch (Throwable t)
			{
			    // The three labels give the event's display name, its identifier, and the context
			    // method that was running when the failure happened.
			    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Notify CustomerEXIT", "Notify_CustomerEXIT", "onIE_Notify_CustomerEXIT");
			    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		else
		{
		    // Sized to the match count; each persistent ID becomes a decimal string, so contexts
		    // 101 and 205 give the list ["101", "205"].
		    List<String> contextIds = new ArrayList<String>(instances.size());
		    for (BaseNew_Account_Opening monitoringContext : instances)
                contextIds.add(Long.toString(monitoringContext.getPersistentInstanceID()));

		    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Notify_CustomerEXIT", null, "New_Account_Opening_Instance_ID = Notify_CustomerEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            // With several matches none of them receives the event; the list of IDs goes into the
            // exception so the report names every candidate.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_CustomerEXIT", "Exit - multiple found - raise exception");
		}

	}

    /**
     * @param event
     * @return the collection of monitoring contexts matching the correlation
     */
    protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_Notify_CustomerEXIT(EventWrapper event) throws Exception;

	////////////////////////////////////////////////////
	//IE= New_Account_OpeningReplyEXIT
	////////////////////////////////////////////////////

	protected void handleIE_New_Account_OpeningReplyEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Same flow as the Notify_CustomerEXIT handler, but for New_Account_OpeningReplyEXIT
		// events, correlated on the session ID in the event header data.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_New_Account_OpeningReplyEXIT", "Entry");

		final Collection<? extends BaseNew_Account_Opening> instances;
        try {
            // An exception from this query is caught below and reported; it does not propagate to
            // the caller.
            instances = queryIE_New_Account_OpeningReplyEXIT(event);
        } catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_New_Account_OpeningReplyEXIT", null, "New_Account_Opening_Instance_ID = New_Account_OpeningReplyEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_New_Account_OpeningReplyEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            // Returns before any branch runs, as the result set is unknown.
            return;
        }

		// Null and empty results both count as no match.
		if (instances == null || instances.size() == 0)
		{
			// SERIAL_ST reports the miss at once; other strategies retry until the event's retry
			// limit is passed.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
			    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_New_Account_OpeningReplyEXIT", null, "New_Account_Opening_Instance_ID = New_Account_OpeningReplyEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
			    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} else if (event.isExceededMaxRetries()) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_New_Account_OpeningReplyEXIT", null, "New_Account_Opening_Instance_ID = New_Account_OpeningReplyEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_New_Account_OpeningReplyEXIT", "Exit - no correlation match retry exceeded");
            } else {
                // Requests a later retry, with no delivery and no error recorded.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_New_Account_OpeningReplyEXIT", "Exit - no correlation match retry");
            }
		}
		else if (instances.size() == 1)
		{
			// Exactly one match is guaranteed by the size check.
			BaseNew_Account_Opening monitoringContext = instances.iterator().next();
            final MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            final MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Added to ret before delivery so a delivery failure is still reported through ret.
            ret.addMCInstanceResult(mcInstanceProcessingResult);

			try
			{
				// If delivery throws, complete on the next line does not run.
				monitoringContext.onIE_New_Account_OpeningReplyEXIT(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
	    		if (logger.isLoggable(WsLevel.FINER))
	    			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_New_Account_OpeningReplyEXIT", "Exit - one found - delivered");
			}
			catch (Throwable t)
			{
			    // Identifies the failing event and context method for the handler's report.
			    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "New Account OpeningReplyEXIT", "New_Account_OpeningReplyEXIT", "onIE_New_Account_OpeningReplyEXIT");
			    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		else
		{
		    // Collects the persistent ID of every match as a string for the error report.
		    List<String> contextIds = new ArrayList<String>(instances.size());
		    for (BaseNew_Account_Opening monitoringContext : instances)
                contextIds.add(Long.toString(monitoringContext.getPersistentInstanceID()));

		    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_New_Account_OpeningReplyEXIT", null, "New_Account_Opening_Instance_ID = New_Account_OpeningReplyEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            // No context receives the event when the correlation is ambiguous.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_New_Account_OpeningReplyEXIT", "Exit - multiple found - raise exception");
		}

	}

    /**
     * @param event
     * @return the collection of monitoring contexts matching the correlation
     */
    protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_New_Account_OpeningReplyEXIT(EventWrapper event) throws Exception;

	////////////////////////////////////////////////////
	//IE= Approval_Path_Initiated_Event
	////////////////////////////////////////////////////

	protected void handleIE_Approval_Path_Initiated_Event(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Same flow again for Approval_Path_Initiated_Event, whose correlation reads the session
		// ID from the event's extendedData rather than its header data.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approval_Path_Initiated_Event", "Entry");

		final Collection<? extends BaseNew_Account_Opening> instances;
        try {
            // Subclass query; any Throwable from it is turned into a correlation error below.
            instances = queryIE_Approval_Path_Initiated_Event(event);
        } catch (Throwable t) {
            // The expression text recorded here ends with a space, and the same text is used in
            // every report from this handler.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Approval_Path_Initiated_Event", null, "New_Account_Opening_Instance_ID = Approval_Path_Initiated_Event/extendedData/WBISESSION_ID ", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approval_Path_Initiated_Event", "Exit: error.  we can't continue since we don't know what branch to take.");
            // Stops processing this event, as no branch can be chosen without a result set.
            return;
        }

		// Covers both a null and an empty collection.
		if (instances == null || instances.size() == 0)
		{
			// SERIAL_ST gives no retry; other strategies retry until the limit is exceeded.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
			    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Approval_Path_Initiated_Event", null, "New_Account_Opening_Instance_ID = Approval_Path_Initiated_Event/extendedData/WBISESSION_ID ", null, null);
			    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} else if (event.isExceededMaxRetries()) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Approval_Path_Initiated_Event", null, "New_Account_Opening_Instance_ID = Approval_Path_Initiated_Event/extendedData/WBISESSION_ID ", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approval_Path_Initiated_Event", "Exit - no correlation match retry exceeded");
            } else {
                // Only flags the event for retry; ret holds no instance result in this case.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approval_Path_Initiated_Event", "Exit - no correlation match retry");
            }
		}
		else if (instances.size() == 1)
		{
			// Single match, guaranteed by the size check above.
			BaseNew_Account_Opening monitoringContext = instances.iterator().next();
            final MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            final MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Registered in ret before delivery so a failure recorded against it is not lost.
            ret.addMCInstanceResult(mcInstanceProcessingResult);

			try
			{
				// complete runs only if this delivery returns normally.
				monitoringContext.onIE_Approval_Path_Initiated_Event(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
	    		if (logger.isLoggable(WsLevel.FINER))
	    			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approval_Path_Initiated_Event", "Exit - one found - delivered");
			}
			catch (Throwable t)
			{
			    // Labels the failing event and context method for the handler.
			    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Approval Path Initiated Event", "Approval_Path_Initiated_Event", "onIE_Approval_Path_Initiated_Event");
			    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		else
		{
		    // Holds the persistent ID of every match, in the order the collection yields them.
		    List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseNew_Account_Opening monitoringContext : instances)
                contextIds.add(Long.toString(monitoringContext.getPersistentInstanceID()));

		    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Approval_Path_Initiated_Event", null, "New_Account_Opening_Instance_ID = Approval_Path_Initiated_Event/extendedData/WBISESSION_ID ", null, null);
            // Reports the ambiguity; none of the matched contexts is updated.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approval_Path_Initiated_Event", "Exit - multiple found - raise exception");
		}

	}

    /**
     * @param event
     * @return the collection of monitoring contexts matching the correlation
     */
    protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_Approval_Path_Initiated_Event(EventWrapper event) throws Exception;

}
