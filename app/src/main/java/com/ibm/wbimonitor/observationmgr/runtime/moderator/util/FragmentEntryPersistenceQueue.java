package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

import javax.jms.Queue;

/**
 * The fragment entry table of one monitoring model version, seen as the queue that events are
 * recovered from.
 */
public class FragmentEntryPersistenceQueue implements Queue
{
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";

	private final String modelId;
	private final long modelVersion;

	public FragmentEntryPersistenceQueue(String modelId, long modelVersion)
	{
		this.modelId = modelId;
		this.modelVersion = modelVersion;
	}

	public String getQueueName()
	{
		return toString();
	}

	public String toString()
	{
		return "FragmentEntryPersistenceQueue::" + modelId + ":" + modelVersion;
	}
}
