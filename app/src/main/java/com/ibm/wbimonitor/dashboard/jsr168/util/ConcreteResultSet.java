/*
 * Gives a result set a base on which every java.sql.ResultSet operation, from cursor moves through
 * typed reads to row updates, fails with SQLFeatureNotSupportedException until a subclass
 * overrides it. The methods keep no state of their own and each throws what unsupported builds, so
 * any order of calls matters only through what a subclass adds. Overloads that differ by column
 * label, column index or length type are separate methods that must each be overridden, yet they
 * share one operation name in the message. The class is abstract but declares no abstract method,
 * so a subclass compiles even when it overrides nothing and fails only when called.
 */
package com.ibm.wbimonitor.dashboard.jsr168.util;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Base of the dashboards' own result sets, which a grid reads through JDBC: every operation of
 * java.sql.ResultSet is here, and the ones a subclass does not override are not supported.
 */
public abstract class ConcreteResultSet implements ResultSet {

    /**
     * Scrollable positioning (absolute, relative, first, last, previous, beforeFirst, afterLast)
     * all throws here, so a subclass that overrides only next gives a forward-only cursor, and a
     * caller that jumps to a row number, which JDBC counts from 1, fails.
     */
    public boolean absolute(int p0) throws SQLException {
        throw unsupported("absolute");
    }

    public void afterLast() throws SQLException {
        throw unsupported("afterLast");
    }

    /**
     * Rewinding before the first row also needs a scrollable cursor, so a caller that reads the
     * rows twice fails here on the second pass.
     */
    public void beforeFirst() throws SQLException {
        throw unsupported("beforeFirst");
    }

    public void cancelRowUpdates() throws SQLException {
        throw unsupported("cancelRowUpdates");
    }

    /**
     * Throws instead of doing nothing, so a caller that clears warnings before reading gets an
     * exception unless a subclass overrides this together with getWarnings.
     */
    public void clearWarnings() throws SQLException {
        throw unsupported("clearWarnings");
    }

    /**
     * Closing, including the implicit close at the end of a try-with-resources block, throws here
     * unless a subclass overrides it; isClosed stays unsupported on its own even then.
     */
    public void close() throws SQLException {
        throw unsupported("close");
    }

    public void deleteRow() throws SQLException {
        throw unsupported("deleteRow");
    }

    /**
     * JDBC maps a column label to its 1-based index here; a subclass that overrides the int
     * getters but not this one cannot serve callers that look a column up by label first.
     */
    public int findColumn(String p0) throws SQLException {
        throw unsupported("findColumn");
    }

    /**
     * Under JDBC first returns false when there are no rows; here it gives no answer, empty or
     * not.
     */
    public boolean first() throws SQLException {
        throw unsupported("first");
    }

    /**
     * Each typed getter comes in two forms, by column label (String) and by 1-based column index
     * (int); overriding one form leaves the other throwing, and both report the same operation
     * name.
     */
    public Array getArray(String p0) throws SQLException {
        throw unsupported("getArray");
    }

    public Array getArray(int p0) throws SQLException {
        throw unsupported("getArray");
    }

    public InputStream getAsciiStream(String p0) throws SQLException {
        throw unsupported("getAsciiStream");
    }

    public InputStream getAsciiStream(int p0) throws SQLException {
        throw unsupported("getAsciiStream");
    }

    /**
     * Four getBigDecimal forms, by label or index and each with or without a scale argument, are
     * separate overloads; a message naming getBigDecimal does not tell which of the four was
     * called.
     */
    public BigDecimal getBigDecimal(String p0, int p1) throws SQLException {
        throw unsupported("getBigDecimal");
    }

    public BigDecimal getBigDecimal(String p0) throws SQLException {
        throw unsupported("getBigDecimal");
    }

    public BigDecimal getBigDecimal(int p0, int p1) throws SQLException {
        throw unsupported("getBigDecimal");
    }

    public BigDecimal getBigDecimal(int p0) throws SQLException {
        throw unsupported("getBigDecimal");
    }

    public InputStream getBinaryStream(String p0) throws SQLException {
        throw unsupported("getBinaryStream");
    }

