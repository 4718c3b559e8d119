package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import javax.ejb.EJBLocalObject;

/**
 * Local OM Engine Interface.
 */
public interface OMEngineLocal extends EJBLocalObject {
    /**
     * Interface fields are implicitly public, static and final, so every implementing class shares
     * this one string.
     */
    public static final String COPYRIGHT = 
        "Licensed Material - Property of Acme Works 5724-M24 (c) "
        + "Copyright Acme Works 2005. All rights reserved. "
        + " US Government Users"
        + " Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule"
        + " Contract with Acme Works.";
        
        
    /**
     * Performs the OM engine action.
     * 
     * @return a status code
     */
    public int doAction();
}
