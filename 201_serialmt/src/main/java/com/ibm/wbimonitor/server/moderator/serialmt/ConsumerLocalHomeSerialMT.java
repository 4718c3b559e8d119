package com.ibm.wbimonitor.server.moderator.serialmt;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home for the serial multithreaded consumer bean.
 */
public interface ConsumerLocalHomeSerialMT extends EJBLocalHome {
    
    /**
     * Fields of an interface are implicitly public, static and final.
     */
    public static final String COPYRIGHT = "Copyright Example Corporation 2007, 2009.";
    
    /**
     * Creates the consumer bean. The create method takes no arguments.
     */
    ConsumerLocalInterfaceSerialMT create() throws CreateException;

}
