/*
 * Routes one inbound event to the single monitoring-context instance it correlates with, for three
 * inbound event kinds, and records each outcome in the IEDefinitionProcessingResult passed in.
 * Each handler runs a subclass-supplied query, then branches on the number of matches. One match
 * gets the event delivered and then completed. Several matches are reported as an error. No match
 * is reported as an error or marked for retry, except for the Check_OFACENTRY kind, which may
 * create a new instance through a subclass hook. All failures go to MCExceptionHandler, which
 * writes into the same result object, so callers read the outcome from that object rather than
 * from exceptions.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Leaves the query and create steps abstract, so subclasses decide how instances are found or made
 * while this class keeps the branching on match count and the error reporting.
 */
public abstract class BaseEventEntrySubmit__X0026__Accept_Arrangement extends EventEntryLogic
{
  /**
   * Appends the entryCount value read when this object is constructed, so each instance logs under
   * its own name while all instances share the static logger below.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntrySubmit__X0026__Accept_Arrangement:" + entryCount;
  /**
   * Uses the runtime message bundle named here for localized log records; the logger name, unlike
   * LOGGER_NAME, has no per-instance suffix.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntrySubmit__X0026__Accept_Arrangement", "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Passed as the first argument to every MCExceptionHandler call in this class; the strategy and
   * create checks read getConfig() instead.
   */
  private Config config = null;

  /**
   * Handle an inbound event.
   * 
   * 
   * @param event The event
   * @throws OMRuntimeException
   */

  protected void handleIE_Retrieve_Customer_DetailsEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Customer_DetailsEXIT", "Entry");

    // Starts as null so that a query returning null lands in the same branch as an empty result.
    Collection<? extends BaseSubmit__X0026__Accept_Arrangement> instances = null;

    // Query for event parts

