package com.ibm.wbimonitor.router.persistence.spi;

import com.ibm.wbimonitor.persistence.spi.DatabaseType;
import com.ibm.wbimonitor.persistence.spi.MonitorPersistenceException;
import com.ibm.wbimonitor.router.persistence.withoutxct.EventPersistenceManagerImplDB2;
import com.ibm.wbimonitor.router.persistence.withoutxct.EventPersistenceManagerImplDB2ForZ;
import com.ibm.wbimonitor.router.persistence.withoutxct.EventPersistenceManagerImplDB2_91ForZ;
import com.ibm.wbimonitor.router.persistence.withoutxct.EventPersistenceManagerImplDerby;
import com.ibm.wbimonitor.router.persistence.withoutxct.EventPersistenceManagerImplGeneric;
import com.ibm.wbimonitor.router.persistence.withoutxct.EventPersistenceManagerImplOracle;
import com.ibm.wbimonitor.router.persistence.withoutxct.EventPersistenceManagerImplSQLServer;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Factory for creating an <code>EventPersistenceManager</code>
 */
public class EventPersistenceManagerFactory {

    private static final String CLASS_NAME = EventPersistenceManagerFactory.class.getName();

	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2013.";

	private static final Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.router.persistence.spi.messages");
	
	
	/**
	 * Check if the table of the specified name exists.
	 * @param ds the data source. If this parameter is<code>null</code> a datasource will be looked up with the <code>jndiName</code> parameter
	 * @param jndiName the JNDI name of the datasource to be used if <code>ds</code> is <code>null</code>
	 * @param schema the schema of the table
	 * @param tableName the name of the table
	 * @return <code>true</code> if the table exists
	 * @throws EventPersistenceException
	 */
	public static boolean doesTableExist(DataSource ds, String jndiName, String schema, String tableName) throws EventPersistenceException {
		Connection sourceConn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			if( ds == null ){
				Context ctx = new InitialContext();
				try {
					ds = (DataSource)ctx.lookup (jndiName);
				} finally {
					ctx.close();
				}
			}

			sourceConn = ds.getConnection();	
			String sql;
			String[] params;
			// The database type is resolved from the JNDI name even when ds is given, so jndiName
			// must be set in either case.
			DatabaseType databaseType = DatabaseType.getDatabaseType(jndiName);
			switch(databaseType.getMajorDatabaseType()) {
			case DB2:
			case DB2_Z:
				sql = "SELECT * FROM SYSIBM.SYSTABLES WHERE NAME = ? and CREATOR = ?";
				params = new String[] {tableName, schema};
				break;
			case SQL_SRV:
				sql = "select * from sys.tables t, sys.schemas s where s.schema_id = t.schema_id and t.name = ? and s.name = ?";
				params = new String[] {tableName, schema};
				break;
			case ORACLE:
				sql = "select * from all_tables where owner = ? and TABLE_NAME = ?";
				// Oracle's query filters on owner first, so the parameter order here is the
				// reverse of the other branches.
				params = new String[] {schema, tableName};
				break;
			default:
			    // Unsupported types return false without querying. The create(..., long version)
			    // overload then falls back to INCOMING_EVENTS. The connection opened above is
			    // still closed by the finally block.
			    return false; // default return always false
			}
	        if (logger.isLoggable(Level.FINEST)) {
	            logger.logp(Level.FINEST, CLASS_NAME, "doesTableExist", "sql=" + sql);
	        }
			pstmt = sourceConn.prepareStatement(sql);
			// JDBC parameter indexes start at 1, hence i + 1.
			for (int i = 0; i < params.length; i++) {
				pstmt.setString(i + 1, params[i]);
			}
			rs = pstmt.executeQuery();
			// Any matching row means the table exists. No rows falls through to the false return
			// after the finally block.
			if( rs.next() ){
				// The table exists
				return true;
			}
		} catch (Exception e) {
			// Every failure, including the JNDI lookup, reaches the caller as
			// EventPersistenceException.
			throw new EventPersistenceException(e);
		} finally {
            // Resources are closed in reverse order of opening, each in its own try. A failing
            // close is only reported to FFDC, so it cannot skip the later closes or replace the
            // method's result or exception.
            try {
                if (rs != null) {
                    rs.close();
                }
            }
            catch (Exception e) {
                com.ibm.ws.ffdc.FFDCFilter.processException(e, 
                        CLASS_NAME + "::" + "doesTableExist", "0024", new Object []{sourceConn, pstmt, rs, ds, jndiName, schema, tableName});
            }
            try {
                if (pstmt != null) {
                    pstmt.close();
                }
            }
            catch (Exception e) {
                com.ibm.ws.ffdc.FFDCFilter.processException(e, 
                        CLASS_NAME + "::" + "doesTableExist", "0025", new Object []{sourceConn, pstmt, rs, ds, jndiName, schema, tableName});
            }
            try {
                if (sourceConn != null) {
                    sourceConn.close();
                }
            }
            catch (Exception e) {
                com.ibm.ws.ffdc.FFDCFilter.processException(e, 
                        CLASS_NAME + "::" + "doesTableExist", "0026", new Object []{sourceConn, pstmt, rs, ds, jndiName, schema, tableName});
            }
        }
		return false;
	}
	
	/**
	 * @deprecated
	 * Wrapper around {@link #create(DataSource, String, String, String)}
	 * 
	 * @param schema the schema that the table will reside in
	 * @return an EventPersistenceManager
	 * @throws NamingException
	 */
	@Deprecated
	public static EventPersistenceManager create(String schema) throws NamingException  {
		// Uses the default Monitor JNDI name and the INCOMING_EVENTS table.
		return EventPersistenceManagerFactory.create(null, "jdbc/wbm/MonitorDatabase", schema,  "INCOMING_EVENTS");
	}
	
		/**
	 * Wrapper around {@link #create(DataSource, String, String, String)}
	 * 
	 * @param ds the DataSource
	 * @param schema the schema that the table will reside in
	 * @return an EventPersistenceManager
	 * @throws NamingException
	 */
	@Deprecated
	public static EventPersistenceManager create(DataSource ds, String schema) throws NamingException  {
		return EventPersistenceManagerFactory.create(ds, "jdbc/wbm/MonitorDatabase", schema,  "INCOMING_EVENTS");
	}

	/**
	 * Wrapper around {@link #create(DataSource, String, String, String)}
	 * 
	 * @param ds the DataSource
	 * @param jndiName the jndi name of the datasource
	 * @param schema the schema that the table will reside in
	 * @return an EventPersistenceManager
	 * @throws NamingException
	 */
	@Deprecated
	public static EventPersistenceManager create(DataSource ds, String jndiName, String schema) throws NamingException  {
		return EventPersistenceManagerFactory.create(ds, jndiName, schema,  "INCOMING_EVENTS");
	}


	/**
	 * Wrapper around {@link #create(DataSource, String, String, long)} without a DataSource
	 * 
	 * @param jndiName the jndi name of the datasource
	 * @param schema the schema that the table will reside in
	 * @param version the version of the incoming event
	 * @return an EventPersistenceManager
	 * @throws NamingException
	 * @throws SQLException
	 */
	public static EventPersistenceManager create(String jndiName, String schema, long version) throws NamingException, SQLException  {
		// With a null DataSource, the table checks and the managers rely on jndiName to locate the
		// database.
		return EventPersistenceManagerFactory.create(null, jndiName, schema,  version);
	}

	/**
	 * Wrapper around {@link #create(DataSource, String,String,String)} that takes a version instead of a tableName
	 * 
	 * @param ds the DataSource
	 * @param jndiName the jndi name of the datasource
	 * @param schema the schema that the table will reside in
	 * @param version the version of the incoming event
	 * @return an EventPersistenceManager
	 * @throws NamingException
	 * @throws SQLException
	 */
	public static EventPersistenceManager create(DataSource ds, String jndiName, String schema, long version) throws NamingException, SQLException  {

		
		// Example: version 3 gives "INCOMING_EVT_3". If that table is absent, or the database type
		// is unsupported, INCOMING_EVENTS is used instead.
		String tableName = "INCOMING_EVT_" + version;
		
		try {
			if( !doesTableExist(ds,jndiName,schema,tableName) ){
				tableName = "INCOMING_EVENTS";
			}
		} catch (MonitorPersistenceException e) {
			// The persistence failure from doesTableExist is rethrown as SQLException so callers
			// only see the declared exception types.
			throw new SQLException(e);
		}

		return EventPersistenceManagerFactory.create(ds, jndiName, schema,  tableName);
	}

	/**
	 * This is the core creation method that the other create(...) methods call into
	 * 
	 * @param jndiName the jndi name of the datasource
	 * @param schema the schema that the table will reside in
	 * @param tableName the table name that the incoming event data will go into
	 * @return an EventPersistenceManager
	 * @throws NamingException
	 */
	public static EventPersistenceManager create(DataSource sourceDs, String jndiName, String schema, String tableName) throws NamingException {
	    if (logger.isLoggable(Level.FINER)) {
	        logger.entering(CLASS_NAME, "create", new Object[] { schema});
	    }
		EventPersistenceManager manager = null;

		// A system property can force the persistence implementation type
		String forcedType = System.getProperty(EventPersistenceManagerFactory.class.getName() + ".FORCED_PERSISTENCE_LAYER_TYPE");

		// A forced type skips both the database-type lookup and the XCT_ID probe. The value is
		// matched without regard to case.
		if (forcedType != null) {
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, CLASS_NAME, "create", "forcing the persistence type with " + forcedType);
			}
		    if (forcedType.equalsIgnoreCase("DB2_UDB")) {
				manager = new com.ibm.wbimonitor.router.persistence.withoutxct.EventPersistenceManagerImplDB2(sourceDs, schema, jndiName, tableName);
			} else if (forcedType.equalsIgnoreCase("DERBY")) {
				manager = new EventPersistenceManagerImplDerby(sourceDs, schema, jndiName, tableName);
			} else if (forcedType.equalsIgnoreCase("DB2_ZOS")) {
				manager = new EventPersistenceManagerImplDB2ForZ(sourceDs, schema, jndiName, tableName);
			} else if (forcedType.equalsIgnoreCase("DB2_91_ZOS")) {
				manager = new EventPersistenceManagerImplDB2_91ForZ(sourceDs, schema, jndiName, tableName);
			} else if (forcedType.equalsIgnoreCase("ORACLE")) {
				manager = new EventPersistenceManagerImplOracle(sourceDs, schema, jndiName, tableName);
			} else if (forcedType.equalsIgnoreCase("SQL_SERVER")) {
				manager = new EventPersistenceManagerImplSQLServer(sourceDs, schema, jndiName, tableName);
			} else if (forcedType.equalsIgnoreCase("GENERIC")) {
				manager = new EventPersistenceManagerImplGeneric(sourceDs, schema, jndiName, tableName);
				
			}  else if (forcedType.equalsIgnoreCase("DB2_UDB_WITH_XCT")) {
				manager = new com.ibm.wbimonitor.router.persistence.withxct.EventPersistenceManagerImplDB2(sourceDs, schema, jndiName, tableName);
			} else if (forcedType.equalsIgnoreCase("DERBY_WITH_XCT")) {
				manager = new com.ibm.wbimonitor.router.persistence.withxct.EventPersistenceManagerImplDerby(sourceDs, schema, jndiName, tableName);
			} else if (forcedType.equalsIgnoreCase("DB2_ZOS_WITH_XCT")) {
				manager = new com.ibm.wbimonitor.router.persistence.withxct.EventPersistenceManagerImplDB2ForZ(sourceDs, schema, jndiName, tableName);
			} else if (forcedType.equalsIgnoreCase("DB2_91_ZOS_WITH_XCT")) {
				manager = new com.ibm.wbimonitor.router.persistence.withxct.EventPersistenceManagerImplDB2_91ForZ(sourceDs, schema, jndiName, tableName);
			} else if (forcedType.equalsIgnoreCase("ORACLE_WITH_XCT")) {
				manager = new com.ibm.wbimonitor.router.persistence.withxct.EventPersistenceManagerImplOracle(sourceDs, schema, jndiName, tableName);
			} else if (forcedType.equalsIgnoreCase("SQL_SERVER_WITH_XCT")) {
				manager = new com.ibm.wbimonitor.router.persistence.withxct.EventPersistenceManagerImplSQLServer(sourceDs, schema, jndiName, tableName);
			} else if (forcedType.equalsIgnoreCase("GENERIC_WITH_XCT")) {
				manager = new com.ibm.wbimonitor.router.persistence.withxct.EventPersistenceManagerImplGeneric(sourceDs, schema, jndiName, tableName);
				
			} else {
				// An unrecognized forced value leaves manager null, so detection below runs as if
				// nothing were forced.
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, CLASS_NAME, "create", "attempt to force an unrecognized persisted type.  ignoring the force");
				}
			}
		}
		// Reached when no type was forced or the forced value was not recognized.
		if (manager == null) {
			// This is the normal code path, that looks up the DB type and
			// creates the right EPM based on that.
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, CLASS_NAME, "create", "persistence type was not forced");
			}

			DatabaseType databaseType;
			try {
				databaseType = DatabaseType.getDatabaseType(jndiName);
			}
			catch (MonitorPersistenceException e) {
				// NamingException has no cause-taking constructor, so initCause keeps the original
				// failure attached.
				NamingException nex = new NamingException();
				nex.initCause(e);
				throw nex;
			}
	        if (logger.isLoggable(Level.FINEST)) {
	            logger.logp(Level.FINEST, CLASS_NAME, "create", "db type is " + databaseType);
	        }

	        switch(databaseType.getMajorDatabaseType()) {
			case DB2:
				if (hasXctIdColumn(sourceDs,jndiName,schema,tableName)) {
					manager = new com.ibm.wbimonitor.router.persistence.withxct.EventPersistenceManagerImplDB2(sourceDs, schema, jndiName, tableName);
				} else {
					manager = new com.ibm.wbimonitor.router.persistence.withoutxct.EventPersistenceManagerImplDB2(sourceDs, schema, jndiName, tableName);
				}
				break;
				
			case DB2_Z:
				// The 9.1 level check picks the DB2_91ForZ implementations. Older z/OS levels use
				// the DB2ForZ ones.
				if (databaseType.isAtLeastLevel(9, 1)) {
					// This is DB2 9.1+ for Z/OS
					if (hasXctIdColumn(sourceDs,jndiName,schema,tableName)) {
						manager = new com.ibm.wbimonitor.router.persistence.withxct.EventPersistenceManagerImplDB2_91ForZ(sourceDs, schema, jndiName, tableName);
					} else {
						manager = new com.ibm.wbimonitor.router.persistence.withoutxct.EventPersistenceManagerImplDB2_91ForZ(sourceDs, schema, jndiName, tableName);
					}
				} else {
					// This is DB2 < 9.1 for Z/OS
					if (hasXctIdColumn(sourceDs,jndiName,schema,tableName)) {
						manager = new com.ibm.wbimonitor.router.persistence.withxct.EventPersistenceManagerImplDB2ForZ(sourceDs, schema, jndiName, tableName);
					} else {
						manager = new com.ibm.wbimonitor.router.persistence.withoutxct.EventPersistenceManagerImplDB2ForZ(sourceDs, schema, jndiName, tableName);
					}
				}
				break;
				
			case SQL_SRV:
				if (hasXctIdColumn(sourceDs,jndiName,schema,tableName)) {
					manager = new com.ibm.wbimonitor.router.persistence.withxct.EventPersistenceManagerImplSQLServer(sourceDs, schema, jndiName, tableName);
				} else {
					manager = new com.ibm.wbimonitor.router.persistence.withoutxct.EventPersistenceManagerImplSQLServer(sourceDs, schema, jndiName, tableName);
				}
				break;
				
			case ORACLE:
				if (hasXctIdColumn(sourceDs,jndiName,schema,tableName)) {
					manager = new com.ibm.wbimonitor.router.persistence.withxct.EventPersistenceManagerImplOracle(sourceDs, schema, jndiName, tableName);
				} else {
					manager = new com.ibm.wbimonitor.router.persistence.withoutxct.EventPersistenceManagerImplOracle(sourceDs, schema, jndiName, tableName);
				}
				break;
				
			// Any major type not listed above gets the generic manager without XCT handling, and
			// the XCT_ID probe is not run. The Derby managers are reachable only by forcing the
			// type.
			default:
				// Unknown/unsupported dbtype.
				if (logger.isLoggable(Level.WARNING)) {
					LoggingUtil.logp(logger, Level.WARNING, CLASS_NAME, "create", "CWMRT6701W", new Object [] {databaseType, jndiName, schema});
				}
				manager = new com.ibm.wbimonitor.router.persistence.withoutxct.EventPersistenceManagerImplGeneric(sourceDs, schema, jndiName, tableName);
				break;
					
			} // End of switch statement
		} // End of "if no persistence manager was forced"
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, "create", manager);
		}
		
		return manager;
	}
	

	// Caches, per JNDI name, schema and table, whether the table has an XCT_ID column
	private static final Map<String, Boolean> jdbcJndiAndSchemaToHasXctIdColumn = Collections.synchronizedMap(new HashMap<>());


	/**
	 * Returns 'true' if the event table used to store incoming events contains
	 * an 'XCT_ID' column.
	 */
	private static boolean hasXctIdColumn(DataSource sourceDs, String jdbcJndiName, String schema, String tableName) throws NamingException {
		Boolean ret = null;
	    // Example key: "jdbc/wbm/MonitorDatabase::MON::INCOMING_EVENTS". A null part appears as
	    // "null" in the key.
	    String cacheKey = jdbcJndiName + "::" + schema + "::" + tableName;
		
		ret = jdbcJndiAndSchemaToHasXctIdColumn.get(cacheKey);
		if ( ret == null ){
			// The value is read again under the map's monitor before probing the database. A probe
			// that fails to find a cached value may still race another thread's probe; the put
			// below settles which result is kept.
			synchronized(jdbcJndiAndSchemaToHasXctIdColumn){
				ret = jdbcJndiAndSchemaToHasXctIdColumn.get(cacheKey);
			}
		}
		if ( ret == null ){
			DataSource ds = sourceDs;
			if( ds == null ){
				Context ctx = new InitialContext();
				// The JNDI lookup sits outside the try, so a NamingException propagates to the
				// caller and nothing is cached for the key.
				try {
					ds = (DataSource)ctx.lookup (jdbcJndiName);
				} finally {
					ctx.close();
				}
			}
			
			Connection sourceConn = null;
			PreparedStatement pstmt = null;
			ResultSet rs = null;
			boolean probeFailed = false;
			try {
				sourceConn = ds.getConnection();	
				// The always-false predicate returns no rows, so the query only yields the table's
				// column metadata. The schema and table name are joined into the SQL text because
				// identifiers cannot be bound as parameters.
				String sql = "SELECT * FROM " + schema + "." + tableName + " WHERE (1=0)";
		        if (logger.isLoggable(Level.FINEST)) {
		            logger.logp(Level.FINEST, CLASS_NAME, "hasXctIdColumn", "sql=" + sql);
		        }
				pstmt = sourceConn.prepareStatement(sql);
				rs = pstmt.executeQuery();
				ResultSetMetaData rsmd = rs.getMetaData();
				// Starts as false so a table without the column yields false after the scan.
				ret = Boolean.FALSE;
				for (int i = 1; i <= rsmd.getColumnCount(); ++i) {
					// The label is compared case-sensitively with "XCT_ID". Any other spelling the
					// driver reports counts as no column.
					if ("XCT_ID".equals(rsmd.getColumnLabel(i))) {
						ret = Boolean.TRUE;
						break;
					}
				}
			} catch (SQLException e) {
				com.ibm.ws.ffdc.FFDCFilter.processException(e, CLASS_NAME + "::" + "hasXctIdColumn", "0051", new Object []{ds, jdbcJndiName, schema, tableName});
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, CLASS_NAME, "hasXctIdColumn", "Stack",e);
				}
				// Assume no XCT_ID column in case of error, but do not cache it so a later call probes again.
				ret = Boolean.FALSE;
				probeFailed = true;

			} finally {
                try {
                    if (rs != null) {
                        rs.close();
                    }
                }
                catch (Exception e) {
                    com.ibm.ws.ffdc.FFDCFilter.processException(e, 
                            CLASS_NAME + "::" + "hasXctIdColumn", "0003", new Object []{sourceConn, pstmt, rs, ds, jdbcJndiName, schema, tableName});
                }
                try {
                    if (pstmt != null) {
                        pstmt.close();
                    }
                }
                catch (Exception e) {
                    com.ibm.ws.ffdc.FFDCFilter.processException(e, 
                            CLASS_NAME + "::" + "hasXctIdColumn", "0004", new Object []{sourceConn, pstmt, rs, ds, jdbcJndiName, schema, tableName});
                }
                try {
                    if (sourceConn != null) {
                        sourceConn.close();
                    }
                }
                catch (Exception e) {
                    com.ibm.ws.ffdc.FFDCFilter.processException(e, 
                            CLASS_NAME + "::" + "hasXctIdColumn", "0005", new Object []{sourceConn, pstmt, rs, ds, jdbcJndiName, schema, tableName});
                }
				
				// A synchronized map locks on itself, so holding its monitor makes this
				// check-then-put atomic with other map calls. The first thread to store a value
				// wins, and later threads adopt it, so every caller sees one answer per key.
				if (!probeFailed) synchronized (jdbcJndiAndSchemaToHasXctIdColumn) {
					if (jdbcJndiAndSchemaToHasXctIdColumn.get(cacheKey) == null){
						jdbcJndiAndSchemaToHasXctIdColumn.put(cacheKey, ret);
				        if (logger.isLoggable(Level.FINEST))
				              {logger.logp(Level.FINEST, CLASS_NAME, "hasXctIdColumn", "Adding value to cache, "+" cacheKey=" +cacheKey+ "   value="+ret);}
				    	
					}else{ // Another thread has already cached a value; use that one.
						ret = jdbcJndiAndSchemaToHasXctIdColumn.get(cacheKey);
						 if (logger.isLoggable(Level.FINEST)){
				              logger.logp(Level.FINEST, CLASS_NAME, "hasXctIdColumn", "Retrieving value from cache, "+" cacheKey=" +cacheKey+ "   value="+ret);
						 }
					}
				}
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, CLASS_NAME, "hasXctIdColumn", "Exit: ret="+ret);
		}

		return ret;
	}
}
