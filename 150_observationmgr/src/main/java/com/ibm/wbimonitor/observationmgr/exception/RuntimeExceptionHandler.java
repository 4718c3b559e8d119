package com.ibm.wbimonitor.observationmgr.exception;

import java.util.ArrayList;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * Handles an engine runtime exception by queueing the CBE that caused it.
 *
 */
public class RuntimeExceptionHandler {

	
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved."
		+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Holds the caller's list by reference. It stays null until setErrorQueue is called.
	 */
	private ArrayList fErrorQueue;
	
	/**
	 * Handle a recoverable exception by adding the CBE that caused it to the error queue.
	 * @param exception the exception that occurred
	 * @param incomingEvent the event that caused the exception
	 */
	public void handle(OMRuntimeException exception, CommonBaseEvent incomingEvent) {
		
		// Null arguments and non-recoverable exceptions are ignored. setErrorQueue must come
		// first, or a recoverable exception throws NullPointerException on the null queue.
		if ((exception != null) && (incomingEvent != null) && (exception.getIsRecoverable())) {
			fErrorQueue.add(incomingEvent);
		}
	}
	
	/**
	 * Sets the error queue.
	 * @param errorQueue
	 */
	public void setErrorQueue(ArrayList errorQueue) {
		fErrorQueue = errorQueue;
	}
	
	public ArrayList getErrorQueue() {
		return fErrorQueue;
	}
}
