/*
 * Runs the timed alert triggers of one claim-summary monitoring context and builds the Common Base
 * Event XML that each trigger sends. The timer entry point compares the triggering event's
 * creation time with each trigger's stored next-evaluation time. It queues each due trigger by its
 * int ID and moves that trigger's next time to one minute after the event time. triggerSituation
 * maps those IDs to five trigger methods, and each one fires only when its KPI-greater-than-target
 * test changes from false to true. A firing trigger builds an event fragment through one
 * fireMapMap method, parses it into an event object and sends it. Every step rechecks
 * ret.isStopFurtherExecution(), which the exception handlers can set, and returns early once it is
 * true.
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
 * Being abstract, this class depends on KPI and target getters such as getK_Total_Paid_Claims, and
 * on framework helpers such as setCurrentEvent, addTriggeredElement and sendPendingEvents, which
 * it inherits or requires. It adds only the per-trigger state (last evaluation and next evaluation
 * time) and the code that builds and sends events from that state.
 */
public abstract class BaseBeanClaim_Summary extends BaseKpiContext implements BaseClaim_Summary {
    /**
     * Every logp call passes this name as the source-class argument, so trace records carry it
     * rather than the runtime subclass name; its leading part matches the string returned by
     * getLoggerPrefix.
     */
    private final static String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kc.BaseBeanClaim_Summary";
    /**
     * The second argument names a resource bundle. Under java.util.logging rules, a message that
     * matches a bundle key is localized, and the literal trace texts used here are logged as
     * written when no key matches.
     */
    private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Set once by the constructor and never reassigned. getConfig returns it, the event builders
     * read the model ID and version from it, and every exception handler call receives it.
     */
    private final Config CONFIG;

    /**
     * The caller supplies the Config. Nothing here checks it for null, but the event builders
     * dereference it through getConfig().getModelID(), so a null config would fail only when a
     * trigger fires.
     */
    public BaseBeanClaim_Summary(Config config) {
        CONFIG = config;
    }

