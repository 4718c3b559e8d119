/* Stand-in for the process server's deployment environment framework: an admin command that failed. */
package com.ibm.wbi.utils.configservice;

public class WBIConfigException extends Exception {

    private static final long serialVersionUID = 1L;

    public WBIConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
