/*
 * Stand-in for the IDE's generated EJB access bean base class AbstractSessionAccessBean (vendor runtime, not served): plain,
 * only the members the program calls.
 */
package com.ibm.ivj.ejb.runtime;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public abstract class AbstractSessionAccessBean {
	/** The bean instance this access bean calls, created on first use. */
	protected EJBObject ejbRef;

	public AbstractSessionAccessBean() {
	}

	public AbstractSessionAccessBean(EJBObject o) throws RemoteException {
		ejbRef = o;
	}

	/** The JNDI name the bean's home is bound under. */
	public abstract String defaultJNDIName();

	/** Looks the bean's home up under its default JNDI name. */
	protected Object getHome() throws NamingException {
		return new InitialContext().lookup(defaultJNDIName());
	}
}
