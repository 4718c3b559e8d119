/*
 * Routes inbound events to instances of one monitoring context definition. filterAndHandle tests
 * each event against four inbound-event filters, and for each filter that matches it calls a
 * handler. The handler asks an abstract query, supplied by a subclass, for the correlated context
 * instances and then branches on whether it found zero, one or several; only State_Changed creates
 * a new instance when none is found. filterAndHandleTimeBasedTriggers takes a separate path that
 * delivers a timer event to instances selected from root and instance-ID lists. Outcomes and
 * failures at every stage go into a tree of processing-result objects, and errors are passed to
 * MCExceptionHandler rather than rethrown.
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
 * Subclasses must implement the six abstract methods: five correlation queries and the creation of
 * a new State_Changed instance. This class keeps only the filtering, branching and delivery flow
 * around them.
 */
abstract public class BaseEventEntryProcess_Execution_Step extends EventEntryLogic {

     
	   /**
	    * Shared by every instance and read by each instance's field initializer, so instances are
	    * numbered 1, 2, 3 in the order they are constructed.
	    */
	   public static int counter = 1; 
	   /**
	    * Takes the current value of counter and then increments it. The first instance gets 1 and
	    * leaves counter at 2, and the second gets 2.
	    */
	   private int entryCount = counter++;
	   /**
	    * The instance number is appended after a colon, so log records from separate instances
	    * (":1", ":2") can be told apart. It is passed as the source-class argument of most logp
	    * calls below.
	    */
	   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution_Step:" + entryCount;
	   /**
	    * One static logger, bound to the runtime message bundle, serves every instance. Whether a
	    * level is loggable depends on this shared logger, while the per-instance LOGGER_NAME only
	    * labels the records.
	    */
	   private static Logger logger = Logger.getLogger(
	   		 "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution_Step", 
	   		 "com.ibm.wbimonitor.server.common.runtimeMessages"
	    );
	   
	   /**
	    * Stays null until one of the two entry points runs, and each later call overwrites it. The
	    * handlers pass this field to MCExceptionHandler, so it must be assigned before any handler
	    * is reached.
	    */
	   private Config config = null;
	   
	   /**
	    * Returns the Config stored by the most recent entry-point call, or null if neither entry
	    * point has run yet.
	    */
	   public Config getConfig() {
		   return config;
	   }

