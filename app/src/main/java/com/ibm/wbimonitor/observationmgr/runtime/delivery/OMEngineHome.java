/*
 * Remote EJB home through which clients obtain an OMEngine; callers look up this home and call
 * create before using any engine method.
 */
package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * OM-Engine Home interface.
 */
public interface OMEngineHome extends EJBHome {
    /**
     * RemoteException covers transport failure on the remote call, while CreateException reports
     * that the container could not create an instance.
     */
    OMEngine create() throws CreateException, RemoteException;
    
    public static final String COPYRIGHT = 
        "Licensed Material - Property of Acme Works 5724-M24 (c) "
        + "Copyright Acme Works 2005. All rights reserved. "
        + " US Government Users"
        + " Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule"
        + " Contract with Acme Works.";
}
