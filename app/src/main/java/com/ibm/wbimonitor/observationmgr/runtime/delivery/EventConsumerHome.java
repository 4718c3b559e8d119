/*
 * Local EJB home through which the daemon obtains EventConsumer instances; create returns a local
 * consumer or throws CreateException.
 */
package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface EventConsumerHome extends EJBLocalHome
{
    public static final String COPYRIGHT =
        "Licensed Material - Property of Example Vendor " +
        "5724-M24 " +
        "(c) Copyright Example Vendor 2005. All rights reserved.  " +
        "US Government Users Restricted Rights - Use, duplication or " +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * Invoked on the home returned by EJBLookup's local home lookup.
     */
    EventConsumer create() throws CreateException;

}
