package com.ibm.wbimonitor.persistence;

import com.ibm.ws.ffdc.FFDCFilter;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent entity keyed by context key, entity id and entity type. The static methods check a
 * TomCacheBase first and reach the database through DbAccFgsSecurityFilter. Every SQLException is
 * recorded with FFDCFilter and rethrown as TomSQLException, which is unchecked, since none of
 * these methods declare it.
 */
public class FgsSecurityFilter extends TomObjectBase implements Serializable
{
   public static final String COPYRIGHT = "Copyright Example Vendor 2010, 2011.";

   //-------------------------------------------------------
   // Constructors
   //-------------------------------------------------------
   FgsSecurityFilter(FgsSecurityFilterPrimKey pk, boolean isForUpdate, boolean isPersistent)
   {
      super(isForUpdate, isPersistent);

      // Keeps the given key instance instead of copying it. The selectDb methods rely on this,
      // because fetch fills the key passed in here.
      _pk = pk;
   }

   public FgsSecurityFilter(FgsSecurityFilter object)
   {
      super(object);

      // The copy gets a new key object built from the source key instead of sharing _pk. Data
      // fields come from copyDataMember.
      _pk = new FgsSecurityFilterPrimKey(object._pk);
      copyDataMember(object);
   }

   //-------------------------------------------------------
   // Get an X-Lock on db
   //-------------------------------------------------------
   public static final int getXLockOnDb(PersistenceManagerInterface pmi,
                                String strContextKey,
                                String strEntityId,
                                String strEntityType)
   {
      // Returns the count from doDummyUpdate unchanged. Nothing is read into the cache or added to
      // it.
      int iNumReadRows = 0;

      FgsSecurityFilterPrimKey pk = new FgsSecurityFilterPrimKey(
         strContextKey,
         strEntityId,
         strEntityType);

      try
      {
         // Acquire x-lock on the referenced row or fail if not existing
         iNumReadRows = DbAccFgsSecurityFilter.doDummyUpdate(pmi, pk);
      }
      catch (SQLException e)
      {
         // Probe ids "0001" to "0023" are one per catch site in this class. A new catch site needs
         // a new id so FFDC records stay distinguishable.
         FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0001", new Object[] { pmi, strContextKey, strEntityId, strEntityType });
         throw new TomSQLException(e);
      }

      return iNumReadRows;
   }

   //-------------------------------------------------------
   // All Get Methods
   //-------------------------------------------------------
   static final FgsSecurityFilter get(
      PersistenceManagerInterface pmi,
      String strContextKey,
      String strEntityId,
      String strEntityType,
      boolean readFromDb,
      TomCacheBase cache,
      boolean isForUpdate)
   {
      FgsSecurityFilter _instanceOfObject = null;
      FgsSecurityFilterPrimKey pk = new FgsSecurityFilterPrimKey(strContextKey,
                                                                 strEntityId,
                                                                 strEntityType);
      _instanceOfObject = (FgsSecurityFilter) cache.get(pmi, pk, isForUpdate);
      // If it's already here and not read from db, we don't have to go to the db.
      if (null != _instanceOfObject && (!readFromDb || !isForUpdate || _instanceOfObject.isForUpdate()))
         return _instanceOfObject;

      // If readFromDb is false and no usable cache entry exists, the result is null and nothing is
      // read.
      if (readFromDb)
      {
         // Builds a pk only object for result set
         // It's important to flag this object (recognized by set fld methods)
         // as 'forUpdate' since later on it may be returned to the user.
         _instanceOfObject = new FgsSecurityFilter(pk, false, true);
         try
         {
            // When select returns false, no row matched the key. Null is returned, and the cache
            // is left unchanged.
            if (!DbAccFgsSecurityFilter.select(pmi, pk, _instanceOfObject, isForUpdate))
               return null;

            // The flag is set only after a successful select, so the object is filled while still
            // unflagged.
            if (isForUpdate)
               _instanceOfObject.setForUpdate(true);

            // Add object to active set of cache.
            return (FgsSecurityFilter) cache.addOrReplace(
               _instanceOfObject, 1);
         }
         catch (SQLException e)
         {
            FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0002", new Object[] { pmi, strContextKey, strEntityId, strEntityType, Boolean.valueOf(readFromDb), cache, Boolean.valueOf(isForUpdate) });
            throw new TomSQLException(e);
         }
      }

      return null;
   }

   //-------------------------------------------------------
   // delete By Primary Key
   //-------------------------------------------------------
   static final void delete(
      PersistenceManagerInterface pmi,
      String strContextKey,
      String strEntityId,
      String strEntityType,
      TomCacheBase cache,
      boolean inDbToo)
   {
      if (TraceLog.isTracing)
         TraceLog.entry(strContextKey + ", " + strEntityId + ", " + strEntityType);

      FgsSecurityFilterPrimKey pk = new FgsSecurityFilterPrimKey(strContextKey,
                                                               strEntityId,
                                                               strEntityType);
      FgsSecurityFilter _instanceOfObject =
         (FgsSecurityFilter) cache.get(pmi, pk, false);
      boolean bItemFoundInCache = false;
      boolean bDeleteFromDb = true;
      int iRetcode = 0;

      // Checks the cache without the update flag, so any cached instance counts, whatever its
      // flag.
      if (null != _instanceOfObject)
      {
         // The cache entry is removed before any database work. If the database delete then fails,
         // the entry is still gone from the cache.
         bItemFoundInCache = cache.delete(pk);

         if (bItemFoundInCache)
            iRetcode = 1;

         // An object created here and not yet written has no row. The database delete is therefore
         // skipped for it, even when inDbToo is true.
         if (_instanceOfObject.isNewCreated())
            bDeleteFromDb = false;
      }

      // The database is also reached when the key was not cached at all.
      if (bDeleteFromDb && inDbToo)
      {
         try
         {
            // When the database is hit, its row count replaces the cache result in iRetcode. That
            // value is only traced, never returned.
            iRetcode = DbAccFgsSecurityFilter.delete(pmi, pk);
         }
         catch (SQLException e)
         {
            FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0003", new Object[] { pmi, strContextKey, strEntityId, strEntityType, cache, Boolean.valueOf(inDbToo) });
            throw new TomSQLException(e);
         }
      }

      if (TraceLog.isTracing)
         TraceLog.exit(String.valueOf(iRetcode));
   }

   //-------------------------------------------------------
   // select All from Cache
   //-------------------------------------------------------
   static final List selectCacheAll(
      TomCacheBase cache,
      boolean isForUpdate)
   {
      // Looks at cached objects only and never reads the database. With isForUpdate, a persistent
      // object not yet flagged for update is left out, while new objects and already flagged ones
      // are returned. Flagging happens on the cached instance itself, so the flag stays set after
      // the call.
      List result = new ArrayList();

      int n = cache.size();
      // Walks getActiveObjects() by index, up to the cache.size() read before the loop. The two
      // must agree in count.
      for (int i = 0; i < n; i++)
      {
         FgsSecurityFilter objElem =(FgsSecurityFilter)cache.getActiveObjects().get(i);
         if (objElem.isPersistent() && isForUpdate && !objElem.isForUpdate())
         {
            continue;
         }

         if (isForUpdate)
         {
            objElem.setForUpdate(true);
         }

         result.add(objElem);
      }

      return result;
   }

