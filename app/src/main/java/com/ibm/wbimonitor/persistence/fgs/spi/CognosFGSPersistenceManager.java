package com.ibm.wbimonitor.persistence.fgs.spi;

import com.ibm.wbimonitor.persistence.fgs.spi.impl.CognosFGS_PM;
import com.ibm.wbimonitor.persistence.spi.MonitorPersistenceException;
import com.ibm.wbimonitor.util.CognosFgsId;
import com.ibm.wbimonitor.util.ProfileUtil;

/**
 * Every instance handed out by this class is a CognosFGS_PM, whatever the data source.
 */
public abstract class CognosFGSPersistenceManager
{
  public static final String COPYRIGHT =
    "Copyright IBM Corporation 2014.";

  // DEFAULT access point.  This can be used by external objects needing
  //   to obtain an instance of the persistence manager.
  private static volatile CognosFGSPersistenceManager DEFAULT = null;
  private static Object DEFAULT_LOCK = new Object();

  /**
   * Return the default CognosFGSPersistenceManager for this runtime.
   * This method is provided to enable external requestors to obtain
   * an instance of the persistence manager.
   *
   * @return The default CognosFGSPersistenceManager for this runtime.
   * @throws MonitorPersistenceException  If the default persistence manager cannot be
   *   retrieved for any reason.  For example, if the monitor database cannot be accessed.
   */
  public static CognosFGSPersistenceManager getDEFAULT()
  throws MonitorPersistenceException
  {
    // Built lazily, once, under DEFAULT_LOCK. If construction throws, DEFAULT stays null and the
    // next call tries again.
    if (DEFAULT==null)
    {
      synchronized(DEFAULT_LOCK)
      {
        if (DEFAULT==null)
        {
          // Always uses this fixed JNDI name with the profile's schema qualifier; other data
          // sources need getCognosFGSPersistenceManager.
          DEFAULT = CognosFGSPersistenceManager.getCognosFGSPersistenceManager(
            "jdbc/wbm/MonitorDatabase",
            ProfileUtil.getSchemaQualifier());
        }
      }
    }
    return DEFAULT;
  }

  public static CognosFGSPersistenceManager getCognosFGSPersistenceManager(final String dataSourceName, final String schemaQualifier)
  throws MonitorPersistenceException
  {
    try
    {
      return new CognosFGS_PM(dataSourceName, schemaQualifier);
    }
    catch(Exception e)
    {
      // Every failure, including a MonitorPersistenceException from the constructor, is wrapped
      // once more.
      throw new MonitorPersistenceException(e);
    }
  }

  public abstract CognosFGS createNewCognosFGS(CognosFgsId fgsId);
  public abstract CognosFGS getCognosFGS(CognosFgsId fgsId) throws MonitorPersistenceException;
  public abstract void persist(CognosFGS cognosFGS) throws MonitorPersistenceException;
  public abstract void delete(CognosFgsId fgsId) throws MonitorPersistenceException;
  /**
   * Deletes all the filter belonging to a specified model from the database
   * @param modelId
   * @throws MonitorPersistenceException
   */
  public abstract void deleteAllFiltersForModel(String modelId) throws MonitorPersistenceException;
}