    try
    {
      // Any Throwable from the subclass query is caught, not just the declared Exception, so
      // errors are reported through the result instead of escaping the handler.
      instances = queryIE_Retrieve_Customer_DetailsEXIT(event);
    }
    catch (Throwable t)
    {
      // Identifies the failing step by the query method's name and records the correlation
      // expression text; the nulls fill slots this step has no value for.
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
        ret.getIeDefinitionExecutionInformation(),
        "queryIE_Retrieve_Customer_DetailsEXIT", 
        null, 
        "Submit__x0026__Accept_Arrangement_Instance_ID = Retrieve_Customer_DetailsEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", 
        null, 
        null);
      // The handler records the failure in ret; this method does no further cleanup of its own.
      MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Customer_DetailsEXIT",
                         "Exit: error.  we can't continue since we don't know what branch to take.");
      // Without a match count there is no basis for choosing deliver, create or retry, so
      // processing of this event stops here.
      return;
    }

    // Null and empty are treated alike; a size of 1 delivers, and any larger size is an ambiguous
    // correlation.
    if (instances != null && instances.size() != 0)
    {
      // There is at least one MC instance.
      if (instances.size() != 1)
      {
        // Collects the persistent ID of each match as a string, for example instances with IDs 17
        // and 42 give the list of strings 17 and 42, which goes into the exception so the report
        // names every conflicting instance.
        List<String> contextIds = new ArrayList<String>(instances.size());
        Iterator<? extends BaseSubmit__X0026__Accept_Arrangement> iter = instances.iterator();
        while (iter.hasNext())
        {
          BaseSubmit__X0026__Accept_Arrangement instance = iter.next();
          contextIds.add(Long.toString(instance.getPersistentInstanceID()));
        }
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
          ret.getIeDefinitionExecutionInformation(),
          "queryIE_Retrieve_Customer_DetailsEXIT", 
          null, 
          "Submit__x0026__Accept_Arrangement_Instance_ID = Retrieve_Customer_DetailsEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", 
          null, 
          null);
        // The exception is built and passed straight to the handler rather than thrown, so the
        // event is delivered to none of the matches.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Customer_DetailsEXIT", "Exit - multiple found - raise exception");
        return;
      }
      else
      {
        // One found

        BaseSubmit__X0026__Accept_Arrangement monitoringContext = instances.iterator().next();
        // The per-instance result is attached to ret before delivery, so a failure during delivery
        // is still recorded against this instance inside ret.
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);

        try
        {
          // Delivery comes first and complete(event) second; if the on-method throws, complete is
          // skipped and the failure goes to the catch below.
          monitoringContext.onIE_Retrieve_Customer_DetailsEXIT(event, mcInstanceProcessingResult);
          monitoringContext.complete(event);
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Customer_DetailsEXIT", "Exit - one found - delivered");
        }
        catch (Throwable t)
        {
          // Records the display label, the event id and the on-method name, so the report
          // identifies which inbound event step failed.
          IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Retrieve Customer DetailsEXIT", "Retrieve_Customer_DetailsEXIT", "onIE_Retrieve_Customer_DetailsEXIT");
          // Writes into the per-instance result rather than into ret directly, which keeps
          // failures of separate instances apart.
          MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
          return;
        }
      }
    }
    else
    {
      // None found
      if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
      {
        // Under the SERIAL_ST strategy a missing match is reported at once as a correlation error,
        // with no retry.
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
          ret.getIeDefinitionExecutionInformation(),
          "queryIE_Retrieve_Customer_DetailsEXIT", 
          null, 
          "Submit__x0026__Accept_Arrangement_Instance_ID = Retrieve_Customer_DetailsEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", 
          null, 
          null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        return;
      }
      else if (event.isExceededMaxRetries())
      {
        // For other strategies the event is retried until it reports that its retry limit is
        // exceeded, and only then does a missing match become an error.
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
          ret.getIeDefinitionExecutionInformation(),
          "queryIE_Retrieve_Customer_DetailsEXIT", 
          null, 
          "Submit__x0026__Accept_Arrangement_Instance_ID = Retrieve_Customer_DetailsEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", 
          null, 
          null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Customer_DetailsEXIT",
                           "Exit - no correlation match retry exceeded");
        return;
      }
      else 
      {
        // Sets no error; the RETRY action in ret tells the caller to present this event again
        // later.
        ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Customer_DetailsEXIT", "Exit - no correlation match retry");
        return;
      }
    }
  }

  /**
   * The abstract method for executing the query defined on the inbound event.
   * 
   * @param event The current event context.
   * 
   * @return A collection of zero, one or many monitoring context instances received via the query.
   * 
   */

  protected abstract Collection<? extends BaseSubmit__X0026__Accept_Arrangement> queryIE_Retrieve_Customer_DetailsEXIT(com.ibm.wbimonitor.server.common.EventWrapper event)
    throws Exception;
  /**
   * Handle an inbound event.
   * 
   * 
   * @param event The event
   * @throws OMRuntimeException
   */

  protected void handleIE_Check_OFACENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
  {
    // Matches the other handlers except when nothing correlates: there it may create a new
    // instance instead of retrying.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_OFACENTRY", "Entry");

    Collection<? extends BaseSubmit__X0026__Accept_Arrangement> instances = null;

    // Query for event parts

    try
    {
      // A query failure stops the method before any create is tried, so a broken query never
      // yields a duplicate instance.
      instances = queryIE_Check_OFACENTRY(event);
    }
    catch (Throwable t)
    {
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
        ret.getIeDefinitionExecutionInformation(),
        "queryIE_Check_OFACENTRY", 
        null, 
        "Submit__x0026__Accept_Arrangement_Instance_ID = Check_OFACENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", 
        null, 
        null);
      MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_OFACENTRY",
                         "Exit: error.  we can't continue since we don't know what branch to take.");
      return;
    }

    // Null or empty moves on to the create branch; exactly one delivers; more than one is an
    // error.
    if (instances != null && instances.size() != 0)
    {
      // There is at least one MC instance.
      if (instances.size() != 1)
      {
        // Builds the same list of persistent IDs, as strings, as the other handlers do for
        // ambiguous matches.
        List<String> contextIds = new ArrayList<String>(instances.size());
        Iterator<? extends BaseSubmit__X0026__Accept_Arrangement> iter = instances.iterator();
        while (iter.hasNext())
        {
          BaseSubmit__X0026__Accept_Arrangement instance = iter.next();
          contextIds.add(Long.toString(instance.getPersistentInstanceID()));
        }
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
          ret.getIeDefinitionExecutionInformation(),
          "queryIE_Check_OFACENTRY", 
          null, 
          "Submit__x0026__Accept_Arrangement_Instance_ID = Check_OFACENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", 
          null, 
          null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_OFACENTRY", "Exit - multiple found - raise exception");
        return;
      }
      else
      {
        // One found

        BaseSubmit__X0026__Accept_Arrangement monitoringContext = instances.iterator().next();
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        // The result is registered before delivery so that a failure is still recorded in ret.
        ret.addMCInstanceResult(mcInstanceProcessingResult);

        try
        {
          // Delivers to the existing instance and then completes it; a Throwable from either call
          // is handled below and leads to the return that follows.
          monitoringContext.onIE_Check_OFACENTRY(event, mcInstanceProcessingResult);
          monitoringContext.complete(event);
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_OFACENTRY", "Exit - one found - delivered");
        }
        catch (Throwable t)
        {
          IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Check OFACENTRY", "Check_OFACENTRY", "onIE_Check_OFACENTRY");
          MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Returns here so the none-found exit log below is not written for a matched event.
        return;
      }
    }
    else 
    {
      // None found - create unless set to not create
      if (!getConfig().getCapabilityConfig().isNoMoreCreate()) 
      {
        // Stays null if the create hook throws or returns null, which skips delivery below.
        BaseSubmit__X0026__Accept_Arrangement monitoringContext = null;
        try
        {
          // The subclass hook builds a new instance from the event; any Throwable it raises is
          // caught.
          monitoringContext = createIE_Check_OFACENTRY(event);
        }
        catch (Throwable t)
        {
          // A create failure is reported with the same query label and correlation expression as a
          // query failure.
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(),
            "queryIE_Check_OFACENTRY", 
            null, 
            "Submit__x0026__Accept_Arrangement_Instance_ID = Check_OFACENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", 
            null, 
            null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

        }
        // The exception handler may have flagged ret for rollback; checking here stops a delivery
        // that would be rolled back anyway.
        if (ret.isForceRollback())
        {
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_OFACENTRY", "Exit: flagged as force rollback");
          return;
        }
        if (monitoringContext != null)
        {
          // An instance that was just created is given the event explicitly before delivery; the
          // matched-instance path doesn't make this call.
          monitoringContext.setCurrentEvent(event);
          MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
          MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          ret.addMCInstanceResult(mcInstanceProcessingResult);

          try
          {
            monitoringContext.onIE_Check_OFACENTRY(event, mcInstanceProcessingResult);
            monitoringContext.complete(event);
            // The persistent ID is read only after delivery and complete(event) have both run,
            // then stored in the execution information for reporting.
            mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_OFACENTRY", "Exit - none found - create-delivered");
          }
          catch (Throwable t)
          {
            IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Check OFACENTRY", "Check_OFACENTRY", "onIE_Check_OFACENTRY");
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
          }
        }
      }
    }

    // Reached after a created instance is delivered, after a failed create or delivery that was
    // not flagged for rollback, and when creation is disabled.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_OFACENTRY", "Exit - none found");
    return;
  }

  /**
   * The abstract method for executing the query defined on the inbound event.
   * 
   * @param event The current event context.
   * 
   * @return A collection of zero, one or many monitoring context instances received via the query.
   * 
   */

  protected abstract Collection<? extends BaseSubmit__X0026__Accept_Arrangement> queryIE_Check_OFACENTRY(com.ibm.wbimonitor.server.common.EventWrapper event)
    throws Exception;

  /**
   * This method creates an instance of the monitoring context when no instances are found when executing the query.
   * 
   * @param event The current event context.
   * 
   * @return The created monitoring context.
   * 
   */

  protected abstract BaseSubmit__X0026__Accept_Arrangement createIE_Check_OFACENTRY(com.ibm.wbimonitor.server.common.EventWrapper event)
    throws Exception;

  /**
   * Trigger keys entry method
   * 
   * @param monitoringContext a monitoring context
   * @param event The current event
   * 
   */

  protected void triggerKeysIE_Check_OFACENTRY(BaseSubmit__X0026__Accept_Arrangement monitoringContext, EventWrapper event)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Check_OFACENTRY(EventWrapper event)", "Entry");

    // A fresh empty list on each call; it stays local, so nothing fireMapMap_1 adds to it is
    // handed back to the caller.
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    // The context receives the event first and then fireMapMap_1 runs, so the context holds this
    // event for the duration of the call.
    monitoringContext.setCurrentEvent(event);
    monitoringContext.fireMapMap_1(situationList);

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Check_OFACENTRY(EventWrapper event)", "Exit");
  }
  /**
   * Handle an inbound event.
   * 
   * 
   * @param event The event
   * @throws OMRuntimeException
   */

  protected void handleIE_Check_OFACEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_OFACEXIT", "Entry");

    Collection<? extends BaseSubmit__X0026__Accept_Arrangement> instances = null;

    // Query for event parts

    try
    {
      // Any Throwable from the query ends processing of this event after it is reported.
      instances = queryIE_Check_OFACEXIT(event);
    }
    catch (Throwable t)
    {
      CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
        ret.getIeDefinitionExecutionInformation(),
        "queryIE_Check_OFACEXIT", 
        null, 
        "Submit__x0026__Accept_Arrangement_Instance_ID = Check_OFACEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", 
        null, 
        null);
      MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_OFACEXIT",
                         "Exit: error.  we can't continue since we don't know what branch to take.");
      return;
    }

    // Same three-way split on match count as the other handlers, but with no create step for this
    // event kind.
    if (instances != null && instances.size() != 0)
    {
      // There is at least one MC instance.
      if (instances.size() != 1)
      {
        List<String> contextIds = new ArrayList<String>(instances.size());
        Iterator<? extends BaseSubmit__X0026__Accept_Arrangement> iter = instances.iterator();
        while (iter.hasNext())
        {
          BaseSubmit__X0026__Accept_Arrangement instance = iter.next();
          contextIds.add(Long.toString(instance.getPersistentInstanceID()));
        }
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
          ret.getIeDefinitionExecutionInformation(),
          "queryIE_Check_OFACEXIT", 
          null, 
          "Submit__x0026__Accept_Arrangement_Instance_ID = Check_OFACEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", 
          null, 
          null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_OFACEXIT", "Exit - multiple found - raise exception");
        return;
      }
      else
      {
        // One found

        BaseSubmit__X0026__Accept_Arrangement monitoringContext = instances.iterator().next();
        // Attaches the per-instance result to ret before delivery, so a later failure still
        // appears in ret.
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);

        try
        {
          // Delivers and then completes; if delivery throws, complete is skipped.
          monitoringContext.onIE_Check_OFACEXIT(event, mcInstanceProcessingResult);
          monitoringContext.complete(event);
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_OFACEXIT", "Exit - one found - delivered");
        }
        catch (Throwable t)
        {
          IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Check OFACEXIT", "Check_OFACEXIT", "onIE_Check_OFACEXIT");
          // There is no return after this call; the method simply ends after the if statement,
          // which has the same effect.
          MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }

      }
    }
    else
    {
      // None found
      if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
      {
        // Under SERIAL_ST, a missing match is an immediate correlation error.
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
          ret.getIeDefinitionExecutionInformation(),
          "queryIE_Check_OFACEXIT", 
          null, 
          "Submit__x0026__Accept_Arrangement_Instance_ID = Check_OFACEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", 
          null, 
          null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        return;
      }
      else if (event.isExceededMaxRetries())
      {
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
          ret.getIeDefinitionExecutionInformation(),
          "queryIE_Check_OFACEXIT", 
          null, 
          "Submit__x0026__Accept_Arrangement_Instance_ID = Check_OFACEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", 
          null, 
          null);
        // Retries are exhausted, so the missing match is now reported as an error rather than
        // retried again.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_OFACEXIT",
                           "Exit - no correlation match retry exceeded");
        return;
      }
      else 
      {
        // Otherwise the event is marked for retry and no error is recorded.
        ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_OFACEXIT", "Exit - no correlation match retry");
        return;
      }
    }
  }

  /**
   * The abstract method for executing the query defined on the inbound event.
   * 
   * @param event The current event context.
   * 
   * @return A collection of zero, one or many monitoring context instances received via the query.
   * 
   */

  protected abstract Collection<? extends BaseSubmit__X0026__Accept_Arrangement> queryIE_Check_OFACEXIT(com.ibm.wbimonitor.server.common.EventWrapper event)
    throws Exception;

}
