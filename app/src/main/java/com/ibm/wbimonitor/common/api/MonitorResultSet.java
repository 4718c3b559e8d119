package com.ibm.wbimonitor.common.api;

import com.ibm.wbimonitor.util.I18N;

import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialClob;

import org.apache.derby.vti.VTIMetaDataTemplate;
import org.apache.derby.vti.VTITemplate;

/**
 * A JDBC result set over the rows of a {@link RecordSet}, for views that take a java.sql.ResultSet.
 * Column indexes are 1-based as in JDBC; the row given to setString is the 0-based RecordSet row.
 * A column never set in a row reads as SQL NULL. Date, time and date/time values, kept as
 * milliseconds in the RecordSet, are returned as java.sql.Date, Time and Timestamp.
 */
public class MonitorResultSet extends VTITemplate {

    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /** The java.sql.Types code of each com.ibm.wbimonitor.util.Types code, by index. */
    private static final int[] SQL_TYPES = { Types.NULL, Types.VARCHAR, Types.BOOLEAN, Types.TINYINT, Types.SMALLINT,
            Types.INTEGER, Types.BIGINT, Types.REAL, Types.DOUBLE, Types.DATE, Types.TIME, Types.TIMESTAMP,
            Types.BIGINT, Types.DOUBLE, Types.VARCHAR, Types.VARBINARY, Types.BLOB, Types.TIMESTAMP, Types.CLOB,
            Types.STRUCT, Types.BIGINT };

    private final RecordSet fRecordSet;

    /** The current row, 0-based; -1 is before the first row and size() after the last. */
    private int fRow = -1;

    private boolean fWasNull = false;

    public MonitorResultSet(RecordSet recordSet) {
        fRecordSet = recordSet;
    }

    /** @return the number of rows */
    public int getSize() {
        return fRecordSet.size();
    }

    /** @return the number of rows fetched into this result set */
    public int getFetchSize() {
        return fRecordSet.size();
    }

    public boolean next() throws SQLException {
        if (fRow < fRecordSet.size()) {
            fRow++;
        }
        return fRow < fRecordSet.size();
    }

    public void beforeFirst() {
        fRow = -1;
    }

    public void afterLast() {
        fRow = fRecordSet.size();
    }

    /** A positive row counts from the first row, a negative one from the last, 0 is before the first. */
    public boolean absolute(int row) {
        fRow = row >= 0 ? row - 1 : fRecordSet.size() + row;
        fRow = Math.max(-1, Math.min(fRow, fRecordSet.size()));
        return fRow >= 0 && fRow < fRecordSet.size();
    }

    /** The rows are held in memory, so there is nothing to release. */
    public void close() {
    }

