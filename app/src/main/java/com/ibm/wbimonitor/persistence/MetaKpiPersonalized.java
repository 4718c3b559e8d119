package com.ibm.wbimonitor.persistence;

import com.ibm.ws.ffdc.FFDCFilter;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents a persistent MetaKpiPersonalized.
 */
public class MetaKpiPersonalized extends TomObjectBase implements Serializable
{
    private static final long serialVersionUID = 1;
    public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";

    MetaKpiPersonalized(MetaKpiPersonalizedPrimKey pk, boolean bNew, boolean bPersistent)
    {
        super(bNew, bPersistent);
        // The key is stored by reference, unlike in the copy constructor.
        _pk = pk;
    }

    public MetaKpiPersonalized(MetaKpiPersonalized other)
    {
        super(other);    
        // The key is copied rather than shared because the key setters change its fields in place.
        // A shared key would let a change on one object move the key of the other.
        _pk = new MetaKpiPersonalizedPrimKey( other._pk );
        copyDataMember(other); 
    }

    //------------------------------------------------------------------------
    // Concurrency.
    //------------------------------------------------------------------------

    /**
     * Acquires exclusive lock by executing a fake UPDATE statement.
     */
    public static final int getXLockOnDb(
        PersistenceManagerInterface pm,
        String strKpiId,
        long lVersion,
        String strUserId
        )
    {
        MetaKpiPersonalizedPrimKey key = new MetaKpiPersonalizedPrimKey(strKpiId, lVersion, strUserId);
        int rc = 0;
        try
        {
            // rc is passed through unchanged from doDummyUpdate. A SQLException is reported to
            // FFDC and rethrown wrapped in TomSQLException.
            rc = DbAccMetaKpiPersonalized.doDummyUpdate(pm, key);
        }
        catch (SQLException e)
        {
        	// Each catch site in this class uses its own probe id, from 0001 to 0013, so FFDC
        	// reports can be told apart. A new catch site needs a new id.
        	FFDCFilter.processException(e, MetaKpiPersonalized.class.getName(), "0001", new Object[] { pm, strKpiId, lVersion, strUserId });
            throw new TomSQLException(e);
        }
        return rc;
    }

    //------------------------------------------------------------------------
    // CRUD.
    //------------------------------------------------------------------------

    /**
     * Gets the object by pk either from Cache or Db.
     * @param bFromDb         indicator to search the Db as well
     * @param bForUpdate      pessimist locking indicator for select (db)
     * @return                reference to the object
     */
    static final MetaKpiPersonalized get(
        PersistenceManagerInterface pm,
        String strKpiId,
        long lVersion,
        String strUserId,
        boolean bFromDb,
        TomCacheBase cache,
        boolean bForUpdate
        )
    {
        // Check the cache.
        MetaKpiPersonalizedPrimKey key = new MetaKpiPersonalizedPrimKey(strKpiId, lVersion, strUserId);
        MetaKpiPersonalized result = (MetaKpiPersonalized)cache.get( pm, key, bForUpdate );

        // If found and (!forUpdate or (forUpdate and xlock)), return the object.
        // Otherwise (!found or (forUpdate and !xlock)), we may go to the Db.
        if (result == null || (bFromDb && bForUpdate && !result.isForUpdate()))
        {
            if (bFromDb)
            {
                // Select the object from the Db.
                result = new MetaKpiPersonalized(key, false, true);
                try
                {
                    if (!DbAccMetaKpiPersonalized.select(pm, key, result, bForUpdate))
                    {
                        result = null;
                    }
                    else
                    {
                        if ( bForUpdate )
                            result.setForUpdate( true );
                        // The object returned by addOrReplace, not the one just built, is what the
                        // caller gets.
                        result = (MetaKpiPersonalized)cache.addOrReplace( result, 1 );
                    }
                }
                catch (SQLException e)
                {
                	FFDCFilter.processException(e, MetaKpiPersonalized.class.getName(), "0002", new Object[] { pm, strKpiId, lVersion, strUserId, bFromDb, cache, bForUpdate });
                    throw new TomSQLException(e);
                }
            }
            else
            {
                // The object is not usable from the cache and Db lookup is not allowed, so no Db
                // access happens.
                result = null;
            }
        }

        return result;
    }

