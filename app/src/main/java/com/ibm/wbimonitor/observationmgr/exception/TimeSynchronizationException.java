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
	 * Keeps the given message rather than the cause's message, unlike the same signature in
	 * OMRuntimeException.
	 */
	public TimeSynchronizationException(Exception cause, String message) {
		this(message,  (Throwable) cause);
	}

}
