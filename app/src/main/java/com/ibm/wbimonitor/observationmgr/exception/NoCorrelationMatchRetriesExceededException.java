/*
 * SoftException subtype with no state of its own; its five constructors mirror SoftException's one
 * for one.
 */
package com.ibm.wbimonitor.observationmgr.exception;

public class NoCorrelationMatchRetriesExceededException extends SoftException{

	public final static String COPYRIGHT =
		"(C) Copyright Sample Vendor 2007.";
	private static final long serialVersionUID = 2531972407186589508L;

	public NoCorrelationMatchRetriesExceededException() {
		super();  
	}

	public NoCorrelationMatchRetriesExceededException(String message) {
		super(message);   	}

	public NoCorrelationMatchRetriesExceededException(String message, Throwable cause) {
		super(message,
			cause);   	}

	public NoCorrelationMatchRetriesExceededException(Throwable cause) {
		super(cause);    	}


	/**
	 * Unlike its siblings, it calls SoftException(Exception, String) directly, which still ends in
	 * OMRuntimeException(message, cause). For example, "retry" with a cause whose message is "none
	 * found" becomes "retry::none found".
	 */
	public NoCorrelationMatchRetriesExceededException(Exception e, String message) {
		super(e, message);
	}

}
