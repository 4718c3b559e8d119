/*
 * Processes inbound events for one monitoring context definition, which has a single inbound event
 * definition. filterAndHandle stores the config, sets the event's extension name and builds a
 * result tree, then runs the event definition's filter. The filter uses a prefilter result when
 * one exists and otherwise evaluates an XPath condition. On a match, the handle step asks the
 * subclass's query for correlating instances. If it finds any, it reports a correlation exception
 * and stops; if it finds none, it creates a new instance through the subclass, delivers the event
 * and completes it. The config and current event are per-call state set at the entry points, and
 * the later steps read them.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.OneCorrelationMatchException;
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * ****************************************************************************
 * File:  BaseEventEntryProcess_Execution_Step_Potential_Owners_History.java
 * *****************************************************************************
 * Model instance id: Global_Process_Monitor 2010-04-28T00:00:00Z
 * *****************************************************************************
 */

public abstract class BaseEventEntryProcess_Execution_Step_Potential_Owners_History extends EventEntryLogic {
	/**
	 * Shared across all instances and used only to number them: each construction takes the
	 * current value and then increments it.
	 */
	public static int counter = 1;

	/**
	 * Fixed at construction, so the first instance gets 1 and leaves counter at 2, and the second
	 * gets 2.
	 */
	private int entryCount = counter++;
	/**
	 * Used as the source-class argument of every logp call, so log records from different
	 * instances can be told apart by the ":<entryCount>" suffix, for example ":1" or ":2". The
	 * Logger itself is static and shared.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution_Step_Potential_Owners_History" + ":" + entryCount;
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution_Step_Potential_Owners_History", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Stays null until one of the two entry points runs. It is then overwritten on every call, so
	 * it always holds the config of the most recent call.
	 */
	private Config config = null;	

	/**
	 * Returns null if neither filterAndHandle nor filterAndHandleTimeBasedTriggers has run yet.
	 */
	public Config getConfig() {
		return config;
	}

	/**
	 * The same identifier is passed into each MCDefinitionExecutionInformation built below.
	 */
	public String getMCDefinitionID() {
		return "Process_Execution_Step_Potential_Owners_History";
	}

	/**
	 * The same string forms the front of the logger names used above.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
	
	/**
	 * ****************************************************************************
	 * Method: setMetricDefaults
	 * *****************************************************************************
	 * The default method for setting non-persistent metric attributes.  
	 * *****************************************************************************
	 */
	@SuppressWarnings("unused")
	protected void setMetricDefaults(BaseProcess_Execution_Step_Potential_Owners_History monitoringContext) throws OMRuntimeException {
		// All four metrics are created with a null value, so a new instance starts with no default
		// content in them.
		monitoringContext.createM_Time(null);
		monitoringContext.createM_Potential_Owners(null);
		monitoringContext.createM_Time_Xs_Format(null);
		monitoringContext.createM_Principal(null);
	}

