package com.ibm.wbimonitor.abxutils;

import com.ibm.wbimonitor.persistence.DmsMetadata;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/** 
 * Reads the last replication time of a model's monitor context
 * from the DMS metadata.
 */
public class ABXCubeRefreshAccess extends BaseAccess
{
    private static final String className = ABXCubeRefreshAccess.class.getName();
    protected static Logger logger = Logger.getLogger(className);
    public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2008.";

    /**
     * Default constructor
     * @throws SQLException
     */
    public ABXCubeRefreshAccess() throws SQLException
    {
    }

    /**
     * This constructor uses the JDBC connection passed in to it.  This may be
     * desired version of the constructor when you have already opened a 
     * JDBC connection and want to use it rather than cause the construction
     * of a whole new connection.
     * @throws SQLException
     */
    public ABXCubeRefreshAccess(Connection con) throws SQLException
    {
        super(con);
    }


	/**
	 * @param modelId
	 * @param mcid
	 * @param version 0 for all versions of the model
	 * @return the last replication time, or null if none is known
	 */
	public Long getLastReplicationByModelMonitorContextAndVersion(String modelId, String mcid, long version)
			throws SQLException, DataAccessException
	{
		String methodName = "getLastReplicationByModelMonitorContextAndVersion(" + modelId + ", " + mcid + ", " + version + ")";
		 if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className, methodName, "Entry");
		 
        Long returnTimestamp = null;

		if (version == 0)
		{
			 if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, className, methodName, "Retrieving cross version metadata for model " + modelId + ".");

			try
			{
				// Retrieve all metadata for this model, find the max last replicated
				// time for the monitor context passed into this method.
				List dmsMetadata = this.monrepos.getDmsMetadataByModelId(modelId);
				// Starts at 0 so any positive completion time replaces it; 0 also serves as "no
				// match", turned into null below.
				returnTimestamp = new Long(0);
				for (int i = 0; i < dmsMetadata.size(); i++)
				{
					DmsMetadata metadata = (DmsMetadata)dmsMetadata.get(i);
					// Monitor context IDs are matched case-insensitively.
					if (metadata.getMCId().equalsIgnoreCase(mcid))
					{
						Long lastReplicatedLong = metadata.getLastTimeCmpltd();
						// Compared numerically after unboxing. On a tie the value seen first is
						// kept, which is the same number.
						if (lastReplicatedLong != null && lastReplicatedLong > returnTimestamp)
						{
							if (logger.isLoggable(WsLevel.FINER))
								logger.logp(WsLevel.FINER, className, methodName, "Updating most recent replicate date with " + lastReplicatedLong);
							
							returnTimestamp = lastReplicatedLong;
						}
					}
				}
				
				// 0 means no row matched, or no matching row had a time above 0. Callers get null
				// rather than 0, e.g. a model with no rows for this context returns null.
				if (returnTimestamp.longValue() == 0)
				{
					returnTimestamp = null;
				}
			}
			catch (PersistenceException pe)
			{
				if (logger.isLoggable(Level.SEVERE))
				{
					logger.logp(Level.SEVERE, "ABXCubeRefreshAcces", "getLastReplicationByModelMonitorContextAndVersion", "Error retrieving data from the database", pe);
				}
        		
        		FFDCFilter.processException(pe,"ABXCubeRefreshAcces.Error retrieving data from the database","60",this);
    			// Only PersistenceException is wrapped. It is logged and reported to FFDC first.
    			throw new DataAccessException(pe);
			}
		}
		else
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, className, methodName, "Retrieving single version metadata for model " + modelId + " version " + version + ".");

			try
			{
				// Retrieve all metadata for this model and version, find the last replicated
				// time for the monitor context passed into this method.
				List dmsMetadata = this.monrepos.getDmsMetadataByModelIdAndVersion(modelId, version);
				// Unlike the cross-version branch, this takes no maximum. If several rows match,
				// the one last in list order wins.
				for (int i = 0; i < dmsMetadata.size(); i++)
				{
					DmsMetadata metadata = (DmsMetadata)dmsMetadata.get(i);
					if (metadata.getMCId().equalsIgnoreCase(mcid))
					{
						// Can be null if the matching row holds no time. The caller treats null as
						// "unknown".
						returnTimestamp = metadata.getLastTimeCmpltd();
					}
				}
			}
			catch (PersistenceException pe)
			{
				if (logger.isLoggable(Level.SEVERE))
				{
					logger.logp(Level.SEVERE, "ABXCubeRefreshAcces", "getLastReplicationByModelMonitorContextAndVersion", "Error retrieving data from the database", pe);
				}
        		
        		FFDCFilter.processException(pe,"ABXCubeRefreshAcces.getLastReplicationByModelMonitorContextAndVersion","105",this);
    			throw new DataAccessException(pe);
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className, methodName, "Exit: Returned: " + returnTimestamp);
		
		return returnTimestamp;
	}

}
