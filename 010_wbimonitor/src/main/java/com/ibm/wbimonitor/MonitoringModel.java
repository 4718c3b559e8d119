/*
 * Registers the event-entry handlers of the ClaimSummaryMM model with the monitor server base
 * class. The constructor fills the identity fields and two lists, and the overridden getters hand
 * those lists and the logger prefix back to the caller. Five handlers are interested in events,
 * but only three of them are roots, because the two KPI entries are left out of the root list.
 */
package com.ibm.wbimonitor;

import com.ibm.wbimonitor.kpi.kpihandler.EventEntryClaim_Summary;
import com.ibm.wbimonitor.kpi.kpihandler.EventEntryClaim_Summary_By_State;
import com.ibm.wbimonitor.mc.persistence.EventEntryClaimStatusInquiryProcess;
import com.ibm.wbimonitor.mc.persistence.EventEntryClaimSummaryAcordGtwyBP;
import com.ibm.wbimonitor.mc.persistence.EventEntryClaims_Monitoring_Context;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * ClaimSummaryMM Monitoring Model
 */
public class MonitoringModel extends com.ibm.wbimonitor.server.modellogic.MonitoringModel
{
	public static final String GUID = "ClaimSummaryMM";
	public static final String PREFIX = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102";
	
	/**
	 * Holds every entry kind that receives events. getInterestedEventEntries returns this list
	 * itself rather than a copy.
	 */
	private List<EventEntryLogic> allEntries = new LinkedList<EventEntryLogic>();
	private List<EventEntryLogic> topLevelEntries = new LinkedList<EventEntryLogic>();
	
	/** No-args constructor */
	public MonitoringModel()
	{
		super();
		omName = GUID;
		version = 20090701164102l;
		guid = GUID;
		allEntries.add(new EventEntryClaimStatusInquiryProcess());
		topLevelEntries.add(new EventEntryClaimStatusInquiryProcess());
		allEntries.add(new EventEntryClaims_Monitoring_Context());
		topLevelEntries.add(new EventEntryClaims_Monitoring_Context());
		allEntries.add(new EventEntryClaimSummaryAcordGtwyBP());
		topLevelEntries.add(new EventEntryClaimSummaryAcordGtwyBP());
		// The two KPI entries go only into allEntries, so they are reported as interested but
		// never as roots.
		allEntries.add(new EventEntryClaim_Summary());
		allEntries.add(new EventEntryClaim_Summary_By_State());
	}

	@Override
	/**
	 * @return a collection of EventEntryLogic objects
	 */
	public Collection<EventEntryLogic> getInterestedEventEntries()
	{
		return allEntries;
	}

	@Override
	/**
	 * @return a collection of EventEntryLogic objects
	 */
	public Collection<EventEntryLogic> getRootEventEntries()
	{
		return topLevelEntries;
	}

	@Override
	public String getLoggerPrefix()
	{
		return PREFIX;
	}

}
