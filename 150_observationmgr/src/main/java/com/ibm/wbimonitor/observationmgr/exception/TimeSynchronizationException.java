package com.ibm.wbimonitor.observationmgr.exception;

import java.util.logging.Level;

/**
 * Unlike the other runtime exceptions here, this exposes every OMRuntimeException constructor, so
 * callers choose recoverability and reporting flags themselves.
 */
public class TimeSynchronizationException extends OMRuntimeException {
	
	
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Constructor.
	 * @param callerMsg the exception's message.
	 */
	public TimeSynchronizationException(String callerMsg) {
		// Bare message: no cause, not logged, traced with a stack trace, not recoverable.
		super(callerMsg);
	}
	
	/**
	 * Constructor.
	 * @param caughtException the exception which was caught.
	 * @param callerMsg Message specified by the calling object
	 * @param isLoggable Indicates if this exception should be logged
	 * @param isTracable Indicates if this exception should be traced
	 * @param printStackTrace Indicates if the stack trace should be printed
	 * @param isRecoverable Indicates if the exception is recoverable
	 */
	public TimeSynchronizationException(Exception caughtException, String callerMsg, boolean isLoggable, boolean isTracable, boolean printStackTrace, boolean isRecoverable) {
		// The level defaults to SEVERE with no message parameters.
		super(caughtException, callerMsg, isLoggable, isTracable, printStackTrace, isRecoverable);
	}
	
	/**
	 * Constructor.
	 * @param caughtException the exception which was caught.
	 * @param callerMsg Message specified by the calling object
	 * @param isLoggable Indicates if this exception should be logged
	 * @param isTracable Indicates if this exception should be traced
	 * @param printStackTrace Indicates if the stack trace should be printed
	 * @param loggingLevel Identifies level at which the exception should be logged.
	 * @param msgParams the message parameters.
	 * @param isRecoverable Indicates if the exception is recoverable
	 */
	public TimeSynchronizationException(Exception caughtException, String callerMsg, boolean isLoggable, boolean isTracable, boolean printStackTrace, 
								Level loggingLevel, Object[] msgParams, boolean isRecoverable) {
		// When caughtException is non-null, getMessage returns its message rather than callerMsg.
		super(caughtException, callerMsg, isLoggable, isTracable, printStackTrace, loggingLevel, msgParams, isRecoverable);
	}
	
	/**
	 * Constructor.
	 * @param caughtException the exception which was caught.
	 * @param callerMsg Message specified by the calling object
	 * @param isRecoverable Indicates if the exception is recoverable
	 */
	public TimeSynchronizationException(Exception caughtException, String callerMsg, boolean isRecoverable) {
		// Keeps the default reporting flags (not logged, traced, stack trace) and sets only
		// recoverability.
		super(caughtException, callerMsg, isRecoverable);
	}

}
