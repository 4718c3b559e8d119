package com.ibm.wbimonitor.bam.server.eventrouter;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.ceiaccess.CEIAccessLayerException;
import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.DeleteQuery;
import com.ibm.wbimonitor.common.api.Field;
import com.ibm.wbimonitor.common.api.InsertQuery;
import com.ibm.wbimonitor.common.api.NestedQuery;
import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.common.api.RecordSet;
import com.ibm.wbimonitor.common.api.UpdateQuery;
import com.ibm.wbimonitor.dblayer.database.DBContext;
import com.ibm.wbimonitor.types.EventSummary;
import com.ibm.wbimonitor.util.Logger;
import com.ibm.wbimonitor.util.ZipUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.ejb.CreateException;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.EventFactory;
import org.eclipse.hyades.logging.events.cbe.EventFactoryFactory;

/**
 * This class provides all the necessary methods to query, store, modify and delete the persistent
 * state of the event router.
 */

public class PersistenceManager {

   /*
    * Define fields used by this manager class
    */
   private static String fOutputGenerationBaseDir = System.getProperty( "user.home", "c:" ) + System.getProperty( "file.separator" );
   /**
    * Log and zip output both go to the base directory.
    */
   private static String fOutputGenerationLogDir = fOutputGenerationBaseDir;
   private static String fOutputGenerationZipDir = fOutputGenerationBaseDir;
   private static String fCBEExportFileSuffix = ".xml";
   private static String fCBEExportFilePrefix = "CBEList_ErrorCode_";
   private static String fCBEExportZipFilePrefix = "CBEList_Dump_";
   private static String fCBEExportZipFileSuffix = ".zip";

   public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 "
         + "(c) Copyright IBM Corp. 2005."
         + " All rights reserved.  US Government Users Restricted Rights - Use, duplication or "
         + "disclosure restricted by GSA ADP Schedule Contract "
         + "with IBM Corp.";

   private static final String LOCK_WARNING_MSG = "Could not gain exclusive lock to acquire queue.";
   private static final String QUEUES_TABLE_LOCK_WARNING_MSG = "Could not gain exclusive lock on Queues Table";
   /**
    * This size is both the threshold for splitting an event and the size of each full segment in
    * EventsDataTable.
    */
   private static final int EVENT_DATA_SEGMENT = 1900;

   // constants used for Queues table
   private final static Field queueId = new Field( ( byte ) 5, "queueId" );
   private final static Field lockTime = new Field( ( byte ) 11, "lockTime" );
   private final static Field maxSequence = new Field( ( byte ) 6, "maxSequence" );

   // constants used for Agents table
   private final static Field agentId = new Field( ( byte ) 5, "agentId" );
   private final static Field lastAccess = new Field( ( byte ) 11, "lastAccess" );

   // constants used for Events table
   private final static Field eventQueueId = new Field( ( byte ) 5, "queueId" );
   private final static Field sequence = new Field( ( byte ) 6, "sequence" );
   private final static Field contextId = new Field( ( byte ) 14, "contextId" );
   private final static Field engineType = new Field( ( byte ) 1, "engineType" );
   private final static Field eventData = new Field( ( byte ) 15, "eventData" );

   // used for retrieving event summaries (count of events in queue/engine)
   private static final Column eventCount = new Column( ( byte ) 5, "COUNT(*)" );

   // constants used for DelayedEvents table
   private final static Field trialNumber = new Field( ( byte ) 5, "trialNumber" );
   private final static Field errorID = new Field( ( byte ) 5, "lastExceptionID" );

   // constants used for EventDataDetails table
   private final static Field eventSequence = new Field( ( byte ) 6, "eventSequence" );
   private final static Field dataSequence = new Field( ( byte ) 5, "dataSequence" );
   private final static Field eventDataDetails = new Field( ( byte ) 15, "eventData" );

   // Define the set of inserted fields in Events table
   private static final Field[] eventsTableInsertedFields = { eventQueueId, sequence, contextId, engineType, eventData };

   // Define the set of inserted fields in DelayedEvents table
   private static final Field[] delayedEventsTableInsertedFields = { eventQueueId, sequence, contextId, engineType, eventData, trialNumber };

   // Define the set of query fields in DelayedEvents table
   private static final Field[] delayedEventsTableQueryFields = { sequence, contextId, engineType, eventData, trialNumber, errorID };

   // Define the set of inserted fields in EventsDetails table
   private static final Field[] eventsDataTableInsertedFields = { eventQueueId, eventSequence, dataSequence, eventDataDetails };

   // Define the set of query fields in Events table
   private static final Field[] eventsTableQueryFields = { sequence, contextId, engineType, eventData };

   // Define the set of query fields in EventsDetails table
   private static final Field[] eventsDataTableQueryFields = { eventSequence, dataSequence, eventDataDetails };

   private static Field[] sequenceArr = { sequence };

   private static Field[] trialNumberArr = { trialNumber };

   private static Field[] eventQueueIdArr = { eventQueueId };

   /**
    * Queue and sequence identify an event row. This array is also the column shape of what
    * getDelayedEvents returns.
    */
   private static Field[] eventsTableUniqueConstraintFields = { eventQueueId, sequence };

   // package-private constructor
   PersistenceManager() {
   }

   /**
    * Insert a single event
    */
   
   void insertEvent( DBContext dbContext, MonitorEvent monitorEvent) throws SQLException {
      // For a big event, the segment rows are inserted inside prepareInsertEventQuery, before this
      // insert of the main row.
      dbContext.insert( prepareInsertEventQuery( dbContext, "monitorState.EventsTable", 
                                       monitorEvent, eventsTableInsertedFields, true ) );
   }

   /**
    * Insert a single delayed event
    */
   void insertDelayedEvent( DBContext dbContext, MonitorEvent monitorEvent,
         boolean storeDetails ) throws SQLException {

      InsertQuery insertQuery = prepareInsertEventQuery( dbContext, "monitorState.DelayedEventsTable", 
                                          monitorEvent, delayedEventsTableInsertedFields, storeDetails );
      // Index 5 is trialNumber, the sixth entry of delayedEventsTableInsertedFields. Indexes 0 to
      // 4 are bound by prepareInsertEventQuery, which relies on both insert field arrays starting
      // with the same five fields in the same order.
      insertQuery.setInt( 5, monitorEvent.getTrialNumber() );
      
      dbContext.insert( insertQuery );
   }

   /**
    * This method returns an insert query with all the field initialized in order to insert a monitor
    * event
    * 
    * @param tableName
    *           The table name
    * @param monitorEvent
    *           The event
    * @param fields
    *           The list of inserted fields
    * @return The insert query
    */
   private InsertQuery prepareInsertEventQuery( DBContext dbContext, String tableName, 
                                          MonitorEvent monitorEvent, Field[] fields,
                                          boolean storeDetails ) throws SQLException {

      InsertQuery insertQuery = new InsertQuery( tableName, fields );
      insertQuery.setInt( 0, monitorEvent.getQueueId() );
      insertQuery.setLong( 1, monitorEvent.getEventSequence() );
      insertQuery.setKey( 2, monitorEvent.getContextId() );
      insertQuery.setString( 3, monitorEvent.getEngineType() );

      // compress and store the data in small events (up to EVENT_DATA_SEGMENT bytes) in the
      // Events table
      compressEventData( monitorEvent );
      // The size check runs on the compressed bytes, so the 1900-byte limit applies after
      // compression. Compressed data of up to 1900 bytes stays in the main row, and 1901 bytes or
      // more go to EventsDataTable.
      if ( monitorEvent.getEventData().length <= EVENT_DATA_SEGMENT ) {
         insertQuery.setBinary( 4, monitorEvent.getEventData() );
      }
      // store the big event event part by part in the EventsDetails table
      else {
         // A null data column marks a big event. Readers test for null to fetch its segments from
         // EventsDataTable by queue and sequence.
         insertQuery.setBinary( 4, null );
         // With storeDetails false, no segment rows are written here, but the main row still gets
         // null data.
         if ( storeDetails )
            insertDataDetails( dbContext, monitorEvent );
      }

      return insertQuery;
   }

   /**
    * Get the event data blob for a list of monitor events
    * 
    * @param dbContext
    *           The database connection context
    * @param queueId
    *           The queue id
    * @param events
    *           The list of events
    * @throws SQLException
    */
   private void setEventDataDetails( DBContext dbContext, int queueId, List events ) throws SQLException {
      if ( events.size() == 0 )
         return;

      // Get the event sequences
      ArrayList eventSequences = new ArrayList();
      for ( int i = 0; i < events.size(); i++ ) {
         MonitorEvent event = ( MonitorEvent ) events.get( i );
         // Only big events come back from the main table with null data.
         if ( event.getEventData() == null )
            eventSequences.add( new Long( event.getEventSequence() ) );
      }

      // Get the event data for all the big events
      HashMap dataDetails = getEventDataDetails( dbContext, queueId, eventSequences );

      // Set the event data for every event (big or small)
      for ( int i = 0; i < events.size(); i++ ) {
         MonitorEvent event = ( MonitorEvent ) events.get( i );
         if ( event.getEventData() == null )
            event.setEventData( ( byte[] ) dataDetails.get( new Long( event.getEventSequence() ) ) );
         // Decompression runs on every event, small or big, because both were compressed before
         // storage.
         decompressEventData( event );
      }
   }

