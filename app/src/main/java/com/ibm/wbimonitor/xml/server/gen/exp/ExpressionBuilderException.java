package com.ibm.wbimonitor.xml.server.gen.exp;

/**
 * The Class ExpressionBuilderException.
 */
public class ExpressionBuilderException extends RuntimeException {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006,2007.";

    /**
     * Unchecked exception whose constructors are package-private, so it is created only within
     * this package.
     */
    static final long serialVersionUID = 0;

    /**
     * Instantiates an expression builder exception.
     *
     * @param message the detail message
     */
    ExpressionBuilderException(String message) {
        super(message);
    }

    /**
     * Instantiates an expression builder exception.
     *
     * @param message the detail message
     * @param cause the cause
     */
    ExpressionBuilderException(String message, Throwable cause) {
        super(message, cause);
    }

}
