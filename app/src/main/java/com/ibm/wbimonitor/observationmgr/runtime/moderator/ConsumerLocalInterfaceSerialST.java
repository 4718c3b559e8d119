package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import javax.ejb.EJBLocalObject;

/**
 * Local interface for the Consumer convenience bean, which is sometimes synonymous
 * with a daemon.
 *
 */
public interface ConsumerLocalInterfaceSerialST
    extends EJBLocalObject
{
    /**
     * The daemon passes both processing counts straight back to its superclass as the batch
     * result.
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2007.";





    //---------- public methods ---------------------------------------------


    /**
     * @return number of numberOfMessagesProcessed.
     */
    int  processMessagesInNormalState();


    /**
     * @return number of numberOfMessagesProcessed.
     */
    int processMessagesInErrorState();

    /**
     * processOnTimeSituation
     * @return number of OnTime Situations we processed
     */
    int processOnTimeSituation();

}
