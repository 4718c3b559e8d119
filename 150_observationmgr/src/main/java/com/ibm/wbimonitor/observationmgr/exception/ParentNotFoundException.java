package com.ibm.wbimonitor.observationmgr.exception;

/**
 * Extends {@link OMRuntimeException}. Runtime exception thrown when an event is not correlated to any parent 
 * observation contexts during runtime processing of Monitor Models.
 *
 */
public class ParentNotFoundException extends OMRuntimeException {
	
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Constructor.
	 * @param callerMsg Message specified by the calling object
	 */
	public ParentNotFoundException(String callerMsg) {
		// The only class here that fixes recoverable to true, so RuntimeExceptionHandler queues
		// the event that caused it. Traced, not logged.
		super(null, callerMsg, false, true, true, true);
	}
}
