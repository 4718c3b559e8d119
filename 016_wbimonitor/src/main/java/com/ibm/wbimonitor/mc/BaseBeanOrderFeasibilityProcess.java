/*
 * Keeps one monitoring-context instance's metrics current as process events arrive, and decides
 * when that instance ends. Each onIE_ handler stores the incoming event with setCurrentEvent and
 * runs at most one fireMapMap_ method, which reads a value from that event and writes it through
 * an inherited setM_ setter. The handler may then register one situation ID with
 * addTriggeredElement, and it passes its situation and terminate lists to triggerSitutations and
 * terminateInstances. triggerSituation maps those IDs to trigger methods, which check the result's
 * stop flag, evaluate a gating condition, and then run more maps or put the instance on the
 * terminate list. Failures in maps and triggers go to MCExceptionHandler together with execution
 * information that describes the failing step, and terminate records the end time and marks the
 * instance ready for deletion.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract, so only a concrete subclass is ever instantiated. Event storage, persistent IDs and
 * list processing come from BaseMonitoringContext, and the class also implements
 * BaseOrderFeasibilityProcess. All handlers and maps work on the one event last stored by
 * setCurrentEvent, so they assume one event is processed at a time per instance.
 */
public abstract class BaseBeanOrderFeasibilityProcess extends BaseMonitoringContext implements BaseOrderFeasibilityProcess {

	// Begin setup Logger:
    static public int counter =1;
    /**
     * Each construction copies the shared static counter and then increments it. The first
     * instance built gets 1, the second gets 2, and so on. The value is used only to make
     * LOGGER_NAME distinct per instance.
     */
    private int beanCount = counter++;
    /**
     * Source-class name passed to every logp call in this class. It is the fixed prefix, then the
     * class path, then ':' and beanCount, so the third instance logs as
     * "...BaseBeanOrderFeasibilityProcess:3". Trace lines from different instances can be told
     * apart while they all share one static logger.
     */
    private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150").append(".mc.BaseBeanOrderFeasibilityProcess:").append(beanCount).toString();
	/**
	 * One static logger shared by all instances, named without the beanCount suffix and bound to
	 * the runtime message bundle. Every call below tests isLoggable before building its message
	 * string, so the string concatenation costs nothing when that level is off.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150" + ".mc.BaseBeanOrderFeasibilityProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
	// End setup Logger

	private final Config CONFIG;

    // Situation IDs dispatched by triggerSituation
    static final int T_ORDERFEASIBILITYPROCESS_TERMINATION_TRIGGER = 0;
    /**
     * IDs 0 to 5 must stay distinct because triggerSituation uses them as switch case labels. ID 0
     * is registered by the TERMINATED handler, and this one by onIE_ReceiveEXIT, whose trigger
     * copies the product ID and address state metrics.
     */
    static final int T_RECEIVE_EXIT_TRIGGER = 1;
    /**
     * Registered only by onIE_ReplyEXIT. Its trigger derives the Order_Fulfilled metric from the
     * reply's ProcessOrder flag.
     */
    static final int T_REPLY_EXIT_TRIGGER = 2;
    /**
     * Registered only by onIE_Order_SummaryEXIT, after map 4 has run. Its trigger writes a fixed
     * order status through map 23.
     */
    static final int T_SERVICE_FULFILLED = 3;
    /**
     * Registered only by onIE_Cancel_Order_NotificationEXIT, after map 5 has run. Its trigger
     * writes a different fixed order status through map 24.
     */
    static final int T_SERVICE_CANCELLED = 4;
    /**
     * Registered only by onIE_OrderFeasibilityProcessENTRY, after map 0 has set the instance ID.
     * Its trigger records the event creation time.
     */
    static final int T_PROCESS_START_TRIGGER = 5;

    /**
     * Keeps the framework configuration in the final CONFIG field. getConfig returns it, and every
     * MCExceptionHandler call in this class receives it. Nothing here checks it for null.
     */
    public BaseBeanOrderFeasibilityProcess(Config framework) {
        super();
        CONFIG = framework;
    }

    /***************************************************
     * Root triggers for the monitoring context. (TOP) *
     */

