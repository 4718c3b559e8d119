package com.ibm.wbimonitor.xml.editor.debug;

/**
 * A failure of the debug client: the launch, the compiled model or a request to the debug server.
 */
public class DebugClientException extends Exception {

	private static final long serialVersionUID = 1L;

	public DebugClientException(String message) {
		super(message);
	}

	public DebugClientException(Throwable cause) {
		super(cause);
	}

	public DebugClientException(String message, Throwable cause) {
		super(message, cause);
	}
}
