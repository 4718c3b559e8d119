/*
 * Checked exception type named for cube removal; its four constructors pass any message and cause
 * straight to Exception without adding state.
 */
package com.ibm.wbimonitor.admin.command.cognos;

public class CognosCubeRemoveException extends Exception {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";

	public CognosCubeRemoveException(String message, Throwable cause) {
		super(message, cause);
	}

	public CognosCubeRemoveException(Throwable cause) {
		super(cause);
	}

	public CognosCubeRemoveException() {
		super();

	}

	public CognosCubeRemoveException(String message) {
		super(message);

	}
}
