package com.ibm.wbimonitor.observationmgr.exception;

public class UniqueIDContainerException extends OMRuntimeException {
	
	
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Constructor.
	 * @param caughtException the exception which was caught.
	 * @param callerMsg the exception's message.
	 */
	public UniqueIDContainerException(Exception caughtException, String callerMsg) {
		super(caughtException, callerMsg);
	}
}
