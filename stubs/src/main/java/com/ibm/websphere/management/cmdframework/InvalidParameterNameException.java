/* Stand-in for the application server's admin command framework: a parameter the command doesn't declare. */
package com.ibm.websphere.management.cmdframework;

public class InvalidParameterNameException extends CommandValidationException {

    private static final long serialVersionUID = 1L;

    public InvalidParameterNameException(String commandName, String parameterName) {
        super("Command " + commandName + " has no parameter " + parameterName);
    }
}
