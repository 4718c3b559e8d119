/*
 * Checked OMRuntimeException subtype with no state and four constructors, lacking the (Exception,
 * String) form its siblings have. When both a message and a cause are given, the cause's message
 * is appended after "::".
 */
package com.ibm.wbimonitor.observationmgr.exception;

public class NonProcessingException extends OMRuntimeException {

	
	public final static String COPYRIGHT =
		"(C) Copyright Sample Vendor 2007.";
	private static final long serialVersionUID = 6948317773377730378L;

	public NonProcessingException() {
		super();  
	}

	public NonProcessingException(String message, Throwable cause) {
		super(message,
			cause);   	}

	public NonProcessingException(Throwable cause) {
		super(cause);    	}

	public NonProcessingException(String message) {
		super(message);
	}


}
