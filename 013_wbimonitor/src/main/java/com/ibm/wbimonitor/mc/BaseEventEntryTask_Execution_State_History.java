/*
 * Routes monitoring events to the Task_Execution_State_History monitoring context definition for
 * its single inbound-event definition, Aux_Report_State. filterAndHandle stores the config and
 * current event, builds a result tree and runs fh1. fh1 decides whether the event matches, either
 * with an inline XPath-style test or with a stored prefilter verdict, and passes a match to
 * handleIE_Aux_Report_State. That handler asks the subclass's queryIE_Aux_Report_State for
 * correlated instances. Only when none exist does it ask createIE_Aux_Report_State for a new
 * context, deliver the event to it and complete it; one or several matches are reported through
 * MCExceptionHandler as correlation exceptions instead. Errors at each stage are caught as
 * Throwable and recorded on the result rather than propagated.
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
 * This class provides the default implementation of handleIE_Aux_Report_State.
 * 
 *
 */
public abstract  class BaseEventEntryTask_Execution_State_History extends EventEntryLogic {

	/**
	 * Class-wide construction counter; each new instance takes the current value and advances it,
	 * so entryCount starts at 1 and grows by one per instance.
	 */
	static public int counter = 1;
	private int entryCount = counter++;
	/**
	 * Per-instance logger source name made of the shared prefix plus ':' and entryCount, so log
	 * lines from different instances can be told apart while they share one Logger.
	 */
	private  String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Execution_State_History:"+entryCount;
	/**
	 * One Logger shared by all instances and bound to the runtime message resource bundle; the
	 * logp calls pass LOGGER_NAME, not this name, as the source class.
	 */
	private  static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Execution_State_History", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Null until filterAndHandle or filterAndHandleTimeBasedTriggers stores the Config it is
	 * given; each call overwrites it, and the exception-handler calls below read this field.
	 */
	private Config config = null;
	
	/** 
	 * Data member to store configuration.
	 * @return config
	 */
	public Config getConfig() {
		// Returns null if neither filter entry point has run yet on this instance.
		return config;
	}

	public String getMCDefinitionID() {
		// Fixed identifier of the monitoring context definition; the same string is used as the
		// definition ID in the result objects built below.
		return "Task_Execution_State_History";
	}

	public  String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
	
	
	/**
	 * Creates the context's Time, State, Time_Xs_Format and Principal metrics by calling each
	 * create method with null; because OMRuntimeException is declared, a failing create stops the
	 * ones after it.
	 */
	protected void setMetricDefaults(BaseTask_Execution_State_History monitoringContext) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		
			
											
			monitoringContext.createM_Time(null);										
											
			monitoringContext.createM_State(null);										
											
			monitoringContext.createM_Time_Xs_Format(null);										
											
