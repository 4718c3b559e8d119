/*
 * Base for event entry handlers: subclasses supply filterAndHandle, and the logger name is built
 * from a prefix taken from the monitoring model class named in Consts, with a fixed default when
 * that class cannot be loaded.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

import java.util.logging.Logger;

public abstract class EventEntryLogic extends MCExceptionHandler {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

	public abstract void filterAndHandle(EventWrapper eventWrapper) throws OMRuntimeException;
	
	private String loggerName = null;
	
	/**
	 * Looks the model up again on every call, then uses the logger
	 * "<prefix>.runtime.EventEntryLogic" with the runtimeMessages resource bundle.
	 */
	private Logger getLogger() {
		
		String logPrefix = getLoggerPrefix();
		loggerName = logPrefix + ".runtime.EventEntryLogic"; 		
		
		return Logger.getLogger(loggerName, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
	}
	
	protected String getLoggerPrefix() {
		
		String returnVal = "";
		MonitoringModel theModel = null;
			
		// Creates the model through its no-argument constructor; on any of the three caught
		// failures the stack trace is printed and theModel stays null, selecting the default
		// prefix.
		try {
			Class modelClass = Class.forName( com.ibm.wbimonitor.observationmgr.runtime.Consts.MONITORING_MODEL_CLASS_NAME );
			theModel = (MonitoringModel)(modelClass.newInstance());
		} catch (InstantiationException e1) {
			e1.printStackTrace();
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		}

		if( theModel == null ) {
			returnVal = "com.ibm.wbimonitor.observationmgr";
		} else {
			returnVal = theModel.getLoggerPrefix();
		}
		
		return returnVal;
	}
	
}