    /**
     * Deletes the object by pk.
     * @param pm              reference to connection manager
     * @param strKpiId 
     * @param lVersion 
     * @param strUserId 
     * @param cache           reference to cache
     * @param sync            flag for immediate (write-through) db update
     */
    static final void delete(
        PersistenceManagerInterface pm,
        String strKpiId,
        long lVersion,
        String strUserId,
        TomCacheBase cache,
        boolean sync
        )
    {
        if (TraceLog.isTracing)
            TraceLog.entry( strKpiId + ", " + lVersion + ", " + strUserId  );
        int rc = 0;

        // Delete cache resident object.
        MetaKpiPersonalizedPrimKey pk = new MetaKpiPersonalizedPrimKey(strKpiId, lVersion, strUserId);
        MetaKpiPersonalized obj = (MetaKpiPersonalized)cache.get( pm, pk, false );
        // An object that is not in the cache may still have a row, so the Db delete is tried. Only
        // a cached object known to be new skips it. With sync false, only the cache is touched.
        boolean bPersist = true;
        if (obj != null)
        {
            // rc counts the cache removal, but the Db row count overwrites it whenever the Db is
            // reached. The exit trace therefore shows only one of the two.
            if ( cache.delete( pk ) )
                rc ++;
            // Optimization, don't try to delete from Db if this object is not persist (new object) yet.
            if ( obj.isNewCreated() )
                bPersist = false;
        }

        // Go to the Db (maybe twice...be careful).
        if (bPersist && sync)
        {
            try
            {
                rc = DbAccMetaKpiPersonalized.delete(pm, pk);
            }
            catch (SQLException e)
            {
            	FFDCFilter.processException(e, MetaKpiPersonalized.class.getName(), "0003", new Object[] { pm, strKpiId, lVersion, strUserId, cache, sync });
                throw new TomSQLException(e);
            }
        }

        if (TraceLog.isTracing)
            TraceLog.exit( String.valueOf(rc) );
    }

    /**
     * Makes a select on cache for columns defined in the method name.
     * <p>
     * @param  cache        reference to the cache
     * @param  strKpiId 
     * @param  lVersion 
     * @param  bForUpdate   Indicates pessimistic locking
     * @return result       the list of object
     */
    static final List selectCacheByKpiIdAndVersion(
        TomCacheBase cache,
        String strKpiId,
        long lVersion,
        boolean bForUpdate
        )
    {
        List result = new ArrayList();
        MetaKpiPersonalized item = null;

        int size = cache.size();
        // size is read once and then used to index getActiveObjects, so the loop assumes both
        // reflect the same entries for its whole run. In a locking select, persistent objects that
        // are not already locked are left out. New objects always qualify and are marked for
        // update.
        for (int i = 0; i < size; i++)
        {
            // Get the item and check if qualifies.
            item = (MetaKpiPersonalized)cache.getActiveObjects().get( i );
            // equals is called on the cached value, so a null strKpiId matches nothing rather than
            // throwing.
            if (!item.getKpiId().equals( strKpiId ) ||
                !(item.getVersion() == lVersion) ||
                (item.isPersistent() && bForUpdate && !item.isForUpdate()))
                continue;

            if (bForUpdate)
                item.setForUpdate( true );

            result.add( item );
        }

        return result;
    }

    /**
     * Make a select on Db for columns defined in the method name. First on cursor we get the pk
     * of the objects, then we get/create object from/in the cache.
     * <p>
     * @param pm         reference to connection manager
     * @param cache          reference to cache
     * @param strKpiId 
     * @param lVersion 
     * @param bForUpdate     Indicates pessimistic locking
     * @return               the list of objects
     */
    static final List selectDbByKpiIdAndVersion(
        PersistenceManagerInterface pm,
        String strKpiId,
        long lVersion,
        TomCacheBase cache,
        boolean bForUpdate
        )
    {
        List result = new ArrayList();
        MetaKpiPersonalizedPrimKey pk = new MetaKpiPersonalizedPrimKey();
        // One object and one key serve as the fetch buffer for the whole cursor; fetch overwrites
        // them on each row. If the cursor returns no rows, the method returns an empty list.
        MetaKpiPersonalized item = new MetaKpiPersonalized(pk, false, true);
        DbAccFetchContext context = null;
        try
        {
            context = DbAccMetaKpiPersonalized.openFetchByKpiIdAndVersion( pm, strKpiId, lVersion, bForUpdate );
            while(DbAccMetaKpiPersonalized.fetch( context, item ))
            {
                // Check the cache.
                MetaKpiPersonalized CacheVal = (MetaKpiPersonalized)cache.get( pm, item.getPrimKey(), bForUpdate );
                // A cached copy that is not locked cannot satisfy a locking select. It is dropped
                // and replaced by a fresh locked copy built from the row just fetched. A cached
                // copy that is kept is returned with its cached values, not the row values.
                if (CacheVal != null && bForUpdate && !CacheVal.isForUpdate())
                    CacheVal = null;

                // If the object is not found in cache, we add it.
                if ( CacheVal == null )
                {
                    // The fetch buffer item and its key are reused for every row, so each cached
                    // entry must be a separate copy. Adding item itself would make every entry
                    // share one object and one key, which the next fetch overwrites.
                    CacheVal = new MetaKpiPersonalized(item);
                    if ( bForUpdate )
                        CacheVal.setForUpdate( true );

                    CacheVal = (MetaKpiPersonalized)cache.addOrReplace( CacheVal, 1 );
                }

                // We always add the object from Db.
                result.add( CacheVal );
            }
        }
        catch (SQLException e)
        {
        	FFDCFilter.processException(e, MetaKpiPersonalized.class.getName(), "0004", new Object[] { pm, strKpiId, lVersion, cache, bForUpdate });
            throw new TomSQLException(e);
        }
        finally
        {
            // An exception thrown by close replaces any exception already thrown in the try block.
            // After a full fetch, it also discards the collected result.
            if (context != null)
            {
                try
                {
                    context.close();
                }
                catch (SQLException e)
                {
                	FFDCFilter.processException(e, MetaKpiPersonalized.class.getName(), "0005", new Object[] { pm, strKpiId, lVersion, cache, bForUpdate });
                    throw new TomSQLException(e);
                }
            }
        }

        return result;
    }

