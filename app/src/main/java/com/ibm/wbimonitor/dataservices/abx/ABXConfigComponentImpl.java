package com.ibm.wbimonitor.dataservices.abx;

import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.MBeanFactory;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.websphere.models.config.process.Server;
import com.ibm.ws.exception.ComponentDisabledException;
import com.ibm.ws.exception.ConfigurationError;
import com.ibm.ws.exception.ConfigurationWarning;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.runtime.component.ComponentImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The component class for ABXConfig.  This simply initializes the
 * ABXConfigComponentImpl and registers the ABXConfigMBean
 *
 */
public class ABXConfigComponentImpl extends ComponentImpl
{
   private static final String COPYRIGHT =
      "(C) Copyright IBM Corporation 2005.";

   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.dataservices.abx.ABXConfigComponentImpl");

   private static final String WEBSPHERE_PORTAL  = "WebSphere_Portal";

   // The server node in which we are running
   private Server server = null;

   // Name of the server we are running in
   private String serverName = null;


   /**
    *  constructor
    */
   public ABXConfigComponentImpl ()
   {

      logger.log(Level.INFO, "ABXConfigComponentImpl constructor was called.");

   } // Constructor




   /**
    *  initialize this component.  Creates the ABXConfigMBean and
    *  activates it through the MBeanFactory.
    *
    *  @param inObject this objects is ignored in this case.
    */
   public void initialize(Object inObject) throws ConfigurationWarning,
                                                  ConfigurationError,
                                                  ComponentDisabledException {

      String METHODNAME = "initialize";

      logger.log(Level.INFO, "ABXConfigComponentImpl " + METHODNAME + " was called.");


      // Get the MBeanFactory
      MBeanFactory mbf = AdminServiceFactory.getMBeanFactory();
      logger.log(Level.INFO, "ABXConfigComponentImpl MBeanFactory is instaniated." );


      // Instantiate a new ABXConfigMBean
      ABXConfigMBean mbean = new ABXConfigMBean();


      // Activation failure is logged and recorded in FFDC but not rethrown, so initialize still
      // ends normally and the server runs on without this MBean. A new ABXConfigMBean is created
      // on every call, so a second call tries to activate another one under the same type and id.
      try {

            // Activate the MBean
            mbf.activateMBean("ABXConfigMBean", mbean,"ABXConfigMBean",
                                "ABXConfigMBean.xml");
            logger.log(Level.INFO, "ABXConfigComponentImpl activated MBean " + "ABXConfigMBean");

      } catch (AdminException exception) {

         // The third argument is only a probe id that tags the FFDC record.
         FFDCFilter.processException(exception,
                                     "com.ibm.wbimonitor.dataservices.abx.ABXConfigComponentImpl.initialize",
                                     "79",
                                      this);
         logger.log(Level.SEVERE, "ABXConfigComponentImpl caught AdminException!");
         logger.log(Level.FINER, "AdminException = " + exception);

      }


      logger.log(Level.INFO, "ABXConfigComponentImpl " + METHODNAME + " ... exiting.");

   } // end initialize()






   /**
    *  Stop.  This object get called when the application stop method
    *  is called
    */
   public void stop()
   {
      String METHODNAME = "stop";

      // Nothing is deactivated or released here; stop only logs.
      logger.log(Level.INFO, "ABXConfigComponentImpl " + METHODNAME + " ... exiting.");

   } // end stop()






   /**
    *  main method.
    *
    */
   public static void main (String[] args)
   {


   } // end main

} // end class ABXConfigComponentImpl