	/**
	 * Matches the definition ID that both entry points place in their
	 * MCDefinitionExecutionInformation.
	 */
	public String getMCDefinitionID() {
			return "Process_Execution_Step";	}

  
	public String getLoggerPrefix(){
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
  
	/** 
	 	Sets defaults values for the metrics in this monitoring context
	 */
	protected void setMetricDefaults(BaseProcess_Execution_Step monitoringContext) throws OMRuntimeException {

		// Each metric is created exactly once with its starting value: null where it begins
		// without a value, otherwise a shared value taken from Constants. The method only passes
		// these values through and does not interpret them.
		monitoringContext.createM_Identifier(null);
		
		
		monitoringContext.createM_Aux_Last_State_Reported(Constants.constant8); 
		
		monitoringContext.createM_Total_Duration(null);
		
		monitoringContext.createM_Time_Started(null);
		
		monitoringContext.createM_Time_Ended(null);
		
		
		monitoringContext.createM_State_History(Constants.constant8); 
		
		
		monitoringContext.createM_Aux_Saved_Last_State_Reported(Constants.constant8); 
		
		
		monitoringContext.createM_Kind(Constants.constant6); 
		
		monitoringContext.createM_Name(Constants.constant6); 
		
		monitoringContext.createM_State_Timestamp(null);
		
		
		monitoringContext.createM_Work_Item_Update_History(Constants.constant8); 
		
		monitoringContext.createM_Owner(Constants.constant6); 
		
		monitoringContext.createM_Potential_Owners(Constants.constant8); 
		
		monitoringContext.createM_Potential_Owners_History(Constants.constant8); 
		
		monitoringContext.createM_Has_Ended(Constants.constant118); 
		
		monitoringContext.createM_Aux_Last_Event_Timestamp(null);
		
		
		monitoringContext.createM_Total_Duration_Xs_Format(null);
		
		monitoringContext.createM_Time_Started_Xs_Format(null);
		
		monitoringContext.createM_Time_Ended_Xs_Format(null);
		
		monitoringContext.createM_Waiting_Duration(Constants.constant10); 
		
		monitoringContext.createM_Working_Duration_Xs_Format(null);
		
		monitoringContext.createM_Waiting_Duration_Xs_Format(null);
		
		monitoringContext.createM_Working_Duration(Constants.constant10); 
		
		monitoringContext.createM_Aux_Saved_Waiting_Duration(Constants.constant10); 
		
		monitoringContext.createM_Aux_Saved_Working_Duration(Constants.constant10); 
		
		monitoringContext.createM_State(Constants.constant6); 
		
		monitoringContext.createM_Aux_Last_Event_Timestamp_Xs_Format(null);
		
		monitoringContext.createM_Escalations(Constants.constant4); 
		
		monitoringContext.createM_Escalation_History(Constants.constant8); 
		
		monitoringContext.createM_Qualified_Name(Constants.constant6); 
		
		monitoringContext.createM_Called_Execution_Identifier(null);
		
		monitoringContext.createM_Aux_Called_Execution_Waiting_Duration(null);
		
		monitoringContext.createM_Aux_Called_Execution_Working_Duration(null);
		
		monitoringContext.createM_Last_Work_Item_Update(null);
		
		monitoringContext.createM_Process_Definition_Identifier(Constants.constant6); 
		
		monitoringContext.createM_Process_Definition_Name(Constants.constant6); 
		
		monitoringContext.createM_Process_Definition_Version(Constants.constant6); 
		
		monitoringContext.createM_Aux_Last_Event_Principal(null);
		
		monitoringContext.createM_Aux_Empty_DateTime(null);
		
		monitoringContext.createM_State_Timestamp_Xs_Format(null);
		
		monitoringContext.createM_Fault_Name(null);
		
		monitoringContext.createM_Fault_Message(null);
		
		monitoringContext.createM_Description(null);
		
		monitoringContext.createM_Related_Task_Execution_Identifier(null);
		
		monitoringContext.createM_Step_Definition_Identifier(null);
		
		monitoringContext.createM_Waiting_For_Subtask_Duration_Xs_Format(null);
		
		monitoringContext.createM_Waiting_For_Subtask_Duration(Constants.constant10); 
		
		// The subtask counter begins at XsInteger.ZERO rather than null, so it holds a numeric
		// value from the start.
		monitoringContext.createC_Subtasks(XsInteger.ZERO);
		
		// Trigger bookkeeping is set up here. The two last-evaluation flags begin as false, and
		// the next evaluation time for T_Aux_Never begins as a no-argument XsDateTime.
		monitoringContext.createLastEvaluationT_Aux_Started(new XsBoolean(false));
		
		monitoringContext.createNextEvalTime_1T_Aux_Never(new XsDateTime());
		
		monitoringContext.createLastEvaluationT_Aux_Add_Called_Execution_Identifier(new XsBoolean(false));
		
  	}

	/**
	 * Runs the four inbound-event filters in a fixed order (State_Changed,
	 * Called_Execution_Exists, then the waiting-duration and working-duration receivers) against
	 * one event. It returns a single result that holds one child result per filter, whether or not
	 * that filter matched.
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {

		// This must be stored before fh1 to fh4 run, because the handlers they call read the field
		// when they report errors.
		this.config = config;

    	// retrieve the cbe:extensionName attribute and set it in the EventWrapper object
    	event.setExtensionName( 
    	(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ));
    	    	
		final String METHOD = "filterAndHandle";		
		
		// This is the root of the result tree for this event. Each filter below adds its own child
		// result, and the matching handlers hang per-instance results beneath that child.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult( new MCDefinitionExecutionInformation( "Process Execution Step", "Process_Execution_Step", event.getEventBatchKey(), event.getEventDisplayKey() ) );
		if (logger.isLoggable( WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + event );
		}
		
		// mark this event as a current event being processed for this thread.  we do not unmark at end.
		setCurrentEvent(event);

    	// Starts as NOT_COMPLETED. Only a matching filter changes it, so the status stays as it is
    	// if no filter matches and nothing else updates it.
    	ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		
		// [IE] Process_Definition/Process_Execution/Process_Execution_Step/State_Changed
		
		IEDefinitionExecutionInformation executionInformation1 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),  "State Changed", "State_Changed" );
		// The child result is created and attached before its filter runs, so it is present in ret
		// even when the filter throws.
		IEDefinitionProcessingResult ieDefProcessingResult1 = new IEDefinitionProcessingResult(executionInformation1);
		ret.addIEDefinitionResult(ieDefProcessingResult1);
		// Each filter sits in its own try block. A Throwable from one filter is recorded against
		// that filter's result, and the remaining filters still run.
		try {
			fh1(event, ieDefProcessingResult1);
    	} catch (Throwable t) {
    		MCExceptionHandler.handleFilterExecutionThrowable(config, t, 
    				executionInformation1, ieDefProcessingResult1, getCurrentEvent(), logger, LOGGER_NAME);
    	}
    	
		// [IE] Process_Definition/Process_Execution/Process_Execution_Step/Called_Execution_Exists
		
		IEDefinitionExecutionInformation executionInformation2 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),  "Called Execution Exists", "Called_Execution_Exists" );
		IEDefinitionProcessingResult ieDefProcessingResult2 = new IEDefinitionProcessingResult(executionInformation2);
		ret.addIEDefinitionResult(ieDefProcessingResult2);
		try {
			fh2(event, ieDefProcessingResult2);
    	} catch (Throwable t) {
    		MCExceptionHandler.handleFilterExecutionThrowable(config, t, 
    				executionInformation2, ieDefProcessingResult2, getCurrentEvent(), logger, LOGGER_NAME);
    	}
    	
		// [IE] Process_Definition/Process_Execution/Process_Execution_Step/Aux_Receive_Called_Execution_Waiting_Duration
		
		IEDefinitionExecutionInformation executionInformation3 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),  "Aux Receive Called Execution Waiting Duration", "Aux_Receive_Called_Execution_Waiting_Duration" );
		IEDefinitionProcessingResult ieDefProcessingResult3 = new IEDefinitionProcessingResult(executionInformation3);
		ret.addIEDefinitionResult(ieDefProcessingResult3);
		try {
			fh3(event, ieDefProcessingResult3);
    	} catch (Throwable t) {
    		MCExceptionHandler.handleFilterExecutionThrowable(config, t, 
    				executionInformation3, ieDefProcessingResult3, getCurrentEvent(), logger, LOGGER_NAME);
    	}
    	
		// [IE] Process_Definition/Process_Execution/Process_Execution_Step/Aux_Receive_Called_Execution_Working_Duration
		
		IEDefinitionExecutionInformation executionInformation4 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),  "Aux Receive Called Execution Working Duration", "Aux_Receive_Called_Execution_Working_Duration" );
		IEDefinitionProcessingResult ieDefProcessingResult4 = new IEDefinitionProcessingResult(executionInformation4);
		ret.addIEDefinitionResult(ieDefProcessingResult4);
		try {
			fh4(event, ieDefProcessingResult4);
    	} catch (Throwable t) {
    		MCExceptionHandler.handleFilterExecutionThrowable(config, t, 
    				executionInformation4, ieDefProcessingResult4, getCurrentEvent(), logger, LOGGER_NAME);
    	}
    	
    	
    	// The returned result always carries four filter results, even though the parent status
    	// may still be NOT_COMPLETED.
    	return ret;
    	
	}

/**
 * Decides whether the event is a State_Changed event and, if so, hands it to
 * handleIE_State_Changed. If the handler throws, the status update and the log below are skipped,
 * and the exception reaches the catch in filterAndHandle.
 */
private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	final String METHOD = "fh1";
	final String inboundEventDefName = "[IE] Process_Definition/Process_Execution/Process_Execution_Step/State_Changed";
  	// Records whether either filtering path accepted the event. It drives both the parent status
  	// update and the final log line.
  	boolean matched = false;

    // A result already flagged for rollback skips both filtering paths, so matched stays false and
    // the handler is never called.
    if ( ! ret.isForceRollback() ) {

            // If a prefilter has already evaluated this definition's key, its stored verdict
            // replaces the inline XPath condition, and that condition is not evaluated at all.
            if (event.preFiltered("Process_Definition__Process_Execution__Process_Execution_Step__IE_State_Changed")) {
            	if ( logger.isLoggable(WsLevel.FINEST) ) {
    				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
    			}
                // On the prefilter path only the creation time is copied into the wrapper. The
                // event-specified key is set only on the inline path below.
                if ( event.preFilteredResult("Process_Definition__Process_Execution__Process_Execution_Step__IE_State_Changed") ) {
                    
                    //add event metadata for entry
                    
                    event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
                    
                    // matched is set before the handler is called. A handler that records an error
                    // without throwing still counts as a match in the status update.
                    matched = true;
                    handleIE_State_Changed(event, ret);
                }
            	} else if (
XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
)).toBoolean()
 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
)).toBoolean()
 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))), Constants.constant90)).toBoolean()
)).toBoolean()
 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnContains(Constants.constant119,
XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class),
(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant5, XsAnyAtomicType.class)))).toBoolean()
)).toBoolean()
) {
	//add event metadata for entry
	event.setEventSpecifiedKey(
	(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );

    	// The inline condition that led here requires all of the following: processTemplateName,
    	// ECSCurrentID and ECSParentID are present; BPCEventCode has the string length given by a
    	// constant; and BPCEventCode followed by a fixed suffix occurs inside a fixed constant
    	// string. Before this line, the event-specified key was taken from the first event's
    	// globalInstanceId.
    	event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );

    	matched = true;
    	handleIE_State_Changed(event, ret);
 }
		

    }

    // The parent status goes to ONE_MATCH from any other value, and from ONE_MATCH to
    // MULTIPLE_MATCHES. For example, starting at NOT_COMPLETED, a match here sets ONE_MATCH, and a
    // later match in fh2 raises it to MULTIPLE_MATCHES.
    if (matched) {
    	if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
    	} else {
    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
    	}	    	
    }

	// The log line reports the final matched value whichever path produced it, including false
	// when filtering was skipped because of a rollback.
	if ( logger.isLoggable( WsLevel.FINER )) {
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
    	  "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
  	}
	
  }

