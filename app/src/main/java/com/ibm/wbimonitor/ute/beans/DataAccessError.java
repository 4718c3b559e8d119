package com.ibm.wbimonitor.ute.beans;

import com.ibm.wbimonitor.ute.errors.UteErrorMessage;
import com.ibm.wbimonitor.ute.services.exception.DataAccessException;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Simple class that holds the exception and error message
 */
public class DataAccessError {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
	/** Logger for this class */
	private static Logger logger = Logger.getLogger(DataAccessError.class.getName());
	/** Name of this class used for logging */
	private static String clazz = "DataAccessError";
	
	/** The exception */
	private DataAccessException exception;
	/** The Error Message */
	private UteErrorMessage uteErrorMessage;
	/** Indicated whether to show exception details */
	private boolean showDetails;

	
	/**
	 * Default constructor
	 */
	public DataAccessError() {
		exception = null;
		uteErrorMessage = null;
		showDetails = false;
	}
	
	/**
	 * Constructor used when an exception occurs
	 * @param e - the exception wrapper
	 * @param m - The UteErrorMessage
	 */
	public DataAccessError(DataAccessException e, UteErrorMessage m) {
		exception = e;
		uteErrorMessage = m;
		showDetails = false;
	}

	/**
	 * @return the exception wrapper
	 */
	public DataAccessException getException() {
		return exception;
	}

	/**
	 * @param e sets the exception
	 */
	public void setException(DataAccessException e) {
		this.exception = e;
	}

	/**
	 * @return the UteErrorMessage for the associated exception and java class information
	 */
	public UteErrorMessage getUteErrorMessage() {
		return uteErrorMessage;
	}

	/**
	 * @param m the UteErrorMessage for the associated exception and java class information
	 */
	public void setUteErrorMessage(UteErrorMessage m) {
		this.uteErrorMessage = m;
	}

	/**
	 * Builds one display line for the exception class, then one per stack frame in trace order.
	 * For example, an exception with 2 frames gives 3 elements: "Exception thrown : <class>"
	 * followed by two "at ..." lines. With no exception the result is an empty array, never null.
	 */
	public ExceptionStackElement[] getStackElements () 
	{
		
		String methodName = "getStackElements";
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, clazz, methodName, "Method Started");    
		ArrayList list = new ArrayList ();
		if (getException() != null)
		{
			StringBuffer buffer = new StringBuffer ();
			buffer.append("Exception thrown : ");
			buffer.append(this.getException().getClass().getName());
			list.add(new ExceptionStackElement(buffer.toString()));
			
			// Only the wrapper's own trace is listed; the trace of its cause is not included.
			StackTraceElement [] elements = this.exception.getStackTrace();
			for (int i = 0; i < elements.length; i++)
			{
				buffer = new StringBuffer ();
				buffer.append("at ");
				buffer.append(elements[i].getClassName());
				buffer.append(".");
				buffer.append(elements[i].getMethodName());
				buffer.append("(");
				// The file name may be null and is then printed as "null". The line number may be
				// negative when it is unknown, and is printed as is.
				buffer.append(elements[i].getFileName());
				buffer.append(":");
				buffer.append(elements[i].getLineNumber());
				buffer.append(")");
				list.add(new ExceptionStackElement(buffer.toString()));
				
			}
		}
		ExceptionStackElement[] stackElements = (ExceptionStackElement[]) list.toArray(new ExceptionStackElement[list.size()]);
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, clazz, methodName, "number of elements is " + stackElements.length);   
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		return stackElements;
	}
	
	/**
	 * @return boolean showDetails
	 */
	public boolean isShowDetails() {
		return showDetails;
	}
	/**
	 * @param showDetails
	 */
	public void setShowDetails(boolean showDetails) {
		// Both constructors start with this false.
		this.showDetails = showDetails;
	}
}
