/*
 * Unchecked exception for a decimal below its allowed range. It adds nothing to
 * NumberOutOfRangeException, which extends RuntimeException, so throwing it needs no throws clause
 * and a given message stays unchanged even when a cause is passed.
 */
package com.ibm.wbimonitor.observationmgr.exception;

public class DecimalTooSmallException extends NumberOutOfRangeException {

	public final static String COPYRIGHT =
		"(C) Copyright Sample Vendor 2006, 2007.";
	private static final long serialVersionUID = 1259739048173910199L;

	public DecimalTooSmallException() {
		super();   	}

	public DecimalTooSmallException(String message) {
		super(message); 	}

	public DecimalTooSmallException(String message, Throwable cause) {
		super(message,
			cause);  	}

	public DecimalTooSmallException(Throwable cause) {
		super(cause);    	}

}
