/*
 * Checked ServicesException subtype with no added state or behaviour, so catching
 * ServicesException also catches it. Each of the four constructors forwards its arguments to the
 * matching parent constructor, so message and cause behave as on any Exception.
 */
package com.ibm.wbimonitor.dashboard.services;

public class ServicesDBLayerException extends ServicesException {
	public static final String COPYRIGHT =
		"Licensed Material - Property of Examplesoft " + //$NON-NLS-1$
		"5724-M24 " +  //$NON-NLS-1$
		"(c) Copyright Examplesoft 2005, 2006. All rights reserved.  " + //$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with Examplesoft."; //$NON-NLS-1$
		
	/**
	 * With no message or cause, getMessage returns null.
	 */
	public ServicesDBLayerException() {
		super();
	}

	/**
	 * @param message
	 */
	public ServicesDBLayerException(String message) {
		super(message);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public ServicesDBLayerException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param cause
	 */
	public ServicesDBLayerException(Throwable cause) {
		super(cause);
	}

}
