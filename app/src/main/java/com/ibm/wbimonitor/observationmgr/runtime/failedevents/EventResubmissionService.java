package com.ibm.wbimonitor.observationmgr.runtime.failedevents;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBeanFactory;
import com.ibm.wbimonitor.lifecycle.spi.routing.MMVersionConsumptionSource;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.router.scalable.persistence.spi.PersistedEventMetadata;
import com.ibm.wbimonitor.router.scalable.persistence.spi.ResubmissionMetadataPersistenceManager;
import com.ibm.wbimonitor.router.scalable.persistence.spi.ResubmissionMetadataPersistenceManagerFactory;
import com.ibm.wbimonitor.router.scalable.persistence.spi.ScalableEventPersistenceManager;
import com.ibm.wbimonitor.router.scalable.persistence.spi.ScalableEventPersistenceManagerFactory;
import com.ibm.wbimonitor.server.base.RoutingPartitionDeterminer;
import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.wbimonitor.util.VersionComparison;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.sib.exception.SIResourceException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

/**
 * Keeps no state between calls: each call builds its own JMS references or persistence managers
 * and releases or drops them before it returns.
 */
public class EventResubmissionService {

   /** Copyright notice */
   public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009.";
   
   
   /**
    * The constructor is private, so callers reach the service only through this shared instance.
    * The field is not final, so other code can reassign it.
    */
   public static EventResubmissionService INSTANCE = new EventResubmissionService();
   
   private static final String CLASS_NAME = EventResubmissionService.class.getName();
   private static final String RUNTIME_BUNDLE_NAME = "com.ibm.wbimonitor.observationmgr.runtime.failedevents.messages";
   private static final Logger logger = Logger.getLogger( CLASS_NAME, RUNTIME_BUNDLE_NAME );
   /**
    * Pattern logged at FINE for each JMS property that is set: {0} is the property name and {1}
    * the value, shown in quotes.
    */
   private static final String MSG_SET_JMS_PROPERTY = "Setting JMS message property: {0} = \"{1}\"";
   
