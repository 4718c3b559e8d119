package com.ibm.wbimonitor.persistence;

import com.ibm.ws.ffdc.FFDCFilter;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent cache row keyed by KpiId, Version and FgsFilterHash (held in _pk), carrying ModelId,
 * the cached KPI value, its last calculation time and the versionId row counter. Version is part
 * of the key and is distinct from versionId.
 */
public class MetaKpiCache extends TomObjectBase implements Serializable
{
public static final String COPYRIGHT = "Copyright Example Vendor 2010.";

private static final long serialVersionUID = 1L;


MetaKpiCache(MetaKpiCachePrimKey pk, boolean newCreated, boolean persistent)
{
	super(newCreated, persistent);
	_pk = pk;
}

public MetaKpiCache(MetaKpiCache obj)
{
	super(obj);
	// The key is copied rather than shared, so changing a key field on the copy through the
	// package-private setters leaves the source object's key untouched.
	_pk = new MetaKpiCachePrimKey(obj._pk);
	copyDataMember(obj);
}


// --------------------------------------------------------------------------------------

/**
 * Takes an exclusive lock on the specified row in the database by a dummy
 * update. This operation does not modify data stored in cache.
 *
 * @param pmi  thread specific persistence info including global transaction
 * @param kpiId  the 'KpiId' primary key attribute
 * @param version  the 'Version' primary key attribute
 * @param fgsFilterHash  the 'FgsFilterHash' primary key attribute
 * @return the value returned by the dummy update
 */

public static final int getXLockOnDb(final PersistenceManagerInterface pmi,
                                     String kpiId,
                                     long version,
                                     long fgsFilterHash)
{
MetaKpiCachePrimKey pk = new MetaKpiCachePrimKey(kpiId, version, fgsFilterHash);

int versionId = 0;
try {
  // Returns whatever the dummy update returns. The cached object for this key, if any, is neither
  // read nor changed.
  versionId = DbAccMetaKpiCache.doDummyUpdate(pmi, pk);
}catch(SQLException e) {

    // Each catch block passes a different probe id ("0001" to "0014") together with its arguments,
    // so a logged failure points to one call site. The SQLException is then rethrown wrapped in an
    // unchecked TomSQLException.
    FFDCFilter.processException(e, MetaKpiCache.class.getName(), "0001", new Object[]{
      pmi , kpiId, Long.valueOf(version), Long.valueOf(fgsFilterHash)});
throw new TomSQLException(e);
}
return versionId;
}

// --------------------------------------------------------------------------------------

static final MetaKpiCache get(final PersistenceManagerInterface pmi,
                                      String kpiId,
                                      long version,
                                      long fgsFilterHash,
                                      boolean findInDb,
                                      TomCacheBase cache,
                                      boolean lockForUpdate)
{                                         
MetaKpiCachePrimKey pk = new MetaKpiCachePrimKey(kpiId, version, fgsFilterHash);

MetaKpiCache obj = (MetaKpiCache)cache.get(pmi, pk, lockForUpdate);
if(obj != null) {
   // a cache hit!
   if(!findInDb || !lockForUpdate || obj.isForUpdate()) {
   	  /**
   	   * when findInDb is false or lockForUpdate is false or
   	   * lockForUpdate is true and obj is already locked for update by same transaction
   	   */
      return obj;
   }
}

// a cache miss if reach this line

if(!findInDb) return null;

// we'll need to find it in DB now
obj = new MetaKpiCache(pk, false, true);
try {
    // No row in the database: null is returned and the cache is left as it was.
    if(DbAccMetaKpiCache.select(pmi, pk, obj, lockForUpdate) == false) {
    	return null;
    }
    
    // Recording the lock lets a later get with lockForUpdate for this key be answered from the
    // cache without another database read.
    if(lockForUpdate)
    	obj.setForUpdate(true);

    // add it to cache
    MetaKpiCache obj2 = (MetaKpiCache)cache.addOrReplace(obj, 1);
    return obj2;
}catch(SQLException e) {

    FFDCFilter.processException(e, MetaKpiCache.class.getName(), "0002", new Object[]{
      pmi , kpiId, Long.valueOf(version), Long.valueOf(fgsFilterHash),
      Boolean.valueOf(findInDb), cache, Boolean.valueOf(lockForUpdate)});
throw new TomSQLException(e);
}
}

static final void delete(final PersistenceManagerInterface pmi,
                                 String kpiId,
                                 long version,
                                 long fgsFilterHash,
                                 TomCacheBase cache,
                                 boolean deleteDb)
{
if(TraceLog.isTracing)
	TraceLog.entry(String.valueOf(kpiId) + ", " + String.valueOf(version) + ", " + String.valueOf(fgsFilterHash));

MetaKpiCachePrimKey pk = new MetaKpiCachePrimKey(kpiId, version, fgsFilterHash);

int rowCount = 0;

MetaKpiCache obj = (MetaKpiCache)cache.get(pmi, pk, false);
boolean deleteFromDb = true;
if(obj != null) {
   if(cache.delete(pk)) rowCount = 1;

   // A newly created object has no database row yet, so removing it from the cache is enough, even
   // when deleteDb is true.
   if(obj.isNewCreated()) {
   	 // no need to delete DB record
     deleteFromDb = false;
   }
}

if(deleteFromDb && deleteDb) {
   // we still need to delete data from DB
   try {
      // When the database delete runs, its row count replaces the 1 counted for the cache removal.
      // The count is used only for the exit trace.
      rowCount = DbAccMetaKpiCache.delete(pmi, pk);
   }catch(SQLException e) {
    
      FFDCFilter.processException(e, MetaKpiCache.class.getName(), "0003", new Object[]{
        pmi , kpiId, Long.valueOf(version), Long.valueOf(fgsFilterHash 
        ), cache, Boolean.valueOf(deleteDb)});
   throw new TomSQLException(e);
   }
}

if(TraceLog.isTracing)
	TraceLog.exit(String.valueOf(rowCount));
}


// --------------------------------------------------------------------------------------

/**
 * Find instances in cache which match a given value of KpiId attribute. If
 * forUpdate is true, only persistent instances already locked for update are
 * returned, and every returned instance is marked for update.
 * 
 * @param cache  have it loaded already. It can be always the TomCache or cache
 *               local to current transaction.
 * @param kpiId  value to match.
 * @param forUpdate  whether the instances are selected for update.
 * 
 * @return a collection of MetaKpiCache objects
 */
                                  
static final List selectCacheByKpiId(TomCacheBase cache, String kpiId,  boolean forUpdate)
{

List result = new ArrayList();

int i, len = cache.size();

for(i=0; i<len; ++i) {
   MetaKpiCache obj = (MetaKpiCache)cache.getActiveObjects().get(i);
   if(obj.getKpiId().equals(kpiId)) {
   	  // Objects not yet persisted are always returned, and are marked for update when forUpdate is
   	  // true. A persistent object is returned under forUpdate only if it already holds a lock.
   	  if(!obj.isPersistent()) {
   	  	 if(forUpdate) obj.setForUpdate(true);
   	  	 result.add(obj);
   	  }else {
      	if(!forUpdate || obj.isForUpdate()) {
      		if(forUpdate) obj.setForUpdate(true);
      		result.add(obj);
      	}
      }
   }
}

return result;
}

/**
 * Find instances in db which matches a given value of KpiId attribute, with
 * or without lock. If forUpdate is true, a lock will be hold for each instance
 * found on db. Instances found in db will be added to given cache object if
 * any condition is satisfied:
 * 
 * <ul>
 *   <li> No object with same key exists in cache.
 *   <li> An instance was found in cache but was not locked, while forUpdate
 *        is true.
 * </ul>
 */
                                  
static final List selectDbByKpiId(final PersistenceManagerInterface pmi, String kpiId,  TomCacheBase cache, boolean forUpdate)
{

List result = new ArrayList();
// One buffer object is filled by every fetch, so each row must be copied before it is kept.
MetaKpiCachePrimKey pk = new MetaKpiCachePrimKey();
MetaKpiCache obj = new MetaKpiCache(pk, false, true);
DbAccFetchContext fc = null;

try {
   fc = DbAccMetaKpiCache.openFetchByKpiId(pmi, kpiId, forUpdate);
   
   while(DbAccMetaKpiCache.fetch(fc, obj)) {
   /**
   * For a db instance, check if it's in cache, if so, return the instance
   * in cache. Otherwise, just add it to cache. In anyway, the instance in
   * cache will be returned.
   */
   // an instance found in DB
   MetaKpiCache obj2 = (MetaKpiCache)cache.get(pmi, obj.getPrimKey(), forUpdate);
   if(obj2 != null) {
      // The cached copy is unlocked but the rows were read for update. The database row, which now
      // holds the lock, goes into the cache in its place.
      if(forUpdate == true && obj2.isForUpdate() == false) {
      	 // found in cache, but cache copy is not for lock
         obj2 = null; // try to add db copy to replace cache copy
      }
   }

   if(obj2 == null) { // not in cache
     // Copying is required because obj is overwritten by the next fetch.
     obj2 = new MetaKpiCache(obj);
     if(forUpdate) obj2.setForUpdate(true);

     // try to add it to cache
     obj2 = (MetaKpiCache)cache.addOrReplace(obj2, 1);
   }

   // return the instance in cache
   result.add(obj2);
   }
}catch(SQLException e) {
     
        FFDCFilter.processException(e, MetaKpiCache.class.getName(), "0004", new Object[]{
          pmi , kpiId, cache, Boolean.valueOf(forUpdate)});
  throw new TomSQLException(e);
}finally{
    if(fc != null) {
       try{
           fc.close();
       }catch(SQLException e) {
        
          FFDCFilter.processException(e, MetaKpiCache.class.getName(), "0005", new Object[]{
            pmi , kpiId, cache, Boolean.valueOf(forUpdate)});
    throw new TomSQLException(e);
    }
}
}
return result;
}

/**
 * Find instances in cache which match given values of KpiId, Version
 * attributes. If forUpdate is true, only persistent instances already locked
 * for update are returned, and every returned instance is marked for update.
 * 
 * @param cache  have it loaded already. It can be always the TomCache or cache
 *               local to current transaction.
 * @param kpiId  value to match.
 * @param version  value to match.
 * @param forUpdate  whether the instances are selected for update.
 * 
 * @return a collection of MetaKpiCache objects
 */
                                  
static final List selectCacheByKpiIdAndVersion(TomCacheBase cache, String kpiId, long version,  boolean forUpdate)
{

List result = new ArrayList();

int i, len = cache.size();

for(i=0; i<len; ++i) {
   MetaKpiCache obj = (MetaKpiCache)cache.getActiveObjects().get(i);
   if(obj.getKpiId().equals(kpiId)
      && obj.getVersion() == version) {
   	  if(!obj.isPersistent()) {
   	  	 if(forUpdate) obj.setForUpdate(true);
   	  	 result.add(obj);
   	  }else {
      	// Same rule as selectCacheByKpiId: unpersisted objects always match, and persistent ones
      	// need an existing lock when forUpdate is set.
      	if(!forUpdate || obj.isForUpdate()) {
      		if(forUpdate) obj.setForUpdate(true);
      		result.add(obj);
      	}
      }
   }
}

return result;
}

/**
 * Find instances in db which matches a given value of KpiId, Version
 * attributes, with or without lock. If forUpdate is true, a lock will be hold
 * for each instance found on db. Instances found in db will be added to given
 * cache object if any condition is satisfied:
 * 
 * <ul>
 *   <li> No object with same key exists in cache.
 *   <li> An instance was found in cache but was not locked, while forUpdate
 *        is true.
 * </ul>
 */
                                  
static final List selectDbByKpiIdAndVersion(final PersistenceManagerInterface pmi, String kpiId, long version,  TomCacheBase cache, boolean forUpdate)
{

List result = new ArrayList();
MetaKpiCachePrimKey pk = new MetaKpiCachePrimKey();
MetaKpiCache obj = new MetaKpiCache(pk, false, true);
DbAccFetchContext fc = null;

try {
   fc = DbAccMetaKpiCache.openFetchByKpiIdAndVersion(pmi, kpiId, version, forUpdate);
   
   while(DbAccMetaKpiCache.fetch(fc, obj)) {
   /**
   * For a db instance, check if it's in cache, if so, return the instance
   * in cache. Otherwise, just add it to cache. In anyway, the instance in
   * cache will be returned.
   */
   // an instance found in DB
   MetaKpiCache obj2 = (MetaKpiCache)cache.get(pmi, obj.getPrimKey(), forUpdate);
   if(obj2 != null) {
      if(forUpdate == true && obj2.isForUpdate() == false) {
      	 // found in cache, but cache copy is not for lock
         obj2 = null; // try to add db copy to replace cache copy
      }
   }

   if(obj2 == null) { // not in cache
     // Copy needed because obj is refilled on each fetch.
     obj2 = new MetaKpiCache(obj);
     if(forUpdate) obj2.setForUpdate(true);

     // try to add it to cache
     obj2 = (MetaKpiCache)cache.addOrReplace(obj2, 1);
   }

   // return the instance in cache
   result.add(obj2);
   }
}catch(SQLException e) {
     
        FFDCFilter.processException(e, MetaKpiCache.class.getName(), "0006", new Object[]{
          pmi , kpiId, Long.valueOf(version), cache, Boolean.valueOf(forUpdate)});
  throw new TomSQLException(e);
}finally{
    if(fc != null) {
       try{
           fc.close();
       }catch(SQLException e) {
        
          FFDCFilter.processException(e, MetaKpiCache.class.getName(), "0007", new Object[]{
            pmi , kpiId, Long.valueOf(version), cache, Boolean.valueOf(forUpdate)});
    throw new TomSQLException(e);
    }
}
}
return result;
}

/**
 * Find instances in cache which match given values of KpiId, Version,
 * FgsFilterHash attributes. If forUpdate is true, only persistent instances
 * already locked for update are returned, and every returned instance is
 * marked for update.
 * 
 * @param cache  have it loaded already. It can be always the TomCache or cache
 *               local to current transaction.
 * @param kpiId  value to match.
 * @param version  value to match.
 * @param fgsFilterHash  value to match.
 * @param forUpdate  whether the instances are selected for update.
 * 
 * @return a collection of MetaKpiCache objects
 */
                                  
static final List selectCacheByKpiIdAndVersionAndHash(TomCacheBase cache, String kpiId, long version, long fgsFilterHash,  boolean forUpdate)
{

List result = new ArrayList();

int i, len = cache.size();

for(i=0; i<len; ++i) {
   MetaKpiCache obj = (MetaKpiCache)cache.getActiveObjects().get(i);
   if(obj.getKpiId().equals(kpiId)
      && obj.getVersion() == version
      && obj.getFgsFilterHash() == fgsFilterHash) {
   	  if(!obj.isPersistent()) {
   	  	 if(forUpdate) obj.setForUpdate(true);
   	  	 result.add(obj);
   	  }else {
      	if(!forUpdate || obj.isForUpdate()) {
      		if(forUpdate) obj.setForUpdate(true);
      		result.add(obj);
      	}
      }
   }
}

return result;
}

/**
 * Find instances in db which matches a given value of KpiId, Version,
 * FgsFilterHash attributes, with or without lock. If forUpdate is true, a lock
 * will be hold for each instance found on db. Instances found in db will be
 * added to given cache object if any condition is satisfied:
 * 
 * <ul>
 *   <li> No object with same key exists in cache.
 *   <li> An instance was found in cache but was not locked, while forUpdate
 *        is true.
 * </ul>
 */
                                  
static final List selectDbByKpiIdAndVersionAndHash(final PersistenceManagerInterface pmi, String kpiId, long version, long fgsFilterHash,  TomCacheBase cache, boolean forUpdate)
{

List result = new ArrayList();
MetaKpiCachePrimKey pk = new MetaKpiCachePrimKey();
MetaKpiCache obj = new MetaKpiCache(pk, false, true);
DbAccFetchContext fc = null;

try {
   fc = DbAccMetaKpiCache.openFetchByKpiIdAndVersionAndHash(pmi, kpiId, version, fgsFilterHash, forUpdate);
   
   while(DbAccMetaKpiCache.fetch(fc, obj)) {
   /**
   * For a db instance, check if it's in cache, if so, return the instance
   * in cache. Otherwise, just add it to cache. In anyway, the instance in
   * cache will be returned.
   */
   // an instance found in DB
   MetaKpiCache obj2 = (MetaKpiCache)cache.get(pmi, obj.getPrimKey(), forUpdate);
   if(obj2 != null) {
      if(forUpdate == true && obj2.isForUpdate() == false) {
      	 // found in cache, but cache copy is not for lock
         obj2 = null; // try to add db copy to replace cache copy
      }
   }

   if(obj2 == null) { // not in cache
     // Copy needed because obj is refilled on each fetch.
     obj2 = new MetaKpiCache(obj);
     if(forUpdate) obj2.setForUpdate(true);

     // try to add it to cache
     obj2 = (MetaKpiCache)cache.addOrReplace(obj2, 1);
   }

   // return the instance in cache
   result.add(obj2);
   }
}catch(SQLException e) {
     
        FFDCFilter.processException(e, MetaKpiCache.class.getName(), "0008", new Object[]{
          pmi , kpiId, Long.valueOf(version), Long.valueOf(fgsFilterHash ), cache, Boolean.valueOf(forUpdate)});
  throw new TomSQLException(e);
}finally{
    if(fc != null) {
       try{
           fc.close();
       }catch(SQLException e) {
        
          FFDCFilter.processException(e, MetaKpiCache.class.getName(), "0009", new Object[]{
            pmi , kpiId, Long.valueOf(version), Long.valueOf(fgsFilterHash 
            ), cache, Boolean.valueOf(forUpdate)});
    throw new TomSQLException(e);
    }
}
}
return result;
}

// find by ModelId
static final int deleteCacheByModelId(final TomCacheBase cache, String modelId)
{
// Keys are collected first and deleted in a second pass, so the active-object list is not changed
// while it is being scanned.
List pkList = new ArrayList();

int i, len = cache.size();

// scan objects in cache to find match
for(i=0; i<len; ++i) {
    MetaKpiCache obj = (MetaKpiCache)cache.getActiveObjects().get(i);
    
    if(obj.getModelId().equals(modelId)) {
    	pkList.add(obj._pk);
    }
}

len = pkList.size();


for(i=0; i<len; ++i) {
    cache.delete((MetaKpiCachePrimKey)pkList.get(i));
}

// Returns the number of matching keys found, whether or not each cache.delete reported a removal.
return len;
}

static final void deleteByModelId(final PersistenceManagerInterface pmi,
                                      String modelId,
                                      final TomCacheBase cache,
                                      boolean deleteDb)
{
if(TraceLog.isTracing)
	TraceLog.entry(String.valueOf(modelId));
int rowCount = 0;

// Every cached match is dropped, including newly created ones. Unlike delete, the database delete
// below is issued for the whole ModelId regardless.
rowCount = deleteCacheByModelId(cache, modelId);

if(deleteDb) {
   try {
       // The database row count replaces the cache count. It is used only for the exit trace. With
       // deleteDb false, only the cache is changed.
       rowCount = DbAccMetaKpiCache.deleteDbByModelId(pmi, modelId);
   }catch(SQLException e) {
    
          FFDCFilter.processException(e, MetaKpiCache.class.getName(), "0010", new Object[]{
            pmi , modelId, cache, Boolean.valueOf(deleteDb)});
   throw new TomSQLException(e);
   }
}

if(TraceLog.isTracing)
	TraceLog.exit(String.valueOf(rowCount));
}


// find by ModelId, Version
static final int deleteCacheByModelIdAndVersion(final TomCacheBase cache, String modelId, long version)
{
List pkList = new ArrayList();

int i, len = cache.size();

// scan objects in cache to find match
for(i=0; i<len; ++i) {
    MetaKpiCache obj = (MetaKpiCache)cache.getActiveObjects().get(i);
    
    if(obj.getModelId().equals(modelId)
       && obj.getVersion() == version) {
    	pkList.add(obj._pk);
    }
}

len = pkList.size();


for(i=0; i<len; ++i) {
    cache.delete((MetaKpiCachePrimKey)pkList.get(i));
}

return len;
}

static final void deleteByModelIdAndVersion(final PersistenceManagerInterface pmi,
                                      String modelId,
                                      long version,
                                      final TomCacheBase cache,
                                      boolean deleteDb)
{
if(TraceLog.isTracing)
	TraceLog.entry(String.valueOf(modelId) + ", " + String.valueOf(version));
int rowCount = 0;

rowCount = deleteCacheByModelIdAndVersion(cache, modelId, version);

if(deleteDb) {
   try {
       // Database count replaces the cache count, and only for tracing.
       rowCount = DbAccMetaKpiCache.deleteDbByModelIdAndVersion(pmi, modelId, version);
   }catch(SQLException e) {
    
          FFDCFilter.processException(e, MetaKpiCache.class.getName(), "0011", new Object[]{
            pmi , modelId, Long.valueOf(version), cache, Boolean.valueOf(deleteDb)});
   throw new TomSQLException(e);
   }
}

if(TraceLog.isTracing)
	TraceLog.exit(String.valueOf(rowCount));
}


// find by KpiId
static final int deleteCacheByKpiId(final TomCacheBase cache, String kpiId)
{
List pkList = new ArrayList();

int i, len = cache.size();

// scan objects in cache to find match
for(i=0; i<len; ++i) {
    MetaKpiCache obj = (MetaKpiCache)cache.getActiveObjects().get(i);
    
    if(obj.getKpiId().equals(kpiId)) {
    	pkList.add(obj._pk);
    }
}

len = pkList.size();


for(i=0; i<len; ++i) {
    cache.delete((MetaKpiCachePrimKey)pkList.get(i));
}

return len;
}

static final void deleteByKpiId(final PersistenceManagerInterface pmi,
                                      String kpiId,
                                      final TomCacheBase cache,
                                      boolean deleteDb)
{
if(TraceLog.isTracing)
	TraceLog.entry(String.valueOf(kpiId));
int rowCount = 0;

rowCount = deleteCacheByKpiId(cache, kpiId);

if(deleteDb) {
   try {
       // Database count replaces the cache count, and only for tracing.
       rowCount = DbAccMetaKpiCache.deleteDbByKpiId(pmi, kpiId);
   }catch(SQLException e) {
    
          FFDCFilter.processException(e, MetaKpiCache.class.getName(), "0012", new Object[]{
            pmi , kpiId, cache, Boolean.valueOf(deleteDb)});
   throw new TomSQLException(e);
   }
}

if(TraceLog.isTracing)
	TraceLog.exit(String.valueOf(rowCount));
}


// find by KpiId, Version
static final int deleteCacheByKpiIdAndVersion(final TomCacheBase cache, String kpiId, long version)
{
List pkList = new ArrayList();

int i, len = cache.size();

// scan objects in cache to find match
for(i=0; i<len; ++i) {
    MetaKpiCache obj = (MetaKpiCache)cache.getActiveObjects().get(i);
    
    if(obj.getKpiId().equals(kpiId)
       && obj.getVersion() == version) {
    	pkList.add(obj._pk);
    }
}

len = pkList.size();


for(i=0; i<len; ++i) {
    cache.delete((MetaKpiCachePrimKey)pkList.get(i));
}

return len;
}

static final void deleteByKpiIdAndVersion(final PersistenceManagerInterface pmi,
                                      String kpiId,
                                      long version,
                                      final TomCacheBase cache,
                                      boolean deleteDb)
{
if(TraceLog.isTracing)
	TraceLog.entry(String.valueOf(kpiId) + ", " + String.valueOf(version));
int rowCount = 0;

rowCount = deleteCacheByKpiIdAndVersion(cache, kpiId, version);

if(deleteDb) {
   try {
       // Database count replaces the cache count, and only for tracing.
       rowCount = DbAccMetaKpiCache.deleteDbByKpiIdAndVersion(pmi, kpiId, version);
   }catch(SQLException e) {
    
          FFDCFilter.processException(e, MetaKpiCache.class.getName(), "0013", new Object[]{
            pmi , kpiId, Long.valueOf(version), cache, Boolean.valueOf(deleteDb)});
   throw new TomSQLException(e);
   }
}

if(TraceLog.isTracing)
	TraceLog.exit(String.valueOf(rowCount));
}


// find by KpiId, Version, FgsFilterHash
static final int deleteCacheByKpiIdAndVersionAndHash(final TomCacheBase cache, String kpiId, long version, long fgsFilterHash)
{
List pkList = new ArrayList();

int i, len = cache.size();

// scan objects in cache to find match
for(i=0; i<len; ++i) {
    MetaKpiCache obj = (MetaKpiCache)cache.getActiveObjects().get(i);
    
    if(obj.getKpiId().equals(kpiId)
       && obj.getVersion() == version
       && obj.getFgsFilterHash() == fgsFilterHash) {
    	pkList.add(obj._pk);
    }
}

len = pkList.size();


for(i=0; i<len; ++i) {
    cache.delete((MetaKpiCachePrimKey)pkList.get(i));
}

return len;
}

static final void deleteByKpiIdAndVersionAndHash(final PersistenceManagerInterface pmi,
                                      String kpiId,
                                      long version,
                                      long fgsFilterHash,
                                      final TomCacheBase cache,
                                      boolean deleteDb)
{
if(TraceLog.isTracing)
	TraceLog.entry(String.valueOf(kpiId) + ", " + String.valueOf(version) + ", " + String.valueOf(fgsFilterHash));
int rowCount = 0;

rowCount = deleteCacheByKpiIdAndVersionAndHash(cache, kpiId, version, fgsFilterHash);

if(deleteDb) {
   try {
       // Database count replaces the cache count, and only for tracing.
       rowCount = DbAccMetaKpiCache.deleteDbByKpiIdAndVersionAndHash(pmi, kpiId, version, fgsFilterHash);
   }catch(SQLException e) {
    
          FFDCFilter.processException(e, MetaKpiCache.class.getName(), "0014", new Object[]{
            pmi , kpiId, Long.valueOf(version), Long.valueOf(fgsFilterHash), cache, Boolean.valueOf(deleteDb)});
   throw new TomSQLException(e);
   }
}

if(TraceLog.isTracing)
	TraceLog.exit(String.valueOf(rowCount));
}


// --------------------------------------------------------------------------------------

@Override
final PreparedStatement newInsertStatement(final PersistenceManagerInterface pmi) throws SQLException
{
return DbAccMetaKpiCache.newInsertStatement(pmi);
}

@Override
final PreparedStatement newUpdateStatement(final PersistenceManagerInterface pmi) throws SQLException
{
return DbAccMetaKpiCache.newUpdateStatement(pmi);
}
@Override
final void insertDb(final PersistenceManagerInterface pmi, PreparedStatement pstmt) throws SQLException
{
// Only binds this object's values to the caller's statement. Executing it is left to the caller of
// this overload.
DbAccMetaKpiCache.insert(pmi, this, pstmt);
}

@Override
final void insertDb(final PersistenceManagerInterface pmi) throws SQLException
{
PreparedStatement pstmt = newInsertStatement(pmi);
try {
DbAccMetaKpiCache.insert(pmi, this, pstmt);
// In this overload the statement is created, executed and closed here.
pstmt.executeUpdate();
} finally {
pstmt.close();
}
}

@Override
final void updateDb(final PersistenceManagerInterface pmi, PreparedStatement pstmt) throws SQLException
{
// The current key is passed separately so the update can address this row by its primary key.
DbAccMetaKpiCache.update(pmi, _pk, this, pstmt);
}

@Override
final boolean verifyVersionAndLock(final PersistenceManagerInterface pmi, boolean forUpdate) throws SQLException
{
// Compares the in-memory versionId with the stored one, optionally locking the row, as an
// optimistic-concurrency check.
return DbAccMetaKpiCache.verifyVersionAndLock(pmi, _pk, getVersionId(), forUpdate);
}

static final boolean hasLobColumns()
{
return false;
}


// no LOB columns, so there is nothing to update
@Override
final void updateLobs4Oracle(PersistenceManagerInterface pmi)
throws SQLException
{
}


public String getKpiId()
{
return _pk._strKpiId;
}

public static String getKpiIdDefault()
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


public long getVersion()
{
return _pk._lVersion;
}

public static long getVersionDefault()
{
return 0;
}


public long getFgsFilterHash()
{
return _pk._lFgsFilterHash;
}

public static long getFgsFilterHashDefault()
{
return 0;
}


public java.lang.Double getKpiCacheValue()
{
return _dKpiCacheValue;
}


public UTCDate getKpiLastCalculationTime()
{
return _tsKpiLastCalculationTime;
}


@Override
short getVersionId()
{
return _sVersionId;
}


// --------------------------------------------------------------------------------------
final void setKpiId(String value) throws  InvalidLengthException
{
// Null is rejected before writeAccess is called. A value that is too long is rejected after it.
if(value == null)
   throw new TomFieldNullException(getClassName() + ".KpiId");

writeAccess();

// The limit counts Java chars. A 385-char value throws InvalidLengthException with {value, 384,
// 385}.
if(value != null
   && value.length() > 384) {
   throw new InvalidLengthException(new Object[]{value, new Integer(384), new Integer(value.length())});
}

// The key is changed in place. A cached object whose key changes may no longer be found under its
// old key.
_pk._strKpiId = value;
}

public final void setModelId(String value) throws  InvalidLengthException
{
if(value == null)
   throw new TomFieldNullException(getClassName() + ".ModelId");

writeAccess();

if(value != null
   && value.length() > STRMODELID_LENGTH) {
   throw new InvalidLengthException(new Object[]{value, new Integer(STRMODELID_LENGTH), new Integer(value.length())});
}

_strModelId = value;
}

final void setVersion(long value)
{
writeAccess();
_pk._lVersion = value;
}

final void setFgsFilterHash(long value)
{
writeAccess();
_pk._lFgsFilterHash = value;
}

public final void setKpiCacheValue(java.lang.Double value)
{
writeAccess();
_dKpiCacheValue = value;
}

public final void setKpiLastCalculationTime(UTCDate value)
{
writeAccess();
_tsKpiLastCalculationTime = value;
}

final void setVersionId(short versionId)
{
writeAccess();
_sVersionId = versionId;
}

@Override
final TomObjectPkBase getPrimKey() { return _pk; }

@Override
final boolean isTemplate() { return false; }


/**
 * Only non-key columns, in the same order as the indexes in getColumnValues. Key columns come from
 * the primary key object.
 */
static final String[] aStrColumnNames = {"ModelId",

"KpiCacheValue",

"KpiLastCalculationTime",

"versionId"};


@Override
public final String[] getColumnNames()
{
return aStrColumnNames;
}

@Override
public final String[] getColumnValues()
{
String[] values = new String[4];
values[0] = String.valueOf(_strModelId);

// String.valueOf turns a null Double or UTCDate into the text "null".
values[1] = String.valueOf(_dKpiCacheValue);

values[2] = String.valueOf(_tsKpiLastCalculationTime);

values[3] = String.valueOf(_sVersionId);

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

@Override
protected final long getAllMandatoryFieldsSetMask()
{
// No field contributes a bit, so the mask is always 0.
long mandatorySetMask = 0;



return mandatorySetMask;
}

@Override
final void copyDataMember(TomObjectBase obj)
{
super.copyDataMember(obj);

// Key fields are not copied here. The copy constructor copies the key separately.
MetaKpiCache o = (MetaKpiCache) obj;
_strModelId = o._strModelId;
_dKpiCacheValue = o._dKpiCacheValue;
_tsKpiLastCalculationTime = o._tsKpiLastCalculationTime;
_sVersionId = o._sVersionId;
}

/**
 * Starts as "", matching getModelIdDefault.
 */
String _strModelId = "";
public static final int STRMODELID_LENGTH = 128;
java.lang.Double _dKpiCacheValue;
UTCDate _tsKpiLastCalculationTime;
short _sVersionId = 0;

MetaKpiCachePrimKey _pk;

}
