/*
 * Checked ServicesException subtype. RuntimeCatalog logs an SQLException raised while reading
 * repository catalog tables and then wraps it in this type, so callers get the JDBC failure as the
 * cause.
 */
package com.ibm.wbimonitor.dashboard.services;

public class ServicesDatabaseException extends ServicesException {
	public static final String COPYRIGHT =
		"Licensed Material - Property of Examplesoft " + //$NON-NLS-1$
		"5724-M24 " +  //$NON-NLS-1$
		"(c) Copyright Examplesoft 2005, 2006. All rights reserved.  " + //$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with Examplesoft."; //$NON-NLS-1$
		
	public ServicesDatabaseException() {
		super();
	}

	/**
	 * @param message
	 */
	public ServicesDatabaseException(String message) {
		super(message);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public ServicesDatabaseException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param cause
	 */
	public ServicesDatabaseException(Throwable cause) {
		// Throwable sets the message to the cause's toString when only a cause is given.
		super(cause);
	}

}
