package com.ibm.wbimonitor.xml.server.gen.exp;

/**
 * The Class ExpressionAnalyzerException.
 */
public class ExpressionAnalyzerException extends RuntimeException {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006,2007.";

    /**
     * Unchecked exception whose constructors are package-private, so only classes in this package
     * can create it.
     */
    static final long serialVersionUID = 0;

    /**
     * Instantiates an expression analyzer exception.
     *
     * @param message the detail message
     */
    ExpressionAnalyzerException(String message) {
        super(message);
    }

    /**
     * Instantiates an expression analyzer exception.
     *
     * @param message the detail message
     * @param cause the cause
     */
    ExpressionAnalyzerException(String message, 
                                Throwable cause) {
        super(message, cause);
    }

}
