package com.ibm.wbimonitor.observationmgr.exception;

import java.util.logging.Level;

/**
 * Runtime exception super class thrown during runtime processing of Monitor Models.
 *
 */
public class OMRuntimeException extends OMException {
	
	
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	
	//Flag to indicate the recoverability of the exception
	private boolean fIsRecoverable;
	
	/**
	 * Constructor.
	 * @param callerMsg Message specified by the calling object
	 */
	public OMRuntimeException(String callerMsg) {
		// Despite the name this is a checked exception, since OMException extends Exception. A
		// bare message gives no cause, not logged, traced with a stack trace, and not recoverable.
		super(callerMsg);
		setIsRecoverable(false);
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
	public OMRuntimeException(Exception caughtException, String callerMsg, boolean isLoggable, boolean isTracable, boolean printStackTrace, boolean isRecoverable) {
		// The logging level defaults to SEVERE with no message parameters.
		super(caughtException, callerMsg, isLoggable, isTracable, printStackTrace);
		setIsRecoverable(isRecoverable);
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
	public OMRuntimeException(Exception caughtException, String callerMsg, boolean isLoggable, boolean isTracable, boolean printStackTrace, 
								Level loggingLevel, Object[] msgParams, boolean isRecoverable) {
		// Only this form sets a logging level and message parameters; the Rsev-coded correlation
		// exceptions use it.
		super(caughtException, callerMsg, isLoggable, isTracable, printStackTrace, loggingLevel, msgParams);
		setIsRecoverable(isRecoverable);
	}
	
	/**
	 * Constructor.
	 * @param caughtException the exception which was caught.
	 * @param callerMsg Message specified by the calling object
	 * @param isRecoverable Indicates if the exception is recoverable
	 */
	public OMRuntimeException(Exception caughtException, String callerMsg, boolean isRecoverable) {
		// Keeps the default flags (not logged, traced, stack trace) and chooses only
		// recoverability.
		super(caughtException, callerMsg, false, true, true);
		setIsRecoverable(isRecoverable);
	}
	
	private void setIsRecoverable(boolean fIsRecoverable) {
		this.fIsRecoverable = fIsRecoverable;
	}
	
	/**
	 * RuntimeExceptionHandler queues the triggering event only when this returns true.
	 */
	public boolean getIsRecoverable() {
		return fIsRecoverable;
	}
}
