/*
 * Filters each incoming event against the "Accessed" inbound event definition of the
 * Process_Execution_Variable monitoring context and delivers matching events to a correlated
 * context instance. filterAndHandle stores the config, records the current event and builds the
 * result tree; fh1 decides the match from a prefilter verdict or from XPath tests on the event.
 * handleIE_Accessed then asks the subclass's queryIE_Accessed for instances and either creates one
 * through createIE_Accessed, delivers to the single match, or reports a multiple-correlation
 * error. Failures at each stage are passed to MCExceptionHandler and recorded in the result
 * objects instead of being thrown.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryProcess_Execution_Variable extends EventEntryLogic {
	public static int counter = 1;
	/**
	 * Each construction takes the current value of the shared static counter and then bumps it, so
	 * the first instance gets 1 and the second 2, which LOGGER_NAME then ends with, as in
	 * "...BaseEventEntryProcess_Execution_Variable:1".
	 */
	private int entryCount = counter++;
	// functionally equivalent "id" for debug
	// must produce same "id" across executions for the same
	// model
	// note that lexical scope is the instance,
	// meaning that the counter is used to differentiate
	// the instances of this object 
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc." +
		"BaseEventEntryProcess_Execution_Variable" + ':'+ entryCount;
	// functionally equivalent package for debug
	// must produce same "package" across executions for the same
	// model
	private static Logger logger = 
	    Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc." +
		"BaseEventEntryProcess_Execution_Variable", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Stays null until filterAndHandle or filterAndHandleTimeBasedTriggers assigns it, so
	 * getConfig returns null before the first of those calls.
	 */
	private Config config = null;
	
	@Override
	public Config getConfig() {
		return this.config; 
	}
	
	@Override 
	public String getMCDefinitionID() {
		return "Process_Execution_Variable";
	}
	
	@Override
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
	
	/**
	 * Gives a new context its starting metric values: most start as null, the value history and
	 * qualified name start from shared constants, the historical-values counter starts at zero and
	 * the last auxiliary-detection evaluation starts as false.
	 */
	protected void setMetricDefaults( BaseProcess_Execution_Variable monitoringContext )
			throws OMRuntimeException {
		monitoringContext.createM_Identifier( null );
		monitoringContext.createM_Name( null );
		monitoringContext.createM_Unformatted_Value( null );
		monitoringContext.createM_Value_History( Constants.constant8 );
		monitoringContext.createM_Unformatted_Value_Timestamp( null );
		monitoringContext.createM_Value( null );
		monitoringContext.createM_Qualified_Name( Constants.constant6 );
		monitoringContext.createM_Aux_Reported_Value( null );
		monitoringContext.createM_Value_Timestamp( null );
		monitoringContext.createM_Value_Timestamp_Xs_Format( null );
		monitoringContext.createC_Historical_Values( XsInteger.ZERO );
		monitoringContext.createLastEvaluationT_Aux_Detected( new XsBoolean( false ) );
	}

	@Override
	public MCDefinitionProcessingResult filterAndHandle( EventWrapper event, Config config ) {
		// Stored before anything else so getConfig, and the handlers below that receive config,
		// see the configuration for this event.
		this.config = config;
		// Reads the extensionName attribute of the first CommonBaseEvent and stores it on the
		// wrapper before any filtering is done.
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		String METHOD = "filterAndHandle";
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
				new MCDefinitionExecutionInformation(
						"Process Execution Variable",
						"Process_Execution_Variable",
						event.getEventBatchKey(),
						event.getEventDisplayKey()
						) );
		if (logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"filterAndHandle",
					"Entry: event="+event );
		}
		// The current event must be set before fh1 runs, because the catch block and the handlers
		// in handleIE_Accessed read it back through getCurrentEvent.
		setCurrentEvent(event);
		// Starts at NOT_COMPLETED; fh1 raises it to ONE_MATCH if the event matches, otherwise it
		// stays as is.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		// setup the execution status for this event + inbound event definition.
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(
				ret.getMcDefinitionExecutionInformation(),
				"Accessed",
				"Accessed");
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Any Throwable from filtering or delivery, errors included, is caught and recorded on the
		// result, so the caller always gets ret back.
		try {
			fh1( event, ieDefProcessingResult);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(
										config, 
										t, 
										executionInformation, 
										ieDefProcessingResult, 
										getCurrentEvent(), 
										logger, 
										LOGGER_NAME);
		}	
		return ret;
	}

	private void fh1(
			EventWrapper event,
			IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		String METHOD = "fh1";
		String inboundEventDefName = 
			"[IE] Process_Definition/Process_Execution/Process_Execution_Variable/Accessed";
		boolean matched = false;
		// skip filtering entirely once the parent has been flagged for rollback
		if ( !ret.isForceRollback() ) {
			// When a prefilter has already judged this inbound event definition, its verdict is
			// used and the XPath condition below is not evaluated.
			if ( event.preFiltered("Process_Definition__Process_Execution__Process_Execution_Variable__IE_Accessed"))
			{
				//use the prefiltering results
				if (logger.isLoggable( WsLevel.FINEST ) ) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME,
							METHOD,
							"using filtering results from prefilter");
				}
				if ( event.preFilteredResult(
						"Process_Definition__Process_Execution__Process_Execution_Variable__IE_Accessed")) {
					// This branch sets only the creation time; the event-specified key is set only
					// when the XPath condition is evaluated here.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
					matched = true;
					handleIE_Accessed( event, ret);
				}
			} else {
				// The nested tests amount to: processTemplateName exists, ECSCurrentID exists,
				// bpelId exists, and BPCEventCode equals Constants.constant120. Because of the &&
				// short-circuits, a missing processTemplateName stops evaluation before any later
				// path is read.
				if (XPathFunctionsAndOperators.fnBoolean(
				    new XsBoolean(
				     XPathFunctionsAndOperators.fnBoolean(
				      new XsBoolean(
				       XPathFunctionsAndOperators.fnBoolean(
				        new XsBoolean(
				         XPathFunctionsAndOperators.fnBoolean(
				          XPathFunctionsAndOperators.fnExists(
				           XPathFunctionsAndOperators.listOfXsString_from_ListOfString((List<String>)event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))
				          )
				         ).toBoolean()
				         &&XPathFunctionsAndOperators.fnBoolean(
				          XPathFunctionsAndOperators.fnExists(
				           XPathFunctionsAndOperators.listOfXsString_from_ListOfString((List<String>)event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))
				          )
				         ).toBoolean()
				        )
				       ).toBoolean()
				       &&XPathFunctionsAndOperators.fnBoolean(
				        XPathFunctionsAndOperators.fnExists(
				         XPathFunctionsAndOperators.listOfXsString_from_ListOfString((List<String>)event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))
				        )
				       ).toBoolean()
				      )
				     ).toBoolean()
				     &&XPathFunctionsAndOperators.fnBoolean(
				      XPathFunctionsAndOperators.generalCompEq(
				       XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
				       Constants.constant120
				      )
				     ).toBoolean()
				    )
				   ).toBoolean()) 
				{
					// On a match the wrapper takes its key from the first CommonBaseEvent's
					// globalInstanceId and its creation time from that event's creationTime, both
					// before delivery.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
					matched = true;
					handleIE_Accessed( event, ret);
				}
			}
		}
		// A parent already at ONE_MATCH moves to MULTIPLE_MATCHES; any other status becomes
		// ONE_MATCH. From filterAndHandle the parent starts at NOT_COMPLETED, so one match leaves
		// it at ONE_MATCH.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD,
					"'filterAndHandle' processing for "
					+ inboundEventDefName + " resulted in: " + matched);
		}
	}

	
	
	/**
	 * Stores the config and current event, then returns a result that holds only execution
	 * information, with no inbound event or instance results added.
	 */
	@Override
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers( 
			EventWrapper event,
			List<String> rootList,
			List<Long> mciiList,
			Config config
			) {
		this.config = config;
		String METHOD = "filterAndHandleTimeBasedTriggers";
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
				new MCDefinitionExecutionInformation(
						"Process Execution Variable",
						"Process_Execution_Variable",
						event.getEventBatchKey(),
						event.getEventDisplayKey())
				);
		if (logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"filterAndHandleTimeBasedTriggers",
					"Entry" );
		}
		setCurrentEvent(event);
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"filterAndHandleTimeBasedTriggers", 
					"Exit ");
		}
		return ret;
	}

	/**
	 * Dispatches on the number of correlated instances: none leads to creation and delivery,
	 * exactly one to delivery, more than one to a reported correlation error.
	 */
	protected void handleIE_Accessed( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Accessed", "Entry" );
		}
		Collection<? extends BaseProcess_Execution_Variable> instances = null;
		try {
			// If the correlation query itself fails there is no way to choose between create and
			// deliver, so the failure is recorded and the method returns.
			instances = queryIE_Accessed( event );
		} catch ( Throwable t ) {
			// couldn't evaluate the correlation for this event which means
			// we don't know how to proceed. Log the correlation failure and return.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Accessed",
					null,
					"Accessed/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( Accessed/server ) = ../../Deployed_At and Accessed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = ../Identifier and Accessed/eventPointData/bpc:bpelId = Identifier",
					null,
					null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
						t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Accessed",
						"Exit: error.  we can't continue since we don't know what branch to take." );
			}
			return;
		}
		// A null collection and an empty one are handled the same way, as "no instance found".
		if ( instances == null || instances.size() == 0 ) {
			// Create the monitoring context.
			BaseProcess_Execution_Variable monitoringContext = null;
			try {
				 // A failed creation is recorded, but the method goes on to the rollback check
				 // rather than returning at once.
				 monitoringContext = createIE_Accessed( event );
			} catch ( Throwable t ) {
				// couldn't create the monitoring context for this event.
				// Log the correlation failure and continue on.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Accessed",
						null,
						"Accessed/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( Accessed/server ) = ../../Deployed_At and Accessed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = ../Identifier and Accessed/eventPointData/bpc:bpelId = Identifier",
						null,
						null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
							t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// The handler may have set force rollback while dealing with a creation failure; in
			// that case nothing more is done for this event.
			if (ret.isForceRollback()) {
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Accessed",
							"Exit: flagged as force rollback" );
				}
				return;
			}
			// Stays null when createIE_Accessed threw, or returned null, without the rollback flag
			// being set; in that case no instance result is added.
			if ( monitoringContext != null ) {
				monitoringContext.setCurrentEvent( event );
				// setup the execution status for this event + inbound event definition.
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), 
						monitoringContext.getStaticMCInstanceMetadata());
				// The instance result is added to ret before delivery, so a failure inside
				// onIE_Accessed or complete is still recorded against it.
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				try {
					monitoringContext.onIE_Accessed( event, mcInstanceProcessingResult );
					// handle any completion operations as needed.
					monitoringContext.complete(event);
					// The instance ID is recorded only after onIE_Accessed and complete both
					// succeed; if either throws, the handler records the failure and no ID is set.
					mcInstanceExecutionInformation.setMciID(
							monitoringContext.getPersistentInstanceID());
					if ( logger.isLoggable(WsLevel.FINER) ) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Accessed",
								"Exit - none found - create-delivered" );
					}
				} catch ( Throwable t ) {
					IEExecutionInformation executionInformation = new IEExecutionInformation(
							mcInstanceExecutionInformation,
							"Accessed",
							"Accessed",
							"onIE_Accessed");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, 
							t, executionInformation, mcInstanceProcessingResult, 
							getCurrentEvent(), logger, LOGGER_NAME);
				}
			}
			if (logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Accessed",
						"Exit - none found" );
			}
		} else if (instances.size() == 1) {
			// Yes, found an existing monitoring context;
			BaseProcess_Execution_Variable monitoringContext = instances.iterator().next();
			// setup the execution status for this event + inbound event definition.
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			// Same delivery sequence as the creation branch, except that no instance ID is
			// recorded here.
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// complete runs only if onIE_Accessed returned normally, since both share one try
				// block.
				monitoringContext.onIE_Accessed( event, mcInstanceProcessingResult );
				// handle any completion operations as needed.
				monitoringContext.complete(event);
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Accessed",
							"Exit - one found - delivered" );
				}
			} catch ( Throwable t ) {
				// Delivery failures are reported as inbound-event execution errors against the
				// instance result, not as correlation errors.
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"Accessed",
						"Accessed",
						"onIE_Accessed");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, 
						t, executionInformation, mcInstanceProcessingResult, 
						getCurrentEvent(), logger, LOGGER_NAME);
			}
		} else {
			// ok, found multiple so raise an exception
			List<String> contextIds = new ArrayList<String>(instances.size());
			// Collects every matching instance's persistent ID as a string; for three matches the
			// exception carries three IDs.
			for ( BaseProcess_Execution_Variable instance : instances ) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Accessed",
					null,
					"Accessed/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( Accessed/server ) = ../../Deployed_At and Accessed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = ../Identifier and Accessed/eventPointData/bpc:bpelId = Identifier",
					null,
					null);
			// The MultipleCorrelationMatchesException is not thrown here; it is handed straight to
			// the handler along with the correlation predicate, and no instance receives the
			// event.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Accessed",
						"Exit - multiple found - raise exception" );
			}
		}
	}
	/**
	 * Subclasses return the instances that correlate with the event; null or empty means none, and
	 * more than one is reported as an error.
	 */
	protected abstract Collection<? extends BaseProcess_Execution_Variable>
	queryIE_Accessed( EventWrapper event ) throws Exception;
	/**
	 * Subclasses build a new context for an event that found no instance; a null return means no
	 * delivery takes place.
	 */
	protected abstract BaseProcess_Execution_Variable
	createIE_Accessed( EventWrapper event ) throws Exception;
	/**
	 * Sets the context's current event first, so the map has the right event to work from, then
	 * fires the map, collecting any situation references into a new local list.
	 */
	protected void triggerKeysIE_Accessed( BaseProcess_Execution_Variable monitoringContext, EventWrapper event )
	throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Accessed(EventWrapper event)", "Entry" );
		}
		// collect the triggers fired by the map
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		monitoringContext.setCurrentEvent( event );
		monitoringContext.fireMapMap_362(situationList);
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Accessed(EventWrapper event)", "Exit" );
		}
	}
}
