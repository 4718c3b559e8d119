/*
 * Correlates two kinds of inbound events with monitoring context instances and runs their
 * per-instance logic. Each handler asks a subclass query for the matching instances and then
 * branches on the result: none, more than one, or exactly one. For an ENTRY event with no match, a
 * new instance may be created and fed the event. For an EXIT event with no match, no instance is
 * created; the handler either reports an error or requests a retry. When exactly one instance
 * matches, its event callback runs and then `complete`, and the outcome is recorded in the
 * `IEDefinitionProcessingResult`. Failures go to `MCExceptionHandler` instead of propagating.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/*
 * Inbound event handling for the Conduct Signing Ceremony entry and exit
 * events: querying for matching instances, creating them when allowed,
 * delivering the event, and recording the correlation outcome.
 */
public abstract class BaseEventEntryVariable_Annuity_New_Business extends EventEntryLogic
{

  /** Static Logger Reference */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business","com.ibm.wbimonitor.server.common.runtimeMessages");
  /** Current Logger Name, suffixed with the entry count */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business:" + entryCount;
  /** Run-time config object */
  private Config config = null;

  /**
   * Handles an inbound event of type Conduct_Signing_CeremonyENTRY.
   * @throws OMRuntimeException
   */
  protected void handleIE_Conduct_Signing_CeremonyENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Conduct_Signing_CeremonyENTRY", "Entry");

    // Query for a matching instance
    Collection<? extends BaseVariable_Annuity_New_Business> instances = null;
    try 
    {
      // The query is supplied by the concrete subclass. Any `Throwable` it raises, including
      // errors, is caught below rather than left to escape.
      instances = this.queryIE_Conduct_Signing_CeremonyENTRY(event);
    }
    catch(Throwable t)
    {
      // The correlation expression text is stored with the failure so the report shows which
      // predicate was being evaluated. The remaining arguments are passed as null.
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Conduct_Signing_CeremonyENTRY", null, "Variable_Annuity_New_Business_Instance_ID = Conduct_Signing_CeremonyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
      // After this, the method returns without adding an instance result to `ret`. With no query
      // result there is no way to tell whether to create, reject or deliver.
      MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Conduct_Signing_CeremonyENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
      return;
    }

