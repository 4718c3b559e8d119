package com.ibm.wbimonitor.observationmgr.exception;

import com.ibm.websphere.logging.WsLevel;

public class ImportFailureException extends OMBuildtimeException {
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * The constructors store any int as the message ID without checking it against these values.
	 */
	public static final int IMPORT_EQUAL_VERSION = 0;
	public static final int IMPORT_OLDER_VERSION = 1;
	public static final int IMPORT_FAILURE = 2;
	
	private int fMessageID;
	private Object[] fMsgParameters;
	
	/**
	 * Constructor.
	 * @param message the exception's message.
	 * @param callerMsg the message parameter.
	 */
	public ImportFailureException(String message, String callerMsg) {
		// Logged at SEVERE, untraced, no stack trace; callerMsg is the only message parameter. The
		// message ID is left at 0, the same as IMPORT_EQUAL_VERSION.
		super(null, message, true, false, false, WsLevel.SEVERE, new Object[] {callerMsg});
	}
	
	/**
	 * Constructor.
	 * @param messageID the id of the message.
	 * @param msgParameters the message parameters.
	 * @param originalException the exception that is being wrapped.
	 */
	public ImportFailureException(int messageID, Object[] msgParameters, Exception originalException) {
		// The caller text is empty, so getMessage is the wrapped exception's message, or empty
		// when there is none.
		super(originalException, "");
		fMessageID = messageID;
		fMsgParameters = msgParameters;
	}
	
	/**
	 * Constructor.
	 * @param messageID the id of the message.
	 * @param msgParameters the message parameters.
	 */
	public ImportFailureException(int messageID, Object[] msgParameters) {
		this(messageID, msgParameters, null);

	}

	public int getMessageID() {
		return fMessageID;
	}
	public Object[] getMessageParameters() {
		return fMsgParameters;
	}
}
