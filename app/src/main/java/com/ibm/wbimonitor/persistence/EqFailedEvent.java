package com.ibm.wbimonitor.persistence;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Data class for failed event database objects. Objects are held in a
 * cache and read from and written to the database through
 * <code>DbAccEqFailedEvent</code>.
 * <p>
 *
 * Class Name : <code>com.ibm.wbimonitor.persistence.EqFailedEvent</code>
 * <p>
 *
 * @see com.ibm.wbimonitor.persistence.DbAccEqFailedEvent
 */

 @SuppressWarnings("unchecked")
public class EqFailedEvent extends TomObjectBase implements java.io.Serializable {


public final static String COPYRIGHT =
"\n\n(C) Copyright Example Software Ltd. 2001, 2007.\n\n";

	EqFailedEvent (EqFailedEventPrimKey primKey
											,boolean realObjCreation
											,boolean setDefaults
											) 
	{
		super(realObjCreation, setDefaults);
		_pk         = primKey;
	} // constructor

	/**
	 * Copy Constructor
	 */
	public EqFailedEvent(EqFailedEvent source) {

		super(source);


		_pk = new EqFailedEventPrimKey( source._pk );
		copyDataMember(source);
	}



   /**
    * Method to issue a dummy update on the EQFAILEDEVENT database table.
    * 
    * @param pm                 PersistenceManager
    * @param strDBID            DBID
    * @return  Result of the dummy update
    */
   public static final int getXLockOnDb(PersistenceManagerInterface pm,
                                        String strDBID)
   {
      // Updating the row for this DBID without changing it makes the database hold a write lock on
      // that row for the rest of the transaction.
      EqFailedEventPrimKey pk = new EqFailedEventPrimKey(strDBID);
      int iRet = 0;
      try {
         iRet = DbAccEqFailedEvent.doDummyUpdate(pm,pk);
      }
      catch (SQLException e) {
         // The method declares no checked exceptions, so the SQLException is rethrown as the
         // unchecked TomSQLException, keeping only its text.
         throw new TomSQLException(e.toString());
      }

      return iRet;
   }


   //----------------------------------------------------------------
   // CLASS METHODS FOR CACHE AND DB HANDLING
   //----------------------------------------------------------------

   /**
    * Method to get an object from cache or from database.
    * 
    * @param pm                 PersistenceManager
    * @param strDBID             DBID
    * @param boolReadFromDb     If false, the object if not in cache is not
    *                           read from the database.
    * @param cache              Cache containing the object
    * @param boolContainerLocked if true, the DB object must be locked.
    * @return             The found object.
    */
   final static EqFailedEvent get(PersistenceManagerInterface pm
                                  ,String strDBID
                                  ,boolean boolReadFromDb
                                  ,TomCacheBase cache
                                  ,boolean boolContainerLocked
                                  )
   {
      EqFailedEventPrimKey pk = new EqFailedEventPrimKey(strDBID);
      // Passing boolContainerLocked through lets the cache take part in the lock decision; the
      // check below still guards against an unlocked cached copy.
      EqFailedEvent eqFailedEvent = (EqFailedEvent)cache.get(pm, pk, boolContainerLocked);

      // A cached copy is not enough when a lock is wanted but the copy was not read for update; it
      // is then read again with the lock. With boolReadFromDb false, a cached copy is returned as
      // it is, locked or not.
      if ((eqFailedEvent == null) || (boolReadFromDb && boolContainerLocked
                                     && !eqFailedEvent.isForUpdate())) 
      {
         // Only reached when the object is missing from the cache, because the second branch of
         // the condition above needs boolReadFromDb.
         if (!boolReadFromDb) {
            // don't go into Db.
            return null;
         }

         // The new object is only cached after a row is found; otherwise it is discarded.
         eqFailedEvent = new EqFailedEvent( pk
                                           ,false,true);
         try {
            if (DbAccEqFailedEvent.select(pm,pk,eqFailedEvent,boolContainerLocked)) {
                if (boolContainerLocked)
                    eqFailedEvent.setForUpdate(true);
                // The instance the cache returns is the one handed back, so callers share the
                // cached object rather than the one just read.
                eqFailedEvent = (EqFailedEvent)cache.addOrReplace(eqFailedEvent, 1);
            }
            else  {
               // No row for the key: the caller gets null, and nothing is put into the cache.
               return null;
            }
         }
         catch (SQLException e) {
            throw new TomSQLException(e.toString());
         }
      }
      return eqFailedEvent;
   }

