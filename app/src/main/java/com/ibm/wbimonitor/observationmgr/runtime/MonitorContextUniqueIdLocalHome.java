package com.ibm.wbimonitor.observationmgr.runtime;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * This is the local home interface for the MonitorContextUniqueIdBean
 * Entity EJB - creates a unique id for all eventual monitoring contexts.
 */
public interface MonitorContextUniqueIdLocalHome extends EJBLocalHome {

	/**
	 * The batch getter calls findByPrimaryKey first and falls back to create only on
	 * ObjectNotFoundException or a null result.
	 */
	public final static String COPYRIGHT = "(C) Copyright Example Company 2006.";
	
	/**
	 * Standard EJB create
	 */
	public MonitorContextUniqueIdLocal create(String guid) throws CreateException;

	/**
	 * Standard EJB find
	 */
	public MonitorContextUniqueIdLocal findByPrimaryKey(java.lang.String guid)
			throws FinderException;

}