/**
 * Same structure as fh1, but for the Called_Execution_Exists definition, whose events go to
 * handleIE_Called_Execution_Exists.
 */
private void fh2(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	final String METHOD = "fh2";
	final String inboundEventDefName = "[IE] Process_Definition/Process_Execution/Process_Execution_Step/Called_Execution_Exists";
  	boolean matched = false;

    // Filtering is skipped for a result already flagged for rollback, exactly as in fh1.
    if ( ! ret.isForceRollback() ) {

            // The prefilter key names this definition, so a stored verdict for State_Changed has
            // no effect here.
            if (event.preFiltered("Process_Definition__Process_Execution__Process_Execution_Step__IE_Called_Execution_Exists")) {
            	if ( logger.isLoggable(WsLevel.FINEST) ) {
    				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
    			}
                if ( event.preFilteredResult("Process_Definition__Process_Execution__Process_Execution_Step__IE_Called_Execution_Exists") ) {
                    
                    //add event metadata for entry
                    
                    event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
                    
                    matched = true;
                    handleIE_Called_Execution_Exists(event, ret);
                }
            	} else if (
XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
)).toBoolean()
 && XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
 || XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
)).toBoolean()
)).toBoolean()
 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
)).toBoolean()
) {
	//add event metadata for entry
	event.setEventSpecifiedKey(
	(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );

    	// The inline condition requires both ECSParentID and ECSCurrentID to be present, at least
    	// one of BPCEventCode or HTMEventCode to be present, and topLevelTaskTemplateName to be
    	// absent. For example, an event that carries only an HTMEventCode and no top-level task
    	// template passes the condition.
    	event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );

    	matched = true;
    	// The handler delivers the event to every correlated instance. Unlike the other handlers,
    	// it does not reject multiple matches.
    	handleIE_Called_Execution_Exists(event, ret);
 }
		

    }

    // The parent status is updated by the same rule as in fh1: ONE_MATCH from any other value,
    // MULTIPLE_MATCHES from ONE_MATCH.
    if (matched) {
    	if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
    	} else {
    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
    	}	    	
    }

	if ( logger.isLoggable( WsLevel.FINER )) {
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
    	  "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
  	}
	
  }

