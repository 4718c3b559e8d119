/*
 * Registers one monitoring model's event entries and reports its identity. The constructor fills
 * the inherited omName, version and guid fields and builds two entry lists. The overridden getters
 * return those lists and the logger prefix.
 */
package com.ibm.wbimonitor;

import com.ibm.wbimonitor.mc.persistence.EventEntryNew_Account_Opening;
import com.ibm.wbimonitor.mc.persistence.EventEntrySubmit__X0026__Accept_Arrangement;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class MonitoringModel extends com.ibm.wbimonitor.server.modellogic.MonitoringModel
{
	public static final String GUID = "NewAccountOpeningMM";
	public static final String PREFIX="com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824";
	
	/**
	 * Holds both entry types. Each type is also added to topLevelEntries, as a separate instance,
	 * in the same order.
	 */
	private List<EventEntryLogic> allEntries = new LinkedList<EventEntryLogic>();
	private List<EventEntryLogic> topLevelEntries = new LinkedList<EventEntryLogic>();
		
	public MonitoringModel()
	{
		omName = GUID;
		// The same digits end PREFIX and the table names in the context interfaces.
		version = 20100324201824L;
		guid = omName;
		
		allEntries.add(new EventEntryNew_Account_Opening());
		topLevelEntries.add(new EventEntryNew_Account_Opening());
		allEntries.add(new EventEntrySubmit__X0026__Accept_Arrangement());
		topLevelEntries.add(new EventEntrySubmit__X0026__Accept_Arrangement());
	}
	
	@Override
	public Collection<EventEntryLogic> getInterestedEventEntries() 
	{
		// Returns the field itself, so a caller's changes show in later calls.
		return allEntries;
	}
	
	@Override
	public Collection<EventEntryLogic> getRootEventEntries() 
	{
		return topLevelEntries;
	}
	
	@Override
	public String getLoggerPrefix( )
	{
		return PREFIX;
	}
}
