/*
 * Routes inbound monitoring events into Process_Execution_Event monitoring context instances.
 * filterAndHandle stores the config and marks the event as current. It then runs two filters in a
 * fixed order, fh1 for Process Event Received and fh2 for Scope Event Received, and each one
 * attaches its own result to the shared MCDefinitionProcessingResult. When a filter matches, its
 * handle method asks the abstract query method for instances that correlate with the event. If
 * there are none, it builds one with the abstract create method, delivers the event to it and
 * completes it. Exactly one match is ignored, and several matches are reported as a correlation
 * error.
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Base class for the event entry handling of the Process_Execution_Event monitoring context.
 * 
 * Subclasses supply the correlation queries and the creation of monitoring context instances.
 */

public abstract class BaseEventEntryProcess_Execution_Event extends EventEntryLogic {
	/**
	 * Shared across all instances and incremented once per construction, so the first instance
	 * gets entryCount 1, the second 2, and so on.
	 */
	public static int counter = 1;
	private int entryCount = counter++;
	/**
	 * Per-instance name passed as the source class to every logp call, for example the prefix
	 * followed by ":3" for the third instance, so log lines from different instances can be told
	 * apart while they share one static logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution_Event" + ":"+entryCount;	
	/**
	 * One static logger, named without the instance suffix, with a resource bundle for message
	 * lookup; LOGGER_NAME only labels the calls made on it.
	 */
	private static Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution_Event", 
		"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Stays null until filterAndHandle or filterAndHandleTimeBasedTriggers stores one; the handle
	 * methods pass it to MCExceptionHandler, so they rely on one of those entry points having run
	 * first on this instance.
	 */
	private Config config = null;
	
	/**
	 * Returns the config from the most recent entry-point call, or null before any call.
	 */
	public Config getConfig() {
		return config;
	}
	
	
	public String getMCDefinitionID() {
		return "Process_Execution_Event";
	}
	
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
	
	
	/**
	 * Creates every metric on the given context with a null initial value, except the receiving
	 * scope name, which starts as Constants.constant8.
	 */
	protected void setMetricDefaults( BaseProcess_Execution_Event monitoringContext ) throws OMRuntimeException {
		monitoringContext.createM_Time_Received(null);
		monitoringContext.createM_Message(null);
		monitoringContext.createM_Operation_Name(null);
		monitoringContext.createM_Porttype_Namespace(null);
		monitoringContext.createM_Porttype_Name(null);
		monitoringContext.createM_Aux_Unformatted_Message(null);
		monitoringContext.createM_Principal(null);
		monitoringContext.createM_Receiving_Scope_Name(Constants.constant8);
		monitoringContext.createM_Time_Received_Xs_Format(null);
	}
	
	/**
	* This is the main Monitoring Context filtering invocation point. The event is run through
	* the filter of every inbound event definition of this monitoring context.
	* @param event -- the event to be received
	* @param config -- the configuration to use while processing
	* @return a MCDefinitionProcessingResult representing execution information
	*/
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
		// Stored before any filtering so that fh1, fh2 and the handle methods they call all pass
		// this call's config to the exception handlers.
		this.config = config;
		
