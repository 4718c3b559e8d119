/*
 * Chooses and builds the database-specific moderator controller persistence manager for a data
 * source, a monitoring model UID and an expiry in seconds. The static create method first honours
 * a system property that names a dialect. Only when that property is absent or unrecognized does
 * it ask DatabaseType for the detected platform. Every branch passes the same three arguments to
 * the chosen subclass constructor, and an unknown detected platform falls back to the DB2
 * implementation.
 */
package com.ibm.wbimonitor.server.moderator.scalable.persistence;

import com.ibm.wbimonitor.persistence.spi.DatabaseType;
import com.ibm.wbimonitor.persistence.spi.MonitorPersistenceException;
import com.ibm.wbimonitor.util.LoggingUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 *  Factory to create {@link ModeratorControllerPersistenceManager} objects.
 */
public abstract class ModeratorControllerPersistenceManagerFactory {

      public static final String COPYRIGHT =
              "Copyright Example Corporation 2007, 2011.";

      private static final String CLASS_NAME = ModeratorControllerPersistenceManagerFactory.class.getName();
      /**
       * Named after this class and bound to the runtime message bundle; all tracing below is
       * guarded by isLoggable, so message strings are only built when that level is enabled.
       */
      private static final Logger logger = Logger.getLogger(ModeratorControllerPersistenceManagerFactory.CLASS_NAME,
                                                            "com.ibm.wbimonitor.server.common.runtimeMessages");


      /**** Class methods ****/

      /**
       *  Creates a {@link ModeratorControllerPersistenceManager} based on the database platform in use.
       *  Using the system property: com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorControllerPersistenceManagerFactory.FORCED_PERSISTENCE_LAYER_TYPE
       *  will override the type found.
       */
      public static ModeratorControllerPersistenceManager create(DataSource dataSource, String wmmUid, int expirySeconds)
          throws MonitorPersistenceException {
            if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, "create", new Object[] { dataSource, wmmUid });
            
            // Typed as the shared abstract subclass so every dialect branch can assign to it; it
            // stays null until a forced or detected type picks a class, and that null is what
            // triggers detection below.
            ModeratorControllerPersistenceManagerImplGeneric mcpm = null;
            // Work out if a certain platform is to be forced
            String forcedDbType  = System.getProperty(ModeratorControllerPersistenceManagerFactory.class.getName() + ".FORCED_PERSISTENCE_LAYER_TYPE");
            // The property name is this class's fully qualified name plus
            // .FORCED_PERSISTENCE_LAYER_TYPE; when the property is unset, detection runs as usual.
            if (forcedDbType != null) {
                  if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE, CLASS_NAME, "create", "forcing the persistence type with "+forcedDbType);

                  // Matching ignores case, so oracle and Oracle both select the Oracle
                  // implementation; the names accepted here differ from the DatabaseType constants
                  // in the switch below, for example SQL_SERVER here versus SQL_SRV there.
                  if (forcedDbType.equalsIgnoreCase("DB2_UDB"))
                      mcpm = new ModeratorControllerPersistenceManagerImplDB2(dataSource, wmmUid, expirySeconds);
                  else if (forcedDbType.equalsIgnoreCase("ORACLE"))
                      mcpm = new ModeratorControllerPersistenceManagerImplOracle(dataSource, wmmUid, expirySeconds);
                  else if (forcedDbType.equalsIgnoreCase("DB2_ZOS"))
                      mcpm = new ModeratorControllerPersistenceManagerImplDB2ForZ(dataSource, wmmUid, expirySeconds);
                  else if (forcedDbType.equalsIgnoreCase("DB2_91_ZOS"))
                      mcpm = new ModeratorControllerPersistenceManagerImplDB2_91ForZ(dataSource, wmmUid, expirySeconds);
                  else if (forcedDbType.equalsIgnoreCase("SQL_SERVER"))
                    mcpm = new ModeratorControllerPersistenceManagerImplSQLServer(dataSource, wmmUid, expirySeconds);
                  else {
                      // An unrecognized forced value leaves mcpm null, so control falls through to
                      // detection instead of failing.
                      if (logger.isLoggable(Level.FINE))
                          logger.logp(Level.FINE, CLASS_NAME, "create", "attempt to force an unrecognized persisted type.  ignoring the force");
                  }
            }

            // Next, if the forced type has not been used, then detect the database type
            if (mcpm == null) {
                if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, CLASS_NAME, "create", "persistence type was not forced");

                // The platform comes from the static DatabaseType lookup, not from the passed data
                // source.
                DatabaseType databaseType = DatabaseType.getDatabaseType();
                if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, CLASS_NAME, "create", "db type is " + databaseType);

                switch (databaseType.getMajorDatabaseType())       {
                    case DB2:
                        mcpm = new ModeratorControllerPersistenceManagerImplDB2(dataSource, wmmUid, expirySeconds);
                        break;
                    case DB2_Z :
                        // When isAtLeastLevel(9, 1) holds, for example on level 9.1, the newer
                        // z/OS implementation is chosen; an 8.x level gets the older one.
                        if ( databaseType.isAtLeastLevel(9, 1) ) {
                            mcpm = new ModeratorControllerPersistenceManagerImplDB2_91ForZ(dataSource, wmmUid, expirySeconds);
                        } else {
                            mcpm = new ModeratorControllerPersistenceManagerImplDB2ForZ(dataSource, wmmUid, expirySeconds);
                        }
                        break;
                    case ORACLE:
                        mcpm = new ModeratorControllerPersistenceManagerImplOracle(dataSource, wmmUid, expirySeconds);
                        break;
                    case SQL_SRV:
                        mcpm = new ModeratorControllerPersistenceManagerImplSQLServer(dataSource, wmmUid, expirySeconds);
                        break;
                    default:
                        // This will be an unknown database, so use DB2
                        if (logger.isLoggable(Level.SEVERE))
                          LoggingUtil.logp(logger,Level.SEVERE,CLASS_NAME,"create", "CWMRT2016W", new Object[]{databaseType,"",wmmUid});
                        mcpm = new ModeratorControllerPersistenceManagerImplDB2(dataSource, wmmUid, expirySeconds);
                }
            }
            if (logger.isLoggable(Level.FINER)) logger.exiting(CLASS_NAME, "create", mcpm);
            // Every branch above assigns mcpm, so the result is never null; the only failures are
            // exceptions thrown by a constructor.
            return mcpm;
      }
}