    /**
     * Makes a select on cache for columns defined in the method name.
     * <p>
     * @param  cache        reference to the cache
     * @param  strKpiId 
     * @param  lVersion 
     * @param  strUserId 
     * @param  bForUpdate   Indicates pessimistic locking
     * @return result       the list of object
     */
    static final List selectCacheByKpiIdAndVersionAndUserId(
        TomCacheBase cache,
        String strKpiId,
        long lVersion,
        String strUserId,
        boolean bForUpdate
        )
    {
        List result = new ArrayList();
        MetaKpiPersonalized item = null;

        int size = cache.size();
        for (int i = 0; i < size; i++)
        {
            // Get the item and check if qualifies.
            item = (MetaKpiPersonalized)cache.getActiveObjects().get( i );
            // A null strKpiId or strUserId matches nothing, since equals is called on the cached
            // values.
            if (!item.getKpiId().equals( strKpiId ) ||
                !(item.getVersion() == lVersion) ||
                !item.getUserId().equals( strUserId ) ||
                (item.isPersistent() && bForUpdate && !item.isForUpdate()))
                continue;

            if (bForUpdate)
                item.setForUpdate( true );

            result.add( item );
        }

        return result;
    }

    /**
     * Make a select on Db for columns defined in the method name. First on cursor we get the pk
     * of the objects, then we get/create object from/in the cache.
     * <p>
     * @param pm         reference to connection manager
     * @param cache          reference to cache
     * @param strKpiId 
     * @param lVersion 
     * @param strUserId 
     * @param bForUpdate     Indicates pessimistic locking
     * @return               the list of objects
     */
    static final List selectDbByKpiIdAndVersionAndUserId(
        PersistenceManagerInterface pm,
        String strKpiId,
        long lVersion,
        String strUserId,
        TomCacheBase cache,
        boolean bForUpdate
        )
    {
        List result = new ArrayList();
        MetaKpiPersonalizedPrimKey pk = new MetaKpiPersonalizedPrimKey();
        MetaKpiPersonalized item = new MetaKpiPersonalized(pk, false, true);
        DbAccFetchContext context = null;
        try
        {
            context = DbAccMetaKpiPersonalized.openFetchByKpiIdAndVersionAndUserId( pm, strKpiId, lVersion, strUserId, bForUpdate );
            while(DbAccMetaKpiPersonalized.fetch( context, item ))
            {
                // Check the cache.
                MetaKpiPersonalized CacheVal = (MetaKpiPersonalized)cache.get( pm, item.getPrimKey(), bForUpdate );
                if (CacheVal != null && bForUpdate && !CacheVal.isForUpdate())
                    CacheVal = null;

                // If the object is not found in cache, we add it.
                if ( CacheVal == null )
                {
                    // Copied for the same reason as in selectDbByKpiIdAndVersion: item is the
                    // reused fetch buffer.
                    CacheVal = new MetaKpiPersonalized(item);
                    if ( bForUpdate )
                        CacheVal.setForUpdate( true );

                    CacheVal = (MetaKpiPersonalized)cache.addOrReplace( CacheVal, 1 );
                }

                // We always add the object from Db.
                result.add( CacheVal );
            }
        }
        catch (SQLException e)
        {
        	FFDCFilter.processException(e, MetaKpiPersonalized.class.getName(), "0006", new Object[] { pm, strKpiId, lVersion, strUserId, cache, bForUpdate });
            throw new TomSQLException(e);
        }
        finally
        {
            if (context != null)
            {
                try
                {
                    context.close();
                }
                catch (SQLException e)
                {
                	FFDCFilter.processException(e, MetaKpiPersonalized.class.getName(), "0007", new Object[] { pm, strKpiId, lVersion, strUserId, cache, bForUpdate });
                    throw new TomSQLException(e);
                }
            }
        }

        return result;
    }

    /**
     * Makes a select on cache for columns defined in the method name.
     * <p>
     * @param  cache        reference to the cache
     * @param  strKpiId 
     * @param  lVersion 
     * @param  sEnableKpiHistory 
     * @param  bForUpdate   Indicates pessimistic locking
     * @return result       the list of object
     */
    static final List selectCacheByKpiIdAndVersionAndEnableKpiHistory(
        TomCacheBase cache,
        String strKpiId,
        long lVersion,
        short sEnableKpiHistory,
        boolean bForUpdate
        )
    {
        List result = new ArrayList();
        MetaKpiPersonalized item = null;

        int size = cache.size();
        for (int i = 0; i < size; i++)
        {
            // Get the item and check if qualifies.
            item = (MetaKpiPersonalized)cache.getActiveObjects().get( i );
            // EnableKpiHistory is compared as a short by value.
            if (!item.getKpiId().equals( strKpiId ) ||
                !(item.getVersion() == lVersion) ||
                !(item.getEnableKpiHistory() == sEnableKpiHistory) ||
                (item.isPersistent() && bForUpdate && !item.isForUpdate()))
                continue;

            if (bForUpdate)
                item.setForUpdate( true );

            result.add( item );
        }

        return result;
    }