   //-------------------------------------------------------
   // select All from Db
   //-------------------------------------------------------
   static final List selectDbAll(
      PersistenceManagerInterface pmi,
      TomCacheBase cache,
      boolean isForUpdate)
   {
      // Returns one object per database row: the cached instance when it can be reused, otherwise
      // a new cached copy of the row. Afterwards every returned object is in the cache. Objects
      // that exist only in the cache and have no row are not returned.
      List result = new ArrayList();
      DbAccFetchContext fetchContext = null;

      // Empty key that each fetch fills in through aObject; getPrimKey() then yields the fetched
      // key, because the constructor keeps this exact instance.
      FgsSecurityFilterPrimKey aPkOfObject = new FgsSecurityFilterPrimKey();
      // Builds a pk only object for result set
      // It's important to flag this object (recognized by set fld methods)
      // as 'forUpdate' since later on it may be returned to the user.
      FgsSecurityFilter aObject = new FgsSecurityFilter(aPkOfObject, false, true);

      try
      {
         fetchContext = DbAccFgsSecurityFilter.openFetchAll(pmi, isForUpdate);
         // aObject is a single buffer reused for every row. Each fetch overwrites it, so anything
         // kept past this iteration must be a copy and never aObject itself.
         while (DbAccFgsSecurityFilter.fetch(fetchContext, aObject))
         {
            FgsSecurityFilter aCachedObjFound = (FgsSecurityFilter) cache.get(pmi, aObject.getPrimKey(), isForUpdate);
            // A cached instance is reused only if it already fits the request. When rows are
            // wanted for update and the cached one is not flagged, it is dropped here, and the
            // fetched row replaces it in the cache through addOrReplace.
            if (null != aCachedObjFound && isForUpdate &&
                !aCachedObjFound.isForUpdate())
            {
               aCachedObjFound = null;
            }

            // A usable cached instance wins over the fetched row, so the caller sees changes still
            // pending in the cache, not the database values.
            if (null != aCachedObjFound)
               result.add(aCachedObjFound);
            else
            {
               // Let the cached object contain a copy from db
               FgsSecurityFilter aNewObjToCache = new FgsSecurityFilter(aObject);
               // Only the new copy is flagged; aObject keeps the state it was built with and is
               // refilled by the next fetch.
               if (isForUpdate)
                  aNewObjToCache.setForUpdate(true);
               // Add object to active set of cache.
               aNewObjToCache = (FgsSecurityFilter) cache.addOrReplace(
                  aNewObjToCache, 1);
               // Add the cached object to the result list
               result.add(aNewObjToCache);
            }
         }
      }
      catch (SQLException e)
      {
         FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0004", new Object[] { pmi, cache, Boolean.valueOf(isForUpdate) });
         throw new TomSQLException(e);
      }
      finally
      {
         // Closing runs on every path. If close itself fails, its TomSQLException is the one that
         // leaves the method, even when the loop had already thrown.
         if (null != fetchContext)
         {
            try
            {
               fetchContext.close();
            }
            catch (SQLException e)
            {
               FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0005", new Object[] { pmi, cache, Boolean.valueOf(isForUpdate) });
               throw new TomSQLException(e);
            }
         }
      }

      return result;
   }

   //-------------------------------------------------------
   // select Cache By selection :modelId
   //-------------------------------------------------------
   static final List selectCacheByModelId(
      TomCacheBase cache,
      String modelId,
      boolean isForUpdate)
   {
      // Same rules as selectCacheAll, limited to objects whose ModelId equals modelId. equals is
      // called on the cached value, so a null argument never matches.
      List result = new ArrayList();

      int n = cache.size();
      for (int i = 0; i < n; i++)
      {
         FgsSecurityFilter objElem =(FgsSecurityFilter)cache.getActiveObjects().get(i);
            if (objElem.getModelId().equals(modelId))
         {
            if (objElem.isPersistent() && isForUpdate && !objElem.isForUpdate())
            {
               continue;
            }

            if (isForUpdate)
            {
               objElem.setForUpdate(true);
            }

            result.add(objElem);
         }
      }

      return result;
   }

   //-------------------------------------------------------
   // select Db By selection :modelId
   //-------------------------------------------------------
   static final List selectDbByModelId(
      PersistenceManagerInterface pmi,
      String modelId,
      TomCacheBase cache,
      boolean isForUpdate)
   {
      // Same merge of rows and cache as selectDbAll, over the rows openFetchByModelId returns.
      List result = new ArrayList();
      DbAccFetchContext fetchContext = null;

      FgsSecurityFilterPrimKey aPkOfObject = new FgsSecurityFilterPrimKey();
      // Builds a pk only object for result set
      // It's important to flag this object (recognized by set fld methods)
      // as 'forUpdate' since later on it may be returned to the user.
      FgsSecurityFilter aObject = new FgsSecurityFilter(aPkOfObject, false, true);

      try
      {
         fetchContext = DbAccFgsSecurityFilter.openFetchByModelId(pmi, modelId, isForUpdate);
         while (DbAccFgsSecurityFilter.fetch(fetchContext, aObject))
         {
            FgsSecurityFilter aCachedObjFound = (FgsSecurityFilter) cache.get(pmi, aObject.getPrimKey(), isForUpdate);
            if (null != aCachedObjFound && isForUpdate &&
                !aCachedObjFound.isForUpdate())
            {
               aCachedObjFound = null;
            }

            if (null != aCachedObjFound)
               result.add(aCachedObjFound);
            else
            {
               // Let the cached object contain a copy from db
               FgsSecurityFilter aNewObjToCache = new FgsSecurityFilter(aObject);
               if (isForUpdate)
                  aNewObjToCache.setForUpdate(true);
               // Add object to active set of cache.
               aNewObjToCache = (FgsSecurityFilter) cache.addOrReplace(
                  aNewObjToCache, 1);
               // Add the cached object to the result list
               result.add(aNewObjToCache);
            }
         }
      }
      catch (SQLException e)
      {
         FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0006", new Object[] { pmi, modelId, cache, Boolean.valueOf(isForUpdate) });
         throw new TomSQLException(e);
      }
      finally
      {
         if (null != fetchContext)
         {
            try
            {
               fetchContext.close();
            }
            catch (SQLException e)
            {
               FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0007", new Object[] { pmi, modelId, cache, Boolean.valueOf(isForUpdate) });
               throw new TomSQLException(e);
            }
         }
      }

      return result;
   }

