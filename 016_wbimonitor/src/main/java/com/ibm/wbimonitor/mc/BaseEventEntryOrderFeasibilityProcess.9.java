/*
 * Decides whether an inbound event belongs to one of two event definitions of the
 * OrderFeasibilityProcess monitoring context, and correlates an entry event to its
 * monitoring-context instances. The two filter methods use a prefilter verdict when the event
 * carries one and otherwise evaluate an equality predicate over four event fields. On a match they
 * hand the event to a handler and raise the parent definition's filtering status. The entry-event
 * handler asks a subclass query for matching instances. It then creates an instance when none
 * exists and creation is enabled, delivers the event to exactly one instance, or reports several
 * instances as a correlation error. Failures are handed to MCExceptionHandler and recorded on the
 * result objects rather than thrown, and the config field it receives is assigned only by
 * filterAndHandleTimeBasedTriggers in this class.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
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
 * Subclasses supply the correlation query and the instance factory; this class holds the routing
 * between them and the generated monitoring-context instances.
 */
public abstract class BaseEventEntryOrderFeasibilityProcess extends EventEntryLogic
{

  // ****************** CONSTANTS *******************

  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess:"+entryCount;
  /**
   * A single static logger shared by every instance; each logp call passes the per-instance
   * LOGGER_NAME, which carries the entryCount suffix, as its source name.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess","com.ibm.wbimonitor.server.common.runtimeMessages");

  // ****************** MEMBER ATTRIBUTES *******************

  private Config config = null;

  /**
   * Filters one event for the Resource_SelectionCREATED definition and handles it on a match.
   * Without a prefilter verdict the predicate is the AND of four equality tests: eventNature
   * against constant29, bpelId against constant32, processTemplateName against constant16 and
   * processTemplateValidFrom against constant17. The nested fnBoolean and XsBoolean wrappers only
   * turn each partial AND back into an XPath boolean, so the whole test behaves as a plain
   * short-circuit AND. The first field that differs ends the evaluation, and the later fields are
   * then never read.
   */
  private void fh25(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException
  {
    // Used only as the method name in log records.
    final String METHOD = "fh25";
    final String inboundEventDefName = "[IE] OrderFeasibilityProcess/Resource_SelectionCREATED";
    boolean matched = false;
    //Filtering is skipped when a rollback has been forced.
    if (!ret.isForceRollback())
    {
          // First see if we have a prefiltered result:
          if (event.preFiltered("OrderFeasibilityProcess__IE_Resource_SelectionCREATED"))
          {
            // A prefilter verdict replaces the predicate entirely. On this path only the creation
            // time is copied onto the event; the event-specified key is set only when the
            // predicate below is evaluated.
            if (logger.isLoggable(WsLevel.FINEST))
            {
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
            }
            // The prefilter may have run without matching, in which case matched stays false and
            // nothing is handled.
            if (event.preFilteredResult("OrderFeasibilityProcess__IE_Resource_SelectionCREATED"))
            {
              //set creation time
              event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class) );
              //Prefilter matched - Handle:
              matched = true;
              // matched is already true here, so the filtering status below is raised even if the
              // handler records a failure.
              handleIE_Resource_SelectionCREATED(event,ret);
            }
          }
          // else no prefiltered result, so do the actual filtering.
          else
          {
            // filter
            if (XPathFunctionsAndOperators.fnBoolean(
    new XsBoolean (
    XPathFunctionsAndOperators.fnBoolean(
    new XsBoolean (
    XPathFunctionsAndOperators.fnBoolean(
    new XsBoolean (
    XPathFunctionsAndOperators.fnBoolean(
    XPathFunctionsAndOperators.generalCompEq (XPathFunctionsAndOperators.xsString_PreservingNull(
    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
    "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)
    ),
    Constants.constant29
    )
    ).toBoolean()
    && XPathFunctionsAndOperators.fnBoolean(
    XPathFunctionsAndOperators.generalCompEq (XPathFunctionsAndOperators.xsString_PreservingNull(
    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
    "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)
    ),
    Constants.constant32
    )
    ).toBoolean()
    )
    ).toBoolean()
    && XPathFunctionsAndOperators.fnBoolean(
    XPathFunctionsAndOperators.generalCompEq (XPathFunctionsAndOperators.xsString_PreservingNull(
    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
    "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)
    ),
    Constants.constant16
    )
    ).toBoolean()
    )
    ).toBoolean()
    && XPathFunctionsAndOperators.fnBoolean(
    XPathFunctionsAndOperators.generalCompEq (XPathFunctionsAndOperators.xsString_PreservingNull(
    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
    "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)
    ),
    Constants.constant17
    )
    ).toBoolean()
    )
    ).toBoolean()
              ) {
              //set key
              event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class) );
              //set creation time
              event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class) );
              //Matched - Handle:
              matched = true;
              // The key and creation time are set above before the handler runs, so the handler
              // sees both on the event.
              handleIE_Resource_SelectionCREATED(event,ret);
            }
          }
    }
    // Several definitions share one parent result, so the status counts matches across them. For
    // example, if fh25 matches first the status becomes ONE_MATCH, and if fh26 then also matches
    // the same event it becomes MULTIPLE_MATCHES. When a forced rollback skipped filtering,
    // matched is false and the status is left as it was.
    if (matched)
    {
      if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
      {
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
      }
      else
      {
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
      }
    }
    // Logged at the end whether the event matched or not, including when filtering was skipped for
    // a forced rollback.
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"'filterAndHandle' processing for [IE] OrderFeasibilityProcess/Resource_SelectionCREATED resulted in: "+matched);
    }
  }
  /**
   * Same flow as fh25 for the Invoke_Order_FeasbilityENTRY definition. Only the eventNature and
   * bpelId comparisons differ (constant14 and constant23); the processTemplateName and
   * processTemplateValidFrom tests use the same constant16 and constant17.
   */
  private void fh26(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException
  {
    final String METHOD = "fh26";
    final String inboundEventDefName = "[IE] OrderFeasibilityProcess/Invoke_Order_FeasbilityENTRY";
    boolean matched = false;
    //Filtering is skipped when a rollback has been forced.
    if (!ret.isForceRollback())
    {
          // First see if we have a prefiltered result:
          if (event.preFiltered("OrderFeasibilityProcess__IE_Invoke_Order_FeasbilityENTRY"))
          {
            // Only the creation time is set on the prefilter path; the key is copied only after
            // the full predicate below passes.
            if (logger.isLoggable(WsLevel.FINEST))
            {
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
            }
            // A stored false verdict leaves matched false without evaluating any event field.
            if (event.preFilteredResult("OrderFeasibilityProcess__IE_Invoke_Order_FeasbilityENTRY"))
            {
              //set creation time
              event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class) );
              //Prefilter matched - Handle:
              matched = true;
              // Runs with matched already true, so a failing handler still counts as a match for
              // the parent status.
              handleIE_Invoke_Order_FeasbilityENTRY(event,ret);
            }
          }
          // else no prefiltered result, so do the actual filtering.
          else
          {
            // filter
            if (XPathFunctionsAndOperators.fnBoolean(
    new XsBoolean (
    XPathFunctionsAndOperators.fnBoolean(
    new XsBoolean (
    XPathFunctionsAndOperators.fnBoolean(
    new XsBoolean (
    XPathFunctionsAndOperators.fnBoolean(
    XPathFunctionsAndOperators.generalCompEq (XPathFunctionsAndOperators.xsString_PreservingNull(
    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
    "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)
    ),
    Constants.constant14
    )
    ).toBoolean()
    && XPathFunctionsAndOperators.fnBoolean(
    XPathFunctionsAndOperators.generalCompEq (XPathFunctionsAndOperators.xsString_PreservingNull(
    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
    "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)
    ),
    Constants.constant23
    )
    ).toBoolean()
    )
    ).toBoolean()
    && XPathFunctionsAndOperators.fnBoolean(
    XPathFunctionsAndOperators.generalCompEq (XPathFunctionsAndOperators.xsString_PreservingNull(
    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
    "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)
    ),
    Constants.constant16
    )
    ).toBoolean()
    )
    ).toBoolean()
    && XPathFunctionsAndOperators.fnBoolean(
    XPathFunctionsAndOperators.generalCompEq (XPathFunctionsAndOperators.xsString_PreservingNull(
    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
    "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)
    ),
    Constants.constant17
    )
    ).toBoolean()
    )
    ).toBoolean()
              ) {
              //set key
              event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class) );
              //set creation time
              event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class) );
              //Matched - Handle:
              matched = true;
              // Runs only after both the key and the creation time have been taken from the first
              // CommonBaseEvent.
              handleIE_Invoke_Order_FeasbilityENTRY(event,ret);
            }
          }
    }
    // A second matching definition under the same parent upgrades ONE_MATCH to MULTIPLE_MATCHES;
    // otherwise the status becomes ONE_MATCH.
    if (matched)
    {
      if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
      {
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
      }
      else
      {
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
      }
    }
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"'filterAndHandle' processing for [IE] OrderFeasibilityProcess/Invoke_Order_FeasbilityENTRY resulted in: "+matched);
    }
  }

  /**	
   * Entry point for time based triggers.  Stores the configuration, makes the given
   * event the current one and returns an empty result for this monitoring context definition.
   */
  public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers (
        EventWrapper event,
        List<String> rootList,
        List<Long> mciiList,
        Config config
  )
  {
    // The stored config is the one later passed to MCExceptionHandler by
    // handleIE_OrderFeasibilityProcessENTRY, so this call must precede that handler for it to see
    // a config.
    this.config=config;
    final String METHOD = "filterAndHandleTimeBasedTriggers";
    final String monitoringContextDefName = "OrderFeasibilityProcess";
    /*Create a return object for this monitoring context definition*/
    MCDefinitionProcessingResult ret= new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation(
                              monitoringContextDefName,
                              monitoringContextDefName,
                              event.getEventBatchKey(),
                              event.getEventDisplayKey() ) );
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    // The current event is set so that later work through this object refers to the trigger event;
    // no trigger is evaluated here.
    setCurrentEvent (event);

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
    }   
    return ret;
  }

  /**
   * Correlates an entry event to OrderFeasibilityProcess instances and takes one of three branches
   * based on how many the query returns. None found: it creates and delivers, unless creation is
   * switched off. Exactly one: it delivers. More than one: it reports an error. Every branch
   * returns normally; errors reach the caller only through ret and the per-instance results.
   */
  protected void handleIE_OrderFeasibilityProcessENTRY(EventWrapper event, IEDefinitionProcessingResult ret)  throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_OrderFeasibilityProcessENTRY", "Entry");
    }
    //Query Instances
    Collection<? extends BaseOrderFeasibilityProcess> instances = null;
    // Catching Throwable means errors as well as exceptions from the subclass query end up in ret
    // instead of propagating.
    try {
      instances = queryIE_OrderFeasibilityProcessENTRY(event);
    } catch(Throwable t) {
     CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_OrderFeasibilityProcessENTRY",null,"OrderFeasibilityProcess_Instance_ID = OrderFeasibilityProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
     null /*Substitution Parameters*/,
     null /*Substitution Paths*/);
     // Without a query result there is no way to choose between create, deliver and error, so the
     // method returns here.
     MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
     if (logger.isLoggable(WsLevel.FINER))
     {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_OrderFeasibilityProcessENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
     }
     return;
    }

    //No Instances Found
    if (instances==null || instances.size() ==0)
    {
      //Branch 1a: NO Instances Found
      //Branch 1b: Create is turned off for this monitoring context.
      //           Results: No further action
      if (!this.getConfig().getCapabilityConfig().isNoMoreCreate() )
      {
        // Stays null if creation throws, which skips the delivery block below.
        BaseOrderFeasibilityProcess monitoringContext=null;
        try {
          // A Throwable from the subclass factory is recorded by the handler below, which may flag
          // ret for forced rollback.
          monitoringContext = createIE_OrderFeasibilityProcessENTRY(event);
        } catch(Throwable t) {
         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_OrderFeasibilityProcessENTRY",null,"OrderFeasibilityProcess_Instance_ID = OrderFeasibilityProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
         null /*Substitution Parameters*/,
         null /*Substitution Paths*/);
         MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
        }
        // Checked after creation so that a rollback flagged by the creation failure, or earlier,
        // stops before any event is delivered.
        if (ret.isForceRollback())
        {
          if (logger.isLoggable(WsLevel.FINER))
          {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_OrderFeasibilityProcessENTRY", "Exit: flagged as force rollback");
          }
          return;
        }
        // A factory that returns null without throwing also ends in the "none found" exit, with no
        // instance result added.
        if (monitoringContext != null) {        
          monitoringContext.setCurrentEvent(event);
          // The instance result is added to ret before delivery so that a failure in onIE or
          // complete is recorded against this instance.
          MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
          MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          ret.addMCInstanceResult(mcInstanceProcessingResult);
          try {
            monitoringContext.onIE_OrderFeasibilityProcessENTRY(event,mcInstanceProcessingResult);
            monitoringContext.complete(event);
            // The persistent ID is recorded only after complete succeeds; if either call throws,
            // the catch runs and the ID is not set on the execution information.
            mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
            if (logger.isLoggable(WsLevel.FINER))
            {
              logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_OrderFeasibilityProcessENTRY", "Exit - none found - create-delivered");
            }
          } catch(Throwable t) {
            // Failures in delivery are reported as inbound-event errors against this instance,
            // unlike query and create failures, which are reported as correlation errors against
            // ret.
            IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "OrderFeasibilityProcessENTRY", "OrderFeasibilityProcessENTRY","onIE_OrderFeasibilityProcessENTRY");
            MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
          } 
        }
      } 
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_OrderFeasibilityProcessENTRY", "Exit - none found");
      }
      return;
    }
    else {
      // instances is non-null and non-empty here, so size 1 means exactly one match.
      if (instances.size() ==1)
      {
        //Branch 2: One Instance Found
        BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();
        // Unlike the create branch, no MCI ID is set on the execution information here after
        // delivery.
        MCInstanceExecutionInformation  mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        try
        {
          // complete is called only when onIE returns normally; a Throwable from either call goes
          // to the inbound-event handler.
          monitoringContext.onIE_OrderFeasibilityProcessENTRY(event,mcInstanceProcessingResult);
          monitoringContext.complete(event);
          if (logger.isLoggable(WsLevel.FINER))
          {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_OrderFeasibilityProcessENTRY", "Exit - one found - delivered");
          }
        }
        catch(Throwable t) {
          IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "OrderFeasibilityProcessENTRY", "OrderFeasibilityProcessENTRY","onIE_OrderFeasibilityProcessENTRY");
          MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
        }
        return;        
      }
      else {
        //Branch 3: Multiple Instances Found
        //Collect the persistent IDs of all matching instances and report them as a correlation error.
        List<String> contextIds = new ArrayList<String>(instances.size());
        // Each matching instance contributes its persistent ID as a decimal string. For example,
        // instances 17 and 42 yield the list "17", "42" in the collection's iteration order.
        for(BaseOrderFeasibilityProcess instance:instances)
        {
          contextIds.add(Long.toString(instance.getPersistentInstanceID()));
        }
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_OrderFeasibilityProcessENTRY",null,"OrderFeasibilityProcess_Instance_ID = OrderFeasibilityProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
        null /*Substitution Parameters*/,
        null /*Substitution Paths*/);
        // The event is delivered to none of the matches; the exception is created here and passed
        // to the handler rather than thrown.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER))
        {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_OrderFeasibilityProcessENTRY", "Exit - multiple found - raise exception");
        }
        return;
      }
    }
  }

  /**
   * Returns the instances that correlate with the event; null and an empty collection both lead to
   * the create branch.
   */
  protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_OrderFeasibilityProcessENTRY(EventWrapper event) throws Exception;
  /**
   * Builds a new instance for the event; any exception it throws is caught by the caller and
   * recorded as a correlation error.
   */
  protected abstract BaseOrderFeasibilityProcess createIE_OrderFeasibilityProcessENTRY(EventWrapper event) throws Exception;
  /**
   * Makes the event current on the given instance and then fires fireMapMap_0. The situations it
   * adds go into a list that is local to this call and is dropped on return.
   */
  protected void triggerKeysIE_OrderFeasibilityProcessENTRY(BaseOrderFeasibilityProcess monitoringContext, EventWrapper event)  throws OMRuntimeException
  {
   
    if (logger.isLoggable(WsLevel.FINER))
    {
     logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_OrderFeasibilityProcessENTRY(EventWrapper event)", "Entry");
    }
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    // Must precede the fire call so that the map works with this event and not a previous one.
    monitoringContext.setCurrentEvent(event);
    //Fire and get situations
    monitoringContext.fireMapMap_0(situationList);     
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerKeysIE_OrderFeasibilityProcessENTRY(EventWrapper event)", "Exit");
    }
  }
}