/**
 * Filters events that report a called execution's waiting duration and routes them to
 * handleIE_Aux_Receive_Called_Execution_Waiting_Duration.
 */
private void fh3(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	final String METHOD = "fh3";
	final String inboundEventDefName = "[IE] Process_Definition/Process_Execution/Process_Execution_Step/Aux_Receive_Called_Execution_Waiting_Duration";
  	boolean matched = false;

    if ( ! ret.isForceRollback() ) {

            // A stored prefilter verdict for this key replaces the inline check below.
            if (event.preFiltered("Process_Definition__Process_Execution__Process_Execution_Step__IE_Aux_Receive_Called_Execution_Waiting_Duration")) {
            	if ( logger.isLoggable(WsLevel.FINEST) ) {
    				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
    			}
                if ( event.preFilteredResult("Process_Definition__Process_Execution__Process_Execution_Step__IE_Aux_Receive_Called_Execution_Waiting_Duration") ) {
                    
                    //add event metadata for entry
                    
                    event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
                    
                    matched = true;
                    handleIE_Aux_Receive_Called_Execution_Waiting_Duration(event, ret);
                }
            	} else if (
XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsDuration_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:waitingDuration/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:executionId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
)).toBoolean()
 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1)).toBoolean()
)).toBoolean()
) {
	//add event metadata for entry
	event.setEventSpecifiedKey(
	(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );

    	// The inline condition requires a waitingDuration value, read as a list of durations, and
    	// an executionId to be present. It also requires the MonitoringModelID context value to
    	// equal Constants.constant1, so events tagged for another model are not accepted.
    	event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );

    	matched = true;
    	handleIE_Aux_Receive_Called_Execution_Waiting_Duration(event, ret);
 }
		

    }

    // Each definition that matches the same event moves the shared parent status by the rule
    // described in fh1.
    if (matched) {
    	if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
    	} else {
    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
    	}	    	
    }

	if ( logger.isLoggable( WsLevel.FINER )) {
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
    	  "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
  	}
	
  }

/**
 * Mirrors fh3 for working durations. Only the duration element and the handler differ.
 */
