package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.EventEntryLogic;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.MonitoringModel;
import com.ibm.wbimonitor.observationmgr.runtime.OnTimeSituationProcessor;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * Distributes events to the interested event entries of a monitoring model.
 *
 */
public class MonitoringContextFactory {
    
    public static final String COPYRIGHT = "(C) Copyright Example Corp 2005, 2006.";
    
    private Logger logger = null;
    
    // Our logger name. Given to us at construction time
    private String loggerName = null;
    
    // Our config and model. Given to us at construction time
    private Config config = null;
    private MonitoringModel om = null;
    
    // Should we treat hard exceptions as soft 
    private boolean treatHardExceptionsAsSoft = false;
    
    /**
     * Constructor.
     * 
     * @param om The monitoring model
     * @param config The monitor config that we need to know
     */
    public MonitoringContextFactory(MonitoringModel om, Config config) {
        super();
        this.om = om;
        // For a prefix "abc", the name becomes "abc.runtime.delivery.MonitoringContextFactory"; om
        // must not be null.
        this.loggerName = om.getLoggerPrefix() 
                + ".runtime.delivery.MonitoringContextFactory";
        this.logger = Logger.getLogger(loggerName,
                "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
        // This flag is read once at construction, while the on-time situation style is read from
        // config on every call.
        this.treatHardExceptionsAsSoft = config.treatHardExceptionsAsSoft();
        this.config = config;
    }
    
    
    /**
     * Handles a cbe - distributes it to all interested EventEntry objects.
     * 
     * @param cbe The event to distribute
     * @throws OMRuntimeException As thrown by an EventEntryLogic object
     */
    public void handle(CommonBaseEvent cbe) throws OMRuntimeException {
        // The level check avoids stringifying the event when FINER is off.
        if(logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, this.loggerName, "handle(CommonBaseEvent cbe)",
                "Entry:\n\tcbe=" + 
                StringUtil.stringify(cbe));
        }

        Collection coll = this.om.getInterestedEventEntries();
        Iterator iter = coll.iterator();
        while(iter.hasNext()) {
            try {
                // Every element must be an EventEntryLogic; a ClassCastException is not caught by
                // the handler below and ends the loop.
                EventEntryLogic ee = (EventEntryLogic) iter.next();
                if(logger.isLoggable(WsLevel.FINEST)) {
                    this.logger.logp(WsLevel.FINEST, this.loggerName, "handle(CommonBaseEvent cbe)",
                            "Checking event in : " + ee.getClass().getName());
                }
                // A new wrapper is built for each entry, so entries never share one wrapper
                // instance here, unlike onTimeSituation.
                ee.filterAndHandle(new EventWrapper(cbe, om.getLoggerPrefix()));
                if(logger.isLoggable(WsLevel.FINEST)) {
                    this.logger.logp(WsLevel.FINEST, this.loggerName, "handle(CommonBaseEvent cbe)",
                            "After Checking event in : " + ee.getClass().getName());
                }
            }
            catch(OMRuntimeException ome) {
                // When soft, the failing entry is skipped and later entries still receive the
                // event; when hard, the exception propagates, so entries earlier in the iteration
                // have already handled the event and later ones never see it.
                if(!this.treatHardExceptionsAsSoft)
                    throw ome;
                else
                    continue;
            }
        }

        if(logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, this.loggerName, "handle(CommonBaseEvent cbe)",
                "Method Ended - returned....");
        }
    }

    
    /**
     * Handles an on time situation.
     * 
     * @param cbe The on time situation event.
     * 
     * @return the sum of the counts reported by the interested OnTimeSituationProcessors
     * @throws OMRuntimeException As thrown by an OnTimeSituationProcessor
     */
    public int onTimeSituation(CommonBaseEvent cbe) throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, this.loggerName, "onTimeSituation(CommonBaseEvent cbe)",
                "Entry:\n\tcbe=" + 
                StringUtil.stringify(cbe));
        }

        int numberOfMS = 0;
        
        // The old style delegates to handle and always returns 0.
        if (!this.config.isNewStyleOnTimeSituations()) {
        	this.handle(cbe);
        } else {
	        EventWrapper wrapper = new EventWrapper(cbe, this.om.getLoggerPrefix());
	        
	        Collection coll = this.om.getInterestedEventEntries();
	        Iterator iter = coll.iterator();
	        while(iter.hasNext()) {
	            try {
	                // The same interested-entries collection is cast to OnTimeSituationProcessor,
	                // so in new-style mode every entry must also implement that type.
	                OnTimeSituationProcessor ee = (OnTimeSituationProcessor) iter.next();
	                if(logger.isLoggable(WsLevel.FINEST)) {
	                    this.logger.logp(WsLevel.FINEST, this.loggerName, "onTimeSituation(CommonBaseEvent cbe)",
	                            "Checking event in : " + ee.getClass().getName());
	                }
	                numberOfMS += ee.filterAndHandleOnTimeSituations(wrapper);
	                if(logger.isLoggable(WsLevel.FINEST)) {
	                    this.logger.logp(WsLevel.FINEST, this.loggerName, "onTimeSituation(CommonBaseEvent cbe)",
	                            "After Checking event in : " + ee.getClass().getName());
	                }
	            }
	            catch(OMRuntimeException ome) {
	                // A skipped processor adds nothing to the returned count.
	                if(!this.treatHardExceptionsAsSoft)
	                    throw ome;
	                else
	                    continue;
	            }
	        }
        }
	
        if(logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, this.loggerName, "onTimeSituation(CommonBaseEvent cbe)",
                "Method Ended - returned " + numberOfMS);
        }
        
        return numberOfMS;
    }
}
