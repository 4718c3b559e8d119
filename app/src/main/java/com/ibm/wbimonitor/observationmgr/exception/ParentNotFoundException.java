/*
 * SoftException subtype with no state of its own; every constructor forwards to SoftException or
 * to its own (message, cause) form.
 */
package com.ibm.wbimonitor.observationmgr.exception;

public class ParentNotFoundException extends SoftException {

	
	public final static String COPYRIGHT =
		"(C) Copyright Sample Vendor 2006, 2007.";
	private static final long serialVersionUID = 474347957760159529L;

	public ParentNotFoundException() {
		super();  
	}

	public ParentNotFoundException(String message) {
		super(message);   	}

	public ParentNotFoundException(String message, Throwable cause) {
		super(message,
			cause);    	}

	/**
	 * With only a cause, Throwable sets the message to cause.toString(), so the "::" joining does
	 * not apply here.
	 */
	public ParentNotFoundException(Throwable cause) {
		super(cause);     	}


	public ParentNotFoundException(Exception e, String message) {
		this(message, e);
	}

}