   /**
    * Delete an EqFailedEvent.
    * <p>
    *
    * @param pm                 PersistenceManager
    * @param strDBID            DBID
    * @param cache              Class Cache
    * @param deleteFromDb       If false, don't delete the object from DB.
    */
   final static void delete(PersistenceManagerInterface pm
                            ,String strDBID
                            ,TomCacheBase cache
                            ,boolean      deleteFromDb
                            ) 
   {
      if (TraceLog.isTracing) TraceLog.entry(String.valueOf(strDBID));

      EqFailedEventPrimKey pk = new EqFailedEventPrimKey(strDBID);
      EqFailedEvent eqFailedEvent = (EqFailedEvent)cache.get(pm,pk, false);

      int iRet = 0;
      boolean mustDeleteFromDb = true;

      if (eqFailedEvent != null) {
        // The result is 1 only when the cache actually removed the entry.
        if (cache.delete(pk)) iRet = 1;

        // An object created in this unit of work has never been written, so there is no row to
        // delete. The cache removal alone is enough.
        if (eqFailedEvent.isNewCreated()) {
            mustDeleteFromDb = false;
        }
      }

      if (mustDeleteFromDb && deleteFromDb)
          try {
              // When the database delete runs, its count replaces the cache count in the traced
              // result.
              iRet = DbAccEqFailedEvent.delete(pm,pk);
          }
          catch (SQLException e) {
              throw new TomSQLException(e);
          }

     // The traced value is 0 when the object was neither in the cache nor deleted from the
     // database.
     if (TraceLog.isTracing) TraceLog.exit(String.valueOf(iRet));

   } // delete

   /**
    * Get all EqFailedEvent's of one instance from cache, sorted by EqSequence.
    * <p>
    *
    * @param cache              cache containing the object
    * @param instanceDBID  InstanceDBID the objects must match.
    * @param boolContainerLocked if true, the result list objects must be locked.
    */
   final static java.util.List selectCacheByInstance(
            TomCacheBase cache
           ,String instanceDBID
           ,boolean boolContainerLocked ) 
   {

       java.util.List result = new java.util.ArrayList();

       int cacheSize = cache.size();
       for (int i = 0; i < cacheSize; i++) {
          // This walks indexes up to cache.size() and so relies on that count matching the length
          // of getActiveObjects().
          EqFailedEvent eqFailedEvent = (EqFailedEvent)cache.getActiveObjects().get(i);
          if (eqFailedEvent.getInstanceDBID().equals(instanceDBID)) {
            // Objects not yet persistent have no database row to lock, so they always qualify.
            // Persistent ones qualify under a lock request only if they were already read for
            // update.
            if (!eqFailedEvent.isPersistent() || !boolContainerLocked ||
                      eqFailedEvent.isForUpdate() )
            {
                 if (boolContainerLocked)
                    eqFailedEvent.setForUpdate(true);
                 result.add(eqFailedEvent);
            }
          }
       }
       // sort result by EqSequence
       int size = result.size()-1;
       EqFailedEvent one, two;
       // This is an in-place exchange sort in ascending EqSequence order. Equal values may change
       // relative order. Example: sequences 3,1,2 become 1,3,2 after pass i=0, then 1,2,3 after
       // pass i=1. With an empty result, size is -1 and no pass runs.
       for (int i = 0; i < size; i++) {
          one = (EqFailedEvent)result.get(i);
          // j starts at i, so the first comparison is the element with itself and never swaps.
          for (int j = i; j <= size; j++) {
            two = (EqFailedEvent)result.get(j);
            if (one.getEqSequence() > two.getEqSequence()) {
                result.set(i, two);
                result.set(j, one);
                // After a swap, the smaller element now at position i becomes the value later rows
                // are compared against.
                one = two;
            }
          }
       }
       return result;
   }

   /**
    * Get all EqFailedEvent's of one instance from Db.
    * <p>
    *
    * @param pm                 PersistenceManager
    * @param instanceDBID  InstanceDBID the objects must match.
    * @param cache              cache going to hold the results
    * @param boolContainerLocked if true, the DB object must be locked.
    */
   final static java.util.List selectDbByInstance(
    PersistenceManagerInterface pm
   ,String instanceDBID
   ,TomCacheBase cache
   ,boolean boolContainerLocked ) 
   {


      java.util.List result = new java.util.ArrayList();

      // The empty key only seeds the scratch object; each fetch fills in the real key.
      EqFailedEventPrimKey   pk = new EqFailedEventPrimKey();
                                                                   
      EqFailedEvent eqFailedEvent =
                            new EqFailedEvent( pk
                                           ,false,true);

      DbAccFetchContext fc = null;
      try {
         fc = DbAccEqFailedEvent.openFetchByInstance(pm,instanceDBID,boolContainerLocked);
          // One scratch object is filled by every fetch and overwritten by the next row, so it is
          // never put into the cache or the result itself.
          while (DbAccEqFailedEvent.fetch(fc,eqFailedEvent)) {
            EqFailedEvent obj = (EqFailedEvent)cache.get(pm
                                                                   ,eqFailedEvent.getPrimKey()
                                                                   ,boolContainerLocked
                                                                   );
            // An unlocked cached copy is dropped, and the row just read under lock replaces it in
            // the cache.
            if ((obj != null) && boolContainerLocked && !obj.isForUpdate())
                obj = null;

            if (obj == null) {
                // Object is not contained in the cache already
                obj = new EqFailedEvent(eqFailedEvent);

                if (boolContainerLocked) {
                    obj.setForUpdate(true);                    
                }

                // put it into cache
                obj = (EqFailedEvent)cache.addOrReplace(obj
                                              ,1
                                              );
            }

            result.add(obj);   // add to result
          }
      }
      catch (SQLException e) {
         throw new TomSQLException(e.toString());
      }
      finally {
        if (fc != null)
            try {
                // A failure while closing the fetch context is also raised as TomSQLException.
                fc.close();
            }
            catch (SQLException e) {
                throw new TomSQLException(e.toString());
            }
      }

      return result;
    }

