package com.ibm.wbimonitor.observationmgr.exception;

/**
 * Exception thrown by maps when an info set is transformed unsuccessfully.
 *
 */
public class MapExecutionException extends OMRuntimeException {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Constructor.
	 * @param param Message specified by the calling object
	 */
	public MapExecutionException(String param) {
		// The cause is null, so getMessage returns param itself.
		this(null, param);
	}
	
	/**
	 * Constructor.
	 * @param originalException the exception that is being wrapped.
	 * @param callerMsg Message specified by the calling object
	 */
	public MapExecutionException(Exception originalException, String callerMsg) {
		// Traced with a stack trace, not logged, not recoverable. A non-null cause replaces
		// callerMsg as the exception message.
		super(originalException, callerMsg, false, true, true, false);
	}
}
