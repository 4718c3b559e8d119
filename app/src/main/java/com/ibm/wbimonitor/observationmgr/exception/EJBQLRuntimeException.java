package com.ibm.wbimonitor.observationmgr.exception;

/**
 * This exception is thrown when the monitoring context attempts to
 * execute an EJB-QL query that is not well-formed. This exception can
 * be thrown from the execution of fetch expressions, or from the
 * execution of maps.
 */
public class EJBQLRuntimeException extends OMEJBException {
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006." ;

	
	/**
	 * Checked despite its name. The chain through OMEJBException and OMRuntimeException ends at
	 * Exception, so throwers must declare it.
	 */
	public EJBQLRuntimeException() {
		super();
	}

	public EJBQLRuntimeException(String message) {
		super(message);
	}

    public EJBQLRuntimeException(String aMessage, Throwable aException)
    {
        super(aMessage, aException);
    }

        
    
	public EJBQLRuntimeException(Throwable cause) {
		super(cause);

	}

	/**
	 * Keeps the given message and attaches the cause, as the base OMRuntimeException form of
	 * this constructor does.
	 */
	public EJBQLRuntimeException(Exception cause, String message) {
		this(message,   (Throwable) cause);
	}

}
