/*
 * Builds INSERT statements for the monitor-model metadata tables as text and queues them in
 * sqlStmts. It later runs them in one pass over a single JDBC statement, then issues UPDATEs that
 * attach process diagrams to monitor contexts. Each table's key comes from an in-memory counter
 * that is seeded once from SELECT MAX on that table and then incremented, so only the first key
 * request per table reads the database. The set methods share these counters: a context takes the
 * last cube key, a metric the last context key and a timer detail the last metric key, while
 * relationships look up context keys through mcIdList. Callers must therefore call setSchema first
 * and emit each parent row before the rows that point to it, then call executeAllQueries.
 */
package com.ibm.wbimonitor.repository.importer;

import com.ibm.wbimonitor.repository.RepositoryAccess;
import com.ibm.wbimonitor.repository.RepositoryError;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class works as help class for repository importer. 
 *
 *<ul>
 * <li>
 *  	Generate the SQL statements for INSERT commands.
 * </li>
 * <li>
 *   	Execute those SQL statements.
 * </li>
 * </ul>
 *
 */
public class RepositoryStatements  {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
	/**
	 * Created with a resource bundle name, so messages logged through it can be resolved from that
	 * bundle.
	 */
	private static Logger logger = Logger
			.getLogger(RepositoryStatements.class.getName(),
					"com.ibm.wbimonitor.repository.messages.messages");

	// While inserting check the max(*_s) number in the specific table;
	// if 0 then the next is 1 otherwise the next will be max(*_s)+ 1.
	// S_attributes
	private long mmS = 0, mcS = 0, cubeS = 0, metricS = 0, rltpS = 0;

	// all statements are saved in this arraylist
	private ArrayList sqlStmts = new ArrayList(); 
	/**
	 * Schema prefix concatenated before every table name, both in queued INSERTs and in the MAX
	 * and UPDATE queries. setSchema must run before any set or getNew call, since a null schema is
	 * rendered as the text null in the SQL.
	 */
	private String fSchema;
	
	/**
	 * Maps each context id passed to setMCStatement to the MC_S key generated for it, boxed as
	 * Long. setMCRltp resolves both parent and child through this map, and a repeated id keeps
	 * only its latest key.
	 */
	private HashMap mcIdList = new HashMap(); //<mcid,mcs>
	
	/**
	 * 	Calculates the next S_Value for the META_MONITOR_MODEL table and 
	 * creates an insert command. 
	 * 
	 * @param connection is the JDBC connection to the server
	 * @param mmName is the name of the monitor model
	 * @param modelId is the id of the monitor model
	 * @param modelVersion is the version of the monitor model
	 */
	public void setMMStatement(Connection connection, String mmName, String modelId, long modelVersion) {
		Connection conn = null;
		conn = connection;
		String sql;
		// Getting the key reads the database only on the first call for this table; the INSERT
		// itself is only queued in sqlStmts and runs later in executeAllQueries.
		mmS = getNewMmS(conn); 
		
		// Numeric values are inlined directly, while string values pass through
		// RepositoryAccess.prepSQLVar before concatenation. Example: with schema MON, key 1 and
		// version 3, the text starts INSERT INTO MON.META_MONITOR_MODEL (MM_S, ...) VALUES (1,
		// followed by the prepared id, then 3 and the prepared name.
		sql = "INSERT INTO " 
			+ fSchema + "." + "META_MONITOR_MODEL" 
			+ " (MM_S, MODEL_ID, MODEL_VERSION, MM_NAME) VALUES (" 
			+ mmS + ", "
			+ RepositoryAccess.prepSQLVar(modelId) + ", "
			+ modelVersion + ", "
			+ RepositoryAccess.prepSQLVar(mmName) 
			+ ")";
		sqlStmts.add(sql);
	}

