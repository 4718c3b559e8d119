package com.ibm.wbimonitor.xml.server.gen.exp;

/**
 * Errors which occur during the analysis of an expression as parse tree but outside the
 * actual analysis algorithm are wrapped in an instance of this class. All exceptions
 * of type <code>ExpressionAnalyzerException</code> represent internal errors of the 
 * analyzer implementation.
 */
public class ExpressionAnalyzerException extends RuntimeException {
	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
    /**
     * Package-private constructors, so only this package raises it. Being unchecked, Expression
     * catches it and keeps only its message.
     */
    ExpressionAnalyzerException(String msg) {
        super(msg);
    }

    ExpressionAnalyzerException(String msg, Throwable throwable) {
        super(msg, throwable);
    }
}
