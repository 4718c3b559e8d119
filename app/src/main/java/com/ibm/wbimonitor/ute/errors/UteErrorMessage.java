package com.ibm.wbimonitor.ute.errors;

import javax.faces.application.FacesMessage;

/**
 * One error the test page can show: the message id, the exception class it stands for, the class
 * of that exception's cause (null: any cause) and the message text.
 */
public class UteErrorMessage {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

	private Integer messageId;
	private Class exceptionClass;
	private Class causeExceptionClass;
	private FacesMessage message;

	public Integer getMessageId() {
		return messageId;
	}

	public void setMessageId(Integer messageId) {
		this.messageId = messageId;
	}

	public Class getExceptionClass() {
		return exceptionClass;
	}

	public void setExceptionClass(Class exceptionClass) {
		this.exceptionClass = exceptionClass;
	}

	public Class getCauseExceptionClass() {
		return causeExceptionClass;
	}

	public void setCauseExceptionClass(Class causeExceptionClass) {
		this.causeExceptionClass = causeExceptionClass;
	}

	public FacesMessage getMessage() {
		return message;
	}

	public void setMessage(FacesMessage message) {
		this.message = message;
	}
}
