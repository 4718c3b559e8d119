package com.ibm.wbimonitor.server.moderator;

import com.ibm.wbimonitor.server.common.exception.PersistenceManagerCreateException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerFindException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerUpdateException;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;

import javax.ejb.EJBLocalObject;

/**
 * This class is the business interface for event id factory.
 */
public interface PersistenceKeyFactoryLocalInterface extends EJBLocalObject
{
    /** This is the copyright statement for this module. */
    public final static String COPYRIGHT = "Copyright Acme Software 2007, 2009.";
    
    /**
     * This method returns the next ID for the event.
     * 
     * @return The next ID to use.
     * @throws PersistenceManagerFindException
     * @throws PersistenceManagerCreateException
     * @throws PersistenceManagerUpdateException
     */
    public long getNextID(ReferenceHolder holder) throws PersistenceManagerCreateException, PersistenceManagerFindException, PersistenceManagerUpdateException;
    
}
