/*
 * Gives the runtime this model's identity and event entries: the constructor fills the inherited
 * name, version and identifier fields and puts one event-entry logic object into the list that
 * getInterestedEventEntries returns, while getLoggerPrefix returns the PREFIX constant.
 */
package com.ibm.wbimonitor;

import com.ibm.wbimonitor.mc.persistence.EventEntryHelloWorldProcess;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventEntryLogic;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class MonitoringModel extends com.ibm.wbimonitor.observationmgr.runtime.MonitoringModel{

    public final static String GUID = "HelloWorldMM";
	public final static String PREFIX = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000";
	
	
    /**
     * Filled once in the constructor and then returned as is, not copied.
     */
    private List<EventEntryLogic> allEntries = new LinkedList<EventEntryLogic>();
    
    public MonitoringModel(){
        omName = GUID;
        version = 20080121000000L;
        guid = GUID;
        
        allEntries.add(new EventEntryHelloWorldProcess());
    }    
    
    public Collection<EventEntryLogic> getInterestedEventEntries() {
        return allEntries;
    }

    public String getLoggerPrefix() {
        return PREFIX;
    }
}
