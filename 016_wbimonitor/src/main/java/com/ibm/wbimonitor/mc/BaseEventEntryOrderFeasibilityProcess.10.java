/*
 * Routes three kinds of inbound event to the order-feasibility monitoring context each one
 * correlates with: a process exit, a process termination and a receive entry. Each handler first
 * asks a subclass-supplied query for matching contexts and then branches on how many it returned:
 * none, more than one, or exactly one. A single match gets a per-instance result attached to the
 * caller's result object, is handed the event and is then completed. Failures at every step go to
 * MCExceptionHandler along with a description of the correlation or delivery step that failed.
 * Only the receive-entry handler creates a new context when nothing matches; the other two request
 * a retry or report an error.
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
 * Handles inbound events for order feasibility processes: correlates each
 * event to existing monitoring contexts, delivers it, creates a new context
 * when none matches, and decides on retry or failure when correlation does
 * not succeed.
 */
public abstract class BaseEventEntryOrderFeasibilityProcess
   extends EventEntryLogic
{
   /**
    * Per-instance source name for log records: the fixed class path, a colon, and the inherited
    * entryCount value read when this object is constructed, so every trace from this object
    * carries that count.
    */
   private String LOGGER_NAME = new StringBuilder(
      "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess:")
      .append(entryCount).toString();

   /**
    * Shared by all instances. The second argument names the resource bundle the logger uses to
    * look up its localized messages.
    */
   private static Logger logger = Logger.getLogger(
      "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess",
      "com.ibm.wbimonitor.server.common.runtimeMessages");

   /**
    * The monitor context config.
    */
   private Config config = null;

   /**
    * Handles an exit event. It queries for matching contexts, then reports a query failure,
    * reports or retries a missing match, reports several matches, or delivers to the single match.
    * None of these outcomes is thrown: each is written into ret or into the per-instance result,
    * where the caller reads the correlation action and any errors.
    */
   protected void handleIE_OrderFeasibilityProcessEXIT(EventWrapper event,
      IEDefinitionProcessingResult ret)
      throws OMRuntimeException
   {
      // The guard keeps the entry trace free when FINER is off. Every trace call below follows the
      // same pattern.
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME,
            "handleIE_OrderFeasibilityProcessEXIT", "Entry");


      // Assigned only on the single-match path. The compiler accepts this because that path is the
      // only one that reads it.
      BaseOrderFeasibilityProcess monitoringContext;

      // Starts as null, and the zero-match branch tests for null as well as empty, so a null
      // result from the query counts as no match.
      Collection<? extends BaseOrderFeasibilityProcess> instances = null;

      //
      // Query
      //

      try
      {
         // find the monitoring context instances this event correlates to
         instances = queryIE_OrderFeasibilityProcessEXIT(event);
      }
      catch (Throwable t)
      {
         // Describes the failed correlation step: the query method's name and the expression that
         // ties the instance ID to the event's ECSCurrentID header, so the report shows which
         // lookup failed.
         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(),
            "queryIE_OrderFeasibilityProcessEXIT", null,
            "OrderFeasibilityProcess_Instance_ID = OrderFeasibilityProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
            null, null);

         // The failure is recorded through the handler against ret rather than rethrown. The
         // method's only declared exception is OMRuntimeException.
         MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
            executionInformation, ret, this.getCurrentEvent(), logger,
            LOGGER_NAME);

         if (logger.isLoggable(WsLevel.FINER))
            logger
               .logp(WsLevel.FINER, LOGGER_NAME,
                  "handleIE_OrderFeasibilityProcessEXIT",
                  "Exit: error.  we can't continue since we don't know what branch to take.");
         // This return is required. Here instances is still null, and falling through would treat
         // a failed query as a zero-match, which would set RETRY or report a missing match on top
         // of the query error.
         return;

      }


      //
      // Branch on the number of results
      //
      if (instances == null || instances.size() == 0)
      {
         // Under the SERIAL_ST processing strategy a missing match is reported at once, however
         // many retries the event has had, and no RETRY action is set. Every other strategy falls
         // through to the retry-count check below.
         if (getConfig().getConsumptionConfig().getProcessingStrategy() ==
            ModelVersionProcessingStrategy.SERIAL_ST)
         {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
               ret.getIeDefinitionExecutionInformation(),
               "queryIE_OrderFeasibilityProcessEXIT", null,
               "OrderFeasibilityProcess_Instance_ID = OrderFeasibilityProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
               null, null);

            // The exception carries no details of its own; the correlation expression in
            // executionInformation identifies the lookup. After this call the method runs to its
            // end without an exit trace.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
               new NoCorrelationMatchException(), executionInformation, ret,
               this.getCurrentEvent(), logger, LOGGER_NAME);
         }

         // No match: fail once retries are exhausted, otherwise retry.
         else if (event.isExceededMaxRetries())
         {

            // we are propagating the error
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
               ret.getIeDefinitionExecutionInformation(),
               "queryIE_OrderFeasibilityProcessEXIT", null,
               "OrderFeasibilityProcess_Instance_ID = OrderFeasibilityProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
               null, null);

            // Reached only when the strategy is not SERIAL_ST and the event wrapper reports its
            // retry limit as spent. The distinct exception type lets the handler tell this case
            // apart from a plain no-match.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
               new NoCorrelationMatchRetriesExceededException(),
               executionInformation, ret, this.getCurrentEvent(), logger,
               LOGGER_NAME);

            if (logger.isLoggable(WsLevel.FINER))
               logger
                  .logp(WsLevel.FINER, LOGGER_NAME,
                     "handleIE_OrderFeasibilityProcessEXIT",
                     "Exit - no correlation match retry exceeded");

         }
         else
         {

            // has not exceeded max retries so retry
            ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
            // Setting RETRY on ret is the only output of this path. No per-instance result is
            // added and nothing is reported, so the event goes back for another correlation
            // attempt.
            if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "handleIE_OrderFeasibilityProcessEXIT",
                  "Exit - no correlation match retry");

         }
      }
      else if (instances.size() != 1)
      {
         // With two or more matches, each context's persistent ID is collected as a decimal
         // string; matches with IDs 7 and 12 give the list "7", "12". The list is sized to the
         // match count up front.
         List<String> contextIds = new ArrayList<String>(instances.size());

         for (BaseOrderFeasibilityProcess instance : instances)
         {
            contextIds.add(Long.toString(instance.getPersistentInstanceID()));
         }

         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(),
            "queryIE_OrderFeasibilityProcessEXIT", null,
            "OrderFeasibilityProcess_Instance_ID = OrderFeasibilityProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
            null, null);

         // None of the matches receives the event. The ID list travels inside the exception, so
         // the report names every conflicting context.
         MCExceptionHandler.handleCorrelationExecutionThrowable(config,
            new MultipleCorrelationMatchesException(contextIds),
            executionInformation, ret, this.getCurrentEvent(), logger,
            LOGGER_NAME);

         if (logger.isLoggable(WsLevel.FINER))
            logger
               .logp(WsLevel.FINER, LOGGER_NAME,
                  "handleIE_OrderFeasibilityProcessEXIT",
                  "Exit - multiple found - raise exception");
         // Exits straight after the report, so delivery never happens when the match is ambiguous.
         return; // always return if there was an error
      }
      else
      {
         // Exactly one element exists here, so the first element from the iterator is the target
         // context.
         monitoringContext = instances.iterator().next();

         //----------------------------------------------------------------------
         // Record a per-instance result under the inbound event result.
         MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
            ret.getIeDefinitionExecutionInformation(),
            monitoringContext.getStaticMCInstanceMetadata());
         // The per-instance result wraps execution information built from the context's static
         // metadata, so anything recorded later can name the instance.
         MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
            mcInstanceExecutionInformation);
         // Attached to ret before delivery, so a failure thrown during delivery still lands in a
         // result the caller can see.
         ret.addMCInstanceResult(mcInstanceProcessingResult);
         //----------------------------------------------------------------------


         try
         {

            //
            // Deliver
            //
            monitoringContext.onIE_OrderFeasibilityProcessEXIT(event,
               mcInstanceProcessingResult);
            // Completion runs only if the event callback returns normally. Both calls share one
            // try block, so an exception from the callback skips completion.
            monitoringContext.complete(event);

            if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "handleIE_OrderFeasibilityProcessEXIT",
                  "Exit - one found - delivered");
         }
         catch (Throwable t)
         {
            // Delivery failures are described at instance level: the wrapped instance information,
            // the event name (passed twice) and the name of the callback that failed.
            IEExecutionInformation executionInformation = new IEExecutionInformation(
               mcInstanceExecutionInformation, "OrderFeasibilityProcessEXIT",
               "OrderFeasibilityProcessEXIT", "onIE_OrderFeasibilityProcessEXIT");

            // Unlike query failures, this one is reported into the per-instance result rather than
            // directly into ret.
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,
               executionInformation, mcInstanceProcessingResult,
               this.getCurrentEvent(), logger, LOGGER_NAME);
         }

      }
      ;
   }

   /**
    * Implemented by a subclass to return the contexts an exit event correlates with. Null or empty
    * means no match and more than one means an ambiguous match. Any exception is caught by the
    * handler and reported as a correlation failure.
    */
   protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_OrderFeasibilityProcessEXIT(
      EventWrapper event)
      throws Exception;
   /**
    * Follows the exit handler step for step for termination events. It correlates on ECSCurrentID,
    * retries or reports on no match, reports on several matches, and delivers and completes on
    * exactly one.
    */
   protected void handleIE_OrderFeasibilityProcessTERMINATED(
      EventWrapper event, IEDefinitionProcessingResult ret)
      throws OMRuntimeException
   {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME,
            "handleIE_OrderFeasibilityProcessTERMINATED", "Entry");


      BaseOrderFeasibilityProcess monitoringContext;

      Collection<? extends BaseOrderFeasibilityProcess> instances = null;

      //
      // Query
      //

      try
      {
         // find the monitoring context instances this event correlates to
         instances = queryIE_OrderFeasibilityProcessTERMINATED(event);
      }
      catch (Throwable t)
      {
         // The same description as for exit events, with this handler's query name and the
         // termination event's header field in the expression.
         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(),
            "queryIE_OrderFeasibilityProcessTERMINATED", null,
            "OrderFeasibilityProcess_Instance_ID = OrderFeasibilityProcessTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
            null, null);

         MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
            executionInformation, ret, this.getCurrentEvent(), logger,
            LOGGER_NAME);

         if (logger.isLoggable(WsLevel.FINER))
            logger
               .logp(WsLevel.FINER, LOGGER_NAME,
                  "handleIE_OrderFeasibilityProcessTERMINATED",
                  "Exit: error.  we can't continue since we don't know what branch to take.");
         return;

      }


      //
      // Branch on the number of results
      //
      if (instances == null || instances.size() == 0)
      {
         // As in the exit handler, SERIAL_ST skips the retry-count check and reports the missing
         // match without setting RETRY.
         if (getConfig().getConsumptionConfig().getProcessingStrategy() ==
            ModelVersionProcessingStrategy.SERIAL_ST)
         {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
               ret.getIeDefinitionExecutionInformation(),
               "queryIE_OrderFeasibilityProcessTERMINATED", null,
               "OrderFeasibilityProcess_Instance_ID = OrderFeasibilityProcessTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
               null, null);

            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
               new NoCorrelationMatchException(), executionInformation, ret,
               this.getCurrentEvent(), logger, LOGGER_NAME);
         }

         // No match: fail once retries are exhausted, otherwise retry.
         else if (event.isExceededMaxRetries())
         {

            // we are propagating the error
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
               ret.getIeDefinitionExecutionInformation(),
               "queryIE_OrderFeasibilityProcessTERMINATED", null,
               "OrderFeasibilityProcess_Instance_ID = OrderFeasibilityProcessTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
               null, null);

            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
               new NoCorrelationMatchRetriesExceededException(),
               executionInformation, ret, this.getCurrentEvent(), logger,
               LOGGER_NAME);

            if (logger.isLoggable(WsLevel.FINER))
               logger
                  .logp(WsLevel.FINER, LOGGER_NAME,
                     "handleIE_OrderFeasibilityProcessTERMINATED",
                     "Exit - no correlation match retry exceeded");

         }
         else
         {

            // has not exceeded max retries so retry
            ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
            if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "handleIE_OrderFeasibilityProcessTERMINATED",
                  "Exit - no correlation match retry");

         }
      }
      else if (instances.size() != 1)
      {
         // Builds the ID list the same way as in the exit handler; each persistent ID is converted
         // with Long.toString.
         List<String> contextIds = new ArrayList<String>(instances.size());

         for (BaseOrderFeasibilityProcess instance : instances)
         {
            contextIds.add(Long.toString(instance.getPersistentInstanceID()));
         }

         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(),
            "queryIE_OrderFeasibilityProcessTERMINATED", null,
            "OrderFeasibilityProcess_Instance_ID = OrderFeasibilityProcessTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
            null, null);

         MCExceptionHandler.handleCorrelationExecutionThrowable(config,
            new MultipleCorrelationMatchesException(contextIds),
            executionInformation, ret, this.getCurrentEvent(), logger,
            LOGGER_NAME);

         if (logger.isLoggable(WsLevel.FINER))
            logger
               .logp(WsLevel.FINER, LOGGER_NAME,
                  "handleIE_OrderFeasibilityProcessTERMINATED",
                  "Exit - multiple found - raise exception");
         return; // always return if there was an error
      }
      else
      {
         monitoringContext = instances.iterator().next();

         //----------------------------------------------------------------------
         // Record a per-instance result under the inbound event result.
         MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
            ret.getIeDefinitionExecutionInformation(),
            monitoringContext.getStaticMCInstanceMetadata());
         MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
            mcInstanceExecutionInformation);
         // Registered before the callback, so errors caught below are attached to a result that
         // ret already holds.
         ret.addMCInstanceResult(mcInstanceProcessingResult);
         //----------------------------------------------------------------------


         try
         {

            //
            // Deliver
            //
            monitoringContext.onIE_OrderFeasibilityProcessTERMINATED(event,
               mcInstanceProcessingResult);
            // Skipped if the termination callback throws, because the catch below takes over at
            // that point.
            monitoringContext.complete(event);

            if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "handleIE_OrderFeasibilityProcessTERMINATED",
                  "Exit - one found - delivered");
         }
         catch (Throwable t)
         {
            IEExecutionInformation executionInformation = new IEExecutionInformation(
               mcInstanceExecutionInformation,
               "OrderFeasibilityProcessTERMINATED",
               "OrderFeasibilityProcessTERMINATED", "onIE_OrderFeasibilityProcessTERMINATED");

            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,
               executionInformation, mcInstanceProcessingResult,
               this.getCurrentEvent(), logger, LOGGER_NAME);
         }

      }
      ;
   }

   /**
    * Implemented by a subclass to return the contexts a termination event correlates with. It
    * follows the same null, empty, several-match and exception rules as the exit query.
    */
   protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_OrderFeasibilityProcessTERMINATED(
      EventWrapper event)
      throws Exception;
   /**
    * Handles a receive-entry event. Unlike the other two handlers, a missing match can lead to
    * creating a new context, and no RETRY action is ever requested on any path.
    */
   protected void handleIE_ReceiveENTRY(EventWrapper event,
      IEDefinitionProcessingResult ret)
      throws OMRuntimeException
   {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY",
            "Entry");


      BaseOrderFeasibilityProcess monitoringContext;

      Collection<? extends BaseOrderFeasibilityProcess> instances = null;

      //
      // Query
      //

      try
      {
         // find the monitoring context instances this event correlates to
         instances = queryIE_ReceiveENTRY(event);
      }
      catch (Throwable t)
      {
         // This handler correlates on the ECSParentID header field, whereas the exit and
         // termination handlers use ECSCurrentID.
         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(),
            "queryIE_ReceiveENTRY", null,
            "OrderFeasibilityProcess_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
            null, null);

         MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
            executionInformation, ret, this.getCurrentEvent(), logger,
            LOGGER_NAME);

         if (logger.isLoggable(WsLevel.FINER))
            logger
               .logp(WsLevel.FINER, LOGGER_NAME,
                  "handleIE_ReceiveENTRY",
                  "Exit: error.  we can't continue since we don't know what branch to take.");
         return;

      }


      //
      // Branch on the number of results
      //
      if (instances == null || instances.size() == 0)
      {

         // A new context is created only when the capability config allows it. When creation is
         // disabled, zero matches end with just the "none found" trace: no error, no retry and no
         // per-instance result.
         if (!getConfig().getCapabilityConfig().isNoMoreCreate())
         {
            try
            {
               //
               // Create
               //

               monitoringContext = createIE_ReceiveENTRY(event);
            }
            catch (Throwable t)
            {
               // A creation failure is reported with the same correlation description that a
               // failed query would use.
               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                  ret.getIeDefinitionExecutionInformation(),
                  "queryIE_ReceiveENTRY", null,
                  "OrderFeasibilityProcess_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                  null, null);
   
               MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                  t, executionInformation, ret, this.getCurrentEvent(), logger,
                  LOGGER_NAME);

               // Setting null here means the delivery block below is skipped. It also gives
               // monitoringContext a definite value before the null test.
               monitoringContext = null;
            }


            // Checked after the creation attempt, whatever its outcome. If ret is flagged for
            // forced rollback, the method returns at once and skips delivery, completion and the
            // "none found" exit trace.
            if (ret.isForceRollback())
            {
               if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER, LOGGER_NAME,
                     "handleIE_ReceiveENTRY",
                     "Exit: flagged as force rollback");
               return; // does not complete
            }

            // A null context means creation failed or createIE_ReceiveENTRY returned null. Either
            // way nothing is delivered and no per-instance result is added.
            if (monitoringContext != null)
            {
               // The new context is given the event before its result is recorded. The
               // single-match path further down does not make this call.
               monitoringContext.setCurrentEvent(event);

               //----------------------------------------------------------------------
               // Record a per-instance result under the inbound event result.
               MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                  ret.getIeDefinitionExecutionInformation(),
                  monitoringContext.getStaticMCInstanceMetadata());
               MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
                  mcInstanceExecutionInformation);
               ret.addMCInstanceResult(mcInstanceProcessingResult);
               //----------------------------------------------------------------------

               try
               {
                  //
                  // Deliver
                  //
                  monitoringContext.onIE_ReceiveENTRY(event,
                     mcInstanceProcessingResult);
                  monitoringContext.complete(event);

                  // The persistent instance ID is written into the execution information only
                  // after both the callback and completion succeed. If either throws, the catch
                  // below runs and the ID stays unset.
                  mcInstanceExecutionInformation
                     .setMciID(monitoringContext.getPersistentInstanceID());

                  if (logger.isLoggable(WsLevel.FINER))
                     logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "handleIE_ReceiveENTRY",
                        "Exit - none found - create-delivered");
                  ;
               }
               catch (Throwable t)
               {
                  IEExecutionInformation executionInformation = new IEExecutionInformation(
                     mcInstanceExecutionInformation, "ReceiveENTRY",
                     "ReceiveENTRY", "onIE_ReceiveENTRY");

                  // The delivery failure goes into the new context's per-instance result, not into
                  // ret.
                  MCExceptionHandler.handleInboundEventExecutionThrowable(
                     config, t, executionInformation,
                     mcInstanceProcessingResult, this.getCurrentEvent(),
                     logger, LOGGER_NAME);
               }
            }
         }
         // Reached after a create-and-deliver, after a failed or null creation, and when creation
         // is disabled. So this trace follows every zero-match path that did not return on forced
         // rollback.
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
               "handleIE_ReceiveENTRY", "Exit - none found");

      }
      else if (instances.size() != 1)
      {
         // Several matches are treated as an error exactly as in the other handlers, and no new
         // context is created in that case.
         List<String> contextIds = new ArrayList<String>(instances.size());

         for (BaseOrderFeasibilityProcess instance : instances)
         {
            contextIds.add(Long.toString(instance.getPersistentInstanceID()));
         }

         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            ret.getIeDefinitionExecutionInformation(),
            "queryIE_ReceiveENTRY", null,
            "OrderFeasibilityProcess_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
            null, null);

         MCExceptionHandler.handleCorrelationExecutionThrowable(config,
            new MultipleCorrelationMatchesException(contextIds),
            executionInformation, ret, this.getCurrentEvent(), logger,
            LOGGER_NAME);

         if (logger.isLoggable(WsLevel.FINER))
            logger
               .logp(WsLevel.FINER, LOGGER_NAME,
                  "handleIE_ReceiveENTRY",
                  "Exit - multiple found - raise exception");
         return; // always return if there was an error
      }
      else
      {
         // The single match is delivered to directly. This path neither calls setCurrentEvent nor
         // sets the instance ID on the execution information.
         monitoringContext = instances.iterator().next();

         //----------------------------------------------------------------------
         // Record a per-instance result under the inbound event result.
         MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
            ret.getIeDefinitionExecutionInformation(),
            monitoringContext.getStaticMCInstanceMetadata());
         MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
            mcInstanceExecutionInformation);
         ret.addMCInstanceResult(mcInstanceProcessingResult);
         //----------------------------------------------------------------------


         try
         {

            //
            // Deliver
            //
            monitoringContext.onIE_ReceiveENTRY(event,
               mcInstanceProcessingResult);
            monitoringContext.complete(event);

            if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "handleIE_ReceiveENTRY",
                  "Exit - one found - delivered");
         }
         catch (Throwable t)
         {
            IEExecutionInformation executionInformation = new IEExecutionInformation(
               mcInstanceExecutionInformation, "ReceiveENTRY",
               "ReceiveENTRY", "onIE_ReceiveENTRY");

            // As in the other handlers, a failure in the callback or in completion is reported
            // into the per-instance result already attached to ret.
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,
               executionInformation, mcInstanceProcessingResult,
               this.getCurrentEvent(), logger, LOGGER_NAME);
         }

      }
      ;
   }

   /**
    * Implemented by a subclass to return the contexts a receive-entry event correlates with. An
    * empty or null result lets the handler try to create a new context.
    */
   protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_ReceiveENTRY(
      EventWrapper event)
      throws Exception;

   /**
    * Implemented by a subclass to build a new context for a receive-entry event that matched
    * nothing. An exception is reported as a correlation failure, and a null return makes the
    * handler skip delivery.
    */
   protected abstract BaseOrderFeasibilityProcess createIE_ReceiveENTRY(
      EventWrapper event)
      throws Exception;

}
