package com.ibm.wbimonitor.observationmgr.exception;

import com.ibm.websphere.logging.WsLevel;

/**
 * Extends {@link OMRuntimeException}. Runtime exception thrown when an event matches exactly one correlation
 * during runtime processing of Monitor Models.
 *
 */
public class OneCorrelationMatchesException extends OMRuntimeException {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Constructor.
	 * @param message Message specified by the calling object
	 */
	public OneCorrelationMatchesException(String message) {
		this(null, message);
	}
	
	/**
	 * Constructor.
	 * @param caughtException the exception which was caught.
	 * @param callerMsg Message specified by the calling object
	 */
	public OneCorrelationMatchesException(Exception caughtException, String callerMsg) {
		// Built like the other correlation exceptions, with the fixed code "Rsev.0004" as caller
		// message and the caller's text as the only parameter. Logged at WARNING, untraced, not
		// recoverable.
		super(caughtException, "Rsev.0004", true, false, false, WsLevel.WARNING, new Object[] {callerMsg}, false);
	}
}
