package com.ibm.wbimonitor.observationmgr.runtime;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This is the EJB 2.0 remote interface of the MciIdBatchGetter Bean. 
 * The interface provides methods to get a large batch of sequence ids 
 * to associate with a new monitoring context. 
 */
public interface MciIdBatchGetter extends EJBObject {               
	/**
	 * The returned value m starts a reserved range. With batchSize 100 and m = 500, the caller may
	 * use 500 to 599, and the next call starts at 600.
	 */
	static final String COPYRIGHT = "(C) Copyright Example Company 2006.";

	/**
	 * This method retrieves this MciIdBatchGetter database fact key's 
	 * next available batch of batchSize MonitoringContexts.
	 * 
	 * @param batchSize
	 *            - the number of ids to retrieve in this batch
	 * @return The Id corresponding to the first id to use
	 * @throws MonitorContextIDGenerationException
	 *             - the reason for the failure in the Exception's cause
	 */
	public long getNextBatchOfIds(int batchSize)
			throws RemoteException, MonitorContextIDGenerationException;
}
