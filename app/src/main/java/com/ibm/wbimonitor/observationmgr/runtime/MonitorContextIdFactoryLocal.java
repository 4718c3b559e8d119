package com.ibm.wbimonitor.observationmgr.runtime;

import javax.ejb.EJBLocalObject;

/**
 * This is the local interface for the MonitorContextIdFactory
 * @generated
 */

public interface MonitorContextIdFactoryLocal extends EJBLocalObject
{
    public final static String COPYRIGHT = "(C) Copyright Example Company 2006.";

	/**
	 * This method gets the next monitoring context id for
	 * this event. Ids are passed out in batches, to minimize the 
	 * hits to the UniqueID entity EJB.
	 */
    public long getNextId() throws MonitorContextIDGenerationException;

}
