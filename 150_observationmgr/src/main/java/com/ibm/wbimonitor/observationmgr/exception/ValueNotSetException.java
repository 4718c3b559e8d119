package com.ibm.wbimonitor.observationmgr.exception;

/**
 * Runtime exception thrown when a value is not set during monitor model processing.
 *
 */
public class ValueNotSetException extends OMRuntimeException {
	
	
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Constructor.
	 * @param callerMsg Message specified by the calling object
	 */
	public ValueNotSetException(String callerMsg) {
		// Not recoverable, not logged, traced with a stack trace. getMessage returns callerMsg
		// because there is no cause.
		super(callerMsg);
	}
}
