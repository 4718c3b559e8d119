/*
 * Filters incoming events against a single inbound-event definition, Aux_Report_State, and creates
 * a new monitoring-context instance for each match. filterAndHandle builds the result tree and
 * stores the current event and config. It then calls the filter, which uses a prefilter verdict if
 * there is one and otherwise evaluates an XPath condition. On a match it calls the handler, which
 * asks the subclass to query correlated instances. With no instance found, a new one is created,
 * receives the event and is completed; one or several found instances are only reported as
 * correlation outcomes.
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

/**
 * Subclasses supply the correlation query and instance creation. This class handles filtering,
 * choosing among the zero, one and many match cases, and recording results.
 */
public abstract class BaseEventEntryStep_Execution_State_History extends EventEntryLogic {
  
  /**
   * Shared by every instance of every subclass. Each construction takes its current value and then
   * increments it, so the first object gets 1 and the second gets 2.
   */
  public static int counter = 1;
  
  private int entryCount = counter++;
  /**
   * The per-object number is appended to the trace source name, so the third object logs as
   * "...BaseEventEntryStep_Execution_State_History:3". This lets interleaved traces from different
   * objects be told apart.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryStep_Execution_State_History:" + entryCount;
  /**
   * One logger is shared by all objects. The second argument names the resource bundle used to
   * look up message keys passed to the exception handler.
   */
  private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryStep_Execution_State_History", "com.ibm.wbimonitor.server.common.runtimeMessages");
  
  /**
   * Stays null until one of the two filterAndHandle entry points assigns it, so getConfig returns
   * null before the first event.
   */
  private com.ibm.wbimonitor.server.common.Config config = null;
  public com.ibm.wbimonitor.server.common.Config getConfig() { return config; }
  public String getMCDefinitionID() { return "Step_Execution_State_History"; }
	public String getLoggerPrefix() { return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000"; }
  
  /**
   * Gives each of the four metrics of a new instance an explicit null starting value.
   */
  protected void setMetricDefaults(BaseStep_Execution_State_History monitoringContext) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
	
		monitoringContext.createM_Time( null );
		monitoringContext.createM_State( null );
		monitoringContext.createM_Time_Xs_Format( null );
		monitoringContext.createM_Principal( null );
		
	}
	
