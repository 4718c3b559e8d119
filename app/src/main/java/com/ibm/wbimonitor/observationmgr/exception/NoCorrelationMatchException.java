/*
 * SoftException subtype whose only role is its type. The two constructors taking both a message
 * and a cause end in OMRuntimeException, which builds message::causeMessage.
 */
package com.ibm.wbimonitor.observationmgr.exception;

/**
 * Raised when no correlation match is found during processing.
 */
public class NoCorrelationMatchException extends SoftException {

	public final static String COPYRIGHT =
		"(C) Copyright Sample Vendor 2006, 2007.";
	private static final long serialVersionUID = -4725384547868211087L;

	
	public NoCorrelationMatchException() {
		super();  
	}

	public NoCorrelationMatchException(String message) {
		super(message);   	}

	public NoCorrelationMatchException(String message, Throwable cause) {
		super(message,
			cause);   	}

	public NoCorrelationMatchException(Throwable cause) {
		super(cause);    	}


	/**
	 * A null e leaves the message exactly as given, because OMRuntimeException appends only for a
	 * non-null cause.
	 */
	public NoCorrelationMatchException(Exception e, String message) {
		this(message, e);
	}

}
