package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.wbimonitor.ceiaccess.EventSource;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalObject;

/**
 * Local view that the daemon calls. A negative doNormalAction count ends a normal pass, and
 * processOnTimeSituations is called again for as long as it returns more than zero.
 */
public interface OMEngineLocalBase extends EJBLocalObject {
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006.";

    /**
     * Process all events in the queue.
     * @return the number of actions (or CBEs) processed.
     */
    public int doNormalAction();

    /**
     * Do error action.
     * 
     * @return the number of actions (or CBEs) processed.
     */
    public int doErrorAction();

    /**
     * Process on-time situations for the given system time.
     * 
     * @param systemTimeMillis
     *            - the time the system is asking the OMEngine to check.
     * @return the number of objects processed in this pass
     */
    public int processOnTimeSituations(long systemTimeMillis);

    /**
     * Gets an event source for this session bean. This can be used to fire
     * automated situations.
     * 
     * @return the event source.
     * @throws CreateException
     *             if the <code>EventSource</code> couldn't be created.
     */
    public EventSource getEventSource() throws CreateException;

}
