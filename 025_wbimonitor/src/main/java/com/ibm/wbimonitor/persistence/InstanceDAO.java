package com.ibm.wbimonitor.persistence;

import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbimonitor.persistence.data.InstanceData;
import com.ibm.wbimonitor.persistence.data.SubStatus;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.exceptions.UnknownInstanceIdException;
import com.ibm.wbimonitor.persistence.exceptions.UnknownModelVersionIdException;
import com.ibm.wbimonitor.util.EQTr;
import com.ibm.wbimonitor.util.UUID;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * InstanceDataAccessObject
 * Encapsulates data access operations associated with Instances
 */
public class InstanceDAO extends AbstractDAO { 

	/** Copyright notice */
	public final static String COPYRIGHT =
	   "Copyright IBM Corporation 2007, 2009.";
	/** Our trace component */
	private final static TraceComponent tc = 
		EQTr.register(InstanceDAO.class,"com.ibm.wbimonitor.persistence.logging");

	static {
		if (tc.isDebugEnabled()) {
			EQTr.debug(tc,"init","Source info: @(#)MONSRVR/ws/code/ErrorQ/src/com/ibm/wbimonitor/persistence/InstanceDAO.java, mon.Error_Queue, MON62.MONSRVR, o0906.02 1.23");
		}
	}
	
	/** 
	 * Constructor. 
	 *
	 * @param daoFactory the DAO Factory object
	 */ 
	protected InstanceDAO(DAOFactory daoFactory) { 
		super(daoFactory, "InstanceCache",EqInstance.hasLobColumns());
	}
	

	/**
	 * Creates a new Instance in the queue.
	 * 
	 * @param modelVersionId the Id of the ModelVersion to which the Instance should belong
	 * @param rootInstanceId the Root Instance Id as supplied by the caller
	 * 
	 * @return the new InstanceData object 
	 *  
	 * @throws PersistenceException If a persistence error occurs
	 * @throws UnknownModelVersionIdException If the given ModelVersion cannot be found, or if mvUUID is null
	 */
	public InstanceData createNewInstance(String modelVersionId, String rootInstanceId) 
	throws PersistenceException, UnknownModelVersionIdException {
		EQTr.entry(tc,"createNewInstance(mvUUID, rootInstanceId)",modelVersionId,rootInstanceId);

		// The new instance's database id is this UUID, which is also what the exit trace reports.
		String uuid = UUID.getUUID();

		InstanceData id = null;
		
		try {
			connectToTom();

			// Check modelVersion exists, throwing an exception if it doesn't.
			getEQModelVersionDAO().getModelVersion(modelVersionId);
	
			EqInstancePrimKey pkey = new EqInstancePrimKey(uuid);
			EqInstance bi = new EqInstance(pkey,true,true);
			try {
				bi.setMvDBID(modelVersionId);
				bi.setRootInstID(rootInstanceId);
			} catch (InvalidLengthException e) {
				FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.InstanceDAO.createNewInstance", "1:93:1.23", this);
				PersistenceException pe = new PersistenceException(e);
				EQTr.exception(tc,"createNewInstance(mvUUID, rootInstanceId)",e);
				throw pe;
			}
	
			addToDb(bi);
			
			// The cache is flushed after the add and before the connection is released in the
			// finally block.
			flushCache();
			
			// Fail time, last submission time and status are read back from the stored object, not
			// set here, so they carry the values EqInstance starts with.
			id = new InstanceData(bi.getDBID(),bi.getMvDBID(),bi.getRootInstID(),bi.getFailTime(),bi.getLastSubTime(),SubStatus.getStatus(bi.getLastSubStatus()));
		} finally {
			disconnectFromTom();
		}
		
		EQTr.exit(tc,"createNewInstance(mvUUID, rootInstanceId)",uuid);
		return id;
	}