	/**
	 * Generate SQL statement: insert META_MONITOR_CONTEXT metadata.
	 * 
	 * @param connection
	 * @param modelId
	 * @param mcId
	 * @param mcName
	 * @param modelVersion
	 * @param isMonitoredEntity
	 * @param runtimeEngine
	 * @param mcRuntimeTbName
	 * @param mcStateTbName
	 */
	public void setMCStatement(Connection connection, 
			String modelId,
			String mcId, 
			String mcName, 
			long modelVersion, 
			int isMonitoredEntity,
			String runtimeEngine,
			String mcRuntimeTbName, 
			String mcStateTbName) 
	{
		Connection conn = null;
		conn = connection;
		String sql;
		// The new key is kept in mcS, which setMetric reads afterwards as the owning context of
		// every metric queued until the next context.
		mcS = getNewMcS(conn);

		// CUBE_S is written from the cubeS counter as it stands, meaning the key produced by the
		// latest setMCube call, or 0 if no cube was generated yet in this instance. The cube must
		// therefore be set up before the context that refers to it.
		sql = "INSERT INTO "
			+ fSchema + "." + "META_MONITOR_CONTEXT" 
			+ " (MC_S, MODEL_ID, MC_ID, MODEL_VERSION, MC_NAME, IS_MONITORED_ENTITY, "
			+ "RUNTIME_ENGINE, MC_RUNTIME_TBNAME, MC_STATE_TBNAME, "
			+ "CUBE_S) VALUES ("
			+ mcS + ", "
			+ RepositoryAccess.prepSQLVar(modelId) + ", "
			+ RepositoryAccess.prepSQLVar(mcId) 
			+ ", " + modelVersion + ", "
			+ RepositoryAccess.prepSQLVar(mcName) + ", "
			+ isMonitoredEntity + ", "
			+ RepositoryAccess.prepSQLVar(runtimeEngine) + ", "
			+ RepositoryAccess.prepSQLVar(mcRuntimeTbName) + ", "
			+ RepositoryAccess.prepSQLVar(mcStateTbName) + ", "
			+ cubeS
			+ ")";
		
		sqlStmts.add(sql);
		// Registering the key here is what lets setMCRltp resolve this context by id, so a
		// relationship can only be queued after both of its contexts passed through this method.
		setMcIdList(mcId, mcS);
	}
	
	/**
	 * Generate SQL statement: insert META_CONTEXT_RELATIONSHIP metadata, relationship.
	 * @param connection
	 * @param isMandatory
	 * @param childMcId
	 * @param parentMcId
	 * @param modelId
	 * @param modelVersion
	 */
	public void setMCRltp(Connection connection, int isMandatory, String childMcId, String parentMcId, String modelId, long modelVersion) {
		Connection conn = null;
		conn = connection;
		String sql;
		// Relationship keys come from their own counter, independent of the context keys they
		// link.
		rltpS = getNewRltpS(conn); 
		
		// getMcSByMcId unboxes the stored Long, so an id never registered by setMCStatement throws
		// a NullPointerException here before anything is queued. Example: contexts A and B
		// registered as 4 and 5; parent A, child B gives PARENT_MC_S 4 and CHILD_MC_S 5.
		sql = "INSERT INTO "
			+ fSchema + "." + "META_CONTEXT_RELATIONSHIP" 
			+ " (RELATIONSHIP_S, PARENT_MC_S, MODEL_VERSION, MODEL_ID, CHILD_MC_S, "
			+ "ISMANDATORY) VALUES ("
			+ rltpS + ","
			+ getMcSByMcId(parentMcId) + "," 
			+ modelVersion + ", "
			+ RepositoryAccess.prepSQLVar(modelId) + ", "
			+ getMcSByMcId(childMcId) + ","
			+ isMandatory 
			+ ")";
			
		sqlStmts.add(sql);
	}
	
