package com.ibm.wbimonitor.dataservices.abx;

import com.ibm.websphere.management.RuntimeCollaborator;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * MBean for configuring the Alphablox cubes and data sources.
 *
 */
public class ABXConfigMBean extends RuntimeCollaborator 
{
  private static final String COPYRIGHT =
    "(C) Copyright IBM Corporation 2005.";
  
  /**
   * Holds the last cube views XML given to configureCubeViews or setCubeViewsMetaDataXML.
   */
  private String cubeViewsXML;
  
  private static Logger logger = Logger
      .getLogger("com.ibm.wbimonitor.dataservices.abx.ABXConfigMBean");

  public ABXConfigMBean() {

    super();

    logger.log(Level.INFO, "ABXConfigMBean constructor was called.");

  } // Constructor

  /**
   * Configures the cubes for the cube views using the given cube views
   * XML document.
   * 
   * @param inCubeViewsXML
   *          the cubeViews xml document contents
   * @return rc return code (0= success, nnn=failue code)
   * @throws AlphaBloxSetupException
   */
  public int configureCubeViews(String inCubeViewsXML)
      throws AlphaBloxSetupException {

    // This initial value is never returned: init either returns its own code or throws, and that
    // exception is rethrown below.
    int rc = AlphaBloxSetupConstants.ERROR_CREATING_ABX_ADMINBLOX;

    logger.log(Level.FINE, "ABXConfigMBean configureCubeViews method entry.");
    logger.log(Level.FINEST, "The string passed to us is as follows:");
    // The whole XML document is written to the log at FINEST.
    logger.log(Level.FINEST, inCubeViewsXML);

    // Save the CubeViews XML configuration doc
    cubeViewsXML = inCubeViewsXML;

    // Create an instance of our setup object

    AlphaBloxSetup abxSetup = new AlphaBloxSetup();

    // Do the setup work
    try {

      // cubeViewsXML is stored before setup runs, so the attribute keeps the new document even
      // when setup throws.
      rc = abxSetup.init(cubeViewsXML);

      logger.log(Level.FINE, "ABXConfigMBean has attempted to perform some initialization. rc = " + rc);
        
    } catch (AlphaBloxSetupException abse) {

       FFDCFilter.processException(abse,
                                   "com.ibm.wbimonitor.dataservices.abx.ABXConfigMBean.configureCubeViews",
                                   "65",
                              this);

       logger.log(Level.SEVERE, "AlphaBloxSetupException detected!");
       logger.log(Level.SEVERE, "AlphaBloxSetupException = " + abse);

       logger.log(Level.SEVERE, "AlphaBloxSetupException message   = " + abse.getMessage());
       logger.log(Level.SEVERE, "AlphaBloxSetupException errorCode = " + abse.getErrorCode());
       logger.log(Level.SEVERE, "AlphaBloxSetupException errorReason = " + abse.getErrorReason());

       // Rethrown after logging so the MBean caller still receives the error code and reason.
       throw abse;

    }


    logger.log(Level.FINE, "ABXConfigMBean configureCubeViews method exit.");

    return rc;

  }


  /**
   * Removes the cubes that configureCubeViews set up for the cube views
   * of the given cube views XML document.
   *
   * @param inCubeViewsXML
   *          the cubeViews xml document contents
   * @return rc return code (0= success, nnn=failue code)
   * @throws AlphaBloxSetupException
   */
  public int removeCubeViews(String inCubeViewsXML)
      throws AlphaBloxSetupException {

    logger.log(Level.FINE, "ABXConfigMBean removeCubeViews method entry.");

    int rc = new AlphaBloxSetup().remove(inCubeViewsXML);

    // The removed document is no longer the configured one.
    if (inCubeViewsXML != null && inCubeViewsXML.equals(cubeViewsXML)) {
      cubeViewsXML = null;
    }

    logger.log(Level.FINE, "ABXConfigMBean removeCubeViews method exit. rc = " + rc);

    return rc;

  }

  
  
  
  
  
  
  /**
   * The set accessor for the cubeViewsXML attribute
   *
   * @param inCubeViewsXML
   */
  public void setCubeViewsMetaDataXML(String inCubeViewsXML) {

    logger.log(Level.FINE, "ABXConfigMBean setCubeViewsMetaDataXML method was called.");

    // Only stores the document; no cube setup runs here. configureCubeViews uses its own argument,
    // not this stored value.
    cubeViewsXML = inCubeViewsXML;

  }

  
  
  
  
  
  
  
  /**
   * The get accessor for the cubeViewsXML attribute
   *
   * @return String the cubeViewsXML string
   */
  public String getCubeViewsMetaDataXML() {
    logger.log(Level.FINE, "ABXConfigMBean getCubeViewsMetaDataXML method was called.");
    return cubeViewsXML;
  }

  
  
  
  
  
  
  
  /**
   * createDataSourcesForABX method.  Drives the creation of the data sources
   * required for the Alphablox server to use.
   *
   * @param inDatabaseName  The database name
   * @param inSchemaName  The schema name for the Monitor repository
   * @param inHostName  The host name of the database server
   * @param userID  The user id for the Monitor repository database
   * @param inPassword  The password for the Monitor repository database
   */
  public void createDataSourcesForABX(String inDatabaseName,
                                      String inSchemaName,
                                      String inHostName,
                                      String userID,
                                      String inPassword)

                                          throws AlphaBloxDataSourceSetupException {

    String METHODNAME = "createDataSourcesForABX";

    logger.log(Level.FINE, "ABXConfigMBean " + METHODNAME + " method entry.");

    logger.log(Level.INFO, "dbName     = " + inDatabaseName);
    logger.log(Level.INFO, "schemaName = " + inSchemaName);
    logger.log(Level.INFO, "hostName   = " + inHostName);
    // The password is not written to the log.
    logger.log(Level.INFO, "userID     = " + userID);

    // First, create an instance of a CreateABXDataSources object.
    CreateABXDataSources cabxds = new CreateABXDataSources();


    // Now, we are ready to call the actual method which will create the datasources
    try {
        // A fresh CreateABXDataSources is used on each call; nothing is kept between calls.
        cabxds.createDataSourcesForABX (inDatabaseName,
                                        inSchemaName,
                                        inHostName,
                                        userID,
                                        inPassword);

    } catch (AlphaBloxDataSourceSetupException abdse) {

       FFDCFilter.processException(abdse,
                                   "com.ibm.wbimonitor.dataservices.abx.ABXConfigMBean.createDataSourcesForABX",
                                   "144",
                              this);

       logger.log(Level.SEVERE, "AlphaBloxDataSourceSetupException detected!");
       logger.log(Level.SEVERE, "AlphaBloxDataSourceSetupException = " + abdse);

       logger.log(Level.SEVERE, "AlphaBloxDataSourceSetupException message   = " + abdse.getMessage());
       logger.log(Level.SEVERE, "AlphaBloxDataSourceSetupException errorCode = " + abdse.getErrorCode());
       logger.log(Level.SEVERE, "AlphaBloxDataSourceSetupException errorReason = " + abdse.getErrorReason());

       // Re-throw.
       throw abdse;

    }

    // Data sources created ok.

    return;

  } //createDataSourcesForABX



  
  

  public static void main(String[] args) {

  } // end main

} // end class ABXConfigMBean
