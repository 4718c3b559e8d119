package com.ibm.wbimonitor.observationmgr.runtime;

import javax.ejb.EJBLocalObject;

/**
 * Local interface for the Unique Id persister.
 */
public interface MonitorContextUniqueIdLocal extends EJBLocalObject {

	public final static String COPYRIGHT = "(C) Copyright Example Company 2006.";

	/**
	 * This is null for a new row until the first batch is reserved.
	 */
	public abstract Long getNextId();

	public abstract void setNextId(Long nextId);

}