   /**
    * Lower bounds passed to VersionComparison.checkVersion when choosing the delivery path; the
    * 7.5 bound is always tested before the 6.2 bound.
    */
   private static final String MIN_MONITOR_62_EMISSION = "6.2.0.0";
   private static final String MIN_MONITOR_75_EMISSION = "7.5.0.0";
   
      
   private EventResubmissionService() {
   }
      
   
   /**
    * Oldest JMS layout: every event goes as its own send, but all sends use a single message that
    * carries the model ID, model version, root instance ID and the correlation ID of the batch's
    * last entry. When resumeFlag is true, a resume-request property is added to that message.
    */
   private void resubmitEventsTo61X(final String monitoringModelId, final long monitoringModelVersion, final String rootInstanceId, final Collection<EventResubmissionEntry> entry, boolean resumeFlag) throws EventResubmissionException {
      
      if (logger.isLoggable(Level.FINER))
         logger.entering(CLASS_NAME,"resubmitEventsTo61X(String, long, String, Collection<EventResubmissionEntry>)",new Object[] {monitoringModelId,monitoringModelVersion,rootInstanceId,entry});

      // Built before the try so the finally block can always reach it. close() skips fields that
      // are still null, so a failure before or during init() leaves nothing to release.
      JMSReferences jmsReferences = new JMSReferences(monitoringModelId,monitoringModelVersion);

      try {
         Utils.checkCurrentTransaction();

         // Can throw only after up to three lookup attempts (see JMSReferences.init), and no
         // message is created until it succeeds.
         jmsReferences.init();

         // Only one message is created. Properties set on it stay on it for every send in the loop
         // below; only the text and the per-entry correlation ID change between sends.
         TextMessage msg = jmsReferences.getQueueSession().createTextMessage();
         
         /*
          * Message properties
          */
         msg.setStringProperty("monitoringModelID", monitoringModelId); //$NON-NLS-1$
         if (logger.isLoggable(Level.FINE))
            logger.logp(Level.FINE, CLASS_NAME,"resubmitEventsTo61X(String, long, String, Collection<EventResubmissionEntry>)",MSG_SET_JMS_PROPERTY,new Object[]{"monitoringModelID",monitoringModelId});
         
         msg.setLongProperty("monitoringModelVersion", monitoringModelVersion);//$NON-NLS-1$
         if (logger.isLoggable(Level.FINE))
            logger.logp(Level.FINE, CLASS_NAME,"resubmitEventsTo61X(String, long, String, Collection<EventResubmissionEntry>)",MSG_SET_JMS_PROPERTY,new Object[]{"monitoringModelVersion",String.valueOf(monitoringModelVersion)});
         
         msg.setStringProperty("rootInstanceID", rootInstanceId);//$NON-NLS-1$
         if (logger.isLoggable(Level.FINE))
            logger.logp(Level.FINE, CLASS_NAME,"resubmitEventsTo61X(String, long, String, Collection<EventResubmissionEntry>)",MSG_SET_JMS_PROPERTY,new Object[]{"rootInstanceID",rootInstanceId});
         
         // Reached only when there is at least one entry, so getLast() cannot fail on an empty
         // list.
         if( entry != null && entry.size() > 0) {
         // correlation ID of the last entry in the batch
         String failedEventQueueCorrelationId = new LinkedList<EventResubmissionEntry>(entry).getLast().getFailedEventQueueCorrelationId();
         msg.setStringProperty("eventResubmissionLastCorrelationID", failedEventQueueCorrelationId);
         if (logger.isLoggable(Level.FINE))
            logger.logp(Level.FINE, CLASS_NAME,"resubmitEventsTo61X(String, long, String, Collection<EventResubmissionEntry>)",MSG_SET_JMS_PROPERTY,new Object[]{"eventResubmissionLastCorrelationID", failedEventQueueCorrelationId});
         }
         
         //add the resume request flag
         if (resumeFlag) {
            msg.setStringProperty("eventResubmissionResumeRequest", String.valueOf(true));
            if (logger.isLoggable(Level.FINE))
               logger.logp(Level.FINE, CLASS_NAME,"resubmitEventsTo61X(String, long, String, Collection<EventResubmissionEntry>)",MSG_SET_JMS_PROPERTY,new Object[]{"eventResubmissionResumeRequest", String.valueOf(true)});
         }

         
         /*
          * Message Payload
          */
         if ( entry == null || entry.size() == 0  ) {
            if (resumeFlag) {
               msg.setStringProperty("eventResubmissionCorrelationID", "UNKNOWN");
               if (logger.isLoggable(Level.FINE))
                  logger.logp(Level.FINE, CLASS_NAME,"resubmitEventsTo61X(String, long, String, Collection<EventResubmissionEntry>)",MSG_SET_JMS_PROPERTY,new Object[]{"eventResubmissionCorrelationID", "UNKNOWN"});
               msg.setStringProperty("eventResubmissionLastCorrelationID", "UNKNOWN");
               if (logger.isLoggable(Level.FINE))
                  logger.logp(Level.FINE, CLASS_NAME,"resubmitEventsTo61X(String, long, String, Collection<EventResubmissionEntry>)",MSG_SET_JMS_PROPERTY,new Object[]{"eventResubmissionLastCorrelationID", "UNKNOWN"});
               jmsReferences.getQueueSender().send(msg);
            }
         } else {
            // Each pass overwrites the text and the eventResubmissionCorrelationID from the
            // previous pass before sending. For entries A, B and C, three messages go out with
            // correlation IDs A, B and C in collection order.
            for (EventResubmissionEntry next : entry) {
               msg.setText(next.getEvent());
               
               msg.setStringProperty("eventResubmissionCorrelationID", next.getFailedEventQueueCorrelationId());
               if (logger.isLoggable(Level.FINE))
                  logger.logp(Level.FINE, CLASS_NAME,"resubmitEventsTo61X(String, long, String, Collection<EventResubmissionEntry>)",MSG_SET_JMS_PROPERTY,new Object[]{"eventResubmissionCorrelationID", next.getFailedEventQueueCorrelationId()});
               jmsReferences.getQueueSender().send(msg);
            }
         }
         
      }
      catch(Exception e) {
         FFDCFilter.processException(e, getClass().getName(), "0003", this, new Object[] { monitoringModelId,monitoringModelVersion,rootInstanceId,entry,resumeFlag  });
         if (logger.isLoggable(Level.FINE))
            logger.logp(Level.FINE, CLASS_NAME,"resubmitEventsTo61X(String, long, String, Collection<EventResubmissionEntry>)","stack",e);
         if (e instanceof EventResubmissionException) {
            throw (EventResubmissionException)e;
         }
         else {
            throw new EventResubmissionException(e);
         }
      }
      finally {
         jmsReferences.close();
      }
   }
   