   /**
    * Get all EqFailedEvent's from cache.
    * <p>
    *
    * @param cache              cache containing the object
    * @param instanceDBID  InstanceDBID the objects must match.
    * @param eqSequence  EqSequence the objects must match.
    * @param boolContainerLocked if true, the result list objects must be locked.
    */
   final static java.util.List selectCacheBySequence(
            TomCacheBase cache
           ,String instanceDBID
           ,long eqSequence
           ,boolean boolContainerLocked ) 
   {

       java.util.List result = new java.util.ArrayList();

       int cacheSize = cache.size();
       for (int i = 0; i < cacheSize; i++) {
          EqFailedEvent eqFailedEvent = (EqFailedEvent)cache.getActiveObjects().get(i);
          // Unlike selectCacheByInstance, this result is returned in cache order and is not
          // sorted.
          if (eqFailedEvent.getInstanceDBID().equals(instanceDBID) &&
                   (eqFailedEvent.getEqSequence() == eqSequence)) {
            if (!eqFailedEvent.isPersistent() || !boolContainerLocked ||
                      eqFailedEvent.isForUpdate() )
            {
                 if (boolContainerLocked)
                    eqFailedEvent.setForUpdate(true);
                 result.add(eqFailedEvent);
            }
          }
       }
      return result;
   }

   /**
    * Get all EqFailedEvent's from Db.
    * <p>
    *
    * @param pm                 PersistenceManager
    * @param instanceDBID  InstanceDBID the objects must match.
    * @param eqSequence  EqSequence the objects must match.
    * @param cache              cache going to hold the results
    * @param boolContainerLocked if true, the DB object must be locked.
    */
   final static java.util.List selectDbBySequence(
    PersistenceManagerInterface pm
   ,String instanceDBID
   ,long eqSequence
   ,TomCacheBase cache
   ,boolean boolContainerLocked ) 
   {


      java.util.List result = new java.util.ArrayList();

      EqFailedEventPrimKey   pk = new EqFailedEventPrimKey();
                                                                   
      EqFailedEvent eqFailedEvent =
                            new EqFailedEvent( pk
                                           ,false,true);

      DbAccFetchContext fc = null;
      try {
         fc = DbAccEqFailedEvent.openFetchBySequence(pm,instanceDBID,eqSequence,boolContainerLocked);
          while (DbAccEqFailedEvent.fetch(fc,eqFailedEvent)) {
            EqFailedEvent obj = (EqFailedEvent)cache.get(pm
                                                                   ,eqFailedEvent.getPrimKey()
                                                                   ,boolContainerLocked
                                                                   );
            if ((obj != null) && boolContainerLocked && !obj.isForUpdate())
                obj = null;

            if (obj == null) {
                // Object is not contained in the cache already
                obj = new EqFailedEvent(eqFailedEvent);

                if (boolContainerLocked) {
                    obj.setForUpdate(true);                    
                }

                // put it into cache
                obj = (EqFailedEvent)cache.addOrReplace(obj
                                              ,1
                                              );
            }

            result.add(obj);   // add to result
          }
      }
      catch (SQLException e) {
         throw new TomSQLException(e.toString());
      }
      finally {
        if (fc != null)
            try {
                fc.close();
            }
            catch (SQLException e) {
                throw new TomSQLException(e.toString());
            }
      }

      return result;
    }

   /**
    * Get all EqFailedEvent's from cache.
    * <p>
    *
    * @param cache              cache containing the object
    * @param eqSequence  EqSequence the objects must match.
    * @param boolContainerLocked if true, the result list objects must be locked.
    */
   final static java.util.List selectCacheByEqSequence(
            TomCacheBase cache
           ,long eqSequence
           ,boolean boolContainerLocked ) 
   {

       java.util.List result = new java.util.ArrayList();

       int cacheSize = cache.size();
       for (int i = 0; i < cacheSize; i++) {
          EqFailedEvent eqFailedEvent = (EqFailedEvent)cache.getActiveObjects().get(i);
          // This matches across all instances, not just one.
          if ((eqFailedEvent.getEqSequence() == eqSequence)) {
            if (!eqFailedEvent.isPersistent() || !boolContainerLocked ||
                      eqFailedEvent.isForUpdate() )
            {
                 if (boolContainerLocked)
                    eqFailedEvent.setForUpdate(true);
                 result.add(eqFailedEvent);
            }
          }
       }
      return result;
   }

