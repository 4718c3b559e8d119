/*
 * Maps rows of the META_DIM_ATTR_T table to and from MetaDimAttr objects over JDBC, using the
 * connection, schema prefix, database system code and for-update strings supplied by a
 * PersistenceManagerInterface. Every statement method builds its SQL text by branching on the
 * system code, prepares it on the manager's connection and binds parameters by position. The
 * ten-column order shared by resultToMember, memberToStatement and the INSERT, UPDATE and SELECT
 * texts is what keeps reads and writes aligned. Inserts and updates are split in two: the caller
 * gets an open statement from newInsertStatement or newUpdateStatement, has insert or update bind
 * one object's values, then executes and closes it itself. Multi-row reads return a
 * DbAccFetchContext that owns the open statement and result set; rows are pulled with fetch and
 * released with close.
 */
package com.ibm.wbimonitor.persistence;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * Database accessor for the table META_DIM_ATTR_T.
 **/
class DbAccMetaDimAttr
{
   public static final String COPYRIGHT = "Copyright Example Vendor 2009.";
   /**
    * Written only from the failure path of select, where a query error is logged at SEVERE level
    * before being rethrown.
    */
   protected static Logger logger = Logger.getLogger(DbAccMetaDimAttr.class.getName()); 
   
   /**
    * Passed as the source class name to logger.logp in select.
    */
   private static final String className = DbAccMetaDimAttr.class.getName();

   /**
    * Advances the cursor one row and, if there is one, copies columns 1 to 10 by position into
    * thePojo, with the key columns going into its _pk. Positions must match the select list
    * DIM_ATTRIBUTE_ID, MODEL_ID, VERSION, DIMENSION_ID, ABX_DIM_ATTR_NAME, DIM_LEVEL,
    * IS_PART_OF_DIM_KEY, METRIC_ID, DISPLAY_NAME, VERSION_ID used by every SELECT here. Returns
    * false once the result set is exhausted and then leaves thePojo untouched, so the caller must
    * check the result before using the object.
    */
   private static final boolean resultToMember(short systemType, ResultSet rs,
      MetaDimAttr thePojo) throws SQLException
   {
      // next must run before any getter, because a fresh result set is positioned before its first
      // row.
      boolean ret = rs.next();
      if (ret)
      {
            // Per JDBC, getString yields null for an SQL NULL, while the getLong, getInt and
            // getShort calls below yield 0, so a NULL numeric column cannot be told apart from a
            // stored zero.
            thePojo._pk._strDimAttributeId = rs.getString(1);
            // The isTracing guard keeps the trace text from being built when tracing is off.
            if (TraceLog.isTracing)
                TraceLog.trace(0, String.valueOf(thePojo._pk._strDimAttributeId));
            thePojo._strModelId = rs.getString(2);
            thePojo._pk._lVersion = rs.getLong(3);
            if (TraceLog.isTracing)
                TraceLog.trace(0, String.valueOf(thePojo._pk._lVersion));
            thePojo._strDimensionId = rs.getString(4);
            thePojo._strAbxDimAttrName = rs.getString(5);
            thePojo._iDimLevel = rs.getInt(6);
            thePojo._iIsPartOfDimKey = rs.getInt(7);
            thePojo._strMetricId = rs.getString(8);
            thePojo._strDisplayName = rs.getString(9);
            thePojo._sVersionId = rs.getShort(10);
      }
      return ret;
   }

   /**
    * Binds the ten fields to parameters 1 to 10 in the same column order as the INSERT column list
    * and the UPDATE SET list. Because it always fills exactly ten positions, update can put the
    * row-locating key into positions 11 and 12 afterwards.
    */
   private static final void memberToStatement(short systemType,
      MetaDimAttr thePojo, PreparedStatement ps) throws SQLException
   {
      ps.setString(1, thePojo._pk._strDimAttributeId);
      ps.setString(2, thePojo._strModelId);
      ps.setLong(3, thePojo._pk._lVersion);
      ps.setString(4, thePojo._strDimensionId);
      ps.setString(5, thePojo._strAbxDimAttrName);
      ps.setInt(6, thePojo._iDimLevel);
      ps.setInt(7, thePojo._iIsPartOfDimKey);
      ps.setString(8, thePojo._strMetricId);
      ps.setString(9, thePojo._strDisplayName);
      ps.setShort(10, thePojo._sVersionId);
   }
   
   /*
    * The insert statement must be closed by the caller.
    */
   
