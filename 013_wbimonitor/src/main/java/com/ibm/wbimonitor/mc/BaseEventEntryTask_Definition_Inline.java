/*
 * Routes inbound events and time-driven trigger events of one monitoring context definition to the
 * matching context instances, and records the outcome in a tree of result objects: one definition
 * result, one inbound-event result under it, and one result per instance touched. filterAndHandle
 * stores the config, decides through a prefilter result or an XPath test whether the event
 * matches, and on a match hands it to handleIE_Exists_Inline. That method correlates through the
 * abstract query, then creates a new context, reports an ambiguity, or delivers to the single
 * instance found. filterAndHandleTimeBasedTriggers delivers to every instance its abstract query
 * returns. The config field is shared state: each entry point sets it before any handler reads it
 * through getConfig() or passes it on.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryTask_Definition_Inline
extends EventEntryLogic
{

  /**
   * Shared by every instance of every subclass. Each construction takes the current value and
   * advances it, so instances built in order get 1, 2, 3 and so on.
   */
  public static int counter = 1;
/**
 * Sequence number of this instance, taken from the static counter once at construction.
 */
private int entryCount = BaseEventEntryTask_Definition_Inline.counter++;
  
  /**
   * Source name passed to logp, so log lines can be told apart per instance; the third instance
   * built, for example, logs with the suffix ":3".
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Definition_Inline:" + entryCount;
  
	/**
	 * A single logger shared by all instances, bound to the runtime message bundle; per-instance
	 * identity comes only from LOGGER_NAME.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Definition_Inline","com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Null until filterAndHandle or filterAndHandleTimeBasedTriggers runs. handleIE_Exists_Inline
	 * dereferences getConfig() on its create path, so it relies on one of those entry points
	 * having set this first.
	 */
	private Config config = null;
	
  /**
   * Returns the config stored by the most recent entry-point call on this instance.
   */
  public Config getConfig () {
    return config;
  }
  

  /**
   * The same identifier appears in the execution information built below and as the prefix of the
   * prefilter key "Task_Definition_Inline__IE_Exists_Inline".
   */
  public String getMCDefinitionID() {
    return "Task_Definition_Inline";
  }
  
  public String getLoggerPrefix () {
    return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
  }
  
	
	/**
	 * Gives every metric, counter, stopwatch and trigger bookkeeping field of a context its
	 * starting value. Metrics passed null start unset, and the others take the shared constants.
	 * Any field not created here is left to the context's own defaults.
	 */
	protected void setMetricDefaults(BaseTask_Definition_Inline monitoringContext) throws OMRuntimeException {
		monitoringContext.createM_Aux_Sum_Squares_Total_Duration(Constants.constant164);
		monitoringContext.createM_Aux_Candidate_Min_Waiting_Durations(Constants.constant8);
		monitoringContext.createM_Earliest_Audit_Event_Xs_Format(null);
		monitoringContext.createM_Aux_Step_Definition_Identifier(Constants.constant6);
		monitoringContext.createM_Name(Constants.constant6);
		monitoringContext.createM_Avg_Total_Duration(null);
		monitoringContext.createM_StdDev_Waiting_Duration_Xs_Format(null);
		monitoringContext.createM_Sum_Working_Duration(Constants.constant10);
		monitoringContext.createM_Defining_Process_Name(null);
		monitoringContext.createM_Sum_Waiting_Duration_Xs_Format(null);
		monitoringContext.createM_Min_Total_Duration(null);
		monitoringContext.createM_Min_Waiting_Duration_Xs_Format(null);
		monitoringContext.createM_Min_Working_Duration(null);
		monitoringContext.createM_Max_Total_Duration_Xs_Format(null);
		monitoringContext.createM_StdDev_Working_Duration(null);
		monitoringContext.createM_Avg_Working_Duration_Xs_Format(null);
		monitoringContext.createM_Aux_Candidate_Min_Total_Durations(Constants.constant8);
		monitoringContext.createM_Aux_Sum_Squares_Working_Duration(Constants.constant164);
		monitoringContext.createM_Aux_Empty_Duration(null);
		monitoringContext.createM_Deployed_At(null);
		monitoringContext.createM_Earliest_Audit_Event(null);
		monitoringContext.createM_Version(null);
		monitoringContext.createM_Sum_Waiting_Duration(Constants.constant10);
		monitoringContext.createM_Identifier(Constants.constant6);
		monitoringContext.createM_Avg_Working_Duration(null);
		monitoringContext.createM_Version_No_Blanks(null);
		monitoringContext.createM_Min_Working_Duration_Xs_Format(null);
		monitoringContext.createM_Max_Working_Duration(null);
		monitoringContext.createM_Max_Waiting_Duration_Xs_Format(null);
		monitoringContext.createM_Min_Waiting_Duration(null);
		monitoringContext.createM_Avg_Total_Duration_Xs_Format(null);
		monitoringContext.createM_Sum_Working_Duration_Xs_Format(null);
		monitoringContext.createM_Aux_Candidate_Max_Total_Durations(Constants.constant8);
		monitoringContext.createM_StdDev_Working_Duration_Xs_Format(null);
		monitoringContext.createM_Aux_Candidate_Max_Working_Durations(Constants.constant8);
		monitoringContext.createM_Aux_Sum_Squares_Waiting_Duration(Constants.constant164);
		monitoringContext.createM_StdDev_Total_Duration_Xs_Format(null);
		monitoringContext.createM_Latest_Audit_Event(null);
		monitoringContext.createM_Min_Total_Duration_Xs_Format(null);
		monitoringContext.createM_Avg_Waiting_Duration(null);
		monitoringContext.createM_In_Progress(null);
		monitoringContext.createM_Sum_Total_Duration(Constants.constant10);
		monitoringContext.createM_StdDev_Waiting_Duration(null);
		monitoringContext.createM_Max_Working_Duration_Xs_Format(null);
		monitoringContext.createM_Max_Total_Duration(null);
		monitoringContext.createM_Avg_Waiting_Duration_Xs_Format(null);
		monitoringContext.createM_Max_Waiting_Duration(null);
		monitoringContext.createM_Sum_Total_Duration_Xs_Format(null);
		monitoringContext.createM_Latest_Audit_Event_Xs_Format(null);
		monitoringContext.createM_Aux_Candidate_Min_Working_Durations(Constants.constant8);
		monitoringContext.createM_StdDev_Total_Duration(null);
		monitoringContext.createM_Aux_Candidate_Max_Waiting_Durations(Constants.constant8);
		monitoringContext.createM_Defining_Process_ID(null);
		monitoringContext.createM_Defining_Process_Version(null);
		monitoringContext.createM_Defining_Process_Version_No_Blanks(null);
		monitoringContext.createM_Defining_Process_Deployed_At(null);
		monitoringContext.createM_Aux_User_Roles(Constants.constant168);
		// Counters start at integer zero, so the first increment yields one.
		monitoringContext.createC_Started(XsInteger.ZERO);
		monitoringContext.createC_Finished(XsInteger.ZERO);
		monitoringContext.createC_Audit_Events(XsInteger.ZERO);
		// Stopwatches start at a zero duration rather than unset.
		monitoringContext.createSW_Time_Since_First_Active(XsDuration.ZERO);
		monitoringContext.createSW_Time_Since_Last_Active(XsDuration.ZERO);
		// Each trigger starts as last evaluated false, with a fresh date-time as its next
		// evaluation time.
		monitoringContext.createLastEvaluationT_Aux_Never(new XsBoolean(false));
		monitoringContext.createNextEvalTime_1T_Aux_Never(new XsDateTime());
		monitoringContext.createLastEvaluationT_Aux_Inactive(new XsBoolean(false));
		monitoringContext.createNextEvalTime_1T_Aux_Inactive(new XsDateTime());
	}
	//-------------------------------------------------------------------------+
	// filterAndHandle()
	//-------------------------------------------------------------------------+
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
	    // Stored before any other step, because the filter, the handlers and every
	    // MCExceptionHandler call in this request read it.
	    this.config = config;
    
	    // The extension name is copied from the first event's @extensionName attribute onto the
	    // wrapper before filtering, so it is present whether or not the event matches.
	    event.setExtensionName((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
    
	    String METHOD = "filterAndHandle";
	    // The result is built first, so the caller gets a result object even when filtering
	    // throws; the handler records the failure in it.
	    MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Task Definition Inline", "Task_Definition_Inline", event.getEventBatchKey(), event.getEventDisplayKey()));
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event=" + event);
		}

		setCurrentEvent(event);
		// Starts at NOT_COMPLETED; filterExistsInline raises it to ONE_MATCH on a match. With no
		// match the status stays NOT_COMPLETED.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		
	  // This definition has one inbound-event definition, so exactly one IE result is attached
	  // under the definition result.
	  IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Exists Inline","Exists_Inline");
	  IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
	  ret.addIEDefinitionResult(ieDefProcessingResult);
	  // Any Throwable from filtering or handling, including Errors, goes to the exception handler
	  // instead of propagating, and the method still returns ret.
	  try {
		  filterExistsInline(event, ieDefProcessingResult);
	  } catch (Throwable t) {
	    MCExceptionHandler.handleFilterExecutionThrowable(config, t , executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	  }
		
		return ret;
	}
	
  //-------------------------------------------------------------------------+
  // filterExistsInline()
  //-------------------------------------------------------------------------+
  private void filterExistsInline(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    // Short method tag used in this method's log lines.
    String METHOD = "fh1";
    
    String inboundEventDefName = "[IE] Task_Definition_Inline/Exists_Inline";
	boolean matched = false;

	// When an earlier step has already forced a rollback, evaluation is skipped, matched stays
	// false and the status is left unchanged.
	if (!ret.isForceRollback()) {
		// If the prefilter already evaluated this key, its boolean is reused and the XPath test is
		// not repeated. On this path the event-specified key is not set; only the creation time
		// is.
		if (event.preFiltered("Task_Definition_Inline__IE_Exists_Inline")) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
			}
			if(event.preFilteredResult("Task_Definition_Inline__IE_Exists_Inline")) {
				// Retrieve creation time here   
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				// The creation time is copied from the first event's @creationTime only after a
				// match, before the event is delivered.
				matched = true;
				handleIE_Exists_Inline(event, ret);
			}
		} else {
			// Matches when bpc:processTemplateName, bpc:bpelId and bpc:activityTemplateName each
			// have at least one text node and the bpc:activityKind value ends with
			// Constants.constant210. The && chain short-circuits, so once a node is found missing
			// the later lookups are not made. The nested fnBoolean wrappers only convert between
			// XsBoolean and boolean.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEndsWith(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant210)).toBoolean())).toBoolean()) {
				// On the XPath path the event key comes from the first event's @globalInstanceId
				// attribute.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				// Retrieve creation time here
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				matched = true;
				handleIE_Exists_Inline(event, ret);
			}
		}
	}
	// A match moves ONE_MATCH to MULTIPLE_MATCHES and any other status to ONE_MATCH. Because
	// filterAndHandle resets the status to NOT_COMPLETED and calls this method once, a single call
	// ends at ONE_MATCH.
	if (matched) {
	  if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
	    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
	  } else {
	    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
	  }
	}
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}
  }

  //-------------------------------------------------------------------------+
  // filterAndHandleTimeBasedTriggers()
  //-------------------------------------------------------------------------+
  public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers( final EventWrapper event, final List<String> rootList, final List<Long> mciiList, Config config ) {
	// Stored first, as in filterAndHandle, because the handler and exception paths read this
	// field. Unlike filterAndHandle, this path leaves the filtering status untouched.
	this.config = config;
	String METHOD = "filterAndHandleTimeBasedTriggers"; 
    MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Task Definition Inline", "Task_Definition_Inline", event.getEventBatchKey(), event.getEventDisplayKey()));
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
	}
	setCurrentEvent(event);
	
	// Time triggers are recorded under a separate IE definition named "Time Based Triggers", not
	// "Exists Inline".
	IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Time Based Triggers", "Time_Based_Triggers");
	IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
	ret.addIEDefinitionResult(ieDefProcessingResult);
	
	try {
      // rootList and mciiList are passed through unchanged to queryOM_OnTimeEventEntry, which
      // selects the instances to wake.
      handleOM_OnTimeEventEntry(event, rootList, mciiList, ieDefProcessingResult);
    } catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable(config, t , executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
    }

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");
	}
	return ret;
  }


  //-------------------------------------------------------------------------+
  // handleOM_OnTimeEventEntry
  //-------------------------------------------------------------------------+
  protected void handleOM_OnTimeEventEntry ( final EventWrapper event, final List<String> rootList, final List<Long> mciiList, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
	String METHOD = "handleOM_OnTimeEventEntry";  
    if (logger.isLoggable(WsLevel.FINER)) {
  		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Entry"); 
    }
    // If the query throws, the handler records it and instances stays null, so the event falls
    // through to the "ignored" branch below.
    Collection instances = null;
    try {
      instances = queryOM_OnTimeEventEntry(event, rootList, mciiList);      
    } catch (Throwable t) {
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryOM_OnTimeEventEntry",null,null,null,null);
      MCExceptionHandler.handleCorrelationExecutionThrowable(config, t , executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
    }
    // With no correlated instance the trigger event is only logged; nothing is created for a
    // time-based trigger.
    if (instances == null || instances.size() == 0) {
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, this.getClass().getName(), "handleOM_OnTimeEventEntry", "Event OM_OnTimeEvent ignored in No Correlation Match");
    	}
    } else {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "handleOM_OnTimeEventEntry", "Event OM_OnTimeEvent found "+instances.size()+" Correlation Match");
		}
    	// Every returned instance receives the event, so each gets its own result entry. A failure
    	// in one instance is recorded, and the loop continues unless a rollback was forced. For
    	// example, with three instances where the second throws without forcing a rollback, the
    	// third is still processed.
    	Iterator i=instances.iterator();
		while(i.hasNext()){
									// Obtain the monitoring context instance	
			BaseTask_Definition_Inline monitoringContext = (BaseTask_Definition_Inline) i.next();
									// fire any rules
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			// The instance result is attached before delivery, so a failure during delivery is
			// recorded against this instance.
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// Rules run first and complete follows, so complete sees the state the rules
				// produced. If the rules throw, complete is skipped for this instance.
				monitoringContext.onOM_OnTimeEventEntry(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
			} catch (Throwable t) {
		      IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionName(), ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionID() ,"onOM_OnTimeEventEntry");
		      MCExceptionHandler.handleInboundEventExecutionThrowable(config, t , executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		      // A forced rollback means the whole batch will be undone, so the remaining instances
		      // are not processed.
		      if (ret.isForceRollback()) {
		        if (logger.isLoggable(WsLevel.FINER)) {
		          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - many found - rollback forced");
		        }
		        break;
		      }
			}
		}
		// Logged whether the loop finished or broke early on a rollback.
		if (logger.isLoggable(WsLevel.FINER)) {
      		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD," one or more found - delivered exception");
		}
    }  }
  
  //-------------------------------------------------------------------------+
  // queryOM_OnTimeEventEntry
  //-------------------------------------------------------------------------+
  protected abstract Collection queryOM_OnTimeEventEntry ( final EventWrapper event, final List<String> rootList, final List<Long> mciiList) throws OMRuntimeException;
  
  //-------------------------------------------------------------------------+
  // handleIE_Exists_Inline()
  //-------------------------------------------------------------------------+
  protected void handleIE_Exists_Inline(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException  {
	  if (logger.isLoggable(WsLevel.FINER)) {
		  logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists_Inline", "Entry");
	  }
	
	  // Correlation has four outcomes: a query failure, no instance (create one if allowed), more
	  // than one instance (report an error), or exactly one instance (deliver to it).
	  Collection<? extends BaseTask_Definition_Inline> instances = null;
	  try {
		  // Any exception from the query is recorded and the method returns at once, because
		  // without a correlation result no branch can be chosen.
		  instances = queryIE_Exists_Inline(event);
	  } catch (Throwable t) {
	    // The correlation expression text is recorded in the error information so the failing
	    // match rule appears in the report.
	    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Exists_Inline",null,"fn:concat( '[', Exists_Inline/eventPointData/bpc:processTemplateName, ' -- deployed at ', fct:logical-deployment-location( Exists_Inline/server ), '] id = ', Exists_Inline/eventPointData/bpc:bpelId ) = Identifier or Exists_Inline/eventPointData/bpc:activityTemplateId = Aux_Step_Definition_Identifier",null,null);
	    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t , executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	    if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists_Inline", "Exit: error.  we can't continue since we don't know what branch to take.");
       }
	    return;
	  }
	  // Null and empty both mean no instance correlated.
	  if (instances == null || instances.size() == 0) {
	    // When the capability config forbids further creation, the event is dropped and only the
	    // "none found" exit is logged.
	    boolean canCreate = !getConfig().getCapabilityConfig().isNoMoreCreate();
	    if (canCreate) {
		    BaseTask_Definition_Inline monitoringContext = null;
		    try {
		      // If creation throws, the handler records it and monitoringContext stays null, so
		      // delivery below is skipped.
		      monitoringContext = createIE_Exists_Inline(event);
		    } catch (Throwable t) {
		      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Exists_Inline",null,"fn:concat( '[', Exists_Inline/eventPointData/bpc:processTemplateName, ' -- deployed at ', fct:logical-deployment-location( Exists_Inline/server ), '] id = ', Exists_Inline/eventPointData/bpc:bpelId ) = Identifier or Exists_Inline/eventPointData/bpc:activityTemplateId = Aux_Step_Definition_Identifier",null,null);
		      MCExceptionHandler.handleCorrelationExecutionThrowable(config, t , executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		    }
		    // Checked after creation because the creation failure handler may have forced a
		    // rollback; delivering to a new context would then be wasted.
		    if (ret.isForceRollback()) {
		      if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists_Inline", "Exit: flagged as force rollback");
		      }
		      return;
		    }
		    // A null return from createIE_Exists_Inline without an exception also skips delivery,
		    // and the method still logs "none found".
		    if (monitoringContext != null) {
		      // The new context has not seen this event yet, so it is set before its rules run.
		      monitoringContext.setCurrentEvent(event);
	        
		      MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		      MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		      ret.addMCInstanceResult(mcInstanceProcessingResult);
		      try {
		        monitoringContext.onIE_Exists_Inline(event, mcInstanceProcessingResult);
		        monitoringContext.complete(event);
		        // The instance ID is recorded only on this create path, and only after rules and
		        // complete have succeeded; if they throw, the ID is never set.
		        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
		        if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists_Inline", "Exit - none found - create-delivered");
            }
		      } catch (Throwable t) {
		        IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Exists Inline", "Exists_Inline", "onIE_Exists_Inline");
		        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t , executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		      }
		    }
	    }
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists_Inline", "Exit - none found");
      }
	    
	    return; 
	  }
	  
	  // More than one match is treated as an error: no instance receives the event. The persistent
	  // IDs are gathered into a MultipleCorrelationMatchesException. For example, matches with IDs
	  // 12 and 40 produce the list ["12", "40"].
	  if (instances.size() != 1) {
	    List<String> contextIds = new ArrayList<String>(instances.size());
      for (BaseTask_Definition_Inline instance : instances) {
        contextIds.add(Long.toString(instance.getPersistentInstanceID()));
      }
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Exists_Inline",null,"fn:concat( '[', Exists_Inline/eventPointData/bpc:processTemplateName, ' -- deployed at ', fct:logical-deployment-location( Exists_Inline/server ), '] id = ', Exists_Inline/eventPointData/bpc:bpelId ) = Identifier or Exists_Inline/eventPointData/bpc:activityTemplateId = Aux_Step_Definition_Identifier",null,null);
      MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds) , executionInformation, ret, getCurrentEvent(),logger, LOGGER_NAME);
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists_Inline", "Exit - multiple found - raise exception");
      }
      return; 
	  }
	  // Obtain the monitoring context instance
	  BaseTask_Definition_Inline monitoringContext = instances.iterator().next();
	  // fire any rules
	  MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
	  // Exactly one instance remains, so it alone gets a result entry and the event.
	  MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
	  ret.addMCInstanceResult(mcInstanceProcessingResult);
	  try {
	    // Rules then complete, as on the create path, but no instance ID is recorded here.
	    monitoringContext.onIE_Exists_Inline(event, mcInstanceProcessingResult);
	    monitoringContext.complete(event);
	    if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists_Inline", "Exit - one found - delivered");
       }
	  } catch (Throwable t) {
      IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Exists Inline", "Exists_Inline", "onIE_Exists_Inline");
      MCExceptionHandler.handleInboundEventExecutionThrowable(config, t , executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
    }
  }
  
  /**
   * Implementations return the contexts that correlate with the event. Null or empty means no
   * match, and any exception thrown is recorded by the caller rather than propagated.
   */
  protected abstract Collection<? extends BaseTask_Definition_Inline> queryIE_Exists_Inline ( final EventWrapper event ) throws Exception;
  //-------------------------------------------------------------------------+
  // createIE_Exists_Inline()
  //-------------------------------------------------------------------------+
  protected abstract BaseTask_Definition_Inline createIE_Exists_Inline ( final EventWrapper event ) throws Exception; 
  

  //-------------------------------------------------------------------------+
  // triggerKeysIE_Exists_Inline()
  //-------------------------------------------------------------------------+
  protected void triggerKeysIE_Exists_Inline( final BaseTask_Definition_Inline monitoringContext, final EventWrapper event ) throws OMRuntimeException {
	  // Fires map 2711 on the given context after making the event its current event. Situations
	  // raised go into a list local to this call, which is not returned.
	  if (logger.isLoggable(WsLevel.FINER)) {
		  logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Exists_Inline(EventWrapper event)", "Entry");
	  }
	  
	  // A fresh list on each call, so situations never carry over between invocations.
	  List<SituationReference> situationList = new ArrayList<SituationReference>();
	  monitoringContext.setCurrentEvent(event);
	  monitoringContext.fireMapMap_2711(situationList);
	  if (logger.isLoggable(WsLevel.FINER)) {
		  logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Exists_Inline(EventWrapper event)", "Exit");
	  }
  }

}
