package com.ibm.wbimonitor.ute.itc.table;

import com.ibm.wbimonitor.ute.itc.actions.SendEvent;

/**
 * A monitor context definition refers to the definition of one monitor context, 
 * refers to a description of a particular type of monitor context.
 * Wrapper for an MonitorContext description as displayed in combo box and
 * usefully adds the available methods required for the display of the viewers.
 * 
 */
public class MonitorContextDefinition
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

    private String name;
    private SendEvent[] eventDefinitions;


    /**
     * Constructor.
     * @param name name of the monitor context
     * @param events the event definitions of the monitor context
     */
    public MonitorContextDefinition(String name, SendEvent[] events)
    {
        this.name = name;
        // Keeps the caller's array itself, so later changes to that array show through
        // getEventDefinitions.
        this.eventDefinitions = events; 
    }
    
    
    /**
     * @return The event definitions of the monitor context.
     */
    public SendEvent[] getEventDefinitions()   {
        return eventDefinitions;
    }


    /**
     * Set the event definitions of the monitor context.
     * @param receiveEvents
     */
    public void setEventDefinitions(SendEvent[] receiveEvents){
        this.eventDefinitions = receiveEvents;
    }


    /**
     * Return the name.
     * @return The name of monitor context definition.
     */
    public String getName()   {
        return name;
    }


    /**
     * Set the name.
     * @param name The name to set.
     */
    public void setName(String name)   {
        this.name = name;
    }

    /**
     * @return The name of monitor context definition and its number of events.
     */
    public String toString()
    {
        // Throws NullPointerException when the event definitions are null. A context named "Order"
        // with three events gives "Order number of events:3".
        return name + " number of events:" + eventDefinitions.length;
    }


}
