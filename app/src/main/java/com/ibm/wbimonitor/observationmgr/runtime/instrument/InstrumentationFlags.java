package com.ibm.wbimonitor.observationmgr.runtime.instrument;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Logger;

/**
 * Used to provide some instrumentation capabilities internal to the
 * Moderator itself.
 */
public class InstrumentationFlags {
	
	public final static String COPYRIGHT	= "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	private final static Logger logger = Logger.getLogger(InstrumentationFlags.class.getName());
	private final static String CLASS_NAME = InstrumentationFlags.class.getName();

	/**
	 * @see com.ibm.wbimonitor.observationmgr.runtime.instrument.InstrumentationFlags#recordConsumption()
	 */
	private static boolean recordConsumption = false;

	
	/**
	 * @see com.ibm.wbimonitor.observationmgr.runtime.instrument.InstrumentationFlags#recordDelivery()
	 */
	private static boolean recordDelivery = false;

	
	private static String eventRecorderType = "com.ibm.wbimonitor.observationmgr.instrument.DatabaseEventRecorder";
	/**
	 * Created eagerly as the default. It stays in place if the configured type cannot be
	 * instantiated, while getEventRecorderType still reports the configured name.
	 */
	private static EventRecorder eventRecorder = new DatabaseEventRecorder();
	
	static {
		// Read once at class load. Boolean.getBoolean is true only for "true", ignoring case, so
		// both flags default to off.
		recordConsumption = Boolean.getBoolean("com.ibm.wbimonitor.observationmgr.instrument.RecordConsumption");
		recordDelivery = Boolean.getBoolean("com.ibm.wbimonitor.observationmgr.instrument.RecordDelivery");
		
		if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, CLASS_NAME, "static", 
				"recordConsumption="+recordConsumption
				+ " recordDelivery"+recordDelivery);
		
		String property = System.getProperty("com.ibm.wbimonitor.observationmgr.instrument.EventRecorderType");
		if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, CLASS_NAME, "static", "RecorderType="+property);
		if(property != null) {			
			eventRecorderType = property;
			try {
				// Needs a public no-argument constructor and a class implementing EventRecorder;
				// otherwise the exception is caught below.
				eventRecorder = (EventRecorder) Class.forName(eventRecorderType).newInstance();
			} catch (Exception e) {
				FFDCFilter.processException(e, CLASS_NAME + "::"
						+ "static", "0001",
						eventRecorderType);
				if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, CLASS_NAME, "static", "Error creating RecorderType", e);												
			}
		}			

	}
	

	
	/**
	 * Returns true if we should be recording the events consumed from
	 * the incoming queue.
	 * @return
	 */
	public static boolean recordConsumption(){
		return recordConsumption;
	}
	
	/**
	 * Returns true if we should be recording the consumed events being
	 * given to the EventTrackers.
	 * @return
	 */
	public static boolean recordDelivery(){
		return recordDelivery;
	}
	
	/**
	 * Returns the class name of the EventRecorder implementation specified
	 * in the initialization properties.
	 * 
	 * @return
	 */
	public static String getEventRecorderType(){
		return eventRecorderType;
	}
	
	/**
	 * Every caller gets the same shared instance.
	 */
	public static EventRecorder getEventRecorderInstance(){
		return eventRecorder;
	}

}
