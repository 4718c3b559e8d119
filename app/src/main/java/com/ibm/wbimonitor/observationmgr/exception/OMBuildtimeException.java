package com.ibm.wbimonitor.observationmgr.exception;

import java.util.logging.Level;

/**
 * Exception thrown when there is an exception during metadata build time processing.
 *
 */
public class OMBuildtimeException extends OMException {
	
	
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	
	/**
	 * Constructor.
	 * @param message the exception's message.
	 */
	protected OMBuildtimeException(String message) {
		// This is protected, so only subclasses build one from a bare message. It has no cause, is
		// not logged, and is traced with a stack trace.
		super(message);
	}
	
	/**
	 * Constructor.
	 * @param caughtException the exception which was caught.
	 * @param callerMsg Message specified by the calling object
	 * @param isLoggable Indicates if this exception should be logged
	 * @param isTracable Indicates if this exception should be traced
	 * @param printStackTrace Indicates if the stack trace should be printed
	 */
	public OMBuildtimeException(Exception caughtException, String callerMsg, boolean isLoggable, boolean isTracable, boolean printStackTrace) {
		// The logging level defaults to SEVERE and the message parameters to null.
		super(caughtException, callerMsg, isLoggable, isTracable, printStackTrace);
		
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
	 */
	public OMBuildtimeException(Exception caughtException, String callerMsg, boolean isLoggable, boolean isTracable, boolean printStackTrace, 
							Level loggingLevel, Object[] msgParams) {
		// When caughtException is non-null, its message, not callerMsg, becomes getMessage;
		// callerMsg stays in getCallerMsg.
		super(caughtException, callerMsg, isLoggable, isTracable, printStackTrace, loggingLevel, msgParams);
		
	}
	
	/**
	 * Constructor.
	 * @param caughtException the exception which was caught.
	 * @param callerMsg Message specified by the calling object
	 */
	public OMBuildtimeException(Exception caughtException, String callerMsg) {
		// Default flags for buildtime errors: not logged, traced, stack trace printed. Unlike
		// runtime exceptions there is no recoverable flag.
		super(caughtException, callerMsg, false, true, true);
		
	}
}
