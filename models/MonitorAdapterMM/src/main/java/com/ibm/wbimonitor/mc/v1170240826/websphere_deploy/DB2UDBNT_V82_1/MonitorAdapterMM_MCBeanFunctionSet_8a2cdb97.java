/*
 * Maps rows of table WBI.CTX_MONITORADAPTERMM_MC to and from JCA indexed records for a DB2
 * resource adapter. Each operation takes an IndexedRecord whose positions 0 to 13 follow the
 * table's fourteen columns in insert order, binds them as prepared statement parameters, and runs
 * an insert, a delete, a full or partial update, or one of several selects. execute is the single
 * entry point: it looks up the interaction spec's function name in the map the constructor builds
 * and dispatches to the matching method. Statements are obtained and given back through the
 * inherited prepareStatement and returnPreparedStatement helpers, and SQL failures from preparing,
 * binding and executing are rethrown as ResourceException through createResourceException. Both
 * partial-update operations share one template list that is loaded the first time either of them
 * runs and is then kept on the instance.
 */
package com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1;

import com.ibm.websphere.rsadapter.DataAccessFunctionSet;
import com.ibm.websphere.rsadapter.WSInteractionSpec;
import com.ibm.ws.ejbdeploy.JMonitorAdapterMMEJB.DB2UDBNT_V82_1.RdbRuntimeUpdateTemplate;
import com.ibm.ws.rsadapter.cci.WSResourceAdapterBase;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;

import javax.ejb.NoSuchEntityException;
import javax.resource.ResourceException;
import javax.resource.cci.IndexedRecord;
import javax.resource.cci.Record;

/**
 * Extends the adapter base class for its statement, query and exception helpers, and implements
 * DataAccessFunctionSet through execute; each instance holds the function-name map and the cached
 * partial-update templates.
 */
