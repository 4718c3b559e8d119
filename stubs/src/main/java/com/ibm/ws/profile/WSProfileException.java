/* Stand-in for the application server's profile tools: a profile registry failure. */
package com.ibm.ws.profile;

public class WSProfileException extends Exception {

    private static final long serialVersionUID = 1L;

    public WSProfileException(String message) {
        super(message);
    }
}
