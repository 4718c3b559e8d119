/*
 * Defines an unchecked exception whose four constructors pass an optional message and cause
 * straight to RuntimeException.
 */
package com.ibm.wbimonitor.mss.impl;

public class TimeoutException extends RuntimeException {
	public static final String COPYRIGHT = "Copyright Sample Vendor 2008.";
	

	private static final long serialVersionUID = 4279916389699912875L;

	public TimeoutException() {
		super();
	}

	public TimeoutException(String message) {
		super(message);
	}

	public TimeoutException(String message, Throwable cause) {
		super(message, cause);
	}

	public TimeoutException(Throwable cause) {
		super(cause);
	}

}
