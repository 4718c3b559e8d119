/*
 * Routes inbound monitoring events to the Aux_Task_Escalation monitoring context definition and
 * records what happened in a tree of result objects. filterAndHandle stores the config and current
 * event, builds the definition result and passes the event to fh1. fh1 decides, from the prefilter
 * verdict or an inline XPath condition, whether the event is a State_Changed inbound event. On a
 * match, handleIE_State_Changed uses the subclass's query and create methods to find or make a
 * single context instance, then delivers the event and completes it. Failures in filtering,
 * correlation and delivery go to MCExceptionHandler instead of propagating, and config and the
 * current event are instance state set at each entry point before later steps read them.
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
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Subclasses supply the correlation query and instance creation; this class holds the filtering,
 * correlation branching and delivery logic.
 */
public abstract class BaseEventEntryAux_Task_Escalation extends EventEntryLogic {

	/**
	 * Incrementing the counter makes the logger name unique per instance and
	 * thus gives some control over the logging levels.
	 */
	public static int counter = 1;
	/**
	 * Per-instance sequence number taken from the static counter, used only to build LOGGER_NAME.
	 */
	private int entryCount;
	/**
	 * Class logger name plus this instance's sequence number, passed as the source class in every
	 * log record so each instance's entries can be told apart.
	 */
	private String LOGGER_NAME;
	/**
	 * One logger shared by all instances, with its messages resolved from the runtime message
	 * bundle.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryAux_Task_Escalation",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Null until filterAndHandle or filterAndHandleTimeBasedTriggers runs, so getConfig returns
	 * null before the first event.
	 */
	private Config config = null;
	
	public Config getConfig() {
		return this.config;
	}

	{
		// Instance initializers run before the constructor body, so every object gets its number
		// at creation: post-increment hands out the current value, so the first instance gets 1,
		// the second 2, and the name ends in ":1", ":2".
		entryCount = counter++;
		LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryAux_Task_Escalation:"
				+ entryCount;
	}
	
	public BaseEventEntryAux_Task_Escalation() {
	
	}
	
    /**
     * The same ID is passed as the second argument to each MCDefinitionExecutionInformation built
     * below.
     */
    public String getMCDefinitionID() {
      return "Aux_Task_Escalation";
    }
    
    public String getLoggerPrefix() {
      return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
    }

	/**
	 * Creates each metric with a null value; only the last-evaluation flag for the stand-alone
	 * escalation trigger starts with a value, false.
	 */
	protected void setMetricDefaults(BaseAux_Task_Escalation monitoringContext) throws OMRuntimeException {
		monitoringContext.createM_Identifier(null);
		
		monitoringContext.createM_Escalation_Work_Item_History(null);
		
		
		monitoringContext.createM_Name(null);
		
		
		monitoringContext.createM_Description(null);
		
		
		monitoringContext.createM_Time_Escalated(null);
		
		
		monitoringContext.createM_Time_Escalated_Detail(null);
		
		
		monitoringContext.createM_Principal(null);
		
		
		
			monitoringContext.createLastEvaluationT_Aux_Stand_Alone_Task_Escalation(new XsBoolean(false));
		
	}
	

	/**
	 * Entry point for one event; always returns a result, and a throwable from filtering is
	 * recorded inside it rather than rethrown.
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
		
		// Stored first because the exception handler calls below and getConfig read this field.
		this.config = config;
		// The extension name comes from the first Common Base Event's attribute; the same context
		// string is passed to every value lookup in this class.
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		
		final String METHOD = "filterAndHandle";
			
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Aux Task Escalation","Aux_Task_Escalation",event.getEventBatchKey(),event.getEventDisplayKey()));
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event="
					+ event);

			
		setCurrentEvent(event);
		// Stays NOT_COMPLETED unless fh1 finds a match, in which case fh1 sets ONE_MATCH or
		// MULTIPLE_MATCHES.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
			
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "State Changed","State_Changed" );
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		
		// Attached before filtering runs so that a failure recorded by the catch below still
		// appears under the returned result.
		ret.addIEDefinitionResult(ieDefProcessingResult);
			
		try {
			fh1(event, ieDefProcessingResult);
		} catch (Throwable t) {
			// Catching Throwable includes errors as well as exceptions; the failure is written
			// into ieDefProcessingResult and ret is still returned.
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult , getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		return ret;
	}
	
	
	
	/**
	 * Tests the event against the single inbound event definition and, on a match, stamps event
	 * metadata, delivers it, and updates the parent's filtering status.
	 */
	private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	
		final String METHOD = "fh1";
		
