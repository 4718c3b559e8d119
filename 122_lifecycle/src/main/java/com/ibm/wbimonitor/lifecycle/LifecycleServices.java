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

//-----------------------------------------------------------------------------
// Class to implement lifecycle services.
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
         // The whole file is mapped at once. FileChannel.map rejects sizes above Integer.MAX_VALUE
         // (2147483647 bytes) with IllegalArgumentException, so a larger file is reported as an
         // illegal argument.
         ByteBuffer mBB =                          // Model byte buffer.
            mFC.map( FileChannel.MapMode.READ_ONLY, 0, mFC.size() );
         // The capacity equals the file size, so a zero-length file gives an empty array, which
         // passes the later checks.
         byte[] model = new byte[ mBB.capacity() ]; // Model byte array.
         mBB.get( model, 0, model.length );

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
            ByteBuffer bBB =                       // MODBR byte buffer.
               bFC.map( FileChannel.MapMode.READ_ONLY, 0, bFC.size() );
            modbr = new byte[ bBB.capacity() ];    // MODBR byte array.
            bBB.get( modbr, 0, modbr.length );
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

} // class LifecycleServices
