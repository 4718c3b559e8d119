/*
 * Thrown by the WASConfiguration constructor when the monitor.repository.schema system property is
 * unset. As a RepositoryNotInitializedException, it is caught by handlers for that type or for
 * ServicesException. Each constructor passes its arguments unchanged to the parent.
 */
package com.ibm.wbimonitor.dashboard.services;

public class RepositorySchemaNotFound extends RepositoryNotInitializedException {
	public static final String COPYRIGHT =
		"Licensed Material - Property of Examplesoft " + //$NON-NLS-1$
		"5724-M24 " +  //$NON-NLS-1$
		"(c) Copyright Examplesoft 2005, 2006. All rights reserved.  " + //$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with Examplesoft."; //$NON-NLS-1$

	public RepositorySchemaNotFound(String message,
			Throwable cause) {
		super(message, cause);
	}

	public RepositorySchemaNotFound(Throwable cause) {
		super(cause);
	}

	public RepositorySchemaNotFound() {
		super();
	}

	public RepositorySchemaNotFound(String message) {
		super(message);
	}

}
