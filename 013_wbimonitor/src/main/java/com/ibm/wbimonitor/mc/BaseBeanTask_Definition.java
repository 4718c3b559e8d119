/*
 * Abstract monitoring-context base that updates its own instance state when events arrive, through
 * one handler per event kind. Each handler stores the event as the current event, runs a fixed
 * sequence of stopwatch operations and metric maps, then passes the collected situations to
 * triggerSitutations and terminateInstances. Every step is wrapped so that a failure is recorded
 * in the processing result through MCExceptionHandler and the later steps still run. The
 * time-event handler compares the event's creation time with two stored next-evaluation times,
 * adds a trigger for each one that is due, and moves that time forward. A static counter shared by
 * all instances numbers each object, and that number is appended to the source name used in its
 * log entries.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanTask_Definition extends BaseMonitoringContext implements BaseTask_Definition {
	/**
	 * Shared by every instance and incremented once per construction, so the first object gets 1,
	 * the second 2, and so on.
	 */
	public static int counter = 1;
	
	/**
	 * Captured while fields are initialised, before the constructor body runs, so each object
	 * keeps the counter value it saw at creation.
	 */
	private int beanCount = counter++;
	/**
	 * Passed as the source-class argument of every logp call, with beanCount appended so that log
	 * lines from different instances can be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition:" + beanCount;
	/**
	 * One logger for all instances, created with a resource bundle that supplies localised message
	 * text.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages");
			

	/**
	 * Set once by the constructor and never reassigned.
	 */
	private final Config CONFIG;

	// indices of the time-based triggers
	static final int T_AUX_INACTIVE = 0;
	/**
	 * The literals 0 and 1 passed to addTriggeredElement in onOM_OnTimeEventEntry match
	 * T_AUX_INACTIVE and T_AUX_NEVER.
	 */
	static final int T_AUX_NEVER = 1;
	static final int T_AUX_UPDATE_STDDEV = 2;

	public BaseBeanTask_Definition(Config config) {
		CONFIG = config;
	}

	/**
	 * Handles an Exists event: resets and starts Time Since Last Active, starts Time Since First
	 * Active, then runs the Exists metric maps in a fixed order.
	 */
	public void onIE_Exists(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Exists", "Entry: MCIID=" + getInstanceID());

		// Maps add situations to situationList; terminateList starts empty and is only filled by
		// triggerSitutations at the end.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		// Must come before any map or stopwatch call, because the error handlers read
		// getCurrentEvent() and the maps read the event data.
		setCurrentEvent(event);
		
			// reset Time Since Last Active
			BaseTask_Definition instSinceLastActive = this;
			// Stopwatch failures are reported against a child result looked up by this instance's
			// static metadata. Map failures go to ret itself.
			MCInstanceProcessingResult childRetSW000 = ret.getOrCreateChildMCInstanceProcessingResult(instSinceLastActive.getStaticMCInstanceMetadata());

			try {
				// The reset runs before the start below, so each Exists event makes this stopwatch
				// measure again from a fresh start.
				instSinceLastActive.resetSW_Time_Since_Last_Active();
			}
			catch (Throwable t) {
				// Throwable is caught so that one failing step cannot skip the others. The
				// information object records the stopwatch's display name, its identifier, the
				// method that failed and the operation, for the handler to report.
				StopwatchExecutionInformation swExeInfo = new StopwatchExecutionInformation(
						childRetSW000.getMcInstanceExecutionInformation(),
						"Time Since Last Active",
						"Time_Since_Last_Active",
						"resetSW_Time_Since_Last_Active",
						"RESET");
				MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, swExeInfo, childRetSW000, getCurrentEvent(), logger, LOGGER_NAME);
			}

			
			// start Time Since Last Active Stopwatch
			instSinceLastActive = this;
			// getOrCreate returns the same child result for the same metadata, so fetching it
			// again here is harmless.
			childRetSW000 = ret.getOrCreateChildMCInstanceProcessingResult(instSinceLastActive.getStaticMCInstanceMetadata());

			try {
				instSinceLastActive.startSW_Time_Since_Last_Active();
			}
			catch (Throwable t) {
				StopwatchExecutionInformation swExeInfo = new StopwatchExecutionInformation(
						childRetSW000.getMcInstanceExecutionInformation(),
						"Time Since Last Active",
						"Time_Since_Last_Active",
						"startSW_Time_Since_Last_Active",
						"START");
				MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, swExeInfo, childRetSW000, getCurrentEvent(), logger, LOGGER_NAME);
			}

			
			// start Time Since First Active Stopwatch
			instSinceLastActive = this;
			childRetSW000 = ret.getOrCreateChildMCInstanceProcessingResult(instSinceLastActive.getStaticMCInstanceMetadata());

			try {
				// Unlike Time Since Last Active, this stopwatch is started without a reset.
				instSinceLastActive.startSW_Time_Since_First_Active();
			}
			catch (Throwable t) {
				StopwatchExecutionInformation swExeInfo = new StopwatchExecutionInformation(
						childRetSW000.getMcInstanceExecutionInformation(),
						"Time Since First Active",
						"Time_Since_First_Active",
						"startSW_Time_Since_First_Active",
						"START");
				MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, swExeInfo, childRetSW000, getCurrentEvent(), logger, LOGGER_NAME);
			}

			try {
				// The order of the maps matters. Later expressions read values set by earlier
				// ones: Version No Blanks uses Version, Name uses Qualified Name, and the
				// xs-format maps use the two audit-event times.
				this.fireMapMap_2237(situationList);
			}
			catch (Throwable t) {
				// The expression text is passed only as diagnostic detail for the handler. The
				// last argument is null for every map in this file.
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Identifier",
						"Identifier",
						"fireMapMap_2237",
						"fn:concat( ( if ( fn:exists(Exists/eventPointData/htm:taskTemplateName) ) then Exists/eventPointData/htm:taskTemplateName else 'FREE-FORM' ), ' -- deployed at ', fct:logical-deployment-location( Exists/server ) )",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			try {
				// The recorded expression keeps the existing Qualified_Name when the template name
				// is empty. For example, an empty name leaves "A/B" unchanged.
				this.fireMapMap_2238(situationList);
			}
			catch (Throwable t) {
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Qualified Name",
						"Qualified_Name",
						"fireMapMap_2238",
						"if ( fn:string-length(Exists/eventPointData/htm:taskTemplateName) > 0 ) then Exists/eventPointData/htm:taskTemplateName else Qualified_Name",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			try {
				this.fireMapMap_2239(situationList);
			}
			catch (Throwable t) {
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Version",
						"Version",
						"fireMapMap_2239",
						"Exists/eventPointData/htm:taskTemplateValidFrom",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			try {
				// The recorded expression keeps the smaller of the stored value and the event's
				// creation time. With a stored 10:05, an event created at 10:00 sets 10:00, while
				// one created at 10:10 leaves 10:05.
				this.fireMapMap_2240(situationList);
			}
			catch (Throwable t) {
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Earliest Audit Event",
						"Earliest_Audit_Event",
						"fireMapMap_2240",
						"if ( fn:empty(Earliest_Audit_Event) or Earliest_Audit_Event > Exists/predefinedData/creationTime ) then Exists/predefinedData/creationTime else Earliest_Audit_Event",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			try {
				// This is the mirror of the previous map and keeps the larger time. With a stored
				// 10:05, an event at 10:10 sets 10:10, while one at 10:00 leaves 10:05.
				this.fireMapMap_2241(situationList);
			}
			catch (Throwable t) {
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Latest Audit Event",
						"Latest_Audit_Event",
						"fireMapMap_2241",
						"if ( fn:empty(Latest_Audit_Event) or Latest_Audit_Event < Exists/predefinedData/creationTime ) then Exists/predefinedData/creationTime else Latest_Audit_Event",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			try {
				this.fireMapMap_2242(situationList);
			}
			catch (Throwable t) {
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Deployed At",
						"Deployed_At",
						"fireMapMap_2242",
						"fct:logical-deployment-location( Exists/server )",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			try {
				// The recorded expression replaces ID only while it equals a single blank and the
				// event carries a template id. Once set, later events leave it unchanged.
				this.fireMapMap_2243(situationList);
			}
			catch (Throwable t) {
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"ID",
						"ID",
						"fireMapMap_2243",
						"if ( ID = ' ' and fn:exists(Exists/eventPointData/htm:taskTemplateId) ) then Exists/eventPointData/htm:taskTemplateId else ID",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			try {
				this.fireMapMap_2244(situationList);
			}
			catch (Throwable t) {
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Process ID",
						"Process_ID",
						"fireMapMap_2244",
						"Exists/eventPointData/htm:baseExt/htm:processTemplateId ",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			try {
				// This map must run after fireMapMap_2241 so that it formats the already-updated
				// Latest_Audit_Event. The next map depends on fireMapMap_2240 in the same way.
				this.fireMapMap_2245(situationList);
			}
			catch (Throwable t) {
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Latest Audit Event (xs format)",
						"Latest_Audit_Event_xs_format",
						"fireMapMap_2245",
						"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Latest_Audit_Event ) ) )",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			try {
				this.fireMapMap_2246(situationList);
			}
			catch (Throwable t) {
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Earliest Audit Event (xs format)",
						"Earliest_Audit_Event_xs_format",
						"fireMapMap_2246",
						"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Earliest_Audit_Event ) ) )",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			try {
				// This map depends on fireMapMap_2239 having set Version for this event. Every
				// blank becomes an underscore, so "a b" becomes "a_b".
				this.fireMapMap_2247(situationList);
			}
			catch (Throwable t) {
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Version No Blanks",
						"Version_No_Blanks",
						"fireMapMap_2247",
						"fct:replace-all( Version, ' ', '_' )",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			try {
				// The recorded expression prefers a non-empty display name. Otherwise it takes the
				// text after a '/' in Qualified_Name, so "Proc/Task" gives "Task", and a name with
				// no '/' is used whole.
				this.fireMapMap_2248(situationList);
			}
			catch (Throwable t) {
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Name",
						"Name",
						"fireMapMap_2248",
						"if ( fn:string-length(Exists/eventPointData/htm:baseExt/htm:displayName) > 0 ) then Exists/eventPointData/htm:baseExt/htm:displayName else ( if ( fct:first-or-last-index-of( Qualified_Name, '/', fn:false() ) < 0 ) then Qualified_Name else fn:substring( Qualified_Name, fct:first-or-last-index-of( Qualified_Name, '/', fn:false() ) + 1 ) )",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

		// trigger any situations and terminate any instances

		triggerSitutations(situationList, terminateList);		
		// terminateList is only handed to triggerSitutations before this call, so whatever is
		// terminated here was queued by that call.
		terminateInstances(terminateList);
		
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Exists", "Exit: MCIID=" + getInstanceID());
	}

	/**
	 * Handles a process event by copying process template name, version and deployment location,
	 * then deriving the blank-free version. No stopwatch is touched.
	 */
	public void onIE_Aux_Process_Event(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Process_Event", "Entry: MCIID=" + getInstanceID());

	
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		setCurrentEvent(event);
		
			try {
				// These four maps run in order because fireMapMap_2252 reads the Process_Version
				// set by fireMapMap_2250.
				this.fireMapMap_2249(situationList);
			}
			catch (Throwable t) {
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Process Name",
						"Process_Name",
						"fireMapMap_2249",
						"Aux_Process_Event/eventPointData/bpc:processTemplateName ",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			try {
				this.fireMapMap_2250(situationList);
			}
			catch (Throwable t) {
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Process Version",
						"Process_Version",
						"fireMapMap_2250",
						"Aux_Process_Event/eventPointData/bpc:processTemplateValidFrom",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			try {
				this.fireMapMap_2251(situationList);
			}
			catch (Throwable t) {
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Process Deployed At",
						"Process_Deployed_At",
						"fireMapMap_2251",
						"fct:logical-deployment-location( Aux_Process_Event/server )",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			try {
				this.fireMapMap_2252(situationList);
			}
			catch (Throwable t) {
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Process Version No Blanks",
						"Process_Version_No_Blanks",
						"fireMapMap_2252",
						"fct:replace-all( Process_Version, ' ', '_' )",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

		// trigger any situations and terminate any instances

		triggerSitutations(situationList, terminateList);		
		terminateInstances(terminateList);
		
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Process_Event", "Exit: MCIID=" + getInstanceID());
	}

	/**
	 * Fills the same process fields as onIE_Aux_Process_Event, but from activity events and
	 * through separate maps for name, version and location.
	 */
	public void onIE_Aux_Activity_Event(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Activity_Event", "Entry: MCIID=" + getInstanceID());

	
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		setCurrentEvent(event);
		
			try {
				this.fireMapMap_2253(situationList);
			}
			catch (Throwable t) {
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Process Name",
						"Process_Name",
						"fireMapMap_2253",
						"Aux_Activity_Event/eventPointData/bpc:processTemplateName ",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			try {
				this.fireMapMap_2254(situationList);
			}
			catch (Throwable t) {
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Process Version",
						"Process_Version",
						"fireMapMap_2254",
						"Aux_Activity_Event/eventPointData/bpc:processTemplateValidFrom",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			try {
				this.fireMapMap_2255(situationList);
			}
			catch (Throwable t) {
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Process Deployed At",
						"Process_Deployed_At",
						"fireMapMap_2255",
						"fct:logical-deployment-location( Aux_Activity_Event/server )",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			try {
				// The process-event map is reused here because its expression reads only
				// Process_Version, not the event. It must still run after fireMapMap_2254.
				this.fireMapMap_2252(situationList);
			}
			catch (Throwable t) {
				MapExecutionInformation mapExeInfo = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Process Version No Blanks",
						"Process_Version_No_Blanks",
						"fireMapMap_2252",
						"fct:replace-all( Process_Version, ' ', '_' )",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExeInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

		// trigger any situations and terminate any instances

		triggerSitutations(situationList, terminateList);		
		terminateInstances(terminateList);
		
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Activity_Event", "Exit: MCIID=" + getInstanceID());
	}

	/**
	 * Time-driven handler: fires each time-based trigger whose next evaluation time has been
	 * reached, then moves that time forward.
	 */
	public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "onOM_OnTimeEventEntry";
		 
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onOM_OnTimeEventEntry", "Entry");

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		setCurrentEvent(event);

		XsDateTime currentTime = null;

		try {
			// currentEvent is the value just set through setCurrentEvent. The event's own creation
			// time is used rather than the clock, so a late-delivered time event is judged by when
			// it was created.
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		} catch (Exception e) {
			// fall back to the current time
			currentTime = new XsDateTime();
		}
		// The stored time is converted to a zero offset before the comparison, and reaching it
		// exactly counts as due. For example, if the current time is day 1 at 10:00 and the stored
		// time is day 1 at 09:00, trigger 0 fires.
		if (currentTime.greaterOrEqual(getNextEvalTime_1T_Aux_Inactive().getInTimezone(XsDuration.ZERO)).toBoolean())  {
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp(WsLevel.FINER, LOGGER_NAME, "onOM_OnTimeEventEntry", "Adding to situationList:0");
			// The index 0 passed here selects the Aux Inactive trigger, as defined by
			// T_AUX_INACTIVE.
			addTriggeredElement(situationList, this, 0,  ret);

			
			// The next time is counted from currentTime, not from the previous due time. In the
			// example above the next evaluation becomes day 2 at 10:00, so late events shift the
			// schedule.
			setNextEvalTime_1T_Aux_Inactive(currentTime.add(new XsDuration("P1DT0H0M")));
		} else {
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp(WsLevel.FINER, LOGGER_NAME, "onOM_OnTimeEventEntry", "NOT Adding to situationList0");
				
		} 		
		// This check is independent of the first, so both triggers can fire for the same event.
		if (currentTime.greaterOrEqual(getNextEvalTime_1T_Aux_Never().getInTimezone(XsDuration.ZERO)).toBoolean())  {
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp(WsLevel.FINER, LOGGER_NAME, "onOM_OnTimeEventEntry", "Adding to situationList:1");
			addTriggeredElement(situationList, this, 1,  ret);

			
			// The duration is 100 days plus 100 hours plus 100 minutes, which is 104 days, 5 hours
			// and 40 minutes after currentTime.
			setNextEvalTime_1T_Aux_Never(currentTime.add(new XsDuration("P100DT100H100M")));
		} else {
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp(WsLevel.FINER, LOGGER_NAME, "onOM_OnTimeEventEntry", "NOT Adding to situationList1");
				
		} 		

	
		// Situations are fired only after both checks, so any triggers added here are processed
		// together in one call.
		triggerSitutations(situationList, terminateList);
		// This runs second because terminateList is filled only by the triggerSitutations call
		// above.
		terminateInstances(terminateList);
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onOM_OnTimeEventEntry", "Exit");
		
	}
	
}
