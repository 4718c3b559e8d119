/*
 * Gives the startup base class the model ID and version, which are the same as
 * InitializationBean's, and the java:comp/env name of the initializer EJB.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.moderator.ModeratorStartupBeanBase;

public class ModeratorStartupBean
    extends ModeratorStartupBeanBase {

    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006.";

    private static final long serialVersionUID = -3814918651449051390L;

    protected String getModelID() {
        return "HealthcarePayer";
    }

    protected long getModelVersion() {
        return  20080730120502L;
    }

    protected String getInitializerEnvRef() {
        return "java:comp/env/ejb/Initializer";
    }


}
