package com.ibm.wbimonitor.observationmgr.runtime;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * This is the home interface for the MonitorContextIdFactory
 * @generated
 */


public interface MonitorContextIdFactoryHome extends EJBHome 
{
    public final static String COPYRIGHT = "(C) Copyright Example Company 2006.";

    public MonitorContextIdFactory create(String guid) throws CreateException, RemoteException;

}
