/*
 * SoftException subtype that can also carry a list of context ids. No constructor fills the list,
 * so getContextIds returns null until setContextIds has been called.
 */
package com.ibm.wbimonitor.observationmgr.exception;

import java.util.List;

public class MultipleParentsFoundException extends SoftException {

	public final static String COPYRIGHT =
		"(C) Copyright Sample Vendor 2006, 2007.";
	private static final long serialVersionUID = -8407333994175525682L;

	private List<String> contextIds = null;

	public MultipleParentsFoundException() {
		super();  
	}

	public MultipleParentsFoundException(String message) {
		super(message);    	}

	public MultipleParentsFoundException(String message, Throwable cause) {
		super(message,
			cause);   	}

	public MultipleParentsFoundException(Throwable cause) {
		super(cause);    	}


	public MultipleParentsFoundException(Exception e, String message) {
		this(message, e);
	}

	/**
	 * Keeps the caller's list object itself rather than a copy, so later changes to that list show
	 * through getContextIds.
	 */
	public void setContextIds(List<String> contextIds) {
		this.contextIds = contextIds;
	}
	
	public List<String> getContextIds() { return contextIds; }

}
