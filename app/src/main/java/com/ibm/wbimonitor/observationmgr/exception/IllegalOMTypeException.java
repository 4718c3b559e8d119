package com.ibm.wbimonitor.observationmgr.exception;

/**
 * An {@link IllegalExpressionModel} caused by an illegal type.
 *
 */
public class IllegalOMTypeException extends IllegalExpressionModel {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Constructor.
	 * @param message Message specified by the calling object
	 */
	public IllegalOMTypeException(String message) {
		// Has the same flags as IllegalExpressionModel, so callers that catch that type also catch
		// this one.
		super(message);
	}
}
