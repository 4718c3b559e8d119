/*
 * Routes two kinds of inbound reply events to a monitoring context chosen by a correlation query
 * that subclasses supply. Each handler runs its query, then branches on the number of matches.
 * Zero matches are reported as a correlation failure, or, for the EXIT event, may be marked for
 * retry. Exactly one match receives the event and is then completed, and several matches are
 * reported with their persistent IDs. Failures from the query or from delivery are passed to
 * MCExceptionHandler with the logger, this instance's logger name and the matching result object,
 * and the handler then returns.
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
 * Inbound event handlers for the Mortgage Refinancing reply events, which
 * correlate an incoming event to a monitoring context and deliver it or
 * report the failure.
 */
abstract public class BaseEventEntryMortgageRefinancingMainProcess extends EventEntryLogic
{

  //the java.util.logging logger and logger name used by this class for logging messages
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess:"+entryCount;
  /**
   * Static, so all instances share one logger and its message resource bundle; the per-instance
   * LOGGER_NAME is what tells instances apart in each logp call.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Passed as the config argument to every MCExceptionHandler call here; the EXIT handler reads
   * its processing strategy through getConfig() instead.
   */
  private Config config = null;

  /**
   * Unlike the EXIT handler, a zero-match result here is reported straight away as
   * NoCorrelationMatchException, with no processing-strategy check and no retry path.
   */
  protected void handleIE_Mortgage_Refinancing_ReplyENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
  {
    //----------------------------------------------------------------------------
    // Write entry point
    //----------------------------------------------------------------------------
    if(logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Mortgage_Refinancing_ReplyENTRY", "Entry");

    // Stays null if the query throws; a query that returns null is handled the same as one that
    // returns an empty collection.
    Collection<? extends BaseMortgageRefinancingMainProcess> instances = null;

    //----------------------------------------------------------------------------
    // Run the query.
    //----------------------------------------------------------------------------
    try {
      // The catch below takes any Throwable, including Errors, so a failing query is reported
      // through the exception handler instead of escaping directly from this method.
      instances = queryIE_Mortgage_Refinancing_ReplyENTRY(event);
      }
    catch(Throwable t) {
      // Records the query method name and the correlation expression text, so a report can show
      // which predicate was being evaluated when the query failed.
      CorrelationExecutionInformation executionInformation =
        new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Mortgage_Refinancing_ReplyENTRY", null, "MortgageRefinancingMainProcess_Instance_ID = Mortgage_Refinancing_ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
      // The method returns right after this, because with no result set there is nothing to choose
      // among the zero, one or many branches.
      MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
        executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

      //----------------------------------------------------------------------------
      // Write exit point
      //----------------------------------------------------------------------------
      if(logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Mortgage_Refinancing_ReplyENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");

      // No delivery is attempted on this path, so no per-instance result is added to ret.
      return;
    }

    //----------------------------------------------------------------------------
    // Dispatch the event
    //----------------------------------------------------------------------------
    if(instances == null || instances.size() == 0) {
      //no event consumers
      CorrelationExecutionInformation executionInformation =
        new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Mortgage_Refinancing_ReplyENTRY", null, "MortgageRefinancingMainProcess_Instance_ID = Mortgage_Refinancing_ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
      // No exit trace is logged on this path; the method simply runs to its end after reporting.
      MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
    }
    else if(instances.size() == 1) {
      //single event consumer

      BaseMortgageRefinancingMainProcess monitoringContext = instances.iterator().next();

      //build up details for MCInstanceExecutionException
      MCInstanceExecutionInformation mcInstanceExecutionInformation =
        new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
      // The per-instance result is created from the context's static metadata and added to ret
      // before delivery, so a failing delivery still leaves an entry for this instance that the
      // exception handler can record into.
      MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
      // Added before the try block, so ret holds this instance's result whether delivery succeeds
      // or fails.
      ret.addMCInstanceResult(mcInstanceProcessingResult);

      // The order matters: complete runs only if onIE returned normally, and a throw from either
      // call lands in the same catch block.
      try {
        //deliver the event to the monitoring context
        monitoringContext.onIE_Mortgage_Refinancing_ReplyENTRY(event, mcInstanceProcessingResult);

        //update values, etc and 'close' model instance and allow to be persisted if necessary
        monitoringContext.complete(event);

        //----------------------------------------------------------------------------
        // Write exit point
        //----------------------------------------------------------------------------
        if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Mortgage_Refinancing_ReplyENTRY", "Exit - one found - delivered");

        // Returning here keeps the success path from reaching the end of the method.
        return;
      }
      catch(Throwable t) {
        //build up details of the failed inbound event execution
        IEExecutionInformation executionInformation =
          new IEExecutionInformation(mcInstanceExecutionInformation, "Mortgage Refinancing ReplyENTRY", "Mortgage_Refinancing_ReplyENTRY", "onIE_Mortgage_Refinancing_ReplyENTRY");
        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,
          executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);

        // An inbound-event failure is reported against the per-instance result, not against ret as
        // the correlation failures are.
        return;
      }
    }
    else {
      //multiple event consumers
      List<String> contextIds = new ArrayList<String>(instances.size());
      // Gathers the persistent IDs of all matches for the report; none of these contexts receives
      // the event.
      for(BaseMortgageRefinancingMainProcess instance : instances) {
        // Each ID is a long turned into its decimal string, so matches with IDs 17 and 42 give the
        // list ["17", "42"].
        contextIds.add(Long.toString(instance.getPersistentInstanceID()));
      }
      // Built the same way as on the other correlation paths; only the exception passed below
      // differs.
      CorrelationExecutionInformation executionInformation =
        new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Mortgage_Refinancing_ReplyENTRY", null, "MortgageRefinancingMainProcess_Instance_ID = Mortgage_Refinancing_ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
      // Reporting the ambiguity is the only action taken; no match is delivered to or completed.
      MCExceptionHandler.handleCorrelationExecutionThrowable(config,
        new MultipleCorrelationMatchesException(contextIds),
        executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

      //----------------------------------------------------------------------------
      // Write exit point
      //----------------------------------------------------------------------------
      if(logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Mortgage_Refinancing_ReplyENTRY", "Exit - multiple found - raise exception");

      return;
    }
  }

  /**
   * Subclasses return the contexts that match the event; any exception they throw is caught and
   * reported by the ENTRY handler, and null counts as no match.
   */
  abstract protected Collection<? extends BaseMortgageRefinancingMainProcess> queryIE_Mortgage_Refinancing_ReplyENTRY(EventWrapper event) throws Exception;

  /**
   * Same flow as the ENTRY handler except for the zero-match branch, which depends on the
   * processing strategy and on the event's retry state.
   */
  protected void handleIE_Mortgage_Refinancing_ReplyEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
  {
    //----------------------------------------------------------------------------
    // Write entry point
    //----------------------------------------------------------------------------
    if(logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Mortgage_Refinancing_ReplyEXIT", "Entry");

    // Stays null if the query throws; a query that returns null takes the zero-match branch.
    Collection<? extends BaseMortgageRefinancingMainProcess> instances = null;

    //----------------------------------------------------------------------------
    // Run the query.
    //----------------------------------------------------------------------------
    try {
      // Any Throwable from the query is caught below and reported as a correlation failure.
      instances = queryIE_Mortgage_Refinancing_ReplyEXIT(event);
      }
    catch(Throwable t) {
      // Names the EXIT query method and its correlation expression so the report points at the
      // right predicate.
      CorrelationExecutionInformation executionInformation =
        new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Mortgage_Refinancing_ReplyEXIT", null, "MortgageRefinancingMainProcess_Instance_ID = Mortgage_Refinancing_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
      // The method returns after reporting, because the dispatch below needs a query result.
      MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
        executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

      //----------------------------------------------------------------------------
      // Write exit point
      //----------------------------------------------------------------------------
      if(logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Mortgage_Refinancing_ReplyEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");

      // No per-instance result is added on this path, since no context was found.
      return;
    }

    //----------------------------------------------------------------------------
    // Dispatch the event
    //----------------------------------------------------------------------------
    if(instances == null || instances.size() == 0) {
      //no event consumers
      if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
        //model is configured for single-threaded processing, throw no
        //correlated instance exception
        CorrelationExecutionInformation executionInformation =
          new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Mortgage_Refinancing_ReplyEXIT", null, "MortgageRefinancingMainProcess_Instance_ID = Mortgage_Refinancing_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        // The SERIAL_ST check comes first, so in that mode an unmatched event is reported at once
        // and the retry flag is never read. In other modes, an event with retries left takes the
        // final branch, which only sets RETRY on ret and reports nothing.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }
      else if (event.isExceededMaxRetries()) {
        //retries exceeded, report NoCorrelationMatchRetriesExceeded
        CorrelationExecutionInformation executionInformation =
          new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Mortgage_Refinancing_ReplyEXIT", null, "MortgageRefinancingMainProcess_Instance_ID = Mortgage_Refinancing_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        // Reached only when the strategy is not SERIAL_ST and the event says its maximum retries
        // have been exceeded, so the failure is reported with a distinct exception type.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

        //----------------------------------------------------------------------------
        // Write exit point
        //----------------------------------------------------------------------------
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Mortgage_Refinancing_ReplyEXIT", "Exit - no correlation match retry exceeded");
      }
      else {
        //correlation failure to be handled by retry
        ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY); //retry count hasn't been exceeded

        //----------------------------------------------------------------------------
        // Write exit point
        //----------------------------------------------------------------------------
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Mortgage_Refinancing_ReplyEXIT", "Exit - no correlation match retry");
      }
    }
    else if(instances.size() == 1) {
      //single event consumer

      BaseMortgageRefinancingMainProcess monitoringContext = instances.iterator().next();

      //build up details for MCInstanceExecutionException
      MCInstanceExecutionInformation mcInstanceExecutionInformation =
        new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
      // Created and added to ret before delivery so the exception handler has a per-instance
      // result to fill if onIE or complete throws.
      MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
      // Added before the try block, so ret holds this instance's result on both success and
      // failure.
      ret.addMCInstanceResult(mcInstanceProcessingResult);

      // complete runs only after onIE returns normally, and a throw from either call goes to the
      // catch below.
      try {
        //deliver the event to the monitoring context
        monitoringContext.onIE_Mortgage_Refinancing_ReplyEXIT(event, mcInstanceProcessingResult);

        //update values, etc and 'close' model instance and allow to be persisted if necessary
        monitoringContext.complete(event);

        //----------------------------------------------------------------------------
        // Write exit point
        //----------------------------------------------------------------------------
        if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Mortgage_Refinancing_ReplyEXIT", "Exit - one found - delivered");

        // Returning here keeps the success path from reaching the end of the method.
        return;
      }
      catch(Throwable t) {
        //build up details of the failed inbound event execution
        IEExecutionInformation executionInformation =
          new IEExecutionInformation(mcInstanceExecutionInformation, "Mortgage Refinancing ReplyEXIT", "Mortgage_Refinancing_ReplyEXIT", "onIE_Mortgage_Refinancing_ReplyEXIT");
        // The failure is recorded against the per-instance result that was already added to ret.
        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);

        // Returning here ends the method after the delivery failure has been reported.
        return;
      }
    }
    else {
      //multiple event consumers
      List<String> contextIds = new ArrayList<String>(instances.size());
      // Collects every match's persistent ID for the report; none of these contexts is delivered
      // to.
      for(BaseMortgageRefinancingMainProcess instance : instances) {
        // Each long ID becomes its decimal string, so matches with IDs 5 and 9 give ["5", "9"].
        contextIds.add(Long.toString(instance.getPersistentInstanceID()));
      }
      // Built the same way as on the other EXIT correlation paths; only the exception passed below
      // differs.
      CorrelationExecutionInformation executionInformation =
        new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Mortgage_Refinancing_ReplyEXIT", null, "MortgageRefinancingMainProcess_Instance_ID = Mortgage_Refinancing_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
      // Ambiguity is reported as a correlation failure even when retries are left; no RETRY action
      // is set here.
      MCExceptionHandler.handleCorrelationExecutionThrowable(config,
        new MultipleCorrelationMatchesException(contextIds),
        executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

      //----------------------------------------------------------------------------
      // Write exit point
      //----------------------------------------------------------------------------
      if(logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Mortgage_Refinancing_ReplyEXIT", "Exit - multiple found - raise exception");

      // Returning here ends the method once the ambiguous match has been reported.
      return;
    }
  }

  /**
   * Subclasses return the matching contexts for an EXIT event; null or empty leads into the
   * strategy and retry checks, and any exception is caught and reported.
   */
  abstract protected Collection<? extends BaseMortgageRefinancingMainProcess> queryIE_Mortgage_Refinancing_ReplyEXIT(EventWrapper event) throws Exception;

}