    /**
     * Make a select on Db for columns defined in the method name. First on cursor we get the pk
     * of the objects, then we get/create object from/in the cache.
     * <p>
     * @param pm         reference to connection manager
     * @param cache          reference to cache
     * @param strKpiId 
     * @param lVersion 
     * @param sEnableKpiHistory 
     * @param bForUpdate     Indicates pessimistic locking
     * @return               the list of objects
     */
    static final List selectDbByKpiIdAndVersionAndEnableKpiHistory(
        PersistenceManagerInterface pm,
        String strKpiId,
        long lVersion,
        short sEnableKpiHistory,
        TomCacheBase cache,
        boolean bForUpdate
        )
    {
        List result = new ArrayList();
        MetaKpiPersonalizedPrimKey pk = new MetaKpiPersonalizedPrimKey();
        MetaKpiPersonalized item = new MetaKpiPersonalized(pk, false, true);
        DbAccFetchContext context = null;
        try
        {
            context = DbAccMetaKpiPersonalized.openFetchByKpiIdAndVersionAndEnableKpiHistory( pm, strKpiId, lVersion, sEnableKpiHistory, bForUpdate );
            while(DbAccMetaKpiPersonalized.fetch( context, item ))
            {
                // Check the cache.
                MetaKpiPersonalized CacheVal = (MetaKpiPersonalized)cache.get( pm, item.getPrimKey(), bForUpdate );
                if (CacheVal != null && bForUpdate && !CacheVal.isForUpdate())
                    CacheVal = null;

                // If the object is not found in cache, we add it.
                if ( CacheVal == null )
                {
                    // Copied because item is the reused fetch buffer and is overwritten by the
                    // next row.
                    CacheVal = new MetaKpiPersonalized(item);
                    if ( bForUpdate )
                        CacheVal.setForUpdate( true );

                    CacheVal = (MetaKpiPersonalized)cache.addOrReplace( CacheVal, 1 );
                }

                // We always add the object from Db.
                result.add( CacheVal );
            }
        }
        catch (SQLException e)
        {
        	FFDCFilter.processException(e, MetaKpiPersonalized.class.getName(), "0008", new Object[] { pm, strKpiId, lVersion, sEnableKpiHistory, cache, bForUpdate });
            throw new TomSQLException(e);
        }
        finally
        {
            if (context != null)
            {
                try
                {
                    context.close();
                }
                catch (SQLException e)
                {
                	FFDCFilter.processException(e, MetaKpiPersonalized.class.getName(), "0009", new Object[] { pm, strKpiId, lVersion, sEnableKpiHistory, cache, bForUpdate });
                    throw new TomSQLException(e);
                }
            }
        }

        return result;
    }

    /**
     * Deletes the matching objects from cache.
     * @param cache           reference to cache
     */
    static final int deleteCacheByModelId(
        TomCacheBase cache,
        String strModelId
        )
    {
        ArrayList vKeys =  new ArrayList();
        MetaKpiPersonalized item = null;
        // Search through Activelist for the Object and add
        int size = cache.size();
        for (int i = 0; i < size; i++)
        {
            item = (MetaKpiPersonalized)cache.getActiveObjects().get( i );
            if (!item.getModelId().equals( strModelId ) )
                continue;

            vKeys.add( item._pk );
        }
        int c = vKeys.size();
        // Keys are collected first and deleted in a second pass, so the active list is not changed
        // while it is being indexed. The returned count is the number of matches, not the number
        // the cache reports as deleted.
        for (int i = 0; i < c; i++)
        {
            cache.delete( (MetaKpiPersonalizedPrimKey)vKeys.get( i ) );
        }

        return c;
    }

    /**
     * Deletes the objects from Db and cache.
     * @param pm               reference to connection manager
     * @param cache            reference to cache
     * @param bSync            flag for immediate (write-through) db update
     */
    static final void deleteByModelId(
        PersistenceManagerInterface pm,
        String strModelId,
        TomCacheBase cache,
        boolean bSync
        )
    {
        if (TraceLog.isTracing)
            TraceLog.entry( strModelId  );
        int i = 0;

        // First go through the cache...
        i = deleteCacheByModelId( cache, strModelId );

        // Go to the Db (maybe twice...be careful).
        if (bSync)
        {
            // The cache is already cleared at this point, so if the Db delete fails, those cache
            // entries stay removed. The exit trace shows the cache count when bSync is false and
            // the Db row count otherwise.
            try
            {
                i = DbAccMetaKpiPersonalized.deleteDbByModelId( pm, strModelId );
            }
            catch (SQLException e)
            {
            	FFDCFilter.processException(e, MetaKpiPersonalized.class.getName(), "0010", new Object[] { pm, strModelId, cache, bSync });
                throw new TomSQLException(e);
            }
        }

        if (TraceLog.isTracing)
            TraceLog.exit( String.valueOf(i) );
    }