	/**
	 * Generate SQL statement: insert META_MONITOR_METRIC metadata.
	 * 
	 * @param connection
	 * @param metricId
	 * @param modelId
	 * @param modelVersion
	 * @param name
	 * @param rColumnName
	 * @param sColumnName
	 * @param typeS
	 * @param measureType
	 * @param sortable
	 * @param historicalType
	 */
	public void setMetric(Connection connection, String metricId, String modelId, long modelVersion, 
			String name, String rColumnName, String sColumnName, Long typeS, String measureType, 
			int sortable, String historicalType) 
	{
		Connection conn = null;
		conn = connection;
		String sql;
		metricS = getNewMetricS(conn);

		// MC_S comes from the mcS counter, so the metric is tied to whichever context
		// setMCStatement generated last, and metrics must be emitted right after their own
		// context. typeS is a boxed Long, so a null becomes the text null in the VALUES list.
		sql = "INSERT INTO "
			+ fSchema + "." + "META_MONITOR_METRIC" 
			+ " (METRIC_S, METRIC_ID, MC_S, MODEL_VERSION, MODEL_ID, NAME, "
			+ "R_COLUMN_NAME, S_COLUMN_NAME, TYPE_S, MEASURE_TYPE, "
			+ "SORTABLE, HISTORICAL_TYPE) VALUES ("
			+ metricS + ", "
			+ RepositoryAccess.prepSQLVar(metricId) + ", "
			+ mcS 
			+ "," + modelVersion + ", "
			+ RepositoryAccess.prepSQLVar(modelId) + ", "
			+ RepositoryAccess.prepSQLVar(name) + ", "
			+ RepositoryAccess.prepSQLVar(rColumnName) + ", "
			+ RepositoryAccess.prepSQLVar(sColumnName) + ", "
			+ typeS + ", "
			+ RepositoryAccess.prepSQLVar(measureType) + ", "
			+ sortable + ", "
			+ RepositoryAccess.prepSQLVar(historicalType)
			+ ")";
		
		sqlStmts.add(sql);
	}
	
	/**
	 * Generate SQL statement: insert META_CUBE metadata. 
	 * Table attributes: |CUBE_S|, |CUBE_NAME|, |FACTS_TBNAME|, |MODEL_ID|, |MODEL_VERSION|.
	 * 
	 * @param connection
	 * @param cubeName
	 * @param factsTbName
	 * @param modelId
	 * @param modelVersion
	 */
	public void setMCube(Connection connection, String cubeName, String factsTbName, String modelId, long modelVersion) 
	{
		Connection conn = null;
		conn = connection;
		String sql;
		// The key stays in cubeS, and each setMCStatement after this writes it as the context's
		// CUBE_S.
		cubeS = getNewCubeS(conn);

		sql = "INSERT INTO "
			+ fSchema + "." + "META_CUBE" 
			+ " (CUBE_S, CUBE_NAME, FACTS_TBNAME, MODEL_ID, MODEL_VERSION) VALUES ("
			+ cubeS + ", "
			+ RepositoryAccess.prepSQLVar(cubeName) + ", "
			+ RepositoryAccess.prepSQLVar(factsTbName) + ", "
			+ RepositoryAccess.prepSQLVar(modelId) + ", "
			+ modelVersion
			+ ")";
		
		sqlStmts.add(sql);
	}
	
	/**
	 * Generate SQL statement: Table attributes: |TIMER_S|, |C_COL_NAME|, |T_COL_NAME|, |M_COL_NAME|.
	 * 
	 * @param connection
	 * @param cColName
	 * @param tColName
	 * @param mColName
	 */
	public void setTimerDetail(Connection connection, String cColName, String tColName, String mColName) 
	{
		Connection conn = null;
		conn = connection;
		String sql;
		// TIMER_S reuses metricS without generating a new key, so this must follow the setMetric
		// call for the same timer, and the timer row shares that metric's key.
		sql = "INSERT INTO "
			+ fSchema + "." + "TIMER_DETAIL" 
			+ " (TIMER_S, C_COL_NAME, T_COL_NAME, M_COL_NAME) VALUES ("
			+ metricS + ", "
			+ RepositoryAccess.prepSQLVar(cColName) + ", "
			+ RepositoryAccess.prepSQLVar(tColName) + ", "
			+ RepositoryAccess.prepSQLVar(mColName)
			+ ")";
		
		sqlStmts.add(sql);
	}
	
