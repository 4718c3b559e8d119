package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import javax.ejb.EJBLocalObject;

/**
 * Local interface for the Consumer convenience bean, which is sometimes synonymous
 * with a daemon.
 *
 */
public interface ConsumerLocalInterfaceEventResubmission
    extends EJBLocalObject
{
    /**
     * It has the same normal and error state processing pair as the serial single-thread
     * interface, but without on-time processing.
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";





    //---------- public methods ---------------------------------------------


    /**
     * @return number of numberOfMessagesProcessed.
     */
    int  processMessagesInNormalState();


    /**
     * @return number of numberOfMessagesProcessed.
     */
    int processMessagesInErrorState();



}
