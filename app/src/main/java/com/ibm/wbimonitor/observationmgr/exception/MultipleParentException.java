package com.ibm.wbimonitor.observationmgr.exception;

/**
 * Extends {@link OMRuntimeException}. Runtime exception thrown when an event is correlated to multiple parent 
 * observation contexts during runtime processing of Monitor Models.
 *
 */
public class MultipleParentException extends OMRuntimeException {
	
	
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Constructor.
	 * @param message Message specified by the calling object
	 */
	public MultipleParentException(String message) {
		super(null, message);
	}
}
