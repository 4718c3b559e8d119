/*
 * Processes the inbound events of one monitoring-context instance. Each onIE_ method takes an
 * event and a processing result and records the event as current. It then runs a fixed sequence of
 * stopwatch actions and metric maps, triggers the situations collected along the way, and
 * terminates any instances marked by that triggering. Every step sits in its own try/catch, so a
 * Throwable from one step goes to MCExceptionHandler with a description of that step, and later
 * steps still run unless the handler throws. The situation and terminate lists are created fresh
 * in each call and shared only by the steps of that call.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base holding the event handlers; the stopwatch calls go through the
 * BaseProductDataExchangeModuleModule interface via a local alias, while event, config, instance
 * ID and situation handling come from BaseMonitoringContext.
 */
public abstract class BaseBeanProductDataExchangeModuleModule extends
		BaseMonitoringContext implements BaseProductDataExchangeModuleModule {

	/**
	 * Source-class name passed to every logp call. It is an instance field, so each object appends
	 * the value of beanCount seen when its initializer runs, after a colon, and its trace lines
	 * carry that count.
	 */
	private String LOGGER_NAME = 
		"com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113." +
		"mc.BaseBeanProductDataExchangeModuleModule" + ":" + beanCount;
	/**
	 * Static and shared by all instances; the second argument names the resource bundle used for
	 * localized messages. The logger's own name lacks the beanCount suffix that LOGGER_NAME
	 * carries.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanProductDataExchangeModuleModule", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts the KPI stopwatch, then sets the session ID, the reply start and end times, and the
     * elapsed design time, in that order. The elapsed map comes last because its recorded
     * expression reads Reply_End_Time, which the map just before it may have filled.
     */
    public void onIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE(
            EventWrapper event, MCInstanceProcessingResult ret)
            throws OMRuntimeException {
        // The isLoggable guard avoids building the message string when FINER tracing is off; the
        // instance ID in the message lets entry and exit lines of one call be paired.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "Entry: " + "MCIID=" + getInstanceID());
        }
        // Declare the list of situations to be collected by all the
        // maps and actions in this module context and handler method.
        List<SituationReference> situationList = 
            new ArrayList<SituationReference>();
        // No map receives this list, so it starts empty and can only be filled by
        // triggerSitutations; terminateInstances then acts on whatever that call added, which is
        // why the two calls must stay in this order.
        List<SituationReference> terminateList = 
            new ArrayList<SituationReference>();
        // Set current event.
        setCurrentEvent(event);
        // Alias typed as the module interface; the stopwatch and static-metadata calls are made
        // through it.
        BaseProductDataExchangeModuleModule owner = this;
        // Child processing result for this context's static metadata, obtained from ret. In these
        // handlers only the stopwatch failure path reports into it; map failures report into ret
        // itself.
        MCInstanceProcessingResult mcInstanceProcessingResult =
            ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
        // The stopwatch action runs before any map. Catching Throwable, Errors included, means a
        // stopwatch failure does not skip the maps below unless the handler rethrows.
        try {
            // Stopwatch
            owner.startSW_Reply_Elapsed_Duration_For_KPI();
        } catch (Throwable t) {
            // Describes the failed step for reporting: display name, model ID, the stopwatch
            // method's name and the START action, so the report can tell start failures from stop
            // failures on the same stopwatch.
            StopwatchExecutionInformation executionInformation =
                new StopwatchExecutionInformation (
                    mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
                    /* displayName = */ "Reply Elapsed Duration for KPI",
                    /* monitorModelID = */ "Reply_Elapsed_Duration_for_KPI",
                    /* swID = */ "startSW_Reply_Elapsed_Duration_For_KPI",
                    /* swAction = */ "START");
            // Receives the config, the event set as current above and both logger values, and
            // reports the failure into the child result fetched earlier.
            MCExceptionHandler.handleStopwatchExecutionThrowable(
                getConfig(),
                t,
                executionInformation,
                mcInstanceProcessingResult,
                getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Each map has its own try/catch, so a failure in one leaves the later maps to run; every
        // map receives the same situationList, and the situations gathered there fire together
        // after the last map.
        try {
            // Map
            // target: WBISESSION_ID
            fireMapMap_29 (
                situationList);
        } catch (Throwable t) {
            // The fifth argument is the map's expression text, kept only for the failure report;
            // here it is the session-ID path in this event's header.
            MapExecutionInformation executionInformation =
                new MapExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),                
                    /* displayName = */ "WBISESSION_ID",
                    /* monitorModelID = */ "WBISESSION_ID",
                    /* mapID = */ "fireMapMap_29",
                    "ReplySKIPPED_ON_EXIT_CONDITION_TRUE/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                    null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        // The recorded expression keeps an existing Reply_Start_Time and fills it from this
        // event's creation time only when it is empty. For example, a start already set to 10:00
        // stays 10:00 when a later event arrives at 10:05.
        try {
            // Map
            // target: Reply_Start_Time
            fireMapMap_30 (
                situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation =
                new MapExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),                
                    /* displayName = */ "Reply Start Time",
                    /* monitorModelID = */ "Reply_Start_Time",
                    /* mapID = */ "fireMapMap_30",
                    "if (fn:empty(Reply_Start_Time)) then xs:dateTime(ReplySKIPPED_ON_EXIT_CONDITION_TRUE/predefinedData/creationTime) else Reply_Start_Time",
                    null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        // Same keep-if-set rule for Reply_End_Time. A skipped reply with no end time gets its own
        // creation time as the end, which gives the elapsed map below an end point.
        try {
            // Map
            // target: Reply_End_Time
            fireMapMap_31 (
                situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation =
                new MapExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),                
                    /* displayName = */ "Reply End Time",
                    /* monitorModelID = */ "Reply_End_Time",
                    /* mapID = */ "fireMapMap_31",
                    "if (fn:empty(Reply_End_Time)) then xs:dateTime(ReplySKIPPED_ON_EXIT_CONDITION_TRUE/predefinedData/creationTime) else Reply_End_Time",
                    null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        // The recorded expression subtracts Receive_Start_Time from Reply_End_Time and applies
        // fn:minutes-from-duration, which returns only the minutes component. So 11:30 minus 10:00
        // gives PT1H30M and a result of 30, not 90. If either time is empty, XPath arithmetic
        // yields an empty result.
        try {
            // Map
            // target: Time_Elapsed_For_Design
            fireMapMap_3 (
                situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation =
                new MapExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),                
                    /* displayName = */ "Time Elapsed For Design",
                    /* monitorModelID = */ "Time_Elapsed_For_Design",
                    /* mapID = */ "fireMapMap_3",
                    "fn:minutes-from-duration(Reply_End_Time - Receive_Start_Time)",
                    null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        // Trigger Situations.
        triggerSitutations(situationList, terminateList);
        // Terminate initiating instances.
        terminateInstances(terminateList);
        // The exit trace mirrors the entry trace and is reached only if no step let a Throwable
        // out of the handler.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "Exit: " + "MCIID=" + getInstanceID());
        }
    }
    /**
     * Stops the stopwatch that onIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE starts, fills
     * Reply_End_Time from this event only if it is still empty, then reruns the elapsed-time map.
     * Unlike the skipped handler, it sets neither the session ID nor the start time.
     */
    public void onIE_ReplySTOPPED(
            EventWrapper event, MCInstanceProcessingResult ret)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplySTOPPED", "Entry: " + "MCIID=" + getInstanceID());
        }
        // Declare the list of situations to be collected by all the
        // maps and actions in this module context and handler method.
        List<SituationReference> situationList = 
            new ArrayList<SituationReference>();
        List<SituationReference> terminateList = 
            new ArrayList<SituationReference>();
        // Set current event.
        setCurrentEvent(event);
        BaseProductDataExchangeModuleModule owner = this;
        MCInstanceProcessingResult mcInstanceProcessingResult =
            ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
        // A stop failure is reported with swAction STOP and the stop method's name, under the same
        // display name and model ID as the start entry, so both reports refer to one stopwatch.
        try {
            // Stopwatch
            owner.stopSW_Reply_Elapsed_Duration_For_KPI();
        } catch (Throwable t) {
            // The report is built from ret's execution information, while the handler call below
            // records it into the child result.
            StopwatchExecutionInformation executionInformation =
                new StopwatchExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),
                    /* displayName = */ "Reply Elapsed Duration for KPI",
                    /* monitorModelID = */ "Reply_Elapsed_Duration_for_KPI",
                    /* swID = */ "stopSW_Reply_Elapsed_Duration_For_KPI",
                    /* swAction = */ "STOP");
            MCExceptionHandler.handleStopwatchExecutionThrowable(
                getConfig(),
                t,
                executionInformation,
                mcInstanceProcessingResult,
                getCurrentEvent(), logger, LOGGER_NAME);
        }

        
        // If Reply_End_Time was already set, for example by the skipped handler, the recorded
        // expression keeps that value, so a later STOPPED event does not move the end time.
        try {
            // Map
            // target: Reply_End_Time
            fireMapMap_33 (
                situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation =
                new MapExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),                
                    /* displayName = */ "Reply End Time",
                    /* monitorModelID = */ "Reply_End_Time",
                    /* mapID = */ "fireMapMap_33",
                    "if (fn:empty(Reply_End_Time)) then xs:dateTime(ReplySTOPPED/predefinedData/creationTime) else Reply_End_Time",
                    null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        // This is the same map ID as in the skipped handler. It reruns after the end-time map so
        // the elapsed value uses whatever end time is now in place.
        try {
            // Map
            // target: Time_Elapsed_For_Design
            fireMapMap_3 (
                situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation =
                new MapExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),                
                    /* displayName = */ "Time Elapsed For Design",
                    /* monitorModelID = */ "Time_Elapsed_For_Design",
                    /* mapID = */ "fireMapMap_3",
                    "fn:minutes-from-duration(Reply_End_Time - Receive_Start_Time)",
                    null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        // Trigger Situations.
        triggerSitutations(situationList, terminateList);
        // Terminate initiating instances.
        terminateInstances(terminateList);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplySTOPPED", "Exit: " + "MCIID=" + getInstanceID());
        }
    }
    /**
     * Runs the same steps as onIE_ReplySTOPPED. It differs only in the end-time map ID and in
     * which event's creation time fills an empty Reply_End_Time.
     */
    public void onIE_ReplyTERMINATED(
            EventWrapper event, MCInstanceProcessingResult ret)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyTERMINATED", "Entry: " + "MCIID=" + getInstanceID());
        }
        // Declare the list of situations to be collected by all the
        // maps and actions in this module context and handler method.
        List<SituationReference> situationList = 
            new ArrayList<SituationReference>();
        List<SituationReference> terminateList = 
            new ArrayList<SituationReference>();
        // Set current event.
        setCurrentEvent(event);
        BaseProductDataExchangeModuleModule owner = this;
        MCInstanceProcessingResult mcInstanceProcessingResult =
            ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
        // This stop runs for a TERMINATED event even if a STOPPED event already stopped the
        // stopwatch; what a second stop does is decided inside
        // stopSW_Reply_Elapsed_Duration_For_KPI.
        try {
            // Stopwatch
            owner.stopSW_Reply_Elapsed_Duration_For_KPI();
        } catch (Throwable t) {
            StopwatchExecutionInformation executionInformation =
                new StopwatchExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),
                    /* displayName = */ "Reply Elapsed Duration for KPI",
                    /* monitorModelID = */ "Reply_Elapsed_Duration_for_KPI",
                    /* swID = */ "stopSW_Reply_Elapsed_Duration_For_KPI",
                    /* swAction = */ "STOP");
            MCExceptionHandler.handleStopwatchExecutionThrowable(
                getConfig(),
                t,
                executionInformation,
                mcInstanceProcessingResult,
                getCurrentEvent(), logger, LOGGER_NAME);
        }

        
        // A reply that ends by termination takes its end time from this event only when no earlier
        // event has set one.
        try {
            // Map
            // target: Reply_End_Time
            fireMapMap_35 (
                situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation =
                new MapExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),                
                    /* displayName = */ "Reply End Time",
                    /* monitorModelID = */ "Reply_End_Time",
                    /* mapID = */ "fireMapMap_35",
                    "if (fn:empty(Reply_End_Time)) then xs:dateTime(ReplyTERMINATED/predefinedData/creationTime) else Reply_End_Time",
                    null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        // Runs after the end-time map for the same reason as in the other Reply handlers: the
        // recorded expression reads Reply_End_Time.
        try {
            // Map
            // target: Time_Elapsed_For_Design
            fireMapMap_3 (
                situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation =
                new MapExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),                
                    /* displayName = */ "Time Elapsed For Design",
                    /* monitorModelID = */ "Time_Elapsed_For_Design",
                    /* mapID = */ "fireMapMap_3",
                    "fn:minutes-from-duration(Reply_End_Time - Receive_Start_Time)",
                    null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        // Trigger Situations.
        triggerSitutations(situationList, terminateList);
        // Terminate initiating instances.
        terminateInstances(terminateList);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyTERMINATED", "Exit: " + "MCIID=" + getInstanceID());
        }
    }
    /**
     * Records the session ID and the send status from the send-process entry event. No stopwatch
     * runs and no child result is fetched, so all failures here are reported into ret.
     */
    public void onIE_SendProductDataProcessENTRY(
            EventWrapper event, MCInstanceProcessingResult ret)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_SendProductDataProcessENTRY", "Entry: " + "MCIID=" + getInstanceID());
        }
        // Declare the list of situations to be collected by all the
        // maps and actions in this module context and handler method.
        List<SituationReference> situationList = 
            new ArrayList<SituationReference>();
        List<SituationReference> terminateList = 
            new ArrayList<SituationReference>();
        // Set current event.
        setCurrentEvent(event);

        // Several handlers map WBISESSION_ID, each reading the header path of its own event type,
        // so whichever such event arrives supplies the value.
        try {
            // Map
            // target: WBISESSION_ID
            fireMapMap_37 (
                situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation =
                new MapExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),                
                    /* displayName = */ "WBISESSION_ID",
                    /* monitorModelID = */ "WBISESSION_ID",
                    /* mapID = */ "fireMapMap_37",
                    "SendProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                    null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        // Unlike the time maps, the recorded expression has no empty check; it reads the event
        // nature from the BPEL data of each event it runs for. The EXIT handler maps the same
        // target from its own event.
        try {
            // Map
            // target: SendProductDataStatus
            fireMapMap_38 (
                situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation =
                new MapExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),                
                    /* displayName = */ "SendProductDataStatus",
                    /* monitorModelID = */ "SendProductDataStatus",
                    /* mapID = */ "fireMapMap_38",
                    "SendProductDataProcessENTRY/BPELData/wbi:eventNature ",
                    null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        // Trigger Situations.
        triggerSitutations(situationList, terminateList);
        // Terminate initiating instances.
        terminateInstances(terminateList);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_SendProductDataProcessENTRY", "Exit: " + "MCIID=" + getInstanceID());
        }
    }
    /**
     * Updates the send status from the exit event, then adds a triggered element to situationList
     * before situations fire. This is the only handler here that calls addTriggeredElement.
     */
    public void onIE_SendProductDataProcessEXIT(
            EventWrapper event, MCInstanceProcessingResult ret)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_SendProductDataProcessEXIT", "Entry: " + "MCIID=" + getInstanceID());
        }
        // Declare the list of situations to be collected by all the
        // maps and actions in this module context and handler method.
        List<SituationReference> situationList = 
            new ArrayList<SituationReference>();
        List<SituationReference> terminateList = 
            new ArrayList<SituationReference>();
        // Set current event.
        setCurrentEvent(event);

        
        try {
            // Map
            // target: SendProductDataStatus
            fireMapMap_39 (
                situationList);
        } catch (Throwable t) {
            // The recorded path has the same form as the entry handler's, but it reads the EXIT
            // event's BPEL data.
            MapExecutionInformation executionInformation =
                new MapExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),                
                    /* displayName = */ "SendProductDataStatus",
                    /* monitorModelID = */ "SendProductDataStatus",
                    /* mapID = */ "fireMapMap_39",
                    "SendProductDataProcessEXIT/BPELData/wbi:eventNature ",
                    null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Adds to situationList using this context, index 0 and ret. It must come before
        // triggerSitutations, or whatever it adds would not fire for this event.
        addTriggeredElement( situationList,
                this,
                0,
                ret);

        // Trigger Situations.
        triggerSitutations(situationList, terminateList);
        // Terminate initiating instances.
        terminateInstances(terminateList);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_SendProductDataProcessEXIT", "Exit: " + "MCIID=" + getInstanceID());
        }
    }
    /**
     * Records the session ID, then two status fields. The recorded expression of each status field
     * tests Supplier against a different literal.
     */
    public void onIE_ReceiveProductDataProcessENTRY(
            EventWrapper event, MCInstanceProcessingResult ret)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveProductDataProcessENTRY", "Entry: " + "MCIID=" + getInstanceID());
        }
        // Declare the list of situations to be collected by all the
        // maps and actions in this module context and handler method.
        List<SituationReference> situationList = 
            new ArrayList<SituationReference>();
        List<SituationReference> terminateList = 
            new ArrayList<SituationReference>();
        // Set current event.
        setCurrentEvent(event);

        // The session ID comes from the receive-process event's header, in the same way as the
        // send handlers.
        try {
            // Map
            // target: WBISESSION_ID
            fireMapMap_40 (
                situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation =
                new MapExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),                
                    /* displayName = */ "WBISESSION_ID",
                    /* monitorModelID = */ "WBISESSION_ID",
                    /* mapID = */ "fireMapMap_40",
                    "ReceiveProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                    null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        // The recorded expression yields this event's nature only when Supplier equals its
        // literal, and '-' otherwise. Because the next map tests a second literal, at most one of
        // the two fields gets the event nature for a given Supplier; both get '-' when Supplier
        // matches neither or is empty.
        try {
            // Map
            // target: ReceiveProductDataWithConfigStatus
            fireMapMap_41 (
                situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation =
                new MapExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),                
                    /* displayName = */ "ReceiveProductDataWithConfigStatus",
                    /* monitorModelID = */ "ReceiveProductDataWithConfigStatus",
                    /* mapID = */ "fireMapMap_41",
                    "if(Supplier eq 'Avery') then ReceiveProductDataProcessENTRY/BPELData/wbi:eventNature else '-'",
                    null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        // Supplier is a bare name in the recorded expression, not a path into this event, so it
        // must already hold a value when this event arrives for the field to get anything but '-'.
        try {
            // Map
            // target: ReceiveProductDataWithoutConfigStatus
            fireMapMap_42 (
                situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation =
                new MapExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),                
                    /* displayName = */ "ReceiveProductDataWithoutConfigStatus",
                    /* monitorModelID = */ "ReceiveProductDataWithoutConfigStatus",
                    /* mapID = */ "fireMapMap_42",
                    "if(Supplier eq 'Quinn') then ReceiveProductDataProcessENTRY/BPELData/wbi:eventNature else '-'",
                    null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        // Trigger Situations.
        triggerSitutations(situationList, terminateList);
        // Terminate initiating instances.
        terminateInstances(terminateList);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveProductDataProcessENTRY", "Exit: " + "MCIID=" + getInstanceID());
        }
    }
    /**
     * Repeats the two supplier-gated status maps of the entry handler, reading this exit event's
     * nature, and maps no session ID.
     */
    public void onIE_ReceiveProductDataProcessEXIT(
            EventWrapper event, MCInstanceProcessingResult ret)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveProductDataProcessEXIT", "Entry: " + "MCIID=" + getInstanceID());
        }
        // Declare the list of situations to be collected by all the
        // maps and actions in this module context and handler method.
        List<SituationReference> situationList = 
            new ArrayList<SituationReference>();
        List<SituationReference> terminateList = 
            new ArrayList<SituationReference>();
        // Set current event.
        setCurrentEvent(event);

        
        // Same Supplier test as the entry handler's first status map; a match replaces the
        // entry-time value with this event's nature.
        try {
            // Map
            // target: ReceiveProductDataWithConfigStatus
            fireMapMap_43 (
                situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation =
                new MapExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),                
                    /* displayName = */ "ReceiveProductDataWithConfigStatus",
                    /* monitorModelID = */ "ReceiveProductDataWithConfigStatus",
                    /* mapID = */ "fireMapMap_43",
                    "if(Supplier eq 'Avery') then ReceiveProductDataProcessEXIT/BPELData/wbi:eventNature  else '-'",
                    null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        // Same Supplier test as the entry handler's second status map; when Supplier does not
        // match, the field is set to '-' again.
        try {
            // Map
            // target: ReceiveProductDataWithoutConfigStatus
            fireMapMap_44 (
                situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation =
                new MapExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),                
                    /* displayName = */ "ReceiveProductDataWithoutConfigStatus",
                    /* monitorModelID = */ "ReceiveProductDataWithoutConfigStatus",
                    /* mapID = */ "fireMapMap_44",
                    "if(Supplier eq 'Quinn') then ReceiveProductDataProcessEXIT/BPELData/wbi:eventNature  else '-'",
                    null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        // Trigger Situations.
        triggerSitutations(situationList, terminateList);
        // Terminate initiating instances.
        terminateInstances(terminateList);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveProductDataProcessEXIT", "Exit: " + "MCIID=" + getInstanceID());
        }
    }
    /**
     * Records the session ID and the send-modified status from this entry event. Like the other
     * Send and Receive handlers, it runs no stopwatch and reports all failures into ret.
     */
    public void onIE_SendModifiedProductDataProcessENTRY(
            EventWrapper event, MCInstanceProcessingResult ret)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_SendModifiedProductDataProcessENTRY", "Entry: " + "MCIID=" + getInstanceID());
        }
        // Declare the list of situations to be collected by all the
        // maps and actions in this module context and handler method.
        List<SituationReference> situationList = 
            new ArrayList<SituationReference>();
        List<SituationReference> terminateList = 
            new ArrayList<SituationReference>();
        // Set current event.
        setCurrentEvent(event);

        // The session ID comes from this event's header path, as in the other entry handlers.
        try {
            // Map
            // target: WBISESSION_ID
            fireMapMap_45 (
                situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation =
                new MapExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),                
                    /* displayName = */ "WBISESSION_ID",
                    /* monitorModelID = */ "WBISESSION_ID",
                    /* mapID = */ "fireMapMap_45",
                    "SendModifiedProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                    null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        // The status is the event nature from this event's BPEL data, with no empty check, so each
        // such event sets it.
        try {
            // Map
            // target: SendModifiedProductDataStatus
            fireMapMap_46 (
                situationList);
        } catch (Throwable t) {
            MapExecutionInformation executionInformation =
                new MapExecutionInformation (
                    ret.getMcInstanceExecutionInformation(),                
                    /* displayName = */ "SendModifiedProductDataStatus",
                    /* monitorModelID = */ "SendModifiedProductDataStatus",
                    /* mapID = */ "fireMapMap_46",
                    "SendModifiedProductDataProcessENTRY/BPELData/wbi:eventNature",
                    null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        // Trigger Situations.
        triggerSitutations(situationList, terminateList);
        // Terminate initiating instances.
        terminateInstances(terminateList);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_SendModifiedProductDataProcessENTRY", "Exit: " + "MCIID=" + getInstanceID());
        }
    }
}