    /**
     * Deletes the matching objects from cache.
     * @param cache           reference to cache
     */
    static final int deleteCacheByModelIdAndVersion(
        TomCacheBase cache,
        String strModelId,
        long lVersion
        )
    {
        ArrayList vKeys =  new ArrayList();
        MetaKpiPersonalized item = null;
        // Search through Activelist for the Object and add
        int size = cache.size();
        for (int i = 0; i < size; i++)
        {
            item = (MetaKpiPersonalized)cache.getActiveObjects().get( i );
            if (!item.getModelId().equals( strModelId ) ||
                !(item.getVersion() == lVersion))
                continue;

            vKeys.add( item._pk );
        }
        int c = vKeys.size();
        for (int i = 0; i < c; i++)
        {
            cache.delete( (MetaKpiPersonalizedPrimKey)vKeys.get( i ) );
        }

        return c;
    }

    /**
     * Deletes the objects from Db and cache.
     * @param pm               reference to connection manager
     * @param cache            reference to cache
     * @param bSync            flag for immediate (write-through) db update
     */
    static final void deleteByModelIdAndVersion(
        PersistenceManagerInterface pm,
        String strModelId,
        long lVersion,
        TomCacheBase cache,
        boolean bSync
        )
    {
        if (TraceLog.isTracing)
            TraceLog.entry( strModelId + ", " + lVersion );
        int i = 0;

        // First go through the cache...
        i = deleteCacheByModelIdAndVersion( cache, strModelId, lVersion );

        // Go to the Db (maybe twice...be careful).
        if (bSync)
        {
            // The cache entries are removed before this Db delete, and i is overwritten by the Db
            // count.
            try
            {
                i = DbAccMetaKpiPersonalized.deleteDbByModelIdAndVersion( pm, strModelId, lVersion );
            }
            catch (SQLException e)
            {
            	FFDCFilter.processException(e, MetaKpiPersonalized.class.getName(), "0011", new Object[] { pm, strModelId, lVersion, cache, bSync });
                throw new TomSQLException(e);
            }
        }

        if (TraceLog.isTracing)
            TraceLog.exit( String.valueOf(i) );
    }

    /**
     * Deletes the matching objects from cache.
     * @param cache           reference to cache
     */
    static final int deleteCacheByKpiIdAndVersion(
        TomCacheBase cache,
        String strKpiId,
        long lVersion
        )
    {
        ArrayList vKeys =  new ArrayList();
        MetaKpiPersonalized item = null;
        // Search through Activelist for the Object and add
        int size = cache.size();
        for (int i = 0; i < size; i++)
        {
            item = (MetaKpiPersonalized)cache.getActiveObjects().get( i );
            if (!item.getKpiId().equals( strKpiId ) ||
                !(item.getVersion() == lVersion))
                continue;

            vKeys.add( item._pk );
        }
        int c = vKeys.size();
        for (int i = 0; i < c; i++)
        {
            cache.delete( (MetaKpiPersonalizedPrimKey)vKeys.get( i ) );
        }

        return c;
    }

    /**
     * Deletes the objects from Db and cache.
     * @param pm               reference to connection manager
     * @param cache            reference to cache
     * @param bSync            flag for immediate (write-through) db update
     */
    static final void deleteByKpiIdAndVersion(
        PersistenceManagerInterface pm,
        String strKpiId,
        long lVersion,
        TomCacheBase cache,
        boolean bSync
        )
    {
        if (TraceLog.isTracing)
            TraceLog.entry( strKpiId + ", " + lVersion );
        int i = 0;

        // First go through the cache...
        i = deleteCacheByKpiIdAndVersion( cache, strKpiId, lVersion );

        // Go to the Db (maybe twice...be careful).
        if (bSync)
        {
            // The cache entries are removed before this Db delete, and i is overwritten by the Db
            // count.
            try
            {
                i = DbAccMetaKpiPersonalized.deleteDbByKpiIdAndVersion( pm, strKpiId, lVersion );
            }
            catch (SQLException e)
            {
            	FFDCFilter.processException(e, MetaKpiPersonalized.class.getName(), "0012", new Object[] { pm, strKpiId, lVersion, cache, bSync });
                throw new TomSQLException(e);
            }
        }

        if (TraceLog.isTracing)
            TraceLog.exit( String.valueOf(i) );
    }

    /**
     * Deletes the matching objects from cache.
     * @param cache           reference to cache
     */
    static final int deleteCacheByKpiIdAndVersionAndUserId(
        TomCacheBase cache,
        String strKpiId,
        long lVersion,
        String strUserId
        )
    {
        ArrayList vKeys =  new ArrayList();
        MetaKpiPersonalized item = null;
        // Search through Activelist for the Object and add
        int size = cache.size();
        for (int i = 0; i < size; i++)
        {
            item = (MetaKpiPersonalized)cache.getActiveObjects().get( i );
            if (!item.getKpiId().equals( strKpiId ) ||
                !(item.getVersion() == lVersion) ||
                !item.getUserId().equals( strUserId ) )
                continue;

            vKeys.add( item._pk );
        }
        int c = vKeys.size();
        for (int i = 0; i < c; i++)
        {
            cache.delete( (MetaKpiPersonalizedPrimKey)vKeys.get( i ) );
        }

        return c;
    }