    public int findColumn(String columnName) throws SQLException {
        try {
            return fRecordSet.getColumnIndex(columnName) + 1;
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    public boolean wasNull() {
        return fWasNull;
    }

    /** Sets a string in the named column of a row, 0-based, of the underlying RecordSet. */
    public void setString(String columnName, int row, String value) {
        fRecordSet.setString(row, fRecordSet.getColumnIndex(columnName), value);
    }

    public Object getObject(int columnIndex) throws SQLException {
        if (fRow < 0 || fRow >= fRecordSet.size()) {
            throw new SQLException("The cursor is not on a row.");
        }
        int col = columnIndex - 1;
        fWasNull = !fRecordSet.isSet(fRow, col);
        if (fWasNull) {
            return null;
        }
        Object value = fRecordSet.getValue(fRow, col);
        switch (fRecordSet.getColType(col)) {
            case com.ibm.wbimonitor.util.Types.DATE:
                return new Date(((Long) value).longValue());
            case com.ibm.wbimonitor.util.Types.TIME:
                return new Time(((Long) value).longValue());
            case com.ibm.wbimonitor.util.Types.DATE_TIME:
                return new Timestamp(((Long) value).longValue());
            default:
                return value;
        }
    }

    private Number getNumber(int columnIndex) throws SQLException {
        Object value = getObject(columnIndex);
        if (value == null) {
            return Integer.valueOf(0);
        } else if (value instanceof Number) {
            return (Number) value;
        } else if (value instanceof Boolean) {
            return Integer.valueOf(((Boolean) value).booleanValue() ? 1 : 0);
        } else if (value instanceof java.util.Date) {
            return Long.valueOf(((java.util.Date) value).getTime());
        }
        return new BigDecimal(value.toString().trim());
    }

    public String getString(int columnIndex) throws SQLException {
        Object value = getObject(columnIndex);
        return value == null ? null : value instanceof byte[] ? I18N.bytesToString((byte[]) value) : value.toString();
    }

    public boolean getBoolean(int columnIndex) throws SQLException {
        Object value = getObject(columnIndex);
        try {
            return value instanceof Boolean ? ((Boolean) value).booleanValue()
                    : value != null && ("true".equalsIgnoreCase(value.toString()) || getNumber(columnIndex).intValue() != 0);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public byte getByte(int columnIndex) throws SQLException {
        return getNumber(columnIndex).byteValue();
    }

    public short getShort(int columnIndex) throws SQLException {
        return getNumber(columnIndex).shortValue();
    }

    public int getInt(int columnIndex) throws SQLException {
        return getNumber(columnIndex).intValue();
    }

    public long getLong(int columnIndex) throws SQLException {
        return getNumber(columnIndex).longValue();
    }

    public float getFloat(int columnIndex) throws SQLException {
        return getNumber(columnIndex).floatValue();
    }

    public double getDouble(int columnIndex) throws SQLException {
        return getNumber(columnIndex).doubleValue();
    }

    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        Number value = getNumber(columnIndex);
        return fWasNull ? null : new BigDecimal(value.toString());
    }

    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        BigDecimal value = getBigDecimal(columnIndex);
        return value == null ? null : value.setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public byte[] getBytes(int columnIndex) throws SQLException {
        Object value = getObject(columnIndex);
        return value == null || value instanceof byte[] ? (byte[]) value : I18N.stringToBytes(value.toString());
    }

    public Date getDate(int columnIndex) throws SQLException {
        long time = getLong(columnIndex);
        return fWasNull ? null : new Date(time);
    }

    public Time getTime(int columnIndex) throws SQLException {
        long time = getLong(columnIndex);
        return fWasNull ? null : new Time(time);
    }

    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        Object value = getObject(columnIndex);
        return value == null || value instanceof Timestamp ? (Timestamp) value : new Timestamp(getLong(columnIndex));
    }

    public Reader getCharacterStream(int columnIndex) throws SQLException {
        String value = getString(columnIndex);
        return value == null ? null : new StringReader(value);
    }

    public Blob getBlob(int columnIndex) throws SQLException {
        byte[] value = getBytes(columnIndex);
        return value == null ? null : new SerialBlob(value);
    }

    public Clob getClob(int columnIndex) throws SQLException {
        String value = getString(columnIndex);
        return value == null ? null : new SerialClob(value.toCharArray());
    }

    public Clob getClob(String columnName) throws SQLException {
        return getClob(findColumn(columnName));
    }

    /** @return the text of the named CLOB column in the current row */
    public String getClobString(String columnName) throws SQLException {
        return getString(findColumn(columnName));
    }

    /** @return the UTF-8 text of the named BLOB column in the current row */
    public String getBlobString(String columnName) throws SQLException, UnsupportedEncodingException {
        return I18N.bytesToString(getBytes(findColumn(columnName)));
    }

    public ResultSetMetaData getMetaData() {
        return new VTIMetaDataTemplate() {
            public int getColumnCount() {
                return fRecordSet.getColCount();
            }

            public String getColumnName(int column) {
                return fRecordSet.getColName(column - 1);
            }

            public int getColumnType(int column) {
                return SQL_TYPES[fRecordSet.getColType(column - 1)];
            }
        };
    }
}
