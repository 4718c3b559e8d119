/*
 * Gives ModeratorStartupBeanBase the JNDI name of the initializer EJB, together with a model ID
 * and version that match the values InitializationBean returns for the same model.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.moderator.ModeratorStartupBeanBase;

public class ModeratorStartupBean
    extends ModeratorStartupBeanBase {
    
    /**
     * Serial version id
     */
    private static final long serialVersionUID = -3814918651449051390l;
    
    /**
     * Copyright
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
    
    protected String getInitializerEnvRef() {
        return "java:comp/env/ejb/Initializer";
    }
    
    protected String getModelID() {
        return "DynamicOrderFulfillmentMM";
    }
    
    protected long getModelVersion() {
        return 20100324113935l;
    }
    
}
