/*
 * Copies rows of the META_KPI_T table into MetaKpi objects and back through JDBC, building every
 * SQL string at call time from pmi's schema prefix and one branch per database dialect. Reads
 * funnel through resultToMember, which advances a ResultSet one row and copies its 35 columns by
 * position into a MetaKpi. Writes funnel through memberToStatement, which binds the same 35 fields
 * in the same order to a statement from newInsertStatement or newUpdateStatement; insert and
 * update only bind, and running that statement is left to the caller. The single-row lookups,
 * locks and deletes prepare, run and close their own statement. The openFetch methods instead hand
 * a live statement and result set to a DbAccFetchContext, which the caller drains with fetch and
 * releases with close.
 */
package com.ibm.wbimonitor.persistence;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Stateless helper with package access: its one field is a constant and every method is static, so
 * all per-call state lives in the pmi, DbAccFetchContext, MetaKpi or statement passed in.
 */
class DbAccMetaKpi {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2001, 2007";


    /**
     * Moves the cursor of rs one row and, if a row is there, copies all 35 columns into me by
     * position and returns true. It returns false when the result set is exhausted. select and
     * fetch both depend on this: select calls it once for a primary-key lookup, and fetch calls it
     * once per row of an open fetch context. dbSystem is used only to choose the UTC calendar for
     * the three timestamp columns.
     */
    private static final boolean resultToMember(   short           dbSystem
                                                ,  ResultSet       rs
                                                ,  MetaKpi         me
                                                )
                                                throws SQLException 
    {
        boolean  doesMemberExist;

        // Calling next() here means each call uses up exactly one row. A caller that also called
        // rs.next() before this method would silently skip a row.
        doesMemberExist = rs.next();

        // When no row is left, me is not touched at all and keeps whatever values it held before
        // the call, so callers must rely on the returned flag and not on the fields.
        if (doesMemberExist) {

            // Column indexes 1 to 35 follow the select list used by select and every openFetch
            // method. Those lists name the columns differently for dbSystem 4, but the order is
            // the same, so one index mapping serves all dialects. Adding or reordering a column
            // means changing every select list, memberToStatement and the INSERT and UPDATE texts
            // together.
            me._pk._strKpiId =  rs.getString(1);
			
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, String.valueOf(me._pk._strKpiId)); 

            // KPI_ID, MODEL_ID and VERSION are read without a wasNull test; under JDBC getString
            // already yields null for SQL NULL, and getLong yields 0.
            me._strModelId =  rs.getString(2);

            me._strKpiContextId =  rs.getString(3);
            // wasNull reports on the column read most recently, so each test has to come straight
            // after its own get call; putting another read in between would make it test the wrong
            // column.
            if (  rs.wasNull() ) {
                me._strKpiContextId = null;
            }

            // VERSION and KPI_ID together form the primary key in me._pk, the pair every keyed
            // statement in this class matches on.
            me._pk._lVersion =  rs.getLong(4);
			
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, String.valueOf(me._pk._lVersion)); 

            me._strDisplayName =  rs.getString(5);
            if (  rs.wasNull() ) {
                me._strDisplayName = null;
            }

            me._strDescription =  rs.getString(6);
            if (  rs.wasNull() ) {
                me._strDescription = null;
            }

            // Primitive short fields have no null state: a SQL NULL in KPI_ORIGIN, KPI_DATA_TYPE,
            // KPI_RANGE_TYPE, KPI_CALC_METHOD, VIEW_ACCESS, FORMAT_PERCENTAGE or VERSION_ID
            // arrives as 0 and cannot be told apart from a stored 0. memberToStatement writes
            // these fields back the same way, with no setNull branch.
            me._sKpiOrigin =  rs.getShort(7);

            me._sKpiDataType =  rs.getShort(8);

            // getDouble returns 0.0 for SQL NULL, so the value is boxed first and replaced by null
            // when wasNull says so. A NULL TARGET therefore becomes null, while a stored 0.0 stays
            // Double 0.0, and memberToStatement turns the null back into a SQL NULL.
            me._dTarget = new  Double( rs.getDouble(9) );
            if (  rs.wasNull() ) {
                me._dTarget = null;
            }

            me._sKpiRangeType =  rs.getShort(10);

            me._sKpiCalcMethod =  rs.getShort(11);

            me._strAggregatedMeasureId =  rs.getString(12);
            if (  rs.wasNull() ) {
                me._strAggregatedMeasureId = null;
            }

            me._strAggregatedMetricId =  rs.getString(13);
            if (  rs.wasNull() ) {
                me._strAggregatedMetricId = null;
            }

            me._strAggregationFunction =  rs.getString(14);
            if (  rs.wasNull() ) {
                me._strAggregationFunction = null;
            }

            // Same boxing pattern for nullable SMALLINT columns: getShort gives 0 for NULL, and
            // the wasNull test restores null. Positions 15, 17, 18, 19, 21, 29 and 34 are handled
            // like this, so each round-trips with the matching setNull(…, Types.SMALLINT) in
            // memberToStatement.
            me._sVersionAggregation = new  Short( rs.getShort(15) );
            if (  rs.wasNull() ) {
                me._sVersionAggregation = null;
            }

            me._strTimePeriodMetricId =  rs.getString(16);
            if (  rs.wasNull() ) {
                me._strTimePeriodMetricId = null;
            }

            me._sTimePeriodMethod = new  Short( rs.getShort(17) );
            if (  rs.wasNull() ) {
                me._sTimePeriodMethod = null;
            }

            me._sRepeatingPeriodDuration = new  Short( rs.getShort(18) );
            if (  rs.wasNull() ) {
                me._sRepeatingPeriodDuration = null;
            }

            me._sRepeatingPeriodBasis = new  Short( rs.getShort(19) );
            if (  rs.wasNull() ) {
                me._sRepeatingPeriodBasis = null;
            }

            me._strRepeatingPeriodTimezone =  rs.getString(20);
            if (  rs.wasNull() ) {
                me._strRepeatingPeriodTimezone = null;
            }

            me._sRollingPeriodDuration = new  Short( rs.getShort(21) );
            if (  rs.wasNull() ) {
                me._sRollingPeriodDuration = null;
            }

            // ROLLING_PERIOD_QUANTITY is the one INTEGER column; it is boxed to Integer and nulled
            // on wasNull, matching the Types.INTEGER branch in memberToStatement.
            me._iRollingPeriodQuantity = new  Integer( rs.getInt(22) );
            if (  rs.wasNull() ) {
                me._iRollingPeriodQuantity = null;
            }

            // The timestamp is read through the UTC calendar for this dbSystem, and
            // memberToStatement writes it through the same calendar. That keeps a stored instant
            // the same across a write and a later read, whatever the JVM's default time zone is.
            Timestamp tmpTsFixedPeriodStart = rs.getTimestamp(23,  DbAccBase.getUTCCalendar(dbSystem));
            // Both the null result and wasNull are checked before wrapping, so a UTCDate is only
            // built around a real timestamp, and a NULL column leaves the field null.
            if (tmpTsFixedPeriodStart != null && !rs.wasNull()) {
                me._tsFixedPeriodStart = new UTCDate( tmpTsFixedPeriodStart );
            } else {
                me._tsFixedPeriodStart = null;
            }

            Timestamp tmpTsFixedPeriodEnd = rs.getTimestamp(24,  DbAccBase.getUTCCalendar(dbSystem));
            if (tmpTsFixedPeriodEnd != null && !rs.wasNull()) {
                me._tsFixedPeriodEnd = new UTCDate( tmpTsFixedPeriodEnd );
            } else {
                me._tsFixedPeriodEnd = null;
            }

            me._strFixedPeriodTimezone =  rs.getString(25);
            if (  rs.wasNull() ) {
                me._strFixedPeriodTimezone = null;
            }

            // The expression column is read through DbAccBase.readResultClob instead of getString.
            // The 1048576L passed here is the same value memberToStatement hands to getClobSqlType
            // and setStmtClob, so reads and writes use one size setting.
            me._strCalculatedKpiExpression =  DbAccBase.readResultClob(rs, 26, 1048576L);
            if (  rs.wasNull() ) {
                me._strCalculatedKpiExpression = null;
            }

            me._strUserId =  rs.getString(27);
            if (  rs.wasNull() ) {
                me._strUserId = null;
            }

            // VIEW_ACCESS is also the filter column of the two
            // openFetchByModelIdAndVersionAndViewAccess methods; a NULL here is read as 0.
            me._sViewAccess =  rs.getShort(28);

            me._sFormatDecimalPrecision = new  Short( rs.getShort(29) );
            if (  rs.wasNull() ) {
                me._sFormatDecimalPrecision = null;
            }

            me._strFormatCurrency =  rs.getString(30);
            if (  rs.wasNull() ) {
                me._strFormatCurrency = null;
            }

            me._sFormatPercentage =  rs.getShort(31);

            // KPI_CACHE_VALUE follows the same boxed-Double pattern as TARGET, so an empty cache
            // is null rather than 0.0.
            me._dKpiCacheValue = new  Double( rs.getDouble(32) );
            if (  rs.wasNull() ) {
                me._dKpiCacheValue = null;
            }

            // KPI_LAST_CALCULATION_TIME (KPI_LAST_CALC for dbSystem 4) uses the same UTC read path
            // as the two fixed-period timestamps.
            Timestamp tmpTsKpiLastCalculationTime = rs.getTimestamp(33,  DbAccBase.getUTCCalendar(dbSystem));
            if (tmpTsKpiLastCalculationTime != null && !rs.wasNull()) {
                me._tsKpiLastCalculationTime = new UTCDate( tmpTsKpiLastCalculationTime );
            } else {
                me._tsKpiLastCalculationTime = null;
            }

            me._sKpiCacheOverrideInterval = new  Short( rs.getShort(34) );
            if (  rs.wasNull() ) {
                me._sKpiCacheOverrideInterval = null;
            }

