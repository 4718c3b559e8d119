package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.observationmgr.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.observationmgr.exception.ParentNotFoundException;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventEntryLogic;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Routes each inbound event to monitoring contexts by how many the correlation query returns:
 * none, one or many. Subclasses supply the queries, and for RESTARTED also the creation of a new
 * context.
 */
public abstract class BaseEventEntryHelloWorldProcess extends EventEntryLogic {
    /**
     * Per-instance source name for logp, with entryCount appended. The logger itself is static and
     * shared by all instances.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseEventEntryHelloWorldProcess:" + entryCount;
    /**
     * Messages resolve through the runtimeMessages resource bundle.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseEventEntryHelloWorldProcess", "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

    protected void handleIE_HelloWorldProcessRESTARTED(EventWrapper eventWrapper) throws Exception {
        // Each trace call is guarded, so the arguments are only built when FINER is enabled.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESTARTED", "Entry"); //TRACE
        // A null from the query is treated the same as an empty collection.
        Collection contexts = null;
        MCDefinitionProcessingResult proc = eventWrapper.getProcessingResult();
        try {
            contexts = queryIE_HelloWorldProcessRESTARTED(eventWrapper);
        } catch (Exception e) {
            // When the query fails, the result gets failedCorrelation and returns at once, so
            // finishedCorrelation is never called on this path.
            proc.failedCorrelation(e);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESTARTED", "Exit - Query Exception"); //TRACE
            return;
        }
        // Only the RESTARTED handler may create a context when nothing matches. EXIT, SUSPENDED,
        // RESUMED and TERMINATED never create; they report the miss or ask for a retry.
        if(contexts == null || contexts.size()==0) {
            // The correlation count is recorded before any creation attempt, so it stays 0 even if
            // a context is then created.
            proc.finishedCorrelation(0);
            // When the config forbids new contexts, nothing is created. The only record is the
            // zero correlation count set above.
            if (!this.getConfig().isNoMoreCreate()) {
                BaseHelloWorldProcess contextToCreate = null;
                try {
                    contextToCreate = createIE_HelloWorldProcessRESTARTED(eventWrapper);
                } catch (ParentNotFoundException e) {
                    handleParentNotFound("HelloWorldProcessRESTARTED");
                } catch (MultipleParentsFoundException e) {
                    List<String> parentIds = e.getContextIds();
                    // The exception may carry no ids, so an empty list is passed instead. The
                    // handler always gets a list.
                    if (parentIds == null)
                        parentIds = new ArrayList<String>();
                    handleMultipleParentFound("HelloWorldProcessRESTARTED", parentIds);
                } catch (Exception e) {
                    // Any other creation failure is recorded on the result, and the method returns
                    // before delivery is tried.
                    proc.createException(e);
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESTARTED", "Exit - none found - Create Exception"); //TRACE
                    return;
                }
                try {
                    if (contextToCreate != null) {
                        // A new context gets the current event before its handler and complete()
                        // run. Contexts found by the query are not given setCurrentEvent in this
                        // class.
                        contextToCreate.setCurrentEvent(eventWrapper);
                        contextToCreate.onIE_HelloWorldProcessRESTARTED(eventWrapper);
                        contextToCreate.complete(eventWrapper);
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESTARTED", "Exit - none found - create-delivered"); //TRACE
                        // Returning here keeps a delivered creation from also logging the "none
                        // found" exit.
                        return;
                    }
                } catch (Exception e) {
                    // A failure in the new context's handler or complete() is recorded against
                    // that context's persistent id rather than rethrown.
                    proc.foundException(contextToCreate.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESTARTED", "Exit - create-delivered Exception"); //TRACE
                    return;
                }
            }
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESTARTED", "Exit - none found"); //TRACE
        } else if(contexts.size()==1) {
            proc.finishedCorrelation(1);
            BaseHelloWorldProcess contextFound = null;
            try {
                // The single match gets the event and then complete(). An exception is recorded
                // against its persistent id and not rethrown, and the "delivered" trace below is
                // still written.
                contextFound = (BaseHelloWorldProcess)contexts.iterator().next();
                contextFound.onIE_HelloWorldProcessRESTARTED(eventWrapper);
                contextFound.complete(eventWrapper);
            } catch (Exception e) {
                proc.foundException(contextFound.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESTARTED", " one found - delivered exception"); //TRACE
            }
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESTARTED", "Exit - one found - delivered"); //TRACE
        } else if(contexts.size() >1) {
            // With several matches no context receives the event. Each one is marked processed,
            // and all ids go to handleMultipleCorrelationMatches in one call. For example,
            // contexts 17 and 42 give the list ["17", "42"].
            proc.finishedCorrelation(contexts.size());
            // Sized to the match count, so the list never grows while ids are added.
            List<String> contextIDs = new ArrayList<String>(contexts.size());
            Iterator iterator = contexts.iterator();
            while(iterator.hasNext()) {
                BaseHelloWorldProcess context = (BaseHelloWorldProcess)iterator.next();
                long contextId = context.getPersistentInstanceID();
                // String concatenation gives the decimal form of the id, so 42 becomes "42".
                contextIDs.add(""+contextId);
                // Each matched context is marked processed with true even though none of them
                // received the event.
                proc.processed(contextId, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
            }
            handleMultipleCorrelationMatches("HelloWorldProcessRESTARTED",contextIDs);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESTARTED", "Exit - many found - raise exception"); //TRACE
        }
    }

    /**
     * Returns the contexts that correlate with a RESTARTED event. Null or empty means no match,
     * and a thrown exception is recorded as a failed correlation.
     */
    protected abstract Collection queryIE_HelloWorldProcessRESTARTED(EventWrapper eventWrapper) throws Exception;

