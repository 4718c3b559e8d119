/*
 * Holds the model logic for one persistent monitoring-context instance that follows a vehicle on a
 * route: inbound events are copied into metrics, an off-route counter is kept, and a timer-driven
 * reset runs on a fixed cadence. An inbound event enters onIE_Vehicle_On_Route_Inbound_Event,
 * which stores it as the current event, runs sixteen field maps that read XPath values from it,
 * and queues the off-route trigger. triggerSitutations then sends each queued reference through
 * triggerSituation to one of the two trigger methods, and terminateInstances ends any instance
 * queued for termination. A timer entry goes through onOM_OnTimeEventEntry and fires the reset
 * trigger only once its stored next evaluation time is reached. The current event field is shared
 * state that maps, error handlers and termination all read, so it must be set before any of them
 * run.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
import com.ibm.wbimonitor.server.modellogic.MCEventEmitter;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * The <code>BaseBeanVehicle_On_Route</code> class is used to manage information for a persistent monitoring
 * context instance.
 * 
 */
public abstract class BaseBeanVehicle_On_Route  implements BaseVehicle_On_Route{								   
    
	/**
	 * Static sequence shared by every instance of every subclass. Each construction takes the
	 * current value and then increments it, so the first bean gets 1 and leaves the counter at 2.
	 * Because it is public and non-final, other code can also change where the sequence continues.
	 */
	public static int counter=1;
	/**
	 * Per-instance number taken from counter when the field initializer runs, before the
	 * constructor body. The first bean built gets 1, the second 2, and so on.
	 */
	private int beanCount = counter++;
	/**
	 * Logger name derived from the model-version-aware naming helper for this class. It is passed
	 * as the source-class argument of every logp call in the entry, map and trigger methods.
	 */
	private static String LOGGER_NAME = com.ibm.wbimonitor.server.common.Utils.determineMMVersionBasedLoggerName(BaseBeanVehicle_On_Route.class);
	
