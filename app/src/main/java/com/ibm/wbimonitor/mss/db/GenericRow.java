/*
 * Holds one database row as an Object array indexed by the owning table's column positions, and
 * moves it to and from the database with statements whose SQL the table builds. A row starts as
 * new, so save inserts it. After load or a one-row insert clears newFlag, save issues an update
 * instead. Subclasses add typed accessors over get and set. The static close helpers release JDBC
 * resources, report failures through FFDCFilter and rethrow them unchecked.
 */
package com.ibm.wbimonitor.mss.db;

import com.ibm.wbimonitor.mss.DeployedItemException;
import com.ibm.wbimonitor.mss.impl.Constants;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class GenericRow implements Constants, Row {

    public static final String COPYRIGHT = "Copyright Example Vendor 2008.";
    
    protected AbstractTable myTable;
    /**
     * One slot per table column, in the order of myTable.columns; the first keyColumns.length
     * slots hold the key, which update relies on.
     */
    Object[] values;
    
    /**
     * True until the row is known to exist in the database; it makes save choose insert over
     * update.
     */
    protected boolean newFlag = true;

    private GenericRow() {}
    protected GenericRow (AbstractTable table) {
        this.myTable = table;
        values = new Object[myTable.columns.length];
    }
    
    public Table getTable() {
        return myTable;
    }

    /**
     * Binds only the key values, as parameters 1..n in key-column order. If no row matches it
     * raises DEPLOYABLE_RESOURCE_NOT_FOUND; an SQL error becomes a RuntimeException that lists the
     * keys.
     */
    void load(Object[] keys, Connection con) {
        assert (keys.length==myTable.keyColumns.length);
        values         = new Object[myTable.columns.length];
        PreparedStatement stmt = null;
        ResultSet rs   = null;
        try {
            
            stmt = con.prepareStatement(myTable.getSelectStatement());
            
            // Set the key value
            for (int i = 1; i<= myTable.keyColumns.length; i++) {
                stmt.setObject(i, keys[i-1]);
            }
            rs = stmt.executeQuery();
            if (!rs.next()) {
                throw new DeployedItemException(DeployedItemException.Error.DEPLOYABLE_RESOURCE_NOT_FOUND);
            }
            // Result columns are read by position, so the select must list columns in the same
            // order as myTable.columns.
            for (int i = 0; i<myTable.columns.length; i++) {
                values[i] = rs.getObject(i+1);
            }
            newFlag = false;
        } catch (SQLException sqLe) {
            sqLe.printStackTrace(); 
            StringBuffer keysStr = new StringBuffer("Unable to retrieve "+ myTable.TABLE_NAME + " for ");
            for (int i = 0; i<myTable.keyColumns.length; i++) {
                keysStr.append(keys[i] + " ");                
            }
            throw new RuntimeException(keysStr.toString());
            
        } finally {
            close(rs);
            close(stmt);
        }
    }
    
    public Object get(int i) {
        assert (values!=null);
        return values[i];
    }
    
    /**
     * Values longer than the column limit are cut. With the MessageTable SEVERITY limit of 15, a
     * 20-character value keeps its first 15 characters. A limit of 0, or a columnLength array not
     * the size of columns, disables cutting. A non-String value that gets cut is stored as its
     * String form.
     */
    public void set(int i, Object value) {
        assert (i<=myTable.columns.length);
        // Truncate values longer than the column allows
        if (value!= null && myTable.columnLength.length == myTable.columns.length
                && myTable.columnLength[i]>0 &&myTable.columnLength[i]<value.toString().length())
            value = value.toString().substring(0, myTable.columnLength[i]);
        
        values[i] = value;
    }
    
    /**
     * Returns the JDBC update count. newFlag is cleared only when exactly one row was inserted, so
     * a row whose insert affected nothing is inserted again on the next save.
     */
    public int save(Connection con) {
        if (newFlag) {
            int res = insert(con);
            if (res==1) {
                newFlag = false;
            }
            return res;
        }
        return update(con);
    }


    
    /**
     * Non-key columns are bound first, then the key columns as the where values. For MessageTable
     * (11 columns, 2 keys), values[2..10] go to parameters 1..9, and values[0] and values[1] go to
     * parameters 10 and 11.
     */
    int update(Connection con) {        
        PreparedStatement stmt = null;
        try {
            stmt = con.prepareStatement(myTable.getUpdateStatement());
            
            ParameterMetaData pmd = stmt.getParameterMetaData();
            
            // Set the values
            for (int i = myTable.keyColumns.length ; i<values.length; i++) {
                int indx = i-myTable.keyColumns.length+1;
                if (values[i]!=null) {
                    stmt.setObject(indx, values[i]);
                } else { 
                    // A null needs an SQL type, which is taken from the statement's parameter
                    // metadata, so the driver must support getParameterMetaData.
                    stmt.setNull(indx, pmd.getParameterType(indx));
                }
            }
            // Set the key value
            for (int i = 1; i<= myTable.keyColumns.length; i++) {
                stmt.setObject(i+values.length-myTable.keyColumns.length, values[i-1]);
            }
            return stmt.executeUpdate();
        } catch (SQLException sqLe) {
            sqLe.printStackTrace();
            String error = "Unable to update "+this.toString();
            throw new RuntimeException(error);
        } finally {
            close(stmt);
        }

    }
    int insert(Connection con) {        

        PreparedStatement stmt = null;
        try {
            stmt = con.prepareStatement(myTable.getInsertStatement());
            ParameterMetaData pmd = stmt.getParameterMetaData();
            
            // Set the values
            for (int i = 1; i<=values.length; i++) {
                if (values[i-1]!=null) {
                    stmt.setObject(i, values[i-1]);
                } else {
                    stmt.setNull(i, pmd.getParameterType(i));
                }
            }
            return stmt.executeUpdate();
        } catch (SQLException sqLe) {
            sqLe.printStackTrace();
            String error = "Unable to insert to "+this.toString();
            throw new RuntimeException(error);
        } finally {
            close(stmt);
        }

    }

    public int remove(Connection con) {
        return myTable.remove(values, con, true);
    }
    
    /**
     * Autocommit is reset before closing; the finally makes close run even if that reset throws.
     */
    static void close(Connection con) {
        if (con!=null) {
            try {
                try {
                    con.setAutoCommit(true);
                } finally {
                    con.close();
                }
            } catch (SQLException e) {
                FFDCFilter.processException(e, GenericRow.class.getName(), "101", con);
                throw new RuntimeException("Unable to close connection",e);
            }
        }
    }
    static void close(PreparedStatement stmt) {
        if (stmt!=null) {
            try {
                stmt.close();
            } catch (SQLException e) {
                FFDCFilter.processException(e, GenericRow.class.getName(), "102");
                throw new RuntimeException("Unable to close statement "+stmt,e);
            }
        }

    }
    static void close(ResultSet rs) {
        if (rs!=null) {
            try {
                rs.close();
            } catch (SQLException e) {
                FFDCFilter.processException(e, GenericRow.class.getName(), "103");
                throw new RuntimeException("Unable to close result set "+ rs, e);
            }
        }
    }
    
    public String toString() {
        StringBuffer buff = new StringBuffer("Row of table " +myTable.TABLE_NAME).append("\r\n");
        for (int i = 0; i<myTable.columns.length; i++) {
            buff.append(myTable.columns[i]).append("    ").append(values[i]).append("\r\n");
        }
        return buff.toString();
    }
    
    /**
     * createRow keeps the subclass type. The values array is new, but its elements are shared with
     * this row.
     */
    public Object clone() {
        GenericRow ret = (GenericRow)myTable.createRow();
        ret.newFlag=newFlag;
        ret.myTable =myTable; 
        if (values!=null) {
            int numOfCols = values.length;
            ret.values = new Object[numOfCols ];
        
            for (int i=0; i<numOfCols ; i++) {
                ret.values[i] = values[i];
            }
        }
        return ret;
    }
}