   //-------------------------------------------------------
   // select Cache By selection :entityIdAndType
   //-------------------------------------------------------
   static final List selectCacheByEntityIdAndType(
      TomCacheBase cache,
      String entityId,
      String entityType,
      boolean isForUpdate)
   {
      // Same rules as selectCacheAll, limited to matching EntityId and EntityType. A null argument
      // never matches.
      List result = new ArrayList();

      int n = cache.size();
      for (int i = 0; i < n; i++)
      {
         FgsSecurityFilter objElem =(FgsSecurityFilter)cache.getActiveObjects().get(i);
            if (objElem.getEntityId().equals(entityId) && objElem.getEntityType().equals(entityType))
         {
            if (objElem.isPersistent() && isForUpdate && !objElem.isForUpdate())
            {
               continue;
            }

            if (isForUpdate)
            {
               objElem.setForUpdate(true);
            }

            result.add(objElem);
         }
      }

      return result;
   }

   //-------------------------------------------------------
   // select Db By selection :entityIdAndType
   //-------------------------------------------------------
   static final List selectDbByEntityIdAndType(
      PersistenceManagerInterface pmi,
      String entityId,
      String entityType,
      TomCacheBase cache,
      boolean isForUpdate)
   {
      // Same merge of rows and cache as selectDbAll, over the rows openFetchByEntityIdAndType
      // returns.
      List result = new ArrayList();
      DbAccFetchContext fetchContext = null;

      FgsSecurityFilterPrimKey aPkOfObject = new FgsSecurityFilterPrimKey();
      // Builds a pk only object for result set
      // It's important to flag this object (recognized by set fld methods)
      // as 'forUpdate' since later on it may be returned to the user.
      FgsSecurityFilter aObject = new FgsSecurityFilter(aPkOfObject, false, true);

      try
      {
         fetchContext = DbAccFgsSecurityFilter.openFetchByEntityIdAndType(pmi, entityId, entityType, isForUpdate);
         while (DbAccFgsSecurityFilter.fetch(fetchContext, aObject))
         {
            FgsSecurityFilter aCachedObjFound = (FgsSecurityFilter) cache.get(pmi, aObject.getPrimKey(), isForUpdate);
            if (null != aCachedObjFound && isForUpdate &&
                !aCachedObjFound.isForUpdate())
            {
               aCachedObjFound = null;
            }

            if (null != aCachedObjFound)
               result.add(aCachedObjFound);
            else
            {
               // Let the cached object contain a copy from db
               FgsSecurityFilter aNewObjToCache = new FgsSecurityFilter(aObject);
               if (isForUpdate)
                  aNewObjToCache.setForUpdate(true);
               // Add object to active set of cache.
               aNewObjToCache = (FgsSecurityFilter) cache.addOrReplace(
                  aNewObjToCache, 1);
               // Add the cached object to the result list
               result.add(aNewObjToCache);
            }
         }
      }
      catch (SQLException e)
      {
         FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0008", new Object[] { pmi, entityId, entityType, cache, Boolean.valueOf(isForUpdate) });
         throw new TomSQLException(e);
      }
      finally
      {
         if (null != fetchContext)
         {
            try
            {
               fetchContext.close();
            }
            catch (SQLException e)
            {
               FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0009", new Object[] { pmi, entityId, entityType, cache, Boolean.valueOf(isForUpdate) });
               throw new TomSQLException(e);
            }
         }
      }

      return result;
   }

   //-------------------------------------------------------
   // select Cache By selection :modelIdAndMcId
   //-------------------------------------------------------
   static final List selectCacheByModelIdAndMcId(
      TomCacheBase cache,
      String modelId,
      String mcId,
      boolean isForUpdate)
   {
      // Same rules as selectCacheAll, limited to matching ModelId and MCId.
      List result = new ArrayList();

      int n = cache.size();
      for (int i = 0; i < n; i++)
      {
         FgsSecurityFilter objElem =(FgsSecurityFilter)cache.getActiveObjects().get(i);
            if (objElem.getModelId().equals(modelId) && objElem.getMCId().equals(mcId))
         {
            if (objElem.isPersistent() && isForUpdate && !objElem.isForUpdate())
            {
               continue;
            }

            if (isForUpdate)
            {
               objElem.setForUpdate(true);
            }

            result.add(objElem);
         }
      }

      return result;
   }

   //-------------------------------------------------------
   // select Db By selection :modelIdAndMcId
   //-------------------------------------------------------
   static final List selectDbByModelIdAndMcId(
      PersistenceManagerInterface pmi,
      String modelId,
      String mcId,
      TomCacheBase cache,
      boolean isForUpdate)
   {
      // Same merge of rows and cache as selectDbAll, over the rows openFetchByModelIdAndMcId
      // returns.
      List result = new ArrayList();
      DbAccFetchContext fetchContext = null;

      FgsSecurityFilterPrimKey aPkOfObject = new FgsSecurityFilterPrimKey();
      // Builds a pk only object for result set
      // It's important to flag this object (recognized by set fld methods)
      // as 'forUpdate' since later on it may be returned to the user.
      FgsSecurityFilter aObject = new FgsSecurityFilter(aPkOfObject, false, true);

      try
      {
         fetchContext = DbAccFgsSecurityFilter.openFetchByModelIdAndMcId(pmi, modelId, mcId, isForUpdate);
         while (DbAccFgsSecurityFilter.fetch(fetchContext, aObject))
         {
            FgsSecurityFilter aCachedObjFound = (FgsSecurityFilter) cache.get(pmi, aObject.getPrimKey(), isForUpdate);
            if (null != aCachedObjFound && isForUpdate &&
                !aCachedObjFound.isForUpdate())
            {
               aCachedObjFound = null;
            }

            if (null != aCachedObjFound)
               result.add(aCachedObjFound);
            else
            {
               // Let the cached object contain a copy from db
               FgsSecurityFilter aNewObjToCache = new FgsSecurityFilter(aObject);
               if (isForUpdate)
                  aNewObjToCache.setForUpdate(true);
               // Add object to active set of cache.
               aNewObjToCache = (FgsSecurityFilter) cache.addOrReplace(
                  aNewObjToCache, 1);
               // Add the cached object to the result list
               result.add(aNewObjToCache);
            }
         }
      }
      catch (SQLException e)
      {
         FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0010", new Object[] { pmi, modelId, mcId, cache, Boolean.valueOf(isForUpdate) });
         throw new TomSQLException(e);
      }
      finally
      {
         if (null != fetchContext)
         {
            try
            {
               fetchContext.close();
            }
            catch (SQLException e)
            {
               FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0011", new Object[] { pmi, modelId, mcId, cache, Boolean.valueOf(isForUpdate) });
               throw new TomSQLException(e);
            }
         }
      }

      return result;
   }

