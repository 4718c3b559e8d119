package com.ibm.wbimonitor.repository.apis;

import com.ibm.wbimonitor.persistence.MetaDimAttr;
import com.ibm.wbimonitor.persistence.MetaMonitorContext;
import com.ibm.wbimonitor.persistence.MetaMonitorMetric;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.HorribleTomHackForLackOfForeignKeys;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.rest.exceptions.InvalidFilterInputsException;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.rest.util.FilterArray;
import com.ibm.wbimonitor.rest.util.FilterElement;
import com.ibm.wbimonitor.rest.util.InstanceFilterHelper;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads metric metadata and monitoring-context instance data. monrepos, getConnection(),
 * getMetricInfo() and getViewNameForMC() are inherited from BaseAccess.
 */
public class RepositoryAccess extends BaseAccess
{
   private static final String CLASSNAME = RepositoryAccess.class.getName();
   private static Logger logger = Logger.getLogger(CLASSNAME);

   /**
    * Both flags describe only the most recent getInstanceData call on this instance that reached
    * the filter helper.
    */
   private boolean fineGrainedSecurityActive = false;

   // set from the instance filter helper: whether the fine-grained security
   // indication is to be displayed for the queried results
   private boolean fineGrainedSecurityDisplayIndication = false;

   /**
    * Gets the metric id that belongs to the given dimension and level.
    *
    * @param dimensionId
    * @param dimLevel
    * @param modelVersion -1 for the latest version
    * @return the metric id, or an empty string if the first dimension attribute is null
    * @throws DataAccessException
    * @throws MonitorObjectNotFoundException if no MetaDimAttr record exists for the dimension
    */
   public String getMetricIdByDimensionIdAndMCIdAndModelId( 
         String dimensionId, int dimLevel, long modelVersion )
   throws MonitorObjectNotFoundException, DataAccessException {

       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, CLASSNAME,
                 "getMetricInfo(String metricId, long versionId)",
                 "Entry: dimensionId=" + dimensionId + " dimLevel =" + dimLevel +  " versionId=" + modelVersion); 
       }     
       List<MetaDimAttr> metaDimAttrList = null; 
       Properties prop = null;
       
           try { 
               // The version passed as -1 is looked up as 0.
               if (modelVersion == -1  ) {  
                   // the latest version is looked up with version 0
                   metaDimAttrList = 
                       monrepos.getMetaDimensionByDimIdAndLevelAndVersion(dimensionId, dimLevel,  0); 
               }else {     
                   // get the metric id based on the given monitor model version
                   metaDimAttrList = 
                       monrepos.getMetaDimensionByDimIdAndLevelAndVersion(dimensionId, dimLevel,  modelVersion);                
               }
               if (metaDimAttrList == null || metaDimAttrList.isEmpty()) {
                   // The exception reports modelVersion as passed, so a latest-version request
                   // shows -1 here even though the lookup used 0.
                   throw new MonitorObjectNotFoundException(0, "dimension", modelVersion, dimensionId);     
               }
           
               String metricId = "";
               // Only the first record is used. A null first entry gives "" instead of an
               // exception, so "" means a null record, while no record at all throws above.
               if (metaDimAttrList.get(0) == null) {
                   metricId = "";
               }else   {    
                   metricId = metaDimAttrList.get(0).getMetricId();
               }
           if (logger.isLoggable(WsLevel.FINER)) {
               logger.logp(WsLevel.FINER, CLASSNAME,
                       "getMetricInfo(String metricId, long versionId)",
                       "Exit");
           }
           return metricId;
       } catch (PersistenceException e) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE, CLASSNAME,
                     "getMetricInfo(String metricId, long versionId)",
                     com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"),e);
           }
           
           FFDCFilter.processException(e,
                 CLASSNAME+"."+
                 "getMetricInfo(String metricId, long versionId)",
                 "1123", this,
                 new Object[] { dimensionId, Integer.valueOf(dimLevel),  Long.valueOf(modelVersion)});

           throw new DataAccessException(e);
       }
    }
      
   /**
    * Parse the DBValue into Java Boolean.
    * 
    * @param dbValue
    * @return false for 0, true otherwise
    */
   private Boolean getBooleanValueForDBValue(
         Number dbValue)
   {
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST,
               CLASSNAME,
               "getBooleanValueForDBValue(Number dbValue)",
               "Entry: dbValue=" + dbValue);
      
      Boolean retVal;
      // intValue() narrows before the test, so fractions and large longs can read as false. For
      // example, 0.5 gives 0 and 4294967296L (2^32) gives 0, so both yield false. A null dbValue
      // throws NullPointerException.
      if (dbValue.intValue() == 0)
      {
         retVal = Boolean.valueOf(false);
         
         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                  CLASSNAME,
                  "getBooleanValueForDBValue(Number dbValue)",
                  "Exit: retVal=" + retVal);
         
         return retVal;
      }
      retVal = Boolean.valueOf(true);
      
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST,
               CLASSNAME,
               "getBooleanValueForDBValue(Number dbValue)",
               "Exit: retVal=" + retVal);
      
      return retVal;
   }

   /**
    * Gets a counter's details.
    * 
    * @param counterId
    * @param versionId
    * @return the counter's properties, or null if the counter is not found
    * @throws DataAccessException
    */
   public Properties getCounterInfo(
         String counterId,
         long versionId)
   throws DataAccessException
   {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,
               CLASSNAME,
               "getCounterInfo(String counterId, long versionId)",
               "Entry: counterId=" + counterId + " versionId=" + versionId);
      
	  Properties prop = new Properties();
      
      try {
        
         // Copying data from the metaMonitorMetric entity into the properties
         MetaMonitorMetric metaMonitorMetric = monrepos.getMetaMonitorMetricByMetricIdAndVersion(counterId, versionId);
         // A missing metric returns null rather than an empty Properties. The instance created
         // above is then dropped.
         if (metaMonitorMetric == null) return null;
         // Properties rejects null values, so a null display name is stored as "". The three
         // properties below must be non-null for the same reason.
         if (metaMonitorMetric.getDisplayName() == null) {
        	 
        	 prop.setProperty("displayName","");       	 
         }
         else {
        	 prop.setProperty("displayName",metaMonitorMetric.getDisplayName());        	 
         }
         prop.setProperty("metricType", metaMonitorMetric.getMetricType());
         prop.setProperty("mcId", metaMonitorMetric.getMCId());
         prop.setProperty("modelId", metaMonitorMetric.getModelId());         
         // This value is a Long put with put(), not a String, so getProperty("modelVersion")
         // returns null. Readers must use get() and cast to Long.
         prop.put("modelVersion", new Long(metaMonitorMetric.getVersion()));         
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,
                  CLASSNAME,
                  "getCounterInfo(String counterId, long versionId)",
                  "Exit");
         
         return prop;
         
      } catch (PersistenceException e) {
         if (logger.isLoggable(Level.SEVERE))
         {
            logger.logp(Level.SEVERE,
                  CLASSNAME,
                  "getCounterInfo(String counterId, long versionId)",
                  com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"),e);
         }
         
         FFDCFilter.processException(e,
               CLASSNAME+"."+
               "getCounterInfo(String counterId, long versionId)",
               "1135", this,
               new Object[] {counterId, Long.valueOf(versionId )});
         
         throw new DataAccessException(e);
      }
   }
   
   /**
    * Gets a stopwatch's details.
    * 
    * @param stopwatchId
    * @param versionId
    * @return the stopwatch's properties, or null if the stopwatch is not found
    * @throws DataAccessException
    */
   public Properties getStopWatchInfo(
         String stopwatchId,
         long versionId)
   throws DataAccessException
   {
      // Same lookup and mapping as getCounterInfo, keyed by the stopwatch id.
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,
               CLASSNAME,
               "getStopWatchInfo(String stopwatchId, long versionId)",
               "Entry: stopwatchId=" + stopwatchId + " versionId=" + versionId);
      
	   Properties prop = new Properties();
      
      try {
        
         // Copying data from the metaMonitorMetric entity into the properties
         MetaMonitorMetric metaMonitorMetric = monrepos.getMetaMonitorMetricByMetricIdAndVersion(stopwatchId, versionId);
         if (metaMonitorMetric == null) return null;
         // Properties rejects null values, so a null display name is stored as "".
         if (metaMonitorMetric.getDisplayName() == null) {
        	 
        	 prop.setProperty("displayName","");       	 
         }
         else {
        	 prop.setProperty("displayName",metaMonitorMetric.getDisplayName());        	 
         }
         prop.setProperty("metricType", metaMonitorMetric.getMetricType());
         prop.setProperty("mcId", metaMonitorMetric.getMCId());
         prop.setProperty("modelId", metaMonitorMetric.getModelId());         
         // Stored as a Long, so getProperty("modelVersion") returns null; read it with get().
         prop.put("modelVersion", new Long(metaMonitorMetric.getVersion()));         
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,
                  CLASSNAME,
                  "getStopWatchInfo(String stopwatchId, long versionId)",
                  "Exit");
         
         return prop;
         
      } catch (PersistenceException e) {
         if (logger.isLoggable(Level.SEVERE))
         {
            logger.logp(Level.SEVERE,
                  CLASSNAME,
                  "getStopWatchInfo(String stopwatchId, long versionId)",
                  com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"),e);
         }
         
         FFDCFilter.processException(e,
               CLASSNAME+"."+
               "getStopWatchInfo(String stopwatchId, long versionId)",
               "1191", this,
               new Object[] {stopwatchId, Long.valueOf(versionId )});
         
         throw new DataAccessException(e);
      }
   }
   
   /**
    * Gets the total count of the distinct values and the sorted list of 
    * distinct values for the specified metric in the specified monitor context.
    * 
    * @param modelID
    * @param mcID
    * @param metricID
    * @param versionID
    * @param searchString
    * @return the count as a Long and the ResultSet of values (null if there are none)
    * @throws DataAccessException
    * @throws MonitorObjectNotFoundException
    */
   public Object[] getMetricValueCountAndList(
         String modelID,
         String mcID,
         String metricID,
         long versionID,
         String searchString)
   throws DataAccessException, MonitorObjectNotFoundException
   {      
	  if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,
               CLASSNAME,
               "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
               "Entry: modelID=" + modelID + " mcID=" + mcID + " metricId=" + metricID + " versionID=" + versionID + " searchString=" + searchString);
      
      ResultSet metricValueList = null;
      long metricValueCount = 0;
      // Element 0 is always a Long. Element 1 is a ResultSet only when the count is above zero,
      // otherwise null.
      Object[] retVal = new Object[2]; // array to hold returned objects
      
      try {
         
		 // The converted id is used only for the model-version lookup. Exception messages and FFDC
		 // data keep the modelID as passed.
		 String uncorruptedModelID = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelID);
		 ModelVersion monitorModel = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(
                 new ModelVersionId(uncorruptedModelID, versionID));
		 String modelSchema;
		            		 
		 if (monitorModel == null) {         
			// For version 0 the not-found error names the model only; for any other version it
			// also carries the version.
			if (versionID == 0) 
	            throw new MonitorObjectNotFoundException(0, RepositoryConstants.MODEL, modelID);
			else
				throw new MonitorObjectNotFoundException(0, RepositoryConstants.MODEL_VERSION, versionID, modelID);
		 }
		 else
	         modelSchema = monitorModel.getSchemaName();
		               
		 String mcView;
		 // The monitoring context is looked up by mcID and versionID only. modelID is not part of
		 // this lookup.
		 MetaMonitorContext monitorContext = monrepos.getMetaMonitorContextByMcIdAndVersion(mcID, versionID);

		 if (monitorContext == null) {         
			// The same split applies here: version 0 reports the context alone, and other versions
			// include the version.
			if (versionID == 0) 
	            throw new MonitorObjectNotFoundException(0, RepositoryConstants.MONITORING_CONTEXT, mcID);
			else
				throw new MonitorObjectNotFoundException(0, RepositoryConstants.MONITORING_CONTEXT, versionID, mcID);
		 }
		 else
	         mcView= monitorContext.getViewName();
		            	  
		 String selectColName = null;
		        
         Properties prop = getMetricInfo(metricID, versionID);
         if (prop != null && !prop.isEmpty()) {
        	 selectColName = prop.getProperty("metricColumnName");
         }
         
                  
         // A metric without a column name gives the same result shape as no matches: count 0 and a
         // null list.
         if (selectColName == null) {
             retVal[0] = new Long(0);
             retVal[1] = null;
             return retVal;
         }

         // The isolation level is set on the connection itself, so it stays in effect for later
         // statements on that connection.
         this.getConnection().setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED); 
                           
		 // An empty search string is treated like null, so no WHERE clause and no parameter are
		 // added.
		 boolean searchStringPresent = searchString != null && searchString.length() > 0;
		 	 
		 StringBuilder sb = new StringBuilder();
		        
         // SQL statement to return the value count:
		 sb.append("SELECT COUNT(DISTINCT "+selectColName+") AS RecordCount FROM "+ modelSchema+"."+mcView);

		 if (searchStringPresent) {
		 	// UPPER on both sides makes the match case-insensitive. No wildcards are added, so the
		 	// caller supplies any % or _. For example, "abc" matches only values equal to "ABC" in
		 	// any case, while "abc%" also matches prefixes.
		 	sb.append(" WHERE UPPER(" + selectColName
		 			+ ") LIKE UPPER(?)");
		 }
		 
		 if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER,
	                  CLASSNAME,
	                  "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
	                  sb.toString());
		 
         // Create the statement:
         PreparedStatement statement = this.getConnection().prepareStatement(sb.toString(),
                 ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		 // The WHERE clause adds exactly one placeholder, so index 1 is the only parameter.
		 if (searchStringPresent) {
		 	statement.setString(1, searchString);
		 }
		 
		 // Execute the statement.
		 ResultSet rs = statement.executeQuery();
		 
		 // A COUNT without GROUP BY always returns exactly one row, so the single next() positions
		 // on it.
		 rs.next();
		 
		 int tmpMetricValueCount = rs.getInt("RecordCount");

		 // With no values, the list query is skipped and the caller gets null rather than an empty
		 // ResultSet.
		 if (tmpMetricValueCount == 0) {
             retVal[0] = new Long(0);
             retVal[1] = null;
             return retVal;
		 }
		 	   
		 sb = new StringBuilder();
			   
         // SQL statement to return the values sorted ascending:
		 sb.append("SELECT DISTINCT "+ selectColName + " AS RecordCount FROM "+ modelSchema+"."+mcView);
		 		
		 if (searchStringPresent) {
		 	sb.append(" WHERE UPPER(" + selectColName
		 			+ ") LIKE UPPER(?)");
		 }
		 
		 // Values come back in ascending order of the metric column.
		 sb.append(" ORDER BY " + selectColName + " ASC");	
		 
		 if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER,
	                  CLASSNAME,
	                  "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
	                  sb.toString());

		 // The statement is scroll-insensitive and read-only, so the caller can move back and
		 // forth over the values. The result set is handed to the caller still open, and the
		 // caller owns closing it.
		 PreparedStatement listStatement = this.getConnection().prepareStatement(sb.toString(),
                 ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		 if (searchStringPresent) {
		 	listStatement.setString(1, searchString);
		 }

		 // Execute the statement.
		 ResultSet resultSet = listStatement.executeQuery();

		 // Assign the result set.
		 metricValueList = resultSet;
                  
         // The count comes from the first query and is not derived from the list, which is a
         // separate statement.
         metricValueCount = tmpMetricValueCount;
                     
         // prepare return objects:
         retVal[0] = new Long (metricValueCount); // return count as a java Long
         retVal[1] = metricValueList; // return generated resultSet of java ResultSet
        
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,
                  CLASSNAME,
                  "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
                  "Exit");
        
         return retVal;
                
      } catch (SQLException t ) {
         if (logger.isLoggable(Level.SEVERE))
         {
            logger.logp(Level.SEVERE,
                  CLASSNAME,
                  "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
                  com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"),t);
         }
         
         FFDCFilter.processException(t,
               CLASSNAME+"."+
               "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
               "1346", this,
               new Object[] {modelID, mcID, metricID, Long.valueOf(versionID ), searchString});
         
         throw new DataAccessException(t);
      } catch (PersistenceException t) {
          if (logger.isLoggable(Level.SEVERE)) {
              logger.logp(Level.SEVERE, CLASSNAME,
                    "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
                    com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"),t);
          }
          
          FFDCFilter.processException(t, CLASSNAME + "." +
                "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
                "99",
                this, new Object[] { modelID, mcID, metricID, Long.valueOf(versionID ), searchString });
          
          throw new DataAccessException(t);
       } catch (MetaModelPersistenceException t) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE, CLASSNAME,
                     "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
                     com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"),t);
           }
           
           FFDCFilter.processException(t, CLASSNAME + "." +
                 "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
                 "99a",
                 this, new Object[] { modelID, mcID, metricID, Long.valueOf(versionID ), searchString });
           
           throw new DataAccessException(t);
        }

   }
   
   /**
    * Gets the instance data of the given monitoring context, restricted by the
    * filter array and, unless instanceID is -1, by the instance id. If
    * getDisplayMetricsOnly is set, only the columns for
    * displayMetricColumnNameArray are selected, otherwise all columns.
    * 
    * @param modelID
    * @param mcID
    * @param versionID
    * @param instanceID
    * @param filterArray
    * @param getDisplayMetricsOnly
    * @param displayMetricColumnNameArray
    * @return the ResultSet, or null if versionID is -1 or the model version or view is not found;
    *         ordered by version descending when versionID is 0
    * @throws DataAccessException
    * @throws MonitorObjectNotFoundException
    * @throws ParseException 
    * @throws InvalidFilterInputsException 
    */
   public ResultSet getInstanceData(
         String modelID,
         String mcID,
         long versionID,
         long instanceID,
         FilterArray filterArray,
         boolean getDisplayMetricsOnly,
         List<String> displayMetricColumnNameArray) 
   throws DataAccessException, MonitorObjectNotFoundException, ParseException, InvalidFilterInputsException
   {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,
               CLASSNAME,
               "getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
               "Entry: modelID=" + modelID + " mcID=" + mcID + " versionID=" + versionID + " instanceID=" + instanceID +
                " getDisplayMetricsOnly=" + getDisplayMetricsOnly );
      
      if (logger.isLoggable(WsLevel.FINEST))
      {
         
         // Log the filter array info for debug
         StringBuilder filterDebugBuff = new StringBuilder();
         if (filterArray !=null && filterArray.getFilterList() != null && !filterArray.getFilterList().isEmpty())
         {
            Iterator<FilterElement> fIte = filterArray.getFilterList().iterator();  
            
            while (fIte.hasNext())
            {
               FilterElement e = fIte.next();
               filterDebugBuff.append("field:" + e.getField() + " ");
               filterDebugBuff.append("operator:" + e.getOperator() + " ");
               
               // add operands if not null
               StringBuilder operandsDebugBuff = new StringBuilder();
               if (e.getOperands() != null && !e.getOperands().isEmpty())
               {
                  Iterator<?> oIte = e.getOperands().iterator();
                  operandsDebugBuff.append("(");
                  while (oIte.hasNext())
                  {
                     Object o = oIte.next();
                     operandsDebugBuff.append(o + " ");
                  }
                  operandsDebugBuff.append(")");
               }
               filterDebugBuff.append("Operands:" + operandsDebugBuff.toString() + " ");                     
               filterDebugBuff.append("dateType:" + e.getDataType() + " ");                     
            }
         }
         logger.logp(WsLevel.FINEST,
               CLASSNAME,
               "getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
               "filterArray=" + filterDebugBuff.toString());        
      }

      ResultSet retVal = null;
      
      try {
         
         // Only a version other than -1 is queried
    	if (versionID != -1) {
    		
    		String uncorruptedModelID = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelID);
    		ModelVersion monitorModel = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(
                    new ModelVersionId(uncorruptedModelID, versionID));
    		 // Unlike getMetricValueCountAndList, a missing model version returns null here
    		 // instead of throwing MonitorObjectNotFoundException.
    		 if (monitorModel == null) {

    			 if (logger.isLoggable(WsLevel.FINER))
    		            logger.logp(WsLevel.FINER,
    		                  CLASSNAME,
    		                  "getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
    		                  "Exit: retVal=null");
    		            
    			 return null;
    		 }

        	 String modelSchema = monitorModel.getSchemaName();
    
    
        	 String mcView = getViewNameForMC(mcID, versionID);
        	 
    		 // A missing view also ends with null rather than an exception, so callers must treat
    		 // null as "nothing to show".
    		 if (mcView == null){

    			 if (logger.isLoggable(WsLevel.FINER))
    		            logger.logp(WsLevel.FINER,
    		                  CLASSNAME,
    		                  "getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
    		                  "Exit: retVal=null");
    		            
    			 return null;
    		 }

    
    		// Without getDisplayMetricsOnly, every column of the view is selected.
    		String selectColumnStatement = "*";
    		// Get a select column statement if only the Display Metrics are requested
    		if (getDisplayMetricsOnly)
    			selectColumnStatement = getSelectColumnStatement(versionID, displayMetricColumnNameArray, modelSchema+"."+mcView);    
    
    		StringBuilder tmpSQLBuff = new StringBuilder();
    		try {
    
    			// Create the statement
    			Statement stmt = this.getConnection().createStatement();
    
    			/*
    			 * Get the where clause portion for the filter spec, and refresh the fine-grained security indicators
    			 */
    			boolean whereClausePresent = false;
    			boolean filterInputsPresent = false;
    			String filterInputs = null;
    			InstanceFilterHelper filterHelper = new InstanceFilterHelper();
    
    			// The returned text is placed directly after FROM, in place of schema.view, so it
    			// must start with the table references and may carry its own WHERE clause.
    			filterInputs = filterHelper.buildWhereClause(filterArray, modelID, mcID, versionID, this.getConnection(),
    					modelSchema, mcView);
    
    			// Both flags are refreshed here, before the query runs, so they hold even when
    			// executeQuery fails. Calls that return early (version -1, missing model or view)
    			// leave the values from the previous call on this object.
    			fineGrainedSecurityActive = filterHelper.isFineGrainedSecurityActive();
    
    			fineGrainedSecurityDisplayIndication = filterHelper.isFineGrainedSecurityDisplayIndication();
    
    			String where = null;
    
    			// append the filter inputs to the tmpSQLBuff after SELECT+selectColumnStatement+FROM
    			if (filterInputs != null && filterInputs.trim().length() > 0) {
    				filterInputsPresent = true;
    			// This is a plain, case-sensitive substring test. It decides whether the instance
    			// condition below is joined with AND or opens a new WHERE, so the helper must emit
    			// "WHERE" in upper case.
    			if (filterInputs.contains("WHERE"))
    				whereClausePresent = true;
    			}
    

    			// Without filter text, the query reads the model's view directly, with no WHERE
    			// clause.
    			if (filterInputsPresent)
    				tmpSQLBuff.append("SELECT " + selectColumnStatement + " FROM " +filterInputs);			
			else
				tmpSQLBuff.append("SELECT " + selectColumnStatement + " FROM " + modelSchema+"."+mcView);

    
    
    			// -1 means all instances. Any other id is appended as a numeric MCIID condition on
    			// the view.
    			if (instanceID != -1) {
    				if (whereClausePresent)
    					tmpSQLBuff.append(" AND " +  modelSchema+"."+mcView+".MCIID=" + instanceID);
    				else
    					tmpSQLBuff.append(" WHERE " + modelSchema+"."+mcView+".MCIID=" + instanceID);
    			}
    
      
      // Order by version descending so the most recent record comes first
      if (versionID == 0)
    	  tmpSQLBuff.append(" ORDER BY " + modelSchema+"."+mcView+".VERSION DESC");
    
    			if (logger.isLoggable(WsLevel.FINER))
    				logger.logp(
    						WsLevel.FINER,
    						CLASSNAME,
    						"getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
    						"Instance SQL: " + tmpSQLBuff.toString());
    
    			ResultSet tmpResultSet;
    			// The Statement and its ResultSet are left open and returned. The caller owns
    			// closing them.
    			tmpResultSet = stmt.executeQuery(tmpSQLBuff.toString());
    			if (logger.isLoggable(WsLevel.FINER))
    				logger.logp(
    						WsLevel.FINER,
    						CLASSNAME,
    						"getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
    						tmpSQLBuff.toString());
    			retVal = tmpResultSet;
    			
    			
    		} catch (SQLException t ) {
    			if (logger.isLoggable(WsLevel.SEVERE))
    				logger.logp(
    						WsLevel.FINER,
    						CLASSNAME,
    						"getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
    						"Instance SQL in Error: " + tmpSQLBuff.toString());

    			FFDCFilter
    			.processException(
    					t,
    					this.getClass().getName(),
    					"0008",
    					this,
    					new Object[] { modelID, mcID, Long.valueOf(versionID), Long.valueOf(instanceID),
    							filterArray, Boolean.valueOf(getDisplayMetricsOnly),
    							displayMetricColumnNameArray });
    			throw new DataAccessException(t);
    		}
    	}

    if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(
    				WsLevel.FINER,
    				CLASSNAME,
    				"getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
    				"Exit");

    	return retVal;
      } catch (MetaModelPersistenceException t) {
           if (logger.isLoggable(Level.SEVERE))
           {
              logger.logp(Level.SEVERE,
                    CLASSNAME,
                    "getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
                    com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"),t);
           }
           
           FFDCFilter.processException(t,
                 CLASSNAME+"."+
                 "getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
                 "1431", this,
                 new Object[] {modelID, mcID, Long.valueOf(versionID),Long.valueOf(instanceID),filterArray,Boolean.valueOf(getDisplayMetricsOnly),displayMetricColumnNameArray});
           
           throw new DataAccessException(t);
        }
    }
   
}
