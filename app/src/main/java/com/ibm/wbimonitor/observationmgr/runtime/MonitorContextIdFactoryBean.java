package com.ibm.wbimonitor.observationmgr.runtime;

import javax.ejb.CreateException;

/**
 * This is the class that implements the MonitorContextIdFactory bean.
 */
public class MonitorContextIdFactoryBean extends MonitorContextIdFactoryBeanBase
{
    /**
     * Copyright notice.
     */
    public static final String COPYRIGHT =
        "(C) Copyright Example Vendor 2006." ;

    /**
     * Bean initializer. Retrieves the batchSize value from the config object
     * and then delegates to the superclass.
     */
    public void ejbCreate(String fullyQualifiedJndiName) throws CreateException
    {
        // Set before delegating so the batch size is already in place when the superclass
        // initializer runs.
        batchSize = ConfigFactory.getConfig().getOptimalEventCount();
        
        super.ejbCreate(fullyQualifiedJndiName);
    }

}
