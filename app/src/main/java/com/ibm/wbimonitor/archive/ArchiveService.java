package com.ibm.wbimonitor.archive;

import com.ibm.wbimonitor.archive.exceptions.ArchiveDatatypeException;
import com.ibm.wbimonitor.archive.exceptions.ArchiveIOException;
import com.ibm.wbimonitor.archive.exceptions.ArchiveReposException;
import com.ibm.wbimonitor.archive.exceptions.ArchiveSQLException;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.util.ProfileUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Archiving data into a file and pruning the data automatically.
 */
public class ArchiveService
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2010.";
	
	// Static data definitions
	private static final String CLASSNAME = ArchiveService.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME, "com.ibm.wbimonitor.archive.messages");
	
	// Instance data definitions
	private RepositoryAccess repos = null;
	/**
	 * A single connection, taken from repos in the constructor, is shared by every method of this
	 * instance.
	 */
	private Connection connection = null;
	/**
	 * These fragments are appended after a table name that carries the schema qualifier read at
	 * run time. Each ? is bound by position, so the order of columns here fixes the order of the
	 * set calls.
	 */
	private static final String metadataSelectSQL = " WHERE MODEL_ID=? and VERSION=?";
	private static final String archiveEndUpdateSQL = " SET LAST_TIMESTAMP=? WHERE MODEL_ID=? and VERSION=?";
	private static final String pruneServiceUpdateSQL = " SET OPERATION_NAME=?, TIME_SPAN=? WHERE MODEL_ID=? and VERSION=?";
	private static final String pruneServiceInsertSQL = " (MODEL_ID, VERSION, OPERATION_NAME, TIME_SPAN, VERSION_ID) VALUES (?, ?, ?, ?, 0)";
	private static final String archiveServiceUpdateSQL = " SET OPERATION_NAME=?, TIME_SPAN=?, PATH_NAME=?, APPEND_FLAG=?, MAX_FILE_SIZE=? WHERE MODEL_ID=? and VERSION=?";
	private static final String archiveServiceInsertSQL = " (MODEL_ID, VERSION, OPERATION_NAME, TIME_SPAN, PATH_NAME, APPEND_FLAG, MAX_FILE_SIZE, VERSION_ID) VALUES (?, ?, ?, ?, ?, ?, ?, 0)";

	/**
	 * Constructs an instance of ArchiveService.
	 */
	public ArchiveService() throws ArchiveReposException {
		if (logger.isLoggable(WsLevel.FINER)) logger.entering(CLASSNAME,"ArchiveService()");
		try {
			// Create a repository access instance to connect to database
			if (repos == null) {
				repos = new RepositoryAccess();
				connection = repos.getConnection();
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.ArchiveService.ArchiveService", "63", this);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "ArchiveService()", ArchiveMessages.getMessage("CWMAR0001E"), e);
			}
			// Any failure while creating the repository access or getting its connection becomes
			// an ArchiveReposException, and no instance is produced.
			throw new ArchiveReposException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.exiting(CLASSNAME,"ArchiveService()");
	}

	/**
	 * Test whether a pruning/archiving entry exists for a specific model version
	 * @param modelId the string to identify this model
	 * @param versionId id uniquely identifying a deployed version of this model
	 * @return true if the scheduled pruning/archiving service is enabled for this model
	 */
	private boolean scheduledServiceEnabled(String modelId, long versionId) throws ArchiveSQLException {
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.entering(CLASSNAME, "scheduledServiceEnabled(String modelId, long versionId)",new Object[] {modelId, versionId});
    	}
		boolean serviceFound = false;
		PreparedStatement sqlQuery = null;
		try {
			// Prepare the SQL statements to query the model archive metadata
			String schemaQualifier = ProfileUtil.getSchemaQualifier();
			String sqlString = "SELECT * FROM " + schemaQualifier + "." + "DSS_MODEL_ARCHIVE_VER_CONFIG_T" + metadataSelectSQL;
			sqlQuery = connection.prepareStatement(sqlString);
			sqlQuery.setString(1, modelId);
			sqlQuery.setLong(2, versionId);
			ResultSet result = sqlQuery.executeQuery();
			// Only the presence of a row counts. A Prune entry and an Archive entry both report
			// the service as enabled.
			if (result.next()) serviceFound = true;
			result.close();
			sqlQuery.close();
		} catch (SQLException e) {
			closeStatement(sqlQuery);
			FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.ArchiveService.scheduledServiceEnabled", "1016", this);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "scheduledServiceEnabled(String modelId, long versionId)", ArchiveMessages.getMessage("CWMAR0032E"), e);
		    }
			throw new ArchiveSQLException(e);
		}
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.exiting(CLASSNAME, "scheduledServiceEnabled(String modelId, long versionId)", serviceFound);
    	}
		return serviceFound;
	}

	/**
	 * Get the archiving metadata for a model version
	 * @param modelId the string to identify this model
	 * @param versionId id uniquely identifying a deployed version of this model
	 * @return properties of the archiving table
	 */
	public Properties getScheduledServiceInfo(String modelId, long versionId) throws ArchiveSQLException {
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.entering(CLASSNAME, "getScheduledServiceInfo(String modelId, long versionId)",new Object[] {modelId, versionId});
    	}
    	Properties props = null;
		PreparedStatement sqlQuery = null;
		try {
			// Prepare the SQL statements to query the model archive metadata
			String schemaQualifier = ProfileUtil.getSchemaQualifier();
			String sqlString = "SELECT * FROM " + schemaQualifier + "." + "DSS_MODEL_ARCHIVE_VER_CONFIG_T" + metadataSelectSQL;
			sqlQuery = connection.prepareStatement(sqlString);
			sqlQuery.setString(1, modelId);
			sqlQuery.setLong(2, versionId);
			ResultSet result = sqlQuery.executeQuery();
			if (result.next()) {
				props = new Properties();
				String operationName = result.getString("OPERATION_NAME");
				// NULL string columns come back as "", but a missing row makes this method return
				// null instead of a Properties object.
				props.setProperty("OPERATION_NAME", operationName == null ? "" : operationName);
				String timeSpan = result.getString("TIME_SPAN");
				props.setProperty("TIME_SPAN", timeSpan == null ? "" : timeSpan);
				String pathName = result.getString("PATH_NAME");
				props.setProperty("PATH_NAME", pathName == null ? "" : pathName);
				// getBoolean and getLong return false and 0 for NULL columns, so an unset value
				// cannot be told apart from a stored false or 0.
				boolean appendFlag = result.getBoolean("APPEND_FLAG");
				// APPEND_FLAG and MAX_FILE_SIZE are stored as Boolean and Long objects with put.
				// Properties.getProperty returns null for non-String values, so callers must use
				// get().
				props.put("APPEND_FLAG", new Boolean(appendFlag));
				long maxFileSize = result.getLong("MAX_FILE_SIZE");
				props.put("MAX_FILE_SIZE", new Long(maxFileSize));
			}
			result.close();
			sqlQuery.close();
		} catch (SQLException e) {
			closeStatement(sqlQuery);
			FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.ArchiveService.getScheduledServiceInfo", "1086", this);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getScheduledServiceInfo(String modelId, long versionId)", ArchiveMessages.getMessage("CWMAR0032E"), e);
		    }
			throw new ArchiveSQLException(e);
		}
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.exiting(CLASSNAME, "getScheduledServiceInfo(String modelId, long versionId)", props);
    	}
    	return props;
	}

	/**
	 * Disable the scheduled pruning/archiving service for a specific model version.
	 * @param modelId the string to identify this model
	 * @param versionId id uniquely identifying a deployed version of this model
	 */
	public void disableScheduledService(String modelId, long versionId) throws ArchiveSQLException {
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.entering(CLASSNAME, "disableScheduledService(String modelId, long versionId)",new Object[] {modelId, versionId});
    	}
		PreparedStatement sqlQuery = null;
		try {
			// Prepare the SQL statements to delete the model archive metadata
			String schemaQualifier = ProfileUtil.getSchemaQualifier();
			String sqlString = "DELETE FROM " + schemaQualifier + "." + "DSS_MODEL_ARCHIVE_VER_CONFIG_T" + " WHERE " + "MODEL_ID" + "=? and " + "VERSION" + "=?";
			sqlQuery = connection.prepareStatement(sqlString);
			sqlQuery.setString(1, modelId);
			sqlQuery.setLong(2, versionId);
			// Deleting a model version that has no entry affects no rows and raises no error.
			sqlQuery.executeUpdate();
			sqlQuery.close();
		} catch (SQLException e) {
			closeStatement(sqlQuery);
			FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.ArchiveService.disableScheduledService", "1112", this);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "disableScheduledService(String modelId, long versionId)", ArchiveMessages.getMessage("CWMAR0032E"), e);
		    }
			throw new ArchiveSQLException(e);
		}
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.exiting(CLASSNAME, "disableScheduledService(String modelId, long versionId)");
    	}
	}

	/**
	 * Schedule the pruning service for a specific model version.
	 * @param modelId the string to identify this model
	 * @param versionId id uniquely identifying a deployed version of this model
	 * @param timeSpan the time span for the pruning service, null is stored as an empty string
	 */
	public void enableScheduledPrune(String modelId, long versionId, String timeSpan) throws ArchiveSQLException {
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.entering(CLASSNAME, "enableScheduledPrune(String modelId, long versionId, String timeSpan)",new Object[] {modelId, versionId, timeSpan});
    	}
    	String myTimeSpan = timeSpan == null ? "" : timeSpan;
		// The existence check and the write below are separate statements. Whether UPDATE or
		// INSERT runs depends on the row as seen by this check.
		boolean existingEntry = scheduledServiceEnabled(modelId, versionId);
		PreparedStatement sqlQuery = null;
		try {
			// Prepare the SQL statements for update or insert
			String schemaQualifier = ProfileUtil.getSchemaQualifier();
			String sqlString;
			int ix = 1;
			// Placeholder order differs between the two statements. UPDATE binds the SET columns
			// first and the key last, while INSERT binds the key first. The ix sequence must
			// follow the order of the matching SQL constant.
			if (existingEntry) {
				// Updating to Prune leaves PATH_NAME, APPEND_FLAG, MAX_FILE_SIZE and
				// LAST_TIMESTAMP as they were, so an earlier archive configuration stays in the
				// row.
				sqlString = "UPDATE " + schemaQualifier + "." + "DSS_MODEL_ARCHIVE_VER_CONFIG_T" + pruneServiceUpdateSQL;
				sqlQuery = connection.prepareStatement(sqlString);
				sqlQuery.setString(ix++, "Prune");
				sqlQuery.setString(ix++, myTimeSpan);
				sqlQuery.setString(ix++, modelId);
				sqlQuery.setLong(ix++, versionId);
			} else {
				// A new row always gets VERSION_ID 0, written as a literal in the SQL, and the
				// archive-only columns are not set.
				sqlString = "INSERT INTO " + schemaQualifier + "." + "DSS_MODEL_ARCHIVE_VER_CONFIG_T" + pruneServiceInsertSQL;
				sqlQuery = connection.prepareStatement(sqlString);
				sqlQuery.setString(ix++, modelId);
				sqlQuery.setLong(ix++, versionId);
				sqlQuery.setString(ix++, "Prune");
				sqlQuery.setString(ix++, myTimeSpan);
			}
			sqlQuery.executeUpdate();
			sqlQuery.close();
		} catch (SQLException e) {
			closeStatement(sqlQuery);
			FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.ArchiveService.enableScheduledPrune", "252", this);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "enableScheduledPrune(String modelId, long versionId, String timeSpan)", ArchiveMessages.getMessage("CWMAR0032E"), e);
		    }
			throw new ArchiveSQLException(e);
		}
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.exiting(CLASSNAME, "enableScheduledPrune(String modelId, long versionId, String timeSpan)");
    	}
	}

	/**
	 * Schedule the archiving service for a specific model version.
	 * @param modelId the string to identify this model
	 * @param versionId id uniquely identifying a deployed version of this model
	 * @param timeSpan the time span for the archiving service, null is stored as an empty string
	 * @param dirPath the directory for the archive files, null is stored as an empty string
	 * @param appendFile whether to append to the existing archive data
	 * @param maxFileSize the maximum archive file size in MB
	 */
	public void enableScheduledArchive(String modelId, long versionId, String timeSpan, String dirPath, boolean appendFile, long maxFileSize) throws ArchiveSQLException {
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.entering(CLASSNAME, "enableScheduledArchive(String modelId, long versionId, String timeSpan, " +
    				"String dirPath, boolean appendFile, long maxFileSize)",new Object[] {modelId, versionId, timeSpan, dirPath, appendFile, maxFileSize});
    	}
    	String myTimeSpan = timeSpan == null ? "" : timeSpan;
    	String myDirPath = dirPath == null ? "" : dirPath;
		boolean existingEntry = scheduledServiceEnabled(modelId, versionId);
		PreparedStatement sqlQuery = null;
		try {
			// Prepare the SQL statements for update or insert
			String schemaQualifier = ProfileUtil.getSchemaQualifier();
			String sqlString;
			int ix = 1;
			// The UPDATE does not touch LAST_TIMESTAMP, so reconfiguring an existing entry keeps
			// the point where appending resumes.
			if (existingEntry) {
				sqlString = "UPDATE " + schemaQualifier + "." + "DSS_MODEL_ARCHIVE_VER_CONFIG_T" + archiveServiceUpdateSQL;
				sqlQuery = connection.prepareStatement(sqlString);
				sqlQuery.setString(ix++, "Archive");
				sqlQuery.setString(ix++, myTimeSpan);
				sqlQuery.setString(ix++, myDirPath);
				sqlQuery.setBoolean(ix++, appendFile);
				sqlQuery.setLong(ix++, maxFileSize);
				sqlQuery.setString(ix++, modelId);
				sqlQuery.setLong(ix++, versionId);
			} else {
				// The INSERT does not set LAST_TIMESTAMP, so the first run of a new entry reads
				// whatever the column holds for a fresh row.
				sqlString = "INSERT INTO " + schemaQualifier + "." + "DSS_MODEL_ARCHIVE_VER_CONFIG_T" + archiveServiceInsertSQL;
				sqlQuery = connection.prepareStatement(sqlString);
				sqlQuery.setString(ix++, modelId);
				sqlQuery.setLong(ix++, versionId);
				sqlQuery.setString(ix++, "Archive");
				sqlQuery.setString(ix++, myTimeSpan);
				sqlQuery.setString(ix++, myDirPath);
				sqlQuery.setBoolean(ix++, appendFile);
				sqlQuery.setLong(ix++, maxFileSize);
			}
			sqlQuery.executeUpdate();
			sqlQuery.close();
		} catch (SQLException e) {
			closeStatement(sqlQuery);
			FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.ArchiveService.enableScheduledPrune", "252", this);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "enableScheduledArchive(String modelId, long versionId, String timeSpan, " +
						"String dirPath, boolean appendFile, long maxFileSize)", ArchiveMessages.getMessage("CWMAR0032E"), e);
		    }
			throw new ArchiveSQLException(e);
		}
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.exiting(CLASSNAME, "enableScheduledArchive(String modelId, long versionId, String timeSpan, " +
    				"String dirPath, boolean appendFile, long maxFileSize)");
    	}
	}

	/**
	 * Check for scheduled service entries and perform the service for each of them.
	 * @return true if all scheduled services succeeded
	 */
	public boolean performScheduledService() {
		
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(CLASSNAME, "performScheduledPrune()");
		boolean success = true;
		
		/*
		 * Obtain the model id's and versions of the models that have a scheduled service
		 */
		List<Object[]> pruneServices = new ArrayList<Object[]>();
		PreparedStatement sqlQuery = null;
		try {
			// Prepare the SQL statements to query the model archive metadata
			String schemaQualifier = ProfileUtil.getSchemaQualifier();
			String sqlString = "SELECT * FROM " + schemaQualifier + "." + "DSS_MODEL_ARCHIVE_VER_CONFIG_T";
			sqlQuery = connection.prepareStatement(sqlString);
			ResultSet result = sqlQuery.executeQuery();
			while (result.next()) {
				Object[] entry = new Object[2];
				entry[0] = result.getString("MODEL_ID");
				// VERSION is boxed so that it can be held in the Object[] entry together with
				// MODEL_ID.
				entry[1] = new Long(result.getLong("VERSION"));
				pruneServices.add(entry);
			}
			result.close();
			sqlQuery.close();
		} catch (SQLException e) {
			closeStatement(sqlQuery);
			FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.ArchiveService.performScheduledService", "252", this);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "performScheduledPrune()", ArchiveMessages.getMessage("CWMAR0032E"), e);
		    }
	    	if (logger.isLoggable(WsLevel.FINER)) logger.exiting(CLASSNAME, "performScheduledPrune()", false);
	    	// If the entry list cannot be read, no service runs at all and the result is false.
	    	return false;
		}

		/*
		 * For each model and version found, perform the scheduled service
		 */
		for (Object[] pruneService : pruneServices) {
			try {
				// The Long stored in the entry is unboxed into the long versionId parameter.
				performScheduledServiceForModel((String)pruneService[0], (Long)pruneService[1]);
			} catch (ArchiveSQLException e) {
				success = false;
			} catch (ArchiveReposException e) {
				success = false;
			} catch (ArchiveIOException e) {
				success = false;
			} catch (ArchiveDatatypeException e) {
				success = false;
			}
		}
    	if (logger.isLoggable(WsLevel.FINER)) logger.exiting(CLASSNAME, "performScheduledPrune()", success);

		return success;
	}

	/**
	 * Perform the scheduled pruning or archiving for a specific model version.
	 * @param modelId the string to identify this model
	 * @param versionId id uniquely identifying a deployed version of this model
	 * @return the number of instances pruned or archived
	 */
	public int performScheduledServiceForModel(String modelId, long versionId) throws ArchiveSQLException, ArchiveReposException, ArchiveIOException, ArchiveDatatypeException {
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.entering(CLASSNAME, "performScheduledServiceForModel(String modelId, long versionId)",new Object[] {modelId, versionId});
    	}

		/*
		 * Obtain the scheduled service settings of this model version
		 */
    	String operationName = "";
    	String timeSpan = null;
    	String pathName = null;
    	String lastTimestamp = null;
    	boolean appendFlag = false;
    	long maxFileSize = 0L;
		PreparedStatement sqlQuery = null;
		try {
			// Prepare the SQL statements to query the model archive metadata
			String schemaQualifier = ProfileUtil.getSchemaQualifier();
			String sqlString = "SELECT * FROM " + schemaQualifier + "." + "DSS_MODEL_ARCHIVE_VER_CONFIG_T" + metadataSelectSQL;
			sqlQuery = connection.prepareStatement(sqlString);
			sqlQuery.setString(1, modelId);
			sqlQuery.setLong(2, versionId);
			ResultSet result = sqlQuery.executeQuery();
			// With no row for this model version, operationName stays "" and neither branch below
			// runs, so the method returns 0 without error.
			if (result.next()) {
				operationName = result.getString("OPERATION_NAME");
				timeSpan = result.getString("TIME_SPAN");
				// The archive-only columns are read only for an Archive entry. For a Prune entry
				// they keep their defaults: null path, no append, size 0, no timestamp.
				if (operationName.equalsIgnoreCase("Archive")) {
					pathName = result.getString("PATH_NAME");
					appendFlag = result.getBoolean("APPEND_FLAG");
					maxFileSize = result.getLong("MAX_FILE_SIZE");
					lastTimestamp = result.getString("LAST_TIMESTAMP");
				}
			}
			result.close();
			sqlQuery.close();
		} catch (SQLException e) {
			closeStatement(sqlQuery);
			FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.ArchiveService.performScheduledService", "252", this);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "performScheduledServiceForModel(String modelId, long versionId)", ArchiveMessages.getMessage("CWMAR0032E"), e);
		    }
			throw new ArchiveSQLException(e);
		}

		/*
		 * Perform the scheduled pruning or archiving service for the model version
		 */
		int count = 0;
		// Operation names match case-insensitively. Any name other than Prune or Archive does
		// nothing and yields a count of 0.
		if (operationName.equalsIgnoreCase("Prune")) {
			count = performScheduledPruneForModel(modelId, versionId, timeSpan);
		} else if (operationName.equalsIgnoreCase("Archive")) {
			count = performScheduledArchiveForModel(modelId, versionId, timeSpan, pathName, appendFlag, lastTimestamp, maxFileSize);
		}
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.exiting(CLASSNAME, "performScheduledServiceForModel(String modelId, long versionId)", count);
    	}
		return count;
	}

	private int performScheduledPruneForModel(String modelId, long versionId, String timeSpan) throws ArchiveSQLException, ArchiveReposException, ArchiveDatatypeException {
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.entering(CLASSNAME, "performScheduledPruneForModel(String modelId, long versionId, String timeSpan)",new Object[] {modelId, versionId, timeSpan});
    	}
		// Prune and Archive use the same repository access instance as this service.
		Prune prune = new Prune(repos);
		int count = prune.pruneInstances(modelId, versionId, timeSpan);
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.exiting(CLASSNAME, "performScheduledPruneForModel(String modelId, long versionId, String timeSpan)", count);
    	}
		return count;
	}

	private int performScheduledArchiveForModel(String modelId, long versionId, String timeSpan, String dirPath, boolean appendFile, String lastTimestamp, long maxFileSize) throws ArchiveSQLException, ArchiveReposException, ArchiveDatatypeException, ArchiveIOException {
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.entering(CLASSNAME, "performScheduledArchiveForModel(String modelId, long versionId, String timeSpan, String dirPath, boolean appendFile, String lastTimestamp, long maxFileSize)",new Object[] {modelId, versionId, timeSpan, dirPath, appendFile, lastTimestamp, maxFileSize});
    	}
		Archive archive = new Archive(repos);
		Object[] results = null;
		// Example: a stored MAX_FILE_SIZE of 5 becomes 5 * 1048576 = 5242880 bytes. Stored values
		// above 8796093022207 overflow the long product and wrap to a negative size.
		long realMaxFileSize = maxFileSize * 1048576L; // maxFileSize is stored in MB in metadata table
		// Only in append mode is the stored LAST_TIMESTAMP passed on. Otherwise archiveInstances
		// gets null in its place, whatever timestamp is stored.
		if (appendFile == false) {
			results = archive.archiveInstances(modelId, versionId, dirPath, timeSpan, null, realMaxFileSize);
		} else {
			results = archive.archiveInstances(modelId, versionId, dirPath, timeSpan, lastTimestamp, realMaxFileSize);
		}
		// archiveInstances must return an Integer count at index 0 and, when the count is
		// positive, a String timestamp at index 1. Any other types fail with a ClassCastException
		// here.
		int recordCount = ((Integer)results[0]).intValue();
		// With zero records archived, LAST_TIMESTAMP keeps its previous value, so the next append
		// run uses the same starting point.
		if (recordCount > 0) {
			String newLastTimestamp = (String)results[1];
			// This class never calls commit, so auto-commit is switched on to make the
			// LAST_TIMESTAMP update take effect as soon as it executes.
			try {connection.setAutoCommit(true);} catch (SQLException e) { /* Best effort, a failure here is ignored */ }
			updateMetadataForServiceEnd(modelId, versionId, newLastTimestamp);
		}
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.exiting(CLASSNAME, "performScheduledArchiveForModel(String modelId, long versionId, String timeSpan, String dirPath, boolean appendFile, String lastTimestamp, long maxFileSize)", recordCount);
    	}
		return recordCount;
	}

	/**
	 * Store the last archived timestamp for a specific model version.
	 */
	private void updateMetadataForServiceEnd(String modelId, long versionId, String lastTimeStamp) throws ArchiveSQLException {
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.entering(CLASSNAME, "updateMetadataForServiceEnd(String modelId, long versionId, String lastTimeStamp)",new Object[] {modelId, versionId, lastTimeStamp});
    	}
		PreparedStatement sqlQuery = null;
		try {
			// Prepare the SQL statements for update
			String schemaQualifier = ProfileUtil.getSchemaQualifier();
			String sqlString;
			int ix = 1;
			sqlString = "UPDATE " + schemaQualifier + "." + "DSS_MODEL_ARCHIVE_VER_CONFIG_T" + archiveEndUpdateSQL;
			sqlQuery = connection.prepareStatement(sqlString);
			// The timestamp is stored in exactly the string form that archiveInstances returned.
			sqlQuery.setString(ix++, lastTimeStamp);
			sqlQuery.setString(ix++, modelId);
			sqlQuery.setLong(ix++, versionId);
			sqlQuery.executeUpdate();
			sqlQuery.close();
		} catch (SQLException e) {
			closeStatement(sqlQuery);
			FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.ArchiveService.updateMetadataForPruneEnd", "252", this);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "updateMetadataForServiceEnd(String modelId, long versionId, String lastTimeStamp)", ArchiveMessages.getMessage("CWMAR0032E"), e);
		    }
			throw new ArchiveSQLException(e);
		}
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.exiting(CLASSNAME, "updateMetadataForServiceEnd(String modelId, long versionId, String lastTimeStamp)");
    	}
	}

	/**
	 * ArchiveService API to close the repository connection
	 */
	public void closeConnection() {
		if (logger.isLoggable(WsLevel.FINER)) logger.entering(CLASSNAME, "closeConnection()", repos);
	    // The connection is closed through repos, which also handed it out.
	    if (repos != null) repos.closeConnection();
		if (logger.isLoggable(WsLevel.FINER)) logger.exiting(CLASSNAME, "closeConnection()");
	}

	/**
	 * Close a statement, which also closes its current result set.
	 */
	private void closeStatement(PreparedStatement statement) {
		if (statement != null) {
			try {statement.close();} catch (SQLException e) { /* Best effort, a failure here is ignored */ }
		}
	}
}
