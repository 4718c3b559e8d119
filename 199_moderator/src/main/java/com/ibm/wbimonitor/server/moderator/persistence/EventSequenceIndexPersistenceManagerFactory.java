package com.ibm.wbimonitor.server.moderator.persistence;

import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.PersistenceManager;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceManagerFactory;
import com.ibm.wbimonitor.server.common.interfaces.ModelVersionInfo;
import com.ibm.wbimonitor.server.common.persistence.EventSequenceIndexPersistenceManager;
import com.ibm.wbimonitor.server.common.persistence.EventSequenceIndexPersistenceManagerFactoryInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * <p>
 * Construction method for an EventSequenceIndexPersistenceManager.
 */
public class EventSequenceIndexPersistenceManagerFactory implements EventSequenceIndexPersistenceManagerFactoryInterface {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2010.";

    private final static String CLASS_NAME = EventSequenceIndexPersistenceManagerFactory.class.getName();

    private final static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * <p>
     * This method creates a EventSequenceIndexPersistenceManager which exposes methods that available in EventSequenceIndex table.
     * </p>
     * 
     * @param versionInfo
     *            object that represent the version information for this event sequence index.
     * @param configuredSchemaName
     *            the schema name to use for monitoring objects.
     * @return A fully initialized EventSequenceIndexPersistenceManager instance.
     * @throws NamingException
     */
    public static EventSequenceIndexPersistenceManager create(ModelVersionInfo versionInfo, String configuredSchemaName)
            throws NamingException {
        // Entry tracing is guarded so the argument array is only built when FINER is enabled.
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS_NAME, "create", new Object[] { versionInfo, configuredSchemaName });
        }

        // Passing null as the data source delegates all type selection to the three-argument
        // overload. The cast binds the null to its DataSource parameter.
        EventSequenceIndexPersistenceManager result = create((DataSource) null, versionInfo, configuredSchemaName);

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASS_NAME, "create", result);
        }
        return result;
        
    }

    /**
     * <p>
     * This method creates a EventSequenceIndexPersistenceManager which exposes methods that available in EventSequenceIndex table.
     * </p>
     * 
     * @param dataSource
     *            A datasource that the EventSequenceIndexPersistenceManager will use to interact with the database.
     * @param versionInfo
     *            object that represent the version information for this event sequence index.
     * @param configuredSchemaName
     *            the schema name to use for monitoring objects.
     * @return A fully initialized EventSequenceIndexPersistenceManager instance.
     * @throws NamingException
     */
    public static EventSequenceIndexPersistenceManager create(DataSource dataSource, ModelVersionInfo versionInfo,
            String configuredSchemaName) throws NamingException {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS_NAME, "create", new Object[] { versionInfo, configuredSchemaName });
        }

        // special case check to see if we have been told to force a persistence type
        EventSequenceIndexPersistenceManagerImplGeneric result = null;
        // A null versionInfo skips the override check entirely. The override is looked up under
        // this factory's class name, so each factory can be forced separately from the others.
        String forcedOverridesType = (versionInfo == null) ? null : versionInfo.getControlFlags()
                .getPersistenceTypeOverride(EventSequenceIndexPersistenceManagerFactory.class.getName());
        if (forcedOverridesType != null) {
            if (logger.isLoggable(Level.FINE)) {
                logger.logp(Level.FINE, CLASS_NAME, "create", "forcing the persistence type with " + forcedOverridesType);
            }
            // Override values match case-insensitively. The only values recognised here are
            // DB2_UDB, ORACLE, SQL_SERVER and GENERIC.
            if (forcedOverridesType.equalsIgnoreCase("DB2_UDB")) {
                result = new EventSequenceIndexPersistenceManagerImplDB2(dataSource, versionInfo, configuredSchemaName);
            } else if (forcedOverridesType.equalsIgnoreCase("ORACLE")) {
                result = new EventSequenceIndexPersistenceManagerImplOracle(dataSource, versionInfo, configuredSchemaName);
            } else if (forcedOverridesType.equalsIgnoreCase("SQL_SERVER")) {
                result = new EventSequenceIndexPersistenceManagerImplSQLServer(dataSource, versionInfo, configuredSchemaName);
            } else if (forcedOverridesType.equalsIgnoreCase("GENERIC")) {
                result = new EventSequenceIndexPersistenceManagerImplGeneric(dataSource, versionInfo, configuredSchemaName);
            } else if (logger.isLoggable(Level.FINE)) {
                logger.logp(Level.FINE, CLASS_NAME, "create", "attempt to force an unrecognized persisted type.  ignoring the force");
            }
        }

        // Reached when no override was set or the override was not recognised. A recognised
        // override never opens a MonitorPersistentManager.
        if (result == null) {
            if (logger.isLoggable(Level.FINEST)) {
                logger.logp(Level.FINEST, CLASS_NAME, "create", "persistence type was not forced");
            }
            // This manager supplies the PersistenceManager used for the version lookups below. Its
            // connection is closed once the choice is made.
            MonitorPersistentManager manager = new MonitorPersistentManager();
            int dbType;
            try {
            dbType = manager.getDbmsType();
            PersistenceManager pm = manager.getTom();
            if (logger.isLoggable(Level.FINEST)) {
                logger.logp(Level.FINEST, CLASS_NAME, "create", "db type is " + dbType + " " + pm.getDbSystemMajorVersion() + "."
                        + pm.getDbSystemMinorVersion());
            }
            
            // The first matching database check wins. Derby and DB2 for z/OS both get the generic
            // implementation.
            if (PersistenceManager.isDbSystemDB2()) {
                result = new EventSequenceIndexPersistenceManagerImplDB2(dataSource, versionInfo, configuredSchemaName);
            } else if (PersistenceManager.isDbSystemDB2ZOS()) {
                if ((9 == pm.getDbSystemMajorVersion().intValue()) && (1 == pm.getDbSystemMinorVersion().intValue())) {
                    result = new EventSequenceIndexPersistenceManagerImplGeneric(dataSource, versionInfo, configuredSchemaName);
                } else {
                    // all other versions just take the generic.
                    result = new EventSequenceIndexPersistenceManagerImplGeneric(dataSource, versionInfo, configuredSchemaName);
                }
            } else if (PersistenceManager.isDbSystemDerby()) {
                result = new EventSequenceIndexPersistenceManagerImplGeneric(dataSource, versionInfo, configuredSchemaName);
            } else if (PersistenceManager.isDbSystemOracle()) {
                result = new EventSequenceIndexPersistenceManagerImplOracle(dataSource, versionInfo, configuredSchemaName);
            } else if (PersistenceManager.isDbSystemSQLServer()) {
                result = new EventSequenceIndexPersistenceManagerImplSQLServer(dataSource, versionInfo, configuredSchemaName);
            }

            } finally {
            // A failure while closing the probe connection is recorded through FFDC and swallowed.
            // A manager is still returned even when the close fails.
            try {
                manager.closeDataSourceConnection(false);
            } catch (Throwable t) {
                FFDCFilter.processException(t, EventPersistenceManagerFactory.class.getName(), "0002", new Object[] {dataSource, configuredSchemaName, versionInfo});
            }
            }
            
            // if we didn't recognize the dbms type, we still need a persistence manager,
            // so warn and fall back on the generic implementation.
            if (result == null) {
                // The warning carries the raw dbms type code and the schema name.
                if(logger.isLoggable(Level.WARNING))
                {
                	LoggingUtil.logp(logger, Level.WARNING, CLASS_NAME, "create", 
                			"CWMRT2016W", new Object[] {
                				dbType, "", configuredSchemaName });
                }
                
                // This fallback guarantees that create never returns null.
                result = new EventSequenceIndexPersistenceManagerImplGeneric(dataSource, versionInfo, configuredSchemaName);
            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASS_NAME, "create", result);
        }
        return result;
    }

    /**
     * <p>
     * This method creates a EventSequenceIndexPersistenceManager which exposes methods that available in EventSequenceIndex table.
     * </p>
     * 
     * @param dataSource
     *            A datasource that the EventSequenceIndexPersistenceManager will use to interact with the database.
     * @param versionInfo
     *            object that represent the version information for this event sequence index.
     * @param configuredSchemaName
     *            the schema name to use for monitoring objects.
     * @return A fully initialized EventSequenceIndexPersistenceManager instance.
     * @throws NamingException
     */
    @Override
    public EventSequenceIndexPersistenceManager getEventSequenceIndexPersistenceManager(DataSource dataSource,
            ModelVersionInfo versionInfo, String configuredSchemaName) throws NamingException {
        // The instance method of the factory interface simply delegates to the static create, so
        // both routes pick the same implementation.
        return EventSequenceIndexPersistenceManagerFactory.create(dataSource, versionInfo, configuredSchemaName);
    }
}
