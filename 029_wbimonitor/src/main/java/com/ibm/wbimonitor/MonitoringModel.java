/*
 * Registers the diagnostic model with the server model logic. The constructor sets the model name,
 * version and guid to fixed values. It also puts exactly one event-entry handler into the list,
 * and that list is what the model reports as its interested entries.
 */
package com.ibm.wbimonitor;

import com.ibm.wbimonitor.mc.persistence.EventEntryDiagnosticModel_MC;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class MonitoringModel extends
		com.ibm.wbimonitor.server.modellogic.MonitoringModel {
	public static final String GUID = "DiagnosticModel";
	public static final String PREFIX = "com.ibm.wbimonitor.mm.DiagnosticModel.20090702120000";

	private List<EventEntryLogic> allEntries = new LinkedList<EventEntryLogic>();

	public MonitoringModel() {
		super();
		this.omName = GUID;
		this.version = 20090702120000L;
		this.guid = GUID;
		this.allEntries.add(new EventEntryDiagnosticModel_MC());
	}

	@Override
	public Collection<EventEntryLogic> getInterestedEventEntries() {
		// The field itself is returned, not a copy, so anything a caller adds here changes the
		// model's interested entries.
		return this.allEntries;
	}

	@Override
	public String getLoggerPrefix() {
		return PREFIX;
	}
}
