/*
 * Stores and maintains failed-event records, each tied to an instance by its instance DB ID and
 * ordered within that instance by an EQ sequence number. Public methods validate the instance or
 * event, open the inherited connection with connectToTom, and work on EqFailedEvent objects loaded
 * through the inherited cache. Each of them closes the connection with disconnectFromTom in a
 * finally block, and nested calls open their own connect/disconnect pairs. Sequence numbers are
 * drawn from the instance DAO when an event is created or moved, and refreshSequence renumbers
 * them from 1 after all of an instance's events are deleted or moved. Status-changing methods set
 * the last submission status, append a HistoryData entry and then update the owning instance.
 * Several batch methods keep going past unknown event IDs and rethrow the first one, wrapped, at
 * the end.
 */
package com.ibm.wbimonitor.persistence;

import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbimonitor.persistence.data.FailedEventData;
import com.ibm.wbimonitor.persistence.data.HistoryData;
import com.ibm.wbimonitor.persistence.data.SubStatus;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.exceptions.UnknownEventIdException;
import com.ibm.wbimonitor.persistence.exceptions.UnknownInstanceIdException;
import com.ibm.wbimonitor.util.EQTr;
import com.ibm.wbimonitor.util.UUID;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Uses the tomCon connection, the cache field and the connect/disconnect helpers inherited from
 * AbstractDAO rather than declaring its own. The instance DAO reached through getInstanceDAO
 * supplies instance validation, sequence numbers and the instance-level fail, resubmit and partial
 * markers.
 */
public class FailedEventDAO extends AbstractDAO {
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2007, 2009.";

    /**
     * Trace component registered under the persistence logging group; every entry, exit and
     * exception trace in this class goes through it.
     */
    private static final TraceComponent tc =
        EQTr.register(FailedEventDAO.class,
                      "com.ibm.wbimonitor.persistence.logging");
    static {
        // Emits the source identification string once, at class load, and only when debug tracing
        // is enabled.
        if (tc.isDebugEnabled()) {
            EQTr.debug(tc, "init",
                "Source info: @(#)MONSRVR/ws/code/ErrorQ/src/com/ibm/wbimonitor/persistence/FailedEventDAO.java, mon.Error_Queue, MON62.MONSRVR, o0906.02 1.25");
        }
    }

    /**
     * Names the cache "FailedEventCache" and passes on the flag that EqFailedEvent reports about
     * LOB columns. Being protected, the constructor is reachable only from this package and
     * subclasses.
     */
    protected FailedEventDAO(DAOFactory daof) {
        super(daof, "FailedEventCache", EqFailedEvent.hasLobColumns());
    }

    /**
     * returns the number of failed events for the given instance
     * @param instanceID
     * @return
     * @throws PersistenceException
     * @throws UnknownInstanceIdException
     */
    public int countFailedEventsByInstanceId(String instanceID)
            throws PersistenceException, UnknownInstanceIdException {
        EQTr.entry(tc, "countFailedEventsByInstanceId(instanceId)",
            new Object[] { instanceID });

        // The instance lookup that follows runs before any connection is opened and outside the
        // try, so an unknown ID reaches the caller as UnknownInstanceIdException itself, not
        // wrapped in PersistenceException.
        int ret = 0;
        
        // validate instance id ... this will throw UnknownInstanceId if needed
        getInstanceDAO().getInstance( instanceID );
        
        try {
            connectToTom();
            // Counts through DbAccEqFailedEvent and does not load EqFailedEvent objects, unlike
            // the list methods below.
            ret = DbAccEqFailedEvent.countByInstance(tomCon, instanceID);
        }
        catch (SQLException e) {
           // SQL failures are logged through FFDCFilter with this method's name, traced, and
           // rethrown wrapped in PersistenceException; the finally block still disconnects.
           FFDCFilter.processException(e, 
                "com.ibm.wbimonitor.persistence.FailedEventDAO.countFailedEventsByInstanceId" ,
                "1:93:1.25", this);
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "countFailedEventsByInstanceId(instanceId)", e);
            throw pe;
        } 
        finally {
            disconnectFromTom();
        }
        
        EQTr.exit(tc, "countFailedEventsByInstanceId(instanceId)", 
            Integer.valueOf(ret));
        
