package com.ibm.wbimonitor.persistence;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
This class is used internally by the Monitor persistence layer.

The Db Access class is the container for the FGS_MEASURE_T
database access logic for the FgsMeasure class.
<p>
It is defined as package scope so that it cannot be
referenced anywhere outside of the com.ibm.wbimonitor.persistence package.
<p>
All of its methods are static.
*/

class DbAccFgsMeasure {
   public final static String COPYRIGHT =
      "Copyright Sample Vendor 2010.";

   /**
   Trace/log information
   */
   protected static Logger logger = Logger.getLogger(DbAccFgsMeasure.class.getName());

   /**
    * Source class name passed to logp when select logs a failed query at SEVERE level.
    */
   private static final String className = DbAccFgsMeasure.class.getName();

   /**
   Move the database ResultSet information for the current SQL row into the
   member fields of the FgsMeasure instance.
   <p>
   @param dbSystem specifies the current database system, used to control
   database specific actions
   @param resultSet SQL select ResultSet on a SQL select that was correctly set up
   to retrieve the appropriate FgsMeasure columns.
   @param measure FgsMeasure whose fields are to be loaded from the resultSet
   @return true if there was another row in the resultSet, false if there was
   not (reached the "end of the file" in the resultSet)
   @throws SQLException can be thrown from any invalid access on the
   resultSet or errors in the result set
   */
   private static final boolean resultToMember( short dbSystem,
                                                ResultSet resultSet,
                                                FgsMeasure measure )
      throws SQLException
   {
      // Each call advances the cursor one row, so it consumes a row whether or not the caller
      // keeps it. When no row is left this returns false and measure keeps whatever values it had
      // before.
      boolean rowrtvd = resultSet.next();

      // If there is (are) row(s) left to retrieve
      if (rowrtvd) {
         // Columns are read by position, so this order must match the nine-column SELECT list used
         // by select and every openFetch method: MEASURE_KEY is 1 and VERSION_ID is 9. Adding or
         // moving a column means changing every SELECT, this reader and memberToStatement
         // together.
         int rsCol = 1;

         // MEASURE_KEY
         measure._pk._strMeasureKey = resultSet.getString(rsCol);
         // Only the three key columns are traced. String.valueOf turns a SQL NULL, which getString
         // returns as null, into the text "null" instead of failing.
         if (TraceLog.isTracing) { TraceLog.trace(0, String.valueOf(measure._pk._strMeasureKey)); }
         rsCol++;

         // MODEL_ID
         measure._strModelId = resultSet.getString(rsCol);
         rsCol++;

         // MCID
         measure._strMCId = resultSet.getString(rsCol);
         rsCol++;

         // CUBE_ID
         measure._strCubeId = resultSet.getString(rsCol);
         rsCol++;

         // MEASURE_ID
         measure._strMeasureId = resultSet.getString(rsCol);
         rsCol++;

         // ENTITY_ID
         measure._pk._strEntityId = resultSet.getString(rsCol);
         if (TraceLog.isTracing) { TraceLog.trace(0, String.valueOf(measure._pk._strEntityId)); }
         rsCol++;

         // ENTITY_TYPE
         measure._pk._strEntityType = resultSet.getString(rsCol);
         if (TraceLog.isTracing) { TraceLog.trace(0, String.valueOf(measure._pk._strEntityType)); }
         // The next two columns are read with getShort, which yields 0 for a SQL NULL, so a NULL
         // VISIBLE or VERSION_ID cannot be told apart from a stored 0.
         rsCol++;

         // VISIBLE
         measure._sVisible = resultSet.getShort(rsCol);
         rsCol++;

         // VERSION_ID
         measure._sVersionId = resultSet.getShort(rsCol);
         rsCol++;
      }
      // Else the resultSet was empty, so there's nothing to store in
      // the member fields
      return rowrtvd;
   }

   /**
   Move the member fields of the FgsMeasure instance to the SQL InsertStatement.
   @param dbSystem specifies the current database system, used to control
   database specific actions
   @param measure FgsMeasure whose fields are to be stored in the Insert Statement
   @param sqlInsertStmt Prepared InsertStatement it is used for an SQL insert
    */
   private static final void memberToStatement( short dbSystem,
                                                FgsMeasure measure,
                                                PreparedStatement sqlInsertStmt )
      throws SQLException
   {
      // MEASURE_KEY
      sqlInsertStmt.setString( 1, measure._pk._strMeasureKey);

      // MODEL_ID
      sqlInsertStmt.setString( 2, measure._strModelId);

      // MCID
      sqlInsertStmt.setString( 3, measure._strMCId);

      // CUBE_ID
      sqlInsertStmt.setString( 4, measure._strCubeId);

      // MEASURE_ID
      sqlInsertStmt.setString( 5, measure._strMeasureId);

      // ENTITY_ID
      sqlInsertStmt.setString( 6, measure._pk._strEntityId);

      // ENTITY_TYPE
      sqlInsertStmt.setString( 7, measure._pk._strEntityType);

      // VISIBLE
      sqlInsertStmt.setShort( 8, measure._sVisible);

      // VERSION_ID
      sqlInsertStmt.setShort( 9, measure._sVersionId);
   }

