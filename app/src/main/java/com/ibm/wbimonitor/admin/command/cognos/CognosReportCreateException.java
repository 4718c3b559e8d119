/*
 * Checked exception type named for report creation; its four constructors pass any message and
 * cause straight to Exception without adding state.
 */
package com.ibm.wbimonitor.admin.command.cognos;

public class CognosReportCreateException extends Exception {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2011.";
	
	public CognosReportCreateException(String message, Throwable cause) {
		super(message, cause);
	}

	public CognosReportCreateException(Throwable cause) {
		super(cause);
	}

	public CognosReportCreateException() {
		super();
	}

	public CognosReportCreateException(String message) {
		super(message);
	}

}
