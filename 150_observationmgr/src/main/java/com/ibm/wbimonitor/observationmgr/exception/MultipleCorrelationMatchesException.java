package com.ibm.wbimonitor.observationmgr.exception;

import com.ibm.websphere.logging.WsLevel;

/**
 * Extends {@link OMRuntimeException}. Runtime exception thrown when a composite event is correlated to multiple parent 
 * observation contexts during runtime processing of Monitor Models.
 *
 */
public class MultipleCorrelationMatchesException extends OMRuntimeException {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Constructor.
	 * @param message Message specified by the calling object
	 */
	public MultipleCorrelationMatchesException(String message) {
		this(null, message);
	}

	/**
	 * Constructor.
	 * @param caughtException the exception which was caught.
	 * @param callerMsg Message specified by the calling object
	 */
	public MultipleCorrelationMatchesException(Exception caughtException, String callerMsg) {
		// The fixed code "Rsev.0002" fills the caller-message slot and the caller's text becomes
		// the only message parameter, so without a cause getMessage returns the code. Logged at
		// WARNING, untraced, not recoverable.
		super(caughtException, "Rsev.0002", true, false, false, WsLevel.WARNING, new Object[] {callerMsg}, false);
	}
}
