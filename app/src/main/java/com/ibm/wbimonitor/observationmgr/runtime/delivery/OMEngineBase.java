package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of the engine. Every call can fail with RemoteException. It adds init but offers no
 * event source.
 */
public interface OMEngineBase extends EJBObject {
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006.";

    /**
     * Process all events in the queue.
     * 
     * @throws RemoteException
     * @return the number of actions (or CBEs) processed.
     */
    public int doNormalAction() throws RemoteException;

    /**
     * Do error action.
     * 
     * @throws RemoteException
     * @return the number of actions (or CBEs) processed.
     */
    public int doErrorAction() throws RemoteException;

    /**
     * Process on-time situations for the given system time.
     * 
     * @param systemTimeMillis
     *            - the time the system is asking the OMEngine to check.
     * @return the number of objects processed in this pass
     * @throws RemoteException
     */
    public int processOnTimeSituations(long systemTimeMillis)
            throws RemoteException;

    /**
     * Initializes the engine.
     */
   public void init() throws RemoteException;
}
