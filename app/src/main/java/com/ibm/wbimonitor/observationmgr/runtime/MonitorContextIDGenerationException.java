/*
 * Signals, as one checked type, any failure to reserve or hand out monitoring context ids; the id
 * beans wrap naming, create, finder and other errors as its cause.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

/**
 * Signals a failure to generate a monitoring context id.
 */
public class MonitorContextIDGenerationException extends Exception
{
    public static final String COPYRIGHT = "(C) Copyright Example Company 2006.";

    public MonitorContextIDGenerationException() {
        super();
    }

    public MonitorContextIDGenerationException(String message) {
        super(message);
    }

    public MonitorContextIDGenerationException(String message, Throwable cause) {
        super(message, cause);
    }

    public MonitorContextIDGenerationException(Throwable cause) {
        super(cause);
    }

}
