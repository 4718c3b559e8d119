package com.ibm.wbimonitor.observationmgr.runtime;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * This is the local home interface for the MonitorContextIdFactoryLocal EJB,
 * which returns the next available mci ids 
 * @generated
 */

public interface MonitorContextIdFactoryLocalHome extends EJBLocalHome 
{
    public final static String COPYRIGHT = "(C) Copyright Example Company 2006.";

    public MonitorContextIdFactoryLocal create(String guid) throws CreateException;

}
