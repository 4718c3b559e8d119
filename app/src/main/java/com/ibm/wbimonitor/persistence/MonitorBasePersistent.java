package com.ibm.wbimonitor.persistence;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Base of the repository and action manager access classes: the connection and schema they work
 * on, and the TOM persistence manager (tom) that reads and writes their objects. The connection
 * comes from the caller, from a data source (by default the monitor database) or from a JDBC URL.
 */
public abstract class MonitorBasePersistent {

    /** JNDI name of the data source used when none is set. */
    public static final String DATA_SOURCE_JNDI_NAME = "jdbc/wbm/MonitorDatabase";

    protected PersistenceManager tom;
    private Connection connection;
    private String schema;
    private DataSource dataSource;

    public Connection getConnection() {
        return connection;
    }

    /** @return the connection the persistence manager is given */
    public Connection getBaseConnection() {
        return connection;
    }

    public void setConnection(Connection connection) {
        if (tom == null) {
            tom = new PersistenceManager();
        }
        tom.setConnection(connection);
        this.connection = connection;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
        if (tom != null) {
            tom.setSchemaName(schema);
        }
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /** @return the persistence manager, given this object's connection when it has none */
    public PersistenceManager getTom() {
        if (!tom.hasConnection() && connection != null) {
            tom.setConnection(connection);
        }
        return tom;
    }

    /** @return the TOM number of the database system, detected from the first connection given */
    public int getDbmsType() {
        return getTom().getDbSystem();
    }

    public void connectToConnection(Connection connection, String schema) throws SQLException {
        setConnection(connection);
        setSchema(schema);
    }

    /** Opens a connection of the data source, the monitor database if none was set. */
    public void connectToDataSource(String schema) throws SQLException {
        if (dataSource == null) {
            try {
                InitialContext context = new InitialContext();
                try {
                    dataSource = (DataSource) context.lookup(DATA_SOURCE_JNDI_NAME);
                } finally {
                    context.close();
                }
            } catch (NamingException e) {
                throw new SQLException(e);
            }
        }
        connectToConnection(dataSource.getConnection(), schema);
    }

    /**
     * Opens a connection to a database of the type (DB2, Oracle or Derby) on the host. The schema
     * stays as set.
     */
    public void connectToDB(String dbType, String hostName, String portNumber, String databaseName, String user, String password)
            throws SQLException {
        String url;
        if ("DB2".equalsIgnoreCase(dbType)) {
            url = "jdbc:db2://" + hostName + ":" + portNumber + "/" + databaseName;
        } else if ("ORACLE".equalsIgnoreCase(dbType)) {
            url = "jdbc:oracle:thin:@" + hostName + ":" + portNumber + ":" + databaseName;
        } else if ("DERBY".equalsIgnoreCase(dbType)) {
            url = "jdbc:derby://" + hostName + ":" + portNumber + "/" + databaseName;
        } else {
            throw new SQLException("Unsupported database type: " + dbType);
        }
        setConnection(DriverManager.getConnection(url, user, password));
    }

    public void commit() throws SQLException {
        getConnection().commit();
    }

    /**
     * Ends the unit of work of the persistence manager: its changes are written and committed, or
     * dropped and rolled back.
     */
    public void clearCachesAndUpdateDatabase(boolean commitChanges) throws SQLException {
        getTom().setSchemaName(getSchema());
        if (commitChanges) {
            tom.beforeCompletion();
            tom.afterCompletion(true);
            getConnection().commit();
        } else {
            tom.afterCompletion(false);
            getConnection().rollback();
        }
    }

    /** Ends the unit of work as clearCachesAndUpdateDatabase does, then closes the connection. */
    public void closeDataSourceConnection(boolean commitChanges) throws SQLException {
        try {
            clearCachesAndUpdateDatabase(commitChanges);
        } finally {
            getConnection().close();
        }
    }
}
