package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.base.OperationalRange;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.pmi.factory.StatsInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is used to represent the set of model level entry points (operation instances and events) that a particular
 * monitoring context instance participates in, and therefore represents some generic infrastructure that is used by the
 * code that is actually generated.
 */
public abstract class BaseEventEntryOrder_Handling extends AbstractHierarchyEntry {

	/**
	 * counter numbers the instances of this class as they are created.
	 */
	public static int counter = 1;
	/**
	 * Each construction takes the current value of the shared static counter and then advances it.
	 * The first instance gets 1, the second 2, and so on, counted per loaded class.
	 */
	private int entryCount = counter++;

	/** LOGGER_NAME stores the name of the Logger instance */
	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseEventEntryOrder_Handling.class);
	/** LOGGER stores the Logger instance */
	private static Logger logger = Logger.getLogger(LOGGER_NAME,
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/** XCT Logger */
	private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseEventEntryOrder_Handling.class);

	/**
	 * configuration attributes for this monitoring context definition.
	 */
	private Config config = null;

	/**
	 * Returns the ids of the process instances that a transfer event correlates to.
	 */
	protected abstract java.util.List<java.lang.Long> correlateTransferEventToInstances(AnnotatedEvent event) throws OMRuntimeException;

	/**
	 * Returns the ids of the transferred process instances that a transfer event correlates to.
	 */
	protected abstract java.util.List<java.lang.Long> correlateTransferEventToTransferredInstances(AnnotatedEvent event) throws OMRuntimeException;

	/**
	 * listWPSProcessInstances -- lists the process instance ids a transfer event for this monitoring context
	 * definition correlates to; empty for any other event
	 */
	public java.util.List<Long> listWPSProcessInstances(AnnotatedEvent event) throws OMRuntimeException {
		// isTransferEventForThisMCDefinition always returns false. So this method always returns
		// the empty list, and correlateTransferEventToInstances is never reached from here.
		if(isTransferEventForThisMCDefinition(event)) {
			return correlateTransferEventToInstances(event);
		}
		// Arrays.asList() with no arguments is a fixed-size empty list; callers that try to add to
		// it get UnsupportedOperationException.
		return Arrays.asList();
	}

	/**
	 * listTransferredWPSProcessInstances -- lists the transferred process instance ids a transfer event for this
	 * monitoring context definition correlates to; empty for any other event
	 */
	public java.util.List<Long> listTransferredWPSProcessInstances(AnnotatedEvent event) throws OMRuntimeException {
		// This follows the same rule as listWPSProcessInstances. The check is always false, so the
		// result is always the fixed-size empty list.
		if(isTransferEventForThisMCDefinition(event)) {
			return correlateTransferEventToTransferredInstances(event);
		}
		return Arrays.asList();
	}

	/**
	 * isTransferEventForThisMCDefinition (utility function)
	 * No event is treated as a transfer event for this monitoring context definition.
	 */
	private boolean isTransferEventForThisMCDefinition(AnnotatedEvent event) throws OMRuntimeException {
		// The event is not inspected; every event, including null, yields false.
		return false;
	}

	/**
	 * getConfig - returns the configuration object set by the last filtering call.
	 */
	public Config getConfig() {
		// This is null until filterAndHandle or filterAndHandleTimeBasedTriggers has run. The
		// per-event handlers call getConfig().getCapabilityConfig(), so they depend on one of
		// those having set it first. Each filtering call replaces it, so it always holds the
		// config from the most recent call.
		return this.config;
	}

	/**
	 * returns the id of this monitoring context definition
	 */
	public String getMCDefinitionID() {
		// The same literal is passed to MCDefinitionExecutionInformation and used as the "mcId"
		// annotation.
		return "Order_Handling";
	}

	/**
	 * returns the logger prefix of the model
	 */
	public String getLoggerPrefix() {
		// This carries the same model id and version strings that addModelAnnotations reports as
		// "mmId" and "mmVersion".
		return "com.ibm.wbimonitor.mm.OrderHandlingMM.20110211210548";
	}

	/**
	 * setMetricDefaults method is used to initialize the metrics of a monitoring context instance to their default values.
	 */
	protected void setMetricDefaults(BaseOrder_Handling monitoringContext) throws OMRuntimeException {

		/* call create methods to initialize our metric attributes to their default values  */

		/* Metric: Starting Process Instance ID
		 *
		 */
		monitoringContext.createM_Starting_Process_Instance_ID(null);
		/* Metric: M Bmon Termination Metric
		 *
		 */
		monitoringContext.createM_Bmon_Termination_Metric(null);
		/* Metric: OrderStatus
		 *
		 */
		monitoringContext.createM_Bmon_OrderStatus(Constants.constant13);
		/* Metric: OrderRequestedDate
		 *
		 */
		monitoringContext.createM_Bmon_OrderRequestedDate(null);
		/* Metric: ProductName
		 *
		 */
		monitoringContext.createM_Bmon_ProductName(Constants.constant13);
		/* Metric: StateName
		 *
		 */
		monitoringContext.createM_Bmon_StateName(Constants.constant13);
		/* Metric: NumberOfReceivedOrders
		 *
		 */
		monitoringContext.createM_Bmon_NumberOfReceivedOrders(null);
		/* Metric: Event Name
		 *
		 */
		monitoringContext.createM_Bmon_Event_Name(Constants.constant13);
		/* Metric: Snapshot ID
		 *
		 */
		monitoringContext.createM_Snapshot_ID(null);
		/* Metric: Snapshot Name
		 *
		 */
		monitoringContext.createM_Snapshot_Name(null);
		/* Metric: Mobile CA Orders
		 *
		 */
		monitoringContext.createM_Mobile_CA_Orders(Constants.constant14);
		/* Metric: M Mobile TX Orders
		 *
		 */
		monitoringContext.createM_Mobile_TX_Orders(Constants.constant14);
		/* Metric: Mobile NY Orders
		 *
		 */
		monitoringContext.createM_Mobile_NY_Orders(Constants.constant14);
		/* Metric: Mobile MT Orders
		 *
		 */
		monitoringContext.createM_Mobile_MT_Orders(Constants.constant14);
		/* Metric: Mobile AZ Orders
		 *
		 */
		monitoringContext.createM_Mobile_AZ_Orders(Constants.constant14);
		/* Metric: Wireless AZ Orders
		 *
		 */
		monitoringContext.createM_Wireless_AZ_Orders(Constants.constant14);
		/* Metric: Wireless CA Orders
		 *
		 */
		monitoringContext.createM_Wireless_CA_Orders(Constants.constant14);
		/* Metric: Wireless NY Orders
		 *
		 */
		monitoringContext.createM_Wireless_NY_Orders(Constants.constant14);
		/* Metric: Wireless TX Orders
		 *
		 */
		monitoringContext.createM_Wireless_TX_Orders(Constants.constant14);
		/* Metric: Wireless MT Orders
		 *
		 */
		monitoringContext.createM_Wireless_MT_Orders(Constants.constant14);
		/* Metric: SW Order Handling Completion Duration
		 *
		 */
		monitoringContext.createSW_Order_Handling_Completion_Duration(XsDuration.ZERO);

		/* initialize any other internal state variables we need to manage */

		monitoringContext.createLastEvaluationT_Bmon_Termination_Trigger(new XsBoolean(false));
		// These two calls set up the termination trigger's state: the last-evaluation flag starts
		// false and the next evaluation time uses the no-argument XsDateTime. Among the metrics
		// above, some start null, others take shared Constants, and the completion duration starts
		// at XsDuration.ZERO.
		monitoringContext.createNextEvalTime_1T_Bmon_Termination_Trigger(new XsDateTime());
	}

	/**
	 * addModelAnnotations - add generator-time annotations to the annotation passed
	 */
	protected Annotation addModelAnnotations(Annotation a) {
		// The annotation passed in is changed in place and also returned, so callers may ignore
		// the return value, as the handlers here do.
		a.add(
			new Annotation("mmId").add("OrderHandlingMM"),
			new Annotation("mmVersion").add("20110211210548"),

			new Annotation("mcId").add("Order_Handling")
		);

		return a;
	}

	/**
	 * filterAndHandle method is used to deliver an inbound event to the set of monitoring context instances that
	 * monitoring context definition participate in.
	 *
	 * @param event the inbound event
	 * @return the processing result for this monitoring context definition
	 */
	public MCDefinitionProcessingResult filterAndHandle(
		AnnotatedEvent event, Config config, StatsInstance stats) throws EventParsingException{
		// This is stored before anything else because the handlers reached from the loop read it
		// through getConfig() to decide whether new instances may be created.
		this.config = config;
		final String METHOD = "filterAndHandle";

		String eventSpecifiedKey = null;

		try {
			// A parse failure here is swallowed. The specified id stays null in the result
			// information, and filtering continues regardless.
			eventSpecifiedKey = event.getEventParser().getSpecifiedEventId();
		} catch (EventParsingException epe) {
			/* If we cant access the event key - it stays null in the result information
			 * and the event is still delivered.
			 */
		}

		// start the result information object that will track the execution of this event filtering
		MCDefinitionProcessingResult ret =
		    new MCDefinitionProcessingResult(
		        new MCDefinitionExecutionInformation(
		            "Order Handling", // mcDefinitionName
		            "Order_Handling", // mcDefinitionID
		            event.getModeratorEventMetadata().getEventPersistenceId(), // eventPersistenceId
		            eventSpecifiedKey // eventSpecifiedId
		        )
		    );

		// The event is converted to a string only when FINER is enabled.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
			    WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event="+event);
		}

		// Begin is called before the try, so the end in the finally block only runs once begin has
		// been reached.
		boolean traceLogging = xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled();
		if (traceLogging) {
			Annotation a = new Annotation("WBM")
                    .add(new Annotation("component").add("ModelLogic"),
                    		new Annotation("method").add("filter"));
			addModelAnnotations(a);
			Svc.Xct.begin(a);
		}
		try {

		// This is set before any handler runs. This method never changes it afterwards, so the
		// returned result reports NOT_COMPLETED whatever the handlers did.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

		// One event can match several inbound event definitions, and each matching constant gets
		// its own IEDefinitionProcessingResult. A Throwable from one handler is recorded and does
		// not stop the later ones. Constants outside 1 to 6 are skipped and get no result entry.
		// An empty list returns ret with no inbound event results at all.
		for( int inboundEventConstant : event.getEventParser().getMatchingInboundEventDefinitions("ORDER_HANDLING") ) {

			switch(inboundEventConstant) {

				case 1:    /* IE_Order_Handling_Order_Status_Event */
                    IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(
                        ret.getMcDefinitionExecutionInformation(),               // mcDefinitionExecutionInformation
                        "Order Handling Order Status Event", // inboundEventDefinitionName
                        "Order_Handling_Order_Status_Event"              // inboundEventDefinitionID
                    );
                    IEDefinitionProcessingResult ieDefProcessingResult =
                        new IEDefinitionProcessingResult(executionInformation);
					// The entry is added before the handler runs, so it is present in ret even
					// when the handler throws.
					ret.addIEDefinitionResult(ieDefProcessingResult);
					try {
						handleIE_Order_Handling_Order_Status_Event(event, ieDefProcessingResult, stats);
					} catch (Throwable t) {
						// The catch takes any Throwable, Errors included, and passes it to
						// MCExceptionHandler with this definition's result. Nothing is rethrown
						// from this method itself, so the loop moves on to the next matching
						// constant.
						MCExceptionHandler.handleFilterExecutionThrowable(
                            config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
					}
					break;

				case 2:    /* IE_Order_Handling_Order_Completed_Event */
                    executionInformation = new IEDefinitionExecutionInformation(
                        ret.getMcDefinitionExecutionInformation(),               // mcDefinitionExecutionInformation
                        "Order Handling Order Completed Event", // inboundEventDefinitionName
                        "Order_Handling_Order_Completed_Event"              // inboundEventDefinitionID
                    );
                    ieDefProcessingResult =
                        new IEDefinitionProcessingResult(executionInformation);
					ret.addIEDefinitionResult(ieDefProcessingResult);
					try {
						handleIE_Order_Handling_Order_Completed_Event(event, ieDefProcessingResult, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
                            config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
					}
					break;

				case 3:    /* IE_Order_Handling_Order_Submitted_Event */
                    executionInformation = new IEDefinitionExecutionInformation(
                        ret.getMcDefinitionExecutionInformation(),               // mcDefinitionExecutionInformation
                        "Order Handling Order Submitted Event", // inboundEventDefinitionName
                        "Order_Handling_Order_Submitted_Event"              // inboundEventDefinitionID
                    );
                    ieDefProcessingResult =
                        new IEDefinitionProcessingResult(executionInformation);
					ret.addIEDefinitionResult(ieDefProcessingResult);
					try {
						handleIE_Order_Handling_Order_Submitted_Event(event, ieDefProcessingResult, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
                            config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
					}
					break;

				// This case shares the display name of case 1; only the inbound event definition
				// ID tells the two apart in results. Cases 5 and 6 repeat the names of cases 2 and
				// 3 in the same way.
				case 4:    /* IE_Order_Handling_Order_Status_Event2 */
                    executionInformation = new IEDefinitionExecutionInformation(
                        ret.getMcDefinitionExecutionInformation(),               // mcDefinitionExecutionInformation
                        "Order Handling Order Status Event", // inboundEventDefinitionName
                        "Order_Handling_Order_Status_Event2"              // inboundEventDefinitionID
                    );
                    ieDefProcessingResult =
                        new IEDefinitionProcessingResult(executionInformation);
					ret.addIEDefinitionResult(ieDefProcessingResult);
					try {
						handleIE_Order_Handling_Order_Status_Event2(event, ieDefProcessingResult, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
                            config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
					}
					break;

				case 5:    /* IE_Order_Handling_Order_Completed_Event2 */
                    executionInformation = new IEDefinitionExecutionInformation(
                        ret.getMcDefinitionExecutionInformation(),               // mcDefinitionExecutionInformation
                        "Order Handling Order Completed Event", // inboundEventDefinitionName
                        "Order_Handling_Order_Completed_Event2"              // inboundEventDefinitionID
                    );
                    ieDefProcessingResult =
                        new IEDefinitionProcessingResult(executionInformation);
					ret.addIEDefinitionResult(ieDefProcessingResult);
					try {
						handleIE_Order_Handling_Order_Completed_Event2(event, ieDefProcessingResult, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
                            config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
					}
					break;

				case 6:    /* IE_Order_Handling_Order_Submitted_Event2 */
                    executionInformation = new IEDefinitionExecutionInformation(
                        ret.getMcDefinitionExecutionInformation(),               // mcDefinitionExecutionInformation
                        "Order Handling Order Submitted Event", // inboundEventDefinitionName
                        "Order_Handling_Order_Submitted_Event2"              // inboundEventDefinitionID
                    );
                    ieDefProcessingResult =
                        new IEDefinitionProcessingResult(executionInformation);
					ret.addIEDefinitionResult(ieDefProcessingResult);
					try {
						handleIE_Order_Handling_Order_Submitted_Event2(event, ieDefProcessingResult, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
                            config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
					}
					break;
			}
		}

		// The finally block below runs after ret is computed. So the trace span closes both on a
		// normal return and on any exception that escapes.
		return ret;
		} finally {
			// This pairs with Svc.Xct.begin above. It tests the same condition again instead of
			// reusing the saved traceLogging flag.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}

		}
	}


    /**
    * filterAndHandleTimeBasedTriggers method is used to deliver an inbound time based trigger event
	* to the set of monitoring contexts
	*
	* @param event the time based trigger event
    * @param rootList RootHIIDs (monitoring context ids) to exclude from the delivery
    * @param operationalRange operational range
	* @return the processing result for this monitoring context definition
	*/
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(AnnotatedEvent event,
            List<String> rootList,
            OperationalRange operationalRange,
		Config config, StatsInstance stats) {
		// This is set for the same reason as in filterAndHandle: handleOM_OnTimeEventEntry and the
		// exception handlers use it.
		this.config = config;
		final String METHOD = "filterAndHandleTimeBasedTriggers";

		String eventSpecifiedKey = null;

		try {
			// Unlike filterAndHandle, this method declares no checked exception. A parse failure
			// is absorbed here, and handler failures are caught below.
			eventSpecifiedKey = event.getEventParser().getSpecifiedEventId();
		} catch (EventParsingException epe) {
			/* If we cant access the event key - it stays null in the result information
			 * and the event is still delivered.
			 */
		}

		// start the result information object that will track the execution of this event filtering
		MCDefinitionProcessingResult ret =
		    new MCDefinitionProcessingResult(
		        new MCDefinitionExecutionInformation(
		            "Order Handling", // mcDefinitionName
		            "Order_Handling", // mcDefinitionID
		            event.getModeratorEventMetadata().getEventPersistenceId(), // eventPersistenceId
		            eventSpecifiedKey // eventSpecifiedId
		        )
		    );

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
			    WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		// create IE Definition Execution Information object to track the execution of
		// this handling of the on time event entry
        IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(
            ret.getMcDefinitionExecutionInformation(),               // mcDefinitionExecutionInformation
            "Time Based Triggers", // inboundEventDefinitionName
            "Time_Based_Triggers"              // inboundEventDefinitionID
        );
        IEDefinitionProcessingResult ieDefProcessingResult =
            new IEDefinitionProcessingResult(executionInformation);
		// No matching against inbound event definitions happens here. Every call records exactly
		// one result entry under the fixed "Time_Based_Triggers" ID.
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			// The trace span for on-time events is opened inside handleOM_OnTimeEventEntry, not in
			// this method.
			handleOM_OnTimeEventEntry(event, rootList, operationalRange, ieDefProcessingResult, stats);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(
                config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
		}
		// This is logged even when the handler threw, because the failure is already recorded in
		// ieDefProcessingResult.
		if(logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
        }

		return ret;

	}



	/**
	 * handleOM_OnTimeEventEntry handles an on time event by dispatching the on time event
	 * to the instances found by the query, excluding the hierarchy instance ids given
	 */
	protected void handleOM_OnTimeEventEntry(AnnotatedEvent event, List<String> hiidsToExclude, OperationalRange operationalRange, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {

		final String METHOD = "handleOM_OnTimeEventEntry";

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
			    WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		String creationTime = null;

		try {
			// creationTime only feeds the trace annotation below. When parsing fails, null is
			// passed on there.
			creationTime = event.getEventParser().getCreationTime();
		} catch (EventParsingException epe) {
			/* If we cant access the creation time - it stays null; it is only used for tracing.
			 * The fact that we cant understand this event will be handled by the filter layer outside of here.
			 */
		}

		boolean traceLogging = xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled();
		if (traceLogging) {
			Annotation a = new Annotation("WBM")
                    .add(new Annotation("component").add("ModelLogic"),
                    		new Annotation("method").add("handle"));
			addModelAnnotations(a);
			a.add(new Annotation("Time").add(creationTime) );
			// String.valueOf renders a null list or range as "null" instead of failing.
			a.add(new Annotation("Excluded hierarchy instance ids").add(String.valueOf(hiidsToExclude)) );
			a.add(new Annotation("OperationalRange").add(String.valueOf(operationalRange)) );
			Svc.Xct.begin(a);
		}
		try {

        // find the monitoring contexts that are explicitly identified to be updated
        // with this on time event.


		Collection<? extends BaseOrder_Handling> instances = null;

		try {
			// The elapsed nanoseconds are added to duration stat 7. For example, a start of
			// 1,000,000 and an end of 3,500,000 add 2,500,000. The difference of two nanoTime
			// values stays correct across wraparound. No count stat is incremented here, unlike
			// the inbound event queries.
			long startTime = System.nanoTime();
			instances = queryOM_OnTimeEventEntry(event, hiidsToExclude, operationalRange);
			long endTime = System.nanoTime();
			PmiHelper.getDurationStat(stats, 7).add(endTime - startTime);
		} catch(Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),               // inboundEventDefinitionExecutionInformation
                "queryOM_OnTimeEventEntry", // correlationQueryName
                null,            // soqlExpression
                null,  // preQueryCorrelationKey
                null,   // postQueryCorrelationKey
                null // joinKeys
            );
			MCExceptionHandler.handleCorrelationExecutionThrowable(
                config, t, executionInformation, ret, event, logger, LOGGER_NAME);
		}
		// On-time events never create instances. A null or empty result only logs at FINEST and
		// returns.
		if((instances == null) || (instances.size() == 0)) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD,
					"Event OM_OnTimeEvent ignored in No Correlation Match");
			}
			return;
		} else {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD,
					"Event OM_OnTimeEvent found "+instances.size()+" Correlation Match");
			}
		}
	
        // we found at least 1 monitoring context instance.  lets dispatch this event
		// without doing anything else since this isnt actually an instance creating event.
		Iterator<? extends BaseOrder_Handling> iter = instances.iterator();
		// Instances are delivered in the collection's iteration order. Each gets its own
		// MCInstanceProcessingResult, added to ret before delivery so a failure is recorded
		// against it.
		while(iter.hasNext()) {
			BaseOrder_Handling mc = iter.next();

			// create an execution information object to track this processing.
            MCInstanceExecutionInformation mcInstanceExecutionInformation =
                new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), // inboundEventDefinitionExecutionInformation
                    mc.getStaticMCInstanceMetadata()      // staticMCInstanceMetadata
                );
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				mc.onOM_OnTimeEventEntry(event, mcInstanceProcessingResult);
				// complete runs only after the on-time handler returns normally; a throw from
				// either one goes to the catch.
				mc.complete(event);
			} catch (Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(
                    mcInstanceExecutionInformation,    // mcInstanceExecutionInformation
                    ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionName(), // inboundEventDefinitionName
                    ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionID(),    // inboundEventDefinitionID
                    "onOM_OnTimeEventEntry"  // operationName
                    );
				MCExceptionHandler.handleInboundEventExecutionThrowable(
                    config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
				// This is only checked after a failure. Once a rollback is forced the loop stops,
				// and the remaining instances get neither the event nor a result entry. Otherwise
				// the next instance is still delivered.
				if (ret.isForceRollback()) {
					if(logger.isLoggable(WsLevel.FINER)) {
			            logger.logp(
			            		WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"+" - many found - rollback forced");
					}
					break;
				}
			}
		}

		// This is also reached after a forced-rollback break, so it does not mean every instance
		// received the event.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER, LOGGER_NAME, METHOD, " one or more found - delivered");
		}
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}

		}

	}

	/**
	 * queryOM_OnTimeEventEntry  -- used by OnTime Event Entry Infrastructure - performs the correlation
	 * to determine which instances (if any) belong to this on time event
	 */
	protected abstract java.util.Collection<? extends BaseOrder_Handling> queryOM_OnTimeEventEntry(AnnotatedEvent event, List<String> hiidsToExclude, OperationalRange range) throws OMRuntimeException;

	/**
	 * handleIE_Order_Handling_Order_Status_Event handles the InboundEvent 'IE_Order_Handling_Order_Status_Event'
	 */
	protected void handleIE_Order_Handling_Order_Status_Event(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {

		// The correlation outcome decides the branch. If the query fails, processing stops. If
		// nothing matches, a new instance may be created. If exactly one instance matches, it gets
		// the event. If several match, this is reported as MultipleCorrelationMatchesException and
		// none of them receives the event.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Order_Handling_Order_Status_Event",
						"Entry"
						);
		}

		// Begin stays outside the try, so the finally block only ends a span that was actually
		// begun.
		boolean traceLogging = xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled();
		if (traceLogging) {
			Annotation a = new Annotation("WBM")
                    .add(new Annotation("component").add("ModelLogic"),
                    		new Annotation("method").add("handle"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Order_Handling_Order_Status_Event") );
			Svc.Xct.begin(a);
		}
		try {

        // find the monitoring contexts that are explicitly identified to be updated
        // with this correlated event.


		Collection<? extends BaseOrder_Handling> instances = null;

		try {
			long startTime = System.nanoTime();
			// Duration stat 9 gets the elapsed nanoseconds and count stat 8 is incremented, but
			// only when the query returns; a throwing query leaves both unchanged. All six inbound
			// event handlers feed these same two stats.
			instances = queryIE_Order_Handling_Order_Status_Event(event);
			long endTime = System.nanoTime();
			PmiHelper.getDurationStat(stats, 9).add(endTime - startTime);
			PmiHelper.getCountStat(stats, 8).increment();
		} catch(Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),               // inboundEventDefinitionExecutionInformation
                "queryIE_Order_Handling_Order_Status_Event", // correlationQueryName
                null,            // soqlExpression
                "Starting_Process_Instance_ID = Order_Handling_Order_Status_Event/WBMStartProcessID",   // preQueryCorrelationKey
                null,   // postQueryCorrelationKey
                null // joinKeys
            );
            // The failure is reported with the correlation key text, while soqlExpression, the
            // post-query key and the join keys are null.
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                    config, t, executionInformation, ret, event, logger,
                    LOGGER_NAME);

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Order_Handling_Order_Status_Event",
					"Exit: error.  we can't continue since we don't know what branch to take."
					);
			}
			// Without this return, instances would still be null, and the code below would treat
			// the failed query as no match and try to create an instance. Stopping here keeps a
			// correlation failure from turning into a creation attempt.
			return;
		}
		// Null and empty are treated alike. When the capability config says isNoMoreCreate, the
		// creation block below is skipped and the event is dropped with only the "none found" exit
		// log.
		if((instances == null) || (instances.size() == 0)) {
			/*
			 * Create a new instance of this MC for this event, unless the capability
			 * configuration says no more instances may be created.
			 */
			if (! getConfig().getCapabilityConfig().isNoMoreCreate() ) {
				// we think we should be able to create an instance. however, creation is not
			    // mandatory, so it's possible that we should not create an instance for this
			    // event. so we go on to use the model code (which may return null).

		        boolean xctCreate = xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled();
			    if (xctCreate) {
			    	Svc.Xct.current().annotate("create");
			    	Svc.Xct.current().report();
			    }

				BaseOrder_Handling creator = null;
				try {
					long startTime = System.nanoTime();
					// The model code may return null, meaning this event creates no instance.
					// Creation time goes to duration stat 11 and count stat 10, but only when
					// create returns.
					creator = createIE_Order_Handling_Order_Status_Event(event);
					long endTime = System.nanoTime();
					PmiHelper.getDurationStat(stats, 11).add(endTime - startTime);
					PmiHelper.getCountStat(stats, 10).increment();
				} catch(Throwable t) {
					// A creation failure is reported under the query's name and correlation key,
					// not as a separate creation entry, and creator stays null.
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
		                ret.getIeDefinitionExecutionInformation(),  // inboundEventDefinitionExecutionInformation
		                "queryIE_Order_Handling_Order_Status_Event", // correlationQueryName
		                null,            // soqlExpression
		                "Starting_Process_Instance_ID = Order_Handling_Order_Status_Event/WBMStartProcessID",   // preQueryCorrelationKey
		                null,   // postQueryCorrelationKey
		                null // joinKeys
		            );
		            MCExceptionHandler.handleCorrelationExecutionThrowable(
		                    config, t, executionInformation, ret, event, logger,
		                    LOGGER_NAME);
				}

				// This is checked whether or not create threw. If the exception handler flagged a
				// rollback, the method leaves before anything is delivered.
				if ( ret.isForceRollback() ) {
					if(logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Order_Handling_Order_Status_Event",
							"Exit: flagged as force rollback"
							);
					}
					return;
				}

				// Null here covers two cases: the model code chose not to create, or create threw
				// without forcing a rollback. Either way nothing is delivered, and only the "none
				// found" exit is logged.
				if ( creator != null ) {

					// The new instance is given the event before its result entry is built and
					// before onIE receives the same event.
					creator.setCurrentEvent(event);

		            // create an execution information object to track this processing.
		            MCInstanceExecutionInformation mcInstanceExecutionInformation =
		                new MCInstanceExecutionInformation(
		                    ret.getIeDefinitionExecutionInformation(), // inboundEventDefinitionExecutionInformation
		                    creator.getStaticMCInstanceMetadata()      // staticMCInstanceMetadata
		                );
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					ret.addMCInstanceResult(mcInstanceProcessingResult);

					try {
						creator.onIE_Order_Handling_Order_Status_Event(event, mcInstanceProcessingResult);
						creator.complete(event);

						// setMciID is called only after complete returns; if either call throws,
						// the execution information never gets the persistent id.
						mcInstanceExecutionInformation.setMciID(creator.getPersistentInstanceID());

						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_Order_Handling_Order_Status_Event",
								"Exit - none found - create-delivered"
								);
						}
					} catch (Throwable t) {
			            IEExecutionInformation executionInformation = new IEExecutionInformation(
		                    mcInstanceExecutionInformation,    // mcInstanceExecutionInformation
		                    "Order Handling Order Status Event", // inboundEventDefinitionName
		                    "Order_Handling_Order_Status_Event",    // inboundEventDefinitionID
		                    "onIE_Order_Handling_Order_Status_Event"  // operationName
		                );
                        // The failure is recorded against this instance's result. The method then
                        // falls through to the "none found" log and returns normally.
                        MCExceptionHandler.handleInboundEventExecutionThrowable(
		                    config, t, executionInformation, mcInstanceProcessingResult, event, logger,
		                    LOGGER_NAME);
					}
				}
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Order_Handling_Order_Status_Event",
					"Exit - none found"
					);

			}
			return;
		}

		// A single match is delivered without creating anything, even when creation would have
		// been allowed.
		if (instances.size() == 1) {

		    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
		       Svc.Xct.current().annotate("Deliver");
		       Svc.Xct.current().report();
		    }

			// we found 1 monitoring context instance (it's unique...)
			BaseOrder_Handling mc = instances.iterator().next();

			// create an execution information object to track this processing.
            MCInstanceExecutionInformation mcInstanceExecutionInformation =
                new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), // inboundEventDefinitionExecutionInformation
                    mc.getStaticMCInstanceMetadata()      // staticMCInstanceMetadata
                );
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				mc.onIE_Order_Handling_Order_Status_Event(event, mcInstanceProcessingResult);
				// complete runs only if the event handler returned normally.
				mc.complete(event);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(
						WsLevel.FINER, LOGGER_NAME, "handleIE_Order_Handling_Order_Status_Event","Exit - one found - delivered");
				}
			} catch (Throwable t) {
	            IEExecutionInformation executionInformation = new IEExecutionInformation(
                    mcInstanceExecutionInformation,    // mcInstanceExecutionInformation
                    "Order Handling Order Status Event", // inboundEventDefinitionName
                    "Order_Handling_Order_Status_Event",    // inboundEventDefinitionID
                    "onIE_Order_Handling_Order_Status_Event"  // operationName
                );
                MCExceptionHandler.handleInboundEventExecutionThrowable(
                    config, t, executionInformation, mcInstanceProcessingResult, event, logger,
                    LOGGER_NAME);
			}

			return;
		}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
		   Svc.Xct.current().annotate("Exception");
		   Svc.Xct.current().report();
		}
		// we found many - we'll pass this up as a correlation problem...
		// we'll create a correlation exception and log this problem.
		List<String> contextIds = new ArrayList<String>(instances.size());
		// Ids are collected in iteration order; for example, matches with persistent ids 42 and 57
		// give ["42", "57"]. None of the matched instances receives the event.
		for(BaseOrder_Handling i : instances) {
			contextIds.add(Long.toString(i.getPersistentInstanceID()));
		}

		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(),               // inboundEventDefinitionExecutionInformation
            "queryIE_Order_Handling_Order_Status_Event", // correlationQueryName
            null,            // soqlExpression
            "Starting_Process_Instance_ID = Order_Handling_Order_Status_Event/WBMStartProcessID",   // preQueryCorrelationKey
            null,   // postQueryCorrelationKey
            null // joinKeys
        );
        // The exception is passed to MCExceptionHandler, not thrown, so this method still returns
        // normally to filterAndHandle.
        MCExceptionHandler.handleCorrelationExecutionThrowable(
                config, new MultipleCorrelationMatchesException(contextIds),
                executionInformation, ret, event, logger,
                LOGGER_NAME);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_Handling_Order_Status_Event",
				"Exit - multiple found - raise exception");
		}

		} finally {
			// This pairs with the begin above and tests the same condition again.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}

		}

	}

	/**
	 * queryIE_Order_Handling_Order_Status_Event  -- used by the event infrastructure - performs the correlation
	 * to determine which instances (if any) belong to this event
	 */
	protected abstract java.util.Collection<? extends BaseOrder_Handling> queryIE_Order_Handling_Order_Status_Event(AnnotatedEvent event) throws Exception;

	/**
	 * createIE_Order_Handling_Order_Status_Event  -- used by the event infrastructure to create an
	 * instance of the model logic associated with this monitoring context definition if the event qualfies
	 * as potentially instance-creating
	 */
	protected abstract BaseOrder_Handling createIE_Order_Handling_Order_Status_Event(AnnotatedEvent event) throws Exception;

	/**
	 * triggerKeysIE_Order_Handling_Order_Status_Event  -- used to map the trigger keys for the
	 * inbound event, if the event qualfies by value mappings in the event as
	 * potentially instance-creating
	 */
	protected void triggerKeysIE_Order_Handling_Order_Status_Event(
		BaseOrder_Handling monitoringContext,
		AnnotatedEvent event
		) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"triggerKeysIE_Order_Handling_Order_Status_Event(AnnotatedEvent event)",
				"Entry"
				);
		}

		final List<SituationReference> situationList = new ArrayList<SituationReference>();

		// The current event is set on the passed context before the map fires.
		monitoringContext.setCurrentEvent(event);
		// situationList is local and dropped on return, so whatever fireMapMap_0 adds to it is not
		// passed back to the caller.
		monitoringContext.fireMapMap_0(situationList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"triggerKeysIE_Order_Handling_Order_Status_Event(AnnotatedEvent event)",
				"Exit");
		}
	}

	/**
	 * handleIE_Order_Handling_Order_Completed_Event handles the InboundEvent 'IE_Order_Handling_Order_Completed_Event'
	 */
	protected void handleIE_Order_Handling_Order_Completed_Event(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {

		// The branching is the same as in the Order_Status handler. A query failure stops
		// processing, no match may create an instance (stats 11 and 10), one match is delivered,
		// and several are reported as MultipleCorrelationMatchesException.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Order_Handling_Order_Completed_Event",
						"Entry"
						);
		}

		boolean traceLogging = xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled();
		if (traceLogging) {
			Annotation a = new Annotation("WBM")
                    .add(new Annotation("component").add("ModelLogic"),
                    		new Annotation("method").add("handle"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Order_Handling_Order_Completed_Event") );
			Svc.Xct.begin(a);
		}
		try {

        // find the monitoring contexts that are explicitly identified to be updated
        // with this correlated event.


		Collection<? extends BaseOrder_Handling> instances = null;

		try {
			long startTime = System.nanoTime();
			instances = queryIE_Order_Handling_Order_Completed_Event(event);
			long endTime = System.nanoTime();
			PmiHelper.getDurationStat(stats, 9).add(endTime - startTime);
			PmiHelper.getCountStat(stats, 8).increment();
		} catch(Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),               // inboundEventDefinitionExecutionInformation
                "queryIE_Order_Handling_Order_Completed_Event", // correlationQueryName
                null,            // soqlExpression
                "Starting_Process_Instance_ID = Order_Handling_Order_Completed_Event/WBMStartProcessID",   // preQueryCorrelationKey
                null,   // postQueryCorrelationKey
                null // joinKeys
            );
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                    config, t, executionInformation, ret, event, logger,
                    LOGGER_NAME);

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Order_Handling_Order_Completed_Event",
					"Exit: error.  we can't continue since we don't know what branch to take."
					);
			}
			// Returning keeps a failed query out of the creation branch below.
			return;
		}
		if((instances == null) || (instances.size() == 0)) {
			/*
			 * Create a new instance of this MC for this event, unless the capability
			 * configuration says no more instances may be created.
			 */
			if (! getConfig().getCapabilityConfig().isNoMoreCreate() ) {
				// we think we should be able to create an instance. however, creation is not
			    // mandatory, so it's possible that we should not create an instance for this
			    // event. so we go on to use the model code (which may return null).

		        boolean xctCreate = xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled();
			    if (xctCreate) {
			    	Svc.Xct.current().annotate("create");
			    	Svc.Xct.current().report();
			    }

				BaseOrder_Handling creator = null;
				try {
					long startTime = System.nanoTime();
					creator = createIE_Order_Handling_Order_Completed_Event(event);
					long endTime = System.nanoTime();
					PmiHelper.getDurationStat(stats, 11).add(endTime - startTime);
					PmiHelper.getCountStat(stats, 10).increment();
				} catch(Throwable t) {
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
		                ret.getIeDefinitionExecutionInformation(),  // inboundEventDefinitionExecutionInformation
		                "queryIE_Order_Handling_Order_Completed_Event", // correlationQueryName
		                null,            // soqlExpression
		                "Starting_Process_Instance_ID = Order_Handling_Order_Completed_Event/WBMStartProcessID",   // preQueryCorrelationKey
		                null,   // postQueryCorrelationKey
		                null // joinKeys
		            );
		            MCExceptionHandler.handleCorrelationExecutionThrowable(
		                    config, t, executionInformation, ret, event, logger,
		                    LOGGER_NAME);
				}

				// Any rollback flagged during creation stops processing before delivery.
				if ( ret.isForceRollback() ) {
					if(logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Order_Handling_Order_Completed_Event",
							"Exit: flagged as force rollback"
							);
					}
					return;
				}

				// Null means either no creation by the model code or a create that threw; in both
				// cases nothing is delivered.
				if ( creator != null ) {

					creator.setCurrentEvent(event);

		            // create an execution information object to track this processing.
		            MCInstanceExecutionInformation mcInstanceExecutionInformation =
		                new MCInstanceExecutionInformation(
		                    ret.getIeDefinitionExecutionInformation(), // inboundEventDefinitionExecutionInformation
		                    creator.getStaticMCInstanceMetadata()      // staticMCInstanceMetadata
		                );
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					ret.addMCInstanceResult(mcInstanceProcessingResult);

					try {
						creator.onIE_Order_Handling_Order_Completed_Event(event, mcInstanceProcessingResult);
						creator.complete(event);

						// The persistent id is recorded only after complete succeeds.
						mcInstanceExecutionInformation.setMciID(creator.getPersistentInstanceID());

						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_Order_Handling_Order_Completed_Event",
								"Exit - none found - create-delivered"
								);
						}
					} catch (Throwable t) {
			            IEExecutionInformation executionInformation = new IEExecutionInformation(
		                    mcInstanceExecutionInformation,    // mcInstanceExecutionInformation
		                    "Order Handling Order Completed Event", // inboundEventDefinitionName
		                    "Order_Handling_Order_Completed_Event",    // inboundEventDefinitionID
		                    "onIE_Order_Handling_Order_Completed_Event"  // operationName
		                );
                        MCExceptionHandler.handleInboundEventExecutionThrowable(
		                    config, t, executionInformation, mcInstanceProcessingResult, event, logger,
		                    LOGGER_NAME);
					}
				}
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Order_Handling_Order_Completed_Event",
					"Exit - none found"
					);

			}
			return;
		}

		if (instances.size() == 1) {

		    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
		       Svc.Xct.current().annotate("Deliver");
		       Svc.Xct.current().report();
		    }

			// we found 1 monitoring context instance (it's unique...)
			BaseOrder_Handling mc = instances.iterator().next();

			// create an execution information object to track this processing.
            MCInstanceExecutionInformation mcInstanceExecutionInformation =
                new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), // inboundEventDefinitionExecutionInformation
                    mc.getStaticMCInstanceMetadata()      // staticMCInstanceMetadata
                );
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				mc.onIE_Order_Handling_Order_Completed_Event(event, mcInstanceProcessingResult);
				mc.complete(event);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(
						WsLevel.FINER, LOGGER_NAME, "handleIE_Order_Handling_Order_Completed_Event","Exit - one found - delivered");
				}
			} catch (Throwable t) {
	            IEExecutionInformation executionInformation = new IEExecutionInformation(
                    mcInstanceExecutionInformation,    // mcInstanceExecutionInformation
                    "Order Handling Order Completed Event", // inboundEventDefinitionName
                    "Order_Handling_Order_Completed_Event",    // inboundEventDefinitionID
                    "onIE_Order_Handling_Order_Completed_Event"  // operationName
                );
                MCExceptionHandler.handleInboundEventExecutionThrowable(
                    config, t, executionInformation, mcInstanceProcessingResult, event, logger,
                    LOGGER_NAME);
			}

			return;
		}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
		   Svc.Xct.current().annotate("Exception");
		   Svc.Xct.current().report();
		}
		// we found many - we'll pass this up as a correlation problem...
		// we'll create a correlation exception and log this problem.
		List<String> contextIds = new ArrayList<String>(instances.size());
		for(BaseOrder_Handling i : instances) {
			contextIds.add(Long.toString(i.getPersistentInstanceID()));
		}

		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(),               // inboundEventDefinitionExecutionInformation
            "queryIE_Order_Handling_Order_Completed_Event", // correlationQueryName
            null,            // soqlExpression
            "Starting_Process_Instance_ID = Order_Handling_Order_Completed_Event/WBMStartProcessID",   // preQueryCorrelationKey
            null,   // postQueryCorrelationKey
            null // joinKeys
        );
        // This is reported through MCExceptionHandler and not thrown, and no matched instance
        // receives the event.
        MCExceptionHandler.handleCorrelationExecutionThrowable(
                config, new MultipleCorrelationMatchesException(contextIds),
                executionInformation, ret, event, logger,
                LOGGER_NAME);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_Handling_Order_Completed_Event",
				"Exit - multiple found - raise exception");
		}

		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}

		}

	}

	/**
	 * queryIE_Order_Handling_Order_Completed_Event  -- used by the event infrastructure - performs the correlation
	 * to determine which instances (if any) belong to this event
	 */
	protected abstract java.util.Collection<? extends BaseOrder_Handling> queryIE_Order_Handling_Order_Completed_Event(AnnotatedEvent event) throws Exception;

	/**
	 * createIE_Order_Handling_Order_Completed_Event  -- used by the event infrastructure to create an
	 * instance of the model logic associated with this monitoring context definition if the event qualfies
	 * as potentially instance-creating
	 */
	protected abstract BaseOrder_Handling createIE_Order_Handling_Order_Completed_Event(AnnotatedEvent event) throws Exception;

	/**
	 * triggerKeysIE_Order_Handling_Order_Completed_Event  -- used to map the trigger keys for the
	 * inbound event, if the event qualfies by value mappings in the event as
	 * potentially instance-creating
	 */
	protected void triggerKeysIE_Order_Handling_Order_Completed_Event(
		BaseOrder_Handling monitoringContext,
		AnnotatedEvent event
		) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"triggerKeysIE_Order_Handling_Order_Completed_Event(AnnotatedEvent event)",
				"Entry"
				);
		}

		final List<SituationReference> situationList = new ArrayList<SituationReference>();

		// The current event is set before the map fires.
		monitoringContext.setCurrentEvent(event);
		// Anything fireMapMap_6 adds to the local situationList is dropped on return.
		monitoringContext.fireMapMap_6(situationList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"triggerKeysIE_Order_Handling_Order_Completed_Event(AnnotatedEvent event)",
				"Exit");
		}
	}

	/**
	 * handleIE_Order_Handling_Order_Submitted_Event handles the InboundEvent 'IE_Order_Handling_Order_Submitted_Event'
	 */
	protected void handleIE_Order_Handling_Order_Submitted_Event(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {

		// The branching is the same as in the Order_Status handler, including creation when
		// nothing matches and isNoMoreCreate is false.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Order_Handling_Order_Submitted_Event",
						"Entry"
						);
		}

		boolean traceLogging = xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled();
		if (traceLogging) {
			Annotation a = new Annotation("WBM")
                    .add(new Annotation("component").add("ModelLogic"),
                    		new Annotation("method").add("handle"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Order_Handling_Order_Submitted_Event") );
			Svc.Xct.begin(a);
		}
		try {

        // find the monitoring contexts that are explicitly identified to be updated
        // with this correlated event.


		Collection<? extends BaseOrder_Handling> instances = null;

		try {
			long startTime = System.nanoTime();
			instances = queryIE_Order_Handling_Order_Submitted_Event(event);
			long endTime = System.nanoTime();
			PmiHelper.getDurationStat(stats, 9).add(endTime - startTime);
			PmiHelper.getCountStat(stats, 8).increment();
		} catch(Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),               // inboundEventDefinitionExecutionInformation
                "queryIE_Order_Handling_Order_Submitted_Event", // correlationQueryName
                null,            // soqlExpression
                "Starting_Process_Instance_ID = Order_Handling_Order_Submitted_Event/WBMStartProcessID",   // preQueryCorrelationKey
                null,   // postQueryCorrelationKey
                null // joinKeys
            );
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                    config, t, executionInformation, ret, event, logger,
                    LOGGER_NAME);

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Order_Handling_Order_Submitted_Event",
					"Exit: error.  we can't continue since we don't know what branch to take."
					);
			}
			// Returning keeps a failed query out of the creation branch below.
			return;
		}
		if((instances == null) || (instances.size() == 0)) {
			/*
			 * Create a new instance of this MC for this event, unless the capability
			 * configuration says no more instances may be created.
			 */
			if (! getConfig().getCapabilityConfig().isNoMoreCreate() ) {
				// we think we should be able to create an instance. however, creation is not
			    // mandatory, so it's possible that we should not create an instance for this
			    // event. so we go on to use the model code (which may return null).

		        boolean xctCreate = xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled();
			    if (xctCreate) {
			    	Svc.Xct.current().annotate("create");
			    	Svc.Xct.current().report();
			    }

				BaseOrder_Handling creator = null;
				try {
					long startTime = System.nanoTime();
					creator = createIE_Order_Handling_Order_Submitted_Event(event);
					long endTime = System.nanoTime();
					PmiHelper.getDurationStat(stats, 11).add(endTime - startTime);
					PmiHelper.getCountStat(stats, 10).increment();
				} catch(Throwable t) {
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
		                ret.getIeDefinitionExecutionInformation(),  // inboundEventDefinitionExecutionInformation
		                "queryIE_Order_Handling_Order_Submitted_Event", // correlationQueryName
		                null,            // soqlExpression
		                "Starting_Process_Instance_ID = Order_Handling_Order_Submitted_Event/WBMStartProcessID",   // preQueryCorrelationKey
		                null,   // postQueryCorrelationKey
		                null // joinKeys
		            );
		            MCExceptionHandler.handleCorrelationExecutionThrowable(
		                    config, t, executionInformation, ret, event, logger,
		                    LOGGER_NAME);
				}

				// Any rollback flagged during creation stops processing before delivery.
				if ( ret.isForceRollback() ) {
					if(logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Order_Handling_Order_Submitted_Event",
							"Exit: flagged as force rollback"
							);
					}
					return;
				}

				// Null means either no creation by the model code or a create that threw; in both
				// cases nothing is delivered.
				if ( creator != null ) {

					creator.setCurrentEvent(event);

		            // create an execution information object to track this processing.
		            MCInstanceExecutionInformation mcInstanceExecutionInformation =
		                new MCInstanceExecutionInformation(
		                    ret.getIeDefinitionExecutionInformation(), // inboundEventDefinitionExecutionInformation
		                    creator.getStaticMCInstanceMetadata()      // staticMCInstanceMetadata
		                );
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					ret.addMCInstanceResult(mcInstanceProcessingResult);

					try {
						creator.onIE_Order_Handling_Order_Submitted_Event(event, mcInstanceProcessingResult);
						creator.complete(event);

						// The persistent id is recorded only after complete succeeds.
						mcInstanceExecutionInformation.setMciID(creator.getPersistentInstanceID());

						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_Order_Handling_Order_Submitted_Event",
								"Exit - none found - create-delivered"
								);
						}
					} catch (Throwable t) {
			            IEExecutionInformation executionInformation = new IEExecutionInformation(
		                    mcInstanceExecutionInformation,    // mcInstanceExecutionInformation
		                    "Order Handling Order Submitted Event", // inboundEventDefinitionName
		                    "Order_Handling_Order_Submitted_Event",    // inboundEventDefinitionID
		                    "onIE_Order_Handling_Order_Submitted_Event"  // operationName
		                );
                        MCExceptionHandler.handleInboundEventExecutionThrowable(
		                    config, t, executionInformation, mcInstanceProcessingResult, event, logger,
		                    LOGGER_NAME);
					}
				}
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Order_Handling_Order_Submitted_Event",
					"Exit - none found"
					);

			}
			return;
		}

		if (instances.size() == 1) {

		    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
		       Svc.Xct.current().annotate("Deliver");
		       Svc.Xct.current().report();
		    }

			// we found 1 monitoring context instance (it's unique...)
			BaseOrder_Handling mc = instances.iterator().next();

			// create an execution information object to track this processing.
            MCInstanceExecutionInformation mcInstanceExecutionInformation =
                new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), // inboundEventDefinitionExecutionInformation
                    mc.getStaticMCInstanceMetadata()      // staticMCInstanceMetadata
                );
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				mc.onIE_Order_Handling_Order_Submitted_Event(event, mcInstanceProcessingResult);
				mc.complete(event);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(
						WsLevel.FINER, LOGGER_NAME, "handleIE_Order_Handling_Order_Submitted_Event","Exit - one found - delivered");
				}
			} catch (Throwable t) {
	            IEExecutionInformation executionInformation = new IEExecutionInformation(
                    mcInstanceExecutionInformation,    // mcInstanceExecutionInformation
                    "Order Handling Order Submitted Event", // inboundEventDefinitionName
                    "Order_Handling_Order_Submitted_Event",    // inboundEventDefinitionID
                    "onIE_Order_Handling_Order_Submitted_Event"  // operationName
                );
                MCExceptionHandler.handleInboundEventExecutionThrowable(
                    config, t, executionInformation, mcInstanceProcessingResult, event, logger,
                    LOGGER_NAME);
			}

			return;
		}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
		   Svc.Xct.current().annotate("Exception");
		   Svc.Xct.current().report();
		}
		// we found many - we'll pass this up as a correlation problem...
		// we'll create a correlation exception and log this problem.
		List<String> contextIds = new ArrayList<String>(instances.size());
		for(BaseOrder_Handling i : instances) {
			contextIds.add(Long.toString(i.getPersistentInstanceID()));
		}

		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(),               // inboundEventDefinitionExecutionInformation
            "queryIE_Order_Handling_Order_Submitted_Event", // correlationQueryName
            null,            // soqlExpression
            "Starting_Process_Instance_ID = Order_Handling_Order_Submitted_Event/WBMStartProcessID",   // preQueryCorrelationKey
            null,   // postQueryCorrelationKey
            null // joinKeys
        );
        MCExceptionHandler.handleCorrelationExecutionThrowable(
                config, new MultipleCorrelationMatchesException(contextIds),
                executionInformation, ret, event, logger,
                LOGGER_NAME);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_Handling_Order_Submitted_Event",
				"Exit - multiple found - raise exception");
		}

		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}

		}

	}

	/**
	 * queryIE_Order_Handling_Order_Submitted_Event  -- used by the event infrastructure - performs the correlation
	 * to determine which instances (if any) belong to this event
	 */
	protected abstract java.util.Collection<? extends BaseOrder_Handling> queryIE_Order_Handling_Order_Submitted_Event(AnnotatedEvent event) throws Exception;

	/**
	 * createIE_Order_Handling_Order_Submitted_Event  -- used by the event infrastructure to create an
	 * instance of the model logic associated with this monitoring context definition if the event qualfies
	 * as potentially instance-creating
	 */
	protected abstract BaseOrder_Handling createIE_Order_Handling_Order_Submitted_Event(AnnotatedEvent event) throws Exception;

	/**
	 * triggerKeysIE_Order_Handling_Order_Submitted_Event  -- used to map the trigger keys for the
	 * inbound event, if the event qualfies by value mappings in the event as
	 * potentially instance-creating
	 */
	protected void triggerKeysIE_Order_Handling_Order_Submitted_Event(
		BaseOrder_Handling monitoringContext,
		AnnotatedEvent event
		) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"triggerKeysIE_Order_Handling_Order_Submitted_Event(AnnotatedEvent event)",
				"Entry"
				);
		}

		final List<SituationReference> situationList = new ArrayList<SituationReference>();

		// The current event is set before the map fires.
		monitoringContext.setCurrentEvent(event);
		// Anything fireMapMap_13 adds to the local situationList is dropped on return.
		monitoringContext.fireMapMap_13(situationList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"triggerKeysIE_Order_Handling_Order_Submitted_Event(AnnotatedEvent event)",
				"Exit");
		}
	}

	/**
	 * handleIE_Order_Handling_Order_Status_Event2 handles the InboundEvent 'IE_Order_Handling_Order_Status_Event2'
	 */
	protected void handleIE_Order_Handling_Order_Status_Event2(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {

		// Unlike the first three inbound events, these second-variant handlers never create
		// instances. No match is reported as NoCorrelationMatchException, one match is delivered,
		// and several are reported as MultipleCorrelationMatchesException.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Order_Handling_Order_Status_Event2",
						"Entry"
						);
		}

		boolean traceLogging = xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled();
		if (traceLogging) {
			Annotation a = new Annotation("WBM")
                    .add(new Annotation("component").add("ModelLogic"),
                    		new Annotation("method").add("handle"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Order_Handling_Order_Status_Event2") );
			Svc.Xct.begin(a);
		}
		try {

        // find the monitoring contexts that are explicitly identified to be updated
        // with this correlated event.


		Collection<? extends BaseOrder_Handling> instances = null;

		try {
			long startTime = System.nanoTime();
			instances = queryIE_Order_Handling_Order_Status_Event2(event);
			long endTime = System.nanoTime();
			PmiHelper.getDurationStat(stats, 9).add(endTime - startTime);
			PmiHelper.getCountStat(stats, 8).increment();
		} catch(Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),               // inboundEventDefinitionExecutionInformation
                "queryIE_Order_Handling_Order_Status_Event2", // correlationQueryName
                null,            // soqlExpression
                "Starting_Process_Instance_ID = Order_Handling_Order_Status_Event2/WBMStartProcessID",   // preQueryCorrelationKey
                null,   // postQueryCorrelationKey
                null // joinKeys
            );
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                    config, t, executionInformation, ret, event, logger,
                    LOGGER_NAME);

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Order_Handling_Order_Status_Event2",
					"Exit: error.  we can't continue since we don't know what branch to take."
					);
			}
			// Returning here keeps a failed query from also being reported as a missing match.
			return;
		}
		// Null and empty both count as no match. Nothing is delivered and no instance is created.
		if((instances == null) || (instances.size() == 0)) {

			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			   Svc.Xct.current().annotate("Exception");
			   Svc.Xct.current().report();
			}

    		// no instances found - that's a problem
    		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),               // inboundEventDefinitionExecutionInformation
                "queryIE_Order_Handling_Order_Status_Event2", // correlationQueryName
                null,            // soqlExpression
                "Starting_Process_Instance_ID = Order_Handling_Order_Status_Event2/WBMStartProcessID",   // preQueryCorrelationKey
                null,   // postQueryCorrelationKey
                null // joinKeys
            );
            // NoCorrelationMatchException is passed to the handler, not thrown, so the method
            // returns normally.
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                    config, new NoCorrelationMatchException(), executionInformation, ret, event, logger,
                    LOGGER_NAME);


			return;
		}

		if (instances.size() == 1) {

		    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
		       Svc.Xct.current().annotate("Deliver");
		       Svc.Xct.current().report();
		    }

			// we found 1 monitoring context instance (it's unique...)
			BaseOrder_Handling mc = instances.iterator().next();

			// create an execution information object to track this processing.
            MCInstanceExecutionInformation mcInstanceExecutionInformation =
                new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), // inboundEventDefinitionExecutionInformation
                    mc.getStaticMCInstanceMetadata()      // staticMCInstanceMetadata
                );
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				mc.onIE_Order_Handling_Order_Status_Event2(event, mcInstanceProcessingResult);
				mc.complete(event);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(
						WsLevel.FINER, LOGGER_NAME, "handleIE_Order_Handling_Order_Status_Event2","Exit - one found - delivered");
				}
			} catch (Throwable t) {
	            IEExecutionInformation executionInformation = new IEExecutionInformation(
                    mcInstanceExecutionInformation,    // mcInstanceExecutionInformation
                    "Order Handling Order Status Event", // inboundEventDefinitionName
                    "Order_Handling_Order_Status_Event2",    // inboundEventDefinitionID
                    "onIE_Order_Handling_Order_Status_Event2"  // operationName
                );
                MCExceptionHandler.handleInboundEventExecutionThrowable(
                    config, t, executionInformation, mcInstanceProcessingResult, event, logger,
                    LOGGER_NAME);
			}

			return;
		}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
		   Svc.Xct.current().annotate("Exception");
		   Svc.Xct.current().report();
		}
		// we found many - we'll pass this up as a correlation problem...
		// we'll create a correlation exception and log this problem.
		List<String> contextIds = new ArrayList<String>(instances.size());
		for(BaseOrder_Handling i : instances) {
			contextIds.add(Long.toString(i.getPersistentInstanceID()));
		}

		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(),               // inboundEventDefinitionExecutionInformation
            "queryIE_Order_Handling_Order_Status_Event2", // correlationQueryName
            null,            // soqlExpression
            "Starting_Process_Instance_ID = Order_Handling_Order_Status_Event2/WBMStartProcessID",   // preQueryCorrelationKey
            null,   // postQueryCorrelationKey
            null // joinKeys
        );
        MCExceptionHandler.handleCorrelationExecutionThrowable(
                config, new MultipleCorrelationMatchesException(contextIds),
                executionInformation, ret, event, logger,
                LOGGER_NAME);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_Handling_Order_Status_Event2",
				"Exit - multiple found - raise exception");
		}

		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}

		}

	}

	/**
	 * queryIE_Order_Handling_Order_Status_Event2  -- used by the event infrastructure - performs the correlation
	 * to determine which instances (if any) belong to this event
	 */
	protected abstract java.util.Collection<? extends BaseOrder_Handling> queryIE_Order_Handling_Order_Status_Event2(AnnotatedEvent event) throws Exception;

	/**
	 * handleIE_Order_Handling_Order_Completed_Event2 handles the InboundEvent 'IE_Order_Handling_Order_Completed_Event2'
	 */
	protected void handleIE_Order_Handling_Order_Completed_Event2(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {

		// This works like the Order_Status_Event2 handler: there is no creation, and no match is
		// reported as NoCorrelationMatchException.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Order_Handling_Order_Completed_Event2",
						"Entry"
						);
		}

		boolean traceLogging = xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled();
		if (traceLogging) {
			Annotation a = new Annotation("WBM")
                    .add(new Annotation("component").add("ModelLogic"),
                    		new Annotation("method").add("handle"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Order_Handling_Order_Completed_Event2") );
			Svc.Xct.begin(a);
		}
		try {

        // find the monitoring contexts that are explicitly identified to be updated
        // with this correlated event.


		Collection<? extends BaseOrder_Handling> instances = null;

		try {
			long startTime = System.nanoTime();
			instances = queryIE_Order_Handling_Order_Completed_Event2(event);
			long endTime = System.nanoTime();
			PmiHelper.getDurationStat(stats, 9).add(endTime - startTime);
			PmiHelper.getCountStat(stats, 8).increment();
		} catch(Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),               // inboundEventDefinitionExecutionInformation
                "queryIE_Order_Handling_Order_Completed_Event2", // correlationQueryName
                null,            // soqlExpression
                "Starting_Process_Instance_ID = Order_Handling_Order_Completed_Event2/WBMStartProcessID",   // preQueryCorrelationKey
                null,   // postQueryCorrelationKey
                null // joinKeys
            );
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                    config, t, executionInformation, ret, event, logger,
                    LOGGER_NAME);

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Order_Handling_Order_Completed_Event2",
					"Exit: error.  we can't continue since we don't know what branch to take."
					);
			}
			// Returning here keeps a failed query from also being reported as a missing match.
			return;
		}
		if((instances == null) || (instances.size() == 0)) {

			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			   Svc.Xct.current().annotate("Exception");
			   Svc.Xct.current().report();
			}

    		// no instances found - that's a problem
    		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),               // inboundEventDefinitionExecutionInformation
                "queryIE_Order_Handling_Order_Completed_Event2", // correlationQueryName
                null,            // soqlExpression
                "Starting_Process_Instance_ID = Order_Handling_Order_Completed_Event2/WBMStartProcessID",   // preQueryCorrelationKey
                null,   // postQueryCorrelationKey
                null // joinKeys
            );
            // NoCorrelationMatchException is passed to the handler, not thrown.
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                    config, new NoCorrelationMatchException(), executionInformation, ret, event, logger,
                    LOGGER_NAME);


			return;
		}

		if (instances.size() == 1) {

		    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
		       Svc.Xct.current().annotate("Deliver");
		       Svc.Xct.current().report();
		    }

			// we found 1 monitoring context instance (it's unique...)
			BaseOrder_Handling mc = instances.iterator().next();

			// create an execution information object to track this processing.
            MCInstanceExecutionInformation mcInstanceExecutionInformation =
                new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), // inboundEventDefinitionExecutionInformation
                    mc.getStaticMCInstanceMetadata()      // staticMCInstanceMetadata
                );
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				mc.onIE_Order_Handling_Order_Completed_Event2(event, mcInstanceProcessingResult);
				mc.complete(event);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(
						WsLevel.FINER, LOGGER_NAME, "handleIE_Order_Handling_Order_Completed_Event2","Exit - one found - delivered");
				}
			} catch (Throwable t) {
	            IEExecutionInformation executionInformation = new IEExecutionInformation(
                    mcInstanceExecutionInformation,    // mcInstanceExecutionInformation
                    "Order Handling Order Completed Event", // inboundEventDefinitionName
                    "Order_Handling_Order_Completed_Event2",    // inboundEventDefinitionID
                    "onIE_Order_Handling_Order_Completed_Event2"  // operationName
                );
                MCExceptionHandler.handleInboundEventExecutionThrowable(
                    config, t, executionInformation, mcInstanceProcessingResult, event, logger,
                    LOGGER_NAME);
			}

			return;
		}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
		   Svc.Xct.current().annotate("Exception");
		   Svc.Xct.current().report();
		}
		// we found many - we'll pass this up as a correlation problem...
		// we'll create a correlation exception and log this problem.
		List<String> contextIds = new ArrayList<String>(instances.size());
		for(BaseOrder_Handling i : instances) {
			contextIds.add(Long.toString(i.getPersistentInstanceID()));
		}

		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(),               // inboundEventDefinitionExecutionInformation
            "queryIE_Order_Handling_Order_Completed_Event2", // correlationQueryName
            null,            // soqlExpression
            "Starting_Process_Instance_ID = Order_Handling_Order_Completed_Event2/WBMStartProcessID",   // preQueryCorrelationKey
            null,   // postQueryCorrelationKey
            null // joinKeys
        );
        MCExceptionHandler.handleCorrelationExecutionThrowable(
                config, new MultipleCorrelationMatchesException(contextIds),
                executionInformation, ret, event, logger,
                LOGGER_NAME);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_Handling_Order_Completed_Event2",
				"Exit - multiple found - raise exception");
		}

		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}

		}

	}

	/**
	 * queryIE_Order_Handling_Order_Completed_Event2  -- used by the event infrastructure - performs the correlation
	 * to determine which instances (if any) belong to this event
	 */
	protected abstract java.util.Collection<? extends BaseOrder_Handling> queryIE_Order_Handling_Order_Completed_Event2(AnnotatedEvent event) throws Exception;

	/**
	 * handleIE_Order_Handling_Order_Submitted_Event2 handles the InboundEvent 'IE_Order_Handling_Order_Submitted_Event2'
	 */
	protected void handleIE_Order_Handling_Order_Submitted_Event2(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {

		// This works like the Order_Status_Event2 handler: there is no creation, and no match is
		// reported as NoCorrelationMatchException.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Order_Handling_Order_Submitted_Event2",
						"Entry"
						);
		}

		boolean traceLogging = xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled();
		if (traceLogging) {
			Annotation a = new Annotation("WBM")
                    .add(new Annotation("component").add("ModelLogic"),
                    		new Annotation("method").add("handle"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Order_Handling_Order_Submitted_Event2") );
			Svc.Xct.begin(a);
		}
		try {

        // find the monitoring contexts that are explicitly identified to be updated
        // with this correlated event.


		Collection<? extends BaseOrder_Handling> instances = null;

		try {
			long startTime = System.nanoTime();
			instances = queryIE_Order_Handling_Order_Submitted_Event2(event);
			long endTime = System.nanoTime();
			PmiHelper.getDurationStat(stats, 9).add(endTime - startTime);
			PmiHelper.getCountStat(stats, 8).increment();
		} catch(Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),               // inboundEventDefinitionExecutionInformation
                "queryIE_Order_Handling_Order_Submitted_Event2", // correlationQueryName
                null,            // soqlExpression
                "Starting_Process_Instance_ID = Order_Handling_Order_Submitted_Event2/WBMStartProcessID",   // preQueryCorrelationKey
                null,   // postQueryCorrelationKey
                null // joinKeys
            );
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                    config, t, executionInformation, ret, event, logger,
                    LOGGER_NAME);

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Order_Handling_Order_Submitted_Event2",
					"Exit: error.  we can't continue since we don't know what branch to take."
					);
			}
			// Returning here keeps a failed query from also being reported as a missing match.
			return;
		}
		if((instances == null) || (instances.size() == 0)) {

			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			   Svc.Xct.current().annotate("Exception");
			   Svc.Xct.current().report();
			}

    		// no instances found - that's a problem
    		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),               // inboundEventDefinitionExecutionInformation
                "queryIE_Order_Handling_Order_Submitted_Event2", // correlationQueryName
                null,            // soqlExpression
                "Starting_Process_Instance_ID = Order_Handling_Order_Submitted_Event2/WBMStartProcessID",   // preQueryCorrelationKey
                null,   // postQueryCorrelationKey
                null // joinKeys
            );
            // NoCorrelationMatchException is passed to the handler, not thrown.
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                    config, new NoCorrelationMatchException(), executionInformation, ret, event, logger,
                    LOGGER_NAME);


			return;
		}

		if (instances.size() == 1) {

		    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
		       Svc.Xct.current().annotate("Deliver");
		       Svc.Xct.current().report();
		    }

			// we found 1 monitoring context instance (it's unique...)
			BaseOrder_Handling mc = instances.iterator().next();

			// create an execution information object to track this processing.
            MCInstanceExecutionInformation mcInstanceExecutionInformation =
                new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), // inboundEventDefinitionExecutionInformation
                    mc.getStaticMCInstanceMetadata()      // staticMCInstanceMetadata
                );
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				mc.onIE_Order_Handling_Order_Submitted_Event2(event, mcInstanceProcessingResult);
				mc.complete(event);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(
						WsLevel.FINER, LOGGER_NAME, "handleIE_Order_Handling_Order_Submitted_Event2","Exit - one found - delivered");
				}
			} catch (Throwable t) {
	            IEExecutionInformation executionInformation = new IEExecutionInformation(
                    mcInstanceExecutionInformation,    // mcInstanceExecutionInformation
                    "Order Handling Order Submitted Event", // inboundEventDefinitionName
                    "Order_Handling_Order_Submitted_Event2",    // inboundEventDefinitionID
                    "onIE_Order_Handling_Order_Submitted_Event2"  // operationName
                );
                MCExceptionHandler.handleInboundEventExecutionThrowable(
                    config, t, executionInformation, mcInstanceProcessingResult, event, logger,
                    LOGGER_NAME);
			}

			return;
		}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
		   Svc.Xct.current().annotate("Exception");
		   Svc.Xct.current().report();
		}
		// we found many - we'll pass this up as a correlation problem...
		// we'll create a correlation exception and log this problem.
		List<String> contextIds = new ArrayList<String>(instances.size());
		for(BaseOrder_Handling i : instances) {
			contextIds.add(Long.toString(i.getPersistentInstanceID()));
		}

		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(),               // inboundEventDefinitionExecutionInformation
            "queryIE_Order_Handling_Order_Submitted_Event2", // correlationQueryName
            null,            // soqlExpression
            "Starting_Process_Instance_ID = Order_Handling_Order_Submitted_Event2/WBMStartProcessID",   // preQueryCorrelationKey
            null,   // postQueryCorrelationKey
            null // joinKeys
        );
        MCExceptionHandler.handleCorrelationExecutionThrowable(
                config, new MultipleCorrelationMatchesException(contextIds),
                executionInformation, ret, event, logger,
                LOGGER_NAME);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_Handling_Order_Submitted_Event2",
				"Exit - multiple found - raise exception");
		}

		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}

		}

	}

	/**
	 * queryIE_Order_Handling_Order_Submitted_Event2  -- used by the event infrastructure - performs the correlation
	 * to determine which instances (if any) belong to this event
	 */
	protected abstract java.util.Collection<? extends BaseOrder_Handling> queryIE_Order_Handling_Order_Submitted_Event2(AnnotatedEvent event) throws Exception;

}
