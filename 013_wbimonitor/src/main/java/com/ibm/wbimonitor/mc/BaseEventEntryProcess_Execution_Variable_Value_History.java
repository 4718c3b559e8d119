/*
 * Routes one inbound event through this monitoring context definition's single inbound-event
 * definition. filterAndHandle builds the context-level result, records the event and calls
 * filterAndHandleIE, which decides whether the event matches, either from a prefilter result or
 * from an inline condition. On a match, handleIE_Aux_Report_Variable_Value asks the subclass for
 * correlated instances through the abstract query. With none, it has the subclass create an
 * instance, delivers the event to it and completes it; with one or more, it reports a correlation
 * exception. Throwables from these steps go to MCExceptionHandler along with the result object
 * they belong to. Each public entry point must set config first, because the handlers read it.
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

public abstract class BaseEventEntryProcess_Execution_Variable_Value_History extends EventEntryLogic
{
	/**
	 * Counter shared by the whole class: each new instance copies the current value into
	 * entryCount and then increments it.
	 */
	public static int counter = 1;
	private int entryCount = counter++;
	/**
	 * Per-instance source name for logp: the shared logger name plus ":" and entryCount, so log
	 * records from different instances can be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000" + ".mc.BaseEventEntryProcess_Execution_Variable_Value_History:" + entryCount;
	/**
	 * One logger is shared by all instances; the second argument names the resource bundle that
	 * holds the runtime messages.
	 */
	private static  Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000" + ".mc.BaseEventEntryProcess_Execution_Variable_Value_History","com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Null until filterAndHandle or filterAndHandleTimeBasedTriggers runs, so getConfig returns
	 * null before the first entry call.
	 */
	private Config config = null;
	
	public Config getConfig() {
		return config;
	}

	public String getMCDefinitionID() {
		return "Process_Execution_Variable_Value_History";
	}
	
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}

	
	
	/**
	 * Creates each of the six metrics on the given context with a null initial value; any
	 * OMRuntimeException from a create call propagates to the caller.
	 */
	protected void setMetricDefaults(BaseProcess_Execution_Variable_Value_History monitoringContext) throws OMRuntimeException
	{
		monitoringContext.createM_Time(null);
		monitoringContext.createM_Value(null);
		monitoringContext.createM_Unformatted_Value(null);
		monitoringContext.createM_Name(null);
		monitoringContext.createM_Time_Xs_Format(null);
		monitoringContext.createM_Principal(null);
	}

	

	/******************************************************************************************************************
	 * Command handling
	 *****************************************************************************************************************/

	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
		// Stored before any other step because the exception handlers called below receive config.
		this.config = config;
		// populate extension name in the current event by evaluating the extension name expression
		event.setExtensionName((String)event.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		// Used only as the method name in log records.
		String METHOD = "filterAndHandle";
		// MC-level processing
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult( new MCDefinitionExecutionInformation( "Value History", "Process_Execution_Variable_Value_History", event.getEventBatchKey(), event.getEventDisplayKey() ));
		// The level check avoids building the concatenated event string when FINER logging is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,  
				"Entry: event=" + event);
		}
		// populate instance event
		setCurrentEvent(event);
		
		// filtering not yet completed
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		// IE-level processing
		// for all IE in MC
		{
			// The IE result is attached to ret before filtering, so a failure during filtering is
			// still reported under this context's result.
			IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Aux Report Variable Value", "Aux_Report_Variable_Value");
			IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
			ret.addIEDefinitionResult(ieDefProcessingResult);
			try {
				filterAndHandleIE(event, ieDefProcessingResult);
			} catch (Throwable t) {
				MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		// If no IE matched, the filtering status is still NOT_COMPLETED as set above; a match
		// changes it to ONE_MATCH.
		return ret;
	}
	
	/**
	 * Decides whether the event belongs to this IE, delivers it on a match and updates the
	 * parent's filtering status. A thrown OMRuntimeException skips the status update.
	 */
	private void filterAndHandleIE(EventWrapper event, IEDefinitionProcessingResult ret)
							  throws OMRuntimeException
	{
		String METHOD = "fh1";
		String inboundEventDefName = "[IE] Process_Definition/Process_Execution/Process_Execution_Variable/Process_Execution_Variable_Value_History/Aux_Report_Variable_Value"; //$NON-NLS-1$
		boolean matched = false; 
		// An IE already flagged for rollback skips filtering entirely, so matched stays false and
		// the parent status is left unchanged.
		if (!ret.isForceRollback())
		{
			// If a prefilter already evaluated this IE, its stored boolean is used instead of
			// recomputing the condition; the key string must be the same one the prefilter used.
			if (event.preFiltered("Process_Definition__Process_Execution__Process_Execution_Variable__Process_Execution_Variable_Value_History__IE_Aux_Report_Variable_Value"))
			{
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// On a prefilter hit only the creation time is populated; unlike the other branch,
				// the event-specified key is not set here.
				if (event.preFilteredResult("Process_Definition__Process_Execution__Process_Execution_Variable__Process_Execution_Variable_Value_History__IE_Aux_Report_Variable_Value")) {
					// populate creation time
					event.setCreationTime((String)event.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
					matched = true;
					handleIE_Aux_Report_Variable_Value(event, ret);
				}
			}
			else
			{
				// Both parts must hold: the event has at least one unformatted-value text node,
				// and its MonitoringModelID context value equals Constants.constant1. An event
				// with an unformatted value but a different model ID evaluates to false and is not
				// handled.
				if (XPathFunctionsAndOperators.fnBoolean(new /* sequence */ XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionVariableUnformattedValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && 
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), /* sequence */ Constants.constant1)).toBoolean())).toBoolean())
                {
        				// populate global instance key 
					event.setEventSpecifiedKey((String)event.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
					// populate creation time
					event.setCreationTime((String)event.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                {
					// matched is set before handling, but if the handler throws, the exception
					// leaves this method before the status update below runs.
					matched = true;
					handleIE_Aux_Report_Variable_Value(event, ret);
				}
                }
			}
		}
		if (matched)
		{
			// A second match moves the status from ONE_MATCH to MULTIPLE_MATCHES. Called from
			// filterAndHandle with a fresh result, the status here is NOT_COMPLETED, so a single
			// match yields ONE_MATCH.
			if (  ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH )
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD ,"'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
		}
	}

	/**
	 * Method filterAndHandleTimeBasedTriggers.
	 * @param event
	 * @param rootList - a list of root instance ids that correspond to the highest level entity for which
	 *   triggers should be evaluated
	 * @param mciiList - a list of mc instance ids that must be evaluated, possibly nested inside of a root
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config)
	{
		// Stored first so later exception handling sees the current config.
		this.config = config;
		String METHOD = "filterAndHandleTimeBasedTriggers";
		// MC-level processing
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult( new MCDefinitionExecutionInformation( "Value History", "Process_Execution_Variable_Value_History", event.getEventBatchKey(), event.getEventDisplayKey() ));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry");
		}
		// Records the event, but no IE is evaluated, so the result carries no IE entries and keeps
		// the status it was constructed with.
		setCurrentEvent(event);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit ");
		}
		return ret;
	}
	
	/////////
	/////
	//  IE Aux_Report_Variable_Value
	////
	/////////

	
	protected void handleIE_Aux_Report_Variable_Value(EventWrapper event, IEDefinitionProcessingResult ret)
								 throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Aux_Report_Variable_Value" ,"Entry");
		}
		// Stays null if the query throws; the catch below returns before the variable is read.
		Collection<? extends BaseProcess_Execution_Variable_Value_History> instances = null;
		try {
			instances = queryIE_Aux_Report_Variable_Value(event);
		} catch (Throwable t) { 
			// The correlation expression text is passed only for reporting; the actual matching is
			// done by the subclass's query.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Variable_Value", null, "Aux_Report_Variable_Value/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Variable_Value/processExecutionIdentifier = ../../Identifier and Aux_Report_Variable_Value/processExecutionVariableIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Variable_Value/emptyString ) ) = Time", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			// we can't continue since we don't know what branch to take
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Aux_Report_Variable_Value" ,"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// Returns because, without a query result, neither the create branch nor the
			// existing-instance branch can be chosen.
			return;	
		}
		
		// A null result and an empty collection are both treated as no correlated instance.
		if (instances == null || instances.size() == 0) { 
			BaseProcess_Execution_Variable_Value_History monitoringContext = null;
			try {
				monitoringContext = 
								createIE_Aux_Report_Variable_Value (event);
			} catch (Throwable t) {
				// A creation failure is reported as a correlation error and leaves
				// monitoringContext null.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Variable_Value", null, "Aux_Report_Variable_Value/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Variable_Value/processExecutionIdentifier = ../../Identifier and Aux_Report_Variable_Value/processExecutionVariableIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Variable_Value/emptyString ) ) = Time", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// Checked after creation so a rollback flag set by the handler, or one set earlier,
			// stops processing before any event delivery.
			if( ret.isForceRollback() )
			{
				// an error occurred where we can't continue with processing
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Aux_Report_Variable_Value" ,"Exit: flagged as force rollback");
				}
				return;
			}
			// Null when creation failed without forcing a rollback or when the subclass returned
			// null; either way the method only logs and returns.
			if( monitoringContext != null ) { 
				// The new context must know the current event before the event is delivered to it.
				monitoringContext.setCurrentEvent(event);
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				// The instance result is added before delivery, so a failure in delivery or
				// completion is recorded on an entry that is already attached.
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				try {
					monitoringContext.onIE_Aux_Report_Variable_Value(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);
					// Reached only if both delivery and complete succeed; if either throws, the
					// throwable goes to the inbound-event handler and the instance ID is never
					// recorded.
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Aux_Report_Variable_Value" , "Exit - none found - create-delivered" );
						}
				} catch (Throwable t) { 
					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Aux Report Variable Value", "Aux_Report_Variable_Value", "onIE_Aux_Report_Variable_Value");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
				}
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Aux_Report_Variable_Value" , "Exit - none found" );
				}
			return;
			
		}
		// Any size other than 1 here means several instances matched; for example, IDs 5, 9 and 12
		// become contextIds ["5", "9", "12"] in the reported exception.
		if (instances.size() != 1)
		{
			List<String> contextIds = new ArrayList<String>( instances.size() ); 
			for( BaseProcess_Execution_Variable_Value_History instance : instances )
			{
				contextIds.add( Long.toString(instance.getPersistentInstanceID()) ); 
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Variable_Value", null, "Aux_Report_Variable_Value/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Variable_Value/processExecutionIdentifier = ../../Identifier and Aux_Report_Variable_Value/processExecutionVariableIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Variable_Value/emptyString ) ) = Time", null, null);
			// The exception is passed to the handler rather than thrown, so the method continues
			// to its log statement and returns normally.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException( contextIds  ), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Aux_Report_Variable_Value" , "Exit - multiple found - raise exception" );
			}
		}
		else
		{
			// With exactly one existing instance, the event is not delivered to it; instead its
			// persistent ID is reported through OneCorrelationMatchException.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Variable_Value", null, "Aux_Report_Variable_Value/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Variable_Value/processExecutionIdentifier = ../../Identifier and Aux_Report_Variable_Value/processExecutionVariableIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Variable_Value/emptyString ) ) = Time", null, null);
			String id = Long.toString(instances.iterator().next().getPersistentInstanceID());
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new OneCorrelationMatchException( id ), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_Aux_Report_Variable_Value" , "Exit - one found - raise exception" );
			}
		}
	}

	/**
	 * Supplies the instances correlated with the event; returning null or empty leads to creation,
	 * and any Throwable is reported as a correlation error.
	 */
	protected abstract Collection<? extends BaseProcess_Execution_Variable_Value_History> queryIE_Aux_Report_Variable_Value(
		EventWrapper event) throws Exception;

	/**
	 * Builds a new context for an uncorrelated event; a null return skips delivery without an
	 * error.
	 */
	protected abstract BaseProcess_Execution_Variable_Value_History createIE_Aux_Report_Variable_Value (	EventWrapper event) throws Exception;
	
			

	/**
	 * Sets the event on the given context and calls fireMapMap_343 with a new empty situation
	 * list; the list is not read afterwards within this method.
	 */
	@SuppressWarnings("unused")
	protected void triggerKeysIE_Aux_Report_Variable_Value(BaseProcess_Execution_Variable_Value_History monitoringContext,			EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerKeysIE_Aux_Report_Variable_Value(EventWrapper event)" , "Entry" );
			}
		
		List<SituationReference> situationList = new ArrayList<SituationReference>(); 

		// Set before firing so the call runs against this event rather than whichever event the
		// context last held.
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_343( situationList );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerKeysIE_Aux_Report_Variable_Value(EventWrapper event)" , "Exit" );
			}
	}
	
}
