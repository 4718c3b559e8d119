/*
 * Supplies the persistence-key factory with the JNDI environment name of this model's batch-getter
 * EJB.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.moderator.PersistenceKeyFactory;

/**
 * Persistence-key factory for this model.
 */
public class PersistenceKeyFactoryBean extends PersistenceKeyFactory
{
  public static final String COPYRIGHT =
    "(C) Copyright IBM Corporation 2005, 2006.";

  protected String getPersistenceKeyFactoryBatchGetterEnvRef()
  {
    return "java:comp/env/ejb/PersistenceKeyFactoryBatchGetter";
  }
}