	/**
	 * Deletes an Instance from an ModelVersion
	 * 
	 * @param modelVersionId the Id of the ModelVersion to which the Instance should belong
	 * @param instanceId the database Id of the Instance to be deleted
	 * 
	 * @throws PersistenceException If a persistence error occurs
	 * @throws UnknownModelVersionIdException If the given ModelVersion cannot be found, or if mvUUID is null
	 * @throws UnknownInstanceIdException  If the given Instance cannot be found, or if instanceId is null
	 */
	public void deleteInstance(String modelVersionId, String instanceId) 
			throws PersistenceException,
			       UnknownModelVersionIdException, 
			       UnknownInstanceIdException {
		EQTr.entry(tc,"deleteInstance(mvId, instUUID)",modelVersionId,instanceId);

		try {
			connectToTom();
			tomCon.beforeCompletion();
	
			// Check modelVersion exists, throwing an exception if it doesn't.
			getEQModelVersionDAO().getModelVersion(modelVersionId);
 
			// Throws UnknownInstanceIdException before anything is deleted, including for a null
			// id. The Model Version check above runs first, so an unknown Model Version is
			// reported ahead of an unknown instance.
			getInstance(instanceId,false);
			
			EqInstance.delete(tomCon, instanceId, cache, true);
	
			// Re-reads the remaining instances after the delete. When none are left, the Model
			// Version itself is removed as well.
			List<InstanceData> failedInsts = listFailedInstancesByModelVersion(modelVersionId);
	
       		// Check if any instances left in this model version, if not remove the ModelVersion also.
			if (failedInsts.size() == 0) {
				getEQModelVersionDAO().deleteModelVersion(modelVersionId);
	        }
		} catch (SQLException e) {
			// Only SQL errors are wrapped. Unknown Model Version and unknown instance exceptions
			// pass through to the caller unchanged.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.InstanceDAO.deleteInstance", "1:136:1.23", this);
			PersistenceException pe = new PersistenceException(e);
			EQTr.exception(tc,"deleteInstance(mvId, instUUID)",pe);
			throw pe;	
		} finally {
			disconnectFromTom();
		}
		
		EQTr.exit(tc,"deleteInstance(mvId, instUUID)");
	}

	/**
	 * Returns a count of failed instances for the given Model Version
	 * 
	 * @param modelVersionId The Model Version id
	 * @return the instance count
	 * 
	 * @throws PersistenceException If a persistence error occurs
	 */
	public int getFailedInstanceCount(String modelVersionId) 
	          throws PersistenceException {
		EQTr.entry(tc,"getFailedInstanceCount(modelVersionId)",modelVersionId);
		int count = 0;
		// A null Model Version id returns 0 without touching the database.
		if (modelVersionId != null) {
			try {
				connectToTom();
				count = DbAccEqInstance.countByModelVersion(tomCon,modelVersionId);
			} catch (SQLException e) {
				FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.InstanceDAO.getFailedInstanceCount", "1:167:1.23", this);
				PersistenceException pe = new PersistenceException(e);
				EQTr.exception(tc,"getFailedInstanceCount(modelVersionId)",e);
				throw pe;
			} finally {
				disconnectFromTom();
			}
		}
		EQTr.exit(tc,"getFailedInstanceCount(modelVersionId)",count);
		return count;
	}
	
	/**
	 * Get an Instance by its database Id
	 * 
	 * @param instanceId the database Id of the Instance required
	 * 
	 * @return the InstanceData for the given database Id.
	 * 
	 * @throws PersistenceException If a persistence error occurs
	 * @throws UnknownInstanceIdException If the given Instance cannot be found, or if instanceId is null
	 */
   
	public InstanceData getInstance(String instanceId) 
	throws PersistenceException, UnknownInstanceIdException {

		EQTr.entry(tc,"getInstance(instanceId)",instanceId);

		// get the instance by id
		EqInstance bi = null;
		InstanceData instance = null;
		try {
			connectToTom();
			// The private getInstance throws rather than returning null, so bi is always set when
			// the data object below is built.
			bi = getInstance(instanceId, false);
		} finally {
			disconnectFromTom();
		}

		// Create data from selected data.
		instance = new InstanceData(
				bi.getDBID(),
							bi.getMvDBID(),
							bi.getRootInstID(),
							bi.getFailTime(),
							bi.getLastSubTime(),
							SubStatus.getStatus(bi.getLastSubStatus()));

		EQTr.exit(tc,"getInstance(instanceId)",instance);
		return instance;
	}

