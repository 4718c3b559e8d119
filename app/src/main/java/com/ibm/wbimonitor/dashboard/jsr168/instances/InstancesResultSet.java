/*
 * Presents a MonitorResultSet to dashboard grid code as a JDBC-style result set whose visible
 * columns skip a leading block of hidden columns. Cursor moves and closing pass straight to the
 * wrapped set. Every column getter first maps the visible index to the underlying one, then probes
 * for SQL NULL and returns a fixed default in its place. The inner metadata class holds the
 * measure and column configuration and the Excel export flag; the outer getters ask it for index
 * mapping, currency, state kinds and how to format, and it reads column types back through the
 * outer class's wrapped set. State values and booleans come out as localised text from the
 * resource bundle.
 */
package com.ibm.wbimonitor.dashboard.jsr168.instances;

import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.MonitorResultSet;
import com.ibm.wbimonitor.dashboard.jsr168.util.ConcreteMetaData;
import com.ibm.wbimonitor.dashboard.jsr168.util.ConcreteResultSet;
import com.ibm.wbimonitor.dashboard.jsr168.util.Formatter;
import com.ibm.websphere.logging.WsLevel;

import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * Column indexes given to the getters are visible 1-based positions, and the underlying set is
 * always read at that position plus the hidden column count. The wrapped set, formatter and bundle
 * are held by reference, so the cursor and the open or closed state belong to the MonitorResultSet
 * that was passed in.
 */
public class InstancesResultSet extends ConcreteResultSet {
	
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Used only on the Excel export path, to turn plain values and currency amounts into strings.
     */
    private Formatter fFormatter;
    /**
     * The wrapped set. Every cursor move, null probe and value read goes to it, and the inner
     * metadata class also reads column types through this field.
     */
    private MonitorResultSet fResultSet;
    /**
     * Created once in the constructor and returned by getMetaData, so a caller that holds it sees
     * later changes to the export flag made through setExcelExport.
     */
    private InstancesMetaData fMetaData;
    /**
     * Supplies localised text for state values and boolean values; the metadata object keeps its
     * own reference to the same bundle for column titles.
     */
    private ResourceBundle fResourceBundle;

    // Logging variables
    private static final Logger logger = Logger.getLogger(InstancesResultSet.class.getName(),
            "com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_message");

    /**
     * The hidden and pre-data counts are not checked here. They are stored in the metadata and
     * later used as offsets, so values that do not fit the column or measure arrays only show up
     * as an ArrayIndexOutOfBoundsException when a column is named or typed. The arrays are stored
     * as given, not copied.
     */
    public InstancesResultSet(MeasureConfig[] measures,
            Column[] columns,
            int hiddenColsCount,
            int preDataColsCount,
            MonitorResultSet resultSet,
            Formatter formatter,
            ResourceBundle resourceBundle,
            String gridType,
            boolean isExcelExport) {

        fFormatter = formatter;
        fResultSet = resultSet;
        fResourceBundle = resourceBundle;

        // Building the metadata from the same bundle and flags lets column titles, types and the
        // export mode all come from one object.
        fMetaData = new InstancesMetaData(measures, columns, hiddenColsCount, preDataColsCount, resourceBundle, gridType, isExcelExport);
    }

    /**
     * Builds a second wrapper over the very same MonitorResultSet, formatter, arrays and bundle,
     * read back from the other wrapper; only the metadata object is new. Because the cursor
     * belongs to the shared set, moving or closing either wrapper affects the other. The export
     * flag, by contrast, can then be changed on this copy alone.
     */
    public InstancesResultSet(InstancesResultSet originalRS) throws SQLException {
        // getMetaData is declared to return ResultSetMetaData, so each setting is reached by
        // casting back to the inner metadata type; the cast holds because getMetaData always
        // returns fMetaData.
        this(((InstancesMetaData) originalRS.getMetaData()).getMeasures(),
                ((InstancesMetaData) originalRS.getMetaData()).getColumns(),
                ((InstancesMetaData) originalRS.getMetaData()).getHiddenColsCount(),
                ((InstancesMetaData) originalRS.getMetaData()).getPreDataColsCount(),
                originalRS.getResultSet(),
                originalRS.getFormatter(),
                ((InstancesMetaData) originalRS.getMetaData()).getResourceBundle(),
                ((InstancesMetaData) originalRS.getMetaData()).getGridType(),
                ((InstancesMetaData) originalRS.getMetaData()).isExcelExportMode());
    }