   /**
    * 6.2 JMS layout: one new message per event, carrying only the root instance ID and that
    * event's correlation ID. The model ID and version are not set as properties; they are part of
    * the queue's JNDI name.
    */
   private void resubmitEventsTo62X( final String monitoringModelId, final long monitoringModelVersion, final String rootInstanceId, final Collection<EventResubmissionEntry> entry) throws EventResubmissionException {
      
      if (logger.isLoggable(Level.FINER))
         logger.entering(CLASS_NAME,"resubmitEventsTo62X(String, long, String, Collection<EventResubmissionEntry>)",new Object[] {monitoringModelId,monitoringModelVersion,rootInstanceId,entry});

      JMSReferences jmsReferences = new JMSReferences(monitoringModelId,monitoringModelVersion);
      
      try {
         Utils.checkCurrentTransaction();
         
         jmsReferences.init();
         
         // A null or empty collection sends nothing. The JMS resources are still opened and then
         // closed.
         if (entry != null) {
            for (EventResubmissionEntry next : entry) {
               // A fresh message for each entry keeps properties from leaking from one send to the
               // next, unlike the reused message in the 6.1 layout.
               TextMessage msg = jmsReferences.getQueueSession().createTextMessage();
               msg.setStringProperty("rootInstanceID", rootInstanceId); //$NON-NLS-1$ //$NON-NLS-2$
               if (logger.isLoggable(Level.FINE))
                  logger.logp(Level.FINE, CLASS_NAME,"resubmitEventsTo62X(String, long, String, Collection<EventResubmissionEntry>)",MSG_SET_JMS_PROPERTY,new Object[]{"rootInstanceID",rootInstanceId});
               
               msg.setStringProperty("eventResubmissionCorrelationID", next.getFailedEventQueueCorrelationId());
               if (logger.isLoggable(Level.FINE))
                  logger.logp(Level.FINE, CLASS_NAME,"resubmitEventsTo62X(String, long, String, Collection<EventResubmissionEntry>)",MSG_SET_JMS_PROPERTY,new Object[]{"eventResubmissionCorrelationID",next.getFailedEventQueueCorrelationId()});
               msg.setText(next.getEvent());
               jmsReferences.getQueueSender().send(msg);
            }
         }
      }
      catch(Exception e) {
         FFDCFilter.processException(e, getClass().getName(), "0001", this, new Object[] { monitoringModelId,monitoringModelVersion,rootInstanceId,entry });
         if (logger.isLoggable(Level.FINE))
            logger.logp(Level.FINE, CLASS_NAME,"resubmitEventsTo62X(String, long, String, Collection<EventResubmissionEntry>)","stack",e);
         if (e instanceof EventResubmissionException) {
            throw (EventResubmissionException)e;
         }
         else {
            throw new EventResubmissionException(e);
         }
      }
      finally {
         jmsReferences.close();
      }
   }
   
   /**
    * Sends a single 6.2 resume message for the root instance. It has no text, only the root
    * instance ID and the resume-request property.
    */
   private void resumeTo62X( final String monitoringModelId, final long monitoringModelVersion, final String rootInstanceId) throws EventResubmissionException {
      
      if (logger.isLoggable(Level.FINER))
         logger.entering(CLASS_NAME,"resumeTo62X(String, long, String, Collection<EventResubmissionEntry>)",new Object[] {monitoringModelId,monitoringModelVersion,rootInstanceId});

      JMSReferences jmsReferences = new JMSReferences(monitoringModelId,monitoringModelVersion);
      
      try {
         // Runs before init(), so if this check throws, no JMS resources have been acquired yet.
         Utils.checkCurrentTransaction();
         
         jmsReferences.init();
         
         TextMessage msg = jmsReferences.getQueueSession().createTextMessage();
         
         msg.setStringProperty("rootInstanceID", rootInstanceId); //$NON-NLS-1$ //$NON-NLS-2$
         if (logger.isLoggable(Level.FINE))
            logger.logp(Level.FINE, CLASS_NAME,"resumeTo62X(String, long, String, Collection<EventResubmissionEntry>)",MSG_SET_JMS_PROPERTY,new Object[]{"rootInstanceID",rootInstanceId});
         msg.setStringProperty("eventResubmissionResumeRequest", String.valueOf(true));
         if (logger.isLoggable(Level.FINE))
            logger.logp(Level.FINE, CLASS_NAME,"resumeTo62X(String, long, String, Collection<EventResubmissionEntry>)",MSG_SET_JMS_PROPERTY,new Object[]{"eventResubmissionResumeRequest", String.valueOf(true)});
         jmsReferences.getQueueSender().send(msg);
         
      }
      catch(Exception e) {
         FFDCFilter.processException(e, getClass().getName(), "0002", this, new Object[] { monitoringModelId,monitoringModelVersion,rootInstanceId });
         if (logger.isLoggable(Level.FINE))
            logger.logp(Level.FINE, CLASS_NAME,"resumeTo62X(String, long, String, Collection<EventResubmissionEntry>)","stack",e);
         if (e instanceof EventResubmissionException) {
            throw (EventResubmissionException)e;
         }
         else {
            throw new EventResubmissionException(e);
         }
      }
      finally {
         jmsReferences.close();
      }
   }
   
