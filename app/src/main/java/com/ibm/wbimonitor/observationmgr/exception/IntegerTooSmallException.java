/*
 * Unchecked exception for an integer below its allowed range. All four constructors forward to
 * NumberOutOfRangeException unchanged, so a caught instance differs from its siblings only by
 * type.
 */
package com.ibm.wbimonitor.observationmgr.exception;

public class IntegerTooSmallException extends NumberOutOfRangeException {

	public final static String COPYRIGHT =
		"(C) Copyright Sample Vendor 2006, 2007.";
	private static final long serialVersionUID = -6666201442728680167L;

	public IntegerTooSmallException() {
		super();  
	}

	public IntegerTooSmallException(String message) {
		super(message);    	}

	public IntegerTooSmallException(String message, Throwable cause) {
		super(message,
			cause);   	}

	public IntegerTooSmallException(Throwable cause) {
		super(cause);    	}

}
