package com.ibm.wbimonitor.server.moderator.scalable.controller;

import com.ibm.wbimonitor.persistence.spi.MonitorPersistenceException;
import com.ibm.wbimonitor.server.base.OperationalRange;
import com.ibm.wbimonitor.server.base.RoutingPartitionDeterminer;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Consts;
import com.ibm.wbimonitor.server.common.MonitoringModelMetadata;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentInfo;
import com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentPersistenceManager;
import com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentPersistenceManagerFactory;
import com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAuditPersistenceManager;
import com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAuditPersistenceManagerFactory;
import com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorControllerInfo;
import com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorControllerPersistenceManager;
import com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorControllerPersistenceManagerFactory;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs one server's side of a lease-based controller election and the agent handshake:
 * CHECK_HEALTH, then AGENTS_UNSTABLE, AGENTS_QUIESCING, AGENTS_BEGIN_CONSUMING and AGENTS_STABLE.
 * Each public state method does a single pass and returns the next state together with the delay
 * to wait before running it. The caller runs the loop and has to call
 * setStartOfExecutionInThisState on entering a state, because the timeouts are measured from that
 * time. The fields are read and written without synchronization.
 */
public class ModeratorController {

	/***********************************************************************************
	 * Definitions
	 **********************************************************************************/
	
	public static final java.lang.String COPYRIGHT = "Copyright IBM Corporation 2010, 2011."; //$NON-NLS-1$
	private static final String loggerName = Utils.determineMMVersionBasedLoggerName(ModeratorController.class);	
    private static final Logger logger = Logger.getLogger( loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");

	  // The suggested delay after one iteration of "check heartbeats" before next "check heartbeats"
	  private final long CHECK_HEALTH_LOOP_DELAY;
	  // The suggested delay after a failed iteration of "check heartbeats" before next "check heartbeats"
	  private final long CHECK_HEALTH_FAILURE_LOOP_DELAY;
	  // The suggested delay after one iteration of "wait for agents to appear" before next "wait for agents to appear"
	  private final long AGENTS_UNSTABLE_LOOP_DELAY;
	  // The suggested delay after one iteration of "wait for agents to quiesce" before next "wait for agents to quiesce"
	  private final long AGENTS_QUIESCING_LOOP_DELAY;
	  // The suggested delay after one iteration of "wait for agents to begin consuming" before next "wait for agents to being consuming"
	  private final long AGENTS_BEGIN_CONSMING_LOOP_DELAY;
	  // The suggested delay after one iteration of "wait for agents to change" before next "wait for agents to change"
	  private final long AGENTS_STABLE_LOOP_DELAY;
	  // The delay between notification of a large change in the agent table and the sending of instructions to the real agent threads.
	  private final long MIN_TIME_TO_WAIT_FOR_AGENT_STABILITY;
	  // The maximum time the controller will wait for some agents to "quiesce".  If it takes longer, controller will go back to "agents unstable".
	  private final long MAX_TIME_TO_WAIT_FOR_AGENT_QUIESCING;
	  // The maximum time the controller will wait for some agents to "begin consuming".  If it takes longer, controller will go back to "agents unstable".
	  private final long MAX_TIME_TO_WAIT_FOR_AGENT_BEGIN_CONSUMING;

	  /** The "controller manager" that handles all reliable "globally accessible" storage */
	  private final ModeratorControllerPersistenceManager pm;
	  private final ModeratorAgentPersistenceManager agentPM;
	  private final ModeratorAuditPersistenceManager audit;
	  
	  /** This is our UID when we know we are the controller. It is null otherwise */
	  private Long uid = null;
	  
	  /** The time when we transitioned into the current state */
	  private long startOfExecutionInThisState = 0;

	  // State variable of controller. If null, no instability has been noted
	  private Long lastAgentInstabilityMillis = null;
	  /**
	   * This is the valid-agent count from the previous agentsUnstable pass. Only agentsUnstable
	   * and checkHealth write it.
	   */
	  private int lastKnownNumberOfValidAgents = 0;
	
	
	/***********************************************************************************
	 * Constructor
	 **********************************************************************************/

	public ModeratorController(Config config) throws MonitorPersistenceException {
		// Set "constants"
		CHECK_HEALTH_LOOP_DELAY = config.getControlFlags().getCheckHealthLoopDelay();
		// These values are read once in the constructor, so configuration changes made afterwards
		// have no effect on this instance.
		CHECK_HEALTH_FAILURE_LOOP_DELAY = config.getControlFlags().getCheckHealthFailureLoopDelay();
		AGENTS_UNSTABLE_LOOP_DELAY = config.getControlFlags().getAgentsUnstableLoopDelay();
		AGENTS_QUIESCING_LOOP_DELAY = config.getControlFlags().getAgentsQuiescingLoopDelay();
		AGENTS_BEGIN_CONSMING_LOOP_DELAY = config.getControlFlags().getAgentsBeginConsumingLoopDelay();
		
		AGENTS_STABLE_LOOP_DELAY = config.getControlFlags().getAgentsStableLoopDelay()	;
		// The minimum and maximum waits are compared with differences of System.currentTimeMillis,
		// so they are in milliseconds.
		MIN_TIME_TO_WAIT_FOR_AGENT_STABILITY = config.getControlFlags().getMinTimeToWaitForAgentStability(); 
		MAX_TIME_TO_WAIT_FOR_AGENT_QUIESCING = config.getControlFlags().getMaxTimeToWaitForAgentQuiescing();
		MAX_TIME_TO_WAIT_FOR_AGENT_BEGIN_CONSUMING = config.getControlFlags().getMaxTimeToWaitForAgentToBeginConsuming();
		// Initialize persistence managers
		pm = ModeratorControllerPersistenceManagerFactory.create(null, MonitoringModelMetadata.getInstance().getBaseTableSchemaName(), config.getControlFlags().getControllerExpirySeconds());
		// Agent expiry comes from its own setting, separate from the controller lease expiry
		// above. All three managers use the base table schema.
		agentPM = ModeratorAgentPersistenceManagerFactory.create(null, MonitoringModelMetadata.getInstance().getBaseTableSchemaName(), config.getControlFlags().getAgentExpirySeconds());
		audit = ModeratorAuditPersistenceManagerFactory.create(null, MonitoringModelMetadata.getInstance().getBaseTableSchemaName()); 
	}
	
	
	/***********************************************************************************
	 * Public methods
	 **********************************************************************************/

	/**
	 * This will wait for all agents to "begin to consume" the new agent list
	 **/
	public ModeratorControllerStateTransitionRequest agentsBeginConsuming() {
		// trace we got here...
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, loggerName, "agentsBeginConsuming", "Entry"); //$NON-NLS-1$
      }
      