	/**
	 * @param connection
	 * @param modelId
	 * @param modelVersion
	 * @param mcId
	 * @param measureId
	 * @param measureName
	 * @param trackingKey
	 * @param aggregationType
	 * @param dataType
	 */
	public void setAggregatedMeasure(Connection connection, String modelId, long modelVersion, String mcId, String measureId, 
			String measureName, String trackingKey, String aggregationType, String dataType) {
		Connection conn = null;
		conn = connection;
		String sql;
		// No key counter is involved; the row is linked only through the model id, version and
		// context id values.
		sql = "INSERT INTO "
			+ fSchema + "." + "AGGREGATED_MEASURE" 
			+ "( MEASURE_ID, MEASURE_NAME, TRACKING_KEY, AGGREGATION_TYPE, DATA_TYPE, MODEL_ID, MODEL_VERSION, MC_ID) VALUES ("
			+ RepositoryAccess.prepSQLVar(measureId) + ", "
			+ RepositoryAccess.prepSQLVar(measureName) + ", "
			+ RepositoryAccess.prepSQLVar(trackingKey) + ", "
			+ RepositoryAccess.prepSQLVar(aggregationType) + ", "
			+ RepositoryAccess.prepSQLVar(dataType) + ", "
			+ RepositoryAccess.prepSQLVar(modelId) + ", "
			+ modelVersion + ", "
			+ RepositoryAccess.prepSQLVar(mcId)
			+ ")";
		
		sqlStmts.add(sql);
	}

	/**
	 * @return current MM_S
	 */
	public long getmmS() { return this.mmS; }
	
	/**
	 * @return current MC_S
	 */
	public long getmcS() { return this.mcS; }

	/**
	 * @return current CUBE_S
	 */
	public long getcubeS() { return this.cubeS; }
	
	/**
	 * @return current Metric_S
	 */
	public long getmetricS() { return this.metricS; }

	/**
	 * @return current RLTP_S
	 */
	public long getRltpS() { return this.rltpS; }
	
	/**
	 * sets fSchema.
	 */
	public void setSchema(String fSchema) { this.fSchema = fSchema; }
	
	/**
	 * Finds the MAX(MM_S) +1 in META_MONITOR_MODEL
	 * @param connection = The connection
	 * @return = returns the next value to use when inserting a new row
	 */
	public long getNewMmS(Connection connection) {
		Connection conn = null;
		conn = connection;
		String sql = 	
			"SELECT MAX(MM_S) "
			+ "FROM " + this.fSchema + "." + "META_MONITOR_MODEL";
		java.sql.ResultSet result = null;
		Statement stmt = null;
		
		try {
			// The table is read only while the counter is still 0, which is the first request in
			// this instance. Later calls skip the query, and keys come from the counter alone.
			if (mmS==0)
			{
				stmt = conn.createStatement();
				result = stmt.executeQuery(sql);
				// MAX yields one row; getLong maps the SQL NULL of an empty table to 0, which the
				// increment below turns into 1.
				while (result.next()) {
					mmS = result.getLong(1);
				}
			}
		}catch(SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewMmS", "318", this);
			RepositoryError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewMmS",
					"Connection conn = " + conn, "CWMRP0013E", new String[]{sql,
						e.getMessage()});
			// The SQLException is logged, then rethrown unchecked, so the calling set method gets
			// no key and queues nothing.
			throw new RuntimeException(e.getMessage(), e);
		}
		finally
		{
			try
			{
				// When the query was skipped both handles are still null and nothing is closed. A
				// failure while closing is only logged, and the method still returns a key.
				if(stmt != null)
				{
					stmt.close();
				}
				if(result != null)
				{
					result.close();					
				}
			}
			catch(SQLException sqle)
			{
				FFDCFilter.processException(sqle, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewMmS", "338", this);
				RepositoryError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewMmS",
						"Connection conn = " + conn, "CWMRP0029E", new String[]{sql,
							sqle.getMessage()});
			}
		}
		// Runs after the finally whether or not the query ran. Example: a table maximum of 7 gives
		// 8 on the first call, then 9 and 10 on later calls with no database access.
		mmS = mmS + 1;
			
