package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * Reads monitor model and context data through named queries from QueryLoader. Every public method
 * takes its own connection and releases it in a finally block, so it is released even when a query
 * throws. fDBType and fSchema go with every query name.
 */
public class RepositoryAccess {

	private int fDBType = 0;
	private String fSchema;
	private DatabaseEngine fDBEngine = null;

    /**
     * The caller owns conn; this method neither opens nor closes it. Only the first row is read.
     * Returns null when the model has no row.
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
		// Query parameters are keyed by position, starting at 0.
		map.put(new Integer(0), new Long(omId));
		
		LoadableQuery getFullyQualifiedName = QueryLoader.createLoadableQuery("getFullyQualifiedName", fDBType, fSchema , map);
					
		r = fDBEngine.executeStmt(conn, getFullyQualifiedName);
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
     * Returns one ProcessInfo per row of getHistoricalMC, each with its full block tree. Returns
     * an empty list, never null, when there are no rows.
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
	    	
	    	// This runs on the connection opened above, so the lookup is not charged a second
	    	// connection.
	    	String fqName = getFullyQualifidName(conn, omId);
	    	if(fqName != null)
    		{
    			// the root model name is the part before the first dot
    			int p = fqName.indexOf("."); //$NON-NLS-1$
    			if(p != -1)
    			{
    				// For example, "A.B.C" gives the root name "A". A name with no dot is its own
    				// root.
    				rootOMName = fqName.substring(0, p);
    			}
    			else
    			{
    				rootOMName = fqName;
    			}
    		}
	    		
			// Parameter 0 is the fully qualified name with "%" appended, e.g. "A.B.C" becomes
			// "A.B.C%".
			map.put(new Integer(0), fqName + "%"); //$NON-NLS-1$
			
			LoadableQuery getHistoricalMC = QueryLoader.createLoadableQuery("getHistoricalMC", fDBType, fSchema , map); //$NON-NLS-1$		
			result = fDBEngine.executeStmt(conn, getHistoricalMC);
			while(result.next()){
	    			mcId = result.getLong("MC_S"); //$NON-NLS-1$
				// getProcessInfo takes its own connection while this one is still open, and can
				// add more through its block recursion.
				collection.add(this.getProcessInfo(mcId, rootOMName));
			}
			
			// The guard matters here because the message calls toString on every collected
			// ProcessInfo.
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
	 * Returns the blocks under processMcId, each filled with its own nested blocks. rootOMName is
	 * passed down unchanged to every level. The recursion stops at a context for which
	 * getBlockInfo returns no rows.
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
	    	
			map.put(new Integer(0), new Long(processMcId));
			
			LoadableQuery getBlockInfo = QueryLoader.createLoadableQuery("getBlockInfo", fDBType, fSchema , map); //$NON-NLS-1$
			result = fDBEngine.executeStmt(conn, getBlockInfo);
			while(result.next())
			{
				// blocks may hold nested blocks, so collect them recursively
				ProcessInfo blockInfo = new ProcessInfo(result, rootOMName);
				// Each level opens a connection before the one above it is closed. So blocks
				// nested n levels deep hold n + 1 connections at once, counting this one.
				blockInfo.setBlockInfo(getBlockWithHistorical(blockInfo.getMcId(), rootOMName));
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
	 * This overload also attaches the block tree. The single-argument overload below does not.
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
    			
    		map.put(new Integer(0), new Long(mcId));
    			
    		LoadableQuery getProcessInfo = QueryLoader.createLoadableQuery("getProcessInfo", fDBType, fSchema , map); //$NON-NLS-1$
    		result = fDBEngine.executeStmt(conn, getProcessInfo);
    		if(result.next())
    		{
    			// The row is read into ProcessInfo before the recursive call, which runs its own
    			// queries on other connections.
    			ProcessInfo processInfo = new ProcessInfo(result, rootOMName);
    			// The block lookup uses the same mcId as the process itself, because the process
    			// is the parent of its top-level blocks.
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
    			// With no row, the block lookup is skipped and null is returned.
    			return null;
    		}
    	}
    	finally
		{
			closeConnection(conn);
		}
	}
	
	/**
	 * Same query as the two-argument overload, but with no root name and no block tree.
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
	 * Returns FACTS_TBNAME from the first row, or null when the context has no row.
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
	 * Returns ACTIVITY_HISTORICAL_TBNAME from the first row, or null when the context has no row.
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
	 * The map stays empty because getRootObservationModelIDs takes no parameters.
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
			Map map = new HashMap();

			LoadableQuery getRootOMIds = QueryLoader.createLoadableQuery("getRootObservationModelIDs", fDBType, fSchema , map); //$NON-NLS-1$
			                                                   			
			r = fDBEngine.executeStmt(conn, getRootOMIds);										
			ObservationModelID[] result = null;
			ArrayList list = new ArrayList();
			while(r.next()){
				// Columns are read by position, so the query must return the id first and the name
				// second.
				long id = r.getLong(1);
				String name = r.getString(2);
				list.add(new ObservationModelID(id, name));
			}
			// Always returns an array, of length 0 when there are no rows.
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
	 * Returns the children of modelID as id and name pairs, read by column position like the root
	 * query. Returns an empty array when there are none.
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
	 * Returns contexts as MC_S, MC_NAME and MC_TYPE, read by column name. Returns an empty array
	 * when there are none.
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
	 * Same row mapping as getRootMonitorContextIDs, but using the getProcessMonitorContexts query
	 * keyed by model id.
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
	 * Parameter 0 is the model id and parameter 1 is the flag, boxed as Boolean for the
	 * getMonitoringContextEntities query.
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
	 * Returns an empty array when the context has no matching children.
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

			// The two branches run different queries with different parameter counts. Only the
			// true branch binds the flag as parameter 1.
			if(isMandatory)
			{
				map.put(new Integer(0), new Long(contextId));
				map.put(new Integer(1), new Boolean(isMandatory));
				
				LoadableQuery getMonitoringContextsIsMadatoryTrue = QueryLoader.createLoadableQuery("getMonitoringContextsIsMadatoryTrue", fDBType, fSchema , map); //$NON-NLS-1$
				r = fDBEngine.executeStmt(conn, getMonitoringContextsIsMadatoryTrue);
			}
			else {
				// The false query takes the context id alone.
				map.put(new Integer(0), new Long(contextId));
				
				LoadableQuery getMonitoringContextsIsMadatoryFalse = QueryLoader.createLoadableQuery("getMonitoringContextsIsMadatoryFalse", fDBType, fSchema , map); //$NON-NLS-1$
				r = fDBEngine.executeStmt(conn, getMonitoringContextsIsMadatoryFalse);
			}
			MonitorContextID[] result = null;
			ArrayList list = new ArrayList();
			while(r.next()){
					 	// Both queries must return id, name and type in columns 1 to 3, because
					 	// they are read by position here.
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

}