   /**
    * Persists the given events for resubmission, tagged with the resubmission logical queue ID,
    * and stores their root instance and correlation IDs as metadata.
    * @param monitoringModelId
    * @param monitoringModelVersion
    * @param rootInstanceId
    * @param entry
    * @throws EventResubmissionException
    */
   private void resubmitEventsTo75X( final String monitoringModelId, final long monitoringModelVersion, final String rootInstanceId, final Collection<EventResubmissionEntry> entry) throws EventResubmissionException {
      
      if (logger.isLoggable(Level.FINER))
         logger.entering(CLASS_NAME,"resubmitEventsTo75X(String, long, String, Collection<EventResubmissionEntry>)",new Object[] {monitoringModelId,monitoringModelVersion,rootInstanceId,entry});

      try {
         
         // Runs before the model version lookup and any inserts, so a failure here writes nothing.
         Utils.checkCurrentTransaction();
         
         // Grab the model version so we know that it exists!
         MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(new ModelVersionId(monitoringModelId,monitoringModelVersion));
         // A null collection skips the inserts but still checks the model version above. An empty
         // one creates both managers and inserts nothing.
         if (entry != null) {
         	
         	// Both managers are bound to the same data source, the model's schema and the model
         	// version, so an event row and its metadata land side by side.
         	ScalableEventPersistenceManager eventMgr = ScalableEventPersistenceManagerFactory.create("jdbc/wbm/MonitorDatabase", LifecycleUtilities.getSchema(monitoringModelId), monitoringModelVersion); 
         	ResubmissionMetadataPersistenceManager persistPayload = ResubmissionMetadataPersistenceManagerFactory.create("jdbc/wbm/MonitorDatabase", LifecycleUtilities.getSchema(monitoringModelId), monitoringModelVersion);
            for (EventResubmissionEntry next : entry) {
            	// Every event of a call uses the same routing partition, because the partition is
            	// derived only from rootInstanceId. The returned ID is the key that the metadata
            	// below must use, so the insert has to come first.
            	long eventId = eventMgr.insertEvent(next.getEvent(), MMVersionConsumptionSource.RESUBMISSION.getLogicalQueueId(), monitoringModelVersion, null, RoutingPartitionDeterminer.getRoutingPartition(rootInstanceId));
            	PersistedEventMetadata metadata = new PersistedEventMetadata(eventId);
            	metadata.addValue("rootInstanceID",rootInstanceId);
            	metadata.addValue("eventResubmissionCorrelationID",next.getFailedEventQueueCorrelationId());
            	// Each entry is written as two separate writes, an event row and then its
            	// metadata. If the metadata write throws, the event row already written stays in
            	// place, and the loop stops before later entries.
            	persistPayload.setEventMetadata(metadata);
            }
         }
      }
      catch(Exception e) {
         // provide some "soft" catching/logging for the caller here
         FFDCFilter.processException(e, getClass().getName(), "0001", this, new Object[] { monitoringModelId,monitoringModelVersion,rootInstanceId,entry });
         if (logger.isLoggable(Level.FINE))
            logger.logp(Level.FINE, CLASS_NAME,"resubmitEventsTo75X(String, long, String, Collection<EventResubmissionEntry>)","stack",e);
         if (e instanceof EventResubmissionException) {
            throw (EventResubmissionException)e;
         }
         else {
            throw new EventResubmissionException(e);
         }
      }
   }
   
