/*
 * Adapts the generic database manager to Oracle. It supplies the Oracle column type table and
 * builds Oracle DDL for tables, LOB storage, constraints, triggers and sequences. It also rewrites
 * query text and supplies Oracle rules for time, encoding, joins and rollback. Most DDL methods
 * take the DBManager result and add Oracle clauses to it. Rows with BLOB or CLOB columns take a
 * separate path: the other columns are written first, then an OracleUpdateQuery receives the row's
 * locators from a SELECT ... FOR UPDATE, empties them, writes the new content, and an update binds
 * them through setBlob and setClob.
 */
package com.ibm.wbimonitor.dblayer.database;

import com.ibm.wbimonitor.common.api.AbstractQuery;
import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.InsertQuery;
import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.common.api.UpdateQuery;
import com.ibm.wbimonitor.util.TimeUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.BLOB;
import oracle.sql.CLOB;

/**
 * Oracle dialect of DBManager. The constructor hands fTypesMapping to the base class. The
 * overrides either add Oracle clauses around the base SQL, such as LOB storage, tablespaces, USING
 * INDEX and CASCADE CONSTRAINTS, or build the statement themselves where Oracle syntax differs:
 * triggers, sequences, outer joins and typecasts. Methods that open a connection through
 * ctx.getConnection close it in a finally block. isTriggerCreated uses the caller's connection and
 * leaves it open.
 */
public class OracleManager extends DBManager
{
    /**
     * UpdateQuery that also carries Oracle LOB locators. fetchBlobFields and fetchClobFields fill
     * it by passing locators selected FOR UPDATE to setBlobValue and setClobValue, which empty
     * each locator and write this query's value into it. OracleManager.setBlob and setClob later
     * read the locators back by parameter position. A plain UpdateQuery has no such store, which
     * is why those binders throw for any other query type.
     */
    private static class OracleUpdateQuery extends UpdateQuery
    {

