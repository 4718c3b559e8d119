/*
 * Local EJB home whose create call returns a local delivery bean reference.
 */
package com.ibm.wbimonitor.observationmgr.runtime.modellogic;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface EventDeliveryLocalHome extends EJBLocalHome {

    public static final String COPYRIGHT = "(C) Copyright Example Co. 2005, 2007.";
    
	public EventDeliveryLocalInterface create()
		throws CreateException;

}
