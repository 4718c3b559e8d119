package com.ibm.wbimonitor.xml.server.gen.exp;

/**
 * Errors which occur during the initialization of an expression as in an XML document
 * are wrapped in an instance of this class. All exceptions of type 
 * <code>ExpressionConverterException</code> represent internal errors of the implementation.
 */
public class ExpressionConverterException extends RuntimeException {
	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
    /**
     * Package-private and unchecked, so methods can throw it without declaring it;
     * ExpressionConverter.convert catches it into converterError.
     */
    ExpressionConverterException(String msg) {
        super(msg);
    }

    ExpressionConverterException(String msg, Throwable throwable) {
        super(msg, throwable);
    }
}
