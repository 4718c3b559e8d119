/*
 * Stand-in for the IDE's EJB and database mapping tooling class AbstractEJBFactory (vendor IDE plug-in, not served): plain,
 * only the members the program calls; no EJB project or database model is read or written here.
 */
package com.ibm.etools.ejb.client.runtime;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public abstract class AbstractEJBFactory {
	private EJBHome ejbHome;

	/** The JNDI name the home is bound under. */
	public abstract String getDefaultJNDIName();

	protected abstract Class getHomeInterface();

	/** The home, looked up under the default JNDI name once and kept. */
	protected EJBHome _acquireEJBHome() throws RemoteException {
		try {
			return acquireEJBHome();
		} catch (NamingException e) {
			throw new RemoteException("home " + getDefaultJNDIName() + " not found", e);
		}
	}

	public EJBHome acquireEJBHome() throws NamingException {
		if (ejbHome == null) {
			ejbHome = (EJBHome) PortableRemoteObject.narrow(new InitialContext().lookup(getDefaultJNDIName()), getHomeInterface());
		}
		return ejbHome;
	}

	public void resetEJBHome() {
		ejbHome = null;
	}

	public void setEJBHome(EJBHome home) {
		ejbHome = home;
	}
}
