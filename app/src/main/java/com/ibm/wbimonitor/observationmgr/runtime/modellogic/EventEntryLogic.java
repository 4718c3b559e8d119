package com.ibm.wbimonitor.observationmgr.runtime.modellogic;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.MonitoringModel;

import java.util.List;
import java.util.logging.Logger;

/**
 * This is the abstract base class for starting the execution of
 * monitoring context logic.
 */
public abstract class EventEntryLogic extends MCExceptionHandler {	
	public static final String COPYRIGHT = "(C) Copyright Example Software 2006, 2007.";
	
	/**
	 * This method is the entry point for event processing. It controls
	 * (1) event filtering based on input event selectors,
	 * (2) instance update logic and variable assignment based on the content
	 * of the filtered to events and
	 * (3) state transitions of instances.
	 * 
	 * @param eventWrapper the input event wrapper containing one or more events
	 * @return the processing result for the current event package or the last event in the package
	 */

	public abstract MCDefinitionProcessingResult filterAndHandle(EventWrapper eventWrapper);
	
	/**
	 * This method excutes instances' processing logic in response to timer events.
	 * Non-interval events and time-based trigger events are interpreted
	 * and processed differently.
	 * 
	 * @param eventWrapper the input event wrapper
	 * @param nonIntervalEvents list of non-interval event names
	 * @param elapsedIntervals list of elapsed intervals
	 * @return the processing result for the last event in the package
	 */
	
	public abstract MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper eventWrapper, List<String> nonIntervalEvents, List<Long> elapsedIntervals);
	
	/**
	 * The prefix is looked up again on every call, so each call tries to load and instantiate the
	 * generated model class; the result is also stored in loggerName.
	 */
	protected Logger getLogger() {
		String prefix = getLoggerPrefix(); 
        // With the fallback prefix the name is
        // "com.ibm.wbimonitor.observationmgr.runtime.EventEntryLogic".
        loggerName = prefix + ".runtime.EventEntryLogic";
		return Logger.getLogger(loggerName, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
	}
    
    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.observationmgr.runtime.modellogic.MCExceptionHandler#getLoggerPrefix()
     */
    @Override
    protected String getLoggerPrefix() {
        String loggerPrefix = "";
        
        //default when no generated model is available
        String localLoggerPrefix = "com.ibm.wbimonitor.observationmgr";
        String generatedClassesLoggerPrefix = "com.ibm.wbimonitor";
        
        //look for a monitoring context model
        MonitoringModel model = null;
        //check for generated model
        try {
            // This needs a public no-argument constructor. Only the three exceptions below are
            // caught; a class that is not a MonitoringModel throws ClassCastException out of this
            // method.
            model = (MonitoringModel) Class.forName(generatedClassesLoggerPrefix+".MonitoringModel").newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // model stays null after any caught failure, so the local prefix is used.
        if(model == null) {
            loggerPrefix = localLoggerPrefix;
        } else {
            // The model's prefix is used as returned; a null prefix would give a logger name
            // starting with "null".
            loggerPrefix = model.getLoggerPrefix();
        }
        
        return loggerPrefix;
    }
    
    private String loggerName = null;
}