    /**
     * Deletes the objects from Db and cache.
     * @param pm               reference to connection manager
     * @param cache            reference to cache
     * @param bSync            flag for immediate (write-through) db update
     */
    static final void deleteByKpiIdAndVersionAndUserId(
        PersistenceManagerInterface pm,
        String strKpiId,
        long lVersion,
        String strUserId,
        TomCacheBase cache,
        boolean bSync
        )
    {
        if (TraceLog.isTracing)
            TraceLog.entry( strKpiId + ", " + lVersion + ", " + strUserId );
        int i = 0;

        // First go through the cache...
        i = deleteCacheByKpiIdAndVersionAndUserId( cache, strKpiId, lVersion, strUserId );

        // Go to the Db (maybe twice...be careful).
        if (bSync)
        {
            // The cache entries are removed before this Db delete, and i is overwritten by the Db
            // count.
            try
            {
                i = DbAccMetaKpiPersonalized.deleteDbByKpiIdAndVersionAndUserId( pm, strKpiId, lVersion, strUserId );
            }
            catch (SQLException e)
            {
            	FFDCFilter.processException(e, MetaKpiPersonalized.class.getName(), "0013", new Object[] { pm, strKpiId, lVersion, strUserId, cache, bSync });
                throw new TomSQLException(e);
            }
        }

        if (TraceLog.isTracing)
            TraceLog.exit( String.valueOf(i) );
    }

    //------------------------------------------------------------------------
    // SPI methods.
    //------------------------------------------------------------------------

    final PreparedStatement newInsertStatement(PersistenceManagerInterface pm) throws SQLException
    {
        return DbAccMetaKpiPersonalized.newInsertStatement(pm);
    }

    final PreparedStatement newUpdateStatement(PersistenceManagerInterface pm) throws SQLException
    {
        return DbAccMetaKpiPersonalized.newUpdateStatement(pm);
    }

    final void insertDb(PersistenceManagerInterface pm, PreparedStatement ps) throws SQLException
    {
        // Only binds the values. Executing and closing the statement are left to the caller.
        DbAccMetaKpiPersonalized.insert(pm, this, ps);
    }

    final void insertDb(PersistenceManagerInterface pm) throws SQLException
    {
        // Create the ps.
        PreparedStatement ps = newInsertStatement(pm);

        try
        {
            // Set the values for the prepared statement.
            DbAccMetaKpiPersonalized.insert(pm, this, ps);

            // Execute the SQL statement.
            ps.executeUpdate();
        }
        finally
        {
            ps.close();
        }
    }

    final void updateDb(PersistenceManagerInterface pm, PreparedStatement ps) throws SQLException
    {
        DbAccMetaKpiPersonalized.update(pm, _pk, this, ps);
    }

    final boolean verifyVersionAndLock(PersistenceManagerInterface pm, boolean bLock) throws SQLException
    {
        // Passes versionId, not the Version key field, together with the current key.
        return DbAccMetaKpiPersonalized.verifyVersionAndLock(pm, _pk, getVersionId(), bLock);
    }

     /**
      * Must agree with updateLobs4Oracle, which does nothing.
      */
     static final boolean hasLobColumns()
    {
        return false;
    }


    // No LOB columns, nothing to do.
    final void updateLobs4Oracle(PersistenceManagerInterface pm) throws SQLException
    {
    }

    //------------------------------------------------------------------------
    // Getter methods.
    //------------------------------------------------------------------------

    /**
     * Gets the KpiId data member.
     *
     * <p>The KpiId represents a property of <c>MetaKpiPersonalized</c> objects.
     * @return  The KpiId of this <c>MetaKpiPersonalized</c>.
     */
    public String getKpiId()
    {
        return _pk._strKpiId;
    }

    /**
     * Returns the default value of KpiId.
     * @return  The default value of KpiId of this <c>MetaKpiPersonalized</c>.
     */
    public static String getKpiIdDefault()
    {
        return "";
    }


    /**
     * Gets the ModelId data member.
     *
     * <p>The ModelId represents a property of <c>MetaKpiPersonalized</c> objects.
     * @return  The ModelId of this <c>MetaKpiPersonalized</c>.
     */
    public String getModelId()
    {
        return _strModelId;
    }

    /**
     * Returns the default value of ModelId.
     * @return  The default value of ModelId of this <c>MetaKpiPersonalized</c>.
     */
    public static String getModelIdDefault()
    {
        return "";
    }


    /**
     * Gets the Version data member.
     *
     * <p>The Version represents a property of <c>MetaKpiPersonalized</c> objects.
     * @return  The Version of this <c>MetaKpiPersonalized</c>.
     */
    public long getVersion()
    {
        return _pk._lVersion;
    }

    /**
     * Returns the default value of Version.
     * @return  The default value of Version of this <c>MetaKpiPersonalized</c>.
     */
    public static long getVersionDefault()
    {
        return 0L;
    }


    /**
     * Gets the UserId data member.
     *
     * <p>The UserId represents a property of <c>MetaKpiPersonalized</c> objects.
     * @return  The UserId of this <c>MetaKpiPersonalized</c>.
     */
    public String getUserId()
    {
        return _pk._strUserId;
    }

