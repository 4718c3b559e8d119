/*
 * Routes three kinds of inbound event to monitoring-context instances and records every outcome in
 * the supplied IEDefinitionProcessingResult. Each handler asks a subclass query for the instances
 * that correlate with the event, then branches on how many come back: none, more than one, or
 * exactly one. With exactly one match, the event is delivered to that instance's onIE method and
 * then the instance's complete method runs. With none, the "CREATED" handler may create and feed a
 * new instance, while the other two either report a no-match error or ask for a retry, depending
 * on the processing strategy and the event's retry count. Every failure is passed to
 * MCExceptionHandler instead of being rethrown, so callers read outcomes from returnInfo, not from
 * exceptions.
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
 * Subclasses supply the correlation queries and the creation step, while the handle methods fix
 * the order in which they run. getConfig and getCurrentEvent are inherited and are read during
 * handling.
 */
public abstract class BaseEventEntryOrderFeasibilityProcess extends EventEntryLogic
{
    /**
     * Used as the source-class argument of every logp call. It ends with ":" plus the inherited
     * entryCount as it stands when this initializer runs during construction, so log lines from
     * different instances can be told apart.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess"+":" + entryCount;
    /**
     * Shared by all instances. It is bound to the runtime message resource bundle, and only FINER
     * entry and exit tracing is written through it here.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess","com.ibm.wbimonitor.server.common.runtimeMessages");

    private Config config = null;

    /**
     * This method defines what to do when an event defined by the 
     * inbound event definition "Notify Service UnavailabilityCREATED"
     * is received by the system. If no instance correlates, a new
     * monitoring context may be created and the event delivered to it.
     * @param returnInfo Can be used to set directives on how to process
     *        the inbound event after this method exits.
     */
    protected void handleIE_Notify_Service_UnavailabilityCREATED(EventWrapper event, 
        IEDefinitionProcessingResult returnInfo)
        throws OMRuntimeException
    {
        // The level check skips building the trace call when FINER is disabled; the same guard
        // wraps every trace below.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Notify_Service_UnavailabilityCREATED","Entry");

        // Starts as null so that a query that throws leaves no partial result; a query that
        // returns null is later treated the same as an empty one.
        Collection<? extends BaseOrderFeasibilityProcess> instances = null;
        try
        {
            instances = queryIE_Notify_Service_UnavailabilityCREATED(event);
        }
        catch(Throwable t)
        {
            // A failed query is recorded as a correlation failure, with the query method name and
            // the correlation expression text and nulls in the remaining slots. The handler
            // decides the effect on returnInfo.
            CorrelationExecutionInformation executionInfo = 
                new CorrelationExecutionInformation(returnInfo.getIeDefinitionExecutionInformation(),
                "queryIE_Notify_Service_UnavailabilityCREATED", null,
                "OrderFeasibilityProcess_Instance_ID = Notify_Service_UnavailabilityCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInfo,returnInfo,getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Notify_Service_UnavailabilityCREATED",
                    "Exit: error.  we can't continue since we don't know what branch to take.");
            // Returning here is required because, without a result set, none of the zero, many or
            // one branches can be chosen.
            return;
        }

        // No match, whether null or size 0, leads to the creation path for this definition, unlike
        // the retry logic in the other two handlers.
        if (instances == null
            || instances.size() == 0)
        {
            // When the capability config reports no more creation, nothing is created and no
            // instance result is added. Only the "none found" trace below runs.
            if(!getConfig().getCapabilityConfig().isNoMoreCreate())
            {

                BaseOrderFeasibilityProcess monitoringContext = null;
                try
                {
                    // The subclass may return null to decline creation. In that case processing of
                    // this definition ends without delivery.
                    monitoringContext = createIE_Notify_Service_UnavailabilityCREATED(event);
                }
                catch(Throwable t)
                {
                    // A throwing create step is reported through the correlation handler with the
                    // same expression details as a query failure. monitoringContext stays null, so
                    // delivery below is skipped.
                    CorrelationExecutionInformation executionInfo = 
                        new CorrelationExecutionInformation(returnInfo.getIeDefinitionExecutionInformation(),
                        "queryIE_Notify_Service_UnavailabilityCREATED", null,
                        "OrderFeasibilityProcess_Instance_ID = Notify_Service_UnavailabilityCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInfo,returnInfo,getCurrentEvent(), logger, LOGGER_NAME);

                }

                // Checked after the create attempt so that a rollback flag, such as one the
                // handler may have set for a create failure, stops processing before any event
                // reaches a new instance.
                if (returnInfo.isForceRollback())
                {
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Notify_Service_UnavailabilityCREATED",
                            "Exit: flagged as force rollback");
                    return;
                }

                // Null here means creation was declined or failed.
                if (monitoringContext != null)
                {
                    // The new instance is given the event as its current event before its handler
                    // runs.
                    monitoringContext.setCurrentEvent(event);
                    
                    // The instance result is built from the definition-level execution info and
                    // the instance's static metadata. It is added to returnInfo before delivery,
                    // so anything recorded on it during a failure is still visible to the caller.
                    MCInstanceExecutionInformation mcInstanceExecutionInfo = 
                        new MCInstanceExecutionInformation(returnInfo.getIeDefinitionExecutionInformation(),
                            monitoringContext.getStaticMCInstanceMetadata());
                        MCInstanceProcessingResult mcInstanceReturnInfo = new MCInstanceProcessingResult(mcInstanceExecutionInfo);
                        returnInfo.addMCInstanceResult(mcInstanceReturnInfo);
                        try
                        {
                            // The order is delivery, then complete, then recording the persistent
                            // ID. If onIE or complete throws, the later steps are skipped and the
                            // ID is never set on mcInstanceExecutionInfo.
                            monitoringContext.onIE_Notify_Service_UnavailabilityCREATED(event, mcInstanceReturnInfo);
                            monitoringContext.complete(event);
                            mcInstanceExecutionInfo.setMciID(monitoringContext.getPersistentInstanceID());
                            if (logger.isLoggable(WsLevel.FINER))
                                logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Notify_Service_UnavailabilityCREATED",
                                    "Exit - none found - create-delivered");
                        }
                        catch(Throwable t)
                        {
                            // A delivery failure is described by the definition's display name,
                            // its identifier form and the onIE method name. It is recorded against
                            // this one instance's result, not the definition-level returnInfo.
                            IEExecutionInformation ieExecutionInfo = 
                                new IEExecutionInformation(mcInstanceExecutionInfo,"Notify Service UnavailabilityCREATED",
                                    "Notify_Service_UnavailabilityCREATED", "onIE_Notify_Service_UnavailabilityCREATED");

                            MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,ieExecutionInfo,
                                mcInstanceReturnInfo,getCurrentEvent(), logger, LOGGER_NAME);

                        }
                }

            }
            // This trace runs for every zero-match outcome that did not return early, including
            // the no-create case, declined creation and a failed delivery.
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Notify_Service_UnavailabilityCREATED",
                    "Exit - none found");
        }
        else if(instances.size() != 1)
        {
            // Collects every matching instance's persistent ID as a string for the error. For
            // example, matches with IDs 12 and 40 yield ["12", "40"]; the list is presized to the
            // match count.
            List<String> contextIDs = new ArrayList<String>(instances.size());
            for(BaseOrderFeasibilityProcess mc : instances)
                contextIDs.add(Long.toString(mc.getPersistentInstanceID()));

            CorrelationExecutionInformation executionInfo = 
                new CorrelationExecutionInformation(returnInfo.getIeDefinitionExecutionInformation(),
                "queryIE_Notify_Service_UnavailabilityCREATED", null,
                "OrderFeasibilityProcess_Instance_ID = Notify_Service_UnavailabilityCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                null, null);
                // More than one match is treated as a correlation error: a
                // MultipleCorrelationMatchesException is built and passed to the handler, and no
                // instance receives the event.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new MultipleCorrelationMatchesException(contextIDs),executionInfo,returnInfo,getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Notify_Service_UnavailabilityCREATED",
                    "Exit - multiple found - raise exception");
            return;
        }
        else
        {
            // Only reached when the size is exactly 1, so the iterator's first element is the sole
            // match.
            BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();
            // As in the creation path, the instance result is registered with returnInfo before
            // delivery. This lets a delivery failure be reported on it.
            MCInstanceExecutionInformation mcInstanceExecutionInfo = 
                new MCInstanceExecutionInformation(returnInfo.getIeDefinitionExecutionInformation(),
                    monitoringContext.getStaticMCInstanceMetadata());

            MCInstanceProcessingResult mcInstanceReturnInfo = new MCInstanceProcessingResult(mcInstanceExecutionInfo);
            returnInfo.addMCInstanceResult(mcInstanceReturnInfo);

                try
                {
                    // complete is only reached if onIE returns normally. Unlike the creation path,
                    // no MCI ID is written here.
                    monitoringContext.onIE_Notify_Service_UnavailabilityCREATED(event, mcInstanceReturnInfo);
                    monitoringContext.complete(event);
                    
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Notify_Service_UnavailabilityCREATED",
                            "Exit - one found - delivered");
                }
                catch(Throwable t)
                {
                    // This builds the same failure description as the creation path, so both paths
                    // report delivery errors alike.
                    IEExecutionInformation ieExecutionInfo = 
                        new IEExecutionInformation(mcInstanceExecutionInfo,"Notify Service UnavailabilityCREATED",
                            "Notify_Service_UnavailabilityCREATED", "onIE_Notify_Service_UnavailabilityCREATED");

                    MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,ieExecutionInfo,
                        mcInstanceReturnInfo,getCurrentEvent(), logger, LOGGER_NAME);

                }
        }



    }

    /**
     * Returns a collection of MonitoringContext objects that 
     * have been detected as corresponding to the execution 
     * of the event defined by inbound event definition "Notify Service UnavailabilityCREATED".
     */
    protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_Notify_Service_UnavailabilityCREATED(EventWrapper event)
        throws Exception;

    /**
     * This is called when there is no correlation match for event 
     * defined by inbound event definition "Notify Service UnavailabilityCREATED".
     * If no monitoring context instance should be created, null is
     * returned and the processing of the event definition ends. 
     */
    protected abstract BaseOrderFeasibilityProcess createIE_Notify_Service_UnavailabilityCREATED(EventWrapper event)
        throws Exception;

    /**
     * Does nothing by default; subclasses may override it.
     */
    protected void triggerKeysIE_Notify_Service_UnavailabilityCREATED(BaseOrderFeasibilityProcess monitoringContext,
        EventWrapper event) throws OMRuntimeException
    {
    }

    /**
     * This is method defines what to do when an event defined by the 
     * inbound event definition "Notify Service UnavailabilityWI_CREATED"
     * is received by the system.
     * @param returnInfo Can be used to set directives on how to process
     *        the inbound event after this method exits.
     */
    protected void handleIE_Notify_Service_UnavailabilityWI_CREATED(EventWrapper event, IEDefinitionProcessingResult returnInfo)
        throws OMRuntimeException
    {
        // This handler never creates instances. An event with no match is either reported or
        // retried, according to the rules below.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Notify_Service_UnavailabilityWI_CREATED","Entry");


        // The query result is handled as in the CREATED handler: a null result counts as no match,
        // and a thrown query ends processing after being reported.
        Collection<? extends BaseOrderFeasibilityProcess> instances = null;
        try
        {
            instances = queryIE_Notify_Service_UnavailabilityWI_CREATED(event);
        }
        catch(Throwable t)
        {
            // This records the failed WI_CREATED query and its correlation expression before the
            // early return.
            CorrelationExecutionInformation executionInfo = 
                new CorrelationExecutionInformation(returnInfo.getIeDefinitionExecutionInformation(),
                "queryIE_Notify_Service_UnavailabilityWI_CREATED", null,
                "OrderFeasibilityProcess_Instance_ID = Notify_Service_UnavailabilityWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInfo,returnInfo, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Notify_Service_UnavailabilityWI_CREATED",
                    "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }

        if (instances == null
            || instances.size() == 0)
        {
            // Under the SERIAL_ST processing strategy, a missing match is reported at once as a
            // NoCorrelationMatchException, with no retry.
            if (getConfig().getConsumptionConfig().getProcessingStrategy() ==
                ModelVersionProcessingStrategy.SERIAL_ST)
            {
                CorrelationExecutionInformation executionInfo = 
                    new CorrelationExecutionInformation(returnInfo.getIeDefinitionExecutionInformation(),
                    "queryIE_Notify_Service_UnavailabilityWI_CREATED", null,
                    "OrderFeasibilityProcess_Instance_ID = Notify_Service_UnavailabilityWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),
                    executionInfo,returnInfo,getCurrentEvent(), logger, LOGGER_NAME);
            }
            else
            {
                // Under any other strategy, the event's own retry flag decides the outcome. Once
                // its retries are exhausted, the missing match becomes a
                // NoCorrelationMatchRetriesExceededException.
                if (event.isExceededMaxRetries())
                {
                    CorrelationExecutionInformation executionInfo = 
                        new CorrelationExecutionInformation(returnInfo.getIeDefinitionExecutionInformation(),
                        "queryIE_Notify_Service_UnavailabilityWI_CREATED", null,
                        "OrderFeasibilityProcess_Instance_ID = Notify_Service_UnavailabilityWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchRetriesExceededException(),
                        executionInfo,returnInfo,getCurrentEvent(), logger, LOGGER_NAME);
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Notify_Service_UnavailabilityWI_CREATED",
                            "Exit - no correlation match retry exceeded");
                }
                else
                {
                    // Otherwise no error is raised; the RETRY correlation action asks for the
                    // event to be processed again later, and nothing else in returnInfo is
                    // touched.
                    returnInfo.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Notify_Service_UnavailabilityWI_CREATED",
                            "Exit - no correlation match retry");
                }
            }
        }
        else if(instances.size() != 1)
        {
            // The persistent IDs of all matches go into the error so each conflicting instance can
            // be identified, for example ["7", "9", "15"] for three matches.
            List<String> contextIDs = new ArrayList<String>(instances.size());
            for(BaseOrderFeasibilityProcess mc : instances)
                contextIDs.add(Long.toString(mc.getPersistentInstanceID()));

            CorrelationExecutionInformation executionInfo = 
                new CorrelationExecutionInformation(returnInfo.getIeDefinitionExecutionInformation(),
                "queryIE_Notify_Service_UnavailabilityWI_CREATED", null,
                "OrderFeasibilityProcess_Instance_ID = Notify_Service_UnavailabilityWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                null, null);
                // When several instances match, none of them receives the event.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new MultipleCorrelationMatchesException(contextIDs),executionInfo,returnInfo,getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Notify_Service_UnavailabilityWI_CREATED",
                    "Exit - multiple found - raise exception");
            return;
        }
        else
        {
            // Exactly one match remains here, so the first element is the only one.
            BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInfo = 
                new MCInstanceExecutionInformation(returnInfo.getIeDefinitionExecutionInformation(),
                    monitoringContext.getStaticMCInstanceMetadata());

            // Added to returnInfo ahead of delivery, so any failure recorded on it is returned to
            // the caller.
            MCInstanceProcessingResult mcInstanceReturnInfo = new MCInstanceProcessingResult(mcInstanceExecutionInfo);
            returnInfo.addMCInstanceResult(mcInstanceReturnInfo);

                try
                {
                    // Delivery and completion run in this order, and a throw from onIE skips
                    // complete.
                    monitoringContext.onIE_Notify_Service_UnavailabilityWI_CREATED(event, mcInstanceReturnInfo);
                    monitoringContext.complete(event);

                    
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Notify_Service_UnavailabilityWI_CREATED",
                            "Exit - one found - delivered");
                }
                catch(Throwable t)
                {
                    // Builds the WI_CREATED failure description that is recorded on this
                    // instance's result.
                    IEExecutionInformation ieExecutionInfo = 
                        new IEExecutionInformation(mcInstanceExecutionInfo,"Notify Service UnavailabilityWI_CREATED",
                            "Notify_Service_UnavailabilityWI_CREATED", "onIE_Notify_Service_UnavailabilityWI_CREATED");

                    MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,ieExecutionInfo,
                        mcInstanceReturnInfo,getCurrentEvent(), logger, LOGGER_NAME);

                }
        }
    }

    /**
     * Returns a collection of MonitoringContext objects that 
     * have been detected as corresponding to the execution 
     * of the event defined by inbound event definition "Notify Service UnavailabilityWI_CREATED".
     */
    protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_Notify_Service_UnavailabilityWI_CREATED(EventWrapper event)
        throws Exception;
    /**
     * This is method defines what to do when an event defined by the 
     * inbound event definition "Resource SelectionEXIT"
     * is received by the system.
     * @param returnInfo Can be used to set directives on how to process
     *        the inbound event after this method exits.
     */
    protected void handleIE_Resource_SelectionEXIT(EventWrapper event, IEDefinitionProcessingResult returnInfo)
        throws OMRuntimeException
    {
        // This uses the same zero-match policy as the WI_CREATED handler: no creation, with either
        // an immediate error or a retry.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Resource_SelectionEXIT","Entry");


        // Null from the query is handled as an empty result further down.
        Collection<? extends BaseOrderFeasibilityProcess> instances = null;
        try
        {
            instances = queryIE_Resource_SelectionEXIT(event);
        }
        catch(Throwable t)
        {
            // A throwing Resource_SelectionEXIT query is reported with its correlation expression,
            // and the method then returns.
            CorrelationExecutionInformation executionInfo = 
                new CorrelationExecutionInformation(returnInfo.getIeDefinitionExecutionInformation(),
                "queryIE_Resource_SelectionEXIT", null,
                "OrderFeasibilityProcess_Instance_ID = Resource_SelectionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInfo,returnInfo, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Resource_SelectionEXIT",
                    "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }

        if (instances == null
            || instances.size() == 0)
        {
            // With SERIAL_ST, a missing match fails immediately instead of being retried.
            if (getConfig().getConsumptionConfig().getProcessingStrategy() ==
                ModelVersionProcessingStrategy.SERIAL_ST)
            {
                CorrelationExecutionInformation executionInfo = 
                    new CorrelationExecutionInformation(returnInfo.getIeDefinitionExecutionInformation(),
                    "queryIE_Resource_SelectionEXIT", null,
                    "OrderFeasibilityProcess_Instance_ID = Resource_SelectionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),
                    executionInfo,returnInfo,getCurrentEvent(), logger, LOGGER_NAME);
            }
            else
            {
                // For the other strategies, an event past its maximum retries gets a
                // retries-exceeded error, and a younger event gets a retry request.
                if (event.isExceededMaxRetries())
                {
                    CorrelationExecutionInformation executionInfo = 
                        new CorrelationExecutionInformation(returnInfo.getIeDefinitionExecutionInformation(),
                        "queryIE_Resource_SelectionEXIT", null,
                        "OrderFeasibilityProcess_Instance_ID = Resource_SelectionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchRetriesExceededException(),
                        executionInfo,returnInfo,getCurrentEvent(), logger, LOGGER_NAME);
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Resource_SelectionEXIT",
                            "Exit - no correlation match retry exceeded");
                }
                else
                {
                    // Setting RETRY is the only effect of this branch on returnInfo.
                    returnInfo.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Resource_SelectionEXIT",
                            "Exit - no correlation match retry");
                }
            }
        }
        else if(instances.size() != 1)
        {
            // Every match's persistent ID is listed in the MultipleCorrelationMatchesException.
            List<String> contextIDs = new ArrayList<String>(instances.size());
            for(BaseOrderFeasibilityProcess mc : instances)
                contextIDs.add(Long.toString(mc.getPersistentInstanceID()));

            CorrelationExecutionInformation executionInfo = 
                new CorrelationExecutionInformation(returnInfo.getIeDefinitionExecutionInformation(),
                "queryIE_Resource_SelectionEXIT", null,
                "OrderFeasibilityProcess_Instance_ID = Resource_SelectionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new MultipleCorrelationMatchesException(contextIDs),executionInfo,returnInfo,getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Resource_SelectionEXIT",
                    "Exit - multiple found - raise exception");
            return;
        }
        else
        {
            // The single match is taken from the collection's iterator.
            BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInfo = 
                new MCInstanceExecutionInformation(returnInfo.getIeDefinitionExecutionInformation(),
                    monitoringContext.getStaticMCInstanceMetadata());

            // Registered before delivery so that failures reported by the handler land in the
            // returned results.
            MCInstanceProcessingResult mcInstanceReturnInfo = new MCInstanceProcessingResult(mcInstanceExecutionInfo);
            returnInfo.addMCInstanceResult(mcInstanceReturnInfo);

                try
                {
                    // complete runs only after onIE_Resource_SelectionEXIT returns without
                    // throwing.
                    monitoringContext.onIE_Resource_SelectionEXIT(event, mcInstanceReturnInfo);
                    monitoringContext.complete(event);

                    
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Resource_SelectionEXIT",
                            "Exit - one found - delivered");
                }
                catch(Throwable t)
                {
                    // The failure is tagged with the Resource SelectionEXIT names and handler
                    // method, then recorded on this instance's result.
                    IEExecutionInformation ieExecutionInfo = 
                        new IEExecutionInformation(mcInstanceExecutionInfo,"Resource SelectionEXIT",
                            "Resource_SelectionEXIT", "onIE_Resource_SelectionEXIT");

                    MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,ieExecutionInfo,
                        mcInstanceReturnInfo,getCurrentEvent(), logger, LOGGER_NAME);

                }
        }
    }

}