    public InputStream getBinaryStream(int p0) throws SQLException {
        throw unsupported("getBinaryStream");
    }

    public Blob getBlob(String p0) throws SQLException {
        throw unsupported("getBlob");
    }

    public Blob getBlob(int p0) throws SQLException {
        throw unsupported("getBlob");
    }

    /**
     * Primitive getters cannot return null, so under JDBC the caller learns of SQL NULL through
     * wasNull after the read; a subclass overriding getBoolean, getInt and the like leaves that
     * check throwing unless it overrides wasNull too.
     */
    public boolean getBoolean(String p0) throws SQLException {
        throw unsupported("getBoolean");
    }

    public boolean getBoolean(int p0) throws SQLException {
        throw unsupported("getBoolean");
    }

    public byte getByte(String p0) throws SQLException {
        throw unsupported("getByte");
    }

    public byte getByte(int p0) throws SQLException {
        throw unsupported("getByte");
    }

    public byte[] getBytes(String p0) throws SQLException {
        throw unsupported("getBytes");
    }

    public byte[] getBytes(int p0) throws SQLException {
        throw unsupported("getBytes");
    }

    public Reader getCharacterStream(String p0) throws SQLException {
        throw unsupported("getCharacterStream");
    }

    public Reader getCharacterStream(int p0) throws SQLException {
        throw unsupported("getCharacterStream");
    }

    public Clob getClob(String p0) throws SQLException {
        throw unsupported("getClob");
    }

    public Clob getClob(int p0) throws SQLException {
        throw unsupported("getClob");
    }

    /**
     * Throws rather than reporting CONCUR_READ_ONLY, so a caller that checks updatability before
     * writing gets an exception, while every update method here throws as well.
     */
    public int getConcurrency() throws SQLException {
        throw unsupported("getConcurrency");
    }

    public String getCursorName() throws SQLException {
        throw unsupported("getCursorName");
    }

    /**
     * Under JDBC the Calendar forms build the value in the calendar's time zone; a subclass may
     * override the plain forms alone, leaving these throwing.
     */
    public Date getDate(String p0, Calendar p1) throws SQLException {
        throw unsupported("getDate");
    }

    public Date getDate(String p0) throws SQLException {
        throw unsupported("getDate");
    }

    public Date getDate(int p0, Calendar p1) throws SQLException {
        throw unsupported("getDate");
    }

    public Date getDate(int p0) throws SQLException {
        throw unsupported("getDate");
    }

    public double getDouble(String p0) throws SQLException {
        throw unsupported("getDouble");
    }

    public double getDouble(int p0) throws SQLException {
        throw unsupported("getDouble");
    }

    /**
     * Fetch direction and size are hints under JDBC; here the getters and the setters throw alike,
     * so even a caller that only sets a hint fails unless a subclass overrides it.
     */
    public int getFetchDirection() throws SQLException {
        throw unsupported("getFetchDirection");
    }

    public int getFetchSize() throws SQLException {
        throw unsupported("getFetchSize");
    }

    public float getFloat(String p0) throws SQLException {
        throw unsupported("getFloat");
    }

    public float getFloat(int p0) throws SQLException {
        throw unsupported("getFloat");
    }

    /**
     * Throws rather than returning HOLD_CURSORS_OVER_COMMIT or CLOSE_CURSORS_AT_COMMIT, so
     * holdability cannot be read from this base.
     */
    public int getHoldability() throws SQLException {
        throw unsupported("getHoldability");
    }

    public int getInt(String p0) throws SQLException {
        throw unsupported("getInt");
    }

    public int getInt(int p0) throws SQLException {
        throw unsupported("getInt");
    }

    public long getLong(String p0) throws SQLException {
        throw unsupported("getLong");
    }

    public long getLong(int p0) throws SQLException {
        throw unsupported("getLong");
    }

    /**
     * A subclass that overrides this can return a subclass of ConcreteMetaData, which implements
     * ResultSetMetaData and likewise throws for whatever it does not override.
     */
    public ResultSetMetaData getMetaData() throws SQLException {
        throw unsupported("getMetaData");
    }