   /**
   Instantiates the insert PreparedStatement.
   @param pmi PersistenceManager interface pointer, access to DB connection, etc
   @return the prepared insert statement for the FGS_MEASURE_T table
   @throws SQLException can be thrown from any invalid access on the
   database, the prepare statement, or on any connection problems
   */
   static final PreparedStatement newInsertStatement(
         PersistenceManagerInterface pmi )
      throws SQLException
   {
      // The statement is only prepared here. insert binds it and nothing in this class executes or
      // closes it, so the caller owns it and may reuse it for many rows.
      String sqlInsertStmt = null;
      final short dbSystem = pmi.getDbSystem();

      // Identify the table to be accessed.
      if(dbSystem == 4){
         // getSchemaPrefix is joined straight onto the table name, so it must be empty or end in
         // its own separator. A prefix of "MON." gives "MON.FGS_MEASURE_T". Placeholders 1 to 9
         // follow this column list, which is the order memberToStatement binds in.
         sqlInsertStmt =
            new StringBuilder()
            .append( "INSERT INTO " ).append( pmi.getSchemaPrefix() ).append("FGS_MEASURE_T (")
            .append( "MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, ")
            .append( "VISIBLE, VERSION_ID ) VALUES ( ")
            .append( "?, ?, ?, ?, ?, ?, ?, ?, ?)")
            .toString();
      }
      else {
         sqlInsertStmt =
            new StringBuilder()
            .append( "INSERT INTO " ).append( pmi.getSchemaPrefix() ).append("FGS_MEASURE_T (")
            .append( "MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, ")
            .append( "VISIBLE, VERSION_ID ) VALUES ( ")
            .append( "?, ?, ?, ?, ?, ?, ?, ?, ?)")
            .toString();
      }
      // Only the SQL text is traced here; the bound values are traced by insert through
      // measure.traceString.
      if (TraceLog.isTracing) { TraceLog.trace(0, sqlInsertStmt ); }
      return pmi.getConnection().prepareStatement( sqlInsertStmt );
   }

   /**
   Binds the member fields of the FgsMeasure class to the given
   insert PreparedStatement; the statement itself is not executed here.
   @param pmi PersistenceManager interface pointer, access to DB connection, etc
   @param measure FgsMeasure containing the db row that is to be inserted in table
   @param sqlInsertStmt Prepared InsertStatement for SQL insert
   @throws SQLException can be thrown from any invalid access on the
   database, the prepare statement, or on any connection problems
   */
   static final void insert( PersistenceManagerInterface pmi,
                             FgsMeasure measure,
                             PreparedStatement sqlInsertStmt )
      throws SQLException
   {
      // Only binds parameters; the row reaches the database when the caller executes
      // sqlInsertStmt.
      if (TraceLog.isTracing) { TraceLog.trace(0, measure.traceString()); }

      // All nine indices are set on every call, so values left from a previous row on a reused
      // statement are always overwritten.
      memberToStatement(pmi.getDbSystem(), measure, sqlInsertStmt);

      // The uncommitted-updates flag is raised at bind time, before the caller executes the
      // statement.
      pmi.setUncommittedDbUpdates(true);
   }

   /**
   Return a count of the number of rows that were deleted.
   In this case, there should be only 1 or 0 rows deleted, but
   using int to match the execute() return data type
   @param pmi PersistenceManager interface pointer, access to DB connection, etc
   @param measurePrim FgsMeasurePrimKey specifying the primary key of the
   DB row to be deleted from the table
   @return the number of rows deleted, from the DB
   @throws SQLException can be thrown from any invalid access on the
   database, the prepare statement, or on any connection problems
   */
   static final int delete( PersistenceManagerInterface pmi,
                            FgsMeasurePrimKey measurePrim )
      throws SQLException
   {
      PreparedStatement prepStatement;
      String sql = null;
      final short dbSystem = pmi.getDbSystem();
      // -1 is never returned: executeUpdate either sets rc or throws.
      int rc = -1;

      // Define the SQL and table column values for the WHERE clause
      // identify the table and columns
      if(dbSystem == 4){
         // Deletes by the full three-column key, so at most one row is expected, and rc is 0 when
         // no row matches.
         sql = "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_MEASURE_T WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
      }
      else if(dbSystem == 14){
         // For dbSystem 14 the table takes a WITH (ROWLOCK) hint after its name; the other
         // branches send the same plain statement.
         sql = "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_MEASURE_T WITH (ROWLOCK) WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
      }
      else if(DbSystem.isDbSystemOracle()){
         sql = "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_MEASURE_T WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
      }
      else {
         sql = "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_MEASURE_T WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
      }
      if (TraceLog.isTracing) { TraceLog.trace(0, sql); }
      if (TraceLog.isTracing) { TraceLog.trace(0, measurePrim.traceString() ); }

      // Instantiate the SQL prepared delete statement.
      prepStatement = pmi.getConnection().prepareStatement( sql );

      // Bind order must follow the WHERE clause: MEASURE_KEY, ENTITY_ID, ENTITY_TYPE.
      int colIdx = 1;  // Used as Column Index for SQL where clause
      // The primary key values identify the row to be removed from the table

      prepStatement.setString(colIdx, measurePrim._strMeasureKey );
      colIdx++;

      prepStatement.setString(colIdx, measurePrim._strEntityId );
      colIdx++;

      prepStatement.setString(colIdx, measurePrim._strEntityType );
      colIdx++;

      try {
         rc = prepStatement.executeUpdate();
      }
      finally {
         // Free up the statement handles.
         prepStatement.close();
      }

      // The flag is raised even when rc is 0 and nothing was deleted.
      pmi.setUncommittedDbUpdates(true);

      if (TraceLog.isTracing) { TraceLog.trace(0, Integer.toString(rc) ); }

      return rc;
   }

