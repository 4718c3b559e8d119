/*
 * Routes one incoming event through the Variable_Definition monitoring context definition.
 * filterAndHandle stores the config and current event, builds a result tree with one inbound-event
 * result for Accessed, then runs filterIEAccessed inside a catch-all that passes any throwable to
 * MCExceptionHandler. The filter either reuses a prefilter verdict or tests the event with XPath
 * functions; on a match it calls handleIE_Accessed and raises the parent filtering status.
 * handleIE_Accessed correlates through the subclass-supplied queryIE_Accessed. With no match it
 * creates an instance through createIE_Accessed, delivers the event and completes it; with several
 * it reports them as an error; with exactly one it does nothing. The config field is set by each
 * entry point and read by the handlers, so it always reflects the latest call.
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

import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * BaseEventEntryVariable_Definition contains the implementation methods for 
 * the MC Definition Variable_Definition
 */

public abstract class BaseEventEntryVariable_Definition extends EventEntryLogic {

	/**
	 * Shared by every instance and incremented on each construction, so the first instance gets 1,
	 * the second 2, and so on; the increment is not synchronized.
	 */
	public static int counter = 1;
	/**
	 * Per-instance sequence number taken from counter when the field initializers run.
	 */
	private int entryCount = counter++;
	
	/**
	 * Source name used in every logp call; entryCount is appended, so trace lines from the third
	 * instance end in ":3" and can be told apart from those of other instances, while all
	 * instances share the one logger below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryVariable_Definition:" + entryCount;
	/**
	 * One logger for all instances, bound to a message resource bundle; LOGGER_NAME only changes
	 * the source-class text of each record.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryVariable_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Null until filterAndHandle or filterAndHandleTimeBasedTriggers runs, so getConfig returns
	 * null before the first call; each later call overwrites it.
	 */
	private Config config = null;
	public Config getConfig() {
		return config;
	}
	
	public String getMCDefinitionID() {
		return "Variable_Definition";
	}
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
	
	// Called to initialize any defaults for metrics that are not themselves 
	// of calculated type
	protected void setMetricDefaults(BaseVariable_Definition monitoringContext) 
			throws OMRuntimeException {
		// Only metrics that are not calculated get a default: Identifier and Name start empty, and
		// Qualified_Name is initialised from a shared constant.
		monitoringContext.createM_Identifier(null);
		monitoringContext.createM_Name(null);
		monitoringContext.createM_Qualified_Name(Constants.constant6);
	}
	