   /**
    * Decompress data sent in an event
    * 
    * @param monitorEvent
    *           The event sent by the engine
    */
   private void decompressEventData( MonitorEvent monitorEvent ) {
      // On IOException the data is left as it was and only a warning is logged. The caller gets no
      // signal and keeps the compressed bytes.
      try {
         monitorEvent.setEventData( ZipUtil.decompress( monitorEvent.getEventData() ) );
      }
      catch ( IOException e ) {
         Logger.warning( "couldn't decompress data due to: " + e.getMessage() );
         Logger.debug( e, 16384 );
      }
   }

   /**
    * This method compresses the event data sent by the engine
    * 
    * @param monitorEvent
    *           The event sent by the engine
    */
   void compressEventData( MonitorEvent monitorEvent ) {
      // On IOException the uncompressed bytes stay in the event and are stored as they are.
      try {
         monitorEvent.setEventData( ZipUtil.compress( monitorEvent.getEventData() ) );
      }
      catch ( IOException e ) {
         Logger.warning( "couldn't compress data due to: " + e.getMessage() );
         Logger.debug( e, 16384 );
      }
   }

   /**
    * Store the event data of a big event into several records
    * 
    * @param dbContext
    *           The database connection context
    * @param monitorEvent
    *           The event sent by the engine
    * @throws SQLException
    */
   private void insertDataDetails( DBContext dbContext, MonitorEvent monitorEvent )
         throws SQLException {
      // determine the number of segments that should be inserted by determining
      // the size of the data
      byte[] data = monitorEvent.getEventData();
      int segmentNumber = 0;
      int size = data.length;
      // Example: 4000 bytes leave 200, giving 3 segments of 1900, 1900 and 200. 3800 bytes leave
      // 0, giving 2 segments of 1900. This method is only reached when the data is longer than
      // 1900 bytes, so at least two segments are written.
      int left = size % EVENT_DATA_SEGMENT;
      if ( left > 0 )
         segmentNumber = size / EVENT_DATA_SEGMENT + 1;
      else
         segmentNumber = size / EVENT_DATA_SEGMENT;

      // These two arrays are refilled on every iteration, so each row's bytes must be consumed by
      // dbContext.insert before the next copy overwrites them.
      byte[] segment = new byte[ EVENT_DATA_SEGMENT ];
      byte[] lastSegment = new byte[ left ];
      for ( int i = 0; i < segmentNumber; i++ ) {
         byte[] buffer = null;
         if ( i == segmentNumber - 1 && left > 0 ) {
            System.arraycopy( data, EVENT_DATA_SEGMENT * i, lastSegment, 0, left );
            buffer = lastSegment;
         }
         else {
            System.arraycopy( data, EVENT_DATA_SEGMENT * i, segment, 0, EVENT_DATA_SEGMENT );
            buffer = segment;
         }

         InsertQuery insertQuery = new InsertQuery( "monitorState.EventsDataTable",
               eventsDataTableInsertedFields );
         insertQuery.setInt( 0, monitorEvent.getQueueId() );
         insertQuery.setLong( 1, monitorEvent.getEventSequence() );
         // dataSequence is 1-based. getEventDataDetails starts a new buffer when it sees 1, so
         // numbering must start there.
         insertQuery.setInt( 2, i + 1 );
         insertQuery.setBinary( 3, buffer );

         dbContext.insert( insertQuery );
      }
   }

   /**
    * Return the map queueID<->context for the delayed events
    * 
    * @param dbContext
    *           The database connection context
    * @param contextIds
    *           The list of contexts
    * @return The map queueID<->context
    * @throws SQLException
    */
   HashMap queryQueueByDelayedContext( DBContext dbContext, List contextIds )
         throws SQLException {

      // contruct the in statement
      HashMap map = new HashMap();
      if ( contextIds.size() == 0 ) {
         return map;
      }
      String in = Query.prepareInStatment( contextId.toString(), contextIds.size() );

      // construct the query to get the queue id,context pair
      Query query = new Query( "monitorState.DelayedEventsTable", new Field[] { eventQueueId,
            contextId, trialNumber }, in );

      // get the DISTINCT pair, ordered by trial number
      query.setDistinct( true );

      // sort by ascending trial number
      query.addSortByColumn( trialNumber, true );

      // set the context ids
      for ( int i = 0; i < contextIds.size(); i++ ) {
         query.setKey( i, ( String ) contextIds.get( i ) );
      }

      // execute the query
      RecordSet rs = dbContext.query( query, 0, -1, 1 );
      for ( int i = 0; i < rs.size(); i++ ) {
         String context = rs.getKey( i, contextId );
         // The query sorts by ascending trial number and only the first row per context is kept.
         // Each context therefore maps to its lowest trial number and to the queue of that row.
         if ( !map.containsKey( context ) ) {
            map.put( context, new DelayedCachedRecord( rs.getInt( i, eventQueueId ), rs
                  .getInt( i, trialNumber ) ) );
         }
      }

      return map;
   }

   /**
    * Return the map queueID<->context for the undelayed events
    * 
    * @param dbContext
    *           The database connection context
    * @param contextIds
    *           The list of contexts
    * @return The map queueID<->context
    * @throws SQLException
    */
   HashMap queryQueueByContext( DBContext dbContext, List contextIds )
         throws SQLException {

      // contruct the in statement
      HashMap map = new HashMap();
      if ( contextIds.size() == 0 ) {
         return map;
      }
      String in = Query.prepareInStatment( contextId.toString(), contextIds.size() );

      // construct the query to get the queue id,context pair
      Query query = new Query( "monitorState.EventsTable", 
                               new Field[] { eventQueueId, contextId }, in );

      // get the DISTINCT pair
      query.setDistinct( true );

      // set the context ids
      for ( int i = 0; i < contextIds.size(); i++ ) {
         query.setKey( i, ( String ) contextIds.get( i ) );
      }

      // execute the query
      RecordSet rs = dbContext.query( query, 0, -1, 1 );
      for ( int i = 0; i < rs.size(); i++ ) {
         // A context found in several queues keeps the queue of the last row read.
         map.put( rs.getKey( i, contextId ), new Integer( rs.getInt( i, eventQueueId ) ) );
      }

      return map;
   }

   /**
    * Get a list of monitor events belonging to a queue
    * 
    * @param dbContext
    *           The database connection context
    * @param queueId
    *           The event router queue
    * @param maxSize
    *           The max number of events to return
    * @return The list of events
    * @throws SQLException
    */
   List queryEventByQueue( DBContext dbContext, int queueId, int maxSize )
         throws SQLException {

      // Get a subquery to get the min(seq) in all the event router threads
      Query minQuery = new Query( "monitorState.EventsTable",
            new Column[] { new Column( ( byte ) 6, Query.min( sequence ) + " + ?" ) },
            eventQueueId + " = ?" );
      // Index 0 is the "+ ?" inside the subquery's select list, and index 1 is the subquery's
      // queue id. The main query binds its own queue id separately.
      minQuery.setLong( 0, maxSize );
      minQuery.setInt( 1, queueId );

      // The main query takes sequences below MIN(sequence) + maxSize. Example: a lowest sequence
      // of 100 and a maxSize of 50 select sequences 100 to 149. The row limit passed to query also
      // stops at 50.
      NestedQuery nestedQuery = new NestedQuery( minQuery, sequenceArr, true, "<" );

      // Construct the correct query to retrieve the correct set of events
      Query mainQuery = new Query( "monitorState.EventsTable", eventsTableQueryFields, eventQueueId
            + " = ? " );
      mainQuery.setInt( 0, queueId );
      mainQuery.insertNestedCondition( nestedQuery );
      // Ascending order matters to removeEvents, which deletes everything up to the last listed
      // event's sequence.
      mainQuery.addSortByColumn( sequence, true );

      // Execute the query and return the result set
      RecordSet rs = dbContext.query( mainQuery, 0, maxSize, 1 );
      ArrayList monitorEventsList = new ArrayList();
      for ( int i = 0; i < rs.size(); i++ ) {
         byte[] data = rs.getBinary( i, eventData );
         monitorEventsList.add( new MonitorEvent( data, rs.getKey( i, contextId ), rs.getString(
               i, engineType ), rs.getLong( i, sequence ), queueId ) );
      }

      // Set the event data if needed
      setEventDataDetails( dbContext, queueId, monitorEventsList );

      return monitorEventsList;
   }

