/*
 * Routes one incoming event through the filter-and-handle logic of a single monitoring context
 * definition, and records every outcome in a tree of processing results. filterAndHandle stores
 * the config and current event, then runs fh1, fh2 and fh3 in that order, each under its own
 * inbound-event result. Each of those first uses a prefilter decision if the event carries one,
 * otherwise it evaluates an XPath test, and on a match it hands the event to a handler. Each
 * handler calls a subclass query to find correlated context instances and branches on how many
 * come back: it creates an instance, delivers the event, ignores it, or reports multiple matches.
 * filterAndHandleTimeBasedTriggers is a separate entry point for timer events, and both entry
 * points must set the shared config field before any handler reads it through getConfig.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base for one definition: subclasses supply the correlation queries and the creation of
 * new context instances, while this class holds the filtering rules, the branching on match counts
 * and the error bookkeeping.
 */
public abstract class BaseEventEntryTask_Definition extends EventEntryLogic  {
			
	/**
	 * Shared across all objects of this class: each construction copies the current value into
	 * entryCount and then increments it, so the first object gets 1 and leaves counter at 2.
	 */
	public static int counter = 1;
	/**
	 * Per-object sequence number, appended to LOGGER_NAME so trace lines from different objects of
	 * this class can be told apart.
	 */
	private int entryCount = BaseEventEntryTask_Definition.counter++;

	/**
	 * Passed as the source-class argument of the logp calls, so each trace names the definition
	 * plus this object's entryCount; the shared logger itself is registered under the name without
	 * that suffix.
	 */
	private String LOGGER_NAME =					
				
		"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Definition" + ":" + entryCount;

	/**
	 * One logger for all objects, bound to a resource bundle of runtime messages, which the
	 * exception handler calls also receive.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Stays null until an entry method assigns it; handleIE_Exists dereferences getConfig() when
	 * no instance correlates, so calling that handler before an entry method would throw
	 * NullPointerException.
	 */
	private Config config = null;
	
	public Config getConfig() {
		return config;
	}	

	/**
	 * Same ID string that the entry methods pass to MCDefinitionExecutionInformation, and the
	 * prefix of the prefilter keys checked in fh1 to fh3.
	 */
	public String getMCDefinitionID() {
		return "Task_Definition";
	}
	
	
	/**
	 * Equals the logger name with the trailing definition path removed.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
	
	
	/**
	 * Sets every metric of the given context to its default value.
	 */
	
