/*
 * Unchecked base for the decimal and integer range exceptions. It extends RuntimeException rather
 * than OMRuntimeException, so callers need not declare it, and its (message, cause) form keeps the
 * message untouched.
 */
package com.ibm.wbimonitor.observationmgr.exception;

public class NumberOutOfRangeException extends RuntimeException {

	public final static String COPYRIGHT =
		"(C) Copyright Sample Vendor 2006, 2007.";
	private static final long serialVersionUID = 2784308379574493312L;
	
	public NumberOutOfRangeException(){}
	
	public NumberOutOfRangeException(String message) {
		super(message);    	}

	public NumberOutOfRangeException(String message, Throwable cause) {
		super(message,
			cause);   	}

	public NumberOutOfRangeException(Throwable cause) {
		super(cause);    	}
}
