/*
 * Routes one incoming event through the Started and Completed inbound event definitions of the
 * Process_Execution_Migration monitoring context and records the outcome in an
 * MCDefinitionProcessingResult. filterAndHandle stores the Config and current event, then runs
 * each filter in turn. A filter that passes sets keys on the event and calls its handler. The
 * handler correlates through an abstract query method: it delivers to exactly one match, reports
 * several matches as an error, or creates a context through an abstract create method when none
 * match. Failures at each stage go to MCExceptionHandler rather than being thrown.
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
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Subclasses supply the correlation query and the context creation for each inbound event
 * definition; this base class owns filtering, branching on the correlation result, delivery and
 * error reporting.
 */
public abstract class BaseEventEntryProcess_Execution_Migration extends com.ibm.wbimonitor.server.modellogic.EventEntryLogic {
	
	// numbers the instances for the logger name
	public static int counter = 1;
	/**
	 * Each new instance takes the current counter value and then advances it. Field initializers
	 * run in declaration order, so entryCount is set before LOGGER_NAME is built from it; the
	 * third instance created gets a logger name ending in ":3".
	 */
	private int entryCount = counter++;
	// build it all up at construction time
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution_Migration:" + entryCount;
	/**
	 * One logger is shared by all instances, tied to the runtime message bundle; the per-instance
	 * LOGGER_NAME is passed only as the source-class argument of logp, so log lines from different
	 * instances can be told apart.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution_Migration",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Null until the first filterAndHandle or filterAndHandleTimeBasedTriggers call, which
	 * overwrite it on every entry; the exception-handler calls read it from here.
	 */
	private Config config = null;
	
	/**
	 * Returns the Config stored by the most recent top-level entry call, or null if none has run
	 * yet.
	 */
	public Config getConfig(){
		return config;
	}
	
	/**
	 * Matches the identifier passed into every MCDefinitionExecutionInformation built below.
	 */
	public String getMCDefinitionID(){
		return "Process_Execution_Migration";
	}
	
