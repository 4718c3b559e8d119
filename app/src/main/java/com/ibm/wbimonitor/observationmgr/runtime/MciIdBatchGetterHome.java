package com.ibm.wbimonitor.observationmgr.runtime;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * This is the EJB 2.0 home interface of the MciIdBatchGetter Bean. 
 */
public interface MciIdBatchGetterHome extends EJBHome {
	/**
	 * The guid names the UniqueId row the returned bean reserves ids from. Beans created with the
	 * same guid share that row.
	 */
	static final String COPYRIGHT = "(C) Copyright Example Company 2006.";
	/**
	 * Creates a MciIdBatchGetter for the given guid.
	 * 
	 * @param guid
	 *            collection guid
	 * @return MciIdBatchGetter for the guid
	 * @exception javax.ejb.CreateException
	 *                - the reason for the failure in the Exception's cause
	 * @exception RemoteException
	 *                - the reason for the failure in the RemoteException's
	 *                cause
	 */
	public MciIdBatchGetter create(final String guid) 
	throws CreateException, RemoteException;

}