private void fh4(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	final String METHOD = "fh4";
	final String inboundEventDefName = "[IE] Process_Definition/Process_Execution/Process_Execution_Step/Aux_Receive_Called_Execution_Working_Duration";
  	boolean matched = false;

    if ( ! ret.isForceRollback() ) {

            // A stored prefilter verdict for this key replaces the inline check below.
            if (event.preFiltered("Process_Definition__Process_Execution__Process_Execution_Step__IE_Aux_Receive_Called_Execution_Working_Duration")) {
            	if ( logger.isLoggable(WsLevel.FINEST) ) {
    				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
    			}
                if ( event.preFilteredResult("Process_Definition__Process_Execution__Process_Execution_Step__IE_Aux_Receive_Called_Execution_Working_Duration") ) {
                    
                    //add event metadata for entry
                    
                    event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
                    
                    matched = true;
                    handleIE_Aux_Receive_Called_Execution_Working_Duration(event, ret);
                }
            	} else if (
XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsDuration_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:workingDuration/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:executionId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
)).toBoolean()
 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1)).toBoolean()
)).toBoolean()
) {
	//add event metadata for entry
	event.setEventSpecifiedKey(
	(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );

    	// The inline condition requires a workingDuration value and an executionId, with the
    	// MonitoringModelID context value equal to Constants.constant1.
    	event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );

    	matched = true;
    	handleIE_Aux_Receive_Called_Execution_Working_Duration(event, ret);
 }
		

    }

    // The parent status is updated by the same rule as in the other three filters.
    if (matched) {
    	if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
    	} else {
    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
    	}	    	
    }

	if ( logger.isLoggable( WsLevel.FINER )) {
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
    	  "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
  	}
	
  }


    /**
     * Entry point for timer-driven evaluation, and it does no event filtering. The whole event
     * goes to handleOM_OnTimeEventEntry under a single child result named Time_Based_Triggers. No
     * filtering status is set on this path.
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
		this.config = config;
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult( new MCDefinitionExecutionInformation( "Process Execution Step", "Process_Execution_Step", event.getEventBatchKey(), event.getEventDisplayKey() ));
		if (logger.isLoggable( WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
		}

		// mark this event as a current event being processed for this thread.  we do not unmark at end.
		setCurrentEvent(event);
		// This single child result collects the per-instance results of every timer delivery.
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),  "Time Based Triggers", "Time_Based_Triggers"); 
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
        // A Throwable is recorded on the child result here, and ret is still returned to the
        // caller.
        try {
            	handleOM_OnTimeEventEntry(event, rootList, mciiList, ieDefProcessingResult);
            } catch (Throwable t) {
            	MCExceptionHandler.handleFilterExecutionThrowable(config, t, 
            			executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable( WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");
		}           

    	return ret;
    }


/**
 * Delivers a timer event to each instance returned by queryOM_OnTimeEventEntry for the given root
 * and instance-ID lists. Several matches are normal here and are delivered one by one.
 */
protected void handleOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	final String METHOD = "handleOM_OnTimeEventEntry";
	if ( logger.isLoggable(WsLevel.FINER) ) {
		logger.logp( WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Entry" );
	}
	Collection instances = null;
	try{            
    	// If the query fails, the error is reported as a correlation failure and instances stays
    	// null. The code below then treats the event as having no match.
    	instances = queryOM_OnTimeEventEntry(event, rootList, mciiList);
    } catch (Throwable t) {
    	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),  "queryOM_OnTimeEventEntry", null, null, null, null);
    	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation,
    	        ret, getCurrentEvent(), logger, LOGGER_NAME);
    }	
	// A null or empty result only produces a log entry. No instance is created on this path.
	if (instances == null || instances.size() == 0) {
		if (logger.isLoggable( WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, getClass().getName(), "handleOM_OnTimeEventEntry", "Event OM_OnTimeEvent ignored in No Correlation Match");
		}            

	} else {
		if (logger.isLoggable( WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, getClass().getName(), "handleOM_OnTimeEventEntry", "Event OM_OnTimeEvent found " + instances.size() + " Correlation Match");
		}
		Iterator i = instances.iterator();
	    
		while(i.hasNext()) {		    
    		// The collection is raw, so each element is cast. An element of any other type would
    		// throw ClassCastException outside the per-instance try block.
    		BaseProcess_Execution_Step monitoringContext = (BaseProcess_Execution_Step) i.next();
    		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),  monitoringContext.getStaticMCInstanceMetadata());
    		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
    		ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // complete runs only if onOM_OnTimeEventEntry returned normally, because both
                // calls share the same try block.
                monitoringContext.onOM_OnTimeEventEntry(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
            } catch (Throwable t) {
            	String inboundEventDefName = ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionName(); 
            	String inboundEventID = ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionID();
            	IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,  inboundEventDefName, inboundEventID, "onOM_OnTimeEventEntry");
            	MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
            	        mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                // The exception handler can flag the shared result for rollback. Once it does, no
                // further instances receive the event, and any instances left in the collection
                // are not delivered.
                if (ret.isForceRollback()) {
                    // the exception handler forced a rollback; stop delivering to further instances
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME,
                                "handleOM_OnTimeEventEntry", "Exit - many found - rollback forced");
                    }
                    break;
                }
            }
        }
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", " one or more found - delivered exception"); 
	    }
	}
}	







	/**
	 * Must return the context instances the timer event applies to. Null and an empty collection
	 * are both treated as no match.
	 */
	protected abstract Collection queryOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList) throws OMRuntimeException;
	
	

/**
 * Correlates a State_Changed event to exactly one instance. It creates a new instance when none
 * match, delivers the event when one matches, and reports an error without delivering anything
 * when several match.
 */
