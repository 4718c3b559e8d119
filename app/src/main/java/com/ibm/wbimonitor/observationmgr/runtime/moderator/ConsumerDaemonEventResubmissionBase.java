/*
 * Hands each cycle of the inherited daemon loop to a resubmission consumer: normal-state and
 * error-state processing go to its matching methods, and the queue-drained notice is switched off.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

public abstract class ConsumerDaemonEventResubmissionBase extends ConsumerDaemonAbstract
{
	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2008.";

	private ConsumerLocalInterfaceEventResubmission consumer;

	/**
     * Constructor for ConsumerDaemonEventResubmissionBase.
     * */
    public ConsumerDaemonEventResubmissionBase( ConsumerLocalInterfaceEventResubmission consumer ) 
    {
    	this.consumer = consumer;
    } // END constructor

	/**
	 * A negative count ends the inherited inner loop, sends the next cycle to the error state, and
	 * doubles the run loop's delay, up to 30000 ms.
	 */
	protected int processEventsInNormalState()
		throws OMRuntimeException
	{
		return consumer.processMessagesInNormalState();
	} // END processEventsInNormalState()

	protected int processEventsInErrorState()
		throws OMRuntimeException
	{
		return consumer.processMessagesInErrorState();
	}

	/**
	 * With false, draining still marks the drain as signalled but sends no queue-drained notice.
	 */
	protected boolean needsToSignalDrained()
	{
		return false;
	}
} // END ConsumerDaemonEventResubmissionBase
