package com.ibm.wbimonitor.server.moderator.scalable.persistence;

import com.ibm.nws.ffdc.FFDCFilter;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerFindException;
import com.ibm.wbimonitor.server.moderator.persistence.PersistenceManagerDatabaseType;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.logging.Level;

import javax.sql.DataSource;

/**
 * Persistence layer implementation for moderator controller table on SQL Server
 */
public class ModeratorControllerPersistenceManagerImplSQLServer extends ModeratorControllerPersistenceManagerImplGeneric {

    public final static String COPYRIGHT = "Copyright IBM Corporation 2010, 2011."; //$NON-NLS-1$

    /**
     * SQL for updating a moderator controller record - this checks if transient properties are in the expected state before making a change
     */
    private final static String BECOME_MODERATOR_PATTERN =
            "UPDATE {0}.MODERATOR_CONTROLLER WITH (READPAST) SET UNIQUE_ID=?, EXPIRY=DATEADD(s, {1}, current_timestamp), WAS_TARGET=?, STATE=? WHERE ((MM_VERSION=?) AND (UNIQUE_ID=?))";

    /**
     * SQL for obtaining the current moderator controller record (i.e. there should be 0 or 1 matching records)
     * <br/>
     * Uses READUNCOMMITTED - takes no locks and may see the effects of uncommitted transactions.
     */
    private final static String RETRIEVE_CURRENT_CONTROLLER_NO_LOCK_PATTERN =
            "SELECT DATEDIFF(SECOND, EXPIRY, current_timestamp) as EXPIRED, EXPIRY, MM_VERSION, STATE, UNIQUE_ID, WAS_TARGET FROM {0}.MODERATOR_CONTROLLER WITH (READUNCOMMITTED) WHERE (MM_VERSION=?)";

    /**
     * SQL for obtaining the current moderator controller record (i.e. there should be 0 or 1 matching records)
     * <br/>
     * Uses UPDLOCK for more predictable update locking behavior
     */
    private final static String RETRIEVE_CURRENT_CONTROLLER_UPDATE_LOCK_PATTERN =
            "SELECT DATEDIFF(SECOND, EXPIRY, current_timestamp) as EXPIRED, EXPIRY, MM_VERSION, STATE, UNIQUE_ID, WAS_TARGET FROM {0}.MODERATOR_CONTROLLER WITH (UPDLOCK) WHERE (MM_VERSION=?)";

    /**
     * SQL for locking a moderator controller row based on the moderator version/unique_id.  Returns the expiry status and unique id.
     */
    private final static String LOCK_CONTROLLER_ROW_PATTERN =
            "SELECT DATEDIFF(SECOND, EXPIRY, current_timestamp) as EXPIRED, UNIQUE_ID FROM {0}.MODERATOR_CONTROLLER WITH (UPDLOCK) WHERE ((MM_VERSION=?) AND (UNIQUE_ID=?))";

    /**
     * SQL for calling the stored procedure that returns the next moderator controller sequence value
     */
    private final static String NEXT_SEQ_VAL_PATTERN =
            "? = call {0}.GetNextModeratorSequence";

    /**
     * SQL for updating the expiry and state of a moderator controller record - only matches the expected version and unique id
     */
    private final static String UPDATE_EXPIRY =
            "UPDATE {0}.MODERATOR_CONTROLLER WITH (READPAST) SET EXPIRY=DATEADD(s, {1}, current_timestamp), STATE=? WHERE ((MM_VERSION=?) AND (UNIQUE_ID=?))";

    /**
     * SQL for non-stored procedure method 
     */
    private final String becomeModerator;
    private final String retrieveCurrentControllerNoLock;
    private final String retrieveCurrentControllerUpdateLock;
    private final String lockController;

    /**
     * SQL for stored procedure method
     */
    private final String nextSequenceValue;

    /**
     * SQL for non-stored procedure method
     */
    private final String updateExpiry;

