/*
 * Wraps one JDBC DataSource, and optionally a database model read from an XML catalog, for all
 * database work. At construction it detects the database product and picks a matching dialect
 * manager. The public methods then pass schema changes, locks, queries, inserts, updates, deletes,
 * sequence reads and time lookups to that manager, with this context as the first argument. Every
 * constructor must store the data source and the connection mode before createManager runs,
 * because detection borrows a connection through getConnection and its cleanup reads that mode.
 * getConnection hands out a single shared DBConnection wrapper, and connectionClosed clears it.
 * The static createDBContext factories find the DataSource and the schema name through JNDI and
 * then call a constructor.
 */
package com.ibm.wbimonitor.dblayer.database;

import com.ibm.wbimonitor.common.api.DeleteQuery;
import com.ibm.wbimonitor.common.api.InsertQuery;
import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.common.api.QueryView;
import com.ibm.wbimonitor.common.api.RecordSet;
import com.ibm.wbimonitor.common.api.UpdateQuery;
import com.ibm.wbimonitor.util.EJBLookup;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Final, so the product detection and the connection sharing below cannot be changed by
 * subclassing. Each instance holds its own mutable state: the shared connection, the clock offset
 * and the cached time zone.
 */
public final class DBContext {
    /**
     * Shared by all instances, the static factories and reportProgress; message strings are built
     * only after the matching isLoggable check passes.
     */
    private static Logger logger = 
                  Logger.getLogger(DBContext.class.getName());
  
    public static final String COPYRIGHT =
	    "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  " +
	    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Values that getDBType reports. Every branch in createManager either sets one of these three or
   * throws, so a zero in fDBType means detection has not finished.
   */
  static public final int DB_TYPE_DB2_OS390 = 1;
  static public final int DB_TYPE_DB2_NT    = 2;
  static public final int DB_TYPE_ORACLE    = 3;

  /**
   * Resync interval for getCurrentTime: 24 * 60 * 60 * 1000 = 86,400,000 ms, one day; the long
   * type keeps the product clear of int overflow.
   */
  private final static long TIME_SYNC_DURATION = 24 * 60 * 60 * 1000;
  /**
   * Model of tables, template tables, views and triggers. It is set from the XML catalog by init
   * or passed in directly; the (DataSource, String, boolean) constructor and the four-argument
   * factory leave it null.
   */
  private Database     fDatabase;
  /**
   * Never null after construction, because every constructor rejects a null data source before
   * anything else uses it.
   */
  private DataSource   fDataSource;
  /**
   * The one shared connection wrapper from getConnection; null while none is open, which is the
   * condition assertValidState reports as valid.
   */
  private DBConnection fConnection;
  /**
   * Dialect chosen once by createManager. Nearly every operation in this class forwards to it, so
   * it must be set before any of them run.
   */
  private DBManager    fDBManager;
  /**
   * Schema name as given to the constructor. The factories that read it from the environment
   * upper-case it first; the others store it unchanged.
   */
  private String       fSchema;
  /**
   * Time of the last clock sync attempt in local milliseconds. It stays 0 until the first attempt,
   * and getCurrentTime uses that 0 both to force the first sync and to decide whether a failure is
   * rethrown.
   */
  private long         fLastTimeSync;
  /**
   * Database clock minus local clock in milliseconds, measured at the last successful sync; it
   * stays 0 if no sync has succeeded.
   */
  private long         fTimeDiff;
  /**
   * Time zone value cached by getDBTimeZone; it is meaningful only when fDBTimeZoneInit is true.
   */
  private long         fDBTimeZone;
  private boolean      fDBTimeZoneInit;
  /**
   * Only stored and returned in this class; nothing here changes behaviour based on it.
   */
  private boolean      fIsSilent;
  /**
   * Whether the driver reported TYPE_SCROLL_INSENSITIVE support. The OS/390 branches force it to
   * false whatever the driver says.
   */
  private boolean      fIsScrollable;
  /**
   * Read in this class only by createManager's cleanup. When true and detection succeeds, the
   * detection connection is kept as the shared connection instead of being closed.
   */
  private boolean      fIsExternalConn;      
  /**
   * Starts true and is cleared only by the two OS/390 branches in createManager.
   */
  private boolean      fIsSequencesSupported = true;
  private Properties   fproperties;
  /**
   * Stays 0 until createManager picks a product; getDBType refuses to return this value.
   */
  private int          fDBType               = 0;

  /**
   * DBContext's Constructor
   *
   * @param dataSource javax.sql.DataSource
   * @param dbName java.lang.String
   * @param schema java.lang.String
   * @param XMLSchema Input stream with the XML definition of the database
   * @exception java.sql.SQLException - on failure to create database.
   */
  public DBContext(DataSource dataSource, String dbName, String schema, InputStream XMLSchema)
    throws SQLException
  {
    // Delegates with externalConn false. As a result, the connection that createManager opens for
    // detection is closed again before this constructor returns.
    this(dataSource, dbName, schema, false, XMLSchema);
  }

  /**
   * This constructor allows the creation of a DBContext without populating the
   * database field.
   * @param dataSource
   * @param schema
   * @param externalConn
   * @throws SQLException
   */
  public DBContext(DataSource dataSource, String schema, boolean externalConn)
  throws SQLException {
      // Builds a context without a model: init is not called, so fDatabase stays null. Every
      // method here that reads the model, such as getTable, getView, getTemplateTable and
      // isTriggerCreated, would throw NullPointerException on this context.
      reportProgress("Constructor called.");

      // The null check comes first, so a bad argument fails before any connection is requested.
      if (dataSource != null) {
          fDataSource = dataSource;
      } else {
          throw new IllegalArgumentException("Invalid DataSource.");
      }
      // Must be set before createManager, whose finally block reads it to decide whether to close
      // the detection connection.
      fIsExternalConn = externalConn;
      // Stored before detection, although createManager itself does not read it.
      fSchema = schema;      
      // Opens a connection and picks the dialect. A SQLException from an unsupported product
      // propagates out of the constructor.
      createManager();
      // The explicit reset means the first getDBTimeZone call on this context asks the database.
      fDBTimeZoneInit = false; 
  }  

  public DBContext(DataSource dataSource, String schema, com.ibm.wbimonitor.dblayer.database.Database db)
  throws SQLException {
    // Traces only when FINEST is enabled, even though the record is written at FINE.
    if (logger.isLoggable(Level.FINEST)) {
        logger.logp(Level.FINE, "DBContext",
            new StringBuffer().append("DBContext(DataSource dataSource = ").append(dataSource).append(", String schema = ").append(schema).append(", Database database = ").append(db).append(")").toString(),
            "new Constructor called.");
    }
    if (dataSource != null) {
        fDataSource = dataSource;
    } else {
        throw new IllegalArgumentException("Invalid DataSource.");
    }      
    // Forced true before createManager runs. This context therefore keeps the detection connection
    // as its shared one, and the next getConnection calls addRef on that wrapper instead of asking
    // the data source again.
    fIsExternalConn = true;
    fSchema = schema;
    // The caller's model is stored as is. No catalog is read, so unlike the catalog constructors
    // this one never reads an XML stream.
    fDatabase = db;
    // Runs after fDatabase is set, although detection itself does not read the model.
    createManager();
    fDBTimeZoneInit = false;
  }

  /**
   * Same as the (DataSource, String, Database) constructor except that useOptimizedQuery reaches
   * every DB2Manager built during detection, including the Derby subclass.
   */
  public DBContext(DataSource dataSource, String schema, com.ibm.wbimonitor.dblayer.database.Database db, boolean useOptimizedQuery)
  throws SQLException {
    if (logger.isLoggable(Level.FINEST)) {
        logger.logp(Level.FINE, "DBContext",
            new StringBuffer().append("DBContext(DataSource dataSource = ").append(dataSource).append(", String schema = ").append(schema).append(", Database database = ").append(db).append(")").toString(),
            "new Constructor called.");
    }
    if (dataSource != null) {
        fDataSource = dataSource;
    } else {
        throw new IllegalArgumentException("Invalid DataSource.");
    }      
    // External mode is forced here too, so the detection connection stays open as the shared
    // connection.
    fIsExternalConn = true;
    fSchema = schema;
    fDatabase = db;
    // The OS/390 and Oracle managers are built without the flag, so it affects only the DB2 and
    // Derby products.
    createManager(useOptimizedQuery);
    fDBTimeZoneInit = false;
  }

  /**
   * DBContext's Constructor
   *
   * @param dataSource javax.sql.DataSource
   * @param dbName java.lang.String
   * @param schemaName java.lang.String
   * @param externalConn boolean
   * @exception java.sql.SQLException - on failure to create database.
   */

