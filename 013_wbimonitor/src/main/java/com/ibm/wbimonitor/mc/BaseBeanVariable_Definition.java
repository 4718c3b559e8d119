/*
 * Handles an Accessed event for a variable-definition monitoring context. The event is stored as
 * the current event, and the parent process context's Variables counter is incremented. Three maps
 * then fill this instance's Identifier, Name and Qualified Name from the event's eventPointData.
 * Each step runs in its own try block, so a failure is recorded and handed to MCExceptionHandler
 * while the later steps still run. Afterwards the collected situation and terminate lists are
 * processed. Termination stamps a termination time and marks the instance ready for deletion.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Monitoring context logic for a variable definition: handles the Accessed event,
 * fills the Identifier, Name and Qualified Name metrics and terminates the instance.
 */
public abstract class BaseBeanVariable_Definition extends BaseMonitoringContext implements BaseVariable_Definition {

    // //////////////////////////////////////
    // Logging
    // //////////////////////////////////////
    // A counter for tracking construction of beans, so that we can use bean identity to associate a log/trace msg with a specific bean.
    public static int counter = 1;

    /**
     * Each construction takes the current static counter value and then increments it. The first
     * bean gets 1 and the second gets 2, which gives every bean a distinct number for its trace
     * name.
     */
    private int beanCount = counter++;

    /**
     * Returns the same prefix that starts both LOGGER_NAME and the static logger's name.
     */
    public String getLoggerPrefix() {
        return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
    }

    /**
     * The bean number is appended so that trace lines can be told apart per bean; the third bean
     * constructed logs under a name ending in ":3".
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanVariable_Definition:" + beanCount;

    /**
     * A single logger shared by all beans of this class, bound to the runtimeMessages resource
     * bundle; per-bean identity comes only from LOGGER_NAME passed to logp.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanVariable_Definition",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    // The configuration this monitoring context was created with.
    private final Config CONFIG;

    /**
     * The config is kept unchanged and returned by getConfig, which the exception handlers below
     * receive with every failure.
     */
    public BaseBeanVariable_Definition(Config config) {
        CONFIG = config;
    }

    /**
     * The event must be set before any map runs, because every map and the counter handler read it
     * back through getCurrentEvent.
     */
    public void onIE_Accessed(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Accessed", "Entry: MCIID=" + getInstanceID());

        // 2PC List of situations to fire after the event is processed.
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        // Both lists start empty for each event and are handed to triggerSitutations and then
        // terminateInstances after all three maps.
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        // Set the current event.
        setCurrentEvent(event);

        // Get a reference to the parent monitoring context.
        BaseProcess_Definition owner = getParentMC();

        // Get the processing result that belongs to the parent instance.
        MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());

        // ******************************************************
        // Variables Counter
        // ******************************************************
        try {
            // Increment Variables.
            owner.incrementC_Variables();

        } catch (Throwable t) {
            // The counter lives on the parent, so its failure is described against the parent's
            // processing result (mcInstanceProcessingResult), not against ret as the map failures
            // are.
            CounterExecutionInformation counterExecutionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
                    "Variables", // counterDisplayName
                    "Variables", // counterExecutableName
                    "incrementC_Variables",
                    "INCREMENT");

            // Any Throwable, including an Error, is passed to the handler here rather than
            // propagated, so the maps below still run.
            MCExceptionHandler.handleCounterExecutionThrowable(getConfig(), t, counterExecutionInformation,
                    mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Identifier map: its failure is recorded against this instance's result ret, together
        // with the source expression text, and processing continues with the Name map.
        try {
            // ******************************************************
            // Identifier Map
            // ******************************************************
            fireMapMap_1467(situationList);
        } catch (Throwable t) {
            // The final null is passed for the last MapExecutionInformation argument in all three
            // map handlers.
            MapExecutionInformation mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                    "Identifier", // mapDisplayName
                    "Identifier", // mapExecutableName
                    "fireMapMap_1467",
                    "Accessed/eventPointData/bpc:bpelId",
                    null);

            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Name map: isolated the same way, so a missing variable name in the event does not stop
        // the Qualified Name map.
        try {
            // ******************************************************
            // Name Map
            // ******************************************************
            fireMapMap_1468(situationList);
        } catch (Throwable t) {
            MapExecutionInformation mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                    "Name", // mapDisplayName
                    "Name", // mapExecutableName
                    "fireMapMap_1468",
                    "Accessed/eventPointData/bpc:variableName",
                    null);

            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Qualified Name map: its display name keeps the space ("Qualified Name") while its
        // executable name uses an underscore, matching setM_Qualified_Name.
        try {
            // ******************************************************
            // Qualified Name Map
            // ******************************************************
            fireMapMap_1469(situationList);
        } catch (Throwable t) {
            MapExecutionInformation mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                    "Qualified Name", // mapDisplayName
                    "Qualified_Name", // mapExecutableName
                    "fireMapMap_1469",
                    "fn:concat( '[', ../Identifier, '] ', Accessed/eventPointData/bpc:variableName )",
                    null);

            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // 2PC Process the lists of situations.
        triggerSitutations(situationList, terminateList);

        // 2PC Process the terminate list.
        terminateInstances(terminateList);

        // The exit trace is written only when control reaches here, which happens unless the
        // situation or terminate processing throws.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Accessed", "Exit: MCIID=" + getInstanceID());
    }