	/**
	 * Gets a single EqInstance object using the instanceId. 
	 * <p>
	 * An UnknownInstanceIdException is thrown if no matching Instance is found.
	 * 
	 * @param instanceId the database Id of the Instance required.
	 * @param update whether the row should be locked to prevent concurrent update
	 * @return the EqInstance representing the required Instance
	 * @throws PersistenceException If a persistence error occurs
	 * @throws UnknownInstanceIdException If the given Instance cannot be found, or if instanceId is null
	 */
	private EqInstance getInstance(String instanceId, boolean update) throws UnknownInstanceIdException, PersistenceException {
		EQTr.entry(tc,"getInstance(instanceId, update)", instanceId, Boolean.valueOf(update));
		EqInstance bi = null;
		// A null id skips the lookup and reaches the unknown-id exception below.
		if (instanceId != null) {
			try {
				connectToTom();
				// Each connectToTom here is paired with a disconnectFromTom in the finally,
				// including when called from methods that have already connected.
				bi = EqInstance.get(tomCon, instanceId, true, cache, update);
			} finally {
				disconnectFromTom();
			}
		} 
		if (bi == null) {
			UnknownInstanceIdException e = new UnknownInstanceIdException("Unknown DB ID : " + instanceId);
			EQTr.exception(tc,"getInstance(instanceId, update)",e);
			throw e;
		}

		EQTr.exit(tc,"getInstance(instanceId, update)", bi);
		return bi;
	}

	/**
	 * Gets a single InstanceData object using the root instanceId supplied by the caller. 
	 * <p>
	 * An UnknownInstanceIdException is thrown if no matching Instance is found.
	 * 
	 * @param modelVersionId the Id of the ModelVersion to which the Instance should belong
	 * @param rootInstanceId the Root Instance Id as supplied by the caller
	 *
	 * @return the InstanceData for the given rootInstanceId and modelVersionId.
	 * 
	 * @throws PersistenceException If a persistence error occurs or more than one matching Instance exists
	 * @throws UnknownInstanceIdException If the given Instance cannot be found
	 * @throws UnknownModelVersionIdException If the given ModelVersion cannot be found, or if mvUUID is null
	 */
	public InstanceData getInstanceByRootId(String modelVersionId, String rootInstanceId) 
			throws PersistenceException,
			       UnknownInstanceIdException, UnknownModelVersionIdException {
		EQTr.entry(tc,"getInstanceByRootId(modelVersionId, rootInstanceId)",modelVersionId, rootInstanceId);
		
		EqInstance bi = null;
		InstanceData instance = null;
		try {
			connectToTom();

			// Check if the modelVersion exists. Throw an exception if it does not.
			getEQModelVersionDAO().getModelVersion(modelVersionId);

			List biList = EqInstance.selectDbByRootId(tomCon, modelVersionId, rootInstanceId, cache, false);

			// Check that an instance was found, throw exception if it wasn't
			if ( (biList == null) || (biList.size() <= 0) ) {

				UnknownInstanceIdException ue = new UnknownInstanceIdException("Unknown Root Instance ID : " + rootInstanceId);
				EQTr.exception(tc,"getInstanceByRootId(modelVersionId, rootInstanceId)",ue);
				throw ue;
			} else if (biList.size() > 1) {
				// We should only have found one instance, if not throw a persistence exception
				PersistenceException pe = new PersistenceException("More that one matching Instance found");
				FFDCFilter.processException(pe, "com.ibm.wbimonitor.persistence.InstanceDAO.getInstanceByRootId", "1:256:1.23", this);
				
				EQTr.exception(tc, "getInstanceByRootId(modelVersionId, rootInstanceId)", pe.getMessage(), pe);
				throw pe;
			}
			// Exactly one instance found
			bi = (EqInstance)biList.get(0);
			instance = new InstanceData(
					bi.getDBID(),
					bi.getMvDBID(),
								bi.getRootInstID(),
								bi.getFailTime(),
								bi.getLastSubTime(),
								SubStatus.getStatus(bi.getLastSubStatus()));

		} finally {
			disconnectFromTom();
		}

		EQTr.exit(tc,"getInstanceByRootId(modelVersionId, rootInstanceId)",instance);
		return instance;
	}
	
