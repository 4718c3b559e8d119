/*
 * Reports a time synchronization failure as an OMRuntimeException. Most constructors pass their
 * message and cause straight to the base class, while the cause-first forms reorder their
 * arguments into the message-and-cause constructor.
 */
package com.ibm.wbimonitor.observationmgr.exception;

public class TimeSynchronizationException extends OMRuntimeException {
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006." ;

	public TimeSynchronizationException() {
		super();

	}

	public TimeSynchronizationException(String message) {
		super(message);

	}

	public TimeSynchronizationException(String message, Throwable cause) {
		super(message, cause);

	}

	public TimeSynchronizationException(Throwable cause) {
		super(cause);

	}

	/**
	 * Casting the cause to Throwable makes this call resolve to the (String, Throwable)
	 * constructor, so the message stays the detail text and the exception becomes the cause.
	 */
	public TimeSynchronizationException(Exception cause, String message) {
		this(message,  (Throwable) cause);
	}

	/** The imported observation models' form: the reporting and recoverability flags are the caller's handler's to act on. */
	public TimeSynchronizationException(Exception cause, String message, boolean isLoggable, boolean isTracable, boolean printStackTrace, boolean isRecoverable) {
		// Only the cause and the message reach the exception; the four boolean flags are not
		// stored anywhere in it.
		this(cause, message);
	}

}
