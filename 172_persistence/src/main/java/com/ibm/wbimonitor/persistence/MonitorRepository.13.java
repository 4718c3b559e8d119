package com.ibm.wbimonitor.persistence;

import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import java.util.List;

/**
 * Every public method here follows one pattern: set tom's schema, attach a connection if tom has
 * none, fetch the matching DmsMetadata entries, change flags on the returned objects, then call
 * checkAndUpdateChanges. Flags are changed only on the fetched objects, and checkAndUpdateChanges
 * runs on every call, even when nothing matched.
 */
public class MonitorRepository extends MonitorBasePersistent{

	/**
	 * updates suspended flag for dms metadata entry retrieved by model id, management component id and version
	 * 
	 * @param modelId
	 * @param mcId
	 * @param version
	 * @param flag
	 */
	public void updateSuspendedFlagByModelIdMcIdAndVersion(String modelId, String mcId, long version,
			Short flag) throws PersistenceException {
		// Every trace call is guarded by isTracing, so the argument strings are built only when
		// tracing is on.
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateSuspendedFlagByModelIdMcIdAndVersion");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);

		// This holds the fetched entry, or stays null when none matched. It is not used after the
		// if block.
		DmsMetadata metadata = null;
	
		// The schema is reset before every query, so the lookup uses the current getSchema() value
		// rather than one left on tom by an earlier call.
		tom.setSchemaName(getSchema());
		// An existing connection on tom is kept. getConnection is used only when tom has none, so
		// whichever connection was attached first stays in use for later calls.
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// This is a single-entry lookup. A null result means no match: metadata stays null and no
		// flag is changed.
		DmsMetadata result = tom.getDmsMetadataByModelIdAndMcIdAndVersion(modelId, mcId, version, false);
		if (result != null) {
			metadata = result;
			// Suspended-flag updates mark each entry for update and always reset isNewFlag to 1,
			// whatever the caller or the stored value says. The isNew and invokeNow methods below
			// never call setForUpdate.
			metadata.setForUpdate(true);
			//update suspended flag
			metadata.setSuspendedFlag(flag);
			//set isNewFlag because entry is being updated
			metadata.setIsNewFlag((short)1);
		}
		
		// This runs even when the lookup returned null, so the caller cannot tell from this method
		// whether any entry was changed.
		checkAndUpdateChanges();
	}

