/*
 * Reads and writes the monitoring repository tables through named, parameterised queries. Each
 * method fills a map from zero-based parameter position to value, gets a LoadableQuery from
 * QueryLoader for that query id together with the detected database type and the schema, and runs
 * it through a DatabaseEngine. Rows are then mapped into beans, arrays or lists, or the ResultSet
 * is returned unread. Construction must first detect the database type from the driver's product
 * name and load the query map. When the caller supplies a connection, every call reuses it and
 * nothing here closes it; otherwise each call takes a fresh connection from the DataSource and
 * closes it in a finally block. Lookups that find no row return a default such as null, 0, -1,
 * false, an empty string or an empty array instead of throwing.
 */
package com.ibm.wbimonitor.repository;
import com.ibm.btools.util.datatype.BTDataTypeException;
import com.ibm.btools.util.datatype.BTDuration;
import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.MonitorResultSet;
import com.ibm.wbimonitor.common.api.RecordSet;
import com.ibm.wbimonitor.repository.beans.ActivityInfo;
import com.ibm.wbimonitor.repository.beans.ActivityMetricBean;
import com.ibm.wbimonitor.repository.beans.DecisionChoice;
import com.ibm.wbimonitor.repository.beans.MeasureBean;
import com.ibm.wbimonitor.repository.beans.MetricBean;
import com.ibm.wbimonitor.repository.beans.MetricID;
import com.ibm.wbimonitor.repository.beans.MonitorClientInfo;
import com.ibm.wbimonitor.repository.beans.MonitorContextBean;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.wbimonitor.repository.beans.MonitorContextUniqueMetricBean;
import com.ibm.wbimonitor.repository.beans.OMVersionID;
import com.ibm.wbimonitor.repository.beans.ObservationModelBean;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;
import com.ibm.wbimonitor.repository.beans.ObservationModelVersionBean;
import com.ibm.wbimonitor.repository.beans.SubjectAreaId;
import com.ibm.wbimonitor.repository.beans.TimerDetailBean;
import com.ibm.wbimonitor.repository.importer.AdminServicesDatabaseException;
import com.ibm.wbimonitor.repository.importer.RepositoryException;
import com.ibm.wbimonitor.util.Types;
import com.ibm.wbimonitor.util.ZipUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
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
	  * getDBType assigns this code for the exact product name DB2 and for any name starting with
	  * DSN. The private field fDBType holds one of these codes, and it is passed to QueryLoader
	  * with every query.
	  */
	 private static final int DB_TYPE_DB2_OS390 = 2;
	 /**
	  * Chosen whenever the upper-cased product name contains ORACLE anywhere in it, not only at
	  * the start.
	  */
	 private static final int DB_TYPE_ORACLE = 3;
	 
	 // Private Fields 
	 private int    		fDBType    = 0;
	 /**
	  * Schema name handed to QueryLoader with every query. The DataSource-only constructor takes
	  * it from the monitor.repository.Schema system property and falls back to REPOS. The other
	  * two constructors store the caller's value as given.
	  */
	 private String  		fSchema = null;
	 /**
	  * Created once in construct(). Every query in this class runs through it, using executeStmt
	  * for reads and executeUpdate for writes.
	  */
	 private DatabaseEngine fDBEngine = null;
	 /**
	  * Supplies a new connection for each call, but only while fConnection is null. It stays null
	  * when the Connection constructor is used.
	  */
	 private DataSource fDataSource   = null;
	 /**
	  * Set only by the Connection constructor. Once set, getConnection returns it on every call
	  * and closeConnection leaves it open, so its lifetime belongs to whoever supplied it.
	  */
	 private Connection fConnection   = null; 
	 

   /**
	 * Initializes the object by invoking various internal initialization methods
	 * which must be done before the object can be used.   
	 * @throws java.sql.SQLException
	 */
	private void construct() throws SQLException {

		// Declared outside the try so that the finally block can release it. If getConnection
		// throws before assignment, it stays null, and closeConnection skips a null connection.
		Connection conn = null;
		try {
						
			// This connection serves only to read driver metadata. When it came from the data
			// source, it is closed again at the end of construction.
			conn = getConnection();
			DatabaseMetaData dbInfo = conn.getMetaData();		
			// The product name is upper-cased first, so getDBType can compare against upper-case
			// literals. For example, Oracle becomes ORACLE. An unsupported product throws
			// SQLException here, so the constructor fails and no instance is returned.
			fDBType = getDBType(dbInfo.getDatabaseProductName().toUpperCase());
			
			// instantiate the query engine 
			fDBEngine = new DatabaseEngine();			
			
			// create the list of queries and their related information
			QueryLoader.constructQueriesMap();
						
		} finally {
			// Closes the metadata connection only when it came from the data source. A
			// caller-supplied connection stays open for later calls.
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
		// Only this constructor reads the system property. fConnection stays null, so every later
		// call takes and closes its own connection from ds.
		this.fDataSource = ds;
		fSchema="REPOS";
		// For example, starting the JVM with -Dmonitor.repository.Schema=MON makes every query use
		// the schema MON. When the property is unset, REPOS stays.
		String property = System.getProperty("monitor.repository.Schema");
		if ( property != null )
			fSchema = property;
		// construct() takes a first connection from ds straight away. A null or unreachable data
		// source therefore fails here rather than on the first query.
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
		// The schema is stored exactly as given. There is no REPOS default here, unlike the
		// one-argument constructor.
		this.fDataSource = ds;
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
		// getConnection treats a null fConnection as a request to use the data source, and this
		// constructor never sets one. The explicit check therefore rejects a null connection at
		// once, instead of failing later with a NullPointerException.
		if ( conn == null )
			throw new IllegalArgumentException("trying to construct repository with null connection!");
		// All later calls share this one connection. closeConnection never closes it, because
		// fConnection is non-null.
		this.fConnection = conn;
		this.fSchema = schema;
		construct();
	}

	/**
	 * With a shared connection, the same object comes back every time. Otherwise each call gets a
	 * new connection, which the caller must hand back to closeConnection in a finally block.
	 */
	private Connection getConnection() throws SQLException {    
		return (fConnection == null) ? fDataSource.getConnection() : fConnection;      
	}
	/**
	 * Closes only connections taken from the data source. It skips a null conn, which happens when
	 * getConnection failed. Close failures are reported to FFDC and logged at FINER but never
	 * thrown, so they cannot hide the exception that is leaving the caller's try block.
	 */
	private void closeConnection(Connection conn) {    
		if ( fConnection == null  && conn != null) { // only if local connection
			try {
				conn.close();
			} catch (SQLException e) {
				// The close error is recorded for diagnostics and then swallowed. The connection
				// is not retried.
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
			// Every method guards its tracing with isLoggable(FINER). The string concatenation in
			// the arguments is therefore evaluated only when that level is enabled, and the same
			// pattern recurs throughout the class.
			logger.logp(Level.FINER, "RepositoryAccess",
					"getDBType(String dbInfo = " + dbInfo + ")",
			"Method Started");
		}
	// End - monitor.api.logging

		int dbType = 0;

		// Names starting with DB2 are split further. Only the exact name DB2 gives the OS/390
		// code. Every other DB2 name, whether listed below or not, ends as DB2_NT; for example, a
		// name starting DB2/LINUX reaches the final default branch.
		if (dbInfo.startsWith("DB2")) {            
			if (dbInfo.equals("DB2")) {
				// Exact match only. A longer name such as DB2/NT fails this test and falls through
				// to the checks below.
				dbType = DB_TYPE_DB2_OS390;
			} else if (dbInfo.equals("DB2/NT")) {
				// DB2/NT and DB2/6000 are compared exactly. The Windows and Sun variants further
				// down are matched by prefix instead.
				dbType = DB_TYPE_DB2_NT;
			} else if (dbInfo.equals("DB2/6000")) {
				dbType = DB_TYPE_DB2_NT;
			} else if (dbInfo.startsWith("DB2/WIN")) {
				dbType = DB_TYPE_DB2_NT;                
			} else if (dbInfo.startsWith("DB2/SUN")) {
				// Note that we don't verify the version of the product
				dbType = DB_TYPE_DB2_NT;
			} else { //Default to NT;
				// Unlisted DB2 names are accepted and treated like NT, not rejected.
				dbType = DB_TYPE_DB2_NT;
			}
		} else if (dbInfo.startsWith("DSN")) {
			// Product names starting with DSN share the OS/390 code with the exact name DB2.
			dbType = DB_TYPE_DB2_OS390;           
		} else if (dbInfo.indexOf("ORACLE")!= -1) {
			// indexOf is used, not startsWith, so ORACLE anywhere in the upper-cased name matches.
			dbType = DB_TYPE_ORACLE;            
		} else if (dbInfo.indexOf("DERBY") != -1) {
			// Derby runs the DB2 queries.
			dbType = DB_TYPE_DB2_NT;
		} else {
			// Any other product ends detection with this exception, which propagates out of
			// construct() and the constructor. For example, a product name of MYSQL fails here.
			throw new SQLException("Unsupported Database Detected: " + dbInfo);
		}

		// Start  monitor.api.logging
		if (logger.isLoggable(Level.FINER)) {
			// Reached only on success. An unsupported product exits through the throw above
			// without this trace.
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
			// A fresh data-source connection per call, or the shared one. It is released in the
			// finally block below.
			conn = getConnection();

			LoadableQuery query = null;
			// Boxed because the parameter map carries objects, not primitives.
			Boolean isMonitoredEntity = new Boolean(isMonitoredEntityFlag);
			Map<Integer,Object> params = new HashMap<Integer,Object>();
			// Key 0 is the first parameter position of the MonitoringContextBoolean query.
			params.put(new Integer(0), isMonitoredEntity);
			// The query text is resolved per call from the id, the database type detected at
			// construction, and the schema.
			query = QueryLoader.createLoadableQuery("MonitoringContextBoolean", fDBType, fSchema, params);
			// The ResultSet is returned without reading any row. Iterating it is left to the
			// caller.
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
			// Releases a data-source connection after the ResultSet has been obtained. A shared
			// connection stays open.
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
			// The connection is taken inside the try, so the finally block releases it even when
			// query creation or execution throws.
			conn = getConnection();        

			// Get context id
			Long mcId = new Long(contextId);

			Map<Integer,Object> params = new HashMap<Integer,Object>();
			// Key 0 carries the context id as the first parameter.
			params.put(new Integer(0), mcId);
			// Key 1 carries the predefined name as the second parameter. A null name is put into
			// the map as a null value.
			params.put(new Integer(1), predefinedName);
			LoadableQuery query = QueryLoader.createLoadableQuery("GetPredefinedMetric", fDBType, fSchema, params);

			ResultSet rs = fDBEngine.executeStmt(conn, query);
			// Only the first row is used. Any further matching rows are ignored.
			if(rs.next()){                    
				// SORTABLE, IS_AUTOGENERATED and TYPE_CODE are read as int and cast to byte, which
				// keeps only the low 8 bits; for example, 1 stays 1 and 257 becomes 1. Long
				// columns read as 0 when they hold SQL NULL.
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
			// Same connection handling as getPredefinedMetric.
			conn = getConnection();        

			// Get context id
			Long mcId = new Long(contextId);								

			Map<Integer,Object> params = new HashMap<Integer,Object>();
			// Parameter order is the context id at key 0, then the predefined name at key 1.
			params.put(new Integer(0), mcId);
			params.put(new Integer(1), predefinedName);			
			// Query ids are passed exactly as spelled. This one starts lower-case, unlike
			// GetPredefinedMetric above.
			LoadableQuery query = QueryLoader.createLoadableQuery("getPredefinedMetricName", fDBType,fSchema, params);
			ResultSet rs = fDBEngine.executeStmt(conn, query);

			if(rs.next()){
				// Only the first row's R_COLUMN_NAME is read. If the column holds SQL NULL, the
				// method returns null just as for no row.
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
		// Stays null unless a row is found. Every path that does not return early therefore ends
		// by returning null.
		ActivityMetricBean activityMetricBean = null;
		try{
			// The activity count runs first, on its own connection inside
			// getProcessActivitiesCount. A count of 0, or -1 when that query gives no row, skips
			// the metric query entirely.
			if (getProcessActivitiesCount(mcId)>0){
				// The connection is taken only inside the if. conn can still be null when the
				// finally block runs, which closeConnection tolerates.
				conn = getConnection();  							

				Map<Integer,Object> params = new HashMap<Integer,Object>();
				// Key 0 is the context id and key 1 the predefined name, matching the order used
				// by the non-activity variant.
				params.put(new Integer(0), new Long(mcId));
				params.put(new Integer(1), predefinedName);			
				LoadableQuery query = QueryLoader.createLoadableQuery("GetActivityPredefinedMetric", fDBType, fSchema, params);
				ResultSet rs = fDBEngine.executeStmt(conn, query);        
				// Only the first row becomes the result. Without a row, control falls to the trace
				// below and then to the null return.
				if(rs.next()){
					// TYPE_CODE is narrowed from int to byte, keeping the low 8 bits.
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
			// Closes the metric connection when one was taken. When the count check failed, conn
			// is still null and nothing happens.
			closeConnection(conn);
		}
		// Reached when the count was not positive or when no metric row matched.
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
			// Unlike getActivityPredefinedMetric, there is no activity-count check first. The
			// query runs directly on the one connection.
			conn = getConnection();            
			Map<Integer,Object> params = new HashMap<Integer,Object>();
			params.put(new Integer(0), new Long(mcId));
			params.put(new Integer(1), predefinedName);			
			// The query id starts lower-case. It is distinct from GetActivityPredefinedMetric
			// above.
			LoadableQuery query = QueryLoader.createLoadableQuery("getActivityPredefinedMetricName", fDBType, fSchema, params);
			rs = fDBEngine.executeStmt(conn, query);
			if(rs.next()){      
				// Only the first row's COL_NAME is read. A SQL NULL value returns null, the same
				// as no row.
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
			// Releases the single connection this method took.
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
			// Same per-call connection handling as the other methods.
			conn = getConnection();
			// Empty map, because the SubjectAreas query is given no parameters. getSubjectAreaIds
			// reuses the same id with an empty map.
			HashMap<Integer,Object> params = new HashMap<Integer,Object>();
			LoadableQuery query = QueryLoader.createLoadableQuery("SubjectAreas", fDBType, fSchema, params);
			// Returned unread. getSubjectAreaIds instead maps columns 1 and 2 of this same query.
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
			// The subject area id is the only parameter, bound at key 0.
			Long omId = new Long(subjectAreaId);
			params.put(new Integer(0), omId);
			// Query id SubjectArea, singular. It is distinct from SubjectAreas, which lists them
			// all.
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
			// Same connection handling as the other methods.
			conn = getConnection();
			HashMap<Integer,Object> params = new HashMap<Integer,Object>();
			// No parameters are bound for CubeDataSource.
			LoadableQuery query = QueryLoader.createLoadableQuery("CubeDataSource", fDBType, fSchema, params);
			ResultSet rs = fDBEngine.executeStmt(conn, query);
			// Starts empty, so a query with no rows yields an empty string, never null.
			String datasource = "";
			// Reads every row and overwrites each time, so the last row wins. For example, rows
			// with VALUE A then B return B. A SQL NULL in the last row makes the result null.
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
			// Same connection handling as the other methods.
			conn = getConnection();                                                
			Map<Integer,Object> params = new HashMap<Integer,Object>();
			Long omId = new Long(subjectAreaId);
			// The subject area id is bound at key 0.
			params.put(new Integer(0), omId);
			LoadableQuery query = QueryLoader.createLoadableQuery("CubeName", fDBType, fSchema, params);
			// The ResultSet is returned unread, leaving it to the caller to read the cube name
			// from it.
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
			// Same connection handling as the other methods.
			conn = getConnection();                                                
			Map<Integer,Object> params = new HashMap<Integer,Object>();
			Long id = new Long(omId);
			// The model id is the only parameter, at key 0.
			params.put(new Integer(0), id);
			LoadableQuery query = QueryLoader.createLoadableQuery("getObservationModelById", fDBType, fSchema, params);
			ResultSet rs = fDBEngine.executeStmt(conn, query);
			ObservationModelBean bean = null;
			// Only the first row is mapped.
			if (rs.next()) {
				// PARENT_OM is read with getLong, so a SQL NULL parent arrives as 0.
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
		// Uses the caller's connection and never closes it. It can therefore run inside a caller's
		// sequence of queries, as setOMModel does.
		params.put(new Integer(0), fullyQualifiedName);
		// The fully qualified name is the only parameter, at key 0.
		LoadableQuery query = QueryLoader.createLoadableQuery("getObservationModelByFullyQualifiedName", fDBType, fSchema, params);
		ResultSet rs = fDBEngine.executeStmt(conn, query);
		ObservationModelBean bean = null;
		// Only the first matching row is mapped. The same three columns are read as in
		// getObservationModelById.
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

	
	/**
	 * Returns an ObservationModelBean that represents information about 
	 * the parent observation model.
	 * If the model does not have a parent it returns a null.
	 * @param om_s id of the model whose parent is wanted
	 * @return object representing the parent model
	 * @throws SQLException
	 */
	public ObservationModelBean getObservationModelParent(long om_s)
	                                   throws SQLException {
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getObservationModelParent(long om_s = " + om_s +")", "Method Started");
				
		// The ResultSet is scoped to the method. Only the connection is released in the finally
		// block.
		Connection con = null;
		ResultSet rs = null;
		
		try {
			// Same data-source or shared connection choice as the rest of the class.
			con = this.getConnection();
			
			Map<Integer, Object> parmsMap = new HashMap<Integer, Object>();
	        Long omID = new Long(om_s);
	        // The child model id is bound at key 0. The query returns the parent's row, not the
	        // child's.
	        parmsMap.put(new Integer(0), omID);
	        
	        LoadableQuery query = QueryLoader.createLoadableQuery("getObservationModelParent", this.fDBType, this.fSchema, parmsMap);
			rs = this.fDBEngine.executeStmt(con, query);
					
			// Only the first row of the parent query is mapped.
			if (rs.next()) {
				ObservationModelBean processInfoBean =
					new ObservationModelBean(
							rs.getLong("OM_S"),
	                        rs.getString("OM_NAME"),
	                        rs.getLong("PARENT_OM"));
                if (logger.isLoggable(Level.FINER))
					logger.logp(Level.FINER, "RepositoryAccess",
						"getObservationModelParent(long om_s = " + om_s +")", "Method Ended - return value = " + processInfoBean);
			    // Returning from inside the try still runs the finally block, which releases the
			    // connection.
			    return processInfoBean;
			}
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, "RepositoryAccess",
						"getObservationModelParent(long om_s = " + om_s +")", "No Parent for this model");
		} finally {
			closeConnection(con);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getObservationModelParent(long om_s = " + om_s +")", "Method Ended - return value = " + null);
		// Reached after the finally block has released the connection, when no parent row exists.
		return null;
	}

	
	/**
	 * Returns a MonitorContextBean with the specified ID
	 * @param mc_s id of the MonitorContext
	 * @return object representing monitor context
	 * @throws SQLException
	 */
	public MonitorContextBean getMonitorContextById(long mc_s)
	                              throws SQLException {
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getMonitorContextById(long mc_s = " + mc_s +")", "Method Started");
				
		Connection con = null;
		ResultSet rs = null;
		
		try {
			// Same connection handling as the other methods.
			con = this.getConnection();
			
			Map<Integer, Object> parmsMap = new HashMap<Integer, Object>();
	        Long mcID = new Long(mc_s);
	        // The context id is bound at key 0.
	        parmsMap.put(new Integer(0), mcID);
	        
	        LoadableQuery query = QueryLoader.createLoadableQuery("getMonitorContextByID", this.fDBType, this.fSchema, parmsMap);
			rs = this.fDBEngine.executeStmt(con, query);
					
			// Only the first row is used.
			if (rs.next()) {
				// Maps ten columns. IS_MONITORED_ENTITY is read as an int, and the four table-name
				// columns are passed as strings, which may be null.
				MonitorContextBean processInfoBean =
					new MonitorContextBean(
							rs.getLong("MC_S"),
                            rs.getLong("OM_S"),
	                        rs.getString("MC_NAME"),
	                        rs.getString("MC_TYPE"),
	                        rs.getInt("IS_MONITORED_ENTITY"),
	                        rs.getString("RUNTIME_ENGINE"),
	                        rs.getString("MC_RUNTIME_TBNAME"),
	                        rs.getString("MC_STATE_TBNAME"),
	                        rs.getString("ACTIVITIES_RUNTIME_TBNAME"),
	                        rs.getString("ACTIVITIES_STATE_TBNAME")
	                        );
                if (logger.isLoggable(Level.FINER))
					logger.logp(Level.FINER, "RepositoryAccess",
						"getMonitorContextById(long mc_s = " + mc_s +")", "Method Ended - return value = " + processInfoBean);
			    return processInfoBean;				
			}
			
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, "RepositoryAccess",
						"getMonitorContextById(long mc_s = " + mc_s +")", "No Monitor context can be found");
		} finally {
			closeConnection(con);
		}
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getMonitorContextById(long mc_s = " + mc_s +")", "Method Ended - return value = " + null);
		// Reached after the connection is released, when no context has this id.
		return null;
	}

	
	/**
	 * Throws IllegalStateException on every call. It reads no data and takes no connection.
	 */
	public MonitorContextBean getOMMonitorContext(String omQualifiedName, String mcName) throws SQLException {
		throw new IllegalStateException("Illegal State calling method getOMMonitorContext(String omQualifiedName, String mcName)");
	}

	
	/**
	 * Looks up a context by model id and context name. The first row of getDetailedMonitorContext
	 * is mapped into a MonitorContextUniqueMetricBean from the same ten columns as
	 * getMonitorContextById. Returns null when nothing matches. Success returns without an end
	 * trace; only the not-found path logs one.
	 */
	public MonitorContextUniqueMetricBean getMonitorContext(long om_s, String mcName) throws SQLException {
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getMonitorContext(long om_s = " + om_s + ", String mcName = " + mcName + ")", "Method Started");
				
		Connection con = null;
		ResultSet rs = null;
		
		try {
			// Released in the finally block on both the found and not-found paths.
			con = this.getConnection();
			
	        Map<Integer, Object> parmsMap = new HashMap<Integer, Object>();
	        Long omID = new Long (om_s);
	        parmsMap.put(new Integer(0), omID);
	        // Key 0 is the model id and key 1 the context name, in that order.
	        parmsMap.put(new Integer(1), mcName);
	        
	        LoadableQuery query = QueryLoader.createLoadableQuery("getDetailedMonitorContext", this.fDBType, this.fSchema, parmsMap);
			rs = this.fDBEngine.executeStmt(con, query);
					
			if (rs.next()) {
				MonitorContextUniqueMetricBean processInfoBean =
					new MonitorContextUniqueMetricBean(
							rs.getLong("MC_S"),
	                        rs.getLong("OM_S"),
	                        rs.getString("MC_NAME"),
	                        rs.getString("MC_TYPE"),
	                        rs.getInt("IS_MONITORED_ENTITY"),
	                        rs.getString("RUNTIME_ENGINE"),
	                        rs.getString("MC_RUNTIME_TBNAME"),
	                        rs.getString("MC_STATE_TBNAME"),
	                        rs.getString("ACTIVITIES_RUNTIME_TBNAME"),
	                        rs.getString("ACTIVITIES_STATE_TBNAME")
	                        );
				return processInfoBean;
			}
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, "RepositoryAccess",
					"getMonitorContext(long om_s = " + om_s + ", String mcName = " + mcName + ")", "Cannot find such a monitor context");
		} finally {
			closeConnection(con);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getMonitorContext(long om_s = " + om_s + ", String mcName = " + mcName + ")", "Method Ended - return value = " + null);
		// Reached only when no row matched.
		return null;
	}

	
	/**
	 * Returns a MetricBean that contains information about the specified metric.
	 * @param metric_s id of the metric.
	 * @return MetricBean
	 * @throws SQLException
	 */
	public MetricBean getMetricO(long metric_s)
				  throws SQLException {
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getMetricInfo(long metric_s = " + metric_s +")", "Method Started");
				
		Connection con = null;
		ResultSet rs = null;
		
		try {
			// Same connection handling as the other methods.
			con = this.getConnection();
			
			ArrayList<String> paramsValuesList = new ArrayList<String>();
			
			Map<Integer, Object> parmsMap = new HashMap<Integer, Object>();
	        Long metricID = new Long (metric_s);
	        // The metric id is the only parameter, at key 0.
	        parmsMap.put(new Integer(0), metricID);
	        
	        LoadableQuery query = QueryLoader.createLoadableQuery("getMetricO", this.fDBType, this.fSchema, parmsMap);
			
			rs =  this.fDBEngine.executeStmt(con, query);
					
			// Only the first row is used.
			if (rs.next()) {
				String element_kind = null;
	        	byte identity = 0;
	        	// The column count decides whether two optional columns are read. Only when the
	        	// row has more than 17 columns are PREDEFINED_ELEMENT_KIND and IS_AUTOGENERATED
	        	// read. Otherwise they stay null and 0. For example, 17 columns reads neither and
	        	// 18 reads both.
	        	int colCount = rs.getMetaData().getColumnCount();        	
	        	if (colCount > 17) {
	        		element_kind = rs.getString("PREDEFINED_ELEMENT_KIND");
	        		identity = (byte) rs.getInt("IS_AUTOGENERATED");
	        	}
				
				// The SQL type columns for every supported database are passed along. colCount is
				// also handed to the bean, and TYPE_CODE is narrowed to byte.
				MetricBean info = new MetricBean(
						rs.getLong("METRIC_S"),
						rs.getLong("PARENT_MC_S"),
	                    rs.getString("NAME"),
	                    rs.getString("S_COLUMN_NAME"),
	                    rs.getString("R_COLUMN_NAME"),
	                    rs.getString("HISTORICAL_TYPE"),
	                    rs.getString("MEASURE_TYPE"),
						element_kind,
						identity,
	                    rs.getLong("TYPE_S"),
	                    rs.getString("DB2OS_SQL_TYPE"),
	                    rs.getString("DB2OS_SQL_TYPE_RUNTIME"),
	                    rs.getString("DB2_SQL_TYPE"),
	                    rs.getString("DB2_SQL_TYPE_RUNTIME"),
	                    rs.getString("ORACLE_SQL_TYPE"),
	                    rs.getString("ORACLE_SQL_TYPE_RUNTIME"),
	                    rs.getInt("IS_PRIMITIVE"),
	                    rs.getString("TYPE_NAME"),
	                    colCount,
	                    (byte) rs.getInt("TYPE_CODE"));
				// The constructor call above takes no sortable value, so it is set afterwards from
				// the same row. The int is narrowed to byte.
				info.setSortable((byte) rs.getInt("SORTABLE"));				
				
				if (logger.isLoggable(Level.FINER))
					logger.logp(Level.FINER, "RepositoryAccess",
						"getMetricInfo(long metric_s = " + metric_s +")", "Method Ended - return value = " + info);
				
				// The trace above uses the label getMetricInfo rather than getMetricO.
				return info;
			}
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, "RepositoryAccess",
						"getMetricInfo(long metric_s = " + metric_s +")", "No metric can be found");
		} finally {
			closeConnection(con);
		}		
		
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getMetricInfo(long metric_s = " + metric_s +")", "Method Ended - return value = " + null);
		// Reached after the connection is released, when no metric has this id.
		return null;
	}
	
		
	/**
	 * Returns the MetricBean of the metric with the given full name (the metric's name, a dot and
	 * its monitoring context's full id), or null when there is none.
	 */
	public MetricBean getMetricO(String metricFullName) throws SQLException {
		Connection con = null;
		// Assigned inside the try and used after the finally block. The early return inside the
		// try covers the no-row case.
		long metricId;
		try {
			con = getConnection();
			Map<Integer, Object> parmsMap = new HashMap<Integer, Object>();
			// The full name is the only parameter, at key 0.
			parmsMap.put(new Integer(0), metricFullName);
			LoadableQuery query = QueryLoader.createLoadableQuery("getMetricOByName", this.fDBType, this.fSchema, parmsMap);
			ResultSet rs = this.fDBEngine.executeStmt(con, query);
			// No row: returns null. The finally block still closes the connection.
			if (!rs.next()) {
				return null;
			}
			// Only the id is taken here. The full bean comes from getMetricO(long).
			metricId = rs.getLong("METRIC_S");
		} finally {
			closeConnection(con);
		}
		// Runs after this method's connection has been released. With a data source, the two
		// lookups therefore use separate connections; with a shared connection, both run on it.
		return getMetricO(metricId);
	}

	/**
	 * Adds the MetricBeans of this monitor context to the given list, skipping
	 * those already contained; timer metrics get their timer detail attached.
	 * @param mc_ver_s id of the monitor context.
	 * @param uniqueMetricArr list receiving the metrics
	 * @throws SQLException
	 */
	public void getUniqueMCMetric(long mc_ver_s, ArrayList uniqueMetricArr)
	                   throws SQLException {
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getUniqueMCMetric(long mc_ver_s = " + mc_ver_s + ", ArrayList uniqueMetricArr = " + uniqueMetricArr + ")", "Method Started");
				
		Connection con = null;
		ResultSet rs = null;
		
		try {
			// Held for the whole loop, including the nested getMetricDetail calls, which take
			// connections of their own.
			con = this.getConnection();
						
	        Map<Integer, Object> parmsMap = new HashMap<Integer, Object>();
	        Long mcID = new Long (mc_ver_s);
	        // The context version id is bound at key 0.
	        parmsMap.put(new Integer(0), mcID);
	        
	        LoadableQuery query = QueryLoader.createLoadableQuery("getMonitorContextMetrics", this.fDBType, this.fSchema, parmsMap);
			rs = this.fDBEngine.executeStmt(con, query);
					
			// Every row is mapped. Rows whose bean is already in the list are dropped.
			while (rs.next()) {		
				String element_kind = null;
	        	byte identity = 0;
	        	// Checked per row. The threshold is 16 here, against 17 in getMetricO(long): with
	        	// 16 columns neither optional column is read, and with 17 both are.
	        	int colCount = rs.getMetaData().getColumnCount();        	
	        	if (colCount > 16) {
	        		element_kind = rs.getString("PREDEFINED_ELEMENT_KIND");
	        		identity = (byte) rs.getInt("IS_AUTOGENERATED");
	        	}				
				
				// No TYPE_CODE is passed here, and SORTABLE is not set, unlike getMetricO(long).
				// colCount again goes to the bean.
				MetricBean metric = new MetricBean(
						rs.getLong("METRIC_S"),
	                    rs.getLong("MC_VER_S"),
	                    rs.getString("NAME"),
	                    rs.getString("S_COLUMN_NAME"),
	                    rs.getString("R_COLUMN_NAME"),
	                    rs.getString("HISTORICAL_TYPE"),
	                    rs.getString("MEASURE_TYPE"),
						element_kind,
						identity,
	                    rs.getLong("TYPE_S"),
	                    rs.getString("DB2OS_SQL_TYPE"),
	                    rs.getString("DB2OS_SQL_TYPE_RUNTIME"),
	                    rs.getString("DB2_SQL_TYPE"),
	                    rs.getString("DB2_SQL_TYPE_RUNTIME"),
	                    rs.getString("ORACLE_SQL_TYPE"),
	                    rs.getString("ORACLE_SQL_TYPE_RUNTIME"),
	                    rs.getInt("IS_PRIMITIVE"),
	                    rs.getString("TYPE_NAME"),
						colCount);
				
				// Uses MetricBean's equals, so whatever it treats as equal counts as a duplicate.
				// A metric already placed in the list by an earlier call keeps its first copy and
				// gets no second timer lookup.
				if (!uniqueMetricArr.contains(metric)) {
					// Case-sensitive exact match against the string Timer. Any other measure type
					// skips the detail query.
					if (metric.getMeasureType().equals("Timer")) {
						// One further query per new timer metric, run while this method's result
						// set is still open. With a data source, it uses its own connection.
						TimerDetailBean metricDetail = this.getMetricDetail(metric.getId());
						// The result may be null when getMetricDetail finds no timer row.
						metric.setTimerDetail(metricDetail);
					}
					// The list is changed in place. Nothing is returned, so the caller sees the
					// additions through its own reference.
					uniqueMetricArr.add(metric);
				}
			}
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, "RepositoryAccess",
					"getUniqueMCMetric(long mc_ver_s = " + mc_ver_s + ", ArrayList uniqueMetricArr = " + uniqueMetricArr + ")", "Method Ended");
		} finally {
			closeConnection(con);
		}
	}

	
	/**
	 * Returns a TimerDetailBean that contains detail information about 
	 * the specified metric.
	 * @param metric_s id of the metric.
	 * @return TimerDetailBean
	 * @throws SQLException
	 */
	public TimerDetailBean getMetricDetail(long metric_s)
				   throws SQLException {
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getMetricDetail(long metric_s = " + metric_s +")", "Method Started");
				
		Connection con = null;
		ResultSet rs = null;
		
		try {
			// Same connection handling as the other methods.
			con = this.getConnection();
			
			ArrayList<String> paramsValuesList = new ArrayList<String>();
			
			Map<Integer, Object> parmsMap = new HashMap<Integer, Object>();
	        Long metricID = new Long (metric_s);
	        // The metric id is bound at key 0.
	        parmsMap.put(new Integer(0), metricID);
	        
	        LoadableQuery query = QueryLoader.createLoadableQuery("getMetricDetail", this.fDBType, this.fSchema, parmsMap);
			rs = this.fDBEngine.executeStmt(con, query);
					
			if (rs.next()) {
				// The column count decides whether C_COL_NAME exists. With more than 3 columns it
				// is read; with exactly 3 it stays null.
				int colCount = rs.getMetaData().getColumnCount();
				String cColName = null;
				if (colCount > 3)
	                cColName = rs.getString("C_COL_NAME");
	                
				// colCount is passed to the bean along with the three column names.
				TimerDetailBean metricDetail = new TimerDetailBean(
	        											rs.getLong("TIMER_S"),
	        											rs.getString("M_COL_NAME"),
	        											rs.getString("T_COL_NAME"),
	        											cColName,
	        											colCount);
                if (logger.isLoggable(Level.FINER))
					logger.logp(Level.FINER, "RepositoryAccess",
						"getMetricDetail(long metric_s = " + metric_s +")", "Method Ended - return value = " + metricDetail);
			    // The finally block still releases the connection after this return.
			    return metricDetail;
			}
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, "RepositoryAccess",
						"getMetricDetail(long metric_s = " + metric_s +")", "No metric can be found");
		} finally {
			closeConnection(con);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getMetricDetail(long metric_s = " + metric_s +")", "Method Ended - return value = " + null);
		// Reached when the metric has no timer row.
		return null;
	}

	
	/**
	 * Returns all Process Columns
	 * @return ResultSet
	 * @throws SQLException
	 */
	public ResultSet getProcessColumns() throws SQLException {
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getProcessColumns()", "Method Started");
				
		Connection con = null;
		ResultSet rs = null;
		
		try {
			// Same connection handling as the other methods.
			con = this.getConnection();
			
			// Empty map, because this query is given no parameters.
			HashMap<Integer, Object> paramsMap = new HashMap<Integer, Object>();
			// The query id is passed exactly as spelled here.
			LoadableQuery query = QueryLoader.createLoadableQuery("GetProccessColumns", this.fDBType, this.fSchema, paramsMap);
			
			rs = this.fDBEngine.executeStmt(con, query);
			
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, "RepositoryAccess",
					"getProcessColumns()", "Method Ended - return value = " + rs);
		    // Returned unread for the caller to iterate.
		    return rs;
		} finally {
			closeConnection(con);
		}
	}

	
	/**
	 * Returns all Activity Columns
	 * @return ResultSet
	 * @throws SQLException
	 */
	public ResultSet getActivityColumns() throws SQLException {
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getActivityColumns()", "Method Started");
				
		Connection con = null;
		ResultSet rs = null;
		
		try {
			con = this.getConnection();

			// Empty map, because this query is given no parameters.
			HashMap<Integer, Object> paramsMap = new HashMap<Integer, Object>();
			LoadableQuery query = QueryLoader.createLoadableQuery("GetActivityColumns", this.fDBType, this.fSchema, paramsMap);
			
			// Returned unread.
			rs =  this.fDBEngine.executeStmt(con, query);
			
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, "RepositoryAccess",
					"getActivityColumns()", "Method Ended - return value = " + rs);
		    return rs;
		} finally {
			closeConnection(con);
		}
	}
		
	
	/**
	 * Returns all Catalog Tables
	 * @return ResultSet
	 * @throws SQLException
	 */
	public ResultSet getCatalogTables() throws SQLException {
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getCatalogTables()", "Method Started");
				
		Connection con = null;
		ResultSet rs = null;
		
		try {
			con = this.getConnection();
			
			// Empty map, because this query is given no parameters.
			HashMap<Integer, Object> paramsMap = new HashMap<Integer, Object>();
			LoadableQuery query = QueryLoader.createLoadableQuery("GetCatalogTables", this.fDBType, this.fSchema, paramsMap);
			// Returned unread.
			rs =  this.fDBEngine.executeStmt(con, query);
			
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, "RepositoryAccess",
					"getCatalogTables()", "Method Ended - return value = " + rs);
		    return rs;
		} finally {
			closeConnection(con);
		}
	}

	
	/**
	 * Returns the ResultSet that the getMetric query computes
	 * @return ResultSet
	 * @throws SQLException
	 */
	public ResultSet getMetric(long metric_s) throws SQLException {
		// The traces of this method use the class label RelationalContext, not RepositoryAccess.
		// Filter on that label when tracing it.
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RelationalContext",
				"getMetric(long metric_s = " + metric_s +")", "Method Started");
				
		Connection con = null;
		ResultSet rs = null;

		try {
			con = this.getConnection();
			
			Long metricID = new Long (metric_s);
			
	        Map<Integer, Object> parmsMap = new HashMap<Integer, Object>();
	        // The metric id is bound at key 0.
	        parmsMap.put(new Integer(0), metricID);

	        LoadableQuery query = QueryLoader.createLoadableQuery("GetMetric", this.fDBType, this.fSchema, parmsMap);
	        
			// Returned unread. getMetricO(long) maps a different query, getMetricO, into a bean.
			rs = this.fDBEngine.executeStmt(con, query);
			
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, "RelationalContext",
					"getMetric(long metric_s = " + metric_s +")", "Method Ended - return value = " + rs);
			return rs;
		} finally {
			closeConnection(con);
		}
	}

	
	/**
	 * Returns the activity metrics of context mcID that the getActivityMetrics query yields with
	 * the flag false. When the context has no activities (a count of 0, or -1 for no count row),
	 * the query is skipped and an empty array is returned, never null.
	 */
	public ActivityMetricBean[] getVisibleActivityMetricIDs(long mcID) throws SQLException {
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getVisibleActivityMetricIDs(long mcID = " + mcID + ")", "Method Started");
			
		Connection con = null;
		ResultSet rs = null;
		ActivityMetricBean actMetricBeanList[] = null;
        ArrayList<ActivityMetricBean> actMetricArr = new ArrayList<ActivityMetricBean>();      
		
		// The count query runs on its own connection, before this method takes one.
		long nodeID = getProcessActivitiesCount(mcID);
		// Both 0 and -1 fail this test.
		if (nodeID > 0) {
			try {
				con = this.getConnection();

		        Map<Integer, Object> parmsMap = new HashMap<Integer, Object>();
		        parmsMap.put(new Integer(0), new Long(mcID));
		        // false at key 1 selects this variant. getHiddenActivityMetricIDs passes true to
		        // the same query.
		        parmsMap.put(new Integer(1), new Boolean(false));
		        
				LoadableQuery query = QueryLoader.createLoadableQuery("getActivityMetrics", this.fDBType, this.fSchema, parmsMap);
				
				// Every row becomes one ActivityMetricBean, in result order.
				rs = this.fDBEngine.executeStmt(con, query);
				
		        // create a list of ActivityMetricBeans
		        while (rs.next()) {
		        	// TYPE_CODE is narrowed to byte. The other columns match the bean built by
		        	// getActivityPredefinedMetric.
		        	ActivityMetricBean actMetricBean = new ActivityMetricBean(
		        							rs.getLong("COLUMN_S"),
		        							rs.getString("COL_NAME"),
		        							rs.getString("LOGICAL_COL_NAME"),
		        							rs.getString("PREDEFINED_ELEMENT_KIND"),
		        							rs.getLong("TYPE_S"),
		        							rs.getString("TYPE_NAME"),
		        							(byte) rs.getInt("TYPE_CODE")
		        							);
		        	actMetricArr.add(actMetricBean);
		        } 
			} finally {
				// conn is always assigned when this block runs, because it only runs after the
				// count check.
				closeConnection(con);
			}
        }
		
        // convert the list to an ActivityMetricBean array
        actMetricBeanList = actMetricArr.toArray(new ActivityMetricBean[actMetricArr.size()]);
        if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess",
			"getVisibleActivityMetricIDs(long mcID = " + mcID + ")", "Method Ended - return value = " + actMetricBeanList);
        // An empty array when no rows were found or the count check failed.
        return actMetricBeanList;
	}

	
	/**
	 * Identical to getVisibleActivityMetricIDs except that key 1 carries true, so the same query
	 * returns the other subset of activity metrics. Returns an empty array when the context has no
	 * activities.
	 */
	public ActivityMetricBean[] getHiddenActivityMetricIDs(long mcID) throws SQLException {
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getHiddenActivityMetricIDs(long mcID = " + mcID + ")", "Method Started");
			
		Connection con = null;
		ResultSet rs = null;
		ActivityMetricBean actMetricBeanList[] = null;
        ArrayList<ActivityMetricBean> actMetricArr = new ArrayList<ActivityMetricBean>();      
		
		// A count of 0 or -1 skips the metric query.
		long nodeID = getProcessActivitiesCount(mcID);
		if (nodeID > 0) {
			try {
				con = this.getConnection();

		        Map<Integer, Object> parmsMap = new HashMap<Integer, Object>();
		        parmsMap.put(new Integer(0), new Long(mcID));
		        // true here is the only difference from the visible variant.
		        parmsMap.put(new Integer(1), new Boolean(true));
		        
				LoadableQuery query = QueryLoader.createLoadableQuery("getActivityMetrics", this.fDBType, this.fSchema, parmsMap);
				rs = this.fDBEngine.executeStmt(con, query);

		        // create a list of ActivityMetricBeans
		        while (rs.next()) {
		        	ActivityMetricBean actMetricBean = new ActivityMetricBean(
		        							rs.getLong("COLUMN_S"),
		        							rs.getString("COL_NAME"),
		        							rs.getString("LOGICAL_COL_NAME"),
		        							rs.getString("PREDEFINED_ELEMENT_KIND"),
		        							rs.getLong("TYPE_S"),
		        							rs.getString("TYPE_NAME"),
		        							(byte) rs.getInt("TYPE_CODE")
		        							);
		        	// Rows are kept in result order.
		        	actMetricArr.add(actMetricBean);
		        }
			} finally {
				closeConnection(con);
			}
        }
		
        // convert the list to an ActivityMetricBean array
        actMetricBeanList = actMetricArr.toArray(new ActivityMetricBean[actMetricArr.size()]);
        if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess",
			"getHiddenActivityMetricIDs(long mcID = " + mcID + ")", "Method Ended - return value = " + actMetricBeanList);
        // An empty array, never null, when nothing was found.
        return actMetricBeanList;
	}


	/**
	 * Get the timer detail for the given activity metric.
	 * 
	 * @param activityMetricS
	 * @return timer detail or null if no metric is found
	 * @throws SQLException
	 */
	public TimerDetailBean getActivityMetricDetail(long activityMetricS)
			throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getActivityMetricDetail(long activity_metric_s = "
							+ activityMetricS + ")", "Method Started");
		}
		Connection con = null;
		try {
			// Same connection handling as the other methods.
			con = getConnection();
			new ArrayList<Object>();

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();
			Long lActivityMetricS = new Long(activityMetricS);
			// The activity metric id is bound at key 0.
			keyParam_valueParam.put(new Integer(0), lActivityMetricS);

			LoadableQuery getActivityMetricDetailQuery = QueryLoader
					.createLoadableQuery("getActivityMetricDetail",
							this.fDBType, this.fSchema, keyParam_valueParam);
			ResultSet rs = fDBEngine.executeStmt(con,
					getActivityMetricDetailQuery);
			// Only the first row is used.
			if (rs.next()) {
				// The column count decides whether the optional C_COL_NAME column is read.
				int columnCount = rs.getMetaData().getColumnCount();
				// the C_COL_NAME column is only present beyond the third column
				String cColName = null;
				if (columnCount > 3) {
					cColName = rs.getString("C_COL_NAME");
				}
				// Built the same way as in getMetricDetail, including passing the column count.
				TimerDetailBean timerDetail = new TimerDetailBean(
						rs.getLong("TIMER_S"), rs.getString("M_COL_NAME"),
						rs.getString("T_COL_NAME"), cColName, columnCount);
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							"getActivityMetricDetail(long activity_metric_s = "
									+ activityMetricS + ")",
							"Found Metric with ID: " + timerDetail.getTimerId());
				}
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							"getActivityMetricDetail(long activity_metric_s = "
									+ activityMetricS + ")",
							"Method Ended - return value = " + timerDetail);
				}
				// The finally block releases the connection after this return.
				return timerDetail;
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getActivityMetricDetail(long activity_metric_s = "
								+ activityMetricS + ")",
						"No metric can be found");
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getActivityMetricDetail(long activity_metric_s = "
								+ activityMetricS + ")",
						"Method Ended - return value = " + null);
			}
			// Reached when the activity metric has no timer row.
			return null;
		} finally {
			closeConnection(con);
		}
	}


	/**
	 * Runs CheckPermission with five string parameters and returns its ResultSet unread.
	 * permissionLevel travels as its decimal text; for example, 3 becomes "3". Each string
	 * argument is copied with new String, so a null userid, resourceid, actionid or resourceType
	 * throws NullPointerException after the connection is taken. The finally block then releases
	 * it.
	 */
	public ResultSet checkPermission(String userid, String resourceid,
			String actionid, int permissionLevel, String resourceType)
			throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"checkPermission(String uid = " + userid
							+ ", String resource = " + resourceid
							+ ", String action = " + actionid
							+ ", int permissionFlag = " + permissionLevel
							+ ", String resourceType = " + resourceType + ")",
					"Method Started");
		}
		Connection con = null;
		try {
			ResultSet rs = null;

			con = getConnection();

			String sUserID = new String(userid);
			String sResourceID = new String(resourceid);
			String sActionID = new String(actionid);
			// The int is converted to text here, unlike addPermission and removePermission, which
			// pass their flags as Integer.
			String sPermissionLevel = new String(new Integer(permissionLevel).toString());
			String sResourceType = new String(resourceType);

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			// Keys 0 to 4 follow the argument order: user, resource, action, level and resource
			// type.
			keyParam_valueParam.put(new Integer(0), sUserID);
			keyParam_valueParam.put(new Integer(1), sResourceID);
			keyParam_valueParam.put(new Integer(2), sActionID);
			keyParam_valueParam.put(new Integer(3), sPermissionLevel);
			keyParam_valueParam.put(new Integer(4), sResourceType);

			LoadableQuery checkPermissionQuery = QueryLoader.createLoadableQuery("CheckPermission",this.fDBType,this.fSchema,keyParam_valueParam);
			// The result is handed back unread. Whether a row exists is left to the caller.
			rs = fDBEngine.executeStmt(con, checkPermissionQuery);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"checkPermission(String uid = " + userid
								+ ", String resource = " + resourceid
								+ ", String action = " + actionid
								+ ", int permissionFlag = " + permissionLevel
								+ ", String resourceType = " + resourceType
								+ ")", "Method Ended - return value = " + rs);
			}
			return rs;
		} finally {
			closeConnection(con);
		}
	}


	/**
	 * The getPrincipals method searches for any principals in the security table
	 * 
	 * @return
	 */
	public ResultSet getPrincipals() throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getPrincipals()", "Method Started");
		}
		Connection con = null;
		try {
			ResultSet rs = null;

			con = getConnection();

			// Empty map, because GetPrincipals takes no parameters.
			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			LoadableQuery getPrincipalsQuery = QueryLoader
					.createLoadableQuery("GetPrincipals", this.fDBType,
							this.fSchema, keyParam_valueParam);
			// Returned unread.
			rs = fDBEngine.executeStmt(con, getPrincipalsQuery);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getPrincipals()", "Method Ended - return value = "
								+ rs);
			}
			return rs;
		} finally {
			closeConnection(con);
		}
	}


	/**
	 * The addPermission method allows a new permission row to be added to the
	 * permission table in the database.
	 */
	public int addPermission(String userOrGroupId, int permissionType,
			String resourceId, String resourceType, String actionId,
			int permissionFlag) throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"addPermission(String principalName = "
							+ userOrGroupId
							+ ", int principalType = "
							+ permissionType
							+ ", String resourceId = "
							+ resourceId
							+ ", String resourceType = "
							+ resourceType
							+ ", String actionId = "
							+ actionId
							+ ", int permissionFlag = "
							+ permissionFlag + ")",
					"Method Started");
		}
		Connection con = null;
		try {
			int returnImpacted = 0;

			// Same connection handling as the other methods.
			con = getConnection();

			// Copying with new String rejects a null argument with NullPointerException before any
			// update runs.
			String sPrincipalName = new String(userOrGroupId);
			Integer iPrincipalType = new Integer(permissionType);
			String sResourceID = new String(resourceId);
			String sResourceType = new String(resourceType);
			String sActionID = new String(actionId);
			Integer iPermissionFlag = new Integer(permissionFlag);

			// random permission object id
			Random randomGenerator = new Random();
			// For example, a draw of -123456 gives the id string "-123456".
			String permissionID = new String(new Integer(randomGenerator
					.nextInt()).toString());

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();
			// Key 0 is the generated id. Keys 1 to 6 follow the method's arguments in order, with
			// the type and flag as Integer and the rest as strings.
			keyParam_valueParam.put(new Integer(0), permissionID);
			keyParam_valueParam.put(new Integer(1), sPrincipalName);
			keyParam_valueParam.put(new Integer(2), iPrincipalType);
			keyParam_valueParam.put(new Integer(3), sResourceID);
			keyParam_valueParam.put(new Integer(4), sResourceType);
			keyParam_valueParam.put(new Integer(5), sActionID);
			keyParam_valueParam.put(new Integer(6), iPermissionFlag);

			LoadableQuery addPermissionQuery = QueryLoader
					.createLoadableQuery("AddPermission", this.fDBType,
							this.fSchema, keyParam_valueParam);
			// The count from executeUpdate is returned unchanged. A successful single insert
			// typically reports 1.
			returnImpacted = fDBEngine.executeUpdate(con, addPermissionQuery);

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"addPermission(String principalName = "
								+ userOrGroupId
								+ ", int principalType = "
								+ permissionType
								+ ", String resourceId = "
								+ resourceId
								+ ", String resourceType = "
								+ resourceType
								+ ", String actionId = "
								+ actionId
								+ ", int permissionFlag = "
								+ permissionFlag
								+ ")", "Method Ended - return value = "
								+ returnImpacted);
			}
			return returnImpacted;
		} finally {
			closeConnection(con);
		}
	}


	/**
	 * The removePermission method allows a permission row to be removed from the
	 * permission table in the database.
	 */
	public int removePermission(String userOrGroupId, String resourceId,
			String actionId, int permissionFlag) throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"removePermission(String userOrGroupId = " + userOrGroupId
							+ ", String resourceId = " + resourceId
							+ ", String actionId = " + actionId
							+ ", int permissionFlag = " + permissionFlag + ")",
					"Method Started");
		}
		Connection con = null;
		try {
			int rsStat = 0;

			// Same connection handling as the other methods.
			con = getConnection();

			// new String rejects null arguments before the update runs.
			String sPrincipalName = new String(userOrGroupId);
			String sResourceID = new String(resourceId);
			String sActionID = new String(actionId);
			Integer iPermissionFlag = new Integer(permissionFlag);

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			// Keys 0 to 3 follow the argument order. There is no resource type, unlike
			// addPermission.
			keyParam_valueParam.put(new Integer(0), sPrincipalName);
			keyParam_valueParam.put(new Integer(1), sResourceID);
			keyParam_valueParam.put(new Integer(2), sActionID);
			keyParam_valueParam.put(new Integer(3), iPermissionFlag);

			LoadableQuery removePermissionPermissionQuery = QueryLoader
					.createLoadableQuery("RemovePermission", this.fDBType,
							this.fSchema, keyParam_valueParam);
			// Returns the number of rows the update reports.
			rsStat = fDBEngine.executeUpdate(con,
					removePermissionPermissionQuery);

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"removePermission(String userOrGroupId = "
								+ userOrGroupId + ", String resourceId = "
								+ resourceId + ", String actionId = "
								+ actionId + ", int permissionFlag = "
								+ permissionFlag + ")",
						"Method Ended - return value = " + rsStat);
			}
			return rsStat;
		} finally {
			closeConnection(con);
		}
	}


	/**
	 * Get all permissions associated with the user identified by principalId
	 * 
	 * @param principalId
	 *            name to get a list of permissions for.
	 * @return result set containing full set of permission data
	 * @throws SQLException
	 */
	public ResultSet getPermissionsForPrincipal(String principalId)
			throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getPermissionsForPrincipal(String principalId = "
							+ principalId + ")", "Method Started");
		}
		Connection con = null;
		try {
			ResultSet rs = null;

			// Same connection handling as the other methods.
			con = getConnection();

			// new String throws NullPointerException for a null principalId.
			String sPrincipalID = new String(principalId);

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			// The principal id is the only parameter.
			keyParam_valueParam.put(new Integer(0), sPrincipalID);

			LoadableQuery getPermissionsQuery = QueryLoader
					.createLoadableQuery("GetPrincipalPermissions",
							this.fDBType, this.fSchema, keyParam_valueParam);
			// Returned unread.
			rs = fDBEngine.executeStmt(con, getPermissionsQuery);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getPermissionsForPrincipal(String principalId = "
								+ principalId + ")",
						"Method Ended - return value = " + rs);
			}
			return rs;
		} finally {
			closeConnection(con);
		}
	}


	/**
	 * Find Observation Model parent resource Id from MC resource Id.
	 * 
	 * @param MCResourceId
	 * @return OM parent resource ID or null if not found
	 * @throws SQLException
	 */

	public String getMCParentId(String MCResourceId) throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getMCParentId(String MCResourceId = " + MCResourceId + ")",
					"Method Started");
		}
		Connection con = null;
		try {
			ResultSet rs = null;
			// Taken before the id is parsed. A parse failure below is still followed by the
			// finally block that releases it.
			con = getConnection();

			// Parsed with new Integer. A non-numeric or out-of-int-range string, such as abc or
			// 3000000000, throws NumberFormatException before the query runs.
			Integer iMcResID = new Integer(MCResourceId);

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			keyParam_valueParam.put(new Integer(0), iMcResID);

			LoadableQuery getMCParentIdQuery = QueryLoader
					.createLoadableQuery("GetMCParentId", this.fDBType,
							this.fSchema, keyParam_valueParam);
			rs = fDBEngine.executeStmt(con, getMCParentIdQuery);

			// rs is tested for null before next(). Only the first row is read.
			if ((rs != null) && (rs.next())) {
				String sOM_S;
				// Concatenation turns the long into its decimal text. For example, 42 gives "42",
				// and a SQL NULL gives "0".
				sOM_S = "" + rs.getLong("OM_S");
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							"getMCParentId(String MCResourceId = "
									+ MCResourceId + ")", "Method Ended");
				}

				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							"getMCParentId(String MCResourceId = "
									+ MCResourceId + ")",
							"Method Ended - return value = " + sOM_S);
				}
				return sOM_S;
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getMCParentId(String MCResourceId = " + MCResourceId
								+ ")", "Method Ended");
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getMCParentId(String MCResourceId = " + MCResourceId
								+ ")", "Method Ended - return value = " + null);
			}
			// Reached when the context has no parent row.
			return null;
		} finally {
			closeConnection(con);
		}
	}


	/**
	 * @param uId
	 * @param omId
	 * @return ResultSet of all permissions for user or group on given OM.
	 * @throws SQLException
	 */

	public ResultSet getPrincipalOMPermissions(String uId, String omId)
			throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getPrincipalOMPermissions(String uId = " + uId
							+ ", String omId = " + omId + ")", "Method Started");
		}
		Connection con = null;
		try {
			ResultSet rs = null;

			// Same connection handling as the other methods.
			con = getConnection();

			// Both ids are bound as strings. The model id is not parsed here, unlike
			// getOMChildernPermissions.
			String suId = new String(uId);
			String somId = new String(omId);

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			keyParam_valueParam.put(new Integer(0), suId);
			keyParam_valueParam.put(new Integer(1), somId);

			LoadableQuery getPrincipalOMPermissionsQuery = QueryLoader
					.createLoadableQuery("GetPrincipalOMPermissions",
							this.fDBType, this.fSchema, keyParam_valueParam);
			// Returned unread.
			rs = fDBEngine.executeStmt(con, getPrincipalOMPermissionsQuery);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getPrincipalOMPermissions(String uId = " + uId
								+ ", String omId = " + omId + ")",
						"Method Ended - return value = " + rs);
			}
			return rs;
		} finally {
			closeConnection(con);
		}
	}


	/**
	 * @param uId
	 * @param omId
	 * @return
	 * @throws SQLException
	 */

	public ResultSet getOMChildernPermissions(String uId, String omId)
			throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getOMChildernPermissions(String uId = " + uId
							+ ", String omId = " + omId + ")", "Method Started");
		}
		Connection con = null;
		try {
			ResultSet rs = null;

			// Same connection handling as the other methods.
			con = getConnection();

			String suId = new String(uId);
			// The model id is parsed as Long. A non-numeric string throws NumberFormatException
			// after the connection is taken, and the finally block releases it.
			Long LOM_S = new Long(omId);

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			// The user id and model id are each bound twice, at keys 0 and 1 and again at 2 and 3,
			// so the query receives both values for two sets of placeholders.
			keyParam_valueParam.put(new Integer(0), suId);
			keyParam_valueParam.put(new Integer(1), LOM_S);
			keyParam_valueParam.put(new Integer(2), suId);
			keyParam_valueParam.put(new Integer(3), LOM_S);

			LoadableQuery getOMChildrenPermissionsQuery = QueryLoader
					.createLoadableQuery("GetOMChildrenPermissions",
							this.fDBType, this.fSchema, keyParam_valueParam);
			// Returned unread.
			rs = fDBEngine.executeStmt(con, getOMChildrenPermissionsQuery);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getOMChildernPermissions(String uId = " + uId
								+ ", String omId = " + omId + ")",
						"Method Ended - return value = " + rs);
			}
			return rs;
		} finally {
			closeConnection(con);
		}
	}


	/**
	 * The removeResPermissionsForPrincipal method allows the set of permission
	 * rows which cover the given resource for the given userOrGroupId to be
	 * removed from the permission table in the database.
	 * 
	 * @param userOrGroupId
	 * @param resourceId
	 * @param resourceType
	 */
	public int removeResPermissionsForPrincipal(String userOrGroupId,
			String resourceId, String resourceType) throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"removeResPermissionsForPrincipal(String userOrGroupId = "
							+ userOrGroupId + ", String resourceId = "
							+ resourceId + ", String resourceType = "
							+ resourceType + ")", "Method Started");
		}
		Connection con = null;
		try {
			int rsStat = 0;
			// Same connection handling as the other methods.
			con = getConnection();

			String sPrincipalName = new String(userOrGroupId);
			// The resource id is bound as given. It is not parsed.
			String sMCParentID = new String(resourceId);
			String sResourceType = new String(resourceType);

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			// Keys 0 to 2 follow the argument order: principal, resource id and resource type.
			keyParam_valueParam.put(new Integer(0), sPrincipalName);
			keyParam_valueParam.put(new Integer(1), sMCParentID);
			keyParam_valueParam.put(new Integer(2), sResourceType);

			LoadableQuery removePermissionsQuery = QueryLoader
					.createLoadableQuery("RemoveResourcePermissionsForPrincipal",
							this.fDBType, this.fSchema, keyParam_valueParam);
			// Returns the number of rows removed, as reported by executeUpdate.
			rsStat = fDBEngine.executeUpdate(con, removePermissionsQuery);

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"removeResPermissionsForPrincipal(String userOrGroupId = "
								+ userOrGroupId + ", String resourceId = "
								+ resourceId + ", String resourceType = "
								+ resourceType + ")",
						"Method Ended - return value = " + rsStat);
			}
			return rsStat;
		} finally {
			closeConnection(con);
		}
	}


	/**
	 * The copyPermissions method allows the set of permissions which exist for
	 * one principal to be copied to another principal
	 * 
	 * @param fromUserOrGroupId
	 * @param toUserOrGroupId
	 * @throws SQLException
	 */
	public int copyPermissions(String fromUserOrGroupId,
			String toUserOrGroupId) throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"copyPermissions(String fromUserOrGroupId = "
							+ fromUserOrGroupId + ", String toUserOrGroupId = "
							+ toUserOrGroupId + ")", "Method Started");
		}
		Connection con = null;
		try {
			int rsStat = 0;
			// Same connection handling as the other methods.
			con = getConnection();

			String sToUserOrGroupId = new String(toUserOrGroupId);
			String sFromUserOrGroupId = new String(fromUserOrGroupId);

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			// Key 0 is the target principal and key 1 the source, the reverse of the argument
			// order. Swapping them would copy in the wrong direction.
			keyParam_valueParam.put(new Integer(0), sToUserOrGroupId);
			keyParam_valueParam.put(new Integer(1), sFromUserOrGroupId);

			LoadableQuery copyPermissionQuery = QueryLoader
					.createLoadableQuery("CopyPermissions", this.fDBType,
							this.fSchema, keyParam_valueParam);
			// Returns the count that executeUpdate reports for the copy.
			rsStat = fDBEngine.executeUpdate(con, copyPermissionQuery);

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"copyPermissions(String fromUserOrGroupId = "
								+ fromUserOrGroupId
								+ ", String toUserOrGroupId = "
								+ toUserOrGroupId + ")",
						"Method Ended - return value = " + rsStat);
			}
			return rsStat;
		} finally {
			closeConnection(con);
		}
	}

	
	/**
	 * The deleteSecurityEntry method allows all of the permissions for a user or group
	 * ID to be deleted.
	 * 
	 * @param userOrGroupId
	 * @throws SQLException
	 */
	public int deleteSecurityEntry(String userOrGroupId)
	throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"deleteSecurityEntry(String userOrGroupId = "
					+ userOrGroupId + ")", "Method Started");
		}
		Connection con = null;
		try {
			int rsStat = 0;
			// Same connection handling as the other methods.
			con = getConnection();

			String sUserOrGroupId = new String(userOrGroupId);


			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			// The principal id is the only parameter, so every permission row the DeletePrincipal
			// query matches for it is removed.
			keyParam_valueParam.put(new Integer(0), sUserOrGroupId);

			LoadableQuery queryToRun = QueryLoader.createLoadableQuery("DeletePrincipal", this.fDBType,
					this.fSchema, keyParam_valueParam);
			// Returns the number of rows removed, which may be 0.
			rsStat = fDBEngine.executeUpdate(con, queryToRun);

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"deleteSecurityEntry(String userOrGroupId = "
						+ userOrGroupId + ")", "Method Ended - return value = " + rsStat);
			}
			return rsStat;
		} finally {
			closeConnection(con);
		}
	}


	/**
	 * Get observation model ver count
	 * 
	 * @param om_s
	 * @return
	 * @throws SQLException
	 */
	private int getOMVersionsCount(Connection con, long om_s)
			throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getOMVersionsCount(long om_s = " + om_s + ")",
					"Method Started");
		}
		ResultSet rs = null;

		// Uses the caller's connection and does not close it. It runs inside the delete sequence
		// after the version rows are gone.
		Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();
		keyParam_valueParam.put(new Integer(0), new Long(om_s));
		LoadableQuery queryToRun = QueryLoader.createLoadableQuery(
				"getCountOMVersions", this.fDBType, this.fSchema,
				keyParam_valueParam);

		// Runs on the same connection as the preceding deletes.
		rs = fDBEngine.executeStmt(con, queryToRun);
		if (rs.next()) {
			// The first column is read by position, so the query must return the count first.
			int versions = rs.getInt(1);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getOMVersionsCount(long om_s = " + om_s + ")",
						"Method Ended - return value = " + versions);
			}
			// A count of 0 leads the callers to delete the model itself.
			return versions;
		} else {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getOMVersionsCount(long om_s = " + om_s + ")",
						"Result set is empty");
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getOMVersionsCount(long om_s = " + om_s + ")",
					"Method Ended - return value = " + null);
		}
		// No row also counts as zero versions, which lets the caller delete the model.
		return 0;
	}


	/**
	 * 
	 * @param omS
	 * @param versionId
	 * @throws RepositoryException
	 */
	public void DeleteOMVer(long omS, long versionId)
			throws RepositoryException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"deleteOMVersion(long om_s = " + omS
							+ ", long version_id = " + versionId + ")",
					"Method Started");
		}
		Connection con = null;
		try {
			// One connection carries the whole sequence: name lookup, version delete, context
			// clean-up, count and model delete.
			con = getConnection();
			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			/*
			 * find the fully qualified name of the OM, delete the version,
			 * then delete the OM itself if it has no versions left
			 */
			try {
				// Read before the version rows are deleted, because deleteObservationModelVersions
				// builds its name pattern from it. An unknown model gives null, and the pattern
				// becomes "null.%".
				String fullyQualifiedName = getFullyQualifidName(con, omS);
				deleteObservationModelVersions(con, omS, fullyQualifiedName,
						versionId);
				// Runs the context clean-up queries without parameters, after the version delete.
				deleteMonitorContext(con);
				// Only when this removed the last version do the model's contexts and the model
				// row go too.
				if (getOMVersionsCount(con, omS) == 0) {
					// The map is still empty here. Afterwards it holds only the model id at key 0,
					// shared by deleteModelContexts and DeleteOM.
					keyParam_valueParam.clear();
					keyParam_valueParam.put(new Integer(0), new Long(omS));
					// Dependent rows are deleted before the DeleteOM update.
					deleteModelContexts(con, keyParam_valueParam);
					LoadableQuery dOMQuery = QueryLoader
							.createLoadableQuery("DeleteOM", fDBType, fSchema,
									keyParam_valueParam);
					fDBEngine.executeUpdate(con, dOMQuery);
				}
			} catch (SQLException e) {
				FFDCFilter.processException(
						e,
						"com.ibm.wbimonitor.repository.RepositoryAccess.DeleteOMVer",
						"1998", this);
				// SQL errors from the delete steps are reported to FFDC and wrapped with code 5.
				throw new AdminServicesDatabaseException(e, 5);
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"deleteOMVersion(long om_s = " + omS
								+ ", long version_id = " + versionId + ")",
						"Method Ended");
			}
		} catch (SQLException e) {
			FFDCFilter.processException(e,
					"com.ibm.wbimonitor.repository.RepositoryAccess.DeleteOMVer",
					"2007", this);
			// This outer catch covers failures from getConnection. They are wrapped in the same
			// way with code 5.
			throw new AdminServicesDatabaseException(e, 5);
		} finally {
			// Runs after either wrapping, so the connection is released even when the delete
			// fails.
			closeConnection(con);
		}
	}


   /**
    * Deletes several versions of model om_s on one connection. The fully qualified name is read
    * once; each version is deleted, followed by the context clean-up; and only after the loop is
    * the remaining version count checked. At zero, the model's contexts and the model row are
    * deleted. An empty array deletes no version but still removes a model that has none left. SQL
    * failures become AdminServicesDatabaseException with code 5.
    */
   public void DeleteOMVers(long om_s, long[] version_id)
         throws RepositoryException {
      // The trace label prints the array reference, not its elements.
      final String methodName = "deleteOMVersions(long om_s = " + om_s + ", long[] version_id = " + version_id + ")";
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", methodName, "Method Started");
      }
      Connection connection = null;
      Map<Object, Object> map = null;
      LoadableQuery query = null;
      try {
         // A single connection for the whole loop, released in the finally block at the end.
         connection = getConnection();
         map = new HashMap<Object, Object>();
         int omVersionCount;
         String qualifidName = null;
         
         try {
            // Read once before the loop. An unknown model gives null, which becomes part of each
            // version's pattern.
            qualifidName = getFullyQualifidName(connection, om_s);
            
            // Versions are deleted in array order. A failure partway through stops the loop, and
            // the versions already deleted stay deleted unless the connection's transaction is
            // rolled back elsewhere.
            for (int i = 0; i < version_id.length; i++) {
               deleteObservationModelVersions(connection, om_s, qualifidName, version_id[i]);
               // The clean-up runs after every single version, not once after the loop.
               deleteMonitorContext(connection);
            }

            /*
             *  Now check if there are still versions linked to this model
             *  if the count returns 0, delete the model
             */
            omVersionCount = getOMVersionsCount(connection, om_s);
            // Checked once after all deletions, so a model losing all its versions in one call is
            // removed in that call.
            if (omVersionCount == 0) {
               map.clear();
               map.put(new Integer(0), new Long(om_s));
               // Contexts and related rows go before the model row itself.
               deleteModelContexts(connection, map);
               query = QueryLoader.createLoadableQuery("DeleteOM", fDBType, fSchema, map);
               fDBEngine.executeUpdate(connection, query);
            }
         }
         catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.RepositoryAccess.DeleteOMVers", "2081", this);
            // Inner SQL failures are wrapped with code 5, the same as DeleteOMVer.
            throw new AdminServicesDatabaseException(e, 5);
         }
         
         if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", methodName, "Method Ended");
         }
      }
      catch (SQLException e) {
         FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.RepositoryAccess.DeleteOMVers", "2089", this);
         // Catches getConnection failures, wrapped with the same code 5.
         throw new AdminServicesDatabaseException(e, 5);
      }
      finally {
         closeConnection(connection);
      }
   }

   
   /**
    * Runs one deleteObservationModelVersion update on the caller's connection. It binds the model
    * id, a name pattern and the version id. The pattern is the fully qualified name followed by
    * ".%"; for example, Proj.Model gives "Proj.Model.%". A null name gives "null.%", because
    * StringBuffer.append writes null as text.
    */
   private void deleteObservationModelVersions(Connection conn, long om_s, String fullyQualifiedName, long version_id) throws SQLException {
      final String methodName = "deleteObservationModelVersions(Connection conn = " + conn
                                + ", long om_s = " + om_s
                                + ", String fullyQualifiedName = " + fullyQualifiedName
                                + ", long version_id = " + version_id + ")";
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", methodName, "Method Started");
      }
      Map<Object, Object> map = new HashMap<Object, Object>();
      map.put(new Integer(0), new Long(om_s));
      // The pattern is built at key 1, between the model id at key 0 and the version id at key 2.
      map.put(new Integer(1), (new StringBuffer().append(fullyQualifiedName).append(".%").toString()));
      map.put(new Integer(2), new Long(version_id));
      LoadableQuery query = QueryLoader.createLoadableQuery("deleteObservationModelVersion", fDBType, fSchema, map);
      // The update count is not checked, so deleting a version that is already gone raises no
      // error.
      fDBEngine.executeUpdate(conn, query);
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", methodName, "Method Ended");
      }
   }

   
   /**
    * Runs deleteMonitorContext and then, in order, deleteMonitorContextMetrics, deleteMetricTimers
    * and deleteMetricRelationships. All four use one empty parameter map on the caller's
    * connection. None of them is given a model or version id, so each call acts on whatever rows
    * those queries select.
    */
   private void deleteMonitorContext(Connection conn) throws SQLException {
      final String methodName = "deleteMonitorContext(Connection conn = " + conn + ")";
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", methodName, "Method Started");
      }
      Map<Object, Object> map = new HashMap<Object, Object>();
      // The empty map means no parameter is bound.
      LoadableQuery query = QueryLoader.createLoadableQuery("deleteMonitorContext", fDBType, fSchema, map);
      fDBEngine.executeUpdate(conn, query);
      // and the metrics of the context versions deleted, with their timers and KPI relationships
      for (String orphans : new String[] {"deleteMonitorContextMetrics", "deleteMetricTimers", "deleteMetricRelationships"}) {
         // Each id is resolved through QueryLoader on every pass. An exception from one update
         // stops the remaining ones and propagates to the caller's catch.
         fDBEngine.executeUpdate(conn, QueryLoader.createLoadableQuery(orphans, fDBType, fSchema, map));
      }
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", methodName, "Method Ended");
      }
   }

   
   /**
    * Deletes the contexts of the model whose id the map holds at key 0 that no version holds any more
    * (another model's import may have taken one on by its table), with what the import wrote under
    * them, and the model's subject areas, so that a model imported again writes them anew.
    */
   private void deleteModelContexts(Connection conn, Map<Object, Object> map) throws SQLException {
      // The five updates run in the listed order, all on the same map, so each sees the model id
      // at key 0. A failure stops the rest and propagates as SQLException.
      for (String id : new String[] {"deleteOMContextRelationships", "deleteOMActivityMetrics", "deleteOMActivities", "deleteOMContexts", "deleteOMSubjectAreas"}) {
         fDBEngine.executeUpdate(conn, QueryLoader.createLoadableQuery(id, fDBType, fSchema, map));
      }
   }

	/**
	 * Collects the MC_S of every getMC row for model version om_ver_s as Long values, in result
	 * order, using the caller's connection. Returns an empty list when there are none.
	 */
	private ArrayList getMonitorContextId(Connection conn, Long om_ver_s)
			throws SQLException {
		ArrayList MCList = new ArrayList();
		Map<Object, Object> map;
		LoadableQuery query;
		ResultSet monitorContext_rs;
		Long temp;

		map = new HashMap<Object, Object>();

		// execute getMC SQL
		map.put(new Integer(0), om_ver_s);

		query = QueryLoader.createLoadableQuery("getMC", fDBType,
				fSchema, map);
		monitorContext_rs = fDBEngine.executeStmt(conn, query);

		while (monitorContext_rs.next()) {
			// Boxed so it can be stored in the raw list.
			temp = new Long(monitorContext_rs.getLong("MC_S"));
			MCList.add(temp);
		}

		// Traced under the name getMC, the same label as the public wrapper.
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess", 
					new StringBuffer()
					.append("getMC(").append("Long om_ver_s = ").append(om_ver_s).append(")").toString(),
					new StringBuffer().append("Method Ended - return value = ").append(MCList).toString());
		}
		
		return MCList;
	}


	/**
	 * Public wrapper that supplies a connection for getMonitorContextId and releases it
	 * afterwards. The list is fully built before the connection closes.
	 */
	public ArrayList getMC(Long om_ver_s) throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					new StringBuffer().append("getMC(")
					.append("Long om_ver_s = ").append(om_ver_s) .append(")").toString(),
					"Method Started");
		}
		Connection conn = null;
		try {
			conn = getConnection();
			return getMonitorContextId(conn, om_ver_s);
		}finally{
			closeConnection(conn);
		}
	}


   /**
    * Inserts a client address and port through insertMonitorClient. The traces label the method
    * setMonitorClient.
    */
   public void registerMonitorClient(String server, int port) throws SQLException {
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess",
               new StringBuffer().append("setMonitorClient(")
               .append("String address = ").append(server).append(", ")
               .append("int port = ").append(port).append(")").toString(), "Method Started");
      }

      Connection conn = null;
      try {

         conn = getConnection();
         Map<Object, Object> map = new HashMap<Object, Object>();

         map.put(new Integer(0), server);
         // The port is boxed as Integer at key 1, after the address at key 0.
         map.put(new Integer(1), new Integer(port));
         LoadableQuery query = QueryLoader.createLoadableQuery("insertMonitorClient", fDBType, fSchema, map);
         // The update count is ignored, so a failed insert surfaces only as SQLException.
         fDBEngine.executeUpdate(conn, query);
         if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess",
                  new StringBuffer().append("setMonitorClient(")
                  .append("String address = ").append(server).append(", ")
                  .append("int port = ").append(port).append(")").toString(), "Method Ended");
         }
      } finally {
         closeConnection(conn);
      }
   }


	/**
	 * Builds a MonitorClientInfo from ADDRESS and PORT for every getMonitorClient row, in result
	 * order. Returns an empty list when none are registered.
	 */
	public List getRegisterdMonitorClients() throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess", "getMonitorClients()",
					"Method Started");
		}
		Connection conn = null;
		try {
			// Held until the whole list is built, then released in the finally block.
			conn = getConnection();
			ArrayList Clients = new ArrayList();
			Map<Object, Object> map;
			LoadableQuery query;
			ResultSet clients_rs;

			map = new HashMap<Object, Object>();

			// No parameters are bound, so every row of the query is read.
			query = QueryLoader.createLoadableQuery("getMonitorClient", fDBType, fSchema, map);
			clients_rs = fDBEngine.executeStmt(conn, query);

			// getInt returns 0 for a SQL NULL PORT.
			while (clients_rs.next()) {
				Clients.add(new MonitorClientInfo(clients_rs
						.getString("ADDRESS"),
						clients_rs.getInt("PORT")));
			}

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getMonitorClients()", Clients.size()
								+ " Clinet returned");
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getMonitorClients()",
						new StringBuffer().append("Method Ended - return value = ").append(Clients).toString());
			}
			return Clients;
		} finally {
			closeConnection(conn);
		}
	}


	/**
	 * Removes registrations through unregisterMonitorClient, bound by server address alone. The
	 * port takes no part in the match.
	 */
	public void unregisterMonitorClient(String server) throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					new StringBuffer().append("unregisterdMonitorClient(")
					.append("String server = ").append(server).append(")").toString(), "Method Started");
		}
		Connection conn = null;
		try {
			conn = getConnection();

			Map<Object, Object> map = new HashMap<Object, Object>();

			// The address is the only parameter.
			map.put(new Integer(0), server);
			LoadableQuery query = QueryLoader.createLoadableQuery("unregisterMonitorClient", fDBType, fSchema, map);
			// The update count is ignored, so unregistering an unknown address completes silently.
			fDBEngine.executeUpdate(conn, query);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						new StringBuffer().append("unregisterdMonitorClient(").append("String server = ").append(server).append(")").toString(), "Method Ended ");
			}
			
		}finally{
			closeConnection(conn);
		}
	}


   /**
    * Stores a name and value pair through insertProperty, with the name at key 0 and the value at
    * key 1. The update count is not returned.
    */
   public void setProperty(String name, String value) throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", new StringBuffer().append("setProperty(").append("String name = ").append(name).append(", String value = ").append(value).append(")").toString(), "Method Started");
		}

      Connection conn = null;
      try {
         conn = getConnection();

         Map<Object, Object> map = new HashMap<Object, Object>();

         map.put(new Integer(0), name);
         map.put(new Integer(1), value);
         LoadableQuery query = QueryLoader.createLoadableQuery("insertProperty", fDBType, fSchema, map);
         // A failure surfaces only as SQLException. There is no return value to check.
         fDBEngine.executeUpdate(conn, query);
         
         if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", new StringBuffer().append("setProperty(").append("String name = ").append(name).append(", String value = ").append(value).append(")").toString(), "Method Ended");
         }
      }
      finally {
         closeConnection(conn);
      }
   }

   
	/**
	 * Returns VALUE from the first getProperty row for the name, or null. A stored SQL NULL also
	 * yields null, so it cannot be told apart from a missing property.
	 */
	public String getProperty(String name) throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					new StringBuffer().append("getProperty(")
					.append("String name = ").append(name).append(")").toString(),
					"Method Started");
		}
		Connection conn = null;
		try {
			conn = getConnection();

			Map<Object, Object> map = new HashMap<Object, Object>();

			map.put(new Integer(0), name);
			LoadableQuery query = QueryLoader.createLoadableQuery("getProperty", fDBType, fSchema, map);
			// Only the first row is consulted, even if several rows share the name.
			ResultSet property_rs = fDBEngine.executeStmt(conn, query);
			if (property_rs.next()) {
				String value = property_rs.getString("VALUE");
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							new StringBuffer().append("getProperty(")
							.append("String name = ").append(name).append(")").toString(),
							new StringBuffer().append("Reurend Property value: ").append(value).toString());
				}
				return value;
			}else{
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							new StringBuffer().append("getProperty(")
							.append("String name = ").append(name).append(")").toString(),
							"Empty Resultset");
				}
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						new StringBuffer().append("getProperty(")
						.append("String name = ").append(name).append(")").toString(),
						new StringBuffer().append("Method Ended - return value = ").append((Object) null).toString());
			}
			// Reached only when no row exists for the name.
			return null;
		} finally {
			closeConnection(conn);
		}
	}


	/**
	 * Reads PROCESS_DIAGRAM from the first row returned by queryProcessDiagram and returns the
	 * whole CLOB as a String. version_id appears only in the traces, because queryProcessDiagram
	 * binds just the context id. Returns null when there is no row or the CLOB is null.
	 */
	public String getProcessDiagram(long monitor_context_s, long version_id)
			throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					new StringBuffer().append("getProcessDiagram(")
					.append("long mcId = ").append(monitor_context_s).append(", ")
					.append("long versionId = ").append(version_id).append(")").toString(),
					"Method Started");
		}
		// queryProcessDiagram has already released its connection by the time this result set is
		// read.
		ResultSet process_Diagram_rs = this.queryProcessDiagram(
				monitor_context_s, version_id);
		if (process_Diagram_rs.next()) {
			// getClob returns null for a SQL NULL, which is handled below.
			Clob ClobDiagram = process_Diagram_rs.getClob("PROCESS_DIAGRAM");
			if (ClobDiagram != null) {
				// CLOB positions start at 1, and the length is cast to int. For example, a
				// 5,000-character diagram is read with getSubString(1, 5000).
				String diagram = ClobDiagram.getSubString(1L, (int) ClobDiagram
						.length());
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							new StringBuffer().append("getProcessDiagram(")
							.append("long mcId = ").append(monitor_context_s).append(", ")
							.append("long versionId = ").append(version_id).append(")").toString(),
							new StringBuffer().append("Method Ended - return value = ").append(diagram).toString());
				}
				return diagram;
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					new StringBuffer().append("getProcessDiagram(")
					.append("long mcId = ").append(monitor_context_s).append(", ")
					.append("long versionId = ").append(version_id).append(")").toString(),
					new StringBuffer().append("Method Ended - return value = ").append((Object) null).toString());
		}
		// Reached when there is no row or the first row holds no diagram.
		return null;
	}


	/**
	 * Binds only monitor_context_s. model_version_id appears only in the traces. The ResultSet is
	 * returned unread.
	 */
	public ResultSet queryProcessDiagram(long monitor_context_s,
			long model_version_id) throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					new StringBuffer().append("queryProcessDiagram(")
					.append("long mcId = ").append(monitor_context_s).append(", ")
					.append("long versionID = ").append(model_version_id).append(")").toString(),
					"Method Started");
		}
		Connection conn = null;
		try {
			conn = getConnection();
			ResultSet processDiagram_rs;
			Map<Object, Object> map;
			LoadableQuery query;
			Long mc_s;

			map = new HashMap<Object, Object>();
			mc_s = new Long(monitor_context_s);

			// process diagram sql
			map.put(new Integer(0), mc_s);
			// execute the query
			query = QueryLoader.createLoadableQuery("getProcessDiagram", fDBType, fSchema, map);
			// Returned to getProcessDiagram or to other callers for reading.
			processDiagram_rs = fDBEngine.executeStmt(conn, query);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						new StringBuffer().append("queryProcessDiagram(")
						.append("long mcId = ").append(monitor_context_s).append(", ")
						.append("long versionID = ").append(model_version_id).append(")").toString(),
						new StringBuffer().append("Method Ended - return value = ").append(processDiagram_rs).toString());
			}
			return processDiagram_rs;
		} finally {
			closeConnection(conn);
		}
	}


	/**
	 * Returns ACTIVITIES_RUNTIME_TBNAME from the first getActivityTbName row for context mcId, or
	 * null when there is no row.
	 */
	public String getActivityTbName(long mcId) throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					new StringBuffer().append("getActivityTbName(")
					.append("long mcId = ").append(mcId).append(")").toString(),
					"Method Started");
		}
		Connection conn = null;
		try {
			conn = getConnection();

			Map<Object, Object> map = new HashMap<Object, Object>();
			ResultSet rs;
			Long mc_s = new Long(mcId);

			// execute getActivityTbName
			map.put(new Integer(0),
					mc_s);
			LoadableQuery query = QueryLoader.createLoadableQuery("getActivityTbName", fDBType, fSchema, map);
			rs = fDBEngine.executeStmt(conn, query);
			if (rs.next()) {
				String tbName = rs.getString("ACTIVITIES_RUNTIME_TBNAME");
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							new StringBuffer().append("getActivityTbName(")
							.append("long mcId = ").append(mcId).append(")").toString(),
							"Method Ended");
				}
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							new StringBuffer().append("getActivityTbName(")
							.append("long mcId = ").append(mcId).append(")").toString(),
							new StringBuffer().append("Method Ended - return value = ").append(tbName).toString());
				}
				// A SQL NULL table name also returns null, the same as no row.
				return tbName;
			}else{
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							new StringBuffer().append("getActivityTbName(")
							.append("long mcId = ").append(mcId).append(")").toString(),
							"Result set is Empty");
				}
			}

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						new StringBuffer().append("getActivityTbName(")
						.append("long mcId = ").append(mcId).append(")").toString(),
						new StringBuffer().append("Method Ended - return value = ").append((Object) null).toString());
			}
			return null;
		} finally {
			closeConnection(conn);
		}
	}


	/**
	 * Returns MC_RUNTIME_TBNAME from the first getMCTbName row for context mcId, or null when
	 * there is no row.
	 */
	public String getMCTbName(long mcId) throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					new StringBuffer().append("getMCTbName(")
					.append("long mcId = ").append(mcId).append(")").toString(),
					"Method Started");
		}
		Connection conn = null;
		try {
			conn = getConnection();

			Map<Object, Object> map = new HashMap<Object, Object>();
			ResultSet rs;
			Long mc_s = new Long(mcId);

			// execute getMCTbName
			map.put(new Integer(0), mc_s);
			LoadableQuery query = QueryLoader.createLoadableQuery("getMCTbName", fDBType, fSchema, map);
			rs = fDBEngine.executeStmt(conn, query);
			if (rs.next()) {
				String tb_name = rs.getString("MC_RUNTIME_TBNAME");
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							new StringBuffer().append("getMCTbName(")
							.append("long mcId = ").append(mcId).append(")").toString(),
							"Method Ended");
				}

				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							new StringBuffer().append("getMCTbName(")
							.append("long mcId = ").append(mcId).append(")").toString(),
							new StringBuffer().append("Method Ended - return value = ").append(tb_name).toString());
				}
				return tb_name;
			} else {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							new StringBuffer().append("getMCTbName(")
							.append("long mcId = ").append(mcId).append(")").toString(),
							"Result set is empty");
				}
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						new StringBuffer().append("getMCTbName(")
						.append("long mcId = ").append(mcId).append(")").toString(),
						new StringBuffer().append("Method Ended - return value = ").append((Object) null).toString());
			}
			return null;
		} finally {
			closeConnection(conn);
		}
	}


   /**
    * Runs GetAllPermissions without parameters and returns the ResultSet unread.
    */
   public ResultSet getAllPermissions() throws SQLException {
      final String methodName = "getAllPermissions()";
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", methodName, "Method Started");
      }
      
      Connection conn = null;
      
      try {
            conn = getConnection();
      
            Map<Object, Object> map = new HashMap<Object, Object>();

            LoadableQuery query = QueryLoader.createLoadableQuery("GetAllPermissions", fDBType, fSchema, map);
            ResultSet permission_rs = fDBEngine.executeStmt(conn, query);

            if (logger.isLoggable(Level.FINER)) {
               logger.logp(Level.FINER, "RepositoryAccess", methodName, new StringBuffer().append("Method Ended - return value = ").append(permission_rs).toString());
            }
            return permission_rs;
      }
      finally {
         closeConnection(conn);
      }
   }

   
   /**
    * Binds the context id and the newest model version, looked up on the same connection. The
    * requested version shows only in the opening trace, while the end trace prints the version
    * actually bound. The ResultSet is returned unread.
    */
   public ResultSet getProcessActivityEntities(long monitor_context_s, long model_version_id) throws SQLException {
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", new StringBuffer().append("getProcessActivityEntities(").append("long mcID = ").append(monitor_context_s).append(", ").append("long versionId = ").append(model_version_id).append(")").toString(), "Method Started");
      }
      Connection conn = null;
      try {
         // This connection is shared by getMaxOMVersion and the entities query.
         conn = getConnection();
         ResultSet processEntities_rs;
         Map<Object, Object> map;
         long maxOMVersion;
         LoadableQuery query;

         map = new HashMap<Object, Object>();

         // the latest model version is used, not the requested one
         maxOMVersion = this.getMaxOMVersion(conn, monitor_context_s);

         // process activities sql
         map.put(new Integer(0), new Long(monitor_context_s));
         // 0 is bound when getMaxOMVersion found no row for the context.
         map.put(new Integer(1), new Long(maxOMVersion));
         // execute process activities query
         query = QueryLoader.createLoadableQuery("getProcessActivityEntities", fDBType, fSchema, map);
         // Returned unread.
         processEntities_rs = fDBEngine.executeStmt(conn, query);
         if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", new StringBuffer().append("getProcessActivityEntities(").append("long mcID = ").append(monitor_context_s).append(", ").append("long versionId = ").append(maxOMVersion).append(")").toString(), new StringBuffer().append("Method Ended - return value = ").append(processEntities_rs).toString());
         }
         return processEntities_rs;
      }
      finally {
         closeConnection(conn);
      }
   }

   
   /**
    * Same as getProcessActivityEntities, but runs getProcessBlokEntities. The requested version
    * again shows only in the opening trace, and the newest version is bound instead.
    */
   public ResultSet getProcessBlokEntities(long monitor_context_s, long model_version_id) throws SQLException {
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", new StringBuffer().append("getProcessBlokEntities(").append("long mcID = ").append(monitor_context_s).append(", ").append("long versionId = ").append(model_version_id).append(")").toString(), "Method Started");
      }
      Connection conn = null;
      try {
            conn = getConnection();
            ResultSet processEntities_rs;
            Map<Object, Object> map;
            long maxOMVersion;
            LoadableQuery query;

            map = new HashMap<Object, Object>();

            // the latest model version is used, not the requested one
            maxOMVersion = this.getMaxOMVersion(conn, monitor_context_s);

            // process blocks sql
            map.put(new Integer(0), new Long(monitor_context_s));
            // 0 when no maximum version row exists.
            map.put(new Integer(1), new Long(maxOMVersion));
            // execute process blocks query
            query = QueryLoader.createLoadableQuery("getProcessBlokEntities", fDBType, fSchema, map);
            processEntities_rs = fDBEngine.executeStmt(conn, query);

            if (logger.isLoggable(Level.FINER)) {
               logger.logp(Level.FINER, "RepositoryAccess", new StringBuffer().append("getProcessBlokEntities(").append("long mcID = ").append(monitor_context_s).append(", ").append("long versionId = ").append(maxOMVersion).append(")").toString(), new StringBuffer().append("Method Ended - return value = ").append(processEntities_rs).toString());
            }
            return processEntities_rs;
      }
      finally {
         closeConnection(conn);
      }
   }

   

   /**
    * Inserts one row through insertDBCharacteristic, with the seven arguments bound in argument
    * order at keys 0 to 6. The two ints are boxed as Integer. The end trace is written after the
    * connection is released, so a failed insert throws without writing it.
    */
   public void setDatabaseCharacteristics(int databaseIndicator, int dbType, String dbVersion, String databaseName, String schemaName, String hostname, String platform) throws SQLException {
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", new StringBuffer().append("setDatabaseCharacteristics(").append("int databaseIndicator = ").append(databaseIndicator).append(", ").append("int dbType = ").append(dbType).append(", ").append("String dbVersion = ").append(dbVersion).append(", ").append("String databaseName = ").append(databaseName).append(", ").append("String schemaName = ").append(schemaName).append(", ").append("String hostname = ").append(hostname).append(", ").append("String platform = ").append(platform).append(")").toString(), "Method Started");
      }
      Connection conn = null;
      try {
         conn = getConnection();

         Map<Object, Object> map = new HashMap<Object, Object>();

         map.put(new Integer(0), new Integer(databaseIndicator));
         map.put(new Integer(1), new Integer(dbType));
         map.put(new Integer(2), dbVersion);
         map.put(new Integer(3), databaseName);
         map.put(new Integer(4), schemaName);
         map.put(new Integer(5), hostname);
         map.put(new Integer(6), platform);
         LoadableQuery query = QueryLoader.createLoadableQuery("insertDBCharacteristic", fDBType, fSchema, map);
         // The update count is ignored.
         fDBEngine.executeUpdate(conn, query);
      }
      finally {
         closeConnection(conn);
      }
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", new StringBuffer().append("setDatabaseCharacteristics(").append("int databaseIndicator = ").append(databaseIndicator).append(", ").append("int dbType = ").append(dbType).append(", ").append("String dbVersion = ").append(dbVersion).append(", ").append("String databaseName = ").append(databaseName).append(", ").append("String schemaName = ").append(schemaName).append(", ").append("String hostname = ").append(hostname).append(", ").append("String platform = ").append(platform).append(")").toString(), "Method Ended");
      }
   }


    /**
     * Returns DATABASE_NAME from the first getDatabaseName row for the indicator, or null. The
     * same indicator key is used by the schema, host, type, version and platform lookups that
     * follow.
     */
    public String getDatabaseName(int databaseIndicator) throws SQLException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getDatabaseName(int databaseIndicator = " + databaseIndicator + ")", "Method Started");
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getDatabaseName(int databaseIndicator = " + databaseIndicator + ")", "Method Started");
        }
        Connection conn = null;
        try {
            conn = getConnection();

            PreparedStatement ps = null;

            Map idxValueMap = new HashMap();
            // The indicator is boxed as Integer at key 0, the same binding as the five sibling
            // lookups.
            idxValueMap.put(new Integer(0), new Integer(databaseIndicator));

            LoadableQuery lquery = QueryLoader.createLoadableQuery("getDatabaseName", fDBType, fSchema, idxValueMap);
            ResultSet rs = fDBEngine.executeStmt(conn, lquery);

            String name = null;
            if (rs.next()) {
                // A SQL NULL name also returns null, the same as no row.
                name = rs.getString("DATABASE_NAME");
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getDatabaseName(int databaseIndicator = " + databaseIndicator + ")", "Method Ended");
                }

                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getDatabaseName(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + name);
                }

                return name;
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getDatabaseName(int databaseIndicator = " + databaseIndicator + ")", "Result set is empty");
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getDatabaseName(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + null);
            }

            return null;
        } finally {
            closeConnection(conn);
        }
    }


    /**
     * Returns SCHEMA_NAME from the first getSchemaName row for the indicator, or null when there
     * is no row.
     */
    public String getSchemaName(int databaseIndicator) throws SQLException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getSchemaName(int databaseIndicator = " + databaseIndicator + ")", "Method Started");
        }

        PreparedStatement ps = null;
        Connection conn = null;
        try {
            conn = getConnection();

            Map idxValueMap = new HashMap();
            idxValueMap.put(new Integer(0), new Integer(databaseIndicator));

            LoadableQuery lquery = QueryLoader.createLoadableQuery("getSchemaName", fDBType, fSchema, idxValueMap);
            ResultSet rs = fDBEngine.executeStmt(conn, lquery);

            String name = null;
            if (rs.next()) {
                // Only the first row is read.
                name = rs.getString("SCHEMA_NAME");
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getSchemaName(int databaseIndicator = " + databaseIndicator + ")", "Method Ended");
                }

                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getSchemaName(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + name);
                }

                return name;
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getSchemaName(int databaseIndicator = " + databaseIndicator + ")", "Result set is empty");
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getSchemaName(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + null);
            }

            return null;
        } finally {
            closeConnection(conn);
        }
    }


    /**
     * Returns HOST_NAME from the first getHostName row for the indicator, or null when there is no
     * row.
     */
    public String getHostName(int databaseIndicator) throws SQLException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getHostName(int databaseIndicator = " + databaseIndicator + ")", "Method Started");
        }

        PreparedStatement ps = null;
        Connection conn = null;
        try {
            conn = getConnection();

            Map idxValueMap = new HashMap();
            idxValueMap.put(new Integer(0), new Integer(databaseIndicator));

            LoadableQuery lquery = QueryLoader.createLoadableQuery("getHostName", fDBType, fSchema, idxValueMap);

            ResultSet rs = fDBEngine.executeStmt(conn, lquery);

            String name = null;
            if (rs.next()) {
                // Only the first row is read.
                name = rs.getString("HOST_NAME");
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getHostName(int databaseIndicator = " + databaseIndicator + ")", "Method Ended");
                }

                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getHostName(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + name);
                }

                return name;
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getHostName(int databaseIndicator = " + databaseIndicator + ")", "Result set is mpty");
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getHostName(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + null);
            }

            return null;

        } finally {
            closeConnection(conn);
        }
    }


    /**
     * Unlike the private getDBType(String), which classifies the connected product, this overload
     * reads the stored DATABASE_TYPE for an indicator. It returns -1 when no row matches.
     */
    public int getDBType(int databaseIndicator) throws SQLException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getDBType(int databaseIndicator = " + databaseIndicator + ")", "Method Started");
        }

        PreparedStatement ps = null;
        Connection conn = null;

        try {
            conn = getConnection();

            Map idxValueMap = new HashMap();
            idxValueMap.put(new Integer(0), new Integer(databaseIndicator));

            LoadableQuery lquery = QueryLoader.createLoadableQuery("getDatabaseType", fDBType, fSchema, idxValueMap);

            ResultSet rs = fDBEngine.executeStmt(conn, lquery);

            // -1 marks no row. A stored SQL NULL reads as 0 through getInt.
            int result = -1;
            if (rs.next()) {
                result = rs.getInt("DATABASE_TYPE");
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getDBType(int databaseIndicator = " + databaseIndicator + ")", "Method Ended");
                }

                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getDBType(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + result);
                }

                return result;
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getDBType(int databaseIndicator = " + databaseIndicator + ")", "Result is empty");
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getDBType(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + result);
            }

            return result;
        } finally {
            closeConnection(conn);
        }

    }


    /**
     * Returns DB_VERSION from the first getDatabaseVersion row for the indicator, or null when
     * there is no row.
     */
    public String getDBVersion(int databaseIndicator) throws SQLException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getDBVersion(int databaseIndicator = " + databaseIndicator + ")", "Method Started");
        }

        PreparedStatement ps = null;
        Connection conn = null;

        try {
            conn = getConnection();

            Map idxValueMap = new HashMap();
            idxValueMap.put(new Integer(0), new Integer(databaseIndicator));

            LoadableQuery lquery = QueryLoader.createLoadableQuery("getDatabaseVersion", fDBType, fSchema, idxValueMap);

            ResultSet rs = fDBEngine.executeStmt(conn, lquery);

            String name = null;
            if (rs.next()) {
                // Only the first row is read.
                name = rs.getString("DB_VERSION");
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getDBVersion(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + name);
                }

                return name;
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getDBVersion(int databaseIndicator = " + databaseIndicator + ")", "Rsult set is empty");
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getDBVersion(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + null);
            }

            return null;
        } finally {
            closeConnection(conn);
        }

    }


    /**
     * Returns PLATFORM from the first getOSType row for the indicator, or null when there is no
     * row.
     */
    public String getOSType(int databaseIndicator) throws SQLException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getOSType(int databaseIndicator = " + databaseIndicator + ")", "Method Started");
        }

        PreparedStatement ps = null;
        Connection conn = null;

        try {
            conn = getConnection();

            Map idxValueMap = new HashMap();
            idxValueMap.put(new Integer(0), new Integer(databaseIndicator));

            LoadableQuery lquery = QueryLoader.createLoadableQuery("getOSType", fDBType, fSchema, idxValueMap);

            ResultSet rs = fDBEngine.executeStmt(conn, lquery);

            String name = null;
            if (rs.next()) {
                // Only the first row is read.
                name = rs.getString("PLATFORM");
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getOSType(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + name);
                }

                return name;
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getOSType(int databaseIndicator = " + databaseIndicator + ")", "Rsult set is empty");
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getOSType(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + null);
            }

            return null;
        } finally {
            closeConnection(conn);
        }

    }


    /**
     * Compresses the given bytes with ZipUtil and stores them through setOMModel for the model
     * with that fully qualified name and for version ompMCId. When no model has the name, nothing
     * is written and no error is raised. A null array throws NullPointerException at the size
     * check, before any connection is taken.
     */
    public void setOMModel(String ompFullyQualifiedName, long ompMCId, byte[] processJPDLContent) throws SQLException, IOException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "setOMModel(String fullyQualifiedName = " + ompFullyQualifiedName + ", long versionId = " + ompMCId + ", byte[] bytes = "
                    + processJPDLContent + ")", "Method Started");
        }

        // Content larger than 1 GB is rejected
        if (processJPDLContent.length > 1073741824L) {
            // 1073741824 is 1024 cubed. An array of exactly that length still passes, and one byte
            // more is rejected.
            throw new SQLException("Process diagram cannot be more than 1GB size");
        }

        Connection conn = null;

        try {
            conn = getConnection();
            // Looked up on the same connection. getObservationModel leaves it open for the update
            // below.
            ObservationModelBean obsModel = getObservationModel(conn, ompFullyQualifiedName);

            if (obsModel != null) {
                // The stored id of the model, not the name, keys the update.
                long theOMId = obsModel.getId();

                // Compressed before binding. getOMModel reverses this with ZipUtil.decompress.
                byte[] zippedContent = ZipUtil.compress(processJPDLContent);

                Map idxValueMap = new HashMap();
                // Key 0 is the compressed bytes, key 1 the model id and key 2 the version.
                idxValueMap.put(new Integer(0), zippedContent);
                idxValueMap.put(new Integer(1), new Long(theOMId));
                idxValueMap.put(new Integer(2), new Long(ompMCId));

                LoadableQuery updateStmt = QueryLoader.createLoadableQuery("setOMModel", fDBType, fSchema, idxValueMap);
                // The update count is ignored, so a version with no matching row is written
                // nowhere without error.
                fDBEngine.executeUpdate(conn, updateStmt);
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "setOMModel(String fullyQualifiedName = " + ompFullyQualifiedName + ", long versionId = " + ompMCId + ", byte[] bytes = "
                        + processJPDLContent + ")", "Method Ended");
            }
        } finally {
            closeConnection(conn);
        }
    }


    /**
     * Fetches the stored bytes for a model name and version from the first column of the first row
     * and decompresses them. Returns null when no row matches. A decompression IOException is
     * reported to FFDC and rethrown as IllegalStateException naming the model and version.
     */
    public byte[] getOMModel(String ompFullyQualifiedName, long ompMCId) throws SQLException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getOMModel(String fullyQualifiedName = " + ompFullyQualifiedName + ", long versionId = " + ompMCId + ")", "Method Started");
        }
        Connection conn = null;

        try {
            conn = getConnection();
            PreparedStatement ps = null;

            Map idxValueMap = new HashMap();
            // Unlike setOMModel, this binds the name directly rather than first resolving the
            // model id.
            idxValueMap.put(new Integer(0), ompFullyQualifiedName);
            idxValueMap.put(new Integer(1), new Long(ompMCId));

            LoadableQuery lquery = QueryLoader.createLoadableQuery("getOMModel", fDBType, fSchema, idxValueMap);
            ResultSet rs = fDBEngine.executeStmt(conn, lquery);

            byte[] result = null;
            if (rs.next()) {
                // Read from column 1 by position. A SQL NULL gives null bytes, which then go to
                // decompress.
                byte[] tempZippedProcContent = rs.getBytes(1);
                byte[] resultBytes = null;
                try {
                    // Undoes the compression applied in setOMModel.
                    resultBytes = ZipUtil.decompress(tempZippedProcContent);
                } catch (IOException e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.RepositoryAccess.getOMModel", "3242", this);
                    IllegalStateException ise = new IllegalStateException("Unable to decompress the stored xmi model for the Obersrvation model '" + ompFullyQualifiedName
                            + "' with version = " + ompMCId);
                    // An unchecked exception, so it passes through callers that declare only
                    // SQLException. The finally block still closes the connection.
                    throw ise;
                }

                result = resultBytes;

                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getOMModel(String fullyQualifiedName = " + ompFullyQualifiedName + ", long versionId = " + ompMCId + ")", "Method Ended - return value array length= "
                            + result.length);
                }
                return result;
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getOMModel(String fullyQualifiedName = " + ompFullyQualifiedName + ", long versionId = " + ompMCId + ")", "Result set is empty");
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getOMModel(String fullyQualifiedName = " + ompFullyQualifiedName + ", long versionId = " + ompMCId + ")", "Method Ended - return value = "
                        + null);
            }

            return null;
        } finally {
            closeConnection(conn);
        }
    }


    /**
     * Runs getMaxOMVersion for the context on the caller's connection and returns the first column
     * of the first row as a long. Returns 0 when there is no row, and also 0 when that column is
     * SQL NULL, because getLong maps NULL to 0.
     */
    private long getMaxOMVersion(Connection conn, long mcID) throws SQLException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getMaxOMVersion(long mcID = " + mcID + ")", "Method Started");
        }

        PreparedStatement ps = null;

        Map idxValueMap = new HashMap();
        // The context id is bound at key 0.
        idxValueMap.put(new Integer(0), new Long(mcID));

        LoadableQuery lquery = QueryLoader.createLoadableQuery("getMaxOMVersion", fDBType, fSchema, idxValueMap);
        ResultSet rs = fDBEngine.executeStmt(conn, lquery);

        Long result = null;
        if (rs.next()) {
            // Column 1 by position, boxed only for the trace.
            result = new Long(rs.getLong(1));
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getMaxOMVersion(long mcID = " + mcID + ")", "Method Ended - return value = " + result);
            }

            return result.longValue();
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getMaxOMVersion(long mcID = " + mcID + ")", "Result set is empty");
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getMaxOMVersion(long mcID = " + mcID + ")", "Method Ended - return value = " + null);
        }

        return 0;
    }


    /**
     * Returns the part of the context's FULLY_QUALIFIED_NAME before the first dot. For example,
     * Proj.Model.V1 gives Proj. A name without a dot is returned whole, and no row gives null.
     */
    public String getProjectOMName(long mcId) throws SQLException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName(long mcId = " + mcId + ")", "Method Started");
        }

        Connection conn = null;
        try {
            conn = getConnection();
            PreparedStatement ps = null;

            Map idxValueMap = new HashMap();
            idxValueMap.put(new Integer(0), new Long(mcId));

            LoadableQuery lquery = QueryLoader.createLoadableQuery("getProjectOMName", fDBType, fSchema, idxValueMap);
            ResultSet rs = fDBEngine.executeStmt(conn, lquery);

            String name = null;
            if (rs.next()) {
                name = rs.getString("FULLY_QUALIFIED_NAME");
                // indexOf finds the first dot. For A.B.C it is index 1, so A is returned.
                int reverseIndex = name.indexOf(".");
                if (reverseIndex != -1) {
                    // substring(0, index) drops the dot itself.
                    String pName = name.substring(0, reverseIndex);
                    if (logger.isLoggable(Level.FINER)) {
                        logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName(long mcId = " + mcId + ")", "Method Ended - return value = " + pName);
                    }

                    return pName;
                }
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName(long mcId = " + mcId + ")", "Method Ended - return value = " + name);
                }

                return name;
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName(long mcId = " + mcId + ")", "Empty result set");
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName(long mcId = " + mcId + ")", "Method Ended - return value = " + null);
            }

            return null;
        } finally {
            closeConnection(conn);
        }
    }


    /**
     * Same prefix rule as getProjectOMName, but the name is found by model id through
     * getFullyQualifidName. Returns null when the model is unknown.
     */
    public String getProjectOMName_OMId(long omId) throws SQLException {
        String omName = null;

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName_OMId(long omId = " + omId + ")", "Method Started");
        }
        Connection conn = null;
        try {
            conn = getConnection();
            // Runs on this method's connection, which is released in the finally block.
            omName = getFullyQualifidName(conn, omId);

            if (omName != null) {
                // The first dot splits the name. For example, Proj.Sub gives Proj.
                int reverseIndex = omName.indexOf(".");
                if (reverseIndex != -1) {
                    String pName = omName.substring(0, reverseIndex);
                    if (logger.isLoggable(Level.FINER)) {
                        logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName_OMId(long omId = " + omId + ")", "Method Ended - return value = " + pName);
                    }

                    return pName;
                }
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName_OMId(long omId = " + omId + ")", "Method Ended - return value = " + omName);
                }

                return omName;
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName_OMId(long omId = " + omId + ")", "Result set is empty");
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName_OMId(long omId = " + omId + ")", "Method Ended - return value = " + null);
            }

            return null;
        } finally {
            closeConnection(conn);
        }
    }


    /**
     * Private helper that uses the caller's connection. Returns FULLY_QUALIFIED_NAME of the first
     * row for model omId, or null. The deletes, getProjectOMName_OMId and getProcessWithHistorical
     * call it, so the name is read on the same connection as the work that follows.
     */
    private String getFullyQualifidName(Connection conn, long omId) throws SQLException
	{
		final String mName = "getFullyQualifidName(long omId = " + omId + ")"; //$NON-NLS-1$
		if(logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "RepositoryAccess", mName, "Method Started");
		}
    	
    	ResultSet r = null;

    	Map map = new HashMap();
		// The model id is bound at key 0.
		map.put(new Integer(0), new Long(omId));
		
		LoadableQuery getFullyQualifiedName = QueryLoader.createLoadableQuery("getFullyQualifiedName", fDBType, fSchema , map);
					
		r = fDBEngine.executeStmt(conn, getFullyQualifiedName);
		// Only the first row is consulted.
		if(r.next())
		{
			String fqname = r.getString("FULLY_QUALIFIED_NAME"); //$NON-NLS-1$
			if(logger.isLoggable(Level.FINER))
			{
				logger.logp(Level.FINER, "RepositoryAccess", mName, "Method Ended - return value = " + fqname);
			}
			return fqname;
		}
		else
		{
			if(logger.isLoggable(Level.FINER))
			{
				logger.logp(Level.FINER, "RepositoryAccess", mName, "Result set is empty");
				logger.logp(Level.FINER, "RepositoryAccess", mName, "Method Ended - return value = " + null);
			}
			return null;
		}
		
	}

    
    /**
     * Returns a ProcessInfo, with its full block tree, for every context that getHistoricalMC
     * returns for the model's name prefix, in result order. Each getProcessInfo call opens its own
     * connection while this one stays open with its result set.
     */
    public List getProcessWithHistorical(long omId ) throws SQLException
	{
		final String mName = "getProcessWithHistorical(long omId = " + omId + ")"; //$NON-NLS-1$
		if(logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "RepositoryAccess", mName, "Method Started");
		}
    	Connection conn = null;
    	
		try
		{
			conn =  getConnection();
	    	
	    	ResultSet result = null;
	    	String rootOMName = null;
	    	long mcId = 0;
	    	ArrayList collection = new ArrayList();
	    	Map map = new HashMap();
	    	
	    	// null when the model id is unknown. The branch below then leaves rootOMName null.
	    	String fqName = getFullyQualifidName(conn, omId);
	    	if(fqName != null)
    		{
    			// the root model name is the part before the first dot
    			int p = fqName.indexOf("."); //$NON-NLS-1$
    			// No dot means the whole name is the root name.
    			if(p != -1)
    			{
    				rootOMName = fqName.substring(0, p);
    			}
    			else
    			{
    				rootOMName = fqName;
    			}
    		}
	    		
			// The pattern is the name plus %, so Proj.Model gives "Proj.Model%". When the model is
			// unknown, fqName is null and the pattern becomes "null%".
			map.put(new Integer(0), fqName + "%"); //$NON-NLS-1$
			
			LoadableQuery getHistoricalMC = QueryLoader.createLoadableQuery("getHistoricalMC", fDBType, fSchema , map); //$NON-NLS-1$		
			result = fDBEngine.executeStmt(conn, getHistoricalMC);
			while(result.next()){
	    			// Each context id read here drives one nested lookup.
	    			mcId = result.getLong("MC_S"); //$NON-NLS-1$
				// getProcessInfo also builds the nested block tree. A context without a
				// getProcessInfo row adds null to the list.
				collection.add(this.getProcessInfo(mcId, rootOMName));
			}
			
			if(logger.isLoggable(Level.FINER))
			{
				logger.logp(Level.FINER, "RepositoryAccess", mName, collection.size() + " process info returend"); //$NON-NLS-1$
				logger.logp(
					Level.FINER,
					"RepositoryAccess",
					mName,
					"Method Ended - return value = " + collection); //$NON-NLS-1$
			}
			return collection;
		}
		finally
		{
			closeConnection(conn);
		}
	}

	
	/**
	 * Builds a ProcessInfo for every getBlockInfo row under processMcId and fills each one with
	 * its own blocks by recursion, depth first. Each level keeps its connection and result set
	 * open until its rows are done. With a data source, a chain of nested blocks holds one
	 * connection per level at the deepest point.
	 */
	public List getBlockWithHistorical(long processMcId,String rootOMName) throws SQLException
	{
		final String mName = "getBlockWithHistorical(long mcId = " + processMcId + ", String rootOMName = " + rootOMName + ")"; //$NON-NLS-1$
		if(logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "RepositoryAccess", mName, "Method Started");
		}
    	Connection conn = null;
    	try
		{
	    	conn =  getConnection();
	    	ResultSet result = null;
	    	ArrayList collection = new ArrayList();
	    	Map map = new HashMap();
	    	
			// The parent block or process id is bound at key 0.
			map.put(new Integer(0), new Long(processMcId));
			
			LoadableQuery getBlockInfo = QueryLoader.createLoadableQuery("getBlockInfo", fDBType, fSchema , map); //$NON-NLS-1$
			result = fDBEngine.executeStmt(conn, getBlockInfo);
			while(result.next())
			{
				// blocks may hold nested blocks, so collect them recursively
				ProcessInfo blockInfo = new ProcessInfo(result, rootOMName);
				// The new block's getMcId becomes the parent id at the next level. A level with no
				// rows returns an empty list and ends the recursion.
				blockInfo.setBlockInfo(getBlockWithHistorical(blockInfo.getMcId(), rootOMName));
				// Blocks are added after their children are filled, so every element of the list
				// is complete.
				collection.add(blockInfo);
			}
			
			if(logger.isLoggable(Level.FINER))
			{
				logger.logp(
					Level.FINER,
					"RepositoryAccess",
					mName,
					collection.size() + " Block with array returned");
				logger.logp(
					Level.FINER,
					"RepositoryAccess",
					mName,
					"Method Ended - return value = " + collection); //$NON-NLS-1$
			}
			return collection;
		}
		finally
		{
			closeConnection(conn);
		}
	}


	/**
	 * Maps the first getProcessInfo row, together with the root model name, and attaches the full
	 * block tree through getBlockWithHistorical. Returns null when there is no row.
	 */
	public ProcessInfo getProcessInfo(long mcId, String rootOMName) throws SQLException
	{
		final String mName = "getProcessInfo(long mcId = " + mcId + ", String rootOMName = " + rootOMName + ")"; //$NON-NLS-1$
		if(logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "RepositoryAccess", mName, "Method Started");
		}
    	Connection conn = null;
    	try
    	{
    		conn =  getConnection();
    		ResultSet result = null;
    		Map map = new HashMap();
    			
    		// The context id is bound at key 0.
    		map.put(new Integer(0), new Long(mcId));
    			
    		LoadableQuery getProcessInfo = QueryLoader.createLoadableQuery("getProcessInfo", fDBType, fSchema , map); //$NON-NLS-1$
    		result = fDBEngine.executeStmt(conn, getProcessInfo);
    		if(result.next())
    		{
    			ProcessInfo processInfo = new ProcessInfo(result, rootOMName);
    			// Uses the same context id as the parent of its top-level blocks, on a separate
    			// connection.
    			processInfo.setBlockInfo(getBlockWithHistorical(mcId, rootOMName));
    			if(logger.isLoggable(Level.FINER))
    			{
    				logger.logp(
   						Level.FINER,
   						"RepositoryAccess",
   						mName,
   						"Method Ended - return value = " + processInfo); //$NON-NLS-1$
    			}
    			return processInfo;
    		}
    		else
    		{
    			if(logger.isLoggable(Level.FINER))
    			{
    				logger.logp(Level.FINER, "RepositoryAccess", mName, "Result set is empty");
					logger.logp(
						Level.FINER,
						"RepositoryAccess",
						mName,
						"Method Ended - return value = " + null); //$NON-NLS-1$
    			}
    			return null;
    		}
    	}
    	finally
		{
			closeConnection(conn);
		}
	}

	
	/**
	 * Same query as the two-argument overload, but builds ProcessInfo with the one-argument
	 * constructor and attaches no blocks.
	 */
	public ProcessInfo getProcessInfo(long mcId) throws SQLException
	{
		final String mName = "getProcessInfo(long mcId = " + mcId + ")"; //$NON-NLS-1$
		if(logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "RepositoryAccess", mName, "Method Started");
		}
    	Connection conn = null;
    	try
    	{
    		conn =  getConnection();
    		ResultSet result = null;
    		Map map = new HashMap();
    		
    		map.put(new Integer(0), new Long(mcId));
			
    		LoadableQuery getProcessInfo = QueryLoader.createLoadableQuery("getProcessInfo", fDBType, fSchema , map); //$NON-NLS-1$
    		result = fDBEngine.executeStmt(conn, getProcessInfo);
    		if(result.next())
    		{
    			// No block lookup, so only one query runs.
    			ProcessInfo processInfo = new ProcessInfo(result);
    			if(logger.isLoggable(Level.FINER))
    			{
    				logger.logp(
    					Level.FINER,
    					"RepositoryAccess",
    					mName,
    					"Method Ended - return value = " + processInfo); //$NON-NLS-1$
    			}
    			return processInfo;
    		}
    		else
    		{
    			if(logger.isLoggable(Level.FINER))
    			{
    				logger.logp(Level.FINER, "RepositoryAccess", mName, "Result set is empty");
    				logger.logp(
    					Level.FINER,
    					"RepositoryAccess",
    					mName,
    					"Method Ended - return value = " + null); //$NON-NLS-1$
    			}
    			return null;
    		}
    	}
    	finally
		{
			closeConnection(conn);
		}
	}

	
	/**
	 * Returns FACTS_TBNAME from the first getFactTbName row for the context, or null when there is
	 * no row.
	 */
	public String getFactTbName(long mcId) throws SQLException
	{
		final String mName = "getFactTbName(long mcId = " + mcId + ")"; //$NON-NLS-1$
		if(logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "RepositoryAccess", mName, "Method Started");
		}
    	Connection conn = null;
    	try
    	{
    		conn =  getConnection();
    		ResultSet result = null;
    		Map map = new HashMap();

    		map.put(new Integer(0), new Long(mcId));
    			
    		LoadableQuery getFactTbName = QueryLoader.createLoadableQuery("getFactTbName", fDBType, fSchema , map); //$NON-NLS-1$
    		result = fDBEngine.executeStmt(conn, getFactTbName);
    		if(result.next())
    		{
    			// A SQL NULL also returns null.
    			String factTbName = result.getString("FACTS_TBNAME"); //$NON-NLS-1$
    			if(logger.isLoggable(Level.FINER))
    			{
    				logger.logp(
    					Level.FINER,
    					"RepositoryAccess",
    					mName,
    					"Method Ended - return value = " + factTbName); //$NON-NLS-1$
    			}
    			return factTbName;
    		}
    		else
    		{
    			if(logger.isLoggable(Level.FINER))
    			{
    				logger.logp(Level.FINER, "RepositoryAccess", mName, "REsult set is empty");
					logger.logp(
						Level.FINER,
						"RepositoryAccess",
						mName,
						"Method Ended - return value = " + null); //$NON-NLS-1$
    			}
    			return null;
    		}
    	}
    	finally
		{
			closeConnection(conn);
		}
	}

	
	/**
	 * Returns ACTIVITY_HISTORICAL_TBNAME from the first getHistoricalActivityTbName row for the
	 * context, or null when there is no row.
	 */
	public String getHistoricalActivityTbName(long mcId) throws SQLException
	{
		final String mName = "getHistoricalActivityTbName(long mcId = " + mcId + ")"; //$NON-NLS-1$
		if(logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "RepositoryAccess", mName, "Method Started");
		}
    	Connection conn = null;
    	try
    	{
    		conn =  getConnection();
    		ResultSet result = null;
    		Map map = new HashMap();

    		map.put(new Integer(0), new Long(mcId));
    		
    		LoadableQuery getHistoricalActivityTbName = QueryLoader.createLoadableQuery("getHistoricalActivityTbName", fDBType, fSchema , map); //$NON-NLS-1$
    		result = fDBEngine.executeStmt(conn, getHistoricalActivityTbName);

    		if(result.next())
    		{
    			// Only the first row is read.
    			String historicalActivityTbName = result.getString("ACTIVITY_HISTORICAL_TBNAME"); //$NON-NLS-1$
    			if(logger.isLoggable(Level.FINER))
    			{
    				logger.logp(
    					Level.FINER,
    					"RepositoryAccess",
    					mName,
    					"Method Ended - return value = " + historicalActivityTbName); //$NON-NLS-1$
    			}
    			return historicalActivityTbName;
    		}
    		else
    		{
    			if(logger.isLoggable(Level.FINER))
    			{
    				logger.logp(Level.FINER, "RepositoryAccess", mName, "Result set is empty");
					logger.logp(
						Level.FINER,
						"RepositoryAccess",
						mName,
						"Method Ended - return value = " + null); //$NON-NLS-1$
    			}
    			return null;
    		}
    	}
    	finally
		{
			closeConnection(conn);
		}

	}


	/**
	 * Maps every getRootObservationModelIDs row by column position: column 1 is the id and column
	 * 2 the name. Returns an empty array when there are none.
	 */
	public ObservationModelID[] getRootObservationModelIDs() throws SQLException{
		final String mName = "getRootObservationModelIDs()"; //$NON-NLS-1$
		if(logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "RepositoryAccess", mName, "Method Started");
		}
    	Connection conn = null;
    	try
    	{
    		conn =  getConnection();
			ResultSet r = null;
			// Empty map, because the query is given no parameters.
			Map map = new HashMap();

			LoadableQuery getRootOMIds = QueryLoader.createLoadableQuery("getRootObservationModelIDs", fDBType, fSchema , map); //$NON-NLS-1$
			                                                   			
			r = fDBEngine.executeStmt(conn, getRootOMIds);										
			ObservationModelID[] result = null;
			ArrayList list = new ArrayList();
			while(r.next()){
				// Positional reads, so the query's first two columns must be id and name in that
				// order.
				long id = r.getLong(1);
				String name = r.getString(2);
				list.add(new ObservationModelID(id, name));
			}
			result = (ObservationModelID [])list.toArray(new ObservationModelID[list.size()]);
			if(logger.isLoggable(Level.FINER))
			{
				logger.logp(Level.FINER, "RepositoryAccess", mName, "Method Ended - return array size = " + result.length); //$NON-NLS-1$
			}
			return result;
    	}
    	finally
		{
			closeConnection(conn);
		}					
	}

	
	/**
	 * Maps every getModelChildrenIDs row for modelID by position into an ObservationModelID, with
	 * the id in column 1 and the name in column 2. Returns an empty array when there are none.
	 */
	public ObservationModelID[] getModelChildernIDs(long modelID) throws SQLException
	{
		final String mName = "getModelChildernIDs(long modelID = " + modelID + ")"; //$NON-NLS-1$
		if(logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "RepositoryAccess", mName, "Method Started");
		}
    	Connection conn = null;
    	try
    	{
    		conn =  getConnection();
    		ResultSet r = null;
    		Map map = new HashMap();

    		// The parent model id is bound at key 0.
    		map.put(new Integer(0), new Long(modelID));
			
    		LoadableQuery getModelChildrenIDs = QueryLoader.createLoadableQuery("getModelChildrenIDs", fDBType, fSchema , map); //$NON-NLS-1$
    		r = fDBEngine.executeStmt(conn, getModelChildrenIDs);
    		ObservationModelID[] result = null;
    		ArrayList list = new ArrayList();
			
    		while(r.next()){
    			long id = r.getLong(1);
    			String name = r.getString(2);
    			list.add(new ObservationModelID(id, name));
    		}
    		result = (ObservationModelID [])list.toArray(new ObservationModelID[list.size()]);
    		if(logger.isLoggable(Level.FINER))
    		{
    			logger.logp(
    				Level.FINER,
    				"RepositoryAccess",
    				mName,
    				"Method Ended - return array size = " + result.length); //$NON-NLS-1$
    		}
    		return result;
    	}
    	finally
		{
			closeConnection(conn);
		}

	}

	
	/**
	 * Maps every getRootMonitoringContextIDs row for the model into a MonitorContextID, read by
	 * the column names MC_S, MC_NAME and MC_TYPE. Returns an empty array when there are none.
	 */
	public MonitorContextID[] getRootMonitorContextIDs(long modelID) throws SQLException
	{
		final String mName = "getRootMonitorContextIDs(long modelID = " + modelID + ")"; //$NON-NLS-1$
		if(logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "RepositoryAccess", mName, "Method Started");
		}
    	Connection conn = null;
    	try
    	{
    		conn =  getConnection();
    		ResultSet r = null;
    		Map map = new HashMap();

    		// The model id is bound at key 0.
    		map.put(new Integer(0), new Long(modelID));
    		LoadableQuery getRootMonitoringContextIDs = QueryLoader.createLoadableQuery("getRootMonitoringContextIDs", fDBType, fSchema , map); //$NON-NLS-1$
 			r = fDBEngine.executeStmt(conn, getRootMonitoringContextIDs);
			MonitorContextID[] result = null;
			ArrayList list = new ArrayList();
			while(r.next()){
				long id = r.getLong("MC_S");  //$NON-NLS-1$
				String name = r.getString("MC_NAME");  //$NON-NLS-1$
				String type = r.getString("MC_TYPE");  //$NON-NLS-1$
				list.add(new MonitorContextID(id, name, type));
			}
			result = (MonitorContextID [])list.toArray(new MonitorContextID[list.size()]);
			if(logger.isLoggable(Level.FINER))
			{
				logger.logp(
					Level.FINER,
					"RepositoryAccess",
					mName,
					"Method Ended - return Array Size = " + result.length); //$NON-NLS-1$
			}
			return result;
    	}
    	finally
		{
			closeConnection(conn);
		}
		
	}

	
	/**
	 * Same mapping by column name as getRootMonitorContextIDs, but runs getProcessMonitorContexts
	 * for the given model. Returns an empty array when there are none.
	 */
	public MonitorContextID[] getProcessMonitoringContexts(long omID) throws SQLException
	{
		final String mName = "getProcessMonitoringContexts(long omID = " + omID + ")"; //$NON-NLS-1$
		if(logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "RepositoryAccess", mName, "Method Started");
		}
    	Connection conn = null;
    	try
    	{
    		conn =  getConnection();
    		ResultSet r = null;
    		Map map = new HashMap();

    		// The model id is bound at key 0.
    		map.put(new Integer(0), new Long(omID));
    		LoadableQuery getProcessMonitorContexts = QueryLoader.createLoadableQuery("getProcessMonitorContexts", fDBType, fSchema , map); //$NON-NLS-1$
			r = fDBEngine.executeStmt(conn, getProcessMonitorContexts);
			MonitorContextID[] result = null;
			ArrayList list = new ArrayList();
			while(r.next()){
		  		 	long id = r.getLong("MC_S");  //$NON-NLS-1$
				 	String name = r.getString("MC_NAME");  //$NON-NLS-1$
				 	String type = r.getString("MC_TYPE");  //$NON-NLS-1$
				 	list.add(new MonitorContextID(id, name, type));
		  	}
			result = (MonitorContextID [])list.toArray(new MonitorContextID[list.size()]);
			if(logger.isLoggable(Level.FINER))
			{
				logger.logp(
					Level.FINER,
					"RepositoryAccess",
					mName,
					"Method Ended - return Array Size = " + result.length); //$NON-NLS-1$
			}
			return result;
    	}
    	finally
		{
			closeConnection(conn);
		}
	}

	
	/**
	 * Binds the model id and the flag as a Boolean and maps every getMonitoringContextEntities row
	 * by column name. The end trace labelled return value prints the array length.
	 */
	public MonitorContextID[] getMonitoringContexts(long omId, boolean isMonitoredEntity) throws SQLException
	{
		final String mName = "getMonitoringContexts(long omId = " + omId + ", boolean isMonitoredEntity = " + isMonitoredEntity +")"; //$NON-NLS-1$
		if(logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "RepositoryAccess", mName, "Method Started");
		}
    	Connection conn = null;
    	try
    	{
    		conn =  getConnection();
    		Long l = new Long(omId);
    		Boolean b = new Boolean(isMonitoredEntity);
    		ResultSet r = null;
    		Map map = new HashMap();

    		map.put(new Integer(0), l);
    		// The flag goes in as a Boolean object at key 1.
    		map.put(new Integer(1), b);
    		LoadableQuery getMonitoringContextEntities = QueryLoader.createLoadableQuery("getMonitoringContextEntities", fDBType, fSchema , map); //$NON-NLS-1$
			r = fDBEngine.executeStmt(conn, getMonitoringContextEntities);
			MonitorContextID[] result = null;
			ArrayList list = new ArrayList();
			while(r.next()){
				long id = r.getLong("MC_S");  //$NON-NLS-1$
				String name = r.getString("MC_NAME");  //$NON-NLS-1$
				String type = r.getString("MC_TYPE");  //$NON-NLS-1$
				list.add(new MonitorContextID(id, name, type));
			}
			result = (MonitorContextID [])list.toArray(new MonitorContextID[list.size()]);
			if(logger.isLoggable(Level.FINER))
			{
				logger.logp(
					Level.FINER,
					"RepositoryAccess",
					mName,
					"Method Ended - return value = " + result.length); //$NON-NLS-1$
			}
			return result;
    	}
    	finally
		{
			closeConnection(conn);
		}
	}

	
	/**
	 * Chooses between two queries. With isMandatory true, it binds the id and true to
	 * getMonitoringContextsIsMadatoryTrue; otherwise it binds only the id to the False variant.
	 * Both results are read by position as id, name and type.
	 */
	public MonitorContextID[] getMonitoringContextChildren(long contextId, boolean isMandatory) throws SQLException
	{
		final String mName = "getMonitoringContextChildren(long contextId = " + contextId + ", boolean isMandatory = " + isMandatory + ")"; //$NON-NLS-1$
		if(logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "RepositoryAccess", mName, "Method Started");
		}
    	Connection conn = null;
    	try
    	{
    		conn =  getConnection();
			ResultSet r = null;
			Map map = new HashMap();

			// Only the true case binds a second parameter. The False query is given just the
			// context id.
			if(isMandatory)
			{
				map.put(new Integer(0), new Long(contextId));
				map.put(new Integer(1), new Boolean(isMandatory));
				
				LoadableQuery getMonitoringContextsIsMadatoryTrue = QueryLoader.createLoadableQuery("getMonitoringContextsIsMadatoryTrue", fDBType, fSchema , map); //$NON-NLS-1$
				r = fDBEngine.executeStmt(conn, getMonitoringContextsIsMadatoryTrue);
			}
			else {
				map.put(new Integer(0), new Long(contextId));
				
				LoadableQuery getMonitoringContextsIsMadatoryFalse = QueryLoader.createLoadableQuery("getMonitoringContextsIsMadatoryFalse", fDBType, fSchema , map); //$NON-NLS-1$
				r = fDBEngine.executeStmt(conn, getMonitoringContextsIsMadatoryFalse);
			}
			MonitorContextID[] result = null;
			ArrayList list = new ArrayList();
			while(r.next()){
					 	// Positional reads, so both query variants must return id, name and type
					 	// in that order.
					 	long id = r.getLong(1);
					 	String name = r.getString(2);
					 	String type = r.getString(3);
					 	list.add(new MonitorContextID(id, name, type));
			 	}
				result = (MonitorContextID [])list.toArray(new MonitorContextID[list.size()]);
			
			if(logger.isLoggable(Level.FINER))
			{
				logger.logp(
					Level.FINER,
					"RepositoryAccess",
					mName,
					"Method Ended - return value = " + result.length); //$NON-NLS-1$
			}
			return result;
    		 	
    	}
    	finally
		{
			closeConnection(conn);
		}
	}


    /**
     * Reads GetMetricIDS for the context with the flag false. Columns 1 to 3 of each row become
     * the id, the name and a type byte, where the int is narrowed to its low 8 bits.
     * getHiddenMetrics is the same query with true. Returns an empty array when there are none.
     */
    public MetricID[] getVisibleMetrics(long contextId)throws java.sql.SQLException
    {
    	if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess", "getVisibleMetrics(long contextId = "
							+ contextId + ")", "Method Started");		
		}
    	
    	Connection con = null;
        try
        {    	        
            con = getConnection();
            Map map = new HashMap();
            map.put(new Integer(0), new Long(contextId));
            // false at key 1 selects this variant.
            map.put(new Integer(1), new Boolean(false));
            LoadableQuery loadQuery = QueryLoader.createLoadableQuery("GetMetricIDS", fDBType, fSchema, map);
            ResultSet rs = fDBEngine.executeStmt(con, loadQuery);
            DecisionChoice [] choices = null;
            ArrayList list = new ArrayList();
            while(rs.next()){               
                long id = rs.getLong(1);
                String name = rs.getString(2);
                // The int is cast to byte. For example, 5 stays 5.
                byte type = (byte) rs.getInt(3);
                MetricID mid = new MetricID(id,name,type); 
                list.add(mid);                          
            }
                                   
            MetricID [] metrics = (MetricID[]) list.toArray(new MetricID[list.size()]);
            
            if(logger.isLoggable(Level.FINER)){
                logger.logp(Level.FINER,"RepositoryAccess", "getVisibleMetrics(long contextId = "
                                                       + contextId + ")",
                 "Method Ended - return value = " + metrics);                               
            }
            return metrics;              
        }
        finally
        {
            closeConnection(con);
        }
    	
    }

    
    /**
     * Same as getVisibleMetrics except that key 1 carries true, so the same GetMetricIDS query
     * returns the other subset.
     */
    public MetricID[] getHiddenMetrics(long contextId)throws java.sql.SQLException
    {
    	if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess", "getHiddenMetrics(long contextId = "
						+ contextId + ")", "Method Started");		
    	}
    	
    	Connection con = null;
        try
        {    	        
            con = getConnection();
            Map map = new HashMap();
            map.put(new Integer(0), new Long(contextId));
            // true at key 1 is the only difference from getVisibleMetrics.
            map.put(new Integer(1), new Boolean(true));
            LoadableQuery loadQuery = QueryLoader.createLoadableQuery("GetMetricIDS", fDBType, fSchema, map);
            ResultSet rs = fDBEngine.executeStmt(con, loadQuery);
            DecisionChoice [] choices = null;
            ArrayList list = new ArrayList();
            while(rs.next()){               
                long id = rs.getLong(1);
                String name = rs.getString(2);
                byte type = (byte) rs.getInt(3);
                MetricID mid = new MetricID(id,name,type); 
                list.add(mid);                          
            }
                                   
            MetricID [] metrics = (MetricID[]) list.toArray(new MetricID[list.size()]);
              
            if(logger.isLoggable(Level.FINER)){
                logger.logp(Level.FINER,"RepositoryAccess", "getHiddenMetrics(long contextId = "
                                                       + contextId + ")",
                 "Method Ended - return value = " + metrics);                               
            }
            return metrics;              
        }
        finally
        {
            closeConnection(con);
        }
    }

    
    /**
     * Maps every getKPIMetrics row for the KPI context by position into a MetricID: column 1 the
     * id, column 2 the name and column 3 a byte. Returns an empty array when there are none.
     */
    public MetricID[] getKPIMetrics(long kpiContextId)
        throws java.sql.SQLException
    {
    	if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess", "getKPIMetrics(long contextId = "
							+ kpiContextId + ")", "Method Started");		
    	}
    	
    	Connection con = null;
        try
        {    	        
            con = getConnection();
            Long monCtx = new Long(kpiContextId);
            Map map = new HashMap();
            // The KPI context id is bound at key 0.
            map.put(new Integer(0), monCtx);
            LoadableQuery loadQuery = QueryLoader.createLoadableQuery("getKPIMetrics", fDBType, fSchema, map);
            ResultSet rs = fDBEngine.executeStmt(con, loadQuery);
            DecisionChoice [] choices = null;
            ArrayList list = new ArrayList();
            while(rs.next()){               
                long decisionId = rs.getLong(1);
                String decisionName = rs.getString(2);
                byte choiceEnum =(byte) rs.getInt(3) ;
                MetricID mid = new MetricID(decisionId , decisionName, choiceEnum); 
                list.add(mid);                          
            }
                                   
            MetricID [] metricIds = (MetricID[]) list.toArray(new MetricID[list.size()]);
              
            if(logger.isLoggable(Level.FINER)){
                logger.logp(Level.FINER,"RepositoryAccess", "getKPIMetrics(long contextId = "
                                                       + kpiContextId + ")",
                 "Method Ended - return Array Size = " + metricIds.length);                               
            }
            return metricIds;              
        }
        finally
        {
            closeConnection(con);
        }    	        
    }


    /**
     * Same mapping as getKPIMetrics, but runs getNumericKPIMetrics. Returns an empty array when
     * there are none.
     */
    public MetricID[] getNumericKPIs(long kpiContextId)
        throws java.sql.SQLException
    {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getNumericKPIs(long contextId = "
                            + kpiContextId + ")", "Method Started");        
        }
        
        Connection con = null;
        try
        {                       
            con = getConnection();
            Long monCtx = new Long(kpiContextId);
            Map map = new HashMap();
            // The KPI context id is bound at key 0.
            map.put(new Integer(0), monCtx);
            LoadableQuery loadQuery = QueryLoader.createLoadableQuery("getNumericKPIMetrics", fDBType, fSchema, map);
            ResultSet rs = fDBEngine.executeStmt(con, loadQuery);
            DecisionChoice [] choices = null;
            ArrayList list = new ArrayList();
            while(rs.next()){               
                long decisionId = rs.getLong(1);
                String decisionName = rs.getString(2);
                byte choiceEnum =(byte) rs.getInt(3) ;
                MetricID mid = new MetricID(decisionId , decisionName, choiceEnum); 
                list.add(mid);                          
            }
                                   
            MetricID [] metricIds = (MetricID[]) list.toArray(new MetricID[list.size()]);
              
            if(logger.isLoggable(Level.FINER)){
                logger.logp(Level.FINER,"RepositoryAccess", "getNumericKPIs(long contextId = "
                                                       + kpiContextId + ")",
                 "Method Ended - return Array Size = " + metricIds.length);                               
            }
            return metricIds;              
        }
        finally
        {
            closeConnection(con);
        }                   
    }


    /**
     * Runs queryKPIInfo with the label Lower Limit at key 0 and the KPI id at key 1, and maps the
     * first row into a MetricID. The five getKPI lookups that follow differ only in that label.
     * The not-found trace is labelled getKPITargetUpperMargin. Returns null when there is no row.
     */
    public MetricID getKPILowerLimit(long kpiId)
            throws java.sql.SQLException
    {
    	if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getKPILowerLimit(long kpiId = "
                            + kpiId + ")", "Method Started");        
        }
        
        Connection con = null;
        try
        {            
            con = getConnection();
            Map map = new HashMap();
            String targetName = new String("Lower Limit");
            // The label goes in as a bound value at key 0, ahead of the id.
            map.put(new Integer(0), targetName);
            Long kpiContextId = new Long(kpiId);
            map.put(new Integer(1), kpiContextId);
            LoadableQuery loadQuery = QueryLoader.createLoadableQuery("queryKPIInfo", fDBType, fSchema, map);
            ResultSet rs = fDBEngine.executeStmt(con, loadQuery);
            DecisionChoice [] choices = null;
            // Only the first row is mapped.
            if(rs.next()){               
                long kpiContextId1 = rs.getLong(1);
                String lowerLimitLabel = rs.getString(2);
                byte choiceEnum =(byte) rs.getInt(3) ;
                MetricID kpiLowerLimit = new MetricID(kpiContextId1, lowerLimitLabel, choiceEnum); 
                if(logger.isLoggable(Level.FINER)){
                    logger.logp(Level.FINER,"RepositoryAccess", "getKPILowerLimit(long kpiId = "
                                                       + kpiId + ")",
                    "Method Ended - return  Metric ID =" + kpiLowerLimit.getId());                  
                }        
                return kpiLowerLimit;                 
            }
            if(logger.isLoggable(Level.FINER)){
                logger.logp(Level.FINER,"RepositoryAccess", "getKPITargetUpperMargin(long kpiId = "
                                                       + kpiId + ")",
                 "Method Ended - No metric can be found");                               
            }
            return null;                 
        }
        finally
        {
            closeConnection(con);
        }
    }

    
    /**
     * Same as getKPILowerLimit with the label Upper Limit. The not-found trace uses the
     * getKPITargetUpperMargin label.
     */
    public MetricID getKPIUpperLimit(long kpiId)
            throws java.sql.SQLException
    {
    	if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getKPIUpperLimit(long kpiId = "
                            + kpiId + ")", "Method Started");        
        }
        
        Connection con = null;
        try
        {            
            con = getConnection();
            Map map = new HashMap();
            String targetName = new String("Upper Limit");
            // The label selects which limit row queryKPIInfo returns for the KPI.
            map.put(new Integer(0), targetName);
            Long kpiContextId = new Long(kpiId);
            map.put(new Integer(1), kpiContextId);
            LoadableQuery loadQuery = QueryLoader.createLoadableQuery("queryKPIInfo", fDBType, fSchema, map);
            ResultSet rs = fDBEngine.executeStmt(con, loadQuery);
            DecisionChoice [] choices = null;
            if(rs.next()){               
                long kpiContextId1 = rs.getLong(1);
                String upperLimitLabel = rs.getString(2);
                byte choiceEnum =(byte) rs.getInt(3) ;
                MetricID kpiUpperLimit = new MetricID(kpiContextId1, upperLimitLabel, choiceEnum); 
                if(logger.isLoggable(Level.FINER)){
                    logger.logp(Level.FINER,"RepositoryAccess", "getKPIUpperLimit(long kpiId = "
                                                       + kpiId + ")",
                    "Method Ended - return  Metric ID =" + kpiUpperLimit.getId());                  
                }        
                return kpiUpperLimit;                 
            }
            if(logger.isLoggable(Level.FINER)){
                logger.logp(Level.FINER,"RepositoryAccess", "getKPITargetUpperMargin(long kpiId = "
                                                       + kpiId + ")",
                 "Method Ended - No metric can be found");                               
            }
            return null;                 
        }
        finally
        {
            closeConnection(con);
        }
    }

    /**
     * Same as getKPILowerLimit with the label Target. Returns null when there is no row.
     */
    public MetricID getKPITarget(long kpiId)
            throws java.sql.SQLException
    {
    	if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getKPITarget(long kpiId = "
                            + kpiId + ")", "Method Started");        
        }
        
        Connection con = null;
        try
        {            
            con = getConnection();
            Map map = new HashMap();
            String targetName = new String("Target");
            // The label is bound at key 0 and the KPI id at key 1.
            map.put(new Integer(0), targetName);
            Long kpiContextId = new Long(kpiId);
            map.put(new Integer(1), kpiContextId);
            LoadableQuery loadQuery = QueryLoader.createLoadableQuery("queryKPIInfo", fDBType, fSchema, map);
            ResultSet rs = fDBEngine.executeStmt(con, loadQuery);
            DecisionChoice [] choices = null;
            if(rs.next()){               
                long kpiContextId1 = rs.getLong(1);
                String targetLabel = rs.getString(2);
                byte choiceEnum =(byte) rs.getInt(3) ;
                MetricID kpiTarget = new MetricID(kpiContextId1, targetLabel, choiceEnum); 
                if(logger.isLoggable(Level.FINER)){
                    logger.logp(Level.FINER,"RepositoryAccess", "getKPITarget(long kpiId = "
                                                       + kpiId + ")",
                    "Method Ended - return  Metric ID =" + kpiTarget.getId());                  
                }        
                return kpiTarget;                 
            }
            if(logger.isLoggable(Level.FINER)){
                logger.logp(Level.FINER,"RepositoryAccess", "getKPITargetUpperMargin(long kpiId = "
                                                       + kpiId + ")",
                 "Method Ended - No metric can be found");                               
            }
            return null;                 
        }
        finally
        {
            closeConnection(con);
        }
    }

    
    /**
     * Same as getKPILowerLimit with the label Target Lower Margin. Here the not-found branch sits
     * in an explicit else.
     */
    public MetricID getKPITargetLowerMargin(long kpiId)
            throws java.sql.SQLException{
    	if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getKPITargetLowerMargin(long kpiId = "
                            + kpiId + ")", "Method Started");        
        }
        
        Connection con = null;
        try
        {            
            con = getConnection();
            Map map = new HashMap();
            String targetLowerName = new String("Target Lower Margin");
            // The label is bound at key 0 and the KPI id at key 1.
            map.put(new Integer(0), targetLowerName);
            Long kpiContextId = new Long(kpiId);
            map.put(new Integer(1), kpiContextId);
            LoadableQuery loadQuery = QueryLoader.createLoadableQuery("queryKPIInfo", fDBType, fSchema, map);
            ResultSet rs = fDBEngine.executeStmt(con, loadQuery);
            DecisionChoice [] choices = null;
            if(rs.next()){               
                long kpiContextId1 = rs.getLong(1);
                String targetLowerMarginLabel = rs.getString(2);
                byte choiceEnum =(byte) rs.getInt(3) ;
                MetricID kpiTargetLowerMargin  = new MetricID(kpiContextId1, targetLowerMarginLabel, choiceEnum); 
                if(logger.isLoggable(Level.FINER)){
                    logger.logp(Level.FINER,"RepositoryAccess", "getKPITargetLowerMargin(long kpiId = "
                                                       + kpiId + ")",
                    "Method Ended - return  Metric ID =" + kpiTargetLowerMargin.getId());                  
                }        
                return kpiTargetLowerMargin;                 
            }
            else{
                if(logger.isLoggable(Level.FINER)){
                    logger.logp(Level.FINER,"RepositoryAccess", "getKPITargetUpperMargin(long kpiId = "
                                                       + kpiId + ")",
                     "Method Ended - No metric can be found");                               
                }
                return null;                
            } 
        }
        finally
        {
            closeConnection(con);
        }
    }
    
    /**
     * Same as getKPILowerLimit with the label Target Upper Margin. Returns null when there is no
     * row.
     */
    public MetricID getKPITargetUpperMargin(long kpiId)
            throws java.sql.SQLException{
    	if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getKPITargetUpperMargin(long kpiId = "
                            + kpiId + ")", "Method Started");        
        }
        
        Connection con = null;
        try
        {            
            con = getConnection();
            Map map = new HashMap();
            String targetUpperName = new String("Target Upper Margin");
            // The label is bound at key 0 and the KPI id at key 1.
            map.put(new Integer(0), targetUpperName);
            Long kpiContextId = new Long(kpiId);
            map.put(new Integer(1), kpiContextId);
            LoadableQuery loadQuery = QueryLoader.createLoadableQuery("queryKPIInfo", fDBType, fSchema, map);
            ResultSet rs = fDBEngine.executeStmt(con, loadQuery);
            DecisionChoice [] choices = null;
            if(rs.next()){               
                long kpiContextId1 = rs.getLong(1);
                String targetUpperMarginLabel = rs.getString(2);
                byte choiceEnum =(byte) rs.getInt(3) ;
                MetricID kpiTargetUpperMargin  = new MetricID(kpiContextId1, targetUpperMarginLabel, choiceEnum); 
                if(logger.isLoggable(Level.FINER)){
                    logger.logp(Level.FINER,"RepositoryAccess", "getKPITargetUpperMargin(long kpiId = "
                                                       + kpiId + ")",
                    "Method Ended - return Metric ID =" + kpiTargetUpperMargin.getId());                  
                }        
                return kpiTargetUpperMargin;                 
            }
            else{
                if(logger.isLoggable(Level.FINER)){
                    logger.logp(Level.FINER,"RepositoryAccess", "getKPITargetUpperMargin(long kpiId = "
                                                       + kpiId + ")",
                     "Method Ended - No metric can be found");                               
                }
                return null;                
            } 
        }
        finally
        {
            closeConnection(con);
        }
    }

    
    /**
     * Pairs column 1 and column 2 of every getObservationModelVersionIDs row into an OMVersionID,
     * in result order. Returns an empty array when the model has no versions.
     */
    public OMVersionID[] getObservationModelVersions(long omID)
    throws java.sql.SQLException {   	
    	if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getObservationModelVersions(long om_s = "
                            + omID + ")", "Method Started");        
        }
        
        Connection con = null;
        
        try
        {            
            con = getConnection();
            Long om_s = new Long(omID);
            Map map = new HashMap();
            // The model id is bound at key 0.
            map.put(new Integer(0), om_s);
            ResultSet rs = null;
            LoadableQuery loadQuery = QueryLoader.createLoadableQuery("getObservationModelVersionIDs", fDBType, fSchema, map);
            rs = fDBEngine.executeStmt(con, loadQuery);
            ArrayList list = new ArrayList();
            while(rs.next()){
                long id = rs.getLong(1);
                long versionId = rs.getLong(2);
                OMVersionID omVerId = new OMVersionID(id, versionId);
                list.add(omVerId);
            }
            
            OMVersionID[] omVerIds = (OMVersionID[]) list.toArray(new OMVersionID[list.size()]);
            
            if(logger.isLoggable(Level.FINER)){
                logger.logp(Level.FINER,"RepositoryAccess", "getObservationModelVersions(long om_s = "
                                                       + omID + ")",
                 "Method Ended - return Array Size = " + omVerIds.length);                               
            }
            return omVerIds;
        }
        finally
        {
            closeConnection(con);
        }
    }

    
    /**
     * Reuses the SubjectAreas query of getSubjectAreas, but maps columns 1 and 2 into
     * SubjectAreaId objects. Returns an empty array when there are none.
     */
    public SubjectAreaId[] getSubjectAreaIds()
    throws java.sql.SQLException
    {
    	if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getSubjectAreaIds()",  "Method Started");        
        }
        
        Connection con = null;
        
        try
        {            
            con = getConnection();
            
            // Empty map, because SubjectAreas is given no parameters.
            HashMap map = new HashMap();
            
            ResultSet rs = null;
            LoadableQuery loadQuery = QueryLoader.createLoadableQuery("SubjectAreas", fDBType, fSchema, map);
            rs = fDBEngine.executeStmt(con, loadQuery);
            ArrayList list = new ArrayList();
            while(rs.next()){
                long id = rs.getLong(1);
                String name = rs.getString(2);
                SubjectAreaId subjectAreaId = new SubjectAreaId(id, name);
                list.add(subjectAreaId);
            }
            
            SubjectAreaId[] subjectAreaIds = (SubjectAreaId[]) list.toArray(new SubjectAreaId[list.size()]);
            
            if(logger.isLoggable(Level.FINER)){
                logger.logp(Level.FINER,"RepositoryAccess", "getSubjectAreaIds()",
                 "Method Ended - return Array Size = " + subjectAreaIds.length);                               
            }
            return subjectAreaIds;
        }
        finally
        {
            closeConnection(con);
        }
    }

    
    /**
     * Overload by fully qualified name. Returns a list of ObservationModelVersionBean, with
     * DEPLOYED_TIME read as a string rather than a timestamp. Returns an empty list when there are
     * none.
     */
    public List getObservationModelVersions(String omUid)
        throws java.sql.SQLException {
        final String fn = "getObservationModelVersions";
        
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", fn + "(String fullyQualifiedName = "
                            + omUid + ")", "Method Started");        
        }
        
        Connection con = null;
        
        try
        {            
            con = getConnection();
            
            ArrayList list = new ArrayList();
            Map map = new HashMap();
            // The name is bound at key 0.
            map.put(new Integer(0), omUid);
            ResultSet rs = null;
            LoadableQuery loadQuery = QueryLoader.createLoadableQuery("getObservationModelVersionsByName", fDBType, fSchema, map);
            rs = fDBEngine.executeStmt(con, loadQuery);
            while(rs.next()){        
                ObservationModelVersionBean omvBean =
                    new ObservationModelVersionBean(rs.getLong("OM_VER_S"),
                        rs.getString("DEPLOYED_TIME"), rs.getLong("VERSION_ID"),
                        rs.getLong("OM_S"));
                list.add(omvBean);
            }
            
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", fn + 
                    "(String fullyQualifiedName = " + omUid + ")",
                    "Method Ended - return array size = " + list.size());
            }
            
            return list;
        }
        finally
        {
            closeConnection(con);
        }
    }

    
    /**
     * Maps every getDecisionChoices row into a DecisionChoice. The two middle arguments are always
     * the literal N/A. IS_CHOICE and IS_INCLUSIVE_DECISION are narrowed to byte. The traces call
     * the parameter monitorContextId. Returns an empty list when there are none.
     */
    public List getDecisionChoices(long kpiId)
            throws java.sql.SQLException
    {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess",
                            "getDecisionChoices(long monitorContextId = " +
            		        kpiId + ")", "Method Started");        
        }
        
        Connection con = null;
        
        try
        {            
            con = getConnection();
            
            ArrayList list = new ArrayList();
            Map map = new HashMap();
            ResultSet rs = null;
            // The KPI id is bound at key 0.
            map.put(new Integer(0), new Long(kpiId));
            LoadableQuery loadQuery = QueryLoader.createLoadableQuery("getDecisionChoices", fDBType, fSchema, map);
            rs = fDBEngine.executeStmt(con, loadQuery);
            while(rs.next()){        
                // Column names are used, so the order of the query's columns does not matter here.
                DecisionChoice choice = new DecisionChoice(rs.getString("R_COLUMN_NAME"),(byte) rs.getInt("IS_CHOICE"),rs.getString("DECISION_UID"), "N/A","N/A",rs.getString("CHOICE_ID"), (byte) rs.getInt("IS_INCLUSIVE_DECISION"));
                list.add(choice);
            }
            
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess",
                "getDecisionChoices(long monitorContextId = " + kpiId + ")",
                "Method Ended - return aray size = " + list.size());
            }
            
            return list;
        }
        finally
        {
            closeConnection(con);
        }
    }

    
    /**
     * Returns true as soon as checkSubjectArea yields at least one row. The row's contents are
     * never read.
     */
    public boolean subjectAreaExist(long subjectAreaId)
        throws java.sql.SQLException
    {
        final String fn = "subjectAreaExist";
        
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", fn + 
                "(long subjectAreaId = " + subjectAreaId + ")",
                "Method Started");
        }
        
        Connection connection = null;
        
        try {
            connection = getConnection();        
            Map<Integer, Long> lookupKeys = new HashMap<Integer, Long>();
            // The subject area id is bound at key 0.
            lookupKeys.put(new Integer(0), new Long(subjectAreaId));
            LoadableQuery loadableQuery = QueryLoader.createLoadableQuery(
                "checkSubjectArea", fDBType, fSchema, lookupKeys);
            ResultSet resultSet = fDBEngine.executeStmt(connection,
                loadableQuery);
            
            if (resultSet.next()) {
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", fn + 
                        "(long subjectAreaId = " + subjectAreaId + ")",
                        "Method Ended - return value = true");
                }
                
                return true;
            } else {
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", fn + 
                        "(long subjectAreaId = " + subjectAreaId + ")",
                        "Method Ended - return value = false");
                }
                
                return false;
            }
        } finally {
            closeConnection(connection);
        }
    }


	/**
	 * 
	 * @param monitorContextId - MC_S of the monitor context
	 * @return - the monitor context, or null if none is found
	 * @throws SQLException
	 */

	public MonitorContextID getMonitorContext(long monitorContextId)
			throws SQLException {
		// Looks up one context by MC_S and maps it from MC_S, MC_NAME and MC_TYPE. Returns null
		// when there is none.
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess", "getMonitorContext(long monitorContextId = "+monitorContextId+ ")", "Method Started");
		Connection fCon = null;
		try{
			fCon = getConnection();
			ResultSet rs = null;
			MonitorContextID mcID = null;
			Map argsMap = new HashMap();
			// Autoboxing makes the key an Integer 0, the same key type as new Integer(0)
			// elsewhere.
			argsMap.put(0, new Long(monitorContextId));
			LoadableQuery getMonitorContextQuery = QueryLoader.createLoadableQuery("getMonitorContext",
					fDBType,	fSchema, argsMap);
			rs = fDBEngine.executeStmt(fCon, getMonitorContextQuery);		
					
			// The loop returns on its first row, so it acts as an if, and any later rows are
			// ignored.
			while (rs.next()) {
				mcID = new MonitorContextID(rs.getLong("MC_S"), rs.getString("MC_NAME"), rs.getString("MC_TYPE"));
				if (logger.isLoggable(Level.FINER))
					logger.logp(Level.FINER, "RepositoryAccess", "getMonitorContext(long monitorContextId = "+monitorContextId+ ")", "Method Ended - return Monitor ID = "+mcID.getId());
				return mcID;
			}
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, "RepositoryAccess", "getMonitorContext(long monitorContextId = "+monitorContextId+ ")", "Method Ended - return value = "+mcID);
			// mcID is still null here.
			return mcID;
		}finally{
			closeConnection(fCon);
		}

	}

	/**
	 * Checks if the observation Model exists
	 * 
	 * @param observationModelId
	 *            - id of the observation model
	 * @return true if the observation model is found
	 */

	public boolean observationModelExist(long observationModelId)
			throws SQLException {
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "observationModelExist(long observationModelId = "+observationModelId+ ")", "Method Started");
		Connection fCon = null;
		try
		{
		fCon = getConnection();
		
		ResultSet rs = null;
		Map arguments = new HashMap();
		// The model id is bound at key 0.
		arguments.put(0, new Long(observationModelId));
		LoadableQuery psString = QueryLoader.createLoadableQuery("checkObservationModel", fDBType, fSchema, arguments);
		rs = fDBEngine.executeStmt(fCon, psString);
		
		// Returns on the first row. One matching row is enough.
		while(rs.next()){
			if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "observationModelExist(long observationModelId = "+observationModelId+ ")", "Method Ended - return value = "+true);
			return true;	
		}
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "observationModelExist(long observationModelId = "+observationModelId+ ")", "Method Ended - return value = "+false);
		// Reached only when the query yields no row.
		return false;
		}finally{
			closeConnection(fCon);
		}
	}


	/**
	 * Loads the MC_S of every checkMonitorContext row, with no parameters. Returns, in input
	 * order, the given ids found among them, and duplicates in the input appear as often as given.
	 * An empty input gives an empty array. Each id is found by a linear search, so the cost grows
	 * with both the input size and the number of contexts.
	 */
	public Long[] monitorContextExist(long[] monitorContextIDs)
			throws SQLException {
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess", "monitorContextExist(long[] monitorContextIds = "+monitorContextIDs + ")", "Method Started");			
		Connection fCon = null;
		try{

		
		fCon = getConnection();
		
		ResultSet rs = null;
		ArrayList existIDList = new ArrayList();
		List tempList = new ArrayList();
		HashMap argsMap = new HashMap();
		
		// loads all MC_S values and keeps those of the given ids that are among them
		LoadableQuery getMonitorContext = QueryLoader.createLoadableQuery("checkMonitorContext",
				fDBType, fSchema, argsMap);
		// Every context row is loaded into memory before the comparison.
		rs = fDBEngine.executeStmt(fCon, getMonitorContext);
		while(rs.next())
		{
			tempList.add(new Long(rs.getLong("MC_S")));
		}
						
		for (int i = 0; i < monitorContextIDs.length; i++) {
			Long lt = new Long(monitorContextIDs[i]);
			// indexOf compares the Long objects with equals, so a value match is enough. For
			// example, stored 7 and input 7 match.
			if(tempList.indexOf(lt)!=-1)
				existIDList.add(lt);
		}
		
		Long[] returnValue = (Long[]) existIDList.toArray(new Long[existIDList.size()]);
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess", "monitorContextExist(long[] monitorContextIds = "+monitorContextIDs + ")", "Method Ended - return Array Size = "+returnValue.length);			
		return returnValue;
		}finally{
			closeConnection(fCon);
		}
	}


	/**
	 * Checks the metrics against those of the monitor context
	 * 
	 * @param monitorContextID
	 *            - id of the monitor context
	 * @param metricIDs
	 *            - ids of the metrics to check
	 * @return the given metric ids that are not among the metrics of the
	 *         monitor context, or null if the monitor context has no metrics
	 * @throws SQLException
	 */
	public Long[] metricExist(long monitorContextID, long[] metricIDs) throws SQLException {
		// Compares the given metric ids with the metrics of the context. The ones not found are
		// returned, not the ones found.
		if (logger.isLoggable(Level.FINER))logger.logp(Level.FINER, "RepositoryAccess", "metricExist(long monitorContextId = "+monitorContextID+", long[] metricIds = "+metricIDs + ")", "Method Started");				
		Connection fCon = null;
		try{
		
		
		fCon = getConnection();
		
		ResultSet rs = null;
		ArrayList selMCList = new ArrayList();
		Map argsMap = new HashMap();
		argsMap.put(0, new Long(monitorContextID));
		LoadableQuery getMonitorContext = QueryLoader.createLoadableQuery("checkMetric", fDBType, fSchema, argsMap);
		// setArgsMap passes the same map again after creation.
		getMonitorContext.setArgsMap(argsMap);
		rs = fDBEngine.executeStmt(fCon, getMonitorContext);
		
		while(rs.next()){
			// Every metric id of the context is collected before comparing.
			selMCList.add(new Long(rs.getLong("METRIC_S")));
		}
		
		// When the context has no metrics at all, null is returned instead of listing every given
		// id as missing, so callers must test for null.
		if(selMCList.size() >0){
		ArrayList existIDList = new ArrayList();
		for (int i = 0; i < metricIDs.length; i++) {
			Long lt = new Long(metricIDs[i]);
			// Kept when not found. For example, context metrics {1, 2} and input {2, 3} give [3].
			if(selMCList.indexOf(lt)==-1)
				existIDList.add(lt);
		}
		Long[] temp = (Long[]) existIDList.toArray(new Long[existIDList.size()]);
		if (logger.isLoggable(Level.FINER))logger.logp(Level.FINER, "RepositoryAccess", "metricExist(long monitorContextId = "+monitorContextID+", long[] metricIds = "+metricIDs + ")", "Method Ended - return value = "+temp.length);				
		return temp;
		}
		if (logger.isLoggable(Level.FINER))logger.logp(Level.FINER, "RepositoryAccess", "metricExist(long monitorContextId = "+monitorContextID+", long[] metricIds = "+metricIDs + ")", "Method Ended - return value = "+null);				
		// Reached only when the context has no metric rows.
		return null;
		}finally{
			closeConnection(fCon);
		}

	}


	/**
	 * Returns the MAXIMUM_DURATION text of the first row unparsed, or null when there is no row.
	 * getActvitiesMaxDurations parses the same kind of text into milliseconds.
	 */
	public String getMaximumDuration(long contextId) throws SQLException{
		if (logger.isLoggable(Level.FINER))logger.logp(Level.FINER, "RepositoryAccess", "getMaximumDuration(long contextId = "+contextId + ")", "Method Started");		
		Connection fCon = null;
		try{
		fCon = getConnection();
		String maxTime = null;
		ResultSet rs = null;
		Map arguments = new HashMap();
		// The context id is bound at key 0.
		arguments.put(0, new Long(contextId));
		LoadableQuery lQuery = QueryLoader.createLoadableQuery("getMaximumDuration", fDBType, fSchema, arguments);
		rs = fDBEngine.executeStmt(fCon, lQuery);
		
		if(rs.next()){
			maxTime = rs.getString("MAXIMUM_DURATION");
			if (logger.isLoggable(Level.FINER))logger.logp(Level.FINER, "RepositoryAccess", "getMaximumDuration(long contextId = "+contextId + ")", "Method Ended - return Value = "+maxTime);		
			return maxTime;
		}
		if (logger.isLoggable(Level.FINER))logger.logp(Level.FINER, "RepositoryAccess", "getMaximumDuration(long contextId = "+contextId + ")", "Method Ended - return value = "+maxTime);		
		return maxTime;
		}finally{
			closeConnection(fCon);
		}
	}

	
	/**
	 * For every getActivityMaxDurationByMCID row, maps the value of column 1 to its
	 * MAXIMUM_DURATION text converted to milliseconds, or to null when that text is null or fails
	 * to parse. A later row with the same column-1 value replaces the earlier entry.
	 */
	public HashMap getActvitiesMaxDurations(long mcID) throws SQLException{
		if (logger.isLoggable(Level.FINER))logger.logp(Level.FINER, "RepositoryAccess", "getActvitiesMaxDursations(long mcID = "+mcID+")", "Method Started");				
		Connection fCon = null;
		try{
		fCon = getConnection();
		
		String maxTime = null;
		ResultSet rs = null;
		
		Map arguments = new HashMap();
		arguments.put(0, new Long(mcID));
		LoadableQuery lQuery = QueryLoader.createLoadableQuery("getActivityMaxDurationByMCID", fDBType, fSchema, arguments);
		rs = fDBEngine.executeStmt(fCon, lQuery);
		HashMap returnMap = new HashMap();
		
		// One BTDuration is reused for all rows. Each row's setValue supplies its value before the
		// getters are read.
		BTDuration tDuration = new BTDuration();
		long result = -1;
		long year_durationrepresentation = -1;
		long month_durationrepresentation = -1;
		long day_durationrepresentation = -1;
		long total_durationrepresentation = -1;
		long duration = -1;
		
		while(rs.next()){
			maxTime = rs.getString("MAXIMUM_DURATION");
			// Reset for every row, so a previous row's result never carries over into a row with
			// null or unparsable text.
			duration = -1;
			if(maxTime!=null){
				try {
					// duration in milliseconds, a year counted as 365 days and a month as 30 days
					tDuration.setValue(maxTime);
					// Years count as 365 days and months as 30, so the result is an approximation
					// for calendar spans. For example, P1Y counts as 365 days.
					year_durationrepresentation = tDuration.getYear() * 365; 
					month_durationrepresentation = tDuration.getMonth() * 30; 
					day_durationrepresentation =  tDuration.getDay();
					
					total_durationrepresentation = (year_durationrepresentation + month_durationrepresentation + day_durationrepresentation);
					// Worked example for 1 month, 2 days, 3 hours, 4 minutes and 5 seconds. The
					// days are 30 + 2 = 32, giving 32*24 + 3 = 771 hours, 771*60 + 4 = 46264
					// minutes, 46264*60 + 5 = 2775845 seconds, and 2775845000 milliseconds in the
					// end.
					result = total_durationrepresentation * 24;
					result = result + tDuration.getHour();
					result = result * 60 + tDuration.getMinute();
					result = result * 60;
					result = (result + tDuration.getSecond())* 1000;
					duration = result ;
				} catch (BTDataTypeException e) {
					FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.RepositoryAccess.getActvitiesMaxDurations", "4911", this);
					// A parse failure marks the row as having no duration, so it maps to null
					// below rather than aborting the whole map.
					duration = -1;
					if (logger.isLoggable(Level.FINER))logger.logp(Level.FINER, "RepositoryAccess", "getActvitiesMaxDursations(long mcID = "+mcID+")", "Null time entry");					
					e.printStackTrace();
				}
			}
			// -1 doubles as the no-value marker. Rows carrying it map to null rather than to a
			// number.
			if(duration ==-1)
			{
				// The key comes from column 1 by position.
				returnMap.put(rs.getString(1), null);
			}else{
				returnMap.put(rs.getString(1), new Long(duration));
			}
		}
		if (logger.isLoggable(Level.FINER))logger.logp(Level.FINER, "RepositoryAccess", "getActvitiesMaxDursations(long mcID = "+mcID+")", returnMap.size()+" Activities returned" );					
		// Returns an empty map when the context has no activity rows.
		return returnMap;
		}
		finally{
			closeConnection(fCon);
		}
	}

	
	/**
	 * Method to get the MonitorContextBean based on the table name provided
	 * @param mcTBName
	 * @return MonitorContextBean, or null if no monitor context is found
	 * @throws SQLException
	 */
	public MonitorContextBean getMonitorContextByTBName(String mcTBName)
			throws SQLException {

		// Looks a context up by its runtime table name and maps the first row into a
		// MonitorContextBean.
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getMonitorContextByTBName("
				+ "String mcTBName = " + mcTBName +")", "Method Started");
		Connection fCon = null;
		try
		{
		fCon = getConnection();
		
		ResultSet rs = null;
		Map argsMap = new HashMap();
		// The table name is bound at key 0 as given.
		argsMap.put(0, mcTBName);
		LoadableQuery getMonitorContext = QueryLoader.createLoadableQuery("getDetailedMonitorContextByTableName",	fDBType, fSchema, argsMap);
		rs = fDBEngine.executeStmt(fCon, getMonitorContext);

		// Returns on the first row, so only that row counts.
		while (rs.next()) {
			MonitorContextBean bean = new MonitorContextBean(
					rs.getLong("MC_S"),
					rs.getLong("OM_S"),
					rs.getString("MC_NAME"),
					rs.getString("MC_TYPE"),
					rs.getInt("IS_MONITORED_ENTITY"),
					rs.getString("RUNTIME_ENGINE"),
					rs.getString("MC_RUNTIME_TBNAME"),
					rs.getString("MC_STATE_TBNAME"),
					rs.getString("ACTIVITIES_RUNTIME_TBNAME"),
					rs.getString("ACTIVITIES_STATE_TBNAME")
					);

			if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getMonitorContextByTBName("
					+ "String mcTBName = " + mcTBName +")", "Method Ended - return value = "+bean);
			return bean;
		}
		
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getMonitorContextByTBName("
				+ "String mcTBName = " + mcTBName +")", "No Monitor context can be found; Returning null");
		
		// Reached when no context uses that table name.
		return null;
		}finally{
			closeConnection(fCon);
		}
	}

	/**
	 * Method to get the MonitorContextBean for the activity table.
	 * @param activityPhysicalID
	 * @return MonitorContextBean, or null if no monitor context is found
	 * @throws SQLException
	 */
	public MonitorContextBean getMonitoringContextByActivityTbName(String activityPhysicalID) throws SQLException{
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getMonitoringContextByActivityTbName("
				+ "String activityPhysicalId = " + activityPhysicalID + ")", "Method Started");
		Connection fCon = null;
		try{
		fCon = getConnection();
		
		ResultSet rs = null;
		
		Map argsMap = new HashMap();
		// The activity table name is bound at key 0.
		argsMap.put(0, activityPhysicalID);
		LoadableQuery getMonitorContext = QueryLoader.createLoadableQuery("getMonitoringContextByActivityTableName",	fDBType, fSchema, argsMap);
		rs = fDBEngine.executeStmt(fCon, getMonitorContext);
		
		// Only the first row is mapped, into the same ten-column bean as the other context
		// lookups.
		while (rs.next()) {
			MonitorContextBean bean = new MonitorContextBean(
					rs.getLong("MC_S"),
					rs.getLong("OM_S"),
					rs.getString("MC_NAME"),
					rs.getString("MC_TYPE"),
					rs.getInt("IS_MONITORED_ENTITY"),
					rs.getString("RUNTIME_ENGINE"),
					rs.getString("MC_RUNTIME_TBNAME"),
					rs.getString("MC_STATE_TBNAME"),
					rs.getString("ACTIVITIES_RUNTIME_TBNAME"),
					rs.getString("ACTIVITIES_STATE_TBNAME")
					);
			if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getMonitoringContextByActivityTbName("
					+ "String activityPhysicalId = " + activityPhysicalID + ")", "Method Ended - return value = "+bean);
			return bean;
		}
		
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getMonitoringContextByActivityTbName("
				+ "String activityPhysicalId = " + activityPhysicalID + ")", "Method Ended - return value = "+null);
		return null;
		}finally{
			closeConnection(fCon);
		}
	}

	
	/**
	 * Returns column 1 of the first getMCByTBName row for the given value, or null when there is
	 * none. Its traces use the getMonitorContextByTBName label.
	 */
	public String getMCNameTBName(String MONITORED_ENTITY_RUNTIME_UID) throws SQLException{
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getMonitorContextByTBName("
				+ "String mcTBName = " + MONITORED_ENTITY_RUNTIME_UID +")", "Method Started");
		Connection fCon = null;
		
		try{
			fCon = getConnection();
		
			ResultSet rs = null;
			
			Map argsMap = new HashMap();
			argsMap.put(0, MONITORED_ENTITY_RUNTIME_UID);
			LoadableQuery getMonitorContext = QueryLoader.createLoadableQuery("getMCByTBName",	fDBType, fSchema, argsMap);
			rs = fDBEngine.executeStmt(fCon, getMonitorContext);
			
			while (rs.next()) {
				// Column 1 by position. The loop returns at once, so only the first row counts.
				return rs.getString(1);
				}
			if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getMonitorContextByTBName("
					+ "String mcTBName = " + MONITORED_ENTITY_RUNTIME_UID +")", "No Monitor context can be found");
			
			if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getMonitorContextByTBName("
					+ "String mcTBName = " + MONITORED_ENTITY_RUNTIME_UID +")", "Method Ended - return value = "+null);
			return null;
		}
		finally{
			closeConnection(fCon);
		}
	}

	
	/**
	 * Returns MC_S of the first getProcessId row for the UID, or -1 when there is none. A stored
	 * SQL NULL comes back as 0 through getLong.
	 */
	public long getProcessId(String processUID) throws SQLException{
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getProcessId("
				+ "String processUID = " + processUID +")", "Method Started");
		Connection fCon = null;
		
		try{
			fCon =getConnection();
			
			ResultSet rs = null;
			Map arguments = new HashMap();
			// The UID is bound at key 0.
			arguments.put(0, processUID);
			LoadableQuery lQuery = QueryLoader.createLoadableQuery("getProcessId", fDBType, fSchema, arguments);
			rs = fDBEngine.executeStmt(fCon, lQuery);
			long processid = -1;
			
			while (rs.next()) {
				// Only the first row is used.
				processid = rs.getLong("MC_S");
				if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getProcessId("
						+ "String processUID = " + processUID +")", "Method Ended - return value = "+processid);
				return processid;
				}
			processid = -1;
			if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getProcessId("
					+ "String processUID = " + processUID +")", "Method Ended - return value = "+processid);
			return processid;
		}
		finally{
			closeConnection(fCon);
		}
	}

	
	/**
	 * Builds an ActivityInfo from UID and ACTIVITY_TYPE of the first getActivityInfo row for the
	 * context and activity name. Returns null when there is none.
	 */
	public ActivityInfo getActivityInfo(long monitorContext, String activityName) throws SQLException{
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getActivityInfo("
				+ "long contextId = " + monitorContext +", String activityName = "+activityName+")", "Method Started");
		Connection fCon = null;
		ActivityInfo returnInfo = null;
		
		try{
			fCon = getConnection();
			
			ResultSet rs = null;
			
			Map arguments = new HashMap();
			arguments.put(0, (new Long(monitorContext)));
			// The context id is bound at key 0 and the activity name at key 1.
			arguments.put(1,activityName);
			LoadableQuery lQuery = QueryLoader.createLoadableQuery("getActivityInfo", fDBType, fSchema, arguments);
			rs = fDBEngine.executeStmt(fCon, lQuery);				

			while(rs.next()){
				returnInfo = new ActivityInfo(rs.getString("UID"), rs.getString("ACTIVITY_TYPE"));
				if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getActivityInfo("
						+ "long contextId = " + monitorContext +", String activityName = "+activityName+")", "Method Ended - return value = "+returnInfo);
				return returnInfo;
			}
			if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getActivityInfo("
					+ "long contextId = " + monitorContext +", String activityName = "+activityName+")", "Method Ended - return value = "+returnInfo);
			return returnInfo;
		}finally{
			closeConnection(fCon);
		}
	}

	
	/**
	 * Returns the int in column 1 of the first getProcessActivityCount row, or -1 when the query
	 * gives no row. Callers test for a value greater than 0, so both 0 and -1 make them skip their
	 * activity query. It takes and releases its own connection.
	 */
	private int getProcessActivitiesCount(long contextId) throws SQLException{
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getProcessActivitiesCount("
				+ "long contextId = " + contextId +")", "Method Started");
		Connection fCon = null;
		int actCount = -1;
		
		try{
			fCon = getConnection();
			
			ResultSet rs = null;
			Map arguments = new HashMap();
			arguments.put(0, (new Long(contextId)));
			LoadableQuery lQuery = QueryLoader.createLoadableQuery("getProcessActivityCount", fDBType, fSchema, arguments);
			rs = fDBEngine.executeStmt(fCon, lQuery);				

			while(rs.next()){
				// A SQL NULL count reads as 0, which callers treat the same as no activities.
				actCount = rs.getInt(1);
				if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getProcessActivitiesCount("
						+ "long contextId = " + contextId +")", "Method Ended - return value = "+actCount);	
				return actCount;
			}
			// -1 marks a missing count row, as opposed to a count of zero.
			actCount = -1;
			if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getProcessActivitiesCount("
					+ "long contextId = " + contextId +")", "Method Ended - return value = "+actCount);	
			return actCount;
			
		}finally{
			closeConnection(fCon);
		}
	}

	
	/**
	 * Maps the first getMonitoringContextIdBySubjectAreaId row into a MonitorContextID from MC_S
	 * and MC_NAME, using the two-argument constructor with no type. Returns null when there is
	 * none.
	 */
	public MonitorContextID getMonitoringContext(long subject_Area) throws SQLException{
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getMonitoringContext("
				+"long subjectAreaId = " + subject_Area +")", "Method Started");
		Connection fCon = null;
		ResultSet rs = null;
		MonitorContextID monitorID = null;
		
		try{
			
			fCon = getConnection();
			
			Map argsMap = new HashMap();
			// The subject area id is bound at key 0.
			argsMap.put(0, new Long(subject_Area));
			LoadableQuery getSubjectArea = QueryLoader.createLoadableQuery("getMonitoringContextIdBySubjectAreaId",	fDBType, fSchema, argsMap);
			rs = fDBEngine.executeStmt(fCon, getSubjectArea);
			
			if (rs.next()) {
				monitorID = new MonitorContextID(rs.getLong("MC_S"), rs.getString("MC_NAME"));
			}
			if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getMonitoringContext("
					+"long subjectAreaId = " + subject_Area +")", "Method Ended - return value = "+monitorID);
			
			return monitorID;
		}finally{
			closeConnection(fCon);
		}
	}

	/**
	 * Reads MC_STATE_TBNAME, the name of the context's table in the state database, from the first
	 * row only. Returns null when the context has no row.
	 */
	public String getStateMCTbName(long mcId) throws SQLException {
		Connection conn = null;
		try {
			// Same connection handling as the other methods.
			conn = getConnection();
			Map<Object, Object> map = new HashMap<Object, Object>();
			map.put(new Integer(0), new Long(mcId));
			LoadableQuery query = QueryLoader.createLoadableQuery("getStateMCTbName", fDBType, fSchema, map); //$NON-NLS-1$
			ResultSet rs = fDBEngine.executeStmt(conn, query);
			// The ternary reads the column only after next() has found a row.
			return rs.next() ? rs.getString("MC_STATE_TBNAME") : null; //$NON-NLS-1$
		} finally {
			closeConnection(conn);
		}
	}

	/** The monitor model with the given model id (newest version); null when there is none. */
	public ObservationModelBean getMmBeanById(String modelId) throws SQLException {
		// Reads MM_S and MM_NAME from the row that firstRow has positioned on. The parent id is
		// fixed at 0.
		ResultSet rs = firstRow("getMmBeanById", modelId); //$NON-NLS-1$
		return rs == null ? null : new ObservationModelBean(rs.getLong("MM_S"), rs.getString("MM_NAME"), 0); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The UID of the monitoring context (the reverse of getProcessId); null when there is none. */
	public String getStringMcId(long mcId) throws SQLException {
		// The context id is bound as a Long. Only the UID column of the first row is read.
		ResultSet rs = firstRow("getStringMcId", new Long(mcId)); //$NON-NLS-1$
		return rs == null ? null : rs.getString("UID"); //$NON-NLS-1$
	}

	/** The subject area with the given id; null when there is none. */
	public SubjectAreaId getSubjectAreaId(long subjectAreaId) throws SQLException {
		// Column 1 is read as the id and column 2 as the name, by position.
		ResultSet rs = firstRow("getSubjectAreaId", new Long(subjectAreaId)); //$NON-NLS-1$
		return rs == null ? null : new SubjectAreaId(rs.getLong(1), rs.getString(2));
	}

	/** The subject areas of an observation model; an empty array when there are none. */
	public SubjectAreaId[] getSubjectAreaIdsByModel(long omId) throws SQLException {
		List<SubjectAreaId> list = new ArrayList<SubjectAreaId>();
		// firstRow returns the set on its first row, or null when there is none. The update clause
		// calls next() and yields null at the end, so each row is read once. For example, rows A
		// and B are read as A, then B after next(), and then next() returns false, which gives
		// null and stops.
		for (ResultSet rs = firstRow("getSubjectAreaIdsByModel", new Long(omId)); rs != null; rs = rs.next() ? rs : null) { //$NON-NLS-1$
			list.add(new SubjectAreaId(rs.getLong(1), rs.getString(2)));
		}
		// An empty array, never null, when the model has no subject areas.
		return list.toArray(new SubjectAreaId[list.size()]);
	}

	/** The metrics of the context (by UID) in its newest version, as measures. */
	public MeasureBean[] getTrackableMeasuresByMC(String mcUid) throws SQLException {
		List<MeasureBean> list = new ArrayList<MeasureBean>();
		// Same row walk as getSubjectAreaIdsByModel. The caller's mcUid is stored in every bean,
		// rather than a value read from the row.
		for (ResultSet rs = firstRow("getTrackableMeasuresByMC", mcUid); rs != null; rs = rs.next() ? rs : null) { //$NON-NLS-1$
			list.add(new MeasureBean(mcUid, rs.getString("NAME"), rs.getString("S_COLUMN_NAME"), rs.getString("MEASURE_TYPE"), rs.getString("TYPE_NAME"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		// An empty array when the context has no matching metrics.
		return list.toArray(new MeasureBean[list.size()]);
	}

	/** Runs the query with one parameter; its result on the first row, or null when there is no row. */
	private ResultSet firstRow(String queryId, Object parameter) throws SQLException {
		// Taken outside the try, so a getConnection failure propagates before there is anything to
		// close.
		Connection conn = getConnection();
		try {
			Map<Object, Object> map = new HashMap<Object, Object>();
			// The single parameter always goes at key 0.
			map.put(new Integer(0), parameter);
			ResultSet rs = fDBEngine.executeStmt(conn, QueryLoader.createLoadableQuery(queryId, fDBType, fSchema, map));
			// Returns the set already moved onto its first row. Callers read that row directly and
			// call next() for any later rows.
			return rs.next() ? rs : null;
		} finally {
			closeConnection(conn);
		}
	}

	/**
	 * Returns the monitoring contexts of the observation model with the given full id (see
	 * ObservationModelID.getFullId), as MC_S, MC_NAME and MC_TYPE. Returns an empty array when
	 * there are none.
	 */
	public MonitorContextID[] getMonitoringContexts(String omFullId) throws SQLException {
		// Delegates with a null version. The overload puts that null into its parameter map.
		return getMonitoringContexts(omFullId, null);
	}

	/** The monitoring contexts of the observation model with the given full id in one version (null: any). */
	public MonitorContextID[] getMonitoringContexts(String omFullId, Long versionDate) throws SQLException {
		Connection conn = null;
		try {
			conn = getConnection();
			Map map = new HashMap();
			map.put(new Integer(0), omFullId);
			// A null versionDate is stored in the map as a null value at key 1.
			map.put(new Integer(1), versionDate);
			LoadableQuery query = QueryLoader.createLoadableQuery("getOMMonitoringContexts", fDBType, fSchema, map); //$NON-NLS-1$
			ResultSet r = fDBEngine.executeStmt(conn, query);
			ArrayList list = new ArrayList();
			// Every row is mapped by column name, in result order.
			while (r.next()) {
				list.add(new MonitorContextID(r.getLong("MC_S"), r.getString("MC_NAME"), r.getString("MC_TYPE"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			return (MonitorContextID[]) list.toArray(new MonitorContextID[list.size()]);
		} finally {
			closeConnection(conn);
		}
	}

	/**
	 * Copies all rows of the result set into a MonitorResultSet that stays readable after the
	 * statement and the connection are closed. Character columns become strings, whole numbers
	 * longs, other numbers doubles, dates, times and timestamps their point in time, and binary
	 * columns byte arrays.
	 */
	public MonitorResultSet getMonitorResultSet(ResultSet rs) throws SQLException {
		// The column types are decided once from the metadata, before any row is read.
		ResultSetMetaData metaData = rs.getMetaData();
		Column[] columns = new Column[metaData.getColumnCount()];
		for (int col = 0; col < columns.length; col++) {
			// JDBC columns are numbered from 1 while the Column array starts at 0, hence col + 1.
			// For example, Column 0 describes JDBC column 1.
			columns[col] = new Column(getColumnType(metaData.getColumnType(col + 1)), metaData.getColumnName(col + 1));
		}
		// The RecordSet is built with the column layout before any values are set.
		RecordSet records = new RecordSet(columns, 100);
		// Rows are numbered from 0 while next() advances through the results. The loop stops when
		// next() returns false, so an empty result gives zero rows.
		for (int row = 0; rs.next(); row++) {
			for (int col = 0; col < columns.length; col++) {
				switch (columns[col].getType()) {
				case Types.LONG:
					// wasNull is checked right after getLong, because getLong returns 0 for both a
					// real 0 and SQL NULL.
					long l = rs.getLong(col + 1);
					records.setValue(row, col, rs.wasNull() ? null : new Long(l));
					break;
				case Types.DOUBLE:
					double d = rs.getDouble(col + 1);
					// The same NULL check applies to doubles, because getDouble returns 0.0 for
					// NULL.
					records.setValue(row, col, rs.wasNull() ? null : new Double(d));
					break;
				case Types.TIMESTAMP:
					// DATE and TIME columns also arrive here through getColumnType and are read
					// with getTimestamp.
					java.util.Date time = rs.getTimestamp(col + 1);
					if (time == null) {
						records.setValue(row, col, (Object) null);
					} else {
						// Stored as milliseconds since the epoch, taken from Date.getTime.
						records.setTimestamp(row, col, time.getTime());
					}
					break;
				case Types.BLOB:
					// getBytes returns null for SQL NULL, so no separate check is needed.
					records.setValue(row, col, rs.getBytes(col + 1));
					break;
				default:
					// STRING and any other type code are read with getString, which also yields
					// null for NULL.
					records.setValue(row, col, rs.getString(col + 1));
				}
			}
		}
		return new MonitorResultSet(records);
	}

	/**
	 * Maps JDBC type codes onto the five Types codes handled above. For example, INTEGER becomes
	 * LONG, while CLOB, CHAR or any unlisted code becomes STRING.
	 */
	private static byte getColumnType(int sqlType) {
		switch (sqlType) {
		// All integer widths collapse to LONG, so a SMALLINT 7 is read as the long 7.
		case java.sql.Types.BIGINT: case java.sql.Types.INTEGER: case java.sql.Types.SMALLINT: case java.sql.Types.TINYINT:
			return Types.LONG;
		// DECIMAL and NUMERIC also map to DOUBLE, so exact decimal values are read as doubles.
		case java.sql.Types.DECIMAL: case java.sql.Types.NUMERIC: case java.sql.Types.DOUBLE: case java.sql.Types.FLOAT: case java.sql.Types.REAL:
			return Types.DOUBLE;
		// All three temporal types share TIMESTAMP and are read with getTimestamp.
		case java.sql.Types.DATE: case java.sql.Types.TIME: case java.sql.Types.TIMESTAMP:
			return Types.TIMESTAMP;
		// Both BLOB and the binary types become byte arrays through getBytes.
		case java.sql.Types.BLOB: case java.sql.Types.BINARY: case java.sql.Types.VARBINARY: case java.sql.Types.LONGVARBINARY:
			return Types.BLOB;
		default:
			return Types.STRING;
		}
	}

	/**
	 * A string value as an SQL literal: in single quotes, each single quote in it doubled, or NULL
	 * for null. E.g. O'Neil gives 'O''Neil'.
	 */
	public static String prepSQLVar(String value) {
		// Only single quotes are escaped, and replace doubles every occurrence. Other characters
		// pass through unchanged; for example, a backslash stays as it is.
		return value == null ? "NULL" : "'" + value.replace("'", "''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}
}
