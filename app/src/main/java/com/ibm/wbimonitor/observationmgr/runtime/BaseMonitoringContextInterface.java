package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

import java.util.List;

/**
 * Implementations receive the live lists and may append to them. triggerSitutations re-reads
 * situationList's size, so appended references are triggered in the same pass.
 */
public abstract interface BaseMonitoringContextInterface {

    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006.";

    /**
     * This method will be invoked on a monitoring context instance by the runtime
     * engine and during the runtime phase for that matter
     * 
     * @param situationList the list of situation references that need to be 
     * triggered.
     * @param terminateList the list of monitoring context instances that need to be 
     * terminated.
     * @param elementId The condition or the action element id
     */
    public void triggerSituation(List situationList, List terminateList, int elementId) throws OMRuntimeException;

    /**
     * Called by terminateInstances once per entry in terminateList, right after setCurrentEvent.
     */
    public void terminate() throws OMRuntimeException;

    /**
     * Sets the event that is currently being processed.
     * @param event
     */
    public void setCurrentEvent(EventWrapper event);

    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
}
