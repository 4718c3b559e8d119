package com.ibm.wbimonitor.observationmgr.runtime;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This is the remote interface for the MonitorContextIdFactory
 * @generated
 */

public interface MonitorContextIdFactory extends EJBObject
{
    public final static String COPYRIGHT = "(C) Copyright Example Company 2006.";

    public long getNextId() throws MonitorContextIDGenerationException, RemoteException;

}
