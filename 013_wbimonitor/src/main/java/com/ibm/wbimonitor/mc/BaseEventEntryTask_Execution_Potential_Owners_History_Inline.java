/*
 * Routes one kind of inbound event to the "Potential Owners History" monitoring context
 * definition. filterAndHandle stores the config and current event, decides whether the event
 * qualifies, and passes a qualifying event to handleIE_Aux_Report_Potential_Owners. That handler
 * asks a subclass to find existing context instances by correlation. It creates and feeds a new
 * instance only when none is found; one or more existing matches are reported to
 * MCExceptionHandler instead. Outcomes build up in an MCDefinitionProcessingResult tree
 * (definition, inbound event definition, instance), and failures in filtering and handling go to
 * MCExceptionHandler rather than propagating.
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
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryTask_Execution_Potential_Owners_History_Inline extends EventEntryLogic {

	/**
	 * Shared by all instances; each construction takes the current value and then increments it,
	 * so the first instance gets entryCount 1 and the second gets 2, giving each a distinct
	 * logger-name suffix.
	 */
	public static int counter = 1;
	private int entryCount = counter++;

	/**
	 * Used only as the source-class label in log records; the logger itself is shared and looked
	 * up under the name without the numeric suffix.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Execution_Potential_Owners_History_Inline:"+entryCount;
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Execution_Potential_Owners_History_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");

	// cached config reference
	private Config config = null;

	/**
	 * Returns null until filterAndHandle or filterAndHandleTimeBasedTriggers has stored a config.
	 */
	public com.ibm.wbimonitor.server.common.Config getConfig() {
		return config;
	}

	@Override
	public String getMCDefinitionID() {
		return "Task_Execution_Potential_Owners_History_Inline";
	}

	@Override
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}

	/**
	 * Gives each of the three metrics an initial null value through the context's create methods;
	 * an exception from one create call skips the ones after it.
	 */
	protected void setMetricDefaults(BaseTask_Execution_Potential_Owners_History_Inline monitoringContext) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		monitoringContext.createM_Time(null);
		monitoringContext.createM_Potential_Owners(null);
		monitoringContext.createM_Time_Xs_Format(null);
	}

	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, com.ibm.wbimonitor.server.common.Config config) {

		// Stored first because the exception handler calls later in this call, and in
		// handleIE_Aux_Report_Potential_Owners, read this field.
		this.config = config;

		// Takes the extension name attribute from the first CommonBaseEvent in the batch and
		// records it on the wrapper before any filtering.
		event.setExtensionName((String) event.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

		final String METHOD = "filterAndHandle";

		// The result starts with the definition's display name and ID plus the event's batch and
		// display keys; filterAndHandleTimeBasedTriggers builds the same header.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Potential Owners History", "Task_Execution_Potential_Owners_History_Inline", event.getEventBatchKey(), event.getEventDisplayKey()));

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event="+event);
		// The exception handler calls below read the event back through getCurrentEvent, so it
		// must be set before filtering.
		setCurrentEvent(event);

		// Stays NOT_COMPLETED unless the filter matches; a filter failure or a forced rollback
		// leaves it this way in the returned result.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

		// IE definitions are under MC definitions
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Aux Report Potential Owners", "Aux_Report_Potential_Owners");
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		// Attached before filtering so that whatever the filter, the handler or the exception
		// handler records ends up inside the returned tree.
		ret.addIEDefinitionResult(ieDefProcessingResult);

		// Filter the inbound event definitions
		try {

			filterIE_Aux_Report_Potential_Owners(event, ieDefProcessingResult);

		} catch (Throwable t) {

			// Catching Throwable keeps any failure from escaping; the error is recorded against
			// the IE result and ret is still returned to the caller.
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);

		}

		return ret;

	}

	private void filterIE_Aux_Report_Potential_Owners(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		final String METHOD = "fh1"; //$NON-NLS-1$

		final String inboundEventDefName = "[IE] Task_Definition_Inline/Task_Execution_Inline/Task_Execution_Potential_Owners_History_Inline/Aux_Report_Potential_Owners";

		boolean matched = false;

		// When a rollback is already flagged, no test runs, matched stays false and the parent
		// filtering status is left unchanged.
		if (!ret.isForceRollback()) {
		// A prefilter result stored under this definition's key replaces the XPath test below; the
		// event content is inspected directly only when no such result exists.
		if (event.preFiltered("Task_Definition_Inline__Task_Execution_Inline__Task_Execution_Potential_Owners_History_Inline__IE_Aux_Report_Potential_Owners")) {
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter"); //$NON-NLS-1$
			boolean matchResult = event.preFilteredResult("Task_Definition_Inline__Task_Execution_Inline__Task_Execution_Potential_Owners_History_Inline__IE_Aux_Report_Potential_Owners");
			if (matchResult) {
				// Creation time is read from the first event in the batch and stored before
				// handling, so the handler and the new context can use it.
				event.setCreationTime((String) event.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				matched = true;
				handleIE_Aux_Report_Potential_Owners(event, ret);
			}
		} else {
		// matches when potential owners are reported and the event belongs to this monitoring model
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionPotentialOwners_Inline/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1)).toBoolean())).toBoolean()) {

				/*
				<Correlation entityReference="inbound-event-entry-definition-aux_report_potential_owners"
				correlationXPath="cbe:CommonBaseEvent/@globalInstanceId" />
				 */
				event.setEventSpecifiedKey((String) event.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

				// Set after the correlation key and before handling, as on the prefilter path.
				event.setCreationTime((String) event.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				matched = true;
				handleIE_Aux_Report_Potential_Owners(event, ret);

			}

		}
		}

		if (matched) {
			// Promotes an existing single match to MULTIPLE_MATCHES and otherwise sets ONE_MATCH.
			// filterAndHandle attaches only one IE definition and starts at NOT_COMPLETED, so a
			// matching call moves the status from NOT_COMPLETED to ONE_MATCH.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched); //$NON-NLS-1$
	}

	/**
	 * Only sets config and the current event and returns a result with no IE definition results
	 * attached; the list arguments are not read here.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
		this.config = config;
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Potential Owners History", "Task_Execution_Potential_Owners_History_Inline", event.getEventBatchKey(), event.getEventDisplayKey()));
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		setCurrentEvent(event);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
		return ret;
	}


	protected void handleIE_Aux_Report_Potential_Owners(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Potential_Owners", "Entry");

		Collection<? extends BaseTask_Execution_Potential_Owners_History_Inline> instances = null;
		// Any throwable from the subclass query is caught here so that it can be reported together
		// with the correlation expression used to find instances.
		try {
			/*
			<Correlation entityReference="inbound-event-entry-definition-aux_report_potential_owners"
				correlationXPath="Aux_Report_Potential_Owners/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Potential_Owners/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Potential_Owners/emptyString ) ) = Time"
				 />
*/
			instances = queryIE_Aux_Report_Potential_Owners(event);
		} catch (Throwable t) {

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Potential_Owners", null, "Aux_Report_Potential_Owners/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Potential_Owners/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Potential_Owners/emptyString ) ) = Time", null, null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Potential_Owners", "Exit: error.  we can't continue since we don't know what branch to take.");
			// Returns without creating an instance, since after a failed query it is unknown
			// whether a matching instance already exists.
			return;
		}

		// A null collection is treated the same as an empty one: the event starts a new context
		// instance.
		if (instances==null || instances.size()==0) {

			// none found - create one

			BaseTask_Execution_Potential_Owners_History_Inline monitoringContext = null;

			try {
				// The create method should return a monitoringContext
				monitoringContext = createIE_Aux_Report_Potential_Owners(event);

			} catch (Throwable t) {

				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Potential_Owners", null, "Aux_Report_Potential_Owners/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Potential_Owners/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Potential_Owners/emptyString ) ) = Time", null, null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			}

			// Checked after the create attempt because the exception handler may have flagged a
			// rollback; in that case no instance result is added and nothing is delivered.
			if (ret.isForceRollback()) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Potential_Owners", "Exit: flagged as force rollback");
				return;
			}

			// If create returns null without throwing, the event is not delivered anywhere and
			// only the exit message is logged.
			if (monitoringContext!=null) {

				// The new context needs the event before onIE_Aux_Report_Potential_Owners reads
				// from it.
				monitoringContext.setCurrentEvent(event);

				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());

				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				// Added before delivery so that a failure in onIE_Aux_Report_Potential_Owners or
				// complete is recorded on a result that is already in the tree.
				ret.addMCInstanceResult(mcInstanceProcessingResult);

				try {
					monitoringContext.onIE_Aux_Report_Potential_Owners(event, mcInstanceProcessingResult);
					// complete runs only if the event handler returned normally.
					monitoringContext.complete(event);

					// The instance ID is recorded only after both calls succeed; on failure the
					// execution information keeps no instance ID.
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Potential_Owners", "Exit - none found - create-delivered");

				} catch (Throwable t) {

					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Aux Report Potential Owners", "Aux_Report_Potential_Owners", "onIE_Aux_Report_Potential_Owners");

					// Errors during delivery are recorded on the instance-level result rather than
					// the IE-level one, so they are tied to this new instance.
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);

				}

			}

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Potential_Owners", "Exit - none found");
			return;

		}

		// Two or more matches make the correlation ambiguous. The IDs of all matches are gathered
		// (for instances 7 and 9 this gives "7" and "9") and reported as a
		// MultipleCorrelationMatchesException, and the event is delivered to none of them.
		if (instances.size()!=1) {

			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseTask_Execution_Potential_Owners_History_Inline instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Potential_Owners", null, "Aux_Report_Potential_Owners/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Potential_Owners/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Potential_Owners/emptyString ) ) = Time", null, null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Potential_Owners", "Exit - multiple found - raise exception");
			return;
		}

		// Reaching this point means the collection holds exactly one instance.
		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Potential_Owners", null, "Aux_Report_Potential_Owners/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Potential_Owners/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Potential_Owners/emptyString ) ) = Time", null, null);

		// note: exactly one instance is present at this point

		String id = Long.toString(instances.iterator().next().getPersistentInstanceID());

		// The existing match is not updated. Its ID is wrapped in a OneCorrelationMatchException
		// and passed to the handler, so through this method these events only ever feed newly
		// created instances.
		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new OneCorrelationMatchException(id), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Potential_Owners", "Exit - one found - raise exception");
		return;

	}

	/**
	 Method for converting an event into a strongly typed monitoring context.
	 Subclasses must override this method.
	 */
	protected abstract Collection<? extends BaseTask_Execution_Potential_Owners_History_Inline> queryIE_Aux_Report_Potential_Owners(EventWrapper event) throws Exception;
	/**
	 Method for converting an event into a strongly typed monitoring context.
	 Subclasses must override this method.
	 */
	protected abstract BaseTask_Execution_Potential_Owners_History_Inline createIE_Aux_Report_Potential_Owners(EventWrapper event) throws Exception;

	/**
	* Trigger keys for ie-entry-logic [IE] Task_Definition_Inline/Task_Execution_Inline/Task_Execution_Potential_Owners_History_Inline/Aux_Report_Potential_Owners.
	*/
	protected void triggerKeysIE_Aux_Report_Potential_Owners(BaseTask_Execution_Potential_Owners_History_Inline monitoringContext, EventWrapper event) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_Potential_Owners(EventWrapper event)", "Entry");

		// A fresh, empty list is used on each call; it is neither returned nor kept after the
		// method ends.
		List<SituationReference> situationList = new java.util.ArrayList<SituationReference>();
		// Set before firing so that the map logic runs against this event rather than one left
		// over from an earlier call.
		monitoringContext.setCurrentEvent(event);

		monitoringContext.fireMapMap_2418(situationList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_Potential_Owners(EventWrapper event)", "Exit");

	}

}
