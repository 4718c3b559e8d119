package com.ibm.wbimonitor.dashboard.services;

/**
 * An activity of a process map: its name, the process (block) and subprocess it belongs to and
 * the monitoring context of its parent. Two entities are equal when their activity names are.
 */
class ActivityEntity {

	private long fParentMCID;
	private String fProcessUID;
	private String fSubProcessUID;
	private String fActivityName;

	ActivityEntity() {
	}

	ActivityEntity(String activityName) {
		fActivityName = activityName;
	}

	void setParentMCID(long parentMCID) { fParentMCID = parentMCID; }

	void setProcessUID(String processUID) { fProcessUID = processUID; }

	String getProcessUID() { return fProcessUID; }

	void setSubProcessUID(String subProcessUID) { fSubProcessUID = subProcessUID; }

	String getSubProcessUID() { return fSubProcessUID; }

	void setActivityName(String activityName) { fActivityName = activityName; }

	public boolean equals(Object o) {
		return o instanceof ActivityEntity && fActivityName != null
				&& fActivityName.equals(((ActivityEntity) o).fActivityName);
	}

	public int hashCode() {
		return fActivityName == null ? 0 : fActivityName.hashCode();
	}
}
