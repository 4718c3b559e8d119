package com.ibm.wbimonitor.observationmgr.exception;

/**
 * Exception for illegal event delivery option values.
 *
 */
public class IllegalDeliveryOption extends OMRuntimeException {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
		
	/**
	 * Constructor.
	 * @param message the exception's message.
	 */
	public IllegalDeliveryOption(String message) {
		this(null, message);	
	}
	
	/**
	 * Constructor.
	 * @param caughtException the exception which was caught.
	 * @param callerMsg Message specified by the calling object
	 */
	public IllegalDeliveryOption(Exception caughtException, String callerMsg) {
		super(caughtException, new StringBuffer().append("Illegal Event Delivery Option.").append(callerMsg).toString());
	}
}