    /**
     * Increments and returns the given Instance's last used sequence number.
     * 
     * @param instanceId the database Id of the Instance required.
     * 
     * @return the incremented sequence number
     * @throws PersistenceException If a persistence error occurs
     * @throws UnknownInstanceIdException If the given Instance cannot be found, or if instanceId is null
     */
	public long incrementLastSequenceNumber(String instanceId) throws PersistenceException, UnknownInstanceIdException {
		EQTr.entry(tc,"incrementLastSequenceNumber(instUUID)",instanceId);
		long lastSeq = 0;
		try {
			connectToTom();
			// Reading with update true locks the row, so the read, increment and write below are
			// one step against concurrent callers.
			EqInstance bi = getInstance(instanceId,true);
			// Example: a stored 41 becomes 42, which is both stored and returned. At
			// Long.MAX_VALUE the addition wraps to a negative value.
			lastSeq = bi.getLastSequenceNum()+1; // Increment sequence
			bi.setLastSequenceNum(lastSeq);
		} finally {
			disconnectFromTom();
		}
		EQTr.exit(tc,"incrementLastSequenceNumber(instUUID)",lastSeq);
		return lastSeq;
	}
	
    /**
     * Returns the given Instance's last used sequence number.
     * 
     * @param instanceId the database Id of the Instance required.
     * 
     * @return the last used sequence number
     * @throws PersistenceException If a persistence error occurs
     * @throws UnknownInstanceIdException If the given Instance cannot be found, or if instanceId is null
     */
	public long getLastSequenceNumber(String instanceId) throws PersistenceException, UnknownInstanceIdException {
		EQTr.entry(tc,"getLastSequenceNumber(instUUID)",instanceId);
		long lastSeq = 0;
		try {
			connectToTom();
			// This read also uses update true, taking the same row lock as
			// incrementLastSequenceNumber.
			EqInstance bi = getInstance(instanceId,true);
			lastSeq = bi.getLastSequenceNum();
		} finally {
			disconnectFromTom();
		}
		EQTr.exit(tc,"getLastSequenceNumber(instUUID)",lastSeq);
		return lastSeq;
	}
	
	/**
	 * Returns a list of Instances stored for this model version
	 * 
	 * @param modelVersionId the Id of the ModelVersion to which the Instance should belong
	 * 
	 * @return a List of the required InstanceData objects.
	 * 
	 * @throws PersistenceException If a persistence error occurs.
	 */
	public List<InstanceData> listFailedInstancesByModelVersion(String modelVersionId) throws PersistenceException {
		EQTr.entry(tc,"listFailedInstancesByModelVersion(modelVersionId)", modelVersionId);
		List<InstanceData> instances = new ArrayList<InstanceData>();
		List dbList = null;
		// A null Model Version id returns an empty list without touching the database.
		if (modelVersionId != null) {
			try {
				connectToTom();
	
				dbList = EqInstance.selectDbByModelVersion(tomCon, modelVersionId, cache, false);
			} finally {
				disconnectFromTom();
			}

			// Iterate over and convert database objects to client objects.
			for (Object obj : dbList) {
				EqInstance bi = (EqInstance)obj;
				instances.add(new InstanceData(
						bi.getDBID(),
								bi.getMvDBID(),
								bi.getRootInstID(),
								bi.getFailTime(),
								bi.getLastSubTime(),
								SubStatus.getStatus(bi.getLastSubStatus())));
			}
		}

		EQTr.exit(tc,"listFailedInstancesByModelVersion(modelVersionId)", instances);
		return instances;
	}
	
	/**
	 * Returns a list of root instance Ids corresponding to the failed 
	 * instances stored for this model version
	 * 
	 * @param modelVersionId the Id of the ModelVersion to which the Instances belong
	 * 
	 * @return a List of the root instance Ids. Please note that this List
	 * may contain duplicates.
	 * 
	 * @throws PersistenceException If a persistence error occurs.
	 */
	public Collection<String> listFailedRootInstanceIdsByModelVersion(String modelVersionId) throws PersistenceException {
		EQTr.entry(tc,"listFailedRootInstanceIds()");
		
		List<String> ids = new ArrayList<String>();
		
		List dbList = null;
		
		if (modelVersionId != null) {
			try {
				connectToTom();
	
				dbList = EqInstance.selectDbByModelVersion(tomCon, modelVersionId, cache, false);
			} finally {
				disconnectFromTom();
			}

			// Iterate over and convert database objects to client objects.
			for (Object obj : dbList) {
				EqInstance bi = (EqInstance)obj;
				// One entry per instance row, so the same root id can appear more than once.
				ids.add(bi.getRootInstID());
			}
		}
		
		EQTr.exit(tc,"listFailedRootInstanceIds()", ids);
		return ids;
	}


