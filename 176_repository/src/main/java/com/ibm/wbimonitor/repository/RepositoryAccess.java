package com.ibm.wbimonitor.repository;
import com.ibm.wbimonitor.repository.beans.ActivityMetricBean;
import com.ibm.wbimonitor.repository.beans.MetricBean;
import com.ibm.wbimonitor.repository.beans.ObservationModelBean;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * This is the API Repository layer, this class encapsulates all the logic for accessing the 
 * repository and its tables
 */
public class RepositoryAccess {

	 // Static Constants
	 private static Logger logger = Logger.getLogger(RepositoryAccess.class.getName(),
		      		"com.ibm.wbimonitor.log.i18n.mqwfemitter");

	 public static final String COPYRIGHT = 
	   "Licensed Material - Property of IBM 5724-M24 " +
	   "(c) Copyright IBM Corp. 2005." +
	   " All rights reserved.  US Government Users Restricted Rights - Use, duplication or" +
	   " disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	   
	   
	 // Database type constants	 
	 private static final int DB_TYPE_DB2_NT = 1;
	 /**
	  * These codes are stored in fDBType and passed to QueryLoader with every query. Several DB2
	  * platforms share the NT code.
	  */
	 private static final int DB_TYPE_DB2_OS390 = 2;
	 private static final int DB_TYPE_ORACLE = 3;
	 
	 // Private Fields 
	 private int    		fDBType    = 0;
	 /**
	  * The schema is passed to QueryLoader with every query. Each constructor sets it before
	  * calling construct().
	  */
	 private String  		fSchema = null;
	 private DatabaseEngine fDBEngine = null;
	 private DataSource fDataSource   = null;
	 private Connection fConnection   = null; 
	 

   /**
	 * Initializes the object by invoking various internal initialization methods
	 * which must be done before the object can be used.   
	 * @throws java.sql.SQLException
	 */
	private void construct() throws SQLException {

		Connection conn = null;
		try {
						
			// In data-source mode this connection is used only for the metadata lookup and is
			// closed again in the finally block.
			conn = getConnection();
			DatabaseMetaData dbInfo = conn.getMetaData();		
			// fDBType must be set here because every later query passes it to QueryLoader. An
			// unrecognised product name throws, and the object is not built.
			fDBType = getDBType(dbInfo.getDatabaseProductName().toUpperCase());
			
			// instantiate the query engine 
			fDBEngine = new DatabaseEngine();			
			
			// create the list of queries and their related information
			QueryLoader.constructQueriesMap();
						
		} finally {
			// This runs even when the product check throws, so a data-source connection is not
			// left open after a failed construction.
			closeConnection(conn);
		}
	}

	
	/**
	 * The Constructor for the DB2 DBrepository. Note that resources are 
	 * allocated in the construct() method. 
	 * 
	 * The schema is taken from the monitor.repository.Schema system property,
	 * defaulting to REPOS.
	 * 
	 * @param ds - the datasource for repository connetions
	 * @throws java.lang.Exception
	 */
	public RepositoryAccess(DataSource ds ) throws Exception {
		// The data source must be stored before construct(), which gets its first connection
		// through getConnection().
		this.fDataSource = ds;
		// A set monitor.repository.Schema system property replaces this default.
		fSchema="REPOS";
		String property = System.getProperty("monitor.repository.Schema");
		if ( property != null )
			fSchema = property;
		construct();
	}

	/**
	 * The Constructor for the database repository. The data source enables 
	 * repository access.Note that resources are allocated in the
	 * construct() method.
	 * 
	 * @param schema -  the repository table schema name.
	 * @param ds -  the datasource for repository connetions	
	 * @throws java.sql.SQLException
	 */
	public RepositoryAccess(DataSource ds, String schema) throws SQLException {
		this.fDataSource = ds;
		// The schema is used as given. This constructor does not consult the
		// monitor.repository.Schema property.
		this.fSchema = schema;
		construct();
	}

	/**
	 * The Constructor for the database repository.
	 * 
	 * @param conn -  is the connection to the database
	 * @param schema - the repository schema name
	 * @throws IllegalArgumentException
	 * @throws java.sql.SQLException
	 */
	public RepositoryAccess(Connection conn, String schema) throws SQLException {  
		// A null connection is rejected here because getConnection() would otherwise fall back to
		// fDataSource, which this constructor leaves null.
		if ( conn == null )
			throw new IllegalArgumentException("trying to construct repository with null connection!");
		// The connection is stored before construct() so that construct() and every later query
		// run on it instead of on a data source.
		this.fConnection = conn;
		this.fSchema = schema;
		construct();
	}

