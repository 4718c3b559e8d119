/*
 * Local EJB home whose only operation, create, returns a new issuer bean behind its local
 * interface.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * This just issues an instance.
 *
 */
public interface IssuerLocalHome extends EJBLocalHome {

	IssuerLocalInterface create () throws CreateException;

	String COPYRIGHT = "(C) Copyright Sample Vendor 2007.";
}