	/**
	 * Moves all instances from one ModelVersion to another.
	 * 
	 * @param modelVersionId1 ModelVersion ID of ModelVersion record from which instances should be moved
	 * @param modelVersionId2 ModelVersion ID of ModelVersion record to which instances should be moved
    *
	 * @throws PersistenceException If a persistence or other error occurs 
	 * @throws UnknownModelVersionIdException If the given ModelVersion cannot be found
	 */
	public void moveInstances(String modelVersionId1, String modelVersionId2) 
	       throws PersistenceException, UnknownModelVersionIdException {
		EQTr.entry(tc,"moveInstances(modelVersionId1, modelVersionId2)",modelVersionId1, modelVersionId2);

		List instances = null;
		
		try {
			connectToTom();
			
			// Check if the modelVersion exists. Throw an exception if it does not.
			getEQModelVersionDAO().getModelVersion(modelVersionId1);
			getEQModelVersionDAO().getModelVersion(modelVersionId2);

			// Rows are selected with update true. Each moveInstance call then re-checks both Model
			// Versions and refreshes their fail times, so the source Model Version is removed once
			// its last instance has moved.
			instances = EqInstance.selectDbByModelVersion(tomCon, modelVersionId1, cache, true);

			Iterator i = instances.iterator();
			while (i.hasNext()) {
				EqInstance inst = (EqInstance)i.next();
				// The list is taken before the loop, so instances merged or deleted during the
				// loop do not change what is iterated.
				moveInstance(inst.getDBID(),modelVersionId1,modelVersionId2);
			}
		} finally {
			disconnectFromTom();
		}

		EQTr.exit(tc,"moveInstances(modelVersionId1, modelVersionId2)");
	}

	/**
	 * Moves an Instance from one ModelVersion to another.
	 * <p>If an Instance with the same Root Instance Id already exists in the destination
	 * Model Version, the events are moved into that Instance and this Instance is deleted.
	 * 
	 * @param instanceId the database Id of the Instance to be moved
	 * @param modelVersionId1 ModelVersion ID of ModelVersion from which the Instance should be moved
	 * @param modelVersionId2 ModelVersion ID of ModelVersion to which the Instance should be moved
	 * 
	 * @return the Id of the moved instance (may be different if another Instance with the same
	 * root Instance Id already exists
	 * 
	 * @throws PersistenceException If a persistence or other error occurs 
	 * @throws UnknownModelVersionIdException If the given ModelVersion cannot be found, or if mvUUID is null
	 */
	public String moveInstance(String instanceId, String modelVersionId1, String modelVersionId2) 
	       throws PersistenceException, UnknownModelVersionIdException {
		EQTr.entry(tc,"moveInstances(instanceId, modelVersionId1, modelVersionId2)",instanceId, modelVersionId1, modelVersionId2);
		String newId=instanceId;

		EqInstance inst = null;
		List destInstances = null;
		
		try {
			connectToTom();
			// Check if the modelVersion exists. Throw an exception if it does not.
			getEQModelVersionDAO().getModelVersion(modelVersionId1);
			getEQModelVersionDAO().getModelVersion(modelVersionId2);

			inst = getInstance(instanceId,true);
			
			String rootInstId = inst.getRootInstID();
			
			// check for the Root Id in the destination
			destInstances = EqInstance.selectDbByRootId(tomCon, modelVersionId2, rootInstId, cache, false);

			// Root instance ids are kept unique per Model Version. A match in the destination is
			// merged into rather than duplicated, which is what getInstanceByRootId relies on.
			if (destInstances.size()>0) {
				// An instance with this Root Id already exists in destination.
				// Move events into the existing one
				newId = ((EqInstance)destInstances.get(0)).getDBID();
				// Events are re-pointed to the destination instance before the source instance is
				// deleted.
				getFailedEventDAO().moveEvents(inst.getDBID(), newId);
				// This may also delete the source Model Version when A was its last instance.
				deleteInstance(modelVersionId1, inst.getDBID());
			} else {
				// Just move this one
				try {
					// The instance was read with update true, so the new Model Version id is set
					// on the locked row.
					inst.setMvDBID(modelVersionId2);
				} catch (InvalidLengthException e) {
					FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.InstanceDAO.moveInstances", "1:459:1.23", this);
					PersistenceException pe = new PersistenceException(e);
					EQTr.exception(tc,"moveInstances(instanceId, modelVersionId1, modelVersionId2)",e);
					throw pe;		}
			}
			// Both Model Versions are refreshed because the source may have lost its earliest
			// failure or become empty (and is then deleted), and the destination may have gained
			// an earlier one. A source already removed by deleteInstance is passed over by
			// refreshFailTime.
			refreshFailTime(modelVersionId1);
			refreshFailTime(modelVersionId2);
		} catch (UnknownInstanceIdException e) {
			// An unknown instance id is reported to callers of this method as a
			// PersistenceException, not an UnknownInstanceIdException.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.InstanceDAO.moveInstances", "1:471:1.23", this);
			PersistenceException pe = new PersistenceException(e);
			EQTr.exception(tc,"moveInstances(instanceId, modelVersionId1, modelVersionId2)",pe);
			throw pe;
		} finally {
			disconnectFromTom();
		}
		EQTr.exit(tc,"moveInstances(instanceId, modelVersionId1, modelVersionId2)",newId);
		return newId;
	}

