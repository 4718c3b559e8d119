package com.ibm.wbimonitor.observationmgr.exception;

/**
 * This exception is thrown if an expression binding model violates one of the statically verifiable expression model rules.
 *
 */
public class IllegalExpressionModel extends OMBuildtimeException {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Constructor.
	 * @param message Message specified by the calling object
	 */
	public IllegalExpressionModel(String message) {
		// Goes through the protected OMBuildtimeException(String): no cause, traced with a stack
		// trace, not logged. IllegalOMTypeException inherits this.
		super(message);
	}
}
