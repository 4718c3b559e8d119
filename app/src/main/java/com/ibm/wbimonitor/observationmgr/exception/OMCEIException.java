/*
 * Checked OMRuntimeException subtype with no extra state; every constructor forwards to
 * OMRuntimeException or to its own (message, cause) form.
 */
package com.ibm.wbimonitor.observationmgr.exception;

public class OMCEIException extends OMRuntimeException {
	
	public final static String COPYRIGHT =
		"(C) Copyright Sample Vendor 2005, 2007.";
	private static final long serialVersionUID = -5060139989484208109L;

	public OMCEIException() {
		super();  
	}

	public OMCEIException(String message) {
		super(message);   	}

	public OMCEIException(String message, Throwable cause) {
		super(message,
			cause);   	}

	public OMCEIException(Throwable cause) {
		super(cause);    	}


	/**
	 * Routes through the (message, cause) constructor. For example, message "emit failed" with a
	 * cause whose message is "down" gives "emit failed::down".
	 */
	public OMCEIException(Exception e, String message) {
		this(message, e);
	}

}
