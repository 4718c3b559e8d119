/*
 * Wraps a JDBC connection so that several holders can share one physical connection through a
 * reference count, and so that SQL text passes through the owning DBContext's query mapping before
 * it reaches the driver. The constructor starts the count at one, addRef adds a holder, and close
 * releases the driver connection and calls the context's connectionClosed only when the count
 * drops to zero, after which both references are cleared. The no-argument and two-int statement
 * factories hand back DBStatement or DBPreparedStatement wrappers that carry the same context,
 * while the other overloads return the driver's objects directly. Most methods trace entry and
 * exit at FINER, and the newer Connection methods forward to the wrapped connection with no
 * tracing.
 */
package com.ibm.wbimonitor.dblayer.database;

import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The constructor is package-private, so only code in this package can create instances. Callers
 * elsewhere receive them through the plain Connection interface.
 */
public class DBConnection implements Connection {

    /**
     * The logger name is the fully qualified class name, taken from the Class object cached in
     * dbConnectionClass. On first use that field is still null, so classForName resolves the class
     * and stores it. The field has no initializer of its own, so the value assigned here is not
     * reset later in static initialization.
     */
    private static Logger logger = Logger.getLogger((DBConnection.dbConnectionClass==null?(DBConnection.dbConnectionClass=classForName("com.ibm.wbimonitor.dblayer.database.DBConnection")):DBConnection.dbConnectionClass).getName());
    /**
     * This is a compile-time constant, so the compiler inlines it into any class that reads it.
     */
    public final static String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * This is the driver connection that receives every forwarded call. The constructor sets it,
     * and close sets it to null when the count reaches zero. Every forwarding method dereferences
     * it, so the object must not be used after its final close.
     */
    private Connection fConnection;
    /**
     * The context supplies query mapping, the silent-mode flag, the database type and
     * scrollability, and it receives the connectionClosed callback. It is also handed to every
     * DBStatement and DBPreparedStatement created here.
     */
    private DBContext fContext;
    /**
     * This counts the holders of the shared connection. Example: the constructor sets it to 1,
     * addRef raises it to 2, the first close brings it to 1 and leaves the driver connection open,
     * and the second close brings it to 0 and releases it.
     */
    private int fRefCount;    

