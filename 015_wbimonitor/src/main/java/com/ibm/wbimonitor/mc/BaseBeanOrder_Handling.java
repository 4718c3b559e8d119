package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds one handler per inbound event type. Each handler copies event fields into metrics through
 * generated map methods, then evaluates situations and terminations. Every map and stopwatch call
 * has its own catch, so a failing expression is reported with its own metadata.
 */
public abstract class BaseBeanOrder_Handling implements BaseOrder_Handling {
	private static final Logger logger;
	private static final String loggerName = Utils.determineMMVersionBasedLoggerName(BaseBeanOrder_Handling.class);
	static {
		logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
	}
	private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanOrder_Handling.class);
	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanOrder_Handling.class);

	/**
	 * This counter is static and shared by every subclass. It is read and incremented without
	 * synchronization.
	 */
	public static int counter = 1;
	private int beanCount;

	private final Config CONFIG;

	public BaseBeanOrder_Handling(final Config config) {
		// The post-increment gives this bean the counter's old value, so the first bean gets 1 and
		// the second gets 2.
		beanCount = (counter++);
		CONFIG = config;
	}

	static final int T_BMON_TERMINATION_TRIGGER = 0;
	/**
	 * The Submitted handler passes this id to addTriggeredElement.
	 */
	static final int T_ORDER_HANDLING_SUBMITTED_TRIGGER = 1;

	public void onIE_Order_Handling_Order_Status_Event(AnnotatedEvent inboundEvent, MCInstanceProcessingResult mcProcessingResult) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Status_Event", "Entry: MCIID=" + getInstanceID());
		}
		// The trace context is opened only when both FINE and XCT are enabled. The finally block
		// checks the same condition before closing it.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation xctAnnotation = new Annotation("WBM")
					.add(new Annotation[]{new Annotation("component")
							.add(new String[]{"ModelLogic"}),
					new Annotation("method")
							.add(new String[]{"inboundEvent"})});
			addModelAnnotations(xctAnnotation);
			xctAnnotation.add(new Annotation[]{new Annotation("inboundEventId")
			.add(new String[]{"Order_Handling_Order_Status_Event"})});
			xctAnnotation.associate("mcInstanceId", new String[]{getInstanceID()});
			Svc.Xct.begin(new Annotation[]{xctAnnotation});
		}
		// The finally closes the trace context even if triggerSitutations or terminateInstances
		// throws.
		try {
			List<SituationReference> triggeredList = new ArrayList<SituationReference>();
			List<SituationReference> terminationList = new ArrayList<SituationReference>();
			// This must run before any map, because the maps and the exception handlers read
			// getCurrentEvent().
			setCurrentEvent(inboundEvent);
			// Each map is caught as a Throwable and handed to MCExceptionHandler with its display
			// name, metric id and expression. Whether the later maps still run depends on what
			// that handler does.
			try {
				fireMapMap_0(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Starting Process Instance ID",
						"Starting_Process_Instance_ID",
						"fireMapMap_0", 
						"Order_Handling_Order_Status_Event/WBMStartProcessID",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// This stores the event's creationTime in bmon_termination_metric, so every event
				// overwrites it with its own creation time.
				fireMapMap_1(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Aux Last Event Time",
						"bmon_termination_metric",
						"fireMapMap_1", 
						"Order_Handling_Order_Status_Event/predefinedData/creationTime",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// The status is cut to 512 characters. A 600-character orderStatus stores
				// characters 1 to 512, because XPath substring counts from 1. When the field is
				// absent, the previous metric value is kept.
				fireMapMap_2(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"orderStatus",
						"bmon_orderStatus",
						"fireMapMap_2", 
						"if (fn:exists(Order_Handling_Order_Status_Event/orderStatus)) then (if (fn:string-length(Order_Handling_Order_Status_Event/orderStatus) > 512) then fn:substring(Order_Handling_Order_Status_Event/orderStatus, 1, 512) else Order_Handling_Order_Status_Event/orderStatus) else bmon_orderStatus",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_3(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Event Name",
						"bmon_Event_Name",
						"fireMapMap_3", 
						"Order_Handling_Order_Status_Event/EventPointData/mon:model[1]/mon:name",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// Snapshot_ID is written only while it is empty. The first event that carries a
				// model version fixes it, and later events never change it.
				fireMapMap_4(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Snapshot ID",
						"Snapshot_ID",
						"fireMapMap_4", 
						"if (fn:empty(Snapshot_ID)) then Order_Handling_Order_Status_Event/EventPointData/mon:model[1]/@mon:version else Snapshot_ID",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// Snapshot_Name is the reverse of Snapshot_ID. Any event that carries a
				// snapshot-name overwrites it.
				fireMapMap_5(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Snapshot Name",
						"Snapshot_Name",
						"fireMapMap_5", 
						"if (fn:exists(Order_Handling_Order_Status_Event/EventPointData/mon:model[1]/wle:snapshot-name)) then Order_Handling_Order_Status_Event/EventPointData/mon:model[1]/wle:snapshot-name else Snapshot_Name",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// Situations are evaluated only after all maps have run, so they see the updated
			// metrics. triggerSitutations fills terminationList, so it must run before
			// terminateInstances.
			triggerSitutations(triggeredList, terminationList);
			terminateInstances(terminationList);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation[]{new Annotation("WBM")});
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Status_Event", "Exit: MCIID=" + getInstanceID());
		}
	}

	public void onIE_Order_Handling_Order_Completed_Event(AnnotatedEvent inboundEvent, MCInstanceProcessingResult mcProcessingResult) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Completed_Event", "Entry: MCIID=" + getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation xctAnnotation = new Annotation("WBM")
					.add(new Annotation[]{new Annotation("component")
							.add(new String[]{"ModelLogic"}),
					new Annotation("method")
							.add(new String[]{"inboundEvent"})});
			addModelAnnotations(xctAnnotation);
			xctAnnotation.add(new Annotation[]{new Annotation("inboundEventId")
			.add(new String[]{"Order_Handling_Order_Completed_Event"})});
			xctAnnotation.associate("mcInstanceId", new String[]{getInstanceID()});
			Svc.Xct.begin(new Annotation[]{xctAnnotation});
		}
		try {
			List<SituationReference> triggeredList = new ArrayList<SituationReference>();
			List<SituationReference> terminationList = new ArrayList<SituationReference>();
			setCurrentEvent(inboundEvent);
			// The stopwatch is called through the BaseOrder_Handling interface on this same
			// instance.
			BaseOrder_Handling loop = this;
			// Stopwatch failures are recorded in a child processing result for this instance's
			// metadata, not in mcProcessingResult directly.
			MCInstanceProcessingResult localAcquiredCopy = mcProcessingResult.getOrCreateChildMCInstanceProcessingResult(loop.getStaticMCInstanceMetadata());
			try {
				// This stops the stopwatch that the Submitted handler starts. It runs before the
				// maps, so the duration does not include map time.
				loop.stopSW_Order_Handling_Completion_Duration();
			} catch (Throwable t_) {
				StopwatchExecutionInformation mapExecutionInfo = new StopwatchExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Order Handling Completion Duration",
						"Order_Handling_Completion_Duration",
						"stopSW_Order_Handling_Completion_Duration", 
						"STOP");
				// The information object is built from mcProcessingResult, but the failure is
				// reported against the child result.
				MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t_, mapExecutionInfo, localAcquiredCopy, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_6(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Starting Process Instance ID",
						"Starting_Process_Instance_ID",
						"fireMapMap_6", 
						"Order_Handling_Order_Completed_Event/WBMStartProcessID",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_7(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Aux Last Event Time",
						"bmon_termination_metric",
						"fireMapMap_7", 
						"Order_Handling_Order_Completed_Event/predefinedData/creationTime",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_8(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"orderStatus",
						"bmon_orderStatus",
						"fireMapMap_8", 
						"if (fn:exists(Order_Handling_Order_Completed_Event/orderStatus)) then (if (fn:string-length(Order_Handling_Order_Completed_Event/orderStatus) > 512) then fn:substring(Order_Handling_Order_Completed_Event/orderStatus, 1, 512) else Order_Handling_Order_Completed_Event/orderStatus) else bmon_orderStatus",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_9(triggeredList);
			} catch (Throwable t_) {
				// When orderRequestedDate is present, it must parse as xs:dateTime. A value that
				// does not parse makes this map throw, and the failure goes to the handler. When
				// the field is absent, the previous value is kept.
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"orderRequestedDate",
						"bmon_orderRequestedDate",
						"fireMapMap_9", 
						"if (fn:exists(Order_Handling_Order_Completed_Event/orderRequestedDate)) then xs:dateTime(Order_Handling_Order_Completed_Event/orderRequestedDate) else bmon_orderRequestedDate",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_10(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Event Name",
						"bmon_Event_Name",
						"fireMapMap_10", 
						"Order_Handling_Order_Completed_Event/EventPointData/mon:model[1]/mon:name",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_11(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Snapshot ID",
						"Snapshot_ID",
						"fireMapMap_11", 
						"if (fn:empty(Snapshot_ID)) then Order_Handling_Order_Completed_Event/EventPointData/mon:model[1]/@mon:version else Snapshot_ID",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_12(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Snapshot Name",
						"Snapshot_Name",
						"fireMapMap_12", 
						"if (fn:exists(Order_Handling_Order_Completed_Event/EventPointData/mon:model[1]/wle:snapshot-name)) then Order_Handling_Order_Completed_Event/EventPointData/mon:model[1]/wle:snapshot-name else Snapshot_Name",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// As in the other handlers, this evaluates situations only after every map has run,
			// then terminates what it collected.
			triggerSitutations(triggeredList, terminationList);
			terminateInstances(terminationList);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation[]{new Annotation("WBM")});
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Completed_Event", "Exit: MCIID=" + getInstanceID());
		}
	}

	public void onIE_Order_Handling_Order_Submitted_Event(AnnotatedEvent inboundEvent, MCInstanceProcessingResult mcProcessingResult) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Submitted_Event", "Entry: MCIID=" + getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation xctAnnotation = new Annotation("WBM")
					.add(new Annotation[]{new Annotation("component")
							.add(new String[]{"ModelLogic"}),
					new Annotation("method")
							.add(new String[]{"inboundEvent"})});
			addModelAnnotations(xctAnnotation);
			xctAnnotation.add(new Annotation[]{new Annotation("inboundEventId")
			.add(new String[]{"Order_Handling_Order_Submitted_Event"})});
			xctAnnotation.associate("mcInstanceId", new String[]{getInstanceID()});
			Svc.Xct.begin(new Annotation[]{xctAnnotation});
		}
		try {
			List<SituationReference> triggeredList = new ArrayList<SituationReference>();
			List<SituationReference> terminationList = new ArrayList<SituationReference>();
			setCurrentEvent(inboundEvent);
			BaseOrder_Handling loop = this;
			// This creates the child result used for reporting stopwatch start failures.
			MCInstanceProcessingResult localAcquiredCopy = mcProcessingResult.getOrCreateChildMCInstanceProcessingResult(loop.getStaticMCInstanceMetadata());
			try {
				// The duration stopwatch starts here and stops when a Completed event arrives. It
				// starts before the maps run.
				loop.startSW_Order_Handling_Completion_Duration();
			} catch (Throwable t_) {
				StopwatchExecutionInformation mapExecutionInfo = new StopwatchExecutionInformation(localAcquiredCopy.getMcInstanceExecutionInformation(),
						"Order Handling Completion Duration",
						"Order_Handling_Completion_Duration",
						"startSW_Order_Handling_Completion_Duration", 
						"START");
				MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t_, mapExecutionInfo, localAcquiredCopy, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_13(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Starting Process Instance ID",
						"Starting_Process_Instance_ID",
						"fireMapMap_13", 
						"Order_Handling_Order_Submitted_Event/WBMStartProcessID",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_14(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Aux Last Event Time",
						"bmon_termination_metric",
						"fireMapMap_14", 
						"Order_Handling_Order_Submitted_Event/predefinedData/creationTime",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_15(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"orderStatus",
						"bmon_orderStatus",
						"fireMapMap_15", 
						"if (fn:exists(Order_Handling_Order_Submitted_Event/orderStatus)) then (if (fn:string-length(Order_Handling_Order_Submitted_Event/orderStatus) > 512) then fn:substring(Order_Handling_Order_Submitted_Event/orderStatus, 1, 512) else Order_Handling_Order_Submitted_Event/orderStatus) else bmon_orderStatus",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// The same xs:dateTime rule as the Completed handler applies here. A value that
				// does not parse is reported and leaves the previous metric unchanged.
				fireMapMap_16(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"orderRequestedDate",
						"bmon_orderRequestedDate",
						"fireMapMap_16", 
						"if (fn:exists(Order_Handling_Order_Submitted_Event/orderRequestedDate)) then xs:dateTime(Order_Handling_Order_Submitted_Event/orderRequestedDate) else bmon_orderRequestedDate",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// The count is copied as given when present. Otherwise the stored count stays.
				// Nothing is added up here.
				fireMapMap_17(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"numberOfReceivedOrders",
						"bmon_numberOfReceivedOrders",
						"fireMapMap_17", 
						"if (fn:exists(Order_Handling_Order_Submitted_Event/numberOfReceivedOrders)) then Order_Handling_Order_Submitted_Event/numberOfReceivedOrders else bmon_numberOfReceivedOrders",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_18(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Event Name",
						"bmon_Event_Name",
						"fireMapMap_18", 
						"Order_Handling_Order_Submitted_Event/EventPointData/mon:model[1]/mon:name",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_19(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Snapshot ID",
						"Snapshot_ID",
						"fireMapMap_19", 
						"if (fn:empty(Snapshot_ID)) then Order_Handling_Order_Submitted_Event/EventPointData/mon:model[1]/@mon:version else Snapshot_ID",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_20(triggeredList);
			} catch (Throwable t_) {
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Snapshot Name",
						"Snapshot_Name",
						"fireMapMap_20", 
						"if (fn:exists(Order_Handling_Order_Submitted_Event/EventPointData/mon:model[1]/wle:snapshot-name)) then Order_Handling_Order_Submitted_Event/EventPointData/mon:model[1]/wle:snapshot-name else Snapshot_Name",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// Only the Submitted event adds its own trigger. It is added after the maps, so the
			// trigger sees this event's values. It is added before triggerSitutations, so it is
			// evaluated in the same pass.
			addTriggeredElement(triggeredList, this, T_ORDER_HANDLING_SUBMITTED_TRIGGER, mcProcessingResult);
			triggerSitutations(triggeredList, terminationList);
			terminateInstances(terminationList);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation[]{new Annotation("WBM")});
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Submitted_Event", "Exit: MCIID=" + getInstanceID());
		}
	}

}
