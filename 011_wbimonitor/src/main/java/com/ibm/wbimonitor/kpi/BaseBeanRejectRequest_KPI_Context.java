/*
 * Runs a timed KPI check and, when a ratio KPI crosses a threshold, emits an outbound Common Base
 * Event alert. Each on-time event is compared with a stored next-evaluation time. When that time
 * is due, the event queues situation 1, which equals T_REJECTREQUEST, and pushes the schedule
 * three minutes past the event's creation time. triggerSituation routes that ID to
 * triggerT_RejectRequest. That method fires only when the gating condition changes to true, builds
 * the event XML with fireMapMap_124, parses it and sends it. The instance fields hold the last
 * gating result and the next evaluation time, and the result object's stop flag is checked before
 * each stage.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseKpiContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations;
import com.ibm.wbimonitor.xsp.dom.RootElementNode;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 *  The base implementation of the Java bean for the given KPI context
 */
@SuppressWarnings("javadoc") // Ignore missing javadoc documentation
public abstract class BaseBeanRejectRequest_KPI_Context extends BaseKpiContext implements BaseRejectRequest_KPI_Context
{

    /**
     * Every logp call in the class passes this constant as the source class name, so the log
     * output names this context consistently.
     */
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kc.BaseBeanRejectRequest_KPI_Context";
    /**
     * Static, so all instances share one logger; messages resolve through the runtime messages
     * resource bundle.
     */
    private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Supplies the model ID and version for the outbound event, and is passed to the exception
     * handlers through getConfig.
     */
    private final Config CONFIG;

    /**
     * The config is stored as given; it is first dereferenced when an outbound event is built or
     * an exception is handled.
     */
    public BaseBeanRejectRequest_KPI_Context(Config config)
    {
        CONFIG = config;
    }
    
