/*
 * Checked exception type named for cube deployment; its four constructors pass any message and
 * cause straight to Exception without adding state.
 */
package com.ibm.wbimonitor.admin.command.cognos;

public class CognosCubeDeployException extends Exception {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";

	public CognosCubeDeployException(String message, Throwable cause) {
		super(message, cause);
	}

	public CognosCubeDeployException(Throwable cause) {
		super(cause);
	}

	public CognosCubeDeployException() {
		super();

	}

	public CognosCubeDeployException(String message) {
		super(message);

	}
}
