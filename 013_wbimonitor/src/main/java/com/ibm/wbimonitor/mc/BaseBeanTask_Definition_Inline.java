/*
 * Keeps the per-instance monitoring logic for a task definition and reacts to two inputs: an
 * Exists_Inline event and a timer event. For an Exists_Inline event it records the event, drives
 * three stopwatches and then runs a fixed chain of field maps, each adding to one shared situation
 * list. That list then goes to triggerSitutations, and the terminate list goes to
 * terminateInstances. For a timer event it compares the event's creation time with two stored
 * next-evaluation times, queues each trigger that is due and reschedules it. Two further map
 * methods keep a running sum of squares of a triggering context's total duration.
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

/**
 * Calls itself through the BaseTask_Definition_Inline interface for its stopwatch, map and
 * next-evaluation-time methods, and uses BaseMonitoringContext calls such as setCurrentEvent,
 * getCurrentEvent and addTriggeredElement.
 */
public abstract class BaseBeanTask_Definition_Inline extends BaseMonitoringContext implements
		BaseTask_Definition_Inline {
	// STATIC variable used for uniquely naming loggers of bean instances
	public static int counter = 1;
	// Each bean has a unique bean counter (bean ID), for uniquely naming its logger
	private int beanCount = BaseBeanTask_Definition_Inline.counter++;

	/**
	 * Field initializers run in declaration order, so beanCount is set before this reads it; the
	 * third instance built gets the suffix ":3". It is passed only as the source-class argument of
	 * logp, so all instances share one Logger but their records can be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc"
			+ ".BaseBeanTask_Definition_Inline:" + this.beanCount;

	/**
	 * A single Logger for the class, bound to a runtime message bundle; every call below checks
	 * isLoggable first, so message strings are built only when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc"
			+ ".BaseBeanTask_Definition_Inline",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Supplied once at construction and final, so this instance cannot switch to another
	 * configuration.
	 */
	private final Config CONFIG;

	/* Interim temporal constants */
	static final int T_AUX_NEVER = 0;
	/**
	 * These ids go to addTriggeredElement to say which trigger fired; onOM_OnTimeEventEntry passes
	 * T_AUX_NEVER and T_AUX_INACTIVE.
	 */
	static final int T_AUX_UPDATE_STDDEV = 1;
	static final int T_AUX_INACTIVE = 2;

	/**
	 * Stores the configuration; the bean counter and logger name are already set by field
	 * initializers before this body runs.
	 */
	public BaseBeanTask_Definition_Inline(Config config) {
		this.CONFIG = config;
	}

	/*
	 * Each map step is wrapped so that a failure in one step is handed to the exception handler and the remaining
	 * steps still run.
	 */
	public void onIE_Exists_Inline(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (BaseBeanTask_Definition_Inline.logger.isLoggable(WsLevel.FINER)){
			BaseBeanTask_Definition_Inline.logger.logp(WsLevel.FINER,
                    LOGGER_NAME,
					"onIE_Exists_Inline",//$NON-NLS-1$
					"Entry: MCIID=" + this.getInstanceID()); //$NON-NLS-1$
		}
		// situationList collects what the maps raise; terminateList is handed to
		// triggerSitutations together with it and then to terminateInstances.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		// Must come before any step, because every error handler below reads the event back
		// through getCurrentEvent().
		setCurrentEvent(event);
		// Start timer Time Since First Active
		BaseTask_Definition_Inline mc = this;
		// Stopwatch failures are recorded on the child processing result for this instance's
		// static metadata, while map failures further down are recorded on ret itself.
		MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mc
				.getStaticMCInstanceMetadata());
		try {
			mc.startSW_Time_Since_First_Active();
		}
		catch (Throwable t) {
			StopwatchExecutionInformation sei = new StopwatchExecutionInformation(
					mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Time Since First Active", //$NON-NLS-1$
					"Time_Since_First_Active", //$NON-NLS-1$
					"startSW_Time_Since_First_Active", //$NON-NLS-1$
					"START"); //$NON-NLS-1$
			MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t,
					sei, 				mcInstanceProcessingResult, 				getCurrentEvent(), 
					BaseBeanTask_Definition_Inline.logger,
                    LOGGER_NAME);
		}
		// reset timer Time Since Last Active
		BaseTask_Definition_Inline mc1 = this;
		MCInstanceProcessingResult mcInstanceProcessingResult1 = ret.getOrCreateChildMCInstanceProcessingResult(mc1
				.getStaticMCInstanceMetadata());
		try {
			// The reset comes before the start, so the Time Since Last Active stopwatch starts
			// again from a reset state on each event; in the opposite order this event would leave
			// it reset rather than started.
			mc1.resetSW_Time_Since_Last_Active();
		}
		catch (Throwable t) {
			StopwatchExecutionInformation sei = new StopwatchExecutionInformation(
					mcInstanceProcessingResult1.getMcInstanceExecutionInformation(),
					"Time Since Last Active", //$NON-NLS-1$
					"Time_Since_Last_Active", //$NON-NLS-1$
					"resetSW_Time_Since_Last_Active", //$NON-NLS-1$
					"RESET"); //$NON-NLS-1$
			MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t,
					sei, 				mcInstanceProcessingResult1, 				getCurrentEvent(), 
					BaseBeanTask_Definition_Inline.logger,
                    LOGGER_NAME);
		}
		// start timer Time Since Last Active
		BaseTask_Definition_Inline mc2 = this;
		MCInstanceProcessingResult mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mc2
				.getStaticMCInstanceMetadata());
		try {
			mc2.startSW_Time_Since_Last_Active();
		}
		catch (Throwable t) {
			StopwatchExecutionInformation sei = new StopwatchExecutionInformation(
					mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),
					"Time Since Last Active", //$NON-NLS-1$
					"Time_Since_Last_Active", //$NON-NLS-1$
					"startSW_Time_Since_Last_Active", //$NON-NLS-1$
					"START"); //$NON-NLS-1$
			MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t,
					sei, 				mcInstanceProcessingResult2, 				getCurrentEvent(), 
					BaseBeanTask_Definition_Inline.logger,
                    LOGGER_NAME);
		}
		try {
			// The map order matters because, going by the expressions recorded for them, later
			// maps read fields that earlier maps write: Version No Blanks reads Version, and the
			// two xs-format fields read Earliest and Latest Audit Event.
			fireMapMap_2705(situationList);
		}
		catch (Throwable t) {
			// The name, field id, method name and expression text tell the exception handler which
			// map failed; the final argument is passed as null here and in every map step below.
			MapExecutionInformation mei = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Aux Step Definition Identifier", //$NON-NLS-1$
					"Aux_Step_Definition_Identifier", //$NON-NLS-1$
					"fireMapMap_2705", //$NON-NLS-1$
					"Exists_Inline/eventPointData/bpc:activityTemplateId", //$NON-NLS-1$
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, ret,getCurrentEvent(), 
					BaseBeanTask_Definition_Inline.logger,
                    LOGGER_NAME);
		}
		try {
			// Keeps the old Name when the event's activity template name is empty: "" leaves Name
			// unchanged, while "Review" replaces it.
			fireMapMap_2706(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Name", //$NON-NLS-1$
					"Name", //$NON-NLS-1$
					"fireMapMap_2706", //$NON-NLS-1$
					"if ( fn:string-length(Exists_Inline/eventPointData/bpc:activityTemplateName) > 0 ) then Exists_Inline/eventPointData/bpc:activityTemplateName else Name", //$NON-NLS-1$
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, ret,getCurrentEvent(), 
					BaseBeanTask_Definition_Inline.logger,
                    LOGGER_NAME);
		}
		try {
			fireMapMap_2707(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Defining Process Name", //$NON-NLS-1$
					"Defining_Process_Name", //$NON-NLS-1$
					"fireMapMap_2707", //$NON-NLS-1$
					"Exists_Inline/eventPointData/bpc:processTemplateName", //$NON-NLS-1$
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, ret,getCurrentEvent(), 
					BaseBeanTask_Definition_Inline.logger,
                    LOGGER_NAME);
		}
		try {
			fireMapMap_2708(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Deployed At", //$NON-NLS-1$
					"Deployed_At", //$NON-NLS-1$
					"fireMapMap_2708", //$NON-NLS-1$
					"fct:logical-deployment-location( Exists_Inline/server )", //$NON-NLS-1$
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, ret,getCurrentEvent(), 
					BaseBeanTask_Definition_Inline.logger,
                    LOGGER_NAME);
		}
		try {
			// Keeps the smallest creation time seen: with a stored 10:00, a creation time of 09:00
			// sets 09:00 and one of 11:00 keeps 10:00; an empty field takes the creation time.
			fireMapMap_2709(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Earliest Audit Event", //$NON-NLS-1$
					"Earliest_Audit_Event", //$NON-NLS-1$
					"fireMapMap_2709", //$NON-NLS-1$
					"if ( fn:empty(Earliest_Audit_Event) or Earliest_Audit_Event > Exists_Inline/predefinedData/creationTime ) then Exists_Inline/predefinedData/creationTime else Earliest_Audit_Event", //$NON-NLS-1$
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, ret,getCurrentEvent(), 
					BaseBeanTask_Definition_Inline.logger,
                    LOGGER_NAME);
		}
		try {
			fireMapMap_2710(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Version", //$NON-NLS-1$
					"Version", //$NON-NLS-1$
					"fireMapMap_2710", //$NON-NLS-1$
					"Exists_Inline/eventPointData/bpc:processTemplateValidFrom", //$NON-NLS-1$
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, ret,getCurrentEvent(), 
					BaseBeanTask_Definition_Inline.logger,
                    LOGGER_NAME);
		}
		try {
			// Builds the label from three event values: template name "Order", location "L1" and
			// bpelId "7" give "[Order -- deployed at L1] id = 7".
			fireMapMap_2711(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Identifier", //$NON-NLS-1$
					"Identifier", //$NON-NLS-1$
					"fireMapMap_2711", //$NON-NLS-1$
					"fn:concat( '[', Exists_Inline/eventPointData/bpc:processTemplateName, ' -- deployed at ', fct:logical-deployment-location( Exists_Inline/server ), '] id = ', Exists_Inline/eventPointData/bpc:bpelId )", //$NON-NLS-1$
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, ret,getCurrentEvent(), 
					BaseBeanTask_Definition_Inline.logger,
                    LOGGER_NAME);
		}
		try {
			// Mirror of the earliest map, keeping the largest creation time: with a stored 10:00,
			// 11:00 replaces it and 09:00 does not.
			fireMapMap_2712(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Latest Audit Event", //$NON-NLS-1$
					"Latest_Audit_Event", //$NON-NLS-1$
					"fireMapMap_2712", //$NON-NLS-1$
					"if ( fn:empty(Latest_Audit_Event) or Latest_Audit_Event < Exists_Inline/predefinedData/creationTime ) then Exists_Inline/predefinedData/creationTime else Latest_Audit_Event", //$NON-NLS-1$
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, ret,getCurrentEvent(), 
					BaseBeanTask_Definition_Inline.logger,
                    LOGGER_NAME);
		}
		try {
			fireMapMap_2713(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Defining Process ID", //$NON-NLS-1$
					"Defining_Process_ID", //$NON-NLS-1$
					"fireMapMap_2713", //$NON-NLS-1$
					"Exists_Inline/eventPointData/bpc:activityExt/bpc:processTemplateId ", //$NON-NLS-1$
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, ret,getCurrentEvent(), 
					BaseBeanTask_Definition_Inline.logger,
                    LOGGER_NAME);
		}
		try {
			fireMapMap_2714(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Defining Process Version", //$NON-NLS-1$
					"Defining_Process_Version", //$NON-NLS-1$
					"fireMapMap_2714", //$NON-NLS-1$
					"Exists_Inline/eventPointData/bpc:processTemplateValidFrom ", //$NON-NLS-1$
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, ret,getCurrentEvent(), 
					BaseBeanTask_Definition_Inline.logger,
                    LOGGER_NAME);
		}
		try {
			fireMapMap_2715(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Defining Process Deployed At", //$NON-NLS-1$
					"Defining_Process_Deployed_At", //$NON-NLS-1$
					"fireMapMap_2715", //$NON-NLS-1$
					"fct:logical-deployment-location( Exists_Inline/server )", //$NON-NLS-1$
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, ret,getCurrentEvent(), 
					BaseBeanTask_Definition_Inline.logger,
                    LOGGER_NAME);
		}
		try {
			// Reads Earliest_Audit_Event, so it must stay after fireMapMap_2709 or it would format
			// the value from before this event.
			fireMapMap_2716(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Earliest Audit Event (xs format)", //$NON-NLS-1$
					"Earliest_Audit_Event_xs_format", //$NON-NLS-1$
					"fireMapMap_2716", //$NON-NLS-1$
					"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Earliest_Audit_Event ) ) )", //$NON-NLS-1$
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, ret,getCurrentEvent(), 
					BaseBeanTask_Definition_Inline.logger,
                    LOGGER_NAME);
		}
		try {
			// Replaces every space in Version with an underscore, so "v 1 2" becomes "v_1_2"; it
			// must stay after the Version map.
			fireMapMap_2717(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Version No Blanks", //$NON-NLS-1$
					"Version_No_Blanks", //$NON-NLS-1$
					"fireMapMap_2717", //$NON-NLS-1$
					"fct:replace-all( Version, ' ', '_' )", //$NON-NLS-1$
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, ret,getCurrentEvent(), 
					BaseBeanTask_Definition_Inline.logger,
                    LOGGER_NAME);
		}
		try {
			fireMapMap_2718(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Latest Audit Event (xs format)", //$NON-NLS-1$
					"Latest_Audit_Event_xs_format", //$NON-NLS-1$
					"fireMapMap_2718", //$NON-NLS-1$
					"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Latest_Audit_Event ) ) )", //$NON-NLS-1$
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, ret,getCurrentEvent(), 
					BaseBeanTask_Definition_Inline.logger,
                    LOGGER_NAME);
		}
		try {
			fireMapMap_2719(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Defining Process Version No Blanks", //$NON-NLS-1$
					"Defining_Process_Version_No_Blanks", //$NON-NLS-1$
					"fireMapMap_2719", //$NON-NLS-1$
					"fct:replace-all( Defining_Process_Version, ' ', '_' )", //$NON-NLS-1$
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, ret,getCurrentEvent(), 
					BaseBeanTask_Definition_Inline.logger,
                    LOGGER_NAME);
		}
		// Situations are triggered only after every map has run, and termination follows
		// triggering, using the list handed to triggerSitutations.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if (BaseBeanTask_Definition_Inline.logger.isLoggable(WsLevel.FINER)){
			BaseBeanTask_Definition_Inline.logger.logp(WsLevel.FINER,
                    LOGGER_NAME,
					"onIE_Exists_Inline",//$NON-NLS-1$
					"Exit: MCIID=" + this.getInstanceID());//$NON-NLS-1$
		}
	}

	/**
	 * Handles a timer event: each trigger whose stored next evaluation time has been reached is
	 * queued once and rescheduled from this event's time.
	 */
	public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "onOM_OnTimeEventEntry";//$NON-NLS-1$
		if (BaseBeanTask_Definition_Inline.logger.isLoggable(WsLevel.FINER)){
			BaseBeanTask_Definition_Inline.logger.logp(WsLevel.FINER,
                    LOGGER_NAME,
					METHOD,"Entry");//$NON-NLS-1$
		}
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		// Set first, because the creation time below is read from currentEvent.
		setCurrentEvent(event);
		XsDateTime currentTime = null;
		try {
			// The event's creation time serves as the current time; if reading or converting it
			// throws, a no-argument XsDateTime is used instead.
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		}
		catch (Exception e) {
			currentTime = new XsDateTime();
		}
		// The stored time is moved into the zero-offset timezone before the comparison.
		// greaterOrEqual means a due time of 11:00 fires for an event at 11:00 as well as one at
		// 11:05.
		if (currentTime.greaterOrEqual(getNextEvalTime_1T_Aux_Never().getInTimezone(
				com.ibm.wbimonitor.xml.server.gen.exp.XsDuration.ZERO)).toBoolean()) {
			if (BaseBeanTask_Definition_Inline.logger.isLoggable(WsLevel.FINER)){
				BaseBeanTask_Definition_Inline.logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
						METHOD,"Adding to situationList:" + T_AUX_NEVER);//$NON-NLS-1$
			}
			// Queued with ret so the triggered element is tied to this event's processing result.
			addTriggeredElement(situationList, this, T_AUX_NEVER, ret);
			// Next fire at the highest value, also known as T_Never
			setNextEvalTime_1T_Aux_Never(currentTime.add(new XsDuration(
					"P100DT100H100M")));//$NON-NLS-1$
		}
		else {
			if (BaseBeanTask_Definition_Inline.logger.isLoggable(WsLevel.FINER)){
				BaseBeanTask_Definition_Inline.logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
						METHOD,"NOT Adding to situationList" + T_AUX_NEVER);//$NON-NLS-1$
			}
		}
		// Checked independently of T_AUX_NEVER, so one timer event can queue both triggers.
		if (currentTime.greaterOrEqual(getNextEvalTime_1T_Aux_Inactive().getInTimezone(
				com.ibm.wbimonitor.xml.server.gen.exp.XsDuration.ZERO)).toBoolean()) {
			if (BaseBeanTask_Definition_Inline.logger.isLoggable(WsLevel.FINER)){
				BaseBeanTask_Definition_Inline.logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
						METHOD,"Adding to situationList:" + T_AUX_INACTIVE);//$NON-NLS-1$
			}
			// Rescheduled from the event time, not from the old due time: an event at 12:00 on day
			// 1 against a due time of 09:00 sets the next one to 12:00 on day 2.
			addTriggeredElement(situationList, this, T_AUX_INACTIVE, ret);
			// Next fire one day later
			setNextEvalTime_1T_Aux_Inactive(currentTime.add(new XsDuration(
					"P1DT0H0M")));//$NON-NLS-1$
		}
		else {
			if (BaseBeanTask_Definition_Inline.logger.isLoggable(WsLevel.FINER)){
				BaseBeanTask_Definition_Inline.logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
						METHOD,"NOT Adding to situationList" + T_AUX_INACTIVE);//$NON-NLS-1$
			}
		}
		// Same ordering as in onIE_Exists_Inline: the queued triggers are raised first, then any
		// terminations run.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if (BaseBeanTask_Definition_Inline.logger.isLoggable(WsLevel.FINER)){
			BaseBeanTask_Definition_Inline.logger.logp(WsLevel.FINER,
                    LOGGER_NAME,
					METHOD,"Exit");//$NON-NLS-1$
		}
	}

	/* Mapping Methods */
	public void fireMapMap_2546(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException {
		if (BaseBeanTask_Definition_Inline.logger.isLoggable(WsLevel.FINER)){
			BaseBeanTask_Definition_Inline.logger.logp(WsLevel.FINER,
                    LOGGER_NAME,
					"fireMapMap_2546(List situationList)",//$NON-NLS-1$
					"Entry: MCIID=" + this.getFrameworkInstanceID());//$NON-NLS-1$
		}
		try {
			// Computes sum + (total/c)² − (saved/c)², where c is constant159 and each ratio comes
			// from opDivideDurations; if no saved total exists, constant162 is subtracted instead.
			// For example, sum 10, total/c 3 and saved/c 2 give 10 + 9 − 4 = 15, so a contribution
			// of (saved/c)² is replaced by the current one.
			com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opNumericSubtract(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opNumericAdd(
					getM_Aux_Sum_Squares_Total_Duration(),
					com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opNumericMultiply(
							com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opDivideDurations(
									triggeringContextInstance.getM_Total_Duration(),
									com.ibm.wbimonitor.mm.runtime.Constants.constant159),
							com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opDivideDurations(
									triggeringContextInstance.getM_Total_Duration(),
									com.ibm.wbimonitor.mm.runtime.Constants.constant159))),
					com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnExists(
							triggeringContextInstance.getM_Aux_Saved_Total_Duration())).toBoolean()
							? com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opNumericMultiply(
									com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opDivideDurations(
											triggeringContextInstance.getM_Aux_Saved_Total_Duration(),
											com.ibm.wbimonitor.mm.runtime.Constants.constant159),
									com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opDivideDurations(
											triggeringContextInstance.getM_Aux_Saved_Total_Duration(),
											com.ibm.wbimonitor.mm.runtime.Constants.constant159))
							: com.ibm.wbimonitor.mm.runtime.Constants.constant162);
			// The computed value is logged before it is stored, so the trace shows it even if the
			// setter then fails.
			if (BaseBeanTask_Definition_Inline.logger.isLoggable(WsLevel.FINEST)){
				BaseBeanTask_Definition_Inline.logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
						"fireMapMap_2546(List situationList)",//$NON-NLS-1$
						"MCIID=" + this.getFrameworkInstanceID() + //$NON-NLS-1$
								" NewValue=" + exprOutput);//$NON-NLS-1$
			}
			// Reached only when the whole expression has evaluated, so a failure part way leaves
			// the previous sum unchanged.
			setM_Aux_Sum_Squares_Total_Duration(exprOutput);
		}
		catch (Exception e) {
			// Any exception leaves as OMRuntimeException; one that already is one is rethrown as
			// it is rather than wrapped twice. Errors are not caught here and reach the caller's
			// Throwable handlers.
			throw e instanceof OMRuntimeException ? (OMRuntimeException) e : new OMRuntimeException(e);
		}
		if (BaseBeanTask_Definition_Inline.logger.isLoggable(WsLevel.FINER)){
			BaseBeanTask_Definition_Inline.logger.logp(WsLevel.FINER,
                    LOGGER_NAME,
					"fireMapMap_2546(List situationList, boolean executeExpr)",//$NON-NLS-1$
					"Exit: MCIID=" + this.getFrameworkInstanceID());//$NON-NLS-1$
		}
	}

	/**
	 * Takes a triggering context's saved contribution out of the sum: the sum drops by (saved/c)²
	 * with c = constant159, or by constant162 when no saved total exists, so sum 15 with saved/c 3
	 * becomes 6. Unlike fireMapMap_2546 it adds nothing for the current total, and it follows the
	 * same rules for errors and for storing only on success.
	 */
	public void fireMapMap_2607(List<SituationReference> situationList,
			BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException {
		if (BaseBeanTask_Definition_Inline.logger.isLoggable(WsLevel.FINER)){
			BaseBeanTask_Definition_Inline.logger.logp(WsLevel.FINER,
                    LOGGER_NAME,
					"fireMapMap_2607(List situationList)",//$NON-NLS-1$
					"Entry: MCIID=" + this.getFrameworkInstanceID());//$NON-NLS-1$
		}
		try {
			com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opNumericSubtract(
					getM_Aux_Sum_Squares_Total_Duration(),
					com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnExists(
							triggeringContextInstance.getM_Aux_Saved_Total_Duration())).toBoolean()
							? com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opNumericMultiply(
									com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opDivideDurations(
											triggeringContextInstance.getM_Aux_Saved_Total_Duration(),
											com.ibm.wbimonitor.mm.runtime.Constants.constant159),
									com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opDivideDurations(
											triggeringContextInstance.getM_Aux_Saved_Total_Duration(),
											com.ibm.wbimonitor.mm.runtime.Constants.constant159))
							: com.ibm.wbimonitor.mm.runtime.Constants.constant162);
			if (BaseBeanTask_Definition_Inline.logger.isLoggable(WsLevel.FINEST)){
				BaseBeanTask_Definition_Inline.logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
						"fireMapMap_2607(List situationList)",//$NON-NLS-1$
						"MCIID=" + this.getFrameworkInstanceID() + //$NON-NLS-1$
								" NewValue=" + exprOutput);//$NON-NLS-1$
			}
			setM_Aux_Sum_Squares_Total_Duration(exprOutput);
		}
		catch (Exception e) {
			throw e instanceof OMRuntimeException ? (OMRuntimeException) e : new OMRuntimeException(e);
		}
		if (BaseBeanTask_Definition_Inline.logger.isLoggable(WsLevel.FINER)){
			BaseBeanTask_Definition_Inline.logger.logp(WsLevel.FINER,
                    LOGGER_NAME,
					"fireMapMap_2607(List situationList, boolean executeExpr)",//$NON-NLS-1$
					"Exit: MCIID=" + this.getFrameworkInstanceID());//$NON-NLS-1$
		}
	}

}
