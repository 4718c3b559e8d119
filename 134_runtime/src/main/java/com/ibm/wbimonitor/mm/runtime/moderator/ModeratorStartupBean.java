/*
 * Ties the shared moderator startup logic in ModeratorStartupBeanBase to this model. It supplies
 * the model ID and version, both equal to those InitializationBean returns, and the java:comp/env
 * name under which the initializer EJB is looked up.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.moderator.ModeratorStartupBeanBase;

public class ModeratorStartupBean extends ModeratorStartupBeanBase 
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

    private static final long serialVersionUID = -3814918651449051390L;
 
    // JNDI names of the resources
    // ---------------------------
    private static final String INITIALIZER_JNDI_NAME    = "java:comp/env/ejb/Initializer";

    protected String getInitializerEnvRef()
    {
        return INITIALIZER_JNDI_NAME;
    }

    @Override
    protected String getModelID() {
       return "NewAccountOpeningMM";
    }

    @Override
    protected long getModelVersion() {
        return (long) 20100324201824L;
     }
}