    /**
     * Switches the shared metadata between grid and export behaviour. With the flag on, getString
     * formats non-state values through the formatter, getColumnType reports every column as
     * VARCHAR, and getObject returns an empty string for every null cell, because VARCHAR is not
     * among its zero-default type codes.
     */
    public void setExcelExport(boolean isExcelExport) {
        // The FINER checks keep the trace strings from being built when tracing is off; the same
        // guard wraps the start and end of most methods below.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "setExcelExport(boolean isExport = " + isExcelExport + ")",
                    "Method Started");
        }

        fMetaData.setExcelExportMode(isExcelExport);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "setExcelExport(boolean isExport = " + isExcelExport + ")",
                    "Method Ended");
        }
    }

    /**
     * Moves the cursor to the front of this <code>ResultSet</code> object,
     * just before the first row. This method has no effect if the result set
     * contains no rows.
     *
     * @throws SQLException if a database access error occurs
     * or the result set type is <code>TYPE_FORWARD_ONLY</code>
     */
    public void beforeFirst() throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "beforeFirst()",
                    "Method Started");
        }

        // This wrapper keeps no row state of its own, so the underlying set alone decides whether
        // the move is allowed.
        fResultSet.beforeFirst();

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "beforeFirst()",
                    "Method Ended");
        }
    }

    /**
     * Releases the resources of the underlying <code>MonitorResultSet</code>
     * object immediately by closing it.
     * @throws SQLException if a database access error occurs
     */
    public void close() throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "close()",
                    "Method Started");
        }

        // Closes the shared underlying set, which also ends reads through any copy made with the
        // copying constructor.
        fResultSet.close();

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "close()",
                    "Method Ended");
        }
    }

    /**
     * Retrieves the number, types and properties of this
     * MonitorResultSet object's columns.
     * @return the description of this
     *              MonitorResultSet object's columns
     * @throws SQLException if a problem occurs
     */

    public ResultSetMetaData getMetaData() throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getMetaData()",
                    "Method Started");
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getMetaData()",
                    "Method Ended - return value = " + fMetaData);
        }

        // Returns the same metadata instance on every call rather than a snapshot.
        return fMetaData;
    }

    /**
     * Gets the value of the designated column in the current row.
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column values; returns the empty string
     *         for <code>null</code> values
     * @throws SQLException if a database access error occurs
     */
    public String getString(int columnIndex) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getString(int columnIndex = " + columnIndex + ")",
                    "Method Started");
        }

        // Maps the visible index to the underlying one; with one hidden column, visible column 1
        // is read from underlying column 2.
        int originalColumnIndex = fMetaData.getOriginalColumnIndex(columnIndex);
        // Non-null only for measure columns. For the leading pre-data columns and any column after
        // the measures this is null, so those columns never take the state branch.
        String kpi = fMetaData.getPredefinedElementKind(columnIndex);
        String value = null;

        // The null test comes first, so a SQL NULL yields an empty string even in state columns
        // and in export mode, and the formatter never receives a null.
        if (isNull(originalColumnIndex)) {
            value = ""; //$NON-NLS-1$
        } else if (kpi != null && (kpi.equalsIgnoreCase("AS")
                || kpi.equalsIgnoreCase("PS")
                || kpi.equalsIgnoreCase("SAS")
                || kpi.equalsIgnoreCase("CAS"))) {
            // The kind test is case-insensitive, so a predefined name such as as or Cas also takes
            // this path. The raw state string is mapped to a bundle key; if MonitorUtils has no
            // key for it, the raw text is shown unchanged.
            String state = fResultSet.getString(originalColumnIndex);
            String keyState = MonitorUtils.getStateBundleKey(state);
            if (keyState != null) {
                // ResourceBundle.getString throws MissingResourceException when the key is absent,
                // so every key MonitorUtils can return for a state must exist in the bundle.
                value = fResourceBundle.getString(keyState);
            } else {
                value = state;
            }
        } else if (fMetaData.isExcelExportMode()) {
            // Format values and currencies for excel
            value = getFormattedString(columnIndex, originalColumnIndex);
        } else {
            // Outside export mode the value passes through as the underlying set renders it, with
            // no currency or value formatting.
            value = fResultSet.getString(originalColumnIndex);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getString(int columnIndex = " + columnIndex + ")",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    /**
     * Builds the export text for one non-null, non-state cell. The currency comes from the visible
     * column's measure, but the SQL type comes from the underlying set's own metadata at the
     * original index, because in export mode the wrapper's getColumnType would report VARCHAR. For
     * example, a measure with a currency over an INTEGER column reads the int, widens it to double
     * and passes it to formatCurrency.
     */
    private String getFormattedString(int columnIndex, int originalColumnIndex) throws SQLException {
        String currency = fMetaData.getCurrency(columnIndex);
        int columnType = fResultSet.getMetaData().getColumnType(originalColumnIndex);
        String value = null;

        // A column whose measure has a currency is always formatted as currency, whatever its SQL
        // type. Only the seven types accepted by formatCurrency get through; any other type throws
        // IllegalArgumentException.
        if (currency != null) {
            value = formatCurrency(fFormatter, fResultSet, originalColumnIndex, currency, columnType);
        } else {
            // Without a currency the cell is read as an object. Booleans become the localised true
            // or false words, so an export shows the same text as getObject gives the grid.
            Object obj = fResultSet.getObject(originalColumnIndex);
            if (obj instanceof Boolean) {
                value = translateBoolean((Boolean) obj);
            } else {
                // This type is the byte stored on the Column configuration, which may differ from
                // the underlying SQL type, and it is what the formatter receives alongside the
                // value.
                byte type = fMetaData.getOriginalColumnType(columnIndex);
                value = fFormatter.formatValue(obj, type);
            }
        }
        return value;
    }

    /**
     * Each getter reads the current row of the underlying set again, so this wrapper caches
     * nothing that a move to the next row would have to clear.
     */
    public boolean next() throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "next()",
                    "Method Started");
        }

        // Simply moves to the next row
        boolean value = fResultSet.next();

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "next()",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    /**
     * Takes the formatter and set as parameters rather than reading the fields. The type must be
     * the underlying SQL type code; the widened amount and the currency string then go to
     * Formatter.formatCurrency.
     */
    private String formatCurrency(Formatter formatter, MonitorResultSet resultSet, int columnIndex, String currency, int type) throws SQLException {
        double currencyValue;
        // Every accepted type is widened to double before formatting. Long values above 2^53 in
        // magnitude are therefore not kept exactly. Any other SQL type, such as REAL or TINYINT,
        // reaches the default branch.
        switch (type) {
        case Types.BIGINT:
            currencyValue = resultSet.getLong(columnIndex);
            break;
        case Types.INTEGER:
            currencyValue = resultSet.getInt(columnIndex);
            break;
        case Types.SMALLINT:
            currencyValue = resultSet.getShort(columnIndex);
            break;
        case Types.FLOAT:
            // FLOAT is read with getFloat, so the amount carries only float precision before
            // widening; for example 0.1 becomes about 0.10000000149 as a double.
            currencyValue = resultSet.getFloat(columnIndex);
            break;
        case Types.DECIMAL:
        case Types.NUMERIC:
        case Types.DOUBLE:
            // DECIMAL and NUMERIC are read as double too, so their exact decimal digits are kept
            // only as far as double precision allows.
            currencyValue = resultSet.getDouble(columnIndex);
            break;
        default:
            // The message holds only the numeric type code. The exception is unchecked and not
            // declared, so it reaches callers of getString in export mode.
            throw new IllegalArgumentException("" + type); //$NON-NLS-1$
        }
        String currencyString = formatter.formatCurrency(currencyValue, currency);
        return currencyString;
    }

    /**
     * Reports whether
     * the last column read had a value of SQL <code>NULL</code>.
     *
     * @return <code>true</code> if the last column value read was SQL
     *         <code>NULL</code> and <code>false</code> otherwise
     * @throws SQLException if a database access error occurs
     */
    public boolean wasNull() throws SQLException {
        // Reports the underlying flag, which the underlying set sets on its reads, including the
        // probe made by isNull. For a null cell that probe is the last read, since the getter then
        // returns its default without reading again.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "wasNull()",
                    "Method Started");
        }

        boolean value = fResultSet.wasNull();

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "wasNull()",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    public int getSize() {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getSize()",
                    "Method Started");
        }

        // The row count comes from the underlying set; this wrapper filters no rows.
        int value = fResultSet.getSize();

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getSize()",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    public boolean absolute(int row) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "absolute(int row = " + row + ")",
                    "Method Started");
        }

        // The row number passes through unchanged; this wrapper remaps only column indexes, never
        // row numbers.
        boolean value = fResultSet.absolute(row);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "absolute(int row = " + row + ")",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    public void afterLast() throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "afterLast()",
                    "Method Started");
        }

        // Delegated like the other cursor moves, so any copy made from this wrapper sees the new
        // position too.
        fResultSet.afterLast();

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "afterLast()",
                    "Method Ended");
        }
    }

    /**
     * A SQL NULL comes back as zero built from the double 0.0, which has scale 0, rather than as
     * null.
     */
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getBigDecimal(int columnIndex = " + columnIndex + ")",
                    "Method Started");
        }

        int originalColumnIndex = fMetaData.getOriginalColumnIndex(columnIndex);
        BigDecimal value = null;

        if (isNull(originalColumnIndex)) {
            value = new BigDecimal(0.0);
        } else {
            value = fResultSet.getBigDecimal(originalColumnIndex);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            // The end trace prints the underlying index under the name columnIndex, so with one
            // hidden column a request for column 3 logs 4.
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getBigDecimal(int columnIndex = " + originalColumnIndex + ")",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    /**
     * The scale applies only to non-null values; a null cell still yields an unscaled zero.
     */
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getBigDecimal(int columnIndex = " + columnIndex + ", int scale = " + scale + ")",
                    "Method Started");
        }

        int originalColumnIndex = fMetaData.getOriginalColumnIndex(columnIndex);
        BigDecimal value = null;

        if (isNull(originalColumnIndex)) {
            value = new BigDecimal(0.0);
        } else {
            value = fResultSet.getBigDecimal(originalColumnIndex, scale);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getBigDecimal(int columnIndex = " + originalColumnIndex + ", int scale = " + scale + ")",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    /**
     * Unlike the numeric and date getters, this keeps null for a SQL NULL, so callers must check
     * the result.
     */
    public Blob getBlob(int columnIndex) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getBlob(int columnIndex = " + columnIndex + ")",
                    "Method Started");
        }

        int originalColumnIndex = fMetaData.getOriginalColumnIndex(columnIndex);
        Blob value = null;

        if (isNull(originalColumnIndex)) {
            value = null;
        } else {
            value = fResultSet.getBlob(originalColumnIndex);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getBlob(int columnIndex = " + originalColumnIndex + ")",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    /**
     * A null cell reads as false, so a false result alone does not tell a stored false from a
     * missing value.
     */
    public boolean getBoolean(int columnIndex) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getBoolean(int columnIndex = " + columnIndex + ")",
                    "Method Started");
        }

        int originalColumnIndex = fMetaData.getOriginalColumnIndex(columnIndex);
        boolean value = false;

        if (isNull(originalColumnIndex)) {
            value = false;
        } else {
            value = fResultSet.getBoolean(originalColumnIndex);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getBoolean(int columnIndex = " + originalColumnIndex + ")",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    /**
     * A null cell yields 0, the same as a stored zero.
     */
    public byte getByte(int columnIndex) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getByte(int columnIndex = " + columnIndex + ")",
                    "Method Started");
        }

        int originalColumnIndex = fMetaData.getOriginalColumnIndex(columnIndex);
        byte value = 0;

        if (isNull(originalColumnIndex)) {
            value = 0;
        } else {
            value = fResultSet.getByte(originalColumnIndex);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getByte(int columnIndex = " + originalColumnIndex + ")",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    /**
     * A null cell yields an empty array, never null, so callers can take its length without a
     * check.
     */
    public byte[] getBytes(int columnIndex) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getBytes(int columnIndex = " + columnIndex + ")",
                    "Method Started");
        }

        int originalColumnIndex = fMetaData.getOriginalColumnIndex(columnIndex);
        byte[] value = null;

        if (isNull(originalColumnIndex)) {
            value = new byte[0];
        } else {
            value = fResultSet.getBytes(originalColumnIndex);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getBytes(int columnIndex = " + originalColumnIndex + ")",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    /**
     * A null cell yields a null reader rather than an empty one.
     */
    public Reader getCharacterStream(int columnIndex) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getCharacterStream(int columnIndex = " + columnIndex + ")",
                    "Method Started");
        }

        int originalColumnIndex = fMetaData.getOriginalColumnIndex(columnIndex);
        Reader value = null;

        if (isNull(originalColumnIndex)) {
            value = null;
        } else {
            value = fResultSet.getCharacterStream(originalColumnIndex);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getCharacterStream(int columnIndex = " + originalColumnIndex + ")",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    /**
     * As with getBlob, a null cell yields null.
     */
    public Clob getClob(int columnIndex) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getClob(int columnIndex = " + columnIndex + ")",
                    "Method Started");
        }

        int originalColumnIndex = fMetaData.getOriginalColumnIndex(columnIndex);
        Clob value = null;

        if (isNull(originalColumnIndex)) {
            value = null;
        } else {
            value = fResultSet.getClob(originalColumnIndex);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getClob(int columnIndex = " + originalColumnIndex + ")",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    /**
     * A null cell yields a Date at epoch millisecond 0, which cannot be told apart from a stored
     * date at that instant.
     */
    public Date getDate(int columnIndex) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getDate(int columnIndex = " + columnIndex + ")",
                    "Method Started");
        }

        int originalColumnIndex = fMetaData.getOriginalColumnIndex(columnIndex);
        Date value = null;

        if (isNull(originalColumnIndex)) {
            value = new Date(0);
        } else {
            value = fResultSet.getDate(originalColumnIndex);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getDate(int columnIndex = " + originalColumnIndex + ")",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    /**
     * A null cell yields 0.0.
     */
    public double getDouble(int columnIndex) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getDouble(int columnIndex = " + columnIndex + ")",
                    "Method Started");
        }

        int originalColumnIndex = fMetaData.getOriginalColumnIndex(columnIndex);
        double value = 0;

        if (isNull(originalColumnIndex)) {
            value = 0.0;
        } else {
            value = fResultSet.getDouble(originalColumnIndex);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getDouble(int columnIndex = " + originalColumnIndex + ")",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    /**
     * The grid-facing read: values come back as Long milliseconds for dates, times and timestamps,
     * as localised strings for booleans, or as the underlying object otherwise. Nulls become
     * either a Long zero or an empty string, depending on the reported column type. Unlike the
     * other getters it writes no end trace.
     */
    public Object getObject(int columnIndex) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getObject(int columnIndex = " + columnIndex + ")",
                    "Method Started");
        }

        int originalColumnIndex = fMetaData.getOriginalColumnIndex(columnIndex);
        // The empty string is the null default for every column type outside the three codes
        // below.
        Object value = "";

        if (isNull(originalColumnIndex)) {
            // The type comes from the wrapper's metadata, not the underlying one, so DATE and TIME
            // columns are tested as TIMESTAMP and every column is VARCHAR in export mode. VARCHAR
            // is 12, so exported nulls always stay as the empty string.
            int colType = fMetaData.getColumnType(columnIndex);

            // For these column types a null value is returned as 0
            switch (colType) {
            case 9:      /* fall through */
            case 10:     /* fall through */
            case 17:
                // The Long zero is returned as is, since the conversions below apply only to
                // dates, times and booleans.
                value = new Long(0);
                break;
            default:
                break;
            }
        } else {
            value = fResultSet.getObject(originalColumnIndex);
        }

        // Timestamps, dates and times are returned as longs
        if (value instanceof Timestamp) {
            Timestamp timestamp = (Timestamp) value;
            // getTime gives milliseconds since the epoch, so a timestamp one second past the epoch
            // becomes Long 1000.
            value = new Long(timestamp.getTime());
        } else if (value instanceof Date) {
            // Date here is java.sql.Date because of the import, so a plain java.util.Date from the
            // underlying set matches none of these tests and is returned unconverted.
            java.sql.Date date = (java.sql.Date) value;
            value = new Long(date.getTime());
        } else if (value instanceof Time) {
            Time time = (Time) value;
            value = new Long(time.getTime());
        } else if (value instanceof Boolean) {
            // Booleans are returned as translated strings
            value = translateBoolean((Boolean) value);
        }

        return value;
    }

    /**
     * A null cell yields 0.0f.
     */
    public float getFloat(int columnIndex) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getFloat(int columnIndex = " + columnIndex + ")",
                    "Method Started");
        }

        int originalColumnIndex = fMetaData.getOriginalColumnIndex(columnIndex);
        float value = 0;

        if (isNull(originalColumnIndex)) {
            value = 0.0f;
        } else {
            value = fResultSet.getFloat(originalColumnIndex);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getFloat(int columnIndex = " + originalColumnIndex + ")",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    /**
     * A null cell yields 0, the same as a stored zero.
     */
    public int getInt(int columnIndex) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getInt(int columnIndex = " + columnIndex + ")",
                    "Method Started");
        }

        int originalColumnIndex = fMetaData.getOriginalColumnIndex(columnIndex);
        int value = 0;

        if (isNull(originalColumnIndex)) {
            value = 0;
        } else {
            value = fResultSet.getInt(originalColumnIndex);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getInt(int columnIndex = " + originalColumnIndex + ")",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    /**
     * A null cell yields 0L, the same as a stored zero.
     */
    public long getLong(int columnIndex) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getLong(int columnIndex = " + columnIndex + ")",
                    "Method Started");
        }

        int originalColumnIndex = fMetaData.getOriginalColumnIndex(columnIndex);
        long value = 0;

        if (isNull(originalColumnIndex)) {
            value = 0;
        } else {
            value = fResultSet.getLong(originalColumnIndex);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getLong(int columnIndex = " + originalColumnIndex + ")",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    /**
     * A null cell yields 0, the same as a stored zero.
     */
    public short getShort(int columnIndex) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getShort(int columnIndex = " + columnIndex + ")",
                    "Method Started");
        }

        int originalColumnIndex = fMetaData.getOriginalColumnIndex(columnIndex);
        short value = 0;

        if (isNull(originalColumnIndex)) {
            value = 0;
        } else {
            value = fResultSet.getShort(originalColumnIndex);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getShort(int columnIndex = " + originalColumnIndex + ")",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    /**
     * A null cell yields a Time at epoch millisecond 0 rather than null.
     */
    public Time getTime(int columnIndex) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getTime(int columnIndex = " + columnIndex + ")",
                    "Method Started");
        }

        int originalColumnIndex = fMetaData.getOriginalColumnIndex(columnIndex);
        Time value = null;

        if (isNull(originalColumnIndex)) {
            value = new Time(0);
        } else {
            value = fResultSet.getTime(originalColumnIndex);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getTime(int columnIndex = " + originalColumnIndex + ")",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    /**
     * A null cell yields a Timestamp at epoch millisecond 0 rather than null.
     */
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getTimestamp(int columnIndex = " + columnIndex + ")",
                    "Method Started");
        }

        int originalColumnIndex = fMetaData.getOriginalColumnIndex(columnIndex);
        Timestamp value = null;

        if (isNull(originalColumnIndex)) {
            value = new Timestamp(0);
        } else {
            value = fResultSet.getTimestamp(originalColumnIndex);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getTimestamp(int columnIndex = " + originalColumnIndex + ")",
                    "Method Ended - return value = " + value);
        }

        return value;
    }

    /**
     * @return Returns the fFormatter.
     */
    public Formatter getFormatter() {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getFormatter()",
                    "Method Started");
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getFormatter()",
                    "Method Ended - return value = " + fFormatter);
        }

        // Returns the shared formatter itself, which the copying constructor hands on to the new
        // wrapper.
        return fFormatter;
    }

    /**
     * @return Returns the fResultSet.
     */
    public MonitorResultSet getResultSet() {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getResultSet()",
                    "Method Started");
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getResultSet()",
                    "Method Ended - return value = " + fResultSet);
        }

        // Exposes the wrapped set directly, so a caller can move its cursor or read it without
        // this wrapper's column remapping and null defaults.
        return fResultSet;
    }

    /**
     * Maps a Boolean to the bundle's filter option text. Callers reach it only after an instanceof
     * check, so the argument is never null there. A missing bundle key throws
     * MissingResourceException.
     */
    private String translateBoolean(Boolean value) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "translateBoolean(Boolean value = " + value + ")",
                    "Method Started");
        }

        String translation = null;

        // The two equals tests cover both Boolean values, so for a non-null argument the
        // translation is always set from the bundle.
        if (value.equals(Boolean.TRUE)) {
            translation = fResourceBundle.getString("filter.option.true");
        } else if (value.equals(Boolean.FALSE)) {
            translation = fResourceBundle.getString("filter.option.false");
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "translateBoolean(Boolean value = " + value + ")",
                    "Method Ended - return value = " + translation);
        }

        return translation;
    }

    /**
     * Probes a cell by reading it as an object and treating either a null reference or the wasNull
     * flag as SQL NULL. The index is the underlying one, already offset by the hidden count. Each
     * getter therefore reads a non-null cell twice: once here and once with its typed getter.
     */
    private boolean isNull(int index) throws SQLException {
        boolean isNull = false;
        try {
            Object value = fResultSet.getObject(index);
            if (fResultSet.wasNull() || (value == null)) {
                isNull = true;
            }
        } catch (NullPointerException ne) {
            // A NullPointerException raised while reading is also taken as a null cell, so the
            // getter returns its default instead of failing; a SQLException is still passed on to
            // the caller.
            isNull = true;
        }
        return isNull;
    }

    /**
     * This class outlines the information about this
     * InstancesResultSet object.
  */
    private class InstancesMetaData extends ConcreteMetaData {

        // The number of columns not to make visible to the user
        private int fHiddenColsCount;
        // The number of columns shown to the user before the measure columns
        private int fPreDataColsCount;

        // Array of measures
        private MeasureConfig[] fMeasures;
        // Array of columns
        private Column[] fColumns;

        // Used for accessing internationalised strings
        ResourceBundle fResourceBundle;

        // The string name of the type of grid
        String fGridType;

        // Whether or not ResultSet is being exported to Excel
        boolean fIsExcelExportMode;

        // Logging variable
        private final Logger logger = Logger.getLogger(InstancesMetaData.class.getName(),
                "com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_message");

        /**
         * Stores configuration only and validates nothing. fColumns must list every underlying
         * column, with the hidden ones first, and fMeasures lines up with the visible columns that
         * follow the pre-data block. As a non-static inner class it can reach the outer
         * fResultSet, which getColumnType needs.
         */
        public InstancesMetaData(MeasureConfig[] measureConfigs,
                Column[] columns,
                int hiddenColumnCount,
                int preDataColumnCount,
                ResourceBundle resourceBundle,
                String gridType,
                boolean isExcelExport) {

            fHiddenColsCount = hiddenColumnCount;
            fPreDataColsCount = preDataColumnCount;
            fMeasures = measureConfigs;
            fColumns = columns;
            fResourceBundle = resourceBundle;
            fGridType = gridType;
            fIsExcelExportMode = isExcelExport;
        }

        /**
         * Returns the number of columns in this
         * InstancesResultSet object.
         *
         * @return the number of columns
         * @throws SQLException if a problem occurs
         */
        public int getColumnCount() throws SQLException {
            // The count comes from the configuration, not from the underlying metadata; six
            // configured columns with two hidden give a count of 4.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getColumnCount()",
                        "Method Started");
            }

            // Returns the number of columns, excluding the hidden ones
            int value = fColumns.length - fHiddenColsCount;

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getColumnCount()",
                        "Method Ended - return value = " + value);
            }

            return value;
        }

        /**
         * Retrieves the suggested title for the column
         * number <code>column</code> for use in printouts and
         * displays.
         *
         * @param column the first column is 1, the second is 2, ...
         * @return the suggested column title
         * @throws SQLException if a problem occurs
         */
        public String getColumnName(int column) throws SQLException {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getColumnName(int column = " + column + ")",
                        "Method Started");
            }

            // Checks whether the column name should be localised or not
            if (column > fPreDataColsCount && column <= (fMeasures.length + fPreDataColsCount)) {
                // Measure columns sit at visible positions from the pre-data count plus 1 to the
                // pre-data count plus the measure count. With two pre-data columns and three
                // measures, visible columns 3, 4 and 5 use fMeasures[0], [1] and [2]; column 3
                // gives index 3 - 2 - 1 = 0.
                MeasureConfig measure = fMeasures[column - fPreDataColsCount - 1];
                if (measure.isIsAutoGenerated() && (measure.getPredefinedName() != null)) {
                    String predefined = measure.getPredefinedName();
                    String bundleKey = MonitorUtils.getPredefinedMetricBundleKey(fGridType, predefined);
                    if (bundleKey != null) {
                        // If MonitorUtils returns null for the pair, the code falls through to the
                        // configured column name; a non-null key that is missing from the bundle
                        // throws MissingResourceException instead.
                        String value = fResourceBundle.getString(bundleKey);
                        if (logger.isLoggable(WsLevel.FINER)) {
                            logger.logp(WsLevel.FINER,
                                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                                    "getColumnName(int column = " + column + ")",
                                    "Method Ended - return value = " + value);
                        }
                        return value;
                    }
                }
            }
            // +fHiddenColsCount - 1 since if there are hidden cols then column should not
            // be used to look up for name as including those cols

            String value = fColumns[column + fHiddenColsCount - 1].getName();
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getColumnName(int column = " + column + ")",
                        "Method Ended - return value = " + value);
            }
            return value;
        }

        /**
         * Retrieves the designated column's SQL type.
         *
         * @param column the first column is 1, the second is 2, ...
         * @return SQL type from java.sql.Types
         * @see java.sql.Types
         * @throws SQLException if a problem occurs
         */
        public int getColumnType(int column) throws SQLException {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getColumnType(int column = " + column + ")",
                        "Method Started");
            }

            // All fields are returned as strings in Excel export mode
            if (fIsExcelExportMode) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER,
                            "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                            "getColumnType(int column = " + column + ")",
                            "Method Ended - return value = 1");
                }
                // VARCHAR matches getString, which in export mode yields text for every column.
                return Types.VARCHAR;
            }
            // Reads the SQL type through the outer class's wrapped set at the underlying index,
            // using the same mapping as the value getters.
            int value = fResultSet.getMetaData().getColumnType(getOriginalColumnIndex(column));

            // Dates and times are reported as timestamps
            if (value == Types.DATE || value == Types.TIME) {
                // A DATE or TIME column is reported as TIMESTAMP, which matches getObject
                // returning all three kinds as Long milliseconds.
                value = Types.TIMESTAMP;
            }

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getColumnType(int column = " + column + ")",
                        "Method Ended - return value = " + value);
            }

            return value;
        }

        /**
         * Returns the original column index, taking into account the
         * fact that the original result set contains columns that are hidden
         * from the user.  For example if one column is hidden and column 1
         * is requested, then column 2 of the original result set is returned.
         * 
         * @param column
         * @return index of column in original result set
         */
        public int getOriginalColumnIndex(int column) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getOriginalColumnIndex(int column = " + column + ")",
                        "Method Started");
            }

            // No upper bound is checked; an index past the visible count is handed to the
            // underlying set as is.
            int value = column + fHiddenColsCount;

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getOriginalColumnIndex(int column = " + column + ")",
                        "Method Ended - return value = " + value);
            }

            return value;
        }

        /**
         * Returns the original column type, taking into account the
         * fact that the underlying programme columns and monitor columns can be of 
         * different data type
         * 
         * @param column
         * @return type of column in underlying RS
         */
        public byte getOriginalColumnType(int column) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getOriginalColumnType(int column = " + column + ")",
                        "Method Started");
            }

            // Uses the same offset as getColumnName, so visible column 1 with one hidden column
            // reads fColumns[1].
            byte value = fColumns[column + fHiddenColsCount - 1].getType();

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getOriginalColumnType(int column = " + column + ")",
                        "Method Ended - return value = " + value);
            }

            return value;
        }

        /**
         * Only measure columns can carry a currency. Any column before or after the measure block
         * gets null, which sends getFormattedString to plain value formatting.
         */
        public String getCurrency(int column) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getCurrency(int column = " + column + ")",
                        "Method Started");
            }

            String value;
            if (column > fPreDataColsCount && column <= (fMeasures.length + fPreDataColsCount)) {
                MeasureConfig measure = fMeasures[column - fPreDataColsCount - 1];
                // A null currency from the measure leads to the same plain formatting as
                // non-measure columns.
                value = measure.getCurrency();

                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER,
                            "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                            "getCurrency(int column = " + column + ")",
                            "Method Ended - return value = " + value);
                }

                return value;
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getCurrency(int column = " + column + ")",
                        "Method Ended - return value = " + null);
            }

            return null;
        }

        /**
         * Uses the same measure range as getCurrency; the predefined name it returns is what
         * getString compares with the four state kinds.
         */
        public String getPredefinedElementKind(int column) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getPredefinedElementKind(int column = " + column + ")",
                        "Method Started");
            }

            String value;
            if (column > fPreDataColsCount && column <= (fMeasures.length + fPreDataColsCount)) {
                MeasureConfig measure = fMeasures[column - fPreDataColsCount - 1];
                value = measure.getPredefinedName();

                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER,
                            "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                            "getPredefinedElementKind(int column = " + column + ")",
                            "Method Ended - return value = " + value);
                }

                return value;
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getPredefinedElementKind(int column = " + column + ")",
                        "Method Ended - return value = " + null);
            }

            return null;
        }

        /**
         * getString reads this on every call, so flipping the flag changes how later reads format
         * their values without rebuilding anything.
         */
        public boolean isExcelExportMode() {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "isExcelExportMode()",
                        "Method Started");
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "isExcelExportMode()",
                        "Method Ended - return value = " + fIsExcelExportMode);
            }

            return fIsExcelExportMode;
        }

        public void setExcelExportMode(boolean isExport) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "setExcelExportMode(boolean isExport = " + isExport + ")",
                        "Method Started");
            }

            // The outer setExcelExport delegates here, and the copying constructor reads the flag
            // back through isExcelExportMode.
            fIsExcelExportMode = isExport;

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "setExcelExportMode(boolean isExport = " + isExport + ")",
                        "Method Ended");
            }
        }

        /**
         * @return Returns the fColumns.
         */
        public Column[] getColumns() {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getColumns()",
                        "Method Started");
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getColumns()",
                        "Method Ended - return value = " + fColumns);
            }

            // Returns the stored array itself, which the copying constructor passes on, so both
            // wrappers share one array.
            return fColumns;
        }

        /**
         * @return Returns the fGridType.
         */
        public String getGridType() {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getGridType()",
                        "Method Started");
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getGridType()",
                        "Method Ended - return value = " + fGridType);
            }

            // Handed on by the copying constructor; getColumnName also uses it to choose bundle
            // keys for predefined measures.
            return fGridType;
        }

        /**
         * @return Returns the fHiddenColsCount.
         */
        public int getHiddenColsCount() {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getHiddenColsCount()",
                        "Method Started");
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getHiddenColsCount()",
                        "Method Ended - return value = " + fHiddenColsCount);
            }

            // This is the offset added to every visible index, and the copy keeps the same value
            // so both wrappers map columns alike.
            return fHiddenColsCount;
        }

        /**
         * @return Returns the fMeasures.
         */
        public MeasureConfig[] getMeasures() {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getMeasures()",
                        "Method Started");
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getMeasures()",
                        "Method Ended - return value = " + fMeasures);
            }

            // Returns the stored array itself, shared with any copy in the same way as getColumns.
            return fMeasures;
        }

        /**
         * @return Returns the fPreDataColsCount.
         */
        public int getPreDataColsCount() {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getPreDataColsCount()",
                        "Method Started");
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getPreDataColsCount()",
                        "Method Ended - return value = " + fPreDataColsCount);
            }

            // The number of visible columns before the first measure; measure lookups subtract it
            // from the visible index.
            return fPreDataColsCount;
        }

        /**
         * @return Returns the fResourceBundle.
         */
        public ResourceBundle getResourceBundle() {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getResourceBundle()",
                        "Method Started");
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getResourceBundle()",
                        "Method Ended - return value = " + fResourceBundle);
            }

            // The same bundle the outer class holds, read back by the copying constructor to build
            // the copy.
            return fResourceBundle;
        }
    }
}
