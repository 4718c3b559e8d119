package com.ibm.wbimonitor.observationmgr.exception;

/**
 * Raised when a KPI instance can't be accessed.
 */
public class KpiAccessException extends OMRuntimeException {

	public final static String COPYRIGHT = 
		"(C) Copyright Sample Vendor 2006, 2007.";
	private static final long serialVersionUID = 2784308379574493312L;
	
	// Id and version of the KPI involved; null unless given to the constructor.
	private String kpiId = null;		
	private String kpiVersion = null;
	
	public String getKpiId() { return kpiId; }
	public String getKpiVersion() { return kpiVersion; }
	
	public KpiAccessException(){}
	
	/**
	 * Sets no message, so getMessage() returns null; the KPI details are only available through
	 * the getters.
	 */
	public KpiAccessException(String kpiId, String kpiVersion) {
		this.kpiId = kpiId;
		this.kpiVersion = kpiVersion;
	}


	public KpiAccessException(String message) {
		super(message);    	}

	/**
	 * Through OMRuntimeException the text becomes message + "::" + the cause's message.
	 */
	public KpiAccessException(String message, Throwable cause) {
		super(message,
			cause);   	}

	public KpiAccessException(Throwable cause) {
		super(cause);    	}
}
