package com.ibm.wbimonitor.server.moderator.persistence;

import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.interfaces.ModelVersionInfo;
import com.ibm.wbimonitor.util.LoggingUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Factory for EventStreamRecorder instances, chosen by the database type.
 */
abstract class EventStreamRecorderManagerFactory {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2010.";

    private final static String CLASS_NAME = EventStreamRecorderManagerFactory.class.getName();
    
    /**
     * Messages such as CWMRT2016W are resolved from the runtimeMessages resource bundle.
     */
    private final static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * <p>
     * This method creates a EventStreamRecorderManagerImpl object.
     * </p>
     * 
     * @param versionInfo
     *            object that represent the version informat for this model
     * @param configuredSchemaName
     *            the schema name to use for monitoring objects.
     * @return A fully initialized EventStreamRecorderManager instance.
     * @throws NamingException
     */
    public static EventStreamRecorder create(ModelVersionInfo versionInfo, String configuredSchemaName)
            throws NamingException {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS_NAME, "create", new Object[] { versionInfo,
                    configuredSchemaName });
        }
        // Passing null as the data source leaves all implementation selection to the
        // three-argument overload.
        EventStreamRecorder result = create((DataSource) null, versionInfo, configuredSchemaName);
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASS_NAME, "create", result);
        }
        return result;
    }

    /**
     * <p>
     * This method creates a EventStreamRecorderManagerImpl object.
     * </p>
     * 
     * @param dataSource
     *            A datasource that the EventStreamRecorderManagerImpl object will use to
     *            interact with the database.
     * @param versionInfo
     *            object that represent the version informat for this model
     * @param configuredSchemaName
     *            the schema name to use for monitoring objects.
     * @return A fully initialized EventStreamRecorderManager instance.
     * @throws NamingException
     */
    public static EventStreamRecorder create(DataSource dataSource,
            ModelVersionInfo versionInfo, String configuredSchemaName) throws NamingException {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS_NAME, "create", new Object[] { versionInfo,
                    configuredSchemaName });
        }
        EventStreamRecorder result = null;
        
        // Unlike the other persistence factories, this one checks no override flag. The choice
        // rests solely on the reported dbms type code.
        int dbType = new MonitorPersistentManager().getDbmsType();
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASS_NAME, "create", "db type is " + dbType);
        }
        
        // Several codes share one implementation. Codes 1, 4, 17 and 18 all get the DB2 recorder,
        // and 10 and 11 get the generic one.
        switch (dbType) {
            case 1:
            case 4:
            case 18:
                result = new EventStreamRecorderManagerImplDB2(dataSource,
                        versionInfo, configuredSchemaName);
                break;                

            case 10:
            case 11:
                result = new EventStreamRecorderManagerImplGeneric(dataSource,
                        versionInfo, configuredSchemaName);
                break; 
                
            case 17:
                result = new EventStreamRecorderManagerImplDB2(dataSource,
                        versionInfo, configuredSchemaName);
                break; 
                
            case 19:
                result = new EventStreamRecorderManagerImplOracle(dataSource,
                        versionInfo, configuredSchemaName);
                break; 
                
            // Unrecognised codes are logged as a warning and fall back to the generic recorder, so
            // create never returns null.
            default:
                if(logger.isLoggable(Level.WARNING))
                {
                	LoggingUtil.logp(logger, Level.WARNING, CLASS_NAME, "create", 
                			"CWMRT2016W", new Object[] {
                				dbType, "", configuredSchemaName });
                }
                result = new EventStreamRecorderManagerImplGeneric(dataSource,
                        versionInfo, configuredSchemaName);
                break; 
        }
        
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASS_NAME, "create", result);
        }
        return result;
    }
}