   //-------------------------------------------------------
   // select Cache By selection :modelIdAndEntityAndType
   //-------------------------------------------------------
   static final List selectCacheByModelIdAndEntityAndType(
      TomCacheBase cache,
      String modelId,
      String entityId,
      String entityType,
      boolean isForUpdate)
   {
      // Same rules as selectCacheAll, limited to matching ModelId, EntityId and EntityType.
      List result = new ArrayList();

      int n = cache.size();
      for (int i = 0; i < n; i++)
      {
         FgsSecurityFilter objElem =(FgsSecurityFilter)cache.getActiveObjects().get(i);
            if (objElem.getModelId().equals(modelId) && objElem.getEntityId().equals(entityId) && objElem.getEntityType().equals(entityType))
         {
            if (objElem.isPersistent() && isForUpdate && !objElem.isForUpdate())
            {
               continue;
            }

            if (isForUpdate)
            {
               objElem.setForUpdate(true);
            }

            result.add(objElem);
         }
      }

      return result;
   }

   //-------------------------------------------------------
   // select Db By selection :modelIdAndEntityAndType
   //-------------------------------------------------------
   static final List selectDbByModelIdAndEntityAndType(
      PersistenceManagerInterface pmi,
      String modelId,
      String entityId,
      String entityType,
      TomCacheBase cache,
      boolean isForUpdate)
   {
      // Same merge of rows and cache as selectDbAll, over the rows
      // openFetchByModelIdAndEntityAndType returns.
      List result = new ArrayList();
      DbAccFetchContext fetchContext = null;

      FgsSecurityFilterPrimKey aPkOfObject = new FgsSecurityFilterPrimKey();
      // Builds a pk only object for result set
      // It's important to flag this object (recognized by set fld methods)
      // as 'forUpdate' since later on it may be returned to the user.
      FgsSecurityFilter aObject = new FgsSecurityFilter(aPkOfObject, false, true);

      try
      {
         fetchContext = DbAccFgsSecurityFilter.openFetchByModelIdAndEntityAndType(pmi, modelId, entityId, entityType, isForUpdate);
         while (DbAccFgsSecurityFilter.fetch(fetchContext, aObject))
         {
            FgsSecurityFilter aCachedObjFound = (FgsSecurityFilter) cache.get(pmi, aObject.getPrimKey(), isForUpdate);
            if (null != aCachedObjFound && isForUpdate &&
                !aCachedObjFound.isForUpdate())
            {
               aCachedObjFound = null;
            }

            if (null != aCachedObjFound)
               result.add(aCachedObjFound);
            else
            {
               // Let the cached object contain a copy from db
               FgsSecurityFilter aNewObjToCache = new FgsSecurityFilter(aObject);
               if (isForUpdate)
                  aNewObjToCache.setForUpdate(true);
               // Add object to active set of cache.
               aNewObjToCache = (FgsSecurityFilter) cache.addOrReplace(
                  aNewObjToCache, 1);
               // Add the cached object to the result list
               result.add(aNewObjToCache);
            }
         }
      }
      catch (SQLException e)
      {
         FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0012", new Object[] { pmi, modelId, entityId, entityType, cache, Boolean.valueOf(isForUpdate) });
         throw new TomSQLException(e);
      }
      finally
      {
         if (null != fetchContext)
         {
            try
            {
               fetchContext.close();
            }
            catch (SQLException e)
            {
               FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0013", new Object[] { pmi, modelId, entityId, entityType, cache, Boolean.valueOf(isForUpdate) });
               throw new TomSQLException(e);
            }
         }
      }

      return result;
   }

   //-------------------------------------------------------
   // select Cache By selection :modelIdAndMcIdAndEntity
   //-------------------------------------------------------
   static final List selectCacheByModelIdAndMcIdAndEntity(
      TomCacheBase cache,
      String modelId,
      String mcId,
      String entityId,
      boolean isForUpdate)
   {
      // Same rules as selectCacheAll, limited to matching ModelId, MCId and EntityId.
      List result = new ArrayList();

      int n = cache.size();
      for (int i = 0; i < n; i++)
      {
         FgsSecurityFilter objElem =(FgsSecurityFilter)cache.getActiveObjects().get(i);
            if (objElem.getModelId().equals(modelId) && objElem.getMCId().equals(mcId) && objElem.getEntityId().equals(entityId))
         {
            if (objElem.isPersistent() && isForUpdate && !objElem.isForUpdate())
            {
               continue;
            }

            if (isForUpdate)
            {
               objElem.setForUpdate(true);
            }

            result.add(objElem);
         }
      }

      return result;
   }

   //-------------------------------------------------------
   // select Db By selection :modelIdAndMcIdAndEntity
   //-------------------------------------------------------
   static final List selectDbByModelIdAndMcIdAndEntity(
      PersistenceManagerInterface pmi,
      String modelId,
      String mcId,
      String entityId,
      TomCacheBase cache,
      boolean isForUpdate)
   {
      // Same merge of rows and cache as selectDbAll, over the rows
      // openFetchByModelIdAndMcIdAndEntity returns.
      List result = new ArrayList();
      DbAccFetchContext fetchContext = null;

      FgsSecurityFilterPrimKey aPkOfObject = new FgsSecurityFilterPrimKey();
      // Builds a pk only object for result set
      // It's important to flag this object (recognized by set fld methods)
      // as 'forUpdate' since later on it may be returned to the user.
      FgsSecurityFilter aObject = new FgsSecurityFilter(aPkOfObject, false, true);

      try
      {
         fetchContext = DbAccFgsSecurityFilter.openFetchByModelIdAndMcIdAndEntity(pmi, modelId, mcId, entityId, isForUpdate);
         while (DbAccFgsSecurityFilter.fetch(fetchContext, aObject))
         {
            FgsSecurityFilter aCachedObjFound = (FgsSecurityFilter) cache.get(pmi, aObject.getPrimKey(), isForUpdate);
            if (null != aCachedObjFound && isForUpdate &&
                !aCachedObjFound.isForUpdate())
            {
               aCachedObjFound = null;
            }

            if (null != aCachedObjFound)
               result.add(aCachedObjFound);
            else
            {
               // Let the cached object contain a copy from db
               FgsSecurityFilter aNewObjToCache = new FgsSecurityFilter(aObject);
               if (isForUpdate)
                  aNewObjToCache.setForUpdate(true);
               // Add object to active set of cache.
               aNewObjToCache = (FgsSecurityFilter) cache.addOrReplace(
                  aNewObjToCache, 1);
               // Add the cached object to the result list
               result.add(aNewObjToCache);
            }
         }
      }
      catch (SQLException e)
      {
         FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0014", new Object[] { pmi, modelId, mcId, entityId, cache, Boolean.valueOf(isForUpdate) });
         throw new TomSQLException(e);
      }
      finally
      {
         if (null != fetchContext)
         {
            try
            {
               fetchContext.close();
            }
            catch (SQLException e)
            {
               FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0015", new Object[] { pmi, modelId, mcId, entityId, cache, Boolean.valueOf(isForUpdate) });
               throw new TomSQLException(e);
            }
         }
      }

      return result;
   }