    /**
     * Both arguments are checked before anything is assigned, so a rejected call leaves no
     * half-built object. After construction, both fields are non-null until the final close.
     */
    DBConnection(Connection connection, DBContext context) {
        super();
        if(connection == null)
            throw new IllegalArgumentException("Connection is null.");
        if(context == null)
            throw new IllegalArgumentException("Context is null.");

        fConnection = connection;
        fContext = context;
        // The creator holds the first reference, so a single close with no addRef releases the
        // connection.
        fRefCount = 1;
    }
    /**
     * Each addRef must be matched by one close before the driver connection is released. The
     * counter is a plain int field, updated here without synchronization.
     */
    void addRef() {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "addRef()", "Method Started");
        fRefCount++;
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "addRef()", "Method Ended");
    }
    /**
     * This decrements the count and acts only when it becomes exactly zero. Earlier closes just
     * log entry and exit. A close after the count has reached zero moves it below zero and skips
     * the release block.
     */
    public void close() throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "close()", "Method Started");
        fRefCount--;
        if(fRefCount == 0) {
            try {
                // Checking isClosed first avoids calling close on a driver connection that is
                // already closed. Both branches still reach the finally block, so the context is
                // notified either way.
                if(fConnection.isClosed() == false) {
                    fConnection.close();
                    if(logger.isLoggable(Level.FINER))
                        logger.logp(Level.FINER, "DBConnection", "close()", "database connection closed");
                } else {
                    if(logger.isLoggable(Level.FINER))
                        logger.logp(Level.FINER, "DBConnection", "close()", "Warrning: Connection is already closed.");
                }
            } catch(Throwable t) {
                // Any Throwable from isClosed or close is reported to FFDC and logged, and it is
                // not rethrown. A failure while releasing the connection therefore never reaches
                // the caller. The string arguments identify this call site.
                FFDCFilter.processException(t, "com.ibm.wbimonitor.dblayer.database.DBConnection.close", "96", this);
                if(logger.isLoggable(Level.SEVERE))
                    logger.logp(Level.WARNING, "DBConnection", "close()", "Exception Occured", t);
            } finally {
                // The finally block runs after success or failure, so the context always learns
                // that this wrapper is finished. Only then are both references dropped, so the
                // callback still sees a fully populated object.
                fContext.connectionClosed(this);
                // From here on, fConnection and fContext are null, and any method that forwards to
                // them throws NullPointerException.
                fConnection = null;
                fContext = null;
            }
        } 
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "close()", "Method Ended");
    }
    /**
     * This reports the driver connection's state, not the reference count. It returns false while
     * the driver connection is open, even if some holders have already called close.
     */
    public boolean isClosed() throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "isClosed()", "Method Started");
        boolean returnValue = fConnection.isClosed();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "isClosed()", "Method Ended - return value = " + returnValue);
        return returnValue;
    }


    /**
     * The caller's SQL goes to the context, and the rewritten text is returned. Every SQL-taking
     * method here passes its text through this first, except the four-argument prepareStatement
     * and prepareCall. Because the method is final and package-private, the mapping step cannot be
     * overridden or called from outside the package.
     */
    final String mapQuery(String sql) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "mapQuery(String sql = " + sql + ")", "Method Started");
        String returnValue = fContext.mapQuery(sql); 
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "mapQuery(String sql = " + sql + ")", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    /**
     * No SQL exists yet, so nothing is mapped here. The driver statement is wrapped in a
     * DBStatement that receives the same context, so the statement can reach the same context as
     * this connection.
     */
    public Statement createStatement() throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "createStatement()", "Method Started");
        DBStatement returnValue = new DBStatement(fContext, fConnection.createStatement());
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "createStatement()", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    public PreparedStatement prepareStatement(String sql) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "prepareStatement(String sql = " + sql + ")", "Method Started");
        try {
            // Mapping happens before the driver sees the text, so the driver prepares the
            // rewritten SQL. The driver's statement is then wrapped in a DBPreparedStatement that
            // shares this connection's context.
            DBPreparedStatement returnValue = new DBPreparedStatement(fContext, fConnection.prepareStatement(mapQuery(sql)));
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "DBConnection", "prepareStatement(String sql = " + sql + ")", "Method Ended - return value = " + returnValue);
            return returnValue;
        } catch(SQLException sqle) {
            // On a driver or mapping failure, the exception is first recorded through FFDC and
            // then logged with the caller's original text.
            FFDCFilter.processException(sqle, "com.ibm.wbimonitor.dblayer.database.DBConnection.prepareStatement", "137", this);
            if(logger.isLoggable(Level.SEVERE))
                logger.logp(Level.WARNING, "DBConnection", "prepareStatement(String sql = " + sql + ")", "Exception Occured", sqle);
            // Unless the context is in silent mode, a second log line shows the mapped SQL, which
            // is the text the driver actually rejected. This calls mapQuery again, and if that
            // call throws, its exception propagates in place of sqle.
            if(!fContext.getSilentMode() && logger.isLoggable(Level.SEVERE))
                logger.logp(Level.WARNING, "DBConnection", "prepareStatement(String sql = " + sql + ")", "Error in SQL: " + mapQuery(sql), sqle);
            // The original exception is rethrown unchanged, so callers see the driver's SQLState
            // and error code.
            throw sqle;
        }
    }
    /**
     * The SQL is mapped, but the driver's CallableStatement is returned as is, with no DB wrapper
     * around it.
     */
    public CallableStatement prepareCall( String sql) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "prepareCall(String sql = " + sql + ")", "Method Started");
        CallableStatement returnValue = fConnection.prepareCall(mapQuery(sql));
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "prepareCall(String sql = " + sql + ")", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    /**
     * Mapping runs before the driver's own conversion, so the result reflects both the context's
     * rewrite and the driver's native translation.
     */
    public String nativeSQL(String sql) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "nativeSQL(String sql = " + sql + ")", "Method Started");
        String returnValue = fConnection.nativeSQL(mapQuery(sql));
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "nativeSQL(String sql = " + sql + ")", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    /**
     * Auto-commit is state on the shared driver connection, so a change here affects every holder
     * counted through addRef.
     */
    public void setAutoCommit( boolean autoCommit) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "setAutoCommit(boolean autoCommit = " + autoCommit + ")", "Method Started");
        fConnection.setAutoCommit(autoCommit);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "setAutoCommit(boolean autoCommit = " + autoCommit + ")", "Method Ended");
    }
    public boolean getAutoCommit() throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "getAutoCommit()", "Method Started");
        boolean returnValue = fConnection.getAutoCommit();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "getAutoCommit()", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    /**
     * The commit applies to the one physical connection, so it commits work done through any
     * holder that shares it.
     */
    public void commit() throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "commit()", "Method Started");
        fConnection.commit();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "commit()", "Method Ended");
    }
    /**
     * Likewise, the rollback discards uncommitted work from every holder of the shared connection.
     */
    public void rollback() throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "rollback()", "Method Started");
        fConnection.rollback();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "rollback()", "Method Ended");
    }
    public DatabaseMetaData getMetaData() throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "getMetaData()", "Method Started");
        DatabaseMetaData returnValue = fConnection.getMetaData();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "getMetaData()", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    public void setReadOnly( boolean readOnly) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "setReadOnly(boolean readOnly = " + readOnly + ")", "Method Started");
        fConnection.setReadOnly(readOnly);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "setReadOnly(boolean readOnly = " + readOnly + ")", "Method Ended");
    }
    public boolean isReadOnly() throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "isReadOnly()", "Method Started");
        boolean returnValue = fConnection.isReadOnly();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "isReadOnly()", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    public void setCatalog( String catalog) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "setCatalog(String catalog = " + catalog + ")", "Method Started");
        fConnection.setCatalog(catalog);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "setCatalog(String catalog = " + catalog + ")", "Method Ended");
    }
    public String getCatalog() throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "getCatalog()", "Method Started");
        String returnValue = fConnection.getCatalog();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "getCatalog()", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    /**
     * The level is passed to the driver unchecked, and the driver decides whether it is supported.
     */
    public void setTransactionIsolation( int level) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "setTransactionIsolation(int level = " + level + ")", "Method Started");
        fConnection.setTransactionIsolation(level);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "setTransactionIsolation(int level = " + level + ")", "Method Ended");
    }
    public int getTransactionIsolation() throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "getTransactionIsolation()", "Method Started");
        int returnValue = fConnection.getTransactionIsolation();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "getTransactionIsolation()", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    public SQLWarning getWarnings() throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "getWarnings()", "Method Started");
        SQLWarning returnValue = fConnection.getWarnings();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "getWarnings()", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    public void clearWarnings() throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "clearWarnings()", "Method Started");
        fConnection.clearWarnings();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "clearWarnings()", "Method Ended");
    }
    /**
     * This wraps the result just as the no-argument form does, with the result-set type and
     * concurrency forwarded to the driver.
     */
    public Statement createStatement( int resultSetType, int resultSetConcurrency) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "createStatement(int resultSetType = " + resultSetType + ", int resultSetConcurrency = " + resultSetConcurrency + ")", "Method Started");
        DBStatement returnValue = new DBStatement(fContext, fConnection.createStatement(resultSetType, resultSetConcurrency));
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "createStatement(int resultSetType = " + resultSetType + ", int resultSetConcurrency = " + resultSetConcurrency + ")", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    public PreparedStatement prepareStatement( String sql,  int resultSetType,  int resultSetConcurrency) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "prepareStatement(String sql = " + sql + ", int resultSetType = " + resultSetType + ", int resultSetConcurrency = " + resultSetConcurrency + ")", "Method Started");
        // The test upper-cases the text before comparing, so "create table t (x int)" matches, but
        // text with leading whitespace does not. A match only produces a warning, and preparation
        // continues. A null sql throws NullPointerException here, before any mapping.
        if(sql.toUpperCase().startsWith("CREATE TABLE")){
            if(logger.isLoggable(Level.SEVERE))
                logger.logp(Level.WARNING, "DBConnection", "prepareStatement(String sql = " + sql + ", int resultSetType = " + resultSetType + ", int resultSetConcurrency = " + resultSetConcurrency + ")", "Warning: don't call prepareStatement in CREATE TABLE SQL statement");
        }
        try {
            // Apart from the extra result-set arguments, the mapping and wrapping are the same as
            // in the one-argument prepareStatement.
            DBPreparedStatement returnValue =  new DBPreparedStatement(fContext, fConnection.prepareStatement(mapQuery(sql), resultSetType, resultSetConcurrency));
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, "DBConnection", "prepareStatement(String sql = " + sql + ", int resultSetType = " + resultSetType + ", int resultSetConcurrency = " + resultSetConcurrency + ")", "Method Ended - return value = " + returnValue);
            return returnValue;
        } catch(SQLException sqle) {
            // The failure handling matches the one-argument form, including the silent-mode check
            // and the second mapQuery call.
            FFDCFilter.processException(sqle, "com.ibm.wbimonitor.dblayer.database.DBConnection.prepareStatement", "377", this);
            if(logger.isLoggable(Level.SEVERE))
                logger.logp(Level.WARNING, "DBConnection", "prepareStatement(String sql = " + sql + ", int resultSetType = " + resultSetType + ", int resultSetConcurrency = " + resultSetConcurrency + ")", "Exception Occured", sqle);
            if(!fContext.getSilentMode() && logger.isLoggable(Level.SEVERE))
                logger.logp(Level.WARNING, "DBConnection", "prepareStatement(String sql = " + sql + ", int resultSetType = " + resultSetType + ", int resultSetConcurrency = " + resultSetConcurrency + ")", "Error in SQL: " + mapQuery(sql), sqle);
            throw sqle;
        }
    } 
    /**
     * The SQL is mapped, and the driver's CallableStatement is returned unwrapped, as in the
     * one-argument prepareCall.
     */
    public CallableStatement prepareCall( String sql,  int resultSetType,  int resultSetConcurrency) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "prepareCall(String sql = " + sql + ", int resultSetType = " + resultSetType + ", int resultSetConcurrency = " + resultSetConcurrency + ")", "Method Started");
        CallableStatement returnValue = fConnection.prepareCall(mapQuery(sql), resultSetType, resultSetConcurrency);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "prepareCall(String sql = " + sql + ", int resultSetType = " + resultSetType + ", int resultSetConcurrency = " + resultSetConcurrency + ")", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    /**
     * The raw Map is needed because the interface's generic signature is not used here. The
     * annotation silences the unchecked warnings this causes.
     */
    @SuppressWarnings(value={"unchecked"}) 
    public Map getTypeMap() throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "getTypeMap()", "Method Started");
        Map returnValue = fConnection.getTypeMap();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "getTypeMap()", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    @SuppressWarnings(value={"unchecked"}) 
    public void setTypeMap( Map map) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "setTypeMap(java.util.Map map = " + map + ")", "Method Started");
        fConnection.setTypeMap(map);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "setTypeMap(java.util.Map map = " + map + ")", "Method Ended");
    }
    /**
     * This method is not part of the Connection interface. It lets callers holding this class read
     * the context's database type without reaching the context.
     */
    public int getDBType() {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "getDBType()", "Method Started");
        int returnValue = fContext.getDBType();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "getDBType()", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    /**
     * This is also outside Connection. It reports the context's scrollability setting, not a
     * property queried from the driver.
     */
    public boolean isScrollable() {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "isScrollable()", "Method Started");
        boolean returnValue = fContext.isScrollable();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "isScrollable()", "Method Ended - return value = " + returnValue);
        return returnValue;
    }

    /**
     * From here, the methods forward directly to the driver connection with no FINER tracing.
     */
    public Clob createClob() throws SQLException {
        return fConnection.createClob();
    }
    public Blob createBlob() throws SQLException {
        return fConnection.createBlob();
    }

    public NClob createNClob() throws SQLException {
        return fConnection.createNClob();
    }

    public SQLXML createSQLXML() throws SQLException {
        return fConnection.createSQLXML();
    }

    /**
     * Following the JDBC contract, the timeout is in seconds. The driver checks the physical
     * connection, regardless of the reference count.
     */
    public boolean isValid(int timeout) throws SQLException {
        return fConnection.isValid(timeout);
    }

    /**
     * Client-info failures surface as SQLClientInfoException, as the interface declares, because
     * nothing here catches them.
     */
    public void setClientInfo(String name, String value)
            throws SQLClientInfoException {
        fConnection.setClientInfo(name, value);
    }

    public void setClientInfo(Properties properties)
            throws SQLClientInfoException {
        fConnection.setClientInfo(properties);
    }

    public String getClientInfo(String name) throws SQLException {
        return fConnection.getClientInfo(name);
    }
    public Properties getClientInfo() throws SQLException {
        return fConnection.getClientInfo();
    }

    /**
     * This asks the driver connection, so a query about DBConnection itself gets the driver's
     * answer rather than a check against this wrapper.
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return fConnection.isWrapperFor(iface);
    }

    /**
     * unwrap likewise goes straight to the driver, so it returns the driver's object and never
     * this wrapper.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
        return fConnection.unwrap(iface);
    }


    /**
     * Type names and elements pass to the driver unchanged, and no mapping applies to typeName.
     */
    public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
        return fConnection.createArrayOf(typeName, elements);
    }

    public Struct createStruct(String typeName, Object[] attributes)
            throws SQLException {
        return fConnection.createStruct(typeName, attributes);
    }

    /**
     * The schema is set on the shared driver connection, so every holder sees the change.
     */
    public void setSchema(String schema) throws SQLException {
        fConnection.setSchema(schema);
    }

    public String getSchema() throws SQLException {
        return fConnection.getSchema();
    }

    /**
     * abort goes straight to the driver and bypasses the reference count. The context is not
     * notified, and fConnection stays set.
     */
    public void abort(Executor executor) throws SQLException {
        fConnection.abort(executor);
    }

    /**
     * Unlike isValid, this timeout is given in milliseconds.
     */
    public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
        fConnection.setNetworkTimeout(executor, milliseconds);
    }

    public int getNetworkTimeout() throws SQLException {
        return fConnection.getNetworkTimeout();
    }
    /**
     * Holdability is read from the driver connection, not from any statement created here.
     */
    public int getHoldability() throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "getHoldability()", "Method Started");
        int returnValue = fConnection.getHoldability();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "getHoldability()", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    /**
     * The value is forwarded unchecked, and the driver rejects holdability constants it does not
     * support.
     */
    public void setHoldability( int holdability) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "setHoldability(int holdability = " + holdability + ")", "Method Started");
        fConnection.setHoldability(holdability);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "setHoldability(int holdability = " + holdability + ")", "Method Ended");
    }

    /**
     * The sql is passed to the driver exactly as given, with no mapQuery call, and the driver's
     * statement is returned without a DBPreparedStatement wrapper.
     */
    public PreparedStatement prepareStatement( String sql,  int resultSetType,  int resultSetConcurrency,  int resultSetHoldability) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "prepareStatement(String sql = " + sql + ", int resultSetType = " + resultSetType + ", int resultSetConcurrency = " + resultSetConcurrency + ", int resultSetHoldability = " + resultSetHoldability + ")", "Method Started");
        PreparedStatement returnValue = fConnection.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "prepareStatement(String sql = " + sql + ", int resultSetType = " + resultSetType + ", int resultSetConcurrency = " + resultSetConcurrency + ", int resultSetHoldability = " + resultSetHoldability + ")", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    /**
     * sql is mapped as in the one-argument form, and the driver's statement is returned unwrapped.
     */
    public PreparedStatement prepareStatement( String sql,  int autoGeneratedKeys) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "prepareStatement(String sql = " + sql + ", int autoGeneratedKeys = " + autoGeneratedKeys + ")", "Method Started");
        PreparedStatement returnValue = fConnection.prepareStatement(mapQuery(sql), autoGeneratedKeys);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "prepareStatement(String sql = " + sql + ", int autoGeneratedKeys = " + autoGeneratedKeys + ")", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    /**
     * sql is mapped as in the one-argument form, and the driver's statement is returned unwrapped.
     */
    public PreparedStatement prepareStatement( String sql,  int columnIndexes[]) throws SQLException {
        // The array is concatenated with its default toString, so the trace shows an identity
        // string rather than the column indexes.
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "prepareStatement(String sql = " + sql + ", int[] columnIndexes = " + columnIndexes + ")", "Method Started");
        PreparedStatement returnValue = fConnection.prepareStatement(mapQuery(sql), columnIndexes);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "prepareStatement(String sql = " + sql + ", int[] columnIndexes = " + columnIndexes + ")", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    /**
     * sql is mapped as in the one-argument form, and the driver's statement is returned unwrapped.
     */
    public PreparedStatement prepareStatement( String sql,  String columnNames[]) throws SQLException {
        // As with the index form, the trace shows the array's identity string rather than the
        // column names.
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "prepareStatement(String sql = " + sql + ", String[] columnNames = " + columnNames + ")", "Method Started");
        PreparedStatement returnValue = fConnection.prepareStatement(mapQuery(sql), columnNames);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "prepareStatement(String sql = " + sql + ", String[] columnNames = " + columnNames + ")", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    /**
     * Unlike the no-argument and two-argument forms, this returns the driver's Statement directly,
     * without a DBStatement wrapper.
     */
    public Statement createStatement( int resultSetType,  int resultSetConcurrency,  int resultSetHoldability) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "createStatement(int resultSetType = " + resultSetType + ", int resultSetConcurrency = " + resultSetConcurrency + ", int resultSetHoldability = " + resultSetHoldability + ")", "Method Started");
        Statement returnValue = fConnection.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "createStatement(int resultSetType = " + resultSetType + ", int resultSetConcurrency = " + resultSetConcurrency + ", int resultSetHoldability = " + resultSetHoldability + ")", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    /**
     * The sql reaches the driver without mapQuery, and the CallableStatement is returned
     * unwrapped.
     */
    public CallableStatement prepareCall( String sql,  int resultSetType,  int resultSetConcurrency,  int resultSetHoldability) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "prepareCall(String sql = " + sql + ", int resultSetType = " + resultSetType + ", int resultSetConcurrency = " + resultSetConcurrency + ", int resultSetHoldability = " + resultSetHoldability + ")", "Method Started");
        CallableStatement returnValue = fConnection.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "prepareCall(String sql = " + sql + ", int resultSetType = " + resultSetType + ", int resultSetConcurrency = " + resultSetConcurrency + ", int resultSetHoldability = " + resultSetHoldability + ")", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    /**
     * Savepoints belong to the shared driver connection, so any holder can roll back to or release
     * one made through another holder.
     */
    public Savepoint setSavepoint() throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "setSavepoint()", "Method Started");
        Savepoint returnValue = fConnection.setSavepoint();
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "setSavepoint()", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    public Savepoint setSavepoint( String name) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "setSavepoint(String name = " + name + ")", "Method Started");
        Savepoint returnValue = fConnection.setSavepoint(name);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "setSavepoint(String name = " + name + ")", "Method Ended - return value = " + returnValue);
        return returnValue;
    }
    /**
     * This rolls the shared connection back to the given savepoint, which the driver validates.
     */
    public void rollback( Savepoint savepoint) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "rollback(Savepoint savepoint = " + savepoint + ")", "Method Started");
        fConnection.rollback(savepoint);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "rollback(Savepoint savepoint = " + savepoint + ")", "Method Ended");
    }
    /**
     * The savepoint is released on the driver connection, and no bookkeeping is kept here.
     */
    public void releaseSavepoint( Savepoint savepoint) throws SQLException {
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "releaseSavepoint(Savepoint savepoint = " + savepoint + ")", "Method Started");
        fConnection.releaseSavepoint(savepoint);
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DBConnection", "releaseSavepoint(Savepoint savepoint = " + savepoint + ")", "Method Ended");
    }

    // cached class object, resolved lazily for the logger name
    static Class dbConnectionClass;
    /**
     * This turns the checked ClassNotFoundException into a NoClassDefFoundError with the original
     * exception as its cause. That lets the method be called from the logger's static initializer,
     * which cannot throw checked exceptions.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // initCause returns Throwable, so the cast restores the error type needed for the
            // throw.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
