/*
 * An OMRuntimeException subtype that carries only a message and no cause.
 */
package com.ibm.wbimonitor.observationmgr.exception;

public class ValueNotSetException extends OMRuntimeException {
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006." ;

	public ValueNotSetException(String message) {
		super(message);

	}
}