protected void handleIE_State_Changed(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	if (logger.isLoggable( WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed", "Entry" );
	}            
    Collection<? extends BaseProcess_Execution_Step> instances = null;
	try{
    	instances = queryIE_State_Changed(event);
    } catch (Throwable t) {
    	// The correlation expression is passed as text so the error report can show how instances
    	// were looked up. It plays no part in the lookup itself.
    	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),  "queryIE_State_Changed", null, "State_Changed/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( State_Changed/server ) = ../../Deployed_At and State_Changed/baseData/wbi:eventHeaderData/wbi:ECSParentID = ../Identifier and State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = Identifier", null, null);
    	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation,
    	        ret, getCurrentEvent(), logger, LOGGER_NAME);
        if (logger.isLoggable( WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed", "Exit: error.  we can't continue since we don't know what branch to take." );
        }            
        // After a failed query the handler returns, because without a result it cannot tell
        // whether to create a new instance or update an existing one.
        return;
    }	
	// With no correlated instance, a new one is created and receives the event as its first input.
	if (instances == null || instances.size() == 0) { 
		BaseProcess_Execution_Step monitoringContext = null;
		try{
	    	// If creation throws, the error is reported, monitoringContext stays null, and nothing
	    	// is delivered.
	    	monitoringContext = createIE_State_Changed(event);
	    } catch (Throwable t) {
	    	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),  "queryIE_State_Changed", null, "State_Changed/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( State_Changed/server ) = ../../Deployed_At and State_Changed/baseData/wbi:eventHeaderData/wbi:ECSParentID = ../Identifier and State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = Identifier", null, null);
	    	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation,
	    	        ret, getCurrentEvent(), logger, LOGGER_NAME);
	    }	
            // A rollback flagged by the creation error handler ends processing before any delivery
            // is attempted.
            if (ret.isForceRollback()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed", "Exit: flagged as force rollback");
                }
                return;
            }
 		if (monitoringContext != null) {
 			// The new instance is given the current event before delivery, because it has not yet
 			// been processed through this handler.
 			monitoringContext.setCurrentEvent(event);
 			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),  monitoringContext.getStaticMCInstanceMetadata());
        	MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
 			ret.addMCInstanceResult(mcInstanceProcessingResult);
 	        try {
		            monitoringContext.onIE_State_Changed(event, mcInstanceProcessingResult);
		            monitoringContext.complete(event);
		            
		            // Only on the create path is the new instance's persistent ID copied into the
		            // execution information. This happens after complete, so the instance has
		            // finished processing the event when its ID is read.
		            mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
		            if (logger.isLoggable(WsLevel.FINER)) {
        	            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed", "Exit - none found - create-delivered");
        	        }
 	        } catch (Throwable t) {
	        	IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,  "State Changed", "State_Changed", "onIE_State_Changed");
	        	MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
	        	        mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	        }
        }
		if (logger.isLoggable( WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed", "Exit - none found");
		}            
		return;
	} else if (instances.size() != 1) {
		// Several matches are an error. The persistent ID of each match is gathered, for example
		// ["12", "47"] for two matches, and passed in a MultipleCorrelationMatchesException. The
		// event is then delivered to none of them.
		List<String> contextIds = new ArrayList<String>(instances.size());
		for (BaseProcess_Execution_Step monitoringContext : instances) {
			contextIds.add(Long.toString(monitoringContext.getPersistentInstanceID()));
		}
		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),  "queryIE_State_Changed", null, "State_Changed/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( State_Changed/server ) = ../../Deployed_At and State_Changed/baseData/wbi:eventHeaderData/wbi:ECSParentID = ../Identifier and State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = Identifier", null, null);
		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, 
		        ret, getCurrentEvent(), logger, LOGGER_NAME);
        if (logger.isLoggable( WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed", "Exit - multiple found - raise exception");
        }            
        return;
	}
	// Reached only when exactly one instance matched. onIE_State_Changed runs before complete, and
	// any Throwable from either call is recorded on this instance's result.
	BaseProcess_Execution_Step monitoringContext = (BaseProcess_Execution_Step) instances.iterator().next();
    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),  monitoringContext.getStaticMCInstanceMetadata());
    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
    ret.addMCInstanceResult(mcInstanceProcessingResult);
    try {
        monitoringContext.onIE_State_Changed(event, mcInstanceProcessingResult);
        monitoringContext.complete(event);
        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed", "Exit - one found - delivered");
        }
    } catch (Throwable t) {
    	IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,  "State Changed", "State_Changed", "onIE_State_Changed");
    	MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
    	        mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
    }
}	



	/**
	 * Must return the instances that correlate with the event. Null and an empty collection both
	 * lead to a new instance being created.
	 */
	protected abstract Collection<? extends BaseProcess_Execution_Step> queryIE_State_Changed(EventWrapper event) throws Exception;
	/**
	 * Must build a new context instance for an uncorrelated State_Changed event. A null return is
	 * allowed, and in that case nothing is delivered.
	 */
	protected abstract BaseProcess_Execution_Step createIE_State_Changed(EventWrapper event) throws Exception;
	/**
	 * Sets the current event on the given context and then calls its fireMapMap_168 with a new,
	 * empty situation list.
	 */
	protected void triggerKeysIE_State_Changed(BaseProcess_Execution_Step monitoringContext, EventWrapper event)
		throws OMRuntimeException
	{
		if (logger.isLoggable( WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_State_Changed(EventWrapper event)", "Entry");
		}            

		List<SituationReference> situationList = new ArrayList<SituationReference>();

		monitoringContext.setCurrentEvent(event);

		// The list is created inside this method, so each call starts fireMapMap_168 with an empty
		// list.
		monitoringContext.fireMapMap_168(situationList);	
		
		if (logger.isLoggable( WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_State_Changed(EventWrapper event)", "Exit");
		}            

	}
	
	/**
	 * Delivers a Called_Execution_Exists event to every correlated instance. Zero matches are
	 * ignored, and no instance is created.
	 */
	protected void handleIE_Called_Execution_Exists(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	if (logger.isLoggable( WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Called_Execution_Exists", "Entry" );
	}            
    Collection<? extends BaseProcess_Execution_Step> instances = null;
	try{
    	instances = queryIE_Called_Execution_Exists(event);
    } catch (Throwable t) {
    	// The logged expression shows that correlation is by the event's ECSParentID against the
    	// instance Identifier.
    	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),  "queryIE_Called_Execution_Exists", null, "Called_Execution_Exists/baseData/wbi:eventHeaderData/wbi:ECSParentID = Identifier", null, null);
    	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation,
    	        ret, getCurrentEvent(), logger, LOGGER_NAME);
        if (logger.isLoggable( WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Called_Execution_Exists", "Exit: error.  we can't continue since we don't know what branch to take." );
        }            
        return;
    }	
	// With no matching instance the event is dropped without an error.
	if (instances == null || instances.size() == 0) {
		if (logger.isLoggable( WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Called_Execution_Exists", "Exit - none found - ignore" );
		}            
		return;
	} else if (instances.size() != 1) {
		// Each instance gets its own result, and a Throwable from one instance does not stop
		// delivery to the rest.
		for (BaseProcess_Execution_Step monitoringContext : instances) {
		    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),  monitoringContext.getStaticMCInstanceMetadata());
		    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		    ret.addMCInstanceResult(mcInstanceProcessingResult);
		    try {
            	monitoringContext.onIE_Called_Execution_Exists(event, mcInstanceProcessingResult);
	            monitoringContext.complete(event);
		    } catch (Throwable t) {
		    	IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,  "Called Execution Exists", "Called_Execution_Exists", "onIE_Called_Execution_Exists");
		    	MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
		    	        mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		    }
                // The rollback flag is checked after every instance, whether its delivery
                // succeeded or failed. Once the flag is set, the remaining instances are skipped.
                if (ret.isForceRollback()) {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Called_Execution_Exists", "Exit - many found - rollback forced");
                    }
                    break;
                }
		}
		if (logger.isLoggable( WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Called_Execution_Exists", "Exit many found - delivered" );
		}            
		return;
	}
	// With exactly one match, delivery follows the same steps as in the loop above, with no
	// rollback check needed afterwards.
	BaseProcess_Execution_Step monitoringContext = (BaseProcess_Execution_Step) instances.iterator().next();
    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),  monitoringContext.getStaticMCInstanceMetadata());
    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
    ret.addMCInstanceResult(mcInstanceProcessingResult);
    try {
    	monitoringContext.onIE_Called_Execution_Exists(event, mcInstanceProcessingResult);
        monitoringContext.complete(event);
        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Called_Execution_Exists", "Exit - one found - delivered");
        }
    } catch (Throwable t) {
    	IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,  "Called Execution Exists", "Called_Execution_Exists", "onIE_Called_Execution_Exists");
    	MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
    	        mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
    }
}	



	/**
	 * Must return the instances whose Identifier matches the event's ECSParentID. Null and an
	 * empty collection are both ignored.
	 */
	protected abstract Collection<? extends BaseProcess_Execution_Step> queryIE_Called_Execution_Exists(EventWrapper event) throws Exception;
	

