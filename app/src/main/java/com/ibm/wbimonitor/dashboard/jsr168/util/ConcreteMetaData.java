/*
 * Gives a result set's column description a base on which every java.sql.ResultSetMetaData
 * operation fails with SQLFeatureNotSupportedException, so a subclass overrides only the
 * operations it can answer. Each method throws what unsupported builds, and the message names the
 * runtime subclass through getClass, so the failure points at the class the caller actually holds
 * rather than at this base.
 */
package com.ibm.wbimonitor.dashboard.jsr168.util;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

/**
 * Base of the descriptions of the dashboards' own result sets: every operation of
 * java.sql.ResultSetMetaData is here, and the ones a subclass does not override are not supported.
 */
public abstract class ConcreteMetaData implements ResultSetMetaData {

    public String getCatalogName(int p0) throws SQLException {
        throw unsupported("getCatalogName");
    }

    public String getColumnClassName(int p0) throws SQLException {
        throw unsupported("getColumnClassName");
    }

    /**
     * JDBC callers usually read the count first and then loop over columns 1 to that count, so a
     * subclass that leaves this unsupported fails before any per-column question is asked.
     */
    public int getColumnCount() throws SQLException {
        throw unsupported("getColumnCount");
    }

    public int getColumnDisplaySize(int p0) throws SQLException {
        throw unsupported("getColumnDisplaySize");
    }

    /**
     * Label and name are separate operations: a subclass that overrides getColumnName alone still
     * throws here, with getColumnLabel named in the message.
     */
    public String getColumnLabel(int p0) throws SQLException {
        throw unsupported("getColumnLabel");
    }

    public String getColumnName(int p0) throws SQLException {
        throw unsupported("getColumnName");
    }

    public int getColumnType(int p0) throws SQLException {
        throw unsupported("getColumnType");
    }

    public String getColumnTypeName(int p0) throws SQLException {
        throw unsupported("getColumnTypeName");
    }

    public int getPrecision(int p0) throws SQLException {
        throw unsupported("getPrecision");
    }

    public int getScale(int p0) throws SQLException {
        throw unsupported("getScale");
    }

    public String getSchemaName(int p0) throws SQLException {
        throw unsupported("getSchemaName");
    }

    public String getTableName(int p0) throws SQLException {
        throw unsupported("getTableName");
    }

    public boolean isAutoIncrement(int p0) throws SQLException {
        throw unsupported("isAutoIncrement");
    }

    public boolean isCaseSensitive(int p0) throws SQLException {
        throw unsupported("isCaseSensitive");
    }

    public boolean isCurrency(int p0) throws SQLException {
        throw unsupported("isCurrency");
    }

    public boolean isDefinitelyWritable(int p0) throws SQLException {
        throw unsupported("isDefinitelyWritable");
    }

    /**
     * Under JDBC this returns an int, one of columnNoNulls, columnNullable or
     * columnNullableUnknown, not a boolean; here no answer is given at all.
     */
    public int isNullable(int p0) throws SQLException {
        throw unsupported("isNullable");
    }

    public boolean isReadOnly(int p0) throws SQLException {
        throw unsupported("isReadOnly");
    }

    public boolean isSearchable(int p0) throws SQLException {
        throw unsupported("isSearchable");
    }

    public boolean isSigned(int p0) throws SQLException {
        throw unsupported("isSigned");
    }

    /**
     * Throws rather than answering false, so a caller probing for a vendor interface gets an
     * exception unless a subclass overrides this.
     */
    public boolean isWrapperFor(Class<?> p0) throws SQLException {
        throw unsupported("isWrapperFor");
    }

    public boolean isWritable(int p0) throws SQLException {
        throw unsupported("isWritable");
    }

    public <T> T unwrap(Class<T> p0) throws SQLException {
        throw unsupported("unwrap");
    }

    /** The error of an operation this description does not support. */
    protected SQLException unsupported(String operation) {
        // Returned, not thrown, so each operation can write throw unsupported(...) and a non-void
        // method compiles without a return; for a subclass a.b.Meta and getScale the text reads
        // "a.b.Meta does not support getScale".
        return new SQLFeatureNotSupportedException(getClass().getName() + " does not support " + operation);
    }
}