	/**
	 * updates suspended flag for dms metadata entries retrieved by model id, management component id, version and delete flag
	 * 
	 * @param modelId
	 * @param mcId
	 * @param version
	 * @param flag
	 * @param deleteFlag
	 */
	public void updateSuspendedFlagByModelIdAndMcIdAndVersionAndDeleteFlag(String modelId, String mcId, long version,
			Short flag, Short deleteFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateSuspendedFlagByModelIdAndMcIdAndVersionAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// A null list is handled like an empty one: the loop is skipped and nothing is changed.
		List<?> results = tom.getDmsMetadataByModelIdAndMcIdAndVersionAndDeleteFlag(modelId, mcId, version, deleteFlag, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				// Each element is cast to DmsMetadata, so any other element type throws
				// ClassCastException here, part way through the list. Entries earlier in the list
				// have already been changed when that happens.
				metadata = (DmsMetadata) results.get(i);
				metadata.setForUpdate(true);
				// update suspended flag
				metadata.setSuspendedFlag(flag);
				//set isNewFlag because entry is being updated
				metadata.setIsNewFlag((short)1);
			}
		}
		checkAndUpdateChanges();
	}

	/**
	 * updates isNew flag for dms metadata entries retrieved by model id and version
	 * 
	 * @param modelId
	 * @param version
	 * @param flag
	 */
	public void updateNewFlagByModelIdAndVersion(String modelId, long version, Short flag)
			throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateNewFlagByModelIdAndVersion");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// This lookup filters on modelId and version only, not deleteFlag, so entries in every
		// delete state are changed.
		List<?> results = tom.getDmsMetadataByModelIdAndVersion(modelId, version, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				// The caller's flag is written as given, including null. Unlike the suspended-flag
				// methods, setForUpdate is not called and isNewFlag is not forced to 1.
				metadata = (DmsMetadata) results.get(i);
				// update new flag 
				metadata.setIsNewFlag(flag);
			}
		}
		checkAndUpdateChanges();
	}

	/**
	 * updates suspended flag for dms metadata entries retrieved by model id, version and delete flag
	 * 
	 * @param modelId
	 * @param version
	 * @param flag
	 * @param deleteFlag
	 */
	public void updateSuspendedFlagByModelIdAndVersionAndDeleteFlag(String modelId, long version,
			Short flag, Short deleteFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateSuspendedFlagByModelIdAndVersionAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// Entries are selected by model, version and deleteFlag, across every mcId. Each one gets
		// the same suspended flag and isNewFlag 1.
		List<?> results = tom.getDmsMetadataByModelIdAndVersionAndDeleteFlag(modelId, version, deleteFlag, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				metadata = (DmsMetadata) results.get(i);
				metadata.setForUpdate(true);
				// update suspended flag 
				metadata.setSuspendedFlag(flag);
				//set isNewFlag because entry is being updated
				metadata.setIsNewFlag((short)1);
			}
		}

		checkAndUpdateChanges();
	}

	/**
	 * updates suspended flag for dms metadata entries retrieved by model id and delete flag
	 * 
	 * @param modelId
	 * @param flag
	 * @param deleteFlag
	 */
	public void updateSuspendedFlagByModelIdAndDeleteFlag(String modelId,
			Short flag, Short deleteFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateSuspendedFlagByModelIdAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// With no version or mcId filter, every entry of the model with this deleteFlag is
		// suspended or resumed at once.
		List<?> results = tom.getDmsMetadataByModelIdAndDeleteFlag(modelId, deleteFlag, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				metadata = (DmsMetadata) results.get(i);			
				metadata.setForUpdate(true);
				// update suspended flag 
				metadata.setSuspendedFlag(flag);
				//set isNewFlag because entry is being updated
				metadata.setIsNewFlag((short)1);
			}
		}		
		checkAndUpdateChanges();
	}

	/**
	 * updates isNew flag for dms metadata entries retrieved by model id, version and delete flag
	 * 
	 * @param modelId
	 * @param version
	 * @param flag
	 * @param deleteFlag
	 */
	public void updateNewFlagByModelIdAndVersionAndDeleteFlag(String modelId, long version,
			Short flag, Short deleteFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateNewFlagByModelIdAndVersionAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// This is the same lookup as the suspended-flag variant, but only isNewFlag is written
		// here. The suspended flag and the for-update mark are left as they are.
		List<?> results = tom.getDmsMetadataByModelIdAndVersionAndDeleteFlag(modelId, version, deleteFlag, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				metadata = (DmsMetadata) results.get(i);
				// update new flag 
				metadata.setIsNewFlag(flag);
			}
		}		
		checkAndUpdateChanges();
	}

	/**
	 * updates isNew flag for dms metadata entries retrieved by model id and delete flag
	 * 
	 * @param modelId
	 * @param flag
	 * @param deleteFlag
	 */
	public void updateNewFlagByModelIdAndDeleteFlag(String modelId,
			Short flag, Short deleteFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateNewFlagByModelIdAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// With no version filter, all versions of the model that match deleteFlag get the same
		// isNew value.
		List<?> results = tom.getDmsMetadataByModelIdAndDeleteFlag(modelId, deleteFlag, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				metadata = (DmsMetadata) results.get(i);
				// update new flag 
				metadata.setIsNewFlag(flag);
			}
		}
		checkAndUpdateChanges();
	}

	/**
	 * updates invokeNow flag for dms metadata entries retrieved by model id, version and delete flag
	 * 
	 * @param modelId
	 * @param version
	 * @param invokeNowFlag
	 * @param deleteFlag
	 */
	public void updateInvokeNowFlagByModelIdAndVersionAndDeleteFlag(String modelId, long version,
			Short invokeNowFlag, Short deleteFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateInvokeNowFlagByModelIdAndVersionAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		// The invokeNow value is traced under the label "flag", not "invokeNowFlag".
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + invokeNowFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		DmsMetadata metadata = null;
			tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		List<?> results = tom.getDmsMetadataByModelIdAndVersionAndDeleteFlag(modelId, version, deleteFlag, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				// Only invokeNow is replaced. isNewFlag and the suspended flag keep their fetched
				// values.
				metadata = (DmsMetadata) results.get(i);
				// update invokeNow flag 
				metadata.setInvokeNow(invokeNowFlag);
			}
		}		
		checkAndUpdateChanges();
	}

	
	/**
	 * updates invokeNow flag for dms metadata entries retrieved by model id and delete flag
	 * 
	 * @param modelId
	 * @param invokeNowFlag
	 * @param deleteFlag
	 */
	public void updateInvokeNowFlagByModelIdAndDeleteFlag(String modelId,
			Short invokeNowFlag, Short deleteFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateInvokeNowFlagByModelIdAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + invokeNowFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// With no version filter, all versions of the model that match deleteFlag get the same
		// invokeNow value.
		List<?> results = tom.getDmsMetadataByModelIdAndDeleteFlag(modelId, deleteFlag, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				metadata = (DmsMetadata) results.get(i);
				// update invokeNow flag 
				metadata.setInvokeNow(invokeNowFlag);
			}
		}		
		checkAndUpdateChanges();
	}


	/**
	 * updates invokeNow and isNew flags for dms metadata entries retrieved by model id, version and delete flag
	 * 
	 * @param modelId
	 * @param version
	 * @param invokeNowFlag
	 * @param deleteFlag
	 * @param isNewFlag
	 */
	public void updateNewAndInvokeNowFlagByModelIdAndVersionAndDeleteFlag(String modelId, long version,
			Short invokeNowFlag, Short deleteFlag, Short isNewFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateNewAndInvokeNowFlagByModelIdAndVersionAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "invokeNowFlag: " + invokeNowFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "isNewFlag: " + isNewFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		List<?> results = tom.getDmsMetadataByModelIdAndVersionAndDeleteFlag(modelId, version, deleteFlag, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				// Both flags come from the caller unchanged. Here isNewFlag is not forced to 1 as
				// it is in the suspended-flag methods.
				metadata = (DmsMetadata) results.get(i);
				metadata.setInvokeNow(invokeNowFlag);
				metadata.setIsNewFlag(isNewFlag);
			}
		}
		checkAndUpdateChanges();
	}

	/**
	 * updates new and invoke now flags for dms metadata by model id and delete flag
	 * 
	 * @param modelId
	 * @param invokeNowFlag
	 * @param deleteFlag
	 * @param isNewFlag
	 */
	public void updateNewAndInvokeNowFlagByModelIdAndDeleteFlag(String modelId,
			Short invokeNowFlag, Short deleteFlag, Short isNewFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateNewAndInvokeNowFlagByModelIdAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "invokeNowFlag: " + invokeNowFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "isNewFlag: " + isNewFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// With no version filter, all versions of the model that match deleteFlag get both
		// caller-supplied flags.
		List<?> results = tom.getDmsMetadataByModelIdAndDeleteFlag(modelId, deleteFlag, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				metadata = (DmsMetadata) results.get(i);
				metadata.setInvokeNow(invokeNowFlag);
				metadata.setIsNewFlag(isNewFlag);
			}
		}
		checkAndUpdateChanges();
	}

	/**
	 * updates new and invoke now flags for dms metadata by model id, mc id, version, and delete flag
	 * 
	 * @param modelId
	 * @param mcId
	 * @param version
	 * @param invokeNowFlag
	 * @param deleteFlag
	 * @param isNewFlag
	 */
	public void updateNewAndInvokeNowFlagByMcIdAndVersionAndDeleteFlag(String modelId, String mcId, long version,
			Short invokeNowFlag, Short deleteFlag, Short isNewFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateNewAndInvokeNowFlagByMcIdAndVersionAndDeleteFlag");

		// modelId is traced under the label "model", unlike the "modelId" label used in the other
		// methods.
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "model: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "invokeNowFlag: " + invokeNowFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "isNewFlag: " + isNewFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// The method name mentions only McId, but the lookup also filters on modelId. Entries of
		// other models with the same mcId and version are left unchanged.
		List<?> results = tom.getDmsMetadataByModelIdAndMcIdAndVersionAndDeleteFlag(modelId, mcId, version, deleteFlag, false);
		if (results != null) {
			for (int i = 0; i < results.size(); i++) {
				metadata = (DmsMetadata) results.get(i);
				metadata.setInvokeNow(invokeNowFlag);
				metadata.setIsNewFlag(isNewFlag);
			}
		}
		checkAndUpdateChanges();
	}

	/**
	 * updates new and invoke now flags for dms metadata by mc id and delete flag
	 * 
	 * @param mcId
	 * @param invokeNowFlag
	 * @param deleteFlag
	 * @param isNewFlag
	 */
	public void updateNewAndInvokeNowFlagByMcIdAndDeleteFlag(String mcId,
			Short invokeNowFlag, Short deleteFlag, Short isNewFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateNewAndInvokeNowFlagByMcIdAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "invokeNowFlag: " + invokeNowFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "isNewFlag: " + isNewFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// This is the only lookup with no modelId filter, so entries of every model with this mcId
		// and deleteFlag are changed.
		List<?> results = tom.getDmsMetadataByMcIdAndDeleteFlag(mcId, deleteFlag, false);
		if (results != null) {
			for (int i = 0; i < results.size(); i++) {
				metadata = (DmsMetadata) results.get(i);
				metadata.setInvokeNow(invokeNowFlag);
				metadata.setIsNewFlag(isNewFlag);
			}
		}
		checkAndUpdateChanges();
	}

}
