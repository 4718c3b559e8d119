package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.repository.beans.ActivityMetricBean;
import com.ibm.wbimonitor.repository.beans.MetricBean;
import com.ibm.wbimonitor.repository.beans.MonitorContextBean;
import com.ibm.wbimonitor.repository.beans.MonitorContextUniqueMetricBean;
import com.ibm.wbimonitor.repository.beans.ObservationModelBean;
import com.ibm.wbimonitor.repository.beans.TimerDetailBean;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * The repository access class is the interface between the repository beans and
 * the database.
 */

public class RepositoryAccess {
	/**
	 * fDBEngine starts as null and is dereferenced by every query method, so it must be assigned
	 * before any of them is called.
	 */
	private int fDBType = 0;
	private String fSchema;
	private DatabaseEngine fDBEngine = null;
	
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
				
		Connection con = null;
		ResultSet rs = null;
		
		try {
			con = this.getConnection();
			
			Map<Integer, Object> parmsMap = new HashMap<Integer, Object>();
	        Long omID = new Long(om_s);
	        parmsMap.put(new Integer(0), omID);
	        
	        // Every lookup binds its values by zero-based position in a map, so key 0 is the first
	        // placeholder of the named query, key 1 the second. fDBType and fSchema are passed on
	        // every call to pick the query text for the database in use.
	        LoadableQuery query = QueryLoader.createLoadableQuery("getObservationModelParent", this.fDBType, this.fSchema, parmsMap);
			rs = this.fDBEngine.executeStmt(con, query);
					
			// Only the first row is read. No row gives a null result rather than an exception, so
			// callers must test for null.
			if (rs.next()) {
				ObservationModelBean processInfoBean =
					new ObservationModelBean(
							rs.getLong("OM_S"),
	                        rs.getString("OM_NAME"),
	                        rs.getLong("PARENT_OM"));
                if (logger.isLoggable(Level.FINER))
					logger.logp(Level.FINER, "RepositoryAccess",
						"getObservationModelParent(long om_s = " + om_s +")", "Method Ended - return value = " + processInfoBean);
			    return processInfoBean;
			}
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, "RepositoryAccess",
						"getObservationModelParent(long om_s = " + om_s +")", "No Parent for this model");
		} finally {
			// The connection is released in finally, so it is closed on the found path, the
			// not-found path, and when an SQLException propagates.
			closeConnection(con);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getObservationModelParent(long om_s = " + om_s +")", "Method Ended - return value = " + null);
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
			con = this.getConnection();
			
			Map<Integer, Object> parmsMap = new HashMap<Integer, Object>();
	        Long mcID = new Long(mc_s);
	        parmsMap.put(new Integer(0), mcID);
	        
	        // The query name is "getMonitorContextByID" with a capital D, unlike the method name.
	        // Lookup uses the query's name, so both spellings must stay as they are.
	        LoadableQuery query = QueryLoader.createLoadableQuery("getMonitorContextByID", this.fDBType, this.fSchema, parmsMap);
			rs = this.fDBEngine.executeStmt(con, query);
					
			if (rs.next()) {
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
		return null;
	}
	
	public MonitorContextBean getOMMonitorContext(String omQualifiedName, String mcName) throws SQLException {
		// Every call throws IllegalStateException, whatever the arguments. The declared
		// SQLException is never thrown here.
		throw new IllegalStateException("Illegal State calling method getOMMonitorContext(String omQualifiedName, String mcName)");
	}
	
	public MonitorContextUniqueMetricBean getMonitorContext(long om_s, String mcName) throws SQLException {
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getMonitorContext(long om_s = " + om_s + ", String mcName = " + mcName + ")", "Method Started");
				
		Connection con = null;
		ResultSet rs = null;
		
		try {
			con = this.getConnection();
			
	        Map<Integer, Object> parmsMap = new HashMap<Integer, Object>();
	        Long omID = new Long (om_s);
	        parmsMap.put(new Integer(0), omID);
	        // mcName is bound as the second parameter and passed through as given, including null.
	        parmsMap.put(new Integer(1), mcName);
	        
	        // This reads the same columns as getMonitorContextById, but looks up by model id and
	        // context name and returns the MonitorContextUniqueMetricBean subtype.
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
			con = this.getConnection();
			
			ArrayList<String> paramsValuesList = new ArrayList<String>();
			
			Map<Integer, Object> parmsMap = new HashMap<Integer, Object>();
	        Long metricID = new Long (metric_s);
	        parmsMap.put(new Integer(0), metricID);
	        
	        LoadableQuery query = QueryLoader.createLoadableQuery("getMetricO", this.fDBType, this.fSchema, parmsMap);
			
			rs =  this.fDBEngine.executeStmt(con, query);
					
			if (rs.next()) {
				String element_kind = null;
	        	byte identity = 0;
	        	int colCount = rs.getMetaData().getColumnCount();        	
	        	// PREDEFINED_ELEMENT_KIND and IS_AUTOGENERATED are read only when the row has more
	        	// than 17 columns. With 18 columns both are read; with 17, element_kind stays null
	        	// and identity stays 0. The same colCount goes to MetricBean, so the bean can tell
	        	// which layout it came from.
	        	if (colCount > 17) {
	        		element_kind = rs.getString("PREDEFINED_ELEMENT_KIND");
	        		// The int is cast to byte and keeps only its low 8 bits. A stored 200 becomes
	        		// -56; values from -128 to 127 pass through unchanged.
	        		identity = (byte) rs.getInt("IS_AUTOGENERATED");
	        	}
				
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
				// SORTABLE is set after construction and is cast to byte like TYPE_CODE.
				info.setSortable((byte) rs.getInt("SORTABLE"));				
				
				if (logger.isLoggable(Level.FINER))
					logger.logp(Level.FINER, "RepositoryAccess",
						"getMetricInfo(long metric_s = " + metric_s +")", "Method Ended - return value = " + info);
				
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
		return null;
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
			con = this.getConnection();
						
	        Map<Integer, Object> parmsMap = new HashMap<Integer, Object>();
	        Long mcID = new Long (mc_ver_s);
	        parmsMap.put(new Integer(0), mcID);
	        
	        LoadableQuery query = QueryLoader.createLoadableQuery("getMonitorContextMetrics", this.fDBType, this.fSchema, parmsMap);
			rs = this.fDBEngine.executeStmt(con, query);
					
			while (rs.next()) {		
				String element_kind = null;
	        	byte identity = 0;
	        	int colCount = rs.getMetaData().getColumnCount();        	
	        	// The threshold here is 16, not the 17 used in getMetricO, because this query's
	        	// column count differs. A change to either query's select list must move its own
	        	// threshold.
	        	if (colCount > 16) {
	        		element_kind = rs.getString("PREDEFINED_ELEMENT_KIND");
	        		identity = (byte) rs.getInt("IS_AUTOGENERATED");
	        	}				
				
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
				
				// Duplicates are judged by ArrayList.contains, which uses MetricBean.equals. A
				// metric already in the caller's list is neither re-added nor given a timer
				// detail. The list is changed in place and may already hold metrics from earlier
				// calls.
				if (!uniqueMetricArr.contains(metric)) {
					if (metric.getMeasureType().equals("Timer")) {
						// getMetricDetail opens its own connection while this method's connection
						// is still open. So each new Timer metric briefly holds two connections.
						// If it finds no row, the timer detail is set to null.
						TimerDetailBean metricDetail = this.getMetricDetail(metric.getId());
						metric.setTimerDetail(metricDetail);
					}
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
			con = this.getConnection();
			
			ArrayList<String> paramsValuesList = new ArrayList<String>();
			
			Map<Integer, Object> parmsMap = new HashMap<Integer, Object>();
	        Long metricID = new Long (metric_s);
	        parmsMap.put(new Integer(0), metricID);
	        
	        LoadableQuery query = QueryLoader.createLoadableQuery("getMetricDetail", this.fDBType, this.fSchema, parmsMap);
			rs = this.fDBEngine.executeStmt(con, query);
					
			if (rs.next()) {
				int colCount = rs.getMetaData().getColumnCount();
				String cColName = null;
				// C_COL_NAME is read only when the row has more than 3 columns. Otherwise cColName
				// stays null, and colCount lets TimerDetailBean tell the two layouts apart.
				if (colCount > 3)
	                cColName = rs.getString("C_COL_NAME");
	                
				TimerDetailBean metricDetail = new TimerDetailBean(
	        											rs.getLong("TIMER_S"),
	        											rs.getString("M_COL_NAME"),
	        											rs.getString("T_COL_NAME"),
	        											cColName,
	        											colCount);
                if (logger.isLoggable(Level.FINER))
					logger.logp(Level.FINER, "RepositoryAccess",
						"getMetricDetail(long metric_s = " + metric_s +")", "Method Ended - return value = " + metricDetail);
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
			con = this.getConnection();
			
			HashMap<Integer, Object> paramsMap = new HashMap<Integer, Object>();
			// The query gets no bound parameters, so an empty map is passed.
			LoadableQuery query = QueryLoader.createLoadableQuery("GetProccessColumns", this.fDBType, this.fSchema, paramsMap);
			
			rs = this.fDBEngine.executeStmt(con, query);
			
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, "RepositoryAccess",
					"getProcessColumns()", "Method Ended - return value = " + rs);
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

			HashMap<Integer, Object> paramsMap = new HashMap<Integer, Object>();
			// The query gets no bound parameters, so an empty map is passed.
			LoadableQuery query = QueryLoader.createLoadableQuery("GetActivityColumns", this.fDBType, this.fSchema, paramsMap);
			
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
			
			HashMap<Integer, Object> paramsMap = new HashMap<Integer, Object>();
			// The query gets no bound parameters, so an empty map is passed.
			LoadableQuery query = QueryLoader.createLoadableQuery("GetCatalogTables", this.fDBType, this.fSchema, paramsMap);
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
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RelationalContext",
				"getMetric(long metric_s = " + metric_s +")", "Method Started");
				
		Connection con = null;
		ResultSet rs = null;

		try {
			con = this.getConnection();
			
			Long metricID = new Long (metric_s);
			
	        Map<Integer, Object> parmsMap = new HashMap<Integer, Object>();
	        parmsMap.put(new Integer(0), metricID);

	        // Unlike getMetricO, this hands the caller the raw ResultSet of the "GetMetric" query
	        // instead of building a bean.
	        LoadableQuery query = QueryLoader.createLoadableQuery("GetMetric", this.fDBType, this.fSchema, parmsMap);
	        
			rs = this.fDBEngine.executeStmt(con, query);
			
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, "RelationalContext",
					"getMetric(long metric_s = " + metric_s +")", "Method Ended - return value = " + rs);
			return rs;
		} finally {
			closeConnection(con);
		}
	}
	
	public ActivityMetricBean[] getVisibleActivityMetricIDs(long mcID) throws SQLException {
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getVisibleActivityMetricIDs(long mcID = " + mcID + ")", "Method Started");
			
		Connection con = null;
		ResultSet rs = null;
		ActivityMetricBean actMetricBeanList[] = null;
        ArrayList<ActivityMetricBean> actMetricArr = new ArrayList<ActivityMetricBean>();      
		
		// The activity metrics query runs only when getProcessActivitiesCount reports more than
		// zero. For zero or less, no connection is opened and an empty array is returned.
		long nodeID = getProcessActivitiesCount(mcID);
		if (nodeID > 0) {
			try {
				con = this.getConnection();

		        Map<Integer, Object> parmsMap = new HashMap<Integer, Object>();
		        parmsMap.put(new Integer(0), new Long(mcID));
		        // Parameter 1 is false here and true in getHiddenActivityMetricIDs. That value
		        // alone chooses which activity metrics the shared getActivityMetrics query
		        // returns.
		        parmsMap.put(new Integer(1), new Boolean(false));
		        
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
		        	actMetricArr.add(actMetricBean);
		        } 
			} finally {
				closeConnection(con);
			}
        }
		
        // convert the list to an ActivityMetricBean array
        actMetricBeanList = (ActivityMetricBean[]) actMetricArr.toArray(new ActivityMetricBean[actMetricArr.size()]);
        if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess",
			"getVisibleActivityMetricIDs(long mcID = " + mcID + ")", "Method Ended - return value = " + actMetricBeanList);
        return actMetricBeanList;
	}
	
	public ActivityMetricBean[] getHiddenActivityMetricIDs(long mcID) throws SQLException {
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess",
				"getHiddenActivityMetricIDs(long mcID = " + mcID + ")", "Method Started");
			
		Connection con = null;
		ResultSet rs = null;
		ActivityMetricBean actMetricBeanList[] = null;
        ArrayList<ActivityMetricBean> actMetricArr = new ArrayList<ActivityMetricBean>();      
		
		long nodeID = getProcessActivitiesCount(mcID);
		if (nodeID > 0) {
			try {
				con = this.getConnection();

		        Map<Integer, Object> parmsMap = new HashMap<Integer, Object>();
		        parmsMap.put(new Integer(0), new Long(mcID));
		        // true selects the hidden set from the same getActivityMetrics query that
		        // getVisibleActivityMetricIDs calls with false.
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
		        	actMetricArr.add(actMetricBean);
		        }
			} finally {
				closeConnection(con);
			}
        }
		
        // convert the list to an ActivityMetricBean array
        actMetricBeanList = (ActivityMetricBean[]) actMetricArr.toArray(new ActivityMetricBean[actMetricArr.size()]);
        if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess",
			"getHiddenActivityMetricIDs(long mcID = " + mcID + ")", "Method Ended - return value = " + actMetricBeanList);
        return actMetricBeanList;
	}
	
}