		String inboundEventDefName = "[IE] Task_Definition/Task_Execution/Aux_Task_Escalation/State_Changed";
		
		boolean matched = false; 
		// Once a rollback is forced, filtering is skipped entirely, matched stays false and the
		// parent status is left unchanged.
		if( !ret.isForceRollback() ) {
			
		
		// When a prefilter has already evaluated this definition, its verdict is reused and the
		// XPath condition below is not evaluated.
		if( event.preFiltered("Task_Definition__Task_Execution__Aux_Task_Escalation__IE_State_Changed") ) {	
		
			if( logger.isLoggable(WsLevel.FINEST) )
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");			
			
			if( event.preFilteredResult("Task_Definition__Task_Execution__Aux_Task_Escalation__IE_State_Changed") ) {

			
			
			
			
			// On the prefilter path only the creation time is copied onto the event; the
			// event-specified key is set only on the XPath path.
			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			
			
			
			matched = true;
			handleIE_State_Changed(event, ret);
			
			}
		} else {
			
			// Matches when ECSParentID and ECSCurrentID both exist, the HTMEventCode string length
			// equals Constants.constant90, Constants.constant176 contains the event code
			// concatenated with Constants.constant5, and topLevelTaskTemplateName is absent. The
			// nested fnBoolean and XsBoolean calls only convert between Java and XPath booleans,
			// and Java's && stops at the first false test, so later lookups are skipped.
			if( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))),Constants.constant90)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnContains(Constants.constant176,XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant5, XsAnyAtomicType.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()) {
				
				// The event key is taken from the first Common Base Event's globalInstanceId
				// attribute.
				event
						.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				
				
				
				event
						.setCreationTime((String) event
								.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

			
				matched = true;
				handleIE_State_Changed(event, ret);
				

			}
			
		}
	}
		
		
		if( matched ) {
			
			// A match on a parent already at ONE_MATCH becomes MULTIPLE_MATCHES; from
			// NOT_COMPLETED a first match gives ONE_MATCH.
			if( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH ) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
			
		}
		
		if( logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched );
				
	}
		
		
	

	/**
	 * No time-based triggers are evaluated here: it records config and the current event and
	 * returns a result with no inbound event results added and no filtering status set.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event,
			List<String> rootList, List<Long> mciiList, Config config) {
		
		this.config = config;
		
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Aux Task Escalation","Aux_Task_Escalation",event.getEventBatchKey(),event.getEventDisplayKey()));
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		
		
		setCurrentEvent(event);

		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit ");

		return ret;
	}
	
	
		
		
		
		
	/**
	 * Chooses between create, deliver and error according to how many existing instances correlate
	 * with the event, and records each outcome under ret.
	 */
	protected void handleIE_State_Changed(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException  {
	
		final String METHOD = "handleIE_State_Changed";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
		}
		
		Collection<? extends BaseAux_Task_Escalation> instances = null;
		try {
			// A thrown query failure is recorded as a correlation error and the method returns,
			// because without a result set no branch can be chosen.
			instances = queryIE_State_Changed(event);	
		} catch( Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_State_Changed", null, "fn:concat( ( if ( fn:exists(State_Changed/eventPointData/htm:taskTemplateName) ) then State_Changed/eventPointData/htm:taskTemplateName else 'FREE-FORM' ), ' -- deployed at ', fct:logical-deployment-location( State_Changed/server ) ) = ../../Identifier and State_Changed/baseData/wbi:eventHeaderData/wbi:ECSParentID = ../Identifier and State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = Identifier", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret , getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: error.  we can't continue since we don't know what branch to take." );
			}
			return;
		}
		
		// A null result from the subclass is treated the same as an empty collection: a new
		// instance is created.
		if( instances==null || instances.size() == 0 ) {
			/*
			 * no instances in the query
			 */
			BaseAux_Task_Escalation monitoringContext = null;
			try {
				monitoringContext = createIE_State_Changed(event);
			} catch( Throwable t) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_State_Changed", null, "fn:concat( ( if ( fn:exists(State_Changed/eventPointData/htm:taskTemplateName) ) then State_Changed/eventPointData/htm:taskTemplateName else 'FREE-FORM' ), ' -- deployed at ', fct:logical-deployment-location( State_Changed/server ) ) = ../../Identifier and State_Changed/baseData/wbi:eventHeaderData/wbi:ECSParentID = ../Identifier and State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = Identifier", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret , getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// Checked after creation because the exception handler may have flagged a rollback; in
			// that case nothing is delivered.
			if( ret.isForceRollback() ) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: flagged as force rollback" );
				}
				return;
			}
			
			
			// Null when creation failed or the subclass returned null; then only the exit is
			// logged.
			if( monitoringContext != null ) {
				// Set before delivery so the new instance evaluates against this event.
				monitoringContext.setCurrentEvent(event);
				
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
				
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				
				try {
					
				
				// Delivery runs before complete; if either throws, the catch records the failure
				// on this instance's result and the ID below is not stored.
				monitoringContext.onIE_State_Changed(event, mcInstanceProcessingResult);
				
				
				
				monitoringContext.complete(event);
				
				// Read only after complete has returned.
				mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
				
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found - create-delivered" );
				}
				
				} catch( Throwable t) {	
					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "State Changed","State_Changed","onIE_State_Changed" );
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
				}
				
			}
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found" );
			}

			return;
		}

		/* instances not null and > 0 */

		
		if( instances.size() != 1 ) {
			// More than one match is a correlation error: the persistent IDs are collected as
			// strings, e.g. instances 7 and 9 give ["7", "9"], reported through
			// MultipleCorrelationMatchesException, and no instance receives the event.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for( BaseAux_Task_Escalation instance : instances ) {
               
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_State_Changed", null, "fn:concat( ( if ( fn:exists(State_Changed/eventPointData/htm:taskTemplateName) ) then State_Changed/eventPointData/htm:taskTemplateName else 'FREE-FORM' ), ' -- deployed at ', fct:logical-deployment-location( State_Changed/server ) ) = ../../Identifier and State_Changed/baseData/wbi:eventHeaderData/wbi:ECSParentID = ../Identifier and State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = Identifier", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret , getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - multiple found - raise exception" );
			}
			return;
		}
		
		// Exactly one instance correlates, so it receives the event.
		BaseAux_Task_Escalation monitoringContext = instances.iterator().next();
		
		
		

		
		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		
		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		ret.addMCInstanceResult(mcInstanceProcessingResult);
		try {

		// Same delivery order as the create branch, but this branch does not store the persistent
		// instance ID on the execution information.
		monitoringContext.onIE_State_Changed(event,mcInstanceProcessingResult);
		
		monitoringContext.complete(event);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - delivered" );
		}
		
		} catch( Throwable t) {	
			IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "State Changed","State_Changed","onIE_State_Changed" );
			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
	}
	
	/**
	 * Returns the existing instances that correlate with the event; a null or empty result leads
	 * to creation, more than one to a correlation error, and a thrown exception is recorded
	 * instead of propagating.
	 */
	protected abstract Collection<? extends BaseAux_Task_Escalation> queryIE_State_Changed(
			EventWrapper event) throws Exception;

	/**
	 * Builds a new instance for an event with no correlated instance; a thrown exception is
	 * recorded as a correlation error, and a null return means nothing is delivered.
	 */
	protected abstract BaseAux_Task_Escalation createIE_State_Changed(
			EventWrapper event) throws Exception;

	/**
	 * Fires the instance's map against the given event, collecting situation references into a new
	 * list that is dropped when the method returns.
	 */
	protected void triggerKeysIE_State_Changed(
			BaseAux_Task_Escalation monitoringContext, EventWrapper event)
			throws OMRuntimeException {

		final String METHOD = "triggerKeysIE_State_Changed(EventWrapper event)";
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		// Set before firing the map so it evaluates against this event rather than the instance's
		// previous one.
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_1628(situationList);
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}

	}

}
