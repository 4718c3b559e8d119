package com.ibm.wbimonitor.persistence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Access of the model runtime to the monitor database: the data source, its connection and the
 * DMS change log tables of the monitoring contexts.
 */
public class MonitorPersistentManager extends MonitorBasePersistent {

    /** Version of the model whose monitoring contexts this manager stores. */
    private long versionNumber;

    public MonitorPersistentManager() {
        tom = new PersistenceManager();
    }

    /** Looks the monitor database up; connectToDataSource then opens a connection of it. */
    public void lookupDataSource() throws NamingException {
        InitialContext context = new InitialContext();
        try {
            setDataSource((DataSource) context.lookup(DATA_SOURCE_JNDI_NAME));
        } finally {
            context.close();
        }
    }

    /**
     * Records in a DMS change log table of the connected schema that the row of an MC instance
     * was written, or is ready to be deleted.
     */
    public void addChangeLogInfo(String tableName, long mcInstanceID, boolean readyForDelete) throws SQLException {
        PreparedStatement statement = getConnection().prepareStatement(
                "INSERT INTO " + getSchema() + "." + tableName + " (MCIID, MARKED_FOR_DELETE) VALUES (?, ?)");
        try {
            statement.setLong(1, mcInstanceID);
            statement.setShort(2, (short) (readyForDelete ? 1 : 0));
            statement.executeUpdate();
        } finally {
            statement.close();
        }
    }

    /** Closes the connection; the event entries call it in finally, also when connecting failed before any was opened. */
    public void closeDataSourceConnection() throws SQLException {
        if (getConnection() != null) {
            getConnection().close();
        }
    }

    public void setVersionNumber(long versionNumber) {
        this.versionNumber = versionNumber;
    }

    /**
     * Runs the select the caller built over the table of the template's context (its select list,
     * the parameters as "?") and returns a context for each row. The generated models pass 0 as
     * the option.
     */
    public List<MonitorContext> findMonitorContextByMCView(MonitorContext template, short option, String sqlStatement, List parameters)
            throws SQLException {
        List<MonitorContext> contexts = new ArrayList<MonitorContext>();
        PreparedStatement statement = getConnection().prepareStatement(sqlStatement);
        try {
            setParameters(statement, parameters);
            ResultSet resultSet = statement.executeQuery();
            while (resultSet.next()) {
                contexts.add(template.create(resultSet));
            }
            resultSet.close();
        } finally {
            statement.close();
        }
        return contexts;
    }

    /** Inserts a new monitoring context; the returned context holds the MCIID the database gave it. */
    public MonitorContext insertMonitoringContext(MonitorContext context) throws SQLException {
        PreparedStatement statement = getConnection().prepareStatement(context.getCreatePreparedStatement(), new String[] { "MCIID" });
        try {
            setParameters(statement, context.getCreateParameters());
            statement.executeUpdate();
            ResultSet keys = statement.getGeneratedKeys();
            context.stored(keys.next() ? Long.valueOf(keys.getLong(1)) : null);
            keys.close();
        } finally {
            statement.close();
        }
        return context;
    }

    /**
     * Writes the changed fields of a monitoring context.
     *
     * @return the number of rows updated, or -2 when no field changed
     */
    public int updateMonitorContext(MonitorContext context) throws SQLException {
        String sql = context.getUpdatePreparedStatement();
        if (sql == null) {
            return -2;
        }
        PreparedStatement statement = getConnection().prepareStatement(sql);
        try {
            setParameters(statement, context.getUpdateParameters());
            int count = statement.executeUpdate();
            context.stored(null);
            return count;
        } finally {
            statement.close();
        }
    }

    /** Binds the values of a monitoring context; timestamps are stored in UTC. */
    private static void setParameters(PreparedStatement statement, List parameters) throws SQLException {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        for (int i = 1; i <= parameters.size(); i++) {
            Object parameter = parameters.get(i - 1);
            if (parameter instanceof SQLNull) {
                statement.setNull(i, ((SQLNull) parameter).type);
            } else if (parameter instanceof TimestampZoned) {
                statement.setTimestamp(i, ((TimestampZoned) parameter).timestamp, utc);
            } else if (parameter instanceof java.sql.Timestamp) {
                statement.setTimestamp(i, (java.sql.Timestamp) parameter, utc);
            } else if (parameter instanceof java.sql.Date) {
                statement.setDate(i, (java.sql.Date) parameter, utc);
            } else {
                statement.setObject(i, parameter);
            }
        }
    }
}