	/**
	 * Reset the Sequence Number for this instance.
	 * 
	 * @param instanceId Id of the Instance to be updated
	 * @param seq The new sequence number to be assigned.
	 * 
	 * @throws PersistenceException If a persistence error occurs
	 * @throws UnknownInstanceIdException If the given Instance cannot be found
	 */
	public void resetSequence(String instanceId, long seq) 
          throws PersistenceException, UnknownInstanceIdException {
		EQTr.entry(tc,"resetSequence(instanceId, seq)",instanceId, Long.valueOf(seq));

		try {
			connectToTom();
			
			EqInstance inst = getInstance(instanceId,true);
			// Any value is accepted. Later increments continue from seq, so seq 10 makes the next
			// incremented number 11.
			inst.setLastSequenceNum(seq);
		} finally {
			disconnectFromTom();
		}
		
		EQTr.exit(tc,"resetSequence(instanceId, seq)");
	}
	
	/**
	 * Store the Failure Time for the instance.
	 * <p>
	 * Note: The failure time is only stored when clearing it or when no failure time
	 * was stored before. In that case this method will also update the failure time of
	 * the Model Version to which the instance belongs.
	 * 
	 * @param instanceId Id of the Instance to be updated
	 * @param failTime the create time to store or null to clear a previous value
	 * @param refresh indicates whether the Model Version's fail time should be refreshed or
	 * simply set
	 * 
	 * @throws PersistenceException If a persistence error occurs
	 * @throws UnknownInstanceIdException If the given Instance cannot be found 
	 */
	public void setFailTime(String instanceId, Long failTime, boolean refresh) throws PersistenceException, UnknownInstanceIdException {
		EQTr.entry(tc,"setFailTime(instUUID, failTime, refresh)",instanceId, failTime, (refresh?Boolean.TRUE:Boolean.FALSE));

		try {
			connectToTom();

			EqInstance bi = getInstance(instanceId,true);
			Long oldFailTime = bi.getFailTime();

			// Only a clear (null) or a first failure is written, so an existing earlier fail time
			// is never overwritten by a later one. Example: stored 100, new 200 leaves 100 and
			// skips the Model Version update. Stored 100, new null clears it.
			if ( (failTime == null) || (oldFailTime == null) ) {
				bi.setFailTime(failTime);
				// The instance change is made before the connection is cycled and the Model
				// Version is updated, so the refresh below runs on a fresh connection after the
				// change. Keep this order.
				disconnectFromTom();
				
				connectToTom();

				// The Failure time has been stored, so update the Model Version too
				
				if (refresh) {
					// Refresh the model version fail time to ensure we have the earliest value for this instance
					refreshFailTime(bi.getMvDBID());
				} else {
					// Set the model version fail time to this latest value
					getEQModelVersionDAO().setFailureTime(bi.getMvDBID(),failTime);
				}
	        }
		} catch (UnknownModelVersionIdException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.InstanceDAO.setFailureTime", "1:531:1.23", this);
			PersistenceException pe = new PersistenceException(e);
			EQTr.exception(tc,"setFailTime(instUUID, failTime, refresh)",e);
			throw pe;		} finally {
			disconnectFromTom();
		}
		EQTr.exit(tc,"setFailTime(instUUID, failTime, refresh)");
	}
	
