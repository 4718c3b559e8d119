/*
 * Handles events for the Task_Execution_Inline monitoring context definition: it filters each
 * incoming event against two inbound event definitions and passes each match to the monitoring
 * contexts that the subclass's correlation queries return. filterAndHandle stores the
 * configuration and tags the event. It then runs fh1 (Deleted_Inline) and fh2
 * (State_Changed_Inline) in that order, and each adds its own child result under one
 * MCDefinitionProcessingResult whose filtering status counts the matches. A matching filter calls
 * a handle method that queries for instances, calls the instance's on-event method and then
 * complete, and records every failure through MCExceptionHandler instead of throwing it.
 * filterAndHandleTimeBasedTriggers follows the same pattern for timer evaluation, with no
 * filtering. The config field and the current event are shared state, set at the start of each
 * entry call and read back by the handlers when they report errors.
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
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Subclasses must supply four methods: queryOM_OnTimeEventEntry, queryIE_Deleted_Inline,
 * queryIE_State_Changed_Inline and createIE_State_Changed_Inline. Filtering, delivery, the call
 * order and error reporting are all fixed in this class.
 */
public abstract class BaseEventEntryTask_Execution_Inline extends EventEntryLogic {

	/**
	 * Shared by every object of this class and its subclasses. Each construction reads it and then
	 * adds one, so the first object gets entryCount 1 and leaves counter at 2, and the second gets
	 * 2.
	 */
	public static int counter=1;
	
	/**
	 * Fixed at construction and used only to give LOGGER_NAME a per-object suffix.
	 */
	private int entryCount=counter++;
	/**
	 * Passed as the source-class argument to the logp calls. The two FINEST calls in
	 * handleOM_OnTimeEventEntry use the runtime class name instead. The numeric suffix separates
	 * log lines from different objects, for example ones ending in :1 and :2.
	 */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Execution_Inline:"+entryCount;
	/**
	 * One static logger is shared by all objects and bound to a message resource bundle. Every log
	 * call in this class is guarded by isLoggable, so message strings are built only when that
	 * level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Execution_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Null until filterAndHandle or filterAndHandleTimeBasedTriggers runs. Each call overwrites
	 * it, so getConfig returns the configuration of the most recent call on this object.
	 */
	private Config config=null;
	
	/**
	 * Access to the engine configuration
	 */
	@Override
	public Config getConfig() {
		return config;
	}
	
	/**
	 * Get the id of this MC definition 
	 */
	@Override
	public String getMCDefinitionID() {
		// The same literal is passed as the definition ID to the MCDefinitionExecutionInformation
		// that both entry methods build. A change here should be mirrored there.
		return "Task_Execution_Inline";
	}

