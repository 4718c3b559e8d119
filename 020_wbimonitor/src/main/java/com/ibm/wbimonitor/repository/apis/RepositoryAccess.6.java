package com.ibm.wbimonitor.repository.apis;
import com.ibm.wbimonitor.persistence.MetaMeasure;
import com.ibm.wbimonitor.persistence.MetaMonitorContext;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.HorribleTomHackForLackOfForeignKeys;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.wbimonitor.util.ProfileUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RepositoryAccess extends BaseAccess {
	private static final String CLASSNAME = RepositoryAccess.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME);



	/**
	 * @return - a HashMap which contains the childMC id as key and the List of child instance ids as value
	 */
	public HashMap<String, List<Long>> getChildInstanceData(String modelID, String mcID,
			long versionID, long parentInstanceID) throws DataAccessException {
        if(logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, CLASSNAME, "getChildInstanceData(String modelID,	String mcID, long versionID, long instanceID)", "Entry: modelID=" + modelID + " mcID=" + mcID +
                    " versionID=" + versionID + " parentInstanceID=" + parentInstanceID);
        }

    	HashMap<String, List<Long>> childInstanceListMap = new HashMap<String, List<Long>>();

        try {
            // A versionID of -1 skips every lookup and query, and the method returns an empty map.
            if (versionID != -1) {
                List<MetaMonitorContext> childMC = null;
                String schemaName = null;

        		// The model version is looked up with the id returned by uncorruptedModelId, not
        		// with modelID as passed in.
        		String corruptedModelId = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelID);
                ModelVersion modelVersion = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion( new ModelVersionId(corruptedModelId, versionID) );
                // A missing model version is treated as "no data" rather than as an error. The
                // caller gets an empty map.
                if (modelVersion == null) {
                    // no instance data exists for the given model version
                	//return an empty map
                    return childInstanceListMap;
                } else {
                    schemaName = modelVersion.getSchemaName();
                }

                // The children are fetched by mcID and versionID. The modelID takes part only in
                // the schema lookup above.
                childMC = monrepos.getMetaMonitoringContextChildrenByIdAndVersion(mcID, versionID);

                PreparedStatement getInstanceDataStmt = null;
                ResultSet results = null;
                try {
                    Connection conn = getConnection();

                    for(int i=0;i<childMC.size(); i++) {

                        MetaMonitorContext mc = childMC.get(i);
                        String childMcViewName = mc.getViewName();

                        List<Long> childInstanceList = new ArrayList<Long>();
                        StringBuilder getInstanceDataSQL =  new StringBuilder("SELECT MCIID FROM ")
                                .append(schemaName)
                                .append(".")
                                .append(childMcViewName)
                                .append(" WHERE PARENT_MCIID=? ORDER BY MCIID ASC");
                        if(logger.isLoggable(WsLevel.FINER)) {
                        	logger.logp(
                                    WsLevel.FINER,
                                    CLASSNAME,
                                    "getChildInstanceData(String modelID,	String mcID, long versionID, long instanceID)",
                                    "Getting child instances for a single parent instance: SQL="
                                            + getInstanceDataSQL.toString());
                        }
                        getInstanceDataStmt = conn.prepareStatement(getInstanceDataSQL
                                .toString());
                        getInstanceDataStmt.setLong(1, parentInstanceID);

                        results = getInstanceDataStmt.executeQuery();

                        while (results.next()) {
                            childInstanceList.add(results.getLong("MCIID"));
                        }
                        // Every child MC gets a key, even one with no instances, which maps to an
                        // empty list. If two child MCs share an id, the later one replaces the
                        // earlier one.
                        childInstanceListMap.put(mc.getMCId(), childInstanceList);

                        // Both are closed on every pass because the variables are reassigned on
                        // the next pass. The finally block only sees the last pair.
                        results.close();
                        getInstanceDataStmt.close();
                    }



                } catch (SQLException e) {
                    // An SQLException is wrapped in a DataAccessException without a SEVERE log
                    // entry. The outer catches handle only PersistenceException and
                    // MetaModelPersistenceException.
                    FFDCFilter.processException(
                            e,
                            this.getClass().getName(),
                            "0010",
                            this,
                            new Object[] { modelID, mcID, versionID, parentInstanceID });
                    throw new DataAccessException(e);
                } finally {
                    if(logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(
                                WsLevel.FINER,
                                CLASSNAME,
                                "getChildInstanceData(String modelID,	String mcID, long versionID, long instanceID)",
                                "Getting child instances for a single parent instance. Closing the resultSet and the statement.");
                    }
                    if (results != null) {
                        try {
                            results.close();
                        } catch (SQLException e) {
                            FFDCFilter.processException(
                                    e,
                                    "com.ibm.wbimonitor.repository.RepositoryAccess.getInstanceData",
                                    "2529", this, new Object[]{modelID, mcID,
                                            versionID, parentInstanceID});
                        }
                    }
                    if (getInstanceDataStmt != null) {
                        try {
                            getInstanceDataStmt.close();
                        } catch (SQLException e) {
                            FFDCFilter.processException(
                                                e,
                                                "com.ibm.wbimonitor.repository.RepositoryAccess.getInstanceData",
                                                 "0011",
                                                 this, new Object[]{modelID, mcID,
                                                         versionID, parentInstanceID});
                        }
                     }
                }
            } //end of if (versionID != -1)

	        // The exit trace is written only on a normal return, not when an exception is thrown.
	        if(logger.isLoggable(WsLevel.FINER)) {
	        	logger.logp(WsLevel.FINER, CLASSNAME, "getChildInstanceData(String modelID,	String mcID, long versionID, long instanceID)", "Exit");
	        }

	        return childInstanceListMap;

        } catch (PersistenceException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "getChildInstanceData(String modelID,	String mcID, long versionID, long instanceID)",
                    com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
            }

            FFDCFilter.processException(e, CLASSNAME + "." + "getChildInstanceData(String modelID,	String mcID, long versionID, long instanceID)", "1900",
                    this, new Object[] { modelID, mcID, versionID, parentInstanceID });

            throw new DataAccessException(e);
        } catch (MetaModelPersistenceException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "getChildInstanceData(String modelID,	String mcID, long versionID, long instanceID)",
                    com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
            }

            FFDCFilter.processException(e, CLASSNAME + "." + "getChildInstanceData(String modelID,	String mcID, long versionID, long instanceID)", "1900a",
                    this, new Object[] { modelID, mcID, versionID, parentInstanceID });

            throw new DataAccessException(e);
        }
	}
	
	
    /**
     * Fills the caller's childInstances map and returns nothing. Each key is a parent instance id.
     * Each value is an array with one slot per row of childMCViews, in the same order, so slot i
     * holds the children found in the view at childMCViews[i][1]. A slot stays null when that
     * parent has no children in that view. A parent with no children in any view gets no key at
     * all. parentInstanceIDStr must not be null. A flexInstanceVersion of -1 skips the query and
     * leaves the map untouched.
     */
    public void getChildInstanceData(String modelID, String mcID, long flexInstanceVersion, String[][] childMCViews, HashMap<Long, List<Long>[]> childInstances, String parentInstanceIDStr, long versionID) throws DataAccessException {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)", "Entry: modelID="+modelID+" mcID="+mcID+" modelVersion="+flexInstanceVersion+"instanceVer="+versionID); 
        }
        
        if(logger.isLoggable(WsLevel.FINEST)){
            if(childMCViews!=null && childMCViews.length>0){
                for(int i=0;i<childMCViews.length;i++){
                    logger.logp(WsLevel.FINEST, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)", "Child MC ID: "+childMCViews[i][0]+" View Name:"+childMCViews[i][1]); 
                }
            }
            logger.logp(WsLevel.FINEST, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)", "Parent instance IDs: "+parentInstanceIDStr); 
        }
        
        // Both early returns leave childInstances exactly as the caller passed it.
        if(childMCViews==null || childMCViews.length==0){
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)", "Exit: passed-in child MC id array is null or empty. Returning..."); 
            }
            return;
        }
        
        if(parentInstanceIDStr.length()==0){
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)", "Exit: passed-in instance id string is empty. Returning..."); 
            }
            return;
        }
        
        try{
            PreparedStatement childInstanceIDStmt = null;
            ResultSet rs = null;
            if(flexInstanceVersion != -1){
                try{
                	
            		String corruptedModelId = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelID);
                    ModelVersion modelVersion=MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(new ModelVersionId(corruptedModelId, flexInstanceVersion));
                    // An unknown model version returns quietly and adds nothing to childInstances.
                    if(modelVersion==null){
                        if(logger.isLoggable(WsLevel.FINER)){
                            logger.logp(WsLevel.FINER, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)", "Exit: Can not find meta model. Returning..."); 
                        }
                        return;
                    }
                    String schemaName=modelVersion.getSchemaName();
                    List<Long> parentInstanceIDs = parseInstanceIDs(parentInstanceIDStr);
                    
                    Connection conn = getConnection();
                    
                    for(int i=0; i<childMCViews.length; i++){
                        String childMCID=childMCViews[i][0];
                        String childMCViewName=childMCViews[i][1];
                        
                        StringBuilder buf=new StringBuilder();
                        buf.append("SELECT PARENT_MCIID, MCIID"); //select the parent that is present in the parent instance ID set and the child id.
                        buf.append(" FROM ");
                        buf.append(schemaName);
                        buf.append(".");
                        buf.append(childMCViewName);
                        buf.append(" WHERE PARENT_MCIID in (");//parent id should be one of the parent instance ids passed in.
                        // Emits one placeholder per parsed id. For example, "5, 7,,9" parses to
                        // three ids and produces "IN (?,?,?)".
                        for(int j=0; j<parentInstanceIDs.size(); j++){
                            buf.append(j > 0 ? ",?" : "?");
                        }
                        buf.append(")");
                        // Only a flexInstanceVersion of 0 adds the VERSION filter. For any other
                        // value except -1, rows of every version are returned. The same condition
                        // guards the bind at the end, so the placeholder count and the bound
                        // values stay in step.
                        if(flexInstanceVersion==0){
                        	buf.append(" AND VERSION=?");
                        }
                        buf.append(" ORDER BY PARENT_MCIID ASC, MCIID ASC");
                        if(logger.isLoggable(WsLevel.FINER)){
                            logger.logp(WsLevel.FINER, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)", 
                                    "Getting child instances for a group of parent instances: SQL=" + buf.toString());
                        }
                        childInstanceIDStmt = conn.prepareStatement(buf.toString());
                        // Placeholders are bound in SQL order: all parent ids first, then VERSION.
                        // With three parent ids, for example, the ids go to indexes 1 to 3 and
                        // versionID goes to index 4.
                        int paramIndex = 1;
                        for(Long parentID : parentInstanceIDs){
                            childInstanceIDStmt.setLong(paramIndex++, parentID.longValue());
                        }
                        if(flexInstanceVersion==0){
                            childInstanceIDStmt.setLong(paramIndex, versionID);
                        }
                        
                        rs = childInstanceIDStmt.executeQuery();
                        
                        long currParentID;
                        while(rs.next()){
                            currParentID=rs.getLong("PARENT_MCIID"); //parent id
                            
                            long childID=rs.getLong("MCIID"); //child id
                            
                            //Add the child id to the correct list of child ids for a specified parent.
                            if(!childInstances.containsKey(currParentID))
                                childInstances.put(currParentID, new ArrayList[childMCViews.length]);
                            List<Long>childInstanceList[]=childInstances.get(currParentID);
                            if(childInstanceList[i] == null)
                                childInstanceList[i] = new ArrayList<Long>();
                            // Appending at the end keeps each list ascending by MCIID, because the
                            // query orders by PARENT_MCIID and then MCIID.
                            childInstanceList[i].add(childInstanceList[i].size(), Long.valueOf(childID));
                        }
                        rs.close();
                        childInstanceIDStmt.close();
                    }
                } catch(SQLException ex){
                    FFDCFilter.processException(
                            ex,
                            this.getClass().getName(),
                            "0013",
                            this,
                            new Object[] { modelID, mcID, flexInstanceVersion, childMCViews,
                                    childInstances, parentInstanceIDStr, versionID });
                    throw new DataAccessException(ex);
                } finally{
                    if(logger.isLoggable(WsLevel.FINER)){
                        logger.logp(WsLevel.FINER, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)", "Getting child instances for a group of parent instances: closing resultSet and statement"); 
                    }
                    if (rs != null) {
                        try {
                            rs.close();
                        } catch (SQLException e) {
                            FFDCFilter.processException(
                                                e,
                                                 "com.ibm.wbimonitor.repository.RepositoryAccess.getInstanceData",
                                                 "0014", this, new Object[] { modelID, mcID, flexInstanceVersion, childMCViews,
                                                    childInstances, parentInstanceIDStr, versionID });
                        }
                    }
                    if (childInstanceIDStmt != null) {
                        try {
                            childInstanceIDStmt.close();
                        } catch (SQLException e) {
                            FFDCFilter.processException(
                                                e,
                                                 "com.ibm.wbimonitor.repository.RepositoryAccess.getInstanceData",
                                                 "0015", this, new Object[] { modelID, mcID, flexInstanceVersion, childMCViews,
                                                        childInstances, parentInstanceIDStr, versionID });
                        }
                    }
                }
            }//end of if (flexInstanceVersion != -1)
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)",
                        "Exit"); 
            }
            return;
        } catch(MetaModelPersistenceException ex){
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)",
                    com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), ex);
            }
            FFDCFilter.processException(
                    ex,
                    CLASSNAME + "." + "getChildInstanceData(String instanceIDSQLStr)",
                    "0012", this, new Object[] { modelID, mcID, flexInstanceVersion, childMCViews, childInstances, parentInstanceIDStr, versionID });
            throw new DataAccessException(ex);
        } 
    }

    /**
     * Splits on commas, trims each token and drops empty tokens, so "5, 7,,9" gives [5, 7, 9]. A
     * non-numeric token makes Long.valueOf throw NumberFormatException. That exception reaches the
     * caller unwrapped, not as a DataAccessException.
     */
    private static List<Long> parseInstanceIDs(String instanceIDStr) {
        List<Long> ids = new ArrayList<Long>();
        for (String token : instanceIDStr.split(",")) {
            String trimmed = token.trim();
            if (trimmed.length() > 0) {
                ids.add(Long.valueOf(trimmed));
            }
        }
        return ids;
    }
	
    /**
	 * @return the minimum date in the time dimension. may be null when the time dimension is empty.
	 *
	 */
	public String getMinDate() {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getMinDate()", "Entry"); 
        }

		String performanceSchemaName = ProfileUtil.getSchemaQualifier();
		String minDateSQL = "SELECT MIN(SURROGATE_KEY) FROM "+ performanceSchemaName + ".DIM_TIME";
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getMinDate()", minDateSQL);
        }

		Statement minDateStatement = null;
		ResultSet rs = null;
		String minDate = null;
	    try {
	    	Connection conn = getConnection();
	        minDateStatement = conn.createStatement();
	        rs = minDateStatement.executeQuery(minDateSQL);
	        // MIN over an empty table still yields one row holding NULL, so minDate stays null.
	        // The value is read as a string whatever the column type is.
	        if (rs != null && rs.next()) {
	        	minDate = rs.getString(1);
	        }
        	minDateStatement.close();
	    } catch (SQLException e) {
            // The SQLException is not rethrown, so a failed query also returns null. Callers
            // cannot tell an error apart from an empty time dimension.
            FFDCFilter.processException(e, this.getClass().getName(), "0016", this);
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "getMinDate()", null, e);
            }
	    }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getMinDate()", "Exit: retVal=" + minDate);
        }

	    return minDate;
	}


	/**
	 * @return the maximum date in the time dimension. may be null when the time dimension is empty.
	 *
	 */
	public String getMaxDate() {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getMaxDate()", "Entry"); 
        }

		String performanceSchemaName = ProfileUtil.getSchemaQualifier();
		String maxDateSQL = "SELECT MAX(SURROGATE_KEY) FROM "+ performanceSchemaName + ".DIM_TIME";
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getMaxDate()", maxDateSQL);
        }

		Statement maxDateStatement = null;
		ResultSet rs = null;
		String maxDate = null;
	    try {
	    	Connection conn = getConnection();
	        maxDateStatement = conn.createStatement();
	        rs = maxDateStatement.executeQuery(maxDateSQL);
	        // MAX over an empty table yields one NULL row, which leaves maxDate null.
	        if (rs != null && rs.next()) {
	        	maxDate = rs.getString(1);
	        }
	        maxDateStatement.close();
	    } catch (SQLException e) {
            // Errors are swallowed here as well, so null means either an empty dimension or a
            // failed query.
            FFDCFilter.processException(e, this.getClass().getName(), "0017", this);
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "getMaxDate()", null, e);
            }
	    }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getMaxDate()", "Exit: retVal=" + maxDate);
        }

	    return maxDate;
	}

	public String[] getMeasuresIdsForMonitoringContext(
			String monitoringContextId, long version)
			throws DataAccessException {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getMeasuresIdsForMonitoringContext(String mcId, long version)", "Entry: mcId=" + monitoringContextId + " version=" + version);
        }
		String[] measureIds = null;

		try {
			List<MetaMeasure> mmList = monrepos
					.getMetaMeasuresForMonitoringContextAndVersion(
							monitoringContextId, version);
			// Returns null, not an empty array, when the monitoring context has no measures.
			// Otherwise the ids follow the order of the list returned by the repository.
			if (mmList != null && mmList.size() > 0) {
				measureIds = new String[mmList.size()];
				Iterator<MetaMeasure> mmIt = mmList.iterator();
				int ix = 0;
				while (mmIt.hasNext()) {
					MetaMeasure mm = mmIt.next();
					measureIds[ix++] = mm.getMeasureId();
				}
			}

            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, "getMeasuresIdsForMonitoringContext(String mcId, long version)", "Exit");
            }

			return measureIds;
		} catch (PersistenceException e) {
	        if (logger.isLoggable(Level.SEVERE)) {
	            logger.logp(Level.SEVERE, CLASSNAME, "getMeasuresIdsForMonitoringContext(String mcId, long version)",
	                 com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
	        }

	        // Wrapped in DataAccessException after logging, so callers only see
	        // DataAccessException for repository failures.
	        FFDCFilter.processException(e, CLASSNAME + "." + "getMeasuresIdsForMonitoringContext(String mcId, long version)", "2037",
	            this, new Object[] {monitoringContextId, version});

	        throw new DataAccessException(e);
		}
	}

	/**
	 * Always returns a list, which is empty when there are no measures. There is one Properties
	 * entry per list element, in the same order, so positions match the repository list.
	 */
	public List<Properties> getMeasuresInfoListForMonitoringContext(
			String monitoringContextId, long version) throws DataAccessException {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getMeasuresInfoListForMonitoringContext(String mcId, long version)", "Entry: mcId=" + monitoringContextId + " version=" + version);
        }

		List<Properties> measuresInfoList = new ArrayList<Properties>();

		try {
			List<MetaMeasure> mmList = monrepos.getMetaMeasuresForMonitoringContextAndVersion(monitoringContextId, version);
			if (mmList != null && mmList.size() > 0) {

				Iterator<MetaMeasure> mmIt = mmList.iterator();
				while (mmIt.hasNext()) {
					Properties props = new Properties();
					MetaMeasure mm = mmIt.next();
					// A null element still adds an empty Properties object, which keeps the
					// positions aligned with the measure list.
					if (mm != null) {
						props.put("measureId", mm
								.getMeasureId());

						props.put("displayName", mm
								.getDisplayName());

						// Properties is a Hashtable and cannot hold null values, so a missing
						// display name is stored as "".
						if (mm.getAbxDisplayName() == null)
							props.put("abxDisplayName", "");
						else
							props.put("abxDisplayName", mm
									.getAbxDisplayName());

						if (mm.getCognosName() == null)
							props.put("cognosDisplayName", "");
						else
							props.put("cognosDisplayName", mm
									.getCognosName());

						props.put("aggregationType", mm
								.getAggregationType());

						// The optional keys trackingKey, dataType and sourceMetricId are left out
						// entirely when their value is null or blank. Callers must check for their
						// presence rather than expect an empty string.
						if (mm.getTrackingKey() != null && mm.getTrackingKey().trim().length() > 0)
							props.put("trackingKey", mm
									.getTrackingKey());
						
						if (mm.getMeasureDataType() != null && mm.getMeasureDataType().trim().length() > 0)
							props.put("dataType", mm
									.getMeasureDataType());
						
						if (mm.getSourceMetricId() != null && mm.getSourceMetricId().trim().length() > 0)
							props.put("sourceMetricId", mm
									.getSourceMetricId());
					}
					measuresInfoList.add(props);
				}
			}

            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, "getMeasuresInfoListForMonitoringContext(String mcId, long version)", "Exit");
            }

			return measuresInfoList;

		} catch (PersistenceException e) {
	        if (logger.isLoggable(Level.SEVERE)) {
	            logger.logp(Level.SEVERE, CLASSNAME, "getMeasuresInfoListForMonitoringContext(String mcId, long version)",
	                 com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
	        }

	        FFDCFilter.processException(e, CLASSNAME + "." + "getMeasuresInfoListForMonitoringContext(String mcId, long version)", "0018",
	            this, new Object[] {monitoringContextId, version});

	        throw new DataAccessException(e);
		}
	}

}
