package com.ibm.wbimonitor.dashboard.services;

import java.util.List;

/**
 * A process or block of a process map: its monitoring context, its parent's context, its process
 * UID and the activities directly in it.
 */
class BlockEntity {

	private long fMcId;
	private long fParentMCID;
	private String fProcessUID;
	private List fChildrenList;

	void setMcId(long mcId) { fMcId = mcId; }

	long getMcId() { return fMcId; }

	void setParentMCID(long parentMCID) { fParentMCID = parentMCID; }

	void setProcessUID(String processUID) { fProcessUID = processUID; }

	String getProcessUID() { return fProcessUID; }

	void setChildrenList(List childrenList) { fChildrenList = childrenList; }
	List getChildrenList() { return fChildrenList; }
}
