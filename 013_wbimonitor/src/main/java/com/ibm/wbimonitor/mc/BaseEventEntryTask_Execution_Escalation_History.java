package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.OneCorrelationMatchException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryTask_Execution_Escalation_History extends EventEntryLogic {

    //instance counts for logging...
    public static int counter = 1;
    /**
     * Each new instance takes the next counter value. That value is appended to LOGGER_NAME, so
     * the third instance logs with the suffix ":3".
     */
    private int entryCount = counter++;

    /**
     * This string is passed to logp as the source class name. All instances share the single
     * static logger below.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Execution_Escalation_History:" + entryCount;

    /**
     * The runtime messages resource bundle is attached to the logger.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Execution_Escalation_History",
             "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Configuration for bubbling errors back up to be displayed, etc...
     *
     */
    private Config config = null;


    /**
     * Get the current configuration
     * @return Config
     */
    public Config getConfig() {
        return config;
    }


    /**
     * Returns the id of this monitoring context definition
     * @return the id of this monitoring context definition
     */
    public String getMCDefinitionID() {
        return "Task_Execution_Escalation_History";
    }


    /**
     * Used for log messages.
     * @return returns the prefix for loggers used for this monitoring context
     */
    public String getLoggerPrefix() {
        return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
    }

    /**
     * Initialize each metric of the monitoring context with its default value.
     *
     * @param monitoringContext - entity (monitoring context) where the metric default gets set
     * @throws OMRuntimeException
     */
    protected void setMetricDefaults(BaseTask_Execution_Escalation_History monitoringContext) throws OMRuntimeException {
        // Every metric starts as null.
        monitoringContext.createM_Time(null);
        monitoringContext.createM_Escalation(null);
        monitoringContext.createM_Time_Xs_Format(null);
        monitoringContext.createM_Principal(null);
    }

    /**
     * filterAndHandle - processes the current event. The current config is handed
     * in as well for error processing.
     *
     * Event Entry Logic - ie AUX Report Escalation
     *
     * @param event - event to be processed
     * @param config - config used for error processing
     * @return MCDefinitionProcessingResult - the result indicating what inbound event conditions in the
     *                                        monitoring context were matched by the event - those that failed have
     *                                        exceptions attached to them
     */
    public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
        // The config is kept in an instance field. Each call overwrites it, and getConfig returns
        // the one from the latest call.
        this.config = config;
        // The extension name is read from the first CommonBaseEvent only.
        event.setExtensionName(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
        final String METHOD = "filterAndHandle";
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Escalation History", "Task_Execution_Escalation_History", event.getEventBatchKey(), event.getEventDisplayKey()));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event="+event);
        }


        // The current event must be set first, because the exception handlers read it back through
        // getCurrentEvent().
        setCurrentEvent(event);

        // Assume we don't match anything.
        ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

        // The inbound-event result is added to ret before filtering. Any failure recorded by the
        // handler below is then returned to the caller instead of being lost.
        IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Aux Report Escalation", "Aux_Report_Escalation");
        IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        // Catching Throwable means filterAndHandle itself does not throw for filtering or handling
        // failures. Every failure, Errors included, ends up in ieDefProcessingResult.
        try {
            filterIEAuxReportEscalation(event, ieDefProcessingResult);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }

        return ret;
    }


    /**
     * "fh1" is the method name written to log records, not the Java method name.
     */
    private void filterIEAuxReportEscalation(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "fh1";
        String inboundEventDefName = "[IE] Task_Definition/Task_Execution/Task_Execution_Escalation_History/Aux_Report_Escalation";
        boolean matched = false;

        // Once the result is flagged for forced rollback, the event is neither filtered nor
        // handled, and no new instance is created.
        if (!ret.isForceRollback()) {
            String preFilterName = "Task_Definition__Task_Execution__Task_Execution_Escalation_History__IE_Aux_Report_Escalation";
            // When a prefilter has already judged this event, its verdict replaces the XPath test
            // below. On that branch only the creation time is set before handling; the
            // event-specified key is set only on the non-prefiltered branch.
            if (event.preFiltered(preFilterName)) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                }
                if (event.preFilteredResult(preFilterName)) {
                    event.setCreationTime(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                    matched = true;
                    handleIE_Aux_Report_Escalation(event, ret);
                }
            } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionEscalation/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1)).toBoolean())).toBoolean()) {
                // The first event's globalInstanceId becomes the event-specified key.
                event.setEventSpecifiedKey(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                event.setCreationTime(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                matched = true;
                handleIE_Aux_Report_Escalation(event, ret);
            }

        }


        // update the filter status
        if (matched) {
            // Filtering status moves from ONE_MATCH to MULTIPLE_MATCHES. From any other status it
            // moves to ONE_MATCH.
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                // if the definition already matched on another event, then we have
                // 1+ matches now.
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                // first time it's matched on a particular processed event, so this really
                // indicates one defn match so far.
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }


        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
        }
    }


    /**
     * filterAndHandleTimeBasedTriggers - handles time based triggers for the given event.
     *
     * @param event - event that contains the triggers should the event actually show up
     * @param rootList - roots that have to be schedule
     * @param mciiList - their MCIIs
     * @param config - configuration used for error processing
     * @return MCDefinitionProcessingResult - the result indicating what inbound event conditions in the
     *                                        monitoring context were matched by the event - those that failed have
     *                                        exceptions attached to them
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
        this.config = config;
        final String METHOD = "filterAndHandleTimeBasedTriggers";
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Escalation History", "Task_Execution_Escalation_History", event.getEventBatchKey(), event.getEventDisplayKey()));


        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        // The current event is set, but no inbound-event definition results are added, so the
        // returned result carries only the definition execution information.
        setCurrentEvent(event);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
        }

        return ret;
    }


    /**
     * Event Entry Task (Simple Logic) for Aux Report Escalation
     *
     * This method must behave as follows:
     * 1. Inbound Event Patterns - execute logic associated with any successfully matching inbound event pattern
     *
     * @param event   the incoming event , which should match one of the defined inbound event conditions
     * @throws OMRuntimeException
     */
    protected void handleIE_Aux_Report_Escalation(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Escalation", "Entry");
        }


        /*********************************
        **      Find Correlated MCIs
        *********************************/
        Collection<? extends BaseTask_Execution_Escalation_History> instances=null;

        // If the correlation query fails, processing stops here. The code cannot tell whether to
        // create an instance or report a match, so it does neither.
        try {
            instances = queryIE_Aux_Report_Escalation(event);
        }
        catch (Throwable t) {
            // Bubble up exception model for processing errors
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Escalation", null, "Aux_Report_Escalation/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Escalation/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Escalation/emptyString ) ) = Time", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Escalation", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
        }

        // No correlated instance found (null or empty result): create a new one.
        if ((instances==null)||(instances.size()==0)) {
            BaseTask_Execution_Escalation_History monitoringContext=null;


            /*********************************
            **     Create Correlated MCI
            *********************************/
            try {
                monitoringContext = createIE_Aux_Report_Escalation(event);
            }
            catch (Throwable t) {
                // Bubble up exception model for processing errors
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Escalation", null, "Aux_Report_Escalation/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Escalation/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Escalation/emptyString ) ) = Time", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }


            // The exception handler above may flag forced rollback. In that case the new instance,
            // if any, is not processed or completed.
            if (ret.isForceRollback()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Escalation", "Exit: flagged as force rollback");
                }
                return;
            }

            // This is null if creation threw or returned null. Then only the "none found" exit is
            // logged.
            if( monitoringContext!=null){

                monitoringContext.setCurrentEvent(event);

                /*****************************
                **  Inbound Event Processing
                *****************************/

                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // The instance result is attached before processing, so a failure recorded in it
                // below is still part of the returned result.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    // Order matters. complete runs only if onIE succeeded, and the MCI id is
                    // recorded only after both succeed. A throw from either skips the id.
                    monitoringContext.onIE_Aux_Report_Escalation(event, mcInstanceProcessingResult);
                    monitoringContext.complete(event);
                    mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Escalation", "Exit - none found - create-delivered");
                    }

                } catch (Throwable t) {
                    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Aux Report Escalation", "Aux_Report_Escalation", "onIE_Aux_Report_Escalation");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }

            }

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Escalation", "Exit - none found");
            }
            return;
        }


        /*********************************
        **      Correlated MCIs Found
        *********************************/
        if (instances.size() != 1) {

            // create a list of the MCIIs of multiple matches
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseTask_Execution_Escalation_History instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }

            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Escalation", null, "Aux_Report_Escalation/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Escalation/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Escalation/emptyString ) ) = Time", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException( contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Escalation", "Exit - multiple found - raise exception");
            }
        } else {

            // With exactly one match, the existing instance is not passed this event. The match is
            // reported through a OneCorrelationMatchException instead.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Escalation", null, "Aux_Report_Escalation/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Escalation/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Escalation/emptyString ) ) = Time", null, null);
            // The collection has exactly one element here, so the first element from the iterator
            // is the match.
            String id = Long.toString(instances.iterator().next().getPersistentInstanceID());
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new OneCorrelationMatchException( id), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Escalation", "Exit - one found - raise exception");
            }
        }

        return;
    }


    /**
     * Find Correlated MCIs
     *
     * This method is responsible for finding correlated monitoring context instances as defined by the inbound event
     *
     * @param event  the incoming event containing correlation fields
     * @throws java.lang.Exception
     */
    protected  abstract Collection<? extends BaseTask_Execution_Escalation_History> queryIE_Aux_Report_Escalation(EventWrapper event) throws Exception;


    /**
     * Create Correlated MCI
     *
     * This method is responsible for creating a correlated monitoring context instance as defined by the inbound event
     *
     * Preconditions : queryIE_Aux_Report_Escalation did not find any correlated mci's
     *
     * @param event  the incoming event containing correlation fields
     * @return a correlated monitoring context instance
     */
    protected abstract BaseTask_Execution_Escalation_History createIE_Aux_Report_Escalation(EventWrapper event) throws Exception;

    /**
     * Retrieve keys from a monitoring context instance that need to be triggered, and add them to the List of situations.
     *
     * @param monitoringContext  the monitoring context instance containing affected metrics
     * @param event  the input event
     * @throws OMRuntimeException
     */
    protected void triggerKeysIE_Aux_Report_Escalation(BaseTask_Execution_Escalation_History monitoringContext, EventWrapper event) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_Escalation(EventWrapper event)", "Entry");
        }

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        // The instance needs the current event before firing, so that what it fires reflects this
        // event.
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_1666(situationList);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_Escalation(EventWrapper event)", "Exit");
        }
    }
}
