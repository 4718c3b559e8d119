/*
 * Manages one JDBC connection and a set of registered instance caches for persistence work.
 * Connections come either from a data source looked up through JNDI or from a driver URL. Nested
 * connect calls are counted, so normally only the outermost call gets a connection, and only the
 * matching last close flushes the caches and closes it. beforeCompletion writes each cache's dirty
 * objects, and afterCompletion reports commit or rollback to the caches and then closes the
 * connection. The first setConnection since class load reads the database metadata once to choose
 * a system code, LOB access codes, batch support, locking SQL fragments and an isolation
 * qualifier. Callers must pair each connect with a close and complete pending updates before a new
 * connection is set.
 */
package com.ibm.wbimonitor.persistence;

import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.util.EQTr;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Fills the protected DbSystem fields (_dbSystem, LOB method codes, _dbIsolationQualifier) during
 * detection in setConnection. The per-instance counters are updated without synchronization; only
 * the one-time detection block takes a lock.
 */
public class TomConnection extends DbSystem implements PersistenceManagerInterface
{
   public static final String COPYRIGHT = "Copyright Example Holdings 2007, 2009.";

   private static final TraceComponent tc = EQTr.register(TomConnection.class, "com.ibm.wbimonitor.persistence.logging");

    /**
     * Filled by getNewCache. beforeCompletion flushes these caches in list order, and
     * afterCompletion passes each one the commit or rollback outcome.
     */
    private List<TomInstanceCache> caches = new ArrayList<TomInstanceCache>();
    /**
     * Callers set this through setUncommittedDbUpdates, and only afterCompletion clears it.
     * setConnection asserts it is false, so pending updates must be completed before the
     * connection is replaced.
     */
    private boolean hasUncommittedDbUpdates = false;
    
    /**
     * Static, so all instances share it. It takes the value reported by the first connection's
     * metadata, then several product branches force it to false. supportsBatchUpdates() returns
     * it.
     */
    private static boolean supportsBatchUpdates = false;
    
    /**
     * Holds schemaName plus a trailing dot, or the empty string when no schema is set;
     * setSchemaName keeps the two in step.
     */
    String schemaPrefix = "";
    
    private static boolean _supportsBatchUpdates = false;

    /**
     * Null until a connect succeeds, and null again after afterCompletion closes the connection.
     */
    private Connection con;
	/**
	 * Resolved by lookupDataSource on the first connectToDataSource call and reused by every later
	 * call on this instance.
	 */
	private DataSource dataSource = null;
	private String schemaName;

	/**
	 * Built in the constructor with one table entry; getQueryInfoManager returns this same object.
	 */
	private QueryInfoManager queryInfoManager;
	
	/**
	 * Connect calls minus close calls. A connection is fetched when the count reaches 1 and
	 * released when it drops back to 0.
	 */
	private int connections = 0;
	/**
	 * Connect calls since the last flush. beforeCompletion resets it to 0, and a value above 10000
	 * makes the connect methods force a flush and reconnect.
	 */
	private int active_objects = 0;
	/**
	 * Records whether connectToDB has loaded the driver class. It is per instance, so each new
	 * instance loads the class once more.
	 */
	private boolean init = false;

	static {
		// Runs once at class load and writes a fixed source-identification line to the debug
		// trace, but only when debug tracing is enabled.
		if (tc.isDebugEnabled()) {
			EQTr.debug(tc, "init", "Source info: @(#)MONSRVR/ws/code/ErrorQ/src/com/ibm/wbimonitor/persistence/TomConnection.java, mon.Error_Queue, MON62.MONSRVR, o0906.02 1.10");
		}
	}

    /**
     * Installs a serializer through a static setter on TomObjectBase, so the effect reaches beyond
     * this instance. It then registers one table entry in a fresh QueryInfoManager; no connection
     * is opened here.
     */
    public TomConnection() {
    	super();
    	
    	EQTr.entry(tc, "TomConnection()");

    	TomObjectBase.setSerializer(new SerializerDeserializer());

    	queryInfoManager = new QueryInfoManager();
        queryInfoManager.addTableInfo(ErrorQueueViewInfo.getEqFeIdsQueryTableInfo());
        
        EQTr.exit(tc, "TomConnection()");
    }

    
    
