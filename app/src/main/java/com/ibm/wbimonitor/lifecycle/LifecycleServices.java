package com.ibm.wbimonitor.lifecycle;
import com.ibm.wbimonitor.lifecycle.mbeans.LifecycleServicesMBeanImpl;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelExistsException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleStepExistsException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleStepNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionExistsException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.wbimonitor.repository.importer.RepositoryManager;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.RuntimeCollaborator;
import com.ibm.websphere.management.UserMBeanCollaborator;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;
import javax.naming.NamingException;
import javax.sql.DataSource;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleModelBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleVersionBean;
import com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleAlphabloxConfigBean;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleCEIConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleIntegrationBean;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionIntegrationException;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.datamart.LifecycleDatamartManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.datamart.LifecycleDatamartManagerFactory;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.state.LifecycleStateManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.state.LifecycleStateManagerFactory;
import com.ibm.wbimonitor.repository.RepositoryAccess;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.ws.security.core.ContextManagerFactory;
import java.security.PrivilegedExceptionAction;
import java.sql.Timestamp;
import javax.naming.InitialContext;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleStepBean;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.LifecycleDataAccessManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManagerFactory;
import com.ibm.wbimonitor.observationmgr.spi.MMManagementException;
import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminClientFactory;

//-----------------------------------------------------------------------------
// Class to implement lifecycle services.
// Provides the interface with the lifecycle functions offered by WBM.
//
// The lifecycle operations are synchronized on the instance, so only one lifecycle
// operation runs at a time per instance, and the repository manager's transaction
// is never shared between two calls. Argument, lookup, repository-access and
// database errors are logged, recorded with FFDC and reported through the returned
// bean (or a null config for readAlphabloxConfig) instead of being thrown.
//-----------------------------------------------------------------------------
public class LifecycleServices
{
   public static final String COPYRIGHT =
   "(C) Copyright Example Vendor 2006.";

   //--------------------------------------------------------------------------
   // Context values.
   //--------------------------------------------------------------------------
                                                  // Class name for logging.
   private final static String className =
      LifecycleServices.class.getName();
                                                  // Logger.
   private final static Logger log =
      Logger.getLogger( className, "com.ibm.wbimonitor.lifecycle.i18n.messages" );

   //--------------------------------------------------------------------------
   // Reference service.
   //--------------------------------------------------------------------------
                                                  // Reference for static method.
   private     static   LifecycleServices  ls              = null;

   //--------------------------------------------------------------------------
   // Instance values.
   //--------------------------------------------------------------------------
                                                  // MBean ObjectName.
   private     ObjectName                  on              = null;
                                                  // DataSource for monitor.
   private     DataSource                  ds              = null;

   //--------------------------------------------------------------------------
   // Construct a LifecycleServices
   //--------------------------------------------------------------------------
   //--------------------------------------------------------------------------
   // Constructs an instance.
   //
   // input parameters:
   //    ds - The DataSource for the monitor.
   //--------------------------------------------------------------------------
   public LifecycleServices( DataSource ds )
   {
      // Instances made through this constructor are not the one held in ls. Only
      // createLifecycleServices() sets that reference.
      this.ds                = ds;
   }

   //--------------------------------------------------------------------------
   // Construct a LifecycleServices
   //--------------------------------------------------------------------------
   //--------------------------------------------------------------------------
   // Constructs an instance without a DataSource.
   //
   // input parameters:
   //    (none).
   //--------------------------------------------------------------------------
   private LifecycleServices()
   {
   }

   //--------------------------------------------------------------------------
   // Create an instance and return an indication of the failure of
   // the creation as its result.
   //
   // The reference will keep the new instance if false is returned.
   // If an instance already exists, nothing is done and false is returned.
   //
   // input parameters:
   //    (none).
   //
   // output parameters:
   //    (none).
   //
   // return value:
   //    A boolean indicating if the creation failed (true) or not
   //    (false).
   //--------------------------------------------------------------------------
   public static boolean createLifecycleServices()
   {
      if ( log.isLoggable( Level.FINER ) )
      {
         log.entering( className, "createLifecycleServices()" );
      }

      boolean b = false;                           // Return value.
      // Only the first call while no instance exists does any work. Later calls return false, the
      // same as a successful creation.
      if ( ls == null )                            // Null reference?
      {
         // The shared instance is built with the no-argument constructor, so its ds stays null.
         ls   = new LifecycleServices();
         if ( ls != null )                         // Instance?
         {
            // create() returns true on failure. Clearing the reference then keeps
            // getLifecycleServices() returning null and lets a later call try again.
            b    = ls.create();                    // Create the instance.
            if ( b )                               // Creation failed?
            {
               ls   = null;
            }
         }
      }

      if ( log.isLoggable( Level.FINER ) )
      {
         // The logged value is true on failure.
         log.exiting( className, "createLifecycleServices()", new Boolean( b ) );
      }


      return b;
   }

   //--------------------------------------------------------------------------
   // Returns the reference to the LifecycleServices instance.
   //
   // input parameters:
   //    (none).
   //
   // output parameters:
   //    (none).
   //
   // return value:
   //    The reference to the LifecycleServices instance, or null if the
   //    instance has not yet been created or has been deleted.
   //--------------------------------------------------------------------------
   public static LifecycleServices getLifecycleServices()
   {
      if ( log.isLoggable( Level.FINER ) )
      {
         log.logp( Level.FINER, className, "getLifecycleServices()",
                   "Reference is " +
                   ( ls == null ? "null." : "not null." ) );
      }

      // This returns null before creation, after a failed creation, and after
      // deleteLifecycleServices().
      return ls;
   }

   //--------------------------------------------------------------------------
   // Delete an instance.
   //
   // The reference will be set to null on return.
   //
   // input parameters:
   //    (none).
   //
   // output parameters:
   //    (none).
   //
   // return value:
   //    (none).
   //--------------------------------------------------------------------------
   public static void deleteLifecycleServices()
   {
      if ( log.isLoggable( Level.FINER ) )
      {
         log.entering( className, "deleteLifecycleServices()" );
      }

      if ( ls != null )                            // Instance?
      {
         // The instance's MBean, notifier, listener and queues are torn down before the reference
         // is dropped.
         ls.delete();                              // Delete the instance.
         ls   = null;
      }

      if ( log.isLoggable( Level.FINER ) )
      {
         // By this point ls is always null, whether or not an instance existed.
         log.exiting( className, "deleteLifecycleServices()" );
      }
   }

   //--------------------------------------------------------------------------
   // Create the instance once the constructor has been called.
   //
   // The constructor assigns values and this method constructs the data
   // necessary for the instance to function once the constructor has been
   // called.
   //
   // The lifecycle queues and then the lifecycle listener are created.
   //
   // If either of them cannot be created, then all lifecycle objects are
   // deleted and true is returned.
   //
   // Otherwise the MBean is activated, the notifier is created and the
   // scan tasks are started.
   //
   // input parameters:
   //
   //   (none).
   //
   // output parameters:
   //
   //   (none).
   //
   // return value:
   //
   //   A boolean indicating if processing could continue (false) or not
   //   (true).
   //--------------------------------------------------------------------------
   private boolean create()
   {
      if ( log.isLoggable( Level.FINER ) )
      {
         log.entering( className, "create()" );
      }

      // false means success here, matching the inverted result of createLifecycleServices().
      boolean b = false;                           // Return value.
                                                   // Info enabled?
      if ( log.isLoggable( Level.INFO ) )
      {
                                                   // Log values used.
         log.logp( Level.INFO, className, "create()",
                   LifecycleMessages.getMessage( "LC0144",
                   new String[]{ "mon.install.root", LifecycleUtilities.getMonitorRoot() } ) );
         log.logp( Level.INFO, className, "create()",
                   LifecycleMessages.getMessage( "LC0144",
                   new String[]{ "com.ibm.wbimonitor.lifecycle.UTE",
                   LifecycleUtilities.isMonitorUTE() ? "true" : "false" } ) );
         log.logp( Level.INFO, className, "create()",
                   LifecycleMessages.getMessage( "LC0144",
                   new String[]{ "com.ibm.wbimonitor.CEIServerRebootRequired",
                   LifecycleUtilities.isCEIServerRebootRequired() ? "true" : "false" } ) );
         log.logp( Level.INFO, className, "create()",
                   LifecycleMessages.getMessage( "LC0144",
                   new String[]{ "com.ibm.wbimonitor.CEIApplicationName",
                   LifecycleUtilities.getCEIApplicationName() } ) );
      }

      // The || short-circuits, so the listener is never created when the queues fail. A true
      // result from either create() means failure.
      if ( LifecycleQueues.create() ||             // Create lifecycle queues
           LifecycleListener.create() )            // then lifecycle listener.
      {
         // true tells createLifecycleServices() to discard the instance.
         b    = true;                              // Failed at this point.
         // At this point on is still null, so delete() skips the notifier and MBean and removes
         // only the listener and the queues. Both are removed even if the listener was never
         // created.
         delete();                                 // Remove all lifecycle objects.
      } // if ( LifecycleQueues.create() ||        // Could not create lifecycle queues
        //      LifecycleListener.create() )        // or lifecycle listener?
      else                                         // Could create queues and listener?
      {
         // Create the MBean.
         UserMBeanCollaborator umc =             // MBean collaborator.
            new UserMBeanCollaborator( new LifecycleServicesMBeanImpl() );
                                                  // Activate the MBean.
         on = activateMBean( "LifecycleServices", umc, "LifecycleServices",
               "com/ibm/wbimonitor/lifecycle/mbeans/LifecycleServicesMBean.xml" );

         // Create the LifecycleNotifier.
         LifecycleNotifier.create( umc );

         // Start monitoring StopRequest Table
         LifecycleStopRequestScanTask.startStopRequestScanTask();

         // Start monitoring IntegrationRestart Table
         LifecycleIntegrationRestartScanTask.startIntegrationRestartScanTask();
      } // else                                 // Could create queues and listener?

      if ( log.isLoggable( Level.FINER ) )
      {
         // true here means every lifecycle object has already been removed.
         log.exiting( className, "create()", new Boolean( b ) );
      }

      return b;
   }

   //--------------------------------------------------------------------------
   // Activate an MBean.
   //
   // input parameters:
   //
   //   mbeanName - The type of the MBean.
   //   rc - The reference to the MBean (collaborator).
   //   mbeanId - The identifier of the MBean.
   //   descriptor - The path of the MBean descriptor.
   //
   // output parameters:
   //
   //   (none).
   //
   // return value:
   //
   //   The ObjectName of the MBean, or null if activation failed.
   //--------------------------------------------------------------------------
   private ObjectName activateMBean( String mbeanName, RuntimeCollaborator rc,
                                     String mbeanId, String descriptor )
   {
      // A null result signals failure to the caller.
      ObjectName on = null;
      try
      {
         // Any exception from activation ends in a null ObjectName. create() goes on to create the
         // notifier even then.
         on = AdminServiceFactory.getMBeanFactory().activateMBean(mbeanName, rc, mbeanId, descriptor);
      } // try
      catch ( Exception e )                   // Activation failed?
      {
         // Each FFDC probe id in this class is distinct, and the ids run in sequence across the
         // catch blocks. A new catch block needs an unused id.
         FFDCFilter.processException( e, className, "100", this );
         if ( log.isLoggable( Level.SEVERE ) )
         {
                                                  // Log an error message.
            log.logp( Level.SEVERE, className,
                      "activateMBean( String, RuntimeCollaborator, String, String )",
                      "LC0103", mbeanName );
         }
         if ( log.isLoggable( Level.FINE ) )
         {
            log.logp( Level.FINE, className,
                      "activateMBean( String, RuntimeCollaborator, String, String )",
                      "", e );
         }
      } // catch ( Exception e )                  // Activation failed?

      // A null result leaves on null in create().
      return on;
   }

   //--------------------------------------------------------------------------
   // Delete the instance once the instance is no longer needed.
   //
   // The data for the instance is removed, and the instance should not be
   // used as a result of this method having been called.
   //
   // The notifier is deleted and the MBean is deactivated.
   //
   // The lifecycle listener and the lifecycle queues are removed.
   //
   // input parameters:
   //
   //   (none).
   //
   // output parameters:
   //
   //   (none).
   //
   // return value:
   //
   //   (none).
   //--------------------------------------------------------------------------
   private void delete()
   {
      if ( log.isLoggable( Level.FINER ) )
      {
         log.entering( className, "delete()" );
      }

      // The notifier's deletion is tied to on being non-null. The notifier and the MBean are torn
      // down before the listener and the queues, which is the reverse of the order create() builds
      // them.
      if ( on != null )                          // MBean active?
      {
         // Delete the LifecycleNotifier.
         LifecycleNotifier.delete();

         // on is cleared after deactivation even if deactivation failed, so a second delete() does
         // not retry it.
         deactivateMBean( on );                    // Deactivate the MBean.
         on   = null;
      }

      // The listener is removed before the queues, which is the reverse of the order create()
      // builds them.
      LifecycleListener.delete();                  // Delete the lifecycle messaging listener.
      LifecycleQueues.delete();                    // Remove lifecycle queues.

      if ( log.isLoggable( Level.FINER ) )
      {
         log.exiting( className, "delete()" );
      }
   }

   //--------------------------------------------------------------------------
   // Deactivate an MBean.
   //
   // input parameters:
   //
   //   on - ObjectName of the MBean to be deactivated.
   //
   // output parameters:
   //
   //   (none).
   //
   // return value:
   //
   //   (none).
   //--------------------------------------------------------------------------
   private void deactivateMBean( ObjectName on )
   {
      try
      {
         // The caller passes only a non-null on. That matters because the catch block below reads
         // its "type" key.
         AdminServiceFactory.getMBeanFactory().deactivateMBean( on );
      } // try
      catch ( Exception e )                  // Deactivation failed?
      {
         // The probe id "101" is unique within the class.
         FFDCFilter.processException( e, className, "101", this );
         if ( log.isLoggable( Level.SEVERE ) )
         {
                                                  // Log an error message.
            log.logp( Level.SEVERE, className,
                      "deactivateMBean( ObjectName )",
                      "LC0104", on.getKeyProperty( "type" ) );
         }
         if ( log.isLoggable( Level.FINE ) )
         {
            log.logp( Level.FINE, className,
                      "deactivateMBean( ObjectName )",
                      "", e );
         }
      } // catch ( Exception e )                  // Deactivation failed?
   }

