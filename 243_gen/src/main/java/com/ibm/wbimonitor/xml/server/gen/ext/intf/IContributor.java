package com.ibm.wbimonitor.xml.server.gen.ext.intf;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;

/**
 * Extension interface for all Contributors to the Deployment Generator. 
 */
public interface IContributor {
    String COPYRIGHT = "(C) Copyright Sample Vendor 2006."; //$NON-NLS-1$

    /**
     * Gives the contributor the generator context that getServerGeneratorContext later returns.
     */
    void setServerGeneratorContext(IServerGeneratorContext context);

    IServerGeneratorContext getServerGeneratorContext();
}