   /**
    * Get all EqFailedEvent's from Db.
    * <p>
    *
    * @param pm                 PersistenceManager
    * @param eqSequence  EqSequence the objects must match.
    * @param cache              cache going to hold the results
    * @param boolContainerLocked if true, the DB object must be locked.
    */
   final static java.util.List selectDbByEqSequence(
    PersistenceManagerInterface pm
   ,long eqSequence
   ,TomCacheBase cache
   ,boolean boolContainerLocked ) 
   {


      java.util.List result = new java.util.ArrayList();

      EqFailedEventPrimKey   pk = new EqFailedEventPrimKey();
                                                                   
      EqFailedEvent eqFailedEvent =
                            new EqFailedEvent( pk
                                           ,false,true);

      DbAccFetchContext fc = null;
      try {
         fc = DbAccEqFailedEvent.openFetchByEqSequence(pm,eqSequence,boolContainerLocked);
          while (DbAccEqFailedEvent.fetch(fc,eqFailedEvent)) {
            EqFailedEvent obj = (EqFailedEvent)cache.get(pm
                                                                   ,eqFailedEvent.getPrimKey()
                                                                   ,boolContainerLocked
                                                                   );
            if ((obj != null) && boolContainerLocked && !obj.isForUpdate())
                obj = null;

            if (obj == null) {
                // Object is not contained in the cache already
                obj = new EqFailedEvent(eqFailedEvent);

                if (boolContainerLocked) {
                    obj.setForUpdate(true);                    
                }

                // put it into cache
                obj = (EqFailedEvent)cache.addOrReplace(obj
                                              ,1
                                              );
            }

            result.add(obj);   // add to result
          }
      }
      catch (SQLException e) {
         throw new TomSQLException(e.toString());
      }
      finally {
        if (fc != null)
            try {
                fc.close();
            }
            catch (SQLException e) {
                throw new TomSQLException(e.toString());
            }
      }

      return result;
    }

   /**
    * Delete from Cache, using ByInstance Option.
    *
    * @param cache              cache containing the object
    * @param instanceDBID  InstanceDBID the objects must match.
    * @return number of elements deleted.
    */
   final static int deleteCacheByInstance(
                                              TomCacheBase cache
                                             ,String instanceDBID
                                             )
   {
     java.util.ArrayList pksToDelete = new java.util.ArrayList();

     int cacheSize = cache.size();

     // Keys are collected first and removed afterwards, so removals do not disturb the index walk
     // over the active objects.
     for (int i = 0; i < cacheSize; i++) {
        EqFailedEvent obj = (EqFailedEvent)cache.getActiveObjects().get(i);
        if (obj.getInstanceDBID().equals(instanceDBID)) {
            pksToDelete.add(obj._pk);
        }
     }

     int iCntObj = pksToDelete.size();
     for (int i = 0; i < iCntObj; i++)
        cache.delete((EqFailedEventPrimKey)pksToDelete.get(i));

     return iCntObj;
   }

   /**
    * Deletes all EqFailedEvent's of one instance from the cache and,
    * if requested, from the Db.
    *
    * @param pm                 PersistenceManager
    * @param instanceDBID  InstanceDBID the objects must match.
    * @param cache              Class cache
    * @param deleteFromDb    should Db object be deleted as well
    */
   final static void deleteByInstance(PersistenceManagerInterface pm
                                     ,String instanceDBID
                                     ,TomCacheBase cache
                                     ,boolean deleteFromDb
                                     ) 
   {
   if (TraceLog.isTracing) {
       TraceLog.entry(String.valueOf(instanceDBID));
   }

   int iRet = 0;

   // The cache is cleared regardless of deleteFromDb, and new objects are removed as well as
   // persistent ones.
   iRet = deleteCacheByInstance(cache,instanceDBID);

   if (deleteFromDb)  {
       try {
            // The traced result then shows the database row count instead of the cache count.
            iRet = DbAccEqFailedEvent.deleteDbByInstance(pm
                                                               ,instanceDBID
                                                               );
       }
       catch (SQLException e) {
       throw new  TomSQLException(e);
       }
   }


    if (TraceLog.isTracing) {
        TraceLog.exit(String.valueOf(iRet));
    }
   }

   //----------------------------------------------------------------
   // METHODS FOR SAVING CACHE CHANGES IN DB
   //----------------------------------------------------------------

   /**
    * Method for creating database insert statement.
    * Method will be called by framework when a cache change needs to be
    * written into the database.
    */
   final PreparedStatement newInsertStatement(PersistenceManagerInterface pm)
            throws SQLException
   {
      return DbAccEqFailedEvent.newInsertStatement(pm);
   }

   /**
    * Method for creating database update statement.
    * Method will be called by framework when a cache change needs to be
    * written into the database.
    */
   final PreparedStatement newUpdateStatement(PersistenceManagerInterface pm)
            throws SQLException
   {
      return DbAccEqFailedEvent.newUpdateStatement(pm);
   }

   /**
    * Method for writing the object information into the insert statement.
    * Method will be called by framework when a cache change needs to be
    * written into the database.
    */
   final void insertDb(PersistenceManagerInterface pm,
                       PreparedStatement insertStmt)
            throws SQLException
   {

      DbAccEqFailedEvent.insert(pm,this,insertStmt);
   }

   /**
    * Method for writing the object information into the insert statement.
    * The data will not be batched but directly saved in the DB.
    * Method will be called by framework when a cache change needs to be
    * written into the database.
    */
   final void insertDb(PersistenceManagerInterface pm)
            throws SQLException
   {
      // Unlike the batched variant, this builds, executes and closes its own statement
      // immediately.
      PreparedStatement stmt = newInsertStatement(pm);
      try {
         DbAccEqFailedEvent.insert(pm,this,stmt);
         stmt.executeUpdate();
      }
      finally {
         stmt.close();
      }
      // 10: Oracle 9i with thin driver
      if (pm.getDbSystem() == 10)
          updateLobs4Oracle(pm);
   }

