/*
 * Filters inbound events for the Related Task Execution monitoring context definition and routes
 * each matching Aux Related Task Execution Update event to a context instance. filterAndHandle
 * stores the event and config, builds a result tree with one inbound event definition result, and
 * hands off to fh1. fh1 decides a match either from a prefilter result or by evaluating the
 * event's own fields. On a match, handleIE_Aux_Related_Task_Execution_Update correlates through
 * the abstract query method and creates a new instance through the abstract create method when
 * none correlates. It delivers the event only when exactly one instance correlates, and passes
 * failures in filtering, correlation, creation and delivery to MCExceptionHandler along with the
 * matching result object.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Subclasses supply the correlation lookup and the instance creation, while this class holds the
 * shared filtering and dispatch steps. The Config from the most recent filter call is kept in an
 * instance field, so it reflects only the last call made on this object.
 */
public abstract class BaseEventEntryStep_Execution_Related_Task_Execution extends EventEntryLogic {
	
	/**
	 * Shared by all objects of this class and incremented once per construction, so the first
	 * object gets entry number 1, the second 2, and so on.
	 */
	public static int counter = 1;

	/**
	 * Reads counter and then increments it, so each object keeps the number it was handed at
	 * construction.
	 */
	private int entryCount = counter++;

	/**
	 * Per-object source class name passed to every logp call, with the entry number appended after
	 * a colon; for example, the third object logs under the same name ending in :3, so trace lines
	 * from different objects can be told apart even though the Logger is shared.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryStep_Execution_Related_Task_Execution:"
			+ entryCount;

	/**
	 * One static logger for all objects, bound to the runtimeMessages resource bundle; each record
	 * names LOGGER_NAME as its source class.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryStep_Execution_Related_Task_Execution",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Null until filterAndHandle or filterAndHandleTimeBasedTriggers stores the Config handed to
	 * it; that value is then passed to every MCExceptionHandler call made by this object.
	 */
	private Config config = null;

	/**
	 * Returns the Config from the latest filter call on this object, or null if neither filter
	 * method has run yet.
	 */
	public Config getConfig() {
		return config;
	}

