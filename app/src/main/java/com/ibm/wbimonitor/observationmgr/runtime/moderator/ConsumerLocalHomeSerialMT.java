package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * DESCRIPTION:  Local home interface for the serial multithreaded consumer bean.
 *
 */
public interface ConsumerLocalHomeSerialMT
    extends EJBLocalHome
{
    /**
     * The create method hands out a new local serial multithreaded bean; CreateException means
     * none could be made.
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2007.";





    //---------- public methods ---------------------------------------------

    /** Create of bean. */
    ConsumerLocalInterfaceSerialMT create()
        throws CreateException;

}