   ////////////////////////////////////////////
   // Update operations
   ////////////////////////////////////////////

   /**
   Instantiate the SQL PreparedStatement to be used for updates
   <p>
   @param pmi PersistenceManager interface pointer, access to DB connection, etc
   @return the prepared update statement for the FGS_MEASURE_T table
   @throws SQLException can be thrown from any invalid access on the
   database, the prepare statement, or on any connection problems
   */
   static final PreparedStatement newUpdateStatement(
         PersistenceManagerInterface pmi )
      throws SQLException
   {
      String sqlUpdateStmt = null;
      final short dbSystem = pmi.getDbSystem();

      // Set up the update statement used to update the FGS_MEASURE_T DB row in the table
      if(dbSystem == 4){
         // SET lists all nine columns, key columns included, so placeholders 1 to 9 come from
         // memberToStatement and 10 to 12 hold the key of the row to change. An update can
         // therefore give a row a new key.
         sqlUpdateStmt =
            new StringBuilder()
           .append( "UPDATE ").append(pmi.getSchemaPrefix()).append("FGS_MEASURE_T SET MEASURE_KEY = ?, MODEL_ID = ?, MCID = ?, CUBE_ID = ?, MEASURE_ID = ?, ")
           .append( "ENTITY_ID = ?, ENTITY_TYPE = ?, VISIBLE = ?, VERSION_ID = ? " )
           .append( "WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)")
           .toString();
      }
      else if(dbSystem == 14){
         // For dbSystem 14 the ROWLOCK hint goes between the table name and SET.
         sqlUpdateStmt =
            new StringBuilder()
           .append( "UPDATE ").append(pmi.getSchemaPrefix()).append("FGS_MEASURE_T WITH (ROWLOCK) SET MEASURE_KEY = ?, MODEL_ID = ?, MCID = ?, CUBE_ID = ?, MEASURE_ID = ?, ")
           .append( "ENTITY_ID = ?, ENTITY_TYPE = ?, VISIBLE = ?, VERSION_ID = ? " )
           .append( "WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)")
           .toString();
      }
      else if(DbSystem.isDbSystemOracle()){
         sqlUpdateStmt =
            new StringBuilder()
           .append( "UPDATE ").append(pmi.getSchemaPrefix()).append("FGS_MEASURE_T SET MEASURE_KEY = ?, MODEL_ID = ?, MCID = ?, CUBE_ID = ?, MEASURE_ID = ?, ")
           .append( "ENTITY_ID = ?, ENTITY_TYPE = ?, VISIBLE = ?, VERSION_ID = ? " )
           .append( "WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)")
           .toString();
      }
      else {
         sqlUpdateStmt =
            new StringBuilder()
           .append( "UPDATE ").append(pmi.getSchemaPrefix()).append("FGS_MEASURE_T SET MEASURE_KEY = ?, MODEL_ID = ?, MCID = ?, CUBE_ID = ?, MEASURE_ID = ?, ")
           .append( "ENTITY_ID = ?, ENTITY_TYPE = ?, VISIBLE = ?, VERSION_ID = ? " )
           .append( "WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)")
           .toString();
      }
      if (TraceLog.isTracing) { TraceLog.trace(0, sqlUpdateStmt ); }
      // Like the insert statement, this is only prepared; update binds it and the caller executes
      // and closes it.
      return pmi.getConnection().prepareStatement(sqlUpdateStmt );
   }

