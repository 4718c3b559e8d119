/*
 * Generates the SQL text for one relational table from column arrays that a subclass fills in
 * init(), and runs that SQL over a JDBC Connection supplied by the caller. The select, update and
 * insert strings are built on first use and then cached. Reads copy each result column by position
 * into a row from createRow() and clear its newFlag. Removes can cascade through tables added with
 * registerChild. Callers own the connection: statements and result sets are closed here in finally
 * blocks, and each SQLException surfaces as an unchecked RuntimeException.
 */
package com.ibm.wbimonitor.mss.db;

import com.ibm.wbimonitor.mss.impl.Constants;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * An abstract (internal) representation of a relational table.
 */
public abstract class AbstractTable<T extends GenericRow> implements Constants, Table<T> {
    public static final String COPYRIGHT = "Copyright Example Corporation 2008.";
    
    public static Table instance;
    
    /**
     * Set by init() and written as is into every generated statement, so it must be assigned
     * before any statement getter is first called.
     */
    public String TABLE_NAME;

    /**
     * Column order fixes both the SELECT list and the row index passed to row.set, so index i here
     * is index i in the row.
     */
    String[] columns = new String[0];
    int[] columnLength = new int[0];

    /**
     * getUpdateStatement treats the first keyColumns.length entries of columns as the keys, so the
     * key columns must lead columns, in the same order.
     */
    String[] keyColumns = new String[0];

    ForeignKey[] foreign_keys = new ForeignKey[0];
    
    /**
     * Tables whose matching rows are also deleted when remove is called with cascade true.
     */
    ArrayList<Table> childTables = new ArrayList<Table>();
    
    /**
     * Cached SQL text, filled lazily by the getters below and never rebuilt, so later changes to
     * columns or TABLE_NAME do not reach it.
     */
    private String baseSelect;
    private String updateStmt;
    private String insertStmt;

    /**
     * Table initialization
     * 
     */
    abstract protected void init();
    
  
    
    
    /**
     * Get the select statement.
     * When no column is specified, select without where clause is returned.
     * @return select statement
     */
    public String getSelectStatement(String[] columns){
        // For columns {"A","B"} this appends " WHERE A = ?  and B = ? " to the base select; an
        // empty array returns the base select alone, which selects every row.
        StringBuffer sb = new StringBuffer(getBaseSelect());
        if(columns.length > 0) {
            sb.append(" WHERE ");
            for(int i=0; i< columns.length; ++i) {
                if(i >0 ){
                    sb.append(" and ");
                }
                sb.append(columns[i]+" = ? ");
            }
        }
        
        return sb.toString();
    }
    
    /**
     * Get the select statement, with key columns as the where clause.
     * @return select statement
     */
    public String getSelectStatement(){
        return getSelectStatement(keyColumns);
    }
    
    /**
     * Get the select statement, with <code>Condition</code> specified
     * in condition. 
     * @param condition
     * @return select statement
     */
    public String getSelectStatement(Condition condition) {
        StringBuffer sb = new StringBuffer(getBaseSelect());
        // A null condition string leaves the select unfiltered; placeholders inside the condition
        // are bound by getRows(Object[], Condition, Connection) up to noOfParams.
        if(condition.condition!=null) {
            sb.append(" WHERE ").append(condition.condition);
        }
        return sb.toString();
    }
    
    private String getBaseSelect() {
        // With columns {ITEM_ID, PI} and table T this builds "SELECT ITEM_ID, PI FROM T ", and the
        // trailing space lets callers append a WHERE clause directly.
        if(baseSelect==null) {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT ");
            for(int i=0; i < columns.length; ++i){
                sb.append(columns[i]);
                if(i < columns.length - 1 ) {
                    sb.append(", ");
                }
            }
            sb.append(" FROM ");
            sb.append(TABLE_NAME+" ");
            
            baseSelect = sb.toString();
        }
        return baseSelect;
    }
    
    /**
     * Get the update statement, setting the non-key columns by key columns.
     * @return update statement  
     */
    public String getUpdateStatement(){
        
        if(updateStmt ==null) {
            StringBuffer sb = new StringBuffer();
            sb.append("Update ");
            sb.append(TABLE_NAME).append(" ");
            sb.append("SET ");
            
            // Starts after the key columns: with columns {ITEM_ID, PI} and keys {ITEM_ID} the
            // result is "Update T SET PI =? WHERE ITEM_ID = ? ", so callers bind the non-key
            // values first and the key values last.
            for(int i=keyColumns.length; i < columns.length; ++i){
                sb.append(columns[i]).append(" =?");
                if(i < columns.length - 1 ) {
                    sb.append(", ");
                }

            }
            
            sb.append(" WHERE ");
            for(int i =0; i< keyColumns.length; ++i) {
                if(i >0 ){
                    sb.append(" and ");
                }
                sb.append(keyColumns[i]+" = ? ");
            }
            
            updateStmt =sb.toString();
        }
        return updateStmt; 
        
    }
    
