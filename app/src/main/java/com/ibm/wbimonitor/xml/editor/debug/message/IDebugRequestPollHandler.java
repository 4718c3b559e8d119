package com.ibm.wbimonitor.xml.editor.debug.message;

import com.ibm.wbimonitor.xml.editor.debug.DebugSession;

/**
 * A handler for poll completion and error events.
 * 
 */
public interface IDebugRequestPollHandler {
	
	/** Copyright statement */
	public static final String COPYRIGHT = "Copyright Acme Software 2009."; //$NON-NLS-1$
	

	/**
	 * Indicates that polling completed
	 * @param session session
	 * @param result final result of the polling operation.
	 */
	public void handlePollingCompleted(DebugSession session, DebugRequestResponse result);

	
	/**
	 * Indicates that polling stopped due to an error.
	 * @param session session
	 * @param t exception
	 */
	public void handleError(DebugSession session, Exception t);
}