     /**
     * Evaluates the timer-based triggers of this monitoring context: every trigger
     * whose next evaluation time has been reached is queued and rescheduled one
     * minute later, then the queued situations are triggered.
     */
    public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
        // Used only as the method argument of the FINER entry and exit trace calls; the
        // per-trigger decisions are logged under the same name.
        final String METHOD = "onOM_OnTimeEventEntry";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        // situationList gathers the IDs of triggers found due below. Nothing runs during the
        // checks themselves, so all five times are compared against the same currentTime before
        // any trigger executes.
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        // Starts empty and is passed to triggerSitutations and then to terminateInstances, so any
        // instance that the first call records is terminated only after all queued situations have
        // been handled.
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        // Must come before the creation-time read below, because that read goes through the
        // inherited currentEvent field. The exception handlers later fetch the same event through
        // getCurrentEvent().
        setCurrentEvent(event);
        // Holds the clock for this pass. Every due check and every reschedule below uses this one
        // value, not the wall time at the moment each line runs.
        XsDateTime currentTime = null;
        try {
            // The clock comes from the event's creation time, so a replayed or delayed event
            // evaluates triggers as of when it was created, not as of when it arrived.
            currentTime = new XsDateTime(currentEvent.getCreationTime());
        } catch (Exception e) {
            // Any failure to read or convert the creation time, for example a missing value, falls
            // back to a default-constructed XsDateTime. That is the same value the event builders
            // stamp as creationTime.
            currentTime = new XsDateTime();
        }
        // The stored next time is moved to a zero offset before the comparison, so times held with
        // different zone offsets compare correctly. The field starts null, so it has to be set
        // before this first runs. Example: next time 10:00:00 and event time 10:00:30 means the
        // trigger is due.
        if (currentTime.greaterOrEqual(getNextEvalTime_1T_Too_Many_Paid_Claims_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                // Logged at FINER only; the message joins the text and the int ID directly, so a
                // due paid-claims trigger logs its ID as 1.
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:" + T_TOO_MANY_PAID_CLAIMS_TRIGGER);
            }
            // Only the int ID and this context are queued here; the KPI comparison is not
            // evaluated until the queued situations are triggered.
            addTriggeredElement(situationList, this, T_TOO_MANY_PAID_CLAIMS_TRIGGER, ret);
            // The next time is rebased on the event time, not on the old next time, so a late
            // check does not leave a backlog. Example: next time 10:00 and event at 10:07 gives a
            // new next time of 10:08, not 10:01. A trigger that is not due keeps its old time.
            setNextEvalTime_1T_Too_Many_Paid_Claims_Trigger(currentTime.add(new XsDuration("P0DT0H1M")));
        } else {
            if (logger.isLoggable(WsLevel.FINER)) {
                // Not being due leaves both the list and this trigger's next time unchanged; the
                // later check for the same trigger reuses the old time.
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList" + T_TOO_MANY_PAID_CLAIMS_TRIGGER);
            }
        }
        // Same time test for the submitted-claims trigger, ID 2. It is independent of the
        // paid-claims result above, so several triggers can become due in one pass.
        if (currentTime.greaterOrEqual(getNextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:" + T_TOO_MANY_SUBMITTED_CLAIMS_ALERT_TRIGGER);
            }
            // Queued after ID 1 when both are due, so the list holds due IDs in the order of these
            // checks: 1, 2, 3, 4 and then 5.
            addTriggeredElement(situationList, this, T_TOO_MANY_SUBMITTED_CLAIMS_ALERT_TRIGGER, ret);
            // The P0DT0H1M duration is one minute. Example: event at 14:59:45 gives 15:00:45, and
            // the date rolls forward through the XsDateTime addition when needed.
            setNextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger(currentTime.add(new XsDuration("P0DT0H1M")));
        } else {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList" + T_TOO_MANY_SUBMITTED_CLAIMS_ALERT_TRIGGER);
            }
        }
        // Time test for the average-amount trigger, ID 3, against its own stored next time. Each
        // of the five triggers keeps its schedule in a separate field.
        if (currentTime.greaterOrEqual(getNextEvalTime_1T_Average_Claims_Amount_Alert_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:" + T_AVERAGE_CLAIMS_AMOUNT_ALERT_TRIGGER);
            }
            // Only the ID is queued. Whether an event is sent still depends on the edge test that
            // the trigger method performs later.
            addTriggeredElement(situationList, this, T_AVERAGE_CLAIMS_AMOUNT_ALERT_TRIGGER, ret);
            // Rescheduled even if the later trigger run sends nothing or fails, because the
            // reschedule happens here, before triggerSitutations runs.
            setNextEvalTime_1T_Average_Claims_Amount_Alert_Trigger(currentTime.add(new XsDuration("P0DT0H1M")));
        } else {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList" + T_AVERAGE_CLAIMS_AMOUNT_ALERT_TRIGGER);
            }
        }
        // Time test for the highest-amount trigger, ID 4.
        if (currentTime.greaterOrEqual(getNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:" + T_HIGHEST_CLAIM_AMOUNT_ALERT_TRIGGER);
            }
            // Queues ID 4; triggerSituation maps this ID to
            // triggerT_Highest_Claim_Amount_Alert_Trigger.
            addTriggeredElement(situationList, this, T_HIGHEST_CLAIM_AMOUNT_ALERT_TRIGGER, ret);
            // Uses the same one-minute step from the same currentTime, so triggers that become due
            // together stay in step on later passes.
            setNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger(currentTime.add(new XsDuration("P0DT0H1M")));
        } else {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList" + T_HIGHEST_CLAIM_AMOUNT_ALERT_TRIGGER);
            }
        }
        // Time test for the total-amount trigger, ID 5, the last of the five checks.
        if (currentTime.greaterOrEqual(getNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:" + T_TOTAL_CLAIM_AMOUNT_ALERT_TRIGGER);
            }
            // Queues ID 5, which triggerSituation maps to
            // triggerT_Total_Claim_Amount_Alert_Trigger.
            addTriggeredElement(situationList, this, T_TOTAL_CLAIM_AMOUNT_ALERT_TRIGGER, ret);
            // After this line, every trigger that was due has a next time exactly one minute past
            // currentTime.
            setNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger(currentTime.add(new XsDuration("P0DT0H1M")));
        } else {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList" + T_TOTAL_CLAIM_AMOUNT_ALERT_TRIGGER);
            }
        }
        // Runs only after all five checks and reschedules are done. A failure while triggering
        // therefore cannot undo or skip a reschedule that has already happened.
        triggerSitutations(situationList, terminateList);
        // Comes after triggering so that situations queued in this pass run before any instance in
        // terminateList is ended.
        terminateInstances(terminateList);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Empty body. This context keeps no deletion flag, so the call changes no state here.
     */
    @Override
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
        // Nothing to do for this context.
    }

    /**
     * Empty body. The result object is not touched, so terminating this context changes nothing
     * held in this class.
     */
    @Override
    public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
        // Nothing to do for this context.
    }

    /**
     * Empty body. The event is ignored, and neither trigger state nor next-evaluation times change
     * on completion.
     */
    @Override
     public void complete(EventWrapper event) throws OMRuntimeException {
        // Nothing to do for this context.
    }

    /**
     * Builds the ReportSituation event used by the highest-amount trigger. Its extensionName is
     * ActionServicesEvent and its situation name comes from Constants.constant96. It returns the
     * serialized root as a fragment, or throws OMRuntimeException.
     */
    public XmlDocumentFragment fireMapMap_147() throws OMRuntimeException {
        // Names this builder in the entry and exit trace records, which identify the instance by
        // getFrameworkInstanceID().
        final String METHOD = "fireMapMap_147";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getFrameworkInstanceID());
        }
        // The try covers everything, including the URI constructor's checked URISyntaxException,
        // so callers only ever see an OMRuntimeException.
        try {

            // "CommonBaseEvent" element in "http://www.ibm.com/AC/commonbaseevent1_0_1" namespace
            URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
            // Prefix map that is used only to resolve the paths passed to setNodeAtPath. The array
            // holds prefix and URI pairs, so cbe maps to the event namespace and xsi maps to the
            // schema-instance namespace.
            NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[] {
                    "cbe",
                    cbeNamespaceURI.toString(),
                    "xsi",
                    "http://www.w3.org/2001/XMLSchema-instance"} );
            // Every setNodeAtPath path below starts at this element, cbe:CommonBaseEvent.
            // Intermediate children such as sourceComponentId and situation are addressed through
            // longer paths from it.
            RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");

            // Declares the cbe prefix on the output document itself. The serialized xsi:type value
            // cbe:ReportSituation needs this prefix bound in the XML, not just in the path map.
            root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
            // The extensionName value is the only attribute that differs between builders: those
            // for IDs 3 and 4 write ActionServicesEvent, and those for IDs 1, 2 and 5 write
            // MyEvent.
            root.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes, "ActionServicesEvent");
            // Severity and priority are written as short values converted to text, giving the
            // attribute strings 10 and 50.
            root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString((short)10));
            root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString((short)50));
            // Stamped at build time, not from the triggering event, so it can differ from the
            // clock that onOM_OnTimeEventEntry used to decide the trigger was due.
            root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());
            // The version attribute 1.0.1 matches the version in the namespace declared for the
            // cbe prefix.
            root.setNodeAtPath("cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1");

            // Add standard elements
            // Need to reference the MM that this KC implements
            root.CBE_addContextDataElement("MonitoringModelName", "string", "ClaimSummaryMM", "contextDataElements", "contextValue");
            // The model ID comes from the Config and is used again as the first segment of
            // ContextDef.
            root.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
            // Concatenating with the empty string turns the version into text whatever its type,
            // so a numeric version 3 becomes the string 3.
            root.CBE_addContextDataElement("MonitoringModelVersion", "string", getConfig().getModelVersion()+"", "contextDataElements", "contextValue");
            // Display name and definition ID come from the static metadata field, which here means
            // Claim Summary and Claim_Summary.
            root.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
            root.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
            // getInstanceID returns a constant non-null string, so this test passes and ContextID
            // is written in every event this builder produces.
            if (getInstanceID() != null) {
                root.CBE_addContextDataElement("ContextID", "string", getInstanceID(), "contextDataElements", "contextValue");
            }
            // ContextDef joins three parts with slashes: the model ID, a fixed timestamp and the
            // definition ID. Example: model ID M1 gives M1, then the timestamp, then
            // Claim_Summary.
            root.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2009-07-01T16:41:02Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
            //SituationCatalog Situation name
            root.CBE_addExtendedDataElement(
                    new String[] { "BusinessSituationName" },
                    "string",
                    XPathFunctionsAndOperators.toString(Constants.constant96),
                    new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
                    "extendedDataElements",
                    "children",
                    "values");
            // Writing the first sourceComponentId attribute through this path creates that child
            // element; the next nine lines add the remaining source attributes to it from CBEUtil.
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

            // The situation child receives the category name ReportSituation; the next lines give
            // its situationType element an xsi:type, and that type relies on the cbe declaration
            // above.
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
            // The reasoning scope is EXTERNAL and the report category is ecode; the five builders
            // write the same values.
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getFrameworkInstanceID());
            }
            // Serializes the whole tree. The trigger method parses this string back with
            // EventFormatter and keeps only the first event it yields.
            return new XmlDocumentFragment(root.toString());
        }
        catch (Exception e) {
            // An OMRuntimeException is rethrown unchanged so that it is not wrapped twice; any
            // other exception becomes the cause of a new one.
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException)e;
            else
                throw new OMRuntimeException(e);
        }
    }

    /**
     * Builds the MyEvent ReportSituation for the paid-claims trigger, ID 1, with the situation
     * name from Constants.constant98. Apart from those two values, its structure is the same as
     * fireMapMap_147.
     */
    public XmlDocumentFragment fireMapMap_148() throws OMRuntimeException {
        final String METHOD = "fireMapMap_148";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getFrameworkInstanceID());
        }
        // Any failure in the building steps, including URI parsing, is turned into an
        // OMRuntimeException in the catch below.
        try {

            // "CommonBaseEvent" element in "http://www.ibm.com/AC/commonbaseevent1_0_1" namespace
            URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
            // Same cbe and xsi prefix map for resolving paths; it does not add declarations to the
            // output.
            NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[] {
                    "cbe",
                    cbeNamespaceURI.toString(),
                    "xsi",
                    "http://www.w3.org/2001/XMLSchema-instance"} );
            // A new root is built on every call, so repeated firings never share or accumulate
            // nodes.
            RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");

            root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
            // The extensionName is MyEvent here, unlike the ActionServicesEvent written by the
            // builders for IDs 3 and 4.
            root.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes, "MyEvent");
            root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString((short)10));
            root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString((short)50));
            // The creationTime is taken when the fragment is built, so each firing stamps its own
            // time.
            root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());
            root.setNodeAtPath("cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1");

            // Add standard elements
            // Need to reference the MM that this KC implements
            root.CBE_addContextDataElement("MonitoringModelName", "string", "ClaimSummaryMM", "contextDataElements", "contextValue");
            root.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
            // The model version is converted to text by concatenation, exactly as in the other
            // builders.
            root.CBE_addContextDataElement("MonitoringModelVersion", "string", getConfig().getModelVersion()+"", "contextDataElements", "contextValue");
            root.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
            root.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
            if (getInstanceID() != null) {
                root.CBE_addContextDataElement("ContextID", "string", getInstanceID(), "contextDataElements", "contextValue");
            }
            // ContextDef uses the same three-part, slash-joined form as the other builders, so
            // every event from this context carries an identical ContextDef.
            root.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2009-07-01T16:41:02Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
            //SituationCatalog Situation name
            root.CBE_addExtendedDataElement(
                    new String[] { "BusinessSituationName" },
                    "string",
                    XPathFunctionsAndOperators.toString(Constants.constant98),
                    new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
                    "extendedDataElements",
                    "children",
                    "values");
            // The source component fields come from CBEUtil, so the values describe the runtime
            // that emits the event, not the claim data.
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

            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
            // The xsi:type value is cbe:ReportSituation, which depends on the cbe declaration
            // written on the root element.
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getFrameworkInstanceID());
            }
            // The serialized XML is wrapped and returned; triggerT_Too_Many_Paid_Claims_Trigger
            // parses it into an event object.
            return new XmlDocumentFragment(root.toString());
        }
        catch (Exception e) {
            // Existing OMRuntimeException instances pass through unchanged; other exceptions are
            // wrapped so the method's single declared exception type holds.
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException)e;
            else
                throw new OMRuntimeException(e);
        }
    }

    /**
     * Builds the ActionServicesEvent ReportSituation for the average-amount trigger, ID 3, with
     * the situation name from Constants.constant100.
     */
    public XmlDocumentFragment fireMapMap_149() throws OMRuntimeException {
        final String METHOD = "fireMapMap_149";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getFrameworkInstanceID());
        }
        // The same all-or-nothing try: any exception ends the build and is reported as an
        // OMRuntimeException.
        try {

            // "CommonBaseEvent" element in "http://www.ibm.com/AC/commonbaseevent1_0_1" namespace
            URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
            NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[] {
                    "cbe",
                    cbeNamespaceURI.toString(),
                    "xsi",
                    "http://www.w3.org/2001/XMLSchema-instance"} );
            // Fresh root on each call; the situation name below is the only content that
            // distinguishes this event from the highest-amount one.
            RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");

            root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
            // This builder shares ActionServicesEvent with fireMapMap_147, so consumers can tell
            // the two apart by BusinessSituationName.
            root.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes, "ActionServicesEvent");
            root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString((short)10));
            root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString((short)50));
            root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());
            root.setNodeAtPath("cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1");

            // Add standard elements
            // Need to reference the MM that this KC implements
            root.CBE_addContextDataElement("MonitoringModelName", "string", "ClaimSummaryMM", "contextDataElements", "contextValue");
            root.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
            root.CBE_addContextDataElement("MonitoringModelVersion", "string", getConfig().getModelVersion()+"", "contextDataElements", "contextValue");
            root.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
            root.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
            // Always true, because getInstanceID returns a constant.
            if (getInstanceID() != null) {
                root.CBE_addContextDataElement("ContextID", "string", getInstanceID(), "contextDataElements", "contextValue");
            }
            root.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2009-07-01T16:41:02Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
            //SituationCatalog Situation name
            root.CBE_addExtendedDataElement(
                    new String[] { "BusinessSituationName" },
                    "string",
                    XPathFunctionsAndOperators.toString(Constants.constant100),
                    new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
                    "extendedDataElements",
                    "children",
                    "values");
            // The ten source component attributes are written in the same order as in the other
            // builders.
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

            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getFrameworkInstanceID());
            }
            // The returned fragment is parsed by triggerT_Average_Claims_Amount_Alert_Trigger.
            return new XmlDocumentFragment(root.toString());
        }
        catch (Exception e) {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException)e;
            else
                throw new OMRuntimeException(e);
        }
    }

    /**
     * Builds the MyEvent ReportSituation for the total-amount trigger, ID 5, with the situation
     * name from Constants.constant102.
     */
    public XmlDocumentFragment fireMapMap_150() throws OMRuntimeException {
        final String METHOD = "fireMapMap_150";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getFrameworkInstanceID());
        }
        // Wraps any building failure, as the other builders do.
        try {

            // "CommonBaseEvent" element in "http://www.ibm.com/AC/commonbaseevent1_0_1" namespace
            URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
            NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[] {
                    "cbe",
                    cbeNamespaceURI.toString(),
                    "xsi",
                    "http://www.w3.org/2001/XMLSchema-instance"} );
            RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");

            root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
            // MyEvent, like the builders for IDs 1 and 2.
            root.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes, "MyEvent");
            root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString((short)10));
            root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString((short)50));
            root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());
            root.setNodeAtPath("cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1");

            // Add standard elements
            // Need to reference the MM that this KC implements
            root.CBE_addContextDataElement("MonitoringModelName", "string", "ClaimSummaryMM", "contextDataElements", "contextValue");
            root.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
            root.CBE_addContextDataElement("MonitoringModelVersion", "string", getConfig().getModelVersion()+"", "contextDataElements", "contextValue");
            root.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
            root.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
            if (getInstanceID() != null) {
                root.CBE_addContextDataElement("ContextID", "string", getInstanceID(), "contextDataElements", "contextValue");
            }
            // The same ContextDef construction as the other builders; the model ID is read from
            // the Config each time.
            root.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2009-07-01T16:41:02Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
            //SituationCatalog Situation name
            root.CBE_addExtendedDataElement(
                    new String[] { "BusinessSituationName" },
                    "string",
                    XPathFunctionsAndOperators.toString(Constants.constant102),
                    new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
                    "extendedDataElements",
                    "children",
                    "values");
            // The same sourceComponentId block as in the other builders.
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

            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getFrameworkInstanceID());
            }
            // Consumed by triggerT_Total_Claim_Amount_Alert_Trigger.
            return new XmlDocumentFragment(root.toString());
        }
        catch (Exception e) {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException)e;
            else
                throw new OMRuntimeException(e);
        }
    }

    /**
     * Builds the MyEvent ReportSituation for the submitted-claims trigger, ID 2, with the
     * situation name from Constants.constant104.
     */
    public XmlDocumentFragment fireMapMap_151() throws OMRuntimeException {
        final String METHOD = "fireMapMap_151";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getFrameworkInstanceID());
        }
        // Any exception in building ends in an OMRuntimeException from the catch below.
        try {

            // "CommonBaseEvent" element in "http://www.ibm.com/AC/commonbaseevent1_0_1" namespace
            URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
            NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[] {
                    "cbe",
                    cbeNamespaceURI.toString(),
                    "xsi",
                    "http://www.w3.org/2001/XMLSchema-instance"} );
            RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");

            root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
            // MyEvent; the situation name below is what sets this event apart from the ones built
            // for IDs 1 and 5.
            root.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes, "MyEvent");
            root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString((short)10));
            root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString((short)50));
            root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());
            root.setNodeAtPath("cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1");

            // Add standard elements
            // Need to reference the MM that this KC implements
            root.CBE_addContextDataElement("MonitoringModelName", "string", "ClaimSummaryMM", "contextDataElements", "contextValue");
            root.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
            root.CBE_addContextDataElement("MonitoringModelVersion", "string", getConfig().getModelVersion()+"", "contextDataElements", "contextValue");
            root.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
            root.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
            if (getInstanceID() != null) {
                root.CBE_addContextDataElement("ContextID", "string", getInstanceID(), "contextDataElements", "contextValue");
            }
            // The same ContextDef form as in every builder.
            root.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2009-07-01T16:41:02Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
            //SituationCatalog Situation name
            root.CBE_addExtendedDataElement(
                    new String[] { "BusinessSituationName" },
                    "string",
                    XPathFunctionsAndOperators.toString(Constants.constant104),
                    new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
                    "extendedDataElements",
                    "children",
                    "values");
            // Sets the same ten source component attributes through paths under sourceComponentId.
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

            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getFrameworkInstanceID());
            }
            // Consumed by triggerT_Too_Many_Submitted_Claims_Alert_Trigger.
            return new XmlDocumentFragment(root.toString());
        }
        catch (Exception e) {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException)e;
            else
                throw new OMRuntimeException(e);
        }
    }

    /**
     * These five IDs are both the values queued by onOM_OnTimeEventEntry and the cases of the
     * triggerSituation switch. They must stay distinct, because the switch has no default and an
     * unmatched ID does nothing.
     */
    private static final int T_TOO_MANY_PAID_CLAIMS_TRIGGER = 1;
    private static final int T_TOO_MANY_SUBMITTED_CLAIMS_ALERT_TRIGGER = 2;
    private static final int T_AVERAGE_CLAIMS_AMOUNT_ALERT_TRIGGER = 3;
    private static final int T_HIGHEST_CLAIM_AMOUNT_ALERT_TRIGGER = 4;
    private static final int T_TOTAL_CLAIM_AMOUNT_ALERT_TRIGGER = 5;

    /**
     * Returns TRUE only when the gate reports a false-to-true change and the event is sent without
     * the stop flag being set. Otherwise it returns FALSE. It uses fireMapMap_148.
     */
    public XsBoolean triggerT_Too_Many_Paid_Claims_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            // Entry trace; like every trace in the trigger methods, it identifies the instance by
            // getInstanceID(), which is always Claim_Summary.
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Paid_Claims_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
        }
        // Starts at FALSE and is overwritten by one branch or the other below; the early returns
        // bypass it.
        XsBoolean returnValue = XsBoolean.FALSE;
        // Checked before the gate, so a stopped run does not update the stored last evaluation and
        // a pending false-to-true change is still detected on a later run.
        if (ret.isStopFurtherExecution() == true)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Paid_Claims_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
            }
            return XsBoolean.FALSE;
        }
        // Calling the gate also stores the new evaluation. Once it returns TRUE, the change is
        // consumed, even if a later stop check prevents the event from being sent.
        if (evaluteGatingConditionT_Too_Many_Paid_Claims_Trigger().toBoolean()) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Too_Many_Paid_Claims_Trigger(List situationList, List terminateList)", "" + "MCIID=" + getInstanceID() + "Firing trigger : [TG] Claim_Summary/Too_many_paid_claims_trigger");
            }
            try
            {
                // Holds at most one parsed event. It stays empty if building or parsing throws.
                ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
                
                // Rechecked inside the firing branch, so that the gate evaluation just made is the
                // last action when the flag is already set.
                if (ret.isStopFurtherExecution() == true)
                {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Paid_Claims_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;
                }
                // This inner try catches every Throwable from building and parsing, so such a
                // failure goes to the outbound-event handler and not to the outer catch.
                try
                {
                    BaseClaim_Summary mapContext = this;
                    XmlDocumentFragment outboundEvent = fireMapMap_148();
                    // The whole fragment is traced at FINER before parsing, which shows the exact
                    // XML if the parse fails.
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Paid_Claims_Trigger", "about to construct CBE with outbound event content\n"+outboundEvent.getContentAsString());
                    // eventsFromCanonicalXMLDoc parses the XML into events and only the first is
                    // kept. An empty result causes an index error, which the Throwable catch sends
                    // to the handler.
                    events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
                }
                catch (Throwable t)
                {
                    // The execution information names the outbound event definition and the
                    // builder method, so the handler can report which event failed.
                    OutboundEventExecutionInformation executionInformation =
                      new OutboundEventExecutionInformation(ret.getMcInstanceExecutionInformation(), "Too many paid claims Alert", "Too_many_paid_claims_Alert", "fireMapMap_148");
                    // The handler decides the outcome, for example by setting the stop flag. If it
                    // returns without setting the flag, the code below sends the empty list and
                    // the method returns TRUE.
                    MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }
                // Catches a stop flag that the handler above has just set, and returns before
                // anything is sent.
                if (ret.isStopFurtherExecution() == true)
                {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Paid_Claims_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;
                }
                // Sends the collected events; with one firing, this list holds at most one event.
                sendPendingEvents(events);
            }
            catch (Exception e) {
                // Exceptions from the send or the stop checks are rethrown as OMRuntimeException;
                // triggerSituation then passes them to the trigger exception handler.
                if (e instanceof OMRuntimeException)
                    throw (OMRuntimeException)e;
                else
                    throw new OMRuntimeException(e);
            }       
            // TRUE means the gate fired and the method got past every stop check.
            returnValue = XsBoolean.TRUE;
        } else {
            // FALSE also covers the case where the condition holds but held on the previous check
            // too, so a KPI that stays above target fires once.
            returnValue = XsBoolean.FALSE;
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Paid_Claims_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
        }
        return returnValue;
    }
       
    /**
     * Edge detector. It compares the KPI with its target and reports TRUE only on a false-to-true
     * change since the stored evaluation, which it then updates. Example: stored false and 120 >
     * 100 gives TRUE and stores true; 130 > 100 next time gives FALSE; a drop to 90 stores false;
     * a rise again gives TRUE.
     */
    private XsBoolean evaluteGatingConditionT_Too_Many_Paid_Claims_Trigger() throws OMRuntimeException {
        try {
            // The stored value is read before the new comparison. It starts null and toBoolean is
            // called on it below, so it must be set before the first evaluation.
            XsBoolean previousEvaluation = getLastEvaluationT_Too_Many_Paid_Claims_Trigger();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Too_Many_Paid_Claims_Trigger()", "previousEvaluation is " + previousEvaluation);
            }
            // Under XPath general-comparison rules, generalCompGt is true if any pair of operand
            // items satisfies greater-than. fnBoolean then turns that result into an XsBoolean.
            XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getK_Total_Paid_Claims(), getK_Total_Paid_Claims_Target()));
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Too_Many_Paid_Claims_Trigger()", "currentEvaluation is " + currentEvaluation);
            }
            // A null current result leaves the stored value unchanged and returns FALSE. An
            // unchanged result also returns FALSE, which stops repeat firings while the KPI stays
            // over target.
            if ((currentEvaluation != null) && (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Too_Many_Paid_Claims_Trigger()", "setting previousEvaluation to " + currentEvaluation);
                }
                // Stored on both kinds of change, so a change to false re-arms the trigger for the
                // next rise above target.
                setLastEvaluationT_Too_Many_Paid_Claims_Trigger(currentEvaluation);
                if (currentEvaluation.toBoolean()) {
                    return XsBoolean.TRUE;
                }
            }
            // Reached when there is no change, when the current result is null, or when the change
            // is from true to false.
            return XsBoolean.FALSE;
        }
        catch (Exception e) {
            // Errors from the KPI getters or the comparison come out as OMRuntimeException and are
            // then handled by the caller's catch in triggerSituation.
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException)e;
            else
                throw new OMRuntimeException(e);
        }
    }
    /**
     * Holds the result of the previous paid-claims comparison; it is read and written only through
     * the accessors below.
     */
    private XsBoolean lastEvaluationT_Too_Many_Paid_Claims_Trigger = null;
    /**
     * The gate writes the new evaluation through this setter, so code that overrides it can
     * observe or redirect that state.
     */
    public void setLastEvaluationT_Too_Many_Paid_Claims_Trigger(XsBoolean value) throws OMRuntimeException { lastEvaluationT_Too_Many_Paid_Claims_Trigger = value;}
    /**
     * The gate reads the stored value through this getter at the start of each evaluation.
     */
    public XsBoolean getLastEvaluationT_Too_Many_Paid_Claims_Trigger() throws OMRuntimeException {return lastEvaluationT_Too_Many_Paid_Claims_Trigger;}
    /**
     * The time at which this trigger next becomes due. onOM_OnTimeEventEntry reads it and, on
     * firing, sets it to one minute after the event time.
     */
    private XsDateTime nextEvalTime_1T_Too_Many_Paid_Claims_Trigger = null;
    /**
     * Returned as stored; onOM_OnTimeEventEntry moves it to a zero offset before comparing.
     */
    public XsDateTime getNextEvalTime_1T_Too_Many_Paid_Claims_Trigger()
        throws OMRuntimeException {
        return nextEvalTime_1T_Too_Many_Paid_Claims_Trigger;
    }
    /**
     * Called by onOM_OnTimeEventEntry with the event time plus one minute.
     */
    public void setNextEvalTime_1T_Too_Many_Paid_Claims_Trigger(XsDateTime time)
        throws OMRuntimeException {
        nextEvalTime_1T_Too_Many_Paid_Claims_Trigger = time;
    }
    /**
     * Submitted-claims version of the trigger method. It returns TRUE only when the
     * submitted-claims gate fires and the event from fireMapMap_151 is sent without the stop flag.
     */
    public XsBoolean triggerT_Too_Many_Submitted_Claims_Alert_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Submitted_Claims_Alert_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
        }
        XsBoolean returnValue = XsBoolean.FALSE;
        // An early stop skips the gate, so the stored submitted-claims evaluation stays as it was.
        if (ret.isStopFurtherExecution() == true)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Submitted_Claims_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
            }
            return XsBoolean.FALSE;
        }
        // This gate compares getK_Total_Submitted_Claims with getK_Total_Submitted_Claims_Target_1
        // and stores the result when it changes.
        if (evaluteGatingConditionT_Too_Many_Submitted_Claims_Alert_Trigger().toBoolean()) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Too_Many_Submitted_Claims_Alert_Trigger(List situationList, List terminateList)", "" + "MCIID=" + getInstanceID() + "Firing trigger : [TG] Claim_Summary/Too_many_submitted_claims_alert_trigger");
            }
            try
            {
                ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
                
                // The second stop check, placed before any event is built.
                if (ret.isStopFurtherExecution() == true)
                {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Submitted_Claims_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;
                }
                // Building and parsing failures are caught here and passed to the outbound-event
                // handler rather than to the outer catch.
                try
                {
                    BaseClaim_Summary mapContext = this;
                    XmlDocumentFragment outboundEvent = fireMapMap_151();
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Submitted_Claims_Alert_Trigger", "about to construct CBE with outbound event content\n"+outboundEvent.getContentAsString());
                    // Only the first parsed event is kept; parse or index errors reach the handler
                    // through the catch below.
                    events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
                }
                catch (Throwable t)
                {
                    // The execution information records the submitted-claims alert event and
                    // fireMapMap_151 as the failing step.
                    OutboundEventExecutionInformation executionInformation =
                      new OutboundEventExecutionInformation(ret.getMcInstanceExecutionInformation(), "Too many submitted claims Alert", "Too_many_submitted_claims", "fireMapMap_151");
                    MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }
                // Stops before sending if the handler has set the flag.
                if (ret.isStopFurtherExecution() == true)
                {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Submitted_Claims_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;
                }
                // Sends whatever the list holds: one event, or nothing if the build failed and the
                // handler let execution continue.
                sendPendingEvents(events);
            }
            catch (Exception e) {
                if (e instanceof OMRuntimeException)
                    throw (OMRuntimeException)e;
                else
                    throw new OMRuntimeException(e);
            }       
            // TRUE only after the gate fired and every stop check passed.
            returnValue = XsBoolean.TRUE;
        } else {
            returnValue = XsBoolean.FALSE;
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Submitted_Claims_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
        }
        return returnValue;
    }
       
    /**
     * Same edge logic, applied to the submitted-claims KPI and its Target_1 value. Example: stored
     * true and 40 > 50 false gives a stored false and a return of FALSE; a later 60 > 50 gives
     * TRUE.
     */
    private XsBoolean evaluteGatingConditionT_Too_Many_Submitted_Claims_Alert_Trigger() throws OMRuntimeException {
        try {
            XsBoolean previousEvaluation = getLastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Too_Many_Submitted_Claims_Alert_Trigger()", "previousEvaluation is " + previousEvaluation);
            }
            // Uses the same XPath greater-than comparison, here between the submitted-claims count
            // and its target.
            XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getK_Total_Submitted_Claims(), getK_Total_Submitted_Claims_Target_1()));
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Too_Many_Submitted_Claims_Alert_Trigger()", "currentEvaluation is " + currentEvaluation);
            }
            // Repeat true results are ignored here, which limits firing to one per rise above
            // target.
            if ((currentEvaluation != null) && (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Too_Many_Submitted_Claims_Alert_Trigger()", "setting previousEvaluation to " + currentEvaluation);
                }
                // The stored value follows every change of the condition, in either direction.
                setLastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger(currentEvaluation);
                if (currentEvaluation.toBoolean()) {
                    return XsBoolean.TRUE;
                }
            }
            return XsBoolean.FALSE;
        }
        catch (Exception e) {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException)e;
            else
                throw new OMRuntimeException(e);
        }
    }
    /**
     * The last submitted-claims comparison result; it starts null and is read on every gate
     * evaluation.
     */
    private XsBoolean lastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger = null;
    public void setLastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger(XsBoolean value) throws OMRuntimeException { lastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger = value;}
    public XsBoolean getLastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger() throws OMRuntimeException {return lastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger;}
    /**
     * The next due time for trigger ID 2; it is set only by onOM_OnTimeEventEntry when the trigger
     * is due.
     */
    private XsDateTime nextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger = null;
    public XsDateTime getNextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger()
        throws OMRuntimeException {
        return nextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger;
    }
    public void setNextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger(XsDateTime time)
        throws OMRuntimeException {
        nextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger = time;
    }
    /**
     * Average-amount version of the trigger method. It fires through fireMapMap_149, the
     * ActionServicesEvent builder, and returns TRUE only if the event is sent.
     */
    public XsBoolean triggerT_Average_Claims_Amount_Alert_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Average_Claims_Amount_Alert_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
        }
        XsBoolean returnValue = XsBoolean.FALSE;
        // Checked before the gate so a stopped run leaves the stored average-amount evaluation
        // unchanged.
        if (ret.isStopFurtherExecution() == true)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Average_Claims_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
            }
            return XsBoolean.FALSE;
        }
        // The gate compares getK_Average_Claims_Amount with getK_Average_Claims_Amount_Target_2.
        if (evaluteGatingConditionT_Average_Claims_Amount_Alert_Trigger().toBoolean()) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Average_Claims_Amount_Alert_Trigger(List situationList, List terminateList)", "" + "MCIID=" + getInstanceID() + "Firing trigger : [TG] Claim_Summary/Average_Claims_Amount_alert_trigger");
            }
            try
            {
                ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
                
                if (ret.isStopFurtherExecution() == true)
                {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Average_Claims_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;
                }
                // Failures while building or parsing are handed to the outbound-event handler with
                // the average-amount event's names.
                try
                {
                    BaseClaim_Summary mapContext = this;
                    XmlDocumentFragment outboundEvent = fireMapMap_149();
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Average_Claims_Amount_Alert_Trigger", "about to construct CBE with outbound event content\n"+outboundEvent.getContentAsString());
                    // The canonical XML is parsed and its first event kept.
                    events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
                }
                catch (Throwable t)
                {
                    OutboundEventExecutionInformation executionInformation =
                      new OutboundEventExecutionInformation(ret.getMcInstanceExecutionInformation(), "Average Claims Amount Alert", "Average_Claims_Amount_Alert", "fireMapMap_149");
                    MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }
                // Returns FALSE without sending if the handler has stopped execution.
                if (ret.isStopFurtherExecution() == true)
                {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Average_Claims_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;
                }
                // The send happens inside the outer try, so its exceptions are wrapped as
                // OMRuntimeException.
                sendPendingEvents(events);
            }
            catch (Exception e) {
                if (e instanceof OMRuntimeException)
                    throw (OMRuntimeException)e;
                else
                    throw new OMRuntimeException(e);
            }       
            returnValue = XsBoolean.TRUE;
        } else {
            returnValue = XsBoolean.FALSE;
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Average_Claims_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
        }
        return returnValue;
    }
       
    /**
     * Average-amount edge detector. Example: stored false, an average of 2500 and a target of 2000
     * give TRUE; a later average of 2600 gives FALSE because the stored value is already true.
     */
    private XsBoolean evaluteGatingConditionT_Average_Claims_Amount_Alert_Trigger() throws OMRuntimeException {
        try {
            XsBoolean previousEvaluation = getLastEvaluationT_Average_Claims_Amount_Alert_Trigger();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Average_Claims_Amount_Alert_Trigger()", "previousEvaluation is " + previousEvaluation);
            }
            // Compares the average amount with its Target_2 value using XPath greater-than.
            XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getK_Average_Claims_Amount(), getK_Average_Claims_Amount_Target_2()));
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Average_Claims_Amount_Alert_Trigger()", "currentEvaluation is " + currentEvaluation);
            }
            // No change or a null result leaves the stored value untouched.
            if ((currentEvaluation != null) && (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Average_Claims_Amount_Alert_Trigger()", "setting previousEvaluation to " + currentEvaluation);
                }
                // Stores the new average-amount result before deciding whether to report a rise.
                setLastEvaluationT_Average_Claims_Amount_Alert_Trigger(currentEvaluation);
                if (currentEvaluation.toBoolean()) {
                    return XsBoolean.TRUE;
                }
            }
            return XsBoolean.FALSE;
        }
        catch (Exception e) {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException)e;
            else
                throw new OMRuntimeException(e);
        }
    }
    /**
     * The last average-amount comparison result.
     */
    private XsBoolean lastEvaluationT_Average_Claims_Amount_Alert_Trigger = null;
    public void setLastEvaluationT_Average_Claims_Amount_Alert_Trigger(XsBoolean value) throws OMRuntimeException { lastEvaluationT_Average_Claims_Amount_Alert_Trigger = value;}
    public XsBoolean getLastEvaluationT_Average_Claims_Amount_Alert_Trigger() throws OMRuntimeException {return lastEvaluationT_Average_Claims_Amount_Alert_Trigger;}
    /**
     * The next due time for trigger ID 3.
     */
    private XsDateTime nextEvalTime_1T_Average_Claims_Amount_Alert_Trigger = null;
    public XsDateTime getNextEvalTime_1T_Average_Claims_Amount_Alert_Trigger()
        throws OMRuntimeException {
        return nextEvalTime_1T_Average_Claims_Amount_Alert_Trigger;
    }
    public void setNextEvalTime_1T_Average_Claims_Amount_Alert_Trigger(XsDateTime time)
        throws OMRuntimeException {
        nextEvalTime_1T_Average_Claims_Amount_Alert_Trigger = time;
    }
    /**
     * Highest-amount version of the trigger method. It fires through fireMapMap_147 and returns
     * TRUE only when the gate reports a rise and the event is sent.
     */
    public XsBoolean triggerT_Highest_Claim_Amount_Alert_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Highest_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
        }
        XsBoolean returnValue = XsBoolean.FALSE;
        // An early stop leaves the highest-amount gate unevaluated and its stored state unchanged.
        if (ret.isStopFurtherExecution() == true)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Highest_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
            }
            return XsBoolean.FALSE;
        }
        // The gate compares getK_Highest_Amount with getK_Highest_Amount_Target_3.
        if (evaluteGatingConditionT_Highest_Claim_Amount_Alert_Trigger().toBoolean()) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Highest_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "" + "MCIID=" + getInstanceID() + "Firing trigger : [TG] Claim_Summary/Highest_Claim_Amount_alert_trigger");
            }
            try
            {
                ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
                
                if (ret.isStopFurtherExecution() == true)
                {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Highest_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;
                }
                // Exceptions from fireMapMap_147 or the parse are routed to the outbound-event
                // handler here.
                try
                {
                    BaseClaim_Summary mapContext = this;
                    XmlDocumentFragment outboundEvent = fireMapMap_147();
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Highest_Claim_Amount_Alert_Trigger", "about to construct CBE with outbound event content\n"+outboundEvent.getContentAsString());
                    // The fragment is parsed and only element zero of the result is added.
                    events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
                }
                catch (Throwable t)
                {
                    // The execution information names the highest-amount alert event and
                    // fireMapMap_147.
                    OutboundEventExecutionInformation executionInformation =
                      new OutboundEventExecutionInformation(ret.getMcInstanceExecutionInformation(), "Highest Claim Amount Alert", "Highest_Claim_Amount_Alert", "fireMapMap_147");
                    MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }
                // A stop flag set by the handler prevents the send.
                if (ret.isStopFurtherExecution() == true)
                {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Highest_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;
                }
                // Sends the pending highest-amount event if one was built.
                sendPendingEvents(events);
            }
            catch (Exception e) {
                if (e instanceof OMRuntimeException)
                    throw (OMRuntimeException)e;
                else
                    throw new OMRuntimeException(e);
            }       
            returnValue = XsBoolean.TRUE;
        } else {
            returnValue = XsBoolean.FALSE;
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Highest_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
        }
        return returnValue;
    }
       
    /**
     * Highest-amount edge detector. It fires again only after the highest amount has fallen back
     * to or below the target and then risen above it.
     */
    private XsBoolean evaluteGatingConditionT_Highest_Claim_Amount_Alert_Trigger() throws OMRuntimeException {
        try {
            XsBoolean previousEvaluation = getLastEvaluationT_Highest_Claim_Amount_Alert_Trigger();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Highest_Claim_Amount_Alert_Trigger()", "previousEvaluation is " + previousEvaluation);
            }
            // Compares the highest amount with its Target_3 value.
            XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getK_Highest_Amount(), getK_Highest_Amount_Target_3()));
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Highest_Claim_Amount_Alert_Trigger()", "currentEvaluation is " + currentEvaluation);
            }
            // The stored state changes only when the comparison result differs from it.
            if ((currentEvaluation != null) && (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Highest_Claim_Amount_Alert_Trigger()", "setting previousEvaluation to " + currentEvaluation);
                }
                // Records the change so the next evaluation compares against it.
                setLastEvaluationT_Highest_Claim_Amount_Alert_Trigger(currentEvaluation);
                if (currentEvaluation.toBoolean()) {
                    return XsBoolean.TRUE;
                }
            }
            return XsBoolean.FALSE;
        }
        catch (Exception e) {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException)e;
            else
                throw new OMRuntimeException(e);
        }
    }
    /**
     * The last highest-amount comparison result.
     */
    private XsBoolean lastEvaluationT_Highest_Claim_Amount_Alert_Trigger = null;
    public void setLastEvaluationT_Highest_Claim_Amount_Alert_Trigger(XsBoolean value) throws OMRuntimeException { lastEvaluationT_Highest_Claim_Amount_Alert_Trigger = value;}
    public XsBoolean getLastEvaluationT_Highest_Claim_Amount_Alert_Trigger() throws OMRuntimeException {return lastEvaluationT_Highest_Claim_Amount_Alert_Trigger;}
    /**
     * The next due time for trigger ID 4.
     */
    private XsDateTime nextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger = null;
    public XsDateTime getNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger()
        throws OMRuntimeException {
        return nextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger;
    }
    public void setNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger(XsDateTime time)
        throws OMRuntimeException {
        nextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger = time;
    }
    /**
     * Total-amount version of the trigger method. It fires through fireMapMap_150 and returns TRUE
     * only after a sent event.
     */
    public XsBoolean triggerT_Total_Claim_Amount_Alert_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Total_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
        }
        XsBoolean returnValue = XsBoolean.FALSE;
        // Stop check before the gate, as in the other trigger methods.
        if (ret.isStopFurtherExecution() == true)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Total_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
            }
            return XsBoolean.FALSE;
        }
        // The gate compares getK_Total_Claims_Amount with getK_Total_Claims_Amount_Target_4.
        if (evaluteGatingConditionT_Total_Claim_Amount_Alert_Trigger().toBoolean()) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Total_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "" + "MCIID=" + getInstanceID() + "Firing trigger : [TG] Claim_Summary/Total_Claim_Amount_alert_trigger");
            }
            try
            {
                ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
                
                if (ret.isStopFurtherExecution() == true)
                {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Total_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;
                }
                // Build and parse errors for the total-amount event go to the outbound-event
                // handler.
                try
                {
                    BaseClaim_Summary mapContext = this;
                    XmlDocumentFragment outboundEvent = fireMapMap_150();
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Total_Claim_Amount_Alert_Trigger", "about to construct CBE with outbound event content\n"+outboundEvent.getContentAsString());
                    // Keeps the first event parsed from the fragment.
                    events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
                }
                catch (Throwable t)
                {
                    // The execution information names the total-amount alert event and
                    // fireMapMap_150.
                    OutboundEventExecutionInformation executionInformation =
                      new OutboundEventExecutionInformation(ret.getMcInstanceExecutionInformation(), "Total Claims Amount alert", "Total_Claims_Amount_alert", "fireMapMap_150");
                    MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }
                // Returns FALSE if the handler has requested a stop.
                if (ret.isStopFurtherExecution() == true)
                {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Total_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;
                }
                // Sends the total-amount event list.
                sendPendingEvents(events);
            }
            catch (Exception e) {
                if (e instanceof OMRuntimeException)
                    throw (OMRuntimeException)e;
                else
                    throw new OMRuntimeException(e);
            }       
            returnValue = XsBoolean.TRUE;
        } else {
            returnValue = XsBoolean.FALSE;
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Total_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
        }
        return returnValue;
    }
       
    /**
     * Total-amount edge detector. Example: stored false and a total of 1.2M against a 1M target
     * gives TRUE; while the total stays over 1M, later checks give FALSE.
     */
    private XsBoolean evaluteGatingConditionT_Total_Claim_Amount_Alert_Trigger() throws OMRuntimeException {
        try {
            XsBoolean previousEvaluation = getLastEvaluationT_Total_Claim_Amount_Alert_Trigger();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Total_Claim_Amount_Alert_Trigger()", "previousEvaluation is " + previousEvaluation);
            }
            // Compares the total amount with its Target_4 value.
            XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getK_Total_Claims_Amount(), getK_Total_Claims_Amount_Target_4()));
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Total_Claim_Amount_Alert_Trigger()", "currentEvaluation is " + currentEvaluation);
            }
            // Ignores a null result and a result that has not changed.
            if ((currentEvaluation != null) && (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Total_Claim_Amount_Alert_Trigger()", "setting previousEvaluation to " + currentEvaluation);
                }
                // Stores the changed result, which re-arms the trigger after a fall or marks a
                // rise.
                setLastEvaluationT_Total_Claim_Amount_Alert_Trigger(currentEvaluation);
                if (currentEvaluation.toBoolean()) {
                    return XsBoolean.TRUE;
                }
            }
            return XsBoolean.FALSE;
        }
        catch (Exception e) {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException)e;
            else
                throw new OMRuntimeException(e);
        }
    }
    /**
     * The last total-amount comparison result.
     */
    private XsBoolean lastEvaluationT_Total_Claim_Amount_Alert_Trigger = null;
    public void setLastEvaluationT_Total_Claim_Amount_Alert_Trigger(XsBoolean value) throws OMRuntimeException { lastEvaluationT_Total_Claim_Amount_Alert_Trigger = value;}
    public XsBoolean getLastEvaluationT_Total_Claim_Amount_Alert_Trigger() throws OMRuntimeException {return lastEvaluationT_Total_Claim_Amount_Alert_Trigger;}
    /**
     * The next due time for trigger ID 5.
     */
    private XsDateTime nextEvalTime_1T_Total_Claim_Amount_Alert_Trigger = null;
    public XsDateTime getNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger()
        throws OMRuntimeException {
        return nextEvalTime_1T_Total_Claim_Amount_Alert_Trigger;
    }
    public void setNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger(XsDateTime time)
        throws OMRuntimeException {
        nextEvalTime_1T_Total_Claim_Amount_Alert_Trigger = time;
    }
    /**
     * Maps a situation ID to its trigger method. Any Throwable from the trigger goes to the
     * trigger exception handler instead of propagating, and the trigger's XsBoolean result is
     * discarded.
     */
    public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
        switch (situationID) {
        case T_TOO_MANY_PAID_CLAIMS_TRIGGER:
            // A set stop flag makes the whole method return, not just leave the case; the return
            // skips the break.
            if (ret.isStopFurtherExecution() == true)
            {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_TOO_MANY_PAID_CLAIMS_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return;
            }
            else
            {
                try
                {
                    // The paid-claims trigger does its own stop checks and gate; this call only
                    // starts it and ignores the result.
                    triggerT_Too_Many_Paid_Claims_Trigger(situationList, terminateList, ret);
                }
                catch (Throwable t)
                {
                    // The execution information carries the trigger's name, ID, method and a
                    // readable form of its condition for the handler's report.
                    TriggerExecutionInformation executionInformation =
                      new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Too many paid claims trigger", "Too_many_paid_claims_trigger", "triggerT_Too_Many_Paid_Claims_Trigger", "Total_Paid_Claims > Total_Paid_Claims/Target");
                    // The handler decides whether execution continues; if it throws, that
                    // exception leaves this method.
                    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }
            }
            break;
        // Case for ID 2, the submitted-claims trigger.
        case T_TOO_MANY_SUBMITTED_CLAIMS_ALERT_TRIGGER:
            if (ret.isStopFurtherExecution() == true)
            {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_TOO_MANY_SUBMITTED_CLAIMS_ALERT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return;
            }
            else
            {
                try
                {
                    // Passes the lists and the result object through unchanged.
                    triggerT_Too_Many_Submitted_Claims_Alert_Trigger(situationList, terminateList, ret);
                }
                catch (Throwable t)
                {
                    // Its condition text describes the Target_1 comparison in readable form.
                    TriggerExecutionInformation executionInformation =
                      new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Too many submitted claims alert trigger", "Too_many_submitted_claims_alert_trigger", "triggerT_Too_Many_Submitted_Claims_Alert_Trigger", "Total_Submitted_Claims > Total_Submitted_Claims/Target");
                    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }
            }
            break;
        // Case for ID 3, the average-amount trigger.
        case T_AVERAGE_CLAIMS_AMOUNT_ALERT_TRIGGER:
            if (ret.isStopFurtherExecution() == true)
            {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AVERAGE_CLAIMS_AMOUNT_ALERT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return;
            }
            else
            {
                try
                {
                    triggerT_Average_Claims_Amount_Alert_Trigger(situationList, terminateList, ret);
                }
                catch (Throwable t)
                {
                    // The execution information names the average-amount trigger and its
                    // condition.
                    TriggerExecutionInformation executionInformation =
                      new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Average Claims Amount alert trigger", "Average_Claims_Amount_alert_trigger", "triggerT_Average_Claims_Amount_Alert_Trigger", "Average_Claims_Amount > Average_Claims_Amount/Target");
                    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }
            }
            break;
        // Case for ID 4, the highest-amount trigger.
        case T_HIGHEST_CLAIM_AMOUNT_ALERT_TRIGGER:
            if (ret.isStopFurtherExecution() == true)
            {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_HIGHEST_CLAIM_AMOUNT_ALERT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return;
            }
            else
            {
                try
                {
                    triggerT_Highest_Claim_Amount_Alert_Trigger(situationList, terminateList, ret);
                }
                catch (Throwable t)
                {
                    // The execution information names the highest-amount trigger and its
                    // condition.
                    TriggerExecutionInformation executionInformation =
                      new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Highest Claim Amount alert trigger", "Highest_Claim_Amount_alert_trigger", "triggerT_Highest_Claim_Amount_Alert_Trigger", "Highest_Amount > Highest_Amount/Target");
                    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }
            }
            break;
        // Case for ID 5, the total-amount trigger; any other ID matches no case and the method
        // returns without action.
        case T_TOTAL_CLAIM_AMOUNT_ALERT_TRIGGER:
            if (ret.isStopFurtherExecution() == true)
            {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_TOTAL_CLAIM_AMOUNT_ALERT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return;
            }
            else
            {
                try
                {
                    triggerT_Total_Claim_Amount_Alert_Trigger(situationList, terminateList, ret);
                }
                catch (Throwable t)
                {
                    // The execution information names the total-amount trigger and its condition.
                    TriggerExecutionInformation executionInformation =
                      new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Total Claim Amount alert trigger", "Total_Claim_Amount_alert_trigger", "triggerT_Total_Claim_Amount_Alert_Trigger", "Total_Claims_Amount > Total_Claims_Amount/Target");
                    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }
            }
            break;
        }
    }

    /**
     * Returns the Config given to the constructor; the builders and every exception handler call
     * use it.
     */
    public Config getConfig() {
    	return CONFIG;
    }

    /**
     * Created once per instance with fixed values. The builders take the display name and
     * definition ID from it, and the other constructor arguments are passed as shown.
     */
    private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Claim Summary", "Claim_Summary", true, null, null);
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
        return staticMCInstanceMetadata;
    }

    /**
     * Returns a constant, so every trace record and ContextID value names Claim_Summary, whatever
     * the instance.
     */
    private String getInstanceID() {
        return "Claim_Summary";
    }
    /**
     * Also a constant; it is used only in the builders' entry and exit traces.
     */
    private String getFrameworkInstanceID() {
        return "Claim_Summary";
    }

    /**
     * Returns the common prefix of this model's logger names, the same leading part as
     * LOGGER_NAME.
     */
    public String getLoggerPrefix() {
        return "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102";
    }
}
