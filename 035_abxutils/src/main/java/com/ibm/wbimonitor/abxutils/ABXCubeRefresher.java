package com.ibm.wbimonitor.abxutils;

import com.ibm.wbimonitor.lifecycle.spi.dataaccess.datamart.LifecycleDatamartManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.datamart.LifecycleDatamartManagerFactory;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Tracks whether the Alphablox cube built on a fact table is stale compared to the last replication.
 */
public class ABXCubeRefresher
{
    public static final String COPYRIGHT   = "(C) Copyright Example Vendor 2005, 2006.";
	/** Standard class name for logging.  */
	protected static Logger logger = Logger.getLogger(ABXCubeRefresher.class.getName());

	private static LifecycleDatamartManager dataMartManager = null;
	
	/** A map of abxLastUpdated timestamps keyed by fact table name */
	private static HashMap abxLastUpdatedHashMap = new HashMap();
	
	/** A map of lastReplicated timestamps keyed by fact table name */
	private static HashMap lastReplicatedHashMap = new HashMap();
	
	

	/**
	 * Default no-parm constructor.
	 * 
	 */
	private ABXCubeRefresher()
	{
		super();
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
