/*
 * Keeps one related-task-execution monitoring context instance up to date from update events and
 * pushes selected changes up to its parent contexts. The event entry point records the event and
 * runs each event-to-metric map in a fixed order, each inside its own error guard. It then queues
 * three trigger IDs and passes situationList to triggerSitutations and terminateList to
 * terminateInstances. triggerSituation maps a queued ID to its trigger method. Each trigger checks
 * the stop flag in the shared MCInstanceProcessingResult, evaluates a gating condition, and then
 * runs maps or increments parent counters. Call order matters: the later formatting maps read
 * metrics that the earlier maps set in the same pass, and one trigger queues another.
 */
package com.ibm.wbimonitor.mc;

import static com.ibm.wbimonitor.mm.runtime.Constants.constant2;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant3;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnExists;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompGt;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompGtE;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompNotEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.listOfXsInteger_from_ListOfString;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDuration_PreservingNull;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/*
 *  Base logic of the Step_Execution_Related_Task_Execution monitoring context
 * in the Global_Process_Monitor model: event maps, triggers and counters.
 */
public abstract class BaseBeanStep_Execution_Related_Task_Execution extends BaseMonitoringContext implements
		BaseStep_Execution_Related_Task_Execution {

	/*
	 *  Used for logging.
	 *  LOGGER_NAME is the name shown in the trace / logs, suffixed with the bean number.
	 */
	public static int counter = 1;

	/**
	 * Each new instance takes the current shared counter value and then bumps it, so the first
	 * instance gets 1 and the second gets 2. The number only tags this instance's log output.
	 */
	private int beanCount = counter++;// track the number of beans generated

	/**
	 * Per-instance source name passed to every logp call. Trace lines from different instances can
	 * be told apart by its suffix, for example ':2' for the second instance created.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution_Related_Task_Execution"
			+ ":" + beanCount;

	/**
	 * One logger shared by all instances and bound to a resource bundle of runtime messages. Only
	 * level checks and logp calls use it here, with LOGGER_NAME supplying the per-instance source
	 * name.
	 */
	static private Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution_Related_Task_Execution",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Configuration supplied at construction. getConfig returns it, and it is handed to
	 * MCExceptionHandler on every map, counter and trigger failure.
	 */
	private final Config CONFIG;

	/**
	 * Trigger IDs. The same values are queued through addTriggeredElement and matched by the
	 * switch in triggerSituation, so each must stay distinct and both sides must change together.
	 */
	static final int T_AUX_CREATED = 0;
	static final int T_AUX_NESTED_SUBTASK_EXISTS = 1;
	/**
	 * Queued only from inside the waiting-for-subtask-duration-changed trigger, never directly by
	 * the event entry point.
	 */
	static final int T_AUX_SAVE_WAITING_FOR_SUBTASK_DURATION = 2;
	static final int T_AUX_WAITING_FOR_SUBTASK_DURATION_CHANGED = 3;

	/*
	 * Creates the monitoring context with the given configuration.
	 */
	public BaseBeanStep_Execution_Related_Task_Execution(Config config) {
		super();

		// Stored once and never reassigned, so every error report from this instance uses the same
		// configuration.
		CONFIG = config;
	}

	/**
	 * This entry point is used to process the Aux Related Task Execution Update event.
	 */
	public void onIE_Aux_Related_Task_Execution_Update(final EventWrapper event,
			final MCInstanceProcessingResult ret) throws OMRuntimeException {

		final String METHOD_NAME = "onIE_Aux_Related_Task_Execution_Update";

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getInstanceID());
		}

		// Filled by the addTriggeredElement calls after the maps, and by any trigger that queues a
		// follow-up. It is then handed to triggerSitutations.
		final List<SituationReference> situationList = new ArrayList<SituationReference>();
		// Passed with situationList to triggerSitutations and then to terminateInstances, which
		// acts on whatever entries it holds by then.
		final List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Must come before the maps, because each map reads its input through getCurrentEvent.
		// Without this call the maps would read the previous event's values.
		setCurrentEvent(event);

		// Reused for every failing map and built only inside a catch, so maps that succeed
		// allocate nothing extra.
		MapExecutionInformation executionInformation = null;

		try {
			// Every map runs in its own try block. A failure is reported through
			// MCExceptionHandler with the map's display name, metric ID, method name and
			// expression text, and if the handler returns, the next map still runs. No code
			// between the maps checks ret.isStopFurtherExecution; only the triggers do.
			fireMapMap_847(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Total Duration",
					"Total_Duration",
					"fireMapMap_847",
					"xs:dayTimeDuration(Aux_Related_Task_Execution_Update/taskExecutionTotalDuration)",
					null);
			// The shared ret is passed to the handler. The triggers later read
			// ret.isStopFurtherExecution, so ret is the channel through which a map failure here
			// can affect them.
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			// Time_Started set here is read later in this pass by fireMapMap_876, so this map must
			// stay ahead of that one.
			fireMapMap_848(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Time Started",
					"Time_Started",
					"fireMapMap_848",
					"Aux_Related_Task_Execution_Update/taskExecutionTimeStarted",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_849(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Fault Name",
					"Fault_Name",
					"fireMapMap_849",
					"Aux_Related_Task_Execution_Update/taskExecutionFaultName",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_850(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Time Ended",
					"Time_Ended",
					"fireMapMap_850",
					"Aux_Related_Task_Execution_Update/taskExecutionTimeEnded",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			// The maps run in call order, not in the numeric order of their suffixes. This matters
			// only for the derived maps further down, which read metrics set by the maps above
			// them.
			fireMapMap_851(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Aux Start Times Hierarchy",
					"Aux_Start_Times_Hierarchy",
					"fireMapMap_851",
					"Aux_Related_Task_Execution_Update/taskExecutionAuxStartTimesHierarchy",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_852(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Waiting Duration",
					"Waiting_Duration",
					"fireMapMap_852",
					"xs:dayTimeDuration(Aux_Related_Task_Execution_Update/taskExecutionWaitingDuration)",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_853(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Escalations",
					"Escalations",
					"fireMapMap_853",
					"Aux_Related_Task_Execution_Update/taskExecutionEscalations",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_854(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Waiting For Subtask Duration",
					"Waiting_For_Subtask_Duration",
					"fireMapMap_854",
					"xs:dayTimeDuration(Aux_Related_Task_Execution_Update/taskExecutionWaitingForSubtaskDuration)",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			// Conditional map: the stored Name is replaced only when the event's name passes the
			// length test, recorded as '> 0'. An update with an empty name therefore keeps the
			// earlier value.
			fireMapMap_855(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Name",
					"Name",
					"fireMapMap_855",
					"if ( fn:string-length(Aux_Related_Task_Execution_Update/taskExecutionName) > 0 ) then Aux_Related_Task_Execution_Update/taskExecutionName else Name",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_856(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Potential Owners",
					"Potential_Owners",
					"fireMapMap_856",
					"Aux_Related_Task_Execution_Update/taskExecutionPotentialOwners",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_857(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"State History",
					"State_History",
					"fireMapMap_857",
					"Aux_Related_Task_Execution_Update/taskExecutionStateHistory",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_858(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"ID",
					"ID",
					"fireMapMap_858",
					"if ( fn:string-length(Aux_Related_Task_Execution_Update/taskExecutionID) > 0 ) then Aux_Related_Task_Execution_Update/taskExecutionID else ID",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			// Unlike Name and ID, Qualified_Name has no length guard. An update with an empty
			// value overwrites the stored one.
			fireMapMap_859(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Qualified Name",
					"Qualified_Name",
					"fireMapMap_859",
					"Aux_Related_Task_Execution_Update/taskExecutionQualifiedName",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_860(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Task Definition Name",
					"Task_Definition_Name",
					"fireMapMap_860",
					"if ( fn:string-length(Aux_Related_Task_Execution_Update/taskExecutionTaskDefinitionName) > 0 ) then Aux_Related_Task_Execution_Update/taskExecutionTaskDefinitionName else Task_Definition_Name",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_861(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Task Instance Name",
					"Task_Instance_Name",
					"fireMapMap_861",
					"Aux_Related_Task_Execution_Update/taskExecutionTaskInstanceName",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_862(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"State",
					"State",
					"fireMapMap_862",
					"if ( fn:string-length(Aux_Related_Task_Execution_Update/taskExecutionState) > 0 ) then Aux_Related_Task_Execution_Update/taskExecutionState else State",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_863(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Description",
					"Description",
					"fireMapMap_863",
					"Aux_Related_Task_Execution_Update/taskExecutionDescription",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_864(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Working Duration",
					"Working_Duration",
					"fireMapMap_864",
					"xs:dayTimeDuration(Aux_Related_Task_Execution_Update/taskExecutionWorkingDuration)",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_865(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Identifier",
					"Identifier",
					"fireMapMap_865",
					"Aux_Related_Task_Execution_Update/taskExecutionIdentifier",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_866(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"State Timestamp",
					"State_Timestamp",
					"fireMapMap_866",
					"Aux_Related_Task_Execution_Update/taskExecutionStateTimestamp",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_867(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Fault Message",
					"Fault_Message",
					"fireMapMap_867",
					"Aux_Related_Task_Execution_Update/taskExecutionFaultMessage",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			// Nesting depth is an integer, so this map tests whether the element is present with
			// fn:exists instead of testing string length. Its result is what the nested-subtask
			// trigger examines after the maps.
			fireMapMap_868(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Nesting Depth",
					"Nesting_Depth",
					"fireMapMap_868",
					"if ( fn:exists(Aux_Related_Task_Execution_Update/taskExecutionNestingDepth) ) then Aux_Related_Task_Execution_Update/taskExecutionNestingDepth else Nesting_Depth",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_869(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Parent Task Identifier",
					"Parent_Task_Identifier",
					"fireMapMap_869",
					"Aux_Related_Task_Execution_Update/taskExecutionParentTaskIdentifier",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_870(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Task Definition Identifier",
					"Task_Definition_Identifier",
					"fireMapMap_870",
					"if ( fn:string-length(Aux_Related_Task_Execution_Update/taskExecutionTaskDefinitionIdentifier) > 0 ) then Aux_Related_Task_Execution_Update/taskExecutionTaskDefinitionIdentifier else Task_Definition_Identifier",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_871(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Owner",
					"Owner",
					"fireMapMap_871",
					"if ( fn:string-length(Aux_Related_Task_Execution_Update/taskExecutionOwner) > 0 ) then Aux_Related_Task_Execution_Update/taskExecutionOwner else Owner",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_872(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Task Structure",
					"Task_Structure",
					"fireMapMap_872",
					"Aux_Related_Task_Execution_Update/taskExecutionIndentedName",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_873(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Subtasks",
					"Subtasks",
					"fireMapMap_873",
					"Aux_Related_Task_Execution_Update/taskExecutionSubtasks",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			// From here on the maps derive formatted copies from metrics set above in this same
			// call. For example, fireMapMap_874 reads Waiting_Duration written by fireMapMap_852.
			// Moving one of these ahead of its source would format the previous event's value.
			fireMapMap_874(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Waiting Duration (xs format)",
					"Waiting_Duration_full",
					"fireMapMap_874",
					"xs:string(Waiting_Duration)",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_875(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Total Duration (xs format)",
					"Total_Duration_xs",
					"fireMapMap_875",
					"xs:string(Total_Duration)",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			// The three dateTime format maps (876, 877, 880) read Time_Started, State_Timestamp
			// and Time_Ended, which fireMapMap_848, 866 and 850 set earlier in the sequence.
			fireMapMap_876(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Time Started (xs format)",
					"Time_Started_xs_format",
					"fireMapMap_876",
					"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Started ) ) )",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_877(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"State Timestamp (xs format)",
					"State_Timestamp_xs_format",
					"fireMapMap_877",
					"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( State_Timestamp ) ) )",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_878(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Waiting For Subtask Duration (xs format)",
					"Waiting_For_Subtask_Duration_xs_format",
					"fireMapMap_878",
					"xs:string(Waiting_For_Subtask_Duration)",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_879(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Working Duration (xs format)",
					"Working_Duration_xs_format",
					"fireMapMap_879",
					"xs:string(Working_Duration)",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_880(situationList);
		} catch (Throwable t) {
			executionInformation = new MapExecutionInformation(ret
					.getMcInstanceExecutionInformation(),
					"Time Ended (xs format)",
					"Time_Ended_xs_format",
					"fireMapMap_880",
					"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Ended ) ) )",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(
					this.getConfig(),
					t,
					executionInformation,
					ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		// Triggers are queued only after every map has run, so each gating condition sees this
		// event's metrics. Aux_Created fires only on the transition its gate detects, which
		// happens once per instance as far as this class stores state.
		addTriggeredElement(situationList,this,T_AUX_CREATED, ret);
		// The nested-subtask gate compares the Nesting_Depth that fireMapMap_868 just stored.
		addTriggeredElement(situationList,this,T_AUX_NESTED_SUBTASK_EXISTS, ret);
		// The changed trigger is queued here, but the save trigger is not. The save trigger is
		// queued from inside the changed trigger, so the saved duration is refreshed only after
		// the parent's maps have run.
		addTriggeredElement(situationList,this,T_AUX_WAITING_FOR_SUBTASK_DURATION_CHANGED, ret);
		
		// Queued triggers run first and terminations afterwards, so every trigger works on a live
		// instance.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Exit: MCIID=" + getInstanceID());
		}

	}
	
	/**
	 * Reads the taskExecutionTotalDuration text from the current event, parses it as an
	 * xs:duration, converts it to an atomic value and narrows it to a dayTimeDuration before
	 * storing Total_Duration. fireMapMap_875 later turns the stored value into its string form.
	 */
	public void fireMapMap_847 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_847(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			// Read inside out. The scalar text is extracted, built into an xs:duration, marshalled
			// to XsAnyAtomicType, then constructed as a dayTimeDuration, matching the
			// xs:dayTimeDuration(...) text reported on failure.
			final XsDuration exprOutput = 
				xsDayTimeDurationAtomicNew((XsAnyAtomicType)
				InternalMarshall.instance.marshall(
				xsDuration_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTotalDuration/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class)),
				XsAnyAtomicType.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Total_Duration(exprOutput);
		} catch (Exception e) {
			// An OMRuntimeException is rethrown unchanged so it is not wrapped twice. Any other
			// exception is wrapped, so the caller always receives this one type with the original
			// as its cause.
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_847(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Copies the taskExecutionTimeStarted text into Time_Started as an xs:dateTime. fireMapMap_876
	 * formats this value later in the same event.
	 */
	public void fireMapMap_848 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_848(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsDateTime exprOutput = 
				xsDateTime_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTimeStarted/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Time_Started(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_848(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Copies the fault name text into Fault_Name as an xs:string, with no guard. Whatever this
	 * event carries replaces the earlier value.
	 */
	public void fireMapMap_849 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_849(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionFaultName/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Fault_Name(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_849(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Stores taskExecutionTimeEnded in Time_Ended as an xs:dateTime. fireMapMap_880 formats it
	 * later in the same event.
	 */
	public void fireMapMap_850 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_850(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsDateTime exprOutput = 
				xsDateTime_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTimeEnded/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Time_Ended(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_850(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Stores the aux start-times hierarchy text as an xs:string without parsing or checking its
	 * content.
	 */
	public void fireMapMap_851 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_851(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionAuxStartTimesHierarchy/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Aux_Start_Times_Hierarchy(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_851(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Same duration pipeline as fireMapMap_847, applied to the waiting duration. Its result feeds
	 * fireMapMap_874.
	 */
	public void fireMapMap_852 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_852(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsDuration exprOutput = 
				xsDayTimeDurationAtomicNew((XsAnyAtomicType)
				InternalMarshall.instance.marshall(
				xsDuration_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWaitingDuration/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class)),
				XsAnyAtomicType.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Waiting_Duration(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_852(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Parses the escalations text as an xs:integer. If the conversion throws, the failure is
	 * wrapped below and the event entry point reports it against the Escalations metric.
	 */
	public void fireMapMap_853 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_853(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsInteger exprOutput = 
				xsInteger_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionEscalations/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Escalations(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_853(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Same duration pipeline for the waiting-for-subtask duration. The changed trigger compares
	 * this value with Aux_Saved_Waiting_For_Subtask_Duration, and fireMapMap_878 formats it.
	 */
	public void fireMapMap_854 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_854(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsDuration exprOutput = 
				xsDayTimeDurationAtomicNew((XsAnyAtomicType)
				InternalMarshall.instance.marshall(
				xsDuration_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWaitingForSubtaskDuration/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class)),
				XsAnyAtomicType.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Waiting_For_Subtask_Duration(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_854(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Updates Name only when the event supplies a value that passes the length test. Otherwise it
	 * writes back the current Name, so setM_Name is called on every event either way.
	 */
	public void fireMapMap_855 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_855(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			// The event path is read twice, once for the length test against constant2 and once
			// for the stored value. When the test fails, the expression falls back to getM_Name().
			final XsString exprOutput = 
				fnBoolean(
				generalCompGt(
				fnStringLength(
				xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionName/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class))),
				constant2)).toBoolean()
				?xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionName/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class))
				:getM_Name();

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Name(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_855(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Copies the potential owners text into Potential_Owners as given, with no guard.
	 */
	public void fireMapMap_856 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_856(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionPotentialOwners/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Potential_Owners(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_856(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Copies the state history text unchanged. Each event replaces the stored history rather than
	 * appending to it.
	 */
	public void fireMapMap_857 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_857(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionStateHistory/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_State_History(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_857(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Same length-guarded update as fireMapMap_855, applied to ID. An empty taskExecutionID keeps
	 * the ID already stored.
	 */
	public void fireMapMap_858 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_858(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				fnBoolean(
				generalCompGt(
				fnStringLength(
				xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionID/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class))),
				constant2)).toBoolean()
				?xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionID/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class))
				:getM_ID();

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_ID(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_858(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Converts the stored Waiting_Duration to its xs:string form, as in the recorded expression
	 * xs:string(Waiting_Duration), and stores it in Waiting_Duration_Full. It reads the metric,
	 * not the event, so it reflects whatever fireMapMap_852 left.
	 */
	public void fireMapMap_874 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_874(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				xsStringAtomic((XsAnyAtomicType)
				InternalMarshall.instance.marshall(
				getM_Waiting_Duration(),
				XsAnyAtomicType.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Waiting_Duration_Full(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_874(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Stores the qualified name with no length guard, so an empty value from the event replaces
	 * the stored one.
	 */
	public void fireMapMap_859 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_859(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionQualifiedName/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Qualified_Name(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_859(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Length-guarded like Name and ID. The task definition name is replaced only by a value that
	 * passes the length test, otherwise the current one is kept.
	 */
	public void fireMapMap_860 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_860(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				fnBoolean(
				generalCompGt(
				fnStringLength(
				xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTaskDefinitionName/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class))),
				constant2)).toBoolean()
				?xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTaskDefinitionName/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class))
				:getM_Task_Definition_Name();

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Task_Definition_Name(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_860(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Stores the xs:string form of Total_Duration in Total_Duration_Xs. It depends on
	 * fireMapMap_847 having run earlier in the same event.
	 */
	public void fireMapMap_875 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_875(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				xsStringAtomic((XsAnyAtomicType)
				InternalMarshall.instance.marshall(
				getM_Total_Duration(),
				XsAnyAtomicType.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Total_Duration_Xs(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_875(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Copies the task instance name unguarded. Compare fireMapMap_860, which guards the definition
	 * name.
	 */
	public void fireMapMap_861 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_861(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTaskInstanceName/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Task_Instance_Name(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_861(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Normalizes Time_Started with fn:adjust-dateTime-to-timezone and converts it to an xs:string.
	 * That string is marshalled to a Java String for FormattingUtils.formatDateTimeValue, and the
	 * formatted text is unmarshalled back into an XsString for Time_Started_Xs_Format.
	 */
	public void fireMapMap_876 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_876(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			// Each marshall call crosses between the expression types and plain Java types. A
			// failure at any step, in either direction, is wrapped by the catch below.
			final XsString exprOutput = 
				(XsString) JAXBMarshall.instance.unmarshall(
				FormattingUtils.formatDateTimeValue((String) JAXBMarshall.instance.marshall(
				xsStringAtomic((XsAnyAtomicType)
				InternalMarshall.instance.marshall(
				fnAdjustDateTimeToTimezone(
				getM_Time_Started()),
				XsAnyAtomicType.class)),
				String.class)),
				XsString.class);

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Time_Started_Xs_Format(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_876(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Length-guarded update of State. An event with an empty state value keeps the current State
	 * instead of blanking it.
	 */
	public void fireMapMap_862 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_862(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				fnBoolean(
				generalCompGt(
				fnStringLength(
				xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionState/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class))),
				constant2)).toBoolean()
				?xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionState/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class))
				:getM_State();

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_State(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_862(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Copies the description text unguarded into Description.
	 */
	public void fireMapMap_863 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_863(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionDescription/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Description(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_863(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Duration pipeline for the working duration. Its result feeds fireMapMap_879.
	 */
	public void fireMapMap_864 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_864(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsDuration exprOutput = 
				xsDayTimeDurationAtomicNew((XsAnyAtomicType)
				InternalMarshall.instance.marshall(
				xsDuration_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWorkingDuration/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class)),
				XsAnyAtomicType.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Working_Duration(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_864(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Copies Identifier with no guard, unlike ID in fireMapMap_858, which keeps its old value when
	 * the event's value is empty.
	 */
	public void fireMapMap_865 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_865(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Identifier(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_865(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Stores the state timestamp as an xs:dateTime. fireMapMap_877 formats it later in the same
	 * event.
	 */
	public void fireMapMap_866 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_866(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsDateTime exprOutput = 
				xsDateTime_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionStateTimestamp/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_State_Timestamp(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_866(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Copies the fault message text unguarded into Fault_Message.
	 */
	public void fireMapMap_867 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_867(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionFaultMessage/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Fault_Message(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_867(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Updates Nesting_Depth only if the event holds the nesting-depth element; otherwise it keeps
	 * the stored depth. The nested-subtask trigger reads the result.
	 */
	public void fireMapMap_868 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_868(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			// getValueOf supplies every match to the existence test, and the stored value comes
			// from getScalarValueOf.
			final XsInteger exprOutput = 
				fnBoolean(
				fnExists(
				listOfXsInteger_from_ListOfString(
				this.getCurrentEvent().
				getValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionNestingDepth/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class))))
				.toBoolean()
				?xsInteger_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionNestingDepth/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class))
				:getM_Nesting_Depth();

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Nesting_Depth(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_868(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Same adjust-convert-format-unmarshall chain as fireMapMap_876, applied to State_Timestamp
	 * and stored in State_Timestamp_Xs_Format.
	 */
	public void fireMapMap_877 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_877(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				(XsString) JAXBMarshall.instance.unmarshall(
				FormattingUtils.formatDateTimeValue((String) JAXBMarshall.instance.marshall(
				xsStringAtomic((XsAnyAtomicType)
				InternalMarshall.instance.marshall(
				fnAdjustDateTimeToTimezone(
				getM_State_Timestamp()),
				XsAnyAtomicType.class)),
				String.class)),
				XsString.class);

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_State_Timestamp_Xs_Format(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_877(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Stores the xs:string form of Waiting_For_Subtask_Duration. It relies on fireMapMap_854
	 * having run earlier in the same event.
	 */
	public void fireMapMap_878 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_878(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				xsStringAtomic((XsAnyAtomicType)
				InternalMarshall.instance.marshall(
				getM_Waiting_For_Subtask_Duration(),
				XsAnyAtomicType.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Waiting_For_Subtask_Duration_Xs_Format(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_878(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Stores the xs:string form of Working_Duration set by fireMapMap_864.
	 */
	public void fireMapMap_879 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_879(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				xsStringAtomic((XsAnyAtomicType)
				InternalMarshall.instance.marshall(
				getM_Working_Duration(),
				XsAnyAtomicType.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Working_Duration_Xs_Format(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_879(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Copies the parent task identifier text unguarded.
	 */
	public void fireMapMap_869 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_869(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionParentTaskIdentifier/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Parent_Task_Identifier(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_869(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Length-guarded update of Task_Definition_Identifier, using the same two-read pattern as
	 * fireMapMap_855.
	 */
	public void fireMapMap_870 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_870(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				fnBoolean(
				generalCompGt(
				fnStringLength(
				xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTaskDefinitionIdentifier/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class))),
				constant2)).toBoolean()
				?xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTaskDefinitionIdentifier/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class))
				:getM_Task_Definition_Identifier();

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Task_Definition_Identifier(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_870(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Same formatting chain as fireMapMap_876, applied to Time_Ended and stored in
	 * Time_Ended_Xs_Format.
	 */
	public void fireMapMap_880 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_880(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				(XsString) JAXBMarshall.instance.unmarshall(
				FormattingUtils.formatDateTimeValue((String) JAXBMarshall.instance.marshall(
				xsStringAtomic((XsAnyAtomicType)
				InternalMarshall.instance.marshall(
				fnAdjustDateTimeToTimezone(
				getM_Time_Ended()),
				XsAnyAtomicType.class)),
				String.class)),
				XsString.class);

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Time_Ended_Xs_Format(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_880(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Length-guarded update of Owner. An empty owner in the event keeps the current Owner.
	 */
	public void fireMapMap_871 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_871(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				fnBoolean(
				generalCompGt(
				fnStringLength(
				xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionOwner/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class))),
				constant2)).toBoolean()
				?xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionOwner/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class))
				:getM_Owner();

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Owner(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_871(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Stores the event's indented name under Task_Structure. The metric and the event field have
	 * different names, so search by either when tracing this value.
	 */
	public void fireMapMap_872 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_872(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsString exprOutput = 
				xsString_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIndentedName/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Task_Structure(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_872(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Parses the subtasks text as an xs:integer into Subtasks, with no existence guard, unlike
	 * Nesting_Depth.
	 */
	public void fireMapMap_873 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_873(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsInteger exprOutput = 
				xsInteger_PreservingNull(
				(String) this.getCurrentEvent().
				getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionSubtasks/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Subtasks(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_873(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Runs only from the Aux_Created trigger, not from the event entry point. It copies the parent
	 * context's Qualified_Name into Step_Definition_Qualified_Name when that value passes the
	 * length test, and otherwise keeps the current value.
	 */
	public void fireMapMap_915 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_915(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			// getParentMC is called twice, once for the test and once for the value. Both calls
			// must return the same parent for the two to agree.
			final XsString exprOutput = 
				fnBoolean(
				generalCompGt(
				fnStringLength(
				this.getParentMC().getM_Qualified_Name()
),
				constant2)).toBoolean()
				?this.getParentMC().getM_Qualified_Name(
)
				:getM_Step_Definition_Qualified_Name();

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Step_Definition_Qualified_Name(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_915(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Also runs only from Aux_Created. It reads Identifier three levels up (the
	 * '../../../Identifier' path) and stores it in Process_Definition_Identifier when non-empty.
	 */
	public void fireMapMap_916 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_916(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			// The chain assumes this context sits three levels below the owner of Identifier,
			// matching the trigger path
			// Process_Definition/Step_Definition/Step_Execution/Step_Execution_Related_Task_Execution.
			final XsString exprOutput = 
				fnBoolean(
				generalCompGt(
				fnStringLength(
				this.getParentMC().getParentMC().getParentMC().getM_Identifier()
),
				constant2)).toBoolean()
				?this.getParentMC().getParentMC().getParentMC().getM_Identifier(
)
				:getM_Process_Definition_Identifier();

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Process_Definition_Identifier(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_916(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Snapshot for change detection. It copies the current Waiting_For_Subtask_Duration into
	 * Aux_Saved_Waiting_For_Subtask_Duration without conversion, and only the save trigger runs
	 * it.
	 */
	public void fireMapMap_917 (
		final List<SituationReference> situationList
	) throws OMRuntimeException {
		
		final String METHOD_NAME = "fireMapMap_917(List situationList)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		
		try {
			final XsDuration exprOutput = 
				getM_Waiting_For_Subtask_Duration(
);

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME, 
					"MCIID=" + getFrameworkInstanceID() + 
					" NewValue=" + exprOutput);
			}
			
			setM_Aux_Saved_Waiting_For_Subtask_Duration(exprOutput);
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_917(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID() );
		}
	}
	
	/**
	 * Evaluate the conditions for recomputing metrics/invoking actions.
	 * @return True if we need to recompute metrics/invoke actions. 
	 */
	public XsBoolean triggerT_Aux_Created(
		final List<SituationReference> situationList,
		final List<SituationReference> terminateList,
		final MCInstanceProcessingResult ret
	) throws OMRuntimeException {

		// Runs maps 915 and 916 once the gate reports a false-to-true transition. The stop flag in
		// ret is checked before the gate, right after it, and between the maps, so a stop raised
		// while handling a 915 failure keeps 916 from running. It returns TRUE only when the gate
		// opened and no stop check returned FALSE before the maps.
		final String METHOD_NAME = "triggerT_Aux_Created(List situationList, List terminateList)";

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getInstanceID());
		}

		// Result when the gate stays closed.
		XsBoolean returnValue = XsBoolean.FALSE;

		// Exits before the gate is evaluated, so the gate's stored state is not updated on a
		// stopped event.
		if ( ret.isStopFurtherExecution() ) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
						"Exit: MCIID=" + getInstanceID() + 
						"  We're supposed to stop execution."
						);
			}

			return XsBoolean.FALSE;
		}

		// Evaluating the gate stores the new state as a side effect, so the gate is evaluated only
		// once per call.
		if (evaluteGatingConditionT_Aux_Created().toBoolean()) {

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME,
						"MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Step_Definition/Step_Execution/Step_Execution_Related_Task_Execution/Aux_Created");
			}

			// By this point the gate has already recorded its transition. Stopping here skips the
			// maps, and this method does not roll that recorded state back.
			if ( ret.isStopFurtherExecution() ) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
							"Exit: MCIID=" + getInstanceID() + 
							"  We're supposed to stop execution."
							);
				}

				return XsBoolean.FALSE;
			}

			MapExecutionInformation executionInformation = null;

			try {
				// A failure is reported against Step_Definition_Qualified_Name. If execution is
				// not stopped afterwards, 916 still runs and the trigger returns TRUE.
				fireMapMap_915(situationList);
			} catch (Throwable t) {
				executionInformation = new MapExecutionInformation(ret
						.getMcInstanceExecutionInformation(),
						"Step Definition Qualified Name",
						"Step_Definition_Qualified_Name",
						"fireMapMap_915",
						"if ( fn:string-length(../Qualified_Name) > 0 ) then ../Qualified_Name else Step_Definition_Qualified_Name",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(
						this.getConfig(),
						t,
						executionInformation,
						ret,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);
			}
		
			// Checked after 915 so that a stop raised while handling a failure there prevents 916.
			if ( ret.isStopFurtherExecution() ) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
							"Exit: MCIID=" + getInstanceID() + 
							"  We're supposed to stop execution."
							);
				}

				return XsBoolean.FALSE;
			}

			try {
				// A failure here is reported with the '../../../Identifier' expression text. The
				// trigger still returns TRUE, because no stop check follows this map.
				fireMapMap_916(situationList);
			} catch (Throwable t) {
				executionInformation = new MapExecutionInformation(ret
						.getMcInstanceExecutionInformation(),
						"Process Definition Identifier",
						"Process_Definition_Identifier",
						"fireMapMap_916",
						"if ( fn:string-length(../../../Identifier) > 0 ) then ../../../Identifier else Process_Definition_Identifier",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(
						this.getConfig(),
						t,
						executionInformation,
						ret,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);
			}
		
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Exit: MCIID=" + getInstanceID() + " retVal="
							+ returnValue);
		}

		return returnValue;
	}

	/**
	 * *  Evaluate if we need to fire a trigger, or is it okay to skip it.
	 */
	
	private XsBoolean evaluteGatingConditionT_Aux_Created()
	throws OMRuntimeException {

		// Edge detector over a constant TRUE. The first call while the stored last evaluation is
		// false stores TRUE and returns TRUE, and later calls see no change and return FALSE,
		// because this method never stores FALSE. Example: stored FALSE, call one returns TRUE and
		// stores TRUE; call two returns FALSE.
		final String METHOD_NAME = "evaluteGatingConditionT_Aux_Created()";

		try {
			// Only execute on a transition from False to True
			XsBoolean previousEvaluation = getLastEvaluationT_Aux_Created();

			if (logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME,
						"previousEvaluation is " + previousEvaluation);

			XsBoolean currentEvaluation = XsBoolean.TRUE;

			if (logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME,
						"currentEvaluation is " + currentEvaluation);

			// getLastEvaluationT_Aux_Created must return a non-null value, since toBoolean is
			// called on it without a check.
			if (currentEvaluation != null
					&& previousEvaluation.toBoolean() != currentEvaluation
							.toBoolean()) {
				if (logger.isLoggable(Level.FINEST))
					logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME,
							"setting previousEvaluation to "
									+ currentEvaluation);

				// The new state is saved before returning, so the transition is used up even if
				// the caller then stops before running the maps.
				setLastEvaluationT_Aux_Created(currentEvaluation);

				// only execute on transition from false to true
				if (currentEvaluation.toBoolean()) {
					return XsBoolean.TRUE;
				} else {
					return XsBoolean.FALSE;
				}
			} else {
				// No Change in value
				return XsBoolean.FALSE;
			}
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 
	}
	
	
	/**
	 * Evaluate the conditions for recomputing metrics/invoking actions.
	 * @return True if we need to recompute metrics/invoke actions. 
	 */
	public XsBoolean triggerT_Aux_Nested_Subtask_Exists(
		final List<SituationReference> situationList,
		final List<SituationReference> terminateList,
		final MCInstanceProcessingResult ret
	) throws OMRuntimeException {

		// When Nesting_Depth newly passes the gate, adds one to the Subtasks counter of the
		// grandparent (cast to BaseStep_Definition) and then of the parent (cast to
		// BaseStep_Execution). Each counter gets its own child processing result from ret, keyed
		// by that context's static metadata, so a failed increment is recorded against the context
		// that owns the counter.
		final String METHOD_NAME = "triggerT_Aux_Nested_Subtask_Exists(List situationList, List terminateList)";

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getInstanceID());
		}

		XsBoolean returnValue = XsBoolean.FALSE;

		if ( ret.isStopFurtherExecution() ) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
						"Exit: MCIID=" + getInstanceID() + 
						"  We're supposed to stop execution."
						);
			}

			return XsBoolean.FALSE;
		}

		if (evaluteGatingConditionT_Aux_Nested_Subtask_Exists().toBoolean()) {

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME,
						"MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Step_Definition/Step_Execution/Step_Execution_Related_Task_Execution/Aux_Nested_Subtask_Exists");
			}

			if ( ret.isStopFurtherExecution() ) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
							"Exit: MCIID=" + getInstanceID() + 
							"  We're supposed to stop execution."
							);
				}

				return XsBoolean.FALSE;
			}

			CounterExecutionInformation counterExecutionInformation = null;

			// The cast relies on the parent chain shape named in the trigger path. A context of
			// another type makes the cast throw ClassCastException, which triggerSituation's catch
			// reports.
			final BaseStep_Definition step_DefinitionM_C = (BaseStep_Definition)
				this.getParentMC().getParentMC();
			
			// Obtained before the increment so that a failure is attributed to the step
			// definition's processing result rather than to this context's.
			final MCInstanceProcessingResult step_Definition_ret = 
				ret.getOrCreateChildMCInstanceProcessingResult(
					step_DefinitionM_C.getStaticMCInstanceMetadata());
			try {
				// The grandparent is incremented first. If the handler stops execution here, the
				// check below skips the parent increment, so only one of the two counters moves
				// for this event.
				step_DefinitionM_C.incrementC_Subtasks();
			} catch (Throwable t) {
				counterExecutionInformation = new CounterExecutionInformation(step_Definition_ret
					.getMcInstanceExecutionInformation(),
					"Subtasks",
					"Subtasks",
					"incrementC_Subtasks",
					"INCREMENT");
				MCExceptionHandler.handleCounterExecutionThrowable(
					this.getConfig(),
					t,
					counterExecutionInformation,
					step_Definition_ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
			}
		
			if ( ret.isStopFurtherExecution() ) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
							"Exit: MCIID=" + getInstanceID() + 
							"  We're supposed to stop execution."
							);
				}

				return XsBoolean.FALSE;
			}

			// getParentMC is resolved again here rather than reused from the grandparent lookup.
			// The cast is the same one the changed trigger uses.
			final BaseStep_Execution step_ExecutionM_C = (BaseStep_Execution)
				this.getParentMC();
			
			final MCInstanceProcessingResult step_Execution_ret = 
				ret.getOrCreateChildMCInstanceProcessingResult(
					step_ExecutionM_C.getStaticMCInstanceMetadata());
			try {
				step_ExecutionM_C.incrementC_Subtasks();
			} catch (Throwable t) {
				counterExecutionInformation = new CounterExecutionInformation(step_Execution_ret
					.getMcInstanceExecutionInformation(),
					"Subtasks",
					"Subtasks",
					"incrementC_Subtasks",
					"INCREMENT");
				MCExceptionHandler.handleCounterExecutionThrowable(
					this.getConfig(),
					t,
					counterExecutionInformation,
					step_Execution_ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
			}
		
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Exit: MCIID=" + getInstanceID() + " retVal="
							+ returnValue);
		}

		return returnValue;
	}

	/**
	 * *  Evaluate if we need to fire a trigger, or is it okay to skip it.
	 */
	
	private XsBoolean evaluteGatingConditionT_Aux_Nested_Subtask_Exists()
	throws OMRuntimeException {

		// Edge detector over Nesting_Depth compared with constant3, recorded in triggerSituation
		// as 'Nesting_Depth >= 1'. Unlike Aux_Created it also stores FALSE on a true-to-false
		// change, which re-arms it. Example: evaluations F, T, T, F, T over five events return
		// FALSE, TRUE, FALSE, FALSE, TRUE, so the subtask counters go up twice.
		final String METHOD_NAME = "evaluteGatingConditionT_Aux_Nested_Subtask_Exists()";

		try {
			// Only execute on a transition from False to True
			XsBoolean previousEvaluation = getLastEvaluationT_Aux_Nested_Subtask_Exists();

			if (logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME,
						"previousEvaluation is " + previousEvaluation);

			// Uses the metric that fireMapMap_868 set earlier in this event.
			XsBoolean currentEvaluation = fnBoolean(
				generalCompGtE(
					this.getM_Nesting_Depth(), 
					constant3));

			if (logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME,
						"currentEvaluation is " + currentEvaluation);

			// The null guard covers only the current value. When nothing changes, nothing is
			// stored and FALSE is returned.
			if (currentEvaluation != null
					&& previousEvaluation.toBoolean() != currentEvaluation
							.toBoolean()) {
				if (logger.isLoggable(Level.FINEST))
					logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME,
							"setting previousEvaluation to "
									+ currentEvaluation);

				setLastEvaluationT_Aux_Nested_Subtask_Exists(currentEvaluation);

				// only execute on transition from false to true
				if (currentEvaluation.toBoolean()) {
					return XsBoolean.TRUE;
				} else {
					return XsBoolean.FALSE;
				}
			} else {
				// No Change in value
				return XsBoolean.FALSE;
			}
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 
	}
	
	
	/**
	 * Evaluate the conditions for recomputing metrics/invoking actions.
	 * @return True if we need to recompute metrics/invoke actions. 
	 */
	public XsBoolean triggerT_Aux_Save_Waiting_For_Subtask_Duration(
		final List<SituationReference> situationList,
		final List<SituationReference> terminateList,
		final MCInstanceProcessingResult ret
	) throws OMRuntimeException {

		// Copies the waiting-for-subtask duration into the saved metric through fireMapMap_917
		// unless execution has been stopped. The only code here that queues it is the changed
		// trigger, after the parent has been updated.
		final String METHOD_NAME = "triggerT_Aux_Save_Waiting_For_Subtask_Duration(List situationList, List terminateList)";

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getInstanceID());
		}

		XsBoolean returnValue = XsBoolean.FALSE;

		if ( ret.isStopFurtherExecution() ) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
						"Exit: MCIID=" + getInstanceID() + 
						"  We're supposed to stop execution."
						);
			}

			return XsBoolean.FALSE;
		}

		// The gate is constant, so only the stop checks in ret can keep the snapshot from being
		// taken.
		if (evaluteGatingConditionT_Aux_Save_Waiting_For_Subtask_Duration().toBoolean()) {

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME,
						"MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Step_Definition/Step_Execution/Step_Execution_Related_Task_Execution/Aux_Save_Waiting_For_Subtask_Duration");
			}

			if ( ret.isStopFurtherExecution() ) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
							"Exit: MCIID=" + getInstanceID() + 
							"  We're supposed to stop execution."
							);
				}

				return XsBoolean.FALSE;
			}

			MapExecutionInformation executionInformation = null;

			try {
				// A failure here leaves the old snapshot in place, so the changed trigger will see
				// the same difference again on the next event.
				fireMapMap_917(situationList);
			} catch (Throwable t) {
				executionInformation = new MapExecutionInformation(ret
						.getMcInstanceExecutionInformation(),
						"Aux Saved Waiting For Subtask Duration",
						"Aux_Saved_Waiting_For_Subtask_Duration",
						"fireMapMap_917",
						"Waiting_For_Subtask_Duration",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(
						this.getConfig(),
						t,
						executionInformation,
						ret,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);
			}
		
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Exit: MCIID=" + getInstanceID() + " retVal="
							+ returnValue);
		}

		return returnValue;
	}

	/**
	 * *  Evaluate if we need to fire a trigger, or is it okay to skip it.
	 */
	
	private XsBoolean evaluteGatingConditionT_Aux_Save_Waiting_For_Subtask_Duration()
	throws OMRuntimeException {

		// Keeps no stored evaluation, unlike the edge-detecting gates, so there is no transition
		// to use up.
		try {
			// No condition: fires every time
			return XsBoolean.TRUE;
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 
	}
	
	
	/**
	 * Evaluate the conditions for recomputing metrics/invoking actions.
	 * @return True if we need to recompute metrics/invoke actions. 
	 */
	public XsBoolean triggerT_Aux_Waiting_For_Subtask_Duration_Changed(
		final List<SituationReference> situationList,
		final List<SituationReference> terminateList,
		final MCInstanceProcessingResult ret
	) throws OMRuntimeException {

		// When the current waiting-for-subtask duration differs from the saved snapshot, asks the
		// parent step execution to run its maps 921 and 922, passing this context, then queues the
		// save trigger. Example: saved PT5M and current PT8M differ, so the parent maps run and
		// the save later stores PT8M. On the next event carrying PT8M the values match and nothing
		// fires.
		final String METHOD_NAME = "triggerT_Aux_Waiting_For_Subtask_Duration_Changed(List situationList, List terminateList)";

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Entry: MCIID=" + getInstanceID());
		}

		XsBoolean returnValue = XsBoolean.FALSE;

		if ( ret.isStopFurtherExecution() ) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
						"Exit: MCIID=" + getInstanceID() + 
						"  We're supposed to stop execution."
						);
			}

			return XsBoolean.FALSE;
		}

		if (evaluteGatingConditionT_Aux_Waiting_For_Subtask_Duration_Changed().toBoolean()) {

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, METHOD_NAME,
						"MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Step_Definition/Step_Execution/Step_Execution_Related_Task_Execution/Aux_Waiting_For_Subtask_Duration_Changed");
			}

			if ( ret.isStopFurtherExecution() ) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
							"Exit: MCIID=" + getInstanceID() + 
							"  We're supposed to stop execution."
							);
				}

				return XsBoolean.FALSE;
			}

			MapExecutionInformation executionInformation = null;

			// Each parent map gets a processing result obtained from ret with the parent's
			// metadata, so parent-side failures are recorded under the parent.
			final BaseStep_Execution step_ExecutionM_C = (BaseStep_Execution)
				this.getParentMC();
			
			final MCInstanceProcessingResult step_Execution_ret = 
				ret.getOrCreateChildMCInstanceProcessingResult(
					step_ExecutionM_C.getStaticMCInstanceMetadata());
				
			try {
				// The recorded expression names this child's Waiting_For_Subtask_Duration, which
				// is why this context is passed in for the parent map to read.
				step_ExecutionM_C.fireMapMap_921(
					situationList, this
				);
			} catch (Throwable t) {
				executionInformation = new MapExecutionInformation(step_Execution_ret
						.getMcInstanceExecutionInformation(),
						"Waiting For Subtask Duration",
						"Waiting_For_Subtask_Duration",
						"fireMapMap_921",
						"Step_Execution_Related_Task_Execution/Waiting_For_Subtask_Duration ",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(
						this.getConfig(),
						t,
						executionInformation,
						step_Execution_ret,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);
			}
		
			if ( ret.isStopFurtherExecution() ) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
							"Exit: MCIID=" + getInstanceID() + 
							"  We're supposed to stop execution."
							);
				}

				return XsBoolean.FALSE;
			}

			final BaseStep_Execution step_ExecutionMapMap922C = (BaseStep_Execution)
				this.getParentMC();
			
			final MCInstanceProcessingResult step_ExecutionMapMap922C_ret = 
				ret.getOrCreateChildMCInstanceProcessingResult(
					step_ExecutionMapMap922C.getStaticMCInstanceMetadata());
				
			try {
				// Runs after 921, and per its recorded expression derives the xs:string form of
				// the parent's Waiting_For_Subtask_Duration. It must follow the map that sets that
				// duration.
				step_ExecutionMapMap922C.fireMapMap_922(
					situationList, this
				);
			} catch (Throwable t) {
				executionInformation = new MapExecutionInformation(step_ExecutionMapMap922C_ret
						.getMcInstanceExecutionInformation(),
						"Waiting For Subtask Duration (xs format)",
						"Waiting_For_Subtask_Duration_xs_format",
						"fireMapMap_922",
						"xs:string(Waiting_For_Subtask_Duration)",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(
						this.getConfig(),
						t,
						executionInformation,
						step_ExecutionMapMap922C_ret,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);
			}
		
			// Queued last and only when this trigger fired. If execution stops before this point,
			// the old snapshot stays in place and the change is detected again on the next event.
			addTriggeredElement(situationList,this,T_AUX_SAVE_WAITING_FOR_SUBTASK_DURATION, ret);
		
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD_NAME,
					"Exit: MCIID=" + getInstanceID() + " retVal="
							+ returnValue);
		}

		return returnValue;
	}

	/**
	 * *  Evaluate if we need to fire a trigger, or is it okay to skip it.
	 */
	
	private XsBoolean evaluteGatingConditionT_Aux_Waiting_For_Subtask_Duration_Changed()
	throws OMRuntimeException {

		// Stateless: it keeps returning TRUE on every event until the save trigger copies the
		// current value, so the queued save is what ends repeated firing.
		try {
			// Fires whenever the duration differs from the saved value
			return XPathFunctionsAndOperators.fnBoolean(
				generalCompNotEq(
					getM_Waiting_For_Subtask_Duration(), 
					getM_Aux_Saved_Waiting_For_Subtask_Duration()));

		} catch (Exception e) {
			if ( e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} 
			throw new OMRuntimeException(e);
		} 
	}
	
	

	/**
	 * Called by the framework when the monitoring context instance should be
	 * marked completed; updates the monitoring context with the given event.
	 */
	
	public void complete(EventWrapper event) throws OMRuntimeException {
		// Applies the event through updateMonitoringContext. The integer result is only logged, so
		// this method's callers never see it.
		final String METHOD = "complete()";
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		int result = updateMonitoringContext(event);
		
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
		}
	}

	/**
	 * Called by the framework when the monitoring context instance should be
	 * marked as terminated; stops timers, records the termination time and
	 * marks the instance ready for deletion.
	 */
	
	public void terminate(final MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Order: timers stop first, then the termination time is recorded, the instance is flagged
		// ready for deletion, and ret is marked terminated last.
		final String METHOD_NAME = "terminate";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME,
					METHOD_NAME, "Entry: MCIID=" + getInstanceID());
		}

		// In this class terminateTimers has an empty body, so this call does nothing unless a
		// subclass overrides it.
		terminateTimers(ret);
		
		XsDateTime currentTime = null;
		// The creation time of the current event is preferred. If reading it throws for any
		// reason, including a null currentEvent, the no-argument XsDateTime is used instead.
		try {
			// Use the current event time
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		} catch (Exception e) {
			// fall back to the current time
			currentTime = new XsDateTime();
		}
		setTerminationTime(currentTime);
		setIsReadyForDeletionWrapperToTrue();

		// Tells the caller through the shared result that this instance has ended.
		ret.setTerminated(true);
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME,
					METHOD_NAME, "Exit: MCIID=" + getInstanceID());
		}
	}

	/**
	 * Terminate timers for this MCI instance.
	 */
	public void terminateTimers(final MCInstanceProcessingResult ret) throws OMRuntimeException {
		/*
		 * This method should be overriden by MonitorContexts that have defined timers.
		 */
	}

	/**
	 * Dispatches a trigger ID queued by addTriggeredElement to its trigger method, doing nothing
	 * if ret already says stop. Each case catches any Throwable and reports it with the trigger's
	 * names and, for conditional triggers, its condition text; the two unconditional ones pass
	 * null. An ID outside the four constants matches no case and does nothing, and the trigger's
	 * XsBoolean result is discarded.
	 */
	public void triggerSituation(
		final List<SituationReference> situationList,
		final List<SituationReference> terminateList, 
		final int situationID,
		final MCInstanceProcessingResult ret) throws OMRuntimeException {

		// Built only on failure. The last constructor argument carries the trigger's condition
		// text.
		TriggerExecutionInformation tei = null;

		switch (situationID) {
			case T_AUX_CREATED:
				if ( ret.isStopFurtherExecution() ) {
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, LOGGER_NAME, 
							"triggerSituation::T_AUX_CREATED", 
							"Cancel: MCIID=" + getInstanceID() + 
							"  We're supposed to stop execution."
							);
					}
					return;
				}
				
				try {
					
					triggerT_Aux_Created(situationList,terminateList, ret);
				} catch (Throwable t) {
					
					tei = new TriggerExecutionInformation(ret
						.getMcInstanceExecutionInformation(),
						"Aux Created",
						"Aux_Created",
						"triggerT_Aux_Created",
						null);
				MCExceptionHandler.handleTriggerExecutionThrowable(
						this.getConfig(),
						t,
						tei,
						ret,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);
				}

			break;
			case T_AUX_NESTED_SUBTASK_EXISTS:
				if ( ret.isStopFurtherExecution() ) {
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, LOGGER_NAME, 
							"triggerSituation::T_AUX_NESTED_SUBTASK_EXISTS", 
							"Cancel: MCIID=" + getInstanceID() + 
							"  We're supposed to stop execution."
							);
					}
					return;
				}
				
				try {
					
					triggerT_Aux_Nested_Subtask_Exists(situationList,terminateList, ret);
				} catch (Throwable t) {
					
					// The condition text recorded here is the readable form of the Nesting_Depth
					// comparison in evaluteGatingConditionT_Aux_Nested_Subtask_Exists.
					tei = new TriggerExecutionInformation(ret
						.getMcInstanceExecutionInformation(),
						"Aux Nested Subtask Exists",
						"Aux_Nested_Subtask_Exists",
						"triggerT_Aux_Nested_Subtask_Exists",
						"Nesting_Depth >= 1");
				MCExceptionHandler.handleTriggerExecutionThrowable(
						this.getConfig(),
						t,
						tei,
						ret,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);
				}

			break;
			case T_AUX_SAVE_WAITING_FOR_SUBTASK_DURATION:
				if ( ret.isStopFurtherExecution() ) {
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, LOGGER_NAME, 
							"triggerSituation::T_AUX_SAVE_WAITING_FOR_SUBTASK_DURATION", 
							"Cancel: MCIID=" + getInstanceID() + 
							"  We're supposed to stop execution."
							);
					}
					return;
				}
				
				try {
					
					triggerT_Aux_Save_Waiting_For_Subtask_Duration(situationList,terminateList, ret);
				} catch (Throwable t) {
					
					tei = new TriggerExecutionInformation(ret
						.getMcInstanceExecutionInformation(),
						"Aux Save Waiting For Subtask Duration",
						"Aux_Save_Waiting_For_Subtask_Duration",
						"triggerT_Aux_Save_Waiting_For_Subtask_Duration",
						null);
				MCExceptionHandler.handleTriggerExecutionThrowable(
						this.getConfig(),
						t,
						tei,
						ret,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);
				}

			break;
			case T_AUX_WAITING_FOR_SUBTASK_DURATION_CHANGED:
				if ( ret.isStopFurtherExecution() ) {
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, LOGGER_NAME, 
							"triggerSituation::T_AUX_WAITING_FOR_SUBTASK_DURATION_CHANGED", 
							"Cancel: MCIID=" + getInstanceID() + 
							"  We're supposed to stop execution."
							);
					}
					return;
				}
				
				try {
					
					triggerT_Aux_Waiting_For_Subtask_Duration_Changed(situationList,terminateList, ret);
				} catch (Throwable t) {
					
					// The condition text matches the generalCompNotEq comparison in the changed
					// gate, which lets reported failures be matched to that gate.
					tei = new TriggerExecutionInformation(ret
						.getMcInstanceExecutionInformation(),
						"Aux Waiting For Subtask Duration Changed",
						"Aux_Waiting_For_Subtask_Duration_Changed",
						"triggerT_Aux_Waiting_For_Subtask_Duration_Changed",
						"Waiting_For_Subtask_Duration != Aux_Saved_Waiting_For_Subtask_Duration");
				MCExceptionHandler.handleTriggerExecutionThrowable(
						this.getConfig(),
						t,
						tei,
						ret,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);
				}

			break;
		}
	}

	/*
	 * Get a reference to this monitoring context's configuration class.
	 */
	public Config getConfig() {
		return this.CONFIG;
	}
	
	
	/**
	 * One metadata object per instance, holding the display name, the context ID and model-level
	 * identifiers. The instance ID is not part of the constructor arguments, so the getter stamps
	 * it on each call.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = 
		new StaticMCInstanceMetadata("Related Task Execution","Step_Execution_Related_Task_Execution", false,
		"GLOBAL_PROCESS_MONITOR","DCL_STPXCTNRLTD_20100428000000");
		
	/**
	 * Used by the framework to get the metadata for this monitoring context.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		// Stamped on every call so the metadata carries the current persistent ID. The same object
		// is returned each time, not a copy, and the triggers pass parents' metadata to
		// ret.getOrCreateChildMCInstanceProcessingResult.
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}
	
	/**
	 * @return The ID of this monitoring context instance
	 */
	public String getInstanceID() {
		// Decimal text of the persistent ID, for example 42 becomes "42". The triggers and the
		// event entry point log this value.
		return Long.toString(getPersistentInstanceID());
	}
	
	/**
	 * @return The instanceID used internally by the framework.
	 */
	public String getFrameworkInstanceID() {
		// Identical to getInstanceID. The map methods log this one, while the triggers log
		// getInstanceID.
		return getInstanceID();
	}

	/*
	 * Get the prefix for the names of loggers to be used by this monitoring context.
	 */
	public String getLoggerPrefix() {
		// The same prefix that LOGGER_NAME and the static logger's name begin with.
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
}
