package com.ibm.wbimonitor.persistence;

import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbimonitor.actionmgr.util.UUID;
import com.ibm.wbimonitor.persistence.data.FailedEventData;
import com.ibm.wbimonitor.persistence.data.HistoryData;
import com.ibm.wbimonitor.persistence.data.SubStatus;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.exceptions.UnknownEventIdException;
import com.ibm.wbimonitor.persistence.exceptions.UnknownInstanceIdException;
import com.ibm.wbimonitor.util.EQTr;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** Data Access Object for Failed Events.
 * @see DAOFactory
 */
public class FailedEventDAO extends AbstractDAO {
   
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010.";
    
    /** Trace component */
    private static final TraceComponent tc = EQTr.register(FailedEventDAO.class, "com.ibm.wbimonitor.persistence.logging");
    static {
        if (tc.isDebugEnabled()) {
            EQTr.debug(tc, "init", "Source info: @(#)MONSRVR/ws/code/ErrorQ/src/com/ibm/wbimonitor/persistence/FailedEventDAO.java, mon.Error_Queue, MON62.MONSRVR, o0906.02 1.25");
        }
    }
    
        
    /** 
     * Protected constructor, preventing direct instantiation by client.
     * @param factory DAOFactory being used to obtain the connection
     */
    protected FailedEventDAO(DAOFactory factory) {
        // Events are cached under the name "FailedEventCache", and the base class is told whether
        // the event row has LOB columns.
        super(factory, 
               "FailedEventCache", 
               EqFailedEvent.hasLobColumns());
    }

