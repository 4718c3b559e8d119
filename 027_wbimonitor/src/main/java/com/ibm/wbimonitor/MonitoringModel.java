/*
 * Registers the event entry handlers of one monitoring model with the base model logic and
 * supplies that model's name, version number, identifier and logger prefix. The constructor fills
 * two lists with the same four entry types. getInterestedEventEntries and getRootEventEntries hand
 * those lists out, so every interested entry is also a root entry.
 */
package com.ibm.wbimonitor;

import com.ibm.wbimonitor.mc.persistence.EventEntryCollateMortgageDetailsSubProcess;
import com.ibm.wbimonitor.mc.persistence.EventEntryInitiateMortgageRefinancingSubProcess;
import com.ibm.wbimonitor.mc.persistence.EventEntryMortgageRefinancingMainProcess;
import com.ibm.wbimonitor.mc.persistence.EventEntryUnderwriteMortgageSubProcess;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class MonitoringModel extends
		com.ibm.wbimonitor.server.modellogic.MonitoringModel {
	
	public static final String GUID = "MortgageRefinancingMM";	
	/**
	 * Built from GUID plus a fixed suffix. The context beans use it as their logger prefix too, so
	 * all log names of this model share one stem.
	 */
	public static final String PREFIX = 
			"com.ibm.wbimonitor.mm." + GUID + ".20091030113852";

	private List<EventEntryLogic>  allEntries = new LinkedList<EventEntryLogic>();
	private List<EventEntryLogic>  topLevelEntries = new LinkedList<EventEntryLogic>();
	
	public MonitoringModel() {
		super();
		omName = "MortgageRefinancingMM";
		version = 20091030113852l;
		guid = GUID;
		// Each list gets its own new instance of the same entry type, so the two collections hold
		// equal types but never the same objects.
		allEntries.add(new EventEntryInitiateMortgageRefinancingSubProcess());
		topLevelEntries.add(new EventEntryInitiateMortgageRefinancingSubProcess());
		allEntries.add(new EventEntryUnderwriteMortgageSubProcess());
		topLevelEntries.add(new EventEntryUnderwriteMortgageSubProcess());
		allEntries.add(new EventEntryCollateMortgageDetailsSubProcess());
		topLevelEntries.add(new EventEntryCollateMortgageDetailsSubProcess());
		allEntries.add(new EventEntryMortgageRefinancingMainProcess());
		topLevelEntries.add(new EventEntryMortgageRefinancingMainProcess());
	}

	@Override
	public Collection<EventEntryLogic> getInterestedEventEntries() {
		// Returns the live field, not a copy, so anything a caller adds or removes changes the
		// model itself.
		return allEntries;
	}

	@Override
	public Collection<EventEntryLogic> getRootEventEntries() {

		return topLevelEntries;
	}

	@Override
	public String getLoggerPrefix() {
		return PREFIX;
	}

	
}