	protected void setMetricDefaults( BaseTask_Definition monitoringContext )
	throws OMRuntimeException
	{
		// Gives each metric of a fresh context its starting value: identifier-like string metrics
		// and the duration sums take shared constants from Constants, while most derived values
		// such as averages, minimums, maximums and formatted strings start as null and are filled
		// in later by event handling.
		monitoringContext.createM_Identifier( Constants.constant6 );
		monitoringContext.createM_Sum_Total_Duration( Constants.constant10 );
		monitoringContext.createM_Avg_Total_Duration( null );
		monitoringContext.createM_Sum_Waiting_Duration( Constants.constant10 );
		monitoringContext.createM_Avg_Waiting_Duration( null );
		monitoringContext.createM_Sum_Working_Duration( Constants.constant10 );
		monitoringContext.createM_Avg_Working_Duration( null );
		monitoringContext.createM_In_Progress( null );
		monitoringContext.createM_Qualified_Name( Constants.constant6 );
		monitoringContext.createM_Version( null );
		monitoringContext.createM_Min_Total_Duration_Xs_Format( null );
		monitoringContext.createM_Max_Total_Duration_Xs_Format( null );
		monitoringContext.createM_Avg_Total_Duration_Xs_Format( null );
		monitoringContext.createM_Sum_Total_Duration_Xs_Format( null );
		monitoringContext.createM_Min_Waiting_Duration_Xs_Format( null );
		monitoringContext.createM_Max_Waiting_Duration_Xs_Format( null );
		monitoringContext.createM_Avg_Waiting_Duration_Xs_Format( null );
		monitoringContext.createM_Sum_Waiting_Duration_Xs_Format( null );
		monitoringContext.createM_Min_Working_Duration_Xs_Format( null );
		monitoringContext.createM_Max_Working_Duration_Xs_Format( null );
		monitoringContext.createM_Avg_Working_Duration_Xs_Format( null );
		monitoringContext.createM_Sum_Working_Duration_Xs_Format( null );
		monitoringContext.createM_Latest_Audit_Event_Xs_Format( null );
		monitoringContext.createM_Earliest_Audit_Event( null );
		monitoringContext.createM_Latest_Audit_Event( null );
		monitoringContext.createM_Earliest_Audit_Event_Xs_Format( null );
		monitoringContext.createM_Deployed_At( null );
		// The three auxiliary sums of squares share one constant, distinct from the one used for
		// the plain duration sums.
		monitoringContext.createM_Aux_Sum_Squares_Waiting_Duration( Constants.constant164 );
		monitoringContext.createM_Aux_Sum_Squares_Total_Duration( Constants.constant164 );
		monitoringContext.createM_Aux_Sum_Squares_Working_Duration( Constants.constant164 );
		monitoringContext.createM_StdDev_Working_Duration_Xs_Format( null );
		monitoringContext.createM_StdDev_Total_Duration( null );
		monitoringContext.createM_StdDev_Working_Duration( null );
		monitoringContext.createM_StdDev_Waiting_Duration( null );
		monitoringContext.createM_StdDev_Waiting_Duration_Xs_Format( null );
		monitoringContext.createM_StdDev_Total_Duration_Xs_Format( null );
		// Each candidate min/max list for the three duration kinds starts from the same constant.
		monitoringContext.createM_Aux_Candidate_Min_Waiting_Durations( Constants.constant8 );
		monitoringContext.createM_Aux_Empty_Duration( null );
		monitoringContext.createM_Aux_Candidate_Max_Working_Durations( Constants.constant8 );
		monitoringContext.createM_Aux_Candidate_Max_Waiting_Durations( Constants.constant8 );
		monitoringContext.createM_Aux_Candidate_Min_Total_Durations( Constants.constant8 );
		monitoringContext.createM_Aux_Candidate_Max_Total_Durations( Constants.constant8 );
		monitoringContext.createM_Aux_Candidate_Min_Working_Durations( Constants.constant8 );
		monitoringContext.createM_Min_Working_Duration( null );
		monitoringContext.createM_Min_Waiting_Duration( null );
		monitoringContext.createM_Max_Waiting_Duration( null );
		monitoringContext.createM_Min_Total_Duration( null );
		monitoringContext.createM_Max_Working_Duration( null );
		monitoringContext.createM_Max_Total_Duration( null );
		monitoringContext.createM_Process_Name( null );
		monitoringContext.createM_Process_Version( null );
		monitoringContext.createM_Process_Version_No_Blanks( null );
		monitoringContext.createM_Process_Deployed_At( null );
		monitoringContext.createM_Version_No_Blanks( null );
		monitoringContext.createM_ID( Constants.constant6 );
		monitoringContext.createM_Process_ID( null );
		monitoringContext.createM_Name( Constants.constant6 );
		monitoringContext.createM_Aux_User_Roles( Constants.constant168 );
		// Counters start at zero and stopwatches at a zero duration, so the first event that
		// updates them begins counting from nothing.
		monitoringContext.createC_Started( XsInteger.ZERO );
		monitoringContext.createC_Finished( XsInteger.ZERO );
		monitoringContext.createC_Audit_Events( XsInteger.ZERO );
		monitoringContext.createSW_Time_Since_Last_Active( XsDuration.ZERO );
		monitoringContext.createSW_Time_Since_First_Active( XsDuration.ZERO );
		// Each time-based trigger starts with its last-evaluation flag false and a next-evaluation
		// time from the default XsDateTime constructor.
		monitoringContext.createLastEvaluationT_Aux_Inactive( new XsBoolean( false ) );
		monitoringContext.createNextEvalTime_1T_Aux_Inactive( new XsDateTime() );
		monitoringContext.createLastEvaluationT_Aux_Never( new XsBoolean( false ) );
		monitoringContext.createNextEvalTime_1T_Aux_Never( new XsDateTime() );
	}
	
	
	/**
	 * Entry point for ordinary events. Each of the three inbound-event checks runs in turn, even
	 * if an earlier one threw, and the returned result holds one child result per check plus an
	 * overall filtering status.
	 */
	public MCDefinitionProcessingResult filterAndHandle( EventWrapper event, Config config ) {
		// Stored first because the handlers reached from fh1 to fh3 read it through getConfig and
		// pass it to the exception handlers.
		this.config = config;

		// Reads the extensionName attribute of the first CommonBaseEvent and stores it on the
		// wrapper before any filter runs.
		event.setExtensionName( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );
		
	
		String METHOD = "filterAndHandle";
		
		// Carries the definition's display name and ID together with the event's batch and display
		// keys, so every child result can be traced back to this event.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult( new MCDefinitionExecutionInformation("Task Definition", "Task_Definition", event.getEventBatchKey(), event.getEventDisplayKey()) );
		
	    if( logger.isLoggable(WsLevel.FINER) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event=" + event );
		
		// Exception handlers further down receive the event through getCurrentEvent, so it must be
		// set before any check runs.
		setCurrentEvent( event );
		
		
		// Stays NOT_COMPLETED if no check matches; fh1 to fh3 raise it to ONE_MATCH on the first
		// match and to MULTIPLE_MATCHES on any later one.
		ret.setFilteringStatus( MCDefinitionFilteringStatus.NOT_COMPLETED );
		
		
		// The child result is created and attached before fh1 runs, so a throwable from fh1 is
		// recorded under this inbound event.
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation( ret.getMcDefinitionExecutionInformation(), "Exists", "Exists" );
		
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult( executionInformation );
		ret.addIEDefinitionResult( ieDefProcessingResult );
		
		// Catching Throwable here keeps a failure in the first check from skipping the second and
		// third; the handler records the failure on this check's result only.
		try {
			
			fh1( event, ieDefProcessingResult );
			
		} catch( Throwable t ) {
			
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
			
		}
		
		
		// Second check, set up the same way, with its own execution information so its failures
		// are reported separately.
		IEDefinitionExecutionInformation executionInformation1 = new IEDefinitionExecutionInformation( ret.getMcDefinitionExecutionInformation(), "Aux Process Event", "Aux_Process_Event" );
		
		IEDefinitionProcessingResult ieDefProcessingResult1 = new IEDefinitionProcessingResult( executionInformation1 );
		ret.addIEDefinitionResult( ieDefProcessingResult1 );
		
		try {
			
			fh2( event, ieDefProcessingResult1 );
			
		} catch( Throwable t ) {
			
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation1, ieDefProcessingResult1, getCurrentEvent(), logger, LOGGER_NAME );
			
		}
		
		
		// Third check; it runs even if both earlier checks failed.
		IEDefinitionExecutionInformation executionInformation2 = new IEDefinitionExecutionInformation( ret.getMcDefinitionExecutionInformation(), "Aux Activity Event", "Aux_Activity_Event" );
		
		IEDefinitionProcessingResult ieDefProcessingResult2 = new IEDefinitionProcessingResult( executionInformation2 );
		ret.addIEDefinitionResult( ieDefProcessingResult2 );
		
		try {
			
			fh3( event, ieDefProcessingResult2 );
			
		} catch( Throwable t ) {
			
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation2, ieDefProcessingResult2, getCurrentEvent(), logger, LOGGER_NAME );
			
		}
		