   /**
    * Get the data blob for a list of event
    * 
    * @param dbContext
    *           The database connection context
    * @param queueId
    *           The queue id
    * @param eventsArray
    *           The list of events
    * @return The hashmap of data blob for each event
    * @throws SQLException
    */
   private HashMap getEventDataDetails( DBContext dbContext, int queueId, List eventsArray )
         throws SQLException {
      // First check that there are elements in this list.
      // if not, return empty map.
      HashMap dataDetails = new HashMap();
      if ( eventsArray.size() == 0 )
         return dataDetails;

      // QUEUEID = ? AND EVENTSEQUENCE IN (?,..,?);
      String condition = eventQueueId + " = ? ";
      // Index 0 binds the queue id, and indexes 1 to n bind the event sequences in list order.
      condition += Query.prepareInStatment( "AND " + eventSequence, eventsArray.size() );

      Query detailsQuery = new Query( "monitorState.EventsDataTable", eventsDataTableQueryFields, condition );

      detailsQuery.setInt( 0, queueId );
      for ( int i = 0; i < eventsArray.size(); i++ ) {
         detailsQuery.setLong( i + 1, ( ( Long ) eventsArray.get( i ) ).longValue() );
      }

      // Add sorting to the details query
      detailsQuery.addSortByColumn( eventSequence, true );
      detailsQuery.addSortByColumn( dataSequence, true );

      RecordSet rs = dbContext.query( detailsQuery, 0, -1, 1 );
      byte[] details = null;
      for ( int i = 0; i < rs.size(); i++ ) {
         // Start a new event data structure
         if ( rs.getInt( i, dataSequence ) == 1 )
            details = new byte[ 0 ];

         // Add the data details in the event data structure
         byte[] segment = rs.getBinary( i, eventDataDetails );
         byte[] buffer = new byte[ segment.length + details.length ];
         System.arraycopy( details, 0, buffer, 0, details.length );
         System.arraycopy( segment, 0, buffer, details.length, segment.length );
         details = buffer;

         // Put that data inside the return table
         dataDetails.put( new Long( rs.getLong( i, eventSequence ) ), details );
      }

      return dataDetails;
   }

   /**
    * Get a list of all the delayed sequences of a queue that are not in error
    * 
    * @param dbContext
    *           The database connection context
    * @param queueId
    *           The queue id
    * @param numberOfelements
    *           The max number of sequences to return
    * @return The list of all the delayed sequences
    * @throws SQLException
    */
   List getDelayedEventsSequences( DBContext dbContext, int queueId,
         int numberOfelements ) throws SQLException {

      // initialize the list
      List sequences = new ArrayList();

      // Get the events for each distinct (CONTEXTID, TYPE) pair
      Query query = new Query( "monitorState.DelayedEventsTable", new Column[] {
            engineType, contextId, Query.min( sequence ) },
            eventQueueId + " = ? AND " + trialNumber + " >= ?" + " AND " + trialNumber + " < ?",
            new Field[] { engineType, contextId } );
      query.setInt( 0, queueId );
      // Only trial numbers from 0 up to below ErrorQueue.cMaxTrialNumber are retried. Negative
      // values and values at or above the max are left out.
      query.setInt( 1, 0 );
      query.setInt( 2, ErrorQueue.cMaxTrialNumber );
      // One minimum sequence is returned per engine type and context pair, ordered by that pair's
      // lowest trial number, with at most numberOfelements pairs.
      query.addSortByColumn( Query.min( trialNumber ), true );

      // execute the query
      RecordSet rs = dbContext.query( query, 0, numberOfelements, 1 );
      for ( int i = 0; i < rs.size(); i++ ) {
         sequences.add( new Long( rs.getLong( i, Query.min( sequence ) ) ) );
      }

      return sequences;
   }

   /**
    * Get a list of delayed events belonging to a queue
    * 
    * @param dbContext
    *           The database connection context
    * @param queueId
    *           The queue id
    * @param sequences
    *           The list of sequences to retrieve
    * @return The list of delayed events
    * @throws SQLException
    */
   List queryDelayedEventByQueue( DBContext dbContext, int queueId,
         List sequences ) throws SQLException {

      List delayedEvents = new ArrayList();
      // An empty sequence list returns an empty list without querying.
      if ( sequences.size() > 0 ) {
         // Use a in-statement to retrieve the delayed events with the specified
         // sequence
         StringBuffer condition = new StringBuffer( eventQueueId + " = ? " + "AND " + sequence
               + " IN(" );
         for ( int i = 0; i < sequences.size(); i++ ) {
            if ( i != 0 )
               condition.append( ", " );
            condition.append( "?" );
         }
         condition.append( ")" );

         // Prepare the query and set the sequence numbers
         Query query = new Query( "monitorState.DelayedEventsTable",
               delayedEventsTableQueryFields, condition.toString() );
         // Index 0 binds the queue, and indexes 1 to n bind the sequences.
         query.setInt( 0, queueId );
         for ( int i = 0; i < sequences.size(); i++ ) {
            query.setLong( i + 1, ( ( Long ) sequences.get( i ) ).longValue() );
         }

         // Execute the query
         RecordSet rs = dbContext.query( query, 0, -1, 1 );
         for ( int i = 0; i < rs.size(); i++ ) {

            byte[] data = rs.getBinary( i, eventData );
            MonitorEvent monitorEvent = new MonitorEvent( data, rs.getKey( i, contextId ), rs
                  .getString( i, engineType ), rs.getLong( i, sequence ), queueId );
            monitorEvent.setTrialNumber( rs.getInt( i, trialNumber ) );
            delayedEvents.add( monitorEvent );
         }
      }

      // Set the event data if needed
      setEventDataDetails( dbContext, queueId, delayedEvents );

      return delayedEvents;
   }

   /**
    * Remove all the events inside a list, from the Events table
    * 
    * @param dbContext
    *           The database connection context
    * @param events
    *           The list of events to be removed
    * @throws SQLException
    */
   void removeEvents( DBContext dbContext, List events, List delayedEvents )
         throws SQLException {

      if ( events.size() == 0 )
         return;

      //Remove the events from Events table
      DeleteQuery deleteQuery = new DeleteQuery( "monitorState.EventsTable", 
                                                 eventQueueId + " = ? AND " + 
                                                 sequence + " <= ? " );
      deleteQuery.setInt( 0, ( ( MonitorEvent ) events.get( 0 ) ).getQueueId() );
      // Deletes every row of the queue whose sequence is at most the last event's sequence. The
      // list must therefore be ascending and come from one queue, whose id is taken from the first
      // event. An empty list deletes nothing.
      deleteQuery.setLong( 1, ( ( MonitorEvent ) events.get( events.size() - 1 ) ).getEventSequence() );

      //Execute the query
      dbContext.delete( deleteQuery );

      //Remove the event data as well; delayed events are first taken out of
      //the events list.
      removeDataDetails( dbContext, events, delayedEvents );
   }

   /**
    * Remove remaining data of big events, from the EventsDetails table (case of
    * events deleted from in error events
    * 
    * @param dbContext
    *           The database connection context
    * @param events
    *           The list of events to be removed
    * @throws SQLException
    */
   void removeDataDetails( DBContext dbContext, List events, List delayedEvents )
         throws SQLException {
      //Update the events lists (potential load for large number of delayed events)
      if (delayedEvents != null ) {
         // This removes entries from the caller's events list itself. Events also present in
         // delayedEvents keep their segment rows, because the delayed rows still read those rows
         // through setEventDataDetails by queue and sequence. The nested loop costs events ×
         // delayed comparisons.
         for ( int i=0; i<delayedEvents.size(); i++ ) {
            for ( int j=0; j<events.size(); j++ ) {
               if (((MonitorEvent) delayedEvents.get( i )).getEventSequence() == 
                  ((MonitorEvent) events.get( j )).getEventSequence() ) {
                  events.remove( ( MonitorEvent ) delayedEvents.get( i ) );
                  break;
               }
            }
         }
      }
      removeDataDetails( dbContext, events );
   }

   /**
    * Remove remaining data of big events, from the EventsDetails table (case of
    * events deleted from in error events
    * 
    * @param dbContext
    *           The database connection context
    * @param events
    *           The list of events to be removed
    * @throws SQLException
    */
   private void removeDataDetails( DBContext dbContext, List events )
         throws SQLException {

      if ( events.size() == 0 )
         return;

      StringBuffer condition = new StringBuffer( eventQueueId + " = ? " + " AND " );
      condition.append( Query.prepareInStatment( eventSequence + "", events.size() ) );

      // Execute the query
      DeleteQuery dataQuery = new DeleteQuery( "monitorState.EventsDataTable", condition.toString() );
      // All events must belong to the first event's queue. Index 0 binds the queue, and indexes 1
      // to n bind the sequences.
      dataQuery.setInt( 0, ( ( MonitorEvent ) events.get( 0 ) ).getQueueId() );
      for ( int i = 0; i < events.size(); i++ ) {
         dataQuery.setLong( i + 1, ( ( MonitorEvent ) events.get( i ) ).getEventSequence() );
      }

      dbContext.delete( dataQuery );
   }

