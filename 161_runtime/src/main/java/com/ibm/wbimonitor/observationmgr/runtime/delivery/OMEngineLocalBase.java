package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.wbimonitor.ceiaccess.EventSource;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalObject;

/**
 * The local component interfaces give the caller access to application functions of the component.
 * Because the local component interfaces extend EJBLocalObject all of the methods throw an
 * javax.ejb.EJBException on server failures. For example, an EJBException is thrown as a result of an
 * RDBMS error or a missing component.
 * This type of exception indicates an unrecoverable error. Local component interfaces do not
 * declare that they throw the java.rmi.RemoteException.
 * 
 * @see com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBase
 */
public interface OMEngineLocalBase extends EJBLocalObject
{
    /**
     * The daemon calls doNormalAction in a loop until it returns negative. It then calls
     * doErrorAction once per pass until that returns zero or more.
     */
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006."; //$NON-NLS-1$

    /**
     * Processes events from the source queue.
     * 
     * @return the number of events processed; -1 indicates that no
     *         work will be done because the engine is shutting down.
     */
    public int doNormalAction();

    /**
     * Processes events in error mode.
     */
    public int doErrorAction();

    /**
     * Used by the daemon only for the in-doubt alert. A CreateException here is logged there and
     * the alert is skipped.
     */
    public EventSource getEventSource() throws CreateException;

}
