/*
 * Checked exception for failed map execution, built on OMRuntimeException. Any constructor that
 * takes both a message and a cause folds the cause's message into its own.
 */
package com.ibm.wbimonitor.observationmgr.exception;

public class MapExecutionException extends OMRuntimeException  {
	public final static String COPYRIGHT =
		"(C) Copyright Sample Vendor 2005, 2007.";
	private static final long serialVersionUID = -4964536531067096684L;

	public MapExecutionException() {
		super(); 
	}

	public MapExecutionException(String message) {
		super(message);   	}

	public MapExecutionException(String message, Throwable cause) {
		super(message,
			cause);   	}

	public MapExecutionException(Throwable cause) {
		super(cause);    	}



	/**
	 * Takes the cause first and reuses the (message, cause) form. For example, "map failed" with a
	 * cause whose message is "bad input" gives "map failed::bad input".
	 */
	public MapExecutionException(Exception e, String message) {
		this(message, e);
	}


}