    public void onIE_OrderFeasibilityProcessENTRY(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        // Handles the process ENTRY event. fireMapMap_0 copies the event header's ECSCurrentID
        // into the instance-ID metric, and then T_PROCESS_START_TRIGGER is registered, whose
        // trigger stores the event's creation time as the requested date-time. Because the map
        // runs before registration, the ID is written before any trigger work starts for this
        // event.
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_OrderFeasibilityProcessENTRY", "Entry: MCIID=" + this.getInstanceID());
        // Both lists are new for every event, so no situation or termination request carries over
        // from an earlier event. situationList collects registered situations; terminateList
        // collects references that the termination trigger adds.
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        // Must come before the map, because each fireMapMap_ reads its value through
        // getCurrentEvent. Without this line a map would read whatever event was stored before.
        setCurrentEvent(currentEvent);
        try {
            // The Throwable catch keeps a failed map from skipping the registration and list
            // processing below. The handler gets the metric's display name, field name, map method
            // name and source path so it can report which metric failed. Whether later steps still
            // act depends on the stop flag in ret, which every trigger method checks.
            fireMapMap_0(situationList);
        } catch (Throwable t) {
             MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "OrderFeasibilityProcess Instance ID", "OrderFeasibilityProcess_Instance_ID", "fireMapMap_0", "OrderFeasibilityProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null);
             MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
          
		// Registered only after the map has finished, so the start trigger runs on an instance
		// whose ID is already set from this event.
		addTriggeredElement(situationList, this, T_PROCESS_START_TRIGGER, ret);
        // Passes the collected situations on. terminateInstances follows this call because a
        // dispatched termination trigger adds to terminateList while the situations are processed.
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_OrderFeasibilityProcessENTRY", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Process EXIT maps no metric and registers no situation, so both lists are still empty when
     * passed on. The event is still stored as current for the inherited processing.
     */
    public void onIE_OrderFeasibilityProcessEXIT(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_OrderFeasibilityProcessEXIT", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_OrderFeasibilityProcessEXIT", "Exit: MCIID=" + this.getInstanceID());
    }

	 /**
	  * Process TERMINATED runs no map and registers situation ID 0. When that trigger fires, it
	  * puts a SituationReference to this instance into terminateList. The terminateInstances call
	  * below receives that list.
	  */
	 public void onIE_OrderFeasibilityProcessTERMINATED(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_OrderFeasibilityProcessTERMINATED", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
          
		addTriggeredElement(situationList, this, T_ORDERFEASIBILITYPROCESS_TERMINATION_TRIGGER, ret);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_OrderFeasibilityProcessTERMINATED", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Receive ENTRY runs fireMapMap_1, which writes the header's ECSParentID into the same
     * instance-ID metric that map 0 writes from ECSCurrentID. The later of the two events decides
     * the stored value. No situation is registered, so only this metric changes.
     */
    public void onIE_ReceiveENTRY(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveENTRY", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        try {
            fireMapMap_1(situationList);
        } catch (Throwable t) {
             // The source path names ECSParentID, which matches the path fireMapMap_1 reads. This
             // lets the handler's report point at the right event field.
             MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "OrderFeasibilityProcess Instance ID", "OrderFeasibilityProcess_Instance_ID", "fireMapMap_1", "ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
             MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveENTRY", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Receive EXIT maps nothing directly. The product and state maps run inside the trigger
     * registered here, so they depend on its gating condition and on the stop-flag checks made
     * between them.
     */
    public void onIE_ReceiveEXIT(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveEXIT", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
          
		addTriggeredElement(situationList, this, T_RECEIVE_EXIT_TRIGGER, ret);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveEXIT", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Invoke EXIT runs fireMapMap_2, which stores the event point's eventNature text in the
     * PerformCustomerOrderFeasibilityProcess metric. The ENTRY handler below writes the same
     * metric from the same path, so the metric holds the nature of the latest of the two events.
     */
    public void onIE_Invoke_Order_FeasbilityEXIT(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Invoke_Order_FeasbilityEXIT", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        try {
            fireMapMap_2(situationList);
        } catch (Throwable t) {
             MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "performCustomerOrderFeasibilityProcess", "performCustomerOrderFeasibilityProcess", "fireMapMap_2", "Invoke_Order_FeasbilityEXIT/BPELData/wbi:eventNature", null);
             MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Invoke_Order_FeasbilityEXIT", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Availability-notification EXIT runs fireMapMap_3 into the ViewNotifyServiceAvailabilityHT
     * metric. The WI_CREATED handler writes the same metric through map 12, and the CREATED
     * handler writes nothing. The metric therefore reflects whichever of the two mapping events
     * came last.
     */
    public void onIE_Notify_Service_AvailabilityEXIT(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_Service_AvailabilityEXIT", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        try {
            fireMapMap_3(situationList);
        } catch (Throwable t) {
             // The source path ends with a space. It is only diagnostic text handed to the
             // exception handler and is never used to read the event.
             MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "viewNotifyServiceAvailabilityHT", "viewNotifyServiceAvailabilityHT", "fireMapMap_3", "Notify_Service_AvailabilityEXIT/BPELData/wbi:eventNature ", null);
             MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_Service_AvailabilityEXIT", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Order-summary EXIT first stores the eventNature in ViewOrderSummaryHT through fireMapMap_4,
     * then registers T_SERVICE_FULFILLED. The order status therefore changes only through that
     * trigger's map 23, after the summary metric is written.
     */
    public void onIE_Order_SummaryEXIT(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_SummaryEXIT", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        try {
            fireMapMap_4(situationList);
        } catch (Throwable t) {
             MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "viewOrderSummaryHT", "viewOrderSummaryHT", "fireMapMap_4", "Order_SummaryEXIT/BPELData/wbi:eventNature ", null);
             MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
          
		addTriggeredElement(situationList, this, T_SERVICE_FULFILLED, ret);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_SummaryEXIT", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Cancel-notification EXIT stores the eventNature in ViewCancelOrderHT through fireMapMap_5,
     * then registers T_SERVICE_CANCELLED. The order status then comes from map 24 rather than map
     * 23, so the fulfilled and cancelled paths write different fixed status values into the same
     * metric.
     */
    public void onIE_Cancel_Order_NotificationEXIT(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Cancel_Order_NotificationEXIT", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        try {
            fireMapMap_5(situationList);
        } catch (Throwable t) {
             MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "viewCancelOrderHT", "viewCancelOrderHT", "fireMapMap_5", "Cancel_Order_NotificationEXIT/BPELData/wbi:eventNature", null);
             MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
          
		addTriggeredElement(situationList, this, T_SERVICE_CANCELLED, ret);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Cancel_Order_NotificationEXIT", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Unavailability-notification EXIT runs fireMapMap_6 into ViewNotifyServiceUnavailabilityHT.
     * The WI_CREATED handler writes the same metric through map 13, and no situation is
     * registered.
     */
    public void onIE_Notify_Service_UnavailabilityEXIT(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_Service_UnavailabilityEXIT", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        try {
            fireMapMap_6(situationList);
        } catch (Throwable t) {
             MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "viewNotifyServiceUnavailabilityHT", "viewNotifyServiceUnavailabilityHT", "fireMapMap_6", "Notify_Service_UnavailabilityEXIT/BPELData/wbi:eventNature ", null);
             MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_Service_UnavailabilityEXIT", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Reply EXIT maps nothing directly and registers T_REPLY_EXIT_TRIGGER. That trigger's gating
     * condition fires only when its stored last evaluation differs from TRUE, so a repeated reply
     * for the same instance does not recompute Order_Fulfilled while the stored value stays TRUE.
     */
    public void onIE_ReplyEXIT(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyEXIT", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
          
		addTriggeredElement(situationList, this, T_REPLY_EXIT_TRIGGER, ret);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyEXIT", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Cancel-notification CREATED runs fireMapMap_7 into ViewCancelOrderHT, the same metric that
     * maps 5 and 8 write from the same eventNature path.
     */
    public void onIE_Cancel_Order_NotificationCREATED(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Cancel_Order_NotificationCREATED", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        try {
            fireMapMap_7(situationList);
        } catch (Throwable t) {
             MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "viewCancelOrderHT", "viewCancelOrderHT", "fireMapMap_7", "Cancel_Order_NotificationCREATED/BPELData/wbi:eventNature", null);
             MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Cancel_Order_NotificationCREATED", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Cancel-notification WI_CREATED runs fireMapMap_8. It writes the same metric and path as maps
     * 5 and 7, so the three handlers differ only in the map method name and source path they
     * report on failure.
     */
    public void onIE_Cancel_Order_NotificationWI_CREATED(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Cancel_Order_NotificationWI_CREATED", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        try {
            fireMapMap_8(situationList);
        } catch (Throwable t) {
             MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "viewCancelOrderHT", "viewCancelOrderHT", "fireMapMap_8", "Cancel_Order_NotificationWI_CREATED/BPELData/wbi:eventNature", null);
             MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Cancel_Order_NotificationWI_CREATED", "Exit: MCIID=" + this.getInstanceID());
    }

	/**
	 * Display-order WI_CREATED runs fireMapMap_9 into ViewDisplayOrderHT. Maps 10 and 11 write the
	 * same metric from the same path for the CREATED and EXIT events.
	 */
	public void onIE_Display_Order_SubmissionWI_CREATED(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Display_Order_SubmissionWI_CREATED", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        try {
            fireMapMap_9(situationList);
        } catch (Throwable t) {
             MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "viewDisplayOrderHT", "viewDisplayOrderHT", "fireMapMap_9", "Display_Order_SubmissionWI_CREATED/BPELData/wbi:eventNature", null);
             MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Display_Order_SubmissionWI_CREATED", "Exit: MCIID=" + this.getInstanceID());
    }
   
    /**
     * Display-order CREATED runs fireMapMap_10. It is one of three handlers that keep
     * ViewDisplayOrderHT equal to the latest event's nature.
     */
    public void onIE_Display_Order_SubmissionCREATED(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Display_Order_SubmissionCREATED", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        try {
            fireMapMap_10(situationList);
        } catch (Throwable t) {
             MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "viewDisplayOrderHT", "viewDisplayOrderHT", "fireMapMap_10", "Display_Order_SubmissionCREATED/BPELData/wbi:eventNature", null);
             MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Display_Order_SubmissionCREATED", "Exit: MCIID=" + this.getInstanceID());
    } 
 
    /**
     * Display-order EXIT runs fireMapMap_11 into ViewDisplayOrderHT. Unlike the order-summary and
     * cancel EXIT handlers, it registers no situation, so nothing else changes.
     */
    public void onIE_Display_Order_SubmissionEXIT(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Display_Order_SubmissionEXIT", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        try {
            fireMapMap_11(situationList);
        } catch (Throwable t) {
             MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "viewDisplayOrderHT", "viewDisplayOrderHT", "fireMapMap_11", "Display_Order_SubmissionEXIT/BPELData/wbi:eventNature", null);
             MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Display_Order_SubmissionEXIT", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Availability-notification CREATED has no map and no situation. Both lists reach
     * triggerSitutations empty, and the only effect is that this event becomes the current event.
     */
    public void onIE_Notify_Service_AvailabilityCREATED(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_Service_AvailabilityCREATED", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_Service_AvailabilityCREATED", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Availability-notification WI_CREATED runs fireMapMap_12 into the same metric as map 3 on the
     * EXIT event.
     */
    public void onIE_Notify_Service_AvailabilityWI_CREATED(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_Service_AvailabilityWI_CREATED", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        try {
            fireMapMap_12(situationList);
        } catch (Throwable t) {
             MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "viewNotifyServiceAvailabilityHT", "viewNotifyServiceAvailabilityHT", "fireMapMap_12", "Notify_Service_AvailabilityWI_CREATED/BPELData/wbi:eventNature ", null);
             MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_Service_AvailabilityWI_CREATED", "Exit: MCIID=" + this.getInstanceID());
    }
 
    /**
     * Unavailability-notification CREATED, like its availability counterpart, maps nothing and
     * registers nothing.
     */
    public void onIE_Notify_Service_UnavailabilityCREATED(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_Service_UnavailabilityCREATED", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_Service_UnavailabilityCREATED", "Exit: MCIID=" + this.getInstanceID());
    }

	/**
	 * Unavailability-notification WI_CREATED runs fireMapMap_13 into
	 * ViewNotifyServiceUnavailabilityHT, the same metric as map 6.
	 */
	public void onIE_Notify_Service_UnavailabilityWI_CREATED(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_Service_UnavailabilityWI_CREATED", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        try {
            fireMapMap_13(situationList);
        } catch (Throwable t) {
             MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "viewNotifyServiceUnavailabilityHT", "viewNotifyServiceUnavailabilityHT", "fireMapMap_13", "Notify_Service_UnavailabilityWI_CREATED/BPELData/wbi:eventNature ", null);
             MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_Service_UnavailabilityWI_CREATED", "Exit: MCIID=" + this.getInstanceID());
    } 