    /**
     * The N-prefixed reads are the national-character counterparts of the plain ones and separate
     * methods, so overriding getString or getCharacterStream does not make getNString or
     * getNCharacterStream work.
     */
    public Reader getNCharacterStream(String p0) throws SQLException {
        throw unsupported("getNCharacterStream");
    }

    public Reader getNCharacterStream(int p0) throws SQLException {
        throw unsupported("getNCharacterStream");
    }

    public NClob getNClob(String p0) throws SQLException {
        throw unsupported("getNClob");
    }

    public NClob getNClob(int p0) throws SQLException {
        throw unsupported("getNClob");
    }

    public String getNString(String p0) throws SQLException {
        throw unsupported("getNString");
    }

    public String getNString(int p0) throws SQLException {
        throw unsupported("getNString");
    }

    /**
     * Six getObject overloads, by label or index, each with no extra argument, a type map or a
     * target class, are separate; the generic ones need no value of T because they always throw,
     * and all six report getObject.
     */
    public <T> T getObject(String p0, Class<T> p1) throws SQLException {
        throw unsupported("getObject");
    }

    public Object getObject(String p0, Map<String, Class<?>> p1) throws SQLException {
        throw unsupported("getObject");
    }

    public Object getObject(String p0) throws SQLException {
        throw unsupported("getObject");
    }

    public <T> T getObject(int p0, Class<T> p1) throws SQLException {
        throw unsupported("getObject");
    }

    public Object getObject(int p0, Map<String, Class<?>> p1) throws SQLException {
        throw unsupported("getObject");
    }

    public Object getObject(int p0) throws SQLException {
        throw unsupported("getObject");
    }

    public Ref getRef(String p0) throws SQLException {
        throw unsupported("getRef");
    }

    public Ref getRef(int p0) throws SQLException {
        throw unsupported("getRef");
    }

    /**
     * Under JDBC the current row number starts at 1 and 0 means no current row; here no number is
     * given at all until a subclass overrides this.
     */
    public int getRow() throws SQLException {
        throw unsupported("getRow");
    }

    public RowId getRowId(String p0) throws SQLException {
        throw unsupported("getRowId");
    }

    public RowId getRowId(int p0) throws SQLException {
        throw unsupported("getRowId");
    }

    public SQLXML getSQLXML(String p0) throws SQLException {
        throw unsupported("getSQLXML");
    }

    public SQLXML getSQLXML(int p0) throws SQLException {
        throw unsupported("getSQLXML");
    }

    public short getShort(String p0) throws SQLException {
        throw unsupported("getShort");
    }

    public short getShort(int p0) throws SQLException {
        throw unsupported("getShort");
    }

    /**
     * Throws rather than returning null, which JDBC allows for a result set made without a
     * statement, so a caller cannot tell the two cases apart here.
     */
    public Statement getStatement() throws SQLException {
        throw unsupported("getStatement");
    }

    public String getString(String p0) throws SQLException {
        throw unsupported("getString");
    }

    public String getString(int p0) throws SQLException {
        throw unsupported("getString");
    }

    public Time getTime(String p0, Calendar p1) throws SQLException {
        throw unsupported("getTime");
    }

    public Time getTime(String p0) throws SQLException {
        throw unsupported("getTime");
    }

    public Time getTime(int p0, Calendar p1) throws SQLException {
        throw unsupported("getTime");
    }

    public Time getTime(int p0) throws SQLException {
        throw unsupported("getTime");
    }

    /**
     * The Timestamp forms mirror the Date and Time ones, four overloads each by label or index and
     * with or without a Calendar, all separate.
     */
    public Timestamp getTimestamp(String p0, Calendar p1) throws SQLException {
        throw unsupported("getTimestamp");
    }

    public Timestamp getTimestamp(String p0) throws SQLException {
        throw unsupported("getTimestamp");
    }

    public Timestamp getTimestamp(int p0, Calendar p1) throws SQLException {
        throw unsupported("getTimestamp");
    }

    public Timestamp getTimestamp(int p0) throws SQLException {
        throw unsupported("getTimestamp");
    }

    /**
     * Throws rather than reporting TYPE_FORWARD_ONLY or a scrollable type, so a caller cannot
     * learn from here which cursor moves a subclass supports.
     */
    public int getType() throws SQLException {
        throw unsupported("getType");
    }