	/**
	 * Fixed identifier of this definition; it is the same ID placed in each
	 * MCDefinitionExecutionInformation built by the filter methods.
	 */
	public String getMCDefinitionID() {
		return "Step_Execution_Related_Task_Execution";
	}

	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}

	/**
	 * Sets all the metrics of the given monitoring context to their default
	 * values and resets the last evaluation flags of its triggers.
	 *
	 * @throws OMRuntimeException
	 */
	 
	protected void setMetricDefaults(BaseStep_Execution_Related_Task_Execution monitoringContext)
			throws OMRuntimeException {

		// Metrics with no starting value are created with null; the rest take shared values from
		// Constants, such as constant4 for Escalations and Nesting Depth, constant6 for most name
		// and identifier metrics, and constant8 for Potential Owners and State History.
		monitoringContext.createM_Total_Duration(null); 
		monitoringContext.createM_Time_Started(null); 
		monitoringContext.createM_Fault_Name(null); 
		monitoringContext.createM_Time_Ended(null); 
		monitoringContext.createM_Aux_Start_Times_Hierarchy(null); 
		monitoringContext.createM_Waiting_Duration(null); 
		monitoringContext.createM_Escalations(Constants.constant4); 
		monitoringContext.createM_Waiting_For_Subtask_Duration(null); 
		monitoringContext.createM_Name(Constants.constant6); 
		monitoringContext.createM_Potential_Owners(Constants.constant8); 
		monitoringContext.createM_State_History(Constants.constant8); 
		monitoringContext.createM_ID(Constants.constant6); 
		monitoringContext.createM_Waiting_Duration_Full(null); 
		monitoringContext.createM_Qualified_Name(Constants.constant6); 
		monitoringContext.createM_Task_Definition_Name(Constants.constant6); 
		monitoringContext.createM_Total_Duration_Xs(null); 
		monitoringContext.createM_Task_Instance_Name(null); 
		monitoringContext.createM_Time_Started_Xs_Format(null); 
		monitoringContext.createM_State(Constants.constant6); 
		monitoringContext.createM_Description(null); 
		monitoringContext.createM_Working_Duration(null); 
		monitoringContext.createM_Identifier(null); 
		monitoringContext.createM_State_Timestamp(null); 
		monitoringContext.createM_Fault_Message(null); 
		monitoringContext.createM_Nesting_Depth(Constants.constant4); 
		monitoringContext.createM_State_Timestamp_Xs_Format(null); 
		monitoringContext.createM_Waiting_For_Subtask_Duration_Xs_Format(null); 
		monitoringContext.createM_Working_Duration_Xs_Format(null); 
		monitoringContext.createM_Parent_Task_Identifier(null); 
		monitoringContext.createM_Task_Definition_Identifier(Constants.constant6); 
		monitoringContext.createM_Time_Ended_Xs_Format(null); 
		monitoringContext.createM_Owner(Constants.constant6); 
		monitoringContext.createM_Task_Structure(null); 
		monitoringContext.createM_Subtasks(null); 
		monitoringContext.createM_Step_Definition_Qualified_Name(Constants.constant6); 
		monitoringContext.createM_Process_Definition_Identifier(Constants.constant6); 
		monitoringContext.createM_Aux_Saved_Waiting_For_Subtask_Duration(Constants.constant10); 

	// Both trigger flags start as false, so each trigger begins as if its condition had last
	// evaluated to false.
	monitoringContext.createLastEvaluationT_Aux_Created(new XsBoolean(false));
	monitoringContext.createLastEvaluationT_Aux_Nested_Subtask_Exists(new XsBoolean(false));

		return;
	}	

	/**
	 * Stores the config and current event before filtering, because fh1, the handle method and
	 * every exception handler call read them back through getCurrentEvent and the config field.
	 * The returned result always carries exactly one inbound event definition result.
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
		this.config = config;
		
		// The extension name is read from the first CommonBaseEvent and stored on the event before
		// any filtering, so later steps can read it from the event.
		event.setExtensionName((String)
				// ( /cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName )
				event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

		String METHOD = "filterAndHandle";

		// Create the mciihResult
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Related Task Execution", "Step_Execution_Related_Task_Execution", event.getEventBatchKey(), event.getEventDisplayKey()));

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + event);

		// Remember the event we are filtering against.
		setCurrentEvent(event);
		// NOT_COMPLETED is the baseline that fh1 moves to ONE_MATCH. It stays unchanged when the
		// event does not match, or when fh1 throws before reaching its status update.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

		// Create the inbound event definition result for filtering
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Aux Related Task Execution Update", "Aux_Related_Task_Execution_Update");
		// The inbound event definition result is attached to ret before filtering, so fh1, the
		// handle method and the exception handler all record into the same object the caller
		// receives.
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);

		// Any Throwable from filtering or handling is caught here and reported through
		// MCExceptionHandler against this definition's result, so the method still returns ret.
		try {
			fh1(event, ieDefProcessingResult);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}

		return ret;
	}

	private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		String METHOD = "fh1";

		/* **************************  filtering of Aux_Related_Task_Execution_Update "[IE] Process_Definition/Step_Definition/Step_Execution/Step_Execution_Related_Task_Execution/Aux_Related_Task_Execution_Update" *************************** */

		String inboundEventDefName = "[IE] Process_Definition/Step_Definition/Step_Execution/Step_Execution_Related_Task_Execution/Aux_Related_Task_Execution_Update";
		// Becomes true only in the two branches that call the handle method; the filtering status
		// below is updated only when it is true.
		boolean matched = false;
	
			
		// Nothing is filtered if the result is already marked for forced rollback; matched then
		// stays false and the parent status is left unchanged.
		if (!ret.isForceRollback()) {
			// Use the prefilter result if the event was already prefiltered
			if ((boolean)event.preFiltered("Process_Definition__Step_Definition__Step_Execution__Step_Execution_Related_Task_Execution__IE_Aux_Related_Task_Execution_Update")) {

				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				
				// With a prefilter result only the creation time is set here; unlike the direct
				// evaluation below, this branch does not set the event specified key from
				// globalInstanceId.
				if ((boolean)event.preFilteredResult("Process_Definition__Step_Definition__Step_Execution__Step_Execution_Related_Task_Execution__IE_Aux_Related_Task_Execution_Update")) {
					// set eventCreationTime that may be required if we
					// end up creating a monitoring context
					event.setCreationTime((String)
							// ( /cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime )
							event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
					// matched is set before handling. If the handle method throws, the status
					// update and the final log line are skipped, and the exception reaches the
					// catch in filterAndHandle.
					matched = true;
					handleIE_Aux_Related_Task_Execution_Update(event, ret);
					}
			} else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					// the task execution qualified name exists and the monitoring model ID matches
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.<String> getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionQualifiedName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)
							// ( /cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text() )
							event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
							Constants.constant1)).toBoolean()))
					.toBoolean()) {

				// Set the event key and creation time
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
		
				// Example: filterAndHandle sets the parent status to NOT_COMPLETED, so one match
				// here moves it to ONE_MATCH. Only a parent already at ONE_MATCH becomes
				// MULTIPLE_MATCHES; any other status becomes ONE_MATCH.
				matched = true;
				handleIE_Aux_Related_Task_Execution_Update(event, ret);
			}
		}

		// Determine filtering results
		if (matched) {
				
			// If this is the first filtering match then go ONE_MATCH,
			// otherwise this is now MULTIPLE_MATCHES
			if ((ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH))
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}

		// Logs the final match decision, which is false both when the event was rejected and when
		// the result was already flagged for forced rollback.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Process_Definition/Step_Definition/Step_Execution/Step_Execution_Related_Task_Execution/Aux_Related_Task_Execution_Update resulted in: " + matched);
	}

	/**
	 * This monitoring context definition has no time-based triggers; only an
	 * empty result is returned.
	 */
	
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList,List<Long> mciiList, Config config) {
		
		// rootList and mciiList are never read; the call only stores the config and the current
		// event and builds a result with no inbound event definition results attached.
		this.config = config;
		
		String METHOD = "filterAndHandleTimeBasedTriggers";

		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Related Task Execution", "Step_Execution_Related_Task_Execution", event.getEventBatchKey(),event.getEventDisplayKey()));

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		// Remember the event we are filtering against.
		setCurrentEvent(event);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");

		// The result is returned without any filtering status being set here.
		return ret;
	}


	/**
	 * This entry point is called when the inbound event "Aux Related Task Execution Update"
	 * occurs. It delivers the event to the correlated monitoring context instance,
	 * creates a new instance if none correlates, and reports multiple matches
	 * as a correlation error.
	 *
	 * @param event
	 * @param ret
	 *
	 * @throws OMRuntimeException
	 */
	protected void handleIE_Aux_Related_Task_Execution_Update(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Related_Task_Execution_Update", "Entry");


		// Stays null unless creation succeeds or exactly one instance correlates; the null check
		// after creation relies on this.
		BaseStep_Execution_Related_Task_Execution monitoringContext = null;
		Collection<? extends BaseStep_Execution_Related_Task_Execution> instances = null;
			
			// Use MCI(s) lookup function to find instances for inbound event message
			
		try {
			// A failed lookup ends handling. The failure is reported as a correlation error
			// together with the correlation predicate text, and no instance is created, because it
			// is unknown whether a matching one already exists.
			instances = queryIE_Aux_Related_Task_Execution_Update(event);

		} catch (Throwable t) {

			CorrelationExecutionInformation correlationExecutionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Related_Task_Execution_Update", null, "Aux_Related_Task_Execution_Update/taskExecutionRelatedProcessDefinitionIdentifier = ../../../Identifier and  Aux_Related_Task_Execution_Update/taskExecutionRelatedStepDefinitionIdentifier = ../../Identifier and  Aux_Related_Task_Execution_Update/taskExecutionRelatedStepExecutionIdentifier = ../Identifier and  Aux_Related_Task_Execution_Update/taskExecutionIdentifier = Identifier", null, null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, correlationExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			// If any exception occurs during lookup, we can't continue since we don't know what branch to take.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Related_Task_Execution_Update", "Exit: error.  we can't continue since we don't know what branch to take.");

			return;

		}

		// Null and an empty collection are treated alike: no instance correlates, so a new one is
		// created from the event.
		if ((instances == null) || (instances.size() == 0)) {

			//
			// NO INSTANCES MATCHED
			//

			// Create new MCI
			try {
				// If creation throws, monitoringContext stays null and the failure is reported
				// through the correlation handler under the query method's name.
				monitoringContext = createIE_Aux_Related_Task_Execution_Update(event);
			} catch (Throwable t) {

				CorrelationExecutionInformation correlationExecutionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Related_Task_Execution_Update", null, "Aux_Related_Task_Execution_Update/taskExecutionRelatedProcessDefinitionIdentifier = ../../../Identifier and  Aux_Related_Task_Execution_Update/taskExecutionRelatedStepDefinitionIdentifier = ../../Identifier and  Aux_Related_Task_Execution_Update/taskExecutionRelatedStepExecutionIdentifier = ../Identifier and  Aux_Related_Task_Execution_Update/taskExecutionIdentifier = Identifier", null, null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, correlationExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}


			// Stop if the result has been flagged for rollback
			if (ret.isForceRollback()) {
				// This check comes after creation because the exception handler may have flagged
				// ret for rollback. Returning here skips delivery, even to an instance that was
				// created.
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Related_Task_Execution_Update", "Exit: flagged as force rollback");
				return;
			}

			// A null context leaves nothing to deliver; it results from a failed creation or from
			// a create method that returned null.
			if (monitoringContext != null) {
				// Set the current event for this monitoring context
				monitoringContext.setCurrentEvent(event);

				// Process initial mappings
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				// The instance result is added to ret before delivery, so a failure inside onIE or
				// complete is recorded against that instance.
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				try {
					monitoringContext.onIE_Aux_Related_Task_Execution_Update(event, mcInstanceProcessingResult);
					// complete runs only after the event mappings succeed, and the persistent
					// instance ID is read only after complete, so a throw from either step leaves
					// the MCI ID unset.
					monitoringContext.complete(event);

					// Add the MCI ID of the created instance to its execution information
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Related_Task_Execution_Update", "Exit - none found - create-delivered");
				} catch (Throwable t) {
					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Aux Related Task Execution Update", "Aux_Related_Task_Execution_Update", "onIE_Aux_Related_Task_Execution_Update");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
				}
			}

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,
						LOGGER_NAME,
						"handleIE_Aux_Related_Task_Execution_Update",
						"Exit - none found");
			return;

		} //end if

		// Exactly one correlated instance receives the event; unlike the creation path,
		// setCurrentEvent is not called on it here before onIE runs.
		if (instances.size() == 1) {

			//
			// ONE INSTANCE MATCHED
			//


			monitoringContext = instances.iterator().next();

			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			// A failure in onIE or complete is reported against this instance's result rather than
			// propagated to the caller.
			try {
				monitoringContext.onIE_Aux_Related_Task_Execution_Update(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Related_Task_Execution_Update", "Exit - one found - delivered");
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Aux Related Task Execution Update", "Aux_Related_Task_Execution_Update", "onIE_Aux_Related_Task_Execution_Update");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}

			return;
		} //end if


		//
		// MORE THAN ONE INSTANCE MATCHED
		//


		// Collect the IDs of the matching instances
		List<String> contextIds = new ArrayList<String>(instances.size());
		// Each matching instance's persistent ID is collected as a string; for example, instances
		// with IDs 5, 9 and 12 give ["5", "9", "12"]. None of these instances receives the event.
		for (BaseStep_Execution_Related_Task_Execution currentMonitoringContext : instances) {
			contextIds.add(Long.toString(currentMonitoringContext.getPersistentInstanceID()));
		}

		// Book it to the exception handler
		CorrelationExecutionInformation correlationExecutionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Related_Task_Execution_Update", null, "Aux_Related_Task_Execution_Update/taskExecutionRelatedProcessDefinitionIdentifier = ../../../Identifier and  Aux_Related_Task_Execution_Update/taskExecutionRelatedStepDefinitionIdentifier = ../../Identifier and  Aux_Related_Task_Execution_Update/taskExecutionRelatedStepExecutionIdentifier = ../Identifier and  Aux_Related_Task_Execution_Update/taskExecutionIdentifier = Identifier", null, null);
		// The MultipleCorrelationMatchesException is passed to the handler, not thrown, so the
		// method returns normally after reporting it.
		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), correlationExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Related_Task_Execution_Update", "Exit - multiple found - raise exception");
		
		return;

	} // end handleIE_Aux_Related_Task_Execution_Update

	/**
	 * Looks up the monitoring context instances that correlate with the event.
	 *
	 * @param wrappedEvent - the event pushing the correlation
	 *
	 * @return the correlated monitoring context instances
	 */

	protected abstract Collection<? extends BaseStep_Execution_Related_Task_Execution> queryIE_Aux_Related_Task_Execution_Update(EventWrapper wrappedEvent) throws Exception;

	// ===========================================================
	//
	//		Create a new Monitoring Context Instance
	//
	// ===========================================================
	
	protected abstract BaseStep_Execution_Related_Task_Execution createIE_Aux_Related_Task_Execution_Update(EventWrapper wrappedEvent) throws Exception;

	/**
	 * Makes the event current on the given context, then calls fireMapMap_865 with a new empty
	 * situation list. The context is dereferenced at once, so callers must pass a non-null one.
	 */
	protected void triggerKeysIE_Aux_Related_Task_Execution_Update(
			BaseStep_Execution_Related_Task_Execution monitoringContext, 
			EventWrapper event
			) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,						"triggerKeysIE_Aux_Related_Task_Execution_Update(EventWrapper event)",
							"Entry");
						List<SituationReference> situationList = new ArrayList<SituationReference>();
	monitoringContext.setCurrentEvent(event);
	monitoringContext.fireMapMap_865(situationList);
			if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"triggerKeysIE_Aux_Related_Task_Execution_Update(EventWrapper event)",
					"Exit");
					return;
}

	}