   /**
    * Method for writing the object information into the update statement.
    * Method will be called by framework when a cache change needs to be
    * written into the database.
    */
   final void updateDb(PersistenceManagerInterface pm,
                       PreparedStatement updateStmt)
            throws SQLException
   {
      // The key is passed on its own because it selects the row to update.
      DbAccEqFailedEvent.update(pm,_pk,this,updateStmt);
   }

   /**
    * Method for for version checking and locking.
    *
    * Method will be called by framework when a cache change needs to be
    * written into the database.
    */
   final boolean verifyVersionAndLock(PersistenceManagerInterface pm
                                     ,boolean boolLock)
            throws SQLException
   {
      // The object's current version id is checked against the database, so a row changed by
      // someone else since it was read is detected.
      return DbAccEqFailedEvent.verifyVersionAndLock(pm,_pk,getVersionId(),boolLock);
   }

   /**
    * Tells whether the table has Lob columns.
    * 
    * @return boolean whether the table has lob colums.
    */
   static final boolean hasLobColumns()
   {
      // The table has three BLOB columns: fDetails, History and Data.
      return true;
   } // hasLobColumns

   /**
    * Method for storing Lob columns for Oracle 9i database systems.
    */
   final void updateLobs4Oracle(PersistenceManagerInterface pm)
            throws SQLException
   {
      // Calling this for any other database system fails the assertion.
      Assert.assertion(pm.getDbSystem() == 10, "Database system must be Oracle 9i with thin driver");
      DbAccEqFailedEvent.updateLobs4Oracle(pm,this);
   }

   //----------------------------------------------------------------
   // METHODS USED BY CACHE METHOD CLONE
   //----------------------------------------------------------------

   /**
    * Method for returning the primary key of this object.
    *
    * @return object containing all primary key data.
    */
   final TomObjectPkBase getPrimKey() {
      // The internal key object is returned, not a copy.
      return _pk;
   }

   /**
    * Does an Object Reference point to a template object
    */
   final boolean isTemplate() {
      // Objects of this class are never templates.
      return false;
   }

   /**
    * Copies the members of the given object of same type into this
    * object, including the framework data copied by the super class.
    */
   final void copyDataMember(TomObjectBase objB) {
      // The super class copies the framework data first; the primary key is not touched here and
      // stays with each object.
      super.copyDataMember(objB);
      EqFailedEvent obj = (EqFailedEvent)objB;
          
      _strInstanceDBID = obj._strInstanceDBID;
      _strGuInstId = obj._strGuInstId;
          
      _lEqSequence = obj._lEqSequence;
          
      _strEventSequence = obj._strEventSequence;
          
      _strFSummary = obj._strFSummary;
          
      // The Serializable values and their serialized byte arrays are shared with the source by
      // reference, not copied. Changing the contents of one object is seen through the other.
      _objFDetails = obj._objFDetails;
      _objFDetailsByArr = obj._objFDetailsByArr;
          
      _lFTime = obj._lFTime;
          
      _lCreationTime = obj._lCreationTime;
          
      _strExtName = obj._strExtName;
          
      _lConsumptionTime = obj._lConsumptionTime;
          
      _iLastSubStatus = obj._iLastSubStatus;
          
      _lLastSubTime = obj._lLastSubTime;
          
      _objHistory = obj._objHistory;
      _objHistoryByArr = obj._objHistoryByArr;
          
      _objData = obj._objData;
      _objDataByArr = obj._objDataByArr;
          
      _sVersionId = obj._sVersionId;
          
   } // copyDataMember

   //----------------------------------------------------------------
   // DATA FIELD RELATED STUFF
   //----------------------------------------------------------------

   /**
    * static string array containing all column names
    */
   final static String[] aStrColumnNames = {
           "InstanceDBID"
          ,"GuInstId"
          ,"EqSequence"
          ,"EventSequence"
          ,"fSummary"
          ,"fDetails"
          ,"fTime"
          ,"CreationTime"
          ,"ExtName"
          ,"ConsumptionTime"
          ,"LastSubStatus"
          ,"LastSubTime"
          ,"History"
          ,"Data"
          ,"versionId"
   };


   EqFailedEventPrimKey _pk;



	/** The Serial Version */
	private static final long serialVersionUID = 1L;

   //----------------------------------------------------------------
   //  MEMBER: InstanceDBID - VARCHAR - CTS -  - MA
   //----------------------------------------------------------------
   /**
    *  Id of the instance the event belongs to.
     * <BR>MA= Mandatory field, DB=> VARCHAR NOT NULL, size=32, primKey=No
    */
	String _strInstanceDBID;
	/** Maximal field length of field InstanceDBID. */
	public final static int STRINSTANCEDBID_LENGTH = 32;

   //----------------------------------------------------------------
   //  MEMBER: GuInstId - VARCHAR - CTS -  - 
   //----------------------------------------------------------------
   /**
    *  Global Unique Instance ID.
     * <BR>Optional Field, DB=> VARCHAR NULL, size=1000, primKey=No
    */
	String _strGuInstId;
	/** Maximal field length of field GuInstId. */
	public final static int STRGUINSTID_LENGTH = 1000;

