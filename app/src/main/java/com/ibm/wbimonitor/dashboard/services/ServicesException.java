package com.ibm.wbimonitor.dashboard.services;

/**
 * This is the base Exception class for the ServicesLayer.  It extends
 * the standard Exception class and adds no functionality.  All Exceptions from the
 * Services Layer should extend this class.
 */
 

public class ServicesException extends Exception {

	/**
	 * As a checked Exception, every subtype must be declared or caught. RuntimeCatalog.init() and
	 * refresh() declare only this base type, so callers can handle any services failure with one
	 * catch.
	 */
	public static final String COPYRIGHT =
		"Licensed Material - Property of Examplesoft " + //$NON-NLS-1$
		"5724-M24 " +  //$NON-NLS-1$
		"(c) Copyright Examplesoft 2005, 2006. All rights reserved.  " + //$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with Examplesoft."; //$NON-NLS-1$
		
		
	/***************************************************************************
	 * 																		
	 * Constructors
	 * 																		
	 **************************************************************************/
	public ServicesException() {
		super();
	}

	/**
	 * @param message
	 */
	public ServicesException(String message) {
		super(message);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public ServicesException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param cause
	 */
	public ServicesException(Throwable cause) {
		super(cause);
	}



}