			monitoringContext.createM_Principal(null);										
			
			
	}	
	
	/**
	 * Entry point for ordinary event delivery; the returned result's filtering status starts at
	 * NOT_COMPLETED and is raised by fh1 if the Aux_Report_State filter matches.
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
		this.config = config;																													
		
		// Copies the extensionName attribute of the first CommonBaseEvent into the wrapper before
		// any filtering; every lookup in this class passes the same model identifier string as its
		// second argument.
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));

		final String METHOD = "filterAndHandle";
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation(" State History","Task_Execution_State_History",event.getEventBatchKey(),event.getEventDisplayKey()));
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event="+event);
		// Records the event in inherited state so the exception handlers can fetch it through
		// getCurrentEvent.
		setCurrentEvent(event);
        ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		
		// The IE definition result is attached before filtering, so a non-matching event or a
		// filter failure still leaves an Aux_Report_State entry in the returned tree.
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), 
				"Aux Report State", 
				"Aux_Report_State"); 
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);		
		ret.addIEDefinitionResult(ieDefProcessingResult);
		
		try {

			fh1(event, ieDefProcessingResult);
		}
		catch (Throwable t) {			// any other throwable
			// Any Throwable from filtering or handling, Errors included, is passed to the filter
			// handler together with the IE result, and the method still returns ret.
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		return ret;
	}
	

	
	/**
	 * Evaluates the Aux_Report_State filter and, on a match, hands the event to
	 * handleIE_Aux_Report_State; nothing is evaluated when the result is already flagged for
	 * forced rollback.
	 */
	private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{    		
		{  // "Task_Definition/Task_Execution/Task_Execution_State_History/Aux_Report_State"  Event entry filter using the #prefilters flag.
		final String METHOD = "fh1";  
		final String inboundEventDefName = "[IE] Task_Definition/Task_Execution/Task_Execution_State_History/Aux_Report_State"; 
			boolean matched = false;
			
			if(!ret.isForceRollback()){
				
				
				// If the prefilter has not already decided this filter for the event, the
				// condition is evaluated inline; otherwise the stored verdict is reused.
				if (!event.preFiltered("Task_Definition__Task_Execution__Task_Execution_State_History__IE_Aux_Report_State")) {	
					// True only when taskExecutionState, taskDefinitionIdentifier and
					// taskExecutionIdentifier text each exist and the MonitoringModelID context
					// value equals Constants.constant1. The fnBoolean and XsBoolean wrappers only
					// convert, and Java's && stops at the first false test. Example: an event with
					// a state and a definition identifier but no execution identifier yields
					// false, so no handler runs.
					boolean matched2 = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionState/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),Constants.constant1)).toBoolean())).toBoolean();
					if(matched2) {
						// The event key comes from the first CommonBaseEvent's globalInstanceId
						// and the creation time from its creationTime attribute; both are set
						// before the handler runs so downstream logic sees them.
						event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
						event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
								matched = true;
								handleIE_Aux_Report_State(event,ret);
					}
				} else {
					if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
					if (event.preFilteredResult("Task_Definition__Task_Execution__Task_Execution_State_History__IE_Aux_Report_State")) {
						// On the prefilter path only the creation time is set here; this branch
						// does not assign the event-specified key.
						event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
						matched = true;
						handleIE_Aux_Report_State(event,ret);
					}
				}
			}
			// Counts matches on the parent definition result: NOT_COMPLETED becomes ONE_MATCH, and
			// a parent already at ONE_MATCH becomes MULTIPLE_MATCHES.
			if(matched) {
				if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) 
					ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
				else
					ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Task_Definition/Task_Execution/Task_Execution_State_History/Aux_Report_State resulted in: "+matched);
		}
	}
    /**
     * Entry point for time-based triggers; it stores config and the current event and returns a
     * result with no IE definition results attached, without reading rootList or mciiList.
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList,List<Long> mciiList, Config config) {
    	
        this.config = config;															 															
    	
    	final String METHOD = "filterAndHandleTimeBasedTriggers";
    	MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation(" State History","Task_Execution_State_History",event.getEventBatchKey(),event.getEventDisplayKey()));
	
	if (logger.isLoggable(WsLevel.FINER)) 
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
	setCurrentEvent(event);
	
	if (logger.isLoggable(WsLevel.FINER)) 
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
	
	return ret;    	
    }
	/**
	 * Correlates a matched event. Zero existing instances leads to creating and populating a new
	 * context, while one or more existing instances are reported as correlation exceptions, so
	 * this method acts on instances only by creating them.
	 */
	protected void handleIE_Aux_Report_State(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Entry");

			Collection<? extends BaseTask_Execution_State_History> instances = null;

	
			try {
				// Subclass query for instances correlated with this event; a failure is reported
				// together with the correlation predicate text and ends processing, since the
				// method then cannot choose between creating and matching.
				instances=queryIE_Aux_Report_State( event);
			} catch (Throwable t) {

				
									
				CorrelationExecutionInformation executionInformation =new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
								"queryIE_Aux_Report_State",null, 
								"Aux_Report_State/taskDefinitionIdentifier = ../../Identifier and Aux_Report_State/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time",
								null,null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);															
				if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Exit: error.  we can't continue since we don't know what branch to take.");
	
				return;
			}
			// A null result is treated the same as an empty collection.
			if( instances == null || instances.size() == 0 ) {
				BaseTask_Execution_State_History monitoringContext = null;
				
		
				try {
					// If creation throws, the handler records it and monitoringContext stays null,
					// so unless the handler forced a rollback the steps below only log and return.
					monitoringContext=createIE_Aux_Report_State(event);
				} catch (Throwable t) {

					
										
					CorrelationExecutionInformation executionInformation =new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
								"queryIE_Aux_Report_State",null, 
								"Aux_Report_State/taskDefinitionIdentifier = ../../Identifier and Aux_Report_State/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time",
								null,null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					
				}
				
				//  if a rollback was specified then exit 
				if(ret.isForceRollback()) {
					if (logger.isLoggable(WsLevel.FINER)) 
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Exit: flagged as force rollback");
					return;
				}


				//  if there was a monitoring context to attach to - then carry on
				if( monitoringContext != null ) {
	
					// The event is set on the new context, and an instance result is added under
					// the IE result before delivery, so a delivery failure is still attached to an
					// instance entry.
					monitoringContext.setCurrentEvent(event);					 
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),									
							monitoringContext.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);         
					ret.addMCInstanceResult(mcInstanceProcessingResult);
					try {
						// Delivery, completion and ID capture run in this order, and the
						// persistent instance ID is read only after complete returns; if any step
						// throws, the later steps are skipped and the inbound-event handler
						// records the failure on the instance result.
						monitoringContext.onIE_Aux_Report_State(event,mcInstanceProcessingResult);
	
						monitoringContext.complete(event);
						mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
	
						if (logger.isLoggable(WsLevel.FINER)) 
							logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Exit - none found - create-delivered");
					} catch (Throwable t) {
						IEExecutionInformation executionInformation = new IEExecutionInformation( mcInstanceExecutionInformation,
								"Aux Report State",
								"Aux_Report_State","onIE_Aux_Report_State");
	
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
					}
				}			 
	
				if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Exit - none found");
	
				return;
			}



			// Reached only with two or more instances, whose persistent IDs are all collected into
			// the MultipleCorrelationMatchesException. Example: instances with IDs 7 and 9 give
			// the list "7", "9".
			if(instances.size() != 1) {
				List<String> contextIds= new ArrayList<String>(instances.size());
			    for(BaseTask_Execution_State_History instance:instances)
			    	contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			    					
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_State",null,
							"Aux_Report_State/taskDefinitionIdentifier = ../../Identifier and Aux_Report_State/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time",
							  null,null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	
				if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Exit - multiple found - raise exception");
	
				return;
			}						
			
			
			
						
			// Exactly one instance: the event is not delivered to it; its ID is wrapped in a
			// OneCorrelationMatchException and passed to the correlation handler, which records
			// the outcome.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_State",null,
						"Aux_Report_State/taskDefinitionIdentifier = ../../Identifier and Aux_Report_State/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time",
						  null,null);
			String id = Long.toString(instances.iterator().next().getPersistentInstanceID());
			
			
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new OneCorrelationMatchException(id),  executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	
			
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Exit - one found - raise exception");
	
			return;
		}
	

	/**
	 * Subclasses implement the correlation lookup; a null or empty result triggers creation, and
	 * handleIE_Aux_Report_State catches any Exception it throws.
	 */
	abstract protected Collection<? extends BaseTask_Execution_State_History> queryIE_Aux_Report_State(EventWrapper event)throws Exception;
	/**
	 * Subclasses build the new context; returning null makes the handler skip delivery without
	 * recording an error.
	 */
	abstract protected BaseTask_Execution_State_History createIE_Aux_Report_State(EventWrapper event)throws Exception;
	/**
	 * Sets the event on the context and calls fireMapMap_1653 with a new situation list that is
	 * local to this call.
	 */
	protected void triggerKeysIE_Aux_Report_State(BaseTask_Execution_State_History monitoringContext,EventWrapper event) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_State(EventWrapper event)", "Entry");
		List<SituationReference> situationList = new ArrayList< SituationReference>();

		
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_1653(situationList);

	
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_State(EventWrapper event)", "Exit");
	}
}
