/*
 * Checked exception for failures while generating server artifacts; each constructor hands its
 * message and cause straight to Exception, so the original error stays reachable through getCause.
 */
package com.ibm.wbimonitor.xml.server.gen;

public class ServerGeneratorException extends Exception {
	public static final String COPYRIGHT = 
	    "(C) Copyright Example Corporation 2006,2007.";

	public ServerGeneratorException() {
	}

	public ServerGeneratorException(String message) {
		super(message);
	}

	public ServerGeneratorException(String message, Throwable cause) {
		super(message, cause);
	}

	public ServerGeneratorException(Throwable cause) {
		super(cause);
	}

}
