/*
 * Base checked exception for repository start-up failures, extending ServicesException.
 * WASConfiguration declares it in its constructor, so a handler for this type also catches
 * RepositorySchemaNotFound. Each constructor only forwards its arguments to the matching
 * ServicesException constructor.
 */
package com.ibm.wbimonitor.dashboard.services;

public class RepositoryNotInitializedException extends ServicesException {
	
	/**
	 * Public constant holding the licence notice; nothing in this class reads it.
	 */
	public static final String COPYRIGHT =
		"Licensed Material - Property of Examplesoft " + //$NON-NLS-1$
		"5724-M24 " +  //$NON-NLS-1$
		"(c) Copyright Examplesoft 2005, 2006. All rights reserved.  " + //$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with Examplesoft."; //$NON-NLS-1$
		
	/** Constructor.
	 *
	 * @param message
	 * @param cause
	 */
	public RepositoryNotInitializedException(String message, Throwable cause) {
		super(message, cause);
	}
	
	/** Constructor.
	 *
	 * @param cause
	 */
	public RepositoryNotInitializedException(Throwable cause) {
		super(cause);
	}

	/** Constructor.
	 *
	 */
	public RepositoryNotInitializedException() {
		super();
	}

	/** Constructor.
	 *
	 * @param message
	 */
	public RepositoryNotInitializedException(String message) {
		super(message);
	}


}
