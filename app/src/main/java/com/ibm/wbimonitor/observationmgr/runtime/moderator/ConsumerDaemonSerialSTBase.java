package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.websphere.logging.WsLevel;

/**
 * DESCRIPTION:  This base class supports serial processing by a single thread in normal state.
 * Single thread (ST).
 *
 */
public abstract class ConsumerDaemonSerialSTBase
     extends ConsumerDaemonAbstract
{
    /**
     * Unlike the multithreaded variant, the consumer bean processes messages itself. No fragment
     * cache is filled here.
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";




    //---------- instance fields ---------------------------------------------

    /**
     * Reference to EJB component running on thread.
     */
    private ConsumerLocalInterfaceSerialST consumerBean = null;

    //---------- constructors -------------------------------------------------

    public ConsumerDaemonSerialSTBase(ConsumerLocalInterfaceSerialST consumerBean)
    {
        super();
        this.consumerBean = consumerBean;
    }

    //---------- abstract method implementation ---------------------------------

    /**
     * Implements the abstract method for the normal state of this daemon.
     * Has the consumer bean process messages in normal state, then checks
     * whether an on-time situation is due.
     *
     * @returns Number of messages processed, as reported by the consumer bean.
     */
    protected int processEventsInNormalState()
        throws OMRuntimeException
    {

        int numberOfMessagesProcessed = 0;

        // The bean's count is returned unchanged, so -1 from the bean reaches the superclass as
        // is.
        numberOfMessagesProcessed = consumerBean.processMessagesInNormalState();

        // On-time checks run only after a batch returns, so they can be no more frequent than
        // batches.
        checkOnTimeSituations();


        return numberOfMessagesProcessed;
    }

    /**
     * Like the complement to this processEventsInNormalState, this method
     * has the consumer bean process messages in error state, then checks
     * whether an on-time situation is due.
     */
    protected int processEventsInErrorState()
        throws OMRuntimeException
    {
        int numberOfMessagesProcessed = 0;

        numberOfMessagesProcessed = consumerBean.processMessagesInErrorState();

        checkOnTimeSituations();


        return numberOfMessagesProcessed;

    }

    /**
     * checkOnTimeSituations
     * <p>
     * Check to see if an on-time situation needs to be issued.  We do this according to a configurable amount of time,
     * which is the onTimeCheckInterval
     */
    protected void checkOnTimeSituations(){
        boolean trace = getLogger().isLoggable(WsLevel.FINER);
        boolean traceFinest = getLogger().isLoggable(WsLevel.FINEST);

        final String METHOD_NAME = "checkOnTimeSituations()";

        if (trace)
        {
            getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD_NAME, "Entry");
        }

        // Compare current system time to the 'last time run' OnTime time stamp
        long lastOnTimeFiredTime = getReferenceHolder().getConfig().getOnTimeSitLastFireTime();
        // This value is captured before the event is issued and stored afterwards as the fire
        // time.
        long currentTime = System.currentTimeMillis();

        if(traceFinest)
            getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD_NAME, "CurrentTime = " + currentTime + ", LastFireTime in memory = " + lastOnTimeFiredTime + " Delta = " + (currentTime-lastOnTimeFiredTime) + " Threshold = " + getReferenceHolder().getConfig().getOnTimeCheckInterval() );

        // Fires once the elapsed time reaches the interval. With a last fire at 1000 and an
        // interval of 60000, it fires at 61000 or later. An interval of 0 fires on every call, and
        // a clock that moves backwards delays firing.
        if((currentTime-lastOnTimeFiredTime) >= getReferenceHolder().getConfig().getOnTimeCheckInterval()){
            if(traceFinest)
                getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD_NAME, "Time to fire an OnTime situation" );

            // Uses the same static issuer as the multithreaded trigger, so both daemon types raise
            // the same time-based event.
            TimeBasedTriggerMTBase.issueTimeBasedEvent(getLogger(), getLoggerName(), getReferenceHolder());

            // Now, store the fire time in the config object
            getReferenceHolder().getConfig().setOnTimeSitLastFireTime(currentTime);
        }

        if (trace)
        {
            getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD_NAME, "Exit");
        }

    }
}
