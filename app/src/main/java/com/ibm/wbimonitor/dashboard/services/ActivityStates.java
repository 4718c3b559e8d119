package com.ibm.wbimonitor.dashboard.services;

/**
 * How many instances of a block or activity, keyed by its process UID, are running and how many
 * are ready (any other state).
 */
public class ActivityStates {

	private final String fProcessUId;
	private String fSubprocessUId;
	private long fRunningCount;
	private long fReadyCount;

	public ActivityStates(String processUId) {
		fProcessUId = processUId;
	}

	public void setSubprocessUId(String subprocessUId) { fSubprocessUId = subprocessUId; }

	public void setRunningCount(long runningCount) { fRunningCount = runningCount; }

	public long getRunningCount() { return fRunningCount; }

	public void setReadyCount(long readyCount) { fReadyCount = readyCount; }

	public long getReadyCount() { return fReadyCount; }
}
