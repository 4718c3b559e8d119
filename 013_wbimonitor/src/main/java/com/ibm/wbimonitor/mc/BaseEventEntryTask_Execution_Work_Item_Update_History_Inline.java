/*
 * Filters each inbound event for one monitoring-context definition and, when it passes, creates a
 * new context instance and hands the event to it. filterAndHandle stores the config and current
 * event, builds a result tree and calls fh1. fh1 either uses a prefilter verdict or evaluates its
 * own XPath filter, then passes matches to handleIE_Aux_Report_Work_Item_Update. That handler
 * looks up existing instances through the abstract query method and reports any it finds as a
 * correlation exception. Only when none exist does it call the abstract create method and deliver
 * the event, so filterAndHandle must set config and the current event before the handlers run.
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

/**
 * Subclasses supply the persistence-specific query and create steps; this base class decides from
 * their results whether an event is rejected or delivered to a new instance.
 */
public abstract class BaseEventEntryTask_Execution_Work_Item_Update_History_Inline extends EventEntryLogic { 
	
	//****************
	// counter of Task_Execution_Work_Item_Update_History_Inline logic classes instantiated.	- used for logger name uniqueness
	public static int counter = 1;
	/**
	 * Takes the current counter value and then bumps it, so the first instance gets 1 and the
	 * second gets 2. The number is appended to LOGGER_NAME so trace lines from different instances
	 * can be told apart.
	 */
	private int entryCount = counter++;
	
	//****************
	// Logger name for this class.
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Execution_Work_Item_Update_History_Inline:"+entryCount;
		
	//****************
	// Message logger for this class.
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Execution_Work_Item_Update_History_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	//****************
	// Configuration passed in with the current processing call.
	private Config config = null;
	
	// Method to get the config
	public Config getConfig()
	{
		// Holds the config from the most recent filterAndHandle or
		// filterAndHandleTimeBasedTriggers call; it is null until one of them runs.
		return config;
	}

	
	public String getMCDefinitionID()
	{
		return "Task_Execution_Work_Item_Update_History_Inline";
	}
	
	
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
	
	/**
	 * Creates the three metrics on the given context, each with a null initial value.
	 */
	protected void setMetricDefaults(BaseTask_Execution_Work_Item_Update_History_Inline monitoringContext) throws OMRuntimeException {
		monitoringContext.createM_Time(null);
		monitoringContext.createM_Work_Item_Update(null);
		monitoringContext.createM_Time_Xs_Format(null);
	}
	
