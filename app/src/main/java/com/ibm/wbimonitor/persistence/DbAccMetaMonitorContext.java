/*
 * Maps MetaMonitorContext objects to and from rows of the monitor context metadata table, building
 * SQL text for the database system returned by pmi.getDbSystem(). System 4 uses the table name
 * META_MC_T. System 14 adds WITH (ROWLOCK) table hints to its update, delete and non-locking
 * select statements. Every other system uses plain SQL on META_MONITOR_CONTEXT_T.
 * memberToStatement and resultToMember share one fixed order of thirteen columns, which every
 * full-row INSERT, UPDATE and SELECT here follows. Insert and update statements are prepared once
 * and bound per row with execution left to the caller, while the openFetchBy methods hand an open
 * cursor to a DbAccFetchContext that fetch reads and close ends.
 */
package com.ibm.wbimonitor.persistence;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.Blob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.logging.Logger;

// Table: META_MONITOR_CONTEXT_T
// Data store access class
class DbAccMetaMonitorContext {
   public static final String COPYRIGHT = "Copyright Example Corporation 2009, 2011.";
   /**
    * Used both as the logger name and as the source class in the SEVERE message that select logs
    * when its query fails.
    */
   static private final String className = DbAccMetaMonitorContext.class.getName();
   /**
    * Only select writes to this logger, and only when the SEVERE level is loggable.
    */
   static protected Logger logger = Logger.getLogger( className );

   /**
    * Advances rs by exactly one row and copies its thirteen columns into member by position,
    * including the two fields of the nested primary key. When no row remains it returns false and
    * member keeps its previous values. Positions 1 to 13 must match the column order of every
    * SELECT list in this class, or values land in the wrong fields. Because fetch calls this once
    * per row on the same member, each call overwrites all thirteen fields.
    */
   private static final boolean resultToMember(short iDbSystem, ResultSet rs, MetaMonitorContext member) throws SQLException {
      boolean bNext = rs.next();
      if (bNext) { // Only if there is a row returned
         member._pk._strMCId = rs.getString(1);
         if (TraceLog.isTracing) TraceLog.trace(0, String.valueOf(member._pk._strMCId));
         member._strModelId = rs.getString(2);
         member._pk._lVersion = rs.getLong(3);
         if (TraceLog.isTracing) TraceLog.trace(0, String.valueOf(member._pk._lVersion));
         member._strMCParentId = rs.getString(4);
         // The nullable columns MCPARENT_ID, CUBE_NAME and COGNOS_NAMESPACE get an explicit
         // wasNull check, so member holds null for an SQL NULL.
         if (rs.wasNull()) { member._strMCParentId = null; }
         // Only the serialized byte form of the diagram is loaded, through
         // DbAccBase.readResultBlob with the same 1048576000L value that memberToStatement passes
         // when writing. The object form _objDiagram is reset to null, so a member reused across
         // fetched rows keeps no diagram object from an earlier row.
         member._objDiagramByArr = DbAccBase.readResultBlob(rs, 5, 1048576000L);
         member._objDiagram = null;
         if( rs.wasNull() )
         {
            member._objDiagram = null;
         }
         member._strDisplayName = rs.getString(6);
         member._strCubeName = rs.getString(7);
         if (rs.wasNull()) { member._strCubeName = null; }
         member._strTableName = rs.getString(8);
         member._strViewName = rs.getString(9);
         member._strDmsTableName = rs.getString(10);
         member._strDmsChgLogTable = rs.getString(11);
         member._strCognosNamespace = rs.getString(12);
         if (rs.wasNull()) { member._strCognosNamespace = null; }
         // JDBC getShort returns 0 for an SQL NULL, so a null VERSION_ID reads as 0.
         member._sVersionId = rs.getShort(13);
      }
      return bNext;
   }

   /**
    * Binds member to parameters 1 to 13 in the shared column order, so the same code fills the
    * INSERT from newInsertStatement and the thirteen SET values of the UPDATE from
    * newUpdateStatement. Nullable string columns get a typed VARCHAR NULL when the field is null.
    * The other string fields go straight to setString. Changing the column list in any statement
    * requires changing these indexes and resultToMember together.
    */
   private static final void memberToStatement(short iDbSystem, MetaMonitorContext member, PreparedStatement stmt)
      throws SQLException {
      stmt.setString(1,  member._pk._strMCId);
      stmt.setString(2,  member._strModelId);
      stmt.setLong(3,  member._pk._lVersion);
      if( member._strMCParentId == null )
      {
         stmt.setNull(4, Types.VARCHAR);
      }
      else
      {
         stmt.setString(4,  member._strMCParentId);
      }
      // Refreshes the byte form from the diagram object through TomObjectBase.serializedObject,
      // passing the current bytes as well, and stores the result back on member. The bytes bound
      // here are therefore also the ones member carries afterwards, for example into
      // updateLobs4Oracle.
      member._objDiagramByArr = TomObjectBase.serializedObject(member._objDiagram,
                                                               member._objDiagramByArr);
      if( member._objDiagramByArr == null )
      {
         // A null byte form binds a NULL whose SQL type DbAccBase.getBlobSqlType chooses for this
         // database system. A non-null one goes through DbAccBase.setStmtBlob with the same size
         // value.
         stmt.setNull(5, DbAccBase.getBlobSqlType(iDbSystem, 1048576000L));
      }
      else
      {
         DbAccBase.setStmtBlob(stmt, 5, member._objDiagramByArr, 1048576000L);
      }
      stmt.setString(6,  member._strDisplayName);
      if( member._strCubeName == null )
      {
         stmt.setNull(7, Types.VARCHAR);
      }
      else
      {
         stmt.setString(7,  member._strCubeName);
      }
      stmt.setString(8,  member._strTableName);
      stmt.setString(9,  member._strViewName);
      stmt.setString(10,  member._strDmsTableName);
      stmt.setString(11,  member._strDmsChgLogTable);
      if( member._strCognosNamespace == null )
      {
         stmt.setNull(12, Types.VARCHAR);
      }
      else
      {
         stmt.setString(12,  member._strCognosNamespace);
      }
      // VERSION_ID is written as member holds it: update raises it on member before calling here,
      // and insert writes it unchanged.
      stmt.setShort(13,  member._sVersionId);
  }