	/**
	 * Updates this Model Version's Failure Time by going through all its instances and 
	 * finding the earliest. If none found (i.e.
	 * 0 instances in this Model Version) then it removes this empty Model Version from
	 * the DB
	 * @param modelVersionId ModelVersion Id
	 * 
	 * @throws PersistenceException If a persistence error occurs
	 */
	protected void refreshFailTime(String modelVersionId) throws PersistenceException {
		EQTr.entry(tc,"refreshFailureTime(mvUUID)", modelVersionId);
		
		try {
				// A Model Version that cannot be found is passed over without error. This lets
				// callers refresh a Model Version that the same operation may already have
				// removed.
				connectToTom();
				tomCon.beforeCompletion();
			
				// Check for existence of Model Version
				
				getEQModelVersionDAO().getModelVersion(modelVersionId);
		
				boolean deleteIt = true;
				Long earliest = null;
				List instances = EqInstance.selectDbByModelVersion(tomCon, modelVersionId, cache, false);

				if ( (instances != null) && (instances.size() > 0) ) {
					deleteIt = false;
					Iterator i = instances.iterator();
					while (i.hasNext()) {
						EqInstance bi = (EqInstance)i.next();
						Long failTime = bi.getFailTime();
						// A row replaces the running earliest when nothing is held yet, or when
						// its fail time is set and strictly smaller. A null fail time never
						// displaces a held value, but a leading null is kept until a set one
						// follows. Example: fail times 300, null, 200 give 300, then 300, then
						// 200. Fail times null, 300 give null, then 300.
						if ( 
							(earliest == null) || 
							( !((failTime == null) || (failTime >= earliest)) )
						) {
							earliest = failTime;
						}
					}
					// Runs only when at least one instance exists. The stored value may still be
					// null if every instance has a null fail time.
					getEQModelVersionDAO().setFailureTime(modelVersionId,earliest);
				}
				// A Model Version with no instances left, or with a null instance list, is deleted
				// rather than given a null fail time.
				if (deleteIt) {
					getEQModelVersionDAO().deleteModelVersion(modelVersionId);
				}
				
		} catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.InstanceDAO.refreshFailTime", "1:580:1.23", this);
			PersistenceException pe = new PersistenceException(e);
			EQTr.exception(tc,"refreshFailureTime(mvUUID)",pe);
			throw pe;
		} catch (UnknownModelVersionIdException e) {
		} finally {
			disconnectFromTom();
		}
		
