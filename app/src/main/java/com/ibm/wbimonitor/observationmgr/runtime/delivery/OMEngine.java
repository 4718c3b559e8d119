package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This interface defines the Enterprise Java Bean (EJB) Remote Component interface
 * for the OMEngine enterprise bean.
 */

public interface OMEngine extends EJBObject {
	/**
	 * Copyright notice to be embedded in the class file.
	 */
	public static final java.lang.String COPYRIGHT = "Licensed Material - Property of Example Holdings 5724-M24 (c) Copyright Example Holdings 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Holdings.";
/**
 * Performs initialization after the bean has been created.
 */

public void init() throws java.rmi.RemoteException;

	/**
	 * Processes pending events.
	 * @return int
	 */
	public int doAction() throws RemoteException;
}