   //--------------------------------------------------------------------------
   // Register a monitor model.
   //
   // input parameters:
   //
   //   modelID - The identity of the model.
   //   versionDate - The version date.
   //   model - The bytes of the monitor model file (m).
   //   application - The name of the asset's application.
   //   modbr - The bytes of the MODBR archive file (b).
   //   user - The value identifying the user as a part of signaling success
   //          or failure of a step.
   //
   // If the value of versionDate is zero ( 0 ), then the
   // current time is used as the version timestamp.
   //
   // output parameters:
   //
   //   (none).
   //
   // return value:
   //
   //   A LifecycleResultsBean.
   //--------------------------------------------------------------------------
   public synchronized LifecycleResultsBean register
   ( String modelID, long versionDate, byte[] model, String application,
     byte[] modbr, String user )
   {
      // register and unregister are synchronized on the instance, so their repository updates
      // never interleave on the same LifecycleServices.
      if ( log.isLoggable( Level.FINER ) )
      {
         log.entering( className, "register( String, long, byte[], String, byte[], String )",
                       new Object[]{ modelID, new Long( versionDate ), model, application,
                                     modbr, user } );
      }

      LifecycleResultsBean lrb   = null;           // Return value.
      LifecycleRepositoryManager lrm
                              = null;              // Repository manager.
      boolean trans           = false;             // Transaction active.

      try
      {
         if ( ( modelID == null ) ||               // modelID null?
              modelID.equals( "" ) )               // or empty?
         {
            // The message distinguishes null from empty by printing either null or a pair of
            // quotes.
            throw new IllegalArgumentException
               ( "modelID=" + ( modelID == null ? "null" : "\"\"" ) );
         }

         // Negative dates are rejected. Zero is allowed and means the current time.
         if ( versionDate < 0 )                    // versionDate invalid?
         {
            throw new IllegalArgumentException( "versionDate=" + versionDate );
         }

         // Only null is rejected, so an empty model array is accepted.
         if ( model == null )                      // model null?
         {
            throw new IllegalArgumentException( "model=null" );
         }

         if ( ( application == null ) ||           // application null?
              application.equals( "" ) )           // or empty?
         {
            // Null and empty application names are rejected alike.
            throw new IllegalArgumentException
               ( "application=" + ( application == null ? "null" : "\"\"" ) );
         }

         // Get repository manager.
         lrm = getRepositoryManager();

         // The model must exist before any of its versions can be checked or added.
         if ( !isRegistered( modelID, lrm ) )      // Model not registered?
         {
            // The transaction opened here covers both the new model row and the later version
            // insert. Nothing is committed until the first commit below. If the version is then
            // refused, the model insert is still uncommitted, and trans stays true for
            // disconnect().
            lrm.setAutoCommit( false );            // Use transaction.
            trans = true;                          // Transaction is active.
            register( modelID, lrm );              // Try to register model.
         } // if ( !isRegistered( modelID, lrm ) ) // Model not registered?

         String err = null;                        // Error string.

         if ( versionDate == 0 )                   // versionTime current time?
         {
            // Zero is replaced here, after any model-level registration and before the version
            // checks, so the stored version is in seconds. For example, 1700000000123 ms becomes
            // 1700000000. Two zero-dated calls within the same second get the same date, and the
            // second is refused with isRegistered=true.
            versionDate =                          // Set to current time.
               System.currentTimeMillis() / 1000;  // in units of seconds.
         } // if ( versionDate == 0 )              // versionTime current time?

         // The checks run in order and only the first failure is recorded. A version date that
         // fails validation is reported as such even when the same date is also already
         // registered.
         if ( !isVersionDateValid( modelID, versionDate, lrm ) ) // Version date not timestamp?
         {
            err = "isVersionDateValid=false";      // Error string.
         } // if ( !isVersionDateValid( modelID, versionDate, lrm ) ) // Version date not timestamp?

         else if ( isRegistered( modelID, versionDate, lrm ) ) // Version already registered?
         {
            err = "isRegistered=true";             // Error string.
         } // else if ( isRegistered( modelID, versionDate, lrm ) ) // Version already registered?

         // If err is set, nothing is inserted for the version. A model registered above is still
         // left to disconnect() with trans true.
         if ( err == null )                        // Can be registered?
         {
            lrm.setAutoCommit( false );            // Use transaction.
            trans = true;                          // Transaction is active.

            // modbr is not checked, so null is passed through as it arrived.
            register( modelID, versionDate, model, application, modbr, lrm );

            // The first commit makes the model and version durable before the step update. A
            // failure in updateStepSucceeded therefore leaves the version registered while trans
            // is still true.
            lrm.commit();                          // Commit updates.

            // Update step.
            LifecycleHelper.updateStepSucceeded( modelID, versionDate, "register",
                                                 user, lrm );

            lrm.commit();                          // Commit updates.

            // trans becomes false only after both commits. Any exception thrown before this point
            // reaches disconnect() with trans true.
            trans = false;                         // Transaction ended.

                                                   // Log a message.
            lrb = LifecycleHelper.logStepCompleted
               ( log, className, "register( String, long, byte[], String, byte[], String )", null,
                 modelID, versionDate, "register", user );
         } // if ( err == null )                   // Can be registered?

         else                                      // Cannot be registered?
         {
                                                   // Log a message.
            lrb = LifecycleHelper.logStepNotAllowed
               ( log, className, "register( String, long, byte[], String, byte[], String )",
                 lrb, modelID, versionDate, "register", user, err );
         } // else                                  // Cannot be registered?
      } // try
      catch ( IllegalArgumentException iae )        // Illegal argument?
      {
         // The probe ids 102 to 111 identify each catch in this method for FFDC.
         FFDCFilter.processException( iae, className, "102", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logIllegalArgumentException
            ( log, className, "register( String, long, byte[], String, byte[], String )",
              iae );
      } // catch ( IllegalArgumentException iae )  // Illegal argument?
      catch ( IOException ioe )                    // Failed to make byte array?
      {
         // An IOException is reported to the caller as an illegal argument, carrying the exception
         // text.
         FFDCFilter.processException( ioe, className, "103", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logIllegalArgumentException
            ( log, className, "register( String, long, byte[], String, byte[], String )",
              new IllegalArgumentException( ioe.toString() ) );
      } // catch ( IOException ioe )               // Failed to make byte array?
      catch ( LifecycleStepExistsException lsee )  // Step already exists?
      {
         FFDCFilter.processException( lsee, className, "104", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logStepExistsException
            ( log, className, "register( String, long, byte[], String, byte[], String )", lsee );
      } // catch ( LifecycleStepExistsException lsee ) // Step already exists?
      catch ( LifecycleVersionExistsException lvee ) // Version already exists?
      {
         FFDCFilter.processException( lvee, className, "105", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logVersionExistsException
            ( log, className, "register( String, long, byte[], String, byte[], String )",
              lvee );
      } // catch ( LifecycleVersionExistsException lvee ) // Version already exists?
      catch ( LifecycleModelExistsException lmee ) // Model already exists?
      {
         FFDCFilter.processException( lmee, className, "106", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logModelExistsException
            ( log, className, "register( String, long, byte[], String, byte[], String )",
              lmee );
      } // catch ( LifecycleModelExistsException lmee ) // Model already exists?
      catch ( LifecycleModelNotFoundException lmnfe ) // Model not found?
      {
         FFDCFilter.processException( lmnfe, className, "107", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logModelNotFoundException
            ( log, className, "register( String, long, byte[], String, byte[], String )",
              lmnfe );
      } // catch ( LifecycleModelNotFoundException lmnfe ) // Model not found?
      catch ( LifecycleVersionNotFoundException lvnfe ) // Version not found?
      {
         FFDCFilter.processException( lvnfe, className, "108", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logVersionNotFoundException
            ( log, className, "register( String, long, byte[], String, byte[], String )",
              lvnfe );
      } // catch ( LifecycleVersionNotFoundException lvnfe ) // Version not found?
      catch ( LifecycleStepNotFoundException lsnfe ) // Step not found?
      {
         FFDCFilter.processException( lsnfe, className, "109", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logStepNotFoundException
            ( log, className, "register( String, long, byte[], String, byte[], String )",
              lsnfe );
      } // catch ( LifecycleStepNotFoundException lsnfe ) // Step not found?
      catch ( NamingException nde )                // Naming error?
      {
         FFDCFilter.processException( nde, className, "110", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logNoAccessException
            ( log, className, "register( String, long, byte[], String, byte[], String )", nde );
      } // catch ( NamingException nde )           // Naming error?
      catch ( SQLException sqle )                  // SQL error?
      {
         FFDCFilter.processException( sqle, className, "111", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logNoAccessException
            ( log, className, "register( String, long, byte[], String, byte[], String )", sqle );
      } // catch ( SQLException sqle )             // SQL error?

      // This runs on every path, including failed validation. In that case lrm is still null
      // because validation throws before the repository manager is fetched.
      disconnect( "register( String, long, byte[], String, byte[], String )",
                  trans, lrb, lrm );
      lrm  = null;

      // Signal version notification.
      LifecycleNotifier.sendVersionNotification( modelID, versionDate, lrb,
                                                 "mon.register" );

      if ( log.isLoggable( Level.FINER ) )
      {
         log.exiting( className, "register( String, long, byte[], String, byte[], String )",
                      lrb );
      }

      return lrb;
   }

   //--------------------------------------------------------------------------
   // Register a monitor model from files.
   //
   // input parameters:
   //
   //   modelID - The identity of the model.
   //   versionDate - The version date.
   //   modelFilename - The path of the monitor model file (m).
   //   application - The name of the asset's application.
   //   modbrFilename - The path of the MODBR archive file (b), or null or
   //                   empty if there is none.
   //   user - The value identifying the user as a part of signaling success
   //          or failure of a step.
   //
   // If the value of versionDate is zero ( 0 ), then the
   // current time is used as the version timestamp.
   //
   // output parameters:
   //
   //   (none).
   //
   // return value:
   //
   //   A LifecycleResultsBean.
   //--------------------------------------------------------------------------
   public synchronized LifecycleResultsBean register
   ( String modelID, long versionDate, String modelFilename, String application,
     String modbrFilename, String user )
   {
      if ( log.isLoggable( Level.FINER ) )
      {
         log.entering( className, "register( String, long, String, String, String, String )",
                       new Object[]{ modelID, new Long( versionDate ), modelFilename, application,
                                     modbrFilename, user } );
      }

      LifecycleResultsBean lrb   = null;           // Return value.
      LifecycleRepositoryManager lrm
                              = null;              // Repository manager.
      boolean trans           = false;             // Transaction active.

      try
      {
         if ( ( modelID == null ) ||               // modelID null?
              modelID.equals( "" ) )               // or empty?
         {
            throw new IllegalArgumentException
               ( "modelID=" + ( modelID == null ? "null" : "\"\"" ) );
         }

         if ( versionDate < 0 )                    // versionDate invalid?
         {
            throw new IllegalArgumentException( "versionDate=" + versionDate );
         }

         if ( ( modelFilename == null ) ||         // modelFilename null?
              modelFilename.equals( "" ) )         // or empty?
         {
            // Null and empty model file names are rejected before any file is opened.
            throw new IllegalArgumentException
               ( "modelFilename=" + ( modelFilename == null ? "null" : "\"\"" ) );
         }

         // A missing or unreadable file throws FileNotFoundException, which is an IOException and
         // is reported as an illegal argument.
         File mF = new File( modelFilename );      // Model file object.
         FileChannel mFC =                         // Model file input channel.
            new RandomAccessFile( mF, "r" ).getChannel();
         byte[] model;                             // Model byte array.
         try
         {
         // The whole file is mapped at once. FileChannel.map rejects sizes above Integer.MAX_VALUE
         // (2147483647 bytes) with IllegalArgumentException, so a larger file is reported as an
         // illegal argument.
         ByteBuffer mBB =                          // Model byte buffer.
            mFC.map( FileChannel.MapMode.READ_ONLY, 0, mFC.size() );
         // The capacity equals the file size, so a zero-length file gives an empty array, which
         // passes the later checks.
         model = new byte[ mBB.capacity() ];       // Model byte array.
         mBB.get( model, 0, model.length );
         }
         finally
         {
            mFC.close();                           // Close channel and file.
         }

         // The application is checked only after the model file has been read, so a bad model file
         // is reported first.
         if ( ( application == null ) ||           // application null?
              application.equals( "" ) )           // or empty?
         {
            throw new IllegalArgumentException
               ( "application=" + ( application == null ? "null" : "\"\"" ) );
         }

         byte[] modbr = null;                      // MODBR byte array.
         // The MODBR file is optional. A null or empty name leaves modbr null.
         if ( ( modbrFilename != null ) &&         // modbrFilename not null
              !modbrFilename.equals( "" ) )        // and not empty?
         {
            // The MODBR file is read into memory the same way as the model file, and it is subject
            // to the same size limit.
            File bF = new File( modbrFilename );   // MODBR file object.
            FileChannel bFC =                      // MODBR file input channel.
               new RandomAccessFile( bF, "r" ).getChannel();
            try
            {
               ByteBuffer bBB =                    // MODBR byte buffer.
                  bFC.map( FileChannel.MapMode.READ_ONLY, 0, bFC.size() );
               modbr = new byte[ bBB.capacity() ]; // MODBR byte array.
               bBB.get( modbr, 0, modbr.length );
            }
            finally
            {
               bFC.close();                        // Close channel and file.
            }
         } // if ( ( modbrFilename != null ) &&    // modbrFilename not null
           //      !modbrFilename.equals( "" ) )   // and not empty?

         // Get repository manager.
         lrm = getRepositoryManager();

         // From here on the steps match the byte-array register(), including the transaction that
         // spans the model and version inserts.
         if ( !isRegistered( modelID, lrm ) )      // Model not registered?
         {
            lrm.setAutoCommit( false );            // Use transaction.
            trans = true;                          // Transaction is active.
            register( modelID, lrm );              // Try to register model.
         } // if ( !isRegistered( modelID, lrm ) ) // Model not registered?

         String err = null;                        // Error string.

         if ( versionDate == 0 )                   // versionTime current time?
         {
            // Zero becomes the current time in seconds, for example 1700000000123 ms becomes
            // 1700000000.
            versionDate =                          // Set to current time.
               System.currentTimeMillis() / 1000;  // in units of seconds.
         } // if ( versionDate == 0 )              // versionTime current time?

         // Only the first failing check sets err.
         if ( !isVersionDateValid( modelID, versionDate, lrm ) ) // Version date not timestamp?
         {
            err = "isVersionDateValid=false";      // Error string.
         } // if ( !isVersionDateValid( modelID, versionDate, lrm ) ) // Version date not timestamp?

         else if ( isRegistered( modelID, versionDate, lrm ) ) // Version already registered?
         {
            err = "isRegistered=true";             // Error string.
         } // else if ( isRegistered( modelID, versionDate, lrm ) ) // Version already registered?

         if ( err == null )                        // Can be registered?
         {
            lrm.setAutoCommit( false );            // Use transaction.
            trans = true;                          // Transaction is active.

            register( modelID, versionDate, model, application, modbr, lrm );

            // The model and version are committed before the step update.
            lrm.commit();                          // Commit updates.

            // Update step.
            LifecycleHelper.updateStepSucceeded( modelID, versionDate, "register",
                                                 user, lrm );

            lrm.commit();                          // Commit updates.

            // This is reached only after both commits. Otherwise disconnect() sees an open
            // transaction.
            trans = false;                         // Transaction ended.

                                                   // Log a message.
            lrb = LifecycleHelper.logStepCompleted
               ( log, className, "register( String, long, String, String, String, String )", null,
                 modelID, versionDate, "register", user );
         } // if ( err == null )                   // Can be registered?

         else                                      // Cannot be registered?
         {
                                                   // Log a message.
            lrb = LifecycleHelper.logStepNotAllowed
               ( log, className, "register( String, long, String, String, String, String )", lrb,
                 modelID, versionDate, "register", user, err );
         } // else                                  // Cannot be registered?
      } // try
      catch ( IllegalArgumentException iae )        // Illegal argument?
      {
         FFDCFilter.processException( iae, className, "112", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logIllegalArgumentException
            ( log, className, "register( String, long, String, String, String, String )",
              iae );
      } // catch ( IllegalArgumentException iae )  // Illegal argument?
      catch ( IOException ioe )                    // Failed to make byte array?
      {
         // File read failures land here and are reported as illegal arguments.
         FFDCFilter.processException( ioe, className, "113", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logIllegalArgumentException
            ( log, className, "register( String, long, String, String, String, String )",
              new IllegalArgumentException( ioe.toString() ) );
      } // catch ( IOException ioe )               // Failed to make byte array?
      catch ( LifecycleStepExistsException lsee )  // Step already exists?
      {
         FFDCFilter.processException( lsee, className, "114", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logStepExistsException
            ( log, className, "register( String, long, String, String, String, String )", lsee );
      } // catch ( LifecycleStepExistsException lsee ) // Step already exists?
      catch ( LifecycleVersionExistsException lvee ) // Version already exists?
      {
         FFDCFilter.processException( lvee, className, "115", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logVersionExistsException
            ( log, className, "register( String, long, String, String, String, String )",
              lvee );
      } // catch ( LifecycleVersionExistsException lvee ) // Version already exists?
      catch ( LifecycleModelExistsException lmee ) // Model already exists?
      {
         FFDCFilter.processException( lmee, className, "116", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logModelExistsException
            ( log, className, "register( String, long, String, String, String, String )",
              lmee );
      } // catch ( LifecycleModelExistsException lmee ) // Model already exists?
      catch ( LifecycleModelNotFoundException lmnfe ) // Model not found?
      {
         FFDCFilter.processException( lmnfe, className, "117", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logModelNotFoundException
            ( log, className, "register( String, long, String, String, String, String )",
              lmnfe );
      } // catch ( LifecycleModelNotFoundException lmnfe ) // Model not found?
      catch ( LifecycleVersionNotFoundException lvnfe ) // Version not found?
      {
         FFDCFilter.processException( lvnfe, className, "118", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logVersionNotFoundException
            ( log, className, "register( String, long, String, String, String, String )",
              lvnfe );
      } // catch ( LifecycleVersionNotFoundException lvnfe ) // Version not found?
      catch ( LifecycleStepNotFoundException lsnfe ) // Step not found?
      {
         FFDCFilter.processException( lsnfe, className, "119", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logStepNotFoundException
            ( log, className, "register( String, long, String, String, String, String )",
              lsnfe );
      } // catch ( LifecycleStepNotFoundException lsnfe ) // Step not found?
      catch ( NamingException nde )                // Naming error?
      {
         FFDCFilter.processException( nde, className, "120", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logNoAccessException
            ( log, className, "register( String, long, String, String, String, String )", nde );
      } // catch ( NamingException nde )           // Naming error?
      catch ( SQLException sqle )                  // SQL error?
      {
         FFDCFilter.processException( sqle, className, "121", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logNoAccessException
            ( log, className, "register( String, long, String, String, String, String )", sqle );
      } // catch ( SQLException sqle )             // SQL error?

      // lrm is null here if validation or file reading failed before the repository manager was
      // fetched.
      disconnect( "register( String, long, String, String, String, String )", trans, lrb, lrm );
      lrm  = null;

      // Signal version notification.
      LifecycleNotifier.sendVersionNotification( modelID, versionDate, lrb,
                                                 "mon.register" );

      if ( log.isLoggable( Level.FINER ) )
      {
         log.exiting( className, "register( String, long, String, String, String, String )",
                      lrb );
      }

      return lrb;
   }

   //--------------------------------------------------------------------------
   // Unregister a monitor model version.
   //
   // If no versions of the model remain, then the model is removed too.
   //
   // input parameters:
   //
   //   modelID - The identity of the model.
   //   versionDate - The version date.
   //   user - The value identifying the user as a part of signaling success
   //          or failure of a step.
   //
   // output parameters:
   //
   //   (none).
   //
   // return value:
   //
   //   A LifecycleResultsBean.
   //--------------------------------------------------------------------------
   public synchronized LifecycleResultsBean unregister
   ( String modelID, long versionDate, String user )
   {
      if ( log.isLoggable( Level.FINER ) )
      {
         log.entering( className, "unregister( String, long, String )",
                       new Object[]{ modelID, new Long( versionDate ), user } );
      }

      LifecycleResultsBean lrb   = null;           // Return value.
      LifecycleRepositoryManager lrm
                              = null;              // Repository manager.
      boolean trans           = false;             // Transaction active.

      try
      {
         // modelID must be non-null and non-empty, as in register.
         if ( ( modelID == null ) ||               // modelID null?
              modelID.equals( "" ) )               // or empty?
         {
            throw new IllegalArgumentException
               ( "modelID=" + ( modelID == null ? "null" : "\"\"" ) );
         }

         // Unlike register, zero is not replaced here, so it must match a stored version date
         // exactly.
         if ( versionDate < 0 )                    // versionDate invalid?
         {
            throw new IllegalArgumentException( "versionDate=" + versionDate );
         }

         lrm = getRepositoryManager();             // Get repository manager.

         // Only a registered version can be unregistered. The exception thrown here is turned into
         // the results bean by its catch below, and it is not passed to the caller.
         if ( !isRegistered( modelID, versionDate, lrm ) ) // Version not found?
         {
            // The exception carries the model ID and the date as given, and the catch below turns
            // it into the result.
            throw new LifecycleVersionNotFoundException( modelID, versionDate );
         } // if ( !isRegistered( modelID, versionDate, lrm ) ) // Version not found?

         // The schema and install checks are tested in order, and only the first blocking reason
         // is recorded.
         String err = null;                        // Error string.

         // In UTE mode the datamart check is skipped entirely. Only the state schema and installed
         // checks can then block unregistering.
         if ( !LifecycleUtilities.isMonitorUTE() && // Production Monitor?
              isDatamartSchemaCreated( modelID, versionDate ) ) // Datamart exists?
         {
            // A created datamart blocks unregistering only outside UTE mode.
            err = "isDatamartSchemaCreated=true";  // Error string.
         } // if ( !LifecycleUtilities.isMonitorUTE() && // Production Monitor?
           //      isDatamartSchemaCreated( modelID, versionDate ) ) // Datamart exists?

         else if ( isStateSchemaCreated( modelID, versionDate ) ) // State exists?
         {
            err = "isStateSchemaCreated=true";     // Error string.
         } // else if ( isStateSchemaCreated( modelID, versionDate ) ) // State exists?

         else if ( isInstalled( modelID, versionDate, lrm ) ) // Monitor active?
         {
            // An installed version cannot be unregistered until it is uninstalled.
            err = "isInstalled=true";              // Error string.
         } // else if ( isInstalled( modelID, versionDate, lrm ) ) // Monitor active?

         if ( err == null )                        // Can be unregistered?
         {
            // The transaction spans the step update and the removals, and it is committed in two
            // stages.
            lrm.setAutoCommit( false );            // Use transaction.
            trans = true;                          // Transaction is active.

            // The step is marked failed and committed before anything is removed. If the removal
            // below throws, that failed-step record is already durable.
            LifecycleHelper.updateStepFailed( modelID, versionDate, "unregister",
                                              user, lrm );
            lrm.commit();                          // Commit updates.

            // Removing the last version does not on its own remove the model. That happens below.
            lrm.removeVersion( modelID, versionDate ); // Remove the version.
            // A null array and an empty array both mean no versions remain. Either one causes the
            // whole model to be removed.
            long[] vs = lrm.getVersionDates( modelID ); // Get versions.
            if ( ( vs == null ) ||                 // No versions?
                 ( vs.length == 0 ) )              // or empty list?
            {
               // MODBR content is purged before the model row is removed and before the final
               // commit.
               RepositoryManager.purgeModel( modelID ); // Delete MODBR content.
               lrm.removeModel( modelID );         // Remove the model.
            } // if ( ( vs == null ) ||            // No versions?
              //      ( vs.length == 0 ) )         // or empty list?

            lrm.commit();                          // Commit updates.

            // trans is cleared only after the final commit.
            trans = false;                         // Transaction ended.

                                                   // Log a message.
            lrb = LifecycleHelper.logStepCompleted
               ( log, className, "unregister( String, long, String )", null, modelID,
                 versionDate, "unregister", user );
         } // if ( err == null )                   // Can be unregistered?

         else                                      // Cannot be unregistered?
         {
                                                   // Log a message.
            lrb = LifecycleHelper.logStepNotAllowed
               ( log, className, "unregister( String, long, String )", null, modelID,
                 versionDate, "unregister", user, err );
         } // else                                  // Cannot be unregistered?
      } // try
      catch ( IllegalArgumentException iae )       // Illegal argument?
      {
         FFDCFilter.processException( iae, className, "122", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logIllegalArgumentException
            ( log, className, "unregister( String, long, String )", iae );
      } // catch ( IllegalArgumentException iae )  // Illegal argument?
      catch ( LifecycleModelNotFoundException lmnfe ) // Model not found?
      {
         // A model-not-found exception from the repository calls is reported through the results
         // bean.
         FFDCFilter.processException( lmnfe, className, "123", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logModelNotFoundException
            ( log, className, "unregister( String, long, String )", lmnfe );
      } // catch ( LifecycleModelNotFoundException lmnfe ) // Model not found?
      catch ( LifecycleVersionNotFoundException lvnfe ) // Version not found?
      {
         FFDCFilter.processException( lvnfe, className, "124", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logVersionNotFoundException
            ( log, className, "unregister( String, long, String )", lvnfe );
      } // catch ( LifecycleVersionNotFoundException lvnfe ) // Version not found?
      catch ( LifecycleStepNotFoundException lsnfe ) // Step not found?
      {
         FFDCFilter.processException( lsnfe, className, "125", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logStepNotFoundException
            ( log, className, "unregister( String, long, String )", lsnfe );
      } // catch ( LifecycleStepNotFoundException lsnfe ) // Step not found?
      catch ( NamingException nde )                // Naming error?
      {
         FFDCFilter.processException( nde, className, "126", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logNoAccessException
            ( log, className, "unregister( String, long, String )", nde );
      } // catch ( NamingException nde )           // Naming error?
      catch ( SQLException sqle )                  // SQL error?
      {
         FFDCFilter.processException( sqle, className, "127", this );
                                                   // Log a message.
         lrb = LifecycleHelper.logNoAccessException
            ( log, className, "unregister( String, long, String )", sqle );
      } // catch ( SQLException sqle )             // SQL error?

      // disconnect() runs on every path, with lrm null if validation failed.
      disconnect( "unregister( String, long, String )", trans, lrb, lrm );
      lrm  = null;

      // Signal version notification.
      LifecycleNotifier.sendVersionNotification( modelID, versionDate, lrb,
                                                 "mon.unregister" );

      if ( log.isLoggable( Level.FINER ) )
      {
         log.exiting( className, "unregister( String, long, String )", lrb );
      }

      return lrb;
   }

 //$NON-NLS-1$

	public synchronized LifecycleResultsBean purge(String modelID, String comment) {
		
		final String methodName = "purge( String, String )";
		if (log.isLoggable(Level.FINER))
			log.entering(className, methodName, new Object[] {modelID, comment});
		
		LifecycleRepositoryManager repositoryManager = null;
		LifecycleResultsBean results = null;
		boolean commit = false;
		try {

			if (modelID == null || modelID.equals(""))
				throw new IllegalArgumentException(
					"modelID=" + (modelID == null ? "null" : "\"\"")); //$NON-NLS-1$ //$NON-NLS-2$

			// get the data access manager

			repositoryManager = getRepositoryManager();
			
			// verify that the model exists
			if (!isRegistered(modelID,  repositoryManager))
				throw new LifecycleModelNotFoundException(modelID);

			// block the step if it is disallowed
			String blockedReason = null;
			// A purge is refused while the model is installed. The not-allowed result carries the
			// reason string instead of an error.
			if (isInstalled(modelID,  repositoryManager))
				blockedReason = "isInstalled=true"; //$NON-NLS-1$

			// purge the data only if the step is allowed
			if (blockedReason == null) {

				// From here each commit call marks a boundary. Steps between two commits succeed
				// or fail as a unit.
				repositoryManager.setAutoCommit(false);
				commit = true;
				
				// mark the purge step of every version as failed before
				// the data is removed, then delete the model from the
				// repository if the purge succeeds

				long[] versionDates = repositoryManager.getVersionDates(modelID);
				// A null array of version dates skips the marking and its commit, but the data
				// purge still runs.
				if (versionDates != null) {
					
					// Each version's purge step is marked failed before any data is removed. If
					// the purge is interrupted or reports failure, those versions stay recorded as
					// failed and never look untouched.
					for (int i = 0; i < versionDates.length; i++)
						LifecycleHelper.updateStepFailed(
							modelID, versionDates[i], "purge", comment, repositoryManager); //$NON-NLS-1$
					
					// The failed marks are committed before purgeModel runs, because purgeModel is
					// not given this repository manager and works outside its transaction.
					repositoryManager.commit();
				}

				// delete physical data in datamart
				results = RepositoryManager.purgeModel(modelID);
			
				// delete the repository entry unless the data purge failed
				if (results.getResultCode() != -1L){
					
					// Only a result code of exactly -1 counts as a failed purge. Any other code
					// removes the repository entry and commits. On failure the model entry is
					// kept, along with the committed failed marks.
					repositoryManager.removeModel(modelID);
					repositoryManager.commit();
					results = LifecycleHelper.logStepCompleted(
						log, className, methodName, results, modelID, "purge", comment); //$NON-NLS-1$
				}
				
				else results = LifecycleHelper.logStepFailed(
					log, className, methodName, results, modelID, "purge", comment, results.getError()); //$NON-NLS-1$
				
				// Both branches leave nothing uncommitted, so disconnect receives false. The flag
				// stays true only when an exception is thrown after autocommit was turned off.
				commit = false;
			} else {
				
				results = LifecycleHelper.logStepNotAllowed(
					log, className, methodName, null, modelID, "purge", comment, blockedReason); //$NON-NLS-1$
			}
		}
		catch (IllegalArgumentException e) {
			
			// Each catch site passes its own probe id to FFDC. Keep the ids distinct when adding
			// catches so reports identify the site.
			FFDCFilter.processException(e, className, "128", this);  //$NON-NLS-1$
			results = LifecycleHelper.logIllegalArgumentException(
					log, className, methodName, e);
		}
		catch (LifecycleStepNotFoundException e) {
			
			FFDCFilter.processException(e, className, "129",  this); //$NON-NLS-1$
			results = LifecycleHelper.logStepNotFoundException(
					log, className, methodName, e);
		}
		catch (LifecycleModelNotFoundException e) {
			
			FFDCFilter.processException(e, className, "130", this); //$NON-NLS-1$
			results = LifecycleHelper.logModelNotFoundException(
					log, className, methodName, e);
		}
		catch (NamingException e) {
			
			FFDCFilter.processException(e, className, "131", this); //$NON-NLS-1$
			results = LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		catch (SQLException e) {
			
			FFDCFilter.processException(e, className, "132", this); //$NON-NLS-1$
			results = LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		// Reached after normal completion or after any caught exception. repositoryManager is
		// still null if the failure came before it was obtained, for example from an invalid
		// modelID.
		disconnect(methodName, commit, results, repositoryManager);
		repositoryManager = null;
		commit = false;

		// The notification is sent for every outcome, including rejected arguments and unknown
		// models, with whatever results the catch produced.
		LifecycleNotifier.sendModelNotification(modelID, results,
				"mon.purge"); //$NON-NLS-1$
		
		if (log.isLoggable(Level.FINER))
			log.exiting(className, methodName, results);
		return results;
	}

	/**
	 * Returns null, not an empty array, when the repository cannot be reached. The error is only
	 * logged.
	 */
	public synchronized LifecycleModelBean[] listModels() {
		
		final String methodName = "listModels()"; //$NON-NLS-1$
		if (log.isLoggable(Level.FINER))
			log.entering(className, methodName);
		
		LifecycleModelBean[] models = null;
		LifecycleRepositoryManager repositoryManager = null;
		try {

			// get the data access manager

			repositoryManager = getRepositoryManager();

			// read the list of models from the repository
			
			models = repositoryManager.listModels();
		}
		catch (NamingException e) {
			
			FFDCFilter.processException(e, className, "133", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		catch (SQLException e) {
			
			FFDCFilter.processException(e, className, "134", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		// Nothing is written, so disconnect is always told not to commit, and it receives no
		// results bean.
		disconnect(methodName, false, null, repositoryManager);
		repositoryManager = null;

		if (log.isLoggable(Level.FINER))
			log.exiting(className, methodName, models);
		return models;
	}

	/**
	 * Returns null for an empty or null modelID, an unregistered model, or an access failure. The
	 * beans built by the logging helpers are discarded.
	 */
	public synchronized LifecycleModelBean listModel(String modelID) {
		
		final String methodName = "listModel( String )"; //$NON-NLS-1$
		if (log.isLoggable(Level.FINER))
			log.entering(className, methodName, modelID);
		
		LifecycleRepositoryManager repositoryManager = null;
		LifecycleModelBean model = null;
		try {

			if (modelID == null || modelID.equals(""))
				throw new IllegalArgumentException(
					"modelID=" + (modelID == null ? "null" : "\"\"")); //$NON-NLS-1$ //$NON-NLS-2$

			// get the data access manager

			repositoryManager = getRepositoryManager();
			
			// verify that the model exists
			if (!isRegistered(modelID,  repositoryManager))
				throw new LifecycleModelNotFoundException(modelID);
			
			// read the model from the repository
			
			model = repositoryManager.listModel(modelID);
		}
		catch (IllegalArgumentException e) {
			
			FFDCFilter.processException(e, className, "135", this); //$NON-NLS-1$
			LifecycleHelper.logIllegalArgumentException(
				log, className, methodName, e);
		}
		catch (LifecycleModelNotFoundException e) {
			
			FFDCFilter.processException(e, className, "136", this); //$NON-NLS-1$
			LifecycleHelper.logModelNotFoundException(
					log, className, methodName, e);
		}
		catch (NamingException e) {
			
			FFDCFilter.processException(e, className, "137", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		catch (SQLException e) {
			
			FFDCFilter.processException(e, className, "138", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		disconnect(methodName, false, null, repositoryManager);
		repositoryManager = null;

		if (log.isLoggable(Level.FINER))
			log.exiting(className, methodName, model);
		return model;
	}

	public synchronized LifecycleVersionBean[] listVersions() {
		
		final String methodName = "listVersions()"; //$NON-NLS-1$
		if (log.isLoggable(Level.FINER))
			log.entering(className, methodName);
		
		LifecycleVersionBean[] versions = null;
		LifecycleRepositoryManager repositoryManager = null;
		try {

			// get the data access manager

			repositoryManager = getRepositoryManager();

			// read the list of versions from the repository
			
			versions = repositoryManager.listVersions();
			// The null check sits in the loop condition, so a null array from the repository is
			// returned as null without refreshing.
			for (int v = 0; versions !=null && v < versions.length; v++)
				refreshCreateSchemaStep(versions[v].getStep("createSchema")); //$NON-NLS-1$
		}
		catch (IllegalArgumentException e) {
			
			FFDCFilter.processException(e, className, "139", this); //$NON-NLS-1$
			LifecycleHelper.logIllegalArgumentException(
				log, className, methodName, e);
		}
		catch (NamingException e) {
			
			FFDCFilter.processException(e, className, "140", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		catch (SQLException e) {
			
			FFDCFilter.processException(e, className, "141", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		disconnect(methodName, false, null, repositoryManager);
		repositoryManager = null;

		if (log.isLoggable(Level.FINER))
			log.exiting(className, methodName, versions);
		return versions;
	}

	public synchronized LifecycleVersionBean[] listVersions(String modelID) {
		
		final String methodName = "listVersions( String )"; //$NON-NLS-1$
		if (log.isLoggable(Level.FINER))
			log.entering(className, methodName, modelID);
		
		LifecycleVersionBean[] versions = null;
		LifecycleRepositoryManager repositoryManager = null;
		try {

			if (modelID == null || modelID.equals(""))
				throw new IllegalArgumentException(
					"modelID=" + (modelID == null ? "null" : "\"\"")); //$NON-NLS-1$ //$NON-NLS-2$

			// get the data access manager

			repositoryManager = getRepositoryManager();
			
			// verify that the model exists
			if (!isRegistered(modelID,  repositoryManager))
				throw new LifecycleModelNotFoundException(modelID);

			// read the list of versions from the repository
			
			versions = repositoryManager.listVersions(modelID);
			// The createSchema step of every returned version is refreshed before the array is
			// handed back.
			for (int v = 0; versions != null && v < versions.length; v++)
				refreshCreateSchemaStep(versions[v].getStep("createSchema")); //$NON-NLS-1$
		}
		catch (IllegalArgumentException e) {
			
			FFDCFilter.processException(e, className, "142", this); //$NON-NLS-1$
			LifecycleHelper.logIllegalArgumentException(
				log, className, methodName, e);
		}
		catch (LifecycleModelNotFoundException e) {
			
			FFDCFilter.processException(e, className, "143", this); //$NON-NLS-1$
			LifecycleHelper.logModelNotFoundException(log, className, methodName, e);
		}
		catch (LifecycleVersionNotFoundException e) {
			
			FFDCFilter.processException(e, className, "144", this); //$NON-NLS-1$
			LifecycleHelper.logVersionNotFoundException(log, className, methodName, e);
		}
		catch (NamingException e) {
			
			FFDCFilter.processException(e, className, "145", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		catch (SQLException e) {
			
			FFDCFilter.processException(e, className, "146", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		disconnect(methodName, false, null, repositoryManager);
		repositoryManager = null;

		if (log.isLoggable(Level.FINER))
			log.exiting(className, methodName, versions);
		return versions;
	}

	public synchronized LifecycleVersionBean listVersion(String modelID, long versionDate) {
		
		final String methodName = "listVersion( String, long )"; //$NON-NLS-1$
		if (log.isLoggable(Level.FINER))
			log.entering(className, methodName, new Object[]{modelID, new Long(versionDate)});
		
		LifecycleVersionBean version = null;
		LifecycleRepositoryManager repositoryManager = null;
		try {

			if (modelID == null || modelID.equals(""))
				throw new IllegalArgumentException(
					"modelID=" + (modelID == null ? "null" : "\"\"")); //$NON-NLS-1$ //$NON-NLS-2$
			
			// Negative version dates are rejected. Zero is accepted.
			if (versionDate < 0L)
				throw new IllegalArgumentException(
					"versionDate=" + versionDate); //$NON-NLS-1$

			// get the data access manager

			repositoryManager = getRepositoryManager();

			// Registration is checked for the model and date together, so an unknown model also
			// surfaces as a version-not-found error.
			if (!isRegistered(modelID, versionDate,  repositoryManager))
				throw new LifecycleVersionNotFoundException(modelID, versionDate);

			// read the version from the repository
			
			version = repositoryManager.listVersion(modelID, versionDate);
			// A null version is returned without refreshing its createSchema step.
			if (version != null)
				refreshCreateSchemaStep(version.getStep("createSchema")); //$NON-NLS-1$
		}
		catch (IllegalArgumentException e) {
			
			FFDCFilter.processException(e, className, "147", this); //$NON-NLS-1$
			LifecycleHelper.logIllegalArgumentException(
				log, className, methodName, e);
		}
		catch (LifecycleVersionNotFoundException e) {
			
			FFDCFilter.processException(e, className, "148", this); //$NON-NLS-1$
			LifecycleHelper.logVersionNotFoundException(log, className, methodName, e);
		}
		catch (LifecycleModelNotFoundException e) {
			
			FFDCFilter.processException(e, className, "149", this); //$NON-NLS-1$
			LifecycleHelper.logModelNotFoundException(log, className, methodName, e);
		}
		catch (NamingException e) {
			
			FFDCFilter.processException(e, className, "150", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		catch (SQLException e) {
			
			FFDCFilter.processException(e, className, "151", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		disconnect(methodName, false, null, repositoryManager);
		repositoryManager = null;

		if (log.isLoggable(Level.FINER))
			log.exiting(className, methodName, version);
		return version;
	}

	public synchronized LifecycleResultsBean confirmInstall(String modelID, long versionDate, String comment) {
		
		final String methodName = "confirmInstall( String, long, String )"; //$NON-NLS-1$
		if (log.isLoggable(Level.FINER))
			log.entering(className, methodName, new Object[]{modelID, new Long(versionDate), comment});
		
		LifecycleResultsBean results = null;
		LifecycleRepositoryManager repositoryManager = null;
		boolean commit = false;
		try {

			if (modelID == null || modelID.equals(""))
				throw new IllegalArgumentException(
					"modelID=" + (modelID == null ? "null" : "\"\"")); //$NON-NLS-1$ //$NON-NLS-2$
			
			if (versionDate < 0L)
				throw new IllegalArgumentException(
					"versionDate=" + versionDate); //$NON-NLS-1$

			// get the data access manager

			repositoryManager = getRepositoryManager();

			if (!isRegistered(modelID, versionDate,  repositoryManager))
				throw new LifecycleVersionNotFoundException(modelID, versionDate);

			// block step if it is disallowed
			String blockedReason = null;
			// Install confirmation is refused when the version is already installed. This is the
			// reverse of the check in confirmUninstall.
			if (isInstalled(modelID, versionDate,  repositoryManager))
				blockedReason = "isInstalled=true"; //$NON-NLS-1$

			if (blockedReason == null) {
				
				repositoryManager.setAutoCommit(false);
				commit = true;
				
				// record the install step as failed first, then as succeeded
				
				LifecycleHelper.updateStepFailed(modelID, versionDate, "install", comment, repositoryManager); //$NON-NLS-1$
				repositoryManager.commit();
	
				LifecycleHelper.updateStepSucceeded(modelID, versionDate, "install", comment, repositoryManager); //$NON-NLS-1$
				repositoryManager.commit();
				commit = false;

				// results is still null here, so the helper builds a new bean.
				results = LifecycleHelper.logStepCompleted(
					log, className, methodName, results, modelID, versionDate, "install", comment); //$NON-NLS-1$
			} else {
				
				results = LifecycleHelper.logStepNotAllowed(
					log, className, methodName, results, modelID, versionDate, "install", comment, blockedReason); //$NON-NLS-1$
			}
		}
		catch (IllegalArgumentException e) {
			
			FFDCFilter.processException(e, className, "152", this); //$NON-NLS-1$
			results = LifecycleHelper.logIllegalArgumentException(
					log, className, methodName, e);
		}
		catch (LifecycleModelNotFoundException e) {
			
			FFDCFilter.processException(e, className, "153", this); //$NON-NLS-1$
			results = LifecycleHelper.logModelNotFoundException(
					log, className, methodName, e);
		}
		catch (LifecycleVersionNotFoundException e) {
			
			FFDCFilter.processException(e, className, "154", this); //$NON-NLS-1$
			results = LifecycleHelper.logVersionNotFoundException(
					log, className, methodName, e);
		}
		catch (LifecycleStepNotFoundException e) {
			
			FFDCFilter.processException(e, className, "155", this); //$NON-NLS-1$
			results = LifecycleHelper.logStepNotFoundException(
					log, className, methodName, e);
		}
		catch (NamingException e)
		{
			FFDCFilter.processException(e, className, "156", this); //$NON-NLS-1$
			results = LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		catch (SQLException e) {
			
			FFDCFilter.processException(e, className, "157", this); //$NON-NLS-1$
			results = LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		// The commit flag is true only when an exception was thrown after autocommit was turned
		// off.
		disconnect(methodName, commit, results, repositoryManager);

		LifecycleNotifier.sendVersionNotification(modelID, versionDate, results,
				"mon.install"); //$NON-NLS-1$

		if (log.isLoggable(Level.FINER))
			log.exiting(className, methodName, results);
		return results;
	}

	public synchronized LifecycleResultsBean confirmUninstall(String modelID, long versionDate, String comment) {
		
		final String methodName = "confirmUninstall( String, long, String )"; //$NON-NLS-1$
		if (log.isLoggable(Level.FINER))
			log.entering(className, methodName, new Object[]{modelID, new Long(versionDate), comment});
		
		LifecycleResultsBean results = null;
		LifecycleRepositoryManager repositoryManager = null;
		boolean commit = false;
		try {

			if (modelID == null || modelID.equals(""))
				throw new IllegalArgumentException(
					"modelID=" + (modelID == null ? "null" : "\"\"")); //$NON-NLS-1$ //$NON-NLS-2$
			
			if (versionDate < 0L)
				throw new IllegalArgumentException(
					"versionDate=" + versionDate); //$NON-NLS-1$

			// get the data access manager

			repositoryManager = getRepositoryManager();

			if (!isRegistered(modelID, versionDate,  repositoryManager))
				throw new LifecycleVersionNotFoundException(modelID, versionDate);

			// block step if it is disallowed
			String blockedReason = null;
			// Uninstall confirmation is refused unless the version is installed.
			if (!isInstalled(modelID, versionDate,  repositoryManager))
				blockedReason = "isInstalled=false"; //$NON-NLS-1$

			if (blockedReason == null) {
				
				repositoryManager.setAutoCommit(false);
				commit = true;
				
				// As in confirmInstall, the uninstall step is committed as failed before any state
				// changes. An exception in later steps therefore leaves it failed.
				LifecycleHelper.updateStepFailed(modelID, versionDate, "uninstall", comment, repositoryManager); //$NON-NLS-1$
				repositoryManager.commit();

				// remove the application name
				// set current state to inactive and target and initial
				// state to null
				
				repositoryManager.setApplication(modelID, versionDate, null);
				// The application name and the current, initial and target states are reset
				// together and committed as one unit.
				repositoryManager.setCurrentState(modelID, versionDate, "inactive"); //$NON-NLS-1$
				repositoryManager.setInitialState(modelID, versionDate, null);
				repositoryManager.setTargetState(modelID, versionDate, null);
				repositoryManager.commit();

				// mark the install related steps as undone
				
				LifecycleHelper.updateStepUndone(modelID, versionDate, "install", repositoryManager); //$NON-NLS-1$
				LifecycleHelper.updateStepUndone(modelID, versionDate, "configCEIDist", repositoryManager); //$NON-NLS-1$
				// rebootCEI is marked undone only when a CEI server reboot is required. Otherwise
				// that step is left as it was.
				if (LifecycleUtilities.isCEIServerRebootRequired())
					LifecycleHelper.updateStepUndone(modelID, versionDate, "rebootCEI", repositoryManager); //$NON-NLS-1$

				// The undone marks and the succeeded uninstall mark share one commit. If any of
				// those updates throws, none of them is committed, and commit is still true when
				// disconnect runs.
				LifecycleHelper.updateStepSucceeded(modelID, versionDate, "uninstall", comment, repositoryManager); //$NON-NLS-1$
				repositoryManager.commit();
				commit = false;
				
				results = LifecycleHelper.logStepCompleted(
					log, className, methodName, null, modelID, versionDate, "uninstall", comment); //$NON-NLS-1$
			} else {
				
				results = LifecycleHelper.logStepNotAllowed(
						log, className, methodName, null, modelID, versionDate, "uninstall", comment, blockedReason); //$NON-NLS-1$
			}
		}
		catch (IllegalArgumentException e) {
			
			FFDCFilter.processException(e, className, "158", this); //$NON-NLS-1$
			results = LifecycleHelper.logIllegalArgumentException(
					log, className, methodName, e);
		}
		catch (LifecycleModelNotFoundException e) {
			
			FFDCFilter.processException(e, className, "159", this); //$NON-NLS-1$
			results = LifecycleHelper.logModelNotFoundException(
					log, className, methodName, e);
		}
		catch (LifecycleVersionNotFoundException e) {
			
			FFDCFilter.processException(e, className, "160", this); //$NON-NLS-1$
			results = LifecycleHelper.logVersionNotFoundException(
					log, className, methodName, e);
		}
		catch (LifecycleStepNotFoundException e) {
			
			FFDCFilter.processException(e, className, "161", this); //$NON-NLS-1$
			results = LifecycleHelper.logStepNotFoundException(
					log, className, methodName, e);
		}
		catch (NamingException e)
		{
			FFDCFilter.processException(e, className, "162", this); //$NON-NLS-1$
			results = LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		catch (SQLException e) {
			
			FFDCFilter.processException(e, className, "163", this); //$NON-NLS-1$
			results = LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		disconnect(methodName, commit, results, repositoryManager);

		LifecycleNotifier.sendVersionNotification(modelID, versionDate, results,
				"mon.uninstall"); //$NON-NLS-1$
		
		if (log.isLoggable(Level.FINER))
			log.exiting(className, methodName, results);
		return results;
	}

    /**
     * Run Data Services Generator.<p>
     * 
     * This method checks if the specified model version is registered.
     * The step is only allowed when running as Monitor UTE, in which case
     * this method also checks if the specified model version is installed.<p>
     * 
     * Just before running Data Services Generator,
     * the state of the specified step is set to failed.
     * After running Data Services Generator successfully,
     * the state of the specified step is set to succeeded.
     * After running Data Services Generator unsuccessfully,
     * the state of the specified step is kept failed.<p>
     * 
     * This method does not throw an exception.
     * If an error occurs, any understandable information is
     * included in the returned LifecycleResultsBean.
     * 
     * @param modelId model ID
     * @param versionDate version date
     * @param tableSpaceFileName table space file name
     * @param outputDirectory Directory path to output scripts
     * @param runFlag run script or not
     * @param stepInfo step information to set
     * @return result data
     */
    public synchronized LifecycleResultsBean runDSG(
            String modelId, long versionDate,
            String tableSpaceFileName,
            String outputDirectory,
            boolean runFlag,
            String stepInfo) {

        // The guard means the argument array and the boxed values are built only when FINER
        // tracing is on.
        if (log.isLoggable(Level.FINER)) {
            log.entering(className, "runDSG( String, long, String, String, boolean, String )",
                    new Object[] {modelId, new Long(versionDate), tableSpaceFileName, outputDirectory, new Boolean(runFlag), stepInfo} );
        }

        // Prep...
        Connection con = null;
        PreparedStatement pstmt = null;
        LifecycleRepositoryManager manager = null;
        // This becomes true only after autocommit is turned off, and it is reset once the step's
        // commits are done. If an exception escapes in between, disconnect receives true.
        boolean ownConnection = false;

        // Result...
        LifecycleResultsBean resultBean = null;

        // Every failure in this block ends as a result bean, not an exception. Disconnect and the
        // version notification below run on every outcome, including rejected input, so modelId
        // may still be null or empty and manager may still be null when they run.
        try {

            // Check if input parameters are valid.
            if ( modelId == null || modelId.equals("") ) {
                throw new IllegalArgumentException( "modelID=" + ((modelId == null) ? "null" : "\"\"") );
            }
            // Zero is accepted; only negative dates are rejected.
            if ( versionDate < 0 ) {
                throw new IllegalArgumentException( "versionDate=" + versionDate );
            }
            // The table space file must already exist on this server's file system. Its path is
            // echoed in the message, while the other checks report only null or an empty string.
            if ( tableSpaceFileName == null || tableSpaceFileName.equals("") || !(new File(tableSpaceFileName)).exists() ) {
                throw new IllegalArgumentException( "tableSpaceFileName=" + ((tableSpaceFileName == null) ? "null" : "\"" + tableSpaceFileName + "\"") );
            }
            // Only null and empty values are rejected; the output directory need not exist yet.
            if ( outputDirectory == null || outputDirectory.equals("") ) {
                throw new IllegalArgumentException( "outputDirectory=" + ((outputDirectory == null) ? "null" : "\"\"") );
            }

            // Getting datasource
            manager = getRepositoryManager();

            // Check if the specified model version is registered or not.
            if ( !isRegistered(modelId, versionDate, manager) ) {
                // This is thrown rather than returned so that the shared catch below builds the
                // not-found result.
                throw new LifecycleVersionNotFoundException( modelId, versionDate );
            }

            // Check if the specified model version is installed or not.
            String reason = null;
            // A non-null reason means the step is not allowed. This overload runs only on Monitor
            // UTE, and the ten-argument overload runs only off it. The installation check is made
            // only when running on UTE.
            if ( LifecycleUtilities.isMonitorUTE() ) {
                // On Monitor UTE, check if the model version is installed.
                reason = isInstalled(modelId, versionDate, manager) ? null : "isInstalled=false";
            } else {
                // Otherwise the step is not allowed.
                reason = "isMonitorUTE=false";
            }

            // If the step is allowed, go ahead. Otherwise, return not allowed.
            if ( reason == null ) {

                // From here each step state change is committed explicitly.
                manager.setAutoCommit(false);
                ownConnection = true;

                // Just before running Data Services Generator, mark the specified step as failed.
                LifecycleHelper.updateStepFailed( modelId, versionDate, "runDSG", stepInfo, manager );
                // The failed state is committed before the generator runs. If the generator throws
                // or the process stops, the stored state is therefore failed and not whatever it
                // was before. The call below passes empty strings and 0 in the positions where the
                // ten-argument overload passes rmInstallDirectory, stateCapturePath,
                // datamartApplyPath and option.
                manager.commit();

                // Run DSG
                resultBean = SchemaGenWrapper.runDSG(modelId, versionDate, tableSpaceFileName, outputDirectory, runFlag, "", "", "", 0);

                // If DSG succeeded, set flag to succeeded.
                if ( resultBean.getResultCode() != -1 ) {

                    // Only a result code of -1 counts as failure; any other value, negative or
                    // not, marks the step succeeded. The failure branch makes no update, so the
                    // committed failed state stands.
                    LifecycleHelper.updateStepSucceeded( modelId, versionDate, "runDSG", stepInfo, manager );
                    manager.commit(); // Request was successful, commit changes

                    // If step succeed, prepare and log result bean
                    resultBean = LifecycleHelper.logStepCompleted( log, className, "runDSG( String, long, String, String, boolean, String )", resultBean, modelId, versionDate, "runDSG", stepInfo );

                } else {
                    // Get the error information from DSG and log...
                    resultBean = LifecycleHelper.logStepFailed( log, className, "runDSG( String, long, String, String, boolean, String )", resultBean, modelId, versionDate, "runDSG", stepInfo, resultBean.getError() );
                }
                // This is reached on both the success and the failure branch. It is skipped only
                // when an exception leaves the block.
                ownConnection = false;

            } else {
                // resultBean is still null at this point.
                resultBean = LifecycleHelper.logStepNotAllowed( log, className, "runDSG( String, long, String, String, boolean, String )", resultBean, modelId, versionDate, "runDSG", stepInfo, reason );
            }

        } catch ( IllegalArgumentException iae ) {
            // This also catches an IllegalArgumentException raised by the manager, the helpers or
            // the generator, not only by the input checks above.
            FFDCFilter.processException(iae, className, "164", this);

            resultBean = LifecycleHelper.logIllegalArgumentException( log, className, "runDSG( String, long, String, String, boolean, String )", iae );

        } catch(LifecycleModelNotFoundException mnfe) {
            FFDCFilter.processException(mnfe, className, "163", this);

            resultBean = LifecycleHelper.logModelNotFoundException( log, className, "runDSG( String, long, String, String, boolean, String )", mnfe );

        } catch(LifecycleVersionNotFoundException vnfe) {
            FFDCFilter.processException(vnfe, className, "164", this);

            resultBean = LifecycleHelper.logVersionNotFoundException( log, className, "runDSG( String, long, String, String, boolean, String )", vnfe );

        } catch(LifecycleStepNotFoundException snfe) {
            FFDCFilter.processException(snfe, className, "165", this);

            resultBean = LifecycleHelper.logStepNotFoundException( log, className, "runDSG( String, long, String, String, boolean, String )", snfe );

        } catch (NamingException ne) {
            FFDCFilter.processException(ne, className, "166", this);

            resultBean = LifecycleHelper.logNoAccessException( log, className, "runDSG( String, long, String, String, boolean, String )", ne );

        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, className, "167", this);

            resultBean = LifecycleHelper.logNoAccessException( log, className, "runDSG( String, long, String, String, boolean, String )", sqle );
        }

        // Disconnect
        disconnect("runDSG( String, long, String, String, boolean, String )", ownConnection, resultBean, manager);

        ResultSet resultSetHandle = null;

        // Send version notification.
        LifecycleNotifier.sendVersionNotification(modelId, versionDate, resultBean, "mon.runDSG");

        if (log.isLoggable(Level.FINER)) {
            log.exiting(className, "runDSG( String, long, String, String, boolean, String )", resultBean);
        }

        return resultBean;
    }

    /**
     * Run Data Services Generator. <p>
     * 
     * This method checks if the specified model version is registered.
     * The step is only allowed when not running as Monitor UTE, in which
     * case this method also checks if the specified model version is
     * installed.<p>
     * 
     * Just before running Data Services Generator,
     * the state of the specified step is set to failed.
     * After running Data Services Generator successfully,
     * the state of the specified step is set to succeeded.
     * After running Data Services Generator unsuccessfully,
     * the state of the specified step is kept failed.<p>
     * 
     * This method does not throw an exception.
     * If an error occurs, any understandable information is
     * included in the returned LifecycleResultsBean.
     *
     * @param modelId model ID
     * @param versionDate version date
     * @param tableSpaceFileName table space file name
     * @param outputDirectory Directory path to output scripts
     * @param runFlag run script or not
     * @param rmInstallDirectory RM install directory
     * @param stateCapturePath state capture path
     * @param datamartApplyPath datamart apply path
     * @param option option
     * @param stepInfo step information to set
     * @return LifecycleResultsBean result data for this method
     */    
    public synchronized LifecycleResultsBean runDSG(
            String modelId, long versionDate,
            String tableSpaceFileName,
            String outputDirectory,
            boolean runFlag,
            String rmInstallDirectory,
            String stateCapturePath,
            String datamartApplyPath,
            int option,
            String stepInfo) {

        // As in the other overloads, the ten-element argument array is built only at FINER.
        if (log.isLoggable(Level.FINER)) {
            log.entering(className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )",
                    new Object[] {modelId, new Long(versionDate), tableSpaceFileName, outputDirectory, new Boolean(runFlag), rmInstallDirectory, stateCapturePath, datamartApplyPath, new Integer(option), stepInfo} );
        }

        // Prep...
        Connection con = null;
        PreparedStatement pstmt = null;
        LifecycleRepositoryManager manager = null;
        // This follows the same rule as the other overloads: it is true only while an exception
        // could leave an explicit-commit transaction open.
        boolean ownConnection = false;

        // Result...
        LifecycleResultsBean resultBean = null;

        try {

            // Check if input parameters are valid.
            if ( modelId == null || modelId.equals("") ) {
                throw new IllegalArgumentException( "modelID=" + ((modelId == null) ? "null" : "\"\"") );
            }
            if ( versionDate < 0 ) {
                throw new IllegalArgumentException( "versionDate=" + versionDate );
            }
            if ( tableSpaceFileName == null || tableSpaceFileName.equals("") || !(new File(tableSpaceFileName)).exists() ) {
                throw new IllegalArgumentException( "tableSpaceFileName=" + ((tableSpaceFileName == null) ? "null" : "\"" + tableSpaceFileName + "\"") );
            }
            if ( outputDirectory == null || outputDirectory.equals("") ) {
                throw new IllegalArgumentException( "outputDirectory=" + ((outputDirectory == null) ? "null" : "\"\"") );
            }
            // Unlike outputDirectory, the install directory must already exist. stateCapturePath
            // and datamartApplyPath are checked only for null and empty, and option is not checked
            // at all.
            if ( rmInstallDirectory == null || rmInstallDirectory.equals("") || !(new File(rmInstallDirectory)).exists() ) {
                throw new IllegalArgumentException( "rmInstallDirectory=" + ((rmInstallDirectory == null) ? "null" : "\"" + rmInstallDirectory + "\"") );
            }
            if ( stateCapturePath == null || stateCapturePath.equals("") ) {
                throw new IllegalArgumentException( "stateCapturePath=" + ((stateCapturePath == null) ? "null" : "\"\"") );
            }
            if ( datamartApplyPath == null || datamartApplyPath.equals("") ) {
                throw new IllegalArgumentException( "datamartApplyPath=" + ((datamartApplyPath == null) ? "null" : "\"\"") );
            }

            // Getting datasource
            manager = getRepositoryManager();

            // Check if the specified model version is registered or not.
            if ( !isRegistered(modelId, versionDate, manager) ) {
                throw new LifecycleVersionNotFoundException( modelId, versionDate );
            }

            // Check if the specified model version is installed or not.
            String reason = null;
            // This is the opposite of the six-argument overload. The step is allowed only when not
            // on Monitor UTE, and the installation check runs only then.
            if ( !LifecycleUtilities.isMonitorUTE() ) {
                // When not on Monitor UTE, check if the model version is installed.
                reason = isInstalled(modelId, versionDate, manager) ? null : "isInstalled=false";
            } else {
                // On Monitor UTE the step is not allowed.
                reason = "isMonitorUTE=true";
            }

            // If the step is allowed, go ahead. Otherwise, return not allowed.
            if ( reason == null ) {

                // State changes below are committed one at a time rather than automatically.
                manager.setAutoCommit(false);
                ownConnection = true;

                // Just before running Data Services Generator, mark the specified step as failed.
                LifecycleHelper.updateStepFailed( modelId, versionDate, "runDSG", stepInfo, manager );
                // The failed state is committed before the generator runs, so it survives a
                // generator exception or an unsuccessful result.
                manager.commit();

                // Run DSG
                resultBean = SchemaGenWrapper.runDSG( modelId, versionDate,
                        tableSpaceFileName, outputDirectory, runFlag, rmInstallDirectory, stateCapturePath, datamartApplyPath, option );

                // If DSG succeeded, set flag to succeeded.
                if ( resultBean.getResultCode() != -1 ) {

                    // The same -1 rule applies here. Any other result code is treated as success
                    // and committed as succeeded.
                    LifecycleHelper.updateStepSucceeded( modelId, versionDate, "runDSG", stepInfo, manager );
                    manager.commit(); // Request was successful, commit changes

                    // If step succeed, log result bean
                    resultBean = LifecycleHelper.logStepCompleted( log, className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", resultBean, modelId, versionDate, "runDSG", stepInfo );

                } else {
                    // Get the error information from DSG and log..
                    resultBean = LifecycleHelper.logStepFailed( log, className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", resultBean, modelId, versionDate, "runDSG", stepInfo, resultBean.getError() );
                }
                // This is skipped only when an exception leaves the block, and disconnect then
                // sees true.
                ownConnection = false;

            } else {
                // resultBean is still null at this point.
                resultBean = LifecycleHelper.logStepNotAllowed( log, className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", resultBean, modelId, versionDate, "runDSG", stepInfo, reason );
            }

        } catch ( IllegalArgumentException iae ) {
            // As above, this catches any IllegalArgumentException from inside the block, not only
            // from the input checks.
            FFDCFilter.processException(iae, className, "168", this);

            resultBean = LifecycleHelper.logIllegalArgumentException( log, className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", iae );

        } catch(LifecycleModelNotFoundException mnfe) {
            FFDCFilter.processException(mnfe, className, "169", this);

            resultBean = LifecycleHelper.logModelNotFoundException( log, className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", mnfe );

        } catch(LifecycleVersionNotFoundException vnfe) {
            FFDCFilter.processException(vnfe, className, "170", this);

            resultBean = LifecycleHelper.logVersionNotFoundException( log, className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", vnfe );

        } catch(LifecycleStepNotFoundException snfe) {
            FFDCFilter.processException(snfe, className, "171", this);

            resultBean = LifecycleHelper.logStepNotFoundException( log, className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", snfe );

        } catch (NamingException ne) {
            FFDCFilter.processException(ne, className, "172", this);

            resultBean = LifecycleHelper.logNoAccessException( log, className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", ne );

        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, className, "173", this);

            resultBean = LifecycleHelper.logNoAccessException( log, className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", sqle );
        }

        // Disconnect
        disconnect("runDSG( String, long, String, String, boolean, String, String, String, int, String )", ownConnection, resultBean, manager);

        ResultSet resultSetHandle = null;

        // Send version notification.
        LifecycleNotifier.sendVersionNotification(modelId, versionDate, resultBean, "mon.runDSG");

        if (log.isLoggable(Level.FINER)) {
            log.exiting(className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", resultBean);
        }

        return resultBean;
    }

    /**
     * Run Data Services Generator with a configuration. <p>
     * 
     * This method checks if the specified model version is registered
     * and if the specified model version is installed.<p>
     * 
     * Just before running Data Services Generator,
     * the state of the specified step is set to failed.
     * After running Data Services Generator successfully,
     * the state of the specified step is set to succeeded.
     * After running Data Services Generator unsuccessfully,
     * the state of the specified step is kept failed.<p>
     * 
     * This method does not throw an exception.
     * If an error occurs, any understandable information is
     * included in the returned LifecycleResultsBean.
     *
     * @param modelId model ID
     * @param versionDate version date
     * @param config Lifecycle API configuration
     * @param stepInfo step information to set
     * @return LifecycleResultsBean result data for this method
     */
    public synchronized LifecycleResultsBean runDSG(
            String modelId, long versionDate,
            Properties config,
            String stepInfo) {

        // The argument array is built only when FINER tracing is on.
        if (log.isLoggable(Level.FINER)) {
            log.entering(className, "runDSG( String, long, Properties, String )",
                    new Object[] {modelId, new Long(versionDate), config, stepInfo} );
        }

        // Prep...
        Connection con = null;
        PreparedStatement pstmt = null;
        LifecycleRepositoryManager manager = null;
        boolean ownConnection = false;
        // Result...
        LifecycleResultsBean resultBean = null;

        // As in the other overloads, every outcome, including rejected input, is followed by
        // disconnect and a "mon.runDSG" notification.
        try {

            // Check if input parameters are valid.
            if ( modelId == null || modelId.equals("") ) {
                throw new IllegalArgumentException( "modelID=" + ((modelId == null) ? "null" : "\"\"") );
            }
            if ( versionDate < 0 ) {
                throw new IllegalArgumentException( "versionDate=" + versionDate );
            }
            // Only the reference is checked. The contents of the properties are handed to the
            // generator without being checked here.
            if ( config == null ) {
                throw new IllegalArgumentException( "config=" + "null" );
            }

            // Getting datasource
            manager = getRepositoryManager();

            // Check if the specified model version is registered or not.
            if ( !isRegistered(modelId, versionDate, manager) ) {
                throw new LifecycleVersionNotFoundException( modelId, versionDate );
            }

            // Check if the specified model version is installed or not.
            String reason = null;
            // This overload makes no Monitor UTE check; only installation decides whether the step
            // may run.
            reason = isInstalled(modelId, versionDate, manager) ? null : "isInstalled=false";

            // If the step is allowed, go ahead. Otherwise, return not allowed.
            if ( reason == null ) {

                // Autocommit is turned off, so each state change below needs its own commit.
                manager.setAutoCommit(false);
                ownConnection = true;

                // Just before running DSG, mark the specified step as failed.
                LifecycleHelper.updateStepFailed( modelId, versionDate, "runDSG", stepInfo, manager );
                // The failed state is committed before the generator runs, as in the other
                // overloads.
                manager.commit();

                // Run DSG
                resultBean = SchemaGenWrapper.runDSG(modelId, versionDate, config);

                // -1 is the only failure code. On failure the committed failed state is left in
                // place, and only the log result is built.
                if ( resultBean.getResultCode() != -1 ) {

                    LifecycleHelper.updateStepSucceeded( modelId, versionDate, "runDSG", stepInfo, manager );
                    manager.commit(); // Request was successful, commit changes
                    resultBean = LifecycleHelper.logStepCompleted( log, className, "runDSG( String, long, Properties, String )", resultBean, modelId, versionDate, "runDSG", stepInfo );

                } else {
                    resultBean = LifecycleHelper.logStepFailed( log, className, "runDSG( String, long, Properties, String )", resultBean, modelId, versionDate, "runDSG", stepInfo, resultBean.getError() );
                }
                // This is skipped only when an exception leaves the block, and disconnect then
                // sees true.
                ownConnection = false;

            } else {

                resultBean = LifecycleHelper.logStepNotAllowed( log, className, "runDSG( String, long, Properties, String )", resultBean, modelId, versionDate, "runDSG", stepInfo, reason );
            }

        } catch ( IllegalArgumentException iae ) {
            FFDCFilter.processException(iae, className, "174", this);

            resultBean = LifecycleHelper.logIllegalArgumentException( log, className, "runDSG( String, long, Properties, String )", iae );

        } catch(LifecycleModelNotFoundException mnfe) {
            FFDCFilter.processException(mnfe, className, "175", this);

            resultBean = LifecycleHelper.logModelNotFoundException( log, className, "runDSG( String, long, Properties, String )", mnfe );

        } catch(LifecycleVersionNotFoundException vnfe) {
            FFDCFilter.processException(vnfe, className, "176", this);

            resultBean = LifecycleHelper.logVersionNotFoundException( log, className, "runDSG( String, long, Properties, String )", vnfe );

        } catch(LifecycleStepNotFoundException snfe) {
            FFDCFilter.processException(snfe, className, "177", this);

            resultBean = LifecycleHelper.logStepNotFoundException( log, className, "runDSG( String, long, Properties, String )", snfe );

        } catch (NamingException ne) {
            FFDCFilter.processException(ne, className, "178", this);

            resultBean = LifecycleHelper.logNoAccessException( log, className, "runDSG( String, long, Properties, String )", ne );

        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, className, "179", this);

            resultBean = LifecycleHelper.logNoAccessException( log, className, "runDSG( String, long, Properties, String )", sqle );
        }

        // Disconnect
        disconnect("runDSG( String, long, Properties, String )", ownConnection, resultBean, manager);

        ResultSet resultSetHandle = null;

        // Send version notification.
        LifecycleNotifier.sendVersionNotification(modelId, versionDate, resultBean, "mon.runDSG");

        if (log.isLoggable(Level.FINER)) {
            log.exiting(className, "runDSG( String, long, Properties, String )", resultBean);
        }

        return resultBean;
    }
    
    /**
     * Confirm that the DMS create scripts have been run. <p>
     * 
     * This method checks if the specified model version is registered,
     * if its schema has been created, if Data Services Generator
     * successfully finished, and if the specified model version is
     * installed.<p>
     * 
     * Confirming DMS script generation sets the state of the
     * specified step(createDMS) to succeeded.<p>
     * 
     * This method does not throw an exception.
     * If an error occurs, any understandable information is
     * included in the returned LifecycleResultsBean.
     * 
     * @param modelId model ID
     * @param versionDate version date
     * @param stepInfo step information to set
     * @return result data
     */
    public synchronized LifecycleResultsBean confirmRunDMSCreateScripts(
            String modelId, long versionDate,
            String stepInfo) {

        if (log.isLoggable(Level.FINER)) {
            log.entering(className, "confirmRunDMSCreateScripts( String, long, String )", 
                    new Object[] {modelId, new Long(versionDate), stepInfo} );
        }

        // Prep...
        Connection con = null;
        PreparedStatement pstmt = null;
        LifecycleRepositoryManager manager = null;
        boolean ownConnection = false;

        // Result...
        LifecycleResultsBean resultBean = null;

        // Every outcome is followed by disconnect and a "mon.createDMS" notification, even when
        // modelId was rejected.
        try {

            // Check if input parameters are valid.
            if ( modelId == null || modelId.equals("") ) {
                throw new IllegalArgumentException( "modelID=" + ((modelId == null) ? "null" : "\"\"") );
            }
            if ( versionDate < 0 ) {
                throw new IllegalArgumentException( "versionDate=" + versionDate );
            }

            // Getting connection
            manager = getRepositoryManager();
            
            // Check if the specified model version is registered or not.
            if ( !isRegistered(modelId, versionDate, manager) ) {
                throw new LifecycleVersionNotFoundException( modelId, versionDate );
            }
            
            // Check if the schema is created, DSG has run and the model version is installed.
            String reason = null;
            // The checks run in order (schema created, then DSG run, then installed) and stop at
            // the first that fails. That check's name becomes the reason. isSchemaCreated is the
            // only check that takes no manager.
            reason = isSchemaCreated(modelId, versionDate) ? (isDSGRun(modelId, versionDate, manager) ? (isInstalled(modelId, versionDate, manager) ? null : "isInstalled=false") : "isDSGRun=false") : "isSchemaCreated=false";

            // If the step is allowed, go ahead. Otherwise, return not allowed.
            if ( reason == null ) {

                // This step is never marked failed first. A single update sets createDMS to
                // succeeded.
                manager.setAutoCommit(false);
                ownConnection = true;
                
                // The step name here is "createDMS", not "runDSG", so it updates a different step
                // record from the generator overloads.
                LifecycleHelper.updateStepSucceeded( modelId, versionDate, "createDMS", stepInfo, manager );
                manager.commit();
                ownConnection = false;
                
                // No generator result exists for this step, so null is passed as the base bean.
                resultBean = LifecycleHelper.logStepCompleted( log, className, "confirmRunDMSCreateScripts( String, long, String )", null, modelId, versionDate, "createDMS", stepInfo );
            } else {
                // The reason passed on is the name of the first check that failed in the chain
                // above.
                resultBean = LifecycleHelper.logStepNotAllowed( log, className, "confirmRunDMSCreateScripts( String, long, String )", null, modelId, versionDate, "createDMS", stepInfo, reason );
            }

        } catch ( IllegalArgumentException iae ) {
            FFDCFilter.processException(iae, className, "180", this);

            resultBean = LifecycleHelper.logIllegalArgumentException( log, className, "confirmRunDMSCreateScripts( String, long, String )", iae );

        } catch(LifecycleModelNotFoundException mnfe) {
            FFDCFilter.processException(mnfe, className, "181", this);

            resultBean = LifecycleHelper.logModelNotFoundException( log, className, "confirmRunDMSCreateScripts( String, long, String )", mnfe );

        } catch(LifecycleVersionNotFoundException vnfe) {
            FFDCFilter.processException(vnfe, className, "182", this);

            resultBean = LifecycleHelper.logVersionNotFoundException( log, className, "confirmRunDMSCreateScripts( String, long, String )", vnfe );

        } catch(LifecycleStepNotFoundException snfe) {
            FFDCFilter.processException(snfe, className, "183", this);

            resultBean = LifecycleHelper.logStepNotFoundException( log, className, "confirmRunDMSCreateScripts( String, long, String )", snfe );

        } catch (NamingException ne) {
            FFDCFilter.processException(ne, className, "184", this);

            resultBean = LifecycleHelper.logNoAccessException( log, className, "confirmRunDMSCreateScripts( String, long, String )", ne );

        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, className, "185", this);

            resultBean = LifecycleHelper.logNoAccessException( log, className, "confirmRunDMSCreateScripts( String, long, String )", sqle );
        }

        // Disconnect
        disconnect("confirmRunDMSCreateScripts( String, long, String )", ownConnection, resultBean, manager);

        ResultSet resultSetHandle = null;

        // Send version notification.
        LifecycleNotifier.sendVersionNotification(modelId, versionDate, resultBean, "mon.createDMS");

        if (log.isLoggable(Level.FINER)) {
            log.exiting(className, "confirmRunDMSCreateScripts( String, long, String )", resultBean);
        }

        return resultBean;
    }


	/**
	 * Records the confirmation that an administrator has imported the DB2 cube definition.
	 * 
	 * An error will be signaled if information is passed in that doesn't pass basic validation 
	 * (nulls, invalid ranges, etc). 
	 * 
	 * If there is a database access type exception, then an indication of this is returned as an error.
	 * 
	 * Before the operation will run it requires that the DMS be created, the schema be created,
	 * the DSG be run and the version be installed.
	 * 
	 * @param modelID identifier of the model that the specified version is part of
	 * @param versionDate identifier of the version within the model
	 * @param notes an optional description of the action that may be filled in by an administrator
	 * @return LifecycleResultsBean - an object containing the results of attempting the operation
	 */
	public synchronized LifecycleResultsBean confirmImportDB2CubeDefinition(String modelID, long versionDate, String notes){
		// The isLoggable guard keeps the parameter array and the boxed Long from being built when
		// FINER tracing is off.
		if(log.isLoggable(Level.FINER)){
			Object[] params = {modelID, new Long(versionDate), notes};
			log.entering(className, "confirmImportDB2CubeDefinition( String, long, String )",params);
		}

		// set up return value
		LifecycleResultsBean confirmImportDB2CubeDefinitionResultsBean = null;
		String message ="";

		LifecycleRepositoryManager repositoryManager = null;
		boolean inTransaction = false;
		try {
			// The null test must stay first, because calling equals on a null modelID would throw
			// a NullPointerException that none of the catch blocks handle. The message tells the
			// two cases apart, as modelID=null or modelID="".
			if((modelID == null) || (modelID.equals(""))){
				message = "modelID=" +  ((modelID == null)? "null" : "\"\"");
				throw new IllegalArgumentException(message);
			}
			// Only negative values are rejected; zero is an accepted versionDate.
			if ( versionDate < 0){
				message = "versionDate=" + versionDate;
				throw new IllegalArgumentException(message);
			}

			repositoryManager = getRepositoryManager();
			String reason = null; // filled in if operation is not allowed
			// An unregistered version is reported as version-not-found, which is a different
			// outcome from a step that is not yet allowed.
			if(!isRegistered(modelID, versionDate, repositoryManager))	{
				throw new LifecycleVersionNotFoundException(modelID,versionDate);
			}
			// The prerequisites are tested in order and only the first missing one is reported.
			// For example, if both the DMS and the schema are missing, the reason is
			// isDMSCreated=false. A null reason means every prerequisite holds and the step may be
			// recorded.
			reason = isDMSCreated(modelID, versionDate, repositoryManager)?
						isSchemaCreated(modelID, versionDate)?
							isDSGRun(modelID, versionDate, repositoryManager)?
								isInstalled(modelID, versionDate, repositoryManager)?
									null
									:"isInstalled=false"
								:"isDSGRun=false"
							: "isSchemaCreated=false"
							: "isDMSCreated=false";
			
			if(reason == null){
				// Autocommit is switched off so the step update and the commit below form one
				// unit.
				repositoryManager.setAutoCommit(false);
				// The flag is raised only after autocommit is off and cleared only after commit
				// returns. If the update or the commit throws, disconnect is told a transaction
				// was left open.
				inTransaction = true;
				
				// note that the step is complete
				LifecycleHelper.updateStepSucceeded(modelID, versionDate, "importDB2Cube", notes, repositoryManager);
				
				repositoryManager.commit();
				inTransaction = false;
				// The completed result is built only after the commit, so it is never returned for
				// a change that did not commit.
				confirmImportDB2CubeDefinitionResultsBean = LifecycleHelper.logStepCompleted(log, className, "confirmImportDB2CubeDefinition( String, long, String )", null, modelID, versionDate,
					"importDB2Cube", notes);
			} else {
				confirmImportDB2CubeDefinitionResultsBean = LifecycleHelper.logStepNotAllowed(log, className, "confirmImportDB2CubeDefinition( String, long, String )", null, modelID, versionDate,"importDB2Cube", notes, reason);
			}
			
		} catch (IllegalArgumentException illegalArgumentException) {
			// Each catch site passes its own probe id to FFDC so a recorded failure can be traced
			// to this exact spot; a new catch site needs a new id.
			FFDCFilter.processException(illegalArgumentException,className, "186", this);
			confirmImportDB2CubeDefinitionResultsBean = LifecycleHelper.logIllegalArgumentException(log, className, "confirmImportDB2CubeDefinition( String, long, String )", illegalArgumentException);
		} catch (LifecycleModelNotFoundException lifecycleModelNotFoundException) {
			FFDCFilter.processException(lifecycleModelNotFoundException,className, "187", this);
			confirmImportDB2CubeDefinitionResultsBean = LifecycleHelper.logModelNotFoundException(log, className, "confirmImportDB2CubeDefinition( String, long, String )", lifecycleModelNotFoundException);
		} catch (LifecycleVersionNotFoundException lifecycleVersionNotFoundException) {
			FFDCFilter.processException(lifecycleVersionNotFoundException,className, "188", this);
			confirmImportDB2CubeDefinitionResultsBean = LifecycleHelper.logVersionNotFoundException(log, className, "confirmImportDB2CubeDefinition( String, long, String )", lifecycleVersionNotFoundException);
		} catch (LifecycleStepNotFoundException lifecycleStepNotFoundException) {
			FFDCFilter.processException(lifecycleStepNotFoundException,className, "189", this);
			confirmImportDB2CubeDefinitionResultsBean = LifecycleHelper.logStepNotFoundException(log, className, "confirmImportDB2CubeDefinition( String, long, String )", lifecycleStepNotFoundException);
		} catch (NamingException namingException) {
			FFDCFilter.processException(namingException,className, "190", this);
			confirmImportDB2CubeDefinitionResultsBean = LifecycleHelper.logNoAccessException(log, className, "confirmImportDB2CubeDefinition( String, long, String )", namingException);
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,className, "191", this);
			confirmImportDB2CubeDefinitionResultsBean = LifecycleHelper.logNoAccessException(log, className, "confirmImportDB2CubeDefinition( String, long, String )", sqlException);
		}
		/*
		 * Disconnect from the database.
		 */
		disconnect("confirmImportDB2CubeDefinition( String, long, String )", inTransaction,
				confirmImportDB2CubeDefinitionResultsBean, repositoryManager);
		// The notification that follows is sent on every path, including failed validation and
		// not-allowed results. The results bean tells receivers which outcome occurred.
		repositoryManager = null;

		// send a notification that the version has been updated
		LifecycleNotifier.sendVersionNotification(modelID, versionDate,
				confirmImportDB2CubeDefinitionResultsBean, "mon.importDB2Cube");

		// we are done
		if(log.isLoggable(Level.FINER)){
			log.exiting(className, "confirmImportDB2CubeDefinition( String, long, String )", confirmImportDB2CubeDefinitionResultsBean);
		}
		return confirmImportDB2CubeDefinitionResultsBean;

	}

	/**
	 * Provides Alphablox configuration information to Lifecycle Manager administrator clients.  
	 *	
	 * An error will be signaled if information is passed in that doesn't pass basic validation 
	 * (nulls, invalid ranges, etc); in that case, or on a database access type exception, 
	 * the error is logged and null is returned.
	 * 
	 * @param modelID identifier of the model that the specified version is part of
	 * @param versionDate identifier of the version within the model
	 * @return LifecycleAlphabloxConfigBean - the stored configuration, or null
	 */

	public synchronized LifecycleAlphabloxConfigBean readAlphabloxConfig(String modelID, long versionDate){
		// Only modelID is traced on entry; versionDate does not appear in the FINER entry record.
		if(log.isLoggable(Level.FINER)){
			log.entering(className, "readAlphabloxConfig( String, long )",modelID);
		}

		// set up return value
		LifecycleAlphabloxConfigBean alphabloxConfigBean = null;
		String message ="";

		LifecycleRepositoryManager repositoryManager = null;
		try {
			if((modelID == null) || (modelID.equals(""))){
				message = "modelID=" +  ((modelID == null)? "null" : "\"\"");
				throw new IllegalArgumentException(message);
			}
			if ( versionDate < 0){
				message = "versionDate=" + versionDate;
				throw new IllegalArgumentException(message);
			}
			repositoryManager = getRepositoryManager();
			if(!isRegistered(modelID, versionDate,repositoryManager)){
				throw new LifecycleVersionNotFoundException(modelID,versionDate);
			}
			// A null from here is passed straight back, so callers cannot tell a version with no
			// stored configuration from a failed call; both return null.
			alphabloxConfigBean = repositoryManager.getAlphabloxConfig(modelID, versionDate);
			
		} catch (IllegalArgumentException illegalArgumentException){
			// The helper's return value is dropped. In this method every error ends as a null
			// return, with the details only in the log and FFDC.
			FFDCFilter.processException(illegalArgumentException,className, "192", this);
			LifecycleHelper.logIllegalArgumentException(log, className, "readAlphabloxConfig( String, long )", illegalArgumentException);
		} catch (LifecycleModelNotFoundException  lifecycleModelNotFoundException) {
			FFDCFilter.processException(lifecycleModelNotFoundException,className, "193", this);
			LifecycleHelper.logModelNotFoundException(log, className, "readAlphabloxConfig( String, long )",lifecycleModelNotFoundException);
		} catch (LifecycleVersionNotFoundException  lifecycleVersionNotFoundException) {
			FFDCFilter.processException(lifecycleVersionNotFoundException,className, "194", this);
			LifecycleHelper.logVersionNotFoundException(log, className, "readAlphabloxConfig( String, long )",lifecycleVersionNotFoundException);
		} catch (NamingException namingException) {
			FFDCFilter.processException(namingException,className, "195", this);
			LifecycleHelper.logNoAccessException(log, className, "readAlphabloxConfig( String, long )", namingException);
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,className, "196", this);
			LifecycleHelper.logNoAccessException(log, className, "readAlphabloxConfig( String, long )", sqlException);
		}
		/*
		 * Disconnect from the database. No results bean is passed here.
		 */
		disconnect("readAlphabloxConfig( String, long )", false,null, repositoryManager);
		repositoryManager = null;

		// we are done
		if(log.isLoggable(Level.FINER)){
			log.exiting(className, "readAlphabloxConfig( String, long )", alphabloxConfigBean);
		}
		return alphabloxConfigBean;
	}

	/**
	 * Stores the given Alphablox configuration in the repository for its model version.
	 * If there is a database access type exception, then an indication of this is returned as an error.
	 * 
	 * An error will be signaled if information is passed in that doesn't pass basic validation 
	 * (nulls, invalid ranges, etc). 
	 * 
	 * @param alphabloxConfigBean the configuration to store
	 * @return LifecycleResultsBean - an object containing the results of attempting the operation.
	 */
	public synchronized LifecycleResultsBean applyAlphabloxConfig(LifecycleAlphabloxConfigBean alphabloxConfigBean){
		if(log.isLoggable(Level.FINER)){
			log.entering(className, "applyAlphabloxConfig( LifecycleAlphabloxConfigBean )",alphabloxConfigBean);
		}
		// set up return value
		LifecycleResultsBean applyAlphabloxConfigResultsBean = null;
		String message ="";

		LifecycleRepositoryManager repositoryManager = null;
		boolean inTransaction = false;
		try {
			// The bean is checked before its getters are called. The messages below carry a
			// config. prefix to show the bad value came from inside the bean.
			if((alphabloxConfigBean == null)){
				message = "config=null";
				throw new IllegalArgumentException(message);
			}
			String modelID = alphabloxConfigBean.getModelID();
			if((modelID == null) || (modelID.equals(""))){
				message = "config.modelID=" +  ((modelID == null)? "null" : "\"\"");
				throw new IllegalArgumentException(message);
			}
			long versionDate = alphabloxConfigBean.getVersionDate();
			if ( versionDate < 0){
				message = "config.versionDate=" + versionDate;
				throw new IllegalArgumentException(message);
			}
			
			repositoryManager = getRepositoryManager();
			if(!isRegistered(modelID, versionDate,repositoryManager)){
				throw new LifecycleVersionNotFoundException(modelID,versionDate);
			}
			// The configuration is written without switching off autocommit, and inTransaction
			// stays false on every path of this method. Result code 1 marks success, the same
			// value createAlphabloxCube tests for.
			repositoryManager.setAlphabloxConfig(alphabloxConfigBean);
			// if we get here, saved the configuration
			applyAlphabloxConfigResultsBean = new LifecycleResultsBean(1L);
		} catch (IllegalArgumentException illegalArgumentException) {
			FFDCFilter.processException(illegalArgumentException,className, "197", this);
			applyAlphabloxConfigResultsBean = LifecycleHelper.logIllegalArgumentException(log, className, "applyAlphabloxConfig( LifecycleAlphabloxConfigBean )", illegalArgumentException);
		} catch (LifecycleModelNotFoundException lifecycleModelNotFoundException) {
			FFDCFilter.processException(lifecycleModelNotFoundException,className, "198", this);
			applyAlphabloxConfigResultsBean = LifecycleHelper.logModelNotFoundException(log, className, "applyAlphabloxConfig( LifecycleAlphabloxConfigBean )", lifecycleModelNotFoundException);
		} catch (LifecycleVersionNotFoundException lifecycleVersionNotFoundException) {
			FFDCFilter.processException(lifecycleVersionNotFoundException,className, "199", this);
			applyAlphabloxConfigResultsBean = LifecycleHelper.logVersionNotFoundException(log, className, "applyAlphabloxConfig( LifecycleAlphabloxConfigBean )", lifecycleVersionNotFoundException);
		} catch (NamingException namingException) {
			FFDCFilter.processException(namingException,className, "200", this);
			applyAlphabloxConfigResultsBean = LifecycleHelper.logNoAccessException(log, className, "applyAlphabloxConfig( LifecycleAlphabloxConfigBean )", namingException);
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,className, "201", this);
			applyAlphabloxConfigResultsBean = LifecycleHelper.logNoAccessException(log, className, "applyAlphabloxConfig( LifecycleAlphabloxConfigBean )", sqlException);
		}
		/*
		 * Disconnect from the database, passing along the results bean.
		 */
		disconnect("applyAlphabloxConfig( LifecycleAlphabloxConfigBean )", inTransaction,applyAlphabloxConfigResultsBean, repositoryManager);
		repositoryManager = null;
		// we are done
		if(log.isLoggable(Level.FINER)){
			log.exiting(className, "applyAlphabloxConfig( LifecycleAlphabloxConfigBean )", applyAlphabloxConfigResultsBean);
		}
		return applyAlphabloxConfigResultsBean;
	}

	/**
	 * Records the confirmation that an administrator has created the Alphablox cube.
	 * 
	 * An error will be signaled if information is passed in that doesn't pass basic validation 
	 * (nulls, invalid ranges, etc). 
	 * 
	 * If there is a database access type exception, then an indication of this is returned as an error.
	 * 
	 * Before the operation will run it requires that the DB2 cube be defined, the DMS be created,
	 * the schema be created, the DSG be run and the version be installed.
	 * 
	 * @param modelID identifier of the model that the specified version is part of
	 * @param versionDate identifier of the version within the model
	 * @param notes an optional description of the action that may be filled in by an administrator
	 * @return LifecycleResultsBean - an object containing the results of attempting the operation
	 */
	public synchronized LifecycleResultsBean confirmCreateAlphabloxCube(String modelID, long versionDate, String notes){
		if(log.isLoggable(Level.FINER)){
			Object[] params = {modelID, new Long(versionDate), notes};
			log.entering(className, "confirmCreateAlphabloxCube( String, long, String )",params);
		}

		// set up return value
		LifecycleResultsBean confirmCreateAlphabloxCubeResultsBean = null;
		String message ="";

		LifecycleRepositoryManager repositoryManager = null;
		boolean inTransaction = false;
		
		try {
			if((modelID == null) || (modelID.equals(""))){
				message = "modelID=" +  ((modelID == null)? "null" : "\"\"");
				throw new IllegalArgumentException(message);
			}
			if ( versionDate < 0){
				message = "versionDate=" + versionDate;
				throw new IllegalArgumentException(message);
			}

			repositoryManager = getRepositoryManager();
			String reason = null; // filled in if operation is not allowed
			if(!isRegistered(modelID, versionDate, repositoryManager)){
				throw new LifecycleVersionNotFoundException(modelID,versionDate);
			}
			// As in confirmImportDB2CubeDefinition, only the first missing prerequisite is
			// reported, but here the DB2 cube definition is checked before the others.
			reason = isDB2CubeDefined(modelID, versionDate, repositoryManager)?				
						(isDMSCreated(modelID, versionDate, repositoryManager)?
								(isSchemaCreated(modelID, versionDate)?
										(isDSGRun(modelID, versionDate, repositoryManager)?
												(isInstalled(modelID, versionDate, repositoryManager)? 
														null
														:"isInstalled=false")
												:"isDSGRun=false") 
										: "isSchemaCreated=false")
								: "isDMSCreated=false") 
								: "isDB2CubeDefined=false";
	
			if (reason==null){
				repositoryManager.setAutoCommit(false);
				inTransaction = true;
				
				// note that the step is complete
				LifecycleHelper.updateStepSucceeded(modelID, versionDate, "createAbxCube", notes, repositoryManager);
				
				repositoryManager.commit();
				inTransaction = false;
				// This confirmation and createAlphabloxCube record the same createAbxCube step and
				// send the same mon.createAbxCube notification.
				confirmCreateAlphabloxCubeResultsBean = LifecycleHelper.logStepCompleted(log, className, "confirmCreateAlphabloxCube( String, long, String )", null, modelID, versionDate,
						"createAbxCube", notes);
			} else {
				confirmCreateAlphabloxCubeResultsBean = LifecycleHelper.logStepNotAllowed(log, className, "confirmCreateAlphabloxCube( String, long, String )", null, modelID, versionDate,"createAbxCube", notes, reason);
			}
			
		}catch (IllegalArgumentException illegalArgumentException) {
			FFDCFilter.processException(illegalArgumentException,className, "202", this);
			confirmCreateAlphabloxCubeResultsBean = LifecycleHelper.logIllegalArgumentException(log, className, "confirmCreateAlphabloxCube( String, long, String )", illegalArgumentException);
		} catch (LifecycleModelNotFoundException lifecycleModelNotFoundException) {
			FFDCFilter.processException(lifecycleModelNotFoundException,className, "203", this);
			confirmCreateAlphabloxCubeResultsBean = LifecycleHelper.logModelNotFoundException(log, className, "confirmCreateAlphabloxCube( String, long, String )", lifecycleModelNotFoundException);
		} catch (LifecycleVersionNotFoundException lifecycleVersionNotFoundException) {
			FFDCFilter.processException(lifecycleVersionNotFoundException,className, "204", this);
			confirmCreateAlphabloxCubeResultsBean = LifecycleHelper.logVersionNotFoundException(log, className, "confirmCreateAlphabloxCube( String, long, String )", lifecycleVersionNotFoundException);
		} catch (LifecycleStepNotFoundException lifecycleStepNotFoundException) {
			FFDCFilter.processException(lifecycleStepNotFoundException,className, "205", this);
			confirmCreateAlphabloxCubeResultsBean = LifecycleHelper.logStepNotFoundException(log, className, "confirmCreateAlphabloxCube( String, long, String )", lifecycleStepNotFoundException);
		} catch (NamingException namingException) {
			FFDCFilter.processException(namingException,className, "206", this);
			confirmCreateAlphabloxCubeResultsBean = LifecycleHelper.logNoAccessException(log, className, "confirmCreateAlphabloxCube( String, long, String )", namingException);
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,className, "207", this);
			confirmCreateAlphabloxCubeResultsBean = LifecycleHelper.logNoAccessException(log, className, "confirmCreateAlphabloxCube( String, long, String )", sqlException);
		}
		/*
		 * Disconnect from the database, passing along the results bean.
		 */
		disconnect("confirmCreateAlphabloxCube( String, long, String )", inTransaction,confirmCreateAlphabloxCubeResultsBean, repositoryManager);
		repositoryManager = null;

		// send a notification that the version has been updated
		LifecycleNotifier.sendVersionNotification(modelID, versionDate,
				confirmCreateAlphabloxCubeResultsBean, "mon.createAbxCube");

		// we are done
		if(log.isLoggable(Level.FINER)){
			log.exiting(className, "confirmCreateAlphabloxCube( String, long, String )", confirmCreateAlphabloxCubeResultsBean);
		}
		return confirmCreateAlphabloxCubeResultsBean;
	}

	/**
	 * Records the attempt to create the Alphablox cube and creates it from the cube stored
	 * in the repository, using the stored Alphablox configuration.
	 * 
	 * An error will be signaled if information is passed in that doesn't pass basic validation 
	 * (nulls, invalid ranges, etc) or if no Alphablox configuration is stored. 
	 * 
	 * If there is a database access type exception, then an indication of this is returned as an error.
	 * 
	 * Before the operation will run it requires that the DB2 cube be defined, the DMS be created,
	 * the schema be created, the DSG be run and the version be installed.
	 * 
	 * @param modelID identifier of the model that the specified version is part of
	 * @param versionDate identifier of the version within the model
	 * @param notes an optional description of the action that may be filled in by an administrator
	 * @return LifecycleResultsBean - an object containing the results of attempting the operation
	 */
	public synchronized LifecycleResultsBean createAlphabloxCube(String modelID, long versionDate, String notes){
		if(log.isLoggable(Level.FINER)){
			Object[] params = {modelID, new Long(versionDate), notes};
			log.entering(className, "createAlphabloxCube( String, long, String )",params);
		}

		// set up return value
		LifecycleResultsBean createAlphabloxCubeResultsBean = null;
		String message ="";

		LifecycleRepositoryManager repositoryManager = null;
		boolean inTransaction = false;
		
		try {
			if((modelID == null) || (modelID.equals(""))){
				message = "modelID=" +  ((modelID == null)? "null" : "\"\"");
				throw new IllegalArgumentException(message);
			}
			if ( versionDate < 0){
				message = "versionDate=" + versionDate;
				throw new IllegalArgumentException(message);
			}

			repositoryManager = getRepositoryManager();
			String reason = null; // filled in if operation is not allowed
			if(!isRegistered(modelID, versionDate, repositoryManager)){
				throw new LifecycleVersionNotFoundException(modelID,versionDate);
			}
			// check that there is an Alphablox configuration in the repository			
			LifecycleAlphabloxConfigBean alphaBoxConfigBean = repositoryManager.getAlphabloxConfig(modelID, versionDate);
			// The configuration check comes before the prerequisite checks. A missing
			// configuration is therefore reported as an illegal argument even when prerequisites
			// are also unmet, and no step state is written.
			if (alphaBoxConfigBean==null) {
				message = "LifecycleAlphabloxConfigBean=null";
				throw new IllegalArgumentException(message);
			}
	
			// We need to check that the cube steps are completed successfully.
			reason = isDB2CubeDefined(modelID, versionDate, repositoryManager)?				
						(isDMSCreated(modelID, versionDate, repositoryManager)?
								(isSchemaCreated(modelID, versionDate)?
										(isDSGRun(modelID, versionDate, repositoryManager)?
												(isInstalled(modelID, versionDate, repositoryManager)? 
														null
														:"isInstalled=false")
												:"isDSGRun=false") 
										: "isSchemaCreated=false")
								: "isDMSCreated=false") 
								: "isDB2CubeDefined=false";
	
			if (reason==null){
				repositoryManager.setAutoCommit(false);
				inTransaction = true;
				// mark the step as failed until the cube creation succeeds.
				LifecycleHelper.updateStepFailed(modelID, versionDate, "createAbxCube",notes,repositoryManager);
				// The step is marked failed and committed before the cube is built. If the
				// creation throws or reports an error, the repository already shows the step as
				// failed; only a successful result below overwrites it with succeeded.
				repositoryManager.commit(); 
				
				// get the cube and prepare to call create.
				byte[] cubeBytes = repositoryManager.getCube(modelID, versionDate);
				// UTF-8 is a supported charset in every Java runtime, but this constructor
				// declares UnsupportedEncodingException, an IOException, which the IOException
				// catch below would report as an Alphablox error.
				String cube = new String(cubeBytes,"UTF-8");			
				// next create the cube.
				createAlphabloxCubeResultsBean = createAlphabloxCube(alphaBoxConfigBean,cube);

				// update for the final state of success or failed based on results of calling the high level createAlphabloxCube.
				if (createAlphabloxCubeResultsBean.getResultCode()==1L){
					LifecycleHelper.updateStepSucceeded(modelID, versionDate, "createAbxCube", notes, repositoryManager);
					// Only success needs a second commit; the failed state was already committed
					// before the creation call.
					repositoryManager.commit();
					createAlphabloxCubeResultsBean = LifecycleHelper.logStepCompleted(log, className, "createAlphabloxCube( String, long, String )", createAlphabloxCubeResultsBean, modelID, versionDate,"createAbxCube", notes);
				} else {
					// The failed result from the creation call is passed in, and its own error is
					// used as the failure reason.
					createAlphabloxCubeResultsBean = LifecycleHelper.logStepFailed(log, className, "createAlphabloxCube( String, long, String )", createAlphabloxCubeResultsBean, modelID, versionDate,"createAbxCube", notes, createAlphabloxCubeResultsBean.getError());
				}
				// inTransaction stays true from the first commit until here. Any exception thrown
				// while reading or creating the cube therefore reaches disconnect with the flag
				// still set.
				inTransaction = false;
				
			} else {
				createAlphabloxCubeResultsBean = LifecycleHelper.logStepNotAllowed(log, className, "createAlphabloxCube( String, long, String )", null, modelID, versionDate,"createAbxCube", notes, reason);
			}
		} catch (IllegalArgumentException illegalArgumentException) {
			FFDCFilter.processException(illegalArgumentException,className, "208", this);
			createAlphabloxCubeResultsBean = LifecycleHelper.logIllegalArgumentException(log, className, "createAlphabloxCube( String, long, String )", illegalArgumentException);
		} catch (ConnectorException alphaboxConnectorException) {
			FFDCFilter.processException(alphaboxConnectorException,className, "209", this);
			createAlphabloxCubeResultsBean = LifecycleHelper.logAlphabloxException(log, className, "createAlphabloxCube( String, long, String )", alphaboxConnectorException);
		} catch (IOException alphaboxIOException) {
			FFDCFilter.processException(alphaboxIOException,className, "210", this);
			createAlphabloxCubeResultsBean = LifecycleHelper.logAlphabloxException(log, className, "createAlphabloxCube( String, long, String )", alphaboxIOException);
		} catch (LifecycleModelNotFoundException lifecycleModelNotFoundException) {
			FFDCFilter.processException(lifecycleModelNotFoundException,className, "211", this);
			createAlphabloxCubeResultsBean = LifecycleHelper.logModelNotFoundException(log, className, "createAlphabloxCube( String, long, String )", lifecycleModelNotFoundException);
		} catch (LifecycleVersionNotFoundException lifecycleVersionNotFoundException) {
			FFDCFilter.processException(lifecycleVersionNotFoundException,className, "212", this);
			createAlphabloxCubeResultsBean = LifecycleHelper.logVersionNotFoundException(log, className, "createAlphabloxCube( String, long, String )", lifecycleVersionNotFoundException);
		} catch (LifecycleStepNotFoundException lifecycleStepNotFoundException) {
			FFDCFilter.processException(lifecycleStepNotFoundException,className, "213", this);
			createAlphabloxCubeResultsBean = LifecycleHelper.logStepNotFoundException(log, className, "createAlphabloxCube( String, long, String )", lifecycleStepNotFoundException);
		} catch (NamingException namingException) {
			FFDCFilter.processException(namingException,className, "214", this);
			createAlphabloxCubeResultsBean = LifecycleHelper.logNoAccessException(log, className, "createAlphabloxCube( String, long, String )", namingException);
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,className, "215", this);
			createAlphabloxCubeResultsBean = LifecycleHelper.logNoAccessException(log, className, "createAlphabloxCube( String, long, String )", sqlException);
		}
		/*
		 * Disconnect from the database, passing along the results bean.
		 */
		disconnect("createAlphabloxCube( String, long, String )", inTransaction,createAlphabloxCubeResultsBean, repositoryManager);
		repositoryManager = null;

		// send a notification that the version has been updated
		LifecycleNotifier.sendVersionNotification(modelID, versionDate,
				createAlphabloxCubeResultsBean, "mon.createAbxCube");

		// we are done
		if(log.isLoggable(Level.FINER)){
			log.exiting(className, "createAlphabloxCube( String, long, String )", createAlphabloxCubeResultsBean);
		}
		return createAlphabloxCubeResultsBean;
	}
	
	/**
	 * Creates the cube on the given host and port with no credentials. Every handled outcome,
	 * including bad arguments, comes back as a result bean rather than a thrown exception.
	 */
	public synchronized LifecycleResultsBean createAlphabloxCube(String modelID, long versionDate, String abxHost, int abxPort, String owner)
	{
		if(log.isLoggable(Level.FINER))
			log.entering(LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", new Object[] {modelID, new Long(versionDate), abxHost, new Integer(abxPort), owner} );

		Object abTrans = null;
		Object monTrans = null;
		LifecycleResultsBean result = null;
		LifecycleRepositoryManager manager = null;
		boolean needCommit = false;

		try
		{
			// Parameter validation
			if ((modelID==null)||(modelID.equals(""))) throw new IllegalArgumentException("modelID="+(modelID==null?"null":"\"\""));
			// Zero is accepted as a version date; only negative values are rejected.
			if (versionDate<0) throw new IllegalArgumentException("versionDate="+versionDate);
			if ((abxHost==null)||(abxHost.equals(""))) throw new IllegalArgumentException("abxHost="+(abxHost==null?"null":"\"\""));
			// Only a lower bound is checked; any port from 1 upward is passed on.
			if (abxPort<1) throw new IllegalArgumentException("abxPort="+abxPort);
			
			manager = getRepositoryManager();
			
			// An unregistered version is thrown here so that it reaches the same version-not-found
			// handler below.
			if (!isRegistered(modelID,versionDate,manager))
			{
				throw new LifecycleVersionNotFoundException(modelID, versionDate);
			}
			
			String extraInfo = null;
			
			// The prerequisites are checked in a fixed order, and only the first one that fails is
			// reported in extraInfo. The schema check is the only one that does not use the
			// repository manager.
			if (!isDB2CubeDefined(modelID,versionDate,manager)) extraInfo = "isDB2CubeDefined=false";
			else if (!isDMSCreated(modelID,versionDate,manager)) extraInfo = "isDMSCreated=false";
			else if (!isSchemaCreated(modelID, versionDate)) extraInfo = "isSchemaCreated=false";
			else if (!isDSGRun(modelID,versionDate,manager)) extraInfo = "isDSGRun=false";
			else if (!isInstalled(modelID,versionDate,manager)) extraInfo = "isInstalled=false";
			
			if (extraInfo==null)
			{
				//the requirements are met, so we can do stuff
				manager.setAutoCommit(false);
				// From here until the step outcome is recorded, an exception leaves needCommit
				// true, and that is what disconnect receives.
				needCommit = true;
				// The step is written as failed and committed before any work starts. If the cube
				// call fails or an exception escapes, the repository already shows the step as
				// failed rather than showing an older state.
				LifecycleHelper.updateStepFailed(modelID, versionDate, "createAbxCube", owner, manager);
				manager.commit();
				
				// The stored cube bytes are decoded as UTF-8. An encoding failure is an
				// IOException, so it is reported through the Alphablox error path.
				String cube = new String(manager.getCube(modelID,versionDate),"UTF-8");
				
				// The two trailing nulls mean no user ID or password is sent to the Alphablox
				// host.
				LifecycleAlphabloxConfigBean config = new LifecycleAlphabloxConfigBean(modelID, versionDate, abxHost, abxPort,null,null);
				result = createAlphabloxCube(config,cube);
				
				// Only a result code of 1 counts as success. Any other code leaves the failed
				// marker from above in place.
				if (result.getResultCode()==1L)
				{
					LifecycleHelper.updateStepSucceeded(modelID, versionDate, "createAbxCube", owner, manager);
					manager.commit();
					// The logging helper returns the bean that is finally returned and sent in the
					// notification, so the result must be reassigned.
					result = LifecycleHelper.logStepCompleted(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", result, modelID, versionDate, "createAbxCube", owner);
				}
				else
				{
					result = LifecycleHelper.logStepFailed(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", result, modelID, versionDate, "createAbxCube", owner, result.getError());
				}
				// Both the success and the failure branch reach this line, so needCommit stays
				// true only when an exception interrupted the block.
				needCommit = false;
			}
			else
			{
				// No result bean exists yet, so null is passed, and extraInfo names the
				// prerequisite that blocked the step.
				result = LifecycleHelper.logStepNotAllowed(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", null, modelID, versionDate, "createAbxCube", owner, extraInfo );
			}
		}
		catch (IllegalArgumentException e)
		{
			// Each catch site uses its own FFDC probe id, so a captured incident can be traced to
			// the exact method and exception type.
			FFDCFilter.processException(e, LifecycleServices.className, "216", this);
			result = LifecycleHelper.logIllegalArgumentException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (ConnectorException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "217", this);
			result = LifecycleHelper.logAlphabloxException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (IOException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "218", this);
			result = LifecycleHelper.logAlphabloxException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (LifecycleModelNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "219", this);
			result = LifecycleHelper.logModelNotFoundException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (LifecycleVersionNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "220", this);
			result = LifecycleHelper.logVersionNotFoundException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (LifecycleStepNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "221", this);
			result = LifecycleHelper.logStepNotFoundException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (NamingException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "222", this);
			result = LifecycleHelper.logNoAccessException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "223", this);
			result = LifecycleHelper.logNoAccessException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", e);
		}
		
		// This runs after every handled path, including validation failures where the manager is
		// still null.
		disconnect("createAlphabloxCube( String, long, String, int, String )",needCommit,result,manager);
		
		abTrans = null;
		
		// The notification goes out for every handled outcome, so listeners also see rejected and
		// failed attempts.
		LifecycleNotifier.sendVersionNotification(modelID, versionDate, result, "mon.createAbxCube");
		
		if(log.isLoggable(Level.FINER))
			log.exiting(LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", result);
		
		return result;
	}
	
	/**
	 * Same flow as the three-argument-host overload, but the user ID and password are validated
	 * and passed to the Alphablox host.
	 */
	public synchronized LifecycleResultsBean createAlphabloxCube(String modelID, long versionDate, String abxHost, int abxPort, String abxUserID,  String abxPassword, String owner)
	{
		if(log.isLoggable(Level.FINER))
			log.entering(LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", new Object[] {modelID, new Long(versionDate), abxHost, new Integer(abxPort), abxUserID, "abxPassword", owner} );

		Object abTrans = null;
		Object monTrans = null;
		LifecycleResultsBean result = null;
		LifecycleRepositoryManager manager = null;
		boolean needCommit = false;

		try
		{
			// Parameter validation
			if ((modelID==null)||(modelID.equals(""))) throw new IllegalArgumentException("modelID="+(modelID==null?"null":"\"\""));
			if (versionDate<0) throw new IllegalArgumentException("versionDate="+versionDate);
			if ((abxHost==null)||(abxHost.equals(""))) throw new IllegalArgumentException("abxHost="+(abxHost==null?"null":"\"\""));
			if (abxPort<1) throw new IllegalArgumentException("abxPort="+abxPort);
			if ((abxUserID==null)||(abxUserID.equals(""))) throw new IllegalArgumentException("abxUserID="+(abxUserID==null?"null":"\"\""));
			// Unlike the overload without credentials, an empty user ID or password is rejected
			// here before the repository is touched.
			if ((abxPassword==null)||(abxPassword.equals(""))) throw new IllegalArgumentException("abxPassword="+(abxPassword==null?"null":"\"\""));
			
			manager = getRepositoryManager();
			
			if (!isRegistered(modelID,versionDate,manager))
			{
				throw new LifecycleVersionNotFoundException(modelID, versionDate);
			}
			
			String extraInfo = null;
			
			if (!isDB2CubeDefined(modelID,versionDate,manager)) extraInfo = "isDB2CubeDefined=false";
			else if (!isDMSCreated(modelID,versionDate,manager)) extraInfo = "isDMSCreated=false";
			else if (!isSchemaCreated(modelID, versionDate)) extraInfo = "isSchemaCreated=false";
			else if (!isDSGRun(modelID,versionDate,manager)) extraInfo = "isDSGRun=false";
			else if (!isInstalled(modelID,versionDate,manager)) extraInfo = "isInstalled=false";
			
			if (extraInfo==null)
			{
				//the requirements are met, so we can do stuff
				manager.setAutoCommit(false);
				needCommit = true;
				// The step is committed as failed before the cube call, for the same reason as in
				// the other create overload.
				LifecycleHelper.updateStepFailed(modelID, versionDate, "createAbxCube", owner, manager);
				manager.commit();
				
				String cube = new String(manager.getCube(modelID,versionDate),"UTF-8");
				
				// Unlike the other create overload, the validated credentials are carried in the
				// config.
				LifecycleAlphabloxConfigBean config = new LifecycleAlphabloxConfigBean(modelID, versionDate, abxHost, abxPort,abxUserID,abxPassword);
				result = createAlphabloxCube(config,cube);
				
				if (result.getResultCode()==1L)
				{
					LifecycleHelper.updateStepSucceeded(modelID, versionDate, "createAbxCube", owner, manager);
					manager.commit();
					result = LifecycleHelper.logStepCompleted(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", result, modelID, versionDate, "createAbxCube", owner);
				}
				else
				{
					result = LifecycleHelper.logStepFailed(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", result, modelID, versionDate, "createAbxCube", owner, result.getError());
				}
				needCommit = false;
			}
			else
			{
				result = LifecycleHelper.logStepNotAllowed(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", null, modelID, versionDate, "createAbxCube", owner, extraInfo );
			}
		}
		catch (IllegalArgumentException e)
		{
			// The probe ids here continue the sequence of the other create overload so that every
			// catch site stays distinct.
			FFDCFilter.processException(e, LifecycleServices.className, "224", this);
			result = LifecycleHelper.logIllegalArgumentException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", e);
		}
		catch (ConnectorException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "225", this);
			result = LifecycleHelper.logAlphabloxException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", e);
		}
		catch (IOException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "226", this);
			result = LifecycleHelper.logAlphabloxException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", e);
		}
		catch (LifecycleModelNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "227", this);
			result = LifecycleHelper.logModelNotFoundException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", e);
		}
		catch (LifecycleVersionNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "228", this);
			result = LifecycleHelper.logVersionNotFoundException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", e);
		}
		catch (LifecycleStepNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "229", this);
			result = LifecycleHelper.logStepNotFoundException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", e);
		}
		catch (NamingException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "230", this);
			result = LifecycleHelper.logNoAccessException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", e);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "231", this);
			result = LifecycleHelper.logNoAccessException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", e);
		}
		
		disconnect("createAlphabloxCube( String, long, String, int, String, String, String )",needCommit,result,manager);
		
		abTrans = null;
		
		LifecycleNotifier.sendVersionNotification(modelID, versionDate, result, "mon.createAbxCube");
		
		if(log.isLoggable(Level.FINER))
			log.exiting(LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", result);
		
		return result;
	}
	
	/**
	 * Removes the cube using the Alphablox connection settings stored in the repository for this
	 * version.
	 */
	public synchronized LifecycleResultsBean removeAlphabloxCube(String modelID, long versionDate, String owner)
	{
		if(log.isLoggable(Level.FINER))
			log.entering(LifecycleServices.className, "removeAlphabloxCube( String, long, String )", new Object[] {modelID, new Long(versionDate), owner} );

		Object abTrans = null;
		Object monTrans = null;
		LifecycleResultsBean result = null;
		LifecycleRepositoryManager manager = null;
		boolean needCommit = false;

		try
		{
			// Parameter validation
			if ((modelID==null)||(modelID.equals(""))) throw new IllegalArgumentException("modelID="+(modelID==null?"null":"\"\""));
			if (versionDate<0) throw new IllegalArgumentException("versionDate="+versionDate);
			
			manager = getRepositoryManager();
			
			if (!isRegistered(modelID,versionDate,manager))
			{
				throw new LifecycleVersionNotFoundException(modelID, versionDate);
			}
			
			// The stored config is read before the prerequisite check. A missing config is
			// reported through the illegal-argument path, not as a step that is not allowed.
			LifecycleAlphabloxConfigBean config = manager.getAlphabloxConfig(modelID, versionDate);
			
			if (config==null) throw new IllegalArgumentException("LifecycleAlphabloxConfigBean=null");
			
			String extraInfo = null;
			
			// The only prerequisite for removal is that the cube was created.
			if (!isAlphabloxCubeCreated(modelID,versionDate,manager)) extraInfo = "isAlphabloxCubeCreated=false";
			
			if (extraInfo==null)
			{
				//the requirements are met, so we can do stuff
				manager.setAutoCommit(false);
				needCommit = true;
				// The remove step is marked failed and committed before the Alphablox call, so an
				// interrupted removal is recorded as failed.
				LifecycleHelper.updateStepFailed(modelID, versionDate,  "removeAbxCube", owner, manager);
				manager.commit();
				
				String cube = new String(manager.getCube(modelID,versionDate),"UTF-8");
				
				result = removeAlphabloxCube(config,cube);
				
				if (result.getResultCode()==1L)
				{
					// On success, the create step is reset to undone and the remove step is marked
					// succeeded. One commit makes both changes visible together.
					LifecycleHelper.updateStepUndone(modelID, versionDate, "createAbxCube", manager);
					LifecycleHelper.updateStepSucceeded(modelID, versionDate,  "removeAbxCube", owner, manager);
					manager.commit();
					result = LifecycleHelper.logStepCompleted(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", result, modelID, versionDate, "removeAbxCube", owner);
				}
				else
				{
					// On failure, the create step keeps its state, so the cube still counts as
					// created for later attempts.
					result = LifecycleHelper.logStepFailed(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", result, modelID, versionDate, "removeAbxCube", owner, result.getError());
				}
				needCommit = false;
			}
			else
			{
				result = LifecycleHelper.logStepNotAllowed(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", null, modelID, versionDate, "removeAbxCube", owner, extraInfo );
			}
		}
		catch (IllegalArgumentException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "232", this);
			result = LifecycleHelper.logIllegalArgumentException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", e);
		}
		catch (ConnectorException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "233", this);
			result = LifecycleHelper.logAlphabloxException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", e);
		}
		catch (IOException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "234", this);
			result = LifecycleHelper.logAlphabloxException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", e);
		}
		catch (LifecycleModelNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "235", this);
			result = LifecycleHelper.logModelNotFoundException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", e);
		}
		catch (LifecycleVersionNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "236", this);
			result = LifecycleHelper.logVersionNotFoundException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", e);
		}
		catch (LifecycleStepNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "237", this);
			result = LifecycleHelper.logStepNotFoundException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", e);
		}
		catch (NamingException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "238", this);
			result = LifecycleHelper.logNoAccessException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", e);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "239", this);
			result = LifecycleHelper.logNoAccessException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", e);
		}
		
		disconnect("removeAlphabloxCube( String, long, String )",needCommit,result,manager);
		
		abTrans = null;
		
		LifecycleNotifier.sendVersionNotification(modelID, versionDate, result, "mon.removeAbxCube");
		
		if(log.isLoggable(Level.FINER))
			log.exiting(LifecycleServices.className, "removeAlphabloxCube( String, long, String )", result);
		
		return result;
	}
	
	/**
	 * Removes the cube on an explicitly given host and port instead of the stored settings, with
	 * no credentials.
	 */
	public synchronized LifecycleResultsBean removeAlphabloxCube(String modelID, long versionDate, String abxHost, int abxPort, String owner)
	{
		if(log.isLoggable(Level.FINER))
			log.entering(LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", new Object[] {modelID, new Long(versionDate), abxHost, new Integer(abxPort), owner} );

		Object abTrans = null;
		Object monTrans = null;
		LifecycleResultsBean result = null;
		LifecycleRepositoryManager manager = null;
		boolean needCommit = false;
		
		try
		{
			// Parameter validation
			if ((modelID==null)||(modelID.equals(""))) throw new IllegalArgumentException("modelID="+(modelID==null?"null":"\"\""));
			if (versionDate<0) throw new IllegalArgumentException("versionDate="+versionDate);
			if ((abxHost==null)||(abxHost.equals(""))) throw new IllegalArgumentException("abxHost="+(abxHost==null?"null":"\"\""));
			if (abxPort<1) throw new IllegalArgumentException("abxPort="+abxPort);
			
			manager = getRepositoryManager();
			
			if (!isRegistered(modelID,versionDate,manager))
			{
				throw new LifecycleVersionNotFoundException(modelID, versionDate);
			}
			
			String extraInfo = null;
			
			// This overload never reads the stored config, so a version with no stored Alphablox
			// settings can still be removed here.
			if (!isAlphabloxCubeCreated(modelID,versionDate,manager)) extraInfo = "isAlphabloxCubeCreated=false";
			
			if (extraInfo==null)
			{
				//the requirements are met, so we can do stuff
				manager.setAutoCommit(false);
				needCommit = true;
				LifecycleHelper.updateStepFailed(modelID, versionDate, "removeAbxCube", owner, manager);
				manager.commit();
				
				String cube = new String(manager.getCube(modelID,versionDate),"UTF-8");
				
				// The nulls mean the removal is sent to the given host without a user ID or
				// password.
				LifecycleAlphabloxConfigBean config = new LifecycleAlphabloxConfigBean(modelID, versionDate, abxHost, abxPort,null,null);
				result = removeAlphabloxCube(config,cube);
				
				if (result.getResultCode()==1L)
				{
					// As in the other remove overload, undoing the create step and recording the
					// removal are committed together.
					LifecycleHelper.updateStepUndone(modelID, versionDate, "createAbxCube", manager);
					LifecycleHelper.updateStepSucceeded(modelID, versionDate, "removeAbxCube", owner, manager);
					manager.commit();
					result = LifecycleHelper.logStepCompleted(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", result, modelID, versionDate, "removeAbxCube", owner);
				}
				else
				{
					result = LifecycleHelper.logStepFailed(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", result, modelID, versionDate, "removeAbxCube", owner, result.getError());
				}
				needCommit = false;
			}
			else
			{
				result = LifecycleHelper.logStepNotAllowed(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", null, modelID, versionDate, "removeAbxCube", owner, extraInfo );
			}
			
		}
		catch (IllegalArgumentException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "240", this);
			result = LifecycleHelper.logIllegalArgumentException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (ConnectorException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "241", this);
			result = LifecycleHelper.logAlphabloxException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (IOException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "242", this);
			result = LifecycleHelper.logAlphabloxException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (LifecycleModelNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "243", this);
			result = LifecycleHelper.logModelNotFoundException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (LifecycleVersionNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "244", this);
			result = LifecycleHelper.logVersionNotFoundException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (LifecycleStepNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "245", this);
			result = LifecycleHelper.logStepNotFoundException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (NamingException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "246", this);
			result = LifecycleHelper.logNoAccessException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "247", this);
			result = LifecycleHelper.logNoAccessException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", e);
		}
		
		disconnect("removeAlphabloxCube( String, long, String, int, String )",needCommit,result,manager);
		
		abTrans = null;
		
		LifecycleNotifier.sendVersionNotification(modelID, versionDate, result, "mon.removeAbxCube");
		
		if(log.isLoggable(Level.FINER))
			log.exiting(LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", result);
		
		return result;
	}

	/**
	 * This method removes the Alphablox cube from the Alphablox server
	 *
	 * @param modelID the ID associated with a monitor model
	 * @param versionDate the version date
	 * @param abxHost the Alphablox host name
	 * @param abxPort the Alphablox port
	 * @param abxUserID the Alphablox user ID
	 * @param abxPassword the Alphablox password
	 * @param userID the user ID
	 * @return the results bean
	 */
	public synchronized LifecycleResultsBean removeAlphabloxCube(String modelID, long versionDate,
			String abxHost, int abxPort, String abxUserID, String abxPassword, String userID) {

		final String methodName = "removeAlphabloxCube( String, long, String, int, String, String, String )";
		if (log.isLoggable(Level.FINER)) {
			// The literal text "abxPassword" is logged in place of the password value, so the
			// secret never reaches the trace.
			log.entering(className, methodName, new Object[] { modelID,
							new Long(versionDate), abxHost, new Integer(abxPort),
							abxUserID, "abxPassword", userID });
		}

		// Perform the operation
		LifecycleRepositoryManager rm = null;
		// True only while auto-commit is off and a commit may still be outstanding. Each path
		// clears it once its work is committed.
		boolean transactionCommenced = false;
		LifecycleResultsBean results;
		try {

			// Check input parms
			String problems = null;
			// An empty string is rejected like null. The message shows which of the two was given.
			if (modelID == null || modelID.equals("")) {
				throw new IllegalArgumentException("modelID="+
						((modelID == null) ? "null" : "\"\""));
			}
			// Zero is accepted as a version date. Only negative values are rejected.
			if (versionDate < 0) {
				throw new IllegalArgumentException("versionDate="+ versionDate);
			}
			if (abxHost == null || abxHost.equals("")) {
				throw new IllegalArgumentException("abxHost="+
						((abxHost == null) ? "null" : "\"\""));
			}
			// Only ports below 1 are rejected. No upper bound is checked here.
			if (abxPort < 1) {
				throw new IllegalArgumentException("abxPort="+ abxPort);
			}
			if (abxUserID == null || abxUserID.equals("")) {
				throw new IllegalArgumentException("abxUserID="+
						((abxUserID == null) ? "null" : "\"\""));
			}
			// The exception message states only whether the password was null or empty, never its
			// value.
			if (abxPassword == null || abxPassword.equals("")) {
				throw new IllegalArgumentException("abxPassword="+
						((abxPassword == null) ? "null" : "\"\""));
			}

			// Get Repository Manager
			rm = getRepositoryManager();
			// An unregistered version is an exception, whereas a missing cube below only produces
			// a not-allowed result, with no transaction started.
			if (!isRegistered(modelID, versionDate, rm)) {
				throw new LifecycleVersionNotFoundException(modelID, versionDate);
			}
			if (!isAlphabloxCubeCreated(modelID, versionDate, rm)) {
				problems = "isAlphabloxCubeCreated=false";
			}

			// Ok... let's prep the model
			if (problems == null) {
				rm.setAutoCommit(false);
				transactionCommenced = true;
				// The failed marker is committed before the cube is touched, so an error or an
				// abandoned call leaves "removeAbxCube" recorded as failed rather than in its
				// prior state. Only a successful removal below overwrites it.
				LifecycleHelper.updateStepFailed(
						modelID, versionDate, "removeAbxCube", userID, rm);
				rm.commit();

				// Try to remove the cube
				LifecycleAlphabloxConfigBean config =
						new LifecycleAlphabloxConfigBean(
								modelID, versionDate, abxHost, abxPort, abxUserID, abxPassword);
				// The stored cube definition is bytes and is decoded as UTF-8 before being passed
				// to the removal call.
				LifecycleResultsBean bean = removeAlphabloxCube(
						config, new String(rm.getCube(modelID, versionDate), "UTF-8"));
				// Only result code 1 counts as a successful removal. Any other code takes the
				// failure path, unlike enableDashboards, which accepts anything but -1.
				if (bean.getResultCode() == 1) {
					// Removing the cube also marks "createAbxCube" as undone. Both updates share
					// the single commit below, so neither is stored without the other.
					LifecycleHelper.updateStepUndone(
							modelID, versionDate, "createAbxCube", rm);
					LifecycleHelper.updateStepSucceeded(
							modelID, versionDate, "removeAbxCube", userID, rm);
					rm.commit();
					transactionCommenced = false;
					results = LifecycleHelper.logStepCompleted( log, className, methodName,
										bean, modelID, versionDate, "removeAbxCube", userID );
				} else {
					// Nothing has been written since the commit of the failed marker, so clearing
					// the flag without committing leaves no pending work for disconnect. The step
					// stays recorded as failed.
					transactionCommenced = false;
					results = LifecycleHelper.logStepFailed( log, className, methodName,
							bean, modelID, versionDate, "removeAbxCube", userID, bean.getError() );
				}

			}

			// Killed early, possibly prior to transaction commence
			else {
				results = LifecycleHelper.logStepNotAllowed(
						log, className, methodName, null, modelID, versionDate, "removeAbxCube", userID, problems);
			}
		} catch (IllegalArgumentException ex) {
			// Each catch block passes its own probe id, so the FFDC records of different failure
			// points can be told apart. Keep them distinct when adding handlers.
			FFDCFilter.processException(ex, this.className, Integer.toString(248), this);
			results = LifecycleHelper.logIllegalArgumentException(log, className, methodName, ex);
		} catch (ConnectorException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(249), this);
			results = LifecycleHelper.logAlphabloxException(log, className, methodName, ex);
		} catch (IOException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(250), this);
			results = LifecycleHelper.logAlphabloxException(log, className, methodName, ex);
		} catch (LifecycleModelNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(251), this);
			results = LifecycleHelper.logModelNotFoundException(log, className, methodName, ex);
		} catch (LifecycleVersionNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(252), this);
			results = LifecycleHelper.logVersionNotFoundException(log, className, methodName, ex);
		} catch (LifecycleStepNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(253), this);
			results = LifecycleHelper.logStepNotFoundException(log, className, methodName, ex);
		} catch (NamingException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(254), this);
			results = LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		} catch (SQLException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(255), this);
			results = LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		}
		// Runs after every handled outcome. transactionCommenced tells it whether uncommitted work
		// was left behind, which happens when a caught exception interrupts the steps above.
		disconnect(methodName, transactionCommenced, results, rm);
		rm = null;
		// A notification is sent for every handled outcome, including validation failures and
		// not-allowed results, carrying the results bean that describes it.
		LifecycleNotifier.sendVersionNotification(modelID, versionDate, results, "mon.removeAbxCube");

		// Return the results
		if (log.isLoggable(Level.FINER)) {
			log.exiting(className, methodName, results);
		}
		return results;
	}

	/**
	 * This method enables the dashboards for the specified model version.
	 *
	 * @param modelID the ID associated with a monitor model
	 * @param versionDate the version date
	 * @param userID the user ID
	 * @return the results bean
	 */
	public synchronized LifecycleResultsBean enableDashboards(String modelID, long versionDate, String userID) {

		final String methodName = "enableDashboards( String, long, String )";
		if (log.isLoggable(Level.FINER)) {
			log.entering(className, methodName, new Object[] { modelID,
							new Long(versionDate), userID });
		}

		// Perform the operation
		LifecycleRepositoryManager rm = null;
		boolean transactionCommenced = false;
		LifecycleResultsBean results;
		try {

			// Check input parms
			String problems = null;
			if (modelID == null || modelID.equals("")) {
				throw new IllegalArgumentException("modelID="+
						((modelID == null) ? "null" : "\"\""));
			}
			if (versionDate < 0) {
				throw new IllegalArgumentException("versionDate="+ versionDate);
			}

			// Get Repository Manager
			rm = getRepositoryManager();
			if (!isRegistered(modelID, versionDate, rm)) {
				throw new LifecycleVersionNotFoundException(modelID, versionDate);
			}
			// Prerequisites are checked in this order, and only the first one that fails is
			// reported in problems.
			if (!isAlphabloxCubeCreated(modelID, versionDate, rm)) {
				problems = "isAlphabloxCubeCreated=false";
			} else if (!isDB2CubeDefined(modelID, versionDate, rm)) {
				problems = "isDB2CubeDefined=false";
			} else if (!isDMSCreated(modelID, versionDate, rm)) {
				problems = "isDMSCreated=false";
			} else if (!isSchemaCreated(modelID, versionDate)) {
				problems = "isSchemaCreated=false";
			} else if (!isDSGRun(modelID, versionDate, rm)) {
				problems = "isDSGRun=false";
			} else if (!isInstalled(modelID, versionDate, rm)) {
				problems = "isInstalled=false";
			}

			// Ok... let's prep the model
			if (problems == null) {
				rm.setAutoCommit(false);
				transactionCommenced = true;
				// As in removeAlphabloxCube, the step is committed as failed first and is only
				// switched to succeeded once the dashboards are enabled.
				LifecycleHelper.updateStepFailed(
						modelID, versionDate, "enableDashboards", userID, rm);
				rm.commit();

				// Try to enable dashboards
				LifecycleResultsBean enableResults  = RepositoryManager.enableDashboards(modelID, versionDate);
				// Any result code other than -1 counts as success here. A different code
				// convention from removeAlphabloxCube's check for 1.
				if (enableResults.getResultCode() != -1 ) {
					LifecycleHelper.updateStepSucceeded(
							modelID, versionDate, "enableDashboards", userID, rm);
					rm.commit();
					transactionCommenced = false;
					results = LifecycleHelper.logStepCompleted( log, className, methodName,
										enableResults, modelID, versionDate, "enableDashboards", userID );
				} else {
					transactionCommenced = false;
					results = LifecycleHelper.logStepFailed( log, className, methodName,
							enableResults, modelID, versionDate, "enableDashboards", userID, enableResults.getError() );
				}

			}

			// Killed early, possibly prior to transaction commence
			else {
				results = LifecycleHelper.logStepNotAllowed(
						log, className, methodName, null, modelID, versionDate, "enableDashboards", userID, problems);
			}
		} catch (IllegalArgumentException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(256), this);
			results = LifecycleHelper.logIllegalArgumentException(log, className, methodName, ex);
		} catch (LifecycleModelNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(257), this);
			results = LifecycleHelper.logModelNotFoundException(log, className, methodName, ex);
		} catch (LifecycleVersionNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(258), this);
			results = LifecycleHelper.logVersionNotFoundException(log, className, methodName, ex);
		} catch (LifecycleStepNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(259), this);
			results = LifecycleHelper.logStepNotFoundException(log, className, methodName, ex);
		} catch (NamingException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(260), this);
			results = LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		} catch (SQLException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(261), this);
			results = LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		}
		disconnect(methodName, transactionCommenced, results, rm);
		rm = null;
		LifecycleNotifier.sendVersionNotification(modelID, versionDate, results, "mon.enableDashboards");

		// Return the results
		if (log.isLoggable(Level.FINER)) {
			log.exiting(className, methodName, results);
		}
		return results;
	}

	/**
	 * Reads and returns the CEI configuration for the specified monitor model.
	 *
	 * @param modelID the ID associated with the monitor model
	 * @return the CEI configuration, or null if it could not be read
	 */
	public synchronized LifecycleCEIConfigBean readCEIConfig(String modelID) {

		final String methodName = "readCEIConfig( String )";
		if (log.isLoggable(Level.FINER)) {
			log.entering(className, methodName, modelID);
		}

		// Perform the operation
		LifecycleCEIConfigBean config = null;
		LifecycleRepositoryManager rm = null;
		try {

			// Check input parms
			if (modelID == null || modelID.equals("")) {
				throw new IllegalArgumentException("modelID="+
						((modelID == null) ? "null" : "\"\""));
			}

			// Get Repository Manager
			rm = getRepositoryManager();
			// This is the model-level registration check. The version-level checks in the other
			// operations take a versionDate as well.
			if (!isRegistered(modelID, rm)) {
				throw new LifecycleModelNotFoundException(modelID);
			} else {
				config = rm.getCEIConfig(modelID);
			}
		} catch (IllegalArgumentException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(262), this);
			LifecycleHelper.logIllegalArgumentException(log, className, methodName, ex);
		} catch (LifecycleModelNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(263), this);
			LifecycleHelper.logModelNotFoundException(log, className, methodName, ex);
		} catch (NamingException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(264), this);
			LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		} catch (SQLException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(265), this);
			LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		}
		// No transaction is opened by this read, so disconnect is told none is pending and is
		// given no results bean.
		disconnect(methodName, false, null, rm);
		rm = null;

		// Return the results
		if (log.isLoggable(Level.FINER)) {
			log.exiting(className, methodName, config);
		}
		// Null whenever one of the caught exceptions occurred, because config is only assigned
		// after the model is found registered.
		return config;
	}

	/**
	 * This method sets the CEI configuration for the specified monitor model.
	 *
	 * @param config the CEI configuration
	 * @param userID the user ID
	 * @return the results bean
	 */
	public synchronized LifecycleResultsBean applyCEIConfig(LifecycleCEIConfigBean config, String userID) {

		final String methodName = "applyCEIConfig( LifecycleCEIConfigBean, String )";
		if (log.isLoggable(Level.FINER)) {
			log.entering(className, methodName, new Object[] { config, userID } );
		}

		// Perform the operation
		String modelID = null;
		LifecycleRepositoryManager rm = null;
		boolean transactionCommenced = false;
		LifecycleResultsBean results;
		try {

			// Check input parms
			String problems = null;
			if (config == null) {
				throw new IllegalArgumentException("config=null");
			}
			modelID = config.getModelID();
			if (modelID == null || modelID.equals("")) {
				throw new IllegalArgumentException("config.modelID="+
						((modelID == null) ? "null" : "\"\""));
			}

			// Get Repository Manager
			rm = getRepositoryManager();
			if (!isRegistered(modelID, rm)) {
				throw new LifecycleModelNotFoundException(modelID);
			} else {
				// The configuration may only change while the model is inactive
				if (isIntegrationActive(modelID, rm)) {
					// Integration activity is tested before general activity, so when both hold
					// only the integration problem is reported.
					problems = "isIntegrationActive=true";
				} else if (isActive(modelID, rm)) {
					problems = "isActive=true";
				}
			}

			// Let's do it thang
			if (problems == null) {
				rm.setAutoCommit(false);
				transactionCommenced = true;
				// Every version of the model gets its own step record. If there are no version
				// dates (null), no step records are touched, but the configuration below is still
				// written.
				long[] versionDates = rm.getVersionDates(modelID);
				if (versionDates != null) {
					for (int ii=0; ii<versionDates.length; ++ii) {
						LifecycleHelper.updateStepFailed(
								modelID, versionDates[ii], "updateCEIConfig", userID, rm);
					}
					// Three separate commits follow: failed markers, the configuration, then
					// succeeded markers. If setCEIConfig throws, the failed markers are already
					// stored and remain.
					rm.commit();
				}
				rm.setCEIConfig(config);
				rm.commit();
				if (versionDates != null) {
					for (int ii=0; ii<versionDates.length; ++ii) {
						LifecycleHelper.updateStepSucceeded(
								modelID, versionDates[ii], "updateCEIConfig", userID, rm);
					}
					rm.commit();
				}
				transactionCommenced = false;
				// The model-level overloads are used here and at 398, without a version date,
				// because the change applies to all versions.
				results = LifecycleHelper.logStepCompleted(
						log, className, methodName, null, modelID, "updateCEIConfig", userID);
			}

			// Killed early, possibly prior to transaction commence
			else {
				results = LifecycleHelper.logStepNotAllowed( log, className, methodName,
						null, modelID, "updateCEIConfig", userID, problems);
			}
		} catch (IllegalArgumentException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(266), this);
			results = LifecycleHelper.logIllegalArgumentException(log, className, methodName, ex);
		} catch (LifecycleStepNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(267), this);
			results = LifecycleHelper.logStepNotFoundException(log, className, methodName, ex);
		} catch (LifecycleVersionNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(268), this);
			results = LifecycleHelper.logVersionNotFoundException(log, className, methodName, ex);
		} catch (LifecycleModelNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(269), this);
			results = LifecycleHelper.logModelNotFoundException(log, className, methodName, ex);
		} catch (NamingException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(270), this);
			results = LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		} catch (SQLException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(271), this);
			results = LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		}
		disconnect(methodName, transactionCommenced, results, rm);
		rm = null;
		// modelID is still null here when config itself was null, because it is only read after
		// that check.
		LifecycleNotifier.sendModelNotification(modelID, results, "mon.updateCEIConfig");

		// Return the results
		if (log.isLoggable(Level.FINER)) {
			log.exiting(className, methodName, results);
		}
		return results;
	}

	/**
	 * This method changes the CEI credentials of the specified monitor model.
	 *
	 * @param config the CEI configuration holding the new credentials
	 * @param userID the user ID
	 * @return the results bean
	 */
	public synchronized LifecycleResultsBean applyCEICredentials(LifecycleCEIConfigBean config, String userID ) {

		final String methodName = "applyCEICredentials( LifecycleCEIConfigBean, String )";
		if (log.isLoggable(Level.FINER)) {
			log.entering(className, methodName, new Object[] { config, userID } );
		}

		// Perform the operation
		String modelID = null;
		LifecycleRepositoryManager rm = null;
		boolean transactionCommenced = false;
		LifecycleResultsBean results;
		try {

			// Check input parms
			String problems = null;
			if (config == null) {
				throw new IllegalArgumentException("config=null");
			}
			modelID = config.getModelID();
			if (modelID == null || modelID.equals("")) {
				throw new IllegalArgumentException("config.modelID="+
						((modelID == null) ? "null" : "\"\""));
			}

			// Get Repository Manager
			rm = getRepositoryManager();
			// Unlike applyCEIConfig, no integration or active-state check is made here, so
			// credentials may be changed while the model is active.
			if (!isRegistered(modelID, rm)) {
				throw new LifecycleModelNotFoundException(modelID);
			}

			// Let's do it thang
			if (problems == null) {
				rm.setAutoCommit(false);
				transactionCommenced = true;
				long[] versionDates = rm.getVersionDates(modelID);
				if (versionDates != null) {
					for (int ii=0; ii<versionDates.length; ++ii) {
						LifecycleHelper.updateStepFailed(
								modelID, versionDates[ii], "updateCEIConfig", userID, rm);
					}
					rm.commit();
				}
				// The user ID and password are written in the same uncommitted unit. The commit
				// that follows stores them together.
				rm.setCEIUserID(modelID, config.getUserID());
				rm.setCEIPassword(modelID, config.getPassword());
				rm.commit();
				if (versionDates != null) {
					for (int ii=0; ii<versionDates.length; ++ii) {
						LifecycleHelper.updateStepSucceeded(
								modelID, versionDates[ii], "updateCEIConfig", userID, rm);
					}
					rm.commit();
				}
				transactionCommenced = false;
				results = LifecycleHelper.logStepCompleted(
						log, className, methodName, null, modelID, "updateCEIConfig", userID);
			}

			// Killed early, possibly prior to transaction commence
			else {
				results = LifecycleHelper.logStepNotAllowed( log, className, methodName,
						null, modelID, "updateCEIConfig", userID, problems);
			}
		} catch (IllegalArgumentException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(272), this);
			results = LifecycleHelper.logIllegalArgumentException(log, className, methodName, ex);
		} catch (LifecycleStepNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(273), this);
			results = LifecycleHelper.logStepNotFoundException(log, className, methodName, ex);
		} catch (LifecycleModelNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(274), this);
			results = LifecycleHelper.logModelNotFoundException(log, className, methodName, ex);
		} catch (NamingException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(275), this);
			results = LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		} catch (SQLException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(276), this);
			results = LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		}
		disconnect(methodName, transactionCommenced, results, rm);
		rm = null;
		LifecycleNotifier.sendModelNotification(modelID, results, "mon.updateCEIConfig");

		// Return the results
		if (log.isLoggable(Level.FINER)) {
			log.exiting(className, methodName, results);
		}
		return results;
	}
  
  
  /**
   * Configures all servers that will receive data from the runtime model version.
   * <br/>
   * <b>This operation runs in a lifecycle transaction.</b>
   * 
   * @param modelID the model ID.
   * @param versionDate the version date.
   * @param targetState the target state. Allowed values are:
   * "active", "activeNMC", "inactive" and "inactiveRecoverable".
   * @param comment an optional descriptive comment.
   * @return a lifecycle results bean.
   */
  public synchronized LifecycleResultsBean configureCEIDistribution(
    String modelID, long versionDate, String targetState, String comment)
  {
    // Entry tracing is guarded, so the argument array and the boxed version date are only built
    // when FINER logging is enabled.
    if (log.isLoggable(Level.FINER))
      log.entering(
        className,
        "configureCEIDistribution( String, long, String, String )",
        new Object[]{modelID, new Long(versionDate), targetState, comment });

    // Initialize. 
    LifecycleResultsBean results = null;
    LifecycleResultsBean disconnectResults = null;
    LifecycleRepositoryManager repositoryManager = null;
    // This flag is handed to disconnect after the try block. It must be true whenever an exception
    // can leave work that has not been committed, and false once the last commit has been made.
    boolean inTransaction = false;

    // Every exception caught below is turned into a results bean. On these paths results is never
    // null when disconnect and the notification run.
    try {
      // Validate the parameters.
      if ((modelID == null) || (modelID.equals("")))
        throw new IllegalArgumentException("modelID=" + ((modelID == null) ? "null" : "\"\""));
      // Zero is accepted as a version date; only negative values are rejected.
      if (versionDate < 0)
        throw new IllegalArgumentException("versionDate=" + versionDate);
      // The constant is the receiver of equals, so a null targetState fails all four comparisons
      // and is reported as "targetState=null" rather than raising NullPointerException. Matching
      // is case-sensitive, so "Active" is rejected.
      if ((!"active".equals(targetState)) &&
          (!"activeNMC".equals(targetState)) &&
          (!"inactive".equals(targetState))  &&
          (!"inactiveRecoverable".equals(targetState)))
        throw new IllegalArgumentException("targetState=" +
          ((targetState == null) ? "null" : "\"" + targetState + "\""));

      // Get the repository manager.

        repositoryManager = getRepositoryManager();

      // The version must be registered before any prerequisite is checked. An unknown version is
      // reported as not found, not as a step that is not allowed.
      if (!isRegistered(modelID, versionDate, repositoryManager))
        throw new LifecycleVersionNotFoundException(modelID, versionDate);

      // Determine which lifecycle steps have been completed.
      // An explanation will be generated for the first test condition that fails.
      String prop = null; // initialized to null to prevent compilation error
      // Only the first failing prerequisite is recorded in prop. When several are unmet, the order
      // of this chain decides which explanation the caller sees. isSchemaCreated is the only check
      // here that does not use the repository manager.
      if (!isIntegrationAllowed(modelID, versionDate, targetState, repositoryManager))
        prop = "isIntegrationAllowed=false";
      else if (!isDashboardsEnabled(modelID, versionDate, repositoryManager))
        prop = "isDashboardsEnabled=false";
      else if(!isAlphabloxCubeCreated(modelID, versionDate, repositoryManager))
        prop = "isAlphabloxCubeCreated=false"; 
      else if(!isDB2CubeDefined(modelID, versionDate, repositoryManager))
          prop = "isDB2CubeDefined=false";
      else if (!isDMSCreated(modelID, versionDate, repositoryManager))
        prop = "isDMSCreated=false";
      else if (!isSchemaCreated(modelID, versionDate))
        prop = "isSchemaCreated=false";
      else if (!isDSGRun(modelID, versionDate, repositoryManager))
        prop = "isDSGRun=false";
      else if (!isInstalled(modelID, versionDate, repositoryManager)) 
        prop = "isInstalled=false";
      
        // prop stays null only when every prerequisite above holds.
        if (prop == null)
      {
        // The step may be executed.
        // Begin repository transaction.
        repositoryManager.setAutoCommit(false);
        // This is set immediately after autocommit is turned off, so any exception from here on
        // reaches disconnect with inTransaction true.
        inTransaction = true;

        // Validate the CEI configuration.
        // Repository data will be committed before invoking the distribution
        // services.
        validateCEIConfig(modelID, versionDate, repositoryManager);

        // Do the work. The failed status will be removed only if the step
        // completes successfully.
        LifecycleIntegrationBean[] integrations = createIntegration(
          modelID, versionDate, targetState, repositoryManager);
        // The failed mark is written in the same transaction as the new integrations and committed
        // with them below. If startIntegration or a later update throws, the step stays recorded
        // as failed.
        LifecycleHelper.updateStepFailed(
          modelID, versionDate, "configCEIDist", comment, repositoryManager);

        // Commit repository data.
        // The integration service requires the data to be committed and
        // visible.
        repositoryManager.commit();

        // Call the integration service to start the integration.
        MMIntegrationManager.startIntegration(integrations);

        // Mark the reboot CEI server step as not done if the server must be
        // rebooted.
        if (LifecycleUtilities.isCEIServerRebootRequired() &&
            MMIntegrationManager.ceiServerRebootIsNeeded(integrations))
          LifecycleHelper.updateStepUndone(
            modelID, versionDate, "rebootCEI", repositoryManager);
                   
        // Mark the step as succeeded. Remove the failed status.
        LifecycleHelper.updateStepSucceeded(
          modelID, versionDate, "configCEIDist", comment, repositoryManager);

        // If we reached here, the transaction may be committed.
        repositoryManager.commit();

        // Generate log message and create return value.
        results = LifecycleHelper.logStepCompleted(
          log,
          className,
          "configureCEIDistribution( String, long, String, String )",
          null,
          modelID,
          versionDate,
          "configCEIDist",
          comment);

        // Turn off the inTransaction flag, because the transaction has 
        // been committed. This prevents attempts to rollback.
        inTransaction = false;
      }
      else
      {
        // The step is invalid. Log an explanatory message and create return
        // value.
        results = LifecycleHelper.logStepNotAllowed(
          log,
          className,
          "configureCEIDistribution( String, long, String, String )",
          null,
          modelID,
          versionDate,
          "configCEIDist",
          comment,
          prop);
      }
    }
    catch (IllegalArgumentException e) {
      // The third argument is the FFDC probe identifier. Each catch site in this class uses its
      // own value, 277 through 310, so keep them distinct when adding or moving handlers.
      FFDCFilter.processException(e, className, "277", this);
      results = LifecycleHelper.logIllegalArgumentException(
        log, className, "configureCEIDistribution( String, long, String, String )", e);
    }
    catch (LifecycleModelNotFoundException e) {
      FFDCFilter.processException(e, className, "278", this);
      results = LifecycleHelper.logModelNotFoundException(
        log, className, "configureCEIDistribution( String, long, String, String )", e);
    }
    catch (LifecycleVersionNotFoundException e) {
      FFDCFilter.processException(e, className, "279", this);
      results = LifecycleHelper.logVersionNotFoundException(
        log, className, "configureCEIDistribution( String, long, String, String )", e);
    }
    catch (LifecycleVersionIntegrationException e) {
      FFDCFilter.processException(e, className, "280", this);
      results = LifecycleHelper.logVersionIntegrationException(
        log, className, "configureCEIDistribution( String, long, String, String )", e);
    }
    catch (LifecycleStepNotFoundException e) {
      FFDCFilter.processException(e, className, "281", this);
      results = LifecycleHelper.logStepNotFoundException(
        log, className, "configureCEIDistribution( String, long, String, String )", e);
    }
    catch (NamingException e){
      FFDCFilter.processException(e, className, "282", this);
      // A naming failure while obtaining the repository and a database failure are reported to the
      // caller in the same way, as no access. Only the FFDC probe identifier tells them apart.
      results = LifecycleHelper.logNoAccessException(
        log, className, "configureCEIDistribution( String, long, String, String )", 
        e);
    }
    catch (SQLException e) {
      FFDCFilter.processException(e, className, "283", this);
      results = LifecycleHelper.logNoAccessException(
        log, className, "configureCEIDistribution( String, long, String, String )", 
        e);
    }

    // This runs for every handled outcome. That includes validation failures, where
    // repositoryManager is still null because the exception came before getRepositoryManager.
    disconnect("configureCEIDistribution( String, long, String, String )", inTransaction, results, repositoryManager);
    
    // Send the version notification.
    disconnectResults = null;
    // The notification is sent for every handled outcome, not only success. It carries the results
    // bean, so listeners also see refusals and failures.
    LifecycleNotifier.sendVersionNotification(modelID, versionDate, results, 
                     "mon.configCEIDist");
    if (log.isLoggable(Level.FINER))
      log.exiting(
        className,
        "configureCEIDistribution( String, long, String, String )",
        results);
    
    return results;
  }

  /**
   * This lifecycle operation confirms that an administrator has rebooted the CEI
   * servers receiving EIDs from the specified model.
   * The operation applies to all integrations of the specified model.
   * The step will be run in a lifecycle transaction.
   * 
   * @param modelID the model ID.
   * @param comment an optional descriptive comment.
   * @return a lifecycle results bean.
   */
  public synchronized LifecycleResultsBean confirmCEIServerReboot(
    String modelID,
    String comment)
  {
    if (log.isLoggable(Level.FINER))
      log.entering(
        className,
        "confirmCEIServerReboot( String, String )",
        new Object[]{modelID, comment});

    LifecycleResultsBean results = null;
    LifecycleResultsBean disconnectResults = null;
    LifecycleRepositoryManager repositoryManager = null;
    boolean inTransaction = false;

    // Every exception caught below yields a results bean, so results is set before disconnect and
    // the notification.
    try {
      // Validate the parameters.
      if ((modelID == null) || (modelID.equals("")))
        throw new IllegalArgumentException("modelID=" + ((modelID == null) ? "null" : "\"\""));

      // Get the repository manager.

        repositoryManager = getRepositoryManager();

      // Registration is checked at model level here, because this step applies to every version of
      // the model.
      if (!isRegistered(modelID, repositoryManager))
        throw new LifecycleModelNotFoundException(modelID);

      // Determine which lifecycle steps have been completed.
      // An explanation will be generated for the first test condition that fails.
      String prop;
      // This is the only prerequisite: the confirmation is allowed only while a CEI server reboot
      // is recorded as needed.
      if (!isCEIServerRebootNeeded(modelID, repositoryManager))
        prop = "isCEIServerRebootNeeded=false";
      else
        prop = null;
      // Every integration of the model is marked failed and committed before the reboot call, so
      // if ceiServerReboot throws, all of them stay failed. With an empty integration list nothing
      // is marked, but ceiServerReboot is still invoked.
      if (prop == null)
      {
        // The step is valid, proceed with execution of updates and persist mode.
        // Begin repository transaction.
        repositoryManager.setAutoCommit(false);
        // This is set right after autocommit is turned off and is cleared only after the second
        // commit, so a failure between the two commits reaches disconnect as an open transaction.
        inTransaction = true;

        // Get the integrations associated with the given model.
        LifecycleIntegrationBean[] integrationBeans =
         repositoryManager.listIntegration(modelID);

        // Mark the step as failed for all integrations. This lifecycle step
        // will be marked later as succeeded.
        for (int index = 0; index < integrationBeans.length; index++)
          LifecycleHelper.updateStepFailed(
            modelID, 
            integrationBeans[index].getVersionDate(), 
            "rebootCEI",
            comment,
            repositoryManager);

        // Commit the failed updates.
        repositoryManager.commit();

        // Invoke the integration manager to reboot the CEI Server.
        MMIntegrationManager.ceiServerReboot(modelID);

        // Mark the step as succeeded for each integration.
        for (int index = 0; index < integrationBeans.length; index++)
          LifecycleHelper.updateStepSucceeded(
            modelID, 
            integrationBeans[index].getVersionDate(),
            "rebootCEI",
            comment,
            repositoryManager);

        // Commit the succeeded updates.
        repositoryManager.commit();

        // Turn off the inTransaction indicator.
        inTransaction = false;

        // Generate the log message and create the return value.
        results = LifecycleHelper.logStepCompleted(
          log,
          className,
          "confirmCEIServerReboot( String, String )",
          null,
          modelID,
          "rebootCEI",
          comment);
      }
      else
      {
        // The lifecycle step is not valid. Generate and log an explanatory message.
          results = LifecycleHelper.logStepNotAllowed(
          log,
          className,
          "confirmCEIServerReboot( String, String )",
          null,
          modelID,
          "rebootCEI",
          comment,
          prop);
      }
    }
    catch (IllegalArgumentException e) {
      FFDCFilter.processException(e, className, "284", this);
      results = LifecycleHelper.logIllegalArgumentException(
        log, className, "confirmCEIServerReboot( String, String )", e);
    }
    catch (LifecycleStepNotFoundException e) {
      FFDCFilter.processException(e, className, "285", this);
      results = LifecycleHelper.logStepNotFoundException(
        log, className, "confirmCEIServerReboot( String, String )" , e);
    }
    catch (LifecycleVersionNotFoundException e) {
      FFDCFilter.processException(e, className, "286", this);
      results = LifecycleHelper.logVersionNotFoundException(
        log, className, "confirmCEIServerReboot( String, String )" , e);

    }
    catch (LifecycleModelNotFoundException e) {
      FFDCFilter.processException(e, className, "287", this);
      results = LifecycleHelper.logModelNotFoundException(
        log, className, "confirmCEIServerReboot( String, String )" , e);
    }
    catch (NamingException e){
      FFDCFilter.processException(e, className, "288", this);
      results = LifecycleHelper.logNoAccessException(
        log, className, "confirmCEIServerReboot( String, String )", 
        e);
    } 
    catch (SQLException e) {
      FFDCFilter.processException(e, className, "289", this);
      results = LifecycleHelper.logNoAccessException(
        log, className, "confirmCEIServerReboot( String, String )", 
        e);
    }

    disconnect("confirmCEIServerReboot( String, String )", inTransaction, results, repositoryManager);

    // Send the model notification.
    disconnectResults = null;
    // A model notification is sent rather than a version notification, because the step covers all
    // integrations of the model.
    LifecycleNotifier.sendModelNotification(modelID, results, 
                     "mon.rebootCEI");
    if (log.isLoggable(Level.FINER))
      log.exiting(
        className,
        "confirmCEIServerReboot( String, String )",
        results);
    
    return results;
  }
  
  /**
   * Disables the dashboards for the specified model version.
   * The dashboards must be enabled before this operation may be called.
   * The operation is executed within a lifecycle transaction.
   * 
   * @param modelID the model ID.
   * @param versionDate the version date.
   * @param comment an optional descriptive comment.
   * @return a lifecycle results bean.
   */
  public synchronized LifecycleResultsBean disableDashboards(String modelID,
                                                             long versionDate,
                                                             String comment)
  {
    if (log.isLoggable(Level.FINER))
      log.entering(className,
                   "disableDashboards( String, long, String )",
                   new Object[] {modelID, new Long(versionDate), comment});

    LifecycleResultsBean results = null;
    LifecycleResultsBean disconnectResults = null;
    LifecycleRepositoryManager repositoryManager = null;
    boolean inTransaction = false;

    try {
      // Validate the parameters.
      if (modelID == null || modelID.equals(""))
        throw new IllegalArgumentException("modelID=" + ((modelID == null)?"null":"\"\""));
      if (versionDate < 0)
        throw new IllegalArgumentException("versionDate=" + versionDate);

      // Get the repository manager.

        repositoryManager = getRepositoryManager();

      // A version that is not registered is reported as not found before the dashboard state is
      // examined.
      if (!isRegistered(modelID, versionDate, repositoryManager))
        throw new LifecycleVersionNotFoundException(modelID, versionDate);

      // Determine if this step is allowed.
      if (!isDashboardsEnabled(modelID, versionDate, repositoryManager))
        results = LifecycleHelper.logStepNotAllowed(log,
                                                    className,
                                                    "disableDashboards( String, long, String )",
                                                    null,
                                                    modelID,
                                                    versionDate,
                                                    "disableDashboards",
                                                    comment,
                                                    "isDashboardsEnabled=false");
      else {
        // Begin repository transaction.
        repositoryManager.setAutoCommit(false);
        // From here until the flag is cleared, any exception reaches disconnect with an open
        // transaction.
        inTransaction = true;

        // Do the forward step. Failure status will be removed only if the forward step succeeds.
        LifecycleHelper.updateStepFailed(modelID, versionDate, "disableDashboards",
                                         comment, repositoryManager);
        
        // Commit the step failed.
        repositoryManager.commit();
        
        // This forward call goes through the static RepositoryManager, not the repositoryManager
        // instance. The failed mark was committed just before it, so that mark persists if the
        // call reports failure or throws.
        LifecycleResultsBean forwardResults = RepositoryManager.disableDashboards(modelID, versionDate); 
        
        // A result code of -1 is treated as failure and logged with the bean's error text; any
        // other code counts as success. On failure no further updates are made, so the committed
        // failed mark remains and enableDashboards keeps its state.
        if(forwardResults.getResultCode() != -1){
               
           // Go ahead and undo enableDashboards since they will be disabled.
           LifecycleHelper.updateStepUndone(modelID, versionDate, "enableDashboards",
                                            repositoryManager);
           
           // Mark the step as succeeded and remove the failed status.
           LifecycleHelper.updateStepSucceeded(modelID, versionDate, "disableDashboards",
                                              comment, repositoryManager);
          
           // If we reached here, the disable dashboards step has completed.
           repositoryManager.commit();
        
           // Generate log message and create return value.
           results = LifecycleHelper.logStepCompleted(log,
                                                      className,
                                                      "disableDashboards( String, long, String )",
                                                      forwardResults,
                                                      modelID,
                                                      versionDate,
                                                      "disableDashboards",
                                                      comment);
        } else
          results = LifecycleHelper.logStepFailed(log,
                                                  className,
                                                  "disableDashboards( String, long, String )",
                                                  forwardResults,
                                                  modelID,
                                                  versionDate,
                                                  "disableDashboards",
                                                  comment,
                                                  forwardResults.getError()
                                                  );
        // The flag is cleared on both branches. The success branch has committed, and the failure
        // branch has written nothing since the last commit.
        inTransaction = false;
      }
        
    } catch (IllegalArgumentException e) {
      FFDCFilter.processException(e, className, "290", this);
      results = LifecycleHelper.logIllegalArgumentException(log,
                                                            className,
                                                            "disableDashboards( String, long, String )",
                                                            e);
    } catch (LifecycleModelNotFoundException e) {
      FFDCFilter.processException(e, className, "291", this);
      results = LifecycleHelper.logModelNotFoundException(log,
                                                          className,
                                                          "disableDashboards( String, long, String )",
                                                          e);
    } catch (LifecycleVersionNotFoundException e) {
      FFDCFilter.processException(e, className, "292", this);
      results = LifecycleHelper.logVersionNotFoundException(log,
    		  												className,
                                                            "disableDashboards( String, long, String )",
                                                            e);
    } catch (LifecycleStepNotFoundException e) {
      FFDCFilter.processException(e, className, "293", this);
      results = LifecycleHelper.logStepNotFoundException(log,
                                                        className,
                                                        "disableDashboards( String, long, String )",
                                                        e);
    }
    catch (NamingException e){
      FFDCFilter.processException(e, className, "294", this);
      results = LifecycleHelper.logNoAccessException(
        log, className, "disableDashboards( String, long, String )", 
        e);
    }
    catch (SQLException e) {
      FFDCFilter.processException(e, className, "295", this);
      results = LifecycleHelper.logNoAccessException(
        log, className, "disableDashboards( String, long, String )", 
        e);
    }

    disconnect("disableDashboards( String, long, String )", inTransaction, results, repositoryManager);
    
    // Send version notification.
    disconnectResults = null;
    LifecycleNotifier.sendVersionNotification(modelID, versionDate, results, 
                     "mon.disableDashboards"); 
    
    if (log.isLoggable(Level.FINER))
      log.exiting(className,
                  "disableDashboards( String, long, String )",
                  results);

    return results;
  }
  /**
   * This lifecycle operation confirms that an administrator has successfully updated the runtime model.
   * The model version must be installed before this operation may be called.
   * The step will be run in a lifecycle transaction.
   * 
   * @param modelID the model ID.
   * @param versionDate the version date.
   * @param comment an optional descriptive comment.
   * @return a lifecycle results bean.
   */
  public synchronized LifecycleResultsBean confirmUpdate(
                                                        String modelID,
                                                        long versionDate,
                                                        String comment)
  {
    if (log.isLoggable(Level.FINER))
      log.entering(
                  className,
                  "confirmUpdate( String, long, String )",
                   new Object[]{modelID, new Long(versionDate), comment});

    LifecycleResultsBean results = null;
    LifecycleResultsBean disconnectResults = null;
    LifecycleRepositoryManager repositoryManager = null;
    boolean inTransaction = false;

    try {
      // Validate the parameters.
      if ((modelID == null) || (modelID.equals("")))
        throw new IllegalArgumentException("modelID=" + ((modelID == null) ? "null" : "\"\""));
      if (versionDate < 0)
        throw new IllegalArgumentException("versionDate=" + versionDate);

      // Get the repository manager.

        repositoryManager = getRepositoryManager();

      // A version that is not registered is reported as not found before the installed check.
      if (!isRegistered(modelID, versionDate, repositoryManager))
        throw new LifecycleVersionNotFoundException(modelID, versionDate);

      // Determine if this lifecycle step is allowed.
        if (!isInstalled(modelID, versionDate, repositoryManager))
        results = LifecycleHelper.logStepNotAllowed(
          log,
          className,
          "confirmUpdate( String, long, String )",
          null,
          modelID,
          versionDate,
          "update",
          comment,
          "isInstalled=false");
      else {
        // The step may be executed.
        // Begin repository transaction.
        repositoryManager.setAutoCommit(false);
        // Unlike the other steps, no failed mark is written first. The only update is the success
        // mark, and it is committed once.
        inTransaction = true;

        // Mark the step as succeeded, and remove the failed status.
        LifecycleHelper.updateStepSucceeded(
          modelID, versionDate, "update", comment, repositoryManager);

        // If we reached here, the update step has succeeded.
        repositoryManager.commit();

        // Generate log message and create return value.
        results = LifecycleHelper.logStepCompleted(
          log,
          className,
          "confirmUpdate( String, long, String )",
          null,
          modelID,
          versionDate,
          "update",
          comment);

        // Turn off the inTransaction flag, because the transaction has been committed.
        inTransaction = false;
      }
    }
    catch (IllegalArgumentException e) {
      FFDCFilter.processException(e, className, "296", this);
      results = LifecycleHelper.logIllegalArgumentException(
        log, className, "confirmUpdate( String, long, String )", e);
    }
    catch (LifecycleModelNotFoundException e) {
      FFDCFilter.processException(e, className, "297", this);
      results = LifecycleHelper.logModelNotFoundException(
        log, className, "confirmUpdate( String, long, String )" , e);
    }
    catch (LifecycleVersionNotFoundException e) {
      FFDCFilter.processException(e, className, "298", this);
      results = LifecycleHelper.logVersionNotFoundException(
        log, className, "confirmUpdate( String, long, String )", e);
    }
    catch (LifecycleStepNotFoundException e) {
      FFDCFilter.processException(e, className, "299", this);
      results = LifecycleHelper.logStepNotFoundException(
        log, className, "confirmUpdate( String, long, String )", e);
    }
    catch (NamingException e){
      FFDCFilter.processException(e, className, "300", this);
      results = LifecycleHelper.logNoAccessException(
        log, className, "confirmUpdate( String, long, String )", 
        e);
    }
    catch (SQLException e) {
      FFDCFilter.processException(e, className, "301", this);
      results = LifecycleHelper.logNoAccessException(
        log, className, "confirmUpdate( String, long, String )", 
        e);
    }

    disconnect("confirmUpdate( String, long, String )", inTransaction, results, repositoryManager);

    // Send the version notification.
    disconnectResults = null;
    LifecycleNotifier.sendVersionNotification(modelID, versionDate, results, 
                     "mon.update");
    if (log.isLoggable(Level.FINER))
      log.exiting(
        className,
        "confirmUpdate( String, long, String )",
        results);
    
    return results;
  }
 
  /**
   * Returns the general properties associated with a business monitor model.
   * Returns null if the properties cannot be read.
   * General model properties are not tied to a specific model version.
   * 
   * @param modelID the model ID.
   * @return the model's general properties.
   * @see LifecycleServices#applyModelGeneralProperties( String, Properties, String ) applyModelGeneralProperties
   */
  public synchronized Properties readModelGeneralProperties(
   String modelID)
  {
    if (log.isLoggable(Level.FINER)) 
      log.entering(
        className,
        "readModelGeneralProperties( String )",
        modelID);

    // This stays null on every handled error, which is how callers learn the read failed. The
    // results returned by the log helpers are discarded here.
    Properties generalProperties = null;
    LifecycleRepositoryManager repositoryManager = null;
    try {
      // Validate the parameters.
      if ((modelID == null) || (modelID.equals("")))
        throw new IllegalArgumentException("modelID=" + ((modelID == null) ? "null" : "\"\""));

      // Get the repository manager.

        repositoryManager = getRepositoryManager();

      // An unregistered model is logged and yields null, the same as any other handled error.
      if (!isRegistered(modelID, repositoryManager))
        throw new LifecycleModelNotFoundException(modelID);

      // Do the work.
      generalProperties = repositoryManager.getGeneralProperties(modelID);
    }
    catch (IllegalArgumentException e) {
      FFDCFilter.processException(e, className, "302", this);
      LifecycleHelper.logIllegalArgumentException(
        log, className, "readModelGeneralProperties( String )", e);
    }
    catch (LifecycleModelNotFoundException e) {
      FFDCFilter.processException(e, className, "303", this);
      LifecycleHelper.logModelNotFoundException(
        log, className, "readModelGeneralProperties( String )", e);
    }
    catch (NamingException e){
      FFDCFilter.processException(e, className, "304", this);
      LifecycleHelper.logNoAccessException(
        log, className, "readModelGeneralProperties( String )", 
        e);
    }
    catch (SQLException e) {
      FFDCFilter.processException(e, className, "305", this);
      LifecycleHelper.logNoAccessException(
        log, className, "readModelGeneralProperties( String )", 
        e);
    }

    // The read opens no transaction, so disconnect always gets inTransaction false and no results.
    // No notification is sent for a read.
    disconnect("readModelGeneralProperties( String )", false, null, repositoryManager);
    if (log.isLoggable(Level.FINER))
      log.exiting(
        className,
        "readModelGeneralProperties( String )",
        generalProperties);
    return generalProperties;
  }

  /**
   * This lifecycle function updates the runtime model general properties.
   * General model properties are not tied to a specific model version.
   * When modifying the model general properties, the updateModelProps step is
   * updated for all the model versions.
   * This operation runs in a lifecycle transaction.
   * 
   * @param modelID the model ID.
   * @param generalProperties the general properties to write to the model.
   * @param comment an optional descriptive comment.
   * @return a lifecycle results bean.
   */
  
  public synchronized LifecycleResultsBean applyModelGeneralProperties(
    String modelID,
    Properties generalProperties,
    String comment)
  {
    if (log.isLoggable(Level.FINER))
      log.entering(
        className,
        "applyModelGeneralProperties( String, Properties, String )",
        new Object[]{modelID, generalProperties, comment});

    LifecycleResultsBean results = null;
    LifecycleResultsBean disconnectResults = null;
    LifecycleRepositoryManager repositoryManager = null;
    boolean inTransaction = false;

    try {
      // Validate the parameters.
      if ((modelID == null) || (modelID.equals("")))
        throw new IllegalArgumentException("modelID=" + ((modelID == null) ? "null" : "\"\""));

      // Get the repository manager.

        repositoryManager = getRepositoryManager();

      // The model must be registered before anything is written; no individual version is checked.
      if (!isRegistered(modelID, repositoryManager))
        throw new LifecycleModelNotFoundException(modelID);

      // Begin repository transaction.
      repositoryManager.setAutoCommit(false);
      // This is set right after autocommit is turned off and stays true across all three commits
      // below until the last one succeeds. A failure at any stage reaches disconnect with
      // inTransaction true.
      inTransaction = true;
    
      // Define the failed step property for all versions.
      // Get the version dates associated with the given model.
      long versionDates[] = repositoryManager.getVersionDates(modelID);
      
      // Mark the step as failed.
      if (versionDates != null) {
          // Failed marks for every version are committed before the properties are written, so
          // they persist if setGeneralProperties throws. A null version array skips the marking,
          // but the properties are still written. An empty array commits nothing new.
          for (int i = 0; i < versionDates.length; i++)
          {
            LifecycleHelper.updateStepFailed(
              modelID, versionDates[i], "updateModelProps", comment, repositoryManager);
          }
          
   	      // Commit the updates before proceeding.
          repositoryManager.commit();  
      }
      
      // Call the repository manager to update the model general properties.      
      repositoryManager.setGeneralProperties(modelID, generalProperties);  
      
      // Commit the model properties update.
      repositoryManager.commit();
      
      // Mark the step as succeeded. Remove the failed status.
      if (versionDates != null) {
          // Success marks are written in a separate transaction after the properties commit. A
          // failure here leaves the new properties stored while the versions still show the step
          // as failed.
          for (int i = 0; i < versionDates.length; i++)
          {
            LifecycleHelper.updateStepSucceeded(
              modelID, versionDates[i], "updateModelProps", comment, repositoryManager);
          }
          
   	      // Commit the updates before proceeding.
          repositoryManager.commit();  
      }
      
      // Turn of the inTransaction flag, since the transaction has been committed.
      inTransaction = false;

      // Generate log message and create return value.
      results = LifecycleHelper.logStepCompleted(
        log,
        className,
        "applyModelGeneralProperties( String, Properties, String )",
        null,
        modelID,
        "updateModelProps",
        comment);
    }
    catch (IllegalArgumentException e) {
      FFDCFilter.processException(e, className, "306", this);
      results = LifecycleHelper.logIllegalArgumentException(
        log, className, "applyModelGeneralProperties( String, Properties, String )", e);
    }
    catch (LifecycleStepNotFoundException e) {
      FFDCFilter.processException(e, className, "307", this);
      results = LifecycleHelper.logStepNotFoundException(
        log, className, "applyModelGeneralProperties( String, Properties, String )" , e);
    }
    catch (LifecycleModelNotFoundException e) {
      FFDCFilter.processException(e, className, "308", this);
      results = LifecycleHelper.logModelNotFoundException(
        log, className, "applyModelGeneralProperties( String, Properties, String )" , e);
    }
    catch (NamingException e){
      FFDCFilter.processException(e, className, "309", this);
      results = LifecycleHelper.logNoAccessException(
        log, className, "applyModelGeneralProperties( String, Properties, String )", 
        e);
    }
    catch (SQLException e) {
      FFDCFilter.processException(e, className, "310", this);
      results = LifecycleHelper.logNoAccessException(
        log, className, "applyModelGeneralProperties( String, Properties, String )", 
        e);
    }

    disconnect("applyModelGeneralProperties( String, Properties, String )", inTransaction, results, repositoryManager);

    // Send the model notification.
    disconnectResults = null;
    // A model notification is sent because general properties are not tied to a version. It is
    // sent whatever the outcome, with the results bean describing it.
    LifecycleNotifier.sendModelNotification(modelID, results, 
                     "mon.updateModelProps");
    
    if (log.isLoggable(Level.FINER))
      log.exiting(
        className,
        "applyModelGeneralProperties( String, Properties, String )",
        results);
    
    return results;
  }

    /**
     * Read the general properties for a registered version of an observation model.
     *
     * <p>If any failure occurs, the appropriate error message is logged and
     * null is returned.
     *
     * @param modelID                  whose general properties are to be returned.
     * @param versionDate              whose general properties are to be returned.
     *
     * @return  general properties, or null if a failure is encountered.
     */
    public synchronized Properties readVersionGeneralProperties( String modelID, long versionDate ) {
        // The guard avoids building the argument array and boxing versionDate when FINER tracing
        // is off.
        if ( log.isLoggable( Level.FINER ) ) {
            log.entering( className, "readVersionGeneralProperties( String, long )", new Object[] {modelID, new Long( versionDate )} );
        }
        Properties             properties = null;
        LifecycleRepositoryManager rManager = null;
        try {
            // Arguments are checked before any repository connection is opened, so bad input never
            // acquires a connection.
            if (( modelID == null ) || ( modelID.equals( "" )))
                throw new IllegalArgumentException( "modelID=" + (( modelID == null ) ? "null" : "\"\"" ));
            if ( versionDate < 0 )
                throw new IllegalArgumentException( "versionDate=" + versionDate );
            
            rManager = getRepositoryManager();
            // An unregistered version is reported as not found, and null is returned.
            if ( ! isRegistered( modelID, versionDate, rManager ))
                throw new LifecycleVersionNotFoundException( modelID, versionDate );

            properties = rManager.getGeneralProperties( modelID, versionDate );
        }
        catch ( IllegalArgumentException ex ) {
            // Each catch site passes its own FFDC probe id; new sites need unused ids so FFDC
            // records stay distinguishable.
            FFDCFilter.processException( ex, className, "311", this );
            LifecycleHelper.logIllegalArgumentException( log, className, "readVersionGeneralProperties( String, long )", ex );
        }
        catch ( LifecycleVersionNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "312", this );
            LifecycleHelper.logVersionNotFoundException( log, className, "readVersionGeneralProperties( String, long )", ex );
        }
        catch ( LifecycleModelNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "313", this );
            LifecycleHelper.logModelNotFoundException( log, className, "readVersionGeneralProperties( String, long )", ex );
        }
        catch ( NamingException  ex ) {
            FFDCFilter.processException( ex, className, "314", this );
            LifecycleHelper.logNoAccessException( log, className, "readVersionGeneralProperties( String, long )", ex );
        }
        catch ( SQLException  ex ) {
            FFDCFilter.processException( ex, className, "315", this );
            LifecycleHelper.logNoAccessException( log, className, "readVersionGeneralProperties( String, long )", ex );
        }

        // The read opens no transaction, so false is passed; rManager may still be null here when
        // validation or the connection failed.
        disconnect( "readVersionGeneralProperties( String, long )", false, null, rManager );
        rManager = null;

        if ( log.isLoggable( Level.FINER ) ) {
            log.exiting( className, "readVersionGeneralProperties( String, long )", properties );
        }
        return properties;
    }


    /**
     * Update the general properties that pertain to a registered version of an
     * observation model.
     *
     * <p>A step failure record is committed before the update and replaced by a
     * step success record once the new properties have been committed.  If any
     * failure occurs, the appropriate error message is logged and the uncommitted
     * changes are rolled back when disconnecting.  A version notification is sent
     * in either case.
     *
     * @param modelID             whose properties are to be updated.
     * @param versionDate         whose properties are to be updated.
     * @param newProperties       are the updated properties.
     * @param userid              of the authenticated user on whose behalf the
     *                            update request is being processed.
     *
     * @return  LifecycleResultsBean with information about the result of the
     *          attempted update.
     */
    public synchronized LifecycleResultsBean applyVersionGeneralProperties( String     modelID,
                                                                            long       versionDate,
                                                                            Properties newProperties,
                                                                            String     userid
                                                                            ) {
        if ( log.isLoggable( Level.FINER ) ) {
            log.entering( className,
                          "applyVersionGeneralProperties( String, long, Properties, String )",
                          new Object[] {modelID, new Long( versionDate ), newProperties, userid} );
        }
        LifecycleResultsBean         results = null;
        LifecycleRepositoryManager   rManager = null;
        boolean                      wasAutoCommit = false;
        try {
            if (( modelID == null ) || ( modelID.equals( "" )))
                throw new IllegalArgumentException( "modelID=" + (( modelID == null ) ? "null" : "\"\"" ));
            if ( versionDate < 0 )
                throw new IllegalArgumentException( "versionDate=" + versionDate );
            
            rManager = getRepositoryManager();
            if ( ! isRegistered( modelID, versionDate, rManager ))
                throw new LifecycleVersionNotFoundException( modelID, versionDate );

            // Auto-commit is switched off only after validation and the registration check pass;
            // earlier failures reach disconnect with wasAutoCommit still false and no transaction
            // to roll back.
            rManager.setAutoCommit( false );
            wasAutoCommit = true;  //Tells disconnect that a local transaction is open.

            // The failure record is committed on its own before the properties are touched, so if
            // the property update or the later success record fails, the version is left recorded
            // as failed for "updateVersionProps" rather than showing no outcome.
            LifecycleHelper.updateStepFailed( modelID,
                                              versionDate,
                                              "updateVersionProps", userid,
                                              rManager );
            rManager.commit();

            rManager.setGeneralProperties( modelID, versionDate, newProperties );
            // The new properties are committed before the success record is written, so a
            // committed success record always follows committed properties and never precedes
            // them.
            rManager.commit();

            LifecycleHelper.updateStepSucceeded( modelID,
                                                 versionDate,
                                                 "updateVersionProps", userid,
                                                 rManager );
            rManager.commit();
            // Cleared only after the third commit, so any exception thrown after setAutoCommit(
            // false ) reaches disconnect with true, and the uncommitted work is rolled back there.
            wasAutoCommit = false;
            results = LifecycleHelper.logStepCompleted( log,
                                                        className,
                                                        "applyVersionGeneralProperties( String, long, Properties, String )",
                                                        null,  //No message to log.
                                                        modelID,
                                                        versionDate,
                                                        "updateVersionProps", userid );
        }
        catch ( IllegalArgumentException ex ) {
            FFDCFilter.processException( ex, className, "316", this );
            results = LifecycleHelper.logIllegalArgumentException( log, className, "applyVersionGeneralProperties( String, long, Properties, String )", ex );            
        }
        catch ( LifecycleStepNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "317", this );
            results = LifecycleHelper.logStepNotFoundException( log, className, "applyVersionGeneralProperties( String, long, Properties, String )", ex );
        }
        catch ( LifecycleVersionNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "318", this );
            results = LifecycleHelper.logVersionNotFoundException( log, className, "applyVersionGeneralProperties( String, long, Properties, String )", ex );
        }
        catch ( LifecycleModelNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "319", this );
            results = LifecycleHelper.logModelNotFoundException( log, className, "applyVersionGeneralProperties( String, long, Properties, String )", ex );
        }
        catch ( NamingException  ex ) {
            FFDCFilter.processException( ex, className, "320", this );
            results = LifecycleHelper.logNoAccessException( log, className, "applyVersionGeneralProperties( String, long, Properties, String )", ex );
        }
        catch ( SQLException  ex ) {
            FFDCFilter.processException( ex, className, "321", this );
            results = LifecycleHelper.logNoAccessException( log, className, "applyVersionGeneralProperties( String, long, Properties, String )", ex );
        }

        // Disconnect runs before the notification, so listeners are told of the outcome only after
        // the transaction has been committed or rolled back.
        disconnect( "applyVersionGeneralProperties( String, long, Properties, String )", wasAutoCommit, results, rManager );
        rManager = null;

        // The notification is sent on success and on every caught failure; results then carries
        // the logged outcome of whichever path was taken.
        LifecycleNotifier.sendVersionNotification( modelID, versionDate, results, "mon.updateVersionProps" );
        
        if ( log.isLoggable( Level.FINER ) ) {
            log.exiting( className, "applyVersionGeneralProperties( String, long, Properties, String )", results );
        }
        return results;
    }


    /**
     * Start the application of an installed version of an observation model.
     *
     * @param modelID     whose application is to be started.
     * @param versionDate        whose application is to be started.
     *
     * @return an object that indicates whether or not the start operation was successful.
     */
    @SuppressWarnings("unchecked")
    public synchronized LifecycleResultsBean start( String modelID, long versionDate ) {
        if ( log.isLoggable( Level.FINER ) ) {
            log.entering( className, "start( String, long )", new Object[] {modelID, new Long( versionDate )} );
        }
        LifecycleResultsBean       bean = null;
        LifecycleRepositoryManager rManager = null;
        // Declared final so the anonymous PrivilegedExceptionAction below can capture it; it is
        // assigned only inside the installed branch, which is the only place it is read.
        final String               application;
        try {
            if (( modelID == null ) || ( modelID.equals( "" )))
                throw new IllegalArgumentException( "modelID=" + (( modelID == null ) ? "null" : "\"\"" ));
            if ( versionDate < 0 )
                throw new IllegalArgumentException( "versionDate=" + versionDate );

            rManager = getRepositoryManager();
            if ( ! isRegistered( modelID, versionDate, rManager ))
                throw new LifecycleVersionNotFoundException( modelID, versionDate );

            // A registered but not installed version is not an error; it yields a "start not
            // allowed" result, and a notification is still sent.
            if ( isInstalled( modelID, versionDate, rManager )) {
                application = rManager.getApplication( modelID, versionDate );
                // A missing application name for an installed version is reported through the
                // IllegalArgumentException path, the same as a bad argument, not as a start
                // failure.
                if (( application == null ) || ( application.equals( "" )))
                    throw new IllegalArgumentException( "application=" + (( application == null ) ? "null" : "\"\"" ));
                
                // startApplication runs under the system identity via runAsSystem rather than the
                // caller's; any exception it raises is rethrown here and reaches the generic
                // Exception handler as a start failure.
                ContextManagerFactory.getInstance().runAsSystem(new PrivilegedExceptionAction() {
                    public Object run() throws Exception {
                        return AppManagementProxy.getJMXProxyForServer().startApplication(application, null, null);
                    }
                });
                
                bean = LifecycleHelper.logStartCompleted( log,
                        className,
                        "start( String, long )",
                        modelID,
                        versionDate );
            }
            else
                bean = LifecycleHelper.logStartNotAllowed( log, className, "start( String, long )", modelID, versionDate );
        }
        catch ( IllegalArgumentException ex ) {
            FFDCFilter.processException( ex, className, "322", this );
            bean = LifecycleHelper.logIllegalArgumentException( log, className, "start( String, long )", ex );
        }
        catch ( LifecycleModelNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "323", this );
            bean = LifecycleHelper.logModelNotFoundException( log, className, "start( String, long )", ex );
        }
        catch ( LifecycleVersionNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "324", this );
            bean = LifecycleHelper.logVersionNotFoundException( log, className, "start( String, long )", ex );
        }
        catch ( NamingException  ex ) {
            FFDCFilter.processException( ex, className, "325", this );
            bean = LifecycleHelper.logNoAccessException( log, className, "start( String, long )", ex );
        }
        catch ( SQLException  ex ) {
            FFDCFilter.processException( ex, className, "326", this );
            bean = LifecycleHelper.logNoAccessException( log, className, "start( String, long )", ex );
        }
        catch ( Exception  ex ) {
            FFDCFilter.processException( ex, className, "327", this );
            bean = LifecycleHelper.logStartFailed( log, className, "start( String, long )", modelID, versionDate, ex );
        }

        // No transaction is opened by start, so nothing needs rolling back on disconnect.
        disconnect( "start( String, long )", false, bean, rManager );
        rManager = null;

        LifecycleNotifier.sendVersionNotification( modelID, versionDate, bean, "mon.start" );
        
        if ( log.isLoggable( Level.FINER ) ) {
            log.exiting( className, "start( String, long )", bean );
        }
        return bean;
    }


    /**
     * Stop the application of an installed version of an observation model.
     *
     * @param modelID     whose application is to be stopped.
     * @param versionDate        whose application is to be stopped.
     *
     * @return an object that indicates whether or not the stop operation was successful.
     */
    @SuppressWarnings("unchecked")
    public synchronized LifecycleResultsBean stop( String modelID, long versionDate ) {
        if ( log.isLoggable( Level.FINER ) ) {
            log.entering( className, "stop( String, long )", new Object[] {modelID, new Long( versionDate )} );
        }
        LifecycleResultsBean       bean = null;
        LifecycleRepositoryManager rManager = null;
        final String               application;
        try {
            if (( modelID == null ) || ( modelID.equals( "" )))
                throw new IllegalArgumentException( "modelID=" + (( modelID == null ) ? "null" : "\"\"" ));
            if ( versionDate < 0 )
                throw new IllegalArgumentException( "versionDate=" + versionDate );

            rManager = getRepositoryManager();
            if ( ! isRegistered( modelID, versionDate, rManager ))
                throw new LifecycleVersionNotFoundException( modelID, versionDate );

            // Mirrors start: a registered but not installed version yields a "stop not allowed"
            // result without raising an exception.
            if ( isInstalled( modelID, versionDate, rManager )) {
                application = rManager.getApplication( modelID, versionDate );
                if (( application == null ) || ( application.equals( "" )))
                    throw new IllegalArgumentException( "application=" + (( application == null ) ? "null" : "\"\"" ));
                
                // stopApplication runs under the system identity; failures reach the generic
                // Exception handler as a stop failure.
                ContextManagerFactory.getInstance().runAsSystem(new PrivilegedExceptionAction() {
                    public Object run() throws Exception {
                        return AppManagementProxy.getJMXProxyForServer().stopApplication(application, null, null);
                    }
                });
                
                bean = LifecycleHelper.logStopCompleted( log,
                        className,
                        "stop( String, long )",
                        modelID,
                        versionDate );
            }
            else
                bean = LifecycleHelper.logStopNotAllowed( log, className, "stop( String, long )", modelID, versionDate );
        }
        catch ( IllegalArgumentException ex ) {
            FFDCFilter.processException( ex, className, "328", this );
            bean = LifecycleHelper.logIllegalArgumentException( log, className, "stop( String, long )", ex );
        }
        catch ( LifecycleModelNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "329", this );
            bean = LifecycleHelper.logModelNotFoundException( log, className, "stop( String, long )", ex );
        }
        catch ( LifecycleVersionNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "330", this );
            bean = LifecycleHelper.logVersionNotFoundException( log, className, "stop( String, long )", ex );
        }
        catch ( NamingException  ex ) {
            FFDCFilter.processException( ex, className, "331", this );
            bean = LifecycleHelper.logNoAccessException( log, className, "stop( String, long )", ex );
        }
        catch ( SQLException  ex ) {
            FFDCFilter.processException( ex, className, "332", this );
            bean = LifecycleHelper.logNoAccessException( log, className, "stop( String, long )", ex );
        }
        catch ( Exception  ex ) {
            FFDCFilter.processException( ex, className, "333", this );
            bean = LifecycleHelper.logStopFailed( log, className, "stop( String, long )", modelID, versionDate, ex );
        }

        disconnect( "stop( String, long )", false, bean, rManager );
        rManager = null;

        LifecycleNotifier.sendVersionNotification( modelID, versionDate, bean, "mon.stop" );
        
        if ( log.isLoggable( Level.FINER ) ) {
            log.exiting( className, "stop( String, long )", bean );
        }
        return bean;
    }


    /**
     * Request that the specified version of an observation model be stopped.
     * The request is queued as a stop request task; if no queue is available,
     * an error message is logged instead.
     *
     * @param modelID     whose version is to be stopped.
     * @param versionDate        of the version to be stopped.
     */
    public synchronized void requestStop( String modelID, long versionDate ) {
        if ( log.isLoggable( Level.FINER ) ) {
            log.entering( className, "requestStop( String, long )", new Object[] {modelID, new Long( versionDate )} );
        }
        try {
            if (( modelID == null ) || ( modelID.equals( "" )))
                throw new IllegalArgumentException( "modelID=" + (( modelID == null ) ? "null" : "\"\"" ));
            if ( versionDate < 0 )
                throw new IllegalArgumentException( "versionDate=" + versionDate );

            // The queue may be unavailable, in which case getQBatch returns null and is handled
            // below.
            QueueBatchJ2EE qBatch = LifecycleQueues.getQBatch();
            if ( qBatch != null ) {
                // Only a stop request task is queued here; the stop itself happens when the queue
                // runs the task, not in this call.
                qBatch.enqueue( new LifecycleStopRequestTask( modelID, versionDate ));

                if ( log.isLoggable( Level.INFO )) {
                    log.logp( Level.INFO, className, "requestStop( String, long )",
                              "LC0101",
                              new Object[] { modelID, LifecycleUtilities.formatVersionDate( versionDate ) } );
                }
            }
            else
                if ( log.isLoggable( Level.SEVERE )) {
                    log.logp( Level.SEVERE, className, "requestStop( String, long )",
                              "LC0156",
                              new Object[] {modelID, LifecycleUtilities.formatVersionDate( versionDate )} );
                }
        }
        catch ( IllegalArgumentException ex ) {
            FFDCFilter.processException( ex, className, "334", this );
            LifecycleHelper.logIllegalArgumentException( log, className, "requestStop( String, long )", ex );
        }
        
        // Sent even when validation failed, so modelID may be null or empty here, and results is
        // always null for this operation.
        LifecycleNotifier.sendVersionNotification( modelID, versionDate, null, "mon.requestStop" );
        
        if ( log.isLoggable( Level.FINER ) ) {
            log.exiting( className, "requestStop( String, long )" );
        }
        return;
    }


    /**
     * Signal the MMIntegrationManager that the input event queue of the specified
     * version of an observation model has drained.
     *
     * @param modelID     whose event queue has drained.
     * @param versionDate        whose event queue has drained.
     */
    public synchronized void signalEventQueueDrained( String modelID, long versionDate ) {
        if ( log.isLoggable( Level.FINER ) ) {
            log.entering( className, "signalEventQueueDrained( String, long )", new Object[] {modelID, new Long( versionDate )} );
        }
        try {
            if (( modelID == null ) || ( modelID.equals( "" )))
                throw new IllegalArgumentException( "modelID=" + (( modelID == null ) ? "null" : "\"\"" ));
            if ( versionDate < 0 )
                throw new IllegalArgumentException( "versionDate=" + versionDate );

            if ( log.isLoggable( Level.INFO )) {
                log.logp( Level.INFO, className, "signalEventQueueDrained( String, long )", 
                          "LC0102",
                          new Object[] { modelID, LifecycleUtilities.formatVersionDate( versionDate ) } );
            }

            // Signalled only after both arguments pass validation.
            MMIntegrationManager.eventQueueDrained( modelID, versionDate );
        }
        catch ( IllegalArgumentException ex ) {
            FFDCFilter.processException( ex, className, "335", this );
            LifecycleHelper.logIllegalArgumentException( log, className, "signalEventQueueDrained( String, long )", ex );
        }
        
        // Sent even when validation failed and MMIntegrationManager was never signalled.
        LifecycleNotifier.sendVersionNotification( modelID, versionDate, null, "mon.queueDrained" );
        
        if ( log.isLoggable( Level.FINER ) ) {
            log.exiting( className, "signalEventQueueDrained( String, long )" );
        }
        return;
    }


    /**
     * Get the number of active monitoring contexts associated with the specified
     * modelID/versionDate.
     *
     * @param modelID associated with the versionDate.
     * @param versionDate of interest.
     *
     * @return  the number of active monitoring contexts, or -1 if an error occurs.
     */
    public synchronized int countActiveMCIs( String modelID, long versionDate ) {
        final String methodName = "countActiveMCIs( String, long )";
        if ( log.isLoggable( Level.FINER )) {
            log.entering( className, methodName );
        }
        LifecycleStateManager stateManager = null;
        int count = 0;
        
        try {
            InitialContext ctx = new InitialContext();
            
            // Monitoring context metadata comes from the repository database, while the active
            // counts below come from the state database.
            DataSource source = (DataSource) ctx.lookup( "jdbc/mon/RepositoryDatabase" );
            RepositoryAccess repos = new RepositoryAccess(source);
            
            // The begin/end pair brackets the factory call so the state manager is created against
            // the state database data source.
            LifecycleUtilities.beginDBContext("jdbc/mon/StateDatabase");
            try {
                stateManager = LifecycleStateManagerFactory.getInstance();
            } finally {
                LifecycleUtilities.endDBContext();
            }
        
            /*
             * Sum the active instances of every monitoring context of the matching root observation model
             */
            ObservationModelID[] rootobmIDs = repos.getRootObservationModelIDs();
            
            if (rootobmIDs.length == 0) {
                // Returns 0, not -1, when no root models exist; the finally block still
                // disconnects, but the FINER exit trace below is skipped on this path.
                return count;
            }
            
            MonitorContextID[] mcIDs = null;
            
            for(int i=0;i<rootobmIDs.length;i++) {                
                // Root observation model full ids carry a leading slash and are compared without
                // regard to case, e.g. modelID "Orders" matches "/orders". Every matching root
                // adds to the same count.
                if (rootobmIDs[i].getFullId().equalsIgnoreCase("/" + modelID)) {              
                    mcIDs = repos.getMonitoringContexts(rootobmIDs[i].getFullId(), versionDate);
                    
                    // Each matched root's contexts are looked up for this versionDate only.
                    int total = mcIDs.length;                
                    if (total > 0) {                                                
                        for(int j=0;j<total;j++) {
                            // Each monitoring context has its own state table, so the count is the
                            // sum over all of them for this versionDate; e.g. contexts with 3 and
                            // 5 active instances give 8.
                            count += stateManager.getActiveMCICount(repos.getStateMCTbName(mcIDs[j].getId()), versionDate);                             
                        }
                    } else {
                        if (log.isLoggable(Level.FINEST)) {
                            log.logp(Level.FINEST, className, methodName, "No monitoring contexts associated with modelID " + modelID + ".");
                        }
                    }
                }
            }
            
            // mcIDs stays null only when no root id matched, since a matched root's array is
            // dereferenced just above.
            if (mcIDs == null) {
                if (log.isLoggable(Level.FINEST)) {
                    log.logp(Level.FINEST, className, methodName, "No root observation model matched modelID " + modelID + ".");
                }
            }    
        }
        catch ( NamingException ex ) {
            FFDCFilter.processException( ex, className, "336", this );
            LifecycleHelper.logNoAccessException( log, className, methodName, ex );
            // -1 marks a failure so callers can tell it from a genuine count of 0; any partial sum
            // gathered before the exception is discarded.
            count = -1;
        }
        catch ( SQLException ex ) {
            FFDCFilter.processException( ex, className, "337", this );
            LifecycleHelper.logNoAccessException( log, className, methodName, ex );
            count = -1;
        }
        catch ( Exception ex ) {
            FFDCFilter.processException( ex, className, "338", this );
            if ( log.isLoggable( Level.SEVERE )) {
                log.logp( Level.SEVERE, className, methodName, "Exception encountered.", ex );
            }
            count = -1;
        }
        finally {
            // Runs on every path, including the early return and failures before stateManager was
            // assigned, when stateManager is still null.
            LifecycleHelper.disconnect( log, className, methodName, false, null, stateManager );
        }
        if ( log.isLoggable( Level.FINER )) {
            log.exiting( className, methodName );
        }
        return count;
    }
    
    /**
     * Get the latest time that the state database DDL was executed for this version of the model.
     *
     * @param modelID
     * @param versionDate
     *
     * @return  the latest execution time of the DDL, or null if the DDL
     *          has not yet been created or a failure occurs.
     */
    Timestamp getStateDDLRun( String modelID, long versionDate ) {
        Timestamp        ts = null;
        LifecycleStateManager manager       = null;
        try {
            LifecycleUtilities.beginDBContext( "jdbc/mon/StateDatabase" );
            try {
                manager = LifecycleStateManagerFactory.getInstance();
            } finally {
                LifecycleUtilities.endDBContext();
            }
            
            ts = manager.getDDLRun( modelID, versionDate);
        }
        catch ( LifecycleVersionNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "339", this );
            LifecycleHelper.logVersionNotFoundException( log, className, "getStateDDLRun( String, long )", ex );
        }
        catch ( NamingException  ex ) {
            FFDCFilter.processException( ex, className, "340", this );
            LifecycleHelper.logNoAccessException( log, className, "getStateDDLRun( String, long )", ex );
        }
        catch ( SQLException  ex ) {
            FFDCFilter.processException( ex, className, "341", this );
            LifecycleHelper.logNoAccessException( log, className, "getStateDDLRun( String, long )", ex );
        }
        // Disconnect only when a manager was obtained; a failure inside the factory call leaves it
        // null.
        if(manager != null) {
            disconnect( "getStateDDLRun( String, long )", false, null, manager );
            manager = null;
        }
        return ts;
    }
    
    /**
     * Get the latest time that the datamart database DDL was executed for this version of the model.
     *
     * @param modelID
     * @param versionDate
     *
     * @return  the latest execution time of the DDL, or null if the DDL
     *          has not yet been created or a failure occurs.
     */
    Timestamp getDatamartDDLRun( String modelID, long versionDate ) {
        Timestamp        ts = null;
        LifecycleDatamartManager manager       = null;
        try {
            // Brackets the factory call so the datamart manager is bound to the datamart data
            // source.
            LifecycleUtilities.beginDBContext( "jdbc/mon/DatamartDatabase" );
            try {
                manager = LifecycleDatamartManagerFactory.getInstance();
            } finally {
                LifecycleUtilities.endDBContext();
            }
            
            ts = manager.getDDLRun( modelID, versionDate);
        }
        catch ( LifecycleVersionNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "342", this );
            LifecycleHelper.logVersionNotFoundException( log, className, "getDatamartDDLRun( String, long )", ex );
        }
        catch ( NamingException  ex ) {
            FFDCFilter.processException( ex, className, "343", this );
            LifecycleHelper.logNoAccessException( log, className, "getDatamartDDLRun( String, long )", ex );
        }
        catch ( SQLException  ex ) {
            FFDCFilter.processException( ex, className, "344", this );
            LifecycleHelper.logNoAccessException( log, className, "getDatamartDDLRun( String, long )", ex );
        }
        // Same rule as for the state manager: disconnect only a manager that was actually
        // obtained.
        if(manager != null) {
            disconnect( "getDatamartDDLRun( String, long )", false, null, manager );
            manager = null;
        }
        return ts;
    }
    
    /**
     * Return true if the state database schema has been created for the specified version.
     *
     * @param modelID
     * @param versionDate
     */
    boolean isStateSchemaCreated( String modelID, long versionDate ) {
        // A failed lookup also returns null, so a database error is reported here the same as a
        // schema that has not been created.
        Timestamp ddl = getStateDDLRun( modelID, versionDate );
        return ( ddl != null );
    }
    
    /**
     * Return true if the datamart database schema has been created for the specified version.
     *
     * @param modelID
     * @param versionDate
     */
    boolean isDatamartSchemaCreated( String modelID, long versionDate ) {
        // As with the state schema, a failure to read the DDL time is reported as not created.
        Timestamp ddl = getDatamartDDLRun( modelID, versionDate );
        return ( ddl != null );
    }

    /**
     * Determine if schema was created or upgraded for a version of the model.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     */
    boolean isSchemaCreated( String modelID, long versionDate )
	throws LifecycleStepNotFoundException, SQLException
    {
	// In the UTE there is no datamart, so only the state schema is checked. Elsewhere both schemas
	// must exist.
	boolean created = true;
	if ( !LifecycleUtilities.isMonitorUTE() )
	    created = isDatamartSchemaCreated( modelID, versionDate );
	return created && isStateSchemaCreated( modelID, versionDate );
    }

    /**
     * Get the model repository manager.
     */
    private LifecycleRepositoryManager getRepositoryManager()
	throws NamingException, SQLException
    {
	LifecycleRepositoryManager mgr = null;
	// With no injected data source, the repository is found through the named JNDI resource, and
	// that context must be ended once the manager is obtained. An injected data source bypasses
	// the lookup.
	if ( ds == null ) {
	    LifecycleUtilities.beginDBContext( "jdbc/mon/RepositoryDatabase" ); //$NON-NLS-1$
	    try {
		mgr = LifecycleRepositoryManagerFactory.getInstance();
	    } finally {
		LifecycleUtilities.endDBContext();
	    }
	}
	else {
	    mgr = LifecycleRepositoryManagerFactory.getInstance( ds );
	}
	return mgr;
    }

    /**
     * Determine if the model already exists in the model repository.
     * 
     * @param modelID
     * 		ID of the model to process.
     */
    private boolean isRegistered( String modelID, LifecycleRepositoryManager mgr )
	throws SQLException
    {
	// A null list of IDs is treated as an unregistered model. Matching is exact and
	// case-sensitive.
	String modelIDs[] = mgr.getModelIDs();
	if ( modelIDs != null ) {
	    for ( int i = 0; i < modelIDs.length; i++ ) {
		if ( modelID.equals( modelIDs[i] ) )
		    return true;
	    }
	}
	return false;
    }

    /**
     * Determine if the version of the model exists in the model repository.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     */
    private boolean isRegistered( String modelID, long versionDate, LifecycleRepositoryManager mgr )
	throws LifecycleModelNotFoundException, SQLException
    {
	// A null list of dates is treated as an unregistered version.
	long versionDates[] = mgr.getVersionDates( modelID );
	if ( versionDates != null ) {
	    for ( int i = 0; i < versionDates.length; i++ ) {
		if ( versionDate == versionDates[i] )
		    return true;
	    }
	}
	return false;
    }

    /**
     * Determine if the version date for the version of the model is valid.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     */
    private boolean isVersionDateValid( String modelID, long versionDate, LifecycleRepositoryManager mgr )
	throws LifecycleModelNotFoundException, SQLException
    {
	// A new version date must be positive and strictly later than every registered date. With 100
	// and 200 registered, 200 is rejected and 201 is accepted. When no dates are registered, any
	// positive value passes.
	if ( versionDate <= 0 )
	    return false;
	long versionDates[] = mgr.getVersionDates( modelID );
	if ( versionDates != null ) {
	    for ( int i = 0; i < versionDates.length; i++ ) {
		if ( versionDate <= versionDates[i] )
		    return false;
	    }
	}
	return true;
    }

    /**
     * Register a model in the model repository.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private void register( String modelID, LifecycleRepositoryManager mgr )
	throws SQLException, LifecycleModelExistsException, LifecycleModelNotFoundException
    {
	// register the model
	mgr.addModel( modelID );
	// set an initial integration status
	String status = "Consistent"; //$NON-NLS-1$
	// A new model starts "Consistent", so isIntegrationActive reports no integration in progress
	// until the status is changed.
	mgr.setIntegrationStatus( modelID, status );
	// set the name of the CEI cell
	String cellName = LifecycleUtilities.getWASCellName();
	mgr.setCEICell( modelID, cellName );
	// set the default event group profile list name
	String listName = "Event groups list"; //$NON-NLS-1$
	mgr.setCEIEventGroupProfileListName( modelID, listName );
    }

    /**
     * Register a version of the model in the model repository.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param model
     * 		Model to be registered.
     * @param application
     * 		Application generated using the model.
     * @param diagrams
     * 		Dimensional diagrams generated using the model.
     * @param mgr
     * 		Model repository manager.
     */
    private void register( String modelID, long versionDate, byte[] model, String application, byte[] diagrams,
	LifecycleRepositoryManager mgr )
	throws IOException, SQLException, LifecycleVersionExistsException, LifecycleVersionNotFoundException,
	    LifecycleStepNotFoundException
    {
	// register the version of the model
	mgr.addVersion( modelID, versionDate );
	// set the model xml
	mgr.setModel( modelID, versionDate, model );
	// set the application files
	mgr.setApplication( modelID, versionDate, application );
	// set the dimensional diagram files
	mgr.setDiagrams( modelID, versionDate, diagrams );
	// set initial state, integration status, and stop requested flag
	String defaultState = "inactive"; //$NON-NLS-1$
	// Every new version starts "inactive" with status "Consistent" and no stop request. This
	// matches the states createIntegration expects to see.
	mgr.setCurrentState( modelID, versionDate, defaultState );
	String defaultStatus = "Consistent"; //$NON-NLS-1$
	mgr.setIntegrationStatus( modelID, versionDate, defaultStatus );
	mgr.setStopRequested( modelID, versionDate, false );
	// set the initial model (and "global") properties
	Properties props = new Properties();
	props.setProperty( "MON_BatchEventSize", "100" ); //$NON-NLS-1$ //$NON-NLS-2$
	props.setProperty( "MON_OnTimeSituationInterval", "1" ); //$NON-NLS-1$ //$NON-NLS-2$
	props.setProperty( "EH_InDoubtEventsResolutionChecking", "true" ); //$NON-NLS-1$ //$NON-NLS-2$
	props.setProperty( "EH_StopOnNoCorrelationException", "false" ); //$NON-NLS-1$ //$NON-NLS-2$
	props.setProperty( "EH_StopOnOneCorrelationException", "false" ); //$NON-NLS-1$ //$NON-NLS-2$
	props.setProperty( "EH_StopOnMultipleCorrelationException", "false" ); //$NON-NLS-1$ //$NON-NLS-2$
	props.setProperty( "EH_StopOnNoParentException", "true" ); //$NON-NLS-1$ //$NON-NLS-2$
	props.setProperty( "EH_StopOnMultipleParentException", "true" ); //$NON-NLS-1$ //$NON-NLS-2$
	props.setProperty( "EH_IgnoreRuntimeExceptions", "false" ); //$NON-NLS-1$ //$NON-NLS-2$
	props.setProperty( "EH_StopOnNumberOutOfRangeException", "false" ); //$NON-NLS-1$ //$NON-NLS-2$

	// These defaults are written once at registration. Later edits go through the property update
	// steps.
	mgr.setGeneralProperties( modelID, versionDate, props );
	// set initial lifecycle step descriptions
	mgr.addStep( modelID, versionDate, "register" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "install" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "runDSG" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "createSchema" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "createDMS" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "importDB2Cube" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "createAbxCube" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "enableDashboards" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "updateCEIConfig" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "configCEIDist" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "rebootCEI" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "disableDashboards" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "update" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "updateModelProps" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "updateVersionProps" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "removeAbxCube" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "uninstall" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "unregister" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "purge" ); //$NON-NLS-1$
	// as appropriate, flag selected installation steps as already completed
	if ( LifecycleUtilities.isMonitorUTE() ) {
	    mgr.setComplete( modelID, versionDate, "createDMS", true ); //$NON-NLS-1$
	    mgr.setComplete( modelID, versionDate, "importDB2Cube", true ); //$NON-NLS-1$
	    mgr.setComplete( modelID, versionDate, "createAbxCube", true ); //$NON-NLS-1$
	}
	// When the platform needs no CEI server reboot, the reboot step is pre-completed so it never
	// blocks activation.
	if ( !LifecycleUtilities.isCEIServerRebootRequired() )
	    mgr.setComplete( modelID, versionDate, "rebootCEI", true ); //$NON-NLS-1$
    }

    /**
     * Determine if any version of the model is installed in the repository.
     * 
     * @param modelID
     * 		ID of the model to process.
     */
    private boolean isInstalled( String modelID, LifecycleRepositoryManager mgr )
	throws LifecycleStepNotFoundException, LifecycleModelNotFoundException, SQLException
    {
	// True if any registered version has completed its install step. A null date list means none
	// is installed.
	long versionDates[] = mgr.getVersionDates( modelID );
	if ( versionDates != null ) {
	    for ( int i = 0; i < versionDates.length; i++ ) {
		if ( isInstalled( modelID, versionDates[i], mgr ) )
		    return true;
	    }
	}
	return false;
    }

    /**
     * Determine if a version of the model is installed in the repository.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     */
    private boolean isInstalled( String modelID, long versionDate, LifecycleRepositoryManager mgr )
	throws LifecycleStepNotFoundException, SQLException
    {
	// Installation is judged only by the "install" step's completion flag.
	return mgr.isComplete( modelID, versionDate, "install" ); //$NON-NLS-1$
    }

    /**
     * Determine if the DSG step is done for a version of the model.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    boolean isDSGRun( String modelID, long versionDate, LifecycleRepositoryManager mgr )
	throws LifecycleStepNotFoundException,SQLException
    {
	return mgr.isComplete( modelID, versionDate, "runDSG" ); //$NON-NLS-1$
    }

    /**
     * Refresh the create schema step from the run times of the state and
     * datamart schema DDL.
     */
    private LifecycleStepBean refreshCreateSchemaStep( LifecycleStepBean bean )
    {
	// A null bean is returned as null.
	if ( bean!=null ) {
	    String modelID  = bean.getModelID();
	    long versionDate = bean.getVersionDate();
	    // The state schema DDL run time decides completion. Without it the bean is returned
	    // unchanged. In a full, non-UTE install the datamart DDL must also have run. The datamart
	    // time then becomes the success time. If the datamart DDL is missing, the state run time
	    // is recorded as a failure and the step is marked incomplete.
	    Timestamp ts = getStateDDLRun( modelID, versionDate );
	    if ( ts != null ) {
		bean.setLastSuccessRunTime( new java.util.Date(ts.getTime()) );
		bean.setComplete( true );
		bean.setUserID( "anonymous" ); //$NON-NLS-1$
		bean.setMonitorVersion(LifecycleUtilities.getMonitorVersion());
		if ( !LifecycleUtilities.isMonitorUTE() ) {
		    Timestamp datamartTs = getDatamartDDLRun( modelID, versionDate );
		    if ( datamartTs != null )
			bean.setLastSuccessRunTime( new java.util.Date(datamartTs.getTime()) );
		    else {
			bean.setLastFailRunTime( new java.util.Date(ts.getTime()) );
			bean.setLastSuccessRunTime( null );
			bean.setComplete( false );
		    }
		}
	    }
	}
	return bean;
    }

    /**
     * Determine if the DMS has been created for a version of the model.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isDMSCreated( String modelID, long versionDate, LifecycleRepositoryManager mgr )
	throws LifecycleStepNotFoundException, SQLException
    {
	return mgr.isComplete( modelID, versionDate, "createDMS" ); //$NON-NLS-1$
    }

    /**
     * Determine if the new DB2 Cube has been defined in DB2 Cube Views for a version of the model.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isDB2CubeDefined( String modelID, long versionDate, LifecycleRepositoryManager mgr )
	throws LifecycleStepNotFoundException, SQLException
    {
	return mgr.isComplete( modelID, versionDate, "importDB2Cube" ); //$NON-NLS-1$
    }

    /**
     * Determine if the Alphablox Cube has been created for a version of the model.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isAlphabloxCubeCreated( String modelID, long versionDate, LifecycleRepositoryManager mgr )
	throws LifecycleStepNotFoundException, SQLException
    {
	return mgr.isComplete( modelID, versionDate, "createAbxCube" ); //$NON-NLS-1$
    }

    /**
     * Configure the cube views of an Alphablox Cube.
     * 
     * @param config
     * 		Configuration for the Alphablox server.
     * @param cubeName
     * 		Name of the cube.
     */
    private LifecycleResultsBean createAlphabloxCube( LifecycleAlphabloxConfigBean config,
	String cubeName )
	throws ConnectorException
    {
	LifecycleResultsBean result = null;
	ABXConfigMBeanProxy proxy = getABXConfigMBean( config );
	if ( proxy != null ) {
	    int status = proxy.configureCubeViews( cubeName );
	    // A zero status from the MBean maps to result 1, and any other value maps to -1.
	    result = new LifecycleResultsBean( (status==0)?1L:-1L );
	}
	else
	    result = LifecycleHelper.logABXConfigMBeanNotFound( log, className,
		"createAlphabloxCube( LifecycleAlphabloxConfigBean, String )" ); //$NON-NLS-1$
	return result;
    }

    /**
     * Remove an Alphablox Cube.
     * 
     * @param config
     * 		Configuration for the Alphablox server.
     * @param cubeName
     * 		Name of the Alphablox Cube to be removed.
     */
    private LifecycleResultsBean removeAlphabloxCube( LifecycleAlphabloxConfigBean config,
	String cubeName )
	throws ConnectorException
    {
	LifecycleResultsBean result = null;
	ABXConfigMBeanProxy proxy = getABXConfigMBean( config );
	if ( proxy != null ) {
	    int status = proxy.removeCubeViews( cubeName );
	    result = new LifecycleResultsBean( (status==0)?1L:-1L );
	}
	else
	    result = LifecycleHelper.logABXConfigMBeanNotFound( log, className,
		"removeAlphabloxCube( LifecycleAlphabloxConfigBean, String )" ); //$NON-NLS-1$
	return result;
    }

    /**
     * Get the ABXConfigMBean for the Alphablox server; null unless the
     * configuration uses a remote connection.
     * 
     * @param config
     * 		Configuration for the Alphablox server.
     */
    private ABXConfigMBeanProxy getABXConfigMBean( LifecycleAlphabloxConfigBean config )
	throws ConnectorException
    {
	// The level check avoids building the config string when FINEST is off.
	if ( log.isLoggable( Level.FINEST ) )
	    log.logp( Level.FINEST, className,
		"getABXConfigMBean( LifecycleAlphabloxConfigBean )", "config=" + config ); //$NON-NLS-1$ //$NON-NLS-2$
	ABXConfigMBeanProxy proxy = null;
	// A proxy is built only for a remote connection. For a local configuration this returns null,
	// and callers log that the MBean was not found.
	if ( config.isRemoteConnection() ) {
	    Properties props = new Properties();
	    props.setProperty( "type", "RMI" ); //$NON-NLS-1$ //$NON-NLS-2$
	    props.setProperty( "host", config.getHost() ); //$NON-NLS-1$
	    props.setProperty( "port", Integer.toString( config.getPort() ) ); //$NON-NLS-1$
	    // Credentials are placed in the connection properties only when the connection is secure.
	    if ( config.isSecureConnection() ) {
		props.setProperty( "securityEnabled", //$NON-NLS-1$
		    "true" ); //$NON-NLS-1$
		props.setProperty( "username", config.getUserID() ); //$NON-NLS-1$
		props.setProperty( "password", config.getPassword() ); //$NON-NLS-1$

	    }
	    else
		props.setProperty( "securityEnabled", //$NON-NLS-1$
		    "false" ); //$NON-NLS-1$
	    // This can throw ConnectorException, which propagates to the create and remove cube
	    // callers.
	    AdminClient client = AdminClientFactory.createAdminClient( props );
	    proxy = ABXConfigMBeanProxy.getMBean( client );
	}
	return proxy;
    }

    /**
     * Determine if the CEI distribution has been configured for a version of the model.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isCEIDistributionConfigured( String modelID, long versionDate,
	LifecycleRepositoryManager mgr )
	throws LifecycleStepNotFoundException, SQLException
    {
	return mgr.isComplete( modelID, versionDate, "configCEIDist" ); //$NON-NLS-1$
    }

    /**
     * Determine if the CEI server have been rebooted for the installation of
     * a version of the model.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isCEIServerRebooted( String modelID, long versionDate,
	LifecycleRepositoryManager mgr )
	throws LifecycleStepNotFoundException, SQLException
    {
	return mgr.isComplete( modelID, versionDate, "rebootCEI" ); //$NON-NLS-1$
    }

    /**
     * Determine if the dashboards for the version of the model have been enabled.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isDashboardsEnabled( String modelID, long versionDate,
	LifecycleRepositoryManager mgr )
	throws LifecycleStepNotFoundException, SQLException
    {
	return mgr.isComplete( modelID, versionDate, "enableDashboards" ); //$NON-NLS-1$
    }

    /**
     * Determine if an integration is in progress for the model, i.e. its
     * integration status is not consistent.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isIntegrationActive(String modelID,
	    LifecycleRepositoryManager mgr )throws LifecycleModelNotFoundException, SQLException
    {
    	// Any status other than "Consistent", including null, counts as an integration in
    	// progress.
    	return !("Consistent" //$NON-NLS-1$
				.equals(mgr.getIntegrationStatus( modelID )));
	}
    
    
    /**
     * Determine if the current state of a version of the model allows integration
     * processing to occur.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param targetState
     * 		Target state for the version of the model.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isIntegrationAllowed( String modelID, long versionDate,
	String targetState, LifecycleRepositoryManager mgr )
	throws LifecycleVersionNotFoundException, LifecycleModelNotFoundException, SQLException
    {
    	// Integration is allowed when the model's status is "Consistent". If it is not, the only
    	// exception is a request for "inactiveRecoverable" on a version that is targeting "active"
    	// and whose own status is "DrainQueue".
    	return !isIntegrationActive(modelID, mgr ) ||
				("inactiveRecoverable" //$NON-NLS-1$
					.equals(targetState) && "active" //$NON-NLS-1$
					.equals(mgr.getTargetState(modelID, versionDate))
					&& "DrainQueue" //$NON-NLS-1$
							.equals(mgr.getIntegrationStatus( modelID,
									versionDate )));
    }

    /**
     * Determine if the model repository indicates that the CEI server must be rebooted.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isCEIServerRebootNeeded( String modelID, LifecycleRepositoryManager mgr )
	throws LifecycleModelNotFoundException, SQLException
    {
	// The reboot need is read only from the model-level status "NeedCEIReboot", not from any
	// version's step flags.
	return "NeedCEIReboot" //$NON-NLS-1$
		.equals(mgr.getIntegrationStatus( modelID ));
    }

    /**
     * Verify that the CEI resources defined in the model repository for a version of the model
     * are valid and that no others conflict with them.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private void validateCEIConfig( String modelID, long versionDate,
	LifecycleRepositoryManager mgr )
	throws LifecycleVersionIntegrationException, LifecycleModelNotFoundException, SQLException
    {
	LifecycleCEIConfigBean ceiConfig = mgr.getCEIConfig( modelID );
	// A model without a CEI configuration fails before any CEI session is opened.
	if ( ceiConfig == null )
	    throw new LifecycleVersionIntegrationException(
		modelID, versionDate, "LifecycleCEIConfigBean=null" ); //$NON-NLS-1$
	try {
	    // An invalid configuration and a management failure both surface as
	    // LifecycleVersionIntegrationException. The management failure keeps its original cause.
	    if ( !MMIntegrationManager.getCEIConfigurationSession( modelID,
		    mgr ).isValidConfiguration( modelID, versionDate ) ) {
		throw new LifecycleVersionIntegrationException(
		    modelID, versionDate,
		    "LifecycleCEIConfigBean=" + ceiConfig.toString() ); //$NON-NLS-1$
	    }
	}
	catch ( MMManagementException e ) {
	    throw new LifecycleVersionIntegrationException(
		modelID, versionDate, e.toString(), e );
	}
    }

    /**
     * Create an array of integration beans which can be used to change the integration status
     * of a version of the model.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param targetState
     * 		Target state for the version of the model.
     * @param mgr
     * 		Model repository manager.
     */
    private LifecycleIntegrationBean[] createIntegration( String modelID,
	long versionDate, String targetState, LifecycleRepositoryManager mgr )
	throws LifecycleModelNotFoundException, LifecycleVersionNotFoundException,
	    LifecycleVersionIntegrationException, LifecycleStepNotFoundException, SQLException
    {
	// verify the current state - allow certain transitions only
	String currentState = mgr.getCurrentState( modelID, versionDate );
	// Only certain state transitions are accepted. From "inactive" the target may be "active", or
	// "inactiveRecoverable" but only when this version's integration status is "DrainQueue". From
	// "active" the target may be "inactive", "activeNMC" or "inactiveRecoverable". From
	// "activeNMC" only "inactive" is accepted. "inactiveRecoverable", null or any other current
	// state always throws.
	if ( "inactive".equals( currentState ) ) { //$NON-NLS-1$
	    if ( !"active".equals( targetState ) && //$NON-NLS-1$
		(!"inactiveRecoverable".equals( targetState ) || //$NON-NLS-1$
		!"DrainQueue" //$NON-NLS-1$
				.equals(mgr.getIntegrationStatus( modelID, versionDate ))) ) {
		throw new LifecycleVersionIntegrationException(
		    modelID, versionDate, "currentState=\"" + "inactive" + //$NON-NLS-1$ //$NON-NLS-2$
		    "\" targetState=\"" + targetState + "\"" ); //$NON-NLS-1$ //$NON-NLS-2$
	    }
	    // An inactive version cannot be integrated while a newer version is installed. For
	    // example, with versions 100 and 200 where 200 is installed, integrating 100 throws and
	    // reports 200.
	    long versionDates[] = mgr.getVersionDates(modelID);
	    if ( versionDates != null ) {
		for ( int i=0; i<versionDates.length; i++ ) {
		    long dt = versionDates[i];
		    if ( dt>versionDate && isInstalled(modelID, dt, mgr) )
			throw new LifecycleVersionIntegrationException( modelID, versionDate,
			    "versionDate=" + dt + " [" + LifecycleUtilities.formatVersionDate(dt) + "]" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	    }
	}
	else if ( "active".equals( currentState ) ) { //$NON-NLS-1$
	    if ( !"inactive".equals( targetState ) && //$NON-NLS-1$
	    				!"activeNMC".equals( targetState ) //$NON-NLS-1$
			&& !"inactiveRecoverable" //$NON-NLS-1$
				.equals(targetState) ) {
		throw new LifecycleVersionIntegrationException(
		    modelID, versionDate, "currentState=\"" + "active" + //$NON-NLS-1$ //$NON-NLS-2$
		    "\" targetState=\"" + targetState + "\"" ); //$NON-NLS-1$ //$NON-NLS-2$
	    }
	}
	else if ( "activeNMC".equals( currentState ) ) { //$NON-NLS-1$
	    if ( !"inactive".equals( targetState ) ) { //$NON-NLS-1$
		throw new LifecycleVersionIntegrationException(
		    modelID, versionDate, "currentState=\"" + "activeNMC" + //$NON-NLS-1$ //$NON-NLS-2$
		    "\" targetState=\"" + targetState + "\"" ); //$NON-NLS-1$ //$NON-NLS-2$
	    }
	}
	else if ( "inactiveRecoverable".equals( currentState ) ) { //$NON-NLS-1$
	    throw new LifecycleVersionIntegrationException(
		modelID, versionDate, "currentState=\"" + "inactiveRecoverable" + //$NON-NLS-1$ //$NON-NLS-2$
		"\" targetState=\"" + targetState + "\"" ); //$NON-NLS-1$ //$NON-NLS-2$
	}
	else
	    throw new LifecycleVersionIntegrationException(
		modelID, versionDate, "currentState=" + ((currentState==null)?"null":"\"" + currentState + "\"") ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	// get the pertinent integration beans and change their values
	LifecycleIntegrationBean beans[] = mgr.listIntegration( modelID );
	// A null integration list is an error, but an empty array returns an empty result without
	// error.
	if ( beans == null )
	    throw new LifecycleVersionIntegrationException( modelID, versionDate,
		"LifecycleIntegrationBean=null" ); //$NON-NLS-1$
	// Every integration bean of the model is returned, not only this version's. The bean whose
	// version date matches gets the requested target state. The rules below then adjust other
	// beans by their initial state.
	for ( int i = 0; i < beans.length; i++ ) {
	    LifecycleIntegrationBean bean = beans[i];
	    if ( bean.getVersionDate() == versionDate )
		bean.setTargetState( targetState );
	    String initialState = bean.getInitialState();
	    // A version that is already active becomes "activeNMC" when another activation is
	    // requested, so it is not left as a second plain "active" version.
	    if ( "active".equals( initialState ) ) { //$NON-NLS-1$
		if ( "active".equals( targetState ) ) //$NON-NLS-1$
		    bean.setTargetState( "activeNMC" ); //$NON-NLS-1$
	    }
	    else if ( "inactiveRecoverable".equals( initialState ) ) { //$NON-NLS-1$
		// A recoverable version is retired to "inactive" and points at this version as its
		// replacement. If the request is itself "inactiveRecoverable", its target is cleared to
		// null.
		if ( "active".equals( targetState ) ) { //$NON-NLS-1$
		    bean.setTargetState( "inactive" ); //$NON-NLS-1$
		    bean.setReplacementVersionDate( versionDate );
		}
		else if ( "inactiveRecoverable".equals( targetState ) ) //$NON-NLS-1$
		    bean.setTargetState( null );
	    }
	}
	return beans;
    }

    /**
     * Determine if any version of the model is active (i.e., integrated) in the repository.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isActive( String modelID, LifecycleRepositoryManager mgr )
	throws LifecycleModelNotFoundException, LifecycleVersionNotFoundException, SQLException
    {
	// True if any version is active. A null date list gives false.
	long versionDates[] = mgr.getVersionDates( modelID );
	if ( versionDates != null ) {
	    for ( int i = 0; i < versionDates.length; i++ ) {
		if ( isActive( modelID, versionDates[i], mgr ) )
		    return true;
	    }
	}
	return false;
    }

    /**
     * Determine if a version of the model is active (i.e., integrated) in the repository.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isActive( String modelID, long versionDate,
	LifecycleRepositoryManager mgr )
	throws LifecycleVersionNotFoundException, SQLException
    {
	String currentState = mgr.getCurrentState( modelID, versionDate );
	// Both "active" and "activeNMC" count as integrated.
	return "active".equals( currentState ) || //$NON-NLS-1$
	    "activeNMC".equals( currentState ); //$NON-NLS-1$
    }

    /**
     * Disconnect from the model repository and/or state database, rolling back
     * the changes first if requested.
     * 
     * @param methodName
     * 		Name of the method being executed, used for logging.
     * @param rollback
     * 		True/false flag indicating whether the changes need to be rolled back.
     * @param result
     * 		Results bean to be updated with any error messages that might result.
     * @param mgr
     * 		Data access manager to be disconnected.
     */
    private void disconnect( String methodName, boolean rollback,
	LifecycleResultsBean result, LifecycleDataAccessManager mgr )
    {
	// A null manager is ignored. Rollback, when requested, must come before disconnect so the
	// uncommitted changes are discarded rather than left pending.
	if ( mgr != null ) {
	    try {
		try {
		    if ( rollback ) {
			if ( log.isLoggable( Level.FINE ) )
			    log.logp( Level.FINE, className, methodName,
				"LifecycleRepositoryManager rollback" ); //$NON-NLS-1$
			mgr.rollback();
		    }
		}
		finally {
		    mgr.disconnect();
		}
	    }
	    catch ( SQLException e ) {
		FFDCFilter.processException( e, className, "345", this ); //$NON-NLS-1$
		LifecycleHelper.logNoDisconnectException( log, className, methodName, e );
		if ( result != null ) {
		    String msg = LifecycleMessages.getMessage( "LC0002", e.toString() ); //$NON-NLS-1$
		    result.addMsg( msg );
		}
	    }
	}
    }
} // class LifecycleServices