   /**
    * 7.5 resume marker: inserts a placeholder XML event on the resubmission logical queue and tags
    * it with the root instance ID and the resume-request flag. Unlike resubmitEventsTo75X, it does
    * not first look up the model version.
    */
   private void resumeTo75X( final String monitoringModelId, final long monitoringModelVersion, final String rootInstanceId) throws EventResubmissionException {
      
      if (logger.isLoggable(Level.FINER))
         logger.entering(CLASS_NAME,"resumeTo75X(String, long, String, Collection<EventResubmissionEntry>)",new Object[] {monitoringModelId,monitoringModelVersion,rootInstanceId});
      try {
         Utils.checkCurrentTransaction();
         
         ScalableEventPersistenceManager eventMgr = ScalableEventPersistenceManagerFactory.create("jdbc/wbm/MonitorDatabase", LifecycleUtilities.getSchema(monitoringModelId), monitoringModelVersion); 
      	 ResubmissionMetadataPersistenceManager persistPayload = ResubmissionMetadataPersistenceManagerFactory.create("jdbc/wbm/MonitorDatabase", LifecycleUtilities.getSchema(monitoringModelId), monitoringModelVersion);
      	 // The body is a fixed placeholder; only the metadata written below marks the row as a
      	 // resume request.
      	 long eventId = eventMgr.insertEvent("<tns:resume xmlns:tns=\"http://fake\"/>", MMVersionConsumptionSource.RESUBMISSION.getLogicalQueueId(), monitoringModelVersion, null, RoutingPartitionDeterminer.getRoutingPartition(rootInstanceId));
      	 PersistedEventMetadata metadata = new PersistedEventMetadata(eventId);
      	 metadata.addValue("rootInstanceID",rootInstanceId);
      	 metadata.addValue("eventResubmissionResumeRequest",String.valueOf(true));
      	 // Without this metadata, the placeholder row would carry neither the root instance ID nor
      	 // the resume flag.
      	 persistPayload.setEventMetadata(metadata);
      }
      catch(Exception e) {
         // provide some "soft" catching/logging for the caller here
         FFDCFilter.processException(e, getClass().getName(), "0002", this, new Object[] { monitoringModelId,monitoringModelVersion,rootInstanceId });
         if (logger.isLoggable(Level.FINE))
            logger.logp(Level.FINE, CLASS_NAME,"resumeTo75X(String, long, String, Collection<EventResubmissionEntry>)","stack",e);
         if (e instanceof EventResubmissionException) {
            throw (EventResubmissionException)e;
         }
         else {
            throw new EventResubmissionException(e);
         }
      }
   }
   
   
   
   /* ---------------------------------------------------------------------------------*/
   /*                               PUBLIC API                                         */
   /* ---------------------------------------------------------------------------------*/

   public void resubmitEvents(final String monitoringModelId, final long monitoringModelVersion, final String rootInstanceId, final Collection<EventResubmissionEntry> entry) throws EventResubmissionException {
      if (logger.isLoggable(Level.FINER))
         logger.entering(CLASS_NAME,"resubmitEvents(String, long, String, Collection<EventResubmissionEntry>)",new Object[] {monitoringModelId,monitoringModelVersion,rootInstanceId,entry});
      
      // Do we use the persistence framework or the internal JMS that points to the 6.1.x destinations
      if(is75Emission(monitoringModelId, monitoringModelVersion)) {
     	 resubmitEventsTo75X(monitoringModelId,monitoringModelVersion,rootInstanceId,entry);
     } else if( is62Emission(monitoringModelId,monitoringModelVersion) ) {
         resubmitEventsTo62X(monitoringModelId,monitoringModelVersion,rootInstanceId,entry);
     } else {
         resubmitEventsTo61X(monitoringModelId,monitoringModelVersion,rootInstanceId,entry,false);
      }
      if (logger.isLoggable(Level.FINER))
         logger.exiting(CLASS_NAME,"resubmitEvents(String, long, String, Collection<EventResubmissionEntry>)");
   }
   
