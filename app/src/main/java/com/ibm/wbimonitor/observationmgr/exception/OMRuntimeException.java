package com.ibm.wbimonitor.observationmgr.exception;

/**
 * Extends Exception, so it and every subclass here are checked and must be declared or caught.
 */
public class OMRuntimeException extends Exception {

	public final static String COPYRIGHT =
		"(C) Copyright Sample Vendor 2005, 2007.";
	private static final long serialVersionUID = -3333133327818081742L;

	public OMRuntimeException() {
		super();  
	}

	public OMRuntimeException(String message) {
		super(message);   	}

	// Appends the cause's message to the given one, separated by "::".
	public OMRuntimeException(String message, Throwable cause) {
		// A cause whose message is null yields text like "failed::null".
		super(((cause == null) ? message
			: message + "::" + cause.getMessage()),
			cause);  	}

	public OMRuntimeException(Throwable cause) {
		super(cause);    	}


	/**
	 * Passes message to the two-argument constructor, which appends e's message when e is
	 * non-null, e.g. "message::x".
	 */
	public OMRuntimeException(Exception e, String message) {
		this(message, e);
	}

	/** The imported observation models' form: the reporting and recoverability flags are the caller's handler's to act on. */
	public OMRuntimeException(Exception e, String message, boolean isLoggable, boolean isTracable, boolean printStackTrace, boolean isRecoverable) {
		this(e, message);
	}

}
