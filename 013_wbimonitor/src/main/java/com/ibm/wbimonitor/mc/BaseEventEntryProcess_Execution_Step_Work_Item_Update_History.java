/*
 * Handles inbound events for the work item update history monitoring context. filterAndHandle
 * records the config and event, builds a result tree with a single inbound-event definition entry,
 * and runs the filter. The filter either reuses a prefilter verdict or evaluates its own XPath
 * condition. On a match it copies event attributes onto the event and calls the handler. The
 * handler asks a subclass for correlated instances: when there are none it creates a context,
 * delivers the event and completes it, and when there are one or more it reports a correlation
 * error instead.
 */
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

/**
 * Subclasses supply the correlation query and the factory for new contexts; all filtering,
 * branching on match count and error reporting happen here.
 */
public abstract class BaseEventEntryProcess_Execution_Step_Work_Item_Update_History extends EventEntryLogic {
    /**
     * Static and shared by every instance. The post-increment gives each new instance the current
     * value and then advances it, so the first instance gets 1 and the second gets 2.
     */
    public static int counter = 1;
    private int entryCount = counter++;
    /**
     * Appending entryCount gives each instance its own logger name (the first ends in ":1"), so
     * log records from separate instances can be told apart.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution_Step_Work_Item_Update_History:"
        + entryCount;
    /**
     * One logger shared by all instances, bound to the runtime message bundle used for localized
     * messages.
     */
    private static Logger logger = Logger
        .getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution_Step_Work_Item_Update_History",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Stays null until filterAndHandle or filterAndHandleTimeBasedTriggers runs, so getConfig
     * returns null before the first event. The handler passes this field to the exception handler,
     * which is why it must be set before filtering starts.
     */
    private Config config = null;

    public Config getConfig() {
        return config;
    }

    public String getMCDefinitionID() {
        return "Process_Execution_Step_Work_Item_Update_History";
    }

    public String getLoggerPrefix() {
        return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
    }

    /**
     * Creates each of the four metrics on the given context with a null initial value.
     */
    protected void setMetricDefaults(BaseProcess_Execution_Step_Work_Item_Update_History monitoringContext) throws OMRuntimeException {
        monitoringContext.createM_Time(null);
        monitoringContext.createM_Work_Item_Update(null);
        monitoringContext.createM_Time_Xs_Format(null);
        monitoringContext.createM_Principal(null);
    }

