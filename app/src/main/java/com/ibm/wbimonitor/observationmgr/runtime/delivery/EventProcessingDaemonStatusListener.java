package com.ibm.wbimonitor.observationmgr.runtime.delivery;

/**
 * This interface has methods that indicate the status of an event processing daemon.
 * 
 */
public interface EventProcessingDaemonStatusListener
{
    /**
     * Called once at the end of the daemon's run, however the loop ended.
     */
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006."; //$NON-NLS-1$

    /**
     * Called when the event processing daemon has stopped processing events.
     */
    public void eventProcessingDaemonComplete();

}