    public URL getURL(String p0) throws SQLException {
        throw unsupported("getURL");
    }

    public URL getURL(int p0) throws SQLException {
        throw unsupported("getURL");
    }

    /**
     * The JDBC interface marks getUnicodeStream deprecated, but both forms still have to be
     * present to implement ResultSet, so they throw like the rest.
     */
    public InputStream getUnicodeStream(String p0) throws SQLException {
        throw unsupported("getUnicodeStream");
    }

    public InputStream getUnicodeStream(int p0) throws SQLException {
        throw unsupported("getUnicodeStream");
    }

    /**
     * Throws instead of returning null for no warnings, so a caller that polls warnings after each
     * read fails here.
     */
    public SQLWarning getWarnings() throws SQLException {
        throw unsupported("getWarnings");
    }

    /**
     * Inserting, deleting, refreshing and updating rows all throw, and so do moveToInsertRow and
     * moveToCurrentRow, so the insert row cannot be reached until a subclass overrides these
     * together.
     */
    public void insertRow() throws SQLException {
        throw unsupported("insertRow");
    }

    /**
     * The position queries (isBeforeFirst, isAfterLast, isFirst, isLast) throw too, so a loop that
     * tests isAfterLast instead of next's result fails here.
     */
    public boolean isAfterLast() throws SQLException {
        throw unsupported("isAfterLast");
    }

    public boolean isBeforeFirst() throws SQLException {
        throw unsupported("isBeforeFirst");
    }

    /**
     * Throws rather than answering, even after a subclass's own close has run, unless the subclass
     * overrides this as well.
     */
    public boolean isClosed() throws SQLException {
        throw unsupported("isClosed");
    }

    public boolean isFirst() throws SQLException {
        throw unsupported("isFirst");
    }

    public boolean isLast() throws SQLException {
        throw unsupported("isLast");
    }

    /**
     * Throws rather than answering false, so a caller probing for a vendor interface gets an
     * exception unless a subclass overrides this.
     */
    public boolean isWrapperFor(Class<?> p0) throws SQLException {
        throw unsupported("isWrapperFor");
    }

    /**
     * Under JDBC last also needs a scrollable cursor, so a caller that finds the row count by
     * moving to the last row and reading getRow fails at the move.
     */
    public boolean last() throws SQLException {
        throw unsupported("last");
    }

    public void moveToCurrentRow() throws SQLException {
        throw unsupported("moveToCurrentRow");
    }

    public void moveToInsertRow() throws SQLException {
        throw unsupported("moveToInsertRow");
    }

    /**
     * The one move every JDBC read loop makes: while (rs.next()) fails on its first test here, so
     * a readable subclass overrides at least this, returning false once past the last row as JDBC
     * expects.
     */
    public boolean next() throws SQLException {
        throw unsupported("next");
    }

    /**
     * Moving back also needs a scrollable cursor under JDBC; with it throwing, a subclass that
     * overrides only next is read in one direction.
     */
    public boolean previous() throws SQLException {
        throw unsupported("previous");
    }

    public void refreshRow() throws SQLException {
        throw unsupported("refreshRow");
    }

    /**
     * A relative move of 0 leaves the cursor where it is under JDBC, but here even that throws.
     */
    public boolean relative(int p0) throws SQLException {
        throw unsupported("relative");
    }

    /**
     * The row-change checks (rowDeleted, rowInserted, rowUpdated) throw as well, matching the
     * update methods, none of which changes a row here.
     */
    public boolean rowDeleted() throws SQLException {
        throw unsupported("rowDeleted");
    }

    public boolean rowInserted() throws SQLException {
        throw unsupported("rowInserted");
    }

    public boolean rowUpdated() throws SQLException {
        throw unsupported("rowUpdated");
    }

    /**
     * Setting either hint throws here, so a caller that sets the fetch size before its first next
     * fails before reading anything.
     */
    public void setFetchDirection(int p0) throws SQLException {
        throw unsupported("setFetchDirection");
    }