   /**
    * Resubmits the given events and then requests a resume. On the 7.5 and 6.2 paths these are two
    * separate steps, so if the resubmission throws, no resume is sent. On the 6.1 path, a single
    * call marks every message with the resume flag.
    */
   public void resumeProcessing(final String monitoringModelId, final long monitoringModelVersion, final String rootInstanceId, final Collection<EventResubmissionEntry> entry) throws EventResubmissionException {
      if (logger.isLoggable(Level.FINER))
         logger.entering(CLASS_NAME,"resumeProcessing(String, long, String, Collection<EventResubmissionEntry>)",new Object[] {monitoringModelId,monitoringModelVersion,rootInstanceId,entry});
      
      // Do we use the persistence framework or the internal JMS that points to the 6.1.x destinations
      if(is75Emission(monitoringModelId, monitoringModelVersion)) {
     	 resubmitEventsTo75X(monitoringModelId,monitoringModelVersion,rootInstanceId,entry);
     	 resumeTo75X(monitoringModelId,monitoringModelVersion,rootInstanceId);
      } else if( is62Emission(monitoringModelId,monitoringModelVersion) ) {
         resubmitEventsTo62X(monitoringModelId,monitoringModelVersion,rootInstanceId,entry);
         resumeTo62X( monitoringModelId, monitoringModelVersion, rootInstanceId);
      } else {
         // On the 6.1 path, an empty or null collection makes this send a single "UNKNOWN" resume
         // message, the same as the three-argument resumeProcessing.
         resubmitEventsTo61X(monitoringModelId,monitoringModelVersion,rootInstanceId,entry, true);
      }
      if (logger.isLoggable(Level.FINER))
         logger.exiting(CLASS_NAME,"resumeProcessing(String, long, String, Collection<EventResubmissionEntry>)");
   }
   
   /**
    * Requests a resume without resubmitting any events. The 6.1 path reuses the resubmission
    * method with no entries, which sends one message whose correlation IDs are "UNKNOWN".
    */
   public void resumeProcessing(final String monitoringModelId, final long monitoringModelVersion, final String rootInstanceId) throws EventResubmissionException {
      if (logger.isLoggable(Level.FINER))
         logger.entering(CLASS_NAME,"resumeProcessing(String, long, String)",new Object[] {monitoringModelId,monitoringModelVersion,rootInstanceId});
      
      // Do we use the persistence framework or the internal JMS that points to the 6.1.x destinations
      if(is75Emission(monitoringModelId, monitoringModelVersion)) {
     	 resumeTo75X(monitoringModelId,monitoringModelVersion,rootInstanceId);
      }
      else if( is62Emission(monitoringModelId,monitoringModelVersion) ) {
         resumeTo62X(monitoringModelId, monitoringModelVersion, rootInstanceId);
      } else {
         resubmitEventsTo61X(monitoringModelId,monitoringModelVersion,rootInstanceId,null,true);
      }
      if (logger.isLoggable(Level.FINER))
         logger.exiting(CLASS_NAME,"resumeProcessing(String, long, String)");
   }
   
   /**
    * Reads the generator version that the lifecycle MBean records for this model version and tests
    * it against 7.5.0.0. A null generator version returns false. Any failure, including a missing
    * model version, is reported to FFDC and wrapped rather than treated as false.
    */
   private boolean is75Emission(final String logicalId, final long version) throws EventResubmissionException {
      boolean result = false;
      
      try {
         // Each call asks the MBean again; nothing is cached, so one public call can query it
         // twice.
         String emissionVersion = LifecycleServicesMBeanFactory.getMBean().listVersion(logicalId, version).getGeneratorVersion();
         if( emissionVersion != null && VersionComparison.checkVersion(emissionVersion, MIN_MONITOR_75_EMISSION) )
            result = true;
      
      } catch (Exception e) {
         FFDCFilter.processException(e, getClass().getName(), "0004", this, new Object[] { logicalId, version });
         throw new EventResubmissionException(e);
      }
      
      return result;
   }
   
   /**
    * Same test as is75Emission but against 6.2.0.0. It is reached only after the 7.5 test has
    * returned false.
    */
   private boolean is62Emission(final String logicalId, final long version) throws EventResubmissionException {
      boolean result = false;
      
      try {
         String emissionVersion = LifecycleServicesMBeanFactory.getMBean().listVersion(logicalId, version).getGeneratorVersion();
         if( emissionVersion != null && VersionComparison.checkVersion(emissionVersion, MIN_MONITOR_62_EMISSION) )
            result = true;
      
      } catch (Exception e) {
         FFDCFilter.processException(e, getClass().getName(), "0004", this, new Object[] { logicalId, version });
         throw new EventResubmissionException(e);
      }
      
      return result;
   }
   
   
   /**
    * Holds the JMS factory, queue, connection, session and sender for one resubmission call.
    * Callers must call init() before using the getters and close() in a finally block. An instance
    * is not shared between calls.
    */
   private class JMSReferences {
      
      private QueueConnectionFactory queueConnectionFactory = null;
      private Queue queue = null;
      private QueueConnection queueConnection = null;
      private QueueSession queueSession = null;
      private QueueSender queueSender = null;
      /**
       * Last exception caught by init(); it becomes the cause when all three attempts fail.
       */
      private Exception queueSenderNullException = null;
      
