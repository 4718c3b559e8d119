package com.ibm.wbimonitor.persistence;

import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.messages.Messages;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Each public method follows the same order: set the schema on tom, make sure tom holds a
 * connection, read or change rows through tom, then call checkAndUpdateChanges last. Moving that
 * call earlier would run it before the changes it is meant to follow.
 */
public class MonitorRepository extends MonitorBasePersistent {

	private static final String CLASSNAME = MonitorRepository.class.getName();

	public void updateDmsIntervalByMcIdAndVersionAndDeleteFlag(String mcId, long version, Long interval, Short deleteFlag) throws PersistenceException {
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
				"persistence.MonitorRepository:  updateDmsIntervalByMcIdAndVersionAndDeleteFlag");
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "interval: " + interval);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);

		List dmsMetadataList = null;

		tom.setSchemaName(this.getSchema());
		// An existing connection on tom is reused. A new one is fetched and handed to tom only
		// when tom has none, so later calls in the same method share one connection.
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}
		
		dmsMetadataList = tom.getDmsMetadataByMcIdAndVersionAndDeleteFlag(mcId, version, deleteFlag, false);

		// A null list leaves everything unchanged, but checkAndUpdateChanges below still runs. An
		// empty list behaves the same way.
		if( dmsMetadataList != null) {
			DmsMetadata dmsMetadata;
			// Every row returned for this mc id, version and delete flag gets the same interval
			// and a new flag of 1. setForUpdate(true) is set on each object before its fields
			// change.
			for( int i=0; i<dmsMetadataList.size(); i++) {
				dmsMetadata = (DmsMetadata)dmsMetadataList.get(i);
				dmsMetadata.setForUpdate(true);
				dmsMetadata.setDmsInterval(interval);
				dmsMetadata.setIsNewFlag((short) 1);
			}
		}


		// This runs after the loop, so it follows the interval changes made to every object in the
		// list.
		checkAndUpdateChanges();

	}
	
	public List getDmsMetadata() throws PersistenceException
	{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  getDmsMetadata");

		List dmsMetadataModels = new ArrayList();

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}

		// The empty list created above is replaced, so the caller gets exactly what tom returns.
		dmsMetadataModels = tom.getDmsMetadataModels();

		checkAndUpdateChanges();
		return dmsMetadataModels;
	}

	public List getDmsMetadataByDeleteFlag( Short deleteFlag) throws PersistenceException
	{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  getDmsMetadataByDeleteFlag");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		List dmsMetadataModels = new ArrayList();

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}

		// A null deleteFlag is passed through unchanged. Whether it matches any rows is up to tom.
		dmsMetadataModels = tom.getDmsMetadataModelsByDeleteFlag(deleteFlag);

		checkAndUpdateChanges();
		return dmsMetadataModels;
	}
	
	public void deleteDmsByModelIdVersion( String modelId, long version) throws PersistenceException
	{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  deleteDmsByModelIdVersion");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}

		tom.setSchemaName(this.getSchema());
		// Only metadata rows are deleted here. History rows for the same model and version are
		// left untouched.
		tom.deleteDmsMetadataByModelIdAndVersion(modelId, version);
		checkAndUpdateChanges();
		
	}
	
	
	public void purgeDmsByModelId( String modelId ) throws PersistenceException
	{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  purgeDmsByModelId");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}

		tom.setSchemaName(this.getSchema());
		// Metadata rows for the model are removed before its history rows. Both deletions happen
		// before checkAndUpdateChanges.
		tom.deleteDmsMetadataByModelId(modelId);
		tom.deleteDmsHistoryByModelId(modelId);
		checkAndUpdateChanges();
		
	}

	public void deleteDmsHistoryByMcIdAndVersion( String mcId, long version) throws PersistenceException
	{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  deleteDmsHistoryByMcIdAndVersion");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}
		
		tom.setSchemaName(this.getSchema());
		tom.deleteDmsHistoryByMcIdAndVersion(mcId, version);
		checkAndUpdateChanges();
		
	}
	
	public void deleteDmsHistoryByMcIdVersionAndStartTime( String mcId,
									long version, long timeStarted) throws PersistenceException
	{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  deleteDmsHistoryByMcIdVersionAndStartTime");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "timeStarted: " + timeStarted);

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}
		
		tom.setSchemaName(this.getSchema());
		// Only history rows matching mc id, version and this exact start time are removed. Other
		// runs of the same mc id and version are kept.
		tom.deleteDmsHistoryByMcIdAndVersionAndStartTime(mcId, version, timeStarted);
		checkAndUpdateChanges();
		
	}
	
	public void deleteDmsHistoryByModelIdMcIdVersionAndStartTime( String modelId, String mcId,
			long version, long timeStarted) throws PersistenceException
	{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  deleteDmsHistoryByModelIdMcIdVersionAndStartTime");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "timeStarted: " + timeStarted);

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}

		tom.setSchemaName(this.getSchema());
		// The model id narrows the same match used by deleteDmsHistoryByMcIdVersionAndStartTime.
		tom.deleteDmsHistoryByModelIdAndMcIdAndVersionAndStartTime(modelId, mcId, version, timeStarted);
		checkAndUpdateChanges();
		
	}

	public void addNewDmsHistory( String modelId, String mcId, long version,
					long lastTimeStarted, long lastTimeCompleted, long dmsInterval,
					int rowsCopied, int rowsPruned, String dmsCopyProcMesg, 
					short deleteFlag, int i) throws PersistenceException
	{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
				"persistence.MonitorRepository:  deleteDmsHistoryByModelIdMcIdVersionAndStartTime");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcid: " + mcId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastTimeStarted: " + lastTimeStarted);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastTimeCompleted: " + lastTimeCompleted);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "dmsInterval: " + dmsInterval);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "rowsCopied: " + rowsCopied);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "rowsPruned: " + rowsPruned);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "dmsCopyProcMesg: " + dmsCopyProcMesg);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "dmsCopyProcMesg: " + dmsCopyProcMesg);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "i: " + i);

		DmsHistory dmsHistory;

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}

		// lastTimeStarted is passed here together with the ids and version, and is stored again
		// below as the start time. If null comes back, no field is set, but checkAndUpdateChanges
		// still runs.
		dmsHistory = tom.newDmsHistory( modelId, mcId, version, lastTimeStarted);

		if( dmsHistory != null) {
			try {
				// setModelId is called even though modelId was already passed to newDmsHistory,
				// because this setter enforces the length check.
				dmsHistory.setModelId(modelId);
			}
			catch (InvalidLengthException e) { 
				// If the model id is rejected for length, the failure is traced, recorded through
				// FFDC with every argument, and rethrown as a PersistenceException. The remaining
				// fields stay unset and checkAndUpdateChanges is not reached.
				if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
				FFDCFilter.processException(e, CLASSNAME + "." + "addNewDmsHistory", "0009", this,
						new Object[] { modelId, mcId, version, lastTimeStarted, lastTimeCompleted, dmsInterval,
										rowsCopied, rowsPruned, dmsCopyProcMesg, deleteFlag, i});
				throw new PersistenceException(e);
			}
			dmsHistory.setTimeStarted(lastTimeStarted);
			dmsHistory.setTimeCompleted(lastTimeCompleted);
			dmsHistory.setRowsCopied(rowsCopied);
			dmsHistory.setRowsPruned(rowsPruned);
			dmsHistory.setDmsInterval(dmsInterval);
			dmsHistory.setIsDeletedFlag(deleteFlag);
			try {
				dmsHistory.setDmsCopyProcMesg(dmsCopyProcMesg);
			}
			catch (InvalidLengthException e) {
				if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
				// The probe id differs from the one used for the model id failure, so FFDC records
				// show which setter threw. By now the times, counts, interval and delete flag are
				// already set on dmsHistory, but checkAndUpdateChanges is skipped because of the
				// throw.
				FFDCFilter.processException(e, CLASSNAME + "." + "addNewDmsHistory", "4748", this,
						new Object[] { modelId, mcId, version, lastTimeStarted, lastTimeCompleted, dmsInterval,
						rowsCopied, rowsPruned, dmsCopyProcMesg, deleteFlag, i});
				throw new PersistenceException(e);
			}
							
		}
		
		checkAndUpdateChanges();
		
	}
	
	public void updateDmsIntervalByMcId(String mcId, Long interval) throws PersistenceException {
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  updateDmsIntervalByMcId");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "interval: " + interval);

		DmsMetadata dmsMetadata = null;
		List dmsMetadataList = null;

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}
		
		
		// Unlike updateDmsIntervalByMcIdAndDeleteFlag, this matches rows for the mc id whatever
		// their delete flag or version is.
		dmsMetadataList = tom.getDmsMetadataByMcId(mcId, false);
		
		if( dmsMetadataList != null) {
			// Each matched row is marked for update, given the new interval and set to a new flag
			// of 1, the same as in the other interval updates.
			for( int i=0; i<dmsMetadataList.size(); i++) {
				dmsMetadata = (DmsMetadata)dmsMetadataList.get(i);
				dmsMetadata.setForUpdate(true);
				dmsMetadata.setDmsInterval(interval);
				dmsMetadata.setIsNewFlag((short) 1);
			}
		}


		checkAndUpdateChanges();
		
	}	
		
	public void updateDmsIntervalByMcIdAndDeleteFlag(String mcId, Long interval, Short deleteFlag) throws PersistenceException {
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  updateDmsIntervalByMcIdAndDeleteFlag");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "interval: " + interval);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		DmsMetadata dmsMetadata = null;
		List dmsMetadataList = null;

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}
		
		// Only rows for this mc id with the given delete flag are changed. With a null list, only
		// checkAndUpdateChanges runs.
		dmsMetadataList = tom.getDmsMetadataByMcIdAndDeleteFlag(mcId, deleteFlag, false);
		if( dmsMetadataList != null) {
			for( int i=0; i<dmsMetadataList.size(); i++) {
				dmsMetadata = (DmsMetadata)dmsMetadataList.get(i);
				dmsMetadata.setForUpdate(true);
				dmsMetadata.setDmsInterval(interval);
				dmsMetadata.setIsNewFlag((short) 1);
			}
		}

		checkAndUpdateChanges();
	}

	public void setMcNewFlagByMcIdAndVersion(String modelId, String mcId, long version, Short newFlag) throws PersistenceException {
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
				"persistence.MonitorRepository:  setMcNewFlagByMcIdAndVersion");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "newFlag: " + newFlag);

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}
		// At most one row is changed here. If none is returned, the new flag is not set anywhere
		// and only checkAndUpdateChanges runs.
		DmsMetadata dmsMetadata = tom.getDmsMetadataByModelIdAndMcIdAndVersion(modelId, mcId, version, false);
		if( dmsMetadata != null) {
			dmsMetadata.setIsNewFlag(newFlag);
		}


		checkAndUpdateChanges();
	}

	public void setMcNewFlagByModelIdMcIdAndVersionAndDeleteFlag(String model, String mcId, long version, Short newFlag, Short deleteFlag) 
																	throws PersistenceException {
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
				"persistence.MonitorRepository:  setMcNewFlagByModelIdMcIdAndVersionAndDeleteFlag");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "model: " + model);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "newFlag: " + newFlag);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}
		// Every row matching all four keys gets the same new flag. setForUpdate is not called on
		// these objects, unlike in the interval updates.
		List dmsMetadataList = tom.getDmsMetadataByModelIdAndMcIdAndVersionAndDeleteFlag(model, mcId, version, deleteFlag, false);
		if( dmsMetadataList != null) {
			for( int i=0; i<dmsMetadataList.size(); i++) {
				DmsMetadata dmsMetadata = (DmsMetadata)dmsMetadataList.get(i);
				dmsMetadata.setIsNewFlag(newFlag);
			}
		}

		checkAndUpdateChanges();
	}

	public void updateDmsExecutionDetailsByModelIdAndMcIdAndVersion(String modelId, String mcId, Long version, 
			Integer rowsCopied, Integer rowsPruned, String msg) throws PersistenceException {
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  updateDmsExecutionDetailsByModelIdAndMcIdAndVersion");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcid: " + mcId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "merged: " + rowsCopied);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "pruned: " + rowsPruned);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "msg: " + msg);

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}
		// Counts and message are written onto the single matching row. If no row is returned,
		// nothing is set and checkAndUpdateChanges still runs.
		DmsMetadata dmsMetadata = tom.getDmsMetadataByModelIdAndMcIdAndVersion(modelId, mcId, version, false);
		if( dmsMetadata != null) {
			dmsMetadata.setRowsCopied(rowsCopied);
			dmsMetadata.setRowsPruned(rowsPruned);
			try {
				dmsMetadata.setDmsCopyProcMesg(msg);
			}
			catch (InvalidLengthException e) { 
				// rowsCopied and rowsPruned are already applied to dmsMetadata when the message is
				// rejected. The exception is traced, recorded through FFDC and rethrown, so
				// checkAndUpdateChanges is not reached.
				if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
				FFDCFilter.processException(e, CLASSNAME + "." + "updateDmsExecutionDetailsByModelIdAndMcIdAndVersion", "4889", this,
						new Object[] { modelId, mcId, version, rowsCopied, rowsPruned, msg });
				throw new PersistenceException(e);
			}
		}


		checkAndUpdateChanges();
	}
}