   //----------------------------------------------------------------
   //  MEMBER: EqSequence - DECIMAL - CTS -  - MA
   //----------------------------------------------------------------
   /**
    *  The EqSequence value.
     * <BR>MA= Mandatory field, DB=> DECIMAL NOT NULL, size=0, primKey=No
    */
	long _lEqSequence;

   //----------------------------------------------------------------
   //  MEMBER: EventSequence - VARCHAR - CTS -  - 
   //----------------------------------------------------------------
   /**
    *  The EventSequence, can be null.
     * <BR>Optional Field, DB=> VARCHAR NULL, size=512, primKey=No
    */
	String _strEventSequence;
	/** Maximal field length of field EventSequence. */
	public final static int STREVENTSEQUENCE_LENGTH = 512;

   //----------------------------------------------------------------
   //  MEMBER: fSummary - VARCHAR - CTS - "" - MA
   //----------------------------------------------------------------
   /**
    *  Failure summary.
     * <BR>MA= Mandatory field, DB=> VARCHAR NOT NULL, size=256, primKey=No
    */
	String _strFSummary = EqFailedEvent.getFSummaryDefault();

	/** Default value for the fSummary field of EqFailedEvent. */
	public static String getFSummaryDefault() {
		return "";
	}
	/** Maximal field length of field fSummary. */
	public final static int STRFSUMMARY_LENGTH = 256;

   //----------------------------------------------------------------
   //  MEMBER: fDetails - BLOB - CTS -  - 
   //----------------------------------------------------------------
   /**
    *  Failure details.
     * <BR>Optional Field, DB=> BLOB NULL, primKey=No
    */
	Serializable _objFDetails;
	/* Holds the serialized form of _objFDetails. */
	byte[] _objFDetailsByArr;
  
   //----------------------------------------------------------------
   //  MEMBER: fTime - DECIMAL - CTS -  - MA
   //----------------------------------------------------------------
   /**
    *  Failure time.
     * <BR>MA= Mandatory field, DB=> DECIMAL NOT NULL, size=0, primKey=No
    */
	long _lFTime;

   //----------------------------------------------------------------
   //  MEMBER: CreationTime - DECIMAL - CTS -  - 
   //----------------------------------------------------------------
   /**
    *  Creation time.
     * <BR>Optional Field, DB=> DECIMAL NULL, size=0, primKey=No
    */
	Long _lCreationTime;

   //----------------------------------------------------------------
   //  MEMBER: ExtName - VARCHAR - CTS -  - 
   //----------------------------------------------------------------
   /**
    *  Extension name.
     * <BR>Optional Field, DB=> VARCHAR NULL, size=64, primKey=No
    */
	String _strExtName;
	/** Maximal field length of field ExtName. */
	public final static int STREXTNAME_LENGTH = 64;

   //----------------------------------------------------------------
   //  MEMBER: ConsumptionTime - DECIMAL - CTS -  - MA
   //----------------------------------------------------------------
   /**
    *  Consumption time.
     * <BR>MA= Mandatory field, DB=> DECIMAL NOT NULL, size=0, primKey=No
    */
	long _lConsumptionTime;

   //----------------------------------------------------------------
   //  MEMBER: LastSubStatus - INTEGER - CTS - 0 - 
   //----------------------------------------------------------------
   /**
    *  Last sub status.
     * <BR>Optional Field, DB=> INTEGER NULL, size=0, primKey=No
    */
	int _iLastSubStatus = EqFailedEvent.getLastSubStatusDefault();

	/** Default value for the LastSubStatus field of EqFailedEvent. */
	public static int getLastSubStatusDefault() {
		return 0;
	}

   //----------------------------------------------------------------
   //  MEMBER: LastSubTime - DECIMAL - CTS -  - 
   //----------------------------------------------------------------
   /**
    *  Last sub time.
     * <BR>Optional Field, DB=> DECIMAL NULL, size=0, primKey=No
    */
	Long _lLastSubTime;

   //----------------------------------------------------------------
   //  MEMBER: History - BLOB - CTS -  - 
   //----------------------------------------------------------------
   /**
    *  History.
     * <BR>Optional Field, DB=> BLOB NULL, primKey=No
    */
	Serializable _objHistory;
	/* Holds the serialized form of _objHistory. */
	byte[] _objHistoryByArr;
  
   //----------------------------------------------------------------
   //  MEMBER: Data - BLOB - CTS -  - 
   //----------------------------------------------------------------
   /**
    *  Data.
     * <BR>Optional Field, DB=> BLOB NULL, primKey=No
    */
	Serializable _objData;
	/* Holds the serialized form of _objData. */
	byte[] _objDataByArr;
  
   //----------------------------------------------------------------
   //  MEMBER: versionId - SMALLINT - S -  - 
   //----------------------------------------------------------------
   /**
    *  Version id of the object.
     * <BR>Optional Field, DB=> SMALLINT NULL, size=0, primKey=No
    */
	short _sVersionId = 0;

