package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * DESCRIPTION:  Local home interface for the serial single thread consumer bean.
 *
 */
public interface ConsumerLocalHomeSerialST
    extends EJBLocalHome
{
    /**
     * The create method hands out a new local serial single-thread bean; CreateException means
     * none could be made.
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2007.";





    //---------- public methods ---------------------------------------------

    /** Create of bean. */
    ConsumerLocalInterfaceSerialST create()
        throws CreateException;

}
