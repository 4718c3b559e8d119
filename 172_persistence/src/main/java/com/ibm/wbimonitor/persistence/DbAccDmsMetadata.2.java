package com.ibm.wbimonitor.persistence;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * Data Access class for table DMS_METADATA_T.
 */

class DbAccDmsMetadata
{
   // Constants

   /**
    * Java logging facility.
    */
   protected static Logger logger =
      Logger.getLogger( DbAccDmsMetadata.class.getName() );
   static final private String className = DbAccDmsMetadata.class.getName() ;
   
   // Static methods
   
   /**
    * Selects a record using the primary key.
    * 
    * @param pmi  Interface to the persistence manager.
    * @param pk   The primary key's value.
    * @param mem  An image of the member of the class.
    * @param forUpdate  If true any resource obtained by executing this method
    *                   will be locked.
    * 
    * @return Whether a record was selected.
    * 
    * @throws SQLException
    */
   static final boolean select( PersistenceManagerInterface pmi,
         DmsMetadataPrimKey pk, DmsMetadata mem, boolean forUpdate )
         throws SQLException        
   {    
      // Selects by the full three-part key and passes the rows to resultToMember, which fills mem;
      // its answer is returned unchanged. A failed execution is recorded to FFDC and the log, then
      // rethrown wrapped.
      ResultSet rs = null;
      String stmtText = null;
      // The dialect is chosen from code 4, then code 14, then the static Oracle check, then a
      // default. Every branch and every method here selects the same 17 columns in the same order,
      // so a column change must be made in all of them together.
      short dbSystem = pmi.getDbSystem();
      // preparing the SQL select statement
      if( dbSystem == 4 )
      {
         // For code 4 nothing is placed after the table name, so locking depends only on the
         // for-update suffix at the end.
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " 
         + pmi.getSchemaPrefix() + "DMS_METADATA_T WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)" +
        (forUpdate ? pmi.getForUpdateString() : "");
      }
      else if( dbSystem == 14 )
      {
         // For code 14 a hint always follows the table name: the for-update hint when locking,
         // otherwise WITH (ROWLOCK). Even a plain read therefore carries a row-lock hint.
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " 
         + pmi.getSchemaPrefix() + "DMS_METADATA_T " +  (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + " WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)" +
        (forUpdate ? pmi.getForUpdateString() : "");    
      }
      else if( DbSystem.isDbSystemOracle() )
      {
         // This check reads static state in DbSystem rather than the local dbSystem. It builds the
         // same text as the default branch below.
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " 
         + pmi.getSchemaPrefix() + "DMS_METADATA_T " +  (forUpdate ? pmi.getForUpdateHint() : "") + " WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)" +
        (forUpdate ? pmi.getForUpdateString() : "");    
      }
      else
      {
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " 
         + pmi.getSchemaPrefix() + "DMS_METADATA_T " +  (forUpdate ? pmi.getForUpdateHint() : "") + " WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)" +
        (forUpdate ? pmi.getForUpdateString() : "");    
      }
      
      // When tracing is on, the full statement and then each bound value are written to the trace.
      if (TraceLog.isTracing)
         TraceLog.trace( TraceLogger.TYPE_DEBUG, stmtText );
      
      // create statement object
      PreparedStatement stmt = pmi.getConnection().prepareStatement( stmtText );
      
      // set all values to prepared statement
      int iValue = 1;
      // Binding order follows the placeholders: 1 = MODEL_ID, 2 = MCID, 3 = VERSION.
      stmt.setString( iValue, pk._strModelId );
      if (TraceLog.isTracing)
         TraceLog.trace( TraceLogger.TYPE_DEBUG, "set " + iValue + " = " + pk._strModelId );
      iValue++;
      stmt.setString( iValue, pk._strMCId );
      if (TraceLog.isTracing)
         TraceLog.trace( TraceLogger.TYPE_DEBUG, "set " + iValue + " = " + pk._strMCId );
      iValue++;
      stmt.setLong( iValue, pk._lVersion );
      if (TraceLog.isTracing)
         TraceLog.trace( TraceLogger.TYPE_DEBUG, "set " + iValue + " = " + pk._lVersion );
      
      // execute
      try
      {
         // Only execution is guarded here. A failure in prepareStatement or in a setter propagates
         // without the FFDC record or log entry.
         rs = stmt.executeQuery();
      }
      catch (SQLException excSql)
      {
         // The record carries the persistence manager, the key and the target member as context.
         FFDCFilter.processException( excSql, DbAccDmsMetadata.class.getName(), "0001", new Object[] { pmi, pk, mem } );
         if (logger.isLoggable( WsLevel.SEVERE) ) {
             logger.logp( WsLevel.SEVERE, className, null, "Exception thown by SQL Statement: " + stmtText
                 + "  " + "1=" + pk._strModelId + ","
                 + "2=" + pk._strMCId + ","
                 + "3=" + pk._lVersion );
         }
         
         // The wrapper keeps the original as its cause, but its own SQLState is null and its
         // vendor code is 0. Callers must look at getCause() for the database's error details.
         throw new SQLException( excSql );
      }

      // process resultset
      boolean boolFound = resultToMember( pmi.getDbSystem(), rs, mem );
         
      // cleanup
      rs.close();
      stmt.close();
      
      return boolFound;
   }
    
   
   /**
    * Opens a fetch context over all records.
    * 
    * @param pmi
    * @param forUpdate If true any resource obtained by executing this method
    *                  will be locked.
    * 
    * @return Fetch context.
    * 
    * @throws SQLException
    */
   static final DbAccFetchContext openFetchAll( PersistenceManagerInterface pmi, boolean forUpdate )
         throws SQLException
   {
      // Opens a cursor over every row. The statement and result set stay open and are handed to
      // the returned context, so closing them is left to whoever holds it. Errors propagate
      // without the FFDC record or log entry that select adds.
      ResultSet rs = null;
      String stmtText = null;
      short dbSystem = pmi.getDbSystem();
      // preparing the SQL statement for cursor
      if( dbSystem == 4 )
      {
         // WHERE 1 = 1 matches every row while keeping a WHERE clause for the for-update suffix to
         // follow, the same shape as the filtered queries.
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, " +
         		"IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
         		"FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
         		"WHERE 1 = 1 " + (forUpdate ? pmi.getForUpdateString() : "");
      }
      else if( dbSystem == 14 )
      {
         // Here the hint is followed directly by "WHERE" with no space between them. A non-empty
         // for-update hint must therefore end in whitespace; the default " WITH (ROWLOCK) "
         // already does.
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, " +
               "IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
                       "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
                  (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +
                       "WHERE 1 = 1 " + (forUpdate ? pmi.getForUpdateString() : "");
      }
      else if( DbSystem.isDbSystemOracle() )
      {
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, " +
               "IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
                       "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
                  (forUpdate ? pmi.getForUpdateHint() : "") +
                       "WHERE 1 = 1 " + (forUpdate ? pmi.getForUpdateString() : "");
      }
      else
      {
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, " +
               "IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
                       "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
                  (forUpdate ? pmi.getForUpdateHint() : "") +
                       "WHERE 1 = 1 " + (forUpdate ? pmi.getForUpdateString() : "");
      }
      if (TraceLog.isTracing)
         TraceLog.trace( TraceLogger.TYPE_DEBUG, stmtText );
      PreparedStatement stmt = pmi.getConnection().prepareStatement( stmtText );
      rs = stmt.executeQuery();
      
      return new DbAccFetchContext( stmt, rs, dbSystem, forUpdate );
   }

   
   /**
    * Opens a fetch context by a delete flag.
    * 
    * @param pmi
    * @param deleteFlag 
    * @param forUpdate If true any resource obtained by executing this method
    *                  will be locked.
    * 
    * @return Fetch context.
    * 
    * @throws SQLException
    */
   static final DbAccFetchContext openFetchByDeleteFlag( PersistenceManagerInterface pmi, Short deleteFlag, boolean forUpdate )
         throws SQLException
   {
      // Opens a cursor over rows whose IS_DELETED_FLAG equals deleteFlag. The statement and result
      // set pass to the returned context as in openFetchAll.
      ResultSet rs = null;
      String stmtText = null;
      short dbSystem = pmi.getDbSystem();
      // preparing the SQL statement for cursor
      if( dbSystem == 4 )
      {
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, " +
               "LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, " +
               "INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " 
               + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
			      "WHERE (IS_DELETED_FLAG = ?)  " +
			      (forUpdate ? pmi.getForUpdateString() : "");
      }
      else if( dbSystem == 14 )
      {
         // Like openFetchAll, the hint here runs straight into "WHERE", so it needs its own
         // trailing space.
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, " +
               "LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, " +
               "INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " 
               + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
                  (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + 
                  "WHERE (IS_DELETED_FLAG = ?)  " +
                  (forUpdate ? pmi.getForUpdateString() : "");
      }
      else if( DbSystem.isDbSystemOracle() )
      {
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, " +
               "LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, " +
               "INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " 
               + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
                  (forUpdate ? pmi.getForUpdateHint() : "") + 
                  "WHERE (IS_DELETED_FLAG = ?)  " +
                  (forUpdate ? pmi.getForUpdateString() : "");
      }
      else
      {
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, " +
               "LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, " +
               "INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " 
               + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
                  (forUpdate ? pmi.getForUpdateHint() : "") + 
                  "WHERE (IS_DELETED_FLAG = ?)  " +
                  (forUpdate ? pmi.getForUpdateString() : "");
      }
      if (TraceLog.isTracing)
         TraceLog.trace( TraceLogger.TYPE_DEBUG, stmtText );
      PreparedStatement stmt = pmi.getConnection().prepareStatement( stmtText );      
      
      // fill values to prepared statement
      int iValue = 1;
      // deleteFlag is unboxed to a short here, so a null argument throws NullPointerException
      // before the query runs. Rows whose flag column is NULL never match an equality test in any
      // case.
      stmt.setShort( iValue, deleteFlag );
      if (TraceLog.isTracing)
         TraceLog.trace( TraceLogger.TYPE_DEBUG, "set " + iValue + " = " + deleteFlag );

      rs = stmt.executeQuery();

      return new DbAccFetchContext( stmt, rs, dbSystem, forUpdate );
   }
   
   
   /**
    * Opens a fetch context by a suspend flag.
    * 
    * @param pmi
    * @param suspendFlag 
    * @param forUpdate If true any resource obtained by executing this method
    *                  will be locked.
    * 
    * @return Fetch context.
    * 
    * @throws SQLException
    */
   static final DbAccFetchContext openFetchBySuspendFlag( PersistenceManagerInterface pmi, Short suspendFlag, boolean forUpdate )
         throws SQLException
   {
      // Opens a cursor over rows whose SUSPENDED_FLAG equals suspendFlag. The statement and result
      // set pass to the returned context as in openFetchAll.
      ResultSet rs = null;
      String stmtText = null;
      short dbSystem = pmi.getDbSystem();
      // preparing the SQL statement for cursor
      if( dbSystem == 4 )
      {
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, " +
               "DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
               "DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
			      "WHERE (SUSPENDED_FLAG = ?)  " +
			      (forUpdate ? pmi.getForUpdateString() : "");
      }
      else if( dbSystem == 14 )
      {
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, " +
               "DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
               "DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
                 (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +
                 "WHERE (SUSPENDED_FLAG = ?)  " +
                 (forUpdate ? pmi.getForUpdateString() : "");
      }
      else if( DbSystem.isDbSystemOracle() )
      {
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, " +
               "DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
               "DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
                 (forUpdate ? pmi.getForUpdateHint() : "") +
                 "WHERE (SUSPENDED_FLAG = ?)  " +
                 (forUpdate ? pmi.getForUpdateString() : "");
      }
      else
      {
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, " +
               "DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
               "DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
                 (forUpdate ? pmi.getForUpdateHint() : "") +
                 "WHERE (SUSPENDED_FLAG = ?)  " +
                 (forUpdate ? pmi.getForUpdateString() : "");
      }    
      if (TraceLog.isTracing)
         TraceLog.trace( TraceLogger.TYPE_DEBUG, stmtText );
      PreparedStatement stmt = pmi.getConnection().prepareStatement( stmtText );
      
      // fill values to prepared statement
      int iValue = 1;
      // suspendFlag is unboxed here, so null throws NullPointerException before execution.
      stmt.setShort( iValue, suspendFlag );
      if (TraceLog.isTracing)
         TraceLog.trace( TraceLogger.TYPE_DEBUG, "set " + iValue + " = " + suspendFlag );

      rs = stmt.executeQuery();

      return new DbAccFetchContext( stmt, rs, dbSystem, forUpdate );
   }

   /**
    * Opens a fetch context by a suspend flag and model component id.
    * 
    * @param pmi
    * @param suspendFlag 
    * @param mcId 
    * @param forUpdate If true any resource obtained by executing this method
    *                  will be locked.
    * 
    * @return Fetch context.
    * 
    * @throws SQLException
    */
   static final DbAccFetchContext openFetchBySuspendFlagAndMcId( PersistenceManagerInterface pmi, Short suspendFlag, String mcId, boolean forUpdate )
         throws SQLException
   {
      // Filters on suspend flag and MCID together. Binding order is 1 = SUSPENDED_FLAG, 2 = MCID,
      // matching the placeholders in every branch.
      ResultSet rs = null;
      String stmtText = null;
      short dbSystem = pmi.getDbSystem();
      // preparing the SQL statement for cursor
      if( dbSystem == 4 )
      {
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, " +
         "DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
         "DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
         "WHERE (SUSPENDED_FLAG = ?) AND (MCID = ?)  " +
         (forUpdate ? pmi.getForUpdateString() : "");
      }
      else if( dbSystem == 14 )
      {
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, " +
         "DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
         "DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
           (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +
           "WHERE (SUSPENDED_FLAG = ?) AND (MCID = ?)  " +
           (forUpdate ? pmi.getForUpdateString() : "");
      }
      else if( DbSystem.isDbSystemOracle() )
      {
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, " +
         "DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
         "DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
           (forUpdate ? pmi.getForUpdateHint() : "") +
           "WHERE (SUSPENDED_FLAG = ?) AND (MCID = ?)  " +
           (forUpdate ? pmi.getForUpdateString() : "");
      }
      else
      {
         stmtText = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, " +
         "DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
         "DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
           (forUpdate ? pmi.getForUpdateHint() : "") +
           "WHERE (SUSPENDED_FLAG = ?) AND (MCID = ?)  " +
           (forUpdate ? pmi.getForUpdateString() : "");
      }
      if (TraceLog.isTracing)
         TraceLog.trace( TraceLogger.TYPE_DEBUG, stmtText );
      PreparedStatement stmt = pmi.getConnection().prepareStatement( stmtText );
      
      // fill values to prepared statement
      int iValue = 1;
      // suspendFlag is unboxed here, so null throws NullPointerException before mcId is bound.
      stmt.setShort( iValue, suspendFlag );
      if (TraceLog.isTracing)
         TraceLog.trace( TraceLogger.TYPE_DEBUG, "set " + iValue + " = " + suspendFlag );
      
      iValue++;
      // mcId is bound as given. An equality test never matches rows whose MCID column is NULL.
      stmt.setString( iValue, mcId );
      if (TraceLog.isTracing)
         TraceLog.trace( TraceLogger.TYPE_DEBUG, "set " + iValue + " = " + mcId );

      rs = stmt.executeQuery();

      return new DbAccFetchContext( stmt, rs, dbSystem, forUpdate );
   }
   
}