   /**
    * Update the number of retries for a set of delayed events
    * 
    * @param dbContext
    *           The database connection context
    * @param map
    *           The number of trials for every context
    * @throws SQLException
    */
   void updateDelayedEvents( DBContext dbContext, HashMap map )
         throws SQLException {

      // Only the map values are used. Each UpdatedDelayedRecord sets trialNumber to its own count
      // plus one on every row with that engine type and context, in any queue.
      Object[] values = map.values().toArray();
      for ( int i = 0; i < values.length; i++ ) {
         // increment the trial number of the delayed events of this context
         UpdateQuery query = new UpdateQuery( "monitorState.DelayedEventsTable", new Field[] { trialNumber },
               engineType + " = ? AND " + contextId + " = ?" );
         UpdatedDelayedRecord record = ( UpdatedDelayedRecord ) values[ i ];
         // Index 0 is the SET value, and indexes 1 and 2 bind the where clause.
         query.setInt( 0, record.getTrialNumber() + 1 );
         query.setString( 1, record.getEngineType() );
         query.setKey( 2, record.getContextId() );
         dbContext.update( query );
      }
   }

   /**
    * Remove all the delayed events inside a list, from the DelayedEvents table
    * 
    * @param dbContext
    *           The database connection context
    * @param events
    *           The list of delayed events
    * @throws SQLException
    */
   void removeDelayedEvents( DBContext dbContext, List events )
         throws SQLException {

      if ( events == null || events.size() == 0 )
         return;

      //Construct in statement to delete from delayed event and events data tables
      StringBuffer inSeq = new StringBuffer();
      // Builds "?, ?, ?) ", with the closing parenthesis of the IN list attached to the last
      // placeholder. A single event gives "?) ".
      for ( int i = 0; i < events.size(); i++ ) {
         if ( i == events.size() - 1 ) {
            inSeq.append( "?) " );
         }
         else {
            inSeq.append( "?, " );
         }
      }
      
      //Remove the events from DelayedEvents table
      DeleteQuery delayedDeleteQuery = new DeleteQuery( "monitorState.DelayedEventsTable",
                                                        eventQueueId + " = ? AND " + 
                                                        sequence + " IN (" 
                                                        + inSeq.toString() );
      // The queue id comes from the first event, so all events must share it. Segment rows are
      // then removed with no delayed list, so nothing is filtered out.
      delayedDeleteQuery.setInt( 0, ( ( MonitorEvent ) events.get( 0 ) ).getQueueId() );
      for ( int i = 0; i < events.size(); i++ ) {
         delayedDeleteQuery.setLong( i + 1, ( ( MonitorEvent ) events.get( i ) ).getEventSequence() );
      }

      //Execute the query
      dbContext.delete( delayedDeleteQuery );

      //Remove the event data as well
      removeDataDetails( dbContext, events, null );
   }

   /**
    * Get a list of next events to process for a group of contexts
    * @param dbContext The db connection context
    * @param queueIndex The index of the queue in which events have to be retrieved
    * @param maxEvents The max number of events to retrieve for each queue
    * @param eventsByContext The set of contexts/types
    * @return The list of delayed events
    * @throws SQLException
    */
   List getDelayedEventsByContextIds( DBContext dbContext, int queueIndex, 
                                      int maxEvents, List eventsByContext )
         throws SQLException {

      List delayedEvents = new ArrayList();
      if ( eventsByContext.size() == 0 )
         return delayedEvents;

      //Construct the condition and query
      StringBuffer condition = new StringBuffer( eventQueueId + " = ? " + " AND ("  );
      // Each entry adds "(contextId = ? AND engineType = ?)". The entries are joined by OR inside
      // one parenthesis, so the queue condition applies to every pair.
      for(int i=0; i<eventsByContext.size(); i++) {
         if ( i != 0 )
            condition.append( " OR " );
         condition.append( "(" + contextId + " = ? AND " + engineType + " = ? " + ")" );
      }
      condition.append( ")" );

      Query query = new Query( "monitorState.DelayedEventsTable",
            delayedEventsTableQueryFields, condition.toString() );
      // maxEvents caps the total across all pairs, not each pair. The ascending sort keeps the
      // earliest sequences when the cap is hit.
      query.addSortByColumn( sequence, true );

      //Add the queue ID and the contexts and types
      int counter = 0;
      // Index 0 binds the queue, and each entry then takes two indexes, context and then type.
      // With two entries the indexes run from 0 to 4.
      query.setInt( counter, queueIndex );
      for(int i=0; i<eventsByContext.size(); i++) {
         counter++;
         query.setKey( counter, ( ( MonitorEvent ) eventsByContext.get( i ) ).getContextId() );
         counter++;
         query.setString( counter, ( ( MonitorEvent ) eventsByContext.get( i ) ).getEngineType() );
      }
                
      // Execute the query
      RecordSet rs = dbContext.query( query, 0, maxEvents, 1 );
      for ( int i = 0; i < rs.size(); i++ ) {

         byte[] data = rs.getBinary( i, eventData );
         MonitorEvent monitorEvent = new MonitorEvent( data, rs.getKey( i, contextId ), rs
               .getString( i, engineType ), rs.getLong( i, sequence ), queueIndex );
         monitorEvent.setTrialNumber( rs.getInt( i, trialNumber ) );
         delayedEvents.add( monitorEvent );
      }

      // Set the event data
      setEventDataDetails( dbContext, queueIndex, delayedEvents );

      return delayedEvents;
   }

   /**
    * Get the count of the events that are in error
    * 
    * @param dbContext
    *           The database connection context
    * @return The number of events that are in error
    * @throws SQLException
    */
   static long getInErrorEventsCount( DBContext dbContext )
         throws SQLException {

      Column countColumn = new Column( ( byte ) 6, "COUNT(*)" );
      Query query = new Query( "monitorState.DelayedEventsTable", new Column[] { countColumn },
            trialNumber + " >= ?" );
      query.setInt( 0, ErrorQueue.cMaxTrialNumber );

      // execute the query
      RecordSet rs = dbContext.query( query, 0, -1, 1 );
      // COUNT(*) without grouping yields a single row, read at row 0, column 0.
      return rs.getLong( 0, 0 );
   }

   /**
    * Get the count of the events that are delayed (retry) given a min trial number
    * @param dbContext
    * @param minTrialNumber
    * @return The number of events that are in error
    * @throws SQLException
    */
   static long getDelayedEventsCount( DBContext dbContext, int minTrialNumber )
         throws SQLException {

      Column countColumn = new Column( ( byte ) 6, "COUNT(*)" );
      Query query = new Query( "monitorState.DelayedEventsTable", new Column[] { countColumn },
            trialNumber + " >= ?" );
      query.setInt( 0, minTrialNumber );

      // execute the query
      RecordSet rs = dbContext.query( query, 0, -1, 1 );
      return rs.getLong( 0, 0 );
   }

   /**
    * 
    * Return a partial set of delayed events of a single queue: those with a trial number of -1
    * when inERror is set, otherwise those with a trial number of at least the max trial number
    * 
    * @param dbContext
    * @param inERror
    * @param numberOfInErrorEvents
    * @return The queue ids and sequences of the selected events
    * @throws SQLException
    * 
    */
   private static RecordSet getDelayedEvents( DBContext dbContext, 
                                       boolean inERror, int numberOfInErrorEvents ) throws SQLException {

      Query idquery;
      // In-error mode selects rows whose trialNumber equals -1. Otherwise it selects rows at or
      // above ErrorQueue.cMaxTrialNumber.
      int trialRetriesNumber = -1;
      String condition;
      if ( inERror ) {
         condition = trialNumber + " = ?";
      }
      else {
         trialRetriesNumber = ErrorQueue.cMaxTrialNumber;
         condition = trialNumber + " >= ?";
      }

      // 1st query get the queueid for a retrieving the desired set of events
      idquery = new Query( "monitorState.DelayedEventsTable", eventQueueIdArr, condition,
            eventQueueIdArr );
      // The first query groups by queue id and keeps one row, so each call works on a single
      // queue.
      idquery.setInt( 0, trialRetriesNumber );
      RecordSet rs = dbContext.query( idquery, 0, 1, 1 );
      if ( rs.size() == 0 ) {
         // With no match, an empty RecordSet with the queueId and sequence columns is returned, so
         // callers test size() instead of null.
         return new RecordSet( eventsTableUniqueConstraintFields, -1 );
      }

      // 2nd query retrieves the desired set of events
      int idValue = rs.getInt( 0, eventQueueId );
      Query query = new Query( "monitorState.DelayedEventsTable", eventsTableUniqueConstraintFields,
            eventQueueId + "=? AND " + condition );
      query.setInt( 0, idValue );
      query.setInt( 1, trialRetriesNumber );
      query.addSortByColumn( sequence, true );

      // Returns at most numberOfInErrorEvents sequences of that queue, lowest first.
      rs = dbContext.query( query, 0, numberOfInErrorEvents, 1 );
      return rs;
   }

