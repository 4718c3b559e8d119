/*
 * Handles the input events for one monitoring context instance. Each on... handler sets the
 * current event, creates an empty situation list and an empty terminate list, runs either the map
 * or the finish trigger, and then passes both lists to triggerSitutations and terminateInstances.
 * The ENTRY handler runs fireMapMap_41, which copies the event's ECSCurrentID into the
 * WBISESSION_ID metric. The EXIT and validation FAILURE handlers queue trigger ID 0, which
 * triggerSituation dispatches to triggerT_BE_Finish_Trigger; that method puts this instance on the
 * terminate list only when the stored gating evaluation changes to true. terminate cascades to
 * non-terminated children, records a termination time and marks the instance ready for deletion.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Base generated implementation of the monitoring context
 * described by the interface BaseBESubmissionModule.
 */
public abstract class BaseBeanBESubmissionModule extends BaseMonitoringContext
        implements BaseBESubmissionModule
{
    /**
     * Class-wide counter that each new instance increments; its value before the increment becomes
     * that instance's beanCount.
     */
    public static int counter = 1;
    /**
     * The first instance gets 1 and leaves counter at 2, the next gets 2, and so on.
     */
    private int beanCount = counter++;
    /**
     * Per-instance source name for logp calls; the ":" + beanCount suffix (for example ":1") tells
     * log lines of different instances apart, while every instance shares the one static logger
     * below.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502"
            + ".mc.BaseBeanBESubmissionModule" + ":" + beanCount;
    /**
     * One logger shared by all instances, created with the runtime message resource bundle.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm." +
            "HealthcarePayer.20080730120502" + ".mc.BaseBeanBESubmissionModule",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    /* ----- trigger information ----- */
    private final Config CONFIG;
    /**
     * Situation ID passed to addTriggeredElement by the EXIT and FAILURE handlers and matched in
     * triggerSituation's switch.
     */
    static final int T_BE_FINISH_TRIGGER = 0;

    /**
     * Stores the configuration that getConfig returns and that the map and trigger failure
     * handlers receive.
     */
    public BaseBeanBESubmissionModule(Config config) {
        CONFIG = config;
    }

    /* ----- onInputEvent methods for each Input Event ----- */
    /**
     * EventHandler call for evt: IE_BenefitsAndEligibilitySubmissionProcess
     * when event is output of stage ENTRY
     */
    public void onIE_BenefitsAndEligibilitySubmissionProcessENTRY(
            EventWrapper event, MCInstanceProcessingResult ret) throws
            OMRuntimeException
    {
        // The level check ensures the message string is built only when FINER logging is enabled;
        // the same pattern is used throughout.
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "onIE_BenefitsAndEligibilitySubmissionProcessENTRY",
                    "Entry: MCIID=" + getInstanceID());
        }
        // Initialize dynamic list for addition and deletion
        // of objects in the activity sphere.
        List<SituationReference> situationList =
                new ArrayList < SituationReference > ();
        // Filled by trigger methods with references to the instances that terminateInstances
        // should end.
        List<SituationReference> terminateList =
                new ArrayList < SituationReference > ();
        // Must precede the map call, because fireMapMap_41 reads its value through
        // getCurrentEvent.
        setCurrentEvent(event);
        try
        {
            // Any Throwable from the map is caught here rather than propagated, so the trigger and
            // terminate steps below still run.
            fireMapMap_41(situationList);
        }
        catch(Throwable t)
        {
            // Records the metric name, the method name and the source path of the failing map so
            // MCExceptionHandler can report it against ret.
            MapExecutionInformation executionInformation =
                    new MapExecutionInformation(ret
                    .getMcInstanceExecutionInformation(), "WBISESSION_ID",
                    "WBISESSION_ID", "fireMapMap_41",
                    "BenefitsAndEligibilitySubmissionProcessENTRY/"
                    + "BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null);
            MCExceptionHandler.handleMapExecutionThrowable(
                    getConfig(), t, executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
            
        }
        // On this path the map adds nothing to situationList, so both lists are normally still
        // empty here.
        triggerSitutations(situationList, terminateList);
        // Runs after the triggers because the triggers are what fill terminateList.
        terminateInstances(terminateList);
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "onIE_BenefitsAndEligibilitySubmissionProcessENTRY",
                    "Exit: MCIID=" + getInstanceID());
        }
    }

    /**
     * EventHandler call for evt: IE_BenefitsAndEligibilitySubmissionProcess
     * when event is output of stage EXIT
     */
    public void onIE_BenefitsAndEligibilitySubmissionProcessEXIT(
            EventWrapper event, MCInstanceProcessingResult ret) throws
            OMRuntimeException
    {
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "onIE_BenefitsAndEligibilitySubmissionProcessEXIT",
                    "Entry: MCIID=" + getInstanceID());
        }
        // Initialize dynamic list for addition and deletion
        // of objects in the activity sphere.
        List<SituationReference> situationList =
                new ArrayList < SituationReference > ();
        List<SituationReference> terminateList =
                new ArrayList < SituationReference > ();
        setCurrentEvent(event);
        // Queues the finish trigger for this instance; triggerSituation maps ID 0 to
        // triggerT_BE_Finish_Trigger.
        addTriggeredElement(situationList, this,
                T_BE_FINISH_TRIGGER, ret);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "onIE_BenefitsAndEligibilitySubmissionProcessEXIT",
                    "Exit: MCIID=" + getInstanceID());
        }
    }

    /**
     * EventHandler call for evt: IE_ValidationPTProcess
     * when event is output of stage FAILURE
     */
    public void onIE_ValidationPTProcessFAILURE(EventWrapper event,
            MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "onIE_ValidationPTProcessFAILURE",
                    "Entry: MCIID=" + getInstanceID());
        }
        // Initialize dynamic list for addition and deletion
        // of objects in the activity sphere.
        List<SituationReference> situationList =
                new ArrayList < SituationReference > ();
        List<SituationReference> terminateList =
                new ArrayList < SituationReference > ();
        setCurrentEvent(event);
        // A validation FAILURE queues the same finish trigger as the EXIT event, so either event
        // can end the instance.
        addTriggeredElement(situationList, this,
                T_BE_FINISH_TRIGGER, ret);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "onIE_ValidationPTProcessFAILURE",
                    "Exit: MCIID=" + getInstanceID());
        }
    }

    /* ----- methods for situation trigger tasks ----- */
    /**
     * Firing method for the expression on input event
     * IE_BenefitsAndEligibilitySubmissionProcess.
     * Sets the metric WBISESSION_ID from the event's ECSCurrentID.
     */
    public void fireMapMap_41(List<SituationReference> situationList)
            throws OMRuntimeException
    {
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_41(List situationList)", "Entry: MCIID=" +
                    getFrameworkInstanceID());
        }
        try
        {
            // Reads the ECSCurrentID text of the event header as a String and wraps it as an
            // XsString through xsString_PreservingNull.
            XsString exprOutput = XPathFunctionsAndOperators.
                    xsString_PreservingNull((String)this.getCurrentEvent().
                    getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:"
                    + "eventHeaderData/wbi:ECSCurrentID/text()",
                    "HealthcarePayer 2008-07-30T12:05:02Z",
                    String.class));
            
            if(logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_41(List situationList)",
                        "MCIID=" + getFrameworkInstanceID()
                        + " NewValue=" + exprOutput);
            }
            // Stores the extracted value as the WBISESSION_ID metric of this instance.
            setM_WBISESSION_ID(exprOutput);
        }
        catch(Exception e)
        {
            // OMRuntimeException is rethrown unchanged and any other exception is wrapped, so
            // callers only see OMRuntimeException.
            if(e instanceof OMRuntimeException)
            {
                throw((OMRuntimeException) e);
            }
            else
            {
                throw new OMRuntimeException(e);
            }
        }
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_41(List "
                    + "situationList, boolean executeExpr)", "Exit: MCIID="
                    + getFrameworkInstanceID());
        }
    }

    public XsBoolean triggerT_BE_Finish_Trigger(List<SituationReference>
            situationList, List<SituationReference> terminateList,
            MCInstanceProcessingResult ret)
            throws OMRuntimeException
    {
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "triggerT_BE_Finish_Trigger(List situationList, "
                    + "List terminateList)", "Entry: MCIID=" + getInstanceID());
        }
        // Starts at FALSE and becomes TRUE only when the trigger fires.
        XsBoolean returnValue = XsBoolean.FALSE;
        // When ret asks to stop, the method returns before the gating check, so the stored last
        // evaluation is left unchanged.
        if(ret.isStopFurtherExecution())
        {
            if(logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "triggerT_BE_Finish_Trigger(List situationList, "
                        + "List terminateList)",
                        "Exit: MCIID=" + getInstanceID()
                        + "  We're supposed to stop execution.");
            }
            return XsBoolean.FALSE; 
        }
        // The gating check returns TRUE only on a change from false to true, so later calls do not
        // queue this instance again.
        if(evaluteGatingConditionT_BE_Finish_Trigger().toBoolean())
        {
            if(logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_BE"
                        + "_Finish_Trigger(List situationList, List terminateList)"
                        , "MCIID=" + getInstanceID() + "Firing trigger : [TG]"
                        + " BESubmissionModule/BE_finish_trigger");
            }
            // The reference goes to terminateList, not situationList, so firing this trigger leads
            // to termination of this instance rather than to further situations.
            terminateList.add(new SituationReference(this, ret));
            returnValue = XsBoolean.TRUE;
        }
        else
        {
            returnValue = XsBoolean.FALSE;
        }
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "triggerT_BE_Finish_Trigger(List situationList, "
                    + "List terminateList)", "Exit: MCIID=" +
                    getInstanceID() + " retVal=" + returnValue);
        }
        return returnValue;
    }

    /**
     * Returns TRUE only when the gating condition has changed to true
     * since its last evaluation.
     */
    private XsBoolean evaluteGatingConditionT_BE_Finish_Trigger()
            throws OMRuntimeException
    {
        try
        {
            // The last evaluation is stored on the instance, which lets the result depend on
            // earlier calls.
            XsBoolean previousEvaluation =
                    getLastEvaluationT_BE_Finish_Trigger();
            if(logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "evaluteGatingConditionT_BE_Finish_Trigger()",
                        "previousEvaluation is " + previousEvaluation);
            }
            // The condition is the constant TRUE, so the only thing gating the trigger is whether
            // it has already fired.
            XsBoolean currentEvaluation = XsBoolean.TRUE;
            if(logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "evaluteGatingConditionT_BE_Finish_Trigger()",
                        "currentEvaluation is " + currentEvaluation);
            }
            // Example: on the first call previous is FALSE and current is TRUE, so TRUE is stored
            // and returned; on the second call both are TRUE, so FALSE is returned.
            if(currentEvaluation != null &&
                    previousEvaluation.toBoolean() != currentEvaluation.
                    toBoolean())
            {
                if(logger.isLoggable(WsLevel.FINEST))
                {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME,
                            "evaluteGatingConditionT_BE_Finish_Trigger()",
                            "setting previousEvaluation to " + currentEvaluation);
                }
                setLastEvaluationT_BE_Finish_Trigger(currentEvaluation);
                // A change to false would also be stored, but it returns FALSE.
                if(currentEvaluation.toBoolean())
                {
                    return XsBoolean.TRUE;
                }
            }
            return XsBoolean.FALSE;
        }
        catch(Exception e)
        {
            // Exceptions are converted to OMRuntimeException in the same way as in fireMapMap_41.
            if(e instanceof OMRuntimeException)
            {
                throw((OMRuntimeException) e);
            }
            else
            {
                throw new OMRuntimeException(e);
            }
        }
    }

    /* ----- BaseMonitoringContext methods implemented below ----- */
    /**
     * Updates the monitoring context from the given event.
     */
    public void complete(EventWrapper event) throws OMRuntimeException
    {
        final String METHOD = "complete()";
        if(logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "complete()",
                    "Entry");
        }
        // The update result is used only in the exit log message.
        int result = updateMonitoringContext(event);
        if(logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "complete()",
                    "Exit: result=" + result);
        }
        return;
    }

    public void terminate(MCInstanceProcessingResult ret) throws
            OMRuntimeException
    {
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate",
                    "Entry: MCIID=" + getInstanceID());
        }
        // When the collection is empty the loop is skipped and only the debug note is logged.
        Collection<BaseMonitoringContextInterface> children =
                getAllNonTerminatedChildren();
        if(logger.isLoggable(WsLevel.FINER) && children.size() == 0)
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate",
                    " No child MC's to teminate");
        }
        for(BaseMonitoringContextInterface bmci: children)
        {
            // Each child gets its own nested processing result, keyed by the child's metadata,
            // inside this instance's result.
            MCInstanceProcessingResult childRet =
                    ret.getOrCreateChildMCInstanceProcessingResult(bmci.
                    getStaticMCInstanceMetadata());
            // The child receives this instance's current event before terminate, so it works from
            // the same event; complete is then called with that event after the child terminates.
            bmci.setCurrentEvent(currentEvent);
            bmci.terminate(childRet);
            bmci.complete(currentEvent);
        }
        // Timers are stopped before the termination time is recorded; the default implementation
        // below does nothing.
        terminateTimers(ret);
        XsDateTime currentTime = null;
        try
        {
            // The termination time is taken from the event's creation time when that value can be
            // converted.
            currentTime = new XsDateTime(currentEvent.getCreationTime());
        }
        catch(Exception e)
        {
            // Fall back to the current time if the event's creation time
            // cannot be used.
            currentTime = new XsDateTime();
        }
        setTerminationTime(currentTime);
        // Marks the instance for deletion only after the children, the timers and the termination
        // time have been handled.
        setIsReadyForDeletionWrapperToTrue();
        // Tells the caller through ret that this instance has ended.
        ret.setTerminated(true);
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate",
                    "Exit: MCIID=" + getInstanceID());
        }
    }

    /**  
     * Extension point for stopping timers; does nothing by default.
     * @param ret 
     * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
     */
    public void terminateTimers(MCInstanceProcessingResult ret) throws
            OMRuntimeException
    {}

    /**
     * Executes the situation trigger with the given ID.
     * @param situationList 
     * @param terminateList 
     * @param situationID 
     * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
     */
    public void triggerSituation(List<SituationReference> situationList,
            List<SituationReference> terminateList, int situationID,
            MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        // Only ID 0 is handled; any other situationID matches no case and the method does nothing.
        switch(situationID)
        {
            case T_BE_FINISH_TRIGGER:
                // Checks the stop flag before calling the trigger, which checks it again itself.
                if(ret.isStopFurtherExecution())
                {
                    if(logger.isLoggable(WsLevel.FINER))
                    {
                        logger.logp(WsLevel.FINER, LOGGER_NAME,
                                "triggerSituation::T_BE_FINISH_TRIGGER",
                                "Cancel: MCIID=" + getInstanceID()
                                + "  We're supposed to stop execution.");
                    }
                    return; 
                }
                try
                {
                    triggerT_BE_Finish_Trigger(situationList, terminateList,
                            ret);
                }
                catch(Throwable t)
                {
                    // A trigger failure is reported to MCExceptionHandler with the trigger's name
                    // and is not rethrown.
                    TriggerExecutionInformation executionInformation =
                             new TriggerExecutionInformation(ret.
                            getMcInstanceExecutionInformation(),
                            "BE_finish_trigger", "BE_finish_trigger",
                            "triggerT_BE_Finish_Trigger", null);
                    MCExceptionHandler.handleTriggerExecutionThrowable(
                            getConfig(), t, executionInformation, ret,
                            getCurrentEvent(), logger, LOGGER_NAME);
                    
                }
                break;
        }
    }

    public  Config getConfig()
    {
        return CONFIG;
    }

    /**
     * A single metadata object per instance that every call to getStaticMCInstanceMetadata
     * returns.
     */
    private final StaticMCInstanceMetadata staticMCInstanceMetadata =
            new StaticMCInstanceMetadata("BESubmissionModule", "BESubmissionModule",
            true, "HEALTHCAREPAYER", "DCL_BESBMSSNMDL_20080730120502");

    public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
    {
        // Refreshes the instance ID on each call before returning the shared object.
        staticMCInstanceMetadata.setMciID(
                getPersistentInstanceID());
        return staticMCInstanceMetadata;
    }

    /**
     * Returns the persistent instance ID as a string.
     */
    public String getInstanceID()
    {
        // For example, a persistent ID of 42 gives "42"; log messages use this as MCIID.
        return Long.toString(getPersistentInstanceID());
    }

    /**
     * Returns the same value as getInstanceID.
     */
    public String getFrameworkInstanceID()
    {
        return getInstanceID();
    }

    /**
     * Same prefix that starts LOGGER_NAME and the shared logger's name.
     */
    public String getLoggerPrefix()
    {
        return "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502";
    }
}