		return mmS;
	}

	/**
	 * Finds the MAX(RELATIONSHIP_S) +1 in META_CONTEXT_RELATIONSHIP
	 * @param connection = The connection
	 * @return = returns the next value to use when inserting a new row
	 */
	public long getNewRltpS(Connection connection) {
		Connection conn = null;
		conn = connection;
		String sql = 	
			"SELECT MAX(RELATIONSHIP_S) "
			+ "FROM " + this.fSchema + "." + "META_CONTEXT_RELATIONSHIP";
		java.sql.ResultSet result = null;
		Statement stmt = null;
		
		try {
			// Same seed-once scheme as getNewMmS, applied to the RELATIONSHIP_S column.
			if (rltpS==0)
			{
				stmt = conn.createStatement();
				result = stmt.executeQuery(sql);
				while (result.next()) {
					rltpS = result.getLong(1);
				}
			}
		}catch(SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewRltpS", "358", this);
			RepositoryError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewRltpS",
					"Connection conn = " + conn, "CWMRP0013E", new String[]{sql,
						e.getMessage()});
			throw new RuntimeException(e.getMessage(), e);
		}
		finally
		{
			try
			{
				if(stmt != null)
				{
					stmt.close();
				}
				if(result != null)
				{
					result.close();					
				}
			}
			catch(SQLException sqle)
			{
				FFDCFilter.processException(sqle, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewRltpS", "394", this);
				RepositoryError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewRltpS",
						"Connection conn = " + conn, "CWMRP0029E", new String[]{sql,
							sqle.getMessage()});
			}
		}
		// Example: an empty relationship table gives 1, then 2 for the next queued relationship.
		rltpS = rltpS + 1;
			
		return rltpS;
	}
	
	/**
	 * Finds the MAX(MC_S) +1 in META_MONITOR_CONTEXT
	 * @param connection = The connection
	 * @return = returns the next value to use when inserting a new row
	 */
	public long getNewMcS(Connection connection) {
		Connection conn = null;
		conn = connection;
		String sql = 	
			"SELECT MAX(MC_S) "
			+ "FROM " + this.fSchema + "." + "META_MONITOR_CONTEXT";
		java.sql.ResultSet result = null;
		Statement stmt = null;
		
		try {
			// Same seed-once scheme, applied to MC_S; the result also becomes the key stored in
			// mcIdList.
			if (mcS==0)
			{
				stmt = conn.createStatement();
				result = stmt.executeQuery(sql);
				while (result.next()) {
					mcS = result.getLong(1);
				}
			}
		}catch(SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewMcS", "432", this);
			RepositoryError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewMcS",
					"Connection conn = " + conn, "CWMRP0013E", new String[]{sql,
						e.getMessage()});
			throw new RuntimeException(e.getMessage(), e);
		}
		finally
		{
			try
			{
				if(stmt != null)
				{
					stmt.close();
				}
				if(result != null)
				{
					result.close();					
				}
			}
			catch(SQLException sqle)
			{
				FFDCFilter.processException(sqle, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewMmS", "453", this);
				RepositoryError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewMcS",
						"Connection conn = " + conn, "CWMRP0029E", new String[]{sql,
							sqle.getMessage()});
			}
		}
		// Example: a maximum MC_S of 12 gives 13 for the first context of this import and 14 for
		// the second.
		mcS = mcS + 1;
			
		return mcS;
	}

	/**
	 * Finds the MAX(CUBE_S) +1 in META_CUBE
	 * @param connection = The connection
	 * @return = returns the next value to use when inserting a new row
	 */
	public long getNewCubeS(Connection connection) {
		Connection conn = null;
		conn = connection;
		String sql = 	
			"SELECT MAX(CUBE_S) "
			+ "FROM " + this.fSchema + "." + "META_CUBE";
		java.sql.ResultSet result = null;
		Statement stmt = null;
		
		try {
			// Same seed-once scheme, applied to CUBE_S.
			if (cubeS==0)
			{
				stmt = conn.createStatement();
				result = stmt.executeQuery(sql);
				while (result.next()) {
					cubeS = result.getLong(1);
				}
			}
		} catch(SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewCubeS", "491", this);
			RepositoryError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewCubeS",
					"Connection conn = " + conn, "CWMRP0013E", new String[]{sql,
						e.getMessage()});
			throw new RuntimeException(e.getMessage(), e);
		}
		finally
		{
			try
			{
				if(stmt != null)
				{
					stmt.close();
				}
				if(result != null)
				{
					result.close();					
				}
			}
			catch(SQLException sqle)
			{
				FFDCFilter.processException(sqle, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewMmS", "453", this);
				RepositoryError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewMcS",
						"Connection conn = " + conn, "CWMRP0029E", new String[]{sql,
							sqle.getMessage()});
			}
		}
		cubeS = cubeS + 1;
			
		return cubeS;
	}

	/**
	 * Finds the MAX(METRIC_S) +1 in META_MONITOR_METRIC
	 * @param connection = The connection
	 * @return = returns the next value to use when inserting a new row
	 */
	public long getNewMetricS(Connection connection) {
		Connection conn = null;
		conn = connection;
		String sql = 	
			"SELECT MAX(METRIC_S) "
			+ "FROM " + this.fSchema + "." + "META_MONITOR_METRIC";
		java.sql.ResultSet result = null;
		Statement stmt = null;
		
		try {
			// Same seed-once scheme, applied to METRIC_S; setTimerDetail reuses the resulting
			// value as TIMER_S.
			if (metricS==0)
			{
				stmt = conn.createStatement();
				result = stmt.executeQuery(sql);
				while (result.next()) {
					metricS = result.getLong(1);
				}
			}
		} catch(SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewMetricS", "551", this);
			RepositoryError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewMetricS",
					"Connection conn = " + conn, "CWMRP0013E", new String[]{sql,
						e.getMessage()});
			throw new RuntimeException(e.getMessage(), e);
		}
		finally
		{
			try
			{
				if(stmt != null)
				{
					stmt.close();
				}
				if(result != null)
				{
					result.close();					
				}
			}
			catch(SQLException sqle)
			{
				FFDCFilter.processException(sqle, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewMetricS", "573", this);
				RepositoryError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getNewMetricS",
						"Connection conn = " + conn, "CWMRP0029E", new String[]{sql,
							sqle.getMessage()});
			}
		}
		// Example: a maximum METRIC_S of 20 gives 21, then 22 for the next metric.
		metricS++;
			
		return metricS;
	}

	/**
	 * Returns the live queue rather than a copy, so changes made through it alter what
	 * executeAllQueries will run.
	 */
	public ArrayList getSqlStmts() {
		return sqlStmts;
	}

	/**
	 * Executes all SQL insert queries stored in the object variable sqlStmts
	 * @param connection = the connection
	 * @param contextDiagram = diagrams by mcId
	 * @param currMMInfo = the current monitor model info
	 */
	public void executeAllQueries(Connection connection, HashMap contextDiagram, MMInfo currMMInfo) {
		
		RepositoryError.logHelper(logger, Level.FINER, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.excecuteAllQueries",
				"Connection conn = " + connection+
				"HashMap contextDiagram = " + contextDiagram+
				"MMInfo currMMInfo = " + currMMInfo
				,"Method Started");
		
		Statement statement = null;
		Connection conn = null;
		conn = connection;
		try {
			// One Statement is shared by every queued INSERT.
			statement = conn.createStatement();
		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.executeAllQueries", "621", this);
			RepositoryError.logHelper(logger,
				Level.SEVERE,
				"com.ibm.wbimonitor.repository.importer.RepositoryStatementsexecuteAllQueries",
				"Connection conn = " + conn +
				"MMInfo currMMInfo = " + currMMInfo
				,
				"CWMRP0030E",
				sqle.getMessage());
		}

		// If it was not possible to create the statement.
		if (null == statement) {
			// After a failed create the failure is logged a second time here, and the loop below
			// then runs no INSERT at all.
			RepositoryError.logHelper(logger,
				Level.SEVERE,
				"com.ibm.wbimonitor.repository.importer.RepositoryStatements",
				"executeAllQueries",
				"Connection conn = " + conn +
				"HashMap contextDiagram = " + contextDiagram
				,
				"CWMRP0030E");
		} // if


		// Inserts run one by one in queue order, which is the order the set methods were called. A
		// failing insert is logged and the rest still run, and no commit or rollback is issued
		// here.
		for (Iterator iter = sqlStmts.iterator(); null != statement && iter.hasNext();) {
			StringBuffer sql = new StringBuffer(iter.next().toString());
			try {
				int result = statement.executeUpdate(sql.toString());
				// An update count below 1 means no row was written; it is logged, but the loop
				// goes on.
				if (result < 1) {
					RepositoryError.logHelper(logger,
						Level.SEVERE,
						"com.ibm.wbimonitor.repository.importer.RepositoryStatements",
						".executeAllQueries, Connection conn = " + conn +
						"HashMap contextDiagram = " + contextDiagram +
						"MMInfo currMMInfo = " + currMMInfo
						,
						"CWMRP0033E",
						new String[]{ sql.toString(), String.valueOf(result) });
				} // if
			} catch (SQLException sqle) {
				FFDCFilter.processException(sqle, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.executeAllQueries", "659", this);
				RepositoryError.logHelper(logger,
					Level.SEVERE,
					"com.ibm.wbimonitor.repository.importer.RepositoryStatementsexecuteAllQueries",
					"Connection conn = " + conn +
					"HashMap contextDiagram = " + contextDiagram + 
					"MMInfo currMMInfo = " + currMMInfo
					,
					"CWMRP0012E",
					new String[]{ sql.toString(), sqle.getMessage() });
			} // catch
		} // for
		
		// Diagram updates run even when some or all inserts failed, and the finally closes the
		// shared statement even if they throw. The queue is not cleared, so calling this method
		// again resends every INSERT.
		try {
			updateProcessDiagram (conn,contextDiagram,currMMInfo);
		} finally {
		
			if (null != statement) {
				try {
					statement.close();
				} catch (SQLException sqle) {
					// A close failure is only logged, so it neither rethrows nor hides an
					// exception coming from updateProcessDiagram.
					FFDCFilter.processException(sqle, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.executeAllQueries", "655", this);
					RepositoryError.logHelper(logger,
						Level.SEVERE,
						"com.ibm.wbimonitor.repository.importer.RepositoryStatements.executeAllQueries",
						"Connection conn = " + conn +
						"HashMap contextDiagram = " + contextDiagram
						,
						"CWMRP0031E",
						sqle.getMessage());
				} // catch
			} // if
		}

		RepositoryError.logHelper(logger, Level.FINER, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.excecuteAllQueries",
				"Connection conn = " + connection  +
				"HashMap contextDiagram = " + contextDiagram +
				"MMInfo currMMInfo = " + currMMInfo
				,"Method Ended");

	}
	
	/**
	 * Stores each context's diagram text in META_MONITOR_CONTEXT.PROCESS_DIAGRAM, on the row whose
	 * MC_ID equals the map key and whose MODEL_VERSION equals currMMInfo's version id.
	 * contextDiagram must be non-null, and entries with a null diagram are skipped.
	 */
	public void updateProcessDiagram (Connection connection, HashMap contextDiagram, MMInfo currMMInfo){
		RepositoryError.logHelper(logger, Level.FINER, "com.ibm.wbimonitor.repository.importer.RepositoryStatementsupdateProcessDiagram",
				"Connection conn = " + connection +
				"HashMap contextDiagram = " + contextDiagram +
				"MMInfo currMMInfo = " + currMMInfo
				,"Method started");
		
		Connection conn = connection;
		String sql;
		String diagram;

		for (Iterator cdIterator = contextDiagram.keySet().iterator() ; cdIterator.hasNext();){
			String mcId = (String)cdIterator.next();
			diagram = (String) contextDiagram.get(mcId);
			
			// Only the diagram is a bind parameter; MC_ID and MODEL_VERSION are part of the SQL
			// text, so a new PreparedStatement is prepared for each context.
			if (diagram != null) {
				// the diagram is bound as a parameter of the prepared statement
				sql = "update " + fSchema + ".META_MONITOR_CONTEXT "
						+ "set PROCESS_DIAGRAM=? "
						+ "WHERE MC_ID="
						+ RepositoryAccess.prepSQLVar(mcId)
						+ " AND MODEL_VERSION=" 
						+ currMMInfo.getVersionId();
				PreparedStatement prep = null;
				try {
					prep = conn.prepareStatement(sql);
				} catch (SQLException sqle) {
					FFDCFilter.processException(sqle, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.updateProcessDiagram", "731", this);
					RepositoryError.logHelper(logger,
						Level.SEVERE,
						"com.ibm.wbimonitor.repository.importer.RepositoryStatementsupdateProcessDiagram",
						"Connection conn = " + conn +
						"HashMap contextDiagram = " + contextDiagram +
						"MMInfo currMMInfo = " + currMMInfo
						,
						"CWMRP0030E",
						sqle.getMessage());
					// Without a prepared statement this entry cannot be updated, so the loop moves
					// on to the next context.
					continue;
				}
				try{
					// If binding fails, the error is only logged and execute still runs, which
					// then reports its own error.
					prep.setString(1, diagram);
				}catch(SQLException sqle ){
					FFDCFilter.processException(sqle, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.updateProcessDiagram", "747", this);
					RepositoryError.logHelper(logger,
							Level.SEVERE,
							"com.ibm.wbimonitor.repository.importer.RepositoryStatements.updateProcessDiagram",
							"Connection conn = " + conn +
							"HashMap contextDiagram = " + contextDiagram +
							"MMInfo currMMInfo = " + currMMInfo
							,
							"CWMRP0032E",
							new String[] {"MC_ID",diagram, sqle.getMessage()}
							);
				}

				try {
					// A context id with no matching row updates nothing and raises no
					// SQLException.
					prep.execute();
				} catch (SQLException sqle) {
					FFDCFilter.processException(sqle, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.updateProcessDiagram", "763", this);
					RepositoryError.logHelper(logger,
						Level.SEVERE,
						"com.ibm.wbimonitor.repository.importer.RepositoryStatements.updateProcessDiagram",
						"Connection conn = " + conn +
						"HashMap contextDiagram = " + contextDiagram +
						"MMInfo currMMInfo = " + currMMInfo
						,
						"CWMRP0012E",
						new String[]{ prep.toString(), sqle.getMessage() });
				}
				
				try {
					// Each statement is closed before the next entry is prepared.
					prep.close();
				} catch (SQLException sqle) {
					FFDCFilter.processException(sqle, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.updateProcessDiagram", "780", this);
					RepositoryError.logHelper(logger,
						Level.SEVERE,
						"com.ibm.wbimonitor.repository.importer.RepositoryStatements.updateProcessDiagram",
						"Connection conn = " + conn +
						"HashMap contextDiagram = " + contextDiagram +
						"MMInfo currMMInfo = " + currMMInfo
						,
						"CWMRP0031E",
						sqle.getMessage());
				}
			}
			
		}
		RepositoryError.logHelper(logger, Level.FINER, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.updateProcessDiagram",
				"Connection conn = " + conn +
				"HashMap contextDiagram = " + contextDiagram +
				"MMInfo currMMInfo = " + currMMInfo
				,"Method ended");
		
	}
	
	/**
	 * Returns the live map, so changes made through it affect later relationship lookups.
	 */
	public HashMap getMcIdList(){
		return mcIdList;
	}
	
	public void setMcIdList (String mcId , long mcs){
		// The key is boxed as Long, the type that getMcSByMcId casts to and that getMcIdByMcS
		// compares against.
		mcIdList.put(mcId, new Long(mcs));
	}
	
	/**
	 * Returns mcId by mcS.
	 * @param mcS
	 * @return the mcId, or null if not found
	 */
	public String getMcIdByMcS (long mcS){
		// the map is keyed by mcId, so search the values
		Long wanted = new Long(mcS);
		// Linear scan over all entries, with Long.equals matching by value. Example: for the map
		// {A=4, B=5}, mcS 5 returns B and mcS 9 returns null.
		for (Iterator iter = mcIdList.entrySet().iterator(); iter.hasNext();) {
			Map.Entry entry = (Map.Entry) iter.next();
			if (wanted.equals(entry.getValue())) {
				return (String) entry.getKey();
			}
		}
		return null;
	}
	
	
	public long getMcSByMcId (String mcid){
		RepositoryError.logHelper(logger, Level.FINER, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getMcSByMcId",
				"String mcid = " + mcid
				,"Method started");
		long value;
		// A missing id yields null from the map, and the unboxing on the next line then throws a
		// NullPointerException; there is no 0 fallback.
		Long mcs = (Long)mcIdList.get(mcid);
		value = mcs.longValue();
		RepositoryError.logHelper(logger, Level.FINER, "com.ibm.wbimonitor.repository.importer.RepositoryStatements.getMcSByMcId",
				"String mcid = " + mcid
				,"Method ended = return value = " + value);
		
		return value;
	}
}
