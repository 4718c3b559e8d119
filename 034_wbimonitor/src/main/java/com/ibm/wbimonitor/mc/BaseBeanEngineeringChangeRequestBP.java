/*
 * Handles inbound events for one monitoring context instance of an engineering change request
 * process. Each onIE_ method marks the event as current, runs its fireMapMap_ calls to update
 * metrics, may queue trigger indices, and then passes the collected situations on. Every handler
 * follows the same order: setCurrentEvent, the map calls (each in its own try block),
 * addTriggeredElement, triggerSitutations, then terminateInstances. The two lists are created
 * fresh for each call, so no situation list carries over between events. What is shared is the
 * inherited context state, the static logger and the static counter that numbers instances. A
 * failing map is described by a MapExecutionInformation and handed to MCExceptionHandler together
 * with ret.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Event handlers for the engineering change request process: each handler runs
 * its map executions and then triggers and terminates situations.
 */
public abstract class BaseBeanEngineeringChangeRequestBP extends BaseMonitoringContext implements BaseEngineeringChangeRequestBP {

    /**
     * Shared by all instances of this class and its subclasses. Each construction reads it and
     * then increments it, so it always holds the number the next bean will get.
     */
    public static int counter = 1;
    /**
     * Taken once per instance. With counter starting at 1, the first bean gets 1 and the second
     * gets 2, which leaves counter at 3.
     */
    private int beanCount = counter++;

    /**
     * Per-instance name passed to logp as the source class, so trace lines from different beans
     * can be told apart. For the third bean it ends in ":3". The logger itself is shared, not per
     * instance.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanEngineeringChangeRequestBP" +
        ":" + beanCount;

    /**
     * One static logger for every instance, created with the runtime messages resource bundle. The
     * handlers use it only for FINER tracing and pass it to the exception handler.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanEngineeringChangeRequestBP", "com.ibm.wbimonitor.server.common.runtimeMessages");
    private final Config CONFIG;

    // Trigger indices passed to addTriggeredElement
    static final int T_ENGINEERINGCHANGEREQUESTBP_TERMINATION_TRIGGER = 0;
    /**
     * The index, not the name, reaches addTriggeredElement, so these values must stay distinct.
     * Index 0 is queued by the five process-ending handlers, and indices 1 and 3 by
     * onIE_ReceiveEXIT.
     */
    static final int T_START_TRIGGER = 1;
    static final int T_REPLY_TRIGGER = 2;
    static final int T_RECEIVE_TRIGGER = 3;
    static final int T_EXIT_COMMENT = 4;
    static final int T_ENTRY_APPROVE_TRIGGER = 5;

    /**
     * Only stores the config. The instance number and the logger name are already fixed by the
     * field initializers, which run before this body.
     */
    public BaseBeanEngineeringChangeRequestBP(Config config) {
        CONFIG = config;
    }

