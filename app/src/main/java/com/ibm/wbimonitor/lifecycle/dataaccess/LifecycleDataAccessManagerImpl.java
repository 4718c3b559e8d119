package com.ibm.wbimonitor.lifecycle.dataaccess;

import com.ibm.wbimonitor.lifecycle.spi.dataaccess.LifecycleDataAccessManager;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * This is the abstract implementation of the Lifecycle Data Access Manager.<br><br>
 */
public abstract class LifecycleDataAccessManagerImpl implements LifecycleDataAccessManager
{
    /** Constant for the copyright notice. */
    public final static String COPYRIGHT = "(C) Copyright Example Corporation 2006.";

    /**
     * When this is set, the object owns its connections and connect() replaces conn from it. When
     * it is null, conn was handed in by the caller and connect() leaves it untouched.
     */
    protected DataSource ds = null;
    protected Connection conn = null;
    protected String schema = null;

    /**
     * The constructor, given a DataSource (requires connection details).
     * 
     * @param ds
     */
    public LifecycleDataAccessManagerImpl(DataSource ds) throws SQLException
    {
        super();
        this.ds = ds;
        // Opens the first connection during construction, so a data-source instance is ready to
        // use at once. A connection failure is thrown from the constructor.
        connect();
    }


    /**
     * The constructor, given a prefetched connection object
     * 
     * @param conn
     */
    public LifecycleDataAccessManagerImpl(Connection conn)
    {
        super();
        this.conn = conn;
    }


    /**
     * finalize is invoked when the object is garbage collected.
     * This method will close the database connection opened by the object.
     * 
     */
    protected void finalize() throws Throwable
    {
        if (ds != null) // only close a connection this object opened itself
            disconnect();
        super.finalize();
    }


    /**
     * Connect to the repository .
     * 
     * @throws SQLException
     */
    public void connect() throws SQLException
    {
        if (ds != null) // no action to perform if the object was instantiated with a connection
        {
            // Any still-open earlier connection is closed before it is replaced, so reconnecting
            // does not leave it open.
            if (conn != null && !conn.isClosed()) // if a connection already exists, close it
                conn.close();

            conn = ds.getConnection(); // get a new connection
        }
    }


    /**
     * Determine whether or not the current connection has autocommit turned on
     * 
     * @throws SQLException
     */
    public boolean isAutoCommit() throws SQLException
    {
        return conn.getAutoCommit();
    }

    /**
     * Set autocommit mode to on or off.
     * 
     * @param autoCommitValue
     * @throws SQLException
     */
    public void setAutoCommit(boolean autoCommitValue) throws SQLException
    {
        conn.setAutoCommit(autoCommitValue);
    }
    
    /**
     * Commit the current transaction
     * 
     * @throws SQLException
     */
    public void commit() throws SQLException
    {
        conn.commit();
    }

    /**
     * Rollback the current transaction
     * 
     * @throws SQLException
     */
    public void rollback() throws SQLException
    {
        conn.rollback();
    }
    

    /**
     * Disconnect from the repository database.
     * 
     * @throws SQLException
     */
    public void disconnect() throws SQLException
    {
        if (conn != null)
            conn.close();
        // Cleared so a later connect() from the data source sees no old connection to close.
        conn = null;
    }

    
    /**
     * Escapes a given SQL string by replacing "'" with "''"
     * 
     * @param string
     * @return the escaped string
     */
    protected String escapeSqlString(String string)
    {
        String newString = null;
        // Doubling each single quote lets the value sit inside a '...' SQL literal. For example,
        // it's becomes it''s.
        newString = string.replaceAll("'", "''");
        return newString;
    }

    
}