	/**
	 * Entry point for each event. It always returns a result, even when filtering throws, because
	 * every failure is turned into entries in the returned tree.
	 */
	public MCDefinitionProcessingResult  filterAndHandle(EventWrapper event, Config config) {
  	
    this.config = config;
    // Copies the extension name attribute of the first event in the batch onto the wrapper before
    // any filtering reads it.
    event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
  	
		final String METHOD = "filterAndHandle";
  	final MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("State History", "Step_Execution_State_History", event.getEventBatchKey(), event.getEventDisplayKey()));
  	  
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + event);
		
		// The current event must be set before filtering, because the catch block and the handler
		// read it back through getCurrentEvent.
		setCurrentEvent(event);

		// Stays NOT_COMPLETED when the event does not match; a match moves it to ONE_MATCH.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
			{
  		IEDefinitionExecutionInformation cmExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Aux Report State", "Aux_Report_State");
  		com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieDefProcessingResult = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(cmExecutionInformation);
  		// The IE result is attached before filtering runs, so any errors or instance results
  		// recorded into it during filtering end up in the returned tree.
  		ret.addIEDefinitionResult(ieDefProcessingResult);
  		try {
  			filterAndHandleIE_Aux_Report_State(event, ieDefProcessingResult);			
  		}
  		catch (Throwable t) {
  			// Throwable, not Exception, is caught so that errors are also recorded against this IE
  			// definition instead of escaping the entry point.
  			MCExceptionHandler.handleFilterExecutionThrowable(config, t, cmExecutionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
  		}
		}
			
  	return ret;
  }

	/**
	 * Decides whether the event matches Aux_Report_State and, if so, hands it to the handler.
	 * Afterwards it raises the parent's filtering status: the first match gives ONE_MATCH and a
	 * further match on the same parent gives MULTIPLE_MATCHES.
	 */
	@SuppressWarnings("unused")
	private void filterAndHandleIE_Aux_Report_State(EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {
  	final String METHOD = "fh1";
  	
  	String inboundEventDefName = "[IE] Process_Definition/Step_Definition/Step_Execution/"
			+ "Step_Execution_State_History/Aux_Report_State";
  	
  	boolean matched = false;
    // When a rollback is already forced, filtering is skipped entirely and the trace reports
    // false.
    if (!ret.isForceRollback()) {
        // if this event has been pre-filtered, use the filtering results. otherwise, filter the event
	    if ( event.preFiltered("Process_Definition__Step_Definition__Step_Execution__Step_Execution_State_History__IE_Aux_Report_State")) {
	    	if (logger.isLoggable(WsLevel.FINEST))
	    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
    		
	    	 // On the prefilter path only the creation time is set; the event-specified key is not
	    	 // assigned here, unlike the inline path below.
	    	 if (event.preFilteredResult("Process_Definition__Step_Definition__Step_Execution__Step_Execution_State_History__IE_Aux_Report_State")) {
	    		 // match.  set the creation time and handle it.
                  event.setCreationTime( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
  		    	 matched = true;
  		    	 handleIE_Aux_Report_State(event, ret);
                                   	    		  
	    	 }
	    	
	    }
	    else {
	    	// contains the expression from the filtering of the inbound event
	    	if (XPathFunctionsAndOperators.fnBoolean( new XsBoolean(XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionState/text()",
									 "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() 
									&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()",
										"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1)).toBoolean())).toBoolean()) {
	    		// match.  set the event key and handle it.
	    				event.setEventSpecifiedKey( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
	                  event.setCreationTime( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
		    		  matched = true;
		    		  handleIE_Aux_Report_State(event, ret);
                                   	    		  
	    	}
	    }
	    
	    // Example: the parent starts as NOT_COMPLETED, so a first match sets ONE_MATCH. A second
	    // match recorded against the same parent finds ONE_MATCH and switches it to
	    // MULTIPLE_MATCHES.
	    if (matched) {
	        // set the filter result if needed
	        if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
	        } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);	        	
	        }
	    }
      }
	
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}

  /**
   * No time-based triggers are evaluated here. The method stores the config and current event and
   * returns a result with no IE entries; the root and instance ID lists are not read.
   */
  public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
    
	  this.config = config;
	  final String METHOD = "filterAndHandleTimeBasedTriggers";
	  final MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("State History", "Step_Execution_State_History", event.getEventBatchKey(), event.getEventDisplayKey()));

	  if (logger.isLoggable(WsLevel.FINER))
		  logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

	  setCurrentEvent(event);

	  if (logger.isLoggable(WsLevel.FINER))
		  logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");

	  return ret;
  }	

  
	/**
	 * Correlates the matched event and acts on the number of instances found. With none, it
	 * creates an instance, delivers the event and completes it. With one or several, it reports
	 * the outcome through the exception handler and delivers nothing.
	 */
	protected void handleIE_Aux_Report_State(EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {
  	
    if (logger.isLoggable(WsLevel.FINER))
    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Entry");
    	
  	// Check for any instances of this monitoring context based on the bindings
		Collection<? extends BaseStep_Execution_State_History> instances = null;
		try { 
			
			// If the query fails, the branch to take is unknown, so the error is recorded with the
			// correlation expression text and the method returns without creating anything.
			instances = queryIE_Aux_Report_State(event);
			
		}
		catch (Throwable t) {
			IEDefinitionExecutionInformation ieDefExecutionInformation = ret.getIeDefinitionExecutionInformation();
			// The correlation expression is passed only as text, so that reports and traces show
			// which condition was evaluated.
			CorrelationExecutionInformation cmpExecutionInformation = new CorrelationExecutionInformation(ieDefExecutionInformation, "queryIE_Aux_Report_State", null, "Aux_Report_State/processDefinitionIdentifier = ../../../Identifier and Aux_Report_State/stepDefinitionIdentifier = ../../Identifier and Aux_Report_State/stepExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, cmpExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	    if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}
		
		// A null result from the query is treated the same as an empty one, which leads to
		// creating a new instance.
		if (instances == null || instances.size() == 0) {
						
			BaseStep_Execution_State_History monitoringContext = null;
			try { 
				
				// If creation throws, the error is recorded and monitoringContext stays null, so
				// event delivery below is skipped. The rollback check still runs first.
				monitoringContext = createIE_Aux_Report_State(event);
				
			}
			catch (Throwable t) {
				IEDefinitionExecutionInformation ieDefExecutionInformation = ret.getIeDefinitionExecutionInformation();
				CorrelationExecutionInformation cmpExecutionInformation = new CorrelationExecutionInformation(ieDefExecutionInformation, "queryIE_Aux_Report_State", null, "Aux_Report_State/processDefinitionIdentifier = ../../../Identifier and Aux_Report_State/stepDefinitionIdentifier = ../../Identifier and Aux_Report_State/stepExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, cmpExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

		    // Checked after creation because the exception handler may have flagged a forced
		    // rollback. In that case no further work is done on this event.
		    if (ret.isForceRollback()) {
		        if (logger.isLoggable(WsLevel.FINER))
		        	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Exit: flagged as force rollback");
		    	return;
		    }
		    
		    if (monitoringContext != null) {
                // The new instance must see the current event before onIE_Aux_Report_State reads
                // event data.
                monitoringContext.setCurrentEvent(event);	    
                // Prepare the processing result info for this MC instance
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // The instance result is attached before delivery, so a failure inside the try
                // block is still recorded under this instance.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try { 
                    monitoringContext.onIE_Aux_Report_State(event, mcInstanceProcessingResult);
                    monitoringContext.complete(event);
                    // The persistent ID is read only after complete, and is only recorded when
                    // both delivery and completion succeed. If either throws, the ID is left unset
                    // in the execution information.
                    mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Exit - none found - create-delivered");
                } 
                catch (Throwable t) {
                    IEExecutionInformation ieExecutionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Aux Report State", "Aux_Report_State", "onIE_Aux_Report_State");
                    // Delivery failures are reported as inbound-event errors against this
                    // instance, not as correlation errors.
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, ieExecutionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
		    }
		    
		    if (logger.isLoggable(WsLevel.FINER))
		    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Exit - none found");
			return;
		} else if (instances.size() != 1) {
			// Example: if instances with IDs 12 and 15 are found, the exception carries ["12",
			// "15"]. It is passed to the handler to record, not thrown, and no instance receives
			// the event.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseStep_Execution_State_History instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			IEDefinitionExecutionInformation ieDefExecutionInformation = ret.getIeDefinitionExecutionInformation();
			CorrelationExecutionInformation cmpExecutionInformation = new CorrelationExecutionInformation(ieDefExecutionInformation, "queryIE_Aux_Report_State", null, "Aux_Report_State/processDefinitionIdentifier = ../../../Identifier and Aux_Report_State/stepDefinitionIdentifier = ../../Identifier and Aux_Report_State/stepExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, new MultipleCorrelationMatchesException(contextIds), cmpExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		    if (logger.isLoggable(WsLevel.FINER))
		    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Exit - multiple found - raise exception");
			return;
		} else {
						
			// Exactly one existing instance is also treated as a correlation outcome, reported
			// with its ID. The event is not delivered to that instance here.
			IEDefinitionExecutionInformation ieDefExecutionInformation = ret.getIeDefinitionExecutionInformation();
			CorrelationExecutionInformation cmpExecutionInformation = new CorrelationExecutionInformation(ieDefExecutionInformation, "queryIE_Aux_Report_State", null, "Aux_Report_State/processDefinitionIdentifier = ../../../Identifier and Aux_Report_State/stepDefinitionIdentifier = ../../Identifier and Aux_Report_State/stepExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time", null, null);
			String id = String.valueOf(instances.iterator().next().getPersistentInstanceID());
			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, new OneCorrelationMatchException(id), cmpExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Exit - one found - raise exception");
			
			return;
		}
	}


  /**
   * Must return the instances that correlate with the event; null and an empty collection both
   * lead to creation.
   */
  protected abstract Collection<? extends BaseStep_Execution_State_History> queryIE_Aux_Report_State(EventWrapper event) throws Exception;
  /**
   * Creates the instance for an uncorrelated event. A null return is allowed and simply skips
   * delivery.
   */
  protected abstract BaseStep_Execution_State_History createIE_Aux_Report_State(EventWrapper event) throws Exception;

  
  /**
   * Sets the current event on the instance, then fires its map with a fresh, empty situation list.
   * The list is not read or returned afterwards here.
   */
  protected void triggerKeysIE_Aux_Report_State(BaseStep_Execution_State_History monitoringContext, EventWrapper event) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_State(EventWrapper event)", "Entry");
      List<SituationReference> situationList = new ArrayList<SituationReference>();
      monitoringContext.setCurrentEvent(event);
  			monitoringContext.fireMapMap_808(situationList);
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_State(EventWrapper event)", "Exit");
  	
  }

 
}
