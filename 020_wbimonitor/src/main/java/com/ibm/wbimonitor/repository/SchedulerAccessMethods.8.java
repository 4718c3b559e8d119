package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.persistence.DssModelServiceVerConfig;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.beans.ModelConfigBean;
import com.ibm.wbimonitor.repository.beans.ModelServiceConfigBean;
import com.ibm.wbimonitor.repository.beans.ModelVersionServiceConfigBean;
import com.ibm.wbimonitor.repository.exceptions.SchedulerDataAccessException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The class respository access utility class for Scheduler project.
 */
public class SchedulerAccessMethods extends BaseAccess {
    private static final String CLASSNAME = SchedulerAccessMethods.class.getName();
    private static Logger logger = Logger.getLogger(SchedulerAccessMethods.class.getName());

    /**
     * Updates the stale flag of the cubes of one model version.
     * @param modelId
     * @param version
     * @param isStale
     * @param isStaleDate, true to set when data becomes stale; false to set when data becomes fresh
     * @param date
     * @throws SchedulerDataAccessException
     */
	public void updateCubeStaleFlagForVersion(String modelId,
			long version, short isStale, boolean isStaleDate, UTCDate date) throws SchedulerDataAccessException {

        // The level check avoids building the entry message when FINER tracing is off.
        if (logger.isLoggable(WsLevel.FINER)) {
         	logger.logp(WsLevel.FINER, CLASSNAME, "updateCubeStaleFlagForVersion()", 
         			"Entry: modelId=" + modelId + " version=" + version + " isStale=" + isStale + " updateStaleOrFreshTimeStamp=" + isStaleDate);
        }


		try {
			// isStaleDate selects whether date is written as the stale time or as the fresh time.
			this.monrepos.updateStatusFlagForModelVersionCubes(modelId, version, isStale, isStaleDate, date);
		} catch (PersistenceException e) {
        	if (logger.isLoggable(Level.SEVERE)){
        		logger.logp(Level.SEVERE, CLASSNAME, "updateCubeStaleFlagForVersion()", 
        				com.ibm.wbimonitor.scheduler.messages.Messages.getString("DS2501.DATA_ACCESS_EXCEPTION"), e);
        	}
        	final String methodId = "updateCubeStaleFlagForVersion()";
			// The probe id "0044" identifies this catch site in first-failure data, together with
			// the call arguments.
			FFDCFilter.processException(e, CLASSNAME + "." + methodId,
					"0044",this, new Object [] {modelId,version,isStale,isStaleDate,date});

            // The PersistenceException is wrapped so callers only deal with
            // SchedulerDataAccessException.
            throw new SchedulerDataAccessException(e);
		} 

        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, CLASSNAME, "updateCubeStaleFlagForVersion()", "Exit");
		}
	}
	
	/**
	 * This method is used to update the stale flag of all cubes.
	 * @param isStale 0 means the cube data is NOT stale, otherise, they are stale.
	 * @param isStaleDate true means set the stale time, otherwise, set the fresh time.
	 * @param date A UTCDate object specifying the timestamp to use
	 */
    public void updateCubeStaleFlagForAllCubes(short isStale, boolean isStaleDate, UTCDate date) throws SchedulerDataAccessException {

        if (logger.isLoggable(WsLevel.FINER)) {
         	logger.logp(WsLevel.FINER, CLASSNAME, "updateCubeStaleFlagForAllCubes()", 
         			"Entry: isStale=" + isStale + " updateStaleOrFreshTimeStamp=" + isStaleDate);
        }


		try {
			// Applies to every cube regardless of model or version.
			this.monrepos.updateStatusFlagForAllCubes(isStale, isStaleDate, date);
		} catch (PersistenceException e) {
        	if (logger.isLoggable(Level.SEVERE)){
        		logger.logp(Level.SEVERE, CLASSNAME, "updateCubeStaleFlagForAllCubes()", 
        				com.ibm.wbimonitor.scheduler.messages.Messages.getString("DS2501.DATA_ACCESS_EXCEPTION"), e);
        	}
        	final String methodId = "updateCubeStaleFlagForAllCubes()";
			FFDCFilter.processException(e, CLASSNAME + "." + methodId,
					"0045",this, new Object [] {isStale,isStaleDate,date});

            throw new SchedulerDataAccessException(e);
		} 

        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, CLASSNAME, "updateCubeStaleFlagForAllCubes()", "Exit");
		}
	}
	
	/**
	 * Delete the archive/prune configuration of a model version.
	 * @param modelId
	 * @param version
	 */
    public void deleteArchivePruneScheduledService(String modelId, long version) throws SchedulerDataAccessException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.entering(CLASSNAME, "deleteArchivePruneScheduledService(String modelId, long versionId)", 
        			new Object[]{modelId, version});
        }
        // The table stores model ids with a leading "/", so "M1" is looked up as "/M1".
        String dbModelId = convertModelIdToReposStyle(modelId);
        try {
            // Only the schema name is concatenated into the SQL. The model id and version are
            // bound as parameters.
            String sqlCmd = "DELETE FROM " + this.monrepos.getSchema() + "." + "DSS_MODEL_ARCHIVE_VER_CONFIG_T"
            		+ " WHERE " + "MODEL_ID" + "=? and " + "VERSION" + "=?";
            PreparedStatement pstmt = this.monrepos.getConnection().prepareStatement(sqlCmd);
            pstmt.setString(1, dbModelId);
            pstmt.setLong(2, version);
            pstmt.executeUpdate();
            pstmt.close();
        } catch (SQLException se) {
            final String rmName = "com.ibm.wbimonitor.repository.SchedulerAccessMethods.disableScheduledService";
            FFDCFilter.processException(se, rmName, "1112", this, new Object[] {modelId, version});
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "deleteArchivePruneScheduledService(String modelId, long versionId)", 
            			com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2502E"));
	        }
            // The SQLException is wrapped so callers only deal with SchedulerDataAccessException.
            throw new SchedulerDataAccessException(se);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.exiting(CLASSNAME, "deleteArchivePruneScheduledService(String modelId, long versionId)");
        }        
    }
	
	/**
	 * Matches a service name in any letter case and returns it in its upper-case form. For
	 * example, "dss_kpi_history_service" returns "DSS_KPI_HISTORY_SERVICE". A null or unknown name
	 * gives null.
	 */
	public String validateService(String serviceRef){
		if(serviceRef != null){
			if(serviceRef.equalsIgnoreCase("DSS_DMS_CALL_SP_SERVICE"))
				return "DSS_DMS_CALL_SP_SERVICE";
			if(serviceRef.equalsIgnoreCase("DSS_KPI_HISTORY_SERVICE"))
				return "DSS_KPI_HISTORY_SERVICE";
			if(serviceRef.equalsIgnoreCase("DSS_KPI_PREDICTION_SERVICE"))
				return "DSS_KPI_PREDICTION_SERVICE";
			if(serviceRef.equalsIgnoreCase("DSS_DYNAMIC_ALERT_EVAL_SERVICE"))
				return "DSS_DYNAMIC_ALERT_EVAL_SERVICE";
			if(serviceRef.equalsIgnoreCase("DSS_ABX_CUBE_REFRESH_SERVICE"))              
				return "DSS_ABX_CUBE_REFRESH_SERVICE";
			if(serviceRef.equalsIgnoreCase("DSS_CUBE_SUMMARY_REFRESH_SERVICE"))
				return "DSS_CUBE_SUMMARY_REFRESH_SERVICE";
			if(serviceRef.equalsIgnoreCase("DSS_ARCHIVE_PURGE_SERVICE"))
				return "DSS_ARCHIVE_PURGE_SERVICE";
			if(serviceRef.equalsIgnoreCase("DSS_COGNOS_CACHECLEARING_TASK"))
				return "DSS_COGNOS_CACHECLEARING_TASK";
			return null;
		}		
		return null;
	}
	
	public boolean validateInterval(long interval, long intervalUnitId){
		boolean isValid = false;
		// The unit id is narrowed to int. Ids other than 1 to 5 match no case and are reported
		// invalid.
		switch(new Long(intervalUnitId).intValue()) {
			// Each allowed minute step divides 60 evenly. For example, 15 gives 4 runs per hour,
			// while 7 or 45 are rejected.
			case 1: //Minute
				//The valid input is 1,2,3,4,5,6,10,12,15,20,30.
				if(interval == 1 || interval == 2 || interval == 3 || interval == 4 || interval == 5 || interval == 6 ||
						interval == 10 || interval == 12 || interval == 15 || interval == 20 || interval == 30){
					isValid = true;
				}
				break;
			// Each allowed hour step divides 24 evenly. For example, 8 gives 3 runs per day, while
			// 5 is rejected.
			case 2: //Hour
				if(interval == 1 || interval == 2 || interval == 3 || interval == 4 || interval == 6 ||
						interval == 8 || interval == 12){
					isValid = true;
				}
				break;
			case 3: //Day
				if(interval >= 1 && interval <= 30){
					isValid = true;
				}
				break;
			case 4: //Week
				if(interval >= 1 && interval <= 52){
					isValid = true;
				}
				break;
			case 5: //Month
				if(interval >= 1 && interval <= 12){
					isValid = true;
				}
				break;
		}
		return isValid;
	}

	/**
	 * Maps a unit name, in any letter case, to the unit id that validateInterval switches on. Any
	 * other name gives -1, and a null name throws NullPointerException.
	 */
	public long validateIntervalUnit(String intervalUnitStr){
		if(intervalUnitStr.equalsIgnoreCase("MINUTE"))
			return 1;
		if(intervalUnitStr.equalsIgnoreCase("HOUR"))
			return 2;
		if(intervalUnitStr.equalsIgnoreCase("DAY"))
			return 3;
		if(intervalUnitStr.equalsIgnoreCase("WEEK"))
			return 4;
		if(intervalUnitStr.equalsIgnoreCase("MONTH"))
			return 5;
		return -1;
	}
	
	/**
	 * Removes version scheduled services where there is no corresponding model version 
	 * installation.
	 * @param modelId
	 * @param installedVersionList
	 * @throws SchedulerDataAccessException
	 */
	public void cleanupInvalidVersionServices(String modelId, ArrayList<Long> installedVersionList) 
		throws SchedulerDataAccessException {
        if (logger.isLoggable(Level.FINER)) {
        	logger.logp(Level.FINER, CLASSNAME, "cleanupInvalidVersionServices(modelId, installedVersionList)", 
        			"Entry: modelId=" + modelId);
        	// This loop runs only when FINER is enabled, so a long installed list costs nothing at
        	// normal log levels.
        	for (Long installedVersion : installedVersionList) {
        		logger.logp(Level.FINER, CLASSNAME, "cleanupInvalidVersionServices(modelId, installedVersionList)", 
            			"installedVersion:" + installedVersion);
        	}
        }
		
        try {
			Iterator<?> srIter = this.monrepos.getModelServiceVersionByModelId(modelId).iterator();
			ArrayList<Long> deletedVersions = new ArrayList<Long>();
			while (srIter.hasNext()){
				DssModelServiceVerConfig srConfig = (DssModelServiceVerConfig) srIter.next();
				long schedVersion = srConfig.getVersion();
				// The repository returns one row per service of a version, so one version can
				// appear several times. deletedVersions ensures each uninstalled version is
				// cleaned up once. For example, with installed versions [1, 2] and rows for
				// versions 1, 3, 3, version 3 is deleted a single time.
				if(!installedVersionList.contains(schedVersion) && !deletedVersions.contains(schedVersion)){
					// Removes the service rows first, then the cube status, then the archive/prune
					// configuration. A SchedulerDataAccessException from the last step is not
					// caught below and reaches the caller unwrapped.
					this.monrepos.deleteModelServiceVersionByModelIdAndVersion(modelId, schedVersion);
					this.monrepos.deleteModelCubeStatusByModelIdAndVersion(modelId, schedVersion);
					deleteArchivePruneScheduledService(modelId, schedVersion);
					deletedVersions.add(schedVersion);
					
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, CLASSNAME, "cleanupInvalidVersionServices(modelId, installedVersionList)",
								"Deleted version scheduled services for version: " + schedVersion);
					}
				}
			}
		} catch (PersistenceException e) {
        	if (logger.isLoggable(Level.SEVERE)){
        		logger.logp(Level.SEVERE, CLASSNAME, "cleanupInvalidVersionServices(modelId, installedVersionList)", 
        				com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);
        	}
        	final String methodId = "cleanupInvalidVersionServices(modelId, installedVersionList)";
			FFDCFilter.processException(e, CLASSNAME + "." + methodId,
					"2586",this, new Object [] {modelId, installedVersionList});

            throw new SchedulerDataAccessException(e);
		}
		
		if (logger.isLoggable(Level.FINER)) {
        	logger.logp(Level.FINER, CLASSNAME, "cleanupInvalidVersionServices(modelId, installedVersionList)", "Exit");
        }
	}
	
    /**
     * Convert the given model id to repository style with a prefix /.
     * The input can have a / prefix or not.
     * @param modelId
     * @return Model id with / prefix.
     */
    private String convertModelIdToReposStyle(String modelId) {
    	// A null modelId throws NullPointerException. An id that already starts with "/" is
    	// returned unchanged.
    	if (!modelId.startsWith("/"))
    		return "/" + modelId;
    	return modelId;
    }
    
	/**
	 * The method can be used to set the child service status induced by parent.
	 * @param modelId
	 * @param mcb
	 */
	private void setServiceStatusForModelConfigBean(String modelId, ModelConfigBean mcb) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setServiceStatusForModelConfigBean()", 
					"Entry: modelId=" + modelId + " mcb=" + mcb);
		}
		
		// status 0 means active
		if (mcb.getStatus() != 0L) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "setServiceStatusForModelConfigBean()", 
						"Exit: Model config status is NOT active. No need to set children's status.");
			}
			return;
		}
		
		int activeService = 0, enabledService = 0;
		try {
			ModelServiceConfigBean[] mscbArray = getEnabledServicesByModel(modelId, false);
			if (mscbArray != null && mscbArray.length > 0) {
				for (int index=0; index<mscbArray.length; index++) {
					// Null entries are skipped, so enabledService counts only real services. For
					// example, [status 0, null, status 1] gives enabled 2 and active 1.
					if (mscbArray[index] != null) {
						enabledService++;
						if (mscbArray[index].getStatus() == 0L)
							activeService++;
					}
				}
			}
			mcb.setNumOfEnabled(enabledService);
			mcb.setNumOfActive(activeService);
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "setServiceStatusForModelConfigBean()", 
						"Exit: Model config bean - active:" + mcb.getNumOfActive() + ", enabled=" + mcb.getNumOfEnabled());
	        }
		} catch (SchedulerDataAccessException e) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME, "setServiceStatusForModelConfigBean()",
						"", e);
			}
        	final String methodId = "setServiceStatusForModelConfigBean()";
			FFDCFilter.processException(e, CLASSNAME + "." + methodId,
					"2554",this, new Object [] {modelId, mcb});

			// Failure is not rethrown. The counts are reset to their unset state so callers do not
			// see partial numbers.
			mcb.resetNumOfActive();	//Not set
			mcb.resetNumOfEnabled();	//Not set

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "setServiceStatusForModelConfigBean()",
						"Exit: Exception caught. Reset numOfActive and numOfEnabled to -1.");
			}
			return;
		}
	}
	
	/**
	 * The method can be used to set the child service status induced by parent.
	 * @param modelId
	 * @param serviceName
	 * @param mcsb
	 */
	private void setVerServiceStatusForServiceConfigBean(String modelId, String serviceName, ModelServiceConfigBean mcsb) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setVerServiceStatusForServiceConfigBean()", 
					"Entry: modelId=" + modelId + " service=" + serviceName + " mcsb=" + mcsb);
		}
		
		// status 0 means active
		if (mcsb.getStatus() != 0L) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "setVerServiceStatusForServiceConfigBean()", 
						"Exit: Model service config status is NOT active. No need to set children's status.");
			}
			return;
		}
		
		int activeSvc = 0, totalSvc = 0;
		try {
			ModelVersionServiceConfigBean[] mvscbArray = 
				getAllVersionsByModelIdAndServiceName(modelId, serviceName);
			if (mvscbArray != null && mvscbArray.length > 0) {
				// Every returned version counts toward the total, whatever its status.
				totalSvc = mvscbArray.length;
				for (int index=0; index<mvscbArray.length; index++) {
					if (mvscbArray[index].getStatus() == 0L)
						activeSvc++;
				}
			}
			mcsb.setNumOfVersions(totalSvc);
			mcsb.setNumOfActiveVers(activeSvc);
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "setVerServiceStatusForServiceConfigBean()", 
						"Exit: Service config bean - active:" + mcsb.getNumOfActiveVers() + ", total=" + mcsb.getNumOfVersions());
	        }
		} catch (SchedulerDataAccessException e) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME, "setVerServiceStatusForServiceConfigBean()",
						"", e);
			}
        	final String methodId = "setVerServiceStatusForServiceConfigBean()";
			FFDCFilter.processException(e, CLASSNAME + "." + methodId,
					"0046",this, new Object [] {modelId, serviceName, mcsb});

			// Failure is not rethrown. Both version counts are reset to their unset state so
			// callers do not see partial numbers.
			mcsb.resetNumOfActiveVers();	//Not set
			mcsb.resetNumOfVersions();	//Not set

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "setVerServiceStatusForServiceConfigBean()",
						"Exit: Exception caught. Reset numOfActiveVers and numOfVersions to -1.");
			}
			return;
		}
	}
}
