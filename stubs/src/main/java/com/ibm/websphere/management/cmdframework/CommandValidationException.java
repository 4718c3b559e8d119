/* Stand-in for the application server's admin command framework: a command refused before it runs. */
package com.ibm.websphere.management.cmdframework;

public class CommandValidationException extends CommandException {

    private static final long serialVersionUID = 1L;

    public CommandValidationException(String message) {
        super(message);
    }

    public CommandValidationException(Throwable cause, String message) {
        super(message);
        initCause(cause);
    }
}
