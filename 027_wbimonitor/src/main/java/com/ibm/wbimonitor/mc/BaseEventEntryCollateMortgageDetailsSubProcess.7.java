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
 * Abstract event entry logic for CollateMortgageDetailsSubProcess monitoring contexts: correlates inbound events
 * to monitoring context instances and delivers them.
 */

public abstract class BaseEventEntryCollateMortgageDetailsSubProcess extends EventEntryLogic
{  
    /**
     * This is an instance field, so entryCount is read when each instance is built and then fixed.
     * The source class name passed to every logp call therefore carries that per-instance suffix.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryCollateMortgageDetailsSubProcess:" + entryCount;
    /**
     * The logger is static and shared by all instances. Its messages come from the runtimeMessages
     * resource bundle.
     */
    private static Logger logger =  Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryCollateMortgageDetailsSubProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
    private Config config = null;
    
    /**
     * The method called from the controller defining how to find a monitoring context instance for an inbound event of type Check_Credit_ScoreFRETRIED.
     *
     * @param event The inbound event
     * @param ret the processing result to record correlation and execution outcomes in
     * @throws OMRuntimeException on any exception
     */
    protected void handleIE_Check_Credit_ScoreFRETRIED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        final String METHOD_NAME = "handleIE_Check_Credit_ScoreFRETRIED";

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
        }

       Collection<? extends BaseCollateMortgageDetailsSubProcess> instances = null;

        // *** call correlation method (query) and handle errors ***
        try
        {
            // The query may return null, which is handled the same as an empty collection.
            instances = queryIE_Check_Credit_ScoreFRETRIED(event);
        }
        catch (Throwable t)
        {
            // The correlation expression string is only descriptive information for error
            // reporting. Changing it does not change how instances are found.
            CorrelationExecutionInformation executionInformation =  new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Check_Credit_ScoreFRETRIED", null, "CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreFRETRIED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

            // we need to return here because this is an error case - we can't continue since we don't know what branch to take.
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: error.  we can't continue since we don't know what branch to take.");
            }

            // Return here because the handler has already recorded the query failure in ret.
            // Without a result we cannot tell whether to retry, report, or deliver.
            return;
        }

        // *** handle correlation result ***
        if (instances == null || instances.size() == 0)
        {
            // No correlation result found.
          
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
            {
                // Under SERIAL_ST a missing match is reported as an error at once and never
                // retried. The retry path below applies only to other processing strategies.
                CorrelationExecutionInformation executionInformation =  new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Check_Credit_ScoreFRETRIED", null, "CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreFRETRIED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

            }
            else if (event.isExceededMaxRetries()) // if it has exceeded max retries
            {
                // The retry limit has been reached, so the missing match is reported as an error
                // instead of being retried again.
                CorrelationExecutionInformation executionInformation =  new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Check_Credit_ScoreFRETRIED", null, "CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreFRETRIED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

                if (logger.isLoggable(WsLevel.FINER))
                {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit - no correlation match retry exceeded");
                }

                
            }
            else
            {
                // RETRY asks the controller to redeliver this event later; no instance result is
                // added. This event type never creates an instance, so it keeps retrying until
                // isExceededMaxRetries turns true.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

                if (logger.isLoggable(WsLevel.FINER))
                {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit - no correlation match retry");
                }
            }
        }
        else if (instances.size() != 1)
        {
            // multiple found.  we only retry if there are no matches.

            // *** report multiple correlation result ***
            List<String> contextIds = new ArrayList<String>(instances.size());
            // With two or more matches the event is neither retried nor delivered to any of them.
            // Each persistent ID is listed as a decimal string, for example 17 and 42 become "17"
            // and "42" in the exception.
            for(BaseCollateMortgageDetailsSubProcess instance: instances)
            {
              contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }

            CorrelationExecutionInformation executionInformation =  new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Check_Credit_ScoreFRETRIED", null, "CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreFRETRIED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit - multiple found - raise exception");
            }
        }
        else
        {
            // Exactly one match, so its only element is the target instance.
            BaseCollateMortgageDetailsSubProcess monitoringContext = instances.iterator().next();

            // MC instance execution information structure to record monitoring context execution information and associate different ie def. execution with same mc instance execution
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult =  new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // The result is added to ret before delivery, so a failure in onIE or complete is
            // recorded on this same instance result rather than lost.
            ret.addMCInstanceResult(mcInstanceProcessingResult);

            try
            {
                monitoringContext.onIE_Check_Credit_ScoreFRETRIED(event, mcInstanceProcessingResult);
                
                // Complete runs only after onIE_Check_Credit_ScoreFRETRIED returns normally. If
                // delivery throws, complete is skipped.
                monitoringContext.complete(event);

                if (logger.isLoggable(WsLevel.FINER))
                {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit - one found - delivered");
                }
            }
            catch (Throwable t)
            {
                // Failures at this point are attributed to the inbound event on the matched
                // instance, not to correlation. The Throwable is handled here and not rethrown
                // from this method.
                IEExecutionInformation executionInformation =  new IEExecutionInformation(mcInstanceExecutionInformation, "Check Credit ScoreFRETRIED", "Check_Credit_ScoreFRETRIED", "onIE_Check_Credit_ScoreFRETRIED");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult,  getCurrentEvent(), logger, LOGGER_NAME);
            }
        }
    }

    /**
     * Method to query correlation for MC instances based on the presence of a new Check_Credit_ScoreFRETRIED event.
     *
     * Implementations return the CollateMortgageDetailsSubProcess instances for this event, based on the following
     * correlation set.
     * <br>
     * <li>Correlation set: CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreFRETRIED/BaseData/wbi:eventHeaderData/wbi:ECSParentID</li>
     *
     * The result of the query may be zero, one or more monitoring context instances associated with this inbound event.
     *
     * @param event the event to correlate to existing monitoring context instances on
     * @return the collection of monitoring context instances that correlate to this event
     */
    protected abstract Collection<? extends BaseCollateMortgageDetailsSubProcess> queryIE_Check_Credit_ScoreFRETRIED(EventWrapper event) throws Exception;

    /**
     * The method called from the controller defining how to find a monitoring context instance for an inbound event of type Check_Credit_ScoreSKIPPED.
     *
     * @param event The inbound event
     * @param ret the processing result to record correlation and execution outcomes in
     * @throws OMRuntimeException on any exception
     */
    protected void handleIE_Check_Credit_ScoreSKIPPED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        final String METHOD_NAME = "handleIE_Check_Credit_ScoreSKIPPED";

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
        }

       Collection<? extends BaseCollateMortgageDetailsSubProcess> instances = null;

        // *** call correlation method (query) and handle errors ***
        try
        {
            // The query may return null, which is handled the same as an empty collection, so
            // create may follow.
            instances = queryIE_Check_Credit_ScoreSKIPPED(event);
        }
        catch (Throwable t)
        {
            CorrelationExecutionInformation executionInformation =  new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Check_Credit_ScoreSKIPPED", null, "CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreSKIPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

            // we need to return here because this is an error case - we can't continue since we don't know what branch to take.
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: error.  we can't continue since we don't know what branch to take.");
            }

            // Return here because the query failed and the branch to take is unknown. The handler
            // has already recorded the outcome in ret.
            return;
        }

        // *** handle correlation result ***
        if (instances == null || instances.size() == 0)
        {
            // No correlation result found.
          
            if (!getConfig().getCapabilityConfig().isNoMoreCreate())
            {
                // Unlike the retried event, this event type creates an instance when none matches.
                // If isNoMoreCreate is set, the event is dropped, with only the "none found" exit
                // logged.
                BaseCollateMortgageDetailsSubProcess monitoringContext = null;
                try
                {
                    // Call create for this event source
                    monitoringContext = createIE_Check_Credit_ScoreSKIPPED(event);
                }
                catch (Throwable t)
                {
                    // A failing create is reported through the correlation handler, and
                    // monitoringContext stays null. Unless rollback is forced, the null check
                    // below then skips delivery.
                    CorrelationExecutionInformation executionInformation =  new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Check_Credit_ScoreSKIPPED", null, "CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreSKIPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }
                
                // This is checked after creation, whether or not creation threw, because the
                // handler may have flagged the whole event for rollback. Returning here skips
                // delivery, so nothing is added to ret for an instance that will be rolled back.
                if (ret.isForceRollback())
                {
                    if (logger.isLoggable(WsLevel.FINER))
                    {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: flagged as force rollback");
                    }

                    return;
                }

                // A null from createIE_Check_Credit_ScoreSKIPPED means the event is deliberately
                // ignored, and no instance result is recorded.
                if (monitoringContext != null)
                {
                    // The new instance is given the event before its metadata is read and the
                    // event is delivered.
                    monitoringContext.setCurrentEvent(event);

                    // MC instance execution information structure to record monitoring context execution information and associate different ie def. execution with same mc instance execution
                    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcInstanceProcessingResult =  new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    ret.addMCInstanceResult(mcInstanceProcessingResult);

                    try
                    {
                        monitoringContext.onIE_Check_Credit_ScoreSKIPPED(event, mcInstanceProcessingResult);
                        
                        monitoringContext.complete(event);

                        // The persistent ID is recorded only after both delivery and complete
                        // succeed. If either throws, setMciID is never called for this new
                        // instance.
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

                        if (logger.isLoggable(WsLevel.FINER))
                        {
                            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit - none found - create-delivered");
                        }
                    }
                    catch (Throwable t)
                    {
                        IEExecutionInformation executionInformation =  new IEExecutionInformation(mcInstanceExecutionInformation, "Check Credit ScoreSKIPPED", "Check_Credit_ScoreSKIPPED", "onIE_Check_Credit_ScoreSKIPPED");
                        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                    }
                }
            }

            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit - none found");
            }
        }
        else if (instances.size() != 1)
        {
            // multiple found.  we only create if there are no matches.

            // *** report multiple correlation result ***
            List<String> contextIds = new ArrayList<String>(instances.size());
            // With two or more matches no instance is created, even though creation is allowed
            // when none match.
            for(BaseCollateMortgageDetailsSubProcess instance: instances)
            {
              contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }

            CorrelationExecutionInformation executionInformation =  new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Check_Credit_ScoreSKIPPED", null, "CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreSKIPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit - multiple found - raise exception");
            }
        }
        else
        {
            // Exactly one match, so the existing instance receives the event and no new instance
            // is created.
            BaseCollateMortgageDetailsSubProcess monitoringContext = instances.iterator().next();

            // MC instance execution information structure to record monitoring context execution information and associate different ie def. execution with same mc instance execution
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult =  new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);

            try
            {
                monitoringContext.onIE_Check_Credit_ScoreSKIPPED(event, mcInstanceProcessingResult);
                
                // Complete runs only after delivery returns normally. A Throwable from either call
                // is recorded on this instance's result.
                monitoringContext.complete(event);

                if (logger.isLoggable(WsLevel.FINER))
                {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit - one found - delivered");
                }
            }
            catch (Throwable t)
            {
                IEExecutionInformation executionInformation =  new IEExecutionInformation(mcInstanceExecutionInformation, "Check Credit ScoreSKIPPED", "Check_Credit_ScoreSKIPPED", "onIE_Check_Credit_ScoreSKIPPED");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult,  getCurrentEvent(), logger, LOGGER_NAME);
            }
        }
    }

    /**
     * Method to query correlation for MC instances based on the presence of a new Check_Credit_ScoreSKIPPED event.
     *
     * Implementations return the CollateMortgageDetailsSubProcess instances for this event, based on the following
     * correlation set.
     * <br>
     * <li>Correlation set: CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreSKIPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID</li>
     *
     * The result of the query may be zero, one or more monitoring context instances associated with this inbound event.
     *
     * @param event the event to correlate to existing monitoring context instances on
     * @return the collection of monitoring context instances that correlate to this event
     */
    protected abstract Collection<? extends BaseCollateMortgageDetailsSubProcess> queryIE_Check_Credit_ScoreSKIPPED(EventWrapper event) throws Exception;

    /**
     * Method to "create" a monitoring context instance based on an event for type: Check_Credit_ScoreSKIPPED
     * This method is called after query, if no monitoring context instances were found for this inbound event.
     *
     * @param event the event to create a new monitoring context instance from, associated with this MM
     * @return The new monitoring context instance associated with this event, or null to ignore this event and do not create a new instance
     */
    protected abstract BaseCollateMortgageDetailsSubProcess createIE_Check_Credit_ScoreSKIPPED(EventWrapper event) throws Exception;

    /**
     * Sets the triggering event on the monitoring context and fires its Map_65 map with a new situation list.
     *
     * @param monitoringContext the monitoring context instance to update
     * @param event The triggering event
     * @throws OMRuntimeException on any exception
     */
    protected void triggerKeysIE_Check_Credit_ScoreSKIPPED(BaseCollateMortgageDetailsSubProcess monitoringContext, EventWrapper event) throws OMRuntimeException
    {
        final String METHOD_NAME = "triggerKeysIE_Check_Credit_ScoreSKIPPED(EventWrapper event)";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
        }

        // The event is set on the instance before the map fires.
        monitoringContext.setCurrentEvent(event);

        // A fresh empty list is passed to the map. It is not read after the call, so anything
        // added to it is not returned to the caller.
        List<SituationReference> situationList = new ArrayList<SituationReference>();

        // The map runs with this event as the instance's current event, because the event was set
        // above.
        monitoringContext.fireMapMap_65(situationList);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
        }
    }
}