    /**
     * Get the Insert statement 
     * @return insert statement.  
     */
    public String getInsertStatement(){
        if(insertStmt ==null) {
            StringBuffer sb = new StringBuffer();
            StringBuffer cols = new StringBuffer("( ");
            StringBuffer params = new StringBuffer("VALUES ( ");
            sb.append("Insert into ");
            sb.append(TABLE_NAME).append(" ");
            // Lists every column, keys included, in columns order, which gives "Insert into T (
            // ITEM_ID, PI) VALUES ( ?, ?) " for the two-column example.
            for(int i=0; i < columns.length; ++i){
                cols.append(columns[i]);
                params.append("?");
                if(i < columns.length - 1 ) {
                    cols.append(", ");
                    params.append(", ");
                }
            }
            
            sb.append(cols).append(") ");
            sb.append(params).append(") ");
            insertStmt = sb.toString();
        }
        return insertStmt;
    }
    
    /**
     * Get the delete statement for the given columns.
     * 
     * @return delete statement
     */
    public String getRemoveStatement(String[] columns){
        StringBuffer sb = new StringBuffer();
        sb.append("Delete from ");
        sb.append(TABLE_NAME).append(" ");

        sb.append(" where ");
        
        // Each listed column becomes an equality placeholder joined by and, in the order in which
        // the caller binds its values.
        for(int i=0; i < columns.length; ++i){
            sb.append(columns[i]).append(" =? ");
            if(i < columns.length - 1 ) {
                sb.append(" and ");
            }
        }

        return sb.toString();
    }
    
    /**
     * Get a row from the db
     * @param keys
     * @return the row, or null if none matches
     */
    public T getRow(Object[] keys, Connection conn) {
        // keys must match keyColumns one to one and in the same order, since keys[i-1] is bound to
        // the i-th key placeholder.
        assert keys.length == keyColumns.length;
        
        
        T row =  createRow();
        
        PreparedStatement stmt =null;
        ResultSet result =null;
        try {
            stmt = conn.prepareStatement(getSelectStatement());
            for(int i = 1;  i<= keyColumns.length; ++i) {
                stmt.setObject(i, keys[i-1]);
            }
            
            result =stmt.executeQuery();
            
            // Only the first matching row is read; when no row matches, the method returns null
            // instead of throwing.
            if(!result.next()){
                return null;
            }
            
            for(int i =0; i<columns.length; ++i) {
                Object obj = result.getObject(i+1);

                // Blob values are read in full into a byte[] so the row holds plain bytes. The
                // length is cast to int, so this covers only lengths that fit in an int.
                if(obj instanceof Blob){
                    obj = ((Blob) obj).getBytes(1, (int) ((Blob) obj).length());
                }
                row.set(i, obj);
                
            } 
            // Clears newFlag to mark the row as read from the database.
            row.newFlag = false;

            
        }catch(SQLException e) {
            // The failure is printed and then reported as an unchecked exception whose message
            // names the table and each key value.
            e.printStackTrace();
            StringBuffer sb = new StringBuffer("Unable to retrieve ");
            sb.append(TABLE_NAME);
            sb.append(" for ");
            for(int i =0; i< keyColumns.length; ++i) {
                sb.append(keys[i]+" ");
            }
            throw new RuntimeException(sb.toString());
        }finally{
            
            // The result set is closed before its statement. A failing close also throws a
            // RuntimeException, which would replace any exception already leaving the try block.
            close(result); result = null;
            close(stmt); stmt = null;
          
        }
        return row;
    }
    
    
    /**
     * Returns every row in which each named column equals the value at the same index in keys, or
     * an empty list when none match. The parameter columns names only the WHERE columns, so the
     * copy loop uses this.columns to fill every selected column.
     */
    public List<T> getRows(Object[] keys, String[] columns, Connection conn){
        assert keys.length == columns.length;
        ArrayList<T> rows = new ArrayList<T>();
        PreparedStatement stmt =null;
        ResultSet result =null;
        
        try {
            stmt = conn.prepareStatement(getSelectStatement(columns));
            for(int i = 1;  i<= columns.length; ++i) {
                stmt.setObject(i, keys[i-1]);
            }
            
            result =stmt.executeQuery();
            
            while(result.next()) {             
                T row = createRow();
                for(int i =0; i<this.columns.length; ++i) {
                    Object obj = result.getObject(i+1);
                    row.set(i, obj);
                } 
                row.newFlag = false;
                rows.add(row);
            }
        } catch(SQLException e) {
            e.printStackTrace();
            StringBuffer sb = new StringBuffer("Unable to retrieve ");
            sb.append(TABLE_NAME);
            sb.append(" for ");
            for(int i =0; i< columns.length; ++i) {
                sb.append(keys[i]+" ");
            }
            throw new RuntimeException(sb.toString());
        }
        finally {
            close(result); result = null;
            close(stmt); stmt = null;
        }
        return rows;
    }
    