    /**
     * Returns the default value of UserId.
     * @return  The default value of UserId of this <c>MetaKpiPersonalized</c>.
     */
    public static String getUserIdDefault()
    {
        return "";
    }


    /**
     * Gets the Target data member.
     *
     * <p>The Target represents a property of <c>MetaKpiPersonalized</c> objects.
     * @return  The Target of this <c>MetaKpiPersonalized</c>.
     */
    public Double getTarget()
    {
        return _dTarget;
    }


    /**
     * Gets the FgsFilterHash data member.
     *
     * <p>The FgsFilterHash represents a property of <c>MetaKpiPersonalized</c> objects.
     * @return  The FgsFilterHash of this <c>MetaKpiPersonalized</c>.
     */
    public Long getFgsFilterHash()
    {
        return _lFgsFilterHash;
    }


    /**
     * Gets the EnableKpiHistory data member.
     *
     * <p>The EnableKpiHistory represents a property of <c>MetaKpiPersonalized</c> objects.
     * @return  The EnableKpiHistory of this <c>MetaKpiPersonalized</c>.
     */
    public short getEnableKpiHistory()
    {
        return _sEnableKpiHistory;
    }

    /**
     * Returns the default value of EnableKpiHistory.
     * @return  The default value of EnableKpiHistory of this <c>MetaKpiPersonalized</c>.
     */
    public static short getEnableKpiHistoryDefault()
    {
        return (short)0;
    }


    /**
     * Gets the EnableKpiPredictions data member.
     *
     * <p>The EnableKpiPredictions represents a property of <c>MetaKpiPersonalized</c> objects.
     * @return  The EnableKpiPredictions of this <c>MetaKpiPersonalized</c>.
     */
    public short getEnableKpiPredictions()
    {
        return _sEnableKpiPredictions;
    }

    /**
     * Returns the default value of EnableKpiPredictions.
     * @return  The default value of EnableKpiPredictions of this <c>MetaKpiPersonalized</c>.
     */
    public static short getEnableKpiPredictionsDefault()
    {
        return (short)0;
    }


    /**
     * Gets the versionId data member.
     *
     * <p>The versionId represents a property of <c>MetaKpiPersonalized</c> objects.
     * @return  The versionId of this <c>MetaKpiPersonalized</c>.
     */
    short getVersionId()
    {
        return _sVersionId;
    }


    //------------------------------------------------------------------------
    // Setter methods.
    //------------------------------------------------------------------------

    /**
     * Sets the KpiId data member.

     * <p>The KpiId represents a property of a <c>MetaKpiPersonalized</c> objects.
     * @param  strKpiId    The KpiId of this <c>MetaKpiPersonalized</c>.
     */
    final void setKpiId(String strKpiId) throws InvalidLengthException
    {
        // Check for null.
        if ( strKpiId == null )
            throw new TomFieldNullException(getClassName() + ".KpiId");


        // Set the value.
        writeAccess();


        // Check the string length.
        if ( strKpiId != null && strKpiId.length() > 384)
            throw new InvalidLengthException(new Object[]{strKpiId, new Integer(384), new Integer(strKpiId.length())});

        // The null check runs before writeAccess, but the length check runs after it. writeAccess
        // has therefore already run when an over-long value is rejected. The limit is 384, counted
        // as String.length counts. The key is changed in place.
        _pk._strKpiId = strKpiId;
    }


    /**
     * Sets the ModelId data member.

     * <p>The ModelId represents a property of a <c>MetaKpiPersonalized</c> objects.
     * @param  strModelId    The ModelId of this <c>MetaKpiPersonalized</c>.
     */
    public final void setModelId(String strModelId) throws InvalidLengthException
    {
        // Check for null.
        if ( strModelId == null )
            throw new TomFieldNullException(getClassName() + ".ModelId");


        // Set the value.
        writeAccess();


        // Check the string length.
        if ( strModelId != null && strModelId.length() > 128)
            throw new InvalidLengthException(new Object[]{strModelId, new Integer(128), new Integer(strModelId.length())});

        // Checks run in the same order as in setKpiId. The limit of 128 must stay equal to
        // STRMODELID_LENGTH.
        _strModelId = strModelId;
    }


    /**
     * Sets the Version data member.

     * <p>The Version represents a property of a <c>MetaKpiPersonalized</c> objects.
     * @param  lVersion    The Version of this <c>MetaKpiPersonalized</c>.
     */
    final void setVersion(long lVersion)
    {

        // Set the value.
        writeAccess();


        // This sets the Version key field, not versionId. Any long is accepted.
        _pk._lVersion = lVersion;
    }


    /**
     * Sets the UserId data member.

     * <p>The UserId represents a property of a <c>MetaKpiPersonalized</c> objects.
     * @param  strUserId    The UserId of this <c>MetaKpiPersonalized</c>.
     */
    final void setUserId(String strUserId) throws InvalidLengthException
    {
        // Check for null.
        if ( strUserId == null )
            throw new TomFieldNullException(getClassName() + ".UserId");


        // Set the value.
        writeAccess();


        // Check the string length.
        if ( strUserId != null && strUserId.length() > 256)
            throw new InvalidLengthException(new Object[]{strUserId, new Integer(256), new Integer(strUserId.length())});

        // The limit is 256. Like the other key setters, this changes _pk in place.
        _pk._strUserId = strUserId;
    }