	public String getLoggerPrefix(){
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
	
	/**
	 * Creates all twelve metrics on the given context with a null initial value, so each metric
	 * exists before any map writes to it.
	 */
	protected void setMetricDefaults(com.ibm.wbimonitor.mc.BaseProcess_Execution_Migration monitoringContext) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		monitoringContext.createM_Process_Definition_Identifier_Migrated_From(null);
		monitoringContext.createM_Process_Definition_Identifier_Migrated_To(null);
		monitoringContext.createM_Process_Definition_Name(null);
		monitoringContext.createM_Process_Definition_Version_Migrated_From(null);
		monitoringContext.createM_Process_Definition_Version_Migrated_To(null);
		monitoringContext.createM_Principal(null);
		monitoringContext.createM_Time_Migration_Started(null);
		monitoringContext.createM_Time_Migration_Completed(null);
		monitoringContext.createM_Time_Migration_Started_Xs_Format(null);
		monitoringContext.createM_Time_Migration_Completed_Xs_Format(null);
		monitoringContext.createM_Process_Definition_Version_Migrated_To_No_Blanks(null);
		monitoringContext.createM_Process_Definition_Version_Migrated_From_No_Blanks(null);
	}
	
	
	/**
	 * Top level entry point into the monitoring context.  The input event is processed
	 * for each inbound event defined within this monitoring context.
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event,Config config) {
		// Stored first because the filter and handler methods read the field, not a parameter,
		// when they report failures.
		this.config = config;
		// The extension name is read from the first event in the batch and set before any filter
		// runs, so every later step sees it.
		event.setExtensionName((String) 
				event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName" , "Global_Process_Monitor" + " " + "2010-04-28T00:00:00Z", String.class));
		final String METHOD = "filterAndHandle";
		// The result carries the definition's display name and ID together with the event's batch
		// and display keys; every inbound-definition result below is attached to it.
		final MCDefinitionProcessingResult ret =  new MCDefinitionProcessingResult(
				new MCDefinitionExecutionInformation(
						"Process Execution Migration", 
						"Process_Execution_Migration",
						event.getEventBatchKey(),
						event.getEventDisplayKey()));
		
		// The guard keeps the event's string form from being built unless FINER logging is on.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event=" + event);
		
		// Published before filtering because the exception handlers below take the event from
		// getCurrentEvent().
		setCurrentEvent(event);
		
		// Starts as NOT_COMPLETED; each definition whose filter passes raises it to ONE_MATCH or MULTIPLE_MATCHES.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		
		// The Started result is attached to ret before filtering, so it appears in the returned
		// result even when filtering throws; its getParent() is what the filter updates with the
		// match status.
		IEDefinitionExecutionInformation executionInformation =
			new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Started", "Started");
		IEDefinitionProcessingResult ieDefProcessingResult =
			new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Catching Throwable here keeps a failure in the Started definition from stopping the
		// Completed definition from being tried on the same event.
		try {
			filterIE_Started(event, ieDefProcessingResult);
		} catch(Throwable t) {
			// Any error from filtering or from the nested handler that escapes is recorded on this
			// definition's result instead of propagating to the caller.
			MCExceptionHandler.handleFilterExecutionThrowable(config,
				t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// Completed is evaluated second with its own fresh result object, so its rollback check
		// looks only at flags set on that object.
		IEDefinitionExecutionInformation executionInformation1 =
			new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Completed", "Completed");
		IEDefinitionProcessingResult ieDefProcessingResult1 =
			new IEDefinitionProcessingResult(executionInformation1);
		ret.addIEDefinitionResult(ieDefProcessingResult1);
		try {
			filterIE_Completed(event, ieDefProcessingResult1);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config,
				t, executionInformation1, ieDefProcessingResult1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// Holds one inbound-definition result per definition, in the order Started then Completed,
		// plus the filtering status set by the filters.
		return ret;
	}

	
	/**
	 * Filters the event against the "Started" inbound event definition and
	 * hands it to the handler when it passes.
	 */
	private void filterIE_Started(
		final EventWrapper event,
		final IEDefinitionProcessingResult ret) throws OMRuntimeException {
	
		final String METHOD = "filterIE_Started";

		// Set only when the handler is called; it drives the parent's filtering status and the
		// final log line.
		boolean matched = false;

		// Used only in the FINER log message at the end of the method.
		String inboundEventDefName = "[IE] Process_Definition/Process_Execution/Process_Execution_Migration/Started";

		// When the result is already marked for rollback, neither the prefilter nor the XPath test
		// runs, matched stays false, and the status is left unchanged.
		if (!ret.isForceRollback()){
			// If a prefilter has already judged this definition, its stored verdict decides and
			// the XPath test below is skipped, even when the verdict was false. Otherwise the
			// nested test requires processTemplateName, processTemplateValidFrom, ECSCurrentID,
			// processTemplateId and migrateToPTID to exist, and BPCEventCode to equal
			// Constants.constant124. The && chain short-circuits, so the later paths are not read
			// once one check fails.
			if(event.preFiltered("Process_Definition__Process_Execution__Process_Execution_Migration__IE_Started")) {
				if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				if(event.preFilteredResult("Process_Definition__Process_Execution__Process_Execution_Migration__IE_Started")) {
					// On the prefilter path only the creation time is copied onto the event; the
					// event-specified key is not set here, unlike the XPath path.
					event.setCreationTime( (String) 
						event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime" , "Global_Process_Monitor" + " " + "2010-04-28T00:00:00Z", String.class));
					matched = true;
					// Called while still inside the filter, so anything it throws reaches the
					// catch in filterAndHandle.
					handleIE_Started(event, ret);
			}
		} else if( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor" + " " + "2010-04-28T00:00:00Z", String.class ) ))).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "Global_Process_Monitor" + " " + "2010-04-28T00:00:00Z", String.class ) ))).toBoolean() )).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor" + " " + "2010-04-28T00:00:00Z", String.class ) ))).toBoolean() )).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()", "Global_Process_Monitor" + " " + "2010-04-28T00:00:00Z", String.class ) ))).toBoolean() )).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToPTID/text()", "Global_Process_Monitor" + " " + "2010-04-28T00:00:00Z", String.class ) ))).toBoolean() )).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()" , "Global_Process_Monitor" + " " + "2010-04-28T00:00:00Z", String.class)) , Constants.constant124 ) ).toBoolean() )).toBoolean() ) {

			// The event-specified key comes from the first event's globalInstanceId attribute and
			// is set before the handler runs.
			event.setEventSpecifiedKey( (String) 
					event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId" , "Global_Process_Monitor" + " " + "2010-04-28T00:00:00Z", String.class));
			event.setCreationTime( (String) 
					event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime" , "Global_Process_Monitor" + " " + "2010-04-28T00:00:00Z", String.class));
			matched = true;
			handleIE_Started(event, ret);
		}
			}
	
	// With two definitions, the trace goes NOT_COMPLETED, then ONE_MATCH after the first match,
	// then MULTIPLE_MATCHES if Completed also matches the same event.
	if (matched) {
		if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH)
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
		else
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
	}
		
	// Logged even when the rollback flag skipped filtering, in which case it reports false.
	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
			LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}
	
	/**
	 * Filters the event against the "Completed" inbound event definition and
	 * hands it to the handler when it passes.
	 */
	private void filterIE_Completed(
		final EventWrapper event,
		final IEDefinitionProcessingResult ret) throws OMRuntimeException {
	
		final String METHOD = "filterIE_Completed";

		boolean matched = false;

		String inboundEventDefName = "[IE] Process_Definition/Process_Execution/Process_Execution_Migration/Completed";

		// Same structure as the Started filter; the rollback flag checked is the one on the
		// Completed result.
		if (!ret.isForceRollback()){
			// Differences from Started: the test needs migratedFromPTID instead of migrateToPTID,
			// does not check processTemplateValidFrom, and compares BPCEventCode with
			// Constants.constant125; a false prefilter verdict again skips the XPath test.
			if(event.preFiltered("Process_Definition__Process_Execution__Process_Execution_Migration__IE_Completed")) {
				if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				if(event.preFilteredResult("Process_Definition__Process_Execution__Process_Execution_Migration__IE_Completed")) {
					event.setCreationTime( (String) 
						event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime" , "Global_Process_Monitor" + " " + "2010-04-28T00:00:00Z", String.class));
					matched = true;
					handleIE_Completed(event, ret);
			}
		} else if( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor" + " " + "2010-04-28T00:00:00Z", String.class ) ))).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor" + " " + "2010-04-28T00:00:00Z", String.class ) ))).toBoolean() )).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migratedFromPTID/text()", "Global_Process_Monitor" + " " + "2010-04-28T00:00:00Z", String.class ) ))).toBoolean() )).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()", "Global_Process_Monitor" + " " + "2010-04-28T00:00:00Z", String.class ) ))).toBoolean() )).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()" , "Global_Process_Monitor" + " " + "2010-04-28T00:00:00Z", String.class)) , Constants.constant125 ) ).toBoolean() )).toBoolean() ) {

			// As for Started, the key is set only on the XPath path and before the handler sees
			// the event.
			event.setEventSpecifiedKey( (String) 
					event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId" , "Global_Process_Monitor" + " " + "2010-04-28T00:00:00Z", String.class));
			event.setCreationTime( (String) 
					event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime" , "Global_Process_Monitor" + " " + "2010-04-28T00:00:00Z", String.class));
			matched = true;
			handleIE_Completed(event, ret);
		}
			}
	
	// If Started already matched this event, this raises the parent status from ONE_MATCH to
	// MULTIPLE_MATCHES.
	if (matched) {
		if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH)
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
		else
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
	}
		
	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
			LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}
	
	/**
	 * Top level entry point into the monitoring context for time based triggers.
	 * Nothing is triggered by time in this monitoring context.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
		// Refreshes the stored Config, as filterAndHandle does, so later error reporting uses the
		// current configuration.
		this.config = config;
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		// Built exactly like the event result, but no inbound-definition results are ever added to
		// it here.
		final MCDefinitionProcessingResult ret =  new MCDefinitionProcessingResult(
				new MCDefinitionExecutionInformation(
						"Process Execution Migration", 
						"Process_Execution_Migration",
						event.getEventBatchKey(),
						event.getEventDisplayKey()));
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
		
		// The current event is still published even though nothing is evaluated against it.
		setCurrentEvent(event);
		              
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");
		       
		// The returned result's filtering status is whatever MCDefinitionProcessingResult starts
		// with, since nothing sets it here.
		return ret;
	}
	                           

	/**
	 * Create or correlate to the monitoring context.  Once the correlation
	 * is complete, the state will be constructed from the event.
	 */
	protected void handleIE_Started(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Null until the query returns, and stays null if the query throws.
		Collection<? extends BaseProcess_Execution_Migration> instances = null;
		BaseProcess_Execution_Migration monitoringContext = null;
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Started", "Entry");
		
		/////////////////////////////////////////////////////////////
		// Step 1.  Query for existing
		//////////////////////////////////////////////////////////////
		try {
			// May return null, an empty collection, one context or several; each outcome takes a
			// different branch below.
			instances = queryIE_Started(event);
		} catch (Throwable t) {
			// The correlation expression string is recorded only for error reporting; the actual
			// matching is done by the subclass query.
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation (
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Started",
					null,
					"Started/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( Started/server ) = ../../Deployed_At and Started/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = ../Identifier and Started/eventPointData/bpc:processTemplateId = Process_Definition_Identifier_Migrated_From and Started/migrateToPTID = Process_Definition_Identifier_Migrated_To",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			// cant continue
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Started", "Exit: error.  we can't continue since we don't know what branch to take.");
			// Returning here means a failed query never falls through to creating a new context.
			return;
		}
		
		/////////////////////////////////////////////////////////////
		// Step 2.  If exactly one is found, deliver to it
		///////////////////////////////////////////////////////////
		if (instances != null && instances.size() != 0) {
			// Two or more matches are treated as an ambiguity error: no context receives the
			// event.
			if (instances.size() != 1) {
				// For example, matches with persistent IDs 7 and 12 produce ["7", "12"], carried
				// in the exception so the report names every candidate.
				List<String> contextIds = new ArrayList<String> (instances.size());
				for (BaseProcess_Execution_Migration instance : instances) {
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Started",
						null,
						"Started/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( Started/server ) = ../../Deployed_At and Started/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = ../Identifier and Started/eventPointData/bpc:processTemplateId = Process_Definition_Identifier_Migrated_From and Started/migrateToPTID = Process_Definition_Identifier_Migrated_To",
						null,null);
				// The exception is built and handed over rather than thrown, so the method
				// continues to the return below.
				MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, new MultipleCorrelationMatchesException(contextIds), executionInformation, 
					ret, getCurrentEvent(), logger, LOGGER_NAME);
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Started", "Exit - multiple found - raise exception");
			return;
		}
		// exactly one found
		monitoringContext = instances.iterator().next();
		// The per-instance result is attached to ret before delivery, so it is present even if
		// delivery fails.
		MCInstanceExecutionInformation mcInstanceExecutionInformation =
			new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		MCInstanceProcessingResult mcInstanceProcessingResult =
			new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		ret.addMCInstanceResult(mcInstanceProcessingResult);
		
		try {
			// The event is applied first and complete(event) afterwards; if onIE_Started throws,
			// complete is not called for this event.
			monitoringContext.onIE_Started(event, mcInstanceProcessingResult);
			
			monitoringContext.complete(event);
			
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Started", "Exit - one found - delivered");
			}
		catch (Throwable t) {
			// Failures during delivery are reported against this instance's result, not against
			// the definition result.
			IEExecutionInformation executionInformation = new IEExecutionInformation(
				mcInstanceExecutionInformation,"Started", "Started", "onIE_Started");
			MCExceptionHandler.handleInboundEventExecutionThrowable(config, 
				t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		// Ends the single-match path so it does not go on to create a new context.
		return;
		}
		
		/////////////////////////////////////////////////////////////
		// Step 3.  None found, create a new one
		//////////////////////////////////////////////////////////////
		try {
			// Reached when the query returned null or an empty collection. If create throws,
			// monitoringContext stays null and Step 4 is skipped.
			monitoringContext = createIE_Started(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation (
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Started",
					null,
					"Started/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( Started/server ) = ../../Deployed_At and Started/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = ../Identifier and Started/eventPointData/bpc:processTemplateId = Process_Definition_Identifier_Migrated_From and Started/migrateToPTID = Process_Definition_Identifier_Migrated_To",
					null, null);
			// The creation failure is reported under the same correlation information as a query
			// failure.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// if we have been told to give up...
		if (ret.isForceRollback()) {
			// Even a context that create returned is not entered when the result is flagged for
			// rollback.
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Started", "Exit: flagged as force rollback");
			return;
		}
		
		/////////////////////////////////////////////////////////////
		// Step 4.  Enter the event
		//////////////////////////////////////////////////////////////
		if (monitoringContext != null) {
			// A newly created context is given the event before anything is delivered to it.
			monitoringContext.setCurrentEvent(event);
			MCInstanceExecutionInformation mcInstanceExecutionInformation =
				new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult =
				new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			
			try {
				// Same delivery order as the single-match path: apply the event, then complete.
				monitoringContext.onIE_Started(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				// The persistent instance ID is recorded only after both onIE_Started and complete
				// succeed; the single-match path does not record it here.
				mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Started", "Exit - none found - create-delivered");
				}
			catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(
					mcInstanceExecutionInformation, "Started", "Started", "onIE_Started");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, 
					t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
				}
		}
		
		// Also logged when create returned null, since that case skips Step 4 and falls through to
		// here.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Started", "Exit - none found");
	}
	
	/**
	 * Query for existing monitoring context(s).  
	 */
	protected abstract Collection<? extends BaseProcess_Execution_Migration> queryIE_Started(EventWrapper event) throws Exception;
	
	/**
	 * Create the monitoring context.  
	 */
	protected abstract BaseProcess_Execution_Migration createIE_Started(EventWrapper event) throws Exception;

	/**
	 * Runs two of the context's maps for the Started event against a fresh situation list, after
	 * first pointing the context at the event so the maps read from it.
	 */
	protected void triggerKeysIE_Started(com.ibm.wbimonitor.mc.BaseProcess_Execution_Migration monitoringContext, EventWrapper event) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Started(EventWrapper event)", "Entry");
		// A new list per call, so situation references collected by one trigger do not carry into
		// another.
		List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
		monitoringContext.setCurrentEvent(event);
			// fire the maps for this event
		monitoringContext.fireMapMap_448(situationList);
		// Map_449 runs after Map_448 and shares the same list, so it sees any entries the first
		// map added.
		monitoringContext.fireMapMap_449(situationList);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Started(EventWrapper event)", "Exit");
	}
	
	
	/**
	 * Create or correlate to the monitoring context.  Once the correlation
	 * is complete, the state will be constructed from the event.
	 */
	protected void handleIE_Completed(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Mirrors handleIE_Started step for step, using the Completed query, create and
		// onIE_Completed calls.
		Collection<? extends BaseProcess_Execution_Migration> instances = null;
		BaseProcess_Execution_Migration monitoringContext = null;
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Completed", "Entry");
		
		/////////////////////////////////////////////////////////////
		// Step 1.  Query for existing
		//////////////////////////////////////////////////////////////
		try {
			// The subclass query decides matching; here the recorded expression relates
			// migratedFromPTID to the migrated-from identifier and processTemplateId to the
			// migrated-to identifier, the reverse of Started.
			instances = queryIE_Completed(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation (
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Completed",
					null,
					"Completed/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( Completed/server ) = ../../Deployed_At and Completed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = ../Identifier and Completed/migratedFromPTID = Process_Definition_Identifier_Migrated_From and Completed/eventPointData/bpc:processTemplateId = Process_Definition_Identifier_Migrated_To",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			// cant continue
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Completed", "Exit: error.  we can't continue since we don't know what branch to take.");
			// As for Started, a query failure ends processing without trying to create a context.
			return;
		}
		
		/////////////////////////////////////////////////////////////
		// Step 2.  If exactly one is found, deliver to it
		///////////////////////////////////////////////////////////
		if (instances != null && instances.size() != 0) {
			// Several matches are reported with their persistent IDs and the event is delivered to
			// none of them.
			if (instances.size() != 1) {
				List<String> contextIds = new ArrayList<String> (instances.size());
				for (BaseProcess_Execution_Migration instance : instances) {
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Completed",
						null,
						"Completed/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( Completed/server ) = ../../Deployed_At and Completed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = ../Identifier and Completed/migratedFromPTID = Process_Definition_Identifier_Migrated_From and Completed/eventPointData/bpc:processTemplateId = Process_Definition_Identifier_Migrated_To",
						null,null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, new MultipleCorrelationMatchesException(contextIds), executionInformation, 
					ret, getCurrentEvent(), logger, LOGGER_NAME);
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Completed", "Exit - multiple found - raise exception");
			return;
		}
		// exactly one found
		monitoringContext = instances.iterator().next();
		// The instance result is attached before delivery so a delivery failure is still recorded
		// under it.
		MCInstanceExecutionInformation mcInstanceExecutionInformation =
			new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		MCInstanceProcessingResult mcInstanceProcessingResult =
			new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		ret.addMCInstanceResult(mcInstanceProcessingResult);
		
		try {
			// If onIE_Completed throws, complete(event) is skipped and the failure goes to the
			// catch below.
			monitoringContext.onIE_Completed(event, mcInstanceProcessingResult);
			
			monitoringContext.complete(event);
			
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Completed", "Exit - one found - delivered");
			}
		catch (Throwable t) {
			IEExecutionInformation executionInformation = new IEExecutionInformation(
				mcInstanceExecutionInformation,"Completed", "Completed", "onIE_Completed");
			MCExceptionHandler.handleInboundEventExecutionThrowable(config, 
				t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		return;
		}
		
		/////////////////////////////////////////////////////////////
		// Step 3.  None found, create a new one
		//////////////////////////////////////////////////////////////
		try {
			// Only reached when the query found no context; a throw leaves monitoringContext null.
			monitoringContext = createIE_Completed(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation (
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Completed",
					null,
					"Completed/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( Completed/server ) = ../../Deployed_At and Completed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = ../Identifier and Completed/migratedFromPTID = Process_Definition_Identifier_Migrated_From and Completed/eventPointData/bpc:processTemplateId = Process_Definition_Identifier_Migrated_To",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// if we have been told to give up...
		if (ret.isForceRollback()) {
			// A rollback flag on the Completed result stops delivery to any context that was just
			// created.
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Completed", "Exit: flagged as force rollback");
			return;
		}
		
		/////////////////////////////////////////////////////////////
		// Step 4.  Enter the event
		//////////////////////////////////////////////////////////////
		if (monitoringContext != null) {
			// The new context receives the event before its instance result is built and delivery
			// starts.
			monitoringContext.setCurrentEvent(event);
			MCInstanceExecutionInformation mcInstanceExecutionInformation =
				new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult =
				new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			
			try {
				monitoringContext.onIE_Completed(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				// Set only after both delivery calls succeed, so the instance ID is missing from
				// the result whenever delivery fails.
				mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Completed", "Exit - none found - create-delivered");
				}
			catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(
					mcInstanceExecutionInformation, "Completed", "Completed", "onIE_Completed");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, 
					t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
				}
		}
		
		// Reached after a successful create-and-deliver, a failed delivery, or a null create
		// result.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Completed", "Exit - none found");
	}
	
	/**
	 * Query for existing monitoring context(s).  
	 */
	protected abstract Collection<? extends BaseProcess_Execution_Migration> queryIE_Completed(EventWrapper event) throws Exception;
	
	/**
	 * Create the monitoring context.  
	 */
	protected abstract BaseProcess_Execution_Migration createIE_Completed(EventWrapper event) throws Exception;

	/**
	 * Counterpart of triggerKeysIE_Started for the Completed event: points the context at the
	 * event, then runs two maps in a fixed order.
	 */
	protected void triggerKeysIE_Completed(com.ibm.wbimonitor.mc.BaseProcess_Execution_Migration monitoringContext, EventWrapper event) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Completed(EventWrapper event)", "Entry");
		// A fresh list is used for each call, shared only by the two maps fired below.
		List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
		monitoringContext.setCurrentEvent(event);
			// fire the maps for this event
		monitoringContext.fireMapMap_458(situationList);
		// Fires after Map_458 on the same list, so it sees whatever the first map added.
		monitoringContext.fireMapMap_459(situationList);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Completed(EventWrapper event)", "Exit");
	}
	
	
	
	
}