/**
 * Correlates a waiting-duration event by its executionId against Called_Execution_Identifier. It
 * ignores zero matches, rejects several matches, and delivers the event when exactly one instance
 * matches.
 */
protected void handleIE_Aux_Receive_Called_Execution_Waiting_Duration(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	if (logger.isLoggable( WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Waiting_Duration", "Entry" );
	}            
    Collection<? extends BaseProcess_Execution_Step> instances = null;
	try{
    	// If this query fails, the error is reported and the handler returns without trying either
    	// branch.
    	instances = queryIE_Aux_Receive_Called_Execution_Waiting_Duration(event);
    } catch (Throwable t) {
    	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),  "queryIE_Aux_Receive_Called_Execution_Waiting_Duration", null, "Aux_Receive_Called_Execution_Waiting_Duration/executionId = Called_Execution_Identifier", null, null);
    	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation,
    	        ret, getCurrentEvent(), logger, LOGGER_NAME);
        if (logger.isLoggable( WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Waiting_Duration", "Exit: error.  we can't continue since we don't know what branch to take." );
        }            
        return;
    }	
	// No instance is created for an uncorrelated duration event. The event is only logged and
	// dropped.
	if (instances == null || instances.size() == 0) {
		if (logger.isLoggable( WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Waiting_Duration", "Exit - none found - ignore" );
		}            
		return;
	} else if (instances.size() != 1) {
		// As in handleIE_State_Changed, the IDs of several matches are reported in a
		// MultipleCorrelationMatchesException, and none of the instances is updated.
		List<String> contextIds = new ArrayList<String>(instances.size());
		for (BaseProcess_Execution_Step monitoringContext : instances) {
			contextIds.add(Long.toString(monitoringContext.getPersistentInstanceID()));
		}
		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),  "queryIE_Aux_Receive_Called_Execution_Waiting_Duration", null, "Aux_Receive_Called_Execution_Waiting_Duration/executionId = Called_Execution_Identifier", null, null);
		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, 
		        ret, getCurrentEvent(), logger, LOGGER_NAME);
        if (logger.isLoggable( WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Waiting_Duration", "Exit - multiple found - raise exception");
        }            
        return;
	}
	// With exactly one match, onIE_Aux_Receive_Called_Execution_Waiting_Duration runs before
	// complete, and any Throwable is recorded on that instance's result.
	BaseProcess_Execution_Step monitoringContext = (BaseProcess_Execution_Step) instances.iterator().next();
    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),  monitoringContext.getStaticMCInstanceMetadata());
    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
    ret.addMCInstanceResult(mcInstanceProcessingResult);
    try {
        monitoringContext.onIE_Aux_Receive_Called_Execution_Waiting_Duration(event, mcInstanceProcessingResult);
        monitoringContext.complete(event);
        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Waiting_Duration", "Exit - one found - delivered");
        }
    } catch (Throwable t) {
    	IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,  "Aux Receive Called Execution Waiting Duration", "Aux_Receive_Called_Execution_Waiting_Duration", "onIE_Aux_Receive_Called_Execution_Waiting_Duration");
    	MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
    	        mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
    }
}	



	/**
	 * Must return the instances whose Called_Execution_Identifier equals the event's executionId.
	 */
	protected abstract Collection<? extends BaseProcess_Execution_Step> queryIE_Aux_Receive_Called_Execution_Waiting_Duration(EventWrapper event) throws Exception;
	