public class MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97
    extends WSResourceAdapterBase implements DataAccessFunctionSet {

    // Map function names to integer indexes.
    private HashMap functionHash;

    /**
     * Inserts one row with all fourteen columns, binding record position i to parameter i+1, so
     * the record must list its values in the same order as the column list; for example position
     * 4, READY_FOR_DELETE, binds to parameter 5. A null entry is bound as a typed SQL NULL rather
     * than skipped, so every placeholder always receives a value.
     */
    public void Create(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        // Starts as null so the finally block can tell whether a statement was ever obtained
        // before trying to give it back.
        PreparedStatement pstmt = null;
        try {
        // The fourteen placeholders in the VALUES list pair one to one with the fourteen columns
        // named before them, in the same order.
        pstmt = prepareStatement(connection,
        "INSERT INTO WBI.CTX_MONITORADAPTERMM_MC (MCI_MCIID, MCI_MCVID, " +
        "MCI_CREATION_TIME, MCI_TERMINATION_TIME, " +
        "READY_FOR_DELETE, M_MONITORADAPTERMM_KEY, M_CCODE_METRIC, M_FNAME_METRIC, " +
        "M_LNAME_METRIC, M_IS_GOLD_CUSTOMER_METRIC, NRS_BEFOREFILTER_TRIGGER, NRS_AFTERFILTER_TRIGGER, " +
        "NRS_JDBCINBOUNDNTRYTRGGR, NRS_MNTRDPTRMMTRMNTNTRGG) VALUES (" +
        "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        // Code for key field MCI_MCIID.
        Long tempLong = (Long) inputRecord.get(0);
        // Each field uses the same pattern: cast the record entry to its expected wrapper type,
        // bind the value when present, else bind NULL with the column's JDBC type. An entry of the
        // wrong type throws ClassCastException at the cast, which the SQLException handler below
        // does not catch.
        if(tempLong != null){
            pstmt.setLong(1, tempLong.longValue());
        } else {
            // The BIGINT type code tells the driver which SQL type the NULL stands for, since no
            // Java value is present to infer it from.
            pstmt.setNull(1, java.sql.Types.BIGINT);
        }
        // Code for CMP field MCI_MCVID.
        tempLong = (Long) inputRecord.get(1);
        // MCI_MCVID uses the same Long-to-BIGINT mapping as the key column.
        if(tempLong != null){
            pstmt.setLong(2, tempLong.longValue());
        } else {
            pstmt.setNull(2, java.sql.Types.BIGINT);
        }
        // Code for CMP field MCI_CREATION_TIME.
        Timestamp tempTimestamp = (Timestamp) inputRecord.get(2);
        // The Timestamp object is passed to the driver as it is, including any fractional seconds
        // it holds.
        if(tempTimestamp != null){
            pstmt.setTimestamp(3, tempTimestamp);
        } else {
            pstmt.setNull(3, java.sql.Types.TIMESTAMP);
        }
        // Code for CMP field MCI_TERMINATION_TIME.
        tempTimestamp = (Timestamp) inputRecord.get(3);
        // MCI_TERMINATION_TIME may be NULL; the finders below select only rows where it is NULL.
        if(tempTimestamp != null){
            pstmt.setTimestamp(4, tempTimestamp);
        } else {
            pstmt.setNull(4, java.sql.Types.TIMESTAMP);
        }
        // Code for CMP field READY_FOR_DELETE.
        Boolean tempBoolean = (Boolean) inputRecord.get(4);
        // Booleans are stored as small integers: TRUE binds 1, FALSE binds 0, and a null Boolean
        // binds a SMALLINT NULL, giving three distinct stored states.
        if(tempBoolean != null){
            pstmt.setShort(5, (short) (tempBoolean.booleanValue()? 1:0));
        } else {
            pstmt.setNull(5, java.sql.Types.SMALLINT);
        }
        // Code for CMP field M_MONITORADAPTERMM_KEY.
        String tempString = (String) inputRecord.get(5);
        // Strings are bound as they are; the VARCHAR type code is used only for the null case.
        if(tempString != null){
            pstmt.setString(6, tempString);
        } else {
            pstmt.setNull(6, java.sql.Types.VARCHAR);
        }
        // Code for CMP field M_CCODE_METRIC.
        tempString = (String) inputRecord.get(6);
        if(tempString != null){
            pstmt.setString(7, tempString);
        } else {
            pstmt.setNull(7, java.sql.Types.VARCHAR);
        }
        // Code for CMP field M_FNAME_METRIC.
        tempString = (String) inputRecord.get(7);
        if(tempString != null){
            pstmt.setString(8, tempString);
        } else {
            pstmt.setNull(8, java.sql.Types.VARCHAR);
        }
        // Code for CMP field M_LNAME_METRIC.
        tempString = (String) inputRecord.get(8);
        if(tempString != null){
            pstmt.setString(9, tempString);
        } else {
            pstmt.setNull(9, java.sql.Types.VARCHAR);
        }
        // Code for CMP field M_IS_GOLD_CUSTOMER_METRIC.
        tempBoolean = (Boolean) inputRecord.get(9);
        // Positions 9 through 13 are all Booleans and all use the same 1/0 SMALLINT mapping.
        if(tempBoolean != null){
            pstmt.setShort(10, (short) (tempBoolean.booleanValue()? 1:0));
        } else {
            pstmt.setNull(10, java.sql.Types.SMALLINT);
        }
        // Code for CMP field NRS_BEFOREFILTER_TRIGGER.
        tempBoolean = (Boolean) inputRecord.get(10);
        // NRS_BEFOREFILTER_TRIGGER at position 10 binds to parameter 11.
        if(tempBoolean != null){
            pstmt.setShort(11, (short) (tempBoolean.booleanValue()? 1:0));
        } else {
            pstmt.setNull(11, java.sql.Types.SMALLINT);
        }
        // Code for CMP field NRS_AFTERFILTER_TRIGGER.
        tempBoolean = (Boolean) inputRecord.get(11);
        if(tempBoolean != null){
            pstmt.setShort(12, (short) (tempBoolean.booleanValue()? 1:0));
        } else {
            pstmt.setNull(12, java.sql.Types.SMALLINT);
        }
        // Code for CMP field NRS_JDBCINBOUNDNTRYTRGGR.
        tempBoolean = (Boolean) inputRecord.get(12);
        if(tempBoolean != null){
            pstmt.setShort(13, (short) (tempBoolean.booleanValue()? 1:0));
        } else {
            pstmt.setNull(13, java.sql.Types.SMALLINT);
        }
        // Code for CMP field NRS_MNTRDPTRMMTRMNTNTRGG.
        tempBoolean = (Boolean) inputRecord.get(13);
        // The last record position, 13, fills the last placeholder, 14.
        if(tempBoolean != null){
            pstmt.setShort(14, (short) (tempBoolean.booleanValue()? 1:0));
        } else {
            pstmt.setNull(14, java.sql.Types.SMALLINT);
        }

        // executeUpdate is the inherited helper; its return value is taken as the number of rows
        // the statement affected.
        int rc = executeUpdate(connection, pstmt);
        // A count of zero is reported as a NoSuchEntityException wrapped in a ResourceException,
        // so callers see the same exception type for a missing row as for a SQL error.
        if (rc==0) {
            throw this.createResourceException(new NoSuchEntityException(),this.getClass());
        }
        } catch (SQLException e) {
            // To catch error in Create.
            throw this.createResourceException(e, this.getClass());
        } finally {
            // Runs on both success and failure; a SQLException while giving the statement back is
            // swallowed so it cannot replace an exception already on its way out.
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException e) { }
        }
    }

    /**
     * Deletes the row whose MCI_MCIID equals record position 0; the other positions are not read.
     * With a null key the condition MCI_MCIID = NULL is never true in SQL, so the count is 0 and
     * the call fails with a wrapped NoSuchEntityException.
     */
    public void Remove(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        try {
            // Only the key column appears in the WHERE clause, so at most the rows with that key
            // are deleted.
            pstmt = prepareStatement(connection, "DELETE FROM WBI.CTX_MONITORADAPTERMM_MC  WHERE MCI_MCIID = ?");
            // Code for key field MCI_MCIID.
            Long tempLong = (Long) inputRecord.get(0);
            // The key is bound even when null, keeping the single placeholder filled.
            if(tempLong != null){
                pstmt.setLong(1, tempLong.longValue());
            } else {
                pstmt.setNull(1, java.sql.Types.BIGINT);
            }
            // The affected-row count decides between success and the missing-entity failure below.
            int rc = executeUpdate(connection, pstmt);
            if (rc==0) {
                // Reached when no row carried the given key, including the case of a key deleted
                // earlier in the same transaction.
                throw this.createResourceException(new NoSuchEntityException(),this.getClass());
            }
        } catch (SQLException e) {
        // To catch error in Remove.
        throw this.createResourceException(e, this.getClass());
        } finally {
            // The statement is given back whether the delete succeeded, found nothing or raised a
            // SQL error.
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException e) { }
        }
    }

    /**
     * Overwrites all thirteen non-key columns of the row identified by MCI_MCIID, taking every
     * value from the record whether or not it changed; null entries write NULL into their columns.
     */
    public void Store(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        try {
            // The SET list names the non-key columns in record order 1 to 13, and the key comes
            // last in the WHERE clause.
            pstmt = prepareStatement(connection,
            "UPDATE WBI.CTX_MONITORADAPTERMM_MC  SET MCI_MCVID = ?, " +
            "MCI_CREATION_TIME = ?, MCI_TERMINATION_TIME = ?, " +
            "READY_FOR_DELETE = ?, M_MONITORADAPTERMM_KEY = ?, M_CCODE_METRIC = ?, " +
            "M_FNAME_METRIC = ?, M_LNAME_METRIC = ?, M_IS_GOLD_CUSTOMER_METRIC = ?, " +
            "NRS_BEFOREFILTER_TRIGGER = ?, NRS_AFTERFILTER_TRIGGER = ?, NRS_JDBCINBOUNDNTRYTRGGR = ?, " +
            "NRS_MNTRDPTRMMTRMNTNTRGG = ? WHERE MCI_MCIID = ?");
            // Code for key field MCI_MCIID.
            // Set key values at the end for real update case.
            Long tempLong = (Long) inputRecord.get(0);
            // The key's placeholder comes after the thirteen SET placeholders, so position 0 binds
            // to parameter 14 while positions 1 to 13 shift down by one; for example position 1,
            // MCI_MCVID, binds to parameter 1 and position 13 binds to parameter 13. Binding the
            // key first is harmless because JDBC parameters are matched by index, not by the order
            // of the set calls.
            if(tempLong != null){
                pstmt.setLong(14, tempLong.longValue());
            } else {
                pstmt.setNull(14, java.sql.Types.BIGINT);
            }
            // Code for CMP field MCI_MCVID.
            tempLong = (Long) inputRecord.get(1);
            // MCI_MCVID is position 1 in the record but the first SET placeholder.
            if(tempLong != null){
                pstmt.setLong(1, tempLong.longValue());
            } else {
                pstmt.setNull(1, java.sql.Types.BIGINT);
            }
            // Code for CMP field MCI_CREATION_TIME.
            Timestamp tempTimestamp = (Timestamp) inputRecord.get(2);
            if(tempTimestamp != null){
                pstmt.setTimestamp(2, tempTimestamp);
            } else {
                pstmt.setNull(2, java.sql.Types.TIMESTAMP);
            }
            // Code for CMP field MCI_TERMINATION_TIME.
            tempTimestamp = (Timestamp) inputRecord.get(3);
            if(tempTimestamp != null){
                pstmt.setTimestamp(3, tempTimestamp);
            } else {
                pstmt.setNull(3, java.sql.Types.TIMESTAMP);
            }
            // Code for CMP field READY_FOR_DELETE.
            Boolean tempBoolean = (Boolean) inputRecord.get(4);
            // READY_FOR_DELETE, position 4, fills SET placeholder 4 with 1, 0 or NULL.
            if(tempBoolean != null){
                pstmt.setShort(4, (short) (tempBoolean.booleanValue()? 1:0));
            } else {
                pstmt.setNull(4, java.sql.Types.SMALLINT);
            }
            // Code for CMP field M_MONITORADAPTERMM_KEY.
            String tempString = (String) inputRecord.get(5);
            // M_MONITORADAPTERMM_KEY is overwritten along with the rest, so a changed value here
            // changes which rows the key-based finders later match.
            if(tempString != null){
                pstmt.setString(5, tempString);
            } else {
                pstmt.setNull(5, java.sql.Types.VARCHAR);
            }
            // Code for CMP field M_CCODE_METRIC.
            tempString = (String) inputRecord.get(6);
            if(tempString != null){
                pstmt.setString(6, tempString);
            } else {
                pstmt.setNull(6, java.sql.Types.VARCHAR);
            }
            // Code for CMP field M_FNAME_METRIC.
            tempString = (String) inputRecord.get(7);
            if(tempString != null){
                pstmt.setString(7, tempString);
            } else {
                pstmt.setNull(7, java.sql.Types.VARCHAR);
            }
            // Code for CMP field M_LNAME_METRIC.
            tempString = (String) inputRecord.get(8);
            if(tempString != null){
                pstmt.setString(8, tempString);
            } else {
                pstmt.setNull(8, java.sql.Types.VARCHAR);
            }
            // Code for CMP field M_IS_GOLD_CUSTOMER_METRIC.
            tempBoolean = (Boolean) inputRecord.get(9);
            // Position 9 to parameter 9: from position 1 onward the record position and the
            // parameter index are equal.
            if(tempBoolean != null){
                pstmt.setShort(9, (short) (tempBoolean.booleanValue()? 1:0));
            } else {
                pstmt.setNull(9, java.sql.Types.SMALLINT);
            }
            // Code for CMP field NRS_BEFOREFILTER_TRIGGER.
            tempBoolean = (Boolean) inputRecord.get(10);
            if(tempBoolean != null){
                pstmt.setShort(10, (short) (tempBoolean.booleanValue()? 1:0));
            } else {
                pstmt.setNull(10, java.sql.Types.SMALLINT);
            }
            // Code for CMP field NRS_AFTERFILTER_TRIGGER.
            tempBoolean = (Boolean) inputRecord.get(11);
            if(tempBoolean != null){
                pstmt.setShort(11, (short) (tempBoolean.booleanValue()? 1:0));
            } else {
                pstmt.setNull(11, java.sql.Types.SMALLINT);
            }
            // Code for CMP field NRS_JDBCINBOUNDNTRYTRGGR.
            tempBoolean = (Boolean) inputRecord.get(12);
            if(tempBoolean != null){
                pstmt.setShort(12, (short) (tempBoolean.booleanValue()? 1:0));
            } else {
                pstmt.setNull(12, java.sql.Types.SMALLINT);
            }
            // Code for CMP field NRS_MNTRDPTRMMTRMNTNTRGG.
            tempBoolean = (Boolean) inputRecord.get(13);
            // Position 13 fills the last SET placeholder; parameter 14 was already taken by the
            // key.
            if(tempBoolean != null){
                pstmt.setShort(13, (short) (tempBoolean.booleanValue()? 1:0));
            } else {
                pstmt.setNull(13, java.sql.Types.SMALLINT);
            }
            // A zero count here means no row had the key given in position 0, or the key was null.
            int rc = executeUpdate(connection, pstmt);
            if (rc==0) {
                throw this.createResourceException(new NoSuchEntityException(),this.getClass());
            }
        } catch (SQLException e) {
            // SQL failures during prepare, bind or execute all leave through this one wrapper.
            throw this.createResourceException(e, this.getClass());
        } finally {
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException e) { }
        }
    }

    /**
     * Runs the same UPDATE text with the same bindings as Store; the WHERE clause tests only
     * MCI_MCIID, so whether another transaction changed the row's other columns does not affect
     * which row is updated or the row count.
     */
    public void StoreUsingOCC(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        try {
            // The SQL text is identical to Store's, so any change to one should be made to both.
            pstmt = prepareStatement(connection,
            "UPDATE WBI.CTX_MONITORADAPTERMM_MC  SET MCI_MCVID = ?, " +
            "MCI_CREATION_TIME = ?, MCI_TERMINATION_TIME = ?, " +
            "READY_FOR_DELETE = ?, M_MONITORADAPTERMM_KEY = ?, M_CCODE_METRIC = ?, " +
            "M_FNAME_METRIC = ?, M_LNAME_METRIC = ?, M_IS_GOLD_CUSTOMER_METRIC = ?, " +
            "NRS_BEFOREFILTER_TRIGGER = ?, NRS_AFTERFILTER_TRIGGER = ?, NRS_JDBCINBOUNDNTRYTRGGR = ?, " +
            "NRS_MNTRDPTRMMTRMNTNTRGG = ? WHERE MCI_MCIID = ?");
            // Code for key field MCI_MCIID.
            // Set key values at the end for real update case.
            Long tempLong = (Long) inputRecord.get(0);
            // As in Store, the key goes into parameter 14 and the thirteen SET values into 1 to
            // 13.
            if(tempLong != null){
                pstmt.setLong(14, tempLong.longValue());
            } else {
                pstmt.setNull(14, java.sql.Types.BIGINT);
            }
            // Code for CMP field MCI_MCVID.
            tempLong = (Long) inputRecord.get(1);
            if(tempLong != null){
                pstmt.setLong(1, tempLong.longValue());
            } else {
                pstmt.setNull(1, java.sql.Types.BIGINT);
            }
            // Code for CMP field MCI_CREATION_TIME.
            Timestamp tempTimestamp = (Timestamp) inputRecord.get(2);
            if(tempTimestamp != null){
                pstmt.setTimestamp(2, tempTimestamp);
            } else {
                pstmt.setNull(2, java.sql.Types.TIMESTAMP);
            }
            // Code for CMP field MCI_TERMINATION_TIME.
            tempTimestamp = (Timestamp) inputRecord.get(3);
            if(tempTimestamp != null){
                pstmt.setTimestamp(3, tempTimestamp);
            } else {
                pstmt.setNull(3, java.sql.Types.TIMESTAMP);
            }
            // Code for CMP field READY_FOR_DELETE.
            Boolean tempBoolean = (Boolean) inputRecord.get(4);
            // READY_FOR_DELETE is bound exactly as in Store.
            if(tempBoolean != null){
                pstmt.setShort(4, (short) (tempBoolean.booleanValue()? 1:0));
            } else {
                pstmt.setNull(4, java.sql.Types.SMALLINT);
            }
            // Code for CMP field M_MONITORADAPTERMM_KEY.
            String tempString = (String) inputRecord.get(5);
            if(tempString != null){
                pstmt.setString(5, tempString);
            } else {
                pstmt.setNull(5, java.sql.Types.VARCHAR);
            }
            // Code for CMP field M_CCODE_METRIC.
            tempString = (String) inputRecord.get(6);
            if(tempString != null){
                pstmt.setString(6, tempString);
            } else {
                pstmt.setNull(6, java.sql.Types.VARCHAR);
            }
            // Code for CMP field M_FNAME_METRIC.
            tempString = (String) inputRecord.get(7);
            if(tempString != null){
                pstmt.setString(7, tempString);
            } else {
                pstmt.setNull(7, java.sql.Types.VARCHAR);
            }
            // Code for CMP field M_LNAME_METRIC.
            tempString = (String) inputRecord.get(8);
            if(tempString != null){
                pstmt.setString(8, tempString);
            } else {
                pstmt.setNull(8, java.sql.Types.VARCHAR);
            }
            // Code for CMP field M_IS_GOLD_CUSTOMER_METRIC.
            tempBoolean = (Boolean) inputRecord.get(9);
            if(tempBoolean != null){
                pstmt.setShort(9, (short) (tempBoolean.booleanValue()? 1:0));
            } else {
                pstmt.setNull(9, java.sql.Types.SMALLINT);
            }
            // Code for CMP field NRS_BEFOREFILTER_TRIGGER.
            tempBoolean = (Boolean) inputRecord.get(10);
            if(tempBoolean != null){
                pstmt.setShort(10, (short) (tempBoolean.booleanValue()? 1:0));
            } else {
                pstmt.setNull(10, java.sql.Types.SMALLINT);
            }
            // Code for CMP field NRS_AFTERFILTER_TRIGGER.
            tempBoolean = (Boolean) inputRecord.get(11);
            if(tempBoolean != null){
                pstmt.setShort(11, (short) (tempBoolean.booleanValue()? 1:0));
            } else {
                pstmt.setNull(11, java.sql.Types.SMALLINT);
            }
            // Code for CMP field NRS_JDBCINBOUNDNTRYTRGGR.
            tempBoolean = (Boolean) inputRecord.get(12);
            if(tempBoolean != null){
                pstmt.setShort(12, (short) (tempBoolean.booleanValue()? 1:0));
            } else {
                pstmt.setNull(12, java.sql.Types.SMALLINT);
            }
            // Code for CMP field NRS_MNTRDPTRMMTRMNTNTRGG.
            tempBoolean = (Boolean) inputRecord.get(13);
            // After this binding all fourteen placeholders are filled.
            if(tempBoolean != null){
                pstmt.setShort(13, (short) (tempBoolean.booleanValue()? 1:0));
            } else {
                pstmt.setNull(13, java.sql.Types.SMALLINT);
            }
            // Code for optimistic concurrency.
            interactionSpec.getOldRecord();

            // The update runs with only the key in its condition.
            int rc = executeUpdate(connection, pstmt);
            // A zero count leads to the same wrapped NoSuchEntityException as in Store.
            if (rc==0) {
                throw this.createResourceException(new NoSuchEntityException(),this.getClass());
            }
        } catch (SQLException e) {
            throw this.createResourceException(e, this.getClass());
        } finally {
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException e) { }
        }
    }

    /**
     * Selects all fourteen columns of the rows that are not terminated (MCI_TERMINATION_TIME IS
     * NULL), whose MCI_MCVID equals the literal written into the query, and whose
     * M_MONITORADAPTERMM_KEY equals record position 0. It returns whatever createCCIRecord builds
     * from the open result set; the number of rows is not checked here.
     */
    public Record FindByIE_EE_AfterFilter_Data(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        // Stays null until the query has run; it is handed on only along the success path.
        java.sql.ResultSet result = null;
        try {
            // The MCI_MCVID value is fixed in the SQL text, so the key is the only parameter.
            pstmt = prepareStatement(connection, "select "
 + " q1.\"MCI_MCIID\","
 + "  q1.\"MCI_MCVID\","
 + "  q1.\"MCI_CREATION_TIME\","
 + "  q1.\"MCI_TERMINATION_TIME\","
 + "  q1.\"READY_FOR_DELETE\","
 + "  q1.\"M_MONITORADAPTERMM_KEY\","
 + "  q1.\"M_CCODE_METRIC\","
 + "  q1.\"M_FNAME_METRIC\","
 + "  q1.\"M_LNAME_METRIC\","
 + "  q1.\"M_IS_GOLD_CUSTOMER_METRIC\","
 + "  q1.\"NRS_BEFOREFILTER_TRIGGER\","
 + "  q1.\"NRS_AFTERFILTER_TRIGGER\","
 + "  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\","
 + "  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\""
 + " from WBI.CTX_MONITORADAPTERMM_MC q1 where "
 + " ( q1.\"MCI_TERMINATION_TIME\" IS NULL )"
 + "  and "
 + " ( q1.\"MCI_MCVID\" = 1170240826)"
 + "  and "
 + " (? =  q1.\"M_MONITORADAPTERMM_KEY\")"
);
            // Search condition on M_MONITORADAPTERMM_KEY.
            String mSearchCondKey_0 = (String) inputRecord.get(0);
            // A null key binds NULL, and "? = column" is never true for NULL in SQL, so the query
            // returns no rows rather than the rows whose key is NULL.
            if(mSearchCondKey_0 != null){
                pstmt.setString(1, mSearchCondKey_0);
            } else {
                pstmt.setNull(1, java.sql.Types.VARCHAR);
            }
            // The query runs directly on the statement rather than through the inherited
            // executeQuery helper that FindByPrimaryKey uses.
            result = pstmt.executeQuery();
        } catch (Throwable e) {
            // Because Throwable is caught, a ClassCastException from the record cast or any other
            // runtime error is also wrapped; the statement is given back only on this failure
            // path.
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException ex) { /* ignore */ }
            // The original Throwable is passed in, so the wrapper can carry the underlying SQL or
            // runtime error.
            throw this.createResourceException(e, this.getClass());
        }
        // On success the statement is not given back here; it and its open result set go to
        // createCCIRecord together with the connection.
        return createCCIRecord(connection, result);
    }

    /**
     * Same query as FindByIE_EE_AfterFilter_Data plus the DB2 clause FOR READ ONLY WITH RS USE AND
     * KEEP UPDATE LOCKS, which reads with read-stability isolation and takes update locks on the
     * rows it reads and keeps them, so other writers to those rows must wait while the locks are
     * held.
     */
    public Record FindByIE_EE_AfterFilter_Data444Update(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        java.sql.ResultSet result = null;
        try {
            // Only the trailing lock clause differs from the plain finder; the select list and
            // WHERE conditions are the same.
            pstmt = prepareStatement(connection, "select "
 + " q1.\"MCI_MCIID\","
 + "  q1.\"MCI_MCVID\","
 + "  q1.\"MCI_CREATION_TIME\","
 + "  q1.\"MCI_TERMINATION_TIME\","
 + "  q1.\"READY_FOR_DELETE\","
 + "  q1.\"M_MONITORADAPTERMM_KEY\","
 + "  q1.\"M_CCODE_METRIC\","
 + "  q1.\"M_FNAME_METRIC\","
 + "  q1.\"M_LNAME_METRIC\","
 + "  q1.\"M_IS_GOLD_CUSTOMER_METRIC\","
 + "  q1.\"NRS_BEFOREFILTER_TRIGGER\","
 + "  q1.\"NRS_AFTERFILTER_TRIGGER\","
 + "  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\","
 + "  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\""
 + " from WBI.CTX_MONITORADAPTERMM_MC q1 where "
 + " ( q1.\"MCI_TERMINATION_TIME\" IS NULL )"
 + "  and "
 + " ( q1.\"MCI_MCVID\" = 1170240826)"
 + "  and "
 + " (? =  q1.\"M_MONITORADAPTERMM_KEY\") "
 + " FOR READ ONLY WITH RS USE AND KEEP UPDATE LOCKS"
);
            // Search condition on M_MONITORADAPTERMM_KEY.
            String mSearchCondKey_1 = (String) inputRecord.get(0);
            // The variable name ends in _1, but the value still comes from record position 0, the
            // only search argument.
            if(mSearchCondKey_1 != null){
                pstmt.setString(1, mSearchCondKey_1);
            } else {
                pstmt.setNull(1, java.sql.Types.VARCHAR);
            }
            // As in the plain finder, a null key matches no rows, so no locks are taken on rows
            // with a NULL key.
            result = pstmt.executeQuery();
        } catch (Throwable e) {
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException ex) { /* ignore */ }
            // Failures in this locking variant are wrapped the same way as in the plain finder.
            throw this.createResourceException(e, this.getClass());
        }
        // The result set handed on is the one opened under the lock clause.
        return createCCIRecord(connection, result);
    }

    /**
     * Selects the same columns under the same conditions as FindByIE_EE_AfterFilter_Data; the only
     * difference is that the key test is written column = ? instead of ? = column, which SQL
     * treats the same way.
     */
    public Record FindByKeyMetrics(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        java.sql.ResultSet result = null;
        try {
            pstmt = prepareStatement(connection, "select "
 + " q1.\"MCI_MCIID\","
 + "  q1.\"MCI_MCVID\","
 + "  q1.\"MCI_CREATION_TIME\","
 + "  q1.\"MCI_TERMINATION_TIME\","
 + "  q1.\"READY_FOR_DELETE\","
 + "  q1.\"M_MONITORADAPTERMM_KEY\","
 + "  q1.\"M_CCODE_METRIC\","
 + "  q1.\"M_FNAME_METRIC\","
 + "  q1.\"M_LNAME_METRIC\","
 + "  q1.\"M_IS_GOLD_CUSTOMER_METRIC\","
 + "  q1.\"NRS_BEFOREFILTER_TRIGGER\","
 + "  q1.\"NRS_AFTERFILTER_TRIGGER\","
 + "  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\","
 + "  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\""
 + " from WBI.CTX_MONITORADAPTERMM_MC q1 where "
 + " ( q1.\"MCI_TERMINATION_TIME\" IS NULL )"
 + "  and "
 + " ( q1.\"MCI_MCVID\" = 1170240826)"
 + "  and "
 + " ( q1.\"M_MONITORADAPTERMM_KEY\" = ?)"
);
            // Search condition on M_MONITORADAPTERMM_KEY.
            String mSearchCondKey_0 = (String) inputRecord.get(0);
            // The key string is compared exactly as given; any case or padding rules are the
            // database's.
            if(mSearchCondKey_0 != null){
                pstmt.setString(1, mSearchCondKey_0);
            } else {
                pstmt.setNull(1, java.sql.Types.VARCHAR);
            }
            // The open result set is the only thing kept from the try block.
            result = pstmt.executeQuery();
        } catch (Throwable e) {
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException ex) { /* ignore */ }
            // A statement that failed during prepare leaves pstmt null, so the give-back above is
            // skipped.
            throw this.createResourceException(e, this.getClass());
        }
        return createCCIRecord(connection, result);
    }

    /**
     * Locking form of FindByKeyMetrics: same conditions, with the DB2 read-stability and
     * keep-update-locks clause appended.
     */
    public Record FindByKeyMetrics444Update(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        java.sql.ResultSet result = null;
        try {
            pstmt = prepareStatement(connection, "select "
 + " q1.\"MCI_MCIID\","
 + "  q1.\"MCI_MCVID\","
 + "  q1.\"MCI_CREATION_TIME\","
 + "  q1.\"MCI_TERMINATION_TIME\","
 + "  q1.\"READY_FOR_DELETE\","
 + "  q1.\"M_MONITORADAPTERMM_KEY\","
 + "  q1.\"M_CCODE_METRIC\","
 + "  q1.\"M_FNAME_METRIC\","
 + "  q1.\"M_LNAME_METRIC\","
 + "  q1.\"M_IS_GOLD_CUSTOMER_METRIC\","
 + "  q1.\"NRS_BEFOREFILTER_TRIGGER\","
 + "  q1.\"NRS_AFTERFILTER_TRIGGER\","
 + "  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\","
 + "  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\""
 + " from WBI.CTX_MONITORADAPTERMM_MC q1 where "
 + " ( q1.\"MCI_TERMINATION_TIME\" IS NULL )"
 + "  and "
 + " ( q1.\"MCI_MCVID\" = 1170240826)"
 + "  and "
 + " ( q1.\"M_MONITORADAPTERMM_KEY\" = ?) "
 + " FOR READ ONLY WITH RS USE AND KEEP UPDATE LOCKS"
);
            // Search condition on M_MONITORADAPTERMM_KEY.
            String mSearchCondKey_1 = (String) inputRecord.get(0);
            // Binds position 0 exactly as the plain FindByKeyMetrics does.
            if(mSearchCondKey_1 != null){
                pstmt.setString(1, mSearchCondKey_1);
            } else {
                pstmt.setNull(1, java.sql.Types.VARCHAR);
            }
            result = pstmt.executeQuery();
        } catch (Throwable e) {
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException ex) { /* ignore */ }
            throw this.createResourceException(e, this.getClass());
        }
        // Dispatch index 7 in execute reaches this method.
        return createCCIRecord(connection, result);
    }

    /**
     * Its SQL text and binding are identical to FindByIE_EE_AfterFilter_Data; the separate
     * function name gives it its own dispatch index, 8, in execute.
     */
    public Record FindByIE_EE_BeforeFilter_Data(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        java.sql.ResultSet result = null;
        try {
            pstmt = prepareStatement(connection, "select "
 + " q1.\"MCI_MCIID\","
 + "  q1.\"MCI_MCVID\","
 + "  q1.\"MCI_CREATION_TIME\","
 + "  q1.\"MCI_TERMINATION_TIME\","
 + "  q1.\"READY_FOR_DELETE\","
 + "  q1.\"M_MONITORADAPTERMM_KEY\","
 + "  q1.\"M_CCODE_METRIC\","
 + "  q1.\"M_FNAME_METRIC\","
 + "  q1.\"M_LNAME_METRIC\","
 + "  q1.\"M_IS_GOLD_CUSTOMER_METRIC\","
 + "  q1.\"NRS_BEFOREFILTER_TRIGGER\","
 + "  q1.\"NRS_AFTERFILTER_TRIGGER\","
 + "  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\","
 + "  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\""
 + " from WBI.CTX_MONITORADAPTERMM_MC q1 where "
 + " ( q1.\"MCI_TERMINATION_TIME\" IS NULL )"
 + "  and "
 + " ( q1.\"MCI_MCVID\" = 1170240826)"
 + "  and "
 + " (? =  q1.\"M_MONITORADAPTERMM_KEY\")"
);
            // Search condition on M_MONITORADAPTERMM_KEY.
            String mSearchCondKey_0 = (String) inputRecord.get(0);
            // The single search argument is again record position 0, the M_MONITORADAPTERMM_KEY
            // value.
            if(mSearchCondKey_0 != null){
                pstmt.setString(1, mSearchCondKey_0);
            } else {
                pstmt.setNull(1, java.sql.Types.VARCHAR);
            }
            // The result set is opened here and not read in this method.
            result = pstmt.executeQuery();
        } catch (Throwable e) {
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException ex) { /* ignore */ }
            throw this.createResourceException(e, this.getClass());
        }
        // The record is built from the result set after the try block, so failures inside
        // createCCIRecord are not wrapped by the handler above.
        return createCCIRecord(connection, result);
    }

    /**
     * Locking form of FindByIE_EE_BeforeFilter_Data, reached through dispatch index 9; the clause
     * is appended after the key condition.
     */
    public Record FindByIE_EE_BeforeFilter_Data444Update(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        java.sql.ResultSet result = null;
        try {
            pstmt = prepareStatement(connection, "select "
 + " q1.\"MCI_MCIID\","
 + "  q1.\"MCI_MCVID\","
 + "  q1.\"MCI_CREATION_TIME\","
 + "  q1.\"MCI_TERMINATION_TIME\","
 + "  q1.\"READY_FOR_DELETE\","
 + "  q1.\"M_MONITORADAPTERMM_KEY\","
 + "  q1.\"M_CCODE_METRIC\","
 + "  q1.\"M_FNAME_METRIC\","
 + "  q1.\"M_LNAME_METRIC\","
 + "  q1.\"M_IS_GOLD_CUSTOMER_METRIC\","
 + "  q1.\"NRS_BEFOREFILTER_TRIGGER\","
 + "  q1.\"NRS_AFTERFILTER_TRIGGER\","
 + "  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\","
 + "  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\""
 + " from WBI.CTX_MONITORADAPTERMM_MC q1 where "
 + " ( q1.\"MCI_TERMINATION_TIME\" IS NULL )"
 + "  and "
 + " ( q1.\"MCI_MCVID\" = 1170240826)"
 + "  and "
 + " (? =  q1.\"M_MONITORADAPTERMM_KEY\") "
 + " FOR READ ONLY WITH RS USE AND KEEP UPDATE LOCKS"
);
            // Search condition on M_MONITORADAPTERMM_KEY.
            String mSearchCondKey_1 = (String) inputRecord.get(0);
            // A null key binds NULL, so this locking query also matches nothing.
            if(mSearchCondKey_1 != null){
                pstmt.setString(1, mSearchCondKey_1);
            } else {
                pstmt.setNull(1, java.sql.Types.VARCHAR);
            }
            result = pstmt.executeQuery();
        } catch (Throwable e) {
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException ex) { /* ignore */ }
            throw this.createResourceException(e, this.getClass());
        }
        // As with every finder here, the statement stays with the returned record on success.
        return createCCIRecord(connection, result);
    }

    /**
     * Its SQL text is identical to the other key finders: non-terminated rows with the literal
     * MCI_MCVID and the given key. Its dispatch index is 10.
     */
    public Record FindByIE_InboundEvent_0(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        java.sql.ResultSet result = null;
        try {
            pstmt = prepareStatement(connection, "select "
 + " q1.\"MCI_MCIID\","
 + "  q1.\"MCI_MCVID\","
 + "  q1.\"MCI_CREATION_TIME\","
 + "  q1.\"MCI_TERMINATION_TIME\","
 + "  q1.\"READY_FOR_DELETE\","
 + "  q1.\"M_MONITORADAPTERMM_KEY\","
 + "  q1.\"M_CCODE_METRIC\","
 + "  q1.\"M_FNAME_METRIC\","
 + "  q1.\"M_LNAME_METRIC\","
 + "  q1.\"M_IS_GOLD_CUSTOMER_METRIC\","
 + "  q1.\"NRS_BEFOREFILTER_TRIGGER\","
 + "  q1.\"NRS_AFTERFILTER_TRIGGER\","
 + "  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\","
 + "  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\""
 + " from WBI.CTX_MONITORADAPTERMM_MC q1 where "
 + " ( q1.\"MCI_TERMINATION_TIME\" IS NULL )"
 + "  and "
 + " ( q1.\"MCI_MCVID\" = 1170240826)"
 + "  and "
 + " (? =  q1.\"M_MONITORADAPTERMM_KEY\")"
);
            // Search condition on M_MONITORADAPTERMM_KEY.
            String mSearchCondKey_0 = (String) inputRecord.get(0);
            // Position 0 must hold a String, or the cast fails and the catch below wraps the
            // ClassCastException.
            if(mSearchCondKey_0 != null){
                pstmt.setString(1, mSearchCondKey_0);
            } else {
                pstmt.setNull(1, java.sql.Types.VARCHAR);
            }
            // The query is executed without a row limit; every matching row stays in the result
            // set.
            result = pstmt.executeQuery();
        } catch (Throwable e) {
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException ex) { /* ignore */ }
            throw this.createResourceException(e, this.getClass());
        }
        return createCCIRecord(connection, result);
    }

    /**
     * Locking form of FindByIE_InboundEvent_0, dispatch index 11.
     */
    public Record FindByIE_InboundEvent_0444Update(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        java.sql.ResultSet result = null;
        try {
            pstmt = prepareStatement(connection, "select "
 + " q1.\"MCI_MCIID\","
 + "  q1.\"MCI_MCVID\","
 + "  q1.\"MCI_CREATION_TIME\","
 + "  q1.\"MCI_TERMINATION_TIME\","
 + "  q1.\"READY_FOR_DELETE\","
 + "  q1.\"M_MONITORADAPTERMM_KEY\","
 + "  q1.\"M_CCODE_METRIC\","
 + "  q1.\"M_FNAME_METRIC\","
 + "  q1.\"M_LNAME_METRIC\","
 + "  q1.\"M_IS_GOLD_CUSTOMER_METRIC\","
 + "  q1.\"NRS_BEFOREFILTER_TRIGGER\","
 + "  q1.\"NRS_AFTERFILTER_TRIGGER\","
 + "  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\","
 + "  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\""
 + " from WBI.CTX_MONITORADAPTERMM_MC q1 where "
 + " ( q1.\"MCI_TERMINATION_TIME\" IS NULL )"
 + "  and "
 + " ( q1.\"MCI_MCVID\" = 1170240826)"
 + "  and "
 + " (? =  q1.\"M_MONITORADAPTERMM_KEY\") "
 + " FOR READ ONLY WITH RS USE AND KEEP UPDATE LOCKS"
);
            // Search condition on M_MONITORADAPTERMM_KEY.
            String mSearchCondKey_1 = (String) inputRecord.get(0);
            // Same binding rule as the plain form: string value or a VARCHAR NULL.
            if(mSearchCondKey_1 != null){
                pstmt.setString(1, mSearchCondKey_1);
            } else {
                pstmt.setNull(1, java.sql.Types.VARCHAR);
            }
            result = pstmt.executeQuery();
        } catch (Throwable e) {
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException ex) { /* ignore */ }
            // Wrapped like every other finder failure, with this class passed as the source.
            throw this.createResourceException(e, this.getClass());
        }
        return createCCIRecord(connection, result);
    }

    /**
     * Same SQL text as FindByIE_InboundEvent_0 under its own function name, dispatch index 12.
     */
    public Record FindByIE_InboundEvent_1(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        java.sql.ResultSet result = null;
        try {
            pstmt = prepareStatement(connection, "select "
 + " q1.\"MCI_MCIID\","
 + "  q1.\"MCI_MCVID\","
 + "  q1.\"MCI_CREATION_TIME\","
 + "  q1.\"MCI_TERMINATION_TIME\","
 + "  q1.\"READY_FOR_DELETE\","
 + "  q1.\"M_MONITORADAPTERMM_KEY\","
 + "  q1.\"M_CCODE_METRIC\","
 + "  q1.\"M_FNAME_METRIC\","
 + "  q1.\"M_LNAME_METRIC\","
 + "  q1.\"M_IS_GOLD_CUSTOMER_METRIC\","
 + "  q1.\"NRS_BEFOREFILTER_TRIGGER\","
 + "  q1.\"NRS_AFTERFILTER_TRIGGER\","
 + "  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\","
 + "  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\""
 + " from WBI.CTX_MONITORADAPTERMM_MC q1 where "
 + " ( q1.\"MCI_TERMINATION_TIME\" IS NULL )"
 + "  and "
 + " ( q1.\"MCI_MCVID\" = 1170240826)"
 + "  and "
 + " (? =  q1.\"M_MONITORADAPTERMM_KEY\")"
);
            // Search condition on M_MONITORADAPTERMM_KEY.
            String mSearchCondKey_0 = (String) inputRecord.get(0);
            // The key string is bound unchanged as the only parameter.
            if(mSearchCondKey_0 != null){
                pstmt.setString(1, mSearchCondKey_0);
            } else {
                pstmt.setNull(1, java.sql.Types.VARCHAR);
            }
            result = pstmt.executeQuery();
        } catch (Throwable e) {
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException ex) { /* ignore */ }
            throw this.createResourceException(e, this.getClass());
        }
        // Returns the record built from the still-open result set.
        return createCCIRecord(connection, result);
    }

    /**
     * Locking form of FindByIE_InboundEvent_1, dispatch index 13.
     */
    public Record FindByIE_InboundEvent_1444Update(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        java.sql.ResultSet result = null;
        try {
            pstmt = prepareStatement(connection, "select "
 + " q1.\"MCI_MCIID\","
 + "  q1.\"MCI_MCVID\","
 + "  q1.\"MCI_CREATION_TIME\","
 + "  q1.\"MCI_TERMINATION_TIME\","
 + "  q1.\"READY_FOR_DELETE\","
 + "  q1.\"M_MONITORADAPTERMM_KEY\","
 + "  q1.\"M_CCODE_METRIC\","
 + "  q1.\"M_FNAME_METRIC\","
 + "  q1.\"M_LNAME_METRIC\","
 + "  q1.\"M_IS_GOLD_CUSTOMER_METRIC\","
 + "  q1.\"NRS_BEFOREFILTER_TRIGGER\","
 + "  q1.\"NRS_AFTERFILTER_TRIGGER\","
 + "  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\","
 + "  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\""
 + " from WBI.CTX_MONITORADAPTERMM_MC q1 where "
 + " ( q1.\"MCI_TERMINATION_TIME\" IS NULL )"
 + "  and "
 + " ( q1.\"MCI_MCVID\" = 1170240826)"
 + "  and "
 + " (? =  q1.\"M_MONITORADAPTERMM_KEY\") "
 + " FOR READ ONLY WITH RS USE AND KEEP UPDATE LOCKS"
);
            // Search condition on M_MONITORADAPTERMM_KEY.
            String mSearchCondKey_1 = (String) inputRecord.get(0);
            // Position 0 supplies the key for the locking query too.
            if(mSearchCondKey_1 != null){
                pstmt.setString(1, mSearchCondKey_1);
            } else {
                pstmt.setNull(1, java.sql.Types.VARCHAR);
            }
            result = pstmt.executeQuery();
        } catch (Throwable e) {
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException ex) { /* ignore */ }
            throw this.createResourceException(e, this.getClass());
        }
        return createCCIRecord(connection, result);
    }

    /**
     * Same SQL text as the other InboundEvent finders, dispatch index 14.
     */
    public Record FindByIE_InboundEvent_2(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        java.sql.ResultSet result = null;
        try {
            pstmt = prepareStatement(connection, "select "
 + " q1.\"MCI_MCIID\","
 + "  q1.\"MCI_MCVID\","
 + "  q1.\"MCI_CREATION_TIME\","
 + "  q1.\"MCI_TERMINATION_TIME\","
 + "  q1.\"READY_FOR_DELETE\","
 + "  q1.\"M_MONITORADAPTERMM_KEY\","
 + "  q1.\"M_CCODE_METRIC\","
 + "  q1.\"M_FNAME_METRIC\","
 + "  q1.\"M_LNAME_METRIC\","
 + "  q1.\"M_IS_GOLD_CUSTOMER_METRIC\","
 + "  q1.\"NRS_BEFOREFILTER_TRIGGER\","
 + "  q1.\"NRS_AFTERFILTER_TRIGGER\","
 + "  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\","
 + "  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\""
 + " from WBI.CTX_MONITORADAPTERMM_MC q1 where "
 + " ( q1.\"MCI_TERMINATION_TIME\" IS NULL )"
 + "  and "
 + " ( q1.\"MCI_MCVID\" = 1170240826)"
 + "  and "
 + " (? =  q1.\"M_MONITORADAPTERMM_KEY\")"
);
            // Search condition on M_MONITORADAPTERMM_KEY.
            String mSearchCondKey_0 = (String) inputRecord.get(0);
            // A null key yields an empty result rather than an error.
            if(mSearchCondKey_0 != null){
                pstmt.setString(1, mSearchCondKey_0);
            } else {
                pstmt.setNull(1, java.sql.Types.VARCHAR);
            }
            result = pstmt.executeQuery();
        } catch (Throwable e) {
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException ex) { /* ignore */ }
            throw this.createResourceException(e, this.getClass());
        }
        return createCCIRecord(connection, result);
    }

    /**
     * Locking form of FindByIE_InboundEvent_2, dispatch index 15.
     */
    public Record FindByIE_InboundEvent_2444Update(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        java.sql.ResultSet result = null;
        try {
            pstmt = prepareStatement(connection, "select "
 + " q1.\"MCI_MCIID\","
 + "  q1.\"MCI_MCVID\","
 + "  q1.\"MCI_CREATION_TIME\","
 + "  q1.\"MCI_TERMINATION_TIME\","
 + "  q1.\"READY_FOR_DELETE\","
 + "  q1.\"M_MONITORADAPTERMM_KEY\","
 + "  q1.\"M_CCODE_METRIC\","
 + "  q1.\"M_FNAME_METRIC\","
 + "  q1.\"M_LNAME_METRIC\","
 + "  q1.\"M_IS_GOLD_CUSTOMER_METRIC\","
 + "  q1.\"NRS_BEFOREFILTER_TRIGGER\","
 + "  q1.\"NRS_AFTERFILTER_TRIGGER\","
 + "  q1.\"NRS_JDBCINBOUNDNTRYTRGGR\","
 + "  q1.\"NRS_MNTRDPTRMMTRMNTNTRGG\""
 + " from WBI.CTX_MONITORADAPTERMM_MC q1 where "
 + " ( q1.\"MCI_TERMINATION_TIME\" IS NULL )"
 + "  and "
 + " ( q1.\"MCI_MCVID\" = 1170240826)"
 + "  and "
 + " (? =  q1.\"M_MONITORADAPTERMM_KEY\") "
 + " FOR READ ONLY WITH RS USE AND KEEP UPDATE LOCKS"
);
            // Search condition on M_MONITORADAPTERMM_KEY.
            String mSearchCondKey_1 = (String) inputRecord.get(0);
            // Bound the same way as in the plain FindByIE_InboundEvent_2.
            if(mSearchCondKey_1 != null){
                pstmt.setString(1, mSearchCondKey_1);
            } else {
                pstmt.setNull(1, java.sql.Types.VARCHAR);
            }
            result = pstmt.executeQuery();
        } catch (Throwable e) {
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException ex) { /* ignore */ }
            throw this.createResourceException(e, this.getClass());
        }
        return createCCIRecord(connection, result);
    }

    /**
     * Selects the row with MCI_MCIID equal to record position 0, which must be a Long. Unlike the
     * key-metric finders it has no MCI_TERMINATION_TIME or MCI_MCVID condition, so it also finds
     * terminated rows and rows with any MCI_MCVID.
     */
    public Record FindByPrimaryKey(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        java.sql.ResultSet result = null;
        try {
            // Uses the table alias T1 instead of q1 and unquoted column names; the fourteen
            // columns come back in the same order as in the other finders.
            pstmt = prepareStatement(connection, " SELECT T1.MCI_MCIID, T1.MCI_MCVID, T1.MCI_CREATION_TIME, " +
                            "T1.MCI_TERMINATION_TIME, T1.READY_FOR_DELETE, T1.M_MONITORADAPTERMM_KEY, T1.M_CCODE_METRIC, " +
                            "T1.M_FNAME_METRIC, T1.M_LNAME_METRIC, T1.M_IS_GOLD_CUSTOMER_METRIC, " +
                            "T1.NRS_BEFOREFILTER_TRIGGER, T1.NRS_AFTERFILTER_TRIGGER, " +
                            "T1.NRS_JDBCINBOUNDNTRYTRGGR, T1.NRS_MNTRDPTRMMTRMNTNTRGG FROM WBI.CTX_MONITORADAPTERMM_MC  " +
                            "T1 WHERE T1.MCI_MCIID = ?");
        // Set param1 for primary key is for key field MCI_MCIID.
        Long mSearchCondKey_0 = (Long) inputRecord.get(0);
        // A null key binds a BIGINT NULL, which matches no row.
        if(mSearchCondKey_0 != null){
            pstmt.setLong(1, mSearchCondKey_0.longValue());
        } else {
            pstmt.setNull(1, java.sql.Types.BIGINT);
        }
            // Unlike the key-metric finders, this query runs through the inherited executeQuery
            // helper with the connection.
            result = executeQuery(connection, pstmt);
        } catch (Throwable e) {
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException ex) { /* ignore */ }
            throw this.createResourceException(e, this.getClass());
        }
        // The record is built from a result set with at most the rows carrying this key.
        return createCCIRecord(connection, result);
    }

    /**
     * Locking form of FindByPrimaryKey: the same key lookup with the DB2 read-stability and
     * keep-update-locks clause, reached through dispatch index 17.
     */
    public Record FindByPrimaryKey444Update(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        java.sql.ResultSet result = null;
        try {
            pstmt = prepareStatement(connection, " SELECT T1.MCI_MCIID, T1.MCI_MCVID, T1.MCI_CREATION_TIME, " +
                            "T1.MCI_TERMINATION_TIME, T1.READY_FOR_DELETE, T1.M_MONITORADAPTERMM_KEY, T1.M_CCODE_METRIC, " +
                            "T1.M_FNAME_METRIC, T1.M_LNAME_METRIC, T1.M_IS_GOLD_CUSTOMER_METRIC, " +
                            "T1.NRS_BEFOREFILTER_TRIGGER, T1.NRS_AFTERFILTER_TRIGGER, " +
                            "T1.NRS_JDBCINBOUNDNTRYTRGGR, T1.NRS_MNTRDPTRMMTRMNTNTRGG FROM WBI.CTX_MONITORADAPTERMM_MC  " +
                            "T1 WHERE T1.MCI_MCIID = ? FOR READ ONLY WITH RS USE AND KEEP UPDATE LOCKS");
        // Set param1 for primary key is for key field MCI_MCIID.
        Long mSearchCondKey_1 = (Long) inputRecord.get(0);
        // Only record position 0 is read; it must be a Long.
        if(mSearchCondKey_1 != null){
            pstmt.setLong(1, mSearchCondKey_1.longValue());
        } else {
            pstmt.setNull(1, java.sql.Types.BIGINT);
        }
            // Runs through the same inherited helper as FindByPrimaryKey.
            result = executeQuery(connection, pstmt);
        } catch (Throwable e) {
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException ex) { /* ignore */ }
            throw this.createResourceException(e, this.getClass());
        }
        return createCCIRecord(connection, result);
    }

    /**
     * Builds the name-to-index table execute relies on. An initial capacity of 22 rounds up to a
     * table of 32 slots with a resize threshold of 24 at the default load factor of 0.75, so the
     * 22 entries fit without rehashing.
     */
    public MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97() {
        // Initialize the hashtable here
        functionHash = new HashMap(22);
        // Lookup is by exact, case-sensitive name, so renaming an operation means changing its key
        // here and its case label in execute together.
        functionHash.put("Create", new Integer(0));
        functionHash.put("Remove", new Integer(1));
        functionHash.put("Store", new Integer(2));
        functionHash.put("StoreUsingOCC", new Integer(3));
        // Indexes 4 to 17 are the finders, in the same order as their case labels.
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
        // FindByPrimaryKey and its locking form take 16 and 17.
        functionHash.put("FindByPrimaryKey", new Integer(16));
        functionHash.put("FindByPrimaryKey444Update", new Integer(17));
        // The read-check operations take 18 and 19.
        functionHash.put("ReadReadChecking", new Integer(18));
        functionHash.put("ReadReadCheckingForUpdate", new Integer(19));
        // The partial stores take the last two indexes, 20 and 21, so the map holds 22 entries
        // numbered 0 to 21.
        functionHash.put("PartialStore", new Integer(20));
        functionHash.put("PartialStoreUsingOCC", new Integer(21));
    }

    /**
     * Turns the function name in the interaction spec into an index through functionHash and calls
     * the matching method with the same record, connection and spec, so one entry point serves all
     * operations. Write and check operations leave the result null; finders return the record they
     * build.
     */
    public Record execute(WSInteractionSpec interactionSpec, IndexedRecord inputRecord, Object connection)
      throws ResourceException {
        // The function name is the only part of the spec used for dispatch; the spec itself is
        // passed on unchanged.
        String functionName = interactionSpec.getFunctionName();
        // Stays null for operations that produce no record.
        Record outputRecord = null;
        // Set default return value to null. It is used when the method
        // does not return a result.

       int functionIndex = ((Integer) (functionHash.get(functionName))).intValue();
        // The index comes from unboxing the Integer stored under the function name by the
        // constructor.
        switch(functionIndex)
        {
            // Cases 0 to 3 change rows and return nothing, so outputRecord keeps its null.
            case 0:  { //Create
                    this.Create(inputRecord, connection, interactionSpec);
                }
                break;
            case 1:  { //Remove
                    this.Remove(inputRecord, connection, interactionSpec);
                }
                break;
            case 2:  { //Store
                    this.Store(inputRecord, connection, interactionSpec);
                }
                break;
            case 3:  { //StoreUsingOCC
                    this.StoreUsingOCC(inputRecord, connection, interactionSpec);
                }
                break;
            // Cases 4 to 17 are the finders; their record becomes the return value.
            case 4: {
                    outputRecord = this.FindByIE_EE_AfterFilter_Data(inputRecord, connection, interactionSpec);
                }
                break;
            case 5: {
                    outputRecord = this.FindByIE_EE_AfterFilter_Data444Update(inputRecord, connection, interactionSpec);
                }
                break;
            case 6: {
                    outputRecord = this.FindByKeyMetrics(inputRecord, connection, interactionSpec);
                }
                break;
            case 7: {
                    outputRecord = this.FindByKeyMetrics444Update(inputRecord, connection, interactionSpec);
                }
                break;
            case 8: {
                    outputRecord = this.FindByIE_EE_BeforeFilter_Data(inputRecord, connection, interactionSpec);
                }
                break;
            case 9: {
                    outputRecord = this.FindByIE_EE_BeforeFilter_Data444Update(inputRecord, connection, interactionSpec);
                }
                break;
            case 10: {
                    outputRecord = this.FindByIE_InboundEvent_0(inputRecord, connection, interactionSpec);
                }
                break;
            case 11: {
                    outputRecord = this.FindByIE_InboundEvent_0444Update(inputRecord, connection, interactionSpec);
                }
                break;
            case 12: {
                    outputRecord = this.FindByIE_InboundEvent_1(inputRecord, connection, interactionSpec);
                }
                break;
            case 13: {
                    outputRecord = this.FindByIE_InboundEvent_1444Update(inputRecord, connection, interactionSpec);
                }
                break;
            case 14: {
                    outputRecord = this.FindByIE_InboundEvent_2(inputRecord, connection, interactionSpec);
                }
                break;
            case 15: {
                    outputRecord = this.FindByIE_InboundEvent_2444Update(inputRecord, connection, interactionSpec);
                }
                break;
            // The key lookups use the same return path as the key-metric finders.
            case 16: {
                    outputRecord = this.FindByPrimaryKey(inputRecord, connection, interactionSpec);
                }
                break;
            case 17: {
                    outputRecord = this.FindByPrimaryKey444Update(inputRecord, connection, interactionSpec);
                }
                break;
            // Cases 18 and 19 run checks with no record to return.
            case 18: { //ReadReadChecking
                    this.ReadReadChecking(inputRecord, connection, interactionSpec);
                }
                break;
            case 19: { //ReadReadCheckingForUpdate
                    this.ReadReadCheckingForUpdate(inputRecord, connection, interactionSpec);
                }
                break;
            // Cases 20 and 21 run the template-driven partial updates.
            case 20: { //PartialStore
                    this.PartialStore(inputRecord, connection, interactionSpec);
                }
                break;
            case 21: { //PartialStoreUsingOCC
                    this.PartialStoreUsingOCC(inputRecord, connection, interactionSpec);
                }
                break;
            // Every index stored in functionHash has a case of its own, so this branch only
            // returns null.
            default: {
                }
                break;
        }
        // Null for writes and checks, otherwise the finder's record.
        return outputRecord;
    }

    /**
     * Runs SELECT 1 for the row with MCI_MCIID equal to record position 0 and discards the result
     * set, so the method succeeds whether zero or one row matches; only a SQL failure reaches the
     * caller, as a ResourceException.
     */
    public void ReadReadChecking(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        try {
            // Selecting the constant 1 asks the database for no column data, only for the
            // existence of the row.
            pstmt = prepareStatement(connection, " SELECT 1 FROM WBI.CTX_MONITORADAPTERMM_MC  T1 WHERE T1.MCI_MCIID = ?");
        // Set param1 for primary key is for key field MCI_MCIID.
        Long mSearchCondKey_0 = (Long) inputRecord.get(0);
        // A null key binds a BIGINT NULL, so the query matches no row but still completes without
        // error.
        if(mSearchCondKey_0 != null){
            pstmt.setLong(1, mSearchCondKey_0.longValue());
        } else {
            pstmt.setNull(1, java.sql.Types.BIGINT);
        }
            // The returned result set is not kept.
            executeQuery(connection, pstmt);
        } catch (SQLException e) {
            // Only SQLException is wrapped here; a wrong record type throws ClassCastException
            // unwrapped.
            throw this.createResourceException(e, this.getClass());
        } finally {
            try {
                // The statement is given back in every case.
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException e) { }
        }
    }

    /**
     * Same existence query as ReadReadChecking with the DB2 read-stability and keep-update-locks
     * clause, so running it takes update locks on the row with the given key when such a row
     * exists.
     */
    public void ReadReadCheckingForUpdate(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        try {
            pstmt = prepareStatement(connection, " SELECT 1 FROM WBI.CTX_MONITORADAPTERMM_MC  T1" +
                            " WHERE T1.MCI_MCIID = ? FOR READ ONLY WITH RS USE AND KEEP UPDATE LOCKS");
        // Set param1 for primary key is for key field MCI_MCIID.
        Long mSearchCondKey_0 = (Long) inputRecord.get(0);
        // Same key binding as ReadReadChecking.
        if(mSearchCondKey_0 != null){
            pstmt.setLong(1, mSearchCondKey_0.longValue());
        } else {
            pstmt.setNull(1, java.sql.Types.BIGINT);
        }
            // The result is discarded; the locks the query takes are its effect.
            executeQuery(connection, pstmt);
        } catch (SQLException e) {
            // SQL errors, including lock timeouts reported as SQLException, reach the caller
            // wrapped.
            throw this.createResourceException(e, this.getClass());
        } finally {
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException e) { }
        }
    }

    /**
     * Loads the update templates from the MonitorAdapterMM_MCBeanPartialUpdateQueryHelper class
     * into updateTemplateList; both partial stores call it when the list is still null.
     */
    private void initializeUpdateTemplates() throws ResourceException {
        // The list is replaced as a whole; both partial stores read only its first entry.
        updateTemplateList = MonitorAdapterMM_MCBeanPartialUpdateQueryHelper.getUpdateTemplates();
    }
    /**
     * Null until the first partial store, then kept for the life of the instance and shared by
     * PartialStore and PartialStoreUsingOCC.
     */
    private List updateTemplateList = null;

    /**
     * Updates only the columns whose flag is set in the spec's changed-field array, using an
     * UPDATE statement the first template builds from those flags. The WHERE clause is bound last
     * with the key from record position 0.
     */
    public void PartialStore(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        try {
            // Flag i refers to record position i; the code below reads flags 0 to 12, so the array
            // must have at least 13 entries.
            boolean[] changedFieldIndexes = interactionSpec.getChangedFieldsIndexes();

            // Loads the templates once, on the first partial store of this instance.
            if (updateTemplateList == null) {
                // Initialize the update query templates.
                initializeUpdateTemplates();
            }
            // Only the first template in the list is used.
            final RdbRuntimeUpdateTemplate aTemplate = (RdbRuntimeUpdateTemplate) updateTemplateList.get(0);
            // The template builds the native UPDATE text from the same flags that drive the
            // bindings below, so its placeholders must appear in the same order the code binds
            // them.
            String updateQuery = aTemplate.nativeQuery(changedFieldIndexes);
            // When the template returns null, no statement is prepared or run, and the method
            // returns without error and without changing any row.
            if (updateQuery != null) {
                pstmt = prepareStatement(connection, updateQuery);

                // Points at the next free placeholder and grows by one for each changed field. For
                // example with only flags 2 and 6 set, MCI_CREATION_TIME binds to 1,
                // M_CCODE_METRIC to 2, and the key in the WHERE clause to 3.
                int stmtIndex = 1;

                // Set the value for the CMP field MCI_CREATION_TIME.
                if (changedFieldIndexes[2]) {
                    // MCI_CREATION_TIME, position 2, is bound first, before MCI_MCVID and the key;
                    // this order must match the order in which the template's query lists the
                    // changed columns, since parameters are matched by index.
                    Timestamp tempTimestamp = (Timestamp) inputRecord.get(2);
                    if(tempTimestamp != null){
                        pstmt.setTimestamp(stmtIndex, tempTimestamp);
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.TIMESTAMP);
                    }
                    // Moves past the placeholder just filled.
                    stmtIndex++;
                }
                // Set the value for the CMP field MCI_MCVID.
                if (changedFieldIndexes[1]) {
                    // MCI_MCVID, position 1, is bound second when changed.
                    Long tempLong = (Long) inputRecord.get(1);
                    if(tempLong != null){
                        pstmt.setLong(stmtIndex, tempLong.longValue());
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.BIGINT);
                    }
                    stmtIndex++;
                }
                // Set the value for the key field MCI_MCIID.
                if (changedFieldIndexes[0]) {
                    // When flag 0 is set the key column itself is in the SET list; it gets the
                    // value of position 0, the same value bound in the WHERE clause below, so the
                    // key is rewritten with the value it already has.
                    Long tempLong = (Long) inputRecord.get(0);
                    if(tempLong != null){
                        pstmt.setLong(stmtIndex, tempLong.longValue());
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.BIGINT);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field MCI_TERMINATION_TIME.
                if (changedFieldIndexes[3]) {
                    // From here on positions 3 to 12 are bound in ascending order.
                    Timestamp tempTimestamp = (Timestamp) inputRecord.get(3);
                    if(tempTimestamp != null){
                        pstmt.setTimestamp(stmtIndex, tempTimestamp);
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.TIMESTAMP);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field READY_FOR_DELETE.
                if (changedFieldIndexes[4]) {
                   // READY_FOR_DELETE uses the 1/0/NULL SMALLINT mapping of the full store.
                   Boolean tempBoolean = (Boolean) inputRecord.get(4);
                   if(tempBoolean != null){
                        pstmt.setShort(stmtIndex, (short) (tempBoolean.booleanValue() ? 1:0));
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.SMALLINT);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field M_MONITORADAPTERMM_KEY.
                if (changedFieldIndexes[5]) {
                    // Changing M_MONITORADAPTERMM_KEY here changes which rows the key-metric
                    // finders match.
                    String tempString = (String) inputRecord.get(5);
                    if(tempString != null){
                        pstmt.setString(stmtIndex, tempString);
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.VARCHAR);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field M_CCODE_METRIC.
                if (changedFieldIndexes[6]) {
                    String tempString = (String) inputRecord.get(6);
                    if(tempString != null){
                        pstmt.setString(stmtIndex, tempString);
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.VARCHAR);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field M_FNAME_METRIC.
                if (changedFieldIndexes[7]) {
                    String tempString = (String) inputRecord.get(7);
                    if(tempString != null){
                        pstmt.setString(stmtIndex, tempString);
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.VARCHAR);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field M_LNAME_METRIC.
                if (changedFieldIndexes[8]) {
                    String tempString = (String) inputRecord.get(8);
                    if(tempString != null){
                        pstmt.setString(stmtIndex, tempString);
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.VARCHAR);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field M_IS_GOLD_CUSTOMER_METRIC.
                if (changedFieldIndexes[9]) {
                    // M_IS_GOLD_CUSTOMER_METRIC, position 9, is bound only when its flag is set.
                    Boolean tempBoolean = (Boolean) inputRecord.get(9);
                    if(tempBoolean != null){
                        pstmt.setShort(stmtIndex, (short) (tempBoolean.booleanValue() ? 1:0));
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.SMALLINT);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field NRS_BEFOREFILTER_TRIGGER.
                if (changedFieldIndexes[10]) {
                    Boolean tempBoolean = (Boolean) inputRecord.get(10);
                    if(tempBoolean != null){
                        pstmt.setShort(stmtIndex, (short) (tempBoolean.booleanValue() ? 1:0));
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.SMALLINT);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field NRS_AFTERFILTER_TRIGGER.
                if (changedFieldIndexes[11]) {
                    Boolean tempBoolean = (Boolean) inputRecord.get(11);
                    if(tempBoolean != null){
                        pstmt.setShort(stmtIndex, (short) (tempBoolean.booleanValue() ? 1:0));
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.SMALLINT);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field NRS_JDBCINBOUNDNTRYTRGGR.
                if (changedFieldIndexes[12]) {
                    // Position 12 is the last field bound by this method.
                    Boolean tempBoolean = (Boolean) inputRecord.get(12);
                    if(tempBoolean != null){
                        pstmt.setShort(stmtIndex, (short) (tempBoolean.booleanValue() ? 1:0));
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.SMALLINT);
                    }
                    stmtIndex++;
                }

                // The where clause include all primary key fields for pessimistic concurrency check.
                // Set param for key field MCI_MCIID.
                Long aaSearchCol_Key_0 = (Long)inputRecord.get(0);
                // The WHERE clause key is bound after every changed field, at whatever index
                // stmtIndex has reached; with no flags set it would be parameter 1.
                pstmt.setLong(stmtIndex, (long) aaSearchCol_Key_0.longValue());
                stmtIndex++;

                // Runs the update built from the template.
                int rc = executeUpdate(connection, pstmt);
                if (rc==0) {
                    // A zero count means no row had the key, reported like the other missing-row
                    // cases.
                    throw this.createResourceException(new NoSuchEntityException(),this.getClass());
                }
            }
        } catch (SQLException e) {
            // Failures from the template call are wrapped here only when they are SQLExceptions.
            throw this.createResourceException(e, this.getClass());
        } finally {
            try {
                // Skipped when no statement was prepared, for example when the template returned
                // null.
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException e) { }
        }
    }

    /**
     * Uses the same template, the same flag-driven bindings and the same key-only WHERE binding as
     * PartialStore, so both produce the same statement for the same flags.
     */
    public void PartialStoreUsingOCC(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
        PreparedStatement pstmt = null;
        try {
            // The flags come from the interaction spec, not from the record.
            boolean[] changedFieldIndexes = interactionSpec.getChangedFieldsIndexes();

            // Shares the cached template list with PartialStore, so whichever runs first loads it.
            if (updateTemplateList == null) {
                // Initialize the update query templates.
                initializeUpdateTemplates();
            }
            // Same first-template selection as PartialStore.
            final RdbRuntimeUpdateTemplate aTemplate = (RdbRuntimeUpdateTemplate) updateTemplateList.get(0);
            String updateQuery = aTemplate.nativeQuery(changedFieldIndexes);
            // A null query again means the method returns without touching the row.
            if (updateQuery != null) {
                pstmt = prepareStatement(connection, updateQuery);

                // Placeholder numbering restarts at 1 for each call.
                int stmtIndex = 1;

                // Set the value for the CMP field MCI_CREATION_TIME.
                if (changedFieldIndexes[2]) {
                    // Creation time comes first, as in PartialStore.
                    Timestamp tempTimestamp = (Timestamp) inputRecord.get(2);
                    if(tempTimestamp != null){
                        pstmt.setTimestamp(stmtIndex, tempTimestamp);
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.TIMESTAMP);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field MCI_MCVID.
                if (changedFieldIndexes[1]) {
                    Long tempLong = (Long) inputRecord.get(1);
                    if(tempLong != null){
                        pstmt.setLong(stmtIndex, tempLong.longValue());
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.BIGINT);
                    }
                    stmtIndex++;
                }
                // Set the value for the key field MCI_MCIID.
                if (changedFieldIndexes[0]) {
                    // The key can be both a SET value and, below, the WHERE value.
                    Long tempLong = (Long) inputRecord.get(0);
                    if(tempLong != null){
                        pstmt.setLong(stmtIndex, tempLong.longValue());
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.BIGINT);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field MCI_TERMINATION_TIME.
                if (changedFieldIndexes[3]) {
                    // Termination time follows the key, in the same order as in PartialStore.
                    Timestamp tempTimestamp = (Timestamp) inputRecord.get(3);
                    if(tempTimestamp != null){
                        pstmt.setTimestamp(stmtIndex, tempTimestamp);
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.TIMESTAMP);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field READY_FOR_DELETE.
                if (changedFieldIndexes[4]) {
                   Boolean tempBoolean = (Boolean) inputRecord.get(4);
                   if(tempBoolean != null){
                        pstmt.setShort(stmtIndex, (short) (tempBoolean.booleanValue() ? 1:0));
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.SMALLINT);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field M_MONITORADAPTERMM_KEY.
                if (changedFieldIndexes[5]) {
                    String tempString = (String) inputRecord.get(5);
                    if(tempString != null){
                        pstmt.setString(stmtIndex, tempString);
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.VARCHAR);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field M_CCODE_METRIC.
                if (changedFieldIndexes[6]) {
                    // String fields 5 to 8 are bound in record order.
                    String tempString = (String) inputRecord.get(6);
                    if(tempString != null){
                        pstmt.setString(stmtIndex, tempString);
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.VARCHAR);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field M_FNAME_METRIC.
                if (changedFieldIndexes[7]) {
                    String tempString = (String) inputRecord.get(7);
                    if(tempString != null){
                        pstmt.setString(stmtIndex, tempString);
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.VARCHAR);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field M_LNAME_METRIC.
                if (changedFieldIndexes[8]) {
                    String tempString = (String) inputRecord.get(8);
                    if(tempString != null){
                        pstmt.setString(stmtIndex, tempString);
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.VARCHAR);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field M_IS_GOLD_CUSTOMER_METRIC.
                if (changedFieldIndexes[9]) {
                    Boolean tempBoolean = (Boolean) inputRecord.get(9);
                    if(tempBoolean != null){
                        pstmt.setShort(stmtIndex, (short) (tempBoolean.booleanValue() ? 1:0));
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.SMALLINT);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field NRS_BEFOREFILTER_TRIGGER.
                if (changedFieldIndexes[10]) {
                    Boolean tempBoolean = (Boolean) inputRecord.get(10);
                    if(tempBoolean != null){
                        pstmt.setShort(stmtIndex, (short) (tempBoolean.booleanValue() ? 1:0));
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.SMALLINT);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field NRS_AFTERFILTER_TRIGGER.
                if (changedFieldIndexes[11]) {
                    Boolean tempBoolean = (Boolean) inputRecord.get(11);
                    if(tempBoolean != null){
                        pstmt.setShort(stmtIndex, (short) (tempBoolean.booleanValue() ? 1:0));
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.SMALLINT);
                    }
                    stmtIndex++;
                }
                // Set the value for the CMP field NRS_JDBCINBOUNDNTRYTRGGR.
                if (changedFieldIndexes[12]) {
                    // Position 12 is the last flagged field read.
                    Boolean tempBoolean = (Boolean) inputRecord.get(12);
                    if(tempBoolean != null){
                        pstmt.setShort(stmtIndex, (short) (tempBoolean.booleanValue() ? 1:0));
                    } else {
                        pstmt.setNull(stmtIndex, java.sql.Types.SMALLINT);
                    }
                    stmtIndex++;
                }

                // The where clause include all primary key fields for pessimistic concurrency check.
                // Set param for key field MCI_MCIID.
                Long aaSearchCol_Key_0 = (Long)inputRecord.get(0);
                // The key for the WHERE clause takes the next free index after the changed fields.
                pstmt.setLong(stmtIndex, (long) aaSearchCol_Key_0.longValue());
                stmtIndex++;

                // The row count decides between success and the missing-entity failure.
                int rc = executeUpdate(connection, pstmt);
                if (rc==0) {
                    throw this.createResourceException(new NoSuchEntityException(),this.getClass());
                }
            }
        } catch (SQLException e) {
            // SQL failures are wrapped with this class as their source.
            throw this.createResourceException(e, this.getClass());
        } finally {
            // Gives the statement back when one was prepared; errors while doing so are ignored.
            try {
                if (pstmt != null)
                returnPreparedStatement(connection, pstmt);
            } catch (SQLException e) { }
        }
    }


}
