package com.ibm.wbimonitor.observationmgr.exception;

public class InstanceCreationException extends OMRuntimeException {

	
	
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Constructor.
	 * @param caughtException the exception which was caught.
	 * @param callerMsg Message specified by the calling object
	 */
	public InstanceCreationException(Exception caughtException, String callerMsg) {
		// Traced with a stack trace but not logged. It is not recoverable, so
		// RuntimeExceptionHandler never queues its event.
		super(caughtException, callerMsg, false, true, true, false);
	}
}
