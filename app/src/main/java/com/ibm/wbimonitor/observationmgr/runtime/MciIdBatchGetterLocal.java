package com.ibm.wbimonitor.observationmgr.runtime;

import javax.ejb.EJBLocalObject;

/**
 * This is the EJB 2.0 local interface of the MciIdBatchGetter Bean. 
 * The interface provides methods to get a large batch of sequence ids 
 * to associate with a new monitoring context. 
 */
public interface MciIdBatchGetterLocal extends EJBLocalObject {               
	/**
	 * This is the same contract as the remote interface, without RemoteException. The result is
	 * the first of batchSize consecutive ids, for example 200 for 200 to 299 with batchSize 100.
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
	throws MonitorContextIDGenerationException;
}