   /**
    * 
    * Update a partial set of in error events, sets trialNumber to the trialParameter
    * 
    * @param dbContext
    * @param trialParameter
    * @return False if there were no events to update, true otherwise
    * @throws SQLException
    * 
    */
   static boolean updateInErrorEvents( DBContext dbContext, int trialParameter ) throws SQLException {
      try {
         // Each call changes at most ErrorQueue.cUpdateInErrorEventsCount events of one queue. It
         // returns false only when no queue has rows at or above the max trial number, so repeated
         // calls walk through all queues.
         RecordSet rs = getDelayedEvents( dbContext, false, ErrorQueue.cUpdateInErrorEventsCount );
         if ( rs.size() == 0 )
            return false;

         int idValue = rs.getInt( 0, eventQueueId );

         // update query for the retrieved set of events
         StringBuffer condition = new StringBuffer( 
                                      "(" + eventQueueId + " = ?) AND (" + sequence + " IN (" );
         int i;
         for ( i = 0; i < rs.size(); i++ ) {
            if ( i != 0 )
               condition.append( "," );
            condition.append( "?" );
         }
         condition.append( "))" );

         UpdateQuery updateQuery = new UpdateQuery( "monitorState.DelayedEventsTable", trialNumberArr,
               condition.toString() );
         // Index 0 is the new trial number, index 1 the queue, and indexes 2 onward the sequences.
         updateQuery.setInt( 0, trialParameter );
         updateQuery.setInt( 1, idValue );
         int counter = 2;
         for ( i = 0; i < rs.size(); i++ ) {
            updateQuery.setLong( counter++, rs.getLong( i, sequence ) );
         }
         // execute the query
         dbContext.update( updateQuery );

      }
      catch ( SQLException e ) {
         // An SQLException that the context marks for rollback is swallowed, and the method still
         // returns true.
         if ( dbContext.shouldRollbackTransaction( e ) == false )
            throw e;
      }

      return true;
   }

   /**
    * 
    * Update the in error events with the given error ids, sets trialNumber to the trialParameter
    * 
    * @param dbContext
    * @param trialParameter
    * @param idsArray
    * @param minTrialNo
    * @return True
    * @throws SQLException
    * 
    */
   static boolean updateInErrorEvents( DBContext dbContext, int trialParameter, long[]  idsArray, int minTrialNo ) throws SQLException {
      try {

         // update query for the events with the given error ids
         StringBuffer condition = new StringBuffer( 
                                      "(" + trialNumber + " >= ?) AND (" + errorID + " IN (" );
         int i;
         for ( i = 0; i < idsArray.length; i++ ) {
            if ( i != 0 )
               condition.append( "," );
            condition.append( "?" );
         }
         condition.append( "))" );

         UpdateQuery updateQuery = new UpdateQuery( "monitorState.DelayedEventsTable", trialNumberArr,
               condition.toString() );
         updateQuery.setInt( 0, trialParameter );
         // Index 0 is the new trial number, index 1 the minimum trial number, and indexes 2 onward
         // the error ids.
         updateQuery.setInt( 1, minTrialNo );
         int counter = 2;
         for ( i = 0; i < idsArray.length; i++ ) {
            updateQuery.setLong( counter++, idsArray[i] );
         }
         // execute the query
         dbContext.update( updateQuery );

      }
      catch ( SQLException e ) {
         if ( dbContext.shouldRollbackTransaction( e ) == false )
            throw e;
      }

      return true;
   }
   
   /**
    * 
    * Clean a partial set of in error events
    * 
    * @param dbContext
    * @param numberOfInErrorEvents
    * @return The number of deleted delayed events
    * @throws SQLException
    * 
    */
   static int cleanInErrorEvents( DBContext dbContext, int numberOfInErrorEvents )
         throws SQLException {
      // Only rows with trial number -1 are taken, from one queue per call.
      RecordSet rs = getDelayedEvents( dbContext, true, numberOfInErrorEvents );
      if ( rs.size() == 0 )
         return 0;

      // delete queries for the retrieved set of events and their data
      StringBuffer condition = new StringBuffer( 
                                     "(" + eventQueueId + "=?) AND " + sequence + " IN (" );

      StringBuffer condition2 = new StringBuffer( 
        "(" + eventQueueId + "=?) AND " + eventSequence + " IN (" );

      int idValue = rs.getInt( 0, eventQueueId );
      int i;
      for ( i = 0; i < rs.size(); i++ ) {
         if ( i != 0 ) {
            condition.append( "," );
            condition2.append( "," );
         }
         condition.append( "?" );
         condition2.append( "?" );
      }
      condition.append( ")" );
      condition2.append( ")" );

      DeleteQuery deleteQuery = new DeleteQuery( "monitorState.DelayedEventsTable", condition
            .toString() );
      DeleteQuery deleteQuery2 = new DeleteQuery( "monitorState.EventsDataTable", condition2
            .toString() );
      deleteQuery.setInt( 0, idValue );
      deleteQuery2.setInt( 0, idValue );

      for ( i = 0; i < rs.size(); i++ ) {
         deleteQuery.setLong( i + 1, rs.getLong( i, sequence ) );
         // The same sequences key both the delayed rows and their segment rows in EventsDataTable.
         deleteQuery2.setLong( i + 1, rs.getLong( i, sequence ) );
      }
      // execute the query
      int number = dbContext.delete( deleteQuery );
      dbContext.delete( deleteQuery2 );

      // The returned count covers delayed rows only, not segment rows.
      return number;
   }

   /**
    * Get an array of monitor event summaries
    * @param dbContext The db connection context
    * @param collectByQueue BY_QUEUE or BY_ENGINE collection type
    * @return The list of monitor event summary
    * @throws SQLException
    */
   static EventSummary[] getEventSummaries( DBContext dbContext,
         boolean collectByQueue ) throws SQLException {

      // Counts come from EventsTable only, so delayed and in-error events are not included.
      Field groupColumn = ( collectByQueue ? queueId : engineType );

      // Construct query
      Query query = new Query( "monitorState.EventsTable", new Column[] { groupColumn, eventCount },
            null, new Field[] { groupColumn } );

      // Execute query
      RecordSet rs = dbContext.query( query, 0, -1, 1 );

      // Result array is one larger to accomodate total count
      int totalEventCount = 0;
      // One extra slot holds the total. Example: queue 0 with 3 events and queue 1 with 5 give
      // three entries, and the last has empty ids and 8 events.
      EventSummary[] result = new EventSummary[ rs.size() + 1 ];
      for ( int i = 0; i < rs.size(); i++ ) {
         result[ i ] = new EventSummary();
         if ( collectByQueue ) {
            result[ i ].queueId = rs.getInt( i, queueId ) + "";
         }
         else {
            result[ i ].engineId = rs.getString( i, engineType );
         }
         int count = rs.getInt( i, eventCount );
         result[ i ].noOfEvents = count;
         totalEventCount += count;
      }

      // Set grand total
      result[ result.length - 1 ] = new EventSummary();
      result[ result.length - 1 ].queueId = "";
      result[ result.length - 1 ].engineId = "";
      result[ result.length - 1 ].noOfEvents = totalEventCount;

      return result;
   }

   /**
    * Locks the lock table in order to perform QueueAllocation
    * 
    * @param dbContext
    *           The connection context
    * @return True/False
    * 
    * @throws SQLException
    */
   boolean lockEventRouterTable( DBContext dbContext ) throws SQLException {
      return dbContext.lockTable( "monitorState.lockTable", true, LOCK_WARNING_MSG );
   }

   /**
    * Get the max queue ID
    * 
    * @param dbContext
    *           The database connection context
    * @return The max queue id
    * @throws SQLException
    */
   int getMaxQueueID( DBContext dbContext ) throws SQLException {
      Column maxID = Query.max( queueId );
      Query query = new Query( "monitorState.QueuesTable", new Column[] { maxID } );
      RecordSet rs = dbContext.query( query, 0, -1, 1 );
      // Returns -1 when the query gives no row.
      if ( rs.size() > 0 )
         return rs.getInt( 0, maxID );
      else
         return -1;
   }

   /**
    * Get the next queueID where to start in allocating the queues
    * 
    * @param dbContext
    *           the db Connection detais
    * @return The queue following the highest ID that was assigned to a running agent
    * @throws SQLException
    */
   int getStartQueue( DBContext dbContext, int numberOfQueues )
         throws SQLException {
      // Select the max lock time
      Column maxLockTime = Query.max( lockTime );
      Query subQuery = new Query( "monitorState.QueuesTable", new Column[] { maxLockTime } );
      NestedQuery nestedQuery = new NestedQuery( subQuery, new Field[] { lockTime }, true, "IN" );

      // Select the maxId of the agent with the max lock time in order to start
      // from the nextID
      Column maxNextID = Query.max( queueId );
      Query query = new Query( "monitorState.QueuesTable", new Column[] { maxNextID } );
      query.insertNestedCondition( nestedQuery );

      RecordSet rs = dbContext.query( query, 0, -1, 1 );
      // Returns the queue after the highest id among rows sharing the latest lock time, wrapped by
      // numberOfQueues. Example: a highest id of 7 with 8 queues gives 0.
      if ( rs.size() > 0 )
         return ( rs.getInt( 0, maxNextID ) + 1 ) % numberOfQueues;
      else
         return 0;
   }

