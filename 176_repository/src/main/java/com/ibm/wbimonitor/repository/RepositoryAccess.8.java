package com.ibm.wbimonitor.repository;

import com.ibm.btools.util.datatype.BTDataTypeException;
import com.ibm.btools.util.datatype.BTDuration;
import com.ibm.wbimonitor.repository.beans.ActivityInfo;
import com.ibm.wbimonitor.repository.beans.MonitorContextBean;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

public class RepositoryAccess {

	/**
	 * All queries run through this engine, and every one is built with fDBType and fSchema, so
	 * both must be set before any method is called.
	 */
	private DatabaseEngine fDBEngine = null;

	private int fDBType = 0;
	private String fSchema = null;

	/**
	 * 
	 * @param monitorContextId - MC_S of the monitor context
	 * @return - the monitor context, or null if none is found
	 * @throws SQLException
	 */

	public MonitorContextID getMonitorContext(long monitorContextId)
			throws SQLException {
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "RepositoryAccess", "getMonitorContext(long monitorContextId = "+monitorContextId+ ")", "Method Started");
		Connection fCon = null;
		try{
			// Every method takes its own connection and releases it in finally, so it is closed on
			// normal return, early return and SQLException alike.
			fCon = getConnection();
			ResultSet rs = null;
			MonitorContextID mcID = null;
			Map argsMap = new HashMap();
			// The key is the parameter position of the loaded query.
			argsMap.put(0, new Long(monitorContextId));
			LoadableQuery getMonitorContextQuery = QueryLoader.createLoadableQuery("getMonitorContext",
					fDBType,	fSchema, argsMap);
			rs = fDBEngine.executeStmt(fCon, getMonitorContextQuery);		
					
			// Only the first row is used; the method returns from inside the loop.
			while (rs.next()) {
				mcID = new MonitorContextID(rs.getLong("MC_S"), rs.getString("MC_NAME"), rs.getString("MC_TYPE"));
				if (logger.isLoggable(Level.FINER))
					logger.logp(Level.FINER, "RepositoryAccess", "getMonitorContext(long monitorContextId = "+monitorContextId+ ")", "Method Ended - return Monitor ID = "+mcID.getId());
				return mcID;
			}
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, "RepositoryAccess", "getMonitorContext(long monitorContextId = "+monitorContextId+ ")", "Method Ended - return value = "+mcID);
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
		arguments.put(0, new Long(observationModelId));
		LoadableQuery psString = QueryLoader.createLoadableQuery("checkObservationModel", fDBType, fSchema, arguments);
		rs = fDBEngine.executeStmt(fCon, psString);
		