    public void setFetchSize(int p0) throws SQLException {
        throw unsupported("setFetchSize");
    }

    /**
     * Throws for any class, even one the result set is already an instance of, unless a subclass
     * overrides this.
     */
    public <T> T unwrap(Class<T> p0) throws SQLException {
        throw unsupported("unwrap");
    }

    /**
     * Every update method, by label or by index, throws, so together with updateRow the result set
     * is read-only in effect until a subclass overrides them.
     */
    public void updateArray(String p0, Array p1) throws SQLException {
        throw unsupported("updateArray");
    }

    public void updateArray(int p0, Array p1) throws SQLException {
        throw unsupported("updateArray");
    }

    /**
     * For each of label and index the length comes as int, as long or not at all in separate
     * overloads, six in all, so a subclass overriding one form keeps the other five throwing.
     */
    public void updateAsciiStream(String p0, InputStream p1, int p2) throws SQLException {
        throw unsupported("updateAsciiStream");
    }

    public void updateAsciiStream(String p0, InputStream p1, long p2) throws SQLException {
        throw unsupported("updateAsciiStream");
    }

    public void updateAsciiStream(String p0, InputStream p1) throws SQLException {
        throw unsupported("updateAsciiStream");
    }

    public void updateAsciiStream(int p0, InputStream p1, int p2) throws SQLException {
        throw unsupported("updateAsciiStream");
    }

    public void updateAsciiStream(int p0, InputStream p1, long p2) throws SQLException {
        throw unsupported("updateAsciiStream");
    }

    public void updateAsciiStream(int p0, InputStream p1) throws SQLException {
        throw unsupported("updateAsciiStream");
    }

    /**
     * The typed updates come in pairs by label and by index, like the getters, and each form must
     * be overridden on its own.
     */
    public void updateBigDecimal(String p0, BigDecimal p1) throws SQLException {
        throw unsupported("updateBigDecimal");
    }

    public void updateBigDecimal(int p0, BigDecimal p1) throws SQLException {
        throw unsupported("updateBigDecimal");
    }

    public void updateBinaryStream(String p0, InputStream p1, int p2) throws SQLException {
        throw unsupported("updateBinaryStream");
    }

    public void updateBinaryStream(String p0, InputStream p1, long p2) throws SQLException {
        throw unsupported("updateBinaryStream");
    }

    public void updateBinaryStream(String p0, InputStream p1) throws SQLException {
        throw unsupported("updateBinaryStream");
    }

    public void updateBinaryStream(int p0, InputStream p1, int p2) throws SQLException {
        throw unsupported("updateBinaryStream");
    }

    public void updateBinaryStream(int p0, InputStream p1, long p2) throws SQLException {
        throw unsupported("updateBinaryStream");
    }

    public void updateBinaryStream(int p0, InputStream p1) throws SQLException {
        throw unsupported("updateBinaryStream");
    }

    /**
     * Six updateBlob forms, by label or index, each taking a stream with a length, a stream
     * without one, or a Blob, are separate and all report updateBlob.
     */
    public void updateBlob(String p0, InputStream p1, long p2) throws SQLException {
        throw unsupported("updateBlob");
    }

    public void updateBlob(String p0, InputStream p1) throws SQLException {
        throw unsupported("updateBlob");
    }

    public void updateBlob(String p0, Blob p1) throws SQLException {
        throw unsupported("updateBlob");
    }

    public void updateBlob(int p0, InputStream p1, long p2) throws SQLException {
        throw unsupported("updateBlob");
    }

    public void updateBlob(int p0, InputStream p1) throws SQLException {
        throw unsupported("updateBlob");
    }

    public void updateBlob(int p0, Blob p1) throws SQLException {
        throw unsupported("updateBlob");
    }

    public void updateBoolean(String p0, boolean p1) throws SQLException {
        throw unsupported("updateBoolean");
    }

    public void updateBoolean(int p0, boolean p1) throws SQLException {
        throw unsupported("updateBoolean");
    }

    public void updateByte(String p0, byte p1) throws SQLException {
        throw unsupported("updateByte");
    }

    public void updateByte(int p0, byte p1) throws SQLException {
        throw unsupported("updateByte");
    }