/**
 * Same branching as the waiting-duration handler, but it calls
 * onIE_Aux_Receive_Called_Execution_Working_Duration: zero matches are ignored, several are
 * reported as an error, and a single match is delivered.
 */
protected void handleIE_Aux_Receive_Called_Execution_Working_Duration(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	if (logger.isLoggable( WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Working_Duration", "Entry" );
	}            
    Collection<? extends BaseProcess_Execution_Step> instances = null;
	try{
    	// A failed query is reported as a correlation error, and the handler then returns.
    	instances = queryIE_Aux_Receive_Called_Execution_Working_Duration(event);
    } catch (Throwable t) {
    	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),  "queryIE_Aux_Receive_Called_Execution_Working_Duration", null, "Aux_Receive_Called_Execution_Working_Duration/executionId = Called_Execution_Identifier", null, null);
    	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation,
    	        ret, getCurrentEvent(), logger, LOGGER_NAME);
        if (logger.isLoggable( WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Working_Duration", "Exit: error.  we can't continue since we don't know what branch to take." );
        }            
        return;
    }	
	// Zero matches are logged and dropped, with no instance created.
	if (instances == null || instances.size() == 0) {
		if (logger.isLoggable( WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Working_Duration", "Exit - none found - ignore" );
		}            
		return;
	} else if (instances.size() != 1) {
		// The persistent IDs of every match are collected for the
		// MultipleCorrelationMatchesException, and none of the instances receives the event.
		List<String> contextIds = new ArrayList<String>(instances.size());
		for (BaseProcess_Execution_Step monitoringContext : instances) {
			contextIds.add(Long.toString(monitoringContext.getPersistentInstanceID()));
		}
		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),  "queryIE_Aux_Receive_Called_Execution_Working_Duration", null, "Aux_Receive_Called_Execution_Working_Duration/executionId = Called_Execution_Identifier", null, null);
		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, 
		        ret, getCurrentEvent(), logger, LOGGER_NAME);
        if (logger.isLoggable( WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Working_Duration", "Exit - multiple found - raise exception");
        }            
        return;
	}
	// With exactly one match, the event is delivered and then complete is called. Both calls share
	// the same try block, so complete is skipped if delivery throws.
	BaseProcess_Execution_Step monitoringContext = (BaseProcess_Execution_Step) instances.iterator().next();
    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),  monitoringContext.getStaticMCInstanceMetadata());
    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
    ret.addMCInstanceResult(mcInstanceProcessingResult);
    try {
        monitoringContext.onIE_Aux_Receive_Called_Execution_Working_Duration(event, mcInstanceProcessingResult);
        monitoringContext.complete(event);
        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Working_Duration", "Exit - one found - delivered");
        }
    } catch (Throwable t) {
    	IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,  "Aux Receive Called Execution Working Duration", "Aux_Receive_Called_Execution_Working_Duration", "onIE_Aux_Receive_Called_Execution_Working_Duration");
    	MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
    	        mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
    }
}	



	/**
	 * Must return the instances whose Called_Execution_Identifier equals the event's executionId.
	 * Any result with more than one element is rejected by the caller.
	 */
	protected abstract Collection<? extends BaseProcess_Execution_Step> queryIE_Aux_Receive_Called_Execution_Working_Duration(EventWrapper event) throws Exception;

}