    // If no result was returned
    if (instances == null || instances.size()==0)
    {
      // A true `isNoMoreCreate` flag skips the whole creation block. The flow then falls through
      // to the "none found" exit, and no instance result or error is added to `ret` here.
      Config common = this.getConfig();
      if (!common.getCapabilityConfig().isNoMoreCreate())
      {
        // Try to create a new one
        BaseVariable_Annuity_New_Business monitoringContext = null;
          try {
            // A creation failure is reported but does not return immediately. `monitoringContext`
            // stays null, and control continues to the force-rollback check.
            monitoringContext = this.createIE_Conduct_Signing_CeremonyENTRY(event);
          }
          catch(Throwable t) 
          {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Conduct_Signing_CeremonyENTRY", null, "Variable_Annuity_New_Business_Instance_ID = Conduct_Signing_CeremonyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
          }

          // If the rollback flag was set
          if (ret.isForceRollback()) 
          {
            // The rollback flag is checked after creation, whether or not creation threw. If it is
            // set, the new instance is neither fed the event nor completed.
            if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Conduct_Signing_CeremonyENTRY", "Exit: flagged as force rollback");
            return;
          }

          // The context is null when creation threw without forcing a rollback, or when the
          // subclass returned null. In either case nothing is delivered, and the method ends at
          // the "none found" exit.
          if (monitoringContext != null)
          {
            // The new instance is given the event as its current event before its callback runs.
            // The existing-instance branch further down does not make this call itself.
            monitoringContext.setCurrentEvent(event);

            // Execute the user code and persist data
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            // The instance result is created from the static metadata and added to `ret` before
            // the user logic runs. Any failure recorded into it later therefore stays attached to
            // the definition result.
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try
            {
              // The order is: run the instance's ENTRY callback, then `complete`, then store the
              // persistent ID on the execution information. If either of the first two throws, the
              // ID is never recorded.
              monitoringContext.onIE_Conduct_Signing_CeremonyENTRY(event, mcInstanceProcessingResult);

              // Now, deliver the event
              monitoringContext.complete(event);

              // Record the new instance's ID
              mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

              if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Conduct_Signing_CeremonyENTRY", "Exit - none found - create-delivered");
            }
            catch(Throwable t)
            {
              // Failures from the callback or from `complete` are passed to the inbound-event
              // handler with the per-instance result, not with `ret`. The failure is tied to this
              // single instance.
              IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Conduct Signing CeremonyENTRY", "Conduct_Signing_CeremonyENTRY", "onIE_Conduct_Signing_CeremonyENTRY");
              MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
          }
      }  // No more creation
        
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Conduct_Signing_CeremonyENTRY", "Exit - none found");
      // This return is reached whether an instance was created and delivered, creation was
      // disabled, or creation yielded nothing.
      return;
    }

    // check to see if we found more than 1
    if (instances.size()!=1)
    {
      // Reaching here means the size is at least 2, because null and empty results returned
      // earlier. For example, three matches with IDs 5, 9 and 12 produce the list "5", "9", "12"
      // for the exception.
      List<String> contextIds = new ArrayList<String>(instances.size());
      for(BaseVariable_Annuity_New_Business instance : instances)
        contextIds.add(Long.toString(instance.getPersistentInstanceID()));
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Conduct_Signing_CeremonyENTRY", null, "Variable_Annuity_New_Business_Instance_ID = Conduct_Signing_CeremonyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
      // The exception is built and handed over directly rather than thrown, so the condition is
      // reported through the same correlation path as a query failure. No instance receives the
      // event.
      MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Conduct_Signing_CeremonyENTRY", "Exit - multiple found - raise exception");
      return;
    }

    // We found a monitoring context - execute the user logic
    BaseVariable_Annuity_New_Business monitoringContext = instances.iterator().next();
    // With exactly one match, that instance's result is registered in `ret` before the callback
    // runs, in the same way as on the creation path.
    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
    ret.addMCInstanceResult(mcInstanceProcessingResult);
    try
    {
      // The existing instance's ENTRY callback runs before `complete`. If the callback throws,
      // `complete` is skipped.
      monitoringContext.onIE_Conduct_Signing_CeremonyENTRY(event, mcInstanceProcessingResult);
      // Now, deliver the event
      monitoringContext.complete(event);

      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Conduct_Signing_CeremonyENTRY", "Exit - one found - delivered");
    }
    catch(Throwable t)
    {
      IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Conduct Signing CeremonyENTRY", "Conduct_Signing_CeremonyENTRY", "onIE_Conduct_Signing_CeremonyENTRY");
      // Failures are attached to the per-instance result for this one matched context.
      MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
    }
  }
  
  /**
   * Query for monitoring contexts correlated by this event and its inbound event of type
   * Conduct_Signing_CeremonyENTRY
   */
  protected abstract Collection<? extends BaseVariable_Annuity_New_Business> queryIE_Conduct_Signing_CeremonyENTRY(EventWrapper event) throws Exception;

  /**
   * Create a new instance of this monitoring context based on this event and its inbound event of type
   * Conduct_Signing_CeremonyENTRY
   */
  protected abstract BaseVariable_Annuity_New_Business createIE_Conduct_Signing_CeremonyENTRY(EventWrapper event) throws Exception;

