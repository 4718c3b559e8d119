/*
 * Remote EJB home whose create call returns the remote delivery view and may fail with
 * RemoteException.
 */
package com.ibm.wbimonitor.observationmgr.runtime.modellogic;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EventDeliveryRemoteHome extends EJBHome {

    public static final String COPYRIGHT = "(C) Copyright Example Co. 2005, 2007.";
    
	public EventDeliveryRemoteInterface create()
		throws CreateException, RemoteException;

}
