package com.ibm.wbimonitor.server.moderator;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * This class defines the home interface for the jndi.
 */
public interface PersistenceKeyFactoryBatchGetterLocalHome extends EJBLocalHome
{
    /** This is the copyright statement for this module. */
    public final static String COPYRIGHT = "Copyright Acme Software 2005, 2009.";

    /**
     * @return the new instance.
     * @throws CreateException
     */
    public PersistenceKeyFactoryBatchGetterLocalInterface create() throws CreateException;
    
}
