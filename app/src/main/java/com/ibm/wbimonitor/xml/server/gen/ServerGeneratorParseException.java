package com.ibm.wbimonitor.xml.server.gen;

/**
 * Thrown when an expression of the monitor model can't be parsed during generation; the parser's
 * exception is the cause.
 */
public class ServerGeneratorParseException extends ServerGeneratorException {

	public ServerGeneratorParseException(Throwable cause) {
		super(cause);
	}

}
