package com.ibm.wbimonitor.observationmgr.exception;

import com.ibm.websphere.logging.WsLevel;

/**
 * Extends {@link OMRuntimeException}. Runtime exception thrown when a composite event is not correlated to any parent 
 * observation contexts during runtime processing of Monitor Models.
 *
 */
public class NoCorrelationMatchesException extends OMRuntimeException {
	
	
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Constructor.
	 * @param message Message specified by the calling object
	 */
	public NoCorrelationMatchesException(String message) {
		this(null, message);
		
	}

	/**
	 * Constructor.
	 * @param causeException the exception which was caught.
	 * @param callerMsg Message specified by the calling object
	 */
	public NoCorrelationMatchesException(Exception causeException, String callerMsg) {
		// Uses "Rsev.0003" as the caller message and passes callerMsg as the only parameter, so
		// without a cause getMessage returns that code. Logged at WARNING, untraced, no stack
		// trace, not recoverable.
		super(causeException, "Rsev.0003", true, false, false, WsLevel.WARNING, new Object[] {callerMsg}, false);
	}

}
