/* Stand-in for the process server's deployment environment framework: a component that could not be configured. */
package com.ibm.wbiserver.nd.topology.exceptions;

public class WBINDConfigException extends WBINDException {

    private static final long serialVersionUID = 1L;

    public WBINDConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
