/*
 * Signals a failed expression evaluation as an OMRuntimeException that carries only a message,
 * with no cause.
 */
package com.ibm.wbimonitor.observationmgr.exception;

public class ExpressionEvaluationException extends OMRuntimeException
{

    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006." ;

    public ExpressionEvaluationException(String message)
    {
        super(message);
        
    }

}