  /**
   * Fires the key mapping of the given monitoring context for the
   * Conduct_Signing_CeremonyENTRY event.
   */ 
  protected void triggerKeysIE_Conduct_Signing_CeremonyENTRY (BaseVariable_Annuity_New_Business monitoringContext, EventWrapper event) throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Conduct_Signing_CeremonyENTRY(EventWrapper event)", "Entry");
    // A fresh situation list is built for each call and is not kept or returned after the mapping
    // fires.
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    // The event must be set as current before the mapping fires, so that the mapping works from
    // this event rather than one left over from an earlier call.
    monitoringContext.setCurrentEvent(event);
    monitoringContext.fireMapMap_22(situationList);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Conduct_Signing_CeremonyENTRY(EventWrapper event)", "Exit");
  }

  /**
   * Handles an inbound event of type Conduct_Signing_CeremonyEXIT. When no
   * instance matches, an error is reported or a retry is requested.
   * 
   * @throws OMRuntimeException
   */
  protected void handleIE_Conduct_Signing_CeremonyEXIT (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Conduct_Signing_CeremonyEXIT", "Entry");

    // Query for a matching instance
    Collection<? extends BaseVariable_Annuity_New_Business> instances = null;
    try 
    {
      // The EXIT query has no creation fallback, so it decides on its own whether the event can be
      // delivered at all.
      instances = this.queryIE_Conduct_Signing_CeremonyEXIT(event);
    }
    catch(Throwable t)
    {
      // Query failures are reported with the EXIT correlation expression, and the method returns
      // at once for the same reason as in the ENTRY handler.
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Conduct_Signing_CeremonyEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Conduct_Signing_CeremonyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
      MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Conduct_Signing_CeremonyEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
      return;
    }

    // If no result was returned
    if (instances == null || instances.size()==0)
    {
      // See if this is coming from a serial source.
      if (this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
      {
        // No instance to deliver to.  Report an error
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Conduct_Signing_CeremonyEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Conduct_Signing_CeremonyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        // Under the `SERIAL_ST` processing strategy, a missing match is reported immediately as
        // `NoCorrelationMatchException`. No retry is requested, and this branch writes no FINER
        // exit trace.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }
      else if (event.isExceededMaxRetries())
      {
        // We have retried too many times.  Report an error.
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Conduct_Signing_CeremonyEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Conduct_Signing_CeremonyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        // When the event reports that its retries are exceeded, the missing match becomes a
        // `NoCorrelationMatchRetriesExceededException` report instead of another retry request.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Conduct_Signing_CeremonyEXIT", "Exit - no correlation match retry exceeded");
      }
      else
      {
        // Request a retry
        ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
        // In the remaining case, no error is reported and no instance result is added. The `RETRY`
        // correlation action set on `ret` is the only outcome.
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Conduct_Signing_CeremonyEXIT", "Exit - no correlation match retry");
      }
      // All three no-match branches end here, without any instance receiving the event.
      return;
    }

    // check to see if we found more than 1
    if (instances.size()!=1)
    {
      // As in the ENTRY handler, two or more matches are refused. Their persistent IDs are
      // gathered as decimal strings for the exception.
      List<String> contextIds = new ArrayList<String>(instances.size());
      for(BaseVariable_Annuity_New_Business instance : instances)
        contextIds.add(Long.toString(instance.getPersistentInstanceID()));
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Conduct_Signing_CeremonyEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Conduct_Signing_CeremonyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
      // The multiple-match condition is reported through the correlation handler with the EXIT
      // expression, and the event is not delivered to any of the matches.
      MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Conduct_Signing_CeremonyEXIT", "Exit - multiple found - raise exception");
      return;
    }

    // We found a monitoring context - execute the user logic
    BaseVariable_Annuity_New_Business monitoringContext = instances.iterator().next();
    // The single match's result is added to `ret` before its callback, so failures recorded later
    // are kept with the definition result.
    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
    ret.addMCInstanceResult(mcInstanceProcessingResult);
    try
    {
      // The EXIT callback runs and then `complete`. Unlike the creation path, no persistent ID is
      // copied onto the execution information afterwards.
      monitoringContext.onIE_Conduct_Signing_CeremonyEXIT(event, mcInstanceProcessingResult);
      // Now, deliver the event
      monitoringContext.complete(event);

      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Conduct_Signing_CeremonyEXIT", "Exit - one found - delivered");
    }
    catch(Throwable t)
    {
      IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Conduct Signing CeremonyEXIT", "Conduct_Signing_CeremonyEXIT", "onIE_Conduct_Signing_CeremonyEXIT");
      // Callback or completion failures are recorded against this instance's result, labelled with
      // the EXIT event names and the callback name.
      MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
    }
  }

  /**
   * Query for monitoring contexts correlated by this event and its inbound event of type
   * Conduct_Signing_CeremonyEXIT
   */
  protected abstract Collection<? extends BaseVariable_Annuity_New_Business> queryIE_Conduct_Signing_CeremonyEXIT(EventWrapper event) throws Exception;

}