		// define the state we get to after some timeout before checking for health again
		ModeratorControllerStateTransitionRequest repeatStateRequest = new ModeratorControllerStateTransitionRequest(ModeratorControllerState.AGENTS_BEGIN_CONSUMING, AGENTS_BEGIN_CONSMING_LOOP_DELAY);
		// define the state we get to when an unexpected problem occurs
		ModeratorControllerStateTransitionRequest nextStateRequest = new ModeratorControllerStateTransitionRequest(ModeratorControllerState.CHECK_HEALTH, 0L);
		// define state when we believe we have a stable set of agents
		ModeratorControllerStateTransitionRequest stateTransitionRequest = new ModeratorControllerStateTransitionRequest(ModeratorControllerState.AGENTS_STABLE, 0L);
		// define the state we get to when we get a failure in this state
		ModeratorControllerStateTransitionRequest failureTransitionRequest = new ModeratorControllerStateTransitionRequest(ModeratorControllerState.AGENTS_UNSTABLE, 0L);

		// define our return value
		ModeratorControllerStateTransitionRequest ret = null;

		// define work variables
		int count;
		long delta;
		
		// Every pass of this state starts by renewing the lease under AGENTS_BEGIN_CONSUMING. Any
		// Throwable, including losing the lease, leads to CHECK_HEALTH with no delay.
		try {
			//  **** Renew the lease for the current controller
			// Start by changing our state back to the same thing, intended to renew our expiry.
			// This serves as an extension of our lease, and can be used to signal that we have the token (we hope)
			if (!pm.updateExpiry(uid, ModeratorControllerState.AGENTS_BEGIN_CONSUMING)) {
				// This is audited while uid still holds the lost value. uid is cleared afterwards,
				// and the throw ends in the catch below.
				audit.addEntry("Controller, "+uid+", unable to renew my controller lease for \""+uid+"\"."); //$NON-NLS-1$ //$NON-NLS-2$
				// looks like we did not renew.  We have lost our uid to someone else.  Unset out uid
				uid = null;
				
				// throw and exception
				throw new ModeratorControllerException("Unable to renew my lease!");
			}

			// **** Now, look at agents, and see if they have changed from last check 
			count = agentPM.countAllNewOrStaleAgents();
			// Any new or stale agent restarts the handshake from AGENTS_UNSTABLE, where expired
			// agents are deleted and the ranges are handed out again.
			if (count > 0) {
				// we found some new or expired agents.  That means a controller entered or left the fold.  This controller is "on hold", waiting for the storm to pass.
				// get rid of them, and get to "agents unstable".  So, get to same spot we go when we have some instability.
				if (logger.isLoggable(WsLevel.INFO)) {
					LoggingUtil.logp(logger, WsLevel.INFO, loggerName, "agentsBeginConsuming", "CWMRT3011I", new Object[] { "" + uid });
				}
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, loggerName, "agentsBeginConsuming", "Agent set changed by " + count);
				}
				
