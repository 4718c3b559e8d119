/*
 * Filters inbound events for one monitoring context definition and turns each matching event into
 * a new monitoring context instance. filterAndHandle builds the result tree and runs fh1 for the
 * single inbound event definition. fh1 decides a match either from a stored prefilter result or by
 * evaluating the triggering expression, and on a match calls handleIE_Aux_Report_Escalation. That
 * handler asks the subclass's query method for correlated instances: when it finds none it creates
 * one through the subclass's create method, delivers the event and completes the instance; when it
 * finds one or more it reports a correlation error. Failures are recorded in the result objects
 * through MCExceptionHandler rather than passed to the caller, and the config field set by each
 * entry point is what getConfig and the handlers later read.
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
 * Monitor Context definition entry logic.
 */
public abstract class BaseEventEntryStep_Execution_Escalation_History extends EventEntryLogic {

	/**
	 * Shared by all instances and bumped once per construction, so the first instance sees 1 and
	 * the second sees 2.
	 */
	public static int counter = 1;
    /**
     * Takes the current counter value and then increments it, giving each instance its own number
     * for its logger name.
     */
    private int entryCount = counter++;
    /**
     * Used as the source class in every logp call and passed to MCExceptionHandler, so log lines
     * can be told apart by instance, for example a name ending in ":3" for the third instance
     * created.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryStep_Execution_Escalation_History" + ":" + entryCount;

    /**
     * One logger is shared by every instance and uses the runtimeMessages resource bundle, while
     * LOGGER_NAME varies per instance.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryStep_Execution_Escalation_History", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.server.modellogic.EventEntryLogic#getConfig()
     */
    @Override
    public Config getConfig() {
    	// Returns the config stored by the most recent filterAndHandle or
    	// filterAndHandleTimeBasedTriggers call, or null if neither has run yet on this instance.
    	return config;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.server.modellogic.EventEntryLogic#getMCDefinitionID()
     */
    @Override
	public String getMCDefinitionID() {
		// Matches the definition ID passed to each MCDefinitionExecutionInformation built below.
		return "Step_Execution_Escalation_History";
	}
    
    /** Event specific logger prefix. */
	public String getLoggerPrefix() {
		// Equals the leading part of LOGGER_NAME, before the ".mc." segment.
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
    
    /**
     * Creates each of the four metrics on the given context with a null initial value.
     */
    protected void setMetricDefaults(BaseStep_Execution_Escalation_History monitoringContext) throws OMRuntimeException {
    	monitoringContext.createM_Time(null);
    	monitoringContext.createM_Escalation(null);
    	monitoringContext.createM_Time_Xs_Format(null);
    	monitoringContext.createM_Principal(null);
    }
    
    //
    //	Filtering
    //
    
    private Config config = null;
    
    @Override
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
    	// Stored first, because the correlation and inbound-event error handlers reached through
    	// fh1 read this field rather than the parameter.
    	this.config = config; 
		// The extension name comes from the extensionName attribute of the first CommonBaseEvent
		// and is set before any filtering, so it is present whether or not the event matches.
		event.setExtensionName( 
				(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)); 
		final String METHOD = "filterAndHandle";

		// Root result for this definition; the inbound-event results and instance results are
		// attached beneath it as processing goes on.
		MCDefinitionProcessingResult ret = 
			new MCDefinitionProcessingResult( 
					new MCDefinitionExecutionInformation( 
							"Escalation History", 
							"Step_Execution_Escalation_History",
							event.getEventBatchKey(), 
							event.getEventDisplayKey()));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event="+event); 
		}
		// Must come before fh1, because every error handler call below passes getCurrentEvent().
		setCurrentEvent(event); 
		// Stays NOT_COMPLETED unless fh1 finds a match, so a non-matching event is returned with
		// this status.
		ret.setFilteringStatus( MCDefinitionFilteringStatus.NOT_COMPLETED );
		
		// for each inbound event, create the appropriate processing scaffolding and call their handlers
		
		IEDefinitionExecutionInformation executionInformation = null;
		IEDefinitionProcessingResult ieDefProcessingResult = null;
		// Only one inbound event definition exists for this context, so exactly one IE result is
		// built and fh1 is the only filter run.
		executionInformation = new IEDefinitionExecutionInformation( 
				ret.getMcDefinitionExecutionInformation(), 
				"Aux Report Escalation", 
				"Aux_Report_Escalation");
		ieDefProcessingResult = new IEDefinitionProcessingResult( 
				executionInformation);
		// Attached before fh1 runs, so anything fh1 or the handler records in
		// ieDefProcessingResult, including a forced rollback, stays reachable from ret.
		ret.addIEDefinitionResult( ieDefProcessingResult);
		// Any Throwable from fh1, Errors included, goes to the filter exception handler instead of
		// leaving this method.
		try {
			fh1( event, ieDefProcessingResult);
		} catch( Throwable t ) {
			MCExceptionHandler.handleFilterExecutionThrowable(
					config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Returned whether or not the event matched; callers read the filtering status to find
		// out.
		return ret;
	}

	/**
	 * Filtering logic for the Aux_Report_Escalation inbound event
	 * @param event
	 * @param ret Filtering info for the inbound event
	 * @throws OMRuntimeException
	 */
	private void fh1( EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh1";
		String inboundEventDefName = "[IE] Process_Definition/Step_Definition/Step_Execution/Step_Execution_Escalation_History/Aux_Report_Escalation";
		
		boolean matched = false;
		// If an earlier step already flagged a forced rollback, filtering is skipped and matched
		// stays false.
		if( !ret.isForceRollback()) {
			// When a prefilter has already evaluated this key, its stored boolean is used and the
			// triggering expression is not evaluated again.
			if( event.preFiltered("Process_Definition__Step_Definition__Step_Execution__Step_Execution_Escalation_History__IE_Aux_Report_Escalation")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							"using filtering results from prefilter");
				}
				// The prefiltered branch sets only the creation time, while the expression branch
				// also sets the event-specified key from globalInstanceId.
				if( event.preFilteredResult("Process_Definition__Step_Definition__Step_Execution__Step_Execution_Escalation_History__IE_Aux_Report_Escalation")) {
		
					// Triggering event
					event.setCreationTime( 
						(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)); 
		
					matched = true;
					handleIE_Aux_Report_Escalation( event, ret);
				}
		
			} else {
				// triggering expression: the event carries a stepExecutionEscalation element
				// and its MonitoringModelID context value equals Constants.constant1
				if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean( 
							XPathFunctionsAndOperators.fnExists( 
								XPathFunctionsAndOperators.listOfXsString_from_ListOfString( 
									event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionEscalation/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull( 
									(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)),
								Constants.constant1)).toBoolean())).toBoolean()) { 
		
					// Triggering event
					event.setEventSpecifiedKey( 
						(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)); 
					event.setCreationTime( 
						(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)); 
		
					// Set before the handler runs, so the parent status below is updated even if
					// the handler records an error.
					matched = true;
					handleIE_Aux_Report_Escalation( event, ret);
				}
		
			}
		} 
		
		// A second match on the same parent raises ONE_MATCH to MULTIPLE_MATCHES; because fh1 runs
		// once per filterAndHandle call, one call moves a fresh status from NOT_COMPLETED to
		// ONE_MATCH.
		if( matched) {
			if( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.ONE_MATCH);
		}
		
		// Logs the final match outcome, which is false also when the forced-rollback check skipped
		// filtering.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for [IE] Process_Definition/Step_Definition/Step_Execution/Step_Execution_Escalation_History/Aux_Report_Escalation" + " resulted in: " + matched);
		}

	}

	/**
	 * Called by timer in order to trigger side-effects.
	 */
	@Override
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
			// No time-based triggers are evaluated for this definition: the method stores the
			// config, sets the current event and returns a result holding only the definition
			// information, ignoring rootList and mciiList.
			this.config = config;
			final String METHOD = "filterAndHandleTimeBasedTriggers";

			MCDefinitionProcessingResult ret = 
				new MCDefinitionProcessingResult( 
						new MCDefinitionExecutionInformation( 
							"Escalation History", 
							"Step_Execution_Escalation_History",
							event.getEventBatchKey(), 
							event.getEventDisplayKey()));

			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry"); 
			}
			setCurrentEvent(event);
		
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");
			}
			
			return ret;
	}
	
    
    //
    //	Event processing
    //
        
	protected void handleIE_Aux_Report_Escalation( EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if( logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Escalation", "Entry");

	    // catch exceptions thrown by correlation processing
	    Collection<? extends BaseStep_Execution_Escalation_History> instances = null;
	    try {
			// The query is supplied by a subclass; it returns the instances whose identifiers and
			// time satisfy the correlation expression recorded in the error information below.
			instances = this.queryIE_Aux_Report_Escalation(event);
	    } catch( Throwable t) {
			CorrelationExecutionInformation executionInformation = 
				new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), 
						"queryIE_Aux_Report_Escalation", 
						null,
						"Aux_Report_Escalation/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Escalation/stepDefinitionIdentifier = ../../Identifier and Aux_Report_Escalation/stepExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Escalation/emptyString ) ) = Time",
						null, 
						null);
			// report the error and optionally cause the forced rollback
			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if( logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Escalation", "Exit: error.  we can't continue since we don't know what branch to take.");
			// Returns without creating or delivering anything once the query fails, after the
			// error has been reported against ret.
			return;
	    }
	
	    // A null result is handled like an empty one, so in both cases a new instance is created.
	    if( instances == null || instances.size() == 0) {
			// if we need to create it - do it first 
	    	BaseStep_Execution_Escalation_History monitoringContext = null;
			// If creation throws, the error is reported and monitoringContext stays null, so
			// nothing is delivered below.
			try {
			    monitoringContext = createIE_Aux_Report_Escalation( event);
		    } catch( Throwable t) {
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(), 
							"queryIE_Aux_Report_Escalation", 
							null,
							"Aux_Report_Escalation/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Escalation/stepDefinitionIdentifier = ../../Identifier and Aux_Report_Escalation/stepExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Escalation/emptyString ) ) = Time",
							null, 
							null);
				// report the error and optionally cause the forced rollback
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		    }
		    // Checked after creation because the correlation error handler may have set the flag;
		    // the event is then not delivered to any instance.
		    if( ret.isForceRollback()) {
				if( logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Escalation", "Exit: flagged as force rollback");
				return;
			}
			// A null context with no rollback flag falls through to the "none found" exit without
			// adding an instance result.
			if( monitoringContext != null) {
				monitoringContext.setCurrentEvent( event);
				MCInstanceExecutionInformation mcInstanceExecutionInformation = 
					new MCInstanceExecutionInformation(
		    					ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = 
					new MCInstanceProcessingResult(
							mcInstanceExecutionInformation);
				// Added before delivery so that an inbound-event error recorded in
				// mcInstanceProcessingResult stays attached to ret.
				ret.addMCInstanceResult( mcInstanceProcessingResult);
				// Order matters: the event is handled, then the instance is completed, and only
				// then is its persistent ID read; if onIE_Aux_Report_Escalation throws, completion
				// and ID recording are skipped.
				try {
					// invoke the inbound event handler
				    monitoringContext.onIE_Aux_Report_Escalation(
				    		event, mcInstanceProcessingResult);
				    
				    // complete the new instance
					monitoringContext.complete(event);
					
					// for logging purposes, record the new instance id 
					mcInstanceExecutionInformation.setMciID( monitoringContext.getPersistentInstanceID());;
				    if( logger.isLoggable(WsLevel.FINER)) 
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Escalation", "Exit - none found - create-delivered");
				    	
		    	} catch( Throwable t) {
		    		IEExecutionInformation executionInformation = 
		    			new IEExecutionInformation(
		    					mcInstanceExecutionInformation, 
		    					"Aux Report Escalation", 
		    					"Aux_Report_Escalation", 
		    					"onIE_Aux_Report_Escalation");
					// report the error and optionally cause the forced rollback
					MCExceptionHandler.handleInboundEventExecutionThrowable(
							config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		    	}
		
	    	}
		    if( logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Escalation", "Exit - none found");
	    	return;
	    	
	    } 
	    // Since the size is neither zero nor null here, a size of one means exactly one existing
	    // instance correlated.
	    if( instances.size() == 1) {
	    	// a single existing instance is reported as an error
			CorrelationExecutionInformation executionInformation = 
				new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), 
						"queryIE_Aux_Report_Escalation", 
						null,
						"Aux_Report_Escalation/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Escalation/stepDefinitionIdentifier = ../../Identifier and Aux_Report_Escalation/stepExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Escalation/emptyString ) ) = Time",
						null, 
						null);
			// report the error and optionally cause the forced rollback
			String id = ""+instances.iterator().next().getPersistentInstanceID();
			// The exception is built and handed to the handler, not thrown; its message carries
			// the single instance's persistent ID as a string.
			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, new OneCorrelationMatchException(id), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		    if( logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Escalation", "Exit - one found - raise exception");
	    	return;
	
	    } 
	    // raise an error
		CorrelationExecutionInformation executionInformation = 
			new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					"queryIE_Aux_Report_Escalation", 
					null,
					"Aux_Report_Escalation/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Escalation/stepDefinitionIdentifier = ../../Identifier and Aux_Report_Escalation/stepExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Escalation/emptyString ) ) = Time",
					null, 
					null);
		// report the error and optionally cause the forced rollback
    	List<String> contextIds = new ArrayList<String>(instances.size());
    	// IDs are collected in iteration order as strings; for example, instances with IDs 5 and 9
    	// give the list "5", "9".
    	for( BaseStep_Execution_Escalation_History i : instances)
    		contextIds.add( ""+i.getPersistentInstanceID());
		MCExceptionHandler.handleCorrelationExecutionThrowable(
				config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	    if( logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Escalation", "Exit - multiple found - raise exception");
    	return;

	}
	
	
	/**
	 * Finds the instances that correlate with the inbound event.
	 */
	protected abstract Collection<? extends BaseStep_Execution_Escalation_History> queryIE_Aux_Report_Escalation( EventWrapper ie)
		throws Exception;
	/**
	 * Creates a new instance for the inbound event.
	 */
	protected abstract BaseStep_Execution_Escalation_History createIE_Aux_Report_Escalation( EventWrapper ie) 
		throws Exception;
	
	/**
	 * Execute the triggers method for the appropriate map(s).
	 */
	protected void triggerKeysIE_Aux_Report_Escalation(BaseStep_Execution_Escalation_History monitoringContext, EventWrapper event) throws OMRuntimeException {
		// Builds a situation list, binds the event to the context and runs its map trigger.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_Escalation(EventWrapper event)", "Entry"); 
		}
		// retrieve the base list of triggers
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		
		
		// call the triggers
		monitoringContext.setCurrentEvent(event);
		
		
		// The situation list passed here is still empty, because nothing is added to it after it
		// is created.
		monitoringContext.fireMapMap_821(situationList); 
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_Escalation(EventWrapper event)", "Exit"); 
		}
	}
        
}