	/**
	 * Get the logger prefix 
	 */
	@Override
	public String getLoggerPrefix() {
		// Equals the static logger's name without its trailing class part, which the logger name
		// adds after the ".mc." segment.
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
	
	/**
	 * Assigns the default values to the metrics of the given monitoring context. 
	 * 
	 * Implementers can overwrite this method to customize their behavior
	 * 
	 * @throws OMRuntimeException
	 */
	protected void setMetricDefaults( BaseTask_Execution_Inline monitoringContext ) throws OMRuntimeException {
		// Each create call gives one metric of the monitoring context its starting value. A null
		// argument starts the metric with no value, and the others take shared values from
		// Constants. Several metrics share a constant (State, Owner and Task_Definition_Name all
		// take constant6), so changing that constant changes all of their defaults at once.
		monitoringContext.createM_Aux_Last_State_Reported(Constants.constant205);
		monitoringContext.createM_Caller_Identifier(null);
		monitoringContext.createM_Time_Started(null);
		monitoringContext.createM_Identifier(null);
		monitoringContext.createM_State_History(Constants.constant8);
		monitoringContext.createM_Time_Ended(null);
		monitoringContext.createM_Has_Ended(Constants.constant118);
		monitoringContext.createM_Aux_Last_Event_Timestamp(null);
		monitoringContext.createM_Potential_Owners_History(Constants.constant8);
		monitoringContext.createM_Work_Item_Update_History(Constants.constant8);
		monitoringContext.createM_Potential_Owners(Constants.constant8);
		monitoringContext.createM_Owner(Constants.constant6);
		monitoringContext.createM_Description(null);
		monitoringContext.createM_Time_Ended_Xs_Format(null);
		monitoringContext.createM_Time_Started_Xs_Format(null);
		monitoringContext.createM_Waiting_Duration(null);
		monitoringContext.createM_Working_Duration_Xs_Format(null);
		monitoringContext.createM_Total_Duration_Xs(null);
		monitoringContext.createM_Waiting_Duration_Full(null);
		monitoringContext.createM_Total_Duration(null);
		monitoringContext.createM_Working_Duration(null);
		monitoringContext.createM_State(Constants.constant6);
		monitoringContext.createM_Aux_Last_Event_Timestamp_Xs_Format(null);
		monitoringContext.createM_Task_Definition_Identifier_Inline(Constants.constant6);
		monitoringContext.createM_Last_Work_Item_Update(null);
		monitoringContext.createM_Aux_Last_Event_Code(null);
		monitoringContext.createM_Aux_Empty_DateTime(null);
		monitoringContext.createM_Aux_Saved_Last_State_Reported(Constants.constant8);
		monitoringContext.createM_Aux_Has_Ended_At_Least_Once(Constants.constant118);
		monitoringContext.createM_State_Timestamp(null);
		monitoringContext.createM_Aux_Saved_Working_Duration(null);
		monitoringContext.createM_Aux_Saved_Waiting_Duration(null);
		monitoringContext.createM_Aux_Saved_Total_Duration(null);
		monitoringContext.createM_Aux_Empty_Duration(null);
		monitoringContext.createM_State_Timestamp_Xs_Format(null);
		monitoringContext.createM_Task_Definition_Name(Constants.constant6);
		monitoringContext.createM_Fault_Name(null);
		monitoringContext.createM_Fault_Message(null);
		monitoringContext.createM_Aux_Step_Execution_Identifier(Constants.constant6);
		monitoringContext.createM_Aux_Task_Execution_Identifier(Constants.constant6);
		monitoringContext.createM_Related_Process_Execution_Identifier(null);
		monitoringContext.createM_Related_Task_Execution_Identifier(null);
		monitoringContext.createM_Name(null);
		// C_Audit_Events starts at XsInteger.ZERO, the only numeric starting value set in this
		// method.
		monitoringContext.createC_Audit_Events(XsInteger.ZERO);
		// These four values are built with new objects rather than shared constants, so each
		// monitoring context gets its own XsBoolean and XsDateTime instances. All three
		// LastEvaluation flags start false.
		monitoringContext.createLastEvaluationT_Aux_Never(new XsBoolean(false));
		monitoringContext.createNextEvalTime_1T_Aux_Never(new XsDateTime());
		monitoringContext.createLastEvaluationT_Aux_Retried(new XsBoolean(false));
		monitoringContext.createLastEvaluationT_Aux_Started(new XsBoolean(false));
		monitoringContext.createLastEvaluationT_Aux_Ended(new XsBoolean(false));
	}



	/**
	 * This is the main 'filter and handle' method for this event entry. <br/>
	 */
	@Override
	public MCDefinitionProcessingResult filterAndHandle( EventWrapper event, Config config ) {
		// Stored before any filter runs so that getConfig returns this call's configuration inside
		// fh1, fh2 and the handle methods. The next statement then copies the extensionName
		// attribute of the first CommonBaseEvent onto the event before any filter looks at it.
		this.config = config;

		//will initialize the extension name stuff of the event
		event.setExtensionName((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );


		final String METHOD = "filterAndHandle";
		// One result for the whole definition. Each filter adds a child result to it, and this
		// object is returned even when a filter fails, so callers read outcomes from it rather
		// than from exceptions.
		final MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
				new MCDefinitionExecutionInformation(
						"Task Execution Inline",
						"Task_Execution_Inline",
						event.getEventBatchKey(),
						event.getEventDisplayKey() ));
		if ( logger.isLoggable( WsLevel.FINER )) {
			logger.logp( WsLevel.FINER, LOGGER_NAME, "filterAndHandle", 
					new StringBuilder().append( "Entry: event=" ).append( event ).toString() );
		}
		// The catch blocks and handle methods pass getCurrentEvent() to MCExceptionHandler, so the
		// event must be set before fh1 runs.
		setCurrentEvent( event );

		// Starting status. fh1 and fh2 move it to ONE_MATCH on the first match and to
		// MULTIPLE_MATCHES on the second. Example: an event that passes both filters goes
		// NOT_COMPLETED, then ONE_MATCH, then MULTIPLE_MATCHES; an event that passes neither stays
		// NOT_COMPLETED.
		ret.setFilteringStatus( MCDefinitionFilteringStatus.NOT_COMPLETED );
		
		// fh1 call inbound event handler for Task_Definition_Inline/Task_Execution_Inline/Deleted_Inline
		final IEDefinitionExecutionInformation executionInformation
		     = new IEDefinitionExecutionInformation(
		    		 ret.getMcDefinitionExecutionInformation(),
		    		 "Deleted Inline",
		    		 "Deleted_Inline" );
		final IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(
				executionInformation );
		
		// The child result is attached before fh1 runs, so anything the catch block below records
		// into it is already part of ret.
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Each filter has its own try block. A Throwable from fh1 is recorded against
		// Deleted_Inline, and fh2 still runs afterwards.
		try {
			fh1( event, ieDefProcessingResult);
		}
		catch( Throwable t ) {
			// Catching Throwable means errors as well as exceptions end up in the result object;
			// nothing thrown by a filter escapes filterAndHandle.
			MCExceptionHandler.handleFilterExecutionThrowable( config, t, executionInformation,
					ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
		}

		// fh2 call inbound event handler for Task_Definition_Inline/Task_Execution_Inline/State_Changed_Inline
		final IEDefinitionExecutionInformation executionInformation1
		     = new IEDefinitionExecutionInformation(
		    		 ret.getMcDefinitionExecutionInformation(),
		    		 "State Changed Inline",
		    		 "State_Changed_Inline" );
		final IEDefinitionProcessingResult ieDefProcessingResult1 = new IEDefinitionProcessingResult(
				executionInformation1 );
		
		ret.addIEDefinitionResult(ieDefProcessingResult1);
		try {
			// Runs after fh1 whether or not fh1 matched, so one event can be delivered under both
			// inbound event definitions.
			fh2( event, ieDefProcessingResult1);
		}
		catch( Throwable t ) {
			MCExceptionHandler.handleFilterExecutionThrowable( config, t, executionInformation1,
					ieDefProcessingResult1, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Returned on every path. Callers read the filtering status and the child results to learn
		// what happened.
		return ret;
	}
	
	
	// first filter handler 
	private void fh1( EventWrapper event, final IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Decides whether the event belongs to Deleted_Inline. If it does, fh1 hands the event to
		// handleIE_Deleted_Inline and then folds the outcome into the parent's filtering status.
		final String METHOD = "fh1";
		String inboundEventDefName = "[IE] Task_Definition_Inline/Task_Execution_Inline/Deleted_Inline";
		boolean matched = false;
		// If this result is already flagged for rollback, filtering is skipped entirely, matched
		// stays false and the parent status is left unchanged.
		if( !ret.isForceRollback()) {
				// optimization: check if the prefilter has been run and if the event matches
			if( event.preFiltered( "Task_Definition_Inline__Task_Execution_Inline__IE_Deleted_Inline")) {
				// A stored prefilter verdict for this definition replaces the XPath test below,
				// and a negative verdict ends filtering with no match.
				if( logger.isLoggable( WsLevel.FINEST )) {
					logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter" );
				}

				// On the prefilter path only creationTime is copied onto the event. The
				// event-specified key is set only on the XPath path.
				if( event.preFilteredResult( "Task_Definition_Inline__Task_Execution_Inline__IE_Deleted_Inline") ) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );

					matched = true;
					handleIE_Deleted_Inline( event, ret );
				}
			} else
			if( XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class )))).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class )))).toBoolean() )).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class )), Constants.constant137 )).toBoolean() )).toBoolean() ) {
				// Reached with no prefilter result when the event has an ECSCurrentID and a
				// processTemplateName, and its BPCEventCode equals Constants.constant137. Java's
				// && skips the remaining path reads once one test fails. The globalInstanceId of
				// the first CommonBaseEvent then becomes the event-specified key.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );
				// Both values are set on the event before handleIE_Deleted_Inline, which receives
				// the updated event.
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );

				
				matched = true;
				handleIE_Deleted_Inline( event, ret );
			}
		}

		// Counts matches across filters through the shared parent result. The first filter to
		// match sets ONE_MATCH, and a second filter matching the same event turns it into
		// MULTIPLE_MATCHES.
		if( matched ) {
			if( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH ) {
				ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.MULTIPLE_MATCHES );
			}
			else {
				ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.ONE_MATCH );
			}
		}
		// Logged even when filtering was skipped because of a rollback flag; in that case the
		// logged result is false.
		if( logger.isLoggable( WsLevel.FINER )) {
			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
					     new StringBuilder().append( "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: " ).append( matched ).toString() );
		}
	}
	
	// second filter handler 
	private void fh2( EventWrapper event, final IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Filter for State_Changed_Inline. It has the same structure as fh1, with a longer XPath
		// test and a different handler.
		final String METHOD = "fh2";
		String inboundEventDefName = "[IE] Task_Definition_Inline/Task_Execution_Inline/State_Changed_Inline";
		boolean matched = false;
		// A result already flagged for rollback skips this filter, as in fh1.
		if( !ret.isForceRollback()) {
				// optimization: check if the prefilter has been run and if the event matches
			if( event.preFiltered( "Task_Definition_Inline__Task_Execution_Inline__IE_State_Changed_Inline")) {
				if( logger.isLoggable( WsLevel.FINEST )) {
					logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter" );
				}

				// As in fh1, the prefilter path copies only creationTime. globalInstanceId is set
				// as the event-specified key only on the XPath path below.
				if( event.preFilteredResult( "Task_Definition_Inline__Task_Execution_Inline__IE_State_Changed_Inline") ) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );

					matched = true;
					handleIE_State_Changed_Inline( event, ret );
				}
			} else
			if( XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
									XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
											XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
													XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
															XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class )))).toBoolean()
															&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class )))).toBoolean() )).toBoolean()
													&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnEndsWith( XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class )), Constants.constant210 )).toBoolean() )).toBoolean()
											&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class )))).toBoolean() )).toBoolean()
									&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class )))).toBoolean() )).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ))), Constants.constant90 )).toBoolean() )).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnContains( Constants.constant211, XPathFunctionsAndOperators.fnConcat( (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class )), XsAnyAtomicType.class ), (XsAnyAtomicType) InternalMarshall.instance.marshall( Constants.constant5, XsAnyAtomicType.class )))).toBoolean() )).toBoolean() ) {
				// Reached with no prefilter result when every one of these holds:
				// processTemplateName, activityTemplateName, bpelId and ECSCurrentID exist;
				// activityKind ends with Constants.constant210; the BPCEventCode string length
				// equals Constants.constant90; and Constants.constant211 contains BPCEventCode
				// concatenated with Constants.constant5. The tests are evaluated from the
				// innermost out and stop at the first false one.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );
				// Both keys are set before handleIE_State_Changed_Inline runs, so its correlation
				// query sees them.
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );

				
				matched = true;
				handleIE_State_Changed_Inline( event, ret );
			}
		}

		// Same ONE_MATCH to MULTIPLE_MATCHES step as fh1. Because fh2 runs second, it is the
		// filter that produces MULTIPLE_MATCHES when both match.
		if( matched ) {
			if( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH ) {
				ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.MULTIPLE_MATCHES );
			}
			else {
				ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.ONE_MATCH );
			}
		}
		if( logger.isLoggable( WsLevel.FINER )) {
			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
					     new StringBuilder().append( "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: " ).append( matched ).toString() );
		}
	}

	

	/**
	 * This is the main 'filter and handle' method on time based triggers. <br/>
	 *
	 * @param rootList list of roots to evaluate
	 * @param mciiList list of context instance ids to evaluate
	 */
	@Override
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers( EventWrapper event, final List<String> rootList,
	                                                                      final List<Long> mciiList, Config config ) {
		// Stores config the way filterAndHandle does, but sets no extension name and runs no
		// filter. Every call goes straight to handleOM_OnTimeEventEntry with the given root list
		// and instance id list.
		this.config = config;
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		// Built with the same definition name and ID as filterAndHandle. The filtering status is
		// never set on this path.
		final MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
				new MCDefinitionExecutionInformation(
						"Task Execution Inline",
						"Task_Execution_Inline",
						event.getEventBatchKey(),
						event.getEventDisplayKey() ));
		if ( logger.isLoggable( WsLevel.FINER )) {
			logger.logp( WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry" );
		}
		// Set so that error reports from the handler can pass the triggering event to
		// MCExceptionHandler.
		setCurrentEvent( event );

		// A child definition named Time_Based_Triggers lets timer failures be reported in the same
		// result structure as event failures.
		final IEDefinitionExecutionInformation executionInformation
		     = new IEDefinitionExecutionInformation(
		    		 ret.getMcDefinitionExecutionInformation(),
		    		 "Time Based Triggers",
		    		 "Time_Based_Triggers" );
		final IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(
				executionInformation );
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Failures from the handler are recorded, not rethrown, so the caller always receives ret
		// together with this child result.
		try {
			handleOM_OnTimeEventEntry( event, rootList, mciiList, ieDefProcessingResult);
		}
		catch( Throwable t ) {
			MCExceptionHandler.handleFilterExecutionThrowable( config, t, executionInformation,
					ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
		}

	
		if ( logger.isLoggable( WsLevel.FINER )) {
			logger.logp( WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit " );
		}
		return ret;
	}
	
	/**
	 * This is the inbound event handler for OM_OnTimeEvent.
	 * 
	 */
	protected void handleOM_OnTimeEventEntry( EventWrapper event, final List<String> rootList, 
			                                  List<Long> mciiList, 
			                                  final IEDefinitionProcessingResult ret)
	throws OMRuntimeException {
		// Passes a timer evaluation to every monitoring context that queryOM_OnTimeEventEntry
		// returns for the given roots and instance ids, calling onOM_OnTimeEventEntry and then
		// complete on each one.
		final String METHOD="handleOM_OnTimeEventEntry";
		if( logger.isLoggable(WsLevel.FINER)) {
			logger.logp( WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Entry" );
		}

		Collection instances=null;
		// A failed query is recorded through a CorrelationExecutionInformation whose expression
		// fields are all null. instances then stays null, and the size check below returns without
		// delivering anything.
		try {
			instances = queryOM_OnTimeEventEntry( event, rootList, mciiList );
		} catch( Throwable t ) {
			CorrelationExecutionInformation executionInformation
			     = new CorrelationExecutionInformation(
			    		 ret.getIeDefinitionExecutionInformation(),
			    		 "queryOM_OnTimeEventEntry",
			    		 null, null, null, null );
			MCExceptionHandler.handleCorrelationExecutionThrowable( config, t, executionInformation,
					ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
		// Null and empty are treated alike: there is nothing to evaluate, and the method returns
		// after an optional FINEST log.
		if( instances==null || instances.size() == 0 ) {
			// INFO: No correlated MC instances
			if( logger.isLoggable(WsLevel.FINEST)) {
				logger.logp( WsLevel.FINEST, this.getClass().getName(), METHOD, new StringBuilder().append( "Event " ).append("OM_OnTimeEvent").append(" ignored in No Correlation Match").toString() );
			}
			return;
		}

		// INFO: Found one or more correlated MC instances
		if( logger.isLoggable(WsLevel.FINEST)) {
			logger.logp( WsLevel.FINEST, this.getClass().getName(), METHOD,
					new StringBuilder().append( "Event " ).append("OM_OnTimeEvent").append(" found ").append( instances.size() ).append( " Correlation Match" ).toString() );
		}
		
		// Every element must be a BaseTask_Execution_Inline. The cast sits outside the try block,
		// so an element of another type propagates to the catch in
		// filterAndHandleTimeBasedTriggers.
		for( Iterator i = instances.iterator(); i.hasNext(); ) {
			final BaseTask_Execution_Inline monitoringContext = (BaseTask_Execution_Inline) i.next();

			MCInstanceExecutionInformation mcInstanceExecutionInformation =
				new MCInstanceExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						monitoringContext.getStaticMCInstanceMetadata() );
			MCInstanceProcessingResult mcInstanceProcessingResult =
				new MCInstanceProcessingResult( mcInstanceExecutionInformation );
			// Each instance gets its own result, added before delivery so that a failure is
			// recorded against that instance.
			ret.addMCInstanceResult( mcInstanceProcessingResult );

			try {
				// complete runs only if onOM_OnTimeEventEntry returns normally. A Throwable from
				// either call is recorded with this instance's metadata.
				monitoringContext.onOM_OnTimeEventEntry( event, mcInstanceProcessingResult );
				monitoringContext.complete( event );
			} catch( Throwable t ) {
				IEExecutionInformation executionInformation
				     = new IEExecutionInformation(
				    		 mcInstanceExecutionInformation,
				    		 ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionName(),
				    		 ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionID(),
				    		 "onOM_OnTimeEventEntry" );
				MCExceptionHandler.handleInboundEventExecutionThrowable( config, t, executionInformation,
						mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );

				// Rollback is checked only after a failure. Successful deliveries never stop the
				// loop, but a failure that forces rollback skips all remaining instances.
				if( ret.isForceRollback())
				{
					if( logger.isLoggable( WsLevel.FINER )) {
						logger.logp( WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Exit - many found - rollback forced" );
					}
					break;
				}
			}
		}

		if( logger.isLoggable( WsLevel.FINER )) {
			logger.logp( WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", " one or more found - delivered exception" );
		}
	
	}

	/**
	 * This is the query method for inbound event OM_OnTimeEventEntry.
	 *
	 */
	protected abstract Collection queryOM_OnTimeEventEntry( EventWrapper event, final List<String> rootList, 
			                                                List<Long> mciiList )
	throws OMRuntimeException;

	/**
	 * This is the inbound event handler for Deleted_Inline.
	 * 
	 */
	protected void handleIE_Deleted_Inline( EventWrapper event, final IEDefinitionProcessingResult ret)
	throws OMRuntimeException {
		// Matches the event to existing monitoring contexts and delivers it to each one. Unlike
		// State_Changed_Inline, this path never creates a context and accepts any number of
		// matches.
		if( logger.isLoggable(WsLevel.FINER)) {
			logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Deleted_Inline", "Entry" );
		}
		
		Collection<? extends BaseTask_Execution_Inline> instances = null;
		try{
			// If the query fails, the method records the correlation expression shown below for
			// diagnosis and returns at once, with no delivery.
			instances=queryIE_Deleted_Inline( event );
		} catch( Throwable t ) {
			CorrelationExecutionInformation executionInformation
			     = new CorrelationExecutionInformation(
			    		 ret.getIeDefinitionExecutionInformation(),
			    		 "queryIE_Deleted_Inline",
			    		 null,
			    		 "Deleted_Inline/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = Caller_Identifier",
			    		 null, null );
			MCExceptionHandler.handleCorrelationExecutionThrowable( config, t, executionInformation,
					ret, getCurrentEvent(), logger, LOGGER_NAME );
			if( logger.isLoggable( WsLevel.FINER )) {
				logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Deleted_Inline",
				"Exit: error.  we can't continue since we don't know what branch to take." );
			}
			return;
		}
		
		// A null or empty result means no context matched, and the event is ignored apart from a
		// FINER log line.
		if( (instances!=null) && (instances.size()!=0) ){
			// A single match gets one delivery and no rollback check, since no other instance is
			// left to skip.
			if( instances.size()==1 ) {
				// if 1
				BaseTask_Execution_Inline monitoringContext = instances.iterator().next();

				MCInstanceExecutionInformation mcInstanceExecutionInformation =
					new MCInstanceExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							monitoringContext.getStaticMCInstanceMetadata() );
				MCInstanceProcessingResult mcInstanceProcessingResult =
					new MCInstanceProcessingResult( mcInstanceExecutionInformation );
				ret.addMCInstanceResult( mcInstanceProcessingResult );
				try {
					// complete follows the handler only when the handler returns normally. A
					// Throwable from either call is recorded on this instance's result.
					monitoringContext.onIE_Deleted_Inline( event,mcInstanceProcessingResult);
					monitoringContext.complete( event );
					if( logger.isLoggable(WsLevel.FINER)) {
						logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Deleted_Inline", "Exit - one found - delivered" );
					}
				} catch( Throwable t )
				{
					IEExecutionInformation executionInformation
					     = new IEExecutionInformation(
					    		 mcInstanceExecutionInformation,
					    		 "Deleted Inline",
					    		 "Deleted_Inline",
					    		 "onIE_Deleted_Inline" );
					MCExceptionHandler.handleInboundEventExecutionThrowable( config, t, executionInformation,
							mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
				}
				
			}
			else {
				// With several matches, the event is delivered to each instance in the
				// collection's iteration order, and the rollback flag is checked after every
				// instance.
				for( Iterator<? extends BaseTask_Execution_Inline> i = instances.iterator(); i.hasNext(); ) {
					BaseTask_Execution_Inline monitoringContext = i.next();

					MCInstanceExecutionInformation mcInstanceExecutionInformation =
						new MCInstanceExecutionInformation(
								ret.getIeDefinitionExecutionInformation(),
								monitoringContext.getStaticMCInstanceMetadata() );
					MCInstanceProcessingResult mcInstanceProcessingResult =
						new MCInstanceProcessingResult( mcInstanceExecutionInformation );
					ret.addMCInstanceResult( mcInstanceProcessingResult );
					try {
						monitoringContext.onIE_Deleted_Inline( event,mcInstanceProcessingResult);
						monitoringContext.complete( event );
					} catch( Throwable t ) {
						IEExecutionInformation executionInformation
						     = new IEExecutionInformation(
						    		 mcInstanceExecutionInformation,
						    		 "Deleted Inline",
						    		 "Deleted_Inline",
									 "onIE_Deleted_Inline" );
						MCExceptionHandler.handleInboundEventExecutionThrowable( config, t, executionInformation,
								mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
					}
					// Checked after successful deliveries as well as failed ones. Example: with
					// three matches where the second delivery forces rollback, the first two are
					// processed and the third is never handled.
					if( ret.isForceRollback())
					{
						if( logger.isLoggable( WsLevel.FINER )) {
							logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Deleted_Inline",
							"Exit - many found - rollback forced" );
						}
						break;
					}
				}
				
				if( logger.isLoggable( WsLevel.FINER )) {
					logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Deleted_Inline", "Exit many found - delivered" );
				}
			}
		}
		else {
			if( logger.isLoggable( WsLevel.FINER )) {
				logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Deleted_Inline", "Exit - none found - ignore" );
			}
		}
		
	}

	/**
	 * This is the query method for inbound event Deleted_Inline.
	 *
	 */
	protected abstract Collection<? extends BaseTask_Execution_Inline> queryIE_Deleted_Inline( EventWrapper event )
	throws Exception ;

	/**
	 * This is the inbound event handler for State_Changed_Inline.
	 * 
	 */
	protected void handleIE_State_Changed_Inline( final EventWrapper event, final IEDefinitionProcessingResult ret)
	throws OMRuntimeException {
		// Correlation allows at most one existing context. One match is delivered, several matches
		// are reported as an error with no delivery, and no match creates a new context from the
		// event.
		if( logger.isLoggable(WsLevel.FINER)) {
			logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed_Inline", "Entry" );
		}

		Collection<? extends BaseTask_Execution_Inline> instances = null;
		try{
			// A query failure is recorded and ends the method immediately, as in
			// handleIE_Deleted_Inline.
			instances=queryIE_State_Changed_Inline( event );
		} catch( Throwable t ) {
			CorrelationExecutionInformation executionInformation
			     = new CorrelationExecutionInformation(
			    		 ret.getIeDefinitionExecutionInformation(),
			    		 "queryIE_State_Changed_Inline",
			    		 null,
			    		 "fn:concat( '[', State_Changed_Inline/eventPointData/bpc:processTemplateName, ' -- deployed at ', fct:logical-deployment-location( State_Changed_Inline/server ), '] id = ', State_Changed_Inline/eventPointData/bpc:bpelId ) = ../Identifier and State_Changed_Inline/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = Identifier",
			    		 null, null );
			MCExceptionHandler.handleCorrelationExecutionThrowable( config, t, executionInformation,
					ret, getCurrentEvent(), logger, LOGGER_NAME );
			if( logger.isLoggable( WsLevel.FINER )) {
				logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed_Inline", 
				"Exit: error.  we can't continue since we don't know what branch to take." );
			}
			return;
		}
		if( (instances!=null) && (instances.size()!=0) ){
			// Exactly one match: that context receives the event and then complete, with no
			// rollback check afterwards.
			if( instances.size()==1 ) {
				// if 1
				BaseTask_Execution_Inline monitoringContext = instances.iterator().next();

				MCInstanceExecutionInformation mcInstanceExecutionInformation =
					new MCInstanceExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							monitoringContext.getStaticMCInstanceMetadata() );
				MCInstanceProcessingResult mcInstanceProcessingResult =
					new MCInstanceProcessingResult( mcInstanceExecutionInformation );
				ret.addMCInstanceResult( mcInstanceProcessingResult );

				try {
					// complete runs only after the handler returns normally. A Throwable from
					// either call is recorded for this instance.
					monitoringContext.onIE_State_Changed_Inline( event,mcInstanceProcessingResult);
					monitoringContext.complete( event );
					if( logger.isLoggable(WsLevel.FINER)) {
						logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed_Inline", "Exit - one found - delivered" );
					}
				} catch( Throwable t ) {
					IEExecutionInformation executionInformation
					     = new IEExecutionInformation(
					    		 mcInstanceExecutionInformation,
					    		 "State Changed Inline",
					    		 "State_Changed_Inline",
					    		 "onIE_State_Changed_Inline" );
					MCExceptionHandler.handleInboundEventExecutionThrowable( config, t, executionInformation,
							mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
				}
			}
			else {
				// if >1
				List<String> contextIds = new ArrayList<String>(instances.size());
				// Collects the persistent ID of every match so that the
				// MultipleCorrelationMatchesException names each conflicting context, for example
				// ["12", "40"] for two matches.
				for (BaseTask_Execution_Inline instance : instances){
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation executionInformation
				     = new CorrelationExecutionInformation(
				    		 ret.getIeDefinitionExecutionInformation(),
				    		 "queryIE_State_Changed_Inline",
				    		 null,
				    		 "fn:concat( '[', State_Changed_Inline/eventPointData/bpc:processTemplateName, ' -- deployed at ', fct:logical-deployment-location( State_Changed_Inline/server ), '] id = ', State_Changed_Inline/eventPointData/bpc:bpelId ) = ../Identifier and State_Changed_Inline/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = Identifier",
				    		 null, null );
				// The exception is created and passed to the handler, not thrown. No instance
				// receives the event, and the method returns after logging.
				MCExceptionHandler.handleCorrelationExecutionThrowable( config, 
				      new MultipleCorrelationMatchesException(contextIds),
					  executionInformation,
					  ret, getCurrentEvent(), logger, LOGGER_NAME );
				if( logger.isLoggable( WsLevel.FINER )) {
					logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed_Inline",
					"Exit - multiple found - raise exception" );
				}
				return;
			}
		}
		else {
				// if 0
			BaseTask_Execution_Inline monitoringContext=null;
			try {
				// No existing context, so the subclass creates one from the event. If creation
				// throws, the failure is recorded and monitoringContext stays null.
				monitoringContext=createIE_State_Changed_Inline(event);
			} catch( Throwable t ) {
				CorrelationExecutionInformation executionInformation
				     = new CorrelationExecutionInformation(
				    		 ret.getIeDefinitionExecutionInformation(),
				    		 "queryIE_State_Changed_Inline",
				    		 null,
				    		 "fn:concat( '[', State_Changed_Inline/eventPointData/bpc:processTemplateName, ' -- deployed at ', fct:logical-deployment-location( State_Changed_Inline/server ), '] id = ', State_Changed_Inline/eventPointData/bpc:bpelId ) = ../Identifier and State_Changed_Inline/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = Identifier",
				    		 null, null );
				MCExceptionHandler.handleCorrelationExecutionThrowable( config, t, executionInformation,
						ret, getCurrentEvent(), logger, LOGGER_NAME );
			}
			
			// Checked before delivery, so a creation failure that forces rollback ends the method.
			// Without the flag, a null context simply skips the delivery block.
			if( ret.isForceRollback())
			{
				if( logger.isLoggable( WsLevel.FINER )) {
					logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed_Inline",
					"Exit: flagged as force rollback" );
				}
				return;
			}
			
			if( monitoringContext != null ) {
				// The new context is given the event before its handler runs. The branches for
				// existing contexts do not make this call here.
				monitoringContext.setCurrentEvent( event );

				MCInstanceExecutionInformation mcInstanceExecutionInformation =
					new MCInstanceExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							monitoringContext.getStaticMCInstanceMetadata() );
				MCInstanceProcessingResult mcInstanceProcessingResult =
					new MCInstanceProcessingResult( mcInstanceExecutionInformation );
				ret.addMCInstanceResult( mcInstanceProcessingResult );

				try {
					monitoringContext.onIE_State_Changed_Inline( event,mcInstanceProcessingResult);
					monitoringContext.complete(event);
					// The persistent ID is read after complete and recorded only when the handler
					// and complete both succeed. On failure, setMciID is never called for this
					// instance.
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					if( logger.isLoggable(WsLevel.FINER)) {
						logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed_Inline", "Exit - none found - create-delivered" );
					}
				}
				 catch( Throwable t ) {
					 IEExecutionInformation executionInformation
					 = new IEExecutionInformation(
							 mcInstanceExecutionInformation,
							 "State Changed Inline",
							 "State_Changed_Inline",
							 "onIE_State_Changed_Inline" );
					 MCExceptionHandler.handleInboundEventExecutionThrowable( config, t, executionInformation,
							 mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
				}			
			}
			// Logged whether or not a context was created and the event delivered to it.
			if( logger.isLoggable(WsLevel.FINER)) {
				logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed_Inline", "Exit - none found" );
			}
		}
		
	}

	/**
	 * This is the query method for inbound event State_Changed_Inline.
	 *
	 */
	protected abstract Collection<? extends BaseTask_Execution_Inline> queryIE_State_Changed_Inline( EventWrapper event )
	throws Exception;

	/**
	 * This is the create method for inbound event State_Changed_Inline.
	 */
	protected abstract BaseTask_Execution_Inline createIE_State_Changed_Inline( EventWrapper event )
	throws Exception;

	/**
	 * Sets the event on the given context and then calls fireMapMap_2461 with a new, empty
	 * SituationReference list, which is not read again in this method. monitoringContext must not
	 * be null, since it is dereferenced without a check.
	 */
	@SuppressWarnings("unchecked")
	protected void triggerKeysIE_State_Changed_Inline(BaseTask_Execution_Inline monitoringContext, EventWrapper event)
	throws OMRuntimeException {
		if( logger.isLoggable(WsLevel.FINER)) {
			logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_State_Changed_Inline(EventWrapper event)", "Entry" );
		}	
		List<SituationReference> situationList = new ArrayList<SituationReference>();
        // The event is set on the context before the fire call, so that call runs with this event
        // as the context's current one.
        monitoringContext.setCurrentEvent(event);	
        monitoringContext.fireMapMap_2461(situationList);
        
		if( logger.isLoggable(WsLevel.FINER)) {
			logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_State_Changed_Inline(EventWrapper event)", "Exit" );
		}
	}
}
