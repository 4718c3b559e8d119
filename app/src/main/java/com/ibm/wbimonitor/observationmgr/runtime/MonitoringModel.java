package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventEntryLogic;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A class that provides access to a monitoring model within
 * the observation manager.
 */
public class MonitoringModel {
	public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2006, 2007.";
	
	/**
	 * Returned as the logger prefix by getLoggerPrefix.
	 */
	protected String PREFIX;
	protected String omName;
	protected long version;
	protected String guid;
	
	/** 
	 * Constructor used to create a dummy instance of this class
	 */
	public MonitoringModel()
	{
		PREFIX = "com.ibm.wbimonitor.observationmgr";
		omName = "";
		version = 0L;
		// A placeholder value; this instance stands for no real model.
		guid = "NOT_A_REAL_GUID";
	}
	
	/**
	 * Getter for the interested event entries in this monitoring
	 * model.  An empty collection is returned for this dummy
	 * implementation.
	 * 
	 * @return the interested event entries.
	 */
	public Collection<EventEntryLogic> getInterestedEventEntries()
	{
		// A new empty list is returned on each call, so callers never share or alter model state
		// through it.
		return new ArrayList<EventEntryLogic> (0);
	}

	public String getLoggerPrefix() {
		return PREFIX;
	}

	public String getGuid() {
		return guid;
	}

	public long getVersion() {
		return version;
	}

}
