package com.ibm.wbimonitor.observationmgr.runtime.moderator;

/**
 * DESCRIPTION: This class provides a simple coordinator for slave "daemon threads" to
 * use while they process some, but not all, of the messages off of the queue batch.
 * The master "daemon thread" will reset queue processing by writing a new settings, such as the number
 * of messages in the batch.  The slave daemon threads will react to this value change and stop their work
 * on the previous value.
 *
 * This class is not thread safe; its fields are not volatile.
 */
public class EventDeserializationBatchStatus
{
    /**
     * Callers must supply their own synchronization so that a write by one thread is seen by
     * another.
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";






    //---------- public/package fields -----------------------------------------------

    public boolean masterWaiting = false;

    /**
     * Starting at -1 lets a reader tell "no count written yet" apart from a count of zero.
     */
    public int eventsProcessed = -1;
}
