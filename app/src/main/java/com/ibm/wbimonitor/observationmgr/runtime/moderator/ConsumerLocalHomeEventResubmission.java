package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * DESCRIPTION:  Local home interface for the event resubmission consumer bean.
 *
 */
public interface ConsumerLocalHomeEventResubmission
    extends EJBLocalHome
{
    /**
     * The create method hands out a new local resubmission bean; CreateException means none could
     * be made.
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";





    //---------- public methods ---------------------------------------------

    /** Create of bean. */
    ConsumerLocalInterfaceEventResubmission create()
        throws CreateException;

}
