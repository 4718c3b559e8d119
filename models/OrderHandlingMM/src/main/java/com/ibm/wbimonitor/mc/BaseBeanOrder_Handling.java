/*
 * Turns order events into metric updates, stopwatch changes, triggers and termination for one
 * monitoring-context instance. Each onIE handler first stores the event with setCurrentEvent. It
 * then runs a fixed sequence of fireMapMap methods, which read values from the event's
 * CommonBaseEvent envelope through XPath and post them through metric setters. Last, it drains
 * queued triggers through triggerSitutations and queued terminations through terminateInstances.
 * The submitted trigger runs a second batch of maps, in which the product and state maps must come
 * before the ten maps that compare those two stored values. The completion stopwatch is kept as an
 * accumulated duration plus a last-started time, where XsDateTime.ZERO in the last-started slot
 * means stopped. Metric values, trigger evaluations and instance ids are read and written only
 * through accessor methods, while the current event is held in one field that the maps, the
 * stopwatch methods and the failure reports all read.
 */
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
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * Holds one handler per inbound event type. Each handler copies event fields into metrics through
 * generated map methods, then evaluates situations and terminations. Every map and stopwatch call
 * has its own catch, so a failing expression is reported with its own metadata.
 *
 * Holds the inbound-event handlers for this monitoring context. Each handler runs its metric map,
 * then triggers and terminates whatever situations that produced, with optional Xct tracing around
 * the whole step.
 *
 * Metric map methods for this monitoring context. Each one evaluates a map expression against the
 * current event, traces the result and posts it through the metric's setter. Any failure leaves
 * the method as an OMRuntimeException.
 *
 * General implementation methods for the BaseOrder_Handling interface that are
 * used by the concrete bean based implementation.
 *
 * Each fireMapMap_N method reads one value from the current event through an XPath over the
 * CommonBaseEvent envelope and writes it to one metric. Every method follows the same frame: entry
 * trace, optional XCT begin, evaluate and set inside try, failure annotation and rethrow, XCT end
 * in finally, exit trace.
 *
 * Contains the fireMapMap methods that evaluate metric expressions for situations and
 * record the results, with logging and XCT tracing around each one.
 *
 * Defines an abstract base implementation of the BaseOrder_Handling interface.
 *
 * Base class for the monitor context Order_Handling Java Beans implementation.
 *
 * Abstract base for the Order_Handling model logic: trigger entry points and their gating
 * conditions. Instance data (metric values, last evaluations, config, current event) comes through
 * abstract accessors that a subclass supplies.
 *
 * Monitoring Context Instance implementation
 */
