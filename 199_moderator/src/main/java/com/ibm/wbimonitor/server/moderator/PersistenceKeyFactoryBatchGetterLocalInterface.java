package com.ibm.wbimonitor.server.moderator;

import com.ibm.wbimonitor.server.common.exception.PersistenceManagerCreateException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerFindException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerUpdateException;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;

import javax.ejb.EJBLocalObject;

/**
 * This class is the business interface for event id factory.
 *
 */
public interface PersistenceKeyFactoryBatchGetterLocalInterface extends EJBLocalObject
{
    /** This is the copyright statement for this module. */
    public final static String COPYRIGHT = "Copyright Acme Software 2007, 2009.";
    
    /**
     * This method returns the start of the next batch of event IDs.
     * 
     * @return The first ID of the next batch.
     * @throws PersistenceManagerFindException
     * @throws PersistenceManagerCreateException
     * @throws PersistenceManagerUpdateException
     */
    public long getNextSetOfIDs(ReferenceHolder holder) throws PersistenceManagerCreateException, PersistenceManagerFindException, PersistenceManagerUpdateException;
    
}