    public void updateBytes(String p0, byte[] p1) throws SQLException {
        throw unsupported("updateBytes");
    }

    public void updateBytes(int p0, byte[] p1) throws SQLException {
        throw unsupported("updateBytes");
    }

    /**
     * Six updateCharacterStream forms, by label or index with an int length, a long length or
     * none, are separate overloads.
     */
    public void updateCharacterStream(String p0, Reader p1, int p2) throws SQLException {
        throw unsupported("updateCharacterStream");
    }

    public void updateCharacterStream(String p0, Reader p1, long p2) throws SQLException {
        throw unsupported("updateCharacterStream");
    }

    public void updateCharacterStream(String p0, Reader p1) throws SQLException {
        throw unsupported("updateCharacterStream");
    }

    public void updateCharacterStream(int p0, Reader p1, int p2) throws SQLException {
        throw unsupported("updateCharacterStream");
    }

    public void updateCharacterStream(int p0, Reader p1, long p2) throws SQLException {
        throw unsupported("updateCharacterStream");
    }

    public void updateCharacterStream(int p0, Reader p1) throws SQLException {
        throw unsupported("updateCharacterStream");
    }

    /**
     * Six updateClob forms, by label or index, each taking a Reader with a length, a Reader
     * without one, or a Clob; all report updateClob.
     */
    public void updateClob(String p0, Reader p1, long p2) throws SQLException {
        throw unsupported("updateClob");
    }

    public void updateClob(String p0, Reader p1) throws SQLException {
        throw unsupported("updateClob");
    }

    public void updateClob(String p0, Clob p1) throws SQLException {
        throw unsupported("updateClob");
    }

    public void updateClob(int p0, Reader p1, long p2) throws SQLException {
        throw unsupported("updateClob");
    }

    public void updateClob(int p0, Reader p1) throws SQLException {
        throw unsupported("updateClob");
    }

    public void updateClob(int p0, Clob p1) throws SQLException {
        throw unsupported("updateClob");
    }

    public void updateDate(String p0, Date p1) throws SQLException {
        throw unsupported("updateDate");
    }

    public void updateDate(int p0, Date p1) throws SQLException {
        throw unsupported("updateDate");
    }

    public void updateDouble(String p0, double p1) throws SQLException {
        throw unsupported("updateDouble");
    }

    public void updateDouble(int p0, double p1) throws SQLException {
        throw unsupported("updateDouble");
    }

    public void updateFloat(String p0, float p1) throws SQLException {
        throw unsupported("updateFloat");
    }

    public void updateFloat(int p0, float p1) throws SQLException {
        throw unsupported("updateFloat");
    }

    public void updateInt(String p0, int p1) throws SQLException {
        throw unsupported("updateInt");
    }

    public void updateInt(int p0, int p1) throws SQLException {
        throw unsupported("updateInt");
    }

    public void updateLong(String p0, long p1) throws SQLException {
        throw unsupported("updateLong");
    }

    public void updateLong(int p0, long p1) throws SQLException {
        throw unsupported("updateLong");
    }

    /**
     * The national-character stream has four forms, with a long length or none for each of label
     * and index, and no int-length form as updateCharacterStream has.
     */
    public void updateNCharacterStream(String p0, Reader p1, long p2) throws SQLException {
        throw unsupported("updateNCharacterStream");
    }

    public void updateNCharacterStream(String p0, Reader p1) throws SQLException {
        throw unsupported("updateNCharacterStream");
    }

    public void updateNCharacterStream(int p0, Reader p1, long p2) throws SQLException {
        throw unsupported("updateNCharacterStream");
    }

    public void updateNCharacterStream(int p0, Reader p1) throws SQLException {
        throw unsupported("updateNCharacterStream");
    }

    /**
     * Six updateNClob forms follow the updateClob pattern: a Reader with or without a length, or
     * an NClob, by label or by index.
     */
    public void updateNClob(String p0, Reader p1, long p2) throws SQLException {
        throw unsupported("updateNClob");
    }

    public void updateNClob(String p0, Reader p1) throws SQLException {
        throw unsupported("updateNClob");
    }

