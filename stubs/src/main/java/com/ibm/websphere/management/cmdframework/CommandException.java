/* Stand-in for the application server's admin command framework: the base of its command errors. */
package com.ibm.websphere.management.cmdframework;

public class CommandException extends Exception {

    private static final long serialVersionUID = 1L;

    public CommandException(String message) {
        super(message);
    }

    public CommandException(Throwable cause) {
        super(cause);
    }

    public CommandException(Throwable cause, String message) {
        super(message, cause);
    }
}
