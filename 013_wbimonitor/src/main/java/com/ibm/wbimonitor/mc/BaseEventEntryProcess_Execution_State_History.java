/*
 * Takes incoming events for the Process_Execution_State_History monitoring context, decides
 * whether each one matches its single inbound-event definition, and correlates a match with
 * existing context instances. filterAndHandle builds the result tree and calls fh1. fh1 applies
 * either a stored prefilter verdict or an XPath test, and on a match calls
 * handleIE_Aux_Report_State. That method asks the abstract query hook for matching instances and
 * creates a new one through the abstract create hook only when none exist. It reports one or
 * several existing matches to MCExceptionHandler as correlation exceptions. The config field is
 * written by each public entry point and read by the handlers, so an entry point must run before
 * any handler uses it.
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

public abstract class BaseEventEntryProcess_Execution_State_History extends EventEntryLogic
{
  public static int counter = 1;
  /**
   * Each construction takes the current static counter value and then increments it, so the first
   * instance gets 1 and the second gets 2.
   */
  private int entryCount = counter++;
  /**
   * The instance number is appended to the logger name used in logp calls, which keeps each
   * instance's log lines apart, while the Logger object below is shared by the class and uses the
   * runtime message bundle.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution_State_History:" + entryCount;
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution_State_History",
  	"com.ibm.wbimonitor.server.common.runtimeMessages");
  /**
   * Stays null until filterAndHandle or filterAndHandleTimeBasedTriggers stores the caller's
   * Config, so getConfig returns null before either has run.
   */
  private Config config = null;

    public Config getConfig()
    {
    	return config;
    }

  public String getMCDefinitionID()
  {
    return "Process_Execution_State_History";
  }

  public String getLoggerPrefix()
  {
    return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
  }

    /**
     * Creates the Time, State, Time_Xs_Format and Principal metrics on the given context, each
     * with a null initial value.
     */
    protected void setMetricDefaults(BaseProcess_Execution_State_History monitoringContext) throws OMRuntimeException
    {
      monitoringContext.createM_Time(null);
      monitoringContext.createM_State(null);
      monitoringContext.createM_Time_Xs_Format(null);
      monitoringContext.createM_Principal(null);
    }

  public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config)
  {
  	// Stored first because the exception handlers called later in this object pass this field on.
  	this.config = config;
  	// The extension name is read as a single value from the first CommonBaseEvent's extensionName
  	// attribute.
  	event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
  	final String METHOD = "filterAndHandle";
  	// create and return the MCDefinitionProcessingResult
  	MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult
	  	(new MCDefinitionExecutionInformation
      		("State History", "Process_Execution_State_History", event.getEventBatchKey(), event.getEventDisplayKey()));
  	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event="+event); }
    // Set before any filtering so that getCurrentEvent in the exception handlers reports this
    // event.
    setCurrentEvent(event);
    // The status stays NOT_COMPLETED unless fh1 finds a match and moves it to ONE_MATCH or
    // MULTIPLE_MATCHES.
    ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
    //For each InboundEvent entry
    IEDefinitionExecutionInformation executionInformation =
  	  new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Aux Report State", "Aux_Report_State");
    IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try
    {
      // Any Throwable from filtering or handling is caught and recorded against
      // ieDefProcessingResult, so filterAndHandle returns its result instead of throwing.
      fh1(event, ieDefProcessingResult); //call method for inboundtype "Aux_Report_State" defined in the module "Process_Definition"
    } catch (Throwable t)
    {
  	  MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
    }

    return ret;
  }

  private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
  {
  	final String METHOD = "fh1";
  	final String inboundEventDefName = "[IE] Process_Definition/Process_Execution/Process_Execution_State_History/Aux_Report_State";
  	boolean matched = false;
  	//Checking for forceRollback
    if (!ret.isForceRollback())
    {
      
  	  // When a prefilter has already judged this inbound-event definition, its stored boolean
  	  // decides the match and the XPath test below is not evaluated.
  	  if (event.preFiltered("Process_Definition__Process_Execution__Process_Execution_State_History__IE_Aux_Report_State"))
  		{
        if (logger.isLoggable(WsLevel.FINEST))
  		  {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
  		  }

        if (event.preFilteredResult("Process_Definition__Process_Execution__Process_Execution_State_History__IE_Aux_Report_State")) 
        {
          // On the prefilter path only the creation time is copied from the event; the
          // event-specified key is not set here, unlike on the XPath path.
          event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
  	      matched = true;
  	      handleIE_Aux_Report_State(event, ret) ;
        }
  		}
  		else if (
  		XPathFunctionsAndOperators.fnBoolean(
  		new XsBoolean(
  		XPathFunctionsAndOperators.fnBoolean(
  		XPathFunctionsAndOperators.fnExists(
  		XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
  		event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionState/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
  	  ))).toBoolean() &&
  		XPathFunctionsAndOperators.fnBoolean(
  		XPathFunctionsAndOperators.generalCompEq(
  		  XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
  		  Constants.constant1
  		)).toBoolean() )).toBoolean()
  		)
  		{
    		  // Reached when at least one processExecutionState text value exists and the
    		  // MonitoringModelID context value compares equal to Constants.constant1; the event
    		  // key is then taken from the first event's globalInstanceId attribute.
    		  event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      		  event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
  			  matched = true;
  			  handleIE_Aux_Report_State(event, ret) ;
      }
    }
    // The parent's status moves from NOT_COMPLETED to ONE_MATCH on the first match, and a further
    // match on the same parent turns ONE_MATCH into MULTIPLE_MATCHES; getParent is dereferenced
    // without a check.
    if (matched)
    {
    	//In this case parent cannot be null
    	if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
    	else
	    	ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
    }
    { if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+ 
      inboundEventDefName + " resulted in: "+matched); }
  }
  
  /**
   * Entry point for time-based triggers: it records the config and current event and returns a
   * fresh definition result to which no inbound-event results are added.
   */
  public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config)
  {
    this.config = config;
    final String METHOD = "filterAndHandleTimeBasedTriggers";
    // create and return the MCDefinitionProcessingResult
    MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult
	    (new MCDefinitionExecutionInformation
        ("State History", "Process_Execution_State_History", event.getEventBatchKey(), event.getEventDisplayKey()));
    { if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); }
    setCurrentEvent(event);
    { if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit "); }
    return ret;
  }

	protected void handleIE_Aux_Report_State(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
  {
  	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Entry"); }

  	Collection<? extends BaseProcess_Execution_State_History> instances = null;

  	try
  	{
  	  // A failed query is recorded as a correlation error and the method returns at once, because
  	  // without a result it cannot tell whether to create a new instance or use an existing one.
  	  instances = queryIE_Aux_Report_State(event);
  	}
  	catch (Throwable t)
  	{
  		CorrelationExecutionInformation executionInformation =
  			new CorrelationExecutionInformation
  			(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_State", null, "Aux_Report_State/processDefinitionIdentifier = ../../Identifier and Aux_Report_State/processExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time", null, null);
  		MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
    	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Exit: error.  we can't continue since we don't know what branch to take."); }
  		return;
		}
    // A null and an empty collection are treated alike: no existing instance matched, so a new one
    // is created.
    if ((instances == null) || (instances.size() == 0))
    {
      BaseProcess_Execution_State_History monitoringContext  = null;

      try
      {
         // If creation throws, the handler records the failure and monitoringContext stays null.
         monitoringContext = createIE_Aux_Report_State(event);
      }
      catch (Throwable t)
      {
        CorrelationExecutionInformation executionInformation =
          new CorrelationExecutionInformation
          (ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_State", null, "Aux_Report_State/processDefinitionIdentifier = ../../Identifier and Aux_Report_State/processExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time", null, null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }
      // The handler may have flagged a forced rollback, and in that case nothing is delivered to
      // the new instance.
      if (ret.isForceRollback())
      {
    	  if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Exit: flagged as force rollback");
    	  return;
      }
      // A null context, from a failed create or a hook that returned null, skips delivery and
      // falls through to the "none found" exit.
      if (monitoringContext != null)
      {
        monitoringContext.setCurrentEvent(event);
        MCInstanceExecutionInformation mcInstanceExecutionInformation =
	  	    new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
	      MCInstanceProcessingResult  mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
	      // The instance result is attached before delivery so that a failure in
	      // onIE_Aux_Report_State is recorded against it.
	      ret.addMCInstanceResult(mcInstanceProcessingResult);

	      try
        {
	        // The event is handled first and complete is called after it; the persistent ID is
	        // read only after complete, and an exception in either step skips setMciID.
	        monitoringContext.onIE_Aux_Report_State(event, mcInstanceProcessingResult);

          monitoringContext.complete(event);
          mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

          { if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Exit - none found - create-delivered"); }
         }
         catch (Throwable t)
         {
  	       IEExecutionInformation executionInformation =
  	         new IEExecutionInformation
  	         (mcInstanceExecutionInformation, "Aux Report State", "Aux_Report_State", "onIE_Aux_Report_State");
  	       MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
         }
      }
    	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Exit - none found"); }
    	return;
    }
    // if the correlation was not null and there was no exception, then continue
    if (instances.size() != 1)
    {
      // More than one match: every persistent ID is collected as a string, so instances 7 and 9
      // give ["7", "9"] for MultipleCorrelationMatchesException.
      List<String> contextIds = new ArrayList<String>(instances.size());

      for (BaseProcess_Execution_State_History instance: instances)
      {
      	contextIds.add(Long.toString(instance.getPersistentInstanceID()));
      }

      CorrelationExecutionInformation executionInformation =
        new CorrelationExecutionInformation
        (ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_State", null, "Aux_Report_State/processDefinitionIdentifier = ../../Identifier and Aux_Report_State/processExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time", null, null);
      MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Exit - multiple found - raise exception"); }
      return;
    }

    {
      // Exactly one existing instance: the event is not delivered to it but reported through
      // OneCorrelationMatchException carrying its ID, so ID 42 becomes "42", and
      // MCExceptionHandler decides the outcome.
      CorrelationExecutionInformation executionInformation =
        new CorrelationExecutionInformation
        (ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_State", null, "Aux_Report_State/processDefinitionIdentifier = ../../Identifier and Aux_Report_State/processExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time", null, null);
      String id = instances.iterator().next().getPersistentInstanceID() + "";
      MCExceptionHandler.handleCorrelationExecutionThrowable(config, new OneCorrelationMatchException(id), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_State", "Exit - one found - raise exception"); }
      return;
    }
  }

  //abstract method that has to be implemented by generated functionality to do the actual query.
  protected abstract Collection<? extends BaseProcess_Execution_State_History>
  queryIE_Aux_Report_State(EventWrapper event) throws Exception;

  //abstract method that has to be implemented by generated functionality to create a MCI.
  protected abstract BaseProcess_Execution_State_History createIE_Aux_Report_State(EventWrapper event) throws Exception;

  /**
   * Makes the event current on the given context and then calls fireMapMap_396 on it with a new,
   * empty situation list that is not returned to the caller.
   */
  protected void triggerKeysIE_Aux_Report_State(BaseProcess_Execution_State_History monitoringContext, EventWrapper event) throws OMRuntimeException
  {
    { if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_State(EventWrapper event)", "Entry"); }

  	final List<SituationReference> situationList = new ArrayList<SituationReference>();
    monitoringContext.setCurrentEvent(event);

    {
  	  monitoringContext.fireMapMap_396(situationList);
    }

    { if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_State(EventWrapper event)", "Exit"); }
  }
 } //End BaseEventEntry class