  public DBContext(DataSource dataSource, String dbName, String schema, boolean externalConn, InputStream XMLSchema)
    throws SQLException
  {
    // Catalog-backed constructor. The XMLSchema convenience constructor and the createDBContext
    // factories reach it; init then reads the catalog and runs detection.
    reportProgress("Constructor called.");
    if (dataSource != null) {
        fDataSource = dataSource;
    } else {
        throw new IllegalArgumentException("Invalid DataSource.");
    }
    // Stored before init for the same reason as in the other constructors: createManager's cleanup
    // reads it.
    fIsExternalConn = externalConn;
    // A failure anywhere in init, whether a null dbName, a catalog error or an unsupported
    // product, propagates and no context is returned.
    init(dbName, schema, XMLSchema);
  }

  public DBContext(DataSource dataSource, String dbName, String schema, boolean externalConn, InputStream XMLSchema, Properties properties)
    throws SQLException
  {
    reportProgress("Constructor called.");
    if (dataSource != null) {
        fDataSource = dataSource;
    } else {
        throw new IllegalArgumentException("Invalid DataSource.");
    }
    fIsExternalConn = externalConn;
    // Stored as given, null included, and returned by getProperties. It is set before init, so it
    // is already in place while the catalog is read and the manager is chosen.
    fproperties = properties;
    init(dbName, schema, XMLSchema);
  }

    /**
     * init method of DBContext
     * Method is used to create the Database of DBContext
     *
     * @param dbName java.lang.String
     * @param schema java.lang.String
     * @param XMLSchema Input stream with the XML definition of the database
     *
     * @exception java.sql.SQLException - on failure to create
     */
    private void init( String dbName, String schema, InputStream XMLSchema )
    throws SQLException
    {
      
      // Logs the stream object itself, not its contents.
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "init(String dbName = " + dbName + ", String schema = " + schema + ", InputStream XMLSchem = " + XMLSchema + ")", "Method Started");
      }
      // Reads the named database from the catalog first and only then opens a connection for
      // detection. A catalog error therefore fails without touching the data source.
      reportProgress("init called. dbName= " + dbName + " schema= " + schema);
      // A null dbName is rejected before the stream is read or a connection is opened. The
      // exception text repeats the one used for a null data source.
      if (dbName != null) {
        // Create the database object
        fDatabase = Catalog.getCatalog(XMLSchema).getDatabase(dbName);
        reportProgress("Catalog read successfully.");
      } else {
        throw new IllegalArgumentException("Invalid DataSource.");
      }
      // The schema is set only after the catalog is read successfully.
      fSchema = schema;
      // Detection runs last, so a failure here leaves fDatabase populated on an object that is
      // never returned to the caller.
      createManager();
      // Resets the time zone cache for this context; no zone is cached until getDBTimeZone runs.
      fDBTimeZoneInit = false; 
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "init(String dbName = " + dbName + ", String schema = " + schema + ", InputStream XMLSchem = " + XMLSchema + ")", "Method Ended");
      }
    }
  
  /**
   * Borrows one connection through getConnection and reads its metadata to decide scrollability
   * and the product family. It then stores the matching manager and DB type. Because the branches
   * are tested in order, a name is claimed by the first family that matches it. An unrecognized
   * product throws SQLException and leaves fDBManager unset and fDBType at 0.
   */
  private void createManager()
    throws SQLException
  {
    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "createManager()", "Method Started");
    }
    reportProgress("createManager called.");
    // Declared outside the try so that the finally block can release it even when getConnection or
    // getMetaData fails after assignment.
    Connection conn = null;
    // Becomes true only after a branch has chosen a manager, so the finally block can tell success
    // from failure.
    boolean detected = false;
    // getConnection may return the wrapper already cached in fConnection; in that case detection
    // reuses it rather than opening a second physical connection.
    try {
        conn= getConnection();
        reportProgress("got connection.");
        DatabaseMetaData dbmd = conn.getMetaData();
        // Asked of the driver first; the OS/390 branches below override it to false.
        fIsScrollable = dbmd.supportsResultSetType(ResultSet.TYPE_SCROLL_INSENSITIVE);
        reportProgress("IsScrollable = " + fIsScrollable);
        // Upper-cased so the tests below ignore case. For example, a driver reporting "Apache
        // Derby" becomes "APACHE DERBY" and matches the DERBY substring test.
        String dbType = dbmd.getDatabaseProductName().toUpperCase();
        reportProgress("got dbInfo = " + dbType);
        // Within the DB2 family, the exact name "DB2" selects the OS/390 manager, and exact names
        // or prefixes select DB2Manager. Any other name that starts with DB2 falls to the last
        // else, which logs a warning and still uses DB2Manager with the distributed type.
        if (dbType.startsWith("DB2")) {
            // The OS/390 case: the dedicated manager, no scrollable results and no sequences.
            if (dbType.equals("DB2")) {
                fDBManager = new DB2OSManager();
                fIsScrollable = false;
                fIsSequencesSupported = false;
                fDBType = DB_TYPE_DB2_OS390;
            } else if (dbType.equals("DB2/NT")) {
                fDBManager = new DB2Manager();
                fDBType = DB_TYPE_DB2_NT;
            } else if (dbType.equals("DB2/6000")) {
                fDBManager = new DB2Manager();
                fDBType = DB_TYPE_DB2_NT;
            } else if (dbType.startsWith("DB2/WIN")) {
                fDBManager = new DB2Manager();
                fDBType = DB_TYPE_DB2_NT;
            } else if (dbType.startsWith("DB2/SUN")) {
                fDBManager = new DB2Manager();
                fDBType = DB_TYPE_DB2_NT;
            } else {
                // Checks SEVERE but writes at WARNING.
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.WARNING, "DBContext", "createManager()",
                        new StringBuffer().append("Unknown DB2 system: ").append(dbType).toString());
                }
                fDBManager = new DB2Manager();
                fDBType = DB_TYPE_DB2_NT; 
            }
        } else if (dbType.startsWith("DSN")) {  //DB2 on OS/390
            fDBManager = new DB2OSManager();
            fIsScrollable = false;
            fIsSequencesSupported = false;
            fDBType = DB_TYPE_DB2_OS390;
        } else if (dbType.indexOf("DERBY") != -1) {  // the server's own Derby database runs the DB2 statements
            // Anonymous DB2Manager subclass. Only the two overridden methods differ, and getDBType
            // reports DB_TYPE_DB2_NT for it.
            fDBManager = new DB2Manager() {
                // but has no CURRENT TIMEZONE register: the embedded database's clock is this JVM's
                protected long getCurrentTime(DBContext ctx) {
                    // Because this returns the JVM clock, each sync in getCurrentTime yields an
                    // fTimeDiff close to zero: the database reading minus the midpoint of the sync
                    // window.
                    return System.currentTimeMillis();
                }
                // and writes a sequence's next value in the standard form
                protected String getSequenceNextValueSql(String sequenceName) {
                    // For a sequence named SEQ1 this returns "NEXT VALUE FOR $SCHEMA$.SEQ1 ". The
                    // $SCHEMA$ text is left in place and a trailing space follows the name.
                    return "NEXT VALUE FOR $SCHEMA$." + sequenceName + " ";
                }
            };
            fDBType = DB_TYPE_DB2_NT;
        } else if ( dbType.indexOf("ORACLE")!=-1) {
            
            fDBManager = new OracleManager();
            fDBType = DB_TYPE_ORACLE;
        } else {
            // Thrown inside the try, so the finally block still closes the connection, because
            // detected is false, before the exception leaves the constructor.
            throw new SQLException("Unsupported Database Detected: " + dbType);
        }    
        // Set last in the try, after the manager and type are stored, so any exception before this
        // point counts as a failed detection.
        detected = true;
    } finally {
        if ( conn != null ) {
            // The detection connection comes from getConnection, so it is the shared DBConnection.
            // It is closed here for non-external contexts, and always when detection fails. With fIsExternalConn true it stays
            // open and cached in fConnection after construction. A failing close is recorded and
            // then ignored, so the detected manager is kept.
            if ( fIsExternalConn == false || !detected ) {
                try {
                    conn.close();
                } catch (SQLException ex ) {
                    
                    // allow this exception to be ignored.
                    FFDCFilter.processException(ex, "com.ibm.wbimonitor.dblayer.database.DBContext.createManager", "325", this);
                    if (logger.isLoggable(Level.SEVERE)) {
                      logger.logp(Level.WARNING, "DBContext", "createManager()", "Exception Occured", ex );
                    }

                    if (logger.isLoggable(Level.SEVERE)) {
                      logger.logp(Level.WARNING, "DBContext", "createManager()", "Exception Occured", ex );
                    }
                 }
            }
        }
    }

    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "createManager()", "Method Ended");
    }

  }
  
  /**
   * Same detection and cleanup as createManager(), except that useOptimizedQuery is passed to each
   * DB2Manager it builds, including the Derby subclass. Product matching lives in both copies, so
   * a change to one must be made in the other to keep the two constructor paths agreeing.
   */
  private void createManager( boolean useOptimizedQuery )
  throws SQLException
  {
  if (logger.isLoggable(Level.FINER)){
      logger.logp(Level.FINER, "DBContext", "createManager()", "Method Started");
  }
  reportProgress("createManager called.");
  Connection conn = null;
  boolean detected = false;
  try {
      // Same connection reuse as the no-argument version: an already cached wrapper is handed back
      // with another reference.
      conn= getConnection();
      reportProgress("got connection.");
      DatabaseMetaData dbmd = conn.getMetaData();
      fIsScrollable = dbmd.supportsResultSetType(ResultSet.TYPE_SCROLL_INSENSITIVE);
      reportProgress("IsScrollable = " + fIsScrollable);
      String dbType = dbmd.getDatabaseProductName().toUpperCase();
      reportProgress("got dbInfo = " + dbType);
      // Branch order and outcomes match the no-argument version: exact "DB2" for OS/390, then
      // exact names and prefixes, then a logged fallback to DB2Manager.
      if (dbType.startsWith("DB2")) {
          if (dbType.equals("DB2")) {
              fDBManager = new DB2OSManager();
              fIsScrollable = false;
              fIsSequencesSupported = false;
              fDBType = DB_TYPE_DB2_OS390;
          } else if (dbType.equals("DB2/NT")) {
              fDBManager = new DB2Manager(useOptimizedQuery);
              fDBType = DB_TYPE_DB2_NT;
          } else if (dbType.equals("DB2/6000")) {
              fDBManager = new DB2Manager(useOptimizedQuery);
              fDBType = DB_TYPE_DB2_NT;
          } else if (dbType.startsWith("DB2/WIN")) {
              fDBManager = new DB2Manager(useOptimizedQuery);
              fDBType = DB_TYPE_DB2_NT;
          } else if (dbType.startsWith("DB2/SUN")) {
              fDBManager = new DB2Manager(useOptimizedQuery);
              fDBType = DB_TYPE_DB2_NT;
          } else {
              if (logger.isLoggable(Level.SEVERE)) {
                  logger.logp(Level.WARNING, "DBContext", "createManager()",
                      new StringBuffer().append("Unknown DB2 system: ").append(dbType).toString());
              }
              fDBManager = new DB2Manager(useOptimizedQuery);
              fDBType = DB_TYPE_DB2_NT; 
          }
      } else if (dbType.startsWith("DSN")) {  //DB2 on OS/390
          fDBManager = new DB2OSManager();
          fIsScrollable = false;
          fIsSequencesSupported = false;
          fDBType = DB_TYPE_DB2_OS390;
      } else if (dbType.indexOf("DERBY") != -1) {  // the server's own Derby database runs the DB2 statements
          // The same two overrides as the Derby subclass in createManager(), built on the
          // optimized-query constructor.
          fDBManager = new DB2Manager(useOptimizedQuery) {
              // but has no CURRENT TIMEZONE register: the embedded database's clock is this JVM's
              protected long getCurrentTime(DBContext ctx) {
                  return System.currentTimeMillis();
              }
              // and writes a sequence's next value in the standard form
              protected String getSequenceNextValueSql(String sequenceName) {
                  return "NEXT VALUE FOR $SCHEMA$." + sequenceName + " ";
              }
          };
          fDBType = DB_TYPE_DB2_NT;
      } else if ( dbType.indexOf("ORACLE")!=-1) {
          
          // OracleManager receives no flag, so useOptimizedQuery changes nothing for Oracle.
          fDBManager = new OracleManager();
          fDBType = DB_TYPE_ORACLE;
      } else {
          // Propagates after the finally block has closed the connection.
          throw new SQLException("Unsupported Database Detected: " + dbType);
      }    
      detected = true;
  } finally {
      if ( conn != null ) {
          // Same rule as the no-argument version: the connection is closed unless the context is
          // external and detection succeeded.
          if ( fIsExternalConn == false || !detected ) {
              try {
                  conn.close();
              } catch (SQLException ex ) {
                  
                  // allow this exception to be ignored.
                  FFDCFilter.processException(ex, "com.ibm.wbimonitor.dblayer.database.DBContext.createManager", "325", this);
                  if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.WARNING, "DBContext", "createManager()", "Exception Occured", ex );
                  }

                  if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.WARNING, "DBContext", "createManager()", "Exception Occured", ex );
                  }
               }
          }
      }
  }

  if (logger.isLoggable(Level.FINER)){
      logger.logp(Level.FINER, "DBContext", "createManager()", "Method Ended");
  }

  }

  /**
   * Package-private accessor; the value may be whatever the caller passed, including null, since
   * no constructor checks it.
   */
  final String getSchema() {
    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "getSchema()", "Method Started");
    }

    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "getSchema()", "Method Ended - return value = " + fSchema);
    }
    return fSchema;
  }

  /**
   * Package-private, so only classes in this package can reach the dialect directly; everyone else
   * goes through the forwarding methods below.
   */
  final DBManager getDBManager() {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "getDBManager()", "Method Started");
      }

      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "getDBManager()", "Method Ended - return value = " + fDBManager);
      }
    return fDBManager;
  }

  /**
   * Returns null for contexts built by the (DataSource, String, boolean) constructor or the
   * four-argument factory.
   */
  public final Database getDatabase() {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "getDatabase()", "Method Started");
      }

      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "getDatabase()", "Method Ended - return value = " + fDatabase);
      }
    return fDatabase;
  }
    
  /**
   * Returns one of the three DB_TYPE constants after successful construction.
   */
  public final int getDBType() { 
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "getDBType()", "Method Started");
      }

    // A 0 here means createManager has not completed a branch. Since a failed detection also fails
    // the constructor, a returned context does not reach this throw.
    if (0==fDBType) {
      throw new IllegalStateException();
    }

      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "getDBType()", "Method Ended - return value = " + fDBType);
      }
    return fDBType;
  }

  /**
   * false for the OS/390 paths. Otherwise it is the driver's answer for TYPE_SCROLL_INSENSITIVE,
   * taken once at construction.
   */
  public final boolean isScrollable() {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "isScrollable()", "Method Started");
      }

      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "isScrollable()", "Method Ended - return value = " + fIsScrollable);
      }
    return fIsScrollable;
	}

  /**
   * true unless detection took one of the OS/390 paths; the value is fixed after construction.
   */
  public final boolean isSequencesSupported() {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "isSequencesSupported()", "Method Started");
      }

      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "isSequencesSupported()", "Method Ended - return value = " + fIsSequencesSupported);
      }
    return fIsSequencesSupported;
  }

