/*
 * Locates the home of the OMEngine session bean through the EJB factory base class, by default at
 * the JNDI name ejb/OMEngineBeanHome, and casts it to OMEngineHome. Callers use create() to get a
 * new OMEngine from that home, or supply or reset the home themselves.
 */
package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.etools.ejb.client.runtime.AbstractEJBFactory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.NamingException;

public class OMEngineFactory extends AbstractEJBFactory {
	public static final String COPYRIGHT =
		"Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor Inc. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
	/**
	 * Protected variant that reports RemoteException, which create() relies on; the public one
	 * reports NamingException.
	 */
	protected OMEngineHome _acquireOMEngineBeanHome()
		throws RemoteException {
		return (OMEngineHome) _acquireEJBHome();
	}
	public OMEngineHome acquireOMEngineBeanHome()
		throws NamingException {
		return (OMEngineHome) acquireEJBHome();
	}
	public String getDefaultJNDIName() {
		return "ejb/OMEngineBeanHome";
	}
	protected Class getHomeInterface() {
		return OMEngineHome.class;
	}
	public void resetOMEngineBeanHome() {
		resetEJBHome();
	}
	public void setOMEngineBeanHome(OMEngineHome newEJBHome) {
		setEJBHome(newEJBHome);
	}
	/**
	 * @throws CreateException
	 * @throws RemoteException
	 */
	public OMEngine create() throws CreateException, RemoteException {
			return _acquireOMEngineBeanHome().create();

	}
}