      private final String monitoringModelId;
      private final long monitoringModelVersion;

      public JMSReferences(final String monitoringModelId, final long monitoringModelVersion) {
         this.monitoringModelId = monitoringModelId;
         this.monitoringModelVersion = monitoringModelVersion;
      }
      
      /**
       * Makes up to three attempts to look up the factory and queue and open a transacted session
       * with a sender. Once the sender is set, the remaining passes do nothing. A failure not
       * rooted in SIResourceException or NameNotFoundException is thrown at once. For those two
       * causes, partly created resources are released and the cell's JNDI is refreshed before the
       * next pass.
       */
      public void init() throws EventResubmissionException {
         for (int i=0; i<3; i++) {
            // Example: the first pass fails with a NameNotFoundException, so JNDI is refreshed and
            // the second pass succeeds; the third pass then sees a sender and skips its work.
            if (queueSender==null) {
               if (logger.isLoggable(Level.FINEST))
                  logger.logp(Level.FINEST, CLASS_NAME,"init","Locating JMS resources try "+(i+1));
               try {
                  this.queueConnectionFactory = lookupQueueConnectionFactory();
                  this.queue = lookupQueue();
                  this.queueConnection = this.queueConnectionFactory.createQueueConnection();
                  // The session is transacted, and every sender the outer methods use comes from
                  // it.
                  this.queueSession = this.queueConnection.createQueueSession(true, QueueSession.AUTO_ACKNOWLEDGE);
                  this.queueSender = this.queueSession.createSender(this.queue);
               }
               catch(Exception e) {
                  FFDCFilter.processException(e, getClass().getName(), "0004", this, new Object[] {   });
                  if (logger.isLoggable(Level.FINE))
                     logger.logp(Level.FINE, CLASS_NAME,"init","stack",e);
                  
                  this.queueSenderNullException = e; // keep for EventResubmissionException later
                  
                  // The lookup methods wrap a NamingException in an EventResubmissionException;
                  // isSIBException walks the cause chain, so a wrapped NameNotFoundException still
                  // counts for a retry.
                  if (!isSIBException(e)) {
                     throw new EventResubmissionException(e);
                  }
                  else {
                     // release any partly created resources, then refresh JNDI before the next try
                     close();
                     try {
                        // A failed refresh is only logged, so the loop still makes its next
                        // attempt with whatever JNDI state exists.
                        Cell cell = Cell.getCell(new LocalConfigServiceConnection(),new Session());
                        cell.refreshAllJNDI();
                        cell.closeAndDiscard();
                     }
                     catch(WBMManagementException wbme) {
                        FFDCFilter.processException(wbme, getClass().getName(), "0005", this, new Object[] {   });
                        if (logger.isLoggable(Level.FINE))
                           logger.logp(Level.FINE, CLASS_NAME,"init","stack",wbme);
                     }
                  }
               }
            }
         }
         
         // Reached after all three passes. A non-null sender here means one pass succeeded;
         // otherwise the last recorded failure becomes the cause.
         if (queueSender==null) {
            if (queueSenderNullException!=null) {
               throw new EventResubmissionException("Unable to locate JMS resources.",queueSenderNullException);
            }
            else {
               // Only possible if the loop ended without a sender and without recording a failure.
               throw new EventResubmissionException("Unable to locate JMS resources for unknown reasons.");
            }
         }
      }
      
      private String getQueueJNDIName() {
         // The "#" number pattern drops grouping separators, so model M1 at version 1234567 gives
         // jms/wbm/M1/1234567/Q_R rather than 1,234,567.
         return MessageFormat.format("jms/wbm/{0}/{1,number,#}/Q_R", monitoringModelId, monitoringModelVersion);        
      }

      private String getQueueConnectionFactoryJNDIName() {
         // Same layout as the queue name but ending in QF_R, so the factory and the queue are
         // always looked up for the same model version.
         return MessageFormat.format("jms/wbm/{0}/{1,number,#}/QF_R", monitoringModelId, monitoringModelVersion);     
      }

      
      /**
       * Each lookup opens its own naming context and closes it before returning. A NamingException
       * closes the context quietly and is rethrown wrapped.
       */
      private Queue lookupQueue() throws EventResubmissionException {
         Context ctx = null;
         Queue queue = null;
         try {
            ctx = new InitialContext();
            // A bound object that is not a Queue raises ClassCastException, which this catch does
            // not handle; init() then throws it wrapped, with no retry.
            queue = (Queue)ctx.lookup(getQueueJNDIName());
            ctx.close();
         }
         catch(NamingException e) {
            FFDCFilter.processException(e, getClass().getName(), "0001", this, new Object[] {   });
            closeContext(ctx);
            throw new EventResubmissionException(e);
         }
         
         return queue;
      }
      
