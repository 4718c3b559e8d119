package com.ibm.wbimonitor.observationmgr.runtime;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * This is the EJB 2.0 local home interface of the MciIdBatchGetter 
 * Bean. 
 */
public interface MciIdBatchGetterLocalHome extends EJBLocalHome {
	/**
	 * MonitorContextIdFactoryBeanBase looks this home up and creates one getter for its guid,
	 * which it keeps for later batches.
	 */
	static final String COPYRIGHT = "(C) Copyright Example Company 2006.";
	/**
	 * Creates a local MciIdBatchGetter for the given guid.
	 * 
	 * @param guid
	 *            collection guid
	 * @return MciIdBatchGetterLocal for the guid
	 * @exception javax.ejb.CreateException
	 *                - the reason for the failure in the Exception's cause
	 */
	public MciIdBatchGetterLocal create(final String guid) 
	throws CreateException;

}
