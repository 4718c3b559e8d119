package com.ibm.wbimonitor.repository;
import com.ibm.wbimonitor.repository.beans.DecisionChoice;
import com.ibm.wbimonitor.repository.beans.MetricID;
import com.ibm.wbimonitor.repository.beans.OMVersionID;
import com.ibm.wbimonitor.repository.beans.ObservationModelVersionBean;
import com.ibm.wbimonitor.repository.beans.SubjectAreaId;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * Reads monitor repository data through named loadable queries. Each public method opens its own
 * connection and closes it in a finally block, so no connection is held between calls. fDBType and
 * fSchema go with every query name to QueryLoader.createLoadableQuery, so both must be set before
 * any method runs.
 */
public class RepositoryAccess{
    private int fDBType = 0;
    private String fSchema;

    private DatabaseEngine fDBEngine = null;

    /**
     * Returns the metrics of a monitoring context that GetMetricIDS marks as visible. An empty
     * result gives a zero-length array, never null.
     */
    public MetricID[] getVisibleMetrics(long contextId)throws java.sql.SQLException
    {
    	if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess", "getVisibleMetrics(long contextId = "
							+ contextId + ")", "Method Started");		
		}
    	
    	// con stays null if getConnection throws, and that null is still passed to closeConnection
    	// in the finally block.
    	Connection con = null;
        try
        {    	        
            con = getConnection();
            Map map = new HashMap();
            map.put(new Integer(0), new Long(contextId));
            // Position 1 is the only difference from getHiddenMetrics. Both run GetMetricIDS, and
            // false selects the visible set.
            map.put(new Integer(1), new Boolean(false));
            LoadableQuery loadQuery = QueryLoader.createLoadableQuery("GetMetricIDS", fDBType, fSchema, map);
            ResultSet rs = fDBEngine.executeStmt(con, loadQuery);
            DecisionChoice [] choices = null;
            ArrayList list = new ArrayList();
            while(rs.next()){               
                long id = rs.getLong(1);
                String name = rs.getString(2);
                // The cast keeps only the low 8 bits of the column value. Values from -128 to 127
                // pass unchanged, but 300 becomes 44 (300 - 256). A SQL NULL in this column reads
                // as 0.
                byte type = (byte) rs.getInt(3);
                MetricID mid = new MetricID(id,name,type); 
                list.add(mid);                          
            }
                                   
            // Converts the collected rows to a typed array in query order. The array has exactly
            // one slot per row read.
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
            // Runs on the normal return and when the query or row reading throws, so the
            // connection is released on every path.
            closeConnection(con);
        }
    	
    }
    
    /**
     * Same query and row mapping as getVisibleMetrics, but for the metrics marked hidden. An empty
     * result gives a zero-length array.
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
            // true here is what separates this call from getVisibleMetrics, which runs the same
            // query with false.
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
     * Returns the metrics found by getKPIMetrics for one KPI context, one MetricID per row in
     * query order. An empty result gives a zero-length array.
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
     * Like getKPIMetrics, but runs getNumericKPIMetrics. The columns are read the same way: id,
     * name, then a type narrowed to a byte.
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
     * Looks up the row labelled "Lower Limit" for the KPI and returns it as a MetricID, or null if
     * none exists.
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
            // Query parameters are keyed by position from 0. For queryKPIInfo the label goes at 0
            // and the KPI id at 1. Swapping the keys binds a String where a number is expected.
            // The label is passed as written, so changing its wording changes which row, if any,
            // the query finds.
            map.put(new Integer(0), targetName);
            Long kpiContextId = new Long(kpiId);
            map.put(new Integer(1), kpiContextId);
            LoadableQuery loadQuery = QueryLoader.createLoadableQuery("queryKPIInfo", fDBType, fSchema, map);
            ResultSet rs = fDBEngine.executeStmt(con, loadQuery);
            DecisionChoice [] choices = null;
            // Only the first row is used. Any further rows are ignored, so their order decides the
            // result when the label matches more than one row.
            if(rs.next()){               
                long kpiContextId1 = rs.getLong(1);
                String lowerLimitLabel = rs.getString(2);
                byte choiceEnum =(byte) rs.getInt(3) ;
                // The id comes from the row, not from kpiId, so the returned MetricID can carry a
                // different id than the one passed in.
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
            // No matching row gives null rather than an exception, and callers must check for it.
            return null;                 
        }
        finally
        {
            closeConnection(con);
        }
    }
    
    /**
     * Same lookup as getKPILowerLimit with the label "Upper Limit". It also returns null when no
     * row matches.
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
     * Same lookup as getKPILowerLimit with the label "Target". It also returns null when no row
     * matches.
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
     * Same lookup as getKPILowerLimit with the label "Target Lower Margin". It returns null when
     * no row matches.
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
     * Same lookup as getKPILowerLimit with the label "Target Upper Margin". It returns null when
     * no row matches.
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
     * Returns the version ids of one observation model, read by column position: id first, version
     * second. An empty result gives a zero-length array.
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
     * Returns the id and name of every subject area the query finds. An empty repository gives a
     * zero-length array.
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
            
            // The SubjectAreas query is run with no parameters, so the map stays empty.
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
     * This overload looks a model up by its string uid and returns an ArrayList of
     * ObservationModelVersionBean instead of an array. An empty result gives an empty list, never
     * null.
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
            map.put(new Integer(0), omUid);
            ResultSet rs = null;
            LoadableQuery loadQuery = QueryLoader.createLoadableQuery("getObservationModelVersionsByName", fDBType, fSchema, map);
            rs = fDBEngine.executeStmt(con, loadQuery);
            while(rs.next()){        
                // Columns are read by name here, not by position, so the query must keep these
                // column labels. DEPLOYED_TIME is taken as a String, not a timestamp type.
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
     * Returns an ArrayList of DecisionChoice, one per row of getDecisionChoices for the given id,
     * in query order.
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
            map.put(new Integer(0), new Long(kpiId));
            LoadableQuery loadQuery = QueryLoader.createLoadableQuery("getDecisionChoices", fDBType, fSchema, map);
            rs = fDBEngine.executeStmt(con, loadQuery);
            while(rs.next()){        
                // The two "N/A" arguments are fixed text and are not read from the row. IS_CHOICE
                // and IS_INCLUSIVE_DECISION are narrowed to a byte, so only their low 8 bits are
                // kept.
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
     * Reports whether checkSubjectArea returns at least one row for the id.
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
            lookupKeys.put(new Integer(0), new Long(subjectAreaId));
            LoadableQuery loadableQuery = QueryLoader.createLoadableQuery(
                "checkSubjectArea", fDBType, fSchema, lookupKeys);
            ResultSet resultSet = fDBEngine.executeStmt(connection,
                loadableQuery);
            
            // Only the presence of a row matters here. No column is read, and one row or many both
            // give true.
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
}