	private Connection getConnection() throws SQLException {    
		// When a connection was supplied, every call returns that same connection. Otherwise each
		// call asks the data source for a new one, which closeConnection later releases.
		return (fConnection == null) ? fDataSource.getConnection() : fConnection;      
	}
	private void closeConnection(Connection conn) {    
		// Only connections obtained from the data source are closed here. A connection passed to
		// the constructor belongs to the caller and stays open for the life of this object. A null
		// connection, as left when a method returns before obtaining one, is skipped.
		if ( fConnection == null  && conn != null) { // only if local connection
			try {
				conn.close();
			} catch (SQLException e) {
				// A failure to close is recorded through FFDC and logged at FINER but never
				// rethrown, so it cannot replace the result or the exception of the calling
				// method.
				FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.RepositoryAccess.closeConnection", "164", this);
				if(logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							"closeConnection(Connection conn = "+conn,
					"Failed to close connection");
				}
			}
		}
	}

		
	/**
	 * Examine the information about the database, and determine what kind of
	 * database this is, according to one of the DB Types defined above
	 */
	private int getDBType(String dbInfo) throws SQLException {
		// Start - monitor.api.logging
		if (logger.isLoggable(Level.FINER)) {
			// Logging calls are guarded by isLoggable so that the message strings are only built
			// when FINER is enabled.
			logger.logp(Level.FINER, "RepositoryAccess",
					"getDBType(String dbInfo = " + dbInfo + ")",
			"Method Started");
		}
	// End - monitor.api.logging

		int dbType = 0;

		// The name arrives upper-cased from construct(), so the driver's capitalisation does not
		// matter. Only the exact name "DB2" maps to the OS/390 type. Every other name starting
		// with "DB2", for example "DB2/LINUX", ends up with the NT type, through the final else if
		// no earlier branch matches.
		if (dbInfo.startsWith("DB2")) {            
			if (dbInfo.equals("DB2")) {
				dbType = DB_TYPE_DB2_OS390;
			} else if (dbInfo.equals("DB2/NT")) {
				dbType = DB_TYPE_DB2_NT;
			} else if (dbInfo.equals("DB2/6000")) {
				dbType = DB_TYPE_DB2_NT;
			} else if (dbInfo.startsWith("DB2/WIN")) {
				dbType = DB_TYPE_DB2_NT;                
			} else if (dbInfo.startsWith("DB2/SUN")) {
				// Note that we don't verify the version of the product
				dbType = DB_TYPE_DB2_NT;
			} else { //Default to NT;
				dbType = DB_TYPE_DB2_NT;
			}
		} else if (dbInfo.startsWith("DSN")) {
			// A product name starting with DSN is treated as DB2 for OS/390.
			dbType = DB_TYPE_DB2_OS390;           
		} else if (dbInfo.indexOf("ORACLE")!= -1) {
			// ORACLE may appear anywhere in the name, so a reported "Oracle", upper-cased to
			// "ORACLE", is accepted.
			dbType = DB_TYPE_ORACLE;            
		} else {
			// Any other product makes construction fail, so a constructed object never keeps the
			// starting type of 0.
			throw new SQLException("Unsupported Database Detected: " + dbInfo);
		}

		// Start  monitor.api.logging
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getDBType(String dbInfo = " + dbInfo + ")",
					"Method Ended - return value = " + dbType);
		}
		// End - monitor.api.logging

		return dbType;          
	}


	/**
	 * This operation returns qualified monitoring contexts. 
	 * 
	 * @param isMonitoredEntityFlag the flag passed to the monitoring context query
	 * @return the result set of the MonitoringContextBoolean query
	 */  
	public ResultSet getMonitoringContexts(boolean isMonitoredEntityFlag) throws SQLException {
		// Start - Monitor.api.logging
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getMonitoringContexts(boolean isMonitoredEntity = " + isMonitoredEntityFlag + ")",
			"Method Started");
		}
		// End - Monitor.api.logging

		Connection conn = null;
		try {
			conn = getConnection();

			LoadableQuery query = null;
			Boolean isMonitoredEntity = new Boolean(isMonitoredEntityFlag);
			Map<Integer,Object> params = new HashMap<Integer,Object>();
			// Parameters are keyed by zero-based position. The Boolean is the only value bound for
			// MonitoringContextBoolean.
			params.put(new Integer(0), isMonitoredEntity);
			query = QueryLoader.createLoadableQuery("MonitoringContextBoolean", fDBType, fSchema, params);
			ResultSet rs = fDBEngine.executeStmt(conn, query);          

			// Start - Monitor.api.logging
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getMonitoringContexts(boolean isMonitoredEntity = " + isMonitoredEntityFlag + ")",
						"Method Ended - return value = " + rs);
			}
			// End - monitor.api.logging
			return rs;
		} finally {
			closeConnection(conn);
		}
	}


	/**
	 * This operation returns a metric if the metric exists. 
	 * 
	 * @param contextId the identifier of the monitoring context
	 * @param predefinedName the pre-defined metric name 
	 * @return the metric, or null if none is found
	 */  
	public MetricBean getPredefinedMetric(long contextId, String predefinedName) throws SQLException {
		// Start - monitor.api.logging
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getPredefinedMetric(long contextId = "+ contextId+ ", String predefinedName = " + predefinedName+ ")",
			"Retriving predofonred metric");
		}
		// End - monitor.api.logging
		Connection conn = null;
		try {
			conn = getConnection();        

			// Get context id
			Long mcId = new Long(contextId);

			Map<Integer,Object> params = new HashMap<Integer,Object>();
			// Position 0 carries the context id and position 1 the predefined name. The keys must
			// follow the parameter order of the GetPredefinedMetric query.
			params.put(new Integer(0), mcId);
			params.put(new Integer(1), predefinedName);
			LoadableQuery query = QueryLoader.createLoadableQuery("GetPredefinedMetric", fDBType, fSchema, params);

			ResultSet rs = fDBEngine.executeStmt(conn, query);
			if(rs.next()){                    
				// Only the first row is read. Each byte cast keeps the low 8 bits of the integer,
				// so a stored 200 becomes -56. JDBC getInt and getLong return 0 for SQL NULL.
				MetricBean metricBean = new MetricBean(rs.getLong("METRIC_S"),
						rs.getLong("MC_VER_S"), 
						rs.getString("NAME"), 
						rs.getString("MEASURE_TYPE"),
						(byte)rs.getInt("SORTABLE"),
						rs.getString("PREDEFINED_ELEMENT_KIND"),
						(byte)rs.getInt("IS_AUTOGENERATED"),
						rs.getLong("TYPE_S"), 
						rs.getString("TYPE_NAME"),
						(byte)rs.getInt("TYPE_CODE"));
				// Start - monitor.api.logging
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							"getPredefinedMetric(long contextId = "+ contextId+ ", String predefinedName = " + predefinedName+ ")",
					"Method Ended - return value = " + metricBean );
				}
				// End - monitor.api.logging
				return metricBean;

			} else{
				// Start - monitor.api.logging
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							"getPredefinedMetric(long contextId = "+ contextId+ ", String predefinedName = " + predefinedName+ ")",
					"Result set is empty" );
				}  			  			
				// End - monitor.api.logging
				// Start - monitor.api.logging
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							"getPredefinedMetric(long contextId = "+ contextId+ ", String predefinedName = " + predefinedName+ ")",
							"Method Ended - return value = " + null );
				}  			  			
				// End - monitor.api.logging

				return null;
			}
		} 
		finally {
			closeConnection(conn);
		}
	}


	/**
	 * This method gets the name of a metric  
	 * 
	 * @param contextId the identifier of the monitoring context
	 * @param predefinedName the pre-defined metric name 
	 * @return the R_COLUMN_NAME of the metric, or null if none is found
	 */
	public String getPredefinedMetricName(long contextId, String predefinedName) throws SQLException {
		// Start - monitor.api.logging
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getPredefinedMetricName(long contextId = "+ contextId+ ", String predefinedName = " + predefinedName+ ")",
			"Method Started");
		}
		// End - monitor.api.logging
		Connection conn = null;
		try {
			conn = getConnection();        

			// Get context id
			Long mcId = new Long(contextId);								

			Map<Integer,Object> params = new HashMap<Integer,Object>();
			params.put(new Integer(0), mcId);
			params.put(new Integer(1), predefinedName);			
			LoadableQuery query = QueryLoader.createLoadableQuery("getPredefinedMetricName", fDBType,fSchema, params);
			ResultSet rs = fDBEngine.executeStmt(conn, query);

			if(rs.next()){
				// Only the first row's R_COLUMN_NAME is returned, and any further rows are
				// ignored.
				String rColumn = rs.getString("R_COLUMN_NAME");
				// Start - monitor.api.logging
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							"getPredefinedMetricName(long contextId = "+ contextId+ ", String predefinedName = " + predefinedName+ ")",
					"Method Ended - return value = " + rColumn);
				}
				// End - monitor.api.logging
				return rColumn;

			} else{
				// Start - monitor.api.logging
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							"getPredefinedMetricName(long contextId = "+ contextId+ ", String predefinedName = " + predefinedName+ ")",
					"Result set is empty" );
				}
				// End - monitor.api.logging
				// Start - monitor.api.logging
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							"getPredefinedMetricName(long contextId = "+ contextId+ ", String predefinedName = " + predefinedName+ ")",
							"Method Ended - return value = " + null );
				}
				// End - monitor.api.logging

				return null;
			}
		} finally{
			closeConnection(conn);
		}
	}


	/**
	 * This operation returns a predefined metric for an activity. 
	 * 
	 * @param mcId the identifier of the activity monitoring context
	 * @param predefinedName the pre-defined metric name 
	 * @return activity metric, or null if the context has no activities or no metric is found.
	 */  
	public ActivityMetricBean getActivityPredefinedMetric(long mcId, String predefinedName) throws SQLException {
		// Start - monitor.api.logging
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getActivityPredefinedMetric(long mcId = "+ mcId+ ", String predefinedName = " + predefinedName+ ")",
			"Method Started");
		}
		// End - monitor.api.logging

		Connection conn = null;
		ActivityMetricBean activityMetricBean = null;
		try{
			// The activity count is checked before this method takes a connection. When the count
			// is zero, no query runs, conn stays null and the method returns null.
			if (getProcessActivitiesCount(mcId)>0){
				conn = getConnection();  							

				Map<Integer,Object> params = new HashMap<Integer,Object>();
				params.put(new Integer(0), new Long(mcId));
				params.put(new Integer(1), predefinedName);			
				LoadableQuery query = QueryLoader.createLoadableQuery("GetActivityPredefinedMetric", fDBType, fSchema, params);
				ResultSet rs = fDBEngine.executeStmt(conn, query);        
				// If the query returns no row, execution falls through and the method returns the
				// bean, which is still null.
				if(rs.next()){
					activityMetricBean = new ActivityMetricBean(rs.getLong("COLUMN_S"),
							rs.getString("COL_NAME"),
							rs.getString("LOGICAL_COL_NAME"),
							rs.getString("PREDEFINED_ELEMENT_KIND"),
							rs.getLong("TYPE_S"),
							rs.getString("TYPE_NAME"),
							(byte)rs.getInt("TYPE_CODE"));

					// Start - monitor.api.logging
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, "RepositoryAccess",
								"getActivityPredefinedMetric(long mcId = "+ mcId+ ", String predefinedName = " + predefinedName+ ")",
						"Method Ended - return value = " + activityMetricBean);
					}
					// End - monitor.api.logging
					return activityMetricBean;
				}    			    			
			}
			// Start - monitor.api.logging
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getActivityPredefinedMetric(long mcId = "+ mcId+ ", String predefinedName = " + predefinedName+ ")",
						"Method Ended - return value = " + activityMetricBean);
			}
			// End - monitor.api.logging
		} 		
		finally {
			closeConnection(conn);
		}
		// This is reached when the context has no activities or the query found no row, and the
		// value is then null.
		return activityMetricBean;
	}


	/**
	 * This method gets the name of an activity metric  
	 * 
	 * @param mcId the identifier of the monitoring context
	 * @param predefinedName the pre-defined metric name 
	 * @return the COL_NAME of the activity metric, or null if none is found
	 */
	public String getActivityPredefinedMetricName(long mcId, String predefinedName) throws SQLException {
		// Start - monitor.api.logging
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getActivityPredefinedMetricName(long mcId = "+ mcId+ ", String predefinedName = " + predefinedName+ ")",
			"Method Started");
		}
		// End - monitor.api.logging
		Connection conn = null;
		ResultSet rs = null;    	
		try {
			conn = getConnection();            
			Map<Integer,Object> params = new HashMap<Integer,Object>();
			params.put(new Integer(0), new Long(mcId));
			params.put(new Integer(1), predefinedName);			
			LoadableQuery query = QueryLoader.createLoadableQuery("getActivityPredefinedMetricName", fDBType, fSchema, params);
			rs = fDBEngine.executeStmt(conn, query);
			if(rs.next()){      
				String colName = rs.getString("COL_NAME");
				// Start - monitor.api.logging
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							"getActivityPredefinedMetricName(long mcId = "+ mcId+ ", String predefinedName = " + predefinedName+ ")",
					"Method Ended - return value = " + colName);
				}
				// End - monitor.api.logging
				return colName;
			} else{
				// Start - monitor.api.logging
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							"getActivityPredefinedMetricName(long mcId = "+ mcId+ ", String predefinedName = " + predefinedName+ ")",
					"Result set is empty" );
				}
				// End - monitor.api.logging
				// Start - monitor.api.logging
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							"getActivityPredefinedMetricName(long mcId = "+ mcId+ ", String predefinedName = " + predefinedName+ ")",
							"Method Ended - return value = " + null );
				}
				// End - monitor.api.logging
				return null;
			}
		} finally {
			closeConnection(conn);
		}
	}


	/**
	 * This operation returns the list of subject areas.
	 * 
	 * @return result set of the SubjectAreas query
	 */
	public ResultSet getSubjectAreas() throws SQLException {
		// Start - monitor.api.logging
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getSubjectAreas()",
			"Method Started");
		}
		// End - monitor.api.logging
		Connection conn = null;
		try {
			conn = getConnection();
			// The map is empty because the SubjectAreas query binds no positional values.
			HashMap<Integer,Object> params = new HashMap<Integer,Object>();
			LoadableQuery query = QueryLoader.createLoadableQuery("SubjectAreas", fDBType, fSchema, params);
			ResultSet rs = fDBEngine.executeStmt(conn, query);
			// Start - Monitor.api.logging
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getSubjectAreas()",
						"Method Ended - return value = " + rs);
			}
			// End - monitor.api.logging
			return rs;
		} finally {
			closeConnection(conn);
		}
	}


	/**
	 * This operation returns a list of information about a specified subject area.
	 * @param subjectAreaId the subject area id
	 * @return result set with the subject area informations
	 */

	public ResultSet getSubjectArea(long subjectAreaId) throws SQLException {
		// Start - monitor.api.logging
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getSubjectArea(long subjectAreaId = " + subjectAreaId + ")",
			"Method Started");
		}
		// End - monitor.api.logging
		Connection conn = null;
		try {
			conn = getConnection();                                                
			Map<Integer,Object> params = new HashMap<Integer,Object>();
			Long omId = new Long(subjectAreaId);
			params.put(new Integer(0), omId);
			LoadableQuery query = QueryLoader.createLoadableQuery("SubjectArea", fDBType, fSchema, params);
			ResultSet rs = fDBEngine.executeStmt(conn, query);
			// Start - monitor.api.logging
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getSubjectArea(long subjectAreaId = " + subjectAreaId + ")",
						"Method Ended - return value = " + rs);
			}
			// End - monitor.api.logging    
			return rs;                                           
		} finally {          
			closeConnection(conn);
		}		
	}



	/**
	 * This operation returns the name of the cube data source
	 * @return the last VALUE returned by the CubeDataSource query, or an empty string
	 */
	public String getCubeDataSource() throws SQLException {
		// Start - monitor.api.logging
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getCubeDataSource()",
			"Method Started");
		}
		// End - monitor.api.logging
		Connection conn = null;
		try {
			conn = getConnection();
			HashMap<Integer,Object> params = new HashMap<Integer,Object>();
			LoadableQuery query = QueryLoader.createLoadableQuery("CubeDataSource", fDBType, fSchema, params);
			ResultSet rs = fDBEngine.executeStmt(conn, query);
			// The value starts empty so that a query with no rows yields an empty string rather
			// than null.
			String datasource = "";
			// Each row overwrites the previous value, so with several rows only the last VALUE is
			// returned. A SQL NULL in that row makes the result null.
			while( rs.next()) {
				datasource =  rs.getString("VALUE");
			}
			// Start - Monitor.api.logging
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getCubeDataSource()",
						"Datasource = " +datasource);
			}
			// End - monitor.api.logging

			// Start - Monitor.api.logging
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getCubeDataSource()",
						"Method Ended - return value = " + datasource);
			}
			// End - monitor.api.logging

			return datasource;
		} finally {
			closeConnection(conn);
		}
	}


	/**
	 * This operation returns the name of the dimensional cube for a specified subject area.
	 * 
	 * @param subjectAreaId the subject area id
	 * @return result set with the name of the dimensional cube for a specified subject area.
	 */
	public ResultSet getCubeName(long subjectAreaId) throws SQLException {
		// Start - monitor.api.logging
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getCubeName(long subjectAreaId = " + subjectAreaId + ")",
			"Method Started");
		}
		// End - monitor.api.logging
		Connection conn = null;
		try {
			conn = getConnection();                                                
			Map<Integer,Object> params = new HashMap<Integer,Object>();
			Long omId = new Long(subjectAreaId);
			params.put(new Integer(0), omId);
			LoadableQuery query = QueryLoader.createLoadableQuery("CubeName", fDBType, fSchema, params);
			ResultSet rs = fDBEngine.executeStmt(conn, query);

			// Start - monitor.api.logging
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getCubeName(long subjectAreaId = " + subjectAreaId + ")",
						"Method Ended - return value = " + rs);
			}
			// End - monitor.api.logging

			return rs;                                           
		} finally {
			closeConnection(conn);
		}
	}



	/**
	 * This operation returns information about an observation model identified by the ID
	 * @param omId the observation model id
	 * @return the observation model, or null if none is found
	 */

	public ObservationModelBean getObservationModelById(long omId) throws SQLException {
		// Start - monitor.api.logging
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getObservationModelById(long omId = " + omId + ")",
			"Method Started");
		}
		// End - monitor.api.logging
		Connection conn = null;
		try {
			conn = getConnection();                                                
			Map<Integer,Object> params = new HashMap<Integer,Object>();
			Long id = new Long(omId);
			params.put(new Integer(0), id);
			LoadableQuery query = QueryLoader.createLoadableQuery("getObservationModelById", fDBType, fSchema, params);
			ResultSet rs = fDBEngine.executeStmt(conn, query);
			ObservationModelBean bean = null;
			if (rs.next()) {
				// Only the first matching row is used. A NULL PARENT_OM is read by getLong as 0.
				bean = new ObservationModelBean(rs.getLong("OM_S"),
						rs.getString("OM_NAME"),
						rs.getLong("PARENT_OM") );

				// Start - monitor.api.logging
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							"getObservationModelById(long omId = " + omId + ")",
							"Method Ended - return value = " + bean);
				}
				// End - monitor.api.logging
				return  bean;
			}
			// Start - monitor.api.logging
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getObservationModelById(long omId = " + omId + ")",
						"No model can be found with this ID");
			}
			// End - monitor.api.logging
			// Start - monitor.api.logging
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getObservationModelById(long omId = " + omId + ")",
						"Method Ended - return value = " + null);
			}
			// End - monitor.api.logging
			return bean;
		} finally {
			closeConnection(conn);
		}        
	}


	/**
	 * This operation returns information about an observation model given a fullyQualifiedName,
	 * using the supplied connection
	 * @param conn the connection to run the query on
	 * @param fullyQualifiedName the fully qualified name of the observation model
	 * @return the observation model, or null if none is found
	 */
	public ObservationModelBean getObservationModel(Connection conn, String fullyQualifiedName) throws SQLException {		
		// Start - monitor.api.logging
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getObservationModel(String fullyQualifiedName = " + fullyQualifiedName + ")",
			"Method Started");
		}
		// End - monitor.api.logging

		Map<Integer,Object> params = new HashMap<Integer,Object>();
		params.put(new Integer(0), fullyQualifiedName);
		LoadableQuery query = QueryLoader.createLoadableQuery("getObservationModelByFullyQualifiedName", fDBType, fSchema, params);
		// The query runs on the caller's connection, which this method neither obtains nor closes.
		// The caller remains responsible for it.
		ResultSet rs = fDBEngine.executeStmt(conn, query);
		ObservationModelBean bean = null;
		if (rs.next()) {
			bean = new ObservationModelBean(rs.getLong("OM_S"),
					rs.getString("OM_NAME"),
					rs.getLong("PARENT_OM"));
			// Start - monitor.api.logging
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getObservationModel(String fullyQualifiedName = " + fullyQualifiedName + ")",
						"Method Ended - return value = " + bean);
			}
			// End - monitor.api.logging
			return bean;
		}
		// Start - monitor.api.logging
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getObservationModel(String fullyQualifiedName = " + fullyQualifiedName + ")",
					"No model found");
		}
		// End - monitor.api.logging
		// Start - monitor.api.logging
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getObservationModel(String fullyQualifiedName = " + fullyQualifiedName + ")",
					"Method Ended - return value = " + null);
		}
		// End - monitor.api.logging
		return bean;
	}
	
}
