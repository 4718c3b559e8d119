package com.ibm.wbimonitor.observationmgr.exception;

/**
 * This exception is thrown during runtime when an expression cannot be evaluated.
 *
 */
public class ExpressionEvaluationException extends OMRuntimeException {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Constructor.
	 * @param message the exception's message.
	 */
	public ExpressionEvaluationException(String message) {
		// There is no cause, so getMessage returns this message. It is traced with a stack trace,
		// never logged and never recoverable.
		super(message);
	}
}