            // VERSION_ID is the row's change counter. update increments the in-memory copy before
            // binding it, and verifyVersionAndLock compares a caller's copy with the stored value.
            me._sVersionId =  rs.getShort(35);

        }

        // True only when a row was read and copied; false means the cursor had no further row.
        return doesMemberExist;
    }



    /**
     * Binds the 35 fields of me to parameters 1 to 35 of pStmt, in the column order of the INSERT
     * from newInsertStatement and of the SET list from newUpdateStatement. Nullable fields go
     * through setNull with a SQL type that matches the column, and non-null fields through the
     * typed setter. The method does not run the statement; insert and update call it and leave
     * execution to their callers.
     */
    private static final void memberToStatement(   short                dbSystem
                                                ,  MetaKpi              me
                                                ,  PreparedStatement    pStmt
                                               )
                                               throws SQLException
    {
        // KPI_ID, MODEL_ID and VERSION, like the primitive fields further down, are bound with no
        // null branch.
        pStmt.setString(1, me._pk._strKpiId );
        pStmt.setString(2, me._strModelId );
        // Each nullable string goes in as setNull(…, Types.VARCHAR) when absent. The type code has
        // to match the column, because some drivers check the type given with setNull.
        if (me._strKpiContextId == null) {
            pStmt.setNull(3, Types.VARCHAR);
        } else {
            pStmt.setString(3, me._strKpiContextId );
        }
        pStmt.setLong(4, me._pk._lVersion );
        if (me._strDisplayName == null) {
            pStmt.setNull(5, Types.VARCHAR);
        } else {
            pStmt.setString(5, me._strDisplayName );
        }
        if (me._strDescription == null) {
            pStmt.setNull(6, Types.VARCHAR);
        } else {
            pStmt.setString(6, me._strDescription );
        }
        pStmt.setShort(7, me._sKpiOrigin );
        pStmt.setShort(8, me._sKpiDataType );
        // The Double is auto-unboxed only in the else branch, so a null TARGET never reaches
        // setDouble and a NullPointerException cannot arise here.
        if (me._dTarget == null) {
            pStmt.setNull(9, Types.DOUBLE);
        } else {
            pStmt.setDouble(9, me._dTarget );
        }
        pStmt.setShort(10, me._sKpiRangeType );
        pStmt.setShort(11, me._sKpiCalcMethod );
        if (me._strAggregatedMeasureId == null) {
            pStmt.setNull(12, Types.VARCHAR);
        } else {
            pStmt.setString(12, me._strAggregatedMeasureId );
        }
        if (me._strAggregatedMetricId == null) {
            pStmt.setNull(13, Types.VARCHAR);
        } else {
            pStmt.setString(13, me._strAggregatedMetricId );
        }
        if (me._strAggregationFunction == null) {
            pStmt.setNull(14, Types.VARCHAR);
        } else {
            pStmt.setString(14, me._strAggregationFunction );
        }
        // The nullable Short fields use Types.SMALLINT, the counterpart of the boxed getShort
        // reads in resultToMember.
        if (me._sVersionAggregation == null) {
            pStmt.setNull(15, Types.SMALLINT);
        } else {
            pStmt.setShort(15, me._sVersionAggregation );
        }
        if (me._strTimePeriodMetricId == null) {
            pStmt.setNull(16, Types.VARCHAR);
        } else {
            pStmt.setString(16, me._strTimePeriodMetricId );
        }
        if (me._sTimePeriodMethod == null) {
            pStmt.setNull(17, Types.SMALLINT);
        } else {
            pStmt.setShort(17, me._sTimePeriodMethod );
        }
        if (me._sRepeatingPeriodDuration == null) {
            pStmt.setNull(18, Types.SMALLINT);
        } else {
            pStmt.setShort(18, me._sRepeatingPeriodDuration );
        }
        if (me._sRepeatingPeriodBasis == null) {
            pStmt.setNull(19, Types.SMALLINT);
        } else {
            pStmt.setShort(19, me._sRepeatingPeriodBasis );
        }
        if (me._strRepeatingPeriodTimezone == null) {
            pStmt.setNull(20, Types.VARCHAR);
        } else {
            pStmt.setString(20, me._strRepeatingPeriodTimezone );
        }
        if (me._sRollingPeriodDuration == null) {
            pStmt.setNull(21, Types.SMALLINT);
        } else {
            pStmt.setShort(21, me._sRollingPeriodDuration );
        }
        // The Integer quantity is unboxed only when non-null and otherwise bound as Types.INTEGER
        // NULL.
        if (me._iRollingPeriodQuantity == null) {
            pStmt.setNull(22, Types.INTEGER);
        } else {
            pStmt.setInt(22, me._iRollingPeriodQuantity );
        }
        // UTCDate.getTimestamp() is written with the same UTC calendar that resultToMember reads
        // with, so the stored value does not shift with the JVM's time zone.
        if (me._tsFixedPeriodStart == null) {
            pStmt.setNull(23, Types.TIMESTAMP);
        } else {
            pStmt.setTimestamp(23, me._tsFixedPeriodStart.getTimestamp() ,  DbAccBase.getUTCCalendar(dbSystem) );
        }
        if (me._tsFixedPeriodEnd == null) {
            pStmt.setNull(24, Types.TIMESTAMP);
        } else {
            pStmt.setTimestamp(24, me._tsFixedPeriodEnd.getTimestamp() ,  DbAccBase.getUTCCalendar(dbSystem) );
        }
        if (me._strFixedPeriodTimezone == null) {
            pStmt.setNull(25, Types.VARCHAR);
        } else {
            pStmt.setString(25, me._strFixedPeriodTimezone );
        }
        // For a null expression the SQL type comes from DbAccBase.getClobSqlType for this
        // dbSystem, instead of a fixed Types constant, because the LOB type code used for setNull
        // depends on the database.
        if (me._strCalculatedKpiExpression == null) {
            pStmt.setNull(26,  DbAccBase.getClobSqlType(dbSystem, 1048576L) );
        } else {
             // A non-null expression is bound through DbAccBase.setStmtClob with the same 1048576L
             // value that resultToMember reads with. For long values, updateLobs4Oracle can later
             // rewrite the column through the driver's own Clob.
             DbAccBase.setStmtClob(pStmt, 26, me._strCalculatedKpiExpression, 1048576L);
        }
        if (me._strUserId == null) {
            pStmt.setNull(27, Types.VARCHAR);
        } else {
            pStmt.setString(27, me._strUserId );
        }
        // VIEW_ACCESS and FORMAT_PERCENTAGE are primitives and are always bound as values, so a
        // NULL read back as 0 is written back as 0.
        pStmt.setShort(28, me._sViewAccess );
        if (me._sFormatDecimalPrecision == null) {
            pStmt.setNull(29, Types.SMALLINT);
        } else {
            pStmt.setShort(29, me._sFormatDecimalPrecision );
        }
        if (me._strFormatCurrency == null) {
            pStmt.setNull(30, Types.VARCHAR);
        } else {
            pStmt.setString(30, me._strFormatCurrency );
        }
        pStmt.setShort(31, me._sFormatPercentage );
        if (me._dKpiCacheValue == null) {
            pStmt.setNull(32, Types.DOUBLE);
        } else {
            pStmt.setDouble(32, me._dKpiCacheValue );
        }
        if (me._tsKpiLastCalculationTime == null) {
            pStmt.setNull(33, Types.TIMESTAMP);
        } else {
            pStmt.setTimestamp(33, me._tsKpiLastCalculationTime.getTimestamp() ,  DbAccBase.getUTCCalendar(dbSystem) );
        }
        if (me._sKpiCacheOverrideInterval == null) {
            pStmt.setNull(34, Types.SMALLINT);
        } else {
            pStmt.setShort(34, me._sKpiCacheOverrideInterval );
        }
        // VERSION_ID is the last SET or VALUES parameter. In update it already holds the
        // incremented value, and update then binds the WHERE key at 36 and 37.
        pStmt.setShort(35, me._sVersionId );

    }



    /**
     * Rewrites CALCULATED_KPI_EXPRESSION through the driver's Clob object for expressions longer
     * than 1000 characters, and does nothing for shorter or null ones. It reselects the row by
     * KPI_ID and VERSION with FOR UPDATE, writes the bytes in chunks through reflective calls to
     * getAsciiOutputStream and getChunkSize, and closes the statement in all cases. The row has to
     * exist when this runs: if the SELECT finds nothing, nothing is written and no error is
     * raised.
     */
    static final void updateLobs4Oracle(   PersistenceManagerInterface pmi
                                        ,  MetaKpi me
                                       )
                                       throws SQLException 
    {
        String           strSelect;
        PreparedStatement     pStmt;

        // Example: a 1000-character expression is left as bound by memberToStatement, while a
        // 1001-character one is rewritten here. A null expression short-circuits before length()
        // is called.
        if  (     me._strCalculatedKpiExpression != null
              &&  me._strCalculatedKpiExpression.length() > 1000
            )
        {
            // FOR UPDATE locks the selected row for the rest of the transaction, so the Clob
            // obtained from it can be written in place.
            strSelect = new StringBuilder()
                .append("SELECT CALCULATED_KPI_EXPRESSION FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append("WHERE (KPI_ID = ?) AND (VERSION = ?) FOR UPDATE")
                .toString();
            // The statement is prepared outside the try, so if prepareStatement fails there is
            // nothing to close; from here on the finally block closes it.
            pStmt = pmi.getConnection().prepareStatement( strSelect );
            ResultSet rs = null;
            try {
            pStmt.setString(1, me._pk._strKpiId);
			
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(me._pk._strKpiId)); 

            pStmt.setLong(2, me._pk._lVersion);
			
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(me._pk._lVersion)); 

            rs = pStmt.executeQuery();

            // Without a matching row the method simply returns; the finally block still closes rs
            // and pStmt.
            if ( rs.next() ) {
                try {
                    // clob and objByteArr are final so the anonymous action below can capture
                    // them.
                    final Clob clob = rs.getClob(1);

                    // getBytes() with no argument encodes with the platform default charset, so
                    // the byte count can exceed the character count for non-ASCII text. The chunk
                    // loop below counts bytes, not characters.
                    final byte[] objByteArr = me._strCalculatedKpiExpression.getBytes();

                    // doPrivileged runs the reflective lookups and stream writes with this code's
                    // own permissions rather than those of every caller on the stack. Checked
                    // exceptions thrown inside run come back wrapped in PrivilegedActionException.
                    AccessController.doPrivileged(
                        new PrivilegedExceptionAction() {
                            public Object run() throws Exception {
                                Class clobClass = clob.getClass();
                                // The methods are looked up on the runtime class of the Clob the
                                // driver returned, so that class must offer no-argument public
                                // getAsciiOutputStream and getChunkSize methods. If either is
                                // missing, NoSuchMethodException ends up in the catch block below.
                                // The null argument stands for an empty parameter list.
                                Method getAsciiOutputStreamMethod = clobClass.getMethod("getAsciiOutputStream", null);
                                Method getChunkSizeMethod = clobClass.getMethod("getChunkSize", null);
                                // The stream is opened before the try, so it is closed in finally
                                // only after it has been obtained successfully.
                                OutputStream oos = (OutputStream) getAsciiOutputStreamMethod.invoke(clob, null);
                                try {
                                // getChunkSize is called reflectively and returns a boxed Integer,
                                // which sets the step size of the write loop.
                                int iChunkSize = ((Integer) getChunkSizeMethod.invoke(clob, null)).intValue();
                                byte[] byteArr;
                                byte[] objArr = objByteArr;

                                int iObjLength = objArr.length;
                                // Writes objArr in pieces of iChunkSize bytes. Example with 2500
                                // bytes and a chunk size of 1024: i=0 writes 1024, i=1024 writes
                                // 1024 since 2048 < 2500, and i=2048 takes the else branch and
                                // writes the remaining 452, after which i=3072 ends the loop. An
                                // empty array writes nothing.
                                for( int i = 0; (i < iObjLength); i += iChunkSize ) {
                                    // Strict less-than sends a chunk that ends exactly at the
                                    // array's end to the else branch. That branch then writes
                                    // iObjLength - i bytes, which in that case equals iChunkSize,
                                    // so the result is the same.
                                    if ( (i + iChunkSize) < iObjLength ) {
                                        oos.write(objArr, i, iChunkSize);
                                    } else {
                                        oos.write(objArr, i, iObjLength - i);
                                    }
                                }

                                } finally {
                                    // Closing in finally releases the Clob stream even when a
                                    // write or the chunk-size call throws.
                                    oos.close();
                                }

                                // The action has no result; null satisfies the Object return type
                                // of PrivilegedExceptionAction.
                                return null;
                            }
                        }
                    );

                } catch (PrivilegedActionException pae) {
                    // Traces the wrapper before unwrapping, so the trace shows that the failure
                    // came from inside the privileged block.
                    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, pae.toString());
                    // getException() returns the checked exception thrown inside run, such as a
                    // reflection or I/O failure, and it is passed on as the cause of a
                    // TomSQLException.
                    throw new TomSQLException( pae.getException() );
                }
            }

            } finally {
                // rs may still be null if setString, setLong or executeQuery threw, so it is
                // closed only when assigned; pStmt is always closed.
                if (rs != null) {
                    rs.close();
                }
                pStmt.close();
            }
        }

    }



    /**
     * Returns a prepared INSERT with 35 placeholders for META_KPI_T, ready for insert to bind
     * through memberToStatement. The caller owns the returned statement, runs it and closes it;
     * this method only builds the SQL and prepares it on pmi's connection.
     */
    static final PreparedStatement newInsertStatement(   PersistenceManagerInterface  pmi
                                                      )
                                                      throws SQLException {
        String              strSql;
        PreparedStatement   pStmt;

        String strTmpSql0;
        String strTmpSql1;
        String strTmpSql2;

        strTmpSql0 = "";
        strTmpSql1 = "";
        strTmpSql2 = "";
        // dbSystem 4 uses the shortened column names (MEASURE_ID, AGG_METRIC_ID, REPEAT_PER_DUR
        // and so on), but lists them in the same order as the other branch, so the 35 positions
        // bound by memberToStatement fit both. The placeholders count 14 + 15 + 6 = 35.
        if ( pmi.getDbSystem()  ==  4 ) {
            strSql = new StringBuilder()
                .append("INSERT INTO ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T (")
                .append(  "KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION" )
                .append(", DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN" )
                .append(", KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD" )
                .append(", MEASURE_ID, AGG_METRIC_ID, AGG_FUNCTION, VERS_AGGREGATION" )
                .append(", TIME_PER_METRC_ID, TIME_PER_METHOD, REPEAT_PER_DUR, REPEAT_PER_BASIS" )
                .append(", REPEAT_PER_TZ, ROLL_PER_DUR, ROLL_PER_QTY, FIXED_PER_START" )
                .append(", FIXED_PER_END, FIXED_PER_TZ, CALCULATED_KPI_EXP, USER_ID" )
                .append(", VIEW_ACCESS, FORMAT_DEC_PREC, FORMAT_CURRENCY, FORMAT_PERCENTAGE" )
                .append(", KPI_CACHE_VALUE, KPI_LAST_CALC, KPI_CACHE_OVERRIDE, VERSION_ID" )
                .append(") VALUES ( ")
                .append( "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ")
                .append( "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ")
                .append( "?, ?, ?, ?, ?, ?)" )
                .toString();
        } else {
            // Every other dbSystem, including the isDbSystemOracle() case, uses the full column
            // names; the value list again holds 35 placeholders.
            strSql = new StringBuilder()
                .append("INSERT INTO ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T (")
                .append(  "KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION" )
                .append(", DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN" )
                .append(", KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD" )
                .append(", AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION" )
                .append(", TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS" )
                .append(", REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START" )
                .append(", FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID" )
                .append(", VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE" )
                .append(", KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID" )
                .append(") VALUES ( ")
                .append( "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ")
                .append( "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ")
                .append( "?, ?, ?, ?, ?, ?)" )
                .toString();
        }

        // The SQL text is traced before preparing, so a failed prepare can be matched to the
        // statement that caused it.
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

        // The statement is returned unbound; binding happens per row in insert.
        pStmt = pmi.getConnection().prepareStatement( strSql );
        return pStmt;
    }



    /**
     * Binds currMetaKpi's fields into pStmt, a statement from newInsertStatement, and marks pmi as
     * holding uncommitted changes. It does not run the statement; the caller runs it, which allows
     * one prepared statement to be reused across several calls.
     */
    static final void insert(   PersistenceManagerInterface               pmi
                                ,  MetaKpi                                               currMetaKpi
                                ,  PreparedStatement  pStmt
                                )
                                throws SQLException {

        // Traces the whole object before binding, so the trace shows the values even if a setter
        // then throws.
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, currMetaKpi.traceString());
        // The dbSystem passed here picks the UTC calendar and the LOB SQL type inside
        // memberToStatement.
        memberToStatement(pmi.getDbSystem(), currMetaKpi, pStmt);

        // The flag is set once binding has succeeded, even though the row has not been written
        // yet.
        pmi.setUncommittedDbUpdates(true);

    }



    /**
     * Deletes the one row whose KPI_ID and VERSION match thePk and returns the number of rows the
     * database reports as deleted. 0 means no row had that key, and the method does not treat it
     * as an error. The statement is prepared, run and closed inside the call.
     */
    static final int delete(   PersistenceManagerInterface     pmi
                            ,  MetaKpiPrimKey       thePk
                           )
                            throws SQLException
    {
        String                 strSql;
        PreparedStatement           pStmt;
        int                         iRowCount;
        String strTmp0;

        strTmp0 = "";
         // Only dbSystem 14 changes the text, adding the WITH (ROWLOCK) table hint after the table
         // name; the dbSystem 4, isDbSystemOracle() and fallback branches build the same DELETE
         // string.
         if (pmi.getDbSystem()  ==  4 ) {
            strSql = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" WHERE (KPI_ID = ?) AND (VERSION = ?)")
                .toString();
        } else if (pmi.getDbSystem()  ==  14) {
            // dbSystem 14 form, with WITH (ROWLOCK) placed between the table name and WHERE.
            strSql = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" WITH (ROWLOCK) WHERE (KPI_ID = ?) AND (VERSION = ?)")
                .toString();
        } else if (DbSystem.isDbSystemOracle()) {
            // The isDbSystemOracle() test does not look at pmi; it is reached only when pmi's
            // dbSystem is neither 4 nor 14.
            strSql = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" WHERE (KPI_ID = ?) AND (VERSION = ?)")
                .toString();
       } else {
            strSql = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" WHERE (KPI_ID = ?) AND (VERSION = ?)")
                .toString();
        }

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, thePk.traceString());

        // try/finally closes the statement whether the binding or the update succeeds or throws.
        pStmt = pmi.getConnection().prepareStatement( strSql );
        try {
            pStmt.setString(1, thePk._strKpiId);
            pStmt.setLong(2, thePk._lVersion);

            // executeUpdate returns the number of affected rows: with the full key this is 1 for
            // an existing row and 0 when none matched.
            iRowCount = pStmt.executeUpdate();
        } finally {
            pStmt.close();
        }

        // The uncommitted flag is set even when 0 rows were deleted; the method is only reached
        // here if executeUpdate did not throw.
        pmi.setUncommittedDbUpdates(true);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(iRowCount));
        return iRowCount;
    }




    /**
     * Returns a prepared UPDATE for META_KPI_T with 37 placeholders. Positions 1 to 35 are the SET
     * values bound by memberToStatement, and 36 and 37 are the KPI_ID and VERSION of the row to
     * change, bound by update. The caller owns the returned statement and runs and closes it.
     */
    static final PreparedStatement newUpdateStatement(   PersistenceManagerInterface  pmi
                                                      )
                                                      throws SQLException {
        String              strSql;
        PreparedStatement   pStmt;

        String strTmpSql0;
        String strTmpSql1;
        String strTmpSql2;

        strTmpSql0 = "";
        strTmpSql1 = "";
        strTmpSql2 = "";
        // dbSystem 4 uses the shortened column names in the same order as the other branches, so
        // the SET positions line up with memberToStatement.
        if (pmi.getDbSystem()  ==  4 ) {
            strSql = new StringBuilder()
                .append("UPDATE ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" SET ")
                .append(  "KPI_ID = ?, MODEL_ID = ?, KPI_CONTEXT_ID = ?, VERSION = ?" )
                .append(", DISPLAY_NAME = ?, DESCRIPTION = ?, KPI_ORIGIN = ?" )
                .append(", KPI_DATA_TYPE = ?, TARGET = ?, KPI_RANGE_TYPE = ?, KPI_CALC_METHOD = ?" )
                .append(", MEASURE_ID = ?, AGG_METRIC_ID = ?, AGG_FUNCTION = ?, VERS_AGGREGATION = ?" )
                .append(", TIME_PER_METRC_ID = ?, TIME_PER_METHOD = ?, REPEAT_PER_DUR = ?, REPEAT_PER_BASIS = ?")
                .append(", REPEAT_PER_TZ = ?, ROLL_PER_DUR = ?, ROLL_PER_QTY = ?, FIXED_PER_START = ?")
                .append(", FIXED_PER_END = ?, FIXED_PER_TZ = ?, CALCULATED_KPI_EXP = ?, USER_ID = ?")
                .append(", VIEW_ACCESS = ?, FORMAT_DEC_PREC = ?, FORMAT_CURRENCY = ?, FORMAT_PERCENTAGE = ?")
                .append(", KPI_CACHE_VALUE = ?, KPI_LAST_CALC = ?, KPI_CACHE_OVERRIDE = ?, VERSION_ID = ?")
                .append(" WHERE (KPI_ID = ?) AND (VERSION = ?)")
                .toString();
        } else if (pmi.getDbSystem()  ==  14) {
            // dbSystem 14 puts WITH (ROWLOCK) between the table name and SET and uses the full
            // column names; it still lists 35 SET placeholders and the two WHERE placeholders.
            strSql = new StringBuilder()
                .append("UPDATE ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" WITH (ROWLOCK) SET KPI_ID = ?, MODEL_ID = ?, KPI_CONTEXT_ID = ?, VERSION = ?, DISPLAY_NAME = ?, ")
                .append("DESCRIPTION = ?, KPI_ORIGIN = ?, KPI_DATA_TYPE = ?, TARGET = ?, KPI_RANGE_TYPE = ?, KPI_CALC_METHOD = ?, ")
                .append("AGGREGATED_MEASURE_ID = ?, AGGREGATED_METRIC_ID = ?, AGGREGATION_FUNCTION = ?, VERSION_AGGREGATION = ?, TIME_PERIOD_METRIC_ID = ?, TIME_PERIOD_METHOD = ?, ")
                .append("REPEATING_PERIOD_DURATION = ?, REPEATING_PERIOD_BASIS = ?, REPEATING_PERIOD_TIMEZONE = ?, ROLLING_PERIOD_DURATION = ?, ROLLING_PERIOD_QUANTITY = ?, FIXED_PERIOD_START = ?, ")
                .append("FIXED_PERIOD_END = ?, FIXED_PERIOD_TIMEZONE = ?, CALCULATED_KPI_EXPRESSION = ?, USER_ID = ?, VIEW_ACCESS = ?, FORMAT_DECIMAL_PRECISION = ?, ")
                .append("FORMAT_CURRENCY = ?, FORMAT_PERCENTAGE = ?, KPI_CACHE_VALUE = ?, KPI_LAST_CALCULATION_TIME = ?, KPI_CACHE_OVERRIDE_INTERVAL = ?, VERSION_ID = ? ")
                .append("WHERE (KPI_ID = ?) AND (VERSION = ?)")
                .toString();
        } else if (DbSystem.isDbSystemOracle()) {
            // The isDbSystemOracle() branch and the fallback build the same text.
            strSql = new StringBuilder()
                .append("UPDATE ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" SET ")
                .append(  "KPI_ID = ?, MODEL_ID = ?, KPI_CONTEXT_ID = ?, VERSION = ?" )
                .append(", DISPLAY_NAME = ?, DESCRIPTION = ?, KPI_ORIGIN = ?" )
                .append(", KPI_DATA_TYPE = ?, TARGET = ?, KPI_RANGE_TYPE = ?, KPI_CALC_METHOD = ?" )
                .append(", AGGREGATED_MEASURE_ID = ?, AGGREGATED_METRIC_ID = ?, AGGREGATION_FUNCTION = ?, VERSION_AGGREGATION = ?" )
                .append(", TIME_PERIOD_METRIC_ID = ?, TIME_PERIOD_METHOD = ?, REPEATING_PERIOD_DURATION = ?, REPEATING_PERIOD_BASIS = ?")
                .append(", REPEATING_PERIOD_TIMEZONE = ?, ROLLING_PERIOD_DURATION = ?, ROLLING_PERIOD_QUANTITY = ?, FIXED_PERIOD_START = ?")
                .append(", FIXED_PERIOD_END = ?, FIXED_PERIOD_TIMEZONE = ?, CALCULATED_KPI_EXPRESSION = ?, USER_ID = ?")
                .append(", VIEW_ACCESS = ?, FORMAT_DECIMAL_PRECISION = ?, FORMAT_CURRENCY = ?, FORMAT_PERCENTAGE = ?")
                .append(", KPI_CACHE_VALUE = ?, KPI_LAST_CALCULATION_TIME = ?, KPI_CACHE_OVERRIDE_INTERVAL = ?, VERSION_ID = ?")
                .append(" WHERE (KPI_ID = ?) AND (VERSION = ?)")
                .toString();
        } else {
            strSql = new StringBuilder()
                .append("UPDATE ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" SET ")
                .append(  "KPI_ID = ?, MODEL_ID = ?, KPI_CONTEXT_ID = ?, VERSION = ?" )
                .append(", DISPLAY_NAME = ?, DESCRIPTION = ?, KPI_ORIGIN = ?" )
                .append(", KPI_DATA_TYPE = ?, TARGET = ?, KPI_RANGE_TYPE = ?, KPI_CALC_METHOD = ?" )
                .append(", AGGREGATED_MEASURE_ID = ?, AGGREGATED_METRIC_ID = ?, AGGREGATION_FUNCTION = ?, VERSION_AGGREGATION = ?" )
                .append(", TIME_PERIOD_METRIC_ID = ?, TIME_PERIOD_METHOD = ?, REPEATING_PERIOD_DURATION = ?, REPEATING_PERIOD_BASIS = ?")
                .append(", REPEATING_PERIOD_TIMEZONE = ?, ROLLING_PERIOD_DURATION = ?, ROLLING_PERIOD_QUANTITY = ?, FIXED_PERIOD_START = ?")
                .append(", FIXED_PERIOD_END = ?, FIXED_PERIOD_TIMEZONE = ?, CALCULATED_KPI_EXPRESSION = ?, USER_ID = ?")
                .append(", VIEW_ACCESS = ?, FORMAT_DECIMAL_PRECISION = ?, FORMAT_CURRENCY = ?, FORMAT_PERCENTAGE = ?")
                .append(", KPI_CACHE_VALUE = ?, KPI_LAST_CALCULATION_TIME = ?, KPI_CACHE_OVERRIDE_INTERVAL = ?, VERSION_ID = ?")
                .append(" WHERE (KPI_ID = ?) AND (VERSION = ?)")
                .toString();
        }

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

        // Like newInsertStatement, the statement is returned unbound, to be filled in by update.
        pStmt = pmi.getConnection().prepareStatement( strSql );
        return pStmt;
    }



    /**
     * Prepares one row change: increments currMetaKpi's version id, binds all 35 fields into pStmt
     * (a statement from newUpdateStatement), then binds the old key from thePk into the WHERE
     * clause. Because the SET list also rewrites KPI_ID and VERSION, thePk may differ from
     * currMetaKpi._pk, and the row is still found by the key it had before. The statement is not
     * run here.
     */
    static final void update(   PersistenceManagerInterface     pmi
                                ,  MetaKpiPrimKey       thePk
                                ,  MetaKpi                               currMetaKpi
                                ,  PreparedStatement   pStmt
                                )
                                throws SQLException {

        // The increment happens before binding, so parameter 35 gets the new value. Example: 7
        // becomes 8. The short cast wraps at the top of the range, so 32767 becomes -32768.
        currMetaKpi.setVersionId( (short) (currMetaKpi.getVersionId() + ((short) 1)) );

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, currMetaKpi.traceString());
        // memberToStatement fills parameters 1 to 35 only; the WHERE parameters come next.
        memberToStatement(pmi.getDbSystem(), currMetaKpi, pStmt);

        // Parameters 36 and 37 follow the 35 SET placeholders in the order KPI_ID, then VERSION,
        // matching the WHERE clause text.
        pStmt.setString(36, thePk._strKpiId);
        pStmt.setLong(37, thePk._lVersion);

        // As in insert, the flag is raised once binding succeeds, before the caller runs the
        // statement.
        pmi.setUncommittedDbUpdates(true);

    }



    /**
     * Reads the next row of an open fetch context into currMetaKpi. It returns false when the rows
     * are used up, and currMetaKpi is left unchanged in that case. A caller typically loops on
     * this until false and then calls close.
     */
    static final boolean fetch(   DbAccFetchContext  dbfc
                               ,  MetaKpi            currMetaKpi
                              )
                              throws SQLException {

        // The context's dbSystem, stored when the openFetch method built the context, picks the
        // UTC calendar for the timestamp columns.
        return resultToMember(dbfc.getDbSystem(),  dbfc.getResultSet(),  currMetaKpi);

    }



    /**
     * Releases a context opened by one of the openFetch methods; the statement and result set held
     * by the context are not closed anywhere else in this class.
     */
    static final void close(   DbAccFetchContext    dbfc)
                            throws SQLException
    {
        dbfc.close();
    }




    /**
     * Runs an UPDATE that sets VERSION_ID to its own value for the row matching thePrimKey, so no
     * column value changes. It returns the number of rows matched: 1 for an existing key and 0
     * otherwise. Unlike delete and the deleteDbBy methods, it does not touch pmi's
     * uncommitted-updates flag.
     */
    static final int doDummyUpdate(   PersistenceManagerInterface   pmi
                                   ,  MetaKpiPrimKey      thePrimKey
                                  )
                                  throws SQLException
    {
        String                  strSql;
        PreparedStatement            pStmt;
        int                          iRowsUpdated;

        if (TraceLog.isTracing) TraceLog.entry();

        String strTmp0;

        strTmp0 = "";
         // dbSystem 14 adds WITH (ROWLOCK); the other three branches build the same text.
         if (pmi.getDbSystem()  ==  4 ) {
            strSql = new StringBuilder()
                .append("UPDATE ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" SET VERSION_ID=VERSION_ID WHERE (KPI_ID = ?) AND (VERSION = ?)")
                .toString();
        } else if (pmi.getDbSystem()  ==  14) {
            // dbSystem 14 form of the no-op UPDATE, with the hint between the table name and SET.
            strSql = new StringBuilder()
                .append("UPDATE ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" WITH (ROWLOCK) SET VERSION_ID=VERSION_ID WHERE (KPI_ID = ?) AND (VERSION = ?)")
                .toString();
        } else if (DbSystem.isDbSystemOracle()) {
            strSql = new StringBuilder()
                .append("UPDATE ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" SET VERSION_ID=VERSION_ID WHERE (KPI_ID = ?) AND (VERSION = ?)")
                .toString();
        } else {
            strSql = new StringBuilder()
                .append("UPDATE ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" SET VERSION_ID=VERSION_ID WHERE (KPI_ID = ?) AND (VERSION = ?)")
                .toString();
        }

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

        // Prepared, bound, run and closed within this call; nothing is kept open.
        pStmt = pmi.getConnection().prepareStatement( strSql );
        try {
            pStmt.setString(1, thePrimKey._strKpiId);
            if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(thePrimKey._strKpiId));
            pStmt.setLong(2, thePrimKey._lVersion);
            if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(thePrimKey._lVersion));

            // The returned count is what callers can use to tell whether the keyed row exists.
            iRowsUpdated = pStmt.executeUpdate();
        } finally {
            pStmt.close();
        }

        // The exit trace pairs with the entry trace at the top and records the row count.
        if (TraceLog.isTracing) TraceLog.exit(Integer.valueOf(iRowsUpdated));

        return  iRowsUpdated ;
    }



    /**
     * Returns true when a row with thePrimKey's KPI_ID and VERSION still has VERSION_ID equal to
     * sVersionId, and false when the row is gone or has a different version id. With bForUpdate
     * the SELECT also carries pmi's for-update clause, and for dbSystems other than 4 its hint as
     * well, so a match can lock the row. This gives callers a check that the stored row has not
     * changed since they read it.
     */
    static final boolean verifyVersionAndLock(   PersistenceManagerInterface   pmi
                                              ,  MetaKpiPrimKey      thePrimKey
                                              ,  short                 sVersionId
                                              ,  boolean               bForUpdate
                                             )
                                             throws SQLException
    {
        String                  strSql;
        PreparedStatement            pStmt;
        ResultSet                     rs;
        boolean                      bFound;

        String strTmp0;

        strTmp0 = "";
         // dbSystem 4 only appends the trailing for-update string; it uses no table hint in either
         // case.
         if (pmi.getDbSystem()  ==  4 ) {
            strSql = new StringBuilder()
                .append("SELECT 'Y' FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" WHERE (KPI_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (pmi.getDbSystem()  ==  14) {
            // For dbSystem 14, the table is followed by pmi's for-update hint when locking and by
            // WITH (ROWLOCK) otherwise, and the trailing for-update string is added only when
            // locking.
            strSql = new StringBuilder()
                .append("SELECT 'Y' FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") )
                .append(" WHERE (KPI_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (DbSystem.isDbSystemOracle()) {
            // isDbSystemOracle() and the fallback add the hint and the trailing string only when
            // bForUpdate is set.
            strSql = new StringBuilder()
                .append("SELECT 'Y' FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append(" WHERE (KPI_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else {
            strSql = new StringBuilder()
                .append("SELECT 'Y' FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append(" WHERE (KPI_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        }

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

        // Example: with sVersionId 8 and a stored VERSION_ID of 9, the third condition fails, no
        // row is returned, and the method returns false.
        pStmt = pmi.getConnection().prepareStatement( strSql );
        pStmt.setString(1, thePrimKey._strKpiId);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(thePrimKey._strKpiId));
        pStmt.setLong(2, thePrimKey._lVersion);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(thePrimKey._lVersion));
        // The compared version id is a short, matching the primitive VERSION_ID field that
        // resultToMember reads.
        pStmt.setShort(3, sVersionId);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + String.valueOf(sVersionId));

        // Only whether a row exists matters, so the driver is told to return at most one.
        pStmt.setMaxRows(1);
        try {
            rs = pStmt.executeQuery();
            // The selected value 'Y' is never read; rs.next() alone decides the result.
            bFound = rs.next();

            // rs is closed inside the try, before the finally block closes pStmt.
            rs.close();
        } finally {
            pStmt.close();
        }

        return  bFound ;
    }



    /**
     * Loads the row with thePrimKey's KPI_ID and VERSION into currMetaKpi and returns whether it
     * was found. When it is not found, currMetaKpi is not modified. With bForUpdate the same
     * dialect-specific locking clauses as in verifyVersionAndLock are added. Everything is
     * prepared, read and closed within the call.
     */
    static final boolean select(   PersistenceManagerInterface   pmi
                                ,  MetaKpiPrimKey      thePrimKey
                                ,  MetaKpi             currMetaKpi
                                ,  boolean               bForUpdate
                               )
                               throws SQLException
    {
        String                  strSql;
        PreparedStatement            pStmt;
        ResultSet                    rs;
        boolean                      bFound;

        String strTmp0;

        strTmp0 = "";
         // The select list is the same 35 columns in the same order in every branch; only the
         // names differ for dbSystem 4. This is what lets resultToMember read by position.
         if (pmi.getDbSystem()  ==  4 ) {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, MEASURE_ID, AGG_METRIC_ID, AGG_FUNCTION, VERS_AGGREGATION, TIME_PER_METRC_ID, TIME_PER_METHOD, REPEAT_PER_DUR, REPEAT_PER_BASIS, REPEAT_PER_TZ, ROLL_PER_DUR, ROLL_PER_QTY, FIXED_PER_START, FIXED_PER_END, FIXED_PER_TZ, CALCULATED_KPI_EXP, USER_ID, VIEW_ACCESS, FORMAT_DEC_PREC, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALC, KPI_CACHE_OVERRIDE, VERSION_ID FROM " )
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" WHERE (KPI_ID = ?) AND (VERSION = ?)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (pmi.getDbSystem()  ==  14) {
            // dbSystem 14 uses WITH (ROWLOCK) when not locking for update and pmi's hint when it
            // is.
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") )
                .append(" WHERE (KPI_ID = ?) AND (VERSION = ?)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (DbSystem.isDbSystemOracle()) {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append(" WHERE (KPI_ID = ?) AND (VERSION = ?)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append(" WHERE (KPI_ID = ?) AND (VERSION = ?)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        }

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

        // rs starts as null so the finally block can tell whether executeQuery got as far as
        // returning a result set.
        pStmt = pmi.getConnection().prepareStatement( strSql );
        rs = null;
        try {
            pStmt.setString(1, thePrimKey._strKpiId);
            if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(thePrimKey._strKpiId));
            pStmt.setLong(2, thePrimKey._lVersion);
            if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(thePrimKey._lVersion));

            rs = pStmt.executeQuery();
            // resultToMember advances rs once, so only the first matching row is copied; with the
            // full key at most one row can match.
            bFound = resultToMember(pmi.getDbSystem(), rs, currMetaKpi);
        } finally {
            // Closes the result set, if one was opened, before the statement, on both the success
            // and the failure path.
            if (rs != null) {
                rs.close();
            }
            pStmt.close();
        }

        return  bFound ;
    }



    /**
     * Opens a cursor over every row of META_KPI_T and returns it wrapped in a DbAccFetchContext
     * for fetch and close. The statement stays open until the context is closed. Rows come ordered
     * by upper-cased DISPLAY_NAME and then VERSION, so "alpha" v1, "Alpha" v2 and "beta" v1 come
     * out in that order.
     */
    static final DbAccFetchContext openFetchAll(   PersistenceManagerInterface   pmi
                                                ,  boolean               bForUpdate
                                               )
                                               throws SQLException
    {
        String                  strSql;
        PreparedStatement            pStmt;
        ResultSet                     rs;

        String strTmp0;

        strTmp0 = "";
         // WHERE 1 = 1 is always true and lets the ORDER BY and the optional for-update string
         // follow the same template as the filtered queries.
         if (pmi.getDbSystem()  ==  4 ) {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, MEASURE_ID, AGG_METRIC_ID, AGG_FUNCTION, VERS_AGGREGATION, TIME_PER_METRC_ID, TIME_PER_METHOD, REPEAT_PER_DUR, REPEAT_PER_BASIS, REPEAT_PER_TZ, ROLL_PER_DUR, ROLL_PER_QTY, FIXED_PER_START, FIXED_PER_END, FIXED_PER_TZ, CALCULATED_KPI_EXP, USER_ID, VIEW_ACCESS, FORMAT_DEC_PREC, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALC, KPI_CACHE_OVERRIDE, VERSION_ID FROM " )
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" WHERE 1 = 1")
                .append(" ORDER BY upper(DISPLAY_NAME), VERSION")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (pmi.getDbSystem()  ==  14) {
            // For dbSystem 14, the hint placed before WHERE is WITH (ROWLOCK) when not locking and
            // pmi's for-update hint when locking.
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") )
                .append("WHERE 1 = 1")
                .append(" ORDER BY upper(DISPLAY_NAME), VERSION")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (DbSystem.isDbSystemOracle()) {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append("WHERE 1 = 1")
                .append(" ORDER BY upper(DISPLAY_NAME), VERSION")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append("WHERE 1 = 1")
                .append(" ORDER BY upper(DISPLAY_NAME), VERSION")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        }

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

        // The statement is not closed here; it is handed to the context below together with its
        // result set.
        pStmt = pmi.getConnection().prepareStatement( strSql );
        // The query runs through DbAccBase.executeQuery rather than directly on pStmt, as in all
        // the openFetch methods.
        rs = DbAccBase.executeQuery(pStmt);

        // The dbSystem stored in the context is what fetch later passes to resultToMember, and
        // bForUpdate travels with it.
        return new DbAccFetchContext( pStmt,  rs, pmi.getDbSystem(), bForUpdate);
    }



    /**
     * Opens a cursor over the rows whose MODEL_ID and VERSION equal the arguments, ordered by
     * upper-cased DISPLAY_NAME. Rows whose names match apart from case come back in an order the
     * database chooses. The caller drains the returned context with fetch and releases it with
     * close.
     */
    static final DbAccFetchContext openFetchByModelIdAndVersion(   PersistenceManagerInterface   pmi
                                                                ,  String  pModelId
                                                                ,  long  pVersion
                                                                ,  boolean   bForUpdate
                                                               )
                                                               throws SQLException
    {
        String                  strSql;
        PreparedStatement            pStmt;
        ResultSet                     rs;

        String strTmp0;

        strTmp0 = "";
         if (pmi.getDbSystem()  ==  4 ) {
            // The filter uses the same VERSION column as the primary key, so each KPI of the model
            // is returned in that one version.
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, MEASURE_ID, AGG_METRIC_ID, AGG_FUNCTION, VERS_AGGREGATION, TIME_PER_METRC_ID, TIME_PER_METHOD, REPEAT_PER_DUR, REPEAT_PER_BASIS, REPEAT_PER_TZ, ROLL_PER_DUR, ROLL_PER_QTY, FIXED_PER_START, FIXED_PER_END, FIXED_PER_TZ, CALCULATED_KPI_EXP, USER_ID, VIEW_ACCESS, FORMAT_DEC_PREC, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALC, KPI_CACHE_OVERRIDE, VERSION_ID FROM " )
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" WHERE (MODEL_ID = ?) AND (VERSION = ? ) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (pmi.getDbSystem()  ==  14) {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") )
                .append("WHERE (MODEL_ID = ?) AND (VERSION = ? ) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (DbSystem.isDbSystemOracle()) {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append("WHERE (MODEL_ID = ?) AND (VERSION = ? ) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append("WHERE (MODEL_ID = ?) AND (VERSION = ? ) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        }

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

        // Parameters are bound in WHERE order, MODEL_ID and then VERSION, before the query runs.
        pStmt = pmi.getConnection().prepareStatement( strSql );
        pStmt.setString(1, pModelId);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(pModelId));
        pStmt.setLong(2, pVersion);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(pVersion));

        // If a matching row is found, the cursor is positioned before it; fetch performs the first
        // next().
        rs = DbAccBase.executeQuery(pStmt);

        return new DbAccFetchContext( pStmt,  rs, pmi.getDbSystem(), bForUpdate);
    }



    /**
     * Like openFetchByModelIdAndVersion, but only rows whose VIEW_ACCESS equals pViewAccess are
     * returned. Because resultToMember reads a NULL VIEW_ACCESS as 0, such rows look like 0 once
     * fetched, yet a filter value of 0 does not select them here, since a comparison with SQL NULL
     * is never true.
     */
    static final DbAccFetchContext openFetchByModelIdAndVersionAndViewAccess(   PersistenceManagerInterface   pmi
                                                                                ,  String  pModelId
                                                                                ,  long  pVersion
                                                                                ,  short  pViewAccess
                                                                                ,  boolean   bForUpdate
                                                                               )
                                                                               throws SQLException
    {
        String                  strSql;
        PreparedStatement            pStmt;
        ResultSet                     rs;

        String strTmp0;

        strTmp0 = "";
         if (pmi.getDbSystem()  ==  4 ) {
            // Three conditions in the order MODEL_ID, VERSION, VIEW_ACCESS, matching the binding
            // order below.
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, MEASURE_ID, AGG_METRIC_ID, AGG_FUNCTION, VERS_AGGREGATION, TIME_PER_METRC_ID, TIME_PER_METHOD, REPEAT_PER_DUR, REPEAT_PER_BASIS, REPEAT_PER_TZ, ROLL_PER_DUR, ROLL_PER_QTY, FIXED_PER_START, FIXED_PER_END, FIXED_PER_TZ, CALCULATED_KPI_EXP, USER_ID, VIEW_ACCESS, FORMAT_DEC_PREC, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALC, KPI_CACHE_OVERRIDE, VERSION_ID FROM " )
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" WHERE (MODEL_ID = ?) AND (VERSION = ? ) AND (VIEW_ACCESS = ? ) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (pmi.getDbSystem()  ==  14) {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") )
                .append("WHERE (MODEL_ID = ?) AND (VERSION = ? ) AND (VIEW_ACCESS = ? ) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (DbSystem.isDbSystemOracle()) {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append("WHERE (MODEL_ID = ?) AND (VERSION = ? ) AND (VIEW_ACCESS = ? ) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append("WHERE (MODEL_ID = ?) AND (VERSION = ? ) AND (VIEW_ACCESS = ? ) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        }

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

        pStmt = pmi.getConnection().prepareStatement( strSql );
        pStmt.setString(1, pModelId);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(pModelId));
        pStmt.setLong(2, pVersion);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(pVersion));
        // The view-access filter is bound as a short, the same width as the VIEW_ACCESS field.
        pStmt.setShort(3, pViewAccess);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + String.valueOf(pViewAccess));

        rs = DbAccBase.executeQuery(pStmt);

        return new DbAccFetchContext( pStmt,  rs, pmi.getDbSystem(), bForUpdate);
    }



    /**
     * Narrows openFetchByModelIdAndVersionAndViewAccess further to rows whose USER_ID equals
     * pUserId. Rows whose USER_ID is NULL never match, because the comparison uses = and a
     * comparison with SQL NULL is never true.
     */
    static final DbAccFetchContext openFetchByModelIdAndVersionAndViewAccessAndUserId(   PersistenceManagerInterface   pmi
                                                                                        ,  String  pModelId
                                                                                        ,  long  pVersion
                                                                                        ,  short  pViewAccess
                                                                                        ,  String  pUserId
                                                                                        ,  boolean   bForUpdate
                                                                                       )
                                                                                       throws SQLException
    {
        String                  strSql;
        PreparedStatement            pStmt;
        ResultSet                     rs;

        String strTmp0;

        strTmp0 = "";
         if (pmi.getDbSystem()  ==  4 ) {
            // The four WHERE conditions appear in the same order in every branch, so positions 1
            // to 4 below fit each dialect.
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, MEASURE_ID, AGG_METRIC_ID, AGG_FUNCTION, VERS_AGGREGATION, TIME_PER_METRC_ID, TIME_PER_METHOD, REPEAT_PER_DUR, REPEAT_PER_BASIS, REPEAT_PER_TZ, ROLL_PER_DUR, ROLL_PER_QTY, FIXED_PER_START, FIXED_PER_END, FIXED_PER_TZ, CALCULATED_KPI_EXP, USER_ID, VIEW_ACCESS, FORMAT_DEC_PREC, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALC, KPI_CACHE_OVERRIDE, VERSION_ID FROM " )
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" WHERE (MODEL_ID = ?) AND (VERSION = ? ) AND (VIEW_ACCESS = ? ) AND (USER_ID = ?) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (pmi.getDbSystem()  ==  14) {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") )
                .append("WHERE (MODEL_ID = ?) AND (VERSION = ? ) AND (VIEW_ACCESS = ? ) AND (USER_ID = ?) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (DbSystem.isDbSystemOracle()) {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append("WHERE (MODEL_ID = ?) AND (VERSION = ? ) AND (VIEW_ACCESS = ? ) AND (USER_ID = ?) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append("WHERE (MODEL_ID = ?) AND (VERSION = ? ) AND (VIEW_ACCESS = ? ) AND (USER_ID = ?) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        }

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

        pStmt = pmi.getConnection().prepareStatement( strSql );
        pStmt.setString(1, pModelId);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(pModelId));
        pStmt.setLong(2, pVersion);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(pVersion));
        pStmt.setShort(3, pViewAccess);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + String.valueOf(pViewAccess));
        // USER_ID is the fourth and last parameter.
        pStmt.setString(4, pUserId);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 4 = " + String.valueOf(pUserId));

        rs = DbAccBase.executeQuery(pStmt);

        return new DbAccFetchContext( pStmt,  rs, pmi.getDbSystem(), bForUpdate);
    }



    /**
     * Opens a cursor over every row with the given KPI_CONTEXT_ID across all versions and models,
     * ordered by upper-cased DISPLAY_NAME. The returned context owns the open statement until
     * close is called.
     */
    static final DbAccFetchContext openFetchByKpiContextId(   PersistenceManagerInterface   pmi
                                                           ,  String  pKpiContextId
                                                           ,  boolean   bForUpdate
                                                          )
                                                          throws SQLException
    {
        String                  strSql;
        PreparedStatement            pStmt;
        ResultSet                     rs;

        String strTmp0;

        strTmp0 = "";
         if (pmi.getDbSystem()  ==  4 ) {
            // No VERSION condition is applied, so several versions of one KPI can come back next
            // to each other with the same display name.
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, MEASURE_ID, AGG_METRIC_ID, AGG_FUNCTION, VERS_AGGREGATION, TIME_PER_METRC_ID, TIME_PER_METHOD, REPEAT_PER_DUR, REPEAT_PER_BASIS, REPEAT_PER_TZ, ROLL_PER_DUR, ROLL_PER_QTY, FIXED_PER_START, FIXED_PER_END, FIXED_PER_TZ, CALCULATED_KPI_EXP, USER_ID, VIEW_ACCESS, FORMAT_DEC_PREC, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALC, KPI_CACHE_OVERRIDE, VERSION_ID FROM " )
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" WHERE (KPI_CONTEXT_ID = ?) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (pmi.getDbSystem()  ==  14) {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") )
                .append("WHERE (KPI_CONTEXT_ID = ?) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (DbSystem.isDbSystemOracle()) {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append("WHERE (KPI_CONTEXT_ID = ?) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append("WHERE (KPI_CONTEXT_ID = ?) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        }

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

        pStmt = pmi.getConnection().prepareStatement( strSql );
        // A single string parameter; the context id is the only filter.
        pStmt.setString(1, pKpiContextId);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(pKpiContextId));

        rs = DbAccBase.executeQuery(pStmt);

        return new DbAccFetchContext( pStmt,  rs, pmi.getDbSystem(), bForUpdate);
    }



    /**
     * Same as openFetchByKpiContextId but limited to one VERSION, so each KPI of the context
     * appears at most once per version.
     */
    static final DbAccFetchContext openFetchByKpiContextIdAndVersion(   PersistenceManagerInterface   pmi
                                                                        ,  String  pKpiContextId
                                                                        ,  long  pVersion
                                                                        ,  boolean   bForUpdate
                                                                       )
                                                                       throws SQLException
    {
        String                  strSql;
        PreparedStatement            pStmt;
        ResultSet                     rs;

        String strTmp0;

        strTmp0 = "";
         if (pmi.getDbSystem()  ==  4 ) {
            // Both conditions are plain equality tests, bound below in the order KPI_CONTEXT_ID,
            // VERSION.
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, MEASURE_ID, AGG_METRIC_ID, AGG_FUNCTION, VERS_AGGREGATION, TIME_PER_METRC_ID, TIME_PER_METHOD, REPEAT_PER_DUR, REPEAT_PER_BASIS, REPEAT_PER_TZ, ROLL_PER_DUR, ROLL_PER_QTY, FIXED_PER_START, FIXED_PER_END, FIXED_PER_TZ, CALCULATED_KPI_EXP, USER_ID, VIEW_ACCESS, FORMAT_DEC_PREC, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALC, KPI_CACHE_OVERRIDE, VERSION_ID FROM " )
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" WHERE (KPI_CONTEXT_ID = ?) AND (VERSION = ? ) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (pmi.getDbSystem()  ==  14) {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") )
                .append("WHERE (KPI_CONTEXT_ID = ?) AND (VERSION = ? ) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (DbSystem.isDbSystemOracle()) {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append("WHERE (KPI_CONTEXT_ID = ?) AND (VERSION = ? ) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append("WHERE (KPI_CONTEXT_ID = ?) AND (VERSION = ? ) ")
                .append(" ORDER BY upper(DISPLAY_NAME)")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        }

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

        pStmt = pmi.getConnection().prepareStatement( strSql );
        pStmt.setString(1, pKpiContextId);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(pKpiContextId));
        pStmt.setLong(2, pVersion);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(pVersion));

        rs = DbAccBase.executeQuery(pStmt);

        return new DbAccFetchContext( pStmt,  rs, pmi.getDbSystem(), bForUpdate);
    }



    /**
     * Opens a cursor over every version of one KPI_ID. There is no ORDER BY, so the versions come
     * back in whatever order the database returns them; callers that need a particular order must
     * sort them themselves.
     */
    static final DbAccFetchContext openFetchByKpiId(   PersistenceManagerInterface   pmi
                                                    ,  String  pKpiId
                                                    ,  boolean   bForUpdate
                                                   )
                                                   throws SQLException
    {
        String                  strSql;
        PreparedStatement            pStmt;
        ResultSet                     rs;

        String strTmp0;

        strTmp0 = "";
         if (pmi.getDbSystem()  ==  4 ) {
            // Unlike the model and context lookups, these texts have no ORDER BY; the optional
            // for-update string follows the WHERE clause directly.
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, MEASURE_ID, AGG_METRIC_ID, AGG_FUNCTION, VERS_AGGREGATION, TIME_PER_METRC_ID, TIME_PER_METHOD, REPEAT_PER_DUR, REPEAT_PER_BASIS, REPEAT_PER_TZ, ROLL_PER_DUR, ROLL_PER_QTY, FIXED_PER_START, FIXED_PER_END, FIXED_PER_TZ, CALCULATED_KPI_EXP, USER_ID, VIEW_ACCESS, FORMAT_DEC_PREC, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALC, KPI_CACHE_OVERRIDE, VERSION_ID FROM " )
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" WHERE (KPI_ID = ?) ")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (pmi.getDbSystem()  ==  14) {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") )
                .append("WHERE (KPI_ID = ?) ")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (DbSystem.isDbSystemOracle()) {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append("WHERE (KPI_ID = ?) ")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append("WHERE (KPI_ID = ?) ")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        }

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

        pStmt = pmi.getConnection().prepareStatement( strSql );
        pStmt.setString(1, pKpiId);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(pKpiId));

        rs = DbAccBase.executeQuery(pStmt);

        return new DbAccFetchContext( pStmt,  rs, pmi.getDbSystem(), bForUpdate);
    }



    /**
     * Cursor form of select: KPI_ID and VERSION together are the key, so the context yields at
     * most one row, but it is read through fetch instead of being copied right away.
     */
    static final DbAccFetchContext openFetchByKpiIdAndVersion(   PersistenceManagerInterface   pmi
                                                                 ,  String  pKpiId
                                                                 ,  long  pVersion
                                                                 ,  boolean   bForUpdate
                                                                )
                                                                throws SQLException
    {
        String                  strSql;
        PreparedStatement            pStmt;
        ResultSet                     rs;

        String strTmp0;

        strTmp0 = "";
         if (pmi.getDbSystem()  ==  4 ) {
            // The same key condition as select and delete, without an ORDER BY since at most one
            // row can match.
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, MEASURE_ID, AGG_METRIC_ID, AGG_FUNCTION, VERS_AGGREGATION, TIME_PER_METRC_ID, TIME_PER_METHOD, REPEAT_PER_DUR, REPEAT_PER_BASIS, REPEAT_PER_TZ, ROLL_PER_DUR, ROLL_PER_QTY, FIXED_PER_START, FIXED_PER_END, FIXED_PER_TZ, CALCULATED_KPI_EXP, USER_ID, VIEW_ACCESS, FORMAT_DEC_PREC, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALC, KPI_CACHE_OVERRIDE, VERSION_ID FROM " )
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" WHERE (KPI_ID = ?) AND (VERSION = ? ) ")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (pmi.getDbSystem()  ==  14) {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") )
                .append("WHERE (KPI_ID = ?) AND (VERSION = ? ) ")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else if (DbSystem.isDbSystemOracle()) {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append("WHERE (KPI_ID = ?) AND (VERSION = ? ) ")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        } else {
            strSql = new StringBuilder()
                .append("SELECT KPI_ID, MODEL_ID, KPI_CONTEXT_ID, VERSION, DISPLAY_NAME, DESCRIPTION, KPI_ORIGIN, KPI_DATA_TYPE, TARGET, KPI_RANGE_TYPE, KPI_CALC_METHOD, AGGREGATED_MEASURE_ID, AGGREGATED_METRIC_ID, AGGREGATION_FUNCTION, VERSION_AGGREGATION, TIME_PERIOD_METRIC_ID, TIME_PERIOD_METHOD, REPEATING_PERIOD_DURATION, REPEATING_PERIOD_BASIS, REPEATING_PERIOD_TIMEZONE, ROLLING_PERIOD_DURATION, ROLLING_PERIOD_QUANTITY, FIXED_PERIOD_START, FIXED_PERIOD_END, FIXED_PERIOD_TIMEZONE, CALCULATED_KPI_EXPRESSION, USER_ID, VIEW_ACCESS, FORMAT_DECIMAL_PRECISION, FORMAT_CURRENCY, FORMAT_PERCENTAGE, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, KPI_CACHE_OVERRIDE_INTERVAL, VERSION_ID FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T ")
                .append( (bForUpdate ? pmi.getForUpdateHint() : "") )
                .append("WHERE (KPI_ID = ?) AND (VERSION = ? ) ")
                .append( (bForUpdate ? pmi.getForUpdateString() : "") )
                .toString();
        }

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

        pStmt = pmi.getConnection().prepareStatement( strSql );
        pStmt.setString(1, pKpiId);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(pKpiId));
        pStmt.setLong(2, pVersion);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(pVersion));

        rs = DbAccBase.executeQuery(pStmt);

        return new DbAccFetchContext( pStmt,  rs, pmi.getDbSystem(), bForUpdate);
    }



    /**
     * Deletes every row with the given MODEL_ID, across all versions and contexts, and returns how
     * many rows were removed, which may be 0. pStmt here holds the SQL text and pS the prepared
     * statement. The statement is closed inside the call, and pmi's uncommitted flag is set
     * afterwards.
     */
    static final int deleteDbByModelId(   PersistenceManagerInterface     pmi
                                          ,  String  pModelId
                                         )
                                         throws SQLException
    {
        String                  pStmt;
        PreparedStatement            pS;
        int                          cnt;
        String strTmpFrom;
        String strTmpWhere;

        strTmpFrom  = "";
        strTmpWhere = "";

         if (pmi.getDbSystem()  ==  4 ) {
            // dbSystem 4 form; like the two later branches it has no table hint.
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append("WHERE (MODEL_ID = ?) ")
                .toString();
        } else if (pmi.getDbSystem()  ==  14) {
            // dbSystem 14 inserts WITH (ROWLOCK) between the table name and WHERE, which leaves
            // two spaces around the hint; SQL ignores the extra whitespace.
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append( " WITH (ROWLOCK) ")
                .append("WHERE (MODEL_ID = ?) ")
                .toString();
        } else if (DbSystem.isDbSystemOracle()) {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append("WHERE (MODEL_ID = ?) ")
                .toString();
        } else {
            // The fallback appends an empty string where dbSystem 14 has its hint, so the text
            // matches the dbSystem 4 and isDbSystemOracle() forms.
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append( "")
                .append("WHERE (MODEL_ID = ?) ")
                .toString();
        }
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, pStmt);

        // Prepared on pmi's connection and closed in finally, whether the update succeeds or
        // fails.
        pS = pmi.getConnection().prepareStatement( pStmt );
        try {
            pS.setString(1, pModelId);
            if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(pModelId));

            // The count covers every matching row, so for a model with several KPIs and versions
            // it can be larger than 1.
            cnt = pS.executeUpdate();
        } finally {
            pS.close();
        }

        // Set even when the count is 0, as long as the statement ran without throwing.
        pmi.setUncommittedDbUpdates(true);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(cnt));
        return  cnt ;
    }



    /**
     * Deletes the rows of one model in one version and returns how many were removed; rows of the
     * same model in other versions stay.
     */
    static final int deleteDbByModelIdAndVersion(   PersistenceManagerInterface     pmi
                                                    ,  String  pModelId
                                                    ,  long  pVersion
                                                   )
                                                   throws SQLException
    {
        String                  pStmt;
        PreparedStatement            pS;
        int                          cnt;
        String strTmpFrom;
        String strTmpWhere;

        strTmpFrom  = "";
        strTmpWhere = "";

         // The conditions are bound in the order MODEL_ID, VERSION in every branch.
         if (pmi.getDbSystem()  ==  4 ) {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append("WHERE (MODEL_ID = ?) AND (VERSION = ? ) ")
                .toString();
        } else if (pmi.getDbSystem()  ==  14) {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append( " WITH (ROWLOCK) ")
                .append("WHERE (MODEL_ID = ?) AND (VERSION = ? ) ")
                .toString();
        } else if (DbSystem.isDbSystemOracle()) {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append("WHERE (MODEL_ID = ?) AND (VERSION = ? ) ")
                .toString();
        } else {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append( "")
                .append("WHERE (MODEL_ID = ?) AND (VERSION = ? ) ")
                .toString();
        }
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, pStmt);

        pS = pmi.getConnection().prepareStatement( pStmt );
        try {
            pS.setString(1, pModelId);
            if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(pModelId));
            pS.setLong(2, pVersion);
            if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(pVersion));

            cnt = pS.executeUpdate();
        } finally {
            pS.close();
        }

        pmi.setUncommittedDbUpdates(true);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(cnt));
        return  cnt ;
    }



    /**
     * Deletes every row with the given KPI_CONTEXT_ID, across all versions, and returns the count.
     * It follows the same prepare, bind, run, close and flag steps as deleteDbByModelId.
     */
    static final int deleteDbByKpiContextId(   PersistenceManagerInterface     pmi
                                               ,  String  pKpiContextId
                                              )
                                              throws SQLException
    {
        String                  pStmt;
        PreparedStatement            pS;
        int                          cnt;
        String strTmpFrom;
        String strTmpWhere;

        strTmpFrom  = "";
        strTmpWhere = "";

         // As in the other bulk deletes, only dbSystem 14 differs, by adding its row-lock hint.
         if (pmi.getDbSystem()  ==  4 ) {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append("WHERE (KPI_CONTEXT_ID = ?) ")
                .toString();
        } else if (pmi.getDbSystem()  ==  14) {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append( " WITH (ROWLOCK) ")
                .append("WHERE (KPI_CONTEXT_ID = ?) ")
                .toString();
        } else if (DbSystem.isDbSystemOracle()) {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append("WHERE (KPI_CONTEXT_ID = ?) ")
                .toString();
        } else {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append( "")
                .append("WHERE (KPI_CONTEXT_ID = ?) ")
                .toString();
        }
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, pStmt);

        pS = pmi.getConnection().prepareStatement( pStmt );
        try {
            pS.setString(1, pKpiContextId);
            if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(pKpiContextId));

            cnt = pS.executeUpdate();
        } finally {
            pS.close();
        }

        pmi.setUncommittedDbUpdates(true);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(cnt));
        return  cnt ;
    }



    /**
     * Deletes the rows of one KPI context in one version and returns the count; the same context
     * in other versions is kept.
     */
    static final int deleteDbByKpiContextIdAndVersion(   PersistenceManagerInterface     pmi
                                                         ,  String  pKpiContextId
                                                         ,  long  pVersion
                                                        )
                                                        throws SQLException
    {
        String                  pStmt;
        PreparedStatement            pS;
        int                          cnt;
        String strTmpFrom;
        String strTmpWhere;

        strTmpFrom  = "";
        strTmpWhere = "";

         if (pmi.getDbSystem()  ==  4 ) {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append("WHERE (KPI_CONTEXT_ID = ?) AND (VERSION = ? ) ")
                .toString();
        } else if (pmi.getDbSystem()  ==  14) {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append( " WITH (ROWLOCK) ")
                .append("WHERE (KPI_CONTEXT_ID = ?) AND (VERSION = ? ) ")
                .toString();
        } else if (DbSystem.isDbSystemOracle()) {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append("WHERE (KPI_CONTEXT_ID = ?) AND (VERSION = ? ) ")
                .toString();
        } else {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append( "")
                .append("WHERE (KPI_CONTEXT_ID = ?) AND (VERSION = ? ) ")
                .toString();
        }
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, pStmt);

        pS = pmi.getConnection().prepareStatement( pStmt );
        try {
            pS.setString(1, pKpiContextId);
            if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(pKpiContextId));
            pS.setLong(2, pVersion);
            if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(pVersion));

            cnt = pS.executeUpdate();
        } finally {
            pS.close();
        }

        pmi.setUncommittedDbUpdates(true);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(cnt));
        return  cnt ;
    }



    /**
     * Deletes every version of one KPI_ID and returns how many rows went. For a single version,
     * deleteDbByKpiIdAndVersion or delete limit the match to the full key.
     */
    static final int deleteDbByKpiId(   PersistenceManagerInterface     pmi
                                        ,  String  pKpiId
                                       )
                                       throws SQLException
    {
        String                  pStmt;
        PreparedStatement            pS;
        int                          cnt;
        String strTmpFrom;
        String strTmpWhere;

        strTmpFrom  = "";
        strTmpWhere = "";

         // A single KPI_ID condition, with no VERSION test, so every stored version matches.
         if (pmi.getDbSystem()  ==  4 ) {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append("WHERE (KPI_ID = ?) ")
                .toString();
        } else if (pmi.getDbSystem()  ==  14) {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append( " WITH (ROWLOCK) ")
                .append("WHERE (KPI_ID = ?) ")
                .toString();
        } else if (DbSystem.isDbSystemOracle()) {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append("WHERE (KPI_ID = ?) ")
                .toString();
        } else {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append( "")
                .append("WHERE (KPI_ID = ?) ")
                .toString();
        }
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, pStmt);

        pS = pmi.getConnection().prepareStatement( pStmt );
        try {
            pS.setString(1, pKpiId);
            if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(pKpiId));

            cnt = pS.executeUpdate();
        } finally {
            pS.close();
        }

        pmi.setUncommittedDbUpdates(true);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(cnt));
        return  cnt ;
    }



    /**
     * Deletes by the full key, KPI_ID and VERSION, the same condition that delete uses with a
     * MetaKpiPrimKey. It returns 1 if the row existed and 0 otherwise, and sets pmi's uncommitted
     * flag after the statement has run.
     */
    static final int deleteDbByKpiIdAndVersion(   PersistenceManagerInterface     pmi
                                                  ,  String  pKpiId
                                                  ,  long  pVersion
                                                 )
                                                 throws SQLException
    {
        String                  pStmt;
        PreparedStatement            pS;
        int                          cnt;
        String strTmpFrom;
        String strTmpWhere;

        strTmpFrom  = "";
        strTmpWhere = "";

         // Same key condition as delete, built with the same per-dialect branching as the other
         // bulk deletes.
         if (pmi.getDbSystem()  ==  4 ) {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append("WHERE (KPI_ID = ?) AND (VERSION = ? ) ")
                .toString();
        } else if (pmi.getDbSystem()  ==  14) {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append( " WITH (ROWLOCK) ")
                .append("WHERE (KPI_ID = ?) AND (VERSION = ? ) ")
                .toString();
        } else if (DbSystem.isDbSystemOracle()) {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append("WHERE (KPI_ID = ?) AND (VERSION = ? ) ")
                .toString();
        } else {
            pStmt = new StringBuilder()
                .append("DELETE FROM ")
                .append(pmi.getSchemaPrefix())
                .append("META_KPI_T")
                .append(" ")
                .append( "")
                .append("WHERE (KPI_ID = ?) AND (VERSION = ? ) ")
                .toString();
        }
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, pStmt);

        pS = pmi.getConnection().prepareStatement( pStmt );
        try {
            pS.setString(1, pKpiId);
            if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(pKpiId));
            pS.setLong(2, pVersion);
            if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(pVersion));

            // executeUpdate runs inside the try, so pS is closed even when the delete fails.
            cnt = pS.executeUpdate();
        } finally {
            pS.close();
        }

        // The flag is raised after the statement is closed, and only if executeUpdate did not
        // throw.
        pmi.setUncommittedDbUpdates(true);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(cnt));
        return  cnt ;
    }

}
