/*
 * Tells its startup base class the environment name of the initializer EJB and which model ID and
 * numeric version it serves, the same pair InitializationBean reports.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.moderator.ModeratorStartupBeanBase;

public class ModeratorStartupBean extends ModeratorStartupBeanBase {

    public static final String COPYRIGHT= "(C) Copyright Example Vendor 2005, 2006.";

    private static final long serialVersionUID = -3814918651449051390L;

    protected String getInitializerEnvRef() {
        return "java:comp/env/ejb/Initializer";
    }

    protected String getModelID() {
        return "ClaimSummaryMM";
    }

    protected long getModelVersion() {
        return 20090701164102L;
    }
}