				audit.addEntry("Controller, "+uid+", has found "+count+" new or stale agents.  Moving to \"" + failureTransitionRequest+"\"."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

				ret = failureTransitionRequest;
			} 
			else {

				// note that there is a VERY elaborate similar if/then/else block in the agentsQuiescing().  The difference is what is returned and the text of logging
				
				// ***** See if all agents have acknowledged our requests
				count = agentPM.countAllAgentsWithUnacknowledgedRequests();
				if (count > 0) {
					// it seems some agents have not responded.  Check if they are old enough to be considered "not responding"
					delta = System.currentTimeMillis() - getStartOfExecutionInThisState();
					// The test is strictly greater than. With a limit of 30000, and the state
					// entered at 1,000,000 ms, a pass at 1,025,000 gives delta 25000 and keeps
					// waiting. A pass at 1,031,000 gives 31000 and drops the agents that have not
					// acknowledged.
					if (delta > MAX_TIME_TO_WAIT_FOR_AGENT_BEGIN_CONSUMING) {
						if (logger.isLoggable(WsLevel.INFO)) {
							LoggingUtil.logp(logger, WsLevel.INFO, loggerName, "agentsBeginConsuming", "CWMRT3012I", new Object[] { "" + uid });
						}
						if (logger.isLoggable(Level.FINE)) {
							logger.logp(Level.FINE, loggerName, "agentsBeginConsuming", "" + count + " agents haven't responded.  Remove them");
						}
						// The audit entry is written before the removal, so it exists even if the
						// removal fails.
						audit.addEntry("Controller, "+uid+", has found "+count+" agents with unacknowledged requests and we have already waited for "+MAX_TIME_TO_WAIT_FOR_AGENT_BEGIN_CONSUMING+".  Moving to \"" + failureTransitionRequest+"\"."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$

						// remove those that are not responding
						agentPM.removeAllAgentsWithUnacknowledgedRequests();
						
						// this has violated our assumptions.  Repeat from square 1
						ret = failureTransitionRequest;
					} else {
						// we are still waiting.
						if (logger.isLoggable(Level.FINEST)) {
							logger.logp(Level.FINEST, loggerName, "agentsBeginConsuming", "Still waiting for " + count);
						}
						ret = repeatStateRequest;
					}
				} else {
					// every body got it.  We are done
					if (logger.isLoggable(WsLevel.INFO)) {
						LoggingUtil.logp(logger, WsLevel.INFO, loggerName, "agentsBeginConsuming", "CWMRT3013I", new Object[] { "" + uid });
					}
					audit.addEntry("Controller, "+uid+", has decided that all agents have acknowledged.  Moving to \"" + stateTransitionRequest+"\"."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

					// Once every agent has acknowledged its consume request, the controller only
					// watches for changes in AGENTS_STABLE.
					ret = stateTransitionRequest;
				}
				
			}
		}
		catch (Throwable t) {
			// The probe ids differ per method (0001 to 0005), so FFDC records show which state
			// failed.
			FFDCFilter.processException(t, this.getClass().getName(), "0001", this);

			// an exception of some kind.  Who knows what we did, so let's try over from the top
			if (logger.isLoggable(WsLevel.SEVERE)) {
				LoggingUtil.logp(logger, WsLevel.SEVERE, loggerName, "agentsBeginConsuming", "CWMRT0211E", new Object[] { StringUtil.stringify(t) });
			}
			
			// This audit write is outside any try. If it throws, the Throwable leaves the method
			// instead of becoming a transition.
			audit.addEntry("Controller, "+uid+", has had some sort of problem that is caused by \"" + t+"\".  Moving to \"" + nextStateRequest+"\"."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			
			// this has violated our assumptions.  Repeat from square 1
			ret = nextStateRequest;
		}
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, loggerName, "agentsBeginConsuming", "Exit: ret="+ret); //$NON-NLS-1$ //$NON-NLS-2$
      }
		
