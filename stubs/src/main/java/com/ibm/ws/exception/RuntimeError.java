/* Stand-in for the application server's component life-cycle exception RuntimeError. */
package com.ibm.ws.exception;

public class RuntimeError extends Exception {

    private static final long serialVersionUID = 1L;

    public RuntimeError() {
    }

    public RuntimeError(String message) {
        super(message);
    }

    public RuntimeError(Throwable cause) {
        super(cause);
    }
}
