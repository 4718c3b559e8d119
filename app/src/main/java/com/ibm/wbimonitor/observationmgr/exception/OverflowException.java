package com.ibm.wbimonitor.observationmgr.exception;

/**
 * This exception wraps the arithmetic overflow runtime exceptions.
 */
public class OverflowException extends OMRuntimeException {
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006." ;

	/**
	 * Only a message can be given here, so the wrapped arithmetic exception is not recorded as the
	 * cause.
	 */
	public OverflowException(String message) {
		super(message);

	}
}
