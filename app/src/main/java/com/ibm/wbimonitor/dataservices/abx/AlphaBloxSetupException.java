package com.ibm.wbimonitor.dataservices.abx;

/**
 * Failure of the OLAP cube setup for a model's cube views: the message, one of the
 * AlphaBloxSetupConstants error codes, and the reason (the underlying error) as text.
 */
public class AlphaBloxSetupException extends Exception {

	private static final long serialVersionUID = 1L;

	private int errorCode;
	private String errorReason;

	public AlphaBloxSetupException(String message) {
		super(message);
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorReason() {
		return errorReason;
	}

	public void setErrorReason(String errorReason) {
		this.errorReason = errorReason;
	}
}