      private QueueConnectionFactory lookupQueueConnectionFactory() throws EventResubmissionException {
         Context ctx = null;
         QueueConnectionFactory qcf = null;
         
         try {
            ctx = new InitialContext();
            qcf = (QueueConnectionFactory)ctx.lookup(getQueueConnectionFactoryJNDIName());
            ctx.close();
         }
         catch(NamingException e) {
            FFDCFilter.processException(e, getClass().getName(), "0002", this, new Object[] {   });
            closeContext(ctx);
            throw new EventResubmissionException(e);
         }
         
         return qcf;
      }
      
      /**
       * Closing errors are logged and swallowed, so they never hide the lookup failure being
       * thrown.
       */
      private void closeContext(Context ctx) {
         if (ctx != null) {
            try {
               ctx.close();
            }
            catch(NamingException ne) {
               if (logger.isLoggable(Level.FINE))
                  logger.logp(Level.FINE, CLASS_NAME,"closeContext","stack",ne);
            }
         }
      }
      
      /**
       * Returns true if the throwable or any cause in its chain is an SIResourceException or a
       * NameNotFoundException; those are the only causes that init() retries after a JNDI refresh.
       * A null chain end returns false.
       */
      private boolean isSIBException(Throwable t) {
         if (t==null) {
            return false;
         }
         else if (t instanceof SIResourceException) {
            /*
             * We are looking for an SIResourceException because this
             * relates to the SIB JMS internals of the objects accessed in the init() method.
             */
            return true;
         }
         else if (t instanceof NameNotFoundException) {
            /*
             * We have been unable to find a JNDI name. We may need to do a JNDI refresh.
             */
            return true;
         }
         // Recursion ends at the first null cause; a chain of N nested causes takes at most N+1
         // calls.
         return isSIBException(t.getCause());
      }
      
      
      /**
       * Closes in the reverse of creation order: sender, then session, then connection. Each field
       * is reset to null after closing, so a second close() does nothing and init() sees a null
       * sender on its next pass. The factory and queue fields are not cleared; the next pass looks
       * them up again.
       */
      public void close() {
         try {
            if (this.queueSender!=null) {
               this.queueSender.close();
               this.queueSender = null;
            }
            if (this.queueSession!=null) {
               this.queueSession.close();
               this.queueSession = null;
            }
            if (this.queueConnection!=null) {
               this.queueConnection.close();
               this.queueConnection = null;
            }
         }
         catch(JMSException e) {
            FFDCFilter.processException(e, getClass().getName(), "0006", this, new Object[] {   });
            if (logger.isLoggable(Level.FINE))
               logger.logp(Level.FINE, CLASS_NAME,"close","stack",e);
         }
      }
      
      /* ==================================================================*/
      /*                  Getters and Setters                              */
      /* ==================================================================*/

      public QueueConnectionFactory getQueueConnectionFactory() {
         return this.queueConnectionFactory;
      }

      public void setQueueConnectionFactory(QueueConnectionFactory queueConnectionFactory) {
         this.queueConnectionFactory = queueConnectionFactory;
      }

      public Queue getQueue() {
         return this.queue;
      }

      public void setQueue(Queue queue) {
         this.queue = queue;
      }

      public QueueConnection getQueueConnection() {
         return this.queueConnection;
      }

      public void setQueueConnection(QueueConnection queueConnection) {
         this.queueConnection = queueConnection;
      }

      public QueueSession getQueueSession() {
         return this.queueSession;
      }

      public void setQueueSession(QueueSession queueSession) {
         this.queueSession = queueSession;
      }

      public QueueSender getQueueSender() {
         return this.queueSender;
      }

      public void setQueueSender(QueueSender queueSender) {
         this.queueSender = queueSender;
      }

      
      /**
       * Returns the exception last recorded by init(); init() only overwrites it and never clears
       * it, so a successful later attempt leaves an earlier failure here.
       */
      public Exception getQueueSenderNullException() {
         return this.queueSenderNullException;
      }

      public void setQueueSenderNullException(Exception queueSenderNullException) {
         this.queueSenderNullException = queueSenderNullException;
      }

   }
   

}
