/* Stand-in for the member manager's base exception. */
package com.ibm.websphere.wmm.exception;

public class WMMException extends Exception {
    public WMMException(String message) {
        super(message);
    }
}