	/**
	 * ****************************************************************************
	 * Method: filterAndHandle
	 * *****************************************************************************
	 * This method will perform initial XPath filtering on the event with respect to 
	 * this monitoring context definition, then call handle on only those instances
	 * that are interested in this particular event.
	 * ****************************************************************************
	 * 
	 * @param  The event that has been propagated by the runtime.
	 * @return The full event results of processing this Monitoring Context Definition.
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
		// Stored before any filtering because the handle step and the exception handlers read this
		// field rather than taking a parameter.
		this.config = config;
		// Reads the extensionName attribute of the first CommonBaseEvent in the batch and casts it
		// to String, because getScalarValueOf is asked for a String.
		event.setExtensionName((String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", 
			"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

		String METHOD = "filterAndHandle";
		// The result is labelled with this definition's display name and id and keyed by the
		// event's batch and display keys. Every later outcome is attached under it.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Potential Owners History", "Process_Execution_Step_Potential_Owners_History", event.getEventBatchKey(), event.getEventDisplayKey()));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + event);
		}

		// Must come before filtering so that getCurrentEvent in the handlers below refers to this
		// event.
		setCurrentEvent(event);
		// Starting value; the filter changes it only on a match. Without a match and without an
		// exception, the caller receives NOT_COMPLETED.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

		// The event-definition result is attached to ret before the filter runs, so anything the
		// filter or the exception handler records ends up inside the returned tree.
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Aux Report Potential Owners", "Aux_Report_Potential_Owners");
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Throwable is caught so that a failing filter is recorded in ieDefProcessingResult rather
		// than propagated. ret is returned either way.
		try {
			filterAndHandleIE_Aux_Report_Potential_Owners(event, ieDefProcessingResult);
		}
		catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}

		return ret;
	}

	/**
	 * ****************************************************************************
	 * Method: filterAndHandleIE_Aux_Report_Potential_Owners
	 * *****************************************************************************
	 * This method will perform pre-filtering (if available), XPath filtering and then 
	 * the invocation of 'handle' if the event is of interest for this inbound event 
	 * definition.
	 * ****************************************************************************
	 * 
	 * @param event
	 *            The incoming event.
	 * @param ret
	 *            The event processing info.
	 */
	private void filterAndHandleIE_Aux_Report_Potential_Owners(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Short method tag used only in the log records below.
		String METHOD = "fh1";

		String inboundEventDefName = "[IE] Process_Definition/Process_Execution/Process_Execution_Step/Process_Execution_Step_Potential_Owners_History/Aux_Report_Potential_Owners";
		boolean matched = false;

		// Once a rollback is forced, filtering is skipped entirely. matched stays false and the
		// parent status is not touched.
		if (ret.isForceRollback() == false) {
			// If a prefilter already evaluated this event definition, its stored boolean replaces
			// the XPath condition below.
			if (event.preFiltered("Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_Potential_Owners_History__IE_Aux_Report_Potential_Owners")) {
				if(logger.isLoggable(WsLevel.FINEST) ) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// Unlike the XPath branch, this branch copies only the creation time onto the
				// event; the event-specified key is not set here.
				if(event.preFilteredResult("Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_Potential_Owners_History__IE_Aux_Report_Potential_Owners")) {
					event.setCreationTime((String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
					matched = true;
					handleIE_Aux_Report_Potential_Owners(event, ret);
				}
			}
			else {
				 // True only when the event has at least one processExecutionStepPotentialOwners
				 // text node and the MonitoringModelID context value equals Constants.constant1.
				 // For example, an event with no potential-owners element makes fnExists false, so
				 // it fails regardless of its model id.
				 if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString ( event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepPotentialOwners/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(        (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1)).toBoolean())).toBoolean())
					 
					{
						// The globalInstanceId and creationTime attributes of the first
						// CommonBaseEvent are copied onto the wrapper before handle runs, so
						// creation and delivery see them.
						event.setEventSpecifiedKey((String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
						event.setCreationTime((String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
						matched = true;
						handleIE_Aux_Report_Potential_Owners(event, ret);
					}
			}
		}
		// matched is true even when handle only reported a correlation exception. A parent already
		// at ONE_MATCH moves to MULTIPLE_MATCHES; otherwise it moves to ONE_MATCH, as from
		// NOT_COMPLETED on the first match of a call.
		if( matched) {
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
			    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}

		// Logs whether this event definition matched, at FINER only.
		if(logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Process_Definition/Process_Execution/Process_Execution_Step/Process_Execution_Step_Potential_Owners_History/Aux_Report_Potential_Owners resulted in: " + matched);
		}
	}

	/**
	 * ****************************************************************************
	 * Method: filterAndHandleTimeBasedTriggers
	 * *****************************************************************************
	 * This monitoring context definition has no time-based triggers, so only an
	 * empty result is returned.
	 * ****************************************************************************
	 * 
	 * @return The full event results of processing this Monitoring Context Definition.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
		// Sets the same per-call state as filterAndHandle, but no filter runs: the result has no
		// event-definition entries and its filtering status is not set here.
		this.config = config;
		String METHOD = "filterAndHandleTimeBasedTriggers";

		// Labelled and keyed the same way as in filterAndHandle.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Potential Owners History", "Process_Execution_Step_Potential_Owners_History", event.getEventBatchKey(), event.getEventDisplayKey()));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		// Kept consistent with filterAndHandle so the current event is this one after the call.
		setCurrentEvent(event);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
		}
		return ret;
	}

	/**
	 * ****************************************************************************
	 * Method: handleIE_Aux_Report_Potential_Owners
	 * *****************************************************************************
	 * The default method for handling, and potentially creating, an instance of 
	 * this monitoring context definition.
	 * <p>
	 * If one or more existing instances correlate with the event, a correlation
	 * exception is reported; otherwise a new instance is created and the event
	 * is delivered to it.
	 * ****************************************************************************
	 * 
	 * @param  The event that has been propagated by the runtime.
	 */
	protected void handleIE_Aux_Report_Potential_Owners(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Potential_Owners", "Entry");
		}

		// Stays null if the query throws, and that path returns before instances is read.
		Collection <? extends BaseProcess_Execution_Step_Potential_Owners_History > instances = null;

		// The subclass query decides which existing instances correlate with this event.
		try {
			instances =  queryIE_Aux_Report_Potential_Owners(event);
		}
		catch(Throwable t) {
			// A failed query is recorded as a correlation failure with the correlation expression
			// attached. The method then returns, because without a query result it cannot choose
			// between reporting a match and creating an instance.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Potential_Owners", null,
				"Aux_Report_Potential_Owners/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Potential_Owners/processExecutionIdentifier = ../../Identifier and Aux_Report_Potential_Owners/processExecutionStepIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Potential_Owners/emptyString ) ) = Time", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Potential_Owners", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}

		// A null collection and an empty one are treated alike: no correlating instance, so a new
		// one is created below.
		if ((instances != null) && (instances.size() != 0)) {
			// Exactly one match is reported as a OneCorrelationMatchException carrying that
			// instance's persistent ID as text, for example ID 42 gives "42". The event is not
			// delivered to the existing instance.
			if (instances.size() == 1) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Potential_Owners", null,
					"Aux_Report_Potential_Owners/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Potential_Owners/processExecutionIdentifier = ../../Identifier and Aux_Report_Potential_Owners/processExecutionStepIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Potential_Owners/emptyString ) ) = Time", null, null);
				Iterator<? extends BaseProcess_Execution_Step_Potential_Owners_History> iterator = instances.iterator();
				// Safe to read one element here because size is exactly 1.
				BaseProcess_Execution_Step_Potential_Owners_History instance = iterator.next();
				String id = Long.toString(instance.getPersistentInstanceID());
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new OneCorrelationMatchException(id), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Potential_Owners", "Exit - one found - raise exception");
				}
				return;
			}
			else { 
				// Two or more matches: every persistent ID is collected, for example IDs 7 and 9
				// give ["7", "9"], and reported together in one
				// MultipleCorrelationMatchesException. No instance is created and nothing is
				// delivered.
				List<String> contextIds = new ArrayList<String>(instances.size());
				Iterator<? extends BaseProcess_Execution_Step_Potential_Owners_History> iterator = instances.iterator();
				while (iterator.hasNext() == true) {
					BaseProcess_Execution_Step_Potential_Owners_History instance = iterator.next();
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Potential_Owners", null,
					"Aux_Report_Potential_Owners/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Potential_Owners/processExecutionIdentifier = ../../Identifier and Aux_Report_Potential_Owners/processExecutionStepIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Potential_Owners/emptyString ) ) = Time", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Potential_Owners", "Exit - multiple found - raise exception");
				}
				return;
			}
		}

		// Remains null if creation throws, which makes the delivery block below skip.
		BaseProcess_Execution_Step_Potential_Owners_History monitoringContext = null;
		try {
			monitoringContext = createIE_Aux_Report_Potential_Owners(event);
		}
		catch(Throwable t) {
			// A creation failure is recorded through the correlation handler with the same
			// correlation expression, and execution continues to the rollback check.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Potential_Owners", null,
				"Aux_Report_Potential_Owners/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Potential_Owners/processExecutionIdentifier = ../../Identifier and Aux_Report_Potential_Owners/processExecutionStepIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Potential_Owners/emptyString ) ) = Time", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Checked after creation because the handler may have forced a rollback. In that case the
		// new instance, if any, receives no event.
		if (ret.isForceRollback() == true) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Potential_Owners", "Exit: flagged as force rollback");
			}

			return;
		}

		// Null here means creation failed or the subclass returned null. Either way nothing is
		// delivered, and only the final exit message is logged.
		if (monitoringContext != null) {
			// The instance must know the current event before the event handler runs on it.
			monitoringContext.setCurrentEvent(event);
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// The per-instance result is attached before delivery, so a failure inside delivery is
			// recorded against an entry already in ret.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// The event is applied first and complete runs after it. The instance ID is
				// written into the execution information only if both succeed; after a failure it
				// is never set.
				monitoringContext.onIE_Aux_Report_Potential_Owners(event, mcInstanceProcessingResult);
				 monitoringContext.complete(event);
				mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Potential_Owners", "Exit - none found - create-delivered");
				}
			}
			catch (Throwable t) {
				// A Throwable from either onIE_Aux_Report_Potential_Owners or complete is recorded
				// as an inbound-event failure on this instance's result rather than propagated.
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Aux Report Potential Owners", "Aux_Report_Potential_Owners", "onIE_Aux_Report_Potential_Owners");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}

		// Logged on every path that reaches the end, including a null monitoringContext.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Potential_Owners", "Exit - none found");
		}
	}

	/**
	 * ****************************************************************************
	 * Method: queryIE_Aux_Report_Potential_Owners
	 * *****************************************************************************
	 * A utility method for querying for instances of this monitoring context.  This 
	 * method is used in the determination of whether a received event should create
	 * a new instance of this monitoring context definition.
	 * ****************************************************************************
	 * 
	 * @param  The event being propagated.
	 * @return A collection of persistent contexts of this particular type.
	 */
	protected abstract Collection<? extends BaseProcess_Execution_Step_Potential_Owners_History> queryIE_Aux_Report_Potential_Owners(EventWrapper event) throws Exception;

	/**
	 * ****************************************************************************
	 * Method: createIE_Aux_Report_Potential_Owners
	 * *****************************************************************************
	 * A utility method used by the 'handle' method to create a new in-memory instance
	 * of the monitoring context.
	 * ****************************************************************************
	 * 
	 * @param  The event being propagated.
	 * @return An in-memory MC instance of this Monitoring Context Definition.
	 */
	protected abstract BaseProcess_Execution_Step_Potential_Owners_History createIE_Aux_Report_Potential_Owners(EventWrapper event) throws Exception;

	/**
	 * ****************************************************************************
	 * Method: triggerKeysIE_Aux_Report_Potential_Owners
	 * *****************************************************************************
	 * A method used by the runtime to fire the map-maps of the given instance
	 * relative to this inbound event definition.
	 * ****************************************************************************
	 * 
	 * @param  The instance being used.
	 * @param  The event being propagated.
	 */
	protected void triggerKeysIE_Aux_Report_Potential_Owners(BaseProcess_Execution_Step_Potential_Owners_History monitoringContext, EventWrapper event) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_Potential_Owners(EventWrapper event)", "Entry");
		}

		// A fresh, empty situation list is made for each call and passed to fireMapMap_13. It is
		// local, so nothing added to it reaches the caller.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// Set before firing so that fireMapMap_13 runs against this event and not against one left
		// over from an earlier call.
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_13(situationList);

		// Logs the exit at FINER, after fireMapMap_13 has returned.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_Potential_Owners(EventWrapper event)", "Exit");
		}
	}
}
