package com.ibm.wbimonitor.abxutils;

import com.ibm.wbimonitor.lifecycle.spi.dataaccess.datamart.LifecycleDatamartManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.datamart.LifecycleDatamartManagerFactory;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.websphere.logging.WsLevel;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * We have to refresh Alphablox cubes after data has been replicated.  This class
 * works with ABXCubeRefreshAccess to determin whether or not a cube has been refreshed
 * since the last time data was replicated from WBI_DM to WBI_DMS.
 * 
 *
 */
public class ABXCubeRefresher
{
    private static final String className = ABXCubeRefresher.class.getName();
    protected static Logger logger = Logger.getLogger(className);
    public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2008.";

    
    private static Connection con = null;
	private static LifecycleDatamartManager dataMartManager = null;
    /**
     * Both maps are keyed by modelId_mcid_CUBE_version. This one holds the replication time copied
     * in by markABXRefreshed. All access is through static synchronized methods, so the class lock
     * guards both maps.
     */
    private static HashMap abxLastUpdatedHashMap    = new HashMap();
    /**
     * Last replication time seen by isABXStale for each key. markABXRefreshed copies from here.
     */
    private static HashMap lastReplicatedHashMap    = new HashMap();
	
	/**
	 * Not instantiable; all methods are static
	 */
	private ABXCubeRefresher () 
	{ }
	
	/**
	 * Same as isABXStale(modelId, mcid, version), but remembers the given
	 * JDBC connection for the database access.
	 * @param modelId
	 * @param mcid
	 * @param version
	 * @param con
	 * @return true if the cube is stale
	 * @throws SQLException
	 */
	static public synchronized boolean isABXStale(String modelId, String mcid, long version, Connection con) 
	throws SQLException
	{
		// Stored in a static field only for the duration of this call.
		ABXCubeRefresher.con = con; 
		try {
			boolean abxStale = isABXStale(modelId, mcid, version);
			return abxStale;
		} finally {
			ABXCubeRefresher.con = null;
		}
	}

	/**
	 * Checks to see if a given alpha blox cube is stale, i.e. whether data has been
	 * replicated since the cube was last marked as refreshed.
	 * @param modelId String : alphabet characters and numbers
	 * @param mcid String : alphabet characters and numbers
	 * @param version long : a long number
	 * @return true if the cube is stale or its state is unknown
	 * @throws SQLException
	 */
	static public synchronized boolean isABXStale(String modelId, String mcid, long version) 
	throws SQLException
	{
		String methodName = "isABXStale(" + modelId + ", " + mcid + ", " + version + ")";
		 if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className, methodName, "Entry");
		 
		 // Every early exit below reports stale. Unknown state is treated as needing a refresh.
		 boolean isStale = true;

		 // currentTimeLessOneSecondString is the key of the cube in the hashmaps
		 Timestamp tsLastReplicated = null;
		 String currentTimeLessOneSecondString = null;
		 String abxRefreshTimestampString = null;
		 
		 ABXCubeRefreshAccess abxcubeaccess = null;
		 
		 if(con == null)
			 abxcubeaccess = new ABXCubeRefreshAccess();
		 else // re-use the JDBC connection
		 {
			 abxcubeaccess = new ABXCubeRefreshAccess(ABXCubeRefresher.con);
		 }
		 
