package com.ibm.wbimonitor.xml.editor.debug.views;

import com.ibm.wbimonitor.xml.editor.debug.model.MonitorVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * The event queues of the debug server; the name of each constant is the server's queue name.
 * Each holds the events last read from that queue, as the events view shows them.
 */
public enum MonitorEventQueue {
	INPUT, RETRY, ERROR;

	private final List<MonitorVariable> fEventVariables = new ArrayList<MonitorVariable>();

	public List<MonitorVariable> getEventVariables() {
		return fEventVariables;
	}
}