    /**
     * Looks up a fixed JNDI name in the default initial context. A failed lookup throws
     * NamingException, which connectToDataSource wraps in PersistenceException.
     */
    private void lookupDataSource() throws NamingException {
    	EQTr.entry(tc, "lookupDataSource()", new Object[0]);
    	Context initCtx = new InitialContext();
        dataSource = (DataSource)initCtx.lookup("jdbc/wbm/MonitorDatabase");    	
    }


    /**
     * Opens or reuses the connection. Example with no flushes: the first call leaves connections
     * at 1 and active_objects at 1 and fetches a connection; a nested second call makes them 2 and
     * 2 and reuses it. On a reused call the schemaName argument is ignored, because setSchemaName
     * runs only when a connection is fetched.
     */
    public void connectToDataSource(String schemaName) throws PersistenceException {

    	EQTr.entry(tc, "connectToDataSource(schemaName)", new Object[]{schemaName});
    	connections++;
    	active_objects++;
    	EQTr.debug(tc, "connectToDataSource(schemaName)", "connections " + connections + " : active " + active_objects);
    	// After more than 10000 connects with no flush, this flushes the caches, reports commit to
    	// them and closes the connection. Zeroing active_objects then makes the check below fetch
    	// a fresh connection. For example, the 10001st call flushes, closes and reconnects.
    	if (active_objects > 10000)
		{
    		try {
    			beforeCompletion();
    			afterCompletion(true);
    	    	active_objects = 0; 
    		} catch (SQLException e) {
    			com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.TomConnection.closeDataSourceConnection", "1:170:1.10", this);
    			PersistenceException pe = new PersistenceException(e);
    	    	EQTr.exception(tc, "connectToDataSource(schemaName)", e); 
    			throw pe;
    		}
		}
    	

    	// active_objects was just incremented, so it is 0 here only right after the forced flush
    	// above. In every other case only the outermost call, with connections at 1, fetches a
    	// connection.
    	if ((connections == 1) || (active_objects == 0))
		{
	    	try {

				// The lookup result is cached in the field, so later calls skip JNDI.
				if (dataSource == null) {
					lookupDataSource();
				}
				// setConnection declares no checked exceptions, so anything it throws is unchecked
				// and passes to the caller unwrapped, outside both catch blocks.
				setConnection(dataSource.getConnection());
				setSchemaName(schemaName);

			} catch (SQLException e) {
    			com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.TomConnection.connectToDataSource", "1:190:1.10",
    			this);
    			PersistenceException pe = new PersistenceException(e);
    	    	EQTr.exception(tc, "connectToDataSource(schemaName)", e); 
    			throw pe;
    		} catch (NamingException e) {

    			com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.TomConnection.connectToDataSource", "1:198:1.10",
    			this);
    			PersistenceException pe = new PersistenceException(e);
    	    	EQTr.exception(tc, "connectToDataSource(schemaName)", e); 
    			throw pe;
    		}
 		}
    	
    	EQTr.exit(tc, "connectToDataSource(schemaName)"); 
    }


    /**
     * Undoes one connect call. Only when the count reaches 0 are the caches flushed and told to
     * commit, and the connection closed. An extra close takes the count below 0 and does nothing
     * else.
     */
    public void closeDataSourceConnection() throws PersistenceException {
    	EQTr.entry(tc, "closeDataSourceConnection()" );
    	connections--;
    	EQTr.debug(tc, "closeDataSourceConnection()", "connections " + connections + " : active " + active_objects);
    	if (connections == 0)
		{
	    	try {
				// The flush must come before afterCompletion, because afterCompletion closes the
				// connection the flush writes through. A RuntimeException during the flush is
				// rolled back inside beforeCompletion and propagates unwrapped.
				beforeCompletion();
				afterCompletion(true);
			} catch (SQLException e) 
	    		{
	    		com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.TomConnection.closeDataSourceConnection", "1:237:1.10",
	    				this);
	    		PersistenceException pe = new PersistenceException(e);
	        	EQTr.exception(tc, "closeDataSourceConnection()", e); 
	    		throw pe;
	    		}
		}
    	EQTr.exit(tc, "closeDataSourceConnection()" );
    }
    
    
    
	/**
	 * Follows the same counting and forced-flush rules as connectToDataSource, but connects
	 * through DriverManager with a URL built from host, port and database name.
	 */
	public void connectToDB(String dbname, String schemaName, String hostName,
			String port, String userName, String password) throws PersistenceException {

		// the password is masked in the trace
		EQTr.entry(tc, "connectToDB(dbname, schemaName, hostName, port, userName, password)", dbname, schemaName, hostName, port, userName, "********");
		connections++;
		active_objects++;
	    EQTr.debug(tc, "connectToDB(dbname, schemaName, hostName, port, userName, password)", "connections " + connections + " : active " + active_objects);
	    // Applies the same forced flush as connectToDataSource once more than 10000 connects have
	    // passed without a flush.
	    if (active_objects > 10000)
		{
	    	try {
	    		beforeCompletion();
	    		afterCompletion(true);
	        	active_objects = 0; 
			} catch (SQLException e) {
	    		com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.TomConnection.closeDataSourceConnection", "1:277:1.10",
	    				this);
	    		PersistenceException pe = new PersistenceException(e);
	        	EQTr.exception(tc, "connectToDB(dbname, schemaName, hostName, port, userName, password)", e); 
	    		throw pe;
			}
		}
	    
	    // As in connectToDataSource, only the outermost call, or the call right after a forced
	    // flush, builds a new connection.
	    if ((connections == 1) || (active_objects == 0))
		{
		// connect to DB
		Connection con = null;
		
	    try {
		   	// The driver class is loaded so DriverManager can resolve the URL; the init flag skips
		   	// the load on later calls on this instance.
		   	if (init == false)
	    	{
		  	  Class.forName( "com.ibm.db2.jcc.DB2Driver");
	    	  init = true;
	    	} 
		    	
		    con = DriverManager.getConnection(
		    		"jdbc:db2://" + hostName + ":" + port + "/" + dbname,
		    		userName, password);
			
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.TomConnection.connectToDB", "1:301:1.10",
					this);
	    	EQTr.exception(tc, "connectToDB(dbname, schemaName, hostName, port, userName, password)", e); 
			throw new PersistenceException(e);
		} 

		// Reached only with a non-null connection, because every failure above throws.
		setConnection(con);
		setSchemaName(schemaName);
		
		}
    	EQTr.exit(tc, "connectToDB(dbname, schemaName, hostName, port, userName, password)");
	}

	/**
	 * Flushes every cache and resets active_objects, but does not close the connection or report
	 * an outcome to the caches, so the written work stays in the open transaction.
	 */
	public void checkpoint() throws SQLException {
		EQTr.entry(tc, "checkpoint()");
		
		beforeCompletion();
		
		EQTr.exit(tc, "checkpoint()");
	}

    /**
     * Returns the name last given to setSchemaName, which may be null.
     */
    public String getSchema()
    {
        return schemaName;
    }

	
	
	/**
	 * @return the current Connection object, or null if it has been closed.
	 */
	public Connection getConnection() {
		return con;
	}

	
	/**
	 * Notifies all caches of the transaction outcome and closes the
	 * underlying connection.
	 *
	 * @param commit true = do commit, false = do rollback
	 */
	public final void afterCompletion(boolean commit) throws SQLException {

		if (TraceLog.isTracing)
			TraceLog.entry(this + (commit ? " Commit" : " Rollback") );

		// The caches hear the outcome before the connection is closed.
		for (TomInstanceCache cache : caches) {
			cache.afterTransactionCompletion(commit);
		}

		// Closing and nulling makes getConnection return null and lets the next connect fetch a
		// fresh connection. If close throws, con stays set and the flag below is not cleared.
		if ( con != null ) {
			con.close();
			con = null;
		}
		// Clearing the flag lets the next setConnection pass its assertion.
		hasUncommittedDbUpdates = false;

		if (TraceLog.isTracing)
			TraceLog.exit();
	}
	
	/**
	 * Flushes each cache's dirty objects through this manager. A RuntimeException from any cache
	 * triggers afterCompletion(false), which rolls back and closes the connection, and is then
	 * rethrown. A checked SQLException is not caught here.
	 */
	public final void beforeCompletion() throws SQLException {

		if (TraceLog.isTracing)
			TraceLog.entry(this);
		
		try {
			for (TomInstanceCache cache : caches) {
				cache.flushDirtyObjects(this);
			}	

		} catch (RuntimeException e) {
			
			com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.TomConnection.beforeCompletion", "1:417:1.10",
			this);
			
			if (TraceLog.isTracing)
				TraceLog.trace(TraceLogger.TYPE_DEBUG, e);
			
			// Because rollback also closes the connection, callers see getConnection return null
			// after a failed flush.
			afterCompletion(false);
			throw e;
		}
		
		// Reached only after every cache flushed. This resets the count that the connect methods
		// compare with 10000.
		active_objects = 0;

		if (TraceLog.isTracing)
			TraceLog.exit();

	}
	
    /**
     * @see com.ibm.wbimonitor.persistence.DbSystem#getDbSystem()
     */
	public short getDbSystem() {
		// Delegates to the static accessor in DbSystem rather than reading an instance field.
		return DbSystem.getDbSystemStatic();
	}
	
	/**
	 * Locking clause returned by getForUpdateString. It defaults to " FOR UPDATE" and some
	 * detection branches replace it; because it is static, one value serves all instances.
	 */
	private static String dbSystemForUpdateString = " FOR UPDATE";
	/**
	 * Locking hint returned by getForUpdateHint. It stays empty unless detection takes the branch
	 * that moves locking into this hint and empties the clause.
	 */
	private static String dbSystemForUpdateHint = "";
    /**
     * Marks finished detection. It is volatile so the unlocked first check in setConnection sees
     * the write.
     */
    private static volatile Boolean dbSystemSemaphore = false;
    /**
     * Guards the one-time detection so only one thread runs it.
     */
    private static final Object dbSystemLock = new Object();
    public String getForUpdateHint() {
    	return dbSystemForUpdateHint;
    }

    public final String getForUpdateString() {
    	return dbSystemForUpdateString;
    }

    public final QueryInfoManager getQueryInfoManager() {
    	return queryInfoManager;
    }

    
    /**
     * Example: null gives the prefix "", and "MON" gives "MON.".
     */
    public void setSchemaName(String schemaName) {
    	this.schemaName = schemaName;
    	if (schemaName == null)
            schemaPrefix = "";
        else
            schemaPrefix = schemaName + ".";		
    }
    
    public final String getSchemaPrefix() {
        return schemaPrefix;
    }
    
    /**
     * Callers mark pending writes here; setConnection asserts none remain.
     */
    public final void setUncommittedDbUpdates(boolean uncommittedDbUpdates) {
        hasUncommittedDbUpdates = uncommittedDbUpdates;
    }
    final boolean hasUncommittedDbUpdates() {
        return hasUncommittedDbUpdates;
    }
    
    public boolean supportsBatchUpdates() {
        return supportsBatchUpdates;
    }
    
    /**
     * Installs con as the current connection, and on the first call since class load inspects its
     * metadata to choose the database settings. The first assertion fails if updates from the
     * previous connection are still pending.
     */
    public final void setConnection(final Connection con) {

    	if ( TraceLog.isTracing ) 
    		TraceLog.entry(this);
        
        Assert.assertion(!hasUncommittedDbUpdates, "Uncommitted updates - forgot before/afterCompletion?");

        Assert.assertion(con != null , "con != null");
        // The connection is assigned before detection, so if detection throws, this connection is
        // still held until afterCompletion closes it.
        this.con = con;
        
        // Uses double-checked locking: an unlocked test first, then a locked retest so only one
        // thread detects. The flag is set last, so a thrown unsupported-system error leaves it
        // false and the next call retries detection.
        if (dbSystemSemaphore == false) { // the database system is determined only once
            synchronized (dbSystemLock) 
            {
                if (dbSystemSemaphore == false)
                {
                    
                    try 
                    {
                        // The metadata value is read first; several branches below override it
                        // with false.
                        DatabaseMetaData metaData = con.getMetaData();
                        supportsBatchUpdates = metaData.supportsBatchUpdates();
                        String productName = metaData.getDatabaseProductName();
                        
                        if (TraceLog.isTracing) {
                            TraceLog.trace(TraceLogger.TYPE_DEBUG,         "DB product name        : " + productName); 
                            TraceLog.trace(TraceLogger.TYPE_DEBUG,         "DB product version     : " + metaData.getDatabaseProductVersion()); 
                            TraceLog.trace(TraceLogger.TYPE_DEBUG,         "JDBC driver name       : " + metaData.getDriverName()); 
                            TraceLog.trace(TraceLogger.TYPE_DEBUG,         "JDBC driver version    : " + metaData.getDriverVersion()); 
                            TraceLog.trace(TraceLogger.TYPE_DEBUG,         "JDBC user name         : " + metaData.getUserName()); 
                            TraceLog.trace(TraceLogger.TYPE_DEBUG,         "JDBC max connections   : " + metaData.getMaxConnections()); 
                            TraceLog.trace(TraceLogger.TYPE_DEBUG,         "DB supports batch mode : " + supportsBatchUpdates); 
                        }
                        
                        // Branch order matters. This exact name and the exact-name and prefix test
                        // that follows both run before the broader prefix test further down, which
                        // would also match them.
                        if ("DB2 UDB for AS/400".equals(productName) )
                        {
                            if (TraceLog.isTracing)
                                TraceLog.trace(TraceLogger.TYPE_DEBUG, "JDBC driver URL: " + metaData.getURL());
                            _dbSystem = 13;
                            // This version prefix is rejected after _dbSystem is already set, and
                            // the detection flag stays false.
                            if (metaData.getDatabaseProductVersion().startsWith("05.01"))
                            {
                            	throw new TomException("Unsupported DB System: " + productName + metaData.getDatabaseProductVersion() );
                            }

                            // This branch overrides the metadata batch support and sets its own
                            // LOB access codes.
                            supportsBatchUpdates = false;
                            _blobSetMethod           = 2;
                            _blobGetMethod           = 1;
                            _clobSetMethod           = 2;
                            _clobGetMethod           = 1;
                            setDefaultQueryIsolationLevelDb2(); 
                        }
                        else
                            if ( ("DB2".equals(productName)) || productName.startsWith("DSN"))
                            {
                                String dbVersion = metaData.getDatabaseProductVersion();

                                // Versions starting "06." are rejected. Versions starting "07." or
                                // "DSN07" get one locking clause and code, and every other version
                                // gets another.
                                if (dbVersion.startsWith("06."))
                                {
                                	throw new TomException("Unsupported DB System: " + productName + " " + dbVersion );
                                } else {
                                	if (dbVersion.startsWith("07.") || dbVersion.startsWith("DSN07"))
                                	{
		                                if (TraceLog.isTracing)
		                                    TraceLog.trace(TraceLogger.TYPE_DEBUG, "JDBC driver URL: " + metaData.getURL());
		                             
		                                _dbSystem = 4;
		                                
		                                dbSystemForUpdateString = " FOR UPDATE WITH RS KEEP UPDATE LOCKS";
                                	} else {
		                                if (TraceLog.isTracing)
		                                    TraceLog.trace(TraceLogger.TYPE_DEBUG, "JDBC driver URL: " + metaData.getURL());
		                                _dbSystem = 18;
		                                
		                                dbSystemForUpdateString = " FOR UPDATE WITH RS USE AND KEEP UPDATE LOCKS";
                                         }
                               
                                // These LOB codes apply to both version sub-branches.
                                _blobSetMethod           = 2;
                                _blobGetMethod           = 1;
                                _clobSetMethod           = 1;
                                _clobGetMethod           = 1;
                                setDefaultQueryIsolationLevelDb2(); 
                                }

                               
                            } else 
                            if (productName.startsWith("DB2")) {
                                if (TraceLog.isTracing)
                                    TraceLog.trace(TraceLogger.TYPE_DEBUG, "JDBC driver URL: " + metaData.getURL());
                                _dbSystem = 1;
                                _blobSetMethod           = 2;
                                _blobGetMethod           = 1;
                                _clobSetMethod           = 2;
                                _clobGetMethod           = 1;
                                setDefaultQueryIsolationLevelDb2(); 
                            } else 
                            if (productName.startsWith("Oracle")) {
                                String versionStr = metaData.getDatabaseProductVersion();
                                String url = metaData.getURL();

                                if (TraceLog.isTracing) {
                                    // The URL is traced shortened to its first 15 characters when
                                    // it is longer than 16. For example, a 40-character URL shows
                                    // substring(0,15), while a 16-character URL is printed whole.
                                    if ( (url != null) && (url.length() > 16))
                                      TraceLog.trace(TraceLogger.TYPE_DEBUG, "JDBC driver URL(short): " + url.substring(0,15));
                                    else
                                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "JDBC driver URL: " + url);
                                }

                                // One version prefix is rejected. The next prefix chooses a code
                                // by the URL's subprotocol, and a URL containing neither leaves
                                // _dbSystem as it was. Any other version gets code 10.
                                if (versionStr.startsWith("Oracle8i")) {
                                	throw new TomException("Unsupported DB System: " + productName + " " + metaData.getDatabaseProductVersion());
                                } else if (versionStr.startsWith("Oracle9i"))
                                {
                                    if (-1 != url.indexOf("jdbc:oracle:oci") ) {
                                        _dbSystem = 11;
                                    } else 
                                        if (-1 != url.indexOf("jdbc:oracle:thin")  ) {
                                            _dbSystem = 10;
                                    }
                                }
                                else {  // assume Oracle 10g

                                    _dbSystem = 10;
                                    
                                    TraceLog.trace(TraceLogger.TYPE_DEBUG, "Oracle10g: set dbsystem to oracle9i thin " + _dbSystem );
                                    
                                } 

                                // Branch defaults are set first, and then the set codes become 4
                                // when _dbSystem is 10, so the order of these two steps matters.
                                _blobSetMethod = 3;
                                _clobSetMethod = 3;
                                _blobGetMethod = 2;
                                _clobGetMethod = 2;
                                
                                if (_dbSystem == 10) {
                                    _blobSetMethod = 4;
                                    _clobSetMethod = 4;
                                }

                                supportsBatchUpdates = false;
                             } else    
                                 if (productName.startsWith("DBMS:db2j")) {    
                                     _dbSystem = 3;
                                     dbSystemForUpdateString = " FOR UPDATE OF VERSION_ID";
                                     _blobSetMethod           = 1;
                                     _blobGetMethod           = 1;
                                     _clobSetMethod           = 1;
                                     _clobGetMethod           = 1;
                                     setDefaultQueryIsolationLevelDb2(); 
                                } else 
                                    if (productName.startsWith("Apache Derby")) {
                                        _dbSystem = 17;
                                        _blobSetMethod = 5;
                                        _blobGetMethod = 3;
                                        _clobSetMethod = 5;
                                        _clobGetMethod = 3;
                                        supportsBatchUpdates = false;
                                        setDefaultQueryIsolationLevelDb2(); 
                                }
                                        else 
                                            if (productName.startsWith("Adaptive Server Enterprise")
                                                    || productName.startsWith("Sybase SQL Server"))
                                            {
                                                // Versions starting with the two listed prefixes are
                                                // rejected. All others get code 5 and the isolation
                                                // qualifier from
                                                // setDefaultQueryIsolationLevelSybase.
                                                String dbVersion = metaData.getDatabaseProductVersion();
                                                
                                                if (dbVersion.startsWith("Adaptive Server Enterprise/11.9.2")
                                                        || dbVersion.startsWith("Adaptive Server Enterprise/12.0"))
                                                {
                                                	throw new TomException("Unsupported DB System: " + productName + " " + metaData.getDatabaseProductVersion());
                                                }
                                                _dbSystem = 5;
                                                _blobSetMethod           = 1;
                                                _blobGetMethod           = 1;
                                                _clobSetMethod           = 1;
                                                _clobGetMethod           = 1;
                                               supportsBatchUpdates = false;
                                                setDefaultQueryIsolationLevelSybase();
                                            } else { 
                                            if ("Microsoft SQL Server".equals(productName) )
                                            {
                                            	String dbVersion = metaData.getDatabaseProductVersion();
                                                // Only the listed version prefixes are accepted.
                                                // This branch moves locking from the trailing clause
                                                // into a table hint by emptying the clause.
                                                if (dbVersion.startsWith("Microsoft SQL Server  2000") || dbVersion.startsWith("08.") )
                                                {
                                                    _dbSystem = 14;
                                                    dbSystemForUpdateHint = " WITH (UPDLOCK,ROWLOCK) ";
                                                    dbSystemForUpdateString = "";

                                                    supportsBatchUpdates = false;
                                                    _blobSetMethod           = 1;
                                                    _blobGetMethod           = 1;
                                                    _clobSetMethod           = 1;
                                                    _clobGetMethod           = 1;
                                                    setDefaultQueryIsolationLevelSqlServer();
                                                } else
                                                {
                                                	throw new TomException("Unsupported DB System: " + productName + " " + dbVersion);
                                                }
                                            } else {
                                                if ("Informix Dynamic Server".equals(productName))
                                                {
                                                    String dbVersion = metaData.getDatabaseProductVersion();
                                                    // Only the listed version prefixes are accepted. No
                                                    // isolation method runs here, so
                                                    // _dbIsolationQualifier keeps whatever it already
                                                    // held.
                                                    if (dbVersion.startsWith("9.4") || dbVersion.startsWith("10.") ) {
                                                        _dbSystem = 16;
                                                        supportsBatchUpdates = false;
                                                        
                                                        _blobSetMethod           = 3;
                                                        _blobGetMethod           = 1;
                                                        _clobSetMethod           = 1;
                                                        _clobGetMethod           = 1;
                                                    } else
                                                    {                                                    
                                                    	throw new TomException("Unsupported DB System: " + productName + " " + dbVersion);
                                                    }
                                                }
                                                else {
                                                	// Any product name not matched above is rejected.
                                                	throw new TomException("Unsupported DB System: " + productName );
                                                }
                                            }
                                            }

                        if (TraceLog.isTracing)
                        {
	                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "DB batch mode(adj): " + supportsBatchUpdates);
	                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "DB for upd hint   : " + dbSystemForUpdateHint);
	                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "DB for upd string : " + dbSystemForUpdateString);
	                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "DB iso qualifier  : " + _dbIsolationQualifier);
                        }
	                // Set only after every branch has succeeded.
	                dbSystemSemaphore = true; // set after determining the DB system
                }
                catch(SQLException e) {
            		com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.TomConnection.setConnection", "1:1034:1.10",
            		this);
                    // SQLException from the metadata calls is wrapped in TomSQLException, which
                    // must be unchecked to pass the throws-free signature.
                    throw new TomSQLException(e);
                }
            }
        }
        }
        // Checked on every call, even when detection is skipped, so it relies on _dbSystem still
        // holding the earlier result.
        Assert.assertion(_dbSystem != 0, "Could recognize the database system");
        
        if (TraceLog.isTracing)
        {
            TraceLog.exit(String.valueOf(_dbSystem));
        }
    }
    
    /**
     * Optional static override for the isolation level. When it is non-null, each method below
     * trims it, stores the trimmed value back, and matches it exactly against UR, CS, RS or the
     * string "null".
     */
    private static String queryIsolationProperty = null;
    /**
     * Starts from the uncommitted-read default. Example: " CS " trims to "CS" and gives " WITH
     * CS"; "null" sets the qualifier to Java null; "XX" keeps " WITH UR" and only writes a trace
     * line.
     */
    private void setDefaultQueryIsolationLevelDb2() {
        _dbIsolationQualifier = " WITH UR";
        if ( queryIsolationProperty != null )
        {
            queryIsolationProperty = queryIsolationProperty.trim();
            if ( "UR".equals(queryIsolationProperty))
                _dbIsolationQualifier = " WITH UR"; 
            else if ( "CS".equals(queryIsolationProperty))
                _dbIsolationQualifier = " WITH CS";
            else if ( "RS".equals(queryIsolationProperty))
                _dbIsolationQualifier = " WITH RS";
            else if ( "null".equals(queryIsolationProperty))
                _dbIsolationQualifier = null;
            else
            {
                if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "Unrecognized query isolation level: " + queryIsolationProperty );
            }
        }
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "WI queries run with: " + _dbIsolationQualifier);
        }
    }

    /**
     * Applies the same mapping in table-hint form, so CS gives READCOMMITTED and RS gives
     * REPEATABLEREAD, with READUNCOMMITTED as the default.
     */
    private void setDefaultQueryIsolationLevelSqlServer() {
        _dbIsolationQualifier = " WITH (READUNCOMMITTED) ";
        if ( queryIsolationProperty != null )
        {
            queryIsolationProperty = queryIsolationProperty.trim();
            if ( "UR".equals(queryIsolationProperty))
                _dbIsolationQualifier = " WITH (READUNCOMMITTED) "; 
            else if ( "CS".equals(queryIsolationProperty))
                _dbIsolationQualifier = " WITH (READCOMMITTED) ";
            else if ( "RS".equals(queryIsolationProperty))
                _dbIsolationQualifier = " WITH (REPEATABLEREAD) ";
            else if ( "null".equals(queryIsolationProperty))
                _dbIsolationQualifier = null;
            else
            {
                if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "Unrecognized query isolation level: " + queryIsolationProperty );
            }
        }
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "WI queries run with: " + _dbIsolationQualifier);
        }
    }
    /**
     * Maps only to levels 0 and 1. RS is traced as unsupported and the level-0 default stays.
     */
    private void setDefaultQueryIsolationLevelSybase() {
        _dbIsolationQualifier = " AT ISOLATION 0";
        if ( queryIsolationProperty != null )
        {
            queryIsolationProperty = queryIsolationProperty.trim();
            if ( "UR".equals(queryIsolationProperty))
                _dbIsolationQualifier = " AT ISOLATION 0"; 
            else if ( "CS".equals(queryIsolationProperty))
                _dbIsolationQualifier = " AT ISOLATION 1";
            else if ( "RS".equals(queryIsolationProperty))
            {
                if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_EVENT, "Unsupported query isolation level for Sybase: " + queryIsolationProperty );
            }
            else if ( "null".equals(queryIsolationProperty))
                _dbIsolationQualifier = null;
            else
            {
                if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "Unrecognized query isolation level: " + queryIsolationProperty );
            }
        }
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "WI queries run with: " + _dbIsolationQualifier);
        }
    }
    
    
    
 

	/**
	 * Creates a cache for instanceId with null as the third constructor argument, and registers it
	 * so later flushes and completions include it.
	 */
	public TomCacheBase getNewCache( String instanceId, boolean hasLOBCols ) {
    	EQTr.entry(tc, "getNewCache(name, hasLOBCols)", instanceId, hasLOBCols);
    	
        TomInstanceCache cache = new TomInstanceCache(instanceId, hasLOBCols, null);
        caches.add(cache); 
        
    	EQTr.exit(tc, "getNewCache(name, hasLOBCols)", cache);
        return cache;
    }


}
