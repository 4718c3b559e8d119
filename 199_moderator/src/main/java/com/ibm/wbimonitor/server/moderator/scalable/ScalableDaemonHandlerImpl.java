/*
 * Runs the scalable moderator mode, in which an agent state machine and a controller machine
 * decide when this server consumes events and over which operational range. makeEligible builds
 * one config for the current model version, creates both machines and starts them as long-running
 * work on the event-consumption work manager; makeIneligible releases them. createReferenceHolder
 * layers the base, serial and scalable reference holders and passes in the agent's current
 * operational range, so it needs the agent to exist. getConsumerDaemons requires that scalable
 * holder and returns the consumer daemons together with its two fragment timers.
 */
package com.ibm.wbimonitor.server.moderator.scalable;

import com.ibm.wbimonitor.persistence.spi.MonitorPersistenceException;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.ConfigImpl;
import com.ibm.wbimonitor.server.common.MonitoringModelMetadata;
import com.ibm.wbimonitor.server.moderator.InitializationLocalInterface;
import com.ibm.wbimonitor.server.moderator.ModeratorDaemon;
import com.ibm.wbimonitor.server.moderator.ModeratorDaemonHandlerImpl;
import com.ibm.wbimonitor.server.moderator.scalable.agent.ModeratorAgentMachine;
import com.ibm.wbimonitor.server.moderator.scalable.controller.ModeratorControllerMachine;
import com.ibm.wbimonitor.server.moderator.scalable.util.ScalableReferenceHolder;
import com.ibm.wbimonitor.server.moderator.scalable.util.ScalableReferenceHolderImpl;
import com.ibm.wbimonitor.server.moderator.serialmt.ConsumerDaemonEventResubmission;
import com.ibm.wbimonitor.server.moderator.serialmt.ConsumerDaemonMT_QueueBypass;
import com.ibm.wbimonitor.server.moderator.serialmt.EventReorderingQueueInserter;
import com.ibm.wbimonitor.server.moderator.serialmt.FragmentInserter;
import com.ibm.wbimonitor.server.moderator.serialmt.TimeBasedTriggerMT;
import com.ibm.wbimonitor.server.moderator.serialmt.util.SerialMTReferenceHolderImpl;
import com.ibm.wbimonitor.server.moderator.util.ModeratorReferenceHolder;
import com.ibm.wbimonitor.server.moderator.util.ModeratorReferenceHolderImpl;
import com.ibm.wbimonitor.server.moderator.util.StatusMBeanImpl;
import com.ibm.wbimonitor.server.moderator.util.WASResourceReferenceHolder;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.LinkedList;
import java.util.List;

import javax.naming.NamingException;

public class ScalableDaemonHandlerImpl extends ModeratorDaemonHandlerImpl {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2011.";

    //
    // Constructors
    //

    public ScalableDaemonHandlerImpl(InitializationLocalInterface i, StatusMBeanImpl status) {
        super(i, status);
    }

    //
    // Methods
    //

    private ModeratorAgentMachine agent = null;
    /**
     * Non-null only between makeEligible and makeIneligible; makeIneligible checks for null, so
     * calling it twice, or before makeEligible, does nothing.
     */
    private ModeratorControllerMachine controller = null;
    /**
     * Both machines share one config built from the current model version id. Both are constructed
     * before either is started, so an exception from a constructor (the agent creates persistence
     * managers and can throw MonitorPersistenceException) means no work has been started yet.
     */
    @Override protected void makeEligible() throws NamingException, OMRuntimeException, WorkException, IllegalArgumentException, MonitorPersistenceException {
        ConfigImpl config = new ConfigImpl(MonitoringModelMetadata.getInstance().getModelVersionId());
        agent = new ModeratorAgentMachine(this, config);
        controller = new ModeratorControllerMachine(config);
        WASResourceReferenceHolder wh = this.getInitializer().getReferences();
        wh.getEventConsumptionWM().startWork(agent, true);
        wh.getEventConsumptionWM().startWork(controller, true);
    }
    
    /**
     * Each machine is told to stop and the reference is dropped, so a later makeEligible builds
     * fresh machines rather than reusing released ones.
     */
    @Override protected void makeIneligible() {
        if (agent != null) {
            agent.release();
            agent = null;
        }

        if (controller != null) {
            controller.release();
            controller = null;
        }
    }
    
    /**
     * Dereferences the agent field, so this must run while the agent machine exists. The range
     * passed in is whatever the agent last stored; ModeratorAgent.active stores it from a CONSUME
     * request just before calling startDaemons, and it stays null until the first CONSUME.
     */
    @Override protected ModeratorReferenceHolder createReferenceHolder(WASResourceReferenceHolder wh) throws OMRuntimeException {
        ModeratorReferenceHolderImpl modhRef = new ModeratorReferenceHolderImpl(this, wh);
        SerialMTReferenceHolderImpl serialRef = new SerialMTReferenceHolderImpl(modhRef);
        return new ScalableReferenceHolderImpl(serialRef, agent.getAgent().getOperationalRange());
    }

    /**
     * Defines what daemons to spin up.
     */
    @Override protected List<ModeratorDaemon> getConsumerDaemons(ModeratorReferenceHolder rh) throws OMRuntimeException {

        ScalableReferenceHolder scaleRh = null;
        // The daemons and timers below need the scalable holder's methods, so any other holder
        // type is rejected at once instead of failing later with a cast error.
        if (rh instanceof ScalableReferenceHolder) {
            scaleRh = (ScalableReferenceHolder) rh;
        } else {
            throw new OMRuntimeException("ReferenceHolder was of type " + rh.getClass().getName() + ", not SerialMTReferenceHolder!");
        }

        List<ModeratorDaemon> consumerDaemons = new LinkedList<ModeratorDaemon>();
        
        consumerDaemons.add(new ConsumerDaemonMT_QueueBypass(scaleRh));

        // Add the fragment inserter.
        consumerDaemons.add(new FragmentInserter(scaleRh));

        //turn on event reordering:
        consumerDaemons.add(new EventReorderingQueueInserter(scaleRh));

        // Any exception while building the resubmission daemon is recorded with probe id 0001 and
        // rethrown wrapped, so the caller gets an exception and no partly built list.
        try {
            consumerDaemons.add(new ConsumerDaemonEventResubmission(scaleRh));
        } catch (Exception e) {
            FFDCFilter.processException(e, getClass().getName(), "0001", this, new Object[] { rh });
            throw new OMRuntimeException(e);
        }

        consumerDaemons.add(new TimeBasedTriggerMT(scaleRh));

        // The timers are started/stopped along with the other consumer daemons,
        // so they are added to the same list.
        consumerDaemons.add(scaleRh.getFragmentProcessorTimer());
        consumerDaemons.add (scaleRh.getFragmentReadinessTimer());

        return consumerDaemons;
    }

}
