/*
 * Lets one server take part in scalable moderation as an agent. Each of init, idle and active does
 * one step of the agent's work and returns a transition request naming the next state and a delay;
 * ModeratorAgentMachine calls them in a loop. init stops any consumption and registers a fresh
 * agent row. idle renews the agent's expiry while no request is pending. active carries out the
 * pending CONSUME or QUIESCE request and acknowledges it. Every method catches all throwables
 * itself and falls back to INIT, and each decision is written as an audit entry through the audit
 * persistence manager.
 */
package com.ibm.wbimonitor.server.moderator.scalable.agent;

import com.ibm.wbimonitor.persistence.spi.MonitorPersistenceException;
import com.ibm.wbimonitor.server.base.OperationalRange;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Consts;
import com.ibm.wbimonitor.server.common.MonitoringModelMetadata;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.moderator.scalable.ScalableDaemonHandlerImpl;
import com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentInfo;
import com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentPersistenceManager;
import com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentPersistenceManagerFactory;
import com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAuditPersistenceManager;
import com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAuditPersistenceManagerFactory;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ModeratorAgent {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2011.";
    
    private static final String loggerName = Utils.determineMMVersionBasedLoggerName(ModeratorAgent.class);
    private static final Logger logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    // ---- Delegates
    private final ScalableDaemonHandlerImpl daemonHandler;
    private final ModeratorAgentPersistenceManager pm;
    /**
     * Both persistence managers are created once in the constructor and reused on every state
     * step; the agent manager is given the agent expiry setting from the control flags.
     */
    private final ModeratorAuditPersistenceManager audit;

    // ---- Knobs
    private final long INIT_LOOP_DELAY;
    /**
     * These delays are read once at construction, so config changes after that have no effect on
     * this agent; ModeratorAgentMachine passes them to Object.wait, so they are milliseconds, and
     * zero or less means no pause.
     */
    private final long INIT_FAILURE_LOOP_DELAY;
    private final long ACTIVATION_FAILURE_DELAY;
    private final long IDLE_LOOP_DELAY;
    
    // ---- Stateful fields
    private Long uid = null;
    /**
     * uid is null until init registers successfully and is cleared at the start of every init.
     * operationalRange is set only by a CONSUME request and is never reset here, so after a
     * QUIESCE or a new registration it still holds the last range.
     */
    private OperationalRange operationalRange = null;

    
    public ModeratorAgent(ScalableDaemonHandlerImpl daemonHandler, Config config) throws MonitorPersistenceException {
        this.daemonHandler = daemonHandler;

        INIT_LOOP_DELAY = config.getControlFlags().getInitLoopDelay();
        INIT_FAILURE_LOOP_DELAY = config.getControlFlags().getInitFailureLoopDelay();
        ACTIVATION_FAILURE_DELAY = config.getControlFlags().getActivationFailureDelay();
        IDLE_LOOP_DELAY = config.getControlFlags().getIdleLoopDelay();

        this.pm = ModeratorAgentPersistenceManagerFactory.create(
                null, 
                MonitoringModelMetadata.getInstance().getBaseTableSchemaName(), 
                config.getControlFlags().getAgentExpirySeconds());
        this.audit = ModeratorAuditPersistenceManagerFactory.create(null, MonitoringModelMetadata.getInstance().getBaseTableSchemaName());
    }

    /**
     * Only reached after idle finds its expiry update refused. If no unacknowledged request is
     * found the agent goes back to INIT after ACTIVATION_FAILURE_DELAY; after carrying out and
     * acknowledging a request it goes to IDLE at once.
     */
    public ModeratorAgentStateTransitionRequest active() {
        if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, loggerName, "active", "Entry");

        final ModeratorAgentStateTransitionRequest initRequest = new ModeratorAgentStateTransitionRequest(ModeratorAgentState.INIT, ACTIVATION_FAILURE_DELAY);
        final ModeratorAgentStateTransitionRequest idleRequest = new ModeratorAgentStateTransitionRequest(ModeratorAgentState.IDLE, 0);

        ModeratorAgentStateTransitionRequest ret = null;
        
        try {

            ModeratorAgentInfo info = pm.getUnacknowledgedRequest(uid);
            if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, loggerName, "active", "info=" + info);

            // A null result means nothing is waiting for this uid, which is treated as a lost
            // lease: the agent re-registers through INIT rather than staying idle.
            if (info == null) {
                if (logger.isLoggable(WsLevel.INFO)) LoggingUtil.logp(
                        logger, WsLevel.INFO, loggerName, "active", 
                        "CWMRT3022I", new Object[] {"" + uid});
                
                audit.addEntry("Agent, " + uid + ", unable to renew my agent lease for \"" + uid + "\".  Moving to \"" + initRequest + "\".");
                
                ret = initRequest;
                
            } else {
           
                if (info.getRequest() == null) {
                    throw new ModeratorAgentException("Request missing!");
                }

                switch (info.getRequest()) {
                    case CONSUME: {
                        // The range is stored before the daemons start, so that
                        // ScalableDaemonHandlerImpl.createReferenceHolder can read it through
                        // getOperationalRange.
                        this.operationalRange = info.getOperationalRange();
                        
                        if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE, loggerName, "active", "STARTING");
                        if (logger.isLoggable(WsLevel.INFO)) LoggingUtil.logp(logger, WsLevel.INFO, loggerName, "active", "CWMRT3021I", new Object[] {"" + this.uid, "" + this.operationalRange.getMinRoutingPartitionInclusive(), "" + this.operationalRange.getMaxRoutingPartitionInclusive()}); 

                        audit.addEntry("Agent, " + uid + ", STARTING consumption against \"" + operationalRange + "\".");

                        // A false result is turned into an exception so that it takes the same
                        // path as any other failure: the request is not acknowledged and the agent
                        // goes back to INIT.
                        if (!this.daemonHandler.startDaemons()) throw new RuntimeException("Unable to start consumption!");
                        
                        break;
                    }
                    case QUIESCE: {
                        if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE, loggerName, "active", "STOPPING");
                        if (logger.isLoggable(WsLevel.INFO)) LoggingUtil.logp(logger, WsLevel.INFO, loggerName, "active", "CWMRT3020I", new Object[] {"" + this.uid}); 

                        audit.addEntry("Agent, " + uid + ", STOPPING consumption against \"" + operationalRange + "\".");

                        this.daemonHandler.stopDaemons();
                        break;
                    }
                    // Any request value besides CONSUME and QUIESCE throws after auditing, so such
                    // a request is never acknowledged.
                    default: {
                        audit.addEntry("Agent, " + uid + ", got a weird request, \"" + info + "\".");
                        throw new ModeratorAgentException("Unhandled request!  " + info.getRequest());
                    }
                }

                audit.addEntry("Agent, " + uid + ", acknowledging request, \"" + info + "\".  Moving to \"" + idleRequest + "\".");

                // Acknowledgement comes only after the requested action has succeeded. If starting
                // or stopping fails, the throwable is caught below before this line runs, so the
                // request stays unacknowledged for this uid.
                pm.acknowledgeRequest(uid, info.getRequestSequence());

                ret = idleRequest;
            } 

            
        } catch (Throwable t) {
            // Catching everything here means no exception reaches the worker, so the transaction
            // is not marked rollback-only; whatever audit entries were already written stay in the
            // transaction.
            FFDCFilter.processException(t, loggerName, "0005", this);
            if (logger.isLoggable(WsLevel.SEVERE)) LoggingUtil.logp(
                    logger, WsLevel.SEVERE, loggerName, "active", 
                    "CWMRT0212E", 
                    new Object[] { StringUtil.stringify(t) } );

            audit.addEntry("Agent, " + uid + ", has had some sort of problem that is caused by \"" + t + "\".  Moving to \"" + initRequest + "\".");

            ret = initRequest;
        }
        
        if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, loggerName, "active", "Exit: ret=" + ret);
        return ret;
    }

    /**
     * Each call tries to renew this agent's expiry. Example: with no pending request the update
     * succeeds and the agent stays IDLE, pausing IDLE_LOOP_DELAY; once a request is pending the
     * update is refused and the agent goes to ACTIVE with no pause.
     */
    public ModeratorAgentStateTransitionRequest idle() {
        if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, loggerName, "idle", "Entry");
        
        final ModeratorAgentStateTransitionRequest idleRequest = new ModeratorAgentStateTransitionRequest(ModeratorAgentState.IDLE, IDLE_LOOP_DELAY);
        final ModeratorAgentStateTransitionRequest initRequest = new ModeratorAgentStateTransitionRequest(ModeratorAgentState.INIT, 0);
        final ModeratorAgentStateTransitionRequest activeRequest = new ModeratorAgentStateTransitionRequest(ModeratorAgentState.ACTIVE, 0);
        
        ModeratorAgentStateTransitionRequest ret = null;

        try {

            boolean updateSuccess = pm.updateExpiryIfNoUnacknowledgedRequests(this.uid);
            if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, loggerName, "idle", "updateSuccess=" + updateSuccess);

            // A false result is read as a pending request for this agent, not as an error, so the
            // next step is ACTIVE, which fetches and acts on that request.
            if (!updateSuccess) {
                if (logger.isLoggable(WsLevel.INFO)) LoggingUtil.logp(
                        logger, WsLevel.INFO, loggerName, "idle", 
                        "CWMRT3019I", new Object[] {"" + uid});

                audit.addEntry("Agent, " + uid + ", could not update expiry.  Moving to \"" + activeRequest + "\".");
                ret = activeRequest;
            } else {
                ret = idleRequest;
            }

        } catch (Throwable t) {
            // Any failure while renewing, including a null uid left by a failed init, sends the
            // agent to INIT with no delay so it registers again.
            FFDCFilter.processException(t, loggerName, "0002", this);
            if (logger.isLoggable(WsLevel.SEVERE)) LoggingUtil.logp(
                    logger, WsLevel.SEVERE, loggerName, "idle", 
                    "CWMRT0212E", 
                    new Object[] { "" + t } );

            audit.addEntry("Agent, " + uid + ", has had some sort of problem that is caused by \"" + t + "\".  Moving to \"" + initRequest + "\".");

            ret = initRequest;
        }

        if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, loggerName, "idle", "Exit: ret=" + ret);
        return ret;
    }
    
    /**
     * Leaves the agent either registered, moving to IDLE at once, or unregistered, moving back to
     * INIT. A refused registration retries after INIT_LOOP_DELAY, and a thrown failure retries
     * after INIT_FAILURE_LOOP_DELAY.
     */
    public ModeratorAgentStateTransitionRequest init() {
        if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, loggerName, "init", "Entry");

        final ModeratorAgentStateTransitionRequest initRequest = new ModeratorAgentStateTransitionRequest(ModeratorAgentState.INIT, INIT_LOOP_DELAY);
        final ModeratorAgentStateTransitionRequest retryRequest = new ModeratorAgentStateTransitionRequest(ModeratorAgentState.INIT, INIT_FAILURE_LOOP_DELAY);
        final ModeratorAgentStateTransitionRequest idleRequest = new ModeratorAgentStateTransitionRequest(ModeratorAgentState.IDLE, 0);
        
        ModeratorAgentStateTransitionRequest ret = null;

        try {

            // Consumption is stopped before registering again, because a new uid must not inherit
            // daemons started for an old agent's range.
            if (daemonHandler.areDaemonsConsuming()) {
                if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE, loggerName, "init", "STOPPING");
                if (logger.isLoggable(WsLevel.INFO)) LoggingUtil.logp(logger, WsLevel.INFO, loggerName, "init", "CWMRT3020I", new Object[] {"" + uid}); 

                audit.addEntry("Agent, " + uid + ", STOPPING consumption against \"" + operationalRange + "\".");
                
                daemonHandler.stopDaemons();
            }
            
            // Clearing uid first means that if the sequence fetch or registration fails, uid stays
            // null and later audit entries show no stale id.
            uid = null;

            final long raw = pm.getNextModeratorAgentSequence();
            final ModeratorAgentInfo info = new ModeratorAgentInfo(raw, Consts.SERVER_NAME, 2L);

            audit.addEntry("Agent, UNKNOWN, trying to register \"" + info + "\".");

            // A false result is not an error: the agent simply stays in INIT and retries after the
            // normal init delay.
            if (!pm.registerAgent(info)) {
                audit.addEntry("Agent, UNKNOWN, failed to register \"" + info + "\".  Moving to \"" + initRequest + "\".");
                ret = initRequest;
            } else {
                if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE, loggerName, "init", "registered " + info);
                // uid is assigned only after registration succeeds, and the same id is then used
                // by idle and active for lease renewal and request lookup.
                uid = info.getUid();
                if (logger.isLoggable(WsLevel.INFO)) LoggingUtil.logp(
                        logger, WsLevel.INFO, loggerName, "init", 
                        "CWMRT3018I", new Object[] {"" + uid});

                audit.addEntry("Agent, " + uid + ", registered \"" + info.getUid() + "\".  Moving to \"" + idleRequest + "\".");
                ret = idleRequest;
            }
        } catch (Throwable t) {
            FFDCFilter.processException(t, getClass().getName(), "0001", this);
            if (logger.isLoggable(WsLevel.SEVERE)) LoggingUtil.logp(
                    logger, WsLevel.SEVERE, loggerName, "init", 
                    "CWMRT0212E", 
                    new Object[] { "" + t } );

            audit.addEntry("Agent, " + uid + ", has had some sort of problem that is caused by \"" + t + "\".  Moving to \"" + initRequest + "\".");
            
            // The failure path returns the separate retry request, so a thrown failure waits
            // INIT_FAILURE_LOOP_DELAY rather than INIT_LOOP_DELAY.
            ret = retryRequest;
        }

        if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, loggerName, "init", "Exit: ret=" + ret);
        return ret;
    }

    /**
     * Returns null until a CONSUME request has been handled; after that it returns the last range
     * received, even after a QUIESCE.
     */
    public OperationalRange getOperationalRange() {
        return this.operationalRange;
    }
    
}
