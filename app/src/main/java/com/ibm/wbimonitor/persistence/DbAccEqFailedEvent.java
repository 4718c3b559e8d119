package com.ibm.wbimonitor.persistence;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.Blob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Package-private holder of static helpers only; every statement it builds names EQ_FAILED_EVENT_T
 * behind the prefix from pmi.getSchemaPrefix(), so the schema is decided by the persistence
 * manager, not here.
 */
class DbAccEqFailedEvent
{
   public static final String COPYRIGHT = "\n\n(C) Copyright IBM Corporation 2001, 2007.\n\n";

   /**
    * Copy data from a database result set to a respective class member.
    * Returns true if data has been read, false if EOF.
    */
   private final static boolean resultToMember(short nDbSystem, ResultSet resultSet, EqFailedEvent member) throws SQLException {
      // Try retrieving the next row.
      // If non-null, continue to copy data to member; otherwise, return false (that is, EOF).
      boolean rc = resultSet.next();
      // When next() returns false nothing is read and the member keeps whatever values it already
      // had, so callers of select and fetch must check the returned flag before trusting the
      // member.
      if (rc) {
         // Columns are read strictly by position, so this order must match the full-row SELECT
         // lists in select and the three openFetch methods: DBID is column 1 and VERSION_ID column
         // 16. Adding or moving a column means changing those SQL strings, memberToStatement, the
         // INSERT and UPDATE lists, and the key index 17 in update together.
         int iCol = 1;
         // If resultSet.wasNull is true, we assume that the set operation has changed the previous value to null.
         
         // member._strDBID
         member._pk._strDBID = resultSet.getString(iCol++);
         if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, String.valueOf(member._pk._strDBID));
         
         // member._strInstanceDBID
         member._strInstanceDBID = resultSet.getString(iCol++);
         
         // member._strGuInstId
         member._strGuInstId = resultSet.getString(iCol++);
         // getString already yields null for SQL NULL, so this branch only keeps the field null;
         // primitive columns read without such a check, like EQ_SEQUENCE or F_TIME, come back as 0
         // when the column is NULL.
         if (resultSet.wasNull()) {
            member._strGuInstId = null;
         }
         
         // member._lEqSequence
         member._lEqSequence = resultSet.getLong(iCol++);
         
         // member._strEventSequence
         member._strEventSequence = resultSet.getString(iCol++);
         if (resultSet.wasNull()) {
            member._strEventSequence = null;
         }
         
         // member._strFSummary
         member._strFSummary = resultSet.getString(iCol++);
         
         // member._objFDetails
         member._objFDetailsByArr = DbAccBase.readResultBlob(resultSet, iCol++, 1048576L);
         // The raw bytes are kept and the object field is cleared, so a member reused across
         // fetched rows never keeps the object of a previous row; HISTORY and DATA follow the same
         // pattern. The third argument is the limit passed to DbAccBase.readResultBlob and equals
         // the value memberToStatement uses for this same column.
         member._objFDetails = null;  // create java object "on demand"
         if (resultSet.wasNull()) {
            member._objFDetails = null;
         }
         
         // member._lFTime
         member._lFTime = resultSet.getLong(iCol++);
         
         // member._lCreationTime
         member._lCreationTime = Long.valueOf(resultSet.getLong(iCol++));
         // getLong returns 0 for SQL NULL, so the wrapper is first boxed as 0 and then replaced by
         // null here; without this check a NULL CREATION_TIME would read back as 0 and later be
         // written back as 0 instead of NULL.
         if (resultSet.wasNull()) {
            member._lCreationTime = null;
         }
         
         // member._strExtName
         member._strExtName = resultSet.getString(iCol++);
         if (resultSet.wasNull()) {
            member._strExtName = null;
         }
         
         // member._lConsumptionTime
         member._lConsumptionTime = resultSet.getLong(iCol++);
         
         // member._iLastSubStatus
         member._iLastSubStatus = resultSet.getInt(iCol++);
         
         // member._lLastSubTime
         member._lLastSubTime = Long.valueOf(resultSet.getLong(iCol++));
         // Same boxing rule as CREATION_TIME: a NULL LAST_SUB_TIME must end as a null Long so
         // memberToStatement writes NULL again rather than 0.
         if (resultSet.wasNull()) {
            member._lLastSubTime = null;
         }
         
         // member._objHistory
         member._objHistoryByArr = DbAccBase.readResultBlob(resultSet, iCol++, 20480000L);
         // HISTORY uses the limit 20480000, unlike 1048576 for F_DETAILS and 71680000 for DATA;
         // each limit must stay equal to its counterpart in memberToStatement.
         member._objHistory = null;  // create java object "on demand"
         if (resultSet.wasNull()) {
            member._objHistory = null;
         }
         
         // member._objData
         member._objDataByArr = DbAccBase.readResultBlob(resultSet, iCol++, 71680000L);
         // DATA is the last byte column read; its limit 71680000 is repeated in the setNull and
         // setStmtBlob calls of memberToStatement.
         member._objData = null;  // create java object "on demand"
         if (resultSet.wasNull()) {
            member._objData = null;
         }
         
         // member._sVersionId
         member._sVersionId = resultSet.getShort(iCol++);
      }
      // Returning the next() result lets fetch callers loop until false and lets select report
      // whether the key was found.
      return rc;
   }   // resultToMember(...)
   
   /**
    * Copy data from a member to a prepared statement.
    */
   private final static void memberToStatement(short nDbSystem, EqFailedEvent member, PreparedStatement statement) throws SQLException {
      // Parameter indexes run 1 to 16 in the same column order as resultToMember and the INSERT
      // and UPDATE column lists; update binds the WHERE key at 17 afterwards, so this method must
      // bind exactly 16 values, one per column.
      int iCol = 1;
      
      // set _strDBID
      statement.setString(iCol++, member._pk._strDBID);
      
      // set _strInstanceDBID
      statement.setString(iCol++, member._strInstanceDBID);
      
      // set _strGuInstId
      if ( member._strGuInstId == null ){
         // A null _strGuInstId is bound as SQL NULL typed VARCHAR; iCol still advances in both
         // branches so later columns keep their positions.
         statement.setNull(iCol++, java.sql.Types.VARCHAR);
      } else {
         statement.setString(iCol++, member._strGuInstId);
      }
      
      // set _lEqSequence
      statement.setLong(iCol++, member._lEqSequence);
      
      // set _strEventSequence
      if ( member._strEventSequence == null ){
         statement.setNull(iCol++, java.sql.Types.VARCHAR);
      } else {
         statement.setString(iCol++, member._strEventSequence);
      }
      
      // set _strFSummary
      statement.setString(iCol++, member._strFSummary);
      
      // set _objFDetails
      member._objFDetailsByArr = TomObjectBase.serializedObject(member._objFDetails, member._objFDetailsByArr);
      // serializedObject receives both the object and its current bytes, and its result replaces
      // _objFDetailsByArr on the member, so binding also refreshes the stored bytes that
      // updateLobs4Oracle later measures and streams. A null result binds SQL NULL with the blob
      // type DbAccBase.getBlobSqlType picks for this database system and limit.
      if (member._objFDetailsByArr == null) {
         statement.setNull(iCol++, DbAccBase.getBlobSqlType(nDbSystem, 1048576L));
      } else {
         DbAccBase.setStmtBlob(statement, iCol++, member._objFDetailsByArr, 1048576L);
      }
      
      // set _lFTime
      statement.setLong(iCol++, member._lFTime);
      
      // set _lCreationTime
      if ( member._lCreationTime == null ){
         // The null check must come before setLong, because passing a null Long to setLong(int,
         // long) unboxes it and throws NullPointerException.
         statement.setNull(iCol++, java.sql.Types.BIGINT);
      } else {
         statement.setLong(iCol++, member._lCreationTime);
      }
      
      // set _strExtName
      if ( member._strExtName == null ){
         // A null extension name is written as VARCHAR NULL, which resultToMember reads back as
         // null again.
         statement.setNull(iCol++, java.sql.Types.VARCHAR);
      } else {
         statement.setString(iCol++, member._strExtName);
      }
      
      // set _lConsumptionTime
      statement.setLong(iCol++, member._lConsumptionTime);
      
      // set _iLastSubStatus
      statement.setInt(iCol++, member._iLastSubStatus);
      
      // set _lLastSubTime
      if ( member._lLastSubTime == null ){
         // Same null rule as CREATION_TIME; a present value is unboxed to a long for setLong.
         statement.setNull(iCol++, java.sql.Types.BIGINT);
      } else {
         statement.setLong(iCol++, member._lLastSubTime);
      }
      
      // set _objHistory
      member._objHistoryByArr = TomObjectBase.serializedObject(member._objHistory, member._objHistoryByArr);
      // HISTORY follows the F_DETAILS pattern: the refreshed bytes are stored back on the member
      // and a null result becomes a typed blob NULL, here with limit 20480000.
      if (member._objHistoryByArr == null) {
         statement.setNull(iCol++, DbAccBase.getBlobSqlType(nDbSystem, 20480000L));
      } else {
         DbAccBase.setStmtBlob(statement, iCol++, member._objHistoryByArr, 20480000L);
      }
      
      // set _objData
      member._objDataByArr = TomObjectBase.serializedObject(member._objData, member._objDataByArr);
      // DATA is handled the same way with limit 71680000; it is parameter 15, leaving VERSION_ID
      // as parameter 16.
      if (member._objDataByArr == null) {
         statement.setNull(iCol++, DbAccBase.getBlobSqlType(nDbSystem, 71680000L));
      } else {
         DbAccBase.setStmtBlob(statement, iCol++, member._objDataByArr, 71680000L);
      }
      
      // set _sVersionId
      statement.setShort(iCol++, member._sVersionId);
      
   }   // memberToStatement(...)
   
   /**
    * Update LOB for the row for the given primary key for Oracle
    */
   static final void updateLobs4Oracle(PersistenceManagerInterface pmi, EqFailedEvent member) throws SQLException
   {
      // Returns early unless at least one of the three byte arrays is longer than 1000: lengths
      // null, 0 and 800 skip the SELECT entirely, while a single 1001-byte DATA array triggers it.
      // The check uses the arrays as they stand on the member on entry, for example as left by a
      // preceding memberToStatement call.
      if(!((member._objFDetailsByArr != null && member._objFDetailsByArr.length > 1000) ||
         (member._objHistoryByArr != null && member._objHistoryByArr.length > 1000) ||
         (member._objDataByArr != null && member._objDataByArr.length > 1000))){
         // no LOB or small LOB, here update is not necessary.
         return;
      }
      
      // Re-read the LOB columns FOR UPDATE so they can be written through the driver's stream.
      String sql = "SELECT F_DETAILS, HISTORY, DATA FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T WHERE (DBID = ?) FOR UPDATE";
      // Prepared on the connection from pmi, so the row lock taken by FOR UPDATE belongs to that
      // connection's current transaction.
      PreparedStatement statement = pmi.getConnection().prepareStatement(sql);
      try {
      // Only DBID is bound; the WHERE clause matches at most one row because DBID is the key of
      // the member.
      statement.setString(1, member._pk._strDBID);
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(member._pk._strDBID));

      ResultSet rs = statement.executeQuery();
      // If no row matches the key, nothing is written and the method returns normally without an
      // error.
      if(rs.next()){
         // Each column gets its own 1000 test, so only the oversized arrays are streamed; smaller
         // or null arrays are left untouched here.
         if (member._objFDetailsByArr != null && member._objFDetailsByArr.length > 1000) { 
            try {
            // Column 1 of this SELECT is F_DETAILS, 2 is HISTORY and 3 is DATA, matching the order
            // written in sql.
            final Blob blob = rs.getBlob(1);
            // Serializes again before streaming, so the bytes written are those serializedObject
            // returns for the current _objFDetails, and the member field is updated to them.
            member._objFDetailsByArr = TomObjectBase.serializedObject(member._objFDetails, member._objFDetailsByArr);
            // The bytes and the blob are held in final locals so the anonymous action below can
            // capture them.
            final byte[] byteArray = member._objFDetailsByArr; 
            
               // doPrivileged runs the reflective calls with this code's own permissions when a
               // security manager is active; checked exceptions thrown inside run arrive wrapped
               // in PrivilegedActionException.
               AccessController.doPrivileged(new PrivilegedExceptionAction() {
                  public Object run() throws Exception {
                     // getBinaryOutputStream and getChunkSize are looked up by reflection on the
                     // runtime blob class because java.sql.Blob declares neither; a driver blob
                     // without them makes getMethod throw NoSuchMethodException, which reaches the
                     // catch below.
                     Class blobClass = blob.getClass();
                     Method newMethod = blobClass.getMethod("getBinaryOutputStream", (Class[])null);
                     Method chunkMethod = blobClass.getMethod("getChunkSize", (Class[])null);
                     OutputStream os = (OutputStream)newMethod.invoke(blob, (Object[])null);
                     // The chunk size reported by the blob sets the step of the write loop.
                     int chunk = ((Integer)chunkMethod.invoke(blob, (Object[])null)).intValue();
                     
                     // Writes chunk-sized pieces with a shorter last piece: for 2500 bytes and
                     // chunk 1024 the writes cover offsets 0 to 1023 and 1024 to 2047, then at ix
                     // 2048 the test 3072 < 2500 fails and the remaining 452 bytes are written.
                     for (int ix=0, iLength=byteArray.length; ix<iLength; ix+=chunk) {
                        if (ix+chunk < iLength)
                           os.write(byteArray, ix, chunk);
                        else
                           os.write(byteArray, ix, iLength-ix);
                     }
                     // The stream is closed only after every piece is written; if a write throws,
                     // close is not reached and the exception leaves run.
                     os.close();
                     return null;
                  }
               });
            } catch (PrivilegedActionException e) {
               if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, e.toString());
               // The cause from getException is rethrown as TomSQLException, and any later LOB
               // columns of this member are not written.
               throw new TomSQLException(e.getException());
            }
         }
         if (member._objHistoryByArr != null && member._objHistoryByArr.length > 1000) { 
            try {
            // HISTORY repeats the F_DETAILS steps on column 2: fresh serialization, byte array
            // stored back on the member, then chunked writes through the blob's stream.
            final Blob blob = rs.getBlob(2);
            member._objHistoryByArr = TomObjectBase.serializedObject(member._objHistory, member._objHistoryByArr);
            final byte[] byteArray = member._objHistoryByArr; 
            
               AccessController.doPrivileged(new PrivilegedExceptionAction() {
                  public Object run() throws Exception {
                     Class blobClass = blob.getClass();
                     Method newMethod = blobClass.getMethod("getBinaryOutputStream", (Class[])null);
                     Method chunkMethod = blobClass.getMethod("getChunkSize", (Class[])null);
                     OutputStream os = (OutputStream)newMethod.invoke(blob, (Object[])null);
                     int chunk = ((Integer)chunkMethod.invoke(blob, (Object[])null)).intValue();
                     
                     for (int ix=0, iLength=byteArray.length; ix<iLength; ix+=chunk) {
                        if (ix+chunk < iLength)
                           os.write(byteArray, ix, chunk);
                        else
                           os.write(byteArray, ix, iLength-ix);
                     }
                     os.close();
                     return null;
                  }
               });
            } catch (PrivilegedActionException e) {
               if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, e.toString());
               throw new TomSQLException(e.getException());
            }
         }
         if (member._objDataByArr != null && member._objDataByArr.length > 1000) { 
            try {
            // DATA repeats the same steps on column 3 with its own fresh serialization.
            final Blob blob = rs.getBlob(3);
            member._objDataByArr = TomObjectBase.serializedObject(member._objData, member._objDataByArr);
            final byte[] byteArray = member._objDataByArr; 
            
               AccessController.doPrivileged(new PrivilegedExceptionAction() {
                  public Object run() throws Exception {
                     Class blobClass = blob.getClass();
                     Method newMethod = blobClass.getMethod("getBinaryOutputStream", (Class[])null);
                     Method chunkMethod = blobClass.getMethod("getChunkSize", (Class[])null);
                     OutputStream os = (OutputStream)newMethod.invoke(blob, (Object[])null);
                     int chunk = ((Integer)chunkMethod.invoke(blob, (Object[])null)).intValue();
                     
                     for (int ix=0, iLength=byteArray.length; ix<iLength; ix+=chunk) {
                        if (ix+chunk < iLength)
                           os.write(byteArray, ix, chunk);
                        else
                           os.write(byteArray, ix, iLength-ix);
                     }
                     os.close();
                     return null;
                  }
               });
            } catch (PrivilegedActionException e) {
               if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, e.toString());
               throw new TomSQLException(e.getException());
            }
         }
      }
      rs.close();
      } finally {
      // The finally block closes the SELECT statement even when streaming one of the columns
      // throws.
      statement.close();
      }
      
   }
   
   static final PreparedStatement newInsertStatement(PersistenceManagerInterface pmi) throws SQLException {
      short nDbSystem = pmi.getDbSystem();
      String InsertStatement = null;
      // Both branches build the same INSERT; its 16 placeholders are filled by insert through
      // memberToStatement in the order of this column list.
      if(nDbSystem == 4) {
         InsertStatement = 
            "INSERT INTO "  + pmi.getSchemaPrefix() +  "EQ_FAILED_EVENT_T (" +
            "DBID, INSTANCE_DBID, GU_INST_ID, EQ_SEQUENCE, EVENT_SEQUENCE, F_SUMMARY, F_DETAILS, F_TIME, CREATION_TIME, EXT_NAME, CONSUMPTION_TIME, LAST_SUB_STATUS, LAST_SUB_TIME, HISTORY, DATA, VERSION_ID ) VALUES ( " +
            "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
      }else{ 
         InsertStatement = 
            "INSERT INTO "  + pmi.getSchemaPrefix() +  "EQ_FAILED_EVENT_T (" +
            "DBID, INSTANCE_DBID, GU_INST_ID, EQ_SEQUENCE, EVENT_SEQUENCE, F_SUMMARY, F_DETAILS, F_TIME, CREATION_TIME, EXT_NAME, CONSUMPTION_TIME, LAST_SUB_STATUS, LAST_SUB_TIME, HISTORY, DATA, VERSION_ID ) VALUES ( " +
            "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
      }
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, InsertStatement);
      // The statement is only prepared here; nothing is bound or run, and the caller owns it and
      // must close it.
      PreparedStatement insertPStmt = pmi.getConnection().prepareStatement(InsertStatement);
      
      return insertPStmt;
      
   }
   
   /**
    * Insert member in the database.
    */
   static final void insert(PersistenceManagerInterface pmi, EqFailedEvent member, PreparedStatement statement) throws SQLException {
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, member.traceString());
      
      short nDbSystem = pmi.getDbSystem();
      // Binds the 16 values only; this method never runs the statement, so the caller holding it
      // executes it.
      memberToStatement(nDbSystem, member, statement);
      
      // Marks uncommitted work as soon as values are bound, before the statement itself has run.
      pmi.setUncommittedDbUpdates(true);
      
   }  // insert(...)
   
   static final int delete(PersistenceManagerInterface pmi, EqFailedEventPrimKey primKey) throws SQLException {
      short nDbSystem = pmi.getDbSystem();
      String deleteStatement = null;
      // System code 14 adds a WITH (ROWLOCK) table hint; the other branches produce the same plain
      // DELETE text.
      if (nDbSystem == 4) {
         deleteStatement = "DELETE FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T WHERE (DBID = ?)";
      } else if (nDbSystem == 14) {
         deleteStatement = "DELETE FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T WITH (ROWLOCK) WHERE (DBID = ?)";
      } else if (DbSystem.isDbSystemOracle()) {
         deleteStatement = "DELETE FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T WHERE (DBID = ?)";
      } else {
         deleteStatement = "DELETE FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T WHERE (DBID = ?)";
      }
      
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, deleteStatement);
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, primKey.traceString());
      
      PreparedStatement pstmt = pmi.getConnection().prepareStatement(deleteStatement);
      
      int i = 1;
      // Only _strDBID from the key is bound, as the single placeholder in the WHERE clause.
      pstmt.setString(i++, primKey._strDBID);
      
      int iRC;
      try {
         // The finally closes the statement even if executeUpdate throws; in that case the flag
         // and trace below are skipped.
         iRC = pstmt.executeUpdate();
      } finally {
         pstmt.close();
      }
      
      // Set even when no row was deleted, since it runs after every successful executeUpdate.
      pmi.setUncommittedDbUpdates(true);
      
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(iRC));
      // The count of deleted rows: 0 when no row has this DBID.
      return iRC;
   }  // delete(...)
   
   static final PreparedStatement newUpdateStatement(PersistenceManagerInterface pmi) throws SQLException {
      short nDbSystem = pmi.getDbSystem();
      
      String updateStatement = null;
      // Each UPDATE has 17 placeholders: the 16 SET values bound by memberToStatement, then DBID
      // in the WHERE clause bound by update. DBID itself is in the SET list, so the key column is
      // rewritten with the member's value.
      if (nDbSystem == 4) {
         updateStatement = 
               "UPDATE " + pmi.getSchemaPrefix() +  "EQ_FAILED_EVENT_T SET DBID = ?, INSTANCE_DBID = ?, " +
               "GU_INST_ID = ?, EQ_SEQUENCE = ?, EVENT_SEQUENCE = ?, F_SUMMARY = ?, F_DETAILS = ?, F_TIME = ?, " +
               "CREATION_TIME = ?, EXT_NAME = ?, CONSUMPTION_TIME = ?, LAST_SUB_STATUS = ?, LAST_SUB_TIME = ?, " +
               "HISTORY = ?, DATA = ?, VERSION_ID = ? WHERE (DBID = ?)";
      } else if (nDbSystem == 14) {
         updateStatement = 
               "UPDATE " + pmi.getSchemaPrefix() +  "EQ_FAILED_EVENT_T WITH (ROWLOCK) SET DBID = ?, INSTANCE_DBID = ?, " +
               "GU_INST_ID = ?, EQ_SEQUENCE = ?, EVENT_SEQUENCE = ?, F_SUMMARY = ?, F_DETAILS = ?, F_TIME = ?, " +
               "CREATION_TIME = ?, EXT_NAME = ?, CONSUMPTION_TIME = ?, LAST_SUB_STATUS = ?, LAST_SUB_TIME = ?, " +
               "HISTORY = ?, DATA = ?, VERSION_ID = ? WHERE (DBID = ?)";
      } else if (DbSystem.isDbSystemOracle()) {
         updateStatement = 
               "UPDATE " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T SET DBID = ?, INSTANCE_DBID = ?, " +
               "GU_INST_ID = ?, EQ_SEQUENCE = ?, EVENT_SEQUENCE = ?, F_SUMMARY = ?, F_DETAILS = ?, F_TIME = ?, " +
               "CREATION_TIME = ?, EXT_NAME = ?, CONSUMPTION_TIME = ?, LAST_SUB_STATUS = ?, LAST_SUB_TIME = ?, " +
               "HISTORY = ?, DATA = ?, VERSION_ID = ? WHERE (DBID = ?)";
      } else {
         updateStatement = 
               "UPDATE " + pmi.getSchemaPrefix() +  "EQ_FAILED_EVENT_T SET DBID = ?, INSTANCE_DBID = ?, " +
               "GU_INST_ID = ?, EQ_SEQUENCE = ?, EVENT_SEQUENCE = ?, F_SUMMARY = ?, F_DETAILS = ?, F_TIME = ?, " +
               "CREATION_TIME = ?, EXT_NAME = ?, CONSUMPTION_TIME = ?, LAST_SUB_STATUS = ?, LAST_SUB_TIME = ?, " +
               "HISTORY = ?, DATA = ?, VERSION_ID = ? WHERE (DBID = ?)";
      }
      
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, updateStatement);
      // Prepared but not run; the caller executes it after update binds it and is responsible for
      // closing it.
      PreparedStatement updatePStmt = pmi.getConnection().prepareStatement(updateStatement);
      return updatePStmt;
      
   }
   
   /**
    * Update member in database.
    */
   static final void update(PersistenceManagerInterface pmi, EqFailedEventPrimKey primKey, EqFailedEvent member, PreparedStatement statement) throws SQLException {
      // Raises the version before binding so the written VERSION_ID is the old value plus one; as
      // a short, 32767 wraps to -32768. The member keeps the raised version whether or not the
      // statement later succeeds.
      member.setVersionId((short)(member.getVersionId() + 1));
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, member.traceString());
      
      short nDbSystem = pmi.getDbSystem();
      // After the 16 column values the WHERE key is bound at index 17 from primKey, which this
      // method does not compare with member._pk, so a different member DBID would be written into
      // the matched row.
      memberToStatement(nDbSystem, member, statement);
      // prepare the primary key
      statement.setString(17, primKey._strDBID);
      
      pmi.setUncommittedDbUpdates(true);
      
   }  // update(...)
   
   /**
    * Reads the next row of an open fetch context into member; false means the rows are exhausted
    * and the context should then be closed.
    */
   static final boolean fetch(DbAccFetchContext fetchContext, EqFailedEvent member) throws SQLException {
      return resultToMember(fetchContext.getDbSystem(), fetchContext.getResultSet(), member);
   }
   
   /**
    * Must be called once for each context returned by openFetchByInstance, openFetchBySequence or
    * openFetchByEqSequence, because those methods leave their prepared statement open inside the
    * context.
    */
   static final void close(DbAccFetchContext fetchCxt) throws SQLException {
      fetchCxt.close();
   }   // close(...)
   
   /**
    * Update VERSION_ID with VERSION_ID for the row with the given primary key.
    */
   static final int doDummyUpdate(PersistenceManagerInterface pmi, EqFailedEventPrimKey primKey) throws SQLException {
      if(TraceLog.isTracing) TraceLog.entry();
      String sql;
      short nDbSystem = pmi.getDbSystem();
      // SET VERSION_ID=VERSION_ID assigns the column its own value, so an UPDATE runs on the row
      // without changing its data; the return is the matched row count, 0 when no row has this
      // DBID. Only system code 14 adds a ROWLOCK hint.
      if (nDbSystem == 4) {
         sql = "UPDATE " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T SET VERSION_ID=VERSION_ID WHERE (DBID = ?)";
      } else if (nDbSystem == 14) {
         sql = "UPDATE " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID WHERE (DBID = ?)";
      } else if (DbSystem.isDbSystemOracle()) {
         sql = "UPDATE " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T SET VERSION_ID=VERSION_ID WHERE (DBID = ?)";
      } else {
         sql = "UPDATE " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T SET VERSION_ID=VERSION_ID WHERE (DBID = ?)";
      }
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
      
      PreparedStatement pstmt = pmi.getConnection().prepareStatement(sql);
      int i = 1;
      pstmt.setString(i++, primKey._strDBID);
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(primKey._strDBID));
      
      int iRC;
      try {
         // The statement is closed in finally whether or not executeUpdate throws; unlike delete,
         // this method does not set the uncommitted-updates flag.
         iRC = pstmt.executeUpdate();
      } finally {
         pstmt.close();
      }
      if(TraceLog.isTracing) TraceLog.exit(Integer.valueOf(iRC));
      return iRC;
   }  // doDummyUpdate(...)
   
   /**
    * Verify VERSION_ID/lock for the row with the given primary key.
    */
   static final boolean verifyVersionAndLock(PersistenceManagerInterface pmi, EqFailedEventPrimKey primKey, short nVersionId, boolean bReadForUpdate) throws SQLException {
      String sql;
      short nDbSystem = pmi.getDbSystem();
      // Returns true only if a row with this DBID and exactly this version exists: with stored
      // version 5, nVersionId 4 gives false, as does a missing row. With bReadForUpdate the hint
      // and FOR UPDATE text from pmi are added; system 4 uses only the trailing text, and system
      // 14 uses WITH (ROWLOCK) when not reading for update.
      if (nDbSystem == 4) {
         sql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T WHERE (DBID = ?) AND (VERSION_ID = ?)" + (bReadForUpdate ? pmi.getForUpdateString() : "");
      } else if (nDbSystem == 14) {
         sql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T " +
               (bReadForUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + " WHERE (DBID = ?) AND (VERSION_ID = ?)" + (bReadForUpdate ? pmi.getForUpdateString() : "");
      } else if (DbSystem.isDbSystemOracle()) {
         sql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T " + (bReadForUpdate ? pmi.getForUpdateHint() : "") + " WHERE (DBID = ?) AND (VERSION_ID = ?)" + (bReadForUpdate ? pmi.getForUpdateString() : "");
      } else {
         sql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T " + (bReadForUpdate ? pmi.getForUpdateHint() : "") + " WHERE (DBID = ?) AND (VERSION_ID = ?)" + (bReadForUpdate ? pmi.getForUpdateString() : "");
      }
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
      
      PreparedStatement pstmt = pmi.getConnection().prepareStatement(sql);
      int i = 1;
      pstmt.setString(i++, primKey._strDBID);
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(primKey._strDBID));
      // Bound as a short, the same type memberToStatement uses for VERSION_ID.
      pstmt.setShort(i++, nVersionId);
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(nVersionId));
      // Only existence matters, so at most one row is requested.
      pstmt.setMaxRows(1);
      
      boolean rc;
      try {
         ResultSet rs = pstmt.executeQuery();

         // The selected constant 'Y' is never read; having a next row is the whole answer.
         rc = rs.next();
         rs.close();
      } finally {
         pstmt.close();
      }
      return rc;
   }  // verifyVersionAndLock(...)
   
   /**
    * Select member with WHERE DBID = ?.
    *
    */
   static final boolean select(PersistenceManagerInterface pmi, EqFailedEventPrimKey primKey, EqFailedEvent member, boolean bReadForUpdate) throws SQLException {
      String sql;
      short nDbSystem = pmi.getDbSystem();
      // The column list is the full 16-column order that resultToMember reads by position;
      // bReadForUpdate adds the pmi hint and FOR UPDATE text as in verifyVersionAndLock.
      if (nDbSystem == 4) {
         sql = "SELECT DBID, INSTANCE_DBID, GU_INST_ID, EQ_SEQUENCE, EVENT_SEQUENCE, F_SUMMARY, F_DETAILS, F_TIME, CREATION_TIME, EXT_NAME, CONSUMPTION_TIME, LAST_SUB_STATUS, LAST_SUB_TIME, HISTORY, DATA, VERSION_ID FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T WHERE (DBID = ?)" +
               (bReadForUpdate ? pmi.getForUpdateString() : "");
      } else if (nDbSystem == 14) {
         sql = "SELECT DBID, INSTANCE_DBID, GU_INST_ID, EQ_SEQUENCE, EVENT_SEQUENCE, F_SUMMARY, F_DETAILS, F_TIME, CREATION_TIME, EXT_NAME, CONSUMPTION_TIME, LAST_SUB_STATUS, LAST_SUB_TIME, HISTORY, DATA, VERSION_ID FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T " +
               (bReadForUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + " WHERE (DBID = ?)" +
               (bReadForUpdate ? pmi.getForUpdateString() : "");
      } else if (DbSystem.isDbSystemOracle()) { 
         sql = "SELECT DBID, INSTANCE_DBID, GU_INST_ID, EQ_SEQUENCE, EVENT_SEQUENCE, F_SUMMARY, F_DETAILS, F_TIME, CREATION_TIME, EXT_NAME, CONSUMPTION_TIME, LAST_SUB_STATUS, LAST_SUB_TIME, HISTORY, DATA, VERSION_ID FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T " + (bReadForUpdate ? pmi.getForUpdateHint() : "") +
               " WHERE (DBID = ?)" + (bReadForUpdate ? pmi.getForUpdateString() : "");

      } else {
         sql = "SELECT DBID, INSTANCE_DBID, GU_INST_ID, EQ_SEQUENCE, EVENT_SEQUENCE, F_SUMMARY, F_DETAILS, F_TIME, CREATION_TIME, EXT_NAME, CONSUMPTION_TIME, LAST_SUB_STATUS, LAST_SUB_TIME, HISTORY, DATA, VERSION_ID FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T " + (bReadForUpdate ? pmi.getForUpdateHint() : "") + " WHERE (DBID = ?)" +
               (bReadForUpdate ? pmi.getForUpdateString() : "");
      }
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
      
      PreparedStatement pstmt = pmi.getConnection().prepareStatement(sql);
      int i = 1;
      pstmt.setString(i++, primKey._strDBID);
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(primKey._strDBID));
      
      boolean rc;
      try {
         ResultSet rs = pstmt.executeQuery();
         
         // Reads only the first row, which is enough because DBID matches at most one row; on
         // false the member is left unchanged.
         rc = resultToMember(pmi.getDbSystem(), rs, member);
         rs.close();
      } finally {
         pstmt.close();
      }
      // True when the row was found and copied into member, false when no row has this DBID.
      return rc;
   }  // select(...)
   
   /**
    * Open fetch control over EqFailedEvent
    *
    * @param strInstanceDBID Instance DBID.
    * @param bReadForUpdate If true, the rows will be locked FOR UPDATE.
    *
    * @return The fetch context over the selected rows.
    */
   static final DbAccFetchContext openFetchByInstance(PersistenceManagerInterface pmi, String strInstanceDBID, boolean bReadForUpdate) throws SQLException {
      String sql;
      short nDbSystem = pmi.getDbSystem();
      // Rows are ordered by EQ_SEQUENCE ascending, so repeated fetch calls return an instance's
      // failed events in queue-sequence order.
      if (nDbSystem == 4) {
         sql = "SELECT DBID, INSTANCE_DBID, GU_INST_ID, EQ_SEQUENCE, EVENT_SEQUENCE, F_SUMMARY, F_DETAILS, F_TIME, CREATION_TIME, EXT_NAME, CONSUMPTION_TIME, LAST_SUB_STATUS, LAST_SUB_TIME, HISTORY, DATA, VERSION_ID FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T " +
               "WHERE (INSTANCE_DBID = ?)  ORDER BY EQ_SEQUENCE" + ((bReadForUpdate) ? pmi.getForUpdateString() : "");
      } else if (nDbSystem == 14) {
         sql = "SELECT DBID, INSTANCE_DBID, GU_INST_ID, EQ_SEQUENCE, EVENT_SEQUENCE, F_SUMMARY, F_DETAILS, F_TIME, CREATION_TIME, EXT_NAME, CONSUMPTION_TIME, LAST_SUB_STATUS, LAST_SUB_TIME, HISTORY, DATA, VERSION_ID FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T " +
               (bReadForUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + "WHERE (INSTANCE_DBID = ?)  ORDER BY EQ_SEQUENCE" + ((bReadForUpdate) ? pmi.getForUpdateString() : "");
      } else if (DbSystem.isDbSystemOracle()) { 
         sql = "SELECT DBID, INSTANCE_DBID, GU_INST_ID, EQ_SEQUENCE, EVENT_SEQUENCE, F_SUMMARY, F_DETAILS, F_TIME, CREATION_TIME, EXT_NAME, CONSUMPTION_TIME, LAST_SUB_STATUS, LAST_SUB_TIME, HISTORY, DATA, VERSION_ID FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T " + (bReadForUpdate ? pmi.getForUpdateHint() : "") + "WHERE (INSTANCE_DBID = ?)  ORDER BY EQ_SEQUENCE" + ((bReadForUpdate) ? pmi.getForUpdateString() : "");

      } else {
         sql = "SELECT DBID, INSTANCE_DBID, GU_INST_ID, EQ_SEQUENCE, EVENT_SEQUENCE, F_SUMMARY, F_DETAILS, F_TIME, CREATION_TIME, EXT_NAME, CONSUMPTION_TIME, LAST_SUB_STATUS, LAST_SUB_TIME, HISTORY, DATA, VERSION_ID FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T " + (bReadForUpdate ? pmi.getForUpdateHint() : "") + "WHERE (INSTANCE_DBID = ?)  ORDER BY EQ_SEQUENCE" + ((bReadForUpdate) ? pmi.getForUpdateString() : "");
      }
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
      
      PreparedStatement pstmt = pmi.getConnection().prepareStatement(sql);
      int i = 1;
      pstmt.setString(i++, strInstanceDBID);
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(strInstanceDBID));
      
      // The statement is not closed here; it and the result set pass to the returned
      // DbAccFetchContext, which fetch reads and close releases.
      ResultSet rs = DbAccBase.executeQuery(pstmt);
      return new DbAccFetchContext(pstmt, rs, nDbSystem, bReadForUpdate);
      
   }  // openFetchByInstance(...)
   
   /**
    * Open fetch control over EqFailedEvent
    *
    * @param strInstanceDBID Instance DBID.
    * @param lEqSequence Event Queue sequence.
    * @param bReadForUpdate If true, the rows will be locked FOR UPDATE.
    *
    * @return The fetch context over the selected rows.
    */
   static final DbAccFetchContext openFetchBySequence(PersistenceManagerInterface pmi, String strInstanceDBID, long lEqSequence, boolean bReadForUpdate) throws SQLException {
      String sql;
      short nDbSystem = pmi.getDbSystem();
      // Matches both instance and queue sequence, with no ORDER BY, so the order of several
      // matching rows is left to the database.
      if (nDbSystem == 4) {
         sql = "SELECT DBID, INSTANCE_DBID, GU_INST_ID, EQ_SEQUENCE, EVENT_SEQUENCE, F_SUMMARY, F_DETAILS, F_TIME, CREATION_TIME, EXT_NAME, CONSUMPTION_TIME, LAST_SUB_STATUS, LAST_SUB_TIME, HISTORY, DATA, VERSION_ID FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T " +
               "WHERE (INSTANCE_DBID = ?) AND (EQ_SEQUENCE = ?)  " + ((bReadForUpdate) ? pmi.getForUpdateString() : "");
             
      } else if (nDbSystem == 14) {
         sql = "SELECT DBID, INSTANCE_DBID, GU_INST_ID, EQ_SEQUENCE, EVENT_SEQUENCE, F_SUMMARY, F_DETAILS, F_TIME, CREATION_TIME, EXT_NAME, CONSUMPTION_TIME, LAST_SUB_STATUS, LAST_SUB_TIME, HISTORY, DATA, VERSION_ID FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T " +
               (bReadForUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + "WHERE (INSTANCE_DBID = ?) AND (EQ_SEQUENCE = ?)  " + ((bReadForUpdate) ? pmi.getForUpdateString() : "");
      } else if (DbSystem.isDbSystemOracle()) { 
         sql = "SELECT DBID, INSTANCE_DBID, GU_INST_ID, EQ_SEQUENCE, EVENT_SEQUENCE, F_SUMMARY, F_DETAILS, F_TIME, CREATION_TIME, EXT_NAME, CONSUMPTION_TIME, LAST_SUB_STATUS, LAST_SUB_TIME, HISTORY, DATA, VERSION_ID FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T " + (bReadForUpdate ? pmi.getForUpdateHint() : "") + "WHERE (INSTANCE_DBID = ?) AND (EQ_SEQUENCE = ?)  " + ((bReadForUpdate) ? pmi.getForUpdateString() : "");

      } else {
         sql = "SELECT DBID, INSTANCE_DBID, GU_INST_ID, EQ_SEQUENCE, EVENT_SEQUENCE, F_SUMMARY, F_DETAILS, F_TIME, CREATION_TIME, EXT_NAME, CONSUMPTION_TIME, LAST_SUB_STATUS, LAST_SUB_TIME, HISTORY, DATA, VERSION_ID FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T " + (bReadForUpdate ? pmi.getForUpdateHint() : "") + "WHERE (INSTANCE_DBID = ?) AND (EQ_SEQUENCE = ?)  " + ((bReadForUpdate) ? pmi.getForUpdateString() : "");
      }
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
      
      PreparedStatement pstmt = pmi.getConnection().prepareStatement(sql);
      int i = 1;
      pstmt.setString(i++, strInstanceDBID);
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(strInstanceDBID));
      // Bound as a long to match EQ_SEQUENCE, which memberToStatement writes with setLong.
      pstmt.setLong(i++, lEqSequence);
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(lEqSequence));
      
      ResultSet rs = DbAccBase.executeQuery(pstmt);
      return new DbAccFetchContext(pstmt, rs, nDbSystem, bReadForUpdate);
      
   }  // openFetchBySequence(...)
   
   /**
    * Open fetch control over EqFailedEvent
    *
    * @param lEqSequence Event Queue sequence.
    * @param bReadForUpdate If true, the rows will be locked FOR UPDATE.
    *
    * @return The fetch context over the selected rows.
    */
   static final DbAccFetchContext openFetchByEqSequence(PersistenceManagerInterface pmi, long lEqSequence, boolean bReadForUpdate) throws SQLException {
      String sql;
      short nDbSystem = pmi.getDbSystem();
      // Matches the queue sequence across all instances, unlike openFetchBySequence, which also
      // filters by INSTANCE_DBID.
      if (nDbSystem == 4) {
         sql = "SELECT DBID, INSTANCE_DBID, GU_INST_ID, EQ_SEQUENCE, EVENT_SEQUENCE, F_SUMMARY, F_DETAILS, F_TIME, CREATION_TIME, EXT_NAME, CONSUMPTION_TIME, LAST_SUB_STATUS, LAST_SUB_TIME, HISTORY, DATA, VERSION_ID FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T " +
               "WHERE (EQ_SEQUENCE = ?)  " + ((bReadForUpdate) ? pmi.getForUpdateString() : "");
             
      } else if (nDbSystem == 14) {
         sql = "SELECT DBID, INSTANCE_DBID, GU_INST_ID, EQ_SEQUENCE, EVENT_SEQUENCE, F_SUMMARY, F_DETAILS, F_TIME, CREATION_TIME, EXT_NAME, CONSUMPTION_TIME, LAST_SUB_STATUS, LAST_SUB_TIME, HISTORY, DATA, VERSION_ID FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T " +
               (bReadForUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + "WHERE (EQ_SEQUENCE = ?)  " + ((bReadForUpdate) ? pmi.getForUpdateString() : "");
      } else if (DbSystem.isDbSystemOracle()){
         sql = "SELECT DBID, INSTANCE_DBID, GU_INST_ID, EQ_SEQUENCE, EVENT_SEQUENCE, F_SUMMARY, F_DETAILS, F_TIME, CREATION_TIME, EXT_NAME, CONSUMPTION_TIME, LAST_SUB_STATUS, LAST_SUB_TIME, HISTORY, DATA, VERSION_ID FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T " + (bReadForUpdate ? pmi.getForUpdateHint() : "") + "WHERE (EQ_SEQUENCE = ?)  " + ((bReadForUpdate) ? pmi.getForUpdateString() : "");

      } else {
         sql = "SELECT DBID, INSTANCE_DBID, GU_INST_ID, EQ_SEQUENCE, EVENT_SEQUENCE, F_SUMMARY, F_DETAILS, F_TIME, CREATION_TIME, EXT_NAME, CONSUMPTION_TIME, LAST_SUB_STATUS, LAST_SUB_TIME, HISTORY, DATA, VERSION_ID FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T " + (bReadForUpdate ? pmi.getForUpdateHint() : "") + "WHERE (EQ_SEQUENCE = ?)  " + ((bReadForUpdate) ? pmi.getForUpdateString() : "");
      }
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
      
      PreparedStatement statement = pmi.getConnection().prepareStatement(sql);
      statement.setLong(1, lEqSequence);
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(lEqSequence));
      
      // As in the other openFetch methods, the statement stays open inside the returned context
      // until close is called.
      ResultSet rs = DbAccBase.executeQuery(statement);
      return new DbAccFetchContext(statement, rs, nDbSystem, bReadForUpdate);
      
   }  // openFetchByEqSequence(...)
   
   static final int countCountDbId(PersistenceManagerInterface pmi, int iLastSubStatus, long lEqSequence, String strInstanceDBID) throws SQLException {
      String sql;
      short nDbSystem = pmi.getDbSystem();
      // Counts rows whose LAST_SUB_STATUS, EQ_SEQUENCE and INSTANCE_DBID all equal the arguments;
      // system code 14 adds a ROWLOCK hint to the read.
      if (nDbSystem == 4) {
         sql = "SELECT COUNT(*) FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T  " +
               "WHERE (LAST_SUB_STATUS = ?) AND (EQ_SEQUENCE = ?) AND (INSTANCE_DBID = ?) ";
      } else if (nDbSystem == 14) {
         sql = "SELECT COUNT(*) FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T  WITH (ROWLOCK) " +
               "WHERE (LAST_SUB_STATUS = ?) AND (EQ_SEQUENCE = ?) AND (INSTANCE_DBID = ?) ";
      } else if (DbSystem.isDbSystemOracle()) {
         sql = "SELECT COUNT(*) FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T  " +
         "WHERE (LAST_SUB_STATUS = ?) AND (EQ_SEQUENCE = ?) AND (INSTANCE_DBID = ?) ";

      } else {
         sql = "SELECT COUNT(*) FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T  " +
               "WHERE (LAST_SUB_STATUS = ?) AND (EQ_SEQUENCE = ?) AND (INSTANCE_DBID = ?) ";
      }
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
      
      int iCount = 0;
      PreparedStatement pstmt = pmi.getConnection().prepareStatement(sql);
      int i = 1;
      // Binding order must follow the WHERE clause: status first, then sequence, then instance.
      pstmt.setInt(i++, iLastSubStatus);
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(iLastSubStatus));
      pstmt.setLong(i++, lEqSequence);
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(lEqSequence));
      pstmt.setString(i++, strInstanceDBID);
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + String.valueOf(strInstanceDBID));
      
      try {
         ResultSet rs = pstmt.executeQuery();
         // iCount stays 0 if the query returns no row; otherwise it is the COUNT(*) value from
         // column 1.
         if (rs.next()) {
            iCount = rs.getInt(1);
         }
         rs.close();
      } finally {
         pstmt.close();
      }
      return iCount;
   }  // countCountDbId(...)
   
   static final int countByInstance(PersistenceManagerInterface pmi, String strInstanceDBID) throws SQLException {
      String sql;
      short nDbSystem = pmi.getDbSystem();
      // Counts every row of one instance regardless of status or sequence; the branches differ
      // only in the ROWLOCK hint for system code 14.
      if (nDbSystem == 4) {
         sql = "SELECT COUNT(*) FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T  " +
               "WHERE (INSTANCE_DBID = ?) ";
      } else if (nDbSystem == 14) {
         sql = "SELECT COUNT(*) FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T  WITH (ROWLOCK) " +
               "WHERE (INSTANCE_DBID = ?) ";
      } else if (DbSystem.isDbSystemOracle()) {
         sql = "SELECT COUNT(*) FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T  " +
         "WHERE (INSTANCE_DBID = ?) ";
      } else {
         sql = "SELECT COUNT(*) FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T  " +
               "WHERE (INSTANCE_DBID = ?) ";
      }
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
      
      int iCount = 0;
      PreparedStatement pstmt = pmi.getConnection().prepareStatement(sql);
      int i = 1;
      pstmt.setString(i++, strInstanceDBID);
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(strInstanceDBID));
      
      try {
         ResultSet rs = pstmt.executeQuery();
         if (rs.next()) {
            // The count is read as an int from column 1 of the single aggregate row.
            iCount = rs.getInt(1);
         }
         rs.close();
      } finally {
         pstmt.close();
      }
      return iCount;
   }  // countByInstance(...)
   
   static final int deleteDbByInstance(PersistenceManagerInterface pmi, String strInstanceDBID) throws SQLException {
      String sql;
      short nDbSystem = pmi.getDbSystem();
      // Removes every row of one instance in a single statement, unlike delete, which removes one
      // row by DBID.
      if (nDbSystem == 4) {
         sql = "DELETE FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T  " +
               "WHERE (INSTANCE_DBID = ?) ";
      } else if (nDbSystem == 14) {
         sql = "DELETE FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T  WITH (ROWLOCK) " +
               "WHERE (INSTANCE_DBID = ?) ";
      } else if (DbSystem.isDbSystemOracle()) {
         sql = "DELETE FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T  " +
         "WHERE (INSTANCE_DBID = ?) ";
      } else {
         sql = "DELETE FROM " + pmi.getSchemaPrefix() + "EQ_FAILED_EVENT_T  " +
               "WHERE (INSTANCE_DBID = ?) ";
      }
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
      
      PreparedStatement pstmt = pmi.getConnection().prepareStatement(sql);
      int i = 1;
      pstmt.setString(i++, strInstanceDBID);
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(strInstanceDBID));
      
      int iRC;
      try {
         // The finally closes the statement whether or not the delete throws.
         iRC = pstmt.executeUpdate();
      } finally {
         pstmt.close();
      }
      
      // Set after any successful delete, including one that removed 0 rows.
      pmi.setUncommittedDbUpdates(true);
      
      if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(iRC));
      // The number of rows removed for the instance, 0 when it had none.
      return iRC;
   }  // deleteDbByInstance(...)
   
}  // class DbAccEqFailedEvent
