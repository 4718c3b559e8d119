/*
 * Presents a server-supplied MonitorResultSet to dashboard clients while hiding a leading block of
 * columns: each client column index n is shifted to n plus the hidden-column count before it
 * reaches the wrapped set. The inner InstancesMetaData holds the column layout (hidden count,
 * pre-data count, column descriptions, measure configurations) and the export flag, and it serves
 * both client metadata queries and the index and measure lookups the outer getters need. Cursor
 * calls such as next, absolute, beforeFirst, afterLast and close go straight to the wrapped set,
 * so every getter reads whichever row that set is currently on. getString and getObject also
 * rewrite values: state codes and booleans become bundle text, date and time values become
 * epoch-millisecond Longs, and in export mode values come back as formatted text while
 * getColumnType reports VARCHAR. The export flag can be switched after construction through
 * setExcelExport, and it takes effect on the next read.
 */
package com.ibm.wbimonitor.dashboard.client.monitor;

import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.MonitorResultSet;
import com.ibm.wbimonitor.dashboard.jsr168.util.ConcreteMetaData;
import com.ibm.wbimonitor.dashboard.jsr168.util.ConcreteResultSet;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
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
 * InstancesResultSet wraps a monitor result set of instance data and
 * hides the columns that are not sent to clients.
 */
public class InstancesResultSet extends ConcreteResultSet
{
    
    public static final String COPYRIGHT =
            "Licensed Material - Property of IBM" +
        " 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved." +
        "  US Government Users Restricted Rights - Use, " +
        "duplication or disclosure restricted by GSA " +
        "ADP Schedule Contract with IBM Corp.";
    
    /** Trace logger */
    private static final Logger logger =
        Logger.getLogger(InstancesResultSet.class.getName(), 
                "com.ibm.wbimonitor.dashboard.client.i18n.monitor_message");
    
    /**
     * Used only on the export path, by getFormattedString and formatCurrency, to turn raw values
     * into text; the copy constructor passes this same reference on.
     */
    private Formatter fFormatter;
    /**
     * The wrapped set owns the cursor and every value. Each column index handed to it is an
     * original index, already shifted past the hidden columns by getOriginalColumnIndex. Copies
     * made with the copy constructor share this reference.
     */
    private MonitorResultSet fResultSet;
    /**
     * Built once in the constructor and returned by getMetaData. It is also the only holder of the
     * export flag, so setExcelExport changes what both getString and getColumnType return.
     */
    private InstancesMetaData fMetaData;
    /**
     * Supplies the localized text for state codes in getString and for the true and false labels
     * in translateBoolean; a key missing from the bundle makes ResourceBundle.getString throw
     * MissingResourceException.
     */
    private ResourceBundle fResourceBundle;
    
    /**
     * Constructor.
     * 
     * @param measures List of measure configurations for a single kpi.
     * @param columns List of all columns. This includes columns that we 
     * will forego sending to clients.
     * @param hiddenColsCount Number of columns that are hidden from clients.
     * @param preDataColsCount Number of data columns that are handled
     * by the plugin, and are ahead of the metric data columns.
     * @param monitorRS Result set that returned results from server.
     * @param formatter Formatter used to format values for export.
     * @param resources Resource bundle for client properties.
     * @param type type of grid (active, completed, etc.)
     * @param isExport Whether the client is exporting the result set to
     * an Excel file.
     */
    public InstancesResultSet( MeasureConfig[] measures, 
            Column[] columns, int hiddenColsCount, int preDataColsCount,
            MonitorResultSet monitorRS, Formatter formatter, 
            ResourceBundle resources, String type,
            boolean isExport)
    {
        fFormatter = formatter;
        fResultSet = monitorRS;
        fResourceBundle = resources;
        // Every layout argument is stored in the metadata object, not here. The copy constructor
        // reads each one back through that object's accessors, so any new layout parameter also
        // needs an accessor there, or copies will lose it.
        fMetaData = new InstancesMetaData(measures, columns, 
                hiddenColsCount, preDataColsCount, resources, type, isExport);
    }
    
    /**
     * Copy constructor.
     * 
     * @param rs object to be copied.
     * @throws SQLException
     */
    public InstancesResultSet( InstancesResultSet rs )
        throws SQLException
    {
        // Each layout value is read back through the InstancesMetaData returned by getMetaData.
        // The current export flag is included, so the copy starts in whatever mode the source has
        // when it is copied. The copy shares the source's wrapped result set, formatter, column
        // and measure arrays, and bundle as the same references. Moving the cursor on one object
        // therefore moves it for the other, and closing either closes the set both use.
        this( ((InstancesMetaData) rs.getMetaData()).getMeasures(),
                ((InstancesMetaData) rs.getMetaData()).getColumns(),
                ((InstancesMetaData) rs.getMetaData()).getHiddenColsCount(),
                ((InstancesMetaData) rs.getMetaData()).getPreDataColsCount(),
                rs.getResultSet(),
                rs.getFormatter(),
                ((InstancesMetaData) rs.getMetaData()).getResourceBundle(),
                ((InstancesMetaData) rs.getMetaData()).getGridType(),
                ((InstancesMetaData) rs.getMetaData()).isExcelExportMode());
    }
    
