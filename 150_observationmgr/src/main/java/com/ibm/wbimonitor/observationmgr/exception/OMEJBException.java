package com.ibm.wbimonitor.observationmgr.exception;

public class OMEJBException extends OMRuntimeException {
	
	
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Constructor.
	 * @param caughtException the exception which was caught.
	 * @param callerMsg Message specified by the calling object
	 */
	public OMEJBException(Exception caughtException, String callerMsg) {
		// Fixes the flags for this class and EJBQLRuntimeException: traced with a stack trace, not
		// logged, not recoverable.
		super(caughtException, callerMsg, false, true, true, false);
	}
}
