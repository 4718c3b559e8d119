package com.ibm.wbimonitor.dashboard.services;

/**
 * The state of one block or activity instance, keyed by its process UID.
 */
public class ActivityState {

	private final String fProcessUId;
	private String fSubprocessUId;
	private String fState;

	public ActivityState(String processUId) {
		fProcessUId = processUId;
	}

	public void setSubprocessUId(String subprocessUId) { fSubprocessUId = subprocessUId; }

	public void setState(String state) { fState = state; }

}