   /**
    * Locks an allocated queue
    * 
    * @param dbContext
    *           The database connection context
    * @param queueIndex
    *           The id of the queue to lock
    * @param agentID
    *           The id of the agent that locked the queue
    * @throws SQLException
    */
   void lockQueue( DBContext dbContext, int queueIndex, int agentID )
         throws SQLException {
      UpdateQuery updateQuery = new UpdateQuery( "monitorState.QueuesTable", new Field[] { agentId,
            lockTime }, queueId + " = ? " );
      updateQuery.setInt( 0, agentID );
      // The lock time comes from the database clock. The expiry checks compare it with
      // dbContext.getCurrentTime() minus QueuesManager.cLockTimeout.
      updateQuery.setDateTime( 1, dbContext.getCurrentTime() );
      // Index 0 is the agent, index 1 the lock time, and index 2 the queue in the where clause.
      updateQuery.setInt( 2, queueIndex );
      dbContext.update( updateQuery );
   }

   /**
    * Assigns and lock the next queue to the agent that requested it
    * 
    * @param dbContext
    *           The database connection context
    * @param agentID
    *           the id of the requesting agent
    * @param numberOfQueues
    *           the number of queues
    * @param offset
    *           the index of the thread
    * @return The ID of the queue that was allocated
    * @throws SQLException
    */
   int assignQueueToAgent( DBContext dbContext, int agentID, int numberOfQueues,
         int offset ) throws SQLException {
      // Picks, among free queues, the first one at or after offset going round a ring of
      // numberOfQueues. (queueId + N - offset) mod N is each queue's distance from offset, MIN
      // takes the nearest, and adding offset back mod N turns that distance into a queue id.
      // Example with N = 8, offset 5 and free queues 2 and 6: the distances are 5 and 1, and the
      // minimum 1 gives (1 + 5) mod 8 = 6.
      Column difference = new Column( ( byte ) 5, queueId + " + " + ( numberOfQueues - offset ) );
      Column mod1 = Query.mod( difference, new Column( ( byte ) 5, numberOfQueues + "" ) );
      Column minimum = Query.min( mod1 );
      Column sum = new Column( ( byte ) 5, minimum + " + " + offset );
      Column mod2 = Query.mod( sum, new Column( ( byte ) 5, numberOfQueues + "" ) );

      // A queue counts as free when no agent holds it (agentId -1) or when its lock time is older
      // than QueuesManager.cLockTimeout.
      String whereCondition = agentId + " = ? OR " + lockTime + " < ?";
      Query selectQuery = new Query( "monitorState.QueuesTable", new Column[] { mod2, eventCount },
            whereCondition );
      selectQuery.setInt( 0, -1 );
      selectQuery.setDateTime( 1, dbContext.getCurrentTime() - QueuesManager.cLockTimeout );

      RecordSet rs = dbContext.query( selectQuery, 0, -1, 1 );
      if ( rs.size() > 0 && rs.getInt( 0, eventCount ) > 0 ) {
         int selectedQueueId = rs.getInt( 0, mod2 );

         // Set the agent and lock time fields
         lockQueue( dbContext, selectedQueueId, agentID );

         return selectedQueueId;
      }
      else
         return -1;
   }

   /**
    * Check if an agent already exists
    * 
    * @param dbContext
    *           The database connection context
    * @param agentIndex
    *           The id of the agent
    * @return Yes/No
    * @throws SQLException
    */
   boolean agentExists( DBContext dbContext, int agentIndex )
         throws SQLException {
      Query query = new Query( "monitorState.AgentTable", new Field[] { agentId }, agentId + " = ?" );
      query.setInt( 0, agentIndex );
      RecordSet rs = dbContext.query( query, 0, -1, 1 );
      return rs.size() > 0;
   }

   /**
    * Removes the expired agents
    * 
    * @param dbContext
    *           The database connection context
    * @throws SQLException
    */
   void removeExpiredAgents( DBContext dbContext ) throws SQLException {
      DeleteQuery expiredDeleteQuery = new DeleteQuery( "monitorState.AgentTable",
            lastAccess + " < ?" );
      // Deletes agents whose last access is older than QueuesManager.cAgentTimeout by the database
      // clock.
      expiredDeleteQuery.setDateTime( 0, dbContext.getCurrentTime() - QueuesManager.cAgentTimeout );
      dbContext.delete( expiredDeleteQuery );
   }

   /**
    * Get the max agent ID
    * 
    * @param dbContext
    *           The database connection context
    * @return The max agent ID
    * @throws SQLException
    */
   int getMaxAgentID( DBContext dbContext ) throws SQLException {
      Column maxValue = Query.max( agentId );
      Query query = new Query( "monitorState.AgentTable", new Column[] { maxValue } );
      RecordSet rs = dbContext.query( query, 0, -1, 1 );
      if ( rs.size() > 0 )
         return rs.getInt( 0, maxValue );
      else
         return -1;
   }

   /**
    * Get the current number of agents
    * 
    * @param dbContext
    *           The database connection context
    * @return The current number of agents
    * @throws SQLException
    */
   int getAgentsCount( DBContext dbContext ) throws SQLException {
      Query query = new Query( "monitorState.AgentTable", new Field[] { agentId }, lastAccess + " > ?" );
      query.setDateTime( 0, dbContext.getCurrentTime() - QueuesManager.cAgentTimeout );
      // Counts only agents seen within QueuesManager.cAgentTimeout.
      return dbContext.queryCount( query );
   }

   /**
    * Create an agent
    * 
    * @param dbContext
    *           The database connection context
    * @param agentIndex
    *           The id of the agent
    * @throws SQLException
    */
   void createAgent( DBContext dbContext, int agentIndex ) throws SQLException {
      InsertQuery insertQuery = new InsertQuery( "monitorState.AgentTable", new Field[] { agentId,
            lastAccess } );
      insertQuery.setInt( 0, agentIndex );
      insertQuery.setDateTime( 1, dbContext.getCurrentTime() );
      dbContext.insert( insertQuery );
   }

   /**
    * Create a queue
    * 
    * @param queueIndex
    * @throws SQLException
    */
   void createQueue( DBContext dbContext, int queueIndex ) throws SQLException {
      InsertQuery insertQuery = new InsertQuery( "monitorState.QueuesTable",
            new Field[] { queueId } );
      // Only the id is set, and the other queue columns keep their table defaults.
      insertQuery.setInt( 0, queueIndex );
      dbContext.insert( insertQuery );
   }

   /**
    * Deletes the queue info for the queues with ID bigger than the max ID queue
    * use by the engines and agents
    * 
    * @param dbContext
    * @throws SQLException
    */
   void maintainQueues( DBContext dbContext ) throws SQLException {
      // MAX over an empty table yields NULL. The CASE maps that to 0 so the comparisons below
      // still apply.
      String checkNullValue = "CASE WHEN " + Query.max( queueId ) + " IS NULL THEN 0 ELSE "
            + Query.max( queueId ) + " END";
      Column maxValue = new Column( ( byte ) 5, checkNullValue );

      Query maxQueueEngineQuery = new Query( "monitorState.EventsTable", new Column[] { maxValue } );
      Query maxQueueDelayedQuery = new Query( "monitorState.DelayedEventsTable",
            new Column[] { maxValue } );
      Query maxAgentQuery = new Query( "monitorState.AgentTable", new Column[] { new Column(
            ( byte ) 5, "COUNT(*)" ) } );

      DeleteQuery deleteQueue = new DeleteQuery( "monitorState.QueuesTable", null );
      // Queue ids are compared with the highest id in EventsTable, the highest id in
      // DelayedEventsTable, and the agent count (using >=). Example: a highest id of 3 in events,
      // an empty delayed table and 2 agents make queues 4 and up satisfy all three conditions.
      deleteQueue.insertNestedCondition( new NestedQuery( maxQueueEngineQuery,
            new Field[] { queueId }, true, ">" ) );
      deleteQueue.insertNestedCondition( new NestedQuery( maxQueueDelayedQuery,
            new Field[] { queueId }, true, ">" ) );
      deleteQueue.insertNestedCondition( new NestedQuery( maxAgentQuery, new Field[] { queueId },
            true, ">=" ) );
      dbContext.delete( deleteQueue );
   }

   /**
    * Returns the queue assigned to an agent
    * 
    * @param dbContext
    * @param agentIndex
    * @return The queueid assigned to this agent, -2 if its lock expired or -1
    * @throws SQLException
    */
   int queryQueueByAgent( DBContext dbContext, int agentIndex )
         throws SQLException {

      // The CASE column carries a placeholder in the select list, so its threshold is bound at
      // index 0, ahead of the agent id in the where clause at index 1.
      Column lockExpired = new Column( ( byte ) 5, "(CASE WHEN " + lockTime + " < ? " + "THEN 1 ELSE 0 END) " );
      Query queueLookupQuery = new Query( "monitorState.QueuesTable", 
                                          new Column[] { queueId, lockExpired }, 
                                          agentId + " = ?" );
      queueLookupQuery.setDateTime( 0, dbContext.getCurrentTime() - QueuesManager.cLockTimeout );
      queueLookupQuery.setInt( 1, agentIndex );

      RecordSet queueLookup = dbContext.query( queueLookupQuery, 0, -1, 1 );
      if ( queueLookup.size() > 0 ) {
         // Only the first matching row is read. An expired lock gives -2 even though the queue row
         // still names this agent.
         if ( queueLookup.getInt( 0, lockExpired ) == 1 )
            return -2;
         else
            return queueLookup.getInt( 0, queueId );
      }
      else
         return -1;
   }

