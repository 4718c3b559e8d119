package com.ibm.wbimonitor.server.moderator.serialmt.persistence;

import com.ibm.wbimonitor.server.common.exception.PersistenceManagerException;
import com.ibm.wbimonitor.server.moderator.persistence.PersistenceManagerDatabaseType;
import com.ibm.wbimonitor.server.moderator.util.ModeratorReferenceHolder;

import java.text.MessageFormat;
import java.util.logging.Level;

import javax.sql.DataSource;

/**
 * Persistence manager used to store Event Sequence Index type entries in an
 * SQL Server database.
 */
public class EventSequenceIndexPersistenceManagerImplSQLServer extends
        EventSequenceIndexPersistenceManagerImplGeneric {

    public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2011.";

    /*
     * Class members and internal state.
     */
    private static final String RETRIEVE_BY_HIID_PATTERN = "SELECT * FROM {0}.EVENT_SEQUENCE_INDICES WHERE ((HIID=?) AND (VERSIONID=?))";
    /**
     * WITH (READPAST) makes SQL Server skip rows locked by other transactions instead of waiting
     * for them. The retrieve and update by HIID do not use it and wait for locked rows. Reset
     * and delete leave locked rows as they are. There is no INSERT pattern because the
     * generic insert statement is used as is.
     */
    private static final String UPDATE_FOR_HIID_PATTERN = "UPDATE {0}.EVENT_SEQUENCE_INDICES SET EVENT_INDEX=?, LAST_UPDATED=? WHERE ((HIID=?) AND (VERSIONID=?))";
    private static final String RESET_EXPIRY_TIME_PATTERN = "UPDATE {0}.EVENT_SEQUENCE_INDICES WITH (READPAST) SET LAST_UPDATED=? WHERE (VERSIONID=?)";
    private static final String DELETE_ALL_OLD_PATTERN = "DELETE FROM {0}.EVENT_SEQUENCE_INDICES WITH (READPAST) WHERE ((LAST_UPDATED<?) AND (VERSIONID=?))";

    /*
     * Class members used to hold SQL pre-processed statements for each PersistenceManagerType.
     */
    private final String retrieveByHIID;
    /**
     * These fields are separate from the parent's private fields of the same names. The overridden
     * getters below return them instead.
     */
    private final String updateForHIID;
    private final String deleteAllOld;
    private final String resetExpiryTime;

    /**
     * Constructor for an EventSequenceIndexPersistenceManagerImplSQLServer.
     *
     * @param datasource
     * @param refHolder
     * @param schemaName
     * @throws PersistenceManagerException
     */
    public EventSequenceIndexPersistenceManagerImplSQLServer(
            DataSource datasource, ModeratorReferenceHolder refHolder,
            String schemaName) throws PersistenceManagerException {
        // The parent formats its generic statements first. These hinted versions are built after
        // it returns and are reached only through the overrides.
        super(datasource, refHolder, schemaName);

        /*
         * Process SQL statements templates with schema name now.
         */
        this.retrieveByHIID = MessageFormat.format(
                RETRIEVE_BY_HIID_PATTERN, new Object[] { getSchemaName() });
        this.updateForHIID = MessageFormat.format(UPDATE_FOR_HIID_PATTERN,
                new Object[] { getSchemaName() });
        this.deleteAllOld = MessageFormat.format(DELETE_ALL_OLD_PATTERN,
                new Object[] { getSchemaName() });
        this.resetExpiryTime = MessageFormat.format(RESET_EXPIRY_TIME_PATTERN,
                new Object[] { getSchemaName() });
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.server.moderator.serialmt.persistence.EventSequenceIndexPersistenceManagerImplGeneric
     *      #getDatabaseType()
     */
    @Override
    public PersistenceManagerDatabaseType getDatabaseType() {
        // This and the four getter overrides are the only behaviour changed from the generic
        // class.
        return PersistenceManagerDatabaseType.SQL_SRV;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.server.moderator.serialmt.persistence.EventSequenceIndexPersistenceManagerImplGeneric
     *      #getSQLUpdateForHIID()
     */
    @Override
    protected String getSQLUpdateForHIID() {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().exiting(getLoggerName(), "getSQLUpdateForHIID",
                    this.updateForHIID);
        }
        return this.updateForHIID;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.server.moderator.serialmt.persistence.EventSequenceIndexPersistenceManagerImplGeneric
     *      #getSQLResetExpiryTime()
     */
    @Override
    protected String getSQLResetExpiryTime() {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().exiting(getLoggerName(), "getSQLResetExpiryTime",
                    this.resetExpiryTime);
        }
        return this.resetExpiryTime;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.server.moderator.serialmt.persistence.EventSequenceIndexPersistenceManagerImplGeneric
     *      #getSQLDeleteAllOld()
     */
    @Override
    protected String getSQLDeleteAllOld() {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().exiting(getLoggerName(), "getSQLDeleteAllOld()",
                    this.deleteAllOld);
        }
        return this.deleteAllOld;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.server.moderator.serialmt.persistence.EventSequenceIndexPersistenceManagerImplGeneric
     *      #getSQLRetrieveByHIID()
     */
    @Override
    protected String getSQLRetrieveByHIID() {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().exiting(getLoggerName(), "getSQLRetrieveByHIID()",
                    this.retrieveByHIID);
        }
        return this.retrieveByHIID;
    }
}
