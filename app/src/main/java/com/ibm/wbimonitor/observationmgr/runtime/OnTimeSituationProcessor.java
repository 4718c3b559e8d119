package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

/**
 * Implementations decide from each event which on-time situations are due and fire them, returning
 * how many fired.
 */
public interface OnTimeSituationProcessor {
    /**
     * Determine what onTime situations need to be triggered based on the current event, and trigger them
     * if it is time.
     *
     * @param event a monitoring event that indicates there could be some situations that need to be processed
     * @return the number of onTime statements that were fired.
     * @throws OMRuntimeException
     */
    public abstract int filterAndHandleOnTimeSituations(EventWrapper event) throws OMRuntimeException;
}