    /**
     * Each pattern is formatted once here, with the schema name as {0} and the expiry seconds as
     * {1}. Patterns that have no {1} ignore the second argument. The patterns must not contain
     * single quotes, because MessageFormat treats a quote as an escape and would drop it from the
     * SQL.
     */
    public ModeratorControllerPersistenceManagerImplSQLServer(DataSource dataSource, String schemaName, int expirySeconds) throws PersistenceManagerException {
        super(dataSource, schemaName, expirySeconds);
        // The update only matches a row whose UNIQUE_ID still equals the expected value. READPAST
        // skips a row another transaction has locked instead of waiting for it, and a skipped row
        // is simply left unchanged. EXPIRY is set from the database clock: with 30 expiry seconds
        // it lands 30 s after current_timestamp.
        becomeModerator =
                MessageFormat.format(BECOME_MODERATOR_PATTERN, new Object[] { getSchemaName(), getExpirySeconds(), });

        // EXPIRED is seconds past EXPIRY by the database clock. It is negative while the record is
        // still valid; with EXPIRY 10 s ago it is 10.
        retrieveCurrentControllerNoLock =
                MessageFormat.format(RETRIEVE_CURRENT_CONTROLLER_NO_LOCK_PATTERN, new Object[] { getSchemaName(), getExpirySeconds(), });

        retrieveCurrentControllerUpdateLock =
                MessageFormat.format(RETRIEVE_CURRENT_CONTROLLER_UPDATE_LOCK_PATTERN, new Object[] { getSchemaName(), getExpirySeconds(), });

        // Selects with UPDLOCK, matching only the expected version
        // and unique id.
        lockController =
                MessageFormat.format(LOCK_CONTROLLER_ROW_PATTERN, new Object[] { getSchemaName(), getExpirySeconds(), });

        nextSequenceValue =
                MessageFormat.format(NEXT_SEQ_VAL_PATTERN, new Object[] { getSchemaName(), getExpirySeconds(), });

        updateExpiry =
                MessageFormat.format(UPDATE_EXPIRY, new Object[] { getSchemaName(), getExpirySeconds(), });
    }

    // ===========================
    // Simple Java-Based Methods
    // ===========================

    @Override
    protected String getSQLBecomeModeratorController() {
        return becomeModerator;
    }

    @Override
    protected String getSQLGetCurrentModeratorControlWithNoLock() {
        return retrieveCurrentControllerNoLock;
    }

    @Override
    protected String getSQLGetCurrentModeratorControlWithUpdateLock() {
        return retrieveCurrentControllerUpdateLock;
    }

    @Override
    protected String getSQLNextModeratorControllerSequence() {
        return nextSequenceValue;
    }

    @Override
    protected String getSQLUpdateExpiry() {
        return updateExpiry;
    }

    @Override
    protected String getSQLLockModeratorController() {
        return lockController;
    }

    // ===========================
    // Stored procedure methods
    // ===========================

    @Override
    public long getNextModeratorControllerSequence() throws PersistenceManagerFindException {

        if (getLogger().isLoggable(Level.FINER)) getLogger().logp(Level.FINER, getLoggerName(), "getNextModeratorControllerSequence()", "Entry");

        final long ret;

        Connection connection = null;
        CallableStatement statement = null;
        try {
            connection = getDataSource().getConnection();
            final String sql = getSQLNextModeratorControllerSequence();
            if (getLogger().isLoggable(Level.FINEST)) getLogger().logp(Level.FINEST, getLoggerName(), "getNextModeratorControllerSequence()", "sql=" + sql);

            // The braces make this JDBC call-escape syntax. In "? = call", the procedure's return
            // value is bound as parameter 1, so it has to be registered as an OUT parameter before
            // execute.
            statement = connection.prepareCall("{ " + sql + " }");
            // The value is registered and read as a SQL INTEGER, so it never exceeds the int range
            // even though the method returns a long.
            statement.registerOutParameter(1, java.sql.Types.INTEGER);
            statement.execute();
            ret = statement.getInt(1);

            if (getLogger().isLoggable(Level.FINER)) getLogger().logp(Level.FINER, getLoggerName(), "getNextModeratorControllerSequence()", "Exit: ret=" + ret);
            return ret;
        } catch (SQLException e) {
            // Any SQL failure is recorded and logged, then rethrown as
            // PersistenceManagerFindException. Nothing is returned in that case.
            FFDCFilter.processException(e, getLoggerName() + "::" + "getNextModeratorControllerSequence()", "0004", this, new Object[] {});
            if (getLogger().isLoggable(WsLevel.SEVERE)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getNextModeratorControllerSequence()",
                    "CWMRT0210E", new Object[] { StringUtil.stringify(e) });
            if (getLogger().isLoggable(Level.FINE)) getLogger().logp(Level.FINE, getLoggerName(), "getNextModeratorControllerSequence()", "Stack", e);
            throw new PersistenceManagerFindException(e);
        } finally {
            //
            // Clean up database resources
            //
            try {
                // The statement is closed before the connection. Each close has its own try so
                // that a failing statement close still closes the connection. Close failures go to
                // FFDC only and never replace the result or the original exception.
                if (statement != null)
                    statement.close();
            } catch (Exception noop) {
                FFDCFilter
                        .processException(noop, getLoggerName()
                                + "::" + "getNextModeratorControllerSequence()", "0025", this, new Object[] { connection, statement });
            }
            try {
                if (connection != null)
                    connection.close();
            } catch (Exception noop) {
                FFDCFilter
                        .processException(noop, getLoggerName()
                                + "::" + "getNextModeratorControllerSequence()", "0026", this, new Object[] { connection, statement });
            }
        }
    }

    // ===========================
    // General
    // ===========================

    @Override
    public PersistenceManagerDatabaseType getDatabaseType() {
        return PersistenceManagerDatabaseType.SQL_SRV;
    }
}
