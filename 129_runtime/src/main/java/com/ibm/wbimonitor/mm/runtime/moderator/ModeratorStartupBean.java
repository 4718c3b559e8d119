package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.moderator.ModeratorStartupBeanBase;

/**
 * Moderator startup bean for this model; supplies the initializer reference
 * and the model identity to the base class.
 */
public class ModeratorStartupBean extends ModeratorStartupBeanBase
{
  /**
   * A fixed value keeps the serialized form compatible when this class is recompiled.
   */
  private static final long serialVersionUID = -3814918651449051390L;

  public static final String COPYRIGHT =
    "(C) Copyright IBM Corporation 2005, 2006.";

  protected String getInitializerEnvRef()
  {
    return "java:comp/env/ejb/Initializer";
  }

  protected String getModelID()
  {
    return "VariableAnnuityNewBusinessMM";
  }

  protected long getModelVersion()
  {
    // Must stay equal to InitializationBean's model ID and version.
    return 20100319231021L;
  }
}
