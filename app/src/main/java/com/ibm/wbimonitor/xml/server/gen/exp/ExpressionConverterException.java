package com.ibm.wbimonitor.xml.server.gen.exp;

/**
 * The Class ExpressionConverterException.
 */
public class ExpressionConverterException extends RuntimeException {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006,2007.";

    /**
     * Unchecked exception whose constructors are package-private, so callers need not declare or
     * catch it.
     */
    static final long serialVersionUID = 0;

    /**
     * Instantiates an expression converter exception.
     *
     * @param message the detail message
     */
    ExpressionConverterException(String message) {
        super(message);
    }

    /**
     * Instantiates an expression converter exception.
     *
     * @param message the detail message
     * @param cause the cause
     */
    ExpressionConverterException(String message, Throwable cause) {
        super(message, cause);
    }

}
