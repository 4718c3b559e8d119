package com.ibm.wbimonitor.observationmgr.exception;

/**
 * Exception class used to throw problems related to EJBQL operations during runtime.
 */
public class EJBQLRuntimeException extends OMEJBException {
	
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Constructor.
	 * @param caughtException the exception which was caught.
	 * @param callerMsg The exception's message.
	 */
	public EJBQLRuntimeException(Exception caughtException, String callerMsg) {
		// Inherits the fixed flags of OMEJBException: traced with a stack trace, not logged, not
		// recoverable. A non-null cause supplies the message.
		super(caughtException, callerMsg);
	}
}