    /**
     * Handles the process ENTRY event by mapping the instance ID, the start time and the state, in
     * that order. It queues no trigger, so situationList reaches triggerSitutations holding only
     * what the map calls put in it.
     */
    public void onIE_EngineeringChangeRequestBPENTRY(EventWrapper event, MCInstanceProcessingResult ret)throws OMRuntimeException {
        // Checking isLoggable first avoids building the message string and calling getInstanceID
        // when FINER tracing is off.
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPENTRY","Entry: MCIID=" + getInstanceID());
        // situationList gathers situation references for this event. terminateList starts empty
        // and is handed to triggerSitutations before terminateInstances reads it.
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        // Must come before the maps. The catch blocks pass getCurrentEvent() to the exception
        // handler, so it has to refer to this event and not the one this instance handled before.
        setCurrentEvent(event);
        try {
            // Each map call sits in its own try block that catches Throwable, so a failure goes to
            // MCExceptionHandler instead of leaving the method directly. Whether the later maps
            // still run depends on that handler returning normally.
            fireMapMap_147(situationList);
        } catch (Throwable t) {
            // The record names the metric (display name and id), the failing map method and the
            // source expression, here the event header's current ID. It is tied to the execution
            // information held by ret.
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "EngineeringChangeRequestBP Instance ID", "EngineeringChangeRequestBP_Instance_ID", "fireMapMap_147", "EngineeringChangeRequestBPENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null );
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        try {
            fireMapMap_148(situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "EngineeringChangeRequestBP Instance ID", "EngineeringChangeRequestBP_Instance_ID", "fireMapMap_148", "EngineeringChangeRequestBPENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null );
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        try {
            fireMapMap_149(situationList);
        } catch (Throwable t) {
            // The recorded expression takes the event's creationTime only while the start time is
            // empty. A later RESTARTED event therefore leaves an existing start time unchanged.
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "EngineeringChangeRequestBP Start Time", "EngineeringChangeRequestBP_Start_Time", "fireMapMap_149", "if (fn:empty(EngineeringChangeRequestBP_Start_Time)) then xs:dateTime(EngineeringChangeRequestBPENTRY/predefinedData/creationTime) else EngineeringChangeRequestBP_Start_Time", null );
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        try {
            // Runs after the start time map, so a start time failure is reported before the state
            // is read from the event's execution state.
            fireMapMap_150(situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "EngineeringChangeRequestBP State", "EngineeringChangeRequestBP_State", "fireMapMap_150", "EngineeringChangeRequestBPENTRY/BPELData/bpc:processInstanceExecutionState", null );
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        // Called only after every map call has been attempted, so situationList holds whatever
        // those calls added.
        triggerSitutations(situationList, terminateList);
        // Reads terminateList only after triggerSitutations has had the chance to fill it.
        // Swapping these two calls would pass the list while it is still empty.
        terminateInstances(terminateList);
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPENTRY","Exit: MCIID=" + getInstanceID());
    }


    /**
     * Handles a restart by mapping the instance ID and the start time again. Unlike ENTRY, it
     * leaves the state metric alone and queues no trigger.
     */
    public void onIE_EngineeringChangeRequestBPRESTARTED(EventWrapper event, MCInstanceProcessingResult ret)throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPRESTARTED","Entry: MCIID=" + getInstanceID());
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        setCurrentEvent(event);
        try {
            fireMapMap_151(situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "EngineeringChangeRequestBP Instance ID", "EngineeringChangeRequestBP_Instance_ID", "fireMapMap_151", "EngineeringChangeRequestBPRESTARTED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null );
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        try {
            fireMapMap_152(situationList);
        } catch (Throwable t) {
            // Same empty check as on entry: if ENTRY already set a start time, a restart keeps it.
            // If not, the restart event's creationTime is used.
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "EngineeringChangeRequestBP Start Time", "EngineeringChangeRequestBP_Start_Time", "fireMapMap_152", "if (fn:empty(EngineeringChangeRequestBP_Start_Time)) then xs:dateTime(EngineeringChangeRequestBPRESTARTED/predefinedData/creationTime) else EngineeringChangeRequestBP_Start_Time", null );
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPRESTARTED","Exit: MCIID=" + getInstanceID());
    }


    /**
     * Handles process EXIT with a single map that takes the state from the event's BPEL data. No
     * end time is set here and no trigger is queued.
     */
    public void onIE_EngineeringChangeRequestBPEXIT(EventWrapper event, MCInstanceProcessingResult ret)throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPEXIT","Entry: MCIID=" + getInstanceID());
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        setCurrentEvent(event);
        try {
            fireMapMap_153(situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "EngineeringChangeRequestBP State", "EngineeringChangeRequestBP_State", "fireMapMap_153", "EngineeringChangeRequestBPEXIT/BPELData/bpc:processInstanceExecutionState", null );
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPEXIT","Exit: MCIID=" + getInstanceID());
    }


    /**
     * Handles TERMINATED by setting the end time and then queuing the termination trigger.
     * DELETED, FAILED, COMPENSATED and COMPFAILED follow the same steps with their own map.
     */
    public void onIE_EngineeringChangeRequestBPTERMINATED(EventWrapper event, MCInstanceProcessingResult ret)throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPTERMINATED","Entry: MCIID=" + getInstanceID());
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        setCurrentEvent(event);
        try {
            fireMapMap_154(situationList);
        } catch (Throwable t) {
            // As with the start time, the recorded expression fills the end time only while it is
            // empty, so the first ending event to arrive fixes it.
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "EngineeringChangeRequestBP End Time", "EngineeringChangeRequestBP_End_Time", "fireMapMap_154", "if (fn:empty(EngineeringChangeRequestBP_End_Time)) then xs:dateTime(EngineeringChangeRequestBPTERMINATED/predefinedData/creationTime) else EngineeringChangeRequestBP_End_Time", null );
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        // Queued after the map, so the end time is attempted first. It goes into the same
        // situationList, so triggerSitutations handles it along with anything the map added.
        addTriggeredElement(situationList, this, T_ENGINEERINGCHANGEREQUESTBP_TERMINATION_TRIGGER, ret);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPTERMINATED","Exit: MCIID=" + getInstanceID());
    }


    /**
     * Same steps as onIE_EngineeringChangeRequestBPTERMINATED, except that the end time expression
     * reads this DELETED event.
     */
    public void onIE_EngineeringChangeRequestBPDELETED(EventWrapper event, MCInstanceProcessingResult ret)throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPDELETED","Entry: MCIID=" + getInstanceID());
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        setCurrentEvent(event);
        try {
            fireMapMap_155(situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "EngineeringChangeRequestBP End Time", "EngineeringChangeRequestBP_End_Time", "fireMapMap_155", "if (fn:empty(EngineeringChangeRequestBP_End_Time)) then xs:dateTime(EngineeringChangeRequestBPDELETED/predefinedData/creationTime) else EngineeringChangeRequestBP_End_Time", null );
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        addTriggeredElement(situationList, this, T_ENGINEERINGCHANGEREQUESTBP_TERMINATION_TRIGGER, ret);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPDELETED","Exit: MCIID=" + getInstanceID());
    }


    /**
     * Same flow as the other ending events. addTriggeredElement sits outside the try block, so
     * index 0 is queued even when the end time map failed, provided the exception handler
     * returned.
     */
    public void onIE_EngineeringChangeRequestBPFAILED(EventWrapper event, MCInstanceProcessingResult ret)throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPFAILED","Entry: MCIID=" + getInstanceID());
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        setCurrentEvent(event);
        try {
            fireMapMap_156(situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "EngineeringChangeRequestBP End Time", "EngineeringChangeRequestBP_End_Time", "fireMapMap_156", "if (fn:empty(EngineeringChangeRequestBP_End_Time)) then xs:dateTime(EngineeringChangeRequestBPFAILED/predefinedData/creationTime) else EngineeringChangeRequestBP_End_Time", null );
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        addTriggeredElement(situationList, this, T_ENGINEERINGCHANGEREQUESTBP_TERMINATION_TRIGGER, ret);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPFAILED","Exit: MCIID=" + getInstanceID());
    }


    /**
     * Compensation is treated as an ending event here: it sets the end time and queues index 0.
     */
    public void onIE_EngineeringChangeRequestBPCOMPENSATED(EventWrapper event, MCInstanceProcessingResult ret)throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPCOMPENSATED","Entry: MCIID=" + getInstanceID());
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        setCurrentEvent(event);
        try {
            fireMapMap_157(situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "EngineeringChangeRequestBP End Time", "EngineeringChangeRequestBP_End_Time", "fireMapMap_157", "if (fn:empty(EngineeringChangeRequestBP_End_Time)) then xs:dateTime(EngineeringChangeRequestBPCOMPENSATED/predefinedData/creationTime) else EngineeringChangeRequestBP_End_Time", null );
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        addTriggeredElement(situationList, this, T_ENGINEERINGCHANGEREQUESTBP_TERMINATION_TRIGGER, ret);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPCOMPENSATED","Exit: MCIID=" + getInstanceID());
    }


    /**
     * A failed compensation ends the instance the same way as a completed one, with its own end
     * time map and the termination trigger.
     */
    public void onIE_EngineeringChangeRequestBPCOMPFAILED(EventWrapper event, MCInstanceProcessingResult ret)throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPCOMPFAILED","Entry: MCIID=" + getInstanceID());
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        setCurrentEvent(event);
        try {
            fireMapMap_158(situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "EngineeringChangeRequestBP End Time", "EngineeringChangeRequestBP_End_Time", "fireMapMap_158", "if (fn:empty(EngineeringChangeRequestBP_End_Time)) then xs:dateTime(EngineeringChangeRequestBPCOMPFAILED/predefinedData/creationTime) else EngineeringChangeRequestBP_End_Time", null );
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        addTriggeredElement(situationList, this, T_ENGINEERINGCHANGEREQUESTBP_TERMINATION_TRIGGER, ret);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPCOMPFAILED","Exit: MCIID=" + getInstanceID());
    }


    /**
     * Runs no maps and queues no trigger, so both lists are empty when passed on. It still sets
     * the current event and calls the same finishing steps as the other handlers.
     */
    public void onIE_EngineeringChangeRequestBPWI_CREATED(EventWrapper event, MCInstanceProcessingResult ret)throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPWI_CREATED","Entry: MCIID=" + getInstanceID());
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        setCurrentEvent(event);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPWI_CREATED","Exit: MCIID=" + getInstanceID());
    }


    /**
     * Behaves the same as onIE_EngineeringChangeRequestBPWI_CREATED: it sets the current event and
     * passes empty lists to the finishing steps.
     */
    public void onIE_EngineeringChangeRequestBPEV_RECEIVED(EventWrapper event, MCInstanceProcessingResult ret)throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPEV_RECEIVED","Entry: MCIID=" + getInstanceID());
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        setCurrentEvent(event);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_EngineeringChangeRequestBPEV_RECEIVED","Exit: MCIID=" + getInstanceID());
    }


    /**
     * Handles the exit of the Receive step. It maps the ECR name, then queues the start trigger
     * and the receive trigger.
     */
    public void onIE_ReceiveEXIT(EventWrapper event, MCInstanceProcessingResult ret)throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_ReceiveEXIT","Entry: MCIID=" + getInstanceID());
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        setCurrentEvent(event);
        try {
            fireMapMap_159(situationList);
        } catch (Throwable t) {
            // The expression reads the header name of the first EcrId element in the event
            // container.
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ECR Name", "ECR_Name", "fireMapMap_159", "ReceiveEXIT/container/bo7:EcrId[1]/bo7:Header/bo7:Name ", null );
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        // Index 1 is added before index 3, and both come after the name map. A failure in the name
        // map is therefore reported before either trigger is queued.
        addTriggeredElement(situationList, this, T_START_TRIGGER, ret);
        addTriggeredElement(situationList, this, T_RECEIVE_TRIGGER, ret);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_ReceiveEXIT","Exit: MCIID=" + getInstanceID());
    }

}