    /**
     * Sets the Target data member.

     * <p>The Target represents a property of a <c>MetaKpiPersonalized</c> objects.
     * @param  dTarget    The Target of this <c>MetaKpiPersonalized</c>.
     */
    public final void setTarget(Double dTarget)
    {

        // Set the value.
        writeAccess();


        _dTarget = dTarget;
    }


    /**
     * Sets the FgsFilterHash data member.

     * <p>The FgsFilterHash represents a property of a <c>MetaKpiPersonalized</c> objects.
     * @param  lFgsFilterHash    The FgsFilterHash of this <c>MetaKpiPersonalized</c>.
     */
    public final void setFgsFilterHash(Long lFgsFilterHash)
    {

        // Set the value.
        writeAccess();


        _lFgsFilterHash = lFgsFilterHash;
    }


    /**
     * Sets the EnableKpiHistory data member.

     * <p>The EnableKpiHistory represents a property of a <c>MetaKpiPersonalized</c> objects.
     * @param  sEnableKpiHistory    The EnableKpiHistory of this <c>MetaKpiPersonalized</c>.
     */
    public final void setEnableKpiHistory(short sEnableKpiHistory)
    {

        // Set the value.
        writeAccess();


        _sEnableKpiHistory = sEnableKpiHistory;
    }


    /**
     * Sets the EnableKpiPredictions data member.

     * <p>The EnableKpiPredictions represents a property of a <c>MetaKpiPersonalized</c> objects.
     * @param  sEnableKpiPredictions    The EnableKpiPredictions of this <c>MetaKpiPersonalized</c>.
     */
    public final void setEnableKpiPredictions(short sEnableKpiPredictions)
    {

        // Set the value.
        writeAccess();


        _sEnableKpiPredictions = sEnableKpiPredictions;
    }


    /**
     * Sets the versionId data member.

     * <p>The versionId represents a property of a <c>MetaKpiPersonalized</c> objects.
     * @param  sVersionId    The versionId of this <c>MetaKpiPersonalized</c>.
     */
    final void setVersionId(short sVersionId)
    {

        // Set the value.
        writeAccess();


        // versionId is the value verifyVersionAndLock sends. It is separate from the Version key
        // field.
        _sVersionId = sVersionId;
    }


    //------------------------------------------------------------------------
    // TomObjectNet implementation.
    //------------------------------------------------------------------------

    final TomObjectPkBase getPrimKey()
    {
        return _pk;
    }

    final boolean isTemplate()
    {
        return false;
    }

    final void copyDataMember(TomObjectBase other)
    {
        super.copyDataMember(other);
        // other must be a MetaKpiPersonalized, or a ClassCastException is thrown. Key fields are
        // not copied here; the copy constructor copies _pk separately.
        MetaKpiPersonalized item = (MetaKpiPersonalized)other;
        _strModelId = item._strModelId;
        _dTarget = item._dTarget;
        _lFgsFilterHash = item._lFgsFilterHash;
        _sEnableKpiHistory = item._sEnableKpiHistory;
        _sEnableKpiPredictions = item._sEnableKpiPredictions;
        _sVersionId = item._sVersionId;
    }

    //------------------------------------------------------------------------
    // Variables.
    //------------------------------------------------------------------------
    String _strModelId = "";
    /**
     * Must equal the length limit checked in setModelId.
     */
    public static final int STRMODELID_LENGTH = 128;
    /**
     * Target and FgsFilterHash are nullable wrappers with no Default getter. Their setters accept
     * null.
     */
    Double _dTarget;
    Long _lFgsFilterHash;
    /**
     * These initial values match the corresponding Default getters.
     */
    short _sEnableKpiHistory = 0;
    short _sEnableKpiPredictions = 0;
    short _sVersionId = 0;

    // Column names of the non-pk data members.
    static final String[] aStrColumnNames = new String[]
    {
        "ModelId",
        "Target",
        "FgsFilterHash",
        "EnableKpiHistory",
        "EnableKpiPredictions",
        "versionId",
    };

    public final String[] getColumnNames()
    {
        // The shared static array is returned, not a copy. Changing it changes the names for every
        // instance.
        return aStrColumnNames;
    }

    public final String[] getColumnValues()
    {
        // The order must match aStrColumnNames entry by entry. A null Target or FgsFilterHash
        // becomes the string "null".
        return new String[]
        {
            String.valueOf(_strModelId),
            String.valueOf(_dTarget),
            String.valueOf(_lFgsFilterHash),
            String.valueOf(_sEnableKpiHistory),
            String.valueOf(_sEnableKpiPredictions),
            String.valueOf(_sVersionId),
        };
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
        return 0L;
    }

    /**
     * The KpiId, Version and UserId getters and setters read and write this key, not separate
     * fields.
     */
    MetaKpiPersonalizedPrimKey _pk;

}