		// we need the extension name of the first event
		event.setExtensionName((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
		
		final String METHOD = "filterAndHandle";
		
		// The result is keyed by the event's batch and display keys; each inbound event definition
		// below appends its own IEDefinitionProcessingResult to it.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
			new MCDefinitionExecutionInformation("Process Execution Event", "Process_Execution_Event", event.getEventBatchKey(), 
				event.getEventDisplayKey()));
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + event);
		}
		
		// ensure the event is in 'current' for this scope
		this.setCurrentEvent(event);
		
		// Stays NOT_COMPLETED if neither filter matches; fh1 and fh2 move it to ONE_MATCH or
		// MULTIPLE_MATCHES on the parent result.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		
		
				
		// 
		// let's take a look at Process_Event_Received to see if it matches
		//
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Process Event Received","Process_Event_Received");
		// The per-definition result is attached to ret before the filter runs, so a failure
		// recorded by the exception handler still shows up in the returned result.
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			// Runs before fh2; the status transitions in both filters depend on this order, since
			// the second match is what turns ONE_MATCH into MULTIPLE_MATCHES.
			fh1(event,ieDefProcessingResult);
		}
		catch( Throwable t ) {
			// Throwable is caught here so that a failure in the first definition is recorded
			// against its own result and does not stop the second definition from being evaluated.
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
				
				
		// 
		// let's take a look at Scope_Event_Received to see if it matches
		//
		IEDefinitionExecutionInformation executionInformation1 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Scope Event Received","Scope_Event_Received");
		// Same pattern as above, for the second inbound event definition, with its own execution
		// information and result.
		IEDefinitionProcessingResult ieDefProcessingResult1 = new IEDefinitionProcessingResult(executionInformation1);
		ret.addIEDefinitionResult(ieDefProcessingResult1);
		try {
			fh2(event,ieDefProcessingResult1);
		}
		catch( Throwable t ) {
			// Failures are recorded against the Scope Event Received result only; the Process
			// Event Received result that was already filled is left as it is.
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation1, ieDefProcessingResult1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		// Holds one IE definition result per filter, in the order they ran, plus the combined
		// filtering status.
		return ret;
	}
	
	/**
	 * Filter for 'Process Event Received'
	 */
	 
	private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Used only as the method name in log calls.
		final String METHOD = "fh1";
		// Readable definition path, used only in the closing FINER log message.
		final String inboundEventDefName = "[IE] Process_Definition/Process_Execution/Process_Execution_Event/Process_Event_Received";
		boolean matched = false;
		// If this definition's result is already flagged for forced rollback, neither the
		// prefilter result nor the XPath condition is evaluated, and matched stays false.
		if (!ret.isForceRollback()) {
			// When a prefilter has already judged this event for this definition, its stored
			// verdict is reused and the XPath condition below is not evaluated at all.
			if (event.preFiltered("Process_Definition__Process_Execution__Process_Execution_Event__IE_Process_Event_Received")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// On a prefilter match, only the creation time is copied onto the event; unlike
				// the XPath branch, the event-specified key is not set here.
				if (event.preFilteredResult("Process_Definition__Process_Execution__Process_Execution_Event__IE_Process_Event_Received")) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
					matched = true;
					handleIE_Process_Event_Received(event, ret);
				}
			}
			else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant121)).toBoolean())).toBoolean()) {
				// Reached when the XPath condition held: the event has at least one process
				// template name, at least one ECSCurrentID, and a BPC event code equal to
				// Constants.constant121. The nested fnBoolean and XsBoolean calls only convert
				// between XPath and Java booleans. The key comes from the first event's
				// globalInstanceId.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
				// Creation time is read from the first CommonBaseEvent in the batch, as in the
				// prefilter branch.
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
				matched = true;
				// Handling runs only after the key and creation time are set, so the query and
				// create methods see them on the event.
				handleIE_Process_Event_Received(event, ret);
			}
		}
		// Worked trace: with the status at NOT_COMPLETED, a match here sets ONE_MATCH; if fh2 then
		// also matches, it finds ONE_MATCH and sets MULTIPLE_MATCHES.
		if( matched ) {
			if( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH ) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		
		// Logs whether this definition matched, whether that came from the prefilter or from the
		// XPath condition.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " +inboundEventDefName+" resulted in: "+matched);
		}
	}
	
	/**
	 * Filter for 'Scope Event Received'
	 */
	 
	private void fh2(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Used only as the method name in log calls.
		final String METHOD = "fh2";
		final String inboundEventDefName = "[IE] Process_Definition/Process_Execution/Process_Execution_Event/Scope_Event_Received";
		boolean matched = false;
		// Same rollback guard as in fh1: a result already flagged for rollback skips both the
		// prefilter and the XPath evaluation.
		if (!ret.isForceRollback()) {
			// Reuses the prefilter verdict for the Scope Event Received definition when one
			// exists.
			if (event.preFiltered("Process_Definition__Process_Execution__Process_Execution_Event__IE_Scope_Event_Received")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// As in fh1, the prefilter branch sets only the creation time and leaves the
				// event-specified key unset.
				if (event.preFilteredResult("Process_Definition__Process_Execution__Process_Execution_Event__IE_Scope_Event_Received")) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
					matched = true;
					handleIE_Scope_Event_Received(event, ret);
				}
			}
			else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant122)).toBoolean())).toBoolean()) {
				// Reached when the event has a process template name, at least one ECSParentID
				// (not ECSCurrentID, as in fh1), and a BPC event code equal to
				// Constants.constant122.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
				matched = true;
				// The handler sees the key and creation time set just above.
				handleIE_Scope_Event_Received(event, ret);
			}
		}
		// Same transition rule as fh1; running second, this is where MULTIPLE_MATCHES arises when
		// both definitions match.
		if( matched ) {
			if( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH ) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " +inboundEventDefName+" resulted in: "+matched);
		}
	}
	
	/**
	* This is the filtering invocation point for time based triggers. This monitoring context
	* defines no time based triggers, so only the current event is set.
	* @param event -- a fake EventWrapper.
	* @return a MCDefinitionProcessingResult representing execution information
	*/
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
		// Stored so the config is available from getConfig and to any later handling on this
		// instance.
		this.config = config;
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		// No inbound event definition results are added and no filtering status is set, so the
		// caller receives a result that holds only the definition execution information.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
			new MCDefinitionExecutionInformation("Process Execution Event", "Process_Execution_Event", event.getEventBatchKey(), 
				event.getEventDisplayKey()));
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		
		// ensure the event is in 'current' for this scope
		this.setCurrentEvent(event);
		
			
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
		}
		
		// The rootList, mciiList and event contents are not consulted before this return.
		return ret;
	}
	
	/**
	* Abstract methods that we expect implementors to "fill in", 
	* as well as their main entry "onIE_Process_Event_Received".
	*/
	
	
	protected void handleIE_Process_Event_Received(com.ibm.wbimonitor.server.common.EventWrapper event,
	IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
        // Entry trace; the method's outcome is recorded in ret and in the FINER exit messages that
        // follow.
        if( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_Event_Received", "Entry");
        }
        
        // Stays null if the query throws, which is why the catch block below returns instead of
        // falling through.
        Collection<? extends BaseProcess_Execution_Event> instances = null;
        
        try {
        	// get a list of process_event_received instances that correspond to this deliverable event.
            instances = queryIE_Process_Event_Received(event);
        }
        catch( Throwable t ) {
            // The correlation expression text is passed only as diagnostic information for the
            // exception handler.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Process_Event_Received",null,
                    "Process_Event_Received/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( Process_Event_Received/server ) = ../../Deployed_At and Process_Event_Received/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = ../Identifier and Process_Event_Received/predefinedData/creationTime = Time_Received"
                    ,null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_Event_Received", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
        	// Returns without creating or ignoring, because without query results the method
        	// cannot tell which of the two branches applies.
        	return;
        }
         
            
        
        // A null result from the query is treated the same as an empty collection: no correlated
        // instance, so a new one is created.
        if( instances == null || instances.size() == 0 ) {
        	// not found - create it  
            BaseProcess_Execution_Event monitoringContext = null;
            try {
                monitoringContext = createIE_Process_Event_Received(event);
            }
            catch( Throwable t ) {
                // If creation throws, monitoringContext stays null and the failure is recorded on
                // ret; the rollback check below then decides whether to stop.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Process_Event_Received",null,
                        "Process_Event_Received/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( Process_Event_Received/server ) = ../../Deployed_At and Process_Event_Received/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = ../Identifier and Process_Event_Received/predefinedData/creationTime = Time_Received"
                        ,null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);   
            }
            
            // Covers any rollback flag set by the creation failure handler, so nothing is
            // delivered to a half-built context.
            if( ret.isForceRollback() ) {
                if( logger.isLoggable(WsLevel.FINER) ) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_Event_Received", "Exit: flagged as force rollback");
                }
                return;
            }
            
            // A create method that returns null without a rollback leaves nothing to process;
            // control then falls through to the final "none found" log.
            if( monitoringContext != null ) {
                // The new context must see this event as current before its metadata is read and
                // before the event is delivered to it.
                monitoringContext.setCurrentEvent(event);
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // Added to ret before delivery so that a failure in onIE_Process_Event_Received is
                // recorded in a result the caller already holds.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                
                try {
                    // Order matters: the event is delivered, then the context is completed, and
                    // only then is the persistent instance ID recorded in the execution
                    // information.
                    monitoringContext.onIE_Process_Event_Received(event,mcInstanceProcessingResult);
                    monitoringContext.complete(event);
                    mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                    if( logger.isLoggable(WsLevel.FINER) ) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_Event_Received", "Exit - none found - create-delivered");
                    }
                    
                } 
                catch( Throwable t ) {
                    // Delivery or completion failures are recorded against this instance's result,
                    // not against the IE definition result.
                    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Process Event Received","Process_Event_Received","onIE_Process_Event_Received");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
            }

            
        } 
        else {
            // With two or more matches, nothing is delivered; for example, instances with IDs 5
            // and 9 produce the list ["5", "9"] inside a MultipleCorrelationMatchesException.
            if( instances.size() != 1 ) {
                // more than one instance correlates - report it
                List<String> contextIds = new ArrayList<>(instances.size());
                for( BaseProcess_Execution_Event instance : instances ) {
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                }
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Process_Event_Received",null,
                        "Process_Event_Received/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( Process_Event_Received/server ) = ../../Deployed_At and Process_Event_Received/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = ../Identifier and Process_Event_Received/predefinedData/creationTime = Time_Received"
                        ,null,null);
                // The exception is handed to the correlation handler rather than thrown, so the
                // other definition in filterAndHandle still runs.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if( logger.isLoggable(WsLevel.FINER) ) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_Event_Received", "Exit - multiple found - raise exception");
                }
                return;
            }
            // Exactly one correlated instance: the event is not delivered to it and nothing is
            // added to ret.
            if( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_Event_Received", "Exit - one found - ignore");
            }
            return;
        }
        
        // Reached only through the create branch, whether or not a context was actually created
        // and processed.
        if( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_Event_Received", "Exit - none found");
        }
        
   		

	} 
	
	/**
        * Query the monitoring context instances that correlate with a given inbound event
        */
	protected abstract Collection<? extends BaseProcess_Execution_Event> queryIE_Process_Event_Received(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
	
	
	
	/**
        * create the instance of a monitoring context for a given inbound event and return it without performing any processing
        */
	protected abstract BaseProcess_Execution_Event createIE_Process_Event_Received(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
	
	
	
	
	/**
        * fire the key maps of the monitoring context for this inbound event
        */
	protected void triggerKeysIE_Process_Event_Received(BaseProcess_Execution_Event monitoringContext, com.ibm.wbimonitor.server.common.EventWrapper event) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// Fires the key map for this inbound event on the given context; it is not called from the
		// handle method above.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Process_Event_Received(EventWrapper event)", "Entry");
		}
		// A fresh, empty situation list is passed to the map and not kept after the call returns.
		List<SituationReference> situationList = new ArrayList<>();
		// Set before firing so that the map reads values from this event.
		monitoringContext.setCurrentEvent(event);
		// The only map fired for the Process Event Received keys.
		monitoringContext.fireMapMap_409(situationList);
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Process_Event_Received(EventWrapper event)", "Exit");
		}
	}
		
	
	
	
	/**
	* Abstract methods that we expect implementors to "fill in", 
	* as well as their main entry "onIE_Scope_Event_Received".
	*/
	
	
	protected void handleIE_Scope_Event_Received(com.ibm.wbimonitor.server.common.EventWrapper event,
	IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
        // Mirrors handleIE_Process_Event_Received for Scope Event Received, correlating on
        // ECSParentID instead of ECSCurrentID.
        if( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Scope_Event_Received", "Entry");
        }
        
        // Stays null if the query throws; the catch block below returns for that reason.
        Collection<? extends BaseProcess_Execution_Event> instances = null;
        
        try {
        	// get a list of scope_event_received instances that correspond to this deliverable event.
            instances = queryIE_Scope_Event_Received(event);
        }
        catch( Throwable t ) {
            // The correlation expression is diagnostic text only and plays no part in running the
            // query.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Scope_Event_Received",null,
                    "Scope_Event_Received/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( Scope_Event_Received/server ) = ../../Deployed_At and Scope_Event_Received/baseData/wbi:eventHeaderData/wbi:ECSParentID = ../Identifier and Scope_Event_Received/predefinedData/creationTime = Time_Received"
                    ,null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Scope_Event_Received", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
        	// With no query result, neither creation nor ignoring can be chosen, so the method
        	// returns.
        	return;
        }
         
            
        
        // Null and empty query results both lead to creating a new context.
        if( instances == null || instances.size() == 0 ) {
        	// not found - create it  
            BaseProcess_Execution_Event monitoringContext = null;
            try {
                monitoringContext = createIE_Scope_Event_Received(event);
            }
            catch( Throwable t ) {
                // If creation fails, the failure is recorded and monitoringContext stays null.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Scope_Event_Received",null,
                        "Scope_Event_Received/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( Scope_Event_Received/server ) = ../../Deployed_At and Scope_Event_Received/baseData/wbi:eventHeaderData/wbi:ECSParentID = ../Identifier and Scope_Event_Received/predefinedData/creationTime = Time_Received"
                        ,null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);   
            }
            
            // Stops before delivery when any recorded failure has forced a rollback.
            if( ret.isForceRollback() ) {
                if( logger.isLoggable(WsLevel.FINER) ) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Scope_Event_Received", "Exit: flagged as force rollback");
                }
                return;
            }
            
            if( monitoringContext != null ) {
                // Current event is set on the new context before its metadata is read and the
                // event is delivered.
                monitoringContext.setCurrentEvent(event);
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // Attached before delivery so that failures are recorded in a result already
                // reachable from ret.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                
                try {
                    // Deliver, then complete, then record the persistent instance ID, in the same
                    // order as the process handler.
                    monitoringContext.onIE_Scope_Event_Received(event,mcInstanceProcessingResult);
                    monitoringContext.complete(event);
                    mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                    if( logger.isLoggable(WsLevel.FINER) ) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Scope_Event_Received", "Exit - none found - create-delivered");
                    }
                    
                } 
                catch( Throwable t ) {
                    // Failures during delivery or completion go to this instance's result.
                    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Scope Event Received","Scope_Event_Received","onIE_Scope_Event_Received");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
            }

            
        } 
        else {
            // Two or more matches are reported with their persistent IDs, and no instance receives
            // the event.
            if( instances.size() != 1 ) {
                // more than one instance correlates - report it
                List<String> contextIds = new ArrayList<>(instances.size());
                for( BaseProcess_Execution_Event instance : instances ) {
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                }
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Scope_Event_Received",null,
                        "Scope_Event_Received/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( Scope_Event_Received/server ) = ../../Deployed_At and Scope_Event_Received/baseData/wbi:eventHeaderData/wbi:ECSParentID = ../Identifier and Scope_Event_Received/predefinedData/creationTime = Time_Received"
                        ,null,null);
                // Reported through the handler rather than thrown, so filterAndHandle carries on
                // normally.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if( logger.isLoggable(WsLevel.FINER) ) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Scope_Event_Received", "Exit - multiple found - raise exception");
                }
                return;
            }
            // A single correlated instance is ignored: no delivery and no instance result.
            if( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Scope_Event_Received", "Exit - one found - ignore");
            }
            return;
        }
        
        // Reached only from the create branch.
        if( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Scope_Event_Received", "Exit - none found");
        }
        
   		

	} 
	
	/**
        * Query the monitoring context instances that correlate with a given inbound event
        */
	protected abstract Collection<? extends BaseProcess_Execution_Event> queryIE_Scope_Event_Received(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
	
	
	
	/**
        * create the instance of a monitoring context for a given inbound event and return it without performing any processing
        */
	protected abstract BaseProcess_Execution_Event createIE_Scope_Event_Received(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
	
	
	
	
	/**
        * fire the key maps of the monitoring context for this inbound event
        */
	protected void triggerKeysIE_Scope_Event_Received(BaseProcess_Execution_Event monitoringContext, com.ibm.wbimonitor.server.common.EventWrapper event) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// Scope counterpart of triggerKeysIE_Process_Event_Received, firing a different map on the
		// context.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Scope_Event_Received(EventWrapper event)", "Entry");
		}
		// A fresh, empty list is used for each call and is not kept afterwards.
		List<SituationReference> situationList = new ArrayList<>();
		// The map reads this event, so it must be set as current first.
		monitoringContext.setCurrentEvent(event);
		// The only map fired for the Scope Event Received keys.
		monitoringContext.fireMapMap_417(situationList);
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Scope_Event_Received(EventWrapper event)", "Exit");
		}
	}
		
	
	
	
}
