/*
 * Routes three kinds of inbound events (Approve_MortgageEXPIRED, Approve_MortgageFAILED and
 * Approve_MortgageFCOMPLETED) to the single UnderwriteMortgageSubProcess monitoring-context
 * instance each one correlates with. Each handle method first calls its subclass-supplied query
 * for matching instances, then branches on how many came back. A query failure, no match or
 * several matches are reported through MCExceptionHandler, except that a no match outside serial
 * mode with retries left only sets a RETRY correlation action. Exactly one match receives the
 * event and is then completed. Outcomes are written into the IEDefinitionProcessingResult passed
 * in, and the three handlers share only the static logger, the per-instance LOGGER_NAME and the
 * config field.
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

/**
 * Base class for an EventEntry package.
 * 
 * Implements event handling logic
 */
public abstract class BaseEventEntryUnderwriteMortgageSubProcess extends EventEntryLogic {
    /**
     * Built once per instance when fields are initialised, from the inherited entryCount, so a
     * later change to entryCount is not reflected here. It is passed as the source-class argument
     * of every logp call and to every MCExceptionHandler call.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess:"
            + entryCount;
    /**
     * Static, so every instance shares it. The second argument names the resource bundle the
     * logger uses for its messages. All trace calls below are guarded by isLoggable(FINER), so the
     * trace strings are only built when that level is on.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess",
            "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$
    private Config config = null;

    /**
     * Correlates one Approve_MortgageEXPIRED event with its monitoring context and delivers it.
     * The outcome is written into ret rather than returned: query errors, no match and multiple
     * matches go to MCExceptionHandler, a retryable no match sets RETRY, and a single match gets
     * an MCInstanceProcessingResult added to ret before delivery. The body has no throw statement,
     * so OMRuntimeException can only come from the calls it makes.
     */
    protected void handleIE_Approve_MortgageEXPIRED(EventWrapper event, IEDefinitionProcessingResult ret)
            throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_MortgageEXPIRED", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // Stays null only if the query throws, and that path returns before instances is read.
        Collection<? extends BaseUnderwriteMortgageSubProcess> instances = null;
        try {
            // The subclass query decides which instances match. Any Throwable it raises, Errors
            // included, is caught below.
            instances = queryIE_Approve_MortgageEXPIRED(event);

        } catch (Throwable t) {
            // Describes the failed step for the handler: the query method name and the correlation
            // expression text, with the other arguments null. An identical description is rebuilt
            // in each error branch below.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Approve_MortgageEXPIRED", null, "UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageEXPIRED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",  null, null); //$NON-NLS-1$ //$NON-NLS-2$

            // The original Throwable is passed on unchanged, together with ret and the event from
            // getCurrentEvent().
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_MortgageEXPIRED", //$NON-NLS-1$
                        "Exit: error.  we can't continue since we don't know what branch to take."); //$NON-NLS-1$
            }
            // Returning here is required because without a query result there is no count to
            // branch on.
            return;
        }
        // A null result is treated the same as an empty collection, so the query may return either
        // for no match.
        if ((instances == null) || (instances.size() == 0)) {
            // No match: fail at once in serial mode, otherwise retry until the retries are used up
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                {
                    // Serial mode reports the no match at once as a NoCorrelationMatchException,
                    // with no retry and no exit trace.
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(), "queryIE_Approve_MortgageEXPIRED", null, "UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageEXPIRED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",  null, null); //$NON-NLS-1$ //$NON-NLS-2$
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret,
                            getCurrentEvent(), logger, LOGGER_NAME);
                }
            } else if (event.isExceededMaxRetries()) {
                {
                    // Once the event's retries are used up, a
                    // NoCorrelationMatchRetriesExceededException is reported instead of asking for
                    // another retry.
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(), "queryIE_Approve_MortgageEXPIRED", null, "UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageEXPIRED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",  null, null); //$NON-NLS-1$ //$NON-NLS-2$
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(),
                            executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_MortgageEXPIRED", //$NON-NLS-1$
                            "Exit - no correlation match retry exceeded"); //$NON-NLS-1$
                }
            } else {
                // Only the correlation action on ret is set here. No exception reaches
                // MCExceptionHandler and no retry is performed in this method. The retry cycle
                // ends when event.isExceededMaxRetries() turns true and the branch above is taken.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_MortgageEXPIRED", //$NON-NLS-1$
                            "Exit - no correlation match retry"); //$NON-NLS-1$
                }
            }
        } else if (instances.size() > 1)

        {

            // Collects the persistent IDs of all matched instances for the exception. For example,
            // matches with IDs 12 and 40 give the list ["12", "40"]. The initial capacity equals
            // the match count, so the list never grows.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseUnderwriteMortgageSubProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), "queryIE_Approve_MortgageEXPIRED", null, "UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageEXPIRED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",  null, null); //$NON-NLS-1$ //$NON-NLS-2$
                // When several instances match, none of them receives the event; the whole ID list
                // is reported instead.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                        new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger,
                        LOGGER_NAME);
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_MortgageEXPIRED", //$NON-NLS-1$
                        "Exit - multiple found - raise exception"); //$NON-NLS-1$
            }
        } else {
            // Reaching here means size() is exactly 1, so next() returns the only match.
            BaseUnderwriteMortgageSubProcess monitoringContext = instances.iterator().next();

            // Ties this delivery to the matched instance's static metadata under the
            // definition-level execution information of ret.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Added to ret before delivery, so the result is recorded even when the event handler
            // below throws.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // onIE_Approve_MortgageEXPIRED must run before complete(event). If it throws,
                // complete is skipped and control goes to the catch.
                monitoringContext.onIE_Approve_MortgageEXPIRED(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);

                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_MortgageEXPIRED", //$NON-NLS-1$
                            "Exit - one found - delivered"); //$NON-NLS-1$

                }
            }

            catch (Throwable t) {
                // Names the inbound event in display form, its identifier and the handler method
                // that failed, for the error report.
                IEExecutionInformation executionInformation  = 
                    new IEExecutionInformation(mcInstanceExecutionInformation, "Approve MortgageEXPIRED", "Approve_MortgageEXPIRED", "onIE_Approve_MortgageEXPIRED");
                // The failure is recorded on the per-instance result rather than on ret. The
                // method then ends normally unless the handler call itself throws.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
        }
    }

    /**
     * Runs the query that searches for the monitoring context instances matching the incoming Approve_MortgageEXPIRED.
     * 
     * @return Collection of matching UnderwriteMortgageSubProcess instances, possibly none.
     */
    protected abstract Collection<? extends BaseUnderwriteMortgageSubProcess> queryIE_Approve_MortgageEXPIRED(EventWrapper event) throws Exception;

    /**
     * Same correlation and delivery flow as handleIE_Approve_MortgageEXPIRED, applied to
     * Approve_MortgageFAILED events with their own query, correlation expression and
     * onIE_Approve_MortgageFAILED handler. Each handle method repeats the branching inline, so a
     * rule change has to be made in all three.
     */
    protected void handleIE_Approve_MortgageFAILED(EventWrapper event, IEDefinitionProcessingResult ret)
            throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_MortgageFAILED", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // Read only after a successful query; the catch below returns before that.
        Collection<? extends BaseUnderwriteMortgageSubProcess> instances = null;
        try {
            // Any Throwable from the subclass query, Errors included, is turned into a correlation
            // error below.
            instances = queryIE_Approve_MortgageFAILED(event);

        } catch (Throwable t) {
            // Carries the query method name and the FAILED correlation expression text; the
            // remaining arguments stay null.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Approve_MortgageFAILED", null, "UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageFAILED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",  null, null); //$NON-NLS-1$ //$NON-NLS-2$

            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_MortgageFAILED", //$NON-NLS-1$
                        "Exit: error.  we can't continue since we don't know what branch to take."); //$NON-NLS-1$
            }
            // Stops here because there is no result to branch on after a failed query.
            return;
        }
        // Null and empty both mean no instance matched.
        if ((instances == null) || (instances.size() == 0)) {
            // No match: fail at once in serial mode, otherwise retry until the retries are used up
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                {
                    // Serial processing gives no retry: the no match is reported straight away.
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(), "queryIE_Approve_MortgageFAILED", null, "UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageFAILED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",  null, null); //$NON-NLS-1$ //$NON-NLS-2$
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret,
                            getCurrentEvent(), logger, LOGGER_NAME);
                }
            } else if (event.isExceededMaxRetries()) {
                {
                    // Retries are used up, so the no match is final and is reported as such.
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(), "queryIE_Approve_MortgageFAILED", null, "UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageFAILED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",  null, null); //$NON-NLS-1$ //$NON-NLS-2$
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(),
                            executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_MortgageFAILED", //$NON-NLS-1$
                            "Exit - no correlation match retry exceeded"); //$NON-NLS-1$
                }
            } else {
                // Retry is requested only through ret; this method neither waits nor queries
                // again.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_MortgageFAILED", //$NON-NLS-1$
                            "Exit - no correlation match retry"); //$NON-NLS-1$
                }
            }
        } else if (instances.size() > 1)

        {

            // Persistent IDs of every match go into the exception, e.g. three matches give a list
            // of three decimal strings.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseUnderwriteMortgageSubProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), "queryIE_Approve_MortgageFAILED", null, "UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageFAILED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",  null, null); //$NON-NLS-1$ //$NON-NLS-2$
                // No instance is chosen when several match; the event is not delivered to any of
                // them.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                        new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger,
                        LOGGER_NAME);
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_MortgageFAILED", //$NON-NLS-1$
                        "Exit - multiple found - raise exception"); //$NON-NLS-1$
            }
        } else {
            // size() is 1 here, so this is the only matched instance.
            BaseUnderwriteMortgageSubProcess monitoringContext = instances.iterator().next();

            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Registered on ret before delivery so a failed delivery still leaves a result to
            // record the error on.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // complete(event) runs only if onIE_Approve_MortgageFAILED returns normally.
                monitoringContext.onIE_Approve_MortgageFAILED(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);

                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_MortgageFAILED", //$NON-NLS-1$
                            "Exit - one found - delivered"); //$NON-NLS-1$

                }
            }

            catch (Throwable t) {
                // Identifies the FAILED event and its handler method for the error report.
                IEExecutionInformation executionInformation  = 
                    new IEExecutionInformation(mcInstanceExecutionInformation, "Approve MortgageFAILED", "Approve_MortgageFAILED", "onIE_Approve_MortgageFAILED");
                // Errors during delivery or completion are recorded on the instance result, not as
                // a correlation error on ret.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
        }
    }

    /**
     * Runs the query that searches for the monitoring context instances matching the incoming Approve_MortgageFAILED.
     * 
     * @return Collection of matching UnderwriteMortgageSubProcess instances, possibly none.
     */
    protected abstract Collection<? extends BaseUnderwriteMortgageSubProcess> queryIE_Approve_MortgageFAILED(EventWrapper event) throws Exception;

    /**
     * Same flow as the other two handle methods, for Approve_MortgageFCOMPLETED events, using
     * queryIE_Approve_MortgageFCOMPLETED and onIE_Approve_MortgageFCOMPLETED. Zero, several or one
     * match lead to the same three outcomes, and every result is written into ret.
     */
    protected void handleIE_Approve_MortgageFCOMPLETED(EventWrapper event, IEDefinitionProcessingResult ret)
            throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_MortgageFCOMPLETED", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // Assigned only by a successful query; the failure path returns first.
        Collection<? extends BaseUnderwriteMortgageSubProcess> instances = null;
        try {
            // Any Throwable here is caught and reported as a correlation error for this event.
            instances = queryIE_Approve_MortgageFCOMPLETED(event);

        } catch (Throwable t) {
            // Describes the failed query and its FCOMPLETED correlation expression; the other
            // arguments are null.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Approve_MortgageFCOMPLETED", null, "UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageFCOMPLETED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",  null, null); //$NON-NLS-1$ //$NON-NLS-2$

            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_MortgageFCOMPLETED", //$NON-NLS-1$
                        "Exit: error.  we can't continue since we don't know what branch to take."); //$NON-NLS-1$
            }
            // No further branching is possible without a query result.
            return;
        }
        // A null return counts as no match, the same as an empty collection.
        if ((instances == null) || (instances.size() == 0)) {
            // No match: fail at once in serial mode, otherwise retry until the retries are used up
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                {
                    // In serial mode a missing match fails at once instead of being retried.
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(), "queryIE_Approve_MortgageFCOMPLETED", null, "UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageFCOMPLETED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",  null, null); //$NON-NLS-1$ //$NON-NLS-2$
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret,
                            getCurrentEvent(), logger, LOGGER_NAME);
                }
            } else if (event.isExceededMaxRetries()) {
                {
                    // The event has used its retries, so the no match is reported as final.
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(), "queryIE_Approve_MortgageFCOMPLETED", null, "UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageFCOMPLETED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",  null, null); //$NON-NLS-1$ //$NON-NLS-2$
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(),
                            executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_MortgageFCOMPLETED", //$NON-NLS-1$
                            "Exit - no correlation match retry exceeded"); //$NON-NLS-1$
                }
            } else {
                // Leaves the retry to whatever reads the correlation action from ret; nothing is
                // reported as an error on this path.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_MortgageFCOMPLETED", //$NON-NLS-1$
                            "Exit - no correlation match retry"); //$NON-NLS-1$
                }
            }
        } else if (instances.size() > 1)

        {

            // Gathers every matched instance's persistent ID as a string for the multiple-match
            // exception.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseUnderwriteMortgageSubProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), "queryIE_Approve_MortgageFCOMPLETED", null, "UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageFCOMPLETED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",  null, null); //$NON-NLS-1$ //$NON-NLS-2$
                // The event is withheld from all matches and the ID list is handed to the handler.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                        new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger,
                        LOGGER_NAME);
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_MortgageFCOMPLETED", //$NON-NLS-1$
                        "Exit - multiple found - raise exception"); //$NON-NLS-1$
            }
        } else {
            // Exactly one match remains, so it is taken without further checks.
            BaseUnderwriteMortgageSubProcess monitoringContext = instances.iterator().next();

            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Added before delivery so that a throw from the handler still has a recorded result.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // The handler runs first and complete(event) second; a throw from either goes to
                // the catch.
                monitoringContext.onIE_Approve_MortgageFCOMPLETED(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);

                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_MortgageFCOMPLETED", //$NON-NLS-1$
                            "Exit - one found - delivered"); //$NON-NLS-1$

                }
            }

            catch (Throwable t) {
                // Identifies the FCOMPLETED event and the handler method for the error report.
                IEExecutionInformation executionInformation  = 
                    new IEExecutionInformation(mcInstanceExecutionInformation, "Approve MortgageFCOMPLETED", "Approve_MortgageFCOMPLETED", "onIE_Approve_MortgageFCOMPLETED");
                // Delivery errors are attached to this instance's result, and the method returns
                // normally afterwards unless the handler throws.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
        }
    }

    /**
     * Runs the query that searches for the monitoring context instances matching the incoming Approve_MortgageFCOMPLETED.
     * 
     * @return Collection of matching UnderwriteMortgageSubProcess instances, possibly none.
     */
    protected abstract Collection<? extends BaseUnderwriteMortgageSubProcess> queryIE_Approve_MortgageFCOMPLETED(EventWrapper event) throws Exception;

}
