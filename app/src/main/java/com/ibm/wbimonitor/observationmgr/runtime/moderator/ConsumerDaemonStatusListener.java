package com.ibm.wbimonitor.observationmgr.runtime.moderator;

/**
 * DESCRIPTION:  Receives status reports from consumer daemons.
 *
 */
public interface ConsumerDaemonStatusListener
{
    /**
     * Daemons report their own stop with eventProcessingDaemonComplete, then call
     * mustStopProcessing so one failure halts the whole model.
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";





    //---------- public methods ---------------------------------------------

    void eventProcessingDaemonComplete(ConsumerDaemonAbstract d);

    /** Method within ConsumerDaemon  daemons to report status. */
    void mustStopProcessing();
}