	/**
	 * For getting column names.
	 */
	public final String[] getColumnNames() { return aStrColumnNames; }

	/**
	 * For getting a string array containing all values.
	 */
	public final String[] getColumnValues() {
		// The indexes here must follow the order of aStrColumnNames: 15 entries, with fDetails at
		// 5, History at 12, Data at 13 and versionId at 14.
		String[] aStrColumnValues = new String[15];
		// Concatenating with "" turns a null field into the text "null".
		aStrColumnValues[0] = "" + _strInstanceDBID;
		aStrColumnValues[1] = "" + _strGuInstId;
		aStrColumnValues[2] = "" + _lEqSequence;
		aStrColumnValues[3] = "" + _strEventSequence;
		aStrColumnValues[4] = "" + _strFSummary;
  	 	if (_objFDetails  == null)
			aStrColumnValues[5] = "null";
		else {
			// A side effect fills the cached serialized form, so a later write can reuse it. Only
			// the length of a BLOB is shown, not its contents.
			_objFDetailsByArr = serializedObject(_objFDetails, _objFDetailsByArr);
			aStrColumnValues[5] = "(ObjectType) Length: "+ _objFDetailsByArr.length;
		}
		aStrColumnValues[6] = "" + _lFTime;
		aStrColumnValues[7] = "" + _lCreationTime;
		aStrColumnValues[8] = "" + _strExtName;
		aStrColumnValues[9] = "" + _lConsumptionTime;
		aStrColumnValues[10] = "" + _iLastSubStatus;
		aStrColumnValues[11] = "" + _lLastSubTime;
  	 	if (_objHistory  == null)
			aStrColumnValues[12] = "null";
		else {
			_objHistoryByArr = serializedObject(_objHistory, _objHistoryByArr);
			aStrColumnValues[12] = "(ObjectType) Length: "+ _objHistoryByArr.length;
		}
  	 	if (_objData  == null)
			aStrColumnValues[13] = "null";
		else {
			_objDataByArr = serializedObject(_objData, _objDataByArr);
			aStrColumnValues[13] = "(ObjectType) Length: "+ _objDataByArr.length;
		}
		aStrColumnValues[14] = "" + _sVersionId;
		return aStrColumnValues;
	}


	/** Return primary key columns*/
	public final String[] getPkColumnNames() { return _pk.getColumnNames(); }

	/** Return primary key columns' values*/
	public final String[] getPkColumnValues() { return _pk.getColumnValues();	}

	/** Return mask defining all mandatory fields as used by the TomField-class. */
	protected final long getAllMandatoryFieldsSetMask() { return (0xFL << 0L); }



	/**
	 * This is the version compared by verifyVersionAndLock; it starts at 0 for a new object.
	 */
	short getVersionId() { return _sVersionId; }


	final void setDBID(String strDBID) 
		throws InvalidLengthException
	{
		// A null key is rejected before writeAccess is called.
		if (strDBID == null)
			throw new TomFieldNullException(getClassName() + ".DBID");
		writeAccess();
		// The limit of 32 is the size of the DBID column. The new value goes straight into the
		// primary key object.
		if ((strDBID != null) && (strDBID.length() > 32))
			throw new InvalidLengthException(new Object[] {
					strDBID
					,new Integer(32)
					,new Integer(strDBID.length())
					});

		_pk._strDBID = strDBID;
	}


	/// Set _strInstanceDBID - It is a mandatory column and may not be null.
	public final void setInstanceDBID(String strInstanceDBID) 
		throws InvalidLengthException
	{
		if (strInstanceDBID == null)
			 throw new TomFieldNullException(getClassName() + ".InstanceDBID");

		// Marks mandatory bit 0 as set, which the mask from getAllMandatoryFieldsSetMask checks.
		writeAccessMandatoryField(0);
		// The limit of 32 must stay equal to STRINSTANCEDBID_LENGTH.
		if ((strInstanceDBID != null) && (strInstanceDBID.length() > 32))
			throw new InvalidLengthException(new Object[] {
					strInstanceDBID
					,new Integer(32)
					,new Integer(strInstanceDBID.length())
					});
		_strInstanceDBID = strInstanceDBID;
	}

	/// Set _strGuInstId - It is a optional column and may be null.
	public final void setGuInstId(String strGuInstId) 
		throws InvalidLengthException
	{


		writeAccess();
		// The limit of 1000 must stay equal to STRGUINSTID_LENGTH; null passes without a length
		// check.
		if ((strGuInstId != null) && (strGuInstId.length() > 1000))
			throw new InvalidLengthException(new Object[] {
					strGuInstId
					,new Integer(1000)
					,new Integer(strGuInstId.length())
					});
		_strGuInstId = strGuInstId;
	}

	/// Set _lEqSequence - It is a mandatory column and may not be null.
	public final void setEqSequence(long lEqSequence) 
	{


		// Marks mandatory bit 1. No range check is applied to the value.
		writeAccessMandatoryField(1);
		_lEqSequence = lEqSequence;
	}

