package com.ibm.wbimonitor.server.moderator.serialst;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home used to create the serial single-thread consumer bean.
 */
public interface ConsumerLocalHomeSerialST extends EJBLocalHome 
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2009.";
	
	/** 
	 * Create a consumer bean.
	 * @return The local interface for the new bean.
	 * @throws <code>CreateException</code>
	 *  Create method failed to create the EJB.
	 */
	public ConsumerLocalInterfaceSerialST create() throws CreateException;
}
