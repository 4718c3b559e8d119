package com.ibm.wbimonitor.observationmgr.exception;

public class OMCEIException extends OMRuntimeException {
	
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Constructor.
	 * @param callerMsg the exception's message.
	 */
	public OMCEIException(String callerMsg) {
		// Delegates with a null cause, so getMessage returns callerMsg.
		this(null, callerMsg);
	}

	/**
	 * Constructor.
	 * @param caughtException the exception which was caught.
	 * @param callerMsg Message specified by the calling object
	 */
	public OMCEIException(Exception caughtException, String callerMsg) {
		// Traced with a stack trace, not logged, not recoverable.
		super(caughtException, callerMsg, false, true, true, false);
	}
}
