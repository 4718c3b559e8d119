package com.ibm.wbimonitor.xml.server.gen.exp;

/**
 * Errors which occur during the generation of an expression as result string for
 * a specific language are wrapped in an instance of this class. All exceptions
 * of type <code>ExpressionBuilderException</code> represent internal errors of the 
 * builder implementation.
 */
public class ExpressionBuilderException extends RuntimeException {
	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
    /**
     * Package-private and unchecked; ExpressionConverter.build catches it and keeps only the
     * message.
     */
    ExpressionBuilderException(String msg) {
        super(msg);
    }

    ExpressionBuilderException(String msg, Throwable throwable) {
        super(msg, throwable);
    }
}
