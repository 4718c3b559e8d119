/*
 * Routes each inbound event of three kinds to exactly one monitoring context found by a
 * subclass-supplied query, and records every correlation outcome on the caller's
 * IEDefinitionProcessingResult. Each handler runs the same order of steps: query, classify the
 * result as failure, none, several or one, then either report through MCExceptionHandler or
 * deliver. On a single match it registers a per-instance result on ret, calls the context's event
 * method, then complete. The two EXIT handlers may ask for a retry when nothing matches, while the
 * ENTRY handler always reports no match as an error. All handlers share one static logger and the
 * per-object LOGGER_NAME.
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
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/*
 * Handlers that route inbound events for the Collate and Underwrite steps to their
 * matching monitoring contexts and record the outcome of each correlation attempt.
 */
public abstract class BaseEventEntryMortgageRefinancingMainProcess extends EventEntryLogic {
  /**
   * Set when the object is initialised, so it holds the inherited entryCount value of that moment;
   * it is the source-class argument of every logp call, which lets trace lines from different
   * entry objects be told apart.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess:" + entryCount;
  /**
   * Static, so one logger serves every instance; the second argument names the resource bundle
   * used to resolve message keys logged through it.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
  private Config config = null;
  /**
   * Correlates a Collate Mortgage Details exit event and delivers it to a matching context;
   * outcomes are reported through ret rather than returned, and every path ends in one of the
   * early returns or after delivery.
   */
  protected void handleIE_Collate_Mortgage_DetailsEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    if ( logger.isLoggable(WsLevel.FINER) ) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Collate_Mortgage_DetailsEXIT", "Entry" );
    }
    Collection<? extends BaseMortgageRefinancingMainProcess> instances = null;
    // Throwable is caught, not just Exception, so any failure of the subclass query, Errors
    // included, is turned into a correlation error on ret instead of escaping this method.
    try {
      instances = queryIE_Collate_Mortgage_DetailsEXIT(event);
    }
    catch ( Throwable t ) {
      //query failed - process exception
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
          ret.getIeDefinitionExecutionInformation(), 
          "queryIE_Collate_Mortgage_DetailsEXIT", 
          null, 
          "MortgageRefinancingMainProcess_Instance_ID = Collate_Mortgage_DetailsEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
          null,
          null
          );
      // The execution information names the query method and the correlation predicate text, so
      // the handler can report which lookup failed for this event.
      MCExceptionHandler.handleCorrelationExecutionThrowable(config,t, executionInformation, ret,getCurrentEvent(),
          logger, LOGGER_NAME);
      if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Collate_Mortgage_DetailsEXIT", "Exit: error.  we can't continue since we don't know what branch to take." );
      }
      // Nothing can be delivered after a failed query, because no instance set is known to branch
      // on.
      return;
    }
    // A null collection is treated the same as an empty one, so a query may return either to mean
    // no match.
    if ( instances == null || instances.size()==0 ) {
      // With the SERIAL_ST strategy a missing match fails at once; otherwise the event is retried
      // until its retry limit is exceeded. Example: strategy not serial and isExceededMaxRetries
      // false gives RETRY; a later delivery of the same event with the limit exceeded raises
      // NoCorrelationMatchRetriesExceededException instead.
      if ( getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ) {
        //no match - process exception - fail
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(), 
            "queryIE_Collate_Mortgage_DetailsEXIT", 
            null, 
            "MortgageRefinancingMainProcess_Instance_ID = Collate_Mortgage_DetailsEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
            null,
            null
            );
        MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(), executionInformation, ret,getCurrentEvent(), logger,
            LOGGER_NAME);
      }
      else if ( event.isExceededMaxRetries() ) {
        //exceeded max retries - process exception
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(), 
            "queryIE_Collate_Mortgage_DetailsEXIT", 
            null, 
            "MortgageRefinancingMainProcess_Instance_ID = Collate_Mortgage_DetailsEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
            null,
            null
            );
        // A distinct exception type is used here so the handler can tell exhausted retries apart
        // from a plain no-match.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret,getCurrentEvent(),
            logger, LOGGER_NAME);
        if ( logger.isLoggable(WsLevel.FINER) ) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Collate_Mortgage_DetailsEXIT", "Exit - no correlation match retry exceeded" );
        }
      }
      else {
        //not serial and retries remain - return an instruction so that the event is retried
        ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
        if ( logger.isLoggable(WsLevel.FINER) ) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Collate_Mortgage_DetailsEXIT", "Exit - no correlation match retry" );
        }
      }
      // Every no-match branch ends here, so no context is touched and complete is never called.
      return;
    }
    else {
      // Two or more matches are an error; the event is not delivered to any of them.
      if ( instances.size() != 1 ) { 
      //not just one found - process exception
        List<String> contextIds = new ArrayList<String>( instances.size() );
        // The list is presized to the match count; each persistent ID is stored as a decimal
        // string, for example 42 becomes "42", and the list travels inside the exception.
        for ( BaseMortgageRefinancingMainProcess instance : instances ) {
          contextIds.add( Long.toString(instance.getPersistentInstanceID()) );
        }
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(), 
            "queryIE_Collate_Mortgage_DetailsEXIT", 
            null, 
            "MortgageRefinancingMainProcess_Instance_ID = Collate_Mortgage_DetailsEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
            null,
            null
            );
        MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,getCurrentEvent(),
            logger, LOGGER_NAME);
        if ( logger.isLoggable(WsLevel.FINER) ) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Collate_Mortgage_DetailsEXIT", "Exit - multiple found - raise exception" );
        }
        return;
      }
      // Only reached when the collection has exactly one element, so the first element from the
      // iterator is the match.
      BaseMortgageRefinancingMainProcess monitoringContext = instances.iterator().next();
      MCInstanceExecutionInformation mcInstanceExecutionInformation = 
        new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
      MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
      // The instance result is attached to ret before delivery, so a failure inside the context is
      // still recorded against an entry that ret already holds.
      ret.addMCInstanceResult(mcInstanceProcessingResult);
      try {
        // The order matters: complete runs only after the event method returns normally, so a
        // throw from onIE_Collate_Mortgage_DetailsEXIT skips complete.
        monitoringContext.onIE_Collate_Mortgage_DetailsEXIT(event,mcInstanceProcessingResult);
        monitoringContext.complete(event);
        if ( logger.isLoggable(WsLevel.FINER) ) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Collate_Mortgage_DetailsEXIT", "Exit - one found - delivered" );
        }
      }
      catch ( Throwable t ) {
        // Carries the display name, the identifier and the method name of the event, so the error
        // report can point at the failing definition.
        IEExecutionInformation executionInformation = new IEExecutionInformation(
          mcInstanceExecutionInformation, 
          "Collate Mortgage DetailsEXIT",
          "Collate_Mortgage_DetailsEXIT",
          "onIE_Collate_Mortgage_DetailsEXIT"
        );
        // Failures after correlation go to the inbound-event handler and the per-instance result,
        // not to the correlation handler and ret.
        MCExceptionHandler.handleInboundEventExecutionThrowable(config,t, executionInformation, mcInstanceProcessingResult,getCurrentEvent(),
          logger, LOGGER_NAME);
      }
    }
  }

  /**
   * Subclasses return the contexts matching the event; they may throw, which is reported as a
   * correlation error, and may return null or empty to mean no match.
   */
  protected abstract Collection<? extends BaseMortgageRefinancingMainProcess> queryIE_Collate_Mortgage_DetailsEXIT(
    EventWrapper event) throws Exception;
  /**
   * Same flow as the Collate exit handler except on no match, where this entry handler raises
   * NoCorrelationMatchException regardless of strategy or retry count and never sets RETRY.
   */
  protected void handleIE_Underwrite_MortgageENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    if ( logger.isLoggable(WsLevel.FINER) ) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Underwrite_MortgageENTRY", "Entry" );
    }
    Collection<? extends BaseMortgageRefinancingMainProcess> instances = null;
    try {
      // Any Throwable from the query is caught below, so the handler itself only throws what
      // MCExceptionHandler may throw.
      instances = queryIE_Underwrite_MortgageENTRY(event);
    }
    catch ( Throwable t ) {
      //query failed - process exception
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
          ret.getIeDefinitionExecutionInformation(), 
          "queryIE_Underwrite_MortgageENTRY", 
          null, 
          "MortgageRefinancingMainProcess_Instance_ID = Underwrite_MortgageENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
          null,
          null
          );
      MCExceptionHandler.handleCorrelationExecutionThrowable(config,t, executionInformation, ret,getCurrentEvent(),
          logger, LOGGER_NAME);
      if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Underwrite_MortgageENTRY", "Exit: error.  we can't continue since we don't know what branch to take." );
      }
      return;
    }
    // Null and empty collections both count as no match.
    if ( instances == null || instances.size()==0 ) {
      //no match - process exception
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
          ret.getIeDefinitionExecutionInformation(), 
          "queryIE_Underwrite_MortgageENTRY", 
          null, 
          "MortgageRefinancingMainProcess_Instance_ID = Underwrite_MortgageENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
          null,
          null
          );
      // Unlike the exit handlers, no retry instruction is set here, so an unmatched entry event
      // fails on its first attempt.
      MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(), executionInformation, ret,getCurrentEvent(), logger,
          LOGGER_NAME);
        // Returning here leaves ret with only the correlation error; no instance result is added.
        return;
    }
    else {
      // Several matches cannot be resolved to one context, so all their IDs are reported and the
      // event is delivered to none.
      if ( instances.size() != 1 ) { 
      //not just one found - process exception
        List<String> contextIds = new ArrayList<String>( instances.size() );
        for ( BaseMortgageRefinancingMainProcess instance : instances ) {
          contextIds.add( Long.toString(instance.getPersistentInstanceID()) );
        }
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(), 
            "queryIE_Underwrite_MortgageENTRY", 
            null, 
            "MortgageRefinancingMainProcess_Instance_ID = Underwrite_MortgageENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
            null,
            null
            );
        MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,getCurrentEvent(),
            logger, LOGGER_NAME);
        if ( logger.isLoggable(WsLevel.FINER) ) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Underwrite_MortgageENTRY", "Exit - multiple found - raise exception" );
        }
        return;
      }
      // Exactly one element remains at this point, so taking the iterator's first element picks
      // the match.
      BaseMortgageRefinancingMainProcess monitoringContext = instances.iterator().next();
      MCInstanceExecutionInformation mcInstanceExecutionInformation = 
        new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
      MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
      // Registered before onIE_Underwrite_MortgageENTRY runs, so the result is present on ret
      // whether delivery succeeds or fails.
      ret.addMCInstanceResult(mcInstanceProcessingResult);
      try {
        // If this call throws, complete below is skipped and the throwable is passed to the
        // inbound-event handler with the per-instance result.
        monitoringContext.onIE_Underwrite_MortgageENTRY(event,mcInstanceProcessingResult);
        monitoringContext.complete(event);
        if ( logger.isLoggable(WsLevel.FINER) ) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Underwrite_MortgageENTRY", "Exit - one found - delivered" );
        }
      }
      catch ( Throwable t ) {
        // Identifies the failed definition by display name, identifier and event method for the
        // error report.
        IEExecutionInformation executionInformation = new IEExecutionInformation(
          mcInstanceExecutionInformation, 
          "Underwrite MortgageENTRY",
          "Underwrite_MortgageENTRY",
          "onIE_Underwrite_MortgageENTRY"
        );
        MCExceptionHandler.handleInboundEventExecutionThrowable(config,t, executionInformation, mcInstanceProcessingResult,getCurrentEvent(),
          logger, LOGGER_NAME);
      }
    }
  }

  /**
   * Subclass lookup for Underwrite entry events; same contract as the other query methods, with
   * null or empty meaning no match.
   */
  protected abstract Collection<? extends BaseMortgageRefinancingMainProcess> queryIE_Underwrite_MortgageENTRY(
    EventWrapper event) throws Exception;
  /**
   * Correlates an Underwrite Mortgage exit event with the same steps as the Collate exit handler,
   * including retrying unmatched events when the strategy is not SERIAL_ST.
   */
  protected void handleIE_Underwrite_MortgageEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    if ( logger.isLoggable(WsLevel.FINER) ) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Underwrite_MortgageEXIT", "Entry" );
    }
    Collection<? extends BaseMortgageRefinancingMainProcess> instances = null;
    try {
      // A failing query ends the handler after reporting, because no instance set exists to branch
      // on.
      instances = queryIE_Underwrite_MortgageEXIT(event);
    }
    catch ( Throwable t ) {
      //query failed - process exception
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
          ret.getIeDefinitionExecutionInformation(), 
          "queryIE_Underwrite_MortgageEXIT", 
          null, 
          "MortgageRefinancingMainProcess_Instance_ID = Underwrite_MortgageEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
          null,
          null
          );
      MCExceptionHandler.handleCorrelationExecutionThrowable(config,t, executionInformation, ret,getCurrentEvent(),
          logger, LOGGER_NAME);
      if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Underwrite_MortgageEXIT", "Exit: error.  we can't continue since we don't know what branch to take." );
      }
      return;
    }
    // Null is accepted as no match, the same as an empty collection.
    if ( instances == null || instances.size()==0 ) {
      // Serial processing gives up on the first miss; other strategies retry until
      // isExceededMaxRetries reports the limit reached.
      if ( getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ) {
        //no match - process exception - fail
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(), 
            "queryIE_Underwrite_MortgageEXIT", 
            null, 
            "MortgageRefinancingMainProcess_Instance_ID = Underwrite_MortgageEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
            null,
            null
            );
        MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(), executionInformation, ret,getCurrentEvent(), logger,
            LOGGER_NAME);
      }
      else if ( event.isExceededMaxRetries() ) {
        //exceeded max retries - process exception
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(), 
            "queryIE_Underwrite_MortgageEXIT", 
            null, 
            "MortgageRefinancingMainProcess_Instance_ID = Underwrite_MortgageEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
            null,
            null
            );
        // Reported with its own exception type so exhausted retries stay distinct from an
        // immediate no-match.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret,getCurrentEvent(),
            logger, LOGGER_NAME);
        if ( logger.isLoggable(WsLevel.FINER) ) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Underwrite_MortgageEXIT", "Exit - no correlation match retry exceeded" );
        }
      }
      else {
        //not serial and retries remain - return an instruction so that the event is retried
        ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
        if ( logger.isLoggable(WsLevel.FINER) ) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Underwrite_MortgageEXIT", "Exit - no correlation match retry" );
        }
      }
      // All three no-match outcomes leave every context untouched.
      return;
    }
    else {
      // Any count other than one fails the correlation after collecting every matched persistent
      // ID into the exception.
      if ( instances.size() != 1 ) { 
      //not just one found - process exception
        List<String> contextIds = new ArrayList<String>( instances.size() );
        for ( BaseMortgageRefinancingMainProcess instance : instances ) {
          contextIds.add( Long.toString(instance.getPersistentInstanceID()) );
        }
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(), 
            "queryIE_Underwrite_MortgageEXIT", 
            null, 
            "MortgageRefinancingMainProcess_Instance_ID = Underwrite_MortgageEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
            null,
            null
            );
        MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,getCurrentEvent(),
            logger, LOGGER_NAME);
        if ( logger.isLoggable(WsLevel.FINER) ) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Underwrite_MortgageEXIT", "Exit - multiple found - raise exception" );
        }
        return;
      }
      // Safe to take the first element, as the size checks above leave exactly one.
      BaseMortgageRefinancingMainProcess monitoringContext = instances.iterator().next();
      MCInstanceExecutionInformation mcInstanceExecutionInformation = 
        new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
      MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
      // Added before delivery so a failure in the context is recorded on a result ret already
      // contains.
      ret.addMCInstanceResult(mcInstanceProcessingResult);
      try {
        // complete is called only when the event method returns normally.
        monitoringContext.onIE_Underwrite_MortgageEXIT(event,mcInstanceProcessingResult);
        monitoringContext.complete(event);
        if ( logger.isLoggable(WsLevel.FINER) ) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Underwrite_MortgageEXIT", "Exit - one found - delivered" );
        }
      }
      catch ( Throwable t ) {
        IEExecutionInformation executionInformation = new IEExecutionInformation(
          mcInstanceExecutionInformation, 
          "Underwrite MortgageEXIT",
          "Underwrite_MortgageEXIT",
          "onIE_Underwrite_MortgageEXIT"
        );
        // Delivery errors are recorded on the per-instance result rather than on ret directly.
        MCExceptionHandler.handleInboundEventExecutionThrowable(config,t, executionInformation, mcInstanceProcessingResult,getCurrentEvent(),
          logger, LOGGER_NAME);
      }
    }
  }

  /**
   * Subclass lookup for Underwrite exit events; it may throw, and null or empty means no match.
   */
  protected abstract Collection<? extends BaseMortgageRefinancingMainProcess> queryIE_Underwrite_MortgageEXIT(
    EventWrapper event) throws Exception;
}