		 Long lastReplicatedLong = null;
		 // check to see when the replication last ran
		 try 
		 {
			 lastReplicatedLong = abxcubeaccess.getLastReplicationByModelMonitorContextAndVersion(modelId, mcid, version);
			 
			 if (lastReplicatedLong != null)
			 {
				 tsLastReplicated = new Timestamp(lastReplicatedLong);
	 			 // Example: model "M1", context "MC", version 3 gives "M1_MC_CUBE_3". This must
	 			 // match the key built in markABXRefreshed.
	 			 currentTimeLessOneSecondString = modelId + "_" + mcid + "_CUBE_" + version;
			 }
		 }
		 catch (SQLException sqle)
		 {
			 // Lookup failures are only logged at FINER. The finally block then reports the cube
			 // as stale.
			 if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, className, methodName, "Error retrieving the last replication date");
		 }
	    catch (DataAccessException dae)
	    {
			 if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, className, methodName, "Error retrieving the last replication date");
	    }
	    finally
	    {
	    	if (abxcubeaccess != null)
	    		abxcubeaccess.closeConnection();
	    	
	    	// Returning from finally makes the method report stale whenever no replication time
	    	// was obtained, whatever the cause.
	    	if (lastReplicatedLong == null)
	    		return true;
	    }
	    
		 
		 // check to see when the Alpha Blox cubes were last updated.
		 Timestamp tsAbxLastUpdated = null;
		 if (currentTimeLessOneSecondString == null)
			 return true;
         tsAbxLastUpdated = (Timestamp)abxLastUpdatedHashMap.get(currentTimeLessOneSecondString);
         
         if (tsLastReplicated == null)
        	 return true;
         
         if (tsAbxLastUpdated == null)
         {
        	 // Never marked refreshed. The replication time is recorded so a following
        	 // markABXRefreshed has a value to copy.
        	 lastReplicatedHashMap.put(currentTimeLessOneSecondString, tsLastReplicated);
        	 return true;
         }
         
         int compareTime = tsLastReplicated.compareTo(tsAbxLastUpdated);
         if (logger.isLoggable(WsLevel.FINER)) {
  			logger.logp(WsLevel.FINER, className, methodName, "Doing timestamp comparison to see if replication has occurred since last refresh.  tsLastReplicated=" + tsLastReplicated + " tsAbxLastUpdated=" + tsAbxLastUpdated);        	 
         }
  		 // Replication at or before the refresh mark means not stale. Example: mark 1000 ms and
  		 // replication 1000 ms gives 0, so not stale; a later replication at 2000 ms is stale.
  		 if (compareTime <= 0)
		 {
 			if (logger.isLoggable(WsLevel.FINER))
 				logger.logp(WsLevel.FINER, className, methodName, "Alphablox cube is not stale");
 			
 			isStale = false;
		 }
		 else
		 {
			 if (logger.isLoggable(WsLevel.FINER))
				 logger.logp(WsLevel.FINER, className, methodName, "Alphablox cube is stale.");

			 // Remembers the newer time so that the next markABXRefreshed covers this replication.
			 lastReplicatedHashMap.put(currentTimeLessOneSecondString, tsLastReplicated);
		 }
		 
		 if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className, methodName, "Exit: Returned: " + isStale);

		return isStale;
	}
	
	/**
	 * Marks a cube as being refreshed.  The last replicated timestamp seen for
	 * the cube is put in a hashmap.
	 * @param modelId String
	 * @param mcid String
	 * @param version long
	 * @throws SQLException
	 */
	static public synchronized void markABXRefreshed(String modelId, String mcid, long version)  
	throws SQLException
	{
		String methodName = "markABXRefreshed(" + modelId + ", " + mcid + ", " + version + ")";
		 if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className, methodName, "Entry");

        // Copies the replication time last seen by isABXStale, not the current time. If isABXStale
        // has not recorded one for this key, nothing is marked. Call isABXStale, then refresh,
        // then mark.
        Timestamp tsCurrent = (Timestamp)lastReplicatedHashMap.get(modelId + "_" + mcid + "_CUBE_" + version);

        if (tsCurrent != null)
        {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, className, methodName, "Adding cube and last replicated timestamp to hashmap: " + modelId + "_" + mcid + "_CUBE_" + version + ", " + tsCurrent);

				abxLastUpdatedHashMap.put(modelId + "_" + mcid + "_CUBE_" + version, tsCurrent);
       }
		 
		 if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className, methodName, "Exit");
	}

	/**
	 * Checks to see if the specified fact table has been modified since it was last refreshed.
	 * If it has, uses timestamp comparison to determine if the Alphablox cube is stale.
	 * 
	 * For each calling instance of this method, the fact table name is stored that way the method can be used for more
	 * than one fact table.
	 * 
	 * @param factTableName The fact table whose staleness is being checked.
	 * @return <code>true</code> if the cube is stale; <code>false</code> if the cube is fresh.
	 * @throws SQLException
	 */
	static public synchronized boolean isABXStale(String factTableName)
		throws SQLException
	{
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "ABXCubeRefresher", "isABXStale(String factTableName = " + factTableName + ")", "Method Started");
		}	
	
		boolean retVal = true;
		Timestamp tsLastReplicated = null;
		
		
		if (dataMartManager == null) {
			try {
				dataMartManager = LifecycleDatamartManagerFactory.getInstance();
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, "ABXCubeRefresher", "isABXStale(String factTableName = " + factTableName + ")", "Got the dataMartManager");
				}		
			} catch (NamingException e) {
				FFDCFilter.processException(e, "com.ibm.wbimonitor.abxutils.ABXCubeRefresher.isABXStale", "110");
				throw new SQLException(e.getMessage());			
			}
		}
		
		dataMartManager.connect();
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, "ABXCubeRefresher", "isABXStale(String factTableName = " + factTableName + ")", "Got the connection");
		}		
		try {
			tsLastReplicated = dataMartManager.getLastUpdatedTimestampForCube(factTableName);
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, "ABXCubeRefresher", "isABXStale(String factTableName = " + factTableName + ")", "Got the last replication timestamp");
			}		
			
		
		} catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.abxutils.ABXCubeRefresher.isABXStale", "126");
			throw e;
		} finally {
			dataMartManager.disconnect();		
			
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, "ABXCubeRefresher", "isABXStale(String factTableName = " + factTableName + ")", "Closed the connection");
			}		
		}
		 

		Timestamp tsAbxLastUpdated = (Timestamp) abxLastUpdatedHashMap.get(factTableName);

		if (tsLastReplicated == null) {
			retVal = true;
				
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, "ABXCubeRefresher", "isABXStale(String factTableName = " + factTableName + ")", "tsLastReplicated is null");
			}		
			
		} else if (tsAbxLastUpdated == null) {
			retVal = true;
			
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, "ABXCubeRefresher", "isABXStale(String factTableName = " + factTableName + ")", "tsAbxLastUpdated is null");
			}	
			
			lastReplicatedHashMap.put(factTableName, tsLastReplicated);	
		} else {
			int iCompareResult = tsLastReplicated.compareTo(tsAbxLastUpdated);

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, "ABXCubeRefresher", "isABXStale(String factTableName = " + factTableName + ")", "Doing timestamp comparison to see if replication has occurred since last refresh.  tsLastReplicated=" + tsLastReplicated + " tsAbxLastUpdated=" + tsAbxLastUpdated);
			}	

			if (iCompareResult <= 0) {
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, "ABXCubeRefresher", "isABXStale(String factTableName = " + factTableName + ")", "Alphablox cube is not stale");
				}	
				
				retVal = false;	
				
			} else {
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, "ABXCubeRefresher", "isABXStale(String factTableName = " + factTableName + ")", "Alphablox cube is stale");
				}	
				
				retVal = true;
				lastReplicatedHashMap.put(factTableName, tsLastReplicated);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "ABXCubeRefresher", "isABXStale(String factTableName = " + factTableName + ") returned value is " + retVal, "Method Ended");
		}						
		return retVal;
	}

	/**
	 * Sets the "last updated" timestamp of the cube to the last replication timestamp seen by isABXStale.
	 * It must be called for each fact table the ABXCubeRefresher has been called for. 
	 * 
	 * @param factTableName The fact table that has been updated.
	 * @throws SQLException
	 */
	static public synchronized void markABXRefreshed(String factTableName) throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "ABXCubeRefresher", "markABXRefreshed(String factTableName = " + factTableName + ")", "Method Started");
		}	

		Timestamp tsLastReplicated = (Timestamp) lastReplicatedHashMap.get(factTableName);

		if (tsLastReplicated!=null) {
			abxLastUpdatedHashMap.put(factTableName, tsLastReplicated);
		}
		
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "ABXCubeRefresher", "markABXRefreshed(String factTableName = " + factTableName + ")", "Method Ended");
		}
	}
}
