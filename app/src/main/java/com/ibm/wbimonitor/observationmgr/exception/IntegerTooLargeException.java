/*
 * Unchecked exception for an integer above its allowed range. It is a plain
 * NumberOutOfRangeException subtype, and its (message, cause) constructor stores the message
 * exactly as given, with no "::" joining.
 */
package com.ibm.wbimonitor.observationmgr.exception;

public class IntegerTooLargeException extends NumberOutOfRangeException {

	public final static String COPYRIGHT =
		"(C) Copyright Sample Vendor 2006, 2007.";
	private static final long serialVersionUID = 1319946113900878534L;

	public IntegerTooLargeException() {
		super();  
	}

	public IntegerTooLargeException(String message) {
		super(message);  	}

	public IntegerTooLargeException(String message, Throwable cause) {
		super(message,
			cause);   	}

	public IntegerTooLargeException(Throwable cause) {
		super(cause);    	}

}
