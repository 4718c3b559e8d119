/*
 * SoftException subtype carrying no data and distinguished only by its type. It offers the same
 * five constructors as SoftException.
 */
package com.ibm.wbimonitor.observationmgr.exception;

public class OneCorrelationMatchException extends SoftException {

	
	public final static String COPYRIGHT =
		"(C) Copyright Sample Vendor 2006, 2007.";
	private static final long serialVersionUID = 6017352482039862305L;

	
	public OneCorrelationMatchException() {
		super();  
	}


	public OneCorrelationMatchException(String message) {
		super(message);   	}


	public OneCorrelationMatchException(String message, Throwable cause) {
		super(message,
			cause);    	}


	public OneCorrelationMatchException(Throwable cause) {
		super(cause);     	}


	/**
	 * Reorders its arguments into the (message, cause) form. A non-null e has its message joined
	 * after "::", as in every SoftException subtype here.
	 */
	public OneCorrelationMatchException(Exception e, String message) {
		this(message, e);
	}

}
