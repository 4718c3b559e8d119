package com.ibm.wbimonitor.observationmgr.runtime.delivery;

/**
 * Batch state shared by the EventDeserializer instances of a batch, which read it while holding
 * arrayLock. An eventsProcessed of -1 matches no array index.
 */
public class BatchDeserializationStatus
{

   /**
     * Last eventsProcessed int
     */
    public int eventsProcessed = -1;

    /**
     * Is there a masterWaiting
     */
    public boolean masterWaiting = false;

    /**
     * Static field for IBM copyright statement
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

}