	//****************	
	// Root entry method into this monitoring context for event filtering and processing
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config)
	{
		// Kept in a field because the handlers pass this same config to every MCExceptionHandler
		// call; it stays until the next entry call replaces it.
		this.config = config;
		
		// Record the extension name of the event
		event.setExtensionName( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		final String METHOD = "filterAndHandle";
		
		// The definition-level result carries the display name, the definition ID and the event's
		// batch and display keys. Each inbound-event definition result below is attached to it,
		// and fh1 updates its filtering status.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult( new MCDefinitionExecutionInformation("Work Item Update History", "Task_Execution_Work_Item_Update_History_Inline", event.getEventBatchKey(), event.getEventDisplayKey()) );

		//----------------
		// Entry trace
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event="+event);
		}
		
		// setup for exception handlers
		setCurrentEvent(event);
							
		
	
		//----------------
		// Set the filter status for the monitoring context to NOT_COMPLETED as we do not know the status yet
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		
		 
		//----------------
		// filterAndHandle for: ie_Aux_Report_Work_Item_Update
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation( ret.getMcDefinitionExecutionInformation(),
			"Aux Report Work Item Update",
			"Aux_Report_Work_Item_Update"
		);
		// Attached to ret before filtering runs, so fh1 can reach the parent status through
		// getParent and so a failure recorded by the catch below still appears in the returned
		// tree.
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		
		//----------------
		// Invoke the root event filter 'fh' methods for each
		try {
			// Any Throwable from fh1, from filter evaluation, correlation or delivery, is caught
			// here and recorded against ieDefProcessingResult. Failures from fh1 therefore end up
			// in the result rather than propagating to the caller.
			fh1(event, ieDefProcessingResult);

		} catch (Throwable t)
		{
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// The status stays NOT_COMPLETED when fh1 did not match and becomes ONE_MATCH when it did.
		return ret;
	
	} // end of filterAndHandle() method

	
	//----------------
	// '...fh1' method for: [IE] Task_Definition_Inline.ie_Aux_Report_Work_Item_Update
	private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
		final String METHOD = "fh1";
		// Set only when the event passes the filter; it drives the parent status update and the
		// exit trace.
		boolean matched = false;

		// Used only in the exit trace to identify which inbound-event definition was filtered.
		final String eventDef = "[IE] Task_Definition_Inline/Task_Execution_Inline/Task_Execution_Work_Item_Update_History_Inline/Aux_Report_Work_Item_Update";
			// if the event is prefiltered, we use preFiltered results instead of filtering
		if (!ret.isForceRollback()){
			// When a prefilter has already evaluated this definition's key, its stored verdict
			// replaces the XPath filter below. That path sets only the creation time, not the
			// event-specified key.
			if (event.preFiltered("Task_Definition_Inline__Task_Execution_Inline__Task_Execution_Work_Item_Update_History_Inline__IE_Aux_Report_Work_Item_Update") ){
				if (logger.isLoggable(WsLevel.FINEST)){
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// Only a true prefilter result leads to handling; a false one leaves matched false
				// and the event is skipped.
				if (event.preFilteredResult("Task_Definition_Inline__Task_Execution_Inline__Task_Execution_Work_Item_Update_History_Inline__IE_Aux_Report_Work_Item_Update")){
					// Time-stamp event for temporal filtering
					final String CREATION_TIME = "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime";
					// Reads creationTime from the first CommonBaseEvent and stores it on the event
					// for temporal filtering before the handler runs.
					event.setCreationTime( (String)event.getScalarValueOf(CREATION_TIME, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
					
					// Populate event details into any active contexts
					matched = true;
					handleIE_Aux_Report_Work_Item_Update(event, ret);
				} // end of processing prefiltered matched events for this inbound event definition.
			} else {
				// Filter: the work item update element exists and the event belongs to this monitoring model
				if (XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWorkItemUpdate_Inline/text()",
				"Global_Process_Monitor 2010-04-28T00:00:00Z",
				String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull(
				(String)event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class ) ),
					Constants.constant1)).toBoolean())).toBoolean()){
					
					// Capture the key for this event
					event.setEventSpecifiedKey( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );

					// Time-stamp event for temporal filtering
					final String CREATION_TIME = "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime";
					// Stamped after the key is captured and before handling, so the created
					// instance sees both values.
					event.setCreationTime( (String)event.getScalarValueOf(CREATION_TIME, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
					
					// Populate event details into any active contexts (using the query to find or create as demultiplexing)
					matched = true;
					// Both conditions must hold: the work item update element must yield at least
					// one text value, and the MonitoringModelID context value must equal
					// Constants.constant1. A missing model ID becomes null through
					// xsString_PreservingNull and so fails the comparison.
					handleIE_Aux_Report_Work_Item_Update(event, ret);
				}
			}
		}
		
		// Set parent MCDefinition status
		if (matched){
			// A parent that already reports ONE_MATCH is raised to MULTIPLE_MATCHES; any other
			// status becomes ONE_MATCH. Starting from NOT_COMPLETED, one matching fh method gives
			// ONE_MATCH and a second would give MULTIPLE_MATCHES. If the rollback flag was already
			// set on entry, nothing is filtered and the status is left alone.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH){
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)){
			// Logs whether this definition matched, identified by eventDef.
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+eventDef+" resulted in: "+matched);
		}
	} // end of '...fh1' method for event: [IE] Task_Definition_Inline.ie_Aux_Report_Work_Item_Update
	
	
	//****************	
	// Entry point for time-based trigger processing; this context defines no time-based triggers
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config)
	{
		// Stores the config and sets the current event, then returns a result with no
		// inbound-event results attached, because nothing in this body evaluates a trigger.
		this.config = config;
		
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult( new MCDefinitionExecutionInformation("Work Item Update History", "Task_Execution_Work_Item_Update_History_Inline", event.getEventBatchKey(), event.getEventDisplayKey()) );
		
		//----------------
		// Entry trace
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		
		// setup for exception handlers
		setCurrentEvent(event);
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
		}
		
		return ret;
		
	} // end of filterAndHandleTimeBasedTriggers() method
	
	
	//****************	
	// methods for inbound event: [IE] Task_Definition_Inline.Task_Execution_Inline.Task_Execution_Work_Item_Update_History_Inline.ie_Aux_Report_Work_Item_Update
	protected void handleIE_Aux_Report_Work_Item_Update(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Delivers the event only to a newly created instance. Finding one or more existing
		// instances is treated as an error and reported through the correlation exception handler.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update", "Entry");
		}
		
		// Check if instance contextMC(s) already exists for this event
		Collection<? extends BaseTask_Execution_Work_Item_Update_History_Inline> instances = null;
		try {
			// A null return and an empty collection are handled alike, as no existing instance.
			instances = queryIE_Aux_Report_Work_Item_Update(event);
		} catch (Throwable t) {
		
			// Records the query failure against the correlation expression text and returns.
			// Without a query result, neither the reject branch nor the create branch can be
			// chosen safely.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
				ret.getIeDefinitionExecutionInformation(),
				"queryIE_Aux_Report_Work_Item_Update",
				null,
				"Aux_Report_Work_Item_Update/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Work_Item_Update/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Work_Item_Update/emptyString ) ) = Time",
				null,
				null
			);
			
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
		
		
		
		// Each non-empty result is rejected: one match raises OneCorrelationMatchException and
		// several raise MultipleCorrelationMatchesException. Both branches return without creating
		// an instance.
		if ( instances != null && instances.size() != 0 ){		
		
			// Any existing instance is reported as a correlation exception
			if (instances.size() != 1){
			
				// Gathers every matching instance's persistent ID as a string for the exception.
				// For example, instances 17 and 42 give the list "17", "42".
				List<String> contextIds = new ArrayList<String>(instances.size());
				
				for (BaseTask_Execution_Work_Item_Update_History_Inline instance:instances) {
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));	
				}

				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Aux_Report_Work_Item_Update",
					null,
					"Aux_Report_Work_Item_Update/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Work_Item_Update/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Work_Item_Update/emptyString ) ) = Time",
					null,
					null
				);

				// Passes a freshly built exception to the handler instead of throwing, so the
				// failure is recorded in ret and this method returns normally.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				
				if (logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update", "Exit - multiple found - raise exception");
				}
				return;
			} else {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Aux_Report_Work_Item_Update",
					null,
					"Aux_Report_Work_Item_Update/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Work_Item_Update/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Work_Item_Update/emptyString ) ) = Time",
					null,
					null
				);
				// The collection holds exactly one element here, so next() yields the single match
				// whose ID is reported.
				String id = "" + instances.iterator().next().getPersistentInstanceID();
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new OneCorrelationMatchException(id), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update", "Exit - one found - raise exception");
				}
				return;
			}
			
		} else {
			// instances.size()==0
			
			BaseTask_Execution_Work_Item_Update_History_Inline monitoringContext = null;
			try {
				// If create throws, the handler records it and monitoringContext stays null. What
				// follows then returns on the rollback flag or skips delivery.
				monitoringContext = createIE_Aux_Report_Work_Item_Update(event);
				
			} catch (Throwable t) {
			
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Aux_Report_Work_Item_Update",
					null,
					"Aux_Report_Work_Item_Update/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Work_Item_Update/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Work_Item_Update/emptyString ) ) = Time",
					null,
					null
				);
				
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// Stop if processing was flagged for rollback
			if (ret.isForceRollback()) {
				// Checked after creation because the exception handler may have flagged rollback;
				// no instance is touched once that flag is set.
				if (logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update", "Exit: flagged as force rollback");
				}
				return;
			} else if (monitoringContext != null) { 
				// The new context must know the current event before its on-method and complete
				// run, since both work from this event.
				monitoringContext.setCurrentEvent(event);
				
				//----------------
				// Initial exection information / population
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata()
				);
				
				// The instance result is added to ret before delivery, so a failure in the
				// on-method is recorded against an entry already in the tree.
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					
				ret.addMCInstanceResult(mcInstanceProcessingResult);
					
				// Order matters: on-method, then complete, then the persistent ID is recorded. If
				// the on-method throws, complete and setMciID are skipped and the throwable is
				// recorded against this instance's result.
				try {
					// invoke the 'on' method
					monitoringContext.onIE_Aux_Report_Work_Item_Update(event, mcInstanceProcessingResult);
					
					// Complete processing of the instance
					monitoringContext.complete(event);
					
					// Record the instance ID in the execution information
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					if (logger.isLoggable(WsLevel.FINER)){
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update", "Exit - none found - create-delivered");
					}
				} catch (Throwable t){
					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Aux Report Work Item Update", "Aux_Report_Work_Item_Update", "onIE_Aux_Report_Work_Item_Update");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
				}
			}	
		} // end of if-else we found or needed to create a new instance.
		// Reached only from the create branch, whether delivery succeeded, failed or was skipped
		// because creation returned null; the existing-instance branches return earlier.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update", "Exit - none found");
		}
	} // end of the handle...eventName)(EventWrapper event) method
	
	/**
	 * Returns the existing instances that correlate with the event; the handler treats a null
	 * return like an empty collection.
	 */
	protected abstract Collection<? extends BaseTask_Execution_Work_Item_Update_History_Inline> queryIE_Aux_Report_Work_Item_Update(EventWrapper event) throws Exception;
	/**
	 * Builds a new instance for the event; a null return makes the handler skip delivery.
	 */
	protected abstract BaseTask_Execution_Work_Item_Update_History_Inline createIE_Aux_Report_Work_Item_Update(EventWrapper event) throws Exception;
				
	// Trigger key query method for inbound event: [IE] ie_Aux_Report_Work_Item_Update
	protected void triggerKeysIE_Aux_Report_Work_Item_Update(BaseTask_Execution_Work_Item_Update_History_Inline monitoringContext, EventWrapper event) throws OMRuntimeException {
		// Fires the key map on the given context against this event, after setting the event so
		// the map reads its values.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_Work_Item_Update(EventWrapper event)", "Entry");
		}

		// Collects situations raised by the map
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		
		monitoringContext.setCurrentEvent(event);
		// The map may add raised situations to situationList.
		monitoringContext.fireMapMap_2428(situationList);
		
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_Work_Item_Update(EventWrapper event)", "Exit");
		}
		return;
	} // end of triggerKeysIE_Aux_Report_Work_Item_Update(EventWrapper event) method
	
}
