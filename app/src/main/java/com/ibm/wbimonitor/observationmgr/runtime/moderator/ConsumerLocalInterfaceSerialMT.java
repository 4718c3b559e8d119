package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;

import java.util.Map;
import java.util.SortedSet;

import javax.ejb.EJBLocalObject;

/**
 * Local interface for the Consumer convenience bean, which is sometimes synonymous
 * with a daemon.
 *
 */
public interface ConsumerLocalInterfaceSerialMT
    extends EJBLocalObject
{
    /**
     * Unlike the single-thread interface, these methods return consumed entries grouped by
     * hierarchy instance ID rather than processing them. A null map makes the calling daemon stop.
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2007.";





    //---------- public methods ---------------------------------------------


    /**
     * @return map of fragment entries to inspect.
     */
    Map<String, SortedSet<FragmentEntry>>  consumeMsgsInNormalState();


    /**
     * @return map of fragment entries to check duration times.
     */
    Map<String, SortedSet<FragmentEntry>> consumeMsgsInErrorState();







    /**
     *  Sets the sequence ID from which newly assigned sequence IDs continue.
     */
    void setInitialCurrAssignedSequenceID(long initialCurrAssignedSequenceID);

}