   //-------------------------------------------------------
   // select Cache By selection :modelIdAndMcIdAndEntityAndType
   //-------------------------------------------------------
   static final List selectCacheByModelIdAndMcIdAndEntityAndType(
      TomCacheBase cache,
      String modelId,
      String mcId,
      String entityId,
      String entityType,
      boolean isForUpdate)
   {
      // Same rules as selectCacheAll, limited to matching ModelId, MCId, EntityId and EntityType.
      List result = new ArrayList();

      int n = cache.size();
      for (int i = 0; i < n; i++)
      {
         FgsSecurityFilter objElem =(FgsSecurityFilter)cache.getActiveObjects().get(i);
            if (objElem.getModelId().equals(modelId) && objElem.getMCId().equals(mcId) && objElem.getEntityId().equals(entityId) && objElem.getEntityType().equals(entityType))
         {
            if (objElem.isPersistent() && isForUpdate && !objElem.isForUpdate())
            {
               continue;
            }

            if (isForUpdate)
            {
               objElem.setForUpdate(true);
            }

            result.add(objElem);
         }
      }

      return result;
   }

   //-------------------------------------------------------
   // select Db By selection :modelIdAndMcIdAndEntityAndType
   //-------------------------------------------------------
   static final List selectDbByModelIdAndMcIdAndEntityAndType(
      PersistenceManagerInterface pmi,
      String modelId,
      String mcId,
      String entityId,
      String entityType,
      TomCacheBase cache,
      boolean isForUpdate)
   {
      // Same merge of rows and cache as selectDbAll, over the rows
      // openFetchByModelIdAndMcIdAndEntityAndType returns.
      List result = new ArrayList();
      DbAccFetchContext fetchContext = null;

      FgsSecurityFilterPrimKey aPkOfObject = new FgsSecurityFilterPrimKey();
      // Builds a pk only object for result set
      // It's important to flag this object (recognized by set fld methods)
      // as 'forUpdate' since later on it may be returned to the user.
      FgsSecurityFilter aObject = new FgsSecurityFilter(aPkOfObject, false, true);

      try
      {
         fetchContext = DbAccFgsSecurityFilter.openFetchByModelIdAndMcIdAndEntityAndType(pmi, modelId, mcId, entityId, entityType, isForUpdate);
         while (DbAccFgsSecurityFilter.fetch(fetchContext, aObject))
         {
            FgsSecurityFilter aCachedObjFound = (FgsSecurityFilter) cache.get(pmi, aObject.getPrimKey(), isForUpdate);
            if (null != aCachedObjFound && isForUpdate &&
                !aCachedObjFound.isForUpdate())
            {
               aCachedObjFound = null;
            }

            if (null != aCachedObjFound)
               result.add(aCachedObjFound);
            else
            {
               // Let the cached object contain a copy from db
               FgsSecurityFilter aNewObjToCache = new FgsSecurityFilter(aObject);
               if (isForUpdate)
                  aNewObjToCache.setForUpdate(true);
               // Add object to active set of cache.
               aNewObjToCache = (FgsSecurityFilter) cache.addOrReplace(
                  aNewObjToCache, 1);
               // Add the cached object to the result list
               result.add(aNewObjToCache);
            }
         }
      }
      catch (SQLException e)
      {
         FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0016", new Object[] { pmi, modelId, mcId, entityId, entityType, cache, Boolean.valueOf(isForUpdate) });
         throw new TomSQLException(e);
      }
      finally
      {
         if (null != fetchContext)
         {
            try
            {
               fetchContext.close();
            }
            catch (SQLException e)
            {
               FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0017", new Object[] { pmi, modelId, mcId, entityId, entityType, cache, Boolean.valueOf(isForUpdate) });
               throw new TomSQLException(e);
            }
         }
      }

      return result;
   }

   //-------------------------------------------------------
   // All Delete Methods
   //-------------------------------------------------------
   static final int deleteCacheAll(
      TomCacheBase cache)
   {
      ArrayList al = new ArrayList();

      // First we collect all objects.
      // After that, we delete them one by one from the cache.
      // The reason is: we have to close the iterator ...
      // ... over the active objects first ...
      // ... and this must be done before the active collection is ...
      // ... modified by cache.delete() method.otherwise ...
      // ... we will get java.util.ConcurrentModificationException.
      int n = cache.size();

      for (int i = 0; i < n; i++)
      {
         FgsSecurityFilter obj = (FgsSecurityFilter)cache.getActiveObjects().get(i);
         // Keys are collected instead of objects, because cache.delete takes a key.
         al.add(obj._pk);
      }

      // Counts the collected keys, not the results of cache.delete.
      int iNumDeleted = al.size();

      for (int i = 0; i < iNumDeleted; i++)
      {
         cache.delete((FgsSecurityFilterPrimKey)al.get(i));
      }

      return iNumDeleted;
   }

   /**
    * Clears the cache first and then, if inDbToo, the table. The return value is the cache count
    * when inDbToo is false and the database row count otherwise. Objects that existed only in the
    * cache add to the first count but not the second. A database failure is thrown after the cache
    * has already been cleared.
    */
   static final int deleteAll(
      PersistenceManagerInterface pmi,
      TomCacheBase cache,
      boolean inDbToo)
   {
      if (TraceLog.isTracing)
         TraceLog.entry();

      int iNumDeleted = 0;

      // Delete all from cache
      iNumDeleted = deleteCacheAll(cache);

      if (inDbToo)
      {
         // Delete all from data base
         try
         {
            iNumDeleted = DbAccFgsSecurityFilter.deleteDbAll(pmi);
         }
         catch (SQLException e)
         {
            FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0018", new Object[] { pmi, cache, Boolean.valueOf(inDbToo) });
            throw new TomSQLException(e);
         }
      }

      if (TraceLog.isTracing)
         TraceLog.exit(String.valueOf(iNumDeleted));

      return iNumDeleted;
   }

   /**
    * Same two-pass removal as deleteCacheAll, keeping only objects whose ModelId equals modelId. A
    * null modelId removes nothing.
    */
   static final int deleteCacheByModelId(
      TomCacheBase cache,
      String modelId)
   {
      ArrayList al = new ArrayList();

      // First we collect all objects.
      // After that, we delete them one by one from the cache.
      // The reason is: we have to close the iterator ...
      // ... over the active objects first ...
      // ... and this must be done before the active collection is ...
      // ... modified by cache.delete() method. otherwise ...
      // ... we will get java.util.ConcurrentModificationException.
      int n = cache.size();

      for (int i = 0; i < n; i++)
      {
         FgsSecurityFilter obj = (FgsSecurityFilter)cache.getActiveObjects().get(i);
         if (obj.getModelId().equals(modelId))
         {
            al.add(obj._pk);
         }
      }

      int iNumDeleted = al.size();

      for (int i = 0; i < iNumDeleted; i++)
      {
         cache.delete((FgsSecurityFilterPrimKey)al.get(i));
      }

      return iNumDeleted;
   }

