package com.ibm.wbimonitor;

import com.ibm.wbimonitor.mc.persistence.EventEntryDynamic_Order_Fulfillment;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class MonitoringModel extends com.ibm.wbimonitor.server.modellogic.MonitoringModel 
{
    public static final String PREFIX = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935";
    public static final String GUID = "DynamicOrderFulfillmentMM";
   
    /** An iterable list of the EventEntry's to which this MM is interested */
    private List<EventEntryLogic> allEntries = new LinkedList<EventEntryLogic>();
    /** An iterable list of the top level entries for this MM */
    private List<EventEntryLogic> topLevelEntries = new LinkedList<EventEntryLogic>();
    
    public MonitoringModel()
    {
        omName = "DynamicOrderFulfillmentMM";
        // The same number ends PREFIX; keep both in step.
        version = 20100324113935L;
        guid = GUID;
        
        // Note: Each MM must add all event entries for which it is interested in
        // list "allEntries."  Each top-level event entry must also be added
        // to list "topLevelEntries."
        
        allEntries.add(new EventEntryDynamic_Order_Fulfillment()); // this is the top level event entry
        // A separate second instance is added here, so the two lists hold the same entry type but
        // never share one object.
        topLevelEntries.add(new EventEntryDynamic_Order_Fulfillment()); // this is also a top-level event entry
    }

    /**
     * {@inheritDoc}
     */
    public Collection<EventEntryLogic> getInterestedEventEntries()
    {
        // Returns the internal list itself, not a copy, so changes a caller makes show up in later
        // calls.
        return allEntries;
    }

    /**
     * {@inheritDoc}
     */
    public Collection<EventEntryLogic> getRootEventEntries()
    {
        return topLevelEntries;
    }

    /**
     * {@inheritDoc}
     */
    public String getLoggerPrefix() {
        return PREFIX;
    }   
}
