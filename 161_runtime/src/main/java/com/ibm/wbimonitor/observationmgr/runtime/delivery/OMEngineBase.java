package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * The remote stateless component interface. Remote uses go through this interface.
 */
public interface OMEngineBase extends EJBObject
{
    /**
     * Callers treat a negative doNormalAction result as shutdown. The daemon in this package then
     * moves to doErrorAction on its next pass, through the local view.
     */
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006."; //$NON-NLS-1$

    /**
     * Processes events from the source queue.
     * 
     * @return the number of events processed; -1 indicates that no
     *         work will be done because the engine is shutting down.
     * @throws RemoteException
     */
    public int doNormalAction() throws RemoteException;

    /**
     * Processes events in error mode.
     * 
     * @throws RemoteException
     */
    public int doErrorAction() throws RemoteException;

    /**
     * @throws RemoteException
     */
    public void init() throws RemoteException;

}
