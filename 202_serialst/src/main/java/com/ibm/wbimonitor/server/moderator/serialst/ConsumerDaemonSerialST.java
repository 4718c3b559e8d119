package com.ibm.wbimonitor.server.moderator.serialst;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.moderator.ConsumerDaemonAbstract;
import com.ibm.wbimonitor.server.moderator.TimeBasedTriggerMTBase;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;

import java.util.logging.Level;

/**
 * Daemon that drives the serial consumer bean. After every batch, in either state, it also checks
 * whether a time-based event is due.
 */
public class ConsumerDaemonSerialST extends ConsumerDaemonAbstract
{
    public static final String COPYRIGHT = 
        "Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$

    private ConsumerLocalInterfaceSerialST consumerBean = null;
    /**
     * Starting at 0 makes the first check fire at once for any interval smaller than the current
     * epoch milliseconds. The value lives only in memory, so a new instance fires on its first
     * check.
     */
    private long lastFireTime = 0l;

    public ConsumerDaemonSerialST(ReferenceHolder referenceHolder,
                                  ConsumerLocalInterfaceSerialST consumerBean)
    {
        super(referenceHolder);

        this.consumerBean = consumerBean;

        // Sets the static "released" flag to false.  When the process of
        // shutting down the monitoring context has started it is set to
        // true in release().
        TimeBasedTriggerMTBase.setStaticReleased(false);
    }

    /*
     * @see com.ibm.wbimonitor.server.moderator.ConsumerDaemonAbstract#processEventsInNormalState()
     */
    protected int processEventsInNormalState()
        throws OMRuntimeException
    {

        // The batch result is returned unchanged. The time check below runs even when the batch
        // returned -1.
        int retval = consumerBean.processMessagesInNormalState(getReferenceHolder(),
                                                               getModelVersionModeratorInfo());

        // check on local time queue conditions
        checkOnTimeSituations();

        return retval;
    }

    /*
     * @see com.ibm.wbimonitor.server.moderator.ConsumerDaemonAbstract#processEventsInErrorState()
     */
    protected int processEventsInErrorState()
        throws OMRuntimeException
    {
    	// Same sequence as in normal state: the batch first, then the time check.
    	int retval = consumerBean.processMessagesInErrorState(getReferenceHolder(),
                                                              getModelVersionModeratorInfo());

        // check on local time queue conditions
        checkOnTimeSituations();

    	return retval;
    }


    @Override
    public void release()
    {
        // The static flag is shared by all instances. Any instance's release, or any new
        // instance's constructor, changes it for all of them.
        super.release();

        // When the release method of the ConsumerDaemonSerialST is called this 
        // means that the process of shutting down the monitoring context has 
        // started, so the static "released" flag is set to true.
        TimeBasedTriggerMTBase.setStaticReleased(true);
    }

    /**
     * Issue any time-based events that are satisfied.
     */
    protected void checkOnTimeSituations()
    {
        if (getLogger().isLoggable(Level.FINER))
        {
            getLogger().logp(Level.FINER,
                             getLoggerName(),
                             "checkOnTimeSituations()",
                             "Entry");
        }

        long currentTime = System.currentTimeMillis();
        if (getLogger().isLoggable(Level.FINEST))
        {
            getLogger().logp(Level.FINEST,
                             getLoggerName(),
                             "checkOnTimeSituations()",
                             "CurrentTime = " + currentTime + ", LastFireTime in memory = " + lastFireTime + " Delta = "
                                 + (currentTime - lastFireTime) + " Threshold = "
                                 + getReferenceHolder().getModeratorConfig().getTimeBasedTriggerConfig().getTimeBasedTriggerCheckInterval());
        }

        // The difference of System.currentTimeMillis values is in milliseconds. For example, with
        // an interval of 60000, a last fire at 1000000 and a current time of 1059999, nothing
        // fires. At 1060000 the event fires.
        if (currentTime - lastFireTime >= getReferenceHolder().getModeratorConfig().getTimeBasedTriggerConfig().getTimeBasedTriggerCheckInterval())
		{
            if (getLogger().isLoggable(Level.FINEST))
            {
                getLogger().logp(Level.FINEST,
                                 getLoggerName(),
                                 "checkOnTimeSituations()",
                                 "Time to fire an OnTime situation");
            }

            // issue the time-based event and remember the current time as the last fire time.
            TimeBasedTriggerMTBase.issueTimeBasedEvent(currentTime,
                                                       getReferenceHolder(),
                                                       getXctLogger(),
                                                       getLogger(),
                                                       getLoggerName(),
                                                       getModelVersionModeratorInfo());
            // Updated only after the event was issued. If issuing throws, the old time stays and
            // the next check tries again.
            lastFireTime = currentTime;
		}

        if (getLogger().isLoggable(Level.FINER))
        {
            getLogger().logp(Level.FINER,
                             getLoggerName(),
                             "checkOnTimeSituations()",
                             "Exit");
        }
    }
}
