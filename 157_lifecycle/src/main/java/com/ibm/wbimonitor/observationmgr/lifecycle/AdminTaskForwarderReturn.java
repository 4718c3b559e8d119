package com.ibm.wbimonitor.observationmgr.lifecycle;

import java.io.Serializable;

/**
 * Return information parameter that is used to transmit
 * the return value and any exception from the AdminTaskForwarder
 */
public class AdminTaskForwarderReturn implements Serializable {
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2007,2008.";

    /**
     * Fixed serialVersionUID; changing it breaks reading of instances serialized earlier.
     */
    private static final long serialVersionUID = 5311329058993579050L;
    /**
     * Both fields may be null. Callers should test exception before using retval.
     */
    private Exception exception = null;
    /**
     * Declared only as Object. Serializing this object still throws NotSerializableException if
     * retval holds a value that is not Serializable.
     */
    private Object retval = null;
    
    public AdminTaskForwarderReturn(Exception exception, Object retval) {
        this.exception=exception;
        this.retval = retval;
    }
    
    public AdminTaskForwarderReturn() {
        super();
    }
    
    /**
     * @return the exception
     */
    public Exception getException() {
        return exception;
    }
    /**
     * @param exception the exception to set
     */
    public void setException(Exception exception) {
        this.exception = exception;
    }
    /**
     * @return the retval
     */
    public Object getRetval() {
        return retval;
    }
    /**
     * @param retval the retval to set
     */
    public void setRetval(Object retval) {
        this.retval = retval;
    }
}
