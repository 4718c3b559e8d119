/*
 * Maps named persistence operations on the WBI.CTX_MONITORADAPTERMM_MC table to JDBC statements.
 * execute looks up the interaction spec's function name in functionHash, and a switch calls the
 * matching method with the same input record, connection and spec. Create, Store and StoreUsingOCC
 * bind fourteen positional record values: 0 is the MCI_MCIID id, 1 is MCI_MCVID, 2 and 3 are
 * timestamps, 5 to 8 are strings, and 4 and 9 to 13 are Booleans stored as SMALLINT 1 or 0. Remove
 * and the partial updates bind a subset, and all of these write methods treat a zero row count as
 * a missing entity. Finder methods bind one key, run a SELECT and pass the open ResultSet to
 * createCCIRecord, whose Record is returned. Statements are obtained through the base class's
 * prepareStatement and handed back with returnPreparedStatement, and SQL failures are rethrown as
 * ResourceException through createResourceException.
 */
package com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1;

import com.ibm.websphere.rsadapter.DataAccessFunctionSet;
import com.ibm.websphere.rsadapter.WSInteractionSpec;
import com.ibm.ws.ejbdeploy.JMonitorAdapterMMEJB.DB2UDBNT_V8_1.RdbRuntimeUpdateTemplate;
import com.ibm.ws.rsadapter.cci.WSResourceAdapterBase;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashMap;
import java.util.List;

import javax.ejb.NoSuchEntityException;
import javax.resource.ResourceException;
import javax.resource.cci.IndexedRecord;
import javax.resource.cci.Record;

/**
 * Inherits statement handling, query execution, record building and exception wrapping from
 * WSResourceAdapterBase, and implements DataAccessFunctionSet through the single execute entry
 * point below.
 */
public class MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97

extends WSResourceAdapterBase
        implements DataAccessFunctionSet

