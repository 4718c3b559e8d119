/*
 * Filters one incoming event for a single inbound-event definition and correlates it against
 * monitoring-context instances, creating and populating a new instance only when the correlation
 * finds none. filterAndHandle stores the config and current event, builds a definition-level
 * result holding one inbound-event result, and calls fh1. fh1 applies either a prefilter verdict
 * or the inline XPath filter and, on a match, calls handleIE_Aux_Report_State. That method relies
 * on the subclass's abstract query and create methods and passes failures and unwanted correlation
 * outcomes to MCExceptionHandler, which records them in the result objects. The config field is
 * shared state: each public entry point sets it, and the handlers read it.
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
 * Subclasses supply the correlation query and the instance creation; the filtering, branching and
 * result bookkeeping are shared here.
 */
public abstract class BaseEventEntryTask_Execution_State_History_Inline extends EventEntryLogic {

    public static int counter = 1;
    /**
     * Each construction takes the shared counter's current value and then increments it, so the
     * first instance gets 1 and leaves counter at 2; the value is appended to LOGGER_NAME to tell
     * instances apart in logs.
     */
    private int entryCount = counter++;

    // logger components
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Execution_State_History_Inline:" + entryCount;
    /**
     * A single static logger serves all instances and resolves messages from the runtimeMessages
     * bundle, while each logp call passes the per-instance LOGGER_NAME as the source class.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Execution_State_History_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Stays null until an entry point stores the caller's config, so handleIE_Aux_Report_State and
     * triggerKeys must run after filterAndHandle has set it.
     */
    private Config config = null;

    public Config getConfig()
     {
    	return config;
     }
    
    public String getMCDefinitionID() {
        return "Task_Execution_State_History_Inline";
    }

    public String getLoggerPrefix() {
        return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
    }

    /**
     * Creates the three metrics on a new context with null values; an OMRuntimeException from any
     * create call propagates to the caller.
     */
    protected void setMetricDefaults(BaseTask_Execution_State_History_Inline monitoringContext) throws OMRuntimeException {
        // set any static metric defaults here
        monitoringContext.createM_Time(null);
        monitoringContext.createM_State(null);
        monitoringContext.createM_Time_Xs_Format(null);
    }

    public MCDefinitionProcessingResult filterAndHandle( EventWrapper event, Config config) {
    	this.config = config;	
        // Copies the extensionName attribute of the first event in the batch onto the wrapper
        // before any filter runs; the cast relies on the String.class type argument.
        event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
        final String METHOD = "filterAndHandle";
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult( new MCDefinitionExecutionInformation( "State History",
                "Task_Execution_State_History_Inline", event.getEventBatchKey(), event.getEventDisplayKey() ));
        if( logger.isLoggable(WsLevel.FINER) )
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + event);

        // Exception handlers receive getCurrentEvent(), so the event must be stored before fh1
        // runs.
        setCurrentEvent(event);
        // start as not completed; error handling may change this status
        ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
        
        // add in this IE
        IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Aux Report State","Aux_Report_State");
        // The single IE result is attached to ret before filtering, so errors recorded in it
        // during fh1 are visible from the returned definition result.
        IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult( executionInformation );
        ret.addIEDefinitionResult(ieDefProcessingResult);
        