        return ret;
    }
    
    /**
     * Builds and inserts a new failed event and returns its generated ID, which is a fresh UUID
     * made here and not taken from the caller. creationTime is optional: when it is null the
     * setter is skipped. failureSummary must be non-null, because its length is read directly and
     * a NullPointerException would escape unwrapped.
     */
    public String createNewFailedEvent(
            String instanceDBID, String guInstanceId, String eventSequence,
            String failureSummary, String failureDetails,
            long failureTime, Long creationTime, String extName,
            long consumptionTime, String data)
            throws PersistenceException, UnknownInstanceIdException {
        EQTr.entry(tc, "createNewFailedEvent(instUUID, guInstanceId, " +
                       "eventSequence, failureSummary, failureDetails, " +
                       "failureTime, creationTime, extensionName, " +
                       "consumptionTime, data)", instanceDBID, guInstanceId,
                       eventSequence, failureSummary, failureDetails,
                       failureTime, creationTime, extName, consumptionTime,
                       data);

        String ret = UUID.getUUID(); 
        EqFailedEventPrimKey dbObjKey = new EqFailedEventPrimKey(ret);
        final boolean isDirty = true;
        EqFailedEvent dbObj = new EqFailedEvent(dbObjKey, true, isDirty);
        
        try {
            dbObj.setInstanceDBID(instanceDBID);
            dbObj.setGuInstId(guInstanceId);
            
            // truncate the summary to 256 characters,
            // use a placeholder if it is empty
            int fSummaryLen = failureSummary.length();
            // Example: a 300-character summary is cut to its first 256 characters, and an empty
            // one becomes the two-character placeholder. The adjusted text is also what goes into
            // the first history entry below.
            if (fSummaryLen > 256) {
                failureSummary = failureSummary.substring(0, 256);
            } else if (fSummaryLen == 0) {
                failureSummary = "??";
            }            
            dbObj.setFSummary(failureSummary);
            dbObj.setExtName(extName);
            dbObj.setEventSequence(eventSequence);
        } catch (InvalidLengthException e) {
            // A setter rejecting a value's length aborts creation before the sequence number is
            // taken and before anything is inserted; the caller sees PersistenceException.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.FailedEventDAO.createNewFailedEvent" ,
                                 "1:140:1.25", this);
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "createNewFailedEvent(instUUID, guInstanceId, " +
                    "eventSequence, failureSummary, failureDetails, " +
                    "failureTime, creationTime, extensionName, " +
                    "consumptionTime, data)", e);
            throw pe;
        }

        // These setters sit outside the try, and the method does not declare
        // InvalidLengthException, so they cannot throw it; only the four setters above can.
        dbObj.setFDetails(failureDetails);
        dbObj.setFTime(failureTime);
        if( creationTime != null ) dbObj.setCreationTime(creationTime);
        dbObj.setConsumptionTime(consumptionTime);
        dbObj.setData(data);

        // The history starts with one entry at the failure time, and the adjusted summary is
        // passed as both text arguments of HistoryData.
        ArrayList history = new ArrayList();
        history.add(new HistoryData(failureTime, failureSummary, failureSummary));
        dbObj.setHistory(history);
        
        // increment the sequence number on the instance.
        dbObj.setEqSequence(getInstanceDAO()
                            .incrementLastSequenceNumber(instanceDBID));

        // The sequence number was assigned just above, before this connection opens. The insert
        // and the instance fail-time update then share one connect/disconnect pair, and neither
        // step catches its own failures here.
        try {
            connectToTom();
            addToDb(dbObj);
            // Records this failure time on the owning instance; refreshFailTime makes the same
            // call with true instead of false.
            getInstanceDAO().setFailTime(instanceDBID, failureTime, false);
        } finally {
            disconnectFromTom();
        }

        EQTr.exit(tc, "createNewFailedEvent(instUUID, guInstanceId, " +
              "eventSequence, failureSummary, failureDetails, failureTime, " +
              "creationTime, extensionName, consumptionTime, data)", ret);
        return ret;
    }

    /**
     * Delete the object with the given ID, including the binary data.
     * @param feUUID
     * @throws PersistenceException
     * @throws UnknownEventIdException
     */
    public void deleteFailedEvent(String feUUID) 
            throws PersistenceException, UnknownEventIdException {
        EQTr.entry(tc, "deleteFailedEvent(feUUID)", new Object[] { feUUID });

        try {
            connectToTom();
            // beforeCompletion is called on the connection before each delete in this class and
            // before refreshSequence renumbers.
            tomCon.beforeCompletion();
            // The lookup result is discarded. The call only makes an unknown or null ID fail with
            // UnknownEventIdException before any delete is attempted.
            getEQFailedEvent(feUUID, false);
            // The remaining events of the instance are not renumbered, unlike in
            // deleteFailedEventsByInstanceId, so a gap can remain in the instance's EQ sequence.
            EqFailedEvent.delete(tomCon, feUUID, cache, true);
        }
        catch (SQLException e) {
           FFDCFilter.processException(e, 
                "com.ibm.wbimonitor.persistence.FailedEventDAO.deleteFailedEvent" ,
                "1:189:1.25", this);
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "deleteFailedEvent(feUUID)", pe);
            throw pe;
        } 
        finally {
            disconnectFromTom();
        }
        
        EQTr.exit(tc, "deleteFailedEvent(feUUID)");
    }
    
    /**
     * Delete the failed events having ID's in the given collection.
     * @param instanceId is used as a filter/sanity check - it must match
     * the instance of all the given eventIds
     * @param feUUIDs
     * @throws PersistenceException
     * @throws UnknownEventIdException if one or more of the events could not
     *   be found. all other eventIds will be processed.
     */
    public void deleteFailedEvents(String instanceId,
            Collection<String> feUUIDs)
            throws PersistenceException, UnknownEventIdException {
        EQTr.entry(tc, "deleteFailedEvents(instanceId, eventIds)", 
            instanceId, feUUIDs);

        // Holds only the first unknown-ID failure; later ones are traced and logged but not kept.
        UnknownEventIdException firstUeidEx = null;
        
        // A null collection skips all work, including the instance check, and the method returns
        // normally.
        if (feUUIDs != null) {
            
            Iterator<String> eventIdIter = feUUIDs.iterator();

            // The instance check runs inside this try, so an unknown instance is turned into
            // PersistenceException by the catch below and no event is touched.
            try {
                connectToTom();
                tomCon.beforeCompletion();
                
                // do a lookup to check the instance
                getInstanceDAO().getInstance(instanceId);
                
                while (eventIdIter.hasNext()) {
                    String anEventId = eventIdIter.next();
                    try {
                        // Each event gets its own connect/disconnect pair nested inside the outer
                        // one.
                        connectToTom();

                        // read the event from the database
                        EqFailedEvent aFailEvent = 
                            getEQFailedEvent(anEventId, false);
                        
                        // validate instance id
                        String aFailEventInstId = 
                            aFailEvent.getInstanceDBID();
                        // An event that belongs to another instance is treated exactly like a
                        // missing one. The exception thrown here is caught by the catch just below
                        // and recorded, and the loop moves on without deleting that event.
                        // Example: IDs [a, b] where b belongs to another instance deletes a and
                        // then ends with UnknownEventIdException.
                        if (!aFailEventInstId.equals(instanceId)) {
                            UnknownEventIdException ueidEx =
                                new UnknownEventIdException("Unknown DB ID: " + anEventId);
                            FFDCFilter.processException(ueidEx,
                                "com.ibm.wbimonitor.persistence.FailedEventDAO.deleteFailedEvents" ,
                                "1:233:1.25", this);
                            EQTr.exception(tc, "deleteFailedEvents(instanceId, eventIds)", ueidEx);
                            throw ueidEx;
                        }
                        
                        // delete the event from the database
                        EqFailedEvent.delete(tomCon, anEventId, cache, true);
                    }
                    catch (UnknownEventIdException ueidEx) {
                        // Receives both lookups that found no event and the instance mismatch
                        // thrown above, so one catch covers both cases.
                        FFDCFilter.processException(ueidEx,
                        "com.ibm.wbimonitor.persistence.FailedEventDAO.deleteFailedEvents" ,
                         "1:241:1.25", this);
                        EQTr.exception(tc, "deleteFailedEvents(instanceId, eventIds)", ueidEx);
                        // save the first exception
                        if (null == firstUeidEx) {
                            firstUeidEx = ueidEx;
                        }
                    }
                    finally {
                        disconnectFromTom();
                    }
                }
            }
            catch (SQLException e) {
                // An SQL error ends the loop at once and is rethrown as PersistenceException; any
                // unknown-ID failure recorded so far is then not reported.
                FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.deleteFailedEvents" ,
                        "1:257:1.25", this);
                PersistenceException pe = new PersistenceException(e);
                EQTr.exception(tc, "deleteFailedEvents(instanceId, eventIds)", pe);
                throw pe;
            }
            catch (UnknownInstanceIdException uiidEx) {
                // An unknown instance is reported as PersistenceException, not as
                // UnknownEventIdException, and no event was deleted.
                FFDCFilter.processException(uiidEx, 
                "com.ibm.wbimonitor.persistence.FailedEventDAO.deleteFailedEvents" ,
                "1:265:1.25", this);
                PersistenceException pe = new PersistenceException(uiidEx);
                EQTr.exception(tc, "deleteFailedEvents(instanceId, eventIds)", pe);
                throw pe;
            }
            finally {
                disconnectFromTom();
            }
        }
        
        // throw any ueids we encountered at the end of this method
        // so that any events that could be processed were
        if (null != firstUeidEx) {
            // Thrown only after the loop has finished, so every event that could be deleted was.
            // The first failure's message is appended to the fixed text, and that failure is kept
            // as the cause.
            UnknownEventIdException ueidEx = 
                new UnknownEventIdException("One or more events could not be found. " +
                    "The first exception was" +
                    firstUeidEx.getMessage(), firstUeidEx);
            FFDCFilter.processException(ueidEx,
            "com.ibm.wbimonitor.persistence.FailedEventDAO.deleteFailedEvents" ,
               "1:280:1.25", this);
            EQTr.exception(tc, "deleteFailedEvents(instanceId, eventIds)", ueidEx);
            throw ueidEx;
        }
        
        EQTr.exit(tc, "deleteFailedEvents(instanceId, eventIds)");
    }
    
    /**
     * Delete all failed events for the given instance ID, including the binary data.
     * @param instanceID
     * @throws PersistenceException
     * @throws UnknownInstanceIdException
     */
    public void deleteFailedEventsByInstanceId(String instanceID) 
            throws PersistenceException, UnknownInstanceIdException {
        EQTr.entry(tc, "deleteFailedEventsByInstanceId(instanceId)",
            new Object[] { instanceID });
        
        try {
            connectToTom();
            
            // do a lookup to check the instance
            getInstanceDAO().getInstance(instanceID);

            // The instance check comes before beforeCompletion and the delete, so an unknown
            // instance deletes nothing. It reaches the caller as PersistenceException through the
            // catch below.
            tomCon.beforeCompletion();
            EqFailedEvent.deleteByInstance(tomCon, instanceID, cache, true);
            // With every event of the instance deleted, refreshSequence finds no events and resets
            // the instance's last sequence number to 0.
            refreshSequence(instanceID);
        }
        catch (SQLException e) {
            FFDCFilter.processException(e, 
                "com.ibm.wbimonitor.persistence.FailedEventDAO.deleteFailedEventsByInstanceId" ,
                "1:304:1.25", this);
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "deleteFailedEventsByInstanceId(instanceId)", pe);
            throw pe;
        }
        catch (UnknownInstanceIdException uiidEx) {
            FFDCFilter.processException(uiidEx, 
                "com.ibm.wbimonitor.persistence.FailedEventDAO.deleteFailedEventsByInstanceId" ,
                "1:312:1.25", this);
            PersistenceException pe = new PersistenceException(uiidEx);
            EQTr.exception(tc, "deleteFailedEventsByInstanceId(instanceId)", pe);
            throw pe;
        } 
        finally {
            disconnectFromTom();
        }
        
        EQTr.exit(tc, "deleteFailedEventsByInstanceId(instanceId)");
    }

    /**
     * Return the raw EqFailedEvent object with the given ID.
     * @param eventID
     * @param forUpdate
     * @return the EqFailedEvent
     * @throws PersistenceException
     * @throws UnknownEventIdException
     */
    private EqFailedEvent getEQFailedEvent(String eventID, boolean forUpdate)
            throws PersistenceException, UnknownEventIdException {
        // Central lookup used by each method here that reads one event. A null ID skips the
        // database and falls through to UnknownEventIdException. forUpdate is passed straight to
        // EqFailedEvent.get: callers that change the event pass true, and read-only and delete
        // callers pass false.
        EQTr.entry(tc, "getEQFailedEvent(eventId, update)", eventID, forUpdate);

        EqFailedEvent ret = null;
        if (eventID != null) {
            try {
                connectToTom();
                ret = EqFailedEvent.get(tomCon, eventID, true, cache, forUpdate);
            } catch (Throwable e) {
                // Catching Throwable means any failure during the lookup, checked or not, reaches
                // the caller as PersistenceException. Only a null result becomes
                // UnknownEventIdException.
                FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.persistence.FailedEventDAO.getEQFailedEvent" ,
                    "1:342:1.25", this);
                PersistenceException pe = new PersistenceException(e);
                EQTr.exception(tc, "getEQFailedEvent(eventId, update)", pe);
                throw pe;
            } finally {
                disconnectFromTom();
            }
        }
        if (ret == null) {
            UnknownEventIdException e =
                new UnknownEventIdException("Unknown DB ID : " + eventID);
            FFDCFilter.processException(e, 
                "com.ibm.wbimonitor.persistence.FailedEventDAO.getEQFailedEvent" ,
                "1:356:1.25", this);
            EQTr.exception(tc, "getEQFailedEvent(eventId, update)", e);
            throw e;
        }

        EQTr.exit(tc, "getEQFailedEvent(eventId, update)", ret);
        return ret;
    }

    /**
     * Return an externalized value object with the given ID.
     * @param eventID
     * @return
     * @throws PersistenceException
     * @throws UnknownEventIdException
     */
    public FailedEventData getFailedEvent(String eventID)
            throws PersistenceException, UnknownEventIdException {
        EQTr.entry(tc, "getFailedEvent(eventId)", new Object[] { eventID });
        FailedEventData ret = null;

        // The lookup throws for unknown or null IDs, so obj is never null below.
        EqFailedEvent obj = getEQFailedEvent(eventID, false);
        // Copies the fields into the FailedEventData value object. The casts require details and
        // data to be stored as String and the history as ArrayList; otherwise a ClassCastException
        // escapes unwrapped.
        ret = new FailedEventData(
            obj.getDBID(),
            obj.getInstanceDBID(),
            obj.getGuInstId(),
            obj.getEqSequence(),
            obj.getEventSequence(),
            obj.getFSummary(),
            (String)obj.getFDetails(),
            obj.getFTime(),
            obj.getCreationTime(),
            obj.getExtName(), 
            obj.getConsumptionTime(), 
            obj.getLastSubTime(),
            obj.getLastSubStatus(),
            (ArrayList)obj.getHistory(),
            (String)obj.getData());

        EQTr.exit(tc, "getFailedEvent(eventId)", ret);
        return ret;
    }

    /**
     * returns a list of externalized value objects for all failed events corresponding to 
     * the given instance ID
     * @param instanceId
     * @return
     * @throws PersistenceException
     * @throws UnknownInstanceIdException
     */
    public List<FailedEventData> listFailedEventsByInstanceId( String instanceId )
            throws PersistenceException, UnknownInstanceIdException {
        EQTr.entry(tc, "listFailedEventsByInstanceId(instanceId)",
            new Object[] { instanceId });
        
        // check the instance ID is valid, this will throw an UnknownInstanceIdException
        getInstanceDAO().getInstance(instanceId);

        List<FailedEventData> ret = new ArrayList<FailedEventData>();

        List<EqFailedEvent> list = null;
        try {
            connectToTom();
            // Loads with forUpdate false. The value objects keep whatever order selectDbByInstance
            // returns.
            list = EqFailedEvent.selectDbByInstance(
                    tomCon, instanceId, cache, false);
        } finally {
            disconnectFromTom();
        }

        // The loop requires a non-null list from the select; an empty list gives an empty result.
        for (EqFailedEvent obj : list) {
            ret.add(new FailedEventData(
                obj.getDBID(),
                obj.getInstanceDBID(),
                obj.getGuInstId(),
                obj.getEqSequence(),
                obj.getEventSequence(),
                obj.getFSummary(),
                (String)obj.getFDetails(),
                obj.getFTime(),
                obj.getCreationTime(),
                obj.getExtName(), 
                obj.getConsumptionTime(), 
                obj.getLastSubTime(),
                obj.getLastSubStatus(),
                (ArrayList)obj.getHistory(),
                (String)obj.getData()));
        }
        
        EQTr.exit(tc, "listFailedEventsByInstanceId(instanceId)", ret);

        return ret;
    }

    /**
     * Return the IDs of all failed events on the given instance.
     * @param guInstId
     * @return
     * @throws PersistenceException
     */
    public List<String> listFailedEventIds(String guInstId)
            throws PersistenceException {
        EQTr.entry(tc, "listFailedEventIds(instanceId)", new Object[] { guInstId });

        List<String> ret = new ArrayList<String>();

        // The instance is not looked up first here, unlike in listFailedEventsByInstanceId, so an
        // unknown ID raises no UnknownInstanceIdException.
        QueryResultSet qrs = null;
        try {
            connectToTom();
            qrs = queryFailedEventIds(guInstId);
        } finally {
            disconnectFromTom();
        }

        // first() positions on row one and adds its value, and next() then walks rows two onward.
        // Together they collect the DBID column of every row in EQ_SEQUENCE order.
        if (qrs.first()) {
            ret.add(qrs.getString(1));
        }
        while (qrs.next()) {
            ret.add(qrs.getString(1));
        }
        
        EQTr.exit(tc, "listFailedEventIds(instanceId)", ret);

        return ret;
    }

    /**
     * Return a query result set that selects the failed event IDs on a given instance,
     * ordered by EQ sequence.
     * @param guInstId
     * @throws PersistenceException
     */
    private QueryResultSet queryFailedEventIds(String guInstId)
            throws PersistenceException {
        // Expects the caller to have opened the connection, because the Query is built on tomCon
        // without connecting here.
        EQTr.entry(tc, "queryFailedEventIds(instanceId)", new Object[] { guInstId });

        QueryResultSet ret = null;

        try {
            String tableName = ViewInfo.getEqFeIdsQueryTableInfo().getTableName();
            // Selects only the DBID column. Example: an ID of a'b gives the condition
            // table.INSTANCE_DBID='a''b'. A null ID becomes the text null through String.valueOf,
            // not an SQL NULL test.
            String select = tableName + ".DBID";
            // escape quotes so the id cannot break out of the literal
            String where = tableName + ".INSTANCE_DBID='"
                    + String.valueOf(guInstId).replace("'", "''") + "'";
            // Ordering by EQ_SEQUENCE returns the IDs in the same sequence that refreshSequence
            // and reorder maintain.
            String orderBy = tableName+".EQ_SEQUENCE";
            Query query = new Query(tomCon, tableName, select, where, orderBy, null, null, null, false);
            ret = query.execute(null);
        } catch (Exception e) {
            // Any exception while building or running the query becomes PersistenceException.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.FailedEventDAO.queryFailedEventIds" ,
                                 "1:491:1.25", this);
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "queryFailedEventIds(instanceId)", e);
            throw pe;
        }

        EQTr.exit(tc, "queryFailedEventIds(instanceId)", ret);
        return ret;
    }

    /**
     * Move all failed events from the old instance to the new instance.
     * @param oldGUInstId
     * @param newGUInstId
     * @throws PersistenceException
     * @throws UnknownInstanceIdException
     */
    public void moveEvents(String oldGUInstId, String newGUInstId)
            throws PersistenceException, UnknownInstanceIdException {
        EQTr.entry(tc, "moveEvents(instanceId1, instanceId2)",
                    oldGUInstId, newGUInstId);

        // if either of these fail, then nothing will be moved.
        getInstanceDAO().getInstance(oldGUInstId);
        // Both checks run before the connection opens, so an unknown ID reaches the caller as
        // UnknownInstanceIdException itself.
        getInstanceDAO().getInstance(newGUInstId);

        try {
            connectToTom();
            // Loaded with forUpdate true because each event's sequence number and instance ID are
            // changed below.
            List<EqFailedEvent> events = EqFailedEvent
                    .selectDbByInstance(tomCon, oldGUInstId, cache, true);
            for (EqFailedEvent event : events) {
                // Each moved event is numbered after the new instance's current last number, in
                // list order. Example: if the new instance's last number is 4 and three events are
                // moved, they receive 5, 6 and 7.
                event.setEqSequence(getInstanceDAO().incrementLastSequenceNumber(newGUInstId));
                try {
                    // A rejected length here ends the loop and skips the renumbering of the old
                    // instance; the caller sees PersistenceException.
                    event.setInstanceDBID(newGUInstId);
                } catch (InvalidLengthException e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.FailedEventDAO.moveEvents" ,
                                         "1:526:1.25", this);
                    PersistenceException pe = new PersistenceException(e);
                    EQTr.exception(tc, "moveEvents(instanceId1, instanceId2)", e);
                    throw pe;
                }
            }
            // Renumbers whatever events refreshSequence still finds on the old instance and resets
            // that instance's last sequence number to their count.
            refreshSequence(oldGUInstId);
        } finally {
            disconnectFromTom();
        }

        EQTr.exit(tc, "moveEvents(instanceId1, instanceId2)");
    }

    /**
     * Mark an event as having been resubmitted; this will change the event's status and
     * add an entry to its history. Updates the instance with the resubmission time.
     * @param failedEventID
     * @param resubmitDate
     * @throws PersistenceException
     * @throws UnknownEventIdException
     */
    public void markAsResubmitted(String failedEventID, long resubmitDate)
            throws PersistenceException, UnknownEventIdException {
        EQTr.entry(tc, "markAsResubmitted(failedEventId, resubmissionTime)",
                    failedEventID, resubmitDate);

        try {
            connectToTom();

            // Loaded for update. An unknown event propagates as UnknownEventIdException, because
            // only UnknownInstanceIdException is caught below.
            EqFailedEvent fe = getEQFailedEvent(failedEventID, true);
            SubStatus ss = SubStatus.RESUBMITTED;

            // Status, submission time and a history entry change together. The history entry
            // passes the status's string form as both text arguments.
            fe.setLastSubStatus(ss.index());
            fe.setLastSubTime(resubmitDate);
            // The stored history is cast to ArrayList, appended to and set back, so the setter
            // receives the list including the new entry.
            ArrayList history = (ArrayList) fe.getHistory();
            history.add(new HistoryData(resubmitDate, ss.toString(), ss.toString()));
            fe.setHistory(history);
                        
            // mark the instance as resubmitted
            getInstanceDAO().markAsResubmitted(fe.getInstanceDBID(), resubmitDate);

        } catch (UnknownInstanceIdException e) {
            // The instance update can fail after the event itself was already changed; that
            // failure reaches the caller as PersistenceException.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsResubmitted" ,
                                 "1:567:1.25", this);
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "markAsResubmitted(failedEventId, resubmissionTime)", e);
            throw pe;
        } finally {
            disconnectFromTom();
        }
        
        EQTr.exit(tc, "markAsResubmitted(failedEventId, resubmissionTime)");
    }

    /**
     * Mark events as having been resubmitted; this will change the events' statuses and
     * add entries to their histories. Updates the instance of the last event.
     * @param failedEventIDs
     * @param resubmitDate
     * @throws PersistenceException
     * @throws UnknownEventIdException
     */
    public void markAsResubmitted(Collection<String> failedEventIDs,
            long resubmitDate)
            throws PersistenceException, UnknownEventIdException {
        EQTr.entry(tc, "markAsResubmitted(failedEventIds, resubmissionTime)",
            failedEventIDs, resubmitDate);
        
        // Unknown IDs are skipped and only the first is kept, then reported once after all other
        // events are updated.
        UnknownEventIdException firstUeidEx = null;
        try {
            connectToTom();
            EqFailedEvent lastFailedEvt =  null;
            // A null collection throws NullPointerException here, whereas deleteFailedEvents
            // accepts null.
            Iterator<String> eventIdIter = failedEventIDs.iterator();
            while(eventIdIter.hasNext()) {
                try {
                    String feUUID = eventIdIter.next();
                    // lastFailedEvt changes only when a lookup succeeds, so after the loop it
                    // holds the last event found, not necessarily the last ID in the collection.
                    lastFailedEvt = getEQFailedEvent(feUUID, true);
                }
                catch (UnknownEventIdException ueidEx) {
                    FFDCFilter.processException(ueidEx, 
                        "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsResubmitted" ,
                        "1:602:1.25", this);
                    EQTr.exception(tc, "markAsResubmitted(failedEventIds, resubmissionTime)", ueidEx);
                    // save the first exception
                    if (null == firstUeidEx) {
                        firstUeidEx = ueidEx;
                    }
                    continue;
                }

                SubStatus ss = SubStatus.RESUBMITTED;
                lastFailedEvt.setLastSubStatus(ss.index());
                lastFailedEvt.setLastSubTime(resubmitDate);
                ArrayList history = (ArrayList) lastFailedEvt.getHistory();
                history.add(new HistoryData(resubmitDate, ss.toString(), ss.toString()));
                lastFailedEvt.setHistory(history);

            }
            
            // Only the instance of that last found event is marked as resubmitted, and no instance
            // is touched when none were found. Example: IDs [x, y, z] where z is unknown updates x
            // and y and marks y's instance.
            if (null != lastFailedEvt) {
                // mark the instance as resubmitted
                getInstanceDAO().markAsResubmitted(lastFailedEvt.getInstanceDBID(), resubmitDate);
            }
        }
        catch (UnknownInstanceIdException e) {
            FFDCFilter.processException(e, 
                "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsResubmitted" ,
                "1:628:1.25", this);
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "markAsResubmitted(failedEventIds, resubmissionTime)", e);
            throw pe;
        } finally {
            disconnectFromTom();
        }
        
        // throw any ueids we encountered at the end of this method
        // so that any events that could be updated were
        if (null != firstUeidEx) {
            UnknownEventIdException ueidEx = 
                new UnknownEventIdException("One or more events could not be found. " +
                    "The first exception was" +
                    firstUeidEx.getMessage(), firstUeidEx);
            FFDCFilter.processException(ueidEx, 
                "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsResubmitted" ,
                "1:642:1.25", this);
            EQTr.exception(tc, "markAsResubmitted(failedEventIds, resubmissionTime)", ueidEx);
            throw ueidEx;
        }
        
        EQTr.exit(tc, "markAsResubmitted(failedEventIds, resubmissionTime)");
    }

    /**
     * Change the InstanceSequenceNumbers of the failed events on the given instance so that they are
     * all nice and sequential and have no gaps or duplicate values.  This method should be called
     * immediately after deleting one or more failed events before making calls which depend on the ISN
     * of failed events to continue being sequential.
     * @param guInstId
     * @throws PersistenceException
     * @throws UnknownInstanceIdException
     */
    private void refreshSequence(String guInstId)
            throws PersistenceException, UnknownInstanceIdException {
        // Renumbers in the order selectDbByInstance returns. Example: three events numbered 2, 5
        // and 9, returned in that order, become 1, 2 and 3, and the instance's last number is
        // reset to 3.
        EQTr.entry(tc, "refreshSequence(instanceId)", new Object[] { guInstId });

        try {
            connectToTom();
            tomCon.beforeCompletion();

            // end if we get an UnknownInstanceIdException
            getInstanceDAO().getInstance(guInstId);

            // newSequence ends as the event count and becomes the instance's last number; with no
            // events it stays 0.
            long newSequence = 0;
            List<EqFailedEvent> events = EqFailedEvent.selectDbByInstance(tomCon, guInstId, cache, true);
            if ((null != events) && (events.size() > 0)) {
                Iterator<EqFailedEvent> eventIter = events.iterator();
                while (eventIter.hasNext()) {
                    try {
                        // Each renumbering step runs inside its own nested connect/disconnect
                        // pair.
                        connectToTom();
                        EqFailedEvent event = eventIter.next();
                        newSequence++;
                        event.setEqSequence(newSequence);
                    } finally {
                        disconnectFromTom();
                    }
                }
            }

            // set the instance's sequence
            getInstanceDAO().resetSequence(guInstId, newSequence);
        } catch(SQLException sqle) {
            // SQL failures become PersistenceException; UnknownInstanceIdException from the
            // instance check passes through unwrapped.
            FFDCFilter.processException(sqle, "com.ibm.wbimonitor.persistence.FailedEventDAO.refreshSequence" ,
                                 "1:683:1.25", this);
            PersistenceException pe = new PersistenceException(sqle);
            EQTr.exception(tc, "refreshSequence(instanceId)", pe);
            throw pe;
        } finally {
            disconnectFromTom();
        }

        EQTr.exit(tc, "refreshSequence(instanceId)");
    }

    /**
     * Update the failure time for the given instance, by checking the time
     * of each of the events on the instance.
     */
    protected void refreshFailTime(String guInstId) throws PersistenceException,
            UnknownInstanceIdException {
        EQTr.entry(tc, "refreshFailTime(instanceId)", new Object[] { guInstId });

        try {
            connectToTom();
            // The lookup throws UnknownInstanceIdException for an unknown instance, and this
            // method passes it through because it catches nothing.
            getInstanceDAO().getInstance(guInstId).getModelVersionId();

            // look for the event with the earliest failure time
            Long lastFailTime = null;
            
            List<EqFailedEvent> allEvents = EqFailedEvent
                    .selectDbByInstance(tomCon, guInstId, cache, false);
            if ((null != allEvents) && (allEvents.size() > 0)) {
                for (EqFailedEvent event : allEvents) {
                    // Keeps the smallest failure time. Example: events that failed at 300, 100 and
                    // 200 give 100. With no events the value stays null, and null is passed to
                    // setFailTime.
                    if ((null == lastFailTime)
                            || (event.getFTime() < lastFailTime)) {
                        lastFailTime = Long.valueOf(event.getFTime());
                    }
                }
            }
            getInstanceDAO().setFailTime(guInstId, lastFailTime, true);
        } finally {
            disconnectFromTom();
        }

        EQTr.exit(tc, "refreshFailTime(instanceId)");
    }

    /**
     * Swap the InstanceSequenceNumber of the event with the given ID with that of the
     * nearest event before it (up) or after it (down). Returns the new InstanceSequenceNumber.
     * @param feUUID
     * @param up
     * @throws PersistenceException
     * @throws UnknownEventIdException
     */
    public long reorder(String feUUID, boolean up)
            throws PersistenceException, UnknownEventIdException {
        // Returns the sequence number the event ends up with after a swap. If no neighbour exists,
        // it returns the value where the search stopped.
        EQTr.entry(tc, "reorder(id, up)", feUUID, Boolean.valueOf(up));

        long target = 0;
        
        try {
            connectToTom();
            final boolean forUpd=true;
            EqFailedEvent fe = getEQFailedEvent(feUUID, forUpd);

            // get the highest sequence number on the instance
            long max;
            try {
                // max bounds the downward search; an unknown instance here becomes
                // PersistenceException.
                max = getInstanceDAO().getLastSequenceNumber(fe.getInstanceDBID());
            } catch (UnknownInstanceIdException e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.FailedEventDAO.reorder" ,
                                     "1:748:1.25", this);
                PersistenceException pe = new PersistenceException(e);
                EQTr.exception(tc, "reorder(id, up)", e);
                throw pe;
            }
            // orig is the event's current number, and target walks away from it one step at a
            // time.
            long orig = fe.getEqSequence();

            // Starting from original sequence, seek forwards/ backwards, until
            // we find the next lowest/ highest event.
            target = orig;
            List<EqFailedEvent> others = null;
            // Searching up lowers the number and stops at 0; searching down raises it and stops
            // past max. Gaps are skipped: with events at 2 and 5 and max 5, moving the event at 2
            // down tries 3 and 4, then finds 5.
            if (up) {
                while ((others == null || others.size() == 0)) {
                    target--;
                    if (target <= 0) {
                        break;
                    }
                    // Each probe queries one sequence value on the same instance, loaded for
                    // update because a hit will be renumbered.
                    others = EqFailedEvent.selectDbBySequence(tomCon,
                            fe.getInstanceDBID(), target, cache, true);
                }
            } else {
                while ((others == null || others.size() == 0)) {
                    target++;
                    if (target > max) {
                        break;
                    }
                    others = EqFailedEvent.selectDbBySequence(tomCon,
                            fe.getInstanceDBID(), target, cache, true);
                }
            }

            // should never have more than one
            if (others != null && others.size() > 0) {
                // More than one event at one sequence value breaks the uniqueness this swap relies
                // on, so that case is reported as PersistenceException and nothing changes.
                if (others.size() > 1) {
                    PersistenceException pe =
                        new PersistenceException("Too many events found!!");
                    FFDCFilter.processException(pe, "com.ibm.wbimonitor.persistence.FailedEventDAO.reorder" ,
                                         "1:776:1.25", this);
                    EQTr.exception(tc, "reorder(id, up)", pe);
                    throw pe;
                }

                EqFailedEvent otherFe = others.get(0);
                
                // Swap: with orig 2 and target 5, the event becomes 5, the neighbour becomes 2,
                // and 5 is returned.
                fe.setEqSequence(target);
                otherFe.setEqSequence(orig);
            }
        } finally {
            disconnectFromTom();
        }

        // When no neighbour exists, nothing changes and target is returned as it stood when the
        // loop stopped: 0 when moving up from the first position, max + 1 when moving down from
        // the last.
        EQTr.exit(tc, "reorder(id, up)", target);
        return target;
    }


    /**
     * Records a new failure of the given event.
     * @param dbId
     * @param failureTime
     * @param failureSummary
     * @param failureDetails
     * @param resubTime
     * @param status
     * @throws PersistenceException
     */
    public void updateEventFailure( String dbId, long failureTime,
            String failureSummary, String failureDetails, long resubTime, SubStatus status)
            throws PersistenceException {
        EQTr.entry(tc, "updateEventFailure(failedEventId, failureTime, " +
                "failureSummary, failureDetails, submissionTime, subStatus)",
                dbId, failureTime, failureSummary, failureDetails, resubTime,
                status);

        // Three outcomes by status: RESUBMITTED delegates to markAsResubmitted, SUCCESS changes
        // nothing, and any other status records a new failure. A missing event in either branch
        // ends the call without an exception, which is why UnknownEventIdException is not
        // declared.
        try {
            connectToTom();
            
            if (status == SubStatus.RESUBMITTED) {
                // This nested call opens and closes its own connection inside this one and also
                // updates the instance.
                markAsResubmitted(dbId, resubTime);
                
            }
            else if (status != SubStatus.SUCCESS) {
                // a failed resubmission
                EqFailedEvent fEvent = getEQFailedEvent(dbId, true);

                // Unlike markAsFailed, the status and the instance are left unchanged here; only
                // the failure time, summary, details and history are updated.
                fEvent.setFTime(failureTime);
                
                try {
                    // Truncates to 256 characters like createNewFailedEvent, but an empty summary
                    // is stored as it is with no placeholder. A null summary throws
                    // NullPointerException, which is not caught.
                    int fSummaryLen = failureSummary.length();
                    if (fSummaryLen > 256) {
                        failureSummary = failureSummary.substring(0, 256);
                    }
                    fEvent.setFSummary(failureSummary);
                } catch (InvalidLengthException e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.FailedEventDAO.updateEventFailure" ,
                                         "1:834:1.25", this);
                    PersistenceException pe = new PersistenceException(e);
                    EQTr.exception(tc, "updateEventFailure(failedEventId, " +
                            "failureTime, failureSummary, failureDetails, " +
                            "submissionTime, subStatus)", e);
                    throw pe;
                }
    
                fEvent.setFDetails(failureDetails);
                ArrayList history = (ArrayList) fEvent.getHistory();
                // This history entry carries the details, whereas the first entry written by
                // createNewFailedEvent repeats the summary.
                history.add(new HistoryData(failureTime, failureSummary,
                        failureDetails));
                fEvent.setHistory(history);
            }

        } catch (UnknownEventIdException e) {
            // the event no longer exists; nothing to update
        } finally {
            disconnectFromTom();
        }

        EQTr.exit(tc, "updateEventFailure(failedEventId, failureTime, " +
                "failureSummary, failureDetails, submissionTime, subStatus)");
    }

    /**
     * Updates the failed event XML string with the given new value.
     * @param eventId
     * @param xml
     * @throws PersistenceException
     * @throws UnknownEventIdException
     */
    public void updateEventXML(String eventId, String xml)
            throws PersistenceException, UnknownEventIdException {
        EQTr.entry(tc, "updateEventXML(id, xml)", eventId, xml);

        try {
            connectToTom();
            final boolean forUpd=true;
            // Replaces only the stored data string, leaving status, times and history as they
            // were. An unknown ID throws UnknownEventIdException from the lookup.
            EqFailedEvent fe = getEQFailedEvent(eventId, forUpd);
            fe.setData(xml);
        } finally {
            disconnectFromTom();
        }

        EQTr.exit(tc, "updateEventXML(id, xml)");
    }

    /**
     * Move the identified event to a new instance.  The sequence number
     * will be changed.
     * @param feUUID
     * @param guInstId
     * @throws PersistenceException
     * @throws UnknownEventIdException
     * @throws UnknownInstanceIdException
     */
    public void moveEventToNewInstance(String feUUID, String guInstId)
            throws PersistenceException, UnknownEventIdException,
            UnknownInstanceIdException {
        EQTr.entry(tc, "moveEventToNewInstance(eventId, newInstanceId)",
            feUUID, guInstId);

        try {
            connectToTom();
            final boolean forUpd=true;
            // The target instance is not validated separately before use, unlike in moveEvents.
            EqFailedEvent fEvent = getEQFailedEvent(feUUID, forUpd);            

            // Move to new instance
            fEvent.getInstanceDBID();
            // The event takes the next number on the target instance. The source instance is not
            // renumbered, so it can keep a gap where this event was.
            fEvent.setEqSequence(getInstanceDAO().incrementLastSequenceNumber(guInstId));
            try {
                fEvent.setInstanceDBID(guInstId);
            } catch (InvalidLengthException e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.FailedEventDAO.moveEventToNewInstance" ,
                                     "1:894:1.25", this);
                PersistenceException pe = new PersistenceException(e);
                EQTr.exception(tc, "moveEventToNewInstance(eventId, newInstanceId)", e);
                throw pe;
            }
        } finally {
            disconnectFromTom();
        }

        EQTr.exit(tc, "moveEventToNewInstance(eventId, newInstanceId)");
    }

    /**
     * Return a list of submission status codes for the failed events on the given instance.
     * @param guInstId
     * @return
     * @throws PersistenceException
     * @throws UnknownInstanceIdException
     */
    public List<SubStatus> listStatus(String guInstId)
            throws UnknownInstanceIdException, PersistenceException {
        EQTr.entry(tc, "listStatus(instanceId)", new Object[] { guInstId });

        // check the instance ID is valid, this will throw an UnknownInstanceIdException
        getInstanceDAO().getInstance(guInstId);

        // One status per event, in the order selectDbByInstance returns, each mapped from the
        // stored index by SubStatus.getStatus.
        List<SubStatus> ret = new ArrayList<SubStatus>();

        List<EqFailedEvent> list = null;
        try {
            connectToTom();
            list = EqFailedEvent.selectDbByInstance(tomCon, guInstId, cache, false);
        } finally {
            disconnectFromTom();
        }

        for (EqFailedEvent evt : list) {
            ret.add(SubStatus.getStatus(evt.getLastSubStatus()));
        }

        EQTr.exit(tc, "listStatus(instanceId)", ret);
        return ret;
    }

    /**
     * Mark an event as having failed; this will change
     * the event's status and add an entry to its history. Updates the failure time of the instance.
     * @param failedEventID
     * @throws PersistenceException
     * @throws UnknownEventIdException
     */
    public void markAsFailed(String failedEventID, long failTime,
            String failSummary, String failDetails)
            throws PersistenceException, UnknownEventIdException {

        EQTr.entry(tc, "markAsFailed(failedEventId, failureTime, failureSummary, failureDetails)",
                        failedEventID, failTime, failSummary, failDetails);

        try {
            connectToTom();
            // All changes go to one event loaded for update: the status becomes FAILED and the
            // failure time is replaced.
            EqFailedEvent fe = getEQFailedEvent(failedEventID, true);
            SubStatus ss = SubStatus.FAILED;
            fe.setLastSubStatus(ss.index());
            fe.setFTime(failTime);
            // Only over-length summaries are cut to 256 characters, with no empty-text
            // placeholder. A null summary throws NullPointerException.
            if (failSummary.length() > 256) {
                failSummary = failSummary.substring(0, 256);
            }
            fe.setFSummary(failSummary);
            fe.setFDetails(failDetails);
            
            ArrayList history = (ArrayList) fe.getHistory();
            // The history entry gets the truncated summary and the full details.
            history.add(new HistoryData(failTime, failSummary, failDetails));
            fe.setHistory(history);

            // The owning instance is then marked failed at the same time. An unknown instance
            // here, or a rejected length above, becomes PersistenceException.
            getInstanceDAO().markAsFailed(fe.getInstanceDBID(), failTime);
        } catch (InvalidLengthException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsFailed" ,
                                 "1:966:1.25", this);
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "markAsFailed(failedEventId, failureTime, failureSummary, failureDetails)", e);
            throw pe;
        } catch (UnknownInstanceIdException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsFailed" ,
                                 "1:973:1.25", this);
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "markAsFailed(failedEventId, failureTime, failureSummary, failureDetails)", e);
            throw pe;
        } finally {
            disconnectFromTom();
        }

        EQTr.exit(tc, "markAsFailed(failedEventId, failureTime, failureSummary, failureDetails)");
    }

    /**
     * Mark a number of events as having failed; this will change
     * their statuses and add entries to their histories. Updates the failure time of the instance.
     * @param failedEventIDs
     * @param failTime
     * @throws PersistenceException
     * @throws UnknownEventIdException
     */
    public void markAsFailed(Collection<String> failedEventIDs, long failTime,
            String failSummary, String failDetails)
            throws PersistenceException, UnknownEventIdException {
        EQTr.entry(tc, "markAsFailed(failedEventIds, failureTime, failureSummary, failureDetails)",
            failedEventIDs, failTime, failSummary, failDetails);

        UnknownEventIdException firstUeidEx = null;
        try {
            connectToTom();
            EqFailedEvent lastFailedEvt = null;
            // A null collection throws NullPointerException. Unknown IDs are traced and logged,
            // then the loop continues with the next ID.
            Iterator<String> eventIdIter = failedEventIDs.iterator();
            while (eventIdIter.hasNext()) {
                try {
                    String feUUID = eventIdIter.next();
                    lastFailedEvt = getEQFailedEvent(feUUID, true);
                } catch (UnknownEventIdException ueidEx) {
                    FFDCFilter.processException(ueidEx,
                        "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsFailed",
                        "1:1011:1.25", this);
                    EQTr.exception(tc, "markAsFailed(failedEventIds, failureTime, failureSummary, failureDetails)", ueidEx);
                    // save the first exception
                    if (null == firstUeidEx) {
                        firstUeidEx = ueidEx;
                    }
                    continue;
                }

                SubStatus ss = SubStatus.FAILED;
                lastFailedEvt.setLastSubStatus(ss.index());
                lastFailedEvt.setFTime(failTime);
                // The truncation reassigns the parameter, so it takes effect at the first found
                // event and later iterations see the already shortened text; every event gets the
                // same summary.
                if (failSummary.length() > 256) {
                    failSummary = failSummary.substring(0, 256);
                }
                lastFailedEvt.setFSummary(failSummary);
                lastFailedEvt.setFDetails(failDetails);
                ArrayList history = (ArrayList) lastFailedEvt.getHistory();
                history.add(new HistoryData(failTime, failSummary, failDetails));
                lastFailedEvt.setHistory(history);
            }

            // Only the instance of the last event actually found is marked failed.
            if (null != lastFailedEvt) {
                // update the failure time on the instance
                getInstanceDAO().markAsFailed(lastFailedEvt.getInstanceDBID(), failTime);
            }
        } catch (InvalidLengthException e) {
            // A rejected length on any event stops the loop, and the caller sees
            // PersistenceException.
            FFDCFilter.processException(e,
             "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsFailed",
             "1:1040:1.25", this);
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "markAsFailed(failedEventIds, failureTime, failureSummary, failureDetails)", e);
            throw pe;
        } catch (UnknownInstanceIdException e) {
            FFDCFilter.processException(e,
                "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsFailed",
                "1:1047:1.25", this);
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "markAsFailed(failedEventIds, failureTime, failureSummary, failureDetails)", e);
            throw pe;
        } finally {
            disconnectFromTom();
        }

        EQTr.exit(tc, "markAsFailed(failedEventIds, failureTime, failureSummary, failureDetails)");

    }

    /**
     * Mark a number of events as having submitted unprocessed by the batcher.
     * @param failedEventIDs
     * @param failTime
     * @throws PersistenceException
     * @throws UnknownEventIdException
     */
    public void markAsUnprocessed(Collection<String> failedEventIDs, long failTime)
            throws PersistenceException, UnknownEventIdException {
        EQTr.entry(tc, "markAsUnprocessed(unprocessedEventIds, failureTime)",
            failedEventIDs, failTime);
        
        UnknownEventIdException firstUeidEx = null;
        try {
            connectToTom();
            // Unlike the other batch methods, no instance is updated here; only the events change.
            Iterator<String> eventIdIter = failedEventIDs.iterator();
            while (eventIdIter.hasNext()) {
                EqFailedEvent aFailedEvt = null;
                try {
                    String feUUID = eventIdIter.next();
                    aFailedEvt = getEQFailedEvent(feUUID, true);
    
                    SubStatus ss = SubStatus.BATCH_UNPROCESSED;
                    aFailedEvt.setLastSubStatus(ss.index());
                    aFailedEvt.setFTime(failTime);
    
                    // Summary and details are both replaced by the status's string form, not by
                    // caller text, so no truncation step is needed.
                    aFailedEvt.setFSummary(ss.toString());
                    aFailedEvt.setFDetails(ss.toString());
                    
                    ArrayList history = (ArrayList) aFailedEvt.getHistory();
                    history.add(new HistoryData(failTime, ss.toString(), ss.toString()));
                    aFailedEvt.setHistory(history);
                    
                } catch (UnknownEventIdException ueidEx) {
                    FFDCFilter.processException(ueidEx,
                        "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsFailed",
                        "1:1092:1.25", this);
                    EQTr.exception(tc, "markAsUnprocessed(unprocessedEventIds, failureTime)", ueidEx);
                    // save the first exception
                    if (null == firstUeidEx) {
                        firstUeidEx = ueidEx;
                    }
                }
            }
        } catch (InvalidLengthException e) {
            // A rejected length stops the remaining IDs, and PersistenceException is thrown
            // instead of any unknown-ID exception collected so far.
            FFDCFilter.processException(e,
             "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsFailed",
             "1:1100:1.25", this);
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "markAsUnprocessed(unprocessedEventIds, failureTime)", e);
            throw pe;
        } finally {
            disconnectFromTom();
        }

        // throw any ueids we encountered at the end of this method.
        if (null != firstUeidEx) {
            UnknownEventIdException ueidEx = 
                new UnknownEventIdException("One or more events could not be found. " +
                    "The first exception was" +
                    firstUeidEx.getMessage(), firstUeidEx);
            FFDCFilter.processException(ueidEx, 
                "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsUnprocessed" ,
                "1:1113:1.25", this);
            EQTr.exception(tc, "markAsUnprocessed(unprocessedEventIds, failureTime)", ueidEx);
            throw ueidEx;
        }
        
        EQTr.exit(tc, "markAsUnprocessed(unprocessedEventIds, failureTime)");
    }

    /**
     * Marks each found event BATCH_FAILED at failureTime, using the status's string form as
     * summary, details and history text. It then marks the instance of the last found event as
     * partial. Unknown IDs are skipped, and the first one is rethrown, wrapped, after the other
     * events are updated.
     */
    public void markAsBatchFailed(Collection<String> successEventIDs, long failureTime)
            throws PersistenceException, UnknownEventIdException {
        EQTr.entry(tc, "markAsBatchFailed(successEventIds, failureTime)",
            successEventIDs, failureTime);
        
        UnknownEventIdException firstUeidEx = null;
        try {
            connectToTom();
            EqFailedEvent lastFailedEvt = null;
            Iterator<String> eventIdIter = successEventIDs.iterator();
            while (eventIdIter.hasNext()) {
                try {
                    String feUUID = eventIdIter.next();
                    // If a lookup fails, lastFailedEvt keeps the previous event, so the instance
                    // update refers to the last event that was actually found.
                    lastFailedEvt = getEQFailedEvent(feUUID, true);
    
                    SubStatus ss = SubStatus.BATCH_FAILED;
                    lastFailedEvt.setLastSubStatus(ss.index());
                    lastFailedEvt.setFTime(failureTime);
    
                    lastFailedEvt.setFSummary(ss.toString());
                    lastFailedEvt.setFDetails(ss.toString());
                    
                    ArrayList history = (ArrayList) lastFailedEvt.getHistory();
                    history.add(new HistoryData(failureTime, ss.toString(), ss.toString()));
                    lastFailedEvt.setHistory(history);
                    
                } catch (UnknownEventIdException ueidEx) {
                    FFDCFilter.processException(ueidEx,
                        "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsBatchFailed",
                        "1:1154:1.25", this);
                    EQTr.exception(tc, "markAsBatchFailed(successEventIds, failureTime)", ueidEx);
                    // save the first exception
                    if (null == firstUeidEx) {
                        firstUeidEx = ueidEx;
                    }
                }
            }

            // Uses markAsPartial on the instance, whereas the markAsFailed methods call the
            // instance DAO's markAsFailed.
            if (null != lastFailedEvt) {
                // mark the instance as partially failed
                getInstanceDAO().markAsPartial(lastFailedEvt.getInstanceDBID(), failureTime);
            }
        } catch (InvalidLengthException e) {
            FFDCFilter.processException(e,
             "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsBatchFailed",
             "1:1163:1.25", this);
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "markAsBatchFailed(successEventIds, failureTime)", e);
            throw pe;
        } catch (UnknownInstanceIdException e) {
            // An unknown instance for that last event becomes PersistenceException, and any
            // collected unknown-ID exception is then not thrown.
            FFDCFilter.processException(e,
                "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsBatchFailed",
                "1:1172:1.25", this);
            PersistenceException pe = new PersistenceException(e);
            EQTr.exception(tc, "markAsBatchFailed(successEventIds, failureTime)", e);
            throw pe;
        } finally {
            disconnectFromTom();
        }

        // throw any ueids we encountered at the end of this method.
        if (null != firstUeidEx) {
            // Thrown only after every other event has been updated and the instance marked, with
            // the first failure kept as the cause.
            UnknownEventIdException ueidEx = 
                new UnknownEventIdException("One or more events could not be found. " +
                    "The first exception was" +
                    firstUeidEx.getMessage(), firstUeidEx);
            FFDCFilter.processException(ueidEx, 
                "com.ibm.wbimonitor.persistence.FailedEventDAO.markAsUnprocessed" ,
                "1:1185:1.25", this);
            EQTr.exception(tc, "markAsBatchFailed(successEventIds, failureTime)", ueidEx);
            throw ueidEx;
        }
        
        EQTr.exit(tc, "markAsBatchFailed(successEventIds, failureTime)");
    }
}