		// Returned even when every check failed, because the failures are carried inside the child
		// results.
		return ret;
	}
	
	
	/**
	 * Decides whether the event is an Exists event and, if so, hands it to handleIE_Exists; the
	 * match outcome feeds the shared filtering status on the parent result.
	 */
	private void fh1( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException{
		
		String METHOD = "fh1";
			
		String inboundEventDefName = "[IE] Task_Definition/Exists";	
		boolean matched = false;
		// If this check's result is already flagged for rollback, nothing is evaluated: matched
		// stays false and the parent status is left as it is.
		if(!ret.isForceRollback()) {


			// A prefilter decision stored under this key replaces the XPath test. In that branch
			// only the creation time is copied from the event; the event-specified key is not set.
			if( event.preFiltered( "Task_Definition__IE_Exists" ) )
			{
				if( logger.isLoggable(WsLevel.FINEST) )
					logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter" );
										
				// When the prefilter said no, the method falls through with matched false and
				// never evaluates the XPath test.
				if( event.preFilteredResult( "Task_Definition__IE_Exists" ) )
				{
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );

					matched = true;
					handleIE_Exists( event, ret );
					
				}
			}
			else if(
							XPathFunctionsAndOperators.fnBoolean(
								new XsBoolean(
									XPathFunctionsAndOperators.fnBoolean(
										XPathFunctionsAndOperators.fnExists(
											XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) )
										)
									).toBoolean() &&
									XPathFunctionsAndOperators.fnBoolean(
										XPathFunctionsAndOperators.fnEmpty(
											XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) )
										)
									).toBoolean()
								)
							).toBoolean()
				) {


				{
					// The XPath test matches only when HTMEventCode has at least one text value
					// and topLevelTaskTemplateName has none; for example, an event that carries
					// both is rejected. On a match, globalInstanceId becomes the event-specified
					// key and the creation time is copied before the handler runs.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );

					matched = true;
					handleIE_Exists( event, ret );
				
				}
			}
		
		}

		
		// Counts matches across fh1 to fh3 through the shared parent: if fh1 matches the status
		// becomes ONE_MATCH, and if fh3 then also matches it becomes MULTIPLE_MATCHES.
		if(matched) {
			if(ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		
	    if( logger.isLoggable(WsLevel.FINER) )
	    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched );
	    
	
	}
	
	/**
	 * Same pattern as fh1, for events routed to handleIE_Aux_Process_Event.
	 */
	private void fh2( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException{
		
		String METHOD = "fh2";
			
		String inboundEventDefName = "[IE] Task_Definition/Aux_Process_Event";	
		boolean matched = false;
		if(!ret.isForceRollback()) {


			// Prefilter decision under this definition's key for the process event; it replaces
			// the XPath test whenever present.
			if( event.preFiltered( "Task_Definition__IE_Aux_Process_Event" ) )
			{
				if( logger.isLoggable(WsLevel.FINEST) )
					logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter" );
										
				if( event.preFilteredResult( "Task_Definition__IE_Aux_Process_Event" ) )
				{
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );

					matched = true;
					handleIE_Aux_Process_Event( event, ret );
					
				}
			}
			else if(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.fnExists(
									XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) )
								)
							).toBoolean()
				) {


				{
					// Reached when the event has at least one processTemplateId directly under
					// eventPointData; the key and creation time are set before the handler runs.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );

					matched = true;
					handleIE_Aux_Process_Event( event, ret );
				
				}
			}
		
		}

		
		// Same status transition as in fh1, applied to the same parent result.
		if(matched) {
			if(ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		
	    if( logger.isLoggable(WsLevel.FINER) )
	    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched );
	    
	
	}
	
	/**
	 * Same pattern as fh1, for events routed to handleIE_Aux_Activity_Event.
	 */
	private void fh3( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException{
		
		String METHOD = "fh3";
			
		String inboundEventDefName = "[IE] Task_Definition/Aux_Activity_Event";	
		boolean matched = false;
		if(!ret.isForceRollback()) {


			// Prefilter decision under this definition's key for the activity event.
			if( event.preFiltered( "Task_Definition__IE_Aux_Activity_Event" ) )
			{
				if( logger.isLoggable(WsLevel.FINEST) )
					logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter" );
										
				if( event.preFilteredResult( "Task_Definition__IE_Aux_Activity_Event" ) )
				{
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );

					matched = true;
					handleIE_Aux_Activity_Event( event, ret );
					
				}
			}
			else if(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.fnExists(
									XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityExt/bpc:processTemplateId/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) )
								)
							).toBoolean()
				) {


				{
					// Reached when processTemplateId exists under activityExt within
					// eventPointData, a different path from the one fh2 checks, so one event can
					// match both.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );

					matched = true;
					handleIE_Aux_Activity_Event( event, ret );
				
				}
			}
		
		}

		
		// If fh2 already matched, a match here moves the status to MULTIPLE_MATCHES.
		if(matched) {
			if(ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		
	    if( logger.isLoggable(WsLevel.FINER) )
	    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched );
	    
	
	}
	
					
	/**
	 * time based triggers
	 */
	
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers( EventWrapper event,  List<String> rootList, List<Long> mciiList, Config config ){
	
		// Entry point for timer events. It sets the config and current event like filterAndHandle,
		// but runs a single check whose instances come from queryOM_OnTimeEventEntry using the
		// caller's root and instance-ID lists.
		this.config = config;
		String METHOD = "filterAndHandleTimeBasedTriggers";
		
		// Built with the same definition name and ID as for ordinary events; no filtering status
		// is set on this path.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult( new MCDefinitionExecutionInformation("Task Definition", "Task_Definition", event.getEventBatchKey(), event.getEventDisplayKey()) );
	
		if( logger.isLoggable(WsLevel.FINER) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry" );

		setCurrentEvent( event );
	
	
		// The single child result is labelled as time-based triggers, and every instance result or
		// failure from this call is attached under it.
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation( ret.getMcDefinitionExecutionInformation(), "Time Based Triggers", "Time_Based_Triggers" );
			
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult( executionInformation );
		ret.addIEDefinitionResult( ieDefProcessingResult );
			
		try {
				
			// Any throwable escaping the handler is recorded on the child result, and the method
			// still returns normally.
			handleOM_OnTimeEventEntry( event, rootList, mciiList,  ieDefProcessingResult  );
				
		} catch( Throwable t ) {
				
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
				
		}
			
		
		if( logger.isLoggable(WsLevel.FINER) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");
			
		
		return ret;
	}

					
	/**
	 * Delivers a timer event to each instance returned by the subclass query, calling
	 * onOM_OnTimeEventEntry and then complete on each.
	 */
	protected void handleOM_OnTimeEventEntry( EventWrapper event, List<String> rootList, List<Long> mciiList, IEDefinitionProcessingResult ret ) throws OMRuntimeException{
		
		String METHOD = "handleOM_OnTimeEventEntry";
		if( logger.isLoggable(WsLevel.FINER) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Entry" );

		Collection instances = null;
			
		try{
			
			// If the query throws, the failure is recorded and instances stays null, so the next
			// check ends the method without delivering anything.
			instances = queryOM_OnTimeEventEntry(event, rootList, mciiList);
		} catch( Throwable t ) {
			
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryOM_OnTimeEventEntry", null, null, null, null );
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
		// A null or empty result means no instance is due, so the event is only traced and
		// ignored.
		if( instances == null || instances.size() == 0 ) {
			if( logger.isLoggable(WsLevel.FINEST) )
				logger.logp( WsLevel.FINEST, this.getClass().getName(), "handleOM_OnTimeEventEntry","Event OM_OnTimeEvent ignored in No Correlation Match" );
			return;
		}
		else if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "handleOM_OnTimeEventEntry", "Event OM_OnTimeEvent found " + instances.size() + " Correlation Match");


			
		// Raw iteration: every element must be a BaseTask_Definition, or the cast throws
		// ClassCastException, which escapes to the catch in filterAndHandleTimeBasedTriggers.
		for( Iterator i = instances.iterator(); i.hasNext(); ) {
			
			BaseTask_Definition monitoringContext = (BaseTask_Definition)i.next();
			
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation( ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata() );
			
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
			ret.addMCInstanceResult( mcInstanceProcessingResult );
			
			try{
				// complete runs only after the event handler returns without throwing; a throw
				// skips complete for that instance only.
				monitoringContext.onOM_OnTimeEventEntry(event, mcInstanceProcessingResult );
				monitoringContext.complete(event);
			} catch( Throwable t ) {
				
				IEExecutionInformation executionInformation = new IEExecutionInformation( mcInstanceExecutionInformation, ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionName(), ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionID(), "onOM_OnTimeEventEntry" );
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
				// The loop stops only when an instance's failure leaves the rollback flag set;
				// otherwise the remaining instances still get the event. Example: with three
				// instances and a non-rollback failure on the second, the third is still
				// delivered.
				if(ret.isForceRollback()){
					if( logger.isLoggable(WsLevel.FINER) )
						logger.logp( WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Exit - many found - rollback forced" );
					break;
				}
			}
		}
		
		// Logged after the loop whether or not every delivery succeeded.
		if( logger.isLoggable(WsLevel.FINER) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", " one or more found - delivered exception" );
	
	}
		
		
	/**
	 * Subclasses return the instances to notify for this timer event; null and an empty collection
	 * are both treated as no match.
	 */
	protected abstract Collection queryOM_OnTimeEventEntry( EventWrapper event, List<String> rootList, List<Long> mciiList ) throws OMRuntimeException;
		

					
	/**
	 * Correlates an Exists event. With no instance it creates one, unless creation is disabled;
	 * with exactly one it delivers the event; with several it reports a multiple-match error and
	 * delivers to none.
	 */
	protected void handleIE_Exists( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException{
		
		if( logger.isLoggable(WsLevel.FINER) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Exists", "Entry" );

		Collection<? extends BaseTask_Definition> instances = null;
			
		try{
			
			// Throwables are caught here so the correlation expression can be attached to the
			// error report.
			instances = queryIE_Exists(event);
		} catch( Throwable t ) {
			
			// The correlation expression is recorded only as text for diagnostics; the actual
			// matching is done by the subclass query.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_Exists", null, "fn:concat( ( if ( fn:exists(Exists/eventPointData/htm:taskTemplateName) ) then Exists/eventPointData/htm:taskTemplateName else 'FREE-FORM' ), ' -- deployed at ', fct:logical-deployment-location( Exists/server ) ) = Identifier", null, null );
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
			if( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Exists", "Exit: error.  we can't continue since we don't know what branch to take." );

			// Stops here because without a query result the method cannot tell whether to create,
			// deliver or report.
			return;
		}

		
		// A null result is treated as zero matches, which leads to the creation path.
		switch( instances == null ? 0 : instances.size()) {
			
		case 0:
			
			// none found - create a new context unless creation is disabled
			if( !getConfig().getCapabilityConfig().isNoMoreCreate()) {
			BaseTask_Definition monitoringContext = null;	
				
			try{
				
				// If creation throws, the failure is recorded and monitoringContext stays null, so
				// nothing is delivered below.
				monitoringContext = createIE_Exists(event);
				
			} catch( Throwable t ) {
				
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_Exists", null, "fn:concat( ( if ( fn:exists(Exists/eventPointData/htm:taskTemplateName) ) then Exists/eventPointData/htm:taskTemplateName else 'FREE-FORM' ), ' -- deployed at ', fct:logical-deployment-location( Exists/server ) ) = Identifier", null, null );
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
				
			}
			
			// Checked after a creation attempt, whether it failed or not; a forced rollback ends
			// the method before any delivery.
			if(ret.isForceRollback()) {
				if( logger.isLoggable(WsLevel.FINER) )
					logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Exists", "Exit: flagged as force rollback" );
				return;
			}
			
			
			// Also covers a subclass returning null without throwing: the event is then dropped
			// with no instance result added.
			if( monitoringContext != null ) {
				
				// The new context receives the event before onIE_Exists runs, so its own handlers
				// can read it.
				monitoringContext.setCurrentEvent( event );
				
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation( ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata() );
			
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
				ret.addMCInstanceResult( mcInstanceProcessingResult );
			
				try{
					// The event handler runs before complete, and the persistent ID is read only
					// after both succeed; if either throws, setMciID is skipped.
					monitoringContext.onIE_Exists(event, mcInstanceProcessingResult );
					
					monitoringContext.complete( event );
							
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					
					if( logger.isLoggable(WsLevel.FINER) )
						logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Exists", "Exit - none found - create-delivered" );
					
				} catch( Throwable t ) {
					
					IEExecutionInformation executionInformation = new IEExecutionInformation( mcInstanceExecutionInformation, "Exists", "Exists", "onIE_Exists" );
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
				}
				
			}
			}
			
			// Also reached when creation is disabled, in which case the event is dropped without
			// any result entry.
			if( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Exists", "Exit - none found" );

			
			return;
			
		case 1:
			
			// The only element of the collection is taken as the target context.
			BaseTask_Definition monitoringContext = (BaseTask_Definition)instances.iterator().next();
			
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation( ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata() );
			
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
			ret.addMCInstanceResult( mcInstanceProcessingResult );
			
			try{
				// As in the creation path, complete runs only if onIE_Exists returned normally.
				monitoringContext.onIE_Exists(event, mcInstanceProcessingResult );
				monitoringContext.complete( event );
				
				if( logger.isLoggable(WsLevel.FINER) )
					logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Exists", "Exit - one found - delivered" );

			
			} catch( Throwable t ) {
				
				IEExecutionInformation executionInformation = new IEExecutionInformation( mcInstanceExecutionInformation, "Exists", "Exists", "onIE_Exists" );
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
			}
			return;
			
		default:

			// Gathers the persistent ID of every match, e.g. instances 7, 12 and 40 give the list
			// "7", "12", "40", which is carried by the exception reported below.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for( BaseTask_Definition instance : instances ) {
				contextIds.add( Long.toString( instance.getPersistentInstanceID() ) );
			}
			
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_Exists", null, "fn:concat( ( if ( fn:exists(Exists/eventPointData/htm:taskTemplateName) ) then Exists/eventPointData/htm:taskTemplateName else 'FREE-FORM' ), ' -- deployed at ', fct:logical-deployment-location( Exists/server ) ) = Identifier", null, null );
			// The multiple-match exception is built here rather than thrown, and goes through the
			// same correlation error handler as a query failure; no instance receives the event.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException( contextIds ), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
			if( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Exists", "Exit - multiple found - raise exception" );

			return;
			
		}	
	
	}
		
		
	/**
	 * Returns the instances whose identifier matches this Exists event; null and empty both lead
	 * to creation.
	 */
	protected abstract Collection<? extends BaseTask_Definition> queryIE_Exists( EventWrapper event) throws Exception;
		
	/**
	 * Builds a new context for an uncorrelated Exists event; returning null means nothing is
	 * delivered.
	 */
	protected abstract BaseTask_Definition createIE_Exists( EventWrapper event) throws Exception;

	/**
	 * Sets the event on the given context and calls fireMapMap_2237 with a new empty situation
	 * list.
	 */
	protected void triggerKeysIE_Exists( BaseTask_Definition monitoringContext, EventWrapper event) throws OMRuntimeException {

		if( logger.isLoggable(WsLevel.FINER) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Exists(EventWrapper event)", "Entry" );

		List<SituationReference> situationList = new ArrayList<SituationReference>(); 
		
		monitoringContext.setCurrentEvent( event );
		monitoringContext.fireMapMap_2237(situationList); 
		
		if( logger.isLoggable(WsLevel.FINER) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Exists(EventWrapper event)", "Exit" );
	}
						
	/**
	 * Correlates a process event. Unlike handleIE_Exists, zero matches are ignored without
	 * creating anything, and several matches each receive the event.
	 */
	protected void handleIE_Aux_Process_Event( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException{
		
		if( logger.isLoggable(WsLevel.FINER) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Process_Event", "Entry" );

		Collection<? extends BaseTask_Definition> instances = null;
			
		try{
			
			// A failing query is recorded with its correlation expression and ends the method,
			// because no branch can be chosen.
			instances = queryIE_Aux_Process_Event(event);
		} catch( Throwable t ) {
			
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Process_Event", null, "Aux_Process_Event/eventPointData/bpc:processTemplateId = Process_ID", null, null );
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
			if( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Process_Event", "Exit: error.  we can't continue since we don't know what branch to take." );

			return;
		}

		// No instance means no context is waiting for this process event, so it is dropped without
		// adding any instance result.
		if( instances == null || instances.size() == 0 ) {
			
			// none found - just ignore
			
			if( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Process_Event", "Exit - none found - ignore" );
			return;
			
		} else if( instances.size() != 1 ) {
			
			// multiple found - deliver to each
			for( BaseTask_Definition monitoringContext : instances ) {
			
				// Each match gets its own instance result, added before delivery so a failure is
				// recorded against that instance.
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation( ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata() );
				
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
				ret.addMCInstanceResult( mcInstanceProcessingResult );
				
				try{
					monitoringContext.onIE_Aux_Process_Event(event, mcInstanceProcessingResult );
					monitoringContext.complete( event );
				} catch( Throwable t ) {
					
					IEExecutionInformation executionInformation = new IEExecutionInformation( mcInstanceExecutionInformation, "Aux Process Event", "Aux_Process_Event", "onIE_Aux_Process_Event" );
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
				}
				// Checked after every delivery, successful or not, so once rollback is forced the
				// remaining instances are skipped. Example: with three matches and rollback forced
				// after the first, the second and third get nothing.
				if(ret.isForceRollback()) {
					if( logger.isLoggable(WsLevel.FINER) )
						logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Process_Event", "Exit - many found - rollback forced" );
					break;
				}
				
			}
				
			if( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Process_Event", "Exit many found - delivered" );
			// Reached after the loop finishes or breaks early; the log line does not tell the two
			// apart.
			return;
			
		} else {
			
			// just one 
			BaseTask_Definition monitoringContext = (BaseTask_Definition)instances.iterator().next();
			
			// Single-match path: same delivery steps as one pass of the loop above, without the
			// rollback check.
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation( ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata() );
			
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
			ret.addMCInstanceResult( mcInstanceProcessingResult );
			
			try{
				monitoringContext.onIE_Aux_Process_Event(event, mcInstanceProcessingResult );
				monitoringContext.complete( event );
				
				if( logger.isLoggable(WsLevel.FINER) )
					logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Process_Event", "Exit - one found - delivered" );

			
			} catch( Throwable t ) {
				
				IEExecutionInformation executionInformation = new IEExecutionInformation( mcInstanceExecutionInformation, "Aux Process Event", "Aux_Process_Event", "onIE_Aux_Process_Event" );
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
			}
			return;
		}	
	
	}
		
		
	/**
	 * Returns the instances whose Process_ID equals the event's processTemplateId; null or empty
	 * means the event is ignored.
	 */
	protected abstract Collection<? extends BaseTask_Definition> queryIE_Aux_Process_Event( EventWrapper event) throws Exception;
		
						
	/**
	 * Same branching as handleIE_Aux_Process_Event, but correlation uses the processTemplateId
	 * under activityExt.
	 */
	protected void handleIE_Aux_Activity_Event( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException{
		
		if( logger.isLoggable(WsLevel.FINER) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Activity_Event", "Entry" );

		Collection<? extends BaseTask_Definition> instances = null;
			
		try{
			
			// Query failures end the method after being recorded with this event's correlation
			// expression.
			instances = queryIE_Aux_Activity_Event(event);
		} catch( Throwable t ) {
			
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Activity_Event", null, "Aux_Activity_Event/eventPointData/bpc:activityExt/bpc:processTemplateId = Process_ID", null, null );
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
			if( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Activity_Event", "Exit: error.  we can't continue since we don't know what branch to take." );

			return;
		}

		// Zero matches: the activity event is dropped and no context is created.
		if( instances == null || instances.size() == 0 ) {
			
			// none found - just ignore
			
			if( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Activity_Event", "Exit - none found - ignore" );
			return;
			
		} else if( instances.size() != 1 ) {
			
			// multiple found - deliver to each
			for( BaseTask_Definition monitoringContext : instances ) {
			
				// A separate instance result is added for each match before delivery.
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation( ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata() );
				
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
				ret.addMCInstanceResult( mcInstanceProcessingResult );
				
				try{
					monitoringContext.onIE_Aux_Activity_Event(event, mcInstanceProcessingResult );
					monitoringContext.complete( event );
				} catch( Throwable t ) {
					
					IEExecutionInformation executionInformation = new IEExecutionInformation( mcInstanceExecutionInformation, "Aux Activity Event", "Aux_Activity_Event", "onIE_Aux_Activity_Event" );
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
				}
				// A forced rollback after any delivery stops delivery to the remaining matches.
				if(ret.isForceRollback()) {
					if( logger.isLoggable(WsLevel.FINER) )
						logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Activity_Event", "Exit - many found - rollback forced" );
					break;
				}
				
			}
				
			if( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Activity_Event", "Exit many found - delivered" );
			return;
			
		} else {
			
			// just one 
			BaseTask_Definition monitoringContext = (BaseTask_Definition)instances.iterator().next();
			
			// Single-match path, mirroring the loop body without the rollback check.
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation( ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata() );
			
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
			ret.addMCInstanceResult( mcInstanceProcessingResult );
			
			try{
				monitoringContext.onIE_Aux_Activity_Event(event, mcInstanceProcessingResult );
				monitoringContext.complete( event );
				
				if( logger.isLoggable(WsLevel.FINER) )
					logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Activity_Event", "Exit - one found - delivered" );

			
			} catch( Throwable t ) {
				
				IEExecutionInformation executionInformation = new IEExecutionInformation( mcInstanceExecutionInformation, "Aux Activity Event", "Aux_Activity_Event", "onIE_Aux_Activity_Event" );
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
			}
			return;
		}	
	
	}
		
		
	/**
	 * Returns the instances whose Process_ID equals the processTemplateId under activityExt; null
	 * or empty means the event is ignored.
	 */
	protected abstract Collection<? extends BaseTask_Definition> queryIE_Aux_Activity_Event( EventWrapper event) throws Exception;

}
