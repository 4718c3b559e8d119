package com.ibm.wbimonitor.xml.editor.debug;

/**
 * A statement number of the debug server's execution that points outside the compiled program.
 */
public class StatementNumberOutOfBoundsException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public StatementNumberOutOfBoundsException(String message) {
		super(message);
	}
}