	private static final String loggerName = Utils.determineMMVersionBasedLoggerName(BaseBeanVehicle_On_Route.class);
	/**
	 * Shared logger whose messages are resolved against the runtimeMessages resource bundle. Every
	 * logging call in this class is wrapped in an isLoggable check, so message strings are only
	 * built when that level is enabled.
	 */
	private static final Logger logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Separate logger that gates cross-component trace (Svc.Xct) output. Every begin, annotate and
	 * end call below runs only when this logger allows FINE and Xct is enabled at the same moment.
	 */
	private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanVehicle_On_Route.class);
	

	/**
	 * Stores the execution configuration in the final CONFIG field. getConfig hands it to every
	 * MCExceptionHandler call, so it must not be null when errors need to be reported.
	 */
	public BaseBeanVehicle_On_Route(Config config) {
		super();
		CONFIG = config;
	}
	
	
	/**
	 * The <code>onIE_Vehicle_On_Route_Inbound_Event</code> method is used to process event(s) received of type Vehicle_On_Route_Inbound_Event.
	 * @param ret The wrapper for return type, which contains other important information.
	 * @throws OMRuntimeException if processing failed to handle the event
	 */
	public  void onIE_Vehicle_On_Route_Inbound_Event(final AnnotatedEvent event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Entry trace is written only at FINER, before the Xct span opens, and includes the
		// persistent instance ID as a decimal string.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Vehicle_On_Route_Inbound_Event", "Entry: MCIID=" + getInstanceID());
	    }
	    // Opens a trace span tagged with the model, the MC and the inbound event ID. The finally
	    // block below closes it under the same condition, so begin and end stay paired on both
	    // normal and exceptional exit.
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("inboundEvent"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("inboundEventId").add("Vehicle_On_Route_Inbound_Event"));
	        a.associate("mcInstanceId", getInstanceID());
	        Svc.Xct.begin(a);
	    }
	
		try {

			
			// Work lists for this event: situationList gathers trigger references to run after all
			// maps finish, and terminateList gathers instances to end after triggers finish. Both
			// start empty for every event, so nothing leaks from one event to the next.
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();	
			
			// Update monitoring context to set current event being processed 
			setCurrentEvent(event);
			
			
			// Each map runs in its own try so that one failed field does not skip the later maps.
			// The Throwable is passed to MCExceptionHandler along with the metric's display name,
			// ID, map method and source path, and that handler decides what happens to ret and
			// processing. The maps run in the fixed order 0 to 15.
			try {fireMapMap_0(situationList);} catch (Throwable t) {
				final com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Vehicle On Route Key", "Vehicle_On_Route_Key", "fireMapMap_0", "Vehicle_On_Route_Inbound_Event/record/iocrt:OBJECTID",null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// Reads the same OBJECTID text as map 0, so Vehicle_ID and Vehicle_On_Route_Key end up
			// holding the same integer value after each event.
			try {fireMapMap_1(situationList);} catch (Throwable t) {
				final com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Vehicle ID", "Vehicle_ID", "fireMapMap_1", "Vehicle_On_Route_Inbound_Event/record/iocrt:OBJECTID",null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// Sets Vehicle_On_Route, the metric both gating conditions compare. It must run before
			// the trigger is queued and dispatched below, or the trigger would test the value left
			// by the previous event.
			try {fireMapMap_2(situationList);} catch (Throwable t) {
				final com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Vehicle On Route", "Vehicle_On_Route", "fireMapMap_2", "Vehicle_On_Route_Inbound_Event/record/iocrt:KEYANDFULL/iocrt:VEHICLEONROUTE ",null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			try {fireMapMap_3(situationList);} catch (Throwable t) {
				final com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Route ID", "Route_ID", "fireMapMap_3", "Vehicle_On_Route_Inbound_Event/record/iocrt:KEYANDFULL/iocrt:JOURNEYPATTERNREF",null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// Last_Update_Time is converted as an xs:dateTime rather than a string, so text that
			// does not parse as a date-time ends up in this handler.
			try {fireMapMap_4(situationList);} catch (Throwable t) {
				final com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Last Update Time", "Last_Update_Time", "fireMapMap_4", "Vehicle_On_Route_Inbound_Event/record/iocrt:LASTUPDATEDATETIME ",null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			try {fireMapMap_5(situationList);} catch (Throwable t) {
				final com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Vehicle External ID", "Vehicle_External_ID", "fireMapMap_5", "Vehicle_On_Route_Inbound_Event/record/iocrt:KEYANDFULL/iocrt:EXTID ",null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			try {fireMapMap_6(situationList);} catch (Throwable t) {
				final com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Vehicle Reg Number", "Vehicle_Reg_Number", "fireMapMap_6", "Vehicle_On_Route_Inbound_Event/record/iocrt:KEYANDFULL/iocrt:REGNUMBER ",null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			try {fireMapMap_7(situationList);} catch (Throwable t) {
				final com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Vehicle Status", "Vehicle_Status", "fireMapMap_7", "Vehicle_On_Route_Inbound_Event/record/iocrt:KEYANDFULL/iocrt:STATUS ",null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			try {fireMapMap_8(situationList);} catch (Throwable t) {
				final com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Route External ID", "Route_External_ID", "fireMapMap_8", "Vehicle_On_Route_Inbound_Event/record/iocrt:KEYANDFULL/iocrt:JOURNEYPATTERNEXTID",null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			try {fireMapMap_9(situationList);} catch (Throwable t) {
				final com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Route Name", "Route_Name", "fireMapMap_9", "Vehicle_On_Route_Inbound_Event/record/iocrt:KEYANDFULL/iocrt:JOURNEYPATTERNNAME",null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			try {fireMapMap_10(situationList);} catch (Throwable t) {
				final com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Next Arrival Stop Name", "Next_Arrival_Stop_Name", "fireMapMap_10", "Vehicle_On_Route_Inbound_Event/record/iocrt:KEYANDFULL/iocrt:STOPNAME",null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			try {fireMapMap_11(situationList);} catch (Throwable t) {
				final com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Next Arrival Stop ID", "Next_Arrival_Stop_ID", "fireMapMap_11", "Vehicle_On_Route_Inbound_Event/record/iocrt:KEYANDFULL/iocrt:STOPREF",null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			try {fireMapMap_12(situationList);} catch (Throwable t) {
				final com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Next Arrival Stop External ID", "Next_Arrival_Stop_Ext_ID", "fireMapMap_12", "Vehicle_On_Route_Inbound_Event/record/iocrt:KEYANDFULL/iocrt:STOPEXTID ",null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			try {fireMapMap_13(situationList);} catch (Throwable t) {
				final com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Line Name", "Line_Name", "fireMapMap_13", "Vehicle_On_Route_Inbound_Event/record/iocrt:KEYANDFULL/iocrt:LINENAME",null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			try {fireMapMap_14(situationList);} catch (Throwable t) {
				final com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Line External ID", "Line_External_ID", "fireMapMap_14", "Vehicle_On_Route_Inbound_Event/record/iocrt:KEYANDFULL/iocrt:LINEEXTID ",null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			try {fireMapMap_15(situationList);} catch (Throwable t) {
				final com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Line ID", "Line_ID", "fireMapMap_15", "Vehicle_On_Route_Inbound_Event/record/iocrt:KEYANDFULL/iocrt:LINEREF",null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
		
			// Queues the off-route trigger on every inbound event. Whether it actually fires
			// depends on its gating condition, evaluated later. The four-argument overload skips
			// adding a second reference with the same ID and instance.
			addTriggeredElement(situationList, this, T_OFF_ROUTE_TRIGGER, ret);
		
			
			// Runs the queued triggers only after all sixteen maps have updated the metrics, so
			// gating conditions see this event's values.
			triggerSitutations(situationList, terminateList);
			
			// Termination comes last so that triggers can still add to terminateList before any
			// instance is ended.
			terminateInstances(terminateList);
			
	
		} finally {
		    // Closes the span opened at method entry even if a map handler, trigger or termination
		    // throws.
		    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		        Svc.Xct.end(new Annotation("WBM"));
		    }
		}
		
		// Exit trace sits outside the finally, so it is written only when processing returns
		// normally.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Vehicle_On_Route_Inbound_Event", "Exit: MCIID=" + getInstanceID());
	    }
		
	}
	
	/**
	 * Element IDs used in SituationReference entries and switched on in triggerSituation. 0
	 * selects the off-route trigger and 1 selects the counter reset trigger, so the two values
	 * must stay distinct.
	 */
	static final int T_OFF_ROUTE_TRIGGER = 0;
	static final int T_OFF_ROUTE_COUNTER_RESET_TRIGGER = 1;
	
	
			/**
			 * Added to the actual current time before comparing with the stored next evaluation
			 * time. An entry that falls due within this margin ahead of now therefore fires in
			 * this run rather than waiting for the next timer event.
			 */
			public static final XsDuration TIME_BASED_TRIGGER_OFFSET = new XsDuration(4L);




	/**
	 * The <code>onOM_OnTimeEventEntry</code> method is used to handle events from the associated
	 * notification queue for the MC.
	 * @param ret The wrapper for any return type, which contains other important information.
	 * @throws OMRuntimeException if processing failed to handle the event
	 */
	public  void onOM_OnTimeEventEntry(final AnnotatedEvent event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Relays to the onNextEvalTime_1T_Off_Route_Counter_Reset_Trigger method.
		onNextEvalTime_1T_Off_Route_Counter_Reset_Trigger(event, ret);
	}

	/**
	 * Timer-driven entry for the counter reset trigger. It fires the trigger only when the stored
	 * next evaluation time has been reached, then moves that time forward. A timer event that
	 * arrives early is traced and otherwise ignored.
	 */
	public  void onNextEvalTime_1T_Off_Route_Counter_Reset_Trigger(final AnnotatedEvent event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "onNextEvalTime_1T_Off_Route_Counter_Reset_Trigger";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		    Annotation a = new Annotation("WBM").add(
		        new Annotation("component").add("ModelLogic"),
		        new Annotation("method").add("inboundEvent"));
		    addModelAnnotations(a);
		    a.add(
		        new Annotation("inboundEventId").add("recurringWaitTime"));
		    a.associate("mcInstanceId", getInstanceID());
		    Svc.Xct.begin(a);
		}
		
		try {
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();
			
			// Update monitoring context to set current event being processed 
			setCurrentEvent(event);
			
			// ------------------------------------------------------------------------
			// Determine the "current" time using the creation time of the event 
			// associated with this entry call. If no valid time can be read from
			// the event, default to the time this method was called.
			// ------------------------------------------------------------------------
			XsDateTime actualCurrentTime = null;
			try {
				// Any exception while reading the creation time, including a missing or unparsable
				// value, is caught here so a bad timestamp never stops timer processing.
				actualCurrentTime = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
			} catch (Exception xmlParseException) {
				actualCurrentTime = new XsDateTime();
			}
			
			// -----------------------------------------------------------------------
			// Offset the actualCurrentTime so that entries due at about "now"
			// are processed in this evaluation.
			// -----------------------------------------------------------------------
			XsDateTime testTime = actualCurrentTime.add(TIME_BASED_TRIGGER_OFFSET);
			// The stored time is moved to a zero offset (UTC) before comparison, so instances
			// stored with different timezones compare on the same basis. Example: a next
			// evaluation time of 10:00:00Z against an event created at 10:00:00Z gives testTime at
			// or after it, so the trigger fires.
			if (testTime.greaterOrEqual(getNextEvalTime_1T_Off_Route_Counter_Reset_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
				if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:" + T_OFF_ROUTE_COUNTER_RESET_TRIGGER);
                // The reset trigger is queued here and not run inline, so it goes through the same
                // stop checks and error handling in triggerSituation as the inbound-event path.
                addTriggeredElement(situationList, this, T_OFF_ROUTE_COUNTER_RESET_TRIGGER, ret);
				
	            // ------------------------------------------------------------------------
                // Set the next evaluation time 
                // (note: set before triggering a situation or termination of this 
                // MC instance)
                // ------------------------------------------------------------------------
                XsDateTime nextEvalTime = actualCurrentTime.add(new XsDuration("P" + '0' + "DT" + '0' + "H" + '2' + "M"));
                // The next time is built from actualCurrentTime, not testTime, so the look-ahead
                // offset is not carried into the schedule. P0DT0H2M is an ISO 8601 duration of two
                // minutes, so a run at 10:00:00Z schedules the next one for 10:02:00Z.
                if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("previous evaluation time = " + actualCurrentTime);
                    Svc.Xct.current().annotate("next evaluation time = " + nextEvalTime);
                    Svc.Xct.current().report();
                }
                
                // Stored before triggering so that a trigger or termination that persists or ends
                // this instance already sees the advanced time. Storing it afterwards could leave
                // the old time in place and cause a repeat firing.
                setNextEvalTime_1T_Off_Route_Counter_Reset_Trigger(nextEvalTime);
				
				// Trigger dispatch and termination happen only in the due branch. When the timer
				// is early, neither list is processed and both are simply discarded.
				triggerSitutations(situationList, terminateList);
					
				terminateInstances(terminateList);
			} else {
			    // Early arrival: nothing is queued and the stored next evaluation time is left
			    // unchanged, so a later timer event will test the same due time again.
			    if (logger.isLoggable(WsLevel.FINER))
			        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList" + T_OFF_ROUTE_COUNTER_RESET_TRIGGER);
                if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("not fired with next evaluation time = " + actualCurrentTime);
                    Svc.Xct.current().report();
                }
			}
		} finally {
		    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		        Svc.Xct.end(new Annotation("WBM"));
		    }
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}



	/**
	 * Sets Vehicle_On_Route_Key from the event's record OBJECTID text converted to an xs:integer.
	 * Every map from 0 to 15 follows the same pattern: trace span, read one scalar through the
	 * event parser, convert, log, store through the setter, and wrap any failure as
	 * OMRuntimeException for the caller's MapExecutionInformation handler.
	 */
	public  void fireMapMap_0 (List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("metricMap"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("metricId").add("Vehicle_On_Route_Key"));
	        Svc.Xct.begin(a);
	    }
		try {
			
				// getScalarValueOf evaluates the XPath against the current event's Common Base
				// Event and casts the result to String. The second argument is the model
				// identifier string the parser is given with the path. This assumes
				// setCurrentEvent was called first.
				com.ibm.wbimonitor.xml.server.gen.exp.XsInteger exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull( (java.lang.String) getCurrentEvent().getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:OBJECTID/text()", "ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z", java.lang.String.class));
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_0(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
				}
				if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("newValue", "" + exprOutput);
		        }
				// The setter runs only after a successful read and conversion, so a failure leaves
				// the metric at its previous value.
				setM_Vehicle_On_Route_Key(exprOutput);
			} catch (Exception e) {
		        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("failure", "" + e);
		        }
				// An OMRuntimeException is rethrown as is to avoid nesting it; every other
				// exception is wrapped once, keeping the original as the cause.
				if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
		} finally {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.end(new Annotation("WBM"));
	        }
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	// Exit trace is written only after the finally block completes normally; a thrown
	    	// failure skips it.
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
	    }
	}

	/**
	 * Sets Vehicle_ID from the same record OBJECTID text as map 0, converted to an xs:integer,
	 * following the shared map pattern.
	 */
	public  void fireMapMap_1 (List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("metricMap"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("metricId").add("Vehicle_ID"));
	        Svc.Xct.begin(a);
	    }
		try {
			
				// Identical path and conversion to map 0, so the two integer metrics cannot differ
				// after a successful event.
				com.ibm.wbimonitor.xml.server.gen.exp.XsInteger exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull( (java.lang.String) getCurrentEvent().getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:OBJECTID/text()", "ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z", java.lang.String.class));
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
				}
				if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("newValue", "" + exprOutput);
		        }
				setM_Vehicle_ID(exprOutput);
			} catch (Exception e) {
		        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("failure", "" + e);
		        }
				if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
		} finally {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.end(new Annotation("WBM"));
	        }
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
	    }
	}

	/**
	 * Sets Vehicle_On_Route as a string from record/KEYANDFULL/VEHICLEONROUTE. This is the value
	 * the two gating conditions compare with Constants.constant2.
	 */
	public  void fireMapMap_2 (List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("metricMap"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("metricId").add("Vehicle_On_Route"));
	        Svc.Xct.begin(a);
	    }
		try {
			
				// String conversion keeps the text as read, so the gating comparisons later depend
				// on the exact characters in this element.
				com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) getCurrentEvent().getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:VEHICLEONROUTE/text()", "ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z", java.lang.String.class));
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
				}
				if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("newValue", "" + exprOutput);
		        }
				setM_Vehicle_On_Route(exprOutput);
			} catch (Exception e) {
		        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("failure", "" + e);
		        }
				if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
		} finally {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.end(new Annotation("WBM"));
	        }
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
	    }
	}

	/**
	 * Sets Route_ID from KEYANDFULL/JOURNEYPATTERNREF converted to an xs:integer, following the
	 * shared map pattern.
	 */
	public  void fireMapMap_3 (List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("metricMap"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("metricId").add("Route_ID"));
	        Svc.Xct.begin(a);
	    }
		try {
			
				com.ibm.wbimonitor.xml.server.gen.exp.XsInteger exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull( (java.lang.String) getCurrentEvent().getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:JOURNEYPATTERNREF/text()", "ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z", java.lang.String.class));
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_3(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
				}
				if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("newValue", "" + exprOutput);
		        }
				setM_Route_ID(exprOutput);
			} catch (Exception e) {
		        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("failure", "" + e);
		        }
				if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
		} finally {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.end(new Annotation("WBM"));
	        }
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
	    }
	}

	/**
	 * Sets Last_Update_Time from record/LASTUPDATEDATETIME converted to xs:dateTime. Unlike most
	 * maps, this path is directly under record, not under KEYANDFULL.
	 */
	public  void fireMapMap_4 (List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("metricMap"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("metricId").add("Last_Update_Time"));
	        Svc.Xct.begin(a);
	    }
		try {
			
				// A value that the date-time conversion rejects surfaces as an exception here and
				// is wrapped in the catch below.
				com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull( (java.lang.String) getCurrentEvent().getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:LASTUPDATEDATETIME/text()", "ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z", java.lang.String.class));
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_4(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
				}
				if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("newValue", "" + exprOutput);
		        }
				setM_Last_Update_Time(exprOutput);
			} catch (Exception e) {
		        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("failure", "" + e);
		        }
				if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
		} finally {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.end(new Annotation("WBM"));
	        }
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
	    }
	}

	/**
	 * Sets Vehicle_External_ID as a string from KEYANDFULL/EXTID, following the shared map
	 * pattern.
	 */
	public  void fireMapMap_5 (List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("metricMap"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("metricId").add("Vehicle_External_ID"));
	        Svc.Xct.begin(a);
	    }
		try {
			
				com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) getCurrentEvent().getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:EXTID/text()", "ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z", java.lang.String.class));
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_5(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
				}
				if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("newValue", "" + exprOutput);
		        }
				setM_Vehicle_External_ID(exprOutput);
			} catch (Exception e) {
		        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("failure", "" + e);
		        }
				if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
		} finally {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.end(new Annotation("WBM"));
	        }
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
	    }
	}

	/**
	 * Sets Vehicle_Reg_Number as a string from KEYANDFULL/REGNUMBER, following the shared map
	 * pattern.
	 */
	public  void fireMapMap_6 (List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_6(List situationList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("metricMap"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("metricId").add("Vehicle_Reg_Number"));
	        Svc.Xct.begin(a);
	    }
		try {
			
				com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) getCurrentEvent().getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:REGNUMBER/text()", "ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z", java.lang.String.class));
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_6(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
				}
				if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("newValue", "" + exprOutput);
		        }
				setM_Vehicle_Reg_Number(exprOutput);
			} catch (Exception e) {
		        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("failure", "" + e);
		        }
				if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
		} finally {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.end(new Annotation("WBM"));
	        }
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_6(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
	    }
	}

	/**
	 * Sets Vehicle_Status as a string from KEYANDFULL/STATUS, following the shared map pattern.
	 */
	public  void fireMapMap_7 (List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("metricMap"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("metricId").add("Vehicle_Status"));
	        Svc.Xct.begin(a);
	    }
		try {
			
				com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) getCurrentEvent().getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:STATUS/text()", "ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z", java.lang.String.class));
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_7(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
				}
				if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("newValue", "" + exprOutput);
		        }
				setM_Vehicle_Status(exprOutput);
			} catch (Exception e) {
		        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("failure", "" + e);
		        }
				if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
		} finally {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.end(new Annotation("WBM"));
	        }
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
	    }
	}

	/**
	 * Sets Route_External_ID as a string from KEYANDFULL/JOURNEYPATTERNEXTID, following the shared
	 * map pattern.
	 */
	public  void fireMapMap_8 (List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("metricMap"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("metricId").add("Route_External_ID"));
	        Svc.Xct.begin(a);
	    }
		try {
			
				com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) getCurrentEvent().getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:JOURNEYPATTERNEXTID/text()", "ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z", java.lang.String.class));
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_8(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
				}
				if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("newValue", "" + exprOutput);
		        }
				setM_Route_External_ID(exprOutput);
			} catch (Exception e) {
		        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("failure", "" + e);
		        }
				if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
		} finally {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.end(new Annotation("WBM"));
	        }
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
	    }
	}

	/**
	 * Sets Route_Name as a string from KEYANDFULL/JOURNEYPATTERNNAME, following the shared map
	 * pattern.
	 */
	public  void fireMapMap_9 (List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("metricMap"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("metricId").add("Route_Name"));
	        Svc.Xct.begin(a);
	    }
		try {
			
				com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) getCurrentEvent().getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:JOURNEYPATTERNNAME/text()", "ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z", java.lang.String.class));
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_9(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
				}
				if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("newValue", "" + exprOutput);
		        }
				setM_Route_Name(exprOutput);
			} catch (Exception e) {
		        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("failure", "" + e);
		        }
				if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
		} finally {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.end(new Annotation("WBM"));
	        }
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
	    }
	}

	/**
	 * Sets Next_Arrival_Stop_Name as a string from KEYANDFULL/STOPNAME, following the shared map
	 * pattern.
	 */
	public  void fireMapMap_10 (List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_10(List situationList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("metricMap"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("metricId").add("Next_Arrival_Stop_Name"));
	        Svc.Xct.begin(a);
	    }
		try {
			
				com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) getCurrentEvent().getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:STOPNAME/text()", "ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z", java.lang.String.class));
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_10(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
				}
				if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("newValue", "" + exprOutput);
		        }
				setM_Next_Arrival_Stop_Name(exprOutput);
			} catch (Exception e) {
		        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("failure", "" + e);
		        }
				if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
		} finally {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.end(new Annotation("WBM"));
	        }
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_10(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
	    }
	}

	/**
	 * Sets Next_Arrival_Stop_ID from KEYANDFULL/STOPREF converted to an xs:integer, following the
	 * shared map pattern.
	 */
	public  void fireMapMap_11 (List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("metricMap"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("metricId").add("Next_Arrival_Stop_ID"));
	        Svc.Xct.begin(a);
	    }
		try {
			
				com.ibm.wbimonitor.xml.server.gen.exp.XsInteger exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull( (java.lang.String) getCurrentEvent().getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:STOPREF/text()", "ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z", java.lang.String.class));
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_11(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
				}
				if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("newValue", "" + exprOutput);
		        }
				setM_Next_Arrival_Stop_ID(exprOutput);
			} catch (Exception e) {
		        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("failure", "" + e);
		        }
				if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
		} finally {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.end(new Annotation("WBM"));
	        }
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
	    }
	}

	/**
	 * Sets Next_Arrival_Stop_Ext_ID as a string from KEYANDFULL/STOPEXTID, following the shared
	 * map pattern.
	 */
	public  void fireMapMap_12 (List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_12(List situationList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("metricMap"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("metricId").add("Next_Arrival_Stop_Ext_ID"));
	        Svc.Xct.begin(a);
	    }
		try {
			
				com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) getCurrentEvent().getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:STOPEXTID/text()", "ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z", java.lang.String.class));
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_12(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
				}
				if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("newValue", "" + exprOutput);
		        }
				setM_Next_Arrival_Stop_Ext_ID(exprOutput);
			} catch (Exception e) {
		        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("failure", "" + e);
		        }
				if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
		} finally {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.end(new Annotation("WBM"));
	        }
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_12(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
	    }
	}

	/**
	 * Sets Line_Name as a string from KEYANDFULL/LINENAME, following the shared map pattern.
	 */
	public  void fireMapMap_13 (List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_13(List situationList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("metricMap"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("metricId").add("Line_Name"));
	        Svc.Xct.begin(a);
	    }
		try {
			
				com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) getCurrentEvent().getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:LINENAME/text()", "ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z", java.lang.String.class));
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_13(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
				}
				if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("newValue", "" + exprOutput);
		        }
				setM_Line_Name(exprOutput);
			} catch (Exception e) {
		        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("failure", "" + e);
		        }
				if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
		} finally {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.end(new Annotation("WBM"));
	        }
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_13(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
	    }
	}

	/**
	 * Sets Line_External_ID as a string from KEYANDFULL/LINEEXTID, following the shared map
	 * pattern.
	 */
	public  void fireMapMap_14 (List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("metricMap"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("metricId").add("Line_External_ID"));
	        Svc.Xct.begin(a);
	    }
		try {
			
				com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) getCurrentEvent().getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:LINEEXTID/text()", "ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z", java.lang.String.class));
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_14(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
				}
				if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("newValue", "" + exprOutput);
		        }
				setM_Line_External_ID(exprOutput);
			} catch (Exception e) {
		        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("failure", "" + e);
		        }
				if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
		} finally {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.end(new Annotation("WBM"));
	        }
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
	    }
	}

	/**
	 * Sets Line_ID from KEYANDFULL/LINEREF converted to an xs:integer. This is the last of the
	 * sixteen inbound maps.
	 */
	public  void fireMapMap_15 (List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("metricMap"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("metricId").add("Line_ID"));
	        Svc.Xct.begin(a);
	    }
		try {
			
				com.ibm.wbimonitor.xml.server.gen.exp.XsInteger exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull( (java.lang.String) getCurrentEvent().getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:LINEREF/text()", "ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z", java.lang.String.class));
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_15(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
				}
				if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("newValue", "" + exprOutput);
		        }
				setM_Line_ID(exprOutput);
			} catch (Exception e) {
		        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		            Svc.Xct.current().annotate("failure", "" + e);
		        }
				if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
		} finally {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.end(new Annotation("WBM"));
	        }
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
	    }
	}



	/**
	 * Recomputes Vehicle_Off_Route from the off-route counter and does not read the event. It is
	 * called by the off-route trigger right after the counter is incremented, so it sees the new
	 * count.
	 */
	public  void fireMapMap_32 (List<SituationReference> situationList) throws OMRuntimeException {
		
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_32(List situationList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("metricMap"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("metricId").add("Vehicle_Off_Route"));
	        Svc.Xct.begin(a);
	    }
		try {
			boolean internalExpressionResult_0;
			// XPath general comparison of the counter with Constants.constant1, reduced to its
			// effective boolean value and then to a Java boolean. Only a strictly greater counter
			// takes the first branch.
			internalExpressionResult_0 = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt( getC_Off_Route_Counter() , Constants.constant1)).toBoolean();
			if (internalExpressionResult_0) {
				
					// Counter above the threshold: the metric is set to Constants.constant2, the
					// same constant the gating conditions compare Vehicle_On_Route against.
					com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = Constants.constant2;
					if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
						logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_32(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
					}
					if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
			            Svc.Xct.current().annotate("newValue", "" + exprOutput);
			        }
					setM_Vehicle_Off_Route(exprOutput);
				
			} else {
				
					// Counter at or below the threshold: the metric is set to Constants.constant3,
					// so every call writes exactly one of the two constants.
					com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = Constants.constant3;
					if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
						logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_32(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
					}
					if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
			            Svc.Xct.current().annotate("newValue", "" + exprOutput);
			        }
					setM_Vehicle_Off_Route(exprOutput);
				
			}
		} catch (Exception e) {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.current().annotate("failure", "" + e);
	        }
			if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} finally {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.end(new Annotation("WBM"));
	        }
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_32(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
	    }
		
	}

	/**
	 * Same computation as map 32, but called by the counter reset trigger right after the counter
	 * is set to zero. At that point the comparison sees zero, and the result follows from how zero
	 * compares with Constants.constant1.
	 */
	public  void fireMapMap_33 (List<SituationReference> situationList) throws OMRuntimeException {
		
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_33(List situationList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("metricMap"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("metricId").add("Vehicle_Off_Route"));
	        Svc.Xct.begin(a);
	    }
		try {
			boolean internalExpressionResult_0;
			// Reads the counter after the reset, so this map reflects the zeroed value rather than
			// the count from before the timer fired.
			internalExpressionResult_0 = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt( getC_Off_Route_Counter() , Constants.constant1)).toBoolean();
			if (internalExpressionResult_0) {
				
					com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = Constants.constant2;
					if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
						logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_33(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
					}
					if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
			            Svc.Xct.current().annotate("newValue", "" + exprOutput);
			        }
					setM_Vehicle_Off_Route(exprOutput);
				
			} else {
				
					com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = Constants.constant3;
					if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
						logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_33(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
					}
					if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
			            Svc.Xct.current().annotate("newValue", "" + exprOutput);
			        }
					setM_Vehicle_Off_Route(exprOutput);
				
			}
		} catch (Exception e) {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.current().annotate("failure", "" + e);
	        }
			if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} finally {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.end(new Annotation("WBM"));
	        }
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_33(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
	    }
		
	}




	/**
	 * Adds one to Off_Route_Counter. It is called from the off-route trigger each time that
	 * trigger's gating condition passes, so the counter grows by one per inbound event whose
	 * Vehicle_On_Route differs from Constants.constant2.
	 */
	public void incrementC_Off_Route_Counter() throws OMRuntimeException {
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                new Annotation("component").add("ModelLogic"),
                new Annotation("method").add("incrementCounter"));
            addModelAnnotations(a);
            a.add(
                new Annotation("counterId").add("Off_Route_Counter"));
            Svc.Xct.begin(a);
        }
        try {
    		// Read-add-write through the getter and setter. For example, a counter of 2 becomes 3.
    		// It relies on the getter returning a non-null XsInteger.
    		com.ibm.wbimonitor.xml.server.gen.exp.XsInteger result = getC_Off_Route_Counter().add(XsInteger.ONE);
    		setC_Off_Route_Counter(result);
            if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("newValue", "" + result);
            }
        } finally {
            if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
	}
	
	/**
	 * Subtracts one from Off_Route_Counter with no lower bound, so a counter at zero would become
	 * -1. Neither trigger method calls it.
	 */
	public void decrementC_Off_Route_Counter() throws OMRuntimeException {
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
               new Annotation("component").add("ModelLogic"),
                new Annotation("method").add("decrementCounter"));
            addModelAnnotations(a);
            a.add(
                new Annotation("counterId").add("Off_Route_Counter"));
            Svc.Xct.begin(a);
        }
        try {
        	// Read-subtract-write mirroring the increment. For example, 3 becomes 2.
        	final XsInteger result = getC_Off_Route_Counter().subtract(XsInteger.ONE);
    		setC_Off_Route_Counter(result);
            if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("newValue", "" + result);
            }
        } finally {
            if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
		
	}
	
	/**
	 * Sets Off_Route_Counter straight to zero regardless of its current value. It is called by the
	 * counter reset trigger when that trigger's gate passes.
	 */
	public void resetC_Off_Route_Counter() throws OMRuntimeException {
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                new Annotation("component").add("ModelLogic"),
                new Annotation("method").add("resetCounter"));
            addModelAnnotations(a);
            a.add(
                new Annotation("counterId").add("Off_Route_Counter"));
            Svc.Xct.begin(a);
        }
        try {
    		setC_Off_Route_Counter(XsInteger.ZERO);
        } finally {
            if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
	}
	
	

	
	// ------------------------------------------------------------------------
	// Trigger method 1 for model Vehicle_On_Route in model ita_sample_vehicle_monitor_model
	// ------------------------------------------------------------------------

	public  com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Off_Route_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Demarcate logger entry
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	// Runs the off-route trigger: after a stop check and its gating condition, it
	    	// increments the counter and recomputes Vehicle_Off_Route. It returns TRUE only when
	    	// the gate passed and no stop was requested along the way. Stop checks sit before the
	    	// gate, after it and after the counter step, so a handler that sets the stop flag
	    	// stops every later step.
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Off_Route_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("trigger"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("triggerId").add("Off_Route_Trigger"));
	        Svc.Xct.begin(a);
	    }
		try {
			// Internal variable set to default return value
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean returnValue = com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean.FALSE;
	
			// An earlier failure handled in this event may already have asked processing to stop.
			// In that case the trigger reports FALSE without evaluating its gate.
			if(ret.isStopFurtherExecution()) {
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Off_Route_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			    }
				return com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean.FALSE;
			}
			
			// Execute gating condition
			if (evaluteGatingConditionT_Off_Route_Trigger().toBoolean() ) {
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "triggerT_Off_Route_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Vehicle_On_Route/Off_Route_Trigger" );
				}			
				
				// Repeats the stop check once the gate has passed, because evaluating the gate
				// reads metrics and may reflect work done since the first check.
				if(ret.isStopFurtherExecution()) {
					if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Off_Route_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				    }
					return com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean.FALSE;
				}
					
				
					
					final BaseVehicle_On_Route owner = this;
					// Counter errors are recorded against a child processing result created for
					// this instance's static metadata, separate from the map-error record on ret
					// used below.
					final MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
				
			
					try {
						
						
					// Called through owner, which is this same instance, under the interface type.
					// Any failure goes to the counter error handler instead of aborting the
					// trigger outright.
					owner.incrementC_Off_Route_Counter();
					} catch(Throwable t) { 
				final com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Off Route Counter", "Off_Route_Counter", "incrementC_Off_Route_Counter", "INCREMENT");
						com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleCounterExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
					}
					
					
					// Checked after the counter step because the counter error handler may have
					// asked for a stop. In that case the map below does not run and the trigger
					// returns FALSE.
					if(ret.isStopFurtherExecution()) {
						if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
					    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Off_Route_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					    }
						return com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean.FALSE;
					}
					
				
				
			
					// Derives the off-route flag from the just-updated counter. Its failures are
					// recorded on ret with the map's metric names and expression description.
					try {fireMapMap_32(situationList);} catch (Throwable t) {
						final com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = 
							new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Vehicle Off Route", "Vehicle_Off_Route", "fireMapMap_32", "if (Off_Route_Counter > 2) then 'Y' else 'N'",null);
						com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					}
					
				
				
				// Reached only when the gate passed and the two stop checks after it did not
				// return. A map failure that was handled still lands here and yields TRUE.
				returnValue = com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean.TRUE;
			}
				
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Off_Route_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
			}
			return returnValue;
		} finally {
		    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		        Svc.Xct.end(new Annotation("WBM"));
		    }
		}
		
	}
	
	// ------------------------------------------------------------------------
	// Method to evaluate gating expression for trigger Off_Route_Trigger
	// ------------------------------------------------------------------------
	private com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean evaluteGatingConditionT_Off_Route_Trigger()  throws OMRuntimeException  {
	    // Off-route gate: the trigger fires when Vehicle_On_Route is not equal to
	    // Constants.constant2 under an XPath general comparison. Only the metric read and the
	    // comparison can throw, and they are wrapped the same way as in the maps.
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("gatingCondition"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("triggerId").add("Off_Route_Trigger"));
	        Svc.Xct.begin(a);
	    }
		try {
		    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
			    // The trace annotation evaluates the comparison itself, separate from the return
			    // statement, so the expression runs twice when tracing is on. Both runs only read
			    // state.
			    Svc.Xct.current().annotate("fireTrigger", String.valueOf(XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompNotEq( getM_Vehicle_On_Route(), Constants.constant2))) );
		    }

			// generalCompNotEq followed by fnBoolean gives the XPath effective boolean value that
			// is returned as XsBoolean.
			return XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompNotEq( getM_Vehicle_On_Route(), Constants.constant2) );
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} finally {
		    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		        Svc.Xct.end(new Annotation("WBM"));
		    }
		}
		
	}
	
	// ------------------------------------------------------------------------
	// Trigger method 2 for model Vehicle_On_Route in model ita_sample_vehicle_monitor_model
	// ------------------------------------------------------------------------

	public  com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Off_Route_Counter_Reset_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Demarcate logger entry
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	// Runs the counter reset trigger queued by the timer path. It follows the same
	    	// stop-check pattern as the off-route trigger, but zeroes the counter and then
	    	// recomputes Vehicle_Off_Route through map 33.
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Off_Route_Counter_Reset_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("trigger"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("triggerId").add("Off_Route_Counter_Reset_Trigger"));
	        Svc.Xct.begin(a);
	    }
		try {
			// Internal variable set to default return value
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean returnValue = com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean.FALSE;
	
			// A stop requested earlier in this event's processing means the reset is skipped and
			// FALSE is returned.
			if(ret.isStopFurtherExecution()) {
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Off_Route_Counter_Reset_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			    }
				return com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean.FALSE;
			}
			
			// Execute gating condition
			if (evaluteGatingConditionT_Off_Route_Counter_Reset_Trigger().toBoolean() ) {
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "triggerT_Off_Route_Counter_Reset_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Vehicle_On_Route/Off_Route_Counter_Reset_Trigger" );
				}			
				
				if(ret.isStopFurtherExecution()) {
					if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Off_Route_Counter_Reset_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				    }
					return com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean.FALSE;
				}
					
				
					
					final BaseVehicle_On_Route owner = this;
					// Counter errors are recorded on a child processing result, just as in the
					// off-route trigger.
					final MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
				
			
					try {
						
						
					// Reset failures go to the counter error handler, marked as a ZERO operation,
					// instead of leaving the trigger directly.
					owner.resetC_Off_Route_Counter();
					} catch(Throwable t) { 
				final com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Off Route Counter", "Off_Route_Counter", "resetC_Off_Route_Counter", "ZERO");
						com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleCounterExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
					}
					
					
					if(ret.isStopFurtherExecution()) {
						if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
					    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Off_Route_Counter_Reset_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					    }
						return com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean.FALSE;
					}
					
				
				
			
					// Recomputes Vehicle_Off_Route from the zeroed counter. Map failures are
					// recorded on ret.
					try {fireMapMap_33(situationList);} catch (Throwable t) {
						final com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = 
							new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Vehicle Off Route", "Vehicle_Off_Route", "fireMapMap_33", "if (Off_Route_Counter > 2) then 'Y' else 'N'",null);
						com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					}
					
				
				
				// TRUE means the gate passed and no stop was requested. A map failure that was
				// handled does not change the result.
				returnValue = com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean.TRUE;
			}
				
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerT_Off_Route_Counter_Reset_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
			}
			return returnValue;
		} finally {
		    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		        Svc.Xct.end(new Annotation("WBM"));
		    }
		}
		
	}
	
	// ------------------------------------------------------------------------
	// Method to evaluate gating expression for trigger Off_Route_Counter_Reset_Trigger
	// ------------------------------------------------------------------------
	private com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean evaluteGatingConditionT_Off_Route_Counter_Reset_Trigger()  throws OMRuntimeException  {
	    // Reset gate: fires when Vehicle_On_Route equals Constants.constant2. This is the equality
	    // test the off-route gate negates, so for a plain string metric at most one of the two
	    // gates passes.
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("gatingCondition"));
	        addModelAnnotations(a);
	        a.add(
	            new Annotation("triggerId").add("Off_Route_Counter_Reset_Trigger"));
	        Svc.Xct.begin(a);
	    }
		try {
		    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
			    Svc.Xct.current().annotate("fireTrigger", String.valueOf(XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( getM_Vehicle_On_Route(), Constants.constant2))) );
		    }

			// Same effective-boolean reduction as the off-route gate, using generalCompEq in place
			// of generalCompNotEq.
			return XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( getM_Vehicle_On_Route(), Constants.constant2) );
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} finally {
		    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
		        Svc.Xct.end(new Annotation("WBM"));
		    }
		}
		
	}
	
	// ------------------------------------------------------------------------
	// Completion of onEvent processing (or one of its variants)
	// ------------------------------------------------------------------------
	public  void complete (AnnotatedEvent event) throws OMRuntimeException {
		// Finishes an event by writing the instance's changes back through
		// updateMonitoringContext. Only FINEST trace surrounds it, and any failure from that call
		// propagates to the caller.
		final String METHOD = "complete()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }

		// commit any changes to the MC instance
		updateMonitoringContext(event);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }
	}
	
	
	// ------------------------------------------------------------------------
	// Termination of Vehicle_On_Route
	// ------------------------------------------------------------------------
	public  void terminate (MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Ends this monitoring context: it stops timers, records when termination happened, and
		// flags the instance for deletion and the result as terminated. It is reached through
		// terminateInstances for each reference on a terminate list.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID());
	    }
	    if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	        Annotation a = new Annotation("WBM").add(
	            new Annotation("component").add("ModelLogic"),
	            new Annotation("method").add("terminateMC"));
	        addModelAnnotations(a);
	        Svc.Xct.begin(a);
	    }
		try {
			// Timers are stopped first so that no timer entry can fire for an instance that is
			// being ended.
			terminateTimers(ret);
			
				// get current time
				XsDateTime currentTime = null;
				try {
					// Termination time comes from the current event's creation time when it can be
					// read. It therefore assumes setCurrentEvent was called, which
					// terminateInstances does before calling terminate.
					currentTime = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
				} catch (Exception xmlParseException) {
					currentTime = new XsDateTime();
				}
				// The timestamp is stored before the deletion flag, so an instance marked ready
				// for deletion already has its termination time.
				setTerminationTime(currentTime);
				setIsReadyForDeletion(XsBoolean.TRUE);
				
				// Tells the caller through ret that this instance has ended, separately from the
				// persistent flag set on the instance.
				ret.setTerminated(true);
			
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
		    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
		    }
		} finally {
	        if (xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()) {
	            Svc.Xct.end(new Annotation("WBM"));
	        }
		}
		
	}
	
	// Terminates timers of Vehicle_On_Route; there is nothing to do here
	public  void terminateTimers (MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Returns at once: the timer path here keeps its due time in a metric (see
		// setNextEvalTime_1T_Off_Route_Counter_Reset_Trigger) rather than in a timer object that
		// would need cancelling.
		return;
	}
	
	
	/**
	 * Dispatches a queued element ID to its trigger method. IDs other than the two trigger
	 * constants match no case and do nothing. Each case checks the stop flag first and routes any
	 * Throwable to the trigger error handler with that trigger's names and condition text.
	 */
	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
		switch (situationID) {

		case T_OFF_ROUTE_TRIGGER:
			// A stop requested by an earlier element on the same processing result cancels this
			// trigger before it runs.
			if(ret.isStopFurtherExecution()) {
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_OFF_ROUTE_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			    }
				return;
			}
			// Errors from the whole trigger, including those not already handled inside it, are
			// recorded as trigger failures against ret. The boolean result of the trigger is not
			// used here.
			try{triggerT_Off_Route_Trigger(situationList, terminateList, ret);} catch (Throwable t) {
				final com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Off Route Trigger", "Off_Route_Trigger", "triggerT_Off_Route_Trigger", "Vehicle_On_Route != 'Y'");
				com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			break;

		// The reset trigger is reached only from the timer path, which is the one place that
		// queues this ID.
		case T_OFF_ROUTE_COUNTER_RESET_TRIGGER:
			if(ret.isStopFurtherExecution()) {
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_OFF_ROUTE_COUNTER_RESET_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			    }
				return;
			}
			try{triggerT_Off_Route_Counter_Reset_Trigger(situationList, terminateList, ret);} catch (Throwable t) {
				final com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation executionInformation = 
					new com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Off Route Counter Reset Trigger", "Off_Route_Counter_Reset_Trigger", "triggerT_Off_Route_Counter_Reset_Trigger", "Vehicle_On_Route  = 'Y'");
				com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			break;
			
		}
	}

	
	//--------------------------------------------------------------------------------------
	// execution related configuration for this model 
	//--------------------------------------------------------------------------------------
	private final Config CONFIG;
	
	/**
	 * Returns the configuration given to the constructor. Every exception handler call reads it
	 * from here.
	 */
	public Config getConfig() {
		return CONFIG;
	}
	
	
	// ------------------------------------------------------------------------
	// Static information about MC
	// ------------------------------------------------------------------------
	private final StaticMCInstanceMetadata staticMCInstanceMetadata =
	    new StaticMCInstanceMetadata(
	        "Vehicle Monitoring",
	        "Vehicle_On_Route",
	        true,
	        "ITA_SAMPLE_VEHICLE_MNTRMDL",
	        "DCL_VEHICLE_NRT_20150508200906"
	        );
	
	/**
	 * Returns the one metadata object owned by this bean after writing the current persistent
	 * instance ID and Hiid into it. Callers share that object, so a reference kept from an earlier
	 * call also shows the latest values.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		// Refreshed on every call because the persistent ID and Hiid belong to the instance and
		// may be set after the field is built.
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		staticMCInstanceMetadata.setHiid(getHiid());
		return staticMCInstanceMetadata;
	}
	
    /**
     * Decimal form of the persistent instance ID, used in log and trace messages. For example, an
     * ID of 42 gives "42".
     */
    private String getInstanceID() {
    	return Long.toString(getPersistentInstanceID());
	}
    
    /**
     * Fixed prefix built from the model ID and model version.
     */
    public String getLoggerPrefix() {
    	return "com.ibm.wbimonitor.mm.ita_sample_vehicle_monitor_model.20150508200906";
	}
    
    /**
     * Adds the model ID, model version and MC ID as child annotations to an existing trace
     * annotation. It returns the same object for chaining; the callers here ignore the return
     * value.
     */
    protected Annotation addModelAnnotations(Annotation a) {
        a.add(new Annotation("mmId").add("ita_sample_vehicle_monitor_model"),
            new Annotation("mmVersion").add("20150508200906"),
            new Annotation("mcId").add("Vehicle_On_Route"));
        return a;
    }


    /**
     * Appends a reference with no element ID and no duplicate check, so calling it twice queues
     * the instance twice.
     */
    protected final void addTriggeredElement(List<SituationReference> elementList, IMonitoringContextInstance instance, MCInstanceProcessingResult ret) {
		SituationReference elementReference = new SituationReference(instance, ret);
		elementList.add(elementReference);
	}
	
    /**
     * Appends a reference for the given element ID unless one with the same ID and an equal
     * instance is already listed. This keeps a trigger from running twice in one dispatch pass.
     */
    protected final void addTriggeredElement(List<SituationReference> elementList, IMonitoringContextInstance instance, int elementId, MCInstanceProcessingResult ret) {
    	boolean found = false;
		for(int x=0; x<elementList.size(); x++)
		{
			// Linear scan: the element ID is compared as an int and the instance with equals. For
			// example, a list holding (this, 0) ignores another (this, 0), while (this, 1) is
			// appended.
			if((elementList.get(x)).getElementId() == elementId && ((elementList.get(x)).getInstance()).equals(instance)) {
				found = true; 
				break;
			}
		}
		
		// New references carry ret, so the trigger later runs against the processing result of the
		// event that queued it.
		if (!found) {
			SituationReference elementReference = new SituationReference(instance, ret, elementId);
			elementList.add(elementReference);
		}
	}
    
    /**
     * Runs each queued reference's triggerSituation, then empties the list. Each referenced
     * instance is handed this instance's current event first, so triggers on other instances work
     * with the same event.
     */
    protected final void triggerSitutations(List<SituationReference> situationList, List<SituationReference> terminateList) throws OMRuntimeException {
    	final String METHOD = "triggerSitutations(List situationList, List terminateList)";
    	if (getLogger().isLoggable(WsLevel.FINER)) {
    		getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry:" +
    				"\n\tsituationList=" + situationList +
    				"\n\tterminateList=" + terminateList
    				);
    	}
	
    // Loop through items in situationList and call triggerSituation on each item
		for(int i=0; i< situationList.size(); i++) {
			// The loop is indexed and reads the size on every pass, so references appended while
			// triggers run are also processed in this same pass. An iterator over the list would
			// instead throw on such changes.
			SituationReference sitReference = situationList.get(i);
			// Set before triggering because triggers and their error handlers read the event from
			// the instance they run on, not from this one.
			sitReference.getInstance().setCurrentEvent(getCurrentEvent());
			sitReference.getInstance().triggerSituation(situationList, terminateList, sitReference.getElementId(), sitReference.getMcInstanceProcessingResult());
		}
		
		// Clear the list
		situationList.clear();
		if (getLogger().isLoggable(WsLevel.FINER)) {
    		getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit");
    	}
    }
    
    /**
     * Calls terminate on each queued instance with its own processing result, then empties the
     * list. It is called after triggerSitutations, so terminations queued by triggers are
     * included.
     */
    protected final void terminateInstances(List<SituationReference> terminateList) throws OMRuntimeException {
      	final String METHOD = "terminateInstances(List terminateList)";
    	if (getLogger().isLoggable(WsLevel.FINER)) {
    		getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry:" +
    				"\n\tterminateList=" + terminateList
    				);
    	}
	
	// Loop through items in terminateList and call terminate on each item
		for(int i=0; i< terminateList.size(); i++) {
			SituationReference instanceReference = terminateList.get(i);
			// terminate reads the event's creation time for the termination timestamp, so the
			// event must be set on the target instance first.
			instanceReference.getInstance().setCurrentEvent(getCurrentEvent());
			instanceReference.getInstance().terminate(instanceReference.getMcInstanceProcessingResult());
		}
			            
		// Clear the list
		terminateList.clear();
		if (getLogger().isLoggable(WsLevel.FINER)) {
    		getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit");
    	}
	}
    
    /**
     * Sends each pending event through MCEventEmitter in list order and then clears the list. If a
     * send throws, the loop stops and the list keeps every event, including those already sent.
     */
    protected final void sendPendingEvents(ArrayList<CommonBaseEvent> pendingEvents) throws OMRuntimeException {
    	final String METHOD = "sendPendingEvents (ArrayList pendingEvents)";
    	if (getLogger().isLoggable(WsLevel.FINER)) {
    		getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry:" +
    				"\n\tpendingEvents=" + pendingEvents
    				);
    	}
    	
    	// Enhanced for loop: the list must not be changed while events are being sent.
    	for (CommonBaseEvent cbe : pendingEvents) {
    		MCEventEmitter.sendEvent(cbe, getLogger(), getLoggerName());
    	}
    	
    	// Clear the list
    	pendingEvents.clear();
    	
    	if (getLogger().isLoggable(WsLevel.FINER)) {
    		getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit");
    	}
    	
    }   
    
    /**
     * Logger name used by the shared helpers; it is derived by the same naming helper as
     * LOGGER_NAME.
     */
    protected String getLoggerName() {
    	return loggerName;
    }
    
    /**
     * Returns the static logger shared by all instances of this class.
     */
    protected Logger getLogger() {
    	return logger;
    }
    
    /**
     * The event currently being processed by this instance, or null until an entry method or
     * another instance's dispatch sets it. Maps, gating error handlers and termination all read it
     * through getCurrentEvent.
     */
    private AnnotatedEvent annotatedEvent = null;
    /**
     * Replaces the current event without any check, so a null argument clears it.
     */
    public void setCurrentEvent(AnnotatedEvent annotatedEvent) {
    	this.annotatedEvent = annotatedEvent;
    }
    /**
     * Returns the most recently set event. Callers reached before any setCurrentEvent call receive
     * null.
     */
    public AnnotatedEvent getCurrentEvent() {
    	return annotatedEvent;
    }
}