        /**
         * BLOB locators keyed by the 0-based column position in this query, boxed as Integer.
         * setBlobValue fills it and getBlobValue reads it; a position with no entry reads as null.
         */
        private HashMap fBlobs;
        /**
         * CLOB counterpart of fBlobs, with the same 0-based Integer keys, filled by setClobValue
         * and read by getClobValue.
         */
        private HashMap fClobs;
        private static Logger logger;
        public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        /**
         * Prepares the BLOB locator for column position index. The locator comes from a SELECT ...
         * FOR UPDATE on the target row, is cut to zero length, and then receives the result of
         * getBlob(index). The cast to oracle.sql.BLOB means the locator must come from the Oracle
         * JDBC driver, otherwise a ClassCastException is thrown before anything is written.
         */
        public void setBlobValue(int index, Blob blob)
            throws SQLException
        {
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "OracleUpdateQuery", (new StringBuffer()).append("setBlobValue(int index = ").append(index).append(", Blob blob = ").append(blob).append(")").toString(), "Method Started");
            // The trim comes first because putBytes at offset 1 overwrites in place and does not
            // shorten the LOB. For example, an old value of 10 bytes followed by a new value of 4
            // bytes would, without the trim, keep bytes 5 to 10 of the old value and a length of
            // 10.
            BLOB b = trim((BLOB)blob);
            // LOB positions start at 1, so offset 1 writes from the first byte of the now empty
            // locator.
            b.putBytes(1L, getBlob(index));
            // The locator returned by trim is stored, not the argument, because trim may hand back
            // the locator read from the PL/SQL call. OracleManager.setBlob later binds this stored
            // locator as the column's new value.
            fBlobs.put(new Integer(index), b);
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "OracleUpdateQuery", (new StringBuffer()).append("setBlobValue(int index = ").append(index).append(", Blob blob = ").append(blob).append(")").toString(), "Method Ended");
        }

        /**
         * Returns the locator that setBlobValue stored for 0-based position index. It returns null
         * when none was stored, for example when fetchBlobFields found no matching row.
         */
        public Blob getBlobValue(int index)
        {
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "OracleUpdateQuery", (new StringBuffer()).append("getBlobValue(int index = ").append(index).append(")").toString(), "Method Started");
            Blob blob = (Blob)fBlobs.get(new Integer(index));
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "OracleUpdateQuery", (new StringBuffer()).append("getBlobValue(int index = ").append(index).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(blob).toString());
            return blob;
        }

        /**
         * CLOB version of setBlobValue. The selected locator is emptied through trim(CLOB),
         * getClob(index) is written from character position 1, and the resulting locator is kept
         * in fClobs. The cast requires an oracle.sql.CLOB from the Oracle driver.
         */
        public void setClobValue(int index, Clob clob)
            throws SQLException
        {
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "OracleUpdateQuery", (new StringBuffer()).append("setClobValue(int index = ").append(index).append(", Clob clob = ").append(clob).append(")").toString(), "Method Started");
            CLOB c = trim((CLOB)clob);
            // As with BLOBs, putString at position 1 overwrites but does not shorten. The
            // preceding trim keeps a shorter new text from ending with the tail of the old one.
            c.putString(1L, getClob(index));
            fClobs.put(new Integer(index), c);
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "OracleUpdateQuery", (new StringBuffer()).append("setClobValue(int index = ").append(index).append(", Clob clob = ").append(clob).append(")").toString(), "Method Ended");
        }

        /**
         * Cuts a BLOB to length 0 on the server by running DBMS_LOB.TRIM on the connection the
         * locator belongs to. It returns the locator read back from the IN OUT parameter. An
         * already empty BLOB is returned as it is, saving the database round trip.
         */
        private BLOB trim(BLOB blob)
            throws SQLException
        {
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "OracleUpdateQuery", (new StringBuffer()).append("trim(BLOB blob = ").append(blob).append(")").toString(), "Method Started");
            if(blob.length() == 0L)
            {
                if(logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, "OracleUpdateQuery", (new StringBuffer()).append("trim(BLOB blob = ").append(blob).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(blob).toString());
                return blob;
            }
            OracleCallableStatement stmt = null;
            try
            {
                // The locator's own connection is used, so callers do not have to pass one in.
                Connection conn = (Connection)blob.getConnection();
                stmt = (OracleCallableStatement)conn.prepareCall("BEGIN DBMS_LOB.TRIM(?, 0); END;");
                // 2004 is java.sql.Types.BLOB. DBMS_LOB.TRIM takes the LOB as IN OUT, so
                // registering parameter 1 as an output lets getBLOB read the locator back after
                // the call.
                stmt.registerOutParameter(1, 2004);
                stmt.setBLOB(1, blob);
                stmt.execute();
                BLOB blob1 = stmt.getBLOB(1);
                if(logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, "OracleUpdateQuery", (new StringBuffer()).append("trim(BLOB blob = ").append(blob1).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(blob1).toString());
                return blob1;
            }
            finally
            {
                // The finally block closes the callable statement on both the normal and the
                // exception path. The LOB locator itself is not closed here, because the caller
                // stores it and binds it later.
                if(stmt != null)
                    stmt.close();
            }
        }

        /**
         * CLOB version of the BLOB trim. The CLOB is opened read-write, trimmed to 0 characters
         * and closed, each step in its own callable statement, and the locator returned by the
         * CLOSE call is handed back. An empty CLOB skips all three calls and is returned
         * unchanged.
         */
        private CLOB trim(CLOB clob)
            throws SQLException
        {
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "OracleUpdateQuery", (new StringBuffer()).append("trim(CLOB clob = ").append(clob).append(")").toString(), "Method Started");
            if(clob.length() == 0L)
            {
                if(logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, "OracleUpdateQuery", (new StringBuffer()).append("trim(CLOB clob = ").append(clob).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(clob).toString());
                return clob;
            }
            OracleCallableStatement stmt = null;
            try
            {
                Connection conn = clob.getConnection();
                // DBMS_LOB.OPEN with LOB_READWRITE opens the CLOB for changes, and the TRIM and
                // CLOSE that follow are the matching modification and close.
                stmt = (OracleCallableStatement)conn.prepareCall("BEGIN DBMS_LOB.OPEN(?, DBMS_LOB.LOB_READWRITE); END;");
                stmt.setCLOB(1, clob);
                stmt.execute();
                // Each statement is closed before stmt is reassigned, so the finally block only
                // has the last one left to close.
                stmt.close();
                stmt = (OracleCallableStatement)conn.prepareCall("BEGIN DBMS_LOB.TRIM(?, 0); END;");
                // 2005 is java.sql.Types.CLOB. The locator from TRIM is not read back; the one
                // returned after CLOSE is what the method returns.
                stmt.registerOutParameter(1, 2005);
                stmt.setCLOB(1, clob);
                stmt.execute();
                stmt.close();
                stmt = (OracleCallableStatement)conn.prepareCall("BEGIN DBMS_LOB.CLOSE(?); END;");
                stmt.registerOutParameter(1, 2005);
                stmt.setCLOB(1, clob);
                stmt.execute();
                CLOB clob1 = stmt.getCLOB(1);
                if(logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, "OracleUpdateQuery", (new StringBuffer()).append("trim(CLOB clob = ").append(clob1).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(clob1).toString());
                return clob1;
            }
            finally
            {
                if(stmt != null)
                    stmt.close();
            }
        }

        /**
         * Overwrites the whole content of a CLOB in place with DBMS_LOB.ERASE, starting at offset
         * 1 for clob.length() characters, and returns the locator from the IN OUT parameter.
         * Unlike trim, it keeps the length: in a CLOB, ERASE fills the erased range with spaces.
         * An empty CLOB is returned unchanged without any call.
         */
        private CLOB erase(CLOB clob)
            throws SQLException
        {
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "OracleUpdateQuery", (new StringBuffer()).append("erase(CLOB clob = ").append(clob).append(")").toString(), "Method Started");
            if(clob.length() == 0L)
            {
                if(logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, "OracleUpdateQuery", (new StringBuffer()).append("erase(CLOB clob = ").append(clob).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(clob).toString());
                return clob;
            }
            OracleCallableStatement stmt = null;
            try
            {
                Connection conn = clob.getConnection();
                stmt = (OracleCallableStatement)conn.prepareCall("BEGIN DBMS_LOB.OPEN(?, DBMS_LOB.LOB_READWRITE); END;");
                stmt.setCLOB(1, clob);
                stmt.execute();
                stmt.close();
                stmt = (OracleCallableStatement)conn.prepareCall("BEGIN DBMS_LOB.ERASE(?, ?, 1); END;");
                stmt.registerOutParameter(1, 2005);
                // Parameter 2 is the amount, registered as java.sql.Types.INTEGER (4), because
                // ERASE takes it IN OUT and reports back the amount actually erased.
                stmt.registerOutParameter(2, 4);
                stmt.setCLOB(1, clob);
                // The (int) cast takes the CLOB length to be below Integer.MAX_VALUE characters.
                stmt.setInt(2, (int)clob.length());
                stmt.execute();
                CLOB clob1 = stmt.getCLOB(1);
                stmt.getInt(2);
                if(logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, "OracleUpdateQuery", (new StringBuffer()).append("erase(CLOB clob = ").append(clob1).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(clob1).toString());
                return clob1;
            }
            finally
            {
                if(stmt != null)
                    stmt.close();
            }
        }

        /**
         * Returns the locator that setClobValue stored for 0-based position index, or null when
         * none was stored.
         */
        public Clob getClobValue(int index)
        {
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "OracleUpdateQuery", (new StringBuffer()).append("getClobValue(int index = ").append(index).append(")").toString(), "Method Started");
            Clob clob = (Clob)fClobs.get(new Integer(index));
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "OracleUpdateQuery", (new StringBuffer()).append("getClobValue(int index = ").append(index).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(clob).toString());
            return clob;
        }

        /**
         * Both maps start empty. They are filled only when fetchBlobFields or fetchClobFields pass
         * in the row's locators, so those calls must come before the query is executed with LOB
         * columns.
         */
        public OracleUpdateQuery(String tbName, Column cols[], String cond)
        {
            super(tbName, cols, cond);
            fBlobs = new HashMap();
            fClobs = new HashMap();
        }

        static 
        {
            logger = Logger.getLogger(OracleUpdateQuery.class.getName());
        }
    }


    /**
     * Maps Oracle NLS character set names, as read from SYS.V_$NLS_PARAMETERS, to Java charset
     * names. loadDatabaseLocalMapping fills it once in the constructor, and getDBEncoding reads
     * it.
     */
    private HashMap fDatabaseLocaleMapping;
    private static Logger logger;
    /**
     * Holds pairs of a logical type name and an Oracle column type in alternating order, and is
     * handed to the DBManager constructor. The Timestamp entry carries the $SCHEMA$ marker that
     * mapSchema later replaces or strips. Long, Date, Time, DateTime, Duration and Sequence all
     * map to DECIMAL(19,0). mapColumnType handles BLOB, CLOB and long Binary columns itself
     * without calling the base mapping.
     */
    private static final String fTypesMapping[] = {
        "FixedString", "CHAR(#)", "String", "VARCHAR(#)", "Boolean", "SMALLINT", "Byte", "SMALLINT", "Short", "SMALLINT", 
        "Integer", "INTEGER", "Long", "DECIMAL(19,0)", "Float", "DOUBLE PRECISION", "Double", "DOUBLE PRECISION", "Date", "DECIMAL(19,0)", 
        "Time", "DECIMAL(19,0)", "DateTime", "DECIMAL(19,0)", "Timestamp", "$SCHEMA$.TIMESTAMP_WF", "Duration", "DECIMAL(19,0)", "Cost", "DOUBLE PRECISION", 
        "Binary", "RAW(#)", "Key", "RAW(16)", "BLOB", "BLOB", "CLOB", "CLOB", "Sequence", "DECIMAL(19,0)"
    };
    /**
     * The same limit of 2000 appears as a literal in getCreateTableSql and mapColumnType. Code-15
     * columns longer than that are created as BLOB with a default of EMPTY_BLOB().
     */
    private static final int MAX_RAW = 2000;
    /**
     * Format masks for TO_DATE in getTypecastExpression, which writes the same literals inline,
     * quotes included.
     */
    private static final String CAST_DATE_FORMAT = "'yyyy-mm-dd'";
    private static final String CAST_TIME_FORMAT = "'hh:mi:ss'";
    private static final String CAST_TIMESTAMP_FORMAT = "'yyyy-mm-dd hh24:mi:ss'";
    private static final String CREATE_SEQUENCE_HEAD = "CREATE SEQUENCE ";
    private static final String DROP_SEQUENCE_HEAD = "DROP SEQUENCE ";
    /**
     * Parameters are bound in this order: trigger name first, then table name. isTriggerCreated
     * runs the same text.
     */
    private static final String QUERY_TRIGGER = "SELECT TRIGGER_NAME, TABLE_NAME FROM ALL_TRIGGERS WHERE TRIGGER_NAME = ? AND TABLE_NAME = ?";
    /**
     * Read by getDBEncoding, which looks up the returned character set name in
     * fDatabaseLocaleMapping.
     */
    private static final String QUERY_CODEPAGE = "SELECT VALUE FROM SYS.V_$NLS_PARAMETERS WHERE PARAMETER = 'NLS_CHARACTERSET'";
    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Registers the Oracle type table with the base class, then fills the character set map so
     * getDBEncoding can use it from the first call.
     */
    public OracleManager()
    {
        super(fTypesMapping);
        fDatabaseLocaleMapping = new HashMap();
        loadDatabaseLocalMapping();
    }

    /**
     * Delegates to DBManager and only adds FINER tracing around the call; Oracle needs nothing
     * extra when creating the database.
     */
    protected void createDatabase(DBContext ctx, Database db)
        throws SQLException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("createDatabase(DBContext ctx = ").append(ctx).append(", Database db = ").append(db).append(")").toString(), "Method Started");
        super.createDatabase(ctx, db);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("createDatabase(DBContext ctx = ").append(ctx).append(", Database db = ").append(db).append(")").toString(), "Method Ended");
    }

    /**
     * Delegates to DBManager, with FINER entry and exit tracing as the only addition.
     */
    protected void dropDatabase(DBContext ctx, Database db)
        throws SQLException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("dropDatabase(DBContext ctx = ").append(ctx).append(", Database db = ").append(db).append(")").toString(), "Method Started");
        super.dropDatabase(ctx, db);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("dropDatabase(DBContext ctx = ").append(ctx).append(", Database db = ").append(db).append(")").toString(), "Method Ended");
    }

    /**
     * Writes the base CREATE DDL unchanged. The Oracle parts reach it through the overridden
     * builders below, such as getCreateTableSql and getInternalConstraintSql.
     */
    public void writeCreateDDL(Database db, String schema, PrintWriter out)
        throws IOException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("writeCreateDDL(Database db = ").append(db).append(", String schema = ").append(schema).append(", PrintWriter out = ").append(out).append(")").toString(), "Method Started");
        super.writeCreateDDL(db, schema, out);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("writeCreateDDL(Database db = ").append(db).append(", String schema = ").append(schema).append(", PrintWriter out = ").append(out).append(")").toString(), "Method Ended");
    }

    /**
     * Writes the base DROP DDL unchanged. The Oracle drop text comes from the overridden
     * getDropTableSqls and getDropSequenceSql.
     */
    protected void writeDropDDL(Database db, String schema, PrintWriter out)
        throws IOException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("writeDropDDL(Database db = ").append(db).append(", String schema = ").append(schema).append(", PrintWriter out = ").append(out).append(")").toString(), "Method Started");
        super.writeDropDDL(db, schema, out);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("writeDropDDL(Database db = ").append(db).append(", String schema = ").append(schema).append(", PrintWriter out = ").append(out).append(")").toString(), "Method Ended");
    }

    /**
     * Appends Oracle storage clauses to the base CREATE TABLE text. When the table has LOBs and
     * tablespace slot 3 is set, a clause LOB (A,B) STORE AS (TABLESPACE x) lists each column that
     * mapColumnType turns into a LOB. If slot 1 is set, TABLESPACE y and a CRLF follow. For
     * example, DOC (code 16) and NOTE (code 18) with slot 3 = LOBTS and slot 1 = DATATS give LOB
     * (DOC,NOTE) STORE AS (TABLESPACE p(LOBTS)) TABLESPACE p(DATATS), where p is placeHold.
     */
    protected String getCreateTableSql(Table table, String schema)
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getCreateTableSql(Table table = ").append(table).append(", String schema = ").append(schema).append(")").toString(), "Method Started");
        String tSql = super.getCreateTableSql(table, schema);
        StringBuffer sql = new StringBuffer(tSql);
        if(table.hasLob() && table.getTablespace(3) != null)
        {
            String cur = table.getTablespace(3);
            DBColumn columns[] = table.getColumns();
            sql.append(" LOB (");
            for(int i = 0; i < columns.length; i++)
            {
                // This is the same test as in mapColumnType. Codes 16 and 18, and code 15 longer
                // than 2000, are exactly the columns created as BLOB or CLOB, so these are the
                // ones the LOB storage clause must name.
                if(columns[i].getType() == 16 || columns[i].getType() == 18 || columns[i].getType() == 15 && columns[i].getLength() > 2000)
                {
                    sql.append((new StringBuffer()).append(columns[i].getSqlName()).append(",").toString());
                }
            }

            // drop the trailing separator of the LOB column list
            if(sql.charAt(sql.length() - 1) == ',')
                sql.setLength(sql.length() - 1);
            sql.append((new StringBuffer()).append(") STORE AS (TABLESPACE ").append(placeHold(cur)).append(")").toString());
        }
        // Slot 1 holds the table's own tablespace. The constraint builders compare slot 1 with
        // slot 2 to decide whether an index tablespace clause is written.
        if(table.getTablespace(1) != null)
        {
            sql.append((new StringBuffer()).append(" TABLESPACE ").append(placeHold(table.getTablespace(1))).toString());
            sql.append("\r\n");
        }
        String ret = sql.toString();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getCreateTableSql(Table table = ").append(table).append(", String schema = ").append(schema).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(ret).toString());
        return ret;
    }

    /**
     * Builds the inline clause that goes inside CREATE TABLE for an internal constraint. It
     * returns null for a constraint marked to be ignored on Oracle or not internal, so the caller
     * can skip it. Primary keys yield [CONSTRAINT n] PRIMARY KEY (cols), indexes yield [CONSTRAINT
     * n] UNIQUE(cols), and foreign keys yield FOREIGN KEY (cols), then REFERENCES master(cols) on
     * the next line with an optional ON DELETE. Any other constraint kind returns an empty string.
     */
    protected String getInternalConstraintSql(Constraint internalConst, String schema)
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getInternalConstraintSql(Constraint constraint = ").append(internalConst).append(", String schema = ").append(schema).append(")").toString(), "Method Started");
        if(internalConst.ignoreOracle())
        {
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getInternalConstraintSql(Constraint constraint = ").append(internalConst).append(", String schema = ").append(schema).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append((Object)null).toString());
            return null;
        }
        if(!internalConst.isInternal())
            return null;
        String separatorString = System.getProperty("line.separator");
        String constName = internalConst.getName();
        String constSql = "";
        String prString = getConstraintSqlColumns(internalConst);
        String table = internalConst.getTable().getTablespace(1);
        String pindex = internalConst.getTable().getTablespace(2);
        // An index tablespace equal to the table's tablespace is dropped, so USING INDEX
        // TABLESPACE is only added when the key index goes somewhere else. For example, slot 1 =
        // TS1 and slot 2 = TS1 gives no clause, while slot 2 = IDX gives USING INDEX TABLESPACE
        // followed by placeHold(IDX).
        if(pindex != null && pindex.equals(table))
            pindex = null;
        if(internalConst instanceof com.ibm.wbimonitor.dblayer.database.PrimaryKey)
        {
            // With a name, the clause starts with CONSTRAINT and the full SQL name. Without one,
            // only PRIMARY KEY and the columns are written, and the database picks the constraint
            // name.
            if(constName != null)
            {
                constSql = (new StringBuffer()).append(constSql).append("CONSTRAINT ").append(getFullSqlName(internalConst)).append(" PRIMARY KEY ").append(prString).toString();
                if(pindex != null)
                    constSql = (new StringBuffer()).append(constSql).append(" USING INDEX TABLESPACE ").append(placeHold(pindex)).toString();
            } else
            {
                constSql = (new StringBuffer()).append(constSql).append(" PRIMARY KEY ").append(prString).toString();
                if(pindex != null)
                    constSql = (new StringBuffer()).append(constSql).append(" USING INDEX TABLESPACE ").append(placeHold(pindex)).toString();
            }
        } else
        if(internalConst instanceof com.ibm.wbimonitor.dblayer.database.Index)
        {
            // An internal Index is rendered as a UNIQUE constraint in both branches. Its name
            // comes from the Index overload of getFullSqlName, and the column list follows UNIQUE
            // without a space, as in UNIQUE(A, B).
            String constIdxName = constName != null ? getFullSqlName((Index)internalConst) : null;
            if(constIdxName != null)
            {
                constSql = (new StringBuffer()).append(constSql).append("CONSTRAINT ").append(constIdxName).append(" UNIQUE").append(prString).toString();
                if(pindex != null)
                    constSql = (new StringBuffer()).append(constSql).append(" USING INDEX TABLESPACE ").append(placeHold(pindex)).toString();
            } else
            {
                constSql = (new StringBuffer()).append(constSql).append(" UNIQUE").append(prString).toString();
                if(pindex != null)
                    constSql = (new StringBuffer()).append(constSql).append(" USING INDEX TABLESPACE ").append(placeHold(pindex)).toString();
            }
        } else
        if(internalConst instanceof com.ibm.wbimonitor.dblayer.database.ForeignKey)
        {
            // The REFERENCES part goes on a new line using the platform line separator. Master
            // columns are listed by position through getMasterColumn(i), so master column i stands
            // opposite local column i.
            ForeignKey fk = (ForeignKey)internalConst;
            Table masterTable = fk.getMasterTable();
            if(constName != null)
                constSql = (new StringBuffer()).append(constSql).append("CONSTRAINT ").append(getFullSqlName(fk)).append(" FOREIGN KEY ").append(prString).append(separatorString).toString();
            else
                constSql = (new StringBuffer()).append(constSql).append(" FOREIGN KEY ").append(prString).append(separatorString).toString();
            constSql = (new StringBuffer()).append(constSql).append("REFERENCES ").append(getFullSqlName(masterTable, schema)).append("(").toString();
            for(int i = 0; i < internalConst.getColumnCount(); i++)
            {
                if(i > 0)
                    constSql = (new StringBuffer()).append(constSql).append(", ").toString();
                constSql = (new StringBuffer()).append(constSql).append(getQualifiedSqlName(fk.getMasterColumn(i).getSqlName())).toString();
            }

            constSql = (new StringBuffer()).append(constSql).append(") ").toString();
            // The ON DELETE action is upper-cased as given; for example, cascade becomes ON DELETE
            // CASCADE. A null action adds nothing.
            if(fk.getOnDeletAction() != null)
                constSql = (new StringBuffer()).append(constSql).append("ON DELETE ").append(fk.getOnDeletAction().toUpperCase()).toString();
        }
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getInternalConstraintSql(Constraint constraint = ").append(internalConst).append(", String schema = ").append(schema).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(constSql).toString());
        return constSql;
    }

    /**
     * Builds a stand-alone statement for a constraint that is not declared inside CREATE TABLE:
     * CREATE INDEX for an Index, and ALTER TABLE ... ADD FOREIGN KEY for a ForeignKey. Ignored
     * constraints, internal constraints and any other kind give null. Unlike the internal form, an
     * Index here becomes a plain index without UNIQUE.
     */
    protected String getExternalConstraintSql(Constraint extConst, String schema)
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getExternalConstraintSql(Constraint constraint = ").append(extConst).append(", String schema = ").append(schema).append(")").toString(), "Method Started");
        if(extConst.ignoreOracle())
        {
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getExternalConstraintSql(Constraint constraint = ").append(extConst).append(", String schema = ").append(schema).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append((Object)null).toString());
            return null;
        }
        if(extConst.isInternal())
            return null;
        String sql = null;
        String prString = getConstraintSqlColumns(extConst);
        String table = extConst.getTable().getTablespace(1);
        String pindex = extConst.getTable().getTablespace(2);
        if(pindex != null && pindex.equals(table))
            pindex = null;
        if(extConst instanceof com.ibm.wbimonitor.dblayer.database.Index)
        {
            String iName = getFullSqlName(extConst, schema);
            sql = (new StringBuffer()).append("CREATE INDEX ").append(iName).append(" ON ").append(getFullSqlName(extConst.getTable(), schema)).append(prString).toString();
            if(pindex != null)
                sql = (new StringBuffer()).append(sql).append(" TABLESPACE ").append(placeHold(pindex)).toString();
        } else
        if(extConst instanceof com.ibm.wbimonitor.dblayer.database.ForeignKey)
        {
            ForeignKey fk = (ForeignKey)extConst;
            // The master column list is built on its own, with CRLF after the opening parenthesis,
            // between entries and before the closing one. For example, two columns give REFERENCES
            // M(, CRLF, A, comma CRLF, B, CRLF, then the closing parenthesis.
            String columnsSql = "(\r\n";
            for(int i = 0; i < fk.getColumnCount(); i++)
            {
                if(i > 0)
                    columnsSql = (new StringBuffer()).append(columnsSql).append(",\r\n").toString();
                columnsSql = (new StringBuffer()).append(columnsSql).append(getQualifiedSqlName(fk.getMasterColumn(i).getSqlName())).toString();
            }

            columnsSql = (new StringBuffer()).append(columnsSql).append("\r\n").append(")").toString();
            sql = (new StringBuffer()).append("ALTER TABLE ").append(getFullSqlName(fk.getTable(), schema)).append(" ADD").append(" FOREIGN KEY ").append(prString).append(System.getProperty("line.separator")).append("REFERENCES ").append(getFullSqlName(fk.getMasterTable(), schema)).append(columnsSql).toString();
            if(fk.getOnDeletAction() != null)
                sql = (new StringBuffer()).append(sql).append(" ON DELETE ").append(fk.getOnDeletAction().toUpperCase()).toString();
        }
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getExternalConstraintSql(Constraint constraint = ").append(extConst).append(", String schema = ").append(schema).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(sql).toString());
        return sql;
    }

    /**
     * Renders a constraint's columns as a parenthesised, comma-separated list of qualified names;
     * the internal and external constraint builders both use it. A column of type code 17
     * contributes two entries: its name with .D appended and its name with .S appended. For
     * example, A (code 1) and B (code 17) give (qA, qB.D, qB.S), where q is getQualifiedSqlName. A
     * constraint with no columns gives ().
     */
    String getConstraintSqlColumns(Constraint c)
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getConstraintSqlColumns(Constraint constraint = ").append(c).append(")").toString(), "Method Started");
        String prString = "(";
        for(int i = 0; i < c.getColumnCount(); i++)
        {
            if(i > 0)
                prString = (new StringBuffer()).append(prString).append(", ").toString();
            if(c.getColumn(i).getType() == 17)
            {
                prString = (new StringBuffer()).append(prString).append(getQualifiedSqlName(c.getColumn(i).getSqlName())).append(".D, ").toString();
                prString = (new StringBuffer()).append(prString).append(getQualifiedSqlName(c.getColumn(i).getSqlName())).append(".S").toString();
            } else
            {
                prString = (new StringBuffer()).append(prString).append(getQualifiedSqlName(c.getColumn(i).getSqlName())).toString();
            }
        }

        prString = (new StringBuffer()).append(prString).append(")").toString();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getConstraintSqlColumns(Constraint constraint = ").append(c).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(prString).toString());
        return prString;
    }

    /**
     * Returns a single DROP TABLE statement. CASCADE CONSTRAINTS makes Oracle also drop foreign
     * keys in other tables that refer to this one, so tables do not have to be dropped in
     * dependency order.
     */
    protected String[] getDropTableSqls(Table table, String schema)
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getDropTableSqls(Table table = ").append(table).append(", String schema = ").append(schema).append(")").toString(), "Method Started");
        String ret[] = {
            (new StringBuffer()).append("DROP TABLE ").append(getFullSqlName(table, schema)).append(" CASCADE CONSTRAINTS").toString()
        };
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getDropTableSqls(Table table = ").append(table).append(", String schema = ").append(schema).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(ret).toString());
        return ret;
    }

    /**
     * Same statement as getDropTableSqls, but for a table name the caller has already qualified;
     * the name is used exactly as given.
     */
    protected String getDropTableSql(String table)
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getDropTableSql(String table = ").append(table).append(")").toString(), "Method Started");
        String sql = (new StringBuffer()).append("DROP TABLE ").append(table).append(" CASCADE CONSTRAINTS").toString();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getDropTableSql(String table = ").append(table).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(sql).toString());
        return sql;
    }

    /**
     * Checks the declared length against the type code and throws IllegalArgumentException on a
     * mismatch. Codes 15 and 1 need a non-zero length, codes 16 and 18 accept any length, and
     * every other code must have length 0. For example, a code-15 column with length 0 fails with
     * a message naming getTypeName(15).
     */
    protected void checkColumnType(DBColumn column)
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("checkColumnType(DBColumn column = ").append(column).append(")").toString(), "Method Started");
        byte type = column.getType();
        switch(type)
        {
        case 15: // '\017'
        case 1: // '\001'
            if(column.getLength() == 0)
                throw new IllegalArgumentException((new StringBuffer()).append("Error: Type ").append(getTypeName(type)).append(" supplied without length ").toString());
            break;

        case 16: // '\020'
        case 18: // '\022'
            break;

        default:
            if(column.getLength() != 0)
                throw new IllegalArgumentException((new StringBuffer()).append("Error: Type ").append(getTypeName(type)).append(" supplied with length ").toString());
            break;
        }
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("checkColumnType(DBColumn column = ").append(column).append(")").toString(), "Method Ended");
    }

    /**
     * Checks the column, then overrides the base mapping for LOBs. Code 16, and code 15 longer
     * than 2000, become BLOB DEFAULT EMPTY_BLOB(); code 18 becomes CLOB DEFAULT EMPTY_CLOB(). The
     * empty defaults give each new row a non-null locator, which setBlobValue and setClobValue
     * need after an insert, since trim calls length() on it. For example, code 15 with length 2000
     * keeps the base mapping, while length 2001 becomes a BLOB.
     */
    protected String mapColumnType(DBColumn column)
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("mapColumnType(DBColumn column = ").append(column).append(")").toString(), "Method Started");
        checkColumnType(column);
        String colType = null;
        if(column.getType() == 16 || column.getType() == 15 && column.getLength() > 2000)
            colType = "BLOB DEFAULT EMPTY_BLOB()";
        else
        if(column.getType() == 18)
            colType = "CLOB DEFAULT EMPTY_CLOB()";
        else
            colType = super.mapColumnType(column);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("mapColumnType(DBColumn column = ").append(column).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(colType).toString());
        return colType;
    }

    /**
     * Assembles CREATE OR REPLACE TRIGGER, the name, the action time and the action, then ON the
     * schema-qualified owner table. An optional REFERENCING clause and an optional FOR EACH ROW
     * follow, and the trigger's Oracle body is appended as it is. OR REPLACE lets the statement
     * run again over an existing trigger of the same name.
     */
    protected String getCreateTriggerSql(Trigger trigger, String schema)
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getCreateTriggerSql(Trigger trigger = ").append(trigger).append(", String schema = ").append(schema).append(")").toString(), "Method Started");
        String triggerName = getFullSqlName(trigger, schema);
        String sql = (new StringBuffer()).append("CREATE OR REPLACE TRIGGER ").append(triggerName).append(" ").append(trigger.getActionTime()).append(" ").append(trigger.getAction()).toString();
        sql = (new StringBuffer()).append(sql).append(" ON ").append(getQualifiedSqlName(schema, trigger.getOwnerTable())).toString();
        String oldRef = trigger.getOldRef();
        String newRef = trigger.getNewRef();
        String triggerBody = trigger.getOracleBody();
        // REFERENCING is written whenever hasReferences is true. It is followed by OLD AS and NEW
        // AS only for the aliases that are non-null.
        if(trigger.hasReferences())
        {
            sql = (new StringBuffer()).append(sql).append(" REFERENCING ").toString();
            if(oldRef != null)
                sql = (new StringBuffer()).append(sql).append(" OLD AS ").append(oldRef).toString();
            if(newRef != null)
                sql = (new StringBuffer()).append(sql).append(" NEW AS ").append(newRef).toString();
        }
        if(trigger.isForEachRow())
            sql = (new StringBuffer()).append(sql).append(" FOR EACH ROW ").toString();
        sql = (new StringBuffer()).append(sql).append(triggerBody).toString();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getCreateTriggerSql(Trigger trigger = ").append(trigger).append(", String schema = ").append(schema).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(sql).toString());
        return sql;
    }

    /**
     * Inserts a row, splitting off BLOB (code 16) and CLOB (code 18) columns. Without LOBs, the
     * base insert runs unchanged. Otherwise the other columns are inserted first. Then, for each
     * LOB kind, an OracleUpdateQuery keyed on the primary key fetches the new row's locators FOR
     * UPDATE, writes the values into them and updates the row, CLOBs before BLOBs. The table must
     * have a primary key, because the LOB updates find the row through it.
     */
    protected void insert(DBContext ctx, Table table, InsertQuery query)
        throws SQLException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("insert(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", InsertQuery query = ").append(query).append(")").toString(), "Method Started");
        int bc = getFieldsCount(query, (byte)16);
        int cc = getFieldsCount(query, (byte)18);
        if(bc <= 0 && cc <= 0)
        {
            super.insert(ctx, table, query);
        } else
        {
            // the row is inserted without its LOB columns; these are written afterwards by updates keyed on the primary key
            int count = query.getColumnCount();
            // Holds the non-LOB columns, constant ones included. Constant columns take no
            // parameter, so insertPrimitivesQuery receives fewer parameters than it has columns
            // whenever constants are present.
            Column allPrimCols[] = new Column[count - bc - cc];
            // The target is named database.table without delimiters; the LOB update queries and
            // the locator selects use the same name.
            String tableSql = (new StringBuffer()).append(ctx.getDatabase().getName()).append(".").append(table.getName()).toString();
            InsertQuery insertPrimitivesQuery = new InsertQuery(tableSql, allPrimCols);
            Column allBlobCols[] = new Column[bc];
            Column allClobCols[] = new Column[cc];
            int primitiveIndex = 0;
            int blobIndex = 0;
            int clobIndex = 0;
            int paramIndex = 0;
            PrimaryKey key = table.getPrimaryKey();
            StringBuffer m_PrimKeyCondition = new StringBuffer();
            // Each key column must be among the insert columns. A key column that is missing adds
            // no condition term, and its slot here stays at 0.
            int primaryKeyParamIndices[] = new int[key.getColumnCount()];
            // Key columns are matched to insert columns by name. Their parameter positions are kept
            // to copy the key values into the LOB updates.
            for(int i = 0; i < key.getColumnCount(); i++)
            {
                DBColumn column = key.getColumn(i);
                for(int newCount = 0; newCount < query.getColumnCount(); newCount++)
                {
                    if(!query.getColumn(newCount).getName().equals(column.getName()))
                        continue;
                    if(i != 0)
                        m_PrimKeyCondition.append(" AND ");
                    m_PrimKeyCondition.append(query.getColumn(newCount).toString());
                    m_PrimKeyCondition.append(" = ? ");
                    // Converts a column position into a parameter position by subtracting the
                    // constant columns before it. For example, with columns ID, CREATED (constant)
                    // and KEY2, KEY2 is at column 2 but is parameter 1.
                    primaryKeyParamIndices[i] = newCount - countConstColumns(query, newCount);
                    break;
                }

            }

            // Each update query is only built when that LOB kind occurs. The column arrays passed
            // in are filled by the routing loop below.
            OracleUpdateQuery blobsQuery = null;
            OracleUpdateQuery clobsQuery = null;
            if(bc > 0)
                blobsQuery = new OracleUpdateQuery(tableSql, allBlobCols, m_PrimKeyCondition.toString());
            if(cc > 0)
                clobsQuery = new OracleUpdateQuery(tableSql, allClobCols, m_PrimKeyCondition.toString());
            // Routes each column. LOB columns go to their update query with their value as
            // parameter blobIndex or clobIndex. Other columns go to insertPrimitivesQuery, the
            // non-constant ones with their value as parameter paramIndex. primitiveIndex -
            // paramIndex counts the constants seen so far. For example, ID, NAME, CREATED
            // (constant), DOC (BLOB), NOTE (CLOB) copy source parameters 0 and 1 to the insert, 2
            // to blobsQuery parameter 0, and 3 to clobsQuery parameter 0.
            for(int i = 0; i < count; i++)
            {
                Column c = query.getColumn(i);
                byte type = c.getType();
                if(type == 16 || type == 18)
                {
                    if(type == 16)
                    {
                        allBlobCols[blobIndex] = c;
                        copyParameter(i - (primitiveIndex - paramIndex), query, blobIndex, blobsQuery);
                        blobIndex++;
                    } else
                    if(type == 18)
                    {
                        allClobCols[clobIndex] = c;
                        copyParameter(i - (primitiveIndex - paramIndex), query, clobIndex, clobsQuery);
                        clobIndex++;
                    }
                    continue;
                }
                allPrimCols[primitiveIndex] = c;
                if(!(c instanceof DBConstColumn))
                {
                    copyParameter(i - (primitiveIndex - paramIndex), query, paramIndex, insertPrimitivesQuery);
                    paramIndex++;
                }
                primitiveIndex++;
            }

            // The key values follow the LOB values, at positions from bc upward (cc for CLOBs), in
            // the order of the ? marks in m_PrimKeyCondition. In the example above, ID's value
            // (source parameter 0) becomes parameter 1 of each LOB query.
            if(blobsQuery != null)
            {
                for(int i = 0; i < primaryKeyParamIndices.length; i++)
                    copyParameter(primaryKeyParamIndices[i], query, i + bc, blobsQuery);

            }
            if(clobsQuery != null)
            {
                for(int i = 0; i < primaryKeyParamIndices.length; i++)
                    copyParameter(primaryKeyParamIndices[i], query, i + cc, clobsQuery);

            }
            // The row must exist before its locators can be selected, so the other columns are
            // inserted first. When the table was created from mapColumnType's DDL, the LOB columns
            // then hold their EMPTY_BLOB() and EMPTY_CLOB() defaults.
            super.insert(ctx, table, insertPrimitivesQuery);
            // For each LOB kind, the fetch must run before the update, because setClob and setBlob
            // bind the locators that the fetch stores in the query.
            if(clobsQuery != null)
            {
                fetchClobFields(ctx, table, clobsQuery, cc);
                super.update(ctx, table, clobsQuery);
            }
            if(blobsQuery != null)
            {
                fetchBlobFields(ctx, table, blobsQuery, bc);
                super.update(ctx, table, blobsQuery);
            }
        }
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("insert(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", InsertQuery query = ").append(query).append(")").toString(), "Method Ended");
    }

    /**
     * Updates rows, taking the locator path whenever the columns include BLOBs or CLOBs. The query
     * is copied, with every parameter, into an OracleUpdateQuery. Locators are fetched FOR UPDATE
     * for the BLOB columns, then for the CLOB columns, and one base update writes all columns.
     * Without LOBs, the base update runs unchanged.
     */
    protected void update(DBContext ctx, Table table, UpdateQuery query)
        throws SQLException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("update(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", UpdateQuery query = ").append(query).append(")").toString(), "Method Started");
        int bc = getFieldsCount(query, (byte)16);
        int cc = getFieldsCount(query, (byte)18);
        if(bc <= 0 && cc <= 0)
        {
            super.update(ctx, table, query);
        } else
        {
            // A LOB update needs a condition because the locator select reuses it. A null or empty
            // condition throws IllegalArgumentException before any SQL runs.
            String condition = query.getCondition();
            if(condition == null || condition.length() == 0)
                throw new IllegalArgumentException("update condition can't be null or empty");
            String tableSql = (new StringBuffer()).append(ctx.getDatabase().getName()).append(".").append(table.getName()).toString();
            OracleUpdateQuery newUpdateQuery = new OracleUpdateQuery(tableSql, query.getColumns(), query.getCondition());
            for(int i = 0; i < query.getParametersCount(); i++)
                copyParameter(i, query, i, newUpdateQuery);

            if(bc > 0)
                fetchBlobFields(ctx, table, newUpdateQuery, bc);
            if(cc > 0)
                fetchClobFields(ctx, table, newUpdateQuery, cc);
            super.update(ctx, table, newUpdateQuery);
        }
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("update(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", UpdateQuery query = ").append(query).append(")").toString(), "Method Ended");
    }

    /**
     * Counts the query's columns whose type code equals type. insert and update call it with 16
     * and 18, both to decide whether the LOB path is needed and to size the column arrays.
     */
    private static int getFieldsCount(AbstractQuery query, byte type)
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getFieldsCount(AbstractQuery query = ").append(query).append(", byte type = ").append(type).append(")").toString(), "Method Started");
        int count = 0;
        for(int i = 0; i < query.getColumnCount(); i++)
            if(query.getColumn(i).getType() == type)
                count++;

        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getFieldsCount(AbstractQuery query = ").append(query).append(", byte type = ").append(type).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(count).toString());
        return count;
    }

    /**
     * Counts the DBConstColumn entries among columns 0 to end - 1. insert uses it to turn a column
     * position into a parameter position, since constant columns take no parameter.
     */
    private static int countConstColumns(AbstractQuery query, int end)
    {
        int n = 0;
        for(int j = 0; j < end; j++)
            if(query.getColumn(j) instanceof DBConstColumn)
                n++;

        return n;
    }

    /**
     * Selects the current BLOB locators of the row that query's condition matches, FOR UPDATE, and
     * passes each to query.setBlobValue under that column's position in query. Parameters from
     * query.getColumnCount() onward are treated as the condition's values and copied to the select
     * starting at position 0. bc must equal the number of code-16 columns in query, since it sizes
     * the blobs and indexes arrays.
     */
    private void fetchBlobFields(DBContext ctx, Table table, OracleUpdateQuery query, int bc)
        throws SQLException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("fetchBlobFields(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", OracleUpdateQuery query = ").append(query).append(", int blobCount = ").append(bc).append(")").toString(), "Method Started");
        int count = query.getColumnCount();
        Column blobs[] = new Column[bc];
        String name = (new StringBuffer()).append(ctx.getDatabase().getName()).append(".").append(table.getName()).toString();
        // FOR UPDATE locks the selected row, which Oracle requires before a LOB can be written
        // through its locator.
        Query q = new Query(name, blobs, (new StringBuffer()).append(query.getCondition()).append(" FOR UPDATE ").toString());
        int index = 0;
        int indexes[] = new int[bc];
        // indexes[k] records where the k-th BLOB column sits in query, so result column k+1 is
        // stored under that position. For example, columns NAME, DOC and IMG give blobs {DOC, IMG}
        // and indexes {1, 2}.
        for(int i = 0; i < count; i++)
        {
            Column column = query.getColumn(i);
            if(column.getType() != 16)
                continue;
            blobs[index] = column;
            indexes[index] = i;
            index++;
        }

        for(int i = count; i < query.getParametersCount(); i++)
            copyParameter(i, query, i - count, q);

        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            con = ctx.getConnection();
            stmt = prepareStatment(con, q, getSelectSql(ctx, table, q));
            rs = stmt.executeQuery();
            // Only the first matching row is read. If no row matches, nothing is stored, and
            // getBlobValue later returns null for these positions.
            if(rs.next())
            {
                for(int i = 0; i < q.getColumnCount(); i++)
                {
                    Blob blob = rs.getBlob(i + 1);
                    query.setBlobValue(indexes[i], blob);
                }

            }
        }
        finally
        {
            // The result set, statement and connection are closed in that order, each in its own
            // try, so an error closing one does not stop the others. A close error is passed to
            // FFDCFilter and logged instead of being thrown.
            if(rs != null)
                try
                {
                    rs.close();
                }
                catch(SQLException exception)
                {
                    FFDCFilter.processException(exception, "com.ibm.wbimonitor.dblayer.database.OracleManager.fetchBlobFields", "945", this);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("fetchBlobFields(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", OracleUpdateQuery query = ").append(query).append(", int blobCount = ").append(bc).append(")").toString(), "Exception Occured", exception);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("fetchBlobFields(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", OracleUpdateQuery query = ").append(query).append(", int blobCount = ").append(bc).append(")").toString(), "Exception Occured", exception);
                }
            if(stmt != null)
                try
                {
                    stmt.close();
                }
                catch(SQLException exception)
                {
                    FFDCFilter.processException(exception, "com.ibm.wbimonitor.dblayer.database.OracleManager.fetchBlobFields", "960", this);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("fetchBlobFields(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", OracleUpdateQuery query = ").append(query).append(", int blobCount = ").append(bc).append(")").toString(), "Exception Occured", exception);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("fetchBlobFields(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", OracleUpdateQuery query = ").append(query).append(", int blobCount = ").append(bc).append(")").toString(), "Exception Occured", exception);
                }
            if(con != null)
                try
                {
                    con.close();
                }
                catch(SQLException exception)
                {
                    FFDCFilter.processException(exception, "com.ibm.wbimonitor.dblayer.database.OracleManager.fetchBlobFields", "975", this);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("fetchBlobFields(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", OracleUpdateQuery query = ").append(query).append(", int blobCount = ").append(bc).append(")").toString(), "Exception Occured", exception);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("fetchBlobFields(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", OracleUpdateQuery query = ").append(query).append(", int blobCount = ").append(bc).append(")").toString(), "Exception Occured", exception);
                }
        }
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("fetchBlobFields(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", OracleUpdateQuery query = ").append(query).append(", int blobCount = ").append(bc).append(")").toString(), "Method Ended");
    }

    /**
     * CLOB twin of fetchBlobFields. It runs the same FOR UPDATE select on query's condition and
     * splits the parameters at query.getColumnCount() in the same way, but for code-18 columns,
     * passing each locator to setClobValue. cc must equal the number of code-18 columns in query.
     */
    private void fetchClobFields(DBContext ctx, Table table, OracleUpdateQuery query, int cc)
        throws SQLException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("fetchClobFields(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", OracleUpdateQuery query = ").append(query).append(", int clobCount = ").append(cc).append(")").toString(), "Method Started");
        int count = query.getColumnCount();
        Column clobs[] = new Column[cc];
        String name = (new StringBuffer()).append(ctx.getDatabase().getName()).append(".").append(table.getName()).toString();
        Query q = new Query(name, clobs, (new StringBuffer()).append(query.getCondition()).append(" FOR UPDATE ").toString());
        int index = 0;
        int indexes[] = new int[cc];
        for(int i = 0; i < count; i++)
        {
            Column column = query.getColumn(i);
            if(column.getType() != 18)
                continue;
            clobs[index] = column;
            indexes[index] = i;
            index++;
        }

        for(int i = count; i < query.getParametersCount(); i++)
            copyParameter(i, query, i - count, q);

        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            con = ctx.getConnection();
            stmt = prepareStatment(con, q, getSelectSql(ctx, table, q));
            rs = stmt.executeQuery();
            // As for BLOBs, only the first row is used, and a condition that matches no row leaves
            // the CLOB positions unset.
            if(rs.next())
            {
                for(int i = 0; i < q.getColumnCount(); i++)
                {
                    Clob clob = rs.getClob(i + 1);
                    query.setClobValue(indexes[i], clob);
                }

            }
        }
        finally
        {
            // Closing order and error handling are the same as in fetchBlobFields.
            if(rs != null)
                try
                {
                    rs.close();
                }
                catch(SQLException exception)
                {
                    FFDCFilter.processException(exception, "com.ibm.wbimonitor.dblayer.database.OracleManager.fetchClobFields", "1056", this);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("fetchClobFields(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", OracleUpdateQuery query = ").append(query).append(", int clobCount = ").append(cc).append(")").toString(), "Exception Occured", exception);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("fetchClobFields(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", OracleUpdateQuery query = ").append(query).append(", int clobCount = ").append(cc).append(")").toString(), "Exception Occured", exception);
                }
            if(stmt != null)
                try
                {
                    stmt.close();
                }
                catch(SQLException exception)
                {
                    FFDCFilter.processException(exception, "com.ibm.wbimonitor.dblayer.database.OracleManager.fetchClobFields", "1071", this);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("fetchClobFields(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", OracleUpdateQuery query = ").append(query).append(", int clobCount = ").append(cc).append(")").toString(), "Exception Occured", exception);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("fetchClobFields(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", OracleUpdateQuery query = ").append(query).append(", int clobCount = ").append(cc).append(")").toString(), "Exception Occured", exception);
                }
            if(con != null)
                try
                {
                    con.close();
                }
                catch(SQLException exception)
                {
                    FFDCFilter.processException(exception, "com.ibm.wbimonitor.dblayer.database.OracleManager.fetchClobFields", "1086", this);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("fetchClobFields(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", OracleUpdateQuery query = ").append(query).append(", int clobCount = ").append(cc).append(")").toString(), "Exception Occured", exception);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("fetchClobFields(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", OracleUpdateQuery query = ").append(query).append(", int clobCount = ").append(cc).append(")").toString(), "Exception Occured", exception);
                }
        }
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("fetchClobFields(DBContext ctx = ").append(ctx).append(", Table table = ").append(table).append(", OracleUpdateQuery query = ").append(query).append(", int clobCount = ").append(cc).append(")").toString(), "Method Ended");
    }

    /**
     * Resolves the $SCHEMA$ marker in query text. With a schema from ctx, every marker becomes
     * that schema; without one, the marker and the dot after it are removed. For example,
     * $SCHEMA$.TIMESTAMP_WF becomes APP.TIMESTAMP_WF for schema APP, and TIMESTAMP_WF when there
     * is no schema. When the schema is null, a marker not followed by a dot is left in place.
     */
    protected final String mapSchema(DBContext ctx, String query)
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("mapSchema(DBContext ctx = ").append(ctx).append(", String query = ").append(query).append(")").toString(), "Method Started");
        String schema = ctx.getSchema();
        if(schema != null)
        {
            String newQuery = replace(query, "$SCHEMA$", schema);
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("mapSchema(DBContext ctx = ").append(ctx).append(", String query = ").append(query).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(newQuery).toString());
            return newQuery;
        }
        String newQuery = replace(query, "$SCHEMA$.", "");
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("mapSchema(DBContext ctx = ").append(ctx).append(", String query = ").append(query).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(newQuery).toString());
        return newQuery;
    }

    /**
     * Rewrites query text in three steps: each " AS " becomes a single space, STORE gets AS back,
     * and the $BYTES$ marker is removed. The second step undoes the first for LOB storage clauses.
     * For example, STORE AS (TABLESPACE T) becomes STORE (TABLESPACE T) and then STORE AS
     * (TABLESPACE T) again, while A AS X stays A X.
     */
    protected final String preMapQuery(DBContext ctx, String query)
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("preMapQuery(DBContext ctx = ").append(ctx).append(", String query = ").append(query).append(")").toString(), "Method Started");
        String temp = replace(query, " AS ", " ");
        temp = replace(temp, "STORE", "STORE AS");
        String ret = replace(temp, "$BYTES$", "");
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("preMapQuery(DBContext ctx = ").append(ctx).append(", String query = ").append(temp).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(ret).toString());
        return ret;
    }

    /**
     * Dialect name reported to the rest of the layer: ORACLE.
     */
    protected String getName()
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", "getName()", "Method Started");
        String s = "ORACLE";
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", "getName()", (new StringBuffer()).append("Method Ended - return value = ").append(s).toString());
        return s;
    }

    /**
     * Both delimiters are a double quote, Oracle's quoted-identifier mark; a name in double quotes
     * is case-sensitive in Oracle.
     */
    protected String getPreDelimeter()
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", "getPreDelimeter()", "Method Started");
        String s = "\"";
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", "getPreDelimeter()", "Method Ended - return value = ");
        return s;
    }

    protected String getPostDelimeter()
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", "getPostDelimeter()", "Method Started");
        String s = "\"";
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", "getPostDelimeter()", "Method Ended - return value = ");
        return s;
    }

    /**
     * Returns the time zone offset in milliseconds. When the driver's product version, lower-cased
     * and trimmed, starts with oracle9i, the offset of DBTIMEZONE is queried from the database.
     * Any other version falls back to the JVM's default zone offset plus its current
     * daylight-saving offset. A query that returns no row throws SQLException.
     */
    protected long getCurrentTimeZone(DBContext ctx)
        throws SQLException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getCurrentTimeZone(DBContext ctx = ").append(ctx).append(")").toString(), "Method Started");
        Connection mConn = null;
        Statement stmt = null;
        ResultSet rs = null;
        try
        {
            mConn = ctx.getConnection();
            if(mConn.getMetaData().getDatabaseProductVersion().toLowerCase().trim().startsWith("oracle9i"))
            {
                stmt = mConn.createStatement();
                String sql = "SELECT TZ_OFFSET(DBTIMEZONE) FROM DUAL";
                rs = stmt.executeQuery(sql);
                if(!rs.next())
                    throw new SQLException("Unable to retrieve Database Time Zone");
                // TZ_OFFSET returns text made of a sign, hours, a colon and minutes, such as
                // -05:30 or +02:00.
                String dbTimeZone = rs.getString(1).trim();
                int sign = 1;
                int hour = 0;
                int minute = 0;
                int mill = 0;
                int colonIndex = dbTimeZone.indexOf(":");
                // A leading plus is cut off before parseInt, while a leading minus stays with the
                // hours; the sign is applied separately below to the absolute value. For example,
                // -05:30 gives hour -5 and minute 30, so mill = 5 * 3600000 + 30 * 60000 =
                // 19800000 and the result is -19800000. +02:00 gives 7200000.
                if(dbTimeZone.startsWith("+"))
                    hour = Integer.parseInt(dbTimeZone.substring(1, colonIndex));
                else
                    hour = Integer.parseInt(dbTimeZone.substring(0, colonIndex));
                minute = Integer.parseInt(dbTimeZone.substring(colonIndex + 1));
                mill = Math.abs(hour) * 3600 * 1000 + minute * 60 * 1000;
                sign = !dbTimeZone.startsWith("-") ? 1 : -1;
                long timeZoneLong = sign * mill;
                if(logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getCurrentTimeZone(DBContext ctx = ").append(ctx).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(timeZoneLong).toString());
                return timeZoneLong;
            }
            // Calendar field 15 is ZONE_OFFSET and field 16 is DST_OFFSET, both in milliseconds.
            // Their sum is the JVM's current offset from UTC, not the database server's. For
            // example, a zone one hour ahead of UTC during summer time gives 3600000 + 3600000 =
            // 7200000.
            Calendar cal = Calendar.getInstance();
            long ret = cal.get(15) + cal.get(16);
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getCurrentTimeZone(DBContext ctx = ").append(ctx).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(ret).toString());
            return ret;
        }
        finally
        {
            if(rs != null)
                try
                {
                    rs.close();
                }
                catch(SQLException exception)
                {
                    FFDCFilter.processException(exception, "com.ibm.wbimonitor.dblayer.database.OracleManager.getCurrentTimeZone", "1498", this);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("getCurrentTimeZone(DBContext ctx = ").append(ctx).append(")").toString(), "Exception Occured", exception);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("getCurrentTimeZone(DBContext ctx = ").append(ctx).append(")").toString(), "Exception Occured", exception);
                }
            if(stmt != null)
                try
                {
                    stmt.close();
                }
                catch(SQLException exception)
                {
                    FFDCFilter.processException(exception, "com.ibm.wbimonitor.dblayer.database.OracleManager.getCurrentTimeZone", "1512", this);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("getCurrentTimeZone(DBContext ctx = ").append(ctx).append(")").toString(), "Exception Occured", exception);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("getCurrentTimeZone(DBContext ctx = ").append(ctx).append(")").toString(), "Exception Occured", exception);
                }
            if(mConn != null)
                try
                {
                    mConn.close();
                }
                catch(SQLException exception)
                {
                    FFDCFilter.processException(exception, "com.ibm.wbimonitor.dblayer.database.OracleManager.getCurrentTimeZone", "1526", this);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("getCurrentTimeZone(DBContext ctx = ").append(ctx).append(")").toString(), "Exception Occured", exception);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("getCurrentTimeZone(DBContext ctx = ").append(ctx).append(")").toString(), "Exception Occured", exception);
                }
        }
    }

    /**
     * Returns the database server's SYSDATE, converted by TimeUtil.getTime, so the time comes from
     * the database clock rather than the JVM's. SYSDATE carries whole seconds only. A query that
     * returns no row throws SQLException.
     */
    protected long getCurrentTime(DBContext ctx)
        throws SQLException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getCurrentTime(DBContext ctx = ").append(ctx).append(")").toString(), "Method Started");
        Connection mConn = null;
        Statement stmt = null;
        ResultSet rs = null;
        try
        {
            mConn = ctx.getConnection();
            stmt = mConn.createStatement();
            String sql = "SELECT SYSDATE FROM DUAL";
            rs = stmt.executeQuery(sql);
            if(!rs.next())
                throw new SQLException("Unable to retrieve database time");
            long time = TimeUtil.getTime(rs.getTimestamp(1));
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getCurrentTime(DBContext ctx = ").append(ctx).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(time).toString());
            return time;
        }
        finally
        {
            if(rs != null)
                try
                {
                    rs.close();
                }
                catch(SQLException exception)
                {
                    FFDCFilter.processException(exception, "com.ibm.wbimonitor.dblayer.database.OracleManager.getCurrentTime", "1565", this);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("getCurrentTime(DBContext ctx = ").append(ctx).append(")").toString(), "Exception Occured", exception);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("getCurrentTime(DBContext ctx = ").append(ctx).append(")").toString(), "Exception Occured", exception);
                }
            if(stmt != null)
                try
                {
                    stmt.close();
                }
                catch(SQLException exception)
                {
                    FFDCFilter.processException(exception, "com.ibm.wbimonitor.dblayer.database.OracleManager.getCurrentTime", "1579", this);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("getCurrentTime(DBContext ctx = ").append(ctx).append(")").toString(), "Exception Occured", exception);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("getCurrentTime(DBContext ctx = ").append(ctx).append(")").toString(), "Exception Occured", exception);
                }
            if(mConn != null)
                try
                {
                    mConn.close();
                }
                catch(SQLException exception)
                {
                    FFDCFilter.processException(exception, "com.ibm.wbimonitor.dblayer.database.OracleManager.getCurrentTime", "1593", this);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("getCurrentTime(DBContext ctx = ").append(ctx).append(")").toString(), "Exception Occured", exception);
                    if(logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.WARNING, "OracleManager", (new StringBuffer()).append("getCurrentTime(DBContext ctx = ").append(ctx).append(")").toString(), "Exception Occured", exception);
                }
        }
    }

    /**
     * Returns an Oracle conversion expression for colName, chosen by castType. CHAR uses TO_CHAR;
     * SHORT, INTEGER and LONG use TRUNC(TO_NUMBER(x), 0) to drop any fraction; FLOAT and DOUBLE
     * use TO_NUMBER. DATE, TIME and TIMESTAMP use TO_DATE with the CAST_ masks. Matching is
     * case-sensitive, and any other castType gives an empty string.
     */
    protected String getTypecastExpression(String castType, String colName)
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getTypecastExpression(String castType = ").append(castType).append(", String colName = ").append(colName).append(")").toString(), "Method Started");
        String expr = "";
        // For TIMESTAMP, the text is cut before its first '.', dropping fractional seconds that
        // the mask does not describe. SUBSTR(x, 0, INSTR(x, '.') - 1) keeps the characters before
        // the dot, because Oracle treats start position 0 as 1. For example, text with 19
        // characters before the '.' gives INSTR 20 and a length of 19.
        if(castType.equals("CHAR"))
            expr = (new StringBuffer()).append("TO_CHAR(").append(colName).append(")").toString();
        else
        if(castType.equals("SHORT"))
            expr = (new StringBuffer()).append("TRUNC( TO_NUMBER(").append(colName).append("), 0)").toString();
        else
        if(castType.equals("INTEGER"))
            expr = (new StringBuffer()).append("TRUNC( TO_NUMBER(").append(colName).append("), 0)").toString();
        else
        if(castType.equals("LONG"))
            expr = (new StringBuffer()).append("TRUNC( TO_NUMBER(").append(colName).append("), 0)").toString();
        else
        if(castType.equals("FLOAT"))
            expr = (new StringBuffer()).append("TO_NUMBER(").append(colName).append(")").toString();
        else
        if(castType.equals("DOUBLE"))
            expr = (new StringBuffer()).append("TO_NUMBER(").append(colName).append(")").toString();
        else
        if(castType.equals("DATE"))
            expr = (new StringBuffer()).append("TO_DATE(").append(colName).append(",").append("'yyyy-mm-dd'").append(")").toString();
        else
        if(castType.equals("TIME"))
            expr = (new StringBuffer()).append("TO_DATE(").append(colName).append(",").append("'hh:mi:ss'").append(")").toString();
        else
        if(castType.equals("TIMESTAMP"))
            expr = (new StringBuffer()).append("TO_DATE(SUBSTR(").append(colName).append(", 0, INSTR(").append(colName).append(", '.') - 1)").append(",").append("'yyyy-mm-dd hh24:mi:ss'").append(")").toString();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getTypecastExpression(String castType = ").append(castType).append(", String colName = ").append(colName).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(expr).toString());
        return expr;
    }

    /**
     * Binds a BLOB parameter from the locator an OracleUpdateQuery stored for it. JDBC parameter
     * numbers start at 1 and the locator map at 0, so parameter n reads the locator stored for
     * column position n - 1. Any other query type throws IllegalStateException.
     */
    protected void setBlob(PreparedStatement stmt, int columnIndex, AbstractQuery query)
        throws SQLException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("setBlob(PreparedStatement stmt = ").append(stmt).append(", int index = ").append(columnIndex).append(", AbstractQuery query = ").append(query).append(")").toString(), "Method Started");
        if(query instanceof OracleUpdateQuery)
            stmt.setBlob(columnIndex, ((OracleUpdateQuery)query).getBlobValue(columnIndex - 1));
        else
            throw new IllegalStateException("Blob column can not be used as a parameter in condition.");
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("setBlob(PreparedStatement stmt = ").append(stmt).append(", int index = ").append(columnIndex).append(", AbstractQuery query = ").append(query).append(")").toString(), "Method Ended");
    }

    /**
     * Reads a whole BLOB column into a byte array, starting at offset 1 for length() bytes. The
     * int cast takes the value to be below Integer.MAX_VALUE bytes. For SQL NULL, getBlob returns
     * null and the length() call throws NullPointerException.
     */
    protected byte[] getBlob(ResultSet rs, int column)
        throws SQLException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getBlob(ResultSet rs = ").append(rs).append(", int index = ").append(column).append(")").toString(), "Method Started");
        Blob b = rs.getBlob(column);
        byte ret[] = b.getBytes(1L, (int)b.length());
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getBlob(ResultSet rs = ").append(rs).append(", int index = ").append(column).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(ret).toString());
        return ret;
    }

    /**
     * Same reading and limits as the index overload, with the column looked up by name.
     */
    protected byte[] getBlob(ResultSet rs, String columnName)
        throws SQLException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getBlob(ResultSet rs = ").append(rs).append(", String colName = ").append(columnName).append(")").toString(), "Method Started");
        Blob b = rs.getBlob(columnName);
        byte ret[] = b.getBytes(1L, (int)b.length());
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getBlob(ResultSet rs = ").append(rs).append(", String colName = ").append(columnName).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(ret).toString());
        return ret;
    }

    /**
     * CLOB counterpart of setBlob. Parameter n is bound to the locator that setClobValue stored
     * for position n - 1, and any query that is not an OracleUpdateQuery throws
     * IllegalStateException.
     */
    protected void setClob(PreparedStatement stmt, int columnIndex, AbstractQuery query)
        throws SQLException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("setClob(PreparedStatement stmt = ").append(stmt).append(", int index = ").append(columnIndex).append(", AbstractQuery query = ").append(query).append(")").toString(), "Method Started");
        if(query instanceof OracleUpdateQuery)
            stmt.setClob(columnIndex, ((OracleUpdateQuery)query).getClobValue(columnIndex - 1));
        else
            throw new IllegalStateException("Clob column can not be used as a parameter in condition.");
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("setClob(PreparedStatement stmt = ").append(stmt).append(", int index = ").append(columnIndex).append(", AbstractQuery query = ").append(query).append(")").toString(), "Method Ended");
    }

    /**
     * Reads a whole CLOB as a String through getSubString(1, length). The cast requires the Oracle
     * driver's CLOB class, and the int cast limits the length in the same way as in getBlob.
     */
    protected String getClob(ResultSet rs, int column)
        throws SQLException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getClob(ResultSet rs = ").append(rs).append(", int index = ").append(column).append(")").toString(), "Method Started");
        CLOB c = (CLOB)rs.getClob(column);
        String ret = c.getSubString(1L, (int)c.length());
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getClob(ResultSet rs = ").append(rs).append(", int index = ").append(column).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(ret).toString());
        return ret;
    }

    /**
     * Name-based overload of getClob, with the same cast and length limit.
     */
    protected String getClob(ResultSet rs, String columnName)
        throws SQLException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getClob(ResultSet rs = ").append(rs).append(", String colName = ").append(columnName).append(")").toString(), "Method Started");
        CLOB c = (CLOB)rs.getClob(columnName);
        String ret = c.getSubString(1L, (int)c.length());
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getClob(ResultSet rs = ").append(rs).append(", String colName = ").append(columnName).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(ret).toString());
        return ret;
    }

    /**
     * Reports whether ALL_TRIGGERS has a row with exactly this trigger name and table name.
     * ALL_TRIGGERS lists triggers visible to the current user in any schema, and Oracle stores
     * unquoted names in upper case, so the arguments must match that stored form. The connection
     * belongs to the caller and stays open; only the statement and result set are closed.
     */
    protected boolean isTriggerCreated(Connection con, String trigger, String table)
        throws SQLException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("isTriggerCreated(Connection connection = ").append(con).append(", String trigger = ").append(trigger).append(", String table = ").append(table).append(")").toString(), "Method Started");
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            String sql = "SELECT TRIGGER_NAME, TABLE_NAME FROM ALL_TRIGGERS WHERE TRIGGER_NAME = ? AND TABLE_NAME = ?";
            stmt = con.prepareStatement(sql);
            stmt.setString(1, trigger);
            stmt.setString(2, table);
            rs = stmt.executeQuery();
            boolean ret = rs.next();
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("isTriggerCreated(Connection connection = ").append(con).append(", String trigger = ").append(trigger).append(", String table = ").append(table).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(ret).toString());
            return ret;
        }
        finally
        {
            if(rs != null)
                rs.close();
            if(stmt != null)
                stmt.close();
        }
    }

    /**
     * Builds the value for a Timestamp column, whose Oracle type in fTypesMapping is the schema's
     * TIMESTAMP_WF, by passing the context and time to TIMESTAMP_WF.getTimestamp.
     */
    protected Object createTimestamp(DBContext ctx, long time)
        throws SQLException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("createTimestamp(DBContext ctx = ").append(ctx).append(", long time = ").append(time).append(")").toString(), "Method Started");
        Object ret = TIMESTAMP_WF.getTimestamp(ctx, time);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("createTimestamp(DBContext ctx = ").append(ctx).append(", long time = ").append(time).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(ret).toString());
        return ret;
    }

    /**
     * Reads the database character set from SYS.V_$NLS_PARAMETERS and maps it to a Java charset
     * name through fDatabaseLocaleMapping. Returns null when the view returns no row or the
     * character set has no entry in the map. The return inside try still runs the finally block
     * before the value is handed back.
     */
    protected String getDBEncoding(DBContext ctx)
        throws SQLException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getDBEncoding(DBContext ctx = ").append(ctx).append(")").toString(), "Method Started");
        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            con = ctx.getConnection();
            stmt = con.prepareStatement("SELECT VALUE FROM SYS.V_$NLS_PARAMETERS WHERE PARAMETER = 'NLS_CHARACTERSET'");
            rs = stmt.executeQuery();
            if(rs.next())
                return (String)fDatabaseLocaleMapping.get(rs.getString("VALUE"));
        }
        finally
        {
            if(rs != null)
                rs.close();
            if(stmt != null)
                stmt.close();
            if(con != null)
                con.close();
        }
        return null;
    }

    /**
     * Fills fDatabaseLocaleMapping from Oracle character set names to Java charset names.
     * HashMap.put replaces an existing entry, so for a name listed twice the later line wins.
     * WE8EBCDIC37C ends as windows-1256, WE8EBCDIC500C as windows-1255 and AR8ISO8859P6 as
     * windows-1256. Repeats such as ZHS16CGB231280, IW8ISO8859P8, IW7IS960 and AR8ARABICMAC map to
     * the same value both times.
     */
    private void loadDatabaseLocalMapping()
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", "loadDatabaseLocalMapping()", "Method Started");
        fDatabaseLocaleMapping.put("ZHT16BIG5", "Big5");
        fDatabaseLocaleMapping.put("ZHS16CGB231280", "windows-936");
        fDatabaseLocaleMapping.put("JA16EUC", "Shift_JIS");
        fDatabaseLocaleMapping.put("JA16EUCYEN", "Shift_JIS");
        fDatabaseLocaleMapping.put("JA16EUCFIXED", "Shift_JIS");
        fDatabaseLocaleMapping.put("ZHT32EUC", "Big5");
        fDatabaseLocaleMapping.put("ZHT32EUCFIXED", "Big5");
        fDatabaseLocaleMapping.put("ZHS16GBK", "windows-936");
        fDatabaseLocaleMapping.put("ZHS16GBKFIXED", "windows-936");
        fDatabaseLocaleMapping.put("ZHT16CCDC", "Big5");
        fDatabaseLocaleMapping.put("JA16DBCS", "Shift_JIS");
        fDatabaseLocaleMapping.put("JA16EBCDIC930", "Shift_JIS");
        fDatabaseLocaleMapping.put("JA16DBCSFIXED", "Shift_JIS");
        fDatabaseLocaleMapping.put("KO16DBCS", "windows-949");
        fDatabaseLocaleMapping.put("KO16DBCSFIXED", "windows-949");
        fDatabaseLocaleMapping.put("ZHS16DBCS", "windows-936");
        fDatabaseLocaleMapping.put("ZHS16CGB231280", "windows-936");
        fDatabaseLocaleMapping.put("ZHS16DBCSFIXED", "windows-936");
        fDatabaseLocaleMapping.put("ZHT16DBCS", "Big5");
        fDatabaseLocaleMapping.put("ZHT16DBCSFIXED", "Big5");
        fDatabaseLocaleMapping.put("KO16KSC5601", "windows-949");
        fDatabaseLocaleMapping.put("KO16KSCCS", "windows-949");
        fDatabaseLocaleMapping.put("KO16KSC5601FIXED", "windows-949");
        fDatabaseLocaleMapping.put("JA16VMS", "Shift_JIS");
        fDatabaseLocaleMapping.put("ZHS16MACCGB231280", "windows-936");
        fDatabaseLocaleMapping.put("JA16MACSJIS", "Shift_JIS");
        fDatabaseLocaleMapping.put("ZHT16MSWIN950", "Big5");
        fDatabaseLocaleMapping.put("KO16MSWIN949", "windows-949");
        fDatabaseLocaleMapping.put("JA16SJIS", "Shift_JIS");
        fDatabaseLocaleMapping.put("JA16SJISFIXED", "Shift_JIS");
        fDatabaseLocaleMapping.put("JA16SJISYEN", "Shift_JIS");
        fDatabaseLocaleMapping.put("ZHT32SOPS", "Big5");
        fDatabaseLocaleMapping.put("ZHT16DBT", "Big5");
        fDatabaseLocaleMapping.put("ZHT16BIG5FIXED", "Big5");
        fDatabaseLocaleMapping.put("ZHT32TRIS", "Big5");
        fDatabaseLocaleMapping.put("ZHT32TRISFIXED", "Big5");
        fDatabaseLocaleMapping.put("US7ASCII", "windows-1252");
        fDatabaseLocaleMapping.put("SF7ASCII", "windows-1252");
        fDatabaseLocaleMapping.put("YUG7ASCII", "windows-1252");
        fDatabaseLocaleMapping.put("RU8BESTA", "windows-1252");
        fDatabaseLocaleMapping.put("EL8GCOS7", "windows-1252");
        fDatabaseLocaleMapping.put("WE8GCOS7", "windows-1252");
        fDatabaseLocaleMapping.put("EL8DEC", "windows-1252");
        fDatabaseLocaleMapping.put("WE8DEC", "windows-1252");
        fDatabaseLocaleMapping.put("D7DEC", "windows-1252");
        fDatabaseLocaleMapping.put("F7DEC", "windows-1252");
        fDatabaseLocaleMapping.put("S7DEC", "windows-1252");
        fDatabaseLocaleMapping.put("E7DEC", "windows-1252");
        fDatabaseLocaleMapping.put("NDK7DEC", "windows-1252");
        fDatabaseLocaleMapping.put("I7DEC", "windows-1252");
        fDatabaseLocaleMapping.put("NL7DEC", "windows-1252");
        fDatabaseLocaleMapping.put("CH7DEC", "windows-1252");
        fDatabaseLocaleMapping.put("SF7DEC", "windows-1252");
        fDatabaseLocaleMapping.put("WE8DG", "windows-1252");
        fDatabaseLocaleMapping.put("WE8EBCDIC37C", "windows-1252");
        fDatabaseLocaleMapping.put("WE8EBCDIC37", "windows-1252");
        fDatabaseLocaleMapping.put("D8EBCDIC273", "windows-1252");
        fDatabaseLocaleMapping.put("DK8EBCDIC277", "windows-1252");
        fDatabaseLocaleMapping.put("S8EBCDIC278", "windows-1252");
        fDatabaseLocaleMapping.put("I8EBCDIC280", "windows-1252");
        fDatabaseLocaleMapping.put("WE8EBCDIC284", "windows-1252");
        fDatabaseLocaleMapping.put("WE8EBCDIC285", "windows-1252");
        fDatabaseLocaleMapping.put("WE8EBCDIC1047", "windows-1252");
        fDatabaseLocaleMapping.put("WE8EBCDIC1140", "windows-1252");
        fDatabaseLocaleMapping.put("WE8EBCDIC1140C", "windows-1252");
        fDatabaseLocaleMapping.put("WE8EBCDIC1145", "windows-1252");
        fDatabaseLocaleMapping.put("WE8EBCDIC1146", "windows-1252");
        fDatabaseLocaleMapping.put("WE8EBCDIC1148", "windows-1252");
        fDatabaseLocaleMapping.put("WE8EBCDIC1148C", "windows-1252");
        fDatabaseLocaleMapping.put("F8EBCDIC297", "windows-1252");
        fDatabaseLocaleMapping.put("WE8EBCDIC500C", "windows-1252");
        fDatabaseLocaleMapping.put("WE8EBCDIC500", "windows-1252");
        fDatabaseLocaleMapping.put("EE8EBCDIC870", "windows-1252");
        fDatabaseLocaleMapping.put("EE8EBCDIC870C", "windows-1252");
        fDatabaseLocaleMapping.put("EE8EBCDIC870S", "windows-1252");
        fDatabaseLocaleMapping.put("WE8EBCDIC871", "windows-1252");
        fDatabaseLocaleMapping.put("EL8EBCDIC875", "windows-1252");
        fDatabaseLocaleMapping.put("EL8EBCDIC875S", "windows-1252");
        fDatabaseLocaleMapping.put("CL8EBCDIC1025", "windows-1252");
        fDatabaseLocaleMapping.put("CL8EBCDIC1025C", "windows-1252");
        fDatabaseLocaleMapping.put("CL8EBCDIC1025S", "windows-1252");
        fDatabaseLocaleMapping.put("CL8EBCDIC1025X", "windows-1252");
        fDatabaseLocaleMapping.put("BLT8EBCDIC1112", "windows-1252");
        fDatabaseLocaleMapping.put("BLT8EBCDIC1112S", "windows-1252");
        fDatabaseLocaleMapping.put("D8EBCDIC1141", "windows-1252");
        fDatabaseLocaleMapping.put("DK8EBCDIC1142", "windows-1252");
        fDatabaseLocaleMapping.put("S8EBCDIC1143", "windows-1252");
        fDatabaseLocaleMapping.put("I8EBCDIC1144", "windows-1252");
        fDatabaseLocaleMapping.put("F8EBCDIC1147", "windows-1252");
        fDatabaseLocaleMapping.put("EEC8EUROASCI", "windows-1252");
        fDatabaseLocaleMapping.put("EEC8EUROPA3", "windows-1252");
        fDatabaseLocaleMapping.put("LA8PASSPORT", "windows-1252");
        fDatabaseLocaleMapping.put("WE8HP", "windows-1252");
        fDatabaseLocaleMapping.put("WE8ROMAN8", "windows-1252");
        fDatabaseLocaleMapping.put("HU8CWI2", "windows-1252");
        fDatabaseLocaleMapping.put("HU8ABMOD", "windows-1252");
        fDatabaseLocaleMapping.put("LV8RST104090", "windows-1252");
        fDatabaseLocaleMapping.put("US8PC437", "windows-1252");
        fDatabaseLocaleMapping.put("BG8PC437S", "windows-1252");
        fDatabaseLocaleMapping.put("EL8PC437S", "windows-1252");
        fDatabaseLocaleMapping.put("EL8PC737", "windows-1252");
        fDatabaseLocaleMapping.put("LT8PC772", "windows-1252");
        fDatabaseLocaleMapping.put("LT8PC774", "windows-1252");
        fDatabaseLocaleMapping.put("BLT8PC775", "windows-1252");
        fDatabaseLocaleMapping.put("WE8PC850", "windows-1252");
        fDatabaseLocaleMapping.put("EL8PC851", "windows-1252");
        fDatabaseLocaleMapping.put("EE8PC852", "windows-1252");
        fDatabaseLocaleMapping.put("RU8PC855", "windows-1252");
        fDatabaseLocaleMapping.put("WE8PC858", "windows-1252");
        fDatabaseLocaleMapping.put("WE8PC860", "windows-1252");
        fDatabaseLocaleMapping.put("IS8PC861", "windows-1252");
        fDatabaseLocaleMapping.put("CDN8PC863", "windows-1252");
        fDatabaseLocaleMapping.put("N8PC865", "windows-1252");
        fDatabaseLocaleMapping.put("RU8PC866", "windows-1252");
        fDatabaseLocaleMapping.put("EL8PC869", "windows-1252");
        fDatabaseLocaleMapping.put("LV8PC1117", "windows-1252");
        fDatabaseLocaleMapping.put("US8ICL", "windows-1252");
        fDatabaseLocaleMapping.put("WE8ICL", "windows-1252");
        fDatabaseLocaleMapping.put("WE8ISOICLUK", "windows-1252");
        fDatabaseLocaleMapping.put("WE8ISO8859P1", "windows-1252");
        fDatabaseLocaleMapping.put("EE8ISO8859P2", "windows-1252");
        fDatabaseLocaleMapping.put("SE8ISO8859P3", "windows-1252");
        fDatabaseLocaleMapping.put("NEE8ISO8859P4", "windows-1252");
        fDatabaseLocaleMapping.put("CL8ISO8859P5", "windows-1252");
        fDatabaseLocaleMapping.put("AR8ISO8859P6", "windows-1252");
        fDatabaseLocaleMapping.put("EL8ISO8859P7", "windows-1252");
        fDatabaseLocaleMapping.put("IW8ISO8859P8", "windows-1255");
        fDatabaseLocaleMapping.put("NE8ISO8859P10", "windows-1252");
        fDatabaseLocaleMapping.put("WE8ISO8859P15", "windows-1252");
        fDatabaseLocaleMapping.put("LA8ISO6937", "windows-1252");
        fDatabaseLocaleMapping.put("IW7IS960", "windows-1255");
        fDatabaseLocaleMapping.put("AR8ARABICMAC", "windows-1256");
        fDatabaseLocaleMapping.put("EE8MACCE", "windows-1252");
        fDatabaseLocaleMapping.put("EE8MACCROATIAN", "windows-1252");
        fDatabaseLocaleMapping.put("WE8MACROMAN8", "windows-1252");
        fDatabaseLocaleMapping.put("EL8MACGREEK", "windows-1252");
        fDatabaseLocaleMapping.put("IS8MACICELANDIC", "windows-1252");
        fDatabaseLocaleMapping.put("CL8MACCYRILLIC", "windows-1252");
        fDatabaseLocaleMapping.put("AR8ARABICMACS", "windows-1256");
        fDatabaseLocaleMapping.put("EE8MACCES", "windows-1252");
        fDatabaseLocaleMapping.put("EE8MACCROATIANS", "windows-1252");
        fDatabaseLocaleMapping.put("WE8MACROMAN8S", "windows-1252");
        fDatabaseLocaleMapping.put("CL8MACCYRILLICS", "windows-1252");
        fDatabaseLocaleMapping.put("EL8MACGREEKS", "windows-1252");
        fDatabaseLocaleMapping.put("IS8MACICELANDICS", "windows-1252");
        fDatabaseLocaleMapping.put("BG8MSWIN", "windows-1252");
        fDatabaseLocaleMapping.put("EE8MSWIN1250", "windows-1250");
        fDatabaseLocaleMapping.put("CL8MSWIN1251", "windows-1251");
        fDatabaseLocaleMapping.put("WE8MSWIN1252", "windows-1252");
        fDatabaseLocaleMapping.put("EL8MSWIN1253", "windows-1253");
        fDatabaseLocaleMapping.put("BLT8MSWIN1257", "windows-1257");
        fDatabaseLocaleMapping.put("WE8NCR4970", "windows-1252");
        fDatabaseLocaleMapping.put("WE8NEXTSTEP", "windows-1252");
        fDatabaseLocaleMapping.put("CL8KOI8R", "windows-1252");
        fDatabaseLocaleMapping.put("AR8APTEC715", "windows-1256");
        fDatabaseLocaleMapping.put("AR8APTEC715T", "windows-1256");
        fDatabaseLocaleMapping.put("AR8ASMO708PLUS", "windows-1256");
        fDatabaseLocaleMapping.put("AR8ASMO8X", "windows-1256");
        fDatabaseLocaleMapping.put("AR8ADOS710", "windows-1256");
        fDatabaseLocaleMapping.put("AR8ADOS710T", "windows-1256");
        fDatabaseLocaleMapping.put("AR8ADOS720", "windows-1256");
        fDatabaseLocaleMapping.put("AR8ADOS720T", "windows-1256");
        fDatabaseLocaleMapping.put("WE8EBCDIC37C", "windows-1256");
        fDatabaseLocaleMapping.put("IW8EBCDIC424", "windows-1255");
        fDatabaseLocaleMapping.put("IW8EBCDIC424S", "windows-1255");
        fDatabaseLocaleMapping.put("WE8EBCDIC500C", "windows-1255");
        fDatabaseLocaleMapping.put("IW8EBCDIC1086", "windows-1255");
        fDatabaseLocaleMapping.put("AR8EBCDIC420S", "windows-1256");
        fDatabaseLocaleMapping.put("AR8EBCDICX", "windows-1256");
        fDatabaseLocaleMapping.put("AR8HPARABIC8T", "windows-1256");
        fDatabaseLocaleMapping.put("IW8PC1507", "windows-1255");
        fDatabaseLocaleMapping.put("AR8ISO8859P6", "windows-1256");
        fDatabaseLocaleMapping.put("IW8ISO8859P8", "windows-1255");
        fDatabaseLocaleMapping.put("IW7IS960", "windows-1255");
        fDatabaseLocaleMapping.put("IW8MACHEBREW", "windows-1255");
        fDatabaseLocaleMapping.put("AR8ARABICMAC", "windows-1256");
        fDatabaseLocaleMapping.put("AR8ARABICMACT", "windows-1256");
        fDatabaseLocaleMapping.put("IW8MACHEBREWS", "windows-1255");
        fDatabaseLocaleMapping.put("AR8ARABICMACS", "windows-1256");
        fDatabaseLocaleMapping.put("IW8MSWIN1255", "windows-1255");
        fDatabaseLocaleMapping.put("AR8MSWIN1256", "windows-1256");
        fDatabaseLocaleMapping.put("AR8MUSSAD768", "windows-1256");
        fDatabaseLocaleMapping.put("AR8MUSSAD768T", "windows-1256");
        fDatabaseLocaleMapping.put("AR8NAFITHA711", "windows-1256");
        fDatabaseLocaleMapping.put("AR8NAFITHA711T", "windows-1256");
        fDatabaseLocaleMapping.put("AR8NAFITHA721", "windows-1256");
        fDatabaseLocaleMapping.put("AR8NAFITHA721T", "windows-1256");
        fDatabaseLocaleMapping.put("AR8SAKHR706", "windows-1256");
        fDatabaseLocaleMapping.put("AR8SAKHR707", "windows-1256");
        fDatabaseLocaleMapping.put("AR8SAKHR707T", "windows-1256");
        fDatabaseLocaleMapping.put("AR8XBASIC", "windows-1256");
        // Unicode character sets map to UTF-8. A name missing from this map makes getDBEncoding
        // return null.
        fDatabaseLocaleMapping.put("AL24UTFFSS", "UTF-8");
        fDatabaseLocaleMapping.put("UTF8", "UTF-8");
        fDatabaseLocaleMapping.put("UTFE", "UTF-8");
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", "loadDatabaseLocalMapping()", "Method Ended");
    }

    /**
     * Returns true only for SQLState 61000 with vendor code 60, or SQLState 42000 with vendor code
     * 2049. State and code must both match, so code 60 with any other state gives false, as does
     * an exception whose state is null.
     */
    protected boolean shouldRollbackTransaction(SQLException exception)
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("shouldRollbackTransaction(SQLException exception = ").append(exception).append(")").toString(), "Method Started");
        if("61000".equals(exception.getSQLState()) && exception.getErrorCode() == 60 || "42000".equals(exception.getSQLState()) && exception.getErrorCode() == 2049)
        {
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("shouldRollbackTransaction(SQLException exception = ").append(exception).append(")").toString(), "Method Ended - return value = true");
            return true;
        }
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("shouldRollbackTransaction(SQLException exception = ").append(exception).append(")").toString(), "Method Ended - return value = false");
        return false;
    }

    /**
     * Returns CREATE SEQUENCE with MINVALUE start, then MAXVALUE end (or NOMAXVALUE when end is
     * -1), INCREMENT BY step and ORDER. It returns null for a sequence marked to be ignored on
     * Oracle. With no START WITH, an ascending sequence starts at MINVALUE. For example, start 1,
     * end -1 and step 1 give CREATE SEQUENCE <S> MINVALUE 1 NOMAXVALUE  INCREMENT BY 1 ORDER.
     */
    protected String getCreateSequenceSql(Sequence sequence, String schema)
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getCreateSequenceSql(Sequence sequence = ").append(sequence).append(", String schema = ").append(schema).append(")").toString(), "Method Started");
        String sqlStr = null;
        if(!sequence.getIgnoreOracle())
        {
            sqlStr = (new StringBuffer()).append("CREATE SEQUENCE ").append(getQualifiedSqlName(schema, sequence.getSqlName())).append(" MINVALUE ").append(sequence.getStart()).append(sequence.getEnd() != -1 ? (new StringBuffer()).append(" MAXVALUE ").append((new Integer(sequence.getEnd())).toString()).toString() : " NOMAXVALUE ").append(" INCREMENT BY ").append(sequence.getStep()).append(" ORDER").toString();
        }
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getCreateSequenceSql(Sequence sequence = ").append(sequence).append(", String schema = ").append(schema).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(sqlStr).toString());
        return sqlStr;
    }

    /**
     * DROP SEQUENCE for the schema-qualified name, or null for a sequence ignored on Oracle,
     * matching getCreateSequenceSql.
     */
    protected String getDropSequenceSql(Sequence sequence, String schema)
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getDropSequenceSql(Sequence sequence = ").append(sequence).append(", String schema = ").append(schema).append(")").toString(), "Method Started");
        String sqlStr = null;
        if(!sequence.getIgnoreOracle())
            sqlStr = (new StringBuffer()).append("DROP SEQUENCE ").append(getQualifiedSqlName(schema, sequence.getSqlName())).toString();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getDropSequenceSql(Sequence sequence = ").append(sequence).append(", String schema = ").append(schema).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(sqlStr).toString());
        return sqlStr;
    }

    /**
     * Returns an expression such as $SCHEMA$.SEQ.NEXTVAL followed by a space, to be placed inside
     * a statement. The $SCHEMA$ marker is the one mapSchema replaces with the schema or strips
     * together with its dot.
     */
    protected String getSequenceNextValueSql(String sequenceName)
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getSequenceNextValueSql(String sequenceName = ").append(sequenceName).append(")").toString(), "Method Started");
        String sql = (new StringBuffer()).append("$SCHEMA$.").append(sequenceName).append(".NEXTVAL ").toString();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getSequenceNextValueSql(String sequenceName = ").append(sequenceName).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(sql).toString());
        return sql;
    }

    /**
     * Builds an Oracle FROM list and join condition for a view. The master table from
     * getMasterTable comes first. Each other table follows in requiredTables order, after a comma,
     * and its join condition is added to tableJoinSql, joined by AND. Join types 2 and 3 get
     * Oracle's (+) outer-join marker. A full outer join (type 4) or an unknown type throws
     * IllegalStateException.
     */
    protected void getFromPhrase(HashMap requiredTablesMap, ArrayList requiredTables, StringBuffer fromSection, StringBuffer tableJoinSql, String schema)
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getFromPhrase(HashMap viewTables = ").append(requiredTablesMap).append(", ArrayList requiredTables = ").append(requiredTables).append(", StringBuffer tableSection = ").append(fromSection).append(", StringBuffer joinSection = ").append(tableJoinSql).append(", String schema = ").append(schema).append(")").toString(), "Method Started");
        // Copying the alias map lets tables be removed as they are placed without changing the
        // caller's map.
        HashMap requiredTableNamesMap = new HashMap();
        Set keySet = requiredTablesMap.keySet();
        String alias;
        for(Iterator it = keySet.iterator(); it.hasNext(); requiredTableNamesMap.put(alias, requiredTablesMap.get(alias)))
            alias = (String)it.next();

        ViewTableDef masterTable = getMasterTable(requiredTablesMap);
        fromSection.append((new StringBuffer()).append(getQualifiedSqlName(schema, masterTable.getSqlName())).append(" ").append(masterTable.getAlias()).toString());
        // Removing the master alias keeps it from being added a second time if requiredTables also
        // lists it.
        requiredTableNamesMap.remove(masterTable.getAlias());
        boolean joinSqlSet = false;
        for(int i = 0; i < requiredTables.size(); i++)
        {
            // Aliases in requiredTables that are not in the map, or that were already placed, are
            // skipped, so a repeated alias appears once.
            if(!requiredTableNamesMap.containsKey(requiredTables.get(i)))
                continue;
            ViewTableDef table = (ViewTableDef)requiredTableNamesMap.get(requiredTables.get(i));
            fromSection.append(",");
            fromSection.append((new StringBuffer()).append(getQualifiedSqlName(schema, table.getSqlName())).append(" ").append(table.getAlias()).toString());
            // The first placed table's condition is written without a leading AND; each later one
            // is preceded by AND.
            if(joinSqlSet)
                tableJoinSql.append(" AND ");
            else
                joinSqlSet = true;
            String oldJoinCondition = table.getJoinCondition();
            String newJoinCondition = null;
            switch(table.getJoinType())
            {
            // Type 1 keeps the condition as written, which gives an inner join.
            case 1: // '\001'
                newJoinCondition = oldJoinCondition;
                break;

            // Type 2 appends (+) at the very end of the condition, marking its last operand as the
            // side that may have no matching row. For example, M.ID = T.MID becomes M.ID =
            // T.MID(+).
            case 2: // '\002'
                newJoinCondition = (new StringBuffer()).append(oldJoinCondition).append("(+)").toString();
                break;

            // Type 3 puts (+) on the operand before the first '='. For example, M.ID = T.MID
            // becomes M.ID (+) = T.MID, because firstPart keeps the space before '='. A condition
            // without '=' makes indexOf return -1, and substring then throws
            // StringIndexOutOfBoundsException.
            case 3: // '\003'
                String firstPart = oldJoinCondition.substring(0, oldJoinCondition.indexOf("="));
                String secondPart = oldJoinCondition.substring(oldJoinCondition.indexOf("="));
                newJoinCondition = (new StringBuffer()).append(firstPart).append("(+) ").append(secondPart).toString();
                break;

            case 4: // '\004'
                throw new IllegalStateException("Full outer join not supported for Oracle");

            default:
                throw new IllegalStateException();
            }
            // Removing the placed alias means a later repeat of it in requiredTables fails the
            // containsKey check and is skipped.
            requiredTableNamesMap.remove(requiredTables.get(i));
            tableJoinSql.append(newJoinCondition);
        }

        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getFromPhrase(HashMap viewTables = ").append(requiredTablesMap).append(", ArrayList requiredTables = ").append(requiredTables).append(", StringBuffer tableSection = ").append(fromSection).append(", StringBuffer joinSection = ").append(tableJoinSql).append(", String schema = ").append(schema).append(")").toString(), "Method Ended");
    }

    public long getSequenceNextValue(DBContext ctx, Sequence seq)
        throws SQLException
    {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getSequenceNextValue(DBContext ctx = ").append(ctx).append(", Sequence seq = ").append(seq).append(")").toString(), "Method Started");
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "OracleManager", (new StringBuffer()).append("getSequenceNextValue(DBContext ctx = ").append(ctx).append(", Sequence seq = ").append(seq).append(")").toString(), (new StringBuffer()).append("Method Ended - return value = ").append(0L).toString());
        return 0L;
    }

    static 
    {
        logger = Logger.getLogger(OracleManager.class.getName());
    }
}
