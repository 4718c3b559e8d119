package com.ibm.wbimonitor;

import com.ibm.wbimonitor.kpi.kpihandler.EventEntryMy_KPI_Context;
import com.ibm.wbimonitor.mc.persistence.EventEntryClipsAndTacks_MC;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Root model object: it holds the event entries the runtime dispatches to and the prefix for this
 * model's loggers.
 */
public class MonitoringModel extends com.ibm.wbimonitor.server.modellogic.MonitoringModel
{
    public static final String PREFIX = "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730";	
	public static final String GUID = "ClipsAndTacks";

    /**
     * allEntries holds every entry, while topLevelEntries holds only those matched directly
     * against inbound events.
     */
    private List<EventEntryLogic> allEntries = new LinkedList<EventEntryLogic>();
    private List<EventEntryLogic> topLevelEntries = new LinkedList<EventEntryLogic>();

	/**
	 * This is the default constructor
	 */
	public MonitoringModel()
	{
        omName = GUID;
        // Carries the same digits as the tail of PREFIX.
        version = 20070911120730L;			
        guid = GUID;
        allEntries.add(new EventEntryClipsAndTacks_MC());
        // This is a separate EventEntryClipsAndTacks_MC instance from the one added to allEntries.
        topLevelEntries.add(new EventEntryClipsAndTacks_MC());

        // Add the new event entry		
		EventEntryMy_KPI_Context ee_EventEntryMy_KPI_Context = new EventEntryMy_KPI_Context();
		// Added to allEntries only, so it is not a root entry.
		allEntries.add(ee_EventEntryMy_KPI_Context);
	}

    /**
     * Gets the list of all event entries
     */
    public Collection<EventEntryLogic> getInterestedEventEntries()
    {
        // Returns the field itself, so changes made through it alter the model's own list.
        return allEntries;
    }

    /**
     * Gets the list of event entries which are not nested inside any monitoring context
     * (And thus match directly with inbound events).
     */
    public Collection<EventEntryLogic> getRootEventEntries()
    {
        return topLevelEntries;
    }

    /**
     * Returns a string which is given at the beginning of the name of each internal
     * logging message.  This prefix is specific to every monitoring model and specific
     * to the internal version of this item.
     * @return prefix for internal loggers
     */
    public String getLoggerPrefix()
    {
        return PREFIX;
    }
}