    public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
        // Stored first, because handleIE_Aux_Report_Work_Item_Update reads the field rather than
        // the parameter when it reports errors.
        this.config = config;
        // Reads the extension name from the first Common Base Event. Every lookup in this class
        // passes the same model label string as its second argument.
        event.setExtensionName((String) event.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
            "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
        final String METHOD = "filterAndHandle";
        // The result carries the context's display name and ID plus the event's batch and display
        // keys, so any errors recorded below can be traced back to this event.
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
            new MCDefinitionExecutionInformation("Work Item Update History",
                "Process_Execution_Step_Work_Item_Update_History",
                event.getEventBatchKey(),
                event.getEventDisplayKey()));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event=" + event);
        // Must come before filtering, because every catch block reports getCurrentEvent() rather
        // than the event parameter.
        setCurrentEvent(event);
        // Starts at NOT_COMPLETED. filterAndHandleIE raises it to ONE_MATCH or MULTIPLE_MATCHES
        // only on a match, so it stays NOT_COMPLETED when nothing matches or a rollback is already
        // flagged.
        ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
        IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(
            ret.getMcDefinitionExecutionInformation(),
            "Aux Report Work Item Update",
            "Aux_Report_Work_Item_Update");
        IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(
            executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        // Catching Throwable keeps any failure inside the inbound-event result, so the caller
        // always gets ret back rather than an exception.
        try {
            filterAndHandleIE(event, ieDefProcessingResult);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t,
                executionInformation,
                ieDefProcessingResult,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
        return ret;
    }

    private void filterAndHandleIE(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "fh1";
        boolean matched = false;
        String inboundEventDefName = "[IE] Process_Definition/Process_Execution/Process_Execution_Step/Process_Execution_Step_Work_Item_Update_History/Aux_Report_Work_Item_Update";
        // If a rollback is already forced, no filtering or handling happens and matched stays
        // false, so the parent status is left unchanged.
        if (!ret.isForceRollback()) {
            // A prefilter verdict, when present, replaces the XPath test. In that branch only the
            // creation time is copied onto the event; the event-specified key is not set.
            if (event.preFiltered("Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_Work_Item_Update_History__IE_Aux_Report_Work_Item_Update")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                if (event.preFilteredResult("Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_Work_Item_Update_History__IE_Aux_Report_Work_Item_Update")) {
                    event.setCreationTime((String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                            "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                    matched = true;
                    handleIE_Aux_Report_Work_Item_Update(event, ret);
                }
            } else {
                // Matches only if the event has at least one processExecutionStepWorkItemUpdate
                // text node and its MonitoringModelID context value equals Constants.constant1.
                // The Java && short-circuits, so the model ID is not read when the first test
                // fails. The outer XsBoolean and fnBoolean wrappers just convert the Java boolean
                // back to an XPath boolean and out again.
                if (XPathFunctionsAndOperators
                    .fnBoolean(
                        new XsBoolean(
                            XPathFunctionsAndOperators
                                .fnBoolean(
                                    XPathFunctionsAndOperators
                                        .fnExists(
                                            XPathFunctionsAndOperators
                                                .listOfXsString_from_ListOfString(event
                                                    .getValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepWorkItemUpdate/text()",
                                                        "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
                                &&
                                XPathFunctionsAndOperators
                                    .fnBoolean(
                                        XPathFunctionsAndOperators
                                            .generalCompEq(
                                                XPathFunctionsAndOperators
                                                    .xsString_PreservingNull((String) event.getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()",
                                                        "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
                                                Constants.constant1)).toBoolean())).toBoolean()) {
                    // The first event's globalInstanceId becomes the event-specified key, followed
                    // by its creation time, and both are set before the handler runs.
                    event.setEventSpecifiedKey((String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                            "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                    event.setCreationTime((String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                            "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                    matched = true;
                    handleIE_Aux_Report_Work_Item_Update(event, ret);
                }
            }
        }
        // A first match on the parent moves its status to ONE_MATCH. If the same parent result
        // already records ONE_MATCH, a further match makes it MULTIPLE_MATCHES.
        if (matched) {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: "
                + matched);
    }

    /**
     * No time-based triggers are defined here. The method only stores the config and current event
     * and returns a result with no inbound-event entries; rootList and mciiList are not read.
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event,
            List<String> rootList,
            List<Long> mciiList,
            Config config) {
        this.config = config;
        final String METHOD = "filterAndHandleTimeBasedTriggers";
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
            new MCDefinitionExecutionInformation("Work Item Update History",
                "Process_Execution_Step_Work_Item_Update_History", event.getEventBatchKey(),
                event.getEventDisplayKey()));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
        setCurrentEvent(event);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");
        return ret;
    }

    /**
     * Branches on how many existing contexts correlate with the event. With zero it creates and
     * fills a new one; with one or more it records a correlation exception and delivers nothing.
     */
    protected void handleIE_Aux_Report_Work_Item_Update(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update", "Entry");
        Collection<? extends BaseProcess_Execution_Step_Work_Item_Update_History> instances = null;
        try {
            // If the query throws, the correlation failure is recorded and the method returns at
            // once, because without a match count it cannot pick a branch.
            instances = queryIE_Aux_Report_Work_Item_Update(event);
        } catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_Aux_Report_Work_Item_Update",
                null,
                "Aux_Report_Work_Item_Update/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Work_Item_Update/processExecutionIdentifier = ../../Identifier and Aux_Report_Work_Item_Update/processExecutionStepIdentifier = ../Identifier and  xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Work_Item_Update/emptyString ) ) = Time",
                null,
                null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                t,
                executionInformation,
                ret,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update",
                    "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // A null collection counts the same as an empty one and leads to creating a new context.
        if (instances == null || instances.size() == 0) {
            BaseProcess_Execution_Step_Work_Item_Update_History monitoringContext = null;
            try {
                // If creation throws, the error is recorded and monitoringContext stays null, so
                // the delivery block below is skipped.
                monitoringContext = createIE_Aux_Report_Work_Item_Update(event);
            } catch (Throwable t) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Aux_Report_Work_Item_Update",
                    null,
                    "Aux_Report_Work_Item_Update/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Work_Item_Update/processExecutionIdentifier = ../../Identifier and Aux_Report_Work_Item_Update/processExecutionStepIdentifier = ../Identifier and  xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Work_Item_Update/emptyString ) ) = Time",
                    null,
                    null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    t,
                    executionInformation,
                    ret,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
            }
            // Checked after creation so that a rollback flagged by the error handler, or by
            // anything earlier, stops delivery even when a context was returned.
            if (ret.isForceRollback()) {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update", "Exit: flagged as force rollback");
                return;
            }
            if (monitoringContext != null) {
                // The new context gets the event before onIE runs, so its maps read from this
                // event.
                monitoringContext.setCurrentEvent(event);
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
                    mcInstanceExecutionInformation);
                // The instance result is attached before delivery, so errors recorded during onIE
                // or complete land inside ret.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    monitoringContext.onIE_Aux_Report_Work_Item_Update(
                        event,
                        mcInstanceProcessingResult);
                    // Completion runs only after onIE succeeds. The persistent ID is recorded only
                    // when both calls return without throwing.
                    monitoringContext.complete(event);
                    mcInstanceExecutionInformation.setMciID(monitoringContext
                        .getPersistentInstanceID());
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update",
                            "Exit - none found - create-delivered");
                } catch (Throwable t) {
                    // Failures in delivery or completion are recorded against this instance's
                    // result, naming the inbound event and the onIE method.
                    IEExecutionInformation executionInformation = new IEExecutionInformation(
                        mcInstanceExecutionInformation, "Aux Report Work Item Update",
                        "Aux_Report_Work_Item_Update",
                        "onIE_Aux_Report_Work_Item_Update");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config,
                        t,
                        executionInformation,
                        mcInstanceProcessingResult,
                        getCurrentEvent(),
                        logger,
                        LOGGER_NAME);
                }
            }
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update", "Exit - none found");
        } else if (instances.size() == 1) {
            // Exactly one existing match is not delivered to. It is reported as a
            // OneCorrelationMatchException carrying that instance's ID, so this definition only
            // ever fills newly created contexts.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_Aux_Report_Work_Item_Update",
                null,
                "Aux_Report_Work_Item_Update/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Work_Item_Update/processExecutionIdentifier = ../../Identifier and Aux_Report_Work_Item_Update/processExecutionStepIdentifier = ../Identifier and  xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Work_Item_Update/emptyString ) ) = Time",
                null,
                null);
            // Concatenating with "" turns the long ID into its decimal string; an ID of 42 becomes
            // "42".
            String id = "" + instances.iterator().next().getPersistentInstanceID();
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                new OneCorrelationMatchException(id),
                executionInformation,
                ret,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update", "Exit - one found - raise exception");
        } else {
            // Collects the IDs of all matches for the exception. For instances with IDs 7 and 9
            // the list is ["7", "9"], and it is sized to the match count in advance.
            List<String> contextIds = new ArrayList<>(instances.size());
            for (BaseProcess_Execution_Step_Work_Item_Update_History instance : instances)
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_Aux_Report_Work_Item_Update",
                null,
                "Aux_Report_Work_Item_Update/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Work_Item_Update/processExecutionIdentifier = ../../Identifier and Aux_Report_Work_Item_Update/processExecutionStepIdentifier = ../Identifier and  xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Work_Item_Update/emptyString ) ) = Time", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                new MultipleCorrelationMatchesException(contextIds),
                executionInformation,
                ret,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update",
                    "Exit - multiple found - raise exception");
        }
    }

    /**
     * Returns the existing contexts that correlate with the event. A null or empty result means
     * none match, and a thrown exception is recorded as a correlation error.
     */
    protected abstract Collection<? extends BaseProcess_Execution_Step_Work_Item_Update_History>
        queryIE_Aux_Report_Work_Item_Update(EventWrapper event) throws Exception;

    /**
     * Builds a new context for the event. If it returns null, nothing is delivered; if it throws,
     * the error is recorded as a correlation failure.
     */
    protected abstract BaseProcess_Execution_Step_Work_Item_Update_History createIE_Aux_Report_Work_Item_Update(
            EventWrapper event)
            throws Exception;

    /**
     * Sets the event on the given context and fires its map into a fresh local situation list. The
     * event must be set first so the map reads this event's values.
     */
    protected void triggerKeysIE_Aux_Report_Work_Item_Update(
            BaseProcess_Execution_Step_Work_Item_Update_History monitoringContext,
            EventWrapper event) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "triggerKeysIE_Aux_Report_Work_Item_Update(EventWrapper event)",
                "Entry");
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_26(situationList);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "triggerKeysIE_Aux_Report_Work_Item_Update(EventWrapper event)",
                "Exit");
    }
}