		return ret;
	}

	/**
	 * This will wait for all agents to go quiet and be ready with their acks
	 **/
	public ModeratorControllerStateTransitionRequest agentsQuiescing() {
		// trace we got here...
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, loggerName, "agentsQuiescing", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
      }
		
		// define the state we get to after some timeout before checking for health again
		ModeratorControllerStateTransitionRequest repeatStateRequest = new ModeratorControllerStateTransitionRequest(ModeratorControllerState.AGENTS_QUIESCING, AGENTS_QUIESCING_LOOP_DELAY);
		// define the state we get to when an unexpected problem occurs
		ModeratorControllerStateTransitionRequest nextStateRequest = new ModeratorControllerStateTransitionRequest(ModeratorControllerState.CHECK_HEALTH, 0L);
		// define state when we believe we have a safe set of agents and ranges
		ModeratorControllerStateTransitionRequest stateTransitionRequest = new ModeratorControllerStateTransitionRequest(ModeratorControllerState.AGENTS_BEGIN_CONSUMING, 0L);
		// define the state we get to when we get a failure in this state
		ModeratorControllerStateTransitionRequest failureTransitionRequest = new ModeratorControllerStateTransitionRequest(ModeratorControllerState.AGENTS_UNSTABLE, 0L);

		// define our return value
		ModeratorControllerStateTransitionRequest ret = null;

		// define work variables
		ModeratorAgentInfo agent;
		int count;
		long delta;
		
		try {
			//  **** Renew the lease for the current controller
			// Start by changing our state back to the same thing, intended to renew our expiry.
			// This serves as an extension of our lease, and can be used to signal that we have the token (we hope)
			if (!pm.updateExpiry(uid, ModeratorControllerState.AGENTS_QUIESCING)) {
				audit.addEntry("Controller, "+uid+", unable to renew my controller lease for \""+uid+"\"."); //$NON-NLS-1$ //$NON-NLS-2$
				// looks like we did not renew.  We have lost our uid to someone else.  Unset out uid
				uid = null;
				
				// throw and exception
				throw new ModeratorControllerException("Unable to renew my lease!");
			}

			// **** Now, look at agents, and see if they have changed from last check 
			count = agentPM.countAllNewOrStaleAgents();
			if (count > 0) {
				// we found some new or expired agents.  That means a controller entered or left the fold.  This controller is "on hold", waiting for the storm to pass.
				// get rid of them, and get to "agents unstable".  So, get to same spot we go when we have some instability.
				if (logger.isLoggable(WsLevel.INFO)) {
					LoggingUtil.logp(logger, WsLevel.INFO, loggerName, "agentsQuiescing", "CWMRT3011I", new Object[] { "" + uid });
				}
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, loggerName, "agentsQuiescing", "Agent set changed by " + count);
				}
				audit.addEntry("Controller, "+uid+", has found "+count+" new or stale agents.  Moving to \"" + failureTransitionRequest+"\"."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

				ret = failureTransitionRequest;
			} 
			else {


				// note: there is a VERY elaborate similar if/then/else block in the agentsBeginConsuming().  The difference is what is returned and the text of logging
				
				// ***** See if all agents have acknowledged our requests
				count = agentPM.countAllAgentsWithUnacknowledgedRequests();
				if (count > 0) {
					// it seems some agents have not responded.  Check if they are old enough to be considered "not responding"
					delta = System.currentTimeMillis() - getStartOfExecutionInThisState();
					// This is the same timeout rule as in agentsBeginConsuming, measured against
					// MAX_TIME_TO_WAIT_FOR_AGENT_QUIESCING.
					if (delta > MAX_TIME_TO_WAIT_FOR_AGENT_QUIESCING) {
						if (logger.isLoggable(WsLevel.INFO)) {
							LoggingUtil.logp(logger, WsLevel.INFO, loggerName, "agentsQuiescing", "CWMRT3012I", new Object[] { "" + uid });
						}
						if (logger.isLoggable(Level.FINE)) {
							logger.logp(Level.FINE, loggerName, "agentsQuiescing", "" + count + " agents haven't responded.  Remove them");
						}
						audit.addEntry("Controller, "+uid+", has found "+count+" agents with unacknowledged requests and we have already waited for "+MAX_TIME_TO_WAIT_FOR_AGENT_QUIESCING+".  Moving to \"" + failureTransitionRequest+"\"."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$

						// remove those that are not responding
						agentPM.removeAllAgentsWithUnacknowledgedRequests();
						
						// this has violated our assumptions.  Repeat from square 1
						ret = failureTransitionRequest;
					} else {
						// we are still waiting.
						if (logger.isLoggable(Level.FINEST)) {
							logger.logp(Level.FINEST, loggerName, "agentsQuiescing", "Still waiting for " + count);
						}
						ret = repeatStateRequest;
					}
				} else {
					// *** Logic for every body got it.  
					
					// get a list of all quiesced agents
					List<ModeratorAgentInfo> quiescedAgents = agentPM.getAllQuiescedAgents();
					// get agent and range iterators going
					List<OperationalRange> ranges = RoutingPartitionDeterminer.getRangesForWorkers(quiescedAgents.size());
					Iterator<ModeratorAgentInfo> agents = quiescedAgents.iterator();
					Iterator<OperationalRange> rangeIt = ranges.iterator();
					
					// send messages to each agent for the next state
					while (agents.hasNext() && rangeIt.hasNext()) {
						agent = agents.next();
						OperationalRange range = rangeIt.next();
						if (logger.isLoggable(Level.FINE)) {
							logger.logp(Level.FINE, loggerName, "agentsQuiescing", "agent " + agent + " gets " + range);
						}
						if (logger.isLoggable(WsLevel.INFO)) {
							LoggingUtil.logp(logger, WsLevel.INFO, loggerName, "agentsQuiescing", "CWMRT3014I", new Object[] { "" + uid, "" + agent.getUid(), "" + range.getMinRoutingPartitionInclusive(), "" + range.getMaxRoutingPartitionInclusive() });
						}
						audit.addEntry("Controller, "+uid+", is sending a consumption request to "+agent.getUid()+" for "+range+"."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						agentPM.sendConsume(agent.getUid(), range);
					}
					
					// this one worked.  Move on to waiting for the agents to begin consuming
					audit.addEntry("Controller, "+uid+" is moving to \"" + stateTransitionRequest+"\"."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					// The consume requests are not confirmed here; agentsBeginConsuming waits for
					// their acknowledgements.
					ret = stateTransitionRequest;

				}
			}
		}
		catch (Throwable t) {
			FFDCFilter.processException(t, this.getClass().getName(), "0004", this);

			// an exception of some kind.  Who knows what we did, so let's try over from the top
			if (logger.isLoggable(WsLevel.SEVERE)) {
				LoggingUtil.logp(logger, WsLevel.SEVERE, loggerName, "agentsQuiescing", "CWMRT0211E", new Object[] { StringUtil.stringify(t) });
			}
			
			audit.addEntry("Controller, "+uid+", has had some sort of problem that is caused by \"" + t+"\".  Moving to \"" + nextStateRequest+"\"."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			
			// this has violated our assumptions.  Repeat from square 1
			ret = nextStateRequest;
		}
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, loggerName, "agentsQuiescing", "Exit: ret="+ret); //$NON-NLS-1$ //$NON-NLS-2$
      }
		
		return ret;
	}

	/**
	 * This will renew the lease and check whether the set of agents is still stable.
	 * If new or stale agents are found, it moves to "agents unstable".
	 **/
	public ModeratorControllerStateTransitionRequest agentsStable() {
		// trace we got here...
        if (logger.isLoggable(Level.FINEST)) {
          logger.logp(Level.FINEST, loggerName, "agentsStable", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
        }
		
		// define the state we get to after some timeout before checking for health again
		ModeratorControllerStateTransitionRequest repeatStateRequest = new ModeratorControllerStateTransitionRequest(ModeratorControllerState.AGENTS_STABLE, AGENTS_STABLE_LOOP_DELAY);
		// define the state we get to when an unexpected problem occurs
		ModeratorControllerStateTransitionRequest nextStateRequest = new ModeratorControllerStateTransitionRequest(ModeratorControllerState.CHECK_HEALTH, 0L);
		// define the state we get to when the set of agents has changed
		ModeratorControllerStateTransitionRequest stateTransitionRequest = new ModeratorControllerStateTransitionRequest(ModeratorControllerState.AGENTS_UNSTABLE, 0L);

		// define our return value
		ModeratorControllerStateTransitionRequest ret = null;

		// define work variables
		int count;
	      
		try {
			//  **** Renew the lease for the current controller
			// Start by changing our state back to the same thing, intended to renew our expiry.
			// This serves as an extension of our lease, and can be used to signal that we have the token (we hope)
			if (!pm.updateExpiry(uid, ModeratorControllerState.AGENTS_STABLE)) {
				audit.addEntry("Unable to renew my controller lease for \""+uid+"\"."); //$NON-NLS-1$ //$NON-NLS-2$
				// looks like we did not renew.  We have lost our uid to someone else.  Unset out uid
				uid = null;
				
				// throw and exception
				throw new ModeratorControllerException("Unable to renew my lease!");
			}

			// **** Now, look at agents, and see if they have changed from last check 
			count = agentPM.countAllNewOrStaleAgents();
			// Any new or stale agent sends the controller back to AGENTS_UNSTABLE at once, which
			// redoes the quiesce and the range assignment.
			if (count > 0) {
				// we found some new or expired agents.  That means a controller entered or left the fold.  This controller is "on hold", waiting for the storm to pass
				if (logger.isLoggable(WsLevel.INFO)) {
					LoggingUtil.logp(logger, WsLevel.INFO, loggerName, "agentsStable", "CWMRT3011I", new Object[] { "" + uid });
				}
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, loggerName, "agentsStable", "Agent set changed by " + count);
				}
				audit.addEntry("Controller, "+uid+", has found "+count+" new or stale agents.  Moving to \"" + stateTransitionRequest+"\"."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

				ret = stateTransitionRequest;
			} 
			else {
				// nothing changed.  Stay in the same place, but only check infrequently
				ret = repeatStateRequest;
			}
		}
		catch (Throwable t) {
			FFDCFilter.processException(t, this.getClass().getName(), "0005", this);

			// an exception of some kind.  Who knows what we did, so let's try over checking health
			if (logger.isLoggable(WsLevel.SEVERE)) {
				LoggingUtil.logp(logger, WsLevel.SEVERE, loggerName, "agentsStable", "CWMRT0211E", new Object[] { StringUtil.stringify(t) });
			}
			
			audit.addEntry("Controller, "+uid+", has had some sort of problem that is caused by \"" + t+"\".  Moving to \"" + nextStateRequest+"\"."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			
			// this has violated our assumptions.  Repeat from square 1
			ret = nextStateRequest;
		}
        if (logger.isLoggable(Level.FINEST)) {
          logger.logp(Level.FINEST, loggerName, "agentsStable", "Exit: ret="+ret); //$NON-NLS-1$ //$NON-NLS-2$
        }
		
		return ret;
	}

	/**
	 * This will step for a while, waiting for agents to change
	 **/
	public ModeratorControllerStateTransitionRequest agentsUnstable() {
		// trace we got here...
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, loggerName, "agentsUnstable", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
      }
		
		// define the state we get to after some timeout before checking for health again
		ModeratorControllerStateTransitionRequest repeatStateRequest = new ModeratorControllerStateTransitionRequest(ModeratorControllerState.AGENTS_UNSTABLE, AGENTS_UNSTABLE_LOOP_DELAY);
		// define the state we get to when an unexpected problem occurs
		ModeratorControllerStateTransitionRequest nextStateRequest = new ModeratorControllerStateTransitionRequest(ModeratorControllerState.CHECK_HEALTH, 0L);
		// define state when we believe we might have a safe set of agents and ranges
		ModeratorControllerStateTransitionRequest stateTransitionRequest = new ModeratorControllerStateTransitionRequest(ModeratorControllerState.AGENTS_QUIESCING, 0L);

		// define our return value
		ModeratorControllerStateTransitionRequest ret = null;

		// define work variables
		int newValidAgentCount = 0;
		
		// On entry from CHECK_HEALTH, or after a completed quiesce, lastAgentInstabilityMillis is
		// null, so the first pass stamps it. That stamp has to come before the timing check
		// further down. That check unboxes this Long and would throw NullPointerException on null,
		// which lands in the catch and sends the controller back to CHECK_HEALTH.
		try {
			// The first time through, we note that we are unstable
			if (lastAgentInstabilityMillis == null) {
				// our very first cycle.  Always note instability
				markAgentInstability();
			}
			
			//  **** Renew the lease for the current controller
			// Start by changing our state back to the same thing, intended to renew our expiry.
			// This serves as an extension of our lease, and can be used to signal that we have the token (we hope)
			if (!pm.updateExpiry(uid, ModeratorControllerState.AGENTS_UNSTABLE)) {
				audit.addEntry("Controller, "+uid+", unable to renew my controller lease for \""+uid+"\"."); //$NON-NLS-1$ //$NON-NLS-2$
				// looks like we did not renew.  We have lost our uid to someone else.  Unset out uid
				uid = null;
				
				// throw and exception
				throw new ModeratorControllerException("Unable to renew my lease!");
			}

			// **** Now, look at agents, and see if they have changed
			// Get all the agents and see which ones are expired
			List<ModeratorAgentInfo> agents = agentPM.getAllAgents();
			
			// Every expired agent is deleted and restamps the instability time, so each expiry
			// restarts the MIN_TIME_TO_WAIT_FOR_AGENT_STABILITY window. Only unexpired agents add
			// to newValidAgentCount.
			Iterator<ModeratorAgentInfo> it = agents.iterator();
			while (it.hasNext()) {
				ModeratorAgentInfo agent = it.next();
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, loggerName, "agentsUnstable", "checking agent " + agent);
				}
				// is it expired?
				if (agent.isExpired()) {
					if (logger.isLoggable(WsLevel.INFO)) {
						LoggingUtil.logp(logger, WsLevel.INFO, loggerName, "agentsUnstable", "CWMRT3015I", new Object[] { "" + uid, "" + agent.getUid() });
					}
					audit.addEntry("Controller, "+uid+", is removing expired agent \""+agent+"\"."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					// remove it
					agentPM.removeAgent(agent.getUid());
					
					// note instability
					markAgentInstability();
				} else {
					newValidAgentCount ++;
				}
			}
			
			// This compares with the count from the previous pass. checkHealth resets that count
			// to 0, so the first pass that sees any unexpired agent counts as a change. For
			// example, going from 0 to 3 stamps instability and stores 3; only a later pass that
			// still sees 3 lets the quiet period run out.
			if (newValidAgentCount != lastKnownNumberOfValidAgents) {
				if (logger.isLoggable(WsLevel.INFO)) {
					LoggingUtil.logp(logger, WsLevel.INFO, loggerName, "agentsUnstable", "CWMRT3011I", new Object[] { "" + uid });
				}
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, loggerName, "agentsUnstable", "used to have "+lastKnownNumberOfValidAgents+", but now have "+newValidAgentCount);
				}
				audit.addEntry("Controller, "+uid+", previously found "+lastKnownNumberOfValidAgents+" agents, but has just found "+newValidAgentCount+" agents.  Instability has been noted."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

				// note instability
				markAgentInstability();
				// save for next run
				lastKnownNumberOfValidAgents = newValidAgentCount;
			}
			
			// if we have a set of agents, and enough time has passed, 
			// then quiesce
			if ( (newValidAgentCount > 0) &&
			     ((System.currentTimeMillis() - lastAgentInstabilityMillis) > MIN_TIME_TO_WAIT_FOR_AGENT_STABILITY) ) {
				// This is reached only with at least one unexpired agent and a quiet period
				// strictly longer than MIN_TIME_TO_WAIT_FOR_AGENT_STABILITY. With a minimum of
				// 60000 and the last instability at 100,000 ms, a pass at 170,000 gives 70000 and
				// quiesces. A pass at 150,000 gives 50000 and keeps waiting.
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, loggerName, "agentsUnstable", "quiesce them");
				}
				
				// send messages to each agent for the next state
				it = agents.iterator();
				while (it.hasNext()) {
					ModeratorAgentInfo agent = it.next();
					if (logger.isLoggable(WsLevel.INFO)) {
						LoggingUtil.logp(logger, WsLevel.INFO, loggerName, "agentsUnstable", "CWMRT3016I", new Object[] { ""+uid, "" + agent.getUid() });
					}
					audit.addEntry("Controller, "+uid+", is quiescing \""+agent+"\"."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					agentPM.sendQuiesce(agent.getUid());
				}
				
				// this one worked.  Move on to waiting for the agents to quiesce
				audit.addEntry("Controller, "+uid+", is moving to \"" + stateTransitionRequest+"\"."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				// Clearing the stamp makes the next entry into AGENTS_UNSTABLE start a fresh quiet
				// period. lastKnownNumberOfValidAgents is kept, so coming back with the same agent
				// count does not count as a change by itself.
				resetAgentInstability();
				ret = stateTransitionRequest;
			}
			else {
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, loggerName, "agentsUnstable", "Still waiting for some");
				}
				// This branch is also taken when no unexpired agents exist. With zero agents the
				// controller stays in AGENTS_UNSTABLE however long it waits.
				ret = repeatStateRequest;
			}
		}
		catch (Throwable t) {
			FFDCFilter.processException(t, this.getClass().getName(), "0003", this);

			// an exception of some kind.  Who knows what we did, so let's try over from the top
			if (logger.isLoggable(WsLevel.SEVERE)) {
				LoggingUtil.logp(logger, WsLevel.SEVERE, loggerName, "agentsUnstable", "CWMRT0211E", new Object[] { StringUtil.stringify(t) });
			}
			audit.addEntry("Controller, "+uid+", has had some sort of problem that is caused by \"" + t+"\".  Moving to \"" + nextStateRequest+"\"."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
						
			// Repeat from square 1
			ret = nextStateRequest;
		}
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, loggerName, "agentsUnstable", "Exit: ret="+ret); //$NON-NLS-1$ //$NON-NLS-2$
      }
		
		return ret;
	}

	
	/**
	 * Checks whether the lease of the current controller has expired and, if so, tries
	 * to become the controller.
	 * 
	 * The current controller is first read without a lock.  If its lease has expired,
	 * it is read again with an update lock, and only if it is still the same controller
	 * is it replaced by a new entry for this server.  The order of these calls is important.
	 **/
	public ModeratorControllerStateTransitionRequest checkHealth() {
		// trace we got here...
       if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, loggerName, "checkHealth", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
       }
            
		// define a few state transitions we might need
		ModeratorControllerStateTransitionRequest repeatStateRequest = new ModeratorControllerStateTransitionRequest(ModeratorControllerState.CHECK_HEALTH, CHECK_HEALTH_LOOP_DELAY);
		// This delay is used only when the check itself fails, such as a persistence error or a
		// missing controller row.
		ModeratorControllerStateTransitionRequest repeatFailureStateRequest = new ModeratorControllerStateTransitionRequest(ModeratorControllerState.CHECK_HEALTH, CHECK_HEALTH_FAILURE_LOOP_DELAY);
		// Winning the election leads straight to AGENTS_UNSTABLE with no delay.
		ModeratorControllerStateTransitionRequest stateTransitionRequest = new ModeratorControllerStateTransitionRequest(ModeratorControllerState.AGENTS_UNSTABLE, 0L);
		
		// define our return value
		ModeratorControllerStateTransitionRequest ret = null;
		
		// Clearing uid first means a controller that lost its lease, or fell back here after an
		// error, has to win the election again before any other state method renews a lease.
		try {
			// ***** Because we might have started as the controller and lost, reset things...
			lastKnownNumberOfValidAgents = 0;
			resetAgentInstability();
			uid = null;
			
			// ****** Phase 1: make a read-only call to find the "current" controller
			// perform a read-only call to try to figure out who is the controller, with no special locks
			ModeratorControllerInfo noLock = pm.getCurrentModeratorControllerInfoWithNoLock();
			// A null result means no controller row exists. The throw ends in the catch below and
			// retries after CHECK_HEALTH_FAILURE_LOOP_DELAY.
			if (noLock == null) {
				audit.addEntry("Controller, UNKNOWN, unable to locate a controller entry for this MM Version."); //$NON-NLS-1$
				// Deep trouble.  Who ever set up the scalable MM should make at least one entry into the persistence store
				throw new ModeratorControllerException("Unable to find the current controller with no lock!");
			}
			
			// get its UID
			long noLockControllerUid = noLock.getUid();
			
			// ***** See if the supposed "controller" bee has expired its lease
			if (!noLock.isExpired()) {
				// lease is not expired.  There is a "current" controller as far as we know.
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, loggerName, "checkHealth", "Not my turn.  Just wait"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				
				// work is done.  Transition to another sleep state
				ret = repeatStateRequest;
			}
			else {
				// Phase 2: The lease has expired.  Now we look again with an update lock
				
				// **** Look again, this time asking for an "update lock"
				ModeratorControllerInfo updateLock = pm.getCurrentModeratorControllerInfoWithUpdateLock();
				// The row is read a second time because the unlocked read may already be out of
				// date. The uid comparison below uses this locked copy, not the first read.
				if (updateLock == null) {
					audit.addEntry("Controller, UNKNOWN, unable to locate a controller entry for this MM Version using an update lock."); //$NON-NLS-1$
					
					// Deep trouble.  Who ever set up the scalable MM should make at least one entry into the persistence store
					// Note that throwing this exception will put us into repeat failure mode
					throw new ModeratorControllerException("Unable to find the current controller with update lock!");
				}
				// ******** Phase 3: Final check of "current" controller vs most recent controller
				audit.addEntry("Controller, UNKNOWN, is fixing to replace \""+updateLock+"\" as the controller."); //$NON-NLS-1$ //$NON-NLS-2$

				// is this still the expired "current" controller?
				if (noLockControllerUid != updateLock.getUid()) {
					// no.  Give up
					if (logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, loggerName, "checkHealth", "Missed my chance.  Just wait."); //$NON-NLS-1$ //$NON-NLS-2$
					}
					// Another server replaced the expired entry between the two reads. The normal
					// loop delay applies here, not the failure delay.
					audit.addEntry("Controller, UNKNOWN, lost the race to become the controller.  I was looking for \""+noLockControllerUid+"\", but I found \""+updateLock.getUid()+"\"."); //$NON-NLS-1$ //$NON-NLS-2$
					// well, that didn't work.  wait in line
					ret = repeatStateRequest;
				}
				else {
					// we are still the "current" controller.  Feel free to become the "real" controller
					// get a new sequence number logically
					long mySequence = pm.getNextModeratorControllerSequence();
					// now do the update using our new fresh info
					ModeratorControllerInfo mine = new ModeratorControllerInfo(mySequence, Consts.SERVER_NAME);
					// The new entry starts in CHECK_HEALTH. Its uid is the fresh sequence number,
					// and later updateExpiry calls present that value to renew the lease.
					mine.setState(ModeratorControllerState.CHECK_HEALTH);
					audit.addEntry("Controller, "+mySequence+", is becoming controller using \""+noLockControllerUid+"\" and \""+mine+"\"."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

					// The replacement is conditioned on the old uid, noLockControllerUid. False
					// means another server replaced that entry first, and the sequence number
					// already drawn is simply dropped.
					if (!pm.becomeModeratorController(noLockControllerUid, mine)) {
						// someone else got here first.  For shame.  
						if (logger.isLoggable(Level.FINEST)) {
							logger.logp(Level.FINEST, loggerName, "checkHealth", "How did I miss?  Just wait."); //$NON-NLS-1$ //$NON-NLS-2$
						}
						// well, that didn't work.  wait in line
						ret = repeatStateRequest;
					}
					else {
						// we are the controller
						if (logger.isLoggable(WsLevel.INFO)) {
							LoggingUtil.logp(logger, WsLevel.INFO, loggerName, "checkHealth", "CWMRT3017I", new Object[] { ""+mySequence });
						}
						if (logger.isLoggable(Level.FINE)) {
							logger.logp(Level.FINE, loggerName, "checkHealth", "We're it, with "+mine);
						}
						// uid is set only after the swap succeeded, and every other state method
						// renews the lease with this value.
						this.uid = mySequence;
						audit.addEntry("Controller, "+uid+" is moving to \"" + stateTransitionRequest+"\"."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						ret = stateTransitionRequest;
					}
				}
			}
		}
		catch (Throwable t) {
			FFDCFilter.processException(t, this.getClass().getName(), "0002", this);

			// if things do not work, we must have a problem with the persistence, so go to a looser check
			if (logger.isLoggable(WsLevel.SEVERE)) {
				LoggingUtil.logp(logger, WsLevel.SEVERE, loggerName, "checkHealth", "CWMRT0211E", new Object[] { StringUtil.stringify(t) });
			}
			audit.addEntry("Controller, "+uid+", has had some sort of problem that is caused by \"" + t+"\".  Moving to \"" + repeatFailureStateRequest+"\"."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			ret = repeatFailureStateRequest;
		}
		
        if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, loggerName, "checkHealth", "Exit: ret="+ret); //$NON-NLS-1$ //$NON-NLS-2$
        }
		return ret;
	}
	
	
	/**
	 * This is a "local" call to put in "note that things are not stable"
	 **/
	private void markAgentInstability() {
		// This is wall-clock time, so a jump in the system clock shifts the quiet period in
		// agentsUnstable.
		lastAgentInstabilityMillis = System.currentTimeMillis();
	}
	
	/**
	 * This is a "local" call to clear the noted instability
	 **/
	private void resetAgentInstability() {
		lastAgentInstabilityMillis = null;
	}
	
	  /**
	   * This is a "local" call that we will use to keep track of the outside world
	   */
	  public void setStartOfExecutionInThisState() {
	    // capture this in "local" variable 
	    startOfExecutionInThisState = System.currentTimeMillis();
	  }
	  
	  /**
	   * This is a "local" call that we will use to retrieve the outside world
	   */
	  public long getStartOfExecutionInThisState() {
	    // The value is zero until setStartOfExecutionInThisState is first called. It is wall-clock
	    // time, like the instability stamp.
	    return startOfExecutionInThisState;
	  }
	  

}