    /**
     * Works like the column variant but filters by a Condition; values must hold exactly
     * con.noOfParams entries, in the order the placeholders appear in the condition text.
     */
    public List<T> getRows(Object[] values, Condition con, Connection conn){
        assert values.length == con.noOfParams;
        ArrayList<T> rows = new ArrayList<T>();
        PreparedStatement stmt =null;
        ResultSet result =null;
        
        try {
            stmt = conn.prepareStatement(getSelectStatement(con));
            for(int i = 1;  i<= con.noOfParams; ++i) {
                stmt.setObject(i, values[i-1]);
            }
            
            result =stmt.executeQuery();
            
            while(result.next()) {             
                T row = createRow();
                for(int i =0; i<this.columns.length; ++i) {
                    Object obj = result.getObject(i+1);
                    row.set(i, obj);
                } 
                row.newFlag = false;
                rows.add(row);
            }
        } catch(SQLException e) {
            e.printStackTrace();
            StringBuffer sb = new StringBuffer("Unable to retrieve ");
            sb.append(TABLE_NAME);
            // This message shows the condition text, not the bound values.
            sb.append(" for "+con);
            throw new RuntimeException(sb.toString());
        }
        finally {
            close(result); result = null;
            close(stmt); stmt = null;
        }
        return rows;
        
    }
    
    /**
     * Deletes by the table's own key columns, so keys follows keyColumns order.
     */
    public int remove(Object[] keys, Connection conn, boolean cascade) {
        return remove(keys, keyColumns, conn, cascade);
        
    }
    
    /**
     * Returns the number of rows deleted from this table only; rows removed from child tables are
     * not counted.
     */
    public int remove(Object[] keys, String[] keyColumns, Connection conn, boolean cascade) {
        PreparedStatement stmt = null;
        // keys may be longer than keyColumns; only the first keyColumns.length values are bound.
        assert keys.length >= keyColumns.length;
        int result = 0;
        
        try {
            stmt = conn.prepareStatement(getRemoveStatement(keyColumns));
            for(int i = 1;  i<= keyColumns.length; ++i) {
                stmt.setObject(i, keys[i-1]);
            }
           
            result =stmt.executeUpdate();
            
        }catch (SQLException e) {
            e.printStackTrace();
            StringBuffer sb = new StringBuffer("Unable to remove from table ");
            sb.append(TABLE_NAME);
            sb.append(" for ");
            for(int i =0; i< keyColumns.length; ++i) {
                sb.append(keys[i]+" ");
            }
            throw new RuntimeException(sb.toString());
            
        }finally{
            
            close(stmt); stmt = null;
        }
        
        // remove the matching rows of the child tables by their first column
        if(cascade) {
            // Runs only after this table's delete has succeeded. Each child drops the rows whose
            // first column equals keys[0], and the same cascade flag recurses into that child's
            // own children on the same connection.
            for(int i =0; i< childTables.size(); ++i){
                AbstractTable child = (AbstractTable) childTables.get(i);
                child.remove(new Object[]{keys[0]}, new String[]{child.columns[0]}, conn, cascade);
            }
        }
            
        return result;
    }
    
    /**
     * Registration order is the order in which children are cleared during a cascading remove.
     */
    public void registerChild(Table table) {
        assert table != null;
        assert childTables != null;
        childTables.add(table);
    }
    /**
     * Closes the connection
     * 
     * @param conn
     */
    
    static void close(Connection conn) {
        // A null connection is ignored. Auto-commit is reset to true before close, and a failure
        // in either call is passed to FFDCFilter and rethrown as an unchecked exception.
        if(conn !=null){
            try {
                // reset auto-commit before closing the connection
                conn.setAutoCommit(true);
                conn.close();

            }catch (SQLException e) {
                FFDCFilter.processException(e, AbstractTable.class.getName(), "101", conn);
                throw new RuntimeException("Unable to close connection", e);
            }
        }
    }

    static void close(PreparedStatement st){
        // Null is ignored, so a finally block can call this whether or not prepareStatement
        // succeeded.
        if(st !=null){
            try {
                st.close();
            } catch (SQLException e) {
                FFDCFilter.processException(e, AbstractTable.class.getName(), "102");
                throw new RuntimeException("Unable to close statement "+st, e);
            }
        }
    }
    
    static void close(ResultSet result){
        // Null is ignored, so a finally block can call this even when executeQuery never ran or
        // failed.
        if(result !=null){
            try {
                result.close();
            } catch (SQLException e) {
                FFDCFilter.processException(e, AbstractTable.class.getName(), "103");
                throw new RuntimeException("Unable to close result set "+result, e);
            }
        }
    }
    
    /**
     * Gets the rows of the table whose column matches the given value
     * @param table
     * @param columnValue
     * @param columnName
     * @param conn
     * @return the matching rows
     */
    static List getRowsFromDb(Table table,String columnValue,String columnName, Connection conn) {
    	
    	// Wraps a lookup on one column as one-element value and column arrays, so it returns every
    	// row where columnName equals columnValue.
    	return table.getRows(new Object[]{columnValue}, new String[]{columnName}, conn);
    }
    
}