    /**
     * Copies the event's bpelId text into the Identifier metric. The situationList parameter is
     * not read in this body.
     */
    public void fireMapMap_1467(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1467(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
        }

        try {
            // The XPath starts at the CommonBaseEvents root, and String.class is requested as the
            // scalar type, which makes the (String) cast consistent. The extracted text is then
            // wrapped as an XsString.
            XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                    "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1467(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }

            // Set the value into the map.
            setM_Identifier(exprOutput);

        } catch (Exception e) {
            // Any OMRuntimeException is rethrown unchanged and any other Exception is wrapped, so
            // callers see only OMRuntimeException. Errors are not caught here and reach the
            // Throwable catch in onIE_Accessed.
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            else
                throw new OMRuntimeException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1467(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
    }

    /**
     * Same shape as fireMapMap_1467, but it reads the variableName element and writes the Name
     * metric.
     */
    public void fireMapMap_1468(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1468(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
        }

        try {
            // This path differs from the Identifier map only in its last element,
            // bpc:variableName.
            XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:variableName/text()",
                    "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1468(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }

            // Set the value into the map.
            setM_Name(exprOutput);

        } catch (Exception e) {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            else
                throw new OMRuntimeException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1468(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
    }

    /**
     * Builds the Qualified Name by concatenating four atomic values in order:
     * Constants.constant104, the parent context's Identifier, Constants.constant105, and the
     * event's variable name.
     */
    public void fireMapMap_1469(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1469(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
        }

        try {
            // The Identifier is read from getParentMC(), not from this instance's own M_Identifier
            // set by fireMapMap_1467. Each operand is marshalled to XsAnyAtomicType, because
            // fnConcat takes two single values plus an array for the rest.
            XsString exprOutput = XPathFunctionsAndOperators.fnConcat(
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant104, XsAnyAtomicType.class),
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(getParentMC().getM_Identifier(), XsAnyAtomicType.class),
                    new XsAnyAtomicType[] {
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant105, XsAnyAtomicType.class),
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:variableName/text()",
                                            "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
                                    XsAnyAtomicType.class) });

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1469(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }

            // Set the value into the map.
            setM_Qualified_Name(exprOutput);

        } catch (Exception e) {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            else
                throw new OMRuntimeException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1469(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
    }

    /**
     * Delegates to updateMonitoringContext; its int result is only written to the FINEST trace and
     * is not returned to the caller.
     */
    public void complete(EventWrapper event) throws OMRuntimeException {
        final String METHOD = "complete()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Update the monitoring context with the event.
        int result = updateMonitoringContext(event);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
        }
    }

    /**
     * De-activates all activated timers for the instance.
     * Sets the termination date on the instance and marks it ready for deletion.
     */
    public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
        // Timers are deactivated first, then the time is stamped, then the deletion flag is set,
        // and finally ret is marked terminated.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + this.getInstanceID());
        }

        // Deactivate all of the timers in this instance.
        terminateTimers(ret);

        // Use the event creation time as termination time, falling back to the current time.
        XsDateTime currentTime = null;
        // If reading the current event's creation time or building the XsDateTime from it throws,
        // the no-argument XsDateTime is used instead, so termination still gets a timestamp.
        try {
            currentTime = new XsDateTime(currentEvent.getCreationTime());
        } catch (Exception e) {
            currentTime = new XsDateTime();
        }
        // The termination time is set before the ready-for-deletion flag, so an instance marked
        // for deletion already carries its time.
        setTerminationTime(currentTime);
        setIsReadyForDeletionWrapperToTrue();

        // Set the termination flag on the processing result instance.
        ret.setTerminated(true);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + this.getInstanceID());
        }
    }

    // This monitoring context has no timers to deactivate.
    public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
    }

    // This monitoring context has no situations to trigger.
    public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID,
            MCInstanceProcessingResult ret) throws OMRuntimeException {
    }

    /**
     * Returns the Config given to the constructor; onIE_Accessed passes it to both
     * MCExceptionHandler methods.
     */
    public Config getConfig() {

        return CONFIG;
    }

    // **** Per-element-type methods ****

    private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Variable Definition", // metadataDisplayName
            "Variable_Definition", // metadataUniqueName
            false, // isPerReferencingElementInstance
            "GLOBAL_PROCESS_MONITOR", // monitorUniqueName
            "DCL_VARIBLDFNTN_20100428000000"); // persistentModelObjectName

    /**
     * Returns the same metadata object on every call, with its MCI id overwritten from the current
     * persistent instance id. A caller holding an earlier reference therefore sees the latest id.
     */
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {

        // The MCI id is refreshed on each call, not set once at construction.
        staticMCInstanceMetadata.setMciID(getPersistentInstanceID());

        return staticMCInstanceMetadata;
    }

    /**
     * Renders the persistent instance id as a decimal string; an id of 42 gives "42". This is the
     * id shown in the entry and exit traces of onIE_Accessed and terminate.
     */
    public String getInstanceID() {
        return Long.toString(getPersistentInstanceID());
    }

    /**
     * The framework id is identical to the instance id here; the map methods log this form while
     * onIE_Accessed and terminate log getInstanceID.
     */
    public String getFrameworkInstanceID() {
        return getInstanceID();
    }

}
