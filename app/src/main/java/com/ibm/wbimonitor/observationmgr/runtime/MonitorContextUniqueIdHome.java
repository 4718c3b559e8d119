package com.ibm.wbimonitor.observationmgr.runtime;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

/**
 * This is the remote home interface for the MonitorContextUniqueIdBean entity
 * EJB - creates a unique id for all eventual monitoring contexts.
 */
public interface MonitorContextUniqueIdHome extends EJBHome {

	/**
	 * The guid is the primary key. The batch getter finds the row first and calls create only when
	 * no row is found.
	 */
	public final static String COPYRIGHT = "(C) Copyright Example Company 2006.";

	/**
	 * Standard EJB create
	 */
	public MonitorContextUniqueId create(String guid) throws CreateException,
			RemoteException;

	/**
	 * Standard EJB find
	 */
	public MonitorContextUniqueId findByPrimaryKey(java.lang.String guid)
			throws FinderException, RemoteException;

}