{



  /**
   * Maps a function name to the case number used by the switch in execute. It is filled once in
   * the constructor and only read afterwards.
   */
  private HashMap functionHash;



/**
 * Inserts one row whose fourteen columns come from input record positions 0 to 13 in the same
 * order, so record index i binds placeholder i + 1. The connection and spec are passed through to
 * the base-class helpers, and nothing is returned.
 */
public void Create(IndexedRecord inputRecord, 

                           Object connection, 

                           WSInteractionSpec interactionSpec)

    throws ResourceException

  {

     // Starts as null so the finally block can tell whether prepareStatement succeeded before
     // trying to hand the statement back.
     PreparedStatement pstmt = null;

        

    try

    {                 

      // The column list and the fourteen placeholders must stay aligned with the setter calls
      // below. Adding a column means adding a placeholder, a setter with the next index, and a
      // value at the matching record position.
      pstmt = prepareStatement(connection,

           "INSERT INTO WBI.CTX_MONITORADAPTERMM_MC (MCI_MCIID, MCI_MCVID, MCI_CREATION_TIME, MCI_TERMINATION_TIME, READY_FOR_DELETE, M_MONITORADAPTERMM_KEY, M_CCODE_METRIC, M_FNAME_METRIC, M_LNAME_METRIC, M_IS_GOLD_CUSTOMER_METRIC, NRS_BEFOREFILTER_TRIGGER, NRS_AFTERFILTER_TRIGGER, NRS_JDBCINBOUNDNTRYTRGGR, NRS_MNTRDPTRMMTRMNTNTRGG) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

      // Each value is cast to the Java type expected at its position, and a wrong type in the
      // record fails with ClassCastException. A null value is bound as SQL NULL with the column's
      // JDBC type rather than skipped, so every placeholder is set.
      Long mciId = (Long)inputRecord.get(0);

      if(mciId !=null) pstmt.setLong(1, mciId.longValue());

      else pstmt.setNull(1, Types.BIGINT);        

      Long mcVersionId = (Long)inputRecord.get(1);

      if(mcVersionId !=null) pstmt.setLong(2, mcVersionId.longValue());

      else pstmt.setNull(2, Types.BIGINT);        

      Timestamp creationTime = (Timestamp) inputRecord.get(2);

      if(creationTime != null) pstmt.setTimestamp(3, creationTime);

      else pstmt.setNull(3, Types.TIMESTAMP);        

      Timestamp terminationTime = (Timestamp) inputRecord.get(3);

      if(terminationTime != null) pstmt.setTimestamp(4, terminationTime);

      else pstmt.setNull(4, Types.TIMESTAMP);        

      Boolean readyForDelete = (Boolean)inputRecord.get(4);

      // Booleans are stored as SMALLINT: Boolean.TRUE binds 1, Boolean.FALSE binds 0, and null
      // binds SQL NULL. The same mapping is used for positions 9 to 13 and in the update methods.
      if(readyForDelete !=null) pstmt.setShort(5, (short) (readyForDelete.booleanValue() ? 1 : 0));

      else pstmt.setNull(5, Types.SMALLINT);        

      String monitorKey = (String)inputRecord.get(5);

      if(monitorKey !=null) pstmt.setString(6, monitorKey);

      else pstmt.setNull(6, Types.VARCHAR);   

      String ccodeMetric = (String)inputRecord.get(6);

      if(ccodeMetric!=null) pstmt.setString(7, ccodeMetric);

      else pstmt.setNull(7, Types.VARCHAR);   

      String fnameMetric = (String)inputRecord.get(7);

      if(fnameMetric!=null) pstmt.setString(8, fnameMetric);

      else pstmt.setNull(8, Types.VARCHAR);   

      String lnameMetric = (String)inputRecord.get(8);

      if(lnameMetric!=null) pstmt.setString(9, lnameMetric);

      else pstmt.setNull(9, Types.VARCHAR);   

      Boolean goldCustomerMetric = (Boolean)inputRecord.get(9);

      if(goldCustomerMetric !=null) pstmt.setShort(10, (short) (goldCustomerMetric.booleanValue() ? 1 : 0));

      else pstmt.setNull(10, Types.SMALLINT);        

      Boolean beforeFilterTrigger = (Boolean)inputRecord.get(10);

      if(beforeFilterTrigger !=null) pstmt.setShort(11, (short) (beforeFilterTrigger.booleanValue() ? 1 : 0));

      else pstmt.setNull(11, Types.SMALLINT);        

      Boolean afterFilterTrigger = (Boolean)inputRecord.get(11);

      if(afterFilterTrigger !=null) pstmt.setShort(12, (short) (afterFilterTrigger.booleanValue() ? 1 : 0));

      else pstmt.setNull(12, Types.SMALLINT);        

      Boolean jdbcInboundTrigger = (Boolean)inputRecord.get(12);

      if(jdbcInboundTrigger !=null) pstmt.setShort(13, (short) (jdbcInboundTrigger.booleanValue() ? 1 : 0));

      else pstmt.setNull(13, Types.SMALLINT);        

      Boolean mntrTrigger = (Boolean)inputRecord.get(13);

      if(mntrTrigger !=null) pstmt.setShort(14, (short) (mntrTrigger.booleanValue() ? 1 : 0));

      else pstmt.setNull(14, Types.SMALLINT);        

      // An insert that reports zero affected rows is turned into a ResourceException wrapping
      // NoSuchEntityException. This exception is thrown directly rather than as an SQLException,
      // so it is not caught by the catch block below.
      if (executeUpdate(connection, pstmt) == 0) throw createResourceException(new NoSuchEntityException(), this.getClass());

    }

    catch (SQLException e) 

    {

        // Any JDBC failure while preparing, binding or executing is rethrown as a
        // ResourceException built from the SQLException and this class.
        throw createResourceException(e, this.getClass());

    } 

    finally 

    {

      try 

      {

        // The statement is handed back whether the insert succeeded or failed. An SQLException
        // raised while returning it is discarded, so it cannot hide the exception already
        // propagating from the try block.
        if (pstmt != null) returnPreparedStatement(connection, pstmt);

      } 

      catch (SQLException e) { }

    }

  }



/**
 * Deletes the row whose MCI_MCIID equals record position 0, and throws NoSuchEntityException
 * wrapped in ResourceException when no row is deleted. Only position 0 of the record is read.
 */
public void Remove(IndexedRecord inputRecord, 

                           Object connection, 

                           WSInteractionSpec interactionSpec)

    throws ResourceException

  {

     PreparedStatement pstmt = null;

        

    try

    {                 

      pstmt = prepareStatement(connection,

           "DELETE FROM WBI.CTX_MONITORADAPTERMM_MC  WHERE MCI_MCIID = ?");

      // A null id is bound as SQL NULL. Because "MCI_MCIID = NULL" matches no row in SQL, the
      // delete affects 0 rows and the call ends with the NoSuchEntityException path.
      Long mciId = (Long)inputRecord.get(0);

      if(mciId !=null) pstmt.setLong(1, mciId.longValue());

      else pstmt.setNull(1, Types.BIGINT);        

      if (executeUpdate(connection, pstmt) == 0) throw createResourceException(new NoSuchEntityException(), this.getClass());

    }

    catch (SQLException e) 

    {

        throw createResourceException(e, this.getClass());

    } 

    finally 

    {

      try 

      {

        if (pstmt != null) returnPreparedStatement(connection, pstmt);

      } 

      catch (SQLException e) { }

    }

  }



/**
 * Rewrites the thirteen non-key columns of the row identified by MCI_MCIID, using the same record
 * layout as Create. The update matches on the id alone, so no stored value is compared before the
 * row is overwritten.
 */
public void Store(IndexedRecord inputRecord, 

                           Object connection, 

                           WSInteractionSpec interactionSpec)

    throws ResourceException

  {

     PreparedStatement pstmt = null;

        

    try

    {                 

      // The SET list holds record positions 1 to 13 as placeholders 1 to 13, and the WHERE id is
      // placeholder 14. For example, record position 6 (M_CCODE_METRIC) binds placeholder 6, the
      // same number it gets in Create.
      pstmt = prepareStatement(connection,

           "UPDATE WBI.CTX_MONITORADAPTERMM_MC  SET MCI_MCVID = ?, MCI_CREATION_TIME = ?, MCI_TERMINATION_TIME = ?, READY_FOR_DELETE = ?, M_MONITORADAPTERMM_KEY = ?, M_CCODE_METRIC = ?, M_FNAME_METRIC = ?, M_LNAME_METRIC = ?, M_IS_GOLD_CUSTOMER_METRIC = ?, NRS_BEFOREFILTER_TRIGGER = ?, NRS_AFTERFILTER_TRIGGER = ?, NRS_JDBCINBOUNDNTRYTRGGR = ?, NRS_MNTRDPTRMMTRMNTNTRGG = ? WHERE MCI_MCIID = ?");

      Long mciId = (Long)inputRecord.get(0);

      // The id from record position 0 goes to the last placeholder, 14, because the WHERE clause
      // follows the thirteen SET columns.
      if(mciId !=null) pstmt.setLong(14, mciId.longValue());

      else pstmt.setNull(14, Types.BIGINT);        

      Long mcVersionId = (Long)inputRecord.get(1);

      // From here on, record position n binds placeholder n, which is one lower than in Create
      // because the key has moved to the end.
      if(mcVersionId !=null) pstmt.setLong(1, mcVersionId.longValue());

      else pstmt.setNull(1, Types.BIGINT);        

      Timestamp creationTime = (Timestamp) inputRecord.get(2);

      if(creationTime != null) pstmt.setTimestamp(2, creationTime);

      else pstmt.setNull(2, Types.TIMESTAMP);        

      Timestamp terminationTime = (Timestamp) inputRecord.get(3);

      if(terminationTime != null) pstmt.setTimestamp(3, terminationTime);

      else pstmt.setNull(3, Types.TIMESTAMP);        

      Boolean readyForDelete = (Boolean)inputRecord.get(4);

      if(readyForDelete !=null) pstmt.setShort(4, (short) (readyForDelete.booleanValue() ? 1 : 0));

      else pstmt.setNull(4, Types.SMALLINT);        

      String monitorKey = (String)inputRecord.get(5);

      if(monitorKey !=null) pstmt.setString(5, monitorKey);

      else pstmt.setNull(5, Types.VARCHAR);   

      String ccodeMetric = (String)inputRecord.get(6);

      if(ccodeMetric!=null) pstmt.setString(6, ccodeMetric);

      else pstmt.setNull(6, Types.VARCHAR);   

      String fnameMetric = (String)inputRecord.get(7);

      if(fnameMetric!=null) pstmt.setString(7, fnameMetric);

      else pstmt.setNull(7, Types.VARCHAR);   

      String lnameMetric = (String)inputRecord.get(8);

      if(lnameMetric!=null) pstmt.setString(8, lnameMetric);

      else pstmt.setNull(8, Types.VARCHAR);   

      Boolean goldCustomerMetric = (Boolean)inputRecord.get(9);

      if(goldCustomerMetric !=null) pstmt.setShort(9, (short) (goldCustomerMetric.booleanValue() ? 1 : 0));

      else pstmt.setNull(9, Types.SMALLINT);        

      Boolean beforeFilterTrigger = (Boolean)inputRecord.get(10);

      if(beforeFilterTrigger !=null) pstmt.setShort(10, (short) (beforeFilterTrigger.booleanValue() ? 1 : 0));

      else pstmt.setNull(10, Types.SMALLINT);        

      Boolean afterFilterTrigger = (Boolean)inputRecord.get(11);

      if(afterFilterTrigger !=null) pstmt.setShort(11, (short) (afterFilterTrigger.booleanValue() ? 1 : 0));

      else pstmt.setNull(11, Types.SMALLINT);        

      Boolean jdbcInboundTrigger = (Boolean)inputRecord.get(12);

      if(jdbcInboundTrigger !=null) pstmt.setShort(12, (short) (jdbcInboundTrigger.booleanValue() ? 1 : 0));

      else pstmt.setNull(12, Types.SMALLINT);        

      Boolean mntrTrigger = (Boolean)inputRecord.get(13);

      if(mntrTrigger !=null) pstmt.setShort(13, (short) (mntrTrigger.booleanValue() ? 1 : 0));

      else pstmt.setNull(13, Types.SMALLINT);        

      // Zero updated rows means no row has this id. That case is reported as NoSuchEntityException
      // inside a ResourceException, the same way Create and Remove report it.
      if (executeUpdate(connection, pstmt) == 0) throw createResourceException(new NoSuchEntityException(), this.getClass());

    }

    catch (SQLException e) 

    {

        throw createResourceException(e, this.getClass());

    } 

    finally 

    {

      try 

      {

        if (pstmt != null) returnPreparedStatement(connection, pstmt);

      } 

      catch (SQLException e) { }

    }

  }



/**
 * Runs the same UPDATE text with the same bindings as Store, keyed only on MCI_MCIID. A zero row
 * count again becomes NoSuchEntityException.
 */
public void StoreUsingOCC(IndexedRecord inputRecord, 

                           Object connection, 

                           WSInteractionSpec interactionSpec)

    throws ResourceException

  {

     PreparedStatement pstmt = null;

        

    try

    {                 

      // The statement text and placeholder order are identical to Store's, so any change to the
      // column layout has to be made in both methods.
      pstmt = prepareStatement(connection,

           "UPDATE WBI.CTX_MONITORADAPTERMM_MC  SET MCI_MCVID = ?, MCI_CREATION_TIME = ?, MCI_TERMINATION_TIME = ?, READY_FOR_DELETE = ?, M_MONITORADAPTERMM_KEY = ?, M_CCODE_METRIC = ?, M_FNAME_METRIC = ?, M_LNAME_METRIC = ?, M_IS_GOLD_CUSTOMER_METRIC = ?, NRS_BEFOREFILTER_TRIGGER = ?, NRS_AFTERFILTER_TRIGGER = ?, NRS_JDBCINBOUNDNTRYTRGGR = ?, NRS_MNTRDPTRMMTRMNTNTRGG = ? WHERE MCI_MCIID = ?");

      Long mciId = (Long)inputRecord.get(0);

      // As in Store, the key binds placeholder 14, and record positions 1 to 13 bind placeholders
      // 1 to 13.
      if(mciId !=null) pstmt.setLong(14, mciId.longValue());

      else pstmt.setNull(14, Types.BIGINT);        

      Long mcVersionId = (Long)inputRecord.get(1);

      if(mcVersionId !=null) pstmt.setLong(1, mcVersionId.longValue());

      else pstmt.setNull(1, Types.BIGINT);        

      Timestamp creationTime = (Timestamp) inputRecord.get(2);

      if(creationTime != null) pstmt.setTimestamp(2, creationTime);

      else pstmt.setNull(2, Types.TIMESTAMP);        

      Timestamp terminationTime = (Timestamp) inputRecord.get(3);

      if(terminationTime != null) pstmt.setTimestamp(3, terminationTime);

      else pstmt.setNull(3, Types.TIMESTAMP);        

      Boolean readyForDelete = (Boolean)inputRecord.get(4);

      if(readyForDelete !=null) pstmt.setShort(4, (short) (readyForDelete.booleanValue() ? 1 : 0));

      else pstmt.setNull(4, Types.SMALLINT);        

      String monitorKey = (String)inputRecord.get(5);

      if(monitorKey !=null) pstmt.setString(5, monitorKey);

      else pstmt.setNull(5, Types.VARCHAR);   

      String ccodeMetric = (String)inputRecord.get(6);

      if(ccodeMetric!=null) pstmt.setString(6, ccodeMetric);

      else pstmt.setNull(6, Types.VARCHAR);   

      String fnameMetric = (String)inputRecord.get(7);

      if(fnameMetric!=null) pstmt.setString(7, fnameMetric);

      else pstmt.setNull(7, Types.VARCHAR);   

      String lnameMetric = (String)inputRecord.get(8);

      if(lnameMetric!=null) pstmt.setString(8, lnameMetric);

      else pstmt.setNull(8, Types.VARCHAR);   

      Boolean goldCustomerMetric = (Boolean)inputRecord.get(9);

      if(goldCustomerMetric !=null) pstmt.setShort(9, (short) (goldCustomerMetric.booleanValue() ? 1 : 0));

      else pstmt.setNull(9, Types.SMALLINT);        

      Boolean beforeFilterTrigger = (Boolean)inputRecord.get(10);

      if(beforeFilterTrigger !=null) pstmt.setShort(10, (short) (beforeFilterTrigger.booleanValue() ? 1 : 0));

      else pstmt.setNull(10, Types.SMALLINT);        

      Boolean afterFilterTrigger = (Boolean)inputRecord.get(11);

      if(afterFilterTrigger !=null) pstmt.setShort(11, (short) (afterFilterTrigger.booleanValue() ? 1 : 0));

      else pstmt.setNull(11, Types.SMALLINT);        

      Boolean jdbcInboundTrigger = (Boolean)inputRecord.get(12);

      if(jdbcInboundTrigger !=null) pstmt.setShort(12, (short) (jdbcInboundTrigger.booleanValue() ? 1 : 0));

      else pstmt.setNull(12, Types.SMALLINT);        

      Boolean mntrTrigger = (Boolean)inputRecord.get(13);

      if(mntrTrigger !=null) pstmt.setShort(13, (short) (mntrTrigger.booleanValue() ? 1 : 0));

      else pstmt.setNull(13, Types.SMALLINT);        

      interactionSpec.getOldRecord();

      // The update count is checked the same way as in Store, so an id that matches no row raises
      // NoSuchEntityException.
      if (executeUpdate(connection, pstmt) == 0) throw createResourceException(new NoSuchEntityException(), this.getClass());

    }

    catch (SQLException e) 

    {

        throw createResourceException(e, this.getClass());

    } 

    finally 

    {

      try 

      {

        if (pstmt != null) returnPreparedStatement(connection, pstmt);

      } 

      catch (SQLException e) { }

    }

  }



/**
 * Selects all fourteen columns for rows that have no termination time, have the MCI_MCVID value
 * written in the SQL, and have M_MONITORADAPTERMM_KEY equal to record position 0. It returns the
 * Record that createCCIRecord builds from the result.
 */
public Record FindByIE_EE_AfterFilter_Data(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException

    {

                 PreparedStatement pstmt = null;

                 ResultSet result = null;

                 try

                 {

                      

                  // The column order in this SELECT sets the order in which createCCIRecord sees
                  // the values. The MCI_MCVID constant is part of the SQL text and is not a
                  // parameter, so only one placeholder is bound.
                  pstmt = prepareStatement(connection,

        "select  q1.\"MCI_MCIID\",  q1.\"MCI_MCVID\",  q1.\"MCI_CREATION_TIME\",  q1.\"MCI_TERMINATION_TIME\",  q1.\"READY_FOR_DELETE\",  q1.\"M_MONITORADAPTERMM_KEY\",  q1.\"M_CCODE_METRIC\",  q1.\"M_FNAME_METRIC\",  q1.\"M_LNAME_METRIC\",  q1.\"M_IS_GOLD_CUSTOMER_METRIC\",  q1.\"NRS_BEFOREFILTER_TRIGGER\",  q1.\"NRS_AFTERFILTER_TRIGGER\",  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\",  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\" from WBI.CTX_MONITORADAPTERMM_MC q1 where  ( q1.\"MCI_TERMINATION_TIME\" IS NULL )  and  ( q1.\"MCI_MCVID\" = 1170240826)  and  (? =  q1.\"M_MONITORADAPTERMM_KEY\")"); 

    String monitorKey = (String)inputRecord.get(0);

      // A null key is bound as SQL NULL. Since "NULL = column" is never true, the query then
      // returns no rows instead of failing.
      if(monitorKey!=null) pstmt.setString(1, monitorKey);

      else pstmt.setNull(1, Types.VARCHAR);   

    // This finder calls JDBC executeQuery on the statement directly, while FindByPrimaryKey goes
    // through the base class's executeQuery(connection, pstmt).
    result = pstmt.executeQuery();

                 }

                 catch (Throwable e)

                 {

                       // The statement is handed back only on this failure path. On success it
                       // stays open, because closing a JDBC statement also closes its ResultSet,
                       // which createCCIRecord still has to read.
                       try

                  {

                    if (pstmt != null) returnPreparedStatement(connection, pstmt);

                  }

                  catch (SQLException ex) { }

            // Catching Throwable means a ClassCastException from the record cast or any other
            // runtime error also becomes a ResourceException.
            throw createResourceException(e, this.getClass());

                 }

                 // After a failure the method has already thrown, so this line is reached only
                 // with a ResultSet from a successful query.
                 return createCCIRecord(connection, result);

    }



/**
 * Same filter and key binding as FindByIE_EE_AfterFilter_Data, plus a FOR UPDATE clause so the
 * selected rows are read with intent to update.
 */
public Record FindByIE_EE_AfterFilter_Data444Update(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException

    {

                 PreparedStatement pstmt = null;

                 ResultSet result = null;

                 try

                 {

                      

                  // "for update of MCI_MCVID" asks the database to lock the returned rows for a
                  // later update. The clause names one column, but it applies to the selected rows
                  // as a whole.
                  pstmt = prepareStatement(connection,

        "select  q1.\"MCI_MCIID\",  q1.\"MCI_MCVID\",  q1.\"MCI_CREATION_TIME\",  q1.\"MCI_TERMINATION_TIME\",  q1.\"READY_FOR_DELETE\",  q1.\"M_MONITORADAPTERMM_KEY\",  q1.\"M_CCODE_METRIC\",  q1.\"M_FNAME_METRIC\",  q1.\"M_LNAME_METRIC\",  q1.\"M_IS_GOLD_CUSTOMER_METRIC\",  q1.\"NRS_BEFOREFILTER_TRIGGER\",  q1.\"NRS_AFTERFILTER_TRIGGER\",  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\",  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\" from WBI.CTX_MONITORADAPTERMM_MC q1 where  ( q1.\"MCI_TERMINATION_TIME\" IS NULL )  and  ( q1.\"MCI_MCVID\" = 1170240826)  and  (? =  q1.\"M_MONITORADAPTERMM_KEY\")  for update of \"MCI_MCVID\""); 

    String monitorKey = (String)inputRecord.get(0);

      // As in the other finders, a null key matches no row.
      if(monitorKey!=null) pstmt.setString(1, monitorKey);

      else pstmt.setNull(1, Types.VARCHAR);   

    result = pstmt.executeQuery();

                 }

                 catch (Throwable e)

                 {

                       try

                  {

                    if (pstmt != null) returnPreparedStatement(connection, pstmt);

                  }

                  catch (SQLException ex) { }

            throw createResourceException(e, this.getClass());

                 }

                 return createCCIRecord(connection, result);

    }



/**
 * Uses the same filter as the after-filter finder, but writes the key test as column = ? instead
 * of ? = column. The rows returned and the single record position 0 it binds are the same.
 */
public Record FindByKeyMetrics(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException

    {

                 PreparedStatement pstmt = null;

                 ResultSet result = null;

                 try

                 {

                      

                  // Only open rows (MCI_TERMINATION_TIME IS NULL) with the fixed MCI_MCVID value
                  // and the given key are returned, and the result may hold zero, one or several
                  // rows.
                  pstmt = prepareStatement(connection,

        "select  q1.\"MCI_MCIID\",  q1.\"MCI_MCVID\",  q1.\"MCI_CREATION_TIME\",  q1.\"MCI_TERMINATION_TIME\",  q1.\"READY_FOR_DELETE\",  q1.\"M_MONITORADAPTERMM_KEY\",  q1.\"M_CCODE_METRIC\",  q1.\"M_FNAME_METRIC\",  q1.\"M_LNAME_METRIC\",  q1.\"M_IS_GOLD_CUSTOMER_METRIC\",  q1.\"NRS_BEFOREFILTER_TRIGGER\",  q1.\"NRS_AFTERFILTER_TRIGGER\",  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\",  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\" from WBI.CTX_MONITORADAPTERMM_MC q1 where  ( q1.\"MCI_TERMINATION_TIME\" IS NULL )  and  ( q1.\"MCI_MCVID\" = 1170240826)  and  ( q1.\"M_MONITORADAPTERMM_KEY\" = ?)"); 

    String monitorKey = (String)inputRecord.get(0);

      if(monitorKey!=null) pstmt.setString(1, monitorKey);

      else pstmt.setNull(1, Types.VARCHAR);   

    result = pstmt.executeQuery();

                 }

                 catch (Throwable e)

                 {

                       try

                  {

                    if (pstmt != null) returnPreparedStatement(connection, pstmt);

                  }

                  catch (SQLException ex) { }

            throw createResourceException(e, this.getClass());

                 }

                 return createCCIRecord(connection, result);

    }



/**
 * Locking version of FindByKeyMetrics: same binding and filter, with FOR UPDATE OF MCI_MCVID
 * added.
 */
public Record FindByKeyMetrics444Update(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException

    {

                 PreparedStatement pstmt = null;

                 ResultSet result = null;

                 try

                 {

                      

                  // The FOR UPDATE clause comes after the WHERE clause, so it applies only to rows
                  // that pass the key and termination filters.
                  pstmt = prepareStatement(connection,

        "select  q1.\"MCI_MCIID\",  q1.\"MCI_MCVID\",  q1.\"MCI_CREATION_TIME\",  q1.\"MCI_TERMINATION_TIME\",  q1.\"READY_FOR_DELETE\",  q1.\"M_MONITORADAPTERMM_KEY\",  q1.\"M_CCODE_METRIC\",  q1.\"M_FNAME_METRIC\",  q1.\"M_LNAME_METRIC\",  q1.\"M_IS_GOLD_CUSTOMER_METRIC\",  q1.\"NRS_BEFOREFILTER_TRIGGER\",  q1.\"NRS_AFTERFILTER_TRIGGER\",  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\",  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\" from WBI.CTX_MONITORADAPTERMM_MC q1 where  ( q1.\"MCI_TERMINATION_TIME\" IS NULL )  and  ( q1.\"MCI_MCVID\" = 1170240826)  and  ( q1.\"M_MONITORADAPTERMM_KEY\" = ?)  for update of \"MCI_MCVID\""); 

    String monitorKey = (String)inputRecord.get(0);

      if(monitorKey!=null) pstmt.setString(1, monitorKey);

      else pstmt.setNull(1, Types.VARCHAR);   

    result = pstmt.executeQuery();

                 }

                 catch (Throwable e)

                 {

                       try

                  {

                    if (pstmt != null) returnPreparedStatement(connection, pstmt);

                  }

                  catch (SQLException ex) { }

            throw createResourceException(e, this.getClass());

                 }

                 return createCCIRecord(connection, result);

    }



/**
 * Same SQL text and binding as FindByIE_EE_AfterFilter_Data: it selects open rows with the fixed
 * MCI_MCVID and the key from record position 0.
 */
public Record FindByIE_EE_BeforeFilter_Data(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException

    {

                 PreparedStatement pstmt = null;

                 ResultSet result = null;

                 try

                 {

                      

                  // Because this text is identical to the other key finders, changing the filter
                  // in one of them does not change the others.
                  pstmt = prepareStatement(connection,

        "select  q1.\"MCI_MCIID\",  q1.\"MCI_MCVID\",  q1.\"MCI_CREATION_TIME\",  q1.\"MCI_TERMINATION_TIME\",  q1.\"READY_FOR_DELETE\",  q1.\"M_MONITORADAPTERMM_KEY\",  q1.\"M_CCODE_METRIC\",  q1.\"M_FNAME_METRIC\",  q1.\"M_LNAME_METRIC\",  q1.\"M_IS_GOLD_CUSTOMER_METRIC\",  q1.\"NRS_BEFOREFILTER_TRIGGER\",  q1.\"NRS_AFTERFILTER_TRIGGER\",  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\",  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\" from WBI.CTX_MONITORADAPTERMM_MC q1 where  ( q1.\"MCI_TERMINATION_TIME\" IS NULL )  and  ( q1.\"MCI_MCVID\" = 1170240826)  and  (? =  q1.\"M_MONITORADAPTERMM_KEY\")"); 

    String monitorKey = (String)inputRecord.get(0);

      if(monitorKey!=null) pstmt.setString(1, monitorKey);

      else pstmt.setNull(1, Types.VARCHAR);   

    result = pstmt.executeQuery();

                 }

                 catch (Throwable e)

                 {

                       try

                  {

                    if (pstmt != null) returnPreparedStatement(connection, pstmt);

                  }

                  catch (SQLException ex) { }

            throw createResourceException(e, this.getClass());

                 }

                 return createCCIRecord(connection, result);

    }



/**
 * Locking variant of FindByIE_EE_BeforeFilter_Data, using the same key binding and FOR UPDATE OF
 * MCI_MCVID.
 */
public Record FindByIE_EE_BeforeFilter_Data444Update(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException

    {

                 PreparedStatement pstmt = null;

                 ResultSet result = null;

                 try

                 {

                      

                  pstmt = prepareStatement(connection,

        "select  q1.\"MCI_MCIID\",  q1.\"MCI_MCVID\",  q1.\"MCI_CREATION_TIME\",  q1.\"MCI_TERMINATION_TIME\",  q1.\"READY_FOR_DELETE\",  q1.\"M_MONITORADAPTERMM_KEY\",  q1.\"M_CCODE_METRIC\",  q1.\"M_FNAME_METRIC\",  q1.\"M_LNAME_METRIC\",  q1.\"M_IS_GOLD_CUSTOMER_METRIC\",  q1.\"NRS_BEFOREFILTER_TRIGGER\",  q1.\"NRS_AFTERFILTER_TRIGGER\",  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\",  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\" from WBI.CTX_MONITORADAPTERMM_MC q1 where  ( q1.\"MCI_TERMINATION_TIME\" IS NULL )  and  ( q1.\"MCI_MCVID\" = 1170240826)  and  (? =  q1.\"M_MONITORADAPTERMM_KEY\")  for update of \"MCI_MCVID\""); 

    String monitorKey = (String)inputRecord.get(0);

      if(monitorKey!=null) pstmt.setString(1, monitorKey);

      else pstmt.setNull(1, Types.VARCHAR);   

    // Executes directly through JDBC and passes the ResultSet on. The statement is handed back
    // only if an exception is caught.
    result = pstmt.executeQuery();

                 }

                 catch (Throwable e)

                 {

                       try

                  {

                    if (pstmt != null) returnPreparedStatement(connection, pstmt);

                  }

                  catch (SQLException ex) { }

            throw createResourceException(e, this.getClass());

                 }

                 return createCCIRecord(connection, result);

    }



/**
 * Finds open rows for the key in record position 0, using the same filter as the other monitor-key
 * finders.
 */
public Record FindByIE_InboundEvent_0(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException

    {

                 PreparedStatement pstmt = null;

                 ResultSet result = null;

                 try

                 {

                      

                  pstmt = prepareStatement(connection,

        "select  q1.\"MCI_MCIID\",  q1.\"MCI_MCVID\",  q1.\"MCI_CREATION_TIME\",  q1.\"MCI_TERMINATION_TIME\",  q1.\"READY_FOR_DELETE\",  q1.\"M_MONITORADAPTERMM_KEY\",  q1.\"M_CCODE_METRIC\",  q1.\"M_FNAME_METRIC\",  q1.\"M_LNAME_METRIC\",  q1.\"M_IS_GOLD_CUSTOMER_METRIC\",  q1.\"NRS_BEFOREFILTER_TRIGGER\",  q1.\"NRS_AFTERFILTER_TRIGGER\",  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\",  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\" from WBI.CTX_MONITORADAPTERMM_MC q1 where  ( q1.\"MCI_TERMINATION_TIME\" IS NULL )  and  ( q1.\"MCI_MCVID\" = 1170240826)  and  (? =  q1.\"M_MONITORADAPTERMM_KEY\")"); 

    // A wrong-typed value at position 0 throws ClassCastException, which the catch below wraps in
    // a ResourceException.
    String monitorKey = (String)inputRecord.get(0);

      if(monitorKey!=null) pstmt.setString(1, monitorKey);

      else pstmt.setNull(1, Types.VARCHAR);   

    result = pstmt.executeQuery();

                 }

                 catch (Throwable e)

                 {

                       try

                  {

                    if (pstmt != null) returnPreparedStatement(connection, pstmt);

                  }

                  catch (SQLException ex) { }

            throw createResourceException(e, this.getClass());

                 }

                 return createCCIRecord(connection, result);

    }



/**
 * Locking form of FindByIE_InboundEvent_0. It adds FOR UPDATE OF MCI_MCVID to the same query.
 */
public Record FindByIE_InboundEvent_0444Update(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException

    {

                 PreparedStatement pstmt = null;

                 ResultSet result = null;

                 try

                 {

                      

                  pstmt = prepareStatement(connection,

        "select  q1.\"MCI_MCIID\",  q1.\"MCI_MCVID\",  q1.\"MCI_CREATION_TIME\",  q1.\"MCI_TERMINATION_TIME\",  q1.\"READY_FOR_DELETE\",  q1.\"M_MONITORADAPTERMM_KEY\",  q1.\"M_CCODE_METRIC\",  q1.\"M_FNAME_METRIC\",  q1.\"M_LNAME_METRIC\",  q1.\"M_IS_GOLD_CUSTOMER_METRIC\",  q1.\"NRS_BEFOREFILTER_TRIGGER\",  q1.\"NRS_AFTERFILTER_TRIGGER\",  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\",  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\" from WBI.CTX_MONITORADAPTERMM_MC q1 where  ( q1.\"MCI_TERMINATION_TIME\" IS NULL )  and  ( q1.\"MCI_MCVID\" = 1170240826)  and  (? =  q1.\"M_MONITORADAPTERMM_KEY\")  for update of \"MCI_MCVID\""); 

    String monitorKey = (String)inputRecord.get(0);

      if(monitorKey!=null) pstmt.setString(1, monitorKey);

      else pstmt.setNull(1, Types.VARCHAR);   

    result = pstmt.executeQuery();

                 }

                 catch (Throwable e)

                 {

                       try

                  {

                    if (pstmt != null) returnPreparedStatement(connection, pstmt);

                  }

                  catch (SQLException ex) { }

            throw createResourceException(e, this.getClass());

                 }

                 return createCCIRecord(connection, result);

    }



/**
 * Same query and binding as FindByIE_InboundEvent_0, selecting open rows that match the key in
 * record position 0.
 */
public Record FindByIE_InboundEvent_1(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException

    {

                 PreparedStatement pstmt = null;

                 ResultSet result = null;

                 try

                 {

                      

                  pstmt = prepareStatement(connection,

        "select  q1.\"MCI_MCIID\",  q1.\"MCI_MCVID\",  q1.\"MCI_CREATION_TIME\",  q1.\"MCI_TERMINATION_TIME\",  q1.\"READY_FOR_DELETE\",  q1.\"M_MONITORADAPTERMM_KEY\",  q1.\"M_CCODE_METRIC\",  q1.\"M_FNAME_METRIC\",  q1.\"M_LNAME_METRIC\",  q1.\"M_IS_GOLD_CUSTOMER_METRIC\",  q1.\"NRS_BEFOREFILTER_TRIGGER\",  q1.\"NRS_AFTERFILTER_TRIGGER\",  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\",  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\" from WBI.CTX_MONITORADAPTERMM_MC q1 where  ( q1.\"MCI_TERMINATION_TIME\" IS NULL )  and  ( q1.\"MCI_MCVID\" = 1170240826)  and  (? =  q1.\"M_MONITORADAPTERMM_KEY\")"); 

    String monitorKey = (String)inputRecord.get(0);

      if(monitorKey!=null) pstmt.setString(1, monitorKey);

      else pstmt.setNull(1, Types.VARCHAR);   

    result = pstmt.executeQuery();

                 }

                 catch (Throwable e)

                 {

                       try

                  {

                    if (pstmt != null) returnPreparedStatement(connection, pstmt);

                  }

                  catch (SQLException ex) { }

            throw createResourceException(e, this.getClass());

                 }

                 return createCCIRecord(connection, result);

    }



/**
 * Locking form of FindByIE_InboundEvent_1, with the same key binding and FOR UPDATE OF MCI_MCVID.
 */
public Record FindByIE_InboundEvent_1444Update(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException

    {

                 PreparedStatement pstmt = null;

                 ResultSet result = null;

                 try

                 {

                      

                  pstmt = prepareStatement(connection,

        "select  q1.\"MCI_MCIID\",  q1.\"MCI_MCVID\",  q1.\"MCI_CREATION_TIME\",  q1.\"MCI_TERMINATION_TIME\",  q1.\"READY_FOR_DELETE\",  q1.\"M_MONITORADAPTERMM_KEY\",  q1.\"M_CCODE_METRIC\",  q1.\"M_FNAME_METRIC\",  q1.\"M_LNAME_METRIC\",  q1.\"M_IS_GOLD_CUSTOMER_METRIC\",  q1.\"NRS_BEFOREFILTER_TRIGGER\",  q1.\"NRS_AFTERFILTER_TRIGGER\",  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\",  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\" from WBI.CTX_MONITORADAPTERMM_MC q1 where  ( q1.\"MCI_TERMINATION_TIME\" IS NULL )  and  ( q1.\"MCI_MCVID\" = 1170240826)  and  (? =  q1.\"M_MONITORADAPTERMM_KEY\")  for update of \"MCI_MCVID\""); 

    String monitorKey = (String)inputRecord.get(0);

      if(monitorKey!=null) pstmt.setString(1, monitorKey);

      else pstmt.setNull(1, Types.VARCHAR);   

    result = pstmt.executeQuery();

                 }

                 catch (Throwable e)

                 {

                       try

                  {

                    if (pstmt != null) returnPreparedStatement(connection, pstmt);

                  }

                  catch (SQLException ex) { }

            throw createResourceException(e, this.getClass());

                 }

                 return createCCIRecord(connection, result);

    }



/**
 * Same query and binding as FindByIE_InboundEvent_0, selecting open rows that match the key in
 * record position 0.
 */
public Record FindByIE_InboundEvent_2(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException

    {

                 PreparedStatement pstmt = null;

                 ResultSet result = null;

                 try

                 {

                      

                  pstmt = prepareStatement(connection,

        "select  q1.\"MCI_MCIID\",  q1.\"MCI_MCVID\",  q1.\"MCI_CREATION_TIME\",  q1.\"MCI_TERMINATION_TIME\",  q1.\"READY_FOR_DELETE\",  q1.\"M_MONITORADAPTERMM_KEY\",  q1.\"M_CCODE_METRIC\",  q1.\"M_FNAME_METRIC\",  q1.\"M_LNAME_METRIC\",  q1.\"M_IS_GOLD_CUSTOMER_METRIC\",  q1.\"NRS_BEFOREFILTER_TRIGGER\",  q1.\"NRS_AFTERFILTER_TRIGGER\",  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\",  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\" from WBI.CTX_MONITORADAPTERMM_MC q1 where  ( q1.\"MCI_TERMINATION_TIME\" IS NULL )  and  ( q1.\"MCI_MCVID\" = 1170240826)  and  (? =  q1.\"M_MONITORADAPTERMM_KEY\")"); 

    String monitorKey = (String)inputRecord.get(0);

      if(monitorKey!=null) pstmt.setString(1, monitorKey);

      else pstmt.setNull(1, Types.VARCHAR);   

    result = pstmt.executeQuery();

                 }

                 catch (Throwable e)

                 {

                       try

                  {

                    if (pstmt != null) returnPreparedStatement(connection, pstmt);

                  }

                  catch (SQLException ex) { }

            throw createResourceException(e, this.getClass());

                 }

                 return createCCIRecord(connection, result);

    }



/**
 * Locking form of FindByIE_InboundEvent_2, with the same key binding and FOR UPDATE OF MCI_MCVID.
 */
public Record FindByIE_InboundEvent_2444Update(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException

    {

                 PreparedStatement pstmt = null;

                 ResultSet result = null;

                 try

                 {

                      

                  pstmt = prepareStatement(connection,

        "select  q1.\"MCI_MCIID\",  q1.\"MCI_MCVID\",  q1.\"MCI_CREATION_TIME\",  q1.\"MCI_TERMINATION_TIME\",  q1.\"READY_FOR_DELETE\",  q1.\"M_MONITORADAPTERMM_KEY\",  q1.\"M_CCODE_METRIC\",  q1.\"M_FNAME_METRIC\",  q1.\"M_LNAME_METRIC\",  q1.\"M_IS_GOLD_CUSTOMER_METRIC\",  q1.\"NRS_BEFOREFILTER_TRIGGER\",  q1.\"NRS_AFTERFILTER_TRIGGER\",  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\",  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\" from WBI.CTX_MONITORADAPTERMM_MC q1 where  ( q1.\"MCI_TERMINATION_TIME\" IS NULL )  and  ( q1.\"MCI_MCVID\" = 1170240826)  and  (? =  q1.\"M_MONITORADAPTERMM_KEY\")  for update of \"MCI_MCVID\""); 

    String monitorKey = (String)inputRecord.get(0);

      if(monitorKey!=null) pstmt.setString(1, monitorKey);

      else pstmt.setNull(1, Types.VARCHAR);   

    result = pstmt.executeQuery();

                 }

                 catch (Throwable e)

                 {

                       try

                  {

                    if (pstmt != null) returnPreparedStatement(connection, pstmt);

                  }

                  catch (SQLException ex) { }

            throw createResourceException(e, this.getClass());

                 }

                 return createCCIRecord(connection, result);

    }



/**
 * Selects the row whose MCI_MCIID equals the Long at record position 0. Unlike the key finders, it
 * does not filter on termination time or MCI_MCVID, so ended rows are found too.
 */
public Record FindByPrimaryKey(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException

    {

                 PreparedStatement pstmt = null;

                 ResultSet result = null;

                 try

                 {

                      

                  pstmt = prepareStatement(connection,

        " SELECT T1.MCI_MCIID, T1.MCI_MCVID, T1.MCI_CREATION_TIME, T1.MCI_TERMINATION_TIME, T1.READY_FOR_DELETE, T1.M_MONITORADAPTERMM_KEY, T1.M_CCODE_METRIC, T1.M_FNAME_METRIC, T1.M_LNAME_METRIC, T1.M_IS_GOLD_CUSTOMER_METRIC, T1.NRS_BEFOREFILTER_TRIGGER, T1.NRS_AFTERFILTER_TRIGGER, T1.NRS_JDBCINBOUNDNTRYTRGGR, T1.NRS_MNTRDPTRMMTRMNTNTRGG FROM WBI.CTX_MONITORADAPTERMM_MC  T1 WHERE T1.MCI_MCIID = ?"); 

    Long mciId = (Long)inputRecord.get(0);

      // A null id is bound as SQL NULL and matches no row, so createCCIRecord receives an empty
      // ResultSet.
      if(mciId!=null) pstmt.setLong(1, mciId.longValue());

      else pstmt.setNull(1, Types.BIGINT);   

    // Unlike the key finders, this runs through the base class's executeQuery(connection, pstmt)
    // helper rather than calling JDBC directly.
    result = executeQuery(connection, pstmt);

                 }

                 catch (Throwable e)

                 {

                       try

                  {

                    if (pstmt != null) returnPreparedStatement(connection, pstmt);

                  }

                  catch (SQLException ex) { }

            throw createResourceException(e, this.getClass());

                 }

                 return createCCIRecord(connection, result);

    }



/**
 * Locking form of FindByPrimaryKey for a caller that intends to update the row it reads.
 */
public Record FindByPrimaryKey444Update(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException

    {

                 PreparedStatement pstmt = null;

                 ResultSet result = null;

                 try

                 {

                      

                  // The DB2 clause WITH RS requests read-stability isolation for this statement,
                  // and FOR UPDATE OF MCI_MCVID marks the row as one to be updated.
                  pstmt = prepareStatement(connection,

        " SELECT T1.MCI_MCIID, T1.MCI_MCVID, T1.MCI_CREATION_TIME, T1.MCI_TERMINATION_TIME, T1.READY_FOR_DELETE, T1.M_MONITORADAPTERMM_KEY, T1.M_CCODE_METRIC, T1.M_FNAME_METRIC, T1.M_LNAME_METRIC, T1.M_IS_GOLD_CUSTOMER_METRIC, T1.NRS_BEFOREFILTER_TRIGGER, T1.NRS_AFTERFILTER_TRIGGER, T1.NRS_JDBCINBOUNDNTRYTRGGR, T1.NRS_MNTRDPTRMMTRMNTNTRGG FROM WBI.CTX_MONITORADAPTERMM_MC  T1 WHERE T1.MCI_MCIID = ? FOR UPDATE  OF MCI_MCVID WITH RS"); 

    Long mciId = (Long)inputRecord.get(0);

      if(mciId!=null) pstmt.setLong(1, mciId.longValue());

      else pstmt.setNull(1, Types.BIGINT);   

    result = executeQuery(connection, pstmt);

                 }

                 catch (Throwable e)

                 {

                       try

                  {

                    if (pstmt != null) returnPreparedStatement(connection, pstmt);

                  }

                  catch (SQLException ex) { }

            throw createResourceException(e, this.getClass());

                 }

                 return createCCIRecord(connection, result);

    }



  /**
   * Registers the twenty-two function names that execute can dispatch. Each number here must equal
   * the case label of the method with that name in execute's switch.
   */
  public MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97 ()

  {

    // An initial capacity of 22 gives a table of 32 buckets. With the default load factor of 0.75
    // it resizes only after 24 entries, so the 22 puts below cause no rehash.
    functionHash = new HashMap(22);

    // Case numbers run from 0 to 21 with no gaps. A new function needs a new unique number here
    // and a matching case below.
    functionHash.put("Create", new Integer(0));

    functionHash.put("Remove", new Integer(1));

    functionHash.put("Store", new Integer(2));

    functionHash.put("StoreUsingOCC", new Integer(3));

    functionHash.put("FindByIE_EE_AfterFilter_Data", new Integer(4));

    functionHash.put("FindByIE_EE_AfterFilter_Data444Update", new Integer(5));

    functionHash.put("FindByKeyMetrics", new Integer(6));

    functionHash.put("FindByKeyMetrics444Update", new Integer(7));

    functionHash.put("FindByIE_EE_BeforeFilter_Data", new Integer(8));

    functionHash.put("FindByIE_EE_BeforeFilter_Data444Update", new Integer(9));

    functionHash.put("FindByIE_InboundEvent_0", new Integer(10));

    functionHash.put("FindByIE_InboundEvent_0444Update", new Integer(11));

    functionHash.put("FindByIE_InboundEvent_1", new Integer(12));

    functionHash.put("FindByIE_InboundEvent_1444Update", new Integer(13));

    functionHash.put("FindByIE_InboundEvent_2", new Integer(14));

    functionHash.put("FindByIE_InboundEvent_2444Update", new Integer(15));

    functionHash.put("FindByPrimaryKey", new Integer(16));

    functionHash.put("FindByPrimaryKey444Update", new Integer(17));

    functionHash.put("ReadReadChecking", new Integer(18));

    functionHash.put("ReadReadCheckingForUpdate", new Integer(19));

    functionHash.put("PartialStore", new Integer(20));

    functionHash.put("PartialStoreUsingOCC", new Integer(21));

  }



  /**
   * Dispatches one request. It reads the function name from the spec, maps it to a case number
   * through functionHash, and calls the matching method with the record, connection and spec.
   * Finder cases return the Record they build, and the write and check cases leave the result
   * null.
   */
  public Record execute(WSInteractionSpec interactionSpec,

                        IndexedRecord inputRecord,

                        Object connection)

      throws ResourceException

  {

    // The function name in the spec has to match one of the keys registered in the constructor,
    // and the match is case-sensitive.
    String functionName = interactionSpec.getFunctionName();

    Record outputRecord = null;



    // For a name not in functionHash, get returns null and the intValue call throws
    // NullPointerException before the switch is reached. No ResourceException is produced in that
    // case.
    int functionIndex = ((Integer)functionHash.get(functionName)).intValue();



    switch(functionIndex)

    {

      // Cases 0 to 3 write data and return nothing, so outputRecord stays null for them.
      case 0:

        Create(inputRecord, connection, interactionSpec);

        break;

      case 1:

        Remove(inputRecord, connection, interactionSpec);

        break;

      case 2:

        Store(inputRecord, connection, interactionSpec);

        break;

      case 3:

        StoreUsingOCC(inputRecord, connection, interactionSpec);

        break;

      case 4:

        // Cases 4 to 17 are the finders. Their Record, built by createCCIRecord, becomes the
        // return value.
        outputRecord = FindByIE_EE_AfterFilter_Data(inputRecord, connection, interactionSpec);

        break;

      case 5:

        outputRecord = FindByIE_EE_AfterFilter_Data444Update(inputRecord, connection, interactionSpec);

        break;

      case 6:

        outputRecord = FindByKeyMetrics(inputRecord, connection, interactionSpec);

        break;

      case 7:

        outputRecord = FindByKeyMetrics444Update(inputRecord, connection, interactionSpec);

        break;

      case 8:

        outputRecord = FindByIE_EE_BeforeFilter_Data(inputRecord, connection, interactionSpec);

        break;

      case 9:

        outputRecord = FindByIE_EE_BeforeFilter_Data444Update(inputRecord, connection, interactionSpec);

        break;

      case 10:

        outputRecord = FindByIE_InboundEvent_0(inputRecord, connection, interactionSpec);

        break;

      case 11:

        outputRecord = FindByIE_InboundEvent_0444Update(inputRecord, connection, interactionSpec);

        break;

      case 12:

        outputRecord = FindByIE_InboundEvent_1(inputRecord, connection, interactionSpec);

        break;

      case 13:

        outputRecord = FindByIE_InboundEvent_1444Update(inputRecord, connection, interactionSpec);

        break;

      case 14:

        outputRecord = FindByIE_InboundEvent_2(inputRecord, connection, interactionSpec);

        break;

      case 15:

        outputRecord = FindByIE_InboundEvent_2444Update(inputRecord, connection, interactionSpec);

        break;

      case 16:

        outputRecord = FindByPrimaryKey(inputRecord, connection, interactionSpec);

        break;

      case 17:

        outputRecord = FindByPrimaryKey444Update(inputRecord, connection, interactionSpec);

        break;

      case 18:

        // Cases 18 to 21 are the row checks and partial updates, and like the writes they leave
        // outputRecord null.
        ReadReadChecking(inputRecord, connection, interactionSpec);

        break;

      case 19:

        ReadReadCheckingForUpdate(inputRecord, connection, interactionSpec);

        break;

      case 20:

        PartialStore(inputRecord, connection, interactionSpec);

        break;

      case 21:

        PartialStoreUsingOCC(inputRecord, connection, interactionSpec);

        break;

      default:

        break;

    }

    // Returns null for every non-finder function.
    return (outputRecord);



  }



 /**
  * Runs "SELECT 1" for the id at record position 0 and discards the result. A missing row
  * therefore raises nothing here; only an SQLException from preparing or executing is reported, as
  * a ResourceException.
  */
 public void ReadReadChecking(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {

        PreparedStatement pstmt = null;



    try

    {                 

      pstmt = prepareStatement(connection,

           " SELECT 1 FROM WBI.CTX_MONITORADAPTERMM_MC  T1 WHERE T1.MCI_MCIID = ?");

      Long mciId = (Long)inputRecord.get(0);

      if(mciId !=null) pstmt.setLong(1, mciId.longValue());

      else pstmt.setNull(1, Types.BIGINT);        

      // The ResultSet returned by the base-class helper is not read. Whether the row exists has no
      // effect on the outcome of this method.
      executeQuery(connection, pstmt);

    }

    catch (SQLException e) 

    {

        throw createResourceException(e, this.getClass());

    } 

    finally 

    {

      try 

      {

        // Hands the statement back after the check, ignoring any SQLException raised while doing
        // so.
        if (pstmt != null) returnPreparedStatement(connection, pstmt);

      } 

      catch (SQLException e) { }

    }

}



 /**
  * Same existence query as ReadReadChecking, but it requests an update lock on the row and
  * read-stability isolation.
  */
 public void ReadReadCheckingForUpdate(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {

        PreparedStatement pstmt = null;



    try

    {                 

      // FOR UPDATE OF MCI_MCVID WITH RS is the same locking suffix used by
      // FindByPrimaryKey444Update.
      pstmt = prepareStatement(connection,

           " SELECT 1 FROM WBI.CTX_MONITORADAPTERMM_MC  T1 WHERE T1.MCI_MCIID = ? FOR UPDATE  OF MCI_MCVID WITH RS");

      Long mciId = (Long)inputRecord.get(0);

      if(mciId !=null) pstmt.setLong(1, mciId.longValue());

      else pstmt.setNull(1, Types.BIGINT);        

      executeQuery(connection, pstmt);

    }

    catch (SQLException e) 

    {

        throw createResourceException(e, this.getClass());

    } 

    finally 

    {

      try 

      {

        if (pstmt != null) returnPreparedStatement(connection, pstmt);

      } 

      catch (SQLException e) { }

    }

}



 /**
  * Loads the partial-update templates from MonitorAdapterMM_MCBeanPartialUpdateQueryHelper into
  * updateTemplateList. PartialStore and PartialStoreUsingOCC call it when the list is still null.
  */
 private void initializeUpdateTemplates() throws ResourceException { 

    updateTemplateList = MonitorAdapterMM_MCBeanPartialUpdateQueryHelper.getUpdateTemplates(); 

}



    /**
     * Filled on the first partial update and reused afterwards by both partial-store methods.
     * Those methods read its element 0.
     */
    private List updateTemplateList = null;



 /**
  * Updates only the columns the spec flags as changed, then matches the row by id. The SQL comes
  * from the first update template given the flag array, and placeholders are bound in the fixed
  * order the checks below take.
  */
 public void PartialStore(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {

        PreparedStatement pstmt = null;



    try

    {

      // The flag array is indexed by record position, where true means that position's column
      // changed. The checks below read indexes 0 to 12, so the array needs at least 13 entries.
      boolean[] changedFieldIndexes = interactionSpec.getChangedFieldsIndexes(); 

      // The templates are loaded lazily here, so the first partial update on this instance pays
      // the load cost.
      if (updateTemplateList == null) initializeUpdateTemplates();



      RdbRuntimeUpdateTemplate aTemplate = (RdbRuntimeUpdateTemplate) updateTemplateList.get(0); 

      // The template turns the flags into the UPDATE text. The number and order of its
      // placeholders must match the bind sequence below.
      String updateQuery = aTemplate.nativeQuery(changedFieldIndexes); 

      

      // If the template returns no query, nothing is prepared or executed and the method returns
      // normally, with no row count check.
      if ( updateQuery != null ) {

            

            pstmt = prepareStatement(connection,updateQuery); 

        // stmtIndex counts placeholders as they are bound, so an unchanged column takes no
        // position. For example, if only flags 2 and 5 are set, the creation time binds 1, the
        // monitor key binds 2, and the id binds 3.
        int stmtIndex = 1; 



      // The bind order is 2, 1, 0, then 3 to 12, not plain index order. The SET columns in the
      // query from nativeQuery must follow this same order, or the values will land in the wrong
      // columns.
      if ( changedFieldIndexes[2]) {

        Timestamp creationTime = (Timestamp) inputRecord.get(2);

        if(creationTime != null) pstmt.setTimestamp(stmtIndex, creationTime);

        else pstmt.setNull(stmtIndex, Types.TIMESTAMP);        

        stmtIndex++; 

      }

      if ( changedFieldIndexes[1]) {

        Long mcVersionId = (Long)inputRecord.get(1);

        if(mcVersionId !=null) pstmt.setLong(stmtIndex, mcVersionId.longValue());

        else pstmt.setNull(stmtIndex, Types.BIGINT);        

        stmtIndex++; 

      }

      // When the id itself is flagged as changed, it is bound as a SET value here, in addition to
      // the WHERE binding at the end.
      if ( changedFieldIndexes[0]) {

        Long mciId = (Long)inputRecord.get(0);

        if(mciId !=null) pstmt.setLong(stmtIndex, mciId.longValue());

        else pstmt.setNull(stmtIndex, Types.BIGINT);        

        stmtIndex++; 

      }

      if ( changedFieldIndexes[3]) {

        Timestamp terminationTime = (Timestamp) inputRecord.get(3);

        if(terminationTime != null) pstmt.setTimestamp(stmtIndex, terminationTime);

        else pstmt.setNull(stmtIndex, Types.TIMESTAMP);        

        stmtIndex++; 

      }

      if ( changedFieldIndexes[4]) {

        Boolean readyForDelete = (Boolean)inputRecord.get(4);

        if(readyForDelete !=null) pstmt.setShort(stmtIndex, (short) (readyForDelete.booleanValue() ? 1 : 0));

        else pstmt.setNull(stmtIndex, Types.SMALLINT);        

        stmtIndex++; 

      }

      if ( changedFieldIndexes[5]) {

        String monitorKey = (String)inputRecord.get(5);

        if(monitorKey !=null) pstmt.setString(stmtIndex, monitorKey);

        else pstmt.setNull(stmtIndex, Types.VARCHAR);   

        stmtIndex++; 

      }

      if ( changedFieldIndexes[6]) {

        String ccodeMetric = (String)inputRecord.get(6);

        if(ccodeMetric!=null) pstmt.setString(stmtIndex, ccodeMetric);

        else pstmt.setNull(stmtIndex, Types.VARCHAR);   

        stmtIndex++; 

      }

      if ( changedFieldIndexes[7]) {

        String fnameMetric = (String)inputRecord.get(7);

        if(fnameMetric!=null) pstmt.setString(stmtIndex, fnameMetric);

        else pstmt.setNull(stmtIndex, Types.VARCHAR);   

        stmtIndex++; 

      }

      if ( changedFieldIndexes[8]) {

        String lnameMetric = (String)inputRecord.get(8);

        if(lnameMetric!=null) pstmt.setString(stmtIndex, lnameMetric);

        else pstmt.setNull(stmtIndex, Types.VARCHAR);   

        stmtIndex++; 

      }

      if ( changedFieldIndexes[9]) {

        Boolean goldCustomerMetric = (Boolean)inputRecord.get(9);

        if(goldCustomerMetric !=null) pstmt.setShort(stmtIndex, (short) (goldCustomerMetric.booleanValue() ? 1 : 0));

        else pstmt.setNull(stmtIndex, Types.SMALLINT);        

        stmtIndex++; 

      }

      if ( changedFieldIndexes[10]) {

        Boolean beforeFilterTrigger = (Boolean)inputRecord.get(10);

        if(beforeFilterTrigger !=null) pstmt.setShort(stmtIndex, (short) (beforeFilterTrigger.booleanValue() ? 1 : 0));

        else pstmt.setNull(stmtIndex, Types.SMALLINT);        

        stmtIndex++; 

      }

      if ( changedFieldIndexes[11]) {

        Boolean afterFilterTrigger = (Boolean)inputRecord.get(11);

        if(afterFilterTrigger !=null) pstmt.setShort(stmtIndex, (short) (afterFilterTrigger.booleanValue() ? 1 : 0));

        else pstmt.setNull(stmtIndex, Types.SMALLINT);        

        stmtIndex++; 

      }

      if ( changedFieldIndexes[12]) {

        Boolean jdbcInboundTrigger = (Boolean)inputRecord.get(12);

        if(jdbcInboundTrigger !=null) pstmt.setShort(stmtIndex, (short) (jdbcInboundTrigger.booleanValue() ? 1 : 0));

        else pstmt.setNull(stmtIndex, Types.SMALLINT);        

        stmtIndex++; 

      }

      // The WHERE placeholder comes after all SET placeholders. This binding calls longValue on
      // position 0 without a null check, so position 0 must hold a non-null Long here.
      Long mciId = (Long)inputRecord.get(0);  /* PK */

      pstmt.setLong(stmtIndex, mciId.longValue()); 

      stmtIndex++; 

      // Zero rows updated means no row has this id, which is reported as NoSuchEntityException
      // wrapped in a ResourceException.
      if (executeUpdate(connection, pstmt) == 0) throw createResourceException(new NoSuchEntityException(), this.getClass());

    }

    }

    catch (SQLException e) 

    {

        // SQL errors from preparing, binding or executing the partial update are rethrown as a
        // ResourceException.
        throw createResourceException(e, this.getClass());

    } 

    finally 

    {

      try 

      {

        // pstmt stays null when the template produced no query, and in that case there is nothing
        // to hand back.
        if (pstmt != null) returnPreparedStatement(connection, pstmt);

      } 

      catch (SQLException e) { }

    }

}



 /**
  * Same steps as PartialStore: it fetches the template, builds the query from the changed-field
  * flags, binds the flagged values in the order 2, 1, 0, 3 to 12, then binds the id for the WHERE
  * clause.
  */
 public void PartialStoreUsingOCC(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {

        PreparedStatement pstmt = null;



    try

    {

      // The flag array comes from the spec, as in PartialStore, and must cover indexes 0 to 12.
      boolean[] changedFieldIndexes = interactionSpec.getChangedFieldsIndexes();

      if (updateTemplateList == null) initializeUpdateTemplates();

      

      RdbRuntimeUpdateTemplate aTemplate = (RdbRuntimeUpdateTemplate) updateTemplateList.get(0); 

      // The query comes from template 0, the same template PartialStore uses.
      String updateQuery = aTemplate.nativeQuery(changedFieldIndexes); 

      // A null query skips all binding and execution, and the method returns without error.
      if ( updateQuery != null ) { 

      	pstmt = prepareStatement(connection,updateQuery); 

        // Placeholder positions are counted from 1 and advance only for flagged columns.
        int stmtIndex = 1; 

      // This order must match the SET column order produced by nativeQuery, exactly as in
      // PartialStore.
      if ( changedFieldIndexes[2]) {

        Timestamp creationTime = (Timestamp) inputRecord.get(2);

        if(creationTime != null) pstmt.setTimestamp(stmtIndex, creationTime);

        else pstmt.setNull(stmtIndex, Types.TIMESTAMP);        

        stmtIndex++; 

      }

      if ( changedFieldIndexes[1]) {

        Long mcVersionId = (Long)inputRecord.get(1);

        if(mcVersionId !=null) pstmt.setLong(stmtIndex, mcVersionId.longValue());

        else pstmt.setNull(stmtIndex, Types.BIGINT);        

        stmtIndex++; 

      }

      if ( changedFieldIndexes[0]) {

        Long mciId = (Long)inputRecord.get(0);

        if(mciId !=null) pstmt.setLong(stmtIndex, mciId.longValue());

        else pstmt.setNull(stmtIndex, Types.BIGINT);        

        stmtIndex++; 

      }

      if ( changedFieldIndexes[3]) {

        Timestamp terminationTime = (Timestamp) inputRecord.get(3);

        if(terminationTime != null) pstmt.setTimestamp(stmtIndex, terminationTime);

        else pstmt.setNull(stmtIndex, Types.TIMESTAMP);        

        stmtIndex++; 

      }

      if ( changedFieldIndexes[4]) {

        Boolean readyForDelete = (Boolean)inputRecord.get(4);

        if(readyForDelete !=null) pstmt.setShort(stmtIndex, (short) (readyForDelete.booleanValue() ? 1 : 0));

        else pstmt.setNull(stmtIndex, Types.SMALLINT);        

        stmtIndex++; 

      }

      if ( changedFieldIndexes[5]) {

        String monitorKey = (String)inputRecord.get(5);

        if(monitorKey !=null) pstmt.setString(stmtIndex, monitorKey);

        else pstmt.setNull(stmtIndex, Types.VARCHAR);   

        stmtIndex++; 

      }

      if ( changedFieldIndexes[6]) {

        String ccodeMetric = (String)inputRecord.get(6);

        if(ccodeMetric!=null) pstmt.setString(stmtIndex, ccodeMetric);

        else pstmt.setNull(stmtIndex, Types.VARCHAR);   

        stmtIndex++; 

      }

      if ( changedFieldIndexes[7]) {

        String fnameMetric = (String)inputRecord.get(7);

        if(fnameMetric!=null) pstmt.setString(stmtIndex, fnameMetric);

        else pstmt.setNull(stmtIndex, Types.VARCHAR);   

        stmtIndex++; 

      }

      if ( changedFieldIndexes[8]) {

        String lnameMetric = (String)inputRecord.get(8);

        if(lnameMetric!=null) pstmt.setString(stmtIndex, lnameMetric);

        else pstmt.setNull(stmtIndex, Types.VARCHAR);   

        stmtIndex++; 

      }

      if ( changedFieldIndexes[9]) {

        Boolean goldCustomerMetric = (Boolean)inputRecord.get(9);

        if(goldCustomerMetric !=null) pstmt.setShort(stmtIndex, (short) (goldCustomerMetric.booleanValue() ? 1 : 0));

        else pstmt.setNull(stmtIndex, Types.SMALLINT);        

        stmtIndex++; 

      }

      if ( changedFieldIndexes[10]) {

        Boolean beforeFilterTrigger = (Boolean)inputRecord.get(10);

        if(beforeFilterTrigger !=null) pstmt.setShort(stmtIndex, (short) (beforeFilterTrigger.booleanValue() ? 1 : 0));

        else pstmt.setNull(stmtIndex, Types.SMALLINT);        

        stmtIndex++; 

      }

      if ( changedFieldIndexes[11]) {

        Boolean afterFilterTrigger = (Boolean)inputRecord.get(11);

        if(afterFilterTrigger !=null) pstmt.setShort(stmtIndex, (short) (afterFilterTrigger.booleanValue() ? 1 : 0));

        else pstmt.setNull(stmtIndex, Types.SMALLINT);        

        stmtIndex++; 

      }

      if ( changedFieldIndexes[12]) {

        Boolean jdbcInboundTrigger = (Boolean)inputRecord.get(12);

        if(jdbcInboundTrigger !=null) pstmt.setShort(stmtIndex, (short) (jdbcInboundTrigger.booleanValue() ? 1 : 0));

        else pstmt.setNull(stmtIndex, Types.SMALLINT);        

        stmtIndex++; 

      }

      // The id fills the final placeholder for the WHERE clause, and its unboxing requires a
      // non-null value at position 0.
      Long mciId = (Long)inputRecord.get(0);  /* PK */

      pstmt.setLong(stmtIndex, mciId.longValue()); 

      stmtIndex++; 

      // A zero row count produces NoSuchEntityException in the same way as the other write
      // methods.
      if (executeUpdate(connection, pstmt) == 0) throw createResourceException(new NoSuchEntityException(), this.getClass());

    }

}

    catch (SQLException e) 

    {

        // JDBC failures become a ResourceException carrying the SQLException.
        throw createResourceException(e, this.getClass());

    } 

    finally 

    {

      try 

      {

        // Hands back a statement that was prepared, and ignores errors raised during the return so
        // an earlier exception is not replaced.
        if (pstmt != null) returnPreparedStatement(connection, pstmt);

      } 

      catch (SQLException e) { }

    }

}





}
