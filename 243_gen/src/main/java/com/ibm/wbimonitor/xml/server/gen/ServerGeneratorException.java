/*
 * Checked exception for generator failures. Each of its four constructors passes the message, the
 * cause or both unchanged to Exception.
 */
package com.ibm.wbimonitor.xml.server.gen;

/**
 * Exception generated for generator errors during processing.
 */
public class ServerGeneratorException extends Exception {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

	public ServerGeneratorException() {
		super();
		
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
