/*
 * Routes one inbound claim-correction event to the monitoring-context instances it correlates
 * with. The ENTRY handler queries for matches, creates an instance when none exist and creation is
 * allowed, and delivers to exactly one match. The EXIT handler never creates: with no match it
 * raises an error under serial processing, or else asks for a retry until the event's retries run
 * out. Subclasses supply the query and create steps. Failures are not rethrown; they go to
 * MCExceptionHandler, which records the outcome on the caller's IEDefinitionProcessingResult or on
 * the per-instance result added to it.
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

public abstract class BaseEventEntryRealTimeClaimAdjudicationModule extends EventEntryLogic {
    /**
     *  Logger to be used
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryRealTimeClaimAdjudicationModule:" + entryCount;
    /**
     * Shared static logger that resolves message keys through the runtimeMessages bundle. The
     * per-instance LOGGER_NAME above is passed as the source-class argument of each logp call. It
     * ends with the value entryCount had when this object was built, so trace lines from different
     * instances can be told apart.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryRealTimeClaimAdjudicationModule", "com.ibm.wbimonitor.server.common.runtimeMessages");

    // Define the configuration information
    private Config config = null;


    /**
     * Handles the ENTRY form of the event. The outcome depends on the query: if it fails, the
     * method stops; with zero matches it creates an instance; with more than one it reports an
     * error; with exactly one it delivers. Every outcome is written into ret rather than thrown.
     */
    protected void handleIE_Submit_Claim_CorrectionENTRY(EventWrapper event,
                                                         IEDefinitionProcessingResult ret)
        throws OMRuntimeException {

        // The level check skips building the trace call when FINER tracing is off; the same
        // pattern guards every trace below.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_CorrectionENTRY", "Entry");
        }


        // first we need to find all of our candidate matches
        Collection<? extends BaseRealTimeClaimAdjudicationModule> instances = null;
        // Catching Throwable rather than Exception means even an Error from the subclass query
        // becomes a correlation failure instead of escaping the handler.
        try {
            instances = queryIE_Submit_Claim_CorrectionENTRY(event);
        } catch (Throwable t) {
            // and if something goes wrong, we need to attempt to catch it, log it
            // and then let the correlation tell us how to handle it.
             CorrelationExecutionInformation executionInformation =
                new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Claim_CorrectionENTRY",
                    null,
                    "WBISESSION_ID = Submit_Claim_CorrectionENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                    null,
                    null);

            // The exception handler decides from the configuration what the failure means for ret,
            // for example whether to force a rollback.
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                config,
                t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

            // we can't continue since we don't know what branch to take.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_CorrectionENTRY",
                    "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            // Returning here is required, because instances is still null and neither the create
            // path nor the delivery path can be chosen safely.
            return;
        }

        // No match: create a new instance unless creation is disabled
        if (instances == null || instances.size() == 0) {

            // When the capability config says no more instances may be created, an unmatched event
            // is simply dropped, leaving only the "none found" trace; nothing is recorded in ret
            // on this path.
            if ( !getConfig().getCapabilityConfig().isNoMoreCreate() ) {

                // Create candidate
                BaseRealTimeClaimAdjudicationModule monitoringContext = null;

                // A create failure goes through the same correlation handler as a query failure.
                // monitoringContext then stays null, so the delivery block below is skipped.
                try {
                    monitoringContext = createIE_Submit_Claim_CorrectionENTRY(event);
                } catch (Throwable t) {
                    // and if something goes wrong, we need to attempt to catch it, log it
                    // and then let the correlation tell us how to handle it.
                    CorrelationExecutionInformation executionInformation =
                        new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Claim_CorrectionENTRY",
                            null,
                            "WBISESSION_ID = Submit_Claim_CorrectionENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                            null,
                            null);

                    MCExceptionHandler.handleCorrelationExecutionThrowable(
                            config,
                            t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }

                // This check runs after creation and before delivery, so a rollback flag on ret
                // stops the new instance from receiving the event.
                if (ret.isForceRollback()) {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_CorrectionENTRY",
                                    "Exit: flagged as force rollback");
                    }
                    return;
                }

                // The context is null either because create threw or because the subclass returned
                // null; both cases fall through to the "none found" exit.
                if ( monitoringContext != null ) {
                    // The new instance is given the event as its current event before any of its
                    // logic runs.
                    monitoringContext.setCurrentEvent(event);

                    // Create process MCInstanceExecutionInformation, MCInstanceProcessingResult and add it to the
                    // ret
                    MCInstanceExecutionInformation mcInstanceExecutionInformation =
                        new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                           monitoringContext.getStaticMCInstanceMetadata());
          			// The per-instance result is added to ret before delivery, so a failure inside
          			// the instance is still reported against that instance.
          			MCInstanceProcessingResult mcInstanceProcessingResult =
          			    new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          			ret.addMCInstanceResult(mcInstanceProcessingResult);

          				try {
          					// The event is processed first and complete is called afterwards; if
          					// processing throws, complete is skipped.
          					monitoringContext.onIE_Submit_Claim_CorrectionENTRY(event, mcInstanceProcessingResult);
          					monitoringContext.complete(event);
                                                // The persistent ID is recorded only after both
                                                // processing and complete succeed; a throw in either
                                                // leaves it unset on the execution information.
                                                mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

          				    if (logger.isLoggable(WsLevel.FINER)) {
            				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_CorrectionENTRY", "Exit - none found - create-delivered");
            				}
          				} catch (Throwable t) {
                                          // The delivery failure is described with the event's
                                          // display name, its identifier and the failing method,
                                          // then recorded on the per-instance result rather than
                                          // on ret.
                                          IEExecutionInformation executionInformation =
                                                  new IEExecutionInformation(
                                                          mcInstanceExecutionInformation,
                                                          "Submit Claim CorrectionENTRY", "Submit_Claim_CorrectionENTRY",
                                                          "onIE_Submit_Claim_CorrectionENTRY"
                                                  );
                                          MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
                                                  mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
          				}
              }
            }

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_CorrectionENTRY",
                            "Exit - none found");
            }
            // This return keeps the zero-match case from reaching the single-match code, which
            // would fail on an empty iterator.
            return;
        }

        // If there is one instance match, deliver to it

        if (instances.size() != 1) {
            // Collects every matching instance ID for the error. For example, matches with IDs 7
            // and 9 produce the list ["7", "9"].
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseRealTimeClaimAdjudicationModule instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }

            CorrelationExecutionInformation executionInformation =
                new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Claim_CorrectionENTRY",
                    null,
                    "WBISESSION_ID = Submit_Claim_CorrectionENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                    null,
                    null);

            // The multiple-match case is not thrown. A MultipleCorrelationMatchesException is
            // built and passed straight to the handler, which applies the configured policy.
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                config,
                new MultipleCorrelationMatchesException(
                    contextIds),
                    executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_CorrectionENTRY",
                            "Exit - multiple found - raise exception");
            }
            return;
        }

        // At this point the collection holds exactly one element, so taking the first one is
        // unambiguous.
        BaseRealTimeClaimAdjudicationModule monitoringContext =
            instances.iterator().next();

        // Create process MCInstanceExecutionInformation, MCInstanceProcessingResult and add it to the
        // ret
        MCInstanceExecutionInformation mcInstanceExecutionInformation =
            new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                               monitoringContext.getStaticMCInstanceMetadata());
        // As on the create path, the result is registered in ret before delivery, so errors during
        // delivery are attributed to this instance.
        MCInstanceProcessingResult mcInstanceProcessingResult =
            new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);

        try {
            // Processing comes before complete. An exception from either one is caught below and
            // does not propagate out of the handler.
            monitoringContext.onIE_Submit_Claim_CorrectionENTRY(event,mcInstanceProcessingResult);
            monitoringContext.complete(event);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_CorrectionENTRY", "Exit - one found - delivered");
            }
        } catch (Throwable t) {
            // Builds the same failure description as the create path and records it on this
            // instance's result.
            IEExecutionInformation executionInformation =
                new IEExecutionInformation(
                    mcInstanceExecutionInformation,
                    "Submit Claim CorrectionENTRY", "Submit_Claim_CorrectionENTRY",
                    "onIE_Submit_Claim_CorrectionENTRY"
                    );
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
                    mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }

    }

    /**
     * Derived classes should implement this method.  This should be modified accordingly
     * to point to the appropriate class for the monitoring logic.
     */
    protected abstract Collection<? extends BaseRealTimeClaimAdjudicationModule> queryIE_Submit_Claim_CorrectionENTRY(
    				EventWrapper event)
    	throws Exception;
    /**
     * Derived classes should implement this method.  This should be modified accordingly
     * to point to the appropriate class for the monitoring logic.
     */
    protected abstract BaseRealTimeClaimAdjudicationModule createIE_Submit_Claim_CorrectionENTRY(
    				EventWrapper event)
    	throws Exception;

    /**
     * Applies the key-triggered map to an existing context. The event is set as the context's
     * current event first, so the map reads the right event. Each call uses a fresh empty
     * situation list.
     */
    protected void triggerKeysIE_Submit_Claim_CorrectionENTRY(
        BaseRealTimeClaimAdjudicationModule monitoringContext, EventWrapper event)
        throws OMRuntimeException {

        // Same FINER guard pattern as the handlers, here tracing entry and exit of the key
        // trigger.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Submit_Claim_CorrectionENTRY(EventWrapper event)", "Entry");
        }

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_63(situationList);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Submit_Claim_CorrectionENTRY(EventWrapper event)", "Exit");
        }
    }


    /**
     * Handles the EXIT form of the event. Unlike ENTRY, it never creates an instance; an unmatched
     * event is resolved by the processing strategy and the retry state.
     */
    protected void handleIE_Submit_Claim_CorrectionEXIT(EventWrapper event,
                                                         IEDefinitionProcessingResult ret)
        throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_CorrectionEXIT", "Entry");
        }


        // first we need to find all of our candidate matches
        Collection<? extends BaseRealTimeClaimAdjudicationModule> instances = null;
        // As in the ENTRY handler, any Throwable from the query becomes a correlation failure
        // handled below.
        try {
            instances = queryIE_Submit_Claim_CorrectionEXIT(event);
        } catch (Throwable t) {
            // and if something goes wrong, we need to attempt to catch it, log it
            // and then let the correlation tell us how to handle it.
             CorrelationExecutionInformation executionInformation =
                new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Claim_CorrectionEXIT",
                    null,
                    "WBISESSION_ID = Submit_Claim_CorrectionEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                    null,
                    null);

            // The handler sets the outcome on ret; the method then returns, because the match set
            // is unknown.
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                config,
                t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

            // we can't continue since we don't know what branch to take.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_CorrectionEXIT",
                    "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            // Returning here avoids reading the null instances collection below.
            return;
        }

        // No match: raise an error in serial processing, otherwise retry until retries are exceeded
        if (instances == null || instances.size() == 0) {


            // Under the serial processing strategy, retrying is not used. A missing instance is
            // reported at once as a NoCorrelationMatchException.
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ) {
                // no object found, for EXIT in serial - exception
                CorrelationExecutionInformation executionInformation =
                    new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Claim_CorrectionEXIT",
                        null,
                        "WBISESSION_ID = Submit_Claim_CorrectionEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                        null,
                        null);

                MCExceptionHandler.handleCorrelationExecutionThrowable(
                    config, new NoCorrelationMatchException() ,
                         executionInformation, ret,
                         getCurrentEvent(), logger, LOGGER_NAME);
            } else
              if (event.isExceededMaxRetries()) {
                // The event has already used up its allowed retries, so the missing match is
                // reported as NoCorrelationMatchRetriesExceededException instead of another retry.
                CorrelationExecutionInformation executionInformation =
                        new CorrelationExecutionInformation(
                                ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Claim_CorrectionEXIT",
                                null,
                                "WBISESSION_ID = Submit_Claim_CorrectionEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                                null,
                                null);

                // Like the other correlation errors, this one is passed to the handler rather than
                // thrown, and the handler applies the configured policy to ret.
                MCExceptionHandler.handleCorrelationExecutionThrowable(
                        config,
                        new NoCorrelationMatchRetriesExceededException(),
                        executionInformation, ret,
                        getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_CorrectionEXIT",
                            "Exit - no correlation match retry exceeded");
                }
            } else {
                // Set the correlation action on the result to be RETRY
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                // After RETRY is set on ret, the event can be tried again until
                // isExceededMaxRetries reports true; from then on the branch above raises the
                // retries-exceeded error.
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_CorrectionEXIT",
                            "Exit - no correlation match retry");
                }
            }
        } else {

          // If there is one instance match, deliver to it

          if (instances.size() != 1) {
              // Gathers the IDs of all matches, in iteration order, for the multiple-match error,
              // as in the ENTRY handler.
              List<String> contextIds = new ArrayList<String>(instances.size());
              for (BaseRealTimeClaimAdjudicationModule instance : instances) {
                  contextIds.add(Long.toString(instance.getPersistentInstanceID()));
              }

              CorrelationExecutionInformation executionInformation =
                  new CorrelationExecutionInformation(
                      ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Claim_CorrectionEXIT",
                      null,
                      "WBISESSION_ID = Submit_Claim_CorrectionEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                      null,
                      null);

              // The multiple-match error goes to the handler, and the method returns without
              // delivering to any of the candidates.
              MCExceptionHandler.handleCorrelationExecutionThrowable(
                  config,
                  new MultipleCorrelationMatchesException(
                      contextIds),
                      executionInformation, ret,
                      getCurrentEvent(), logger, LOGGER_NAME);

              if (logger.isLoggable(WsLevel.FINER)) {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_CorrectionEXIT",
                              "Exit - multiple found - raise exception");
              }
              return;
          }

          // Exactly one match remains here, and it receives the event.
          BaseRealTimeClaimAdjudicationModule monitoringContext =
              instances.iterator().next();

          // Create process MCInstanceExecutionInformation, MCInstanceProcessingResult and add it to the
          // ret
          MCInstanceExecutionInformation mcInstanceExecutionInformation =
              new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                 monitoringContext.getStaticMCInstanceMetadata());
          // A result is created for this instance and linked to the event's execution information.
          MCInstanceProcessingResult mcInstanceProcessingResult =
              new MCInstanceProcessingResult(mcInstanceExecutionInformation);
         // The result is registered on ret before delivery, so a delivery failure below is
         // recorded against it.
         ret.addMCInstanceResult(mcInstanceProcessingResult);

         try {
              // Processing is followed by complete. No persistent ID is set on this path, unlike
              // after a create.
              monitoringContext.onIE_Submit_Claim_CorrectionEXIT(event, mcInstanceProcessingResult);
              monitoringContext.complete(event);
              if (logger.isLoggable(WsLevel.FINER)) {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_CorrectionEXIT", "Exit - one found - delivered");
              }
          } catch (Throwable t) {
              // A failure during processing or complete is described with the event's display
              // name, its identifier and the failing method.
              IEExecutionInformation executionInformation =
                  new IEExecutionInformation(
                      mcInstanceExecutionInformation, "Submit Claim CorrectionEXIT", "Submit_Claim_CorrectionEXIT",
                      "onIE_Submit_Claim_CorrectionEXIT"
                      );
              // The failure is recorded on the per-instance result, and the handler returns
              // normally either way.
              MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
                      mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
          }
      }
    }

    /**
     * Derived classes should implement this method.  This should be modified accordingly
     * to point to the appropriate class for the monitoring logic.
     */
    protected abstract Collection<? extends BaseRealTimeClaimAdjudicationModule> queryIE_Submit_Claim_CorrectionEXIT(
    				EventWrapper event)
    	throws Exception;

}
