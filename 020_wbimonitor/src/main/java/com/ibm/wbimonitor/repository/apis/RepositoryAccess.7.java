package com.ibm.wbimonitor.repository.apis;

import com.ibm.wbimonitor.persistence.MetaDimAttr;
import com.ibm.wbimonitor.persistence.MetaDimension;
import com.ibm.wbimonitor.persistence.MetaKpi;
import com.ibm.wbimonitor.persistence.MetaMeasure;
import com.ibm.wbimonitor.persistence.MetaOutboundEvent;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Read-only lookups against the monitor repository, returning plain Properties and lists.
 * Persistence failures are logged as severe, reported to FFDC with the call's arguments, and
 * rethrown as DataAccessException.
 */
public class RepositoryAccess extends BaseAccess {

	private static final String CLASSNAME = RepositoryAccess.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME);

	/*
	 * Method for retrieving Business Measure details
	 */
	public Properties getMeasureInfo(String measureId, long version) throws DataAccessException {
		final String METHODNAME = "getMeasureInfo(String measureId, long version)";

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry: measureId=" + measureId + " version=" + version);
		}
		
		try {		
			MetaMeasure measureInfo = monrepos.getMetaMeasurebyMeasureIdAndVersion(measureId, version);
			// An unknown measure yields an empty Properties, never null.
			Properties retVal = new Properties();
				
			if(measureInfo != null){
				retVal.put("mcId", measureInfo.getMCId());
				retVal.put("displayName", measureInfo.getDisplayName());
				
				// Properties rejects null values, so an absent ABX name is stored as an empty
				// string.
				if( measureInfo.getAbxDisplayName() == null){
					retVal.put("abxDisplayName", "");
				}
				else{
					retVal.put("abxDisplayName", measureInfo.getAbxDisplayName());
				}
				
				retVal.put("aggregationType", measureInfo.getAggregationType());
				
				// The optional keys are added only when non-blank. Callers test for the key, not
				// for its value.
				if(measureInfo.getTrackingKey() != null && measureInfo.getTrackingKey().trim().length() > 0){
					retVal.put("trackingKey", measureInfo.getTrackingKey());
				}
				
				if(measureInfo.getMeasureDataType() != null && measureInfo.getMeasureDataType().trim().length() > 0){
					retVal.put("dataType", measureInfo.getMeasureDataType());
				}
				
				if(measureInfo.getSourceMetricId() != null && measureInfo.getSourceMetricId().trim().length() > 0){
					retVal.put("sourceMetricId", measureInfo.getSourceMetricId());
				}
			}
			
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Exit");
			}
					
			return retVal;
			
		} catch (PersistenceException e) {
			
			if(logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME, METHODNAME,
						com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
			}
			
			FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "2078", this, new Object[] {measureId, Long.valueOf(version)});
			
			throw new DataAccessException(e);
		}
	}
	
	
	/*
	 * Method for getting the dimensions of a monitoring context
	 */
	public List<Properties> getDimensionsForMonitoringContext(String mcId, long version) throws DataAccessException{
		final String METHODNAME = "getDimensionsForMonitoringContext(String mcId, long version)";
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry: mcId=" + mcId + " version=" +  version);
		}

		// Always returns a list, empty when there are no dimensions. Null entries from the
		// repository are skipped.
		List<Properties> retVal = new ArrayList<Properties>();
		
		try {		
			List<MetaDimension> dimensions = monrepos.getMetaDimensionByMcIdAndVersion(mcId, version);
			
			if(dimensions != null && !dimensions.isEmpty()){
				for (Iterator<MetaDimension> iterator=dimensions.iterator(); iterator.hasNext();){
					MetaDimension dimension = iterator.next();
					if(dimension != null){
						Properties dimFields = new Properties();
						dimFields.put("dimensionId",dimension.getDimensionId());
						dimFields.put("dimensionName",dimension.getDisplayName());
						
						// Missing ABX and Cognos names become empty strings because Properties
						// cannot hold null.
						if( dimension.getAbxDisplayName() == null){
							dimFields.put("abxDisplayName", "");
						}
						else{
							dimFields.put("abxDisplayName", dimension.getAbxDisplayName());
						}
						
						if( dimension.getCognosName() == null){
							dimFields.put("cognosDisplayName", "");
						}
						else{
							dimFields.put("cognosDisplayName", dimension.getCognosName());
						}
						
						retVal.add(dimFields);
					}
				}
			}
			
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Exit");
			}
			
			return retVal;

		} catch (PersistenceException e) {
			if(logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME, METHODNAME,
						com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
			}

			FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "0019", this, new Object[] {mcId, Long.valueOf(version)});
			
			throw new DataAccessException(e);
		}
	}
	
	/*
	 * Method for getting the dimension attributes of a dimension
	 */
	public List<Properties> getDimAttrsForDimension(String dimensionId, long version) throws DataAccessException{
		final String METHODNAME = "getDimAttrsForDimension(String dimensionId, long version)";
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry: dimensionId=" + dimensionId + " version=" +  version);
		}

		// Always returns a list, empty when there are no attributes. Null entries are skipped.
		List<Properties> retVal = new ArrayList<Properties>();
		
		try {		
			List<MetaDimAttr> dimAttrs = monrepos.getMetaDimAttrByDimIdAndVersion(dimensionId, version);
						
			if(dimAttrs != null && !dimAttrs.isEmpty()){
				for (Iterator<MetaDimAttr> iterator=dimAttrs.iterator(); iterator.hasNext();){
					MetaDimAttr dimAttr = iterator.next();
					if(dimAttr != null){
						Properties dimAttrFields = new Properties();
						dimAttrFields.put("dimensionLevelId",dimAttr.getDimAttributeId());
						dimAttrFields.put("dimensionLevelName",dimAttr.getDisplayName());
						
						if( dimAttr.getAbxDimAttrName() == null){
							dimAttrFields.put("abxDisplayName", "");
						}
						else{
							dimAttrFields.put("abxDisplayName", dimAttr.getAbxDimAttrName());
						}
						
						if( dimAttr.getCognosName() == null){
							dimAttrFields.put("cognosDisplayName", "");
						}
						else{
							dimAttrFields.put("cognosDisplayName", dimAttr.getCognosName());
						}
						
						// The level is stored as a decimal string, since every value here is read
						// back with getProperty.
						dimAttrFields.put("dimensionLevel", Integer.toString(dimAttr.getDimLevel()));
						dimAttrFields.put(RepositoryConstants.METRIC, dimAttr.getMetricId());
						retVal.add(dimAttrFields);
					}
				}
			}
			
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Exit");
			}
			
			return retVal;

		} catch (PersistenceException e) {
			if(logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME, METHODNAME,
						com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
			}

			FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "0020", this, new Object[] {dimensionId, Long.valueOf(version)});
			
			throw new DataAccessException(e);
		}
	}
	
	public List<String> getKpiIdsForModelAndVersion(String modelId, long version) throws DataAccessException{
		final String METHODNAME = "getKpiIdsForModelAndVersion(String modelId, long version)";

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME,
						"Entry: modelId=" + modelId + " version=" +  version);
		}

		// Always returns a list, empty when the model has no KPIs.
		List<String> kpiIds  = new ArrayList<String>();
		
		try {		
			List<MetaKpi> kpis = monrepos.getMetaKpisByModelIdAndVersion(modelId, version);
						
			if(kpis != null && !kpis.isEmpty()){
				for (Iterator<MetaKpi> iterator=kpis.iterator(); iterator.hasNext();){
					MetaKpi kpi = iterator.next();
					if(kpi != null){
						kpiIds.add(kpi.getKpiId());
					}
				}
			}
			
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME,
						"Exit: KPI ID list size=" + kpiIds.size());
			}

			return kpiIds;

		} catch (PersistenceException e) {
			if(logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME, METHODNAME,
						com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
			}

			FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "0019", this, new Object[] {modelId, Long.valueOf(version)});
			
			throw new DataAccessException(e);
		}
	}

	
	/*
	 * Method for retrieving a list of Business Measure values
	 */
	@SuppressWarnings("unchecked")
	public List getExportValues(String modelId, long version, 
			UTCDate startTime, UTCDate endTime, TimeZone timeZone) 
					throws SQLException, MonitorObjectNotFoundException, DataAccessException {
		
		final String methodName = "getExportValues(String modelId, long version, UTCDate startTime,\tUTCDate endTime, TimeZone timeZone)";
		
		if(logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Entry: modelId=" + modelId + " version=" + version +
						" startTime=" + startTime + " endTime=" + endTime + " timeZone=" + timeZone);
		}
		
		List exportValueList = new Vector();
		
		String[] mcIds = getMCIdsByModelId(modelId,version);
		
		// A model with no monitoring contexts yields an empty list without touching the database.
		if(mcIds == null || mcIds.length == 0) {
			return exportValueList;
		}
		
		for(int mcIdCount=0; mcIdCount<mcIds.length; mcIdCount ++){
			String mcId = mcIds[mcIdCount];
			
			//Construct business measure ids list
			String[] measuresIds = getMeasuresIdsForMonitoringContext(mcId,version);
			// A monitoring context with no measures is skipped, and no query is built for it.
			if(measuresIds == null || measuresIds.length == 0) {
				continue;
			}
			
			// The statement is built fresh for each monitoring context. The measure helper writes
			// "SELECT " when the builder is still empty.
			StringBuilder sqlStmt = new StringBuilder();
			List measureInfoList = new ArrayList();
			int exportableMeasuresCount = 0;
			boolean hasExportableMeasures = false;
			
			for(int measureCount=0; measureCount<measuresIds.length; measureCount++) {
				String measureId = measuresIds[measureCount];
				
				Properties measureInfo = getMeasureInfo(measureId,version);
				// Only measures that have a tracking key, a data type and a source metric are
				// exported. getMeasureInfo adds these keys only when they are non-blank, and it
				// returns an empty Properties for an unknown measure.
				if(measureInfo == null || measureInfo.isEmpty() || !measureInfo.containsKey("trackingKey") || !measureInfo.containsKey("dataType") ||  !measureInfo.containsKey("sourceMetricId")) {
					continue;
				}

				String trackingKey = measureInfo.getProperty("trackingKey");
				String aggregationType = measureInfo.getProperty("aggregationType");
				String sourceMetricId = measureInfo.getProperty("sourceMetricId");
				String measureDisplayName = measureInfo.getProperty("displayName");
				String abxDisplayName = measureInfo.getProperty("abxDisplayName");
				String measureValueDataType = measureInfo.getProperty("dataType"); 
				String rtmcId = measureInfo.getProperty("mcId");

				// The SELECT column is appended and the measure's fields are recorded only
				// together, so result column N always belongs to the Nth entry of measureInfoList.
				// For example, if measures A, B and C are looked at and A lacks a tracking key,
				// the query is "SELECT agg(colB), agg(colC) ...", column 1 maps to B and column 2
				// maps to C.
				if(getExportValueSELECTStatementForMeasure(version,sourceMetricId,aggregationType,sqlStmt)){
					List measureFields = new ArrayList();
					measureFields.add(0, trackingKey);
					measureFields.add(1, measureDisplayName);
					measureFields.add(2, measureValueDataType);
					measureFields.add(3, abxDisplayName);
					measureFields.add(4, measureId);
					measureFields.add(5, rtmcId);
					measureInfoList.add(exportableMeasuresCount, measureFields);
					exportableMeasuresCount ++;
					hasExportableMeasures = true;
				}
			}
			
			// No query is run for a context when none of its measures could be turned into a
			// select column.
			if(!hasExportableMeasures) {
				continue;
			}
			
			boolean buildSQL = getExportValuesFROMandWHEREStatement(modelId, mcId, version, startTime, endTime, timeZone, sqlStmt);

			if (logger.isLoggable(WsLevel.FINER)) { 
				String str = sqlStmt.toString();
				logger.logp(WsLevel.FINER, CLASSNAME, methodName, str);
			}
			
			// A failed FROM/WHERE build ends the whole export at once. Values already collected
			// for earlier monitoring contexts are returned, and later contexts are never queried.
			if(!buildSQL){
				if (logger.isLoggable(WsLevel.FINER)) { 
					logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit: buildSQL failed. exportValueList is empty");
				}
				return exportValueList; 
			}
			
			Statement statement = getConnection().createStatement();
			ResultSet resultSet = statement.executeQuery(sqlStmt.toString());
			
			// if a result set row exists,
			// then check if the measure result is not null;
			// return all the non-null measures results
			Iterator measureInfoIter = measureInfoList.iterator();
			
			// Every select column is an aggregate, so only the first row is read. A measure whose
			// aggregate is null is left out of the result, but the iterator still advances so
			// later columns stay aligned.
			if(resultSet.next()){
				int numOfColumns = resultSet.getMetaData().getColumnCount();
				
				// The loop stops at whichever runs out first, the result columns or the recorded
				// measures.
				for(int measureCount=1; measureCount<=numOfColumns && measureInfoIter.hasNext(); measureCount++) {
					
					String measureValue = resultSet.getString(measureCount);
					
					List measureFields = (List)measureInfoIter.next();
					
					if(measureValue != null) {
						Properties measureInfo = new Properties();
						measureInfo.put("trackingKey", measureFields.get(0));
						measureInfo.put("displayName", measureFields.get(1));
						measureInfo.put("valueDataType", measureFields.get(2));
						measureInfo.put("abxDisplayName", measureFields.get(3));
						measureInfo.put("measureId", measureFields.get(4));
						measureInfo.put("mcId", measureFields.get(5));
						measureInfo.put("value", measureValue);
						
						exportValueList.add(measureInfo);
						
						if (logger.isLoggable(WsLevel.FINER)) { 
 							logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Measure added to Export Value List: measureName=" + measureFields.get(1) + ", measureValue=" + measureValue);
 						}
					}
				}
				
			}
			
			resultSet.close();
			statement.close();
		}
				
		if(logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit");
		}
		
		return exportValueList;
	}
	
	
	/*
	 * Method for retrieving a list of Business Measure values without specifying time frame
	 */
	@SuppressWarnings("unchecked")
	public List getExportValues(String modelId, long version) throws SQLException, MonitorObjectNotFoundException, DataAccessException {
		// Passing null for both times means the WHERE clause filters only on COMPLETED=1, and the
		// null time zone is never read.
		return getExportValues(modelId, version, null, null, null);
	}
	
	
	/*
	 * Method for construct SELECT statement for a selected measure.
	 * return true if success
	 */
	private boolean getExportValueSELECTStatementForMeasure(long version, String metricId, String aggregationType, StringBuilder sqlStmt) throws SQLException, MonitorObjectNotFoundException, DataAccessException {
		final String methodName = "getExportValueSELECTStatementForMeasure(long version, String metricId, String aggregationType, StringBuilder sqlStmt)";
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Entry: " + "version=" + version + " metricId=" + metricId + " aggregationType=" + aggregationType + " sqlStmt=" + sqlStmt);
		}
		
		Properties metricInfo = getMetricInfo(metricId, version);
		if(metricInfo == null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit: metricProps=null, retVal=false");
			}
			return false;
		}
		
		String metricColumnName = metricInfo.getProperty("metricColumnName");
		
		// The first column opens the statement and every later one is comma-separated. With two
		// metrics this gives "SELECT SUM(C1), AVG(C2)". When this returns false, nothing is
		// appended.
		if(sqlStmt.toString().equals("")){
			sqlStmt.append("SELECT ");
		}
		else{
			sqlStmt.append(", ");
		}
		
		sqlStmt.append(aggregationType + "(" + metricColumnName + ")");
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit: retVal=true");
		}
		
		return true;
	}
	
	/*
	 * Method for construct FROM and WHERE statement part of Export Value SQL statement
	 * return true if success
	 */
	private boolean getExportValuesFROMandWHEREStatement(String modelId, String mcId, long version, UTCDate startTime, UTCDate endTime, TimeZone timeZone, StringBuilder sqlStmt) throws MonitorObjectNotFoundException, DataAccessException {
	
		final String methodName = "getExportValuesFROMandWHEREStatement(" +
				"String modelId, String mcId, long version, UTCDate startTime, UTCDate endTime, TimeZone timeZone, StringBuilder sqlStmt)";
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Entry: String modelId=" + modelId + ", mcId=" + mcId + " version=" + version + " sqlStmt=" + sqlStmt);
		}
		
		String schemaName = getModelSchemaByModelID(modelId, version);
		// A missing schema or view returns false before anything is appended. The statement then
		// holds only the SELECT part and must not be run.
		if(schemaName == null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit: schema=null");
			}
			return false;
		}
				
		String datamartViewName = getViewNameForMC(mcId, version);
		if(datamartViewName == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit: datemartViewName=null");
			}
			return false;
		}
			
		sqlStmt.append(" FROM " + schemaName + "." + datamartViewName);
		sqlStmt.append(" WHERE ");
		
		// now construct 'WHERE' part of the select statement based upon the time period specified
		int theSystemDbmsType = monrepos.getDbmsType();
		// these DBMS types need TO_TIMESTAMP around the timestamp literals
		boolean needToConvert = false;
		// The dialect is chosen only by the repository's DBMS type code. Any other code gets plain
		// quoted literals.
		if (theSystemDbmsType == 19
		  || theSystemDbmsType == 11
		  || theSystemDbmsType == 10) {
			needToConvert = true;
		}

		// With only an end time, rows must terminate strictly before it. With only a start time
		// they must terminate strictly after it. With both, BETWEEN includes both ends. With
		// neither, only the COMPLETED=1 filter applies.
		if (startTime == null && endTime != null) {
			sqlStmt.append("TERMINATION_TIME ");
			if (needToConvert) {
				// Each bound keeps all of UTCDate.toString() except its first four characters.
				sqlStmt.append(" < TO_TIMESTAMP('" + endTime.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF')");
			} else {
				sqlStmt.append(" < '" + endTime.toString().substring(4) + "' ");
			}
			sqlStmt.append("AND ");

		} else if (endTime == null && startTime != null) {
			sqlStmt.append("TERMINATION_TIME ");
			if (needToConvert) {
				sqlStmt.append(" > TO_TIMESTAMP('" + startTime.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF')");
			} else {
				sqlStmt.append(" > '" + startTime.toString().substring(4) + "' ");
			}
			sqlStmt.append("AND ");

		} else if (startTime != null && endTime != null) {

			sqlStmt.append("TERMINATION_TIME ");
			if (needToConvert) {
				sqlStmt.append(" BETWEEN TO_TIMESTAMP('" + startTime.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF')"
							   + " AND TO_TIMESTAMP('" + endTime.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF') ");
			} else {
				sqlStmt.append(" BETWEEN '" + startTime.toString().substring(4) + "' AND '"
					   + endTime.toString().substring(4) + "' ");

			}
			sqlStmt.append("AND ");
		}
			
		// This clause is always appended, so every time branch above must end with "AND ". For
		// example, with both times and no conversion the tail is " WHERE TERMINATION_TIME  BETWEEN
		// 's' AND 'e' AND COMPLETED=1".
		sqlStmt.append("COMPLETED=1");
		
		return true;
	}

   /*
	 * API for retrieving a list of Model names that owns the specified outbound event
	 */	
	public String[] getModelNamesByOutboundKPIEventName(String eventDisplayName) throws DataAccessException
	{
		final String methodName = "getModelNamesByOutboundKPIEventName(String eventDisplayName)";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Entry: eventDisplayName=" + eventDisplayName);
		}
		String[] retVal=null;
		
		try {		
			List<MetaOutboundEvent> meos = monrepos.getMetaOutboundEventByDisplayName(eventDisplayName);
			if(meos != null){
				
				// Both an empty and a null event list give null, never an empty array. Callers
				// must check for null.
				if(meos.size() < 1) {
					if(logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit: retVal=null");
					}
					return null;
				}
				else{
					retVal = new String[meos.size()];
					for (int index = 0; index < meos.size(); index++){
						MetaOutboundEvent meo=meos.get(index);
						// Each returned model name is the stored model id without its first
						// character.
						retVal[index]=meo.getModelId().substring(1);
					}
					if(logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit");
					}
					return retVal;
				}
			}
			else{
				if(logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit: retVal=null");
				}
				return null;
			}
		} catch (PersistenceException e) {
			if(logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME, methodName,
						com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
			}

			FFDCFilter.processException(e, CLASSNAME + "." + methodName, "2392", this, new Object[] {eventDisplayName});
		
			throw new DataAccessException(e);
		}
	}
}
