/*
 * Drives a ModeratorAgent as a long-running work item until it is released. Each loop pass runs
 * the current state's agent method inside a new global transaction, checks that the returned
 * transition is allowed from that state, records the next state, and then waits the requested
 * delay on this object's monitor. release sets a flag and wakes that wait, so the loop stops after
 * its current pass. Any throwable escaping a pass ends the loop and is logged, and done becomes
 * true whichever way run exits.
 */
package com.ibm.wbimonitor.server.moderator.scalable.agent;

import com.ibm.wbimonitor.persistence.spi.MonitorPersistenceException;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.moderator.scalable.ScalableDaemonHandlerImpl;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.uow.UOWAction;
import com.ibm.wsspi.uow.UOWManager;
import com.ibm.wsspi.uow.UOWManagerFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ModeratorAgentMachine implements Work {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2011.";
    
    private static final String loggerName = Utils.determineMMVersionBasedLoggerName(ModeratorAgentMachine.class);
    private static final Logger logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");

    // ---- Control fields
    private volatile boolean released = false;
    /**
     * Set only in run's finally block and read through isDone; volatile so another thread sees the
     * change without locking.
     */
    private volatile boolean done = false;
    
    // ---- Delegates
    private final ModeratorAgent agent;

    // ---- Stateful fields
    private ModeratorAgentState nextState = ModeratorAgentState.INIT;
    
    public ModeratorAgentMachine(ScalableDaemonHandlerImpl daemonHandler, Config config) throws MonitorPersistenceException {
        this.agent = new ModeratorAgent(daemonHandler, config);
    }
    
    /**
     * The flag is set before taking the monitor, and run checks it inside the same monitor before
     * waiting. A release that arrives between that check and the wait cannot notify until the wait
     * has begun, so no wake-up is lost and release never waits out a full delay.
     */
    public void release() {
        this.released = true;
        synchronized(this) {
            notifyAll();
        }
    }
    
    /**
     * nextState is read and written only on this thread, so it needs no synchronization, while
     * released is read without a lock at the top of each pass.
     */
    public void run() {
        try {

            ModeratorAgentState prevState = null;
            
            while (!this.released) {

                final ModeratorAgentState currState = this.nextState;
                if (currState != prevState) {
                    if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE, loggerName, "run", "Changing state from " + prevState + " to " + currState);
                    prevState = currState;
                } else {
                    if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, loggerName, "run", "about to try state " + currState);
                }
                
                // A new worker is made for each pass so its transition starts out null; a state
                // with no handler therefore leaves it null and the check below stops the machine.
                final ModeratorAgentWorker worker = new ModeratorAgentWorker(this.getAgent(), currState);
                UOWManagerFactory.getUOWManager().runUnderUOW(UOWManager.UOW_TYPE_GLOBAL_TRANSACTION, true, worker);
                
                final ModeratorAgentStateTransitionRequest transition = worker.getTransition();
                if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, loggerName, "run", "transition is " + transition);
                // The new state is checked against the current state's allowed transitions; a null
                // or disallowed transition throws, and the outer catch then ends the loop.
                if ((transition == null) || (!currState.isAllowedTransition(transition.getNewState()))) {
                    throw new IllegalStateException("Cannot transition from " + currState + " to " + transition + "!  Dying!");
                }
                
                this.nextState = transition.getNewState();
                
                if (transition.getDelay() > 0) {
                    synchronized (this) {
                        try {
                            // Delays of zero or less skip the wait entirely. Example: init
                            // returning IDLE with delay 0 makes the next pass run idle at once,
                            // while idle returning IDLE with IDLE_LOOP_DELAY pauses that long
                            // unless release wakes it earlier.
                            if (!this.released) wait(transition.getDelay());
                        } catch (InterruptedException ie) {
                            // An interrupt only cuts the pause short and is recorded; the loop
                            // continues and re-checks the released flag.
                            FFDCFilter.processException(ie, getClass().getName(), "0001", this);
                        }
                    }
                }
            }

        } catch (Throwable t) {
            // Every failure that reaches here ends the machine for good, since nothing restarts
            // the loop; the finally block still marks it done.
            FFDCFilter.processException(t, getClass().getName(), "0002", this);
            if (logger.isLoggable(WsLevel.SEVERE)) LoggingUtil.logp(
                    logger, WsLevel.SEVERE, loggerName, "run", 
                    "CWMRT0212E", new Object[] { StringUtil.stringify(t) });
        } finally {
            this.done = true;
            if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE, loggerName, "run", "DONE");
        }
    }
    
    /**
     * Adapts one state step to the unit-of-work API so that the agent call runs inside the
     * transaction started by runUnderUOW, and keeps the returned transition for the loop to read
     * afterwards.
     */
    private class ModeratorAgentWorker implements UOWAction {

        public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2011.";

        private final ModeratorAgentState currState;
        private final ModeratorAgent agent;

        private ModeratorAgentStateTransitionRequest transition;
        
        public ModeratorAgentWorker(ModeratorAgent agent, ModeratorAgentState currState) {
            super();
            this.agent = agent;
            this.currState = currState;
        }

        @Override public void run() throws Exception {
            try {
                
                // Exactly one agent method runs per pass; ACTIVE, IDLE and INIT map to active,
                // idle and init.
                switch (currState) {
                    case ACTIVE: 
                        this.transition = this.agent.active();
                        break;

                    case IDLE:
                        this.transition = this.agent.idle();
                        break;

                    case INIT:
                        this.transition = this.agent.init();
                        break;

                    // Any other state leaves transition null, which the machine's transition check
                    // turns into an IllegalStateException.
                    default:
                        ; // no other states are handled
                }

            } catch (Exception e) {
                // Marking the transaction rollback-only before rethrowing means that any
                // persistence work done during this pass is not committed when the call fails.
                UOWManagerFactory.getUOWManager().setRollbackOnly();
                throw e;
            } catch (Throwable t) {
                UOWManagerFactory.getUOWManager().setRollbackOnly();
                throw new Exception(t);
            }
        }

        public ModeratorAgentStateTransitionRequest getTransition() {
            return transition;
        }
        
    }

    /**
     * Becomes true only after run has exited, whether by release or by an error.
     */
    public boolean isDone() {
        return this.done;
    }

    public ModeratorAgent getAgent() {
        return agent;
    }
    
}