   /**
    * Update a queue to be assigned to an agent
    * 
    * @param dbContext
    * @param queueIndex
    * @param agentIndex
    * @throws SQLException
    */
   void updateQueue( DBContext dbContext, int queueIndex, int agentIndex )
         throws SQLException {
      UpdateQuery updateQuery = new UpdateQuery( "monitorState.QueuesTable", new Field[] { agentId },
            queueId + " = ? " );
      updateQuery.setInt( 0, agentIndex );
      // Only agentId changes, and lockTime keeps its earlier value.
      updateQuery.setInt( 1, queueIndex );

      dbContext.update( updateQuery );
   }

   /**
    * Refresh the last access time of an agent
    * 
    * @param dbContext
    * @param agentIndex
    * @throws SQLException
    */
   void refreshAgentAccess( DBContext dbContext, int agentIndex )
         throws SQLException {
      UpdateQuery updateQuery = new UpdateQuery( "monitorState.AgentTable", new Field[] { lastAccess },
            agentId + " = ?" );
      updateQuery.setDateTime( 0, dbContext.getCurrentTime() );
      updateQuery.setInt( 1, agentIndex );

      dbContext.update( updateQuery );
   }

   /**
    * delete an agent (used for agent that are dying)
    */
   void deleteAgent( DBContext dbContext, int agentIndex )
         throws SQLException {
      DeleteQuery deleteQuery = new DeleteQuery( "monitorState.AgentTable", agentId + "= ?" );
      deleteQuery.setInt( 0, agentIndex );
      dbContext.delete( deleteQuery );
   }

   /**
    * Acquire a lock for the queues table
    * 
    * @param dbContext
    */
   boolean lockQueuesTable( DBContext dbContext ) {
      return dbContext.lockTable( "monitorState.QueuesTable", true, QUEUES_TABLE_LOCK_WARNING_MSG );
   }

   /**
    * Returns the current state of the queues
    * 
    * @param dbContext
    * @return The max sequence of every queue, ordered by queue id
    * @throws SQLException
    */
   long[] getMaxQueuesSequences( DBContext dbContext ) throws SQLException {
      Query query = new Query( "monitorState.QueuesTable", new Field[] { maxSequence } );
      query.addSortByColumn( queueId, true );
      RecordSet queue = dbContext.query( query, 0, -1, 1 );
      // Position i holds the i-th queue in ascending id order.
      long[] result = new long[ queue.size() ];
      for ( int i = 0; i < queue.size(); i++ ) {
         result[ i ] = queue.getLong( i, maxSequence );
      }
      return result;
   }

   /**
    * Sets the max sequence state of queues
    * 
    * @param dbContext
    * @param result
    * @throws SQLException
    */
   void setMaxQueuesSequences( DBContext dbContext, long[] result )
         throws SQLException {
      UpdateQuery update = new UpdateQuery( "monitorState.QueuesTable", new Field[] { maxSequence },
            queueId + " = ?" );
      for ( int i = 0; i < result.length; i++ ) {
         update.setLong( 0, result[ i ] );
         // Writes result[i] to queue id i, so queue ids must run from 0 to n-1 without gaps,
         // matching getMaxQueuesSequences. The same UpdateQuery is rebound on each pass.
         update.setInt( 1, i );
         dbContext.update( update );
      }
   }

   /**
    * Get the count of contexts having in error events (have
    * entries in delayed events)
    * 
    * @return The count of contexts having in error events
    * @throws SQLException
    */
   long getMCCountWithInErrorEvents( DBContext dbContext ) throws SQLException {

      // construct the query to get the number of unique identifiers
      String statement = "Trial_Number >=" + ErrorQueue.cMaxTrialNumber;
      Query query = new Query( "monitorState.DelayedEventsTable", new Field[] { new Field(
            ( byte ) 5, "count (distinct ContextID) " ) }, statement );

      // execute the query
      RecordSet recordSet = dbContext.query( query, 0, Integer.MAX_VALUE, 0 );

      return recordSet.getLong( 0, 0 );
   }

   /**
    * Method to retrieve the first in error event per context
    * 
    * @param dbContext
    *           database context
    * @return always null
    */
   static List getFirstInErrorEventPerContext( DBContext dbContext ) {
      // Always returns null, so callers must handle null.
      ArrayList cbeList = null;
      return cbeList;
   }

   /**
    * Get the count of contexts having undelivered events (have entries in delayed events)
    *
    * @return The count of contexts having undelivered events
    * @throws SQLException
    */
   static long getDelayedContextCount( DBContext dbContext ) throws SQLException {

      // construct the query to get the number of unique identifiers
      String statement = "Trial_Number >=" + ErrorQueue.cMaxTrialNumber;
      Query query = new Query( "monitorState.DelayedEventsTable", new Field[] { 
                                 contextId }, statement );
      // Counts distinct contexts with at least one row at or above ErrorQueue.cMaxTrialNumber.
      query.setDistinct(true);
      
      // execute the query
      return dbContext.queryCount( query );
   }
   
   /**
    * This method returns a list of cbe for events that are in error with given error code
    * 
    * @param dbContext
    *           database context
    * @param errorCode
    *           error code for which the events are required
    * @return list of default cbe's, one for each event with error code as specified
    */
   static List getInErrorEventsForErrorCode( DBContext dbContext, int errorCode )
         throws SQLException, CEIAccessLayerException, CreateException {

      ArrayList cbeArrayList = new ArrayList( 5 );
      // construct the query for the in error events with the given error code
      String statement = "((Trial_Number >=2) and ( Error_ID = " + errorCode + "))";
      Query query = new Query( "monitorState.DelayedEventsTable", delayedEventsTableQueryFields, statement );

      // execute the query
      RecordSet recordSet = dbContext.query( query, 0, -1, 1 );
      EventFactory factory = EventFactoryFactory.createEventFactory();
      CommonBaseEvent baseEvent;

      // get event information for the required events
      for ( int i = 0; i < recordSet.size(); i++ ) {

         // the event data is read but a default CBE is built instead
         recordSet.getBinary( i, eventData );
         baseEvent = setCBEDefaults( factory, "cntxt1", "MQWF" );
         cbeArrayList.add( baseEvent );
      }

      return cbeArrayList;
   }

   /**
    * This method is used to export CBE list to an xml file
    * 
    * @param dbContext
    *           database context
    * @param errorCode
    *           error code for which CBE file is to be exported
    * @return the path of exported file
    * @throws IOException
    * @throws SQLException
    * @throws CEIAccessLayerException
    * @throws CreateException
    */
   static String exportCBEListForErrorCode( DBContext dbContext, int errorCode )
         throws IOException, SQLException, CEIAccessLayerException, CreateException {

      // Example: error code 42 gives CBEList_ErrorCode_42.xml in the user's home directory, or
      // under "c:" when user.home is unset. Exporting the same code again overwrites the file.
      String fileName = fOutputGenerationLogDir + fCBEExportFilePrefix + errorCode
            + fCBEExportFileSuffix;
      FileOutputStream fileOutputStream = new FileOutputStream( fileName );
      try {
      List exportedCBEList = getInErrorEventsForErrorCode( dbContext, errorCode );
      fileOutputStream.write( "<CBEList>\n".getBytes() );
      for ( int i = 0; i < exportedCBEList.size(); i++ ) {
         fileOutputStream.write( new StringBuffer().append(
               "\n\t<!-- Dumping XML For CommonBaseEvent  Number ").append( i ).append( " -->\n" )
               .toString().getBytes() );
         byte[] bytes = CBEUtil.toByteArray( ( CommonBaseEvent ) exportedCBEList.get( i ) );
         fileOutputStream.write( bytes );
         fileOutputStream.write( new StringBuffer().append( "\n\t<!-- CommonBaseEvent  Number " )
               .append( i ).append( " D O N E...-->\n" ).toString().getBytes() );
      }
      fileOutputStream.write( "\n</CBEList>\n".getBytes() );

      }
      finally {
         fileOutputStream.close();
      }
      return fileName;
   }

   /**
    * This method is used to export all CBE list to a zip file for all in error events
    * 
    * @param dbContext
    *           database context
    * @param errorCodes
    *           error codes for which CBE files are to be exported
    * @return the path of exported file
    * @throws IOException
    * @throws SQLException
    * @throws CEIAccessLayerException
    * @throws CreateException
    */
   public static String exportCBEListForErrorCodes( DBContext dbContext, int[] errorCodes )
         throws IOException, SQLException, CEIAccessLayerException, CreateException {

      ArrayList exportedFiles = new ArrayList( 5 );

      for ( int i = 0; i < errorCodes.length; i++ ) {
         exportedFiles.add( exportCBEListForErrorCode( dbContext, errorCodes[ i ] ) );
      }

      // The current time in milliseconds makes each zip name new. The per-code XML files stay on
      // disk after zipping.
      String zipFileName = fOutputGenerationZipDir + fCBEExportZipFilePrefix
            + System.currentTimeMillis() + fCBEExportZipFileSuffix;
      exportToZipFile( exportedFiles, zipFileName );
      return zipFileName;
   }