    /**
     * Entry point for processing WBI On-Time Events
     * 
     * @param event the WBI On-Time event.
     * @param ret Object that holds information about the processing of this event.
     */
    public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException
    {

        final String METHOD = "onOM_OnTimeEventEntry";

        // The isLoggable guard keeps the string concatenation from running when FINER logging is
        // off; the same pattern is used throughout.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        // Collects situations to fire during this event; this method itself adds nothing to
        // terminateList, which is only handed on to triggerSitutations and terminateInstances.
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        // Must run before currentEvent is read below; the exception handlers later read the same
        // event back through getCurrentEvent.
        setCurrentEvent(event); // update the state of the currentEvent variable.

        XsDateTime currentTime = null;
        try
        {
            // Using the event's creation time ties the schedule to event time, so replayed or
            // delayed events are judged by when they were created.
            currentTime = new XsDateTime(currentEvent.getCreationTime());
        }
        catch (Exception ex)
        {
            // if for some reason we can't determine the current time from the event, use the system time instead
            currentTime = new XsDateTime();
        }

        // The check is due when the event time is at or after the stored time, normalised to a
        // zero offset. Example: if the next time is 10:00Z, an event created at 10:01Z is due and
        // one at 09:59Z is not.
        if (currentTime.greaterOrEqual(getNextEvalTime_1T_RejectRequest().getInTimezone(XsDuration.ZERO)).toBoolean()) // adjust for timezone
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:" + 1);
            // The literal 1 is the same value as T_REJECTREQUEST, so this queues the RejectRequest
            // trigger.
            addTriggeredElement(situationList, this, 1, ret);
            // The next check is three minutes after this event's time, not after the old schedule.
            // Example: a due event at 10:01Z sets the next time to 10:04Z, so late events move the
            // schedule forward instead of catching up.
            setNextEvalTime_1T_RejectRequest(currentTime.add(new XsDuration("P0DT0H3M")));
        }
        else
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList" + 1);
        }

        // Situations are processed before terminations, so triggers run while the instances are
        // still live.
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Intentionally empty: this context keeps no deletion flag to set.
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException
    {
    }

    /**
     * This method is called to generate an outbound event.
     * The CBE that is generated has content that is determined by the code in the Map.
     * @throws OMRuntimeException
     */
    public XmlDocumentFragment fireMapMap_124() throws OMRuntimeException
    {
        {
            final String METHOD = "fireMapMap_124";
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

            try {
                // One parsed namespace URI is reused for the prefix table, the root element and
                // its declaration, so all three agree.
                URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");

                // Flat name/value pairs: each prefix is followed by its namespace. These resolve
                // the "cbe:" and "xsi:" prefixes in the path expressions below.
                NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[] {
                    "cbe", cbeNamespaceURI.toString(),
                    "xsi", "http://www.w3.org/2001/XMLSchema-instance"
                });

                RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
                // Declares the cbe prefix on the root so the serialised XML carries the namespace
                // binding that the paths use.
                root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
                root.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes, "OutBoundEventAlert");  // extensionName
                root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString((short) 10));  // severity
                root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString((short) 50));  // priority
                // The creation time is the system clock at generation, unlike
                // onOM_OnTimeEventEntry, which uses the incoming event's time.
                root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());  // creationTime
                root.setNodeAtPath("cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1");  // version

                // These context data elements identify the monitoring model, by name, ID and
                // version, for whoever receives the alert.
                root.CBE_addContextDataElement("MonitoringModelName", "string", "HealthcarePayer", "contextDataElements", "contextValue");  // name
                root.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");  // id
                // Appending an empty string turns the version value into a String whatever its
                // type.
                root.CBE_addContextDataElement("MonitoringModelVersion", "string", getConfig().getModelVersion() + "", "contextDataElements", "contextValue");  // version

                root.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");  // name
                root.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");  // id
                // getInstanceID returns a fixed non-null string here, so ContextID is always
                // added.
                if (getInstanceID() != null)
                    root.CBE_addContextDataElement("ContextID", "string", getInstanceID(), "contextDataElements", "contextValue");  // id
                // ContextDef joins the model ID, a fixed literal segment and the context
                // definition ID with "/" separators.
                root.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2008-07-30T12:05:02Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(),
                                               "contextDataElements", "contextValue");  // id

                // The business situation name comes from a shared model constant, turned into a
                // string by the XPath toString helper, and is stored as an extended data element
                // in the CBE namespace.
                root.CBE_addExtendedDataElement(new String[] { "BusinessSituationName" }, "string",
                                                XPathFunctionsAndOperators.toString(Constants.constant75),
                                                new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children",
                                                "values");

                // The source component attributes are all filled from CBEUtil, so every outbound
                // event reports the same runtime source as the rest of the server.
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, CBEUtil.getSourceComponent());
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, CBEUtil.getSourceComponentIdType());
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, CBEUtil.getSourceExecutionEnvironment());
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, CBEUtil.getSourceInstanceId());
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, CBEUtil.getSourceLocation());
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, CBEUtil.getSourceLocationType());
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, CBEUtil.getSourceProcessId());
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, CBEUtil.getSourceSubComponent());
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, CBEUtil.getSourceThreadId());
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, CBEUtil.getSourceComponentType());

                // Marks the event as a report situation with external reasoning scope; the
                // xsi:type attribute relies on the xsi prefix declared above.
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");  // categoryName
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");  // type
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");  // reasoningScope
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");  // reportCategory

                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getFrameworkInstanceID());

                // The root is serialised to text; the caller parses this text back into a
                // CommonBaseEvent.
                return new XmlDocumentFragment(root.toString());
            } catch (Exception e) {
                // An OMRuntimeException is rethrown as is to avoid double wrapping; any other
                // exception is wrapped, so callers only see OMRuntimeException.
                if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
                throw new OMRuntimeException(e);
            }
        }
    }

    /**
     * This method is called to trigger the situation. If the gating condition is met, it generates any
     * outbound events that are are associated with the trigger and then returns true indicating that the
     * trigger should fire. The CBEs that are generated have content that is determined by the code in the Map.
     * @param situationList A list of SituationReference objects. This method may add a new SituationReference object to the list.
     * @param terminateList A list of SituationReference objects indicating MC instances that should be terminated. This method may add one or more SituationReference objects to the list.
     * @param ret This object is used to pass back a list of one or more outbound events to be sent and/or some data for the trigger.
     * @throws OMRuntimeException
     */
    public XsBoolean triggerT_RejectRequest(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        {
            final String METHOD = "triggerT_RejectRequest(List situationList, List terminateList)";
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());

            XsBoolean returnValue = XsBoolean.FALSE;

            // Returning before the gating check also skips its update of the stored last
            // evaluation, so a stopped run leaves the edge-detection state unchanged.
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                return XsBoolean.FALSE;
            }
            // The gating condition is true only on a transition to true, so the alert is sent once
            // per crossing and not on every check.
            if (evaluteGatingConditionT_RejectRequest().toBoolean()) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getInstanceID() + "Firing trigger : [TG] RejectRequest_KPI_Context/RejectRequest");

                try {
                    ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();

                    if (ret.isStopFurtherExecution()) {
                        if (logger.isLoggable(WsLevel.FINER))
                            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                        return XsBoolean.FALSE;
                    }
                    MCInstanceProcessingResult mcInstanceProcessingResult = ret;
                    try
                    {
                        BaseRejectRequest_KPI_Context mapContext = this;

                        // The event content is built first and then parsed by EventFormatter; only
                        // the first event in the parsed array is kept, since the fragment holds a
                        // single CommonBaseEvent.
                        XmlDocumentFragment outboundEvent = fireMapMap_124();
                        if (logger.isLoggable(WsLevel.FINER))
                            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_RejectRequest",
                                        "about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
                        events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
                    }
                    catch (Throwable _t_)
                    {
                        // A failure while building or parsing is reported with the outbound
                        // event's display name, ID and map method, and does not propagate. The
                        // stop flag checked just after decides whether sending goes ahead.
                        OutboundEventExecutionInformation _outboundEventExecutionInformation_ = new OutboundEventExecutionInformation(mcInstanceProcessingResult
                            .getMcInstanceExecutionInformation(), "Reject Percentage Event", "Reject_Percentage_Event", "fireMapMap_124");
                        MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), _t_, _outboundEventExecutionInformation_, mcInstanceProcessingResult, getCurrentEvent(),
                                                                                 logger, LOGGER_NAME);
                    }
                    if (ret.isStopFurtherExecution()) {
                        if (logger.isLoggable(WsLevel.FINER))
                            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                        return XsBoolean.FALSE;
                    }
                    // If the mapping failed without setting the stop flag, the list is empty and
                    // nothing is sent.
                    sendPendingEvents(events);
                } catch (Exception e) {
                    if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
                    throw new OMRuntimeException(e);
                }
                // TRUE means the trigger fired, even when the outbound event could not be built.
                returnValue = XsBoolean.TRUE;
            } else {
                returnValue = XsBoolean.FALSE;
            }

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);

            return returnValue;
        }
    }

    // Gating condition evaluation for MCInstance[RejectRequest_KPI_Context] Trigger[RejectRequest]
    private XsBoolean evaluteGatingConditionT_RejectRequest() throws OMRuntimeException
    {
        try {
            // The stored result of the previous evaluation is what makes the condition
            // edge-triggered.
            XsBoolean previousEvaluation = getLastEvaluationT_RejectRequest();
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_RejectRequest()", "previousEvaluation is " + previousEvaluation);

            // Compares the reject-request ratio KPI with a model constant using an XPath general
            // "greater than" comparison, then reduces the result to a boolean with fn:boolean.
            XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getK_Reject_Request_Ratio(), Constants.constant76));

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_RejectRequest()", "currentEvaluation is "
                    + currentEvaluation);

            // A null current result leaves the stored value unchanged and falls through to FALSE.
            if (currentEvaluation != null)
                if (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())
                {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_RejectRequest()", "setting previousEvaluation to "
                            + currentEvaluation);
                    setLastEvaluationT_RejectRequest(currentEvaluation);
                    // Maps the result onto the shared TRUE/FALSE constants instead of returning
                    // the computed object.
                    return currentEvaluation.toBoolean() ? XsBoolean.TRUE : XsBoolean.FALSE;
                }
            return XsBoolean.FALSE;
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }
    }

    public void setLastEvaluationT_RejectRequest(XsBoolean value) throws OMRuntimeException
    {
        lastEvaluationT_RejectRequest = value;
    }

    public XsBoolean getLastEvaluationT_RejectRequest() throws OMRuntimeException
    {
        return lastEvaluationT_RejectRequest;
    }

    /**
     * Holds the gating result from the last evaluation that changed it; it is written only on a
     * transition.
     */
    private XsBoolean lastEvaluationT_RejectRequest = null;

    /**
     * The event time at or after which the next on-time event queues the trigger; it is advanced
     * by onOM_OnTimeEventEntry.
     */
    private XsDateTime nextEvalTime_1T_RejectRequest = null;

    public XsDateTime getNextEvalTime_1T_RejectRequest() throws OMRuntimeException
    {
        return nextEvalTime_1T_RejectRequest;
    }

    public void setNextEvalTime_1T_RejectRequest(XsDateTime time) throws OMRuntimeException
    {
        nextEvalTime_1T_RejectRequest = time;
    }

    /**
     * Dispatches a queued situation by ID. Only T_REJECTREQUEST is handled, and any other ID falls
     * through the switch and does nothing.
     */
    public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        switch (situationID) {
            case T_REJECTREQUEST:
                {
                    // A stopped run cancels the trigger before any gating state is read or
                    // changed.
                    if (ret.isStopFurtherExecution()) {
                        if (logger.isLoggable(WsLevel.FINER))
                            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::" + "T_REJECTREQUEST",
                                        "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                        return;
                    }
                    try
                    {
                        // The returned boolean is ignored here. Any Throwable is caught below and
                        // reported with the trigger's name, method and condition text instead of
                        // propagating.
                        triggerT_RejectRequest(situationList, terminateList, ret);
                    }
                    catch (Throwable _t_)
                    {
                        TriggerExecutionInformation _triggerExecutionInformation_ = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "RejectRequest",
                                                                                                                    "RejectRequest", "triggerT_RejectRequest", "Reject_request_ratio  > 50");
                        MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), _t_, _triggerExecutionInformation_, ret, getCurrentEvent(), logger,
                                                                           LOGGER_NAME);
                    }

                }
                break;
        }
    }

    public Config getConfig()
    {
        return CONFIG;
    }

    /**
     * The display name and definition ID here fill the MonitoringContext fields of the outbound
     * event; the three trailing values are passed to the metadata as given.
     */
    private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("RejectRequest KPI Context", "RejectRequest_KPI_Context", true,
                                                                                                   null, null);

    public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
    {
        return staticMCInstanceMetadata;
    }

    /**
     * Must stay equal to the literal 1 queued in onOM_OnTimeEventEntry, or the queued situation
     * would not match any case in triggerSituation.
     */
    private static final int T_REJECTREQUEST = 1;

    /**
     * No per-instance cleanup is needed, so termination does nothing.
     */
    public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
    }
    
    /**
     * Completion needs no action for this context.
     */
    public void complete(EventWrapper event) throws OMRuntimeException {
    }


    /**
     * Both instance IDs return the same fixed string, so log lines and the ContextID element name
     * the context definition, not a runtime instance.
     */
    private String getInstanceID() {
         return "RejectRequest_KPI_Context";
    }
    
    private String getFrameworkInstanceID() {
        return "RejectRequest_KPI_Context";
   }

    /**
     * Returns the leading part of LOGGER_NAME, so prefix-based logger configuration covers this
     * class.
     */
    public String getLoggerPrefix() {
        return "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502";
    }

}