   /**
    * Same order and return rule as deleteAll, limited to ModelId.
    */
   static final int deleteByModelId(
      PersistenceManagerInterface pmi,
      String modelId,
      TomCacheBase cache,
      boolean inDbToo)
   {
      if (TraceLog.isTracing)
         TraceLog.entry(String.valueOf(modelId));

      int iNumDeleted = 0;

      // Delete all from cache
      iNumDeleted = deleteCacheByModelId(cache, modelId);

      if (inDbToo)
      {
         // Delete all from data base
         try
         {
            iNumDeleted = DbAccFgsSecurityFilter.deleteDbByModelId(pmi, modelId);
         }
         catch (SQLException e)
         {
            FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0019", new Object[] { pmi, modelId, cache, Boolean.valueOf(inDbToo) });
            throw new TomSQLException(e);
         }
      }

      if (TraceLog.isTracing)
         TraceLog.exit(String.valueOf(iNumDeleted));

      return iNumDeleted;
   }

   /**
    * Same two-pass removal as deleteCacheAll, matching EntityId and EntityType.
    */
   static final int deleteCacheByEntityIdAndType(
      TomCacheBase cache,
      String entityId,
      String entityType)
   {
      ArrayList al = new ArrayList();

      // First we collect all objects.
      // After that, we delete them one by one from the cache.
      // The reason is: we have to close the iterator ...
      // ... over the active objects first ...
      // ... and this must be done before the active collection is ...
      // ... modified by cache.delete() method. otherwise ...
      // ... we will get java.util.ConcurrentModificationException.
      int n = cache.size();

      for (int i = 0; i < n; i++)
      {
         FgsSecurityFilter obj = (FgsSecurityFilter)cache.getActiveObjects().get(i);
         if (obj.getEntityId().equals(entityId) && obj.getEntityType().equals(entityType))
         {
            al.add(obj._pk);
         }
      }

      int iNumDeleted = al.size();

      for (int i = 0; i < iNumDeleted; i++)
      {
         cache.delete((FgsSecurityFilterPrimKey)al.get(i));
      }

      return iNumDeleted;
   }

   /**
    * Same order and return rule as deleteAll, limited to EntityId and EntityType.
    */
   static final int deleteByEntityIdAndType(
      PersistenceManagerInterface pmi,
      String entityId,
      String entityType,
      TomCacheBase cache,
      boolean inDbToo)
   {
      if (TraceLog.isTracing)
         TraceLog.entry(entityId + ", " + entityType);

      int iNumDeleted = 0;

      // Delete all from cache
      iNumDeleted = deleteCacheByEntityIdAndType(cache, entityId, entityType);

      if (inDbToo)
      {
         // Delete all from data base
         try
         {
            iNumDeleted = DbAccFgsSecurityFilter.deleteDbByEntityIdAndType(pmi, entityId, entityType);
         }
         catch (SQLException e)
         {
            FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0020", new Object[] { pmi, entityId, entityType, cache, Boolean.valueOf(inDbToo) });
            throw new TomSQLException(e);
         }
      }

      if (TraceLog.isTracing)
         TraceLog.exit(String.valueOf(iNumDeleted));

      return iNumDeleted;
   }

   /**
    * Same two-pass removal as deleteCacheAll, matching ModelId, EntityId and EntityType.
    */
   static final int deleteCacheByModelIdAndEntityAndType(
      TomCacheBase cache,
      String modelId,
      String entityId,
      String entityType)
   {
      ArrayList al = new ArrayList();

      // First we collect all objects.
      // After that, we delete them one by one from the cache.
      // The reason is: we have to close the iterator ...
      // ... over the active objects first ...
      // ... and this must be done before the active collection is ...
      // ... modified by cache.delete() method. otherwise ...
      // ... we will get java.util.ConcurrentModificationException.
      int n = cache.size();

      for (int i = 0; i < n; i++)
      {
         FgsSecurityFilter obj = (FgsSecurityFilter)cache.getActiveObjects().get(i);
         if (obj.getModelId().equals(modelId) && obj.getEntityId().equals(entityId) && obj.getEntityType().equals(entityType))
         {
            al.add(obj._pk);
         }
      }

      int iNumDeleted = al.size();

      for (int i = 0; i < iNumDeleted; i++)
      {
         cache.delete((FgsSecurityFilterPrimKey)al.get(i));
      }

      return iNumDeleted;
   }

   /**
    * Same order and return rule as deleteAll, limited to ModelId, EntityId and EntityType.
    */
   static final int deleteByModelIdAndEntityAndType(
      PersistenceManagerInterface pmi,
      String modelId,
      String entityId,
      String entityType,
      TomCacheBase cache,
      boolean inDbToo)
   {
      if (TraceLog.isTracing)
         TraceLog.entry(modelId + ", " + entityId + ", " + entityType);

      int iNumDeleted = 0;

      // Delete all from cache
      iNumDeleted = deleteCacheByModelIdAndEntityAndType(cache, modelId, entityId, entityType);

      if (inDbToo)
      {
         // Delete all from data base
         try
         {
            iNumDeleted = DbAccFgsSecurityFilter.deleteDbByModelIdAndEntityAndType(pmi, modelId, entityId, entityType);
         }
         catch (SQLException e)
         {
            FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0021", new Object[] { pmi, modelId, entityId, entityType, cache, Boolean.valueOf(inDbToo) });
            throw new TomSQLException(e);
         }
      }

      if (TraceLog.isTracing)
         TraceLog.exit(String.valueOf(iNumDeleted));

      return iNumDeleted;
   }

   /**
    * Same two-pass removal as deleteCacheAll, matching ModelId and MCId.
    */
   static final int deleteCacheByModelIdAndMcId(
      TomCacheBase cache,
      String modelId,
      String mcId)
   {
      ArrayList al = new ArrayList();

      // First we collect all objects.
      // After that, we delete them one by one from the cache.
      // The reason is: we have to close the iterator ...
      // ... over the active objects first ...
      // ... and this must be done before the active collection is ...
      // ... modified by cache.delete() method. otherwise ...
      // ... we will get java.util.ConcurrentModificationException.
      int n = cache.size();

      for (int i = 0; i < n; i++)
      {
         FgsSecurityFilter obj = (FgsSecurityFilter)cache.getActiveObjects().get(i);
         if (obj.getModelId().equals(modelId) && obj.getMCId().equals(mcId))
         {
            al.add(obj._pk);
         }
      }

      int iNumDeleted = al.size();

      for (int i = 0; i < iNumDeleted; i++)
      {
         cache.delete((FgsSecurityFilterPrimKey)al.get(i));
      }

      return iNumDeleted;
   }

