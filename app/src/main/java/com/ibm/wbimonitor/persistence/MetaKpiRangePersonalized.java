package com.ibm.wbimonitor.persistence;

import com.ibm.ws.ffdc.FFDCFilter;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The MetaKpiRangePersonalized class represents an object of a database table. An element of this
 * class represents a row in the database table.
 */
public class MetaKpiRangePersonalized extends TomObjectBase
    implements Serializable
{
  public static final String COPYRIGHT =  "Copyright IBM Corporation 2010.";
  /**
   * Creates a new MetaKpiRangePersonalized object.
   */
  MetaKpiRangePersonalized( MetaKpiRangePersonalizedPrimKey primKey, boolean bNewCreated, boolean bPersistent )
  {
    // Rows read from the database are built with (false, true): not newly created, and persistent.
    super( bNewCreated, bPersistent );
    _pk = primKey;
  }


  /**
   * Creates a new MetaKpiRangePersonalized object as copy of the given object.
   **/
  public MetaKpiRangePersonalized( MetaKpiRangePersonalized metaKpiRangePersonalized )
  {
    super( metaKpiRangePersonalized );
    // The key is copied, not shared. The key setters change _pk fields in place, so a shared key
    // would change both objects at once.
    _pk = new MetaKpiRangePersonalizedPrimKey( metaKpiRangePersonalized._pk );
    // Copies every non-key column, including _sVersionId.
    copyDataMember( metaKpiRangePersonalized );
  }

  /**
   * Sets the database lock with the named
   * <PRE>
   * keyColumn1 = 'kpiRangeId'
   * keyColumn2 = 'version'
   * keyColumn3 = 'userId'</PRE>
   *
   * @param pmi			PersistenceManagerInterface the object operates on
   * @param kpiRangeId	String kpiRangeId The objects primary key component
   * @param version		long version The objects primary key component
   * @param userId		String userId The objects primary key component
   *
   * @return row count
   */
  public final static int getXLockOnDb( PersistenceManagerInterface pmi, String kpiRangeId, long version, String userId )
  {
    // The key only addresses the row. Nothing is read into or added to the cache here.
    MetaKpiRangePersonalizedPrimKey	pk = new MetaKpiRangePersonalizedPrimKey(kpiRangeId, version, userId);
    int					nRowCount = 0;

    try
    {
      // Returns the number of rows the update hit. 0 means no row has this key.
      nRowCount = DbAccMetaKpiRangePersonalized.doDummyUpdate(pmi, pk);
    }
    catch( SQLException e )
    {
      // Each catch site in this class logs under its own probe id, "0001" to "0016", together with
      // the call's arguments. A new site needs a new id.
      FFDCFilter.processException(e, MetaKpiRangePersonalized.class.getName(), "0001",
					new Object[]
					{
					pmi, kpiRangeId, Long.valueOf(version), userId
					});
      // TomSQLException must be unchecked, since this method declares no checked exception.
      // Callers receive the SQLException wrapped in it.
      throw new TomSQLException(e);
    }


    return nRowCount;
  }


  /**
   * Selects MetaKpiRangePersonalized data by names primary key.
   * <PRE>
   * keyColumn1 = 'kpiRangeId'
   * keyColumn2 = 'version'
   * keyColumn3 = 'userId'</PRE>
   *
   * @param pmi			PersistenceManagerInterface the object operates on
   * @param kpiRangeId	String kpiRangeId The objects primary key component
   * @param version		long version The objects primary key component
   * @param userId		String userId The objects primary key component
   * @param bReadDb		boolean Indicate whether DB should be accessed or not
   * @param cache		TomCacheBase The cache where to search the object. If the object
   * is not found there and will be selected from DB it will be added into the cache.
   * @param bForUpdate	boolean Indicate whether the element should be selected for update
   *
   * @return MetaKpiRangePersonalized
   */
  final static MetaKpiRangePersonalized get(	PersistenceManagerInterface pmi,
						String kpiRangeId,
						long version,
						String userId,
						boolean bReadDb,
						TomCacheBase cache,
						boolean bForUpdate)
  {
    MetaKpiRangePersonalizedPrimKey	primKey = new MetaKpiRangePersonalizedPrimKey(kpiRangeId,
									version,
									userId);
    MetaKpiRangePersonalized		metaKpiRangePersonalized = (MetaKpiRangePersonalized)cache.get(pmi, primKey, bForUpdate);

    // A cached object is enough unless the caller wants a locked database read and the cached one
    // was not read for update; in that case the row is read again with the lock. With bReadDb
    // false the database is never touched, and only a cache hit can be returned.
    if( metaKpiRangePersonalized == null || ( bReadDb && bForUpdate && !metaKpiRangePersonalized.isForUpdate() ))
    {
      if( bReadDb )
      {
	// Marked not new and persistent, because it is filled from a row that already exists.
	metaKpiRangePersonalized = new MetaKpiRangePersonalized(primKey, false, true);

	try
	{
	  // If no row has this key, null is returned and the cache is left unchanged.
	  if( !DbAccMetaKpiRangePersonalized.select(pmi, primKey, metaKpiRangePersonalized, bForUpdate))
	  {
	    metaKpiRangePersonalized = null;
	  }
	  else
	  {
	    if( bForUpdate ) metaKpiRangePersonalized.setForUpdate( true );
	    // The cache may return an instance other than the one passed in. That instance is what the
	    // caller gets.
	    metaKpiRangePersonalized = (MetaKpiRangePersonalized)cache.addOrReplace( metaKpiRangePersonalized, 1 );
	  }
	}
	catch( SQLException e )
	{
	  FFDCFilter.processException(e, MetaKpiRangePersonalized.class.getName(), "0002",
						new Object[]
						{
						pmi, kpiRangeId, Long.valueOf(version), userId, Boolean.valueOf(bReadDb), cache, Boolean.valueOf(bForUpdate)
						});
	  throw new TomSQLException(e);
	}
      }
      else
      {
        metaKpiRangePersonalized = null;
      }
    }

    return metaKpiRangePersonalized;
  }

  /**
   * Deletes data from the given cache and or from the database
   * by primary key.
   * <PRE>
   * keyColumn1 = 'kpiRangeId'
   * keyColumn2 = 'version'
   * keyColumn3 = 'userId'</PRE>
   *
   * @param pmi			PersistenceManagerInterface the object operates on
   * @param kpiRangeId	String kpiRangeId The objects primary key component
   * @param version		long version The objects primary key component
   * @param userId		String userId The objects primary key component
   * @param cache		TomCacheBase the parent's cache containing this object
   * @param bDelInDb		boolean Indicates whether the object also have to be deleted in the database
   *
   */
  final static void delete(	PersistenceManagerInterface pmi,
				String kpiRangeId,
				long version,
				String userId,
				TomCacheBase cache,
				boolean bDelInDb )
  {
    if( TraceLog.isTracing ) TraceLog.entry( kpiRangeId + ", " + version + ", " + userId );
    
    MetaKpiRangePersonalizedPrimKey primKey = new MetaKpiRangePersonalizedPrimKey( kpiRangeId,
										   version,
										   userId               );

    // Looked up without the update flag. It only serves to learn whether the object is cached and
    // whether it was newly created.
    MetaKpiRangePersonalized metaKpiRangePersonalized = (MetaKpiRangePersonalized)cache.get( pmi, primKey, false );
    int nReturn = 0;
    boolean bDeleteInDb = true;

    if( metaKpiRangePersonalized != null )
    {
      // nReturn is used only for the exit trace.
      if( cache.delete( primKey )) nReturn = 1;
      // a newly created object has not been written to the database yet
      if( metaKpiRangePersonalized.isNewCreated() ) bDeleteInDb = false;
    }

    // The database delete still runs when the object is not in the cache, as long as bDelInDb is
    // set. It is skipped only for a cached object that was created and never written.
    if( bDeleteInDb && bDelInDb )
    {
      try
      {
	nReturn = DbAccMetaKpiRangePersonalized.delete( pmi, primKey );
      }
      catch( SQLException e )
      {
	FFDCFilter.processException(e, MetaKpiRangePersonalized.class.getName(), "0003",
					    new Object[]
					    {
					    pmi, kpiRangeId, Long.valueOf(version), userId, cache, Boolean.valueOf(bDelInDb)
					    });
	throw new TomSQLException(e);
      }
    }

    if( TraceLog.isTracing ) TraceLog.exit( String.valueOf( nReturn ));
  }


  /**
   * Selects all data from the given cache and or from the database
   * by names unique index.
   * <PRE>
   * keyColumn1 = 'kpiId'
   * keyColumn2 = 'version'</PRE>
   *
   * @param cache		TomCacheBase the parent's cache containing all the objects.
   * @param kpiId	String kpiId The FK linking up the underlying table
   * @param version		long The FK linking up the underlying table
   * @param bForUpdate	boolean Indicate whether the element should be selected for update
   *
   * @return List of MetaKpiRangePersonalized
   */
  final static List selectCacheByKpiIdAndVersion( TomCacheBase cache, String kpiId, long version, boolean bForUpdate )
  {
    List metaKpiRangePersonalizedList = new ArrayList();
    int nCount = cache.size();

    // Walks cache.size() entries of the active object list and fetches each one by index.
    for( int nIndex = 0; nIndex < nCount; nIndex++ )
    {
      MetaKpiRangePersonalized metaKpiRangePersonalized = (MetaKpiRangePersonalized)(cache.getActiveObjects().get( nIndex ));
      // setKpiId rejects null and _strKpiId starts as "", so equals is called on the cached value.
      // A null kpiId argument simply matches nothing.
      if( metaKpiRangePersonalized.getKpiId().equals(kpiId) && metaKpiRangePersonalized.getVersion() == version )
      {
	// Objects not yet in the database are always returned. For a locked read, a persistent object
	// is returned only if it was already read for update. The others are left out so the caller
	// can read them from the database with the lock.
	if( !metaKpiRangePersonalized.isPersistent() || !bForUpdate || metaKpiRangePersonalized.isForUpdate() )
	{
	  // Objects that are not persistent are flagged too, so they count as read for update from
	  // here on.
	  if( bForUpdate ) metaKpiRangePersonalized.setForUpdate( true );
	  metaKpiRangePersonalizedList.add( metaKpiRangePersonalized );
	}
      }
    }
    return metaKpiRangePersonalizedList;
  }


  /**
   * Selects all data from the given cache and or from the database
   * by names unique index.
   * <PRE>
   * keyColumn1 = 'kpiId'
   * keyColumn2 = 'version'</PRE>
   *
   * @param pmi			PersistenceManagerInterface the object operates on
   * @param kpiId			String kpiId The FK linking up the underlying table
   * @param version			long The FK linking up the underlying table
   * @param cache		TomCacheBase the parent's cache containing all the objects.
   * @param bForUpdate	boolean Indicate whether the element should be selected for update
   *
   * @return List of MetaKpiRangePersonalized
   */
  final static List selectDbByKpiIdAndVersion( PersistenceManagerInterface pmi, String kpiId, long version, TomCacheBase cache, boolean bForUpdate )
  {
    List				metaKpiRangePersonalizedList = new ArrayList();
    MetaKpiRangePersonalizedPrimKey	primKey = new MetaKpiRangePersonalizedPrimKey();
    MetaKpiRangePersonalized		cacheObj = null;
    MetaKpiRangePersonalized		metaKpiRangePersonalized = new MetaKpiRangePersonalized(primKey, false, true);
    DbAccFetchContext		fetchContext = null;

    try
    {
      fetchContext = DbAccMetaKpiRangePersonalized.openFetchByKpiIdAndVersion( pmi, kpiId, version, bForUpdate);

      while( DbAccMetaKpiRangePersonalized.fetch( fetchContext, metaKpiRangePersonalized ))
      {
	cacheObj = (MetaKpiRangePersonalized)cache.get( pmi, metaKpiRangePersonalized.getPrimKey(), bForUpdate );
	// A cached object wins over the fetched row, so changes made in memory and not yet written are
	// not overwritten. It is replaced only when a locked read is asked for and the cached copy was
	// not read for update.
	if( cacheObj == null || ( bForUpdate && !cacheObj.isForUpdate() ))
	{
	  // The buffer is copied before caching. Without the copy every cached entry would be the same
	  // instance and would hold only the last row fetched. The copy also gets its own key object.
	  cacheObj = new MetaKpiRangePersonalized( metaKpiRangePersonalized );
	  if( bForUpdate ) cacheObj.setForUpdate( true );
	  // Keep the instance the cache hands back, which may differ from the one passed in, so the
	  // list holds exactly what the cache holds.
	  cacheObj = (MetaKpiRangePersonalized)cache.addOrReplace( cacheObj, 1 );
	}

	// Every fetched row ends up in the list, whether it came from the cache or from the fetch. An
	// empty result gives an empty list, never null.
	metaKpiRangePersonalizedList.add( cacheObj );
      }
    }
    catch( SQLException e )
    {
      FFDCFilter.processException(e, MetaKpiRangePersonalized.class.getName(), "0004",
					    new Object[]
					    {
					    pmi, kpiId, Long.valueOf(version), cache, Boolean.valueOf(bForUpdate)
					    });
      throw new TomSQLException(e);
    }
    finally
    {
      // The fetch context is closed on every path, including after an SQLException inside the
      // loop.
      if( fetchContext != null )
      {
	try
	{
	fetchContext.close();
	}
	catch( SQLException e2 )
	{
	  FFDCFilter.processException(e2, MetaKpiRangePersonalized.class.getName(), "0005",
						new Object[]
						{
						pmi, kpiId, Long.valueOf(version), cache, Boolean.valueOf(bForUpdate)
						});
	  // This is thrown from finally, so it replaces any exception already leaving the try block.
	  throw new TomSQLException(e2);
	}
      }
    }
    return metaKpiRangePersonalizedList;
  }


  /**
   * Selects all data from the given cache and or from the database
   * by names unique index.
   * <PRE>
   * keyColumn1 = 'kpiRangeId'
   * keyColumn2 = 'version'</PRE>
   *
   * @param cache		TomCacheBase the parent's cache containing all the objects.
   * @param kpiRangeId	String kpiRangeId The FK linking up the underlying table
   * @param version		long The FK linking up the underlying table
   * @param bForUpdate	boolean Indicate whether the element should be selected for update
   *
   * @return List of MetaKpiRangePersonalized
   */
  final static List selectCacheByKpiRangeIdAndVersion( TomCacheBase cache, String kpiRangeId, long version, boolean bForUpdate )
  {
    List metaKpiRangePersonalizedList = new ArrayList();
    int nCount = cache.size();

    for( int nIndex = 0; nIndex < nCount; nIndex++ )
    {
      MetaKpiRangePersonalized metaKpiRangePersonalized = (MetaKpiRangePersonalized)(cache.getActiveObjects().get( nIndex ));
      if( metaKpiRangePersonalized.getKpiRangeId().equals(kpiRangeId) && metaKpiRangePersonalized.getVersion() == version )
      {
	// Same filter as the kpiId variant. Unlocked persistent objects are left out of a locked read.
	if( !metaKpiRangePersonalized.isPersistent() || !bForUpdate || metaKpiRangePersonalized.isForUpdate() )
	{
	  if( bForUpdate ) metaKpiRangePersonalized.setForUpdate( true );
	  metaKpiRangePersonalizedList.add( metaKpiRangePersonalized );
	}
      }
    }
    return metaKpiRangePersonalizedList;
  }


  /**
   * Selects all data from the given cache and or from the database
   * by names unique index.
   * <PRE>
   * keyColumn1 = 'kpiRangeId'
   * keyColumn2 = 'version'</PRE>
   *
   * @param pmi			PersistenceManagerInterface the object operates on
   * @param kpiRangeId			String kpiRangeId The FK linking up the underlying table
   * @param version			long The FK linking up the underlying table
   * @param cache		TomCacheBase the parent's cache containing all the objects.
   * @param bForUpdate	boolean Indicate whether the element should be selected for update
   *
   * @return List of MetaKpiRangePersonalized
   */
  final static List selectDbByKpiRangeIdAndVersion( PersistenceManagerInterface pmi, String kpiRangeId, long version, TomCacheBase cache, boolean bForUpdate )
  {
    List				metaKpiRangePersonalizedList = new ArrayList();
    MetaKpiRangePersonalizedPrimKey	primKey = new MetaKpiRangePersonalizedPrimKey();
    MetaKpiRangePersonalized		cacheObj = null;
    // Same rule as above: this buffer is refilled by every fetch and is only ever copied, never
    // cached.
    MetaKpiRangePersonalized		metaKpiRangePersonalized = new MetaKpiRangePersonalized(primKey, false, true);
    DbAccFetchContext		fetchContext = null;

    try
    {
      fetchContext = DbAccMetaKpiRangePersonalized.openFetchByKpiRangeIdAndVersion( pmi, kpiRangeId, version, bForUpdate);

      while( DbAccMetaKpiRangePersonalized.fetch( fetchContext, metaKpiRangePersonalized ))
      {
	cacheObj = (MetaKpiRangePersonalized)cache.get( pmi, metaKpiRangePersonalized.getPrimKey(), bForUpdate );
	// A cached object is kept over the fetched row unless a locked read finds it not yet read for
	// update.
	if( cacheObj == null || ( bForUpdate && !cacheObj.isForUpdate() ))
	{
	  // Copy before caching, or every cache entry would be the reused buffer.
	  cacheObj = new MetaKpiRangePersonalized( metaKpiRangePersonalized );
	  if( bForUpdate ) cacheObj.setForUpdate( true );
	  cacheObj = (MetaKpiRangePersonalized)cache.addOrReplace( cacheObj, 1 );
	}

	metaKpiRangePersonalizedList.add( cacheObj );
      }
    }
    catch( SQLException e )
    {
      FFDCFilter.processException(e, MetaKpiRangePersonalized.class.getName(), "0006",
					    new Object[]
					    {
					    pmi, kpiRangeId, Long.valueOf(version), cache, Boolean.valueOf(bForUpdate)
					    });
      throw new TomSQLException(e);
    }
    finally
    {
      if( fetchContext != null )
      {
	try
	{
	fetchContext.close();
	}
	catch( SQLException e2 )
	{
	FFDCFilter.processException(e2, MetaKpiRangePersonalized.class.getName(), "0007",
						new Object[]
						{
						pmi, kpiRangeId, Long.valueOf(version), cache, Boolean.valueOf(bForUpdate)
						});
	  throw new TomSQLException(e2);
	}
      }
    }
    return metaKpiRangePersonalizedList;
  }


  /**
   * Selects all data from the given cache and or from the database
   * by names unique index.
   * <PRE>
   * keyColumn1 = 'kpiId'
   * keyColumn2 = 'version'
   * keyColumn3 = 'userId'</PRE>
   *
   * @param cache		TomCacheBase the parent's cache containing all the objects.
   * @param kpiId	String kpiId The FK linking up the underlying table
   * @param version		long The FK linking up the underlying table
   * @param userId	String userId The FK linking up the underlying table
   * @param bForUpdate	boolean Indicate whether the element should be selected for update
   *
   * @return List of MetaKpiRangePersonalized
   */
  final static List selectCacheByKpiIdAndVersionAndUserId( TomCacheBase cache, String kpiId, long version, String userId, boolean bForUpdate )
  {
    List metaKpiRangePersonalizedList = new ArrayList();
    int nCount = cache.size();

    for( int nIndex = 0; nIndex < nCount; nIndex++ )
    {
      MetaKpiRangePersonalized metaKpiRangePersonalized = (MetaKpiRangePersonalized)(cache.getActiveObjects().get( nIndex ));
      if( metaKpiRangePersonalized.getKpiId().equals(kpiId) && metaKpiRangePersonalized.getVersion() == version && metaKpiRangePersonalized.getUserId().equals(userId) )
      {
	// Same filter: new objects always match, and persistent ones only when the lock state fits the
	// request.
	if( !metaKpiRangePersonalized.isPersistent() || !bForUpdate || metaKpiRangePersonalized.isForUpdate() )
	{
	  if( bForUpdate ) metaKpiRangePersonalized.setForUpdate( true );
	  metaKpiRangePersonalizedList.add( metaKpiRangePersonalized );
	}
      }
    }
    return metaKpiRangePersonalizedList;
  }


  /**
   * Selects all data from the given cache and or from the database
   * by names unique index.
   * <PRE>
   * keyColumn1 = 'kpiId'
   * keyColumn2 = 'version'
   * keyColumn3 = 'userId'</PRE>
   *
   * @param pmi			PersistenceManagerInterface the object operates on
   * @param kpiId			String kpiId The FK linking up the underlying table
   * @param version			long The FK linking up the underlying table
   * @param userId			String userId The FK linking up the underlying table
   * @param cache		TomCacheBase the parent's cache containing all the objects.
   * @param bForUpdate	boolean Indicate whether the element should be selected for update
   *
   * @return List of MetaKpiRangePersonalized
   */
  final static List selectDbByKpiIdAndVersionAndUserId( PersistenceManagerInterface pmi, String kpiId, long version, String userId, TomCacheBase cache, boolean bForUpdate )
  {
    List				metaKpiRangePersonalizedList = new ArrayList();
    MetaKpiRangePersonalizedPrimKey	primKey = new MetaKpiRangePersonalizedPrimKey();
    MetaKpiRangePersonalized		cacheObj = null;
    // Reused buffer, refilled by each fetch; only copies of it go into the cache.
    MetaKpiRangePersonalized		metaKpiRangePersonalized = new MetaKpiRangePersonalized(primKey, false, true);
    DbAccFetchContext		fetchContext = null;

    try
    {
      fetchContext = DbAccMetaKpiRangePersonalized.openFetchByKpiIdAndVersionAndUserId( pmi, kpiId, version, userId, bForUpdate);

      while( DbAccMetaKpiRangePersonalized.fetch( fetchContext, metaKpiRangePersonalized ))
      {
	cacheObj = (MetaKpiRangePersonalized)cache.get( pmi, metaKpiRangePersonalized.getPrimKey(), bForUpdate );
	if( cacheObj == null || ( bForUpdate && !cacheObj.isForUpdate() ))
	{
	  // Copy before caching, or all entries would share the buffer.
	  cacheObj = new MetaKpiRangePersonalized( metaKpiRangePersonalized );
	  if( bForUpdate ) cacheObj.setForUpdate( true );
	  cacheObj = (MetaKpiRangePersonalized)cache.addOrReplace( cacheObj, 1 );
	}

	metaKpiRangePersonalizedList.add( cacheObj );
      }
    }
    catch( SQLException e )
    {
      FFDCFilter.processException(e, MetaKpiRangePersonalized.class.getName(), "0008",
					    new Object[]
					    {
					    pmi, kpiId, Long.valueOf(version), userId, cache, Boolean.valueOf(bForUpdate)
					    });
      throw new TomSQLException(e);
    }
    finally
    {
      if( fetchContext != null )
      {
	try
	{
	fetchContext.close();
	}
	catch( SQLException e2 )
	{
	  FFDCFilter.processException(e2, MetaKpiRangePersonalized.class.getName(), "0009",
						new Object[]
						{
						pmi, kpiId, Long.valueOf(version), userId, cache, Boolean.valueOf(bForUpdate)
						});
	  throw new TomSQLException(e2);
	}
      }
    }
    return metaKpiRangePersonalizedList;
  }


  /**
   * Selects all data from the given cache and or from the database
   * by names unique index.
   * <PRE>
   * keyColumn1 = 'kpiRangeId'
   * keyColumn2 = 'version'
   * keyColumn3 = 'userId'</PRE>
   *
   * @param cache		TomCacheBase the parent's cache containing all the objects.
   * @param kpiRangeId	String kpiRangeId The FK linking up the underlying table
   * @param version		long The FK linking up the underlying table
   * @param userId	String userId The FK linking up the underlying table
   * @param bForUpdate	boolean Indicate whether the element should be selected for update
   *
   * @return List of MetaKpiRangePersonalized
   */
  final static List selectCacheByKpiRangeIdAndVersionAndUserId( TomCacheBase cache, String kpiRangeId, long version, String userId, boolean bForUpdate )
  {
    List metaKpiRangePersonalizedList = new ArrayList();
    int nCount = cache.size();

    for( int nIndex = 0; nIndex < nCount; nIndex++ )
    {
      MetaKpiRangePersonalized metaKpiRangePersonalized = (MetaKpiRangePersonalized)(cache.getActiveObjects().get( nIndex ));
      if( metaKpiRangePersonalized.getKpiRangeId().equals(kpiRangeId) && metaKpiRangePersonalized.getVersion() == version && metaKpiRangePersonalized.getUserId().equals(userId) )
      {
	// Same filter: new objects always match, and persistent ones only when the lock state fits the
	// request.
	if( !metaKpiRangePersonalized.isPersistent() || !bForUpdate || metaKpiRangePersonalized.isForUpdate() )
	{
	  if( bForUpdate ) metaKpiRangePersonalized.setForUpdate( true );
	  metaKpiRangePersonalizedList.add( metaKpiRangePersonalized );
	}
      }
    }
    return metaKpiRangePersonalizedList;
  }


  /**
   * Selects all data from the given cache and or from the database
   * by names unique index.
   * <PRE>
   * keyColumn1 = 'kpiRangeId'
   * keyColumn2 = 'version'
   * keyColumn3 = 'userId'</PRE>
   *
   * @param pmi			PersistenceManagerInterface the object operates on
   * @param kpiRangeId			String kpiRangeId The FK linking up the underlying table
   * @param version			long The FK linking up the underlying table
   * @param userId			String userId The FK linking up the underlying table
   * @param cache		TomCacheBase the parent's cache containing all the objects.
   * @param bForUpdate	boolean Indicate whether the element should be selected for update
   *
   * @return List of MetaKpiRangePersonalized
   */
  final static List selectDbByKpiRangeIdAndVersionAndUserId( PersistenceManagerInterface pmi, String kpiRangeId, long version, String userId, TomCacheBase cache, boolean bForUpdate )
  {
    List				metaKpiRangePersonalizedList = new ArrayList();
    MetaKpiRangePersonalizedPrimKey	primKey = new MetaKpiRangePersonalizedPrimKey();
    MetaKpiRangePersonalized		cacheObj = null;
    // Reused buffer, refilled by each fetch; only copies of it go into the cache.
    MetaKpiRangePersonalized		metaKpiRangePersonalized = new MetaKpiRangePersonalized(primKey, false, true);
    DbAccFetchContext		fetchContext = null;

    try
    {
      fetchContext = DbAccMetaKpiRangePersonalized.openFetchByKpiRangeIdAndVersionAndUserId( pmi, kpiRangeId, version, userId, bForUpdate);

      while( DbAccMetaKpiRangePersonalized.fetch( fetchContext, metaKpiRangePersonalized ))
      {
	cacheObj = (MetaKpiRangePersonalized)cache.get( pmi, metaKpiRangePersonalized.getPrimKey(), bForUpdate );
	if( cacheObj == null || ( bForUpdate && !cacheObj.isForUpdate() ))
	{
	  // Copy before caching, or all entries would share the buffer.
	  cacheObj = new MetaKpiRangePersonalized( metaKpiRangePersonalized );
	  if( bForUpdate ) cacheObj.setForUpdate( true );
	  cacheObj = (MetaKpiRangePersonalized)cache.addOrReplace( cacheObj, 1 );
	}

	metaKpiRangePersonalizedList.add( cacheObj );
      }
    }
    catch( SQLException e )
    {
      FFDCFilter.processException(e, MetaKpiRangePersonalized.class.getName(), "0010",
					    new Object[]
					    {
					    pmi, kpiRangeId, Long.valueOf(version), userId, cache, Boolean.valueOf(bForUpdate)
					    });
      throw new TomSQLException(e);
    }
    finally
    {
      if( fetchContext != null )
      {
	try
	{
	fetchContext.close();
	}
	catch( SQLException e2 )
	{
	FFDCFilter.processException(e2, MetaKpiRangePersonalized.class.getName(), "0011",
						new Object[]
						{
						pmi, kpiRangeId, Long.valueOf(version), userId, cache, Boolean.valueOf(bForUpdate)
						});
	  throw new TomSQLException(e2);
	}
      }
    }
    return metaKpiRangePersonalizedList;
  }


  /**
   * Deletes all data from the given cache that match the unique key
   * <PRE>
   * keyColumn1 = 'kpiId'</PRE>
   *
   * @param cache		TomCacheBase The cache from which to delete the objects.
   * @param kpiId			String kpiId The FK linking up the underlying table
   *
   * @return int the number of deleted elements.
   */
  final static int deleteCacheByKpiId( TomCacheBase cache, String kpiId )
  {
    // Keys are collected first and deleted in a second pass, so removing entries does not shift
    // the list being indexed.
    List metaKpiRangePersonalizedPkList = new ArrayList();
    int nCount = cache.size();

    for( int nIndex = 0; nIndex < nCount; nIndex++ )
    {
      MetaKpiRangePersonalized metaKpiRangePersonalized = (MetaKpiRangePersonalized)(cache.getActiveObjects().get( nIndex ));
      if( metaKpiRangePersonalized.getKpiId().equals(kpiId))
      {
	metaKpiRangePersonalizedPkList.add( metaKpiRangePersonalized._pk );
      }
    }

    nCount = metaKpiRangePersonalizedPkList.size();
    for( int nIndex = 0; nIndex < nCount; nIndex++ )
    {
      cache.delete( (MetaKpiRangePersonalizedPrimKey)metaKpiRangePersonalizedPkList.get( nIndex ) );
    }
    // Returns the number of matching keys, whether or not cache.delete reported a removal.
    return nCount;
  }


  /**
   * Deletes all data that match the unique key
   * <PRE>
   * keyColumn1 = 'kpiId'</PRE>
   *
   * @param pmi			PersistenceManagerInterface PersistenceManagerInterface the object operates on
   * @param kpiId			String kpiId The FK linking up the underlying table
   * @param cache		TomCacheBase the parent's cache containing all the objects.
   * @param bDelInDb		boolean Indicates whether the object also have to be deleted in the database
   *
   */
  final static void deleteByKpiId(	PersistenceManagerInterface pmi,
					String kpiId,
					TomCacheBase cache,
					boolean bDelInDb )
  {
    if( TraceLog.isTracing ) TraceLog.entry( String.valueOf( kpiId ));
    
    int nReturn = 0;

    // Cache first, then database. The cache count is overwritten by the database row count, and
    // either one is used only for the exit trace.
    nReturn = deleteCacheByKpiId( cache, kpiId );

    // Unlike delete, the database call runs whenever bDelInDb is set, no matter whether the cached
    // objects were newly created.
    if( bDelInDb)
    {
      try
      {
	nReturn = DbAccMetaKpiRangePersonalized.deleteDbByKpiId( pmi, kpiId );
      }
      catch( SQLException e )
      {
	FFDCFilter.processException(e, MetaKpiRangePersonalized.class.getName(), "0012",
						  new Object[]
						  {
						  pmi, kpiId, cache, Boolean.valueOf(bDelInDb)
						  });
	throw new TomSQLException(e);
      }
    }

    if( TraceLog.isTracing ) TraceLog.exit( String.valueOf( nReturn ));
  }


  /**
   * Deletes all data from the given cache that match the unique key
   * <PRE>
   * keyColumn1 = 'kpiId'
   * keyColumn2 = 'version'</PRE>
   *
   * @param cache		TomCacheBase The cache from which to delete the objects.
   * @param kpiId			String kpiId The FK linking up the underlying table
   * @param version			long The FK linking up the underlying table
   *
   * @return int the number of deleted elements.
   */
  final static int deleteCacheByKpiIdAndVersion( TomCacheBase cache, String kpiId, long version )
  {
    // Collect first, delete afterwards, so the indexed walk is not disturbed by removals.
    List metaKpiRangePersonalizedPkList = new ArrayList();
    int nCount = cache.size();

    for( int nIndex = 0; nIndex < nCount; nIndex++ )
    {
      MetaKpiRangePersonalized metaKpiRangePersonalized = (MetaKpiRangePersonalized)(cache.getActiveObjects().get( nIndex ));
      if( metaKpiRangePersonalized.getKpiId().equals(kpiId) && metaKpiRangePersonalized.getVersion() == version)
      {
	metaKpiRangePersonalizedPkList.add( metaKpiRangePersonalized._pk );
      }
    }

    nCount = metaKpiRangePersonalizedPkList.size();
    for( int nIndex = 0; nIndex < nCount; nIndex++ )
    {
      cache.delete( (MetaKpiRangePersonalizedPrimKey)metaKpiRangePersonalizedPkList.get( nIndex ) );
    }
    return nCount;
  }


  /**
   * Deletes all data that match the unique key
   * <PRE>
   * keyColumn1 = 'kpiId'
   * keyColumn2 = 'version'</PRE>
   *
   * @param pmi			PersistenceManagerInterface PersistenceManagerInterface the object operates on
   * @param kpiId			String kpiId The FK linking up the underlying table
   * @param version			long The FK linking up the underlying table
   * @param cache		TomCacheBase the parent's cache containing all the objects.
   * @param bDelInDb		boolean Indicates whether the object also have to be deleted in the database
   *
   */
  final static void deleteByKpiIdAndVersion(	PersistenceManagerInterface pmi,
						String kpiId,
						long version,
						TomCacheBase cache,
						boolean bDelInDb )
  {
    if( TraceLog.isTracing ) TraceLog.entry( kpiId + ", " + version );
    
    int nReturn = 0;

    // Cache first, then database. nReturn ends up as the database count when bDelInDb is set and
    // is only traced.
    nReturn = deleteCacheByKpiIdAndVersion( cache, kpiId, version );

    if( bDelInDb)
    {
      try
      {
	nReturn = DbAccMetaKpiRangePersonalized.deleteDbByKpiIdAndVersion( pmi, kpiId, version );
      }
      catch( SQLException e )
      {
	FFDCFilter.processException(e, MetaKpiRangePersonalized.class.getName(), "0013",
						  new Object[]
						  {
						  pmi, kpiId, Long.valueOf(version), cache, Boolean.valueOf(bDelInDb)
						  });
	throw new TomSQLException(e);
      }
    }

    if( TraceLog.isTracing ) TraceLog.exit( String.valueOf( nReturn ));
  }


  /**
   * Deletes all data from the given cache that match the unique key
   * <PRE>
   * keyColumn1 = 'kpiRangeId'
   * keyColumn2 = 'version'</PRE>
   *
   * @param cache		TomCacheBase The cache from which to delete the objects.
   * @param kpiRangeId			String kpiRangeId The FK linking up the underlying table
   * @param version			long The FK linking up the underlying table
   *
   * @return int the number of deleted elements.
   */
  final static int deleteCacheByKpiRangeIdAndVersion( TomCacheBase cache, String kpiRangeId, long version )
  {
    // Collect first, delete afterwards, so the indexed walk is not disturbed by removals.
    List metaKpiRangePersonalizedPkList = new ArrayList();
    int nCount = cache.size();

    for( int nIndex = 0; nIndex < nCount; nIndex++ )
    {
      MetaKpiRangePersonalized metaKpiRangePersonalized = (MetaKpiRangePersonalized)(cache.getActiveObjects().get( nIndex ));
      if( metaKpiRangePersonalized.getKpiRangeId().equals(kpiRangeId) && metaKpiRangePersonalized.getVersion() == version)
      {
	metaKpiRangePersonalizedPkList.add( metaKpiRangePersonalized._pk );
      }
    }

    nCount = metaKpiRangePersonalizedPkList.size();
    for( int nIndex = 0; nIndex < nCount; nIndex++ )
    {
      cache.delete( (MetaKpiRangePersonalizedPrimKey)metaKpiRangePersonalizedPkList.get( nIndex ) );
    }
    return nCount;
  }


  /**
   * Deletes all data that match the unique key
   * <PRE>
   * keyColumn1 = 'kpiRangeId'
   * keyColumn2 = 'version'</PRE>
   *
   * @param pmi			PersistenceManagerInterface PersistenceManagerInterface the object operates on
   * @param kpiRangeId			String kpiRangeId The FK linking up the underlying table
   * @param version			long The FK linking up the underlying table
   * @param cache		TomCacheBase the parent's cache containing all the objects.
   * @param bDelInDb		boolean Indicates whether the object also have to be deleted in the database
   *
   */
  final static void deleteByKpiRangeIdAndVersion(	PersistenceManagerInterface pmi,
						String kpiRangeId,
						long version,
						TomCacheBase cache,
						boolean bDelInDb )
  {
    if( TraceLog.isTracing ) TraceLog.entry( kpiRangeId + ", " + version );
    
    int nReturn = 0;

    // Cache first, then database. nReturn ends up as the database count when bDelInDb is set and
    // is only traced.
    nReturn = deleteCacheByKpiRangeIdAndVersion( cache, kpiRangeId, version );

    if( bDelInDb)
    {
      try
      {
	nReturn = DbAccMetaKpiRangePersonalized.deleteDbByKpiRangeIdAndVersion( pmi, kpiRangeId, version );
      }
      catch( SQLException e )
      {
	FFDCFilter.processException(e, MetaKpiRangePersonalized.class.getName(), "0014",
						  new Object[]
						  {
						  pmi, kpiRangeId, Long.valueOf(version), cache, Boolean.valueOf(bDelInDb)
						  });
	throw new TomSQLException(e);
      }
    }

    if( TraceLog.isTracing ) TraceLog.exit( String.valueOf( nReturn ));
  }


  /**
   * Deletes all data from the given cache that match the unique key
   * <PRE>
   * keyColumn1 = 'kpiId'
   * keyColumn2 = 'version'
   * keyColumn3 = 'userId'</PRE>
   *
   * @param cache		TomCacheBase The cache from which to delete the objects.
   * @param kpiId			String kpiId The FK linking up the underlying table
   * @param version			long The FK linking up the underlying table
   * @param userId			String userId The FK linking up the underlying table
   *
   * @return int the number of deleted elements.
   */
  final static int deleteCacheByKpiIdAndVersionAndUserId( TomCacheBase cache, String kpiId, long version, String userId )
  {
    // Collect first, delete afterwards, so the indexed walk is not disturbed by removals.
    List metaKpiRangePersonalizedPkList = new ArrayList();
    int nCount = cache.size();

    for( int nIndex = 0; nIndex < nCount; nIndex++ )
    {
      MetaKpiRangePersonalized metaKpiRangePersonalized = (MetaKpiRangePersonalized)(cache.getActiveObjects().get( nIndex ));
      if( metaKpiRangePersonalized.getKpiId().equals(kpiId) && metaKpiRangePersonalized.getVersion() == version && metaKpiRangePersonalized.getUserId().equals(userId))
      {
	metaKpiRangePersonalizedPkList.add( metaKpiRangePersonalized._pk );
      }
    }

    nCount = metaKpiRangePersonalizedPkList.size();
    for( int nIndex = 0; nIndex < nCount; nIndex++ )
    {
      cache.delete( (MetaKpiRangePersonalizedPrimKey)metaKpiRangePersonalizedPkList.get( nIndex ) );
    }
    return nCount;
  }


  /**
   * Deletes all data that match the unique key
   * <PRE>
   * keyColumn1 = 'kpiId'
   * keyColumn2 = 'version'
   * keyColumn3 = 'userId'</PRE>
   *
   * @param pmi			PersistenceManagerInterface PersistenceManagerInterface the object operates on
   * @param kpiId			String kpiId The FK linking up the underlying table
   * @param version			long The FK linking up the underlying table
   * @param userId			String userId The FK linking up the underlying table
   * @param cache		TomCacheBase the parent's cache containing all the objects.
   * @param bDelInDb		boolean Indicates whether the object also have to be deleted in the database
   *
   */
  final static void deleteByKpiIdAndVersionAndUserId(	PersistenceManagerInterface pmi,
							String kpiId,
							long version,
							String userId,
							TomCacheBase cache,
							boolean bDelInDb )
  {
    if( TraceLog.isTracing ) TraceLog.entry( kpiId + ", " + version + ", " + userId );
    
    int nReturn = 0;

    // Cache first, then database. nReturn ends up as the database count when bDelInDb is set and
    // is only traced.
    nReturn = deleteCacheByKpiIdAndVersionAndUserId( cache, kpiId, version, userId );

    if( bDelInDb)
    {
      try
      {
	nReturn = DbAccMetaKpiRangePersonalized.deleteDbByKpiIdAndVersionAndUserId( pmi, kpiId, version, userId );
      }
      catch( SQLException e )
      {
	FFDCFilter.processException(e, MetaKpiRangePersonalized.class.getName(), "0015",
						  new Object[]
						  {
						  pmi, kpiId, Long.valueOf(version), userId, cache, Boolean.valueOf(bDelInDb)
						  });
	throw new TomSQLException(e);
      }
    }

    if( TraceLog.isTracing ) TraceLog.exit( String.valueOf( nReturn ));
  }


  /**
   * Deletes all data from the given cache that match the unique key
   * <PRE>
   * keyColumn1 = 'kpiRangeId'
   * keyColumn2 = 'version'
   * keyColumn3 = 'userId'</PRE>
   *
   * @param cache		TomCacheBase The cache from which to delete the objects.
   * @param kpiRangeId			String kpiRangeId The FK linking up the underlying table
   * @param version			long The FK linking up the underlying table
   * @param userId			String userId The FK linking up the underlying table
   *
   * @return int the number of deleted elements.
   */
  final static int deleteCacheByKpiRangeIdAndVersionAndUserId( TomCacheBase cache, String kpiRangeId, long version, String userId )
  {
    // Collect first, delete afterwards, so the indexed walk is not disturbed by removals.
    List metaKpiRangePersonalizedPkList = new ArrayList();
    int nCount = cache.size();

    for( int nIndex = 0; nIndex < nCount; nIndex++ )
    {
      MetaKpiRangePersonalized metaKpiRangePersonalized = (MetaKpiRangePersonalized)(cache.getActiveObjects().get( nIndex ));
      if( metaKpiRangePersonalized.getKpiRangeId().equals(kpiRangeId) && metaKpiRangePersonalized.getVersion() == version && metaKpiRangePersonalized.getUserId().equals(userId))
      {
	metaKpiRangePersonalizedPkList.add( metaKpiRangePersonalized._pk );
      }
    }

    nCount = metaKpiRangePersonalizedPkList.size();
    for( int nIndex = 0; nIndex < nCount; nIndex++ )
    {
      cache.delete( (MetaKpiRangePersonalizedPrimKey)metaKpiRangePersonalizedPkList.get( nIndex ) );
    }
    return nCount;
  }


  /**
   * Deletes all data that match the unique key
   * <PRE>
   * keyColumn1 = 'kpiRangeId'
   * keyColumn2 = 'version'
   * keyColumn3 = 'userId'</PRE>
   *
   * @param pmi			PersistenceManagerInterface PersistenceManagerInterface the object operates on
   * @param kpiRangeId			String kpiRangeId The FK linking up the underlying table
   * @param version			long The FK linking up the underlying table
   * @param userId			String userId The FK linking up the underlying table
   * @param cache		TomCacheBase the parent's cache containing all the objects.
   * @param bDelInDb		boolean Indicates whether the object also have to be deleted in the database
   *
   */
  final static void deleteByKpiRangeIdAndVersionAndUserId(	PersistenceManagerInterface pmi,
							String kpiRangeId,
							long version,
							String userId,
							TomCacheBase cache,
							boolean bDelInDb )
  {
    if( TraceLog.isTracing ) TraceLog.entry( kpiRangeId + ", " + version + ", " + userId );
    
    int nReturn = 0;

    // Cache first, then database. nReturn ends up as the database count when bDelInDb is set and
    // is only traced.
    nReturn = deleteCacheByKpiRangeIdAndVersionAndUserId( cache, kpiRangeId, version, userId );

    if( bDelInDb)
    {
      try
      {
	nReturn = DbAccMetaKpiRangePersonalized.deleteDbByKpiRangeIdAndVersionAndUserId( pmi, kpiRangeId, version, userId );
      }
      catch( SQLException e )
      {
	FFDCFilter.processException(e, MetaKpiRangePersonalized.class.getName(), "0016",
						  new Object[]
						  {
						  pmi, kpiRangeId, Long.valueOf(version), userId, cache, Boolean.valueOf(bDelInDb)
						  });
	throw new TomSQLException(e);
      }
    }

    if( TraceLog.isTracing ) TraceLog.exit( String.valueOf( nReturn ));
  }


  /**
   * Creates a new Insert Statement for MetaKpiRangePersonalized from given connection.
   *
   * @param pmi			PersistenceManagerInterface the object operates on
   * 
   * @return PreparedStatement the new Insert Statement
   *
   * @exception java.sql.SQLException 
   */
  final PreparedStatement newInsertStatement(PersistenceManagerInterface pmi)
    throws SQLException
  {
    return DbAccMetaKpiRangePersonalized.newInsertStatement(pmi);
  }

  /**
   * Creates a new Update Statement for MetaKpiRangePersonalized from given connection.
   *
   * @param pmi			PersistenceManagerInterface the object operates on
   * 
   * @return PreparedStatement the new Update Statement
   *
   * @exception java.sql.SQLException 
   */
  final PreparedStatement newUpdateStatement(PersistenceManagerInterface pmi)
    throws SQLException
  {
    return DbAccMetaKpiRangePersonalized.newUpdateStatement(pmi);
  }

  /**
   * Inserts the MetaKpiRangePersonalized object in the DB using the passed
   * in PrepateStatement.
   *
   * @param pmi			PersistenceManagerInterface the object operates on
   * @param ps			PreparedStatement The DB Insert Statement
   *
   * @exception java.sql.SQLException 
   */
  final void insertDb(PersistenceManagerInterface pmi, PreparedStatement ps) throws SQLException
  {
    // Only hands the statement to DbAcc. Unlike the one-argument overload, this one does not call
    // executeUpdate, so running the statement is left to the caller.
    DbAccMetaKpiRangePersonalized.insert(pmi, this, ps);
  }

  /**
   * Inserts the MetaKpiRangePersonalized object in the DB using a newly
   * created Insert Statement.
   *
   * @param pmi			PersistenceManagerInterface the object operates on
   *
   * @exception java.sql.SQLException 
   */
  final void insertDb(PersistenceManagerInterface pmi) throws SQLException
  {
    PreparedStatement ps = newInsertStatement(pmi);

    try
    {
      DbAccMetaKpiRangePersonalized.insert(pmi, this, ps);
      // In this overload the statement is executed and closed here.
      ps.executeUpdate();
    }
    finally
    {
      ps.close();
    }
  }

  /**
   * Updates the MetaKpiRangePersonalized object in the DB using the passed
   * in PrepateStatement.
   *
   * @param pmi			PersistenceManagerInterface the object operates on
   * @param ps			PreparedStatement The DB Update Statement
   *
   * @exception java.sql.SQLException 
   */
  final void updateDb(PersistenceManagerInterface pmi, PreparedStatement ps) throws SQLException
  {
    // The row is addressed by the current values in _pk.
    DbAccMetaKpiRangePersonalized.update(pmi, _pk, this, ps);
  }

  /**
   * Verifies the version of the MetaKpiRangePersonalized object in the DB.
   *
   * @param pmi			PersistenceManagerInterface the object operates on
   * @param bForUpdate		boolean Indicates whether the row has to be locked in the database
   *
   * @exception java.sql.SQLException 
   */
  final boolean verifyVersionAndLock(PersistenceManagerInterface pmi, boolean bForUpdate) throws SQLException
  {
	  // Passes the in-memory _sVersionId, so the check is made against the version this object was
	  // read or last written with.
	  return  DbAccMetaKpiRangePersonalized.verifyVersionAndLock(	pmi, _pk,
												 getVersionId(),
												 bForUpdate);
	
  }

  /**
   * Indicates if the current object has LOB columns
   *
   * @return always false, the table has no LOB columns.
   */
  final static boolean hasLobColumns()
  {
    // Because this is false, updateLobs4Oracle has nothing to do.
    return false; 
  }

  final void updateLobs4Oracle(PersistenceManagerInterface pmi ) throws SQLException
  {
     // no LOB columns to update
  }

  /**
   * Gets <b>_pk._strKpiRangeId</b>
   * <PRE>KPI Range id : key1 :</PRE>
   *
   * @return String
   *
   * @sql-parameter
   */
  public String getKpiRangeId()
  {
    return _pk._strKpiRangeId;
  }

  /**
   * Gets <b>default value</b> for <b>_pk._strKpiRangeId</b>
   *
   * @return String
   */
  public static String getKpiRangeIdDefault()
  {
    return "";
  }

  /**
   * Gets <b>_strKpiId</b>
   * <PRE>KPI id,FK linking up the underlying table.</PRE>
   *
   * @return String
   *
   * @sql-parameter
   */
  public String getKpiId()
  {
    return _strKpiId;
  }

  /**
   * Gets <b>default value</b> for <b>_strKpiId</b>
   *
   * @return String
   */
  public static String getKpiIdDefault()
  {
    return "";
  }

  /**
   * Gets <b>_pk._lVersion</b>
   * <PRE>Version number :key2 1:</PRE>
   *
   * @return long
   *
   * @sql-parameter
   */
  public long getVersion()
  {
    return _pk._lVersion;
  }

  /**
   * Gets <b>default value</b> for <b>_pk._lVersion</b>
   *
   * @return long
   */
  public static long getVersionDefault()
  {
    return 0;
  }

  /**
   * Gets <b>_pk._strUserId</b>
   * <PRE>User id having the personalization :key3:</PRE>
   *
   * @return String
   *
   * @sql-parameter
   */
  public String getUserId()
  {
    return _pk._strUserId;
  }

  /**
   * Gets <b>default value</b> for <b>_pk._strUserId</b>
   *
   * @return String
   */
  public static String getUserIdDefault()
  {
    return "";
  }

  /**
   * Gets <b>_strDisplayName</b>
   * <PRE>Display Name of the range:::</PRE>
   *
   * @return String
   *
   * @sql-parameter
   */
  public String getDisplayName()
  {
    return _strDisplayName;
  }

  /**
   * Gets <b>_dStartValue</b>
   * <PRE>Start Value of the range:::</PRE>
   *
   * @return double
   *
   * @sql-parameter
   */
  public double getStartValue()
  {
    return _dStartValue;
  }

  /**
   * Gets <b>default value</b> for <b>_dStartValue</b>
   *
   * @return double
   */
  public static double getStartValueDefault()
  {
    return 0.0;
  }

  /**
   * Gets <b>_dEndValue</b>
   * <PRE>End Value of the range:::</PRE>
   *
   * @return double
   *
   * @sql-parameter
   */
  public double getEndValue()
  {
    return _dEndValue;
  }

  /**
   * Gets <b>default value</b> for <b>_dEndValue</b>
   *
   * @return double
   */
  public static double getEndValueDefault()
  {
    return 0.0;
  }

  /**
   * Gets <b>_strColor</b>
   * <PRE>The color: for example #bceoef:::</PRE>
   *
   * @return String
   *
   * @sql-parameter
   */
  public String getColor()
  {
    return _strColor;
  }

  /**
   * Gets <b>_strIcon</b>
   * <PRE>The url of the server image to map to the range:::</PRE>
   *
   * @return String
   *
   * @sql-parameter
   */
  public String getIcon()
  {
    return _strIcon;
  }

  /**
   * Gets <b>_sVersionId</b>
   * <PRE>Optimistic locking Column:::</PRE>
   * <BR><B>This attribute is maintained by Persistence Manager and should not be modified manually.</B>
   *
   * @return short
   * 
   * @sql-parameter
   */
  short getVersionId()
  {
    return _sVersionId;
  }

  /**
   * Sets <b>_strKpiRangeId</b>
   * <PRE>KPI Range id : key1 :</PRE>
   *
   * @param strKpiRangeId String the value to be set 
   * @throws InvalidLengthException 
   *
   * @sql-parameter
   */
  final void setKpiRangeId(String strKpiRangeId) throws InvalidLengthException
  {
    // Key part: null is rejected with TomFieldNullException before writeAccess is called.
    if (strKpiRangeId == null)
      throw new TomFieldNullException(getClassName() + ".KpiRangeId");

    writeAccess();
    // The limit counts String.length() units, not bytes. Example: a 513-character id throws
    // InvalidLengthException carrying {value, 512, 513}.
    if (strKpiRangeId != null && strKpiRangeId.length() > 512)
    {
      throw new InvalidLengthException( new Object[] { strKpiRangeId, new Integer( 512 ), new Integer( strKpiRangeId.length() ) } );
    }

    // Changes the key in place. Copies made with the copy constructor keep their own key.
    _pk._strKpiRangeId = strKpiRangeId;
  }

  /**
   * Sets <b>_strKpiId</b>
   * <PRE>KPI id,FK linking up the underlying table.</PRE>
   *
   * @param strKpiId String the value to be set 
   * @throws InvalidLengthException 
   *
   * @sql-parameter
   */
  public final void setKpiId(String strKpiId) throws InvalidLengthException
  {
    // Null is rejected, which keeps getKpiId non-null for the cache filters.
    if (strKpiId == null)
      throw new TomFieldNullException(getClassName() + ".KpiId");

    writeAccess();
    // 384 is the same value as STRKPIID_LENGTH.
    if (strKpiId != null && strKpiId.length() > 384)
    {
      throw new InvalidLengthException( new Object[] { strKpiId, new Integer( 384 ), new Integer( strKpiId.length() ) } );
    }

    _strKpiId = strKpiId;
  }

  /**
   * Sets <b>_pk._lVersion</b>
   * <PRE>Version number :key2 1:</PRE>
   *
   * @param lVersion long the value to be set 
   *
   * @sql-parameter
   */
  final void setVersion(long lVersion)
  {
    // No range check; any long is accepted as the version key part.
    writeAccess();
    _pk._lVersion = lVersion;
  }

  /**
   * Sets <b>_pk._strUserId</b>
   * <PRE>User id having the personalization :key3:</PRE>
   *
   * @param strUserId String the value to be set 
   * @throws InvalidLengthException 
   *
   * @sql-parameter
   */
  final void setUserId(String strUserId) throws InvalidLengthException
  {
    // Key part: null is rejected before writeAccess is called.
    if (strUserId == null)
      throw new TomFieldNullException(getClassName() + ".UserId");

    writeAccess();
    // 256 characters at most, e.g. a 257-character id throws with {value, 256, 257}.
    if (strUserId != null && strUserId.length() > 256)
    {
      throw new InvalidLengthException( new Object[] { strUserId, new Integer( 256 ), new Integer( strUserId.length() ) } );
    }

    _pk._strUserId = strUserId;
  }

  /**
   * Sets <b>_strDisplayName</b>
   * <PRE>Display Name of the range:::</PRE>
   *
   * @param strDisplayName String the value to be set 
   * @throws InvalidLengthException 
   *
   * @sql-parameter
   */
  public final void setDisplayName(String strDisplayName) throws InvalidLengthException
  {
    writeAccess();
    // Null is allowed here, unlike the key parts and KpiId. 1000 is the same value as
    // STRDISPLAYNAME_LENGTH.
    if (strDisplayName != null && strDisplayName.length() > 1000)
    {
      throw new InvalidLengthException( new Object[] { strDisplayName, new Integer( 1000 ), new Integer( strDisplayName.length() ) } );
    }

    _strDisplayName = strDisplayName;
  }

  /**
   * Sets <b>_dStartValue</b>
   * <PRE>Start Value of the range:::</PRE>
   *
   * @param dStartValue double the value to be set 
   *
   * @sql-parameter
   */
  public final void setStartValue(double dStartValue)
  {
    writeAccess();
    _dStartValue = dStartValue;
  }

  /**
   * Sets <b>_dEndValue</b>
   * <PRE>End Value of the range:::</PRE>
   *
   * @param dEndValue double the value to be set 
   *
   * @sql-parameter
   */
  public final void setEndValue(double dEndValue)
  {
    writeAccess();
    _dEndValue = dEndValue;
  }

  /**
   * Sets <b>_strColor</b>
   * <PRE>The color: for example #bceoef:::</PRE>
   *
   * @param strColor String the value to be set 
   * @throws InvalidLengthException 
   *
   * @sql-parameter
   */
  public final void setColor(String strColor) throws InvalidLengthException
  {
    writeAccess();
    // 7 is the same value as STRCOLOR_LENGTH, which is the length of a '#' followed by six
    // characters, as in the field's example. Null is allowed.
    if (strColor != null && strColor.length() > 7)
    {
      throw new InvalidLengthException( new Object[] { strColor, new Integer( 7 ), new Integer( strColor.length() ) } );
    }

    _strColor = strColor;
  }

  /**
   * Sets <b>_strIcon</b>
   * <PRE>The url of the server image to map to the range:::</PRE>
   *
   * @param strIcon String the value to be set 
   * @throws InvalidLengthException 
   *
   * @sql-parameter
   */
  public final void setIcon(String strIcon) throws InvalidLengthException
  {
    writeAccess();
    // 256 is the same value as STRICON_LENGTH. Null is allowed.
    if (strIcon != null && strIcon.length() > 256)
    {
      throw new InvalidLengthException( new Object[] { strIcon, new Integer( 256 ), new Integer( strIcon.length() ) } );
    }

    _strIcon = strIcon;
  }

  /**
   * Sets <b>_sVersionId</b>
   * <PRE>Optimistic locking Column:::</PRE>
   * <BR><B>This attribute is maintained by Persistence Manager and should not be modified manually.</B>
   *
   * @param sVersionId short the value to be set 
   *
   * @sql-parameter
   */
  final void setVersionId(short sVersionId)
  {
    writeAccess();
    _sVersionId = sVersionId;
  }

  /**
   * Gets primary key
   *
   * @return PK TomObjectPkBase the primary key
   */
  final TomObjectPkBase getPrimKey()
  {
    // Returns the object's own key instance, not a copy, so changes made through it change this
    // object's key.
    return _pk;
  }

  /**
   * Gets is template
   *
   * @return boolean always false because this class does not have a template class.
   */
  final boolean isTemplate()
  {
    return false;
  }

  /**
   * Copies data from the other object. 
   *
   * @param 	tomObject has to be from same class type as this!!!
   */
  final void copyDataMember(TomObjectBase tomObject)
  {
    // Base data first, then the non-key columns. _pk is not copied here; the copy constructor
    // handles the key separately.
    super.copyDataMember( tomObject );

    // Throws ClassCastException if the argument is any other TomObjectBase subclass.
    MetaKpiRangePersonalized metaKpiRangePersonalized = (MetaKpiRangePersonalized)tomObject;

    _strKpiId	= metaKpiRangePersonalized._strKpiId;
    _strDisplayName	= metaKpiRangePersonalized._strDisplayName;
    _dStartValue	= metaKpiRangePersonalized._dStartValue;
    _dEndValue	= metaKpiRangePersonalized._dEndValue;
    _strColor	= metaKpiRangePersonalized._strColor;
    _strIcon	= metaKpiRangePersonalized._strIcon;
    _sVersionId	= metaKpiRangePersonalized._sVersionId;

  }

  /**
  * column names of all columns excluding primary key
  */
  static final String[] aStrColumnNames = {	"KpiId", 
							"DisplayName", 
							"StartValue", 
							"EndValue", 
							"Color", 
							"Icon", 
							"versionId"		};

  /**
   * Holds kpiRangeId, version and userId. The key getters and setters read and write its fields
   * directly.
   */
  MetaKpiRangePersonalizedPrimKey 	_pk;

  /**
   * Keep this fixed while the serialized form stays compatible.
   */
  private static final long serialVersionUID = 1L;

  /**
  * Get column names excluding primary key
  *
  * @return String[] a list of column names
  */
  public final String[] getColumnNames()
  { return aStrColumnNames; }

  /**
  * Get all column values excluding the primary key
  *
  * @return String[] a list of column values
  */
  public final String[] getColumnValues()
  {
	  // The order must match aStrColumnNames position by position. String.valueOf turns a null
	  // String into the text "null", so an unset Color gives "null", and a double prints as e.g.
	  // "0.0".
	  String astrColumnValues[] = {	String.valueOf(_strKpiId),
									String.valueOf(_strDisplayName),
									String.valueOf(_dStartValue),
									String.valueOf(_dEndValue),
									String.valueOf(_strColor),
									String.valueOf(_strIcon),
									String.valueOf(_sVersionId)		};

	  return astrColumnValues;
  }

  /**
  * Get the names of the primary key columns
  *
  * @return String[] a list of column names
  */
  public final String[] getPkColumnNames()
  { return _pk.getColumnNames(); }

  /**
  * Get all values of the primary key columns
  *
  * @return String[] a list of column values
  */
  public final String[] getPkColumnValues()
  { return _pk.getColumnValues(); }

  /**
  * Get bitmask for all fields having mandatory values
  *
  * @return long a bitmask for all mandatory fields set
  */
  protected final long getAllMandatoryFieldsSetMask()
  {
    // No bit is set, so no field is checked through this mask. The non-null rules for the key
    // parts and KpiId are enforced in their setters.
    return 0;
  }


/**
	* <PRE>Database column KpiId</PRE>
	* This field may not be null.
	*/
	String						_strKpiId = "";
	
	/**
	* Maximum allowed length of field KpiId
	*/
	public final static int		STRKPIID_LENGTH		= 384;


	/**
	* <PRE>Database column DisplayName</PRE>
	*  
	* Display Name of the range
	*/
	String						_strDisplayName;
	
	/**
	* Maximum allowed length of field DisplayName
	*/
	public final static int		STRDISPLAYNAME_LENGTH		= 1000;


	/**
	* <PRE>Database column StartValue</PRE>
	*  
	* Start Value of the range
	*/
	double						_dStartValue = 0.0;


	/**
	* <PRE>Database column EndValue</PRE>
	*  
	* End Value of the range
	*/
	double						_dEndValue = 0.0;


	/**
	* <PRE>Database column Color</PRE>
	*  
	* The color: for example #bceoef
	*/
	String						_strColor;
	
	/**
	* Maximum allowed length of field Color
	*/
	public final static int		STRCOLOR_LENGTH		= 7;


	/**
	* <PRE>Database column Icon</PRE>
	*  
	* The url of the server image to map to the range
	*/
	String						_strIcon;
	
	/**
	* Maximum allowed length of field Icon
	*/
	public final static int		STRICON_LENGTH		= 256;


	/**
	* <PRE>Database column versionId</PRE>
	*  
	* Optimistic locking Column
	*/
	short						_sVersionId = 0;


}