        try {
        	
        	// Any Throwable from filtering or handling, including OMRuntimeException, is caught
        	// and recorded in ieDefProcessingResult instead of escaping to the caller.
        	fh1(event,ieDefProcessingResult);
        	
        } catch( Throwable t ) {
        	MCExceptionHandler.handleFilterExecutionThrowable(config,t,executionInformation,ieDefProcessingResult, getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        return ret;
    }

	
	/**
	 * Decides whether the event matches this inbound-event definition and, if it does, handles it
	 * and bumps the parent's filtering status. The status goes to ONE_MATCH on a first match, or
	 * to MULTIPLE_MATCHES if it already read ONE_MATCH. Called once from filterAndHandle, a match
	 * turns NOT_COMPLETED into ONE_MATCH.
	 */
	private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh1";
		
		// Used only in the closing log message.
		final String inboundEventDefName = "[IE] Task_Definition_Inline/Task_Execution_Inline/Task_Execution_State_History_Inline/Aux_Report_State";

		boolean matched = false;

        final String prefilter_name0_Task_Definition_Inline__Task_Execution_Inline__Task_Execution_State_History_Inline__IE_Aux_Report_State = "Task_Definition_Inline__Task_Execution_Inline__Task_Execution_State_History_Inline__IE_Aux_Report_State";
        
        // If rollback was already forced, no filter runs and matched stays false, so the parent
        // status is left alone.
        if(!ret.isForceRollback()) {
            // A prefilter verdict for this key takes the place of the inline filter entirely, even
            // when it rejected the event.
            if( event.preFiltered(prefilter_name0_Task_Definition_Inline__Task_Execution_Inline__Task_Execution_State_History_Inline__IE_Aux_Report_State) ) {
                if( logger.isLoggable(WsLevel.FINEST) )
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                
                // there was a prefilter and the prefilter matched this event
                if( event.preFilteredResult(prefilter_name0_Task_Definition_Inline__Task_Execution_Inline__Task_Execution_State_History_Inline__IE_Aux_Report_State) ) {
                    // Only the creation time is copied on this path; the event-specified key is
                    // set only on the inline-filter path below.
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
                    matched = true;
                    handleIE_Aux_Report_State( event, ret );
                }
            } else if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionState_Inline/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean()
            		&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),Constants.constant1)).toBoolean() ) ).toBoolean() ) { /* default filter */
            	// Reached when no prefilter ran and the inline filter held. That filter needs at
            	// least one taskExecutionState_Inline text value, and the MonitoringModelID
            	// context value must equal Constants.constant1. The globalInstanceId attribute of
            	// the first event then becomes the event-specified key.
            	event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
            	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
            	matched = true;
            	handleIE_Aux_Report_State( event, ret );
            }
        }

        // this is needed so we know if this event was filtered on ANY MC Instances in this MC Definition
        if( matched ) {
            // matched
            if( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH )
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);         
        }

        if( logger.isLoggable(WsLevel.FINER) )
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Handles time-based triggers for this definition by only storing the config and current
     * event; ret carries just the definition-level execution information, with no IE definition
     * results added.
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers( EventWrapper event, List<String> rootInstanceIDs, List<Long> mcIDs, Config config ) {
    	this.config = config;
        final String METHOD = "filterAndHandleTimeBasedTriggers";
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult( new MCDefinitionExecutionInformation( "State History",
                "Task_Execution_State_History_Inline", event.getEventBatchKey(), event.getEventDisplayKey() ));

        if( logger.isLoggable(WsLevel.FINER) )
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        setCurrentEvent(event);

        if( logger.isLoggable(WsLevel.FINER) )
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");

        return ret;
    }


    // IE's which create 0 or 1 instance

    protected void handleIE_Aux_Report_State( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
        // Correlates the event and branches on the number of instances found. If the query fails,
        // the failure is recorded and handling stops. Two or more instances raise
        // MultipleCorrelationMatchesException, and exactly one raises
        // OneCorrelationMatchException. With none, a new instance is created and receives the
        // event. Exceptions only reach the handler and are never thrown out of this method.
        final String METHOD = "handleIE_Aux_Report_State";

        if( logger.isLoggable(WsLevel.FINER) )
            // format entry - noisy but may be helpful.
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
        
        Collection<? extends BaseTask_Execution_State_History_Inline> instances = null;
        
        try
         {
            // The abstract query is wrapped in try because a failure leaves the branch unknown.
            instances = queryIE_Aux_Report_State(event);
         }
        catch( Throwable t )
         {
        	// The expression text is descriptive information for the error report; it is not
        	// evaluated here.
        	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_State", null, "Aux_Report_State/taskDefinitionIdentifier = ../../Identifier and Aux_Report_State/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time",null,null);
        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
        	// we can't continue since we don't know what branch to take.
            if( logger.isLoggable(WsLevel.FINER) )
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
         }

        // A null collection is treated the same as an empty one and leads to creation.
        if( instances != null && instances.size() != 0 ) {
            if( instances.size() != 1 ) {
                // fire error - multiple case
                List<String> contextIds = new ArrayList<String>(instances.size());
                // Collects every matched persistent ID as a string, e.g. instances 7 and 9 give
                // ["7", "9"], for the exception report.
                for(BaseTask_Execution_State_History_Inline instance: instances)
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));

                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_State", null, "Aux_Report_State/taskDefinitionIdentifier = ../../Identifier and Aux_Report_State/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret, getCurrentEvent(),logger,LOGGER_NAME);
                
                if( logger.isLoggable(WsLevel.FINER) )
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - multiple found - raise exception");
            } else {            
            	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_State", null, "Aux_Report_State/taskDefinitionIdentifier = ../../Identifier and Aux_Report_State/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time",null,null);
            	
                // In the single-match case the event is not delivered to the existing instance;
                // its ID is reported through OneCorrelationMatchException instead.
                String id = Long.toString(instances.iterator().next().getPersistentInstanceID());
            	MCExceptionHandler.handleCorrelationExecutionThrowable(config,new OneCorrelationMatchException(id),executionInformation,ret, getCurrentEvent(),logger,LOGGER_NAME);
                
                if( logger.isLoggable(WsLevel.FINER) )
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - raise exception");
            }
        } else { // else instances.size() == 0
            BaseTask_Execution_State_History_Inline monitoringContext=null;
            // none found
            try
             {
                // If creation throws, monitoringContext stays null and the failure is recorded
                // against ret.
                monitoringContext = createIE_Aux_Report_State(event);
             }
            catch( Throwable t )
             {
            	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_State", null, "Aux_Report_State/taskDefinitionIdentifier = ../../Identifier and Aux_Report_State/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time",null,null);
            	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
             }
            
            // Checked after creation so a rollback flag set by the handler stops processing before
            // any instance work.
            if( ret.isForceRollback() ) {
                if( logger.isLoggable(WsLevel.FINER) )
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: flagged as force rollback");
                return;
            }
            
            // only process the IE when an instance was created
            if( monitoringContext != null ) {
                // always set the current event
                monitoringContext.setCurrentEvent(event);

                // The instance result is registered before onIE runs, so failures in onIE or
                // complete are recorded in it and stay reachable from ret.
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                
                try {
	                // onIE must run before complete; the persistent ID is recorded only after both
	                // succeed, so a failure leaves setMciID uncalled.
	                monitoringContext.onIE_Aux_Report_State( event, mcInstanceProcessingResult );
	                monitoringContext.complete(event);
	                // record the instance ID of the completed instance
	                mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
	
	                if( logger.isLoggable(WsLevel.FINER) )
	                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found - create-delivered");
                }
                catch( Throwable t ) {
                	IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Aux Report State","Aux_Report_State","onIE_Aux_Report_State");
                	// The failure is recorded on the instance result, not on ret, because the
                	// instance had already been created.
                	MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
                }
            }

            if( logger.isLoggable(WsLevel.FINER) )
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found");
        }
    }

    /**
     * Returns the existing instances that correlate with the event; null or empty means none, and
     * a thrown exception is recorded as a correlation failure.
     */
    abstract protected Collection<? extends BaseTask_Execution_State_History_Inline> queryIE_Aux_Report_State( EventWrapper event ) throws Exception;


    /**
     * Returns the new instance, or null; with null, the event is not processed and handling ends
     * without error.
     */
    abstract protected BaseTask_Execution_State_History_Inline createIE_Aux_Report_State( EventWrapper event ) throws Exception;

    /**
     * Gathers situation references for this inbound event by setting the current event on the
     * context and firing its map into a fresh list. The list is local and is dropped after the
     * call.
     */
    protected void triggerKeysIE_Aux_Report_State( BaseTask_Execution_State_History_Inline monitoringContext, EventWrapper event) throws OMRuntimeException {
        if( logger.isLoggable(WsLevel.FINER) )
            // entry logging for default method
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_State(EventWrapper event)", "Entry");

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        // Set before the map fires so the map evaluates against this event.
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_2408(situationList);

        if( logger.isLoggable(WsLevel.FINER) )
            // wrapping it up for default method
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_State(EventWrapper event)", "Exit");
    }


}
