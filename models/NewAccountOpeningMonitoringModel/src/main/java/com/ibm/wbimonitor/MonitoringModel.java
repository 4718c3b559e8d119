package com.ibm.wbimonitor;

import com.ibm.wbimonitor.mc.persistence.EventEntryNew_Account_Opening;
import com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.sql.DataSource;

public class MonitoringModel implements com.ibm.wbimonitor.server.modellogic.MonitoringModel {
	/**
	 * Carries the same trailing suffix as the table names declared in BaseNew_Account_Opening.
	 */
	public static final String PREFIX = "com.ibm.wbimonitor.mm.NewAccountOpeningMonitoringModel.20110507121923";
	private List<AbstractHierarchyEntry> allEntries = new LinkedList<AbstractHierarchyEntry>();
	private List<AbstractHierarchyEntry> topLevelEntries = new LinkedList<AbstractHierarchyEntry>();

	public MonitoringModel(DataSource dataSource) {
		// Two separate EventEntryNew_Account_Opening instances are built, so the interested list and
		// the root list never share an object.
		allEntries.add(new EventEntryNew_Account_Opening(dataSource));
		topLevelEntries.add(new EventEntryNew_Account_Opening(dataSource));
	}

	public Collection<AbstractHierarchyEntry> getInterestedEventEntries() {
		return allEntries;
	}

	public Collection<AbstractHierarchyEntry> getRootEventEntries() {
		return topLevelEntries;
	}

	public String getLoggerPrefix() {
		return PREFIX;
	}
}
