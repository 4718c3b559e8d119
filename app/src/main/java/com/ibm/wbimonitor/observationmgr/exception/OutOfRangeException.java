/*
 * Checked OMRuntimeException subtype that can carry a metric name and a value as strings. Only the
 * two-string constructor fills those fields, and the message-based constructors leave both null.
 */
package com.ibm.wbimonitor.observationmgr.exception;

public class OutOfRangeException extends OMRuntimeException {

	public final static String COPYRIGHT = 
		"(C) Copyright Sample Vendor 2006, 2007.";
	private static final long serialVersionUID = 2784308379574493312L;
	
	// Name of the metric and the offending value; null unless given to the constructor.
	private String metricName = null;		
	private String value = null;
	
	public String getMetricName() { return metricName; }
	public String getValue() { return value; }
	
	public OutOfRangeException(){}
	
	/**
	 * Sets no message, since the implicit super() is called. For example, ("rate", "150") fills
	 * both fields, while getMessage returns null.
	 */
	public OutOfRangeException(String metricName, String value) {
		this.metricName = metricName;
		this.value = value;
	}


	public OutOfRangeException(String message) {
		super(message);    	}

	public OutOfRangeException(String message, Throwable cause) {
		super(message,
			cause);   	}

	public OutOfRangeException(Throwable cause) {
		super(cause);    	}
}
