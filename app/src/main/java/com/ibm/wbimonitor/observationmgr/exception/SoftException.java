/*
 * Checked base for the correlation-match and parent exceptions in this package, adding no state to
 * OMRuntimeException. Catching SoftException takes all of them together, apart from other
 * OMRuntimeException failures.
 */
package com.ibm.wbimonitor.observationmgr.exception;

public class SoftException extends OMRuntimeException  {

	public final static String COPYRIGHT =
		"(C) Copyright Sample Vendor 2006, 2007.";
	private static final long serialVersionUID = -4543247097967459791L;

	public SoftException() {
		super();  
	}

	public SoftException(String message) {
		super(message);   	}

	public SoftException(String message, Throwable cause) {
		super(message,
			cause);    	}

	public SoftException(Throwable cause) {
		super(cause);     	}


	/**
	 * Like OMRuntimeException(Exception, String), the given message is kept and e's appended.
	 */
	public SoftException(Exception e, String message) {
		// A null e yields just the message, because OMRuntimeException appends only for a non-null
		// cause.
		this(message, e);
	}

}