    /**
     * Resource-selection EXIT runs fireMapMap_14 into ViewResourceSelectionHT. The WI_CREATED
     * handler writes the same metric through map 15.
     */
    public void onIE_Resource_SelectionEXIT(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Resource_SelectionEXIT", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        try {
            fireMapMap_14(situationList);
        } catch (Throwable t) {
             MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "viewResourceSelectionHT", "viewResourceSelectionHT", "fireMapMap_14", "Resource_SelectionEXIT/BPELData/wbi:eventNature ", null);
             MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Resource_SelectionEXIT", "Exit: MCIID=" + this.getInstanceID());
    }

	/**
	 * Resource-selection WI_CREATED runs fireMapMap_15, which writes the same metric and path as
	 * map 14.
	 */
	public void onIE_Resource_SelectionWI_CREATED(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Resource_SelectionWI_CREATED", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        try {
            fireMapMap_15(situationList);
        } catch (Throwable t) {
             MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "viewResourceSelectionHT", "viewResourceSelectionHT", "fireMapMap_15", "Resource_SelectionWI_CREATED/BPELData/wbi:eventNature ", null);
             MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Resource_SelectionWI_CREATED", "Exit: MCIID=" + this.getInstanceID());
    } 

   /**
    * Order-summary CREATED maps nothing and registers nothing. The EXIT handler is the one that
    * registers T_SERVICE_FULFILLED.
    */
   public void onIE_Order_SummaryCREATED(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_SummaryCREATED", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_SummaryCREATED", "Exit: MCIID=" + this.getInstanceID());
    } 
   
    /**
     * Order-summary WI_CREATED runs fireMapMap_16 into ViewOrderSummaryHT, the same metric map 4
     * writes on EXIT. No situation is registered here, so the order status is left as it is.
     */
    public void onIE_Order_SummaryWI_CREATED(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_SummaryWI_CREATED", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        try {
            fireMapMap_16(situationList);
        } catch (Throwable t) {
             MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "viewOrderSummaryHT", "viewOrderSummaryHT", "fireMapMap_16", "Order_SummaryWI_CREATED/BPELData/wbi:eventNature ", null);
             MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_SummaryWI_CREATED", "Exit: MCIID=" + this.getInstanceID());
    }  
   
    /**
     * Resource-selection CREATED runs fireMapMap_17. It parses the request payload's OrderId as an
     * integer into the OrderID metric. It is the only handler that reads the business payload
     * directly rather than header or event-point data.
     */
    public void onIE_Resource_SelectionCREATED(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Resource_SelectionCREATED", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        try {
            fireMapMap_17(situationList);
        } catch (Throwable t) {
             // The labels name the OrderID metric and the payload field, not the view metric. The
             // handler's report therefore points at the integer conversion if it fails.
             MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Order Id", "OrderID", "fireMapMap_17", "Resource_SelectionCREATED/checkOrderFeasibilityRequest/OrderId ", null);
             MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Resource_SelectionCREATED", "Exit: MCIID=" + this.getInstanceID());
    } 

    /**
     * Invoke ENTRY runs fireMapMap_18, which writes the same metric and path as map 2 on the EXIT
     * event.
     */
    public void onIE_Invoke_Order_FeasbilityENTRY(EventWrapper currentEvent, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Invoke_Order_FeasbilityENTRY", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList();
        List<SituationReference> terminateList = new ArrayList();
        setCurrentEvent(currentEvent);
        try {
            fireMapMap_18(situationList);
        } catch (Throwable t) {
             MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "performCustomerOrderFeasibilityProcess", "performCustomerOrderFeasibilityProcess", "fireMapMap_18", "Invoke_Order_FeasbilityENTRY/BPELData/wbi:eventNature ", null);
             MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Invoke_Order_FeasbilityENTRY", "Exit: MCIID=" + this.getInstanceID());
    }

	/**
	 * Reads the text of the event header's ECSParentID through getScalarValueOf, passing the model
	 * label string and String.class as the requested type. The result is converted with
	 * xsString_PreservingNull and stored as the instance ID. The FINEST line logs the converted
	 * value before it is stored.
	 */
	public void fireMapMap_1(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_OrderFeasibilityProcess_Instance_ID(exprOutput);
        } catch (Exception e) {
            // Only OMRuntimeException escapes unchanged; any other Exception is wrapped in a new
            // OMRuntimeException. Errors are not caught here and reach the calling handler's
            // Throwable catch directly. Callers therefore see this map fail with either an
            // OMRuntimeException or an Error.
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Same shape as map 1, but reads ECSCurrentID instead of ECSParentID. Only the process ENTRY
	 * handler calls it, before the start trigger is registered.
	 */
	public void fireMapMap_0(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_0(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_OrderFeasibilityProcess_Instance_ID(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Reads ProductId from the application-data content named checkOrderFeasibilityRequest and
	 * stores it as LOB. Only the receive-exit trigger calls it, after that trigger's gating check
	 * and stop-flag check.
	 */
	public void fireMapMap_21(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_21(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='checkOrderFeasibilityRequest']/wbi:value/ProductId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_21(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_LOB(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_21(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Computes the Order_Fulfilled metric from the ProcessOrder flag in the content named
	 * checkOrderFeasibilityResponse. Only the reply-exit trigger calls it.
	 */
	public void fireMapMap_22(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_22(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	// The text is turned into an xs:boolean, passed through fnBoolean, and then unwrapped
        	// with toBoolean to choose one of two integer constants. For example, a ProcessOrder
        	// value read as true selects Constants.constant1, and one read as false selects
        	// Constants.constant2. A value that cannot be converted throws, and the catch below
        	// turns that into an OMRuntimeException.
        	XsInteger exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.xsBoolean_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='checkOrderFeasibilityResponse']/wbi:value/ProcessOrder/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))).toBoolean()?Constants.constant1:Constants.constant2;
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_22(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_Order_Fulfilled(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_22(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Writes the fixed value Constants.constant4 to Order_Status without reading the event. The
	 * result is the same for every Order_Summary EXIT that reaches the fulfilled trigger.
	 */
	public void fireMapMap_23(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_23(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = Constants.constant4;
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_23(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_Order_Status(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_23(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Writes Constants.constant6 to the same Order_Status metric as map 23. Whichever of the
	 * fulfilled or cancelled triggers ran last decides the stored status.
	 */
	public void fireMapMap_24(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_24(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = Constants.constant6;
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_24(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_Order_Status(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_24(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Reads the creationTime attribute of the first CommonBaseEvent; the [1] index picks the first
	 * when several are present. The value is parsed with xsDateTime_PreservingNull and stored as
	 * Requested_DateTime. Only the process-start trigger calls it.
	 */
	public void fireMapMap_25(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_25(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	// A creationTime that is not valid xs:dateTime text fails the conversion. The catch
        	// then reports it as an OMRuntimeException, and the trigger's Throwable catch hands
        	// that to MCExceptionHandler.
        	XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_25(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_Requested_DateTime(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_25(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Reads AddressState from the feasibility request content and stores it as State. The
	 * receive-exit trigger calls it right after map 21, and only if the stop flag is still clear
	 * after map 21.
	 */
	public void fireMapMap_26(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_26(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='checkOrderFeasibilityRequest']/wbi:value/AddressState/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_26(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_State(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_26(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Copies the event point's eventNature text into PerformCustomerOrderFeasibilityProcess for
	 * the Invoke ENTRY event.
	 */
	public void fireMapMap_18(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_18(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_18(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_PerformCustomerOrderFeasibilityProcess(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_18(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Same path and target as map 18, called for the Invoke EXIT event, so both events overwrite
	 * one metric.
	 */
	public void fireMapMap_2(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_PerformCustomerOrderFeasibilityProcess(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Stores eventNature in ViewCancelOrderHT for the cancel-notification EXIT event. It runs
	 * before T_SERVICE_CANCELLED is registered.
	 */
	public void fireMapMap_5(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_5(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_ViewCancelOrderHT(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Stores eventNature in ViewCancelOrderHT for the cancel-notification CREATED event.
	 */
	public void fireMapMap_7(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_7(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_ViewCancelOrderHT(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Stores eventNature in ViewCancelOrderHT for the cancel-notification WI_CREATED event.
	 */
	public void fireMapMap_8(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_8(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_ViewCancelOrderHT(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Stores eventNature in ViewDisplayOrderHT for the display-order WI_CREATED event.
	 */
	public void fireMapMap_9(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_9(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_ViewDisplayOrderHT(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Stores eventNature in ViewDisplayOrderHT for the display-order CREATED event.
	 */
	public void fireMapMap_10(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_10(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_10(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_ViewDisplayOrderHT(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_10(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Stores eventNature in ViewDisplayOrderHT for the display-order EXIT event.
	 */
	public void fireMapMap_11(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_11(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_ViewDisplayOrderHT(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Stores eventNature in ViewNotifyServiceAvailabilityHT for the availability-notification EXIT
	 * event.
	 */
	public void fireMapMap_3(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_3(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_ViewNotifyServiceAvailabilityHT(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Stores eventNature in ViewNotifyServiceAvailabilityHT for the availability-notification
	 * WI_CREATED event.
	 */
	public void fireMapMap_12(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_12(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_12(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_ViewNotifyServiceAvailabilityHT(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_12(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Stores eventNature in ViewNotifyServiceUnavailabilityHT for the unavailability-notification
	 * EXIT event.
	 */
	public void fireMapMap_6(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_6(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_6(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_ViewNotifyServiceUnavailabilityHT(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_6(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Stores eventNature in ViewNotifyServiceUnavailabilityHT for the unavailability-notification
	 * WI_CREATED event.
	 */
	public void fireMapMap_13(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_13(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_13(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_ViewNotifyServiceUnavailabilityHT(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_13(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Stores eventNature in ViewOrderSummaryHT for the order-summary WI_CREATED event.
	 */
	public void fireMapMap_16(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_16(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_16(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_ViewOrderSummaryHT(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_16(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Stores eventNature in ViewOrderSummaryHT for the order-summary EXIT event, before that
	 * handler registers T_SERVICE_FULFILLED.
	 */
	public void fireMapMap_4(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_4(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_ViewOrderSummaryHT(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Stores eventNature in ViewResourceSelectionHT for the resource-selection WI_CREATED event.
	 */
	public void fireMapMap_15(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_15(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_ViewResourceSelectionHT(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Stores eventNature in ViewResourceSelectionHT for the resource-selection EXIT event.
	 */
	public void fireMapMap_14(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_14(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_ViewResourceSelectionHT(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Parses the request's OrderId text with xsInteger_PreservingNull and stores it as OrderID.
	 * Text that is not an integer throws during conversion, and the catch below rethrows it as an
	 * OMRuntimeException.
	 */
	public void fireMapMap_17(List<SituationReference> situationList) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_17(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID() );
        try {
        	XsInteger exprOutput = XPathFunctionsAndOperators.xsInteger_PreservingNull((String) this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='checkOrderFeasibilityRequest']/wbi:value/OrderId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if ( logger.isLoggable(WsLevel.FINEST) )	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_17(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_OrderID(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_17(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID() );
    }

	/**
	 * Runs when situation ID 0 is dispatched. If the result is not already stopped and the gating
	 * condition passes, it adds a reference to this instance and ret to terminateList and returns
	 * TRUE. It runs no map, and triggerSituation ignores the returned value.
	 */
	public XsBoolean triggerT_OrderFeasibilityProcess_Termination_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_OrderFeasibilityProcess_Termination_Trigger(List situationList, List terminateList)", "Entry: MCIID=" +  this.getInstanceID());
        XsBoolean returnValue = XsBoolean.FALSE;
        // An earlier failure may have set the stop flag in ret. Returning before the gating check
        // also leaves the stored last evaluation unchanged for later events.
        if (ret.isStopFurtherExecution()) {
            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_OrderFeasibilityProcess_Termination_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
            return XsBoolean.FALSE;
        }
        if (evaluteGatingConditionT_OrderFeasibilityProcess_Termination_Trigger().toBoolean()) {
            if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_OrderFeasibilityProcess_Termination_Trigger(List situationList, List terminateList)", "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] OrderFeasibilityProcess/OrderFeasibilityProcess_Termination_Trigger");
        	// The instance is not terminated here. The reference is only queued, and the handler's
        	// later terminateInstances call receives the list.
        	terminateList.add(new SituationReference(this, ret));
        	returnValue = XsBoolean.TRUE;
		} else {
            returnValue = XsBoolean.FALSE;
		}
      if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_OrderFeasibilityProcess_Termination_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
      return returnValue;
   }
	
   /**
    * Evaluates the gating condition for the gating condition on the runtime node T_OrderFeasibilityProcess_Termination_Trigger
    */
    private XsBoolean evaluteGatingConditionT_OrderFeasibilityProcess_Termination_Trigger() throws OMRuntimeException {
        // Edge-triggered: the current value is always TRUE, so the trigger passes only when the
        // stored last evaluation is not TRUE. For example, a stored FALSE differs, so TRUE is
        // stored and returned; a second call then finds TRUE stored and returns FALSE. The stored
        // value must not be null, because toBoolean is called on it; a NullPointerException would
        // be wrapped in OMRuntimeException by the catch.
        try {
            XsBoolean previousEvaluation = getLastEvaluationT_OrderFeasibilityProcess_Termination_Trigger();
            if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_OrderFeasibilityProcess_Termination_Trigger()", "previousEvaluation is " + previousEvaluation);
            XsBoolean currentEvaluation = XsBoolean.TRUE;
            if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_OrderFeasibilityProcess_Termination_Trigger()", "currentEvaluation is " + currentEvaluation);
            if ((currentEvaluation != null) && ( (previousEvaluation.toBoolean() != currentEvaluation.toBoolean()))) {
                if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_OrderFeasibilityProcess_Termination_Trigger()", "setting previousEvaluation to " + currentEvaluation);
                // Storing the new value before returning is what stops the trigger from passing
                // again while the stored value stays TRUE.
                setLastEvaluationT_OrderFeasibilityProcess_Termination_Trigger(currentEvaluation);
                if ((currentEvaluation.toBoolean())) {
                    return XsBoolean.TRUE;
                }
            }
            return XsBoolean.FALSE;
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }
    }


	/**
	 * Runs when situation ID 1 is dispatched. Its gating always passes, so every Receive EXIT
	 * event that reaches it runs map 21 (LOB) and then map 26 (State). The stop flag is checked
	 * before and between the maps.
	 */
	public XsBoolean triggerT_Receive_Exit_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Exit_Trigger(List situationList, List terminateList)", "Entry: MCIID=" +  this.getInstanceID());
        XsBoolean returnValue = XsBoolean.FALSE;
        if (ret.isStopFurtherExecution()) {
            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
            return XsBoolean.FALSE;
        }
        if (evaluteGatingConditionT_Receive_Exit_Trigger().toBoolean()) {
            if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Receive_Exit_Trigger(List situationList, List terminateList)", "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] OrderFeasibilityProcess/Receive_Exit_Trigger");
        	// Rechecked after gating so that the maps do not run once the result is stopped. The
        	// first check and the gating call have no side effects here, but edge-triggered gates
        	// elsewhere do update stored state.
        	if (ret.isStopFurtherExecution()) {
	            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
	            return XsBoolean.FALSE;
        	}
        	try {
        		fireMapMap_21(situationList);
			} catch (Throwable t) {
             	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "LOB", "LOB", "fireMapMap_21", "ReceiveEXIT/checkOrderFeasibilityRequest/ProductId", null);
             	MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        	}
        	// If map 21's failure led the handler to set the stop flag, this return skips map 26
        	// and reports FALSE even though the gate had passed.
        	if (ret.isStopFurtherExecution()) {
	            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
	            return XsBoolean.FALSE;
        	}
        	try {
        		fireMapMap_26(situationList);
			} catch (Throwable t) {
             	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "State", "State", "fireMapMap_26", "ReceiveEXIT/checkOrderFeasibilityRequest/AddressState", null);
             	MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        	}
        	// TRUE is reported even when a map failed but the stop flag stayed clear, because
        	// failures are handled in the catch blocks rather than passed up.
        	returnValue = XsBoolean.TRUE;
		} else {
            returnValue = XsBoolean.FALSE;
		}
      if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
      return returnValue;
   }
	
   /**
    * Evaluates the gating condition for the gating condition on the runtime node T_Receive_Exit_Trigger
    */
    private XsBoolean evaluteGatingConditionT_Receive_Exit_Trigger() throws OMRuntimeException {
        // Level-triggered: the gate is always TRUE and keeps no stored evaluation, so this trigger
        // fires on every dispatch.
        try {
            return XsBoolean.TRUE;
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }
    }


	/**
	 * Runs when situation ID 2 is dispatched. When the edge-triggered gate passes and the result
	 * is not stopped, it recomputes Order_Fulfilled through map 22. Map failures go to
	 * MCExceptionHandler with the metric's readable expression as the source description.
	 */
	public XsBoolean triggerT_Reply_Exit_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Reply_Exit_Trigger(List situationList, List terminateList)", "Entry: MCIID=" +  this.getInstanceID());
        XsBoolean returnValue = XsBoolean.FALSE;
        if (ret.isStopFurtherExecution()) {
            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Reply_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
            return XsBoolean.FALSE;
        }
        if (evaluteGatingConditionT_Reply_Exit_Trigger().toBoolean()) {
            if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Reply_Exit_Trigger(List situationList, List terminateList)", "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] OrderFeasibilityProcess/Reply_Exit_Trigger");
        	if (ret.isStopFurtherExecution()) {
	            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Reply_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
	            return XsBoolean.FALSE;
        	}
        	try {
        		fireMapMap_22(situationList);
			} catch (Throwable t) {
             	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Order Fulfilled", "Order_Fulfilled", "fireMapMap_22", "if (ReplyEXIT/checkOrderFeasibilityResponse/ProcessOrder) then 1 else 0", null);
             	MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        	}
        	returnValue = XsBoolean.TRUE;
		} else {
            returnValue = XsBoolean.FALSE;
		}
      if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Reply_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
      return returnValue;
   }
	
   /**
    * Evaluates the gating condition for the gating condition on the runtime node T_Reply_Exit_Trigger
    */
    private XsBoolean evaluteGatingConditionT_Reply_Exit_Trigger() throws OMRuntimeException {
        // Same edge detection as the termination gate, with its own stored evaluation. The reply
        // trigger and the termination trigger therefore do not block each other.
        try {
            XsBoolean previousEvaluation = getLastEvaluationT_Reply_Exit_Trigger();
            if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Reply_Exit_Trigger()", "previousEvaluation is " + previousEvaluation);
            XsBoolean currentEvaluation = XsBoolean.TRUE;
            if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Reply_Exit_Trigger()", "currentEvaluation is " + currentEvaluation);
            if ((currentEvaluation != null) && ( (previousEvaluation.toBoolean() != currentEvaluation.toBoolean()))) {
                if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Reply_Exit_Trigger()", "setting previousEvaluation to " + currentEvaluation);
                setLastEvaluationT_Reply_Exit_Trigger(currentEvaluation);
                if ((currentEvaluation.toBoolean())) {
                    return XsBoolean.TRUE;
                }
            }
            return XsBoolean.FALSE;
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }
    }


	/**
	 * Runs when situation ID 3 is dispatched. The gate always passes, so each Order_Summary EXIT
	 * whose result is not stopped writes the fulfilled status through map 23.
	 */
	public XsBoolean triggerT_Service_Fulfilled(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Service_Fulfilled(List situationList, List terminateList)", "Entry: MCIID=" +  this.getInstanceID());
        XsBoolean returnValue = XsBoolean.FALSE;
        if (ret.isStopFurtherExecution()) {
            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Service_Fulfilled(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
            return XsBoolean.FALSE;
        }
        if (evaluteGatingConditionT_Service_Fulfilled().toBoolean()) {
            if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Service_Fulfilled(List situationList, List terminateList)", "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] OrderFeasibilityProcess/Service_Fulfilled");
        	if (ret.isStopFurtherExecution()) {
	            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Service_Fulfilled(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
	            return XsBoolean.FALSE;
        	}
        	try {
        		fireMapMap_23(situationList);
			} catch (Throwable t) {
             	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Order Status", "Order_Status", "fireMapMap_23", "'Fulfilled'", null);
             	MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        	}
        	returnValue = XsBoolean.TRUE;
		} else {
            returnValue = XsBoolean.FALSE;
		}
      if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Service_Fulfilled(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
      return returnValue;
   }
	
   /**
    * Evaluates the gating condition for the gating condition on the runtime node T_Service_Fulfilled
    */
    private XsBoolean evaluteGatingConditionT_Service_Fulfilled() throws OMRuntimeException {
        // Always TRUE and keeps no state, so the fulfilled status is rewritten on every dispatch.
        try {
            return XsBoolean.TRUE;
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }
    }


	/**
	 * Runs when situation ID 4 is dispatched. It mirrors the fulfilled trigger but writes the
	 * cancelled status through map 24. If both triggers run for one instance, the later event's
	 * status wins.
	 */
	public XsBoolean triggerT_Service_Cancelled(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Service_Cancelled(List situationList, List terminateList)", "Entry: MCIID=" +  this.getInstanceID());
        XsBoolean returnValue = XsBoolean.FALSE;
        if (ret.isStopFurtherExecution()) {
            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Service_Cancelled(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
            return XsBoolean.FALSE;
        }
        if (evaluteGatingConditionT_Service_Cancelled().toBoolean()) {
            if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Service_Cancelled(List situationList, List terminateList)", "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] OrderFeasibilityProcess/Service_Cancelled");
        	if (ret.isStopFurtherExecution()) {
	            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Service_Cancelled(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
	            return XsBoolean.FALSE;
        	}
        	try {
        		fireMapMap_24(situationList);
			} catch (Throwable t) {
             	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Order Status", "Order_Status", "fireMapMap_24", "'Cancelled'", null);
             	MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        	}
        	returnValue = XsBoolean.TRUE;
		} else {
            returnValue = XsBoolean.FALSE;
		}
      if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Service_Cancelled(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
      return returnValue;
   }
	
   /**
    * Evaluates the gating condition for the gating condition on the runtime node T_Service_Cancelled
    */
    private XsBoolean evaluteGatingConditionT_Service_Cancelled() throws OMRuntimeException {
        // Always TRUE and keeps no state, like the fulfilled gate.
        try {
            return XsBoolean.TRUE;
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }
    }


	 /**
	  * Runs when situation ID 5 is dispatched from the process ENTRY handler. When its
	  * edge-triggered gate passes, it stores the event creation time through map 25.
	  */
	 public XsBoolean triggerT_Process_Start_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Process_Start_Trigger(List situationList, List terminateList)", "Entry: MCIID=" +  this.getInstanceID());
        XsBoolean returnValue = XsBoolean.FALSE;
        if (ret.isStopFurtherExecution()) {
            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Process_Start_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
            return XsBoolean.FALSE;
        }
        if (evaluteGatingConditionT_Process_Start_Trigger().toBoolean()) {
            if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Process_Start_Trigger(List situationList, List terminateList)", "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] OrderFeasibilityProcess/Process_Start_Trigger");
        	if (ret.isStopFurtherExecution()) {
	            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Process_Start_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
	            return XsBoolean.FALSE;
        	}
        	try {
        		fireMapMap_25(situationList);
			} catch (Throwable t) {
             	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Requested DateTime", "Requested_DateTime", "fireMapMap_25", "OrderFeasibilityProcessENTRY/predefinedData/creationTime", null);
             	MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        	}
        	returnValue = XsBoolean.TRUE;
		} else {
            returnValue = XsBoolean.FALSE;
		}
      if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Process_Start_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
      return returnValue;
   }
	
   /**
    * Evaluates the gating condition for the gating condition on the runtime node T_Process_Start_Trigger
    */
    private XsBoolean evaluteGatingConditionT_Process_Start_Trigger() throws OMRuntimeException {
        // Uses its own stored evaluation. Once that holds TRUE, later ENTRY events do not
        // overwrite Requested_DateTime.
        try {
            XsBoolean previousEvaluation = getLastEvaluationT_Process_Start_Trigger();
            if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Process_Start_Trigger()", "previousEvaluation is " + previousEvaluation);
            XsBoolean currentEvaluation = XsBoolean.TRUE;
            if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Process_Start_Trigger()", "currentEvaluation is " + currentEvaluation);
            if ((currentEvaluation != null) && ( (previousEvaluation.toBoolean() != currentEvaluation.toBoolean()))) {
                if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Process_Start_Trigger()", "setting previousEvaluation to " + currentEvaluation);
                setLastEvaluationT_Process_Start_Trigger(currentEvaluation);
                if ((currentEvaluation.toBoolean())) {
                    return XsBoolean.TRUE;
                }
            }
            return XsBoolean.FALSE;
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                    throw ((OMRuntimeException) e);
            }
            throw new OMRuntimeException(e);
        }
    }

    /** 
     * Update the dynamic metadata for the monitoring context. Depending on the 
     * framework implementation this could cause the monitoring context to be
     * terminated and prepared for clean up.
     */
    public void complete(EventWrapper event) throws OMRuntimeException {
        // The integer returned by updateMonitoringContext is only logged at FINEST and not
        // otherwise used.
        final String METHOD = "complete()";
        if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        int result = updateMonitoringContext(event);
        if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result="+result);
    }

    /** 
     * Terminates the monitoring context. Once a monitoring context has been terminated,
     * it has reached a final state, and will not process any further events. 
     */
    public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
        // Order matters here. Timers are handled first, then the termination time is set, then the
        // instance is marked deletable, and finally ret reports termination. currentEvent is the
        // inherited field set by setCurrentEvent, so the event being handled supplies the time.
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + this.getInstanceID());
        // Its body here is empty, so this call has an effect only if a subclass overrides
        // terminateTimers.
        terminateTimers(ret);
        XsDateTime currentTime = null;
		try {
			// Any Exception from reading or converting the creation time, including a null current
			// event, leads to the fallback below.
			currentTime = new XsDateTime(currentEvent.getCreationTime());	
		} catch (Exception e) {
			// If there is a problem with the currentEvent then use
			// the current time for the termination time value.
			currentTime = new XsDateTime();
		}
        // Set before the deletion flag, so the termination time is already stored once the
        // instance is marked ready for deletion.
        setTerminationTime(currentTime);
        setIsReadyForDeletionWrapperToTrue();
        // Tells the caller, through the shared result object, that this instance reached its final
        // state.
        ret.setTerminated(true);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Empty in this class. terminate calls it first, and since it is public and not final a
     * subclass can override it.
     */
    public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
    }
 
    /**
     * Maps a situation ID to its trigger method. For example, ID 3 runs
     * triggerT_Service_Fulfilled. Each case checks the stop flag first and returns at once if it
     * is set. Otherwise any Throwable from the trigger goes to MCExceptionHandler with
     * trigger-level execution information. Trigger return values are discarded.
     */
    public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {

        // An ID outside 0 to 5 matches no case, so nothing runs and no error is reported.
        switch (situationID) {
            case 	T_ORDERFEASIBILITYPROCESS_TERMINATION_TRIGGER:

                // Returning before the trigger call means a stopped result causes no gating
                // evaluation, so edge-triggered gates keep their stored value.
                if (ret.isStopFurtherExecution()) {
                    if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_ORDERFEASIBILITYPROCESS_TERMINATION_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                    return;
                }

			// Unlike map failures, failures here are described with TriggerExecutionInformation,
			// which carries the trigger's display name, field name and method name but no source
			// path.
			try {
				 triggerT_OrderFeasibilityProcess_Termination_Trigger(situationList, terminateList, ret);
			} catch (Throwable t) {
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "OrderFeasibilityProcess Termination Trigger", "OrderFeasibilityProcess_Termination_Trigger", "triggerT_OrderFeasibilityProcess_Termination_Trigger", null);
				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
                break;

            case 	T_RECEIVE_EXIT_TRIGGER:

                if (ret.isStopFurtherExecution()) {
                    if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_RECEIVE_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                    return;
                }

			try {
				 triggerT_Receive_Exit_Trigger(situationList, terminateList, ret);
			} catch (Throwable t) {
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Receive Exit Trigger", "Receive_Exit_Trigger", "triggerT_Receive_Exit_Trigger", null);
				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
                break;

            case 	T_REPLY_EXIT_TRIGGER:

                if (ret.isStopFurtherExecution()) {
                    if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_REPLY_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                    return;
                }

			try {
				 triggerT_Reply_Exit_Trigger(situationList, terminateList, ret);
			} catch (Throwable t) {
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Reply Exit Trigger", "Reply_Exit_Trigger", "triggerT_Reply_Exit_Trigger", null);
				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
                break;

            case 	T_SERVICE_FULFILLED:

                if (ret.isStopFurtherExecution()) {
                    if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_SERVICE_FULFILLED", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                    return;
                }

			try {
				 triggerT_Service_Fulfilled(situationList, terminateList, ret);
			} catch (Throwable t) {
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Service Fulfilled", "Service_Fulfilled", "triggerT_Service_Fulfilled", null);
				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
                break;

            case 	T_SERVICE_CANCELLED:

                if (ret.isStopFurtherExecution()) {
                    if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_SERVICE_CANCELLED", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                    return;
                }

			try {
				 triggerT_Service_Cancelled(situationList, terminateList, ret);
			} catch (Throwable t) {
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Service Cancelled", "Service_Cancelled", "triggerT_Service_Cancelled", null);
				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
                break;

            case 	T_PROCESS_START_TRIGGER:

                if (ret.isStopFurtherExecution()) {
                    if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_PROCESS_START_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                    return;
                }

			try {
				 triggerT_Process_Start_Trigger(situationList, terminateList, ret);
			} catch (Throwable t) {
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Process Start Trigger", "Process_Start_Trigger", "triggerT_Process_Start_Trigger", null);
				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
                break;

        }
    }
    
    /**
     * Returns the configuration given to the constructor. Every exception handler call in this
     * class uses it.
     */
    public com.ibm.wbimonitor.server.common.Config getConfig() {
        return CONFIG;
    }
    
    /**
     * A single metadata object per instance, built from fixed model identifiers. Its instance ID
     * is filled in only when the getter runs.
     */
    private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("OrderFeasibilityProcess", "OrderFeasibilityProcess", true, "ORDERFEASIBILITYPROCESSMM", "DCL_RDRFSBLTYPR_20090622201150");
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
        // The ID is written into the shared object on every call, so each caller receives the same
        // object, refreshed with the current persistent ID.
        staticMCInstanceMetadata.setMciID((getPersistentInstanceID()));
        return staticMCInstanceMetadata;
    }

    public String getInstanceID() {
        // Renders the persistent numeric ID as decimal text. For example, 42 becomes "42". Every
        // log line in this class uses it as its MCIID value.
        return (Long.toString(getPersistentInstanceID()));
    }

    public String getFrameworkInstanceID() {
        // Returns the same text as getInstanceID. The map methods log this value while the
        // handlers and triggers log getInstanceID, and the two match.
        return (getInstanceID());
    }

	public String getLoggerPrefix() {
		// Returns the same fixed prefix that starts both logger names above.
		return "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150";
	}
	
}
