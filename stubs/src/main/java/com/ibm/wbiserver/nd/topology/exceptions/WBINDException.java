/* Stand-in for the process server's deployment environment framework: an error of the deployment environment. */
package com.ibm.wbiserver.nd.topology.exceptions;

public class WBINDException extends Exception {

    private static final long serialVersionUID = 1L;

    public WBINDException(String message, Throwable cause) {
        super(message, cause);
    }
}