		while(rs.next()){
			if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "observationModelExist(long observationModelId = "+observationModelId+ ")", "Method Ended - return value = "+true);
			return true;	
		}
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "observationModelExist(long observationModelId = "+observationModelId+ ")", "Method Ended - return value = "+false);
		return false;
		}finally{
			closeConnection(fCon);
		}
	}

	/**
	 * Returns those of the given monitor context ids that exist, as a new array.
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
		// No arguments are bound, so every MC_S is read on each call and the cost grows with the
		// table size times the number of ids asked for.
		rs = fDBEngine.executeStmt(fCon, getMonitorContext);
		while(rs.next())
		{
			tempList.add(new Long(rs.getLong("MC_S")));
		}
						
		// Keeps the caller's order; an id given twice appears twice in the result. An empty input
		// gives an empty array, never null.
		for (int i = 0; i < monitorContextIDs.length; i++) {
			Long lt = new Long(monitorContextIDs[i]);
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
		if (logger.isLoggable(Level.FINER))logger.logp(Level.FINER, "RepositoryAccess", "metricExist(long monitorContextId = "+monitorContextID+", long[] metricIds = "+metricIDs + ")", "Method Started");				
		Connection fCon = null;
		try{
		
		
		fCon = getConnection();
		
		ResultSet rs = null;
		ArrayList selMCList = new ArrayList();
		Map argsMap = new HashMap();
		argsMap.put(0, new Long(monitorContextID));
		LoadableQuery getMonitorContext = QueryLoader.createLoadableQuery("checkMetric", fDBType, fSchema, argsMap);
		getMonitorContext.setArgsMap(argsMap);
		rs = fDBEngine.executeStmt(fCon, getMonitorContext);
		
		while(rs.next()){
			selMCList.add(new Long(rs.getLong("METRIC_S")));
		}
		
		// Without any metrics for the context the result is null, not an empty array. An empty
		// array means every given id was found.
		if(selMCList.size() >0){
		ArrayList existIDList = new ArrayList();
		// Keeps the ids that are not found, in the caller's order and with duplicates.
		for (int i = 0; i < metricIDs.length; i++) {
			Long lt = new Long(metricIDs[i]);
			if(selMCList.indexOf(lt)==-1)
				existIDList.add(lt);
		}
		Long[] temp = (Long[]) existIDList.toArray(new Long[existIDList.size()]);
		if (logger.isLoggable(Level.FINER))logger.logp(Level.FINER, "RepositoryAccess", "metricExist(long monitorContextId = "+monitorContextID+", long[] metricIds = "+metricIDs + ")", "Method Ended - return value = "+temp.length);				
		return temp;
		}
		if (logger.isLoggable(Level.FINER))logger.logp(Level.FINER, "RepositoryAccess", "metricExist(long monitorContextId = "+monitorContextID+", long[] metricIds = "+metricIDs + ")", "Method Ended - return value = "+null);				
		return null;
		}finally{
			closeConnection(fCon);
		}

	}

	/**
	 * Reads MAXIMUM_DURATION from the first row only; returns null when there is no row or the
	 * column is null.
	 */
	public String getMaximumDuration(long contextId) throws SQLException{
		if (logger.isLoggable(Level.FINER))logger.logp(Level.FINER, "RepositoryAccess", "getMaximumDuration(long contextId = "+contextId + ")", "Method Started");		
		Connection fCon = null;
		try{
		fCon = getConnection();
		String maxTime = null;
		ResultSet rs = null;
		Map arguments = new HashMap();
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
	 * Maps each activity of the monitor context to its maximum duration in milliseconds, or to
	 * null where none can be computed. Returns an empty map when the context has no rows.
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
		
		// One BTDuration is reused for all rows; setValue replaces its content before each row's
		// fields are read.
		BTDuration tDuration = new BTDuration();
		long result = -1;
		long year_durationrepresentation = -1;
		long month_durationrepresentation = -1;
		long day_durationrepresentation = -1;
		long total_durationrepresentation = -1;
		long duration = -1;
		
		while(rs.next()){
			maxTime = rs.getString("MAXIMUM_DURATION");
			// Reset for every row so a failed parse in this row cannot reuse the value computed
			// for the previous one.
			duration = -1;
			if(maxTime!=null){
				try {
					// duration in milliseconds, a year counted as 365 days and a month as 30 days
					tDuration.setValue(maxTime);
					year_durationrepresentation = tDuration.getYear() * 365; 
					month_durationrepresentation = tDuration.getMonth() * 30; 
					day_durationrepresentation =  tDuration.getDay();
					
					total_durationrepresentation = (year_durationrepresentation + month_durationrepresentation + day_durationrepresentation);
					result = total_durationrepresentation * 24;
					result = result + tDuration.getHour();
					result = result * 60 *60;
					// Example: a value of 1 year, 2 months, 3 days, 4 hours and 5 seconds gives
					// 365 + 60 + 3 = 428 days, then 428 * 24 + 4 = 10276 hours, then 10276 * 3600
					// = 36993600 seconds, plus 5 is 36993605, times 1000 is 36993605000
					// milliseconds.
					result = (long) (result + tDuration.getSecond())* 1000;
					duration = result ;
				} catch (BTDataTypeException e) {
					FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.RepositoryAccess.getActvitiesMaxDurations", "4911", this);
					duration = -1;
					if (logger.isLoggable(Level.FINER))logger.logp(Level.FINER, "RepositoryAccess", "getActvitiesMaxDursations(long mcID = "+mcID+")", "Null time entry");					
					e.printStackTrace();
				}
			}
			// -1 marks a null or unparsable MAXIMUM_DURATION. The activity still gets an entry,
			// mapped to null, so callers can tell an activity without a maximum from one that is
			// absent.
			if(duration ==-1)
			{
				// Keyed by the first column of the result; if two rows share a key, the later row
				// replaces the earlier one.
				returnMap.put(rs.getString(1), null);
			}else{
				returnMap.put(rs.getString(1), new Long(duration));
			}
		}
		if (logger.isLoggable(Level.FINER))logger.logp(Level.FINER, "RepositoryAccess", "getActvitiesMaxDursations(long mcID = "+mcID+")", returnMap.size()+" Activities returned" );					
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

		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getMonitorContextByTBName("
				+ "String mcTBName = " + mcTBName +")", "Method Started");
		Connection fCon = null;
		try
		{
		fCon = getConnection();
		
		ResultSet rs = null;
		Map argsMap = new HashMap();
		argsMap.put(0, mcTBName);
		LoadableQuery getMonitorContext = QueryLoader.createLoadableQuery("getDetailedMonitorContextByTableName",	fDBType, fSchema, argsMap);
		rs = fDBEngine.executeStmt(fCon, getMonitorContext);

		// Only the first matching row is turned into a bean; further rows are ignored.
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
		argsMap.put(0, activityPhysicalID);
		LoadableQuery getMonitorContext = QueryLoader.createLoadableQuery("getMonitoringContextByActivityTableName",	fDBType, fSchema, argsMap);
		rs = fDBEngine.executeStmt(fCon, getMonitorContext);
		
		// As above, the first matching row wins.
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
				// Returns the first column of the first row. When a row is found, the method
				// returns without the closing log entry.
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
	
	public long getProcessId(String processUID) throws SQLException{
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getProcessId("
				+ "String processUID = " + processUID +")", "Method Started");
		Connection fCon = null;
		
		try{
			fCon =getConnection();
			
			ResultSet rs = null;
			Map arguments = new HashMap();
			arguments.put(0, processUID);
			LoadableQuery lQuery = QueryLoader.createLoadableQuery("getProcessId", fDBType, fSchema, arguments);
			rs = fDBEngine.executeStmt(fCon, lQuery);
			// -1 means no row matched; any MC_S read from the database is returned as it is.
			long processid = -1;
			
			while (rs.next()) {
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
	
	public ActivityInfo getActivityInfo(long monitorContext, String activityName) throws SQLException{
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getActivityInfo("
				+ "long contextId = " + monitorContext +", String activityName = "+activityName+")", "Method Started");
		Connection fCon = null;
		ActivityInfo returnInfo = null;
		
		try{
			fCon = getConnection();
			
			ResultSet rs = null;
			
			Map arguments = new HashMap();
			// Position 0 holds the monitor context and position 1 the activity name, matching the
			// parameter order of the loaded query.
			arguments.put(0, (new Long(monitorContext)));
			arguments.put(1,activityName);
			LoadableQuery lQuery = QueryLoader.createLoadableQuery("getActivityInfo", fDBType, fSchema, arguments);
			rs = fDBEngine.executeStmt(fCon, lQuery);				

			// The first matching row is returned; null when there is none.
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
	 * Returns -1 when the query yields no row, which keeps that case apart from a count of 0.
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
				actCount = rs.getInt(1);
				if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getProcessActivitiesCount("
						+ "long contextId = " + contextId +")", "Method Ended - return value = "+actCount);	
				return actCount;
			}
			actCount = -1;
			if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getProcessActivitiesCount("
					+ "long contextId = " + contextId +")", "Method Ended - return value = "+actCount);	
			return actCount;
			
		}finally{
			closeConnection(fCon);
		}
	}
	
	public MonitorContextID getMonitoringContext(long subject_Area) throws SQLException{
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "RepositoryAccess", "getMonitoringContext("
				+"long subjectAreaId = " + subject_Area +")", "Method Started");
		Connection fCon = null;
		ResultSet rs = null;
		MonitorContextID monitorID = null;
		
		try{
			
			fCon = getConnection();
			
			Map argsMap = new HashMap();
			argsMap.put(0, new Long(subject_Area));
			LoadableQuery getSubjectArea = QueryLoader.createLoadableQuery("getMonitoringContextIdBySubjectAreaId",	fDBType, fSchema, argsMap);
			rs = fDBEngine.executeStmt(fCon, getSubjectArea);
			
			// Only the first row is read, and the two-argument MonitorContextID constructor is
			// used, so no type is set here.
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
}