		EQTr.exit(tc,"refreshFailureTime(mvUUID)");
	}
	
	
	/**
	 * Updates the Submission Status for an Instance during submission. 
	 * 
	 * @param instanceId Id of the Instance to be updated
	 * @param status the new SubStatus to set in the Instance
	 * 
	 * @throws PersistenceException If a persistence error occurs
	 * @throws UnknownInstanceIdException If the given Instance cannot be found, or if instanceId is null
	 */
	public void setLastSubmissionStatus(String instanceId, SubStatus status) throws PersistenceException, UnknownInstanceIdException {
		EQTr.entry(tc,"setLastSubmissionStatus(instUUID, lastSubStatus)",instanceId, status);

		try {
			connectToTom();
			
			// Get the instance
			EqInstance bi = getInstance(instanceId,true);

			// A null status throws NullPointerException after the row has been read for update.
			bi.setLastSubStatus(status.index());
		} finally {
			disconnectFromTom();
		}
		
		EQTr.exit(tc,"setLastSubmissionStatus(instUUID, lastSubStatus)");
	}
	
	/**
	 * Marks an Instance as resubmitted.
	 * 
	 * @param instanceId Id of the Instance to be updated
	 * @param time the submission time of the resubmission
	 * 
	 * @throws PersistenceException If a persistence error occurs
	 */
	public void markAsResubmitted(String instanceId, long time) throws PersistenceException, UnknownInstanceIdException {
		EQTr.entry(tc,"markAsResubmitted(instUUID, time)",instanceId, Long.valueOf(time));

		try {
			connectToTom();
			
			// Get the instance
			EqInstance bi = getInstance(instanceId,true);
			// The status, the submission time and the Model Version's last submitted instance are
			// all set under the same connection.
			bi.setLastSubStatus(SubStatus.RESUBMITTED.index()); 
			bi.setLastSubTime(time);

			// An unknown Model Version is reported as a PersistenceException.
			getEQModelVersionDAO().setLastSubmittedInstance(bi.getMvDBID(),instanceId);
		} catch (UnknownModelVersionIdException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.InstanceDAO.markAsResubmitted", "1:632:1.23", this);
			PersistenceException pe = new PersistenceException(e);
			EQTr.exception(tc,"markAsResubmitted(instUUID, time)",pe);
			throw pe;
		} finally {
			disconnectFromTom();
		}
		
		EQTr.exit(tc,"markAsResubmitted(instUUID, time)");

	}

	/**
	 * Marks an Instance as partially failed.
	 * 
	 * @param instanceId Id of the Instance to be updated
	 * @param failureTime the submission time of the illegal event set
	 * 
	 * @throws PersistenceException If a persistence error occurs
	 */
	public void markAsPartial(String instanceId, long failureTime) throws PersistenceException, UnknownInstanceIdException {
		EQTr.entry(tc,"markAsPartial(instUUID, failureTime)",instanceId, Long.valueOf(failureTime));

		try {
			connectToTom();
			
			// Get the instance
			EqInstance bi = getInstance(instanceId,true);
			bi.setLastSubStatus(SubStatus.PARTIAL.index()); // Partial
			// The time stored here is the failure time passed in, not the current time.
			bi.setLastSubTime(failureTime);
	
			getEQModelVersionDAO().setLastSubmittedInstance(bi.getMvDBID(),instanceId);
		} catch (UnknownModelVersionIdException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.InstanceDAO.markAsPartial", "1:661:1.23", this);
			PersistenceException pe = new PersistenceException(e);
			EQTr.exception(tc,"markAsPartial(instUUID, failureTime)",pe);
			throw pe;
		} finally {
			
			disconnectFromTom();
		}
		
		EQTr.exit(tc,"markAsPartial(instUUID, failureTime)");
	}

	/**
	 * Marks an Instance as failed.
	 * 
	 * @param instanceId Id of the Instance to be updated
	 * @param failureTime the submission time of the rejected event set
	 * 
	 * @throws PersistenceException If a persistence error occurs
	 */
	public void markAsFailed(String instanceId, long failureTime) throws PersistenceException, UnknownInstanceIdException {
		EQTr.entry(tc,"markAsFailed(instUUID, failureTime)",instanceId, Long.valueOf(failureTime));

		try {
			connectToTom();
			// Get the instance
			EqInstance bi = getInstance(instanceId,true);
			bi.setLastSubStatus(SubStatus.FAILED.index()); // Fail
			bi.setLastSubTime(failureTime);

			getEQModelVersionDAO().setLastSubmittedInstance(bi.getMvDBID(),instanceId);
		} catch (UnknownModelVersionIdException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.InstanceDAO.markAsFailed", "1:690:1.23", this);
			PersistenceException pe = new PersistenceException(e);
			EQTr.exception(tc,"markAsFailed(instUUID, failureTime)",pe);
			throw pe;
		} finally {
			
			disconnectFromTom();
		}
		
		EQTr.exit(tc,"markAsFailed(instUUID, failureTime)");
	}

	/**
	 * Marks an Instance as successfully submitted.
	 * 
	 * @param instanceId Id of the Instance to be updated
	 * 
	 * @throws PersistenceException If a persistence error occurs
	 */
	public void markAsSuccess(String instanceId) throws PersistenceException, UnknownInstanceIdException {
		EQTr.entry(tc,"markAsSuccess(instUUID)",instanceId);

		try {
			connectToTom();
			
			// Get the instance
			EqInstance bi = getInstance(instanceId,true);

			bi.setLastSubStatus(SubStatus.SUCCESS.index()); // success
			// Success clears the last submission time instead of recording one.
			bi.setLastSubTime(null);
			
			getEQModelVersionDAO().setLastSubmittedInstance(bi.getMvDBID(),instanceId);
		} catch (UnknownModelVersionIdException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.InstanceDAO.markAsSuccess", "1:719:1.23", this);
			PersistenceException pe = new PersistenceException(e);
			EQTr.exception(tc,"markAsSuccess(instUUID)",pe);
			throw pe;
		} finally {
			disconnectFromTom();
		}

		EQTr.exit(tc,"markAsSuccess(instUUID)");
	}


}
