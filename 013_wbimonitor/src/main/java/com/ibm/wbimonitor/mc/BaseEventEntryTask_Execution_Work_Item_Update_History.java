/*
 * Routes inbound events for one monitoring context definition. filterAndHandle builds a result
 * tree and calls fh1. fh1 decides whether the event matches the Aux_Report_Work_Item_Update
 * inbound event definition, reusing a prefilter verdict when one exists and otherwise evaluating
 * an XPath condition. A match goes to handleIE_Aux_Report_Work_Item_Update, which asks the
 * subclass's query and create methods for correlated context instances. Finding none creates an
 * instance, delivers the event and completes it; finding one or several is reported to
 * MCExceptionHandler as a correlation exception, and the event is not delivered. The config field
 * is set by the entry methods and read by every exception-handler call, so an entry method must
 * run before the helpers.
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

public abstract class BaseEventEntryTask_Execution_Work_Item_Update_History extends EventEntryLogic {

	/**
	 * Shared by all instances: each construction reads the current value and then adds one. The
	 * first instance gets entryCount 1 and the second gets 2.
	 */
	public static int counter = 1;

	/**
	 * Per-instance sequence number appended to the logger name
	 */
	private int entryCount = counter++;
	/**
	 * Used as the source-class argument of every logp call, so log lines from different instances
	 * can be told apart. For example, the second instance's name ends in ":2". The shared static
	 * logger below has no suffix and resolves message keys from the runtimeMessages bundle.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Execution_Work_Item_Update_History:"+entryCount;

	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Execution_Work_Item_Update_History","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Stays null until filterAndHandle or filterAndHandleTimeBasedTriggers stores the caller's
	 * Config, so getConfig returns null before the first event. Each later entry call overwrites
	 * it.
	 */
	private Config config = null;
	
	public Config getConfig(){
		return config;
	}

	public BaseEventEntryTask_Execution_Work_Item_Update_History() {}

	public String getMCDefinitionID() {
		return "Task_Execution_Work_Item_Update_History";
	}

	public String getLoggerPrefix(){
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}

	/**
	 * The context is dereferenced directly, so it must not be null. Each create call gets null so
	 * that the metric takes its default value rather than a computed one.
	 */
	protected void setMetricDefaults(BaseTask_Execution_Work_Item_Update_History monitoringContext) throws OMRuntimeException{
		monitoringContext.createM_Time(null); // initializes Metric variable with metric default value 
		monitoringContext.createM_Work_Item_Update(null); // initializes Metric variable with metric default value 
		monitoringContext.createM_Time_Xs_Format(null); // initializes Metric variable with metric default value 
		monitoringContext.createM_Principal(null); // initializes Metric variable with metric default value 
	}

	/**
	 * Top-level entry point for new inbound events
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
		// Save active configurations in fields
		this.config = config;

		// extract the extensionName from the incoming event
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
				"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

		// Walk-through: the extension name was already copied onto the event above. Next the
		// result is created, the event is stored as current, and one IE definition result is
		// attached. Then fh1 fills in the result.
		String METHOD = "filterAndHandle";
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
		    new MCDefinitionExecutionInformation("Work Item Update History",
			"Task_Execution_Work_Item_Update_History",
            event.getEventBatchKey(),
            event.getEventDisplayKey()));
            
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry: event="+event);        
		}
		// Must come before fh1, because the exception handlers read getCurrentEvent() to report
		// which event failed.
		setCurrentEvent(event);


		// The status starts as NOT_COMPLETED. fh1 moves it to ONE_MATCH or MULTIPLE_MATCHES only
		// when the event matches; otherwise NOT_COMPLETED is returned as is.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

		// Filter using the 'Aux Report Work Item Update' IE Definition
		IEDefinitionExecutionInformation executionInformation = 
		    new IEDefinitionExecutionInformation(
		        ret.getMcDefinitionExecutionInformation(), 
		        "Aux Report Work Item Update",
		        "Aux_Report_Work_Item_Update");
		IEDefinitionProcessingResult ieDefProcessingResult =
		    new IEDefinitionProcessingResult(executionInformation); 
		// The IE result is attached before filtering runs, so a failure recorded in it by the
		// catch below is still reachable from ret.
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Catching Throwable means even an Error from filtering or handling is passed to the
		// handler and ret is still returned to the caller.
		try {
			fh1(event, ieDefProcessingResult);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, 
			    t, executionInformation, ieDefProcessingResult, getCurrentEvent(), 
			    logger, LOGGER_NAME);
		}

		return ret;
	}




	/**
	 * Works on the IE-level result ret. The parent it updates is the MC definition result created
	 * in filterAndHandle.
	 */
	private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		String METHOD = "fh1";
		String inboundEventDefName = "[IE] Task_Definition/Task_Execution/Task_Execution_Work_Item_Update_History/Aux_Report_Work_Item_Update";
		boolean matched = false;

		// If a rollback has already been forced, filtering is skipped entirely. In that case
		// matched stays false and the parent status is left alone.
		if (!ret.isForceRollback()) {
			// When a prefilter has already judged this event under this key, its stored boolean is
			// used and the XPath condition is not evaluated again.
			if (event.preFiltered("Task_Definition__Task_Execution__Task_Execution_Work_Item_Update_History__IE_Aux_Report_Work_Item_Update")){
        if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                "using filtering results from prefilter");
        }
				if (event.preFilteredResult("Task_Definition__Task_Execution__Task_Execution_Work_Item_Update_History__IE_Aux_Report_Work_Item_Update")) {
          // On the prefilter path only the creation time is copied onto the event before handling.
          // The event-specified key is set only on the XPath path below.
          event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
              "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
          matched = true;
          handleIE_Aux_Report_Work_Item_Update(event, ret);
        }
			} else if(
                            XPathFunctionsAndOperators.fnBoolean(
                                new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean(
                                    new XsBoolean(
                                        XPathFunctionsAndOperators.fnBoolean(
                                            new XsBoolean(
                                    XPathFunctionsAndOperators.fnBoolean(
                                        XPathFunctionsAndOperators.fnExists(
                                                                XPathFunctionsAndOperators.
                                                                listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWorkItemUpdate/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))
                                                                )).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                                        XPathFunctionsAndOperators.fnExists(
                                                                XPathFunctionsAndOperators.
                                                                listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskDefinitionIdentifier/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))
                                                                )).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.fnExists(
                                                            XPathFunctionsAndOperators.
                                                            listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))
                                                            )).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.
                                                            generalCompEq(
                                                                XPathFunctionsAndOperators.
                                                                xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), 
                                                                Constants.constant1))
                                    .toBoolean())).toBoolean()){
				// Reached when all four tests hold: the taskExecutionWorkItemUpdate,
				// taskDefinitionIdentifier and taskExecutionIdentifier paths each yield at least
				// one text node, and the MonitoringModelID context value equals
				// Constants.constant1. The nested fnBoolean/XsBoolean calls only turn each &&
				// result back into a boolean. The key is taken from globalInstanceId on the first
				// CommonBaseEvent.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
        
        // Set before the handler runs, so the created context sees the event's creation time.
        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
          "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

        matched = true;
        // The handler runs before the parent status is updated below. A failure it records still
        // counts as a match.
        handleIE_Aux_Report_Work_Item_Update(event, ret);

			}
		}

		// Counts matches on the parent. NOT_COMPLETED (or any other status except ONE_MATCH)
		// becomes ONE_MATCH. A parent that is already ONE_MATCH becomes MULTIPLE_MATCHES. For
		// example, a first matching call gives ONE_MATCH and a second on the same parent gives
		// MULTIPLE_MATCHES.
		if(matched){
			if(ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}else{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: "+matched);        
		}
	}

	/**
	 * Entry point for time-based triggers; nothing is handled here and an empty result is returned.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
		// Save active configurations in fields
		this.config = config;

		String METHOD = "filterAndHandleTimeBasedTriggers";
		// No IE definition results are added. The returned result carries only identifying data
		// and whatever filtering status its constructor sets; rootList and mciiList are not read.
		MCDefinitionProcessingResult ret = 
		    new MCDefinitionProcessingResult(
                new MCDefinitionExecutionInformation(
                    "Work Item Update History",
                    "Task_Execution_Work_Item_Update_History", 
                    event.getEventBatchKey(), 
                    event.getEventDisplayKey()));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");        
		}
		// Stores the event and config so they are in place for any later exception reporting,
		// exactly as in filterAndHandle.
		setCurrentEvent(event);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit ");        
		}
		return ret;
	}



	// Driver method for [IE] Task_Definition/Task_Execution/Task_Execution_Work_Item_Update_History/Aux_Report_Work_Item_Update
	protected void handleIE_Aux_Report_Work_Item_Update(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Aux_Report_Work_Item_Update","Entry");        
		}
		
		// null and an empty collection are handled alike below: both mean no correlated instance
		// exists.
		Collection<? extends BaseTask_Execution_Work_Item_Update_History> instances = null;
		try{
			// If the query throws, the correlation expression text is passed to the handler for
			// the report, and the method returns. Without the query result there is no way to
			// choose between the create, one-match and multiple-match branches.
			instances = queryIE_Aux_Report_Work_Item_Update(event);
		}catch(Throwable t){
		    CorrelationExecutionInformation executionInformation = 
			    new CorrelationExecutionInformation(
                  ret.getIeDefinitionExecutionInformation(),
                  "queryIE_Aux_Report_Work_Item_Update",
                  null,
                  "Aux_Report_Work_Item_Update/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Work_Item_Update/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Work_Item_Update/emptyString ) ) = Time",
                  null,
                  null);
		    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
		        executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Aux_Report_Work_Item_Update","Exit: error.  we can't continue since we don't know what branch to take.");        
			}
			return;
		}
	
		if(instances==null || instances.size()==0){ // Handle create-delivered IE keys
		
			BaseTask_Execution_Work_Item_Update_History monitoringContext = null;
      try {
        // A throw from create is reported as a correlation failure under the query's name.
        // monitoringContext then stays null, so no instance is processed.
        monitoringContext = createIE_Aux_Report_Work_Item_Update(event);
      }catch(Throwable t){
        CorrelationExecutionInformation executionInformation = 
          new CorrelationExecutionInformation(
              ret.getIeDefinitionExecutionInformation(),
              "queryIE_Aux_Report_Work_Item_Update",
              null,
              "Aux_Report_Work_Item_Update/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Work_Item_Update/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Work_Item_Update/emptyString ) ) = Time",
              null,
              null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }

			// Checked after create, because the exception handler may have set the rollback flag.
			// Once it is set, nothing further runs for this event.
			if(ret.isForceRollback()){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Aux_Report_Work_Item_Update","Exit: flagged as force rollback");        
				return;
			}
			
			// A null context, whether create returned null or threw without forcing rollback,
			// skips delivery and falls through to the "none found" exit.
			if(monitoringContext!=null){
				// The new context is given the current event before its handler runs, so its own
				// logic and error reporting refer to this event.
				monitoringContext.setCurrentEvent(event);
				MCInstanceExecutionInformation mcInstanceExecutionInformation =
				    new MCInstanceExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult =
				    new MCInstanceProcessingResult(mcInstanceExecutionInformation); 
				// Registered before delivery, so an error recorded against
				// mcInstanceProcessingResult stays attached to ret.
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				try {
					// The event is applied first, then the instance is completed, and only then is
					// its persistent ID recorded. If either call throws, setMciID is skipped and
					// the result keeps no instance ID.
					monitoringContext.onIE_Aux_Report_Work_Item_Update(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);
      		mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Aux_Report_Work_Item_Update","Exit - none found - create-delivered");        
					}
				} catch (Throwable t) {
	        // Failures from onIE or complete are reported as inbound-event execution errors on the
	        // instance result, not as correlation errors.
	        IEExecutionInformation instanceExecutionInformation = 
	          new IEExecutionInformation(
	            mcInstanceExecutionInformation, 
	        	"Aux Report Work Item Update",
				"Aux_Report_Work_Item_Update",
				"onIE_Aux_Report_Work_Item_Update");
				  MCExceptionHandler.handleInboundEventExecutionThrowable(config, 
				      t, instanceExecutionInformation, mcInstanceProcessingResult, 
				      getCurrentEvent(), logger, LOGGER_NAME);
				}
			}

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Aux_Report_Work_Item_Update","Exit - none found");        
			}

			return;
		}else if(instances.size()!=1){ // handle multiple found
		
			// Collects every match's persistent ID as text. For example, instances 5 and 9 give
			// ["5","9"]. The list is wrapped in a MultipleCorrelationMatchesException, which is
			// handed to the handler rather than thrown; neither instance receives the event.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for(BaseTask_Execution_Work_Item_Update_History instance : instances){
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
		    CorrelationExecutionInformation executionInformation = 
			    new CorrelationExecutionInformation(
			        ret.getIeDefinitionExecutionInformation(),
			        "queryIE_Aux_Report_Work_Item_Update",
			        null,
                    "Aux_Report_Work_Item_Update/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Work_Item_Update/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Work_Item_Update/emptyString ) ) = Time",
                    null,
                    null);
		    // The exception object is only passed as data. Whatever the handler does with it
		    // decides the outcome, and this method then returns normally.
		    MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
		        new MultipleCorrelationMatchesException(contextIds), 
		        executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Aux_Report_Work_Item_Update","Exit - multiple found - raise exception");        
			}
			return;
			
		}else{ // handle exactly one found
		
		    CorrelationExecutionInformation executionInformation = 
			    new CorrelationExecutionInformation(
			        ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Aux_Report_Work_Item_Update",
                    null,
                    "Aux_Report_Work_Item_Update/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Work_Item_Update/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Work_Item_Update/emptyString ) ) = Time",
                    null,
                    null);
		    // Exactly one instance matched. Its persistent ID is reported through a
		    // OneCorrelationMatchException, and the event is not delivered to that instance in
		    // this class.
		    String id = Long.toString(
                (instances.iterator().next()).getPersistentInstanceID());
		    MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
		        new OneCorrelationMatchException(id), 
		        executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Aux_Report_Work_Item_Update","Exit - one found - raise exception");        
			}
			return;
		
		}
	}

	/**
	 * Supplied by a subclass. Any Exception it throws is reported as a correlation failure, and
	 * returning null or an empty collection leads to the create path.
	 */
	protected abstract Collection<? extends BaseTask_Execution_Work_Item_Update_History> queryIE_Aux_Report_Work_Item_Update(EventWrapper event) throws Exception;
	/**
	 * Supplied by a subclass and called only when the query found nothing. Returning null means no
	 * instance is processed for this event.
	 */
	protected abstract BaseTask_Execution_Work_Item_Update_History createIE_Aux_Report_Work_Item_Update(EventWrapper event) throws Exception;
	
	/**
	 * Sets the event on the context first, then passes a fresh empty list to fireMapMap_1692. This
	 * method does not read the list afterwards.
	 */
	protected void triggerKeysIE_Aux_Report_Work_Item_Update(BaseTask_Execution_Work_Item_Update_History monitoringContext, EventWrapper event) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerKeysIE_Aux_Report_Work_Item_Update(EventWrapper event)","Entry");
		}
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_1692(situationList);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerKeysIE_Aux_Report_Work_Item_Update(EventWrapper event)","Exit");
		}
	}
}