/**
 * Two-step check. The name must first be a trigger in the model (case-insensitive); then the
 * manager looks it up in the database by its SQL name and owner table. Unknown names return false
 * without opening a connection.
 */
public final boolean isTriggerCreated(String triggerName) throws SQLException {
    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "isTriggerCreated(String trigger = " + triggerName + ")", "Method Started");
    }

    int index;
    boolean trigger = false;
    
    // Linear scan over the model's triggers. After the break, index points at the match, which the
    // block below reads again.
    for (index = 0; index < fDatabase.getTriggerCount(); index++) {
      if (fDatabase.getTrigger(index).getName().equalsIgnoreCase(triggerName)) {
        trigger = true;
        break;
      }
    }

    // Only a trigger known to the model is checked against the database.
    if (trigger) {
      Connection conn = null;
      // The lookup uses the model's SQL name and owner table, not the name the caller passed.
      String triggerSqlName = fDatabase.getTrigger(index).getSqlName();
      String ownerName = fDatabase.getTrigger(index).getOwnerTable();
      try {
        // Goes through the shared wrapper, so an open shared connection is reused with another
        // reference.
        conn = getConnection();
        trigger = fDBManager.isTriggerCreated(conn, triggerSqlName, ownerName);
    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "isTriggerCreated(String trigger = " + triggerName + ")", "Method Ended - return value = " + trigger);
    }
        // The manager's answer, which may be false even though the model knows the trigger.
        return trigger;
      } finally {
        // Runs even when the manager throws, so this use of the shared connection is always
        // released.
        if (conn != null) conn.close();
      }
    }

    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "isTriggerCreated(String trigger = " + triggerName + ")", "Method Ended - return value = false");
    }
    // Reached only when no model trigger matched the name.
    return false;
  }

  /**
   * Returns the database's current time as local time plus a cached offset, remeasuring the offset
   * at most once per TIME_SYNC_DURATION. Between syncs no database call is made.
   */
  public final long getCurrentTime()
    throws SQLException
  {
    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "getCurrentTime()", "Method Started");
    }
    // fLastTimeSync starts at 0, so the first call always syncs. Later calls resync only after
    // more than 86,400,000 ms have passed since the last attempt, successful or not.
    if ( System.currentTimeMillis() - fLastTimeSync > TIME_SYNC_DURATION) {
      try
      {
        long startTime;
  
        // Read before the database call so that the offset is taken against the midpoint of the
        // round trip.
        startTime = System.currentTimeMillis();
        // Left to right: the database time is read first, then the local end time. For example,
        // start 1,000, database 5,000 and end 1,200 give a midpoint of 1,100 and an offset of
        // 3,900.
        fTimeDiff = fDBManager.getCurrentTime(this) - (System.currentTimeMillis() + startTime) / 2;
      }catch (SQLException ex ) {

          // only the very first synchronization failure is rethrown
          FFDCFilter.processException(ex, "com.ibm.wbimonitor.dblayer.database.DBContext.getCurrentTime", "473", this);
          if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.WARNING, "DBContext", "getCurrentTime()", "Exception Occured", ex);
          }
          // Only a failure while fLastTimeSync is still 0 is rethrown. Later failures are logged
          // and the previous offset is kept.
          if (fLastTimeSync == 0) {
              throw ex;
          } else {
              if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.WARNING, "DBContext", "getCurrentTime()", "Warning: " + ex.getMessage(), ex);
              }
          }
      } finally {
          // Stamped on failure too, so even after the rethrown first failure the next day of calls
          // skips the sync. Those calls add the unchanged offset, which is 0 if no sync ever
          // succeeded.
          fLastTimeSync = System.currentTimeMillis();
      }
    }
  // With the example offset of 3,900, a local reading of 2,000 is returned as 5,900.
  long currentTime = System.currentTimeMillis() + fTimeDiff;
  if (logger.isLoggable(Level.FINER)){
	  logger.logp(Level.FINER, "DBContext", "getCurrentTime()", "Method Ended - return value = " + currentTime);
  }

    return currentTime;
  }

  /**
   * This method is used to get the properties for the DBContext
   *
   */
  public Properties getProperties() {
      // Returns the Properties object given to the six-argument constructor, or null for contexts
      // built any other way.
      if (logger.isLoggable(Level.FINER)){
    	  logger.logp(Level.FINER, "DBContext", "getProperties()", "Method Started");
      }
      if (logger.isLoggable(Level.FINER)){
    	  logger.logp(Level.FINER, "DBContext", "getProperties()", "Method Ended - return value = " + fproperties);
      }
      
      return fproperties;
  }
  
  /**
   * Reference-counted sharing. If a wrapper is open, addRef is called on it and the same object is
   * returned; otherwise a fresh connection from the data source is wrapped and cached. Each caller
   * should close what it gets, as isTriggerCreated does.
   */
  public Connection getConnection()
    throws SQLException
  {
    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "getConnection()", "Method Started");
    }
    if (fConnection != null) {
      fConnection.addRef();
    } else {
      // Reached only when no wrapper is cached. A SQLException from the data source propagates and
      // leaves fConnection null.
      Connection conn = fDataSource.getConnection();
      
      // The wrapper is built with this context; the cache is cleared only through
      // connectionClosed.
      fConnection = new DBConnection(conn, this);
    }
    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "getConnection()", "Method Ended - return value = " + fConnection);
    }

    return fConnection;
  }

  /**
   * Package-private; it accepts only the currently cached wrapper, compared by identity, and
   * clears the cache so the next getConnection asks the data source again.
   */
  void connectionClosed(Connection conn) {

      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "connectionClosed(Connection connection = " + conn + ")", "Method Started");
      }
    // A stale or foreign connection throws IllegalArgumentException and leaves the cached wrapper
    // in place.
    if ( conn != fConnection ) {
      throw new IllegalArgumentException("Invalid connection.");
    }
    if ( fConnection != null) {
        fConnection = null;
    }
    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "connectionClosed(Connection connection = " + conn + ")", "Method Ended");
    }

  }

  /**
   * Returns true only when no shared connection is cached, that is, when every wrapper handed out
   * has been reported closed. For an external context the detection connection keeps this false
   * until it is closed.
   */
  public boolean assertValidState() {      
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "assertValidState()", "Method Started");
      }
      boolean valid = (fConnection == null);

      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "assertValidState()", "Method Ended - return value = " + valid);
      }
      return valid;
  }

  /**
   * createDatabase method of DBContext
   *
   * This method creates the database through the database manager.
   *
   * @exception java.sql.SQLException - on failure
   */
  public void createDatabase()
    throws SQLException
  {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "createDatabase()", "Method Started");
      }
      // Hands the whole model to the manager, so this needs a context built with a database.
      fDBManager.createDatabase(this, fDatabase);

      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "createDatabase()", "Method Ended");
      }

  }
  
  /**
   * dropDatabase method of DBContext
   *
   * This method drops the database through the database manager.
   *
   * @exception java.sql.SQLException - on failure
   */

  public void dropDatabase()
    throws SQLException
  {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "dropDatabase()", "Method Started");
      }

      // Also passes the model; what is dropped is decided by the manager from that model.
      fDBManager.dropDatabase(this,fDatabase);
      
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "dropDatabase()", "Method Ended");
      }

  }

  /**
   * createTriggers method of DBContext
   *
   * This method creates the triggers of the database through the database manager.
   * 
   * @exception java.sql.SQLException - on failure
   */

  public void createTriggers()
    throws SQLException
  {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "createTriggers()", "Method Started");
      }

      // Trigger creation is driven by the model, the same model that isTriggerCreated searches by
      // name.
      fDBManager.createTriggers(this,fDatabase);
      
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "createTriggers()", "Method Ended");
      }

  }

    /**
     * dropTriggers method of DBContext
     *
     * This method drops the triggers of the database through the database manager.
     * 
     * @exception java.sql.SQLException - on failure
     */

    public void dropTriggers()
    throws SQLException
    {
        if (logger.isLoggable(Level.FINER)){
            logger.logp(Level.FINER, "DBContext", "dropTriggers()", "Method Started");
        }

        // Passes the model like createTriggers; it needs a context built with a database.
        fDBManager.dropTriggers(this,fDatabase);
        
        if (logger.isLoggable(Level.FINER)){
            logger.logp(Level.FINER, "DBContext", "dropTriggers()", "Method Ended");
        }

    }


  /**
   * Uses the Table object exactly as given, without resolving it through the model.
   */
  public void createTable(Table table)
    throws SQLException
  {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "createTable(Table table = " + table + ")", "Method Started");
      }
    fDBManager.createTable(this, table);
    
    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "createTable(Table table = " + table + ")", "Method Ended");
    }

  }

  /**
   * Declares no checked exception, unlike createTable; any failure can only surface as an
   * unchecked exception from the manager.
   */
  public void dropTable(Table table)
  {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "dropTable(Table table = " + table + ")", "Method Started");
      }
      // Forwards the given Table directly; the model is not consulted here.
      fDBManager.dropTable(this, table);
    
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "dropTable(Table table = " + table + ")", "Method Ended");
      }
  }
  
   /**
   * alterTable method of DBContext
   *
   * This method alters a table to the given column structure through the database manager.
   *
   * @param tableName the sql table name
   * @param columns the new structure of the table
   * @exception java.sql.SQLException - on failure to alter table.
   */
  public void alterTable(String tableName, DBColumn[] columns)
  throws SQLException
  {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "alterTable(String table = " + tableName + ", DBColumn[] columns = " + columns + ")", "Method Started");
      }

      fDBManager.alterTable(this,tableName, columns);
      
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "alterTable(String table = " + tableName + ", DBColumn[] columns = " + columns + ")", "Method Ended");
      }

  }
  
    /**
     * Forwards the given Table and the boolean as is. The two-argument String form and the
     * three-argument forms below all end here.
     */
    public void lockTable(Table table, boolean shared)
      throws SQLException
    {
        if (logger.isLoggable(Level.FINER)){
            logger.logp(Level.FINER, "DBContext", "lockTable(Table table = " + table + ", boolean exclusiveMode = " + shared + ")", "Method Started");
        }
      fDBManager.lockTable(this, table, shared);
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "lockTable(Table table = " + table + ", boolean exclusiveMode = " + shared + ")", "Method Ended");
      }

    }

  /**
   * The manager produces the value. Derby contexts build its statement with the override from
   * createManager, and OS/390 contexts report isSequencesSupported false.
   */
  public long getSequenceNextValue(Sequence seq )
    throws SQLException
  {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "getSequenceNextValue(Sequence seq = " + seq + ")", "Method Started");
      }

      long seqValue = fDBManager.getSequenceNextValue( this, seq );
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "getSequenceNextValue(Sequence seq = " + seq + ")", "Method Ended - return value = " + seqValue);
      }
      return seqValue;
  }

  /**
   * Resolves a "database.table" name through getTable before locking. An unknown name throws
   * IllegalArgumentException before any database work.
   */
  public void lockTable(String table, boolean shared)
    throws SQLException
  {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "lockTable(String tableName = " + table + ", boolean exclusiveMode = " + shared + ")", "Method Started");
      }
    lockTable(getTable(table), shared);
    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "lockTable(String tableName = " + table + ", boolean exclusiveMode = " + shared + ")", "Method Ended");
    }

  }

  /**
   * Name-based form of the non-throwing lock. getTable runs outside its try, so an unknown name
   * still throws IllegalArgumentException rather than returning false.
   */
  public boolean lockTable(String table, boolean exclusive, String label) {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "lockTable(String tableName = " + table + ", boolean exclusiveMode = " + exclusive + ", String warning = " + label + ")", "Method Started");
      }

    boolean ret = lockTable(getTable(table), exclusive, label);
    if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "lockTable(String tableName = " + table + ", boolean exclusiveMode = " + exclusive + ", String warning = " + label + ")", "Method Ended - return value = " + ret);
    }
    return ret;
  }

  /**
   * Turns a SQLException from the lock into a false return after recording and logging it. The
   * label appears only in the log records.
   */
  public boolean lockTable(Table table, boolean exclusive, String label)
  {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "lockTable(Table table = " + table + ", boolean exclusiveMode = " + exclusive + ", String warning = " + label + ")", "Method Started");
      }
    try
    {
      // Calls the throwing two-argument Table overload, so the manager's SQLException reaches the
      // catch below.
      lockTable(table, exclusive);
    } catch (SQLException e) {

          FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBContext.lockTable", "734", this);
          if (logger.isLoggable(Level.SEVERE)){
              logger.logp(Level.WARNING, "DBContext","lockTable(Table table = " + table + ", boolean exclusiveMode = " + exclusive + ", String warning = " + label + ")", "Exception Occured", e);
          }
          if (logger.isLoggable(Level.FINER)){
              logger.logp(Level.FINER, "DBContext", "lockTable(Table table = " + table + ", boolean exclusiveMode = " + exclusive + ", String warning = " + label + ")", "Method Ended - return value = false");
          }

          // The caller gets false and no exception; the details exist only in the FFDC record and
          // the log.
          return false;
    }
    if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "lockTable(Table table = " + table + ", boolean exclusiveMode = " + exclusive + ", String warning = " + label + ")", "Method Ended - return value = true");
    }

    return true;
  }

  /**
   * Unlike lockTable(String, boolean), the name goes to the manager unresolved, so no
   * "database.table" format or model lookup applies.
   */
  public void dropTable(String tableName)
  {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "dropTable(String tableName = " + tableName + ")", "Method Started");
      }

      fDBManager.dropTable(this, tableName);

      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "dropTable(String tableName = " + tableName + ")", "Method Ended");
      }
  }

  /**
   * When the query carries primary-key values, a clone of the template table is adapted to them
   * with updateTable; otherwise the registered table named by query.getObject() is used. Both
   * lookups need a "database.table" name and throw IllegalArgumentException for an unknown one.
   */
  public void insert(InsertQuery query)
    throws SQLException
  {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "insert(InsertQuery query = " + query + ")", "Method Started");
      }


      Table table = null;
      
      if (query.getPrimaryKeyValues() != null) {
        // updateTable is applied to the clone, not to the template object held by the model.
        table = (Table)(getTemplateTable(query.getObject()).clone());
        table.updateTable(this, query.getPrimaryKeyValues());
      } else {
        // No key values: the model's own table object is passed to the manager unchanged.
        table = getTable(query.getObject());
      }
      // Both branches end in the Table-taking overload, so all inserts reach the manager the same
      // way.
      insert(table, query);

      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "insert(InsertQuery query = " + query + ")", "Method Ended");
      }

  }

  /**
   * Skips name resolution; callers that already hold a Table use this directly.
   */
  public void insert(Table table, InsertQuery query)
    throws SQLException
  {
      
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "insert(Table table = " + table + ", InsertQuery query = " + query + ")", "Method Started");
      }
    fDBManager.insert(this, table, query);

    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "insert(Table table = " + table + ", InsertQuery query = " + query + ")", "Method Ended");
    }

  }

  /**
   * Same table choice as insert(InsertQuery): a key-adapted clone of the template table, or the
   * registered table.
   */
  public void update(UpdateQuery query)
    throws SQLException
  {
      
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "update(UpdateQuery query = " + query + ")", "Method Started");
      }
    Table table = null;
    
    // The key values come from the query; the template lookup uses the same qualified name as the
    // registered-table lookup.
    if (query.getPrimaryKeyValues() != null) {
      table = (Table)(getTemplateTable(query.getObject()).clone());
      table.updateTable(this, query.getPrimaryKeyValues());
    } else {
      table = getTable(query.getObject());
    }
    // Forwards to the Table overload, which passes everything to the manager.
    update(table, query);

    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "update(UpdateQuery query = " + query + ")", "Method Ended");
    }

  }

  /**
   * Skips name resolution and forwards the given Table.
   */
  public void update(Table table, UpdateQuery query)
    throws SQLException
  {
      
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "update(Table table = " + table + ", UpdateQuery query = " + query + ")", "Method Started");
      }

    fDBManager.update(this, table, query);
    
    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "update(Table table = " + table + ", UpdateQuery query = " + query + ")", "Method Ended");
    }

  }

  /**
   * Same table choice as insert and update; it returns the manager's count of deleted rows.
   */
  public int delete(DeleteQuery query)
  throws SQLException
  {
      
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "delete(DeleteQuery query = " + query + ")", "Method Started");
      }

      Table table = null;
      
      if (query.getPrimaryKeyValues() != null) {
          // The clone keeps the model's template untouched while updateTable applies the key
          // values.
          table = (Table)(getTemplateTable(query.getObject()).clone());
          table.updateTable(this, query.getPrimaryKeyValues());
      } else {
          table = getTable(query.getObject());
      }
      // Calls the manager directly instead of going through delete(Table, DeleteQuery); the effect
      // is the same.
      int deletes = fDBManager.delete( this, table, query );

      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "delete(DeleteQuery query = " + query + ")", "Method Ended - return value = " + deletes);
      }
      return deletes;
  }
  
  /**
   * Skips name resolution and returns the manager's count unchanged.
   */
  public int delete(Table table, DeleteQuery query)
    throws SQLException
  {
      
      if (logger.isLoggable(Level.FINER)){
      	logger.logp(Level.FINER, "DBContext", "delete(Table table = " + table + ", DeleteQuery query = " + query + ")", "Method Started");
      }

    int deletes = fDBManager.delete(this, table, query);
    
    
    if (logger.isLoggable(Level.FINER)){
    	logger.logp(Level.FINER, "DBContext", "delete(Table table = " + table + ", DeleteQuery query = " + query + ")", "Method Ended - return value = " + deletes);
    }
    return deletes;
  }

  /**
   * Resolves "database.table" against the model. The part before the first dot must equal the
   * model's database name exactly, and the rest is looked up as a table. For example, with
   * database MON, "MON.EVENTS" looks up EVENTS. Each failure first writes code 0 and the full name
   * into the manager's error, then throws.
   */
  private Table getTable(String tableName)
  {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "getTable(String tableName = " + tableName + ")", "Method Started");
      }

      // Splits at the first dot only, so "MON.A.B" looks up "A.B" in the model.
      int i = tableName.indexOf('.');
    // No dot at all, for example a bare "EVENTS", is treated as an undefined table.
    if (-1 == i) {
      fDBManager.getError().setErrorCode((byte) 0);
      fDBManager.getError().setDescription(tableName);
      throw new IllegalArgumentException("undefined table " + tableName);
    }
    String dbName = tableName.substring(0, i);
    // equals is case-sensitive, so "mon.EVENTS" fails when the model's name is MON.
    if (!dbName.equals(fDatabase.getName())) {
      fDBManager.getError().setErrorCode((byte) 0);
      fDBManager.getError().setDescription(tableName);
      throw new IllegalArgumentException("undefined table " + tableName);
    }
    Table table = fDatabase.getTable(tableName.substring(i+1));
    // A correct database prefix with an unknown table name fails the same way, with the same code.
    if (null == table) {
      fDBManager.getError().setErrorCode((byte) 0);
      fDBManager.getError().setDescription(tableName);
      throw new IllegalArgumentException("undefined table " + tableName);
    }
    
    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "getTable(String tableName = " + tableName + ")", "Method Ended - return value = " + table);
    }
    return table;
  }

  /**
   * Same parsing and error handling as getTable with code 0, but the lookup goes to the model's
   * template tables, which the callers clone before applying key values.
   */
  private Table getTemplateTable(String tableName)
  {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "getTemplateTable(String tableName = " + tableName + ")", "Method Started");
      }
    int i = tableName.indexOf('.');
    if (-1 == i) {
      fDBManager.getError().setErrorCode((byte) 0);
      fDBManager.getError().setDescription(tableName);
      throw new IllegalArgumentException("undefined table " + tableName);
    }
    // Same case-sensitive prefix rule as getTable.
    String dbName = tableName.substring(0, i);
    if (!dbName.equals(fDatabase.getName())) {
      fDBManager.getError().setErrorCode((byte) 0);
      fDBManager.getError().setDescription(tableName);
      throw new IllegalArgumentException("undefined table " + tableName);
    }
    // Template lookup. The registered and template tables are separate lookups in the model, so a
    // name may resolve in one and not in the other.
    Table table = fDatabase.getTemplateTable(tableName.substring(i+1));
    if (null == table) {
      fDBManager.getError().setErrorCode((byte) 0);
      fDBManager.getError().setDescription(tableName);
      throw new IllegalArgumentException("undefined table " + tableName);
    }

    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "getTemplateTable(String tableName = " + tableName + ")", "Method Ended - return value = " + table);
    }

    return table;
  }

  /**
   * Same "database.name" rules as getTable, but it looks up views and records code 2 in the
   * manager's error before throwing.
   */
  private View getView(String viewName)
  {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "getView(String viewName = " + viewName + ")", "Method Started");
      }
    // First dot only; a name without a dot is undefined.
    int i = viewName.indexOf('.');
    if (-1 == i) {
      fDBManager.getError().setErrorCode((byte) 2);
      fDBManager.getError().setDescription(viewName);
      throw new IllegalArgumentException("undefined view " + viewName);
    }
    String dbName = viewName.substring(0, i);
    // The database name must match exactly, as for tables.
    if (!dbName.equals(fDatabase.getName())) {
      fDBManager.getError().setErrorCode((byte) 2);
      fDBManager.getError().setDescription(viewName);
      throw new IllegalArgumentException("undefined view " + viewName);
    }
    View view = fDatabase.getView(viewName.substring(i+1));
    if (null == view) {
      fDBManager.getError().setErrorCode((byte) 2);
      fDBManager.getError().setDescription(viewName);
      throw new IllegalArgumentException("undefined view " + viewName);
    }

    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "getView(String viewName = " + viewName + ")", "Method Ended - return value = " + view);      
    }

    return view;
  }

  /**
   * Same table choice as insert; offset, count and readStyle pass to the manager unchanged and
   * unchecked.
   */
  public RecordSet query(Query query, int offset, int count, int readStyle)
    throws SQLException
  {
      
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "query(Query query = " + query + ", int start = " + offset + ", int count = " + count + ", int step = " + readStyle + ")", "Method Started");
      }

    Table table = null;
    
    // Key values select a cloned template table adapted by updateTable.
    if (query.getPrimaryKeyValues() != null) {
      table = (Table)(getTemplateTable(query.getObject()).clone());
      table.updateTable(this, query.getPrimaryKeyValues());
    } else {
      table = getTable(query.getObject());
    }

    // The returned RecordSet is whatever the manager builds; this method neither reads nor closes
    // it.
    RecordSet rs = fDBManager.query(this, table, query, offset, count, readStyle);

    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "query(Query query = " + query + ", int start = " + offset + ", int count = " + count + ", int step = " + readStyle + ")", "Method Ended - return value = " + rs);
    }
    return rs;
  }

  /**
   * Skips name resolution; the Table and paging arguments go straight to the manager.
   */
  public RecordSet query(Table table, Query query, int offset, int count, int readStyle)
    throws SQLException
  {
      
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "query(Table table = " + table + ", Query query = " + query + ", int start = " + offset + ", int count = " + count + ", int step = " + readStyle + ")", "Method Started");
      }
    RecordSet rs = fDBManager.query(this, table, query, offset, count, readStyle);
    
    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "query(Table table = " + table + ", Query query = " + query + ", int start = " + offset + ", int count = " + count + ", int step = " + readStyle + ")"
        , "Method Ended - return value = " + rs);
    }

    return rs;
  }

  /**
   * The view is validated through getView before the key check. An unknown name therefore throws
   * even when key values are present, and with keys a clone of that view is adapted with
   * updateView.
   */
  public RecordSet query(QueryView query, int offset, int count, int readStyle)
    throws SQLException
  {
      
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "query(QueryView query = " + query + ", int start = " + offset + ", int count = " + count + ", int step = " + readStyle + ")", "Method Started");
      }
    // Unlike table queries, views have no separate template lookup: the key case clones the
    // registered view itself.
    View view = getView(query.getObject());
    
    if (query.getPrimaryKeyValues() != null) {
      // The clone keeps the registered view unchanged while updateView applies the key values.
      View tmpView = (View) view.clone();
      tmpView.updateView(this, query.getPrimaryKeyValues());
      view = tmpView;
    }

    RecordSet rs = fDBManager.query(this, view, query, offset, count, readStyle);
    
    if (logger.isLoggable(Level.FINER)){
        logger.logp(Level.FINER, "DBContext", "query(QueryView query = " + query + ", int start = " + offset + ", int count = " + count + ", int step = " + readStyle + ")", "Method Ended - return value = " + rs);
    }
    return rs;
  }

  /**
   * queryCount method for DBContext
   *
   * This method will return the number of rows in the database which
   * fill the where criteria.
   *
   * @return The number of entries in the database (found using the criteria)
   * @exception SQLException - database failure.
   */
  public int queryCount(Query query)
  throws SQLException
  {
      
      // Logged before the table is chosen, with the query object as given.
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "queryCount(Query query = " + query + ")", "Method Started");
      }

      Table table = null;
      // In the key case the object name goes to getTemplateTable as is, so it must already carry
      // the database prefix.
      if ( query.getPrimaryKeyValues() != null ) {
          table = (Table)(getTemplateTable(query.getObject()).clone());
          table.updateTable(this, query.getPrimaryKeyValues());
      } else {
          // In the non-key case the model's database name is prefixed. With database MON and
          // object EVENTS, getTable receives "MON.EVENTS".
          table = getTable(fDatabase.getName() + "." + query.getObject());
      }
      // Returns the manager's count as is.
      int count = fDBManager.queryCount(this, table, query);

      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "queryCount(Query query = " + query + ")", "Method Ended - return value = " + count);
      }

      return count;
  }

  /**
   * Same view choice as query(QueryView, ...): validate through getView, then clone and apply keys
   * if present.
   */
  public int queryCount(QueryView query)
  throws SQLException
  {
      
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "queryCount(QueryView query = " + query + ")", "Method Started");
      }

      // getView needs a "database.view" name here; no prefix is added, unlike queryCount(Query)
      // without keys.
      View view = getView(query.getObject());
      
      if (query.getPrimaryKeyValues() != null) {
          View tmpView = (View) view.clone();
          tmpView.updateView(this, query.getPrimaryKeyValues());
          view = tmpView;
      }
      
      // The count comes from the manager for the chosen view, either the registered one or the
      // key-adapted clone.
      int count = fDBManager.queryCount(this, view, query);

      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "queryCount(QueryView query = " + query + ")", "Method Ended - return value = " + count);
      }
      
      return count;
  }

  /**
   * createDBContext method for DBContext
   *
   * This method creates a DB context object used for all all database access.
   * The context object is pased to all methods which access the database
   * and is used for each database access to keep a single database
   * instance throughout all interactions with one client.
   *
   * @param ic InitialContext
   * @param datasourceJNDIName java.lang.String
   * @param dbName java.lang.String
   * @param schemaPropertyName java.langl.String
   * @param defaultSchemaName java.lang.String
   * @param XMLSchema InputStream XML schema which is defining the database
   * @return DBContext a created DBContext
   * @exception javax.naming.NamingException reports problems with the datasource
   * @exception java.sql.SQLException reports problems with the database
   */
  public static DBContext createDBContext(InitialContext ic, String datasourceJNDIName, String dbName, String schemaPropertyName, String defaultSchemaName, InputStream XMLSchema )
  throws NamingException, SQLException
  {

      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext",
                        "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName
                        + ", String dbName = " + dbName + ", String schemaPropertyname = " + schemaPropertyName
                        + ", String schemaDefaultValue = " + defaultSchemaName + ", InputStream XMLSchem = " + XMLSchema + ")", "Method Started");
      }

    // Resolves to the seven-argument overload, which reads the schema from the environment and
    // upper-cases it. The false only fills the adjustSchemaLength slot, which that overload just
    // logs.
    DBContext dbContext = createDBContext(ic, datasourceJNDIName, dbName, schemaPropertyName, defaultSchemaName, false, XMLSchema);

      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext",
                        "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName
                        + ", String dbName = " + dbName + ", String schemaPropertyname = " + schemaPropertyName
                        + ", String schemaDefaultValue = " + defaultSchemaName + ", InputStream XMLSchem = " + XMLSchema + ")", "Method Ended - return value = " + dbContext);
      }

    return dbContext;
  }

  /**
   * Creates a new DBContext object
   * @param ic - InitialContext
   * @param datasourceJNDIName - e.g. java:jdbc/Datasource
   * @param dbName - database name
   * @param schema
   * @return - DBContext object
   * @throws NamingException
   * @throws SQLException
   */

  public static DBContext createDBContext(InitialContext ic, String datasourceJNDIName, String dbName, String schema, InputStream XMLSchema)
  throws NamingException, SQLException {
	  
    if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, "DBContext",
                      "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName + ", String dbName = " + dbName + ", String schema = " + schema + ", InputStream XMLSchem = " + XMLSchema + ")", "Method Started");
    }

    // The schema string is used as given, with no environment lookup or upper-casing. It resolves
    // to the boolean overload with external mode off.
    DBContext dbContext = createDBContext(ic, datasourceJNDIName, dbName, schema, false, XMLSchema);

      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext",
                        "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName + ", String dbName = " + dbName + ", String schema = " + schema + ", InputStream XMLSchem = " + XMLSchema + ")", "Method Ended - return value = " + dbContext);
      }      
    return dbContext;
  }

  /**
   * All catalog-backed factories except the Properties one end here: look up the DataSource by
   * JNDI name, then run the catalog constructor.
   */
  public static DBContext createDBContext(InitialContext ic, String datasourceJNDIName, String dbName, String schema, boolean externalConn, InputStream XMLSchema)
  throws NamingException, SQLException {
	  
    if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, "DBContext",
                      "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName + ", String dbName = " + dbName + ", String schema = " + schema + ", boolean isExternal = " + externalConn + ", InputStream XMLSchem = " + XMLSchema + ")", "Method Started");
    }
    
    // The lookup result is cast directly, so an object of another type fails with
    // ClassCastException, and a NamingException propagates unchanged.
    DataSource ds = (DataSource)ic.lookup(datasourceJNDIName);
    // The catalog is read and the product detected here; with externalConn false the detection
    // connection is closed before this returns.
    DBContext dbContext = new DBContext(ds, dbName, schema, externalConn, XMLSchema);


      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext",
                        "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName + ", String dbName = " + dbName + ", String schema = " + schema + ", boolean isExternal = " + externalConn + ", InputStream XMLSchem = " + XMLSchema + ")", "Method Ended - return value = " + dbContext);
      }         
    
    return dbContext;
  }

   /**
    * createDBContext method for DBContext
    *
    * This method creates a DB context object used for all all database access.
    * The context object is passed to all methods which access the database
    * and is used for each database access to keep a single database
    * instance throughout all interactions with one client.
    *
    * @param ic InitialContext
    * @param datasourceJNDIName java.lang.String
    * @param dbName java.lang.String
    * @param schemaPropertyName java.langl.String
    * @param defaultSchemaName java.lang.String
    * @param adjustSchemaLength boolean - not used, the context is always created with isExternalConn false
    * @param XMLSchema InputStream XML schema which is defining the database
    * @return DBContext a created DBContext
    * @exception javax.naming.NamingException reports problems with the datasource
    * @exception java.sql.SQLException reports problems with the database
    */
   public static DBContext createDBContext(InitialContext ic, 
                                           String datasourceJNDIName, 
                                           String dbName, 
                                           String schemaPropertyName, 
                                           String defaultSchemaName, 
                                           boolean adjustSchemaLength, 
                                           InputStream XMLSchema )
   throws NamingException, SQLException {
	   
       if (logger.isLoggable(Level.FINER)) {
           logger.logp(Level.FINER, "DBContext",
                         "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName
                         + ", String dbName = " + dbName + ", String schemaPropertyname = " + schemaPropertyName
                         + ", String schemaDefaultValue = " + defaultSchemaName + ", boolean isExternal = " + adjustSchemaLength + ", InputStream XMLSchem = " + XMLSchema + ")", "Method Started");
       }

     // Reads the schema name from the JNDI environment, falling back to defaultSchemaName as
     // passed to EJBLookup.
     String schemaName = EJBLookup.getEnviromentProperty(ic,
                                                         schemaPropertyName,
                                                         defaultSchemaName);
     // For example "monitor" becomes "MONITOR" before it is stored as the context's schema.
     schemaName = schemaName.toUpperCase(); //convert to uppercase to ensure all entries are in upper case

     // Always passes external mode off, whatever adjustSchemaLength holds.
     DBContext dbContext = createDBContext(ic, datasourceJNDIName, dbName, schemaName, false, XMLSchema);

             
	   
       if (logger.isLoggable(Level.FINER)) {
           logger.logp(Level.FINER, "DBContext",
                         "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName
                         + ", String dbName = " + dbName + ", String schemaPropertyname = " + schemaPropertyName
                         + ", String schemaDefaultValue = " + defaultSchemaName + ", boolean isExternal = " + adjustSchemaLength + ", InputStream XMLSchem = " + XMLSchema + ")", "Method Ended - return value = " + dbContext);
       }
	   
     return dbContext;
   }
  
  /**
   * Creates a new DBContext object
   * @param ic - InitialContext
   * @param datasourceJNDIName - e.g. java:jdbc/Datasource
   * @param dbName - database name
   * @param schemaPropertyname
   * @param defaultSchemaValue
   * @param XMLSchema
   * @param properties
   * @return - DBContext object
   * @throws NamingException
   * @throws SQLException
   */
  
  public static DBContext createDBContext(InitialContext ic, String datasourceJNDIName, String dbName, String schemaPropertyName, String defaultSchemaName, InputStream XMLSchema, Properties properties)
  throws NamingException, SQLException {
      
      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", 
                        "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName
                        + ", String dbName = " + dbName + ", String schemaPropertyname = " + schemaPropertyName
                        + ", String schemaDefaultValue = " + defaultSchemaName + ", InputStream XMLSchem = " + XMLSchema
                        + ", Properties properties = " + properties + ")", "Method Started");
      }
    // Same environment lookup and upper-casing as the seven-argument factory, but it builds the
    // context with the Properties constructor and always with external mode off.
    try
    {
      DataSource ds = (DataSource)ic.lookup(datasourceJNDIName);
      String schemaName = EJBLookup.getEnviromentProperty(ic,
                                                           schemaPropertyName,
                                                           defaultSchemaName);
      // Upper-cased like the other environment-based factories, so "monitor" is stored as
      // "MONITOR".
      schemaName = schemaName.toUpperCase(); //convert to uppercase to ensure all entries are in upper case
  
      // The properties object is stored as given and later returned by getProperties.
      DBContext dbContext =  new DBContext(ds, dbName, schemaName, false, XMLSchema, properties);

          
          if (logger.isLoggable(Level.FINER)) {
              logger.logp(Level.FINER, "DBContext", 
                            "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName
                            + ", String dbName = " + dbName + ", String schemaPropertyname = " + schemaPropertyName
                            + ", String schemaDefaultValue = " + defaultSchemaName + ", InputStream XMLSchem = " + XMLSchema
                            + ", Properties properties = " + properties + ")", "Method Ended - return value = " + dbContext);
          }
          
      return dbContext;
    } catch (NamingException ex) {

          // Records the naming failure, logs it twice at WARNING, then rethrows the same exception
          // object so callers see the original.
          FFDCFilter.processException(ex, "com.ibm.wbimonitor.dblayer.database.DBContext.createDBContext", "1249");
          if (logger.isLoggable(Level.SEVERE)) {
              logger.logp(Level.WARNING, "DBContext", "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName
                          + ", String dbName = " + dbName + ", String schemaPropertyname = " + schemaPropertyName
                          + ", String schemaDefaultValue = " + defaultSchemaName + ", InputStream XMLSchem = " + XMLSchema
                          + ", Properties properties = " + properties + ")", "Exception Occured", ex);
          }
          
          if (logger.isLoggable(Level.SEVERE)) {
              logger.logp(Level.WARNING, "DBContext", 
                          "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName
                          + ", String dbName = " + dbName + ", String schemaPropertyname = " + schemaPropertyName
                          + ", String schemaDefaultValue = " + defaultSchemaName + ", InputStream XMLSchem = " + XMLSchema
                          + ", Properties properties = " + properties + ")", "Exception Occured", ex);
          }
          
          // Rethrown unchanged after logging.
          throw ex;
    } catch (SQLException ex1 ) {

          // Constructor failures such as an unsupported product or a catalog error are recorded,
          // logged and rethrown as the same object.
          FFDCFilter.processException(ex1, "com.ibm.wbimonitor.dblayer.database.DBContext.createDBContext", "1264");
          if (logger.isLoggable(Level.SEVERE)) {
              logger.logp(Level.WARNING, "DBContext", 
                          "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName
                          + ", String dbName = " + dbName + ", String schemaPropertyname = " + schemaPropertyName
                          + ", String schemaDefaultValue = " + defaultSchemaName + ", InputStream XMLSchem = " + XMLSchema
                          + ", Properties properties = " + properties + ")", "Exception Occured", ex1);
          }
          
          if (logger.isLoggable(Level.SEVERE)) {
              logger.logp(Level.WARNING, "DBContext", 
                          "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName
                          + ", String dbName = " + dbName + ", String schemaPropertyname = " + schemaPropertyName
                          + ", String schemaDefaultValue = " + defaultSchemaName + ", InputStream XMLSchem = " + XMLSchema
                          + ", Properties properties = " + properties + ")", "Exception Occured", ex1);
          }
    	  
          throw ex1;
    }
  }

    /**
     * createDBContext method for DBContext
     *
     * This method creates a DB context object used for all all database access.
     * The context object is pased to all methods which access the database
     * and is used for each database access to keep a single database
     * instance throughout all interactions with one client.
     *
     * @param ic InitialContext
     * @param datasourceJNDIName java.lang.String
     * @param schemaPropertyName java.langl.String
     * @param defaultSchemaName java.lang.String
     * @return DBContext a created DBContext
     * @exception javax.naming.NamingException reports problems with the datasource
     * @exception java.sql.SQLException reports problems with the database
     */
    public static DBContext createDBContext(InitialContext ic, String datasourceJNDIName, String schemaPropertyName, String defaultSchemaName)
    throws NamingException, SQLException
    {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "DBContext",
                          "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName
                          + ", String schemaPropertyname = " + schemaPropertyName
                          + ", String schemaDefaultValue = " + defaultSchemaName + ")", "Method Started");
        }
      // Builds a context with no catalog and no model. It uses the (DataSource, String, boolean)
      // constructor, so fDatabase stays null and only methods that do not read the model work on
      // the result.
      try
      {
          DataSource ds = (DataSource)ic.lookup(datasourceJNDIName);
          String schemaName = EJBLookup.getEnviromentProperty(ic,
                                                              schemaPropertyName,
                                                              defaultSchemaName);
          // Upper-cased like the other environment-based factories.
          schemaName = schemaName.toUpperCase(); //convert to uppercase to ensure all entries are in upper case
      
          // With external mode off, the detection connection opened by createManager is closed
          // before the context is returned.
          DBContext dbContext = new DBContext(ds, schemaName, false); //External conn should be false!!
      
          if (logger.isLoggable(Level.FINER)) {
              logger.logp(Level.FINER, "DBContext",
                            "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName
                            + ", String schemaPropertyname = " + schemaPropertyName
                            + ", String schemaDefaultValue = " + defaultSchemaName + ")", "Method Ended - return value = " + dbContext);
          }
          
          return dbContext;
      } catch (NamingException ex) {

            // Same pattern as the Properties factory: record, log twice, rethrow the original
            // exception.
            FFDCFilter.processException(ex, "com.ibm.wbimonitor.dblayer.database.DBContext.createDBContext", "1308");

            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.WARNING, "DBContext", 
                            "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName
                            + ", String schemaPropertyname = " + schemaPropertyName
                            + ", String schemaDefaultValue = " + defaultSchemaName + ")", "Exception Occured", ex);
            }
            
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.WARNING, "DBContext", 
                            "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName
                            + ", String schemaPropertyname = " + schemaPropertyName
                            + ", String schemaDefaultValue = " + defaultSchemaName + ")", "Exception Occured", ex);
            }
            
            throw ex;
      } catch (SQLException ex1 ) {

            // Covers failures of detection, for example an unsupported product name from the
            // constructor.
            FFDCFilter.processException(ex1, "com.ibm.wbimonitor.dblayer.database.DBContext.createDBContext", "1320");
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.WARNING, "DBContext", 
                            "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName
                            + ", String schemaPropertyname = " + schemaPropertyName
                            + ", String schemaDefaultValue = " + defaultSchemaName + ")", "Exception Occured", ex1);
            }
            
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.WARNING, "DBContext", 
                            "createDBContext(InitialContext ic = " + ic + ", String dataSourceName = " + datasourceJNDIName
                            + ", String schemaPropertyname = " + schemaPropertyName
                            + ", String schemaDefaultValue = " + defaultSchemaName + ")", "Exception Occured", ex1);
            }
            
            throw ex1;
      }
    }


  public void setSilentMode(boolean silent) {
      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "setSilentMode(boolean isSilent = " + silent + ")", "Method Started");
      }
    // Only stored here; getSilentMode returns it and nothing else in this class reads it.
    fIsSilent = silent;

      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "setSilentMode(boolean isSilent = " + silent + ")", "Method Ended");
      }

  }

  public boolean getSilentMode() {
      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "getSilentMode()", "Method Started");
      }

      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "getSilentMode()", "Method Ended - return value = " + fIsSilent);
      }
    // false until setSilentMode is called, as the field is not initialised otherwise.
    return fIsSilent;
  }

  /**
   * Package-private. It passes the SQL text and this context to the manager, which returns the
   * text rewritten for its dialect.
   */
  final String mapQuery(String query)
  throws SQLException
  {
      if (logger.isLoggable(Level.FINER)){
          logger.logp(Level.FINER, "DBContext", "mapQuery(String sql = " + query + ")", "Method Started");

      }

      String mapQuery = fDBManager.mapQuery(this, query);

      if (logger.isLoggable(Level.FINER)){

          logger.logp(Level.FINER, "DBContext", "mapQuery(String sql = " + query + ")", "Method Ended - return value = " + mapQuery);
      }

      return mapQuery;
  }

  /**
   * Has no effect beyond writing a start and an end record at FINER. It is static, so constructors
   * can call it before any field is set.
   */
  private static void reportProgress(String str)
  {
      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "reportProgress(String msg = " + str + ")", "Method Started");
      }

      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "reportProgress(String msg = " + str + ")", "Method Ended");
      }
  }

  public byte[] getBlob(ResultSet rs, int columnIndex)
  throws SQLException
  {
      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "getBlob(ResultSet rs = " + rs + ", int index = " + columnIndex + ")", "Method Started");
      }

      // Reads the column by index through the manager, which decides how the bytes are read for
      // its product.
      byte[] blobData = fDBManager.getBlob(rs, columnIndex);

      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "getBlob(ResultSet rs = " + rs + ", int index = " + columnIndex + ")", "Method Ended - return value = " + blobData);
      }

      return blobData;
  }

  public byte[] getBlob(ResultSet rs, String columnName)
  throws SQLException
  {
      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "getBlob(ResultSet rs = " + rs + ", String colName = " + columnName + ")", "Method Started");
      }

      // Column-name form of the index overload; the manager does the reading.
      byte[] blobData = fDBManager.getBlob(rs, columnName);

      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "getBlob(ResultSet rs = " + rs + ", String colName = " + columnName + ")", "Method Ended - return value = " + blobData);
      }

      return blobData;
  }

  public Object createTimestamp(long time)
  throws SQLException
  {
      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "createTimestamp(long time = " + time + ")", "Method Started");
      }

      // Returns whatever object the manager builds for the time value; its type depends on the
      // detected product.
      Object timestamp = fDBManager.createTimestamp(this, time);

      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "createTimestamp(long time = " + time + ")", "Method Ended - return value = " + timestamp);
      }

      return timestamp;
  }

  /**
   * Asks the manager once per context and caches the answer. If the manager throws, the flag stays
   * false and the next call asks again.
   */
  public long getDBTimeZone()
  throws SQLException
  {
      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "getDBTimeZone()", "Method Started");
      }
    if (!fDBTimeZoneInit) {
      // Goes through getDBManager rather than the field; both return the same manager.
      fDBTimeZone = getDBManager().getCurrentTimeZone(this);
      // Set only after a value was obtained, so a failed lookup is not cached.
      fDBTimeZoneInit = true;
    }
    
    if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, "DBContext", "getDBTimeZone()", "Method Ended - return value = " + fDBTimeZone);
    }
    return fDBTimeZone;
  }

  /**
   * Not cached: every call goes to the manager.
   */
  public String getDBEncoding() 
  throws SQLException
  {   
      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "getDBEncoding()", "Method Started");
      }
      
      String encoding = fDBManager.getDBEncoding(this);
      
      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "getDBEncoding()", "Method Ended - return value = " + encoding);
      }      
     return encoding;
  }  
  
  /**
   * Leaves the decision to the manager, so the same SQLException can get different answers for
   * different products.
   */
  public boolean shouldRollbackTransaction(SQLException exception)
  {      
      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "shouldRollbackTransaction(SQLException exception = " + exception + ")", "Method Started");
      }
    boolean ret = fDBManager.shouldRollbackTransaction(exception);

      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "shouldRollbackTransaction(SQLException exception = " + exception + ")", "Method Ended - return value = " + ret);
      }

    return ret;
  }

  /**
   * Changing the flag after construction does not close or release a connection already kept by
   * createManager, because this class reads the flag only during detection.
   */
  public void setIsExternalConn(boolean conn) {
      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "setIsExternalConn(boolean conn = " + conn + ")", "Method Started");
      }

    fIsExternalConn = conn;

      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "setIsExternalConn(boolean conn = " + conn + ")", "Method Ended");
      }
  }

  /**
   * Reflects the last value set, either by a constructor or by setIsExternalConn.
   */
  public boolean getIsExternalConn() {
      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "getIsExternalConn()", "Method Started");
      }

      if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, "DBContext", "getIsExternalConn()", "Method Ended - return value = " + fIsExternalConn);
      }
    return fIsExternalConn;
  }
  
  /**
   * The manager's error object, the same one that getTable, getTemplateTable and getView fill with
   * a code and the failing name before they throw.
   */
  public DBError getError() {
      return fDBManager.getError();
  }
  
}
