package com.ibm.wbimonitor.persistence;

import com.ibm.ws.ffdc.FFDCFilter;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent record keyed by KpiKey, EntityId and EntityType, all held in _pk. ModelId, KPIId,
 * Visible and versionId are the data columns. Objects are shared through a TomCacheBase and read
 * or written through DbAccFgsKpi.
 */
public class FgsKpi
  extends TomObjectBase
  implements Serializable
{
  // <BEGIN SUPPRESS_TAG(JavaDoc)>
  public static final String COPYRIGHT  = "Copyright Example Vendor 2010.";
  // <END SUPPRESS_TAG(JavaDoc)>
  
  /**
   * Constructor.
   *
   * @param pk                the primary key of the object.
   * @param bPersistent       the persistent flag passed to the base class.
   * @param bFreePureDbObject the pure db object flag passed to the base class.
   */
  FgsKpi(FgsKpiPrimKey pk,
             boolean bPersistent,
             boolean bFreePureDbObject)
  {
    super(bPersistent, bFreePureDbObject);
    _pk = pk;
  }

  /**
   * Copy constructor.
   *
   * @param org       the original object.
   */
  public FgsKpi(FgsKpi org)
  {
    super(org);
    // The key is copied rather than shared, so changing a key field on the copy leaves the
    // original's key, and its equals and hashCode, unchanged.
    _pk = new FgsKpiPrimKey(org._pk);
    // Copies base state and the non-key fields only; the key was handled on the line above.
    copyDataMember(org);
  }

  /**
   * Will lock the database record without read the field value
   *
   * @return           the number of rows found.
   */
  public static final int getXLockOnDb(PersistenceManagerInterface pmi, String strKpiKey,String strEntityId,String strEntityType)
  {
    // Locks the row with a dummy update instead of a select, so no field values are read and the
    // cache is neither consulted nor changed. It returns the count from doDummyUpdate; 0 means no
    // row has this key.
    FgsKpiPrimKey pk = new FgsKpiPrimKey(strKpiKey,strEntityId,strEntityType);

    try
    {
        return DbAccFgsKpi.doDummyUpdate(pmi,pk);

    }
    catch (SQLException sqle)
    {
            // The SQLException is recorded under probe id "0001" and rethrown wrapped in the
            // unchecked TomSQLException, so callers need not declare SQLException. The other
            // methods follow the same pattern, each with its own id.
            FFDCFilter.processException(sqle,
                                        FgsKpi.class.getName(),
                                        "0001",
                                        new Object[] { pmi,
                                                       strKpiKey,strEntityId,strEntityType });
            throw new TomSQLException(sqle);
    }
  }
  /**
   * Gets a cached or a persistent object. If a cached object doesn't exist
   * and bLoadFromDb is false a null is returned.
   *
   * @param pmi         an instance of a PersistenceManagerInterface.
   * @param bLoadFromDb if true, the object is read from the database when not cached.
   * @param cache       the cache which is referenced for this operation.
   * @param bForUpdate  set the "for update" attribute on the obtained object.
   *
   * @return          the object found and null otherwise.
   */
  static final FgsKpi get(PersistenceManagerInterface pmi,
                              String strKpiKey,String strEntityId,String strEntityType,
                              boolean bLoadFromDb,
                              TomCacheBase cache,
                              boolean bForUpdate)
  {
    FgsKpiPrimKey pk = new FgsKpiPrimKey(strKpiKey,strEntityId,strEntityType);
    FgsKpi obj = (FgsKpi)cache.get(pmi, pk, bForUpdate);

    // A cached object is returned unless the caller wants a locked copy and the cached one was not
    // obtained for update. In that case the row is re-read with the lock. When bLoadFromDb is
    // false, the cached object is returned even if it lacks the requested lock.
    if (obj != null && (bLoadFromDb == false
      || bForUpdate == false || obj.isForUpdate() == true))
    {
      // Found in the cache
      return obj;
    }
    else if (bLoadFromDb)
    {
      // Not in the cache: get from the database
      FgsKpi dbObj = new FgsKpi(pk, false, true);

      try
      {
        // If no row matches, the method returns null, even when a cached copy without the lock was
        // found above.
        if (DbAccFgsKpi.select(pmi, pk, dbObj, bForUpdate))
        {
          // Found in the database
          if (bForUpdate)
          {
            // Marked before caching, so a later get with bForUpdate is served by the cache-hit
            // branch.
            dbObj.setForUpdate(true);
          }

          // Need to add the object in cache.
          return (FgsKpi)
          cache.addOrReplace(dbObj, 1);
        }
      }
      catch (SQLException sqle)
      {
            FFDCFilter.processException(sqle,
                                        FgsKpi.class.getName(),
                                        "0002",
                                        new Object[] { pmi,
                                                       strKpiKey,strEntityId,strEntityType,
                                                       bLoadFromDb,
                                                       cache,
                                                       bForUpdate });
            throw new TomSQLException(sqle);
      }
    }

    // Cannot be found
    return null;
  }

  /**
   * Deletes a cached or a persistent object.
   *
   * @param pmi       an instance of a PersistenceManagerInterface.
   * @param strKpiKey the key identifying the object to be deleted
   * @param cache     the cache which is referenced for this operation.
   * @param bDeleteFromDb     if true, this record will also be deleted from the database.
   */
  static final void delete(PersistenceManagerInterface pmi,
                        String strKpiKey,String strEntityId,String strEntityType,
                        TomCacheBase cache,
                        boolean bDeleteFromDb)
  {
    if (TraceLog.isTracing)
    {
      String traceStr = String.valueOf(strKpiKey)+", "+String.valueOf(strEntityId)+", "+String.valueOf(strEntityType);
      TraceLog.entry(traceStr);
    }
    
    boolean bCallDb = true;
    
    FgsKpiPrimKey pk = new FgsKpiPrimKey(strKpiKey,strEntityId,strEntityType);
    // Looked up without for-update, since deleting does not need the object locked first.
    FgsKpi obj = (FgsKpi)cache.get(pmi, pk, false);
    
    int nbrOfDeleted = 0;
    
    if (obj != null)
    {
      // Found in the cache
      if (cache.delete(pk))
        nbrOfDeleted=1;
      
      // An object created in this unit and never written has no row, so the database delete is
      // skipped even when bDeleteFromDb is true.
      if (obj.isNewCreated())
      {
         // There is no db record, do not call database  
         bCallDb = false;
      }               
    }
   
    // If the database delete runs, its row count replaces the cache count. A hit in both places
    // reports 1, not 2.
    if (bCallDb && bDeleteFromDb)
    {
      try
      {
         nbrOfDeleted = DbAccFgsKpi.delete(pmi,pk);
      }
      catch (SQLException sqle)
      {
        FFDCFilter.processException(sqle,
                                    FgsKpi.class.getName(),
                "0003",
                                    new Object[] {pmi,
                                                  strKpiKey,strEntityId,strEntityType,
                                                  cache,
                                                  bDeleteFromDb});
            throw new TomSQLException(sqle);
      }
    }

    
    if (TraceLog.isTracing)
    {
      TraceLog.exit(String.valueOf(nbrOfDeleted));
    }

  }

  /**
   * Gets all cached objects with the specified ModelId.
   *
   * @param cache the cache
   * @param strModelId the filter value
   * @param bForUpdate set the "for update" attribute on the obtained objects
   *
   * @return a list containing the matching objects (possibly empty).
   */
  static final List selectCacheByModelId(TomCacheBase cache,
                                          String strModelId,
                                          boolean bForUpdate)
  {
    List result = new ArrayList();

    int i = 0;
    // size() is read once and getActiveObjects() is indexed by position. The scan therefore relies
    // on size() matching that list's length and on the cache not changing during the loop.
    int nTotal = cache.size();
    FgsKpi obj;

    while (i < nTotal)
    {
      obj = (FgsKpi)cache.getActiveObjects().get(i);

      // Non-persistent objects always qualify. Persistent ones qualify only if no lock is asked
      // for or they already hold one; the others are left to selectDbByModelId. A null strModelId
      // matches nothing.
      if (obj.getModelId().equals(strModelId)
        && (obj.isPersistent() == false
        || bForUpdate == false || obj.isForUpdate() == true))
      {
        // Set the "update" access attribute (if requested).
        if (bForUpdate)
        {
          // Only non-persistent objects change here; persistent ones that reach this line are
          // already marked.
          obj.setForUpdate(true);
        }

        result.add(obj);
      }

      i++;
    }

    return result;
  }


  /**
   * Gets all persistent objects matching the specified filter.
   * If a cached (derived) object already exists it is returned otherwise
   * a copy of the persistent object is added to the cache (as a pure object).
   *
   * @param pmi
   *          an instance of a PersistenceManagerInterface.
   * @param strModelId the filter value.
   * @param cache the cache which is updated for the specified objects.
   * @param bForUpdate set the "for update" attribute for the objects returned
   *                   by the operation. When true, the operation locks
   *                   the selected records.
   *
   * @return a list containing the matching objects (possibly empty).
   */
  static final List selectDbByModelId(PersistenceManagerInterface pmi,
                                       String strModelId,
                                      TomCacheBase cache,
                                      boolean bForUpdate)
  {
    List result = new ArrayList();

    // A single scratch object receives every fetched row. Each row is copied into a new object
    // before caching, so the scratch itself never enters the cache or the result.
    FgsKpiPrimKey pk = new FgsKpiPrimKey();
    FgsKpi obj = new FgsKpi(pk, false, true);

    DbAccFetchContext fetchCtx = null;

    try
    {
      // With bForUpdate the fetch locks the selected rows.
      fetchCtx = DbAccFgsKpi.openFetchByModelId(pmi,strModelId,bForUpdate);
      
      while (DbAccFgsKpi.fetch(fetchCtx, obj))
      {
        // Find the record in the cache
        FgsKpi cachedObj = (FgsKpi)
            cache.get(pmi, obj.getPrimKey(), bForUpdate);

        // A cached copy without the lock cannot stand in for a locked read, so it is replaced by a
        // fresh copy of the locked row.
        if (cachedObj != null
            && bForUpdate && cachedObj.isForUpdate() == false)
        {
          cachedObj = null;
        }

        if (cachedObj == null)
        {
          //No cached record: Add a new record with the values
          //from the database.
          FgsKpi newObj = new FgsKpi(obj);

          if (bForUpdate)
          {
            newObj.setForUpdate(true);
          }

          // The result keeps the instance returned by addOrReplace, so it holds what the cache now
          // holds for this key.
          cachedObj = (FgsKpi)cache.addOrReplace(newObj, 1);
        }

        // An accepted cached object is listed instead of the fetched values, so callers see cached
        // changes not yet written.
        result.add(cachedObj);
      }
    }
    catch (SQLException sqle)
    {
      FFDCFilter.processException(sqle,
                                    FgsKpi.class.getName(),
                            "0004",
                                    new Object[] {
                                                   pmi,
                                                   strModelId,
                                                   cache,
                                                   bForUpdate});
      throw new TomSQLException(sqle);
    }
    finally
    {
      // The fetch context is closed on both the normal and the error path. A failing close is
      // wrapped and thrown, and by Java rules this replaces any exception already leaving the try
      // block.
      if (fetchCtx != null)
      {
        try
        {
          fetchCtx.close();
        }
        catch (SQLException sqle)
        {
          FFDCFilter.processException(sqle,
                                    FgsKpi.class.getName(),
                              "0005",
                                    new Object[] {
                                                  pmi,
                                                  strModelId,
                                                  cache,
                                                  bForUpdate});
          throw new TomSQLException(sqle);
        }
      }
    }

   return result;
  }

  /**
   * Gets all cached objects with the specified ModelId,
   * EntityId and EntityType.
   *
   * @param cache the cache
   * @param strModelId the filter value
   * @param strEntityId the filter value
   * @param strEntityType the filter value
   * @param bForUpdate set the "for update" attribute on the obtained objects
   *
   * @return a list containing the matching objects (possibly empty).
   */
  static final List selectCacheByModelIdAndEntity(TomCacheBase cache,
                                          String strModelId,
                                          String strEntityId, String strEntityType,
                                          boolean bForUpdate)
  {
    List result = new ArrayList();

    int i = 0;
    int nTotal = cache.size();
    FgsKpi obj;

    while (i < nTotal)
    {
      obj = (FgsKpi)cache.getActiveObjects().get(i);

      // All three filters must match, and the same lock rule as in selectCacheByModelId applies.
      if (obj.getModelId().equals(strModelId)
        && obj.getEntityId().equals(strEntityId) && obj.getEntityType().equals(strEntityType)
        && (obj.isPersistent() == false
        || bForUpdate == false || obj.isForUpdate() == true))
      {
        // Set the "update" access attribute (if requested).
        if (bForUpdate)
        {
          obj.setForUpdate(true);
        }

        result.add(obj);
      }

      i++;
    }

    return result;
  }


  /**
   * Gets all persistent objects matching the specified filter.
   * If a cached (derived) object already exists it is returned otherwise
   * a copy of the persistent object is added to the cache (as a pure object).
   *
   * @param pmi
   *          an instance of a PersistenceManagerInterface.
   * @param strModelId the filter value.
   * @param strEntityId the filter value.
   * @param strEntityType the filter value.
   * @param cache the cache which is updated for the specified objects.
   * @param bForUpdate set the "for update" attribute for the objects returned
   *                   by the operation. When true, the operation locks
   *                   the selected records.
   *
   * @return a list containing the matching objects (possibly empty).
   */
  static final List selectDbByModelIdAndEntity(PersistenceManagerInterface pmi,
                                       String strModelId,
                                       String strEntityId, String strEntityType,
                                      TomCacheBase cache,
                                      boolean bForUpdate)
  {
    List result = new ArrayList();

    // Scratch object reused for every row, as in selectDbByModelId.
    FgsKpiPrimKey pk = new FgsKpiPrimKey();
    FgsKpi obj = new FgsKpi(pk, false, true);

    DbAccFetchContext fetchCtx = null;

    try
    {
      fetchCtx = DbAccFgsKpi.openFetchByModelIdAndEntity(pmi,strModelId,strEntityId,strEntityType,bForUpdate);
      
      while (DbAccFgsKpi.fetch(fetchCtx, obj))
      {
        // Find the record in the cache
        FgsKpi cachedObj = (FgsKpi)
            cache.get(pmi, obj.getPrimKey(), bForUpdate);

        // A cached copy without the lock is replaced by the locked row, as in selectDbByModelId.
        if (cachedObj != null
            && bForUpdate && cachedObj.isForUpdate() == false)
        {
          cachedObj = null;
        }

        if (cachedObj == null)
        {
          //No cached record: Add a new record with the values
          //from the database.
          FgsKpi newObj = new FgsKpi(obj);

          if (bForUpdate)
          {
            newObj.setForUpdate(true);
          }

          cachedObj = (FgsKpi)cache.addOrReplace(newObj, 1);
        }

        result.add(cachedObj);
      }
    }
    catch (SQLException sqle)
    {
      FFDCFilter.processException(sqle,
                                    FgsKpi.class.getName(),
                            "0006",
                                    new Object[] {
                                                   pmi,
                                                   strModelId,strEntityId,strEntityType,
                                                   cache,
                                                   bForUpdate});
      throw new TomSQLException(sqle);
    }
    finally
    {
      if (fetchCtx != null)
      {
        try
        {
          fetchCtx.close();
        }
        catch (SQLException sqle)
        {
          FFDCFilter.processException(sqle,
                                    FgsKpi.class.getName(),
                              "0007",
                                    new Object[] {
                                                  pmi,
                                                  strModelId,strEntityId,strEntityType,
                                                  cache,
                                                  bForUpdate});
          throw new TomSQLException(sqle);
        }
      }
    }

   return result;
  }
  
  
  /**
   * Deletes all cached objects  with the specified KpiKey
   * EntityId and EntityType.
   *
   * @param cache the cache
   * @param strKpiKey, strEntityId, strEntityType the filter values
   *
   * @return the number of deleted objects
   */
  static final int deleteCacheByKpiKeyAndEntity(TomCacheBase cache,
                                          String strKpiKey,
                                          String strEntityId, String strEntityType)
  {
    // Keys are collected first and removed only after the scan, so the list indexed by position is
    // not changed while it is read.
    List objPkList = new ArrayList();
    int nbrOfDeleted = 0;

    int i = 0;
    int nTotal = cache.size();
    FgsKpi obj;

    while (i < nTotal)
    {
      obj = (FgsKpi)cache.getActiveObjects().get(i);

      if (obj.getKpiKey().equals(strKpiKey) && obj.getEntityId().equals(strEntityId) && obj.getEntityType().equals(strEntityType))
      {
        objPkList.add(obj._pk);
      }

      i++;
    }
    
    // The count is the number of matching keys found, not the number of successful cache.delete
    // calls.
    nbrOfDeleted = objPkList.size();
    
    for (i=0;i<nbrOfDeleted;i++)
      cache.delete((FgsKpiPrimKey)objPkList.get(i));

    return nbrOfDeleted;
  }


  /**
   * Delete all  persistent objects with the specified KpiKey, EntityId and EntityType
   *
   * @param pmi
   *          an instance of a PersistenceManagerInterface.
   * @param strKpiKey, strEntityId, strEntityType the filter values.
   * @param cache the cache which is updated for the specified objects.
   * @param bDeleteFromDb delete also from database
   */
  static final void deleteByKpiKeyAndEntity(PersistenceManagerInterface pmi,
                                         String strKpiKey,
                                         String strEntityId,String strEntityType,
                                       TomCacheBase cache,
                                       boolean bDeleteFromDb)
  {
    if (TraceLog.isTracing)
    {
      String traceStr = String.valueOf(strKpiKey)+", "+String.valueOf(strEntityId)+", "+String.valueOf(strEntityType);
      TraceLog.entry(traceStr);
    }
    
   int nbrOfDeleted = 0;

   // first delete any entries contained in the cache.
   nbrOfDeleted = deleteCacheByKpiKeyAndEntity(cache, strKpiKey, strEntityId, strEntityType);
  
   // The cache is cleared first. If the database is also hit, its deleted-row count replaces the
   // cache count.
   if (bDeleteFromDb)
   {
     try
     {
        nbrOfDeleted = DbAccFgsKpi.deleteDbByKpiKeyAndEntity(pmi, strKpiKey, strEntityId, strEntityType);
     }
     catch (SQLException sqle)
     {
        FFDCFilter.processException(sqle,
                                    FgsKpi.class.getName(),
               "0008",
                                    new Object[] {
                                                  pmi,
                                                  strKpiKey, strEntityId,strEntityType,
                                                  cache,
                                                  bDeleteFromDb});
        throw new TomSQLException(sqle);
     }    

   }
   if (TraceLog.isTracing)
   {
     TraceLog.exit(String.valueOf(nbrOfDeleted));
   }
    
}

  /**
   * Creates  JDBC PreparedStatement for insert.
   *
   * @param   pmi   the persistence manager.
   * @return          the newly created PreparedStatement for the insert.
   */
  @Override
  final PreparedStatement newInsertStatement(PersistenceManagerInterface pmi)
                                                throws SQLException
  {
      return DbAccFgsKpi.newInsertStatement(pmi);                                   
  }
  
  /**
   * Creates  JDBC PreparedStatement for update.
   *
   * @param    pmi   the persistence manager.
   * @return          the newly created PreparedStatement for the update.
   */
  @Override
  final PreparedStatement newUpdateStatement(PersistenceManagerInterface pmi)
                                                throws SQLException
  {
      return DbAccFgsKpi.newUpdateStatement(pmi);                         
  }
  
  /**
   * Fills the insert statement with the data of the object.
   * @param    pmi      the persistence manager.
   * @param st The PreparedStatement which is initialized with the correct data.
   */
  @Override
  final void insertDb(PersistenceManagerInterface pmi, PreparedStatement st)
    throws SQLException
  {
     DbAccFgsKpi.insert(pmi, this, st);
  }
  
   /**
   * Inserts the object into the database table.
   */
  @Override
  final void insertDb(PersistenceManagerInterface pmi)
    throws SQLException
  {
    // Creates, fills, executes and closes its own statement. The two-argument overload only fills
    // a statement the caller supplies and executes.
    PreparedStatement st = newInsertStatement(pmi);
    try
    {
      DbAccFgsKpi.insert(pmi, this, st);
      st.executeUpdate();
    }
    finally
    {
      st.close();
    }

  }

  /**
   * Updates the object into the database table.
   * @param    pmi      the persistence manager.
   * @param    st  PreparedStatement to use in the update
   */
  @Override
  final void updateDb(PersistenceManagerInterface pmi,PreparedStatement st)
    throws SQLException
  {
    DbAccFgsKpi.update(pmi, _pk, this, st);
  }

  /**
   * Verifies the object version against the database and eventually locks
   * the record.
   *
   * @return   true if pk exists, false otherwise
   */
  @Override
  final boolean verifyVersionAndLock(PersistenceManagerInterface pmi, boolean bDoLock)
    throws SQLException
  {
      // Compares this object's versionId with the row; bDoLock chooses whether the row is also
      // locked.
      return DbAccFgsKpi.verifyVersionAndLock(pmi, _pk,
                                                    getVersionId(),
                                                    bDoLock);
  }

  /**
   * Get indication about columns marked as LOB by the schema
   *
   * @return   true if the object has at least one column marked as lob false otherwise
   */
  static final boolean hasLobColumns()
  {
	  // No LOB columns, so updateLobs4Oracle has nothing to do.
	  return false;
  }
  
   /**
   * updates the lob columns of the object.
   * (special work around for Oracle inserts)
   * @param    pmi      the persistence manager.
   */
  @Override
  final void updateLobs4Oracle(PersistenceManagerInterface pmi)
  throws SQLException
  {
    //has no lobs
     return;
  }
  ////////////////////////////////////
  // Data Access Routines /////////////
  // <BEGIN SUPPRESS_TAG(JavaDoc)>

  public String getKpiKey()
  {
    return _pk._strKpiKey;
  }

  public static String getKpiKeyDefault()
  {
    return "";
  }

  public String getModelId()
  {
    return _strModelId;
  }

  public static String getModelIdDefault()
  {
    return "";
  }

  public String getKPIId()
  {
    return _strKPIId;
  }

  public static String getKPIIdDefault()
  {
    return "";
  }

  public String getEntityId()
  {
    return _pk._strEntityId;
  }

  public static String getEntityIdDefault()
  {
    return "";
  }

  public String getEntityType()
  {
    return _pk._strEntityType;
  }

  public static String getEntityTypeDefault()
  {
    return "";
  }

  public short getVisible()
  {
    return _sVisible;
  }

  public static short getVisibleDefault()
  {
    return (short)0;
  }

  // internal only
  @Override
  short getVersionId()
  {
    return _sVersionId;
  }

  final void setKpiKey(String strKpiKey) throws InvalidLengthException
  {
    // Null is rejected before writeAccess. The length check runs after writeAccess, so a too-long
    // value still passes through writeAccess while the field stays unchanged.
    if(strKpiKey == null)
    {
      throw new TomFieldNullException(getClassName()+".KpiKey");
    }
    writeAccess();

    // 384 matches FgsKpiPrimKey.STRKPIKEY_LENGTH.
    if(strKpiKey != null && strKpiKey.length() > 384)
    {
      throw new InvalidLengthException(new Object[] {strKpiKey, new Integer(384), new Integer(strKpiKey.length())});
    }

    // Key fields live in _pk, so setting one changes equals and hashCode of the key returned by
    // getPrimKey.
    _pk._strKpiKey = strKpiKey;
  }

  public final void setModelId(String strModelId) throws InvalidLengthException
  {
    if(strModelId == null)
    {
      throw new TomFieldNullException(getClassName()+".ModelId");
    }
    writeAccess();

    // 128 matches STRMODELID_LENGTH.
    if(strModelId != null && strModelId.length() > 128)
    {
      throw new InvalidLengthException(new Object[] {strModelId, new Integer(128), new Integer(strModelId.length())});
    }

    _strModelId = strModelId;
  }

  public final void setKPIId(String strKPIId) throws InvalidLengthException
  {
    if(strKPIId == null)
    {
      throw new TomFieldNullException(getClassName()+".KPIId");
    }
    writeAccess();

    // 128 matches STRKPIID_LENGTH.
    if(strKPIId != null && strKPIId.length() > 128)
    {
      throw new InvalidLengthException(new Object[] {strKPIId, new Integer(128), new Integer(strKPIId.length())});
    }

    _strKPIId = strKPIId;
  }

  final void setEntityId(String strEntityId) throws InvalidLengthException
  {
    if(strEntityId == null)
    {
      throw new TomFieldNullException(getClassName()+".EntityId");
    }
    writeAccess();

    // 128 matches FgsKpiPrimKey.STRENTITYID_LENGTH.
    if(strEntityId != null && strEntityId.length() > 128)
    {
      throw new InvalidLengthException(new Object[] {strEntityId, new Integer(128), new Integer(strEntityId.length())});
    }

    _pk._strEntityId = strEntityId;
  }

  final void setEntityType(String strEntityType) throws InvalidLengthException
  {
    if(strEntityType == null)
    {
      throw new TomFieldNullException(getClassName()+".EntityType");
    }
    writeAccess();

    // 20 matches FgsKpiPrimKey.STRENTITYTYPE_LENGTH.
    if(strEntityType != null && strEntityType.length() > 20)
    {
      throw new InvalidLengthException(new Object[] {strEntityType, new Integer(20), new Integer(strEntityType.length())});
    }

    _pk._strEntityType = strEntityType;
  }

  public final void setVisible(short sVisible)
  {
    // No range check; any short is accepted.
    writeAccess();

    _sVisible = sVisible;
  }

  // internal only
  final void setVersionId(short sVersionId)
  {
    writeAccess();

    _sVersionId = sVersionId;
  }

  // <END SUPPRESS_TAG(JavaDoc)>
  // Data Access Routines /////////////
  ////////////////////////////////////

  // for internal use
  @Override
  final TomObjectPkBase getPrimKey()
  {
    return _pk;
  }

  @Override
   final boolean isTemplate()
  {
    return false;
  }

  // for internal use
  @Override
  final void copyDataMember(TomObjectBase objSrc)
  {
    // Key fields are not copied here; the copy constructor copies _pk separately.
    super.copyDataMember(objSrc);
    FgsKpi obj = (FgsKpi)objSrc;
    _strModelId = obj._strModelId;
    _strKPIId = obj._strKPIId;
    _sVisible = obj._sVisible;
    _sVersionId = obj._sVersionId;
  }


  /**
   * Order must match getColumnValues.
   */
  static final String[] aStrColumnNames =
    {
      "ModelId",
      "KPIId",
      "Visible",
      "versionId" };

  FgsKpiPrimKey _pk;


  // <BEGIN SUPPRESS_TAG(JavaDoc)>
  @Override
  public final String[] getColumnNames()
  {
    return aStrColumnNames;
  }


  @Override
  public final String[] getColumnValues()
  {
    // Four values in aStrColumnNames order. Shorts are rendered as decimal text, e.g. Visible 3
    // gives "3".
    String[] values = new String[4];
    int i = 0;

    values[i++] = String.valueOf(_strModelId);
    values[i++] = String.valueOf(_strKPIId);
    values[i++] = String.valueOf(_sVisible);
    values[i++] = String.valueOf(_sVersionId);
    return values;
  }

  @Override
  public final String[] getPkColumnNames()
  {
    return _pk.getColumnNames();
  }


  @Override
  public final String[] getPkColumnValues()
  {
    return _pk.getColumnValues();
  }
  // <END SUPPRESS_TAG(JavaDoc)>

  ////////////////////////////////
  // Data Member Routines  //////
  // <BEGIN SUPPRESS_TAG(JavaDoc)>
  
  @Override
  protected final long getAllMandatoryFieldsSetMask()
  {
	// Zero mask: no field is flagged mandatory.
	long ALL_MANDATORY_FIELDS_SET = 0;

	return ALL_MANDATORY_FIELDS_SET;
  }

 // <END SUPPRESS_TAG(JavaDoc)>
  // Data Member Routines  //////
  ////////////////////////////////

  String    _strModelId      = "";
  public static final int STRMODELID_LENGTH = 128;

  String    _strKPIId      = "";
  public static final int STRKPIID_LENGTH = 128;

  short           _sVisible      = 0;
  short           _sVersionId = 0;

  private static final long serialVersionUID = 1L;
}