   static final PreparedStatement newInsertStatement(PersistenceManagerInterface dbAccessMgr) throws SQLException 
   {
           PreparedStatement ps;
           String SQL;

           // Both branches produce the same ten-placeholder INSERT text; the placeholder order
           // follows the column list, which is the order memberToStatement binds in.
           if (dbAccessMgr.getDbSystem() == 4)
           {
                   SQL = "INSERT INTO "+ dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T ("
                                   + "DIM_ATTRIBUTE_ID, MODEL_ID, VERSION, DIMENSION_ID, ABX_DIM_ATTR_NAME, DIM_LEVEL, IS_PART_OF_DIM_KEY, "
                                   + "METRIC_ID, DISPLAY_NAME, VERSION_ID ) VALUES ( "
                                   + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
           }
           else
           {
                   SQL = "INSERT INTO "+ dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T ("
                                   + "DIM_ATTRIBUTE_ID, MODEL_ID, VERSION, DIMENSION_ID, ABX_DIM_ATTR_NAME, DIM_LEVEL, IS_PART_OF_DIM_KEY, "
                                   + "METRIC_ID, DISPLAY_NAME, VERSION_ID ) VALUES ( "
                                   + "?, ?, ?, ?, ?, ?, ?, "
                                   + "?, ?, ?)";
           }

           if (TraceLog.isTracing)
                   TraceLog.trace(0, SQL);
           // The statement is returned prepared but neither bound nor executed; insert fills it
           // for one object and the caller runs it and owns closing it.
           ps = dbAccessMgr.getConnection().prepareStatement(SQL);
           return ps;
   }

   /**
    * Creates the table row specified by the pojo object.
    * @param thePojo holds the data to be written by the insert statement
    * @throws SQLException
    */
   static final void insert(PersistenceManagerInterface dbAccessMgr,
      MetaDimAttr thePojo, PreparedStatement ps) throws SQLException
   {
      // Only binds parameters and does not execute anything, so the row exists only after the
      // caller runs the statement from newInsertStatement.
      if (TraceLog.isTracing)
          TraceLog.trace(0, thePojo.traceString());
      memberToStatement(dbAccessMgr.getDbSystem(), thePojo, ps);
      // Flags the manager as holding uncommitted changes, even though the insert itself has not
      // run yet.
      dbAccessMgr.setUncommittedDbUpdates(true);
   }

   /**
    * Deletes one table row, specified by its primary key.
    * @param primKey holds the data for the primary key
    * @throws SQLException
    */
   static final int delete(PersistenceManagerInterface dbAccessMgr,
    MetaDimAttrPrimKey primKey) throws SQLException
   {
           // Deletes by the full key, DIM_ATTRIBUTE_ID plus VERSION, and returns the driver's
           // update count: 0 when no row matches. For system code 14 the text carries a WITH
           // (ROWLOCK) table hint; the other branches use plain text.
           short dbSystem = dbAccessMgr.getDbSystem();
           PreparedStatement ps;
           String SQL;
           int rows;
   
           if (dbSystem == 4)
           {
                   SQL = "DELETE FROM " + dbAccessMgr.getSchemaPrefix() +
                      "META_DIM_ATTR_T WHERE " +
                      "(DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?)";
           }
           else if (dbSystem == 14)
           {
                   SQL = "DELETE FROM " + dbAccessMgr.getSchemaPrefix() +
                         "META_DIM_ATTR_T WITH (ROWLOCK) WHERE " +
                         "(DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?)";          
           }
           else if (DbSystem.isDbSystemOracle())
           {
                   SQL = "DELETE FROM " + dbAccessMgr.getSchemaPrefix() +
                         "META_DIM_ATTR_T WHERE " +
                         "(DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?)";  
           }
           else
           {
                   SQL = "DELETE FROM " + dbAccessMgr.getSchemaPrefix() +
                         "META_DIM_ATTR_T WHERE " +
                         "(DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?)";
           }
           
           if (TraceLog.isTracing)
                   TraceLog.trace(0, SQL);
           if (TraceLog.isTracing)
                   TraceLog.trace(0, primKey.traceString());
           ps = dbAccessMgr.getConnection().prepareStatement(SQL);
           // The finally block closes the statement even if executeUpdate throws.
           try
           {
           ps.setString(1, primKey._strDimAttributeId);
           ps.setLong(2, primKey._lVersion);
           rows = ps.executeUpdate();
           }
           finally
           {
              ps.close();
           }
           // Reached only after a successful execute; if the delete throws, the uncommitted flag
           // is not set here.
           dbAccessMgr.setUncommittedDbUpdates(true);
           if (TraceLog.isTracing)
                   TraceLog.trace(0, Integer.toString(rows));
           return rows;
   }

   /*
    * The update statement must be closed by the caller.
    */
   
   static final PreparedStatement newUpdateStatement(PersistenceManagerInterface dbAccessMgr) throws SQLException
   {
           // The SET list rewrites all ten columns, including the key columns DIM_ATTRIBUTE_ID and
           // VERSION, while the WHERE clause locates the row by the old key. An update can
           // therefore move a row to a new key. The result is prepared only, and the caller must
           // execute and close it.
           short dbSystem = dbAccessMgr.getDbSystem();
           PreparedStatement ps;
           String SQL;

           if (dbSystem == 4)
           {
                   SQL = "UPDATE " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T SET "
                       + "DIM_ATTRIBUTE_ID = ?, MODEL_ID = ?, VERSION = ?, DIMENSION_ID = ?, ABX_DIM_ATTR_NAME = ?, DIM_LEVEL = ?, IS_PART_OF_DIM_KEY = ?, "
                       + "METRIC_ID = ?, DISPLAY_NAME = ?, VERSION_ID = ? "
                       + "WHERE (DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?)";
           }
           else if (dbSystem == 14)          
           {
                   // For code 14 the WITH (ROWLOCK) hint sits between the table name and SET.
                   SQL = "UPDATE " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T WITH (ROWLOCK) SET "
                       + "DIM_ATTRIBUTE_ID = ?, MODEL_ID = ?, VERSION = ?, DIMENSION_ID = ?, ABX_DIM_ATTR_NAME = ?, DIM_LEVEL = ?, IS_PART_OF_DIM_KEY = ?, "
                       + "METRIC_ID = ?, DISPLAY_NAME = ?, VERSION_ID = ? "
                       + "WHERE (DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?)";           
           }
           else if (DbSystem.isDbSystemOracle())
           {
                   SQL = "UPDATE " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T SET "
                       + "DIM_ATTRIBUTE_ID = ?, MODEL_ID = ?, VERSION = ?, DIMENSION_ID = ?, ABX_DIM_ATTR_NAME = ?, DIM_LEVEL = ?, IS_PART_OF_DIM_KEY = ?, "
                       + "METRIC_ID = ?, DISPLAY_NAME = ?, VERSION_ID = ? "
                       + "WHERE (DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?)";  
           }
           else
           {
                   SQL = "UPDATE " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T SET "
                       + "DIM_ATTRIBUTE_ID = ?, MODEL_ID = ?, VERSION = ?, DIMENSION_ID = ?, ABX_DIM_ATTR_NAME = ?, DIM_LEVEL = ?, IS_PART_OF_DIM_KEY = ?, "
                       + "METRIC_ID = ?, DISPLAY_NAME = ?, VERSION_ID = ? "
                       + "WHERE (DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?)";
           }

           if (TraceLog.isTracing)
                   TraceLog.trace(0, SQL);
           ps = dbAccessMgr.getConnection().prepareStatement(SQL);
           return ps;
   }

   /**
    * Sets the parameters of the update statement for the row specified by primKey
    * with the data in thePojo, after incrementing its version id.
    * @param primKey the primary key or row to be updated
    * @param thePojo holds the data to put in the row
    * @throws SQLException
    */
   static final void update(PersistenceManagerInterface dbAccessMgr,
               MetaDimAttrPrimKey primKey, MetaDimAttr thePojo, 
               PreparedStatement ps) throws SQLException
   {
           // The version id is raised on the object before binding, so the stored row receives the
           // new value. For example, 5 becomes 6 and 6 is written. The short cast wraps 32767 to
           // -32768. The object keeps the raised value even if the caller never executes the
           // statement.
           thePojo.setVersionId((short)(thePojo.getVersionId()+1));
           if (TraceLog.isTracing)
               TraceLog.trace(0, thePojo.traceString());
           // memberToStatement fills positions 1 to 10, including the new key values held in
           // thePojo._pk.
           memberToStatement(dbAccessMgr.getDbSystem(), thePojo, ps);
           // Positions 11 and 12 take the key from primKey to find the existing row. The WHERE
           // clause does not test VERSION_ID; verifyVersionAndLock is the method here that
           // compares it.
           ps.setString(11, primKey._strDimAttributeId);
           ps.setLong(12, primKey._lVersion);
           dbAccessMgr.setUncommittedDbUpdates(true);
   }

   /**
    * Read the next row of a fetch operation into thePojo.
    */
   static final boolean fetch(DbAccFetchContext fetchContext, MetaDimAttr thePojo) throws SQLException
   {
      // Delegates to resultToMember on the context's open result set. Call it repeatedly after one
      // of the openFetch methods until it returns false, then call close.
      return resultToMember(fetchContext.getDbSystem(), fetchContext.getResultSet(), thePojo);
   }

   /**
    * Close the resources associated with a fetch operation.
    */
   static final void close(DbAccFetchContext fetchContext) throws SQLException
   {
      // Needed after every openFetch call, because those methods leave both the statement and the
      // result set open inside the context.
      fetchContext.close();
   }

   /**
    * Do an update that leaves the row specified by the primary key unchanged,
    * so that the row gets locked.
    * @return the number of updated rows
    */
   static final int doDummyUpdate(PersistenceManagerInterface dbAccessMgr,
      MetaDimAttrPrimKey primKey) throws SQLException
   {
           // Setting VERSION_ID to itself changes no data, but it is still a write, so the
           // database takes a write lock on the matched row for the rest of the transaction. The
           // return value is the match count, so 0 means no row with that key exists and nothing
           // was locked.
           if (TraceLog.isTracing)
        	   TraceLog.entry();
           short dbSystem = dbAccessMgr.getDbSystem();
           PreparedStatement ps;
           String SQL;
           int rows;

           if (dbSystem == 4)
           {
                   SQL = "UPDATE " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T SET VERSION_ID=VERSION_ID "
                                   + "WHERE (DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?)";
           }
           else if (dbSystem == 14)           
           {
                   SQL = "UPDATE " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID "
                       + "WHERE (DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?)";          
           }
           else if (DbSystem.isDbSystemOracle())
           {
            	   // As in the other methods, the Oracle text is the same as the default branch.
            	   SQL = "UPDATE " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T SET VERSION_ID=VERSION_ID "
                       + "WHERE (DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?)";  
           }
           else 
           {
                   SQL = "UPDATE " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T SET VERSION_ID=VERSION_ID "
                                   + "WHERE (DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?)";
           }

           if (TraceLog.isTracing)
               TraceLog.trace(0, SQL);
           ps = dbAccessMgr.getConnection().prepareStatement(SQL);

           // Parameters are bound before the try block; the try only guards execution so that the
           // statement is always closed.
           ps.setString(1, primKey._strDimAttributeId);
           if (TraceLog.isTracing)
               TraceLog.trace(0, "set 1 = "+String.valueOf(primKey._strDimAttributeId));
           ps.setLong(2, primKey._lVersion);
           if (TraceLog.isTracing)
               TraceLog.trace(0, "set 2 = "+String.valueOf(primKey._lVersion));

           try
           {
              rows = ps.executeUpdate();
           }
           finally
           {
              ps.close();
           }

           // The exit trace records the same row count that is returned.
           if (TraceLog.isTracing)
        	   TraceLog.exit(new Integer(rows));
           return rows;
   }

   /*
    * Verify if there is a row with the specified keys and versionId,
    * and optionally lock the row. 
    * @param primKey the primary key to select by
    * @param versionIdPar the versionId to check for
    * @param forUpdate should we lock the row (true) or not (false)
    * @return true if there is such a row, false if there is no such row
    */
   static final boolean verifyVersionAndLock(PersistenceManagerInterface dbAccessMgr, 
                                          MetaDimAttrPrimKey primKey,
                                          short versionIdPar, boolean forUpdate) throws SQLException
   {
           // Selects a constant 'Y' because only the existence of a match matters; no column is
           // read. A row matches only if its key and its VERSION_ID both equal the arguments. For
           // example, if the caller read VERSION_ID 6 and another update has since stored 7,
           // passing 6 returns false.
           short dbSystem = dbAccessMgr.getDbSystem();
           PreparedStatement ps;
           String SQL;
           ResultSet rs;
           boolean found;

           if (dbSystem == 4)
           {
                   // For code 4 only the trailing for-update string is appended; no hint follows
                   // the table name.
                   SQL = "SELECT 'Y' FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T WHERE "
                       + "(DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)"
                       + (forUpdate ? dbAccessMgr.getForUpdateString() : "");
           }
           else if (dbSystem == 14)
           {
                   // For code 14 the table hint is the manager's for-update hint when locking,
                   // otherwise WITH (ROWLOCK); the trailing for-update string is added only when
                   // locking.
                   SQL = "SELECT 'Y' FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T "
                                   + (forUpdate ? dbAccessMgr.getForUpdateHint() : " WITH (ROWLOCK) ")
                                   + " WHERE (DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)"
                                   + (forUpdate ? dbAccessMgr.getForUpdateString() : "");          
           }
           else if (DbSystem.isDbSystemOracle())
           {
                   // For Oracle and the default case, the hint slot after the table name stays
                   // empty unless forUpdate is set.
                   SQL = "SELECT 'Y' FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T "
                                   + (forUpdate ? dbAccessMgr.getForUpdateHint() : "")
                                   + " WHERE (DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)"
                                   + (forUpdate ? dbAccessMgr.getForUpdateString() : "");
           }
           else
           {
                   SQL = "SELECT 'Y' FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T "
                       + (forUpdate ? dbAccessMgr.getForUpdateHint() : "")
                       + " WHERE (DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)"
                       + (forUpdate ? dbAccessMgr.getForUpdateString() : "");
           }
           
           if (TraceLog.isTracing)
               TraceLog.trace(0, SQL);
           ps = dbAccessMgr.getConnection().prepareStatement(SQL);
           try
           {
           ps.setString(1, primKey._strDimAttributeId);
           if (TraceLog.isTracing)
               TraceLog.trace(0, "set 1 = "+String.valueOf(primKey._strDimAttributeId));
           ps.setLong(2, primKey._lVersion);
           if (TraceLog.isTracing)
               TraceLog.trace(0, "set 2 = "+String.valueOf(primKey._lVersion));
           ps.setShort(3, versionIdPar);
           if (TraceLog.isTracing)
               TraceLog.trace(0, "set 3 = "+String.valueOf(versionIdPar));
           // At most one row is needed to answer whether a match exists.
           ps.setMaxRows(1);
           rs = ps.executeQuery();
           // true exactly when the query returned a row; with forUpdate that row is now locked.
           found = rs.next();
           // If next throws, this close is skipped, but per JDBC closing the statement in the
           // finally block also closes its result set.
           rs.close();
           }
           finally
           {
              ps.close();
           }
           return found;
   }

   /*
    * Read the row with the specified primary key.
    * If there is no such row, return false.
    * @param primKey the primary key to read the row by
    * @param thePojo Get the data into this object, if there is such a row
    * @param forUpdate should we lock the row (true) or not (false)
    * @return true if there is such a row, false if there is no such row
    */
   static final boolean select(PersistenceManagerInterface dbAccessMgr,
    MetaDimAttrPrimKey primKey, MetaDimAttr thePojo, boolean forUpdate) throws SQLException
   {
           // Reads the row with the given key into thePojo through resultToMember, optionally
           // locking it with the manager's for-update hint and string. It uses the same per-system
           // branching as verifyVersionAndLock.
           short dbSystem = dbAccessMgr.getDbSystem();
           boolean ret;
           PreparedStatement ps;
           String SQL;
           ResultSet rs;

           if (dbSystem == 4)
           {
                   SQL = "SELECT "
                       + "DIM_ATTRIBUTE_ID, MODEL_ID, VERSION, DIMENSION_ID, ABX_DIM_ATTR_NAME, DIM_LEVEL, IS_PART_OF_DIM_KEY, "
                       + "METRIC_ID, DISPLAY_NAME, VERSION_ID "
                       + "FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T "
                       + "WHERE (DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?)"
                       + (forUpdate ? dbAccessMgr.getForUpdateString() : "");
           }
           else if (dbSystem == 14)
           {
                   SQL = "SELECT "
                       + "DIM_ATTRIBUTE_ID, MODEL_ID, VERSION, DIMENSION_ID, ABX_DIM_ATTR_NAME, DIM_LEVEL, IS_PART_OF_DIM_KEY, "
                       + "METRIC_ID, DISPLAY_NAME, VERSION_ID "
                       + "FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T "
                                   + (forUpdate ? dbAccessMgr.getForUpdateHint() : " WITH (ROWLOCK) ")
                       + " WHERE (DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?)"
                       + (forUpdate ? dbAccessMgr.getForUpdateString() : "");           
           }
          else if (DbSystem.isDbSystemOracle())
           {
                   SQL = "SELECT "
                       + "DIM_ATTRIBUTE_ID, MODEL_ID, VERSION, DIMENSION_ID, ABX_DIM_ATTR_NAME, DIM_LEVEL, IS_PART_OF_DIM_KEY, "
                       + "METRIC_ID, DISPLAY_NAME, VERSION_ID "
                       + "FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T "
                                   + (forUpdate ? dbAccessMgr.getForUpdateHint() : "")
                       + " WHERE (DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?)"
                       + (forUpdate ? dbAccessMgr.getForUpdateString() : "");
           }
           else
           {
                   SQL = "SELECT "
                       + "DIM_ATTRIBUTE_ID, MODEL_ID, VERSION, DIMENSION_ID, ABX_DIM_ATTR_NAME, DIM_LEVEL, IS_PART_OF_DIM_KEY, "
                       + "METRIC_ID, DISPLAY_NAME, VERSION_ID "
                       + "FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T "
                                   + (forUpdate ? dbAccessMgr.getForUpdateHint() : "")
                       + " WHERE (DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?)"
                       + (forUpdate ? dbAccessMgr.getForUpdateString() : "");
           }
           
           if (TraceLog.isTracing)
               TraceLog.trace(0, SQL);
           ps = dbAccessMgr.getConnection().prepareStatement(SQL);
           try
           {
           ps.setString(1, primKey._strDimAttributeId);
           if (TraceLog.isTracing)
               TraceLog.trace(0, "set 1 = "+String.valueOf(primKey._strDimAttributeId));
           ps.setLong(2, primKey._lVersion);
           if (TraceLog.isTracing)
               TraceLog.trace(0, "set 2 = "+String.valueOf(primKey._lVersion));
           try
           {
              // Only the execute call is wrapped. Binding errors and errors inside resultToMember
              // propagate unchanged, while still passing through the finally block that closes the
              // statement.
              rs = ps.executeQuery();
           }
           catch (SQLException exc)
           {
              // Records the failure through FFDCFilter with probe id "0001", passing the manager,
              // key and target object as diagnostic data.
              FFDCFilter.processException(exc, DbAccMetaDimAttr.class.getName(), "0001", new Object[] {dbAccessMgr,primKey,thePojo});
              // The SEVERE log line carries the full SQL text and both bound key values, so the
              // failing statement can be reproduced from the log.
              if (logger.isLoggable(WsLevel.SEVERE))
                 logger.logp(WsLevel.SEVERE, className, null, "Exception thown by SQL Statement: "+SQL+"  "
                        +"1="+String.valueOf(primKey._strDimAttributeId)+","
                        +"2="+String.valueOf(primKey._lVersion));
              // Callers receive a new SQLException whose cause is the original, so they should
              // call getCause to reach the driver's error code.
              throw new SQLException(exc);
           }
           // Fills thePojo only when a row was found; on false, thePojo keeps whatever it held
           // before.
           ret = resultToMember(dbAccessMgr.getDbSystem(), rs, thePojo);
           rs.close();
           }
           finally
           {
              ps.close();
           }
           return ret;
   }

   /*
    * get rows for a specified DimensionId and version, ordered by displayName
    */
   static final DbAccFetchContext openFetchByDimIdAndVersion(PersistenceManagerInterface dbAccessMgr,
      String dimensionId, long versionPar, boolean forUpdate) throws SQLException
   {
      // Opens a query for every attribute of one dimension in one VERSION, sorted by
      // upper(DISPLAY_NAME) so that letter case does not affect the order. The statement and
      // result set stay open inside the returned DbAccFetchContext; rows are read with fetch and
      // released with close.
      short dbSystem = dbAccessMgr.getDbSystem();
      PreparedStatement ps;
      String SQL;
      ResultSet rs;

      if (dbSystem == 4)
      {
         SQL = "SELECT "
             + "DIM_ATTRIBUTE_ID, MODEL_ID, VERSION, DIMENSION_ID, ABX_DIM_ATTR_NAME, DIM_LEVEL, IS_PART_OF_DIM_KEY, "
             + "METRIC_ID, DISPLAY_NAME, VERSION_ID "
             + "FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T "
             + "WHERE (DIMENSION_ID = ?) AND (VERSION = ?) "
             + " ORDER BY upper(DISPLAY_NAME)"
             + (forUpdate ? dbAccessMgr.getForUpdateString() : "");
      }
      else if (dbSystem == 14)
      {
         // With code 14 and no locking, the WITH (ROWLOCK) hint still goes between the table name
         // and WHERE.
         SQL = "SELECT "
             + "DIM_ATTRIBUTE_ID, MODEL_ID, VERSION, DIMENSION_ID, ABX_DIM_ATTR_NAME, DIM_LEVEL, IS_PART_OF_DIM_KEY, "
             + "METRIC_ID, DISPLAY_NAME, VERSION_ID "
             + "FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T "
                   + (forUpdate ? dbAccessMgr.getForUpdateHint() : " WITH (ROWLOCK) ")
             + "WHERE (DIMENSION_ID = ?) AND (VERSION = ?) "
             + " ORDER BY upper(DISPLAY_NAME)"
             + (forUpdate ? dbAccessMgr.getForUpdateString() : "");           
      }
     else if (DbSystem.isDbSystemOracle())
      {
         SQL = "SELECT "
             + "DIM_ATTRIBUTE_ID, MODEL_ID, VERSION, DIMENSION_ID, ABX_DIM_ATTR_NAME, DIM_LEVEL, IS_PART_OF_DIM_KEY, "
             + "METRIC_ID, DISPLAY_NAME, VERSION_ID "
             + "FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T "
                   + (forUpdate ? dbAccessMgr.getForUpdateHint() : "")
             + "WHERE (DIMENSION_ID = ?) AND (VERSION = ?) "
             + " ORDER BY upper(DISPLAY_NAME)"
             + (forUpdate ? dbAccessMgr.getForUpdateString() : "");
      }
      else
      {
         SQL = "SELECT "
             + "DIM_ATTRIBUTE_ID, MODEL_ID, VERSION, DIMENSION_ID, ABX_DIM_ATTR_NAME, DIM_LEVEL, IS_PART_OF_DIM_KEY, "
             + "METRIC_ID, DISPLAY_NAME, VERSION_ID "
             + "FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T "
                   + (forUpdate ? dbAccessMgr.getForUpdateHint() : "")
             + "WHERE (DIMENSION_ID = ?) AND (VERSION = ?) "
             + " ORDER BY upper(DISPLAY_NAME)"
             + (forUpdate ? dbAccessMgr.getForUpdateString() : "");
      }

      if (TraceLog.isTracing)
         TraceLog.trace(0, SQL);
      ps = dbAccessMgr.getConnection().prepareStatement(SQL);
      try
      {
      ps.setString(1, dimensionId);
      if (TraceLog.isTracing)
         TraceLog.trace(0, "set 1 = "+String.valueOf(dimensionId));
      ps.setLong(2, versionPar);
      if (TraceLog.isTracing)
         TraceLog.trace(0, "set 2 = "+String.valueOf(versionPar));
      rs = ps.executeQuery();
      }
      catch (SQLException exc)
      {
         // No context owns the statement yet, so it is closed here before the exception is
         // rethrown unchanged; on success the context becomes its owner.
         ps.close();
         throw exc;
      }
      // The context keeps the system code and the forUpdate flag along with the open statement and
      // result set.
      return new DbAccFetchContext(ps, rs, dbSystem, forUpdate);
   }

   /*
    * get rows for a specified DimensionAttributeId and version, ordered by displayName
    */
   static final DbAccFetchContext openFetchByDimAttrIdAndVersion(PersistenceManagerInterface dbAccessMgr,
      String dimensionAttributeId, long versionPar, boolean forUpdate) throws SQLException
   {
      // Filters by the full key (DIM_ATTRIBUTE_ID and VERSION) rather than by dimension, and uses
      // the same upper(DISPLAY_NAME) ordering and locking options as the other fetch openers.
      short dbSystem = dbAccessMgr.getDbSystem();
      PreparedStatement ps;
      String SQL;
      ResultSet rs;

      if (dbSystem == 4)
      {
         SQL = "SELECT "
             + "DIM_ATTRIBUTE_ID, MODEL_ID, VERSION, DIMENSION_ID, ABX_DIM_ATTR_NAME, DIM_LEVEL, IS_PART_OF_DIM_KEY, "
             + "METRIC_ID, DISPLAY_NAME, VERSION_ID "
             + "FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T "
             + "WHERE (DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?) "
             + " ORDER BY upper(DISPLAY_NAME)"
             + (forUpdate ? dbAccessMgr.getForUpdateString() : "");
      }
      else if (dbSystem == 14)
      {
         SQL = "SELECT "
             + "DIM_ATTRIBUTE_ID, MODEL_ID, VERSION, DIMENSION_ID, ABX_DIM_ATTR_NAME, DIM_LEVEL, IS_PART_OF_DIM_KEY, "
             + "METRIC_ID, DISPLAY_NAME, VERSION_ID "
             + "FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T "
                   + (forUpdate ? dbAccessMgr.getForUpdateHint() : " WITH (ROWLOCK) ")
             + "WHERE (DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?) "
             + " ORDER BY upper(DISPLAY_NAME)"
             + (forUpdate ? dbAccessMgr.getForUpdateString() : "");
      }
     else if (DbSystem.isDbSystemOracle())
      {
         SQL = "SELECT "
             + "DIM_ATTRIBUTE_ID, MODEL_ID, VERSION, DIMENSION_ID, ABX_DIM_ATTR_NAME, DIM_LEVEL, IS_PART_OF_DIM_KEY, "
             + "METRIC_ID, DISPLAY_NAME, VERSION_ID "
             + "FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T "
                   + (forUpdate ? dbAccessMgr.getForUpdateHint() : "")
             + "WHERE (DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?) "
             + " ORDER BY upper(DISPLAY_NAME)"
             + (forUpdate ? dbAccessMgr.getForUpdateString() : "");
      }
      else
      {
         SQL = "SELECT "
             + "DIM_ATTRIBUTE_ID, MODEL_ID, VERSION, DIMENSION_ID, ABX_DIM_ATTR_NAME, DIM_LEVEL, IS_PART_OF_DIM_KEY, "
             + "METRIC_ID, DISPLAY_NAME, VERSION_ID "
             + "FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T "
                   + (forUpdate ? dbAccessMgr.getForUpdateHint() : "")
             + "WHERE (DIM_ATTRIBUTE_ID = ?) AND (VERSION = ?) "
             + " ORDER BY upper(DISPLAY_NAME)"
             + (forUpdate ? dbAccessMgr.getForUpdateString() : "");
      }

      if (TraceLog.isTracing)
         TraceLog.trace(0, SQL);
      ps = dbAccessMgr.getConnection().prepareStatement(SQL);
      ps.setString(1, dimensionAttributeId);
      if (TraceLog.isTracing)
         TraceLog.trace(0, "set 1 = "+String.valueOf(dimensionAttributeId));
      ps.setLong(2, versionPar);
      if (TraceLog.isTracing)
         TraceLog.trace(0, "set 2 = "+String.valueOf(versionPar));
      // Execution goes through DbAccBase.executeQuery instead of calling executeQuery on ps
      // directly. The returned context must be closed by the caller after fetching.
      rs = DbAccBase.executeQuery(ps);
      return new DbAccFetchContext(ps, rs, dbSystem, forUpdate);
   }

   /*
    * get dimension attributes for a specified DimensionId, level and version, ordered by displayName
    */
   static final DbAccFetchContext openFetchByDimIdAndLevelAndVersion(PersistenceManagerInterface dbAccessMgr,
      String dimensionId, int levelPar, long versionPar, boolean forUpdate) throws SQLException
   {
      // Adds a DIM_LEVEL filter to the dimension-and-version query, so it returns only the
      // attributes at one level of the dimension, in upper(DISPLAY_NAME) order.
      short dbSystem = dbAccessMgr.getDbSystem();
      PreparedStatement ps;
      String SQL;
      ResultSet rs;

      if (dbSystem == 4)
      {
         SQL = "SELECT "
             + "DIM_ATTRIBUTE_ID, MODEL_ID, VERSION, DIMENSION_ID, ABX_DIM_ATTR_NAME, DIM_LEVEL, IS_PART_OF_DIM_KEY, "
             + "METRIC_ID, DISPLAY_NAME, VERSION_ID "
             + "FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T "
             + "WHERE (DIMENSION_ID = ?) AND (DIM_LEVEL = ?) AND (VERSION = ?) "
             + " ORDER BY upper(DISPLAY_NAME)"
             + (forUpdate ? dbAccessMgr.getForUpdateString() : "");
      }
      else if (dbSystem == 14)
      {
         SQL = "SELECT "
             + "DIM_ATTRIBUTE_ID, MODEL_ID, VERSION, DIMENSION_ID, ABX_DIM_ATTR_NAME, DIM_LEVEL, IS_PART_OF_DIM_KEY, "
             + "METRIC_ID, DISPLAY_NAME, VERSION_ID "
             + "FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T "
                   + (forUpdate ? dbAccessMgr.getForUpdateHint() : " WITH (ROWLOCK) ")
             + "WHERE (DIMENSION_ID = ?) AND (DIM_LEVEL = ?) AND (VERSION = ?) "
             + " ORDER BY upper(DISPLAY_NAME)"
             + (forUpdate ? dbAccessMgr.getForUpdateString() : "");           
      }
     else if (DbSystem.isDbSystemOracle())
      {
         SQL = "SELECT "
             + "DIM_ATTRIBUTE_ID, MODEL_ID, VERSION, DIMENSION_ID, ABX_DIM_ATTR_NAME, DIM_LEVEL, IS_PART_OF_DIM_KEY, "
             + "METRIC_ID, DISPLAY_NAME, VERSION_ID "
             + "FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T "
                   + (forUpdate ? dbAccessMgr.getForUpdateHint() : "")
             + "WHERE (DIMENSION_ID = ?) AND (DIM_LEVEL = ?) AND (VERSION = ?) "
             + " ORDER BY upper(DISPLAY_NAME)"
             + (forUpdate ? dbAccessMgr.getForUpdateString() : "");
      }
      else
      {
         SQL = "SELECT "
             + "DIM_ATTRIBUTE_ID, MODEL_ID, VERSION, DIMENSION_ID, ABX_DIM_ATTR_NAME, DIM_LEVEL, IS_PART_OF_DIM_KEY, "
             + "METRIC_ID, DISPLAY_NAME, VERSION_ID "
             + "FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T "
                   + (forUpdate ? dbAccessMgr.getForUpdateHint() : "")
             + "WHERE (DIMENSION_ID = ?) AND (DIM_LEVEL = ?) AND (VERSION = ?) "
             + " ORDER BY upper(DISPLAY_NAME)"
             + (forUpdate ? dbAccessMgr.getForUpdateString() : "");
      }

      if (TraceLog.isTracing)
         TraceLog.trace(0, SQL);
      ps = dbAccessMgr.getConnection().prepareStatement(SQL);
      ps.setString(1, dimensionId);
      if (TraceLog.isTracing)
         TraceLog.trace(0, "set 1 = "+String.valueOf(dimensionId));
      // Bind order is dimension id, level, version, matching the placeholder order in the WHERE
      // clause.
      ps.setInt(2, levelPar);
      if (TraceLog.isTracing)
         TraceLog.trace(0, "set 2 = "+String.valueOf(levelPar));
      ps.setLong(3, versionPar);
      if (TraceLog.isTracing)
         TraceLog.trace(0, "set 3 = "+String.valueOf(versionPar));
      // On success the statement and result set are handed to the returned context, and the caller
      // releases them with close.
      rs = DbAccBase.executeQuery(ps);
      return new DbAccFetchContext(ps, rs, dbSystem, forUpdate);
   }

   /**
    * Deletes every row of the dimension across all VERSION values, because there is no version
    * filter, and returns the number removed, which is 0 when none match.
    */
   static final int deleteDbByDimId(PersistenceManagerInterface dbAccessMgr,
      String dimensionId) throws SQLException 
   {
      short dbSystem = dbAccessMgr.getDbSystem();
      PreparedStatement ps;
      String SQL;
      int rows;

      if (dbSystem == 4)
      {
         SQL = "DELETE FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T  WHERE " +
               "(DIMENSION_ID = ?) ";
      }
      else if (dbSystem == 14)
      {
         // For code 14 the WITH (ROWLOCK) hint follows the table name, as in delete.
         SQL = "DELETE FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T  WITH (ROWLOCK) WHERE " +
               "(DIMENSION_ID = ?) ";         
      }
     else if (DbSystem.isDbSystemOracle())
     {
        SQL = "DELETE FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T  WHERE " +
              "(DIMENSION_ID = ?) ";         
     }
      else
      {
         SQL = "DELETE FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T  WHERE " +
               "(DIMENSION_ID = ?) ";
      }

      if (TraceLog.isTracing)
         TraceLog.trace(0, SQL);
      ps = dbAccessMgr.getConnection().prepareStatement(SQL);
      ps.setString(1, dimensionId);
      if (TraceLog.isTracing)
         TraceLog.trace(0, "set 1 = "+String.valueOf(dimensionId));
      // The statement is closed whether or not the delete succeeds.
      try
      {
         rows = ps.executeUpdate();
      }
      finally
      {
         ps.close();
      }
      // Set only after a successful execute, because an exception skips this line.
      dbAccessMgr.setUncommittedDbUpdates(true);
      if (TraceLog.isTracing)
         TraceLog.trace(0, Integer.toString(rows));
      return rows;
   }

   /**
    * Same as deleteDbByDimId, but limited to one version. The argument named versionId is bound to
    * the VERSION column, not to VERSION_ID.
    */
   static final int deleteDbByDimIdAndVersion(PersistenceManagerInterface dbAccessMgr,
      String dimensionId, long versionId) throws SQLException 
   {
      short dbSystem = dbAccessMgr.getDbSystem();
      PreparedStatement ps;
      String SQL;
      int rows;

      if (dbSystem == 4)
      {
         SQL = "DELETE FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T  WHERE " +
               "(DIMENSION_ID = ?) AND (VERSION = ?) ";
      }
      else if (dbSystem == 14)
      {
         SQL = "DELETE FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T  WITH (ROWLOCK) WHERE " +
               "(DIMENSION_ID = ?) AND (VERSION = ?) ";         
      }
     else if (DbSystem.isDbSystemOracle())
     {
        SQL = "DELETE FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T  WHERE " +
              "(DIMENSION_ID = ?) AND (VERSION = ?) ";         
     }
      else
      {
         SQL = "DELETE FROM " + dbAccessMgr.getSchemaPrefix() + "META_DIM_ATTR_T  WHERE " +
               "(DIMENSION_ID = ?) AND (VERSION = ?) ";
      }

      if (TraceLog.isTracing)
         TraceLog.trace(0, SQL);
      ps = dbAccessMgr.getConnection().prepareStatement(SQL);
      ps.setString(1, dimensionId);
      if (TraceLog.isTracing)
         TraceLog.trace(0, "set 1 = "+String.valueOf(dimensionId));
      // Position 2 is the VERSION placeholder.
      ps.setLong(2, versionId);
      if (TraceLog.isTracing)
         TraceLog.trace(0, "set 2 = "+String.valueOf(versionId));
      try
      {
         rows = ps.executeUpdate();
      }
      finally
      {
         ps.close();
      }
      // Reached only after the delete succeeds; the returned count is 0 when no rows of that
      // dimension and version existed.
      dbAccessMgr.setUncommittedDbUpdates(true);
      if (TraceLog.isTracing)
         TraceLog.trace(0, Integer.toString(rows));
      return rows;
   }

}