    /**
     * Count the number of {@link FailedEventData} database entries for an instance.
     * @param instanceId database UUID of the instance.
     * @return int count of failed events.
     * @throws UnknownInstanceIdException If instance not found.
     * @throws PersistenceException Unexpected persistence error.
     */
    public int countFailedEventsByInstanceId(String instanceId) 
    throws PersistenceException, UnknownInstanceIdException{
        
        EQTr.entry(tc, "countFailedEventsByInstanceId(instanceId)", 
                        new Object[]{instanceId});
        // The count is only read inside the try block. It is returned only when the query
        // succeeded.
        int rc = 0;

        // Check if the instance exists
        InstanceDAO instanceDAO = getInstanceDAO();
        // The instance is checked first, so an unknown instance throws UnknownInstanceIdException
        // instead of returning a count of 0.
        instanceDAO.getInstance(instanceId);
        
        try {
            connectToTom();

            // Count the events
            rc = DbAccEqFailedEvent.countByInstance(tomCon, instanceId);
            
        }
        catch(SQLException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.countFailedEventsByInstanceId", 
                    "1:93:1.25", this, new Object[]{instanceId});
            PersistenceException  pe = new PersistenceException(e);
            EQTr.exception(tc, "countFailedEventsByInstanceId(instanceId)", e);
            throw pe;
        }
        finally {
            disconnectFromTom();
        }
        EQTr.exit(tc, "countFailedEventsByInstanceId(instanceId)", rc);
        return rc;
    }
    
    /** 
     * Create a new {@link FailedEventData}.
     * 
     * @param instUUID The generated instance Id of the parent process instance.
     * @param guInstanceId The business supplied instance Id of the parent process instance.
     * @param eventSequence failed event sequence
     * @param failureSummary events failure reason
     * @param failureDetails events failure details.
     * @param failureTime date and time of original failure
     * @param creationTime date & time of the event creation
     * @param extensionName bpc name
     * @param consumptionTime date & time of the event consumption. 
     * @param data failure event data.
     * @return the event's database id
     * @throws PersistenceException Unexpected persistence error.
     * @throws UnknownInstanceIdException instance id not found
     */
    public String createNewFailedEvent(String instUUID, 
                                String guInstanceId,
                                String eventSequence,
                                String failureSummary,
                                String failureDetails,
                                long failureTime,
                                Long creationTime,
                                String extensionName,
                                long consumptionTime,
                                String data) 
    throws PersistenceException, UnknownInstanceIdException {
        // Returns a newly generated UUID as the event's database id. The caller's instance UUID is
        // used as given and is not checked against the instance table here.
        EQTr.entry(tc, "createNewFailedEvent(instUUID, guInstanceId, eventSequence, failureSummary, failureDetails," +
                                " failureTime, creationTime, extensionName, consumptionTime, data)",
                                new Object[]{instUUID, 
                                             guInstanceId,  
                                             eventSequence,  
                                             failureSummary,  
                                             failureDetails,  
                                             failureTime,  
                                             creationTime,  
                                             extensionName,  
                                             consumptionTime,  
                                             data});

        // generate new DB event ID.
        String feUUID = UUID.getUUID();
        
        // Initialise a new failed event
        EqFailedEventPrimKey primKey = new EqFailedEventPrimKey(feUUID);
        EqFailedEvent fe = new EqFailedEvent (primKey, true, true);
         
        try {
            // set instance id
            fe.setInstanceDBID(instUUID);
            fe.setGuInstId(guInstanceId);
            // max length of failure summary is 256
            int size = failureSummary.length();
            // Summaries are capped at 256 characters, so a 300-character summary keeps its first
            // 256. An empty summary is replaced by "??". failureSummary must not be null, because
            // length() is called on it.
            if (size > 256) {
                failureSummary = failureSummary.substring(0, 256);
            }
            else if (size == 0){
                // set the value to '??' if the failure summary is less than 1 character
                failureSummary = "??";
            }
            // Any setter in this block may throw InvalidLengthException. That exception is wrapped
            // in PersistenceException before any sequence number is taken or any row is written.
            fe.setFSummary(failureSummary);
            fe.setExtName(extensionName);
            fe.setEventSequence(eventSequence);
        } catch (InvalidLengthException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.createNewFailedEvent", 
                    "1:140:1.25", this, new Object[]{instUUID, guInstanceId, eventSequence, failureSummary, failureDetails, failureTime, creationTime, extensionName, consumptionTime, data});
            
            // throw exception
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "createNewFailedEvent(instUUID, guInstanceId, eventSequence, failureSummary, failureDetails," +
                    " failureTime, creationTime, extensionName, consumptionTime, data)", e);
            throw pe;
        }
        
        // Initialise rest of Failed Event Record
        // set failed event details
        fe.setFDetails(failureDetails);
        fe.setFTime(failureTime);
        
        // A null creationTime leaves the creation time unset instead of passing null on.
        if (creationTime != null) {
            fe.setCreationTime(creationTime);
        }
        fe.setConsumptionTime(consumptionTime);
        fe.setData(data);
                
        // Create History data
        ArrayList<HistoryData> h = new ArrayList<HistoryData>(); 
        // The first history entry uses the adjusted summary, after truncation or the "??"
        // substitution, and the failure details as given.
        h.add(new HistoryData(failureTime, failureSummary, failureDetails));
        fe.setHistory(h);
        
        // Obtain an eqSequence for new failed event
        InstanceDAO instanceDAO = getInstanceDAO();
        // latest sequence number for this event
        long seq = instanceDAO.incrementLastSequenceNumber(instUUID);
        // The new event goes after the instance's current last event. incrementLastSequenceNumber
        // both returns that position and advances the instance counter.
        fe.setEqSequence(seq);

        try {
            // The event row is added first. Only then is the instance failure time updated from
            // this event's failure time.
            connectToTom();

            // add the failed event
            addToDb(fe);
            
            // update the process failure time
            instanceDAO.setFailTime(instUUID, failureTime, false);
        }
        finally {
            disconnectFromTom();
        }

        EQTr.exit(tc, "createNewFailedEvent(instUUID, guInstanceId, eventSequence, failureSummary, failureDetails," +
                " failureTime, creationTime, extensionName, consumptionTime, data)", feUUID);
        return feUUID;   
    }

    /**
     * Delete the {@link FailedEvent} with the database id specified by feUUID.
     * @param feUUID database UUID of the failed event to delete.
     * @throws PersistenceException Unexpected persistence error.
     * @throws UnknownEventIdException 
     */
    public void deleteFailedEvent (String feUUID) 
    throws PersistenceException, UnknownEventIdException {

        EQTr.entry(tc, "deleteFailedEvent(feUUID)", new Object[]{feUUID});
        
        try {
            
            // Remaining events keep their sequence numbers after this delete. The gap left behind
            // is stepped over by reorder.
            connectToTom();
            // The existence check follows, so an unknown id gives UnknownEventIdException rather
            // than a delete that matches nothing.
            tomCon.beforeCompletion();
            
            // check the event exists
            getEQFailedEvent(feUUID, false);

            // delete failed event
            EqFailedEvent.delete(tomCon, feUUID, cache, true);
        }
        catch(SQLException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.deleteFailedEvent", 
                    "1:189:1.25", this, new Object[]{feUUID});
            PersistenceException  pe = new PersistenceException(e);
            EQTr.exception(tc, "deleteFailedEvent(feUUID)", pe);
            throw pe;
        }
        finally {
            disconnectFromTom();
        }

        EQTr.exit(tc, "deleteFailedEvent(feUUID)");
    }

    /**
     * Delete a list of {@link FailedEvent} with database ids feUUID specified 
     * from the given instance.
     * @param instanceId the instance that holds the failed events.
     * @param feUUIDs failed event database uuids to delete
     * @throws PersistenceException Unexpected persistence error.
     * @throws UnknownEventIdException
     */
    public void deleteFailedEvents (String instanceId, Collection<String> feUUIDs) 
    throws PersistenceException, UnknownEventIdException {
        EQTr.entry(tc, "deleteFailedEvents(instanceId, eventIds)", new Object[]{instanceId, feUUIDs});
        
        // Try to delete all of the failed events, collecting the exceptions for
        // certain conditions as we go
        UnknownEventIdException firstException = null;
        
        // A null collection deletes nothing and skips the instance check. An unknown instance is
        // reported as PersistenceException, not UnknownInstanceIdException.
        if (feUUIDs != null) {
            Iterator<String> it = feUUIDs.iterator();
            try {
                connectToTom();
                tomCon.beforeCompletion();

                // check the instance exists
                InstanceDAO instanceDAO = getInstanceDAO();
                instanceDAO.getInstance(instanceId);

                // loop over the events to delete
                while (it.hasNext()) {
                    String feUUID = it.next();
                    
                    try {

                        // This connect is nested inside the outer one, and each is paired with its
                        // own disconnect in a finally block.
                        connectToTom();
                        
                        EqFailedEvent fe = getEQFailedEvent(feUUID, false);
                        // An event that exists but belongs to a different instance is treated as
                        // unknown. It is not deleted, and the loop goes on to the next id.
                        if ( !fe.getInstanceDBID().equals(instanceId)){   
                            UnknownEventIdException eie =
                                new UnknownEventIdException("Unknown DB ID: " + feUUID);
                            FFDCFilter.processException(eie, 
                                    "com.ibm.wbimonitor.persistence.FailedEventDAO.deleteFailedEvents", 
                                    "1:233:1.25", this);
                            EQTr.exception(tc, "deleteFailedEvents(instanceId, eventIds)", eie);
                            throw eie;
                        }

                        // Only the event row is removed. Remaining events of the instance are not
                        // renumbered here.
                        EqFailedEvent.delete(tomCon, feUUID, cache, true);
                    }
                    catch (UnknownEventIdException eie) {
                        FFDCFilter.processException(eie, 
                                "com.ibm.wbimonitor.persistence.FailedEventDAO.deleteFailedEvents", 
                                "1:241:1.25", this, new Object[]{instanceId, feUUIDs});
                        EQTr.exception(tc, "deleteFailedEvents(instanceId, eventIds)", eie);
                        // Only the first missing or foreign event is kept. It is rethrown after
                        // every id has been tried, so one bad id does not stop the others from
                        // being deleted.
                        if (firstException == null) {
                            firstException = eie;
                        }
                    }
                    finally {
                        disconnectFromTom();
                    }
                    
                } // loop over failed events
            }
            catch(SQLException e) {
                // An SQLException, unlike an unknown event, ends the whole loop, and the remaining
                // ids are not processed.
                FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.FailedEventDAO.deleteFailedEvents", "1:257:1.25", this, new Object[]{instanceId, feUUIDs});
                PersistenceException  pe = new PersistenceException(e);
                EQTr.exception(tc, "deleteFailedEvents(instanceId, eventIds)", pe);
                throw pe;
            }
            catch(UnknownInstanceIdException e) {
                FFDCFilter.processException(e, 
                        "com.ibm.wbimonitor.persistence.FailedEventDAO.deleteFailedEvents", 
                        "1:265:1.25", this, new Object[]{instanceId, feUUIDs});
                PersistenceException  pe = new PersistenceException(e);
                EQTr.exception(tc, "deleteFailedEvents(instanceId, eventIds)", pe);
                throw pe;
            }
            finally {
                disconnectFromTom();
            }
        }
        
        // If any exception was encountered above, throw the first one now
        if (firstException != null) {
            // The rethrown exception keeps the first failure as its cause and appends that
            // failure's message to its own text.
            UnknownEventIdException eie =
                new UnknownEventIdException("One or more events could not be found. The first exception was" + 
                                            firstException.getMessage(), firstException);
            FFDCFilter.processException(eie, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.deleteFailedEvents", 
                    "1:280:1.25", this);
            EQTr.exception(tc, "deleteFailedEvents(instanceId, eventIds)", eie);
            throw eie;
        }

        EQTr.exit(tc, "deleteFailedEvents(instanceId, eventIds)");
    }

    /**
     * Delete all the {@link FailedEvent} belonging to the instance holding the 
     * specified instanceId.
     * @param instanceId database UUID of the instance whose events will be deleted.
     * @throws PersistenceException Unexpected persistence error.
     * @throws UnknownInstanceIdException The instance cannot be found.
     */
    public void deleteFailedEventsByInstanceId(String instanceId)
    throws PersistenceException, UnknownInstanceIdException {

        EQTr.entry(tc, "deleteFailedEventsByInstanceId(instanceId)", new Object[]{instanceId});
        
        try {

            // All events of the instance are removed in one call. The renumbering that follows
            // then finds none and resets the instance's last sequence number to 0.
            connectToTom();

            // check the instance exists
            InstanceDAO instanceDAO = getInstanceDAO();
            // this will throw an unknown instance exception
            instanceDAO.getInstance(instanceId);
            
            // The instance check above runs before the delete, so an unknown instance is wrapped
            // in PersistenceException and nothing is deleted.
            tomCon.beforeCompletion();
            
            // Go ahead and delete them all at once
            EqFailedEvent.deleteByInstance(tomCon, instanceId, cache, true);

            // refresh the event sequence numbers for this instance
            refreshSequence(instanceId);
        }
        catch (SQLException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.deleteFailedEventsByInstanceId", 
                    "1:304:1.25", this, new Object[]{instanceId});
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "deleteFailedEventsByInstanceId(instanceId)", pe);
            throw pe;
        } 
        catch (UnknownInstanceIdException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.deleteFailedEventsByInstanceId", 
                    "1:312:1.25", this, new Object[]{instanceId});
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "deleteFailedEventsByInstanceId(instanceId)", pe);
            throw pe;
        } 
        finally {
            disconnectFromTom();
        }

        EQTr.exit(tc, "deleteFailedEventsByInstanceId(instanceId)");
    }

    /*
     * Obtain a failed event from the database cache.
     */
    private EqFailedEvent getEQFailedEvent(String feUUID, boolean noOverrideLocks) 
    throws PersistenceException, UnknownEventIdException {
        EQTr.entry(tc, "getEQFailedEvent(eventId, update)", new Object[]{feUUID, noOverrideLocks});
        
        // for this instance get the event
        EqFailedEvent fe = null;
        // A null id skips the database and falls through to UnknownEventIdException below.
        if (feUUID != null) {
            try {
                connectToTom();
                
                // Any Throwable from the lookup, not only SQLException, is wrapped in
                // PersistenceException. Callers that change the event pass true for the lock flag,
                // and read-only callers pass false.
                fe = EqFailedEvent.get(tomCon, feUUID, true, cache, noOverrideLocks);
            }
            catch(Throwable e) {
                FFDCFilter.processException(e, 
                        "com.ibm.wbimonitor.persistence.FailedEventDAO.getEQFailedEvent", 
                        "1:342:1.25", this, new Object[]{feUUID, noOverrideLocks});
                PersistenceException pe = new PersistenceException(e);
                EQTr.exception(tc, "getEQFailedEvent(eventId, update)", pe);
                throw pe;
            }
            finally {
                disconnectFromTom();
            }
        }
        // A lookup that returns no row is reported as UnknownEventIdException, the same as a null
        // id.
        if (fe == null) {
            UnknownEventIdException eie =
                new UnknownEventIdException("Unknown DB ID : "  + feUUID);
            FFDCFilter.processException(eie, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.getEQFailedEvent", 
                    "1:356:1.25", this);
            EQTr.exception(tc, "getEQFailedEvent(eventId, update)", eie);
            throw eie;
        }
        
        EQTr.exit(tc, "getEQFailedEvent(eventId, update)", fe);       
        return fe;
    }

    /**
     * Obtain the details of a {@link FailedEvent} with database
     * id = eventId. 
     * 
     * @param feUUID database UUID of the failed event to obtain details. 
     * @return details of failed event with database id eventId.
     * @throws PersistenceException Unexpected persistence error.
     * @throws UnknownEventIdException 
     */
    public FailedEventData getFailedEvent(String feUUID) 
    throws PersistenceException, UnknownEventIdException {

        EQTr.entry(tc, "getFailedEvent(eventId)", new Object[]{feUUID});

        FailedEventData fe = null;
        
        // obtain EqFailedEvent from cache
        EqFailedEvent eqFe = getEQFailedEvent(feUUID, false); 
   
        // Details and data are read back as Strings and history as an ArrayList, matching the
        // types written by the setters in this class.
        fe = new FailedEventData(eqFe.getDBID(),
                                 eqFe.getInstanceDBID(),
                                 eqFe.getGuInstId(),
                                 eqFe.getEqSequence(),
                                 eqFe.getEventSequence(),
                                 eqFe.getFSummary(),
                                 (String) eqFe.getFDetails(),
                                 eqFe.getFTime(),
                                 eqFe.getCreationTime(),
                                 eqFe.getExtName(), 
                                 eqFe.getConsumptionTime(),
                                 eqFe.getLastSubTime(),
                                 eqFe.getLastSubStatus(),
                                 (ArrayList<HistoryData>) eqFe.getHistory(),
                                 (String) eqFe.getData());
      
        EQTr.exit(tc, "getFailedEvent(eventId)", fe);
        return fe;
    }

    /** 
     * Obtain a list of details of the failed events belonging to an instance
     * identified by its instance id.
     * @param instanceId instance database UUID. 
     * @return List of failed event details. 
     */
    public List<FailedEventData> listFailedEventsByInstanceId(String instanceId)
    throws PersistenceException, UnknownInstanceIdException {
        EQTr.entry(tc, "listFailedEventsByInstanceId(instanceId)", new Object[]{instanceId});
        
        FailedEventData fe = null;

        InstanceDAO instanceDAO = getInstanceDAO();
        // this will throw an unknown instance exception
        instanceDAO.getInstance(instanceId);
        
        // The instance is checked first, so an unknown instance throws UnknownInstanceIdException.
        // An instance with no events gives an empty list, not null.
        List<FailedEventData> ld = new ArrayList<FailedEventData>();
        
        // get the failed events of the instance
        List<EqFailedEvent> results = null;
        try {
            connectToTom();
            results = EqFailedEvent.selectDbByInstance(tomCon, instanceId, cache, false);
        }
        finally {
            disconnectFromTom();
        }
        
        // One data object is built per event, in the order the select returns them.
        for (EqFailedEvent eqFe: results) {
            FailedEventData fed = new FailedEventData(
                                                      eqFe.getDBID(),
                                                      eqFe.getInstanceDBID(),
                                                      eqFe.getGuInstId(),
                                                      eqFe.getEqSequence(),
                                                      eqFe.getEventSequence(),
                                                      eqFe.getFSummary(),
                                                      (String)eqFe.getFDetails(),
                                                      eqFe.getFTime(),
                                                      eqFe.getCreationTime(), 
                                                      eqFe.getExtName(), 
                                                      eqFe.getConsumptionTime(),
                                                      eqFe.getLastSubTime(), 
                                                      eqFe.getLastSubStatus(), 
                                                      (ArrayList<HistoryData>) eqFe.getHistory(), 
                                                      (String)eqFe.getData()
                                                     );
            ld.add(fed);
        }
        EQTr.exit(tc, "listFailedEventsByInstanceId(instanceId)", ld);
        return ld;
    }

    /** 
     * Obtain list of failed events belonging to an instance identified by its instance id.
     * @param instanceId instance database UUID. 
     * @return List of failed event IDs. 
     * @throws PersistenceException Unexpected persistence error.
     */
    public List<String> listFailedEventIds(String instanceId)
    throws PersistenceException {
        EQTr.entry(tc, "listFailedEventIds(instanceId)", new Object[]{instanceId});
        
        List<String> failEventIdList = new ArrayList<String>();
        
        QueryResultSet rs = null;
        try {
            // Only the ids are read, so full event rows are not loaded.
            connectToTom();
            
            // Setup a query to return the Failed Event IDs
            rs = queryFailedEventIds(instanceId);    
        }
        finally {
            disconnectFromTom();
        }
        
        // Move to the first row and extract the Failed Event ID (column 1), if no rows then
        // return an empty list.
        if (rs.first()) {
            // Rows arrive ordered by EQ_SEQUENCE, so ids are listed in queue order.
            failEventIdList.add(rs.getString(1));
        }
        // If there are rows following the first, then move to next row process it, until there is none
        while(rs.next()) {
            failEventIdList.add(rs.getString(1));
        }
             
        EQTr.exit(tc, "listFailedEventIds(instanceId)", failEventIdList);
        return failEventIdList;
    }

    /*
     * Set-up a query to return failed event IDs that match the specified instance GUID
     */
    private QueryResultSet queryFailedEventIds (String instanceGuid)
    throws PersistenceException {

        EQTr.entry(tc, "queryFailedEventIds(instanceId)", new Object[]{instanceGuid});
        
        // Build query request returning the event IDs ordered by queue sequence
        QueryResultSet rs = null;
        try {
            // The table name comes from view info and is used to qualify every column in the
            // select, filter and ordering.
            String eqFailedEventTableName = ErrorQueueViewInfo.getEqFeIdsQueryTableInfo().getTableName();
            // escape quotes so the id cannot alter the filter
            String escapedGuid = instanceGuid == null ? null : instanceGuid.replace("'", "''");
	        // The instance id is placed inside a quoted literal, which is why single quotes were
	        // doubled above.
	        rs = new Query(tomCon,
	                        eqFailedEventTableName,                                     // table name(s)
	                        eqFailedEventTableName+".DBID",                            // views: selected columns
	                        eqFailedEventTableName+".INSTANCE_DBID='"+escapedGuid+"'",  //filters
	                        eqFailedEventTableName+".EQ_SEQUENCE",  // orderings
	                        null,
	                        null,
	                        null,
	                        false).execute(null);
   			
        } catch(Exception e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.FailedEventDAO.queryFailedEventIds", "1:491:1.25", this, new Object[]{instanceGuid});
			PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "queryFailedEventIds(instanceId)", e);
            throw pe;
        }
        EQTr.exit(tc, "queryFailedEventIds(instanceId)", rs);
        return rs;
    }

    /**
     * Move all events belonging to an instance to a different instance.
     * @param instanceId1 original instance UUID.
     * @param instanceId2 new instance UUID
     * @throws PersistenceException Unexpected persistence error.
     * @throws UnknownInstanceIdException The instance cannot be found.
     */
    public void moveEvents(String instanceId1,
                              String instanceId2)  
    throws PersistenceException, UnknownInstanceIdException{
        // Both instances are checked before any event is touched. An unknown id on either side
        // throws UnknownInstanceIdException and nothing is moved.
        EQTr.entry(tc, "moveEvents(instanceId1, instanceId2)", new Object[]{instanceId1, instanceId2});
        
        
        InstanceDAO instanceDAO = getInstanceDAO();
        // Check if both instances exist
        instanceDAO.getInstance(instanceId1);
        instanceDAO.getInstance(instanceId2);
        
        try {
            connectToTom();
            
            // Obtain all the failed events belonging to the failed instance.
            // Reset the failed instance field for the failed event.
            List<EqFailedEvent> results = EqFailedEvent.selectDbByInstance(tomCon, instanceId1, cache, true);
    
            // Each moved event is appended after the target instance's current last sequence
            // number, in the order the source list is returned. For example, if the target's last
            // number is 4, three moved events get 5, 6 and 7. The source instance is renumbered
            // afterwards, which leaves it with no events and a last sequence number of 0.
            for (EqFailedEvent eqFailedEvent : results) {
               
               // update the eqSequence, increment the instance totalEvents and target sequence #
               eqFailedEvent.setEqSequence(getInstanceDAO().incrementLastSequenceNumber(instanceId2));
            
               // set the new instance
               try {
                // The sequence number was already taken from the target instance before the owning
                // instance changes.
                eqFailedEvent.setInstanceDBID(instanceId2);
               }
               catch(InvalidLengthException e) {
                   FFDCFilter.processException(e, 
                           "com.ibm.wbimonitor.persistence.FailedEventDAO.moveEvents", 
                           "1:526:1.25", this, new Object[]{instanceId1, instanceId2});
                   PersistenceException  pe = new PersistenceException(e);
                   EQTr.exception(tc, "moveEvents(instanceId1, instanceId2)", e);
                   throw pe;
               }
            }

            // reset failed event sequence numbers on instance1
            refreshSequence(instanceId1);

            
        } finally {
            disconnectFromTom();
        }
        
        EQTr.exit(tc, "moveEvents(instanceId1, instanceId2)");

    }
    
    /**
     * Set a {@link FailedEvent} with database id  = eventId
     * status to "Resubmit", indicating that event is about to be resubmitted.
     * Process instance status is also set to "Resubmitted"
     * @param feUUID database UUID of failed event to resubmit.
     * @param time date and time of resubmission.
     * 
     * @throws com.ibm.wbimonitor.persistence.exceptions.PersistenceException
     * @throws UnknownEventIdException
     */
    public void markAsResubmitted(String feUUID, long time) 
    throws com.ibm.wbimonitor.persistence.exceptions.PersistenceException, UnknownEventIdException  {
        // An unknown instance behind the event is wrapped in PersistenceException. An unknown
        // event id is thrown as UnknownEventIdException.
        EQTr.entry(tc, "markAsResubmitted(failedEventId, resubmissionTime)", new Object[]{feUUID, time});
         
        try {
            connectToTom();

            // The event is read with true for the lock flag because it is modified below.
            EqFailedEvent fe = getEQFailedEvent(feUUID, true);

            SubStatus status = SubStatus.RESUBMITTED;
            // The status index, not the enum, is stored on the event.
            fe.setLastSubStatus(status.index());
            fe.setLastSubTime(time);
             
            // Add to history. 
            ArrayList<HistoryData> h = (ArrayList<HistoryData>)fe.getHistory();
            // The history entry uses the status text for both its summary and its details.
            h.add(new HistoryData(time, status.toString() , status.toString() ));
            fe.setHistory(h);
            
            // update instance status
            getInstanceDAO().markAsResubmitted(fe.getInstanceDBID(), time);
           
        }
        catch (UnknownInstanceIdException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsResubmitted", 
                    "1:567:1.25", this, new Object[]{feUUID, time});
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "markAsResubmitted(failedEventId, resubmissionTime)", e);
            throw pe;
        } 
        finally {
           
            // disconnect from TOM 
            disconnectFromTom();
        }
        

        EQTr.exit(tc, "markAsResubmitted(failedEventId, resubmissionTime)");
    }

    /**
     * Set a list of {@link FailedEvent} with database id  = eventIds
     * status to "Resubmit", indicating that event is about to be resubmitted.
     * Process instance which the event belongs to is also set to "Resubmitted"
     * @param feUUIDsList list of failed events UUIDs to resubmit.
     * @param time date and time of resubmission.
     * @throws PersistenceException Unexpected persistence error.
     * @throws UnknownEventIdException
     */
    public void markAsResubmitted(Collection<String> feUUIDsList, long time) 
    throws PersistenceException, UnknownEventIdException {
        EQTr.entry(tc, "markAsResubmitted(failedEventIds, resubmissionTime)",
                       new Object[]{feUUIDsList, time});
        
        UnknownEventIdException firstException = null;
        
        try {
            connectToTom();
            
            // Find the resubmitted Failed Events in the DB
            EqFailedEvent feList = null;

            Iterator<String> it = feUUIDsList.iterator();

        	while (it.hasNext()) {
            	String Id = it.next();
            	try {
		            // A failed lookup leaves feList on the previous event found, so after the loop
		            // it refers to the last event that was actually found.
		            feList = getEQFailedEvent(Id, true);
                }
            	catch (UnknownEventIdException e) {
            	    FFDCFilter.processException(e, 
            	            "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsResubmitted", 
            	            "1:602:1.25", this, new Object[]{feUUIDsList, time});
            	    EQTr.exception(tc, "markAsResubmitted(failedEventIds, resubmissionTime)", e);
            	    if (firstException == null) {
            	        firstException = e;
            	    }
            	    // Missing ids are skipped, and the first one is rethrown after the remaining
            	    // events have been marked.
            	    continue;
            	}
            
   	            SubStatus status = SubStatus.RESUBMITTED;
   	            feList.setLastSubStatus(status.index());
   	            feList.setLastSubTime(time);
   	            
   	            // Add to history. 
   	            ArrayList<HistoryData> hd = (ArrayList<HistoryData>)feList.getHistory();
   	            hd.add(new HistoryData(time, status.toString() , status.toString() ));
   	            feList.setHistory(hd);
            } // end; loop over failed events
                
        	// Only the instance of the last event found is marked as resubmitted, even if the ids
        	// span several instances. If no id was found, no instance is updated.
        	if (feList != null) {
                // update instance status
                getInstanceDAO().markAsResubmitted(feList.getInstanceDBID(), time);
        	}
           
        } 
        catch (UnknownInstanceIdException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsResubmitted", 
                    "1:628:1.25", this, new Object[]{feUUIDsList, time});
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "markAsResubmitted(failedEventIds, resubmissionTime)", e);
            throw pe;
        } 
        finally {
           
            // disconnect from TOM 
            disconnectFromTom();
        }
        
        // If any exception occurred, throw the first one we encountered
        if (firstException != null) {
            UnknownEventIdException eie =
                new UnknownEventIdException("One or more events could not be found. The first exception was" + 
                                            firstException.getMessage(), firstException);
            FFDCFilter.processException(eie, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsResubmitted", 
                    "1:642:1.25", this);
            EQTr.exception(tc, "markAsResubmitted(failedEventIds, resubmissionTime)", eie);
            throw eie;
        }  
        
        EQTr.exit(tc, "markAsResubmitted(failedEventIds, resubmissionTime)");
    }

    /*
     * Refresh the event sequence numbers for the specified instance.
     * This should be called after deleting Failed Events, so that the
     * sequence numbers remain contiguous.
     * 
     * @param instanceId UUID of the instance whose events' sequencing 
     *                   should be refreshed.
     * @throws PersistenceException Unable to refresh the sequence.
     * @throws UnknownInstanceIdException
     */
    private void refreshSequence(String instanceId) 
    throws PersistenceException, UnknownInstanceIdException {
        // The instance is checked again here, so callers that already checked it still get
        // UnknownInstanceIdException from this method if it has since disappeared.
        EQTr.entry(tc, "refreshSequence(instanceId)", new Object[]{instanceId});
        
        InstanceDAO instanceDAO = getInstanceDAO();
        try {
            connectToTom();

            tomCon.beforeCompletion();
            // check if instance exists?
            instanceDAO.getInstance(instanceId);
               
            // Renumbering starts at 1. After the loop, seq holds the number of events, which
            // becomes the instance's last sequence number. With no events it stays 0.
            long seq = 0;
            List<EqFailedEvent> feList = EqFailedEvent.selectDbByInstance(tomCon, instanceId, cache, false);
            // for all failed event. 
            if (feList != null && feList.size() > 0) {
                Iterator<EqFailedEvent> h = feList.iterator();
                // loop through all events belonging to the failed instances 
                while(h.hasNext()) {
                
                    try {
                        // This connect is nested inside the one opened above, and each is paired
                        // with its own disconnect in a finally block.
                        connectToTom();
                        // set the sequencing number for the  failed event
                        EqFailedEvent fe = h.next();
                        // Events are numbered 1..n in the order the list is returned, closing any
                        // gaps. For example, three events at 2, 5 and 7 become 1, 2 and 3, and the
                        // instance's last sequence number is reset to 3.
                        fe.setEqSequence(++seq);
                    }
                    finally {
                        disconnectFromTom();
                    }
                }
            }
            
            // Set the failed instances event sequence number
            instanceDAO.resetSequence(instanceId, seq);
            
        } 
        catch (SQLException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.refreshSequence", 
                    "1:683:1.25", this, new Object[]{instanceId});
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "refreshSequence(instanceId)", pe);
            throw pe;
        }
        finally {
            disconnectFromTom();
        }
        
        EQTr.exit(tc, "refreshSequence(instanceId)");
    }
    
    /*
     * Set the failure time of an instance as the
     * earliest event failure time belonging to the
     * instance
     */
    protected void refreshFailTime(String instanceId) 
    throws PersistenceException, UnknownInstanceIdException {
        // The instance lookup is used only to fail with UnknownInstanceIdException before any
        // event is read.
        EQTr.entry(tc, "refreshFailTime(instanceId)", new Object[]{instanceId});
        
        try {
            connectToTom();
            
            // First make sure the instance exists
            getInstanceDAO().getInstance(instanceId).getModelVersionId();
            
            // null here means the instance has no failed events.
            Long newFtime = null;
            List<EqFailedEvent> feList = EqFailedEvent.selectDbByInstance(tomCon, instanceId, cache, false);
                 
            // Loop over all events belonging to instance
            // and obtain the earliest failure time
            if (feList != null && feList.size() > 0) {
                Iterator<EqFailedEvent> h = feList.iterator();
                // loop through all events belonging to the failed instances 
                while(h.hasNext()) {
                
                    EqFailedEvent fe = h.next();
                    
                    // The first event seeds the minimum, and every later event replaces it only
                    // when strictly earlier. For example, failure times 300, 100 and 200 give 100.
                    // With no events the value stays null, and null is what is passed on to the
                    // instance.
                    if (newFtime == null || fe.getFTime() < newFtime) {
                        newFtime = fe.getFTime();
                    }
                }
            } 
            // Set the instance failure time
            getInstanceDAO().setFailTime(instanceId, newFtime, true);
        } 
        finally {
            disconnectFromTom();
        }
        
        EQTr.exit(tc, "refreshFailTime(instanceId)");
    }
    
    /** 
     * Re-order the {@link FailedEvent} with database id eventId.
     * If up = true, move it up the failed event list. If up = false, move
     * event down the failed event list.
     * @param feUUID database UUID of the failed event to move.
     * @param moveUp direction of move up or down. True = up.
     * @return the new sequence position
     * @throws PersistenceException Unexpected persistence error.
     * @throws UnknownEventIdException The event could not be found.
     */
    public long reorder(String feUUID, boolean moveUp) 
    throws PersistenceException, UnknownEventIdException {
        // The returned value is the position searched to, not necessarily the event's stored
        // sequence number. See the boundary cases below.
        EQTr.entry(tc, "reorder(id, up)", new Object[]{feUUID, moveUp});
        long new_order = 0;
        
        try {
            connectToTom();
         
            EqFailedEvent fe = getEQFailedEvent(feUUID, true);
            // The original position is kept because the neighbour found below takes it over in the
            // swap.
            long oldOrder = fe.getEqSequence();
            long totalEvents;
            try {
                // The instance's last sequence number is the upper bound for a downward search.
                // Positions above it are never queried.
                totalEvents = getInstanceDAO().getLastSequenceNumber(fe.getInstanceDBID());
                // new_order starts at the current position and is moved by the search loops below.
                new_order = oldOrder;
            }
            catch(UnknownInstanceIdException e) {
                FFDCFilter.processException(e, 
                        "com.ibm.wbimonitor.persistence.FailedEventDAO.reorder", 
                        "1:748:1.25", this, new Object[]{feUUID, moveUp});
                PersistenceException  pe = new PersistenceException(e);
                EQTr.exception(tc, "reorder(id, up)", e);
                throw pe;
            }
            
            // Moving up stops once the counter reaches 0. Moving down stops once it passes
            // totalEvents. If no neighbour is found, nothing is swapped and the value returned is
            // 0 (up) or totalEvents + 1 (down), not the event's own position. An event already at
            // 1 moving up never queries at all and returns 0.
            List<EqFailedEvent> seqList = null;
            // Both searches step over sequence numbers that have no event, because single deletes
            // and moves leave gaps. The short-circuit in each loop condition matters: the counter
            // only moves while nothing has been found, so new_order stays on the matching
            // position. For example, with the event at 5 moving up and nothing at 4 or 3,
            // positions 4 and 3 are tried and the match at 2 ends the loop with new_order = 2.
            if (moveUp == true) {
                // if moving up, keep finding the previous failed event until you find one.
                // or you reach the beginning of the ordering sequence.
                while ((seqList == null || seqList.size() == 0) && --new_order > 0) {
                    seqList = EqFailedEvent.selectDbBySequence(tomCon, fe.getInstanceDBID(), new_order, cache, true);
                    
                } 
            }
            else {
                // if moving down, keep finding the next failed event until you find one.
                // or you reach the end of the ordering sequence.
                while ((seqList == null || seqList.size() == 0) && ++new_order <= totalEvents) {
                    seqList = EqFailedEvent.selectDbBySequence(tomCon, fe.getInstanceDBID(), new_order, cache, true);
                } 
            }

            // swap queuing positions with the equivalent failed event 
            if (seqList != null && seqList.size() > 0) {
                // Each position within an instance is expected to hold at most one event. Finding
                // two is reported as a persistence error, and no swap is made.
                if (seqList.size() > 1) {
                    // if more than one failed event returned, something is amiss.
                    PersistenceException  pe = new  PersistenceException("Too many events found!!");
                    FFDCFilter.processException(pe, 
                            "com.ibm.wbimonitor.persistence.FailedEventDAO.reorder", 
                            "1:776:1.25", this);
                    EQTr.exception(tc, "reorder(id, up)", pe);
                    throw pe;
                }
                EqFailedEvent opt = seqList.get(0);
                
                // Swap order.
                fe.setEqSequence(new_order); 
                // The two events exchange positions, so the instance's set of sequence numbers is
                // unchanged. Only these two events are modified.
                opt.setEqSequence(oldOrder); 
            }

        }  
        finally {
            disconnectFromTom();
        }
        
        EQTr.exit(tc, "reorder(id, up)", new_order);
        return new_order;
    }
    
    /** 
     * Update the failure of a {@link FailedEventData}.
     * Update its failure time, failure summary, and failure details,
     * or mark it as resubmitted.
     * @param feUUID database id of failed event to update.
     * @param failureTime date and time of failure
     * @param failureSummary summary of failure
     * @param failureDetails details of failure.
     * @param subTime failed event submission time
     * @param subStatus failed event submission status
     * @throws PersistenceException Unexpected persistence error.
    */
    public void updateEventFailure(String feUUID,
                           long   failureTime,
                           String failureSummary,
                           String failureDetails,
                           long   subTime,
                           SubStatus subStatus) 
    throws PersistenceException {
        EQTr.entry(tc, "updateEventFailure(failedEventId, failureTime, failureSummary, failureDetails, submissionTime, subStatus)", 
                        new Object[]{feUUID, failureTime, failureSummary, failureDetails, subTime, subStatus});

        try {
            connectToTom();
            
            // If the event is resubmitted, then update its history accordingly.
            if (subStatus == SubStatus.RESUBMITTED) {
                // A RESUBMITTED status only records the resubmission at subTime, and failureTime,
                // summary and details are not used. SUCCESS changes nothing. Every other status
                // overwrites the failure fields.
                markAsResubmitted(feUUID, subTime);
            }
            // If the event status is failed, then update its time, summary and details
            else
                if (subStatus != SubStatus.SUCCESS) {
                    
                    // Fetch the failed event details from the persistence.
                    EqFailedEvent feev = getEQFailedEvent(feUUID, true);
                  
                    // Update the event failure time
                    feev.setFTime(failureTime);
                    
                    // Reduce the failure summary to fit field size if necessary
                    try {
                        // Summaries are capped at 256 characters. Unlike event creation, an empty
                        // summary is stored unchanged, and failureSummary must not be null.
                        if (failureSummary.length() > 256) {
                            failureSummary = failureSummary.substring(0, 256);
                        }
                        feev.setFSummary(failureSummary);
                    } catch (InvalidLengthException e) {
                        FFDCFilter.processException(e, 
                                "com.ibm.wbimonitor.persistence.FailedEventDAO.updateEventFailure", 
                                "1:834:1.25", this, 
                                new Object[]{feUUID, failureTime, failureSummary, failureDetails, subTime, subStatus});
                        PersistenceException pe = new PersistenceException(e);
                        EQTr.exception(tc, 
                                "updateEventFailure(failedEventId, failureTime, failureSummary, failureDetails, submissionTime, subStatus)", 
                                e);
                        throw pe;
                    }
        
                    // Set the new failure details
                    feev.setFDetails(failureDetails);
        
                    // Update the event history
                    ArrayList<HistoryData> hd = (ArrayList<HistoryData>)feev.getHistory();
                    // Each non-success update appends one history entry, so history grows with
                    // every call.
                    hd.add(new HistoryData(failureTime, failureSummary , failureDetails));
                    feev.setHistory(hd);
                }
        } catch (UnknownEventIdException e) {
            FFDCFilter.processException(e, getClass().getName(), "0001", this, 
                    new Object[]{feUUID, failureTime, failureSummary, failureDetails, subTime, subStatus});
        } finally { 
            disconnectFromTom();
        }
        EQTr.exit(tc, "updateEventFailure(failedEventId, failureTime, failureSummary, failureDetails, submissionTime, subStatus)");
    }
    
    /**
     * Update the event xml data of a {@link FailedEvent}
     * @param feUUID database id of failed event whose xml data will be updated.
     * @param data Updated xml data.
     * @throws PersistenceException Unexpected persistence error.
     * @throws UnknownEventIdException
     */
    public void updateEventXML(String feUUID, String data)  
    throws PersistenceException, UnknownEventIdException  {
        // The event's data is replaced as a whole. An unknown id throws UnknownEventIdException.
        EQTr.entry(tc, "updateEventXML(id, xml)", new Object[]{feUUID, data});
      
        try {
            connectToTom();
            EqFailedEvent fe = getEQFailedEvent(feUUID, true);
            fe.setData(data);
        } finally {
            disconnectFromTom();
        }
        
        EQTr.exit(tc, "updateEventXML(id, xml)");
    }

    /**
     * Move a single failed event to a new instance.
     * @param eventId event database Id.
     * @param newInstId new instance to receive the failed event
     * @throws PersistenceException Unexpected persistence error.
     * @throws UnknownEventIdException
     * @throws UnknownInstanceIdException
     */
    public void moveEventToNewInstance(String eventId, String newInstId) 
    throws PersistenceException, UnknownEventIdException, UnknownInstanceIdException {
        EQTr.entry(tc, "moveEventToNewInstance(eventId, newInstanceId)", 
                       new Object[]{eventId, newInstId});
        
        try {
            connectToTom();
            
            // The event is read for update because its sequence number and instance both change.
            EqFailedEvent fe = getEQFailedEvent(eventId, true);
            fe.getInstanceDBID();
            
            // update eqSequence, and increment the process instance event count
            fe.setEqSequence(getInstanceDAO().incrementLastSequenceNumber(newInstId));
            
            // set the new process instance
            try {
                // The new sequence number has already been taken from the target instance. The old
                // instance is not renumbered, so it is left with a gap.
                fe.setInstanceDBID(newInstId);
            }
            catch(InvalidLengthException e) {
                FFDCFilter.processException(e, 
                        "com.ibm.wbimonitor.persistence.FailedEventDAO.moveEventToNewInstance", 
                        "1:894:1.25", this, new Object[]{eventId, newInstId});
                PersistenceException  pe = new PersistenceException(e);
                EQTr.exception(tc, "moveEventToNewInstance(eventId, newInstanceId)", e);
                throw pe;
            }
            
        }
        finally {
            disconnectFromTom();
        }
        EQTr.exit(tc, "moveEventToNewInstance(eventId, newInstanceId)");
    }

    /** 
     * Get submission status of all the failed events  belonging
     * to a process instance.
     * @param instanceId instance UUID.
     * @return List of submission status.
     * @throws PersistenceException Unexpected persistence error.
     * @throws UnknownInstanceIdException
     */
    public List<SubStatus> listStatus(String instanceId) 
    throws  UnknownInstanceIdException, PersistenceException {
        // An unknown instance throws UnknownInstanceIdException before any event is read.
        EQTr.entry(tc, "listStatus(instanceId)", new Object[]{instanceId});
        
        InstanceDAO instanceDAO = getInstanceDAO();
        instanceDAO.getInstance(instanceId);
        
        List<SubStatus> statList = new ArrayList<SubStatus>();
        
        // get the failed events of the instance
        List<EqFailedEvent> results = null; 
        try {
            connectToTom();
            results = EqFailedEvent.selectDbByInstance(tomCon, instanceId, cache, false);
        }
        finally {
            disconnectFromTom();
        }
        
        for (EqFailedEvent eqFe: results) {
            // One status per event, in the order the select returns them. Stored indexes are
            // mapped back to SubStatus values.
            statList.add(SubStatus.getStatus(eqFe.getLastSubStatus()));
        }
        EQTr.exit(tc, "listStatus(instanceId)", statList);
        return statList;
    }
    
    /**
     * Set a {@link FailedEvent} status to "Failed".
     * Set event failure summary and event failure details. Process 
     * instance is also updated to set it to "Failed" status.
     * @param feUUID database UUID of the failed event to mark as failed.
     * @param time date + time of failure.
     * @param failureSummary summary of failure reason
     * @param failureDetails details of failure.
     * @throws PersistenceException Unexpected persistence error.
     * @throws UnknownEventIdException
     */
    public void markAsFailed(String feUUID, long time, String failureSummary, String failureDetails) 
    throws PersistenceException, UnknownEventIdException {
        EQTr.entry(tc, "markAsFailed(failedEventId, failureTime, failureSummary, failureDetails)", 
                        new Object[]{feUUID, time, failureSummary, failureDetails});
        
        try {
            connectToTom();
            
            EqFailedEvent fe = getEQFailedEvent(feUUID, true);
            // The status, failure time, summary, details and history of the event are all updated
            // before the instance is marked as failed.
            fe.setLastSubStatus(SubStatus.FAILED.index());
            fe.setFTime(time);
            int MaxSize = 256;
            // Get the failure summary. Need to reduce field size if > 256 characters
            if (failureSummary.length() > MaxSize) {
                // Summaries are capped at 256 characters. failureSummary must not be null, because
                // length() is called on it.
                failureSummary = failureSummary.substring(0, MaxSize);
            }
            fe.setFSummary(failureSummary);
            fe.setFDetails(failureDetails);
           
            // Update failed event history
            ArrayList<HistoryData> h = (ArrayList<HistoryData>) fe.getHistory();
            // The history entry records the truncated summary, not the summary as passed in.
            h.add(new HistoryData(time, failureSummary, failureDetails));
            fe.setHistory(h);
            
            // Update process instance failure time
            getInstanceDAO().markAsFailed(fe.getInstanceDBID(), time);
        } 
        catch (InvalidLengthException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsFailed", 
                    "1:966:1.25", this, new Object[]{feUUID, time, failureSummary, failureDetails});
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "markAsFailed(failedEventId, failureTime, failureSummary, failureDetails)", e);
            throw pe;
        }
        catch (UnknownInstanceIdException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsFailed", 
                    "1:973:1.25", this, new Object[]{feUUID, time, failureSummary, failureDetails});
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "markAsFailed(failedEventId, failureTime, failureSummary, failureDetails)", e);
            throw pe;
        }
        finally {
            
            // disconnect from TOM 
            disconnectFromTom();
        }
        EQTr.exit(tc, "markAsFailed(failedEventId, failureTime, failureSummary, failureDetails)");
    }
    
    /**
     * Set a list of {@link FailedEvent} with database ids in feUUIDs
     * to "Failed" status. Also set event failure summary, details and time.
     * Update the status of the instance of the last event found.
     * @param feUUIDsList list of failed events database UUIDs to mark as failed.
     * @param time date + time of failure.
     * @param failureSummary summary of failure reason
     * @param failureDetails details of failure.
     * @throws PersistenceException Unexpected persistence error.
     * @throws UnknownEventIdException
     */
    public void markAsFailed(Collection<String> feUUIDsList, long time, String failureSummary, String failureDetails) 
    throws PersistenceException, UnknownEventIdException {
        EQTr.entry(tc, "markAsFailed(failedEventIds, failureTime, failureSummary, failureDetails)", 
                        new Object[]{feUUIDsList, time, failureSummary, failureDetails});
        
        UnknownEventIdException firstException = null;
  
        try {
            connectToTom();
            
            // Find the Failed Events in the DB.
            // Don't worry about being unable to find some events
            // because these events could be ignored.
            EqFailedEvent feList = null;
            
            Iterator<String> it = feUUIDsList.iterator();    
        	while (it.hasNext()) {
        	    try {
            	    // A failed lookup leaves feList on the previous event found. Only that last
            	    // event's instance is marked as failed after the loop, and if nothing was
            	    // found no instance is updated.
            	    feList = getEQFailedEvent(it.next(), true);
        	    }
        	    catch (UnknownEventIdException e) {
        	        FFDCFilter.processException(e, 
        	                "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsFailed", 
        	                "1:1011:1.25", this, new Object[]{feUUIDsList, time, failureSummary, failureDetails});
        	        EQTr.exception(tc, "markAsFailed(failedEventIds, failureTime, failureSummary, failureDetails)", e);
        	        if (firstException == null) {
        	            firstException = e; 
        	        }
        	        // Missing ids are skipped, and the first one is rethrown after the rest have
        	        // been updated.
        	        continue;
        	    }
                feList.setLastSubStatus(SubStatus.FAILED.index());
                feList.setFTime(time);
                
                // The same summary is written to every event. It is truncated to 256 characters at
                // most once, because after the first pass it already fits.
                int MaxSize = 256;
                // Get the failure summary. Need to reduce field size if > 256 characters
                if (failureSummary.length() > MaxSize) {
                    failureSummary = failureSummary.substring(0, MaxSize);
                }
                feList.setFSummary(failureSummary);
                feList.setFDetails(failureDetails);
               
                // Update failed event history
                ArrayList<HistoryData> h = (ArrayList<HistoryData>) feList.getHistory();
                h.add(new HistoryData(time, failureSummary, failureDetails));
                feList.setHistory(h);
        	}  // end; loop over failed events
        	
        	// sync with the failed instance
        	if (feList != null) {
                // update the instance status 
                getInstanceDAO().markAsFailed(feList.getInstanceDBID(), time);
        	}
        } 
        catch (InvalidLengthException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsFailed", 
                    "1:1040:1.25", this, new Object[]{feUUIDsList, time, failureSummary, failureDetails});
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "markAsFailed(failedEventIds, failureTime, failureSummary, failureDetails)", e);
            throw pe;
        }
        catch (UnknownInstanceIdException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsFailed", 
                    "1:1047:1.25", this, new Object[]{feUUIDsList, time, failureSummary, failureDetails});
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "markAsFailed(failedEventIds, failureTime, failureSummary, failureDetails)", e);
            throw pe;
        }
        finally {
            
            // disconnect from TOM 
            disconnectFromTom();
        }
        
        EQTr.exit(tc, "markAsFailed(failedEventIds, failureTime, failureSummary, failureDetails)");
    }

    /**
     * Set a list of {@link FailedEvent} with database ids in unprocessedEventIds
     * to "Unprocessed" status. Also update failed event failure time,
     * summary and details.
     * @param unprocessedEventIds list of failed events database UUIDs to mark as Unprocessed.
     * @param time date + time of failure.
     * @throws PersistenceException Unexpected persistence error.
     * @throws UnknownEventIdException
     */
    public void markAsUnprocessed(Collection<String> unprocessedEventIds, long time) 
    throws PersistenceException, UnknownEventIdException {
        EQTr.entry(tc, "markAsUnprocessed(unprocessedEventIds, failureTime)", 
                       new Object[]{unprocessedEventIds, time});
        
        UnknownEventIdException  lastException = null;
        try {
            connectToTom();
            
            // Find the unsubmited Failed Events in the DB.
            // Don't worry about being unable to find some events
            // because these events could be ignored.
            Iterator<String> it = unprocessedEventIds.iterator();

            EqFailedEvent fe = null;
            
            // for all the failed events
        	while (it.hasNext()) {
        	    try {
        	        // Each event's status, failure time, summary and details are all replaced.
        	        // Summary and details are both set to the status text, and no instance status
        	        // is changed.
        	        fe = getEQFailedEvent(it.next(), true);
                    
        	        // Update status, failure time and details of event
        	        SubStatus status = SubStatus.BATCH_UNPROCESSED;
                    fe.setLastSubStatus(status.index());
                    fe.setFTime(time);
                    fe.setFSummary(status.toString());
                    fe.setFDetails(status.toString());
        
                    // update failed event history 
                    ArrayList<HistoryData> h = (ArrayList<HistoryData>) fe.getHistory();
                    h.add(new HistoryData(time, status.toString(), status.toString()));
                    fe.setHistory(h);
        	    }
        	    catch (UnknownEventIdException e) {
        	        FFDCFilter.processException(e, 
        	                "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsFailed", 
        	                "1:1092:1.25", this, new Object[]{unprocessedEventIds, time});
        	        EQTr.exception(tc, "markAsUnprocessed(unprocessedEventIds, failureTime)", e);
        	        // Each missing id overwrites the previous one, so the cause rethrown after the
        	        // loop is the most recent miss.
        	        lastException = e;
        	    }
        	} // end; loop over failed events
           
        } 
        catch (InvalidLengthException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsFailed", 
                    "1:1100:1.25", this, new Object[]{unprocessedEventIds, time});
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "markAsUnprocessed(unprocessedEventIds, failureTime)", e);
            throw pe;
        }
        finally {
            disconnectFromTom();
        }
        
        // If at least one of the events couldn't be found, then
        // throw an exception now.
        if (lastException != null) {
            UnknownEventIdException e =
                new UnknownEventIdException("One or more events could not be found. The first exception was" + 
                                            lastException.getMessage(), lastException);
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsUnprocessed", 
                    "1:1113:1.25", this);
            EQTr.exception(tc, "markAsUnprocessed(unprocessedEventIds, failureTime)", e);
            throw e;
        }

        EQTr.exit(tc, "markAsUnprocessed(unprocessedEventIds, failureTime)");
    }

    /**
     * Set a list of failed events to "Batch failed" status, updating their
     * failure time, summary and details, and set the instance of the last
     * event found to "Partial".
     * @param successEventIds list of failed events database UUIDs
     * @param time date + time of failure.
     * @throws PersistenceException Unexpected persistence error.
     * @throws UnknownEventIdException
     */
    public void markAsBatchFailed(Collection<String> successEventIds, long time) 
    throws PersistenceException, UnknownEventIdException {
        // Despite the parameter name, every listed event is set to the batch-failed status, with
        // the status text used as both summary and details.
        EQTr.entry(tc, "markAsBatchFailed(successEventIds, failureTime)", 
                       new Object[]{successEventIds, time});
        
        UnknownEventIdException lastException = null;

        try {
            connectToTom();

            EqFailedEvent fe = null;

            // for all the events
            Iterator<String> it = successEventIds.iterator();
            while (it.hasNext()) {
        	    try {
        	        // fe is assigned only when the lookup succeeds, so after the loop it refers to
        	        // the last event found.
        	        fe = getEQFailedEvent(it.next(), true);
                
                    // update status, failure time and details
                    SubStatus status =  SubStatus.BATCH_FAILED;
                    fe.setLastSubStatus(status.index());
                    fe.setFTime(time);
                    fe.setFSummary(status.toString());
                    fe.setFDetails(status.toString());
        
                    // update failed event history 
                    ArrayList<HistoryData> h = (ArrayList<HistoryData>) fe.getHistory();
                    h.add(new HistoryData(time, status.toString(), status.toString()));
                    fe.setHistory(h);
        	    }
        	    catch (UnknownEventIdException e) {
        	        FFDCFilter.processException(e, 
        	                "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsBatchFailed", 
        	                "1:1154:1.25", this, new Object[]{successEventIds, time});
        	        EQTr.exception(tc, "markAsBatchFailed(successEventIds, failureTime)", e);
        	        // Each missing id overwrites the previous one, and all found events are still
        	        // updated before the exception is rethrown.
        	        lastException = e;
        	    }
            }
            
            // set instance status to "Partial"
            if (fe != null) {
                // Only the instance of the last event found is set to Partial. If no id was found,
                // no instance is updated.
                getInstanceDAO().markAsPartial(fe.getInstanceDBID(), time);
            }
        } 
        catch (InvalidLengthException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsBatchFailed", 
                    "1:1163:1.25", this, new Object[]{successEventIds, time});
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "markAsBatchFailed(successEventIds, failureTime)", e);
            throw pe;
        }
        catch(UnknownInstanceIdException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsBatchFailed", 
                    "1:1172:1.25", this, new Object[]{successEventIds, time});
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "markAsBatchFailed(successEventIds, failureTime)", e);
            throw pe;
        }
        finally {
            disconnectFromTom();
        }
        
        // If at least one of the events couldn't be found, then
        // throw an exception now.
        if (lastException != null) {
            UnknownEventIdException e =
                new UnknownEventIdException("One or more events could not be found. The first exception was" + 
                                            lastException.getMessage(), lastException);
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsUnprocessed", 
                    "1:1185:1.25", this);
            EQTr.exception(tc, "markAsBatchFailed(successEventIds, failureTime)", e);
            throw e;
        }
        
        EQTr.exit(tc, "markAsBatchFailed(successEventIds, failureTime)");
    }
}
