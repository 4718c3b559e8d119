/*
 * Routes monitor events and time-trigger firings to instances of the Vehicle_On_Route monitoring
 * context, and records every outcome in a tree of processing results instead of throwing.
 * filterAndHandle asks the event parser which inbound event definitions match; for constant 1 it
 * calls handleIE_Vehicle_On_Route_Inbound_Event. That method correlates through the subclass's
 * query method: one match gets the event, several raise a multiple-match correlation error, and
 * none creates a new context unless creation is disabled. filterAndHandleTimeBasedTriggers hands
 * time events to handleOM_OnTimeEventEntry, which delivers to every instance the subclass query
 * returns. Both entry methods store the Config in a shared field that later steps read, so one of
 * them must run before any handler.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.base.OperationalRange;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.pmi.factory.StatsInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Entry class for monitoring context definition Vehicle_On_Route
 *
 */
public abstract class BaseEventEntryVehicle_On_Route extends AbstractHierarchyEntry {
	
	/**
	 * Shared by all instances of every subclass: each construction copies the current value into
	 * entryCount and then increments it, so the first instance gets 1, the second 2, and so on.
	 */
	public static int counter = 1;
	private int entryCount = counter++;

	// Name of logger to use for Model Logic messages.  Used in manual logging statements
	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseEventEntryVehicle_On_Route.class);
	/**
	 * The logger is bound to the runtime messages resource bundle, and LOGGER_NAME is also passed
	 * as the source class name in most logp calls below.
	 */
	private static Logger logger  = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	
	// Name of logger to use for Xct messages
	private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseEventEntryVehicle_On_Route.class);

	
	/**
	 * Query existing list of Vehicle_On_Route
	 * @param event - Required
	 * @throws Exception 
	 * @return Collection of Vehicle_On_Route
	 */

	protected abstract Collection<? extends BaseVehicle_On_Route> queryIE_Vehicle_On_Route_Inbound_Event(AnnotatedEvent event) throws Exception;

	/**
	 * Create a new Vehicle_On_Route for inbound event definition Vehicle_On_Route_Inbound_Event
	 * @param event - Required
	 * @throws Exception 
	 * @return <code>BaseVehicle_On_Route</code>
	 */
	
	protected abstract BaseVehicle_On_Route createIE_Vehicle_On_Route_Inbound_Event(AnnotatedEvent event) throws Exception;

	
	/**
	 * List WPS process instance Ids to which this WPS event could be correlated
	 * @param event - Required
	 * @return list of IDs
	 */

	protected abstract List<Long> correlateTransferEventToInstances(AnnotatedEvent event) throws OMRuntimeException;
	
	
	/**
	 * List transferred WPS process instance Ids to which this WPS event could be correlated
	 * @param event - Required
	 * @return list of IDs
	 */

	protected abstract List<Long> correlateTransferEventToTransferredInstances(AnnotatedEvent event) throws OMRuntimeException;
	
	
	/**
	 * Query existing instances of Vehicle_On_Route that may match the WPS process instance.
	 * @param ev the event
	 * @return list of IDs (empty list if the event is not a transfer event for this definition)
	 * @throws OMRuntimeException 
	 */

	public List<Long> listWPSProcessInstances(AnnotatedEvent ev) throws OMRuntimeException{
		// isTransferEventForThisMCDefinition returns false for every event, so this branch returns
		// a fixed-size empty list and correlateTransferEventToInstances is not reached; callers
		// cannot add to the returned list.
		if(!isTransferEventForThisMCDefinition(ev)){
			return Arrays.asList(new Long[0]);
		}
		return correlateTransferEventToInstances(ev);
	}
	
	
	/**
	 * Query whether WPS process instance Ids has been transferred and if so first transferred instance Ids returned
	 * @param ev the event
	 * @return list of IDs (empty list if the event is not a transfer event for this definition)
	 * @throws OMRuntimeException 
	 */

	public List<Long> listTransferredWPSProcessInstances(AnnotatedEvent ev) throws OMRuntimeException{
		// Same gate as listWPSProcessInstances: the check is false for every event, so an empty
		// fixed-size list comes back and correlateTransferEventToTransferredInstances is not
		// called.
		if(!isTransferEventForThisMCDefinition(ev)){
			return Arrays.asList(new Long[0]);
		}
		return correlateTransferEventToTransferredInstances(ev);
	}

	
	/**
	 * Ignores its argument and returns false, which decides the result of both list methods above.
	 */
	private boolean isTransferEventForThisMCDefinition(AnnotatedEvent ev) throws OMRuntimeException {
		return false;
	}





	/**
	 * Null until filterAndHandle or filterAndHandleTimeBasedTriggers stores the caller's Config.
	 * handleIE_Vehicle_On_Route_Inbound_Event dereferences it through getConfig, so calling that
	 * handler before either entry method fails with a NullPointerException.
	 */
	private Config config = null;
	
	public Config getConfig() {
		return this.config;
	}
	
	/** {@inheritDoc}  */
	public String getMCDefinitionID() {
		// Matches the context id used in the execution information built below and in the mcId
		// annotation of addModelAnnotations.
		return "Vehicle_On_Route";
	}
	
	/** {@inheritDoc} */
	public String getLoggerPrefix(){
		// The suffix after the model id is the same literal that addModelAnnotations records as
		// mmVersion; keep the two equal if either changes.
		return "com.ibm.wbimonitor.mm.ita_sample_vehicle_monitor_model.20150508200906";
	}
	
		

	/**
	 * Set default values of metrics in new Vehicle_On_Route
	 * @param monitoringContext - Required
	 * @param event - Required
	 * @throws OMRuntimeException 
	 */	
	protected void setMetricDefaults(BaseVehicle_On_Route monitoringContext, AnnotatedEvent event)
			throws OMRuntimeException {
		// Create primitive metrics and defaults
		monitoringContext.createM_Vehicle_On_Route_Key(null);
	
		// Like the key metric above, each primitive metric starts as null (unset). The exceptions
		// are Vehicle_Off_Route, the off-route counter and the reset trigger time at the end.
		monitoringContext.createM_Vehicle_ID(null);
	
		monitoringContext.createM_Vehicle_On_Route(null);
	
		monitoringContext.createM_Route_ID(null);
	
		monitoringContext.createM_Last_Update_Time(null);
	
		monitoringContext.createM_Vehicle_External_ID(null);
	
		monitoringContext.createM_Vehicle_Reg_Number(null);
	
		monitoringContext.createM_Vehicle_Status(null);
	
		monitoringContext.createM_Route_External_ID(null);
	
		monitoringContext.createM_Route_Name(null);
	
		monitoringContext.createM_Next_Arrival_Stop_Name(null);
	
		monitoringContext.createM_Next_Arrival_Stop_ID(null);
	
		monitoringContext.createM_Next_Arrival_Stop_Ext_ID(null);
	
		monitoringContext.createM_Line_Name(null);
	
		monitoringContext.createM_Line_External_ID(null);
	
		monitoringContext.createM_Line_ID(null);
	
		// Vehicle_Off_Route is the one primitive metric that starts from a shared constant rather
		// than null.
		monitoringContext.createM_Vehicle_Off_Route(Constants.constant4);
	
		// The counter starts at XsInteger.ZERO rather than null.
		monitoringContext.createC_Off_Route_Counter(XsInteger.ZERO);
	
		// The next evaluation time of the counter reset trigger is seeded with a freshly
		// constructed XsDateTime instead of null.
		monitoringContext.createNextEvalTime_1T_Off_Route_Counter_Reset_Trigger(new XsDateTime());	
	
	}
	
	/**
	 * Add model annotations
	 * @param a an existing annotation
	 * @return the same annotation
	 */
	protected Annotation addModelAnnotations(Annotation a) {
		// Appends the model id, model version and context id annotations to the given annotation
		// in place and returns that same object, which is why the callers below ignore the return
		// value.
		a.add( new Annotation[] {
				new Annotation("mmId").add("ita_sample_vehicle_monitor_model"), 
				new Annotation("mmVersion").add("20150508200906"), 
				new Annotation("mcId").add("Vehicle_On_Route") });		
		return a;
	} 
	
	/**
	 * <code>filterAndHandle</code> determines if the event passed in
	 * corresponds to the <b>Inbound Event</b> for the monitoring context.
	 * If a consuming inbound event exists then correlation begins.
	 * 
	 * @param event
	 * @throws EventParsingException 
	 */
	
	public MCDefinitionProcessingResult filterAndHandle( AnnotatedEvent event, Config config, StatsInstance stats )
			throws EventParsingException {
		// Stored before any handling, so the handler and the exception-handler calls below see the
		// configuration of this call.
		this.config = config;

		final String METHOD = "filterAndHandle";
		
		String eventSpecifiedKey = null;
		try {
			// The specified event id is optional. If parsing fails, the key stays null and
			// processing continues, because the key only labels the execution information.
			eventSpecifiedKey = event.getEventParser().getSpecifiedEventId();
		} catch(EventParsingException e) {
			// ignore
		}
		// Root of the result tree: one result per handled inbound event definition is added under
		// it, and per-instance results are added under those.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Vehicle Monitoring", "Vehicle_On_Route", event.getModeratorEventMetadata().getEventPersistenceId(), eventSpecifiedKey));
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event="+event);

		// XCT tracing runs only when the XCT logger is at FINE and Xct is enabled. The finally
		// block tests the same condition before ending the trace.
		if ( xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled() ) {
			Annotation a = new Annotation("WBM").add( new Annotation[] { 
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add( "filter" ) });
			addModelAnnotations(a);
			Svc.Xct.begin(a);
		}
		try {
			
			// is this event an inbound events for MC definition?
			
			ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
			
			// The raw cast is needed because the parser returns an untyped List of definition
			// constants. Only constant 1 is handled; the switch has no default, so other constants
			// are skipped. A constant listed twice would be handled twice, each time with its own
			// result entry.
			for (int inboundEventConstant : (List<Integer>) (List) event.getEventParser().getMatchingInboundEventDefinitions("VEHICLE_ON_ROUTE")) {
				switch (inboundEventConstant) {
				case 1 :
					{

						// Vehicle_On_Route_Inbound_Event
						{
							// The result entry is registered on ret before handling starts, so
							// even a failed handling leaves a record under this definition.
							IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Vehicle Monitoring Inbound Event", "Vehicle_On_Route_Inbound_Event");
							IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
							ret.addIEDefinitionResult(ieDefProcessingResult);
							try {
								// Any Throwable from handling goes to MCExceptionHandler and is
								// recorded in ieDefProcessingResult, so the loop continues.
								// Exceptions from the parser call in the loop header are not
								// caught and propagate to the caller.
								handleIE_Vehicle_On_Route_Inbound_Event(event, ieDefProcessingResult, stats);
							} catch(Throwable t) {
								MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
							}
						}
					}
					break;
				}
			}
			
			// The filtering status remains NOT_COMPLETED as set above; nothing in this method
			// changes it.
			return ret;
		} finally {
			// Runs even when the parser throws, so a trace started above is ended on every exit
			// path.
			if ( xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled() ) 
				Svc.Xct.end( new Annotation("WBM") );
		}
	}
	
	
	/**
	 * Unlike filterAndHandle, this method does not ask the parser for matching definitions. Every
	 * call creates exactly one Time_Based_Triggers result and delegates to
	 * handleOM_OnTimeEventEntry.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(AnnotatedEvent event,
			List<String> rootList, OperationalRange operationalRange, Config config, StatsInstance stats) {
		this.config = config;

		final String METHOD = "filterAndHandleTimeBasedTriggers";
		
		String eventSpecifiedKey = null;
		try {
			eventSpecifiedKey = event.getEventParser().getSpecifiedEventId();
		} catch(EventParsingException e) {
			// ignore
		}
		// Builds the same kind of root result as filterAndHandle; a failure reading the event id
		// only leaves the key null.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Vehicle Monitoring", "Vehicle_On_Route", event.getModeratorEventMetadata().getEventPersistenceId(), eventSpecifiedKey));
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); 

		// OM OnTimeEvent Entry event processing
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Time Based Triggers", "Time_Based_Triggers");
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			// rootList is passed on as the hierarchy instance ids to exclude from the time-trigger
			// query.
			handleOM_OnTimeEventEntry(event, rootList, operationalRange, ieDefProcessingResult, stats);
		} catch(Throwable t) {
			// Failures are recorded rather than thrown, which is why this method declares no
			// checked exception.
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit "); 
		
		return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	protected void handleOM_OnTimeEventEntry( AnnotatedEvent event, List<String> hiidsToExclude, 
			OperationalRange operationalRange, IEDefinitionProcessingResult ret, StatsInstance stats ) 
			throws OMRuntimeException {
		final String METHOD = "handleOM_OnTimeEventEntry";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		// Used only for the trace annotation below; stays null when the parser cannot supply it.
		String creationTime = null;
		try {
			creationTime = event.getEventParser().getCreationTime();
		} catch(EventParsingException e) {
			//ignore; no creation event -- affects xct only
		}
		if ( xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled() ) {
			Annotation a = new Annotation("WBM").add( new Annotation[] { 
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add( "handle" ) });
			addModelAnnotations(a);
			a.add(new Annotation("Time").add(creationTime));
			// String.valueOf writes "null" for a null list instead of failing.
			a.add(new Annotation("Excluded hierarchy instance ids").add(String.valueOf(hiidsToExclude)));
			a.add(new Annotation("OperationalRange").add(String.valueOf(operationalRange)));
			Svc.Xct.begin( a );
		}

		try {
			Collection<? extends BaseVehicle_On_Route> instances = null;
			try {
				// The duration is recorded only when the query returns normally; on failure the
				// timing is discarded.
				long t1 = System.nanoTime();
				instances = queryOM_OnTimeEventEntry( event, hiidsToExclude, operationalRange );
				long t2 = System.nanoTime();
				PmiHelper.getDurationStat(stats, 7).add(t2-t1);
			} catch(Throwable t) {
				// No correlation expression is recorded because time triggers select instances
				// through the subclass query. After the handler runs, instances stays null, so the
				// method falls through to the "ignored" log without delivering.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryOM_OnTimeEventEntry", null, null, null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);
			}

			// A null or empty result means no instance is due, so nothing is delivered.
			if (instances != null && instances.size() != 0) {
				
				if (logger.isLoggable(WsLevel.FINEST)) 
					logger.logp(WsLevel.FINEST, this.getClass().getName(),METHOD,
							"Event OM_OnTimeEvent found " + instances.size() + " Correlation Match");				

				// Unlike the inbound-event path, every returned instance receives the event;
				// several matches are not an error.
				for (BaseVehicle_On_Route i : instances) {
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), i.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					ret.addMCInstanceResult(mcInstanceProcessingResult);
					try {
						BaseVehicle_On_Route monitoringContext = i;
						monitoringContext.onOM_OnTimeEventEntry(event, mcInstanceProcessingResult);
						// complete runs only after onOM_OnTimeEventEntry returns normally for this
						// instance.
						monitoringContext.complete(event);
					} catch(Throwable t) {
						IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionName(), ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionID(),"onOM_OnTimeEventEntry");
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
						// After a failure, the handler decides whether rollback is forced. If it
						// is, the remaining instances are skipped; otherwise the loop moves on.
						// With three instances and a failure on the second without rollback, the
						// third is still processed.
						if (ret.isForceRollback()) {  // don't go any further
							if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - many found - rollback forced"); 
							break;
						}
					}
				}
				
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, " one or more found - delivered"); 
				
				// Returning here skips the "ignored" log below; the finally block still ends the
				// trace.
				return;
				
			}

			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD,
					"Event OM_OnTimeEvent ignored in No Correlation Match");
		} finally {
			if ( xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled() ) Svc.Xct.end( new Annotation("WBM") );
		}

	}

	/**
	 * {@inheritDoc}
	 */
	protected abstract Collection<? extends BaseVehicle_On_Route> queryOM_OnTimeEventEntry(
			AnnotatedEvent event, List<String> hiidsToExclude,
			OperationalRange operationalRange) throws OMRuntimeException;
	

	
	/**
	 * Implementation of IE_Vehicle_On_Route_Inbound_Event Entry
	 * 
	 * Query and create contexts in response to an event.
	 * 
	 *	@param event the inbound event
	 * @throws OMRuntimeException 
	 */ 
	protected void handleIE_Vehicle_On_Route_Inbound_Event( AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats ) 
			throws OMRuntimeException {
		final String METHOD = "handleIE_Vehicle_On_Route_Inbound_Event"; 

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		if ( xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled() ) {
			Annotation a = new Annotation("WBM").add( new Annotation[] { 
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add( "handle" ) });
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Vehicle_On_Route_Inbound_Event"));
			Svc.Xct.begin( a );
			
		}
		try {
			Collection<? extends BaseVehicle_On_Route> instances = null;
			try {
				long t1 = System.nanoTime();
				// The duration and count stats are updated only when the query succeeds, because
				// the catch skips them.
				instances = queryIE_Vehicle_On_Route_Inbound_Event( event );
				long t2 = System.nanoTime();
				PmiHelper.getDurationStat(stats, 9).add(t2-t1);
				PmiHelper.getCountStat(stats, 8).increment();
			} catch(Throwable t) {
				// The correlation expression recorded for diagnostics: the context key metric
				// equals the event's OBJECTID field.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Vehicle_On_Route_Inbound_Event", null, "Vehicle_On_Route_Key = Vehicle_On_Route_Inbound_Event/record/iocrt:OBJECTID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);		
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: error.  we can't continue since we don't know what branch to take."); 
				// After a failed query it is unknown whether a context exists, so the method
				// neither delivers nor creates. Creating here could duplicate an existing context.
				return;
			}

			if (instances != null && instances.size() != 0) {
				// Exactly one match: the event goes to that existing context.
				if (instances.size() == 1) {  // try and deliver
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled() ) {
						Svc.Xct.current().annotate("Deliver");
						Svc.Xct.current().report();
					}
					BaseVehicle_On_Route monitoringContext = instances.iterator().next(); 
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					ret.addMCInstanceResult(mcInstanceProcessingResult);
					try {
						monitoringContext.onIE_Vehicle_On_Route_Inbound_Event(event, mcInstanceProcessingResult);
						monitoringContext.complete(event);
						if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - delivered"); 
					} catch(Throwable t) {
						IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Vehicle Monitoring Inbound Event", "Vehicle_On_Route_Inbound_Event", "onIE_Vehicle_On_Route_Inbound_Event");
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
					}
				} else {  // ambiguous
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled() ) {
						Svc.Xct.current().annotate("Exception");
						Svc.Xct.current().report();
					}
					List<String> contextIds = new ArrayList<String>(instances.size());
					for (BaseVehicle_On_Route i : instances) {
						contextIds.add(Long.toString(i.getPersistentInstanceID()));
					}
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Vehicle_On_Route_Inbound_Event", null, "Vehicle_On_Route_Key = Vehicle_On_Route_Inbound_Event/record/iocrt:OBJECTID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, event, logger, LOGGER_NAME);
					if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - multiple found - raise exception"); 
				}
				return;
			
			} else {
				// No match: a context is created unless the capability config forbids creation. If
				// creation is forbidden, the event is dropped and only the "none found" exit is
				// logged.
				if (! this.getConfig().getCapabilityConfig().isNoMoreCreate() ) {
					if ( xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled() ) {
						Svc.Xct.current().annotate("create");
						Svc.Xct.current().report();
					}
					BaseVehicle_On_Route monitoringContext = null;
					try {
						long t1 = System.nanoTime();
						// As with the query, the timing and count for creation are recorded only
						// on success.
						monitoringContext = createIE_Vehicle_On_Route_Inbound_Event( event );
						long t2 = System.nanoTime();
						PmiHelper.getDurationStat(stats, 11).add(t2-t1);
						PmiHelper.getCountStat(stats, 10).increment();
					} catch(Throwable t) {
						CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Vehicle_On_Route_Inbound_Event", null, "Vehicle_On_Route_Key = Vehicle_On_Route_Inbound_Event/record/iocrt:OBJECTID", null, null);
						// A creation failure is reported with the query name and correlation
						// expression, and monitoringContext stays null.
						MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);
					}
					// If the handler forced a rollback, delivery is abandoned before any instance
					// result is added.
					if (ret.isForceRollback()) {
						if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: flagged as force rollback"); 
						return;
					}						
					// A null context (creation failed without rollback, or the create method
					// returned null) skips delivery and falls through to the "none found" log.
					if (monitoringContext != null) {
                        // The new context is given the event as its current event before
                        // onIE_Vehicle_On_Route_Inbound_Event runs.
                        monitoringContext.setCurrentEvent(event);
						MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
						MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
						ret.addMCInstanceResult(mcInstanceProcessingResult);
						try {
							monitoringContext.onIE_Vehicle_On_Route_Inbound_Event(event, mcInstanceProcessingResult);
							monitoringContext.complete(event);
							// The persistent instance id is copied into the execution information
							// only after both delivery and complete succeed.
							mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
							if (logger.isLoggable(WsLevel.FINER))
								logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found - create-delivered"); 
						} catch(Throwable t) {
							IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Vehicle Monitoring Inbound Event", "Vehicle_On_Route_Inbound_Event", "onIE_Vehicle_On_Route_Inbound_Event");
							MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
						}
					}
					
				}
			}
			// Also reached after a successful create-and-deliver and after a creation that was not
			// allowed, so "none found" is logged on every no-match path that does not roll back.
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found"); 
		} finally {
			if ( xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled() ) Svc.Xct.end( new Annotation("WBM") );
		} 
	}

	/**
	 * Sets the event as current on the given context, then fires map 0 with a new empty situation
	 * list. The list is local and not returned, so callers do not see any references the map adds.
	 */
	protected void triggerKeysIE_Vehicle_On_Route_Inbound_Event( BaseVehicle_On_Route monitoringContext, 
			AnnotatedEvent event ) 
			throws OMRuntimeException {
		final String METHOD = "triggerKeysIE_Vehicle_On_Route_Inbound_Event(AnnotatedEvent event)";
		
		if ( logger.isLoggable( WsLevel.FINER ) ) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		List<SituationReference> situationList = new ArrayList<SituationReference>();
        monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_0( situationList );
		 
		if ( logger.isLoggable( WsLevel.FINER ) ) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}
}
