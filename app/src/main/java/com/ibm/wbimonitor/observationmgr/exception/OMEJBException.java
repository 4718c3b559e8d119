/*
 * Checked OMRuntimeException subtype with no fields of its own; each constructor forwards its
 * arguments unchanged.
 */
package com.ibm.wbimonitor.observationmgr.exception;

public class OMEJBException extends OMRuntimeException {
	
	public final static String COPYRIGHT =
		"(C) Copyright Sample Vendor 2005, 2007.";
	private static final long serialVersionUID = 4570136620313582047L;

	public OMEJBException() {
		super();  
	}

	public OMEJBException(String message) {
		super(message);   	}

	public OMEJBException(String message, Throwable cause) {
		super(message,
			cause);   	}

	public OMEJBException(Throwable cause) {
		super(cause);    	}


	/**
	 * The argument order is (cause, message). A null e yields just message; otherwise the result
	 * is message, then "::", then e's message, which reads "null" if e has none.
	 */
	public OMEJBException(Exception e, String message) {
		this(message, e);
	}

}