   /**
    * Same order and return rule as deleteAll, limited to ModelId and MCId.
    */
   static final int deleteByModelIdAndMcId(
      PersistenceManagerInterface pmi,
      String modelId,
      String mcId,
      TomCacheBase cache,
      boolean inDbToo)
   {
      if (TraceLog.isTracing)
         TraceLog.entry(modelId + ", " + mcId);

      int iNumDeleted = 0;

      // Delete all from cache
      iNumDeleted = deleteCacheByModelIdAndMcId(cache, modelId, mcId);

      if (inDbToo)
      {
         // Delete all from data base
         try
         {
            iNumDeleted = DbAccFgsSecurityFilter.deleteDbByModelIdAndMcId(pmi, modelId, mcId);
         }
         catch (SQLException e)
         {
            FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0022", new Object[] { pmi, modelId, mcId, cache, Boolean.valueOf(inDbToo) });
            throw new TomSQLException(e);
         }
      }

      if (TraceLog.isTracing)
         TraceLog.exit(String.valueOf(iNumDeleted));

      return iNumDeleted;
   }

   /**
    * Same two-pass removal as deleteCacheAll, matching all four selection fields.
    */
   static final int deleteCacheByModelIdAndMcIdAndEntityAndType(
      TomCacheBase cache,
      String modelId,
      String mcId,
      String entityId,
      String entityType)
   {
      ArrayList al = new ArrayList();

      // First we collect all objects.
      // After that, we delete them one by one from the cache.
      // The reason is: we have to close the iterator ...
      // ... over the active objects first ...
      // ... and this must be done before the active collection is ...
      // ... modified by cache.delete() method. otherwise ...
      // ... we will get java.util.ConcurrentModificationException.
      int n = cache.size();

      for (int i = 0; i < n; i++)
      {
         FgsSecurityFilter obj = (FgsSecurityFilter)cache.getActiveObjects().get(i);
         if (obj.getModelId().equals(modelId) && obj.getMCId().equals(mcId) && obj.getEntityId().equals(entityId) && obj.getEntityType().equals(entityType))
         {
            al.add(obj._pk);
         }
      }

      int iNumDeleted = al.size();

      for (int i = 0; i < iNumDeleted; i++)
      {
         cache.delete((FgsSecurityFilterPrimKey)al.get(i));
      }

      return iNumDeleted;
   }

   /**
    * Same order and return rule as deleteAll, limited to all four selection fields.
    */
   static final int deleteByModelIdAndMcIdAndEntityAndType(
      PersistenceManagerInterface pmi,
      String modelId,
      String mcId,
      String entityId,
      String entityType,
      TomCacheBase cache,
      boolean inDbToo)
   {
      if (TraceLog.isTracing)
         TraceLog.entry(modelId + ", " + mcId + ", " + entityId + ", " + entityType);

      int iNumDeleted = 0;

      // Delete all from cache
      iNumDeleted = deleteCacheByModelIdAndMcIdAndEntityAndType(cache, modelId, mcId, entityId, entityType);

      if (inDbToo)
      {
         // Delete all from data base
         try
         {
            iNumDeleted = DbAccFgsSecurityFilter.deleteDbByModelIdAndMcIdAndEntityAndType(pmi, modelId, mcId, entityId, entityType);
         }
         catch (SQLException e)
         {
            FFDCFilter.processException(e, FgsSecurityFilter.class.getName(), "0023", new Object[] { pmi, modelId, mcId, entityId, entityType, cache, Boolean.valueOf(inDbToo) });
            throw new TomSQLException(e);
         }
      }

      if (TraceLog.isTracing)
         TraceLog.exit(String.valueOf(iNumDeleted));

      return iNumDeleted;
   }

   //-------------------------------------------------------
   // SQL Handling
   //-------------------------------------------------------
   final PreparedStatement newInsertStatement(
      PersistenceManagerInterface pmi) throws SQLException
   {
      return DbAccFgsSecurityFilter.newInsertStatement(pmi);
   }

   final PreparedStatement newUpdateStatement(
      PersistenceManagerInterface pmi) throws SQLException
   {
      return DbAccFgsSecurityFilter.newUpdateStatement(pmi);
   }

   /**
    * Only binds this object's values into stmt. As insertDb(pmi) shows, executing and closing the
    * statement stay with the caller.
    */
   final void insertDb(
      PersistenceManagerInterface pmi, PreparedStatement stmt) throws SQLException
   {
      DbAccFgsSecurityFilter.insert(pmi, this, stmt);
   }

   final void insertDb(PersistenceManagerInterface pmi) throws SQLException
   {
      // Order matters: bind, execute and close. Only then, for database system 10, are the LOB
      // columns written as a separate step after the row exists.
      PreparedStatement stmt = newInsertStatement(pmi);

      try
      {
         DbAccFgsSecurityFilter.insert(pmi, this, stmt);

         stmt.executeUpdate();
      }
      finally
      {
         stmt.close();
      }

      // Update LONG VARCHAR FOR BIT DATA/ BLOB columns (only for Oracle Thin driver)
      if (pmi.getDbSystem() == 10)
      {
         updateLobs4Oracle(pmi);
      }
   }

   final void updateDb(
      PersistenceManagerInterface pmi, PreparedStatement stmt) throws SQLException
   {
      // The row to update is addressed by _pk.
      DbAccFgsSecurityFilter.update(pmi, _pk, this, stmt);
   }

   final boolean verifyVersionAndLock(
      PersistenceManagerInterface pmi, boolean isForUpdate) throws SQLException
   {
      // Checks the row against this object's current version id. This method leaves _sVersionId
      // unchanged.
      return DbAccFgsSecurityFilter.verifyVersionAndLock(pmi, _pk, getVersionId(), isForUpdate);
   }

   // This object has LOB columns
   static final boolean hasLobColumns()
   {
      return true;
   }

   final void updateLobs4Oracle(PersistenceManagerInterface pmi) throws SQLException
   {
      // Callers must check getDbSystem() == 10 first, as insertDb does, because any other system
      // fails this assertion.
      Assert.assertion(pmi.getDbSystem() == 10,
         "Database system must be Oracle 9i with thin driver");
      DbAccFgsSecurityFilter.updateLobs4Oracle(pmi, this);
   }

   //-------------------------------------------------------
   // All Attribute Methods
   //-------------------------------------------------------
   public String getContextKey()
   {
      return _pk._strContextKey;
   }

   public static String getContextKeyDefault()
   {
      return "";
   }

   public String getModelId()
   {
      return _strModelId;
   }

   public static String getModelIdDefault()
   {
      // The string defaults are "", the same as the field initializers below.
      return "";
   }

