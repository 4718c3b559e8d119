package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.moderator.serialmt.persistence.PersistenceKeyFactory;

public class PersistenceKeyFactoryBean extends PersistenceKeyFactory {
    
    /** 
     * Copyright information.
     */
    public static final String COPYRIGHT        = "(C) Copyright IBM Corporation 2005, 2006.";

    /**
     * This accessor places the ejb ref lookup for the persistence key
     * factory  
     * 
     * @return The JNDI lookup string
     */
    protected java.lang.String getPersistenceKeyFactoryBatchGetterEnvRef(){
        // The name is resolved in the component's java:comp/env naming context, so the deployment
        // must declare an EJB reference under it.
        return "java:comp/env/ejb/PersistenceKeyFactoryBatchGetter";
    }

}
