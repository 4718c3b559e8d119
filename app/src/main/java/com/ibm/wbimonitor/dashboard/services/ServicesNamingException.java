/*
 * Checked ServicesException subtype. WASConfiguration.lookupDataSource wraps a JNDI
 * NamingException in it, so a failed data source lookup surfaces from the WASConfiguration
 * constructor as this type.
 */
package com.ibm.wbimonitor.dashboard.services;

public class ServicesNamingException extends ServicesException {
	public static final String COPYRIGHT =
		"Licensed Material - Property of Examplesoft " + //$NON-NLS-1$
		"5724-M24 " +  //$NON-NLS-1$
		"(c) Copyright Examplesoft 2005, 2006. All rights reserved.  " + //$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with Examplesoft."; //$NON-NLS-1$

	public ServicesNamingException() {
		super();
	}

	/**
	 * @param message
	 */
	public ServicesNamingException(String message) {
		super(message);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public ServicesNamingException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param cause
	 */
	public ServicesNamingException(Throwable cause) {
		// Used with the NamingException as cause, which makes that exception's toString the
		// message.
		super(cause);
	}

}