   /**
   Binds the member fields of measure and the key of measurePrim to the
   given update PreparedStatement; the statement itself is not executed here.
   <p>
   @param pmi PersistenceManager interface pointer, access to DB connection, etc
   @param measurePrim FgsMeasurePrimKey containing the key of the DB table
   row to be updated.
   @param measure FgsMeasure containing the values to be placed into
   the table row specified by measurePrim.
   @param sqlUpdateStmt Prepared Update statement, SQL to update a DB table
   row with the values of the FgsMeasure object
    */
   static final void update( PersistenceManagerInterface pmi,
                             FgsMeasurePrimKey measurePrim,
                             FgsMeasure measure,
                             PreparedStatement sqlUpdateStmt )
      throws SQLException
   {
      // Make sure that we increment the VersionID by 1 so that we will force the
      // versionId to change as we write it to the DB.  This matches as we are updating
      // the versionID of the item we have locked in the database.
      measure.setVersionId((short)(measure.getVersionId() + 1));

      // The version was raised above before binding, so the row is written with the old version
      // plus 1. The cast to short wraps, so 32767 becomes -32768. measure keeps the raised version
      // even if the caller never executes the statement or the execution fails.
      if (TraceLog.isTracing) { TraceLog.trace(0, measure.traceString() ); }

      // Indices 1 to 9 carry the new values from measure; indices 10 to 12 below come from
      // measurePrim, which may differ from measure._pk when the key itself is being changed.
      memberToStatement(pmi.getDbSystem(), measure, sqlUpdateStmt);

      // Where clause key
      sqlUpdateStmt.setString(10, measurePrim._strMeasureKey );   // Key 1 value

      sqlUpdateStmt.setString(11, measurePrim._strEntityId );   // Key 2 value

      sqlUpdateStmt.setString(12, measurePrim._strEntityType );   // Key 3 value

      // As with insert, the flag is raised at bind time, before execution.
      pmi.setUncommittedDbUpdates(true);
   }

   ////////////////////////////////////////////
   // Fetch operation
   ////////////////////////////////////////////

   /**
   Fetch one row from the SQL resultSet for FgsMeasure
   <p>
   @param fetchContext SQL query set up to return FgsMeasure rows
   @param measure FgsMeasure whose member fields are populated with the
   contents of the resultSet
   @return true if one row was fetched, false if the end of the resultSet was reached
   @throws SQLException can be thrown from any invalid access on the
   database, the prepare statement, or on any connection problems
   */
   static final boolean fetch( DbAccFetchContext fetchContext,
                               FgsMeasure measure )
      throws SQLException
   {
      // Each call consumes one row of the context's result set and overwrites measure's fields; on
      // false measure keeps its previous values.
      boolean foundRow = resultToMember( fetchContext.getDbSystem(),fetchContext.getResultSet(), measure );
      return foundRow;
   }

   static final void close( DbAccFetchContext fetchContext )
      throws SQLException
   {
      // The context holds the statement and result set opened by an openFetch method. Nothing else
      // in this class releases them, so this must follow the last fetch.
      fetchContext.close();
   }

   ////////////////////////////////////////////
   // Locking support operations
   ////////////////////////////////////////////

   static final int doDummyUpdate( PersistenceManagerInterface pmi,
                                   FgsMeasurePrimKey measurePrim )
      throws SQLException
   {
      // Writes VERSION_ID back to itself, so no value changes, but the matching row is still
      // updated, which makes the database hold a write lock on it until the transaction ends. The
      // return value is the number of rows matched: 0 means no row has this key.
      // setUncommittedDbUpdates is not called here.
      if (TraceLog.isTracing) { TraceLog.entry(); }

      PreparedStatement               pstmt = null;
      String                          sql = null;
      final short dbSystem = pmi.getDbSystem();
      int   rc = -1;

      // Identify the table and the row by its primary key, and then create the SQL.
      if(dbSystem == 4){
         sql = "UPDATE " + pmi.getSchemaPrefix() + "FGS_MEASURE_T SET VERSION_ID=VERSION_ID WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
      }
      else if(dbSystem == 14){
         // For dbSystem 14 the ROWLOCK hint follows the table name, as in the other write
         // statements.
         sql = "UPDATE " + pmi.getSchemaPrefix() + "FGS_MEASURE_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
      }
      else if(DbSystem.isDbSystemOracle()){
         sql = "UPDATE " + pmi.getSchemaPrefix() + "FGS_MEASURE_T SET VERSION_ID=VERSION_ID WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
      }
      else {
         sql = "UPDATE " + pmi.getSchemaPrefix() + "FGS_MEASURE_T SET VERSION_ID=VERSION_ID WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
      }
      if (TraceLog.isTracing) { TraceLog.trace(0, sql); }
      pstmt = pmi.getConnection().prepareStatement( sql );
      pstmt.setString( 1, measurePrim._strMeasureKey);  // Primary Key 1

      if (TraceLog.isTracing) { TraceLog.trace(0, "set 1 = "+ measurePrim._strMeasureKey); };

      pstmt.setString( 2, measurePrim._strEntityId);  // Primary Key 2

      if (TraceLog.isTracing) { TraceLog.trace(0, "set 2 = "+ measurePrim._strEntityId); };

      pstmt.setString( 3, measurePrim._strEntityType);  // Primary Key 3

      if (TraceLog.isTracing) { TraceLog.trace(0, "set 3 = "+ measurePrim._strEntityType); };

      try {
         rc = pstmt.executeUpdate();
      }
      finally {
         pstmt.close();
      }

      if (TraceLog.isTracing) { TraceLog.exit(new Integer(rc)); }

      return rc;
   }