    public void updateNClob(String p0, NClob p1) throws SQLException {
        throw unsupported("updateNClob");
    }

    public void updateNClob(int p0, Reader p1, long p2) throws SQLException {
        throw unsupported("updateNClob");
    }

    public void updateNClob(int p0, Reader p1) throws SQLException {
        throw unsupported("updateNClob");
    }

    public void updateNClob(int p0, NClob p1) throws SQLException {
        throw unsupported("updateNClob");
    }

    public void updateNString(String p0, String p1) throws SQLException {
        throw unsupported("updateNString");
    }

    public void updateNString(int p0, String p1) throws SQLException {
        throw unsupported("updateNString");
    }

    /**
     * Setting a column to SQL NULL throws as well, so a subclass that takes updates overrides this
     * alongside the typed updates it supports.
     */
    public void updateNull(String p0) throws SQLException {
        throw unsupported("updateNull");
    }

    public void updateNull(int p0) throws SQLException {
        throw unsupported("updateNull");
    }

    /**
     * Under JDBC the int third argument is a scale or length; the four updateObject forms, by
     * label or index with or without it, throw alike.
     */
    public void updateObject(String p0, Object p1, int p2) throws SQLException {
        throw unsupported("updateObject");
    }

    public void updateObject(String p0, Object p1) throws SQLException {
        throw unsupported("updateObject");
    }

    public void updateObject(int p0, Object p1, int p2) throws SQLException {
        throw unsupported("updateObject");
    }

    public void updateObject(int p0, Object p1) throws SQLException {
        throw unsupported("updateObject");
    }

    public void updateRef(String p0, Ref p1) throws SQLException {
        throw unsupported("updateRef");
    }

    public void updateRef(int p0, Ref p1) throws SQLException {
        throw unsupported("updateRef");
    }

    /**
     * Under JDBC the update methods change the current row only in the result set and updateRow
     * then writes it back; here both steps throw.
     */
    public void updateRow() throws SQLException {
        throw unsupported("updateRow");
    }

    public void updateRowId(String p0, RowId p1) throws SQLException {
        throw unsupported("updateRowId");
    }

    public void updateRowId(int p0, RowId p1) throws SQLException {
        throw unsupported("updateRowId");
    }

    public void updateSQLXML(String p0, SQLXML p1) throws SQLException {
        throw unsupported("updateSQLXML");
    }

    public void updateSQLXML(int p0, SQLXML p1) throws SQLException {
        throw unsupported("updateSQLXML");
    }

    public void updateShort(String p0, short p1) throws SQLException {
        throw unsupported("updateShort");
    }

    public void updateShort(int p0, short p1) throws SQLException {
        throw unsupported("updateShort");
    }

    public void updateString(String p0, String p1) throws SQLException {
        throw unsupported("updateString");
    }

    public void updateString(int p0, String p1) throws SQLException {
        throw unsupported("updateString");
    }

    public void updateTime(String p0, Time p1) throws SQLException {
        throw unsupported("updateTime");
    }

    public void updateTime(int p0, Time p1) throws SQLException {
        throw unsupported("updateTime");
    }

    /**
     * The last pair of typed updates, by label and by index, fails the same way; Time and
     * Timestamp are separate methods to override.
     */
    public void updateTimestamp(String p0, Timestamp p1) throws SQLException {
        throw unsupported("updateTimestamp");
    }

    public void updateTimestamp(int p0, Timestamp p1) throws SQLException {
        throw unsupported("updateTimestamp");
    }

    /**
     * Under JDBC this reports whether the last column read held SQL NULL, so it only has meaning
     * right after a get call; here it throws whatever was read before.
     */
    public boolean wasNull() throws SQLException {
        throw unsupported("wasNull");
    }

    /** The error of an operation this result set does not support. */
    protected SQLException unsupported(String operation) {
        // Returned, not thrown, so each method can write throw unsupported(...) and a non-void
        // method needs no return value; for a subclass a.b.Rows and next the text reads "a.b.Rows
        // does not support next", and being protected it lets a subclass raise the same exception
        // for cases it rejects.
        return new SQLFeatureNotSupportedException(getClass().getName() + " does not support " + operation);
    }
}