	/**
	 * Called by the server to process the incoming event.
	 * @param event The event to be processed
	 * @return MCDefinitionProcessingResult that encapsulates all information about event processing of this event
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
		// Stored before any work so that handleIE_Accessed and the exception handlers below use
		// the config of this call.
		this.config = config;
		
		// set the extension name for this event
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		
		final String METHOD = "filterAndHandle";
		// Root of the result tree; every inbound-event and instance result created during this
		// call is attached beneath it, and it is returned even when filtering fails.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
			new MCDefinitionExecutionInformation(
				"Variable Definition",  
				"Variable_Definition",
				event.getEventBatchKey(),
				event.getEventDisplayKey()
				));
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + event);
		}
		
		// Must come before filtering, because every exception path passes getCurrentEvent() to
		// MCExceptionHandler.
		setCurrentEvent(event);
		
		// Starts as NOT_COMPLETED; filterIEAccessed moves it to ONE_MATCH or MULTIPLE_MATCHES only
		// when its filter matches.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		
		// -----------------------
		// Inbound Events
		// -----------------------//
		
		IEDefinitionExecutionInformation executionInformation;                         	     
		IEDefinitionProcessingResult ieDefProcessingResult;
		
		// 	IE: [IE] Process_Definition/Variable_Definition/Accessed
		executionInformation = 
			new IEDefinitionExecutionInformation(
					ret.getMcDefinitionExecutionInformation(),
					"Accessed", //$NON-NLS-1$
					"Accessed");
		
		ieDefProcessingResult = new IEDefinitionProcessingResult(
				executionInformation);
		
		// Attached before filtering runs, so anything the exception handler records into
		// ieDefProcessingResult is already part of ret.
		ret.addIEDefinitionResult(ieDefProcessingResult);
		
		try {
		
			filterIEAccessed(
				event,
				ieDefProcessingResult
				); 
		
		} catch (Throwable t) {
			// Catches every Throwable, including Errors, and hands it to the handler together with
			// the Accessed result, so filterAndHandle itself still returns ret normally.
			MCExceptionHandler.handleFilterExecutionThrowable(
				config,
	            t, 
				executionInformation, 
				ieDefProcessingResult, 
				getCurrentEvent(), 
				logger,
				LOGGER_NAME
				);
		}
	
		return ret;
	}
	
	/**
	 * Does nothing but log if the inbound-event result is already flagged for forced rollback;
	 * matched then stays false and the parent status is left alone.
	 */
	private void filterIEAccessed(
		EventWrapper event,
		IEDefinitionProcessingResult ret
	) throws OMRuntimeException {
		// Short label used only as the method name in log records.
		final String METHOD = "fh1";
		final String inboundEventDefName = "[IE] Process_Definition/Variable_Definition/Accessed"; //$NON-NLS-1$
		boolean matched = false;
		
		if (!ret.isForceRollback()) {
		
			// check for prefiltering
			if (event.preFiltered("Process_Definition__Variable_Definition__IE_Accessed")) {
				// we have preprocessed - so just use the results and skip the
				// entire filter code execution
				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				// Prefiltered path: the earlier verdict decides alone, and only the creation time
				// is copied onto the event. The event-specified key is not set here, unlike the
				// XPath path below.
				if (event.preFilteredResult("Process_Definition__Variable_Definition__IE_Accessed")) {
					// Do retrieval and processing of content
					// Set extracted time
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
					matched = true;
					handleIE_Accessed(event, ret);
				}
			}
			else if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant120)).toBoolean())).toBoolean() )
			{
				// Do retrieval and processing of content
				// Set Extracted WID/Time
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				// Reached only when the event has at least one processTemplateName text node and
				// at least one bpelId text node, and its BPCEventCode general-compares equal to
				// Constants.constant120. The globalInstanceId was copied as the event key just
				// before this line.
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				matched = true;
				handleIE_Accessed(event, ret);
			}
		}
		
		// Counts matches on the parent result: a status of ONE_MATCH becomes MULTIPLE_MATCHES, any
		// other becomes ONE_MATCH. Since filterAndHandle starts at NOT_COMPLETED, a single match
		// yields ONE_MATCH.
		if (matched) {
			 
			// check the top-level event result and set matched accordingly				
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}	
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
		}
	}
	
	
	/**
	 * Called by the server to process the current time-based triggers
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList , List<Long> mciiList, Config config) {
		// Records the config and current event like filterAndHandle, but evaluates no trigger and
		// adds no inbound-event result, so the returned result carries only the definition
		// information; rootList and mciiList are not read.
		this.config = config;
		
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
			new MCDefinitionExecutionInformation(
				"Variable Definition",  
				"Variable_Definition",
				event.getEventBatchKey(),
				event.getEventDisplayKey()
				));
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		
		setCurrentEvent(event);
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
		}

		return ret;

	}

	
	
	/**
	 * Called by 'filterAndHandle' when the Inbound Event Variable_Definition/Accessed has been matched by the filter(s)
	 * @param event The event to be handled
	 */
	protected void handleIE_Accessed(
		EventWrapper event,
		IEDefinitionProcessingResult ret
	) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Accessed", "Entry");
		Collection <? extends BaseVariable_Definition> instances = null; 
		try {
			// If the query throws, the failure is reported as a correlation error and the method
			// returns, because without a match count no branch can be chosen.
			instances = queryIE_Accessed(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Accessed",
					null,
					"Accessed/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( Accessed/server ) = ../Deployed_At and Accessed/eventPointData/bpc:bpelId = Identifier",
					null,
					null);
			
			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config,
					t,
					executionInformation, //executionInformation
					ret, 
					getCurrentEvent(), //event
					logger,
					LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Accessed", "Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}
		// Null and empty collections are treated alike, as no existing instance, which leads to
		// creating one.
		if ((instances == null) || (instances.size() == 0)) {
			BaseVariable_Definition monitoringContext = null;
			try {
				// A failure here is reported but not rethrown; monitoringContext then stays null,
				// so no event is delivered below.
				monitoringContext = createIE_Accessed(event);
			} catch (Throwable t) {
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Accessed",
						null,
						"Accessed/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( Accessed/server ) = ../Deployed_At and Accessed/eventPointData/bpc:bpelId = Identifier",
						null,
						null);
					
					MCExceptionHandler.handleCorrelationExecutionThrowable(
							config,
							t,
							executionInformation, //executionInformation
							ret, 
							getCurrentEvent(), //event
							logger,
							LOGGER_NAME);
			}
			// Checked after creation, so a rollback flag set by the correlation handler or during
			// creation stops delivery to the new instance.
			if (ret.isForceRollback()) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Accessed", "Exit: flagged as force rollback");
				return;
			}
			if (monitoringContext != null) {
				// The new instance must see this event before onIE_Accessed evaluates its maps.
				monitoringContext.setCurrentEvent(event);
				
				MCInstanceExecutionInformation mcInstanceExecutionInformation = 
					new MCInstanceExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						monitoringContext.getStaticMCInstanceMetadata());
				
				MCInstanceProcessingResult mcInstanceProcessingResult = 
					new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				
				// Registered before delivery so that a failure in onIE_Accessed or complete is
				// recorded into a result already listed under ret.
				ret.addMCInstanceResult(mcInstanceProcessingResult);
			
				try {
					monitoringContext.onIE_Accessed(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);
					// Runs after complete, so the persistent ID is recorded only when both
					// delivery and completion succeed; if either throws, the instance result keeps
					// no ID.
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Accessed", "Exit - none found - create-delivered");
				} catch (Throwable t) {
					IEExecutionInformation executionInformation = 
						new IEExecutionInformation(
							mcInstanceExecutionInformation,
							"Accessed",
							"Accessed",
							"onIE_Accessed");
					
					// Delivery failures are reported against the instance result, not the
					// inbound-event result, so they stay tied to the new instance.
					MCExceptionHandler.handleInboundEventExecutionThrowable(
							config,
							t, 
							executionInformation,
							mcInstanceProcessingResult, 
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Accessed", "Exit - none found");
			return;
		} else if (instances.size() != 1) {
			// Collects each match's persistent ID as text, for example matches 17 and 42 give
			// ["17", "42"]. These are wrapped in a MultipleCorrelationMatchesException that is
			// passed to the handler, not thrown, and no instance is updated.
			List<String> contextIds = new java.util.ArrayList<String>(instances.size());
			for (BaseVariable_Definition instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Accessed",
					null,
					"Accessed/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( Accessed/server ) = ../Deployed_At and Accessed/eventPointData/bpc:bpelId = Identifier",
					null,
					null);
				
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config,
						new MultipleCorrelationMatchesException(contextIds), 
						executionInformation, //executionInformation
						ret, 
						getCurrentEvent(), //event
						logger,
						LOGGER_NAME);
			
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Accessed", "Exit - multiple found - raise exception");
		} else {
			// Exactly one match: the event is neither delivered to that instance nor used to
			// create a new one.
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Accessed", "Exit - one found - ignore");
		}
		return;
	}
	
	
	/**
	 * Query to find existing MC instances for IE: Variable_Definition/Accessed
	 * @return the matching MC instances; may be null or empty if none were found
	 */
	protected abstract Collection<? extends BaseVariable_Definition> queryIE_Accessed(EventWrapper event) throws Exception;

	/**
	 * Create the MC instance for IE: Variable_Definition/Accessed
	 * @return MC Instance if created successfully, null otherwise
	 */
	protected abstract BaseVariable_Definition createIE_Accessed(EventWrapper event) throws Exception;
	
	/**
	 * Fires the key map of the given MC instance for the given event
	 */
	protected void triggerKeysIE_Accessed(BaseVariable_Definition monitoringContext, EventWrapper event) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Accessed(EventWrapper event)", "Entry");	
		// Local list, so any situation references that fireMapMap_1467 adds are dropped when the
		// method returns.
		List <SituationReference> situationList = new java.util.ArrayList<SituationReference>();
		// Set first, so the key map is evaluated against this event rather than one delivered
		// earlier.
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_1467(situationList);
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Accessed(EventWrapper event)", "Exit");
	}
}