public abstract class BaseBeanOrder_Handling implements BaseOrder_Handling {
	/**
	 * Set once in the static block below, which binds this logger to the runtimeMessages resource
	 * bundle so message keys passed to it can be resolved. Its name comes from the same Utils call
	 * that fills loggerName and LOGGER_NAME.
	 */
	private static final Logger logger;
	/**
	 * Returned by getLoggerName, which the trigger, termination and pending-event loops use. The
	 * per-method trace calls pass LOGGER_NAME instead, but both hold the result of the same Utils
	 * call on this class.
	 */
	private static final String loggerName = Utils.determineMMVersionBasedLoggerName(BaseBeanOrder_Handling.class);
	static {
		logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
	}
	/**
	 * Separate logger that gates execution tracing. Xct annotations are built, begun, annotated
	 * and ended only when this logger allows FINE and Svc.Xct.isEnabled() is true. With either one
	 * off, the tracing in a method costs one or two checks.
	 */
	private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanOrder_Handling.class);
	/**
	 * Passed as the source-class argument of the logp calls in the handler, map, stopwatch and
	 * trigger methods. It is a non-final static, but nothing in this class reassigns it.
	 */
	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanOrder_Handling.class);

	/**
	 * Class-wide counter shared by every instance of this class and its subclasses. Each
	 * constructor reads it and then increments it.
	 */
	public static int counter = 1;
	private int beanCount;

	/**
	 * Configuration fixed at construction and returned by getConfig. Each MCExceptionHandler call
	 * receives it, so map, stopwatch and trigger failures are handled under this instance's
	 * settings.
	 */
	private final Config CONFIG;

	/**
	 * Takes the value of counter before the increment. With counter at 1, the first bean gets
	 * beanCount 1 and leaves counter at 2, and the next bean gets 2. The config is stored as
	 * given, with no null check here.
	 */
	public BaseBeanOrder_Handling(final Config config) {
		beanCount = (counter++);
		CONFIG = config;
	}

	/**
	 * Element ids for the two triggers, matched by the cases of the switch in triggerSituation.
	 * The submitted handler queues T_ORDER_HANDLING_SUBMITTED_TRIGGER by name, but
	 * onOM_OnTimeEventEntry queues the termination trigger with the literal 0, so that literal and
	 * this constant must stay equal.
	 */
	static final int T_BMON_TERMINATION_TRIGGER = 0;
	static final int T_ORDER_HANDLING_SUBMITTED_TRIGGER = 1;

	/**
	 * Status-event handler. It makes the event current, runs maps 0 to 5 (process instance id,
	 * last event time, order status, event name, snapshot id, snapshot name), then drains the
	 * trigger and termination lists. It starts no stopwatch and queues no trigger, and none of the
	 * map methods here add to triggeredList, so both drain calls normally see empty lists.
	 */
	public void onIE_Order_Handling_Order_Status_Event(AnnotatedEvent inboundEvent, MCInstanceProcessingResult mcProcessingResult) throws OMRuntimeException {
		// Entry trace at FINER only. The guard keeps the string concatenation and the
		// getInstanceID call off the path when tracing is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Status_Event", "Entry: MCIID=" + getInstanceID());
		}
		// Opens one Xct scope for the whole event. The WBM annotation carries component
		// ModelLogic, method inboundEvent, the model ids from addModelAnnotations and the inbound
		// event id, and the instance id is associated under mcInstanceId. The finally block ends
		// this scope under the same guard, so begin and end pair up even when a map or trigger
		// throws.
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
		// Everything from setCurrentEvent to terminateInstances runs inside this try, so the Xct
		// scope opened above closes on any exit. Exceptions are not caught at this level; they
		// propagate to the caller after the finally.
		try {
			// Fresh lists for each event. triggerSitutations consumes and clears triggeredList;
			// anything a trigger marks for ending lands in terminationList, which
			// terminateInstances consumes and clears.
			List<SituationReference> triggeredList = new ArrayList<SituationReference>();
			List<SituationReference> terminationList = new ArrayList<SituationReference>();
			// Must come before the first map. Each map and stopwatch operation reads its data
			// through getCurrentEvent().getEventParser(), so a stale or null event here would make
			// them read the wrong event or fail.
			setCurrentEvent(inboundEvent);
			// Each map sits in its own try, so one failing map is reported and the next still
			// runs. Throwable is caught, which covers Errors as well as the OMRuntimeException the
			// map methods throw. No isStopFurtherExecution check sits between these maps, unlike
			// the map sequence inside triggerT_Order_Handling_Submitted_Trigger.
			try {
				fireMapMap_0(triggeredList);
			} catch (Throwable t_) {
				// Failure record for the process-id map. It holds the display name, the metric id,
				// the name of the method that failed and the map's source expression, and is
				// attached to the execution information of mcProcessingResult. The last argument
				// is passed as null.
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Starting Process Instance ID",
						"Starting_Process_Instance_ID",
						"fireMapMap_0", 
						"Order_Handling_Order_Status_Event/WBMStartProcessID",
						null);
				// Hands the failure to the shared handler together with config, result, current
				// event and logger. If the handler returns, control goes on to the next map rather
				// than leaving the event handler.
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// Stores the event's creation time in bmon_termination_metric. The termination
				// trigger's gating condition measures the current time against this metric, so an
				// event arriving at any of the six handlers pushes termination further away.
				fireMapMap_1(triggeredList);
			} catch (Throwable t_) {
				// The record names bmon_termination_metric, the same metric id that the metricMap
				// Xct scope inside fireMapMap_1 uses, so a trace and a failure report can be
				// matched.
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Aux Last Event Time",
						"bmon_termination_metric",
						"fireMapMap_1", 
						"Order_Handling_Order_Status_Event/predefinedData/creationTime",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// Order status map. Per the source expression recorded below, an absent
				// orderStatus keeps the previous metric value and an over-long value is cut with
				// fn:substring.
				fireMapMap_2(triggeredList);
			} catch (Throwable t_) {
				// The recorded expression is the source form of the nested conditional that
				// fireMapMap_2 evaluates.
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"orderStatus",
						"bmon_orderStatus",
						"fireMapMap_2", 
						"if (fn:exists(Order_Handling_Order_Status_Event/orderStatus)) then (if (fn:string-length(Order_Handling_Order_Status_Event/orderStatus) > 512) then fn:substring(Order_Handling_Order_Status_Event/orderStatus, 1, 512) else Order_Handling_Order_Status_Event/orderStatus) else bmon_orderStatus",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// Copies the first model's name from the event point data into bmon_Event_Name,
				// replacing the previous value on every status event.
				fireMapMap_3(triggeredList);
			} catch (Throwable t_) {
				// The recorded path mentions the model name element, while the map itself reads
				// the text() node of that element.
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Event Name",
						"bmon_Event_Name",
						"fireMapMap_3", 
						"Order_Handling_Order_Status_Event/EventPointData/mon:model[1]/mon:name",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// Snapshot_ID is written only while it is empty, so the first event that carries a
				// model version fixes it for the life of the instance.
				fireMapMap_4(triggeredList);
			} catch (Throwable t_) {
				// The recorded fn:empty test is the condition that fireMapMap_4 evaluates on the
				// stored metric before it looks at the event.
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Snapshot ID",
						"Snapshot_ID",
						"fireMapMap_4", 
						"if (fn:empty(Snapshot_ID)) then Order_Handling_Order_Status_Event/EventPointData/mon:model[1]/@mon:version else Snapshot_ID",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// Snapshot_Name follows the event's wle:snapshot-name when present and otherwise
				// keeps its stored value.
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
			// Triggers run before terminations because the termination trigger only records the
			// instance in terminationList, and terminate is called in the next line. Reversing
			// these two calls would drain an empty termination list and then drop whatever the
			// triggers queue.
			triggerSitutations(triggeredList, terminationList);
			terminateInstances(terminationList);
		} finally {
			// Closes the Xct scope opened for this event, using a bare WBM annotation.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation[]{new Annotation("WBM")});
			}
		}
		// Reached only on normal completion. When an exception leaves the try, the finally still
		// closes the Xct scope, but no exit trace is written.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Status_Event", "Exit: MCIID=" + getInstanceID());
		}
	}

	/**
	 * Completed-event handler. It stops the completion-duration stopwatch, runs maps 6 to 12 (the
	 * status-event set plus orderRequestedDate) and then drains triggers and terminations. Like
	 * the status handler, it queues no trigger of its own.
	 */
	public void onIE_Order_Handling_Order_Completed_Event(AnnotatedEvent inboundEvent, MCInstanceProcessingResult mcProcessingResult) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Completed_Event", "Entry: MCIID=" + getInstanceID());
		}
		// Same Xct scope layout as the status handler, with this event's id as inboundEventId.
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
			// The stopwatch is driven through the BaseOrder_Handling view of this same instance;
			// loop and this are the same object.
			BaseOrder_Handling loop = this;
			// Gets or creates a child result for this instance's static metadata.
			// getStaticMCInstanceMetadata refreshes the persistent id and hiid on the shared
			// metadata object before it is passed in. Stopwatch failures are reported against this
			// child, while map failures go to the parent mcProcessingResult.
			MCInstanceProcessingResult localAcquiredCopy = mcProcessingResult.getOrCreateChildMCInstanceProcessingResult(loop.getStaticMCInstanceMetadata());
			// The stop comes before the maps. It reads the current event's creation time, so the
			// measured duration ends at this event's time, or at server time when that creation
			// time cannot be read.
			try {
				loop.stopSW_Order_Handling_Completion_Duration();
			} catch (Throwable t_) {
				// Stopwatch failure record: display name, stopwatch id, failing method name and
				// the STOP operation, attached to the child result's execution information.
				StopwatchExecutionInformation mapExecutionInfo = new StopwatchExecutionInformation(localAcquiredCopy.getMcInstanceExecutionInformation(),
						"Order Handling Completion Duration",
						"Order_Handling_Completion_Duration",
						"stopSW_Order_Handling_Completion_Duration", 
						"STOP");
				// The information object is built from the child result, and the failure is
				// reported against the same child result.
				MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t_, mapExecutionInfo, localAcquiredCopy, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// Process instance id for the completed event, with the same XPath and target
				// metric as maps 0 and 13.
				fireMapMap_6(triggeredList);
			} catch (Throwable t_) {
				// Attached to the parent result, unlike the stopwatch record above, which uses the
				// child.
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"Starting Process Instance ID",
						"Starting_Process_Instance_ID",
						"fireMapMap_6", 
						"Order_Handling_Order_Completed_Event/WBMStartProcessID",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// Completed events also refresh the termination metric, so a completed order is
				// measured from its last event like any other order.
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
				// Order status from the completed event, under the same rule as the other
				// orderStatus maps: an absent field keeps the previous value.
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
				// orderRequestedDate is converted with xs:dateTime when the event carries it, per
				// the recorded expression, and left unchanged when it does not.
				fireMapMap_9(triggeredList);
			} catch (Throwable t_) {
				// Records the bmon_orderRequestedDate metric id; the same map with the same
				// expression also runs in the submitted handler as fireMapMap_16.
				MapExecutionInformation mapExecutionInfo = new MapExecutionInformation(mcProcessingResult.getMcInstanceExecutionInformation(),
						"orderRequestedDate",
						"bmon_orderRequestedDate",
						"fireMapMap_9", 
						"if (fn:exists(Order_Handling_Order_Completed_Event/orderRequestedDate)) then xs:dateTime(Order_Handling_Order_Completed_Event/orderRequestedDate) else bmon_orderRequestedDate",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t_, mapExecutionInfo, mcProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// Event name from the first model entry, overwritten unconditionally.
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
				// Snapshot id, where the first value written is kept.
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
				// Snapshot name, taken from the event when it carries one.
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
			// Same drain order as in the status handler: triggers first, then the terminations
			// they queued.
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

	/**
	 * Submitted-event handler. It starts the completion-duration stopwatch, runs maps 13 to 20
	 * (the completed-event set plus numberOfReceivedOrders) and then queues the submitted trigger.
	 * triggerSitutations runs that trigger's gating condition and its product, state and
	 * order-count maps.
	 */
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
			// Same arrangement as the completed handler: the stopwatch is reached through the
			// interface view of this instance.
			BaseOrder_Handling loop = this;
			// A failure to start the stopwatch is reported against this child result, not against
			// mcProcessingResult.
			MCInstanceProcessingResult localAcquiredCopy = mcProcessingResult.getOrCreateChildMCInstanceProcessingResult(loop.getStaticMCInstanceMetadata());
			try {
				// Start does nothing when the stopwatch is already running, so a second submitted
				// event keeps the first start time and the duration counts from the first
				// submission.
				loop.startSW_Order_Handling_Completion_Duration();
			} catch (Throwable t_) {
				StopwatchExecutionInformation mapExecutionInfo = new StopwatchExecutionInformation(localAcquiredCopy.getMcInstanceExecutionInformation(),
						"Order Handling Completion Duration",
						"Order_Handling_Completion_Duration",
						"startSW_Order_Handling_Completion_Duration", 
						"START");
				// Reports the failure with the START operation. Control then goes on to the maps,
				// so a failed start does not block the metric updates.
				MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t_, mapExecutionInfo, localAcquiredCopy, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// Process instance id for the submitted event.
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
				// Last event time for the submitted event, feeding the termination gating
				// condition.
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
				// Order status for the submitted event.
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
				// Requested date for the submitted event.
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
				// numberOfReceivedOrders is mapped only in this handler. An absent field keeps the
				// stored decimal.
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
				// Event name for the submitted event.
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
				// Snapshot id for the submitted event; this copy is written with flag variables
				// but has the same result.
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
				// Snapshot name for the submitted event.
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
			// Queues trigger 1 for this instance after the event maps have run. The id-aware
			// addTriggeredElement skips the add when the same id and an equal instance are already
			// queued, so the trigger runs at most once per drain. triggerSitutations then reaches
			// case 1 of triggerSituation.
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

	/**
	 * Second status-event form. It maps only the termination metric from the event's creation time
	 * and then drains the lists. The failure is captured into t and handled after the try, which
	 * reports it the same way as the inline catches of the first three handlers.
	 */
	public void onIE_Order_Handling_Order_Status_Event2( AnnotatedEvent event,
			MCInstanceProcessingResult ret ) throws OMRuntimeException 
	{
		if ( logger.isLoggable( WsLevel.FINER ) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Status_Event2",
					"Entry: MCIID=" + getInstanceID() );

		if ( xctLogger.isLoggable( Level.FINE ) && Svc.Xct.isEnabled() )
		{
			// Uses the single-argument add overloads; the annotation content matches the array
			// form used in the first three handlers.
			final Annotation a = new Annotation( "WBM" ).add( new Annotation[] {
					new Annotation( "component" ).add( "ModelLogic" ),
					new Annotation( "method" ).add( "inboundEvent" ) } );
			addModelAnnotations( a );
			a.add( new Annotation( "inboundEventId" ).add( "Order_Handling_Order_Status_Event2" ) );
			a.associate( "mcInstanceId", getInstanceID() );

			Svc.Xct.begin( a );
		}
		try
		{
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();

			setCurrentEvent( event );
			// Null means the map returned normally. Any Throwable, including Errors, is kept for
			// the report below.
			Throwable t = null;
			try 
			{
				fireMapMap_21( situationList );
			}
			catch (Throwable tt) 
			{
				t = tt;
			}
			// Reported against ret with the map's source expression. If the handler returns,
			// trigger and termination processing below still runs.
			if ( t != null )
			{
				MapExecutionInformation executionInformation = 
						new MapExecutionInformation(
								ret.getMcInstanceExecutionInformation(),
								"Aux Last Event Time", "bmon_termination_metric", "fireMapMap_21",
								"Order_Handling_Order_Status_Event2/predefinedData/creationTime", null );
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),  t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// This handler queues no trigger, so the list passed in stays empty unless a map adds
			// to it.
			triggerSitutations( situationList, terminateList );
			terminateInstances( terminateList );
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Status_Event2",
					"Exit: MCIID=" + getInstanceID());

	}
	/**
	 * Second completed-event form. Like the other second-form handlers, it maps only the
	 * termination metric, here through fireMapMap_22, and does not touch the stopwatch.
	 */
	public void onIE_Order_Handling_Order_Completed_Event2( AnnotatedEvent event,
			MCInstanceProcessingResult ret ) throws OMRuntimeException 
	{
		if ( logger.isLoggable( WsLevel.FINER ) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Completed_Event2",
					"Entry: MCIID=" + getInstanceID() );

		if ( xctLogger.isLoggable( Level.FINE ) && Svc.Xct.isEnabled() )
		{
			final Annotation a = new Annotation( "WBM" ).add( new Annotation[] {
					new Annotation( "component" ).add( "ModelLogic" ),
					new Annotation( "method" ).add( "inboundEvent" ) } );
			addModelAnnotations( a );
			a.add( new Annotation( "inboundEventId" ).add( "Order_Handling_Order_Completed_Event2" ) );
			a.associate( "mcInstanceId", getInstanceID() );

			Svc.Xct.begin( a );
		}
		try
		{
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();

			setCurrentEvent( event );
			Throwable t = null;
			try 
			{
				fireMapMap_22( situationList );
			}
			catch (Throwable tt) 
			{
				t = tt;
			}
			// Same deferred reporting as in the second status handler.
			if ( t != null )
			{
				MapExecutionInformation executionInformation = 
						new MapExecutionInformation(
								ret.getMcInstanceExecutionInformation(),
								"Aux Last Event Time", "bmon_termination_metric", "fireMapMap_22",
								"Order_Handling_Order_Completed_Event2/predefinedData/creationTime", null );
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),  t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			triggerSitutations( situationList, terminateList );
			terminateInstances( terminateList );
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Completed_Event2",
					"Exit: MCIID=" + getInstanceID());

	}	public void onIE_Order_Handling_Order_Submitted_Event2( AnnotatedEvent event,
			MCInstanceProcessingResult ret ) throws OMRuntimeException 
	{
		// Second submitted-event form. Unlike onIE_Order_Handling_Order_Submitted_Event, it starts
		// no stopwatch and queues no submitted trigger; it refreshes only the termination metric
		// through fireMapMap_23.
		if ( logger.isLoggable( WsLevel.FINER ) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Submitted_Event2",
					"Entry: MCIID=" + getInstanceID() );

		if ( xctLogger.isLoggable( Level.FINE ) && Svc.Xct.isEnabled() )
		{
			final Annotation a = new Annotation( "WBM" ).add( new Annotation[] {
					new Annotation( "component" ).add( "ModelLogic" ),
					new Annotation( "method" ).add( "inboundEvent" ) } );
			addModelAnnotations( a );
			a.add( new Annotation( "inboundEventId" ).add( "Order_Handling_Order_Submitted_Event2" ) );
			a.associate( "mcInstanceId", getInstanceID() );

			Svc.Xct.begin( a );
		}
		try
		{
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();

			setCurrentEvent( event );
			Throwable t = null;
			try 
			{
				fireMapMap_23( situationList );
			}
			catch (Throwable tt) 
			{
				t = tt;
			}
			// Same deferred reporting as the other second-form handlers.
			if ( t != null )
			{
				MapExecutionInformation executionInformation = 
						new MapExecutionInformation(
								ret.getMcInstanceExecutionInformation(),
								"Aux Last Event Time", "bmon_termination_metric", "fireMapMap_23",
								"Order_Handling_Order_Submitted_Event2/predefinedData/creationTime", null );
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),  t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			triggerSitutations( situationList, terminateList );
			terminateInstances( terminateList );
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Submitted_Event2",
					"Exit: MCIID=" + getInstanceID());

	}
	/**
	 * Offset added to the timer event's creation time before comparing it with the stored
	 * next-evaluation time. The termination trigger is therefore queued when the timer event
	 * arrives up to this duration before that time.
	 */
	public static final XsDuration TIME_BASED_TRIGGER_OFFSET = new XsDuration(4L);
	/**
	 * Timer entry point for the termination trigger. It checks whether the stored next-evaluation
	 * time has been reached, counting from the timer event's creation time. If so, it queues
	 * trigger 0 and moves the next-evaluation time 30 days past this event. The trigger's own
	 * gating condition still decides whether termination happens.
	 */
	public void onOM_OnTimeEventEntry( AnnotatedEvent event, MCInstanceProcessingResult ret ) throws OMRuntimeException 
	{
		// Method label shared by the traces in this method.
		final String METHOD = "onOM_OnTimeEventEntry";
		if ( logger.isLoggable( WsLevel.FINER ) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );


		if ( xctLogger.isLoggable( Level.FINE ) && Svc.Xct.isEnabled() )
		{
			final Annotation a = new Annotation( "WBM" ).add( new Annotation[] {
					new Annotation( "component" ).add( "ModelLogic" ),
					new Annotation( "method" ).add( "inboundEvent" ) } );
			addModelAnnotations( a );
			// The fixed id onTimeEvent marks this scope as timer-driven rather than tied to a
			// named inbound event.
			a.add( new Annotation("inboundEventId").add("onTimeEvent") );
			a.associate( "mcInstanceId", getInstanceID() );

			Svc.Xct.begin( a );
		}
		try
		{
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();

			// Also makes the timer event current for the trigger processing below, which passes it
			// on to the instances it triggers and to failure reports.
			setCurrentEvent( event );
			XsDateTime testTime = null;
			XsDateTime actualCurrentTime = null;
			// Uses the timer event's creation time so the check follows the event rather than the
			// server clock. Any exception while reading it falls back to the current server time.
			try
			{
				//Get the actual time of the on time event creation time.
				actualCurrentTime = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
			}
			catch (Exception e)
			{
				//If the creation time cannot be read, use the current day and time as the evaluation time.
				actualCurrentTime = new XsDateTime();
			}
			// Example with offset d: stored next time N, event created at N minus d/2. testTime is
			// then N plus d/2, which is at or after N, so the trigger is queued. An event created
			// at N minus 2d gives testTime N minus d and is not queued.
			testTime = actualCurrentTime.add( TIME_BASED_TRIGGER_OFFSET );
			// The stored next-evaluation time is converted to timezone offset zero before
			// greaterOrEqual, so a value stored with a different offset is compared on the same
			// clock.
			boolean timeGreaterEqual = testTime
					.greaterOrEqual( getNextEvalTime_1T_Bmon_Termination_Trigger()
							.getInTimezone( XsDuration.ZERO ) ).toBoolean();
			if ( timeGreaterEqual )
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Adding to situationList:" + 0);

				// Queues element 0, the termination trigger, for this instance. The id-aware add
				// prevents a duplicate when it is already queued.
				addTriggeredElement( situationList, this, 0, ret );
				// The next evaluation counts from the actual creation time, not from testTime or
				// the previous next-evaluation time, so the schedule follows the events that
				// arrive. An event at time T sets the next check to T plus 30 days, the ISO 8601
				// duration P30DT0H0M.
				XsDateTime nextEvalTime = actualCurrentTime.add( new XsDuration( "P30DT0H0M" ) );

				// Records both times in the current Xct scope and reports them when tracing is on.
				if ( xctLogger.isLoggable( Level.FINE ) && Svc.Xct.isEnabled() )
				{

					Svc.Xct.current().annotate( "previous evaluation time = " + actualCurrentTime );
					Svc.Xct.current().annotate( "next evaluation time = " + nextEvalTime );
					Svc.Xct.current().report();
				}

				// The new time is stored only in the fired branch, so a check that does not fire
				// leaves the schedule untouched.
				setNextEvalTime_1T_Bmon_Termination_Trigger(nextEvalTime);
			}
			else if (logger.isLoggable(WsLevel.FINER))
			{
				// This branch, including its Xct annotation, runs only when FINER logging is on,
				// because it is the else-if of the logging check. With FINER off, a check that
				// does not fire leaves no trace.
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"NOT Adding to situationList" + 0);
				if ( xctLogger.isLoggable( Level.FINE ) && Svc.Xct.isEnabled() )
				{
					Svc.Xct.current().annotate( "not fired with next evaluation time = " +actualCurrentTime );
					Svc.Xct.current().report();
				}
			}

			// Drains the queue. Case 0 of triggerSituation evaluates the termination gating
			// condition, which may add this instance to terminateList, and terminateInstances then
			// ends it.
			triggerSitutations( situationList, terminateList );
			terminateInstances( terminateList );
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}
	/**
	 * Metric map for Starting_Process_Instance_ID on the completed event. It reads the
	 * wle:starting-process-instance text under the correlation element of the event point data and
	 * writes it, replacing any earlier value. Same behaviour as fireMapMap_0 and fireMapMap_13
	 * apart from trace labels.
	 */
	public void fireMapMap_6( List<SituationReference> situationList ) throws OMRuntimeException 
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_6(List situationList)", "Entry: MCIID=" + getInstanceID());

		// Opens a metricMap scope naming the target metric so trace output can be matched to this
		// map. The finally below closes it.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
		{
			final Annotation a = new Annotation("WBM").add(new Annotation[] {
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("metricMap") });
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("Starting_Process_Instance_ID"));

			Svc.Xct.begin(a);
		}
		try
		{
			XsString exprOutput;
			// getScalarValueOf evaluates the XPath against the envelope. The second argument is
			// the same fixed string in every parser call of this class, and String.class asks for
			// a String result, which is cast and converted to XsString by xsString_PreservingNull.
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull( 
					(String) getCurrentEvent()
					.getEventParser()
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()",
							"OrderHandlingMM 2011-02-11T21:05:48Z" , String
							.class ) );

			// FINEST trace of the computed value, written before the value is stored.
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_6(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				// String concatenation turns a null result into the text null rather than
				// throwing.
				Svc.Xct.current().annotate("newValue", exprOutput + "");
			}

			// The setter is the only write to the metric; it is reached only when the expression
			// evaluated without an exception.
			setM_Starting_Process_Instance_ID(exprOutput);
		}
		catch (Exception e)
		{
			// Only Exception is caught here, so an Error passes straight through the finally to
			// the handler's Throwable catch without a failure annotation.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.current().annotate("failure", e + "");
			}
			// An OMRuntimeException is rethrown as is to avoid wrapping it twice. Any other
			// exception, runtime ones included, is wrapped, so callers of a map see either
			// OMRuntimeException or an Error.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		} 
		finally
		{
			// Ends the metricMap scope whether the map succeeded or failed, keeping the Xct begin
			// and end paired.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		// Exit trace. Its method label differs from the entry label, so a log search by method
		// name needs both forms.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_6(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());

	}
	/**
	 * Status-event counterpart of fireMapMap_6: same XPath, same conversion, same target metric
	 * Starting_Process_Instance_ID.
	 */
	public void fireMapMap_0( List<SituationReference> situationList ) throws OMRuntimeException 
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList)", "Entry: MCIID=" + getInstanceID());

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
		{
			final Annotation a = new Annotation("WBM").add(new Annotation[] {
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("metricMap") });
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("Starting_Process_Instance_ID"));

			Svc.Xct.begin(a);
		}
		try
		{
			XsString exprOutput;
			// Same lookup as in fireMapMap_6, with no existence test, so an event without the
			// correlation node still reaches the setter with whatever xsString_PreservingNull
			// returns.
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull( 
					(String) getCurrentEvent()
					.getEventParser()
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()",
							"OrderHandlingMM 2011-02-11T21:05:48Z" , String
							.class ) );

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_0(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", exprOutput + "");
			}

			setM_Starting_Process_Instance_ID(exprOutput);
		}
		catch (Exception e)
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.current().annotate("failure", e + "");
			}
			// Same rethrow rule as the other maps: OMRuntimeException passes through unchanged and
			// anything else is wrapped.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		} 
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());

	}
	/**
	 * Submitted-event counterpart of fireMapMap_6 and fireMapMap_0.
	 */
	public void fireMapMap_13( List<SituationReference> situationList ) throws OMRuntimeException 
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_13(List situationList)", "Entry: MCIID=" + getInstanceID());

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
		{
			final Annotation a = new Annotation("WBM").add(new Annotation[] {
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("metricMap") });
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("Starting_Process_Instance_ID"));

			Svc.Xct.begin(a);
		}
		try
		{
			XsString exprOutput;
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull( 
					(String) getCurrentEvent()
					.getEventParser()
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()",
							"OrderHandlingMM 2011-02-11T21:05:48Z" , String
							.class ) );

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_13(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", exprOutput + "");
			}

			// Last write in this map; the submitted handler's later maps do not read this metric.
			setM_Starting_Process_Instance_ID(exprOutput);
		}
		catch (Exception e)
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.current().annotate("failure", e + "");
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		} 
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_13(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());

	}





   /**
    * Metric Map
    * @param situationList list of situation references
    */
   public void fireMapMap_1(final List<SituationReference> situationList) throws OMRuntimeException {
      // Metric map for bmon_termination_metric on the status event. It reads the creationTime
      // attribute of the first CommonBaseEvent, converts it with xsDateTime_PreservingNull and
      // stores it. fireMapMap_7, 14, 21, 22 and 23 share this body, one per handler.
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList)","Entry: MCIID=" + getInstanceID());
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
         Annotation a = new Annotation("WBM")
               .add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }),
                     new Annotation("method").add(new String[] { "metricMap" }) });
         addModelAnnotations(a);
         // metricId bmon_termination_metric is also the id used by the failure records in the
         // handlers.
         a.add(new Annotation[] { new Annotation("metricId").add(new String[] { "bmon_termination_metric" }) });
         Svc.Xct.begin(new Annotation[] { a });
      }
	  // The [1] predicate picks the first CommonBaseEvent when the envelope holds several; the
	  // XPaths of the other maps carry no such predicate.
	  try {
	      // map expression
	      final XsDateTime newValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent()
	            .getEventParser()
	            .getScalarValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class));
	
	      if (logger.isLoggable(WsLevel.FINEST))
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1(List situationList)",
	               "MCIID=" + getInstanceID() + " NewValue=" + newValue);
	
	      // String.valueOf renders a null value as the text null, so tracing a missing time does
	      // not throw.
	      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
	         Svc.Xct.current().annotate("newValue", new String[] { String.valueOf(newValue) });
	
	      // Call the metric's setter to post the new value
	         setM_Bmon_Termination_Metric(newValue);
	      } catch (Exception e) {
	         // Annotates the current scope with the failure before the exception leaves; the scope
	         // itself ends in the finally.
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.current().annotate("failure", new String[] { e.toString() });
	         if (e instanceof  OMRuntimeException) {
	            throw (OMRuntimeException)e;
	         }
	         throw new OMRuntimeException(e);
	      } finally {
	         // Ends the metricMap scope with the array form of Svc.Xct.end.
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.end(new Annotation[] { new Annotation("WBM") }); 
	      }
      
      // Exit trace, skipped when the map throws.
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList, boolean executeExpr)",
               "Exit: MCIID=" + getInstanceID());
   }

   /**
    * Metric Map
    * @param situationList list of situation references
    */
   public void fireMapMap_7(final List<SituationReference> situationList) throws OMRuntimeException {
      // Completed-event copy of fireMapMap_1, called by the completed handler before the order
      // status map.
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList)","Entry: MCIID=" + getInstanceID());
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
         Annotation a = new Annotation("WBM")
               .add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }),
                     new Annotation("method").add(new String[] { "metricMap" }) });
         addModelAnnotations(a);
         a.add(new Annotation[] { new Annotation("metricId").add(new String[] { "bmon_termination_metric" }) });
         Svc.Xct.begin(new Annotation[] { a });
      }
	  // Same creation-time read as fireMapMap_1; the result is the value the termination gating
	  // condition later subtracts from the current time.
	  try {
	      // map expression
	      final XsDateTime newValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent()
	            .getEventParser()
	            .getScalarValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class));
	
	      if (logger.isLoggable(WsLevel.FINEST))
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_7(List situationList)",
	               "MCIID=" + getInstanceID() + " NewValue=" + newValue);
	
	      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
	         Svc.Xct.current().annotate("newValue", new String[] { String.valueOf(newValue) });
	
	      // Call the metric's setter to post the new value
	         setM_Bmon_Termination_Metric(newValue);
	      } catch (Exception e) {
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.current().annotate("failure", new String[] { e.toString() });
	         if (e instanceof  OMRuntimeException) {
	            throw (OMRuntimeException)e;
	         }
	         throw new OMRuntimeException(e);
	      } finally {
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.end(new Annotation[] { new Annotation("WBM") }); 
	      }
      
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList, boolean executeExpr)",
               "Exit: MCIID=" + getInstanceID());
   }

   /**
    * Metric Map
    * @param situationList list of situation references
    */
   public void fireMapMap_14(final List<SituationReference> situationList) throws OMRuntimeException {
      // Submitted-event copy of fireMapMap_1.
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList)","Entry: MCIID=" + getInstanceID());
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
         Annotation a = new Annotation("WBM")
               .add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }),
                     new Annotation("method").add(new String[] { "metricMap" }) });
         addModelAnnotations(a);
         a.add(new Annotation[] { new Annotation("metricId").add(new String[] { "bmon_termination_metric" }) });
         Svc.Xct.begin(new Annotation[] { a });
      }
	  // Same creation-time read, here for the submitted event.
	  try {
	      // map expression
	      final XsDateTime newValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent()
	            .getEventParser()
	            .getScalarValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class));
	
	      if (logger.isLoggable(WsLevel.FINEST))
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_14(List situationList)",
	               "MCIID=" + getInstanceID() + " NewValue=" + newValue);
	
	      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
	         Svc.Xct.current().annotate("newValue", new String[] { String.valueOf(newValue) });
	
	      // Call the metric's setter to post the new value
	         setM_Bmon_Termination_Metric(newValue);
	      } catch (Exception e) {
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.current().annotate("failure", new String[] { e.toString() });
	         if (e instanceof  OMRuntimeException) {
	            throw (OMRuntimeException)e;
	         }
	         throw new OMRuntimeException(e);
	      } finally {
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.end(new Annotation[] { new Annotation("WBM") }); 
	      }
      
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList, boolean executeExpr)",
               "Exit: MCIID=" + getInstanceID());
   }

   /**
    * Metric Map
    * @param situationList list of situation references
    */
   public void fireMapMap_21(final List<SituationReference> situationList) throws OMRuntimeException {
      // Copy of fireMapMap_1 for the second status-event form, the only map that handler runs.
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_21(List situationList)","Entry: MCIID=" + getInstanceID());
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
         Annotation a = new Annotation("WBM")
               .add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }),
                     new Annotation("method").add(new String[] { "metricMap" }) });
         addModelAnnotations(a);
         a.add(new Annotation[] { new Annotation("metricId").add(new String[] { "bmon_termination_metric" }) });
         Svc.Xct.begin(new Annotation[] { a });
      }
	  try {
	      // map expression
	      final XsDateTime newValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent()
	            .getEventParser()
	            .getScalarValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class));
	
	      if (logger.isLoggable(WsLevel.FINEST))
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_21(List situationList)",
	               "MCIID=" + getInstanceID() + " NewValue=" + newValue);
	
	      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
	         Svc.Xct.current().annotate("newValue", new String[] { String.valueOf(newValue) });
	
	      // Call the metric's setter to post the new value
	         setM_Bmon_Termination_Metric(newValue);
	      } catch (Exception e) {
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.current().annotate("failure", new String[] { e.toString() });
	         if (e instanceof  OMRuntimeException) {
	            throw (OMRuntimeException)e;
	         }
	         throw new OMRuntimeException(e);
	      } finally {
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.end(new Annotation[] { new Annotation("WBM") }); 
	      }
      
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_21(List situationList, boolean executeExpr)",
               "Exit: MCIID=" + getInstanceID());
   }

   /**
    * Metric Map
    * @param situationList list of situation references
    */
   public void fireMapMap_22(final List<SituationReference> situationList) throws OMRuntimeException {
      // Copy of fireMapMap_1 for the second completed-event form.
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_22(List situationList)","Entry: MCIID=" + getInstanceID());
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
         Annotation a = new Annotation("WBM")
               .add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }),
                     new Annotation("method").add(new String[] { "metricMap" }) });
         addModelAnnotations(a);
         a.add(new Annotation[] { new Annotation("metricId").add(new String[] { "bmon_termination_metric" }) });
         Svc.Xct.begin(new Annotation[] { a });
      }
	  try {
	      // map expression
	      final XsDateTime newValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent()
	            .getEventParser()
	            .getScalarValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class));
	
	      if (logger.isLoggable(WsLevel.FINEST))
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_22(List situationList)",
	               "MCIID=" + getInstanceID() + " NewValue=" + newValue);
	
	      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
	         Svc.Xct.current().annotate("newValue", new String[] { String.valueOf(newValue) });
	
	      // Call the metric's setter to post the new value
	         setM_Bmon_Termination_Metric(newValue);
	      } catch (Exception e) {
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.current().annotate("failure", new String[] { e.toString() });
	         if (e instanceof  OMRuntimeException) {
	            throw (OMRuntimeException)e;
	         }
	         throw new OMRuntimeException(e);
	      } finally {
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.end(new Annotation[] { new Annotation("WBM") }); 
	      }
      
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_22(List situationList, boolean executeExpr)",
               "Exit: MCIID=" + getInstanceID());
   }

   /**
    * Metric Map
    * @param situationList list of situation references
    */
   public void fireMapMap_23(final List<SituationReference> situationList) throws OMRuntimeException {
      // Copy of fireMapMap_1 for the second submitted-event form.
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_23(List situationList)","Entry: MCIID=" + getInstanceID());
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
         Annotation a = new Annotation("WBM")
               .add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }),
                     new Annotation("method").add(new String[] { "metricMap" }) });
         addModelAnnotations(a);
         a.add(new Annotation[] { new Annotation("metricId").add(new String[] { "bmon_termination_metric" }) });
         Svc.Xct.begin(new Annotation[] { a });
      }
	  try {
	      // map expression
	      final XsDateTime newValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent()
	            .getEventParser()
	            .getScalarValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class));
	
	      if (logger.isLoggable(WsLevel.FINEST))
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_23(List situationList)",
	               "MCIID=" + getInstanceID() + " NewValue=" + newValue);
	
	      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
	         Svc.Xct.current().annotate("newValue", new String[] { String.valueOf(newValue) });
	
	      // Call the metric's setter to post the new value
	         setM_Bmon_Termination_Metric(newValue);
	      } catch (Exception e) {
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.current().annotate("failure", new String[] { e.toString() });
	         if (e instanceof  OMRuntimeException) {
	            throw (OMRuntimeException)e;
	         }
	         throw new OMRuntimeException(e);
	      } finally {
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.end(new Annotation[] { new Annotation("WBM") }); 
	      }
      
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_23(List situationList, boolean executeExpr)",
               "Exit: MCIID=" + getInstanceID());
   }

   /**
    * Metric Map
    * @param situationList list of situation references
    */
   public void fireMapMap_2(final List<SituationReference> situationList) throws OMRuntimeException {
      // Metric map for bmon_orderStatus on the status event. It queries the orderStatus tracked
      // field up to three times: once as a list to test existence, then as a scalar for the length
      // test, then again for the substring or the plain value. When the field is absent, the
      // stored metric is written back unchanged.
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList)","Entry: MCIID=" + getInstanceID());
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
         Annotation a = new Annotation("WBM")
               .add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }),
                     new Annotation("method").add(new String[] { "metricMap" }) });
         addModelAnnotations(a);
         a.add(new Annotation[] { new Annotation("metricId").add(new String[] { "bmon_orderStatus" }) });
         Svc.Xct.begin(new Annotation[] { a });
      }
	  // Decision order: if the field exists and its string length is greater than
	  // Constants.constant1 (compared by generalCompGt), it is cut with fnSubstring from
	  // Constants.constant2 for Constants.constant1 characters. If it exists and is not longer, it
	  // is taken as is. If it is absent, getM_Bmon_OrderStatus() is used.
	  try {
	      // map expression: when the tracked field is present, keep at most its first character
	      final XsString newValue = 
	      XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getEventParser()
	            .getValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)))).toBoolean()
	      ? ( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(
	      XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser()
	            .getScalarValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))),Constants.constant1)).toBoolean()
	      ? ( XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser()
	            .getScalarValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)),Constants.constant2,Constants.constant1))
	      : ( XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser()
	            .getScalarValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))))
	      : ( getM_Bmon_OrderStatus() );
	
	      // FINEST trace of the chosen value, including the unchanged stored value when the field
	      // was absent.
	      if (logger.isLoggable(WsLevel.FINEST))
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2(List situationList)",
	               "MCIID=" + getInstanceID() + " NewValue=" + newValue);
	
	      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
	         Svc.Xct.current().annotate("newValue", new String[] { String.valueOf(newValue) });
	
	      // Call the metric's setter to post the new value
	         setM_Bmon_OrderStatus(newValue);
	      } catch (Exception e) {
	         // Failure annotation; the exception is then rethrown or wrapped as in the other maps.
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.current().annotate("failure", new String[] { e.toString() });
	         if (e instanceof  OMRuntimeException) {
	            throw (OMRuntimeException)e;
	         }
	         throw new OMRuntimeException(e);
	      } finally {
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.end(new Annotation[] { new Annotation("WBM") }); 
	      }
      
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList, boolean executeExpr)",
               "Exit: MCIID=" + getInstanceID());
   }

  /** Source class name used in log records */



  /** Separate Xct logger */


  /**
   * metricMap used for metric bmon_orderStatus
   */
  public void fireMapMap_8(List<SituationReference> situationList) throws OMRuntimeException
  {
    // Completed-event map for bmon_orderStatus. It makes the same decision as fireMapMap_2,
    // written as nested if and else.
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList)", "Entry: MCIID=" + getInstanceID());
    }

    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
    {
      Annotation xctMethod = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
      addModelAnnotations(xctMethod);
      xctMethod.add(new Annotation("metricId").add("bmon_orderStatus"));
      Svc.Xct.begin(xctMethod);
    }

    try
    {
      // Starts as null, but every branch below assigns it, so the setter never sees this initial
      // null.
      XsString exprOutput = null;

      // fn:exists is false for an empty sequence, which sends an event without the orderStatus
      // field to the else branch and keeps the stored value.
      if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)))).toBoolean())
      {

        // Length test: the string length of the scalar value compared with Constants.constant1.
        if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)))), Constants.constant1)).toBoolean())
        {

          // Too long: keeps the substring starting at Constants.constant2 with length
          // Constants.constant1.
          exprOutput = XPathFunctionsAndOperators.fnSubstring(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))), Constants.constant2, Constants.constant1);
        }
        else
        {

          // Not too long: stored as read.
          exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)));
        }
      }
      else
      {

        // Field absent: the stored value is written back, so the metric is unchanged.
        exprOutput = getM_Bmon_OrderStatus();
      }

      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_8(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);

      }
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.current().annotate("newValue", "" + exprOutput);
      }

      // The setter runs in all three cases, including the write-back of the unchanged value.
      setM_Bmon_OrderStatus(exprOutput);
    }
    catch (Exception e)
    {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.current().annotate("failure", "" + e);
      }

      if (e instanceof OMRuntimeException)
      {
        throw (OMRuntimeException)e;
      }
      else
      {
        throw new OMRuntimeException(e);
      }
    }
    finally
    {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
    }
  }

  /**
   * metricMap used for metric bmon_orderStatus
   */
  public void fireMapMap_15(List<SituationReference> situationList) throws OMRuntimeException
  {
    // Submitted-event copy of fireMapMap_8 with the same three-way decision.
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList)", "Entry: MCIID=" + getInstanceID());
    }

    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
    {
      Annotation xctMethod = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
      addModelAnnotations(xctMethod);
      xctMethod.add(new Annotation("metricId").add("bmon_orderStatus"));
      Svc.Xct.begin(xctMethod);
    }

    try
    {
      XsString exprOutput = null;

      // Same existence test on the orderStatus tracked field as in fireMapMap_8.
      if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)))).toBoolean())
      {

        if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)))), Constants.constant1)).toBoolean())
        {

          exprOutput = XPathFunctionsAndOperators.fnSubstring(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))), Constants.constant2, Constants.constant1);
        }
        else
        {

          exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)));
        }
      }
      else
      {

        // Field absent: stored status written back unchanged.
        exprOutput = getM_Bmon_OrderStatus();
      }

      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_15(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);

      }
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.current().annotate("newValue", "" + exprOutput);
      }

      setM_Bmon_OrderStatus(exprOutput);
    }
    catch (Exception e)
    {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.current().annotate("failure", "" + e);
      }

      if (e instanceof OMRuntimeException)
      {
        throw (OMRuntimeException)e;
      }
      else
      {
        throw new OMRuntimeException(e);
      }
    }
    finally
    {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
    }
  }

  /**
   * metricMap used for metric bmon_orderRequestedDate
   */
  public void fireMapMap_9(List<SituationReference> situationList) throws OMRuntimeException
  {
    // Metric map for bmon_orderRequestedDate on the completed event. When the tracked field
    // exists, it is read, converted and cast to xs:dateTime; otherwise the stored date is kept.
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList)", "Entry: MCIID=" + getInstanceID());
    }

    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
    {
      Annotation xctMethod = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
      addModelAnnotations(xctMethod);
      xctMethod.add(new Annotation("metricId").add("bmon_orderRequestedDate"));
      Svc.Xct.begin(xctMethod);
    }

    try
    {
      XsDateTime exprOutput = null;

      // The existence test converts the field list to xs:dateTime values before applying
      // fn:exists, unlike the orderStatus maps, which convert to strings.
      if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsDateTime_from_ListOfString(getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderRequestedDate']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)))).toBoolean())
      {

        // Conversion chain: scalar text to XsDateTime by xsDateTime_PreservingNull, then
        // marshalled to XsAnyAtomicType through InternalMarshall, then cast back with xsDateTime,
        // matching xs:dateTime(...) in the recorded source expression.
        exprOutput = XPathFunctionsAndOperators.xsDateTime(((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull(((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderRequestedDate']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))),
                                                                                                                                                                                                                                                                                                                                                                                                             com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)));
      }
      else
      {

        // Field absent: the stored date is written back.
        exprOutput = getM_Bmon_OrderRequestedDate();
      }

      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_9(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);

      }
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.current().annotate("newValue", "" + exprOutput);
      }

      // Single write of the chosen date to the metric.
      setM_Bmon_OrderRequestedDate(exprOutput);
    }
    catch (Exception e)
    {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.current().annotate("failure", "" + e);
      }

      if (e instanceof OMRuntimeException)
      {
        throw (OMRuntimeException)e;
      }
      else
      {
        throw new OMRuntimeException(e);
      }
    }
    finally
    {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
    }
  }

  /**
   * metricMap used for metric bmon_orderRequestedDate
   */
  public void fireMapMap_16(List<SituationReference> situationList) throws OMRuntimeException
  {
    // Submitted-event copy of fireMapMap_9.
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_16(List situationList)", "Entry: MCIID=" + getInstanceID());
    }

    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
    {
      Annotation xctMethod = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
      addModelAnnotations(xctMethod);
      xctMethod.add(new Annotation("metricId").add("bmon_orderRequestedDate"));
      Svc.Xct.begin(xctMethod);
    }

    try
    {
      XsDateTime exprOutput = null;

      // Same dateTime-typed existence test as fireMapMap_9.
      if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsDateTime_from_ListOfString(getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderRequestedDate']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)))).toBoolean())
      {

        exprOutput = XPathFunctionsAndOperators.xsDateTime(((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull(((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderRequestedDate']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))),
                                                                                                                                                                                                                                                                                                                                                                                                             com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)));
      }
      else
      {

        // Field absent: the stored date is kept.
        exprOutput = getM_Bmon_OrderRequestedDate();
      }

      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_16(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);

      }
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.current().annotate("newValue", "" + exprOutput);
      }

      setM_Bmon_OrderRequestedDate(exprOutput);
    }
    catch (Exception e)
    {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.current().annotate("failure", "" + e);
      }

      if (e instanceof OMRuntimeException)
      {
        throw (OMRuntimeException)e;
      }
      else
      {
        throw new OMRuntimeException(e);
      }
    }
    finally
    {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_16(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
    }
  }

  /**
   * metricMap used for metric bmon_productName
   */
  public void fireMapMap_38(List<SituationReference> situationList) throws OMRuntimeException
  {
    // Metric map for bmon_productName, called in this class only from the submitted trigger. It
    // has no existence test and no fallback, so the product name is overwritten with whatever the
    // scalar lookup yields. The ten order-count maps read this metric after it.
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_38(List situationList)", "Entry: MCIID=" + getInstanceID());
    }

    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
    {
      Annotation xctMethod = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
      addModelAnnotations(xctMethod);
      xctMethod.add(new Annotation("metricId").add("bmon_productName"));
      Svc.Xct.begin(xctMethod);
    }

    try
    {
      XsString exprOutput = null;

      // Unconditional read of the productName tracked field, converted with
      // xsString_PreservingNull.
      exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='productName']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)));

      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_38(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);

      }
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.current().annotate("newValue", "" + exprOutput);
      }

      // Must happen before fireMapMap_50 to fireMapMap_59 run, since they compare this stored
      // value.
      setM_Bmon_ProductName(exprOutput);
    }
    catch (Exception e)
    {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.current().annotate("failure", "" + e);
      }

      if (e instanceof OMRuntimeException)
      {
        throw (OMRuntimeException)e;
      }
      else
      {
        throw new OMRuntimeException(e);
      }
    }
    finally
    {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_38(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
    }
  }






    /**
     * Metric map for bmon_stateName, the second input of the order-count maps, with the same
     * unconditional overwrite as fireMapMap_38.
     */
    public void fireMapMap_39(List<SituationReference> situationList)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_39(List situationList)", "Entry: MCIID="
                            + getInstanceID());
        }

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId")
                    .add("bmon_stateName"));
            Svc.Xct.begin(a);
        }

        try {
            // Reads the stateName tracked field; no fallback to the stored value.
            final XsString exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='stateName']/text()",
                            "OrderHandlingMM 2011-02-11T21:05:48Z",
                            String.class)));
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_39(List situationList)", "MCIID="
                                + getInstanceID()
                                + " NewValue="
                                + exprOutput);
            }
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("newValue", exprOutput + "");
            }
            // Stored before the order-count maps read it in the same trigger run.
            setM_Bmon_StateName(exprOutput);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", e + "");
            }
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                    WsLevel.FINER,
                    LOGGER_NAME,
                    "fireMapMap_39(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());
        }
    }


    /**
     * Metric map for bmon_numberOfReceivedOrders on the submitted event, typed as xs:decimal.
     */
    public void fireMapMap_17(List<SituationReference> situationList)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_17(List situationList)", "Entry: MCIID="
                            + getInstanceID());
        }

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId")
                    .add("bmon_numberOfReceivedOrders"));
            Svc.Xct.begin(a);
        }

        // The existence test converts the field list to decimals; the value itself is then read
        // again as a scalar and converted with xsDecimal_PreservingNull.
        try {
            // keep the current value when the event carries no value
            final XsDecimal exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsDecimal_from_ListOfString(getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='numberOfReceivedOrders']/text()",
                    "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))))
                    .toBoolean() ? XPathFunctionsAndOperators.xsDecimal_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='numberOfReceivedOrders']/text()",
                            "OrderHandlingMM 2011-02-11T21:05:48Z",
                            String.class))
                    : getM_Bmon_NumberOfReceivedOrders());
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_17(List situationList)", "MCIID="
                                + getInstanceID()
                                + " NewValue="
                                + exprOutput);
            }
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("newValue", exprOutput + "");
            }

            // Written in both branches; the fallback writes the stored decimal back.
            setM_Bmon_NumberOfReceivedOrders(exprOutput);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", e + "");
            }
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                    WsLevel.FINER,
                    LOGGER_NAME,
                    "fireMapMap_17(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());
        }
    }


    /**
     * Metric map for bmon_Event_Name on the status event. It reads the text of the name element of
     * the first model in the event point data and overwrites the metric each time.
     */
    public void fireMapMap_3(List<SituationReference> situationList)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_3(List situationList)", "Entry: MCIID="
                            + getInstanceID());
        }

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId")
                    .add("bmon_Event_Name"));
            Svc.Xct.begin(a);
        }

        try {
            // The [1] predicate on mon:model picks the first model entry when the event lists
            // several.
            final XsString exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/mon:name/text()",
                            "OrderHandlingMM 2011-02-11T21:05:48Z",
                            String.class)));
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_3(List situationList)", "MCIID="
                                + getInstanceID()
                                + " NewValue="
                                + exprOutput);
            }
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("newValue", exprOutput + "");
            }
            setM_Bmon_Event_Name(exprOutput);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", e + "");
            }
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                    WsLevel.FINER,
                    LOGGER_NAME,
                    "fireMapMap_3(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());
        }
    }


    /**
     * Completed-event copy of fireMapMap_3.
     */
    public void fireMapMap_10(List<SituationReference> situationList)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_10(List situationList)", "Entry: MCIID="
                            + getInstanceID());
        }

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId")
                    .add("bmon_Event_Name"));
            Svc.Xct.begin(a);
        }

        try {
            final XsString exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/mon:name/text()",
                            "OrderHandlingMM 2011-02-11T21:05:48Z",
                            String.class)));
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_10(List situationList)", "MCIID="
                                + getInstanceID()
                                + " NewValue="
                                + exprOutput);
            }
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("newValue", exprOutput + "");
            }
            setM_Bmon_Event_Name(exprOutput);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", e + "");
            }
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                    WsLevel.FINER,
                    LOGGER_NAME,
                    "fireMapMap_10(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());
        }
    }


    /**
     * Submitted-event copy of fireMapMap_3.
     */
    public void fireMapMap_18(List<SituationReference> situationList)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_18(List situationList)", "Entry: MCIID="
                            + getInstanceID());
        }

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId")
                    .add("bmon_Event_Name"));
            Svc.Xct.begin(a);
        }

        try {
            final XsString exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/mon:name/text()",
                            "OrderHandlingMM 2011-02-11T21:05:48Z",
                            String.class)));
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_18(List situationList)", "MCIID="
                                + getInstanceID()
                                + " NewValue="
                                + exprOutput);
            }
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("newValue", exprOutput + "");
            }
            setM_Bmon_Event_Name(exprOutput);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", e + "");
            }
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                    WsLevel.FINER,
                    LOGGER_NAME,
                    "fireMapMap_18(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());
        }
    }


    /**
     * Metric map for Snapshot_ID on the status event, reading the mon:version attribute of the
     * first model.
     */
    public void fireMapMap_4(List<SituationReference> situationList)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_4(List situationList)", "Entry: MCIID="
                            + getInstanceID());
        }

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId")
                    .add("Snapshot_ID"));
            Svc.Xct.begin(a);
        }

        // Once Snapshot_ID holds a value, the non-empty branch writes that same value back, so
        // later events cannot change it. Only an instance whose id is still empty reads the event.
        try {
            // only set the snapshot id when it is still empty
            final XsString exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Snapshot_ID()))
                    .toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/@mon:version",
                            "OrderHandlingMM 2011-02-11T21:05:48Z",
                            String.class))
                    : getM_Snapshot_ID());
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_4(List situationList)", "MCIID="
                                + getInstanceID()
                                + " NewValue="
                                + exprOutput);
            }
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("newValue", exprOutput + "");
            }
            setM_Snapshot_ID(exprOutput);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", e + "");
            }
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_4(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());
        }
    }


    /**
     * Completed-event copy of fireMapMap_4.
     */
    public void fireMapMap_11(List<SituationReference> situationList)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_11(List situationList)", "Entry: MCIID="
                            + getInstanceID());
        }

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId")
                    .add("Snapshot_ID"));
            Svc.Xct.begin(a);
        }

        try {
            // only set the snapshot id when it is still empty
            final XsString exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Snapshot_ID()))
                    .toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/@mon:version",
                            "OrderHandlingMM 2011-02-11T21:05:48Z",
                            String.class))
                    : getM_Snapshot_ID());
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_11(List situationList)", "MCIID="
                                + getInstanceID()
                                + " NewValue="
                                + exprOutput);
            }
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("newValue", exprOutput + "");
            }
            setM_Snapshot_ID(exprOutput);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", e + "");
            }
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_11(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());
        }
    }



	/**
	 * Submitted-event copy of the Snapshot_ID map, written with flag variables instead of a
	 * conditional expression; the outcome is the same.
	 */
	public void fireMapMap_19(java.util.List<SituationReference> situationList)  throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_19(List situationList)", 
					"Entry: MCIID=" + getInstanceID());
		}
		// Nested form of the usual xctLogger and Svc.Xct.isEnabled guard.
		if (xctLogger.isLoggable(Level.FINE)) {
			if (Svc.Xct.isEnabled()) {
				com.ibm.wbiserver.xct.annotation.Annotation a = new com.ibm.wbiserver.xct.annotation.Annotation("WBM");
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("component").add(new String[]{"ModelLogic"}),
					  new com.ibm.wbiserver.xct.annotation.Annotation("method").add(new String[]{"metricMap"})); 
				addModelAnnotations(a);
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("metricId").add(new String [] {"Snapshot_ID"}));
				Svc.Xct.begin(a);
			}
		}
		// Declared outside the try but only used inside it.
		XsString exprOutput = null;
		try {
			// pass starts true and is and-ed with one flag. varIsFinal is set to false in the only
			// branch that uses it, so pass ends equal to varIsNull. Snapshot_ID empty gives true
			// and the version is read from the event; Snapshot_ID set gives false and the stored
			// id is kept.
			boolean pass = true;
			boolean varIsNull = false;
			boolean varIsFinal = false;
		
			varIsNull = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Snapshot_ID())).toBoolean();
			if (varIsNull) {
			pass &= varIsNull;
			} else {
			varIsFinal = false;
			pass &= varIsFinal;
			}
			if (pass) {
			exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/@mon:version", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)));
		} else {
			exprOutput = getM_Snapshot_ID();
		}

			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_19(List situationList)", 
							"MCIID=" + getInstanceID() + 
							" NewValue=" + exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", exprOutput + "");
				}	
			}
			
			// Written in both cases, the fallback writing the same id back.
			setM_Snapshot_ID(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", e + "");
				}	
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE)) {
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_19(List situationList, boolean executeExpr)", 
					"Exit: MCIID=" + getInstanceID());
		}
	}

	/**
	 * Metric map for Snapshot_Name on the status event. It follows the event's wle:snapshot-name
	 * when present and otherwise keeps the stored name.
	 */
	public void fireMapMap_5(java.util.List<SituationReference> situationList)  throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList)", 
					"Entry: MCIID=" + getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE)) {
			if (Svc.Xct.isEnabled()) {
				com.ibm.wbiserver.xct.annotation.Annotation a = new com.ibm.wbiserver.xct.annotation.Annotation("WBM");
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("component").add(new String[]{"ModelLogic"}),
					  new com.ibm.wbiserver.xct.annotation.Annotation("method").add(new String[]{"metricMap"})); 
				addModelAnnotations(a);
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("metricId").add(new String [] {"Snapshot_Name"}));
				Svc.Xct.begin(a);
			}
		}
		XsString exprOutput = null;
		try {
			boolean pass = true;
			boolean varIsNull = false;
			boolean varIsFinal = false;
			// Here varIsNull holds the result of fn:exists on the snapshot-name node, so it is
			// true when the event carries a name.
			varIsNull = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString((getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/wle:snapshot-name/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))))).toBoolean();
			if (varIsNull) {
				pass &= varIsNull;
			} else {
				varIsFinal = false;
				pass &= varIsFinal;
			}
			// Example: an event with a snapshot name sets pass true and its name replaces the
			// stored one; an event without one sets pass false and the stored name is written
			// back.
			if (pass) {
				exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/wle:snapshot-name/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)));
			} else {
				exprOutput = getM_Snapshot_Name();
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_5(List situationList)", 
							"MCIID=" + getInstanceID() + 
							" NewValue=" + exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", exprOutput + "");
				}	
			}
			
			setM_Snapshot_Name(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", e + "");
				}	
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE)) {
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList, boolean executeExpr)", 
					"Exit: MCIID=" + getInstanceID());
		}
	}

	/**
	 * Completed-event copy of fireMapMap_5.
	 */
	public void fireMapMap_12(java.util.List<SituationReference> situationList)  throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_12(List situationList)", 
					"Entry: MCIID=" + getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE)) {
			if (Svc.Xct.isEnabled()) {
				com.ibm.wbiserver.xct.annotation.Annotation a = new com.ibm.wbiserver.xct.annotation.Annotation("WBM");
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("component").add(new String[]{"ModelLogic"}),
					  new com.ibm.wbiserver.xct.annotation.Annotation("method").add(new String[]{"metricMap"})); 
				addModelAnnotations(a);
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("metricId").add(new String [] {"Snapshot_Name"}));
				Svc.Xct.begin(a);
			}
		}
		XsString exprOutput = null;
		try {
			boolean pass = true;
			boolean varIsNull = false;
			boolean varIsFinal = false;
			varIsNull = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString((getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/wle:snapshot-name/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))))).toBoolean();
			if (varIsNull) {
				pass &= varIsNull;
			} else {
				varIsFinal = false;
				pass &= varIsFinal;
			}
			if (pass) {
				exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/wle:snapshot-name/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)));
			} else {
				exprOutput = getM_Snapshot_Name();
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_12(List situationList)", 
							"MCIID=" + getInstanceID() + 
							" NewValue=" + exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", exprOutput + "");
				}	
			}
			
			setM_Snapshot_Name(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", e + "");
				}	
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE)) {
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_12(List situationList, boolean executeExpr)", 
					"Exit: MCIID=" + getInstanceID());
		}
	}

	/**
	 * Submitted-event copy of fireMapMap_5.
	 */
	public void fireMapMap_20(java.util.List<SituationReference> situationList)  throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_20(List situationList)", 
					"Entry: MCIID=" + getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE)) {
			if (Svc.Xct.isEnabled()) {
				com.ibm.wbiserver.xct.annotation.Annotation a = new com.ibm.wbiserver.xct.annotation.Annotation("WBM");
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("component").add(new String[]{"ModelLogic"}),
					  new com.ibm.wbiserver.xct.annotation.Annotation("method").add(new String[]{"metricMap"})); 
				addModelAnnotations(a);
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("metricId").add(new String [] {"Snapshot_Name"}));
				Svc.Xct.begin(a);
			}
		}
		XsString exprOutput = null;
		try {
			boolean pass = true;
			boolean varIsNull = false;
			boolean varIsFinal = false;
			varIsNull = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString((getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/wle:snapshot-name/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))))).toBoolean();
			if (varIsNull) {
				pass &= varIsNull;
			} else {
				varIsFinal = false;
				pass &= varIsFinal;
			}
			if (pass) {
				exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/wle:snapshot-name/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)));
			} else {
				exprOutput = getM_Snapshot_Name();
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_20(List situationList)", 
							"MCIID=" + getInstanceID() + 
							" NewValue=" + exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", exprOutput + "");
				}	
			}
			
			setM_Snapshot_Name(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", e + "");
				}	
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE)) {
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_20(List situationList, boolean executeExpr)", 
					"Exit: MCIID=" + getInstanceID());
		}
	}

	/**
	 * Metric map for Mobile_CA_Orders. It is evaluated from the stored product and state metrics,
	 * not from the event, so it depends on fireMapMap_38 and fireMapMap_39 having run first in the
	 * same trigger.
	 */
	public void fireMapMap_50(java.util.List<SituationReference> situationList)  throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_50(List situationList)", 
					"Entry: MCIID=" + getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE)) {
			if (Svc.Xct.isEnabled()) {
				com.ibm.wbiserver.xct.annotation.Annotation a = new com.ibm.wbiserver.xct.annotation.Annotation("WBM");
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("component").add(new String[]{"ModelLogic"}),
					  new com.ibm.wbiserver.xct.annotation.Annotation("method").add(new String[]{"metricMap"})); 
				addModelAnnotations(a);
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("metricId").add(new String [] {"Mobile_CA_Orders"}));
				Svc.Xct.begin(a);
			}
		}
		// Declared outside the try; assigned once below.
		XsInteger exprOutput = null;
		try {
			// Both tests check that fn:compare returns zero, meaning the strings are equal. The
			// Java && skips the state comparison when the product does not match.
			// Constants.constant3 is the product operand shared with maps 51 to 54, and
			// Constants.constant4 is the state operand shared with map 56. A match yields
			// Constants.constant2, otherwise Constants.constant5.
			exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(getM_Bmon_ProductName(), Constants.constant3), XsInteger.ZERO)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(getM_Bmon_StateName(), Constants.constant4), XsInteger.ZERO)).toBoolean()))).toBoolean() ? Constants.constant2: Constants.constant5);

			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_50(List situationList)", 
							"MCIID=" + getInstanceID() + 
							" NewValue=" + exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", exprOutput + "");
				}	
			}
			
			// Written on every run, so a non-matching order resets the metric to
			// Constants.constant5.
			setM_Mobile_CA_Orders(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", e + "");
				}	
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE)) {
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_50(List situationList, boolean executeExpr)", 
					"Exit: MCIID=" + getInstanceID());
		}
	}

	/**
	 * Mobile_TX_Orders: same rule as fireMapMap_50, with Constants.constant6 as the state operand,
	 * which map 58 also uses.
	 */
	public void fireMapMap_51(java.util.List<SituationReference> situationList)  throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_51(List situationList)", 
					"Entry: MCIID=" + getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE)) {
			if (Svc.Xct.isEnabled()) {
				com.ibm.wbiserver.xct.annotation.Annotation a = new com.ibm.wbiserver.xct.annotation.Annotation("WBM");
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("component").add(new String[]{"ModelLogic"}),
					  new com.ibm.wbiserver.xct.annotation.Annotation("method").add(new String[]{"metricMap"})); 
				addModelAnnotations(a);
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("metricId").add(new String [] {"Mobile_TX_Orders"}));
				Svc.Xct.begin(a);
			}
		}
		XsInteger exprOutput = null;
		try {
			// Product operand Constants.constant3, state operand Constants.constant6.
			exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(getM_Bmon_ProductName(), Constants.constant3), XsInteger.ZERO)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(getM_Bmon_StateName(), Constants.constant6), XsInteger.ZERO)).toBoolean()))).toBoolean() ? Constants.constant2: Constants.constant5);

			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_51(List situationList)", 
							"MCIID=" + getInstanceID() + 
							" NewValue=" + exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", exprOutput + "");
				}	
			}
			
			setM_Mobile_TX_Orders(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", e + "");
				}	
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE)) {
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_51(List situationList, boolean executeExpr)", 
					"Exit: MCIID=" + getInstanceID());
		}
	}




	
	
	
		
	/**
	 * Computes and sets the metric Mobile_NY_Orders.
	 */
	public void fireMapMap_52(List<SituationReference> situationList) throws OMRuntimeException {
		// Mobile_NY_Orders. methodName is kept in a local for the entry and FINEST traces; the
		// exit trace uses its own literal.
		final String methodName = "fireMapMap_52(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			//Contents of a map are represented as annotations that have "WBM" scheme and parent annotations that have "component" and "method" names
			Annotation xctAnnot = new Annotation("WBM").add(
							new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
							new Annotation("method").add("metricMap")); //$NON-NLS-1$ //$NON-NLS-2$
			addModelAnnotations(xctAnnot);
			xctAnnot.add(
					new Annotation("metricId").add("Mobile_NY_Orders") //$NON-NLS-1$ //$NON-NLS-2$
							);
			
			Svc.Xct.begin(xctAnnot);
		} 
		// State operand Constants.constant7, shared with fireMapMap_57; product operand
		// Constants.constant3.
		try{
				
			// constant2 when both product name and state name match, otherwise constant5
			XsInteger exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_ProductName(),Constants.constant3)),XsInteger.ZERO)))).toBoolean() && (XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_StateName(),Constants.constant7)),XsInteger.ZERO)))).toBoolean()))).toBoolean() ? Constants.constant2: Constants.constant5;
			
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);//$NON-NLS-1$ //$NON-NLS-2$
			}
			
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", String.valueOf(exprOutput)); //$NON-NLS-1$
			}
			
			 this.setM_Mobile_NY_Orders((exprOutput));
			
		} catch (Exception e) {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", String.valueOf(e)); //$NON-NLS-1$
			}
			
			if (e instanceof OMRuntimeException)
				throw ((OMRuntimeException) e);
			else
				throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_52(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
	}
	
		
	/**
	 * Computes and sets the metric Mobile_MT_Orders.
	 */
	public void fireMapMap_53(List<SituationReference> situationList) throws OMRuntimeException {
		// Mobile_MT_Orders, the last Constants.constant3 product map before the maps built on the
		// second product operand.
		final String methodName = "fireMapMap_53(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			//Contents of a map are represented as annotations that have "WBM" scheme and parent annotations that have "component" and "method" names
			Annotation xctAnnot = new Annotation("WBM").add(
							new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
							new Annotation("method").add("metricMap")); //$NON-NLS-1$ //$NON-NLS-2$
			addModelAnnotations(xctAnnot);
			xctAnnot.add(
					new Annotation("metricId").add("Mobile_MT_Orders") //$NON-NLS-1$ //$NON-NLS-2$
							);
			
			Svc.Xct.begin(xctAnnot);
		} 
		// State operand Constants.constant8, shared with fireMapMap_59.
		try{
				
			// constant2 when both product name and state name match, otherwise constant5
			XsInteger exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_ProductName(),Constants.constant3)),XsInteger.ZERO)))).toBoolean() && (XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_StateName(),Constants.constant8)),XsInteger.ZERO)))).toBoolean()))).toBoolean() ? Constants.constant2: Constants.constant5;
			
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);//$NON-NLS-1$ //$NON-NLS-2$
			}
			
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", String.valueOf(exprOutput)); //$NON-NLS-1$
			}
			
			 this.setM_Mobile_MT_Orders((exprOutput));
			
		} catch (Exception e) {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", String.valueOf(e)); //$NON-NLS-1$
			}
			
			if (e instanceof OMRuntimeException)
				throw ((OMRuntimeException) e);
			else
				throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_53(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
	}
	
		
	/**
	 * Computes and sets the metric Mobile_AZ_Orders.
	 */
	public void fireMapMap_54(List<SituationReference> situationList) throws OMRuntimeException {
		// Mobile_AZ_Orders, with product operand Constants.constant3.
		final String methodName = "fireMapMap_54(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			//Contents of a map are represented as annotations that have "WBM" scheme and parent annotations that have "component" and "method" names
			Annotation xctAnnot = new Annotation("WBM").add(
							new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
							new Annotation("method").add("metricMap")); //$NON-NLS-1$ //$NON-NLS-2$
			addModelAnnotations(xctAnnot);
			xctAnnot.add(
					new Annotation("metricId").add("Mobile_AZ_Orders") //$NON-NLS-1$ //$NON-NLS-2$
							);
			
			Svc.Xct.begin(xctAnnot);
		} 
		// State operand Constants.constant9, shared with fireMapMap_55.
		try{
				
			// constant2 when both product name and state name match, otherwise constant5
			XsInteger exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_ProductName(),Constants.constant3)),XsInteger.ZERO)))).toBoolean() && (XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_StateName(),Constants.constant9)),XsInteger.ZERO)))).toBoolean()))).toBoolean() ? Constants.constant2: Constants.constant5;
			
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);//$NON-NLS-1$ //$NON-NLS-2$
			}
			
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", String.valueOf(exprOutput)); //$NON-NLS-1$
			}
			
			 this.setM_Mobile_AZ_Orders((exprOutput));
			
		} catch (Exception e) {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", String.valueOf(e)); //$NON-NLS-1$
			}
			
			if (e instanceof OMRuntimeException)
				throw ((OMRuntimeException) e);
			else
				throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_54(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
	}
	
		
	/**
	 * Computes and sets the metric Wireless_AZ_Orders.
	 */
	public void fireMapMap_55(List<SituationReference> situationList) throws OMRuntimeException {
		// Wireless_AZ_Orders, the first of the maps using Constants.constant10 as product operand.
		final String methodName = "fireMapMap_55(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			//Contents of a map are represented as annotations that have "WBM" scheme and parent annotations that have "component" and "method" names
			Annotation xctAnnot = new Annotation("WBM").add(
							new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
							new Annotation("method").add("metricMap")); //$NON-NLS-1$ //$NON-NLS-2$
			addModelAnnotations(xctAnnot);
			xctAnnot.add(
					new Annotation("metricId").add("Wireless_AZ_Orders") //$NON-NLS-1$ //$NON-NLS-2$
							);
			
			Svc.Xct.begin(xctAnnot);
		} 
		// State operand Constants.constant9, pairing this map with fireMapMap_54.
		try{
				
			// constant2 when both product name and state name match, otherwise constant5
			XsInteger exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_ProductName(),Constants.constant10)),XsInteger.ZERO)))).toBoolean() && (XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_StateName(),Constants.constant9)),XsInteger.ZERO)))).toBoolean()))).toBoolean() ? Constants.constant2: Constants.constant5;
			
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);//$NON-NLS-1$ //$NON-NLS-2$
			}
			
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", String.valueOf(exprOutput)); //$NON-NLS-1$
			}
			
			 this.setM_Wireless_AZ_Orders((exprOutput));
			
		} catch (Exception e) {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", String.valueOf(e)); //$NON-NLS-1$
			}
			
			if (e instanceof OMRuntimeException)
				throw ((OMRuntimeException) e);
			else
				throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_55(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
	}
	
		
	/**
	 * Computes and sets the metric Wireless_CA_Orders.
	 */
	public void fireMapMap_56(List<SituationReference> situationList) throws OMRuntimeException {
		// Wireless_CA_Orders, with product operand Constants.constant10.
		final String methodName = "fireMapMap_56(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			//Contents of a map are represented as annotations that have "WBM" scheme and parent annotations that have "component" and "method" names
			Annotation xctAnnot = new Annotation("WBM").add(
							new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
							new Annotation("method").add("metricMap")); //$NON-NLS-1$ //$NON-NLS-2$
			addModelAnnotations(xctAnnot);
			xctAnnot.add(
					new Annotation("metricId").add("Wireless_CA_Orders") //$NON-NLS-1$ //$NON-NLS-2$
							);
			
			Svc.Xct.begin(xctAnnot);
		} 
		// State operand Constants.constant4, pairing this map with fireMapMap_50.
		try{
				
			// constant2 when both product name and state name match, otherwise constant5
			XsInteger exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_ProductName(),Constants.constant10)),XsInteger.ZERO)))).toBoolean() && (XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_StateName(),Constants.constant4)),XsInteger.ZERO)))).toBoolean()))).toBoolean() ? Constants.constant2: Constants.constant5;
			
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);//$NON-NLS-1$ //$NON-NLS-2$
			}
			
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", String.valueOf(exprOutput)); //$NON-NLS-1$
			}
			
			 this.setM_Wireless_CA_Orders((exprOutput));
			
		} catch (Exception e) {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", String.valueOf(e)); //$NON-NLS-1$
			}
			
			if (e instanceof OMRuntimeException)
				throw ((OMRuntimeException) e);
			else
				throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_56(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
	}
	
		
	/**
	 * Computes and sets the metric Wireless_NY_Orders.
	 */
	public void fireMapMap_57(List<SituationReference> situationList) throws OMRuntimeException {
		// Wireless_NY_Orders, with product operand Constants.constant10.
		final String methodName = "fireMapMap_57(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			//Contents of a map are represented as annotations that have "WBM" scheme and parent annotations that have "component" and "method" names
			Annotation xctAnnot = new Annotation("WBM").add(
							new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
							new Annotation("method").add("metricMap")); //$NON-NLS-1$ //$NON-NLS-2$
			addModelAnnotations(xctAnnot);
			xctAnnot.add(
					new Annotation("metricId").add("Wireless_NY_Orders") //$NON-NLS-1$ //$NON-NLS-2$
							);
			
			Svc.Xct.begin(xctAnnot);
		} 
		// State operand Constants.constant7, pairing this map with fireMapMap_52.
		try{
				
			// constant2 when both product name and state name match, otherwise constant5
			XsInteger exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_ProductName(),Constants.constant10)),XsInteger.ZERO)))).toBoolean() && (XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_StateName(),Constants.constant7)),XsInteger.ZERO)))).toBoolean()))).toBoolean() ? Constants.constant2: Constants.constant5;
			
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);//$NON-NLS-1$ //$NON-NLS-2$
			}
			
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", String.valueOf(exprOutput)); //$NON-NLS-1$
			}
			
			 this.setM_Wireless_NY_Orders((exprOutput));
			
		} catch (Exception e) {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", String.valueOf(e)); //$NON-NLS-1$
			}
			
			if (e instanceof OMRuntimeException)
				throw ((OMRuntimeException) e);
			else
				throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_57(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
	}
	
		
	/**
	 * Computes and sets the metric Wireless_TX_Orders.
	 */
	public void fireMapMap_58(List<SituationReference> situationList) throws OMRuntimeException {
		// Wireless_TX_Orders, with product operand Constants.constant10.
		final String methodName = "fireMapMap_58(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			//Contents of a map are represented as annotations that have "WBM" scheme and parent annotations that have "component" and "method" names
			Annotation xctAnnot = new Annotation("WBM").add(
							new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
							new Annotation("method").add("metricMap")); //$NON-NLS-1$ //$NON-NLS-2$
			addModelAnnotations(xctAnnot);
			xctAnnot.add(
					new Annotation("metricId").add("Wireless_TX_Orders") //$NON-NLS-1$ //$NON-NLS-2$
							);
			
			Svc.Xct.begin(xctAnnot);
		} 
		// State operand Constants.constant6, pairing this map with fireMapMap_51.
		try{
				
			// constant2 when both product name and state name match, otherwise constant5
			XsInteger exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_ProductName(),Constants.constant10)),XsInteger.ZERO)))).toBoolean() && (XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_StateName(),Constants.constant6)),XsInteger.ZERO)))).toBoolean()))).toBoolean() ? Constants.constant2: Constants.constant5;
			
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);//$NON-NLS-1$ //$NON-NLS-2$
			}
			
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", String.valueOf(exprOutput)); //$NON-NLS-1$
			}
			
			 this.setM_Wireless_TX_Orders((exprOutput));
			
		} catch (Exception e) {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", String.valueOf(e)); //$NON-NLS-1$
			}
			
			if (e instanceof OMRuntimeException)
				throw ((OMRuntimeException) e);
			else
				throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_58(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
	}
	






    /**
     * Fires the map expression of the metric Wireless_MT_Orders.
     * <p>
     * @param situationList list of situations raised by firing this expression.
     * @throws OMRuntimeException if the fire process surfaced an error. 
     */
    public void fireMapMap_59(List<SituationReference> situationList) throws OMRuntimeException
    {
        // Wireless_MT_Orders: product operand Constants.constant10, state operand
        // Constants.constant8, pairing it with fireMapMap_53.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_59(List situationList)", "Entry: MCIID=" + getInstanceID());
        }
          
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap")
            );
            addModelAnnotations(a);
            a.add(new Annotation("metricId").add("Wireless_MT_Orders"));
            
            Svc.Xct.begin(a);
        }
        
        try {
            // The two comparisons are joined with Java && into one XsBoolean, and fnBoolean of
            // that value picks the result in the next statement. Splitting condition and value
            // this way gives the same result as the single expressions of maps 50 to 58.
            XsBoolean condition = new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.opNumericEqual(
                            XPathFunctionsAndOperators.fnCompare(
                                getM_Bmon_ProductName(), 
                                Constants.constant10
                            ), 
                            XsInteger.ZERO
                        )
                    ).toBoolean() 
                    && 
                    XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.opNumericEqual(
                            XPathFunctionsAndOperators.fnCompare(
                                getM_Bmon_StateName(), 
                                Constants.constant8
                            ), 
                            XsInteger.ZERO
                        )
                    ).toBoolean()
                );
                                                
            // Match yields Constants.constant2, otherwise Constants.constant5.
            XsInteger newValue = XPathFunctionsAndOperators.fnBoolean(condition).toBoolean()?Constants.constant2:Constants.constant5;
                 
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_59(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + newValue);
            }
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("newValue", String.valueOf(newValue));
            }
                    
            // Set the new metric value.
            setM_Wireless_MT_Orders(newValue);
        } catch(Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", String.valueOf(e));
            }
                
            // This implementation just throws the error to whoever called it.
            if (e instanceof OMRuntimeException) { 
                // avoid wrapping a wrapper.
                throw (OMRuntimeException) e;
            }
            else
                throw new OMRuntimeException(e); 
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }                
        }
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_59(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
        }
    } 

    /**
     * Return a stopwatch time.
     * <p>
     * @return the stopwatch's time in xs:duration format.
     * @throws OMRuntimeException if the operation cannot be completed.
     */                           
    public XsDuration getSW_Order_Handling_Completion_Duration() throws OMRuntimeException
    {        
        // Reads the stopwatch without changing it: the accumulated duration, plus the time since
        // the last start when the stopwatch is running.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Order_Handling_Completion_Duration", "Entry: MCIID=" + getInstanceID());
        }
        XsDuration duration;
        XsDateTime snapshot, currentTime;
        
        duration = getAccumulatedSW_Order_Handling_Completion_Duration();
        snapshot = getLastStartedSW_Order_Handling_Completion_Duration();
        // A last-started time after XsDateTime.ZERO means running. ZERO, written by create and
        // stop, means stopped, and the accumulated value is returned as is.
        if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) {
            currentTime = null;
            try {
                // The current time is the current event's creation time. An untimezoned value is
                // taken as offset zero, so the subtraction is on a common clock.
                currentTime = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
                if (currentTime.isTimezoned().toBoolean() == false) {
                    currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Order_Handling_Completion_Duration", 
                                    "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
                    }
                }                                                                            
            } catch (Exception e) {
                // we failed to get a creation time for the event, go with local time
                currentTime = new XsDateTime();
                // Reached after the creation time could not be read and server time was used
                // instead.
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Order_Handling_Completion_Duration", 
                                "WARNING: Reverted to local (server) time to read-out stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
                }
            }
            
            // Example: accumulated PT10M, last started 09:00Z, event created 09:30Z. The result is
            // PT10M plus PT30M, which is PT40M, while the stored values stay PT10M and 09:00Z.
            duration = duration.add(currentTime.subtract(snapshot));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Order_Handling_Completion_Duration", "Exit: duration=" + duration);
        }
        return duration;
    }
    
    /**
     * Set a stopwatch's duration
     * <p>
     * @param time the new stopwatch duration
     * @throws OMRuntimeException if the operation cannot be completed.
     */                          
    public void setSW_Order_Handling_Completion_Duration(XsDuration time) throws OMRuntimeException
    {
        // Overwrites the accumulated duration with time and sets the last-started time to now.
        // After this call the stopwatch counts as running from the current event's time onward.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Order_Handling_Completion_Duration", "Entry: MCIID=" + getInstanceID());
        }        
        XsDateTime currentTime = null;
                                    
        try {
            // Same time source and offset-zero rule as the getter, with server time as fallback.
            currentTime = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
            if (currentTime.isTimezoned().toBoolean() == false) {
                currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Order_Handling_Completion_Duration", 
                                "WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
                }
            }                                                                            
        } catch (Exception e) {
            // we failed to get a creation time for the event, go with local time
            currentTime = new XsDateTime();
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Order_Handling_Completion_Duration", 
                            "WARNING: Reverted to local (server) time to set stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
            }
        }
        
        // Both backing attributes are replaced, so any interval that was running before this call
        // is dropped.
        setAccumulatedSW_Order_Handling_Completion_Duration(time);
        setLastStartedSW_Order_Handling_Completion_Duration(currentTime);
            
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Order_Handling_Completion_Duration", "Exit: MCIID=" + getInstanceID());
        }
    }  
    
    /**
     * Create the attributes backing a stopwatch.
     * <p>
     * @param time the initial stopwatch duration
     */                          
    public void createSW_Order_Handling_Completion_Duration(XsDuration time) throws OMRuntimeException
    {
        // Creates both backing attributes with the stopwatch stopped: the accumulated value is the
        // given duration and the last-started time is the ZERO sentinel.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Order_Handling_Completion_Duration", "Entry: MCIID=" + getInstanceID());
        }        
        
        createAccumulatedSW_Order_Handling_Completion_Duration(time);
        createLastStartedSW_Order_Handling_Completion_Duration(XsDateTime.ZERO);
            
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Order_Handling_Completion_Duration", "Exit: MCIID=" + getInstanceID());
        }
    }
    
    /**
     * Starts a stopwatch
     * <p>
     * @throws OMRuntimeException if the operation cannot be completed.
     */                          
    public void startSW_Order_Handling_Completion_Duration() throws OMRuntimeException
    {
        // Starts the stopwatch at the current event's time unless it is already running. The
        // accumulated duration is not touched, so a start after a stop continues from the
        // accumulated value.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "Entry: MCIID=" + getInstanceID());
        }    
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("startStopwatch")
            );
            addModelAnnotations(a);
            a.add(new Annotation("stopwatchId").add("Order_Handling_Completion_Duration"));
            
            Svc.Xct.begin(a);
        }
        
        try {
            XsDateTime currentTime = null;
            
            try {
                // The time is read before the running check, so a fallback to server time is
                // logged even when the start is then discarded.
                currentTime = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
                if (currentTime.isTimezoned().toBoolean() == false) {
                    currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", 
                                        "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
                    }
                }                                                                            
            } catch (Exception e) {
                // we failed to get a creation time for the event, go with local time
                currentTime = new XsDateTime();
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", 
                                    "WARNING: Reverted to local (server) time to start stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
                }
            }
            
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "currentTime: " + currentTime);
            }
    
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch before modification: "
                    + "snapshot=" + getLastStartedSW_Order_Handling_Completion_Duration() + " accumulated="
                            + getAccumulatedSW_Order_Handling_Completion_Duration());
            }
            
            // Running check by equality with ZERO; only a stopped stopwatch takes the new start
            // time.
            if (getLastStartedSW_Order_Handling_Completion_Duration().equal(XsDateTime.ZERO).toBoolean()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is not currently running. "
                        + "It will be started now. Current time: " + currentTime);
                }
                // Records the start; the accumulated part stays as it was.
                setLastStartedSW_Order_Handling_Completion_Duration(currentTime);
            } else
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is currently running. "
                    + "The start request is being discarded.");
            }
            
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch after modification: "
                    + "snapshot=" + getLastStartedSW_Order_Handling_Completion_Duration() + " accumulated="
                            + getAccumulatedSW_Order_Handling_Completion_Duration());
            }
            
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "Exit: MCIID=" + getInstanceID());
            }    
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }  

    /**
     * Stops a stopwatch
     * <p>
     * @throws OMRuntimeException if the operation cannot be completed.
     */                          
    public void stopSW_Order_Handling_Completion_Duration() throws OMRuntimeException
    {
        // Stops the stopwatch by adding the running interval to the accumulated duration and
        // restoring the ZERO sentinel. A stop on a stopped stopwatch changes nothing.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", "Entry: MCIID=" + getInstanceID());
        }      
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("stopStopwatch")
            );
            addModelAnnotations(a);
            a.add(new Annotation("stopwatchId").add("Order_Handling_Completion_Duration"));
            
            Svc.Xct.begin(a);
        }
        
        try {
            XsDateTime currentTime = null;
            
            try {
                currentTime = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
                if (currentTime.isTimezoned().toBoolean() == false) {
                    currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", 
                                        "WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
                    }
                }                                                                            
            } catch (Exception e) {
                // we failed to get a creation time for the event, go with local time
                currentTime = new XsDateTime();
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", 
                                    "WARNING: Reverted to local (server) time to stop stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
                }
            }
            
            // Not running: the return leaves through the finally, which ends the Xct scope, but
            // the exit trace below is skipped.
            if (getLastStartedSW_Order_Handling_Completion_Duration().equal(XsDateTime.ZERO).toBoolean()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is not currently running. "
                        + "The stop request is being discarded.");
                }
                return;
            } else {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is currently running. "
                        + "It will be stoped now. Current time: " + currentTime);
                }
                // Example: accumulated PT0S, started 10:00Z, stop event created 10:45Z;
                // accumulated becomes PT45M. Resetting the last-started time to ZERO afterwards
                // keeps a second stop from adding the interval again.
                setAccumulatedSW_Order_Handling_Completion_Duration(getAccumulatedSW_Order_Handling_Completion_Duration()
                        .add(currentTime.subtract(getLastStartedSW_Order_Handling_Completion_Duration())));
                setLastStartedSW_Order_Handling_Completion_Duration(XsDateTime.ZERO);
                
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch after modification: "
                        + " accumulated=" + getAccumulatedSW_Order_Handling_Completion_Duration());
                }            
            }
            
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", "Exit: MCIID=" + getInstanceID());
            }    
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }  
    
    /**
     * Resets a stopwatch without altering its running state
     * <p>
     * @throws OMRuntimeException if the operation cannot be completed.
     */                          
    public void resetSW_Order_Handling_Completion_Duration() throws OMRuntimeException
    {
        // Zeroes the accumulated duration. A running stopwatch is restarted at the current event's
        // time, so it keeps running from zero; a stopped one stays stopped.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("resetStopwatch")
            );
            addModelAnnotations(a);
            a.add(new Annotation("stopwatchId").add("Order_Handling_Completion_Duration"));
            
            Svc.Xct.begin(a);
        }
        
        try {
            // Cleared first, in both branches.
            setAccumulatedSW_Order_Handling_Completion_Duration(XsDuration.ZERO);
            // Running check with greaterThan ZERO, the same sentinel that start and stop test with
            // equality.
            if (getLastStartedSW_Order_Handling_Completion_Duration().greaterThan(XsDateTime.ZERO).toBoolean()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is being reset.");
                }            
                XsDateTime currentTime = null;
                
                try {
                    currentTime = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
                    if (currentTime.isTimezoned().toBoolean() == false) {
                        currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                        if (logger.isLoggable(WsLevel.FINER)) {
                            logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Order_Handling_Completion_Duration", 
                                            "WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
                        }
                    }                                                                            
                } catch (Exception e) {
                    // we failed to get a creation time for the event, go with local time
                    currentTime = new XsDateTime();
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Order_Handling_Completion_Duration", 
                                        "WARNING: Reverted to local (server) time to reset stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
                    }
                }
                
                // Restart point for the running stopwatch; the getter now measures from here.
                setLastStartedSW_Order_Handling_Completion_Duration(currentTime);            
            } else {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is already reset.");
                }            
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }  

    /**
     * Terminates a non-accumulating stopwatch by stopping it
     * <p>
     * @throws OMRuntimeException if the operation cannot be completed.
     */                          
    public void terminateSW_Order_Handling_Completion_Duration() throws OMRuntimeException
    {
        // Ending the stopwatch means stopping it, so its accumulated value becomes final. stop
        // opens its own Xct scope nested inside this one.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("terminateStopwatch")
            );
            addModelAnnotations(a);
            a.add(new Annotation("stopwatchId").add("Order_Handling_Completion_Duration"));
            
            Svc.Xct.begin(a);
        }
        
        try {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is being terminated.");
            }            
            // When the stopwatch is already stopped, stop returns without change.
            stopSW_Order_Handling_Completion_Duration();
            
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }  

	/**
	 * Termination trigger. It returns FALSE without evaluating when execution has been stopped.
	 * Otherwise it evaluates the gating condition and, when that fires, queues this instance in
	 * terminateList and returns TRUE. Termination itself happens later, in terminateInstances.
	 */
	public XsBoolean triggerT_Bmon_Termination_Trigger( final List<SituationReference> situationList, final List<SituationReference> terminateList, MCInstanceProcessingResult ret)
    throws OMRuntimeException {
             if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Bmon_Termination_Trigger(List situationList, List terminateList)","Entry: MCIID=" + this.getInstanceID());}

                if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
    	    			Annotation a = new Annotation("WBM").add(
    	    		    				new Annotation("component").add("ModelLogic"),
    	    		    				new Annotation("method").add("trigger")
    	    		    				);
    	    			this.addModelAnnotations(a);
    	    			a.add(new Annotation("triggerId").add("bmon_termination_trigger"));
                    Svc.Xct.begin(a);
                }
                try {
	                        			XsBoolean returnValue=XsBoolean.FALSE;
	                        			// Checked before the gating condition, so an earlier
	                        			// failure in this event leaves the stored last evaluation
	                        			// untouched.
	                        			if (ret.isStopFurtherExecution()){
	                                    	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Bmon_Termination_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
	                                    	return XsBoolean.FALSE;	                        				
	                        			}
		                            if ( evaluteGatingConditionT_Bmon_Termination_Trigger().toBoolean()){
	                                    	if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST,LOGGER_NAME,"triggerT_Bmon_Termination_Trigger(List situationList, List terminateList)","MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Order_Handling/bmon_termination_trigger");}
		                            	// The reference carries this instance and ret, so
		                            	// terminateInstances later calls terminate on this
		                            	// instance with the same result object.
		                            	terminateList.add(new SituationReference(this,ret));
		                            	
		                            	returnValue = XsBoolean.TRUE;
		                        	}
	          	                    if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Bmon_Termination_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);}
		                            return returnValue;
                }
                finally { 
				                if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
		                             Svc.Xct.end(new Annotation("WBM"));
				                }
                }
	
      }
	
	/**
	 * Edge-triggered gating: the condition fires only when its value changes from false to true
	 * since the last stored evaluation. A change in either direction is stored, and a change to
	 * false returns FALSE.
	 */
	private XsBoolean evaluteGatingConditionT_Bmon_Termination_Trigger() throws OMRuntimeException {
		
        if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
    			Annotation a = new Annotation("WBM").add(
    				    				new Annotation("component").add("ModelLogic"),
    				    				new Annotation("method").add("gatingCondition")
		    				    	);
    			this.addModelAnnotations(a);
    			a.add(new Annotation("triggerId").add("bmon_termination_trigger"));
            Svc.Xct.begin(a);
        }
        try {
	      	    	// Stored result of the previous evaluation, read through the instance
	      	    	// accessors.
	      	    	XsBoolean previousEvaluation = getLastEvaluationT_Bmon_Termination_Trigger();
		        	if (logger.isLoggable(WsLevel.FINEST)){
		        			logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Bmon_Termination_Trigger()",
		        		                                    "previousEvaluation is " + previousEvaluation);
		        	    	}
		
		    	// The difference between the server's current date-time and the termination metric
		    	// is compared with Constants.constant11 using generalCompGt. When the metric is
		    	// empty, the current time stands in for it and the difference is zero. The failure
		    	// record in triggerSituation spells this expression with a P30D duration.
		    	XsBoolean currentEvaluation = XPathFunctionsAndOperators
		    	.fnBoolean(XPathFunctionsAndOperators
		    		.generalCompGt(
		    				XPathFunctionsAndOperators.opSubtractDateTimes
		    					(XPathFunctionsAndOperators.fnCurrentDateTime(), 
		    					 (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(this.getM_Bmon_Termination_Metric()))).toBoolean()?this.getM_Bmon_Termination_Metric():XPathFunctionsAndOperators.fnCurrentDateTime()),
		    				Constants.constant11));
		        		    	if (logger.isLoggable(WsLevel.FINEST)){
		        		    			logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Bmon_Termination_Trigger()",
		        		                                    "currentEvaluation is " + currentEvaluation);
		        		    	    	}
		        		    	// Example: stored FALSE, last event older than the limit. Current
		        		    	// is TRUE, stored becomes TRUE and TRUE is returned. At the next
		        		    	// timer check, still older, current TRUE equals stored TRUE and
		        		    	// FALSE is returned, so termination is requested once. An event
		        		    	// that refreshes the metric makes the next evaluation FALSE, which
		        		    	// is stored and re-arms the trigger.
		        		    	if (  (currentEvaluation != null)
		        		    			&& (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
		        		        		if (logger.isLoggable(WsLevel.FINEST)){
		        		        			logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Bmon_Termination_Trigger()",
		        		                      "setting previousEvaluation to " + currentEvaluation);
		        		        	    	}
						setLastEvaluationT_Bmon_Termination_Trigger(currentEvaluation);
		
		                        if (currentEvaluation.toBoolean()) {
		                    					                             if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
	    		                    					Svc.Xct.current().annotate("fireTrigger", "true");
		                    					                             }
	    		                    					return XsBoolean.TRUE;
		        				}
	        			} 
				         if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
				        		Svc.Xct.current().annotate("fireTrigger", "false");
				         }
		                return XsBoolean.FALSE;

                }
                catch (Exception e){
                	// Any exception from the evaluation leaves as OMRuntimeException and is
                	// reported by case 0 of triggerSituation.
                	if (e instanceof OMRuntimeException) {
                		throw (OMRuntimeException) e;
                	}
                	else {
                		throw new OMRuntimeException(e);
                	}
                }
    			finally {
    				if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
    					Svc.Xct.end(new Annotation("WBM"));
    				}
    			}
	}
	
	/**
	 * Submitted trigger. After its gating condition, which always passes, it runs the product and
	 * state maps and then the ten order-count maps, checking isStopFurtherExecution before each.
	 * It returns TRUE when it reaches the end without a stop request, even if some maps failed and
	 * were reported.
	 */
	public XsBoolean triggerT_Order_Handling_Submitted_Trigger( final List<SituationReference> situationList, final List<SituationReference> terminateList, MCInstanceProcessingResult ret)
    throws OMRuntimeException {
             if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Entry: MCIID=" + this.getInstanceID());}

                if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
    	    			Annotation a = new Annotation("WBM").add(
    	    		    				new Annotation("component").add("ModelLogic"),
    	    		    				new Annotation("method").add("trigger")
    	    		    				);
    	    			this.addModelAnnotations(a);
    	    			a.add(new Annotation("triggerId").add("Order_Handling_Submitted_Trigger"));
                    Svc.Xct.begin(a);
                }
                try {
	                        			XsBoolean returnValue=XsBoolean.FALSE;
	                        			// Returns FALSE before any work when an earlier step of
	                        			// this event asked to stop.
	                        			if (ret.isStopFurtherExecution()){
	                                    	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
	                                    	return XsBoolean.FALSE;	                        				
	                        			}
		                            if ( evaluteGatingConditionT_Order_Handling_Submitted_Trigger().toBoolean()){
	                                    	if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Order_Handling/Order_Handling_Submitted_Trigger");}
		    

		        		     			// Re-checked after the gating condition and again before
		        		     			// each map, so a map failure that leads the handler to
		        		     			// request a stop prevents the remaining maps from running.
		        		     			if (ret.isStopFurtherExecution()){
		                        	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                        	     	return XsBoolean.FALSE;	                        				
		                    			}
		        		// fireMapMap_38 and fireMapMap_39 must run before maps 50 to 59, which
		        		// compare the stored product and state values.
		        		try {
		        	                                this.fireMapMap_38(situationList);
		        		}
		        		catch (Throwable t) {
		        			// Failure record for the product map with its source expression,
		        			// reported against ret, the result passed with the trigger.
		        			String title = new String("productName");
		        			String tableName = new String("bmon_productName");
		        			String funcName = new String("fireMapMap_38");
		        			String instruction = new String("Order_Handling_Order_Submitted_Event/productName");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		// State map, the second input of the order-count maps.
		        		try {
		        	                                this.fireMapMap_39(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("stateName");
		        			String tableName = new String("bmon_stateName");
		        			String funcName = new String("fireMapMap_39");
		        			String instruction = new String("Order_Handling_Order_Submitted_Event/stateName ");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		// First order-count map; its failure record spells the if-then-else rule
		        		// in source form.
		        		try {
		        	                                this.fireMapMap_50(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("Mobile CA Orders");
		        			String tableName = new String("Mobile_CA_Orders");
		        			String funcName = new String("fireMapMap_50");
		        			String instruction = new String("if (bmon_productName eq 'Mobile Products' and bmon_stateName eq 'CA') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		try {
		        	                                this.fireMapMap_51(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("Mobile TX Orders");
		        			String tableName = new String("Mobile_TX_Orders");
		        			String funcName = new String("fireMapMap_51");
		        			String instruction = new String("if (bmon_productName eq 'Mobile Products' and bmon_stateName eq 'TX') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		try {
		        	                                this.fireMapMap_52(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("Mobile NY Orders");
		        			String tableName = new String("Mobile_NY_Orders");
		        			String funcName = new String("fireMapMap_52");
		        			String instruction = new String("if (bmon_productName eq 'Mobile Products' and bmon_stateName eq 'NY') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		try {
		        	                                this.fireMapMap_53(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("Mobile MT Orders");
		        			String tableName = new String("Mobile_MT_Orders");
		        			String funcName = new String("fireMapMap_53");
		        			String instruction = new String("if (bmon_productName eq 'Mobile Products' and bmon_stateName eq 'MT') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		try {
		        	                                this.fireMapMap_54(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("Mobile AZ Orders");
		        			String tableName = new String("Mobile_AZ_Orders");
		        			String funcName = new String("fireMapMap_54");
		        			String instruction = new String("if (bmon_productName eq 'Mobile Products' and bmon_stateName eq 'AZ') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		try {
		        	                                this.fireMapMap_55(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("Wireless AZ Orders");
		        			String tableName = new String("Wireless_AZ_Orders");
		        			String funcName = new String("fireMapMap_55");
		        			String instruction = new String("if (bmon_productName eq 'Wireless Products' and bmon_stateName eq 'AZ') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		try {
		        	                                this.fireMapMap_56(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("Wireless CA Orders");
		        			String tableName = new String("Wireless_CA_Orders");
		        			String funcName = new String("fireMapMap_56");
		        			String instruction = new String("if (bmon_productName eq 'Wireless Products' and bmon_stateName eq 'CA') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		try {
		        	                                this.fireMapMap_57(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("Wireless NY Orders");
		        			String tableName = new String("Wireless_NY_Orders");
		        			String funcName = new String("fireMapMap_57");
		        			String instruction = new String("if (bmon_productName eq 'Wireless Products' and bmon_stateName eq 'NY') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		try {
		        	                                this.fireMapMap_58(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("Wireless TX Orders");
		        			String tableName = new String("Wireless_TX_Orders");
		        			String funcName = new String("fireMapMap_58");
		        			String instruction = new String("if (bmon_productName eq 'Wireless Products' and bmon_stateName eq 'TX') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		try {
		        	                                this.fireMapMap_59(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("Wireless MT Orders");
		        			String tableName = new String("Wireless_MT_Orders");
		        			String funcName = new String("fireMapMap_59");
		        			String instruction = new String("if (bmon_productName eq 'Wireless Products' and bmon_stateName eq 'MT') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		                            	// Reached only when every stop check passed. Any map
		                            	// failures along the way have already been handed to
		                            	// MCExceptionHandler.
		                            	returnValue = XsBoolean.TRUE;
		                        	}
	          	                    if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);}
		                            return returnValue;
                }
                finally { 
				                if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
		                             Svc.Xct.end(new Annotation("WBM"));
				                }
                }
	
      }


    /**
     * Config passed to the constructor; the MCExceptionHandler calls in this class pass it through
     * this getter.
     */
    public com.ibm.wbimonitor.server.common.Config getConfig() { return CONFIG; }


    /**
     * Ends this instance. It stops the stopwatch through terminateTimers, records the termination
     * time, marks the instance ready for deletion and flags ret as terminated.
     */
    public void terminate(com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.base.OMRuntimeException {
      	    if  (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID="+getInstanceID());
      	    }
            
	        if (xctLogger.isLoggable(Level.FINE)){
		        if (com.ibm.wbiserver.xct.Svc.Xct.isEnabled()){
                    Annotation aremcTerm[] = 
                        new Annotation[] 
			               { new Annotation("WBM")
			                         .add(new Annotation[] {
			                                new Annotation("component").add(new String[] {"ModelLogic"}),
	                                        new Annotation("method").add(new String[] {"terminateMC"}) }) };
	                // The array holds one WBM annotation, which receives the model ids before the
	                // scope begins.
	                addModelAnnotations(aremcTerm[0]);
		  		    com.ibm.wbiserver.xct.Svc.Xct.begin( aremcTerm );
		   	    }
	        }
	        
	        // terminateTimers catches and reports its own stopwatch failures, so the steps below
	        // still run when the stop fails, as long as the handler returns.
	        try {
	        
	            //---------------------------------------------------------
	            // Cancel MC Timers
	            //---------------------------------------------------------
	            terminateTimers(ret);

                //---------------------------------------------------------------------------------------
                // Before we terminate set the termination time
                //---------------------------------------------------------------------------------------
                XsDateTime currentTime = null;
                try {                    
                    // The termination time is the current event's creation time as read, without
                    // the offset-zero step used by the stopwatch methods; server time is the
                    // fallback.
                    currentTime = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
                } catch(Exception e) {
                    currentTime = new XsDateTime();
                }
                setTerminationTime(currentTime);

                // Marks the instance for deletion and, in the next line, tells the caller through
                // ret that termination took place.
                setIsReadyForDeletion(XsBoolean.TRUE);
                ret.setTerminated(true);
        
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID="+getInstanceID());        
                }
           } finally
           {
		       if (xctLogger.isLoggable(Level.FINE)){
				   if (com.ibm.wbiserver.xct.Svc.Xct.isEnabled()){
					   com.ibm.wbiserver.xct.Svc.Xct.end(new Annotation[] {new Annotation("WBM")});
				   }
			   }
           }

    }

    /**
     * Terminates the timers of this instance, here the one stopwatch. A failure is reported
     * against ret with the TERMINATE operation and is not rethrown from here.
     */
    public void terminateTimers(com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.base.OMRuntimeException {
        try {
                
            // ---- Cancel SW Order_Handling_Completion_Duration----
                terminateSW_Order_Handling_Completion_Duration();
	            // ---- ---- ---- ----
	        } catch (Throwable t) {
	            StopwatchExecutionInformation stopwatchExecutionInformation = new StopwatchExecutionInformation(ret.getMcInstanceExecutionInformation(), "Order Handling Completion Duration", "Order_Handling_Completion_Duration", "terminateSW_Order_Handling_Completion_Duration", "TERMINATE");
	            MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, stopwatchExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	        }
            
    }
    /**
     * Dispatches a queued element id to its trigger method. Each case first checks
     * isStopFurtherExecution. A thrown failure is reported as a trigger failure, with its source
     * expression or null for the submitted trigger, so the loop in triggerSitutations goes on to
     * the next entry. Ids other than 0 and 1 fall to the empty default and are ignored.
     */
    public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.base.OMRuntimeException{
        
        switch(situationID) {
//                case for T_BMON_TERMINATION_TRIGGER
            
            case 0:

                // If we've already had an exception then don't continue with execution
                if (ret.isStopFurtherExecution()) {
                    if (logger.isLoggable(WsLevel.FINER)) {   logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_BMON_TERMINATION_TRIGGER", "Cancel: "+ "MCIID="+getInstanceID() +"  We're supposed to stop execution.");  }
                    break;
                }
                
                try {
                    // The returned XsBoolean is not used here; the trigger's effect is the entry
                    // it may add to terminateList.
                    triggerT_Bmon_Termination_Trigger(situationList, terminateList, ret);
                } catch (Throwable t) {
                    TriggerExecutionInformation triggerExecutionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Order Handling Termination Trigger", "bmon_termination_trigger", "triggerT_Bmon_Termination_Trigger", "fn:current-dateTime() - ( if ( fn:exists( bmon_termination_metric ) ) then bmon_termination_metric else fn:current-dateTime() ) > xs:dayTimeDuration(\"P30D\")");
                    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, triggerExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }

                break;

//                case for T_ORDER_HANDLING_SUBMITTED_TRIGGER
            
            case 1:

                // If we've already had an exception then don't continue with execution
                if (ret.isStopFurtherExecution()) {
                    if (logger.isLoggable(WsLevel.FINER)) {   logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_ORDER_HANDLING_SUBMITTED_TRIGGER", "Cancel: "+ "MCIID="+getInstanceID() +"  We're supposed to stop execution.");  }
                    break;
                }
                
                try {
                    // Runs the submitted trigger's maps; failures inside it are reported map by
                    // map and do not reach this catch.
                    triggerT_Order_Handling_Submitted_Trigger(situationList, terminateList, ret);
                } catch (Throwable t) {
                    TriggerExecutionInformation triggerExecutionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Order Handling Submitted Trigger", "Order_Handling_Submitted_Trigger", "triggerT_Order_Handling_Submitted_Trigger", null);
                    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, triggerExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }

                break;

                default: // No default behavior
            
        } // end switch
        
    }

    /**
     * One metadata object per instance, holding the display name, the context id, a flag and two
     * fixed identifiers. Its instance-specific fields are refreshed on each read.
     */
    private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Order Handling", "Order_Handling", true, "ORDERHANDLINGMM", "DCL_ORDERHNDLNG_20110211210548");

    /**
     * Writes the current persistent id and hiid into the metadata object before returning it, so
     * callers get current ids. Every caller receives the same object.
     */
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
        staticMCInstanceMetadata.setMciID(this.getPersistentInstanceID());
        staticMCInstanceMetadata.setHiid(this.getHiid());
        return staticMCInstanceMetadata;
    }

    /**
     * Persistent instance id as decimal text, used in trace messages and as the Xct mcInstanceId.
     */
    private String getInstanceID() { return Long.toString(this.getPersistentInstanceID()); }

    public String getLoggerPrefix() { return "com.ibm.wbimonitor.mm.OrderHandlingMM.20110211210548"; }

    /**
	 * addModelAnnotations
	 *
	 * @param annot Annotation to add the model id, model version and MC id to
	 */
    protected Annotation addModelAnnotations(Annotation annot) {
        // Adds the model id, model version and context id as child annotations and returns the
        // same annotation. Each Xct begin in this class calls it first, so every scope carries the
        // same model identity.
        annot.add(new Annotation[] {
               new Annotation("mmId").add(new String[] {"OrderHandlingMM"}),
               new Annotation("mmVersion").add(new String[] {"20110211210548"}),
               new Annotation("mcId").add(new String[] {"Order_Handling"}) });
        return annot;
    }

    /**
     * Adds a reference with no element id and no duplicate check.
     */
    protected final void addTriggeredElement(List<SituationReference> elementList, IMonitoringContextInstance instance, MCInstanceProcessingResult ret) {
    	SituationReference elementReference = new SituationReference( instance , ret );
    	elementList.add( elementReference );
    }
    
    /**
     * Adds an element only when no queued entry already has the same id and an equal instance.
     * Example: queuing id 1 for this instance twice leaves one entry, while ids 0 and 1 for the
     * same instance give two. The scan is linear in the list length.
     */
    protected final void addTriggeredElement(List<SituationReference> elementList, IMonitoringContextInstance instance, int elementId , MCInstanceProcessingResult ret) {
        boolean found = false;
        for( int x = 0; x < elementList.size(); x++ ) {
            if(( elementList.get( x ).getElementId() == elementId ) && ( elementList.get( x ).getInstance().equals( instance ) )) {
                found = true;
                break;
            }
        }
        if( !found ) {
            SituationReference elementReference = new SituationReference( instance , ret , elementId );
            elementList.add( elementReference );
        }
    }
    
    /**
     * Runs each queued trigger on its own instance. The size is re-read on every pass, so entries
     * appended while a trigger runs are also processed in this loop. The list is cleared only at
     * the end.
     */
    protected final void triggerSitutations(List<SituationReference> situationList, List<SituationReference> terminateList) throws OMRuntimeException {
        final String METHOD = "triggerSitutations(List situationList, List terminateList)";
        if( getLogger().isLoggable(WsLevel.FINER) ) {  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry:\n\tsituationList=" + situationList + "\n\tterminateList=" + terminateList ); }
        for( int i = 0; i < situationList.size(); i++ ) {
            SituationReference sitReference = situationList.get( i );
            // The referenced instance may be another context instance; giving it this instance's
            // current event makes its maps and failure reports work on the same event.
            sitReference.getInstance().setCurrentEvent( this.getCurrentEvent() );
            sitReference.getInstance().triggerSituation(situationList, terminateList, sitReference.getElementId(), sitReference.getMcInstanceProcessingResult());
        }
        // If an exception leaves the loop, this clear is skipped and the list keeps its entries.
        situationList.clear();
        if( getLogger().isLoggable(WsLevel.FINER) ) {  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit"); }
    }
    
    /**
     * Calls terminate on each queued instance with its own result object, after giving it the
     * current event so its termination time comes from this event.
     */
    protected final void terminateInstances(List<SituationReference> terminateList) throws OMRuntimeException {
        final String METHOD = "terminateInstances(List terminateList)";
        if( getLogger().isLoggable(WsLevel.FINER) ) {  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry:\n\tterminateList=" + terminateList ); }
        for( int i = 0; i < terminateList.size(); i++ ) {
            SituationReference instanceReference = terminateList.get( i );
            instanceReference.getInstance().setCurrentEvent( this.getCurrentEvent() );
            instanceReference.getInstance().terminate(instanceReference.getMcInstanceProcessingResult());
        }
        terminateList.clear();
        if( getLogger().isLoggable(WsLevel.FINER) ) {  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit"); }
    }
    
    /**
     * Sends each pending event through MCEventEmitter, then empties the list. If a send throws,
     * the clear is skipped and the list still holds the events already sent.
     */
    protected final void sendPendingEvents(java.util.ArrayList<CommonBaseEvent> pendingEvents) throws OMRuntimeException {
        final String METHOD = "sendPendingEvents (ArrayList pendingEvents)";
        if( getLogger().isLoggable(WsLevel.FINER) ) {  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry:\n\tpendingEvents=" + pendingEvents); }
        for( CommonBaseEvent cbe : pendingEvents ) {
            	com.ibm.wbimonitor.server.modellogic.MCEventEmitter.sendEvent(  cbe,                
                                                                getLogger(), 
                                                                getLoggerName()); 
        }
        pendingEvents.clear();
        if( getLogger().isLoggable(WsLevel.FINER) ) {  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit"); }
    }
    
    
    /**
     * Used by the drain methods; the per-method traces pass LOGGER_NAME instead.
     */
    protected String getLoggerName() { return loggerName; }
    protected Logger getLogger() { return logger; }
    
    /**
     * Gating condition evaluation for Order_Handling_Submitted_Trigger.
     * 
     * @return - always true
     * @throws OMRuntimeException    if an error occurs during evaluation
     */
    private XsBoolean evaluteGatingConditionT_Order_Handling_Submitted_Trigger() throws OMRuntimeException {

		// Gating condition of the submitted trigger, which always returns TRUE; its Xct scope only
		// records that the trigger fired.
		if (xctLogger.isLoggable(Level.FINE)){
   		    if (com.ibm.wbiserver.xct.Svc.Xct.isEnabled()){
                Annotation aremcCTRec = new Annotation("WBM")
	                                .add(new Annotation[] {
	                                         new Annotation("component").add(new String[] {"ModelLogic"}),
	                                         new Annotation("method").add(new String[] {"gatingCondition"}) });
		        addModelAnnotations(aremcCTRec);
	            aremcCTRec.add
			            (new Annotation[] {new Annotation("triggerId")
	                               .add(new String[] {"Order_Handling_Submitted_Trigger"})});
	
		        com.ibm.wbiserver.xct.Svc.Xct.begin( new Annotation[] {aremcCTRec} );
           }
	    }
	    
	    try {
	        // The gating condition is constantly true
	        if (xctLogger.isLoggable(Level.FINE) && com.ibm.wbiserver.xct.Svc.Xct.isEnabled()) {
	            com.ibm.wbiserver.xct.Svc.Xct.current().annotate("fireTrigger", new String[] {"" + XsBoolean.TRUE});
	        }
	        return XsBoolean.TRUE;
	    } catch (Exception e){
        	if (e instanceof OMRuntimeException) {
        		throw (OMRuntimeException)e;
        	} else {
       			throw new OMRuntimeException(e);
        	}
	    }
	    finally
	    {
		    if (xctLogger.isLoggable(Level.FINE)){
		 	    if (com.ibm.wbiserver.xct.Svc.Xct.isEnabled()){
		            com.ibm.wbiserver.xct.Svc.Xct.end(new Annotation[] {new Annotation("WBM")});
		    	}
		    }
	    }
	}




    
    /**
     * Passes the event to updateMonitoringContext, with FINEST entry and exit traces.
     */
    public void complete(AnnotatedEvent event) throws OMRuntimeException {
        final String METHOD = "complete()";
        if  (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    updateMonitoringContext( event );
        if  (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    
    }

    /**
     * The event currently being processed. Handlers set it first, triggerSitutations and
     * terminateInstances copy it to other instances, and maps, stopwatch methods, terminate and
     * failure reports read it. The next event overwrites it.
     */
    private AnnotatedEvent annotatedEvent = null;
    public void setCurrentEvent( AnnotatedEvent annotatedEvent ) { this.annotatedEvent = annotatedEvent; }
    public AnnotatedEvent getCurrentEvent() { return this.annotatedEvent; }
}
