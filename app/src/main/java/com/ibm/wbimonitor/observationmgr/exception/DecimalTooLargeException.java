/*
 * Unchecked exception for a decimal above its allowed range. Each constructor passes straight to
 * NumberOutOfRangeException, so the (message, cause) form keeps the message as given and does not
 * append the cause's message.
 */
package com.ibm.wbimonitor.observationmgr.exception;

public class DecimalTooLargeException extends NumberOutOfRangeException {

	public final static String COPYRIGHT =
		"(C) Copyright Sample Vendor 2006, 2007.";
	private static final long serialVersionUID = 3634950506534583347L;

	public DecimalTooLargeException() {
		super();  
	}

	public DecimalTooLargeException(String message) {
		super(message);   	}

	public DecimalTooLargeException(String message, Throwable cause) {
		super(message,
			cause);  	}

	public DecimalTooLargeException(Throwable cause) {
		super(cause);    	}

}
