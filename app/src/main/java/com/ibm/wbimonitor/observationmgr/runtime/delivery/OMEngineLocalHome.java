/*
 * Local EJB home that hands in-process callers an OMEngineLocal; create must come before calling
 * doAction for its status code.
 */
package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local Home for OM Engine.
 */
public interface OMEngineLocalHome extends EJBLocalHome {
    /**
     * This method declares no RemoteException, since local calls do not go through RMI;
     * CreateException still reports failed creation.
     */
    OMEngineLocal create() throws CreateException;
    
    public static final String COPYRIGHT = 
        "Licensed Material - Property of Acme Works 5724-M24 (c) "
        + "Copyright Acme Works 2005. All rights reserved. "
        + " US Government Users"
        + " Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule"
        + " Contract with Acme Works.";
}
