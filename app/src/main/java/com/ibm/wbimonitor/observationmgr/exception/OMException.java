package com.ibm.wbimonitor.observationmgr.exception;

import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Level;

/**
 * Base class for all runtime and buildtime exceptions. 
 *
 */
public class OMException extends Exception {
	
	
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * These flags only record how callers should report the exception; nothing in this class logs
	 * or traces it.
	 */
	private boolean fIsLoggable;
	private boolean fIsTracable;
	private boolean fPrintStackTrace;
	private Object[] fLocalizedMsgParams;
	private Exception fCaughtException;
	private String fCallerMsg;
	private Level fLoggingLevel;
		
	/**
	 * Constructor.
	 * @param callerMsg the exception's message.
	 */
	public OMException(String callerMsg) {
		// Defaults for a bare message: no cause, not logged, traced, stack trace printed.
		this(null, callerMsg, false, true, true);
	}
	
	/**	
	 * Exception constructor. 
	 * @param callerMsg the exception's message.
	 * @param isLoggable Is the exception loggable?
	 * @param isTracable Is the exception tracable?
	 * @param printStackTrace Is stack trace printable?
	 */
	public OMException(String callerMsg, boolean isLoggable, boolean isTracable, boolean printStackTrace) {
		this(null, callerMsg, isLoggable, isTracable, printStackTrace);
	}
	
	/**	
	 * Exception constructor. 
	 * @param caughtException the exception that was caught that instigated this exception.
	 * @param callerMsg the exception's message.
	 * @param isLoggable Is the exception loggable?
	 * @param isTracable Is the exception tracable?
	 * @param printStackTrace Is stack trace printable?
	 */
	public OMException(Exception caughtException, String callerMsg, boolean isLoggable, boolean isTracable, boolean printStackTrace) {
		// The logging level defaults to WsLevel.SEVERE and there are no message parameters.
		this(caughtException, callerMsg, isLoggable, isTracable, printStackTrace, WsLevel.SEVERE, null);
	}
	
	/**	
	 * Exception constructor. 
	 * @param caughtException the exception that was caught that instigated this exception.
	 * @param callerMsg the exception's message.
	 * @param isLoggable Is the exception loggable?
	 * @param isTracable Is the exception tracable?
	 * @param printStackTrace Is stack trace printable?
	 * @param loggingLevel Identifies level at which the exception should be logged.
	 * @param callerMsgParams the exception's message parameters.
	 */
	public OMException(Exception caughtException, String callerMsg, boolean isLoggable, boolean isTracable, boolean printStackTrace, 
						Level loggingLevel, Object[] callerMsgParams) {
		// With a cause, the Throwable message is the cause's own message, which may be null, not
		// callerMsg; callerMsg is kept separately below. The cause is also registered as the
		// Throwable cause.
		super((caughtException == null ? callerMsg : caughtException.getMessage()), caughtException);
		fIsLoggable = isLoggable;
		fIsTracable = isTracable;
		fPrintStackTrace = printStackTrace;
		fCaughtException = caughtException;
		fCallerMsg = callerMsg;
		fLocalizedMsgParams = callerMsgParams;
		fLoggingLevel = loggingLevel;
	}
	
	public boolean getIsLoggable() {
		return fIsLoggable;
	}

	public boolean getIsTracable() {
		return fIsTracable;
	}

	public boolean getPrintStackTrace() {
		return fPrintStackTrace;
	}
	
	public Object[] getLocalizedMsgParams() {
		return fLocalizedMsgParams;
	}
	
	/**
	 * Same object as getCause, typed as Exception.
	 */
	public Exception getCaughtException() {
		return fCaughtException;
	}
	
	/**
	 * Returns callerMsg even when getMessage returns the cause's message instead.
	 */
	public String getCallerMsg() {
		return fCallerMsg;
	}
	
	public Level getLoggingLevel() {
		return fLoggingLevel;
	}
}