	/// Set _strEventSequence - It is a optional column and may be null.
	public final void setEventSequence(String strEventSequence) 
		throws InvalidLengthException
	{


		writeAccess();
		// The limit of 512 must stay equal to STREVENTSEQUENCE_LENGTH.
		if ((strEventSequence != null) && (strEventSequence.length() > 512))
			throw new InvalidLengthException(new Object[] {
					strEventSequence
					,new Integer(512)
					,new Integer(strEventSequence.length())
					});
		_strEventSequence = strEventSequence;
	}

	/// Set _strFSummary - It is a mandatory column and may not be null.
	public final void setFSummary(String strFSummary) 
		throws InvalidLengthException
	{
		if (strFSummary == null)
			 throw new TomFieldNullException(getClassName() + ".fSummary");

		// fSummary is mandatory but uses plain writeAccess, because its default value already
		// counts as set.
		writeAccess();
		// The limit of 256 must stay equal to STRFSUMMARY_LENGTH.
		if ((strFSummary != null) && (strFSummary.length() > 256))
			throw new InvalidLengthException(new Object[] {
					strFSummary
					,new Integer(256)
					,new Integer(strFSummary.length())
					});
		_strFSummary = strFSummary;
	}

	/// Set _objFDetails - It is a optional column and may be null.
	public final void setFDetails(Serializable objFDetails) 
	{


		writeAccess();
		_objFDetails = objFDetails;
		// The old serialized form is dropped so that a stale byte array is never written or read
		// back in place of the new value.
		_objFDetailsByArr = null;
	}

	/// Set _lFTime - It is a mandatory column and may not be null.
	public final void setFTime(long lFTime) 
	{


		// Marks mandatory bit 2.
		writeAccessMandatoryField(2);
		_lFTime = lFTime;
	}

	/// Set _lCreationTime - It is a optional column and may be null.
	public final void setCreationTime(Long lCreationTime) 
	{


		writeAccess();
		// Long rather than long lets this optional column hold SQL NULL.
		_lCreationTime = lCreationTime;
	}

	/// Set _strExtName - It is a optional column and may be null.
	public final void setExtName(String strExtName) 
		throws InvalidLengthException
	{


		writeAccess();
		// The limit of 64 must stay equal to STREXTNAME_LENGTH.
		if ((strExtName != null) && (strExtName.length() > 64))
			throw new InvalidLengthException(new Object[] {
					strExtName
					,new Integer(64)
					,new Integer(strExtName.length())
					});
		_strExtName = strExtName;
	}

	/// Set _lConsumptionTime - It is a mandatory column and may not be null.
	public final void setConsumptionTime(long lConsumptionTime) 
	{


		// Marks mandatory bit 3.
		writeAccessMandatoryField(3);
		_lConsumptionTime = lConsumptionTime;
	}

	/// Set _iLastSubStatus - It is a optional column and may be null.
	public final void setLastSubStatus(int iLastSubStatus) 
	{


		writeAccess();
		_iLastSubStatus = iLastSubStatus;
	}

	/// Set _lLastSubTime - It is a optional column and may be null.
	public final void setLastSubTime(Long lLastSubTime) 
	{


		writeAccess();
		// Long rather than long lets this optional column hold SQL NULL.
		_lLastSubTime = lLastSubTime;
	}

	/// Set _objHistory - It is a optional column and may be null.
	public final void setHistory(Serializable objHistory) 
	{


		writeAccess();
		_objHistory = objHistory;
		// Dropping the serialized form keeps it from disagreeing with the new History value.
		_objHistoryByArr = null;
	}

	/// Set _objData - It is a optional column and may be null.
	public final void setData(Serializable objData) 
	{


		writeAccess();
		_objData = objData;
		// Dropping the serialized form keeps it from disagreeing with the new Data value.
		_objDataByArr = null;
	}


	/// Set _versionId - It is a optional column and may be null.
	final void setVersionId(short sVersionId) 
	{
		writeAccess();
		_sVersionId = sVersionId;
	}



	public String getDBID() { return _pk._strDBID; }
	public String getInstanceDBID() {
		return _strInstanceDBID;
	}
	public String getGuInstId() {
		return _strGuInstId;
	}
	public long getEqSequence() {
		return _lEqSequence;
	}
	public String getEventSequence() {
		return _strEventSequence;
	}
	public String getFSummary() {

		return _strFSummary;
	}
	public Serializable getFDetails() {
		// The deserialized value is stored back in the field, so later calls reuse it instead of
		// deserializing again.
		_objFDetails = (Serializable)deserializedObject(_objFDetails,_objFDetailsByArr);
		return _objFDetails;
	}
	public long getFTime() {
		return _lFTime;
	}
	public Long getCreationTime() {
		return _lCreationTime;
	}
	public String getExtName() {

		return _strExtName;
	}
	public long getConsumptionTime() {
		return _lConsumptionTime;
	}
	public int getLastSubStatus() {

		return _iLastSubStatus;
	}
	public Long getLastSubTime() {

		return _lLastSubTime;
	}
	public Serializable getHistory() {
		// The result is kept in _objHistory for later calls.
		_objHistory = (Serializable)deserializedObject(_objHistory,_objHistoryByArr);
		return _objHistory;
	}
	public Serializable getData() {
		// The result is kept in _objData for later calls.
		_objData = (Serializable)deserializedObject(_objData,_objDataByArr);
		return _objData;
	}


}