   // Update lobs for Oracle
  static final void updateLobs4Oracle(PersistenceManagerInterface pmi,
                                      MetaMonitorContext member) throws SQLException {

     // Only diagrams longer than 1000 bytes are written through the blob stream
     if( (null != member._objDiagramByArr) &&  (member._objDiagramByArr.length > 1000) )
      {
         // For a diagram longer than 1000 bytes, selects the DIAGRAM column FOR UPDATE by MCID and
         // VERSION, which locks the row and yields its Blob, and streams the bytes into it. The
         // row must already exist through this pmi's connection, for example after an insert or
         // update has run. When the SELECT finds no row, nothing is written and no error is
         // raised. Null diagrams and diagrams of 1000 bytes or fewer are left entirely to
         // memberToStatement's parameter binding.
         final PreparedStatement pstmt;
         String strSql = "" ;

         // Set up SQL clause to select the row for update
         strSql = "SELECT DIAGRAM FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T " +
                  "WHERE (MCID = ?) AND (VERSION = ?) FOR UPDATE" ;

         // Get prepared statement
         pstmt = pmi.getConnection().prepareStatement(strSql);
         try {

         // Set the parameters and execute
         pstmt.setString( 1, member._pk._strMCId);
         if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(member._pk._strMCId));
         // Parameters 1 and 2 are the full key of the row, the same pair the UPDATE and DELETE
         // statements use in their WHERE clauses.
         pstmt.setLong( 2, member._pk._lVersion);
         if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = " + String.valueOf(member._pk._lVersion));
         ResultSet rs = pstmt.executeQuery();

         // Only the first row is used; the key identifies the single row whose Blob receives the
         // bytes.
         if (rs.next())
         {

            try
             {
               final Blob blob = rs.getBlob(1);
               // The byte form is refreshed again from the diagram object just before streaming.
               // diagramBytes captures it as a final local so that the anonymous action below can
               // read it.
               member._objDiagramByArr = TomObjectBase.serializedObject(member._objDiagram,
                                                                        member._objDiagramByArr);

               final byte[] diagramBytes = member._objDiagramByArr;

               // Write the bytes through the driver's blob output stream, in chunks of the blob's chunk size
               AccessController.doPrivileged (new PrivilegedExceptionAction() {
                     // Looks up getBinaryOutputStream and getChunkSize by name on the runtime
                     // class of the driver's Blob, because neither is declared on java.sql.Blob.
                     // The reflective calls run inside AccessController.doPrivileged, so they are
                     // checked against this code's own permissions rather than its callers'. A
                     // Blob class lacking either method raises NoSuchMethodException, which
                     // reaches the catch below wrapped in a PrivilegedActionException.
                     public Object run() throws Exception {
                         final Class cBlob = blob.getClass();
                         // getMethod with a null parameter-type array looks up the no-argument
                         // overload, and invoke with a null argument array calls it with no
                         // arguments.
                         final Method getBinOutputStream = cBlob.getMethod("getBinaryOutputStream",(Class[])null);
                         final Method getChunkSize = cBlob.getMethod("getChunkSize",(Class[])null);

                         // The stream is closed in the finally block even when a write fails, so
                         // the driver's stream is released on both paths.
                         final OutputStream os = (OutputStream)getBinOutputStream.invoke(blob, (Object[])null);
                         try {
                         // Method.invoke returns the chunk size boxed as an Integer, which is
                         // unwrapped here.
                         final int chunkSize = ((Integer)getChunkSize.invoke(blob, (Object[])null)).intValue();

                         // The guard at the top of the method ensures the array holds more than
                         // 1000 bytes here, so the loop below always writes at least once.
                         final int DiagramByArrLength = diagramBytes.length;
                         int i = 0;

                         // Write in chunks of chunkSize
                         for(; i < DiagramByArrLength; i += chunkSize) {
                             // Each pass writes a full chunk, or only the remainder on the last
                             // pass. For example, with 2500 bytes and a chunk size of 1024, it
                             // writes 1024 bytes at offset 0 and 1024 bytes at offset 1024. Since
                             // 2048 + 1024 is not below 2500, the last pass writes 2500 - 2048 =
                             // 452 bytes at offset 2048. When the length is an exact multiple, the
                             // else branch writes a final full chunk.
                             if( (i + chunkSize) < DiagramByArrLength)
                                 os.write(diagramBytes, i, chunkSize);
                             else
                                 os.write(diagramBytes, i, (DiagramByArrLength - i));
                         }
                         } finally {
                             os.close();
                         }
                         return null;
                     }
                  });

             }
             catch (PrivilegedActionException e)
             {
                // Any checked exception from the action, whether from reflection or from the
                // stream, arrives wrapped here. It is recorded through FFDC with pmi and member as
                // context and traced. It is then rethrown as a TomSQLException built from the
                // underlying exception, not from the wrapper.
                FFDCFilter.processException( e, "com.ibm.wbimonitor.persistence.DbAccMetaMonitorContext", "0001", new Object[]{ pmi, member } );

                if (TraceLog.isTracing) TraceLog.trace(0, e.toString());

                throw new TomSQLException(e.getException());
             }
          }
     rs.close();
     } finally {
     pstmt.close();
     }
    }
  }

   /**
    * Prepares, but does not execute, the thirteen-parameter INSERT that insert binds. The caller
    * owns the returned statement, binds and runs it for each row, and must close it. The database
    * system decides only the table name: system 4 writes to META_MC_T and every other system to
    * META_MONITOR_CONTEXT_T, with identical columns and no table hint.
    */
   static final PreparedStatement newInsertStatement(PersistenceManagerInterface pmi)
      throws SQLException {
      final short iDbSystem = pmi.getDbSystem();
      PreparedStatement stmt = null;
      String strSql = null;
      if( iDbSystem == 4 ) {
      // The schema prefix is placed directly in front of the table name with nothing in between,
      // so the prefix must already form a valid qualifier on its own.
      strSql = "INSERT INTO " + pmi.getSchemaPrefix() + "META_MC_T ("+
          "MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, "+
         "TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " +
         ") VALUES ( " +
         "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?" +
         ")";
      } else {
      strSql = "INSERT INTO " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T ("+
          "MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, "+
         "TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " +
         ") VALUES ( " +
         "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?" +
         ")";
      }
      if (TraceLog.isTracing) TraceLog.trace(0, strSql);
      stmt = pmi.getConnection().prepareStatement(strSql);
      return stmt;
  }


   /**
    * Binds member into a statement from newInsertStatement but does not execute it; the caller
    * runs it afterwards. The persistence manager is marked as holding uncommitted updates at bind
    * time, before the row reaches the database.
    */
   static final void insert(PersistenceManagerInterface pmi, MetaMonitorContext member, PreparedStatement stmt)
            throws SQLException {
      if (TraceLog.isTracing) TraceLog.trace(0, member.traceString());
      memberToStatement(pmi.getDbSystem(), member, stmt);
      pmi.setUncommittedDbUpdates(true);
   }

   /**
    * Deletes the row matching the key's MCID and VERSION and returns the driver's update count,
    * which is 0 when nothing matched. The uncommitted-updates flag is set after a successful
    * execute even when the count is 0. If executeUpdate throws, the exception leaves the method
    * before the flag is set.
    */
   static final int delete(PersistenceManagerInterface pmi,
                                MetaMonitorContextPrimKey pk) throws SQLException {
      final short iDbSystem = pmi.getDbSystem();
      PreparedStatement stmt = null;
      int iReturn = 0;
      String strSql = null;
      // Across the branches only the table name (system 4) and the ROWLOCK hint (system 14)
      // differ. The Oracle branch and the default branch build the same text.
      if( iDbSystem == 4 ) {
         strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "META_MC_T " + 
                 "WHERE (MCID = ?) AND (VERSION = ?)";                  
      } else if (iDbSystem == 14) {
         strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T WITH (ROWLOCK) " + 
                 "WHERE (MCID = ?) AND (VERSION = ?)";
      } else if (DbSystem.isDbSystemOracle()){
         strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T " + 
                 "WHERE (MCID = ?) AND (VERSION = ?)";
      } else {
         strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T " + 
                 "WHERE (MCID = ?) AND (VERSION = ?)";
      }
      if (TraceLog.isTracing) TraceLog.trace(0, strSql);
      if (TraceLog.isTracing) TraceLog.trace(0, pk.traceString());
      stmt = pmi.getConnection().prepareStatement(strSql);
      try {
         // The key's string MCID and long VERSION fill the two placeholders in WHERE order.
         stmt.setString( 1,  pk._strMCId);
         stmt.setLong( 2,  pk._lVersion);
         // Now it is time to execute the statement and record the updated count value.
         iReturn = stmt.executeUpdate();
      } finally {
         // Close the statement
         stmt.close();
      }
      pmi.setUncommittedDbUpdates(true);

      // Return the updated count
      if (TraceLog.isTracing) TraceLog.trace(0, Integer.toString(iReturn));
      return iReturn;
   }

   /**
    * Get the prepared statement instance for database update using the connection object
    */
   static final PreparedStatement newUpdateStatement(PersistenceManagerInterface pmi)
            throws SQLException {
      // Parameters 1 to 13 are the SET values in the shared column order, which memberToStatement
      // binds. Parameters 14 and 15 are the old MCID and VERSION of the WHERE clause, which update
      // binds. Because MCID and VERSION are also in the SET list, an update can move a row to a
      // new key.
      final short iDbSystem = pmi.getDbSystem();
      PreparedStatement stmt = null;
      String strSql = null;
      if( iDbSystem == 4 ) {
         strSql = "UPDATE " + pmi.getSchemaPrefix() + "META_MC_T SET MCID = ?, MODEL_ID = ?, VERSION = ?, MCPARENT_ID = ?, DIAGRAM = ?, " +
             "DISPLAY_NAME = ?, CUBE_NAME = ?, TABLE_NAME = ?, VIEW_NAME = ?, DMS_TABLE_NAME = ?, DMS_CHG_LOG_TABLE = ?, " +
             "COGNOS_NAMESPACE = ?, VERSION_ID = ? " + 
             "WHERE (MCID = ?) AND (VERSION = ?)";
      } else if (iDbSystem == 14) {
         // For system 14 the ROWLOCK hint sits between the table name and SET.
         strSql = "UPDATE " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T WITH (ROWLOCK) SET MCID = ?, MODEL_ID = ?, VERSION = ?, MCPARENT_ID = ?, DIAGRAM = ?, " +
             "DISPLAY_NAME = ?, CUBE_NAME = ?, TABLE_NAME = ?, VIEW_NAME = ?, DMS_TABLE_NAME = ?, DMS_CHG_LOG_TABLE = ?, " +
             "COGNOS_NAMESPACE = ?, VERSION_ID = ? " + 
             "WHERE (MCID = ?) AND (VERSION = ?)";
      } else if (DbSystem.isDbSystemOracle()){
         strSql = "UPDATE " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T SET MCID = ?, MODEL_ID = ?, VERSION = ?, MCPARENT_ID = ?, DIAGRAM = ?, " +
             "DISPLAY_NAME = ?, CUBE_NAME = ?, TABLE_NAME = ?, VIEW_NAME = ?, DMS_TABLE_NAME = ?, DMS_CHG_LOG_TABLE = ?, " +
             "COGNOS_NAMESPACE = ?, VERSION_ID = ? " +
             "WHERE (MCID = ?) AND (VERSION = ?)";
      } else {
         strSql = "UPDATE " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T SET MCID = ?, MODEL_ID = ?, VERSION = ?, MCPARENT_ID = ?, DIAGRAM = ?, " +
             "DISPLAY_NAME = ?, CUBE_NAME = ?, TABLE_NAME = ?, VIEW_NAME = ?, DMS_TABLE_NAME = ?, DMS_CHG_LOG_TABLE = ?, " +
             "COGNOS_NAMESPACE = ?, VERSION_ID = ? " +
             "WHERE (MCID = ?) AND (VERSION = ?)";
      }
      if (TraceLog.isTracing) TraceLog.trace(0, strSql);
      // The statement is returned unexecuted; the caller owns it and closes it after its last use.
      stmt = pmi.getConnection().prepareStatement(strSql);
      return stmt;
   }


   /**
    * Binds one row for the UPDATE from newUpdateStatement without executing it. The new values
    * come from member, and the WHERE key comes from ppk, the key the row had before any change to
    * member's key.
    */
   static final void update(PersistenceManagerInterface pmi, MetaMonitorContextPrimKey ppk,
                                     MetaMonitorContext member, PreparedStatement stmt)
            throws SQLException {
      // VERSION_ID is raised on member before binding, so the incremented value is written. For
      // example, a member read with VERSION_ID 3 writes 4, and a later verifyVersionAndLock with 3
      // then finds no row. The short cast wraps 32767 + 1 to -32768.
      member.setVersionId( (short) (member.getVersionId() + 1));
      if (TraceLog.isTracing) TraceLog.trace(0, member.traceString());
      memberToStatement(pmi.getDbSystem(), member, stmt);
      // Indexes 14 and 15 follow the thirteen set by memberToStatement and must stay in step with
      // the WHERE clause in newUpdateStatement.
      stmt.setString (14,  ppk._strMCId);
      stmt.setLong (15,  ppk._lVersion);
      pmi.setUncommittedDbUpdates(true);
   }

   /**
    * Reads the next row of an open fetch context into member. It returns false once the result set
    * is exhausted, and member keeps its last row's values in that case.
    */
   static final boolean fetch(DbAccFetchContext fc, MetaMonitorContext member)
      throws SQLException {
         return resultToMember(fc.getDbSystem(), fc.getResultSet(), member);
   }

   /**
    * Ends a fetch context returned by an openFetchBy method. Those methods leave their statement
    * open on success and hand it to the context, so this is the call that ends its use, whether or
    * not every row was fetched.
    */
   static final void close(DbAccFetchContext fc)
      throws SQLException {
         fc.close();
   }

   /**
    * This method performs a dummy update of the row, setting VERSION_ID to its
    * current value. It is used together with the verifyVersionAndLock method.
    *
    * Parameters to this method are the class primary key values
    *  
    * @param pmi
    * @param ppk
    * @return number of rows updated 
    * @throws SQLException
    */
   static final int doDummyUpdate(PersistenceManagerInterface pmi, 
                                  MetaMonitorContextPrimKey ppk) throws SQLException { 
     // Setting VERSION_ID to itself changes no data but is still a write to the matching row, so
     // the database treats the row as updated for the rest of the transaction, like any UPDATE.
     // The return value is the number of rows matched by MCID and VERSION, which is 0 if the row
     // no longer exists.
     if (TraceLog.isTracing) TraceLog.entry();

     final short iDbSystem = pmi.getDbSystem();
     String strSql = null;

      // The branches follow the same pattern as delete: META_MC_T for system 4, a ROWLOCK hint for
      // system 14, and identical text for the Oracle and default branches.
      if( iDbSystem == 4 ) {

         // Build the SQL statement used for the dummy update
         strSql = "UPDATE " + pmi.getSchemaPrefix() + "META_MC_T SET VERSION_ID=VERSION_ID " +
                  "WHERE (MCID = ?) AND (VERSION = ?)";
      } else if (iDbSystem == 14) {
         // Build the SQL statement used for the dummy update
         strSql = "UPDATE " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID " +
                  "WHERE (MCID = ?) AND (VERSION = ?)";
      } else if (DbSystem.isDbSystemOracle()){
      // Build the SQL statement used for the dummy update
         strSql = "UPDATE " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T SET VERSION_ID=VERSION_ID " +
                  "WHERE (MCID = ?) AND (VERSION = ?)";
      } else {
         // Build the SQL statement used for the dummy update
         strSql = "UPDATE " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T SET VERSION_ID=VERSION_ID " +
                  "WHERE (MCID = ?) AND (VERSION = ?)";
      }
      if (TraceLog.isTracing) TraceLog.trace(0, strSql);

      // Declare local variables
      final PreparedStatement stmt;
      final int rc; 

      // Get the prepared statement for this update
      stmt = pmi.getConnection().prepareStatement(strSql);
      try {

      // Now set the parameters and execute the statement 
      stmt.setString( 1,  ppk._strMCId);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(ppk._strMCId));
      stmt.setLong( 2,  ppk._lVersion);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = " + String.valueOf(ppk._lVersion));
      // The count is taken before the statement is closed in the finally block, so it is available
      // for the return even though the statement is gone.
      rc = stmt.executeUpdate();
      } finally {
      stmt.close();
      }

      // return the result
      if (TraceLog.isTracing) TraceLog.exit(new Integer(rc));
      return rc;
   }


   /**
    * This method verifies that the row represented by the primary key specified
    * is currently at the specified version.                                    
    * Optionally, it can do a SELECT FOR UPDATE to acquire access to the row in the database                                                
    * Parameters are primary key and the lock state                             
    *  
    * 
    * @param pmi
    * @param ppk
    * @param iVersionId
    * @param forUpdate
    * @return true if a matching row was found
    * @throws SQLException
    */
   static final boolean verifyVersionAndLock(PersistenceManagerInterface pmi, MetaMonitorContextPrimKey ppk,
                                             short iVersionId, boolean forUpdate) throws SQLException {
      // Reports whether a row with this MCID and VERSION currently has VERSION_ID equal to
      // iVersionId. With forUpdate, pmi's for-update hint follows the table name on every system
      // but 4, and pmi's for-update string follows the WHERE clause. Without forUpdate, system 14
      // still gets WITH (ROWLOCK). For example, a row last written by update with VERSION_ID 4
      // gives true for 4 and false for 3.
      PreparedStatement stmt = null;
      final short iDbSystem = pmi.getDbSystem();

      String strSql = null;
      if( iDbSystem == 4 ) {

         // Build the SQL statement used to perform a primary key verification
         strSql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "META_MC_T " + 
                  "WHERE (MCID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)" +    
                  (( forUpdate ) ? pmi.getForUpdateString() : "");                 

      } else if (iDbSystem == 14) {

         // Build the SQL statement used to perform a primary key verification
         strSql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "
                 + ((forUpdate) ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") 
                 + " WHERE (MCID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)"
                 + ((forUpdate) ? pmi.getForUpdateString() : "");

      } else if (DbSystem.isDbSystemOracle()){
         
         // Build the SQL statement used to perform a primary key verification
         strSql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "
                 + ((forUpdate) ? pmi.getForUpdateHint() : "")
                 + " WHERE (MCID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)"
                 + ((forUpdate) ? pmi.getForUpdateString() : "");

      } else {
         // Build the SQL statement used to perform a primary key verification
         strSql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "
                 + ((forUpdate) ? pmi.getForUpdateHint() : "")
                 + " WHERE (MCID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)"
                 + ((forUpdate) ? pmi.getForUpdateString() : "");           
         
      }	              
	   
      if (TraceLog.isTracing) TraceLog.trace(0, strSql);
      // The statement is closed in the finally block even when setting a parameter or running the
      // query throws.
      stmt = pmi.getConnection().prepareStatement(strSql);
      boolean bFound;
      try {

      // Set the parameters for the statement and execute
      stmt.setString( 1,  ppk._strMCId);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(ppk._strMCId));
      stmt.setLong( 2,  ppk._lVersion);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = " + String.valueOf(ppk._lVersion));
      stmt.setShort( 3,  iVersionId);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 3 = " + String.valueOf(iVersionId));
      // Only existence matters, so at most one row is fetched and the constant 'Y' column is never
      // read.
      stmt.setMaxRows(1);
      ResultSet rs = stmt.executeQuery();

      // Determine if we got a hit on a row
      bFound = rs.next();

      // Close the result set
      rs.close();
      } finally {
      // Close the statement
      stmt.close();
      }

      return bFound;
  }

   /**
    * This method utilizes the embedded primary key passed in on the parameter to access the database.
    * The results are placed into the object passed in on the third parameter
    */
   static final boolean select(PersistenceManagerInterface pmi, MetaMonitorContextPrimKey ppk,
                                    MetaMonitorContext member, boolean forUpdate)
            throws SQLException {
      // Reads the row for the key into member through resultToMember and returns true if one was
      // found. The forUpdate hint and string are placed as in verifyVersionAndLock, including the
      // ROWLOCK hint for system 14 when forUpdate is false. Only the first matching row is copied.
      PreparedStatement stmt = null;
      boolean bReturn = false;
      final short iDbSystem = pmi.getDbSystem();
      String strSql = null;
      if( iDbSystem == 4 ) {

         // Build the SQL statement used to perform a primary key search
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "META_MC_T WHERE (MCID = ?) AND (VERSION = ?)" +
                  (( forUpdate ) ? pmi.getForUpdateString() : "") ;

      } else if (iDbSystem == 14) {

         // Build the SQL statement used to perform a primary key search
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T " + 
                 ((forUpdate) ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + " WHERE (MCID = ?) AND (VERSION = ?)" + ((forUpdate) ? pmi.getForUpdateString() : "");

      } else if (DbSystem.isDbSystemOracle()){

         // Build the SQL statement used to perform a primary key search
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T " + 
                 ((forUpdate) ? pmi.getForUpdateHint() : "") + " WHERE (MCID = ?) AND (VERSION = ?)" + ((forUpdate) ? pmi.getForUpdateString() : "");

      } else {
         // Build the SQL statement used to perform a primary key search
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T " + 
                 ((forUpdate) ? pmi.getForUpdateHint() : "") + " WHERE (MCID = ?) AND (VERSION = ?)" + ((forUpdate) ? pmi.getForUpdateString() : "");         
         
      }	 
      
      
      if (TraceLog.isTracing) TraceLog.trace(0, strSql);
      stmt = pmi.getConnection().prepareStatement(strSql);
      try {
      stmt.setString( 1,  ppk._strMCId);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(ppk._strMCId));
      stmt.setLong( 2,  ppk._lVersion);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = " + String.valueOf(ppk._lVersion));
      ResultSet rs = null;
      try{
         rs = stmt.executeQuery();
      } catch (SQLException e) {
          // A failing query is recorded through FFDC with pmi, ppk and member. When SEVERE logging
          // is on, it is also logged with the SQL text and both key values. The caller then
          // receives a new SQLException whose cause is the driver's exception.
          FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.DbAccMetaMonitorContext", "0001", new Object[]{pmi, ppk, member});
          if (logger.isLoggable(WsLevel.SEVERE)) {
             logger.logp(WsLevel.SEVERE, className, null, "Exception thown by SQL Statement: " + strSql + "  "+ "1=" +  ppk._strMCId+","+ "2=" +  ppk._lVersion);
          }
         throw new SQLException(e);
      }
        // The system is read again from pmi here; resultToMember does not depend on it for its
        // column mapping.
        bReturn = resultToMember(pmi.getDbSystem(), rs, member);
      rs.close();
      } finally {
      stmt.close();
      }
      return bReturn;
   }

   //Open a fetch context for selecting by MCPARENT_ID
   static final DbAccFetchContext openFetchByMCParentId(
      PersistenceManagerInterface pmi, String strMCParentId, boolean forUpdate)
      throws SQLException
   {
      // Opens a cursor over all rows with the given parent id, ordered by DISPLAY_NAME with case
      // ignored through upper(). When requested, the for-update string follows the ORDER BY. A
      // null strMCParentId is bound as SQL NULL, and MCPARENT_ID = NULL is never true in SQL, so
      // rows without a parent cannot be listed this way.
      DbAccFetchContext fc = null;
      PreparedStatement stmt = null;
      ResultSet rs = null;
      final short iDbSystem = pmi.getDbSystem();
      String strSql = null;
      if( iDbSystem == 4 ) {

         // Build the SQL statement for the select
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "META_MC_T "  +
                  "WHERE (MCPARENT_ID = ?)  ORDER BY upper(DISPLAY_NAME)" + ((forUpdate) ? pmi.getForUpdateString() : "");                 

      } else if (iDbSystem == 14) {
         // Build the SQL statement for the select
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " +
                 "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  + 
                 ((forUpdate) ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +  
                 "WHERE (MCPARENT_ID = ?)  ORDER BY upper(DISPLAY_NAME)" + ((forUpdate) ? pmi.getForUpdateString() : "");
      } else if (DbSystem.isDbSystemOracle()){
         // Build the SQL statement for the select
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " +  
                 "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  + 
                 ((forUpdate) ? pmi.getForUpdateHint() : "") +
                 "WHERE (MCPARENT_ID = ?)  ORDER BY upper(DISPLAY_NAME)" + ((forUpdate) ? pmi.getForUpdateString() : "");
      } else {
         // Build the SQL statement for the select
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " + 
                 "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  +  
                 ((forUpdate) ? pmi.getForUpdateHint() : "") +
                 "WHERE (MCPARENT_ID = ?)  ORDER BY upper(DISPLAY_NAME)" + ((forUpdate) ? pmi.getForUpdateString() : "");          
      }
          
	   
      
      if (TraceLog.isTracing) TraceLog.trace(0, strSql);
      // Prepare the statement
      stmt = pmi.getConnection().prepareStatement(strSql);
      // Ownership of the statement passes to the returned DbAccFetchContext together with the
      // result set. If binding, executing or building the context throws, fc is still null and the
      // finally block closes the statement. The caller then calls fetch until it returns false and
      // ends with close.
      try {
      stmt.setString(1, strMCParentId);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(strMCParentId));
      // Execute the statement
      rs = stmt.executeQuery();
      // Allocate an instance of a fetch context to return
      fc = new DbAccFetchContext(stmt, rs, iDbSystem, forUpdate);
      } finally {
      if (fc == null) stmt.close();
      }
      return fc;
   }

   //Open a fetch context for selecting by MCPARENT_ID and VERSION
   static final DbAccFetchContext openFetchByMCParentIdAndVersion(
      PersistenceManagerInterface pmi, String strMCParentId, long lVersion, boolean forUpdate)
      throws SQLException
   {
      // Same query as openFetchByMCParentId, narrowed to one VERSION, which is bound as parameter
      // 2. The same null rule applies: a null parent id matches no row.
      DbAccFetchContext fc = null;
      PreparedStatement stmt = null;
      ResultSet rs = null;
      final short iDbSystem = pmi.getDbSystem();
      String strSql = null;
      if( iDbSystem == 4 ) {

         // Build the SQL statement for the select
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "META_MC_T "  +
                  "WHERE (MCPARENT_ID = ?) AND (VERSION = ?)  ORDER BY upper(DISPLAY_NAME)" + ((forUpdate) ? pmi.getForUpdateString() : "");                 

      } else if (iDbSystem == 14) {

         // System 14 places the hint between the table name and WHERE: the for-update hint when
         // locking, otherwise WITH (ROWLOCK).
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " +
                 "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  + 
                 ((forUpdate) ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +  
                 "WHERE (MCPARENT_ID = ?) AND (VERSION = ?)  ORDER BY upper(DISPLAY_NAME)" + ((forUpdate) ? pmi.getForUpdateString() : "");
      } else if (DbSystem.isDbSystemOracle()){
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " +  
                 "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  + 
                 ((forUpdate) ? pmi.getForUpdateHint() : "") +
                 "WHERE (MCPARENT_ID = ?) AND (VERSION = ?)  ORDER BY upper(DISPLAY_NAME)" + ((forUpdate) ? pmi.getForUpdateString() : "");
      } else {
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " + 
                 "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  +  
                 ((forUpdate) ? pmi.getForUpdateHint() : "") +
                 "WHERE (MCPARENT_ID = ?) AND (VERSION = ?)  ORDER BY upper(DISPLAY_NAME)" + ((forUpdate) ? pmi.getForUpdateString() : "");          
      }
          
      
      
      if (TraceLog.isTracing) TraceLog.trace(0, strSql);
      // Prepare the statement
      stmt = pmi.getConnection().prepareStatement(strSql);
      // The same ownership rule as openFetchByMCParentId holds: the statement is closed here only
      // when no fetch context was created.
      try {
      stmt.setString(1, strMCParentId);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(strMCParentId));
      stmt.setLong(2, lVersion);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = " + String.valueOf(lVersion));
      // Execute the statement
      rs = stmt.executeQuery();
      // Allocate an instance of a fetch context to return
      fc = new DbAccFetchContext(stmt, rs, iDbSystem, forUpdate);
      } finally {
      if (fc == null) stmt.close();
      }
      return fc;
   }

   //Open a fetch context for selecting by MCID
   static final DbAccFetchContext openFetchByMCId(
      PersistenceManagerInterface pmi, String strMCId, boolean forUpdate)
      throws SQLException
   {
      // Selects every VERSION of one MCID. Unlike most openFetchBy queries this one has no ORDER
      // BY, so rows come back in whatever order the database returns them.
      DbAccFetchContext fc = null;
      PreparedStatement stmt = null;
      ResultSet rs = null;
      final short iDbSystem = pmi.getDbSystem();
      String strSql = null;
      if( iDbSystem == 4 ) {

         // Build the SQL statement for the select
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "META_MC_T "  +
                  "WHERE (MCID = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");             

      } else if (iDbSystem == 14) {

         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " +
                    "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  + 
                    ((forUpdate) ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +  
                    "WHERE (MCID = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");
      } else if (DbSystem.isDbSystemOracle()){
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " + 
                 "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  + 
                 ((forUpdate) ? pmi.getForUpdateHint() : "") +
                 "WHERE (MCID = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");
      } else {
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " + 
                 "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  +  
                 ((forUpdate) ? pmi.getForUpdateHint() : "") +
                 "WHERE (MCID = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");           
      }

      if (TraceLog.isTracing) TraceLog.trace(0, strSql);
      // Prepare the statement
      stmt = pmi.getConnection().prepareStatement(strSql);
      // Apart from the bound parameter, this follows the same open-and-handoff pattern as the
      // other openFetchBy methods.
      try {
      stmt.setString(1, strMCId);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(strMCId));
      // Execute the statement
      rs = stmt.executeQuery();
      // Allocate an instance of a fetch context to return
      fc = new DbAccFetchContext(stmt, rs, iDbSystem, forUpdate);
      } finally {
      if (fc == null) stmt.close();
      }
      return fc;
   }

   //Open a fetch context for selecting by MCID and VERSION
   static final DbAccFetchContext openFetchByMCIdAndVersion(
      PersistenceManagerInterface pmi, String strMCId, long lVersion, boolean forUpdate)
      throws SQLException
   {
      // Targets the same MCID and VERSION pair that select reads by key, but returns an open
      // cursor. The caller must end it with close even when it reads only one row.
      DbAccFetchContext fc = null;
      PreparedStatement stmt = null;
      ResultSet rs = null;
      final short iDbSystem = pmi.getDbSystem();
      String strSql = null;
      if( iDbSystem == 4 ) {

         // Build the SQL statement for the select
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "META_MC_T "  +
                 "WHERE (MCID = ?) AND (VERSION = ?)  ORDER BY upper(DISPLAY_NAME)" + ((forUpdate) ? pmi.getForUpdateString() : "");                 

      } else if (iDbSystem == 14) {

         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " +
                "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  + 
                ((forUpdate) ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +  
                "WHERE (MCID = ?) AND (VERSION = ?)  ORDER BY upper(DISPLAY_NAME)" + ((forUpdate) ? pmi.getForUpdateString() : "");
      } else if (DbSystem.isDbSystemOracle()){
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " +   
                 "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  +
                 ((forUpdate) ? pmi.getForUpdateHint() : "") +
                 "WHERE (MCID = ?) AND (VERSION = ?)  ORDER BY upper(DISPLAY_NAME)" + ((forUpdate) ? pmi.getForUpdateString() : "");
      } else {
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " + 
                "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  + 
                ((forUpdate) ? pmi.getForUpdateHint() : "") +  
                "WHERE (MCID = ?) AND (VERSION = ?)  ORDER BY upper(DISPLAY_NAME)" + ((forUpdate) ? pmi.getForUpdateString() : "");          
      }
	    
      if (TraceLog.isTracing) TraceLog.trace(0, strSql);
      // Prepare the statement
      stmt = pmi.getConnection().prepareStatement(strSql);
      try {
      stmt.setString(1, strMCId);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(strMCId));
      stmt.setLong(2, lVersion);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = " + String.valueOf(lVersion));
      // Execute the statement
      rs = stmt.executeQuery();
      // Allocate an instance of a fetch context to return
      fc = new DbAccFetchContext(stmt, rs, iDbSystem, forUpdate);
      } finally {
      if (fc == null) stmt.close();
      }
      return fc;
   }

   //Open a fetch context for selecting by MODEL_ID
   static final DbAccFetchContext openFetchByModelId(
      PersistenceManagerInterface pmi, String strModelId, boolean forUpdate)
      throws SQLException
   {
      // Lists every context of one model id across all versions, ordered case-insensitively by
      // display name.
      DbAccFetchContext fc = null;
      PreparedStatement stmt = null;
      ResultSet rs = null;
      final short iDbSystem = pmi.getDbSystem();
      String strSql = null;
      if( iDbSystem == 4 ) {

         // Build the SQL statement for the select
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "META_MC_T "  +
                  "WHERE (MODEL_ID = ?)  ORDER BY upper(DISPLAY_NAME)" + ((forUpdate) ? pmi.getForUpdateString() : "");                 

      } else if (iDbSystem == 14) {

         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " +
                 "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  + 
                 ((forUpdate) ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +  
                 "WHERE (MODEL_ID = ?)  ORDER BY upper(DISPLAY_NAME)" + ((forUpdate) ? pmi.getForUpdateString() : "");
      } else if (DbSystem.isDbSystemOracle()){
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " +  
                 "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  + 
                 ((forUpdate) ? pmi.getForUpdateHint() : "") +
                 "WHERE (MODEL_ID = ?)  ORDER BY upper(DISPLAY_NAME)" + ((forUpdate) ? pmi.getForUpdateString() : "");
      } else {
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " + 
                "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  +
                ((forUpdate) ? pmi.getForUpdateHint() : "") +
                "WHERE (MODEL_ID = ?)  ORDER BY upper(DISPLAY_NAME)" + ((forUpdate) ? pmi.getForUpdateString() : "");          
      }

      if (TraceLog.isTracing) TraceLog.trace(0, strSql);
      // Prepare the statement
      stmt = pmi.getConnection().prepareStatement(strSql);
      try {
      // A null model id is bound as SQL NULL and matches no row, since MODEL_ID = NULL is never
      // true.
      stmt.setString(1, strModelId);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(strModelId));
      // Execute the statement
      rs = stmt.executeQuery();
      // Allocate an instance of a fetch context to return
      fc = new DbAccFetchContext(stmt, rs, iDbSystem, forUpdate);
      } finally {
      if (fc == null) stmt.close();
      }
      return fc;
   }

   //Open a fetch context for selecting by MODEL_ID and VERSION
   static final DbAccFetchContext openFetchByModelIdAndVersion(
      PersistenceManagerInterface pmi, String strModelId, long lVersion, boolean forUpdate)
      throws SQLException
   {
      // Narrows openFetchByModelId to one VERSION. The cursor can still hold several rows, since
      // MODEL_ID is not part of the MCID and VERSION key.
      DbAccFetchContext fc = null;
      PreparedStatement stmt = null;
      ResultSet rs = null;
      final short iDbSystem = pmi.getDbSystem();
      String strSql = null;
      if( iDbSystem == 4 ) {

         // Build the SQL statement for the select
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "META_MC_T "  +
                  "WHERE (MODEL_ID = ?) AND (VERSION = ?)  ORDER BY upper(DISPLAY_NAME)" + ((forUpdate) ? pmi.getForUpdateString() : "");                 

      } else if (iDbSystem == 14) {

         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " +
                 "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T " 
                 + ((forUpdate) ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ")
                 + "WHERE (MODEL_ID = ?) AND (VERSION = ?)  ORDER BY upper(DISPLAY_NAME)"
                 + ((forUpdate) ? pmi.getForUpdateString() : "");
      } else if (DbSystem.isDbSystemOracle()){
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " +  
                 "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  + 
                 ((forUpdate) ? pmi.getForUpdateHint() : "") +
                 "WHERE (MODEL_ID = ?) AND (VERSION = ?)  ORDER BY upper(DISPLAY_NAME)" + ((forUpdate) ? pmi.getForUpdateString() : "");
      } else {
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " + 
                 "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  +  
                 ((forUpdate) ? pmi.getForUpdateHint() : "") +
                 "WHERE (MODEL_ID = ?) AND (VERSION = ?)  ORDER BY upper(DISPLAY_NAME)" + ((forUpdate) ? pmi.getForUpdateString() : "");          
      }
      
      if (TraceLog.isTracing) TraceLog.trace(0, strSql);
      // Prepare the statement
      stmt = pmi.getConnection().prepareStatement(strSql);
      try {
      stmt.setString(1, strModelId);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(strModelId));
      stmt.setLong(2, lVersion);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = " + String.valueOf(lVersion));
      // Execute the statement
      rs = stmt.executeQuery();
      // Allocate an instance of a fetch context to return
      fc = new DbAccFetchContext(stmt, rs, iDbSystem, forUpdate);
      } finally {
      if (fc == null) stmt.close();
      }
      return fc;
   }

   //Open a fetch context for selecting by MODEL_ID, VERSION and COGNOS_NAMESPACE
   static final DbAccFetchContext openFetchByModelIdAndVersionAndCognosNamespace(
      PersistenceManagerInterface pmi, String strModelId, long lVersion, String strCognosNamespace, boolean forUpdate)
      throws SQLException
   {
      // Matches model id, version and COGNOS_NAMESPACE, bound as parameters 1 to 3 in that order,
      // with no ORDER BY. COGNOS_NAMESPACE can be stored as NULL, as memberToStatement's setNull
      // shows. A null strCognosNamespace, however, compares as unknown and finds none of those
      // rows.
      DbAccFetchContext fc = null;
      PreparedStatement stmt = null;
      ResultSet rs = null;
      final short iDbSystem = pmi.getDbSystem();
      String strSql = null;
      if( iDbSystem == 4 ) {

         // Build the SQL statement for the select
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "META_MC_T "  +
                 "WHERE (MODEL_ID = ?) AND (VERSION = ?) AND (COGNOS_NAMESPACE = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");                 

      } else if (iDbSystem == 14) {

         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " +
                "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  +
                ((forUpdate) ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +  
                "WHERE (MODEL_ID = ?) AND (VERSION = ?) AND (COGNOS_NAMESPACE = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");
      } else if (DbSystem.isDbSystemOracle()){
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " + 
                 "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  + 
                 ((forUpdate) ? pmi.getForUpdateHint() : "") +
                 "WHERE (MODEL_ID = ?) AND (VERSION = ?) AND (COGNOS_NAMESPACE = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");
      } else {
         strSql = "SELECT MCID, MODEL_ID, VERSION, MCPARENT_ID, DIAGRAM, DISPLAY_NAME, CUBE_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE, COGNOS_NAMESPACE, VERSION_ID " + 
                "FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T "  +
                ((forUpdate) ? pmi.getForUpdateHint() : "") +  
                "WHERE (MODEL_ID = ?) AND (VERSION = ?) AND (COGNOS_NAMESPACE = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");          
      }
      
      if (TraceLog.isTracing) TraceLog.trace(0, strSql);
      // Prepare the statement
      stmt = pmi.getConnection().prepareStatement(strSql);
      try {
      stmt.setString(1, strModelId);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(strModelId));
      stmt.setLong(2, lVersion);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = " + String.valueOf(lVersion));
      // setString with null binds SQL NULL, so this third condition then filters out every row.
      stmt.setString(3, strCognosNamespace);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 3 = " + String.valueOf(strCognosNamespace));
      // Execute the statement
      rs = stmt.executeQuery();
      // Allocate an instance of a fetch context to return
      fc = new DbAccFetchContext(stmt, rs, iDbSystem, forUpdate);
      } finally {
      if (fc == null) stmt.close();
      }
      return fc;
   }

   /**
    * Removes every row for one model id, all versions together, and returns how many rows were
    * deleted. As in delete, the uncommitted-updates flag is set after a successful execute even
    * when the count is 0, but not when executeUpdate throws.
    */
   static final int deleteDbByModelId( PersistenceManagerInterface pmi, String strModelId) throws SQLException {
      final short iDbSystem = pmi.getDbSystem();
      PreparedStatement stmt = null;
      int iReturn = 0;
      String strSql = null;
      if( iDbSystem == 4 ) {

         // Build the SQL statement used to delete by model id
         strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "META_MC_T  " +
                  "WHERE (MODEL_ID = ?) ";                 

      } else if (iDbSystem == 14) {

         // System 14 again places WITH (ROWLOCK) after the table name. The Oracle branch and the
         // default branch below build the same text.
         strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T  WITH (ROWLOCK) " +
                  "WHERE (MODEL_ID = ?) ";
      } else if (DbSystem.isDbSystemOracle()){
         strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T  " + 
                  "WHERE (MODEL_ID = ?) ";
      } else {
         strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T  " + 
                  "WHERE (MODEL_ID = ?) ";          
      }
      if (TraceLog.isTracing) TraceLog.trace(0, strSql);
      stmt = pmi.getConnection().prepareStatement(strSql);
      try {
      stmt.setString( 1, strModelId);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(strModelId));
      iReturn = stmt.executeUpdate();
      } finally {
      stmt.close();
      }
      pmi.setUncommittedDbUpdates(true);
      if (TraceLog.isTracing) TraceLog.trace(0, Integer.toString(iReturn));
      return iReturn;
   }

   /**
    * Removes every row of one model id at one VERSION and returns the count. The count can exceed
    * 1, since several MCIDs can share a model id and version.
    */
   static final int deleteDbByModelIdAndVersion( PersistenceManagerInterface pmi, String strModelId, long lVersion) throws SQLException {
      final short iDbSystem = pmi.getDbSystem();
      PreparedStatement stmt = null;
      int iReturn = 0;
      String strSql = null;
      if( iDbSystem == 4 ) {

         // Build the SQL statement used to delete by model id and version
         strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "META_MC_T  " +
                  "WHERE (MODEL_ID = ?) AND (VERSION = ?) ";                  

      } else if (iDbSystem == 14) {
         strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T  WITH (ROWLOCK) " +
                  "WHERE (MODEL_ID = ?) AND (VERSION = ?) ";
      } else if (DbSystem.isDbSystemOracle()){
         strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T  " + 
                  "WHERE (MODEL_ID = ?) AND (VERSION = ?) ";          
      } else {
         strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "META_MONITOR_CONTEXT_T  " + 
                  "WHERE (MODEL_ID = ?) AND (VERSION = ?) ";          
      }
      if (TraceLog.isTracing) TraceLog.trace(0, strSql);
      stmt = pmi.getConnection().prepareStatement(strSql);
      // The statement is closed in the finally block. The flag and trace below run only after
      // executeUpdate has returned normally.
      try {
      stmt.setString( 1, strModelId);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(strModelId));
      stmt.setLong( 2, lVersion);
      if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = " + String.valueOf(lVersion));
      iReturn = stmt.executeUpdate();
      } finally {
      stmt.close();
      }
      pmi.setUncommittedDbUpdates(true);
      if (TraceLog.isTracing) TraceLog.trace(0, Integer.toString(iReturn));
      return iReturn;
   }
}