    /**
     * @param isExport True if this result set is to be exported to
     * an Excel file.
     */
    public void setExcelExport(boolean isExport)
    {
        // The level check runs once, and the result is reused for both the start and end messages,
        // so a method never logs only one of the pair. The description string is built even when
        // tracing is off.
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "setExcelExport(boolean isExport = " + isExport + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        // Only the flag inside the metadata object changes. getString and
        // InstancesMetaData.getColumnType read it on every call, so the new mode applies to the
        // next value or type requested, with no rebuild.
        fMetaData.setExcelExportMode(isExport);
        
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Ended");
        }
    }
    
    /**
     * Move to before first row of result set.
     */
    public void beforeFirst()
            throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "beforeFirst()",
                    "Method Started");
        }
        
        // The call is passed straight to the wrapped set. As with any result set, next must then
        // be called before a getter can read a row.
        fResultSet.beforeFirst();
        
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "beforeFirst()",
                    "Method Ended");
        }
    }
    
    /**
     * Close this result set.
     */
    public void close()
            throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "close()",
                    "Method Started");
        }
        
        // Closes the shared wrapped set, so any copy built from this object or used to build it
        // also loses its data.
        fResultSet.close();
        
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "close()",
                "Method Ended");
        }
    }

    /**
     * @return metadata of the columns visible to clients.
     */
    public ResultSetMetaData getMetaData()
            throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getMetaData()",
                    "Method Started");
        }
        
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getMetaData()",
                    "Method Ended - return value = " + fMetaData);
        }
        
        // The same InstancesMetaData instance is returned on every call, under the
        // ResultSetMetaData type. The copy constructor casts it back to reach the layout
        // accessors; that cast only works because this field is always that inner type.
        return fMetaData;
    }
  
    /**
     * @param columnIndex column index (relative to columns visible to clients).
     */
    public String getString( int columnIndex )
            throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "getString(int columnIndex = " + columnIndex + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        // ret is returned as null when the wrapped set yields null in the raw or state branch.
        String ret = null;
        // The client index is shifted to the wrapped set's numbering. For example, with 2 hidden
        // columns, client column 1 reads original column 3.
        int col = fMetaData.getOriginalColumnIndex( columnIndex );
        
        // The kind is looked up with the unshifted client index because InstancesMetaData counts
        // measure positions from client columns. It is null for pre-data columns, for columns past
        // the last measure, and for measures with no predefined name.
        String predefinedKind =
            fMetaData.getPredefinedElementKind(columnIndex);
        
        // The kinds AS, PS, SAS and CAS, compared without regard to case, mark state columns. This
        // branch is tested before the export flag, so state values are translated the same way in
        // export mode and in normal mode.
        if((predefinedKind != null) &&
                (predefinedKind.equalsIgnoreCase("AS") ||
                predefinedKind.equalsIgnoreCase("PS") ||
                predefinedKind.equalsIgnoreCase("SAS") ||
                predefinedKind.equalsIgnoreCase("CAS")))
        {
            ret = fResultSet.getString(col);
            
            // Maps the raw state value to a bundle key. When no key comes back, the raw string
            // from the wrapped set is returned unchanged.
            String stateEnglishString = MonitorUtils.getStateBundleKey(ret);
            
            if(stateEnglishString != null)
            {
                // The key is looked up in this class's bundle. If the bundle lacks the key,
                // ResourceBundle.getString throws MissingResourceException instead of returning
                // the raw value.
                ret = fResourceBundle.getString(stateEnglishString);
            }
        }
        else if ( fMetaData.isExcelExportMode() )
        {
            // Both indices are passed on because the currency and column-description lookups use
            // client numbering, while the value and its SQL type come from the wrapped set in
            // original numbering.
            ret = getFormattedString( columnIndex, col );
        }
        else
        {
            // Outside export mode and for non-state columns, the wrapped set's own string
            // conversion is returned without change.
            ret = fResultSet.getString( col );
        }

        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s, 
                    "Method Ended - return value = " + ret);
        }

        
        return ret;
    }
    
    /**
     * Currency formatting is chosen when the column's measure carries a currency code. Otherwise a
     * Boolean becomes a bundle label, and any other value goes through Formatter.formatValue
     * together with the column description's type byte. relativeColIndex is the client index for
     * the metadata lookups; actualColIndex is the shifted index for reading from the wrapped set.
     */
    private String getFormattedString( int relativeColIndex, 
                                        int actualColIndex )
            throws SQLException
    {
        String ret = null;
        // The result is null for pre-data columns and for columns past the measures, so only
        // measure columns can take the currency path.
        String currencyCode = fMetaData.getCurrency(relativeColIndex);
        // The SQL type is read from the wrapped set's own metadata, not from
        // InstancesMetaData.getColumnType. In export mode that method would answer VARCHAR for
        // every column, and formatCurrency would then always throw.
        int type = 
            fResultSet.getMetaData().getColumnType(actualColIndex);
        
        if ( currencyCode != null )
        {
            // formatCurrency accepts only BIGINT, DOUBLE, FLOAT, INTEGER and SMALLINT. Any other
            // SQL type on a currency measure throws IllegalArgumentException out of getString.
            ret = formatCurrency( fFormatter, fResultSet,
                                  actualColIndex, currencyCode, type );
        }
        else 
        {
            // The wrapped set's getObject is called directly, not this class's override, so dates
            // and times arrive here as their java.sql types, not as Longs.
            Object obj = fResultSet.getObject( actualColIndex );
            if ( obj instanceof Boolean )
            {
                // Any Boolean value is turned into the localized true or false label, whatever
                // type byte the column description declares.
                ret = translateBoolean(( Boolean )obj);
            }
            else
            {
                // For example, with 2 hidden columns, client column 1 gives fColumns[2], the third
                // description, which is the same column the wrapped set numbers 3.
                byte usertype = 
                    fMetaData.getOriginalColumnType(relativeColIndex);
                
                // Null values and all non-Boolean objects reach the formatter along with the type
                // byte, so how null is rendered depends on Formatter.formatValue.
                ret = fFormatter.formatValue( obj, usertype );
            }
        }
        return ret;
    }
    
    /**
     * Move to next row of result set.
     */
    public boolean next()
            throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                "next()",
                "Method Started");
        }
        
        // Returns false once the cursor moves past the last row; the result is passed through
        // unchanged.
        boolean ret = fResultSet.next();
        
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "next()",
                    "Method Ended - return value = " + ret);
        }
        
        return ret;
    }
    
    /**
     * Reads the value with the getter that matches the SQL type, widens it to double, and hands it
     * to the formatter with the currency code. For example, an INTEGER column holding 1500 with
     * code USD reaches formatter.formatCurrency as 1500.0 and USD. Under the usual
     * primitive-getter contract, a SQL NULL is read as 0.
     */
    private String formatCurrency( Formatter formatter,
            MonitorResultSet rs, int actualColIndex, 
            String currencyCode, int type ) throws SQLException
    {
        // Every case assigns value, and the default case throws, so value is always set before the
        // formatter call.
        double value;
        switch ( type )
        {
        case Types.BIGINT:
            value = rs.getLong( actualColIndex );
            break;
        case Types.DOUBLE:
            value = rs.getDouble( actualColIndex );
            break;
        case Types.FLOAT:
            value = rs.getFloat( actualColIndex );
            break;
        case Types.INTEGER:
            value = rs.getInt( actualColIndex );
            break;
        case Types.SMALLINT:
            value = rs.getShort( actualColIndex );
            break;
        // DECIMAL, NUMERIC, character types and every other code not listed end up here. The
        // message holds only the numeric type code, and nothing in this class catches the
        // exception.
        default:
            throw new IllegalArgumentException( "" + type );
        }
        
        // Unlike getFormattedString's non-currency path, the column description's type byte plays
        // no part here; only the double and the code are used.
        return formatter.formatCurrency( value, currencyCode );
    }    
    
    /**
     * @return "value type used in the last call to a getter method was
     *  a SQL NULL value".
     */
    public boolean wasNull()
        throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "wasNull()",
                    "Method Started");
        }
        
        // This reports on whichever wrapped-set getter ran last. After getString in export mode,
        // that was the wrapped getObject or, for currency columns, the numeric getter, because
        // neither the metadata lookups nor the formatting call a getter.
        boolean ret = fResultSet.wasNull();
        
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "wasNull()",
                    "Method Ended - return value = " + ret);
        }
        
        return ret;
    }
    
    // implementation-specific methods

    /**
     * @return "the number of rows in this result set".
     */
    public int getSize()
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getSize()",
                    "Method Started");
        }
        
        // The count comes from the MonitorResultSet's own row count. Hiding columns has no effect
        // on it.
        int ret = fResultSet.getSize();
        
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getSize()",
                    "Method Ended - return value = " + ret);
        }

        
        return ret;
    }
    
    /**
     * Move cursor to given row number.
     *
     * @param row The one-based row number within result set.
     * @return true if cursor was moved to row, false otherwise.
     */
    public boolean absolute( int row )
        throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "absolute(int row = " + row + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        // The one-based row number goes to the wrapped set unchanged, so its rules for
        // out-of-range or negative rows apply.
        boolean ret = fResultSet.absolute(row);
        
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Ended - return value = " + ret);
        }
        
        return ret;
    }

    /**
     * Move to after last row of result set.
     */
    public void afterLast()
        throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "afterLast()",
                    "Method Started");
        }
        
        // As with beforeFirst, next or another move is needed before any getter can read a row
        // again.
        fResultSet.afterLast();
        
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "afterLast()",
                "Method Ended");
        }
    }
    
    /**
     * @param columnIndex column index must specify a BigDecimal
     */
    public BigDecimal getBigDecimal( int columnIndex )
        throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "getBigDecimal(int columnIndex = " + columnIndex + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        // Only the index is shifted. The typed getters from here on ignore the export flag and the
        // predefined kinds, so state translation and export formatting happen only through
        // getString, and Boolean or date conversion only through getString and getObject.
        int col = fMetaData.getOriginalColumnIndex(columnIndex);
        
        BigDecimal ret = fResultSet.getBigDecimal( col );
                
        if (traceEnabled)
        {
            // The end message prints the shifted index while the start message prints the client
            // index, so the two trace lines for one call show different column numbers.
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getBigDecimal(int columnIndex = " + col + ")",
                    "Method Ended - return value = " + ret);
        }
        
        return ret;
    }
    
    /**
     * @param columnIndex index of column that must specify a BigDecimal
     * @param scale the number digits after the decimal point
     */
    public BigDecimal getBigDecimal( int columnIndex, int scale )
        throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "getBigDecimal(int columnIndex = " + columnIndex +
        ", int scale = " + scale + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        int col = fMetaData.getOriginalColumnIndex( columnIndex );
        
        // The scale goes to the wrapped set unchanged; only the column index is shifted.
        BigDecimal ret = fResultSet.getBigDecimal( col, scale );
                
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getBigDecimal(int columnIndex = " + col +
                    ", int scale = " + scale + ")",
                    "Method Ended - return value = " + ret);
        }
        
        return ret;
    }
    
    /**
     * @param columnIndex column index must specify a Blob
     */
    public Blob getBlob( int columnIndex )
        throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "getBlob(int columnIndex = " + columnIndex + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        int col = fMetaData.getOriginalColumnIndex( columnIndex );
        
        // The Blob comes back exactly as the wrapped set supplies it.
        Blob ret = fResultSet.getBlob( col );
                
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getBlob(int columnIndex = " + col + ")",
                    "Method Ended - return value = " + ret);
        }
        
        return ret;
    }

    /**
     * @param columnIndex column index must specify a boolean
     */
    public boolean getBoolean( int columnIndex )
        throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "getBoolean(int columnIndex = " + columnIndex + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        int col = fMetaData.getOriginalColumnIndex( columnIndex );
        
        // A raw primitive boolean is returned here, not the localized label that getString in
        // export mode or getObject would produce for the same column.
        boolean ret = fResultSet.getBoolean( col );
                
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getBoolean(int columnIndex = " + col + ")",
                    "Method Ended - return value = " + ret);
        }
        
        return ret;
    }

    /**
     * @param columnIndex column index must specify a byte
     */
    public byte getByte( int columnIndex )
        throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "getByte(int columnIndex = " + columnIndex + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        int col = fMetaData.getOriginalColumnIndex( columnIndex );
        
        // The index shift is the only change; the byte is read straight from the wrapped set.
        byte ret = fResultSet.getByte( col );
                
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getByte(int columnIndex = " + col + ")",
                    "Method Ended - return value = " + ret);
        }
        
        return ret;
    }
    
    /**
     * @param columnIndex column index must specify a byte array
     */
    public byte[] getBytes( int columnIndex )
        throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "getBytes(int columnIndex = " + columnIndex + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        int col = fMetaData.getOriginalColumnIndex( columnIndex );
        
        // The array comes back exactly as the wrapped set supplies it.
        byte[] ret = fResultSet.getBytes( col );
                
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getBytes(int columnIndex = " + col + ")",
                    "Method Ended - return value = " + ret);
        }
        
        return ret;
    }

    /**
     * @param columnIndex column index must specify a character stream
     */
    public Reader getCharacterStream( int columnIndex )
        throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "getCharacterStream(int columnIndex = " + columnIndex + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        int col = fMetaData.getOriginalColumnIndex( columnIndex );
        
        // The Reader comes back exactly as the wrapped set supplies it.
        Reader ret = fResultSet.getCharacterStream( col );
                
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getCharacterStream(int columnIndex = " + col + ")",
                    "Method Ended - return value = " + ret);
        }
        
        return ret;
    }

    /**
     * @param columnIndex column index must specify a Clob
     */
    public Clob getClob( int columnIndex )
        throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "getClob(int columnIndex = " + columnIndex + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        int col = fMetaData.getOriginalColumnIndex( columnIndex );
        
        // The Clob comes back exactly as the wrapped set supplies it.
        Clob ret = fResultSet.getClob( col );
                
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getClob(int columnIndex = " + col + ")",
                    "Method Ended - return value = " + ret);
        }
        
        return ret;
    }

    /**
     * @param columnIndex column index must specify a Date
     */
    public Date getDate( int columnIndex )
        throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "getDate(int columnIndex = " + columnIndex + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        int col = fMetaData.getOriginalColumnIndex( columnIndex );
        
        // A java.sql.Date is returned as is, even though getObject turns the same column into a
        // Long and getColumnType reports it as TIMESTAMP.
        Date ret = fResultSet.getDate( col );
                
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getDate(int columnIndex = " + col + ")",
                    "Method Ended - return value = " + ret);
        }
        
        return ret;
    }

    /**
     * @param columnIndex column index must specify a double
     */
    public double getDouble( int columnIndex )
        throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "getDouble(int columnIndex = " + columnIndex + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        int col = fMetaData.getOriginalColumnIndex( columnIndex );
        
        // Only the index is shifted; the double comes back unformatted, even in export mode.
        double ret = fResultSet.getDouble( col );
                
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getDouble(int columnIndex = " + col + ")",
                    "Method Ended - return value = " + ret);
        }
        
        return ret;
    }

    /**
     * @param columnIndex column index must specify an object
     */
    public Object getObject( int columnIndex )
        throws SQLException
    {
        // traceEnabled is computed here, but this method writes no trace messages.
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "getObject(int columnIndex = " + columnIndex + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        int col = fMetaData.getOriginalColumnIndex( columnIndex );
        
        // Read with the shifted index, so a client column 1 with 2 hidden columns is read as
        // original column 3.
        Object ret = fResultSet.getObject( col );
                
        // The three date and time types each become epoch milliseconds through getTime; a value
        // one second after the epoch becomes the Long 1000. None of these three classes extends
        // another, so the order of the checks does not change the result. This is what
        // getColumnType's TIMESTAMP answer for DATE and TIME columns corresponds to.
        if ( ret instanceof Timestamp )
        {    // convert to a Long for Dashboard
            Timestamp stamp = ( Timestamp )ret;
            ret = new Long( stamp.getTime() );
        }
        else if ( ret instanceof Date )
        {    // convert to a Long for Dashboard
            Date d = ( Date )ret;
            ret = new Long( d.getTime() );
        }
        else if ( ret instanceof Time )
        {    // convert to a Long for Dashboard
            Time t = ( Time )ret;
            ret = new Long( t.getTime() );
        }
        else if ( ret instanceof Boolean )
        {
            // For Boolean columns, the object returned is therefore a String label, not a Boolean.
            // A SQL NULL stays null because instanceof is false for null.
            ret =  translateBoolean(( Boolean )ret);
        }
             
        return ret;
    }
    
    /**
     * @param columnIndex column index must specify a float
     */
    public float getFloat( int columnIndex )
        throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "getFloat(int columnIndex = " + columnIndex + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        int col = fMetaData.getOriginalColumnIndex( columnIndex );
        
        // Only the index is shifted; the float comes back unformatted, even in export mode.
        float ret = fResultSet.getFloat( col );
                
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getFloat(int columnIndex = " + col + ")",
                    "Method Ended - return value = " + ret);
        }
        
        return ret;
    }
    
    /**
     * @param columnIndex column index must specify an int
     */
    public int getInt( int columnIndex )
        throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "getInt(int columnIndex = " + columnIndex + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        int col = fMetaData.getOriginalColumnIndex( columnIndex );
        
        // Only the index is shifted; the int comes back unformatted, even in export mode.
        int ret = fResultSet.getInt( col );
                
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getInt(int columnIndex = " + col + ")",
                    "Method Ended - return value = " + ret);
        }
        
        return ret;
    }

    /**
     * @param columnIndex column index must specify a long
     */
    public long getLong( int columnIndex )
        throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "getLong(int columnIndex = " + columnIndex + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        int col = fMetaData.getOriginalColumnIndex( columnIndex );
        
        // Only the index is shifted; the long comes back unformatted, even in export mode.
        long ret = fResultSet.getLong( col );
                
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getLong(int columnIndex = " + col + ")",
                    "Method Ended - return value = " + ret);
        }
        
        return ret;
    }

    /**
     * @param columnIndex column index must specify a short
     */
    public short getShort( int columnIndex )
        throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "getShort(int columnIndex = " + columnIndex + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        int col = fMetaData.getOriginalColumnIndex( columnIndex );
        
        // Only the index is shifted; the short comes back unformatted, even in export mode.
        short ret = fResultSet.getShort( col );
                
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getShort(int columnIndex = " + col + ")",
                    "Method Ended - return value = " + ret);
        }
        
        return ret;
    }

    /**
     * @param columnIndex column index must specify a Time
     */
    public Time getTime( int columnIndex )
        throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "getTime(int columnIndex = " + columnIndex + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        int col = fMetaData.getOriginalColumnIndex( columnIndex );
        
        // The Time value is returned as it is, while getObject on the same column would give a
        // Long.
        Time ret = fResultSet.getTime( col );
                
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getTime(int columnIndex = " + col + ")",
                    "Method Ended - return value = " + ret);
        }
        
        return ret;
    }

    /**
     * @param columnIndex column index must specify a Timestamp
     */
    public Timestamp getTimestamp( int columnIndex )
        throws SQLException
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        String s = "getTimestamp(int columnIndex = " + columnIndex + ")";
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    s,
                    "Method Started");
        }
        
        int col = fMetaData.getOriginalColumnIndex( columnIndex );
        
        // The Timestamp is returned as it is, while getObject on the same column would give epoch
        // milliseconds as a Long.
        Timestamp ret = fResultSet.getTimestamp( col );
                
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getTimestamp(int columnIndex = " + col + ")",
                "Method Ended - return value = " + ret);
        }
        
        return ret;
    }
    
    /**
     * @return formatter
     */
    public Formatter getFormatter()
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getFormatter()",
                    "Method Started");
        }
        
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getFormatter()",
                    "Method Ended - return value = " + fFormatter);
        }
        
        // The copy constructor reads this to hand the same formatter to the new object.
        return fFormatter;
    }
    
    /**
     * @return underlying result set
     */
    public MonitorResultSet getResultSet()
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getResultSet()",
                    "Method Started");
        }
        
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "getResultSet()",
                    "Method Ended - return value = " + fResultSet);
        }

        
        // This is the shared wrapped set itself, so callers that move its cursor or close it
        // affect this object and every copy.
        return fResultSet;
    }
    
    /**
     * Translate a Boolean into a string that represents true or false.
     * This string is gotten from a resource bundle that holds
     * the text.
     * 
     * @param value Boolean to translate into a string
     * @return String representational of the given value.
     */
    private String translateBoolean( Boolean value )
    {
        boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "translateBoolean(" + "Boolean value = " + value + ")",
                    "Method Started");
        }
        
        String retValue = null;
        // value must not be null because equals is called on it. Both callers reach this method
        // only after an instanceof Boolean test, which excludes null. A non-null Boolean always
        // matches one branch, so one of the two bundle keys is always looked up.
        if ( value.equals( Boolean.TRUE ) )
        {
            retValue = fResourceBundle.getString( "filter.option.true" );
        }
        else if ( value.equals( Boolean.FALSE ) )
        {
            retValue = fResourceBundle.getString( "filter.option.false" );
        }
        if (traceEnabled)
        {
            logger.logp(WsLevel.FINER, 
                    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesResultSet",
                    "translateBoolean(" + "Boolean value = " + value + ")",
                    "Method Ended - return value = " + retValue);
        }
        
        return retValue;
    }
    
    /**
     * Class-specific implementation of ResultSetMetaData,
     * that skips columns that we don't send to clients.
     */
    private class InstancesMetaData extends ConcreteMetaData
    {
        /** Trace logger */
        private final Logger logger =
            Logger.getLogger(InstancesMetaData.class.getName(), 
                    "com.ibm.wbimonitor.dashboard.client.i18n.monitor_message");
        
        /* number of columns to skip; such columns are
         * ahead of any data columns we wish to return */
        private int  fHiddenColsCount;
        /* number of columns we handle ourselves in this class that are
         * visible to clients, but are not metric data columns */
        private int  fPreDataColsCount;
        /**
         * Holds one configuration per measure column. Measure i (zero-based) sits at client column
         * fPreDataColsCount + i + 1; with 3 pre-data columns, fMeasures[0] describes client column
         * 4.
         */
        private MeasureConfig[] fMeasures;
        /**
         * Holds every column description, with the hidden ones at the front. Client column n is
         * fColumns[n + fHiddenColsCount - 1].
         */
        private Column[] fColumns;
        /**
         * This is the same bundle the enclosing class stores; getColumnName uses this copy, and
         * the copy constructor reads it back through getResourceBundle.
         */
        ResourceBundle fResourceBundle;
        /**
         * This grid type is combined with a measure's predefined name to choose the bundle key for
         * a translated metric label in getColumnName.
         */
        String fGridType;
        /**
         * The only copy of the export flag. It is read by getColumnType, by the outer getString,
         * and by the copy constructor.
         */
        boolean fIsExcelExportMode;
        
        /**
         * Constructor
         * 
         * @param measures List of measure configurations for a single kpi.
         * @param columns List of all available columns. This may include
         * columns that we choose to forego sending to clients.
         * @param hiddenColsCount Count of columns that are not visible
         * to dashboard client.
         * @param preDataColsCount Number of data columns this class
         * handles ahead of the metric columns.
         * @param resources Resource bundle for client properties.
         * @param type type of grid (active, completed, etc.)
         * @param isExport Whether the client is exporting the result set to
         * an Excel file.
         */
        public InstancesMetaData( MeasureConfig[] measures, Column[] columns,
             int hiddenColsCount, int preDataColsCount, 
             ResourceBundle resources, String type, boolean isExport )        
        {    
            // No checks are made here. The later index arithmetic assumes the counts fit the
            // arrays, and a position outside fColumns or fMeasures throws
            // ArrayIndexOutOfBoundsException only when it is used.
            fHiddenColsCount = hiddenColsCount;
            fPreDataColsCount = preDataColsCount;
            fMeasures = measures;
            fColumns = columns;
            fResourceBundle = resources;
            fGridType = type;
            fIsExcelExportMode = isExport;
        }

        /**
         * @return number of data columns this object wraps.
         */
        public int getColumnCount()
            throws SQLException
        {
            boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getColumnCount()",
                        "Method Started");
            }
            
            // Pre-data columns count here because they are visible; only hidden columns are
            // subtracted. For example, 10 descriptions with 2 hidden give 8 client columns,
            // numbered 1 to 8.
            int ret = fColumns.length - fHiddenColsCount;
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getColumnCount()",
                        "Method Ended - return value = " + ret);
            }

            return ret;
        }
        
        /**
         * @return column name at given column index.
         */ 
        public String getColumnName( int column )
            throws SQLException
        {
            boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
            String s = "getColumnName(int column = " + column + ")";

            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        s,
                        "Method Started");
            }
            
            /* If this metric column corresponds to a predefined
             * metric, use the translated metric label
             * instead of the metric's name.
             */
            if( (column > fPreDataColsCount) &&
                    (column <= (fMeasures.length + fPreDataColsCount)) )
            {
                // The measure is found by subtracting the pre-data columns. With 3 pre-data
                // columns, client column 5 uses fMeasures[1].
                MeasureConfig measure =
                    fMeasures[column - fPreDataColsCount - 1];
                
                if(measure.isIsAutoGenerated() &&
                        measure.getPredefinedName() != null)
                {
                    // When the helper returns no key for this grid type and name, the code falls
                    // through to the plain column name.
                    String key = MonitorUtils.getPredefinedMetricBundleKey(
                            fGridType, measure.getPredefinedName());
                    
                    if(key != null)
                    {
                        // A key returned by the helper but missing from the bundle makes getString
                        // throw MissingResourceException instead of falling back.
                        String returnValue = fResourceBundle.getString(key);

                        if (traceEnabled)
                        {
                            logger.logp(WsLevel.FINER,
                                    "com.ibm.wbimonitor.dashboard.client.monitor" +
                                    ".InstancesMetaData",
                                    s,
                                    "Method Ended - return value = " +
                                    returnValue);
                        }
                        
                        return returnValue;
                    }
                }
            }
                        
            // The fallback for pre-data columns, for non-predefined measures, and for columns past
            // the measures. With 2 hidden columns, client column 1 reads fColumns[2].
            String ret = fColumns[column + fHiddenColsCount - 1].getName();
                
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        s,
                        "Method Ended - return value = " + ret);
            }
            
            return ret;
        }
        
        /**
         * @return column type as specified in java.sql.Types.
         * If metadata was configured to be result set metadata in
         * an Excel file, we return Types.VARCHAR so that such a result
         * set will not place text in number format cells.
         */
        public int getColumnType( int column )
            throws SQLException
        {
            boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
            String s = "getColumnType(int column = " + column + ")";
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        s,
                        "Method Started");
            }
            
            // This check comes before the wrapped set's metadata is read, so in export mode every
            // column, including numeric and date ones, reports VARCHAR and no call reaches the
            // wrapped set.
            if ( fIsExcelExportMode )
            {
                if ( traceEnabled )
                {
                    logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        s,
                        "Method Ended - return value = " + Types.VARCHAR);
                }
                return Types.VARCHAR;    
            }
            
            // The enclosing instance's wrapped set is reached through the outer field fResultSet,
            // so this metadata object cannot work apart from the InstancesResultSet that created
            // it.
            int type = fResultSet.getMetaData().getColumnType(
                                            getOriginalColumnIndex( column ) );
             
            // send all dates/times as java.sql.Timestamp
            if ( type == Types.DATE || type == Types.TIME )
            {
                // Clients therefore see a single type for DATE, TIME and TIMESTAMP columns,
                // matching getObject, which turns each of them into epoch milliseconds.
                type = Types.TIMESTAMP;
            }
            
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        s,
                        "Method Ended - return value = " + type);
            }

            return type;
        }
        
        /**
         * @return column index of column that this objects
         *  is about to send to clients.
         */
        public int getOriginalColumnIndex( int column )
        {
            boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
            String s = "getOriginalColumnIndex(int column = " + column + ")";
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        s,
                        "Method Started");
            }
            
            // This is a plain offset with no range check, so a client index of 0, or one beyond
            // getColumnCount, becomes an index the wrapped set has to reject itself.
            int ret = column + fHiddenColsCount;
                
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        s,
                        "Method Ended - return value = " + ret);
            }

            return ret;
        }
      
        /**
         * @return type of the original column at the given column index.
         */
        public byte getOriginalColumnType( int column )
        {
            boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
            String s = "getOriginalColumnType(int column = " + column + ")";
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        s,
                        "Method Started");
            }
            
            // The result is the Column description's own type byte, used by Formatter.formatValue.
            // It is distinct from the int java.sql.Types code that getColumnType returns.
            byte b = fColumns[column + fHiddenColsCount - 1].getType();
            
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        s, 
                        "Method Ended - return value = " + b);
            }
            
            return b;
        }
        
        /**
         * @return currency code at given column
         */
        public String getCurrency( int column )
        {
            boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
            String s = "getCurrency(int column = " + column + ")";
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        s,
                        "Method Started");
            }
            
            String currency = null;
            // Only client columns inside the measure block have a currency. With 3 pre-data
            // columns and 2 measures, columns 4 and 5 map to fMeasures[0] and fMeasures[1], while
            // columns 1 to 3 and 6 onward return null.
            if ( (column > fPreDataColsCount) && 
                    (column <= (fMeasures.length + fPreDataColsCount)) )
            {    
                // A measure with no currency code also yields null here, so getFormattedString
                // treats it like a non-measure column.
                currency = fMeasures[column - fPreDataColsCount - 1].getCurrency();
                
                if (traceEnabled)
                {
                    logger.logp(WsLevel.FINER, 
                            "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                            s,
                            "Method Ended - return value = " + currency);
                }

                return currency;
            }
            
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        s,
                        "Method Ended - return value = " + currency);
            }
            
            return currency;
        }
        
        /**
         * Returns the predefined name of the measure at the given client column, or null outside
         * the measure block or when the measure has none. getString compares this value with the
         * state kinds, using the same range arithmetic as getCurrency.
         */
        public String getPredefinedElementKind( int column )
        {
            boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
            String s = "getPredefinedElementKind(int column = " + column + ")";
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        s,
                        "Method Started");
            }
            
            String elementKind = null;
            
            if ( (column > fPreDataColsCount) && 
                    (column <= (fMeasures.length + fPreDataColsCount)) )
            {
                elementKind = 
                    fMeasures[column - fPreDataColsCount - 1].getPredefinedName();
                
                if (traceEnabled)
                {
                    logger.logp(WsLevel.FINER, 
                            "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                            s,
                            "Method Ended - return value = " + elementKind);
                }

                return elementKind;
            }
            
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        s,
                        "Method Ended - return value = " + elementKind);
            }
            return elementKind;
        }
        
        /**
         * @return true if this result set is to be exported to an Excel file.
         */
        public boolean isExcelExportMode()
        {
            boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "isExcelExportMode()",
                        "Method Started");
            }
            
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "isExcelExportMode()",
                        "Method Ended - return value = " + fIsExcelExportMode);
            }
            
            return fIsExcelExportMode;
        }
        
        /**
         * @param isExport True if this result set is to be exported to
         * an Excel file.
         */
        public void setExcelExportMode(boolean isExport)
        {
            boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
            String s = "setExcelExportMode(boolean isExport = " + isExport + ")";
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        s,
                        "Method Started");
            }
            
            // The change is seen by the next getString or getColumnType call on this result set.
            // Copies already made keep their own flag.
            this.fIsExcelExportMode = isExport;
            
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        s,
                        "Method Ended");
            }
            
        }
        
        /**
         * @return All column descriptions, including pre-data
         * columns and hidden columns.
         */
        public Column[] getColumns()
        {
            boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getColumns()",
                        "Method Started");
            }
            
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getColumns()",
                        "Method Ended - return value = " + fColumns);
            }

            // The internal array itself is returned, and the copy constructor passes it to the new
            // object, so both objects share one array.
            return fColumns;
        }

        /**
         * @return "the type of grid (e.g., active, completed,
         * etc.) this result set will be used in".
         */
        public String getGridType()
        {
            boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getGridType()",
                        "Method Started");
            }
            
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getGridType()",
                        "Method Ended - return value = " + fGridType);
            }

            // Read by the copy constructor so the copy picks the same metric-label keys.
            return fGridType;
        }

        /**
         * @return number of columns skipped over (not used by clients).
         */
        public int getHiddenColsCount()
        {
            boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getHiddenColsCount()",
                        "Method Started");
            }
            
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getHiddenColsCount()",
                        "Method Ended - return value = " + fHiddenColsCount);
            }

            // Read by the copy constructor so the copy applies the same index shift.
            return fHiddenColsCount;
        }

        /**
         * @return list of measure configurations (one for each KPI column
         *  sent to clients).
         */
        public MeasureConfig[] getMeasures()
        {
            boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getMeasures()",
                        "Method Started");
            }
            
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getMeasures()",
                        "Method Ended - return value = " + fMeasures);
            }

            // The internal array itself is returned and shared with any copy built from it.
            return fMeasures;
        }

        /**
         * @return number of visible columns handled by this class
         *  that are ahead of the metric columns.
         */
        public int getPreDataColsCount()
        {
            boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getPreDataColsCount()",
                        "Method Started");
            }
            
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getPreDataColsCount()",
                        "Method Ended - return value = " + fPreDataColsCount);
            }

            // Read by the copy constructor so that measure positions line up in the copy.
            return fPreDataColsCount;
        }

        /**
         * @return Resource bundle holding client properties.
         */
        public ResourceBundle getResourceBundle()
        {
            boolean traceEnabled = logger.isLoggable(WsLevel.FINER);
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getResourceBundle()",
                        "Method Started");
            }
            
            if (traceEnabled)
            {
                logger.logp(WsLevel.FINER, 
                        "com.ibm.wbimonitor.dashboard.client.monitor.InstancesMetaData",
                        "getResourceBundle()",
                        "Method Ended - return value = " + fResourceBundle);
            }

            // Read by the copy constructor, which passes this bundle to the new outer object as
            // well as to its metadata.
            return fResourceBundle;
        }
    }
}
