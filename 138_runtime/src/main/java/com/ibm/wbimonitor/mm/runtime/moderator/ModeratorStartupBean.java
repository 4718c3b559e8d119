/*
 * Supplies ModeratorStartupBeanBase with the initializer EJB reference name and the
 * DiagnosticModel ID and version, which match those InitializationBean returns.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.moderator.ModeratorStartupBeanBase;

public class ModeratorStartupBean extends ModeratorStartupBeanBase {
  
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

  private static final long serialVersionUID = -3814918651449051390L;
  
  protected String getInitializerEnvRef() {
    return "java:comp/env/ejb/Initializer";
  }

  protected String getModelID() {
    return "DiagnosticModel";
  }

  protected long getModelVersion() {
    return 20090702120000L;
  }

}