    /**
     * Builds a new context for an uncorrelated RESTARTED event. ParentNotFoundException and
     * MultipleParentsFoundException are handled separately from other failures. A null return
     * means nothing is delivered.
     */
    protected abstract BaseHelloWorldProcess createIE_HelloWorldProcessRESTARTED(EventWrapper eventWrapper) throws Exception;

    /**
     * Same query and size dispatch as the other handlers, except that no context is ever created
     * when nothing matches.
     */
    protected void handleIE_HelloWorldProcessEXIT(EventWrapper eventWrapper) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEXIT", "Entry"); //TRACE
        Collection contexts = null;
        MCDefinitionProcessingResult proc = eventWrapper.getProcessingResult();
        try {
            contexts = queryIE_HelloWorldProcessEXIT(eventWrapper);
        } catch (Exception e) {
            proc.failedCorrelation(e);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEXIT", "Exit - Query Exception"); //TRACE
            return;
        }
        if(contexts == null || contexts.size()==0) {
            proc.finishedCorrelation(0);
            // Under SERIAL_ST the miss is recorded as processed against instance id -1L, since no
            // context exists, and then handed to handleNoCorrelationMatches. Any other strategy
            // only flags the result as needing a retry and as not successful, with nothing raised
            // here.
            if (this.getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                proc.processed(-1L,true,"HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                handleNoCorrelationMatches("HelloWorldProcessEXIT");
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEXIT", "Exit - none found - raise Exception (602 RETRY)"); //TRACE
            } else {
                proc.setRetryNeeded(true);
                proc.setSuccessfullyProcessed(false);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEXIT", "Exit - none found - retry"); //TRACE
            }
        } else if(contexts.size()==1) {
            proc.finishedCorrelation(1);
            BaseHelloWorldProcess contextFound = null;
            try {
                contextFound = (BaseHelloWorldProcess)contexts.iterator().next();
                contextFound.onIE_HelloWorldProcessEXIT(eventWrapper);
                contextFound.complete(eventWrapper);
            } catch (Exception e) {
                proc.foundException(contextFound.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEXIT", " one found - delivered exception"); //TRACE
            }
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEXIT", "Exit - one found - delivered"); //TRACE
        } else if(contexts.size() >1) {
            proc.finishedCorrelation(contexts.size());
            List<String> contextIDs = new ArrayList<String>(contexts.size());
            Iterator iterator = contexts.iterator();
            while(iterator.hasNext()) {
                BaseHelloWorldProcess context = (BaseHelloWorldProcess)iterator.next();
                long contextId = context.getPersistentInstanceID();
                contextIDs.add(""+contextId);
                proc.processed(contextId, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
            }
            handleMultipleCorrelationMatches("HelloWorldProcessEXIT",contextIDs);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEXIT", "Exit - many found - raise exception"); //TRACE
        }
    }

    /**
     * Returns the contexts that correlate with an EXIT event. Null or empty takes the no-match
     * path.
     */
    protected abstract Collection queryIE_HelloWorldProcessEXIT(EventWrapper eventWrapper) throws Exception;

    /**
     * Follows the EXIT flow: no creation, and a miss is either reported or flagged for retry
     * depending on the processing strategy.
     */
    protected void handleIE_HelloWorldProcessSUSPENDED(EventWrapper eventWrapper) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessSUSPENDED", "Entry"); //TRACE
        Collection contexts = null;
        MCDefinitionProcessingResult proc = eventWrapper.getProcessingResult();
        try {
            contexts = queryIE_HelloWorldProcessSUSPENDED(eventWrapper);
        } catch (Exception e) {
            proc.failedCorrelation(e);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessSUSPENDED", "Exit - Query Exception"); //TRACE
            return;
        }
        if(contexts == null || contexts.size()==0) {
            proc.finishedCorrelation(0);
            if (this.getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                proc.processed(-1L,true,"HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                handleNoCorrelationMatches("HelloWorldProcessSUSPENDED");
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessSUSPENDED", "Exit - none found - raise Exception (602 RETRY)"); //TRACE
            } else {
                proc.setRetryNeeded(true);
                proc.setSuccessfullyProcessed(false);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessSUSPENDED", "Exit - none found - retry"); //TRACE
            }
        } else if(contexts.size()==1) {
            proc.finishedCorrelation(1);
            BaseHelloWorldProcess contextFound = null;
            try {
                contextFound = (BaseHelloWorldProcess)contexts.iterator().next();
                contextFound.onIE_HelloWorldProcessSUSPENDED(eventWrapper);
                contextFound.complete(eventWrapper);
            } catch (Exception e) {
                proc.foundException(contextFound.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessSUSPENDED", " one found - delivered exception"); //TRACE
            }
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessSUSPENDED", "Exit - one found - delivered"); //TRACE
        } else if(contexts.size() >1) {
            proc.finishedCorrelation(contexts.size());
            List<String> contextIDs = new ArrayList<String>(contexts.size());
            Iterator iterator = contexts.iterator();
            while(iterator.hasNext()) {
                BaseHelloWorldProcess context = (BaseHelloWorldProcess)iterator.next();
                long contextId = context.getPersistentInstanceID();
                contextIDs.add(""+contextId);
                proc.processed(contextId, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
            }
            handleMultipleCorrelationMatches("HelloWorldProcessSUSPENDED",contextIDs);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessSUSPENDED", "Exit - many found - raise exception"); //TRACE
        }
    }

    /**
     * Returns the contexts that correlate with a SUSPENDED event. Null or empty takes the no-match
     * path.
     */
    protected abstract Collection queryIE_HelloWorldProcessSUSPENDED(EventWrapper eventWrapper) throws Exception;

    /**
     * Follows the EXIT flow for RESUMED events.
     */
    protected void handleIE_HelloWorldProcessRESUMED(EventWrapper eventWrapper) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESUMED", "Entry"); //TRACE
        Collection contexts = null;
        MCDefinitionProcessingResult proc = eventWrapper.getProcessingResult();
        try {
            contexts = queryIE_HelloWorldProcessRESUMED(eventWrapper);
        } catch (Exception e) {
            proc.failedCorrelation(e);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESUMED", "Exit - Query Exception"); //TRACE
            return;
        }
        if(contexts == null || contexts.size()==0) {
            proc.finishedCorrelation(0);
            if (this.getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                proc.processed(-1L,true,"HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                handleNoCorrelationMatches("HelloWorldProcessRESUMED");
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESUMED", "Exit - none found - raise Exception (602 RETRY)"); //TRACE
            } else {
                proc.setRetryNeeded(true);
                proc.setSuccessfullyProcessed(false);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESUMED", "Exit - none found - retry"); //TRACE
            }
        } else if(contexts.size()==1) {
            proc.finishedCorrelation(1);
            BaseHelloWorldProcess contextFound = null;
            try {
                contextFound = (BaseHelloWorldProcess)contexts.iterator().next();
                contextFound.onIE_HelloWorldProcessRESUMED(eventWrapper);
                contextFound.complete(eventWrapper);
            } catch (Exception e) {
                proc.foundException(contextFound.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESUMED", " one found - delivered exception"); //TRACE
            }
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESUMED", "Exit - one found - delivered"); //TRACE
        } else if(contexts.size() >1) {
            proc.finishedCorrelation(contexts.size());
            List<String> contextIDs = new ArrayList<String>(contexts.size());
            Iterator iterator = contexts.iterator();
            while(iterator.hasNext()) {
                BaseHelloWorldProcess context = (BaseHelloWorldProcess)iterator.next();
                long contextId = context.getPersistentInstanceID();
                contextIDs.add(""+contextId);
                proc.processed(contextId, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
            }
            handleMultipleCorrelationMatches("HelloWorldProcessRESUMED",contextIDs);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESUMED", "Exit - many found - raise exception"); //TRACE
        }
    }

    /**
     * Returns the contexts that correlate with a RESUMED event. Null or empty takes the no-match
     * path.
     */
    protected abstract Collection queryIE_HelloWorldProcessRESUMED(EventWrapper eventWrapper) throws Exception;

    /**
     * Follows the EXIT flow for TERMINATED events.
     */
    protected void handleIE_HelloWorldProcessTERMINATED(EventWrapper eventWrapper) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATED", "Entry"); //TRACE
        Collection contexts = null;
        MCDefinitionProcessingResult proc = eventWrapper.getProcessingResult();
        try {
            contexts = queryIE_HelloWorldProcessTERMINATED(eventWrapper);
        } catch (Exception e) {
            proc.failedCorrelation(e);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATED", "Exit - Query Exception"); //TRACE
            return;
        }
        if(contexts == null || contexts.size()==0) {
            proc.finishedCorrelation(0);
            if (this.getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                proc.processed(-1L,true,"HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                handleNoCorrelationMatches("HelloWorldProcessTERMINATED");
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATED", "Exit - none found - raise Exception (602 RETRY)"); //TRACE
            } else {
                proc.setRetryNeeded(true);
                proc.setSuccessfullyProcessed(false);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATED", "Exit - none found - retry"); //TRACE
            }
        } else if(contexts.size()==1) {
            proc.finishedCorrelation(1);
            BaseHelloWorldProcess contextFound = null;
            try {
                contextFound = (BaseHelloWorldProcess)contexts.iterator().next();
                contextFound.onIE_HelloWorldProcessTERMINATED(eventWrapper);
                contextFound.complete(eventWrapper);
            } catch (Exception e) {
                proc.foundException(contextFound.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATED", " one found - delivered exception"); //TRACE
            }
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATED", "Exit - one found - delivered"); //TRACE
        } else if(contexts.size() >1) {
            proc.finishedCorrelation(contexts.size());
            List<String> contextIDs = new ArrayList<String>(contexts.size());
            Iterator iterator = contexts.iterator();
            while(iterator.hasNext()) {
                BaseHelloWorldProcess context = (BaseHelloWorldProcess)iterator.next();
                long contextId = context.getPersistentInstanceID();
                contextIDs.add(""+contextId);
                proc.processed(contextId, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
            }
            handleMultipleCorrelationMatches("HelloWorldProcessTERMINATED",contextIDs);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATED", "Exit - many found - raise exception"); //TRACE
        }
    }

}
