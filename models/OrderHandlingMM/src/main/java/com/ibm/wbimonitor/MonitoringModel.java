/*
 * Exposes the order-handling model to the monitor server. The constructor builds the event entries
 * over one DataSource, and the getters return those lists and a fixed logger prefix.
 */
package com.ibm.wbimonitor;

import com.ibm.wbimonitor.mc.persistence.EventEntryOrder_Handling;
import com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.sql.DataSource;

public class MonitoringModel implements com.ibm.wbimonitor.server.modellogic.MonitoringModel {
	public static final String PREFIX = "com.ibm.wbimonitor.mm.OrderHandlingMM.20110211210548";
	private List<AbstractHierarchyEntry> allEntries = new LinkedList<AbstractHierarchyEntry>();
	private List<AbstractHierarchyEntry> topLevelEntries = new LinkedList<AbstractHierarchyEntry>();

	/**
	 * Each list gets its own EventEntryOrder_Handling, so the two getters return distinct entry
	 * objects over the same DataSource.
	 */
	public MonitoringModel(DataSource dataSource) {
		allEntries.add(new EventEntryOrder_Handling(dataSource));
		topLevelEntries.add(new EventEntryOrder_Handling(dataSource));
	}

	/**
	 * Returns the field itself, not a copy.
	 */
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
