/*
 * Checked failure of the helper bean. The bean base always builds it with the cause constructor,
 * around an ErrorQException or DeadQException, or around any Throwable in submitFailedEvents.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

public class FailedEventHelperException extends Exception {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
    private static final long serialVersionUID = 7689703280634830072L;

    public FailedEventHelperException() {
    }

    public FailedEventHelperException(String message, Throwable cause) {
        super(message, cause);
    }

    public FailedEventHelperException(String message) {
        super(message);
    }

    public FailedEventHelperException(Throwable cause) {
        super(cause);
    }

}
