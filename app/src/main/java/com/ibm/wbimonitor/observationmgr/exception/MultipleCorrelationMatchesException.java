/*
 * SoftException subtype with no state, distinguished only by its type. All five constructors
 * forward to SoftException or to this class's own (message, cause) form.
 */
package com.ibm.wbimonitor.observationmgr.exception;

public class MultipleCorrelationMatchesException extends SoftException {

	public final static String COPYRIGHT =
		"(C) Copyright Sample Vendor 2006, 2007.";
	private static final long serialVersionUID = -6249117470010429828L;

	
	public MultipleCorrelationMatchesException() {
		super();  
	}

	public MultipleCorrelationMatchesException(String message) {
		super(message);   	}

	public MultipleCorrelationMatchesException(String message, Throwable cause) {
		super(message,
			cause);   	}

	public MultipleCorrelationMatchesException(Throwable cause) {
		super(cause);    	}


	/**
	 * Swaps its arguments into the (message, cause) constructor. A non-null e has its message
	 * appended after "::", while a null e leaves the message alone.
	 */
	public MultipleCorrelationMatchesException(Exception e, String message) {
		this(message, e);
	}

}