   /**
    * Returns true only if a row with this key also has exactly versionId. A false means either the
    * row is gone or its version has moved on, and the two cases are not told apart. With forUpdate
    * the matching row is also read with the lock strings from pmi.
    */
   static final boolean verifyVersionAndLock( PersistenceManagerInterface pmi,
                                              FgsMeasurePrimKey Prim,
                                              short versionId,
                                              boolean forUpdate )
      throws SQLException
   {
      PreparedStatement               pstmt = null;
      String                          sql = null;
      final short dbSystem = pmi.getDbSystem();
      boolean rowDiscovered = false;

      // Establish object identity by listing table name, and target column names
      // used to verify identity
      if(dbSystem == 4){
         // A constant is selected because only the existence of a matching row matters. For
         // dbSystem 4 only the trailing getForUpdateString is used; no hint goes between the table
         // name and WHERE.
         sql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "FGS_MEASURE_T WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" + (forUpdate ? pmi.getForUpdateString() : "");
      }
      else if(dbSystem == 14){
         // For dbSystem 14 a hint always sits after the table name: getForUpdateHint when
         // forUpdate is set, otherwise WITH (ROWLOCK).
         sql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "FGS_MEASURE_T " + (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + " WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" + (forUpdate ? pmi.getForUpdateString() : "");
      }
      else if(DbSystem.isDbSystemOracle()){
         sql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "FGS_MEASURE_T " + (forUpdate ? pmi.getForUpdateHint() : "") + " WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" + (forUpdate ? pmi.getForUpdateString() : "");
      }
      else {
         sql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "FGS_MEASURE_T " + (forUpdate ? pmi.getForUpdateHint() : "") + " WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" + (forUpdate ? pmi.getForUpdateString() : "");
      }
      if (TraceLog.isTracing) { TraceLog.trace(0, sql); }
      pstmt  = pmi.getConnection().prepareStatement( sql );
      ResultSet rs = null;

      pstmt.setString( 1, Prim._strMeasureKey); // Primary Key 1
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 1 = "+ Prim._strMeasureKey); };

      pstmt.setString( 2, Prim._strEntityId); // Primary Key 2
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 2 = "+ Prim._strEntityId); };

      pstmt.setString( 3, Prim._strEntityType); // Primary Key 3
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 3 = "+ Prim._strEntityType); };

      // Bound as a short, matching how VERSION_ID is written by setShort and read by getShort.
      pstmt.setShort( 4, versionId); // version Id
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 4 = "+ versionId); };

      // Set to maximum search to 1 since we are verifying inclusion of any row.
      // This return value is the indicator as to whether the row identified by pk
      // exists.
      pstmt.setMaxRows(1);

      try {
         rs = pstmt.executeQuery();

         // Only the first row is looked at; no match gives false.
         rowDiscovered = rs.next();
      }
      finally {
         if (rs != null) rs.close();
         pstmt.close();
      }

      return rowDiscovered;

   }

   /**
    * Reads the row with this full key into measure. Returns false and leaves measure unchanged
    * when no such row exists. With forUpdate the row is read with the lock strings from pmi.
    */
   static final boolean select( PersistenceManagerInterface pmi,
                                FgsMeasurePrimKey measurePrim,
                                FgsMeasure measure,
                                boolean forUpdate)
      throws SQLException
   {
      PreparedStatement               pstmt = null;
      String                          sql = null;
      final short dbSystem = pmi.getDbSystem();
      ResultSet rs = null;
      // Establish object identity by listing table name, and target column names
      // used to verify identity
      if(dbSystem == 4){
         // Same nine columns in the same order as resultToMember reads them; the hint rules match
         // verifyVersionAndLock.
         sql = "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "FGS_MEASURE_T WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" + (forUpdate ? pmi.getForUpdateString() : "");
      }
      else if(dbSystem == 14){
         sql = "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "FGS_MEASURE_T " + (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + " WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" + (forUpdate ? pmi.getForUpdateString() : "");
      }
      else if(DbSystem.isDbSystemOracle()){
         sql = "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "FGS_MEASURE_T " + (forUpdate ? pmi.getForUpdateHint() : "") + " WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" + (forUpdate ? pmi.getForUpdateString() : "");
      }
      else {
         sql = "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "FGS_MEASURE_T " + (forUpdate ? pmi.getForUpdateHint() : "") + " WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" + (forUpdate ? pmi.getForUpdateString() : "");
      }
      if (TraceLog.isTracing) { TraceLog.trace(0, sql); }
      pstmt = pmi.getConnection().prepareStatement( sql );

      pstmt.setString( 1, measurePrim._strMeasureKey); // Primary Key 1
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 1 = "+ measurePrim._strMeasureKey); };

      pstmt.setString( 2, measurePrim._strEntityId); // Primary Key 2
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 2 = "+ measurePrim._strEntityId); };

      pstmt.setString( 3, measurePrim._strEntityType); // Primary Key 3
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 3 = "+ measurePrim._strEntityType); };

      rs = null;

      try {
         rs = pstmt.executeQuery();
      }
      catch (SQLException sqle) {
         // FFDC receives the probe id "0001" and the call arguments; the SEVERE record then
         // repeats the SQL together with the three key values.
         FFDCFilter.processException( sqle, DbAccFgsMeasure.class.getName(),"0001", new Object[] {pmi,measurePrim,measure,Boolean.valueOf(forUpdate)});
         if (logger.isLoggable(WsLevel.SEVERE))
            logger.logp(WsLevel.SEVERE, className, null,
                        new StringBuilder()
                        .append("Exception thown by SQL Statement: ")
                        .append(sql)
                        .append("  ")
                        .append("1=")
                        .append( measurePrim._strMeasureKey)
                        .append(",")
                        .append("2=")
                        .append( measurePrim._strEntityId)
                        .append(",")
                        .append("3=")
                        .append( measurePrim._strEntityType)
                        .toString()
                        );
         // Rethrown as a new SQLException whose cause is the original, so callers that inspect
         // SQLState or the vendor error code must look at getCause.
         pstmt.close();
         throw new SQLException( sqle );
      }

      // Only one row is read; a second row with the same key would be ignored.
      boolean foundRow = resultToMember( pmi.getDbSystem(), rs, measure);

      rs.close();
      pstmt.close();

      return foundRow;
   }

   /**
    * Opens a cursor over every row with this MODEL_ID and hands the statement and result set to
    * the returned context. Rows are read one at a time with fetch, and the context is released
    * with close.
    */
   static final DbAccFetchContext openFetchByModelId( PersistenceManagerInterface pmi, String modelId, boolean forUpdate)
      throws SQLException
   {
      PreparedStatement               pstmt = null;
      String                          sql = null;
      final short dbSystem = pmi.getDbSystem();
      ResultSet rs = null;
      int colIdx = 1;        // Column index used to vary the column being addressed

      // Select the table columns, filtered by the parameters of this method.
      if(dbSystem == 4){
         // For dbSystem 4 only the trailing getForUpdateString is used; dbSystem 14 always gets a
         // hint after the table name, ROWLOCK when forUpdate is not set.
         sql =
            new StringBuilder()
           .append( "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM ")
           .append(pmi.getSchemaPrefix())
           .append("FGS_MEASURE_T ")
           .append("WHERE (MODEL_ID = ?)  ")
            .append(forUpdate ? pmi.getForUpdateString() : "")
            .toString();
      }
      else if(dbSystem == 14){
         sql =
           "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " +
           pmi.getSchemaPrefix() +
           "FGS_MEASURE_T " + (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +
           "WHERE (MODEL_ID = ?)  " + (forUpdate ? pmi.getForUpdateString() : "");
      }
      else if(DbSystem.isDbSystemOracle()){
         sql =
           "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " +
           pmi.getSchemaPrefix() +
           "FGS_MEASURE_T " + (forUpdate ? pmi.getForUpdateHint() : "") +
           "WHERE (MODEL_ID = ?)  " + (forUpdate ? pmi.getForUpdateString() : "");
      }
      else {
         sql =
           "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " +
           pmi.getSchemaPrefix() +
           "FGS_MEASURE_T " + (forUpdate ? pmi.getForUpdateHint() : "") +
           "WHERE (MODEL_ID = ?)  " + (forUpdate ? pmi.getForUpdateString() : "");
      }
      if (TraceLog.isTracing) { TraceLog.trace(0, sql ); }
      pstmt  = pmi.getConnection().prepareStatement( sql );

      // Set the prototype values into the prototype clause
      colIdx = 1;
      // The only placeholder is MODEL_ID.
      pstmt.setString( colIdx, modelId );
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 1 = "+ modelId); };

      // execute the created query.
      rs = DbAccBase.executeQuery(pstmt);
      // dbSystem and forUpdate travel with the context; fetch reads dbSystem back from it when
      // filling each row.
      DbAccFetchContext fetchContext = new DbAccFetchContext( pstmt, rs, dbSystem, forUpdate);
      return fetchContext;
   }

   /**
    * Same cursor as openFetchByModelId, filtered on four columns. The strings are bound in WHERE
    * order: MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE.
    */
   static final DbAccFetchContext openFetchByModelIdAndMCIdAndEntity( PersistenceManagerInterface pmi, String modelId, String mCId, String entityId, String entityType, boolean forUpdate)
      throws SQLException
   {
      PreparedStatement               pstmt = null;
      String                          sql = null;
      final short dbSystem = pmi.getDbSystem();
      ResultSet rs = null;
      int colIdx = 1;        // Column index used to vary the column being addressed

      // Select the table columns, filtered by the parameters of this method.
      if(dbSystem == 4){
         sql =
            new StringBuilder()
           .append( "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM ")
           .append(pmi.getSchemaPrefix())
           .append("FGS_MEASURE_T ")
           .append("WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  ")
            .append(forUpdate ? pmi.getForUpdateString() : "")
            .toString();
      }
      else if(dbSystem == 14){
         sql =
           "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " +
           pmi.getSchemaPrefix() +
           "FGS_MEASURE_T " + (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +
           "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + (forUpdate ? pmi.getForUpdateString() : "");
      }
      else if(DbSystem.isDbSystemOracle()){
         sql =
           "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " +
           pmi.getSchemaPrefix() +
           "FGS_MEASURE_T " + (forUpdate ? pmi.getForUpdateHint() : "") +
           "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + (forUpdate ? pmi.getForUpdateString() : "");
      }
      else {
         sql =
           "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " +
           pmi.getSchemaPrefix() +
           "FGS_MEASURE_T " + (forUpdate ? pmi.getForUpdateHint() : "") +
           "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + (forUpdate ? pmi.getForUpdateString() : "");
      }
      if (TraceLog.isTracing) { TraceLog.trace(0, sql ); }
      pstmt  = pmi.getConnection().prepareStatement( sql );

      // Set the prototype values into the prototype clause
      colIdx = 1;
      // colIdx must step through the placeholders in the same order as the WHERE clause;
      // reordering either side silently compares the wrong columns.
      pstmt.setString( colIdx, modelId );
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 1 = "+ modelId); };
      colIdx++;
      pstmt.setString( colIdx, mCId );
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 2 = "+ mCId); };
      colIdx++;
      pstmt.setString( colIdx, entityId );
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 3 = "+ entityId); };
      colIdx++;
      pstmt.setString( colIdx, entityType );
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 4 = "+ entityType); };

      // execute the created query.
      rs = DbAccBase.executeQuery(pstmt);
      DbAccFetchContext fetchContext = new DbAccFetchContext( pstmt, rs, dbSystem, forUpdate);
      return fetchContext;
   }

   /**
    * Same cursor as openFetchByModelId, filtered on MODEL_ID and MCID in that bind order.
    */
   static final DbAccFetchContext openFetchByModelIdAndMCId( PersistenceManagerInterface pmi, String modelId, String mCId, boolean forUpdate)
      throws SQLException
   {
      PreparedStatement               pstmt = null;
      String                          sql = null;
      final short dbSystem = pmi.getDbSystem();
      ResultSet rs = null;
      int colIdx = 1;        // Column index used to vary the column being addressed

      // Select the table columns, filtered by the parameters of this method.
      if(dbSystem == 4){
         sql =
            new StringBuilder()
           .append( "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM ")
           .append(pmi.getSchemaPrefix())
           .append("FGS_MEASURE_T ")
           .append("WHERE (MODEL_ID = ?) AND (MCID = ?)  ")
            .append(forUpdate ? pmi.getForUpdateString() : "")
            .toString();
      }
      else if(dbSystem == 14){
         sql =
           "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " +
           pmi.getSchemaPrefix() +
           "FGS_MEASURE_T " + (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +
           "WHERE (MODEL_ID = ?) AND (MCID = ?)  " + (forUpdate ? pmi.getForUpdateString() : "");
      }
      else if(DbSystem.isDbSystemOracle()){
         sql =
           "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " +
           pmi.getSchemaPrefix() +
           "FGS_MEASURE_T " + (forUpdate ? pmi.getForUpdateHint() : "") +
           "WHERE (MODEL_ID = ?) AND (MCID = ?)  " + (forUpdate ? pmi.getForUpdateString() : "");
      }
      else {
         sql =
           "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " +
           pmi.getSchemaPrefix() +
           "FGS_MEASURE_T " + (forUpdate ? pmi.getForUpdateHint() : "") +
           "WHERE (MODEL_ID = ?) AND (MCID = ?)  " + (forUpdate ? pmi.getForUpdateString() : "");
      }
      if (TraceLog.isTracing) { TraceLog.trace(0, sql ); }
      pstmt  = pmi.getConnection().prepareStatement( sql );

      // Set the prototype values into the prototype clause
      colIdx = 1;
      pstmt.setString( colIdx, modelId );
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 1 = "+ modelId); };
      colIdx++;
      pstmt.setString( colIdx, mCId );
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 2 = "+ mCId); };

      // execute the created query.
      rs = DbAccBase.executeQuery(pstmt);
      DbAccFetchContext fetchContext = new DbAccFetchContext( pstmt, rs, dbSystem, forUpdate);
      return fetchContext;
   }

   /**
    * Filters on the same three columns that form FgsMeasurePrimKey, but returns a cursor to be
    * read with fetch instead of filling one object as select does.
    */
   static final DbAccFetchContext openFetchByMeasureKeyAndEntity( PersistenceManagerInterface pmi, String measureKey, String entityId, String entityType, boolean forUpdate)
      throws SQLException
   {
      PreparedStatement               pstmt = null;
      String                          sql = null;
      final short dbSystem = pmi.getDbSystem();
      ResultSet rs = null;
      int colIdx = 1;        // Column index used to vary the column being addressed

      // Select the table columns, filtered by the parameters of this method.
      if(dbSystem == 4){
         sql =
            new StringBuilder()
           .append( "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM ")
           .append(pmi.getSchemaPrefix())
           .append("FGS_MEASURE_T ")
           .append("WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  ")
            .append(forUpdate ? pmi.getForUpdateString() : "")
            .toString();
      }
      else if(dbSystem == 14){
         sql =
           "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " +
           pmi.getSchemaPrefix() +
           "FGS_MEASURE_T " + (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +
           "WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + (forUpdate ? pmi.getForUpdateString() : "");
      }
      else if(DbSystem.isDbSystemOracle()){
         sql =
           "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " +
           pmi.getSchemaPrefix() +
           "FGS_MEASURE_T " + (forUpdate ? pmi.getForUpdateHint() : "") +
           "WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + (forUpdate ? pmi.getForUpdateString() : "");
      }
      else {
         sql =
           "SELECT MEASURE_KEY, MODEL_ID, MCID, CUBE_ID, MEASURE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " +
           pmi.getSchemaPrefix() +
           "FGS_MEASURE_T " + (forUpdate ? pmi.getForUpdateHint() : "") +
           "WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + (forUpdate ? pmi.getForUpdateString() : "");
      }
      if (TraceLog.isTracing) { TraceLog.trace(0, sql ); }
      pstmt  = pmi.getConnection().prepareStatement( sql );

      // Set the prototype values into the prototype clause
      colIdx = 1;
      // Bound in WHERE order: MEASURE_KEY, ENTITY_ID, ENTITY_TYPE.
      pstmt.setString( colIdx, measureKey );
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 1 = "+ measureKey); };
      colIdx++;
      pstmt.setString( colIdx, entityId );
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 2 = "+ entityId); };
      colIdx++;
      pstmt.setString( colIdx, entityType );
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 3 = "+ entityType); };

      // execute the created query.
      rs = DbAccBase.executeQuery(pstmt);
      DbAccFetchContext fetchContext = new DbAccFetchContext( pstmt, rs, dbSystem, forUpdate);
      return fetchContext;
   }

   /**
    * Same DELETE as delete, taking the key as three strings instead of a FgsMeasurePrimKey.
    * Returns the row count, which is 0 when nothing matched.
    */
   static final int deleteDbByMeasureKeyAndEntity( PersistenceManagerInterface pmi, String measureKey, String entityId, String entityType)
      throws SQLException
   {
      PreparedStatement               pstmt = null;
      String                          sql = null;
      final short dbSystem = pmi.getDbSystem();
      int   rc = -1;

      int colIdx = 1;        // Column index used to vary the column being addressed

      // Define the SQL statement used to delete the specified row,
      // including the key for where to delete
      if(dbSystem == 4){
         sql = "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_MEASURE_T "
            + " WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
      }
      else if(dbSystem == 14){
         // For dbSystem 14 the ROWLOCK hint follows the table name; the other branches send the
         // same plain statement.
         sql = "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_MEASURE_T " + " WITH (ROWLOCK) "
            + "WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
      }
      else if(DbSystem.isDbSystemOracle()){
         sql = "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_MEASURE_T "
            + " WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
      }
      else {
         sql = "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_MEASURE_T "
            + " WHERE (MEASURE_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
      }
      if (TraceLog.isTracing) { TraceLog.trace(0, sql ); }
      // Instantiate the prepared SQL delete statement.
      pstmt = pmi.getConnection().prepareStatement(sql);

      // Set the prototype value to the Key
      colIdx = 1;
      // Bound in WHERE order: MEASURE_KEY, ENTITY_ID, ENTITY_TYPE.
      pstmt.setString( colIdx, measureKey );
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 1 = "+ measureKey); };
      colIdx++;
      pstmt.setString( colIdx, entityId );
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 2 = "+ entityId); };
      colIdx++;
      pstmt.setString( colIdx, entityType );
      if (TraceLog.isTracing) { TraceLog.trace(0, "set 3 = "+ entityType); };

      try {
         rc = pstmt.executeUpdate();
      }
      finally {
         // Free up the statement handles.
         pstmt.close();
      }

      // The flag is raised even when rc is 0 and no row was removed.
      pmi.setUncommittedDbUpdates(true);

      if (TraceLog.isTracing) { TraceLog.trace(0, Integer.toString(rc) ); }

      return rc;
   }
}