   /**
    * This method is used compress the list of given files into a compressed zip file
    * 
    * @param filesList
    *           array list of files that are to be compressed
    * @param zipFileName
    * @return the name of the zip file
    * @throws IOException
    */
   private static String exportToZipFile( ArrayList filesList, String zipFileName )
         throws IOException {
      byte[] buffer = new byte[ 1024 ];
      ZipOutputStream zipOutputStream = new ZipOutputStream( new FileOutputStream( zipFileName ) );
      try {

      for ( int i = 0; i < filesList.size(); i++ ) {
         FileInputStream fileInputStream = new FileInputStream( ( String ) filesList.get( i ) );
         try {
         // The entry name keeps only the part after the last File.separator.
         String fileName = ( ( String ) filesList.get( i ) ).substring( ( ( String ) filesList
               .get( i ) ).lastIndexOf( File.separator ) + 1 );
         ZipEntry entry = new ZipEntry( fileName );
         zipOutputStream.putNextEntry( entry );
         int bytesRead;
         // Copies 1024 bytes at a time until read returns -1 at end of file.
         while ( ( bytesRead = fileInputStream.read( buffer ) ) > 0 ) {
            zipOutputStream.write( buffer, 0, bytesRead );
         }
         zipOutputStream.closeEntry();
         }
         finally {
            fileInputStream.close();
         }
      }
      }
      finally {
         zipOutputStream.close();
      }
      return zipFileName;
   }

   /**
    * this method is used to set some default values for user input fields of cbe creation dialogue
    * 
    * @param eventFactory
    *           event factory used to create various data elements that make up a CBE
    */
   private static CommonBaseEvent setCBEDefaults( EventFactory eventFactory, String contextId,
         String componentId ) {

      CommonBaseEvent cbe = eventFactory.createCommonBaseEvent();
      long time = System.currentTimeMillis();
      cbe.setCreationTimeAsLong( time );

      // set the context ID
      cbe.addContextDataElementWithValue( "String", "CONTEXT_ID", contextId );

      cbe.setSourceComponentId( "IBM HTTP Server 1.3.19.3", componentId, "Unknown", "engine",
            "ProductName", "203.0.113.10", "IPV4" );

      cbe.setSituation( eventFactory.createSituation() );
      cbe.getSourceComponentId().setComponentType( "Component Type" );
      cbe.getSituation().setOtherSituation( "EXTERNAL", "Any_Other" );
      return cbe;
   }

   /**
    * This method internally reads the delayed events table and collects info about the events that
    * are in error and groups the events on the basis of the error code
    * 
    * @param dbContext
    * @param Trialmin
    *           get the in error/in delay events for trail numbers greater than or eq. to this value
    * @return list of ErrorCodeInfo objects where each object has info about error code, no of
    *         events and description corresponding to the error code
    */

   static List getDelayedEventsErrorSummary( DBContext dbContext, int Trialmin ) throws SQLException {

      List infoList = new ArrayList();

      // construct query for distinct errorIDs
      StringBuffer statement = new StringBuffer();
      statement
            .append( "(" + trialNumber + " >= " + Trialmin + " )" );

      // Grouped by errorID, this gives one count per error code. Trialmin is written into the SQL
      // text as a number.
      Query query = new Query( "monitorState.DelayedEventsTable", new Column[] { errorID,
            eventCount }, statement.toString(), new Column[] { errorID } );

      RecordSet recordSet = dbContext.query( query, 0, -1, 1 );

      // now read the records and form error code info objects
      for ( int i = 0; i < recordSet.size(); i++ ) {
         int code = recordSet.getInt( i, errorID );
         int errCount = recordSet.getInt( i, eventCount );

         // get the error description for that code
         String codeDescription = OMRuntimeEngineExceptionUtil.translateErrorCode( code );

         // Entries are appended in record order.
         infoList.add( i, new ErrorCodeInfo( code, errCount, codeDescription ) );
      }

      // return
      return infoList;

   }

   /**
    * Method to retrieve the earliest in error event from each context
    * 
    * return list of CBE's of the first events having undelivered events.
    */
   static List getFirstInErrorEvents( DBContext dbContext ) throws SQLException {

      Column minSequence = Query.min( sequence );
      String statement = trialNumber + " >= " + ErrorQueue.cMaxTrialNumber;

      // found the min sequence for each context id ,engine type pair
      Query query = new Query( "monitorState.DelayedEventsTable", new Column[] { minSequence, eventQueueId },
            statement,
            new Column[] { contextId, engineType, eventQueueId } );
      // Finds the lowest in-error sequence for each context and engine type pair in each queue.
      RecordSet recordSet = dbContext.query( query, 0, -1, 1 );
      if ( recordSet.size() == 0 )
         return new ArrayList( 5 );

      // construct the query to get the earliest event for each context
      StringBuffer inStatement = new StringBuffer();
      for ( int i = 0; i < recordSet.size(); i++ ) {
         if ( i != 0 )
            inStatement.append( " OR " );
         inStatement.append( "(" + eventQueueId + " = ? AND " + sequence + " = ?)" );
      }
      Query mainQuery = new Query( "monitorState.DelayedEventsTable", delayedEventsTableQueryFields,
            inStatement.toString() );

      // set the queues and sequences
      for ( int i = 0; i < recordSet.size(); i++ ) {
         // Column 0 is the minimum sequence of each pair, bound with its queue id in order.
         mainQuery.setInt( 2 * i, recordSet.getInt( i, eventQueueId ) );
         mainQuery.setLong( 2 * i + 1, recordSet.getLong( i, 0 ) );
      }

      EventFactory factory = EventFactoryFactory.createEventFactory();
      CommonBaseEvent baseEvent;

      // execute the query
      RecordSet recordSet1 = dbContext.query( mainQuery, 0, -1, 1 );
      ArrayList list = new ArrayList( 5 );

      // get event information for the required events
      for ( int i = 0; i < recordSet1.size(); i++ ) {
         // the event data is read but a default CBE is built instead
         recordSet1.getBinary( i, eventData );
         baseEvent = setCBEDefaults( factory, "cntxt1", "MQWF" );
         list.add( baseEvent );
      }
      return list;
   }

   /**
    * This method is used to export to a zip file all the earliest in error events for all contexts
    * 
    * @param dbContext
    *           database context
    * @return the path of exported file
    * @throws IOException
    * @throws SQLException
    * @throws CEIAccessLayerException
    * @throws CreateException
    * 
    */
   static String exportFirstInErrorEvents( DBContext dbContext ) throws IOException, SQLException,
         CEIAccessLayerException, CreateException {

      // export to file
      ArrayList exportedFiles = new ArrayList( 2 );
      String fileName = exportFirstInErrorCBE( dbContext );
      exportedFiles.add( fileName );

      // put all exported files in zip file
      String zipFileName = fOutputGenerationZipDir + fCBEExportZipFilePrefix + "_earliest_"
            + System.currentTimeMillis() + fCBEExportZipFileSuffix;
      exportToZipFile( exportedFiles, zipFileName );

      // return the name of zip file
      return zipFileName;
   }

   /**
    * This method is used to export the CBE for the earliest in error event for each context to the
    * file system.
    * 
    * @param dbContext
    *           database context
    * @return the path of exported file
    * @throws IOException
    * @throws SQLException
    * @throws CEIAccessLayerException
    * @throws CreateException
    * 
    */
   static String exportFirstInErrorCBE( DBContext dbContext ) throws IOException, SQLException,
         CEIAccessLayerException, CreateException {

      // The file name is fixed, so each export overwrites the previous one.
      String fileName = fOutputGenerationLogDir + fCBEExportFilePrefix + "_earliest_"
            + fCBEExportFileSuffix;
      FileOutputStream fileOutputStream = new FileOutputStream( fileName );
      try {
      List exportedCBEList = getFirstInErrorEvents( dbContext );
      fileOutputStream.write( "<CBEList>\n".getBytes() );
      for ( int i = 0; i < exportedCBEList.size(); i++ ) {
         fileOutputStream
               .write( new StringBuffer()
                     .append( "\n\t<!-- Dumping XML For CommonBaseEvent  Number " )
                     .append( i ).append( " -->\n" )
                     .toString().getBytes() );
         byte[] bytes = CBEUtil.toByteArray( ( CommonBaseEvent ) exportedCBEList.get( i ) );
         fileOutputStream.write( bytes );
         fileOutputStream.write( new StringBuffer().append( "\n\t<!-- CommonBaseEvent  Number " )
               .append( i ).append( " D O N E...-->\n" ).toString().getBytes() );
      }
      fileOutputStream.write( "\n</CBEList>\n".getBytes() );
      }
      finally {
         fileOutputStream.close();
      }
      
      // return filename/path for exported CBE.
      return fileName;

   }
}