   public String getMCId()
   {
      return _strMCId;
   }

   public static String getMCIdDefault()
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
   public short getDisplayIndication()
   {
      return _sDisplayIndication;
   }

   public static short getDisplayIndicationDefault()
   {
      // Must stay equal to the initializer of _sDisplayIndication.
      return 1;
   }

   public String getFilterValue()
   {
      return _strFilterValue;
   }

   public UTCDate getLastUpdated()
   {
      return _tsLastUpdated;
   }

   // No access for the user ...
   short getVersionId()
   {
      return _sVersionId;
   }

   //-------------------------------------------------------
   // All Attribute Set Methods
   //-------------------------------------------------------
   final void setContextKey(String s) throws InvalidLengthException
   {
      // The null check runs before writeAccess, so a null key part is refused without write access
      // being requested. The length check runs after it.
      if (s == null)
         throw new TomFieldNullException(
            getClassName() + ".ContextKey");

      writeAccess();

      // At most 384 characters. The key setters are package-private, so the public API cannot
      // change an object's key.
      if (s != null && s.length() > 384)
         throw new InvalidLengthException( new Object [] {
            s,
            new Integer(384),
            new Integer(s.length())});

      _pk._strContextKey = s;
   }

   final public void setModelId(String s) throws InvalidLengthException
   {
      if (s == null)
         throw new TomFieldNullException(
            getClassName() + ".ModelId");

      writeAccess();

      // STRMODELID_LENGTH is 128 characters.
      if (s != null && s.length() > STRMODELID_LENGTH)
         throw new InvalidLengthException( new Object [] {
            s,
            new Integer(STRMODELID_LENGTH),
            new Integer(s.length())});

      _strModelId = s;
   }

   final public void setMCId(String s) throws InvalidLengthException
   {
      if (s == null)
         throw new TomFieldNullException(
            getClassName() + ".MCId");

      writeAccess();

      // STRMCID_LENGTH is 256 characters.
      if (s != null && s.length() > STRMCID_LENGTH)
         throw new InvalidLengthException( new Object [] {
            s,
            new Integer(STRMCID_LENGTH),
            new Integer(s.length())});

      _strMCId = s;
   }

   final void setEntityId(String s) throws InvalidLengthException
   {
      if (s == null)
         throw new TomFieldNullException(
            getClassName() + ".EntityId");

      writeAccess();

      // At most 256 characters.
      if (s != null && s.length() > 256)
         throw new InvalidLengthException( new Object [] {
            s,
            new Integer(256),
            new Integer(s.length())});

      _pk._strEntityId = s;
   }

   final void setEntityType(String s) throws InvalidLengthException
   {
      if (s == null)
         throw new TomFieldNullException(
            getClassName() + ".EntityType");

      writeAccess();

      // At most 20 characters.
      if (s != null && s.length() > 20)
         throw new InvalidLengthException( new Object [] {
            s,
            new Integer(20),
            new Integer(s.length())});

      _pk._strEntityType = s;
   }
   final public void setDisplayIndication(short sDisplayIndication)
   {
      writeAccess();

      _sDisplayIndication = sDisplayIndication;
   }

   final public void setFilterValue(String s) throws InvalidLengthException
   {
      // FilterValue is the only string field that accepts null. Its limit is 1048576 characters
      // (1024 x 1024).
      writeAccess();

      if (s != null && s.length() > 1048576)
         throw new InvalidLengthException( new Object [] {
            s,
            new Integer(1048576),
            new Integer(s.length())});

      _strFilterValue = s;
   }

   final public void setLastUpdated(UTCDate tsLastUpdated)
   {
      writeAccess();

      _tsLastUpdated = tsLastUpdated;
   }

   /**
    * Package-private like getVersionId, so users cannot set the version used by
    * verifyVersionAndLock.
    */
   final void setVersionId(short sVersionId)
   {
      writeAccess();

      _sVersionId = sVersionId;
   }

   //-------------------------------------------------------
   // Additional Methods
   //-------------------------------------------------------
   final TomObjectPkBase getPrimKey()
   {
      return _pk;
   }
   final boolean isTemplate()
   {
      return false;
   }

   final void copyDataMember(TomObjectBase template)
   {
      // Copies data fields only. _pk is not copied, so the target keeps its own key.
      super.copyDataMember(template);

      FgsSecurityFilter obj = (FgsSecurityFilter)template;

      _strModelId = obj._strModelId;
      _strMCId = obj._strMCId;
      _sDisplayIndication = obj._sDisplayIndication;
      _strFilterValue = obj._strFilterValue;
      // The strings and the UTCDate are shared by reference, not duplicated.
      _tsLastUpdated = obj._tsLastUpdated;
      _sVersionId = obj._sVersionId;
   }

   /**
    * Order must match getColumnValues. Key columns come from _pk, not from this list.
    */
   static final String [] aStrColumnNames = new String [] {
      "ModelId",
      "MCId",
      "DisplayIndication",
      "FilterValue",
      "LastUpdated",
      "versionId"};

      // Primary key of this object
      FgsSecurityFilterPrimKey _pk;

      // default serial version UID
      private static final long serialVersionUID = 1L;

      public final String[] getColumnNames()
   {
      // Returns the shared static array itself, not a copy.
      return aStrColumnNames;
   }

   public final String[] getColumnValues()
   {
      // "" + value turns null into the text "null": a FilterValue never set gives "null", and
      // DisplayIndication 1 gives "1". Order must match aStrColumnNames.
      String [] aColVals = new String [] {
         "" + _strModelId,
         "" + _strMCId,
         "" + _sDisplayIndication,
         "" + _strFilterValue,
         "" + _tsLastUpdated,
         "" + _sVersionId};

      return aColVals;
   }

   public final String[] getPkColumnNames()
   {
      return _pk.getColumnNames();
   }

   public final String[] getPkColumnValues()
   {
      return _pk.getColumnValues();
   }
   protected final long getAllMandatoryFieldsSetMask()
   {
      // No bit is set, so this mask reports no field as mandatory.
      return 0L;
   }

   //-------------------------------------------------------
   // All Attributes
   //-------------------------------------------------------
   // Field Name : ModelId
   String _strModelId = ""; // default value: ""
   /**
    * Limit enforced by setModelId, and STRMCID_LENGTH by setMCId.
    */
   public static final int STRMODELID_LENGTH = 128;
   // Field Name : MCId
   String _strMCId = ""; // default value: ""
   public static final int STRMCID_LENGTH = 256;
   // Field Name : DisplayIndication
   short _sDisplayIndication =
      1; // default value: 1
   // Field Name : FilterValue
   String _strFilterValue;
   // Field Name : LastUpdated
   UTCDate _tsLastUpdated;
   // Field Name : versionId
   short _sVersionId =
      0; // default value: 0

}
